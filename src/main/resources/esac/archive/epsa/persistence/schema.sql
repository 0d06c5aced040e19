-- Schema of the epsa database, run by db/setup.sh (again on every run, so each statement may
-- find its object already there). The tables come from the entity mappings
-- (hibernate.hbm2ddl.auto in Dao.properties); this file holds what the mappings cannot make.
CREATE SCHEMA IF NOT EXISTS psa;
CREATE SCHEMA IF NOT EXISTS controls;
CREATE SCHEMA IF NOT EXISTS ingestion;

-- Request numbers handed out by GeneralQueryDAOImpl.queryNextFreeRequestNumber.
CREATE SEQUENCE IF NOT EXISTS controls.request_number_seq;

-- Science data availability, read by DatasetDAOImpl.getScienceDataAvailability: one row per
-- mission that has datasets, with the number of its datasets.
CREATE OR REPLACE FUNCTION psa.get_data_availability() RETURNS SETOF text AS $$
BEGIN
	RETURN QUERY
		SELECT m.name || ': ' || count(d.dataset_oid) || ' datasets'
		FROM psa.mission m JOIN psa.dataset d ON d.mission_oid = m.mission_oid
		GROUP BY m.name ORDER BY m.name;
END
$$ LANGUAGE plpgsql STABLE;

-- Schema of the npsa database, run by db/setup.sh (again on every run, so each statement may
-- find its object already there). The tables come from the entity mappings
-- (hibernate.hbm2ddl.auto in Dao.properties), which add every column and key missing below; this
-- file holds what the mappings cannot make.
CREATE SCHEMA IF NOT EXISTS npsa;
CREATE SCHEMA IF NOT EXISTS psa;
CREATE SCHEMA IF NOT EXISTS controls;
CREATE SCHEMA IF NOT EXISTS ingestion;

-- The catalogue's text columns are mapped with length 0 (PostgreSQL text), which the mappings
-- would turn into an invalid varchar(0): these tables start here with their text columns.
CREATE TABLE IF NOT EXISTS npsa.instrument (instrument_oid bigint PRIMARY KEY,
	name text NOT NULL UNIQUE, type text NOT NULL, host_institution text NOT NULL);
CREATE TABLE IF NOT EXISTS npsa.instrument_mode (instrument_mode_oid bigint PRIMARY KEY,
	id text NOT NULL UNIQUE);
CREATE TABLE IF NOT EXISTS npsa.target (target_oid bigint PRIMARY KEY,
	name text NOT NULL UNIQUE, type text NOT NULL, primary_body text NOT NULL);
CREATE TABLE IF NOT EXISTS npsa.feature (feature_oid bigint PRIMARY KEY,
	name text NOT NULL UNIQUE, type text NOT NULL, origin text NOT NULL);
CREATE TABLE IF NOT EXISTS npsa.publication (publication_oid bigint PRIMARY KEY,
	id text NOT NULL UNIQUE, description text NOT NULL);
CREATE TABLE IF NOT EXISTS npsa.dataset (dataset_oid bigint PRIMARY KEY,
	dataset_id text NOT NULL UNIQUE, description text);
CREATE TABLE IF NOT EXISTS npsa.product (product_oid bigint PRIMARY KEY,
	id text NOT NULL UNIQUE, product_type text NOT NULL, channel_id text NOT NULL);
CREATE TABLE IF NOT EXISTS npsa.file (file_oid bigint PRIMARY KEY,
	path text NOT NULL, filename text NOT NULL, type text NOT NULL, UNIQUE (filename, path));

-- Request numbers, as in the epsa database.
CREATE SEQUENCE IF NOT EXISTS controls.request_number_seq;

-- Science data availability (DatasetDAOImpl.getScienceDataAvailability and the HQL function
-- get_data_availability): one row per mission that has datasets, with the number of its datasets.
CREATE OR REPLACE FUNCTION psa.get_data_availability() RETURNS SETOF text AS $$
BEGIN
	RETURN QUERY
		SELECT m.name || ': ' || count(d.dataset_oid) || ' datasets'
		FROM npsa.mission m
			JOIN npsa.instrument i ON i.mission_oid = m.mission_oid
			JOIN npsa.dataset d ON d.instrument_oid = i.instrument_oid
		GROUP BY m.name ORDER BY m.name;
END
$$ LANGUAGE plpgsql STABLE;

-- Whether the user of the given name may access the dataset: granted to the user itself
-- (controls.dataset_user_access) or to a group the user belongs to (controls.dataset_group_access).
CREATE OR REPLACE FUNCTION controls.has_access_to_dataset(p_dataset_id text, p_username text)
RETURNS boolean AS $$
BEGIN
	RETURN EXISTS (
		SELECT 1 FROM npsa.dataset d
			JOIN controls.dataset_user_access dua ON dua.dataset_oid = d.dataset_oid
			JOIN controls."user" u ON u.user_oid = dua.user_oid
		WHERE d.dataset_id = p_dataset_id AND u.username = p_username
	) OR EXISTS (
		SELECT 1 FROM npsa.dataset d
			JOIN controls.dataset_group_access dga ON dga.dataset_oid = d.dataset_oid
			JOIN controls.group_user gu ON gu.group_oid = dga.group_oid
			JOIN controls."user" u ON u.user_oid = gu.user_oid
		WHERE d.dataset_id = p_dataset_id AND u.username = p_username);
END
$$ LANGUAGE plpgsql STABLE;

-- Whether the user of the given name may access the product: the access to its dataset.
CREATE OR REPLACE FUNCTION controls.has_access_to_product(p_product_oid bigint, p_username text)
RETURNS boolean AS $$
BEGIN
	RETURN EXISTS (
		SELECT 1 FROM npsa.product p JOIN npsa.dataset d ON d.dataset_oid = p.dataset_oid
		WHERE p.product_oid = p_product_oid
			AND controls.has_access_to_dataset(d.dataset_id, p_username));
END
$$ LANGUAGE plpgsql STABLE;

-- The dataset_publication link table holds dataset_oid and publication_oid alone; the columns
-- that an earlier mapping of DatasetPublication added beside them go.
ALTER TABLE IF EXISTS npsa.dataset_publication DROP COLUMN IF EXISTS datasetoid,
	DROP COLUMN IF EXISTS publicationoid;

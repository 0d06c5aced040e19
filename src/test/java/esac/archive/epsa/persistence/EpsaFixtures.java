package esac.archive.epsa.persistence;

import esac.archive.epsa.persistence.model.Dataset;
import esac.archive.epsa.persistence.model.Instrument;
import esac.archive.epsa.persistence.model.InstrumentHost;
import esac.archive.epsa.persistence.model.Mission;
import esac.archive.epsa.persistence.model.Target;

import java.util.Date;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Rows for the epsa tests, stored through the service's DAOs, with names unique to each call so
 * that the tests run again on the same database.
 */
public final class EpsaFixtures {

	private static IEpsaDAOService service;

	private EpsaFixtures() {
	}

	/** The service of this test JVM, started once. */
	public static synchronized IEpsaDAOService service() {
		if (service == null) {
			service = new EpsaDAOServiceImpl();
		}
		return service;
	}

	private static final AtomicLong NEXT = new AtomicLong(System.currentTimeMillis());

	/** The prefix and 8 characters that no earlier call, in this run or before, gave. */
	public static String unique(String prefix) {
		return prefix + Long.toString(NEXT.incrementAndGet(), 36);
	}

	public static Mission mission() {
		Mission mission = service().getMissionDAO().getEmptyMission();
		mission.setName(unique("mission"));
		mission.setAlias(mission.getName());
		mission.setDescription("description");
		mission.setObjectives("objectives");
		mission.setStartDate(new Date(0));
		mission.setStopDate(new Date());
		service().getMissionDAO().insert(mission);
		return mission;
	}

	public static Dataset dataset(Mission mission) {
		Dataset dataset = service().getDatasetDAO().getEmptyDataset();
		dataset.setMission(mission);
		dataset.setDatasetId(unique("DS"));
		dataset.setName(dataset.getDatasetId());
		dataset.setDescription("description");
		dataset.setConfidenceLevelNote("note");
		dataset.setReleaseDate(new Date());
		dataset.setMaximumRelease(1);
		dataset.setRepositoryPath("/repository/" + dataset.getDatasetId());
		dataset.setRepositorySize(0L);
		service().getDatasetDAO().insert(dataset);
		return dataset;
	}

	public static InstrumentHost instrumentHost() {
		InstrumentHost host = service().getInstrumentHostDAO().getEmptyInstrumentHost();
		host.setInstrumentHostId(unique("HOST"));
		host.setName(unique("host"));
		service().getInstrumentHostDAO().insert(host);
		return host;
	}

	public static Instrument instrument(InstrumentHost host) {
		Instrument instrument = service().getInstrumentDAO().getEmptyInstrument();
		instrument.setInstrumentHost(host);
		instrument.setInstrumentId(unique("I"));
		instrument.setName(unique("instrument"));
		instrument.setDescription("description");
		service().getInstrumentDAO().insert(instrument);
		return instrument;
	}

	public static Target target() {
		Target target = service().getTargetDAO().getEmptyTarget();
		target.setName(unique("target"));
		target.setDescription("description");
		target.setType("COMET");
		target.setOrbitDirection("PROGRADE");
		target.setRotationDirection("PROGRADE");
		target.setPrimaryBodyName("SUN");
		service().getTargetDAO().insert(target);
		return target;
	}
}

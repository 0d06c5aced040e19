package esac.archive.npsa.persistence;

import esac.archive.npsa.persistence.model.npsa.Dataset;
import esac.archive.npsa.persistence.model.npsa.Instrument;
import esac.archive.npsa.persistence.model.npsa.InstrumentMode;
import esac.archive.npsa.persistence.model.npsa.Mission;
import esac.archive.npsa.persistence.model.npsa.Target;

import java.util.Date;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Rows for the npsa tests, stored through the service's DAOs, with names unique to each call so
 * that the tests run again on the same database.
 */
public final class NpsaFixtures {

	private static INpsaDAOService service;

	private NpsaFixtures() {
	}

	/** The service of this test JVM, started once. */
	public static synchronized INpsaDAOService service() {
		if (service == null) {
			service = new NpsaDAOServiceImpl();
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
		mission.setName(unique("m"));
		service().getMissionDAO().insert(mission);
		return mission;
	}

	public static Instrument instrument(Mission mission) {
		Instrument instrument = service().getInstrumentDAO().getEmptyInstrument();
		instrument.setMission(mission);
		instrument.setName(unique("instrument"));
		instrument.setType("spectrometer");
		instrument.setHostInstitution(unique("host"));
		service().getInstrumentDAO().insert(instrument);
		return instrument;
	}

	public static Dataset dataset(Instrument instrument) {
		Dataset dataset = service().getDatasetDAO().getEmptyDataset();
		dataset.setInstrument(instrument);
		dataset.setDatasetId(unique("DS"));
		dataset.setRelease(1);
		dataset.setRevision(0);
		dataset.setPublishingDate(new Date());
		dataset.setSize(0L);
		dataset.setStartTime(new Date(0));
		dataset.setStopTime(new Date());
		service().getDatasetDAO().insert(dataset);
		return dataset;
	}

	public static Target target() {
		Target target = service().getTargetDAO().getEmptyTarget();
		target.setName(unique("target"));
		target.setType("PLANET");
		target.setPrimaryBody("SUN");
		service().getTargetDAO().insert(target);
		return target;
	}

	public static InstrumentMode instrumentMode(Instrument instrument) {
		InstrumentMode mode = service().getInstrumentModeDAO().getEmptyInstrumentMode();
		mode.setInstrument(instrument);
		mode.setId(unique("mode"));
		service().getInstrumentModeDAO().insert(mode);
		return mode;
	}
}

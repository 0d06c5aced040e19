package esac.archive.epsa.persistence;

import esac.archive.epsa.persistence.model.Dataset;
import esac.archive.epsa.persistence.model.Mission;

import java.util.Date;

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

	public static String unique(String prefix) {
		return prefix + "-" + Long.toString(System.nanoTime(), 36);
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
}

/*
 * Tests the npsa data type and ingestion log DAOs against the database, using rows from
 * NpsaFixtures with unique names so they can be picked out from rows of other runs. The first test
 * gives each of two data types an import log and adds ingest-queue rows for only one of them. It
 * then checks the lookup by mission, dataset, release and revision, and the pending-ingestion
 * listing. The second test stores two logs for one file, checks the finders and counts, copies the
 * log into the historical log, checks the same finders there, and then empties the log.
 */
package esac.archive.npsa.persistence;

import static esac.archive.npsa.persistence.NpsaFixtures.dataType;
import static esac.archive.npsa.persistence.NpsaFixtures.ingestionLog;
import static esac.archive.npsa.persistence.NpsaFixtures.service;
import static esac.archive.npsa.persistence.NpsaFixtures.unique;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import esac.archive.npsa.persistence.dao.ingestion.IIngestionHistoricalLogDAO;
import esac.archive.npsa.persistence.dao.ingestion.IIngestionLogDAO;
import esac.archive.npsa.persistence.model.ingestion.DataType;
import esac.archive.npsa.persistence.model.ingestion.ImportLog;
import esac.archive.npsa.persistence.model.ingestion.IngestQueue;
import esac.archive.npsa.persistence.model.ingestion.IngestionLog;
import esac.archive.npsa.persistence.util.ActionStatus;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.Test;

/**
 * Data types, the ingestion log and the historical log through NpsaDAOServiceImpl.
 */
public class NpsaIngestionTest {

	/**
	 * Each pending row is an Object[] of mission name, dataset id, release and revision;
	 * Arrays.equals compares the elements with equals, so the query's release and revision must
	 * come back in the same boxed type the getters return.
	 */
	private static boolean lists(List rows, DataType dataType) {
		for (Object row : rows) {
			if (Arrays.equals((Object[]) row, new Object[] {dataType.getMissionName(), dataType.getDatasetId(),
					dataType.getRelease(), dataType.getRevision()})) {
				return true;
			}
		}
		return false;
	}

	@Test
	public void dataTypesAreFoundAndListedWhilePendingIngestion() {
		DataType queued = dataType(unique("mission"), unique("DS"));
		DataType imported = dataType(unique("mission"), unique("DS"));
		for (DataType dataType : Arrays.asList(queued, imported)) {
			ImportLog importLog = new ImportLog();
			importLog.setDataType(dataType);
			service().getDataTypeDAO().insert(importLog);
			// Only the queued type gets IngestQueue rows; the other has just its import log, and
			// the test requires that this alone does not list it as pending.
			if (dataType == queued) {
				// two files waiting: the data type is still listed once
				for (int i = 0; i < 2; i++) {
					IngestQueue queue = new IngestQueue();
					queue.setImportLog(importLog);
					service().getDataTypeDAO().insert(queue);
				}
			}
		}
		assertEquals(queued.getDataTypeOid(), service().getDataTypeDAO().queryDataTypeByMissionDatasetReleaseRevision(
				queued.getMissionName(), queued.getDatasetId(), 1, 0).getDataTypeOid());
		// Revision 1 was never stored, so the lookup must give null rather than throw.
		assertNull(service().getDataTypeDAO().queryDataTypeByMissionDatasetReleaseRevision(
				queued.getMissionName(), queued.getDatasetId(), 1, 1));
		List pending = service().getDataTypeDAO().queryDataTypesPendingIngestion();
		assertTrue(lists(pending, queued) && !lists(pending, imported));
		// The queued type has two queue rows, but its unique dataset id must appear in only one
		// pending row.
		int listed = 0;
		for (Object row : pending) {
			listed += ((Object[]) row)[1].equals(queued.getDatasetId()) ? 1 : 0;
		}
		assertEquals(1, listed);
	}

	@Test
	public void ingestionLogsAreFoundCountedAndCopiedToTheHistoricalLog() {
		IIngestionLogDAO logDAO = service().getIngestionLogDAO();
		IIngestionHistoricalLogDAO historyDAO = service().getIngestionHistoricalLogDAO();
		DataType dataType = dataType(unique("mission"), unique("DS"));
		// One minute back, so older comes before newer in date order and the latest lookup must
		// pick newer.
		Date earlier = new Date(System.currentTimeMillis() - 60000);
		IngestionLog older = ingestionLog(dataType, ActionStatus.PENDING_INGEST, "P1");
		older.setFileType("DATA");
		older.setDateImported(earlier);
		older.setDateIngested(earlier);
		logDAO.insertOrUpdate(older);
		IngestionLog newer = ingestionLog(dataType, ActionStatus.INGEST_DONE, "P2");
		// Reusing the name, together with the same pathNew (both logs share one data type), makes
		// both logs match the same file details.
		newer.setFileName(older.getFileName());
		newer.setFileType("DATA");
		logDAO.insertOrUpdate(newer);
		String name = older.getFileName();
		String path = older.getPathNew();
		String id = dataType.getDatasetId();

		assertEquals(2, logDAO.findIngestionLogsByFileDetails(name, "DATA", path).size());
		assertEquals(newer.getIngestionLogOid(), logDAO.findLatestIngestionLogByFileDetails(name, "DATA", path).getIngestionLogOid());
		assertEquals(2, logDAO.findIngestionLogsByFileAndDatasetDetails(name, "DATA", id, 1, 0).size());
		// Only newer carries product id P2, so one log matches.
		assertEquals(1, logDAO.findIngestionLogsByFileAndDatasetAndProductIdDetails(name, "DATA", id, "P2", null, null).size());
		// No log has file type LABEL; this finder gives null, not an empty list, when nothing
		// matches.
		assertNull(logDAO.findIngestionLogsByFileDetails(name, "LABEL", path));

		// The log also holds rows from other tests and runs, so only bounds are checked: older is
		// pending and newer, done, is not, which keeps pending below the total.
		int all = logDAO.getCountIngestionLog();
		int pending = logDAO.queryNumberOfFilesPendingIngestion();
		assertTrue(pending >= 1 && pending < all);
		// The third log is pending with no product id and has its own file name, so it adds
		// exactly one to the pending count and none to the finds by name below.
		ingestionLog(dataType, ActionStatus.PENDING_INGEST, null);
		assertEquals(pending + 1, logDAO.queryNumberOfFilesPendingIngestion().intValue());

		// After the copy, the historical finders must see the same two logs of the file that the
		// ingestion log finders saw.
		historyDAO.dumpIngestionLogContentsToIngestionHistoricalLog();
		assertEquals(2, historyDAO.findIngestionLogsByFileDetails(name, "DATA", path).size());
		assertEquals("P2", historyDAO.findLatestIngestionLogByFileDetails(name, "DATA", path).getProductId());
		assertEquals(2, historyDAO.findIngestionLogsByFileAndDatasetDetails(name, "DATA", id, 1, 0).size());
		// Product id P1 with release 1 and revision 0 picks out older alone.
		assertEquals(1, historyDAO.findIngestionLogsByFileAndDatasetAndProductIdDetails(name, "DATA", id, "P1", 1, 0).size());

		// Empties the whole log, including other tests' rows, so the count must be 0.
		logDAO.emptyIngestionLog();
		assertEquals(0, logDAO.getCountIngestionLog().intValue());
	}
}

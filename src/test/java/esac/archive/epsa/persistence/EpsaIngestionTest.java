/*
 * Checks data types, the ingestion log and the historical log against the database. A data type
 * becomes pending by queuing an import log with a file status. urgentStatus writes its status row
 * with plain JDBC, using the connection settings from the properties file, and then reads it back
 * through the DAO. The log test stores two logs for one file, checks lookups and counts, copies
 * the log into the historical log and finally empties the log. Those steps must run in that order,
 * since the copy needs the rows that the last step removes.
 */
package esac.archive.epsa.persistence;

import static esac.archive.epsa.persistence.EpsaFixtures.dataType;
import static esac.archive.epsa.persistence.EpsaFixtures.fileFormat;
import static esac.archive.epsa.persistence.EpsaFixtures.fileStatus;
import static esac.archive.epsa.persistence.EpsaFixtures.ingestionLog;
import static esac.archive.epsa.persistence.EpsaFixtures.service;
import static esac.archive.epsa.persistence.EpsaFixtures.unique;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import esac.archive.epsa.persistence.dao.IIngestionHistoricalLogDAO;
import esac.archive.epsa.persistence.dao.IIngestionLogDAO;
import esac.archive.epsa.persistence.dao.aux.ActionStatus;
import esac.archive.epsa.persistence.model.DataType;
import esac.archive.epsa.persistence.model.FileStatus;
import esac.archive.epsa.persistence.model.ImportLog;
import esac.archive.epsa.persistence.model.IngestQueue;
import esac.archive.epsa.persistence.model.IngestionHistoricalLog;
import esac.archive.epsa.persistence.model.IngestionLog;
import esac.archive.epsa.persistence.util.Constants;

import java.sql.Connection;
import java.sql.DriverManager;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Properties;

import org.junit.Test;

/**
 * Data types, the ingestion log and the historical log through EpsaDAOServiceImpl.
 */
public class EpsaIngestionTest {

	/** An imported file of the data type, waiting in the ingest queue. */
	private static void queued(DataType dataType, FileStatus status) {
		// ImportLog and IngestQueue are built with new and stored through the data type DAO's
		// insert; no DAO of their own is used here.
		ImportLog importLog = new ImportLog();
		importLog.setDataType(dataType);
		importLog.setFileStatus(status);
		importLog.setFileFormat(fileFormat("PDS3"));
		importLog.setFileName(unique("file"));
		importLog.setFileSize(1);
		importLog.setPathOld("/incoming");
		importLog.setPathNew("/repository");
		importLog.setDateImported(new Date());
		service().getDataTypeDAO().insert(importLog);
		// The queue entry points at the stored import log and carries the same status. That status
		// decides whether the data type counts as plain or urgent pending.
		IngestQueue queue = new IngestQueue();
		queue.setImportLog(importLog);
		queue.setFileStatus(status);
		service().getDataTypeDAO().insert(queue);
	}

	/**
	 * Rows are Object[] of mission name, dataset id, release and revision. Arrays.equals compares
	 * element by element, so the boxed release and revision must match in type as well as in
	 * value.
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

	/** The file status that the urgent query names by its oid, 7, stored first if there is none. */
	private static FileStatus urgentStatus() throws Exception {
		Properties settings = new Properties();
		// The settings are read from the properties file at the classpath root, the same keys used
		// for the database URL, user and password below.
		settings.load(EpsaIngestionTest.class.getResourceAsStream("/" + Constants.PROPERTIES_FILE));
		try (Connection connection = DriverManager.getConnection(settings.getProperty(Constants.PROPERTIES_DB_PSA_URL),
				settings.getProperty(Constants.PROPERTIES_DB_USER), settings.getProperty(Constants.PROPERTIES_DB_PASSWORD))) {
			// ON CONFLICT DO NOTHING leaves an existing row in place, so a rerun does not fail on
			// the duplicate key.
			connection.createStatement().execute("INSERT INTO ingestion.file_status (status_oid, status, description)"
					+ " VALUES (7, 'URGENT_IMPORT_DONE', 'imported, urgent') ON CONFLICT DO NOTHING");
		}
		// Reads every file status through an empty example and keeps the one with oid 7. get()
		// throws NoSuchElementException if none matched.
		return (FileStatus) service().getFileStatusDAO().findByExample(new FileStatus()).stream()
				.filter(status -> ((FileStatus) status).getStatusOid() == 7).findFirst().get();
	}

	@Test
	public void dataTypesAreFoundAndListedWhilePendingIngestion() throws Exception {
		// Three data types: one queued as IMPORT_DONE, one queued with the urgent status, and one
		// never queued that must stay out of both lists.
		DataType queuedType = dataType(unique("mission"), unique("DS"));
		DataType idleType = dataType(unique("mission"), unique("DS"));
		DataType urgentType = dataType(unique("mission"), unique("DS"));
		queued(queuedType, fileStatus(ActionStatus.IMPORT_DONE));
		queued(urgentType, urgentStatus());

		assertEquals(queuedType.getDataTypeOid(), service().getDataTypeDAO().queryDataTypeByMissionDatasetReleaseRevision(
				queuedType.getMissionName(), queuedType.getDatasetId(), 1, 0).getDataTypeOid());
		// Release 2 was never stored for this mission and dataset, so the lookup misses.
		assertNull(service().getDataTypeDAO().queryDataTypeByMissionDatasetReleaseRevision(
				queuedType.getMissionName(), queuedType.getDatasetId(), 2, 0));
		List pending = service().getDataTypeDAO().queryDataTypesPendingIngestion();
		assertTrue(lists(pending, queuedType) && lists(pending, urgentType) && !lists(pending, idleType));
		// The urgent list must hold the urgent type and leave out the one queued as plain
		// IMPORT_DONE.
		List urgent = service().getDataTypeDAO().queryDataTypesPendingIngestionForUrgentDatasetsImported();
		assertTrue(lists(urgent, urgentType) && !lists(urgent, queuedType));
	}

	@Test
	public void ingestionLogsAreFoundCountedAndCopiedToTheHistoricalLog() {
		IIngestionLogDAO logDAO = service().getIngestionLogDAO();
		IIngestionHistoricalLogDAO historyDAO = service().getIngestionHistoricalLogDAO();
		DataType dataType = dataType(unique("mission"), unique("DS"));
		// The older log is moved a minute back and saved again with insertOrUpdate, so the newer
		// one wins the "latest" lookup.
		IngestionLog older = ingestionLog(dataType, ActionStatus.PENDING_INGEST, "P1");
		older.setFileType("DATA");
		older.setDateImported(new Date(System.currentTimeMillis() - 60000));
		logDAO.insertOrUpdate(older);
		IngestionLog newer = ingestionLog(dataType, ActionStatus.INGEST_DONE, "P2");
		// The same file name and, through the same data type, the same pathNew. That makes both
		// logs match one set of file details.
		newer.setFileName(older.getFileName());
		newer.setFileType("DATA");
		logDAO.insertOrUpdate(newer);
		String name = older.getFileName();
		String path = older.getPathNew();
		String id = dataType.getDatasetId();

		assertEquals(2, logDAO.findIngestionLogsByFileDetails(name, "DATA", path).size());
		assertEquals(newer.getIngestionLogOid(), logDAO.findLatestIngestionLogByFileDetails(name, "DATA", path).getIngestionLogOid());
		assertEquals(2, logDAO.findIngestionLogsByFileAndDatasetDetails(name, "DATA", id, 1, 0).size());
		// Only the newer log has product id P2; the null release and revision are passed as they
		// stand.
		assertEquals(1, logDAO.findIngestionLogsByFileAndDatasetAndProductIdDetails(name, "DATA", id, "P2", null, null).size());
		// A file type that matches no log gives null, not an empty list.
		assertNull(logDAO.findIngestionLogsByFileDetails(name, "LABEL", path));

		// The pending count includes at least the older PENDING_INGEST log and stays below the
		// total, since the INGEST_DONE log is not counted. One more pending log must raise it by
		// exactly one.
		int all = logDAO.getCountIngestionLog();
		int pending = logDAO.queryNumberOfFilesPendingIngestion();
		assertTrue(pending >= 1 && pending < all);
		ingestionLog(dataType, ActionStatus.PENDING_INGEST, null);
		assertEquals(pending + 1, logDAO.queryNumberOfFilesPendingIngestion().intValue());

		// Copies the current log rows into the historical log. The copies keep name, type, path,
		// dataset and product id, so the same lookups find both of them.
		historyDAO.dumpIngestionLogContentsToIngestionHistoricalLog();
		assertEquals(2, historyDAO.findIngestionLogsByFileDetails(name, "DATA", path).size());
		IngestionHistoricalLog latest = historyDAO.findLatestIngestionLogByFileDetails(name, "DATA", path);
		assertEquals("P2", latest.getProductId());
		assertEquals(2, historyDAO.findIngestionLogsByFileAndDatasetDetails(name, "DATA", id, 1, 0).size());
		// Product P1 with release 1 and revision 0 selects just the older row.
		assertEquals(1, historyDAO.findIngestionLogsByFileAndDatasetAndProductIdDetails(name, "DATA", id, "P1", 1, 0).size());

		// Empties the whole ingestion log, not only this test's rows. The count drops to 0 and the
		// file lookup returns null.
		logDAO.emptyIngestionLog();
		assertEquals(0, logDAO.getCountIngestionLog().intValue());
		assertNull(logDAO.findIngestionLogsByFileDetails(name, "DATA", path));
	}
}

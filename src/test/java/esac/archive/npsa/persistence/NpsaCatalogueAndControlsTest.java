/*
 * Checks that the npsa DAOs reached through the shared fixture service store catalogue, reference,
 * user, notification, access and log rows and find them again. Each test builds its own rows
 * through NpsaFixtures or a DAO's getEmpty… factory, then looks them up by name, id or oid.
 * Lookups with no match or a null key are expected to return null. Wrong credentials and bad input
 * are expected to throw. Rows are compared by oid, so the checks rely on each insert filling in
 * the generated key of the object it was given.
 */
package esac.archive.npsa.persistence;

import static esac.archive.npsa.persistence.NpsaFixtures.dataset;
import static esac.archive.npsa.persistence.NpsaFixtures.group;
import static esac.archive.npsa.persistence.NpsaFixtures.groupMember;
import static esac.archive.npsa.persistence.NpsaFixtures.instrument;
import static esac.archive.npsa.persistence.NpsaFixtures.mission;
import static esac.archive.npsa.persistence.NpsaFixtures.service;
import static esac.archive.npsa.persistence.NpsaFixtures.unique;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import esac.archive.absi.interfaces.common.model.exceptions.InvalidPasswordException;
import esac.archive.absi.interfaces.common.model.exceptions.UnknownUserException;
import esac.archive.epsa.common.model.types.UserAlreadyExistsException;
import esac.archive.npsa.common.model.transferobjects.controls.UserTO;
import esac.archive.npsa.persistence.dao.controls.IUserDAO;
import esac.archive.npsa.persistence.model.controls.AccessLog;
import esac.archive.npsa.persistence.model.controls.DataRetrievalLog;
import esac.archive.npsa.persistence.model.controls.DataRetrievalStatus;
import esac.archive.npsa.persistence.model.controls.DatasetGroupAccess;
import esac.archive.npsa.persistence.model.controls.DatasetUserAccess;
import esac.archive.npsa.persistence.model.controls.Group;
import esac.archive.npsa.persistence.model.controls.GroupUser;
import esac.archive.npsa.persistence.model.controls.Notification;
import esac.archive.npsa.persistence.model.controls.NotificationEmail;
import esac.archive.npsa.persistence.model.controls.NotificationUser;
import esac.archive.npsa.persistence.model.controls.Origin;
import esac.archive.npsa.persistence.model.controls.QueryLog;
import esac.archive.npsa.persistence.model.controls.StatsGroup;
import esac.archive.npsa.persistence.model.controls.User;
import esac.archive.npsa.persistence.model.ingestion.FileFormat;
import esac.archive.npsa.persistence.model.ingestion.FileStatus;
import esac.archive.npsa.persistence.model.npsa.Dataset;
import esac.archive.npsa.persistence.model.npsa.Feature;
import esac.archive.npsa.persistence.model.npsa.Instrument;
import esac.archive.npsa.persistence.model.npsa.InstrumentMode;
import esac.archive.npsa.persistence.model.npsa.Mission;
import esac.archive.npsa.persistence.model.npsa.Publication;
import esac.archive.npsa.persistence.model.npsa.Target;

import java.util.Arrays;
import java.util.Date;

import org.junit.Test;

/**
 * Catalogue look-ups, reference data, users, notifications, access clean-up and logs through
 * NpsaDAOServiceImpl.
 */
public class NpsaCatalogueAndControlsTest {

	@Test
	public void catalogueRecordsAreStoredAndFound() {
		// The mission, instrument, mode and target are made by fixtures. Each one is made from the
		// record before it, so the later lookups also cover rows that carry a parent.
		Mission mission = mission();
		Instrument instrument = instrument(mission);
		InstrumentMode mode = NpsaFixtures.instrumentMode(instrument);
		Target target = NpsaFixtures.target();
		// The feature is built by hand from the DAO's empty instance: fields are set on it and
		// then it is inserted. This insert must fill getFeatureOid(), because the name lookup at
		// the end is compared against that value.
		Feature feature = service().getFeatureDAO().getEmptyFeature();
		feature.setTarget(target);
		feature.setName(unique("crater"));
		feature.setType("CRATER");
		feature.setOrigin("IAU");
		service().getFeatureDAO().insert(feature);
		Publication publication = NpsaFixtures.publication();

		// Oids are compared rather than whole objects, because a query may return a different
		// instance for the same row. The ByOid queries take an int, so the stored oid is narrowed
		// with intValue().
		assertEquals(mission.getMissionOid(), service().getMissionDAO().queryMissionByName(mission.getName()).getMissionOid());
		assertEquals(mission.getName(),
				service().getMissionDAO().queryMissionByOid(mission.getMissionOid().intValue()).getName());
		assertEquals(instrument.getInstrumentOid(),
				service().getInstrumentDAO().queryInstrumentByName(instrument.getName()).getInstrumentOid());
		assertEquals(instrument.getInstrumentOid(), service().getInstrumentDAO()
				.queryInstrumentByNameAndHost(instrument.getName(), instrument.getHostInstitution()).getInstrumentOid());
		assertEquals(instrument.getName(),
				service().getInstrumentDAO().queryInstrumentByOid(instrument.getInstrumentOid().intValue()).getName());
		assertEquals(mode.getInstrumentModeOid(),
				service().getInstrumentModeDAO().queryInstrumentModeById(mode.getId()).getInstrumentModeOid());
		assertEquals(target.getTargetOid(), service().getTargetDAO().queryTargetByName(target.getName()).getTargetOid());
		assertEquals(target.getName(), service().getTargetDAO().queryTargetByOid(target.getTargetOid().intValue()).getName());
		assertEquals(feature.getFeatureOid(), service().getFeatureDAO().queryFeatureByName(feature.getName()).getFeatureOid());
		assertEquals(publication.getPublicationOid(),
				service().getPublicationDAO().queryPublicationById(publication.getId()).getPublicationOid());
	}

	/**
	 * Unknown names, a null key and the oid -1 must each give null rather than an exception.
	 * Callers test the result against null to tell "not found" apart.
	 */
	@Test
	public void unmatchedOrNullInputGivesNull() {
		assertNull(service().getMissionDAO().queryMissionByName(unique("none")));
		assertNull(service().getMissionDAO().queryMissionByOid(null));
		assertNull(service().getMissionDAO().queryMissionByOid(-1));
		assertNull(service().getInstrumentDAO().queryInstrumentByOid(-1));
		// A null host combined with an unknown name must still resolve to null.
		assertNull(service().getInstrumentDAO().queryInstrumentByNameAndHost(unique("none"), null));
		assertNull(service().getTargetDAO().queryTargetByOid(-1));
		assertNull(service().getFeatureDAO().queryFeatureByName(unique("none")));
		assertNull(service().getPublicationDAO().queryPublicationById(null));
	}

	@Test
	public void referenceDataIsFoundByName() {
		// The five kinds of reference row follow the same pattern: take the empty instance, set
		// the name column, insert. Each one is then found by that name, so the insert must have
		// stored the name given here and assigned the oid.
		FileFormat format = service().getFileFormatDAO().getEmptyFileFormat();
		format.setFileFormat(unique("FITS"));
		format.setDescription("description");
		service().getFileFormatDAO().insert(format);
		FileStatus status = service().getFileStatusDAO().getEmptyFileStatus();
		status.setStatus(unique("STATUS"));
		status.setDescription("description");
		service().getFileStatusDAO().insert(status);
		DataRetrievalStatus retrievalStatus = service().getDataRetrievalStatusDAO().getEmptyDataRetrievalStatus();
		retrievalStatus.setName(unique("DONE"));
		service().getDataRetrievalStatusDAO().insert(retrievalStatus);
		Origin origin = service().getOriginDAO().getEmptyOrigin();
		origin.setName(unique("origin"));
		service().getOriginDAO().insert(origin);
		StatsGroup statsGroup = service().getStatsGroupDAO().getEmptyStatsGroup();
		statsGroup.setStatsGroup(unique("group"));
		service().getStatsGroupDAO().insert(statsGroup);

		assertEquals(format.getFileFormatOid(), service().getFileFormatDAO().queryFileFormatByName(format.getFileFormat()).getFileFormatOid());
		assertEquals(status.getStatusOid(), service().getFileStatusDAO().queryFileStatusByName(status.getStatus()).getStatusOid());
		assertEquals(retrievalStatus.getDataRetrievalStatusOid(), service().getDataRetrievalStatusDAO()
				.queryDataRetrievalStatusByName(retrievalStatus.getName()).getDataRetrievalStatusOid());
		assertEquals(origin.getOriginOid(), service().getOriginDAO().queryOriginByName(origin.getName()).getOriginOid());
		assertEquals(statsGroup.getStatsGroupOid(),
				service().getStatsGroupDAO().queryStatsGroupByGroup(statsGroup.getStatsGroup()).getStatsGroupOid());
		// An unknown status name must give null, not the first row or an exception.
		assertNull(service().getFileStatusDAO().queryFileStatusByName(unique("none")));
	}

	/**
	 * Builds the transfer object that registerUser, loginUser and unregisterUser take. The surname
	 * is set so that a successful login can be recognised by reading it back.
	 */
	static UserTO userTO(String userName, String password) {
		UserTO userTO = new UserTO();
		userTO.setUserName(userName);
		userTO.setPassword(password, true);
		userTO.setSurname("Smith");
		return userTO;
	}

	/**
	 * registerUser accepts only a transfer object, so the stored User entity, with its oid and
	 * register date, is read back by user name.
	 */
	static User registered() throws UserAlreadyExistsException {
		UserTO userTO = userTO(unique("user"), "secret");
		service().getUserDAO().registerUser(userTO);
		return service().getUserDAO().queryUserByUsername(userTO.getUserName());
	}

	@Test
	public void usersRegisterLoginWithTheirGroupsAndUnregister() throws Exception {
		IUserDAO userDAO = service().getUserDAO();
		User user = registered();
		assertNotNull(user.getRegisterDate());
		// Registering a name that already exists must throw UserAlreadyExistsException, even when
		// the password differs.
		try {
			userDAO.registerUser(userTO(user.getUsername(), "other"));
			fail("registered twice");
		} catch (UserAlreadyExistsException expected) {
		}
		Group group = group();
		groupMember(group, user);

		// A successful login returns a UserTO carrying the stored surname and the names of the
		// user's groups. Here that list is exactly the one group joined above.
		UserTO loggedIn = userDAO.loginUser(userTO(user.getUsername(), "secret"));
		assertEquals("Smith", loggedIn.getSurname());
		assertEquals(Arrays.asList(group.getName()), loggedIn.getGroupNames());

		// A wrong password is refused with InvalidPasswordException for both login and unregister,
		// and in neither case is the user removed.
		try {
			userDAO.loginUser(userTO(user.getUsername(), "wrong"));
			fail("logged in");
		} catch (InvalidPasswordException expected) {
		}
		try {
			userDAO.unregisterUser(userTO(user.getUsername(), "wrong"));
			fail("unregistered");
		} catch (InvalidPasswordException expected) {
		}
		// A second member is added so that the group still has a row after the first user is
		// unregistered. The count of 1 below then shows that only the unregistered user's
		// GroupUser row was removed.
		groupMember(group, registered());
		userDAO.unregisterUser(userTO(user.getUsername(), "secret"));
		assertNull(userDAO.queryUserByUsername(user.getUsername()));
		// The probe has only its group set, so findCountByExample counts every GroupUser row of
		// that group.
		GroupUser probe = service().getGroupUserDAO().getEmptyGroupUser();
		probe.setGroup(group);
		assertEquals(Integer.valueOf(1), service().getGroupUserDAO().findCountByExample(probe));
	}

	/**
	 * Logging in with a name that was never registered throws UnknownUserException rather than
	 * InvalidPasswordException.
	 */
	@Test(expected = UnknownUserException.class)
	public void loginOfAnUnknownUserFails() throws Exception {
		service().getUserDAO().loginUser(userTO(unique("nobody"), "secret"));
	}

	/**
	 * A UserTO with no user name is refused with IllegalArgumentException before anything is
	 * stored.
	 */
	@Test(expected = IllegalArgumentException.class)
	public void registrationWithoutAUserNameFails() throws Exception {
		service().getUserDAO().registerUser(new UserTO());
	}

	@Test
	public void notificationsAreStoredAndFoundAgain() throws Exception {
		Mission mission = mission();
		Instrument instrument = instrument(mission);
		String host = instrument.getHostInstitution();
		// Notifications are keyed by the triple mission, instrument, host. The second insert
		// leaves instrument and host null, which makes it a separate mission-only notification.
		service().getNotificationDAO().insertNotificationByMissionInstrumentInstrumentHost(
				mission.getName(), instrument.getName(), host);
		service().getNotificationDAO().insertNotificationByMissionInstrumentInstrumentHost(mission.getName(), null, null);

		// The lookup must match the triple exactly, nulls included. The full triple finds the row
		// with an instrument, mission-only finds the row without one, and an unknown host finds
		// nothing.
		Notification full = service().getNotificationDAO().queryNotificationByMissionInstrumentInstrumentHost(
				mission.getName(), instrument.getName(), host);
		Notification missionOnly = service().getNotificationDAO().queryNotificationByMissionInstrumentInstrumentHost(
				mission.getName(), null, null);
		assertNotNull(full);
		assertNotNull(missionOnly);
		assertNull(service().getNotificationDAO().queryNotificationByMissionInstrumentInstrumentHost(
				mission.getName(), instrument.getName(), unique("host")));
		assertNotNull(full.getInstrument());
		assertNull(missionOnly.getInstrument());

		// A NotificationUser ties a registered user to the full notification. The email row is
		// stored on its own, with no link to either. Both inserts must assign an oid.
		NotificationUser notificationUser = service().getNotificationUserDAO().getEmptyNotificationUser();
		notificationUser.setUser(registered());
		notificationUser.setNotification(full);
		service().getNotificationUserDAO().insert(notificationUser);
		NotificationEmail email = service().getNotificationEmailDAO().getEmptyNotificationEmail();
		email.setEmailSubject("New data");
		email.setEmailBody("body");
		email.setEmailSentDate(new Date());
		service().getNotificationEmailDAO().insert(email);
		assertNotNull(notificationUser.getNotificationUserOid());
		assertNotNull(email.getNotificationEmailOid());
	}

	@Test
	public void accessRowsOfADatasetAreDeleted() throws Exception {
		// Two datasets each get one user-access row and one group-access row. This lets the
		// deletes below be checked both for what they remove and for what they spare.
		Dataset dataset = dataset(instrument(mission()));
		Dataset other = dataset(instrument(mission()));
		User user = registered();
		Group group = group();
		for (Dataset each : Arrays.asList(dataset, other)) {
			DatasetUserAccess userAccess = service().getDatasetUserAccessDAO().getEmptyDatasetUserAccess();
			userAccess.setUser(user);
			userAccess.setDataset(each);
			service().getDatasetUserAccessDAO().insert(userAccess);
			DatasetGroupAccess groupAccess = service().getDatasetGroupAccessDAO().getEmptyDatasetGroupAccess();
			groupAccess.setGroup(group);
			groupAccess.setDataset(each);
			service().getDatasetGroupAccessDAO().insert(groupAccess);
		}

		// Both deletes are keyed by dataset, so afterwards the first dataset has 0 rows. The other
		// dataset keeps its 2 rows: 1 user access plus 1 group access.
		service().getDatasetUserAccessDAO().deleteDatasetUserAccessByDataset(dataset);
		service().getDatasetGroupAccessDAO().deleteDatasetGroupAccessByDataset(dataset);
		assertEquals(0, count(DatasetUserAccess.class, dataset) + count(DatasetGroupAccess.class, dataset));
		assertEquals(2, count(DatasetUserAccess.class, other) + count(DatasetGroupAccess.class, other));
	}

	/**
	 * Counts the access rows of one dataset by example, using a probe that has only the dataset
	 * set. Any class other than DatasetUserAccess is counted as DatasetGroupAccess.
	 */
	private static int count(Class<?> access, Dataset dataset) {
		if (access == DatasetUserAccess.class) {
			DatasetUserAccess probe = new DatasetUserAccess();
			probe.setDataset(dataset);
			return service().getDatasetUserAccessDAO().findCountByExample(probe);
		}
		DatasetGroupAccess probe = new DatasetGroupAccess();
		probe.setDataset(dataset);
		return service().getDatasetGroupAccessDAO().findCountByExample(probe);
	}

	@Test
	public void logsAreStoredAndARetrievalIsFoundByRequestId() {
		// The access and query logs need only a timestamp to be inserted. The insert must fill in
		// their oids.
		AccessLog accessLog = service().getAccessLogDAO().getEmptyAccessLog();
		accessLog.setTimestmp(new Date());
		service().getAccessLogDAO().insert(accessLog);
		QueryLog queryLog = service().getQueryLogDAO().getEmptyQueryLog();
		queryLog.setTimestmp(new Date());
		service().getQueryLogDAO().insert(queryLog);
		// Masking with 0x3fffffff keeps the low 30 bits of nanoTime, so the cast gives an int from
		// 0 to 1073741823. It is never negative, so the -1 lookup below cannot match this row.
		int reqId = (int) (System.nanoTime() & 0x3fffffff);
		DataRetrievalLog retrieval = service().getDataRetrievalLogDAO().getEmptyDataRetrievalLog();
		retrieval.setReqid(reqId);
		service().getDataRetrievalLogDAO().insert(retrieval);

		assertNotNull(accessLog.getAccessLogOid());
		assertNotNull(queryLog.getQueryLogOid());
		assertEquals(retrieval.getDataRetrievalLogOid(),
				service().getDataRetrievalLogDAO().queryDataRetrievalLogByReqId(reqId).getDataRetrievalLogOid());
		// A request id with no retrieval row gives null.
		assertNull(service().getDataRetrievalLogDAO().queryDataRetrievalLogByReqId(-1));
	}
}

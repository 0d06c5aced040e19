/*
 * Every test builds its own rows through EpsaFixtures and the DAOs from service() against a live
 * database, so no test depends on another's data or order. Names and keys made with unique keep
 * each run's rows apart from earlier runs, which lets a look-up by name expect exactly the row
 * just stored. Checks compare oids, and a stored link is judged by whether its oid was filled in.
 */
package esac.archive.epsa.persistence;

import static esac.archive.epsa.persistence.EpsaFixtures.group;
import static esac.archive.epsa.persistence.EpsaFixtures.groupMember;
import static esac.archive.epsa.persistence.EpsaFixtures.service;
import static esac.archive.epsa.persistence.EpsaFixtures.unique;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import esac.archive.absi.interfaces.common.model.exceptions.InvalidPasswordException;
import esac.archive.absi.interfaces.common.model.exceptions.UnknownUserException;
import esac.archive.epsa.common.model.types.UserAlreadyExistsException;
import esac.archive.epsa.persistence.dao.IUserDAO;
import esac.archive.epsa.persistence.model.AccessLog;
import esac.archive.epsa.persistence.model.DataRetrievalLog;
import esac.archive.epsa.persistence.model.DataRetrievalStatus;
import esac.archive.epsa.persistence.model.Dataset;
import esac.archive.epsa.persistence.model.FileFormat;
import esac.archive.epsa.persistence.model.FileStatus;
import esac.archive.epsa.persistence.model.Group;
import esac.archive.epsa.persistence.model.GroupUser;
import esac.archive.epsa.persistence.model.Instrument;
import esac.archive.epsa.persistence.model.InstrumentHost;
import esac.archive.epsa.persistence.model.InstrumentInstType;
import esac.archive.epsa.persistence.model.InstrumentType;
import esac.archive.epsa.persistence.model.Mission;
import esac.archive.epsa.persistence.model.MissionInstrumentHost;
import esac.archive.epsa.persistence.model.MissionTarget;
import esac.archive.epsa.persistence.model.Notification;
import esac.archive.epsa.persistence.model.NotificationEmail;
import esac.archive.epsa.persistence.model.NotificationUser;
import esac.archive.epsa.persistence.model.Origin;
import esac.archive.epsa.persistence.model.PlanetaryFeature;
import esac.archive.epsa.persistence.model.QueryLog;
import esac.archive.epsa.persistence.model.Reference;
import esac.archive.epsa.persistence.model.ReferenceDataset;
import esac.archive.epsa.persistence.model.ReferenceInstrument;
import esac.archive.epsa.persistence.model.ReferenceInstrumentHost;
import esac.archive.epsa.persistence.model.ReferenceMission;
import esac.archive.epsa.persistence.model.ReferenceTarget;
import esac.archive.epsa.persistence.model.StatsGroup;
import esac.archive.epsa.persistence.model.Target;
import esac.archive.epsa.persistence.model.User;
import esac.archive.npsa.common.model.transferobjects.controls.UserTO;

import java.util.Arrays;
import java.util.Date;

import org.junit.Test;

/**
 * Catalogue look-ups, reference data, users, notifications and logs through EpsaDAOServiceImpl.
 */
public class EpsaCatalogueAndControlsTest {

	@Test
	public void catalogueRecordsAndLinksAreStoredAndFound() {
		Mission mission = EpsaFixtures.mission();
		Target target = EpsaFixtures.target();
		InstrumentHost host = EpsaFixtures.instrumentHost();
		Instrument instrument = EpsaFixtures.instrument(host);
		// The type and the reference are made through their DAOs' empty instances, with unique
		// values, so the by-type and by-key look-ups below match only these rows.
		InstrumentType type = service().getInstrumentTypeDAO().getEmptyInstrumentType();
		type.setType(unique("type"));
		service().getInstrumentTypeDAO().insertOrUpdate(type);
		Reference reference = service().getReferenceDAO().getEmptyReference();
		reference.setKey(unique("ref"));
		service().getReferenceDAO().insert(reference);

		// Oids are compared rather than objects, so the checks hold whether or not a DAO returns
		// the same instance.
		assertEquals(mission.getMissionOid(), service().getMissionDAO().queryMissionByName(mission.getName()).getMissionOid());
		assertEquals(target.getTargetOid(), service().getTargetDAO().queryTargetByName(target.getName()).getTargetOid());
		assertEquals(host.getInstrumentHostOid(),
				service().getInstrumentHostDAO().queryInstrumentHostById(host.getInstrumentHostId()).getInstrumentHostOid());
		assertEquals(instrument.getInstrumentOid(),
				service().getInstrumentDAO().queryInstrumentById(instrument.getInstrumentId()).getInstrumentOid());
		// The same instrument must come back by its own id, by its name with the host's name, and
		// by its id with the host's id.
		assertEquals(instrument.getInstrumentOid(), service().getInstrumentDAO()
				.queryInstrumentByNameAndInstrumentHostName(instrument.getName(), host.getName()).getInstrumentOid());
		assertEquals(instrument.getInstrumentOid(), service().getInstrumentDAO()
				.queryInstrumentByIdAndInstrumentHostId(instrument.getInstrumentId(), host.getInstrumentHostId()).getInstrumentOid());
		assertEquals(type.getInstrumentTypeOid(),
				service().getInstrumentTypeDAO().queryInstrumentTypeByType(type.getType()).getInstrumentTypeOid());
		assertEquals(reference.getReferenceOid(),
				service().getReferenceDAO().queryReferenceByKey(reference.getKey()).getReferenceOid());

		// Nine link rows follow, each tying together two records made above; every insert must
		// fill the link's oid, which the loop at the end checks.
		MissionTarget missionTarget = service().getMissionTargetDAO().getEmptyMissionTarget();
		missionTarget.setMission(mission);
		missionTarget.setTarget(target);
		service().getMissionTargetDAO().insert(missionTarget);
		MissionInstrumentHost missionHost = service().getMissionInstrumentHostDAO().getEmptyMissionInstrumentHost();
		missionHost.setMission(mission);
		missionHost.setInstrumentHost(host);
		service().getMissionInstrumentHostDAO().insert(missionHost);
		InstrumentInstType instType = service().getInstrumentInstTypeDAO().getEmptyInstrumentInstType();
		instType.setInstrument(instrument);
		instType.setInstrumentType(type);
		service().getInstrumentInstTypeDAO().insert(instType);
		PlanetaryFeature feature = service().getPlanetaryFeatureDAO().getEmptyPlanetaryFeature();
		feature.setTarget(target);
		feature.setName(unique("crater"));
		service().getPlanetaryFeatureDAO().insert(feature);
		// The dataset comes from the fixture for this mission, so the ReferenceDataset ties the
		// reference to this run's mission.
		Dataset dataset = EpsaFixtures.dataset(mission);
		ReferenceDataset referenceDataset = service().getReferenceDatasetDAO().getEmptyReferenceDataset();
		referenceDataset.setReference(reference);
		referenceDataset.setDataset(dataset);
		service().getReferenceDatasetDAO().insert(referenceDataset);
		ReferenceInstrument referenceInstrument = service().getReferenceInstrumentDAO().getEmptyReferenceInstrument();
		referenceInstrument.setReference(reference);
		referenceInstrument.setInstrument(instrument);
		service().getReferenceInstrumentDAO().insert(referenceInstrument);
		ReferenceInstrumentHost referenceHost = service().getReferenceInstrumentHostDAO().getEmptyReferenceInstrumentHost();
		referenceHost.setReference(reference);
		referenceHost.setInstrumentHost(host);
		service().getReferenceInstrumentHostDAO().insert(referenceHost);
		ReferenceMission referenceMission = service().getReferenceMissionDAO().getEmptyReferenceMission();
		referenceMission.setReference(reference);
		referenceMission.setMission(mission);
		service().getReferenceMissionDAO().insert(referenceMission);
		ReferenceTarget referenceTarget = service().getReferenceTargetDAO().getEmptyReferenceTarget();
		referenceTarget.setReference(reference);
		referenceTarget.setTarget(target);
		service().getReferenceTargetDAO().insert(referenceTarget);
		// A null oid here means that insert did not assign an id; the list follows the order of
		// the inserts above.
		for (Object link : Arrays.asList(missionTarget.getMissionTargetOid(), missionHost.getMissionInstrumentHostOid(),
				instType.getInstrumentInstTypeOid(), feature.getPlanetaryFeatureOid(), referenceDataset.getReferenceDatasetOid(),
				referenceInstrument.getReferenceInstrumentOid(), referenceHost.getReferenceInstrumentHostOid(),
				referenceMission.getReferenceMissionOid(), referenceTarget.getReferenceTargetOid())) {
			assertNotNull(link);
		}
	}

	@Test
	public void unmatchedOrNullNamesGiveNull() {
		// Unknown values and null arguments give null rather than an exception, for each look-up
		// below.
		assertNull(service().getMissionDAO().queryMissionByName(unique("none")));
		assertNull(service().getMissionDAO().queryMissionByName(null));
		assertNull(service().getTargetDAO().queryTargetByName(unique("none")));
		assertNull(service().getInstrumentHostDAO().queryInstrumentHostById(null));
		// A null host name next to an unknown instrument name also gives null.
		assertNull(service().getInstrumentDAO().queryInstrumentByNameAndInstrumentHostName(unique("none"), null));
		assertNull(service().getInstrumentDAO().queryInstrumentByIdAndInstrumentHostId(unique("none"), unique("none")));
		assertNull(service().getReferenceDAO().queryReferenceByKey(null));
	}

	@Test
	public void referenceDataIsFoundByName() {
		// Each reference table gets one row with a unique name, then is looked up by that name and
		// must return the same oid.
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

		// The file status returns its oid through getStatusOid, and the stats group is found by
		// its group value rather than by a name.
		assertEquals(format.getFileFormatOid(), service().getFileFormatDAO().queryFileFormatByName(format.getFileFormat()).getFileFormatOid());
		assertEquals(status.getStatusOid(), service().getFileStatusDAO().queryFileStatusByName(status.getStatus()).getStatusOid());
		assertEquals(retrievalStatus.getDataRetrievalStatusOid(), service().getDataRetrievalStatusDAO()
				.queryDataRetrievalStatusByName(retrievalStatus.getName()).getDataRetrievalStatusOid());
		assertEquals(origin.getOriginOid(), service().getOriginDAO().queryOriginByName(origin.getName()).getOriginOid());
		assertEquals(statsGroup.getStatsGroupOid(),
				service().getStatsGroupDAO().queryStatsGroupByGroup(statsGroup.getStatsGroup()).getStatsGroupOid());
		assertNull(service().getOriginDAO().queryOriginByName(unique("none")));
	}

	/**
	 * Each call makes a new UserTO from the given name and password. The display name and email
	 * are fixed, so the name read back after login can be checked. Login and unregister take such
	 * an object as the credentials.
	 */
	static UserTO userTO(String userName, String password) {
		UserTO userTO = new UserTO();
		userTO.setUserName(userName);
		userTO.setPassword(password, true);
		userTO.setName("Ann");
		userTO.setEmail("ann@example.org");
		return userTO;
	}

	@Test
	public void usersRegisterLoginWithTheirGroupsAndUnregister() throws Exception {
		IUserDAO userDAO = service().getUserDAO();
		UserTO userTO = userTO(unique("user"), "secret");
		// The register date is filled during registration; userTO never sets one.
		userDAO.registerUser(userTO);
		User user = userDAO.queryUserByUsername(userTO.getUserName());
		assertNotNull(user.getRegisterDate());
		try {
			// Same username with another password: registration is refused on the username alone,
			// with UserAlreadyExistsException.
			userDAO.registerUser(userTO(userTO.getUserName(), "other"));
			fail("registered twice");
		} catch (UserAlreadyExistsException expected) {
		}
		Group group = group();
		groupMember(group, user);

		// Login returns a UserTO carrying the stored name and the names of the user's groups, here
		// the one group joined above.
		UserTO loggedIn = userDAO.loginUser(userTO(userTO.getUserName(), "secret"));
		assertEquals("Ann", loggedIn.getName());
		assertEquals(Arrays.asList(group.getName()), loggedIn.getGroupNames());

		// A second member of the same group shows that unregistering deletes only the first user's
		// GroupUser row, taking the group from two members to one.
		UserTO otherTO = userTO(unique("user"), "secret");
		userDAO.registerUser(otherTO);
		groupMember(group, userDAO.queryUserByUsername(otherTO.getUserName()));
		userDAO.unregisterUser(userTO(userTO.getUserName(), "secret"));
		assertNull(userDAO.queryUserByUsername(userTO.getUserName()));
		// The probe sets only the group, so the example count takes every membership of that
		// group: two before unregistering, one after.
		GroupUser probe = service().getGroupUserDAO().getEmptyGroupUser();
		probe.setGroup(group);
		assertEquals(Integer.valueOf(1), service().getGroupUserDAO().findCountByExample(probe));
	}

	@Test(expected = UnknownUserException.class)
	public void loginOfAnUnknownUserFails() throws Exception {
		// A freshly made unique name has no user, so login throws UnknownUserException.
		service().getUserDAO().loginUser(userTO(unique("nobody"), "secret"));
	}

	@Test
	public void loginOrUnregisterWithAWrongPasswordFails() throws Exception {
		// A wrong password fails both login and unregistering with InvalidPasswordException, and
		// the user is still stored afterwards.
		UserTO userTO = userTO(unique("user"), "secret");
		service().getUserDAO().registerUser(userTO);
		try {
			service().getUserDAO().loginUser(userTO(userTO.getUserName(), "wrong"));
			fail("logged in");
		} catch (InvalidPasswordException expected) {
		}
		try {
			service().getUserDAO().unregisterUser(userTO(userTO.getUserName(), "wrong"));
			fail("unregistered");
		} catch (InvalidPasswordException expected) {
		}
		assertNotNull(service().getUserDAO().queryUserByUsername(userTO.getUserName()));
	}

	@Test(expected = IllegalArgumentException.class)
	public void loginWithoutAUserNameFails() throws Exception {
		service().getUserDAO().loginUser(new UserTO());
	}

	@Test
	public void notificationsAreStoredAndFoundAgain() {
		Mission mission = EpsaFixtures.mission();
		InstrumentHost host = EpsaFixtures.instrumentHost();
		Instrument instrument = EpsaFixtures.instrument(host);
		// Two notifications for one mission: one with host and instrument, one with both left
		// null.
		service().getNotificationDAO().insertNotificationByMissionInstrumentInstrumentHost(
				mission.getName(), host.getInstrumentHostId(), instrument.getInstrumentId());
		service().getNotificationDAO().insertNotificationByMissionInstrumentInstrumentHost(mission.getName(), null, null);

		Notification full = service().getNotificationDAO().queryNotificationByMissionInstrumentInstrumentHost(
				mission.getName(), host.getInstrumentHostId(), instrument.getInstrumentId());
		Notification missionOnly = service().getNotificationDAO().queryNotificationByMissionInstrumentInstrumentHost(
				mission.getName(), null, null);
		assertNotNull(full);
		assertNotNull(missionOnly);
		// The full notification carries the instrument and the host passed in by their ids.
		assertEquals(instrument.getInstrumentOid(), full.getInstrument().getInstrumentOid());
		assertEquals(host.getInstrumentHostOid(), full.getInstrumentHost().getInstrumentHostOid());
		// The two look-ups must find different rows, so the null arguments select the mission-only
		// notification, not the full one.
		assertTrue(!full.getNotificationOid().equals(missionOnly.getNotificationOid()));
		// A null host with a real instrument matches neither row. Null is matched as an absent
		// host, not as a wildcard; otherwise the full notification would qualify.
		assertNull(service().getNotificationDAO().queryNotificationByMissionInstrumentInstrumentHost(
				mission.getName(), null, instrument.getInstrumentId()));

		UserTO userTO = userTO(unique("user"), "secret");
		NotificationUser notificationUser = service().getNotificationUserDAO().getEmptyNotificationUser();
		// registerUser throws a checked exception and this test declares none, so that case is
		// caught and turned into a failure.
		try {
			service().getUserDAO().registerUser(userTO);
		} catch (UserAlreadyExistsException e) {
			fail(e.getMessage());
		}
		// The link needs the stored User, so it is read back by username after registering.
		notificationUser.setUser(service().getUserDAO().queryUserByUsername(userTO.getUserName()));
		notificationUser.setNotification(full);
		service().getNotificationUserDAO().insert(notificationUser);
		// The email is inserted without being tied here to the notification or to the user.
		NotificationEmail email = service().getNotificationEmailDAO().getEmptyNotificationEmail();
		email.setEmailSubject("New data");
		email.setEmailBody("body");
		email.setEmailSentDate(new Date());
		service().getNotificationEmailDAO().insert(email);
		// Both inserts are judged by whether an oid was assigned.
		assertNotNull(notificationUser.getNotificationUserOid());
		assertNotNull(email.getNotificationEmailOid());
	}

	@Test
	public void logsAreStoredAndARetrievalIsFoundByRequestId() {
		// The access and query logs are checked only for an assigned oid after insert.
		AccessLog accessLog = service().getAccessLogDAO().getEmptyAccessLog();
		accessLog.setTimestmp(new Date());
		service().getAccessLogDAO().insert(accessLog);
		QueryLog queryLog = service().getQueryLogDAO().getEmptyQueryLog();
		queryLog.setTimestmp(new Date());
		service().getQueryLogDAO().insert(queryLog);
		// Masking nanoTime with 0x3fffffff keeps the request id between 0 and 1073741823, so it
		// fits an int, is never negative, and in most cases differs between runs.
		int reqId = (int) (System.nanoTime() & 0x3fffffff);
		DataRetrievalLog retrieval = service().getDataRetrievalLogDAO().getEmptyDataRetrievalLog();
		retrieval.setReqid(reqId);
		retrieval.setMedia("FTP");
		service().getDataRetrievalLogDAO().insert(retrieval);

		assertNotNull(accessLog.getAccessLogOid());
		assertNotNull(queryLog.getQueryLogOid());
		assertEquals(retrieval.getDataRetrievalLogOid(),
				service().getDataRetrievalLogDAO().queryDataRetrievalLogByReqId(reqId).getDataRetrievalLogOid());
		// -1 lies outside what the mask can produce, so no row stored by this test can match it.
		assertNull(service().getDataRetrievalLogDAO().queryDataRetrievalLogByReqId(-1));
	}
}

/*
 * Runs HQL that calls the contains, overlaps, dataset_has_access, product_has_access and
 * get_data_availability functions on sessions of the psaSessionFactory bean built from the npsa
 * Spring file, then checks the rows returned. The context is built once before the tests and
 * closed after them, and list opens and closes its own session for each query. Rows are stored
 * through NpsaFixtures, and each query is narrowed to the oid of a row just stored, so rows from
 * other runs don't change the counts. Two tests expect IllegalStateException: one for a contains
 * call not compared with true, one for a native dataset_has_access call without an argument.
 */
package esac.archive.npsa.persistence.dialect;

import static esac.archive.npsa.persistence.NpsaFixtures.dataset;
import static esac.archive.npsa.persistence.NpsaFixtures.group;
import static esac.archive.npsa.persistence.NpsaFixtures.groupMember;
import static esac.archive.npsa.persistence.NpsaFixtures.instrument;
import static esac.archive.npsa.persistence.NpsaFixtures.mission;
import static esac.archive.npsa.persistence.NpsaFixtures.product;
import static esac.archive.npsa.persistence.NpsaFixtures.service;
import static esac.archive.npsa.persistence.NpsaFixtures.unique;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import esac.archive.npsa.persistence.model.controls.DatasetGroupAccess;
import esac.archive.npsa.persistence.model.controls.DatasetUserAccess;
import esac.archive.npsa.persistence.model.controls.Group;
import esac.archive.npsa.persistence.model.controls.User;
import esac.archive.npsa.persistence.model.npsa.Dataset;
import esac.archive.npsa.persistence.model.npsa.Instrument;
import esac.archive.npsa.persistence.model.npsa.Mission;
import esac.archive.npsa.persistence.model.npsa.Product;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.context.support.ClassPathXmlApplicationContext;

/**
 * HQL with the functions of PostgreSQLExtendedDialect, run through the npsa session factory as
 * the npsa Spring file builds it, so that PostgreSQLExtendedInterceptor rewrites the SQL.
 */
public class PostgreSQLExtendedInterceptorTest {

	/**
	 * Shared by all tests of the class; stop() closes it after the last test.
	 */
	private static ClassPathXmlApplicationContext context;
	private static SessionFactory sessionFactory;

	@BeforeClass
	public static void startSessionFactory() {
		context = new ClassPathXmlApplicationContext("esac/archive/npsa/persistence/spring-dao-config.xml");
		sessionFactory = (SessionFactory) context.getBean("psaSessionFactory");
	}

	@AfterClass
	public static void stop() {
		context.close();
	}

	/**
	 * Binds the parameters to the positional ? markers from 0 in order; the finally block closes
	 * the session even when the query throws, as the refusing tests make it do.
	 */
	private static List<?> list(String hql, Object... parameters) {
		Session session = sessionFactory.openSession();
		try {
			Query query = session.createQuery(hql);
			for (int i = 0; i < parameters.length; i++) {
				query.setParameter(i, parameters[i]);
			}
			return query.list();
		} finally {
			session.close();
		}
	}

	@Test
	public void containsAndOverlapsBecomeOperators() {
		Dataset dataset = dataset(instrument(mission()));
		// The description becomes a unique word, a comma and b, so splitting it on commas gives an
		// array that shares "b" with "b,c" and nothing with "c,d".
		dataset.setDescription(unique("a") + ",b");
		service().getDatasetDAO().insertOrUpdate(dataset);
		String ofDataset = "select d.datasetId from Dataset d where d.datasetOid = ? and ";
		Long oid = dataset.getDatasetOid();

		// The dataset id comes from unique("DS"), so the pattern ^DS must match and ^XX must not.
		assertEquals(1, list(ofDataset + "contains(d.datasetId, '^DS') = true", oid).size());
		assertEquals(0, list(ofDataset + "contains(d.datasetId, '^XX') = true", oid).size());
		// A <> true comparison must give the opposite result, so the rewrite has to keep the
		// comparison the HQL wrote.
		assertEquals(1, list(ofDataset + "contains(d.datasetId, '^XX') <> true", oid).size());
		String overlaps = "overlaps(string_to_array(d.description, ','), string_to_array(?, ','))";
		assertEquals(1, list(ofDataset + overlaps + " = true", oid, "b,c").size());
		assertEquals(0, list(ofDataset + overlaps + " = true", oid, "c,d").size());
		assertEquals(1, list(ofDataset + overlaps + " <> true", oid, "c,d").size());
	}

	@Test
	public void accessFunctionsAnswerFromTheAccessRows() throws Exception {
		String userName = unique("user");
		User user = service().getUserDAO().getEmptyUser();
		user.setUsername(userName);
		user.setPassword("secret");
		service().getUserDAO().insert(user);
		Group group = group();
		groupMember(group, user);
		Instrument instrument = instrument(mission());
		Dataset ofUser = dataset(instrument);
		Dataset ofGroup = dataset(instrument);
		// The user reaches ofUser directly and ofGroup through the group, while closed has no
		// access row at all.
		Dataset closed = dataset(instrument);
		DatasetUserAccess userAccess = service().getDatasetUserAccessDAO().getEmptyDatasetUserAccess();
		userAccess.setUser(user);
		userAccess.setDataset(ofUser);
		service().getDatasetUserAccessDAO().insert(userAccess);
		DatasetGroupAccess groupAccess = service().getDatasetGroupAccessDAO().getEmptyDatasetGroupAccess();
		groupAccess.setGroup(group);
		groupAccess.setDataset(ofGroup);
		service().getDatasetGroupAccessDAO().insert(groupAccess);
		// One product each under ofGroup and closed; only the one under ofGroup may be listed.
		Product open = product(ofGroup);
		product(closed);

		// the user name is written as a bare word: the interceptor quotes it
		List<?> datasets = list("select d.datasetId from Dataset d where d.instrument.instrumentOid = ?"
				+ " and dataset_has_access(" + userName + ") = true", instrument.getInstrumentOid());
		// Sets make the check ignore row order; the closed dataset must be missing.
		assertEquals(new HashSet<Object>(Arrays.asList(ofUser.getDatasetId(), ofGroup.getDatasetId())),
				new HashSet<Object>(datasets));
		List<?> products = list("select p.id from Product p where p.dataset.instrument.instrumentOid = ?"
				+ " and product_has_access(" + userName + ") = true", instrument.getInstrumentOid());
		assertEquals(Arrays.asList(open.getId()), products);
		// A user name that was never stored reaches no dataset.
		assertEquals(0, list("select d.datasetId from Dataset d where d.instrument.instrumentOid = ?"
				+ " and dataset_has_access(" + unique("nobody") + ") = true", instrument.getInstrumentOid()).size());
	}

	/** A rewrite that kept matching its own output would never return. */
	@Test(timeout = 60000)
	public void dataAvailabilityIsTheStoredProcedure() {
		Mission mission = mission();
		Instrument instrument = instrument(mission);
		// Two datasets under a new mission, so the procedure's row for it must read exactly the
		// mission name followed by ": 2 datasets".
		dataset(instrument);
		dataset(instrument);
		List<?> rows = list("select get_data_availability() from Mission m where m.missionOid = ?", mission.getMissionOid());
		assertTrue(rows.contains(mission.getName() + ": 2 datasets"));
	}

	@Test(expected = IllegalStateException.class)
	public void containsNotComparedWithTrueIsRefused() {
		// Here contains sits in the select list, with no comparison with true.
		list("select contains(d.datasetId, 'x') from Dataset d");
	}

	@Test(expected = IllegalStateException.class)
	public void accessWithoutAnArgumentIsRefused() {
		// HQL renders no call without an argument; the interceptor sees native SQL too
		Session session = sessionFactory.openSession();
		try {
			// Native SQL goes through the interceptor as well, so the call without an argument is
			// refused there.
			session.createSQLQuery("select dataset_id from npsa.dataset where dataset_has_access()=true").list();
		} finally {
			session.close();
		}
	}
}

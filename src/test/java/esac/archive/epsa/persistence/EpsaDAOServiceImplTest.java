package esac.archive.epsa.persistence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import esac.archive.epsa.persistence.model.Mission;

import java.lang.reflect.Method;

import org.junit.Test;

/**
 * The epsa service starts on the database that db/setup.sh made, hands out every DAO, and a DAO
 * stores and finds a row.
 */
public class EpsaDAOServiceImplTest {

	@Test
	public void startsAndHandsOutWorkingDAOs() throws Exception {
		IEpsaDAOService service = new EpsaDAOServiceImpl();
		for (Method getter : IEpsaDAOService.class.getMethods()) {
			assertNotNull(getter.getName(), getter.invoke(service));
		}
		Mission mission = EpsaFixtures.mission();
		assertEquals(mission.getMissionOid(),
				service.getMissionDAO().queryMissionByName(mission.getName()).getMissionOid());
	}
}

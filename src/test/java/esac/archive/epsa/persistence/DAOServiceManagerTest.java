package esac.archive.epsa.persistence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import esac.archive.epsa.persistence.model.Dataset;

import java.lang.reflect.Method;

import org.junit.Test;

/**
 * The older entry to the epsa Spring file hands out its session factory and every DAO, under the
 * same bean ids as EpsaDAOServiceImpl.
 */
public class DAOServiceManagerTest {

	@Test
	public void handsOutSessionFactoryAndWorkingDAOs() throws Exception {
		DAOServiceManager manager = DAOServiceManager.getInstance();
		for (Method getter : DAOServiceManager.class.getDeclaredMethods()) {
			if (getter.getName().startsWith("get") && getter.getParameterTypes().length == 0) {
				assertNotNull(getter.getName(), getter.invoke(manager));
			}
		}
		assertNotNull(manager.getSessionFactory().getClassMetadata(Dataset.class));
		Dataset dataset = EpsaFixtures.dataset(EpsaFixtures.mission());
		assertEquals(dataset.getDatasetOid(),
				manager.getDatasetDAO().queryDatasetById(dataset.getDatasetId()).getDatasetOid());
	}
}

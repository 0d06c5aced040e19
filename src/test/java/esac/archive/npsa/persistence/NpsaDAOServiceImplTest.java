package esac.archive.npsa.persistence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import esac.archive.npsa.persistence.model.npsa.Dataset;

import java.lang.reflect.Method;

import org.junit.Test;

/**
 * The npsa service starts on the database that db/setup.sh made, hands out every DAO, and a DAO
 * stores and finds a row.
 */
public class NpsaDAOServiceImplTest {

	@Test
	public void startsAndHandsOutWorkingDAOs() throws Exception {
		INpsaDAOService service = new NpsaDAOServiceImpl();
		for (Method getter : INpsaDAOService.class.getMethods()) {
			assertNotNull(getter.getName(), getter.invoke(service));
		}
		Dataset dataset = NpsaFixtures.dataset(NpsaFixtures.instrument(NpsaFixtures.mission()));
		assertEquals(dataset.getDatasetOid(),
				service.getDatasetDAO().queryDatasetById(dataset.getDatasetId()).getDatasetOid());
	}
}

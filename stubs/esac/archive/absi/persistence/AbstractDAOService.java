/*
 * Stand-in for the archive's shared persistence library (esac.archive.absi), which can't be had
 * here. Builds the Spring context from a classpath XML location; the subclasses' getters look
 * their DAO beans up in appContext. The started service is handed to DAOServiceProvider, so that
 * DAOs reach their sibling DAOs through it.
 */
package esac.archive.absi.persistence;

import org.springframework.context.ApplicationContext;
import org.springframework.context.support.ClassPathXmlApplicationContext;

public abstract class AbstractDAOService implements IDAOService {

	protected ApplicationContext appContext;

	protected AbstractDAOService(String configFile) {
		appContext = new ClassPathXmlApplicationContext(configFile);
		DAOServiceProvider.setDaoService(this);
	}
}

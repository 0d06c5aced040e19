/*
 * Stand-in for the archive's shared persistence library (esac.archive.absi), which can't be had
 * here. Holds the DAO service that was started last (AbstractDAOService registers itself), so that
 * DAOs can reach the other DAOs of their service.
 */
package esac.archive.absi.persistence;

public final class DAOServiceProvider {

	private static volatile IDAOService daoService;

	private DAOServiceProvider() {
	}

	public static IDAOService getDaoService() {
		return daoService;
	}

	static void setDaoService(IDAOService service) {
		daoService = service;
	}
}

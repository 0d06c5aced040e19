/*
 * Stand-in for the archive's shared persistence library (esac.archive.absi), which can't be had
 * here: the common type of the DAO services (IEpsaDAOService, INpsaDAOService).
 */
package esac.archive.absi.persistence;

public interface IDAOService {
}

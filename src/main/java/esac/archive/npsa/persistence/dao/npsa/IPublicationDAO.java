package esac.archive.npsa.persistence.dao.npsa;

import esac.archive.absi.persistence.dao.IHibernateDAO;
import esac.archive.npsa.persistence.model.npsa.Publication;

/**
 * PublicationDAO Interface. Here specific queries called from Service layer
 * should be declared.
 */
public interface IPublicationDAO extends IHibernateDAO {

	/**
	 * Returns a new Publication instance for callers to fill in.
	 */
	public Publication getEmptyPublication();
	
	/**
	 * The id is passed as a String under the parameter name pubcount.
	 */
	public Publication queryPublicationById(String pubcount);
}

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
	 * Returns the publication with this id, or null when there is none.
	 */
	public Publication queryPublicationById(String publicationId);
}

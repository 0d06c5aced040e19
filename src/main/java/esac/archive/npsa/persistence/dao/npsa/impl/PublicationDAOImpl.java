/*
 * Finds a Publication by its id through query by example. getEmptyPublication supplies a new
 * object and queryPublicationById sets only its id before passing it to the inherited
 * findByExample. The result is null when the id is null or nothing matches, and otherwise the
 * first match, with a warning when there are several.
 */
package esac.archive.npsa.persistence.dao.npsa.impl;

import esac.archive.absi.persistence.dao.impl.AbstractHibernateDAOImpl;
import esac.archive.npsa.persistence.dao.npsa.IPublicationDAO;
import esac.archive.npsa.persistence.model.npsa.Publication;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Publication DAO implementation
 */
public class PublicationDAOImpl extends AbstractHibernateDAOImpl
        implements IPublicationDAO {

    private static Log log = LogFactory.getLog(PublicationDAOImpl.class);


    public final Class<Publication> getPersistentClass() {
        return Publication.class;
    }

	/**
	 * Returns an empty Publication
	 */
    @Override
	public final Publication getEmptyPublication() {
    	log.debug("PublicationDAOImpl.getEmptyPublication()");
    	// Each call gives a new instance, so the probe below is never shared.
    	return new Publication();
    }

    /**
     * Retrieves a Publication by its (user) id
     */
    @Override
	public final Publication queryPublicationById(final String publicationId) {
    	log.debug("PublicationDAOImpl.queryPublicationById("+publicationId+")");

    	// check input parameter
    	if (publicationId==null) {
    		// A null id skips the query and returns null.
    		return null;
    	}

    	// query by example
    	final Publication publication = getEmptyPublication();
    	// The id is the only value set on the probe.
    	publication.setId(publicationId);

		@SuppressWarnings({"unchecked" })
    	final List<Publication> publicationList = (List<Publication>)findByExample(publication);

    	// A null list and an empty list both give null.
    	if (publicationList==null || publicationList.size()==0) {
    		return null;
    	}

    	if (publicationList.size()>1) {
    		// Duplicates are logged but not treated as an error.
    		log.warn("More than 1 result found for queryPublicationById("+publicationId+")");
    	}

    	// The first element is taken as the answer.
    	final Publication outputPublication = publicationList.get(0);

    	log.debug("Returning outputPublication ["+outputPublication+"]...");
		return outputPublication;
    }

}

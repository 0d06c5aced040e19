/*
 * Hibernate DAO for Origin entities. Besides making blank entities, it looks an origin up by name.
 * It uses a query-by-example whose example carries only the name, and it returns the first match,
 * or null for a null name or no hit.
 */
package esac.archive.npsa.persistence.dao.controls.impl;

import esac.archive.absi.persistence.dao.impl.AbstractHibernateDAOImpl;
import esac.archive.npsa.persistence.dao.controls.IOriginDAO;
import esac.archive.npsa.persistence.model.controls.Origin;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class OriginDAOImpl extends AbstractHibernateDAOImpl 
		implements IOriginDAO
{
	/**
	 * Logger
	 */
    private static Log log = LogFactory.getLog(OriginDAOImpl.class);

	public final Class getPersistentClass()
	{
		return Origin.class;
	}

	public final Origin getEmptyOrigin()
	{
	    log.debug( "OriginDAOImpl.getEmptyOrigin()" );
		return new Origin();
	}

	public final Origin queryOriginByName( String originName )
	{
		log.debug( "OriginDAOImpl.queryOriginByName(" + originName + ")" );

		// A null name is answered with null before any example is built.
		if( originName == null )
		{
			return null;
		}
		/* DAO query */
		Origin exampleOrigin = new Origin();	
		// The name is the only value set on the example, so it alone drives the match.
		exampleOrigin.setName( originName );

		List originList = findByExample( exampleOrigin );
		// Both a null and an empty result mean "not found" and give null.
		if( originList == null || originList.size() == 0 )
		{
			return null;
		}

		// Duplicate names do not fail: a warning is logged and the first row returned by the query
		// is used.
		if( originList.size() > 1 )
		{
			log.warn( "OriginDAOImpl: More than 1 result found for queryOriginByName(" + originName + ")" );
		}

		/* Result */
		return (Origin) originList.get(0);
	}
}

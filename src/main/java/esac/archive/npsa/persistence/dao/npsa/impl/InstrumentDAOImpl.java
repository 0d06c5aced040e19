/*
 * Looks up Instrument entities in three ways: by name and host institution, by name alone, and by
 * instrumentOid. Each lookup first returns null for a null argument, then builds a
 * DetachedCriteria on Instrument and runs it through the inherited executeCriteriaQuery. A null or
 * empty result gives null, and otherwise the first row is returned. The two name lookups log a
 * warning when several rows match, while the oid lookup returns the first row without a warning.
 */
package esac.archive.npsa.persistence.dao.npsa.impl;

import esac.archive.absi.persistence.dao.impl.AbstractHibernateDAOImpl;
import esac.archive.npsa.persistence.dao.npsa.IInstrumentDAO;
import esac.archive.npsa.persistence.model.npsa.Instrument;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Restrictions;

/**
 * Instrument DAO implementation
 */
public class InstrumentDAOImpl extends AbstractHibernateDAOImpl
    implements IInstrumentDAO {

    /**
     * Static, so one logger serves every instance; the debug lines trace each call's arguments.
     */
    private static Log log = LogFactory.getLog(InstrumentDAOImpl.class);


    /**
     * Always reports Instrument.class as the entity type handled here.
     */
    public final Class<Instrument> getPersistentClass() {
        return (Instrument.class);
    }

	/**
	 * Returns an empty Instrument
	 */
    @Override
	public final Instrument getEmptyInstrument() {
    	log.debug("InstrumentDAOImpl.getEmptyInstrument()");
    	// A new, unsaved object on each call; nothing is read from or written to the database.
    	return new Instrument();
    }

    /**
     * Retrieves an Instrument by name and host 
     */
    @Override
    public final Instrument queryInstrumentByNameAndHost(final String instrumentName, final String instrumentHostName)  {
    	// Logged before the null check, so null arguments appear as "null" in the trace.
    	log.debug("Into InstrumentDAOImpl.queryInstrumentByNameAndHost("+instrumentName+","+instrumentHostName+")");

    	// check input parameter
    	if (instrumentName==null || instrumentHostName==null) {
    		// Null is returned without a query, so callers get the same result for a missing
    		// argument as for no match.
    		return null;
    	}

    	// create criteria
		DetachedCriteria criteria = DetachedCriteria.forClass(Instrument.class);
		criteria.add(Restrictions.eq("name", instrumentName));
		// Both equality restrictions apply together; for example, name "X" with host "Y" matches
		// only rows holding both values.
		criteria.add(Restrictions.eq("hostInstitution", instrumentHostName));

        // execute query
		@SuppressWarnings("rawtypes")
		List instrumentList = executeCriteriaQuery(criteria);
    	// A null list and an empty list are both reported as null.
    	if (instrumentList==null || instrumentList.size()==0) {
    		// no results found
    		return null;    		
    	}

    	// return result
    	if (instrumentList.size()>1) {
    		// Duplicates are only logged; the criteria add no ordering, so this code does not fix
    		// which match comes first.
    		log.warn("More than 1 result found for queryInstrumentByNameAndHost("+instrumentName+","+instrumentHostName+")");
    	}
    	// The cast matches the entity class the criteria were built for.
    	final Instrument outputInstrument = (Instrument)instrumentList.get(0);
    	log.debug("Returning outputInstrument["+outputInstrument+"]...");
    	return outputInstrument;
    }


    /**
     * Retrieves an Instrument by name
     */
    @Override
    public final Instrument queryInstrumentByName(final String instrumentName)  {
    	log.debug("InstrumentDAOImpl.queryInstrumentByName("+instrumentName+")");

    	// check input parameter
    	if (instrumentName==null) {
    		// Same contract as the name-and-host lookup: null input gives null without touching
    		// the database.
    		return null;
    	}

    	// create criteria
		DetachedCriteria criteria = DetachedCriteria.forClass(Instrument.class);
		criteria.add(Restrictions.eq("name", instrumentName));

        // execute query
		@SuppressWarnings("rawtypes")
		List instrumentList = executeCriteriaQuery(criteria);
    	if (instrumentList==null || instrumentList.size()==0) {
    		// no results found
    		return null;    		
    	}

    	// return result
    	if (instrumentList.size()>1) {
    		// Name alone can match instruments of several hosts, and only the first is returned.
    		log.warn("More than 1 result found for queryInstrumentByName("+instrumentName+")");
    	}
    	final Instrument outputInstrument = (Instrument)instrumentList.get(0);
    	log.debug("Returning outputInstrument["+outputInstrument+"]...");
    	return outputInstrument;
    }

    /**
     * Retrieves an Instrument by instrumentOid 
     */
    @Override
    public Instrument queryInstrumentByOid(final Integer instrumentOid)  {
    	/*
     	SELECT INSTRUMENT 
		FROM INSTRUMENT 
		WHERE INSTRUMENT_OID = instrumentOid

		Select the instrument argument of instrumentOid.
    	 */

    	log.debug("InstrumentDAOImpl.queryInstrumentByOid("+instrumentOid+")");

    	// check input parameter
    	if (instrumentOid==null) {
    		// A null oid never reaches the query.
    		return null;
    	}

    	// create criteria
		DetachedCriteria criteria = DetachedCriteria.forClass(Instrument.class);
		// The Integer is widened to a long and boxed as a Long, so 42 is compared as 42L.
		criteria.add(Restrictions.eq("instrumentOid", instrumentOid.longValue()));

        // execute query
		@SuppressWarnings("rawtypes")
		List instrumentList = executeCriteriaQuery(criteria);
    	if (instrumentList==null || instrumentList.size()==0) {
    		// no results found
    		return null;    		
    	}

    	// return result
    	final Instrument outputInstrument = (Instrument)instrumentList.get(0);
    	// Unlike the name lookups, extra matches are returned without any warning.
    	return outputInstrument;
    }

}

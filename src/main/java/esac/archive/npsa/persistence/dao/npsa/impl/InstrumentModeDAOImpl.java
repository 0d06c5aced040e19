/*
 * Looks up an InstrumentMode by its id using query by example. It fills a new InstrumentMode with
 * only the id set and passes it to the inherited findByExample. Null input, a null list and an
 * empty list all give null, and when several rows match it logs a warning and returns the first.
 */
package esac.archive.npsa.persistence.dao.npsa.impl;

import esac.archive.absi.persistence.dao.impl.AbstractHibernateDAOImpl;
import esac.archive.npsa.persistence.dao.npsa.IInstrumentModeDAO;
import esac.archive.npsa.persistence.model.npsa.InstrumentMode;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * InstrumentMode DAO implementation
 */
public class InstrumentModeDAOImpl extends AbstractHibernateDAOImpl
    implements IInstrumentModeDAO {

    private static Log log = LogFactory.getLog(InstrumentModeDAOImpl.class);


    public final Class<InstrumentMode> getPersistentClass() {
        return (InstrumentMode.class);
    }

	/**
	 * Returns an empty InstrumentMode
	 */
    @Override
	public final InstrumentMode getEmptyInstrumentMode() {
    	log.debug("InstrumentModeDAOImpl.getEmptyInstrumentMode()");
    	// A fresh unsaved object is returned on each call.
    	return new InstrumentMode();
    }

    /**
     * Retrieves an InstrumentMode by id
     */
    @Override
    public final InstrumentMode queryInstrumentModeById(final String instrumentModeId) {

    	log.debug("InstrumentModeDAOImpl.queryInstrumentModeById("+instrumentModeId+")");

    	// check input parameter
    	if (instrumentModeId==null) {
    		// A null id returns null before any probe is built.
    		return null;
    	}

    	// build example instrument mode object
    	final InstrumentMode exampleInstrumentMode = new InstrumentMode();
    	// Only the id is set; every other property keeps the default of a new InstrumentMode.
    	exampleInstrumentMode.setId(instrumentModeId);

    	// execute query
		@SuppressWarnings({"unchecked" })
    	final List<InstrumentMode> instrumentModeList = (List<InstrumentMode>)findByExample(exampleInstrumentMode);    		
    	if (instrumentModeList==null || instrumentModeList.size()==0) {
    		// no results found
    		return null;    		
    	}

    	// return result
    	if (instrumentModeList.size()>1) {
    		// Several matches are tolerated, and only the first is returned.
    		log.warn("More than 1 result found for queryinstrumentModeListById("+instrumentModeId+")");
    	}
    	return instrumentModeList.get(0);
    }
    

}

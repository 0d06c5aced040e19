/*
 * Looks up Instrument records using the inherited Hibernate DAO helpers. An instrument is found
 * either by its own id alone, through a query by example, or by id or name together with its
 * instrument host, through a criteria query joined on instrumentHost. Each lookup returns null on
 * a null argument or no match. On several matches it logs a warning and returns the first.
 */
package esac.archive.epsa.persistence.dao.impl;

import esac.archive.absi.persistence.dao.impl.AbstractHibernateDAOImpl;
import esac.archive.epsa.persistence.dao.IInstrumentDAO;
import esac.archive.epsa.persistence.model.Instrument;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Restrictions;

public class InstrumentDAOImpl extends AbstractHibernateDAOImpl implements
	IInstrumentDAO {

	private static Log log = LogFactory.getLog(InstrumentDAOImpl.class);

	public final Class<Instrument> getPersistentClass() {
		return Instrument.class;
	}

	public final Instrument getEmptyInstrument() {
		log.debug("Into InstrumentDAOImpl.getEmptyInstrument");
		return new Instrument();	    
	}

	/**
	 * Deprecated lookup that ignores the host. An instrumentId shared by instruments on different
	 * hosts yields the first of them plus a warning.
	 */
	@Deprecated
	public final Instrument queryInstrumentById(String instrumentId) {
		log.debug("Into InstrumentDAOImpl.queryInstrumentById(" + instrumentId + ")");
		if(instrumentId == null) {
			return null;
		}
		Instrument exampleInstrument = new Instrument();
		exampleInstrument.setInstrumentId(instrumentId);
		List instrumentList = findByExample(exampleInstrument);
		
		if(instrumentList == null || instrumentList.size() == 0) {
			return null;
		}
		
		if(instrumentList.size() > 1) {
			log.warn("More than 1 result found for queryInstrumentById(" + instrumentId + ")");
		}
		
		return (Instrument) instrumentList.get(0);
	}
	
	/**
	 * Matches on the instrument's name and, through the instrumentHost alias, on the host's name;
	 * both must be non-null.
	 */
	public final Instrument queryInstrumentByNameAndInstrumentHostName(String instrumentName, String instrumentHostName) {
		log.debug("Into InstrumentDAOImpl.queryInstrumentByNameAndInstrumentHostName(" + instrumentName + "," + instrumentHostName + ")");
		if(instrumentName == null || instrumentHostName == null) {
			return null;
		}
		
		DetachedCriteria criteria = DetachedCriteria.forClass (Instrument.class);
        criteria.add( Restrictions.eq("name", instrumentName) );
        criteria.createAlias("instrumentHost", "instrumentHost");
        criteria.add(Restrictions.eq("instrumentHost.name",instrumentHostName));
		List instrumentList = executeCriteriaQuery( criteria );
		
		if(instrumentList == null || instrumentList.size() == 0) {
			return null;
		}
	
		if(instrumentList.size() > 1) {
			log.warn("More than 1 result found for queryInstrumentByNameAndInstrumentHostName(" + instrumentName + "," + instrumentHostName + ")");
		}
		
		// The chosen instrument is also logged at debug level, which calls its toString.
		Instrument outputInstrument = (Instrument) instrumentList.get(0);
		log.debug("Returning outputInstrument[" + outputInstrument + "]...");
		return outputInstrument;
	}

	/**
	 * Same shape, keyed on identifiers: instrumentId on the instrument and instrumentHostId on the
	 * joined host.
	 */
	public final Instrument queryInstrumentByIdAndInstrumentHostId(String instrumentId, String instrumentHostId) {
		log.debug("Into InstrumentDAOImpl.queryInstrumentByIdAndInstrumentHostId(" + instrumentId + "," + instrumentHostId + ")");
		if(instrumentId == null || instrumentHostId == null) {
			return null;
		}
		
		DetachedCriteria criteria = DetachedCriteria.forClass (Instrument.class);
        criteria.add( Restrictions.eq("instrumentId", instrumentId) );
        criteria.createAlias("instrumentHost", "instrumentHost");
        criteria.add(Restrictions.eq("instrumentHost.instrumentHostId",instrumentHostId));
		List instrumentList = executeCriteriaQuery( criteria );
		
		if(instrumentList == null || instrumentList.size() == 0) {
			return null;
		}
	
		// Duplicates for the same id pair only produce a warning. The caller still receives the
		// first row, in whatever order the query returned.
		if(instrumentList.size() > 1) {
			log.warn("More than 1 result found for queryInstrumentByIdAndInstrumentHostId(" + instrumentId + "," + instrumentHostId + ")");
		}
		
		Instrument outputInstrument = (Instrument) instrumentList.get(0);
		log.debug("Returning outputInstrument[" + outputInstrument + "]...");
		return outputInstrument;
	}
}

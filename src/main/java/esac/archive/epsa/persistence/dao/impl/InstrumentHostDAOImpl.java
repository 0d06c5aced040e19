/*
 * Data-access object for InstrumentHost entities, built on the inherited Hibernate DAO base. It
 * hands out blank instances and looks one up by its identifier through query by example. When the
 * id is null or nothing matches, the lookup returns null instead of throwing.
 */
package esac.archive.epsa.persistence.dao.impl;

import esac.archive.absi.persistence.dao.impl.AbstractHibernateDAOImpl;
import esac.archive.epsa.persistence.dao.IInstrumentHostDAO;
import esac.archive.epsa.persistence.model.InstrumentHost;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class InstrumentHostDAOImpl
extends
AbstractHibernateDAOImpl
implements
IInstrumentHostDAO
{
	private static Log log = LogFactory.getLog(InstrumentHostDAOImpl.class);
	
	public final Class<InstrumentHost> getPersistentClass(){
		return InstrumentHost.class;
	}
	
	
	@Override
	public final InstrumentHost getEmptyInstrumentHost(){
		log.debug("Into InstrumentHostDAOImpl.getEmptyInstrumentHost");
		
		InstrumentHost outputInstrumentHost = new InstrumentHost();
		
		return outputInstrumentHost;
	}
	
	
	@Override
	public final InstrumentHost queryInstrumentHostById(String instrumentHostId){
		log.debug("Into InstrumentHostDAOImpl.queryInstrumentHostById(" + instrumentHostId + ")");
		
		if (instrumentHostId==null)
			return null;
		
		InstrumentHost exampleInstrumentHost = new InstrumentHost();
		
		exampleInstrumentHost.setInstrumentHostId(instrumentHostId);
		
		List instrumentHostList = this.findByExample(exampleInstrumentHost);
		
		if (instrumentHostList==null || instrumentHostList.size()==0)
			return null;
		
		// Duplicates are logged, not rejected, and the caller gets element 0 of the list in the
		// order the query returned it.
		if (instrumentHostList.size()>1)
			log.warn("More than 1 result found for queryInstrumentHostById(" + instrumentHostId + ")");
		
		InstrumentHost outputInstrumentHost = (InstrumentHost) instrumentHostList.get(0);
		
		return outputInstrumentHost;
	}
	

}

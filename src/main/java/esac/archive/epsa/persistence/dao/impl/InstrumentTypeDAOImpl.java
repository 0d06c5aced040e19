/*
 * Data-access object for InstrumentType on the inherited Hibernate DAO base. It gives out blank
 * instances and finds one by its type string through query by example; a null type or no match
 * yields null.
 */
package esac.archive.epsa.persistence.dao.impl;

import esac.archive.absi.persistence.dao.impl.AbstractHibernateDAOImpl;
import esac.archive.epsa.persistence.dao.IInstrumentTypeDAO;
import esac.archive.epsa.persistence.model.InstrumentType;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class InstrumentTypeDAOImpl
extends
AbstractHibernateDAOImpl
implements
IInstrumentTypeDAO
{
	private static Log log = LogFactory.getLog(InstrumentTypeDAOImpl.class);
	
	public final Class<InstrumentType> getPersistentClass(){
		return InstrumentType.class;
	}
	
	
	@Override
	public final InstrumentType getEmptyInstrumentType(){
		log.debug("Into InstrumentTypeDAOImpl.getEmptyInstrumentType");
		
		InstrumentType outputInstrumentType = new InstrumentType();
		
		return outputInstrumentType;
	}
	
	
	@Override
	public final InstrumentType queryInstrumentTypeByType(String type){
		log.debug("Into InstrumentTypeDAOImpl.queryInstrumentTypeByType(" + type + ")");
		
		if (type==null)
			return null;
		
		InstrumentType exampleInstrumentType = new InstrumentType();
		
		exampleInstrumentType.setType(type);
		
		List instrumentTypeList = this.findByExample(exampleInstrumentType);
		
		if (instrumentTypeList==null || instrumentTypeList.size()==0)
			return null;
		
		if (instrumentTypeList.size()>1)
			log.warn("More than 1 result found for queryInstrumentTypeByType(" + type + ")");
		
		InstrumentType outputInstrumentType = (InstrumentType) instrumentTypeList.get(0);
		
		return outputInstrumentType;
	}
	

}

/*
 * Data-access object for InstrumentInstType on the inherited Hibernate DAO base. Apart from naming
 * the entity class, it only supplies new blank InstrumentInstType instances; any storage or
 * querying comes from the base class.
 */
package esac.archive.epsa.persistence.dao.impl;

import esac.archive.absi.persistence.dao.impl.AbstractHibernateDAOImpl;
import esac.archive.epsa.persistence.dao.IInstrumentInstTypeDAO;
import esac.archive.epsa.persistence.model.InstrumentInstType;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class InstrumentInstTypeDAOImpl
extends
AbstractHibernateDAOImpl
implements
IInstrumentInstTypeDAO
{
	private static Log log = LogFactory.getLog(InstrumentInstTypeDAOImpl.class);
	
	public final Class<InstrumentInstType> getPersistentClass(){
		return InstrumentInstType.class;
	}
	
	
	@Override
	public final InstrumentInstType getEmptyInstrumentInstType(){
		log.debug("Into InstrumentInstTypeDAOImpl.getEmptyInstrumentInstType");
		
		InstrumentInstType outputInstrumentInstType = new InstrumentInstType();
		
		return outputInstrumentInstType;
	}
	

}

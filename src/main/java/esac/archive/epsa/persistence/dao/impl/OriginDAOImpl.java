/*
 * Data-access object for Origin entities on the inherited Hibernate DAO base. It creates blank
 * origins and finds one by name through query by example; a null name or no match returns null.
 */
package esac.archive.epsa.persistence.dao.impl;

import esac.archive.absi.persistence.dao.impl.AbstractHibernateDAOImpl;
import esac.archive.epsa.persistence.dao.IOriginDAO;
import esac.archive.epsa.persistence.model.Origin;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class OriginDAOImpl
extends
AbstractHibernateDAOImpl
implements
IOriginDAO
{
	private static Log log = LogFactory.getLog(OriginDAOImpl.class);
	
	@SuppressWarnings("deprecation")
	public final Class getPersistentClass(){
		return Origin.class;
	}
	
	
	@Override
	public final Origin getEmptyOrigin(){
		log.debug("Into OriginDAOImpl.getEmptyOrigin");
		
		Origin outputOrigin = new Origin();
		
		return outputOrigin;
	}
	
	
	@Override
	public final Origin queryOriginByName(String name){
		log.debug("Into OriginDAOImpl.queryOriginByName(" + name + ")");
		
		if (name==null)
			return null;
		
		Origin exampleOrigin = new Origin();
		
		exampleOrigin.setName(name);
		
		List originList = this.findByExample(exampleOrigin);
		
		if (originList==null || originList.size()==0)
			return null;
		
		if (originList.size()>1)
			log.warn("More than 1 result found for queryOriginByName(" + name + ")");
		
		Origin outputOrigin = (Origin) originList.get(0);
		
		return outputOrigin;
	}
	

}

/*
 * Implements the next-request-number lookup by running native SQL on a database sequence. The SQL
 * runs inside a HibernateTemplate callback, which supplies the session.
 */
package esac.archive.epsa.persistence.dao.impl;

import esac.archive.absi.persistence.aux.AbstractDAOImpl;
import esac.archive.epsa.persistence.dao.IGeneralQueryDAO;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.Query;
import org.hibernate.Session;
import org.springframework.orm.hibernate3.HibernateCallback;

public class GeneralQueryDAOImpl extends AbstractDAOImpl implements IGeneralQueryDAO {

	private static Log log = LogFactory.getLog(GeneralQueryDAOImpl.class);

	public final Class getPersistentClass() {
        return null;
    }
	
	@SuppressWarnings("unchecked")
	public final Integer queryNextFreeRequestNumber() {
		log.debug("Into RequestDAOImpl.queryNextFreeRequestNumber()");
		
		Object sequenceNumber = getHibernateTemplate().execute(
				  new HibernateCallback() {
				    public Object doInHibernate(Session session) {
				    	// Each call advances the sequence, and numbers are not handed back even if
				    	// the caller never uses one. Gaps can therefore appear, but two callers
				    	// never get the same value.
				    	String queryString = "select nextval('controls.request_number_seq') from " +
				                "controls.request_number_seq";
						Query query = session.createSQLQuery(queryString);
				      return query.uniqueResult();
				    }
				  }
				);
				
		log.debug("Result is [" + sequenceNumber + "]");
		
		// Goes through toString because the driver's numeric type for nextval is not fixed here. A
		// value beyond the int range makes the Integer constructor throw NumberFormatException.
		Integer result = new Integer(sequenceNumber.toString());
		
		return result;
	}
	
}

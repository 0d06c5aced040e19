/*
 * Declares queries driven by Hibernate DetachedCriteria, in plain, paged and count forms, plus one
 * method that hands out the next free request number.
 */
package esac.archive.epsa.persistence.dao;

import java.util.List;

import org.hibernate.criterion.DetachedCriteria;

public interface IGeneralQueryDAO {
	
	List executeQuery(DetachedCriteria detachedCriteria);
	
	List executeQuery(DetachedCriteria detachedCriteria, int maxResults);
	
	List executeQuery(DetachedCriteria detachedCriteria, int firstResult, int maxResults);

	List executeDistinctJoinedQuery(DetachedCriteria detachedCriteria, int firstResult, int maxResults);

	Integer executeDistinctJoinedCountQuery(DetachedCriteria detachedCriteria);

	Integer executeCountQuery(DetachedCriteria detachedCriteria);
	
	Integer queryNextFreeRequestNumber();
}

/*
 * Stand-in for the archive's shared persistence library (esac.archive.absi), which can't be had
 * here. The base of every DAO: Spring's HibernateDaoSupport (the session factory is set in the
 * Spring XML) with the criteria queries that the DAOs and IGeneralQueryDAO use.
 */
package esac.archive.absi.persistence.aux;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.Session;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Projection;
import org.hibernate.criterion.Projections;
import org.hibernate.impl.CriteriaImpl;
import org.hibernate.transform.ResultTransformer;
import org.springframework.orm.hibernate3.HibernateCallback;
import org.springframework.orm.hibernate3.support.HibernateDaoSupport;

public abstract class AbstractDAOImpl extends HibernateDaoSupport {

	/**
	 * The entity class the DAO works on, or null for a DAO that works on any entity.
	 */
	public abstract Class getPersistentClass();

	public List executeQuery(DetachedCriteria detachedCriteria) {
		return executeQuery(detachedCriteria, 0, 0);
	}

	/**
	 * maxResults of 0 or less means no limit.
	 */
	public List executeQuery(DetachedCriteria detachedCriteria, int maxResults) {
		return executeQuery(detachedCriteria, 0, maxResults);
	}

	public List executeQuery(final DetachedCriteria detachedCriteria, final int firstResult,
			final int maxResults) {
		return (List) getHibernateTemplate().execute(new HibernateCallback() {
			public Object doInHibernate(Session session) {
				Criteria criteria = detachedCriteria.getExecutableCriteria(session);
				criteria.setFirstResult(firstResult);
				if (maxResults > 0) {
					criteria.setMaxResults(maxResults);
				}
				return criteria.list();
			}
		});
	}

	/**
	 * For a criteria that joins a collection: each root entity once, then the page of them from
	 * firstResult (maxResults of 0 or less means to the end).
	 */
	public List executeDistinctJoinedQuery(final DetachedCriteria detachedCriteria,
			final int firstResult, final int maxResults) {
		return (List) getHibernateTemplate().execute(new HibernateCallback() {
			public Object doInHibernate(Session session) {
				Criteria criteria = detachedCriteria.getExecutableCriteria(session);
				ResultTransformer transformer = ((CriteriaImpl) criteria).getResultTransformer();
				criteria.setResultTransformer(Criteria.DISTINCT_ROOT_ENTITY);
				List all = criteria.list();
				criteria.setResultTransformer(transformer);
				if (firstResult >= all.size()) {
					return Collections.EMPTY_LIST;
				}
				int end = maxResults > 0 ? Math.min(all.size(), firstResult + maxResults) : all.size();
				return all.subList(firstResult, end);
			}
		});
	}

	/**
	 * The number of distinct root entities that the criteria selects.
	 */
	public Integer executeDistinctJoinedCountQuery(final DetachedCriteria detachedCriteria) {
		return (Integer) getHibernateTemplate().execute(new HibernateCallback() {
			public Object doInHibernate(Session session) {
				Criteria criteria = detachedCriteria.getExecutableCriteria(session);
				String entityName = ((CriteriaImpl) criteria).getEntityOrClassName();
				String idName = getSessionFactory().getClassMetadata(entityName).getIdentifierPropertyName();
				return count(criteria, Projections.countDistinct(idName));
			}
		});
	}

	public Integer executeCountQuery(final DetachedCriteria detachedCriteria) {
		return (Integer) getHibernateTemplate().execute(new HibernateCallback() {
			public Object doInHibernate(Session session) {
				return count(detachedCriteria.getExecutableCriteria(session), Projections.rowCount());
			}
		});
	}

	/**
	 * Runs the criteria with the counting projection and without its orderings (PostgreSQL refuses
	 * to order a count), then puts the criteria back as it was, so that the caller can run the same
	 * criteria for its rows. Hibernate counts in a Long.
	 */
	protected static Integer count(Criteria criteria, Projection projection) {
		ResultTransformer transformer = ((CriteriaImpl) criteria).getResultTransformer();
		List<CriteriaImpl.OrderEntry> orderings = new ArrayList<CriteriaImpl.OrderEntry>();
		for (Iterator it = ((CriteriaImpl) criteria).iterateOrderings(); it.hasNext();) {
			orderings.add((CriteriaImpl.OrderEntry) it.next());
			it.remove();
		}
		criteria.setProjection(projection);
		Number result = (Number) criteria.uniqueResult();
		criteria.setProjection(null);
		criteria.setResultTransformer(transformer);
		for (CriteriaImpl.OrderEntry ordering : orderings) {
			ordering.getCriteria().addOrder(ordering.getOrder());
		}
		return result == null ? 0 : result.intValue();
	}
}

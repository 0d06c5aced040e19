/*
 * Stand-in for the archive's shared persistence library (esac.archive.absi), which can't be had
 * here. The base of the entity DAOs: stores and deletes through Spring's HibernateTemplate, finds
 * by example and runs the DAOs' criteria queries.
 */
package esac.archive.absi.persistence.dao.impl;

import esac.archive.absi.persistence.aux.AbstractDAOImpl;
import esac.archive.absi.persistence.dao.IHibernateDAO;

import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.EntityMode;
import org.hibernate.Session;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Example;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;
import org.hibernate.metadata.ClassMetadata;
import org.hibernate.proxy.HibernateProxyHelper;
import org.hibernate.type.ManyToOneType;
import org.hibernate.type.Type;
import org.springframework.orm.hibernate3.HibernateCallback;

public abstract class AbstractHibernateDAOImpl extends AbstractDAOImpl implements IHibernateDAO {

	public void insert(Object entity) {
		getHibernateTemplate().save(entity);
	}

	public void insertOrUpdate(Object entity) {
		getHibernateTemplate().saveOrUpdate(entity);
	}

	public void delete(Object entity) {
		getHibernateTemplate().delete(entity);
	}

	public List findByExample(final Object example) {
		return (List) getHibernateTemplate().execute(new HibernateCallback() {
			public Object doInHibernate(Session session) {
				return exampleCriteria(session, example).list();
			}
		});
	}

	public Integer findCountByExample(final Object example) {
		return (Integer) getHibernateTemplate().execute(new HibernateCallback() {
			public Object doInHibernate(Session session) {
				return count(exampleCriteria(session, example), Projections.rowCount());
			}
		});
	}

	public List executeCriteriaQuery(DetachedCriteria detachedCriteria) {
		return executeQuery(detachedCriteria);
	}

	public List executeCriteriaQuery(DetachedCriteria detachedCriteria, int maxResults) {
		return executeQuery(detachedCriteria, maxResults);
	}

	public Integer executeCountCriteriaQuery(DetachedCriteria detachedCriteria) {
		return executeCountQuery(detachedCriteria);
	}

	/**
	 * Hibernate's Example matches the non-null plain properties only; a non-null many-to-one value
	 * is matched by its id when it has one, else by its own non-null properties.
	 */
	private Criteria exampleCriteria(Session session, Object example) {
		Criteria criteria = session.createCriteria(getPersistentClass()).add(Example.create(example));
		ClassMetadata metadata = getSessionFactory().getClassMetadata(getPersistentClass());
		String[] names = metadata.getPropertyNames();
		Type[] types = metadata.getPropertyTypes();
		for (int i = 0; i < names.length; i++) {
			if (!(types[i] instanceof ManyToOneType)) {
				continue;
			}
			Object value = metadata.getPropertyValue(example, names[i], EntityMode.POJO);
			if (value == null) {
				continue;
			}
			ClassMetadata valueMetadata = getSessionFactory().getClassMetadata(
					HibernateProxyHelper.getClassWithoutInitializingProxy(value));
			if (valueMetadata.getIdentifier(value, EntityMode.POJO) != null) {
				criteria.add(Restrictions.eq(names[i], value));
			} else {
				criteria.createCriteria(names[i]).add(Example.create(value));
			}
		}
		return criteria;
	}
}

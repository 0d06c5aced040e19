/*
 * Stand-in for the archive's shared persistence library (esac.archive.absi), which can't be had
 * here: the operations every entity DAO offers.
 */
package esac.archive.absi.persistence.dao;

import java.util.List;

public interface IHibernateDAO {

	void insert(Object entity);

	void insertOrUpdate(Object entity);

	void delete(Object entity);

	/**
	 * Entities of the DAO's class that match the non-null properties of the example, including
	 * its non-null many-to-one values.
	 */
	List findByExample(Object example);

	Integer findCountByExample(Object example);
}

/*
 * Stand-in for the archive's shared persistence library (esac.archive.absi), which can't be had
 * here. Runs inside the session that Spring's HibernateInterceptor opens for a DAO call. The
 * "...By..." methods (deleteProductsByDataset, deleteRepositoryFilesByProduct, ...) walk the lazy
 * associations of the entity they are given, which an earlier call loaded: for the call, that
 * entity is associated with the session as it is, and it leaves the session again before the
 * flush, so that the caller's copy stays detached and only the DAO's own deletes and updates are
 * written.
 */
package esac.archive.absi.persistence.aux;

import java.util.ArrayList;
import java.util.List;

import org.aopalliance.intercept.MethodInterceptor;
import org.aopalliance.intercept.MethodInvocation;
import org.hibernate.EntityMode;
import org.hibernate.LockMode;
import org.hibernate.NonUniqueObjectException;
import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.metadata.ClassMetadata;
import org.hibernate.proxy.HibernateProxyHelper;
import org.springframework.orm.hibernate3.SessionFactoryUtils;

public class DetachedArgumentInterceptor implements MethodInterceptor {

	private SessionFactory sessionFactory;

	public void setSessionFactory(SessionFactory sessionFactory) {
		this.sessionFactory = sessionFactory;
	}

	public Object invoke(MethodInvocation invocation) throws Throwable {
		if (!invocation.getMethod().getName().contains("By")) {
			return invocation.proceed();
		}
		Session session = SessionFactoryUtils.getSession(sessionFactory, false);
		List<Object> associated = new ArrayList<Object>();
		for (Object argument : invocation.getArguments()) {
			if (argument == null || session.contains(argument)) {
				continue;
			}
			ClassMetadata metadata = sessionFactory.getClassMetadata(
					HibernateProxyHelper.getClassWithoutInitializingProxy(argument));
			if (metadata != null && metadata.getIdentifier(argument, EntityMode.POJO) != null) {
				try {
					session.lock(argument, LockMode.NONE);
					associated.add(argument);
				} catch (NonUniqueObjectException alreadyLoaded) {
					// the session holds this row already; the DAO walks the caller's copy as it is
				}
			}
		}
		try {
			return invocation.proceed();
		} finally {
			for (Object argument : associated) {
				if (session.contains(argument)) {
					session.evict(argument);
				}
			}
		}
	}
}

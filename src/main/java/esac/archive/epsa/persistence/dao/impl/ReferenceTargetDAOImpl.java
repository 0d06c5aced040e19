/*
 * Binds ReferenceTarget to the shared Hibernate DAO base class and returns blank instances for
 * callers to fill.
 */
package esac.archive.epsa.persistence.dao.impl;

import esac.archive.absi.persistence.dao.impl.AbstractHibernateDAOImpl;
import esac.archive.epsa.persistence.dao.IReferenceTargetDAO;
import esac.archive.epsa.persistence.model.ReferenceTarget;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/** Epsa implementation of ReferenceTargetDAO */
public class ReferenceTargetDAOImpl extends AbstractHibernateDAOImpl implements
        IReferenceTargetDAO {

    /**
     * Shared by all instances; used only for the debug trace.
     */
    private static Log log = LogFactory.getLog(ReferenceTargetDAOImpl.class);

    public final Class<ReferenceTarget> getPersistentClass() {
        // Entity class for the inherited persistence operations.
        return ReferenceTarget.class;
    }

    @Override
    public final ReferenceTarget getEmptyReferenceTarget() {

        log.debug("Into ReferenceTargetDAOImpl.getEmptyReferenceTarget");

        return new ReferenceTarget();
    }
}

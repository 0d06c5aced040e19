/*
 * Binds the generic Hibernate base class to IngestLog, so its inherited queries act on ingest log
 * rows, and adds a factory for blank unsaved records.
 */
package esac.archive.epsa.persistence.dao.impl;

import esac.archive.absi.persistence.dao.impl.AbstractHibernateDAOImpl;
import esac.archive.epsa.persistence.dao.IIngestLogDAO;
import esac.archive.epsa.persistence.model.IngestLog;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class IngestLogDAOImpl extends AbstractHibernateDAOImpl implements
		IIngestLogDAO {

	private static Log log = LogFactory.getLog(IngestLogDAOImpl.class);

	public final Class getPersistentClass() {
		return IngestLog.class;
	}

	@Override
	public final IngestLog getEmptyIngestLog() {
		return new IngestLog();
	}
}

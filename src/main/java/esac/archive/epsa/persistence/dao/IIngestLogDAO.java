/*
 * Data access for ingest log records, adding only a factory for a blank record.
 */
package esac.archive.epsa.persistence.dao;

import esac.archive.absi.persistence.dao.IHibernateDAO;
import esac.archive.epsa.persistence.model.IngestLog;

public interface IIngestLogDAO extends IHibernateDAO{
	public IngestLog getEmptyIngestLog();
}

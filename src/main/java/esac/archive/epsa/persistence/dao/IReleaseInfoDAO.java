/*
 * Extends IHibernateDAO for ReleaseInfo: it returns an info object, deletes the info of a given
 * Dataset, finds one info record by dataset, release and revision, and returns the maximum release
 * record of a dataset.
 */
package esac.archive.epsa.persistence.dao;

import esac.archive.absi.persistence.dao.IHibernateDAO;
import esac.archive.epsa.persistence.model.Dataset;
import esac.archive.epsa.persistence.model.ReleaseInfo;

import java.util.Date;

public interface IReleaseInfoDAO extends IHibernateDAO {

    public ReleaseInfo getEmptyReleaseInfo();

    public void deleteReleaseInfosByDataset(Dataset dataset);

    /**
     * Adds a java.util.Date ingestion date to the dataset, release and revision key used by the
     * lookup below.
     */
    public ReleaseInfo queryReleaseInfoByDatasetAndReleaseAndRevisionAndIngestionDate(String dataset,
            Integer release, Integer revision, Date ingestionDate);

    public ReleaseInfo queryReleaseInfoByDatasetAndReleaseAndRevision(String dataset, Integer release, Integer revision);

    /**
     * Takes only the dataset string and returns a single ReleaseInfo, not a list.
     */
    public ReleaseInfo getMaximumReleaseInfoForDataset(String dataset);

}

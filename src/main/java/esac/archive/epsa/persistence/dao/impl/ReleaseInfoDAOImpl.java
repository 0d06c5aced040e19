/*
 * Manages ReleaseInfo entities for a dataset. Each entity is keyed by release, revision and
 * ingestion date. All release infos of a dataset can be deleted, which ProductDAOImpl-style
 * cascades can call. Criteria queries joined to the dataset support three lookups: an exact match
 * on all four keys, a match ignoring ingestion date, and the highest release and revision of a
 * dataset. Every lookup returns null on null input or no result, and otherwise returns the first
 * row.
 */
package esac.archive.epsa.persistence.dao.impl;

import esac.archive.absi.persistence.dao.impl.AbstractHibernateDAOImpl;
import esac.archive.epsa.persistence.dao.IReleaseInfoDAO;
import esac.archive.epsa.persistence.model.Dataset;
import esac.archive.epsa.persistence.model.ReleaseInfo;

import java.util.Date;
import java.util.List;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;

/**
 * Implementation of IReleaseInfoDAO for SQL scenarios.
 */
public class ReleaseInfoDAOImpl extends AbstractHibernateDAOImpl 
implements IReleaseInfoDAO {

    /**
     * For logging purposes.
     */
    private static Log log = 
        LogFactory.getLog(ReleaseInfoDAOImpl.class);

    public final Class<ReleaseInfo> getPersistentClass() {
        // Root entity for the exact-match query; the other two queries name ReleaseInfo.class
        // directly.
        return ReleaseInfo.class;
    }

    @Override
    public final ReleaseInfo getEmptyReleaseInfo() {

        log.debug("Into ReleaseInfoDAOImpl.getEmptyReleaseInfo");

        return new ReleaseInfo();
    }

    @Override
    public final void deleteReleaseInfosByDataset(final Dataset dataset) {

        log.debug("Into ReleaseInfoDAOImpl.deleteReleaseInfosByDataset");

        // A null dataset or null release-info set deletes nothing.
        if (dataset != null) {

            // Get to-be-deleted release-infos:
            Set<ReleaseInfo> releaseInfos = dataset.getReleaseInfos();

            if (releaseInfos != null) {
                // Entries are deleted one by one from the dataset's in-memory set, which is left
                // unchanged.
                for (ReleaseInfo releaseInfo : releaseInfos) {

                    delete(releaseInfo);
                }
            }
        }


    }

    @Override
    public final ReleaseInfo 
    queryReleaseInfoByDatasetAndReleaseAndRevisionAndIngestionDate(
            final String datasetId, final Integer release, 
            final Integer revision, final Date ingestionDate) {

        log.debug("Into ReleaseInfoDAOImpl.queryReleaseInfoByDatasetAndReleaseAndRevisionAndIngestionDate()");

        // Every key, including the date, must be non-null, or the method returns null without
        // querying.
        if (datasetId == null || release == null || revision == null || 
                ingestionDate == null) {
            return null;
        }

        // Generate the Hibernate criteria query:
        DetachedCriteria criteria = 
            DetachedCriteria.forClass(getPersistentClass());

        // The dataset join lets the datasetId restriction apply to the related Dataset and not to
        // ReleaseInfo itself.
        criteria.createAlias("dataset", "dataset");

        // Add restriction on release:
        criteria.add(Restrictions.eq("release", release));

        // Add restriction on revision:
        criteria.add(Restrictions.eq("revision", revision));

        // Add restriction on ingestionDate:
        criteria.add(Restrictions.eq("ingestionDate", ingestionDate));

        // Add restriction on dataset's datasetId:
        criteria.add(Restrictions.eq("dataset.datasetId", datasetId));

        // Execute the criteria query:
        List releaseInfoList = executeCriteriaQuery(criteria);

        // Check that any result was found:
        if (releaseInfoList == null || releaseInfoList.size() == 0) {
            // Nothing found!
            return null;
        } else {
            // Duplicates are only warned about, and the first row is still returned. No order is
            // set, so which row wins is up to the database.
            if (releaseInfoList.size() > 1) {
                // PANIC!
                log.warn("WARNING: ReleaseInfoDAOImpl.queryReleaseInfoByDatasetAndReleaseAndRevisionAndIngestionDate(" +
                        datasetId + "," + release + "," + revision + "," +
                        ingestionDate + ") returned more than 1 result.");
            }
            // Return the first result:
            return (ReleaseInfo) releaseInfoList.get(0);
        }
    }
    
    @Override
    public final ReleaseInfo queryReleaseInfoByDatasetAndReleaseAndRevision(
            final String datasetId, final Integer release, 
            final Integer revision) {

        // This is logged at info level before the null check, so calls with null input are traced
        // too.
        log.info("ReleaseInfoDAOImpl.queryReleaseInfoByDatasetAndReleaseAndRevision(): " +
                "Begin. Data received: datasetId=" + datasetId + "; release=" + release + "; revision=" + revision);
        
        // Any null among the three keys returns null with no query.
        if (datasetId == null || release == null || revision == null
                ) {
            return null;
        }

        log.info("ReleaseInfoDAOImpl.queryReleaseInfoByDatasetAndReleaseAndRevision(): Preparing the query");
        
        // Generate the Hibernate criteria query:
        DetachedCriteria criteria = 
            DetachedCriteria.forClass(ReleaseInfo.class);

        // Same dataset join as the four-key query, but with no ingestionDate restriction. Several
        // rows that differ only by date can match.
        criteria.createAlias("dataset", "dataset");

        // Add restriction on dataset's datasetId:
        criteria.add(Restrictions.eq("dataset.datasetId", datasetId));

        // Add restriction on release:
        criteria.add(Restrictions.eq("release", release));

        // Add restriction on revision:
        criteria.add(Restrictions.eq("revision", revision));

        // Unlike the four-key query, a match on more than one row is neither detected nor warned
        // about here.
        log.info("ReleaseInfoDAOImpl.queryReleaseInfoByDatasetAndReleaseAndRevision(): query created");
        
        // Execute the criteria query:
        List releaseInfoList = executeCriteriaQuery(criteria);

        log.info("ReleaseInfoDAOImpl.queryReleaseInfoByDatasetAndReleaseAndRevision(): query executed");
        
        // Check that any result was found:
        if (releaseInfoList == null || releaseInfoList.size() == 0) {
            // Nothing found!
            log.info("ReleaseInfoDAOImpl.queryReleaseInfoByDatasetAndReleaseAndRevision(): " +
                    "results obtained are NULL or with size 0");
            return null;
        } else {
            // The first row is fetched and its toString logged, then fetched again for return.
            // There is no ordering, so with several ingestion dates the row chosen is up to the
            // database.
            log.info("ReleaseInfoDAOImpl.queryReleaseInfoByDatasetAndReleaseAndRevision(): " +
                    "results obtained: " + ((ReleaseInfo) releaseInfoList.get(0)).toString());
            // Return the first result:
            return (ReleaseInfo) releaseInfoList.get(0);
        }
    }

    @Override
    public final ReleaseInfo getMaximumReleaseInfoForDataset(final String datasetId) {

        log.info("ReleaseInfoDAOImpl.getMaximumReleaseInfoForDataset(): " +
                "Begin. Data received: datasetId=" + datasetId);
        
        // A null dataset id returns null before any query is built.
        if (datasetId == null
                ) {
            return null;
        }

        log.info("ReleaseInfoDAOImpl.getMaximumReleaseInfoForDataset(): Preparing the query");
        
        // Generate the Hibernate criteria query:
        DetachedCriteria criteria = 
            DetachedCriteria.forClass(ReleaseInfo.class);

        criteria.createAlias("dataset", "dataset");

        // Add restriction on dataset's datasetId:
        criteria.add(Restrictions.eq("dataset.datasetId", datasetId));

        // Sorting by release descending puts the highest release first. For example, rows with
        // release/revision (2,5), (3,1) and (3,4) come back in the order (3,4), (3,1), (2,5).
        criteria.addOrder(org.hibernate.criterion.Order.desc("release"));

        // The secondary sort breaks ties within the same release, so (3,4) comes before (3,1).
        // Without it, either could be returned.
        criteria.addOrder(org.hibernate.criterion.Order.desc("revision"));

        log.info("ReleaseInfoDAOImpl.getMaximumReleaseInfoForDataset(): query created");
        
        // Execute the criteria query:
        List releaseInfoList = executeCriteriaQuery(criteria);

        log.info("ReleaseInfoDAOImpl.getMaximumReleaseInfoForDataset(): query executed");
        
        // Check that any result was found:
        if (releaseInfoList == null || releaseInfoList.size() == 0) {
            // Nothing found!
            log.info("ReleaseInfoDAOImpl.getMaximumReleaseInfoForDataset(): " +
                    "results obtained are NULL or with size 0");
            return null;
        } else {
            // Because of the two sort orders, the first row is the maximum. It is logged and then
            // returned.
            log.info("ReleaseInfoDAOImpl.getMaximumReleaseInfoForDataset(): " +
                    "results obtained: " + ((ReleaseInfo) releaseInfoList.get(0)).toString());
            // Return the first result:
            return (ReleaseInfo) releaseInfoList.get(0);
        }
    }
}

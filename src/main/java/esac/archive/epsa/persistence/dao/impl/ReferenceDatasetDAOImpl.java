/*
 * Removes every ReferenceDataset attached to a given dataset, one entity at a time through the
 * inherited delete, and creates blank instances. Nothing happens when the dataset or its set is
 * null.
 */
package esac.archive.epsa.persistence.dao.impl;

import esac.archive.absi.persistence.dao.impl.AbstractHibernateDAOImpl;
import esac.archive.epsa.persistence.dao.IReferenceDatasetDAO;
import esac.archive.epsa.persistence.model.Dataset;
import esac.archive.epsa.persistence.model.ReferenceDataset;

import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Implementation of IReferenceDatasetDAO for SQL scenarios.
 */
public class ReferenceDatasetDAOImpl extends AbstractHibernateDAOImpl 
implements IReferenceDatasetDAO {

    /** For logging purposes. */
    private static Log log = 
        LogFactory.getLog(ReferenceDatasetDAOImpl.class);

    /**
     * Get the persistent class of this DAO's object.
     * @return The Class of ReferenceDataset.
     */
    public final Class<ReferenceDataset> getPersistentClass() {
        // Entity class that the inherited Hibernate helpers work on.
        return ReferenceDataset.class;
    }

    @Override
    public final ReferenceDataset getEmptyReferenceDataset() {

        log.debug("Into ReferenceDatasetDAOImpl.getEmptyReferenceDataset");

        return new ReferenceDataset();
    }

    @Override
    public final void deleteReferenceDatasetsByDataset(final Dataset dataset) {

        log.debug("Into ReferenceDatasetDAOImpl.deleteReferenceDatasetsByDataset");

        // A null dataset is a silent no-op.
        if (dataset != null) {

            // Get to-be-deleted reference-datasets:
            Set<ReferenceDataset> referenceDatasets = dataset.getReferenceDatasets();

            if (referenceDatasets != null) {
                // Iterates the dataset's in-memory set, so only links loaded or attached there are
                // deleted. The set is not emptied afterwards.
                for (ReferenceDataset referenceDataset : referenceDatasets) {

                    delete(referenceDataset);
                }
            }
        }
    }
}

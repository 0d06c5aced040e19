/*
 * Manages DatasetPublication link rows between datasets and publications. Both delete methods find
 * the links with a criteria query on one side's oid and delete each link through the inherited
 * delete. The lookup joins the linked dataset and returns a single link, warning when there are
 * more.
 */
package esac.archive.npsa.persistence.dao.npsa.impl;

import esac.archive.absi.persistence.dao.impl.AbstractHibernateDAOImpl;
import esac.archive.npsa.persistence.dao.npsa.IDatasetPublicationDAO;
import esac.archive.npsa.persistence.model.npsa.Dataset;
import esac.archive.npsa.persistence.model.npsa.DatasetPublication;
import esac.archive.npsa.persistence.model.npsa.Publication;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Restrictions;

public class DatasetPublicationDAOImpl extends AbstractHibernateDAOImpl
		implements IDatasetPublicationDAO {

	private static Log log = LogFactory.getLog(DatasetPublicationDAOImpl.class);

	public DatasetPublicationDAOImpl() {
		super();
	}
	
	public final Class<DatasetPublication> getPersistentClass() {
		return DatasetPublication.class;
	}

	@Override
	public final DatasetPublication getEmptyDatasetPublication() {
		log.debug("DatasetPublicationDAOImpl.getEmptyDatasetPublication()");
		return new DatasetPublication();
	}


	@Override
	public void deleteDatasetPublicationByDataset(Dataset dataset) {
		log.debug("DatasetPublicationDAOImpl.deleteDatasetPublicationByDataset()");
		if (dataset!=null){
			
			DetachedCriteria criteria = DetachedCriteria.forClass(DatasetPublication.class);
			// Matches on the link's own datasetOid property, so no join is needed; a null dataset
			// deletes nothing.
			criteria.add(Restrictions.eq("datasetOid", dataset.getDatasetOid()));
						
			List<DatasetPublication> dps = executeCriteriaQuery(criteria);
			if(dps!=null){
				for (DatasetPublication dp: dps){
					if (dp!=null){
						this.delete(dp);
					}
				}
			}
			
		}
	}


	@Override
	public void deleteDatasetPublicationsByPublication(Publication publication) {
		log.debug("DatasetPublicationDAOImpl.deleteDatasetPublicationsByPublication()");

		if (publication!=null){
			
			DetachedCriteria criteria = DetachedCriteria.forClass(DatasetPublication.class);
			criteria.add(Restrictions.eq("publicationOid", publication.getPublicationOid()));
			
			List<DatasetPublication> dps = executeCriteriaQuery(criteria);
			if (dps!=null){
				for (DatasetPublication dp: dps){
					// Unlike the dataset variant, entries are not checked for null before delete.
					this.delete(dp);
				}
			}
		}		
	}


	@Override
	public DatasetPublication queryDatasetPublicationByDatasetId(
			String datasetId) {
		
		log.debug("DatasetPublicationDAOImpl.queryDatasetPublicationByDatasetId()");
		
		if (datasetId==null) {
			return null;	
		}
		
		DetachedCriteria criteria = DetachedCriteria.forClass(getPersistentClass());
		criteria.createAlias("dataset", "dataset");
		// Compares the joined dataset's "id" property with the given string.
		criteria.add(Restrictions.eq("dataset.id", datasetId));

		List lst = executeCriteriaQuery(criteria);
		if (lst == null || lst.size() == 0) {
			return null;
		}

		// With several matches and no ordering, which link comes back is not fixed; only a warning
		// is logged.
		if (lst.size() > 1) {
			log.warn("WARNING: DatasetPublicationDAOImpl.queryDatasetPublicationByDatasetId(" + datasetId + ") returned more than 1 result.");
		}
		
		return (DatasetPublication) lst.get(0);
		
	}
	
}

/*
 * Hibernate DAO contract for Origin: it makes blank entities and finds one origin by its name.
 */
package esac.archive.npsa.persistence.dao.controls;

import esac.archive.absi.persistence.dao.IHibernateDAO;
import esac.archive.npsa.persistence.model.controls.Origin;

public interface IOriginDAO extends IHibernateDAO
{
	public Origin getEmptyOrigin();
	public Origin queryOriginByName( String originName );
}

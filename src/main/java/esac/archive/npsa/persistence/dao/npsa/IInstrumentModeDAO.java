package esac.archive.npsa.persistence.dao.npsa;

import esac.archive.absi.persistence.dao.IHibernateDAO;
import esac.archive.npsa.persistence.model.npsa.InstrumentMode;

/**
 * InstrumentModeDAO Interface. Here specific queries called from Service layer
 * should be declared.
 */
public interface IInstrumentModeDAO extends IHibernateDAO {

	/**
	 * Returns a new InstrumentMode instance for callers to fill in.
	 */
	public InstrumentMode getEmptyInstrumentMode(); 
	
	/**
	 * Looks up a mode by its string id, not by a numeric oid.
	 */
	public InstrumentMode queryInstrumentModeById(String instModeId);
}

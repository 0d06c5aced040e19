package esac.archive.npsa.persistence.dao.npsa;

import esac.archive.absi.persistence.dao.IHibernateDAO;
import esac.archive.npsa.persistence.model.npsa.Instrument;

/**
 * InstrumentDAO Interface. Here specific queries called from Service layer
 * should be declared.
 */
public interface IInstrumentDAO extends IHibernateDAO {

	/**
	 * Returns a new Instrument instance for callers to fill in.
	 */
	public Instrument getEmptyInstrument();
	
	public Instrument queryInstrumentByName(String instName);
	
	/**
	 * Matches on name and host together, for names used on more than one host.
	 */
	public Instrument queryInstrumentByNameAndHost(String name, String host);
	
	public Instrument queryInstrumentByOid(Integer instOid);
}

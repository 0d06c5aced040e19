/*
 * Maps a psa.dataset_instrument row that links a Dataset to an Instrument, each through a lazily
 * loaded foreign key that may be null. Its dataset property owns the link behind
 * Dataset.getDatasetInstruments. Because that collection cascades SAVE_UPDATE, a new instance
 * reachable from a dataset being saved is stored along with it.
 */
package esac.archive.epsa.persistence.model;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

@Entity
@Table(name = "dataset_instrument", schema = "psa")
public class DatasetInstrument implements Serializable {

	private Integer datasetInstrumentOid;
	private Dataset dataset;
	private Instrument instrument;

	public DatasetInstrument() {
	}

	public DatasetInstrument(Dataset dataset, Instrument instrument) {
		this.dataset = dataset;
		this.instrument = instrument;
	}

	@SequenceGenerator(name = "generator", sequenceName = "psa.dataset_instrument_dataset_instrument_oid_seq")
	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "generator")
	@Column(name = "dataset_instrument_oid", unique = true, nullable = false)
	public Integer getDatasetInstrumentOid() {
		return this.datasetInstrumentOid;
	}

	public void setDatasetInstrumentOid(Integer datasetInstrumentOid) {
		this.datasetInstrumentOid = datasetInstrumentOid;
	}

	/**
	 * Unlike the group access mapping, dataset_oid is nullable here, so an instance without a
	 * dataset can be stored, and it then appears in no dataset's collection.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "dataset_oid")
	public Dataset getDataset() {
		return this.dataset;
	}

	public void setDataset(Dataset dataset) {
		this.dataset = dataset;
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "instrument_oid")
	public Instrument getInstrument() {
		return this.instrument;
	}

	public void setInstrument(Instrument instrument) {
		this.instrument = instrument;
	}

}

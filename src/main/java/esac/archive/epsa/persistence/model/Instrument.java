/*
 * Maps one row of psa.instrument to a Hibernate entity whose mapping annotations sit on the
 * getters, so the provider reads and writes state through these accessors rather than the fields.
 * An instrument points to at most one InstrumentHost through instrument_host_oid. It is the
 * inverse side of five one-to-many links whose foreign keys live in the child tables. Saving or
 * updating an instrument through the Hibernate session carries over to its reference and
 * instrument-type link rows, but not to datasets, products or notifications, which must be saved
 * on their own.
 */
package esac.archive.epsa.persistence.model;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.UniqueConstraint;

import org.hibernate.annotations.Cascade;
import org.hibernate.annotations.CascadeType;

/**
 * The composite unique constraint lets one instrumentId appear under different hosts but only once
 * per host: rows under host oids 1 and 2 may share an instrumentId, while two rows under host 1
 * may not.
 */
@Entity
@Table(name="instrument"
    ,schema="psa"
    ,uniqueConstraints = @UniqueConstraint(columnNames={"instrument_id", "instrument_host_oid"}) 
)
public class Instrument  implements Serializable {


     private Integer instrumentOid;
     private InstrumentHost instrumentHost;
     private String instrumentId;
     private String description;
     private String name;
     // Each collection starts as an empty set so a new instrument can be filled and iterated
     // without null checks; the full constructor and the setters replace these with whatever set
     // the caller passes, including null.
     private Set<DatasetInstrument> datasetInstruments = new HashSet<DatasetInstrument>(0);
     private Set<ReferenceInstrument> referenceInstruments = new HashSet<ReferenceInstrument>(0);
     private Set<InstrumentInstType> instrumentInstTypes = new HashSet<InstrumentInstType>(0);
     private Set<Product> products = new HashSet<Product>(0);
     private Set<Notification> notifications = new HashSet<Notification>(0);

    public Instrument() {
    }

	
    // Sets only the three columns mapped as non-null; the host stays null and the id stays null
    // until the sequence supplies one on persist.
    public Instrument(String instrumentId, String description, String name) {
        this.instrumentId = instrumentId;
        this.description = description;
        this.name = name;
    }
    // Stores the passed sets by reference, so later changes the caller makes to them are seen by
    // this entity.
    public Instrument(InstrumentHost instrumentHost, String instrumentId, String description, String name, Set<DatasetInstrument> datasetInstruments, Set<ReferenceInstrument> referenceInstruments, Set<InstrumentInstType> instrumentInstTypes, Set<Product> products, Set<Notification> notifications) {
       this.instrumentHost = instrumentHost;
       this.instrumentId = instrumentId;
       this.description = description;
       this.name = name;
       this.datasetInstruments = datasetInstruments;
       this.referenceInstruments = referenceInstruments;
       this.instrumentInstTypes = instrumentInstTypes;
       this.products = products;
       this.notifications = notifications;
    }
   
     // The id is drawn from the psa.instrument_instrument_oid_seq database sequence when the
     // entity is persisted, so it reads null on a freshly built instance.
     @SequenceGenerator(name="generator", sequenceName="psa.instrument_instrument_oid_seq")
    @Id @GeneratedValue(strategy=GenerationType.SEQUENCE, generator="generator")

    
    @Column(name="instrument_oid", unique=true, nullable=false)
    public Integer getInstrumentOid() {
        return this.instrumentOid;
    }
    
    public void setInstrumentOid(Integer instrumentOid) {
        this.instrumentOid = instrumentOid;
    }
// Lazy fetch means Hibernate may hand back an uninitialised proxy here; reading its fields needs
// the session that loaded this instrument to be open.
@ManyToOne(fetch=FetchType.LAZY)
    @JoinColumn(name="instrument_host_oid")
    public InstrumentHost getInstrumentHost() {
        return this.instrumentHost;
    }
    
    public void setInstrumentHost(InstrumentHost instrumentHost) {
        this.instrumentHost = instrumentHost;
    }

    
    // The column is declared non-null with a length of 12 characters, and together with the host
    // it forms the unique key above.
    @Column(name="instrument_id", nullable=false, length=12)
    public String getInstrumentId() {
        return this.instrumentId;
    }
    
    public void setInstrumentId(String instrumentId) {
        this.instrumentId = instrumentId;
    }

    
    @Column(name="description", nullable=false)
    public String getDescription() {
        return this.description;
    }
    
    public void setDescription(String description) {
        this.description = description;
    }

    
    @Column(name="name", nullable=false, length=60)
    public String getName() {
        return this.name;
    }
    
    public void setName(String name) {
        this.name = name;
    }

// mappedBy makes DatasetInstrument.instrument the owning side: adding to this set alone writes
// nothing, the child's instrument field must be set too.
@OneToMany(fetch=FetchType.LAZY, mappedBy="instrument")
    public Set<DatasetInstrument> getDatasetInstruments() {
        return this.datasetInstruments;
    }
    
    public void setDatasetInstruments(Set<DatasetInstrument> datasetInstruments) {
        this.datasetInstruments = datasetInstruments;
    }

// With the SAVE_UPDATE cascade, new or changed ReferenceInstrument rows in this set are saved
// along with the instrument, though each row's own instrument field still decides the foreign key.
@OneToMany(fetch=FetchType.LAZY, mappedBy="instrument")
@Cascade({CascadeType.SAVE_UPDATE})
    public Set<ReferenceInstrument> getReferenceInstruments() {
        return this.referenceInstruments;
    }
    
    public void setReferenceInstruments(Set<ReferenceInstrument> referenceInstruments) {
        this.referenceInstruments = referenceInstruments;
    }

// Cascades save and update the same way as the reference set; InstrumentType sees these same link
// rows from the other end.
@OneToMany(fetch=FetchType.LAZY, mappedBy="instrument")
@Cascade({CascadeType.SAVE_UPDATE})
    public Set<InstrumentInstType> getInstrumentInstTypes() {
        return this.instrumentInstTypes;
    }
    
    public void setInstrumentInstTypes(Set<InstrumentInstType> instrumentInstTypes) {
        this.instrumentInstTypes = instrumentInstTypes;
    }

// Loaded on first access, so reading it after the session closes fails; with no cascade, products
// must be persisted separately.
@OneToMany(fetch=FetchType.LAZY, mappedBy="instrument")
    public Set<Product> getProducts() {
        return this.products;
    }
    
    public void setProducts(Set<Product> products) {
        this.products = products;
    }

// Inverse side of Notification.instrument with no cascade, so notifications are stored only
// through their own saves.
@OneToMany(fetch=FetchType.LAZY, mappedBy="instrument")
    public Set<Notification> getNotifications() {
        return this.notifications;
    }
    
    public void setNotifications(Set<Notification> notifications) {
        this.notifications = notifications;
    }




}

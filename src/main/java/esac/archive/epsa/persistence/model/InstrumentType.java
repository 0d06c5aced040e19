/*
 * Maps the psa.instrument_type lookup table, one row per distinct type string, to a Hibernate
 * entity with accessor-based mapping; instruments are tied to types through InstrumentInstType
 * rows, seen here through a lazily loaded inverse set.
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
import javax.persistence.OneToMany;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.UniqueConstraint;

@Entity
@Table(name="instrument_type"
    ,schema="psa"
    ,uniqueConstraints = @UniqueConstraint(columnNames="type") 
)
public class InstrumentType  implements Serializable {


     private Integer instrumentTypeOid;
     private String type;
     private Set<InstrumentInstType> instrumentInstTypes = new HashSet<InstrumentInstType>(0);

    public InstrumentType() {
    }

	
    /**
     * Leaves the link set empty and the id null until the sequence assigns one on persist.
     */
    public InstrumentType(String type) {
        this.type = type;
    }
    public InstrumentType(String type, Set<InstrumentInstType> instrumentInstTypes) {
       this.type = type;
       this.instrumentInstTypes = instrumentInstTypes;
    }
   
     @SequenceGenerator(name="generator", sequenceName="psa.instrument_type_instrument_type_oid_seq")
    @Id @GeneratedValue(strategy=GenerationType.SEQUENCE, generator="generator")

    
    @Column(name="instrument_type_oid", unique=true, nullable=false)
    public Integer getInstrumentTypeOid() {
        return this.instrumentTypeOid;
    }
    
    public void setInstrumentTypeOid(Integer instrumentTypeOid) {
        this.instrumentTypeOid = instrumentTypeOid;
    }

    
    /**
     * Uniqueness is declared both on the column and in the table constraint, so inserting a second
     * type with an equal string fails at the database; values are declared up to 30 characters.
     */
    @Column(name="type", unique=true, nullable=false, length=30)
    public String getType() {
        return this.type;
    }
    
    public void setType(String type) {
        this.type = type;
    }

/**
 * Not cascaded and not the owning side: a link row must be saved with its instrumentType set for
 * the association to be stored.
 */
@OneToMany(fetch=FetchType.LAZY, mappedBy="instrumentType")
    public Set<InstrumentInstType> getInstrumentInstTypes() {
        return this.instrumentInstTypes;
    }
    
    public void setInstrumentInstTypes(Set<InstrumentInstType> instrumentInstTypes) {
        this.instrumentInstTypes = instrumentInstTypes;
    }




}

/*
 * Maps psa.mission_instrument_host, a link table pairing a Mission with an InstrumentHost under
 * its own sequence-generated id. This class owns both foreign keys, so setting mission and
 * instrumentHost here is what records the link. Mission cascades save and update into these rows
 * through its missionInstrumentHosts set.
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
@Table(name="mission_instrument_host"
    ,schema="psa"
)
public class MissionInstrumentHost  implements Serializable {


     private Integer missionInstrumentHostOid;
     private Mission mission;
     private InstrumentHost instrumentHost;

    public MissionInstrumentHost() {
    }

   
    /**
     * The mapping declares no unique constraint on the pair and both join columns are nullable, so
     * duplicate or half-filled links are not rejected here.
     */
    public MissionInstrumentHost(Mission mission, InstrumentHost instrumentHost) {
       this.mission = mission;
       this.instrumentHost = instrumentHost;
    }
   
     /**
      * The id comes from its own sequence on persist, so two links with the same pair still get
      * distinct ids.
      */
     @SequenceGenerator(name="generator", sequenceName="psa.mission_instrument_host_mission_instrument_host_oid_seq")
    @Id @GeneratedValue(strategy=GenerationType.SEQUENCE, generator="generator")

    
    @Column(name="mission_instrument_host_oid", unique=true, nullable=false)
    public Integer getMissionInstrumentHostOid() {
        return this.missionInstrumentHostOid;
    }
    
    public void setMissionInstrumentHostOid(Integer missionInstrumentHostOid) {
        this.missionInstrumentHostOid = missionInstrumentHostOid;
    }
/**
 * Lazy: returns a proxy that needs an open session to read the mission's fields.
 */
@ManyToOne(fetch=FetchType.LAZY)
    @JoinColumn(name="mission_oid")
    public Mission getMission() {
        return this.mission;
    }
    
    public void setMission(Mission mission) {
        this.mission = mission;
    }
/**
 * Owning side of the link to the host, fetched lazily like the mission.
 */
@ManyToOne(fetch=FetchType.LAZY)
    @JoinColumn(name="instrument_host_oid")
    public InstrumentHost getInstrumentHost() {
        return this.instrumentHost;
    }
    
    public void setInstrumentHost(InstrumentHost instrumentHost) {
        this.instrumentHost = instrumentHost;
    }




}

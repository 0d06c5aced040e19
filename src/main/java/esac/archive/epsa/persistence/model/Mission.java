/*
 * Maps psa.mission, one row per uniquely named mission, to a Hibernate entity whose mapping
 * annotations are on the getters. A mission is the inverse side of five one-to-many links:
 * datasets, notifications and three link tables attaching targets, instrument hosts and
 * references. Saving or updating a mission through the session cascades only into the target,
 * instrument-host and reference link rows; datasets and notifications need their own saves. All
 * collections load lazily, so they must be read while the session that loaded the mission is open.
 */
package esac.archive.epsa.persistence.model;

import java.io.Serializable;
import java.util.Date;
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
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.UniqueConstraint;

import org.hibernate.annotations.Cascade;
import org.hibernate.annotations.CascadeType;

@Entity
@Table(name="mission"
    ,schema="psa"
    ,uniqueConstraints = @UniqueConstraint(columnNames="name") 
)
public class Mission  implements Serializable {


     private Integer missionOid;
     private String name;
     private String description;
     private String objectives;
     private Date startDate;
     private Date stopDate;
     private String alias;
     /**
      * Collections start empty rather than null so a new mission can be filled before persisting;
      * the long constructor and the setters swap in caller-owned sets without copying.
      */
     private Set<Dataset> datasets = new HashSet<Dataset>(0);
     private Set<MissionTarget> missionTargets = new HashSet<MissionTarget>(0);
     private Set<MissionInstrumentHost> missionInstrumentHosts = new HashSet<MissionInstrumentHost>(0);
     private Set<ReferenceMission> referenceMissions = new HashSet<ReferenceMission>(0);
     private Set<Notification> notifications = new HashSet<Notification>(0);

    public Mission() {
    }

	
    /**
     * Covers exactly the scalar columns mapped as non-null, so it is the smallest constructor that
     * yields an insertable row; the id comes from the mission sequence on persist.
     */
    public Mission(String name, String description, String objectives, Date startDate, Date stopDate, String alias) {
        this.name = name;
        this.description = description;
        this.objectives = objectives;
        this.startDate = startDate;
        this.stopDate = stopDate;
        this.alias = alias;
    }
    /**
     * Also takes the five collections and keeps the given set references, so passing null leaves
     * that getter returning null.
     */
    public Mission(String name, String description, String objectives, Date startDate, Date stopDate, String alias, Set<Dataset> datasets, Set<MissionTarget> missionTargets, Set<MissionInstrumentHost> missionInstrumentHosts, Set<ReferenceMission> referenceMissions, Set<Notification> notifications) {
       this.name = name;
       this.description = description;
       this.objectives = objectives;
       this.startDate = startDate;
       this.stopDate = stopDate;
       this.alias = alias;
       this.datasets = datasets;
       this.missionTargets = missionTargets;
       this.missionInstrumentHosts = missionInstrumentHosts;
       this.referenceMissions = referenceMissions;
       this.notifications = notifications;
    }
   
     @SequenceGenerator(name="generator", sequenceName="psa.mission_mission_oid_seq")
    @Id @GeneratedValue(strategy=GenerationType.SEQUENCE, generator="generator")

    
    @Column(name="mission_oid", unique=true, nullable=false)
    public Integer getMissionOid() {
        return this.missionOid;
    }
    
    public void setMissionOid(Integer missionOid) {
        this.missionOid = missionOid;
    }

    
    /**
     * Name is unique both on the column and in the table constraint, so two missions with equal
     * names cannot both be inserted; alias carries no such constraint.
     */
    @Column(name="name", unique=true, nullable=false, length=60)
    public String getName() {
        return this.name;
    }
    
    public void setName(String name) {
        this.name = name;
    }

    
    @Column(name="description", nullable=false)
    public String getDescription() {
        return this.description;
    }
    
    public void setDescription(String description) {
        this.description = description;
    }

    
    @Column(name="objectives", nullable=false)
    public String getObjectives() {
        return this.objectives;
    }
    
    public void setObjectives(String objectives) {
        this.objectives = objectives;
    }

/**
 * The TIMESTAMP temporal type keeps the time of day as well as the date when the Date is written
 * and read back.
 */
@Temporal(TemporalType.TIMESTAMP)
    
    @Column(name="start_date", nullable=false, length=8)
    public Date getStartDate() {
        return this.startDate;
    }
    
    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

/**
 * Mapped the same way as the start date and also non-null.
 */
@Temporal(TemporalType.TIMESTAMP)
    
    @Column(name="stop_date", nullable=false, length=8)
    public Date getStopDate() {
        return this.stopDate;
    }
    
    public void setStopDate(Date stopDate) {
        this.stopDate = stopDate;
    }

    
    @Column(name="alias", nullable=false, length=60)
    public String getAlias() {
        return this.alias;
    }
    
    public void setAlias(String alias) {
        this.alias = alias;
    }

/**
 * Inverse side of Dataset.mission with no cascade; adding a dataset here without setting its
 * mission field stores nothing.
 */
@OneToMany(fetch=FetchType.LAZY, mappedBy="mission")
    public Set<Dataset> getDatasets() {
        return this.datasets;
    }
    
    public void setDatasets(Set<Dataset> datasets) {
        this.datasets = datasets;
    }

/**
 * With the SAVE_UPDATE cascade, new MissionTarget rows placed here are saved with the mission,
 * provided each one's mission field points back here so the foreign key is written.
 */
@OneToMany(fetch=FetchType.LAZY, mappedBy="mission")
@Cascade({CascadeType.SAVE_UPDATE})
    public Set<MissionTarget> getMissionTargets() {
        return this.missionTargets;
    }
    
    public void setMissionTargets(Set<MissionTarget> missionTargets) {
        this.missionTargets = missionTargets;
    }

/**
 * Cascades into MissionInstrumentHost link rows the same way, and those rows own the foreign key.
 */
@OneToMany(fetch=FetchType.LAZY, mappedBy="mission")
@Cascade({CascadeType.SAVE_UPDATE})
    public Set<MissionInstrumentHost> getMissionInstrumentHosts() {
        return this.missionInstrumentHosts;
    }
    
    public void setMissionInstrumentHosts(Set<MissionInstrumentHost> missionInstrumentHosts) {
        this.missionInstrumentHosts = missionInstrumentHosts;
    }

/**
 * Cascaded like the two link sets above; ReferenceMission holds the owning mission field.
 */
@OneToMany(fetch=FetchType.LAZY, mappedBy="mission")
@Cascade({CascadeType.SAVE_UPDATE})
    public Set<ReferenceMission> getReferenceMissions() {
        return this.referenceMissions;
    }
    
    public void setReferenceMissions(Set<ReferenceMission> referenceMissions) {
        this.referenceMissions = referenceMissions;
    }

/**
 * Inverse side of Notification.mission, not cascaded.
 */
@OneToMany(fetch=FetchType.LAZY, mappedBy="mission")
    public Set<Notification> getNotifications() {
        return this.notifications;
    }
    
    public void setNotifications(Set<Notification> notifications) {
        this.notifications = notifications;
    }




}

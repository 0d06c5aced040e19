/*
 * Maps controls.notification, the only entity in this group outside the psa schema, to a Hibernate
 * entity with accessor-based mapping. Each row may point at a mission, an instrument host and an
 * instrument through three independent, lazily fetched foreign keys. These are the owning sides of
 * the notifications sets on Mission and Instrument. Its users hang off a lazily loaded inverse set
 * with no cascade, so NotificationUser rows are saved separately.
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

@Entity
@Table(name="notification"
    ,schema="controls"
)
public class Notification  implements Serializable {


     private Integer notificationOid;
     private Mission mission;
     private InstrumentHost instrumentHost;
     private Instrument instrument;
     /**
      * Kept as a plain Long column rather than an association, so Hibernate loads no related
      * entity for it; its type is wider than the Integer id.
      */
     private Long oldNotificationOid;
     private Set<NotificationUser> notificationUsers = new HashSet<NotificationUser>(0);

    public Notification() {
    }

   
    /**
     * All three foreign keys are nullable as mapped, so any of mission, instrumentHost or
     * instrument may be null; the users set is stored by reference, not copied.
     */
    public Notification(Mission mission, InstrumentHost instrumentHost, Instrument instrument, Long oldNotificationOid, Set<NotificationUser> notificationUsers) {
       this.mission = mission;
       this.instrumentHost = instrumentHost;
       this.instrument = instrument;
       this.oldNotificationOid = oldNotificationOid;
       this.notificationUsers = notificationUsers;
    }
   
     /**
      * The id sequence also lives in the controls schema, and it fills the id only on persist.
      */
     @SequenceGenerator(name="generator", sequenceName="controls.notification_notification_oid_seq")
    @Id @GeneratedValue(strategy=GenerationType.SEQUENCE, generator="generator")

    
    @Column(name="notification_oid", unique=true, nullable=false)
    public Integer getNotificationOid() {
        return this.notificationOid;
    }
    
    public void setNotificationOid(Integer notificationOid) {
        this.notificationOid = notificationOid;
    }
/**
 * Setting this field, not adding to Mission.notifications, is what writes mission_oid.
 */
@ManyToOne(fetch=FetchType.LAZY)
    @JoinColumn(name="mission_oid")
    public Mission getMission() {
        return this.mission;
    }
    
    public void setMission(Mission mission) {
        this.mission = mission;
    }
@ManyToOne(fetch=FetchType.LAZY)
    @JoinColumn(name="instrument_host_oid")
    public InstrumentHost getInstrumentHost() {
        return this.instrumentHost;
    }
    
    public void setInstrumentHost(InstrumentHost instrumentHost) {
        this.instrumentHost = instrumentHost;
    }
/**
 * Owns instrument_oid; Instrument.notifications reads these rows back.
 */
@ManyToOne(fetch=FetchType.LAZY)
    @JoinColumn(name="instrument_oid")
    public Instrument getInstrument() {
        return this.instrument;
    }
    
    public void setInstrument(Instrument instrument) {
        this.instrument = instrument;
    }

    
    @Column(name="old_notification_oid")
    public Long getOldNotificationOid() {
        return this.oldNotificationOid;
    }
    
    public void setOldNotificationOid(Long oldNotificationOid) {
        this.oldNotificationOid = oldNotificationOid;
    }

/**
 * Inverse side of NotificationUser.notification with no cascade, so each user row must have its
 * notification set and be saved on its own.
 */
@OneToMany(fetch=FetchType.LAZY, mappedBy="notification")
    public Set<NotificationUser> getNotificationUsers() {
        return this.notificationUsers;
    }
    
    public void setNotificationUsers(Set<NotificationUser> notificationUsers) {
        this.notificationUsers = notificationUsers;
    }



}

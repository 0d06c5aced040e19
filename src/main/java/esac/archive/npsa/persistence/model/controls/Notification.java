/*
 * Maps a row of controls.notification, which ties an optional mission and an optional instrument
 * to the set of NotificationUser rows attached to it. The users set is the inverse side of
 * NotificationUser.getNotification, so links are stored by persisting NotificationUser rows rather
 * than by editing this set. State is read and written through the annotated getters and their
 * setters.
 */
package esac.archive.npsa.persistence.model.controls;

import esac.archive.npsa.persistence.model.npsa.Instrument;
import esac.archive.npsa.persistence.model.npsa.Mission;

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
@Table(name = "notification", schema = "controls")
public class Notification implements Serializable {

	// Fields

	private Integer notificationOid;
	private Mission mission;
	private Instrument instrument;
	/**
	 * A plain number column, not an association, so no foreign key or join is mapped for it; note
	 * it is a Long while this entity's own id is an Integer.
	 */
	private Long oldNotificationOid;
	/**
	 * Empty by default, so a new notification returns a non-null set; the full constructor
	 * replaces it with its argument, null included.
	 */
	private Set<NotificationUser> notificationUsers = new HashSet<NotificationUser>(0);

	// Constructors

	/** default constructor */
	public Notification() {
	}

	/** full constructor */
	public Notification(Mission mission, Instrument instrument, Long oldNotificationOid, Set<NotificationUser> notificationUsers) {
		this.mission = mission;
		this.instrument = instrument;
		this.oldNotificationOid = oldNotificationOid;
		this.notificationUsers = notificationUsers;
	}

	// Property accessors
	@SequenceGenerator(name = "generator", sequenceName = "controls.notification_notification_oid_seq")
	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "generator")

	@Column(name = "notification_oid", unique = true, nullable = false)
	public Integer getNotificationOid() {
		return this.notificationOid;
	}

	public void setNotificationOid(Integer notificationOid) {
		this.notificationOid = notificationOid;
	}

	/**
	 * Neither join column is declared non-null, so a notification may name a mission, an
	 * instrument, both or neither; each is lazily fetched.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "mission_oid")
	public Mission getMission() {
		return this.mission;
	}

	public void setMission(Mission mission) {
		this.mission = mission;
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "instrument_oid")
	public Instrument getInstrument() {
		return this.instrument;
	}

	public void setInstrument(Instrument instrument) {
		this.instrument = instrument;
	}

	@Column(name = "old_notification_oid")
	public Long getOldNotificationOid() {
		return this.oldNotificationOid;
	}

	public void setOldNotificationOid(Long oldNotificationOid) {
		this.oldNotificationOid = oldNotificationOid;
	}

	/**
	 * Because of mappedBy, adding a NotificationUser here without setting its notification writes
	 * nothing; the set is loaded on first access.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "notification")
	public Set<NotificationUser> getNotificationUsers() {
		return this.notificationUsers;
	}

	public void setNotificationUsers(Set<NotificationUser> notificationUsers) {
		this.notificationUsers = notificationUsers;
	}

}

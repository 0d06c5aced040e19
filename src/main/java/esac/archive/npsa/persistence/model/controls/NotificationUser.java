/*
 * Maps a row of controls.notification_user, a link between one User and one Notification. This
 * side owns the notification_oid foreign key that Notification.getNotificationUsers mirrors, so
 * attaching a user to a notification means persisting one of these rows with both links set; both
 * join columns are declared non-null.
 */
package esac.archive.npsa.persistence.model.controls;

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

/**
 * NotificationUser entity.
 */
@Entity
@Table(name = "notification_user", schema = "controls")
public class NotificationUser implements Serializable {

	// Fields

	private Integer notificationUserOid;
	private User user;
	private Notification notification;

	// Constructors

	/** default constructor */
	public NotificationUser() {
	}

	/** full constructor */
	public NotificationUser(User user, Notification notification) {
		// Both links are taken unchecked; the id is left null for the sequence to fill on persist.
		this.user = user;
		this.notification = notification;
	}

	// Property accessors
	@SequenceGenerator(name = "generator", sequenceName = "controls.notification_user_notification_user_oid_seq")
	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "generator")

	@Column(name = "notification_user_oid", unique = true, nullable = false)
	public Integer getNotificationUserOid() {
		return this.notificationUserOid;
	}

	public void setNotificationUserOid(Integer notificationUserOid) {
		this.notificationUserOid = notificationUserOid;
	}

	/**
	 * The user_oid column is non-null and lazily fetched, so a proxy may stand here until first
	 * read.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "user_oid", nullable = false)
	public User getUser() {
		return this.user;
	}

	public void setUser(User user) {
		this.user = user;
	}

	/**
	 * Setting this is what places the row in a notification's users set once that set is reloaded;
	 * the column is non-null.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "notification_oid", nullable = false)
	public Notification getNotification() {
		return this.notification;
	}

	public void setNotification(Notification notification) {
		this.notification = notification;
	}

}

/*
 * Maps a row of controls.notification_user, which pairs one User with one Notification through two
 * required foreign keys. No unique constraint is declared on the pair. The mappings sit on the
 * getters, so access goes through the getter and setter pairs.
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
@Table(name = "notification_user", schema = "controls")
public class NotificationUser implements Serializable
{

	private Integer notificationUserOid;
	private User user;
	private Notification notification;

	public NotificationUser()
	{
	}

	public NotificationUser(User user, Notification notification)
	{
		this.user = user;
		this.notification = notification;
	}

	/**
	 * The identifier is drawn from the named database sequence when the row is persisted, and it
	 * is null on a new instance.
	 */
	@SequenceGenerator(name = "generator", sequenceName = "controls.notification_user_notification_user_oid_seq")
	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "generator")
	@Column(name = "notification_user_oid", unique = true, nullable = false)
	public Integer getNotificationUserOid()
	{
		return this.notificationUserOid;
	}

	public void setNotificationUserOid(Integer notificationUserOid)
	{
		this.notificationUserOid = notificationUserOid;
	}

	/**
	 * Loaded lazily, so the returned User may be an uninitialized proxy that loads on first
	 * access, which needs an open session.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "user_oid", nullable = false)
	public User getUser()
	{
		return this.user;
	}

	public void setUser(User user)
	{
		this.user = user;
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "notification_oid", nullable = false)
	public Notification getNotification()
	{
		return this.notification;
	}

	public void setNotification(Notification notification)
	{
		this.notification = notification;
	}

}

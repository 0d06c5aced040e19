/*
 * Maps one row of controls.notification_email: a required body, an optional subject of up to 255
 * characters and an optional sent timestamp. The mapping annotations sit on the getters, so the
 * persistence provider reads and writes state through the getter and setter pairs. A new column
 * therefore needs both methods, with its annotation on the getter.
 */
package esac.archive.epsa.persistence.model;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "notification_email", schema = "controls")
public class NotificationEmail implements Serializable
{

	/**
	 * A fixed serialization version, so instances serialized before a recompilation still
	 * deserialize.
	 */
	private static final long serialVersionUID = 1L;
	
	private Integer notificationEmailOid;
	private String emailSubject;
	private String emailBody;
	private Date emailSentDate;

	public NotificationEmail()
	{
	}

	/**
	 * Leaves the sent date null, which its column allows. The identifier stays null until the
	 * sequence assigns it on persist.
	 */
	public NotificationEmail(String emailSubject, String emailBody)
	{
		this.emailSubject = emailSubject;
		this.emailBody = emailBody;
	}

	public NotificationEmail(String emailSubject, String emailBody, Date emailSentDate)
	{
		this.emailSubject = emailSubject;
		this.emailBody = emailBody;
		this.emailSentDate = emailSentDate;
	}

	@SequenceGenerator(name = "generator", sequenceName = "controls.notification_email_notification_email_oid_seq")
	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "generator")
	@Column(name = "notification_email_oid", unique = true, nullable = false)
	public Integer getNotificationEmailOid()
	{
		return this.notificationEmailOid;
	}

	public void setNotificationEmailOid(Integer notificationEmailOid)
	{
		this.notificationEmailOid = notificationEmailOid;
	}

	@Column(name = "email_subject", length = 255)
	public String getEmailSubject()
	{
		return this.emailSubject;
	}

	public void setEmailSubject(String emailSubject)
	{
		this.emailSubject = emailSubject;
	}

	/**
	 * The body column is not nullable. An instance built with the no-argument constructor must
	 * have its body set before it is flushed.
	 */
	@Column(name = "email_body", nullable = false)
	public String getEmailBody()
	{
		return this.emailBody;
	}

	public void setEmailBody(String emailBody)
	{
		this.emailBody = emailBody;
	}

	/**
	 * Stored as a timestamp, so the time of day is kept along with the date.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "email_sent_date", length = 8)
	public Date getEmailSentDate()
	{
		return this.emailSentDate;
	}

	public void setEmailSentDate(Date emailSentDate)
	{
		this.emailSentDate = emailSentDate;
	}
}

/*
 * Maps a row of controls.notification_email holding an email subject, body and sent time, with no
 * associations to other entities. The body is the only non-null column besides the generated id,
 * which is why the minimal constructor takes subject and body and leaves the sent date null. The
 * fixed serialVersionUID keeps the serialized form's identifier stable across recompiles.
 */
package esac.archive.npsa.persistence.model.controls;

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

/**
 * NotificationEmail entity.
 */
@Entity
@Table(name = "notification_email", schema = "controls")
public class NotificationEmail implements Serializable {

	// Fields

    private static final long serialVersionUID = 1L;
    private Integer notificationEmailOid;
	private String emailSubject;
	private String emailBody;
	private Date emailSentDate;

	// Constructors

	/** default constructor */
	public NotificationEmail() {
	}

	/** minimal constructor */
	public NotificationEmail(String emailSubject, String emailBody) {
		// Leaves emailSentDate null, so a row built this way records no sent time until
		// setEmailSentDate is called.
		this.emailSubject = emailSubject;
		this.emailBody = emailBody;
	}

	/** full constructor */
	public NotificationEmail(String emailSubject, String emailBody, Date emailSentDate) {
		this.emailSubject = emailSubject;
		this.emailBody = emailBody;
		this.emailSentDate = emailSentDate;
	}

	// Property accessors
	@SequenceGenerator(name = "generator", sequenceName = "controls.notification_email_notification_email_oid_seq")
	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "generator")

	@Column(name = "notification_email_oid", unique = true, nullable = false)
	public Integer getNotificationEmailOid() {
		return this.notificationEmailOid;
	}

	public void setNotificationEmailOid(Integer notificationEmailOid) {
		this.notificationEmailOid = notificationEmailOid;
	}

	/**
	 * Length 255 bounds the mapped column only; the setter does not truncate or check.
	 */
	@Column(name = "email_subject", length = 255)
	public String getEmailSubject() {
		return this.emailSubject;
	}

	public void setEmailSubject(String emailSubject) {
		this.emailSubject = emailSubject;
	}

	/**
	 * No length is given, so JPA's default column length of 255 applies to generated schema;
	 * nullable=false makes the body required.
	 */
	@Column(name = "email_body", nullable = false)
	public String getEmailBody() {
		return this.emailBody;
	}

	public void setEmailBody(String emailBody) {
		this.emailBody = emailBody;
	}

	/**
	 * TIMESTAMP keeps both the date and the time of day of the send.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "email_sent_date", length = 8)
	public Date getEmailSentDate() {
		return this.emailSentDate;
	}

	public void setEmailSentDate(Date emailSentDate) {
		this.emailSentDate = emailSentDate;
	}

}

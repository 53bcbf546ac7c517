package com.SeldeDor.android;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Properties;

import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Multipart;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

/**
 * One e-mail sent through an authenticated SMTP server. The caller adds the body and the attached
 * files to multipart before calling send; attachments only records the attached file paths.
 */
final class EmailMessage {
	final String user;
	final String password;
	final String host;
	final String protocol;
	final String port;
	/**
	 * The caller fills this before send, and send uses it as the whole message content.
	 */
	final Multipart multipart = new MimeMultipart();
	final List<String> attachments = new ArrayList<String>();

	/**
	 * The protocol is the JavaMail transport name, "smtp" or "smtps".
	 */
	EmailMessage(String user, String password, String host, String protocol, String port) {
		this.user = user;
		this.password = password;
		this.host = host;
		this.protocol = protocol;
		this.port = port;
	}

	/**
	 * The body is already one of the parts in multipart, so it is not added again here.
	 */
	final void send(String subject, String body, String from, String to) throws MessagingException {
		Properties properties = new Properties();
		properties.put("mail.transport.protocol", protocol);
		// The property names carry the protocol name; e.g. with "smtps" this sets
		// "mail.smtps.auth", so they match the chosen transport.
		properties.put(String.format("mail.%s.auth", protocol), "true");
		// Upgrades a plain connection to TLS when the server offers it.
		properties.put(String.format("mail.%s.starttls.enable", protocol), "true");
		Session session = Session.getInstance(properties);

		MimeMessage message = new MimeMessage(session);
		message.setFrom(new InternetAddress(from));
		message.setRecipients(Message.RecipientType.TO, InternetAddress.parse(to));
		message.setSubject(subject);
		message.setSentDate(new Date());
		message.setContent(multipart);
		// Updates the message headers from its content before it is sent.
		message.saveChanges();

		Transport transport = session.getTransport(protocol);
		try {
			// The port is stored as text. A non-numeric port throws NumberFormatException before
			// any connection is made.
			transport.connect(host, Integer.parseInt(port), user, password);
			transport.sendMessage(message, message.getAllRecipients());
		} finally {
			// The connection is closed even when sending fails.
			transport.close();
		}
	}
}

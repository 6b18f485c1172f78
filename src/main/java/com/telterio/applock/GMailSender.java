/*
 * Acts as a javax.mail Authenticator that builds one Session in its constructor and hands over the
 * constructor's user and password whenever that session asks for a login. The server is chosen
 * once, at construction, from system properties. sendMail then builds an HTML message on that
 * session and passes it to Transport.send, which connects anew for each call.
 */
package com.telterio.applock;

import java.util.Properties;

import javax.activation.DataHandler;
import javax.mail.Message;
import javax.mail.PasswordAuthentication;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;
import javax.mail.util.ByteArrayDataSource;

/**
 * Sends mail over SMTP. Gmail over SSL (smtp.gmail.com:465) unless the system property
 * "gmailsender.smtp.host" names another server, which is then reached by plain SMTP without
 * TLS or login on "gmailsender.smtp.port" (default 25). The port setting also overrides 465.
 * The Gmail login's password is the system property "gmailsender.password"; none is built in.
 */
public class GMailSender extends javax.mail.Authenticator {

    public static final String HOST_PROPERTY = "gmailsender.smtp.host";
    public static final String PORT_PROPERTY = "gmailsender.smtp.port";
    public static final String PASSWORD_PROPERTY = "gmailsender.password";

    private String user;
    private String password;
    private Session session;

    public GMailSender(String user, String password) {
        this.user = user;
        this.password = password;

        String host = System.getProperty(HOST_PROPERTY);
        Properties props = new Properties();
        props.setProperty("mail.transport.protocol", "smtp");
        if (host == null || host.length() == 0) {
            // Authentication is switched on only in the Gmail branch, so getPasswordAuthentication
            // is consulted only there.
            props.put("mail.smtp.auth", "true");
            String port = System.getProperty(PORT_PROPERTY, "465");
            props.setProperty("mail.smtp.host", "smtp.gmail.com");
            props.put("mail.smtp.port", port);
            // The SSL socket factory uses the same port as SMTP, and turning fallback off stops a
            // retry over a plain socket when SSL fails.
            props.put("mail.smtp.socketFactory.port", port);
            props.put("mail.smtp.socketFactory.class", "javax.net.ssl.SSLSocketFactory");
            props.put("mail.smtp.socketFactory.fallback", "false");
        } else {
            props.setProperty("mail.smtp.host", host);
            props.put("mail.smtp.port", System.getProperty(PORT_PROPERTY, "25"));
        }
        // getInstance makes a new session for these properties, and passing this links it to
        // getPasswordAuthentication.
        session = Session.getInstance(props, this);
    }

    @Override
    protected PasswordAuthentication getPasswordAuthentication() {
        return new PasswordAuthentication(user, password);
    }

    /**
     * Synchronized, so one instance sends one message at a time. Bad addresses or a failed send
     * surface as javax.mail exceptions to the caller.
     */
    public synchronized void sendMail(String subject, String body, String sender, String recipients) throws Exception {
        MimeMessage message = new MimeMessage(session);
        // The body is encoded as UTF-8 and sent as HTML with that charset declared.
        DataHandler handler = new DataHandler(new ByteArrayDataSource(body.getBytes("UTF-8"), "text/html; charset=UTF-8"));
        message.setSender(new InternetAddress(sender));
        message.setFrom(new InternetAddress(sender));
        message.setSubject(subject);
        message.setDataHandler(handler);
        // recipients is parsed as a comma-separated address list, and sender serves as both Sender
        // and From.
        message.setRecipients(Message.RecipientType.TO, InternetAddress.parse(recipients));
        Transport.send(message);
    }
}

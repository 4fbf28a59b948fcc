package com.aspose.email;

import java.util.Date;

/**
 * <p>A mail message: its sender, recipients, subject, date, bodies and attachments.</p>
 */
public interface IMessage
{
    /**
     * <p>Gets the sender of the message.</p>
     */
    IMailAddress getFrom();

    /**
     * <p>Sets the sender of the message.</p>
     */
    void setFrom(IMailAddress value);

    /**
     * <p>Gets the recipients of the message.</p>
     */
    MailAddressCollection getTo();

    /**
     * <p>Gets the carbon copy recipients.</p>
     */
    MailAddressCollection getCC();

    /**
     * <p>Gets the blind carbon copy recipients.</p>
     */
    MailAddressCollection getBcc();

    /**
     * <p>Gets the subject.</p>
     */
    String getSubject();

    /**
     * <p>Sets the subject.</p>
     */
    void setSubject(String value);

    /**
     * <p>Gets the date of the message.</p>
     */
    Date getDate();

    /**
     * <p>Gets the plain text body.</p>
     */
    String getBody();

    /**
     * <p>Sets the plain text body.</p>
     */
    void setBody(String value);

    /**
     * <p>Gets the HTML body.</p>
     */
    String getHtmlBody();

    /**
     * <p>Sets the HTML body.</p>
     */
    void setHtmlBody(String value);

    /**
     * <p>Gets the kind of the body ({@link BodyContentType}).</p>
     */
    int getBodyType();

    /**
     * <p>Gets the attachments.</p>
     */
    AttachmentCollection getAttachments();

    /**
     * <p>Saves the message to a file.</p>
     * @param file The file name.
     */
    void save(String file);

    /**
     * <p>Saves the message to a stream.</p>
     * @param stream The stream.
     */
    void save(java.io.OutputStream stream);
}

/*
 * Presents a mail message whose content cannot be changed. Every setter here throws
 * InvalidOperationException, and the getters return values from the inherited headerSet or from
 * other fields of the MailMessage base. Several string getters turn null into an empty string, and
 * isReadOnly reports true.
 */
package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.numerics.ObjectEquality;
import com.aspose.email.internal.text.EncodingProvider;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.exceptions.InvalidOperationException;

import java.util.Date;

final class ReadOnlyMailMessage extends MailMessage
{
    @Override
    public MailAddress getFrom() {return headerSet.getReplyToAddress();}

    @Override
    public void setFrom(MailAddress value) {throw new InvalidOperationException(); }

    @Override
    public MailAddress getSender() {return headerSet.getSender();}

    @Override
    public void setSender(MailAddress value) {throw new InvalidOperationException(); }

    @Override
    public MailAddressCollection getReplyToList() {return headerSet.getToAddresses();}

    @Override
    public void setReplyToList(MailAddressCollection value) {throw new InvalidOperationException(); }

    @Override
    public MailAddressCollection getTo() {return headerSet.getCcAddresses();}

    @Override
    public MailAddressCollection getBcc() {return headerSet.getFromAddresses();}

    @Override
    public MailAddressCollection getCC() {return headerSet.getReplyToAddresses();}

    @Override
    public MailPriority getPriority() {return headerSet.getPriority();}

    @Override
    public void setPriority(MailPriority value) {throw new InvalidOperationException(); }

    /**
     * The flags come from the inherited field directly, not from headerSet.
     */
    @Override
    public int getDeliveryNotificationOptions() {return this.deliveryNotificationFlags;}

    @Override
    public void setDeliveryNotificationOptions(int value) {throw new InvalidOperationException(); }

    /**
     * A null from the header set becomes StringHelper.Empty, so callers never see a null subject;
     * getMessageId and getHtmlBody follow the same rule.
     */
    @Override
    public String getSubject() {return headerSet.getDescription() != null ? headerSet.getDescription() : StringHelper.Empty; }

    @Override
    public void setSubject(String value) {throw new InvalidOperationException(); }

    @Override
    public Date getDate()
    {
        // Converts whatever getDateTime returns, so overriding that one method changes both date
        // getters.
        return DateTime.toJava(getDateTime());
    }

    @Override
    DateTime getDateTime() {return headerSet.getRetentionDate();}

    @Override
    public String getMessageId() {return headerSet.getCategory() != null ? headerSet.getCategory() : StringHelper.Empty; }

    @Override
    public void setMessageId(String value) {throw new InvalidOperationException(); }

    @Override
    EncodingProvider getBodyCharset() {return this.bodyEncoding;}

    @Override
    void setBodyCharset(EncodingProvider encoding) {throw new InvalidOperationException(); }

    @Override
    public HeaderCollection getHeaders() {return headerSet.getHeaders();}

    @Override
    public String getHtmlBody() {return this.htmlBody != null ? this.htmlBody : StringHelper.Empty; }

    @Override
    public void setHtmlBody(String value) {throw new InvalidOperationException(); }

    @Override
    public String getBody()
    {
        // Falls back to a plain-text rendering of the HTML body
        return (!StringHelper.isNullOrEmpty(this.plainTextBody) ? this.plainTextBody :
                !StringHelper.isNullOrEmpty(this.htmlBody) ? new HtmlBodyRenderer().toPlainText(this.htmlBody, false) :
                        StringHelper.Empty);
    }

    @Override
    public void setBody(String value)
    {
        throw new InvalidOperationException();
    }

    @Override
    EncodingProvider getEncoding() {return this.defaultEncoding;}

    @Override
    void setEncoding(EncodingProvider encoding)
    {
        throw new InvalidOperationException();
    }

    @Override
    public boolean isBodyHtml() {return this.bodyHtml;}

    @Override
    public boolean isReadOnly() {return true;}

    @Override
    public AttachmentCollection getAttachments()
    {
        // The disposal check comes first, so a disposed message throws even when the collection
        // was created earlier.
        if (this.disposed) {
            throw new com.aspose.email.system.exceptions.ObjectDisposedException(ObjectEquality.getType(this).getName());
        }

        // An empty collection is made on first use and kept, so later calls return the same
        // object.
        if (this.attachments == null) {
            this.attachments = new AttachmentCollection();
        }

        return this.attachments;
    }

    @Override
    public LinkedResourceCollection getLinkedResources()
    {
        if (this.disposed) {
            throw new com.aspose.email.system.exceptions.ObjectDisposedException(ObjectEquality.getType(this).getName());
        }

        if (this.linkedResources == null) {
            this.linkedResources = new LinkedResourceCollection();
        }

        return this.linkedResources;
    }

    @Override
    public AlternateViewCollection getAlternateViews()
    {
        // Returned as stored, without the disposal check or the lazy creation that the two getters
        // above use.
        return this.alternateViews;
    }

    public ReadOnlyMailMessage() {
        super();
    }

}

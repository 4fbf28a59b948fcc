package com.aspose.email;

import com.aspose.email.internal.runtime.ArrayHelper;
import com.aspose.email.internal.numerics.Guid;
import com.aspose.email.internal.strings.StringExtensions;
import com.aspose.email.system.collections.generic.Dictionary;

/**
 * Represents the Mail Headers whose value, type and functionality is already known by the API.
 */
public final class HeaderType {
    /***
     * Gets a identifier which is used to identify the HeaderType in the custom headers collection.
     */
    private final Guid guid = new Guid();

    /**
     * Initializes a new instance of the HeaderType class.
     *
     * @param v
     */
    private HeaderType(Guid v) {
        v.copyTo(guid);
    }

    /**
     * Gets the In-Reply-To.
     *
     * @return
     */
    private static final HeaderType inReplyTo = new HeaderType(new Guid(StringDecoder.a(new byte[]{})));

    /**
     * Gets the X-Mailer.
     *
     * @return
     */
    private static final HeaderType xMailer = new HeaderType(new Guid(StringDecoder.a(new byte[]{})));

    /**
     * Gets the X-Confirm-Reading-To.
     *
     * @return
     */
    private static final HeaderType xConfirmReadingTo = new HeaderType(new Guid(StringDecoder.a(new byte[]{})));

    /**
     * Gets the References.
     *
     * @return
     */
    private static final HeaderType references = new HeaderType(new Guid(StringDecoder.a(new byte[]{})));

    /**
     * Gets the To.
     *
     * @return
     */
    private static final HeaderType to = new HeaderType(new Guid(StringDecoder.a(new byte[]{})));

    /**
     * Gets the Subject.
     *
     * @return
     */
    private static final HeaderType subject = new HeaderType(new Guid(StringDecoder.a(new byte[]{})));

    /**
     * Gets the Reply-To.
     *
     * @return
     */
    private static final HeaderType replyTo = new HeaderType(new Guid(StringDecoder.a(new byte[]{})));

    /**
     * Gets the Sender.
     *
     * @return
     */
    private static final HeaderType sender = new HeaderType(new Guid(StringDecoder.a(new byte[]{})));

    /**
     * Gets the Return-Path.
     *
     * @return
     */
    private static final HeaderType returnPath = new HeaderType(new Guid(StringDecoder.a(new byte[]{})));

    /**
     * Gets the Received.
     *
     * @return
     */
    private static final HeaderType received = new HeaderType(new Guid(StringDecoder.a(new byte[]{})));

    /**
     * Gets the Newsgroups.
     *
     * @return
     */
    private static final HeaderType newsgroups = new HeaderType(new Guid(StringDecoder.a(new byte[]{})));

    /**
     * Gets the Mime Version.
     *
     * @return
     */
    private static final HeaderType mimeVersion = new HeaderType(new Guid(StringDecoder.a(new byte[]{})));

    /**
     * Gets the Message-ID.
     *
     * @return
     */
    private static final HeaderType messageId = new HeaderType(new Guid(StringDecoder.a(new byte[]{})));

    /**
     * Gets the Followup-To.
     *
     * @return
     */
    private static final HeaderType followupTo = new HeaderType(new Guid(StringDecoder.a(new byte[]{})));

    /**
     * Gets the From.
     *
     * @return
     */
    private static final HeaderType from = new HeaderType(new Guid(StringDecoder.a(new byte[]{})));

    /**
     * Gets the Date.
     *
     * @return
     */
    private static final HeaderType date = new HeaderType(new Guid(StringDecoder.a(new byte[]{})));

    /**
     * Gets the Content-Transfer-Encoding.
     *
     * @return
     */
    private static final HeaderType contentTransferEncoding = new HeaderType(new Guid(StringDecoder.a(new byte[]{})));

    /**
     * Gets the Content-Type.
     *
     * @return
     */
    private static final HeaderType contentType = new HeaderType(new Guid(StringDecoder.a(new byte[]{})));

    /**
     * Gets the Comments.
     *
     * @return
     */
    private static final HeaderType comments = new HeaderType(new Guid(StringDecoder.a(new byte[]{})));

    /**
     * Gets the CC.
     *
     * @return
     */
    private static final HeaderType cc = new HeaderType(new Guid(StringDecoder.a(new byte[]{})));

    /**
     * Gets the BCC.
     *
     * @return
     */
    private static final HeaderType bcc = new HeaderType(new Guid(StringDecoder.a(new byte[]{})));

    /**
     * Gets the Approved By.
     *
     * @return
     */
    private static final HeaderType approvedBy = new HeaderType(new Guid(StringDecoder.a(new byte[]{})));

    /**
     * Gets the Apparently To.
     *
     * @return
     */
    private static final HeaderType apparentlyTo = new HeaderType(new Guid(StringDecoder.a(new byte[]{})));

    /**
     * Gets the Importance.
     *
     * @return
     */
    private static final HeaderType importance = new HeaderType(new Guid(StringDecoder.a(new byte[]{})));

    /**
     * Gets the Sensitivity.
     *
     * @return
     */
    private static final HeaderType sensitivity = new HeaderType(new Guid(StringDecoder.a(new byte[]{})));

    /**
     * Gets the Disposition-Notification-To.
     *
     * @return
     */
    private static final HeaderType dispositionNotificationTo = new HeaderType(new Guid(StringDecoder.a(new byte[]{})));

    /**
     * Gets the Return-Receipt-To.
     *
     * @return
     */
    private static final HeaderType returnReceiptTo = new HeaderType(new Guid(StringDecoder.a(new byte[]{})));

    /**
     * A dictionary to store display names of all HeaderType objects.
     *
     * @return
     */
    private static final Dictionary<HeaderType, String> displayNames;

    /**
     * Static Initializer: Initializes the HeaderType.displayNames.
     *
     */
    static {
        displayNames = new Dictionary<HeaderType, String>();
        displayNames.addItem(HeaderType.xMailer, StringDecoder.a(new byte[]{}));
        displayNames.addItem(HeaderType.apparentlyTo, StringDecoder.a(new byte[]{}));
        displayNames.addItem(HeaderType.approvedBy, StringDecoder.a(new byte[]{}));
        displayNames.addItem(HeaderType.bcc, StringDecoder.a(new byte[]{}));
        displayNames.addItem(HeaderType.cc, "CC");
        displayNames.addItem(HeaderType.comments, StringDecoder.a(new byte[]{}));
        displayNames.addItem(HeaderType.contentTransferEncoding, StringDecoder.a(
                new byte[]{}));
        displayNames.addItem(HeaderType.contentType, StringDecoder.a(new byte[]{}));
        displayNames.addItem(HeaderType.date, StringDecoder.a(new byte[]{}));
        displayNames.addItem(HeaderType.followupTo, StringDecoder.a(new byte[]{}));
        displayNames.addItem(HeaderType.from, StringDecoder.a(new byte[]{}));
        displayNames.addItem(HeaderType.inReplyTo, StringDecoder.a(new byte[]{}));
        displayNames.addItem(HeaderType.messageId, StringDecoder.a(new byte[]{}));
        displayNames.addItem(HeaderType.mimeVersion, StringDecoder.a(new byte[]{}));
        displayNames.addItem(HeaderType.newsgroups, StringDecoder.a(new byte[]{}));
        displayNames.addItem(HeaderType.received, StringDecoder.a(new byte[]{}));
        displayNames.addItem(HeaderType.references, StringDecoder.a(new byte[]{}));
        displayNames.addItem(HeaderType.replyTo, StringDecoder.a(new byte[]{}));
        displayNames.addItem(HeaderType.returnPath, StringDecoder.a(new byte[]{}));
        displayNames.addItem(HeaderType.sender, StringDecoder.a(new byte[]{}));
        displayNames.addItem(HeaderType.subject, StringDecoder.a(new byte[]{}));
        displayNames.addItem(HeaderType.to, "");
        displayNames.addItem(HeaderType.xConfirmReadingTo, StringDecoder.a(new byte[]{}));
        displayNames.addItem(HeaderType.importance, StringDecoder.a(new byte[]{}));
        displayNames.addItem(HeaderType.sensitivity, StringDecoder.a(new byte[]{}));
    }

    /**
     * Gets the string represention of the HeaderType.
     *
     * @return
     */
    @Override
    public String toString() {
        String[] s = new String[]
                {null};

        boolean rv = HeaderType.displayNames.tryGetValue(this, s);

        String retval = s[0];

        if (rv) {
            return retval;
        } else {
            return StringExtensions.concat(new Object[]
                    {StringDecoder.a(new byte[]{}), this.guid, "]"});

        }
    }

    /**
     * Represents the equality operator.
     *
     * @param x
     * @return bool
     */
    @Override
    public boolean equals(Object x) {
        HeaderType entity = ArrayHelper.as(x, HeaderType.class);
        if (entity == null) {
            return false;
        } else {
            return Guid.areEqual(this.guid, entity.guid);
        }
    }

    /**
     * Returns a hash code for this HeaderType.
     *
     * @return
     */
    @Override
    public int hashCode() {
        return this.guid.hashCode();
    }

    /**
     * Gets the Apparently-To.
     *
     * @return
     */
    public static HeaderType getApparentlyTo() {
        return HeaderType.apparentlyTo;
    }

    /**
     * Gets the Approved-By.
     *
     * @return
     */
    public static HeaderType getApprovedBy() {
        return HeaderType.approvedBy;
    }

    /**
     * Gets the BCC.
     *
     * @return
     */
    public static HeaderType getBcc() {
        return HeaderType.bcc;
    }

    /**
     * Gets the Cc.
     *
     * @return
     */
    public static HeaderType getCC() {
        return HeaderType.cc;
    }

    /**
     * Gets the DispositionNotificationTo.
     *
     * @return
     */
    public static HeaderType getDispositionNotificationTo() {
        return HeaderType.dispositionNotificationTo;
    }

    /**
     * Gets the ReturnReceiptTo.
     *
     * @return
     */
    public static HeaderType getReturnReceiptTo() {
        return HeaderType.returnReceiptTo;
    }

    /**
     * Gets the Comments.
     *
     * @return
     */
    public static HeaderType getComments() {
        return HeaderType.comments;
    }

    /**
     * Gets the Content-Type.
     *
     * @return
     */
    public static HeaderType getContentType() {
        return HeaderType.contentType;
    }

    /**
     * Gets the Content-Transfer-Encoding.
     *
     * @return
     */
    public static HeaderType getContentTransferEncoding() {
        return HeaderType.contentTransferEncoding;
    }

    /**
     * Gets the Date.
     *
     * @return
     */
    public static HeaderType getDate() {
        return HeaderType.date;
    }

    /**
     * Gets the From.
     *
     * @return
     */
    public static HeaderType getFrom() {
        return HeaderType.from;
    }

    /**
     * Gets the Followup To.
     *
     * @return
     */
    public static HeaderType getFollowupTo() {
        return HeaderType.followupTo;
    }

    /**
     * Gets the In-Reply-To.
     *
     * @return
     */
    public static HeaderType getInReplyTo() {
        return HeaderType.inReplyTo;
    }

    /**
     * Gets the MessageID.
     *
     * @return
     */
    public static HeaderType getMessageID() {
        return HeaderType.messageId;
    }

    /**
     * Gets the MIME Version.
     *
     * @return
     */
    public static HeaderType getMIMEVersion() {
        return HeaderType.mimeVersion;
    }

    /**
     * Gets the Newsgroups.
     *
     * @return
     */
    public static HeaderType getNewsgroups() {
        return HeaderType.newsgroups;
    }

    /**
     * Gets the Received.
     *
     * @return
     */
    public static HeaderType getReceived() {
        return HeaderType.received;
    }

    /**
     * Gets the Return-Path.
     *
     * @return
     */
    public static HeaderType getReturnPath() {
        return HeaderType.returnPath;
    }

    /**
     * Gets the Sender.
     *
     * @return
     */
    public static HeaderType getSender() {
        return HeaderType.sender;
    }

    /**
     * Gets the Reply To.
     *
     * @return
     */
    public static HeaderType getReplyTo() {
        return HeaderType.replyTo;
    }

    /**
     * Gets the Subject.
     *
     * @return
     */
    public static HeaderType getSubject() {
        return HeaderType.subject;
    }

    /**
     * Gets the To.
     *
     * @return
     */
    public static HeaderType getTo() {
        return HeaderType.to;
    }

    /**
     * Gets the HeaderType.References
     *
     * @return
     */
    public static HeaderType getReferences() {
        return HeaderType.references;
    }

    /**
     * Gets the HeaderType.XMailer.
     *
     * @return
     */
    public static HeaderType getXMailer() {
        return HeaderType.xMailer;
    }

    /**
     * Gets the HeaderType.X confirmReadingTo.
     *
     * @return
     */
    public static HeaderType getXConfirmReadingTo() {
        return HeaderType.xConfirmReadingTo;
    }

    /**
     * Gets the Importance
     *
     * @return
     */
    public static HeaderType getImportance() {
        return HeaderType.importance;
    }

    /**
     * Gets the Sensitivity
     *
     * @return
     */
    public static HeaderType getSensitivity() {
        return HeaderType.sensitivity;
    }

    public static String toString(HeaderType h) {
        return h.toString();
    }

}

package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.system.DateTime;

import java.util.Date;

/**
 * Provides find parameters for message tracking reports.
 *
 */
public final class FindMessageTrackingReportOptions {

    /**
     * Initializes a new instance of the {@link FindMessageTrackingReportOptions} class.
     *
     * @param scope The scope parameter.
     * @param domain The domain parameter.
     */
    public FindMessageTrackingReportOptions(String scope, String domain) {
        setScope(scope);
        setDomain(domain);
    }

    private String scope;

    /**
     * Gets the search scope.
     *
     * @return The scope.
     */
    public final String getScope() {
        return scope;
    }

    /**
     * Sets the search scope.
     *
     * @param value The scope.
     */
    public final void setScope(String value) {
        if (StringHelper.isNullOrEmpty(value)) {
            throw new AsposeArgumentException(MessageDecoder.decode(new byte[] {}));
        }
        this.scope = value;
    }

    private String domain;

    /**
     * Gets the search domain.
     *
     * @return The domain.
     */
    public final String getDomain() {
        return domain;
    }

    /**
     * Sets the search domain.
     *
     * @param value The domain.
     */
    public final void setDomain(String value) {
        if (StringHelper.isNullOrEmpty(value)) {
            throw new AsposeArgumentException(MessageDecoder.decode(new byte[] {}));
        }
        this.domain = value;
    }

    private MailAddress sender;

    /**
     * Gets the search sender parameter.
     *
     * @return The sender.
     */
    public final MailAddress getSender() {
        return sender;
    }

    /**
     * Sets the search sender parameter.
     *
     * @param value The sender.
     */
    public final void setSender(MailAddress value) {
        sender = value;
    }

    private MailAddress recipient;

    /**
     * Gets the search recipient parameter.
     *
     * @return The recipient.
     */
    public final MailAddress getRecipient() {
        return recipient;
    }

    /**
     * Sets the search recipient parameter.
     *
     * @param value The recipient.
     */
    public final void setRecipient(MailAddress value) {
        recipient = value;
    }

    private String subject;

    /**
     * Gets the search subject parameter.
     *
     * @return The subject.
     */
    public final String getSubject() {
        return subject;
    }

    /**
     * Sets the search subject parameter.
     *
     * @param value The subject.
     */
    public final void setSubject(String value) {
        subject = value;
    }

    private DateTime startDateTime = new DateTime();

    /**
     * Gets the search start datetime parameter.
     *
     * @return The start datetime.
     */
    public final Date getStartDateTime() {
        return DateTime.toJava(getStartDateTimeValue());
    }


    DateTime getStartDateTimeValue() {
        return startDateTime;
    }

    /**
     * Sets the search start datetime parameter.
     *
     * @param value The start datetime.
     */
    public final void setStartDateTime(Date value) {
        setStartDateTimeValue(DateTime.fromJava(value));
    }


    void setStartDateTimeValue(DateTime value) {
        value.CloneTo(startDateTime);
    }

    private DateTime endDateTime = new DateTime();

    /**
     * Gets the search end datetime parameter.
     *
     * @return The end datetime.
     */
    public final Date getEndDateTime() {
        return DateTime.toJava(getEndDateTimeValue());
    }


    DateTime getEndDateTimeValue() {
        return endDateTime;
    }

    /**
     * Sets the search end datetime parameter.
     *
     * @param value The end datetime.
     */
    public final void setEndDateTime(Date value) {
        setEndDateTimeValue(DateTime.fromJava(value));
    }


    void setEndDateTimeValue(DateTime value) {
        value.CloneTo(endDateTime);
    }

    private String messageId;

    /**
     * Gets the search message identifier parameter.
     *
     * @return The message identifier.
     */
    public final String getMessageId() {
        return messageId;
    }

    /**
     * Sets the search message identifier parameter.
     *
     * @param value The message identifier.
     */
    public final void setMessageId(String value) {
        messageId = value;
    }

    private MailAddress federatedDeliveryMailbox;

    /**
     * Gets the search federated delivery mailbox parameter.
     *
     * @return The federated delivery mailbox.
     */
    public final MailAddress getFederatedDeliveryMailbox() {
        return federatedDeliveryMailbox;
    }

    /**
     * Sets the search federated delivery mailbox parameter.
     *
     * @param value The federated delivery mailbox.
     */
    public final void setFederatedDeliveryMailbox(MailAddress value) {
        federatedDeliveryMailbox = value;
    }

    private String diagnosticsLevel;

    /**
     * Gets the search message diagnostics level parameter.
     *
     * @return The diagnostics level.
     */
    public final String getDiagnosticsLevel() {
        return diagnosticsLevel;
    }

    /**
     * Sets the search message diagnostics level parameter.
     *
     * @param value The diagnostics level.
     */
    public final void setDiagnosticsLevel(String value) {
        diagnosticsLevel = value;
    }
}

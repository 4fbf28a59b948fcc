/*
 * Defines a closed set of save-format values, each a private instance identified by a Guid and
 * reached through a static getter. equals and hashCode use the identifier, while toString compares
 * by reference against the static instances and otherwise falls back to a text ending in the
 * identifier and "]". Both Outlook message instances produce the same text.
 */
package com.aspose.email;

import com.aspose.email.internal.numerics.Guid;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.runtime.ArrayHelper;

/// Represents MailMessage Save Format.
public final class MailMessageSaveType {
    private MailMessageSaveType(Guid guid) {
        guid.copyTo(this.identifier);
    }

    private final Guid identifier = new Guid();

    @Override
    public boolean equals(Object another) {
        // Any argument that safeCast does not yield as a MailMessageSaveType makes equals return
        // false.
        MailMessageSaveType type = ArrayHelper.safeCast(another, MailMessageSaveType.class);
        if (type == null) {
            return false;
        }
        return Guid.areEqual(this.identifier, type.identifier);
    }

    @Override
    public int hashCode() {
        return this.identifier.hashCode();
    }

    @Override
    public String toString() {
        // Reference checks are enough here, because the constructor is private and only the six
        // static fields create instances.
        if (this == outlookMessageFormat || this == outlookMessageFormatUnicode) {
            return StringDecoder.decode(new byte[]{});
        }
        if (this == emlFormat) {
            return StringDecoder.decode(new byte[]{});
        }
        if (this == mhtmlFormat) {
            return StringDecoder.decode(new byte[]{});
        }
        if (this == emlxFormat) {
            return StringDecoder.decode(new byte[]{});
        }
        if (this == htmlFormat) {
            return StringDecoder.decode(new byte[]{});
        }
        // Fallback text for an instance that matches none of the static fields: a prefix, the
        // identifier and a closing "]".
        return StringHelper.concat(new Object[]{StringDecoder
                        .decode(new byte[]{}), this.identifier,
                "]"});
    }

    /**
     * Every getter returns the same shared instance, so callers can compare the results with ==.
     */
    public static MailMessageSaveType getEmlFormat() {
        return emlFormat;
    }

    public static MailMessageSaveType getEmlxFormat() {
        return emlxFormat;
    }

    public static MailMessageSaveType getMHtmlFormat() {
        return mhtmlFormat;
    }

    public static MailMessageSaveType getOutlookMessageFormat() {
        return outlookMessageFormat;
    }

    public static MailMessageSaveType getOutlookMessageFormatUnicode() {
        return outlookMessageFormatUnicode;
    }

    public static MailMessageSaveType getHtmlFormat() {
        return htmlFormat;
    }

    /// Saves MailMessage to EMLX format.
    private static MailMessageSaveType emlxFormat = new MailMessageSaveType(new Guid(StringDecoder
            .decode(new byte[]{}))),

    /// Saves MailMessage to EML format.
    emlFormat = new MailMessageSaveType(new Guid(StringDecoder
            .decode(new byte[]{}))),

    /// Saves MailMessage to MHT format.
    mhtmlFormat = new MailMessageSaveType(new Guid(StringDecoder
            .decode(new byte[]{}))),

    /// Saves MailMessage to MSG format.
    outlookMessageFormat = new MailMessageSaveType(new Guid(StringDecoder
            .decode(new byte[]{}))),

    /// Saves MailMessage to unicode MSG format.
    outlookMessageFormatUnicode = new MailMessageSaveType(new Guid(StringDecoder
            .decode(new byte[]{}))),

    /// Saves MailMessage to HTML format.
    htmlFormat = new MailMessageSaveType(new Guid(StringDecoder
            .decode(new byte[]{})));
}

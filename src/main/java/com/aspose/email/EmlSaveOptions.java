package com.aspose.email;

import com.aspose.email.system.exceptions.ArgumentException;

/**
 * Represents options for saving a MailMessage as an EML or EMLX file.
 *
 **/
public class EmlSaveOptions extends SaveOptions {
    private int fileCompatibilityMode = 0;

    public final int getFileCompatibilityMode() {
        return fileCompatibilityMode;
    }

    public final void setFileCompatibilityMode(int value) {
        fileCompatibilityMode = value;
    }

    /// Indicates whether use Content-Type boundaries in the same way as they are
    /// used in the original message or not. The default value is false.
    private boolean preserveOriginalBoundaries;
    /// Indicates whether content of S/MIME signed messages is preserved.
    private boolean preserveSignedContent;

    @Deprecated
    public final boolean getPreserveOriginalBoundaries() {
        return preserveOriginalBoundaries;
    }

    @Deprecated
    public final void setPreserveOriginalBoundaries(boolean value) {
        preserveOriginalBoundaries = value;
    }

    public final boolean getPreserveSignedContent() {
        return preserveSignedContent;
    }

    public final void setPreserveSignedContent(boolean value) {
        preserveSignedContent = value;
    }

    private boolean checkBodyContentEncoding;

    public final boolean getCheckBodyContentEncoding() {
        return checkBodyContentEncoding;
    }

    public final void setCheckBodyContentEncoding(boolean value) {
        checkBodyContentEncoding = value;
    }

    private boolean preserveEmbeddedMessageFormat;

    /**
     * Gets or sets a value that indicates whether embedded message is
     * saved with same format that is used for the current message (true) or embedded
     * messages are always saved in EML file format (false). Embedded messages are
     * messages that actually are attached to the current message as a separate file.
     * Default value is false (embedded messages are always saved in EML file format)
     */
    public final boolean getPreserveEmbeddedMessageFormat() {
        return preserveEmbeddedMessageFormat;
    }

    public final void setPreserveEmbeddedMessageFormat(boolean value) {
        preserveEmbeddedMessageFormat = value;
    }

    /// Initializes a new instance of the <see cref="EmlSaveOptions" /> class with MailMessageSaveType.
    /// @param type The representation of a MailMessage data type to be used for saving.
    public EmlSaveOptions(MailMessageSaveType type) {
        if ((type != MailMessageSaveType.getEmlFormat()) && (type != MailMessageSaveType.getEmlxFormat())) {
            throw new ArgumentException(StringDecoder.decode(new byte[] {}));
        }
        setMailMessageSaveType(type);
    }
}

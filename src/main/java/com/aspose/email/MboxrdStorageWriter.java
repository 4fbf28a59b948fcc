/*
 * Appends messages to mbox-style storage through the stream held by MboxStorageWriter. Each write
 * emits a separator line built from the message date, then the message serialized with nested
 * messages encoded for binary transfer, then CR LF. When licensed, the growth in stream length is
 * reported as consumed bytes.
 */
package com.aspose.email;

import com.aspose.email.internal.text.EncodingProvider;
import com.aspose.email.internal.text.TextBuilder;
import com.aspose.email.system.io.FileStream;
import com.aspose.email.system.io.Stream;

public final class MboxrdStorageWriter extends MboxStorageWriter
{
    public MboxrdStorageWriter(java.io.OutputStream stream, boolean leaveOpen)
    {
    	super(stream, leaveOpen);
    }
    
    MboxrdStorageWriter(Stream stream, boolean leaveOpen)
    {
    	super( stream, leaveOpen);
    }
    
    public MboxrdStorageWriter (String fileName, boolean leaveOpen)
    {
    	super( fileName, leaveOpen);
    }
	
    /**
     * Unlike writeMessage(message), this overload neither checks for null nor changes attachment
     * transfer encodings, and it hands the separator text back in fromMarker[0].
     */
    @Override
    public void writeMessage(MailMessage message, String[] fromMarker)
    {
        // Taken before writing, so the later difference counts the separator, message and CRLF
        // together.
        long length = getStream().getLength();
        String str = writeSeparatorLine(getStream(), message);
        fromMarker[0] = str;
        // The flag is switched on for writeTo and back off after it.
        message.encodeNestedMessageForBinaryTransfer = true;
        message.writeTo(getStream());
        message.encodeNestedMessageForBinaryTransfer = false;
        getStream().writeByte((byte) 13);
        getStream().writeByte((byte) 10); 
        if (LicenseChecker.isLicensed())
        {
            Metered.reportConsumedBytes(getStream().getLength() - length);
        }
    }
    public MboxrdStorageWriter(String fileName)
    {
        // With leaveOpen false, dispose closes the FileStream opened here.
        this(new FileStream(fileName, 3), false);
    }
    /** Writes message to this storage. */
    @Override
    public void writeMessage(MailMessage message)
    {
        ArgumentValidator.checkNotNull(message, StringDecoder.decode(new byte[] {}));
        long length = getStream().getLength();
        writeSeparatorLine(getStream(), message);
        // The transfer encoding is changed on the caller's own attachments, so the change stays
        // after the call.
        for (Attachment attachment : message.getAttachments())
        {
            attachment.setTransferEncoding(1);
        }
        message.encodeNestedMessageForBinaryTransfer = true;
        message.writeTo(getStream());
        message.encodeNestedMessageForBinaryTransfer = false;
        getStream().writeByte((byte) 13);
        getStream().writeByte((byte) 10); 
        if (LicenseChecker.isLicensed())
        {
            Metered.reportConsumedBytes(getStream().getLength() - length);
        }
    }
    private String writeSeparatorLine(Stream stream, MailMessage message)
    {
        // The date is formatted with the current culture, so the separator text can differ between
        // locales; the same text is encoded with the default encoding, written and returned.
        TextBuilder builder = new TextBuilder();
        builder.appendFormat(StringDecoder.decode(new byte[] {}),
        		new Object[] { message.getDateTime().toString(StringDecoder.decode(new byte[] {}), com.aspose.email.internal.globalization.CultureHelper.getCurrent()) });
        byte[] bytes = EncodingProvider.getDefault().encode(builder.toString());
        stream.write(bytes, 0, bytes.length);
        return builder.toString();
    }
}

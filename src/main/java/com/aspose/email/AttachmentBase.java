package com.aspose.email;

import com.aspose.email.internal.text.EncodingProvider;
import com.aspose.email.internal.numerics.Guid;
import com.aspose.email.internal.numerics.ObjectEquality;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.numerics.Uri;
import com.aspose.email.internal.streams.ActionHelper;
import com.aspose.email.internal.streams.StreamAction;
import com.aspose.email.system.IDisposable;
import com.aspose.email.system.exceptions.ArgumentException;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.ObjectDisposedException;
import com.aspose.email.system.io.FileStream;
import com.aspose.email.system.io.MemoryStream;
import com.aspose.email.system.io.Stream;

import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;

/**
 * This is the base class for all attachments.
 * 
*/
public abstract class AttachmentBase implements IDisposable
{
    MimeContentEntity contentPart = new MimeContentEntity();
    
    boolean disposed;

    int tnefIndex = -1;

    // the MIME part of a message that the content was read from; null for content made here
    MimeContentEntity sourceRef;

    private boolean flag;

    /**
     * Default constructor.
     * 
    */
    protected AttachmentBase() {
    }

    /** Creates an instance from a part of an MHTML file.
      * 
      * @param mhtmlPart The part in MHTML files.
    */
    AttachmentBase(MimeContentEntity mhtmlPart) {
        if (mhtmlPart == null) {
            throw new ArgumentNullException(StringDecoder.decode(new byte[] {}));
        }

        contentPart = mhtmlPart;
        sourceRef = mhtmlPart;
    }

    /**
     * Creates an Attachment object using a stream and a MIME type string.
     * 
     * @param contentStream The stream containing the content.
     * @param name The name of the attachment as it appears in the message. 
                           It is also the default MIME name parameter.
     * @param mediaType The MIME type of the content.
    */
    protected AttachmentBase(InputStream contentStream, String name, String mediaType)
        {
            this(Stream.fromJava(contentStream), name, mediaType);
        }

    /**
     * Creates an Attachment object using a stream and a MIME type string.
     * 
     * @param contentStream The stream containing the content.
     * @param name The name of the attachment as it appears in the message. 
                           It is also the default MIME name parameter.
     * @param mediaType The MIME type of the content.
    */
    protected AttachmentBase(Stream contentStream, String name, String mediaType)
    {
        contentPart.setContent(contentStream, name, mediaType);
    }

    /**
     * Creates an Attachment object using a file name.
     * 
     * @param fileName The path and file name for the new attachment.
    */
    protected AttachmentBase(String fileName)
    {
        initFromFile(fileName, StringHelper.EMPTY);
    }

    /**
     * Creates an Attachment object using a file name and a MIME type string.
     * 
     * @param fileName The path and file name for the new attachment.
     * @param mediaType The MIME type of the content. Optional.
    */
    protected AttachmentBase(String fileName, String mediaType)
    {
        initFromFile(fileName, mediaType);
    }

    /**
     * Creates an attachment object using a file name and a content type.
     * 
     * @param fileName The path and file name for the new attachment.
     * @param contentType The MIME type of the content. Optional.
    */
    protected AttachmentBase(String fileName, ContentType contentType)
    {
        initFromPath(fileName, contentType);
    }

    /**
     * Creates an attachment object using a stream.
     * 
     * @param contentStream The stream containing the attachment content.
    */
    protected AttachmentBase(InputStream contentStream)
    {
        this(Stream.fromJava(contentStream));
    }

    /**
     * Creates an attachment object using a stream.
     * 
     * @param contentStream The stream containing the attachment content.
    */
    AttachmentBase(Stream contentStream)
    {
        contentPart.setContentStream(contentStream);
    }

    /**
     * Creates an Attachment object using a stream and a MIME type string.
     * 
     * @param contentStream The stream containing the attachment content.
     * @param mediaType The MIME type of the content.
    */
    protected AttachmentBase(InputStream contentStream, String mediaType)
    {
        this(Stream.fromJava(contentStream), mediaType);
    }

    /**
     * Creates an Attachment object using a stream and a MIME type string.
     * 
     * @param contentStream The stream containing the attachment content.
     * @param mediaType The MIME type of the content.
    */
    AttachmentBase(Stream contentStream, String mediaType)
    {
        contentPart.setContent(contentStream, null, mediaType);
    }

    /**
     * Creates an Attachment object using a stream and a content type.
     * 
     * @param contentStream The stream containing the attachment content.
     * @param contentType The MIME type of the content.
    */
    protected AttachmentBase(InputStream contentStream, ContentType contentType)
    {
        this(Stream.fromJava(contentStream), contentType);
    }

    /**
     * Creates an Attachment object using a stream and a content type.
     * 
     * @param contentStream The stream containing the attachment content.
     * @param contentType The MIME type of the content.
    */
    AttachmentBase(Stream contentStream, ContentType contentType)
    {
        contentPart.setContentWithType(contentStream, contentType);
    }

    /**
     * Gets the attachment content as a stream of raw bytes. Useful when transferring attachments 
 between different message objects.
     * 
     * @return InputStream This property represents a stream object attachment content.
     * @totallink AttachmentBase.Stream
    */
    public final InputStream getContentStream()
    {
        return Stream.toJava(getStream(), true);
    }

    Stream getStream()
    {
        if (disposed) throw new ObjectDisposedException(ObjectEquality.getType(this).getFullName());
        return contentPart.getContentStream();
    }

    /**
     * Set the attachment content stream.
     * 
     * @param value The new content stream.
    */
    public final void setContentStream(InputStream value)
    {
        setStream(Stream.fromJava(value));
    }

    void setStream(Stream value)
    {
        if (disposed) throw new ObjectDisposedException(ObjectEquality.getType(this).getFullName());
        if (value == null) throw new ArgumentNullException(StringDecoder.decode(new byte[] {}), StringDecoder.decode(new byte[] {}));
        contentPart.setContentStream(value);
    }

    /**
     * Generates a new Content-ID.
     * 
     * @return String The generated content id.
    */
    protected String generateContentId()
    {
        String id = Guid.newGuid().toString();
        return id;
    }

    /**
     * Gets the Content-ID.
     * 
     * @return String  The content identifier assigned to the 
              attachment.
     * @totallink AttachmentBase.ContentId
    */
    public final String getContentId()
    {
        String contentId = contentPart.getContentId();
        if (StringHelper.isNullOrEmpty(contentId))
        {
            contentId = generateContentId();
            setContentId(contentId);
            return contentId;
        }
        else if (contentId.length() >= 2 && contentId.charAt(0) == (char) (60) && contentId.charAt(contentId.length() - 1) == (char) (62))
        {
            contentId = StringHelper.substring(contentId, 1, contentId.length() - 2);
        }
        return contentId;
    }

    /**
     * Sets the Content-ID.
     * 
     * @param value  The content identifier assigned to the 
              attachment.
     * @totallink AttachmentBase.ContentId
    */
    public final void setContentId(String value)
    {
        if (StringHelper.isNullOrEmpty(value))
        {
            contentPart.setContentId((String)null);
        }
        else if (StringHelper.indexOfAny(value, new char[] {  }) == -1)
        {
            contentPart.setContentId(StringHelper.concat(new String[] { "<", value, ">" }));
        }
        else if (StringHelper.startsWith(value, "<") && StringHelper.endsWith(value, ">"))
        {
            contentPart.setContentId(value);
        }
        else
        {
            throw new ArgumentException("The ContentID cannot contain a '&lt;' or '&gt;' character.", StringDecoder.decode(new byte[] {}));
        }
    }

    /**
     * Gets the headers associated with this instance.
     * 
     * @totallink AttachmentBase.Headers
    */
    public HeaderCollection getHeaders()
    {
        return contentPart.getHeaders();
    }

    /**
     * Gets the content type information for the attachment.
     * 
     * @return ContentType
     * @totallink AttachmentBase.ContentType
    */
    public final ContentType getContentType()
    {
        return contentPart.getContentType();
    }

    /**
     * Sets the content type information for the attachment.
     * 
     * @param value The content type.
     * @totallink AttachmentBase.ContentType
    */
    public final void setContentType(ContentType value)
    {
        contentPart.setContentType(value);
    }

    /**
     * Gets the type of content-transfer-encoding MIME header contained in this part - 7bit, 8bit, etc.
     * 
     * @return int The content transfer encoding value.
     * @totallink AttachmentBase.ContentTransferEncoding
    */
    public final int getTransferEncoding()
    {
        return contentPart.getTransferEncoding();
    }

    /**
     * Sets MIME header value.
     * 
     * @param value The content transfer encoding value.
     * @totallink AttachmentBase.ContentTransferEncoding
    */
    public final void setTransferEncoding(int value)
    {
        contentPart.setTransferEncoding(value);
    }

    final Uri getMapiProperties()
    {
        Uri[] out_uri = {null};
        if (!Uri.tryCreate(contentPart.getContentLocation(), 0, out_uri)) return null;
        return out_uri[0];
    }

    final void setMapiProperties(Uri value)
    {
        contentPart.setContentLocation(value == null ? null : (value.isAbsoluteUri() ? value.getAbsoluteUri() : value.getOriginalString()));
    }

    
    final MimeContentEntity getPart()
    {
        return contentPart;
    }

    /**
     * Gets the MIME entity that holds the content and its headers.
     */
    final MimeContentEntity getMimePart()
    {
        return contentPart;
    }

    final MimeContentEntity getSourcePart()
    {
        return sourceRef;
    }

    final MimeContentEntity getContentPart()
    {
        return contentPart;
    }

    /**
     * Readies the MIME entity for writing: its content from the start (where the stream can seek),
     * its headers complete.
     */
    void prepare()
    {
        if (contentPart.getContentStream().canSeek())
        {
            reset();
        }
        contentPart.updateHeaders();
    }

    
    final boolean isFlagSet() {
        return flag;
    }

    
    final void setFlag(boolean value)
    {
        flag = value;
    }

    /** Saves the attachment to a stream.
     * @param stream Stream to save the attachment to.
     */
    public void save(OutputStream stream)
    {
        ActionHelper.invoke(new StreamAction(stream) {
            @Override
            public void execute(Stream stream) {
                AttachmentBase.this.writeTo(stream);
            }
        });
    }

    
    void writeTo(Stream stream)
    {
        writeContent(stream);
        if (LicenseChecker.isLicensed()) Metered.reportOperation();
    }

    void writeContent(Stream stream)
    {
        if (stream == null) throw new ArgumentNullException(StringDecoder.decode(new byte[] {}));
        if (disposed) throw new ObjectDisposedException(ObjectEquality.getType(this).getFullName());
        contentPart.rewind();
        byte[] array = new byte[128];
        contentPart.getContentStream().read(array, 0, 128);

        // skip a leading 128-byte record when one is present
        contentPart.getContentStream().seek(TextCodec.isValidRecord(array) ? 128 : 0, 0);

        StreamUtils.copy(contentPart.getContentStream(), stream);
        contentPart.getContentStream().seek(0, 0);
    }

    /** Saves the attachment to a file.    
     * @param fileName Path to save document to.
     * 
     */
    public void save(String fileName)
    {
        if (StringHelper.isNullOrEmpty(fileName)) throw new ArgumentException(StringDecoder.decode(new byte[] {}));
        FileStream f = new FileStream(fileName, 2);
        try
        {
            writeTo(f);
            if (LicenseChecker.isLicensed()) Metered.reportStreamLength(f);
        }
        finally
        {
            if (f != null) f.dispose();
        }
    }

    /**
     * Disposes the resources.
     * 
    */
    @Override
    public final void dispose()
    {
        dispose(true);
    }

    /** Loads and extracts the contents from the given file.    
     * @param fileName file name.    
     * @param contentType Content Type
     */
    private void initFromPath(String fileName, ContentType contentType)
    {
        MailMessage destMessage;
        if (fileName == null) throw new ArgumentNullException(StringDecoder.decode(new byte[] {}));
        if (StringHelper.areEqual(fileName, StringHelper.EMPTY)) throw new ArgumentException(StringHelper.format("The parameter '{0}' cannot be an empty string.", new Object[]  {}), StringDecoder.decode(new byte[] {}));
        if (contentType == null || StringHelper.isNullOrEmpty(contentType.getMediaType()) || !StringHelper.matches(contentType.getMediaType(), StringDecoder.decode(new byte[] {}), (short)(5)))
        {
            FileStream fileStream = new FileStream(fileName, 3, 1, 1);
            contentPart.setContentWithType(fileStream, contentType);
            if (LicenseChecker.isLicensed()) Metered.reportStreamLength(fileStream);
            if (LicenseChecker.isLicensed()) Metered.reportOperation();
        }
        else
        {
            MemoryStream attachmentStream = new MemoryStream();
            destMessage = MailMessage.load(fileName);
            destMessage.writeEml(attachmentStream);
            contentPart.setContentWithType(attachmentStream, contentType);
        }
    }

    /** Loads and extracts the contents from the given file.    
     * @param fileName file name.    
     * @param mediaType Content Type
     */
    private void initFromFile(String fileName, String mediaType)
    {
        MailMessage destMessage;
        if (fileName == null) throw new ArgumentNullException(StringDecoder.decode(new byte[] {}));
        if (StringHelper.areEqual(fileName, StringHelper.EMPTY)) throw new ArgumentException(StringHelper.format("The parameter '{0}' cannot be an empty string.", new Object[]  {}), StringDecoder.decode(new byte[] {}));
        if (StringHelper.isNullOrEmpty(mediaType) || !StringHelper.matches(mediaType, StringDecoder.decode(new byte[] {}), (short)(5)))
        {
            FileStream fileStream = new FileStream(fileName, 3, 1, 1);
            try
            {
                MemoryStream attachmentStream = new MemoryStream();
                StreamUtils.copy(fileStream, attachmentStream);
                contentPart.setContent(attachmentStream, null, mediaType);
                if (LicenseChecker.isLicensed()) Metered.reportStreamLength(fileStream);
            }
            finally
            {
                if (fileStream != null) fileStream.dispose();
            }
        }
        else
        {
            MemoryStream attachmentStream = new MemoryStream();
            destMessage = MailMessage.load(fileName);
            destMessage.writeEml(attachmentStream);
            contentPart.setContent(attachmentStream, null, mediaType);
        }
    }

    /**
     * Creates the data for this attachment using a content type.
     * 
     * @param value The content.
     * @param contentType The content type of the content.
    */
    final void setContentWithType(String value, ContentType contentType)
    {
        setContent(value, null, contentType, -1);
    }

    /**
     * Creates the data for this attachment using a MIME type string.
     * 
     * @param value The content.
     * @param encoding The encoding of the content.
     * @param mediaType The MIME type of the content. Controls the Content-Type.
    */
    final void setTextContent(String value, EncodingProvider encoding, String mediaType)
    {
        String mtype = mediaType;
        if (StringHelper.isNullOrEmpty(mtype)) mtype = MediaTypeNames.Text.PLAIN;
        setContent(value, encoding, new ContentType(mtype), -1);
    }

    /**
     * Creates the data for this attachment from a string.
     * 
     * @param contentString The content.
     * @param encoding The encoding of the content.
     * @param contentType The content type of the content.
     * @param te The content transfer encoding, or -1 to choose one from the encoding.
    */
    protected final void setContentFromString(String contentString, Charset encoding, ContentType contentType, int te)
    {
        setContent(contentString, EncodingProvider.fromCharset(encoding), contentType, te);
    }

    void setContent(String value, EncodingProvider encoding, ContentType mediaType, int contentEncoding)
    {
        EncodingProvider myEncoding;
        if (value == null) throw new ArgumentNullException(StringDecoder.decode(new byte[] {}));
        if (mediaType == null) throw new ArgumentNullException(StringDecoder.decode(new byte[] {}));
        if (contentPart.getContentStream() != null) contentPart.getContentStream().dispose();
         // if no encoding provided
        if (encoding == null)
        {
            // find what encoding to use
            myEncoding = getEncodingFor(value, mediaType);
        }
        else
        {
            myEncoding = encoding;
        }
        mediaType.setCharSet(myEncoding.getWebName());
        byte[] stringBuffer = myEncoding.getBytes(value);
        contentPart.setContentWithType(new MemoryStream(stringBuffer), mediaType);
        if (contentEncoding != -1)
        {
            contentPart.setTransferEncoding(contentEncoding);
        }
        else
        {
            contentPart.setTransferEncoding(MailAddressParser.isMultiByteEncoding(myEncoding) ? 1 : 0);
        }
    }

    /**
     * Get the encoding to use from message which will be rendered. Content type
     * is added.
     * 
     * @param contentString Message text
     * @param contentType {@link ContentType}
     * @return Charset
     */
    protected static java.nio.charset.Charset getEncodingFromContent(String contentString, ContentType contentType)
    {
        return EncodingProvider.toCharset(getEncodingFor(contentString, contentType));
    }

    static EncodingProvider getEncodingFor(String message, ContentType contentType)
    {
        EncodingProvider foundEncoding = null ;
        // get 'charset' parameter of content type
        // if found than check if the encoding exists then use that encoding.
        if (contentType != null && contentType.getCharSet() != null)
        {
            EncodingProvider[] out_foundEncoding = {foundEncoding};
            boolean found = CodePageHandler.tryGetEncodingByName(contentType.getCharSet(), out_foundEncoding);
            foundEncoding = out_foundEncoding[0];
            if (!found) foundEncoding = EncodingProvider.getDefaultEncoding();
        }
        else
        {
            // check if text is 7 bit clean, if so then use US-ASCII encoding
            if (MailAddressParser.isSevenBitClean(message, false))
            {
                foundEncoding = EncodingProvider.getAscii();
            }
            else
            {
                // use default encoding
                foundEncoding = CodePageUtils.getEncodingByName(MailAddressParser.emptyText);
            }
        }
        return foundEncoding;
    }

    /**
     * Creates the data for this attachment from raw bytes.
     * 
     * @param value The bytes with the attachment contents.
    */
    final void setContentBytes(byte[] value)
    {
        if (contentPart.getContentStream() != null) contentPart.getContentStream().dispose();
        ContentType contentType = new ContentType(MediaTypeConstants.BYTES_CONTENT);

        contentType.setName(StringDecoder.decode(new byte[] {}));
        contentPart.setContentDisposition(new ContentDisposition(StringDecoder.decode(new byte[] {})));
        contentPart.getContentDisposition().setFileName(StringDecoder.decode(new byte[] {}));
        contentPart.setContentWithType(new MemoryStream(value), contentType);
        contentPart.setTransferEncoding(1);
    }

    
    void reset()
    {
        contentPart.rewind();
    }

    abstract MapiAttachment toMapiAttachment(int nodeId, int nestingLevel, int index, boolean hasMultipleExtendedAttributes);

    
    protected void dispose(boolean disposing)
    {
        if (disposing && !disposed)
        {
            disposed = true;
            contentPart.dispose();
            contentPart = null;
        }
    }
}

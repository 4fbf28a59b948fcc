package com.aspose.email;

import com.aspose.email.internal.text.EncodingProvider;
import com.aspose.email.system.io.MemoryStream;
import com.aspose.email.system.io.Stream;

import java.io.InputStream;

/**
 * <p>
 * Represents the format to view a message: one alternative of the message body (plain text,
 * HTML, a calendar...), with the resources (images and the like) its content refers to.
 * </p>
 */
public class AlternateView extends AttachmentBase
{
    /**
     * Owned by the view and disposed with it.
     */
    private final LinkedResourceCollection linkedResources = new LinkedResourceCollection();

    // the appointment the view was made from, when it holds a calendar
    Appointment appointment;

    /**
     * <p>
     * Initializes a new empty instance of the AlternateView class.
     * </p>
     */
    public AlternateView()
    {
    }

    AlternateView(MimeContentEntity part)
    {
        super(part);
    }

    /**
     * <p>
     * Initializes a new instance of the AlternateView class with the content of a file.
     * </p>
     * @param fileName The name of the file holding the content.
     */
    public AlternateView(String fileName)
    {
        super(fileName);
    }

    public AlternateView(String fileName, String mediaType)
    {
        super(fileName, mediaType);
    }

    public AlternateView(String fileName, ContentType contentType)
    {
        super(fileName, contentType);
    }

    /**
     * <p>
     * Initializes a new instance of the AlternateView class with the content of a stream.
     * </p>
     * @param contentStream The stream holding the content.
     */
    public AlternateView(InputStream contentStream)
    {
        super(contentStream);
    }

    AlternateView(Stream contentStream)
    {
        super(contentStream);
    }

    public AlternateView(InputStream contentStream, String mediaType)
    {
        super(contentStream, mediaType);
    }

    AlternateView(Stream contentStream, String mediaType)
    {
        super(contentStream, mediaType);
    }

    public AlternateView(InputStream contentStream, ContentType contentType)
    {
        super(contentStream, contentType);
    }

    AlternateView(Stream contentStream, ContentType contentType)
    {
        super(contentStream, contentType);
    }

    /**
     * <p>
     * Gets the resources (images and the like) the content of the view refers to.
     * </p>
     */
    public final LinkedResourceCollection getLinkedResources()
    {
        return this.linkedResources;
    }

    /**
     * Returns a copy of the view: its own copy of the MIME part and of the linked resources.
     */
    final AlternateView deepCopy()
    {
        // The copy starts with an empty resource collection of its own.
        AlternateView clone = new AlternateView();
        clone.contentPart = contentPart.copy();
        // Both views refer to the same appointment object.
        clone.appointment = appointment;
        for (LinkedResource resource : linkedResources)
        {
            // Each resource is copied, so changes to the copy's resources leave the original's
            // alone. Order is kept.
            clone.linkedResources.addItem(resource.deepCopy());
        }
        return clone;
    }

    final MimeContentEntity getMimeEntity()
    {
        return getPart();
    }

    /**
     * The stream of the content of the view.
     */
    final Stream getDataStream()
    {
        return getStream();
    }

    /**
     * Replaces the content of the view with a text of the given content type.
     */
    final void setText(String text, ContentType contentType)
    {
        setContentWithType(text, contentType);
    }

    /**
     * <p>
     * Creates a view holding a text, in the given encoding (chosen from the text where null) and media type.
     * </p>
     * @param content The text.
     * @param encoding The encoding of the text.
     * @param mediaType The media type, such as text/plain or text/html.
     * @return The view.
     */
    static AlternateView createFromText(String content, EncodingProvider encoding, String mediaType)
    {
        AlternateView view = new AlternateView();
        view.setTextContent(content, encoding, mediaType);
        return view;
    }

    /**
     * Same result as createFromText.
     */
    static AlternateView create(String content, EncodingProvider encoding, String mediaType)
    {
        return createFromText(content, encoding, mediaType);
    }

    /**
     * Same result as createFromText.
     */
    static AlternateView fromString(String content, EncodingProvider encoding, String mediaType)
    {
        return createFromText(content, encoding, mediaType);
    }

    /**
     * <p>
     * Creates a view holding a text in the given encoding (its UTF-8 form where null) and media type.
     * </p>
     */
    static AlternateView createFromString(String content, EncodingProvider encoding, String mediaType)
    {
        // A null or empty media type falls back to text/plain.
        String type = (mediaType == null || mediaType.length() == 0) ? MediaTypeNames.Text.PLAIN : mediaType;
        if (encoding == null)
        {
            // With no encoding, createFromText chooses one from the text.
            return createFromText(content, null, type);
        }
        AlternateView view = new AlternateView();
        // The bytes are encoded here. The content type set next carries only the media type; this
        // code adds no charset parameter.
        view.setContentBytes(encoding.encode(content));
        view.setContentType(new ContentType(type));
        return view;
    }

    /**
     * <p>
     * Creates a plain text view holding a text.
     * </p>
     * @param content The text.
     * @return The view.
     */
    public static AlternateView createAlternateViewFromString(String content)
    {
        return createFromText(content, null, MediaTypeNames.Text.PLAIN);
    }

    /**
     * <p>
     * Creates a view holding a text of the given content type.
     * </p>
     * @param content The text.
     * @param contentType The content type.
     * @return The view.
     */
    public static AlternateView createAlternateViewFromString(String content, ContentType contentType)
    {
        AlternateView view = new AlternateView();
        // A null content type means text/plain.
        view.setContentWithType(content, contentType == null ? new ContentType(MediaTypeNames.Text.PLAIN) : contentType);
        return view;
    }

    /**
     * <p>
     * Creates a view holding a text in the given encoding and media type.
     * </p>
     */
    public static AlternateView createAlternateViewFromString(String content, java.nio.charset.Charset encoding, String mediaType)
    {
        // A null charset is passed on as null, so createFromText picks the encoding.
        return createFromText(content, encoding == null ? null : EncodingProvider.fromCharset(encoding), mediaType);
    }

    /**
     * The view as a MAPI attachment: its content, under the name its content type gives, with its
     * media type as the attachment's MIME tag.
     */
    @Override
    MapiAttachment toMapiAttachment(int codePage, int entryIdCounter, int renderingPosition, boolean isInnerAttachment)
    {
        byte[] memoryData;
        MemoryStream memoryStream = new MemoryStream();
        try
        {
            // The content is buffered in memory. The finally block releases the buffer even if
            // writing fails.
            writeContent(memoryStream);
            memoryData = memoryStream.toArray();
        }
        finally
        {
            memoryStream.dispose();
        }

        // An empty name when there is no content type or it has no name.
        String attachmentName = (getContentType() != null && getContentType().getName() != null) ? getContentType().getName() : "";
        MapiAttachment mapiAttachment = new MapiAttachment(attachmentName, getContentId(), memoryData, renderingPosition, codePage, isInnerAttachment);
        // The media type property is set only when the media type is non-empty. Otherwise the
        // attachment goes without it.
        if (getContentType() != null && getContentType().getMediaType() != null && getContentType().getMediaType().length() > 0)
        {
            mapiAttachment.setStringProperty(923664414L, getContentType().getMediaType(), codePage);
        }
        return mapiAttachment;
    }

    @Override
    protected void dispose(boolean disposing)
    {
        // When disposing is false, only the base releases its part, and the linked resources are
        // not touched.
        if (disposing)
        {
            this.linkedResources.dispose();
        }
        super.dispose(disposing);
    }
}

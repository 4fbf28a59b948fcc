/*
 * Represents a resource, such as an image, that a message body refers to. It can be built from a
 * file path, a stream or a string, and it takes its content handling from AttachmentBase. Its own
 * state is the content link and an original file name. Every content link write passes through
 * setContentLinkValue and on to setMapiProperties. toMapiAttachment turns the resource into a
 * MapiAttachment: it serialises the content, picks a display name and a content id or location,
 * and adds extra string properties when it treats the resource as inline.
 */
package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.numerics.UriWrapper;
import com.aspose.email.internal.text.EncodingProvider;
import com.aspose.email.internal.util.NameTable;
import com.aspose.email.system.io.MemoryStream;
import com.aspose.email.system.io.Stream;

import java.io.InputStream;
import java.net.URI;
import java.nio.charset.Charset;

public class LinkedResource extends AttachmentBase {
    public LinkedResource(String fullFileName) {
        super(fullFileName);
    }

    public LinkedResource(String fullFileName, String mediaType) {
        super(fullFileName, mediaType);
    }

    public LinkedResource(String fullFileName, ContentType contentType) {
        super(fullFileName, contentType);
    }

    /**
     * Java streams are wrapped with Stream.fromJava and handed to the package-private Stream
     * overload, and the other InputStream constructors follow the same path.
     */
    public LinkedResource(InputStream contentStream) {
        this(Stream.fromJava(contentStream));
    }

    LinkedResource(Stream contentStream) {
        super(contentStream);
    }

    public LinkedResource(InputStream contentStream, String mediaType) {
        this(Stream.fromJava(contentStream), mediaType);
    }

    LinkedResource(Stream contentStream, String mediaType) {
        super(contentStream, mediaType);
    }

    public LinkedResource(InputStream contentStream, ContentType contentType) {
        this(Stream.fromJava(contentStream), contentType);
    }

    LinkedResource(Stream contentStream, ContentType contentType) {
        super(contentStream, contentType);
    }

    /**
     * Leaves the content unset, because the string factories and deepCopy fill it in themselves.
     */
    LinkedResource() {
    }

    LinkedResource(MimeContentEntity body) {
        super(body);
    }

    private String originalFileName;

    // the content link: the URI the body refers to the resource by; it is also the Content-Location
    private UriWrapper metadata;

    final UriWrapper getContentLinkValue() {
        return this.metadata;
    }

    /**
     * Public and package-private link setters both end here, so the stored link and the properties
     * set by setMapiProperties change together.
     */
    final void setContentLinkValue(UriWrapper value) {
        this.metadata = value;
        setMapiProperties(value);
    }

    // the original file name of a resource converted from an Outlook message
    final String getOriginalFileName() {
        return this.originalFileName;
    }

    final void setOriginalFileName(String value) {
        this.originalFileName = value;
    }

    /**
     * The public URI accessors go through the overridable getContentLinkPart and
     * setContentLinkPart, which by default read and write the stored link, with UriWrapper
     * converting between java.net.URI and the internal form.
     */
    public final URI getContentLink() {
        return UriWrapper.toJava(getContentLinkPart());
    }

    UriWrapper getContentLinkPart() {
        return getContentLinkValue();
    }

    public final void setContentLink(URI value) {
        setContentLinkPart(UriWrapper.fromJava(value));
    }

    void setContentLinkPart(UriWrapper value) {
        setContentLinkValue(value);
    }

    /**
     * Returns the content type's name, or an empty string when there is no content type or its
     * name is null or empty, so callers never get null.
     */
    final String getResourceName() {
        if (getContentType() != null
                && !StringHelper.isNullOrEmpty(getContentType().getName())) {
            return getContentType().getName();
        }

        return StringHelper.EMPTY;
    }

    /**
     * Passes a null encoding and an empty media type, which leaves both choices to setTextContent.
     */
    public static LinkedResource createLinkedResourceFromString(String contentString) {
        LinkedResource result = new LinkedResource();
        result.setTextContent(contentString, null, StringHelper.EMPTY);
        return result;
    }

    public static LinkedResource createLinkedResourceFromString(String contentString, Charset contentEncoding,
            String mediaType) {
        return createWithEncoding(contentString, EncodingProvider.fromJava(contentEncoding), mediaType);
    }

    static LinkedResource createWithEncoding(String contentString, EncodingProvider contentEncoding, String mediaType) {
        LinkedResource result = new LinkedResource();
        result.setTextContent(contentString, contentEncoding, mediaType);
        return result;
    }

    public static LinkedResource createLinkedResourceFromString(String contentString, ContentType contentType) {
        LinkedResource result = new LinkedResource();
        result.setContentWithType(contentString, contentType);
        return result;
    }

    /**
     * A resource counts as inline only if its media type starts with the formatted prefix and its
     * content id equals the content type name. An inline resource gets a property tag built from
     * that prefix, entryIdCounter and a charset tag.
     */
    @Override
    MapiAttachment toMapiAttachment(int codePage, int entryIdCounter, int renderingPosition, boolean isInnerAttachment) {
        String mediaType = StringDecoder.decode(new byte[] {});
        String propertyTag = null;
        boolean isInline = false;
        String charSetTag = StringHelper.EMPTY;

        if (getContentType() != null && StringHelper.startsWith(getContentType().getMediaType(),
                StringHelper.format(StringDecoder.decode(new byte[] {}), new java.lang.Object[] { mediaType }))
                && getContentId() != null && StringHelper.areEqual(getContentId(), getContentType().getName())) {
            isInline = true;
            // The charset tag depends on where the media type sits in contentEncodingSet. A type
            // that is not at positions 0 to 4 falls to default and keeps the empty tag.
            switch (contentEncodingSet.indexOf(getContentType().getMediaType())) {
            case 0:
                charSetTag = StringDecoder.decode(new byte[] {});
                break;
            case 1:
                charSetTag = StringDecoder.decode(new byte[] {});
                break;
            case 2:
                charSetTag = StringDecoder.decode(new byte[] {});
                break;
            case 3:
                charSetTag = StringDecoder.decode(new byte[] {});
                break;
            case 4:
                charSetTag = StringDecoder.decode(new byte[] {});
                break;
            default:
                break;
            }

            propertyTag = StringHelper.format(StringDecoder.decode(new byte[] {}),
                    new java.lang.Object[] { mediaType, (int) entryIdCounter, charSetTag });
        }

        byte[] memoryData;
        // The content is written into a memory buffer and copied out before the stream is disposed
        // in finally, so the buffer is released even if writeContent throws.
        MemoryStream memoryStream = new MemoryStream();
        try {
            writeContent(memoryStream);
            memoryData = memoryStream.toArray();
        } finally {
            if (memoryStream != null) {
                memoryStream.dispose();
            }
        }

        String attachmentName = propertyTag;
        // The name falls back from the property tag to the content type name, and then to the
        // disposition file name.
        if (StringHelper.isNullOrEmpty(attachmentName) && getContentType() != null
                && !StringHelper.isNullOrEmpty(getContentType().getName())) {
            attachmentName = getContentType().getName();
        }
        if (StringHelper.isNullOrEmpty(attachmentName) && getMimePart().getContentDisposition() != null) {
            attachmentName = !StringHelper.isNullOrEmpty(getMimePart().getContentDisposition().getFileName())
                    ? getMimePart().getContentDisposition().getFileName() : StringHelper.EMPTY;
        }
        // Covers the case where propertyTag was null and neither fallback applied, so
        // MapiAttachment always gets a non-null name.
        if (attachmentName == null) {
            attachmentName = StringHelper.EMPTY;
        }

        // The second argument is the content id when there is no link, or when the link is
        // relative and the id is not blank. Otherwise it is the link's original string, so an
        // absolute link is always used.
        MapiAttachment mapiAttachment = new MapiAttachment(attachmentName,
                ((getContentLinkPart() == null) || (!(getContentLinkPart().isAbsolute())
                        && !(HtmlNames.isBlank(getContentId())))) ? getContentId()
                                : getContentLinkPart().getOriginalString(),
                memoryData, renderingPosition, codePage, isInnerAttachment);

        if (isInline) {
            // The charset property is written only when a charset tag was chosen, while the
            // property tag is written for every inline resource.
            if (charSetTag.length() != 0) {
                mapiAttachment.setStringProperty(922943518L, charSetTag, codePage);
            }
            mapiAttachment.setStringProperty(923009054L, propertyTag, codePage);
        }
        if (getContentType() != null && !StringHelper.isNullOrEmpty(getContentType().getMediaType())) {
            mapiAttachment.setStringProperty(923664414L, getContentType().getMediaType(), codePage);
            // If the attachment already holds int32 property 236978179, that value is raised by
            // the data length of property 923664414, or of the next key up when codePage is 1. For
            // example, a size of 1000 plus 20 bytes gives 1020.
            int[] sizeValue = { 0 };
            boolean result = mapiAttachment.tryGetPropertyInt32(236978179L, sizeValue);
            int size = sizeValue[0];
            if (result) {
                mapiAttachment.setLongProperty(236978179L,
                        size + mapiAttachment.getProperties().get_Item(923664414L + ((codePage == 1) ? 1 : 0))
                                .getData().length);
            }
        }

        return mapiAttachment;
    }

    final LinkedResource deepCopy() {
        // Only the content part, through copy(), and the content link carry over. The link object
        // is shared rather than copied, and originalFileName stays null in the clone.
        LinkedResource clone = new LinkedResource();

        clone.contentPart = contentPart.copy();
        clone.metadata = metadata;

        return clone;
    }

    // Known media types, indexed for the switch in toMapiAttachment
    private static final NameTable contentEncodingSet = new NameTable(StringDecoder.decode(new byte[] {}),
            StringDecoder.decode(new byte[] {}),
            StringDecoder.decode(new byte[] {}),
            StringDecoder.decode(new byte[] {}),
            StringDecoder.decode(new byte[] {}));
}

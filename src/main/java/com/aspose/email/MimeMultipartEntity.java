package com.aspose.email;

import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.EnumExtensions;
import com.aspose.email.system.exceptions.NotSupportedException;
import com.aspose.email.system.io.Stream;

/**
 * A multipart MIME entity: its parts are written between boundary lines named by the boundary
 * parameter of its Content-Type.
 */
class MimeMultipartEntity extends MimeContentEntity {
    private List<MimeEntity> parts;

    MimeMultipartEntity() {
    }

    /**
     * Makes an empty multipart of a {@link MultipartType} with a new boundary.
     */
    MimeMultipartEntity(int multipartType) {
        this(multipartType, false);
    }

    /**
     * Makes an empty multipart of a {@link MultipartType} with a new boundary.
     *
     * @param multipartType 0 mixed, 1 alternative, 2 parallel, 3 related, 4 voice message
     * @param nested true for a multipart inside another one
     */
    MimeMultipartEntity(int multipartType, boolean nested) {
        String subtype;
        switch (multipartType) {
            case 0:
                subtype = "mixed";
                break;
            case 1:
                subtype = "alternative";
                break;
            case 2:
                subtype = "parallel";
                break;
            case 3:
                subtype = "related";
                break;
            case 4:
                subtype = "voice-message";
                break;
            default:
                throw new NotSupportedException(EnumExtensions.toString(MultipartType.class, multipartType));
        }
        setContentType(new ContentType("multipart/" + subtype));
        getContentType().setBoundary(MultipartContent.nextBoundary(nested));
    }

    MimeMultipartEntity(HeaderCollection headers, List<MimeEntity> parts) {
        super(headers);
        if (parts == null) {
            throw new ArgumentNullException("parts");
        }
        this.parts = parts;
    }

    /**
     * Gets the nested entities.
     */
    final List<MimeEntity> getParts() {
        if (parts == null) {
            parts = new List<MimeEntity>();
        }
        return parts;
    }

    @Override
    void convertWithProgress(MessagePart part, boolean skipHeaders, boolean includeParts,
                             ProgressEventHandlerInfo progressInfo,
                             ConversionProgressEventHandler progressHandler) {
        if (!skipHeaders) {
            part.writeHeaders(getHeaders());
        }
        part.setCompleted(includeParts);

        Stream layer = part.getStream();
        String boundary = getContentType() != null ? getContentType().getBoundary() : null;
        if (boundary == null) {
            boundary = MultipartContent.nextBoundary(true);
            if (getContentType() != null) {
                getContentType().setBoundary(boundary);
            }
        }
        MimePartWriter writer = new MimePartWriter(layer, boundary, part.getLogger());
        writer.writeHeaders(part.getContext());
        writer.writeBytes(part.getBytes());
        writer.setContext(part.getEncoding());

        for (MimeEntity item : getParts()) {
            item.convertWithProgress(writer, false, false, progressInfo, progressHandler);
        }

        // the closing boundary line ends the output
        writer.begin();
        layer.close();
    }
}

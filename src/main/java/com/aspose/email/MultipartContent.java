/*
 * Multipart MIME entity holding a list of child entities. It is built from parsed headers and
 * parts, or from a MultipartType value that sets the media type and a fresh boundary. Boundaries
 * come from a shared static NameCycle when one is installed, otherwise from a static counter plus
 * a random GUID. Writing emits its own headers, then wraps the context stream in a MimePartWriter
 * into which each child writes itself before the stream is closed.
 */
package com.aspose.email;

import com.aspose.email.internal.text.EncodingProvider;
import com.aspose.email.internal.numerics.Guid;
import com.aspose.email.internal.numerics.IntegerHelper;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.d.NameCycle;
import com.aspose.email.internal.runtime.ArrayHelper;
import com.aspose.email.internal.globalization.CultureHelper;
import com.aspose.email.system.EnumExtensions;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.NotSupportedException;
import com.aspose.email.system.io.Stream;

class MultipartContent extends MimeContentEntity {
    /**
     * Shared by all instances and raised once per generated boundary, so generated boundaries
     * carry increasing numbers.
     */
    private static int boundaryCounter;
    private List<MimeEntity> parts;
    /**
     * When set and non-empty, replaces generated boundaries entirely.
     */
    private static NameCycle<String> boundaryNames;
    private static String lastBoundary;

    MultipartContent()
    {
    }

    MultipartContent(int multipartType) {
        setMultipartType(multipartType, false);

    }

    MultipartContent(int multipartType, boolean nested)
    {
        setMultipartType(multipartType, nested);
    }
    
    /**
     * The list is stored by reference, so later changes to it show up in getParts; a null list is
     * rejected.
     */
    MultipartContent(HeaderCollection headers, List<MimeEntity> parts) {
        super(headers);

        if (parts == null)
            throw new ArgumentNullException(MessageDecoder.decode(new byte[]{}));

        this.parts = parts;
    }
    
    final List<MimeEntity> getParts() {
        if (this.parts == null) {
            List<MimeEntity> temp_List = new List<MimeEntity>();
            this.parts = temp_List;
        }
        return this.parts;
    }
    
    static void setBoundaryNames(NameCycle<String> value) {
        boundaryNames = value;

    }

    /**
     * init picks the cycle's next name and false picks its previous one; setMultipartType passes
     * its nested flag here. The fallback joins a decoded prefix, the counter in current-culture
     * format, "_" and a new GUID, for example counter 3 giving prefix, "3", "_", guid.
     */
    static String nextBoundary(boolean init) {
        if (boundaryNames != null && boundaryNames.size() > 0) {
            lastBoundary = init ? boundaryNames.nextName() : boundaryNames.
                previousName();
        } else {
            lastBoundary = StringHelper.concat(new String[] {MessageDecoder.decode(new byte[]{}), IntegerHelper.formatInt32(boundaryCounter, CultureHelper.getCurrentCulture()), "_", Guid.newGuid().toString()});
            boundaryCounter++;
        }

        return lastBoundary;
    }


	
    @Override
	void convertWithProgress(MessagePart context, boolean skipHeader, boolean includeParts, 
					ProgressEventHandlerInfo args, ConversionProgressEventHandler callback)
	{
	
		// A blank line follows the headers only for a MimeHeaderWriter context, with parts
		// excluded, when the media type differs from the decoded one.
		if (!skipHeader)
			context.writeHeaders(getHeaders());
		
		if (!skipHeader && !includeParts)
		{
			MimeHeaderWriter chunkContext = ArrayHelper.tryCast(context, MimeHeaderWriter.class);
			if (chunkContext != null)
			{
				if (!MessageDecoder.decode(new byte[]{}).equals(getContentType().getMediaType()))
				{
					chunkContext.writeBlankLine();
				}
			}
		}
	
		context.setCompleted(includeParts);
	
		Stream newLayer = context.getStream();
		
		// Children write through this writer under this entity's boundary, with skipHeader and
		// includeParts false; begin is called only after all parts and before the stream closes.
		MimePartWriter mimeWriter = new MimePartWriter(newLayer, getContentType().getBoundary(), context.getLogger());
		mimeWriter.writeHeaders(context.getContext());
	
		mimeWriter.writeBytes(context.getBytes());
		
		// write message parts
		for(MimeEntity part:getParts()) 
		{
			part.convertWithProgress(mimeWriter, false, false, args, callback);
		}
	
		mimeWriter.begin();
		
		newLayer.close();
	}
	
    /**
     * Checks its own charset first, then searches the parts depth first. A nested multipart
     * without a charset does not end the search, but a plain part with no content type ends it
     * with null even if later parts declare one.
     */
    final EncodingProvider findCharset()
	{
		ContentType contentType = getContentType();
		EncodingProvider charset = null;
		
		if(contentType != null) {
			EncodingProvider[] tempOut_charset = {charset};
			final boolean tempReturnVal = CodePageHandler.tryGetEncodingByName(contentType.getCharSet(), tempOut_charset);
			charset = tempOut_charset[0];
			if (tempReturnVal)
				return charset;
		}
	
		for(MimeEntity part:getParts()) {
			MultipartContent multipart = ArrayHelper.tryCast(part, MultipartContent.class);
			if (multipart != null)
			{
				charset = multipart.findCharset();
				if (charset != null)
					return charset;
			}
			else {
				contentType = part.getContentType();
				if (contentType == null) {
					return null;
				}
	
				EncodingProvider[] tempOut_charset2 = {charset};
				final boolean tempReturnVal2 = CodePageHandler.tryGetEncodingByName(contentType.getCharSet(), tempOut_charset2);
				charset = tempOut_charset2[0];
				if (tempReturnVal2)
					return charset;
			}
		}
		return null;
	}
	
    /**
     * Headers go into a new collection and each part is copied through MimeContentEntity.copy, so
     * every part must be a MimeContentEntity or the cast throws.
     */
    final MultipartContent copy2()
	{
		MultipartContent multipart = new MultipartContent();
		
		if (headers != null) {
			multipart.headers = new HeaderCollection();
			multipart.headers.add(headers);
		}
		
		for(MimeEntity part:getParts())
		{
			multipart.getParts().addItem(((MimeContentEntity)part).copy());
		}
		multipart.contentStream = StreamUtils.toMemoryStream(contentStream);
		
		return multipart;
	}
    
    /**
     * Takes the media type and the parameters of a content type (the given one, with the given media type
     * where that is not null), keeping the boundary of this multipart.
     */
    final void applyContentType(String mediaType, ContentType source) {
        if (mediaType == null && source == null) {
            return;
        }
        String boundary = getContentType() != null ? getContentType().getBoundary() : null;
        ContentType type = source != null ? source.copy() : new ContentType();
        if (mediaType != null) {
            type.setMediaType(mediaType);
        }
        // When this entity has no boundary yet, any boundary carried by source stays.
        if (boundary != null) {
            type.setBoundary(boundary);
        }
        setContentType(type);
    }

    /**
     * Accepts values 0 to 4, creating a content type if none exists, then sets a media type and a
     * new boundary. Any other value, including the -1 constant of MultipartType, throws
     * NotSupportedException with that value's enum name.
     */
    private void setMultipartType(int multipartType, boolean isNestedMultipart) {
        if (multipartType <= 4 && multipartType >= 0) {
            if (getContentType() == null) {
                ContentType temp_ContentType = new ContentType();
                this.setContentType(temp_ContentType);
            }
            switch (multipartType) {
            case 0:
                getContentType().setMediaType(MessageDecoder.decode(new byte[]{}));
                break;
            case 1:
                getContentType().setMediaType(MessageDecoder.decode(new byte[]{}));
                break;
            case 2:
                getContentType().setMediaType(MessageDecoder.decode(new byte[]{}));
                break;
            case 3:
                getContentType().setMediaType(MessageDecoder.decode(new byte[]{}));
                break;
            case 4:
                getContentType().setMediaType(MessageDecoder.decode(new byte[]{}));
                break;
            default:
                getContentType().setMediaType(MessageDecoder.decode(new byte[]{}));
            }
            getContentType().setBoundary(nextBoundary(isNestedMultipart));
        } else {
            throw new NotSupportedException(
                EnumExtensions.toString(MultipartType.class, multipartType));
        }

    }

}

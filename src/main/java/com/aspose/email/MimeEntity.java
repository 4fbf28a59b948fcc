package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.runtime.ArrayHelper;
import com.aspose.email.internal.text.EncodingProvider;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.io.MemoryStream;

import java.nio.charset.Charset;

/**
 * A MIME entity: a header block and a body, which is content ({@link MimeContentEntity}) or a list
 * of nested entities ({@link MultipartContent}). Each kind writes itself to a {@link MessagePart}.
 * Its text encoding is the preferred encoding of the entity.
 */
abstract class MimeEntity extends TextEncodingHolder implements IPreferredTextEncodingProvider {
    /**
     * The charset that text parts without one, or with one that is not known here, are read in.
     */
    static final String fallbackCharset = "utf-8";

    /**
     * Protected and not final, so it can be null here; read it through getHeaders, which recreates
     * it.
     */
    protected HeaderCollection headers;

    MimeEntity() {
        this.headers = new HeaderCollection();
    }

    MimeEntity(HeaderCollection headers) {
        if (headers == null) {
            throw new ArgumentNullException("headers");
        }
        this.headers = headers;
    }

    /**
     * Gets the headers of the entity.
     */
    final HeaderCollection getHeaders() {
        if (headers == null) {
            headers = new HeaderCollection();
        }
        return headers;
    }

    /**
     * Gets the Content-Type of the entity, or null.
     */
    final ContentType getContentType() {
        // The header may hold the raw string or a parsed ContentType. A string is parsed once and
        // stored back, so later calls return the same object, and changes to it stay in the
        // headers.
        Object value = getHeaders().contains(ErrorCodeTable.nameAt(8)) ? getHeaders().getFirstValue(ErrorCodeTable.nameAt(8)) : null;
        if (value instanceof ContentType) {
            return (ContentType) value;
        }
        if (value instanceof String) {
            ContentType parsed = new ContentType((String) value);
            getHeaders().putList(ErrorCodeTable.nameAt(8), parsed);
            return parsed;
        }
        return null;
    }

    /**
     * Sets the Content-Type of the entity; null removes it.
     */
    final void setContentType(ContentType value) {
        if (value == null) {
            getHeaders().removeKey(ErrorCodeTable.nameAt(8));
        } else {
            getHeaders().putList(ErrorCodeTable.nameAt(8), value);
        }
    }

	@Override
	public final Charset getPreferredTextEncoding()
	{
		return EncodingProvider.toCharset(getEncoding());
	}

	/**
	 * Null until set; getPreferredTextEncoding then passes null to EncodingProvider.toCharset.
	 */
	private EncodingProvider encoding;

	@Override
	EncodingProvider getEncoding()
	{
		return encoding;
	}

	@Override
	public final void setPreferredTextEncoding(Charset value)
	{
		setEncoding(EncodingProvider.fromCharset(value));
	}

	@Override
	void setEncoding(EncodingProvider value)
	{
		encoding = value;
	}

	final String getContentId()
	{
		// Returns whatever get_Item gives for an absent header; the setter removes the header on
		// null or empty rather than storing an empty value.
		return getHeaders().get_Item(ErrorCodeTable.nameAt(5));
	}

	// An empty value removes the header.
	final void setContentId(String value)
	{
		if (StringHelper.isNullOrEmpty(value))
			getHeaders().remove(ErrorCodeTable.nameAt(5));
		else
			getHeaders().set_Item(ErrorCodeTable.nameAt(5), value);
	}

	final String getContentLocation()
	{
		return getHeaders().get_Item(ErrorCodeTable.nameAt(6));
	}

	// An empty value removes the header.
	final void setContentLocation(String value)
	{
		if (StringHelper.isNullOrEmpty(value))
			getHeaders().remove(ErrorCodeTable.nameAt(6));
		else
			getHeaders().set_Item(ErrorCodeTable.nameAt(6), value);
	}

	// Gets the raw content as a string, or an empty string when it is not available.
	final String getRawBody()
	{
		// Only an AlternateView whose content stream is a MemoryStream has a raw body here.
		// Anything else gives "".
		AlternateView av = ArrayHelper.safeCast(this, AlternateView.class);
		if (av == null)
			return "";

		MemoryStream cs = ArrayHelper.safeCast(av.getContentStream(), MemoryStream.class);
		if (cs == null)
			return "";

		// The bytes are read as ASCII, whatever the entity's charset.
		return EncodingProvider.getAscii().getString(cs.toArray());
	}

    /**
     * Writes the entity.
     *
     * @param part where it is written
     * @param skipHeaders true to write the body alone
     * @param includeParts true when the nested parts are written by the caller's part as well
     * @param progressInfo the progress, or null
     * @param progressHandler told of each part written, or null
     */
    abstract void convertWithProgress(MessagePart part, boolean skipHeaders, boolean includeParts,
                                      ProgressEventHandlerInfo progressInfo,
                                      ConversionProgressEventHandler progressHandler);

    /**
     * Writes the entity with its headers.
     */
    final void writeTo(MessagePart part) {
        // No progress is reported, and the nested parts are not marked as written by the caller's
        // part.
        convertWithProgress(part, false, false, null, null);
    }

    /**
     * Reads the encoding named by the charset parameter of a Content-Type value.
     *
     * @param contentType the header value, such as text/plain; charset=utf-8
     * @return the encoding, or null where none or an unknown one is named
     */
    static EncodingProvider parseEncoding(String contentType) {
        if (contentType == null || contentType.trim().length() == 0) {
            return null;
        }
        String charset;
        try {
            // A value that the ContentType constructor rejects counts as naming no charset rather
            // than failing the caller.
            charset = new ContentType(contentType).getCharSet();
        } catch (RuntimeException e) {
            return null;
        }
        if (charset == null || charset.trim().length() == 0) {
            return null;
        }
        charset = charset.trim();
        // Strips one pair of surrounding quotes: "\"utf-8\"" gives utf-8. The length check keeps a
        // lone quote character, which both starts and ends with a quote, from being cut to an
        // invalid range.
        if (charset.length() > 1 && charset.startsWith("\"") && charset.endsWith("\"")) {
            charset = charset.substring(1, charset.length() - 1);
        }
        try {
            // An unknown charset gives null instead of an exception, so callers can fall back to
            // fallbackCharset.
            return EncodingProvider.getEncoding(charset);
        } catch (RuntimeException e) {
            return null;
        }
    }
}

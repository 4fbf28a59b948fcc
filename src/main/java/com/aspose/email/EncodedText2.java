package com.aspose.email;

import com.aspose.email.internal.text.EncodingProvider;
import com.aspose.email.internal.numerics.ArrayCopier;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.system.Array;

/**
 * Information about encoded text.
 * 
 */
class EncodedText2 {
    private byte[] data;

    private String text;

    private EncodingProvider encoding;

    public EncodedText2() {
    }

	/**
	 * Initializes a new instance with the text encoded with the default
	 * charset.
	 * 
	 * @param text
	 *            The text to be encoded.
	 */
    EncodedText2(String text) {
        setData(EncodingDefaults.defaultCharset.getBytes(text));
    }

	/**
	 * Initializes a new instance from encoded bytes.
	 * 
	 * @param data
	 *            The encoded text bytes.
	 * 
	 * @param encoding
	 *            The encoding of the text.
	 */
    EncodedText2(byte[] data, EncodingProvider encoding) {
        this.encoding = encoding;
        setData(data);
    }

	/**
	 * Get encoded text data.
	 * 
	 */
    public final byte[] getData() {
        return data;
    }

	/**
	 * Set encoded text data.
	 * 
	 */
    public final void setData(byte[] value) {
        data = value;
        if (data == null || data.length == 0 || encoding == null)
            text = StringHelper.EMPTY;
        else {
            EncodingProvider enc = encoding;
            if (enc == null)
                enc = EncodingDefaults.defaultCharset;
            text = MailAddressParser.decodeWithEncoding(data, enc);
        }
    }

	/**
	 * Get encoded text.
	 * 
	 */
    public final String getText() {
        if (StringHelper.isNullOrEmpty(text) && data != null && data.length > 0) {
            EncodingProvider enc = encoding;
            if (enc == null)
                enc = EncodingDefaults.defaultCharset;
            return MailAddressParser.decodeWithEncoding(data, enc);
        }

        return text;
    }

	/**
	 * Set the value of the encoded text.
	 * 
	 * @param value
	 *            The encoded text.
	 */
    public final void setText(String value) {
        text = value;

        if (StringHelper.isNullOrEmpty(text)) {
            data = null;
        } else {
            data = EncodingDefaults.defaultCharset
                    .getBytes(MailAddressParser.encodeHeaderText(text, getEncoding(),
                            MailAddressParser.isMultiByteEncoding(getEncoding())));
        }
    }

	/**
	 * Get text encoding.
	 * 
	 */
    public final EncodingProvider getEncoding() {
        return encoding;
    }

	/**
	 * Set text encoding.
	 * 
	 */
    public final void setEncoding(EncodingProvider value) {
        if (encoding == value) {
            return;
        }

        encoding = value;
        if (!StringHelper.isNullOrEmpty(text)) {
            data = EncodingDefaults.defaultCharset.getBytes(MailAddressParser.encodeHeaderText(text, getEncoding(),
                    MailAddressParser.isMultiByteEncoding(getEncoding())));
        }
    }

	/**
	 * Decodes the data again with the given encoding.
	 * 
	 * @param encoding
	 *            The encoding to use.
	 */
    final void reencode(EncodingProvider encoding) {
        text = null;
        this.encoding = encoding;
        setData(data);
    }

	/**
	 * Returns a string that represent the current object.
	 * 
	 */
    public String toString() {
        if (data == null || text == null)
            return StringHelper.EMPTY;

        if (encoding != null && StringHelper.areEqual(encoding.getString(data), text))
            return MailAddressParser.encodeHeaderText(text, getEncoding(),
                    MailAddressParser.isMultiByteEncoding(getEncoding()));

        return EncodingDefaults.defaultCharset.getString(data);
    }

	/**
	 * Makes a copy of given encoded text.
	 * 
	 * @return The copy of encoded text.
	 */
    final EncodedText2 copy() {
        EncodedText2 copy = new EncodedText2();
        copy.text = text;
        copy.encoding = encoding;
        if (data == null) {
            return copy;
        }
        copy.data = new byte[data.length];
        ArrayCopier.copy(Array.boxing(data), 0, Array.boxing(copy.data), 0, copy.data.length);

        return copy;
    }
}

/*
 * Stores a text chunk as two Latin-1 strings, a prefix and a suffix. loadData splits the block's
 * bytes at the first zero byte; serialize joins the two with a separator and needs a non-empty
 * prefix; copyFrom takes both from another instance.
 */
package com.spire.pdf.packages;

import java.nio.charset.StandardCharsets;

public class PdfRawString extends NamedPackageItem {

    public static final String EMPTY = "";

	public PdfRawString(ImageParameters context) {
		super(EMPTY, context);
	}

	@Override
	public void copyFrom(final NamedElement other) {
		final PdfRawString source = (PdfRawString) other;
		prefix = source.prefix;
		suffix = source.suffix;
	}

	@Override
	public void loadData(final DataBlock buffer) {
		// prefix and suffix are separated by the first zero byte
		int i = 0;
		// Stops at the first zero byte. When there is none, i ends equal to the data length.
		for (; i < buffer.data.length && buffer.data[i] != 0; ++i)
			;
		// The i++ steps past the zero byte, so the suffix starts after it. With no zero byte, i
		// passes the length and the suffix is EMPTY. For bytes 'a','b',0,'c' the prefix is "ab".
		prefix = PngText.read(buffer.data, 0, i++, StandardCharsets.ISO_8859_1);
		suffix = (i < buffer.data.length) ? PngText.read(buffer.data, i, buffer.data.length, StandardCharsets.ISO_8859_1)
				: EMPTY;
	}

	@Override
	public DataBlock serialize() {
		// An empty prefix cannot be serialized and throws PdfRuntimeException.
		if (prefix.isEmpty()) {
			throw new PdfRuntimeException(TextDecoder.decode(EMPTY));
		}
		// The prefix, the separator and the suffix are encoded as ISO-8859-1 and replace the data
		// of a newly allocated block.
		final byte[] data = (prefix + MessageText2.getMessage(EMPTY) + suffix)
				.getBytes(StandardCharsets.ISO_8859_1);
		final DataBlock buffer = this.allocate(data.length, false);
		buffer.data = data;
		return buffer;
	}
}

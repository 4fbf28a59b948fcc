package com.spire.pdf.packages;

public class PdfRawString extends PdfObjectBase {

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
	public void readFromBytes(final ByteBuffer buffer) {
		// prefix and suffix are separated by the first zero byte
		int i = 0;
		for (; i < buffer.bytes.length && buffer.bytes[i] != 0; ++i)
			;
		prefix = TextCodec.CODEC.decode(buffer.bytes, 0, i++);
		suffix = (i < buffer.bytes.length) ? TextCodec.CODEC.decode(buffer.bytes, i, buffer.bytes.length - i)
				: EMPTY;
	}

	@Override
	public ByteBuffer toPdfStream() {
		if (prefix.isEmpty()) {
			throw new PdfRuntimeException(TextDecoder.decode(EMPTY));
		}
		final byte[] data = TextCodec.CODEC
				.encode(prefix + MessageText2.getMessage(EMPTY) + suffix);
		final ByteBuffer buffer = this.createBuffer(data.length, false);
		buffer.bytes = data;
		return buffer;
	}
}

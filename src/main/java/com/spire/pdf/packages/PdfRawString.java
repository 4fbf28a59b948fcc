package com.spire.pdf.packages;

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
		for (; i < buffer.data.length && buffer.data[i] != 0; ++i)
			;
		prefix = TextCodec.CODEC.decode(buffer.data, 0, i++);
		suffix = (i < buffer.data.length) ? TextCodec.CODEC.decode(buffer.data, i, buffer.data.length - i)
				: EMPTY;
	}

	@Override
	public DataBlock serialize() {
		if (prefix.isEmpty()) {
			throw new PdfRuntimeException(TextDecoder.decode(EMPTY));
		}
		final byte[] data = TextCodec.CODEC
				.encode(prefix + MessageText2.getMessage(EMPTY) + suffix);
		final DataBlock buffer = this.allocate(data.length, false);
		buffer.data = data;
		return buffer;
	}
}

package com.spire.pdf.packages;

/**
 * Represents a utility node responsible for managing sequential textual instructions.
 */
public class TextNode extends NodeBase {

	/**
	 * Resources of the node, created on first use.
	 */
	private ResourceSet resources; 
	/**
	 * Content stream buffer.
	 */
	private ByteBuffer2 buffer;
	 /**
	  * Whether  have shadow
	  */
	private boolean hasShadow;
	/**
	 *  Text Writer 
	 */
	private WriterBase textRenderer;
	
	/**
	 * 
	 *  Formats and writes a matrix using a specific format specifier.
	 */
	public void writeMatrix(float m00, float m01, float m10, float m11, float m20, float m21, String format) {
		Assert.isTrue(format != null && !StringHelper.sameOrEqual(format, ""));
		this.drawText(StringHelper.formatObjects(
				StringDecoder.reverseXorChars(""),
				WriterBase.formatFloat(m00), WriterBase.formatFloat(m01),
				WriterBase.formatFloat(m10), WriterBase.formatFloat(m11), WriterBase.formatFloat(m20),
				WriterBase.formatFloat(m21), format));

	}

	/**
	 *  Formats and writes values according to a composite format specification.
	 */
	
	public void showFormatted(String text, Object arg1, Object arg2) {
		this.textRenderer.writeFormatted(text, arg1, arg2);
	}

	/**
	 *  Formats and writes a character sequence representing a single value using a specific format specifier.
	 */
	public void showFormattedValue(String format, Object arg0) {
		this.textRenderer.writeFormatted(format, arg0);

	}

	/**
	 * Formats and writes a character sequence representing two values using a specific format specifier.
	 */
	public void showFormattedLine(String format, Object arg1, Object arg2) {
		this.textRenderer.writeFormatted(format, arg1, arg2);

	}

	/**
	 *  Advances to the next line and writes a text block.
	 */
	public void showText(String text) {
		this.textRenderer.writeLine(text);

	}
	
	/**
	 * Represents true, if have only characters
	 */
	public boolean isTextOnly() {
		return false;
	}

	/**
	 *  Sets Resources
	 */
	public void setResources(ResourceSet value) {
		this.resources = value;
	}

	/**
	 * Formats and writes a character sequence representing a single value using a specific format specifier.
	 */
	public void writeFormatted(String format, Object arg0) {
		this.textRenderer.writeFormatted(format, arg0);

	}

	/**
	 * Retrieve resources value
	 */
	public ResourceSet getResources() {
		if (this.resources == null) {
			this.resources = ResourceSet.create(this.resolveFont(), this.context.getState().getPalette());
		}

		return this.resources;
	}

	/**
	 * Writes a single byte
	 */
	public void writeByte(byte value) {
		this.textRenderer.writeByte(value);
	}
	
	/**
	 * Formats and writes a matrix floating-point using a specific format specifier.
	 */
	public void writeMatrix(float[] ma, String format) {
		Assert.isTrue(ma != null && ma.length == 6);
		writeMatrix(ma[0], ma[1], ma[2], ma[3], ma[4], ma[5], format);

	}

	/**
	 * Initializes a new instance of the TextNode class using the specified resolver.
	 * @param resolver
	 * @param hasShadow
	 */

	public TextNode(PdfContext2 resolver, boolean hasShadow) {
		super(resolver);
		this.hasShadow = hasShadow;
		this.buffer = new ByteBuffer2();
		this.textRenderer = new WriterBase(this.buffer);

	}

	/**
	 * Writes a glyph index block.
	 */
	public void showGlyphs(byte[] value) {
		this.textRenderer.showGlyphs(value);
	}

	/**
	 * Writes binary data
	 * @param value
	 * @param offset
	 * @param length
	 */
	public void writeBytes(byte[] value, int offset, int length) {
		this.textRenderer.writeBytes(value, offset, length);

	}

	/**
	 * write Point
	 * @param p
	 */
	public void writePoint(FloatPoint p) {
		this.textRenderer.writeFloat(p.getX());
		this.textRenderer.writeSeparator();
		this.textRenderer.writeFloat(p.getY());
	}

	/**
	 * Formats and writes a matrix floating-point using a specific format specifier
	 */
	public void writeMatrix(AffineMatrix2 m, String format) {
		Assert.isTrue(m != null);
		writeMatrix(m.toFloatArray(), format);

	}

	/**
	 * Initializes a new instance of the TextNode class using the specified resolver.
	 */
	public TextNode(PdfContext2 resolver) {
		this(resolver, false);

	}

	/**
	 * Writes node, encrypting its content, into the target writer.
	 */
	public void writeWithSource(SequenceWriter writer) {
		ByteBuffer2 data = this.buffer;
		if (this.getResources() != null) {
			data = this.getResources().applyTo(this.buffer);
		}
		writer.writeItem(this);
		writer.beginDictionary();
		writePrologue(writer);
		writer.writeEntry(NumberParser.unscramble(""), data.remaining());
		if (this.hasShadow) {
			writer.writeEntry(StringDecoder.reverseXorChars(""), data.remaining());
		}
		if (this.getResources() != null) {
			this.getResources().writeTo(writer);
		}

		writer.endDictionary();
		writer.writeTag(NumberParser.unscramble(""));
		StandardSecurityHandler encryptor = this.context.getEncryption();
		encryptor.initEncryption();
		encryptor.setObjectKey(this);
		encryptor.encryptStream(data);
		data.writeTo(writer.getStream());
		writer.writeTag(StringDecoder.reverseXorChars(""));
		writer.writeNewLine();

	}

	/**
	 * Formats and writes a single value
	 */
	public void writeFormattedValue(String format, Object arg0) {
		this.textRenderer.writeFormatted(format, arg0);
	}

	/**
	 * write content into the target writer, then releases the buffers.
	 * 
	 * @param writer
	 */
	public void writeToAndDispose(SequenceWriter writer) {
		ByteBuffer2 data = this.buffer;
		if (this.getResources() != null) {
			data = this.getResources().applyTo(this.buffer);
		}
		writer.writeItem(this);
		writer.beginDictionary();
		writePrologue(writer);
		writer.writeEntry(NumberParser.unscramble(""), data.remaining());
		if (this.hasShadow) {
			writer.writeEntry(StringDecoder.reverseXorChars(""), this.buffer.remaining());
		}
		if (this.getResources() != null) {
			this.getResources().writeTo(writer);
		}

		writer.endDictionary();
		writer.writeTag(NumberParser.unscramble(""));
		data.writeTo(writer.getStream());
		writer.writeTag(StringDecoder.reverseXorChars(""));
		writer.writeNewLine();
		this.buffer.dispose();
		data.dispose();
		this.buffer = null;
		data = null;

	}

	/**
	 * write prologue
	 * @param writer
	 */
	public void writePrologue(SequenceWriter writer) {

	}

	/**
 	* Writes node and emits its content into the target writer
 	* @param writer composes the output stream producing the objects in the document
 	*/
	@Override
	public void accept(SequenceWriter writer) {
		if (this.context.getState().getSource() != null) {
			this.writeWithSource(writer);
			return;
		}
		this.writeToAndDispose(writer);

	}

	/**
	 *  head/Font resource
	 * @return Font Resource
	 */
	private com.spire.pdf.PdfCompressionLevel resolveFont() {
		if (!this.isTextOnly()) {
			return this.context.getState().getAltFont();
		}
		return this.context.getState().getFont();
	}

	/**
	 * Advances to the next line and writes a text block
	 * @param value text
	 */
	public void writeLine(String value) {
		this.textRenderer.writeLine(value);
	}

	/**
	 * Gets Output
	 */
	public StreamBase getOutput() {
		return this.buffer;
	}

	/**
	 * Formats and writes a character sequence representing the values using specific format specifiers
	 * @param format Temp Values
	 * @param arg1 Temp Values
	 * @param arg2 Temp Values
	 */
	public void showFormattedRaw(String format, Object arg1, Object arg2) {
		this.textRenderer.writeFormatted(format, arg1, arg2);
	}

	/**
	 * 
	 * Writes a block to document
	 * @param value
	 */
	public void writeRaw(String value) {
		this.textRenderer.write(value);

	}

	/**
	 * Writes a text block
	 * @param value text
	 */
	public void drawText(String value) {
		this.textRenderer.write(value);

	}

}

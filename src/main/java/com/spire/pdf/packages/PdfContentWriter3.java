/*
 * A helper for writing content-stream text. Strings go out through the inherited setTitle and
 * floats through setScale, and on top of these it builds name-value pairs, space-separated arrays,
 * boxes, matrices, image XObject blocks and encoded strings. Named writers print the name, a space
 * and then the value. Paths are handed to one lazily made PathWriterVisitor that writes back into
 * this writer. Encoded text writes every char as two bytes and escapes parentheses and
 * backslashes.
 */
package com.spire.pdf.packages;

import com.spire.pdf.exporting.xps.schema.Story;

import java.util.Iterator;

public class PdfContentWriter3 extends PdfStreamWriter4 {
	public PdfContentWriter3(StreamBase stream) {
		super(stream);

	}

	@Override
	public void writeByte(byte b) {
		this.getWritableStream().writeByte(b);
	}

	public void writeNamedString(String name, String value) {
		// When the value fails StringUtils2.isNotEmpty, neither the name nor the value is written.
		if (!StringUtils2.isNotEmpty(value))
			return;
		this.writeSpacedText(name);
		this.setTitle(value);
	}

	public void writeFormatted2(String format, String value) {
		this.writeLine(StringFormatter.format(format, value));
	}

	public void writeFormatted3(String format, String value1, String value2) {
		this.writeLine(StringFormatter.format(format, value1, value2));
	}

	public void writeLine(String value) {
		this.setTitle(value);
		// The text is followed by a CR LF pair from writeNewLine.
		this.writeNewLine();
	}

	public void writeNewLine() {
		this.setTitle("\r\n");
	}

	public void writeNamedInt(String name, int value) {
		this.writeNamedString(name, NumberFormatter.formatInt(value));
	}

	public void writeNamedFloat(String name, float value) {
		this.writeNamedString(name, formatFloat(value));
	}

	public static String formatFloat(float value) {
		// NaN turns into an empty string, so writeNamedFloat with NaN writes nothing at all,
		// because writeNamedString skips empty values.
		if (Float.isNaN(value))
			return "";
		return NumberFormatter.formatFloat(value);
	}

	public static String formatRgbColor(Color3 psColor) {
		// Each channel is scaled into 0..1. For example, 255 becomes 1 and 51 becomes 0.2.
		float r = psColor.getRed() / 255.0f;
		float g = psColor.getGreen() / 255.0f;
		float b = psColor.getBlue() / 255.0f;

		return StringFormatter.format(Story.decode(""),
				formatFloat(r), formatFloat(g), formatFloat(b));
	}

	public void writeIntArray(int[] values) {
		this.setTitle("");
		// A space goes only between elements, so {1, 2, 3} becomes "1 2 3". An empty array writes
		// only the two surrounding setTitle calls.
		for (int i = 0; i < values.length; i++) {
			String value = NumberFormatter.formatInt(values[i]);
			this.setTitle(value);
			if (i < values.length - 1) {
				this.writeSpace();
			}
		}
		this.setTitle("");
	}

	public void writeNamedIntArray(String name, int[] values) {
		this.writeSpacedText(name);
		this.writeIntArray(values);
	}

	public void writeSpace() {
		this.setTitle(" ");
	}

	public void writeEmptyText() {
		this.setTitle("");
	}

	public void writeEmptyLine() {
		this.setTitle("");
	}

	public void writeSpacedText(String text) {
		this.setTitle(text);
		this.writeSpace();
	}

	private static String booleanToString(boolean value) {
		return value ? "" : Story.decode("");
	}

	public void writeNamedBoolean(String name, boolean value) {
		this.writeNamedString(name, booleanToString(value));
	}

	public void writeBooleanArray(boolean[] values) {
		this.setTitle("");
		for (int i = 0; i < values.length; i++) {
			String value = booleanToString(values[i]);
			this.setTitle(value);
			if (i < values.length - 1) {
				this.writeSpace();
			}
		}
		this.setTitle("");
	}

	public void writeNamedBooleanArray(String name, boolean[] values) {
		this.writeSpacedText(name);
		this.writeBooleanArray(values);
	}

	public void writeFloatArray(float[] values) {
		this.setTitle("");
		for (int i = 0; i < values.length; i++) {
			// Elements go through setScale rather than formatFloat.
			this.setScale(values[i]);
			if (i < values.length - 1) {
				this.writeSpace();
			}
		}
		this.setTitle("");

	}

	public void writeNamedFloats(String name, float[] values) {
		this.writeSpacedText(name);
		this.writeFloatArray(values);
	}

	public void writeStringArray(String[] values) {
		this.setTitle("");
		for (int i = 0; i < values.length; i++) {
			this.setTitle(values[i]);
			if (i < values.length - 1) {
				this.writeSpace();
			}
		}
		this.setTitle("");
	}

	public void writeNamedArray(String name, String[] values) {
		this.writeSpacedText(name);
		this.writeStringArray(values);
	}

	public void writeNamedBox(String name, FloatRect box) {
		this.writeSpacedText(name);
		this.setTitle("");
		// The box is written as minX minY maxX maxY.
		this.setScale(box.getMinX());
		this.writeSpace();
		this.setScale(box.getMinY());
		this.writeSpace();
		this.setScale(box.getMaxX());
		this.writeSpace();
		this.setScale(box.getMaxY());
		this.setTitle("");
	}

	public void writeMatrix(LayoutPolicy matrix) {
		// The six values are written in the order scaleX, shearY, shearX, scaleY, translateX,
		// translateY, with no space after the last one.
		this.setScale(matrix.getScaleX());
		this.writeSpace();
		this.setScale(matrix.getShearY());
		this.writeSpace();
		this.setScale(matrix.getShearX());
		this.writeSpace();
		this.setScale(matrix.getScaleY());
		this.writeSpace();
		this.setScale(matrix.getTranslateX());
		this.writeSpace();
		this.setScale(matrix.getTranslateY());
	}

	public void writeNamedMatrix(String name, LayoutPolicy matrix) {
		this.writeSpacedText(name);
		this.setTitle("");
		this.writeMatrix(matrix);
		this.setTitle("");
	}

	public void writeClipPath(BorderLine clipPath) {
		getPathWriter().writePath(clipPath);
		this.writeLine("");
	}

	public void writeSegment(Line psLine) {
		getPathWriter().visitLine(psLine);
	}

	public void writeTransformedGroup(LayoutPolicy localTransform) {
		this.writeEmptyText();
		this.writeMatrix(localTransform);
		this.writeSpacedText("");
		this.writeLine(ModeNameB.decode(""));
	}

	public void writeImageXObject(byte[] data, ImageDataFilter predictor,
			String dictionaryName) {
		String[] filters = null;
		String[] decodeParms = null;

		// If a predictor is given, list its filter and decode parameters.
		if (predictor == null) {
			filters = new String[] { "" };
		} else {
			// With a predictor, its name becomes the second filter entry. decodeParms stays null
			// when there is no predictor or its parameters are empty, and the later check uses
			// that to leave out the entry.
			filters = new String[] { "",
				predictor.getName() };
			String decodeParms1 = predictor.getDecodeParms();
			if (StringUtils2.isNotEmpty(decodeParms1)) {
				String[] decodeParmArray = new String[] { "", decodeParms1 };
				decodeParms = decodeParmArray;
			}
		}
		// Write stream dictionary.
		this.writeFormatted2(Story.decode(""),
				dictionaryName);
		this.writeLine(ModeNameB.decode(""));
		this.writeEmptyText();
		this.writeNamedArray(Story.decode(""),
				filters);
		if (decodeParms != null && decodeParms.length > 0) {
			this.writeNamedArray(
					ModeNameB.decode(""),
					decodeParms);
		}
		// Start writing stream data.
		this.writeEmptyLine();
		this.writeSpacedText("");
		this.writeLine("");
		// Write data bytes.
		this.writeLine(BinaryTextEncoder.encode(data,
				false, true));
		this.writeLine(Story.decode(""));
	}

	public void writeEncodedText(String text) {
		this.setTitle(Story.decode(""));
	

		// Split text into integer code points.
		Iterator<Integer> codePoints = new CodePointIterable(text)
				.iterator();
		while (codePoints.hasNext()) {
			// Write each code point as one or two chars.
			String data = CharUtil.codePointToString(codePoints.next());
			// A code point above U+FFFF gives two chars, and each is written as its own code.
			writeCharCode(data.charAt(0));
			if (data.length() > 1) {
				writeCharCode(data.charAt(1));
			}
		}
		this.setTitle(ModeNameB.decode(""));
	}

	private void writeCharCode(int charCode) {
		// Chars above 0xFF go out as two escaped bytes. Any other char is written as a zero byte
		// and then the char, with a backslash first for 40, 41 and 92. For example, '(' becomes
		// 0x00 0x5C 0x28.
		if (charCode > 0xFF) {
			// Write UInt16 value.
			this.writeUInt16(charCode);
			return;
		}
		this.writeByte((byte) 0);
		if ((charCode == 40) || (charCode == 41) || (charCode == 92)) {
			this.writeByte((byte) 92);
		}
		this.writeByte((byte) charCode);
	}

	private PathWriterVisitor privatePathWriter;

	/**
	 * The visitor is created on first use and then shared by writeClipPath, writeSegment and
	 * writePathData.
	 */
	private PathWriterVisitor getPathWriter() {
		if (privatePathWriter == null) {
			privatePathWriter = new PathWriterVisitor(this);
		}
		return privatePathWriter;
	}

	public void writePathData(BorderLine path) {
		getPathWriter().writePath(path);
	}

	public void writeUInt16(int sourceValue) {
		int value = sourceValue;

		// Only the low 16 bits are used, high byte first. For example, 0x4E2D is written as 0x4E
		// and then 0x2D.
		byte byteHI = (byte) (value >> 8);
		byte byteLO = (byte) value;

		this.writeEscapedByte(byteHI);
		this.writeEscapedByte(byteLO);
	}

	public void writeEscapedByte(byte value) {
		switch (value) {
		case 40: // left paren (
		case 41: // right paren )
		case 92: // backslash \
			// The backslash is written and the case breaks out, so the original byte is still
			// written after it.
			this.writeByte((byte) 92);
			break;

		case 13: // carriage return \r
			// A carriage-return byte is replaced by fixed text, and the raw byte itself is not
			// written.
			this.setTitle(ModeNameB.decode(""));
			return;
		}

		this.writeByte(value);
	}
}

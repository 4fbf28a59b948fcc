/*
 * Writes PDF content-stream operators as text into one PdfStream. Most public methods write their
 * operands, each followed by a single space, and then an operator token ended by CR LF through the
 * private writeOperator. Numbers pass through PdfNumber.format, and the second value of every pair
 * sent through writeCoordinates is first adjusted by PdfCanvas.formatCoordinate. The class also
 * serves as the PdfWriter that objects such as PdfString, PdfArray and PdfNumber receive in
 * writeTo; PdfString answers by passing its serialized bytes to setData. A separate serialize
 * method encrypts a resource provider's output and wraps it in an encrypted-data envelope. Every
 * call appends at the current end, so operands must be written before the operator they belong to.
 */
package com.spire.pdf.packages;

// Hidden-string holder: setFontName is a stand-in that returns the empty string.

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import com.spire.ms.System.Collections.IList;
import com.spire.pdf.PdfDocumentBase;
import com.spire.pdf.colorspace.PdfColorSpaces;
import com.spire.pdf.graphics.PdfCanvas;
import com.spire.pdf.graphics.PdfFontBase;
import com.spire.pdf.graphics.PdfRGBColor;

public class ContentStreamWriter implements PdfWriter {

    public static final String EMPTY = "";

    /**
     * Writes the provider's resources through the encryptor's wrapping stream into memory. The
     * wrapper is closed before the buffer is read, so any output it still holds reaches the array.
     * The ciphertext is then nested three times: in a content envelope tagged with the provider's
     * descriptor, in a cipher entry carrying the key's algorithm, and in an outer envelope marked
     * as encrypted data.
     */
    public StreamDocument serialize(PdfObjectProvider resources, StreamEncryptor encryption) throws PdfException {
        try {
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            OutputStream encryptedOutput = encryption.wrap(output);
            resources.writeTo(encryptedOutput);
            encryptedOutput.close();
            AlgorithmId2 algorithm = encryption.getKeyInfo();
            OctetStringValue content = new OctetStringValue(output.toByteArray());
            ContentEnvelope contentEntry = new ContentEnvelope(resources.getDescriptor(), content);
            CipherEntry cipherEntry = new CipherEntry(algorithm, contentEntry);
            ContentEnvelope streamEntry = new ContentEnvelope(AlgorithmIds.ENCRYPTED_DATA, cipherEntry);
            return new StreamDocument(streamEntry);
        } catch (IOException e) {
            throw new PdfException(InvalidKeyMessages.getMessage(EMPTY), e);
        }
    }

	/**
	 * Destination of every write. The constructor sets it once and rejects null.
	 */
	private PdfStream stream;

	public void writeBlankOperator()
	{
		writeOperator("");
	}

	public void writeEmptyOperator()
	{
		writeOperator("");
	}

	private void writePoint(FloatPoint point)
	{
		writeCoordinates(point.getX(), point.getY());
	}

	/**
	 * Follows the pattern shared by most setters here: the formatted number, a space, then the
	 * operator line.
	 */
	public void setCharacterSpacing(float charSpacing)
	{
		stream.writeText(PdfNumber.format(charSpacing));
		stream.writeText(" ");
		writeOperator("");
	}

	/**
	 * An empty color writes nothing. Otherwise the color supplies the complete operator text for
	 * the given color space and the stroke or fill choice, and a CR LF ends it.
	 */
	public void writeColorCommand(PdfRGBColor color, ColorSpaceType colorSpaceType, boolean forStroking)
	{
		if (!color.isEmpty())
		{
			stream.writeText(color.getOperator(colorSpaceType, forStroking));
			stream.writeText("\r\n");
		}			
	}

	/**
	 * Passes both points to appendCurveChecked; useFirstPoint decides which of that method's two
	 * operator tokens ends the segment.
	 */
	public void appendSegment(FloatPoint p1, FloatPoint p2, boolean useFirstPoint)
	{
		appendCurveChecked(p1.getX(), p1.getY(),p2.getX(),p2.getY(),useFirstPoint);
	}

	public void moveTo(float x, float y)
	{
		writeCoordinates(x, y);
		writeOperator("");
	}

	/**
	 * Writes only the formatted number, with no space or operator after it. Exceptions from the
	 * stream are printed and not rethrown.
	 */
	@Override
	public void setScale(float number) {
		try {
			stream.writeText(PdfNumber.format(number));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void setTitle(String text) {
		try {
			stream.writeText(text);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * A null or empty comment produces no output. Otherwise a prefix, a space and the comment are
	 * joined and written as one operator line.
	 */
	public void writeComment(String comment)
	{
		if (comment == null || comment.length() <= 0)
		{
			return;
		}
		StringBuilder sb = new StringBuilder();
		ArgumentBuilder.appendNullSafe(sb, "");
		ArgumentBuilder.appendNullSafe(sb, " ");
		ArgumentBuilder.appendNullSafe(sb, comment);
		writeOperator(sb.toString());
	}

	public void closeSubpath()
	{
		writeOperator("");
	}

	/**
	 * The color space is only checked for null. The name is written twice, each time with its own
	 * operator line, so one call emits two commands.
	 */
	public void setColorSpace(PdfColorSpaces colorspace, PdfName2 name)
	{
		if (colorspace == null)
		{
			throw new NullPointerException(MessageDecoder.decode(""));
		}
		stream.writeText(name.toString());
		stream.writeText(" ");
		writeOperator("");
		
		stream.writeText(name.toString());
		stream.writeText(" ");
		writeOperator("");
	}

	private void checkText(PdfString text)
	{
		if (text == null)
		{
			throw new NullPointerException("text");
		}
	}

	public void lineTo(float x, float y)
	{
		writeCoordinates(x, y);
		writeOperator("");
	}

	/**
	 * Calls clearAll on the stream and writes no operator token.
	 */
	public void restoreGraphicsState()
	{
		stream.clearAll();
	}

	/**
	 * A null name, or a name that PdfName2.equalsName matches against the checked literal, throws
	 * NullPointerException.
	 */
	public void setGraphicsStateName(PdfName2 dictionaryName)
	{
		if (dictionaryName == null || PdfName2.equalsName(dictionaryName, ""))
		{
			throw new NullPointerException(EncodedStrings.get(""));
		}
		stream.writeText(dictionaryName.toString());
		stream.writeText(" ");
		writeOperator("");
	}

	/**
	 * The array and the number write themselves through this writer, so their text lands in the
	 * same stream, between the spaces written here.
	 */
	private void writeDashPattern(PdfArray array, PdfNumber number)
	{
		array.writeTo(this);
		stream.writeText(" ");
		number.writeTo(this);
		stream.writeText(" ");
		writeOperator("");
	}

	/**
	 * Both spacing values go through writeCoordinates, so charSpacing, the second value, is
	 * adjusted by PdfCanvas.formatCoordinate as a y coordinate would be.
	 */
	public void showSpacedText(float wordSpacing, float charSpacing, PdfString text)
	{
		checkText(text);
		writeCoordinates(wordSpacing,charSpacing);
		writeStringLiteral(text);
		writeOperator("");
	}

	public void moveTextPosition(float x, float y)
	{
		writeCoordinates(x,y);
		writeOperator("");		
	}

	public void beginText() 
	{
		writeOperator("");
	}

	/**
	 * Every operator line ends with CR LF. Callers write the operands and their trailing spaces
	 * first.
	 */
	private void writeOperator(String operator)
	{
		stream.writeText(operator);
		stream.writeText("\r\n");
	}

	public ContentStreamWriter(PdfStream stream) {
		if (stream == null)
		{
			throw new NullPointerException("stream");
		}
		this.stream = stream;
	}

	public void setLeading(float leading)
	{
		stream.writeText(PdfNumber.format(leading));
		stream.writeText(" ");
		writeOperator("");
	}

	/**
	 * Puts the text between an opening and a closing delimiter chosen by hex. The text itself is
	 * written unchanged, so the caller must pass it already in the form the delimiters expect.
	 */
	private void writeTextLiteral(String str, boolean hex)
	{
		// delimiters around the text depend on whether it is written as hex
		char open, close;
		if (hex)
		{
			open = "".charAt(0);
			close = "".charAt(1);
		}
		else
		{
			open = "".charAt(0);
			close = "".charAt(1);
		}
		stream.writeChar(open);
		stream.writeText(str);
		stream.writeChar(close);
	}

	public void endTextObject()
	{
		writeOperator("");
	}

	/**
	 * Works like writeColorCommand, except that the operator text comes from the color's cached
	 * operator string.
	 */
	public void setColorChecked(PdfRGBColor color, ColorSpaceType colorSpaceType, boolean forStroking, boolean check)
	{
		if (!color.isEmpty())
		{
			stream.writeText(color.getCachedOperator(colorSpaceType, forStroking));
			stream.writeText("\r\n");
		}		
	}

	/**
	 * Writes x, the minimum y, the width and the height as one rectangle command through
	 * appendRectangleXY.
	 */
	public void appendRectangle(FloatRect rect)
	{
		appendRectangleXY(rect.getX(),rect.getMinY(),rect.getWidth(),rect.getHeight());
	}

	/**
	 * A PdfString is written as its serialized bytes. Any value that is not a PdfString, String or
	 * byte[] throws IllegalArgumentException, and nothing is written for it.
	 */
	private void writeObject(Object text)
	{
		if (text instanceof PdfString)
		{
			writeStringLiteral(VariantConverter.castTo(text, PdfString.class));
		}
		else if (text instanceof String)
		{
			writeObject(VariantConverter.castTo(text, String.class));
		}
		else if (text instanceof byte[])
		{
			writeObject(VariantConverter.castTo(text, byte[].class));
		}
		else
		{
			throw new IllegalArgumentException(MessageDecoder.decode(""));
		}
	}

	public void writeName(PdfName2 name)
	{
		if (name == null)
		{
			throw new NullPointerException("name");
		}
		stream.writeText(name.toString());
		stream.writeText(" ");
		writeOperator("");
	}

	/**
	 * Reports the length of the stream's buffer, which counts everything written so far.
	 */
	@Override
	public long getLength() {
		return stream.getBuffer().length();
	}

	/**
	 * Only y is passed through PdfCanvas.formatCoordinate; x is formatted as given. Both values
	 * are followed by a space, and the caller writes the operator. For (10, 20) the output is "10
	 * ", then the formatted adjusted 20 and a space.
	 */
	private void writeCoordinates(float x, float y)
	{
		stream.writeText(PdfNumber.format(x));
		stream.writeText(" ");
		float f = PdfCanvas.formatCoordinate(y);
		stream.writeText(PdfNumber.format(f));
		stream.writeText(" ");
	}		

	public PdfStream getStream()
	{
		return stream;
	}

	public void setDashPatternObject(PdfArray array)
	{
		if (array == null)
		{
			throw new NullPointerException(EncodedStrings.get(""));
		}
		array.writeTo(this);
		writeOperator("");
	}

	/**
	 * Wraps the float pattern and the phase as PDF objects so that both are written in PDF syntax.
	 * For pattern {3, 2} and phase 0, the array comes first, then the number, then the operator.
	 */
	public void setDashPattern(float[] pattern, float phase)
	{
		PdfArray array = new PdfArray(pattern);
		PdfNumber phaseNumber = new PdfNumber(phase);
		writeDashPattern(array, phaseNumber);
	}

	public void moveToPoint(FloatPoint point)
	{
		lineTo(point.getX(),point.getY());
	}

	/**
	 * A null array throws NullPointerException. In hex mode the bytes are written as hex digits,
	 * otherwise raw, and one operator line follows.
	 */
	public void writeByteOperand(byte[] bytes, boolean hex)
	{
		checkBytes(bytes);
		writeByteString(bytes, hex);
		writeOperator("");
	}

	@Override
	public void setDocument(PdfDocumentBase value) {
		try {
			throw new Exception(MessageDecoder.decode(""));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * A null name, or one equal to the checked literal, throws NullPointerException. A prefix is
	 * written directly before the name, with no space between them.
	 */
	public void setGroupName(String name)
	{
		if (name == null || StringHelper.sameOrEqual(name, ""))
		{
			throw new NullPointerException("name");
		}
		stream.writeText("");
		stream.writeText(name);
		stream.writeText(" ");
		writeOperator("");		
	}

	/**
	 * Writes two coordinate pairs, and finalPoint selects which of two operator tokens follows
	 * them.
	 */
	public void appendCurveChecked(float x1, float y1, float x2, float y2, boolean finalPoint)
	{
		writeCoordinates(x1, y1);
		writeCoordinates(x2, y2);
		
		if (finalPoint)
		{
			writeOperator("");
		}
		else
		{
			writeOperator("");
		}		
	}

	public void strokePath()
	{
		writeOperator("");
	}

	/**
	 * In hex mode the bytes are turned into digits by PdfString.toHexString. Otherwise they are
	 * written raw between the delimiters, and no escaping is done here.
	 */
	private void writeByteString(byte[] bytes, boolean hex)
	{
		char open, close;
		if (hex)
		{
			open = "".charAt(0);
			close = "".charAt(1);
		}
		else
		{
			open = "".charAt(0);
			close = "".charAt(1);
		}
		stream.writeChar(open);
		if (hex)
		{
			stream.writeText(PdfString.toHexString(bytes));
		}
		else
		{
			stream.writeBytes(bytes);
		}
		stream.writeChar(close);
	}

	/**
	 * The name, a space and the operator chosen by setstroke go on one line ended by CR LF.
	 */
	public void setNamedColor(PdfName2 name, boolean setstroke)
	{
		if (name == null)
		{
			throw new NullPointerException("name");
		}
		String operator = (setstroke) ? "" : "";
		
		stream.writeText(name.toString());
		stream.writeText(" ");
		stream.writeText(operator);
		stream.writeText("\r\n");
	}

	/**
	 * Replays a parsed operator: each operand followed by a space, then the operator name. An
	 * operator with no operands writes only its name.
	 */
	public void writeRecord(ContentOperator contentOperator)
	{
		for(String operand : contentOperator.getOperands())
		{
			stream.writeText(operand);
			stream.writeText(" ");
		}
		writeOperator(contentOperator.getName());
	}

	/**
	 * A null matrix throws NullPointerException. Otherwise the matrix's string form is written as
	 * the operands.
	 */
	public void writeMatrix(PdfMatrix matrix)
	{
		if (matrix == null)
		{
			throw new NullPointerException(EncodedStrings.get(""));
		}
		stream.writeText(matrix.toString());
		stream.writeText(" ");
		writeOperator("");
	}

	public void setMiterLimit(float f)
	{
		stream.writeText(PdfNumber.format(f));
		stream.writeText(" ");
		writeOperator("");
	}

	public void endPathNoFill()
	{
		writeOperator("");
	}

	/**
	 * Writes a fixed token, a second token only when flag is true, then a space, another token and
	 * CR LF. The whole line is written directly, not through writeOperator.
	 */
	public void writeTextFlags(boolean flag)
	{
		stream.writeText("");
		if (flag)
		{
			stream.writeText("");
		}
		stream.writeText(" ");
		stream.writeText("");
		stream.writeText("\r\n");
	}

	public void setFontResource(PdfName2 name)
	{
		stream.writeText(name.toString());
		stream.writeText(" ");
		writeOperator("");
	}

	/**
	 * Always returns null. PdfString.writeTo therefore serializes with no document and skips
	 * encryption.
	 */
	@Override
	public PdfDocumentBase getDocument() {
		return null;
	}

	public void setRenderingIntent(RenderingIntent intent)
	{
		stream.writeText("");
		stream.writeText(intent.getValue());
		stream.writeText(" ");
		writeOperator("");
	}

	/**
	 * An empty color writes nothing. Otherwise the color's gray-level operator for the stroke or
	 * fill choice is written, whatever the color space, followed by CR LF.
	 */
	public void setColorIccIndexed(PdfRGBColor color, ColorSpaceType colorSpaceType, boolean forStroking, boolean check, 
		boolean iccbased, boolean indexed)
	{
		if (!color.isEmpty())
		{
			stream.writeText(color.getGrayOperator(forStroking));
			stream.writeText("\r\n");
		}	
	}

	/**
	 * GRAY writes one value, RGB writes three and CMYK writes four, each formatted by
	 * PdfNumber.format. Any other color space throws IllegalArgumentException before anything is
	 * written.
	 */
	public void setColorByComponents(PdfRGBColor color, ColorSpaceType colorspace, boolean forStroking)
	{
		String operator = (forStroking)? "" : "";
		switch (colorspace)
		{
			case GRAY:
				stream.writeText(PdfNumber.format(color.getGray()));
				break;
			case RGB:
				stream.writeText(PdfNumber.format(color.getRed()));
				stream.writeText(" ");
				stream.writeText(PdfNumber.format(color.getGreen()));
				stream.writeText(" ");
				stream.writeText(PdfNumber.format(color.getBlue()));
				stream.writeText(" ");
				break;
			case CMYK:
				stream.writeText(PdfNumber.format(color.getC()));
				stream.writeText(" ");
				stream.writeText(PdfNumber.format(color.getM()));
				stream.writeText(" ");
				stream.writeText(PdfNumber.format(color.getY()));
				stream.writeText(" ");
				stream.writeText(PdfNumber.format(color.getK()));
				stream.writeText(" ");
				break;
			default:
				throw new IllegalArgumentException(MessageDecoder.decode(""));
		}
		writeOperator(operator);	
	}

	/**
	 * A null or empty tag throws IllegalArgumentException. Otherwise the tag and id are formatted
	 * through a pattern and a fixed suffix is appended; this method writes no CR LF of its own.
	 */
	public void writeTaggedId(String tag, int id)
	{
		if (StringHelper.isEmptyOrNull(tag))
		{
			throw new IllegalArgumentException(EncodedStrings.get(""));
		}
		stream.writeText(StringHelper.formatObjects(MessageDecoder.decode(""), tag, id));
		stream.writeText(EncodedStrings.get(""));
	}

	public void appendPoint(FloatPoint point)
	{
		writePoint(point);
		writeOperator("");
	}

	/**
	 * The int is formatted through PdfNumber.format, like the float setters.
	 */
	public void setFlatness(int flatness)
	{
		stream.writeText(PdfNumber.format(flatness));
		stream.writeText(" ");
		writeOperator("");
	}

	public void setColorOperator(String command)
	{
		stream.writeText(command);
		stream.writeText(" ");
		stream.writeText("");
		stream.writeText("\r\n");
	}

	/**
	 * Written as a plain integer with Integer.toString, not through PdfNumber.format.
	 */
	public void setLineJoin(int lineJoinStyle)
	{
		stream.writeText(Integer.toString(lineJoinStyle));
		stream.writeText(" ");
		writeOperator("");
	}

	/**
	 * Serializes with a null document, so PdfString.serialize applies no encryption. Its output
	 * already carries the string's delimiters, so none are added here.
	 */
	private void writeStringLiteral(PdfString text)
	{
		if (text == null)
		{
			throw new NullPointerException("text");
		}
		byte[] bytes = text.serialize(null);
		stream.writeBytes(bytes);
		bytes = null;
	}	

	/**
	 * The three points give six coordinates, and writeCoordinates adjusts the y value of each
	 * pair.
	 */
	public void appendCurve(FloatPoint startPoint, FloatPoint controlPoint1, FloatPoint controlPoint2)
	{
		appendCurveXY(startPoint.getX(), startPoint.getY(), 
					controlPoint1.getX(), controlPoint1.getY(), 
					controlPoint2.getX(), controlPoint2.getY());
	}

	/**
	 * A null name, or one equal to the checked literal, throws NullPointerException. A prefix is
	 * written directly before the name.
	 */
	public void setDictionaryName(String dictionaryName)
	{
		if (dictionaryName == null || StringHelper.sameOrEqual(dictionaryName, ""))
		{
			throw new NullPointerException(MessageDecoder.decode(""));
		}
		stream.writeText("");
		stream.writeText(dictionaryName);
		stream.writeText(" ");
		writeOperator("");
	}

	public void writeBooleanFlag(boolean flag)
	{
		stream.writeText("");
		if (flag)
		{
			stream.writeText("");
		}
		stream.writeText("\r\n");		
	}

	/**
	 * Writes the number as decimal text into the stream; the buffer's position is not changed
	 * except by that write.
	 */
	@Override
	public void setPosition(long number) {
		try {
			stream.writeText(Long.toString(number));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Written as a plain integer, like setLineJoin.
	 */
	public void setLineCap(int lineCapStyle)
	{
		stream.writeText(Integer.toString(lineCapStyle));
		stream.writeText(" ");
		writeOperator("");
	}

	public void writeFlagOperand(boolean flag)
	{
		stream.writeText("");
		if (flag)
		{
			stream.writeText("");
		}
		stream.writeText("\r\n");
	}

	/**
	 * Writes an operator line first, then a token, a second token only when flag is true, and CR
	 * LF.
	 */
	public void writeFlagLine(boolean flag)
	{
		writeOperator("");
		stream.writeText("");
		if (flag)
		{
			stream.writeText("");
		}
		stream.writeText("\r\n");
	}

	public void setNamedColorString(String name, boolean forStroking)
	{
		setNamedColor(new PdfName2(name), forStroking);
	}

	public void fillPath()
	{
		writeOperator("");
	}

	public void showText(PdfString text)
	{
		checkText(text);
		writeStringLiteral(text);
		writeOperator("");
	}	

	/**
	 * Width and height also go through writeCoordinates, so the height is adjusted by
	 * PdfCanvas.formatCoordinate as a y coordinate would be.
	 */
	public void appendRectangleXY(float x, float y, float width, float height)
	{
		writeCoordinates(x, y);
		writeCoordinates(width, height);
		writeOperator("");
	}

	@Override
	public long getPosition() {
		return stream.getBuffer().getPosition();
	}

	public void writeBytes(byte[] bytes, boolean hex)
	{
		checkBytes(bytes);
		writeByteString(bytes, hex);
		writeOperator("");
	}

	public void endPathOp()
	{
		writeOperator("");
	}

	public void appendPointOp(FloatPoint point)
	{
		writePoint(point);
		writeOperator("");
	}

	/**
	 * Delegates to moveTextLine, which writes the point's coordinates and one operator.
	 */
	public void beginPath(FloatPoint point)
	{
		moveTextLine(point.getX(),point.getY());
	}

	public void closeFigure()
	{
		writeOperator("");
	}

	@Override
	public void setTextChars(char[] chars) {
		try {
			stream.writeText(new String(chars));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void endFigure()
	{
		writeOperator("");
	}

	/**
	 * The font object is only checked for null. The operands written are the resource name and the
	 * formatted size.
	 */
	public void setFont(PdfFontBase font, PdfName2 fontName, float fontSize)
	{
		if (font == null)
		{
			throw new NullPointerException(  "font" );
		}
		stream.writeText(fontName.toString());
		stream.writeText(" ");
		stream.writeText(PdfNumber.format(fontSize));
		stream.writeText(" ");
		writeOperator(  "" );
	}

	/**
	 * checkStringOperand rejects a null text or one equal to the checked literal before anything
	 * is written.
	 */
	public void showHexText(String text, boolean hex)
	{
		checkStringOperand(text);
		writeTextLiteral(text, hex);
		writeOperator("");
	}

	public void setTextRise(float rise)
	{
		stream.writeText(PdfNumber.format(rise));
		stream.writeText(" ");
		writeOperator("");
	}

	/**
	 * After an opening token, each element is written in turn: a PdfNumber as the decimal text of
	 * its intValue, an Integer as its own decimal text, each followed by a space, and anything
	 * else through writeObject. A null element throws IllegalArgumentException after earlier
	 * elements have already been written.
	 */
	public void showTextArray(IList textArray)
	{
		if (textArray == null)
		{
			throw new NullPointerException(EncodedStrings.get(""));
		}
		stream.writeText("");
		for(Object item : ((Iterable<Object>)textArray))
		{
			if (item == null)
			{
				throw new IllegalArgumentException(MessageDecoder.decode(""));
			}
			if (item instanceof PdfNumber)
			{
				stream.writeText(Integer.toString(VariantConverter.castTo(item, PdfNumber.class).intValue()));
				stream.writeText(" ");
			}
			else if (item instanceof Integer)
			{
				stream.writeText(item.toString());
				stream.writeText(" ");
			}
			else
			{
				writeObject(item);
			}
		}
		stream.writeText("");
		writeOperator("");
	}

	public void setHorizontalScaling(float scalingFactor)
	{
		stream.writeText(PdfNumber.format(scalingFactor));
		stream.writeText(" ");
		writeOperator("");
	}

	/**
	 * The spacing values pass through writeCoordinates, so charSpacing is adjusted as a y
	 * coordinate would be.
	 */
	public void showSpacedBytes(float wordSpacing, float charSpacing, byte[] text, boolean hex)
	{
		checkBytes(text);
		writeCoordinates(wordSpacing, charSpacing);
		writeByteString(text, hex);
		writeOperator("");
	}

	@Override
	public void setLength(long value) {
		try {
			throw new Exception(EncodedStrings.get(""));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void setWordSpacing(float wordSpacing)
	{
		stream.writeText(PdfNumber.format(wordSpacing));
		stream.writeText(" ");
		writeOperator("");
	}

	public void setTextScaling(float textScaling)
	{
		stream.writeText(PdfNumber.format(textScaling));
		stream.writeText(" ");
		writeOperator("");
	}

	public void moveTextLine(float x, float y)
	{
		writeCoordinates(x, y);
		writeOperator("");
	}

	public void writeLineString(String text)
	{
		stream.writeText(text);
		stream.writeText(" ");
		stream.writeText("");
		stream.writeText("\r\n");
	}

	/**
	 * Wraps the string as a PdfName2 and writes it through setFontResource, which emits the name,
	 * a space and that method's operator.
	 */
	public void setRenderingIntentName(String name)
	{
		setFontResource(new PdfName2(name));
	}

	public void setFontByName(PdfFontBase font, String fontName, float fontSize)
	{
		setFont(font, new PdfName2(fontName), fontSize);
	}

	/**
	 * A null matrix throws NullPointerException from the toString call.
	 */
	public void setTextMatrix(PdfMatrix matrix)
	{
		stream.writeText(matrix.toString());
		stream.writeText(" ");
		writeOperator("");
	}

	/**
	 * Uses the resource type's name as the tag for writeTaggedId.
	 */
	public void writeResourceRef(ResourceType type, int id)
	{
		writeTaggedId(type.getName(), id);
	}

	/**
	 * The mode is written as its integer value.
	 */
	public void setTextRenderingMode(TextRenderingMode renderingMode)
	{
		stream.writeText(Integer.toString(renderingMode.getValue()));
		stream.writeText(" ");
		writeOperator("");
	}

	public void showSpacedHexText(float wordSpacing, float charSpacing, String text, boolean hex)
	{
		checkStringOperand(text);
		writeCoordinates(wordSpacing, charSpacing);
		writeTextLiteral(text, hex);
		writeOperator("");
	}

	public void appendCurveXY(float x1, float y1, float x2, float y2, float x3, float y3)
	{
		writeCoordinates(x1, y1);
		writeCoordinates(x2, y2);
		writeCoordinates(x3, y3);
		writeOperator("");
	}	

	public void setLineWidth(float width)
	{
		stream.writeText(PdfNumber.format(width));
		stream.writeText(" ");
		writeOperator("");
	}

	public void setColorIccBased(PdfRGBColor color, ColorSpaceType colorSpaceType, boolean forStroking, boolean check, boolean iccbased)
	{
		if (!color.isEmpty())
		{
			stream.writeText(color.getOperatorString(colorSpaceType, forStroking));
			stream.writeText("\r\n");
		}
	}

	public void writeBoolOperand(boolean flag)
	{
		stream.writeText("");
		if (flag)
		{
			stream.writeText("");
		}
		stream.writeText("\r\n");
	}

	/**
	 * Passes this writer to the stream's loadFromWriter.
	 */
	public void endContent()
	{
		stream.loadFromWriter(this);
	}

	public void showTextString(PdfString text)
	{
		checkText(text);
		writeStringLiteral(text);
		writeOperator("");

	}

	/**
	 * Raw bytes go straight to the stream; PdfString.writeTo sends its serialized form here.
	 * Exceptions are printed and not rethrown.
	 */
	@Override
	public void setData(byte[] bytes) {
		try {
			stream.writeBytes(bytes);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void showHexString(String text, boolean hex)
	{
		checkStringOperand(text);
		writeTextLiteral(text, hex);
		writeOperator("");
	}

	/**
	 * Writes the optional color components, each through toString and followed by a space, then
	 * the optional pattern name, then the stroke or fill operator. With both inputs null, only the
	 * operator is written.
	 */
	public void setPatternColor(IList colours, PdfName2 patternName, boolean forStroking)
	{
		if (colours != null)
		{
			for(int i = 0, count = colours.size(); i < count; i++)
			{
				stream.writeText(colours.get_Item(i).toString());
				stream.writeText(" ");
			}
		}
		if (patternName != null)
		{
			stream.writeText(patternName.toString());
			stream.writeText(" ");
		}
		if (forStroking)
		{
			writeOperator("");
		}
		else
		{
			writeOperator("");
		}
	}

	/**
	 * The object writes itself through this writer.
	 */
	@Override
	public void setCompression(PdfObject2 data) {
		data.writeTo(this);
	}

	private void checkBytes(byte[] text)
	{
		if (text == null)
		{
			throw new NullPointerException("text");
		}
	}

	private void checkStringOperand(String text)
	{
		if (text == null)
		{
			throw new NullPointerException("text");
		}
		if (StringHelper.sameOrEqual(text, ""))
		{
			throw new IllegalArgumentException(MessageDecoder.decode(""));
		}			
	}

	/**
	 * Begins a marked-content sequence with the given tag (BMC, ISO 32000 14.6).
	 */
	public void beginMarkedContent(String tag)
	{
		// The tag is wrapped in PdfName2 so that it is written in name syntax.
		stream.writeText(new PdfName2(tag).toString());
		stream.writeText(" ");
		writeOperator("BMC");
	}

	/**
	 * Ends a marked-content sequence (EMC).
	 */
	public void endMarkedContent()
	{
		writeOperator("EMC");
	}

	/**
	 * Ends the marked-content sequence begun last (EMC).
	 */
	public void endBlock()
	{
		endMarkedContent();
	}

	/**
	 * Saves the graphics state (q).
	 */
	public void saveState()
	{
		writeOperator("q");
	}

	/**
	 * Appends the rectangle that the next clip operator makes the clipping path.
	 */
	public void clipRect(FloatRect rect)
	{
		appendRectangle(rect);
	}

	/**
	 * Makes the current path the clipping path, by the even-odd rule (W*) or the nonzero
	 * winding rule (W), and ends it without painting (n).
	 */
	public void setStroked(boolean useEvenOddRule)
	{
		writeOperator(useEvenOddRule ? "W*" : "W");
		writeOperator("n");
	}

	/**
	 * Fills the current path by the even-odd rule (f*) or the nonzero winding rule (f).
	 */
	public void fillPath(boolean useEvenOddRule)
	{
		writeOperator(useEvenOddRule ? "f*" : "f");
	}

	/**
	 * Sets the gray level for filling (g); the level is written as given.
	 */
	public void setFillGray(String level)
	{
		stream.writeText(level);
		stream.writeText(" ");
		writeOperator("g");
	}

	/**
	 * Sets the gray level for stroking (G); the level is written as given.
	 */
	public void setStrokeGray(String level)
	{
		stream.writeText(level);
		stream.writeText(" ");
		writeOperator("G");
	}

	/**
	 * Writes a recorded operator: its operands, then its name.
	 */
	public void writeOperator(PdfOperator operator)
	{
		for (String operand : operator.getOperands())
		{
			stream.writeText(operand);
			stream.writeText(" ");
		}
		writeOperator(operator.getName());
	}

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String setFontName(String s) {
        return "";
    }
}

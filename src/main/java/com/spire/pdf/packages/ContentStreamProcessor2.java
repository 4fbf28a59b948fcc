package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.Dictionary;
import com.spire.ms.System.Collections.Generic.KeyValuePair;

import java.util.Iterator;
import com.spire.ms.System.Collections.Generic.List;
import com.spire.pdf.PdfPageRotateAngle;
import com.spire.pdf.graphics.PdfUnitConvertor;
import java.util.EnumSet;

/** 
 Executes a binary content stream. 
 Each operator read from the stream is turned into an element or a state change on the canvas of the owning player. 
*/
@Enabled
public class ContentStreamProcessor2 {

	/** 
	 Owning player providing the shared services.
	*/
	private MetafilePlayer context;

	/** 
	 Gets the reader of the record data.
	*/
	public BinaryDataReader getReader()
	{
		return this.context.getRecordReader();
	}

	/** 
	 Input stream that the content stream is decoded from.
	*/
	private StreamBase inputStream;

	/** 
	 Length of the content stream as read from its header.
	*/
	private long streamLength;

	/** 
	 End offset of the current content stream.
	*/
	private int streamLimit;

	/** 
	 Set once operator 16388 has been read.
	*/
	private boolean stateFlag;

	/** 
	 Gets the state flag.
	*/
	public boolean isFlagSet()
	{
		// True only when operator 16388 occurred in the most recently processed stream.
		return stateFlag;
	}

	/** 
	 Store of the objects looked up by id.
	*/
	private BitmapRecordHandler getResources()
	{
		return this.context.getBitmapHandler();
	}

	/** 
	 Operand stack holding the current operator and its operand.
	*/
	public RecordDataReader getOperandStack()
	{
		return this.context.getDataReader();
	}

	/** 
	 Canvas that receives the created elements.
	*/
	private ClipRecordHandler getCanvas()
	{
		return this.context.getClipHandler();
	}

	/** 
	 Shared buffer reinitialized before each buffered operator and passed to the factory.
	*/
	private ServiceResolver operandBuffer;

	/** 
	 Factory creating the content elements.
	*/
	private IndexMessages getOperatorFactory()
	{
		return this.context.getFontHandler();
	}

	/** 
	 Document object used to read point arrays.
	*/
	public PointDataReader getDocument()
	{
		return this.context.getPenHandler();
	}

	/** 
	 Executes the binary content stream.
	 <param name="reader">Reader of the content stream; reading goes through the player's reader.</param>
	 <param name="stopOnFormattingLoss">True to stop when the player's context reports an abort.</param>
	*/
	public void processContentStream(BinaryDataReader reader, boolean stopOnFormattingLoss)
	{
		// A bad length or marker leaves the stream unread and adds nothing to the canvas.
		if (!readHeader())
		{
			return;
		}

		// The flag is cleared for each stream, so it reports only whether operator 16388 occurred
		// in this one.
		this.stateFlag = false;
		// streamLimit is clamped to the buffer length in readHeader, so this loop never runs past
		// the end of the data.
		while (inputStream.getPosition() < this.streamLimit)
		{
			// An abort from the player's context ends processing only when the caller asked for
			// that; otherwise the stream runs to its end.
			if (this.context.getContext().isDirty() && stopOnFormattingLoss)
			{
				return;
			}

			// At least 8 bytes must remain for an operator record; a shorter tail ends the stream
			// rather than reading past the buffer.
			if (inputStream.getPosition() + 8 > inputStream.getLength())
			{
				return;
			}

			getOperandStack().readOperator();
			// A record shorter than 8 bytes is treated as truncated input and ends processing.
			if (getOperandStack().size() < 8)
			{
				return;
			}

			// Only operator 16386 returns false here; every other code, known or not, continues
			// the loop.
			boolean keepReading = executeOperator();
			if (!keepReading)
			{
				// Returning here skips the clear below, so operator 16386 is left on the operand
				// stack after processing ends.
				return;
			}

			// The stack is cleared after each operator so the next record never sees this one's
			// operand.
			getOperandStack().clear();
		}

	}

	/** 
	 Initializes a new instance of the class.
	 <param name="context">Owning player providing shared host services.</param>
	*/
	public ContentStreamProcessor2(MetafilePlayer context)
	{
		this.context = context;
		// The shared buffer and the cache are created once per processor, while the other services
		// are fetched from the player on every access.
		this.operandBuffer = new ServiceResolver(this.context);
		this.resourceCache = new ObjectRecordHandler(this.context);
	}

	/** 
	 Disposes the input stream and clears the object pool.
	*/
	public void close()
	{
		// ObjectPool.clearAll is a static call, so it clears the shared pool as well as this
		// processor's state.
		this.inputStream.dispose();
		ObjectPool.clearAll();
	}

	/** 
	 Reads the stream length prefix and the marker, and sets the end offset of the stream.
	 <returns>True when the length and the marker are valid; otherwise false.</returns>
	*/
	private boolean readHeader()
	{
		// The marker must equal this constant exactly; any other value rejects the stream.
		final int magic = 726027589;
		int headerLength = getReader().readInt();
		// The length counts the 4-byte marker, so any value below 4 cannot describe a valid
		// stream.
		if (headerLength < 4)
		{
			return false;
		}

		int marker = getReader().readInt();
		if (magic != marker)
		{
			return false;
		}

		// These fields are set only after both checks pass, so a rejected header leaves the
		// previous stream's values in place.
		this.streamLength = headerLength;
		// The source is taken after the marker has been read, so its position is the start of the
		// operator data.
		this.inputStream = getReader().getSource();
		// The limit is measured from the position after the marker, so the marker's 4 bytes are
		// subtracted. For example, position 100 and length 20 give a limit of 116.
		this.streamLimit = (int)(inputStream.getPosition() + this.streamLength - 4);
		// A length that points past the data is cut back to the buffer length, which keeps the
		// loop inside the buffer.
		if (this.streamLimit > inputStream.getLength())
		{
			this.streamLimit = (int)inputStream.getLength();
		}

		return true;
	}

	/** 
	 Executes the operator currently loaded on the operand stack.
	 <returns>True to continue processing; false to terminate the stream.</returns>
	*/
	private boolean executeOperator()
	{
		switch (getOperandStack().getOperatorCode())
		{
			case 16385:
				// Four integers are read, and the stream keeps running afterwards.
				finishStream();
				break;
			case 16386:
				// This is the only code that ends the stream early; every other branch falls
				// through to the final return of true.
				return false;
			// These codes are accepted and skipped, so they never reach the player's handleRecord.
			case 16387:
			case 16389:
			case 16390:
			case 16391:
			case 16413:
			case 16414:
			case 16415:
			case 16416:
			case 16417:
			case 16418:
			case 16419:
			case 16420:
			case 16440:
			case 16441:
			case 16442:
				break;
			case 16388:
				this.stateFlag = true;
				break;
			case 16392:
				// Only the cache created in the constructor is reset; the player's resources are
				// left as they are.
				this.resourceCache.reset();
				break;
			case 16393:
				setColorSpaceFromRef();
				break;
			case 16394:
				fillPathArray();
				break;
			case 16395:
				paintPath();
				break;
			case 16396:
				drawTextLine();
				break;
			case 16397:
				drawGlyphRun();
				break;
			case 16398:
				fillClip();
				break;
			case 16399:
				fillRectangleRaw();
				break;
			case 16400:
				fillRectangle();
				break;
			case 16401:
				strokePath();
				break;
			case 16402:
				strokeRectangle();
				break;
			case 16403:
				setClipRegion();
				break;
			case 16404:
				drawShading();
				break;
			case 16405:
				setLeading();
				break;
			case 16406:
				drawTextArray();
				break;
			case 16407:
				drawXObject();
				break;
			case 16408:
				drawTextBox();
				break;
			case 16409:
				fillPathWithPattern();
				break;
			case 16410:
				drawTextClip();
				break;
			case 16411:
				drawInlineImage();
				break;
			case 16412:
				setTransformMatrix();
				break;
			case 16421:
				setStrokeColor();
				break;
			case 16422:
				setSpacing();
				break;
			case 16423:
				setColorPair();
				break;
			case 16424:
				applyIntOperand();
				break;
			case 16425:
				setCharSpacing();
				break;
			case 16426:
				applyTextState();
				break;
			case 16427:
				// No bytes are read for this operator; a null matrix is set with mode 1.
				getCanvas().getTransformStack().setTransform(null, 1);
				break;
			case 16428:
				setCurrentState();
				break;
			case 16429:
				moveTextCursor();
				break;
			case 16430:
				setTextRise();
				break;
			case 16431:
				setHorizontalScale();
				break;
			case 16432:
				setFontSize();
				break;
			case 16433:
				// This operator reads nothing from the stream.
				getCanvas().flushMessages();
				break;
			case 16434:
				setFlatness();
				break;
			case 16435:
				setMatrixRow();
				break;
			case 16436:
				setLineCap();
				break;
			case 16437:
				applyFloatPair();
				break;
			case 16438:
				showText();
				break;
			// Any code without a case here is passed to the player, which keeps the stream
			// running.
			default:
				// Only the operator code is passed on; none of the record's data is read here for
				// such codes.
				this.context.handleRecord(getOperandStack().getOperatorCode());
				break;
		}
		return true;
	}

	/** 
	 Skips two integers, then pushes one reference and removes another from the player's resources.
	*/
	private void finishStream()
	{
		// The two leading integers are read only to advance past them; their values are not used.
		getReader().readInt();
		getReader().readInt();
		// The order matters: the first reference is pushed and the second removed, both read in
		// sequence from the stream.
		this.context.getResources().push(getReader().readInt());
		this.context.getResources().remove(getReader().readInt());
	}

	/** 
	 Creates a rectangle-array element for the operand's object and adds it to the canvas.
	*/
	private void paintPath()
	{
		int action = getOperandStack().topOperand().getObjectId();
		int count = getReader().readInt();
		// Rejecting the count here keeps a negative value from reaching the array allocation in
		// readRectArray, and no element is added.
		if (!fitsInStream(count))
		{
			return;
		}
		// Each rectangle is read with the operand's compression flag, so all rectangles in one
		// array share the same layout.
		FloatRect[] rects = readRectArray(count);
		BorderLine operation = getOperatorFactory().createRectangles(rects, action, null);
		getCanvas().addElement(operation);
	}

	/** 
	 Creates a text element from either Unicode text or glyph indices and adds it to the canvas.
	*/
	private void showText()
	{
		int handle = getOperandStack().topOperand().getObjectId();
		// The cast requires the stored object for this id to be a TextFont. A missing font drops
		// the text and leaves its payload unread.
		TextFont fontObj = (TextFont)getResources().lookup(handle);
		if (fontObj == null)
		{
			return;
		}
		// The shared buffer is reset before any read so that no state from a previous operator
		// reaches the factory.
		this.operandBuffer.initialize();
		int format = getReader().readInt();
		// Any positive value means a matrix follows the point array; otherwise an identity matrix
		// is used.
		boolean hasMatrix = getReader().readInt() > 0;
		int textLength = getReader().readInt();
		if (!fitsInStream(textLength))
		{
			return;
		}
		String value = null;
		FloatPoint[] positions = null;
		// Bit 0 of format selects UTF-16 text; when it is clear, the text is stored as glyph
		// indices that are mapped back to characters through the font.
		if ((format & 1) != 0)
		{
			value = getReader().readUnicodeString(textLength);
			// One position is read per character, so the text and position arrays have the same
			// length.
			positions = getReader().readPointFArray(textLength);
		}
		else
		{
			// Glyph indices are read as shorts, one per character, before they are mapped through
			// the font.
			int[] codes = getReader().readShortArray(textLength);
			value = glyphsToString(fontObj, codes);
			positions = getReader().readPointFArray(textLength);
		}
		// The matrix, when present, follows the position array in the stream.
		LayoutPolicy matrix = hasMatrix ? getReader().readMatrix() : new LayoutPolicy();
		LayoutNode operation = getOperatorFactory().drawGlyphs(value, fontObj, positions, this.operandBuffer, format, matrix);
		getCanvas().addElement(operation);
	}

	/** 
	 Converts glyph indices to a character string.
	*/
	private String glyphsToString(TextFont fontObj, int[] codes)
	{
		StringBuilder builder = new StringBuilder();
		for (int entry : codes)
		{
			GlyphInfo glyph = fontObj.getTables().getGlyphSet().getGlyph(entry);
			// Each glyph adds exactly one char, so the string has one character per code and stays
			// aligned with the positions read after it.
			builder.append((char) glyph.charCode);
		}
		return builder.toString();
	}

	/** 
	 Creates a buffered element for the operand's object and adds it to the canvas.
	*/
	private void drawShading()
	{
		this.operandBuffer.initialize();
		int objectId = getOperandStack().topOperand().getObjectId();
		// Buffered operators pass Integer.MAX_VALUE in place of an object id and supply the shared
		// buffer; operators with an object id pass null instead.
		BorderLine operation = getOperatorFactory().clonePath(objectId, Integer.MAX_VALUE, this.operandBuffer);
		getCanvas().addElement(operation);
	}

	/** 
	 Creates a point-array element for the operand's object and adds it to the canvas.
	*/
	private void fillPathWithPattern()
	{
		int objectId = getOperandStack().topOperand().getObjectId();
		int pointCount = getReader().readInt();
		if (!fitsInStream(pointCount))
		{
			return;
		}
		FloatPoint[] points = getDocument().readPoints(pointCount, getOperandStack().topOperand().getStride(), getOperandStack().topOperand().isCompressed());
		BorderLine operation = getOperatorFactory().createBeziers(points, objectId, null);
		getCanvas().addElement(operation);
	}

	/** 
	 Creates a buffered filled-rectangle element and adds it to the canvas.
	*/
	private void fillRectangle()
	{
		this.operandBuffer.initialize();
		// The two floats come before the rectangle in the stream; swapping the reads would shift
		// every field.
		float startX = getReader().readFloat();
		float startY = getReader().readFloat();
		FloatRect rect = readRectOperand();
		// As in the other buffered operators, Integer.MAX_VALUE is passed together with the shared
		// buffer.
		BorderLine operation = getOperatorFactory().createPie(rect, startX, startY, Integer.MAX_VALUE, this.operandBuffer);
		getCanvas().addElement(operation);
	}

	/** 
	 Creates a buffered rectangle-array element and adds it to the canvas.
	*/
	private void fillPathArray()
	{
		this.operandBuffer.initialize();
		int count = getReader().readInt();
		if (!fitsInStream(count))
		{
			return;
		}
		FloatRect[] rects = readRectArray(count);
		BorderLine operation = getOperatorFactory().createRectangles(rects, Integer.MAX_VALUE, this.operandBuffer);
		getCanvas().addElement(operation);
	}

	/** 
	 Reads the given number of rectangles.
	*/
	private FloatRect[] readRectArray(int count)
	{
		// A count of zero gives an empty array; callers have already rejected negative counts
		// through fitsInStream.
		FloatRect[] rects = new FloatRect[count];
		for (int cnt = 0; cnt < count; cnt++)
		{
			rects[cnt] = readRect(getOperandStack().topOperand().isCompressed());
		}
		return rects;
	}

	/** 
	 Checks that an item count read from the stream is not negative and does not exceed the bytes left in the content stream.
	*/
	private boolean fitsInStream(int count)
	{
		// A count cannot exceed the remaining bytes, because every item takes at least one byte.
		// The check also stops a negative or oversized value from reaching an array allocation.
		return count >= 0 && count <= this.streamLimit - inputStream.getPosition();
	}

	/**
	 Cache owned by the processor, reset by operator 16392.
	*/
	private ObjectRecordHandler resourceCache;

	/** 
	 Creates an image element for a stored content object and adds it to the canvas.
	*/
	private void drawInlineImage()
	{
		// A missing object returns before any field is read, so none of this operator's payload is
		// consumed.
		ObjectData inlineImage = lookupObject(getOperandStack().topOperand().getObjectId());
		if (inlineImage == null)
		{
			return;
		}
		int imageHeader = getReader().readInt();
		int imageFlags = getReader().readInt();
		// The clip rectangle is read before the length check, so a rejected length still consumes
		// these fields.
		FloatRect clip = getReader().readRectangleF();
		int imageDataLength = getReader().readInt();
		if (!fitsInStream(imageDataLength))
		{
			return;
		}
		FloatPoint[] imageBytes = getDocument().readPoints(imageDataLength, getOperandStack().topOperand().getStride(), getOperandStack().topOperand().isCompressed());
		LayoutNode operation = getOperatorFactory().drawImageToParallelogram(inlineImage, imageHeader, clip, imageFlags, imageBytes);
		getCanvas().addElement(operation);
	}

	/** 
	 Looks up a stored content object by id.
	 <param name="objectId">Id of the object.</param>
	 <returns>The content object, or null when none is stored.</returns>
	*/
	private ObjectData lookupObject(int objectId)
	{
		ObjectData content;
		// The stored object must be an ObjectData, or the cast throws; a missing id gives null,
		// and callers then read nothing further.
		if ((content = (ObjectData)getResources().lookup(objectId)) == null)
		{
			return null;
		}

		return content;
	}

	/** 
	 Creates a point-array element with a width for the operand's object and adds it to the canvas.
	*/
	private void drawXObject()
	{
		int objectId = getOperandStack().topOperand().getObjectId();
		// The width float comes before the point count in the stream.
		float startX = getReader().readFloat();
		int pointCount = getReader().readInt();
		if (!fitsInStream(pointCount))
		{
			return;
		}
		FloatPoint[] points = getDocument().readPoints(pointCount, getOperandStack().topOperand().getStride(), getOperandStack().topOperand().isCompressed());
		BorderLine operation = getOperatorFactory().createCurve(points, startX, objectId, null);
		getCanvas().addElement(operation);
	}

	/** 
	 Gets the transform mode of the operand.
	 <returns>3 when the operand has flag 2; otherwise 2.</returns>
	*/
	private int readObjectIdOperand()
	{
		// The result is a transform mode for the transform stack, not an object id: 3 when the
		// operand has flag 2, and 2 otherwise.
		if (!getOperandStack().topOperand().hasFlag(2))
		{
			return 2;
		}
		return 3;
	}

	/** 
	 Reads a matrix operand from the stream.
	 <returns>The parsed matrix operand.</returns>
	*/
	private LayoutPolicy readMatrixOperand()
	{
		return getReader().readMatrix();
	}

	/** 
	 Reads a rectangle operand using its compression flag.
	 <returns>The parsed rectangle operand.</returns>
	*/
	private FloatRect readRectOperand()
	{
		return readRect(getOperandStack().topOperand().isCompressed());
	}

	/** 
	 Reads a rectangle from the stream, either as four packed integers or as a float rectangle.
	 <param name="compressed">Indicates whether the rectangle is stored as packed integers.</param>
	 <returns>The rectangle.</returns>
	*/
	private FloatRect readRect(boolean compressed)
	{
		// Compressed rectangles take four shorts widened to int instead of the float form, so the
		// byte layout differs between the two branches.
		if (compressed)
		{
			// In compressed form the four values are passed as they are, in this order, to the
			// FloatRect constructor.
			int startX = getReader().readShort();
			int startY = getReader().readShort();
			int endX = getReader().readShort();
			int endY = getReader().readShort();
			return new FloatRect(startX, startY, endX, endY);
		}

		return getReader().readRectangleF();
	}

	/** 
	 Reads an integer and passes it to the canvas.
	*/
	private void applyIntOperand()
	{
		int value = getReader().readInt();
		getCanvas().setIntValue(value);
	}

	/** 
	 Reads a pair of floating-point values and passes them to the canvas as a size.
	*/
	private void applyFloatPair()
	{
		// Java evaluates arguments left to right, so the first float read becomes the first size
		// component and the second float the other.
		FloatSize floatPair = new FloatSize(getReader().readFloat(), getReader().readFloat());
		getCanvas().setSize(floatPair);
	}

	/** 
	 Creates a filled-rectangle element for the operand's object and adds it to the canvas.
	*/
	private void strokePath()
	{
		int objectId = getOperandStack().topOperand().getObjectId();
		float startX = getReader().readFloat();
		float startY = getReader().readFloat();
		FloatRect rect = readRectOperand();
		// Unlike fillRectangle, this passes the operand's object id and no shared buffer.
		BorderLine operation = getOperatorFactory().createPie(rect, startX, startY, objectId, null);
		getCanvas().addElement(operation);
	}

	/** 
	 Creates a stroked-rectangle element for the operand's object and adds it to the canvas.
	*/
	private void strokeRectangle()
	{
		int objectId = getOperandStack().topOperand().getObjectId();
		float startX = getReader().readFloat();
		float startY = getReader().readFloat();
		FloatRect rect = readRectOperand();
		BorderLine operation = getOperatorFactory().createArc(rect, startX, startY, objectId, null);
		getCanvas().addElement(operation);
	}

	/** 
	 Creates a clip-rectangle element for the operand's object and adds it to the canvas.
	*/
	private void fillRectangleRaw()
	{
		int objectId = getOperandStack().topOperand().getObjectId();
		FloatRect rect = readRectOperand();
		BorderLine operation = getOperatorFactory().createEllipse(rect, objectId, null);
		getCanvas().addElement(operation);
	}

	/** 
	 Reads a matrix and sets it on the transform stack with mode 4.
	*/
	private void applyTextState()
	{
		LayoutPolicy matrix = readMatrixOperand();
		getCanvas().getTransformStack().setTransform(matrix, 4);
	}

	/** 
	 Passes two bit ranges of the operand to the canvas as a row.
	*/
	private void setMatrixRow()
	{
		// Bits 8 to 15 and bits 4 to 7 of the operand are passed as two separate values.
		int row = getOperandStack().topOperand().bits(8, 15);
		int col = getOperandStack().topOperand().bits(4, 7);
		getCanvas().setRow(row, col);
	}

	/** 
	 Creates a text-clip element for a stored content object and adds it to the canvas.
	*/
	private void drawTextClip()
	{
		ObjectData graphicsState = lookupObject(getOperandStack().topOperand().getObjectId());
		if (graphicsState == null)
		{
			return;
		}
		int imageHeader = getReader().readInt();
		int imageFlags = getReader().readInt();
		// The clip rectangle is always read in float form, while the image rectangle below follows
		// the operand's compression flag.
		FloatRect clip = getReader().readRectangleF();
		FloatRect imageRect = readRectOperand();
		LayoutNode operation = getOperatorFactory().drawImageToRect(graphicsState, imageHeader, clip, imageFlags, imageRect);
		getCanvas().addElement(operation);
	}

	/** 
	 Reads an integer and passes it to the canvas as the stroke value.
	*/
	private void setStrokeColor()
	{
		int index = getReader().readInt();
		getCanvas().setStrokeValue(index);
	}

	/** 
	 Creates a polyline element for the operand's object, closed when the operand has flag 2, and adds it to the canvas.
	*/
	private void drawGlyphRun()
	{
		int objectId = getOperandStack().topOperand().getObjectId();
		int pointCount = getReader().readInt();
		if (!fitsInStream(pointCount))
		{
			return;
		}
		FloatPoint[] points = getDocument().readPoints(pointCount, getOperandStack().topOperand().getStride(), getOperandStack().topOperand().isCompressed());
		// Flag 2 of the operand decides the closed argument; the stride and compression flags are
		// used only for reading the points.
		boolean flagged = getOperandStack().topOperand().hasFlag(2);
		BorderLine operation = getOperatorFactory().createPolyline(points, flagged, objectId, null);
		getCanvas().addElement(operation);
	}

	/** 
	 Sets a translation on the transform stack.
	*/
	private void moveTextCursor()
	{
		// This inspects only the operand's flags and reads no bytes, so the floats that follow are
		// the first data read.
		int objectId = readObjectIdOperand();
		float startX = getReader().readFloat();
		float startY = getReader().readFloat();
		LayoutPolicy matrix;
		(matrix = new LayoutPolicy()).translate(startX, startY);
		getCanvas().getTransformStack().setTransform(matrix, objectId);
	}

	/** 
	 Creates an element from the operand's object and a read integer, and adds it to the canvas.
	*/
	private void setLeading()
	{
		// The integer from the stream goes where buffered operators pass Integer.MAX_VALUE, and no
		// shared buffer is passed.
		int leading = getReader().readInt();
		int objectId = getOperandStack().topOperand().getObjectId();
		BorderLine operation = getOperatorFactory().clonePath(objectId, leading, null);
		getCanvas().addElement(operation);
	}

	/** 
	 Creates a text-box element and adds it to the canvas; skips it when the counts exceed the point count.
	*/
	private void drawTextBox()
	{
		int objectId = getOperandStack().topOperand().getObjectId();
		float startX = getReader().readFloat();
		// The three integers are read in this order before any check, so a rejected operator still
		// consumes them.
		int pointCount0 = getReader().readInt();
		int minPoints = getReader().readInt();
		int pointCount4 = getReader().readInt();
		// The points must cover both counts plus one more; for example, 3 and 2 need at least 6
		// points. The total must also fit in the remaining stream.
		if (pointCount0 + minPoints + 1 > pointCount4 || !fitsInStream(pointCount4))
		{
			return;
		}

		// The stride argument is always false here, unlike the other point readers, which take it
		// from the operand.
		FloatPoint[] points = getDocument().readPoints(pointCount4, false, getOperandStack().topOperand().isCompressed());
		// Only pointCount4 points are read; the other two counts are passed on as given.
		BorderLine operation = getOperatorFactory().createCurveSegment(points, pointCount0, minPoints, startX, objectId);
		getCanvas().addElement(operation);
	}

	/** 
	 Sets a horizontal scale on the transform stack.
	*/
	private void setHorizontalScale()
	{
		int row = readObjectIdOperand();
		float scale = getReader().readFloat();
		LayoutPolicy matrix;
		(matrix = new LayoutPolicy()).scale(scale, scale);
		getCanvas().getTransformStack().setTransform(matrix, row);
	}

	/** 
	 Scales a read value by the operand's flags and pushes it on the transform stack.
	*/
	private void setFontSize()
	{
		// All operand flags are passed as the mode, not a single bit.
		int mode = getOperandStack().topOperand().getFlags();
		float value = getReader().readFloat();
		// The value is scaled according to the operand's flags before it is pushed.
		getCanvas().getTransformStack().pushValue(this.context.getResources().scaleValue(value, mode));
	}

	/** 
	 Sets a scale on the transform stack.
	*/
	private void setTextRise()
	{
		int row = readObjectIdOperand();
		float sx = getReader().readFloat();
		float sy = getReader().readFloat();
		LayoutPolicy matrix;
		(matrix = new LayoutPolicy()).scale(sx, sy);
		getCanvas().getTransformStack().setTransform(matrix, row);
	}

	/** 
	 Reads an integer and passes it to the canvas as the text spacing.
	*/
	private void setSpacing()
	{
		int value = getReader().readInt();
		getCanvas().setTextSpacing(value);
	}

	/** 
	 Creates a buffered clip-rectangle element and adds it to the canvas.
	*/
	private void fillClip()
	{
		this.operandBuffer.initialize();
		FloatRect rect = readRectOperand();
		BorderLine operation = getOperatorFactory().createEllipse(rect, Integer.MAX_VALUE, this.operandBuffer);
		getCanvas().addElement(operation);
	}

	/** 
	 Reads an integer and passes it to the canvas as the character spacing.
	*/
	private void setCharSpacing()
	{
		int value = getReader().readInt();
		getCanvas().setCharSpacing(value);
	}

	/** 
	 Reads a matrix and sets it on the transform stack.
	*/
	private void setCurrentState()
	{
		LayoutPolicy matrix = readMatrixOperand();
		// The matrix is read before the mode is taken, which only inspects the operand and reads
		// no bytes.
		int row = readObjectIdOperand();
		getCanvas().getTransformStack().setTransform(matrix, row);
	}

	/** 
	 Reads an ARGB color and passes it to the canvas as the fill color.
	*/
	private void setColorSpaceFromRef()
	{
		Color3 color = getReader().readArgbColor();
		getCanvas().setFillColor(color);
	}

	/** 
	 Reads a rectangle and passes it with a bit range of the operand to the canvas.
	*/
	private void setFlatness()
	{
		FloatRect box = getReader().readRectangleF();
		// Bits 4 to 7 of the operand are passed with the rectangle, which is always read in float
		// form.
		int arrow = getOperandStack().topOperand().bits(4, 7);
		getCanvas().setClipLevel(box, arrow);
	}

	/** 
	 Passes two bit ranges of the operand to the canvas as the cap.
	*/
	private void setLineCap()
	{
		int align = getOperandStack().topOperand().bits(8, 15);
		int direction = getOperandStack().topOperand().bits(4, 7);
		getCanvas().setCap(align, direction);
	}

	/** 
	 Creates a buffered closed polyline element and adds it to the canvas.
	*/
	private void drawTextLine()
	{
		this.operandBuffer.initialize();
		int pointCount = getReader().readInt();
		if (!fitsInStream(pointCount))
		{
			return;
		}
		FloatPoint[] points = getDocument().readPoints(pointCount, getOperandStack().topOperand().getStride(), getOperandStack().topOperand().isCompressed());
		// This path always passes true, while drawGlyphRun takes the value from flag 2 of the
		// operand.
		BorderLine operation = getOperatorFactory().createPolyline(points, true, Integer.MAX_VALUE, this.operandBuffer);
		getCanvas().addElement(operation);
	}

	/** 
	 Reads two rectangles and a mode and passes them to the canvas.
	*/
	private void setColorPair()
	{
		// Both rectangles are read in float form, followed by the mode integer.
		FloatRect a = getReader().readRectangleF();
		FloatRect b = getReader().readRectangleF();
		int mode = getReader().readInt();
		getCanvas().setColorPair(a, b, mode);
	}

	/** 
	 Creates a buffered clip-region element from a bit range of the operand and adds it to the canvas.
	*/
	private void setClipRegion()
	{
		int level = getOperandStack().topOperand().bits(8, 15);
		// The bit range is taken from the operand before the buffer reset, which does not change
		// the operand.
		this.operandBuffer.initialize();
		getCanvas().addElement(getOperatorFactory().fillRegion(level, this.operandBuffer));
	}

	/** 
	 Creates a buffered point-array element with a width and adds it to the canvas.
	*/
	private void drawTextArray()
	{
		// Flag 2 is captured before any reads and is applied to the element after creation.
		int flag = getOperandStack().topOperand().hasFlag(2) ? 1 : 0;
		// The flag is taken before the buffer reset, which reads nothing from the stream.
		this.operandBuffer.initialize();
		float width = getReader().readFloat();
		int pointCount = getReader().readInt();
		if (!fitsInStream(pointCount))
		{
			return;
		}
		FloatPoint[] points = getDocument().readPoints(pointCount, getOperandStack().topOperand().getStride(), getOperandStack().topOperand().isCompressed());
		BorderLine operation = getOperatorFactory().createCurve(points, width, Integer.MAX_VALUE, this.operandBuffer);
		// The fill mode is 1 when the operand had flag 2 and 0 otherwise.
		operation.setFillMode(flag);
		getCanvas().addElement(operation);
	}

	/** 
	 Creates a buffered text element inside a layout rectangle and adds it to the canvas.
	 A layout rectangle with negative width is mirrored first.
	*/
	private void setTransformMatrix()
	{
		this.operandBuffer.initialize();
		// The text length is read before the layout rectangle but checked after it, which follows
		// the field order in the stream.
		int format = getReader().readInt();
		int textLength = getReader().readInt();
		FloatRect layoutRect;
		// A negative width is mirrored about the y axis. For example, x = 10 and width = -30
		// become x = -10 and width = 30.
		if ((layoutRect = getReader().readRectangleF()).getWidth() < 0.0F)
		{
			layoutRect = new FloatRect(-layoutRect.getX(), layoutRect.getY(), -layoutRect.getWidth(), layoutRect.getHeight());
		}
		// The layout rectangle is read before the length check, so a rejected length still
		// consumes it.
		if (!fitsInStream(textLength))
		{
			return;
		}
		// The text is read only after the length check, so a negative or oversized length never
		// reaches the string read.
		String text = getReader().readUnicodeString(textLength);
		int objectId = getOperandStack().topOperand().getObjectId();
		LayoutNode operation;
		// Replacements must be attached before the element is added to the canvas.
		addReplacements(operation = getOperatorFactory().drawString(text, layoutRect, format, this.operandBuffer, objectId), layoutRect);
		getCanvas().addElement(operation);
	}

	/** 
	 Adds the replacements whose rectangles start at the position of the layout rectangle.
	 <param name="glyphs">Element receiving the replacements.</param>
	 <param name="layoutRect">Layout rectangle of the element.</param>
	*/
	private void addReplacements(LayoutNode glyphs, FloatRect layoutRect)
	{
		// Nothing is added unless the context has a replacement position exactly equal to the
		// rectangle's origin.
		if (this.context.getContext().getGroupNames() != null
				&& this.context.getContext().getGroupNames()
				.containsKey(new CoordinateKey(layoutRect.getX(), layoutRect.getY())))
		{
			// Every config is scanned, not only the one that holds the group name, so matching
			// entries from several configs all become replacements.
			for (int index = 0; index < this.context.getContext().getConfigs().size(); index++)
			{
				// Each config item must be a Dictionary with String keys and FloatRect values, or
				// the casts below throw.
				Iterator entries = ((Iterable) (Dictionary) this.context.getContext()
						.getConfigs().get_Item(index)).iterator();
				while (entries.hasNext())
				{
					KeyValuePair entry = (KeyValuePair) entries.next();
					FloatRect rect = (FloatRect) entry.getValue();
					String key = (String) entry.getKey();
					// Entries with empty keys are skipped. Origins are compared with exact float
					// equality, so a nearby but unequal position does not match.
					if (!key.equals("")
							&& rect.getX() == layoutRect.getX()
							&& rect.getY() == layoutRect.getY())
					{
						glyphs.addReplacement(new TextReplacement(rect, key));
					}
				}
			}
		}
	}
}

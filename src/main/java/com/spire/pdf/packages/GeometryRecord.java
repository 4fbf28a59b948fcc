/*
 * Holds one bitmap record: a DibImage payload, two rectangles, a raster value, flags and a raw
 * box. writeBytes parses these from a byte array and readBytes serializes them in the same field
 * order. getCapacity gives the size that serialization needs. transferTo draws the image through
 * the canvas raster call before calling the base class version.
 */
package com.spire.pdf.packages;

import java.awt.Point;
import java.awt.Rectangle;
import java.io.IOException;

public final class GeometryRecord extends BinaryRecord2
{
	public DibImage payload;

	public GeometryRecord()
	{
	}

	@Override
	public int getKind()
	{
		return 0x0051;
	}

	public GeometryRecord(DibImage bits, Rectangle origin, Rectangle frame)
	{
		this.payload = bits;
		this.rawBox = frame;
		// Default raster value for a record built in code rather than parsed.
		this.colorValue = 0xcc0020;
		this.boundsB = origin;
		this.boundsA = frame;
	}

	public int flagsValue;

	public Rectangle boundsA;

	public Rectangle boundsB;

	public int colorValue;

	public Rectangle rawBox;

	@Override
	public void transferTo(EncoderStream canvas, EncodingContext hint, int imageType) throws EncodingException
	{
		canvas.drawRasterOp(this.colorValue, this.payload.image, this.boundsA, this.boundsB);
		super.transferTo(canvas, hint, imageType);
	}

	@Override
	public void writeBytes(byte[] data, int index, int size) throws EncodingException, IOException
	{
		// Offsets stored in the record are relative to a point 8 bytes before index, so offset +
		// diOffsetData and offset + diOffsetBits locate the image header and bits.
		int offset = index - 8;
		this.rawBox = BinaryCodec.readRectangleInt(data, index);
		index += 16;
		Point ptA = BinaryCodec.readPointInt(data, index);
		index += 8;
		Point ptBorig = BinaryCodec.readPointInt(data, index);
		index += 8;
		this.boundsB = new Rectangle(ptBorig, BinaryCodec.readDimensionInt(data, index));
		index += 8;

		int diOffsetData = BinaryCodec.readInt(data, index);
		index += 4;
		int diSizeData = BinaryCodec.readInt(data, index);
		index += 4;
		int diOffsetBits = BinaryCodec.readInt(data, index);
		index += 4;
		int sizeColors = BinaryCodec.readInt(data, index);
		index += 4;
		this.flagsValue = BinaryCodec.readInt(data, index);
		index += 4;
		this.colorValue = BinaryCodec.readInt(data, index);
		index += 4;
		// boundsA pairs the point read second with this trailing size, whereas boundsB's size
		// follows its point directly.
		this.boundsA = new Rectangle(ptA, BinaryCodec.readDimensionInt(data, index));
		index += 8;

		// Jumps to the stored image offset rather than continuing after the 72 bytes of fields.
		index = offset + diOffsetData;
		this.payload = new DibImage();
		this.payload.readWithPalette(data, index, diSizeData, offset + diOffsetBits, sizeColors);
	}

	@Override
	public int readBytes(byte[] buffer, int i){
		int save = i - 8;
		BinaryCodec.writeRectangleInt(buffer, i, this.rawBox);
		i += 16;
		BinaryCodec.writePointInt(buffer, i, this.boundsA.getLocation());
		i += 8;
		BinaryCodec.writePointInt(buffer, i, this.boundsB.getLocation());
		i += 8;
		BinaryCodec.writeDimensionInt(buffer, i, this.boundsB.getSize());
		i += 8;

		int offsetBits = 0;
		int offsetColors = 0;
		int slackData = 0;
		int countColors = 0;

		if (this.payload != null)
		{
			// 8 + 72 = 80: the image goes right after the 8 bytes before i and the 72 bytes of
			// fixed fields, and its bits follow its header.
			offsetColors = 80;

			slackData = this.payload.getHeaderSize();

			offsetBits = offsetColors + slackData;
			countColors = this.payload.getImageDataSize();
		}

		BinaryCodec.writeInt(buffer, i, offsetColors);
		i += 4;
		BinaryCodec.writeInt(buffer, i, slackData);
		i += 4;
		BinaryCodec.writeInt(buffer, i, offsetBits);
		i += 4;
		BinaryCodec.writeInt(buffer, i, countColors);
		i += 4;
		BinaryCodec.writeInt(buffer, i, this.flagsValue);
		i += 4;
		BinaryCodec.writeInt(buffer, i, this.colorValue);
		i += 4;
		BinaryCodec.writeDimensionInt(buffer, i, this.boundsA.getSize());
		i += 8;

		i = this.payload.copyTo(buffer, i);

		return i;
	}

	@Override
	public int getCapacity()
	{
		// Matches the 72 bytes of fixed fields that readBytes writes before the image.
		int size = 72;

		if (this.payload != null)
		{
			size += this.payload.getByteCount();
		}

		return size;
	}
}

package com.spire.pdf.packages;

import java.io.IOException;
import java.util.Arrays;

/**
 * Base class for DIB records.
 */

abstract public class DibRecord extends BinaryRecord2 {

	public int				dataOffset;
	public int				dataLength;

	public DibImage		cipherParams;

	/**
	 * 	Read the record from a byte array.
	 *
	 *	@param buf				record buffer.
	 *	@param offset			record offset.
	 *	@param length			record length.
	 *	@exception ParseException4	parsing failed.
	 *  @exception IOException	IO error.
	 */

	@Override
	public void writeBytes(byte[] buf, int offset, int length) throws ParseException4, IOException {

		int			bMapOfs, bMapLen, pMapOfs, pMapLen;
		int			baseOffset = offset - 8;

		dataOffset = BinaryCodec.readInt(buf, offset);
		offset += 4;
		dataLength = BinaryCodec.readInt(buf, offset);
		offset += 4;
		bMapOfs = BinaryCodec.readInt(buf, offset);
		offset += 4;
		bMapLen = BinaryCodec.readInt(buf, offset);
		offset += 4;
		pMapOfs = BinaryCodec.readInt(buf, offset);
		offset += 4;
		pMapLen = BinaryCodec.readInt(buf, offset);
		offset += 4;

		cipherParams = new DibImage();
		cipherParams.readWithPalette(buf, baseOffset + bMapOfs, bMapLen, baseOffset + pMapOfs, pMapLen);
	}

	/**
	 * 	Return the encoded size of the record.
	 *
	 *	@return					# of bytes required for encoding.
	 */

	@Override
	public int getCapacity() {
		return 24 + cipherParams.getByteCount();
	}

	/**
	 * 	Write the record to a byte array.
	 *
	 *	@param buf				buffer to write into.
	 *	@param offset			offset in buffer
	 *	@return					offset of next free byte in buffer.
	 */

	@Override
	public int readBytes(byte[] buf, int offset) {

		int		bMapOfs, bMapLen, pMapOfs, pMapLen;
		int		baseOffset = offset - 8;

		BinaryCodec.writeInt(buf, offset, dataOffset);
		offset += 4;
		BinaryCodec.writeInt(buf, offset, dataLength);
		offset += 4;

		if (cipherParams == null) {
			Arrays.fill(buf, offset, offset + 16, (byte)0);
			return offset + 16;
		}

		// position of color bitmap:
		bMapOfs = 32;
		bMapLen = cipherParams.getHeaderSize();
		pMapOfs = bMapOfs + bMapLen; 
		pMapLen = cipherParams.getImageDataSize(); 

		BinaryCodec.writeInt(buf, offset, bMapOfs - baseOffset);
		offset += 4;
		BinaryCodec.writeInt(buf, offset, bMapLen);
		offset += 4;
		BinaryCodec.writeInt(buf, offset, pMapOfs - baseOffset);
		offset += 4;
		BinaryCodec.writeInt(buf, offset, pMapLen);
		offset += 4;

		// transfer image data:
		offset = cipherParams.copyTo(buf, offset);
		return offset;
	}

	/**
	 * 	Write image bitmap into file.
	 *
	 *	@param canvas			file to write into.
	 *	@param cipher			cipher context.
	 *	@param length			bitmap length computed.
	 *	@exception ParseException4	parsing failed.
	 */

	@Override
	public void transferTo(EncoderStream canvas, EncodingContext cipher, int length) throws ParseException4 {

		EmfPatternBrush		blob;

		blob = new EmfPatternBrush(cipherParams.image);
		canvas.setPendingShape(dataOffset, blob);

		super.transferTo(canvas, cipher, length);
	}

	/**
	 * 	Remap source offsets in a record and its child records.
	 * 
	 *  @param offsetTab		offset table
	 */

	@Override
	public void reset(int[] offsetTab) {
		dataOffset = lookup(offsetTab, dataOffset);
	}

}

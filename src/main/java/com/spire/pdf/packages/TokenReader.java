/*
 * Block decoder that reads TIFF entries from a byte array. It may skip a 12-byte prefix when the
 * decoded text matches a resource string, then parses the rest with a byte-mode or binary-stream
 * codec. The entries are appended to entries[0].
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.List;

public class TokenReader implements BlockDecoder
{
	@Override
	public boolean decodeBlocks(byte[] data, boolean byteMode, List<TiffEntry>[] entries)
	{
		try
		{
			// The whole array is decoded as text only to compare it with the header string.
			String header = CodePage2.getDefault().decodeToString(data, 0, data.length);

			int offset = 0;
			if (ErrorMessages39.getString("").equals(header))
			{
				offset = 12;
			}

			if (byteMode)
			{
				// The buffer covers data from offset to the end. byteMode selects ByteArrayCodec
				// over BinaryDataStream.
				entries[0].addRange(ArrayUtil.toList(TiffReader.readEntries(new ByteArrayCodec(new ByteBuffer2(data, offset, data.length - offset)))));
			}
			else
			{
				entries[0].addRange(ArrayUtil.toList(TiffReader.readEntries(new BinaryDataStream(new ByteBuffer2(data, offset, data.length - offset)))));
			}

			return true;
		}
		catch (RuntimeException ex)
		{
			// Any runtime failure in decoding or reading is reported as false instead of
			// propagating.
			return false;
		}
	}
}

/*
 * Finds one of two signatures in a block and reads TIFF entries from the bytes after it into the
 * first field list.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.List;

public class StreamDecoder implements BlockDecoder {
	private static final StringIndex signatureMatcher = new StringIndex(
			ColorSpaces.decode(""),
			TiffImageInfo
					.decryptString(""));

	@Override
	public boolean decodeBlocks(byte[] input, boolean asByteArray,
			List<TiffEntry>[] fieldsList) {
		try {
			String prefix = CodePage2.getAsciiEncoding().decodeToString(input, 0,
					input.length);

			int offset = 0;
			// The entire input is decoded as ASCII and matched against the two signatures. Any
			// other index means no match, and the method returns false.
			switch (signatureMatcher.indexOf(prefix)) {
			case 0:
				offset = 8;
				break;
			case 1:
				// For the second signature, the offset is 12 only when the first eight bytes equal
				// the decoded string; otherwise it stays 0 and parsing starts at the beginning.
				String detail = CodePage2.getAsciiEncoding().decodeToString(input,
						0, 8);
				if (ColorSpaces.decode("")
						.equals(detail))
					offset = 12;

				break;
			default:
				return false;
			}

			// The flag picks the byte-array codec or the binary stream over the same slice. Parsed
			// entries are appended to fieldsList[0].
			fieldsList[0]
					.addRange(ArrayUtil.toList(asByteArray ? TiffReader
							.readEntries(new ByteArrayCodec(new ByteBuffer2(
									input, offset, input.length - offset)))
							: TiffReader.readEntries(new BinaryDataStream(
									new ByteBuffer2(input, offset, input.length
											- offset)))));

			// Any RuntimeException during decoding or parsing is swallowed, and the method returns
			// false.
			return true;
		} catch (RuntimeException e) {
		}
		return false;
	}
}

/*
 * Declares block access by id and flags: reading or writing data that may span several blocks,
 * plus span sizing.
 */
package com.spire.pdf.packages;

import java.io.IOException;

public interface BlockStream {
	public int sizeOf(int span);

	byte[] readBlock(long id, short flags, byte[] data, int dataOffset,
			int spannedBlocks) throws IOException;

	byte[] writeBlock(long id, short flags, byte[] data, int dataOffset,
			int spannedBlocks) throws IOException;
}

/*
 * Callback for emitting one encoded block of a given type, with the data start offset and byte
 * count.
 */
package com.spire.pdf.packages;

import java.io.IOException;

public interface BlockWriter2 {

	void writeBlock(int blockType, byte[] encoded, int dataStart, int bytesWritten)
			throws IOException;

}

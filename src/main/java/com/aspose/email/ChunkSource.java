/*
 * Declares skipping a size and fetching the next chunk, with buffer, offset and length passed as
 * arrays.
 */
package com.aspose.email;

interface ChunkSource {
	void skip(int size);
	
	boolean nextChunk(byte[][] buffer, int[] off, int[] len);
}

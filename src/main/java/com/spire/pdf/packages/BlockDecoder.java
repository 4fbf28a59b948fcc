/*
 * Declares a single decoding operation over a byte buffer that returns a boolean.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.List;

public interface BlockDecoder {
	boolean decodeBlocks(byte[] data, boolean perfectionEnabled, List<TiffEntry>[] rowsPerStrip);
    
}

/*
 * Contract for turning a byte array into a DecodeResult; may fail with IOException.
 */
package com.spire.pdf.packages;

import java.io.IOException;

public interface ByteDecoder {
	DecodeResult decode(byte[] array) throws IOException;
}

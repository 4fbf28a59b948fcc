/*
 * A DecoderBase that routes each transformInt value through Pixel16Codec.transform.
 */
package com.spire.pdf.packages;

public class StreamDecoder2 extends DecoderBase {
	@Override
	public int transformInt(int val) {
		return Pixel16Codec.transform(val);
	}

	public StreamDecoder2(RawData rawData, DecoderOptions options) {
		super(rawData, options);
	}
}

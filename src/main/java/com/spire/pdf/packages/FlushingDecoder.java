/*
 * Reads and discards bytes from the reader, and the loop bound calls decoder.reset() again before
 * each iteration.
 */
package com.spire.pdf.packages;

public class FlushingDecoder extends DecoderBase {

    public FlushingDecoder(Messages4 streamDecoder) {
        super(streamDecoder);
    }

    @Override
    public void process() {
        for (int i = 0; i < decoder.reset(); ++i)
            reader.readByte();
    }
}

/*
 * Adapts a TextRun to the decoder interface. writeBytes parses bytes into a new TextRun, readBytes
 * serializes the held run back into an array, and transferTo draws the run on the encoder stream
 * before the base class finishes the transfer.
 */
package com.spire.pdf.packages;

import java.io.IOException;

public final class ContentFilter extends AbstractDecoder
{
    public TextRun decoder;

    public ContentFilter() {
    }

    /** The record that draws the text run, clipped to the run's rectangle. */
    public ContentFilter(TextRun decoder) {
        this.decoder = decoder;
    }
    
    @Override
    public int getLength() {
        return 2610;
    }
    
    @Override
    public int getCapacity() {
        // This needs a run: after the no-argument constructor the field is null until writeBytes
        // or a direct assignment sets it.
        return this.decoder.getSize();
    }
    
    @Override
    public void transferTo(final EncoderStream encoderStream, final EncodingContext encodingContext, final int index) throws EncodingException {
        encoderStream.drawRegion(encodingContext, this.decoder, 2, 0.0f, 0.0f);
        super.transferTo(encoderStream, encodingContext, index);
    }
    
    @Override
    public void writeBytes(final byte[] array, final int index, final int length) throws EncodingException, IOException {
        (this.decoder = new TextRun()).parse(array, index, length);
    }
    
    @Override
    public int readBytes(final byte[] array, final int offset) {
        return this.decoder.serialize(array, offset);
    }
}

/*
 * Image writer whose value mapping passes each input to Pixel16Codec.decodeMid.
 */
package com.spire.pdf.packages;

public class MappingDecoder extends ImageWriterBase {
    public MappingDecoder(BitmapImage pde, ImageRequest mFlags, FlagValue sParams) {
        super(pde, mFlags, sParams);
    }

    @Override
    public int mapValue(int x) {
        return Pixel16Codec.decodeMid(x);
    }
}

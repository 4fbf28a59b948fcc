/*
 * Image writer whose mapValue always throws UnsupportedOperationException, so any value mapping
 * through it fails; the constructor only passes its arguments to ImageWriterBase.
 */
package com.spire.pdf.packages;

@Deprecated
public class UnsupportedPixelConverter extends ImageWriterBase {
    @Override
    public int mapValue(int i) {
        throw new UnsupportedOperationException(MessageTable.decode(""));
    }

    public UnsupportedPixelConverter(BitmapImage colorModel, ImageRequest rasterFactory, FlagValue context) {
        super(colorModel, rasterFactory, context);
    }
}

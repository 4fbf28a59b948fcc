package com.spire.pdf.packages;

@Deprecated
public class UnsupportedPixelConverter extends PixelConverter {
    @Override
    public int unsupported(int i) {
        throw new UnsupportedOperationException(MessageTable.decode(""));
    }

    public UnsupportedPixelConverter(PixelColorModel colorModel, RasterFactory rasterFactory, ImageContext context) {
        super(colorModel, rasterFactory, context);
    }
}

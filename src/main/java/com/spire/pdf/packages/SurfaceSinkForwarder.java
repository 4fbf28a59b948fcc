package com.spire.pdf.packages;

/**
 * Writes the samples it receives into the owning surface.
 */
public class SurfaceSinkForwarder implements LayoutOptions {

    public SurfaceSinkForwarder(BitmapSurface owner) {
        this.owner = owner;
    }

    @Override
    public void accept(Rect area, int[] values, BlockOptions options,
            BlockOptions clipping) {
        owner.writeRow(area.Clone(), values);
    }

    private final BitmapSurface owner;
}

package com.spire.pdf.packages;

/**
 * The TIFF encoder's sink for a source with a transparent colour: each pixel of that colour
 * goes on to the next sink fully transparent, the others as they are. It is given the source's
 * resolution too, which it keeps beside the colour.
 */
public class ResolutionSink implements LayoutOptions {
    private final int transparentColor;
    private final double resolution;
    private final LayoutOptions next;

    public ResolutionSink(int transparentColor, double resolution, LayoutOptions next) {
        this.transparentColor = transparentColor;
        this.resolution = resolution;
        this.next = next;
    }

    @Override
    public void accept(Rect area, int[] values, BlockOptions start, BlockOptions end) {
        // Alpha is ignored when matching: only the RGB part is compared.
        int key = this.transparentColor & 0x00FFFFFF;
        for (int i = 0; i < values.length; i++) {
            if ((values[i] & 0x00FFFFFF) == key) {
                // A matching pixel keeps its colour but gets alpha 0: 0xFF00FF00 with key 0x00FF00
                // becomes 0x0000FF00.
                values[i] = key;
            }
        }
        // The values are changed in place before being passed on.
        this.next.accept(area, values, start, end);
    }
}

package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;

/**
 * The picture an {@link ImageElement} fills with: its encoded bytes and the effects laid on it.
 * A source made empty has no bytes, and the element then draws its stub. The bytes are the same
 * at every resolution, so the image data asked for at a resolution is the bytes themselves.
 */
public class ImageFillSource {
    private byte[] bytes;
    private ArrayList effects = new ArrayList();

    public ImageFillSource() {
    }

    public ImageFillSource(byte[] bytes) {
        this.bytes = bytes;
    }

    /** The image data to draw at the given resolution (dots per inch), or null when there is none. */
    public byte[] getImageData(double resolution) {
        // The resolution is not used, and the held array itself is returned, so a caller changing
        // it changes the source.
        return this.bytes;
    }

    /** The effects laid on the source, which the renderer applies to the brush. */
    public ArrayList getBytes() {
        return this.effects;
    }

    public ImageFillSource copy() {
        // The bytes are cloned and the effects go into a new list, so the copy and this source
        // change apart.
        ImageFillSource copy = new ImageFillSource(this.bytes == null ? null : this.bytes.clone());
        copy.effects.addRange(this.effects);
        return copy;
    }
}

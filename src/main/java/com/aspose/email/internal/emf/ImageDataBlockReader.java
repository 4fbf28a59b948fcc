/*
 * Reads the optional parts of an image object's data block, chosen by the enclosing object's
 * flags: a transform when bit 2 is set, then up to two blends.
 */
package com.aspose.email.internal.emf;

import com.aspose.email.internal.emfdata.Blend;
import com.aspose.email.internal.emfdata.ImageDataBlock;
import com.aspose.email.internal.io.MapiStreamReader;

class ImageDataBlockReader {

    private final int flags;

    public ImageDataBlockReader(int flags) {
        this.flags = flags;
    }

    public final ImageDataBlock read(MapiStreamReader reader) {
        ImageDataBlock data = new ImageDataBlock();

        if ((flags & 2) > 0) {
            data.setTransform(TransformReader.readTransform(reader));
        }

        // Always two slots, left null when not read; e.g. flags 0x18 fills both with factor
        // blends, 0x14 puts one factor blend in slot 0, and 0x0C reads none.
        Blend[] pixels = new Blend[2];

        if ((flags & 4) == 0) {
            if ((flags & 8) == 0) {
                if ((flags & 16) != 0) {
                    // With only bit 16 set among 4, 8 and 16, the factor blend goes into slot 1
                    // and slot 0 stays null.
                    pixels[1] = FactorBlendReader.readFactorBlend(reader);
                }
            } else if ((flags & 16) == 0) {
                pixels[0] = FactorBlendReader.readFactorBlend(reader);
            } else {
                pixels[0] = FactorBlendReader.readFactorBlend(reader);
                pixels[1] = FactorBlendReader.readFactorBlend(reader);
            }
        } else if ((flags & 8) == 0) {
            if ((flags & 16) == 0) {
                pixels[0] = ColorBlendReader.readColorBlend(reader);
            } else {
                pixels[0] = FactorBlendReader.readFactorBlend(reader);
            }
        }

        data.setBlends(pixels);
        return data;
    }
}

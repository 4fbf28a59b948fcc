/*
 * Reads optional data after a record's fixed part, each piece present only when its flag bit is
 * set: a transform for bit 2, then one blend, then a focus scale for bit 64.
 */
package com.aspose.email.internal.emf;

import com.aspose.email.internal.emfdata.Blend;
import com.aspose.email.internal.emfdata.OptionalData;
import com.aspose.email.internal.io.MapiStreamReader;

class OptionalDataReader {

    private final int flags;

    public OptionalDataReader(int flags) {
        this.flags = flags;
    }

    public final OptionalData read(MapiStreamReader reader) {
        OptionalData optionalData = new OptionalData();

        if ((flags & 2) == 2) {
            optionalData.setTransform(TransformReader.readTransform(reader));
        }

        Blend extra = null;

        // A blend is read only when exactly one of bits 4 and 8 is set: 4 gives a color blend and
        // 8 a factor blend, while both or neither leaves it null.
        if ((flags & 4) != 0 && (flags & 8) == 0) {
            extra = ColorBlendReader.readColorBlend(reader);
        } else if ((flags & 4) == 0 && (flags & 8) != 0) {
            extra = FactorBlendReader.readFactorBlend(reader);
        }

        optionalData.setBlend(extra);

        if ((flags & 64) == 64) {
            optionalData.setFocusScale(FocusScaleReader.readFocusScale(reader));
        }

        return optionalData;
    }
}

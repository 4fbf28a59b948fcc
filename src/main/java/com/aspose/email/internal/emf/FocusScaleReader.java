package com.aspose.email.internal.emf;

import com.aspose.email.internal.io.MapiStreamReader;

class FocusScaleReader {

    /**
     * Reads the focus scales of a path gradient: the count (always 2), then the x and y scales.
     */
    public static float[] readFocusScale(MapiStreamReader reader) {
        int count = reader.readInt32();
        // The count from the stream sets how many floats are read. Two is not enforced here.
        return FactorBlendReader.readFloats(count, reader);
    }
}

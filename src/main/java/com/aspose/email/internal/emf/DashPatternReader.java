package com.aspose.email.internal.emf;

import com.aspose.email.internal.io.MapiStreamReader;

class DashPatternReader {

    /**
     * Reads a custom dash pattern: the count, then the dash and space lengths.
     */
    public static float[] readDashPattern(MapiStreamReader reader) {
        int count = reader.readInt32();
        // A negative count reads nothing and gives an empty array.
        return FactorBlendReader.readFloats(count, reader);
    }
}

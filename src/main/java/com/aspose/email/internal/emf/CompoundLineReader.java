package com.aspose.email.internal.emf;

import com.aspose.email.internal.io.MapiStreamReader;

class CompoundLineReader {

    /**
     * Reads a compound line: the count, then the positions (0 to 1) where the line parts start and end.
     */
    public static float[] readCompoundLine(MapiStreamReader reader) {
        int count = reader.readInt32();
        // A negative count reads nothing and gives an empty array.
        return FactorBlendReader.readFloats(count, reader);
    }
}

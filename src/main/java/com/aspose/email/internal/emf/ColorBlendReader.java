package com.aspose.email.internal.emf;

import com.aspose.email.internal.emfdata.Blend;
import com.aspose.email.internal.io.MapiStreamReader;

class ColorBlendReader {

    /**
     * Reads preset colors: the count, the positions, then one ARGB color a position.
     */
    public static Blend readColorBlend(MapiStreamReader reader) {
        Blend blend = new Blend();
        blend.setCount(reader.readInt32());
        blend.setPositions(FactorBlendReader.readFloats(blend.getCount(), reader));
        // Colors follow all positions in the stream. A negative count gives empty arrays, though
        // the negative count itself stays stored.
        blend.setColors(PrimitiveReader.readIntArray(Math.max(blend.getCount(), 0), reader));
        return blend;
    }
}

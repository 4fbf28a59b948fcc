/*
 * Reads blend positions and factors from the stream in order, and offers readFloats, which the
 * color-blend, compound-line, dash-pattern and focus-scale readers also call.
 */
package com.aspose.email.internal.emf;

import com.aspose.email.internal.emfdata.Blend;
import com.aspose.email.internal.io.MapiStreamReader;

class FactorBlendReader {

    /**
     * Reads blend factors: the count, the positions, then one factor a position.
     */
    public static Blend readFactorBlend(MapiStreamReader reader) {
        Blend blend = new Blend();
        // The count comes first because both arrays take their length from it.
        blend.setCount(reader.readInt32());
        blend.setPositions(readFloats(blend.getCount(), reader));
        blend.setFactors(readFloats(blend.getCount(), reader));
        return blend;
    }

    static float[] readFloats(int length, MapiStreamReader reader) {
        // A negative length gives an empty array and reads nothing; length 2 reads two singles.
        float[] array = new float[Math.max(length, 0)];

        for (int i = 0; i < array.length; i++) {
            array[i] = reader.readSingle();
        }

        return array;
    }
}

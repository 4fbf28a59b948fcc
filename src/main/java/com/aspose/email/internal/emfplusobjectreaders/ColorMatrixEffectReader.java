package com.aspose.email.internal.emfplusobjectreaders;

import com.aspose.email.internal.emfplusobjects.ImageEffect;
import com.aspose.email.internal.io.MapiStreamReader;

/**
 * Reads the parameters of the ColorMatrix image effect: a 5x5 matrix of floats, row by row.
 */
public final class ColorMatrixEffectReader
{
    private ColorMatrixEffectReader()
    {
    }

    public static ImageEffect read(final MapiStreamReader reader)
    {
        final ImageEffect effect = new ImageEffect("ColorMatrix");
        final float[] matrix = new float[25];
        for (int i = 0; i < matrix.length; i++)
        {
            // Row-major: row r, column c is at index r * 5 + c, so row 4, column 0 is at index 20.
            matrix[i] = reader.readSingle();
        }
        effect.setParameter("Matrix", matrix);
        return effect;
    }
}

/*
 * Reads a count and then that many sets of four integer edges, turning each set into a Rectangle
 * and storing both the count and the array in one ImageEffect.
 */
package com.aspose.email.internal.emfplusobjectreaders;

import com.aspose.email.internal.emfplusobjects.ImageEffect;
import com.aspose.email.internal.geometry.Rectangle;
import com.aspose.email.internal.io.MapiStreamReader;

/**
 * Reads the parameters of the RedEyeCorrection image effect: the number of areas and the areas (left, top, right, bottom).
 */
public final class RedEyeCorrectionEffectReader
{
    private RedEyeCorrectionEffectReader()
    {
    }

    public static ImageEffect read(final MapiStreamReader reader)
    {
        final ImageEffect effect = new ImageEffect("RedEyeCorrection");
        final int count = reader.readInt32();
        // A negative count yields an empty array and reads nothing more, while NumberOfAreas keeps
        // the raw value, e.g. -3.
        final Rectangle[] areas = new Rectangle[Math.max(count, 0)];
        for (int i = 0; i < areas.length; i++)
        {
            final int left = reader.readInt32();
            final int top = reader.readInt32();
            final int right = reader.readInt32();
            final int bottom = reader.readInt32();
            // Edges become position plus extent: left 10, top 5, right 30, bottom 25 gives
            // Rectangle(10, 5, 20, 20).
            areas[i] = new Rectangle(left, top, right - left, bottom - top);
        }
        effect.setParameter("NumberOfAreas", count);
        effect.setParameter("Areas", areas);
        return effect;
    }
}

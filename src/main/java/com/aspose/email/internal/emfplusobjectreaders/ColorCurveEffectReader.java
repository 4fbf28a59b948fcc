package com.aspose.email.internal.emfplusobjectreaders;

import com.aspose.email.internal.emfplusobjects.ImageEffect;
import com.aspose.email.internal.io.MapiStreamReader;

/**
 * Reads the parameters of the ColorCurve image effect: the curve adjustment, the channel and the intensity.
 */
public final class ColorCurveEffectReader
{
    private ColorCurveEffectReader()
    {
    }

    public static ImageEffect read(final MapiStreamReader reader)
    {
        final ImageEffect effect = new ImageEffect("ColorCurve");
        // Three 32-bit integers read in this order and stored without range checks.
        effect.setParameter("CurveAdjustment", reader.readInt32());
        effect.setParameter("CurveChannel", reader.readInt32());
        effect.setParameter("AdjustmentIntensity", reader.readInt32());
        return effect;
    }
}

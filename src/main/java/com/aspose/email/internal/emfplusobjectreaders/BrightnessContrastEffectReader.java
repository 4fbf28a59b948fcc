package com.aspose.email.internal.emfplusobjectreaders;

import com.aspose.email.internal.emfplusobjects.ImageEffect;
import com.aspose.email.internal.io.MapiStreamReader;

/**
 * Reads the parameters of the BrightnessContrast image effect: brightness (-255 to 255) and contrast (-100 to 100).
 */
public final class BrightnessContrastEffectReader
{
    private BrightnessContrastEffectReader()
    {
    }

    public static ImageEffect read(final MapiStreamReader reader)
    {
        final ImageEffect effect = new ImageEffect("BrightnessContrast");
        // Values are stored as read; the ranges in the class comment are not enforced here.
        effect.setParameter("BrightnessLevel", reader.readInt32());
        effect.setParameter("ContrastLevel", reader.readInt32());
        return effect;
    }
}

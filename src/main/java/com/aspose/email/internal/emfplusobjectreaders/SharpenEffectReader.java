package com.aspose.email.internal.emfplusobjectreaders;

import com.aspose.email.internal.emfplusobjects.ImageEffect;
import com.aspose.email.internal.io.MapiStreamReader;

/**
 * Reads the parameters of the Sharpen image effect: radius in pixels and amount (0 to 100).
 */
public final class SharpenEffectReader
{
    private SharpenEffectReader()
    {
    }

    public static ImageEffect read(final MapiStreamReader reader)
    {
        final ImageEffect effect = new ImageEffect("Sharpen");
        // Both values are 32-bit floats, radius first; the amount range is not checked.
        effect.setParameter("Radius", reader.readSingle());
        effect.setParameter("Amount", reader.readSingle());
        return effect;
    }
}

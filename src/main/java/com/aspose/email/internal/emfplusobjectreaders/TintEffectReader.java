package com.aspose.email.internal.emfplusobjectreaders;

import com.aspose.email.internal.emfplusobjects.ImageEffect;
import com.aspose.email.internal.io.MapiStreamReader;

/**
 * Reads the parameters of the Tint image effect: hue (-180 to 180) and amount (-100 to 100).
 */
public final class TintEffectReader
{
    private TintEffectReader()
    {
    }

    /**
     * Reads hue, then amount, as two 32-bit integers in that order. Neither value is checked
     * against its range.
     */
    public static ImageEffect read(final MapiStreamReader reader)
    {
        final ImageEffect effect = new ImageEffect("Tint");
        effect.setParameter("Hue", reader.readInt32());
        effect.setParameter("Amount", reader.readInt32());
        return effect;
    }
}

package com.aspose.email.internal.emfplusobjectreaders;

import com.aspose.email.internal.emfplusobjects.ImageEffect;
import com.aspose.email.internal.io.MapiStreamReader;

/**
 * Reads the parameters of the Levels image effect: the highlight, midtone and shadow levels.
 */
public final class LevelsEffectReader
{
    private LevelsEffectReader()
    {
    }

    public static ImageEffect read(final MapiStreamReader reader)
    {
        final ImageEffect effect = new ImageEffect("Levels");
        // Three 32-bit integers read in this order and stored without range checks.
        effect.setParameter("Highlight", reader.readInt32());
        effect.setParameter("Midtone", reader.readInt32());
        effect.setParameter("Shadow", reader.readInt32());
        return effect;
    }
}

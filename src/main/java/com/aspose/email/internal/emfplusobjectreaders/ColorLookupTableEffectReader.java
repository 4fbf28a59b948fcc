package com.aspose.email.internal.emfplusobjectreaders;

import com.aspose.email.internal.emfplusobjects.ImageEffect;
import com.aspose.email.internal.io.MapiStreamReader;

/**
 * Reads the parameters of the ColorLookupTable image effect: a 256-byte table each for blue, green, red and alpha.
 */
public final class ColorLookupTableEffectReader
{
    private ColorLookupTableEffectReader()
    {
    }

    public static ImageEffect read(final MapiStreamReader reader)
    {
        final ImageEffect effect = new ImageEffect("ColorLookupTable");
        // Always reads 1024 bytes, in blue, green, red, alpha order; table[v] is the new value for
        // channel value v.
        effect.setParameter("BlueLookupTable", reader.readBytes(256));
        effect.setParameter("GreenLookupTable", reader.readBytes(256));
        effect.setParameter("RedLookupTable", reader.readBytes(256));
        effect.setParameter("AlphaLookupTable", reader.readBytes(256));
        return effect;
    }
}

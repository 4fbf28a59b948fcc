package com.aspose.email.internal.emfplusobjectreaders;

import com.aspose.email.internal.emfplusobjects.ImageEffect;
import com.aspose.email.internal.io.MapiStreamReader;

/**
 * Reads the parameters of the Blur image effect: radius in pixels and whether the bitmap grows by the radius.
 */
public final class BlurEffectReader
{
    private BlurEffectReader()
    {
    }

    public static ImageEffect read(final MapiStreamReader reader)
    {
        final ImageEffect effect = new ImageEffect("Blur");
        effect.setParameter("BlurRadius", reader.readSingle());
        // Any nonzero integer means true; the radius must be read before this flag.
        effect.setParameter("ExpandEdge", reader.readInt32() != 0);
        return effect;
    }
}

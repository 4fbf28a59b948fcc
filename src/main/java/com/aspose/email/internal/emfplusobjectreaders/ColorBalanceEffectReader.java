package com.aspose.email.internal.emfplusobjectreaders;

import com.aspose.email.internal.emfplusobjects.ImageEffect;
import com.aspose.email.internal.io.MapiStreamReader;

/**
 * Reads the parameters of the ColorBalance image effect: the cyan-red, magenta-green and yellow-blue balances (-100 to 100).
 */
public final class ColorBalanceEffectReader
{
    private ColorBalanceEffectReader()
    {
    }

    public static ImageEffect read(final MapiStreamReader reader)
    {
        final ImageEffect effect = new ImageEffect("ColorBalance");
        // This read order must match the stream; values outside -100 to 100 are kept as read.
        effect.setParameter("CyanRed", reader.readInt32());
        effect.setParameter("MagentaGreen", reader.readInt32());
        effect.setParameter("YellowBlue", reader.readInt32());
        return effect;
    }
}

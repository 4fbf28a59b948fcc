/*
 * Builds a HueSaturationLightness ImageEffect from three consecutive 32-bit integers, stored in
 * read order as hue, saturation and lightness; ImageEffect keeps its parameters in a
 * LinkedHashMap, so getParameters lists them in that order.
 */
package com.aspose.email.internal.emfplusobjectreaders;

import com.aspose.email.internal.emfplusobjects.ImageEffect;
import com.aspose.email.internal.io.MapiStreamReader;

/**
 * Reads the parameters of the HueSaturationLightness image effect: hue (-180 to 180), saturation and lightness (-100 to 100).
 */
public final class HueSaturationLightnessEffectReader
{
    private HueSaturationLightnessEffectReader()
    {
    }

    public static ImageEffect read(final MapiStreamReader reader)
    {
        final ImageEffect effect = new ImageEffect("HueSaturationLightness");
        effect.setParameter("HueLevel", reader.readInt32());
        effect.setParameter("SaturationLevel", reader.readInt32());
        effect.setParameter("LightnessLevel", reader.readInt32());
        return effect;
    }
}

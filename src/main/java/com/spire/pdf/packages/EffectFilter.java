package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.ICollection;

/**
 * Picks the effects that can be rendered. Its callers also use it as a hidden-string holder: the
 * decode methods are stand-ins that return the empty string.
 */
public final class EffectFilter {
    private EffectFilter() {
    }

    /** The effects that are paints, in their order; others and nulls are left out. */
    public static ICollection filter(ArrayList effects) {
        ArrayList<Object> result = new ArrayList<Object>();
        // A null list gives an empty collection, never null.
        if (effects != null) {
            for (Object effect : effects) {
                // instanceof is false for null, so null entries drop out along with the effects
                // that are not paints.
                if (effect instanceof AbstractPaint) {
                    result.add(effect);
                }
            }
        }
        return result;
    }

    public static String decodeString(String value) {
        return "";
    }

    public static String decodeName(String value) {
        return "";
    }

    public static String unscrambleText(String value) {
        return "";
    }
}

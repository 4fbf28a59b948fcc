/*
 * Maps a chart style number from 1 to 48 to preset drawing settings. Each public method first
 * validates the number, then splits it into a group, (style - 1) / 8, and a position within that
 * group, (style - 1) % 8. The group picks sizes, effect settings and special markers. The position
 * picks the default integer arrays and the colour-modifier patterns. Style 41 is the one
 * exception, overriding both per-position presets.
 */
package com.spire.pdf.packages;

public class StyleTable {

    /**
     * Indexed by position within a group; only positions 0 and 1 have patterns, so positions 2 to
     * 7 yield null.
     */
    private static Object[] stylePatterns = new Object[] {
            PercentPresets.defaultPercents,
            PercentPresets.emptySlots,
            null,
            null,
            null,
            null,
            null,
            null };

    /**
     * Indexed by group; groups 2, 3 and 5 (styles 17 to 32 and 41 to 48) get size 2 outside 3D,
     * and every group gets 0 in 3D.
     */
    private static int[] sizes = new int[] { 0, 0, 2, 2, 0, 2 };
    private static int[] sizes3D = new int[] { 0, 0, 0, 0, 0, 0 };
    private static int[] altSizes = new int[] { 28575, 28575, 28575, 28575, 28575, 28575 };
    private static Object[] defaultPatterns = new Object[] {
            PercentPresets.zeroes,
            PercentPresets.defaultOrder,
            new int[]{ 4 },
            new int[]{ 5 },
            new int[]{ 6 },
            new int[]{ 7 },
            new int[]{ 8 },
            new int[]{ 9 }
    };

    /**
     * Groups 0 and 4 have no entry, so getGroup returns null for styles 1 to 8 and 33 to 40.
     */
    private static EffectSettings [] groupDefs = new EffectSettings [] {
            null,
            new EffectSettings (0, 0, null),
            new EffectSettings (1, 0, null),
            new EffectSettings (2, 0, null),
            null,
            new EffectSettings (2, 0, null) };

    /**
     * Only group 1 (styles 9 to 16) has a marker here, and that one instance is returned to every
     * caller; getSpecialStyle builds new markers for styles 33 to 40.
     */
    private static ShapeMarker [] styleDefs = new ShapeMarker []{
            null,
            new ShapeMarker (0, 1, null),
            null,
            null,
            null,
            null,
    };

    public static ShapeMarker getStyleSpec (int style)
    {
        checkStyle (style);

        int group = (style - 1) / 8;
        int [] defs = getDefaults (style);
        ColorModifier[] patterns = getPatterns (style);
        // Every group holds the same altSize, which is converted through double to float.
        float altSize = (float)MathExtensions.toDouble (altSizes [group]);
        return new ShapeMarker (0, defs, patterns, altSize);
    }

    public static FillStyle getStyleSizes (int style, boolean in3D)
    {
        checkStyle (style);

        int group = (style - 1) / 8;
        int size = (in3D ? sizes3D [group] : sizes [group]);
        int [] defs = getDefaults (style);
        ColorModifier[] percs = getPatterns (style);

        return new FillStyle (size, defs, percs);
    }

    private static void checkStyle(int style)
    {
        // Bounding both ends keeps group within 0 to 5 and position within 0 to 7. The private
        // helpers skip this check and rely on callers running it first.
        if ((style <1) || (style>48)){
            throw (new IllegalArgumentException (TextCodec2.decode("")));
        }
    }

    public static EffectSettings getGroup (int style)
    {
        checkStyle (style);
        int group = (style - 1) / 8;
        return groupDefs [group];
    }

    private static ColorModifier[] getPatterns (int style)
    {
        int index = (style - 1) % 8;
        ColorModifier[] patterns = (ColorModifier[]) stylePatterns [index];
        // Style 41 is group 5, position 0; it alone overrides the position-0 patterns, and
        // getDefaults applies the same exception.
        if (style == 41){
            patterns = PercentPresets.altPercents;
        }
        return patterns;
    }

    public static ShapeMarker getDefaultSpec (int style)
    {
        checkStyle (style);

        int [] defs = getDefaults (style);
        ColorModifier[] percs = getPatterns (style);

        return new ShapeMarker (0, defs, percs);
    }

    private static int[] getDefaults (int style)
    {
        int index = (style - 1) % 8;
        int [] defaults = (int[]) defaultPatterns [index];
        if (style == 41){
            defaults = PercentPresets.zeroOrder;
        }
        return defaults;
    }

    public static ShapeMarker getSpecialStyle (int style)
    {
        checkStyle (style);

        int group = (style - 1) / 8;
        ShapeMarker sd = styleDefs [group];
        // Styles 35 to 40 pass 4 to 9, the same numbers defaultPatterns holds at positions 2 to 7;
        // 33 and 34 cover positions 0 and 1.
        switch (style){
            case 33:
                sd = new ShapeMarker (0, 0, PercentPresets.fromPercent (50.0));
                break;
            case 34:
                sd = new ShapeMarker (0, PercentPresets.defaultOrderCopy, PercentPresets.halfPercents);
                break;
            case 35:
                sd = new ShapeMarker (0, 4, PercentPresets.fromPercent (50.0));
                break;
            case 36:
                sd = new ShapeMarker (0, 5, PercentPresets.fromPercent (50.0));
                break;
            case 37:
                sd = new ShapeMarker (0, 6, PercentPresets.fromPercent (50.0));
                break;
            case 38:
                sd = new ShapeMarker (0, 7, PercentPresets.fromPercent (50.0));
                break;
            case 39:
                sd = new ShapeMarker (0, 8, PercentPresets.fromPercent (50.0));
                break;
            case 40:
                sd = new ShapeMarker (0, 9, PercentPresets.fromPercent (50.0));
                break;
        }
        return sd;
    }
}

package com.spire.pdf.packages;

/**
 * Converts the text of a color to a color: the name of a known color of the table, a hex value
 * (#RRGGBB, 0xRRGGBB or &amp;HRRGGBB, taken as opaque), or one, three or four integers separated by
 * commas (an ARGB value; red, green, blue; alpha, red, green, blue). A value equal to a known color
 * gives that known color.
 */
public class ColorFactory2 {

    /** The separator of the components; the invariant culture's list separator. */
    private static final char SEPARATOR = ',';

    /**
     * The color the text names or gives.
     *
     * @param culture the culture of the numbers; the text is read as the invariant culture writes it
     * @param text the text of the color
     * @throws ArgumentException2 when the text is no color
     */
    public PaletteEntry parse(ContextHolder culture, String text) {
        // Surrounding whitespace is dropped, so blank text gives a copy of the default entry.
        text = text.trim();
        if (text.length() == 0) {
            return PaletteEntry.DEFAULT_ENTRY.Clone();
        }
        // Names are tried before any number parsing, so a known name always wins.
        PaletteEntry named = findNamed(text);
        if (named != null) {
            return named;
        }
        PaletteEntry result = null;
        // A comma always means a component list, never a hex value.
        if (text.indexOf(SEPARATOR) < 0) {
            String lower = text.toLowerCase();
            // Only these exact lengths are read as opaque hex. Example: #80FF0000 (9 characters)
            // falls through to the list parse as one value and keeps its 0x80 alpha.
            if ((text.length() == 7 && text.charAt(0) == '#')
                    || (text.length() == 8 && (lower.startsWith("0x") || lower.startsWith("&h")))) {
                // Alpha is forced to 0xFF: #FF0000 gives 0xFFFF0000, opaque red.
                result = fromArgb(0xFF000000 | parseInt(text));
            }
        }
        if (result == null) {
            // String.split drops trailing empty tokens, so "1,2,3," reads as three values. An
            // inner empty token, as in "1,,3", fails in parseInt.
            String[] tokens = text.split(String.valueOf(SEPARATOR));
            int[] values = new int[tokens.length];
            for (int i = 0; i < values.length; i++) {
                values[i] = parseInt(tokens[i].trim());
            }
            switch (values.length) {
                case 1:
                    // A single value is a whole ARGB value, with alpha from its top byte; "255"
                    // alone is fully transparent blue.
                    result = fromArgb(values[0]);
                    break;
                case 3:
                    // Three values are opaque red, green and blue, each within 0..255.
                    result = PaletteEntry.fromArgb(255, checkComponent(values[0]), checkComponent(values[1]),
                            checkComponent(values[2]));
                    break;
                case 4:
                    result = PaletteEntry.fromArgb(checkComponent(values[0]), checkComponent(values[1]),
                            checkComponent(values[2]), checkComponent(values[3]));
                    break;
                // Two values, or more than four, are no color.
                default:
                    throw new ArgumentException2(text);
            }
        }
        // A value equal to a table color returns the table's entry rather than the new one.
        PaletteEntry known = ColorPalette2.findColor(result);
        return known.isNullColor() ? result : known;
    }

    private static PaletteEntry findNamed(String text) {
        PaletteEntry[] colors = ColorPalette2.getColors();
        // Starts at 1, so the table's first entry is never matched by name.
        for (int i = 1; i < colors.length; i++) {
            PaletteEntry color = colors[i];
            // Entries with no name, or an empty name, are skipped; the match ignores case.
            if (color != null && color.name != null && color.name.length() > 0 && color.name.equalsIgnoreCase(text)) {
                return color;
            }
        }
        return null;
    }

    private static PaletteEntry fromArgb(int argb) {
        // Each byte is masked to 0..255. Example: 0x80FF0000 gives alpha 128, red 255, green 0,
        // blue 0.
        return PaletteEntry.fromArgb((argb >>> 24) & 0xFF, (argb >> 16) & 0xFF, (argb >> 8) & 0xFF, argb & 0xFF);
    }

    private static int checkComponent(int value) {
        if (value < 0 || value > 255) {
            throw new ArgumentException2(String.valueOf(value));
        }
        return value;
    }

    /** An integer in decimal, or in hex after #, 0x or &amp;h. */
    private static int parseInt(String text) {
        try {
            String lower = text.toLowerCase();
            if (lower.startsWith("#")) {
                // Parsed as a long so that values above 0x7FFFFFFF, such as FF000000, fit before
                // being cut to int.
                return (int) Long.parseLong(text.substring(1), 16);
            }
            if (lower.startsWith("0x") || lower.startsWith("&h")) {
                return (int) Long.parseLong(text.substring(2), 16);
            }
            // Decimal text beyond the int range, such as 4278190080, is refused.
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            throw new ArgumentException2(text);
        }
    }
}

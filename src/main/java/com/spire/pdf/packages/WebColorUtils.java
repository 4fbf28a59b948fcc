/*
 * Turns an HTML colour string into a Color3. A leading '#' means hexadecimal digits, read by
 * NumberFormatter.parseHex; any other text is looked up by name through SymbolTable.forValue. Null
 * or blank text gives Color3.empty.
 */
package com.spire.pdf.packages;

/**
 * Reads an HTML colour: "#RRGGBB", "#AARRGGBB" or the short "#RGB" hexadecimal forms, or a colour name.
 */
public final class WebColorUtils {

    private WebColorUtils() {
    }

    public static Color3 fromHtml(String htmlColor) {
        if (htmlColor == null) {
            return Color3.empty;
        }
        String text = htmlColor.trim();
        if (text.length() == 0) {
            return Color3.empty;
        }
        if (text.charAt(0) == '#') {
            String digits = text.substring(1);
            // Each of the three digits is doubled, so "#1A3" reads as "11AA33".
            if (digits.length() == 3) {
                digits = new String(new char[]{digits.charAt(0), digits.charAt(0), digits.charAt(1), digits.charAt(1),
                        digits.charAt(2), digits.charAt(2)});
            }
            int value = NumberFormatter.parseHex(digits);
            // Six or fewer digits carry no alpha, so it is forced opaque; longer forms keep the
            // alpha they give.
            if (digits.length() <= 6) {
                value |= 0xFF000000;
            }
            return new Color3(value);
        }
        return SymbolTable.forValue(text);
    }
}

/*
 * Turns a single color token into a ColorSetting. Hash tokens are read as hex digits, function
 * tokens are tried against six patterns in a fixed order and converted by the matching rgb or hsl
 * helper, and identifiers are looked up first in a table of named colors and then in a table of
 * system colors. Every helper feeds a Color3 through Color3.toAwtColor before the setting is
 * built. The pattern fields are shared static state. The two dictionaries start as null and are
 * filled on their first lookup, then reused by every later call.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.Dictionary;

/**
 /// Provides parsing functionality for color tokens.
 */
public final class ColorParser {
    /**
     * Tried second for function tokens; a match is handed to parseRgbPercent. Public and not
     * final, so other code can replace it.
     */
    public static FontDirectory rgbPattern =
            new FontDirectory(GraphicsUnit.unscramble(""), 0);
    /**
     * Tried first for function tokens, so it wins over every later pattern that could match the
     * same text; a match is handed to parseRgb.
     */
    public static FontDirectory rgbPercentPattern = new FontDirectory(StringKeys.keyOf(""), 0);
    /**
     * Tried fifth, after all four rgb-style patterns; a match is handed to parseHsl, which
     * supplies a fixed alpha of 1.
     */
    public static FontDirectory hslPattern = new FontDirectory(StringKeys.keyOf(""), 0);
    /**
     * Tried last among the function patterns; a match is handed to parseHsla, which reads alpha
     * from the text.
     */
    public static FontDirectory hslaPattern = new FontDirectory(GraphicsUnit.unscramble(""), 0);
    private static final float percentScale = 2.55F;
    /**
     * Null until getNamedColors first runs, then holds the same instance for every later call.
     */
    private static Dictionary namedColors;
    /**
     * Null until getSystemColors first runs; consulted by tryParse only after the named table and
     * the empty-setting keyword both miss.
     */
    private static Dictionary systemColors;

    /**
     * Used only by parseHex, to split the text of a hash token into either a long or a short digit
     * group.
     */
    private static FontDirectory hexPattern = new FontDirectory(StringKeys.keyOf(""), 0);
    /**
     * Tried third for function tokens; a match is handed to parseRgb.
     */
    public static FontDirectory rgbaPercentPattern = new FontDirectory(StringKeys.keyOf(""), 0);
    /**
     * Tried fourth for function tokens; a match is handed to parseRgbPercent.
     */
    public static FontDirectory rgbaPattern = new FontDirectory(GraphicsUnit.unscramble(""), 0);

    /**
     /// Tries to parse the input token as a color.
     /// 
     /// @param token
     /// Token to parse.
     /// 
     /// @param setting
     /// Color
     /// 
     /// @return Returns <c>true</c> if parsing suceeded; otherwise, <c>false</c>.
     */
    public static boolean tryParse(Token token, ColorSetting[] setting) {

        // Hex color:
        if (token.getEncodingType() == TokenType.HASH) {

            // setting works as an out-parameter: each path writes only index 0, so callers must
            // pass an array of length at least one. For a hash token the channels come from
            // parseHex, and the token is stored with the result, as on the identifier paths; the
            // function-form results below are built without the token.
            setting[0] = new ColorSetting(Color3.toAwtColor(parseHex(token)), token);

            // Returns true as soon as parseHex returns, so a hash token never reaches the null
            // assignment at the end of the method.
            return true;
        } else if (token.getEncodingType() == TokenType.FUNCTION) {

            // RGB color
            MatchResult m;
            // The first pattern that matches wins. Text that two patterns would both accept is
            // converted by the branch that comes earlier, so reordering these checks changes which
            // helper runs.
            if ((m = rgbPercentPattern.match(token.getText())).isSuccess()) {
                setting[0] = new ColorSetting(Color3.toAwtColor(parseRgb(m)));
                return true;
            }
            if ((m = rgbPattern.match(token.getText())).isSuccess()) {
                setting[0] = new ColorSetting(Color3.toAwtColor(parseRgbPercent(m)));
                return true;
            }
            if ((m = rgbaPercentPattern.match(token.getText())).isSuccess()) {
                setting[0] = new ColorSetting(Color3.toAwtColor(parseRgb(m)));
                return true;
            }
            if ((m = rgbaPattern.match(token.getText())).isSuccess()) {
                setting[0] = new ColorSetting(Color3.toAwtColor(parseRgbPercent(m)));
                return true;
            }

            // HSL color
            if ((m = hslPattern.match(token.getText())).isSuccess()) {
                // HSL forms are checked only after all four rgb-style patterns have failed on the
                // same text.
                setting[0] = new ColorSetting(Color3.toAwtColor(parseHsl(m)));
                return true;
            }
            if ((m = hslaPattern.match(token.getText())).isSuccess()) {
                setting[0] = new ColorSetting(Color3.toAwtColor(parseHsla(m)));
                return true;
            }
        }
        // This is a separate if rather than an else-if. A function token that matched no pattern
        // does reach it, fails the type check, and drops through to the null result.
        if (token.getEncodingType() == TokenType.IDENT) {
            // The lowercased name is what containsKey and the empty-setting keyword check both
            // compare against.
            String colorName = token.getText().toLowerCase();

            // Named color
            if (getNamedColors().containsKey(colorName)) {
                setting[0] = new ColorSetting(Color3.toAwtColor(getNamedColors().get_Item(token.getText())), token);
                return true;
            }

            // Keyword that yields an empty setting
            if (colorName.equals(GraphicsUnit.unscramble(""))) {
                // Checked only after the named table misses, so a table key equal to this keyword
                // would take precedence. The setting is built with no color and no token.
                setting[0] = new ColorSetting();
                return true;
            }

            // System colors
            if (getSystemColors().containsKey(colorName)) {
                // System colors are the last lookup; a name found in both tables resolves to the
                // named-color entry.
                setting[0] = new ColorSetting(Color3.toAwtColor(getSystemColors().get_Item(colorName)), token);
                return true;
            }
        }
        // Clears whatever the slot held before, so a caller reusing the array does not see a stale
        // result after a false return.
        setting[0] = null;
        return false;
    }

    /**
     * Bounds a channel to a byte range, for example -5 gives 0, 300 gives 255, and 128 is returned
     * unchanged.
     */
    private static int clamp(int value) {
        if (value < 0)
            return 0;

        if (value > 255)
            return 255;

        return value;
    }

    private static int percentToByte(float value) {
        // Scales a percentage to 0..255. The int cast truncates, so 50 gives 127.5 and then 127,
        // while 120 gives 306, which is clamped to 255.
        return clamp((int) (value / 100f * 255f));
    }

    /**
     * min and max are the two intermediate HSL values, and h is a position on the hue circle in
     * turns (0..1). The result rises linearly from min to max over the first sixth of a turn,
     * stays at max up to half a turn, falls back to min by two thirds, and is min for the rest.
     */
    private static float hueToChannel(float min, float max, float h) {
        // Wraps by only one turn in each direction, so the result is only reduced into 0..1 when h
        // lies between -1 and 2.
        if (h < 0)
            h += 1.0f;

        if (h > 1)
            h -= 1.0f;

        // Rising ramp; for example, min 0, max 1 and h 0.1 give 0 + 1 * 0.1 * 6 = 0.6.
        if (6 * h < 1)
            return min + ((max - min) * h * 6);
        if (2 * h < 1)
            return max;
        // Falling ramp; for example, min 0, max 1 and h 0.6 give (0.6667 - 0.6) * 6, about 0.4.
        if (3 * h < 2)
            return min + (max - min) * (2f / 3 - h) * 6;
        return min;
    }

    /**
     * h is the hue in turns, s and l are fractions, and a is alpha as a fraction. The parameters s
     * and l are reused to hold the upper and lower intermediate values rather than the saturation
     * and lightness.
     */
    private static Color3 hslToColor(float h, float s, float l, float a) {
        // Must run before the next line, which reads the updated s. For example, l 0.5 and s 1
        // take the second branch, because 0.5 is not below 0.5, giving 0.5 + 1 - 0.5 = 1.
        s = l < 0.5 ? l * (1 + s) : l + s - l * s;
        // With the example above, l becomes 2 * 0.5 - 1 = 0, so hueToChannel works between 0 and
        // 1.
        l = 2 * l - s;

        // Red, green and blue sample the hue curve at offsets of +1/3, 0 and -1/3 of a turn. The
        // byte cast turns values above 127 negative, for example 255 becomes -1, and the & 0xff
        // below restores 255. For hsl(0, 100%, 50%), red samples at 0.333 and falls on the flat
        // top, giving 1; green at 0 gives 0; blue wraps from -0.333 to 0.667 and gives min 0. The
        // result is 255, 0, 0.
        byte r = (byte) (hueToChannel(l, s, h + 1f / 3) * 255);
        byte g = (byte) (hueToChannel(l, s, h) * 255);
        byte b = (byte) (hueToChannel(l, s, h - 1f / 3) * 255);

        // Alpha is scaled and truncated, so a of 1 gives 255 and 0.5 gives 127.
        return Color3.fromArgb((int) (a * 255), r & 0xff, g & 0xff, b & 0xff);
    }

    /**
     * Reads integer channels and clamps each to 0..255, so a value of 300 becomes 255. Alpha
     * defaults to 255 (opaque) unless the optional alpha group took part in the match.
     */
    private static Color3 parseRgb(MatchResult m) {

        int a = 255;

        if (m.getGroups().getGroup("").isSuccess()) {
            // Alpha is read as a fraction and scaled, so 0.5 gives 127.5, truncated to 127, and 2
            // gives 510, clamped to 255.
            a = clamp((int) (FloatUtil.parse(m.getGroups().getGroup("").getValue(), Operand2.DEFAULT_CULTURE) * 255));
        }

        int r = clamp(IntParser.parse(m.getGroups().getGroup("").getValue(), Operand2.DEFAULT_CULTURE));


        int g = clamp(IntParser.parse(m.getGroups().getGroup("").getValue(), Operand2.DEFAULT_CULTURE));


        int b = clamp(IntParser.parse(m.getGroups().getGroup("").getValue(), Operand2.DEFAULT_CULTURE));

        // Each value is already clamped to 0..255, so the masks leave it unchanged.
        return Color3.fromArgb(a & 0xff, r & 0xff, g & 0xff, b & 0xff);
    }

    /**
     * Same shape as parseRgb, but each channel is a percentage that percentToByte converts, so 100
     * gives 255 and 50 gives 127.
     */
    private static Color3 parseRgbPercent(MatchResult m) {
        int a = 255;

        // Optional alpha, read as a fraction and clamped exactly as in parseRgb; without it the
        // color stays opaque at 255.
        if (m.getGroups().getGroup("").isSuccess()) {
            a = clamp((int) (FloatParser.parse(m.getGroups().getGroup("").getValue(), Operand2.DEFAULT_CULTURE) * 255));
        }

        int r = percentToByte(FloatParser.parse(m.getGroups().getGroup("").getValue(), Operand2.DEFAULT_CULTURE));

        int g = percentToByte(FloatParser.parse(m.getGroups().getGroup("").getValue(), Operand2.DEFAULT_CULTURE));

        int b = percentToByte(FloatParser.parse(m.getGroups().getGroup("").getValue(), Operand2.DEFAULT_CULTURE));

        // No masking is needed here because clamp and percentToByte both bound every value to
        // 0..255.
        return Color3.fromArgb(a, r, g, b);
    }

    /**
     * Converts degrees to turns and percentages to fractions, then delegates with a fixed alpha of
     * 1, which hslToColor turns into 255.
     */
    private static Color3 parseHsl(MatchResult m) {
        // For example, 120 degrees becomes 0.333 of a turn. The hue is not reduced here, so values
        // past 360 rely on the single-turn wrap in hueToChannel.
        float h = FloatParser.parse(m.getGroups().getGroup("").getValue(), Operand2.DEFAULT_CULTURE) / 360f;

        float s = FloatParser.parse(m.getGroups().getGroup("").getValue(), Operand2.DEFAULT_CULTURE) / 100f;

        float l = FloatParser.parse(m.getGroups().getGroup("").getValue(), Operand2.DEFAULT_CULTURE) / 100f;

        // Saturation and lightness have been divided by 100 above, so 50 becomes 0.5 before
        // hslToColor applies its formula.
        return hslToColor(h, s, l, 1f);
    }

    /**
     * Identical to parseHsl except that alpha comes from the match instead of being fixed at 1.
     */
    private static Color3 parseHsla(MatchResult m) {
        float h = FloatParser.parse(m.getGroups().getGroup("").getValue(), Operand2.DEFAULT_CULTURE) / 360f;

        float s = FloatParser.parse(m.getGroups().getGroup("").getValue(), Operand2.DEFAULT_CULTURE) / 100f;

        float l = FloatParser.parse(m.getGroups().getGroup("").getValue(), Operand2.DEFAULT_CULTURE) / 100f;

        // Alpha is taken as a fraction; hslToColor multiplies it by 255 and truncates, so 0.5
        // gives 127.
        float a = FloatParser.parse(m.getGroups().getGroup("").getValue(), Operand2.DEFAULT_CULTURE);

        // hslToColor receives the hue in turns, saturation and lightness as fractions, and the
        // alpha read above.
        return hslToColor(h, s, l, a);
    }

    /**
     * Builds an opaque color from a hash token, using either six hex digits (two per channel) or
     * three (one per channel, doubled).
     */
    private static Color3 parseHex(Token token) {
        // Runs the private hex pattern over the full token text; the group it fills decides which
        // form is decoded below.
        MatchResult m = hexPattern.match(token.getText());

        // An unmatched token is only reported, parsing goes on
        if (!m.isSuccess()) {
            try {
                throw new ParseException2(token);
            } catch (ParseException2 e) {
                e.printStackTrace();
            }
        }

        int r, g, b;

        // The long-form group is checked first. When it matched, its value is read as three
        // two-character slices, so it must hold at least six characters.
        MatchGroup g3 = m.getGroups().getGroup(GraphicsUnit.unscramble(""));

        if (g3.isSuccess()) {
            char[] c = g3.getValue().toCharArray();

            // Each pair is parsed as base 16; for example, "ff8000" gives 255, 128 and 0.
            r = Base64Codec.parseIntChecked(new String(c, 0, 2), 16);
            g = Base64Codec.parseIntChecked(new String(c, 2, 2), 16);
            b = Base64Codec.parseIntChecked(new String(c, 4, 2), 16);
        } else {
            // Otherwise the short-form group supplies the digits, one per channel.
            g3 = m.getGroups().getGroup(StringKeys.keyOf(""));

            char[] c = g3.getValue().toCharArray();

            // A single digit is parsed as base 16 and then doubled below. For example, f gives 15,
            // and 15 | (15 << 4) = 0xff = 255, while 8 becomes 0x88 = 136.
            r = Base64Codec.parseIntChecked(new String(c, 0, 1), 16);
            g = Base64Codec.parseIntChecked(new String(c, 1, 1), 16);
            b = Base64Codec.parseIntChecked(new String(c, 2, 1), 16);

            // Short form: each digit is doubled
            r |= r << 4;
            g |= g << 4;
            b |= b << 4;
        }

        // Both forms yield values in 0..255, so the masks are no-ops. The result uses the fromRgb
        // factory without an alpha argument.
        return Color3.fromRgb(r & 0xff, g & 0xff, b & 0xff);
    }

    /**
     /// Gets the named colors.
     */
    private static Dictionary<String, Color3> getNamedColors() {
        // Built only on the first call; every later call returns the same dictionary.
        if (namedColors == null) {
            // Unlike the system table, this one is built with the comparer from KeyComparers,
            // which is what governs its key lookups.
            namedColors = new Dictionary<>(KeyComparers.comparer());

            namedColors.addItem(StringKeys.keyOf(""), Color3.aliceBlue);
            namedColors.addItem(GraphicsUnit.unscramble(""), Color3.antiqueWhite);
            // Several colors are added under more than one addItem call, for example cyan here and
            // again further down, so one color can be stored under several keys.
            namedColors.addItem(StringKeys.keyOf(""), Color3.cyan);
            namedColors.addItem(GraphicsUnit.unscramble(""), Color3.aquamarine);
            namedColors.addItem(StringKeys.keyOf(""), Color3.azure);
            namedColors.addItem(GraphicsUnit.unscramble(""), Color3.beige);
            namedColors.addItem(StringKeys.keyOf(""), Color3.bisque);
            namedColors.addItem("", Color3.black);
            namedColors.addItem(GraphicsUnit.unscramble(""), Color3.blanchedAlmond);
            namedColors.addItem("", Color3.blue);
            namedColors.addItem(StringKeys.keyOf(""), Color3.blueViolet);
            namedColors.addItem(GraphicsUnit.unscramble(""), Color3.brown);
            namedColors.addItem(StringKeys.keyOf(""), Color3.burlyWood);
            namedColors.addItem(GraphicsUnit.unscramble(""), Color3.cadetBlue);
            namedColors.addItem(StringKeys.keyOf(""), Color3.chartreuse);
            namedColors.addItem(GraphicsUnit.unscramble(""), Color3.chocolate);
            namedColors.addItem(StringKeys.keyOf(""), Color3.coral);
            namedColors.addItem(GraphicsUnit.unscramble(""), Color3.cornflowerBlue);
            namedColors.addItem(StringKeys.keyOf(""), Color3.cornsilk);
            namedColors.addItem(GraphicsUnit.unscramble(""), Color3.crimson);
            namedColors.addItem("", Color3.cyan);
            namedColors.addItem(StringKeys.keyOf(""), Color3.darkBlue);
            namedColors.addItem(GraphicsUnit.unscramble(""), Color3.darkCyan);
            namedColors.addItem(StringKeys.keyOf(""), Color3.darkGoldenrod);
            namedColors.addItem(GraphicsUnit.unscramble(""), Color3.darkGray);
            namedColors.addItem(StringKeys.keyOf(""), Color3.darkGreen);
            namedColors.addItem(GraphicsUnit.unscramble(""), Color3.darkGray);
            namedColors.addItem(StringKeys.keyOf(""), Color3.darkKhaki);
            namedColors.addItem(GraphicsUnit.unscramble(""), Color3.darkMagenta);
            namedColors.addItem(StringKeys.keyOf(""), Color3.darkOliveGreen);
            namedColors.addItem(GraphicsUnit.unscramble(""), Color3.darkOrange);
            namedColors.addItem(StringKeys.keyOf(""), Color3.darkOrchid);
            namedColors.addItem(GraphicsUnit.unscramble(""), Color3.darkRed);
            namedColors.addItem(StringKeys.keyOf(""), Color3.darkSalmon);
            // The only entry given as an explicit RGB triple rather than a predefined Color3
            // constant.
            namedColors.addItem(GraphicsUnit.unscramble(""), Color3.fromRgb(143, 188, 143));
            namedColors.addItem(StringKeys.keyOf(""), Color3.darkSlateBlue);
            namedColors.addItem(GraphicsUnit.unscramble(""), Color3.darkSlateGray);
            namedColors.addItem(StringKeys.keyOf(""), Color3.darkSlateGray);
            namedColors.addItem(GraphicsUnit.unscramble(""), Color3.darkTurquoise);
            namedColors.addItem(StringKeys.keyOf(""), Color3.darkViolet);
            namedColors.addItem(GraphicsUnit.unscramble(""), Color3.deepPink);
            namedColors.addItem(StringKeys.keyOf(""), Color3.deepSkyBlue);
            namedColors.addItem(GraphicsUnit.unscramble(""), Color3.dimGray);
            namedColors.addItem(StringKeys.keyOf(""), Color3.dimGray);
            namedColors.addItem(GraphicsUnit.unscramble(""), Color3.dodgerBlue);
            namedColors.addItem(StringKeys.keyOf(""), Color3.firebrick);
            namedColors.addItem(GraphicsUnit.unscramble(""), Color3.floralWhite);
            namedColors.addItem(StringKeys.keyOf(""), Color3.forestGreen);
            namedColors.addItem(GraphicsUnit.unscramble(""), Color3.magenta);
            namedColors.addItem(StringKeys.keyOf(""), Color3.gainsboro);
            namedColors.addItem(GraphicsUnit.unscramble(""), Color3.ghostWhite);
            namedColors.addItem(StringKeys.keyOf(""), Color3.gold);
            namedColors.addItem(GraphicsUnit.unscramble(""), Color3.goldenrod);
            namedColors.addItem(StringKeys.keyOf(""), Color3.gray);
            namedColors.addItem("", Color3.green);
            namedColors.addItem(GraphicsUnit.unscramble(""), Color3.greenYellow);
            namedColors.addItem(StringKeys.keyOf(""), Color3.gray);
            namedColors.addItem(GraphicsUnit.unscramble(""), Color3.honeydew);
            namedColors.addItem(StringKeys.keyOf(""), Color3.hotPink);
            namedColors.addItem(GraphicsUnit.unscramble(""), Color3.indianRed);
            namedColors.addItem(StringKeys.keyOf(""), Color3.indigo);
            namedColors.addItem(GraphicsUnit.unscramble(""), Color3.ivory);
            namedColors.addItem(StringKeys.keyOf(""), Color3.khaki);
            namedColors.addItem(GraphicsUnit.unscramble(""), Color3.lavender);
            namedColors.addItem(StringKeys.keyOf(""), Color3.lavenderBlush);
            namedColors.addItem(GraphicsUnit.unscramble(""), Color3.lawnGreen);
            namedColors.addItem(StringKeys.keyOf(""), Color3.lemonChiffon);
            namedColors.addItem(GraphicsUnit.unscramble(""), Color3.lightBlue);
            namedColors.addItem(StringKeys.keyOf(""), Color3.lightCoral);
            namedColors.addItem(GraphicsUnit.unscramble(""), Color3.lightCyan);
            namedColors.addItem(StringKeys.keyOf(""), Color3.lightGoldenrodYellow);
            namedColors.addItem(GraphicsUnit.unscramble(""), Color3.lightGray);
            namedColors.addItem(StringKeys.keyOf(""), Color3.lightGreen);
            namedColors.addItem(GraphicsUnit.unscramble(""), Color3.lightGray);
            namedColors.addItem(StringKeys.keyOf(""), Color3.lightPink);
            namedColors.addItem(GraphicsUnit.unscramble(""), Color3.lightSalmon);
            namedColors.addItem(StringKeys.keyOf(""), Color3.lightSeaGreen);
            namedColors.addItem(GraphicsUnit.unscramble(""), Color3.lightSkyBlue);
            namedColors.addItem(StringKeys.keyOf(""), Color3.lightSlateGray);
            namedColors.addItem(GraphicsUnit.unscramble(""), Color3.lightSlateGray);
            namedColors.addItem(StringKeys.keyOf(""), Color3.lightSteelBlue);
            namedColors.addItem(GraphicsUnit.unscramble(""), Color3.lightYellow);
            namedColors.addItem(StringKeys.keyOf(""), Color3.lime);
            namedColors.addItem(GraphicsUnit.unscramble(""), Color3.limeGreen);
            namedColors.addItem(StringKeys.keyOf(""), Color3.linen);
            namedColors.addItem("", Color3.magenta);
            namedColors.addItem(GraphicsUnit.unscramble(""), Color3.maroon);
            namedColors.addItem(StringKeys.keyOf(""), Color3.mediumAquamarine);
            namedColors.addItem(GraphicsUnit.unscramble(""), Color3.mediumBlue);
            namedColors.addItem(StringKeys.keyOf(""), Color3.mediumOrchid);
            namedColors.addItem(GraphicsUnit.unscramble(""), Color3.mediumPurple);
            namedColors.addItem(StringKeys.keyOf(""), Color3.mediumSeaGreen);
            namedColors.addItem(GraphicsUnit.unscramble(""), Color3.mediumSlateBlue);
            namedColors.addItem(StringKeys.keyOf(""), Color3.mediumSpringGreen);
            namedColors.addItem(GraphicsUnit.unscramble(""), Color3.mediumTurquoise);
            namedColors.addItem(StringKeys.keyOf(""), Color3.mediumVioletRed);
            namedColors.addItem(GraphicsUnit.unscramble(""), Color3.midnightBlue);
            namedColors.addItem(StringKeys.keyOf(""), Color3.mintCream);
            namedColors.addItem(GraphicsUnit.unscramble(""), Color3.mistyRose);
            namedColors.addItem(StringKeys.keyOf(""), Color3.moccasin);
            namedColors.addItem(GraphicsUnit.unscramble(""), Color3.navajoWhite);
            namedColors.addItem(StringKeys.keyOf(""), Color3.navy);
            namedColors.addItem(GraphicsUnit.unscramble(""), Color3.oldLace);
            namedColors.addItem(StringKeys.keyOf(""), Color3.olive);
            namedColors.addItem(GraphicsUnit.unscramble(""), Color3.oliveDrab);
            namedColors.addItem(StringKeys.keyOf(""), Color3.orange);
            namedColors.addItem(GraphicsUnit.unscramble(""), Color3.orangeRed);
            namedColors.addItem(StringKeys.keyOf(""), Color3.orchid);
            namedColors.addItem(GraphicsUnit.unscramble(""), Color3.paleGoldenrod);
            namedColors.addItem(StringKeys.keyOf(""), Color3.paleGreen);
            namedColors.addItem(GraphicsUnit.unscramble(""), Color3.paleTurquoise);
            namedColors.addItem(StringKeys.keyOf(""), Color3.paleVioletRed);
            namedColors.addItem(GraphicsUnit.unscramble(""), Color3.papayaWhip);
            namedColors.addItem(StringKeys.keyOf(""), Color3.peachPuff);
            namedColors.addItem(GraphicsUnit.unscramble(""), Color3.peru);
            namedColors.addItem(StringKeys.keyOf(""), Color3.pink);
            namedColors.addItem(GraphicsUnit.unscramble(""), Color3.plum);
            namedColors.addItem(StringKeys.keyOf(""), Color3.powderBlue);
            namedColors.addItem(GraphicsUnit.unscramble(""), Color3.purple);
            namedColors.addItem("red", Color3.red);
            namedColors.addItem(StringKeys.keyOf(""), Color3.rosyBrown);
            namedColors.addItem(GraphicsUnit.unscramble(""), Color3.royalBlue);
            namedColors.addItem(StringKeys.keyOf(""), Color3.saddleBrown);
            namedColors.addItem(GraphicsUnit.unscramble(""), Color3.salmon);
            namedColors.addItem(StringKeys.keyOf(""), Color3.sandyBrown);
            namedColors.addItem(GraphicsUnit.unscramble(""), Color3.seaGreen);
            namedColors.addItem(StringKeys.keyOf(""), Color3.seaShell);
            namedColors.addItem(GraphicsUnit.unscramble(""), Color3.sienna);
            namedColors.addItem(StringKeys.keyOf(""), Color3.silver);
            namedColors.addItem(GraphicsUnit.unscramble(""), Color3.skyBlue);
            namedColors.addItem(StringKeys.keyOf(""), Color3.slateBlue);
            namedColors.addItem(GraphicsUnit.unscramble(""), Color3.slateGray);
            namedColors.addItem(StringKeys.keyOf(""), Color3.slateGray);
            namedColors.addItem(GraphicsUnit.unscramble(""), Color3.snow);
            namedColors.addItem(StringKeys.keyOf(""), Color3.springGreen);
            namedColors.addItem(GraphicsUnit.unscramble(""), Color3.steelBlue);
            namedColors.addItem(StringKeys.keyOf(""), Color3.tan);
            namedColors.addItem(GraphicsUnit.unscramble(""), Color3.teal);
            namedColors.addItem(StringKeys.keyOf(""), Color3.thistle);
            namedColors.addItem(GraphicsUnit.unscramble(""), Color3.tomato);
            namedColors.addItem(StringKeys.keyOf(""), Color3.turquoise);
            namedColors.addItem(GraphicsUnit.unscramble(""), Color3.violet);
            namedColors.addItem(StringKeys.keyOf(""), Color3.wheat);
            namedColors.addItem(GraphicsUnit.unscramble(""), Color3.white);
            namedColors.addItem(StringKeys.keyOf(""), Color3.whiteSmoke);
            namedColors.addItem("", Color3.yellow);
            namedColors.addItem(GraphicsUnit.unscramble(""), Color3.yellowGreen);
            // Transparent is stored like any other named color and is converted through toAwtColor
            // in the same way.
            namedColors.addItem(StringKeys.keyOf(""), Color3.transparent);
        }
        return namedColors;
    }

    /**
     /// Gets the system colors.
     */
    private static Dictionary<String, Color3> getSystemColors() {
        // Filled only on first use and then reused by every later call.
        if (systemColors == null) {
            // Built without a comparer, so key matching relies on the default behaviour of
            // Dictionary; tryParse queries it with the lowercased name.
            systemColors = new Dictionary<>();

            // Each value comes from Color3.fromKnownColor with a numeric index; the indices are
            // not in ascending order, so each key is tied to its own index.
            systemColors.addItem(GraphicsUnit.unscramble(""), Color3.fromKnownColor(1));
            systemColors.addItem(StringKeys.keyOf(""), Color3.fromKnownColor(2));
            systemColors.addItem(GraphicsUnit.unscramble(""), Color3.fromKnownColor(4));
            systemColors.addItem(StringKeys.keyOf(""), Color3.fromKnownColor(11));
            systemColors.addItem(GraphicsUnit.unscramble(""), Color3.fromKnownColor(168));
            systemColors.addItem(StringKeys.keyOf(""), Color3.fromKnownColor(169));
            systemColors.addItem(GraphicsUnit.unscramble(""), Color3.fromKnownColor(170));
            systemColors.addItem(StringKeys.keyOf(""), Color3.fromKnownColor(10));
            systemColors.addItem(GraphicsUnit.unscramble(""), Color3.fromKnownColor(3));
            systemColors.addItem(StringKeys.keyOf(""), Color3.fromKnownColor(12));
            systemColors.addItem(GraphicsUnit.unscramble(""), Color3.fromKnownColor(13));
            systemColors.addItem(StringKeys.keyOf(""), Color3.fromKnownColor(14));
            systemColors.addItem(GraphicsUnit.unscramble(""), Color3.fromKnownColor(16));
            systemColors.addItem(StringKeys.keyOf(""), Color3.fromKnownColor(17));
            systemColors.addItem(GraphicsUnit.unscramble(""), Color3.fromKnownColor(18));
            systemColors.addItem(StringKeys.keyOf(""), Color3.fromKnownColor(19));
            systemColors.addItem(GraphicsUnit.unscramble(""), Color3.fromKnownColor(20));
            systemColors.addItem("", Color3.fromKnownColor(21));
            systemColors.addItem(StringKeys.keyOf(""), Color3.fromKnownColor(22));
            systemColors.addItem("", Color3.fromKnownColor(23));
            systemColors.addItem(GraphicsUnit.unscramble(""), Color3.fromKnownColor(7));
            systemColors.addItem(StringKeys.keyOf(""), Color3.fromKnownColor(5));
            systemColors.addItem(GraphicsUnit.unscramble(""), Color3.fromKnownColor(8));
            systemColors.addItem(StringKeys.keyOf(""), Color3.fromKnownColor(9));
            systemColors.addItem(GraphicsUnit.unscramble(""), Color3.fromKnownColor(6));
            systemColors.addItem("", Color3.fromKnownColor(24));
            systemColors.addItem(StringKeys.keyOf(""), Color3.fromKnownColor(25));
            systemColors.addItem(GraphicsUnit.unscramble(""), Color3.fromKnownColor(26));
        }

        // Returns the same instance on every call after the first.
        return systemColors;
    }
}

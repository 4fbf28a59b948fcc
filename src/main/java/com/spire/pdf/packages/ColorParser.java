package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.Dictionary;

/**
 /// Provides parsing functionality for color tokens.
 */
public final class ColorParser {
    public static TextTransformer rgbPattern =
            new TextTransformer(GraphicsUnit.unscramble(""), 0);
    public static TextTransformer rgbPercentPattern = new TextTransformer(StringKeys.keyOf(""), 0);
    public static TextTransformer hslPattern = new TextTransformer(StringKeys.keyOf(""), 0);
    public static TextTransformer hslaPattern = new TextTransformer(GraphicsUnit.unscramble(""), 0);
    private static final float percentScale = 2.55F;
    private static Dictionary namedColors;
    private static Dictionary systemColors;

    private static TextTransformer hexPattern = new TextTransformer(StringKeys.keyOf(""), 0);
    public static TextTransformer rgbaPercentPattern = new TextTransformer(StringKeys.keyOf(""), 0);
    public static TextTransformer rgbaPattern = new TextTransformer(GraphicsUnit.unscramble(""), 0);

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

            setting[0] = new ColorSetting(Color.ofColor(parseHex(token)), token);

            return true;
        } else if (token.getEncodingType() == TokenType.FUNCTION) {

            // RGB color
            MatchResult m;
            if ((m = rgbPercentPattern.match(token.getText())).isSuccess()) {
                setting[0] = new ColorSetting(Color.ofColor(parseRgb(m)));
                return true;
            }
            if ((m = rgbPattern.match(token.getText())).isSuccess()) {
                setting[0] = new ColorSetting(Color.ofColor(parseRgbPercent(m)));
                return true;
            }
            if ((m = rgbaPercentPattern.match(token.getText())).isSuccess()) {
                setting[0] = new ColorSetting(Color.ofColor(parseRgb(m)));
                return true;
            }
            if ((m = rgbaPattern.match(token.getText())).isSuccess()) {
                setting[0] = new ColorSetting(Color.ofColor(parseRgbPercent(m)));
                return true;
            }

            // HSL color
            if ((m = hslPattern.match(token.getText())).isSuccess()) {
                setting[0] = new ColorSetting(Color.ofColor(parseHsl(m)));
                return true;
            }
            if ((m = hslaPattern.match(token.getText())).isSuccess()) {
                setting[0] = new ColorSetting(Color.ofColor(parseHsla(m)));
                return true;
            }
        }
        if (token.getEncodingType() == TokenType.IDENT) {
            String colorName = token.getText().toLowerCase();

            // Named color
            if (getNamedColors().containsKey(colorName)) {
                setting[0] = new ColorSetting(Color.ofColor(getNamedColors().get_Item(token.getText())), token);
                return true;
            }

            // Keyword that yields an empty setting
            if (colorName.equals(GraphicsUnit.unscramble(""))) {
                setting[0] = new ColorSetting();
                return true;
            }

            // System colors
            if (getSystemColors().containsKey(colorName)) {
                setting[0] = new ColorSetting(Color.ofColor(getSystemColors().get_Item(colorName)), token);
                return true;
            }
        }
        setting[0] = null;
        return false;
    }

    private static int clamp(int value) {
        if (value < 0)
            return 0;

        if (value > 255)
            return 255;

        return value;
    }

    private static int percentToByte(float value) {
        return clamp((int) (value / 100f * 255f));
    }

    private static float hueToChannel(float min, float max, float h) {
        if (h < 0)
            h += 1.0f;

        if (h > 1)
            h -= 1.0f;

        if (6 * h < 1)
            return min + ((max - min) * h * 6);
        if (2 * h < 1)
            return max;
        if (3 * h < 2)
            return min + (max - min) * (2f / 3 - h) * 6;
        return min;
    }

    private static Color hslToColor(float h, float s, float l, float a) {
        s = l < 0.5 ? l * (1 + s) : l + s - l * s;
        l = 2 * l - s;

        byte r = (byte) (hueToChannel(l, s, h + 1f / 3) * 255);
        byte g = (byte) (hueToChannel(l, s, h) * 255);
        byte b = (byte) (hueToChannel(l, s, h - 1f / 3) * 255);

        return Color.fromArgb((int) (a * 255), r & 0xff, g & 0xff, b & 0xff);
    }

    private static Color parseRgb(MatchResult m) {

        int a = 255;

        if (m.getGroups().getGroup("").isSuccess()) {
            a = clamp((int) (FloatUtil.parse(m.getGroups().getGroup("").getValue(), Operand2.DEFAULT_CULTURE) * 255));
        }

        int r = clamp(IntParser.parse(m.getGroups().getGroup("").getValue(), Operand2.DEFAULT_CULTURE));


        int g = clamp(IntParser.parse(m.getGroups().getGroup("").getValue(), Operand2.DEFAULT_CULTURE));


        int b = clamp(IntParser.parse(m.getGroups().getGroup("").getValue(), Operand2.DEFAULT_CULTURE));

        return Color.fromArgb(a & 0xff, r & 0xff, g & 0xff, b & 0xff);
    }

    private static Color parseRgbPercent(MatchResult m) {
        int a = 255;

        if (m.getGroups().getGroup("").isSuccess()) {
            a = clamp((int) (FloatParser.parse(m.getGroups().getGroup("").getValue(), Operand2.DEFAULT_CULTURE) * 255));
        }

        int r = percentToByte(FloatParser.parse(m.getGroups().getGroup("").getValue(), Operand2.DEFAULT_CULTURE));

        int g = percentToByte(FloatParser.parse(m.getGroups().getGroup("").getValue(), Operand2.DEFAULT_CULTURE));

        int b = percentToByte(FloatParser.parse(m.getGroups().getGroup("").getValue(), Operand2.DEFAULT_CULTURE));

        return Color.fromArgb(a, r, g, b);
    }

    private static Color parseHsl(MatchResult m) {
        float h = FloatParser.parse(m.getGroups().getGroup("").getValue(), Operand2.DEFAULT_CULTURE) / 360f;

        float s = FloatParser.parse(m.getGroups().getGroup("").getValue(), Operand2.DEFAULT_CULTURE) / 100f;

        float l = FloatParser.parse(m.getGroups().getGroup("").getValue(), Operand2.DEFAULT_CULTURE) / 100f;

        return hslToColor(h, s, l, 1f);
    }

    private static Color parseHsla(MatchResult m) {
        float h = FloatParser.parse(m.getGroups().getGroup("").getValue(), Operand2.DEFAULT_CULTURE) / 360f;

        float s = FloatParser.parse(m.getGroups().getGroup("").getValue(), Operand2.DEFAULT_CULTURE) / 100f;

        float l = FloatParser.parse(m.getGroups().getGroup("").getValue(), Operand2.DEFAULT_CULTURE) / 100f;

        float a = FloatParser.parse(m.getGroups().getGroup("").getValue(), Operand2.DEFAULT_CULTURE);

        return hslToColor(h, s, l, a);
    }

    private static Color parseHex(Token token) {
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

        MatchGroup g3 = m.getGroups().getGroup(GraphicsUnit.unscramble(""));

        if (g3.isSuccess()) {
            char[] c = g3.getValue().toCharArray();

            r = Base64Codec.parseIntChecked(new String(c, 0, 2), 16);
            g = Base64Codec.parseIntChecked(new String(c, 2, 2), 16);
            b = Base64Codec.parseIntChecked(new String(c, 4, 2), 16);
        } else {
            g3 = m.getGroups().getGroup(StringKeys.keyOf(""));

            char[] c = g3.getValue().toCharArray();

            r = Base64Codec.parseIntChecked(new String(c, 0, 1), 16);
            g = Base64Codec.parseIntChecked(new String(c, 1, 1), 16);
            b = Base64Codec.parseIntChecked(new String(c, 2, 1), 16);

            // Short form: each digit is doubled
            r |= r << 4;
            g |= g << 4;
            b |= b << 4;
        }

        return Color.fromRgb(r & 0xff, g & 0xff, b & 0xff);
    }

    /**
     /// Gets the named colors.
     */
    private static Dictionary<String, Color> getNamedColors() {
        if (namedColors == null) {
            namedColors = new Dictionary<>(KeyComparers.comparer());

            namedColors.addItem(StringKeys.keyOf(""), Color.ofKey15());
            namedColors.addItem(GraphicsUnit.unscramble(""), Color.ofKey78());
            namedColors.addItem(StringKeys.keyOf(""), Color.ofExtendedKey223());
            namedColors.addItem(GraphicsUnit.unscramble(""), Color.ofKey42());
            namedColors.addItem(StringKeys.keyOf(""), Color.ofKey53());
            namedColors.addItem(GraphicsUnit.unscramble(""), Color.ofKey39());
            namedColors.addItem(StringKeys.keyOf(""), Color.ofBasicKey5());
            namedColors.addItem("", Color.ofKey27());
            namedColors.addItem(GraphicsUnit.unscramble(""), Color.ofCommonKey38());
            namedColors.addItem("", Color.ofCommonKey37());
            namedColors.addItem(StringKeys.keyOf(""), Color.ofKey35());
            namedColors.addItem(GraphicsUnit.unscramble(""), Color.ofKey33());
            namedColors.addItem(StringKeys.keyOf(""), Color.ofCommonKey16());
            namedColors.addItem(GraphicsUnit.unscramble(""), Color.ofKey6());
            namedColors.addItem(StringKeys.keyOf(""), Color.ofKey46());
            namedColors.addItem(GraphicsUnit.unscramble(""), Color.ofExtendedKey338());
            namedColors.addItem(StringKeys.keyOf(""), Color.ofKey4());
            namedColors.addItem(GraphicsUnit.unscramble(""), Color.ofKey2());
            namedColors.addItem(StringKeys.keyOf(""), Color.ofKey48());
            namedColors.addItem(GraphicsUnit.unscramble(""), Color.ofExtendedKey9());
            namedColors.addItem("", Color.ofExtendedKey223());
            namedColors.addItem(StringKeys.keyOf(""), Color.ofCommonKey2());
            namedColors.addItem(GraphicsUnit.unscramble(""), Color.ofKey26());
            namedColors.addItem(StringKeys.keyOf(""), Color.ofKey3());
            namedColors.addItem(GraphicsUnit.unscramble(""), Color.ofExtendedKey239());
            namedColors.addItem(StringKeys.keyOf(""), Color.ofKey19());
            namedColors.addItem(GraphicsUnit.unscramble(""), Color.ofExtendedKey239());
            namedColors.addItem(StringKeys.keyOf(""), Color.ofKey29());
            namedColors.addItem(GraphicsUnit.unscramble(""), Color.ofExtendedKey301());
            namedColors.addItem(StringKeys.keyOf(""), Color.ofKey22());
            namedColors.addItem(GraphicsUnit.unscramble(""), Color.ofKey170());
            namedColors.addItem(StringKeys.keyOf(""), Color.ofKey74());
            namedColors.addItem(GraphicsUnit.unscramble(""), Color.ofKey161());
            namedColors.addItem(StringKeys.keyOf(""), Color.ofCommonKey11());
            namedColors.addItem(GraphicsUnit.unscramble(""), Color.fromRgb(143, 188, 143));
            namedColors.addItem(StringKeys.keyOf(""), Color.ofExtendedKey316());
            namedColors.addItem(GraphicsUnit.unscramble(""), Color.ofExtendedKey246());
            namedColors.addItem(StringKeys.keyOf(""), Color.ofExtendedKey246());
            namedColors.addItem(GraphicsUnit.unscramble(""), Color.ofKey80());
            namedColors.addItem(StringKeys.keyOf(""), Color.ofBasicKey36());
            namedColors.addItem(GraphicsUnit.unscramble(""), Color.ofKey16());
            namedColors.addItem(StringKeys.keyOf(""), Color.ofKey196());
            namedColors.addItem(GraphicsUnit.unscramble(""), Color.ofBasicKey56());
            namedColors.addItem(StringKeys.keyOf(""), Color.ofBasicKey56());
            namedColors.addItem(GraphicsUnit.unscramble(""), Color.ofKey17());
            namedColors.addItem(StringKeys.keyOf(""), Color.ofKey157());
            namedColors.addItem(GraphicsUnit.unscramble(""), Color.ofCommonKey57());
            namedColors.addItem(StringKeys.keyOf(""), Color.ofKey165());
            namedColors.addItem(GraphicsUnit.unscramble(""), Color.ofCommonKey6());
            namedColors.addItem(StringKeys.keyOf(""), Color.ofCommonKey5());
            namedColors.addItem(GraphicsUnit.unscramble(""), Color.ofCommonKey23());
            namedColors.addItem(StringKeys.keyOf(""), Color.ofKey204());
            namedColors.addItem(GraphicsUnit.unscramble(""), Color.ofKey25());
            namedColors.addItem(StringKeys.keyOf(""), Color.ofKey76());
            namedColors.addItem("", Color.ofKey5());
            namedColors.addItem(GraphicsUnit.unscramble(""), Color.ofKey210());
            namedColors.addItem(StringKeys.keyOf(""), Color.ofKey76());
            namedColors.addItem(GraphicsUnit.unscramble(""), Color.ofCommonKey12());
            namedColors.addItem(StringKeys.keyOf(""), Color.ofKey37());
            namedColors.addItem(GraphicsUnit.unscramble(""), Color.ofKey77());
            namedColors.addItem(StringKeys.keyOf(""), Color.ofKey20());
            namedColors.addItem(GraphicsUnit.unscramble(""), Color.ofKey75());
            namedColors.addItem(StringKeys.keyOf(""), Color.ofCommonKey73());
            namedColors.addItem(GraphicsUnit.unscramble(""), Color.ofCommonKey34());
            namedColors.addItem(StringKeys.keyOf(""), Color.ofKey55());
            namedColors.addItem(GraphicsUnit.unscramble(""), Color.ofKey8());
            namedColors.addItem(StringKeys.keyOf(""), Color.ofKey188());
            namedColors.addItem(GraphicsUnit.unscramble(""), Color.ofKey70());
            namedColors.addItem(StringKeys.keyOf(""), Color.ofKey59());
            namedColors.addItem(GraphicsUnit.unscramble(""), Color.ofCommonKey29());
            namedColors.addItem(StringKeys.keyOf(""), Color.ofCommonKey27());
            namedColors.addItem(GraphicsUnit.unscramble(""), Color.ofCommonKey35());
            namedColors.addItem(StringKeys.keyOf(""), Color.ofCommonKey39());
            namedColors.addItem(GraphicsUnit.unscramble(""), Color.ofCommonKey35());
            namedColors.addItem(StringKeys.keyOf(""), Color.ofKey41());
            namedColors.addItem(GraphicsUnit.unscramble(""), Color.ofKey45());
            namedColors.addItem(StringKeys.keyOf(""), Color.ofKey108());
            namedColors.addItem(GraphicsUnit.unscramble(""), Color.ofKey156());
            namedColors.addItem(StringKeys.keyOf(""), Color.ofExtendedKey19());
            namedColors.addItem(GraphicsUnit.unscramble(""), Color.ofExtendedKey19());
            namedColors.addItem(StringKeys.keyOf(""), Color.ofCommonKey20());
            namedColors.addItem(GraphicsUnit.unscramble(""), Color.ofBasicKey2());
            namedColors.addItem(StringKeys.keyOf(""), Color.ofKey32());
            namedColors.addItem(GraphicsUnit.unscramble(""), Color.ofKey40());
            namedColors.addItem(StringKeys.keyOf(""), Color.ofDefaultKey());
            namedColors.addItem("", Color.ofCommonKey6());
            namedColors.addItem(GraphicsUnit.unscramble(""), Color.ofExtendedKey5());
            namedColors.addItem(StringKeys.keyOf(""), Color.ofKey177());
            namedColors.addItem(GraphicsUnit.unscramble(""), Color.ofKey52());
            namedColors.addItem(StringKeys.keyOf(""), Color.ofExtendedKey288());
            namedColors.addItem(GraphicsUnit.unscramble(""), Color.ofExtendedKey14());
            namedColors.addItem(StringKeys.keyOf(""), Color.ofKey72());
            namedColors.addItem(GraphicsUnit.unscramble(""), Color.ofKey122());
            namedColors.addItem(StringKeys.keyOf(""), Color.ofBasicKey11());
            namedColors.addItem(GraphicsUnit.unscramble(""), Color.ofCommonKey4());
            namedColors.addItem(StringKeys.keyOf(""), Color.ofKey21());
            namedColors.addItem(GraphicsUnit.unscramble(""), Color.ofKey24());
            namedColors.addItem(StringKeys.keyOf(""), Color.ofExtendedKey229());
            namedColors.addItem(GraphicsUnit.unscramble(""), Color.ofCommonKey18());
            namedColors.addItem(StringKeys.keyOf(""), Color.ofKey34());
            namedColors.addItem(GraphicsUnit.unscramble(""), Color.ofKey14());
            namedColors.addItem(StringKeys.keyOf(""), Color.ofKey51());
            namedColors.addItem(GraphicsUnit.unscramble(""), Color.ofKey44());
            namedColors.addItem(StringKeys.keyOf(""), Color.ofCommonKey33());
            namedColors.addItem(GraphicsUnit.unscramble(""), Color.ofKey12());
            namedColors.addItem(StringKeys.keyOf(""), Color.ofKey7());
            namedColors.addItem(GraphicsUnit.unscramble(""), Color.ofCommonKey31());
            namedColors.addItem(StringKeys.keyOf(""), Color.ofKey128());
            namedColors.addItem(GraphicsUnit.unscramble(""), Color.ofCommonKey36());
            namedColors.addItem(StringKeys.keyOf(""), Color.ofKey10());
            namedColors.addItem(GraphicsUnit.unscramble(""), Color.ofKey9());
            namedColors.addItem(StringKeys.keyOf(""), Color.ofKey79());
            namedColors.addItem(GraphicsUnit.unscramble(""), Color.ofCommonKey26());
            namedColors.addItem(StringKeys.keyOf(""), Color.ofKey38());
            namedColors.addItem(GraphicsUnit.unscramble(""), Color.ofExtendedKey270());
            namedColors.addItem(StringKeys.keyOf(""), Color.ofKey49());
            namedColors.addItem(GraphicsUnit.unscramble(""), Color.ofCommonKey21());
            namedColors.addItem(StringKeys.keyOf(""), Color.ofKey30());
            namedColors.addItem(GraphicsUnit.unscramble(""), Color.ofCommonKey19());
            namedColors.addItem("red", Color.ofExtendedKey276());
            namedColors.addItem(StringKeys.keyOf(""), Color.ofExtendedKey216());
            namedColors.addItem(GraphicsUnit.unscramble(""), Color.ofCommonKey());
            namedColors.addItem(StringKeys.keyOf(""), Color.ofCommonKey30());
            namedColors.addItem(GraphicsUnit.unscramble(""), Color.ofKey23());
            namedColors.addItem(StringKeys.keyOf(""), Color.ofKey18());
            namedColors.addItem(GraphicsUnit.unscramble(""), Color.ofBasicKey());
            namedColors.addItem(StringKeys.keyOf(""), Color.ofKey47());
            namedColors.addItem(GraphicsUnit.unscramble(""), Color.ofCommonKey17());
            namedColors.addItem(StringKeys.keyOf(""), Color.ofCommonKey24());
            namedColors.addItem(GraphicsUnit.unscramble(""), Color.ofCommonKey3());
            namedColors.addItem(StringKeys.keyOf(""), Color.ofKey152());
            namedColors.addItem(GraphicsUnit.unscramble(""), Color.ofKey202());
            namedColors.addItem(StringKeys.keyOf(""), Color.ofKey202());
            namedColors.addItem(GraphicsUnit.unscramble(""), Color.ofCommonKey28());
            namedColors.addItem(StringKeys.keyOf(""), Color.ofKey43());
            namedColors.addItem(GraphicsUnit.unscramble(""), Color.ofKey54());
            namedColors.addItem(StringKeys.keyOf(""), Color.ofCommonKey25());
            namedColors.addItem(GraphicsUnit.unscramble(""), Color.ofCommonKey22());
            namedColors.addItem(StringKeys.keyOf(""), Color.ofKey36());
            namedColors.addItem(GraphicsUnit.unscramble(""), Color.ofCommonKey90());
            namedColors.addItem(StringKeys.keyOf(""), Color.ofKey71());
            namedColors.addItem(GraphicsUnit.unscramble(""), Color.ofExtendedKey258());
            namedColors.addItem(StringKeys.keyOf(""), Color.ofCommonKey14());
            namedColors.addItem(GraphicsUnit.unscramble(""), Color.ofCommonKey82());
            namedColors.addItem(StringKeys.keyOf(""), Color.ofKey13());
            namedColors.addItem("", Color.ofKey73());
            namedColors.addItem(GraphicsUnit.unscramble(""), Color.ofKey31());
            namedColors.addItem(StringKeys.keyOf(""), Color.ofKey11());
        }
        return namedColors;
    }

    /**
     /// Gets the system colors.
     */
    private static Dictionary<String, Color> getSystemColors() {
        if (systemColors == null) {
            systemColors = new Dictionary<>();

            systemColors.addItem(GraphicsUnit.unscramble(""), Color.ofKey(1));
            systemColors.addItem(StringKeys.keyOf(""), Color.ofKey(2));
            systemColors.addItem(GraphicsUnit.unscramble(""), Color.ofKey(4));
            systemColors.addItem(StringKeys.keyOf(""), Color.ofKey(11));
            systemColors.addItem(GraphicsUnit.unscramble(""), Color.ofKey(168));
            systemColors.addItem(StringKeys.keyOf(""), Color.ofKey(169));
            systemColors.addItem(GraphicsUnit.unscramble(""), Color.ofKey(170));
            systemColors.addItem(StringKeys.keyOf(""), Color.ofKey(10));
            systemColors.addItem(GraphicsUnit.unscramble(""), Color.ofKey(3));
            systemColors.addItem(StringKeys.keyOf(""), Color.ofKey(12));
            systemColors.addItem(GraphicsUnit.unscramble(""), Color.ofKey(13));
            systemColors.addItem(StringKeys.keyOf(""), Color.ofKey(14));
            systemColors.addItem(GraphicsUnit.unscramble(""), Color.ofKey(16));
            systemColors.addItem(StringKeys.keyOf(""), Color.ofKey(17));
            systemColors.addItem(GraphicsUnit.unscramble(""), Color.ofKey(18));
            systemColors.addItem(StringKeys.keyOf(""), Color.ofKey(19));
            systemColors.addItem(GraphicsUnit.unscramble(""), Color.ofKey(20));
            systemColors.addItem("", Color.ofKey(21));
            systemColors.addItem(StringKeys.keyOf(""), Color.ofKey(22));
            systemColors.addItem("", Color.ofKey(23));
            systemColors.addItem(GraphicsUnit.unscramble(""), Color.ofKey(7));
            systemColors.addItem(StringKeys.keyOf(""), Color.ofKey(5));
            systemColors.addItem(GraphicsUnit.unscramble(""), Color.ofKey(8));
            systemColors.addItem(StringKeys.keyOf(""), Color.ofKey(9));
            systemColors.addItem(GraphicsUnit.unscramble(""), Color.ofKey(6));
            systemColors.addItem("", Color.ofKey(24));
            systemColors.addItem(StringKeys.keyOf(""), Color.ofKey(25));
            systemColors.addItem(GraphicsUnit.unscramble(""), Color.ofKey(26));
        }

        return systemColors;
    }
}

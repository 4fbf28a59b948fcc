package com.spire.pdf.packages;

/**
 * 文本转换类型值转换器
 * 在枚举值与文本表示之间转换
 */
public class TextTransformConverter extends ValueConverter<TextTransform2> {
    private final static StringIndex KEYWORDS;

    static {
        KEYWORDS = new StringIndex(
            "capitalize",
            "lowercase",
            "none",
            "uppercase",
            "full-width");
    }

    /**
     * 获取枚举值对应的文本值
     */
    @Override
    public String format(TextTransform2 value) {
        switch (value) {
        case CAPITALIZE:
            return PathValidatorBase.unscramble("");

        case LOWERCASE:
            return LiteralDecoder.decode("");

        case NONE:
            return PathValidatorBase.unscramble("");

        case UPPERCASE:
            return LiteralDecoder.decode("");

        case FULL_WIDTH:
            return "full-width";

        default:
            throw new IllegalArgumentException("value");
        }
    }

    /**
     * 根据文本值获取枚举
     */
    @Override
    public boolean tryParseString(String token, TextTransform2[] value) {
        switch (KEYWORDS.indexOf(token.toLowerCase())) {
        case 0:
            value[0] = TextTransform2.CAPITALIZE;

            return true;

        case 1:
            value[0] = TextTransform2.LOWERCASE;

            return true;

        case 2:
            value[0] = TextTransform2.NONE;

            return true;

        case 3:
            value[0] = TextTransform2.UPPERCASE;

            return true;

        case 4:
            value[0] = TextTransform2.FULL_WIDTH;

            return true;

        default:
            throw new IllegalArgumentException("value");
        }
    }

    /**
     * 根据 TOKEN 文本值获取枚举
     */
    @Override
    public boolean tryParseToken(Token token, TextTransform2[] value) {
        boolean result;

        switch (token.getEncodingType()) {
        case CAPITALIZE_TOKEN:
            value[0] = TextTransform2.CAPITALIZE;
            result = true;

            return result;

        case LOWERCASE_TOKEN:
            value[0] = TextTransform2.LOWERCASE;
            result = true;

            return result;

        case NONE_TOKEN:
            value[0] = TextTransform2.NONE;
            result = true;

            return result;

        case UPPERCASE_TOKEN:
            value[0] = TextTransform2.UPPERCASE;
            result = true;

            return result;

        case FULL_WIDTH_TOKEN:
            value[0] = TextTransform2.FULL_WIDTH;
            result = true;

            return result;

        default:
            value[0] = TextTransform2.CAPITALIZE;
            result = false;

            return result;
        }
    }
}

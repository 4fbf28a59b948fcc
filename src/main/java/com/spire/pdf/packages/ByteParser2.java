package com.spire.pdf.packages;

/**
 * Provides parsing of byte values from string representations.
 */
public final class ByteParser2
{
    /**
     * Default number styles.
     */
    private static final int DECIMAL_STYLES = 7;

    /**
     * Attempts to parse a byte value with the given style options and writes
     * the result into the provided array.
     */
    public static boolean tryParseByte(String input, int styles,
            FormatProvider provider, byte[] output)
    {
        output[0] = 0;
        long hex = 0;
        long[] store = { hex };
        boolean callError = !Uint32Utils.tryParseWithStyle(input,
            styles, provider, store);

        long val = store[0] & 0xFFFFFFFFL;
        if (callError)
        {
            return false;
        }

        if (val > 255)
        {
            return false;
        }
        output[0] = (byte)(val & 0xFFFFFFFFL);
        return true;
    }

    /**
     * Attempts to parse a byte using default number styles.
     */
    public static boolean tryParseByteDefault(String input, byte[] output)
    {
        return tryParseByte(input, DECIMAL_STYLES, null, output);
    }

    /**
     * Parses a byte value with the given format provider and default styles.
     *
     * @throws MathOverflowException if the value exceeds the byte range
     */
    public static byte parseByteWith(String input, FormatProvider provider)
    {
        return parseByteFull(input, DECIMAL_STYLES, provider);
    }

    /**
     * Parses a byte value with the given number styles and no format provider.
     *
     * @throws MathOverflowException if the value exceeds the byte range
     */
    public static byte parseByteWithRadix(String input, int styles)
    {
        return parseByteFull(input, styles, null);
    }

    /**
     * Parses a byte value with the given styles and provider, throwing on
     * overflow rather than returning a boolean.
     */
    public static byte parseByteFull(String input, int styles,
            FormatProvider provider)
    {
        final long val = Uint32Utils.parseStyled(input, styles,
            provider);
        if (val > 255)
        {
            throw new MathOverflowException(
                MessageStrings.decode(""));
        }
        return (byte)(val & 0xFFFFFFFFL);
    }

    /**
     * Parses a byte value with default settings.
     *
     * @throws MathOverflowException if the value exceeds the byte range
     */
    public static byte parseByteDefault(String input)
    {
        return parseByteFull(input, DECIMAL_STYLES, null);
    }
}

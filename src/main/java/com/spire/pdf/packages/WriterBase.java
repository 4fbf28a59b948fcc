package com.spire.pdf.packages;

import java.nio.charset.StandardCharsets;

/**
 * Writes PDF syntax to a stream: text as single bytes (PDF files are written in bytes, the syntax
 * being ASCII), numbers in the plain decimal form PDF takes, names, dictionaries, entries, streams
 * and the operator lines of a content stream.
 */
public class WriterBase
{
    private static final String END_OF_LINE = "\n";

    private final StreamBase stream;

    public WriterBase(StreamBase stream)
    {
        this.stream = stream;
    }

    /** The stream written to. */
    public StreamBase getStream()
    {
        return this.stream;
    }

    /** Writes the text, each char as one byte. */
    public void write(String text)
    {
        // One byte per char; chars above 0xFF cannot map and become '?'.
        byte[] bytes = text.getBytes(StandardCharsets.ISO_8859_1);
        this.stream.write(bytes, 0, bytes.length);
    }

    /** Writes more text on the line begun with {@link #write}. */
    public void append(String text)
    {
        // Same bytes as write; no separator is added.
        write(text);
    }

    /** Writes the text and ends the line. */
    public void writeLine(String text)
    {
        write(text);
        write(END_OF_LINE);
    }

    public void writeByte(byte value)
    {
        this.stream.writeByte(value);
    }

    public void writeBytes(byte[] value, int offset, int length)
    {
        this.stream.write(value, offset, length);
    }

    public void writeBytes(byte[] value)
    {
        writeBytes(value, 0, value.length);
    }

    /** Writes a composite format ({0}, {1} ...) filled with the arguments. */
    public void writeFormatted(String format, Object... args)
    {
        // Placeholders are numbered from 0: {0} takes the first argument.
        write(StringHelper.formatObjects(format, args));
    }

    public void writeFloat(float value)
    {
        write(formatFloat(value));
    }

    /** The space that separates two operands. */
    public void writeSeparator()
    {
        write(" ");
    }

    /** Writes glyph indices (two bytes each, as a font with two-byte codes shows them) as a hex string. */
    public void showGlyphs(byte[] glyphs)
    {
        // Two hex digits per byte plus the angle brackets.
        StringBuilder hex = new StringBuilder(glyphs.length * 2 + 2);
        hex.append('<');
        for (byte b : glyphs)
        {
            hex.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
        }
        hex.append('>');
        // Upper-cased: bytes 0x01 0xAB give <01AB>.
        write(hex.toString().toUpperCase());
    }

    /** Writes a bare token followed by a space. */
    public void writeToken(String token)
    {
        write(token);
        writeSeparator();
    }

    /** Writes a name: the key with its solidus, followed by a space. */
    public void writeKey(String key)
    {
        write(toName(key));
        writeSeparator();
    }

    public void beginDictionary()
    {
        writeLine("<<");
    }

    public void endDictionary()
    {
        writeLine(">>");
    }

    /** Writes a dictionary entry on a line of its own: the key as a name, then the value. */
    public void writeEntry(String key, String value)
    {
        writeKey(key);
        writeLine(value);
    }

    /** Writes a dictionary entry whose value is a name. */
    public void writeNameValue(String key, String name)
    {
        writeEntry(key, toName(name));
    }

    public void writeEntry(String key, int value)
    {
        writeEntry(key, Integer.toString(value));
    }

    public void writeEntry(String key, long value)
    {
        writeEntry(key, Long.toString(value));
    }

    public void writeEntry(String key, float value)
    {
        writeEntry(key, formatFloat(value));
    }

    /** Writes a rectangle entry as the array [left bottom right top]. */
    public void writeRect(String key, FloatRect rect)
    {
        // Corners from origin and size: x 10, y 20, width 100, height 50 give [10 20 110 70].
        writeEntry(key, "[" + formatFloat(rect.getX()) + " " + formatFloat(rect.getY()) + " "
                + formatFloat(rect.getX() + rect.getWidth()) + " " + formatFloat(rect.getY() + rect.getHeight()) + "]");
    }

    /** Writes a keyword (stream, endstream, obj ...) on a line of its own. */
    public void writeTag(String keyword)
    {
        writeLine(keyword);
    }

    /** Writes a dictionary entry whose value is the integer (as RangeElement writes its type). */
    public void writeTag(String key, int value)
    {
        writeEntry(key, value);
    }

    public void beginStream()
    {
        // The stream keyword must be followed by an end of line before the data.
        write("stream\r\n");
    }

    public void endStream()
    {
        // An end of line separates the data from endstream.
        write("\r\nendstream\n");
    }

    private static String toName(String key)
    {
        // The solidus is added only when missing, so "Type" and "/Type" both give "/Type".
        return key.startsWith("/") ? key : "/" + key;
    }

    /**
     * A number as PDF writes reals: plain decimal, at most four decimals, no exponent, no
     * trailing zeros, and an integer without a point.
     */
    public static String formatFloat(float value)
    {
        // PDF has no NaN or infinity, and BigDecimal would reject their text.
        if (Float.isNaN(value) || Float.isInfinite(value))
        {
            return "0";
        }
        // Float.toString gives the shortest text (0.1f gives 0.1, not its binary expansion);
        // 1.23456 rounds to 1.2346, 2.50 to 2.5, and toPlainString keeps 100 from becoming 1E+2.
        String text = new java.math.BigDecimal(Float.toString(value))
                .setScale(4, java.math.RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
        return "-0".equals(text) ? "0" : text;
    }
}

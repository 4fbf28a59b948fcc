/*
 * Serializes a CffTopDict's operand map into DICT bytes: for each operator key, its operands come
 * first, then the operator itself in one or two bytes.
 */
package com.spire.pdf.packages;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Writes a CFF DICT (Adobe TN #5176, 4) in the operator order it holds. Every integer operand is
 * written in the five-byte form (29 and a 32-bit value), so a DICT keeps its size when an offset
 * in it changes and the offsets laid out from that size stay right.
 */
public final class CffDictWriter
{
    private CffDictWriter()
    {
    }

    public static void writeDictionary(BigEndianWriter writer, CffTopDict dict)
    {
        Iterator entries = dict.getOperands().entrySet().iterator();
        while (entries.hasNext())
        {
            Map.Entry entry = (Map.Entry) entries.next();
            List values = (List) entry.getValue();
            for (Object value : values)
            {
                // Double or Float operands take the packed-nibble real form; any other Number is
                // cut to an int.
                if (value instanceof Double || value instanceof Float)
                {
                    writeReal(writer, ((Number) value).doubleValue());
                }
                else
                {
                    writer.writeByte(29);
                    writer.writeInt(((Number) value).intValue());
                }
            }
            // The operator follows its operands, as the DICT format requires; keys of 1200 and
            // over come from the parser's 12 escape, so 1207 is written as 12 7.
            int operator = ((Number) entry.getKey()).intValue();
            if (operator >= 1200)
            {
                writer.writeByte(12);
                writer.writeByte(operator - 1200);
            }
            else
            {
                writer.writeByte(operator);
            }
        }
    }

    private static void writeReal(BigEndianWriter writer, double value)
    {
        // Double.toString supplies the digits; an integral value loses its trailing .0, so 2.0 is
        // written as 2.
        String text = Double.toString(value).toUpperCase();
        if (text.endsWith(".0"))
        {
            text = text.substring(0, text.length() - 2);
        }
        ByteList nibbles = new ByteList();
        for (int i = 0; i < text.length(); i++)
        {
            char c = text.charAt(i);
            if (c >= '0' && c <= '9')
                nibbles.add((byte) (c - '0'));
            else if (c == '.')
                nibbles.add((byte) 0xA);
            else if (c == '-')
                nibbles.add((byte) 0xE);
            else if (c == 'E')
            {
                // An exponent written E- takes the single nibble 0xC and its minus sign is
                // skipped; a plain E is 0xB.
                if (i + 1 < text.length() && text.charAt(i + 1) == '-')
                {
                    nibbles.add((byte) 0xC);
                    i++;
                }
                else
                    nibbles.add((byte) 0xB);
            }
        }
        // 0xF ends the number, and a second 0xF fills out an odd count: -2.5 gives the nibbles E 2
        // A 5 F F, packed as E2 A5 FF.
        nibbles.add((byte) 0xF);
        if (nibbles.size() % 2 != 0)
            nibbles.add((byte) 0xF);
        writer.writeByte(30);
        byte[] packed = nibbles.toArray();
        for (int i = 0; i < packed.length; i += 2)
        {
            writer.writeByte((packed[i] << 4) | packed[i + 1]);
        }
    }
}

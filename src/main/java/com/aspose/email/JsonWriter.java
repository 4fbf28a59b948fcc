/*
 * Appends JSON-style text to a TextBuilder and indents each entry by two columns per nesting
 * level. writeObject and writeArray write an opening line with the name, let a callback write the
 * nested members at level + 1, then write the closing text. Scalar writers build a name/value
 * record and pass it to writeRaw, which places it at the level's indent. The delimited flag adds a
 * fixed string before the entry, and the overloads without the flag always pass true.
 */
package com.aspose.email;

import com.aspose.email.internal.numerics.IntegerHelper;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.text.TextBuilder;
import com.aspose.email.system.Action;

class JsonWriter
{
    public final void writeObject(TextBuilder sb, int level, String name, String value, Action<Integer> action)
    {
        writeObject(sb, level, true, name, value, action);
    }

    public final void writeObject(TextBuilder sb, int level, boolean delimited, String name, String value, Action<Integer> action)
    {
        if (delimited)
        {
            sb.append(StringDecoder.decode(new byte[]{}));
        }

        int indentSize = 2 * level;

        // The number placed in the format is 2 * level plus the name's length; for example, level
        // 2 and a five-character name give 9, which leaves room for exactly 4 characters before
        // the name.
        sb.appendFormat(StringHelper.concat(new String[]{
                StringDecoder.decode(new byte[]{}),
                IntegerHelper.formatInt32(indentSize + name.length()),
                StringDecoder.decode(new byte[]{})}), new Object[]{name});

        action.invoke(level + 1); // writes the nested content one level deeper

        // The closing text uses the same indent but is measured against value, so value must not
        // be null here.
        sb.appendFormat(StringHelper.concat(new String[]{
                StringDecoder.decode(new byte[]{}),
                IntegerHelper.formatInt32(indentSize + value.length()),
                "}"}), new Object[]{value});
    }

    // An array is written as an object is: its opening (with its name) and closing brackets around
    // what the action writes.
    public final void writeArray(TextBuilder sb, int level, String name, String value, Action<Integer> action)
    {
        writeObject(sb, level, true, name, value, action);
    }

    /**
     * Writes one already formatted entry, using the same width arithmetic as writeObject's opening
     * line.
     */
    public final void writeRaw(TextBuilder sb, int level, boolean delimited, String name)
    {
        if (delimited)
        {
            sb.append(StringDecoder.decode(new byte[]{}));
        }

        int indentSize = 2 * level;

        sb.appendFormat(StringHelper.concat(new String[]{
                StringDecoder.decode(new byte[]{}),
                IntegerHelper.formatInt32(indentSize + name.length()),
                "}"}), new Object[]{name});
    }

    public final void writeString(TextBuilder sb, int level, String name, String value)
    {
        writeEscapedString(sb, level, true, name, value);
    }

    public final void writeEscapedString(TextBuilder sb, int level, boolean delimited, String name, String value)
    {
        String record;
        // A null value is written from the name alone through a separate format, and the escaping
        // loop is skipped.
        if (value == null)
        {
            record = StringHelper.format(
                    StringDecoder.decode(new byte[]{}),
                    new Object[]{name});
        }
        else
        {
            TextBuilder sb2 = new TextBuilder();

            // Backslash, double quote, form feed, newline, carriage return and tab are each
            // replaced with a fixed escape string; every other character, including other control
            // characters, is copied unchanged.
            for (int i = 0; i < value.length(); i++)
            {
                char c;
                c = value.charAt(i);

                switch (c)
                {
                    case '\\':
                        sb2.append(StringDecoder.decode(new byte[]{}));
                        break;
                    case '\"':
                        sb2.append(StringDecoder.decode(new byte[]{}));
                        break;
                    case '\f':
                        sb2.append(StringDecoder.decode(new byte[]{}));
                        break;
                    case '\n':
                        sb2.append(StringDecoder.decode(new byte[]{}));
                        break;
                    case '\r':
                        sb2.append(StringDecoder.decode(new byte[]{}));
                        break;
                    case '\t':
                        sb2.append(StringDecoder.decode(new byte[]{}));
                        break;
                    default:
                        sb2.append(c);
                        break;
                }
            }

            record = StringHelper.format(
                    StringDecoder.decode(new byte[]{}),
                    new Object[]{name, sb2});
        }

        // The finished record goes through writeRaw, so strings, booleans and ints share the same
        // indent and delimiter handling.
        writeRaw(sb, level, delimited, record);
    }

    public final void writeBoolean(TextBuilder sb, int level, String name, boolean value)
    {
        writeBoolean(sb, level, true, name, value);
    }

    public final void writeBoolean(TextBuilder sb, int level, boolean delimited, String name, boolean value)
    {
        // Boolean and int values go straight into the format, with no escaping.
        writeRaw(sb, level, delimited, StringHelper.format(
                StringDecoder.decode(new byte[]{}),
                new Object[]{name, value}));
    }

    public final void writeInt(TextBuilder sb, int level, String name, int value)
    {
        writeInt(sb, level, true, name, value);
    }

    public final void writeInt(TextBuilder sb, int level, boolean delimited, String name, int value)
    {
        writeRaw(sb, level, delimited, StringHelper.format(
                StringDecoder.decode(new byte[]{}),
                new Object[]{name, value}));
    }
}

/*
 * Holds a list of integers read from comma-separated text and written back the same way, so a list
 * built from "3,5" prints as "3,5" again.
 */
package com.aspose.email;

import com.aspose.email.internal.numerics.IntegerParser;
import com.aspose.email.internal.text.TextBuilder;
import com.aspose.email.system.collections.generic.List;

/**
 * Int list.
 */
class IntegerList extends List<Integer> {
    public IntegerList() {
    }

    public IntegerList(String source) {
        Tokenizer tokenizer = new Tokenizer(source, ",");

        while (tokenizer.hasMoreTokens()) {
            addItem(IntegerParser.parse(tokenizer.nextToken()));
        }
    }

    /// <summary>
    ///     To String.
    /// </summary>
    /// <returns>The values separated by commas.</returns>
    @Override
    public String toString() {
        TextBuilder sb = new TextBuilder();

        for (int value : this) {
            sb.appendInt(value).append(',');
        }

        // Drops the trailing comma left by the loop; an empty list yields an empty string.
        return sb.length() > 0 ? sb.substring(0, sb.length() - 1) : sb.toString();
    }
}

/*
 * Models a node in a tree of named spans over a shared byte buffer: start and end are offsets into
 * that buffer, and each read method decodes the span with the default encoding before converting
 * it to an int, bytes, boolean, flag or date. Children sit in a list searched by name.
 */
package com.aspose.email;

import com.aspose.email.internal.text.EncodingProvider;

import com.aspose.email.internal.lookup.StringSwitchMap;
import com.aspose.email.internal.globalization.FormatProviders;
import com.aspose.email.internal.runtime.ArrayHelper;
import com.aspose.email.internal.numerics.Converter;
import com.aspose.email.internal.numerics.IntegerParser;
import com.aspose.email.internal.lang.StringUtils;
import com.aspose.email.system.Array;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.collections.generic.List;

class TextNode {
    private final List<TextNode> children = new List<TextNode>();
    public int start = 0;
    public int end = 0;
    private String name;
    private Dictionary<String, String> properties;
    private boolean flagged;

    public final String getName() {
        return name;
    }

    public final void setName(String value) {
        name = value;
    }

    public final Dictionary<String, String> getProperties() {
        return properties;
    }

    public final void setProperties(Dictionary<String, String> value) {
        properties = value;
    }

    public final void setFlagged(boolean value) {
        flagged = value;
    }

    public final List<TextNode> getChildren() {
        return children;
    }

    /**
     * Copies end minus start bytes beginning at start, e.g. start 4 and end 9 read buffer[4..8];
     * end below start fails on the array size.
     */
    public final String readString(byte[] buffer) {
        byte[] data = new byte[end - start];
        ArrayHelper.copy(Array.boxing(buffer), start, Array.boxing(data), 0, data.length);
        return EncodingProvider.getDefault().getString(data);
    }

    // Returns 0 when the text is not a valid integer.
    public final int readInt(byte[] buffer) {
        String s = readString(buffer);
        int[] parsed = {0};
        // The one-element array acts as an out parameter, so "0" and unparsable text both give 0.
        int value = IntegerParser.tryParse(s, parsed) ? parsed[0] : 0;
        int parsedValue = parsed[0];
        return value;
    }

    public final byte[] readBytes(byte[] buffer) {
        byte[] bytes = null;
        String s = readString(buffer);
        // An empty span (start equal to end) yields null rather than an empty array.
        if (!StringUtils.isNullOrEmpty(s)) {
            bytes = Converter.toBytes(s);
        }
        return bytes;
    }

    public final boolean readBoolean(byte[] buffer) {
        // Table positions 0 and 2 ("1") give true, positions 1 and 3 ("0") give false, and any
        // other text gives false.
        switch (encodingTable.indexOf(readString(buffer))) {
            case 0:
                return true;
            case 1:
            case 3:
                return false;
            case 2:
                return true;
        }
        return false;
    }

    public final boolean readFlag(byte[] buffer) {
        // After normalizing, positions 2 and 4 give true; positions 0 and 1 fall to false, unlike
        // in readBoolean.
        switch (encodingTable.indexOf(StringUtils.normalize(readString(buffer)))) {
            case 4:
            case 2:
                return true;
            case 5:
            case 3:
                return false;
        }
        return false;
    }

    public final DateTime readDateTime(byte[] buffer) {
        String s = readString(buffer);
        if (StringUtils.isNullOrEmpty(s)) {
            return DateTime.MinValue;
        }
        return DateTime.parseExact(s, new String[] {}, FormatProviders.getDefault(), 0);
    }

    /**
     * Linear scan in insertion order; with duplicate names the first wins, and null means no
     * match.
     */
    public final TextNode findChild(String name) {
        for (TextNode node : getChildren()) {
            if (StringUtils.areEqual(node.getName(), name)) {
                return node;
            }
        }
        return null;
    }

    @Override
    public String toString() {
        return getName();
    }

    /**
     * Both readers depend on each entry's position, so reordering entries changes both switches.
     */
    private static final StringSwitchMap encodingTable = new StringSwitchMap(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), "1", "0", StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}));
}

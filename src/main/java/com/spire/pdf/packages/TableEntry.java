/*
 * Mutable public-field record describing one table entry, with a static XOR string decoder.
 */
package com.spire.pdf.packages;

public final class TableEntry {
    public TableInfo tableRef;
    public int count;
    public int offset;
    public int length;
    public int flags;
    public MappingTable mapping;

    // decodes from the end, alternating between two XOR keys
    public static String decode(String t) {
        // The key works out to (6<<4)^7 = 103 and is applied to the last character and to every
        // second character before it.
        final int key = (3 ^ 5) << 4 ^ (2 ^ 5);
        int len = t.length(), i = len - 1;
        char[] chars = new char[len];
        for (; i >= 0;) {
            char cs = t.charAt(i);
            chars[i--] = (char) (cs ^ key);

            if (i < 0) break;

            // Shift binds tighter than XOR, so this key is 80^4 = 84.
            int key_j = 5 << 4 ^ 2 << 1;
            cs = t.charAt(i);
            chars[i--] = (char) (cs ^ key_j);
        }
        return new String(chars);
    }

}

/*
 * Holds an integer type fixed at construction and leaves the data bytes, length, stream writer and
 * settings holder to subclasses. A static helper rebuilds a string by XOR-ing each character with
 * one of two alternating keys.
 */
package com.spire.pdf.packages;

public abstract class AbstractSource {
    private int type;

    public int getType() {
        return this.type;
    }

    public abstract StreamWriter3 getStream();

    public AbstractSource(int type2) {
        this.type = type2;
    }

    public abstract byte[] getData();

    // Decodes text whose characters were XOR-ed, from the end, alternately with two keys.
    public static String unscramble(String text) {
        int unusedKey = 1 << 3 ^ (2 ^ 5);
        int length = text.length();
        char[] chars = new char[length];
        int otherKey = 1 << 3 ^ 4;
        int lastKey = 3 << 3 ^ 2;
        // Walks from the last index down, so the final character always gets lastKey and keys
        // alternate from there; an empty string yields an empty string.
        int index = length - 1;
        while (index >= 0) {
            chars[index] = (char) (text.charAt(index) ^ lastKey);
            index--;
            if (index < 0) {
                break;
            }
            chars[index] = (char) (text.charAt(index) ^ otherKey);
            index--;
        }
        return new String(chars);
    }

    public abstract int getLength();

    public abstract IdentifierHolder getSettings();
}

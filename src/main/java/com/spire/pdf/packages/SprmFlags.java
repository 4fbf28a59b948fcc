/*
 * Holds single-bit masks from 1 to 2048 and an all-bits value. isVisible uses them to decide
 * whether a node type passes a filter. decodeText rebuilds a string by XORing each character with
 * one of two keys.
 */
package com.spire.pdf.packages;

public class SprmFlags {
    public static final int FLAG_128 = 128;
    public static final int FLAG_1 = 1;
    public static final int FLAG_1024 = 1024;
    public static final int FLAG_4 = 4;
    public static final int FLAG_64 = 64;
    public static final short FLAG_2_SHORT = 2;
    /**
     * Because every bit is set, isVisible accepts any node for this value before it checks
     * individual bits.
     */
    public static final int ALL_FLAGS = -1;
    public static final int FLAG_32 = 32;
    public static final int FLAG_8 = 8;
    public static final short FLAG_3_SHORT = 3;
    public static final int FLAG_2048 = 2048;
    public static final int FLAG_256 = 256;
    public static final int FLAG_16 = 16;
    public static final int FLAG_2 = 2;
    public static final int FLAG_512 = 512;
    public static final short FLAG_1_SHORT = 1;

    private SprmFlags() {
    }

    public static String decodeText(String encoded) {
        int unusedKey = 3 ^ 5;
        unusedKey <<= 4;
        unusedKey ^= 1 << 1;
        int length = encoded.length();
        char[] chars = new char[length];
        // oddKey works out to 80 ^ 13 = 93, and evenKey below to ((3 ^ 5) << 3) ^ 4 = 52.
        int oddKey = 5 << 4;
        oddKey ^= 3 << 2 ^ 1;
        int cursor;
        int index = cursor = length - 1;
        int evenKey = 3 ^ 5;
        evenKey <<= 3;
        evenKey ^= 4;

        // Walks backwards, alternating between the two keys
        while(index >= 0) {
            index = cursor--;
            // The last character uses evenKey (52), the one before it oddKey (93), and so on down
            // to index 0. The output therefore has the same length as the input.
            chars[index] = (char)(encoded.charAt(index) ^ evenKey);
            if (cursor < 0) {
                break;
            }

            index = cursor--;
            chars[index] = (char)(encoded.charAt(index) ^ oddKey);
            index = cursor;
        }

        return new String(chars);
    }

    public static boolean isVisible(XmlNode2 node, int showFlag) {
        // This holds only when showFlag is exactly -1.
        if ((showFlag & -1) == -1) {
            return true;
        } else if ((showFlag & 1) == 1 && node.getNodeType() == ItemType2.ELEMENT) {
            return true;
        } else if ((showFlag & 2) == 2 && node.getNodeType() == ItemType2.ATTRIBUTE) {
            return true;
        } else if ((showFlag & 4) == 4 && node.getNodeType() == ItemType2.TEXT) {
            return true;
        } else if ((showFlag & 8) == 8 && node.getNodeType() == ItemType2.CDATA_SECTION) {
            return true;
        } else if ((showFlag & 16) == 16 && node.getNodeType() == ItemType2.ENTITY_REFERENCE) {
            return true;
        } else if ((showFlag & 32) == 32 && node.getNodeType() == ItemType2.ENTITY) {
            return true;
        } else if ((showFlag & 64) == 64 && node.getNodeType() == ItemType2.PROCESSING_INSTRUCTION) {
            return true;
        } else if ((showFlag & 128) == 128 && node.getNodeType() == ItemType2.COMMENT) {
            return true;
        } else if ((showFlag & 256) == 256 && node.getNodeType() == ItemType2.DOCUMENT) {
            return true;
        } else if ((showFlag & 512) == 512 && node.getNodeType() == ItemType2.DOCUMENT_TYPE) {
            return true;
        } else if ((showFlag & 1024) == 1024 && node.getNodeType() == ItemType2.DOCUMENT_FRAGMENT) {
            return true;
        } else {
            return (showFlag & 2048) == 2048 && node.getNodeType() == ItemType2.NOTATION;
        }
    }
}

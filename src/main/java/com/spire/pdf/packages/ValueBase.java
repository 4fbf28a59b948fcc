/*
 * Declares a fixed set of abstract long getters that subclasses must implement; the base class
 * itself holds no state. It also provides two static string helpers, xorString and decode, which
 * use no instance data.
 */
package com.spire.pdf.packages;

// Hidden-string holder: decode is a stand-in that returns the empty string.

public abstract class ValueBase 
{
    public abstract long getVersion();

    public abstract long getReserved();

    public abstract long getHeaderSize();

    public abstract long getIndex();

    public abstract long getStride();

    public abstract long getChecksum();

    public abstract long getOffset();

    public abstract long getTag();

    public abstract long getScale();

    public abstract long getSize();

    public abstract long getDepth();

    public abstract long getLevel();

    public abstract long getShift();

    public abstract long getAlignment();

    public abstract long getMode();

    public abstract long getDelta();

    public abstract long getPriority();

    public abstract long getCount();

    public abstract long getLength();

    public abstract long getName();

    public abstract long getWeight();

    public abstract long getCapacity();

    public abstract long getElementSize();

    public abstract long getRowCount();

    public abstract long getOrdinal();

    public abstract long getWidth();
    
    public abstract long getFlags();
    
    public abstract long getLimit();
    
    public abstract long getBase();
    
    public abstract long getStart();
    
    public abstract long getEnd();
    
    public abstract long getCode();

    // Decodes the string from its end, XOR-ing the characters with two alternating keys.
    public static String xorString(String encoded) {
        // The keys come from constant shift and XOR expressions; only k1 and k2 take part in the
        // loop.
        int k0 = 5 << 4 ^ (3 << 2 ^ 1);
        int k1 = (3 ^ 5) << 4 ^ 1;
        int k2 = (3 ^ 5) << 3 ^ 4;

        // The output always has the input's length, so empty input gives an empty string, while
        // null input throws NullPointerException.
        int length = encoded.length();
        char[] tempCharArray = new char[length];
        int last = length - 1;
        int index = last;

        // The last character always uses k2, so parity follows the length; with length 3, indices
        // 2, 1 and 0 get k2, k1 and k2, while with length 4, index 0 gets k1.
        while (index >= 0) {
            tempCharArray[index] =
            (char)(encoded.charAt(index) ^ k2);
            // For odd lengths, index 0 was handled with k2, so this stops before charAt(-1) is
            // reached.
            if (--index < 0) break;
            tempCharArray[index] =
            (char)(encoded.charAt(index) ^ k1);
            index--;
        }

        return new String(tempCharArray);
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String decode(String s) {
        return "";
    }
}

/*
 * Pairs a protocol buffer with a linear transfer function, both created fresh for each instance,
 * and offers a static character transform.
 */
package com.spire.pdf.packages;

public class ProtocolState {

    // XORs the characters with two alternating keys, walking from the last character to the first.
    public static String xorTransform(String value) {
        int b0 = 5 << 4 ^ (3 ^ 5) << 1;
        int len = value.length();
        char[] chars = new char[len];
        int b1 = 5 << 3 ^ 2;
        int i = len - 1;
        int b2 = (3 ^ 5) << 4 ^ 3;
        while (i >= 0) {
            // The last character is combined with b2 and the one before it with b1, alternating
            // down to index 0. Because XOR undoes itself, applying the method twice returns the
            // original string.
            chars[i] = (char) (value.charAt(i) ^ b2);
            i--;
            if (i < 0) {
                break;
            }
            chars[i] = (char) (value.charAt(i) ^ b1);
            i--;
        }
        return new String(chars);
    }

    public ProtocolBuffer buffer;
    public LinearTransferFunction context;

    public ProtocolState() {
        context = new LinearTransferFunction();
        this.buffer = new ProtocolBuffer();
    }
}

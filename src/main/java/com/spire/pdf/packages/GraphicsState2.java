/*
 * Mutable drawing-state fields, with a static helper that turns a string into another of the same
 * length by XORing each character with one of two fixed keys. The constructor sets index, length
 * and line width to -1, both scales to 1, angle and offset to 0, enabled to true, and an empty
 * dash array.
 */
package com.spire.pdf.packages;

public class GraphicsState2 {
    public float angle;
    public float scaleX;
    public float scaleY;
    public float offset;
    public boolean enabled;
    public float lineWidth;
    public int length;
    public int index;

    public Color3 lineCap;

    public float[] dashArray;

    public GraphicsState2(){
        this.lineCap = Color3.transparent;
        this.enabled = true;
        this.index = -1;
        this.length = -1;
        this.dashArray = new float[0];
        this.lineWidth = -1.0F;
        this.angle = 0.0F;
        this.offset = 0.0F;
        this.scaleX = 1.0F;
        this.scaleY = 1.0F;
    }

    /**
     * Position decides the key: counting back from the end, the last character takes key1, the one
     * before it takes key, and so on in turn. An empty input returns an empty string.
     */
    public static String decodeString(String encryptedString) {
        char key = 4 << 4 ^ (4 << 4 ^ (2 << 2 ^ (4 << 4 ^ 3)));
        char key1 = 4 << 4 ^ 1;
        int length = encryptedString.length();
        char[] decrypted = new char[length];
        int index = length - 1;
        // walks backwards, alternating the two keys starting with key1 on the last char
        while (index >= 0) {
            decrypted[index] = (char) (encryptedString.charAt(index--) ^ key1);
            // For an odd length the last pass ends here, after the first character has taken key1.
            if (index < 0) break;
            decrypted[index] = (char) (encryptedString.charAt(index--) ^ key);
        }
        return new String(decrypted);
    }


}

/*
 * Holds a string value and offers a static routine that XORs each character with one of two masks.
 * The masks alternate from the last character backward.
 */
package com.spire.pdf.packages;

public class XorStringHelper {
	
    private String value;
    
    public String getValue() {
        return this.value;
    }

    public void setValue(final String value) {
        this.value = value;
    }

    public XorStringHelper(final String encryptedString) {
        this.value = encryptedString;
    }

    public static String xorTransform(final String text) {
    	int mask = ((3 ^ 5) << 3) ^ 4; 
    	int mask2 = ((2 ^ 5) << 3) ^ 5; 
        final int textLen = text.length();
        final char[] result = new char[textLen];
        int index = textLen - 1;
        int mask3 = (3 ^ 5) << 4;
        // The last character uses mask3, the one before it mask2, and so on. For length 3, indices
        // 2 and 0 take mask3 and index 1 takes mask2. Because XOR undoes itself, applying the
        // routine twice returns the input.
        while (index >= 0) {
        	result[index] = (char)(text.charAt(index) ^ mask3);
        	--index;
            if (index < 0) {
                break;
            }
            result[index] = (char)(text.charAt(index) ^ mask2);
            --index;
        }
        return new String(result);
    }
}

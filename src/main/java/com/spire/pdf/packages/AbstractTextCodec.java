package com.spire.pdf.packages;

/**
 * <pre>
 * Abstract text codec; also provides a helper that XORs characters
 * alternately with two keys, starting from the last character.
 * </pre>
 */
public abstract class AbstractTextCodec {

    /**
     *<pre>
     *Performs encoding the string.
     *</pre>  
     */
    public abstract String encodeString( String toEnc);
    
    /**
     *<pre>
     *Performs encoding the char array.
     *</pre>  
     */
    public abstract String encodeChars( char[] toEnc, int offset, int count);
    
    /**
     *<pre>
     *Performs decoding the string.
     *</pre>  
     */
    public abstract String decodeString( String toDec);
    
    /**
     *<pre>
     *Performs decoding the char array.
     *</pre>  
     */
    public abstract String decodeChars( char[] toDec, int offset, int count);
    
    /**
     *<pre>
     *return the string which xor with xorVaule.
     *</pre>  
     */
    public static String reverseXorString( String src) {
        int xorVaule = 1 << 3 ^ 1 << 1;
        char[] reverseDst = new char[src.length()];

        int i, j;

        xorVaule = (2 ^ 5) << 4;
        int xor = (3 ^ 5) << 3 ^ (3 ^ 5);
        for (i = j = (src.length() - 1); j >= 0; i = --j) {
            reverseDst[i] = (char) (src.charAt(j) ^ xor);
            if (--j < 0)
                break;
            reverseDst[j] = (char) (src.charAt(j) ^ xorVaule);
        }


        return new String(reverseDst);
    }
}

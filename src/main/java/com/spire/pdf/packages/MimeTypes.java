package com.spire.pdf.packages;

/**
 * Collects MIME type strings as constants and provides a routine that turns a scrambled string
 * back into plain text. The routine XORs each character with one of two keys and never changes the
 * string's length.
 */
public class MimeTypes {
    public static final String EMPTY_TYPE_1 = "";
    public static final String EMPTY_TYPE_2 = "";
    public static final String EMPTY_TYPE_3 = "";
    public static final String IMAGE_TIFF = "image/tiff";
    public static final String IMAGE_PNG = "image/png";
    public static final String IMAGE_BMP = "image/bmp";
    public static final String IMAGE_GIF = "image/gif";
    public static final String IMAGE_JPEG = "image/jpeg";
    public static final String OBFUSCATED_FONT = "application/vnd.openxmlformats-officedocument.obfuscatedFont";
    public static final String XPS_DOCUMENT = "application/vnd.ms-xpsdocument";
    public static final String RELATIONSHIPS_XML = "application/vnd.openxmlformats-package.relationships+xml";
    public static final String XML = "application/xml";
    public static final String PDF = "application/pdf";

    /**
     * Since XOR undoes itself, running the output through this method again gives back the input.
     * key1 is computed but never takes part in the result.
     */
    public static String unscrambleString(String input) {
        int key1 = 3 ^ 5;
        key1 ^= 1 << 3;
        int length = input.length();
        char[] buf = new char[length];
        int pos = length - 1;
        // Characters at odd distances from the end use key2, and the others, counting the last
        // character, use key3.
        int key2 = 3;
        key2 <<= 3;
        key2 ^= 4;
        int key3 = 5;
        key3 <<= 4;
        key3 ^= 1;
        // Walks back from the end, XOR-ing characters with two alternating keys
        while (pos >= 0) {
            buf[pos] = (char) (input.charAt(pos--) ^ key3);
            if (pos >= 0) {
                buf[pos] = (char) (input.charAt(pos--) ^ key2);
            } else {
                // An odd-length input ends here, after its first character was XORed with key3.
                break;
            }
        }
        return new String(buf);
    }
}

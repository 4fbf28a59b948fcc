package com.spire.pdf.packages;

/**
 * Holds the CMap of a CID-keyed font's collection (the map its codes are read with), and
 * writes codes as the CMap keys them: upper-case hexadecimal, two digits a byte.
 */
public class CidCMapHolder {

    /**
     * Public and mutable; the holder does not guard it.
     */
    public CMapParser2 cmap;

    public CidCMapHolder(CMapParser2 cmap) {
        this.cmap = cmap;
    }

    /**
     * The code, zero-padded to the given number of hexadecimal digits.
     */
    public static String hexOf(char code, int digits) {
        // Upper case to match the CMap's keys: code 0x3A9 with 4 digits gives "03A9".
        StringBuilder hex = new StringBuilder(Integer.toHexString(code).toUpperCase());
        while (hex.length() < digits) {
            // Pads only, never cuts: a code above 0xFF keeps all its digits even when 2 are asked
            // for.
            hex.insert(0, '0');
        }
        return hex.toString();
    }

    /**
     * The key of one byte of a code (two digits).
     */
    public static String keyOf(char code) {
        return hexOf(code, 2);
    }

    /**
     * The key of a one- or two-byte code.
     */
    public static String charToName(char code) {
        // Codes up to 0xFF take two digits and larger ones four: 0x41 gives "41", 0x100 gives
        // "0100".
        return hexOf(code, code > 0xFF ? 4 : 2);
    }
}

package com.spire.pdf.packages;

import java.util.HashMap;
import java.util.Map;

/**
 * Single-byte code page 1254. Decoding is a total lookup over all 256 byte values. Encoding tries
 * the exact reverse table first and then a lossy fallback, so distinct chars can share a byte and
 * a char that went through the fallback won't decode back to itself.
 */
public class Windows1254Charset extends SingleByteEncoding {
	public Windows1254Charset()
    {
        // 1254 is passed to the base class as the code page number.
        super(1254);
    }

    /**
     * The char is boxed as an int key for the lookup. A surrogate half of a supplementary
     * character arrives here on its own, finds no entry and falls to '?'.
     */
    @Override
    public byte encodeChar(char c) {
        // The exact table is checked before any fallback, so a char that the code page holds is
        // never replaced by an approximation even when a fallback case lists it too.
        if (unicodeToByte.containsKey((int) c)) {
            // Values in the map run from 0 to 255, so byteValue() wraps the upper half to negative
            // Java bytes; 0xE7 comes back as -25, which is the right bit pattern for output.
            return unicodeToByte.get((int) c).byteValue();
        }

        // Characters outside the code page are approximated by a similar byte, '?' otherwise
        int res;
        switch (c)
        {
            // This case and the similar ones below can only be reached when the char has no exact
            // entry, because the map check above returns first.
            case '\u00DD':  //Latin Capital Letter Y With Acute
                res = 0x59;
                break;
            case '\u00FD':  //Latin Small Letter Y With Acute
                res = 0x79;
                break;
            case '\u0100':  //Latin Capital Letter A With Macron
                res = 0x41;
                break;
            case '\u0101':  //Latin Small Letter A With Macron
                res = 0x61;
                break;
            case '\u0102':  //Latin Capital Letter A With Breve
                res = 0x41;
                break;
            case '\u0103':  //Latin Small Letter A With Breve
                res = 0x61;
                break;
            case '\u0104':  //Latin Capital Letter A With Ogonek
                res = 0x41;
                break;
            case '\u0105':  //Latin Small Letter A With Ogonek
                res = 0x61;
                break;
            case '\u0106':  //Latin Capital Letter C With Acute
                res = 0x43;
                break;
            case '\u0107':  //Latin Small Letter C With Acute
                res = 0x63;
                break;
            case '\u0108':  //Latin Capital Letter C With Circumflex
                res = 0x43;
                break;
            case '\u0109':  //Latin Small Letter C With Circumflex
                res = 0x63;
                break;
            case '\u010A':  //Latin Capital Letter C With Dot Above
                res = 0x43;
                break;
            case '\u010B':  //Latin Small Letter C With Dot Above
                res = 0x63;
                break;
            case '\u010C':  //Latin Capital Letter C With Caron
                res = 0x43;
                break;
            case '\u010D':  //Latin Small Letter C With Caron
                res = 0x63;
                break;
            case '\u010E':  //Latin Capital Letter D With Caron
                res = 0x44;
                break;
            case '\u010F':  //Latin Small Letter D With Caron
                res = 0x64;
                break;
            case '\u0110':  //Latin Capital Letter D With Stroke
                res = 0x44;
                break;
            case '\u0111':  //Latin Small Letter D With Stroke
                res = 0x64;
                break;
            case '\u0112':  //Latin Capital Letter E With Macron
                res = 0x45;
                break;
            case '\u0113':  //Latin Small Letter E With Macron
                res = 0x65;
                break;
            case '\u0114':  //Latin Capital Letter E With Breve
                res = 0x45;
                break;
            case '\u0115':  //Latin Small Letter E With Breve
                res = 0x65;
                break;
            case '\u0116':  //Latin Capital Letter E With Dot Above
                res = 0x45;
                break;
            case '\u0117':  //Latin Small Letter E With Dot Above
                res = 0x65;
                break;
            case '\u0118':  //Latin Capital Letter E With Ogonek
                res = 0x45;
                break;
            case '\u0119':  //Latin Small Letter E With Ogonek
                res = 0x65;
                break;
            case '\u011A':  //Latin Capital Letter E With Caron
                res = 0x45;
                break;
            case '\u011B':  //Latin Small Letter E With Caron
                res = 0x65;
                break;
            case '\u011C':  //Latin Capital Letter G With Circumflex
                res = 0x47;
                break;
            case '\u011D':  //Latin Small Letter G With Circumflex
                res = 0x67;
                break;
            case '\u0120':  //Latin Capital Letter G With Dot Above
                res = 0x47;
                break;
            case '\u0121':  //Latin Small Letter G With Dot Above
                res = 0x67;
                break;
            case '\u0122':  //Latin Capital Letter G With Cedilla
                res = 0x47;
                break;
            case '\u0123':  //Latin Small Letter G With Cedilla
                res = 0x67;
                break;
            case '\u0124':  //Latin Capital Letter H With Circumflex
                res = 0x48;
                break;
            case '\u0125':  //Latin Small Letter H With Circumflex
                res = 0x68;
                break;
            case '\u0126':  //Latin Capital Letter H With Stroke
                res = 0x48;
                break;
            case '\u0127':  //Latin Small Letter H With Stroke
                res = 0x68;
                break;
            case '\u0128':  //Latin Capital Letter I With Tilde
                res = 0x49;
                break;
            case '\u0129':  //Latin Small Letter I With Tilde
                res = 0x69;
                break;
            case '\u012A':  //Latin Capital Letter I With Macron
                res = 0x49;
                break;
            case '\u012B':  //Latin Small Letter I With Macron
                res = 0x69;
                break;
            case '\u012C':  //Latin Capital Letter I With Breve
                res = 0x49;
                break;
            case '\u012D':  //Latin Small Letter I With Breve
                res = 0x69;
                break;
            case '\u012E':  //Latin Capital Letter I With Ogonek
                res = 0x49;
                break;
            case '\u012F':  //Latin Small Letter I With Ogonek
                res = 0x69;
                break;
            case '\u0134':  //Latin Capital Letter J With Circumflex
                res = 0x4A;
                break;
            case '\u0135':  //Latin Small Letter J With Circumflex
                res = 0x6A;
                break;
            case '\u0136':  //Latin Capital Letter K With Cedilla
                res = 0x4B;
                break;
            case '\u0137':  //Latin Small Letter K With Cedilla
                res = 0x6B;
                break;
            case '\u0139':  //Latin Capital Letter L With Acute
                res = 0x4C;
                break;
            case '\u013A':  //Latin Small Letter L With Acute
                res = 0x6C;
                break;
            case '\u013B':  //Latin Capital Letter L With Cedilla
                res = 0x4C;
                break;
            case '\u013C':  //Latin Small Letter L With Cedilla
                res = 0x6C;
                break;
            case '\u013D':  //Latin Capital Letter L With Caron
                res = 0x4C;
                break;
            case '\u013E':  //Latin Small Letter L With Caron
                res = 0x6C;
                break;
            case '\u0141':  //Latin Capital Letter L With Stroke
                res = 0x4C;
                break;
            case '\u0142':  //Latin Small Letter L With Stroke
                res = 0x6C;
                break;
            case '\u0143':  //Latin Capital Letter N With Acute
                res = 0x4E;
                break;
            case '\u0144':  //Latin Small Letter N With Acute
                res = 0x6E;
                break;
            case '\u0145':  //Latin Capital Letter N With Cedilla
                res = 0x4E;
                break;
            case '\u0146':  //Latin Small Letter N With Cedilla
                res = 0x6E;
                break;
            case '\u0147':  //Latin Capital Letter N With Caron
                res = 0x4E;
                break;
            case '\u0148':  //Latin Small Letter N With Caron
                res = 0x6E;
                break;
            case '\u014C':  //Latin Capital Letter O With Macron
                res = 0x4F;
                break;
            case '\u014D':  //Latin Small Letter O With Macron
                res = 0x6F;
                break;
            case '\u014E':  //Latin Capital Letter O With Breve
                res = 0x4F;
                break;
            case '\u014F':  //Latin Small Letter O With Breve
                res = 0x6F;
                break;
            case '\u0150':  //Latin Capital Letter O With Double Acute
                res = 0x4F;
                break;
            case '\u0151':  //Latin Small Letter O With Double Acute
                res = 0x6F;
                break;
            case '\u0154':  //Latin Capital Letter R With Acute
                res = 0x52;
                break;
            case '\u0155':  //Latin Small Letter R With Acute
                res = 0x72;
                break;
            case '\u0156':  //Latin Capital Letter R With Cedilla
                res = 0x52;
                break;
            case '\u0157':  //Latin Small Letter R With Cedilla
                res = 0x72;
                break;
            case '\u0158':  //Latin Capital Letter R With Caron
                res = 0x52;
                break;
            case '\u0159':  //Latin Small Letter R With Caron
                res = 0x72;
                break;
            case '\u015A':  //Latin Capital Letter S With Acute
                res = 0x53;
                break;
            case '\u015B':  //Latin Small Letter S With Acute
                res = 0x73;
                break;
            case '\u015C':  //Latin Capital Letter S With Circumflex
                res = 0x53;
                break;
            case '\u015D':  //Latin Small Letter S With Circumflex
                res = 0x73;
                break;
            case '\u0162':  //Latin Capital Letter T With Cedilla
                res = 0x54;
                break;
            case '\u0163':  //Latin Small Letter T With Cedilla
                res = 0x74;
                break;
            case '\u0164':  //Latin Capital Letter T With Caron
                res = 0x54;
                break;
            case '\u0165':  //Latin Small Letter T With Caron
                res = 0x74;
                break;
            case '\u0166':  //Latin Capital Letter T With Stroke
                res = 0x54;
                break;
            case '\u0167':  //Latin Small Letter T With Stroke
                res = 0x74;
                break;
            case '\u0168':  //Latin Capital Letter U With Tilde
                res = 0x55;
                break;
            case '\u0169':  //Latin Small Letter U With Tilde
                res = 0x75;
                break;
            case '\u016A':  //Latin Capital Letter U With Macron
                res = 0x55;
                break;
            case '\u016B':  //Latin Small Letter U With Macron
                res = 0x75;
                break;
            case '\u016C':  //Latin Capital Letter U With Breve
                res = 0x55;
                break;
            case '\u016D':  //Latin Small Letter U With Breve
                res = 0x75;
                break;
            case '\u016E':  //Latin Capital Letter U With Ring Above
                res = 0x55;
                break;
            case '\u016F':  //Latin Small Letter U With Ring Above
                res = 0x75;
                break;
            case '\u0170':  //Latin Capital Letter U With Double Acute
                res = 0x55;
                break;
            case '\u0171':  //Latin Small Letter U With Double Acute
                res = 0x75;
                break;
            case '\u0172':  //Latin Capital Letter U With Ogonek
                res = 0x55;
                break;
            case '\u0173':  //Latin Small Letter U With Ogonek
                res = 0x75;
                break;
            case '\u0174':  //Latin Capital Letter W With Circumflex
                res = 0x57;
                break;
            case '\u0175':  //Latin Small Letter W With Circumflex
                res = 0x77;
                break;
            case '\u0176':  //Latin Capital Letter Y With Circumflex
                res = 0x59;
                break;
            case '\u0177':  //Latin Small Letter Y With Circumflex
                res = 0x79;
                break;
            case '\u0179':  //Latin Capital Letter Z With Acute
                res = 0x5A;
                break;
            case '\u017A':  //Latin Small Letter Z With Acute
                res = 0x7A;
                break;
            case '\u017B':  //Latin Capital Letter Z With Dot Above
                res = 0x5A;
                break;
            case '\u017C':  //Latin Small Letter Z With Dot Above
                res = 0x7A;
                break;
            case '\u017D':  //Latin Capital Letter Z With Caron
                res = 0x5A;
                break;
            case '\u017E':  //Latin Small Letter Z With Caron
                res = 0x7A;
                break;
            case '\u0180':  //Latin Small Letter B With Stroke
                res = 0x62;
                break;
            case '\u0189':  //Latin Capital Letter African D
                res = 0x44;
                break;
            // This fallback points into the upper half rather than at an ASCII letter; 0x83
            // decodes back to U+0192, not to the char that was encoded.
            case '\u0191':  //Latin Capital Letter F With Hook
                res = 0x83;
                break;
            case '\u0197':  //Latin Capital Letter I With Stroke
                res = 0x49;
                break;
            case '\u019A':  //Latin Small Letter L With Bar
                res = 0x6C;
                break;
            case '\u019F':  //Latin Capital Letter O With Middle Tilde
                res = 0x4F;
                break;
            case '\u01A0':  //Latin Capital Letter O With Horn
                res = 0x4F;
                break;
            case '\u01A1':  //Latin Small Letter O With Horn
                res = 0x6F;
                break;
            case '\u01AB':  //Latin Small Letter T With Palatal Hook
                res = 0x74;
                break;
            case '\u01AE':  //Latin Capital Letter T With Retroflex Hook
                res = 0x54;
                break;
            case '\u01AF':  //Latin Capital Letter U With Horn
                res = 0x55;
                break;
            case '\u01B0':  //Latin Small Letter U With Horn
                res = 0x75;
                break;
            case '\u01B6':  //Latin Small Letter Z With Stroke
                res = 0x7A;
                break;
            case '\u01C0':  //Latin Letter Dental Click
                res = 0x7C;
                break;
            case '\u01C3':  //Latin Letter Retroflex Click
                res = 0x21;
                break;
            case '\u01CD':  //Latin Capital Letter A With Caron
                res = 0x41;
                break;
            case '\u01CE':  //Latin Small Letter A With Caron
                res = 0x61;
                break;
            case '\u01CF':  //Latin Capital Letter I With Caron
                res = 0x49;
                break;
            case '\u01D0':  //Latin Small Letter I With Caron
                res = 0x69;
                break;
            case '\u01D1':  //Latin Capital Letter O With Caron
                res = 0x4F;
                break;
            case '\u01D2':  //Latin Small Letter O With Caron
                res = 0x6F;
                break;
            case '\u01D3':  //Latin Capital Letter U With Caron
                res = 0x55;
                break;
            case '\u01D4':  //Latin Small Letter U With Caron
                res = 0x75;
                break;
            case '\u01D5':  //Latin Capital Letter U With Diaeresis And Macron
                res = 0x55;
                break;
            case '\u01D6':  //Latin Small Letter U With Diaeresis And Macron
                res = 0x75;
                break;
            case '\u01D7':  //Latin Capital Letter U With Diaeresis And Acute
                res = 0x55;
                break;
            case '\u01D8':  //Latin Small Letter U With Diaeresis And Acute
                res = 0x75;
                break;
            case '\u01D9':  //Latin Capital Letter U With Diaeresis And Caron
                res = 0x55;
                break;
            case '\u01DA':  //Latin Small Letter U With Diaeresis And Caron
                res = 0x75;
                break;
            case '\u01DB':  //Latin Capital Letter U With Diaeresis And Grave
                res = 0x55;
                break;
            case '\u01DC':  //Latin Small Letter U With Diaeresis And Grave
                res = 0x75;
                break;
            case '\u01DE':  //Latin Capital Letter A With Diaeresis And Macron
                res = 0x41;
                break;
            case '\u01DF':  //Latin Small Letter A With Diaeresis And Macron
                res = 0x61;
                break;
            case '\u01E4':  //Latin Capital Letter G With Stroke
                res = 0x47;
                break;
            case '\u01E5':  //Latin Small Letter G With Stroke
                res = 0x67;
                break;
            case '\u01E6':  //Latin Capital Letter G With Caron
                res = 0x47;
                break;
            case '\u01E7':  //Latin Small Letter G With Caron
                res = 0x67;
                break;
            case '\u01E8':  //Latin Capital Letter K With Caron
                res = 0x4B;
                break;
            case '\u01E9':  //Latin Small Letter K With Caron
                res = 0x6B;
                break;
            case '\u01EA':  //Latin Capital Letter O With Ogonek
                res = 0x4F;
                break;
            case '\u01EB':  //Latin Small Letter O With Ogonek
                res = 0x6F;
                break;
            case '\u01EC':  //Latin Capital Letter O With Ogonek And Macron
                res = 0x4F;
                break;
            case '\u01ED':  //Latin Small Letter O With Ogonek And Macron
                res = 0x6F;
                break;
            case '\u01F0':  //Latin Small Letter J With Caron
                res = 0x6A;
                break;
            case '\u0261':  //Latin Small Letter Script G
                res = 0x67;
                break;
            case '\u02B9':  //Modifier Letter Prime
                res = 0x27;
                break;
            case '\u02BA':  //Modifier Letter Double Prime
                res = 0x22;
                break;
            case '\u02BB':  //Modifier Letter Turned Comma
                // The modifier letters and combining marks below also map to bytes above 0x7F,
                // such as 0x91, 0xB4 or 0x98, and each decodes to the character that the table
                // lists for that byte.
                res = 0x91;
                break;
            case '\u02BC':  //Modifier Letter Apostrophe
                res = 0x27;
                break;
            case '\u02C4':  //Modifier Letter Up Arrowhead
                res = 0x5E;
                break;
            case '\u02C7':  //Caron
                res = 0x5E;
                break;
            case '\u02C8':  //Modifier Letter Vertical Line
                res = 0x27;
                break;
            case '\u02C9':  //Modifier Letter Macron
                res = 0xAF;
                break;
            case '\u02CA':  //Modifier Letter Acute Accent
                res = 0xB4;
                break;
            case '\u02CB':  //Modifier Letter Grave Accent
                res = 0x60;
                break;
            case '\u02CD':  //Modifier Letter Low Macron
                res = 0x5F;
                break;
            case '\u02D8':  //Breve
                res = 0x5E;
                break;
            case '\u02D9':  //Dot Above
                res = 0x27;
                break;
            case '\u02DA':  //Ring Above
                res = 0xB0;
                break;
            case '\u02DB':  //Ogonek
                res = 0xB8;
                break;
            case '\u02DD':  //Double Acute Accent
                res = 0xA8;
                break;
            case '\u0300':  //Combining Grave Accent
                res = 0x60;
                break;
            case '\u0301':  //Combining Acute Accent
                res = 0xB4;
                break;
            case '\u0302':  //Combining Circumflex Accent
                res = 0x5E;
                break;
            case '\u0303':  //Combining Tilde
                res = 0x98;
                break;
            case '\u0304':  //Combining Macron
                res = 0xAF;
                break;
            case '\u0305':  //Combining Overline
                res = 0xAF;
                break;
            case '\u0306':  //Combining Breve
                res = 0x88;
                break;
            case '\u0307':  //Combining Dot Above
                res = 0xB7;
                break;
            case '\u0308':  //Combining Diaeresis
                res = 0xA8;
                break;
            case '\u030A':  //Combining Ring Above
                res = 0xA7;
                break;
            case '\u030C':  //Combining Caron
                res = 0x88;
                break;
            case '\u030E':  //Combining Double Vertical Line Above
                res = 0xA8;
                break;
            case '\u0327':  //Combining Cedilla
                res = 0xB8;
                break;
            case '\u0331':  //Combining Macron Below
                res = 0x5F;
                break;
            case '\u0332':  //Combining Low Line
                res = 0x5F;
                break;
            case '\u03B2':  //Greek Small Letter Beta
                res = 0xDF;
                break;
            case '\u03BC':  //Greek Small Letter Mu
                res = 0xB5;
                break;
            case '\u04BB':  //Cyrillic Small Letter Shha
                res = 0x68;
                break;
            case '\u0589':  //Armenian Full Stop
                res = 0x3A;
                break;
            case '\u066A':  //Arabic Percent Sign
                res = 0x25;
                break;
            // The space chars U+2000 through U+2006 all become plain space 0x20, so a difference
            // in width is lost.
            case '\u2000':
            case '\u2001':
            case '\u2002':
            case '\u2003':
            case '\u2004':
            case '\u2005':
            case '\u2006':
                res = 0x20;
                break;
            case '\u2010':  //Hyphen
            case '\u2011':  //Non-Breaking Hyphen
                res = 0x2D;
                break;
            case '\u2024':  //One Dot Leader
                res = 0x95;
                break;
            case '\u2032':  //Prime
                res = 0x27;
                break;
            case '\u2033':  //Double Prime
                res = 0xA8;
                break;
            case '\u2035':  //Reversed Prime
                res = 0x60;
                break;
            case '\u203C':  //Double Exclamation Mark
                res = 0x21;
                break;
            case '\u2044':  //Fraction Slash
                res = 0x2F;
                break;
            case '\u2070':  //Superscript Zero
                res = 0xB0;
                break;
            case '\u2074':  //Superscript Four
                res = 0x34;
                break;
            case '\u2075':  //Superscript Five
                res = 0x35;
                break;
            case '\u2076':  //Superscript Six
                res = 0x36;
                break;
            case '\u2077':  //Superscript Seven
                res = 0x37;
                break;
            case '\u2078':  //Superscript Eight
                res = 0x38;
                break;
            case '\u2080':  //Subscript Zero
                res = 0xB0;
                break;
            case '\u2081':  //Subscript One
                res = 0xB9;
                break;
            case '\u2082':  //Subscript Two
                res = 0xB2;
                break;
            case '\u2083':  //Subscript Three
                res = 0xB3;
                break;
            case '\u2084':  //Subscript Four
                res = 0x34;
                break;
            case '\u2085':  //Subscript Five
                res = 0x35;
                break;
            case '\u2086':  //Subscript Six
                res = 0x36;
                break;
            case '\u2087':  //Subscript Seven
                res = 0x37;
                break;
            case '\u2088':  //Subscript Eight
                res = 0x38;
                break;
            case '\u2089':  //Subscript Nine
                res = 0x39;
                break;
            case '\u20A4':  //Lira Sign
                res = 0xA3;
                break;
            case '\u2102':  //Double-Struck Capital C
                res = 0x43;
                break;
            case '\u2107':  //Euler Constant
                res = 0x45;
                break;
            case '\u210A':  //Script Small G
                res = 0x67;
                break;
            case '\u210B':  //Script Capital H
            case '\u210C':  //Black-Letter Capital H
            case '\u210D':  //Double-Struck Capital H
                res = 0x48;
                break;
            case '\u210E':  //Planck Constant
                res = 0x68;
                break;
            case '\u2110':  //Script Capital I
            case '\u2111':  //Black-Letter Capital I
                res = 0x49;
                break;
            case '\u2112':  //Script Capital L
                res = 0x4C;
                break;
            case '\u2113':  //Script Small L
                res = 0x6C;
                break;
            case '\u2115':  //Double-Struck Capital N
                res = 0x4E;
                break;
            case '\u2118':  //Script Capital P
            case '\u2119':  //Double-Struck Capital P
                res = 0x50;
                break;
            case '\u211A':  //Double-Struck Capital Q
                res = 0x51;
                break;
            case '\u211B':  //Script Capital R
            case '\u211C':  //Black-Letter Capital R
            case '\u211D':  //Double-Struck Capital R
                res = 0x52;
                break;
            case '\u2124':  //Double-Struck Capital Z
            case '\u2128':  //Black-Letter Capital Z
                res = 0x5A;
                break;
            case '\u212A':  //Kelvin Sign
                res = 0x4B;
                break;
            case '\u212B':  //Angstrom Sign
                res = 0xC5;
                break;
            case '\u212C':  //Script Capital B
                res = 0x42;
                break;
            case '\u212D':  //Black-Letter Capital C
                res = 0x43;
                break;
            case '\u212E':  //Estimated Symbol
            case '\u212F':  //Script Small E
                res = 0x65;
                break;
            case '\u2130':  //Script Capital E
                res = 0x45;
                break;
            case '\u2131':  //Script Capital F
                res = 0x46;
                break;
            case '\u2133':  //Script Capital M
                res = 0x4D;
                break;
            case '\u2134':  //Script Small O
                res = 0x6F;
                break;
            case '\u2190':  //Leftwards Arrow
                res = 0x8B;
                break;
            case '\u2191':  //Upwards Arrow
                res = 0x5E;
                break;
            case '\u2192':  //Rightwards Arrow
                res = 0x9B;
                break;
            case '\u2193':  //Downwards Arrow
                res = 0x76;
                break;
            case '\u2194':  //Left Right Arrow
                res = 0x2D;
                break;
            case '\u2195':  //Up Down Arrow
                res = 0x7C;
                break;
            case '\u21A8':  //Up Down Arrow With Base
                res = 0x7C;
                break;
            case '\u2205':  //Empty Set
                res = 0xD8;
                break;
            case '\u2212':  //Minus Sign
                res = 0x2D;
                break;
            case '\u2213':  //Minus-Or-Plus Sign
                res = 0xB1;
                break;
            case '\u2215':  //Division Slash
                res = 0x2F;
                break;
            case '\u2216':  //Set Minus
                res = 0x5C;
                break;
            case '\u2217':  //Asterisk Operator
                res = 0x2A;
                break;
            case '\u2218':  //Ring Operator
                res = 0xB0;
                break;
            case '\u2219':  //Bullet Operator
                res = 0x95;
                break;
            case '\u221F':  //Right Angle
                res = 0x4C;
                break;
            case '\u2223':  //Divides
                res = 0x7C;
                break;
            case '\u2236':  //Ratio
                res = 0x3A;
                break;
            case '\u223C':  //Tilde Operator
                res = 0x7E;
                break;
            case '\u226A':  //Much Less-Than
                res = 0xAB;
                break;
            case '\u226B':  //Much Greater-Than
                res = 0xBB;
                break;
            case '\u22C5':  //Dot Operator
                res = 0xB7;
                break;
            case '\u2302':  //House
                res = 0xA6;
                break;
            case '\u2303':  //Up Arrowhead
                res = 0x5E;
                break;
            case '\u2329':  //Left-Pointing Angle Bracket
                res = 0x3C;
                break;
            case '\u232A':  //Right-Pointing Angle Bracket
                res = 0x3E;
                break;
            case '\u2500':  //Box Drawings Light Horizontal
                res = 0xA6;
                break;
            case '\u2502':  //Box Drawings Light Vertical
            case '\u250C':  //Box Drawings Light Down And Right
            case '\u2518':  //Box Drawings Light Up And Left
                res = 0x2D;
                break;
            case '\u2510':  //Box Drawings Light Down And Left
                res = 0xAC;
                break;
            case '\u2514':  //Box Drawings Light Up And Right
                res = 0x4C;
                break;
            case '\u251C':  //Box Drawings Light Vertical And Right
            case '\u2524':  //Box Drawings Light Vertical And Left
            case '\u2534':  //Box Drawings Light Up And Horizontal
            case '\u253C':  //Box Drawings Light Vertical And Horizontal
                res = 0x2B;
                break;
            case '\u252C':  //Box Drawings Light Down And Horizontal
                res = 0x54;
                break;
            case '\u2550':  //Box Drawings Double Horizontal
                res = 0x3D;
                break;
            case '\u2551':  //Box Drawings Double Vertical
            case '\u2563':  //Box Drawings Double Vertical And Left
                res = 0xA6;
                break;
            case '\u2554':  //Box Drawings Double Down And Right
            case '\u255D':  //Box Drawings Double Up And Left
                res = 0x2D;
                break;
            case '\u2557':  //Box Drawings Double Down And Left
                res = 0xAC;
                break;
            case '\u255A':  //Box Drawings Double Up And Right
                res = 0x4C;
                break;
            case '\u2560':  //Box Drawings Double Vertical And Right
                res = 0xA6;
                break;
            case '\u2566':  //Box Drawings Double Down And Horizontal
                res = 0x54;
                break;
            case '\u2569':  //Box Drawings Double Up And Horizontal
                res = 0xA6;
                break;
            case '\u256C':  //Box Drawings Double Vertical And Horizontal
                res = 0x2B;
                break;
            case '\u2580':  //Upper Half Block
                res = 0x2D;
                break;
            case '\u2584':  //Lower Half Block
                res = 0x2D;
                break;
            case '\u2588':  //Full Block
                res = 0x2D;
                break;
            case '\u2591':  //Light Shade
                res = 0x2D;
                break;
            case '\u2592':  //Medium Shade
                res = 0x2D;
                break;
            case '\u2593':  //Dark Shade
                res = 0x2D;
                break;
            case '\u25A0':  //Black Square
                res = 0xA6;
                break;
            case '\u25AC':  //Black Rectangle
                res = 0x2D;
                break;
            case '\u25B2':  //Black Up-Pointing Triangle
                res = 0x5E;
                break;
            case '\u25BA':  //Black Right-Pointing Pointer
                res = 0x3E;
                break;
            case '\u25BC':  //Black Down-Pointing Triangle
                res = 0xA1;
                break;
            case '\u25C4':  //Black Left-Pointing Pointer
                res = 0x3C;
                break;
            case '\u25CB':  //White Circle
                res = 0x30;
                break;
            case '\u25D8':  //Inverse Bullet
                res = 0x95;
                break;
            case '\u25D9':  //Inverse White Circle
                res = 0x30;
                break;
            case '\u263A':  //White Smiling Face
            case '\u263B':  //Black Smiling Face
                res = 0x4F;
                break;
            case '\u263C':  //White Sun With Rays
                res = 0x30;
                break;
            case '\u2640':  //Female Sign
                res = 0x2B;
                break;
            case '\u2642':  //Male Sign
                res = 0x3E;
                break;
            case '\u2660':  //Black Spade Suit
            case '\u2663':  //Black Club Suit
                res = 0xA6;
                break;
            case '\u2665':  //Black Heart Suit
            case '\u2666':  //Black Diamond Suit
                res = 0xA6;
                break;
            case '\u266A':  //Eighth Note
            case '\u266B':  //Beamed Eighth Notes
                res = 0x64;
                break;
            case '\u2758':  //Light Vertical Bar
                res = 0x7C;
                break;
            case '\u275B':  //Heavy Single Turned Comma Quotation Mark Ornament
                res = 0x91;
                break;
            case '\u275C':  //Heavy Single Comma Quotation Mark Ornament
                res = 0x92;
                break;
            case '\u275D':  //Heavy Double Turned Comma Quotation Mark Ornament
                res = 0x93;
                break;
            case '\u275E':  //Heavy Double Comma Quotation Mark Ornament
                res = 0x94;
                break;
            case '\u3000':  //Ideographic Space
                res = 0x20;
                break;
            case '\u3008':  //Left Angle Bracket
                res = 0x3C;
                break;
            case '\u3009':  //Right Angle Bracket
                res = 0x3E;
                break;
            case '\u300A':  //Left Double Angle Bracket
                res = 0xAB;
                break;
            case '\u300B':  //Right Double Angle Bracket
                res = 0xBB;
                break;
            case '\u301A':  //Left White Square Bracket
                res = 0x5B;
                break;
            case '\u301B':  //Right White Square Bracket
                res = 0x3D;
                break;
            case '\u301D':  //Reversed Double Prime Quotation Mark
                res = 0x22;
                break;
            case '\u301E':  //Double Prime Quotation Mark
                res = 0x22;
                break;
            case '\u301F':  //Low Double Prime Quotation Mark
                res = 0x84;
                break;
            case '\u30FB':  //Katakana Middle Dot
                res = 0xB7;
                break;
            case '\u30FC':  //Katakana-Hiragana Prolonged Sound Mark
                res = 0x97;
                break;
            // The fullwidth forms U+FF01..U+FF5E sit at a fixed offset of 0xFEE0 from ASCII;
            // U+FF21 minus 0xFEE0 is 0x41 'A'. U+FF1F and the U+FF3F line follow the same rule
            // where they appear, and a fullwidth char with no case here turns into '?'.
            case '\uFF01':  //Fullwidth Exclamation Mark
                res = 0x21;
                break;
            case '\uFF02':  //Fullwidth Quotation Mark
                res = 0x22;
                break;
            case '\uFF03':  //Fullwidth Number Sign
                res = 0x23;
                break;
            case '\uFF04':  //Fullwidth Dollar Sign
                res = 0x24;
                break;
            case '\uFF05':  //Fullwidth Percent Sign
                res = 0x25;
                break;
            case '\uFF06':  //Fullwidth Ampersand
                res = 0x26;
                break;
            case '\uFF07':  //Fullwidth Apostrophe
                res = 0x27;
                break;
            case '\uFF08':  //Fullwidth Left Parenthesis
                res = 0x28;
                break;
            case '\uFF09':  //Fullwidth Right Parenthesis
                res = 0x29;
                break;
            case '\uFF0A':  //Fullwidth Asterisk
                res = 0x2A;
                break;
            case '\uFF0B':  //Fullwidth Plus Sign
                res = 0x2B;
                break;
            case '\uFF0C':  //Fullwidth Comma
                res = 0x2C;
                break;
            case '\uFF0D':  //Fullwidth Hyphen-Minus
                res = 0x2D;
                break;
            case '\uFF0E':  //Fullwidth Full Stop
                res = 0x2E;
                break;
            case '\uFF0F':  //Fullwidth Solidus
                res = 0x2F;
                break;
            case '\uFF10':  //Fullwidth Digit Zero
                res = 0x30;
                break;
            case '\uFF11':  //Fullwidth Digit One
                res = 0x31;
                break;
            case '\uFF12':  //Fullwidth Digit Two
                res = 0x32;
                break;
            case '\uFF13':  //Fullwidth Digit Three
                res = 0x33;
                break;
            case '\uFF14':  //Fullwidth Digit Four
                res = 0x34;
                break;
            case '\uFF15':  //Fullwidth Digit Five
                res = 0x35;
                break;
            case '\uFF16':  //Fullwidth Digit Six
                res = 0x36;
                break;
            case '\uFF17':  //Fullwidth Digit Seven
                res = 0x37;
                break;
            case '\uFF18':  //Fullwidth Digit Eight
                res = 0x38;
                break;
            case '\uFF19':  //Fullwidth Digit Nine
                res = 0x39;
                break;
            case '\uFF1A':  //Fullwidth Colon
                res = 0x3A;
                break;
            case '\uFF1B':  //Fullwidth Semicolon
                res = 0x3B;
                break;
            case '\uFF1C':  //Fullwidth Less-Than Sign
                res = 0x3C;
                break;
            case '\uFF1D':  //Fullwidth Equals Sign
                res = 0x3D;
                break;
            case '\uFF1E':  //Fullwidth Greater-Than Sign
                res = 0x3E;
                break;
            case '\uFF20':  //Fullwidth Commercial At
                res = 0x40;
                break;
            case '\uFF21':  //Fullwidth Latin Capital Letter A
                res = 0x41;
                break;
            case '\uFF22':  //Fullwidth Latin Capital Letter B
                res = 0x42;
                break;
            case '\uFF23':  //Fullwidth Latin Capital Letter C
                res = 0x43;
                break;
            case '\uFF24':  //Fullwidth Latin Capital Letter D
                res = 0x44;
                break;
            case '\uFF25':  //Fullwidth Latin Capital Letter E
                res = 0x45;
                break;
            case '\uFF26':  //Fullwidth Latin Capital Letter F
                res = 0x46;
                break;
            case '\uFF27':  //Fullwidth Latin Capital Letter G
                res = 0x47;
                break;
            case '\uFF28':  //Fullwidth Latin Capital Letter H
                res = 0x48;
                break;
            case '\uFF29':  //Fullwidth Latin Capital Letter I
                res = 0x49;
                break;
            case '\uFF2A':  //Fullwidth Latin Capital Letter J
                res = 0x4A;
                break;
            case '\uFF2B':  //Fullwidth Latin Capital Letter K
                res = 0x4B;
                break;
            case '\uFF2C':  //Fullwidth Latin Capital Letter L
                res = 0x4C;
                break;
            case '\uFF2D':  //Fullwidth Latin Capital Letter M
                res = 0x4D;
                break;
            case '\uFF2E':  //Fullwidth Latin Capital Letter N
                res = 0x4E;
                break;
            case '\uFF2F':  //Fullwidth Latin Capital Letter O
                res = 0x4F;
                break;
            case '\uFF30':  //Fullwidth Latin Capital Letter P
                res = 0x50;
                break;
            case '\uFF31':  //Fullwidth Latin Capital Letter Q
                res = 0x51;
                break;
            case '\uFF32':  //Fullwidth Latin Capital Letter R
                res = 0x52;
                break;
            case '\uFF33':  //Fullwidth Latin Capital Letter S
                res = 0x53;
                break;
            case '\uFF34':  //Fullwidth Latin Capital Letter T
                res = 0x54;
                break;
            case '\uFF35':  //Fullwidth Latin Capital Letter U
                res = 0x55;
                break;
            case '\uFF36':  //Fullwidth Latin Capital Letter V
                res = 0x56;
                break;
            case '\uFF37':  //Fullwidth Latin Capital Letter W
                res = 0x57;
                break;
            case '\uFF38':  //Fullwidth Latin Capital Letter X
                res = 0x58;
                break;
            case '\uFF39':  //Fullwidth Latin Capital Letter Y
                res = 0x59;
                break;
            case '\uFF3A':  //Fullwidth Latin Capital Letter Z
                res = 0x5A;
                break;
            case '\uFF3B':  //Fullwidth Left Square Bracket
                res = 0x5B;
                break;
            case '\uFF3C':  //Fullwidth Reverse Solidus
                res = 0x5C;
                break;
            case '\uFF3D':  //Fullwidth Right Square Bracket
                res = 0x5D;
                break;
            case '\uFF3E':  //Fullwidth Circumflex Accent
                res = 0x5E;
                break;
            case '\uFF3F':  //Fullwidth Low Line
                res = 0x5F;
                break;
            case '\uFF40':  //Fullwidth Grave Accent
                res = 0x60;
                break;
            case '\uFF41':  //Fullwidth Latin Small Letter A
                res = 0x61;
                break;
            case '\uFF42':  //Fullwidth Latin Small Letter B
                res = 0x62;
                break;
            case '\uFF43':  //Fullwidth Latin Small Letter C
                res = 0x63;
                break;
            case '\uFF44':  //Fullwidth Latin Small Letter D
                res = 0x64;
                break;
            case '\uFF45':  //Fullwidth Latin Small Letter E
                res = 0x65;
                break;
            case '\uFF46':  //Fullwidth Latin Small Letter F
                res = 0x66;
                break;
            case '\uFF47':  //Fullwidth Latin Small Letter G
                res = 0x67;
                break;
            case '\uFF48':  //Fullwidth Latin Small Letter H
                res = 0x68;
                break;
            case '\uFF49':  //Fullwidth Latin Small Letter I
                res = 0x69;
                break;
            case '\uFF4A':  //Fullwidth Latin Small Letter J
                res = 0x6A;
                break;
            case '\uFF4B':  //Fullwidth Latin Small Letter K
                res = 0x6B;
                break;
            case '\uFF4C':  //Fullwidth Latin Small Letter L
                res = 0x6C;
                break;
            case '\uFF4D':  //Fullwidth Latin Small Letter M
                res = 0x6D;
                break;
            case '\uFF4E':  //Fullwidth Latin Small Letter N
                res = 0x6E;
                break;
            case '\uFF4F':  //Fullwidth Latin Small Letter O
                res = 0x6F;
                break;
            case '\uFF50':  //Fullwidth Latin Small Letter P
                res = 0x70;
                break;
            case '\uFF51':  //Fullwidth Latin Small Letter Q
                res = 0x71;
                break;
            case '\uFF52':  //Fullwidth Latin Small Letter R
                res = 0x72;
                break;
            case '\uFF53':  //Fullwidth Latin Small Letter S
                res = 0x73;
                break;
            case '\uFF54':  //Fullwidth Latin Small Letter T
                res = 0x74;
                break;
            case '\uFF55':  //Fullwidth Latin Small Letter U
                res = 0x75;
                break;
            case '\uFF56':  //Fullwidth Latin Small Letter V
                res = 0x76;
                break;
            case '\uFF57':  //Fullwidth Latin Small Letter W
                res = 0x77;
                break;
            case '\uFF58':  //Fullwidth Latin Small Letter X
                res = 0x78;
                break;
            case '\uFF59':  //Fullwidth Latin Small Letter Y
                res = 0x79;
                break;
            case '\uFF5A':  //Fullwidth Latin Small Letter Z
                res = 0x7A;
                break;
            case '\uFF5B':  //Fullwidth Left Curly Bracket
                res = 0x7B;
                break;
            case '\uFF5C':  //Fullwidth Vertical Line
                res = 0x7C;
                break;
            case '\uFF5D':  //Fullwidth Right Curly Bracket
                res = 0x7D;
                break;
            case '\uFF5E':  //Fullwidth Tilde
                res = 0x7E;
                break;
            // Anything with no exact entry and no listed fallback becomes '?' (0x3F), so encoding
            // never fails and always yields exactly one byte per char.
            default:
                res = 0x3F;
                break;
        }
        // Every res lies in 0x00..0xFF, so the narrowing cast keeps the byte intact; 0xAF, for
        // example, becomes -81 as a Java byte but writes out as 0xAF.
        return (byte) res;
    }

    @Override
    public char decodeByte(byte b) {
        // The mask turns the signed byte into 0..255 before lookup, so 0xC7 (Java value -57) finds
        // key 199 and decodes to U+00C7; without it, every byte from 0x80 up would miss the table
        // and the unboxing would throw.
        return (char)byteToUnicode.get(b & 0xff).intValue();
    }

    /**
     * These maps are static and filled only once, in the initializer below. They are mutable
     * public HashMaps shared by all instances, so a change made anywhere affects every encoder.
     */
    public static HashMap<Integer, Integer> unicodeToByte = new HashMap<Integer, Integer>();
    /**
     * The keys run from 0 to 255 with no gaps, which lets decodeByte depend on every masked byte
     * being present.
     */
    public static HashMap<Integer, Integer> byteToUnicode = new HashMap<Integer, Integer>();
    static {
            byteToUnicode.put(0, 0x0000);
            byteToUnicode.put(1, 0x0001);
            byteToUnicode.put(2, 0x0002);
            byteToUnicode.put(3, 0x0003);
            byteToUnicode.put(4, 0x0004);
            byteToUnicode.put(5, 0x0005);
            byteToUnicode.put(6, 0x0006);
            byteToUnicode.put(7, 0x0007);
            byteToUnicode.put(8, 0x0008);
            byteToUnicode.put(9, 0x0009);
            byteToUnicode.put(10, 0x000A);
            byteToUnicode.put(11, 0x000B);
            byteToUnicode.put(12, 0x000C);
            byteToUnicode.put(13, 0x000D);
            byteToUnicode.put(14, 0x000E);
            byteToUnicode.put(15, 0x000F);
            byteToUnicode.put(16, 0x0010);
            byteToUnicode.put(17, 0x0011);
            byteToUnicode.put(18, 0x0012);
            byteToUnicode.put(19, 0x0013);
            byteToUnicode.put(20, 0x0014);
            byteToUnicode.put(21, 0x0015);
            byteToUnicode.put(22, 0x0016);
            byteToUnicode.put(23, 0x0017);
            byteToUnicode.put(24, 0x0018);
            byteToUnicode.put(25, 0x0019);
            byteToUnicode.put(26, 0x001A);
            byteToUnicode.put(27, 0x001B);
            byteToUnicode.put(28, 0x001C);
            byteToUnicode.put(29, 0x001D);
            byteToUnicode.put(30, 0x001E);
            byteToUnicode.put(31, 0x001F);
            byteToUnicode.put(32, 0x0020);
            byteToUnicode.put(33, 0x0021);
            byteToUnicode.put(34, 0x0022);
            byteToUnicode.put(35, 0x0023);
            byteToUnicode.put(36, 0x0024);
            byteToUnicode.put(37, 0x0025);
            byteToUnicode.put(38, 0x0026);
            byteToUnicode.put(39, 0x0027);
            byteToUnicode.put(40, 0x0028);
            byteToUnicode.put(41, 0x0029);
            byteToUnicode.put(42, 0x002A);
            byteToUnicode.put(43, 0x002B);
            byteToUnicode.put(44, 0x002C);
            byteToUnicode.put(45, 0x002D);
            byteToUnicode.put(46, 0x002E);
            byteToUnicode.put(47, 0x002F);
            byteToUnicode.put(48, 0x0030);
            byteToUnicode.put(49, 0x0031);
            byteToUnicode.put(50, 0x0032);
            byteToUnicode.put(51, 0x0033);
            byteToUnicode.put(52, 0x0034);
            byteToUnicode.put(53, 0x0035);
            byteToUnicode.put(54, 0x0036);
            byteToUnicode.put(55, 0x0037);
            byteToUnicode.put(56, 0x0038);
            byteToUnicode.put(57, 0x0039);
            byteToUnicode.put(58, 0x003A);
            byteToUnicode.put(59, 0x003B);
            byteToUnicode.put(60, 0x003C);
            byteToUnicode.put(61, 0x003D);
            byteToUnicode.put(62, 0x003E);
            byteToUnicode.put(63, 0x003F);
            byteToUnicode.put(64, 0x0040);
            byteToUnicode.put(65, 0x0041);
            byteToUnicode.put(66, 0x0042);
            byteToUnicode.put(67, 0x0043);
            byteToUnicode.put(68, 0x0044);
            byteToUnicode.put(69, 0x0045);
            byteToUnicode.put(70, 0x0046);
            byteToUnicode.put(71, 0x0047);
            byteToUnicode.put(72, 0x0048);
            byteToUnicode.put(73, 0x0049);
            byteToUnicode.put(74, 0x004A);
            byteToUnicode.put(75, 0x004B);
            byteToUnicode.put(76, 0x004C);
            byteToUnicode.put(77, 0x004D);
            byteToUnicode.put(78, 0x004E);
            byteToUnicode.put(79, 0x004F);
            byteToUnicode.put(80, 0x0050);
            byteToUnicode.put(81, 0x0051);
            byteToUnicode.put(82, 0x0052);
            byteToUnicode.put(83, 0x0053);
            byteToUnicode.put(84, 0x0054);
            byteToUnicode.put(85, 0x0055);
            byteToUnicode.put(86, 0x0056);
            byteToUnicode.put(87, 0x0057);
            byteToUnicode.put(88, 0x0058);
            byteToUnicode.put(89, 0x0059);
            byteToUnicode.put(90, 0x005A);
            byteToUnicode.put(91, 0x005B);
            byteToUnicode.put(92, 0x005C);
            byteToUnicode.put(93, 0x005D);
            byteToUnicode.put(94, 0x005E);
            byteToUnicode.put(95, 0x005F);
            byteToUnicode.put(96, 0x0060);
            byteToUnicode.put(97, 0x0061);
            byteToUnicode.put(98, 0x0062);
            byteToUnicode.put(99, 0x0063);
            byteToUnicode.put(100, 0x0064);
            byteToUnicode.put(101, 0x0065);
            byteToUnicode.put(102, 0x0066);
            byteToUnicode.put(103, 0x0067);
            byteToUnicode.put(104, 0x0068);
            byteToUnicode.put(105, 0x0069);
            byteToUnicode.put(106, 0x006A);
            byteToUnicode.put(107, 0x006B);
            byteToUnicode.put(108, 0x006C);
            byteToUnicode.put(109, 0x006D);
            byteToUnicode.put(110, 0x006E);
            byteToUnicode.put(111, 0x006F);
            byteToUnicode.put(112, 0x0070);
            byteToUnicode.put(113, 0x0071);
            byteToUnicode.put(114, 0x0072);
            byteToUnicode.put(115, 0x0073);
            byteToUnicode.put(116, 0x0074);
            byteToUnicode.put(117, 0x0075);
            byteToUnicode.put(118, 0x0076);
            byteToUnicode.put(119, 0x0077);
            byteToUnicode.put(120, 0x0078);
            byteToUnicode.put(121, 0x0079);
            byteToUnicode.put(122, 0x007A);
            byteToUnicode.put(123, 0x007B);
            byteToUnicode.put(124, 0x007C);
            byteToUnicode.put(125, 0x007D);
            byteToUnicode.put(126, 0x007E);
            byteToUnicode.put(127, 0x007F);
            // From 128 on, the table departs from identity, so byte value and code point differ
            // here. For example, 0x80 decodes to U+20AC.
            byteToUnicode.put(128, 0x20AC);
            byteToUnicode.put(129, 0x0081);
            byteToUnicode.put(130, 0x201A);
            byteToUnicode.put(131, 0x0192);
            byteToUnicode.put(132, 0x201E);
            byteToUnicode.put(133, 0x2026);
            byteToUnicode.put(134, 0x2020);
            byteToUnicode.put(135, 0x2021);
            byteToUnicode.put(136, 0x02C6);
            byteToUnicode.put(137, 0x2030);
            byteToUnicode.put(138, 0x0160);
            byteToUnicode.put(139, 0x2039);
            byteToUnicode.put(140, 0x0152);
            byteToUnicode.put(141, 0x008D);
            byteToUnicode.put(142, 0x008E);
            byteToUnicode.put(143, 0x008F);
            byteToUnicode.put(144, 0x0090);
            byteToUnicode.put(145, 0x2018);
            byteToUnicode.put(146, 0x2019);
            byteToUnicode.put(147, 0x201C);
            byteToUnicode.put(148, 0x201D);
            byteToUnicode.put(149, 0x2022);
            byteToUnicode.put(150, 0x2013);
            byteToUnicode.put(151, 0x2014);
            byteToUnicode.put(152, 0x02DC);
            byteToUnicode.put(153, 0x2122);
            byteToUnicode.put(154, 0x0161);
            byteToUnicode.put(155, 0x203A);
            byteToUnicode.put(156, 0x0153);
            byteToUnicode.put(157, 0x009D);
            byteToUnicode.put(158, 0x009E);
            byteToUnicode.put(159, 0x0178);
            byteToUnicode.put(160, 0x00A0);
            byteToUnicode.put(161, 0x00A1);
            byteToUnicode.put(162, 0x00A2);
            byteToUnicode.put(163, 0x00A3);
            byteToUnicode.put(164, 0x00A4);
            byteToUnicode.put(165, 0x00A5);
            byteToUnicode.put(166, 0x00A6);
            byteToUnicode.put(167, 0x00A7);
            byteToUnicode.put(168, 0x00A8);
            byteToUnicode.put(169, 0x00A9);
            byteToUnicode.put(170, 0x00AA);
            byteToUnicode.put(171, 0x00AB);
            byteToUnicode.put(172, 0x00AC);
            byteToUnicode.put(173, 0x00AD);
            byteToUnicode.put(174, 0x00AE);
            byteToUnicode.put(175, 0x00AF);
            byteToUnicode.put(176, 0x00B0);
            byteToUnicode.put(177, 0x00B1);
            byteToUnicode.put(178, 0x00B2);
            byteToUnicode.put(179, 0x00B3);
            byteToUnicode.put(180, 0x00B4);
            byteToUnicode.put(181, 0x00B5);
            byteToUnicode.put(182, 0x00B6);
            byteToUnicode.put(183, 0x00B7);
            byteToUnicode.put(184, 0x00B8);
            byteToUnicode.put(185, 0x00B9);
            byteToUnicode.put(186, 0x00BA);
            byteToUnicode.put(187, 0x00BB);
            byteToUnicode.put(188, 0x00BC);
            byteToUnicode.put(189, 0x00BD);
            byteToUnicode.put(190, 0x00BE);
            byteToUnicode.put(191, 0x00BF);
            byteToUnicode.put(192, 0x00C0);
            byteToUnicode.put(193, 0x00C1);
            byteToUnicode.put(194, 0x00C2);
            byteToUnicode.put(195, 0x00C3);
            byteToUnicode.put(196, 0x00C4);
            byteToUnicode.put(197, 0x00C5);
            byteToUnicode.put(198, 0x00C6);
            byteToUnicode.put(199, 0x00C7);
            byteToUnicode.put(200, 0x00C8);
            byteToUnicode.put(201, 0x00C9);
            byteToUnicode.put(202, 0x00CA);
            byteToUnicode.put(203, 0x00CB);
            byteToUnicode.put(204, 0x00CC);
            byteToUnicode.put(205, 0x00CD);
            byteToUnicode.put(206, 0x00CE);
            byteToUnicode.put(207, 0x00CF);
            // Only a few slots in the 0xC0..0xFF block differ from Latin-1, among them 208, 221,
            // 222, 240, 253 and 254; all the other slots there decode to the code point with the
            // same number.
            byteToUnicode.put(208, 0x011E);
            byteToUnicode.put(209, 0x00D1);
            byteToUnicode.put(210, 0x00D2);
            byteToUnicode.put(211, 0x00D3);
            byteToUnicode.put(212, 0x00D4);
            byteToUnicode.put(213, 0x00D5);
            byteToUnicode.put(214, 0x00D6);
            byteToUnicode.put(215, 0x00D7);
            byteToUnicode.put(216, 0x00D8);
            byteToUnicode.put(217, 0x00D9);
            byteToUnicode.put(218, 0x00DA);
            byteToUnicode.put(219, 0x00DB);
            byteToUnicode.put(220, 0x00DC);
            byteToUnicode.put(221, 0x0130);
            byteToUnicode.put(222, 0x015E);
            byteToUnicode.put(223, 0x00DF);
            byteToUnicode.put(224, 0x00E0);
            byteToUnicode.put(225, 0x00E1);
            byteToUnicode.put(226, 0x00E2);
            byteToUnicode.put(227, 0x00E3);
            byteToUnicode.put(228, 0x00E4);
            byteToUnicode.put(229, 0x00E5);
            byteToUnicode.put(230, 0x00E6);
            byteToUnicode.put(231, 0x00E7);
            byteToUnicode.put(232, 0x00E8);
            byteToUnicode.put(233, 0x00E9);
            byteToUnicode.put(234, 0x00EA);
            byteToUnicode.put(235, 0x00EB);
            byteToUnicode.put(236, 0x00EC);
            byteToUnicode.put(237, 0x00ED);
            byteToUnicode.put(238, 0x00EE);
            byteToUnicode.put(239, 0x00EF);
            byteToUnicode.put(240, 0x011F);
            byteToUnicode.put(241, 0x00F1);
            byteToUnicode.put(242, 0x00F2);
            byteToUnicode.put(243, 0x00F3);
            byteToUnicode.put(244, 0x00F4);
            byteToUnicode.put(245, 0x00F5);
            byteToUnicode.put(246, 0x00F6);
            byteToUnicode.put(247, 0x00F7);
            byteToUnicode.put(248, 0x00F8);
            byteToUnicode.put(249, 0x00F9);
            byteToUnicode.put(250, 0x00FA);
            byteToUnicode.put(251, 0x00FB);
            byteToUnicode.put(252, 0x00FC);
            byteToUnicode.put(253, 0x0131);
            byteToUnicode.put(254, 0x015F);
            byteToUnicode.put(255, 0x00FF);

            // Building the reverse map from the forward table keeps encoding and decoding in step.
            // Each of the 256 bytes maps to a distinct code point here, so no entry overwrites
            // another and every decoded char encodes back to its own byte.
            for (Map.Entry<Integer, Integer> pair : byteToUnicode.entrySet())
            {
                unicodeToByte.put(pair.getValue(), pair.getKey());
            }
    }
}

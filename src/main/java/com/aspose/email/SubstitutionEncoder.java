package com.aspose.email;

import com.aspose.email.internal.text.EncoderFallback;
import com.aspose.email.internal.text.EncoderFallbackBuffer;

class SubstitutionEncoder extends EncoderFallback {
    private static class SubstitutionBuffer extends EncoderFallbackBuffer {
        private String replacement;
        private int index;
 
        @Override
        public boolean fallback(final char charUnknown, final int index) {
            this.index = 0;
            replacement = getReplacement(charUnknown);
            if (replacement == null) {
                replacement = "?";
            }
            return true;
        }

        @Override
        public boolean fallback(final char charUnknownHigh, final char charUnknownLow, final int index) {
            this.index = 0;
            replacement = "?";
            return true;
        }

        @Override
        public char getNextChar() {
            if (replacement == null || index == replacement.length()) {
                return '\0';
            }
            return replacement.charAt(index++);
        }

        @Override
        public boolean movePrevious() {
            if (index > 0) {
                index--;
                return true;
            }
            return false;
        }

        @Override
        public void reset() {
            replacement = "?";
            index = 0;
        }

        public static int maxLength() {
            return 5;
        }

        @Override
        public int getRemaining() {
            if (replacement != null) {
                return replacement.length() - index;
            }
            return 0;
        }

    }

    @Override
    public EncoderFallbackBuffer createFallbackBuffer() {
        return new SubstitutionBuffer();
    }

    public static String getReplacement(final char ch) {
        switch (ch) {
            case 0x8d: /* UNDEFINED */
            case 0x8e: /* LATIN CAPITAL LETTER Z WITH CARON */
            case 0x8f: /* UNDEFINED */
            case 0x90: /* UNDEFINED */
            case 0x9d: /* UNDEFINED */
            case 0x9e: /* LATIN SMALL LETTER Z WITH CARON */
            case 0x9f: /* LATIN CAPITAL LETTER Y WITH DIAERESIS */
                return null;

            case 0x86: /* DAGGER */
            case 0x87: /* DOUBLE DAGGER */
                return null;
            case 0xa0: /* NON-BREAKING SPACE */
                return " ";
            case 0xa1: /* INVERTED EXCLAMATION MARK */
                return null;
            case 0xa3: /* POUND SIGN */
                return null;
            case 0xa4: /* CURRENCY SIGN */
                return "$";
            case 0xa5: /* YEN SIGN */
                return "";
            case 0xa6: /* BROKEN BAR */
                return "|";
            case 0xa7: /* SECTION SIGN */
                return "*";
            case 0xa8: /* DIAERESIS */
                return null;
            case 0xa9: /* COPYRIGHT SIGN */
                return MessageDecoder.decode(new byte[]{});
            case 0xaa: /* FEMININE ORDINAL INDICATOR */
                return null;
            case 0xb2: /* SUPERSCRIPT TWO */
                return "^2";
            case 0xb3: /* SUPERSCRIPT THREE */
                return "^3";
            case 0xb5: /* MICRO SIGN */
                return null;
            case 0xb6: /* PILCROW SIGN */
                return null;
            case 0xb7: /* MIDDLE DOT */
                return "*";
            case 0xb8: /* CEDILLA */
                return ",";
            case 0xb9: /* SUPERSCRIPT ONE */
                return "^1";
            case 0xba: /* MASCULINE ORDINAL INDICATOR */
                return null;
            case 0xbb: /* RIGHT-POINTING DOUBLE ANGLE QUOTATION MARK */
                return ">";
            case 0xbc: /* VULGAR FRACTION ONE QUARTER */
                return MessageDecoder.decode(new byte[]{});
            case 0xbd: /* VULGAR FRACTION ONE HALF */
                return MessageDecoder.decode(new byte[]{});
            case 0xbe: /* VULGAR FRACTION THREE QUARTER */
                return MessageDecoder.decode(new byte[]{});
            case 0xbf: /* INVERTED QUESTION MARK */
                return null;
            case 0xc0: /* LATIN CAPITAL LETTER A WITH GRAVE */
            case 0xc1: /* LATIN CAPITAL LETTER A WITH ACUTE */
            case 0xc2: /* LATIN CAPITAL LETTER A WITH CIRCUMFLEX */
            case 0xc3: /* LATIN CAPITAL LETTER A WITH TILDE */
            case 0xc4: /* LATIN CAPITAL LETTER A WITH DIAERESIS */
            case 0xc5: /* LATIN CAPITAL LETTER A WITH RING ABOVE */
                return null;
            case 0xc6: /* LATIN CAPITAL LETTER AE */
                return "";
            case 0xe6: /* LATIN SMALL LETTER AE */
                return "";
            case 0x132: /* LATIN CAPITAL LIGATURE IJ */
                return "";
            case 0x133: /* LATIN SMALL LIGATURE IJ */
                return "";
            case 0x152: /* LATIN CAPITAL LIGATURE OE */
                return "";
            case 0x153: /* LATIN SMALL LIGATURE OE */
                return "";
            case 0x2039: /* SINGLE LEFT-POINTING ANGLE QUOTATION MARK */
                return "<";
            case 0x203a: /* SINGLE RIGHT-POINTING ANGLE QUOTATION MARK */
                return ">";
            case 0x2012: /* FIGURE DASH */
            case 0x2015: /* HORIZONTAL BAR */
            case 0x2016: /* DOUBLE VERTICAL LINE */
            case 0x2017: /* DOUBLE LOW LINE */
                return null;
            case 0x2018: /* LEFT SINGLE QUOTATION MARK */
            case 0x2019: /* RIGHT SINGLE QUOTATION MARK */
                return "\'";
            case 0x201a: /* SINGLE LOW-9 QUOTATION MARK */
                return "\'";
            case 0x201c: /* LEFT DOUBLE QUOTATION MARK */
            case 0x201d: /* RIGHT DOUBLE QUOTATION MARK */
                return "\"";
            case 0x201e: /* DOUBLE LOW-9 QUOTATION MARK */
                return "\"";
            case 0x2022: /* BULLET */
                return "*";
            case 0x2013: /* EN DASH */
            case 0x2014: /* EM DASH */
                return "-";
            case 0x201b: /* SINGLE HIGH-REVERSED-9 QUOTATION MARK */
            case 0x201f: /* DOUBLE HIGH-REVERSED-9 QUOTATION MARK */
                return null;
            case 0x2020: /* DAGGER */
            case 0x2021: /* DOUBLE DAGGER */
                return null;
            case 0x2026: /* HORIZONTAL ELLIPSIS */
                return MessageDecoder.decode(new byte[]{});
            case 0x2002: /* EN SPACE */
            case 0x2003: /* EM SPACE */
                return " ";
            case 0x20ac: /* EURO SIGN */
                return MessageDecoder.decode(new byte[]{});
            case 0x2122: /* TRADE MARK SIGN */
                return MessageDecoder.decode(new byte[]{});
            case 0x2011: /* NON-BREAKING HYPHEN */
                return "-";
            case 0x2639: /* WHITE FROWNING FACE */
                return ":(";
            case 0x263a: /* WHITE SMILING FACE */
                return ":)";
            case 0x82: /* SINGLE LOW-9 QUOTATION MARK */
            case 0x91: /* LEFT SINGLE QUOTATION MARK */
            case 0x92: /* RIGHT SINGLE QUOTATION MARK */
                return "\'";
            case 0x83: /* LATIN SMALL LETTER F WITH HOOK */
                return "";
            case 0x93: /* LEFT DOUBLE QUOTATION MARK */
            case 0x94: /* RIGHT DOUBLE QUOTATION MARK */
                return "\"";
            case 0x84: /* DOUBLE LOW-9 QUOTATION MARK */
                return "\"";
            case 0x8b: /* SINGLE LEFT-POINTING ANGLE QUOTATION MARK */
                return "<";
            case 0x8c: /* LATIN CAPITAL LIGATURE OE */
                return "";
            case 0x9b: /* SINGLE RIGHT-POINTING ANGLE QUOTATION MARK */
                return ">";
            case 0x9c: /* LATIN SMALL LIGATURE OE */
                return "";
            case 0x95: /* BULLET */
                return "*";
            case 0x96: /* EN DASH */
                return "-";
            case 0x97: /* EM DASH */
                return "-";
            case 0x98: /* SMALL TILDE */
                return "~";
            case 0x99: /* TRADE MARK SIGN */
                return MessageDecoder.decode(new byte[]{});
            case 0x85: /* HORIZONTAL ELLIPSIS */
                return MessageDecoder.decode(new byte[]{});
            case 0xaf: /* MACRON */
                return null;
            case 0xab: /* LEFT-POINTING DOUBLE ANGLE QUOTATION MARK */
                return "<";
            case 0xac: /* NOT SIGN */
                return null;
            case 0xad: /* SOFT HYPHEN */
                return "";
            case 0xae: /* REGISTERED SIGN */
                return MessageDecoder.decode(new byte[]{});
            case 0xb0: /* DEGREE SIGN */
                return null;
            case 0xb1: /* PLUS-MINUS SIGN */
                return null;
            case 0xb4: /* ACUTE ACCENT */
                return null;
            case 0x9a: /* LATIN SMALL LETTER S WITH CARON */
                return null;
            case 0xa2: /* CENT SIGN */
                return "";
            case 0x89: /* PER MILLE SIGN */
                return null;
            case 0x88: /* MODIFIER LETTER CIRCUMFLEX ACCENT */
                return null;
            case 0x8a: /* LATIN CAPITAL LETTER S WITH CARON */
                return null;
            default:
                return null;
        }
    }

    @Override
    public int getMaxCharCount() {
        return SubstitutionBuffer.maxLength();
    }
}

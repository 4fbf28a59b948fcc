/*
 * Encodes Java chars to single bytes, and decodes bytes back to chars, for the ISO-8859-1 code
 * page, with a fallback table for chars above U+00FF. Encoding sends each char through one large
 * switch. Listed Latin Extended letters, spacing modifiers, combining marks, general punctuation
 * and fullwidth forms are replaced by an ASCII substitute. Chars below U+0100 keep their value,
 * and anything else becomes 0x3F. The result is narrowed to a Java byte, so values 0x80–0xFF come
 * out negative, and decoding masks the byte back into 0–255. This class adds no instance fields,
 * so its two methods can be called in any order.
 */
package com.spire.pdf.packages;

/**
 * Substitution only works one way, because many chars share a substitute.
 * decodeByte(encodeChar(c)) gives back c only when c is below U+0100. For U+0100 it returns 'A'
 * (0x41), not U+0100.
 */
public class Latin1Encoding extends SingleByteEncoding {
    /**
     * Numeric code-page identifier for ISO-8859-1. Its only use in this class is the constructor's
     * call to the superclass.
     */
    public static final int ISO_8859_1_CODE_PAGE = 28591;

    /**
     * Takes no arguments, so every instance is built with the same ISO-8859-1 code page. What is
     * done with that number is decided in the superclass.
     */
    public Latin1Encoding() {
        super(ISO_8859_1_CODE_PAGE);
    }

    /**
     * Returns exactly one byte per char, so a substitute is always a single ASCII character, even
     * where the source glyph stands for several. The parameter ch is overwritten by the matching
     * case and narrowed once at the end. Every case ends in break, so no label falls through into
     * the next. Surrogate halves are just values above U+00FF here, so each half of a
     * supplementary character becomes 0x3F on its own.
     */
    @Override
    public byte encodeChar(char ch) {
        // Map characters outside ISO-8859-1 to a close ASCII equivalent
        switch (ch) {
            // Latin Extended-A range
            case 0x0100:
                // Worked example: U+0100 matches this case, ch becomes 0x41, and the final cast
                // yields byte 0x41, an 'A'. Accents, cedillas, carons and similar marks are
                // dropped the same way, keeping the base letter and its case.
                ch = 0x41;
                break;
            case 0x0101:
                ch = 0x61;
                break;
            case 0x0102:
                ch = 0x41;
                break;
            case 0x0103:
                ch = 0x61;
                break;
            case 0x0104:
                ch = 0x41;
                break;
            case 0x0105:
                ch = 0x61;
                break;
            case 0x0106:
                ch = 0x43;
                break;
            case 0x0107:
                ch = 0x63;
                break;
            case 0x0108:
                ch = 0x43;
                break;
            case 0x0109:
                ch = 0x63;
                break;
            case 0x010A:
                ch = 0x43;
                break;
            case 0x010B:
                ch = 0x63;
                break;
            case 0x010C:
                ch = 0x43;
                break;
            case 0x010D:
                ch = 0x63;
                break;
            case 0x010E:
                ch = 0x44;
                break;
            case 0x010F:
                ch = 0x64;
                break;
            case 0x0110:
                ch = 0x44;
                break;
            case 0x0111:
                ch = 0x64;
                break;
            case 0x0112:
                ch = 0x45;
                break;
            case 0x0113:
                ch = 0x65;
                break;
            case 0x0114:
                ch = 0x45;
                break;
            case 0x0115:
                ch = 0x65;
                break;
            case 0x0116:
                ch = 0x45;
                break;
            case 0x0117:
                ch = 0x65;
                break;
            case 0x0118:
                ch = 0x45;
                break;
            case 0x0119:
                ch = 0x65;
                break;
            case 0x011A:
                ch = 0x45;
                break;
            case 0x011B:
                ch = 0x65;
                break;
            case 0x011C:
                ch = 0x47;
                break;
            case 0x011D:
                ch = 0x67;
                break;
            case 0x011E:
                ch = 0x47;
                break;
            case 0x011F:
                ch = 0x67;
                break;
            case 0x0120:
                ch = 0x47;
                break;
            case 0x0121:
                ch = 0x67;
                break;
            case 0x0122:
                ch = 0x47;
                break;
            case 0x0123:
                ch = 0x67;
                break;
            case 0x0124:
                ch = 0x48;
                break;
            case 0x0125:
                ch = 0x68;
                break;
            case 0x0126:
                ch = 0x48;
                break;
            case 0x0127:
                ch = 0x68;
                break;
            case 0x0128:
                ch = 0x49;
                break;
            case 0x0129:
                ch = 0x69;
                break;
            case 0x012A:
                ch = 0x49;
                break;
            case 0x012B:
                ch = 0x69;
                break;
            case 0x012C:
                ch = 0x49;
                break;
            case 0x012D:
                ch = 0x69;
                break;
            case 0x012E:
                ch = 0x49;
                break;
            case 0x012F:
                ch = 0x69;
                break;
            case 0x0130:
                ch = 0x49;
                break;
            case 0x0131:
                ch = 0x69;
                break;
            // U+0132 and U+0133 have no case in this switch. They reach the default branch and
            // encode as 0x3F, like any other unlisted char above U+00FF.
            case 0x0134:
                ch = 0x4A;
                break;
            case 0x0135:
                ch = 0x6A;
                break;
            case 0x0136:
                ch = 0x4B;
                break;
            case 0x0137:
                ch = 0x6B;
                break;
            // U+0138 is not listed either, so it also falls to the default branch and becomes
            // 0x3F.
            case 0x0139:
                ch = 0x4C;
                break;
            case 0x013A:
                ch = 0x6C;
                break;
            case 0x013B:
                ch = 0x4C;
                break;
            case 0x013C:
                ch = 0x6C;
                break;
            case 0x013D:
                ch = 0x4C;
                break;
            case 0x013E:
                ch = 0x6C;
                break;
            // U+013F and U+0140 are skipped, so the default branch turns them into 0x3F.
            case 0x0141:
                ch = 0x4C;
                break;
            case 0x0142:
                ch = 0x6C;
                break;
            case 0x0143:
                ch = 0x4E;
                break;
            case 0x0144:
                ch = 0x6E;
                break;
            case 0x0145:
                ch = 0x4E;
                break;
            case 0x0146:
                ch = 0x6E;
                break;
            case 0x0147:
                ch = 0x4E;
                break;
            case 0x0148:
                ch = 0x6E;
                break;
            // U+0149 through U+014B have no case and therefore encode as 0x3F.
            case 0x014C:
                ch = 0x4F;
                break;
            case 0x014D:
                ch = 0x6F;
                break;
            case 0x014E:
                ch = 0x4F;
                break;
            case 0x014F:
                ch = 0x6F;
                break;
            case 0x0150:
                ch = 0x4F;
                break;
            case 0x0151:
                ch = 0x6F;
                break;
            // U+0152 and U+0153 each become one letter, 0x4F or 0x6F, because the byte return type
            // leaves room for only one substitute character.
            case 0x0152:
                ch = 0x4F;
                break;
            case 0x0153:
                ch = 0x6F;
                break;
            case 0x0154:
                ch = 0x52;
                break;
            case 0x0155:
                ch = 0x72;
                break;
            case 0x0156:
                ch = 0x52;
                break;
            case 0x0157:
                ch = 0x72;
                break;
            case 0x0158:
                ch = 0x52;
                break;
            case 0x0159:
                ch = 0x72;
                break;
            case 0x015A:
                ch = 0x53;
                break;
            case 0x015B:
                ch = 0x73;
                break;
            case 0x015C:
                ch = 0x53;
                break;
            case 0x015D:
                ch = 0x73;
                break;
            case 0x015E:
                ch = 0x53;
                break;
            case 0x015F:
                ch = 0x73;
                break;
            case '\u0160':
                ch = 0x53;
                break;
            case '\u0161':
                ch = 0x73;
                break;
            case '\u0162':
                ch = 0x54;
                break;
            case '\u0163':
                ch = 0x74;
                break;
            case '\u0164':
                ch = 0x54;
                break;
            case '\u0165':
                ch = 0x74;
                break;
            case '\u0166':
                ch = 0x54;
                break;
            case '\u0167':
                ch = 0x74;
                break;
            case '\u0168':
                ch = 0x55;
                break;
            case '\u0169':
                ch = 0x75;
                break;
            case '\u016A':
                ch = 0x55;
                break;
            case '\u016B':
                ch = 0x75;
                break;
            case '\u016C':
                ch = 0x55;
                break;
            case '\u016D':
                ch = 0x75;
                break;
            case '\u016E':
                ch = 0x55;
                break;
            case '\u016F':
                ch = 0x75;
                break;
            case '\u0170':
                ch = 0x55;
                break;
            case '\u0171':
                ch = 0x75;
                break;
            case '\u0172':
                ch = 0x55;
                break;
            case '\u0173':
                ch = 0x75;
                break;
            case '\u0174':
                ch = 0x57;
                break;
            case '\u0175':
                ch = 0x77;
                break;
            case '\u0176':
                ch = 0x59;
                break;
            case '\u0177':
                ch = 0x79;
                break;
            // U+0178 maps to 0x59. Its lowercase partner U+00FF is below U+0100, so it passes
            // through the default branch unchanged as byte 0xFF.
            case '\u0178':
                ch = 0x59;
                break;
            case '\u0179':
                // The decimal literal 90 equals 0x5A, the value the fullwidth case U+FF3A also
                // uses. So U+0179, U+017B and U+017D all encode to byte 0x5A.
                ch = 90;
                break;
            case '\u017A':
                ch = 0x7A;
                break;
            case '\u017B':
                ch = 90;
                break;
            case '\u017C':
                ch = 0x7A;
                break;
            case '\u017D':
                ch = 90;
                break;
            case '\u017E':
                ch = 0x7A;
                break;
            // U+017F has no case, so it becomes 0x3F. From here on, only scattered code points are
            // listed, and each gap between them yields 0x3F.
            case '\u0180':
                ch = 0x62;
                break;
            case '\u0189':
                ch = 0x44;
                break;
            case '\u0191':
                ch = 0x46;
                break;
            case '\u0192':
                ch = 0x66;
                break;
            case '\u0197':
                ch = 0x49;
                break;
            case '\u019A':
                ch = 0x6C;
                break;
            case '\u019F':
                ch = 0x4F;
                break;
            case '\u01A0':
                ch = 0x4F;
                break;
            case '\u01A1':
                ch = 0x6F;
                break;
            case '\u01AB':
                ch = 0x74;
                break;
            case '\u01AE':
                ch = 0x54;
                break;
            case '\u01AF':
                ch = 0x55;
                break;
            case 0x01B0:
                ch = 0x75;
                break;
            case 0x01B6:
                ch = 0x7A;
                break;
            case 0x01CD:
                ch = 0x41;
                break;
            case 0x01CE:
                ch = 0x61;
                break;
            case 0x01CF:
                ch = 0x49;
                break;
            case 0x01D0:
                ch = 0x69;
                break;
            case 0x01D1:
                ch = 0x4F;
                break;
            case 0x01D2:
                ch = 0x6F;
                break;
            case 0x01D3:
                ch = 0x55;
                break;
            case '\u01D4':
                ch = 0x75;
                break;
            case '\u01D5':
                ch = 0x55;
                break;
            case '\u01D6':
                ch = 0x75;
                break;
            case '\u01D7':
                ch = 0x55;
                break;
            case '\u01D8':
                ch = 0x75;
                break;
            case '\u01D9':
                ch = 0x55;
                break;
            case '\u01DA':
                ch = 0x75;
                break;
            case '\u01DB':
                ch = 0x55;
                break;
            case '\u01DC':
                ch = 0x75;
                break;
            case '\u01DE':
                ch = 0x41;
                break;
            case '\u01DF':
                ch = 0x61;
                break;
            case '\u01E4':
                ch = 0x47;
                break;
            case '\u01E5':
                ch = 0x67;
                break;
            case '\u01E6':
                ch = 0x47;
                break;
            case '\u01E7':
                ch = 0x67;
                break;
            case '\u01E8':
                ch = 0x4B;
                break;
            case '\u01E9':
                ch = 0x6B;
                break;
            case '\u01EA':
                ch = 0x4F;
                break;
            case '\u01EB':
                ch = 0x6F;
                break;
            case '\u01EC':
                ch = 0x4F;
                break;
            case '\u01ED':
                ch = 0x6F;
                break;
            case '\u01F0':
                ch = 0x6A;
                break;
            case '\u0261':
                ch = 0x67;
                break;
            // Spacing modifier letters reuse ASCII punctuation. Prime-like and apostrophe-like
            // marks become 0x27, the double prime becomes 0x22, and the circumflex-like marks
            // become 0x5E.
            case '\u02B9':
                ch = 0x27;
                break;
            case '\u02BA':
                ch = 0x22;
                break;
            case '\u02BC':
                ch = 0x27;
                break;
            case '\u02C4':
                ch = 0x5E;
                break;
            case '\u02C6':
                ch = 0x5E;
                break;
            case '\u02C8':
                ch = 0x27;
                break;
            case '\u02CB':
                ch = 0x60;
                break;
            case '\u02CD':
                ch = 0x5F;
                break;
            case '\u02DC':
                ch = 0x7E;
                break;
            // This method sees one char at a time, so a combining mark such as U+0300 gets its own
            // byte, 0x60, instead of merging with the letter before it.
            case '\u0300':
                ch = 0x60;
                break;
            case '\u0302':
                ch = 0x5E;
                break;
            case '\u0303':
                ch = 0x7E;
                break;
            case '\u030E':
                ch = 0x22;
                break;
            case '\u0331':
                ch = 0x5F;
                break;
            case '\u0332':
                ch = 0x5F;
                break;
            // General punctuation range
            case '\u2000':
                // Only U+2000 to U+2006 are turned into 0x20. U+2007 through U+200F are unlisted
                // and so become 0x3F.
                ch = 0x20;
                break;
            case '\u2001':
                ch = 0x20;
                break;
            case '\u2002':
                ch = 0x20;
                break;
            case '\u2003':
                ch = 0x20;
                break;
            case '\u2004':
                ch = 0x20;
                break;
            case '\u2005':
                ch = 0x20;
                break;
            case '\u2006':
                ch = 0x20;
                break;
            // Hyphens and dashes, including the en and em dash, collapse to 0x2D. U+2012 and
            // U+2015 have no case and give 0x3F.
            case '\u2010':
                ch = 0x2D;
                break;
            case '\u2011':
                ch = 0x2D;
                break;
            case '\u2013':
                ch = 0x2D;
                break;
            case '\u2014':
                ch = 0x2D;
                break;
            // U+2018 and U+2019 become 0x27, and U+201A becomes 0x2C. U+201B and U+201F are
            // unlisted, so they encode as 0x3F.
            case '\u2018':
                ch = 0x27;
                break;
            case '\u2019':
                ch = 0x27;
                break;
            case '\u201A':
                ch = 0x2C;
                break;
            case '\u201C':
                ch = 0x22;
                break;
            case '\u201D':
                ch = 0x22;
                break;
            case '\u201E':
                ch = 0x22;
                break;
            // U+2022 and U+2026 both end up as one 0x2E, so the ellipsis keeps only one of its
            // three dots.
            case '\u2022':
                ch = 0x2E;
                break;
            case '\u2026':
                ch = 0x2E;
                break;
            case '\u2032':
                ch = 0x27;
                break;
            case '\u2035':
                ch = 0x60;
                break;
            case '\u2039':
                ch = 0x3C;
                break;
            case '\u203A':
                ch = 0x3E;
                break;
            // U+2122 becomes 0x54 alone, keeping only the first letter of its two-letter form.
            case '\u2122':
                ch = 0x54;
                break;
            // Halfwidth and fullwidth forms
            case '\uFF01':
                // Each case in this block follows one rule, ASCII value = code point − 0xFEE0. For
                // example, 0xFF21 − 0xFEE0 = 0x41. The list covers U+FF01 to U+FF5E, and the
                // halfwidth forms from U+FF5F onward are unlisted and become 0x3F.
                ch = 0x21;
                break;
            case '\uFF02':
                ch = 0x22;
                break;
            case '\uFF03':
                ch = 0x23;
                break;
            case '\uFF04':
                ch = 0x24;
                break;
            case '\uFF05':
                ch = 0x25;
                break;
            case '\uFF06':
                ch = 0x26;
                break;
            case '\uFF07':
                ch = 0x27;
                break;
            case '\uFF08':
                ch = 0x28;
                break;
            case '\uFF09':
                ch = 0x29;
                break;
            case '\uFF0A':
                ch = 0x2A;
                break;
            case '\uFF0B':
                ch = 0x2B;
                break;
            case '\uFF0C':
                ch = 0x2C;
                break;
            case '\uFF0D':
                ch = 0x2D;
                break;
            case '\uFF0E':
                ch = 0x2E;
                break;
            case '\uFF0F':
                ch = 0x2F;
                break;
            case '\uFF10':
                ch = 0x30;
                break;
            case '\uFF11':
                ch = 0x31;
                break;
            case '\uFF12':
                ch = 0x32;
                break;
            case '\uFF13':
                ch = 0x33;
                break;
            case '\uFF14':
                ch = 0x34;
                break;
            case '\uFF15':
                ch = 0x35;
                break;
            case '\uFF16':
                ch = 0x36;
                break;
            case '\uFF17':
                ch = 0x37;
                break;
            case '\uFF18':
                ch = 0x38;
                break;
            case '\uFF19':
                ch = 0x39;
                break;
            case '\uFF1A':
                ch = 0x3A;
                break;
            case '\uFF1B':
                ch = 0x3B;
                break;
            case '\uFF1C':
                ch = 0x3C;
                break;
            case '\uFF1D':
                ch = 0x3D;
                break;
            case '\uFF1E':
                ch = 0x3E;
                break;
            // U+FF1F is the one code point in U+FF01..U+FF5E without a case. It falls to the
            // default branch, which also produces 0x3F, the same value the offset rule would give
            // (0xFF1F − 0xFEE0 = 0x3F).
            case '\uFF20':
                ch = 0x40;
                break;
            case '\uFF21':
                ch = 0x41;
                break;
            case '\uFF22':
                ch = 0x42;
                break;
            case '\uFF23':
                ch = 0x43;
                break;
            case '\uFF24':
                ch = 0x44;
                break;
            case '\uFF25':
                ch = 0x45;
                break;
            case '\uFF26':
                ch = 0x46;
                break;
            case '\uFF27':
                ch = 0x47;
                break;
            case '\uFF28':
                ch = 0x48;
                break;
            case '\uFF29':
                ch = 0x49;
                break;
            case '\uFF2A':
                ch = 0x4A;
                break;
            case '\uFF2B':
                ch = 0x4B;
                break;
            case '\uFF2C':
                ch = 0x4C;
                break;
            case '\uFF2D':
                ch = 0x4D;
                break;
            case '\uFF2E':
                ch = 0x4E;
                break;
            case '\uFF2F':
                ch = 0x4F;
                break;
            case '\uFF30':
                ch = 0x50;
                break;
            case '\uFF31':
                ch = 0x51;
                break;
            case '\uFF32':
                ch = 0x52;
                break;
            case '\uFF33':
                ch = 0x53;
                break;
            case '\uFF34':
                ch = 0x54;
                break;
            case '\uFF35':
                ch = 0x55;
                break;
            case '\uFF36':
                ch = 0x56;
                break;
            case '\uFF37':
                ch = 0x57;
                break;
            case '\uFF38':
                ch = 0x58;
                break;
            case '\uFF39':
                ch = 0x59;
                break;
            case '\uFF3A':
                ch = 0x5A;
                break;
            case '\uFF3B':
                ch = 0x5B;
                break;
            case '\uFF3C':
                ch = 0x5C;
                break;
            case '\uFF3D':
                ch = 0x5D;
                break;
            case '\uFF3E':
                ch = 0x5E;
                break;
            case '\uFF3F':
                ch = 0x5F;
                break;
            case '\uFF40':
                ch = 0x60;
                break;
            case '\uFF41':
                ch = 0x61;
                break;
            case '\uFF42':
                ch = 0x62;
                break;
            case '\uFF43':
                ch = 0x63;
                break;
            case '\uFF44':
                ch = 0x64;
                break;
            case '\uFF45':
                ch = 0x65;
                break;
            case '\uFF46':
                ch = 0x66;
                break;
            case '\uFF47':
                ch = 0x67;
                break;
            case '\uFF48':
                ch = 0x68;
                break;
            case '\uFF49':
                ch = 0x69;
                break;
            case '\uFF4A':
                ch = 0x6A;
                break;
            case '\uFF4B':
                ch = 0x6B;
                break;
            case '\uFF4C':
                ch = 0x6C;
                break;
            case '\uFF4D':
                ch = 0x6D;
                break;
            case '\uFF4E':
                ch = 0x6E;
                break;
            case '\uFF4F':
                ch = 0x6F;
                break;
            case '\uFF50':
                ch = 0x70;
                break;
            case '\uFF51':
                ch = 0x71;
                break;
            case '\uFF52':
                ch = 0x72;
                break;
            case '\uFF53':
                ch = 0x73;
                break;
            case '\uFF54':
                ch = 0x74;
                break;
            case '\uFF55':
                ch = 0x75;
                break;
            case '\uFF56':
                ch = 0x76;
                break;
            case '\uFF57':
                ch = 0x77;
                break;
            case '\uFF58':
                ch = 0x78;
                break;
            case '\uFF59':
                ch = 0x79;
                break;
            case '\uFF5A':
                ch = 0x7A;
                break;
            case '\uFF5B':
                ch = 0x7B;
                break;
            case '\uFF5C':
                ch = 0x7C;
                break;
            case '\uFF5D':
                ch = 0x7D;
                break;
            case '\uFF5E':
                ch = 0x7E;
                break;
            // Also reached by every char below U+0100, including control codes. This is the path
            // that lets all of ISO-8859-1 pass through unchanged.
            default:
                // Any character that is outside the ISO-8859-1 range will be converted to a question mark
                ch = ch < 0x100 ? ch : 0x3F;
                break;
        }

        // The narrowing cast keeps the low eight bits, which loses nothing because ch is at most
        // 0xFF by now. Chars 0x80–0xFF give negative bytes; for example, 0xE9 becomes -23.
        return (byte) ch;
    }

    /**
     * Decoding needs no table, because each byte value stands for the char with the same number.
     * All 256 inputs produce a char in U+0000–U+00FF, and none is rejected.
     */
    @Override
    public char decodeByte(byte b) {
        // Masking with 0xFF is required because Java bytes are signed: -23 & 0xFF = 233 (0xE9). A
        // plain (char) b would sign-extend -23 to U+FFE9.
        return (char) (b & 0xFF);
    }
}

/*
 * Converts between single bytes and Java chars for code page 852, using two shared static maps
 * built once when the class loads. The static block fills byteToChar with all 256 byte values, the
 * lower 128 mapping to the same code point and the upper 128 to the table's own characters, then
 * inverts it into charToByte. decodeByte masks the signed byte to 0–255 and looks it up in
 * byteToChar. encodeChar first tries charToByte and, for a character missing there, picks a fixed
 * substitute byte from a large switch, ending with '?'. Decoding thus has an entry for every byte,
 * while encoding is many-to-one for anything outside the table.
 */
package com.spire.pdf.packages;

import java.util.HashMap;
import java.util.Map;

/**
 * Represent a code page 852 codec.
 */
public class Cp852Codec extends SingleByteEncoding {

    /**
     * Maps one byte to its character by a single table lookup. byteToChar as filled by the static
     * block holds a key for each of 0x00 through 0xff, so every masked input finds an entry and
     * nothing here depends on the switch in encodeChar.
     */
    @Override
    public char decodeByte(byte b) {
        // The mask is needed because Java bytes are signed: byte 0x85 arrives as -123, and -123 &
        // 0xff gives 133, the key under which 0x016f is stored, so the Integer narrows to char
        // U+016F. Without the mask every byte from 0x80 up would miss the map, get would return
        // null, and unboxing it through intValue would throw.
        return (char) byteToChar.get(b & 0xff).intValue();
    }

    /**
     * Encodes one character to a single byte in two stages: an exact lookup in the inverse table,
     * then a substitute chosen by the switch. It never throws for an unknown character; anything
     * with neither a table entry nor a case comes out as '?', so several inputs can share one byte
     * and decoding the result need not give back the input.
     */
    @Override
    public byte encodeChar(char c) {
        // Declared without a value; every case and the default assign it, which the compiler
        // checks before the return.
        byte result;
        // The char is widened to int so the key is boxed as an Integer, matching the map's key
        // type; a boxed Character would never equal an Integer key, so the lookup would always
        // miss and every character would reach the switch.
        if (charToByte.containsKey((int) c)) {
            // Table values run 0 to 255 and byteValue keeps only the low eight bits: 'A' (0x41)
            // gives 65, while U+016F, stored as 133, comes out as byte -123, the same bit pattern
            // that decodeByte masks back to 0x85.
            result = charToByte.get((int) c).byteValue();
        } else {
            // characters outside code page 852 fall back to a similar-looking byte, else '?'
            switch (c) {
                // Each case assigns a substitute byte. Bytes below 0x80 decode back through the
                // identity part of the table, so U+00A1 becomes 33, which byteToChar turns into
                // U+0021. A case is reached only when charToByte lacks the character, because the
                // exact lookup runs first.
                case 0x00a1:
                    result = 33;
                    break;
                // Grouped labels fall through to one assignment, so U+00A2 and U+00A9 both become
                // 99 and can no longer be told apart after encoding.
                case 0x00a2:
                case 0x00a9:
                    result = 99;
                    break;
                case 0x00a3:
                    result = 76;
                    break;
                case 0x00a5:
                    result = 89;
                    break;
                case 0x00a6:
                    result = 124;
                    break;
                case 0x00aa:
                    result = 97;
                    break;
                case 0x00ae:
                    result = 82;
                    break;
                // Substitutes above 0x7f need the (byte) cast because the literal exceeds 127: 196
                // is stored as -60, whose masked value 0xc4 decodes through the table to U+2500.
                case 0x00af:
                    result = (byte) 196;
                    break;
                case 0x00b1:
                    result = 43;
                    break;
                case 0x00b2:
                    result = 50;
                    break;
                case 0x00b3:
                    result = 51;
                    break;
                case 0x00b5:
                    result = 117;
                    break;
                // Substitutes may lie below 0x20 too; 20 here and 7 for U+00B7 fall in the
                // identity range of the table, so decodeByte returns U+0014 and U+0007 for them.
                case 0x00b6:
                    result = 20;
                    break;
                case 0x00b7:
                    result = 7;
                    break;
                // U+00B9, U+00BC and U+00BD all yield 49 in separate cases, and U+00BE joins
                // U+00B3 at 51, so distinct inputs collapse onto the same digit byte.
                case 0x00b9:
                    result = 49;
                    break;
                case 0x00ba:
                    result = 111;
                    break;
                case 0x00bc:
                    result = 49;
                    break;
                case 0x00bd:
                    result = 49;
                    break;
                case 0x00be:
                    result = 51;
                    break;
                // Latin letters with marks that the table lacks are given plain ASCII letter
                // bytes; U+00C0 becomes 65 here and U+00E0 becomes 97 further down, keeping
                // capitals and small letters apart.
                case 0x00c0:
                    result = 65;
                    break;
                case 0x00c3:
                case 0x00c5:
                case 0x00c6:
                    result = 65;
                    break;
                case 0x00c8:
                case 0x00ca:
                    result = 69;
                    break;
                case 0x00cc:
                    result = 73;
                    break;
                case 0x00cf:
                    result = 73;
                    break;
                case 0x00d1:
                    result = 78;
                    break;
                case 0x00d2:
                    result = 79;
                    break;
                case 0x00d5:
                    result = 79;
                    break;
                case 0x00d8:
                    result = 79;
                    break;
                case 0x00d9:
                    result = 85;
                    break;
                case 0x00db:
                    result = 85;
                    break;
                case 0x00e0:
                    result = 97;
                    break;
                case 0x00e3:
                case 0x00e5:
                case 0x00e6:
                    result = 97;
                    break;
                case 0x00e8:
                    result = 99;
                    break;
                case 0x00ea:
                    result = 101;
                    break;
                case 0x00ec:
                    result = 105;
                    break;
                case 0x00ef:
                    result = 105;
                    break;
                case 0x00f1:
                    result = 110;
                    break;
                case 0x00f2:
                    result = 111;
                    break;
                case 0x00f5:
                case 0x00f8:
                    result = 111;
                    break;
                case 0x00f9:
                    result = 117;
                    break;
                case 0x00fb:
                    result = 117;
                    break;
                // U+00FF yields 121, the byte that decodes to U+0079.
                case 0x00ff:
                    result = 121;
                    break;
                // From U+0100 onward the Latin Extended letters missing from the table follow the
                // same pattern, a capital to an ASCII capital byte and a small letter to a small
                // one, often grouped so one assignment serves several code points.
                case 0x0100:
                    result = 65;
                    break;
                case 0x0101:
                    result = 97;
                    break;
                case 0x0108:
                case 0x010a:
                    result = 67;
                    break;
                case 0x0109:
                case 0x010b:
                    result = 99;
                    break;
                case 0x0112:
                case 0x0114:
                case 0x0116:
                    result = 69;
                    break;
                case 0x0113:
                case 0x0115:
                case 0x0117:
                    result = 101;
                    break;
                case 0x011c:
                case 0x011e:
                case 0x0120:
                case 0x0122:
                    result = 71;
                    break;
                case 0x011d:
                case 0x011f:
                case 0x0121:
                case 0x0123:
                    result = 103;
                    break;
                case 0x0124:
                case 0x0126:
                    result = 72;
                    break;
                case 0x0125:
                case 0x0127:
                    result = 104;
                    break;
                case 0x0128:
                case 0x012a:
                case 0x012c:
                case 0x012e:
                case 0x0130:
                    result = 73;
                    break;
                case 0x0129:
                case 0x012b:
                case 0x012d:
                case 0x012f:
                case 0x0131:
                    result = 105;
                    break;
                case 0x0134:
                    result = 74;
                    break;
                case 0x0135:
                    result = 106;
                    break;
                case 0x0136:
                    result = 75;
                    break;
                case 0x0137:
                    result = 107;
                    break;
                case 0x013b:
                    result = 76;
                    break;
                case 0x013c:
                    result = 108;
                    break;
                case 0x0145:
                    result = 78;
                    break;
                case 0x0146:
                    result = 110;
                    break;
                // U+0152 and U+0153 are reduced to a single byte each, 79 and 111, so a two-letter
                // form encodes as one letter.
                case 0x014c:
                case 0x014e:
                    result = 79;
                    break;
                case 0x014d:
                case 0x014f:
                case 0x0153:
                    result = 111;
                    break;
                case 0x0152:
                    result = 79;
                    break;
                case 0x0156:
                    result = 82;
                    break;
                case 0x0157:
                    result = 114;
                    break;
                case 0x015c:
                    result = 83;
                    break;
                case 0x015d:
                    result = 115;
                    break;
                case 0x0166:
                    result = 84;
                    break;
                case 0x0167:
                    result = 116;
                    break;
                case 0x0168:
                case 0x016a:
                case 0x016c:
                    result = 85;
                    break;
                case 0x0169:
                case 0x016b:
                case 0x016d:
                    result = 117;
                    break;
                case 0x0172:
                    result = 85;
                    break;
                case 0x0173:
                    result = 117;
                    break;
                case 0x0174:
                    result = 87;
                    break;
                case 0x0175:
                    result = 119;
                    break;
                case 0x0176:
                case 0x0178:
                    result = 89;
                    break;
                case 0x0177:
                    result = 121;
                    break;
                case 0x0180:
                    result = 98;
                    break;
                // U+0189 maps to (byte) 209, stored as -47; masked back to 0xd1 it decodes through
                // the table as U+0110.
                case 0x0189:
                    result = (byte) 209;
                    break;
                case 0x0191:
                    // LATIN CAPITAL LETTER F WITH HOOK
                    result = 70;
                    break;
                case 0x0192:
                    // LATIN SMALL LETTER F WITH HOOK
                    result = 102;
                    break;
                case 0x0197:
                    result = 73;
                    break;
                case 0x019a:
                    result = 108;
                    break;
                case 0x019f:
                    result = 79;
                    break;
                case 0x01a0:
                    result = 79;
                    break;
                case 0x01a1:
                    result = 111;
                    break;
                case 0x01ab:
                    result = 116;
                    break;
                case 0x01ae:
                    result = 84;
                    break;
                case 0x01af:
                    result = 85;
                    break;
                case 0x01b0:
                    result = 117;
                    break;
                case 0x01b6:
                    result = 122;
                    break;
                // U+01C0 and U+01C3 reuse the bytes given to U+00A6 and U+00A1, 124 and 33.
                case 0x01c0:
                    result = 124;
                    break;
                case 0x01c3:
                    result = 33;
                    break;
                // The Latin letters from U+01CD to U+01DC alternate between capital and small, so
                // their substitutes alternate between 65, 73, 79 or 85 and 97, 105, 111 or 117,
                // one case each.
                case 0x01cd:
                    result = 65;
                    break;
                case 0x01ce:
                    result = 97;
                    break;
                case 0x01cf:
                    result = 73;
                    break;
                case 0x01d0:
                    result = 105;
                    break;
                case 0x01d1:
                    result = 79;
                    break;
                case 0x01d2:
                    result = 111;
                    break;
                case 0x01d3:
                    result = 85;
                    break;
                case 0x01d4:
                    result = 117;
                    break;
                case 0x01d5:
                    result = 85;
                    break;
                case 0x01d6:
                    result = 117;
                    break;
                case 0x01d7:
                    result = 85;
                    break;
                case 0x01d8:
                    result = 117;
                    break;
                case 0x01d9:
                    result = 85;
                    break;
                case 0x01da:
                    result = 117;
                    break;
                case 0x01db:
                    result = 85;
                    break;
                case 0x01dc:
                    result = 117;
                    break;
                case 0x01de:
                    result = 65;
                    break;
                case 0x01df:
                    result = 97;
                    break;
                case 0x01e4:
                case 0x01e6:
                    result = 71;
                    break;
                case 0x01e5:
                case 0x01e7:
                    result = 103;
                    break;
                case 0x01e8:
                    result = 75;
                    break;
                case 0x01e9:
                    result = 107;
                    break;
                case 0x01ea:
                case 0x01ec:
                    result = 79;
                    break;
                case 0x01eb:
                case 0x01ed:
                    result = 111;
                    break;
                case 0x01f0:
                    result = 106;
                    break;
                case 0x0261:
                    result = 103;
                    break;
                // Single quote and prime marks, from spacing modifier letters through quotation
                // marks and ornaments to U+2032, all collapse to 39, the byte that decodes to
                // U+0027.
                case 0x02b9:
                case 0x02bb:
                case 0x02bc:
                case 0x02c8:
                case 0x275b:
                case 0x275c:
                case 0x2018:
                case 0x2019:
                case 0x201a:
                case 0x2032:
                    result = 39;
                    break;
                // Their double forms collapse the same way to 34, which decodes to U+0022.
                case 0x02ba:
                case 0x030e:
                case 0x201c:
                case 0x201d:
                case 0x201e:
                case 0x2033:
                case 0x2035:
                case 0x275d:
                case 0x275e:
                    result = 34;
                    break;
                // U+02C9 and the combining overline and macron share (byte) 196 with U+00AF,
                // decoding as U+2500.
                case 0x02c9:
                case 0x0304:
                case 0x0305:
                    result = (byte) 196;
                    break;
                // Low-line forms, including the combining low line and U+30FC, become 95.
                case 0x02cd:
                case 0x0331:
                case 0x0332:
                case 0x30fc:
                    result = 95;
                    break;
                // Circumflex-like marks and U+0302 become 94, which decodes to U+005E.
                case 0x02c4:
                case 0x02c6:
                case 0x0302:
                    result = 94;
                    break;
                // Spacing and combining marks with a like form in the table take that form's byte:
                // (byte) 239 has key 0xef, which decodes as U+00B4, and (byte) 248 below decodes
                // as U+00B0.
                case 0x02ca:
                case 0x0301:
                    result = (byte) 239;
                    break;
                case 0x02cb:
                case 0x0300:
                    result = 96;
                    break;
                case 0x02da:
                case 0x030a:
                    result = (byte) 248;
                    break;
                case 0x02dc:
                case 0x0303:
                    result = 126;
                    break;
                // Each remaining combining mark gets the byte of its spacing form: 244, 250, 249,
                // 243 and 247 decode to U+02D8, U+02D9, U+00A8, U+02C7 and U+00B8.
                case 0x0306:
                    result = (byte) 244;
                    break;
                case 0x0307:
                    result = (byte) 250;
                    break;
                case 0x0308:
                    result = (byte) 249;
                    break;
                case 0x030c:
                    result = (byte) 243;
                    break;
                case 0x0327:
                    result = (byte) 247;
                    break;
                // U+037E becomes 59 and U+0589 below becomes 58, the bytes that decode to U+003B
                // and U+003A.
                case 0x037e:
                    result = 59;
                    break;
                case 0x03bc:
                    result = 117;
                    break;
                // U+03B2 is given (byte) 225, whose masked key 0xe1 decodes as U+00DF.
                case 0x03b2:
                    result = (byte) 225;
                    break;
                case 0x04bb:
                    result = 104;
                    break;
                case 0x0589:
                    result = 58;
                    break;
                case 0x066a: // arabic percent sign
                case 0x2030:
                    result = 37;
                    break;
                // Space variants from U+2000 to U+2006 and U+3000 all become 32, so widths of
                // space are not kept.
                case 0x2000:
                case 0x2001:
                case 0x2002:
                case 0x2003:
                case 0x2004:
                case 0x2005:
                case 0x2006:
                case 0x3000:
                    result = 32;
                    break;
                // Hyphen, dash and minus variants become 45; label order inside a switch does not
                // matter, so 0x2014 may precede 0x2013.
                case 0x2010:
                case 0x2011:
                case 0x2014:
                case 0x2013:
                    result = 45;
                    break;
                // U+2020 and U+2021 map to (byte) 197, masked 0xc5, which decodes as U+253C.
                case 0x2020:
                case 0x2021:
                    result = (byte) 197;
                    break;
                // Bullets, leaders, dot operators and U+30FB all reduce to 7, which decodeByte
                // returns as U+0007.
                case 0x2022:
                case 0x2024:
                case 0x2026:
                case 0x2219:
                case 0x22c5:
                case 0x30fb:
                    // KATAKANA MIDDLE DOT
                    result = 7;
                    break;
                case 0x2039:
                    result = 60;
                    break;
                case 0x203a:
                    result = 62;
                    break;
                // U+203C becomes 19, so decodeByte returns U+0013 for it.
                case 0x203c:
                    result = 19;
                    break;
                // U+2044 joins U+2215 further down at 47, the byte for U+002F.
                case 0x2044:
                    result = 47;
                    break;
                // Superscript and subscript digits become the plain digit bytes 48 to 57; U+2070
                // and U+2080 both give 48, and superscript one, two and three are handled by the
                // U+00B9, U+00B2 and U+00B3 cases above.
                case 0x2070:
                    result = 48;
                    break;
                // U+20A4 shares 76 with U+00A3.
                case 0x20a4:
                    result = 76;
                    break;
                case 0x2074:
                    result = 52;
                    break;
                case 0x2075:
                    result = 53;
                    break;
                case 0x2076:
                    result = 54;
                    break;
                case 0x2077:
                    result = 55;
                    break;
                case 0x2078:
                    result = 56;
                    break;
                case 0x2080:
                    result = 48;
                    break;
                case 0x2081:
                    result = 49;
                    break;
                case 0x2082:
                    result = 50;
                    break;
                case 0x2083:
                    result = 51;
                    break;
                case 0x2084:
                    result = 52;
                    break;
                case 0x2085:
                    result = 53;
                    break;
                case 0x2086:
                    result = 54;
                    break;
                case 0x2087:
                    result = 55;
                    break;
                case 0x2088:
                    result = 56;
                    break;
                case 0x2089:
                    result = 57;
                    break;
                // Letterlike symbols such as double-struck, script and fraktur capitals become the
                // ASCII letter byte they resemble; U+2122 is reduced to the one byte 116.
                case 0x2102:
                    result = 67;
                    break;
                case 0x2107:
                    result = 69;
                    break;
                case 0x210a:
                    result = 103;
                    break;
                case 0x210b:
                case 0x210c:
                case 0x210d:
                    result = 72;
                    break;
                case 0x210e:
                    result = 104;
                    break;
                case 0x2110:
                case 0x2111:
                    result = 73;
                    break;
                case 0x2112:
                    result = 76;
                    break;
                case 0x2113:
                    result = 108;
                    break;
                case 0x2115:
                    result = 78;
                    break;
                case 0x2118:
                case 0x2119:
                    result = 80;
                    break;
                case 0x211a:
                    result = 81;
                    break;
                case 0x211b:
                case 0x211c:
                case 0x211d:
                    result = 82;
                    break;
                case 0x2122:
                    result = 116;
                    break;
                case 0x2124:
                case 0x2128:
                    result = 90;
                    break;
                case 0x212a:
                    result = 75;
                    break;
                case 0x212b:
                    result = 65;
                    break;
                case 0x212c:
                    result = 66;
                    break;
                case 0x212d:
                    result = 67;
                    break;
                case 0x212e:
                case 0x212f:
                    result = 101;
                    break;
                case 0x2130:
                    result = 69;
                    break;
                case 0x2131:
                    result = 70;
                    break;
                case 0x2133:
                    result = 77;
                    break;
                case 0x2134:
                    result = 111;
                    break;
                // Arrows map to bytes below 0x20: U+2190 to 27, U+2191 to 24, U+2192 to 26 and
                // U+2193 to 25, which decodeByte returns as U+001B, U+0018, U+001A and U+0019.
                case 0x2190:
                    result = 27;
                    break;
                case 0x2191:
                    result = 24;
                    break;
                case 0x2192:
                    result = 26;
                    break;
                case 0x2193:
                    result = 25;
                    break;
                case 0x2194:
                    result = 29;
                    break;
                case 0x2195:
                    result = 18;
                    break;
                case 0x21a8:
                    result = 23;
                    break;
                // U+2205 becomes 79, the same byte as the O capitals.
                case 0x2205:
                    result = 79;
                    break;
                case 0x2212:
                case 0x2213:
                    result = 45;
                    break;
                case 0x2215:
                    result = 47;
                    break;
                case 0x2216:
                    result = 92;
                    break;
                case 0x2217:
                    result = 42;
                    break;
                // U+2218 takes (byte) 248, the same byte as U+02DA, decoding as U+00B0.
                case 0x2218:
                    result = (byte) 248;
                    break;
                case 0x221f:
                    result = 28;
                    break;
                case 0x2223:
                    result = 124;
                    break;
                case 0x2236:
                    result = 58;
                    break;
                // U+223C and U+FF5E share 126 with U+02DC; U+FF5E sits here instead of in the
                // fullwidth run below.
                case 0x223c:
                case 0xff5e:
                    result = 126;
                    break;
                // Double angle brackets, mathematical or CJK, give (byte) 174 and (byte) 175,
                // whose masked keys 0xae and 0xaf decode as U+00AB and U+00BB.
                case 0x226a:
                case 0x300a:
                    result = (byte) 174;
                    break;
                case 0x226b:
                case 0x300b:
                    result = (byte) 175;
                    break;
                // U+2302 becomes 127, the last byte of the identity range, decoding as U+007F.
                case 0x2302:
                    result = 127;
                    break;
                case 0x2303:
                    result = 94;
                    break;
                // Single angle brackets, mathematical or CJK, become 60 and 62, the same bytes as
                // U+2039 and U+203A.
                case 0x2329:
                case 0x3008:
                    result = 60;
                    break;
                case 0x232a:
                case 0x3009:
                    result = 62;
                    break;
                // Geometric shapes, faces, gender signs, card suits and notes fill bytes 1 to 31,
                // each as its own case; a shape that is not listed and not in the table falls to
                // '?'.
                case 0x25ac:
                    result = 22;
                    break;
                case 0x25b2:
                    result = 30;
                    break;
                case 0x25ba:
                    result = 16;
                    break;
                case 0x25bc:
                    result = 31;
                    break;
                case 0x25c4:
                    result = 17;
                    break;
                case 0x25cb:
                    result = 9;
                    break;
                case 0x25d8:
                    result = 8;
                    break;
                case 0x25d9:
                    result = 10;
                    break;
                case 0x263a:
                    result = 1;
                    break;
                case 0x263b:
                    result = 2;
                    break;
                case 0x263c:
                    result = 15;
                    break;
                case 0x2640:
                    result = 12;
                    break;
                case 0x2642:
                    result = 11;
                    break;
                case 0x2660:
                    result = 6;
                    break;
                case 0x2663:
                    result = 5;
                    break;
                case 0x2665:
                    result = 3;
                    break;
                case 0x2666:
                    result = 4;
                    break;
                case 0x266a:
                    result = 13;
                    break;
                case 0x266b:
                    result = 14;
                    break;
                // U+2758 joins U+00A6, U+01C0 and U+2223 at 124.
                case 0x2758:
                    result = 124;
                    break;
                // CJK white square brackets become 91 and 93, and the double prime quotation marks
                // below join the other double quotes at 34.
                case 0x301a:
                    result = 91;
                    break;
                case 0x301b:
                    result = 93;
                    break;
                case 0x301d:
                case 0x301e:
                case 0x301f:
                    result = 34;
                    break;
                // Fullwidth forms map onto ASCII 33 to 125: each listed case equals its code point
                // minus 0xFEE0, as U+FF01 to 33 and U+FF21 to 65 show, spelled out one by one
                // rather than computed.
                case 0xff01:
                    result = 33;
                    break;
                case 0xff02:
                    result = 34;
                    break;
                case 0xff03:
                    result = 35;
                    break;
                case 0xff04:
                    result = 36;
                    break;
                case 0xff05:
                    result = 37;
                    break;
                case 0xff06:
                    result = 38;
                    break;
                case 0xff07:
                    result = 39;
                    break;
                case 0xff08:
                    result = 40;
                    break;
                case 0xff09:
                    result = 41;
                    break;
                case 0xff0a:
                    result = 42;
                    break;
                case 0xff0b:
                    result = 43;
                    break;
                case 0xff0c:
                    result = 44;
                    break;
                case 0xff0d:
                    result = 45;
                    break;
                case 0xff0e:
                    result = 46;
                    break;
                case 0xff0f:
                    result = 47;
                    break;
                case 0xff10:
                    result = 48;
                    break;
                case 0xff11:
                    result = 49;
                    break;
                case 0xff12:
                    result = 50;
                    break;
                case 0xff13:
                    result = 51;
                    break;
                case 0xff14:
                    result = 52;
                    break;
                case 0xff15:
                    result = 53;
                    break;
                case 0xff16:
                    result = 54;
                    break;
                case 0xff17:
                    result = 55;
                    break;
                case 0xff18:
                    result = 56;
                    break;
                case 0xff19:
                    result = 57;
                    break;
                case 0xff1a:
                    result = 58;
                    break;
                case 0xff1b:
                    result = 59;
                    break;
                case 0xff1c:
                    result = 60;
                    break;
                case 0xff1d:
                    result = 61;
                    break;
                case 0xff1e:
                    result = 62;
                    break;
                // No case exists for U+FF1F, so it lands in the default and still yields 63, the
                // same byte the subtraction rule would give.
                case 0xff20:
                    result = 64;
                    break;
                case 0xff21:
                    result = 65;
                    break;
                case 0xff22:
                    result = 66;
                    break;
                case 0xff23:
                    result = 67;
                    break;
                case 0xff24:
                    result = 68;
                    break;
                case 0xff25:
                    result = 69;
                    break;
                case 0xff26:
                    result = 70;
                    break;
                case 0xff27:
                    result = 71;
                    break;
                case 0xff28:
                    result = 72;
                    break;
                case 0xff29:
                    result = 73;
                    break;
                case 0xff2a:
                    result = 74;
                    break;
                case 0xff2b:
                    result = 75;
                    break;
                case 0xff2c:
                    result = 76;
                    break;
                case 0xff2d:
                    result = 77;
                    break;
                case 0xff2e:
                    result = 78;
                    break;
                case 0xff2f:
                    result = 79;
                    break;
                case 0xff30:
                    result = 80;
                    break;
                case 0xff31:
                    result = 81;
                    break;
                case 0xff32:
                    result = 82;
                    break;
                case 0xff33:
                    result = 83;
                    break;
                case 0xff34:
                    result = 84;
                    break;
                case 0xff35:
                    result = 85;
                    break;
                case 0xff36:
                    result = 86;
                    break;
                case 0xff37:
                    result = 87;
                    break;
                case 0xff38:
                    result = 88;
                    break;
                case 0xff39:
                    result = 89;
                    break;
                case 0xff3a:
                    result = 90;
                    break;
                case 0xff3b:
                    result = 91;
                    break;
                case 0xff3c:
                    result = 92;
                    break;
                case 0xff3d:
                    result = 93;
                    break;
                case 0xff3e:
                    result = 94;
                    break;
                case 0xff3f:
                    result = 95;
                    break;
                case 0xff40:
                    result = 96;
                    break;
                case 0xff41:
                    result = 97;
                    break;
                case 0xff42:
                    result = 98;
                    break;
                case 0xff43:
                    result = 99;
                    break;
                case 0xff44:
                    result = 100;
                    break;
                case 0xff45:
                    result = 101;
                    break;
                case 0xff46:
                    result = 102;
                    break;
                case 0xff47:
                    result = 103;
                    break;
                case 0xff48:
                    result = 104;
                    break;
                case 0xff49:
                    result = 105;
                    break;
                case 0xff4a:
                    result = 106;
                    break;
                case 0xff4b:
                    result = 107;
                    break;
                case 0xff4c:
                    result = 108;
                    break;
                case 0xff4d:
                    result = 109;
                    break;
                case 0xff4e:
                    result = 110;
                    break;
                case 0xff4f:
                    result = 111;
                    break;
                case 0xff50:
                    result = 112;
                    break;
                case 0xff51:
                    result = 113;
                    break;
                case 0xff52:
                    result = 114;
                    break;
                case 0xff53:
                    result = 115;
                    break;
                case 0xff54:
                    result = 116;
                    break;
                case 0xff55:
                    result = 117;
                    break;
                case 0xff56:
                    result = 118;
                    break;
                case 0xff57:
                    result = 119;
                    break;
                case 0xff58:
                    result = 120;
                    break;
                case 0xff59:
                    result = 121;
                    break;
                case 0xff5a:
                    result = 122;
                    break;
                case 0xff5b:
                    result = 123;
                    break;
                case 0xff5c:
                    result = 124;
                    break;
                case 0xff5d:
                    result = 125;
                    break;
                // Any char with neither a table entry nor a case, such as a CJK ideograph, becomes
                // '?' (63). A supplementary character arrives as two surrogate chars, and each
                // half separately gives '?'. The method returns a byte instead of signalling
                // failure, so callers cannot tell a real question mark from a substitute.
                default:
                    result = '?';
                    break;
            }
        }
        // The returned byte is signed; a caller wanting 0 to 255 must mask it, as decodeByte does
        // with its input.
        return result;
    }

    /**
     * Maps each byte value 0 to 255, as an Integer key, to a UTF-16 code unit held as an Integer.
     * It is static and shared by every instance, and decodeByte relies on it holding all 256 keys.
     */
    public static HashMap<Integer, Integer> byteToChar;
    /**
     * Inverse of byteToChar, from code point to byte value, derived once at class load;
     * encodeChar's exact branch depends on it, and an entry put into byteToChar afterwards is not
     * reflected here.
     */
    public static HashMap<Integer, Integer> charToByte;

    static {
        // Runs once when the class initialises, which happens before any constructor completes, so
        // both maps are full before decodeByte or encodeChar can run on an instance.
        byteToChar = new HashMap<Integer, Integer>();
        // Bytes 0x00 to 0x7f map to the identical code point, so ASCII text passes through
        // unchanged in both directions.
        byteToChar.put(0x00, 0x0000);
        byteToChar.put(0x01, 0x0001);
        byteToChar.put(0x02, 0x0002);
        byteToChar.put(0x03, 0x0003);
        byteToChar.put(0x04, 0x0004);
        byteToChar.put(0x05, 0x0005);
        byteToChar.put(0x06, 0x0006);
        byteToChar.put(0x07, 0x0007);
        byteToChar.put(0x08, 0x0008);
        byteToChar.put(0x09, 0x0009);
        byteToChar.put(0x0a, 0x000a);
        byteToChar.put(0x0b, 0x000b);
        byteToChar.put(0x0c, 0x000c);
        byteToChar.put(0x0d, 0x000d);
        byteToChar.put(0x0e, 0x000e);
        byteToChar.put(0x0f, 0x000f);
        byteToChar.put(0x10, 0x0010);
        byteToChar.put(0x11, 0x0011);
        byteToChar.put(0x12, 0x0012);
        byteToChar.put(0x13, 0x0013);
        byteToChar.put(0x14, 0x0014);
        byteToChar.put(0x15, 0x0015);
        byteToChar.put(0x16, 0x0016);
        byteToChar.put(0x17, 0x0017);
        byteToChar.put(0x18, 0x0018);
        byteToChar.put(0x19, 0x0019);
        byteToChar.put(0x1a, 0x001a);
        byteToChar.put(0x1b, 0x001b);
        byteToChar.put(0x1c, 0x001c);
        byteToChar.put(0x1d, 0x001d);
        byteToChar.put(0x1e, 0x001e);
        byteToChar.put(0x1f, 0x001f);
        byteToChar.put(0x20, 0x0020);
        byteToChar.put(0x21, 0x0021);
        byteToChar.put(0x22, 0x0022);
        byteToChar.put(0x23, 0x0023);
        byteToChar.put(0x24, 0x0024);
        byteToChar.put(0x25, 0x0025);
        byteToChar.put(0x26, 0x0026);
        byteToChar.put(0x27, 0x0027);
        byteToChar.put(0x28, 0x0028);
        byteToChar.put(0x29, 0x0029);
        byteToChar.put(0x2a, 0x002a);
        byteToChar.put(0x2b, 0x002b);
        byteToChar.put(0x2c, 0x002c);
        byteToChar.put(0x2d, 0x002d);
        byteToChar.put(0x2e, 0x002e);
        byteToChar.put(0x2f, 0x002f);
        byteToChar.put(0x30, 0x0030);
        byteToChar.put(0x31, 0x0031);
        byteToChar.put(0x32, 0x0032);
        byteToChar.put(0x33, 0x0033);
        byteToChar.put(0x34, 0x0034);
        byteToChar.put(0x35, 0x0035);
        byteToChar.put(0x36, 0x0036);
        byteToChar.put(0x37, 0x0037);
        byteToChar.put(0x38, 0x0038);
        byteToChar.put(0x39, 0x0039);
        byteToChar.put(0x3a, 0x003a);
        byteToChar.put(0x3b, 0x003b);
        byteToChar.put(0x3c, 0x003c);
        byteToChar.put(0x3d, 0x003d);
        byteToChar.put(0x3e, 0x003e);
        byteToChar.put(0x3f, 0x003f);
        byteToChar.put(0x40, 0x0040);
        byteToChar.put(0x41, 0x0041);
        byteToChar.put(0x42, 0x0042);
        byteToChar.put(0x43, 0x0043);
        byteToChar.put(0x44, 0x0044);
        byteToChar.put(0x45, 0x0045);
        byteToChar.put(0x46, 0x0046);
        byteToChar.put(0x47, 0x0047);
        byteToChar.put(0x48, 0x0048);
        byteToChar.put(0x49, 0x0049);
        byteToChar.put(0x4a, 0x004a);
        byteToChar.put(0x4b, 0x004b);
        byteToChar.put(0x4c, 0x004c);
        byteToChar.put(0x4d, 0x004d);
        byteToChar.put(0x4e, 0x004e);
        byteToChar.put(0x4f, 0x004f);
        byteToChar.put(0x50, 0x0050);
        byteToChar.put(0x51, 0x0051);
        byteToChar.put(0x52, 0x0052);
        byteToChar.put(0x53, 0x0053);
        byteToChar.put(0x54, 0x0054);
        byteToChar.put(0x55, 0x0055);
        byteToChar.put(0x56, 0x0056);
        byteToChar.put(0x57, 0x0057);
        byteToChar.put(0x58, 0x0058);
        byteToChar.put(0x59, 0x0059);
        byteToChar.put(0x5a, 0x005a);
        byteToChar.put(0x5b, 0x005b);
        byteToChar.put(0x5c, 0x005c);
        byteToChar.put(0x5d, 0x005d);
        byteToChar.put(0x5e, 0x005e);
        byteToChar.put(0x5f, 0x005f);
        byteToChar.put(0x60, 0x0060);
        byteToChar.put(0x61, 0x0061);
        byteToChar.put(0x62, 0x0062);
        byteToChar.put(0x63, 0x0063);
        byteToChar.put(0x64, 0x0064);
        byteToChar.put(0x65, 0x0065);
        byteToChar.put(0x66, 0x0066);
        byteToChar.put(0x67, 0x0067);
        byteToChar.put(0x68, 0x0068);
        byteToChar.put(0x69, 0x0069);
        byteToChar.put(0x6a, 0x006a);
        byteToChar.put(0x6b, 0x006b);
        byteToChar.put(0x6c, 0x006c);
        byteToChar.put(0x6d, 0x006d);
        byteToChar.put(0x6e, 0x006e);
        byteToChar.put(0x6f, 0x006f);
        byteToChar.put(0x70, 0x0070);
        byteToChar.put(0x71, 0x0071);
        byteToChar.put(0x72, 0x0072);
        byteToChar.put(0x73, 0x0073);
        byteToChar.put(0x74, 0x0074);
        byteToChar.put(0x75, 0x0075);
        byteToChar.put(0x76, 0x0076);
        byteToChar.put(0x77, 0x0077);
        byteToChar.put(0x78, 0x0078);
        byteToChar.put(0x79, 0x0079);
        byteToChar.put(0x7a, 0x007a);
        byteToChar.put(0x7b, 0x007b);
        byteToChar.put(0x7c, 0x007c);
        byteToChar.put(0x7d, 0x007d);
        byteToChar.put(0x7e, 0x007e);
        byteToChar.put(0x7f, 0x007f);
        // From 0x80 the table diverges from identity; byte 0x85 holds U+016F and 0x88 holds
        // U+0142, letters that encodeChar finds through the inverse map and returns as negative
        // bytes.
        byteToChar.put(0x80, 0x00c7);
        byteToChar.put(0x81, 0x00fc);
        byteToChar.put(0x82, 0x00e9);
        byteToChar.put(0x83, 0x00e2);
        byteToChar.put(0x84, 0x00e4);
        byteToChar.put(0x85, 0x016f);
        byteToChar.put(0x86, 0x0107);
        byteToChar.put(0x87, 0x00e7);
        byteToChar.put(0x88, 0x0142);

        byteToChar.put(0x89, 0x00eb);
        byteToChar.put(0x8a, 0x0150);
        byteToChar.put(0x8b, 0x0151);
        byteToChar.put(0x8c, 0x00ee);
        byteToChar.put(0x8d, 0x0179);
        byteToChar.put(0x8e, 0x00c4);
        byteToChar.put(0x8f, 0x0106);
        byteToChar.put(0x90, 0x00c9);
        byteToChar.put(0x91, 0x0139);
        byteToChar.put(0x92, 0x013a);
        byteToChar.put(0x93, 0x00f4);
        byteToChar.put(0x94, 0x00f6);
        byteToChar.put(0x95, 0x013d);
        byteToChar.put(0x96, 0x013e);
        byteToChar.put(0x97, 0x015a);
        byteToChar.put(0x98, 0x015b);
        byteToChar.put(0x99, 0x00d6);
        byteToChar.put(0x9a, 0x00dc);
        byteToChar.put(0x9b, 0x0164);
        byteToChar.put(0x9c, 0x0165);
        byteToChar.put(0x9d, 0x0141);
        byteToChar.put(0x9e, 0x00d7);
        byteToChar.put(0x9f, 0x010d);
        byteToChar.put(0xa0, 0x00e1);
        byteToChar.put(0xa1, 0x00ed);
        byteToChar.put(0xa2, 0x00f3);
        byteToChar.put(0xa3, 0x00fa);
        byteToChar.put(0xa4, 0x0104);
        byteToChar.put(0xa5, 0x0105);
        byteToChar.put(0xa6, 0x017d);
        byteToChar.put(0xa7, 0x017e);
        byteToChar.put(0xa8, 0x0118);
        byteToChar.put(0xa9, 0x0119);
        byteToChar.put(0xaa, 0x00ac);
        byteToChar.put(0xab, 0x017a);
        byteToChar.put(0xac, 0x010c);
        byteToChar.put(0xad, 0x015f);
        byteToChar.put(0xae, 0x00ab);
        byteToChar.put(0xaf, 0x00bb);
        // Many bytes from 0xb0 to 0xdf hold shade, block and box-drawing characters from the
        // U+2500 range, mixed with letters such as U+00C1 at 0xb5 and U+0102 at 0xc6.
        byteToChar.put(0xb0, 0x2591);
        byteToChar.put(0xb1, 0x2592);
        byteToChar.put(0xb2, 0x2593);
        byteToChar.put(0xb3, 0x2502);
        byteToChar.put(0xb4, 0x2524);
        byteToChar.put(0xb5, 0x00c1);
        byteToChar.put(0xb6, 0x00c2);
        byteToChar.put(0xb7, 0x011a);
        byteToChar.put(0xb8, 0x015e);
        byteToChar.put(0xb9, 0x2563);
        byteToChar.put(0xba, 0x2551);
        byteToChar.put(0xbb, 0x2557);
        byteToChar.put(0xbc, 0x255D);
        byteToChar.put(0xbd, 0x017b);
        byteToChar.put(0xbe, 0x017c);
        byteToChar.put(0xbf, 0x2510);
        byteToChar.put(0xc0, 0x2514);
        byteToChar.put(0xc1, 0x2534);
        byteToChar.put(0xc2, 0x252C);
        byteToChar.put(0xc3, 0x251C);
        byteToChar.put(0xc4, 0x2500);
        byteToChar.put(0xc5, 0x253C);
        byteToChar.put(0xc6, 0x0102);
        byteToChar.put(0xc7, 0x0103);
        byteToChar.put(0xc8, 0x255A);
        byteToChar.put(0xc9, 0x2554);
        byteToChar.put(0xca, 0x2569);
        byteToChar.put(0xcb, 0x2566);
        byteToChar.put(0xcc, 0x2560);
        byteToChar.put(0xcd, 0x2550);
        byteToChar.put(0xce, 0x256C);
        // Upper-case hex digits in these literals give the same values as lower case; only the
        // number matters for the key and value.
        byteToChar.put(0xcf, 0x00A4);
        byteToChar.put(0xd0, 0x0111);
        byteToChar.put(0xd1, 0x0110);
        byteToChar.put(0xd2, 0x010E);
        byteToChar.put(0xd3, 0x00CB);
        byteToChar.put(0xd4, 0x010F);
        byteToChar.put(0xd5, 0x0147);
        byteToChar.put(0xd6, 0x00CD);
        byteToChar.put(0xd7, 0x00CE);
        byteToChar.put(0xd8, 0x011B);
        byteToChar.put(0xd9, 0x2518);
        byteToChar.put(0xda, 0x250C);
        byteToChar.put(0xdb, 0x2588);
        byteToChar.put(0xdc, 0x2584);
        byteToChar.put(0xdd, 0x0162);
        byteToChar.put(0xde, 0x016E);
        byteToChar.put(0xdf, 0x2580);
        byteToChar.put(0xe0, 0x00D3);
        byteToChar.put(0xe1, 0x00DF);
        byteToChar.put(0xe2, 0x00D4);
        byteToChar.put(0xe3, 0x0143);
        byteToChar.put(0xe4, 0x0144);
        byteToChar.put(0xe5, 0x0148);
        byteToChar.put(0xe6, 0x0160);
        byteToChar.put(0xe7, 0x0161);
        byteToChar.put(0xe8, 0x0154);
        byteToChar.put(0xe9, 0x00DA);
        byteToChar.put(0xea, 0x0155);
        byteToChar.put(0xeb, 0x0170);
        byteToChar.put(0xec, 0x00FD);
        byteToChar.put(0xed, 0x00DD);
        byteToChar.put(0xee, 0x0163);
        byteToChar.put(0xef, 0x00B4);
        byteToChar.put(0xf0, 0x00AD);
        byteToChar.put(0xf1, 0x02DD);
        byteToChar.put(0xf2, 0x02DB);
        byteToChar.put(0xf3, 0x02C7);
        byteToChar.put(0xf4, 0x02D8);
        byteToChar.put(0xf5, 0x00A7);
        byteToChar.put(0xf6, 0x00F7);
        byteToChar.put(0xf7, 0x00B8);
        byteToChar.put(0xf8, 0x00B0);
        byteToChar.put(0xf9, 0x00A8);
        byteToChar.put(0xfa, 0x02D9);
        byteToChar.put(0xfb, 0x0171);
        byteToChar.put(0xfc, 0x0158);
        byteToChar.put(0xfd, 0x0159);
        byteToChar.put(0xfe, 0x25a0);
        // With 0xff mapped to U+00A0, every key from 0x00 to 0xff is filled, which is what lets
        // decodeByte unbox its lookup result without a missing-key case.
        byteToChar.put(0xff, 0x00a0);
        // The inversion must follow the last put: run any earlier, charToByte would lack the
        // characters added after it and encodeChar would send them into the switch instead.
        charToByte = new HashMap<Integer, Integer>();
        // Each entry is reversed; if two bytes held the same character, the one visited last in
        // HashMap order would win, so the table's values must stay distinct for encoding to be
        // predictable.
        for (Map.Entry<Integer, Integer> kvp : byteToChar.entrySet()) {
            // Keys become values, so charToByte.get(0x016f) returns 0x85 (133), which encodeChar
            // narrows to byte -123.
            charToByte.put(kvp.getValue(), kvp.getKey());
        }
    }

    /**
     * Both tables are static, so creating further instances repeats no table work and every
     * instance encodes and decodes identically.
     */
    public Cp852Codec() {
        // Passes 852 to the SingleByteEncoding constructor; no other per-instance setup happens
        // here.
        super(852);
    }
}

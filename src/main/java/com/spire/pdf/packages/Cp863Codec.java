/*
 * Converts between single bytes and Unicode characters using one 256-entry table, as a
 * SingleByteEncoding whose constructor is given the number 863. A static initializer fills
 * CP863_TO_UNICODE with one code point for each byte value 0x00–0xFF. It then builds
 * UNICODE_TO_CP863 by inverting that table, so every instance shares both maps and they are
 * complete before any method can run. decodeByte masks its byte to 0–255 and reads the forward
 * map. encodeChar tries the reverse map first; for characters not in it, a long switch picks a
 * substitute byte value, with '?' as the last resort, and the chosen value is then narrowed to a
 * byte.
 */
package com.spire.pdf.packages;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Instances add no fields of their own; every instance reads the same two static maps, so the
 * class has no per-instance state to keep in sync.
 */
public class Cp863Codec extends SingleByteEncoding{

    /**
     * Passes 863 to the SingleByteEncoding constructor. Nothing table-related happens here,
     * because the JVM finishes the static initializer before any constructor of the class can run,
     * so both maps are already full.
     */
    public Cp863Codec() {
        super(863);
    }

    /**
     * Forward table keyed by the unsigned byte value 0–255 as an Integer, holding the Unicode code
     * point as an Integer. Keys must stay Integer: decodeByte looks up the int from b & 0xFF,
     * which autoboxes to Integer, so Byte keys would never match. This field initializer runs
     * before the static block further down because static initializers execute in textual order,
     * so the map exists by the time the block fills it.
     */
    public static HashMap<Integer,Integer> CP863_TO_UNICODE = new HashMap<Integer,Integer>();

    /**
     * Reverse table from code point to byte value, derived entirely from CP863_TO_UNICODE by the
     * loop at the end of the static block. Because each entry comes from a forward entry, encoding
     * any code point held here and then decoding the resulting byte always gives that code point
     * back.
     */
    public static HashMap<Integer,Integer> UNICODE_TO_CP863 = new HashMap<Integer,Integer>();

    /**
     * Masks the signed byte to 0–255 and returns the code point stored for it. Java bytes run from
     * -128 to 127, so without the mask byte 0x80 would arrive as -128 and miss the table; with it,
     * (byte)0x80 becomes 128 and decodes to 0x00C7. The static block fills all 256 keys, so get
     * returns a non-null Integer for every input. Every stored value is at most 0x25A0, so the
     * char cast keeps it whole.
     */
    @Override
    public char decodeByte(byte b) {
        return (char)CP863_TO_UNICODE.get(b & 0xFF).intValue();
    }

    /**
     * Returns the byte for c, trying the exact reverse lookup first and only then the substitution
     * switch. Values 128–255 come back as negative bytes: 0x00E9 maps to 0x82 and returns -126,
     * which decodeByte masks back to 0x82 and decodes to 0x00E9. Characters that take the switch
     * path do not round-trip. Several code points collapse onto one byte, and that byte decodes to
     * whatever the forward table holds for it.
     */
    @Override
    public byte encodeChar(char c) {
        // The (int) cast is required. Passing c alone would box it to a Character, which never
        // equals an Integer key, so every lookup would miss and every character would fall into
        // the switch. The containsKey check before get keeps get from returning null and failing
        // in byteValue.
        if(UNICODE_TO_CP863.containsKey((int)c)){
            // byteValue keeps the low eight bits of the stored 0–255 value, which is exactly the
            // byte wanted. Values up to 0x7F come back unchanged; for example 0x41 is stored as
            // 0x41 and returned as 0x41.
            return UNICODE_TO_CP863.get((int)c).byteValue();
        }else{
            // characters outside the code page fall back to a close substitute, else '?'
            switch(c){
                // From here on c no longer holds a character. Each branch overwrites it with a
                // byte value in 0–255, and the cast at the end narrows that value directly, with
                // no second map lookup. For 0x00A1, which no forward entry holds, this branch
                // stores 33, the method returns byte 33, and decodeByte turns that byte back into
                // 0x0021.
                case 0x00A1:
                    c = (char)33;
                    break;
                case 0x00A5:
                    c = (char)89;
                    break;
                case 0x00A9:
                    c = (char)99;
                    break;
                case 0x00AA:
                    c = (char)97;
                    break;
                case 0x00AD:
                    // Substitutes are not limited to values 32 and above. 0x00AD becomes 22, and
                    // decodeByte maps byte 22 to code point 0x0016, the same number, as it does
                    // for every byte below 0x80. The value 22 is reused later for 0x02C9, 0x0304,
                    // 0x0305 and 0x25AC.
                    c = (char)22;
                    break;
                case 0x00AE:
                    c = (char)114;
                    break;
                case 0x00B9:
                    c = (char)49;
                    break;
                case 0x00BA:
                    c = (char)111;
                    break;
                // Stacked case labels fall through to one assignment, so all five code points here
                // produce byte 65. A label added to such a group inherits its value; a code point
                // that needs a different value must get its own case with a break.
                case 0x00C1:
                case 0x00C3:
                case 0x00C4:
                case 0x00C5:
                case 0x00C6:
                    c = (char)65;
                    break;
                case 0x00CC:
                case 0x00CD:
                    c = (char)73;
                    break;
                case 0x00D0:
                    c = (char)68;
                    break;
                case 0x00D1:
                    c = (char)78;
                    break;
                case 0x00D2:
                case 0x00D3:
                case 0x00D5:
                case 0x00D6:
                    c = (char)79;
                    break;
                case 0x00D7:
                    c = (char)88;
                    break;
                // 0x00D8 has a case of its own with the same value 79 as the four-label group just
                // above it, so both paths return byte 79.
                case 0x00D8:
                    c = (char)79;
                    break;
                case 0x00DA:
                    c = (char)85;
                    break;
                case 0x00DD:
                    c = (char)89;
                    break;
                case 0x00DE:
                    c = (char)84;
                    break;
                case 0x00E1:
                case 0x00E3:
                case 0x00E4:
                case 0x00E5:
                case 0x00E6:
                    c = (char)97;
                    break;
                case 0x00EC:
                case 0x00ED:
                    c = (char)105;
                    break;
                case 0x00F0:
                    c = (char)100;
                    break;
                case 0x00F1:
                    c = (char)110;
                    break;
                case 0x00F2:
                case 0x00F5:
                case 0x00F6:
                case 0x00F8:
                    c = (char)111;
                    break;
                case 0x00FD:
                    c = (char)121;
                    break;
                case 0x00FE:
                    c = (char)116;
                    break;
                case 0x00FF:
                    c = (char)121;
                    break;
                // From 0x0100 onward, neighbouring code points are mostly paired, the second value
                // being 32 above the first: 0x0100 gives 65 and 0x0101 gives 97, 0x0106 gives 67
                // and 0x0107 gives 99. The pairing shifts by one at 0x0139, which gives 76 while
                // 0x013A gives 108, so whether a code point is odd or even does not decide which
                // value it gets.
                case 0x0100:
                    c = (char)65;
                    break;
                case 0x0101:
                    c = (char)97;
                    break;
                case 0x0102:
                    c = (char)65;
                    break;
                case 0x0103:
                    c = (char)97;
                    break;
                case 0x0104:
                    c = (char)65;
                    break;
                case 0x0105:
                    c = (char)97;
                    break;
                case 0x0106:
                    c = (char)67;
                    break;
                case 0x0107:
                    c = (char)99;
                    break;
                case 0x0108:
                    c = (char)67;
                    break;
                case 0x0109:
                    c = (char)99;
                    break;
                case 0x010A:
                    c = (char)67;
                    break;
                case 0x010B:
                    c = (char)99;
                    break;
                case 0x010C:
                    c = (char)67;
                    break;
                case 0x010D:
                    c = (char)99;
                    break;
                case 0x010E:
                    c = (char)68;
                    break;
                case 0x010F:
                    c = (char)100;
                    break;
                case 0x0110:
                    c = (char)68;
                    break;
                case 0x0111:
                    c = (char)100;
                    break;
                case 0x0112:
                    c = (char)69;
                    break;
                case 0x0113:
                    c = (char)101;
                    break;
                case 0x0114:
                    c = (char)69;
                    break;
                case 0x0115:
                    c = (char)101;
                    break;
                case 0x0116:
                    c = (char)69;
                    break;
                case 0x0117:
                    c = (char)101;
                    break;
                case 0x0118:
                    c = (char)69;
                    break;
                case 0x0119:
                    c = (char)101;
                    break;
                case 0x011A:
                    c = (char)69;
                    break;
                case 0x011B:
                    c = (char)101;
                    break;
                case 0x011C:
                    c = (char)71;
                    break;
                case 0x011D:
                    c = (char)103;
                    break;
                case 0x011E:
                    c = (char)71;
                    break;
                case 0x011F:
                    c = (char)103;
                    break;
                case 0x0120:
                    c = (char)71;
                    break;
                case 0x0121:
                    c = (char)103;
                    break;
                case 0x0122:
                    c = (char)71;
                    break;
                case 0x0123:
                    c = (char)103;
                    break;
                case 0x0124:
                    c = (char)72;
                    break;
                case 0x0125:
                    c = (char)104;
                    break;
                case 0x0126:
                    c = (char)72;
                    break;
                case 0x0127:
                    c = (char)104;
                    break;
                case 0x0128:
                    c = (char)73;
                    break;
                case 0x0129:
                    c = (char)105;
                    break;
                case 0x012A:
                    c = (char)73;
                    break;
                case 0x012B:
                    c = (char)105;
                    break;
                case 0x012C:
                    c = (char)73;
                    break;
                case 0x012D:
                    c = (char)105;
                    break;
                case 0x012E:
                    c = (char)73;
                    break;
                case 0x012F:
                    c = (char)105;
                    break;
                case 0x0130:
                    c = (char)73;
                    break;
                case 0x0131:
                    c = (char)105;
                    break;
                // 0x0132 and 0x0133 have no case, so they reach the default and encode as 63. The
                // same holds for every other code point skipped in these runs, such as 0x0138 and
                // 0x0149 through 0x014B.
                case 0x0134:
                    c = (char)74;
                    break;
                case 0x0135:
                    c = (char)106;
                    break;
                case 0x0136:
                    c = (char)75;
                    break;
                case 0x0137:
                    c = (char)107;
                    break;
                case 0x0139:
                    c = (char)76;
                    break;
                case 0x013A:
                    c = (char)108;
                    break;
                case 0x013B:
                    c = (char)76;
                    break;
                case 0x013C:
                    c = (char)108;
                    break;
                case 0x013D:
                    c = (char)76;
                    break;
                case 0x013E:
                    c = (char)108;
                    break;
                case 0x0141:
                    c = (char)76;
                    break;
                case 0x0142:
                    c = (char)108;
                    break;
                case 0x0143:
                    c = (char)78;
                    break;
                case 0x0144:
                    c = (char)110;
                    break;
                case 0x0145:
                    c = (char)78;
                    break;
                case 0x0146:
                    c = (char)110;
                    break;
                case 0x0147:
                    c = (char)78;
                    break;
                case 0x0148:
                    c = (char)110;
                    break;
                case 0x014C:
                    c = (char)79;
                    break;
                case 0x014D:
                    c = (char)111;
                    break;
                case 0x014E:
                    c = (char)79;
                    break;
                case 0x014F:
                    c = (char)111;
                    break;
                case 0x0150:
                    c = (char)79;
                    break;
                case 0x0151:
                    c = (char)111;
                    break;
                case 0x0152:
                    c = (char)79;
                    break;
                case 0x0153:
                    c = (char)111;
                    break;
                case 0x0154:
                    c = (char)82;
                    break;
                case 0x0155:
                    c = (char)114;
                    break;
                case 0x0156:
                    c = (char)82;
                    break;
                case 0x0157:
                    c = (char)114;
                    break;
                case 0x0158:
                    c = (char)82;
                    break;
                case 0x0159:
                    c = (char)114;
                    break;
                case 0x015A:
                    c = (char)83;
                    break;
                case 0x015B:
                    c = (char)115;
                    break;
                case 0x015C:
                    c = (char)83;
                    break;
                case 0x015D:
                    c = (char)115;
                    break;
                case 0x015E:
                    c = (char)83;
                    break;
                case 0x015F:
                    c = (char)115;
                    break;
                case 0x0160:
                    c = (char)83;
                    break;
                case 0x0161:
                    c = (char)115;
                    break;
                case 0x0162:
                    c = (char)84;
                    break;
                case 0x0163:
                    c = (char)116;
                    break;
                case 0x0164:
                    c = (char)84;
                    break;
                case 0x0165:
                    c = (char)116;
                    break;
                case 0x0166:
                    c = (char)84;
                    break;
                case 0x0167:
                    c = (char)116;
                    break;
                case 0x0168:
                    c = (char)85;
                    break;
                case 0x0169:
                    c = (char)117;
                    break;
                case 0x016A:
                    c = (char)85;
                    break;
                case 0x016B:
                    c = (char)117;
                    break;
                case 0x016C:
                    c = (char)85;
                    break;
                case 0x016D:
                    c = (char)117;
                    break;
                case 0x016E:
                    c = (char)85;
                    break;
                case 0x016F:
                    c = (char)117;
                    break;
                case 0x0170:
                    c = (char)85;
                    break;
                case 0x0171:
                    c = (char)117;
                    break;
                case 0x0172:
                    c = (char)85;
                    break;
                case 0x0173:
                    c = (char)117;
                    break;
                case 0x0174:
                    c = (char)87;
                    break;
                case 0x0175:
                    c = (char)119;
                    break;
                case 0x0176:
                    c = (char)89;
                    break;
                case 0x0177:
                    c = (char)121;
                    break;
                // 0x0178 has no partner. 0x0177 gives 121, 0x0178 gives 89, and 0x0179 starts a
                // new pair at 90, so this case breaks the plus-32 pattern of its neighbours.
                case 0x0178:
                    c = (char)89;
                    break;
                case 0x0179:
                    c = (char)90;
                    break;
                case 0x017A:
                    c = (char)122;
                    break;
                case 0x017B:
                    c = (char)90;
                    break;
                case 0x017C:
                    c = (char)122;
                    break;
                case 0x017D:
                    c = (char)90;
                    break;
                case 0x017E:
                    c = (char)122;
                    break;
                case 0x0180:
                    c = (char)98;
                    break;
                case 0x0189:
                    c = (char)68;
                    break;
                case 0x0191:
                    // Values of 128 and above point straight at a high table slot. 159 here
                    // narrows to byte -97, whose unsigned value 0x9F decodes to 0x0192, not to the
                    // 0x0191 that was encoded.
                    c = (char)159;
                    break;
                case 0x0197:
                    c = (char)73;
                    break;
                case 0x019A:
                    c = (char)108;
                    break;
                case 0x019F:
                    c = (char)79;
                    break;
                case 0x01A0:
                    c = (char)79;
                    break;
                case 0x01A1:
                    c = (char)111;
                    break;
                case 0x01A9:
                    // 228 narrows to -28, slot 0xE4, which decodes to 0x03A3. 0x2211 further down
                    // also uses 228, so two different code points encode to the same byte.
                    c = (char)228;
                    break;
                case 0x01AB:
                    c = (char)116;
                    break;
                case 0x01AE:
                    c = (char)84;
                    break;
                case 0x01AF:
                    c = (char)85;
                    break;
                case 0x01B0:
                    c = (char)117;
                    break;
                case 0x01B6:
                    c = (char)122;
                    break;
                case 0x01C0:
                    // 179 is slot 0xB3, which decodes to 0x2502. The later case for 0x2758 uses
                    // the same 179, so both encode identically.
                    c = (char)179;
                    break;
                case 0x01C3:
                    c = (char)33;
                    break;
                case 0x01CD:
                    c = (char)65;
                    break;
                case 0x01CE:
                    c = (char)97;
                    break;
                case 0x01CF:
                    c = (char)73;
                    break;
                case 0x01D0:
                    c = (char)105;
                    break;
                case 0x01D1:
                    c = (char)79;
                    break;
                case 0x01D2:
                    c = (char)111;
                    break;
                case 0x01D3:
                    c = (char)85;
                    break;
                case 0x01D4:
                    c = (char)117;
                    break;
                case 0x01D5:
                    c = (char)85;
                    break;
                case 0x01D6:
                    c = (char)117;
                    break;
                case 0x01D7:
                    c = (char)85;
                    break;
                case 0x01D8:
                    c = (char)117;
                    break;
                case 0x01D9:
                    c = (char)85;
                    break;
                case 0x01DA:
                    c = (char)117;
                    break;
                case 0x01DB:
                    c = (char)85;
                    break;
                case 0x01DC:
                    c = (char)117;
                    break;
                case 0x01DE:
                    c = (char)65;
                    break;
                case 0x01DF:
                    c = (char)97;
                    break;
                case 0x01E4:
                    c = (char)71;
                    break;
                case 0x01E5:
                    c = (char)103;
                    break;
                case 0x01E6:
                    c = (char)71;
                    break;
                case 0x01E7:
                    c = (char)103;
                    break;
                case 0x01E8:
                    c = (char)75;
                    break;
                case 0x01E9:
                    c = (char)107;
                    break;
                case 0x01EA:
                    c = (char)79;
                    break;
                case 0x01EB:
                    c = (char)111;
                    break;
                case 0x01EC:
                    c = (char)79;
                    break;
                case 0x01ED:
                    c = (char)111;
                    break;
                case 0x01F0:
                    c = (char)106;
                    break;
                case 0x0261:
                    c = (char)103;
                    break;
                case 0x0278:
                    // 237 is slot 0xED, so encoding 0x0278 and decoding the result yields 0x03C6.
                    c = (char)237;
                    break;
                case 0x02B9:
                    c = (char)34;
                    break;
                case 0x02BA:
                case 0x02BC:
                    c = (char)39;
                    break;
                case 0x02C4:
                case 0x02C6:
                    c = (char)94;
                    break;
                case 0x02C8:
                    c = (char)39;
                    break;
                case 0x02C9:
                    c = (char)22;
                    break;
                case 0x02CA:
                    // 161 is slot 0xA1, which decodes to 0x00B4. The 0x0301 case below also stores
                    // 161, so both code points produce byte -95.
                    c = (char)161;
                    break;
                case 0x02CB:
                    c = (char)96;
                    break;
                case 0x02CD:
                    c = (char)95;
                    break;
                case 0x02DA:
                    // 248 is slot 0xF8, decoding to 0x00B0. 0x030A and 0x2218 further down also
                    // use 248, so three code points share this byte.
                    c = (char)248;
                    break;
                case 0x02DC:
                    c = (char)126;
                    break;
                // 0x0300 gives 96, the same value as 0x02CB just above. The value is below 0x80,
                // so it decodes back as 0x0060 and not as 0x0300.
                case 0x0300:
                    c = (char)96;
                    break;
                case 0x0301:
                    c = (char)161;
                    break;
                case 0x0302:
                    c = (char)94;
                    break;
                case 0x0303:
                    c = (char)126;
                    break;
                case 0x0304:
                case 0x0305:
                    c = (char)22;
                    break;
                case 0x0308:
                    // 164 is slot 0xA4, which decodes to 0x00A8. 0x030E below uses the same 164.
                    c = (char)164;
                    break;
                case 0x030A:
                    c = (char)248;
                    break;
                case 0x030E:
                    c = (char)164;
                    break;
                case 0x0327:
                    // 165 is slot 0xA5, which decodes to 0x00B8.
                    c = (char)165;
                    break;
                case 0x0331:
                case 0x0332:
                    c = (char)95;
                    break;
                case 0x037E:
                    c = (char)59;
                    break;
                case 0x0391:
                    // 224 is slot 0xE0, so 0x0391 encodes to byte -32 and decodes as 0x03B1, a
                    // different code point from the one encoded.
                    c = (char)224;
                    break;
                case 0x0394:
                    // 235 is slot 0xEB, which decodes to 0x03B4.
                    c = (char)235;
                    break;
                case 0x0395:
                    // 238 is slot 0xEE, which decodes to 0x03B5.
                    c = (char)238;
                    break;
                case 0x03A0:
                    // 227 is slot 0xE3, which decodes to 0x03C0.
                    c = (char)227;
                    break;
                case 0x03A4:
                    // 231 is slot 0xE7, which decodes to 0x03C4.
                    c = (char)231;
                    break;
                case 0x03B2:
                    // 225 is slot 0xE1, which decodes to 0x00DF.
                    c = (char)225;
                    break;
                case 0x03BC:
                    // 230 is slot 0xE6, which decodes to 0x00B5.
                    c = (char)230;
                    break;
                case 0x04BB:
                    c = (char)104;
                    break;
                case 0x0589:
                    c = (char)58;
                    break;
                case 0x066A:
                    c = (char)37;
                    break;
                // The seven code points 0x2000 through 0x2006 share one assignment of 32, and
                // 0x3000 further down also gives 32. Changing this single line therefore changes
                // the output for all seven.
                case 0x2000:
                case 0x2001:
                case 0x2002:
                case 0x2003:
                case 0x2004:
                case 0x2005:
                case 0x2006:
                    c = (char)32;
                    break;
                case 0x2010:
                case 0x2011:
                case 0x2013:
                case 0x2014:
                    c = (char)45;
                    break;
                case 0x2018:
                case 0x2019:
                case 0x201A:
                    c = (char)39;
                    break;
                case 0x201C:
                case 0x201D:
                case 0x201E:
                    c = (char)34;
                    break;
                case 0x2020:
                    // 197 is slot 0xC5, which decodes to 0x253C.
                    c = (char)197;
                    break;
                case 0x2021:
                    // 216 is slot 0xD8, which decodes to 0x256A.
                    c = (char)216;
                    break;
                case 0x2022:
                case 0x2024:
                case 0x2026:
                    // Three code points share byte 7, as do 0x22C5 and 0x30FB later, so five code
                    // points encode to a byte that decodes as 0x0007.
                    c = (char)7;
                    break;
                case 0x2030:
                    c = (char)37;
                    break;
                case 0x2032:
                case 0x2035:
                    c = (char)39;
                    break;
                case 0x2039:
                    c = (char)60;
                    break;
                case 0x203A:
                    c = (char)62;
                    break;
                case 0x203C:
                    // 19 is below 0x80, so decodeByte gives back 0x0013, not 0x203C.
                    c = (char)19;
                    break;
                case 0x2044:
                    c = (char)47;
                    break;
                case 0x2070:
                    // This run gives single-digit values 48–57, except 0x2082 and 0x2083. Those
                    // two use high slots 253 and 166 instead, and 0x2071–0x2073 and 0x2079–0x207F
                    // have no case and fall to 63.
                    c = (char)48;
                    break;
                case 0x2074:
                    c = (char)52;
                    break;
                case 0x2075:
                    c = (char)53;
                    break;
                case 0x2076:
                    c = (char)54;
                    break;
                case 0x2077:
                    c = (char)55;
                    break;
                case 0x2078:
                    c = (char)56;
                    break;
                case 0x2080:
                    c = (char)48;
                    break;
                case 0x2081:
                    c = (char)49;
                    break;
                case 0x2082:
                    // 253 narrows to -3, slot 0xFD, which decodes to 0x00B2.
                    c = (char)253;
                    break;
                case 0x2083:
                    // 166 is slot 0xA6, which decodes to 0x00B3.
                    c = (char)166;
                    break;
                case 0x2084:
                    c = (char)52;
                    break;
                case 0x2085:
                    c = (char)53;
                    break;
                case 0x2086:
                    c = (char)54;
                    break;
                case 0x2087:
                    c = (char)55;
                    break;
                case 0x2088:
                    c = (char)56;
                    break;
                case 0x2089:
                    c = (char)57;
                    break;
                case 0x20A4:
                    // 156 is slot 0x9C, which decodes to 0x00A3.
                    c = (char)156;
                    break;
                case 0x20A7:
                    c = (char)80;
                    break;
                case 0x20DD:
                    c = (char)79;
                    break;
                case 0x2102:
                    c = (char)67;
                    break;
                case 0x2107:
                    c = (char)69;
                    break;
                case 0x210A:
                    c = (char)103;
                    break;
                case 0x210B:
                case 0x210C:
                case 0x210D:
                    c = (char)72;
                    break;
                case 0x210E:
                    c = (char)104;
                    break;
                case 0x2110:
                case 0x2111:
                    c = (char)73;
                    break;
                case 0x2112:
                    c = (char)76;
                    break;
                case 0x2113:
                    c = (char)108;
                    break;
                case 0x2115:
                    c = (char)78;
                    break;
                case 0x2118:
                    c = (char)112;
                    break;
                case 0x2119:
                    c = (char)80;
                    break;
                case 0x211A:
                    c = (char)81;
                    break;
                case 0x211B:
                case 0x211C:
                case 0x211D:
                    c = (char)82;
                    break;
                case 0x2122:
                    // 0x2122 gives the single value 116, so its result is one byte like every
                    // other case here, never a sequence.
                    c = (char)116;
                    break;
                case 0x2124:
                    c = (char)90;
                    break;
                case 0x2126:
                    // 234 is slot 0xEA, which decodes to 0x03A9.
                    c = (char)234;
                    break;
                case 0x2128:
                    c = (char)90;
                    break;
                case 0x212A:
                    c = (char)75;
                    break;
                case 0x212B:
                    c = (char)65;
                    break;
                case 0x212C:
                    c = (char)66;
                    break;
                case 0x212D:
                    c = (char)67;
                    break;
                case 0x212E:
                case 0x212F:
                    c = (char)101;
                    break;
                case 0x2130:
                    c = (char)69;
                    break;
                case 0x2131:
                    c = (char)70;
                    break;
                case 0x2133:
                    c = (char)77;
                    break;
                case 0x2134:
                    c = (char)111;
                    break;
                case 0x2190:
                    // 0x2190 through 0x2195 map to 27, 24, 26, 25, 29 and 18, all below 32.
                    // decodeByte therefore returns 0x001B, 0x0018, 0x001A, 0x0019, 0x001D and
                    // 0x0012 for them, not the original code points.
                    c = (char)27;
                    break;
                case 0x2191:
                    c = (char)24;
                    break;
                case 0x2192:
                    c = (char)26;
                    break;
                case 0x2193:
                    c = (char)25;
                    break;
                case 0x2194:
                    c = (char)29;
                    break;
                case 0x2195:
                    c = (char)18;
                    break;
                case 0x21A8:
                    c = (char)23;
                    break;
                case 0x2205:
                    c = (char)79;
                    break;
                case 0x2211:
                    // Same slot 0xE4 as the 0x01A9 case above, decoding to 0x03A3.
                    c = (char)228;
                    break;
                case 0x2212:
                    c = (char)95;
                    break;
                case 0x2213:
                    // 241 is slot 0xF1, which decodes to 0x00B1.
                    c = (char)241;
                    break;
                case 0x2215:
                    c = (char)47;
                    break;
                case 0x2216:
                    c = (char)92;
                    break;
                case 0x2217:
                    c = (char)42;
                    break;
                case 0x2218:
                    // Same 248 as 0x02DA and 0x030A, decoding to 0x00B0.
                    c = (char)248;
                    break;
                case 0x221F:
                    c = (char)28;
                    break;
                case 0x2223:
                    c = (char)124;
                    break;
                case 0x2236:
                    c = (char)58;
                    break;
                case 0x223C:
                    c = (char)126;
                    break;
                case 0x226A:
                    // 174 and 175 are slots 0xAE and 0xAF, which decode to 0x00AB and 0x00BB. The
                    // 0x300A and 0x300B cases reuse both values.
                    c = (char)174;
                    break;
                case 0x226B:
                    c = (char)175;
                    break;
                case 0x22C5:
                    c = (char)7;
                    break;
                case 0x2302:
                    // 127 is the last value that needs no sign change in the final cast;
                    // decodeByte maps byte 127 to 0x007F.
                    c = (char)127;
                    break;
                case 0x2303:
                    c = (char)94;
                    break;
                case 0x2329:
                    c = (char)60;
                    break;
                case 0x232A:
                    c = (char)62;
                    break;
                case 0x25AC:
                    c = (char)22;
                    break;
                case 0x25B2:
                    // The values from here down to 0x266B fall in 1–31 and each decodes to the
                    // code point of the same number. For example 0x25B2 gives 30, which decodes to
                    // 0x001E.
                    c = (char)30;
                    break;
                case 0x25BA:
                    c = (char)16;
                    break;
                case 0x25BC:
                    c = (char)31;
                    break;
                case 0x25C4:
                    c = (char)17;
                    break;
                case 0x25CB:
                    c = (char)9;
                    break;
                case 0x25D8:
                    c = (char)8;
                    break;
                case 0x25D9:
                    c = (char)10;
                    break;
                case 0x263A:
                    // 0x263A and 0x263B give 1 and 2, so they decode as 0x0001 and 0x0002.
                    c = (char)1;
                    break;
                case 0x263B:
                    c = (char)2;
                    break;
                case 0x263C:
                    c = (char)15;
                    break;
                case 0x2640:
                    c = (char)12;
                    break;
                case 0x2642:
                    c = (char)11;
                    break;
                case 0x2660:
                    c = (char)6;
                    break;
                case 0x2663:
                    c = (char)5;
                    break;
                case 0x2665:
                    c = (char)3;
                    break;
                case 0x2666:
                    c = (char)4;
                    break;
                case 0x266A:
                    c = (char)13;
                    break;
                case 0x266B:
                    c = (char)14;
                    break;
                case 0x2713:
                    // 251 narrows to -5, slot 0xFB, which decodes to 0x221A.
                    c = (char)251;
                    break;
                case 0x2758:
                    // Same 179 as the 0x01C0 case, slot 0xB3.
                    c = (char)179;
                    break;
                case 0x3000:
                    // 0x3000 joins the 0x2000–0x2006 group in producing 32, but it sits in a
                    // separate case.
                    c = (char)32;
                    break;
                case 0x3007:
                    c = (char)79;
                    break;
                case 0x3008:
                    c = (char)60;
                    break;
                case 0x3009:
                    c = (char)62;
                    break;
                case 0x300A:
                    // Same 174 and 175 as the 0x226A and 0x226B cases, so four code points share
                    // these two slots.
                    c = (char)174;
                    break;
                case 0x300B:
                    c = (char)175;
                    break;
                case 0x301A:
                    c = (char)91;
                    break;
                case 0x301B:
                    c = (char)93;
                    break;
                case 0x30FB:
                    c = (char)7;
                    break;
                default:
                    // Any char with no reverse entry and no case here, including every surrogate
                    // half and every code point above 0x30FB, encodes as 63. The output cannot
                    // show that a substitution happened, because 63 is also what 0x003F encodes to
                    // through the reverse map.
                    c = (char)'?';
                    break;
            }
        }
        // Narrowing keeps the low eight bits. 63 stays 63, while 159 from the 0x0191 case becomes
        // -97, whose unsigned value 0x9F is the intended slot. Every value the switch assigns lies
        // in 0–255, so no bits are lost in this cast.
        return (byte)c;
    }

    static {
        // Runs once when the class is initialized, after the two field initializers, and fills all
        // 256 byte keys 0x00–0xFF. Keys 0x00–0x7F map to the same number, so bytes below 0x80
        // decode unchanged and encodeChar returns characters 0x0000–0x007F as themselves through
        // the reverse map.
        CP863_TO_UNICODE.put(0x00,0x0000);
        CP863_TO_UNICODE.put(0x01,0x0001);
        CP863_TO_UNICODE.put(0x02,0x0002);
        CP863_TO_UNICODE.put(0x03,0x0003);
        CP863_TO_UNICODE.put(0x04,0x0004);
        CP863_TO_UNICODE.put(0x05,0x0005);
        CP863_TO_UNICODE.put(0x06,0x0006);
        CP863_TO_UNICODE.put(0x07,0x0007);
        CP863_TO_UNICODE.put(0x08,0x0008);
        CP863_TO_UNICODE.put(0x09,0x0009);
        CP863_TO_UNICODE.put(0x0A,0x000A);
        CP863_TO_UNICODE.put(0x0B,0x000B);
        CP863_TO_UNICODE.put(0x0C,0x000C);
        CP863_TO_UNICODE.put(0x0D,0x000D);
        CP863_TO_UNICODE.put(0x0E,0x000E);
        CP863_TO_UNICODE.put(0x0F,0x000F);
        CP863_TO_UNICODE.put(0x10,0x0010);
        CP863_TO_UNICODE.put(0x11,0x0011);
        CP863_TO_UNICODE.put(0x12,0x0012);
        CP863_TO_UNICODE.put(0x13,0x0013);
        CP863_TO_UNICODE.put(0x14,0x0014);
        CP863_TO_UNICODE.put(0x15,0x0015);
        CP863_TO_UNICODE.put(0x16,0x0016);
        CP863_TO_UNICODE.put(0x17,0x0017);
        CP863_TO_UNICODE.put(0x18,0x0018);
        CP863_TO_UNICODE.put(0x19,0x0019);
        CP863_TO_UNICODE.put(0x1A,0x001A);
        CP863_TO_UNICODE.put(0x1B,0x001B);
        CP863_TO_UNICODE.put(0x1C,0x001C);
        CP863_TO_UNICODE.put(0x1D,0x001D);
        CP863_TO_UNICODE.put(0x1E,0x001E);
        CP863_TO_UNICODE.put(0x1F,0x001F);
        CP863_TO_UNICODE.put(0x20,0x0020);
        CP863_TO_UNICODE.put(0x21,0x0021);
        CP863_TO_UNICODE.put(0x22,0x0022);
        CP863_TO_UNICODE.put(0x23,0x0023);
        CP863_TO_UNICODE.put(0x24,0x0024);
        CP863_TO_UNICODE.put(0x25,0x0025);
        CP863_TO_UNICODE.put(0x26,0x0026);
        CP863_TO_UNICODE.put(0x27,0x0027);
        CP863_TO_UNICODE.put(0x28,0x0028);
        CP863_TO_UNICODE.put(0x29,0x0029);
        CP863_TO_UNICODE.put(0x2A,0x002A);
        CP863_TO_UNICODE.put(0x2B,0x002B);
        CP863_TO_UNICODE.put(0x2C,0x002C);
        CP863_TO_UNICODE.put(0x2D,0x002D);
        CP863_TO_UNICODE.put(0x2E,0x002E);
        CP863_TO_UNICODE.put(0x2F,0x002F);
        CP863_TO_UNICODE.put(0x30,0x0030);
        CP863_TO_UNICODE.put(0x31,0x0031);
        CP863_TO_UNICODE.put(0x32,0x0032);
        CP863_TO_UNICODE.put(0x33,0x0033);
        CP863_TO_UNICODE.put(0x34,0x0034);
        CP863_TO_UNICODE.put(0x35,0x0035);
        CP863_TO_UNICODE.put(0x36,0x0036);
        CP863_TO_UNICODE.put(0x37,0x0037);
        CP863_TO_UNICODE.put(0x38,0x0038);
        CP863_TO_UNICODE.put(0x39,0x0039);
        CP863_TO_UNICODE.put(0x3A,0x003A);
        CP863_TO_UNICODE.put(0x3B,0x003B);
        CP863_TO_UNICODE.put(0x3C,0x003C);
        CP863_TO_UNICODE.put(0x3D,0x003D);
        CP863_TO_UNICODE.put(0x3E,0x003E);
        CP863_TO_UNICODE.put(0x3F,0x003F);
        CP863_TO_UNICODE.put(0x40,0x0040);
        CP863_TO_UNICODE.put(0x41,0x0041);
        CP863_TO_UNICODE.put(0x42,0x0042);
        CP863_TO_UNICODE.put(0x43,0x0043);
        CP863_TO_UNICODE.put(0x44,0x0044);
        CP863_TO_UNICODE.put(0x45,0x0045);
        CP863_TO_UNICODE.put(0x46,0x0046);
        CP863_TO_UNICODE.put(0x47,0x0047);
        CP863_TO_UNICODE.put(0x48,0x0048);
        CP863_TO_UNICODE.put(0x49,0x0049);
        CP863_TO_UNICODE.put(0x4A,0x004A);
        CP863_TO_UNICODE.put(0x4B,0x004B);
        CP863_TO_UNICODE.put(0x4C,0x004C);
        CP863_TO_UNICODE.put(0x4D,0x004D);
        CP863_TO_UNICODE.put(0x4E,0x004E);
        CP863_TO_UNICODE.put(0x4F,0x004F);
        CP863_TO_UNICODE.put(0x50,0x0050);
        CP863_TO_UNICODE.put(0x51,0x0051);
        CP863_TO_UNICODE.put(0x52,0x0052);
        CP863_TO_UNICODE.put(0x53,0x0053);
        CP863_TO_UNICODE.put(0x54,0x0054);
        CP863_TO_UNICODE.put(0x55,0x0055);
        CP863_TO_UNICODE.put(0x56,0x0056);
        CP863_TO_UNICODE.put(0x57,0x0057);
        CP863_TO_UNICODE.put(0x58,0x0058);
        CP863_TO_UNICODE.put(0x59,0x0059);
        CP863_TO_UNICODE.put(0x5A,0x005A);
        CP863_TO_UNICODE.put(0x5B,0x005B);
        CP863_TO_UNICODE.put(0x5C,0x005C);
        CP863_TO_UNICODE.put(0x5D,0x005D);
        CP863_TO_UNICODE.put(0x5E,0x005E);
        CP863_TO_UNICODE.put(0x5F,0x005F);
        CP863_TO_UNICODE.put(0x60,0x0060);
        CP863_TO_UNICODE.put(0x61,0x0061);
        CP863_TO_UNICODE.put(0x62,0x0062);
        CP863_TO_UNICODE.put(0x63,0x0063);
        CP863_TO_UNICODE.put(0x64,0x0064);
        CP863_TO_UNICODE.put(0x65,0x0065);
        CP863_TO_UNICODE.put(0x66,0x0066);
        CP863_TO_UNICODE.put(0x67,0x0067);
        CP863_TO_UNICODE.put(0x68,0x0068);
        CP863_TO_UNICODE.put(0x69,0x0069);
        CP863_TO_UNICODE.put(0x6A,0x006A);
        CP863_TO_UNICODE.put(0x6B,0x006B);
        CP863_TO_UNICODE.put(0x6C,0x006C);
        CP863_TO_UNICODE.put(0x6D,0x006D);
        CP863_TO_UNICODE.put(0x6E,0x006E);
        CP863_TO_UNICODE.put(0x6F,0x006F);
        CP863_TO_UNICODE.put(0x70,0x0070);
        CP863_TO_UNICODE.put(0x71,0x0071);
        CP863_TO_UNICODE.put(0x72,0x0072);
        CP863_TO_UNICODE.put(0x73,0x0073);
        CP863_TO_UNICODE.put(0x74,0x0074);
        CP863_TO_UNICODE.put(0x75,0x0075);
        CP863_TO_UNICODE.put(0x76,0x0076);
        CP863_TO_UNICODE.put(0x77,0x0077);
        CP863_TO_UNICODE.put(0x78,0x0078);
        CP863_TO_UNICODE.put(0x79,0x0079);
        CP863_TO_UNICODE.put(0x7A,0x007A);
        CP863_TO_UNICODE.put(0x7B,0x007B);
        CP863_TO_UNICODE.put(0x7C,0x007C);
        CP863_TO_UNICODE.put(0x7D,0x007D);
        CP863_TO_UNICODE.put(0x7E,0x007E);
        CP863_TO_UNICODE.put(0x7F,0x007F);
        // From 0x80 upward the keys map to code points that differ from the key. Because
        // decodeByte masks with 0xFF, these keys are reached by the negative bytes -128 to -1;
        // byte -128 reads key 0x80 and yields 0x00C7.
        CP863_TO_UNICODE.put(0x80,0x00C7);
        CP863_TO_UNICODE.put(0x81,0x00FC);
        CP863_TO_UNICODE.put(0x82,0x00E9);
        CP863_TO_UNICODE.put(0x83,0x00E2);
        CP863_TO_UNICODE.put(0x84,0x00C2);
        CP863_TO_UNICODE.put(0x85,0x00E0);
        CP863_TO_UNICODE.put(0x86,0x00B6);
        CP863_TO_UNICODE.put(0x87,0x00E7);
        CP863_TO_UNICODE.put(0x88,0x00EA);
        CP863_TO_UNICODE.put(0x89,0x00EB);
        CP863_TO_UNICODE.put(0x8A,0x00E8);
        CP863_TO_UNICODE.put(0x8B,0x00EF);
        CP863_TO_UNICODE.put(0x8C,0x00EE);
        // 0x8D maps to 0x2017, a value above 0xFF. encodeChar finds 0x2017 in the reverse map and
        // returns (byte)0x8D, which is -115, so this code point never reaches the switch.
        CP863_TO_UNICODE.put(0x8D,0x2017);
        CP863_TO_UNICODE.put(0x8E,0x00C0);
        CP863_TO_UNICODE.put(0x8F,0x00A7);
        CP863_TO_UNICODE.put(0x90,0x00C9);
        CP863_TO_UNICODE.put(0x91,0x00C8);
        CP863_TO_UNICODE.put(0x92,0x00CA);
        CP863_TO_UNICODE.put(0x93,0x00F4);
        CP863_TO_UNICODE.put(0x94,0x00CB);
        CP863_TO_UNICODE.put(0x95,0x00CF);
        CP863_TO_UNICODE.put(0x96,0x00FB);
        CP863_TO_UNICODE.put(0x97,0x00F9);
        CP863_TO_UNICODE.put(0x98,0x00A4);
        CP863_TO_UNICODE.put(0x99,0x00D4);
        CP863_TO_UNICODE.put(0x9A,0x00DC);
        CP863_TO_UNICODE.put(0x9B,0x00A2);
        CP863_TO_UNICODE.put(0x9C,0x00A3);
        CP863_TO_UNICODE.put(0x9D,0x00D9);
        CP863_TO_UNICODE.put(0x9E,0x00DB);
        CP863_TO_UNICODE.put(0x9F,0x0192);
        CP863_TO_UNICODE.put(0xA0,0x00A6);
        CP863_TO_UNICODE.put(0xA1,0x00B4);
        CP863_TO_UNICODE.put(0xA2,0x00F3);
        CP863_TO_UNICODE.put(0xA3,0x00FA);
        CP863_TO_UNICODE.put(0xA4,0x00A8);
        CP863_TO_UNICODE.put(0xA5,0x00B8);
        CP863_TO_UNICODE.put(0xA6,0x00B3);
        CP863_TO_UNICODE.put(0xA7,0x00AF);
        CP863_TO_UNICODE.put(0xA8,0x00CE);
        CP863_TO_UNICODE.put(0xA9,0x2310);
        CP863_TO_UNICODE.put(0xAA,0x00AC);
        CP863_TO_UNICODE.put(0xAB,0x00BD);
        CP863_TO_UNICODE.put(0xAC,0x00BC);
        CP863_TO_UNICODE.put(0xAD,0x00BE);
        CP863_TO_UNICODE.put(0xAE,0x00AB);
        CP863_TO_UNICODE.put(0xAF,0x00BB);
        // Keys 0xB0–0xDF all map into 0x2500–0x25FF. Every value in the table fits in a char; the
        // largest is 0x25A0 at key 0xFE.
        CP863_TO_UNICODE.put(0xB0,0x2591);
        CP863_TO_UNICODE.put(0xB1,0x2592);
        CP863_TO_UNICODE.put(0xB2,0x2593);
        CP863_TO_UNICODE.put(0xB3,0x2502);
        CP863_TO_UNICODE.put(0xB4,0x2524);
        CP863_TO_UNICODE.put(0xB5,0x2561);
        CP863_TO_UNICODE.put(0xB6,0x2562);
        CP863_TO_UNICODE.put(0xB7,0x2556);
        CP863_TO_UNICODE.put(0xB8,0x2555);
        CP863_TO_UNICODE.put(0xB9,0x2563);
        CP863_TO_UNICODE.put(0xBA,0x2551);
        CP863_TO_UNICODE.put(0xBB,0x2557);
        CP863_TO_UNICODE.put(0xBC,0x255D);
        CP863_TO_UNICODE.put(0xBD,0x255C);
        CP863_TO_UNICODE.put(0xBE,0x255B);
        CP863_TO_UNICODE.put(0xBF,0x2510);
        CP863_TO_UNICODE.put(0xC0,0x2514);
        CP863_TO_UNICODE.put(0xC1,0x2534);
        CP863_TO_UNICODE.put(0xC2,0x252C);
        CP863_TO_UNICODE.put(0xC3,0x251C);
        CP863_TO_UNICODE.put(0xC4,0x2500);
        CP863_TO_UNICODE.put(0xC5,0x253C);
        CP863_TO_UNICODE.put(0xC6,0x255E);
        CP863_TO_UNICODE.put(0xC7,0x255F);
        CP863_TO_UNICODE.put(0xC8,0x255A);
        CP863_TO_UNICODE.put(0xC9,0x2554);
        CP863_TO_UNICODE.put(0xCA,0x2569);
        CP863_TO_UNICODE.put(0xCB,0x2566);
        CP863_TO_UNICODE.put(0xCC,0x2560);
        CP863_TO_UNICODE.put(0xCD,0x2550);
        CP863_TO_UNICODE.put(0xCE,0x256C);
        CP863_TO_UNICODE.put(0xCF,0x2567);
        CP863_TO_UNICODE.put(0xD0,0x2568);
        CP863_TO_UNICODE.put(0xD1,0x2564);
        CP863_TO_UNICODE.put(0xD2,0x2565);
        CP863_TO_UNICODE.put(0xD3,0x2559);
        CP863_TO_UNICODE.put(0xD4,0x2558);
        CP863_TO_UNICODE.put(0xD5,0x2552);
        CP863_TO_UNICODE.put(0xD6,0x2553);
        CP863_TO_UNICODE.put(0xD7,0x256B);
        CP863_TO_UNICODE.put(0xD8,0x256A);
        CP863_TO_UNICODE.put(0xD9,0x2518);
        CP863_TO_UNICODE.put(0xDA,0x250C);
        CP863_TO_UNICODE.put(0xDB,0x2588);
        CP863_TO_UNICODE.put(0xDC,0x2584);
        CP863_TO_UNICODE.put(0xDD,0x258C);
        CP863_TO_UNICODE.put(0xDE,0x2590);
        CP863_TO_UNICODE.put(0xDF,0x2580);
        // The switch reuses several slots in this last block as substitutes. For instance, 0x03A3
        // (through the reverse map) and 0x2211 (through the switch) both encode to slot 0xE4.
        CP863_TO_UNICODE.put(0xE0,0x03B1);
        CP863_TO_UNICODE.put(0xE1,0x00DF);
        CP863_TO_UNICODE.put(0xE2,0x0393);
        CP863_TO_UNICODE.put(0xE3,0x03C0);
        CP863_TO_UNICODE.put(0xE4,0x03A3);
        CP863_TO_UNICODE.put(0xE5,0x03C3);
        CP863_TO_UNICODE.put(0xE6,0x00B5);
        CP863_TO_UNICODE.put(0xE7,0x03C4);
        CP863_TO_UNICODE.put(0xE8,0x03A6);
        CP863_TO_UNICODE.put(0xE9,0x0398);
        CP863_TO_UNICODE.put(0xEA,0x03A9);
        CP863_TO_UNICODE.put(0xEB,0x03B4);
        CP863_TO_UNICODE.put(0xEC,0x221E);
        CP863_TO_UNICODE.put(0xED,0x03C6);
        CP863_TO_UNICODE.put(0xEE,0x03B5);
        CP863_TO_UNICODE.put(0xEF,0x2229);
        CP863_TO_UNICODE.put(0xF0,0x2261);
        CP863_TO_UNICODE.put(0xF1,0x00B1);
        CP863_TO_UNICODE.put(0xF2,0x2265);
        CP863_TO_UNICODE.put(0xF3,0x2264);
        CP863_TO_UNICODE.put(0xF4,0x2320);
        CP863_TO_UNICODE.put(0xF5,0x2321);
        CP863_TO_UNICODE.put(0xF6,0x00F7);
        CP863_TO_UNICODE.put(0xF7,0x2248);
        CP863_TO_UNICODE.put(0xF8,0x00B0);
        CP863_TO_UNICODE.put(0xF9,0x2219);
        CP863_TO_UNICODE.put(0xFA,0x00B7);
        CP863_TO_UNICODE.put(0xFB,0x221A);
        CP863_TO_UNICODE.put(0xFC,0x207F);
        CP863_TO_UNICODE.put(0xFD,0x00B2);
        CP863_TO_UNICODE.put(0xFE,0x25A0);
        // 0xFF is the last of the 256 keys. If any key were missing, get would return null for
        // that byte and intValue in decodeByte would throw a NullPointerException.
        CP863_TO_UNICODE.put(0xFF,0x00A0);
        // Builds the reverse map by swapping each entry's key and value, so it must run after
        // every put above; moved any earlier, UNICODE_TO_CP863 would lack entries and those
        // characters would fall into the switch. The raw Iterator and Map.Entry types are why the
        // next line needs the Integer casts.
        for(Iterator iterator = CP863_TO_UNICODE.entrySet().iterator(); iterator.hasNext();) {
            Map.Entry entry = (Map.Entry)iterator.next();
            // The table's 256 values are all distinct, so no put here replaces another and the
            // reverse map ends with 256 entries; every byte decodes and re-encodes to itself. If
            // two keys ever held the same code point, the later put would win, and HashMap
            // iteration order would decide which byte that code point encodes to.
            UNICODE_TO_CP863.put((Integer)entry.getValue(), (Integer)entry.getKey());
        }
    }
}

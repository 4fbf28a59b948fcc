/*
 * Converts between single bytes and Java chars using two static tables. The static initializer
 * fills byteToCharMap with an entry for every byte value 0x00–0xFF, then builds charToByteMap as
 * its inverse over every entry whose char is not 0x3F. decodeByte masks the byte to 0–255 and
 * looks it up, so bytes 0x80–0xFF and 0x3F all come back as 0x3F. encodeChar tries the inverse map
 * first; on a miss it folds the char through a fixed switch to a byte below 0x80, with 0x3F as the
 * fallback. Both tables are class-wide, so every instance shares them, and they are complete
 * before any instance exists because the static initializer runs at class initialization.
 */
package com.spire.pdf.packages;

import java.util.HashMap;
import java.util.Map;

/**
 * Overrides the two per-unit conversions of SingleByteEncoding and declares no instance fields, so
 * all of its behaviour comes from the two static tables below.
 */
public class PdfSingleByteCodec extends SingleByteEncoding {

    /**
     * Maps a byte value (0–255, already masked) to a char code point, with all 256 keys filled
     * once in the static block. decodeByte relies on that: a missing key would make get return
     * null and the unboxing cast throw. Keys 0x40, 0x5B–0x5D and 0x7B–0x7E map to code points
     * above 0x7F, and keys 0x80–0xFF all map to 0x3F.
     */
    public static HashMap<Integer, Integer> byteToCharMap = new HashMap<>();

    /**
     * Inverse of byteToCharMap, mapping char code point to byte value and holding only entries
     * whose char is not 0x3F. The non-0x3F values in byteToCharMap are pairwise distinct, so each
     * char here has one byte, and every stored byte value is at most 0x7F. The map is public and
     * mutable, so anything written into it changes encodeChar for all instances at once.
     */
    public static HashMap<Integer, Integer> charToByteMap = new HashMap<>();

    /**
     * Masks the signed byte to 0–255 before the lookup, because Java bytes above 0x7F are negative
     * as ints. Without the mask, byte 0xC4 (int -60) would find no key and the unboxing would
     * throw. Examples: 0x5B gives 0xC4, 0x41 gives 0x41, and 0xE9 (int -23, masked to 233) gives
     * 0x3F. Every key 0–255 is present while the map stays as the static block built it, so get
     * cannot return null here.
     */
    @Override
    public char decodeByte(byte source) {
        // The double cast unboxes the Integer to int and then narrows it to char; every stored
        // value is at most 0xFC, so no bits are lost.
        return (char) ((int) byteToCharMap.get((int) source & 0xff));
    }

    /**
     * Works in two stages. An exact lookup in charToByteMap handles the chars that own a byte
     * position. On a miss, the switch rewrites the char to a code point below 0x80, and the method
     * returns that. The char 0x3F is not a key of the map, because its byte entry is skipped when
     * the inverse is built, so it reaches the switch default and still comes out as 0x3F.
     */
    @Override
    public byte encodeChar(char source) {
        // containsKey and get box the char to an Integer key, so the lookup matches on numeric
        // code point value.
        if (charToByteMap.containsKey((int) source)) {
            // The stored value comes from a byte key at most 0x7F, so byteValue never wraps
            // negative. Example: char 0xDF is found and returns byte 0x7E, and char 0x41 returns
            // 0x41.
            return charToByteMap.get((int) source).byteValue();
        }
        // retranslation by lexical similarity
        switch (source) {
            // Code points 0x40, 0x5B–0x5D and 0x7B–0x7D are not keys of charToByteMap. Bytes 0x40,
            // 0x5B, 0x5C, 0x5D, 0x7B, 0x7C and 0x7D decode to 0xA7, 0xC4, 0xD6, 0xDC, 0xE4, 0xF6
            // and 0xFC instead. These cases send those chars to 0x3F.
            case 0x40:
                source = (char) 0x3f;
                break;
            case 0x5b:
                source = (char) 0x3f;
                break;
            case 0x5c:
                source = (char) 0x3f;
                break;
            case 0x5d:
                source = (char) 0x3f;
                break;
            case 0x7b:
                source = (char) 0x3f;
                break;
            case 0x7c:
                source = (char) 0x3f;
                break;
            case 0x7d:
                source = (char) 0x3f;
                break;
            case 0x7e:
                source = (char) 0x7e;
                break;
            // From 0xA0 up, each case rewrites the char to one code point below 0x80, and the
            // final cast returns that rewritten value. Examples: 0xA0 becomes 0x20, 0xAB becomes
            // 0x3C and 0xB9 becomes 0x31.
            case 0xA0:
                source = (char) 0x20;
                break;
            case 0xA1:
                source = (char) 0x21;
                break;
            case 0xA2:
                source = (char) 0x63;
                break;
            case 0xA4:
                source = (char) 0x24;
                break;
            case 0xA5:
                source = (char) 0x59;
                break;
            case 0xA9:
                source = (char) 0x43;
                break;
            case 0xAA:
                source = (char) 0x61;
                break;
            case 0xAB:
                source = (char) 0x3c;
                break;
            case 0xAD:
                source = (char) 0x2d;
                break;
            case 0xAE:
                source = (char) 0x52;
                break;
            case 0xB2:
                source = (char) 0x32;
                break;
            case 0xB3:
                source = (char) 0x33;
                break;
            case 0xB7:
                source = (char) 0x2e;
                break;
            case 0xB8:
                source = (char) 0x2c;
                break;
            case 0xB9:
                source = (char) 0x31;
                break;
            case 0xBA:
                source = (char) 0x6f;
                break;
            case 0xBB:
                source = (char) 0x3e;
                break;
            // There is no case for 0xA7, 0xC4, 0xD6, 0xDC, 0xDF, 0xE4, 0xF6 or 0xFC. charToByteMap
            // holds those eight chars, so the method returns before reaching the switch, and a
            // case added for one of them would not run while the map is unchanged.
            case 0xC0:
                source = (char) 0x41;
                break;
            case 0xC1:
                source = (char) 0x41;
                break;
            case 0xC2:
                source = (char) 0x41;
                break;
            case 0xC3:
                source = (char) 0x41;
                break;
            case 0xC5:
                source = (char) 0x41;
                break;
            case 0xC6:
                source = (char) 0x41;
                break;
            case 0xC7:
                source = (char) 0x43;
                break;
            case 0xC8:
                source = (char) 0x45;
                break;
            case 0xC9:
                source = (char) 0x45;
                break;
            case 0xCA:
                source = (char) 0x45;
                break;
            case 0xCB:
                source = (char) 0x45;
                break;
            case 0xCC:
                source = (char) 0x49;
                break;
            case 0xCD:
                source = (char) 0x49;
                break;
            case 0xCE:
                source = (char) 0x49;
                break;
            case 0xCF:
                source = (char) 0x49;
                break;
            case 0xD0:
                source = (char) 0x44;
                break;
            case 0xD1:
                source = (char) 0x4e;
                break;
            case 0xD2:
                source = (char) 0x4f;
                break;
            case 0xD3:
                source = (char) 0x4f;
                break;
            case 0xD4:
                source = (char) 0x4f;
                break;
            case 0xD5:
                source = (char) 0x4f;
                break;
            case 0xD8:
                source = (char) 0x4f;
                break;
            case 0xD9:
                source = (char) 0x55;
                break;
            case 0xDA:
                source = (char) 0x55;
                break;
            case 0xDB:
                source = (char) 0x55;
                break;
            case 0xDD:
                source = (char) 0x59;
                break;
            // These cases pair with the 0xC0–0xDD block: source and target each sit 0x20 higher.
            // Examples: 0xC0→0x41 pairs with 0xE0→0x61, 0xD9→0x55 with 0xF9→0x75, and 0xDD→0x59
            // with 0xFD→0x79.
            case 0xE0:
                source = (char) 0x61;
                break;
            case 0xE1:
                source = (char) 0x61;
                break;
            case 0xE2:
                source = (char) 0x61;
                break;
            case 0xE3:
                source = (char) 0x61;
                break;
            case 0xE5:
                source = (char) 0x61;
                break;
            case 0xE6:
                source = (char) 0x61;
                break;
            case 0xE7:
                source = (char) 0x63;
                break;
            case 0xE8:
                source = (char) 0x65;
                break;
            case 0xE9:
                source = (char) 0x65;
                break;
            case 0xEA:
                source = (char) 0x65;
                break;
            case 0xEB:
                source = (char) 0x65;
                break;
            case 0xEC:
                source = (char) 0x69;
                break;
            case 0xED:
                source = (char) 0x69;
                break;
            case 0xEE:
                source = (char) 0x69;
                break;
            case 0xEF:
                source = (char) 0x69;
                break;
            case 0xF1:
                source = (char) 0x6e;
                break;
            case 0xF2:
                source = (char) 0x6f;
                break;
            case 0xF3:
                source = (char) 0x6f;
                break;
            case 0xF4:
                source = (char) 0x6f;
                break;
            case 0xF5:
                source = (char) 0x6f;
                break;
            case 0xF8:
                source = (char) 0x6f;
                break;
            case 0xF9:
                source = (char) 0x75;
                break;
            case 0xFA:
                source = (char) 0x75;
                break;
            case 0xFB:
                source = (char) 0x75;
                break;
            case 0xFD:
                source = (char) 0x79;
                break;
            case 0xFF:
                source = (char) 0x79;
                break;
            // From 0x100 on, neighbouring code points share a target position, with targets 0x20
            // apart: 0x100→0x41 with 0x101→0x61, and 0x10C→0x43 with 0x10D→0x63. The pairing
            // shifts from even-first to odd-first at 0x139 and back to even-first at 0x14C.
            case 0x100:
                source = (char) 0x41;
                break;
            case 0x101:
                source = (char) 0x61;
                break;
            case 0x102:
                source = (char) 0x41;
                break;
            case 0x103:
                source = (char) 0x61;
                break;
            case 0x104:
                source = (char) 0x41;
                break;
            case 0x105:
                source = (char) 0x61;
                break;
            case 0x106:
                source = (char) 0x43;
                break;
            case 0x107:
                source = (char) 0x63;
                break;
            case 0x108:
                source = (char) 0x43;
                break;
            case 0x109:
                source = (char) 0x63;
                break;
            case 0x10A:
                source = (char) 0x43;
                break;
            case 0x10B:
                source = (char) 0x63;
                break;
            case 0x10C:
                source = (char) 0x43;
                break;
            case 0x10D:
                source = (char) 0x63;
                break;
            case 0x10E:
                source = (char) 0x44;
                break;
            case 0x10F:
                source = (char) 0x64;
                break;
            case 0x110:
                source = (char) 0x44;
                break;
            case 0x111:
                source = (char) 0x64;
                break;
            case 0x112:
                source = (char) 0x45;
                break;
            case 0x113:
                source = (char) 0x65;
                break;
            case 0x114:
                source = (char) 0x45;
                break;
            case 0x115:
                source = (char) 0x65;
                break;
            case 0x116:
                source = (char) 0x45;
                break;
            case 0x117:
                source = (char) 0x65;
                break;
            case 0x118:
                source = (char) 0x45;
                break;
            case 0x119:
                source = (char) 0x65;
                break;
            case 0x11A:
                source = (char) 0x45;
                break;
            case 0x11B:
                source = (char) 0x65;
                break;
            case 0x11C:
                source = (char) 0x47;
                break;
            case 0x11D:
                source = (char) 0x67;
                break;
            case 0x11E:
                source = (char) 0x47;
                break;
            case 0x11F:
                source = (char) 0x67;
                break;
            case 0x120:
                source = (char) 0x47;
                break;
            case 0x121:
                source = (char) 0x67;
                break;
            case 0x122:
                source = (char) 0x47;
                break;
            case 0x123:
                source = (char) 0x67;
                break;
            case 0x124:
                source = (char) 0x48;
                break;
            case 0x125:
                source = (char) 0x68;
                break;
            case 0x126:
                source = (char) 0x48;
                break;
            case 0x127:
                source = (char) 0x68;
                break;
            case 0x128:
                source = (char) 0x49;
                break;
            case 0x129:
                source = (char) 0x69;
                break;
            case 0x12A:
                source = (char) 0x49;
                break;
            case 0x12B:
                source = (char) 0x69;
                break;
            case 0x12C:
                source = (char) 0x49;
                break;
            case 0x12D:
                source = (char) 0x69;
                break;
            case 0x12E:
                source = (char) 0x49;
                break;
            case 0x12F:
                source = (char) 0x69;
                break;
            case 0x130:
                source = (char) 0x49;
                break;
            // 0x130 and 0x131 break the even-upper pattern only in that both fold to the same two
            // targets as 0x128 and 0x129, namely 0x49 and 0x69.
            case 0x131:
                source = (char) 0x69;
                break;
            case 0x134:
                source = (char) 0x4a;
                break;
            case 0x135:
                source = (char) 0x6a;
                break;
            case 0x136:
                source = (char) 0x4b;
                break;
            case 0x137:
                source = (char) 0x6b;
                break;
            case 0x139:
                source = (char) 0x4c;
                break;
            case 0x13A:
                source = (char) 0x6c;
                break;
            case 0x13B:
                source = (char) 0x4c;
                break;
            case 0x13C:
                source = (char) 0x6c;
                break;
            case 0x13D:
                source = (char) 0x4c;
                break;
            case 0x13E:
                source = (char) 0x6c;
                break;
            case 0x141:
                source = (char) 0x4c;
                break;
            case 0x142:
                source = (char) 0x6c;
                break;
            case 0x143:
                source = (char) 0x4e;
                break;
            case 0x144:
                source = (char) 0x6e;
                break;
            case 0x145:
                source = (char) 0x4e;
                break;
            case 0x146:
                source = (char) 0x6e;
                break;
            case 0x147:
                source = (char) 0x4e;
                break;
            case 0x148:
                source = (char) 0x6e;
                break;
            case 0x14C:
                source = (char) 0x4f;
                break;
            case 0x14D:
                source = (char) 0x6f;
                break;
            case 0x14E:
                source = (char) 0x4f;
                break;
            case 0x14F:
                source = (char) 0x6f;
                break;
            case 0x150:
                source = (char) 0x4f;
                break;
            case 0x151:
                source = (char) 0x6f;
                break;
            case 0x152:
                source = (char) 0x4f;
                break;
            case 0x153:
                source = (char) 0x6f;
                break;
            case 0x154:
                source = (char) 0x52;
                break;
            case 0x155:
                source = (char) 0x72;
                break;
            case 0x156:
                source = (char) 0x52;
                break;
            case 0x157:
                source = (char) 0x72;
                break;
            case 0x158:
                source = (char) 0x52;
                break;
            case 0x159:
                source = (char) 0x72;
                break;
            case 0x15A:
                source = (char) 0x53;
                break;
            case 0x15B:
                source = (char) 0x73;
                break;
            case 0x15C:
                source = (char) 0x53;
                break;
            case 0x15D:
                source = (char) 0x73;
                break;
            case 0x15E:
                source = (char) 0x53;
                break;
            case 0x15F:
                source = (char) 0x73;
                break;
            case 0x160:
                source = (char) 0x53;
                break;
            case 0x161:
                source = (char) 0x73;
                break;
            case 0x162:
                source = (char) 0x54;
                break;
            case 0x163:
                source = (char) 0x74;
                break;
            case 0x164:
                source = (char) 0x54;
                break;
            case 0x165:
                source = (char) 0x74;
                break;
            case 0x166:
                source = (char) 0x54;
                break;
            case 0x167:
                source = (char) 0x74;
                break;
            case 0x168:
                source = (char) 0x55;
                break;
            case 0x169:
                source = (char) 0x75;
                break;
            case 0x16A:
                source = (char) 0x55;
                break;
            case 0x16B:
                source = (char) 0x75;
                break;
            case 0x16C:
                source = (char) 0x55;
                break;
            case 0x16D:
                source = (char) 0x75;
                break;
            case 0x16E:
                source = (char) 0x55;
                break;
            case 0x16F:
                source = (char) 0x75;
                break;
            case 0x170:
                source = (char) 0x55;
                break;
            case 0x171:
                source = (char) 0x75;
                break;
            case 0x172:
                source = (char) 0x55;
                break;
            case 0x173:
                source = (char) 0x75;
                break;
            case 0x174:
                source = (char) 0x57;
                break;
            case 0x175:
                source = (char) 0x77;
                break;
            case 0x176:
                source = (char) 0x59;
                break;
            case 0x177:
                source = (char) 0x79;
                break;
            case 0x178:
                source = (char) 0x59;
                break;
            case 0x179:
                source = (char) 0x5a;
                break;
            case 0x17A:
                source = (char) 0x7a;
                break;
            case 0x17B:
                source = (char) 0x5a;
                break;
            case 0x17C:
                source = (char) 0x7a;
                break;
            case 0x17D:
                source = (char) 0x5a;
                break;
            case 0x17E:
                source = (char) 0x7a;
                break;
            // Scattered code points from 0x180 to 0x1F0 each map to one target. Gaps in this run,
            // such as 0x181–0x188, have no case and fall through to the default 0x3F.
            case 0x180:
                source = (char) 0x62;
                break;
            case 0x189:
                source = (char) 0x44;
                break;
            case 0x191:
                source = (char) 0x46;
                break;
            case 0x192:
                source = (char) 0x66;
                break;
            case 0x197:
                source = (char) 0x49;
                break;
            case 0x19A:
                source = (char) 0x6c;
                break;
            case 0x19F:
                source = (char) 0x4f;
                break;
            case 0x1A0:
                source = (char) 0x4f;
                break;
            case 0x1A1:
                source = (char) 0x6f;
                break;
            case 0x1AB:
                source = (char) 0x74;
                break;
            case 0x1AE:
                source = (char) 0x54;
                break;
            case 0x1AF:
                source = (char) 0x55;
                break;
            case 0x1B0:
                source = (char) 0x75;
                break;
            case 0x1B6:
                source = (char) 0x7a;
                break;
            case 0x1CD:
                source = (char) 0x41;
                break;
            case 0x1CE:
                source = (char) 0x61;
                break;
            case 0x1CF:
                source = (char) 0x49;
                break;
            case 0x1D0:
                source = (char) 0x69;
                break;
            case 0x1D1:
                source = (char) 0x4f;
                break;
            case 0x1D2:
                source = (char) 0x6f;
                break;
            case 0x1D3:
                source = (char) 0x55;
                break;
            case 0x1D4:
                source = (char) 0x75;
                break;
            case 0x1D5:
                source = (char) 0x55;
                break;
            case 0x1D6:
                source = (char) 0x75;
                break;
            case 0x1D7:
                source = (char) 0x55;
                break;
            case 0x1D8:
                source = (char) 0x75;
                break;
            case 0x1D9:
                source = (char) 0x55;
                break;
            case 0x1DA:
                source = (char) 0x75;
                break;
            case 0x1DB:
                source = (char) 0x55;
                break;
            case 0x1DC:
                source = (char) 0x75;
                break;
            case 0x1DE:
                source = (char) 0x41;
                break;
            case 0x1DF:
                source = (char) 0x61;
                break;
            case 0x1E4:
                source = (char) 0x47;
                break;
            case 0x1E5:
                source = (char) 0x67;
                break;
            case 0x1E6:
                source = (char) 0x47;
                break;
            case 0x1E7:
                source = (char) 0x67;
                break;
            case 0x1E8:
                source = (char) 0x4b;
                break;
            case 0x1E9:
                source = (char) 0x6b;
                break;
            case 0x1EA:
                source = (char) 0x4f;
                break;
            case 0x1EB:
                source = (char) 0x6f;
                break;
            case 0x1EC:
                source = (char) 0x4f;
                break;
            case 0x1ED:
                source = (char) 0x6f;
                break;
            case 0x1F0:
                source = (char) 0x6a;
                break;
            // Several sources here share one target. For example, 0x2B9, 0x2BC and 0x2C8 all
            // become 0x27, and 0x2C4 and 0x2C6 both become 0x5E.
            case 0x261:
                source = (char) 0x67;
                break;
            case 0x2B9:
                source = (char) 0x27;
                break;
            case 0x2BA:
                source = (char) 0x22;
                break;
            case 0x2BC:
                source = (char) 0x27;
                break;
            case 0x2C4:
                source = (char) 0x5e;
                break;
            case 0x2C6:
                source = (char) 0x5e;
                break;
            case 0x2C8:
                source = (char) 0x27;
                break;
            case 0x2CB:
                source = (char) 0x60;
                break;
            case 0x2CD:
                source = (char) 0x5f;
                break;
            case 0x2DC:
                source = (char) 0x7e;
                break;
            // Sources 0x300–0x332 reuse targets from just above. 0x300 gives 0x60 like 0x2CB,
            // 0x303 gives 0x7E like 0x2DC, and both 0x331 and 0x332 give 0x5F like 0x2CD.
            case 0x300:
                source = (char) 0x60;
                break;
            case 0x302:
                source = (char) 0x5e;
                break;
            case 0x303:
                source = (char) 0x7e;
                break;
            case 0x30E:
                source = (char) 0x22;
                break;
            case 0x331:
                source = (char) 0x5f;
                break;
            case 0x332:
                source = (char) 0x5f;
                break;
            // The seven consecutive sources 0x2000–0x2006 collapse to the single target 0x20.
            // 0x2007–0x200F have no case and become 0x3F.
            case 0x2000:
                source = (char) 0x20;
                break;
            case 0x2001:
                source = (char) 0x20;
                break;
            case 0x2002:
                source = (char) 0x20;
                break;
            case 0x2003:
                source = (char) 0x20;
                break;
            case 0x2004:
                source = (char) 0x20;
                break;
            case 0x2005:
                source = (char) 0x20;
                break;
            case 0x2006:
                source = (char) 0x20;
                break;
            // Four sources, 0x2010, 0x2011, 0x2013 and 0x2014, all return 0x2D, so these distinct
            // chars cannot be told apart after encoding.
            case 0x2010:
                source = (char) 0x2d;
                break;
            case 0x2011:
                source = (char) 0x2d;
                break;
            case 0x2013:
                source = (char) 0x2d;
                break;
            case 0x2014:
                source = (char) 0x2d;
                break;
            case 0x2018:
                source = (char) 0x27;
                break;
            case 0x2019:
                source = (char) 0x27;
                break;
            case 0x201A:
                source = (char) 0x2c;
                break;
            case 0x201C:
                source = (char) 0x22;
                break;
            case 0x201D:
                source = (char) 0x22;
                break;
            case 0x201E:
                source = (char) 0x22;
                break;
            // Each call returns one byte, so 0x2022 and 0x2026 both shrink to the single byte
            // 0x2E.
            case 0x2022:
                source = (char) 0x2e;
                break;
            case 0x2026:
                source = (char) 0x2e;
                break;
            case 0x2032:
                source = (char) 0x27;
                break;
            case 0x2035:
                source = (char) 0x60;
                break;
            case 0x2039:
                source = (char) 0x3c;
                break;
            case 0x203A:
                source = (char) 0x3e;
                break;
            // 0x2122 is the only source at or above 0x2100 and below 0xFF01 that has a case; it
            // returns 0x54.
            case 0x2122:
                source = (char) 0x54;
                break;
            // From 0xFF01 to 0xFF5E, every case returns its source minus 0xFEE0. Examples:
            // 0xFF01→0x21, 0xFF21→0x41 and 0xFF5E→0x7E. Sources in that span without a case
            // (0xFF1F, 0xFF20, 0xFF3B–0xFF3D and 0xFF5B–0xFF5D) go to the default 0x3F.
            case 0xFF01:
                source = (char) 0x21;
                break;
            case 0xFF02:
                source = (char) 0x22;
                break;
            case 0xFF03:
                source = (char) 0x23;
                break;
            case 0xFF04:
                source = (char) 0x24;
                break;
            case 0xFF05:
                source = (char) 0x25;
                break;
            case 0xFF06:
                source = (char) 0x26;
                break;
            case 0xFF07:
                source = (char) 0x27;
                break;
            case 0xFF08:
                source = (char) 0x28;
                break;
            case 0xFF09:
                source = (char) 0x29;
                break;
            case 0xFF0A:
                source = (char) 0x2a;
                break;
            case 0xFF0B:
                source = (char) 0x2b;
                break;
            case 0xFF0C:
                source = (char) 0x2c;
                break;
            case 0xFF0D:
                source = (char) 0x2d;
                break;
            case 0xFF0E:
                source = (char) 0x2e;
                break;
            case 0xFF0F:
                source = (char) 0x2f;
                break;
            // Example trace: 0xFF15 − 0xFEE0 = 0x35, which is what this case returns.
            case 0xFF10:
                source = (char) 0x30;
                break;
            case 0xFF11:
                source = (char) 0x31;
                break;
            case 0xFF12:
                source = (char) 0x32;
                break;
            case 0xFF13:
                source = (char) 0x33;
                break;
            case 0xFF14:
                source = (char) 0x34;
                break;
            case 0xFF15:
                source = (char) 0x35;
                break;
            case 0xFF16:
                source = (char) 0x36;
                break;
            case 0xFF17:
                source = (char) 0x37;
                break;
            case 0xFF18:
                source = (char) 0x38;
                break;
            case 0xFF19:
                source = (char) 0x39;
                break;
            case 0xFF1A:
                source = (char) 0x3a;
                break;
            case 0xFF1B:
                source = (char) 0x3b;
                break;
            case 0xFF1C:
                source = (char) 0x3c;
                break;
            case 0xFF1D:
                source = (char) 0x3d;
                break;
            case 0xFF1E:
                source = (char) 0x3e;
                break;
            // The run resumes here after skipping 0xFF1F and 0xFF20. For 0xFF1F the default 0x3F
            // equals what the subtraction would have given, 0xFF1F − 0xFEE0 = 0x3F.
            case 0xFF21:
                source = (char) 0x41;
                break;
            case 0xFF22:
                source = (char) 0x42;
                break;
            case 0xFF23:
                source = (char) 0x43;
                break;
            case 0xFF24:
                source = (char) 0x44;
                break;
            case 0xFF25:
                source = (char) 0x45;
                break;
            case 0xFF26:
                source = (char) 0x46;
                break;
            case 0xFF27:
                source = (char) 0x47;
                break;
            case 0xFF28:
                source = (char) 0x48;
                break;
            case 0xFF29:
                source = (char) 0x49;
                break;
            case 0xFF2A:
                source = (char) 0x4a;
                break;
            case 0xFF2B:
                source = (char) 0x4b;
                break;
            case 0xFF2C:
                source = (char) 0x4c;
                break;
            case 0xFF2D:
                source = (char) 0x4d;
                break;
            case 0xFF2E:
                source = (char) 0x4e;
                break;
            case 0xFF2F:
                source = (char) 0x4f;
                break;
            case 0xFF30:
                source = (char) 0x50;
                break;
            case 0xFF31:
                source = (char) 0x51;
                break;
            case 0xFF32:
                source = (char) 0x52;
                break;
            case 0xFF33:
                source = (char) 0x53;
                break;
            case 0xFF34:
                source = (char) 0x54;
                break;
            case 0xFF35:
                source = (char) 0x55;
                break;
            case 0xFF36:
                source = (char) 0x56;
                break;
            case 0xFF37:
                source = (char) 0x57;
                break;
            case 0xFF38:
                source = (char) 0x58;
                break;
            case 0xFF39:
                source = (char) 0x59;
                break;
            case 0xFF3A:
                source = (char) 0x5a;
                break;
            // 0xFF3B–0xFF3D are skipped. The subtraction would give 0x5B–0x5D, code points that
            // charToByteMap does not hold, so the default 0x3F matches how 0x5B–0x5D themselves
            // are encoded.
            case 0xFF3E:
                source = (char) 0x5e;
                break;
            case 0xFF3F:
                source = (char) 0x5f;
                break;
            case 0xFF40:
                source = (char) 0x60;
                break;
            // Example trace: 0xFF41 gives 0x61, and that byte decodes back to 0x61 through
            // byteToCharMap.
            case 0xFF41:
                source = (char) 0x61;
                break;
            case 0xFF42:
                source = (char) 0x62;
                break;
            case 0xFF43:
                source = (char) 0x63;
                break;
            case 0xFF44:
                source = (char) 0x64;
                break;
            case 0xFF45:
                source = (char) 0x65;
                break;
            case 0xFF46:
                source = (char) 0x66;
                break;
            case 0xFF47:
                source = (char) 0x67;
                break;
            case 0xFF48:
                source = (char) 0x68;
                break;
            case 0xFF49:
                source = (char) 0x69;
                break;
            case 0xFF4A:
                source = (char) 0x6a;
                break;
            case 0xFF4B:
                source = (char) 0x6b;
                break;
            case 0xFF4C:
                source = (char) 0x6c;
                break;
            case 0xFF4D:
                source = (char) 0x6d;
                break;
            case 0xFF4E:
                source = (char) 0x6e;
                break;
            case 0xFF4F:
                source = (char) 0x6f;
                break;
            case 0xFF50:
                source = (char) 0x70;
                break;
            case 0xFF51:
                source = (char) 0x71;
                break;
            case 0xFF52:
                source = (char) 0x72;
                break;
            case 0xFF53:
                source = (char) 0x73;
                break;
            case 0xFF54:
                source = (char) 0x74;
                break;
            case 0xFF55:
                source = (char) 0x75;
                break;
            case 0xFF56:
                source = (char) 0x76;
                break;
            case 0xFF57:
                source = (char) 0x77;
                break;
            case 0xFF58:
                source = (char) 0x78;
                break;
            case 0xFF59:
                source = (char) 0x79;
                break;
            case 0xFF5A:
                source = (char) 0x7a;
                break;
            // 0xFF5B–0xFF5D are skipped in the same way. 0xFF5E is the highest source with a case,
            // and its result 0x7E is the largest target any case produces.
            case 0xFF5E:
                source = (char) 0x7e;
                break;
            // Any char without a case, including 0x3F itself and every code point above 0xFF5E,
            // becomes 0x3F. Unmapped input is replaced rather than rejected.
            default:
                source = (char) 0x3f;
                break;
        }
        // Every value reaching this cast is below 0x80, so narrowing to byte keeps it unchanged.
        // Together with the map branch, this means encodeChar only returns bytes 0x00–0x7F.
        return (byte) source;
    }

    static {

        // Runs once at class initialization, before any constructor or method of this class can
        // touch the maps. byteToCharMap must be filled completely before the loop at the end
        // derives charToByteMap from it. Keys 0x00–0x3F map each byte to the same code point.
        byteToCharMap.put(0, 0);
        byteToCharMap.put(0x1, 0x1);
        byteToCharMap.put(0x2, 0x2);
        byteToCharMap.put(0x3, 0x3);
        byteToCharMap.put(0x4, 0x4);
        byteToCharMap.put(0x5, 0x5);
        byteToCharMap.put(0x6, 0x6);
        byteToCharMap.put(0x7, 0x7);
        byteToCharMap.put(0x8, 0x8);
        byteToCharMap.put(0x9, 0x9);
        byteToCharMap.put(0xA, 0xA);
        byteToCharMap.put(0xB, 0xB);
        byteToCharMap.put(0xC, 0xC);
        byteToCharMap.put(0xD, 0xD);
        byteToCharMap.put(0xE, 0xE);
        byteToCharMap.put(0xF, 0xF);
        byteToCharMap.put(0x10, 0x10);
        byteToCharMap.put(0x11, 0x11);
        byteToCharMap.put(0x12, 0x12);
        byteToCharMap.put(0x13, 0x13);
        byteToCharMap.put(0x14, 0x14);
        byteToCharMap.put(0x15, 0x15);
        byteToCharMap.put(0x16, 0x16);
        byteToCharMap.put(0x17, 0x17);
        byteToCharMap.put(0x18, 0x18);
        byteToCharMap.put(0x19, 0x19);
        byteToCharMap.put(0x1A, 0x1A);
        byteToCharMap.put(0x1B, 0x1B);
        byteToCharMap.put(0x1C, 0x1C);
        byteToCharMap.put(0x1D, 0x1D);
        byteToCharMap.put(0x1E, 0x1E);
        byteToCharMap.put(0x1F, 0x1F);
        byteToCharMap.put(0x20, 0x20);
        byteToCharMap.put(0x21, 0x21);
        byteToCharMap.put(0x22, 0x22);
        byteToCharMap.put(0x23, 0x23);
        byteToCharMap.put(0x24, 0x24);
        byteToCharMap.put(0x25, 0x25);
        byteToCharMap.put(0x26, 0x26);
        byteToCharMap.put(0x27, 0x27);
        byteToCharMap.put(0x28, 0x28);
        byteToCharMap.put(0x29, 0x29);
        byteToCharMap.put(0x2A, 0x2A);
        byteToCharMap.put(0x2B, 0x2B);
        byteToCharMap.put(0x2C, 0x2C);
        byteToCharMap.put(0x2D, 0x2D);
        byteToCharMap.put(0x2E, 0x2E);
        byteToCharMap.put(0x2F, 0x2F);
        byteToCharMap.put(0x30, 0x30);
        byteToCharMap.put(0x31, 0x31);
        byteToCharMap.put(0x32, 0x32);
        byteToCharMap.put(0x33, 0x33);
        byteToCharMap.put(0x34, 0x34);
        byteToCharMap.put(0x35, 0x35);
        byteToCharMap.put(0x36, 0x36);
        byteToCharMap.put(0x37, 0x37);
        byteToCharMap.put(0x38, 0x38);
        byteToCharMap.put(0x39, 0x39);
        byteToCharMap.put(0x3A, 0x3A);
        byteToCharMap.put(0x3B, 0x3B);
        byteToCharMap.put(0x3C, 0x3C);
        byteToCharMap.put(0x3D, 0x3D);
        byteToCharMap.put(0x3E, 0x3E);
        byteToCharMap.put(0x3F, 0x3F);
        // Byte 0x40 is one of the eight positions below 0x80 that do not map to themselves; the
        // others are 0x5B–0x5D and 0x7B–0x7E. Changing any value here also changes which char
        // encodes to that byte, because charToByteMap is rebuilt from these entries.
        byteToCharMap.put(0x40, 0xA7);
        byteToCharMap.put(0x41, 0x41);
        byteToCharMap.put(0x42, 0x42);
        byteToCharMap.put(0x43, 0x43);
        byteToCharMap.put(0x44, 0x44);
        byteToCharMap.put(0x45, 0x45);
        byteToCharMap.put(0x46, 0x46);
        byteToCharMap.put(0x47, 0x47);
        byteToCharMap.put(0x48, 0x48);
        byteToCharMap.put(0x49, 0x49);
        byteToCharMap.put(0x4A, 0x4A);
        byteToCharMap.put(0x4B, 0x4B);
        byteToCharMap.put(0x4C, 0x4C);
        byteToCharMap.put(0x4D, 0x4D);
        byteToCharMap.put(0x4E, 0x4E);
        byteToCharMap.put(0x4F, 0x4F);
        byteToCharMap.put(0x50, 0x50);
        byteToCharMap.put(0x51, 0x51);
        byteToCharMap.put(0x52, 0x52);
        byteToCharMap.put(0x53, 0x53);
        byteToCharMap.put(0x54, 0x54);
        byteToCharMap.put(0x55, 0x55);
        byteToCharMap.put(0x56, 0x56);
        byteToCharMap.put(0x57, 0x57);
        byteToCharMap.put(0x58, 0x58);
        byteToCharMap.put(0x59, 0x59);
        byteToCharMap.put(0x5A, 0x5A);
        // Decoding example: byte 0x5C returns 0xD6. Encoding 0xD6 finds the swapped entry in the
        // inverse map and returns 0x5C, so these positions round-trip.
        byteToCharMap.put(0x5B, 0xC4);
        byteToCharMap.put(0x5C, 0xD6);
        byteToCharMap.put(0x5D, 0xDC);
        // Identity resumes at 0x5E and runs through 0x7A, so chars 0x5E–0x7A encode through the
        // map to the same byte value.
        byteToCharMap.put(0x5E, 0x5E);
        byteToCharMap.put(0x5F, 0x5F);
        byteToCharMap.put(0x60, 0x60);
        byteToCharMap.put(0x61, 0x61);
        byteToCharMap.put(0x62, 0x62);
        byteToCharMap.put(0x63, 0x63);
        byteToCharMap.put(0x64, 0x64);
        byteToCharMap.put(0x65, 0x65);
        byteToCharMap.put(0x66, 0x66);
        byteToCharMap.put(0x67, 0x67);
        byteToCharMap.put(0x68, 0x68);
        byteToCharMap.put(0x69, 0x69);
        byteToCharMap.put(0x6A, 0x6A);
        byteToCharMap.put(0x6B, 0x6B);
        byteToCharMap.put(0x6C, 0x6C);
        byteToCharMap.put(0x6D, 0x6D);
        byteToCharMap.put(0x6E, 0x6E);
        byteToCharMap.put(0x6F, 0x6F);
        byteToCharMap.put(0x70, 0x70);
        byteToCharMap.put(0x71, 0x71);
        byteToCharMap.put(0x72, 0x72);
        byteToCharMap.put(0x73, 0x73);
        byteToCharMap.put(0x74, 0x74);
        byteToCharMap.put(0x75, 0x75);
        byteToCharMap.put(0x76, 0x76);
        byteToCharMap.put(0x77, 0x77);
        byteToCharMap.put(0x78, 0x78);
        byteToCharMap.put(0x79, 0x79);
        byteToCharMap.put(0x7A, 0x7A);
        byteToCharMap.put(0x7B, 0xE4);
        byteToCharMap.put(0x7C, 0xF6);
        byteToCharMap.put(0x7D, 0xFC);
        byteToCharMap.put(0x7E, 0xDF);
        // After the last remapped position 0x7E, byte 0x7F returns to identity. It is the highest
        // key whose entry enters the inverse map.
        byteToCharMap.put(0x7F, 0x7F);

        // Bytes 0x80–0xFF all decode to 0x3F. The inverse loop skips value 0x3F, so none of these
        // bytes can come out of encodeChar. If they were included, these 128 keys plus key 0x3F
        // would compete for char 0x3F, and the winner would depend on HashMap iteration order.
        byteToCharMap.put(0x80, 0x3F);
        byteToCharMap.put(0x81, 0x3F);
        byteToCharMap.put(0x82, 0x3F);
        byteToCharMap.put(0x83, 0x3F);
        byteToCharMap.put(0x84, 0x3F);
        byteToCharMap.put(0x85, 0x3F);
        byteToCharMap.put(0x86, 0x3F);
        byteToCharMap.put(0x87, 0x3F);
        byteToCharMap.put(0x88, 0x3F);
        byteToCharMap.put(0x89, 0x3F);
        byteToCharMap.put(0x8A, 0x3F);
        byteToCharMap.put(0x8B, 0x3F);
        byteToCharMap.put(0x8C, 0x3F);
        byteToCharMap.put(0x8D, 0x3F);
        byteToCharMap.put(0x8E, 0x3F);
        byteToCharMap.put(0x8F, 0x3F);
        byteToCharMap.put(0x90, 0x3F);
        byteToCharMap.put(0x91, 0x3F);
        byteToCharMap.put(0x92, 0x3F);
        byteToCharMap.put(0x93, 0x3F);
        byteToCharMap.put(0x94, 0x3F);
        byteToCharMap.put(0x95, 0x3F);
        byteToCharMap.put(0x96, 0x3F);
        byteToCharMap.put(0x97, 0x3F);
        byteToCharMap.put(0x98, 0x3F);
        byteToCharMap.put(0x99, 0x3F);
        byteToCharMap.put(0x9A, 0x3F);
        byteToCharMap.put(0x9B, 0x3F);
        byteToCharMap.put(0x9C, 0x3F);
        byteToCharMap.put(0x9D, 0x3F);
        byteToCharMap.put(0x9E, 0x3F);
        byteToCharMap.put(0x9F, 0x3F);
        // The upper half holds no per-byte distinctions, so decoding loses information here: bytes
        // 0xA0 and 0xFF, for instance, both return 0x3F and cannot be told apart afterwards.
        byteToCharMap.put(0xA0, 0x3F);
        byteToCharMap.put(0xA1, 0x3F);
        byteToCharMap.put(0xA2, 0x3F);
        byteToCharMap.put(0xA3, 0x3F);
        byteToCharMap.put(0xA4, 0x3F);
        byteToCharMap.put(0xA5, 0x3F);
        byteToCharMap.put(0xA6, 0x3F);
        byteToCharMap.put(0xA7, 0x3F);
        byteToCharMap.put(0xA8, 0x3F);
        byteToCharMap.put(0xA9, 0x3F);
        byteToCharMap.put(0xAA, 0x3F);
        byteToCharMap.put(0xAB, 0x3F);
        byteToCharMap.put(0xAC, 0x3F);
        byteToCharMap.put(0xAD, 0x3F);
        byteToCharMap.put(0xAE, 0x3F);
        byteToCharMap.put(0xAF, 0x3F);
        byteToCharMap.put(0xB0, 0x3F);
        byteToCharMap.put(0xB1, 0x3F);
        byteToCharMap.put(0xB2, 0x3F);
        byteToCharMap.put(0xB3, 0x3F);
        byteToCharMap.put(0xB4, 0x3F);
        byteToCharMap.put(0xB5, 0x3F);
        byteToCharMap.put(0xB6, 0x3F);
        byteToCharMap.put(0xB7, 0x3F);
        byteToCharMap.put(0xB8, 0x3F);
        byteToCharMap.put(0xB9, 0x3F);
        byteToCharMap.put(0xBA, 0x3F);
        byteToCharMap.put(0xBB, 0x3F);
        byteToCharMap.put(0xBC, 0x3F);
        byteToCharMap.put(0xBD, 0x3F);
        byteToCharMap.put(0xBE, 0x3F);
        byteToCharMap.put(0xBF, 0x3F);
        byteToCharMap.put(0xC0, 0x3F);
        byteToCharMap.put(0xC1, 0x3F);
        byteToCharMap.put(0xC2, 0x3F);
        byteToCharMap.put(0xC3, 0x3F);
        byteToCharMap.put(0xC4, 0x3F);
        byteToCharMap.put(0xC5, 0x3F);
        byteToCharMap.put(0xC6, 0x3F);
        byteToCharMap.put(0xC7, 0x3F);
        byteToCharMap.put(0xC8, 0x3F);
        byteToCharMap.put(0xC9, 0x3F);
        byteToCharMap.put(0xCA, 0x3F);
        byteToCharMap.put(0xCB, 0x3F);
        byteToCharMap.put(0xCC, 0x3F);
        byteToCharMap.put(0xCD, 0x3F);
        byteToCharMap.put(0xCE, 0x3F);
        byteToCharMap.put(0xCF, 0x3F);
        byteToCharMap.put(0xD0, 0x3F);
        byteToCharMap.put(0xD1, 0x3F);
        byteToCharMap.put(0xD2, 0x3F);
        byteToCharMap.put(0xD3, 0x3F);
        byteToCharMap.put(0xD4, 0x3F);
        byteToCharMap.put(0xD5, 0x3F);
        byteToCharMap.put(0xD6, 0x3F);
        byteToCharMap.put(0xD7, 0x3F);
        byteToCharMap.put(0xD8, 0x3F);
        byteToCharMap.put(0xD9, 0x3F);
        byteToCharMap.put(0xDA, 0x3F);
        byteToCharMap.put(0xDB, 0x3F);
        byteToCharMap.put(0xDC, 0x3F);
        byteToCharMap.put(0xDD, 0x3F);
        byteToCharMap.put(0xDE, 0x3F);
        byteToCharMap.put(0xDF, 0x3F);
        byteToCharMap.put(0xE0, 0x3F);
        byteToCharMap.put(0xE1, 0x3F);
        byteToCharMap.put(0xE2, 0x3F);
        byteToCharMap.put(0xE3, 0x3F);
        byteToCharMap.put(0xE4, 0x3F);
        byteToCharMap.put(0xE5, 0x3F);
        byteToCharMap.put(0xE6, 0x3F);
        byteToCharMap.put(0xE7, 0x3F);
        byteToCharMap.put(0xE8, 0x3F);
        byteToCharMap.put(0xE9, 0x3F);
        byteToCharMap.put(0xEA, 0x3F);
        byteToCharMap.put(0xEB, 0x3F);
        byteToCharMap.put(0xEC, 0x3F);
        byteToCharMap.put(0xED, 0x3F);
        byteToCharMap.put(0xEE, 0x3F);
        byteToCharMap.put(0xEF, 0x3F);
        byteToCharMap.put(0xF0, 0x3F);
        byteToCharMap.put(0xF1, 0x3F);
        byteToCharMap.put(0xF2, 0x3F);
        byteToCharMap.put(0xF3, 0x3F);
        byteToCharMap.put(0xF4, 0x3F);
        byteToCharMap.put(0xF5, 0x3F);
        byteToCharMap.put(0xF6, 0x3F);
        byteToCharMap.put(0xF7, 0x3F);
        byteToCharMap.put(0xF8, 0x3F);
        byteToCharMap.put(0xF9, 0x3F);
        byteToCharMap.put(0xFA, 0x3F);
        byteToCharMap.put(0xFB, 0x3F);
        byteToCharMap.put(0xFC, 0x3F);
        byteToCharMap.put(0xFD, 0x3F);
        byteToCharMap.put(0xFE, 0x3F);
        // 0xFF is the last key, completing the 256 entries that the masked lookup in decodeByte
        // can request.
        byteToCharMap.put(0xFF, 0x3F);

        // Derives the inverse by walking every entry. Iteration order does not matter, because the
        // non-0x3F values are pairwise distinct and no key of charToByteMap is written twice.
        // Adding a byte entry that duplicates another non-0x3F value would make the surviving
        // mapping depend on HashMap order.
        for (Map.Entry<Integer, Integer> entry : byteToCharMap.entrySet()) {

            // Comparing the boxed Integer with the int literal unboxes it, so this is a numeric
            // test rather than a reference test. Skipping 0x3F drops 129 entries (0x3F and
            // 0x80–0xFF) and leaves 127 in charToByteMap.
            if (entry.getValue() != 0x3F) {

                // Key and value swap places here. For example, entry 0x7B→0xE4 becomes
                // charToByteMap entry 0xE4→0x7B, which is what lets encodeChar return 0x7B for
                // char 0xE4.
                charToByteMap.put(entry.getValue(), entry.getKey());
            }
        }
    }

    /**
     * Sets up no tables of its own; every instance reads the same static maps, which are built
     * once when the class is initialized.
     */
    public PdfSingleByteCodec() {
        super(20106);
    }

}

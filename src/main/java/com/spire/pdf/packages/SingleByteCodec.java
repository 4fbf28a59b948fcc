/*
 * Converts between 16-bit Java chars and single bytes using two static lookup tables that a
 * class-initialisation block fills. byteToChar has an entry for every byte value from 0 to 255,
 * and charToByte is built as its exact inverse. Decoding masks the byte to 0–255 and reads
 * byteToChar. Encoding tries charToByte first. Only for a char the table lacks does it fall
 * through to a hand-written switch that folds accented Latin letters, modifier and combining
 * marks, typographic spaces, dashes, quotes and full-width forms to a plain ASCII byte, with '?'
 * (0x3F) for everything else. The tables are static and filled during class initialisation, before
 * any constructor runs, so every instance shares them and behaves the same.
 */
package com.spire.pdf.packages;

import java.util.HashMap;
import java.util.Map;

/**
 * Overrides the two per-character methods of SingleByteEncoding and adds no instance fields, so an
 * instance carries no state beyond what its superclass constructor receives.
 */
public class SingleByteCodec extends SingleByteEncoding {
    /**
     * Byte-to-char table, keyed by the unsigned byte value 0–255 with the char code as value. The
     * static block puts all 256 keys, which is what lets decodeByte unbox the result without a
     * null check. The map is public and mutable, so any code that edits it must keep every key
     * from 0 to 255 present.
     */
    public static HashMap<Integer, Integer> byteToChar = new HashMap<Integer, Integer>();
    /**
     * Inverse of byteToChar, keyed by char code with the unsigned byte value as value. It is
     * written only by the inversion loop in the static block, so it reflects byteToChar as it
     * stood at class initialisation. Later changes to byteToChar are not mirrored here.
     */
    public static HashMap<Integer, Integer> charToByte = new HashMap<Integer, Integer>();

    /**
     * Passes the fixed value 28597 to the SingleByteEncoding constructor and sets nothing else,
     * since both tables are static and already filled.
     */
    public SingleByteCodec() {
        super(28597);
    }

    /**
     * Maps one char to one byte in two stages: an exact table hit wins, and otherwise the switch
     * picks an ASCII look-alike. For example, 'A' (0x41) is in the table and comes back as 0x41.
     * 0xC9 is not in the table, and the switch turns it into 0x45. A char matched nowhere, such as
     * 0x4E00, yields 0x3F. The method never throws, and it returns exactly one byte per char.
     */
    @Override
    public byte encodeChar(char ch) {
        // 优先查表
        if (charToByte.containsKey((int) ch)) {
            // The cast to int matters because containsKey and get take Object. A bare char would
            // box to Character, which never equals the Integer keys, so every lookup would miss.
            // Values above 127 come back negative after byteValue(); table value 163, for
            // instance, becomes (byte) -93, and decodeByte undoes this with its 0xFF mask.
            return charToByte.get((int) ch).byteValue();
        }
        // 不在表中的字符近似为 ASCII，其余为 '?'
        switch (ch) {
            // Latin-1 symbols and letters reach the switch only when charToByte lacks them. 0xA4,
            // for instance, is not a value of byteToChar, so it lands here and becomes 0x24.
            case 0xA1: return (byte) 0x21;
            case 0xA2: return (byte) 0x63;
            case 0xA4: return (byte) 0x24;
            case 0xA5: return (byte) 0x59;
            case 0xAA: return (byte) 0x61;
            case 0xAE: return (byte) 0x52;
            case 0xB8: return (byte) 0x2C;
            case 0xB9: return (byte) 0x31;
            case 0xBA: return (byte) 0x6F;
            // Every variant within a group shares one base letter, so 0xC0 through 0xC6 all give
            // 0x41. The mapping is many-to-one, and decoding the result cannot restore the
            // original char.
            case 0xC0: case 0xC1: case 0xC2: case 0xC3: case 0xC4: case 0xC5: case 0xC6: return (byte) 0x41;
            case 0xC7: return (byte) 0x43;
            case 0xC8: case 0xC9: case 0xCA: case 0xCB: return (byte) 0x45;
            case 0xCC: case 0xCD: case 0xCE: case 0xCF: return (byte) 0x49;
            case 0xD0: return (byte) 0x44;
            case 0xD1: return (byte) 0x4E;
            case 0xD2: case 0xD3: case 0xD4: case 0xD5: case 0xD6: case 0xD8: return (byte) 0x4F;
            case 0xD9: case 0xDA: case 0xDB: case 0xDC: return (byte) 0x55;
            case 0xDD: return (byte) 0x59;
            case 0xE0: case 0xE1: case 0xE2: case 0xE3: case 0xE4: case 0xE5: case 0xE6: return (byte) 0x61;
            case 0xE7: return (byte) 0x63;
            case 0xE8: case 0xE9: case 0xEA: case 0xEB: return (byte) 0x65;
            case 0xEC: case 0xED: case 0xEE: case 0xEF: return (byte) 0x69;
            // 0xF0 sits between 0xEF and 0xF1 with no case, and the same holds for 0xD7, 0xDE,
            // 0xDF, 0xF7 and 0xFE. None of them is a table value either, so they all end at the
            // default and give 0x3F.
            case 0xF1: return (byte) 0x6E;
            case 0xF2: case 0xF3: case 0xF4: case 0xF5: case 0xF6: case 0xF8: return (byte) 0x6F;
            case 0xF9: case 0xFA: case 0xFB: case 0xFC: return (byte) 0x75;
            case 0xFD: case 0xFF: return (byte) 0x79;

            // Latin Extended-A
            case 0x100: case 0x102: case 0x104: return (byte) 0x41;
            // Capitals and small letters sit in separate groups: 0x100 gives 0x41 while 0x101
            // gives 0x61, and 0x139 gives 0x4C while 0x13A gives 0x6C. Case does not follow even
            // or odd codes, so a new letter must be added to the group of its own case.
            case 0x101: case 0x103: case 0x105: return (byte) 0x61;
            case 0x106: case 0x108: case 0x10A: case 0x10C: return (byte) 0x43;
            case 0x107: case 0x109: case 0x10B: case 0x10D: return (byte) 0x63;
            case 0x10E: case 0x110: return (byte) 0x44;
            case 0x10F: case 0x111: return (byte) 0x64;
            case 0x112: case 0x114: case 0x116: case 0x118: case 0x11A: return (byte) 0x45;
            case 0x113: case 0x115: case 0x117: case 0x119: case 0x11B: return (byte) 0x65;
            case 0x11C: case 0x11E: case 0x120: case 0x122: return (byte) 0x47;
            case 0x11D: case 0x11F: case 0x121: case 0x123: return (byte) 0x67;
            case 0x124: case 0x126: return (byte) 0x48;
            case 0x125: case 0x127: return (byte) 0x68;
            case 0x128: case 0x12A: case 0x12C: case 0x12E: case 0x130: return (byte) 0x49;
            case 0x129: case 0x12B: case 0x12D: case 0x12F: case 0x131: return (byte) 0x69;
            case 0x134: return (byte) 0x4A;
            case 0x135: return (byte) 0x6A;
            case 0x136: return (byte) 0x4B;
            case 0x137: return (byte) 0x6B;
            case 0x139: case 0x13B: case 0x13D: case 0x141: return (byte) 0x4C;
            case 0x13A: case 0x13C: case 0x13E: case 0x142: return (byte) 0x6C;
            case 0x143: case 0x145: case 0x147: return (byte) 0x4E;
            case 0x144: case 0x146: case 0x148: return (byte) 0x6E;
            case 0x14C: case 0x14E: case 0x150: case 0x152: return (byte) 0x4F;
            case 0x14D: case 0x14F: case 0x151: case 0x153: return (byte) 0x6F;
            case 0x154: case 0x156: case 0x158: return (byte) 0x52;
            case 0x155: case 0x157: case 0x159: return (byte) 0x72;
            case 0x15A: case 0x15C: case 0x15E: case 0x160: return (byte) 0x53;
            case 0x15B: case 0x15D: case 0x15F: case 0x161: return (byte) 0x73;
            case 0x162: case 0x164: case 0x166: return (byte) 0x54;
            case 0x163: case 0x165: case 0x167: return (byte) 0x74;
            case 0x168: case 0x16A: case 0x16C: case 0x16E: case 0x170: case 0x172: return (byte) 0x55;
            case 0x169: case 0x16B: case 0x16D: case 0x16F: case 0x171: case 0x173: return (byte) 0x75;
            case 0x174: return (byte) 0x57;
            case 0x175: return (byte) 0x77;
            case 0x176: case 0x178: return (byte) 0x59;
            case 0x177: return (byte) 0x79;
            case 0x179: case 0x17B: case 0x17D: return (byte) 0x5A;
            case 0x17A: case 0x17C: case 0x17E: return (byte) 0x7A;

            // Latin Extended-B
            case 0x180: return (byte) 0x62;
            // Only scattered Latin Extended-B codes have a fallback. Others in that block, such as
            // 0x181, are neither table values nor listed here, so they fall to the default and
            // become 0x3F.
            case 0x189: return (byte) 0x44;
            case 0x191: return (byte) 0x46;
            case 0x192: return (byte) 0x66;
            case 0x197: return (byte) 0x49;
            case 0x19A: return (byte) 0x6C;
            case 0x19F: case 0x1A0: return (byte) 0x4F;
            case 0x1A1: return (byte) 0x6F;
            case 0x1AB: return (byte) 0x74;
            case 0x1AE: return (byte) 0x54;
            case 0x1AF: return (byte) 0x55;
            case 0x1B0: return (byte) 0x75;
            case 0x1B6: return (byte) 0x7A;
            case 0x1CD: case 0x1DE: return (byte) 0x41;
            case 0x1CE: case 0x1DF: return (byte) 0x61;
            case 0x1CF: return (byte) 0x49;
            case 0x1D0: return (byte) 0x69;
            case 0x1D1: case 0x1EA: case 0x1EC: return (byte) 0x4F;
            case 0x1D2: case 0x1EB: case 0x1ED: return (byte) 0x6F;
            case 0x1D3: case 0x1D5: case 0x1D7: case 0x1D9: case 0x1DB: return (byte) 0x55;
            case 0x1D4: case 0x1D6: case 0x1D8: case 0x1DA: case 0x1DC: return (byte) 0x75;
            case 0x1E4: case 0x1E6: return (byte) 0x47;
            case 0x1E5: case 0x1E7: return (byte) 0x67;
            case 0x1E8: return (byte) 0x4B;
            case 0x1E9: return (byte) 0x6B;
            case 0x1F0: return (byte) 0x6A;
            case 0x261: return (byte) 0x67;

            // 修饰符号与组合符号
            case 0x2B9: case 0x2C8: return (byte) 0x27;
            // Modifier letters and combining marks collapse to a single ASCII punctuation byte.
            // 0x2BA and the combining mark 0x30E both give 0x22, so the two cannot be told apart
            // after encoding.
            case 0x2BA: case 0x30E: return (byte) 0x22;
            case 0x2C4: case 0x2C6: case 0x302: return (byte) 0x5E;
            case 0x2CB: case 0x300: return (byte) 0x60;
            case 0x2CD: case 0x331: case 0x332: return (byte) 0x5F;
            case 0x2DC: case 0x303: return (byte) 0x7E;

            // 各种空格／横线／引号／撇号／点号／特殊符号
            case 0x2000: case 0x2001: case 0x2002: case 0x2003:
            // The seven spaces 0x2000 to 0x2006 all collapse to a plain space 0x20. 0x2007 and the
            // later spaces are not listed and give 0x3F.
            case 0x2004: case 0x2005: case 0x2006: return (byte) 0x20;
            // 0x2015 is absent from this case because it is a value of byteToChar (byte 175), so
            // the table returns that byte before the switch is reached. 0x2012 is neither in the
            // table nor listed, and becomes 0x3F.
            case 0x2010: case 0x2011: case 0x2013: case 0x2014: return (byte) 0x2D;
            case 0x2018: case 0x2019: case 0x2032: return (byte) 0x27;
            case 0x201A: return (byte) 0x2C;
            case 0x201C: case 0x201D: case 0x201E: return (byte) 0x22;
            // Both 0x2022 and the ellipsis 0x2026 shrink to a single period, so a three-dot
            // ellipsis encodes to one byte, not three.
            case 0x2022: case 0x2026: return (byte) 0x2E;
            case 0x2035: return (byte) 0x60;
            case 0x2039: return (byte) 0x3C;
            case 0x203A: return (byte) 0x3E;
            // 0x2122 becomes a lone 0x54 because the method can return only one byte per char.
            case 0x2122: return (byte) 0x54;

            // 全角字符
            case 0xFF01: return (byte) 0x21;
            // Full-width forms sit a fixed 0xFEE0 above their ASCII counterparts, so each case
            // returns its own code minus 0xFEE0: 0xFF21 - 0xFEE0 = 0x41, and 0xFF5E - 0xFEE0 =
            // 0x7E.
            case 0xFF02: return (byte) 0x22;
            case 0xFF03: return (byte) 0x23;
            case 0xFF04: return (byte) 0x24;
            case 0xFF05: return (byte) 0x25;
            case 0xFF06: return (byte) 0x26;
            case 0xFF07: return (byte) 0x27;
            case 0xFF08: return (byte) 0x28;
            case 0xFF09: return (byte) 0x29;
            case 0xFF0A: return (byte) 0x2A;
            case 0xFF0B: return (byte) 0x2B;
            case 0xFF0C: return (byte) 0x2C;
            case 0xFF0D: return (byte) 0x2D;
            case 0xFF0E: return (byte) 0x2E;
            case 0xFF0F: return (byte) 0x2F;
            case 0xFF10: return (byte) 0x30;
            case 0xFF11: return (byte) 0x31;
            case 0xFF12: return (byte) 0x32;
            case 0xFF13: return (byte) 0x33;
            case 0xFF14: return (byte) 0x34;
            case 0xFF15: return (byte) 0x35;
            case 0xFF16: return (byte) 0x36;
            case 0xFF17: return (byte) 0x37;
            case 0xFF18: return (byte) 0x38;
            case 0xFF19: return (byte) 0x39;
            case 0xFF1A: return (byte) 0x3A;
            case 0xFF1B: return (byte) 0x3B;
            case 0xFF1C: return (byte) 0x3C;
            case 0xFF1D: return (byte) 0x3D;
            case 0xFF1E: return (byte) 0x3E;
            // 0xFF1F has no case between 0xFF1E and 0xFF20. The default gives it 0x3F, which is
            // the same byte the offset rule would produce.
            case 0xFF20: return (byte) 0x40;
            case 0xFF21: return (byte) 0x41;
            case 0xFF22: return (byte) 0x42;
            case 0xFF23: return (byte) 0x43;
            case 0xFF24: return (byte) 0x44;
            case 0xFF25: return (byte) 0x45;
            case 0xFF26: return (byte) 0x46;
            case 0xFF27: return (byte) 0x47;
            case 0xFF28: return (byte) 0x48;
            case 0xFF29: return (byte) 0x49;
            case 0xFF2A: return (byte) 0x4A;
            case 0xFF2B: return (byte) 0x4B;
            case 0xFF2C: return (byte) 0x4C;
            case 0xFF2D: return (byte) 0x4D;
            case 0xFF2E: return (byte) 0x4E;
            case 0xFF2F: return (byte) 0x4F;
            case 0xFF30: return (byte) 0x50;
            case 0xFF31: return (byte) 0x51;
            case 0xFF32: return (byte) 0x52;
            case 0xFF33: return (byte) 0x53;
            case 0xFF34: return (byte) 0x54;
            case 0xFF35: return (byte) 0x55;
            case 0xFF36: return (byte) 0x56;
            case 0xFF37: return (byte) 0x57;
            case 0xFF38: return (byte) 0x58;
            case 0xFF39: return (byte) 0x59;
            case 0xFF3A: return (byte) 0x5A;
            case 0xFF3B: return (byte) 0x5B;
            case 0xFF3C: return (byte) 0x5C;
            case 0xFF3D: return (byte) 0x5D;
            case 0xFF3E: return (byte) 0x5E;
            case 0xFF3F: return (byte) 0x5F;
            case 0xFF40: return (byte) 0x60;
            case 0xFF41: return (byte) 0x61;
            case 0xFF42: return (byte) 0x62;
            case 0xFF43: return (byte) 0x63;
            case 0xFF44: return (byte) 0x64;
            case 0xFF45: return (byte) 0x65;
            case 0xFF46: return (byte) 0x66;
            case 0xFF47: return (byte) 0x67;
            case 0xFF48: return (byte) 0x68;
            case 0xFF49: return (byte) 0x69;
            case 0xFF4A: return (byte) 0x6A;
            case 0xFF4B: return (byte) 0x6B;
            case 0xFF4C: return (byte) 0x6C;
            case 0xFF4D: return (byte) 0x6D;
            case 0xFF4E: return (byte) 0x6E;
            case 0xFF4F: return (byte) 0x6F;
            case 0xFF50: return (byte) 0x70;
            case 0xFF51: return (byte) 0x71;
            case 0xFF52: return (byte) 0x72;
            case 0xFF53: return (byte) 0x73;
            case 0xFF54: return (byte) 0x74;
            case 0xFF55: return (byte) 0x75;
            case 0xFF56: return (byte) 0x76;
            case 0xFF57: return (byte) 0x77;
            case 0xFF58: return (byte) 0x78;
            case 0xFF59: return (byte) 0x79;
            case 0xFF5A: return (byte) 0x7A;
            case 0xFF5B: return (byte) 0x7B;
            case 0xFF5C: return (byte) 0x7C;
            case 0xFF5D: return (byte) 0x7D;
            case 0xFF5E: return (byte) 0x7E;
            // Anything else becomes 0x3F. That includes each surrogate half of a character outside
            // the 16-bit range, so such a character, held as two chars, produces two '?' bytes.
            default: return (byte) 0x3F;
        }
    }

    /**
     * Looks up the char for one byte. The signed Java byte is first widened to its unsigned value
     * so that each of the 256 possible inputs finds a key.
     */
    @Override
    public char decodeByte(byte b) {
        // Without the 0xFF mask, a byte such as -93 would be looked up as -93, which has no key,
        // and intValue() would throw NullPointerException; with the mask the key is 163. The int
        // is then narrowed to char, which can hold every value in the table; the largest is 63431.
        return (char) byteToChar.get(b & 0xFF).intValue();
    }

    static {
        // 单字节部分
        byteToChar.put(0, 0);
        // Keys run from 0 to 255 with none missing or repeated. Bytes 0 to 160 map to the same
        // number, so those values decode to the char with the identical code.
        byteToChar.put(1, 1);
        byteToChar.put(2, 2);
        byteToChar.put(3, 3);
        byteToChar.put(4, 4);
        byteToChar.put(5, 5);
        byteToChar.put(6, 6);
        byteToChar.put(7, 7);
        byteToChar.put(8, 8);
        byteToChar.put(9, 9);
        byteToChar.put(10, 10);
        byteToChar.put(11, 11);
        byteToChar.put(12, 12);
        byteToChar.put(13, 13);
        byteToChar.put(14, 14);
        byteToChar.put(15, 15);
        byteToChar.put(16, 16);
        byteToChar.put(17, 17);
        byteToChar.put(18, 18);
        byteToChar.put(19, 19);
        byteToChar.put(20, 20);
        byteToChar.put(21, 21);
        byteToChar.put(22, 22);
        byteToChar.put(23, 23);
        byteToChar.put(24, 24);
        byteToChar.put(25, 25);
        byteToChar.put(26, 26);
        byteToChar.put(27, 27);
        byteToChar.put(28, 28);
        byteToChar.put(29, 29);
        byteToChar.put(30, 30);
        byteToChar.put(31, 31);
        byteToChar.put(32, 32);
        byteToChar.put(33, 33);
        byteToChar.put(34, 34);
        byteToChar.put(35, 35);
        byteToChar.put(36, 36);
        byteToChar.put(37, 37);
        byteToChar.put(38, 38);
        byteToChar.put(39, 39);
        byteToChar.put(40, 40);
        byteToChar.put(41, 41);
        byteToChar.put(42, 42);
        byteToChar.put(43, 43);
        byteToChar.put(44, 44);
        byteToChar.put(45, 45);
        byteToChar.put(46, 46);
        byteToChar.put(47, 47);
        byteToChar.put(48, 48);
        byteToChar.put(49, 49);
        byteToChar.put(50, 50);
        byteToChar.put(51, 51);
        byteToChar.put(52, 52);
        byteToChar.put(53, 53);
        byteToChar.put(54, 54);
        byteToChar.put(55, 55);
        byteToChar.put(56, 56);
        byteToChar.put(57, 57);
        byteToChar.put(58, 58);
        byteToChar.put(59, 59);
        byteToChar.put(60, 60);
        byteToChar.put(61, 61);
        byteToChar.put(62, 62);
        byteToChar.put(63, 63);
        byteToChar.put(64, 64);
        byteToChar.put(65, 65);
        byteToChar.put(66, 66);
        byteToChar.put(67, 67);
        byteToChar.put(68, 68);
        byteToChar.put(69, 69);
        byteToChar.put(70, 70);
        byteToChar.put(71, 71);
        byteToChar.put(72, 72);
        byteToChar.put(73, 73);
        byteToChar.put(74, 74);
        byteToChar.put(75, 75);
        byteToChar.put(76, 76);
        byteToChar.put(77, 77);
        byteToChar.put(78, 78);
        byteToChar.put(79, 79);
        byteToChar.put(80, 80);
        byteToChar.put(81, 81);
        byteToChar.put(82, 82);
        byteToChar.put(83, 83);
        byteToChar.put(84, 84);
        byteToChar.put(85, 85);
        byteToChar.put(86, 86);
        byteToChar.put(87, 87);
        byteToChar.put(88, 88);
        byteToChar.put(89, 89);
        byteToChar.put(90, 90);
        byteToChar.put(91, 91);
        byteToChar.put(92, 92);
        byteToChar.put(93, 93);
        byteToChar.put(94, 94);
        byteToChar.put(95, 95);
        byteToChar.put(96, 96);
        byteToChar.put(97, 97);
        byteToChar.put(98, 98);
        byteToChar.put(99, 99);
        byteToChar.put(100, 100);
        byteToChar.put(101, 101);
        byteToChar.put(102, 102);
        byteToChar.put(103, 103);
        byteToChar.put(104, 104);
        byteToChar.put(105, 105);
        byteToChar.put(106, 106);
        byteToChar.put(107, 107);
        byteToChar.put(108, 108);
        byteToChar.put(109, 109);
        byteToChar.put(110, 110);
        byteToChar.put(111, 111);
        byteToChar.put(112, 112);
        byteToChar.put(113, 113);
        byteToChar.put(114, 114);
        byteToChar.put(115, 115);
        byteToChar.put(116, 116);
        byteToChar.put(117, 117);
        byteToChar.put(118, 118);
        byteToChar.put(119, 119);
        byteToChar.put(120, 120);
        byteToChar.put(121, 121);
        byteToChar.put(122, 122);
        byteToChar.put(123, 123);
        byteToChar.put(124, 124);
        byteToChar.put(125, 125);
        byteToChar.put(126, 126);
        byteToChar.put(127, 127);
        byteToChar.put(128, 128);
        byteToChar.put(129, 129);
        byteToChar.put(130, 130);
        byteToChar.put(131, 131);
        byteToChar.put(132, 132);
        byteToChar.put(133, 133);
        byteToChar.put(134, 134);
        byteToChar.put(135, 135);
        byteToChar.put(136, 136);
        byteToChar.put(137, 137);
        byteToChar.put(138, 138);
        byteToChar.put(139, 139);
        byteToChar.put(140, 140);
        byteToChar.put(141, 141);
        byteToChar.put(142, 142);
        byteToChar.put(143, 143);
        byteToChar.put(144, 144);
        byteToChar.put(145, 145);
        byteToChar.put(146, 146);
        byteToChar.put(147, 147);
        byteToChar.put(148, 148);
        byteToChar.put(149, 149);
        byteToChar.put(150, 150);
        byteToChar.put(151, 151);
        byteToChar.put(152, 152);
        byteToChar.put(153, 153);
        byteToChar.put(154, 154);
        byteToChar.put(155, 155);
        byteToChar.put(156, 156);
        byteToChar.put(157, 157);
        byteToChar.put(158, 158);
        byteToChar.put(159, 159);
        byteToChar.put(160, 160);
        // From 161 on, many bytes map to a different number; byte 161, for example, decodes to
        // char 701. The reverse table then sends char 701 back to byte 161 and leaves char 161 to
        // the encodeChar switch, which gives 0x21.
        byteToChar.put(161, 701);
        byteToChar.put(162, 700);
        byteToChar.put(163, 163);
        byteToChar.put(164, 63426);
        byteToChar.put(165, 63427);
        byteToChar.put(166, 166);
        byteToChar.put(167, 167);
        byteToChar.put(168, 168);
        byteToChar.put(169, 169);
        byteToChar.put(170, 63428);
        byteToChar.put(171, 171);
        byteToChar.put(172, 172);
        byteToChar.put(173, 173);
        byteToChar.put(174, 63429);
        byteToChar.put(175, 8213);
        byteToChar.put(176, 176);
        byteToChar.put(177, 177);
        byteToChar.put(178, 178);
        byteToChar.put(179, 179);
        byteToChar.put(180, 900);
        byteToChar.put(181, 901);
        byteToChar.put(182, 902);
        byteToChar.put(183, 183);
        byteToChar.put(184, 904);
        byteToChar.put(185, 905);
        byteToChar.put(186, 906);
        byteToChar.put(187, 187);
        byteToChar.put(188, 908);
        byteToChar.put(189, 189);
        byteToChar.put(190, 910);
        byteToChar.put(191, 911);
        byteToChar.put(192, 912);
        byteToChar.put(193, 913);
        byteToChar.put(194, 914);
        byteToChar.put(195, 915);
        byteToChar.put(196, 916);
        byteToChar.put(197, 917);
        byteToChar.put(198, 918);
        byteToChar.put(199, 919);
        byteToChar.put(200, 920);
        byteToChar.put(201, 921);
        byteToChar.put(202, 922);
        byteToChar.put(203, 923);
        byteToChar.put(204, 924);
        byteToChar.put(205, 925);
        byteToChar.put(206, 926);
        byteToChar.put(207, 927);
        byteToChar.put(208, 928);
        byteToChar.put(209, 929);
        byteToChar.put(210, 63430);
        byteToChar.put(211, 931);
        byteToChar.put(212, 932);
        byteToChar.put(213, 933);
        byteToChar.put(214, 934);
        byteToChar.put(215, 935);
        byteToChar.put(216, 936);
        byteToChar.put(217, 937);
        byteToChar.put(218, 938);
        byteToChar.put(219, 939);
        byteToChar.put(220, 940);
        byteToChar.put(221, 941);
        byteToChar.put(222, 942);
        byteToChar.put(223, 943);
        byteToChar.put(224, 944);
        byteToChar.put(225, 945);
        byteToChar.put(226, 946);
        byteToChar.put(227, 947);
        byteToChar.put(228, 948);
        byteToChar.put(229, 949);
        byteToChar.put(230, 950);
        byteToChar.put(231, 951);
        byteToChar.put(232, 952);
        byteToChar.put(233, 953);
        byteToChar.put(234, 954);
        byteToChar.put(235, 955);
        byteToChar.put(236, 956);
        byteToChar.put(237, 957);
        byteToChar.put(238, 958);
        byteToChar.put(239, 959);
        byteToChar.put(240, 960);
        byteToChar.put(241, 961);
        byteToChar.put(242, 962);
        byteToChar.put(243, 963);
        byteToChar.put(244, 964);
        byteToChar.put(245, 965);
        byteToChar.put(246, 966);
        byteToChar.put(247, 967);
        byteToChar.put(248, 968);
        byteToChar.put(249, 969);
        byteToChar.put(250, 970);
        byteToChar.put(251, 971);
        byteToChar.put(252, 972);
        byteToChar.put(253, 973);
        byteToChar.put(254, 974);
        // Key 255 closes the table at 256 entries with no gaps, which decodeByte relies on for
        // every input.
        byteToChar.put(255, 63431);
        // 反向映射：字符 → 字节
        for (Map.Entry<Integer, Integer> entry : byteToChar.entrySet()) {
            // Swaps key and value so each char code in the table encodes back to its own byte, for
            // example 63426 to 164. All values are distinct, so the inverse loses nothing and
            // HashMap iteration order cannot change the result. If a duplicate value were added,
            // that char would map to whichever byte the iteration reaches last.
            charToByte.put(entry.getValue(), entry.getKey());
        }
    }
}

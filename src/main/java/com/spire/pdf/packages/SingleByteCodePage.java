/*
 * Converts between single bytes and chars through two static lookup maps: byteToCharTable, filled
 * once in the static initializer with one entry for each byte 0x00 through 0xFF, and
 * charToByteTable, derived from it by swapping keys and values. decodeByte masks the signed byte
 * to 0–255 and reads the forward map. encodeChar first tries the reverse map and, for chars it
 * lacks, falls back to a switch over codes in 0xFF01–0xFF5E before using its initial value. Both
 * maps are public static fields shared by every instance, so any change to them affects all
 * objects of this class at once.
 */
package com.spire.pdf.packages;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class SingleByteCodePage extends SingleByteEncoding {

    /**
     * Java bytes are signed, so masking with 0xFF turns -1 into 255 and -63 into 193 before the
     * lookup; without the mask every byte from 0x80 up would give a negative key that the map does
     * not hold. Because the forward map holds all 256 keys, get cannot return null here, but
     * removing an entry would make intValue throw NullPointerException for that byte. The Integer
     * is then narrowed to char, keeping its low 16 bits.
     */
    @Override
    public char decodeByte(byte by) {
        return (char) byteToCharTable.get(by & 0xFF).intValue();

    }

    /**
     * Forward map keyed by unsigned byte value 0–255 with the char code as value. It is public,
     * static and mutable; it is filled once during class initialization and is the only source for
     * the reverse map, so edits made to it later do not carry over to charToByteTable.
     */
    public static HashMap<Integer, Integer> byteToCharTable = new HashMap<Integer, Integer>();
    /**
     * Reverse map from char code to byte value, consulted first by encodeChar. Its values lie in
     * 0–255, so byteValue() in encodeChar returns negative bytes for values above 0x7F.
     */
    public static HashMap<Integer, Integer> charToByteTable = new HashMap<Integer, Integer>();

    static {
        // Runs once when the class is initialized, before any instance can use the maps. The puts
        // cover every key from 0x00 to 0xFF with no gaps, which is what lets decodeByte skip a
        // null check; their order does not matter to lookups because HashMap keeps no insertion
        // order.
        byteToCharTable.put(0x00, 0);
        byteToCharTable.put(0x01, 1);
        byteToCharTable.put(0x02, 2);
        byteToCharTable.put(0x03, 3);
        byteToCharTable.put(0x04, 156);
        byteToCharTable.put(0x05, 9);
        byteToCharTable.put(0x06, 134);
        byteToCharTable.put(0x07, 127);
        byteToCharTable.put(0x08, 151);
        byteToCharTable.put(0x09, 141);
        byteToCharTable.put(0x0A, 142);
        byteToCharTable.put(0x0B, 11);
        byteToCharTable.put(0x0C, 12);
        byteToCharTable.put(0x0D, 13);
        byteToCharTable.put(0x0E, 14);
        byteToCharTable.put(0x0F, 15);

        byteToCharTable.put(0x10, 16);
        byteToCharTable.put(0x11, 17);
        byteToCharTable.put(0x12, 18);
        byteToCharTable.put(0x13, 19);
        byteToCharTable.put(0x14, 157);
        byteToCharTable.put(0x15, 133);
        byteToCharTable.put(0x16, 8);
        byteToCharTable.put(0x17, 135);
        byteToCharTable.put(0x18, 24);
        byteToCharTable.put(0x19, 25);
        byteToCharTable.put(0x1A, 146);
        byteToCharTable.put(0x1B, 143);
        byteToCharTable.put(0x1C, 28);
        byteToCharTable.put(0x1D, 29);
        byteToCharTable.put(0x1E, 30);
        byteToCharTable.put(0x1F, 31);

        byteToCharTable.put(0x20, 128);
        byteToCharTable.put(0x21, 129);
        byteToCharTable.put(0x22, 130);
        byteToCharTable.put(0x23, 131);
        byteToCharTable.put(0x24, 132);
        byteToCharTable.put(0x25, 10);
        byteToCharTable.put(0x26, 23);
        byteToCharTable.put(0x27, 27);
        byteToCharTable.put(0x28, 136);
        byteToCharTable.put(0x29, 137);
        byteToCharTable.put(0x2A, 138);
        byteToCharTable.put(0x2B, 139);
        byteToCharTable.put(0x2C, 140);
        byteToCharTable.put(0x2D, 5);
        byteToCharTable.put(0x2E, 6);
        byteToCharTable.put(0x2F, 7);

        byteToCharTable.put(0x30, 144);
        byteToCharTable.put(0x31, 145);
        byteToCharTable.put(0x32, 22);
        byteToCharTable.put(0x33, 147);
        byteToCharTable.put(0x34, 148);
        byteToCharTable.put(0x35, 149);
        byteToCharTable.put(0x36, 150);
        byteToCharTable.put(0x37, 4);
        byteToCharTable.put(0x38, 152);
        byteToCharTable.put(0x39, 153);
        byteToCharTable.put(0x3A, 154);
        byteToCharTable.put(0x3B, 155);
        byteToCharTable.put(0x3C, 20);
        byteToCharTable.put(0x3D, 21);
        byteToCharTable.put(0x3E, 158);
        byteToCharTable.put(0x3F, 26);

        byteToCharTable.put(0x40, 32);
        byteToCharTable.put(0x41, 160);
        byteToCharTable.put(0x42, 1106);
        byteToCharTable.put(0x43, 1107);
        byteToCharTable.put(0x44, 1105);
        byteToCharTable.put(0x45, 1108);
        byteToCharTable.put(0x46, 1109);
        byteToCharTable.put(0x47, 1110);
        byteToCharTable.put(0x48, 1111);
        byteToCharTable.put(0x49, 1112);
        byteToCharTable.put(0x4A, 91);
        byteToCharTable.put(0x4B, 46);
        byteToCharTable.put(0x4C, 60);
        byteToCharTable.put(0x4D, 40);
        byteToCharTable.put(0x4E, 43);
        byteToCharTable.put(0x4F, 33);

        byteToCharTable.put(0x50, 38);
        byteToCharTable.put(0x51, 1113);
        byteToCharTable.put(0x52, 1114);
        byteToCharTable.put(0x53, 1115);
        byteToCharTable.put(0x54, 1116);
        byteToCharTable.put(0x55, 1118);
        byteToCharTable.put(0x56, 1119);
        byteToCharTable.put(0x57, 1066);
        byteToCharTable.put(0x58, 8470);
        byteToCharTable.put(0x59, 1026);
        byteToCharTable.put(0x5A, 93);
        byteToCharTable.put(0x5B, 36);
        byteToCharTable.put(0x5C, 42);
        byteToCharTable.put(0x5D, 41);
        byteToCharTable.put(0x5E, 59);
        byteToCharTable.put(0x5F, 94);

        byteToCharTable.put(0x60, 45);
        byteToCharTable.put(0x61, 47);
        byteToCharTable.put(0x62, 1027);
        byteToCharTable.put(0x63, 1025);
        byteToCharTable.put(0x64, 1028);
        byteToCharTable.put(0x65, 1029);
        byteToCharTable.put(0x66, 1030);
        byteToCharTable.put(0x67, 1031);
        byteToCharTable.put(0x68, 1032);
        byteToCharTable.put(0x69, 1033);
        byteToCharTable.put(0x6A, 124);
        byteToCharTable.put(0x6B, 44);
        byteToCharTable.put(0x6C, 37);
        byteToCharTable.put(0x6D, 95);
        byteToCharTable.put(0x6E, 62);
        byteToCharTable.put(0x6F, 63);

        byteToCharTable.put(0x70, 1034);
        byteToCharTable.put(0x71, 1035);
        byteToCharTable.put(0x72, 1036);
        byteToCharTable.put(0x73, 173);
        byteToCharTable.put(0x74, 1038);
        byteToCharTable.put(0x75, 1039);
        byteToCharTable.put(0x76, 1102);
        byteToCharTable.put(0x77, 1072);
        byteToCharTable.put(0x78, 1073);
        byteToCharTable.put(0x79, 96);
        byteToCharTable.put(0x7A, 58);
        byteToCharTable.put(0x7B, 35);
        byteToCharTable.put(0x7C, 64);
        byteToCharTable.put(0x7D, 39);
        byteToCharTable.put(0x7E, 61);
        byteToCharTable.put(0x7F, 34);

        byteToCharTable.put(0x80, 1094);
        byteToCharTable.put(0x81, 97);
        byteToCharTable.put(0x82, 98);
        byteToCharTable.put(0x83, 99);
        byteToCharTable.put(0x84, 100);
        byteToCharTable.put(0x85, 101);
        byteToCharTable.put(0x86, 102);
        byteToCharTable.put(0x87, 103);
        byteToCharTable.put(0x88, 104);
        byteToCharTable.put(0x89, 105);
        byteToCharTable.put(0x8A, 1076);
        byteToCharTable.put(0x8B, 1077);
        byteToCharTable.put(0x8C, 1092);
        byteToCharTable.put(0x8D, 1075);
        byteToCharTable.put(0x8E, 1093);
        byteToCharTable.put(0x8F, 1080);

        byteToCharTable.put(0x90, 1081);
        byteToCharTable.put(0x91, 106);
        byteToCharTable.put(0x92, 107);
        byteToCharTable.put(0x93, 108);
        byteToCharTable.put(0x94, 109);
        byteToCharTable.put(0x95, 110);
        byteToCharTable.put(0x96, 111);
        byteToCharTable.put(0x97, 112);
        byteToCharTable.put(0x98, 113);
        byteToCharTable.put(0x99, 114);
        byteToCharTable.put(0x9A, 1082);
        byteToCharTable.put(0x9B, 1083);
        byteToCharTable.put(0x9C, 1084);
        byteToCharTable.put(0x9D, 1085);
        byteToCharTable.put(0x9E, 1086);
        byteToCharTable.put(0x9F, 1087);

        byteToCharTable.put(0xA0, 1103);
        byteToCharTable.put(0xA1, 126);
        byteToCharTable.put(0xA2, 115);
        byteToCharTable.put(0xA3, 116);
        byteToCharTable.put(0xA4, 117);
        byteToCharTable.put(0xA5, 118);
        byteToCharTable.put(0xA6, 119);
        byteToCharTable.put(0xA7, 120);
        byteToCharTable.put(0xA8, 121);
        byteToCharTable.put(0xA9, 122);
        byteToCharTable.put(0xAA, 1088);
        byteToCharTable.put(0xAB, 1089);
        byteToCharTable.put(0xAC, 1090);
        byteToCharTable.put(0xAD, 1091);
        byteToCharTable.put(0xAE, 1078);
        byteToCharTable.put(0xAF, 1074);

        byteToCharTable.put(0xB0, 1100);
        byteToCharTable.put(0xB1, 1099);
        byteToCharTable.put(0xB2, 1079);
        byteToCharTable.put(0xB3, 1096);
        byteToCharTable.put(0xB4, 1101);
        byteToCharTable.put(0xB5, 1097);
        byteToCharTable.put(0xB6, 1095);
        byteToCharTable.put(0xB7, 1098);
        byteToCharTable.put(0xB8, 1070);
        byteToCharTable.put(0xB9, 1040);
        byteToCharTable.put(0xBA, 1041);
        byteToCharTable.put(0xBB, 1062);
        byteToCharTable.put(0xBC, 1044);
        byteToCharTable.put(0xBD, 1045);
        byteToCharTable.put(0xBE, 1060);
        byteToCharTable.put(0xBF, 1043);

        byteToCharTable.put(0xC0, 123);
        byteToCharTable.put(0xC1, 65);
        byteToCharTable.put(0xC2, 66);
        byteToCharTable.put(0xC3, 67);
        byteToCharTable.put(0xC4, 68);
        byteToCharTable.put(0xC5, 69);
        byteToCharTable.put(0xC6, 70);
        byteToCharTable.put(0xC7, 71);
        byteToCharTable.put(0xC8, 72);
        byteToCharTable.put(0xC9, 73);
        byteToCharTable.put(0xCA, 1061);
        byteToCharTable.put(0xCB, 1048);
        byteToCharTable.put(0xCC, 1049);
        byteToCharTable.put(0xCD, 1050);
        byteToCharTable.put(0xCE, 1051);
        byteToCharTable.put(0xCF, 1052);

        byteToCharTable.put(0xD0, 125);
        byteToCharTable.put(0xD1, 74);
        byteToCharTable.put(0xD2, 75);
        byteToCharTable.put(0xD3, 76);
        byteToCharTable.put(0xD4, 77);
        byteToCharTable.put(0xD5, 78);
        byteToCharTable.put(0xD6, 79);
        byteToCharTable.put(0xD7, 80);
        byteToCharTable.put(0xD8, 81);
        byteToCharTable.put(0xD9, 82);
        byteToCharTable.put(0xDA, 1053);
        byteToCharTable.put(0xDB, 1054);
        byteToCharTable.put(0xDC, 1055);
        byteToCharTable.put(0xDD, 1071);
        byteToCharTable.put(0xDE, 1056);
        byteToCharTable.put(0xDF, 1057);

        byteToCharTable.put(0xE0, 92);
        byteToCharTable.put(0xE1, 167);
        byteToCharTable.put(0xE2, 83);
        byteToCharTable.put(0xE3, 84);
        byteToCharTable.put(0xE4, 85);
        byteToCharTable.put(0xE5, 86);
        byteToCharTable.put(0xE6, 87);
        byteToCharTable.put(0xE7, 88);
        byteToCharTable.put(0xE8, 89);
        byteToCharTable.put(0xE9, 90);
        byteToCharTable.put(0xEA, 1058);
        byteToCharTable.put(0xEB, 1059);
        byteToCharTable.put(0xEC, 1046);
        byteToCharTable.put(0xED, 1042);
        byteToCharTable.put(0xEE, 1068);
        byteToCharTable.put(0xEF, 1067);
        byteToCharTable.put(0xF0, 48);
        byteToCharTable.put(0xF1, 49);
        byteToCharTable.put(0xF2, 50);
        byteToCharTable.put(0xF3, 51);
        byteToCharTable.put(0xF4, 52);
        byteToCharTable.put(0xF5, 53);
        byteToCharTable.put(0xF6, 54);
        byteToCharTable.put(0xF7, 55);
        byteToCharTable.put(0xF8, 56);
        byteToCharTable.put(0xF9, 57);
        byteToCharTable.put(0xFA, 1047);
        byteToCharTable.put(0xFB, 1064);
        byteToCharTable.put(0xFC, 1069);
        byteToCharTable.put(0xFD, 1065);
        byteToCharTable.put(0xFE, 1063);
        byteToCharTable.put(0xFF, 159);

        // Build the reverse (char -> byte) table from the forward one
        Iterator<Map.Entry<Integer, Integer>> iterator = byteToCharTable.entrySet().iterator();

        // If two keys ever shared a value, the later put in this loop would overwrite the earlier
        // one, and which byte won would depend on HashMap iteration order rather than key order;
        // keeping values distinct keeps encoding the exact inverse of decoding for every char in
        // the table.
        while (iterator.hasNext()) {
            Map.Entry<Integer, Integer> entry = iterator.next();

            // Swapping key and value points each char code back at the byte that decodes to it:
            // key 0x40 with value 32 becomes key 32 with value 0x40, so encodeChar((char) 32)
            // returns 0x40.
            charToByteTable.put(entry.getValue(), entry.getKey());
        }
    }

    /**
     * Passes the fixed value 21025 to the SingleByteEncoding constructor; no per-instance state is
     * set here, since both maps are static and already filled by class initialization.
     */
    public SingleByteCodePage() {
        super(21025);

    }

    @Override
    public byte encodeChar(char ch) {

        // The char is widened to int so it matches the Integer keys; a boxed Character would never
        // equal an Integer key, and every lookup would fall through to the switch.
        if (charToByteTable.containsKey((int) ch)) {
            // get runs only after containsKey succeeded, so it cannot return null here; byteValue
            // keeps the low 8 bits, so a stored 193 comes back as -63.
            return charToByteTable.get((int) ch).byteValue();
        }
        char c;

        // Full-width forms map to the byte of their ASCII counterpart; anything else becomes '?'
        int output = 0x6F;
        // Only chars absent from charToByteTable reach this switch, and by construction those are
        // chars no byte decodes to, so decodeByte(encodeChar(c)) returns the forward-map value for
        // the chosen byte, not c itself. Each case stores its byte in output and breaks; a char
        // with no case, including any char outside 0xFF01–0xFF5E, keeps the initial value.
        switch (ch) {
            // The cases 0xFF01 through 0xFF0F each map to a byte with no arithmetic relation to
            // the char code, so they are listed one by one rather than computed.
            case 0xFF01:
                output = 0x4F;
                c = (char) output;
                break;
            case 0xFF02:
                output = 0x7F;
                c = (char) output;
                break;
            case 0xFF03:
                output = 0x7B;
                c = (char) output;
                break;
            case 0xFF04:
                output = 0x5B;
                c = (char) output;
                break;
            case 0xFF05:
                output = 0x6C;
                c = (char) output;
                break;
            case 0xFF06:
                output = 0x50;
                c = (char) output;
                break;
            case 0xFF07:
                output = 0x7D;
                c = (char) output;
                break;
            case 0xFF08:
                output = 0x4D;
                c = (char) output;
                break;
            case 0xFF09:
                output = 0x5D;
                c = (char) output;
                break;
            case 0xFF0A:
                output = 0x5C;
                c = (char) output;
                break;
            case 0xFF0B:
                output = 0x4E;
                c = (char) output;
                break;
            case 0xFF0C:
                output = 0x6B;
                c = (char) output;
                break;
            case 0xFF0D:
                output = 0x60;
                c = (char) output;
                break;
            case 0xFF0E:
                output = 0x4B;
                c = (char) output;
                break;
            case 0xFF0F:
                output = 0x61;
                c = (char) output;
                break;
            // 0xFF10 through 0xFF19 form a run computable by offset: they map to 0xF0 through
            // 0xF9, so 0xFF13 gives 0xF0 + 3 = 0xF3.
            case 0xFF10:
                output = 0xF0;
                c = (char) output;
                break;
            case 0xFF11:
                output = 0xF1;
                c = (char) output;
                break;
            case 0xFF12:
                output = 0xF2;
                c = (char) output;
                break;
            case 0xFF13:
                output = 0xF3;
                c = (char) output;
                break;
            case 0xFF14:
                output = 0xF4;
                c = (char) output;
                break;
            case 0xFF15:
                output = 0xF5;
                c = (char) output;
                break;
            case 0xFF16:
                output = 0xF6;
                c = (char) output;
                break;
            case 0xFF17:
                output = 0xF7;
                c = (char) output;
                break;
            case 0xFF18:
                output = 0xF8;
                c = (char) output;
                break;
            case 0xFF19:
                output = 0xF9;
                c = (char) output;
                break;
            // 0xFF1A through 0xFF1E are irregular again, and 0xFF1F has no case, so it keeps the
            // initial value of output.
            case 0xFF1A:
                output = 0x7A;
                c = (char) output;
                break;
            case 0xFF1B:
                output = 0x5E;
                c = (char) output;
                break;
            case 0xFF1C:
                output = 0x4C;
                c = (char) output;
                break;
            case 0xFF1D:
                output = 0x7E;
                c = (char) output;
                break;
            case 0xFF1E:
                output = 0x6E;
                c = (char) output;
                break;
            // 0xFF20 is a single irregular case between the two runs on either side.
            case 0xFF20:
                output = 0x7C;
                c = (char) output;
                break;
            // 0xFF21 through 0xFF3A split into three runs with gaps between their byte values:
            // 0xFF21–0xFF29 map to 0xC1–0xC9, 0xFF2A–0xFF32 to 0xD1–0xD9, and 0xFF33–0xFF3A to
            // 0xE2–0xE9. For example 0xFF2C is the third code of the second run and gives 0xD1 + 2
            // = 0xD3, so one offset formula over the whole range would give wrong bytes.
            case 0xFF21:
                output = 0xC1;
                c = (char) output;
                break;
            case 0xFF22:
                output = 0xC2;
                c = (char) output;
                break;
            case 0xFF23:
                output = 0xC3;
                c = (char) output;
                break;
            case 0xFF24:
                output = 0xC4;
                c = (char) output;
                break;
            case 0xFF25:
                output = 0xC5;
                c = (char) output;
                break;
            case 0xFF26:
                output = 0xC6;
                c = (char) output;
                break;
            case 0xFF27:
                output = 0xC7;
                c = (char) output;
                break;
            case 0xFF28:
                output = 0xC8;
                c = (char) output;
                break;
            case 0xFF29:
                output = 0xC9;
                c = (char) output;
                break;
            case 0xFF2A:
                output = 0xD1;
                c = (char) output;
                break;
            case 0xFF2B:
                output = 0xD2;
                c = (char) output;
                break;
            case 0xFF2C:
                output = 0xD3;
                c = (char) output;
                break;
            case 0xFF2D:
                output = 0xD4;
                c = (char) output;
                break;
            case 0xFF2E:
                output = 0xD5;
                c = (char) output;
                break;
            case 0xFF2F:
                output = 0xD6;
                c = (char) output;
                break;
            case 0xFF30:
                output = 0xD7;
                c = (char) output;
                break;
            case 0xFF31:
                output = 0xD8;
                c = (char) output;
                break;
            case 0xFF32:
                output = 0xD9;
                c = (char) output;
                break;
            case 0xFF33:
                output = 0xE2;
                c = (char) output;
                break;
            case 0xFF34:
                output = 0xE3;
                c = (char) output;
                break;
            case 0xFF35:
                output = 0xE4;
                c = (char) output;
                break;
            case 0xFF36:
                output = 0xE5;
                c = (char) output;
                break;
            case 0xFF37:
                output = 0xE6;
                c = (char) output;
                break;
            case 0xFF38:
                output = 0xE7;
                c = (char) output;
                break;
            case 0xFF39:
                output = 0xE8;
                c = (char) output;
                break;
            case 0xFF3A:
                output = 0xE9;
                c = (char) output;
                break;
            // 0xFF3B through 0xFF40 are irregular, each with its own byte.
            case 0xFF3B:
                output = 0x4A;
                c = (char) output;
                break;
            case 0xFF3C:
                output = 0xE0;
                c = (char) output;
                break;
            case 0xFF3D:
                output = 0x5A;
                c = (char) output;
                break;
            case 0xFF3E:
                output = 0x5F;
                c = (char) output;
                break;
            case 0xFF3F:
                output = 0x6D;
                c = (char) output;
                break;
            case 0xFF40:
                output = 0x79;
                c = (char) output;
                break;
            // 0xFF41 through 0xFF5A repeat the three-run layout of the block above with bytes
            // lower by 0x40: 0xFF41–0xFF49 map to 0x81–0x89, 0xFF4A–0xFF52 to 0x91–0x99, and
            // 0xFF53–0xFF5A to 0xA2–0xA9; for example 0xFF45 gives 0x81 + 4 = 0x85.
            case 0xFF41:
                output = 0x81;
                c = (char) output;
                break;
            case 0xFF42:
                output = 0x82;
                c = (char) output;
                break;
            case 0xFF43:
                output = 0x83;
                c = (char) output;
                break;
            case 0xFF44:
                output = 0x84;
                c = (char) output;
                break;
            case 0xFF45:
                output = 0x85;
                c = (char) output;
                break;
            case 0xFF46:
                output = 0x86;
                c = (char) output;
                break;
            case 0xFF47:
                output = 0x87;
                c = (char) output;
                break;
            case 0xFF48:
                output = 0x88;
                c = (char) output;
                break;
            case 0xFF49:
                output = 0x89;
                c = (char) output;
                break;
            case 0xFF4A:
                output = 0x91;
                c = (char) output;
                break;
            case 0xFF4B:
                output = 0x92;
                c = (char) output;
                break;
            case 0xFF4C:
                output = 0x93;
                c = (char) output;
                break;
            case 0xFF4D:
                output = 0x94;
                c = (char) output;
                break;
            case 0xFF4E:
                output = 0x95;
                c = (char) output;
                break;
            case 0xFF4F:
                output = 0x96;
                c = (char) output;
                break;
            case 0xFF50:
                output = 0x97;
                c = (char) output;
                break;
            case 0xFF51:
                output = 0x98;
                c = (char) output;
                break;
            case 0xFF52:
                output = 0x99;
                c = (char) output;
                break;
            case 0xFF53:
                output = 0xA2;
                c = (char) output;
                break;
            case 0xFF54:
                output = 0xA3;
                c = (char) output;
                break;
            case 0xFF55:
                output = 0xA4;
                c = (char) output;
                break;
            case 0xFF56:
                output = 0xA5;
                c = (char) output;
                break;
            case 0xFF57:
                output = 0xA6;
                c = (char) output;
                break;
            case 0xFF58:
                output = 0xA7;
                c = (char) output;
                break;
            case 0xFF59:
                output = 0xA8;
                c = (char) output;
                break;
            case 0xFF5A:
                output = 0xA9;
                c = (char) output;
                break;
            // The last four cases, 0xFF5B through 0xFF5E, are irregular; no char above 0xFF5E has
            // a case.
            case 0xFF5B:
                output = 0xC0;
                c = (char) output;
                break;
            case 0xFF5C:
                output = 0x6A;
                c = (char) output;
                break;
            case 0xFF5D:
                output = 0xD0;
                c = (char) output;
                break;
            case 0xFF5E:
                output = 0xA1;
                c = (char) output;
                break;
        }

        // The narrowing cast keeps the low 8 bits, so outputs above 0x7F turn negative, for
        // example 0xF3 (243) becomes -13; callers needing the unsigned value must mask with 0xFF
        // as decodeByte does.
        return (byte) output;
    }

}

/*
 * Translates between single bytes and char values through a fixed 256-entry table, and falls back
 * to approximate substitutes when encoding a char the table lacks. A first static block fills
 * byteToChar once, at class initialisation. A second static block then builds charToByte as its
 * exact inverse, so both maps are shared by every instance and must be filled in that source
 * order. decodeByte widens a signed byte to 0–255 and looks it up in byteToChar. encodeChar first
 * tries charToByte, then a switch of replacement bytes, and finally returns 0x3f. After class
 * initialisation neither method changes any state.
 */
package com.spire.pdf.packages;

import java.util.HashMap;
import java.util.Map;

/**
 * Overrides the two per-unit conversion methods of SingleByteEncoding; all of their behaviour
 * comes from the two static maps and the switch in encodeChar, not from instance fields.
 */
public class SingleByteHebrewCodec extends SingleByteEncoding {

    /**
     * Maps each unsigned byte value 0..255 to a char code. Every key in that range is present
     * exactly once, and decodeByte depends on that: a missing key would make get return null, and
     * the following intValue call would throw a NullPointerException.
     */
    public static HashMap<Integer, Integer> byteToChar = new HashMap<Integer, Integer>();

    /**
     * Runs before the charToByte field below is initialised, because Java executes static
     * initialisers in source order. If this block were moved after the inversion loop, that loop
     * would iterate an empty map and charToByte would stay empty.
     */
    static
    {
        // Bytes 0 through 160 form one unbroken identity run, so each of them decodes to a char
        // with the same numeric code and encodes back to itself.
        byteToChar.put(0x0000, 0x0000);
        byteToChar.put(0x0001, 0x0001);
        byteToChar.put(0x0002, 0x0002);
        byteToChar.put(0x0003, 0x0003);
        byteToChar.put(0x0004, 0x0004);
        byteToChar.put(0x0005, 0x0005);
        byteToChar.put(0x0006, 0x0006);
        // 0 + n evaluates to n, so on each of these lines the key and the value are the same
        // constant; the hex keys above and the decimal sums here follow the same pattern.
        byteToChar.put(0 + 7, 0 + 7);
        byteToChar.put(0 + 8, 0 + 8);
        byteToChar.put(0 + 9, 0 + 9);
        byteToChar.put(0 + 10, 0 + 10);
        byteToChar.put(0 + 11, 0 + 11);
        byteToChar.put(0 + 12, 0 + 12);
        byteToChar.put(0 + 13, 0 + 13);
        byteToChar.put(0 + 14, 0 + 14);
        byteToChar.put(0 + 15, 0 + 15);
        byteToChar.put(0 + 16, 0 + 16);
        byteToChar.put(0 + 17, 0 + 17);
        byteToChar.put(0 + 18, 0 + 18);
        byteToChar.put(0 + 19, 0 + 19);
        byteToChar.put(0 + 20, 0 + 20);
        byteToChar.put(0 + 21, 0 + 21);
        byteToChar.put(0 + 22, 0 + 22);
        byteToChar.put(0 + 23, 0 + 23);
        byteToChar.put(0 + 24, 0 + 24);
        byteToChar.put(0 + 25, 0 + 25);
        byteToChar.put(0 + 26, 0 + 26);
        byteToChar.put(0 + 27, 0 + 27);
        byteToChar.put(0 + 28, 0 + 28);
        byteToChar.put(0 + 29, 0 + 29);
        byteToChar.put(0 + 30, 0 + 30);
        byteToChar.put(0 + 31, 0 + 31);
        byteToChar.put(0 + 32, 0 + 32);
        byteToChar.put(0 + 33, 0 + 33);
        byteToChar.put(0 + 34, 0 + 34);
        byteToChar.put(0 + 35, 0 + 35);
        byteToChar.put(0 + 36, 0 + 36);
        byteToChar.put(0 + 37, 0 + 37);
        byteToChar.put(0 + 38, 0 + 38);
        byteToChar.put(0 + 39, 0 + 39);
        byteToChar.put(0 + 40, 0 + 40);
        byteToChar.put(0 + 41, 0 + 41);
        byteToChar.put(0 + 42, 0 + 42);
        byteToChar.put(0 + 43, 0 + 43);
        byteToChar.put(0 + 44, 0 + 44);
        byteToChar.put(0 + 45, 0 + 45);
        byteToChar.put(0 + 46, 0 + 46);
        byteToChar.put(0 + 47, 0 + 47);
        byteToChar.put(0 + 48, 0 + 48);
        byteToChar.put(0 + 49, 0 + 49);
        byteToChar.put(0 + 50, 0 + 50);
        byteToChar.put(0 + 51, 0 + 51);
        byteToChar.put(0 + 52, 0 + 52);
        byteToChar.put(0 + 53, 0 + 53);
        byteToChar.put(0 + 54, 0 + 54);
        byteToChar.put(0 + 55, 0 + 55);
        byteToChar.put(0 + 56, 0 + 56);
        byteToChar.put(0 + 57, 0 + 57);
        byteToChar.put(0 + 58, 0 + 58);
        byteToChar.put(0 + 59, 0 + 59);
        byteToChar.put(0 + 60, 0 + 60);
        byteToChar.put(0 + 61, 0 + 61);
        byteToChar.put(0 + 62, 0 + 62);
        byteToChar.put(0 + 63, 0 + 63);
        byteToChar.put(0 + 64, 0 + 64);
        byteToChar.put(0 + 65, 0 + 65);
        byteToChar.put(0 + 66, 0 + 66);
        byteToChar.put(0 + 67, 0 + 67);
        byteToChar.put(0 + 68, 0 + 68);
        byteToChar.put(0 + 69, 0 + 69);
        byteToChar.put(0 + 70, 0 + 70);
        byteToChar.put(0 + 71, 0 + 71);
        byteToChar.put(0 + 72, 0 + 72);
        byteToChar.put(0 + 73, 0 + 73);
        byteToChar.put(0 + 74, 0 + 74);
        byteToChar.put(0 + 75, 0 + 75);
        byteToChar.put(0 + 76, 0 + 76);
        byteToChar.put(0 + 77, 0 + 77);
        byteToChar.put(0 + 78, 0 + 78);
        byteToChar.put(0 + 79, 0 + 79);
        byteToChar.put(0 + 80, 0 + 80);
        byteToChar.put(0 + 81, 0 + 81);
        byteToChar.put(0 + 82, 0 + 82);
        byteToChar.put(0 + 83, 0 + 83);
        byteToChar.put(0 + 84, 0 + 84);
        byteToChar.put(0 + 85, 0 + 85);
        byteToChar.put(0 + 86, 0 + 86);
        byteToChar.put(0 + 87, 0 + 87);
        byteToChar.put(0 + 88, 0 + 88);
        byteToChar.put(0 + 89, 0 + 89);
        byteToChar.put(0 + 90, 0 + 90);
        byteToChar.put(0 + 91, 0 + 91);
        byteToChar.put(0 + 92, 0 + 92);
        byteToChar.put(0 + 93, 0 + 93);
        byteToChar.put(0 + 94, 0 + 94);
        byteToChar.put(0 + 95, 0 + 95);
        byteToChar.put(0 + 96, 0 + 96);
        byteToChar.put(0 + 97, 0 + 97);
        byteToChar.put(0 + 98, 0 + 98);
        byteToChar.put(0 + 99, 0 + 99);
        byteToChar.put(0 + 100, 0 + 100);
        byteToChar.put(0 + 101, 0 + 101);
        byteToChar.put(0 + 102, 0 + 102);
        byteToChar.put(0 + 103, 0 + 103);
        byteToChar.put(0 + 104, 0 + 104);
        byteToChar.put(0 + 105, 0 + 105);
        byteToChar.put(0 + 106, 0 + 106);
        byteToChar.put(0 + 107, 0 + 107);
        byteToChar.put(0 + 108, 0 + 108);
        byteToChar.put(0 + 109, 0 + 109);
        byteToChar.put(0 + 110, 0 + 110);
        byteToChar.put(0 + 111, 0 + 111);
        byteToChar.put(0 + 112, 0 + 112);
        byteToChar.put(0 + 113, 0 + 113);
        byteToChar.put(0 + 114, 0 + 114);
        byteToChar.put(0 + 115, 0 + 115);
        byteToChar.put(0 + 116, 0 + 116);
        byteToChar.put(0 + 117, 0 + 117);
        byteToChar.put(0 + 118, 0 + 118);
        byteToChar.put(0 + 119, 0 + 119);
        byteToChar.put(0 + 120, 0 + 120);
        byteToChar.put(0 + 121, 0 + 121);
        byteToChar.put(0 + 122, 0 + 122);
        byteToChar.put(0 + 123, 0 + 123);
        byteToChar.put(0 + 124, 0 + 124);
        byteToChar.put(0 + 125, 0 + 125);
        byteToChar.put(0 + 126, 0 + 126);
        byteToChar.put(0 + 127, 0 + 127);
        // The identity run continues past 127, so bytes 128..160 decode to chars 128..160, and
        // those chars encode to bytes that come out negative after the byte cast.
        byteToChar.put(0 + 128, 0 + 128);
        byteToChar.put(0 + 129, 0 + 129);
        byteToChar.put(0 + 130, 0 + 130);
        byteToChar.put(0 + 131, 0 + 131);
        byteToChar.put(0 + 132, 0 + 132);
        byteToChar.put(0 + 133, 0 + 133);
        byteToChar.put(0 + 134, 0 + 134);
        byteToChar.put(0 + 135, 0 + 135);
        byteToChar.put(0 + 136, 0 + 136);
        byteToChar.put(0 + 137, 0 + 137);
        byteToChar.put(0 + 138, 0 + 138);
        byteToChar.put(0 + 139, 0 + 139);
        byteToChar.put(0 + 140, 0 + 140);
        byteToChar.put(0 + 141, 0 + 141);
        byteToChar.put(0 + 142, 0 + 142);
        byteToChar.put(0 + 143, 0 + 143);
        byteToChar.put(0 + 144, 0 + 144);
        byteToChar.put(0 + 145, 0 + 145);
        byteToChar.put(0 + 146, 0 + 146);
        byteToChar.put(0 + 147, 0 + 147);
        byteToChar.put(0 + 148, 0 + 148);
        byteToChar.put(0 + 149, 0 + 149);
        byteToChar.put(0 + 150, 0 + 150);
        byteToChar.put(0 + 151, 0 + 151);
        byteToChar.put(0 + 152, 0 + 152);
        byteToChar.put(0 + 153, 0 + 153);
        byteToChar.put(0 + 154, 0 + 154);
        byteToChar.put(0 + 155, 0 + 155);
        byteToChar.put(0 + 156, 0 + 156);
        byteToChar.put(0 + 157, 0 + 157);
        byteToChar.put(0 + 158, 0 + 158);
        byteToChar.put(0 + 159, 0 + 159);
        // Byte 160 is the last entry of the unbroken identity run. From 161 on, identity entries
        // (162..169, 171..174, 176..185, 187..190) are interleaved with remapped ones.
        byteToChar.put(0 + 160, 0 + 160);
        // Byte 161 maps to 0xf79c, so char 0x00a1 is not a value in the table; encodeChar sends it
        // through the fallback switch, which returns 0x21 for it.
        byteToChar.put(0 + 161, 0xf79c);
        byteToChar.put(0 + 162, 0 + 162);
        byteToChar.put(0 + 163, 0 + 163);
        byteToChar.put(0 + 164, 0 + 164);
        byteToChar.put(0 + 165, 0 + 165);
        byteToChar.put(0 + 166, 0 + 166);
        byteToChar.put(0 + 167, 0 + 167);
        byteToChar.put(0 + 168, 0 + 168);
        byteToChar.put(0 + 169, 0 + 169);
        // Byte 170 maps to 215 rather than 170. Char 215 (0x00d7) therefore encodes back to byte
        // 170 through charToByte, which is why the switch has no case for 0x00d7. Char 170
        // (0x00aa) misses the table and falls back to 0x61.
        byteToChar.put(0 + 170, 0 + 215);
        byteToChar.put(0 + 171, 0 + 171);
        byteToChar.put(0 + 172, 0 + 172);
        byteToChar.put(0 + 173, 0 + 173);
        byteToChar.put(0 + 174, 0 + 174);
        // Byte 175 maps to 8254, well outside 0..255; encodeChar can turn 8254 back into 175 only
        // because charToByte holds the inverted entry.
        byteToChar.put(0 + 175, 0 + 8254);
        byteToChar.put(0 + 176, 0 + 176);
        byteToChar.put(0 + 177, 0 + 177);
        byteToChar.put(0 + 178, 0 + 178);
        byteToChar.put(0 + 179, 0 + 179);
        byteToChar.put(0 + 180, 0 + 180);
        byteToChar.put(0 + 181, 0 + 181);
        byteToChar.put(0 + 182, 0 + 182);
        byteToChar.put(0 + 183, 0 + 183);
        byteToChar.put(0 + 184, 0 + 184);
        byteToChar.put(0 + 185, 0 + 185);
        // Byte 186 maps to 247, so char 0x00f7 encodes directly to 186. That is why the switch has
        // cases for 0x00f6 and 0x00f8 but none for 0x00f7, while char 186 (0x00ba) itself falls
        // back to 0x6f.
        byteToChar.put(0 + 186, 0 + 247);
        byteToChar.put(0 + 187, 0 + 187);
        byteToChar.put(0 + 188, 0 + 188);
        byteToChar.put(0 + 189, 0 + 189);
        byteToChar.put(0 + 190, 0 + 190);
        // Bytes 191 through 222 map to the consecutive run 0xf79d..0xf7bc, where value = 0xf79d +
        // (byte − 191); for example, byte 200 gives 0xf79d + 9 = 0xf7a6. Together with byte 161
        // and bytes 251..255, these entries form one unbroken run, 0xf79c..0xf7c1, of 38 values.
        byteToChar.put(0 + 191, 0xf79d);
        byteToChar.put(0 + 192, 0xf79e);
        byteToChar.put(0 + 193, 0xf79f);
        byteToChar.put(0 + 194, 0xf7a0);
        byteToChar.put(0 + 195, 0xf7a1);
        byteToChar.put(0 + 196, 0xf7a2);
        byteToChar.put(0 + 197, 0xf7a3);
        byteToChar.put(0 + 198, 0xf7a4);
        byteToChar.put(0 + 199, 0xf7a5);
        byteToChar.put(0 + 200, 0xf7a6);
        byteToChar.put(0 + 201, 0xf7a7);
        byteToChar.put(0 + 202, 0xf7a8);
        byteToChar.put(0 + 203, 0xf7a9);
        byteToChar.put(0 + 204, 0xf7aa);
        byteToChar.put(0 + 205, 0xf7ab);
        byteToChar.put(0 + 206, 0xf7ac);
        byteToChar.put(0 + 207, 0xf7ad);
        byteToChar.put(0 + 208, 0xf7ae);
        byteToChar.put(0 + 209, 0xf7af);
        byteToChar.put(0 + 210, 0xf7b0);
        byteToChar.put(0 + 211, 0xf7b1);
        byteToChar.put(0 + 212, 0xf7b2);
        byteToChar.put(0 + 213, 0xf7b3);
        byteToChar.put(0 + 214, 0xf7b4);
        byteToChar.put(0 + 215, 0xf7b5);
        byteToChar.put(0 + 216, 0xf7b6);
        byteToChar.put(0 + 217, 0xf7b7);
        byteToChar.put(0 + 218, 0xf7b8);
        byteToChar.put(0 + 219, 0xf7b9);
        byteToChar.put(0 + 220, 0xf7ba);
        byteToChar.put(0 + 221, 0xf7bb);
        byteToChar.put(0 + 222, 0xf7bc);
        // Byte 223 maps to 8215, a single value that breaks neither neighbouring run: the 0xf7 run
        // ends at byte 222 and the next run starts at byte 224.
        byteToChar.put(0 + 223, 0 + 8215);
        // Bytes 224 through 250 map to the run 1488..1514, where value = byte + 1264; for example,
        // 224 + 1264 = 1488 and 250 + 1264 = 1514.
        byteToChar.put(0 + 224, 0 + 1488);
        byteToChar.put(0 + 225, 0 + 1489);
        // Key 0xe2 is 226, so this entry keeps the run unbroken (226 + 1264 = 1490). The same
        // holds for the hex keys 0xe7 = 231 (1495), 0xf1 = 241 (1505) and 0xf2 = 242 (1506) below.
        byteToChar.put(0xe2, 0 + 1490);
        byteToChar.put(0 + 227, 0 + 1491);
        byteToChar.put(0 + 228, 0 + 1492);
        byteToChar.put(0 + 229, 0 + 1493);
        byteToChar.put(0 + 230, 0 + 1494);
        byteToChar.put(0xe7, 0 + 1495);
        byteToChar.put(0 + 232, 0 + 1496);
        byteToChar.put(0 + 233, 0 + 1497);
        byteToChar.put(0 + 234, 0 + 1498);
        byteToChar.put(0 + 235, 0 + 1499);
        byteToChar.put(0 + 236, 0 + 1500);
        byteToChar.put(0 + 237, 0 + 1501);
        byteToChar.put(0 + 238, 0 + 1502);
        byteToChar.put(0 + 239, 0 + 1503);
        byteToChar.put(0 + 240, 0 + 1504);
        byteToChar.put(0xf1, 0 + 1505);
        byteToChar.put(0xf2, 0 + 1506);
        byteToChar.put(0 + 243, 0 + 1507);
        byteToChar.put(0 + 244, 0 + 1508);
        byteToChar.put(0 + 245, 0 + 1509);
        byteToChar.put(0 + 246, 0 + 1510);
        byteToChar.put(0 + 247, 0 + 1511);
        byteToChar.put(0 + 248, 0 + 1512);
        byteToChar.put(0 + 249, 0 + 1513);
        byteToChar.put(0 + 250, 0 + 1514);
        // Bytes 251..255 continue the 0xf7 run from where byte 222 stopped, ending at 0xf7c1 for
        // byte 255, the largest value in the table.
        byteToChar.put(0 + 251, 0xf7bd);
        byteToChar.put(0 + 252, 0xf7be);
        byteToChar.put(0 + 253, 0xf7bf);
        byteToChar.put(0 + 254, 0xf7c0);
        byteToChar.put(0 + 255, 0xf7c1);
    }

    /**
     * Reverse lookup from char code to byte. No two keys of byteToChar share a value, so the
     * inversion loses nothing and this map also ends up with 256 entries. Because of that, the
     * unspecified HashMap iteration order has no effect on the result.
     */
    public static HashMap<Integer, Integer> charToByte = new HashMap<Integer, Integer>();
    static {
        // Each entry is stored with key and value swapped. If two bytes ever mapped to the same
        // char, whichever entry the HashMap iterated last would silently win, so the values in
        // byteToChar must stay distinct when it is edited.
        for (Map.Entry<Integer, Integer> entry : byteToChar.entrySet()) {
            charToByte.put(entry.getValue(), entry.getKey());
        }
    }

    /**
     * Decodes one byte with a single table lookup; since every byte value has an entry, there is
     * no fallback path on this side.
     */
    @Override
    public char decodeByte(byte b) {
        // b & 0xFF turns the signed range −128..127 into 0..255; for example, byte −32 becomes key
        // 224 and decodes to 1488. Without the mask, negative bytes would find no key, and
        // unboxing the null result would throw. The largest stored value is 0xf7c1, so narrowing
        // it to char loses nothing.
        return (char)byteToChar.get(b & 0xFF).intValue();
    }

    /**
     * Instances hold no tables of their own. The constructor only passes the fixed number 38598 to
     * SingleByteEncoding, and all mapping data lives in the static maps shared by every instance.
     */
    public SingleByteHebrewCodec() {
        super(38598);
    }

    /**
     * Encodes one char in three tiers: an exact hit in charToByte, else a replacement byte from
     * the switch, else 0x3f. Only the 256 chars that are values of byteToChar survive a round
     * trip; a char resolved by the switch decodes to the replacement byte's own value, not to the
     * original char.
     */
    @Override
    public byte encodeChar(char c) {
        // The char is widened to int so the lookup key is an Integer. A boxed Character key would
        // never equal an Integer key, so every lookup would miss.
        if (charToByte.containsKey((int) c)) {
            // Stored values lie in 0..255, and byteValue keeps only the low eight bits, so bytes
            // 128..255 come out negative. For example, char 1488 finds 224 and is returned as −32,
            // which decodeByte masks back to 224.
            return (byte) charToByte.get((int) c).byteValue();
        } else {
            // Characters outside the code page fall back to an ASCII lookalike, or '?' if none
            switch (c) {
                // Only chars absent from charToByte reach this switch, so no case here can shadow
                // a table mapping. Cases such as 0x00a1, 0x00aa and 0x00ba are reachable only
                // because bytes 161, 170 and 186 decode to other values.
                case 0x00a1: return (byte)0x21;
                case 0x00aa: return (byte)0x61;
                case 0x00ba: return (byte)0x6f;
                // Within 0x00c0..0x00ff, the switch skips 0x00d7 and 0x00f7, which charToByte
                // already handles. It also skips 0x00de, 0x00df, 0x00f0 and 0x00fe, which have no
                // case and fall through to 0x3f.
                case 0x00c0: return (byte)0x41;
                case 0x00c1: return (byte)0x41;
                case 0x00c2: return (byte)0x41;
                case 0x00c3: return (byte)0x41;
                case 0x00c4: return (byte)0x41;
                case 0x00c5: return (byte)0x41;
                case 0x00c6: return (byte)0x41;
                case 0x00c7: return (byte)0x43;
                case 0x00c8: return (byte)0x45;
                case 0x00c9: return (byte)0x45;
                case 0x00ca: return (byte)0x45;
                case 0x00cb: return (byte)0x45;
                case 0x00cc: return (byte)0x49;
                case 0x00cd: return (byte)0x49;
                case 0x00ce: return (byte)0x49;
                case 0x00cf: return (byte)0x49;
                case 0x00d0: return (byte)0x44;
                case 0x00d1: return (byte)0x4e;
                case 0x00d2: return (byte)0x4f;
                case 0x00d3: return (byte)0x4f;
                case 0x00d4: return (byte)0x4f;
                case 0x00d5: return (byte)0x4f;
                case 0x00d6: return (byte)0x4f;
                case 0x00d8: return (byte)0x4f;
                case 0x00d9: return (byte)0x55;
                case 0x00da: return (byte)0x55;
                case 0x00db: return (byte)0x55;
                case 0x00dc: return (byte)0x55;
                case 0x00dd: return (byte)0x59;
                // Cases 0x00e0..0x00fd return results 0x20 higher than the matching cases
                // 0x00c0..0x00dd; for example, 0x00c7 gives 0x43 and 0x00e7 gives 0x63.
                case 0x00e0: return (byte)0x61;
                case 0x00e1: return (byte)0x61;
                case 0x00e2: return (byte)0x61;
                case 0x00e3: return (byte)0x61;
                case 0x00e4: return (byte)0x61;
                case 0x00e5: return (byte)0x61;
                case 0x00e6: return (byte)0x61;
                case 0x00e7: return (byte)0x63;
                case 0x00e8: return (byte)0x65;
                case 0x00e9: return (byte)0x65;
                case 0x00ea: return (byte)0x65;
                case 0x00eb: return (byte)0x65;
                case 0x00ec: return (byte)0x69;
                case 0x00ed: return (byte)0x69;
                case 0x00ee: return (byte)0x69;
                case 0x00ef: return (byte)0x69;
                case 0x00f1: return (byte)0x6e;
                case 0x00f2: return (byte)0x6f;
                case 0x00f3: return (byte)0x6f;
                case 0x00f4: return (byte)0x6f;
                case 0x00f5: return (byte)0x6f;
                case 0x00f6: return (byte)0x6f;
                case 0x00f8: return (byte)0x6f;
                case 0x00f9: return (byte)0x75;
                case 0x00fa: return (byte)0x75;
                case 0x00fb: return (byte)0x75;
                case 0x00fc: return (byte)0x75;
                case 0x00fd: return (byte)0x79;
                case 0x00ff: return (byte)0x79;
                // From 0x0100 the cases mostly come in pairs: an even code gives some result, and
                // the following odd code gives that result + 0x20. For example, 0x0106 gives 0x43
                // and 0x0107 gives 0x63. Codes left out of the run, such as 0x0132, 0x0133 and
                // 0x0138, return 0x3f.
                case 0x0100: return (byte)0x41;
                case 0x0101: return (byte)0x61;
                case 0x0102: return (byte)0x41;
                case 0x0103: return (byte)0x61;
                case 0x0104: return (byte)0x41;
                case 0x0105: return (byte)0x61;
                case 0x0106: return (byte)0x43;
                case 0x0107: return (byte)0x63;
                case 0x0108: return (byte)0x43;
                case 0x0109: return (byte)0x63;
                case 0x010a: return (byte)0x43;
                case 0x010b: return (byte)0x63;
                case 0x010c: return (byte)0x43;
                case 0x010d: return (byte)0x63;
                case 0x010e: return (byte)0x44;
                case 0x010f: return (byte)0x64;
                case 0x0110: return (byte)0x44;
                case 0x0111: return (byte)0x64;
                case 0x0112: return (byte)0x45;
                case 0x0113: return (byte)0x65;
                case 0x0114: return (byte)0x45;
                case 0x0115: return (byte)0x65;
                case 0x0116: return (byte)0x45;
                case 0x0117: return (byte)0x65;
                case 0x0118: return (byte)0x45;
                case 0x0119: return (byte)0x65;
                case 0x011a: return (byte)0x45;
                case 0x011b: return (byte)0x65;
                case 0x011c: return (byte)0x47;
                case 0x011d: return (byte)0x67;
                case 0x011e: return (byte)0x47;
                case 0x011f: return (byte)0x67;
                case 0x0120: return (byte)0x47;
                case 0x0121: return (byte)0x67;
                case 0x0122: return (byte)0x47;
                case 0x0123: return (byte)0x67;
                case 0x0124: return (byte)0x48;
                case 0x0125: return (byte)0x68;
                case 0x0126: return (byte)0x48;
                case 0x0127: return (byte)0x68;
                case 0x0128: return (byte)0x49;
                case 0x0129: return (byte)0x69;
                case 0x012a: return (byte)0x49;
                case 0x012b: return (byte)0x69;
                case 0x012c: return (byte)0x49;
                case 0x012d: return (byte)0x69;
                case 0x012e: return (byte)0x49;
                case 0x012f: return (byte)0x69;
                case 0x0130: return (byte)0x49;
                case 0x0131: return (byte)0x69;
                case 0x0134: return (byte)0x4a;
                case 0x0135: return (byte)0x6a;
                case 0x0136: return (byte)0x4b;
                case 0x0137: return (byte)0x6b;
                case 0x0139: return (byte)0x4c;
                case 0x013a: return (byte)0x6c;
                case 0x013b: return (byte)0x4c;
                case 0x013c: return (byte)0x6c;
                case 0x013d: return (byte)0x4c;
                case 0x013e: return (byte)0x6c;
                case 0x0141: return (byte)0x4c;
                case 0x0142: return (byte)0x6c;
                case 0x0143: return (byte)0x4e;
                case 0x0144: return (byte)0x6e;
                case 0x0145: return (byte)0x4e;
                case 0x0146: return (byte)0x6e;
                case 0x0147: return (byte)0x4e;
                case 0x0148: return (byte)0x6e;
                case 0x014c: return (byte)0x4f;
                case 0x014d: return (byte)0x6f;
                case 0x014e: return (byte)0x4f;
                case 0x014f: return (byte)0x6f;
                case 0x0150: return (byte)0x4f;
                case 0x0151: return (byte)0x6f;
                case 0x0152: return (byte)0x4f;
                case 0x0153: return (byte)0x6f;
                case 0x0154: return (byte)0x52;
                case 0x0155: return (byte)0x72;
                case 0x0156: return (byte)0x52;
                case 0x0157: return (byte)0x72;
                case 0x0158: return (byte)0x52;
                case 0x0159: return (byte)0x72;
                case 0x015a: return (byte)0x53;
                case 0x015b: return (byte)0x73;
                case 0x015c: return (byte)0x53;
                case 0x015d: return (byte)0x73;
                case 0x015e: return (byte)0x53;
                case 0x015f: return (byte)0x73;
                case 0x0160: return (byte)0x53;
                case 0x0161: return (byte)0x73;
                case 0x0162: return (byte)0x54;
                case 0x0163: return (byte)0x74;
                case 0x0164: return (byte)0x54;
                case 0x0165: return (byte)0x74;
                case 0x0166: return (byte)0x54;
                case 0x0167: return (byte)0x74;
                case 0x0168: return (byte)0x55;
                case 0x0169: return (byte)0x75;
                case 0x016a: return (byte)0x55;
                case 0x016b: return (byte)0x75;
                case 0x016c: return (byte)0x55;
                case 0x016d: return (byte)0x75;
                case 0x016e: return (byte)0x55;
                case 0x016f: return (byte)0x75;
                case 0x0170: return (byte)0x55;
                case 0x0171: return (byte)0x75;
                case 0x0172: return (byte)0x55;
                case 0x0173: return (byte)0x75;
                case 0x0174: return (byte)0x57;
                case 0x0175: return (byte)0x77;
                case 0x0176: return (byte)0x59;
                case 0x0177: return (byte)0x79;
                // 0x0178 stands alone, so from 0x0179 onward the pairs start on odd codes: 0x0179
                // gives 0x5a and 0x017a gives 0x7a.
                case 0x0178: return (byte)0x59;
                case 0x0179: return (byte)0x5a;
                case 0x017a: return (byte)0x7a;
                case 0x017b: return (byte)0x5a;
                case 0x017c: return (byte)0x7a;
                case 0x017d: return (byte)0x5a;
                case 0x017e: return (byte)0x7a;
                // Beyond 0x017e the cases become sparse. Codes between them, such as
                // 0x0181..0x0188, have no case and return 0x3f.
                case 0x0180: return (byte)0x62;
                case 0x0189: return (byte)0x44;
                case 0x0191: return (byte)0x46;
                case 0x0192: return (byte)0x66;
                case 0x0197: return (byte)0x49;
                case 0x019a: return (byte)0x6c;
                case 0x019f: return (byte)0x4f;
                case 0x01a0: return (byte)0x4f;
                case 0x01a1: return (byte)0x6f;
                case 0x01ab: return (byte)0x74;
                case 0x01ae: return (byte)0x54;
                case 0x01af: return (byte)0x55;
                case 0x01b0: return (byte)0x75;
                case 0x01b6: return (byte)0x7a;
                case 0x01cd: return (byte)0x41;
                case 0x01ce: return (byte)0x61;
                case 0x01cf: return (byte)0x49;
                case 0x01d0: return (byte)0x69;
                case 0x01d1: return (byte)0x4f;
                case 0x01d2: return (byte)0x6f;
                case 0x01d3: return (byte)0x55;
                case 0x01d4: return (byte)0x75;
                case 0x01d5: return (byte)0x55;
                case 0x01d6: return (byte)0x75;
                case 0x01d7: return (byte)0x55;
                case 0x01d8: return (byte)0x75;
                case 0x01d9: return (byte)0x55;
                case 0x01da: return (byte)0x75;
                case 0x01db: return (byte)0x55;
                case 0x01dc: return (byte)0x75;
                case 0x01de: return (byte)0x41;
                case 0x01df: return (byte)0x61;
                case 0x01e4: return (byte)0x47;
                case 0x01e5: return (byte)0x67;
                case 0x01e6: return (byte)0x47;
                case 0x01e7: return (byte)0x67;
                case 0x01e8: return (byte)0x4b;
                case 0x01e9: return (byte)0x6b;
                case 0x01ea: return (byte)0x4f;
                case 0x01eb: return (byte)0x6f;
                case 0x01ec: return (byte)0x4f;
                case 0x01ed: return (byte)0x6f;
                case 0x01f0: return (byte)0x6a;
                // From here to 0x0332 the switch covers isolated codes. Each one reduces to a byte
                // in 0x22..0x7e, an identity entry of byteToChar, so decoding that byte yields the
                // byte's own value rather than the original char.
                case 0x0261: return (byte)0x67;
                case 0x02b9: return (byte)0x27;
                case 0x02ba: return (byte)0x22;
                case 0x02bc: return (byte)0x27;
                case 0x02c4: return (byte)0x5e;
                case 0x02c6: return (byte)0x5e;
                case 0x02c8: return (byte)0x27;
                case 0x02cb: return (byte)0x60;
                case 0x02cd: return (byte)0x5f;
                case 0x02dc: return (byte)0x7e;
                case 0x0300: return (byte)0x60;
                case 0x0302: return (byte)0x5e;
                case 0x0303: return (byte)0x7e;
                case 0x030e: return (byte)0x22;
                case 0x0331: return (byte)0x5f;
                case 0x0332: return (byte)0x5f;
                // 0x2000..0x2006 all collapse to 0x20. 0x2007..0x200f have no case and therefore
                // return 0x3f.
                case 0x2000: return (byte)0x20;
                case 0x2001: return (byte)0x20;
                case 0x2002: return (byte)0x20;
                case 0x2003: return (byte)0x20;
                case 0x2004: return (byte)0x20;
                case 0x2005: return (byte)0x20;
                case 0x2006: return (byte)0x20;
                // 0x2012 has no case between 0x2011 and 0x2013, so it returns 0x3f while its
                // neighbours return 0x2d.
                case 0x2010: return (byte)0x2d;
                case 0x2011: return (byte)0x2d;
                case 0x2013: return (byte)0x2d;
                case 0x2014: return (byte)0x2d;
                case 0x2018: return (byte)0x27;
                case 0x2019: return (byte)0x27;
                case 0x201a: return (byte)0x2c;
                case 0x201c: return (byte)0x22;
                case 0x201d: return (byte)0x22;
                case 0x201e: return (byte)0x22;
                // 0x2022 and 0x2026 both return the single byte 0x2e. A substitute can never be
                // longer than one byte, because encodeChar returns exactly one byte per char.
                case 0x2022: return (byte)0x2e;
                case 0x2026: return (byte)0x2e;
                case 0x2032: return (byte)0x27;
                case 0x2035: return (byte)0x60;
                case 0x2039: return (byte)0x3c;
                case 0x203a: return (byte)0x3e;
                case 0x2122: return (byte)0x54;
                // Cases 0xff01..0xff5e follow one formula, result = code − 0xfee0; for example,
                // 0xff21 − 0xfee0 = 0x41. 0xff1f has no case, yet the default 0x3f equals 0xff1f −
                // 0xfee0, so the whole run encodes uniformly.
                case 0xff01: return (byte)0x21;
                case 0xff02: return (byte)0x22;
                case 0xff03: return (byte)0x23;
                case 0xff04: return (byte)0x24;
                case 0xff05: return (byte)0x25;
                case 0xff06: return (byte)0x26;
                case 0xff07: return (byte)0x27;
                case 0xff08: return (byte)0x28;
                case 0xff09: return (byte)0x29;
                case 0xff0a: return (byte)0x2a;
                case 0xff0b: return (byte)0x2b;
                case 0xff0c: return (byte)0x2c;
                case 0xff0d: return (byte)0x2d;
                case 0xff0e: return (byte)0x2e;
                case 0xff0f: return (byte)0x2f;
                case 0xff10: return (byte)0x30;
                case 0xff11: return (byte)0x31;
                case 0xff12: return (byte)0x32;
                case 0xff13: return (byte)0x33;
                case 0xff14: return (byte)0x34;
                case 0xff15: return (byte)0x35;
                case 0xff16: return (byte)0x36;
                case 0xff17: return (byte)0x37;
                case 0xff18: return (byte)0x38;
                case 0xff19: return (byte)0x39;
                case 0xff1a: return (byte)0x3a;
                case 0xff1b: return (byte)0x3b;
                case 0xff1c: return (byte)0x3c;
                case 0xff1d: return (byte)0x3d;
                case 0xff1e: return (byte)0x3e;
                // 0xff20 resumes the same offset after the missing case: 0xff20 − 0xfee0 = 0x40.
                case 0xff20: return (byte)0x40;
                case 0xff21: return (byte)0x41;
                case 0xff22: return (byte)0x42;
                case 0xff23: return (byte)0x43;
                case 0xff24: return (byte)0x44;
                case 0xff25: return (byte)0x45;
                case 0xff26: return (byte)0x46;
                case 0xff27: return (byte)0x47;
                case 0xff28: return (byte)0x48;
                case 0xff29: return (byte)0x49;
                case 0xff2a: return (byte)0x4a;
                case 0xff2b: return (byte)0x4b;
                case 0xff2c: return (byte)0x4c;
                case 0xff2d: return (byte)0x4d;
                case 0xff2e: return (byte)0x4e;
                case 0xff2f: return (byte)0x4f;
                case 0xff30: return (byte)0x50;
                case 0xff31: return (byte)0x51;
                case 0xff32: return (byte)0x52;
                case 0xff33: return (byte)0x53;
                case 0xff34: return (byte)0x54;
                case 0xff35: return (byte)0x55;
                case 0xff36: return (byte)0x56;
                case 0xff37: return (byte)0x57;
                case 0xff38: return (byte)0x58;
                case 0xff39: return (byte)0x59;
                case 0xff3a: return (byte)0x5a;
                case 0xff3b: return (byte)0x5b;
                case 0xff3c: return (byte)0x5c;
                case 0xff3d: return (byte)0x5d;
                case 0xff3e: return (byte)0x5e;
                case 0xff3f: return (byte)0x5f;
                case 0xff40: return (byte)0x60;
                case 0xff41: return (byte)0x61;
                case 0xff42: return (byte)0x62;
                case 0xff43: return (byte)0x63;
                case 0xff44: return (byte)0x64;
                case 0xff45: return (byte)0x65;
                case 0xff46: return (byte)0x66;
                case 0xff47: return (byte)0x67;
                case 0xff48: return (byte)0x68;
                case 0xff49: return (byte)0x69;
                case 0xff4a: return (byte)0x6a;
                case 0xff4b: return (byte)0x6b;
                case 0xff4c: return (byte)0x6c;
                case 0xff4d: return (byte)0x6d;
                case 0xff4e: return (byte)0x6e;
                case 0xff4f: return (byte)0x6f;
                case 0xff50: return (byte)0x70;
                case 0xff51: return (byte)0x71;
                case 0xff52: return (byte)0x72;
                case 0xff53: return (byte)0x73;
                case 0xff54: return (byte)0x74;
                case 0xff55: return (byte)0x75;
                case 0xff56: return (byte)0x76;
                case 0xff57: return (byte)0x77;
                case 0xff58: return (byte)0x78;
                case 0xff59: return (byte)0x79;
                case 0xff5a: return (byte)0x7a;
                case 0xff5b: return (byte)0x7b;
                case 0xff5c: return (byte)0x7c;
                case 0xff5d: return (byte)0x7d;
                case 0xff5e: return (byte)0x7e;
            }
            // Any char matched by neither the table nor a case becomes 0x3f. This includes each
            // half of a surrogate pair, since encodeChar sees one UTF-16 unit at a time and never
            // combines two.
            return (byte)0x3f;
        }
    }
}

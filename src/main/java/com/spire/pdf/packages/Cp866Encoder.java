/*
 * Converts between single bytes and Unicode code points using a fixed 256-entry table, and falls
 * back to substitute bytes when encoding characters the table lacks. A static initializer fills
 * byteToUnicode with one entry for each byte value 0x00–0xff, then inverts it into unicodeToByte,
 * so both maps are complete before any instance exists. decodeByte is a single lookup in the
 * forward map. encodeChar tries the reverse map first, then a hand-written switch, and finally
 * returns 0x3f. The maps are static, so every instance reads the same tables. Encoding is lossy:
 * many inputs collapse onto one byte and decode back to a different code point.
 */
package com.spire.pdf.packages;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Overrides decodeByte and encodeChar from SingleByteEncoding and declares no instance fields, so
 * each object is only a handle onto the shared static maps built when the class initializes.
 */
public class Cp866Encoder extends SingleByteEncoding {

    /**
     * Every instance passes the same constant 20866 to the base class and adds nothing else, so
     * two instances behave identically. The lookup data is built once at class initialization, not
     * on each construction.
     */
    public Cp866Encoder() { super(20866); }

    /**
     * Forward table keyed by the unsigned byte value 0–255, with the code point as value. It is
     * public, static and mutable, so a put from anywhere changes decoding for every instance. A
     * put made after class initialization is not mirrored into unicodeToByte, because the
     * inversion runs only once.
     */
    public static HashMap<Integer, Integer> byteToUnicode = new HashMap<Integer, Integer>();
    /**
     * Reverse table from code point to unsigned byte value, filled only by inverting byteToUnicode
     * at the end of the static block. Its values stay in 0–255 as Integers. encodeChar narrows
     * them with byteValue, so 0xc0 comes back as the byte -64, which has the same eight bits.
     */
    public static HashMap<Integer, Integer> unicodeToByte = new HashMap<Integer, Integer>();
    static  {
        // These puts must stay below the two field declarations. Static initializers run in
        // textual order, and a block placed above them would fill maps that the field initializers
        // then replace with empty ones. The first 128 entries map each byte to the equal code
        // point, for example 0x41 to 0x0041, so this half decodes unchanged.
        byteToUnicode.put(0x0, 0x0000);
        byteToUnicode.put(0x1, 0x0001);
        byteToUnicode.put(0x2, 0x0002);
        byteToUnicode.put(0x3, 0x0003);
        byteToUnicode.put(0x4, 0x0004);
        byteToUnicode.put(0x5, 0x0005);
        byteToUnicode.put(0x6, 0x0006);
        byteToUnicode.put(0x7, 0x0007);
        byteToUnicode.put(0x8, 0x0008);
        byteToUnicode.put(0x9, 0x0009);
        byteToUnicode.put(0xa, 0x000a);
        byteToUnicode.put(0xb, 0x000b);
        byteToUnicode.put(0xc, 0x000c);
        byteToUnicode.put(0xd, 0x000d);
        byteToUnicode.put(0xe, 0x000e);
        byteToUnicode.put(0xf, 0x000f);
        byteToUnicode.put(0x10, 0x0010);
        byteToUnicode.put(0x11, 0x0011);
        byteToUnicode.put(0x12, 0x0012);
        byteToUnicode.put(0x13, 0x0013);
        byteToUnicode.put(0x14, 0x0014);
        byteToUnicode.put(0x15, 0x0015);
        byteToUnicode.put(0x16, 0x0016);
        byteToUnicode.put(0x17, 0x0017);
        byteToUnicode.put(0x18, 0x0018);
        byteToUnicode.put(0x19, 0x0019);
        byteToUnicode.put(0x1a, 0x001a);
        byteToUnicode.put(0x1b, 0x001b);
        byteToUnicode.put(0x1c, 0x001c);
        byteToUnicode.put(0x1d, 0x001d);
        byteToUnicode.put(0x1e, 0x001e);
        byteToUnicode.put(0x1f, 0x001f);
        byteToUnicode.put(0x20, 0x0020);
        byteToUnicode.put(0x21, 0x0021);
        byteToUnicode.put(0x22, 0x0022);
        byteToUnicode.put(0x23, 0x0023);
        byteToUnicode.put(0x24, 0x0024);
        byteToUnicode.put(0x25, 0x0025);
        byteToUnicode.put(0x26, 0x0026);
        byteToUnicode.put(0x27, 0x0027);
        byteToUnicode.put(0x28, 0x0028);
        byteToUnicode.put(0x29, 0x0029);
        byteToUnicode.put(0x2a, 0x002a);
        byteToUnicode.put(0x2b, 0x002b);
        byteToUnicode.put(0x2c, 0x002c);
        byteToUnicode.put(0x2d, 0x002d);
        byteToUnicode.put(0x2e, 0x002e);
        byteToUnicode.put(0x2f, 0x002f);
        byteToUnicode.put(0x30, 0x0030);
        byteToUnicode.put(0x31, 0x0031);
        byteToUnicode.put(0x32, 0x0032);
        byteToUnicode.put(0x33, 0x0033);
        byteToUnicode.put(0x34, 0x0034);
        byteToUnicode.put(0x35, 0x0035);
        byteToUnicode.put(0x36, 0x0036);
        byteToUnicode.put(0x37, 0x0037);
        byteToUnicode.put(0x38, 0x0038);
        byteToUnicode.put(0x39, 0x0039);
        byteToUnicode.put(0x3a, 0x003a);
        byteToUnicode.put(0x3b, 0x003b);
        byteToUnicode.put(0x3c, 0x003c);
        byteToUnicode.put(0x3d, 0x003d);
        byteToUnicode.put(0x3e, 0x003e);
        byteToUnicode.put(0x3f, 0x003f);
        byteToUnicode.put(0x40, 0x0040);
        byteToUnicode.put(0x41, 0x0041);
        byteToUnicode.put(0x42, 0x0042);
        byteToUnicode.put(0x43, 0x0043);
        byteToUnicode.put(0x44, 0x0044);
        byteToUnicode.put(0x45, 0x0045);
        byteToUnicode.put(0x46, 0x0046);
        byteToUnicode.put(0x47, 0x0047);
        byteToUnicode.put(0x48, 0x0048);
        byteToUnicode.put(0x49, 0x0049);
        byteToUnicode.put(0x4a, 0x004a);
        byteToUnicode.put(0x4b, 0x004b);
        byteToUnicode.put(0x4c, 0x004c);
        byteToUnicode.put(0x4d, 0x004d);
        byteToUnicode.put(0x4e, 0x004e);
        byteToUnicode.put(0x4f, 0x004f);
        byteToUnicode.put(0x50, 0x0050);
        byteToUnicode.put(0x51, 0x0051);
        byteToUnicode.put(0x52, 0x0052);
        byteToUnicode.put(0x53, 0x0053);
        byteToUnicode.put(0x54, 0x0054);
        byteToUnicode.put(0x55, 0x0055);
        byteToUnicode.put(0x56, 0x0056);
        byteToUnicode.put(0x57, 0x0057);
        byteToUnicode.put(0x58, 0x0058);
        byteToUnicode.put(0x59, 0x0059);
        byteToUnicode.put(0x5a, 0x005a);
        byteToUnicode.put(0x5b, 0x005b);
        byteToUnicode.put(0x5c, 0x005c);
        byteToUnicode.put(0x5d, 0x005d);
        byteToUnicode.put(0x5e, 0x005e);
        byteToUnicode.put(0x5f, 0x005f);
        byteToUnicode.put(0x60, 0x0060);
        byteToUnicode.put(0x61, 0x0061);
        byteToUnicode.put(0x62, 0x0062);
        byteToUnicode.put(0x63, 0x0063);
        byteToUnicode.put(0x64, 0x0064);
        byteToUnicode.put(0x65, 0x0065);
        byteToUnicode.put(0x66, 0x0066);
        byteToUnicode.put(0x67, 0x0067);
        byteToUnicode.put(0x68, 0x0068);
        byteToUnicode.put(0x69, 0x0069);
        byteToUnicode.put(0x6a, 0x006a);
        byteToUnicode.put(0x6b, 0x006b);
        byteToUnicode.put(0x6c, 0x006c);
        byteToUnicode.put(0x6d, 0x006d);
        byteToUnicode.put(0x6e, 0x006e);
        byteToUnicode.put(0x6f, 0x006f);
        byteToUnicode.put(0x70, 0x0070);
        byteToUnicode.put(0x71, 0x0071);
        byteToUnicode.put(0x72, 0x0072);
        byteToUnicode.put(0x73, 0x0073);
        byteToUnicode.put(0x74, 0x0074);
        byteToUnicode.put(0x75, 0x0075);
        byteToUnicode.put(0x76, 0x0076);
        byteToUnicode.put(0x77, 0x0077);
        byteToUnicode.put(0x78, 0x0078);
        byteToUnicode.put(0x79, 0x0079);
        byteToUnicode.put(0x7a, 0x007a);
        byteToUnicode.put(0x7b, 0x007b);
        byteToUnicode.put(0x7c, 0x007c);
        byteToUnicode.put(0x7d, 0x007d);
        byteToUnicode.put(0x7e, 0x007e);
        byteToUnicode.put(0x7f, 0x007f);
        // From 0x80 on, the code point no longer equals the byte. Each remaining byte gets its own
        // value from the table, for example 0x80 decodes to 0x2500 and 0x9a to 0x00a0. All 256
        // values in the table are distinct, which the inversion below relies on to give exactly
        // one byte per code point.
        byteToUnicode.put(0x80, 0x2500);
        byteToUnicode.put(0x81, 0x2502);
        byteToUnicode.put(0x82, 0x250c);
        byteToUnicode.put(0x83, 0x2510);
        byteToUnicode.put(0x84, 0x2514);
        byteToUnicode.put(0x85, 0x2518);
        byteToUnicode.put(0x86, 0x251c);
        byteToUnicode.put(0x87, 0x2524);
        byteToUnicode.put(0x88, 0x252c);
        byteToUnicode.put(0x89, 0x2534);
        byteToUnicode.put(0x8a, 0x253c);
        byteToUnicode.put(0x8b, 0x2580);
        byteToUnicode.put(0x8c, 0x2584);
        byteToUnicode.put(0x8d, 0x2588);
        byteToUnicode.put(0x8e, 0x258c);
        byteToUnicode.put(0x8f, 0x2590);
        byteToUnicode.put(0x90, 0x2591);
        byteToUnicode.put(0x91, 0x2592);
        byteToUnicode.put(0x92, 0x2593);
        byteToUnicode.put(0x93, 0x2320);
        byteToUnicode.put(0x94, 0x25a0);
        byteToUnicode.put(0x95, 0x2219);
        byteToUnicode.put(0x96, 0x221a);
        byteToUnicode.put(0x97, 0x2248);
        byteToUnicode.put(0x98, 0x2264);
        byteToUnicode.put(0x99, 0x2265);
        byteToUnicode.put(0x9a, 0x00a0);
        byteToUnicode.put(0x9b, 0x2321);
        byteToUnicode.put(0x9c, 0x00b0);
        byteToUnicode.put(0x9d, 0x00b2);
        byteToUnicode.put(0x9e, 0x00b7);
        byteToUnicode.put(0x9f, 0x00f7);
        // Bytes 0xa0–0xbf mostly climb from 0x2550 one step at a time. Bytes 0xa3, 0xb3 and 0xbf
        // break the run, and the run then resumes where it stopped. So the value for a byte cannot
        // be computed from its position, and only the table decides it.
        byteToUnicode.put(0xa0, 0x2550);
        byteToUnicode.put(0xa1, 0x2551);
        byteToUnicode.put(0xa2, 0x2552);
        byteToUnicode.put(0xa3, 0x0451);
        byteToUnicode.put(0xa4, 0x2553);
        byteToUnicode.put(0xa5, 0x2554);
        byteToUnicode.put(0xa6, 0x2555);
        byteToUnicode.put(0xa7, 0x2556);
        byteToUnicode.put(0xa8, 0x2557);
        byteToUnicode.put(0xa9, 0x2558);
        byteToUnicode.put(0xaa, 0x2559);
        byteToUnicode.put(0xab, 0x255a);
        byteToUnicode.put(0xac, 0x255b);
        byteToUnicode.put(0xad, 0x255c);
        byteToUnicode.put(0xae, 0x255d);
        byteToUnicode.put(0xaf, 0x255e);
        byteToUnicode.put(0xb0, 0x255f);
        byteToUnicode.put(0xb1, 0x2560);
        byteToUnicode.put(0xb2, 0x2561);
        byteToUnicode.put(0xb3, 0x0401);
        byteToUnicode.put(0xb4, 0x2562);
        byteToUnicode.put(0xb5, 0x2563);
        byteToUnicode.put(0xb6, 0x2564);
        byteToUnicode.put(0xb7, 0x2565);
        byteToUnicode.put(0xb8, 0x2566);
        byteToUnicode.put(0xb9, 0x2567);
        byteToUnicode.put(0xba, 0x2568);
        byteToUnicode.put(0xbb, 0x2569);
        byteToUnicode.put(0xbc, 0x256a);
        byteToUnicode.put(0xbd, 0x256b);
        byteToUnicode.put(0xbe, 0x256c);
        byteToUnicode.put(0xbf, 0x00a9);
        // The last 64 bytes map into 0x0410–0x044f. Bytes 0xc0–0xdf cover 0x0430–0x044f and bytes
        // 0xe0–0xff cover 0x0410–0x042f, each half in its own non-ascending order. For every k
        // from 0 to 31, byte 0xc0+k holds a code point exactly 0x20 above that of byte 0xe0+k, for
        // example 0xc1 gives 0x0430 and 0xe1 gives 0x0410.
        byteToUnicode.put(0xc0, 0x044e);
        byteToUnicode.put(0xc1, 0x0430);
        byteToUnicode.put(0xc2, 0x0431);
        byteToUnicode.put(0xc3, 0x0446);
        byteToUnicode.put(0xc4, 0x0434);
        byteToUnicode.put(0xc5, 0x0435);
        byteToUnicode.put(0xc6, 0x0444);
        byteToUnicode.put(0xc7, 0x0433);
        byteToUnicode.put(0xc8, 0x0445);
        byteToUnicode.put(0xc9, 0x0438);
        byteToUnicode.put(0xca, 0x0439);
        byteToUnicode.put(0xcb, 0x043a);
        byteToUnicode.put(0xcc, 0x043b);
        byteToUnicode.put(0xcd, 0x043c);
        byteToUnicode.put(0xce, 0x043d);
        byteToUnicode.put(0xcf, 0x043e);
        byteToUnicode.put(0xd0, 0x043f);
        byteToUnicode.put(0xd1, 0x044f);
        byteToUnicode.put(0xd2, 0x0440);
        byteToUnicode.put(0xd3, 0x0441);
        byteToUnicode.put(0xd4, 0x0442);
        byteToUnicode.put(0xd5, 0x0443);
        byteToUnicode.put(0xd6, 0x0436);
        byteToUnicode.put(0xd7, 0x0432);
        byteToUnicode.put(0xd8, 0x044c);
        byteToUnicode.put(0xd9, 0x044b);
        byteToUnicode.put(0xda, 0x0437);
        byteToUnicode.put(0xdb, 0x0448);
        byteToUnicode.put(0xdc, 0x044d);
        byteToUnicode.put(0xdd, 0x0449);
        byteToUnicode.put(0xde, 0x0447);
        byteToUnicode.put(0xdf, 0x044a);
        // This run pairs entry by entry with the previous one, for example 0xe0 gives 0x042e
        // against 0xc0 giving 0x044e. Editing one half without the other breaks that 0x20 offset.
        byteToUnicode.put(0xe0, 0x042e);
        byteToUnicode.put(0xe1, 0x0410);
        byteToUnicode.put(0xe2, 0x0411);
        byteToUnicode.put(0xe3, 0x0426);
        byteToUnicode.put(0xe4, 0x0414);
        byteToUnicode.put(0xe5, 0x0415);
        byteToUnicode.put(0xe6, 0x0424);
        byteToUnicode.put(0xe7, 0x0413);
        byteToUnicode.put(0xe8, 0x0425);
        byteToUnicode.put(0xe9, 0x0418);
        byteToUnicode.put(0xea, 0x0419);
        byteToUnicode.put(0xeb, 0x041a);
        byteToUnicode.put(0xec, 0x041b);
        byteToUnicode.put(0xed, 0x041c);
        byteToUnicode.put(0xee, 0x041d);
        byteToUnicode.put(0xef, 0x041e);
        byteToUnicode.put(0xf0, 0x041f);
        byteToUnicode.put(0xf1, 0x042f);
        byteToUnicode.put(0xf2, 0x0420);
        byteToUnicode.put(0xf3, 0x0421);
        byteToUnicode.put(0xf4, 0x0422);
        byteToUnicode.put(0xf5, 0x0423);
        byteToUnicode.put(0xf6, 0x0416);
        byteToUnicode.put(0xf7, 0x0412);
        byteToUnicode.put(0xf8, 0x042c);
        byteToUnicode.put(0xf9, 0x042b);
        byteToUnicode.put(0xfa, 0x0417);
        byteToUnicode.put(0xfb, 0x0428);
        byteToUnicode.put(0xfc, 0x042d);
        byteToUnicode.put(0xfd, 0x0429);
        byteToUnicode.put(0xfe, 0x0427);
        byteToUnicode.put(0xff, 0x042a);

        // Build the reverse lookup from the decoding table
        for (Map.Entry<Integer, Integer> pair : byteToUnicode.entrySet())
        {
            // Because the 256 values are distinct, each put adds a new key and the map ends with
            // 256 entries. If a value were ever duplicated, the byte that HashMap iteration
            // reached last would win, and that iteration order is not defined.
            unicodeToByte.put(pair.getValue(), pair.getKey());
        }
    }

    /**
     * Decoding has no fallback branch; the result comes straight from byteToUnicode.
     */
    @Override
    public char decodeByte(byte b) {
        // Masking with 0xff turns the signed byte into its unsigned value before the lookup, so
        // byte -64 becomes key 0xc0 and yields 0x044e. Without the mask, negative bytes would miss
        // the table, get would return null, and intValue would throw. Every key 0–255 is present,
        // so the masked lookup always finds an entry.
        return  (char)byteToUnicode.get(b & 0xff).intValue();
    }

    /**
     * The exact table is checked first, so any code point decodeByte can produce encodes back to
     * its own byte. Only code points absent from the table reach the switch.
     */
    @Override
    public byte encodeChar(char c) {
        // Every switch path, including default, assigns ret, so it is always set before the final
        // return.
        byte ret;
        // The char widens to an int key, matching the Integer keys stored by the inversion. The
        // containsKey check is what keeps get from returning null and the unboxing from throwing
        // for unmapped characters.
        if(this.unicodeToByte.containsKey((int)c))
        {
            // byteValue keeps the low eight bits, so table values 0x80–0xff come back as negative
            // Java bytes. For example, 0x2500 yields 0x80, which is -128.
            return unicodeToByte.get((int)c).byteValue();
        }
        // Characters outside the table fall back to a close substitute
        switch (c) {
            // Substitute bytes are not inverses of the input. 0x00a6 encodes to 0x81, but
            // decodeByte of 0x81 gives 0x2502. Likewise 0x00ac encodes to 0x83, which decodes to
            // 0x2510.
            case 0x00a6:
                ret = (byte)(0x81);
                break;
            // 0x00a7 and 0x00b6 map to bytes below 0x20 (0x15 and 0x14), which the table decodes
            // to the identical code points 0x0015 and 0x0014.
            case 0x00a7:
                ret = (byte)(0x15);
                break;
            // 0x00ab and 0x2039 both give 0x3c, and 0x00bb and 0x203a both give 0x3e, so after
            // encoding these pairs cannot be told apart.
            case 0x00ab:
                ret = (byte)(0x3c);
                break;
            case 0x00ac:
                ret = (byte)(0x83);
                break;
            case 0x00ad:
                ret = (byte)(0x2d);
                break;
            case 0x00ae:
                ret = (byte)(0x52);
                break;
            case 0x00b1:
                ret = (byte)(0x2b);
                break;
            // 0x00b5 maps to the upper-half byte 0xde, which decodes to 0x0447 rather than to
            // 0x00b5.
            case 0x00b5:
                ret = (byte)(0xde);
                break;
            case 0x00b6:
                ret = (byte)(0x14);
                break;
            case 0x00bb:
                ret = (byte)(0x3e);
                break;
            // Several code points share one substitute. 0x00c0 through 0x00c5 all become 0x41, and
            // decoding 0x41 yields 0x0041, so these six inputs are indistinguishable after
            // encoding. 0x00c6 has no case and falls to default.
            case 0x00c0:
                ret = (byte)(0x41);
                break;
            case 0x00c1:
                ret = (byte)(0x41);
                break;
            case 0x00c2:
                ret = (byte)(0x41);
                break;
            case 0x00c3:
                ret = (byte)(0x41);
                break;
            case 0x00c4:
                ret = (byte)(0x41);
                break;
            case 0x00c5:
                ret = (byte)(0x41);
                break;
            case 0x00c7:
                ret = (byte)(0x43);
                break;
            case 0x00c8:
                ret = (byte)(0x45);
                break;
            case 0x00c9:
                ret = (byte)(0x45);
                break;
            case 0x00ca:
                ret = (byte)(0x45);
                break;
            case 0x00cb:
                ret = (byte)(0x45);
                break;
            case 0x00cc:
                ret = (byte)(0x49);
                break;
            case 0x00cd:
                ret = (byte)(0x49);
                break;
            case 0x00ce:
                ret = (byte)(0x49);
                break;
            case 0x00cf:
                ret = (byte)(0x49);
                break;
            case 0x00d1:
                ret = (byte)(0x4e);
                break;
            case 0x00d2:
                ret = (byte)(0x4f);
                break;
            case 0x00d3:
                ret = (byte)(0x4f);
                break;
            case 0x00d4:
                ret = (byte)(0x4f);
                break;
            case 0x00d5:
                ret = (byte)(0x4f);
                break;
            case 0x00d6:
                ret = (byte)(0x4f);
                break;
            case 0x00d8:
                ret = (byte)(0x4f);
                break;
            case 0x00d9:
                ret = (byte)(0x55);
                break;
            case 0x00da:
                ret = (byte)(0x55);
                break;
            case 0x00db:
                ret = (byte)(0x55);
                break;
            case 0x00dc:
                ret = (byte)(0x55);
                break;
            // The next case after 0x00dd is 0x00e0, so 0x00de and 0x00df encode as 0x3f. The same
            // holds for 0x00d0 and 0x00d7, which are also skipped.
            case 0x00dd:
                ret = (byte)(0x59);
                break;
            // The 0x00e0–0x00ff cases mostly mirror 0x00c0–0x00df shifted up by 0x20, with
            // substitutes also 0x20 higher. For example, 0x00e9 gives 0x65 where 0x00c9 gives
            // 0x45. The mirror is not exact: 0x00ff has a case, 0x79, while 0x00df has none.
            case 0x00e0:
                ret = (byte)(0x61);
                break;
            case 0x00e1:
                ret = (byte)(0x61);
                break;
            case 0x00e2:
                ret = (byte)(0x61);
                break;
            case 0x00e3:
                ret = (byte)(0x61);
                break;
            case 0x00e4:
                ret = (byte)(0x61);
                break;
            case 0x00e5:
                ret = (byte)(0x61);
                break;
            case 0x00e7:
                ret = (byte)(0x63);
                break;
            case 0x00e8:
                ret = (byte)(0x65);
                break;
            case 0x00e9:
                ret = (byte)(0x65);
                break;
            case 0x00ea:
                ret = (byte)(0x65);
                break;
            case 0x00eb:
                ret = (byte)(0x65);
                break;
            case 0x00ec:
                ret = (byte)(0x69);
                break;
            case 0x00ed:
                ret = (byte)(0x69);
                break;
            case 0x00ee:
                ret = (byte)(0x69);
                break;
            case 0x00ef:
                ret = (byte)(0x69);
                break;
            case 0x00f1:
                ret = (byte)(0x6e);
                break;
            case 0x00f2:
                ret = (byte)(0x6f);
                break;
            case 0x00f3:
                ret = (byte)(0x6f);
                break;
            case 0x00f4:
                ret = (byte)(0x6f);
                break;
            case 0x00f5:
                ret = (byte)(0x6f);
                break;
            case 0x00f6:
                ret = (byte)(0x6f);
                break;
            case 0x00f8:
                ret = (byte)(0x6f);
                break;
            case 0x00f9:
                ret = (byte)(0x75);
                break;
            case 0x00fa:
                ret = (byte)(0x75);
                break;
            case 0x00fb:
                ret = (byte)(0x75);
                break;
            case 0x00fc:
                ret = (byte)(0x75);
                break;
            case 0x00fd:
                ret = (byte)(0x79);
                break;
            case 0x00ff:
                ret = (byte)(0x79);
                break;
            // From 0x0100 the inputs mostly come in pairs. The even code point gets a substitute
            // in 0x41–0x5a, and the following odd one gets the value 0x20 higher, for example
            // 0x0100 gives 0x41 and 0x0101 gives 0x61. This parity is not fixed across the whole
            // range.
            case 0x0100:
                ret = (byte)(0x41);
                break;
            case 0x0101:
                ret = (byte)(0x61);
                break;
            case 0x0102:
                ret = (byte)(0x41);
                break;
            case 0x0103:
                ret = (byte)(0x61);
                break;
            case 0x0104:
                ret = (byte)(0x41);
                break;
            case 0x0105:
                ret = (byte)(0x61);
                break;
            case 0x0106:
                ret = (byte)(0x43);
                break;
            case 0x0107:
                ret = (byte)(0x63);
                break;
            case 0x0108:
                ret = (byte)(0x43);
                break;
            case 0x0109:
                ret = (byte)(0x63);
                break;
            case 0x010a:
                ret = (byte)(0x43);
                break;
            case 0x010b:
                ret = (byte)(0x63);
                break;
            case 0x010c:
                ret = (byte)(0x43);
                break;
            case 0x010d:
                ret = (byte)(0x63);
                break;
            case 0x010e:
                ret = (byte)(0x44);
                break;
            case 0x010f:
                ret = (byte)(0x64);
                break;
            case 0x0110:
                ret = (byte)(0x44);
                break;
            case 0x0111:
                ret = (byte)(0x64);
                break;
            case 0x0112:
                ret = (byte)(0x45);
                break;
            case 0x0113:
                ret = (byte)(0x65);
                break;
            case 0x0114:
                ret = (byte)(0x45);
                break;
            case 0x0115:
                ret = (byte)(0x65);
                break;
            case 0x0116:
                ret = (byte)(0x45);
                break;
            case 0x0117:
                ret = (byte)(0x65);
                break;
            case 0x0118:
                ret = (byte)(0x45);
                break;
            case 0x0119:
                ret = (byte)(0x65);
                break;
            case 0x011a:
                ret = (byte)(0x45);
                break;
            case 0x011b:
                ret = (byte)(0x65);
                break;
            case 0x011c:
                ret = (byte)(0x47);
                break;
            case 0x011d:
                ret = (byte)(0x67);
                break;
            case 0x011e:
                ret = (byte)(0x47);
                break;
            case 0x011f:
                ret = (byte)(0x67);
                break;
            case 0x0120:
                ret = (byte)(0x47);
                break;
            case 0x0121:
                ret = (byte)(0x67);
                break;
            case 0x0122:
                ret = (byte)(0x47);
                break;
            case 0x0123:
                ret = (byte)(0x67);
                break;
            case 0x0124:
                ret = (byte)(0x48);
                break;
            case 0x0125:
                ret = (byte)(0x68);
                break;
            case 0x0126:
                ret = (byte)(0x48);
                break;
            case 0x0127:
                ret = (byte)(0x68);
                break;
            case 0x0128:
                ret = (byte)(0x49);
                break;
            case 0x0129:
                ret = (byte)(0x69);
                break;
            case 0x012a:
                ret = (byte)(0x49);
                break;
            case 0x012b:
                ret = (byte)(0x69);
                break;
            case 0x012c:
                ret = (byte)(0x49);
                break;
            case 0x012d:
                ret = (byte)(0x69);
                break;
            case 0x012e:
                ret = (byte)(0x49);
                break;
            case 0x012f:
                ret = (byte)(0x69);
                break;
            // 0x0130 has no partner case. 0x0131 through 0x0133 are not listed and encode as 0x3f.
            case 0x0130:
                ret = (byte)(0x49);
                break;
            case 0x0134:
                ret = (byte)(0x4a);
                break;
            case 0x0135:
                ret = (byte)(0x6a);
                break;
            case 0x0136:
                ret = (byte)(0x4b);
                break;
            case 0x0137:
                ret = (byte)(0x6b);
                break;
            // From 0x0139 through 0x0148 the parity flips. The odd code point takes the lower
            // substitute and the following even one the byte 0x20 higher, as 0x0139 gives 0x4c and
            // 0x013a gives 0x6c. From 0x014c the even-first order returns.
            case 0x0139:
                ret = (byte)(0x4c);
                break;
            case 0x013a:
                ret = (byte)(0x6c);
                break;
            case 0x013b:
                ret = (byte)(0x4c);
                break;
            case 0x013c:
                ret = (byte)(0x6c);
                break;
            case 0x013d:
                ret = (byte)(0x4c);
                break;
            case 0x013e:
                ret = (byte)(0x6c);
                break;
            case 0x0141:
                ret = (byte)(0x4c);
                break;
            case 0x0142:
                ret = (byte)(0x6c);
                break;
            case 0x0143:
                ret = (byte)(0x4e);
                break;
            case 0x0144:
                ret = (byte)(0x6e);
                break;
            case 0x0145:
                ret = (byte)(0x4e);
                break;
            case 0x0146:
                ret = (byte)(0x6e);
                break;
            case 0x0147:
                ret = (byte)(0x4e);
                break;
            case 0x0148:
                ret = (byte)(0x6e);
                break;
            case 0x014c:
                ret = (byte)(0x4f);
                break;
            case 0x014d:
                ret = (byte)(0x6f);
                break;
            case 0x014e:
                ret = (byte)(0x4f);
                break;
            case 0x014f:
                ret = (byte)(0x6f);
                break;
            case 0x0150:
                ret = (byte)(0x4f);
                break;
            case 0x0151:
                ret = (byte)(0x6f);
                break;
            case 0x0154:
                ret = (byte)(0x52);
                break;
            case 0x0155:
                ret = (byte)(0x72);
                break;
            case 0x0156:
                ret = (byte)(0x52);
                break;
            case 0x0157:
                ret = (byte)(0x72);
                break;
            case 0x0158:
                ret = (byte)(0x52);
                break;
            case 0x0159:
                ret = (byte)(0x72);
                break;
            case 0x015a:
                ret = (byte)(0x53);
                break;
            case 0x015b:
                ret = (byte)(0x73);
                break;
            case 0x015c:
                ret = (byte)(0x53);
                break;
            case 0x015d:
                ret = (byte)(0x73);
                break;
            case 0x015e:
                ret = (byte)(0x53);
                break;
            case 0x015f:
                ret = (byte)(0x73);
                break;
            case 0x0160:
                ret = (byte)(0x53);
                break;
            case 0x0161:
                ret = (byte)(0x73);
                break;
            case 0x0162:
                ret = (byte)(0x54);
                break;
            case 0x0163:
                ret = (byte)(0x74);
                break;
            case 0x0164:
                ret = (byte)(0x54);
                break;
            case 0x0165:
                ret = (byte)(0x74);
                break;
            case 0x0166:
                ret = (byte)(0x54);
                break;
            case 0x0167:
                ret = (byte)(0x74);
                break;
            case 0x0168:
                ret = (byte)(0x55);
                break;
            case 0x0169:
                ret = (byte)(0x75);
                break;
            case 0x016a:
                ret = (byte)(0x55);
                break;
            case 0x016b:
                ret = (byte)(0x75);
                break;
            case 0x016c:
                ret = (byte)(0x55);
                break;
            case 0x016d:
                ret = (byte)(0x75);
                break;
            case 0x016e:
                ret = (byte)(0x55);
                break;
            case 0x016f:
                ret = (byte)(0x75);
                break;
            case 0x0170:
                ret = (byte)(0x55);
                break;
            case 0x0171:
                ret = (byte)(0x75);
                break;
            case 0x0172:
                ret = (byte)(0x55);
                break;
            case 0x0173:
                ret = (byte)(0x75);
                break;
            case 0x0174:
                ret = (byte)(0x57);
                break;
            case 0x0175:
                ret = (byte)(0x77);
                break;
            case 0x0176:
                ret = (byte)(0x59);
                break;
            case 0x0177:
                ret = (byte)(0x79);
                break;
            case 0x0178:
                ret = (byte)(0x59);
                break;
            case 0x0179:
                ret = (byte)(0x5a);
                break;
            case 0x017a:
                ret = (byte)(0x7a);
                break;
            case 0x017b:
                ret = (byte)(0x5a);
                break;
            case 0x017c:
                ret = (byte)(0x7a);
                break;
            case 0x017d:
                ret = (byte)(0x5a);
                break;
            case 0x017e:
                ret = (byte)(0x7a);
                break;
            // Beyond 0x017e the cases are sparse. Only listed code points such as 0x0180, 0x0197
            // and 0x019a get substitutes, and unlisted neighbours like 0x0181 encode as 0x3f.
            case 0x0180:
                ret = (byte)(0x62);
                break;
            case 0x0197:
                ret = (byte)(0x49);
                break;
            case 0x019a:
                ret = (byte)(0x6c);
                break;
            case 0x019f:
                ret = (byte)(0x4f);
                break;
            case 0x01a0:
                ret = (byte)(0x4f);
                break;
            case 0x01a1:
                ret = (byte)(0x6f);
                break;
            case 0x01ab:
                ret = (byte)(0x74);
                break;
            case 0x01ae:
                ret = (byte)(0x54);
                break;
            case 0x01af:
                ret = (byte)(0x55);
                break;
            case 0x01b0:
                ret = (byte)(0x75);
                break;
            // In 0x01cd–0x01dc the odd code point takes the lower substitute, for example 0x01cd
            // gives 0x41 and 0x01ce gives 0x61. From 0x01de the even code point leads again.
            case 0x01cd:
                ret = (byte)(0x41);
                break;
            case 0x01ce:
                ret = (byte)(0x61);
                break;
            case 0x01cf:
                ret = (byte)(0x49);
                break;
            case 0x01d0:
                ret = (byte)(0x69);
                break;
            case 0x01d1:
                ret = (byte)(0x4f);
                break;
            case 0x01d2:
                ret = (byte)(0x6f);
                break;
            case 0x01d3:
                ret = (byte)(0x55);
                break;
            case 0x01d4:
                ret = (byte)(0x75);
                break;
            case 0x01d5:
                ret = (byte)(0x55);
                break;
            case 0x01d6:
                ret = (byte)(0x75);
                break;
            case 0x01d7:
                ret = (byte)(0x55);
                break;
            case 0x01d8:
                ret = (byte)(0x75);
                break;
            case 0x01d9:
                ret = (byte)(0x55);
                break;
            case 0x01da:
                ret = (byte)(0x75);
                break;
            case 0x01db:
                ret = (byte)(0x55);
                break;
            case 0x01dc:
                ret = (byte)(0x75);
                break;
            case 0x01de:
                ret = (byte)(0x41);
                break;
            case 0x01df:
                ret = (byte)(0x61);
                break;
            case 0x01e4:
                ret = (byte)(0x47);
                break;
            case 0x01e5:
                ret = (byte)(0x67);
                break;
            case 0x01e6:
                ret = (byte)(0x47);
                break;
            case 0x01e7:
                ret = (byte)(0x67);
                break;
            case 0x01e8:
                ret = (byte)(0x4b);
                break;
            case 0x01e9:
                ret = (byte)(0x6b);
                break;
            case 0x01ea:
                ret = (byte)(0x4f);
                break;
            case 0x01eb:
                ret = (byte)(0x6f);
                break;
            case 0x01ec:
                ret = (byte)(0x4f);
                break;
            case 0x01ed:
                ret = (byte)(0x6f);
                break;
            case 0x01f0:
                ret = (byte)(0x6a);
                break;
            // Many inputs here share a byte. 0x2013 and 0x2014 both give 0x2d, and 0x201c through
            // 0x201e all give 0x22, so decoding cannot recover which one was written.
            case 0x2013:
                ret = (byte)(0x2d);
                break;
            case 0x2014:
                ret = (byte)(0x2d);
                break;
            case 0x2018:
                ret = (byte)(0x27);
                break;
            case 0x2019:
                ret = (byte)(0x27);
                break;
            case 0x201a:
                ret = (byte)(0x27);
                break;
            case 0x201c:
                ret = (byte)(0x22);
                break;
            case 0x201d:
                ret = (byte)(0x22);
                break;
            case 0x201e:
                ret = (byte)(0x22);
                break;
            // 0x2020 and 0x2021 map to the upper-half bytes 0x8a and 0xbc. These decode to 0x253c
            // and 0x256a, not to the input.
            case 0x2020:
                ret = (byte)(0x8a);
                break;
            case 0x2021:
                ret = (byte)(0xbc);
                break;
            // 0x2022 maps to 0x07. The table decodes bytes below 0x80 to the equal code point, so
            // this comes back as 0x0007.
            case 0x2022:
                ret = (byte)(0x07);
                break;
            // 0x2026 gives the single byte 0x3a and 0x2030 gives 0x25. Each multi-part input
            // shrinks to one output byte.
            case 0x2026:
                ret = (byte)(0x3a);
                break;
            case 0x2030:
                ret = (byte)(0x25);
                break;
            case 0x2039:
                ret = (byte)(0x3c);
                break;
            case 0x203a:
                ret = (byte)(0x3e);
                break;
            case 0x203c:
                ret = (byte)(0x13);
                break;
            // 0x2122 maps to 0x54, which decodes to 0x0054.
            case 0x2122:
                ret = (byte)(0x54);
                break;
            // From 0x2190 to the last case, every substitute is a byte in 0x01–0x1f or 0x7f.
            // Because the table maps those bytes to themselves, decoding returns a low control
            // code point, for example 0x001b for an input of 0x2190.
            case 0x2190:
                ret = (byte)(0x1b);
                break;
            case 0x2191:
                ret = (byte)(0x18);
                break;
            case 0x2192:
                ret = (byte)(0x1a);
                break;
            case 0x2193:
                ret = (byte)(0x19);
                break;
            case 0x2194:
                ret = (byte)(0x1d);
                break;
            case 0x2195:
                ret = (byte)(0x12);
                break;
            case 0x21a8:
                ret = (byte)(0x17);
                break;
            case 0x221f:
                ret = (byte)(0x1c);
                break;
            // 0x2302 is the only case here whose substitute is 0x7f, the top of the identity
            // range; it decodes to 0x007f.
            case 0x2302:
                ret = (byte)(0x7f);
                break;
            case 0x25ac:
                ret = (byte)(0x16);
                break;
            case 0x25b2:
                ret = (byte)(0x1e);
                break;
            case 0x25ba:
                ret = (byte)(0x10);
                break;
            case 0x25bc:
                ret = (byte)(0x1f);
                break;
            case 0x25c4:
                ret = (byte)(0x11);
                break;
            case 0x25cb:
                ret = (byte)(0x09);
                break;
            case 0x25d8:
                ret = (byte)(0x08);
                break;
            case 0x25d9:
                ret = (byte)(0x0a);
                break;
            case 0x263a:
                ret = (byte)(0x01);
                break;
            case 0x263b:
                ret = (byte)(0x02);
                break;
            case 0x263c:
                ret = (byte)(0x0f);
                break;
            // 0x2640 and 0x2642 give 0x0c and 0x0b. These sit next to each other in the byte range
            // but in the reverse order of their code points.
            case 0x2640:
                ret = (byte)(0x0c);
                break;
            case 0x2642:
                ret = (byte)(0x0b);
                break;
            case 0x2660:
                ret = (byte)(0x06);
                break;
            case 0x2663:
                ret = (byte)(0x05);
                break;
            case 0x2665:
                ret = (byte)(0x03);
                break;
            case 0x2666:
                ret = (byte)(0x04);
                break;
            case 0x266a:
                ret = (byte)(0x0d);
                break;
            case 0x266b:
                ret = (byte)(0x0e);
                break;
            // Any char that is neither in the table nor listed above ends here. This includes
            // every code point above 0x266b and each surrogate half, since encodeChar sees one
            // char at a time.
            default:
                ret = (byte)(0x3f);// '?'
        }
        // Whatever the switch returns never decodes back to c. c reached the switch only because
        // it is not a table value, while every byte decodes to some table value.
        return ret;
    }

}

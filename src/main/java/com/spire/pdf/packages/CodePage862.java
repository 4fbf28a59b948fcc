/*
 * Converts between Java chars and single bytes through a fixed table of 256 byte-to-code-point
 * pairs held in two static maps. The static initializer fills the byte-to-char map once, at class
 * initialization, and then inverts it into the char-to-byte map, so both maps exist before any
 * instance is created. encodeChar looks a char up in the inverted map and, on a miss, falls back
 * to a large switch that substitutes a look-alike byte or 63, the ASCII question mark. decodeByte
 * masks the signed byte to 0..255 and reads the forward map. Both maps are shared by all
 * instances.
 */
package com.spire.pdf.packages;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Declares no instance fields: its behavior lives entirely in the two static maps and the two
 * overrides below. Encoding is many-to-one. Each of the 256 table chars has its own byte, while
 * many other chars handled by the fallback switch share those same bytes, so decoding what was
 * encoded does not always give back the original char.
 */
public class CodePage862 extends SingleByteEncoding{
	
	// Maps a byte to it corresponding unicode 
    public static HashMap<Integer, Integer> toUnicode = new HashMap<Integer, Integer>();
	// Maps a unicode to corresponding byte
    public static HashMap<Integer, Integer> fromUnicode = new HashMap<Integer, Integer>();
    /**
     * Runs once when the class is initialized, and depends on textual order. The two field
     * initializers above run first and create the empty maps, and this block then fills them. If
     * the block were moved above the field declarations, the initializers would replace the filled
     * maps with empty ones. Within the block, toUnicode must be complete before the inverting loop
     * at its end runs.
     */
    static
    {
    	// Bytes 0x00 through 0x7f map to the same numeric code point, giving 128 identity pairs,
    	// so any char below 0x80 encodes to its own value. For example, char 0x41 encodes to byte
    	// 0x41 and decodes back to 0x41.
    	toUnicode.put(0   , 0x0000);
        toUnicode.put(1   , 0x0001);
        toUnicode.put(2   , 0x0002);
        toUnicode.put(3   , 0x0003);
        toUnicode.put(4   , 0x0004);
        toUnicode.put(5   , 0x0005);
        toUnicode.put(6   , 0x0006);
        toUnicode.put(7   , 0x0007);
        toUnicode.put(8   , 0x0008);
        toUnicode.put(9   , 0x0009);
        toUnicode.put(0xa  , 0x000a);
        toUnicode.put(0xb  , 0x000b);
        toUnicode.put(0xc  , 0x000c);
        toUnicode.put(0xd  , 0x000d);
        toUnicode.put(0xe  , 0x000e);
        toUnicode.put(0xf  , 0x000f);
        toUnicode.put(0x10  , 0x0010);
        toUnicode.put(0x11  , 0x0011);
        toUnicode.put(0x12  , 0x0012);
        toUnicode.put(0x13  , 0x0013);
        toUnicode.put(0x14  , 0x0014);
        toUnicode.put(0x15  , 0x0015);
        toUnicode.put(0x16  , 0x0016);
        toUnicode.put(0x17  , 0x0017);
        toUnicode.put(0x18  , 0x0018);
        toUnicode.put(0x19  , 0x0019);
        toUnicode.put(0x1a  , 0x001a);
        toUnicode.put(0x1b  , 0x001b);
        toUnicode.put(0x1c  , 0x001c);
        toUnicode.put(0x1d  , 0x001d);
        toUnicode.put(0x1e  , 0x001e);
        toUnicode.put(0x1f  , 0x001f);
        toUnicode.put(0x20  , 0x0020);
        toUnicode.put(0x21  , 0x0021);
        toUnicode.put(0x22  , 0x0022);
        toUnicode.put(0x23  , 0x0023);
        toUnicode.put(0x24  , 0x0024);
        toUnicode.put(0x25  , 0x0025);
        toUnicode.put(0x26  , 0x0026);
        toUnicode.put(0x27  , 0x0027);
        toUnicode.put(0x28  , 0x0028);
        toUnicode.put(0x29  , 0x0029);
        toUnicode.put(0x2a  , 0x002a);
        toUnicode.put(0x2b  , 0x002b);
        toUnicode.put(0x2c  , 0x002c);
        toUnicode.put(0x2d  , 0x002d);
        toUnicode.put(0x2e  , 0x002e);
        toUnicode.put(0x2f  , 0x002f);
        toUnicode.put(0x30  , 0x0030);
        toUnicode.put(0x31  , 0x0031);
        toUnicode.put(0x32  , 0x0032);
        toUnicode.put(0x33  , 0x0033);
        toUnicode.put(0x34  , 0x0034);
        toUnicode.put(0x35  , 0x0035);
        toUnicode.put(0x36  , 0x0036);
        toUnicode.put(0x37  , 0x0037);
        toUnicode.put(0x38  , 0x0038);
        toUnicode.put(0x39  , 0x0039);
        toUnicode.put(0x3a  , 0x003a);
        toUnicode.put(0x3b  , 0x003b);
        toUnicode.put(0x3c  , 0x003c);
        toUnicode.put(0x3d  , 0x003d);
        toUnicode.put(0x3e  , 0x003e);
        toUnicode.put(0x3f  , 0x003f);
        toUnicode.put(0x40  , 0x0040);
        toUnicode.put(0x41  , 0x0041);
        toUnicode.put(0x42  , 0x0042);
        toUnicode.put(0x43  , 0x0043);
        toUnicode.put(0x44  , 0x0044);
        toUnicode.put(0x45  , 0x0045);
        toUnicode.put(0x46  , 0x0046);
        toUnicode.put(0x47  , 0x0047);
        toUnicode.put(0x48  , 0x0048);
        toUnicode.put(0x49  , 0x0049);
        toUnicode.put(0x4a  , 0x004a);
        toUnicode.put(0x4b  , 0x004b);
        toUnicode.put(0x4c  , 0x004c);
        toUnicode.put(0x4d  , 0x004d);
        toUnicode.put(0x4e  , 0x004e);
        toUnicode.put(0x4f  , 0x004f);
        toUnicode.put(0x50  , 0x0050);
        toUnicode.put(0x51  , 0x0051);
        toUnicode.put(0x52  , 0x0052);
        toUnicode.put(0x53  , 0x0053);
        toUnicode.put(0x54  , 0x0054);
        toUnicode.put(0x55  , 0x0055);
        toUnicode.put(0x56  , 0x0056);
        toUnicode.put(0x57  , 0x0057);
        toUnicode.put(0x58  , 0x0058);
        toUnicode.put(0x59  , 0x0059);
        toUnicode.put(0x5a  , 0x005a);
        toUnicode.put(0x5b  , 0x005b);
        toUnicode.put(0x5c  , 0x005c);
        toUnicode.put(0x5d  , 0x005d);
        toUnicode.put(0x5e  , 0x005e);
        toUnicode.put(0x5f  , 0x005f);
        toUnicode.put(0x60  , 0x0060);
        toUnicode.put(0x61  , 0x0061);
        toUnicode.put(0x62  , 0x0062);
        toUnicode.put(0x63  , 0x0063);
        toUnicode.put(0x64  , 0x0064);
        toUnicode.put(0x65  , 0x0065);
        toUnicode.put(0x66  , 0x0066);
        toUnicode.put(0x67  , 0x0067);
        toUnicode.put(0x68  , 0x0068);
        toUnicode.put(0x69  , 0x0069);
        toUnicode.put(0x6a  , 0x006a);
        toUnicode.put(0x6b  , 0x006b);
        toUnicode.put(0x6c  , 0x006c);
        toUnicode.put(0x6d  , 0x006d);
        toUnicode.put(0x6e  , 0x006e);
        toUnicode.put(0x6f  , 0x006f);
        toUnicode.put(0x70  , 0x0070);
        toUnicode.put(0x71  , 0x0071);
        toUnicode.put(0x72  , 0x0072);
        toUnicode.put(0x73  , 0x0073);
        toUnicode.put(0x74  , 0x0074);
        toUnicode.put(0x75  , 0x0075);
        toUnicode.put(0x76  , 0x0076);
        toUnicode.put(0x77  , 0x0077);
        toUnicode.put(0x78  , 0x0078);
        toUnicode.put(0x79  , 0x0079);
        toUnicode.put(0x7a  , 0x007a);
        toUnicode.put(0x7b  , 0x007b);
        toUnicode.put(0x7c  , 0x007c);
        toUnicode.put(0x7d  , 0x007d);
        toUnicode.put(0x7e  , 0x007e);
        toUnicode.put(0x7f  , 0x007f);
        // Bytes 0x80 through 0x9a map to the consecutive code points 0x05d0 through 0x05ea, so
        // here code point = byte + 0x0550; for example, 0x8c + 0x550 = 0x5dc. Encoding 0x05d0
        // yields byte 0x80, which Java holds as the signed value -128.
        toUnicode.put(0x80  , 0x05d0);
        toUnicode.put(0x81  , 0x05d1);
        toUnicode.put(0x82  , 0x05d2);
        toUnicode.put(0x83  , 0x05d3);
        toUnicode.put(0x84  , 0x05d4);
        toUnicode.put(0x85  , 0x05d5);
        toUnicode.put(0x86  , 0x05d6);
        toUnicode.put(0x87  , 0x05d7);
        toUnicode.put(0x88  , 0x05d8);
        toUnicode.put(0x89  , 0x05d9);
        toUnicode.put(0x8a  , 0x05da);
        toUnicode.put(0x8b  , 0x05db);
        toUnicode.put(0x8c  , 0x05dc);
        toUnicode.put(0x8d  , 0x05dd);
        toUnicode.put(0x8e  , 0x05de);
        toUnicode.put(0x8f  , 0x05df);
        toUnicode.put(0x90  , 0x05e0);
        toUnicode.put(0x91  , 0x05e1);
        toUnicode.put(0x92  , 0x05e2);
        toUnicode.put(0x93  , 0x05e3);
        toUnicode.put(0x94  , 0x05e4);
        toUnicode.put(0x95  , 0x05e5);
        toUnicode.put(0x96  , 0x05e6);
        toUnicode.put(0x97  , 0x05e7);
        toUnicode.put(0x98  , 0x05e8);
        toUnicode.put(0x99  , 0x05e9);
        toUnicode.put(0x9a  , 0x05ea);
        // Bytes 0x9b through 0xff, 101 entries, have no arithmetic pattern and are kept as
        // explicit pairs. No value in the whole table repeats. That lets the inverting loop give
        // fromUnicode 256 distinct keys and makes encodeChar(decodeByte(b)) return b for every
        // byte b. Adding a value that is already present would break that round trip for one of
        // the two bytes.
        toUnicode.put(0x9b  , 0x00a2);
        toUnicode.put(0x9c  , 0x00a3);
        toUnicode.put(0x9d  , 0x00a5);
        toUnicode.put(0x9e  , 0x20a7);
        toUnicode.put(0x9f  , 0x0192);
        toUnicode.put(0xa0  , 0x00e1);
        toUnicode.put(0xa1  , 0x00ed);
        toUnicode.put(0xa2  , 0x00f3);
        toUnicode.put(0xa3  , 0x00fa);
        toUnicode.put(0xa4  , 0x00f1);
        toUnicode.put(0xa5  , 0x00d1);
        toUnicode.put(0xa6  , 0x00aa);
        toUnicode.put(0xa7  , 0x00ba);
        toUnicode.put(0xa8  , 0x00bf);
        toUnicode.put(0xa9  , 0x2310);
        toUnicode.put(0xaa  , 0x00ac);
        toUnicode.put(0xab  , 0x00bd);
        toUnicode.put(0xac  , 0x00bc);
        toUnicode.put(0xad  , 0x00a1);
        toUnicode.put(0xae  , 0x00ab);
        toUnicode.put(0xaf  , 0x00bb);
        // Bytes 0xb0 through 0xdf, 48 entries, all map into the code point range 0x2500 to 0x25ff.
        // Several fallback cases further down reuse bytes from this block, such as 0xdd and 0xd8,
        // so changing a value here also changes what those substituted chars decode to.
        toUnicode.put(0xb0  , 0x2591);
        toUnicode.put(0xb1  , 0x2592);
        toUnicode.put(0xb2  , 0x2593);
        toUnicode.put(0xb3  , 0x2502);
        toUnicode.put(0xb4  , 0x2524);
        toUnicode.put(0xb5  , 0x2561);
        toUnicode.put(0xb6  , 0x2562);
        toUnicode.put(0xb7  , 0x2556);
        toUnicode.put(0xb8  , 0x2555);
        toUnicode.put(0xb9  , 0x2563);
        toUnicode.put(0xba  , 0x2551);
        toUnicode.put(0xbb  , 0x2557);
        toUnicode.put(0xbc  , 0x255d);
        toUnicode.put(0xbd  , 0x255c);
        toUnicode.put(0xbe  , 0x255b);
        toUnicode.put(0xbf  , 0x2510);
        toUnicode.put(0xc0  , 0x2514);
        toUnicode.put(0xc1  , 0x2534);
        toUnicode.put(0xc2  , 0x252c);
        toUnicode.put(0xc3  , 0x251c);
        toUnicode.put(0xc4  , 0x2500);
        toUnicode.put(0xc5  , 0x253c);
        toUnicode.put(0xc6  , 0x255e);
        toUnicode.put(0xc7  , 0x255f);
        toUnicode.put(0xc8  , 0x255a);
        toUnicode.put(0xc9  , 0x2554);
        toUnicode.put(0xca  , 0x2569);
        toUnicode.put(0xcb  , 0x2566);
        toUnicode.put(0xcc  , 0x2560);
        toUnicode.put(0xcd  , 0x2550);
        toUnicode.put(0xce  , 0x256c);
        toUnicode.put(0xcf  , 0x2567);
        toUnicode.put(0xd0  , 0x2568);
        toUnicode.put(0xd1  , 0x2564);
        toUnicode.put(0xd2  , 0x2565);
        toUnicode.put(0xd3  , 0x2559);
        toUnicode.put(0xd4  , 0x2558);
        toUnicode.put(0xd5  , 0x2552);
        toUnicode.put(0xd6  , 0x2553);
        toUnicode.put(0xd7  , 0x256b);
        toUnicode.put(0xd8  , 0x256a);
        toUnicode.put(0xd9  , 0x2518);
        toUnicode.put(0xda  , 0x250c);
        toUnicode.put(0xdb  , 0x2588);
        toUnicode.put(0xdc  , 0x2584);
        toUnicode.put(0xdd  , 0x258c);
        toUnicode.put(0xde  , 0x2590);
        toUnicode.put(0xdf  , 0x2580);
        // Bytes 0xe0 through 0xff, the last 32 entries, map to code points scattered between
        // 0x00a0 and 0x25a0. Many of these bytes are also fallback targets. For example, case
        // 0x391 below returns byte 0xe0, which this line decodes as 0x03b1 rather than as the char
        // that was encoded.
        toUnicode.put(0xe0  , 0x03b1);
        toUnicode.put(0xe1  , 0x00df);
        toUnicode.put(0xe2  , 0x0393);
        toUnicode.put(0xe3  , 0x03c0);
        toUnicode.put(0xe4  , 0x03a3);
        toUnicode.put(0xe5  , 0x03c3);
        toUnicode.put(0xe6  , 0x00b5);
        toUnicode.put(0xe7  , 0x03c4);
        toUnicode.put(0xe8  , 0x03a6);
        toUnicode.put(0xe9  , 0x0398);
        toUnicode.put(0xea  , 0x03a9);
        toUnicode.put(0xeb  , 0x03b4);
        toUnicode.put(0xec  , 0x221e);
        toUnicode.put(0xed  , 0x03c6);
        toUnicode.put(0xee  , 0x03b5);
        toUnicode.put(0xef  , 0x2229);
        toUnicode.put(0xf0  , 0x2261);
        toUnicode.put(0xf1  , 0x00b1);
        toUnicode.put(0xf2  , 0x2265);
        toUnicode.put(0xf3  , 0x2264);
        toUnicode.put(0xf4  , 0x2320);
        toUnicode.put(0xf5  , 0x2321);
        toUnicode.put(0xf6  , 0x00f7);
        toUnicode.put(0xf7  , 0x2248);
        toUnicode.put(0xf8  , 0x00b0);
        toUnicode.put(0xf9  , 0x2219);
        toUnicode.put(0xfa  , 0x00b7);
        toUnicode.put(0xfb  , 0x221a);
        toUnicode.put(0xfc  , 0x207f);
        toUnicode.put(0xfd  , 0x00b2);
        toUnicode.put(0xfe  , 0x25a0);
        toUnicode.put(0xff  , 0x00a0);
        // Inverts toUnicode entry by entry, putting each code point in as a key with its byte as
        // the value. HashMap iteration order is unspecified, so if two bytes ever shared a code
        // point, which byte fromUnicode kept would depend on that order. With the current distinct
        // values every entry lands and the order does not matter.
        for (Iterator<Map.Entry<Integer, Integer>> iter = toUnicode.entrySet().iterator(); iter.hasNext();) {
    		Map.Entry<java.lang.Integer, java.lang.Integer> element = iter.next();
    		((HashMap<java.lang.Integer, java.lang.Integer>) fromUnicode).put(element.getValue(), element.getKey());
    	}
	}
    
    /**
     * Passes 862 to the SingleByteEncoding constructor. The tables are static and already filled
     * by class initialization before this runs, so construction does no table work.
     */
    public CodePage862() {
        super(862);
    }

    /**
     * Returns one byte for any char and never throws for lack of a mapping. Chars in the table get
     * their exact byte; other chars get the byte chosen by the switch, or 63 when no case matches.
     * Bytes 0x80 to 0xff come back as negative Java bytes, so a caller needing the unsigned value
     * must mask with 255, as decodeByte does. For example, 0x00a0 encodes to 0xff, which is
     * returned as -1.
     */
    @Override
    public byte encodeChar(char unic) {
        // The char is widened to int before the lookup because the map's keys are Integer objects.
        // Passing the char directly would box it as a Character, which never equals an Integer,
        // and every lookup would miss. A hit returns immediately, so the switch below only sees
        // chars absent from the table.
        if(fromUnicode.containsKey((int)unic)){
        	// An Integer cannot be cast straight to byte, so the value is first unboxed to int and
        	// then narrowed. Narrowing keeps the low 8 bits, turning stored values 128 to 255 into
        	// -128 to -1; for example, 0x9a becomes -102.
        	return (byte)(int)fromUnicode.get((int)unic);
        }
        // Characters missing from the code page are approximated; anything else becomes '?'
        int index;
        // Every case assigns a byte value to index and copies it into unic, and the cast after the
        // switch returns its low 8 bits, so each case decides the result by its index alone.
        // Because the switch runs only after a table miss, a case label for a char that is in the
        // table would never be reached. Targets are not limited to ASCII: some cases return bytes
        // 0x80 to 0xff, or control bytes below 0x20, and these decode to the table's own chars.
        switch(unic)
        {
            // This first group covers chars 0xa4 to 0xfe that the table lacks. Several targets are
            // control bytes: 0xa4 returns 0x0f and 0xa7 returns 0x15. decodeByte then gives back
            // 0x000f and 0x0015 rather than the original chars, since the table keeps those bytes
            // as identity entries.
            case 0xa4:
                index = 0x0f;  // CURRENCY SIGN
                unic = (char)index;
                break;
            // Returns 0xdd, a byte from the table's 0xb0 to 0xdf block, so the char decodes back
            // as 0x258c; it is encoded as the signed value -35.
            case 0xa6:
                index = 0xdd;  // BROKEN BAR
                unic = (char)index;
                break;
            case 0xa7:
                index = 0x15;
                unic = (char)index;
                break;
            case 0xa8:
                index = 0x22;  // DIAERESIS
                unic = (char)index;
                break;
            case 0xa9:
                index = 0x63;  // COPYRIGHT SIGN
                unic = (char)index;
                break;
            case 0xad:
                index = 0x2d;
                unic = (char)index;
                break;
            case 0xae:
                index = 0x72;
                unic = (char)index;
                break;
            case 0xaf:
                index = 0x5f;  // MACRON
                unic = (char)index;
                break;
            // 0xb3 maps to byte 0x33 and 0xb9 maps to 0x31, the ASCII digits 3 and 1. Char 0xb2
            // has no case because the table already holds it at byte 0xfd, so the lookup above
            // returns before reaching this switch.
            case 0xb3:
                index = 0x33;  // SUPERSCRIPT THREE
                unic = (char)index;
                break;
            case 0xb4:
                index = 0x27;  // ACUTE ACCENT
                unic = (char)index;
                break;
            case 0xb6:
                index = 0x14;
                unic = (char)index;
                break;
            case 0xb8:
                index = 0x2c;  // CEDILLA
                unic = (char)index;
                break;
            case 0xb9:
                index = 0x31;  // SUPERSCRIPT ONE
                unic = (char)index;
                break;
            case 0xbe:
                index = 0x5f;
                unic = (char)index;
                break;
            // 0xc0 to 0xc3 all return 0x41, ASCII A. Chars 0xc4 to 0xc7 have no case here and are
            // not in the table, so they fall to the default and encode as 63. Adding a case is the
            // only way to give them a substitute.
            case 0xc0:
                index = 0x41;
                unic = (char)index;
                break;
            case 0xc1:
                index = 0x41;
                unic = (char)index;
                break;
            case 0xc2:   // LATIN CAPITAL LETTER A WITH CIRCUMFLEX
                index = 0x41;
                unic = (char)index;
                break;
            case 0xc3:
                index = 0x41;
                unic = (char)index;
                break;
            case 0xc8:
                index = 0x45;
                unic = (char)index;
                break;
            case 0xca:
                index = 0x45;
                unic = (char)index;
                break;
            case 0xcb:
                index = 0x45;
                unic = (char)index;
                break;
            case 0xcc:
                index = 0x49;
                unic = (char)index;
                break;
            case 0xcd:
                index = 0x49;
                unic = (char)index;
                break;
            case 0xce:
                index = 0x49;
                unic = (char)index;
                break;
            case 0xcf:
                index = 0x49;
                unic = (char)index;
                break;
            case 0xd0:
                index = 0x44;
                unic = (char)index;
                break;
            case 0xd2:
                index = 0x4f;
                unic = (char)index;
                break;
            case 0xd3:
                index = 0x4f;
                unic = (char)index;
                break;
            case 0xd4:
                index = 0x4f;
                unic = (char)index;
                break;
            case 0xd5:
                index = 0x4f;
                unic = (char)index;
                break;
            // 0xd7 becomes 0x78, lowercase x. The labels skip 0xd1, which the table holds at byte
            // 0xa5, and 0xd6, which has neither a table entry nor a case and so encodes as 63.
            case 0xd7:
                index = 0x78;
                unic = (char)index;
                break;
            case 0xd8:
                index = 0x4f;
                unic = (char)index;
                break;
            case 0xd9:
                index = 0x55;
                unic = (char)index;
                break;
            case 0xda:
                index = 0x55;
                unic = (char)index;
                break;
            case 0xdb:
                index = 0x55;
                unic = (char)index;
                break;
            case 0xdd:
                index = 0x59;
                unic = (char)index;
                break;
            case 0xde:
                index = 0x5f;
                unic = (char)index;
                break;
            // 0xe3 becomes 0x61, lowercase a. However, 0xe0, 0xe2, 0xe4 and 0xe5 have no case and
            // encode as 63, while 0xe1 is in the table at byte 0xa0. So of the chars 0xe0 to 0xe5,
            // only 0xe1 and 0xe3 avoid the question mark.
            case 0xe3:
                index = 0x61;
                unic = (char)index;
                break;
            // 0xf0 becomes 0x64, 0xf5 and 0xf8 become 0x6f, 0xfd becomes 0x79 and 0xfe becomes
            // 0x5f. Chars 0xf1, 0xf3, 0xf7 and 0xfa need no case because the table holds them at
            // bytes 0xa4, 0xa2, 0xf6 and 0xa3.
            case 0xf0:
                index = 0x64;
                unic = (char)index;
                break;
            case 0xf5:
                index = 0x6f;
                unic = (char)index;
                break;
            case 0xf8:
                index = 0x6f;
                unic = (char)index;
                break;
            case 0xfd:
                index = 0x79;
                unic = (char)index;
                break;
            case 0xfe:
                index = 0x5f;
                unic = (char)index;
                break;
            // From 0x100 to 0x17e the labels mostly come in pairs that reduce to a plain ASCII
            // letter: one form goes to 0x41 to 0x5a, the other to 0x61 to 0x7a. For example, 0x100
            // gives 0x41 and 0x101 gives 0x61. The parity flips between 0x139 and 0x148, where the
            // odd labels take the uppercase targets; for example, 0x139 gives 0x4c and 0x13a gives
            // 0x6c.
            case 0x100:
                index = 0x41;
                unic = (char)index;
                break;
            case 0x101:
                index = 0x61;
                unic = (char)index;
                break;
            case 0x102:
                index = 0x41;
                unic = (char)index;
                break;
            case 0x103:
                index = 0x61;
                unic = (char)index;
                break;
            case 0x104:
                index = 0x41;
                unic = (char)index;
                break;
            case 0x105:
                index = 0x61;
                unic = (char)index;
                break;
            case 0x106:
                index = 0x43;
                unic = (char)index;
                break;
            case 0x107:
                index = 0x63;
                unic = (char)index;
                break;
            case 0x108:
                index = 0x43;
                unic = (char)index;
                break;
            case 0x109:
                index = 0x63;
                unic = (char)index;
                break;
            case 0x10a:
                index = 0x43;
                unic = (char)index;
                break;
            case 0x10b:
                index = 0x63;
                unic = (char)index;
                break;
            case 0x10c:
                index = 0x43;
                unic = (char)index;
                break;
            case 0x10d:
                index = 0x63;
                unic = (char)index;
                break;
            case 0x10e:
                index = 0x44;
                unic = (char)index;
                break;
            case 0x10f:
                index = 0x64;
                unic = (char)index;
                break;
            case 0x110:
                index = 0x44;
                unic = (char)index;
                break;
            case 0x111:
                index = 0x64;
                unic = (char)index;
                break;
            case 0x112:
                index = 0x45;
                unic = (char)index;
                break;
            case 0x113:
                index = 0x65;
                unic = (char)index;
                break;
            case 0x114:
                index = 0x45;
                unic = (char)index;
                break;
            case 0x115:
                index = 0x65;
                unic = (char)index;
                break;
            case 0x116:
                index = 0x45;
                unic = (char)index;
                break;
            case 0x117:
                index = 0x65;
                unic = (char)index;
                break;
            case 0x118:
                index = 0x45;
                unic = (char)index;
                break;
            case 0x119:
                index = 0x65;
                unic = (char)index;
                break;
            case 0x11a:
                index = 0x45;
                unic = (char)index;
                break;
            case 0x11b:
                index = 0x65;
                unic = (char)index;
                break;
            case 0x11c:
                index = 0x47;
                unic = (char)index;
                break;
            case 0x11d:
                index = 0x67;
                unic = (char)index;
                break;
            case 0x11e:
                index = 0x47;
                unic = (char)index;
                break;
            case 0x11f:
                index = 0x67;
                unic = (char)index;
                break;
            case 0x120:
                index = 0x47;
                unic = (char)index;
                break;
            case 0x121:
                index = 0x67;
                unic = (char)index;
                break;
            case 0x122:
                index = 0x47;
                unic = (char)index;
                break;
            case 0x123:
                index = 0x67;
                unic = (char)index;
                break;
            case 0x124:
                index = 0x48;
                unic = (char)index;
                break;
            case 0x125:
                index = 0x68;
                unic = (char)index;
                break;
            case 0x126:
                index = 0x48;
                unic = (char)index;
                break;
            case 0x127:
                index = 0x68;
                unic = (char)index;
                break;
            case 0x128:
                index = 0x49;
                unic = (char)index;
                break;
            case 0x129:
                index = 0x69;
                unic = (char)index;
                break;
            case 0x12a:
                index = 0x49;
                unic = (char)index;
                break;
            case 0x12b:
                index = 0x69;
                unic = (char)index;
                break;
            case 0x12c:
                index = 0x49;
                unic = (char)index;
                break;
            case 0x12d:
                index = 0x69;
                unic = (char)index;
                break;
            case 0x12e:
                index = 0x49;
                unic = (char)index;
                break;
            case 0x12f:
                index = 0x69;
                unic = (char)index;
                break;
            case 0x130:
                index = 0x49;
                unic = (char)index;
                break;
            case 0x131:
                index = 0x69;
                unic = (char)index;
                break;
            // Labels 0x132 and 0x133 are skipped, so those chars encode as 63. The same holds for
            // 0x138, 0x13f, 0x140 and 0x149 to 0x14b further down.
            case 0x134:
                index = 0x4a;
                unic = (char)index;
                break;
            case 0x135:
                index = 0x6a;
                unic = (char)index;
                break;
            case 0x136:
                index = 0x4b;
                unic = (char)index;
                break;
            case 0x137:
                index = 0x6b;
                unic = (char)index;
                break;
            case 0x139:
                index = 0x4c;
                unic = (char)index;
                break;
            case 0x13a:
                index = 0x6c;
                unic = (char)index;
                break;
            case 0x13b:
                index = 0x4c;
                unic = (char)index;
                break;
            case 0x13c:
                index = 0x6c;
                unic = (char)index;
                break;
            case 0x13d:
                index = 0x4c;
                unic = (char)index;
                break;
            case 0x13e:
                index = 0x6c;
                unic = (char)index;
                break;
            case 0x141:
                index = 0x4c;
                unic = (char)index;
                break;
            case 0x142:
                index = 0x6c;
                unic = (char)index;
                break;
            case 0x143:
                index = 0x4e;
                unic = (char)index;
                break;
            case 0x144:
                index = 0x6e;
                unic = (char)index;
                break;
            case 0x145:
                index = 0x4e;
                unic = (char)index;
                break;
            case 0x146:
                index = 0x6e;
                unic = (char)index;
                break;
            case 0x147:
                index = 0x4e;
                unic = (char)index;
                break;
            case 0x148:
                index = 0x6e;
                unic = (char)index;
                break;
            case 0x14c:
                index = 0x4f;
                unic = (char)index;
                break;
            case 0x14d:
                index = 0x6f;
                unic = (char)index;
                break;
            case 0x14e:
                index = 0x4f;
                unic = (char)index;
                break;
            case 0x14f:
                index = 0x6f;
                unic = (char)index;
                break;
            case 0x150:
                index = 0x4f;
                unic = (char)index;
                break;
            case 0x151:
                index = 0x6f;
                unic = (char)index;
                break;
            // 0x152 and 0x153 return 0x4f and 0x6f, one byte each; the switch never produces more
            // than one byte for a char.
            case 0x152:  		// LATIN CAPITAL LIGATURE OE
                index = 0x4f;
                unic = (char)index;
                break;
            case 0x153:
                index = 0x6f;
                unic = (char)index;
                break;
            case 0x154:
                index = 0x52;
                unic = (char)index;
                break;
            case 0x155:
                index = 0x72;
                unic = (char)index;
                break;
            case 0x156:
                index = 0x52;
                unic = (char)index;
                break;
            case 0x157:
                index = 0x72;
                unic = (char)index;
                break;
            case 0x158:
                index = 0x52;
                unic = (char)index;
                break;
            case 0x159:
                index = 0x72;
                unic = (char)index;
                break;
            case 0x15a:
                index = 0x53;
                unic = (char)index;
                break;
            case 0x15b:
                index = 0x73;
                unic = (char)index;
                break;
            case 0x15c:
                index = 0x53;
                unic = (char)index;
                break;
            case 0x15d:
                index = 0x73;
                unic = (char)index;
                break;
            case 0x15e:
                index = 0x53;
                unic = (char)index;
                break;
            case 0x15f:
                index = 0x73;
                unic = (char)index;
                break;
            case 0x160:
                index = 0x53;
                unic = (char)index;
                break;
            case 0x161:
                index = 0x73;
                unic = (char)index;
                break;
            case 0x162:
                index = 0x54;
                unic = (char)index;
                break;
            case 0x163:
                index = 0x74;
                unic = (char)index;
                break;
            case 0x164:
                index = 0x54;
                unic = (char)index;
                break;
            case 0x165:
                index = 0x74;
                unic = (char)index;
                break;
            case 0x166:
                index = 0x54;
                unic = (char)index;
                break;
            case 0x167:
                index = 0x74;
                unic = (char)index;
                break;
            case 0x168:
                index = 0x55;
                unic = (char)index;
                break;
            case 0x169:
                index = 0x75;
                unic = (char)index;
                break;
            case 0x16a:
                index = 0x55;
                unic = (char)index;
                break;
            case 0x16b:
                index = 0x75;
                unic = (char)index;
                break;
            case 0x16c:
                index = 0x55;
                unic = (char)index;
                break;
            case 0x16d:
                index = 0x75;
                unic = (char)index;
                break;
            case 0x16e:
                index = 0x55;
                unic = (char)index;
                break;
            case 0x16f:
                index = 0x75;
                unic = (char)index;
                break;
            case 0x170:
                index = 0x55;
                unic = (char)index;
                break;
            case 0x171:
                index = 0x75;
                unic = (char)index;
                break;
            case 0x172:
                index = 0x55;
                unic = (char)index;
                break;
            case 0x173:
                index = 0x75;
                unic = (char)index;
                break;
            case 0x174:
                index = 0x57;
                unic = (char)index;
                break;
            case 0x175:
                index = 0x77;
                unic = (char)index;
                break;
            case 0x176:
                index = 0x59;
                unic = (char)index;
                break;
            case 0x177:
                index = 0x79;
                unic = (char)index;
                break;
            // 0x178 goes to 0x59 like 0x176, and then 0x179 to 0x17e alternate between 0x5a and
            // 0x7a. 0x17f has no case and encodes as 63.
            case 0x178:
                index = 0x59;
                unic = (char)index;
                break;
            case 0x179:
                index = 0x5a;
                unic = (char)index;
                break;
            case 0x17a:
                index = 0x7a;
                unic = (char)index;
                break;    //LATIN SMALL LETTER Z WITH ACUTE
            case 0x17b:
                index = 0x5a;
                unic = (char)index;
                break;
            case 0x17c:
                index = 0x7a;
                unic = (char)index;
                break;
            case 0x17d:
                index = 0x5a;
                unic = (char)index;
                break;    //LATIN CAPITAL LETTER Z WITH CARON
            case 0x17e:
                index = 0x7a;
                unic = (char)index;
                break;  //LATIN SMALL LETTER Z WITH CARON
            // From 0x180 the labels are sparse. Most still return ASCII letters, but 0x191 returns
            // 0x9f, which decodes as 0x0192, and 0x1a9 returns 0xe4, which decodes as 0x03a3. Both
            // come out as signed negative bytes, -97 and -28.
            case 0x180:
                index = 0x62;
                unic = (char)index;
                break;
            case 0x189:
                index = 0x44;
                unic = (char)index;
                break;
            case 0x191:
                index = 0x9f;
                unic = (char)index;
                break;
            case 0x197:
                index = 0x49;
                unic = (char)index;
                break;
            case 0x19a:
                index = 0x6c;
                unic = (char)index;
                break; 	 // latin small letter l with bar
            case 0x19f:
                index = 0x4f;
                unic = (char)index;
                break;
            case 0x1a0:
                index = 0x4f;
                unic = (char)index;
                break;
            case 0x1a1:
                index = 0x6f;
                unic = (char)index;
                break;
            case 0x1a9:
                index = 0xe4;
                unic = (char)index;
                break;
            case 0x1ab:
                index = 0x74;
                unic = (char)index;
                break;
            case 0x1ae:
                index = 0x54;
                unic = (char)index;
                break;
            case 0x1af:
                index = 0x55;
                unic = (char)index;
                break;
            case 0x1b0:
                index = 0x75;
                unic = (char)index;
                break;
            case 0x1b6:
                index = 0x7a;
                unic = (char)index;
                break;
            // 0x1c0 returns 0x7c and 0x1c3 returns 0x21. 0x1c1 and 0x1c2 are not listed and become
            // 63.
            case 0x1c0:
                index = 0x7c;
                unic = (char)index;
                break;
            case 0x1c3:
                index = 0x21;
                unic = (char)index;
                break;
            // 0x1cd to 0x1dc alternate between uppercase and lowercase targets, starting with
            // uppercase: 0x1cd goes to 0x41 and 0x1ce to 0x61. 0x1dd is skipped and encodes as 63,
            // and the pattern resumes at 0x1de.
            case 0x1cd:  // LATIN CAPITAL LETTER A WITH CARON
                index = 0x41;
                unic = (char)index;
                break;
            case 0x1ce:
                index = 0x61;
                unic = (char)index;
                break;
            case 0x1cf:
                index = 0x49;
                unic = (char)index;
                break;
            case 0x1d0:
                index = 0x69;
                unic = (char)index;
                break;
            case 0x1d1:
                index = 0x4f;
                unic = (char)index;
                break;
            case 0x1d2:
                index = 0x6f;
                unic = (char)index;
                break;
            case 0x1d3:
                index = 0x55;
                unic = (char)index;
                break;
            case 0x1d4:
                index = 0x75;
                unic = (char)index;
                break;
            case 0x1d5:
                index = 0x55;
                unic = (char)index;
                break;
            case 0x1d6:
                index = 0x75;
                unic = (char)index;
                break;
            case 0x1d7:
                index = 0x55;
                unic = (char)index;
                break;
            case 0x1d8:
                index = 0x75;
                unic = (char)index;
                break;
            case 0x1d9:
                index = 0x55;
                unic = (char)index;
                break;
            case 0x1da:
                index = 0x75;
                unic = (char)index;
                break;
            case 0x1db:
                index = 0x55;
                unic = (char)index;
                break;
            case 0x1dc:
                index = 0x75;
                unic = (char)index;
                break;
            case 0x1de:
                index = 0x41;
                unic = (char)index;
                break;
            case 0x1df:
                index = 0x61;
                unic = (char)index;
                break;
            case 0x1e4:
                index = 0x47;
                unic = (char)index;
                break;
            case 0x1e5:
                index = 0x67;
                unic = (char)index;
                break;
            case 0x1e6:
                index = 0x47;
                unic = (char)index;
                break;
            case 0x1e7:
                index = 0x67;
                unic = (char)index;
                break;
            case 0x1e8:
                index = 0x4b;
                unic = (char)index;
                break;
            case 0x1e9:
                index = 0x6b;
                unic = (char)index;
                break;
            case 0x1ea:
                index = 0x4f;
                unic = (char)index;
                break;
            case 0x1eb:
                index = 0x6f;
                unic = (char)index;
                break;
            case 0x1ec:
                index = 0x4f;
                unic = (char)index;
                break;
            case 0x1ed:
                index = 0x6f;
                unic = (char)index;
                break;
            case 0x1f0:
                index = 0x6a;
                unic = (char)index;
                break;
            // 0x261 returns 0x67, but 0x278 returns 0xed, which decodes as 0x03c6. Case 0x2205
            // further down shares the same byte, so both chars decode identically.
            case 0x261:
                index = 0x67;
                unic = (char)index;
                break;
            case 0x278:
                index = 0xed;
                unic = (char)index;
                break;
            // 0x2b9 to 0x2dc mostly become ASCII punctuation: 0x2b9, 0x2bc, 0x2c8 and 0x2ca give
            // 0x27, 0x2ba gives 0x22, and 0x2c4 and 0x2c6 give 0x5e. Two exceptions use table
            // bytes: 0x2c9 returns 0xc4, decoded as 0x2500, and 0x2da returns 0xf8, decoded as
            // 0x00b0.
            case 0x2b9:
                index = 0x27;
                unic = (char)index;
                break;
            case 0x2ba:
                index = 0x22;
                unic = (char)index;
                break;
            case 0x2bc:
                index = 0x27;
                unic = (char)index;
                break;
            case 0x2c4:
                index = 0x5e;
                unic = (char)index;
                break;
            case 0x2c6:  // MODIFIER LETTER CIRCUMFLEX ACCENT
                index = 0x5e;
                unic = (char)index;
                break;
            case 0x2c8:
                index = 0x27;
                unic = (char)index;
                break;
            case 0x2c9:
                index = 0xc4;
                unic = (char)index;
                break;
            case 0x2ca:
                index = 0x27;
                unic = (char)index;
                break;
            case 0x2cb:
                index = 0x60;
                unic = (char)index;
                break;
            case 0x2cd:
                index = 0x5f;
                unic = (char)index;
                break;
            case 0x2da:
                index = 0xf8;
                unic = (char)index;
                break;
            case 0x2dc:
                index = 0x7e;
                unic = (char)index;
                break;
            // 0x300 to 0x332 are handled as stand-alone chars. Each becomes one ASCII byte or one
            // table byte, with no attempt to combine it with the char before it. 0x304 shares 0xc4
            // with 0x2c9, and 0x30a shares 0xf8 with 0x2da.
            case 0x300:
                index = 0x60;
                unic = (char)index;
                break;
            case 0x301:
                index = 0x27;
                unic = (char)index;
                break;
            case 0x302:
                index = 0x5e;
                unic = (char)index;
                break;
            case 0x303:
                index = 0x7e;
                unic = (char)index;
                break;
            case 0x304:
                index = 0xc4;
                unic = (char)index;
                break;
            case 0x308:
                index = 0x22;
                unic = (char)index;
                break;
            case 0x30a:
                index = 0xf8;
                unic = (char)index;
                break;
            case 0x30e:
                index = 0x22;
                unic = (char)index;
                break;
            case 0x327:
                index = 0x2c;
                unic = (char)index;
                break;
            case 0x331:
                index = 0x5f;
                unic = (char)index;
                break;
            case 0x332:
                index = 0x5f;
                unic = (char)index;
                break;
            // 0x37e returns 0x3b. From 0x391 on, each label here returns a byte in the 0xe0 to
            // 0xee range: 0x391 gives 0xe0, decoded as 0x03b1, and 0x3a0 gives 0xe3, decoded as
            // 0x03c0. Decoding therefore maps them onto the table's own entries rather than
            // restoring the input.
            case 0x37e:
                index = 0x3b;
                unic = (char)index;
                break;
            case 0x391:
                index = 0xe0;
                unic = (char)index;
                break;
            case 0x394:
                index = 0xeb;
                unic = (char)index;
                break;
            case 0x395:
                index = 0xee;
                unic = (char)index;
                break;
            case 0x3a0:
                index = 0xe3;
                unic = (char)index;
                break;
            case 0x3a4:
                index = 0xe7;
                unic = (char)index;
                break;
            // 0x3b2 returns 0xe1, which the table decodes as 0x00df, and 0x3bc returns 0xe6,
            // decoded as 0x00b5. Both reverse to code points below 0x100.
            case 0x3b2:
                index = 0xe1;
                unic = (char)index;
                break;
            case 0x3bc:
                index = 0xe6;
                unic = (char)index;
                break;
            // 0x4bb, 0x589 and 0x66a are isolated labels giving 0x68, 0x3a and 0x25. No other char
            // between 0x3bd and 0x1fff has a case, so those not in the table encode as 63.
            case 0x4bb:
                index = 0x68;
                unic = (char)index;
                break;
            case 0x589:
                index = 0x3a;
                unic = (char)index;
                break;
            case 0x66a:
                index = 0x25;
                unic = (char)index;
                break;
            // 0x2000 to 0x2006 all become 0x20, the ASCII space. 0x2007 through 0x200f have no
            // case and become 63.
            case 0x2000:
                index = 0x20;
                unic = (char)index;
                break;
            case 0x2001:
                index = 0x20;
                unic = (char)index;
                break;
            case 0x2002:
                index = 0x20;
                unic = (char)index;
                break;
            case 0x2003:
                index = 0x20;
                unic = (char)index;
                break;
            case 0x2004:
                index = 0x20;
                unic = (char)index;
                break;
            case 0x2005:
                index = 0x20;
                unic = (char)index;
                break;
            case 0x2006:
                index = 0x20;
                unic = (char)index;
                break;
            // 0x2010, 0x2011, 0x2013 and 0x2014 become 0x2d. 0x2012 and 0x2015 are not listed and
            // become 63.
            case 0x2010:
                index = 0x2d;
                unic = (char)index;
                break;
            case 0x2011:
                index = 0x2d;
                unic = (char)index;
                break;
            case 0x2013:
                index = 0x2d;
                unic = (char)index;
                break;
            case 0x2014:
                index = 0x2d;
                unic = (char)index;
                break;
            case 0x2017:
                index = 0x5f;
                unic = (char)index;
                break;
            // 0x2018 and 0x2019 split into 0x60 and 0x27, while 0x201c and 0x201d both become
            // 0x22. 0x201a and 0x201e both become 0x2c, and 0x201b and 0x201f are not listed.
            case 0x2018:
                index = 0x60;
                unic = (char)index;
                break;
            case 0x2019:
                index = 0x27;
                unic = (char)index;
                break;
            case 0x201a:
                index = 0x2c;
                unic = (char)index;
                break;
            case 0x201c:
                index = 0x22;
                unic = (char)index;
                break;
            case 0x201d:
                index = 0x22;
                unic = (char)index;
                break;
            case 0x201e:
                index = 0x2c;
                unic = (char)index;
                break;
            // 0x2020 gives 0x2b, but 0x2021 gives 0xd8, decoded as 0x256a; 0x2022 gives control
            // byte 0x07; and 0x2024 gives 0xfa, decoded as 0x00b7. 0x2026 yields a single 0x2e,
            // keeping the output at one byte per char.
            case 0x2020:
                index = 0x2b;
                unic = (char)index;
                break;
            case 0x2021:
                index = 0xd8;
                unic = (char)index;
                break;
            case 0x2022:
                index = 0x07;
                unic = (char)index;
                break;
            case 0x2024:
                index = 0xfa;
                unic = (char)index;
                break;
            case 0x2026:
                index = 0x2e;
                unic = (char)index;
                break;
            // 0x2030 returns 0x25 and 0x2032 returns 0x27, while 0x2035, 0x2039 and 0x203a give
            // 0x60, 0x3c and 0x3e. 0x203c returns control byte 0x13, and 0x2044 returns 0x2f.
            case 0x2030:
                index = 0x25;
                unic = (char)index;
                break;
            case 0x2032:
                index = 0x27;
                unic = (char)index;
                break;
            case 0x2035:
                index = 0x60;
                unic = (char)index;
                break;
            case 0x2039:
                index = 0x3c;
                unic = (char)index;
                break;
            case 0x203a:
                index = 0x3e;
                unic = (char)index;
                break;
            case 0x203c:
                index = 0x13;
                unic = (char)index;
                break;
            case 0x2044:
                index = 0x2f;
                unic = (char)index;
                break;
            // 0x2070 returns 0xf8, decoded as 0x00b0, while 0x2074 to 0x2078 return 0x34 to 0x38,
            // that is, the label minus 0x2040. 0x2071 to 0x2073 and 0x2079 have no case and become
            // 63. 0x207f needs no case because the table holds it at byte 0xfc.
            case 0x2070:
                index = 0xf8;
                unic = (char)index;
                break;
            case 0x2074:
                index = 0x34;
                unic = (char)index;
                break;
            case 0x2075:
                index = 0x35;
                unic = (char)index;
                break;
            case 0x2076:
                index = 0x36;
                unic = (char)index;
                break;
            case 0x2077:
                index = 0x37;
                unic = (char)index;
                break;
            case 0x2078:
                index = 0x38;
                unic = (char)index;
                break;
            // 0x2080 to 0x2089 return 0x30 to 0x39, that is, the label minus 0x2050; for example,
            // 0x2085 - 0x2050 = 0x35.
            case 0x2080:
                index = 0x30;
                unic = (char)index;
                break;
            case 0x2081:
                index = 0x31;
                unic = (char)index;
                break;
            case 0x2082:
                index = 0x32;
                unic = (char)index;
                break;
            case 0x2083:
                index = 0x33;
                unic = (char)index;
                break;
            case 0x2084:
                index = 0x34;
                unic = (char)index;
                break;
            case 0x2085:
                index = 0x35;
                unic = (char)index;
                break;
            case 0x2086:
                index = 0x36;
                unic = (char)index;
                break;
            case 0x2087:
                index = 0x37;
                unic = (char)index;
                break;
            case 0x2088:
                index = 0x38;
                unic = (char)index;
                break;
            case 0x2089:
                index = 0x39;
                unic = (char)index;
                break;
            // 0x20a4 returns 0x9c, which decodes as 0x00a3; 0x20a7 needs no case since the table
            // holds it at byte 0x9e. 0x20dd returns 0x09, the same byte as 0x25cb and 0x3007
            // below.
            case 0x20a4:
                index = 0x9c;
                unic = (char)index;
                break;
            case 0x20dd:
                index = 0x09;
                unic = (char)index;
                break;
            // 0x2102 to 0x2134 return ASCII letters, with several labels sharing one target:
            // 0x210b, 0x210c and 0x210d all give 0x48. The exception is 0x2126, which returns
            // 0xea, decoded as 0x03a9.
            case 0x2102:
                index = 0x43;
                unic = (char)index;
                break;
            case 0x2107:
                index = 0x45;
                unic = (char)index;
                break;
            case 0x210a:
                index = 0x67;
                unic = (char)index;
                break;
            case 0x210b:
                index = 0x48;
                unic = (char)index;
                break;
            case 0x210c:
                index = 0x48;
                unic = (char)index;
                break;
            case 0x210d:
                index = 0x48;
                unic = (char)index;
                break;
            case 0x210e:
                index = 0x68;
                unic = (char)index;
                break;
            case 0x2110:
                index = 0x49;
                unic = (char)index;
                break;
            case 0x2111:
                index = 0x49;
                unic = (char)index;
                break;
            case 0x2112:
                index = 0x4c;
                unic = (char)index;
                break;
            case 0x2113:
                index = 0x6c;
                unic = (char)index;
                break;
            case 0x2115:
                index = 0x4e;
                unic = (char)index;
                break;
            case 0x2118:
                index = 0x50;
                unic = (char)index;
                break;
            case 0x2119:
                index = 0x50;
                unic = (char)index;
                break;
            case 0x211a:
                index = 0x51;
                unic = (char)index;
                break;
            case 0x211b:
                index = 0x52;
                unic = (char)index;
                break;
            case 0x211c:
                index = 0x52;
                unic = (char)index;
                break;
            case 0x211d:
                index = 0x52;
                unic = (char)index;
                break;
            case 0x2122:
                index = 0x54;
                unic = (char)index;
                break;
            case 0x2124:
                index = 0x5a;
                unic = (char)index;
                break;
            case 0x2126:
                index = 0xea;
                unic = (char)index;
                break;
            case 0x2128:
                index = 0x5a;
                unic = (char)index;
                break;
            case 0x212a:
                index = 0x4b;
                unic = (char)index;
                break;
            case 0x212c:
                index = 0x42;
                unic = (char)index;
                break;
            case 0x212d:
                index = 0x43;
                unic = (char)index;
                break;
            case 0x212e:
                index = 0x65;
                unic = (char)index;
                break;
            case 0x212f:
                index = 0x65;
                unic = (char)index;
                break;
            case 0x2130:
                index = 0x45;
                unic = (char)index;
                break;
            case 0x2131:
                index = 0x46;
                unic = (char)index;
                break;
            case 0x2133:
                index = 0x4d;
                unic = (char)index;
                break;
            case 0x2134:
                index = 0x6f;
                unic = (char)index;
                break;
            // 0x2190 to 0x2195 and 0x21a8 return control bytes from 0x12 to 0x1d, which the table
            // decodes as the identical control code points. For example, 0x2192 gives 0x1a and
            // decodes as 0x001a.
            case 0x2190:
                index = 0x1b;
                unic = (char)index;
                break;
            case 0x2191:
                index = 0x18;
                unic = (char)index;
                break;
            case 0x2192:
                index = 0x1a;
                unic = (char)index;
                break;
            case 0x2193:
                index = 0x19;
                unic = (char)index;
                break;
            case 0x2194:
                index = 0x1d;
                unic = (char)index;
                break;
            case 0x2195:
                index = 0x12;
                unic = (char)index;
                break;
            case 0x21a8:
                index = 0x17;
                unic = (char)index;
                break;
            // These labels return mixed targets: 0x2212 gives 0x2d and 0x2215 gives 0x2f, while
            // 0x2205 gives 0xed, 0x2211 gives 0xe4, 0x2213 gives 0xf1 and 0x2218 gives 0xf8. Each
            // of these table bytes decodes to a different code point than the input; for example,
            // 0x2213 decodes as 0x00b1. 0x2219, 0x221a and 0x221e need no case because they are
            // table entries.
            case 0x2205:
                index = 0xed;
                unic = (char)index;
                break;
            case 0x2211:
                index = 0xe4;
                unic = (char)index;
                break;
            case 0x2212:
                index = 0x2d;
                unic = (char)index;
                break;
            case 0x2213:
                index = 0xf1;
                unic = (char)index;
                break;
            case 0x2215:
                index = 0x2f;
                unic = (char)index;
                break;
            case 0x2216:
                index = 0x5c;
                unic = (char)index;
                break;
            case 0x2217:
                index = 0x2a;
                unic = (char)index;
                break;
            case 0x2218:
                index = 0xf8;
                unic = (char)index;
                break;
            case 0x221f:
                index = 0x1c;
                unic = (char)index;
                break;
            case 0x2223:
                index = 0x7c;
                unic = (char)index;
                break;
            case 0x2236:
                index = 0x3a;
                unic = (char)index;
                break;
            case 0x223c:
                index = 0x7e;
                unic = (char)index;
                break;
            // 0x226a and 0x226b return 0xae and 0xaf, decoded as 0x00ab and 0x00bb; 0x300a and
            // 0x300b below return the same two bytes. 0x22c5 shares 0xfa with 0x2024.
            case 0x226a:
                index = 0xae;
                unic = (char)index;
                break;
            case 0x226b:
                index = 0xaf;
                unic = (char)index;
                break;
            case 0x22c5:
                index = 0xfa;
                unic = (char)index;
                break;
            // 0x2302 returns 0x7f, an identity entry, so it decodes as 0x007f. 0x2303 gives 0x5e,
            // and 0x2329 and 0x232a give 0x3c and 0x3e. 0x2310, 0x2320 and 0x2321 need no case
            // because the table holds them at 0xa9, 0xf4 and 0xf5.
            case 0x2302:
                index = 0x7f;
                unic = (char)index;
                break;
            case 0x2303:
                index = 0x5e;
                unic = (char)index;
                break;
            case 0x2329:
                index = 0x3c;
                unic = (char)index;
                break;
            case 0x232a:
                index = 0x3e;
                unic = (char)index;
                break;
            // 0x25ac to 0x25d9 return control bytes between 0x08 and 0x1f. 0x25a0 is not a case
            // because the table holds it at byte 0xfe.
            case 0x25ac:
                index = 0x16;
                unic = (char)index;
                break;
            case 0x25b2:
                index = 0x1e;
                unic = (char)index;
                break;
            case 0x25ba:
                index = 0x10;
                unic = (char)index;
                break;
            case 0x25bc:
                index = 0x1f;
                unic = (char)index;
                break;
            case 0x25c4:
                index = 0x11;
                unic = (char)index;
                break;
            case 0x25cb:
                index = 0x09;
                unic = (char)index;
                break;
            case 0x25d8:
                index = 0x08;
                unic = (char)index;
                break;
            case 0x25d9:
                index = 0x0a;
                unic = (char)index;
                break;
            // 0x263a to 0x266b return control bytes 0x01 to 0x0f. 0x263c returns 0x0f, the same
            // byte as case 0xa4, so both decode as 0x000f.
            case 0x263a:
                index = 0x01;
                unic = (char)index;
                break;
            case 0x263b:
                index = 0x02;
                unic = (char)index;
                break;
            case 0x263c:
                index = 0x0f;
                unic = (char)index;
                break;
            case 0x2640:
                index = 0x0c;
                unic = (char)index;
                break;
            case 0x2642:
                index = 0x0b;
                unic = (char)index;
                break;
            case 0x2660:
                index = 0x06;
                unic = (char)index;
                break;
            case 0x2663:
                index = 0x05;
                unic = (char)index;
                break;
            case 0x2665:
                index = 0x03;
                unic = (char)index;
                break;
            case 0x2666:
                index = 0x04;
                unic = (char)index;
                break;
            case 0x266a:
                index = 0x0d;
                unic = (char)index;
                break;
            case 0x266b:
                index = 0x0e;
                unic = (char)index;
                break;
            // 0x2713 returns 0xfb, which decodes as 0x221a, and 0x2758 returns 0x7c.
            case 0x2713:
                index = 0xfb;
                unic = (char)index;
                break;
            case 0x2758:
                index = 0x7c;
                unic = (char)index;
                break;
            // 0x3000 becomes 0x20 and 0x3007 becomes control byte 0x09. 0x3008 to 0x301b become
            // ASCII brackets or the table bytes 0xae and 0xaf. 0x30fb returns 0xfa, making it the
            // third label to share that byte.
            case 0x3000:
                index = 0x20;
                unic = (char)index;
                break;
            case 0x3007:
                index = 0x09;
                unic = (char)index;
                break;
            case 0x3008:
                index = 0x3c;
                unic = (char)index;
                break;
            case 0x3009:
                index = 0x3e;
                unic = (char)index;
                break;
            case 0x300a:
                index = 0xae;
                unic = (char)index;
                break;
            case 0x300b:
                index = 0xaf;
                unic = (char)index;
                break;
            case 0x301a:
                index = 0x5b;
                unic = (char)index;
                break;
            case 0x301b:
                index = 0x5d;
                unic = (char)index;
                break;
            case 0x30fb:
                index = 0xfa;
                unic = (char)index;
                break;    //KATAKANA MIDDLE DOT
            // 0xff01 to 0xff5e map to the label minus 0xfee0; for example, 0xff21 - 0xfee0 = 0x41.
            // 0xff1f is the only label in that run with no case. It still ends as 0x3f, because
            // the default returns 63, which equals 0xff1f - 0xfee0.
            case 0xff01:
                index = 0x21;
                unic = (char)index;
                break;
            case 0xff02:
                index = 0x22;
                unic = (char)index;
                break;
            case 0xff03:
                index = 0x23;
                unic = (char)index;
                break;
            case 0xff04:
                index = 0x24;
                unic = (char)index;
                break;
            case 0xff05:
                index = 0x25;
                unic = (char)index;
                break;
            case 0xff06:
                index = 0x26;
                unic = (char)index;
                break;
            case 0xff07:
                index = 0x27;
                unic = (char)index;
                break;
            case 0xff08:
                index = 0x28;
                unic = (char)index;
                break;
            case 0xff09:
                index = 0x29;
                unic = (char)index;
                break;
            case 0xff0a:
                index = 0x2a;
                unic = (char)index;
                break;
            case 0xff0b:
                index = 0x2b;
                unic = (char)index;
                break;
            case 0xff0c:
                index = 0x2c;
                unic = (char)index;
                break;
            case 0xff0d:
                index = 0x2d;
                unic = (char)index;
                break;
            case 0xff0e:
                index = 0x2e;
                unic = (char)index;
                break;
            case 0xff0f:
                index = 0x2f;
                unic = (char)index;
                break;
            case 0xff10:
                index = 0x30;
                unic = (char)index;
                break;
            case 0xff11:
                index = 0x31;
                unic = (char)index;
                break;
            case 0xff12:
                index = 0x32;
                unic = (char)index;
                break;
            case 0xff13:
                index = 0x33;
                unic = (char)index;
                break;
            case 0xff14:
                index = 0x34;
                unic = (char)index;
                break;
            case 0xff15:
                index = 0x35;
                unic = (char)index;
                break;
            case 0xff16:
                index = 0x36;
                unic = (char)index;
                break;
            case 0xff17:
                index = 0x37;
                unic = (char)index;
                break;
            case 0xff18:
                index = 0x38;
                unic = (char)index;
                break;
            case 0xff19:
                index = 0x39;
                unic = (char)index;
                break;
            case 0xff1a:
                index = 0x3a;
                unic = (char)index;
                break;
            case 0xff1b:
                index = 0x3b;
                unic = (char)index;
                break;
            case 0xff1c:
                index = 0x3c;
                unic = (char)index;
                break;
            case 0xff1d:
                index = 0x3d;
                unic = (char)index;
                break;
            case 0xff1e:
                index = 0x3e;
                unic = (char)index;
                break;
            case 0xff20:
                index = 0x40;
                unic = (char)index;
                break;
            case 0xff21:
                index = 0x41;
                unic = (char)index;
                break;
            case 0xff22:
                index = 0x42;
                unic = (char)index;
                break;
            case 0xff23:
                index = 0x43;
                unic = (char)index;
                break;
            case 0xff24:
                index = 0x44;
                unic = (char)index;
                break;
            case 0xff25:
                index = 0x45;
                unic = (char)index;
                break;
            case 0xff26:
                index = 0x46;
                unic = (char)index;
                break;
            case 0xff27:
                index = 0x47;
                unic = (char)index;
                break;
            case 0xff28:
                index = 0x48;
                unic = (char)index;
                break;
            case 0xff29:
                index = 0x49;
                unic = (char)index;
                break;
            case 0xff2a:
                index = 0x4a;
                unic = (char)index;
                break;
            case 0xff2b:
                index = 0x4b;
                unic = (char)index;
                break;
            case 0xff2c:
                index = 0x4c;
                unic = (char)index;
                break;
            case 0xff2d:
                index = 0x4d;
                unic = (char)index;
                break;
            case 0xff2e:
                index = 0x4e;
                unic = (char)index;
                break;
            case 0xff2f:
                index = 0x4f;
                unic = (char)index;
                break;
            case 0xff30:
                index = 0x50;
                unic = (char)index;
                break;
            case 0xff31:
                index = 0x51;
                unic = (char)index;
                break;
            case 0xff32:
                index = 0x52;
                unic = (char)index;
                break;
            case 0xff33:
                index = 0x53;
                unic = (char)index;
                break;
            case 0xff34:
                index = 0x54;
                unic = (char)index;
                break;
            case 0xff35:
                index = 0x55;
                unic = (char)index;
                break;
            case 0xff36:
                index = 0x56;
                unic = (char)index;
                break;
            case 0xff37:
                index = 0x57;
                unic = (char)index;
                break;
            case 0xff38:
                index = 0x58;
                unic = (char)index;
                break;
            case 0xff39:
                index = 0x59;
                unic = (char)index;
                break;
            case 0xff3a:
                index = 0x5a;
                unic = (char)index;
                break;
            case 0xff3b:
                index = 0x5b;
                unic = (char)index;
                break;
            case 0xff3c:
                index = 0x5c;
                unic = (char)index;
                break;
            case 0xff3d:
                index = 0x5d;
                unic = (char)index;
                break;
            case 0xff3e:
                index = 0x5e;
                unic = (char)index;
                break;
            case 0xff3f:
                index = 0x5f;
                unic = (char)index;
                break;
            case 0xff40:
                index = 0x60;
                unic = (char)index;
                break;
            case 0xff41:
                index = 0x61;
                unic = (char)index;
                break;
            case 0xff42:
                index = 0x62;
                unic = (char)index;
                break;
            case 0xff43:
                index = 0x63;
                unic = (char)index;
                break;
            case 0xff44:
                index = 0x64;
                unic = (char)index;
                break;
            case 0xff45:
                index = 0x65;
                unic = (char)index;
                break;
            case 0xff46:
                index = 0x66;
                unic = (char)index;
                break;
            case 0xff47:
                index = 0x67;
                unic = (char)index;
                break;
            case 0xff48:
                index = 0x68;
                unic = (char)index;
                break;
            case 0xff49:
                index = 0x69;
                unic = (char)index;
                break;
            case 0xff4a:
                index = 0x6a;
                unic = (char)index;
                break;
            case 0xff4b:
                index = 0x6b;
                unic = (char)index;
                break;
            case 0xff4c:
                index = 0x6c;
                unic = (char)index;
                break;
            case 0xff4d:
                index = 0x6d;
                unic = (char)index;
                break;
            case 0xff4e:
                index = 0x6e;
                unic = (char)index;
                break;
            case 0xff4f:
                index = 0x6f;
                unic = (char)index;
                break;
            case 0xff50:
                index = 0x70;
                unic = (char)index;
                break;
            case 0xff51:
                index = 0x71;
                unic = (char)index;
                break;
            case 0xff52:
                index = 0x72;
                unic = (char)index;
                break;
            case 0xff53:
                index = 0x73;
                unic = (char)index;
                break;
            case 0xff54:
                index = 0x74;
                unic = (char)index;
                break;
            case 0xff55:
                index = 0x75;
                unic = (char)index;
                break;
            case 0xff56:
                index = 0x76;
                unic = (char)index;
                break;
            case 0xff57:
                index = 0x77;
                unic = (char)index;
                break;
            case 0xff58:
                index = 0x78;
                unic = (char)index;
                break;
            case 0xff59:
                index = 0x79;
                unic = (char)index;
                break;
            case 0xff5a:
                index = 0x7a;
                unic = (char)index;
                break;
            case 0xff5b:
                index = 0x7b;
                unic = (char)index;
                break;
            case 0xff5c:
                index = 0x7c;
                unic = (char)index;
                break;
            case 0xff5d:
                index = 0x7d;
                unic = (char)index;
                break;
            case 0xff5e:
                index = 0x7e;
                unic = (char)index;
                break;
            // Any char without a table entry or a case lands here and becomes 63, the ASCII
            // question mark. This includes both halves of a surrogate pair, since no label falls
            // in 0xd800 to 0xdfff, and every char above 0xff5e.
            default:
                index = 63;
                unic = (char)index;
                break;
        }
        // Narrowing the char to byte keeps its low 8 bits. Every index assigned above fits in 8
        // bits, so no case is truncated, but targets from 0x80 up come out negative; for example,
        // 0xfa becomes -6.
        return (byte) unic;
    }

    /**
     * Looks up the table char for a byte. Java bytes are signed, so the byte is first masked to
     * its unsigned value. Without the mask, byte 0x80 would arrive as -128 and find no key, and
     * the null result would throw on intValue. Because the table has keys for all 256 values,
     * every byte decodes to a char.
     */
    @Override
    public char decodeByte(byte ch) {
        // For example, byte -128 & 255 = 128, and entry 0x80 gives 0x05d0; byte -1 & 255 = 255
        // gives 0x00a0. The int code point fits in a char since every table value is below
        // 0x10000.
        return (char) toUnicode.get(ch & 255).intValue();
    }
}

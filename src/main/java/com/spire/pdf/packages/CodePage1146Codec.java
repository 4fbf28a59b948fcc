/*
 * Converts between single bytes and Unicode characters using a fixed 256-entry table, for the code
 * page number 1146 passed to the base class. A static block fills byteToUnicode from literal pairs
 * and then builds unicodeToByte by inverting it, so both maps are complete before any instance
 * exists. decodeByte is a direct table lookup. encodeChar first tries the inverted map; for
 * characters missing from it, it falls back to a switch that sends extra code points onto bytes
 * already in the table, and returns 0x6f when nothing matches.
 */
package com.spire.pdf.packages;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * encodeChar and decodeByte read only the two static maps and their argument, so every instance
 * gives the same results for the same input.
 */
public class CodePage1146Codec extends SingleByteEncoding
{
	/**
	 每个字符编码值单独对应一个Unicode字符字典
	*/
	public static HashMap<Integer, Integer> byteToUnicode = new HashMap<Integer, Integer>();

	/**
	 每个Unicode字符单独对应一个字符编码值字典
	*/
	public static HashMap<Integer, Integer> unicodeToByte = new HashMap<Integer, Integer>();


	/**
	 * Makes exactly one put per byte value from 0x00 through 0xff in ascending order, so every
	 * unsigned byte has an entry and a masked lookup can never miss. Keys are the unsigned values
	 * 0..255 as ints, not Java's signed bytes, which is why decodeByte masks before looking up.
	 * Sample pairs show the layout: 0xc1 maps to 0x0041, 0xf0 to 0x0030 and 0x6f to 0x003f.
	 * Changing a value here changes both directions, because the reverse map below is derived from
	 * these entries.
	 */
	static
	{
		/**
		 0x000，每个字节（bytecode）单独对应一个Unicode字符
		*/
		byteToUnicode.put(0x00, 0x0000);
		/**
		 0x001
		*/
		byteToUnicode.put(0x01, 0x0001);
		/**
		 0x002
		*/
		byteToUnicode.put(0x02, 0x0002);
		/**
		 0x003
		*/
		byteToUnicode.put(0x03, 0x0003);
		/**
		 0x004
		*/
		byteToUnicode.put(0x04, 0x009c);
		/**
		 0x005
		*/
		byteToUnicode.put(0x05, 0x0009);
		/**
		 0x006
		*/
		byteToUnicode.put(0x06, 0x0086);
		/**
		 0x007
		*/
		byteToUnicode.put(0x07, 0x007f);
		/**
		 0x008
		*/
		byteToUnicode.put(0x08, 0x0097);
		/**
		 0x009
		*/
		byteToUnicode.put(0x09, 0x008d);
		/**
		 0x00a
		*/
		byteToUnicode.put(0x0a, 0x008e);
		/**
		 0x00b
		*/
		byteToUnicode.put(0x0b, 0x000b);
		/**
		 0x00c
		*/
		byteToUnicode.put(0x0c, 0x000c);
		/**
		 0x00d
		*/
		byteToUnicode.put(0x0d, 0x000d);
		/**
		 0x00e
		*/
		byteToUnicode.put(0x0e, 0x000e);
		/**
		 0x00f
		*/
		byteToUnicode.put(0x0f, 0x000f);
		/**
		 0x010
		*/
		byteToUnicode.put(0x10, 0x0010);
		/**
		 0x011
		*/
		byteToUnicode.put(0x11, 0x0011);
		/**
		 0x012
		*/
		byteToUnicode.put(0x12, 0x0012);
		/**
		 0x013
		*/
		byteToUnicode.put(0x13, 0x0013);
		/**
		 0x014
		*/
		byteToUnicode.put(0x14, 0x009d);
		/**
		 0x015
		*/
		byteToUnicode.put(0x15, 0x0085);
		/**
		 0x016
		*/
		byteToUnicode.put(0x16, 0x0008);
		/**
		 0x017
		*/
		byteToUnicode.put(0x17, 0x0087);
		/**
		 0x018
		*/
		byteToUnicode.put(0x18, 0x0018);
		/**
		 0x019
		*/
		byteToUnicode.put(0x19, 0x0019);
		/**
		 0x01a
		*/
		byteToUnicode.put(0x1a, 0x0092);
		/**
		 0x01b
		*/
		byteToUnicode.put(0x1b, 0x008f);
		/**
		 0x01c
		*/
		byteToUnicode.put(0x1c, 0x001c);
		/**
		 0x01d
		*/
		byteToUnicode.put(0x1d, 0x001d);
		/**
		 0x01e
		*/
		byteToUnicode.put(0x1e, 0x001e);
		/**
		 0x01f
		*/
		byteToUnicode.put(0x1f, 0x001f);
		/**
		 0x020
		*/
		byteToUnicode.put(0x20, 0x0080);
		/**
		 0x021
		*/
		byteToUnicode.put(0x21, 0x0081);
		/**
		 0x022
		*/
		byteToUnicode.put(0x22, 0x0082);
		/**
		 0x023
		*/
		byteToUnicode.put(0x23, 0x0083);
		/**
		 0x024
		*/
		byteToUnicode.put(0x24, 0x0084);
		/**
		 0x025
		*/
		byteToUnicode.put(0x25, 0x000a);
		/**
		 0x026
		*/
		byteToUnicode.put(0x26, 0x0017);
		/**
		 0x027
		*/
		byteToUnicode.put(0x27, 0x001b);
		/**
		 0x028
		*/
		byteToUnicode.put(0x28, 0x0088);
		/**
		 0x029
		*/
		byteToUnicode.put(0x29, 0x0089);
		/**
		 0x02a
		*/
		byteToUnicode.put(0x2a, 0x008a);
		/**
		 0x02b
		*/
		byteToUnicode.put(0x2b, 0x008b);
		/**
		 0x02c
		*/
		byteToUnicode.put(0x2c, 0x008c);
		/**
		 0x02d
		*/
		byteToUnicode.put(0x2d, 0x0005);
		/**
		 0x02e
		*/
		byteToUnicode.put(0x2e, 0x0006);
		/**
		 0x02f
		*/
		byteToUnicode.put(0x2f, 0x0007);
		/**
		 0x030
		*/
		byteToUnicode.put(0x30, 0x0090);
		/**
		 0x031
		*/
		byteToUnicode.put(0x31, 0x0091);
		/**
		 0x032
		*/
		byteToUnicode.put(0x32, 0x0016);
		/**
		 0x033
		*/
		byteToUnicode.put(0x33, 0x0093);
		/**
		 0x034
		*/
		byteToUnicode.put(0x34, 0x0094);
		/**
		 0x035
		*/
		byteToUnicode.put(0x35, 0x0095);
		/**
		 0x036
		*/
		byteToUnicode.put(0x36, 0x0096);
		/**
		 0x037
		*/
		byteToUnicode.put(0x37, 0x0004);
		/**
		 0x038
		*/
		byteToUnicode.put(0x38, 0x0098);
		/**
		 0x039
		*/
		byteToUnicode.put(0x39, 0x0099);
		/**
		 0x03a
		*/
		byteToUnicode.put(0x3a, 0x009a);
		/**
		 0x03b
		*/
		byteToUnicode.put(0x3b, 0x009b);
		/**
		 0x03c
		*/
		byteToUnicode.put(0x3c, 0x0014);
		/**
		 0x03d
		*/
		byteToUnicode.put(0x3d, 0x0015);
		/**
		 0x03e
		*/
		byteToUnicode.put(0x3e, 0x009e);
		/**
		 0x03f
		*/
		byteToUnicode.put(0x3f, 0x001a);
		/**
		 0x040
		*/
		byteToUnicode.put(0x40, 0x0020);
		/**
		 0x041
		*/
		byteToUnicode.put(0x41, 0x00a0);
		/**
		 0x042
		*/
		byteToUnicode.put(0x42, 0x00e2);
		/**
		 0x043
		*/
		byteToUnicode.put(0x43, 0x00e4);
		/**
		 0x044
		*/
		byteToUnicode.put(0x44, 0x00e0);
		/**
		 0x045
		*/
		byteToUnicode.put(0x45, 0x00e1);
		/**
		 0x046
		*/
		byteToUnicode.put(0x46, 0x00e3);
		/**
		 0x047
		*/
		byteToUnicode.put(0x47, 0x00e5);
		/**
		 0x048
		*/
		byteToUnicode.put(0x48, 0x00e7);
		/**
		 0x049
		*/
		byteToUnicode.put(0x49, 0x00f1);
		/**
		 0x04a
		*/
		byteToUnicode.put(0x4a, 0x0024);
		/**
		 0x04b
		*/
		byteToUnicode.put(0x4b, 0x002e);
		/**
		 0x04c
		*/
		byteToUnicode.put(0x4c, 0x003c);
		/**
		 0x04d
		*/
		byteToUnicode.put(0x4d, 0x0028);
		/**
		 0x04e
		*/
		byteToUnicode.put(0x4e, 0x002b);
		/**
		 0x04f
		*/
		byteToUnicode.put(0x4f, 0x007c);
		/**
		 0x050
		*/
		byteToUnicode.put(0x50, 0x0026);
		/**
		 0x051
		*/
		byteToUnicode.put(0x51, 0x00e9);
		/**
		 0x052
		*/
		byteToUnicode.put(0x52, 0x00ea);
		/**
		 0x053
		*/
		byteToUnicode.put(0x53, 0x00eb);
		/**
		 0x054
		*/
		byteToUnicode.put(0x54, 0x00e8);
		/**
		 0x055
		*/
		byteToUnicode.put(0x55, 0x00ed);
		/**
		 0x056
		*/
		byteToUnicode.put(0x56, 0x00ee);
		/**
		 0x057
		*/
		byteToUnicode.put(0x57, 0x00ef);
		/**
		 0x058
		*/
		byteToUnicode.put(0x58, 0x00ec);
		/**
		 0x059
		*/
		byteToUnicode.put(0x59, 0x00df);
		/**
		 0x05a
		*/
		byteToUnicode.put(0x5a, 0x0021);
		/**
		 0x05b
		*/
		byteToUnicode.put(0x5b, 0x00a3);
		/**
		 0x05c
		*/
		byteToUnicode.put(0x5c, 0x002a);
		/**
		 0x05d
		*/
		byteToUnicode.put(0x5d, 0x0029);
		/**
		 0x05e
		*/
		byteToUnicode.put(0x5e, 0x003b);
		/**
		 0x05f
		*/
		byteToUnicode.put(0x5f, 0x00ac);
		/**
		 0x060
		*/
		byteToUnicode.put(0x60, 0x002d);
		/**
		 0x061
		*/
		byteToUnicode.put(0x61, 0x002f);
		/**
		 0x062
		*/
		byteToUnicode.put(0x62, 0x00c2);
		/**
		 0x063
		*/
		byteToUnicode.put(0x63, 0x00c4);
		/**
		 0x064
		*/
		byteToUnicode.put(0x64, 0x00c0);
		/**
		 0x065
		*/
		byteToUnicode.put(0x65, 0x00c1);
		/**
		 0x066
		*/
		byteToUnicode.put(0x66, 0x00c3);
		/**
		 0x067
		*/
		byteToUnicode.put(0x67, 0x00c5);
		/**
		 0x068
		*/
		byteToUnicode.put(0x68, 0x00c7);
		/**
		 0x069
		*/
		byteToUnicode.put(0x69, 0x00d1);
		/**
		 0x06a
		*/
		byteToUnicode.put(0x6a, 0x00a6);
		/**
		 0x06b
		*/
		byteToUnicode.put(0x6b, 0x002c);
		/**
		 0x06c
		*/
		byteToUnicode.put(0x6c, 0x0025);
		/**
		 0x06d
		*/
		byteToUnicode.put(0x6d, 0x005f);
		/**
		 0x06e
		*/
		byteToUnicode.put(0x6e, 0x003e);
		/**
		 0x06f
		*/
		byteToUnicode.put(0x6f, 0x003f);
		/**
		 0x070
		*/
		byteToUnicode.put(0x70, 0x00f8);
		/**
		 0x071
		*/
		byteToUnicode.put(0x71, 0x00c9);
		/**
		 0x072
		*/
		byteToUnicode.put(0x72, 0x00ca);
		/**
		 0x073
		*/
		byteToUnicode.put(0x73, 0x00cb);
		/**
		 0x074
		*/
		byteToUnicode.put(0x74, 0x00c8);
		/**
		 0x075
		*/
		byteToUnicode.put(0x75, 0x00cd);
		/**
		 0x076
		*/
		byteToUnicode.put(0x76, 0x00ce);
		/**
		 0x077
		*/
		byteToUnicode.put(0x77, 0x00cf);
		/**
		 0x078
		*/
		byteToUnicode.put(0x78, 0x00cc);
		/**
		 0x079
		*/
		byteToUnicode.put(0x79, 0x0060);
		/**
		 0x07a
		*/
		byteToUnicode.put(0x7a, 0x003a);
		/**
		 0x07b
		*/
		byteToUnicode.put(0x7b, 0x0023);
		/**
		 0x07c
		*/
		byteToUnicode.put(0x7c, 0x0040);
		/**
		 0x07d
		*/
		byteToUnicode.put(0x7d, 0x0027);
		/**
		 0x07e
		*/
		byteToUnicode.put(0x7e, 0x003d);
		/**
		 0x07f
		*/
		byteToUnicode.put(0x7f, 0x0022);
		/**
		 0x080
		*/
		byteToUnicode.put(0x80, 0x00d8);
		/**
		 0x081
		*/
		byteToUnicode.put(0x81, 0x0061);
		/**
		 0x082
		*/
		byteToUnicode.put(0x82, 0x0062);
		/**
		 0x083
		*/
		byteToUnicode.put(0x83, 0x0063);
		/**
		 0x084
		*/
		byteToUnicode.put(0x84, 0x0064);
		/**
		 0x085
		*/
		byteToUnicode.put(0x85, 0x0065);
		/**
		 0x086
		*/
		byteToUnicode.put(0x86, 0x0066);
		/**
		 0x087
		*/
		byteToUnicode.put(0x87, 0x0067);
		/**
		 0x088
		*/
		byteToUnicode.put(0x88, 0x0068);
		/**
		 0x089
		*/
		byteToUnicode.put(0x89, 0x0069);
		/**
		 0x08a
		*/
		byteToUnicode.put(0x8a, 0x00ab);
		/**
		 0x08b
		*/
		byteToUnicode.put(0x8b, 0x00bb);
		/**
		 0x08c
		*/
		byteToUnicode.put(0x8c, 0x00f0);
		/**
		 0x08d
		*/
		byteToUnicode.put(0x8d, 0x00fd);
		/**
		 0x08e
		*/
		byteToUnicode.put(0x8e, 0x00fe);
		/**
		 0x08f
		*/
		byteToUnicode.put(0x8f, 0x00b1);
		/**
		 0x090
		*/
		byteToUnicode.put(0x90, 0x00b0);
		/**
		 0x091
		*/
		byteToUnicode.put(0x91, 0x006a);
		/**
		 0x092
		*/
		byteToUnicode.put(0x92, 0x006b);
		/**
		 0x093
		*/
		byteToUnicode.put(0x93, 0x006c);
		/**
		 0x094
		*/
		byteToUnicode.put(0x94, 0x006d);
		/**
		 0x095
		*/
		byteToUnicode.put(0x95, 0x006e);
		/**
		 0x096
		*/
		byteToUnicode.put(0x96, 0x006f);
		/**
		 0x097
		*/
		byteToUnicode.put(0x97, 0x0070);
		/**
		 0x098
		*/
		byteToUnicode.put(0x98, 0x0071);
		/**
		 0x099
		*/
		byteToUnicode.put(0x99, 0x0072);
		/**
		 0x09a
		*/
		byteToUnicode.put(0x9a, 0x00aa);
		/**
		 0x09b
		*/
		byteToUnicode.put(0x9b, 0x00ba);
		/**
		 0x09c
		*/
		byteToUnicode.put(0x9c, 0x00e6);
		/**
		 0x09d
		*/
		byteToUnicode.put(0x9d, 0x00b8);
		/**
		 0x09e
		*/
		byteToUnicode.put(0x9e, 0x00c6);
		/**
		 0x09f
		*/
		byteToUnicode.put(0x9f, 0x20ac);
		/**
		 0x0a0
		*/
		byteToUnicode.put(0xa0, 0x00b5);
		/**
		 0x0a1
		*/
		byteToUnicode.put(0xa1, 0x00af);
		/**
		 0x0a2
		*/
		byteToUnicode.put(0xa2, 0x0073);
		/**
		 0x0a3
		*/
		byteToUnicode.put(0xa3, 0x0074);
		/**
		 0x0a4
		*/
		byteToUnicode.put(0xa4, 0x0075);
		/**
		 0x0a5
		*/
		byteToUnicode.put(0xa5, 0x0076);
		/**
		 0x0a6
		*/
		byteToUnicode.put(0xa6, 0x0077);
		/**
		 0x0a7
		*/
		byteToUnicode.put(0xa7, 0x0078);
		/**
		 0x0a8
		*/
		byteToUnicode.put(0xa8, 0x0079);
		/**
		 0x0a9
		*/
		byteToUnicode.put(0xa9, 0x007a);
		/**
		 0x0aa
		*/
		byteToUnicode.put(0xaa, 0x00a1);
		/**
		 0x0ab
		*/
		byteToUnicode.put(0xab, 0x00bf);
		/**
		 0x0ac
		*/
		byteToUnicode.put(0xac, 0x00d0);
		/**
		 0x0ad
		*/
		byteToUnicode.put(0xad, 0x00dd);
		/**
		 0x0ae
		*/
		byteToUnicode.put(0xae, 0x00de);
		/**
		 0x0af
		*/
		byteToUnicode.put(0xaf, 0x00ae);
		/**
		 0x0b0
		*/
		byteToUnicode.put(0xb0, 0x00a2);
		/**
		 0x0b1
		*/
		byteToUnicode.put(0xb1, 0x005b);
		/**
		 0x0b2
		*/
		byteToUnicode.put(0xb2, 0x00a5);
		/**
		 0x0b3
		*/
		byteToUnicode.put(0xb3, 0x00b7);
		/**
		 0x0b4
		*/
		byteToUnicode.put(0xb4, 0x00a9);
		/**
		 0x0b5
		*/
		byteToUnicode.put(0xb5, 0x00a7);
		/**
		 0x0b6
		*/
		byteToUnicode.put(0xb6, 0x00b6);
		/**
		 0x0b7
		*/
		byteToUnicode.put(0xb7, 0x00bc);
		/**
		 0x0b8
		*/
		byteToUnicode.put(0xb8, 0x00bd);
		/**
		 0x0b9
		*/
		byteToUnicode.put(0xb9, 0x00be);
		/**
		 0x0ba
		*/
		byteToUnicode.put(0xba, 0x005e);
		/**
		 0x0bb
		*/
		byteToUnicode.put(0xbb, 0x005d);
		/**
		 0x0bc
		*/
		byteToUnicode.put(0xbc, 0x007e);
		/**
		 0x0bd
		*/
		byteToUnicode.put(0xbd, 0x00a8);
		/**
		 0x0be
		*/
		byteToUnicode.put(0xbe, 0x00b4);
		/**
		 0x0bf
		*/
		byteToUnicode.put(0xbf, 0x00d7);
		/**
		 0x0c0
		*/
		byteToUnicode.put(0xc0, 0x007b);
		/**
		 0x0c1
		*/
		byteToUnicode.put(0xc1, 0x0041);
		/**
		 0x0c2
		*/
		byteToUnicode.put(0xc2, 0x0042);
		/**
		 0x0c3
		*/
		byteToUnicode.put(0xc3, 0x0043);
		/**
		 0x0c4
		*/
		byteToUnicode.put(0xc4, 0x0044);
		/**
		 0x0c5
		*/
		byteToUnicode.put(0xc5, 0x0045);
		/**
		 0x0c6
		*/
		byteToUnicode.put(0xc6, 0x0046);
		/**
		 0x0c7
		*/
		byteToUnicode.put(0xc7, 0x0047);
		/**
		 0x0c8
		*/
		byteToUnicode.put(0xc8, 0x0048);
		/**
		 0x0c9
		*/
		byteToUnicode.put(0xc9, 0x0049);
		/**
		 0x0ca
		*/
		byteToUnicode.put(0xca, 0x00ad);
		/**
		 0x0cb
		*/
		byteToUnicode.put(0xcb, 0x00f4);
		/**
		 0x0cc
		*/
		byteToUnicode.put(0xcc, 0x00f6);
		/**
		 0x0cd
		*/
		byteToUnicode.put(0xcd, 0x00f2);
		/**
		 0x0ce
		*/
		byteToUnicode.put(0xce, 0x00f3);
		/**
		 0x0cf
		*/
		byteToUnicode.put(0xcf, 0x00f5);
		/**
		 0x0d0
		*/
		byteToUnicode.put(0xd0, 0x007d);
		/**
		 0x0d1
		*/
		byteToUnicode.put(0xd1, 0x004a);
		/**
		 0x0d2
		*/
		byteToUnicode.put(0xd2, 0x004b);
		/**
		 0x0d3
		*/
		byteToUnicode.put(0xd3, 0x004c);
		/**
		 0x0d4
		*/
		byteToUnicode.put(0xd4, 0x004d);
		/**
		 0x0d5
		*/
		byteToUnicode.put(0xd5, 0x004e);
		/**
		 0x0d6
		*/
		byteToUnicode.put(0xd6, 0x004f);
		/**
		 0x0d7
		*/
		byteToUnicode.put(0xd7, 0x0050);
		/**
		 0x0d8
		*/
		byteToUnicode.put(0xd8, 0x0051);
		/**
		 0x0d9
		*/
		byteToUnicode.put(0xd9, 0x0052);
		/**
		 0x0da
		*/
		byteToUnicode.put(0xda, 0x00b9);
		/**
		 0x0db
		*/
		byteToUnicode.put(0xdb, 0x00fb);
		/**
		 0x0dc
		*/
		byteToUnicode.put(0xdc, 0x00fc);
		/**
		 0x0dd
		*/
		byteToUnicode.put(0xdd, 0x00f9);
		/**
		 0x0de
		*/
		byteToUnicode.put(0xde, 0x00fa);
		/**
		 0x0df
		*/
		byteToUnicode.put(0xdf, 0x00ff);
		/**
		 0x0e0
		*/
		byteToUnicode.put(0xe0, 0x005c);
		/**
		 0x0e1
		*/
		byteToUnicode.put(0xe1, 0x00f7);
		/**
		 0x0e2
		*/
		byteToUnicode.put(0xe2, 0x0053);
		/**
		 0x0e3
		*/
		byteToUnicode.put(0xe3, 0x0054);
		/**
		 0x0e4
		*/
		byteToUnicode.put(0xe4, 0x0055);
		/**
		 0x0e5
		*/
		byteToUnicode.put(0xe5, 0x0056);
		/**
		 0x0e6
		*/
		byteToUnicode.put(0xe6, 0x0057);
		/**
		 0x0e7
		*/
		byteToUnicode.put(0xe7, 0x0058);
		/**
		 0x0e8
		*/
		byteToUnicode.put(0xe8, 0x0059);
		/**
		 0x0e9
		*/
		byteToUnicode.put(0xe9, 0x005a);
		/**
		 0x0ea
		*/
		byteToUnicode.put(0xea, 0x00b2);
		/**
		 0x0eb
		*/
		byteToUnicode.put(0xeb, 0x00d4);
		/**
		 0x0ec
		*/
		byteToUnicode.put(0xec, 0x00d6);
		/**
		 0x0ed
		*/
		byteToUnicode.put(0xed, 0x00d2);
		/**
		 0x0ee
		*/
		byteToUnicode.put(0xee, 0x00d3);
		/**
		 0x0ef
		*/
		byteToUnicode.put(0xef, 0x00d5);
		/**
		 0x0f0
		*/
		byteToUnicode.put(0xf0, 0x0030);
		/**
		 0x0f1
		*/
		byteToUnicode.put(0xf1, 0x0031);
		/**
		 0x0f2
		*/
		byteToUnicode.put(0xf2, 0x0032);
		/**
		 0x0f3
		*/
		byteToUnicode.put(0xf3, 0x0033);
		/**
		 0x0f4
		*/
		byteToUnicode.put(0xf4, 0x0034);
		/**
		 0x0f5
		*/
		byteToUnicode.put(0xf5, 0x0035);
		/**
		 0x0f6
		*/
		byteToUnicode.put(0xf6, 0x0036);
		/**
		 0x0f7
		*/
		byteToUnicode.put(0xf7, 0x0037);
		/**
		 0x0f8
		*/
		byteToUnicode.put(0xf8, 0x0038);
		/**
		 0x0f9
		*/
		byteToUnicode.put(0xf9, 0x0039);
		/**
		 0x0fa
		*/
		byteToUnicode.put(0xfa, 0x00b3);
		/**
		 0x0fb
		*/
		byteToUnicode.put(0xfb, 0x00db);
		/**
		 0x0fc
		*/
		byteToUnicode.put(0xfc, 0x00dc);
		/**
		 0x0fd
		*/
		byteToUnicode.put(0xfd, 0x00d9);
		/**
		 0x0fe
		*/
		byteToUnicode.put(0xfe, 0x00da);
		/**
		 0x0ff
		*/
		byteToUnicode.put(0xff, 0x009f);
		// The inversion runs only after all 256 puts, so unicodeToByte sees the finished table.
		// Moving this loop above the puts, or into a static block placed earlier in the class,
		// would leave the reverse map empty or partial.
		Iterator<HashMap.Entry<Integer, Integer>> ite = byteToUnicode.entrySet().iterator();
		Map.Entry<Integer, Integer> entry = null;
		while(ite.hasNext())
		{
			// Each pair is stored with key and value swapped, so a code point maps back to the
			// byte that produced it; for example, entry (0xc1, 0x0041) becomes 0x0041 to 0xc1. If
			// two bytes shared one code point, the pair visited last in HashMap iteration order
			// would overwrite the other.
			entry = ite.next();
			/**
			 每个Unicode字符单独对应一个字符编码值
			 */
			unicodeToByte.put(entry.getValue(), entry.getKey());
		}
	}

	/**
	 * No per-instance setup is needed, because the static block has already filled both maps when
	 * the class was initialized.
	 */
	public CodePage1146Codec()
	{
		super(1146);
	}

	/**
	 根据指定的字符，返回一个字符编码值
	*/
	@Override
	public byte encodeChar(char c)
	{
		/**
		 Unicode转换字典是否包含指定的key，如果包含，根据key取Unicode字典值
		*/
		if (unicodeToByte.containsKey((int)c))
		{
			// The containsKey check guarantees that get returns a non-null Integer here. That
			// value is in 0..255, and byteValue narrows it to a signed byte, so 0xf5 comes back as
			// -11. Callers that need the unsigned value must mask it with 0xff.
			return (byte)unicodeToByte.get((int)c).byteValue();
		}
		{
		// This is reached only for characters with no entry in unicodeToByte. Each case maps a
		// code point outside the table onto a byte that already decodes to a different code point,
		// so encoding and then decoding these characters does not give back the original char.
		switch (c)
		{
		default:
			{
			// Every character not listed, including those in gaps between the cases, yields 0x6f,
			// which byteToUnicode decodes to 0x003f. Unknown input is therefore not reported as an
			// error, and after a round trip it cannot be told apart from a real 0x003f.
			return (byte)0x6f;
			}
		case '\u0178':
			{
			return (byte)0xe8;
			}
		case '\uFF10':
			{
			return (byte)0xf0;
			}
		case '\uFF11':
			{
			return (byte)0xf1;
			}
		case '\uFF12':
			{
			return (byte)0xf2;
			}
		case '\uFF13':
			{
			return (byte)0xf3;
			}
		case '\uFF14':
			{
			return (byte)0xf4;
			}
		case '\uFF15':
			{
			return (byte)0xf5;
			}
		case '\uFF16':
			{
			return (byte)0xf6;
			}
		case '\uFF17':
			{
			return (byte)0xf7;
			}
		case '\uFF18':
			{
			return (byte)0xf8;
			}
		case '\uFF19':
			{
			return (byte)0xf9;
			}
		case '\uFF21':
			{
			return (byte)0xc1;
			}
		case '\uFF22':
			{
			return (byte)0xc2;
			}
		case '\uFF23':
			{
			return (byte)0xc3;
			}
		case '\uFF24':
			{
			return (byte)0xc4;
			}
		case '\uFF25':
			{
			return (byte)0xc5;
			}
		case '\uFF26':
			{
			return (byte)0xc6;
			}
		case '\uFF27':
			{
			return (byte)0xc7;
			}
		case '\uFF28':
			{
			return (byte)0xc8;
			}
		case '\uFF29':
			{
			return (byte)0xc9;
			}
		case '\uFF2A':
			{
			return (byte)0xd1;
			}
		case '\uFF2B':
			{
			return (byte)0xd2;
			}
		case '\uFF2C':
			{
			return (byte)0xd3;
			}
		case '\uFF2D':
			{
			return (byte)0xd4;
			}
		case '\uFF2E':
			{
			return (byte)0xd5;
			}
		case '\uFF2F':
			{
			return (byte)0xd6;
			}
		case '\uFF30':
			{
			return (byte)0xd7;
			}
		case '\uFF31':
			{
			return (byte)0xd8;
			}
		case '\uFF32':
			{
			return (byte)0xd9;
			}
		case '\uFF33':
			{
			return (byte)0xe2;
			}
		case '\uFF34':
			{
			return (byte)0xe3;
			}
		case '\uFF35':
			{
			return (byte)0xe4;
			}
		case '\uFF36':
			{
			return (byte)0xe5;
			}
		case '\uFF37':
			{
			return (byte)0xe6;
			}
		case '\uFF38':
			{
			return (byte)0xe7;
			}
		case '\uFF39':
			{
			return (byte)0xe8;
			}
		case '\uFF3A':
			{
			return (byte)0xe9;
			}
		case '\uFF41':
			{
			return (byte)0x81;
			}
		case '\uFF42':
			{
			return (byte)0x82;
			}
		case '\uFF43':
			{
			return (byte)0x83;
			}
		case '\uFF44':
			{
			return (byte)0x84;
			}
		case '\uFF45':
			{
			return (byte)0x85;
			}
		case '\uFF46':
			{
			return (byte)0x86;
			}
		case '\uFF47':
			{
			return (byte)0x87;
			}
		case '\uFF48':
			{
			return (byte)0x88;
			}
		case '\uFF49':
			{
			return (byte)0x89;
			}
		case '\uFF4A':
			{
			return (byte)0x91;
			}
		case '\uFF4B':
			{
			return (byte)0x92;
			}
		case '\uFF4C':
			{
			return (byte)0x93;
			}
		case '\uFF4D':
			{
			return (byte)0x94;
			}
		case '\uFF4E':
			{
			return (byte)0x95;
			}
		case '\uFF4F':
			{
			return (byte)0x96;
			}
		case '\uFF50':
			{
			return (byte)0x97;
			}
		case '\uFF51':
			{
			return (byte)0x98;
			}
		case '\uFF52':
			{
			return (byte)0x99;
			}
		case '\uFF53':
			{
			return (byte)0xa2;
			}
		case '\uFF54':
			{
			return (byte)0xa3;
			}
		case '\uFF55':
			{
			return (byte)0xa4;
			}
		case '\uFF56':
			{
			return (byte)0xa5;
			}
		case '\uFF57':
			{
			return (byte)0xa6;
			}
		case '\uFF58':
			{
			return (byte)0xa7;
			}
		case '\uFF59':
			{
			return (byte)0xa8;
			}
		case '\uFF5A':
			{
			return (byte)0xa9;
			}
		case '\uFF01':
			{
			return (byte)0x5a;
			}
		case '\uFF02':
			{
			return (byte)0x7f;
			}
		case '\uFF03':
			{
			return (byte)0x7b;
			}
		case '\uFF04':
			{
			return (byte)0x4a;
			}
		case '\uFF05':
			{
			return (byte)0x6c;
			}
		case '\uFF06':
			{
			return (byte)0x50;
			}
		case '\uFF07':
			{
			return (byte)0x7d;
			}
		case '\uFF08':
			{
			return (byte)0x4d;
			}
		case '\uFF09':
			{
			return (byte)0x5d;
			}
		case '\uFF0A':
			{
			return (byte)0x5c;
			}
		case '\uFF0B':
			{
			return (byte)0x4e;
			}
		case '\uFF0C':
			{
			return (byte)0x6b;
			}
		case '\uFF0D':
			{
			return (byte)0x60;
			}
		case '\uFF0E':
			{
			return (byte)0x4b;
			}
		case '\uFF0F':
			{
			return (byte)0x61;
			}
		case '\uFF1A':
			{
			return (byte)0x7a;
			}
		case '\uFF1B':
			{
			return (byte)0x5e;
			}
		case '\uFF1C':
			{
			return (byte)0x4c;
			}
		case '\uFF1D':
			{
			return (byte)0x7e;
			}
		case '\uFF1E':
			{
			return (byte)0x6e;
			}
		case '\uFF20':
			{
			return (byte)0x7c;
			}
		case '\u203E':
			{
			return (byte)0xa1;
			}
		case '\uFF3B':
			{
			return (byte)0xb1;
			}
		case '\uFF3C':
			{
			return (byte)0xe0;
			}
		case '\uFF3D':
			{
			return (byte)0xbb;
			}
		case '\uFF3E':
			{
			return (byte)0xba;
			}
		case '\uFF3F':
			{
			return (byte)0x6d;
			}
		case '\uFF40':
			{
			return (byte)0x79;
			}
		case '\uFF5B':
			{
			return (byte)0xc0;
			}
		case '\uFF5C':
			{
			return (byte)0x4f;
			}
		case '\uFF5D':
			{
			return (byte)0xd0;
			}
		case '\uFF5E':
			{
			return (byte)0xbc;
			}
		}
		}
	}

	/**
	 根据指定的字符编码值，返回一个字符（Unicode字符）
	*/
	@Override
	public char decodeByte(byte b)
	{
		// Masking with 0xff turns the signed byte into the 0..255 key the table uses. (byte)0xf5
		// is -11, and without the mask get would return null and intValue would throw. With the
		// mask, every byte finds an entry.
		return (char) byteToUnicode.get(b & 0xff).intValue();
	}
}

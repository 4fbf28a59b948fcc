/*
 * Converts between Unicode chars and single bytes with two static maps: a byte-to-code-point table
 * filled in the static block, and its inverse built right after it. decodeByte reads the first
 * table directly. encodeChar tries the inverse first, then a switch that folds fullwidth and a few
 * other forms onto bytes, and finally a default byte. Both maps are filled once during class
 * initialization, before any instance can call either method, and every instance shares them.
 */
package com.spire.pdf.packages;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class SingleByteCodePage1140 extends SingleByteEncoding {

	/**
	 * Hands the number 1140 to SingleByteEncoding; the encoding and decoding in this class use
	 * only the static tables.
	 */
	public SingleByteCodePage1140() {
		super(1140);
	}

	/**
	 * Returns the table byte when the char has one, and otherwise the byte the switch picks, so no
	 * char value makes this method throw.
	 */
	@Override
	public byte encodeChar(char c) {
		// The (int) cast matters: the map keys are Integer, and a plain char would box to
		// Character, which never equals an Integer, so every lookup would miss and fall into the
		// switch.
		if (unicodeToEbcdic.containsKey((int) c)) {
			// byteValue keeps the low eight bits, so bytes at 0x80 and above come out negative;
			// for example U+0041 maps to 0xC1 and is returned as -63, which decodeByte masks back
			// to 193.
			return ((Integer) unicodeToEbcdic.get((int) c)).byteValue();
		}

		// Characters outside the table: fullwidth forms map to their ASCII counterparts,
		// anything else becomes the EBCDIC question mark.
		switch (c) {
		// Each case assigns the byte value of the matching ASCII character in this table; e.g.
		// U+FF0D gets 96, which is 0x60, the byte the table decodes to U+002D.
		case '\uFF0D':
			c = (char)96;
			break;
		case '\uFF0E':
			c = (char)75;
			break;
		case '\uFF0C':
			c = (char)107;
			break;
		case '\uFF3C':
			c = (char)224;
			break;
		case '\uFF0A':
			c = (char)92;
			break;
		case '\uFF0B':
			c = (char)78;
			break;
		case '\uFF1B':
			c = (char)94;
			break;
		case '\uFF3E':
			c = (char)176;
			break;
		case '\uFF40':
			c = (char)121;
			break;
		case '\uFF3F':
			c = (char)109;
			break;
		case '\uFF5C':
			c = (char)79;
			break;
		case '\uFF0F':
			c = (char)97;
			break;
		case '\uFF3B':
			c = (char)186;
			break;
		case '\uFF1E':
			c = (char)110;
			break;
		case '\uFF07':
			c = (char)125;
			break;
		case '\uFF1D':
			c = (char)126;
			break;
		case '\uFF1A':
			c = (char)122;
			break;
		case '\uFF03':
			c = (char)123;
			break;
		// Fullwidth lowercase letters follow the table's three letter runs: a to i at 129 to 137
		// (0x81 to 0x89), j to r at 145 to 153 (0x91 to 0x99) and s to z at 162 to 169 (0xA2 to
		// 0xA9), so the values jump after i and after r.
		case '\uFF41':
			c = (char)129;
			break;
		case '\uFF42':
			c = (char)130;
			break;
		case '\uFF43':
			c = (char)131;
			break;
		case '\uFF44':
			c = (char)132;
			break;
		case '\uFF45':
			c = (char)133;
			break;
		case '\uFF46':
			c = (char)134;
			break;
		case '\uFF47':
			c = (char)135;
			break;
		case '\uFF48':
			c = (char)136;
			break;
		case '\uFF49':
			c = (char)137;
			break;
		case '\uFF4A':
			c = (char)145;
			break;
		case '\uFF4B':
			c = (char)146;
			break;
		case '\uFF4C':
			c = (char)147;
			break;
		case '\uFF4D':
			c = (char)148;
			break;
		case '\uFF4E':
			c = (char)149;
			break;
		case '\uFF4F':
			c = (char)150;
			break;
		case '\uFF50':
			c = (char)151;
			break;
		case '\uFF51':
			c = (char)152;
			break;
		case '\uFF52':
			c = (char)153;
			break;
		case '\uFF53':
			c = (char)162;
			break;
		case '\uFF54':
			c = (char)163;
			break;
		case '\uFF55':
			c = (char)164;
			break;
		case '\uFF56':
			c = (char)165;
			break;
		case '\uFF57':
			c = (char)166;
			break;
		case '\uFF58':
			c = (char)167;
			break;
		case '\uFF59':
			c = (char)168;
			break;
		case '\uFF5A':
			c = (char)169;
			break;
		case '\uFF21':
			c = (char)193;
			break;
		case '\uFF22':
			c = (char)194;
			break;
		case '\uFF23':
			c = (char)195;
			break;
		case '\uFF24':
			c = (char)196;
			break;
		case '\uFF25':
			c = (char)197;
			break;
		case '\uFF26':
			c = (char)198;
			break;
		case '\uFF27':
			c = (char)199;
			break;
		case '\uFF28':
			c = (char)200;
			break;
		case '\uFF29':
			c = (char)201;
			break;
		case '\uFF2A':
			c = (char)209;
			break;
		case '\uFF2B':
			c = (char)210;
			break;
		case '\uFF2C':
			c = (char)211;
			break;
		case '\uFF2D':
			c = (char)212;
			break;
		case '\uFF2E':
			c = (char)213;
			break;
		case '\uFF2F':
			c = (char)214;
			break;
		case '\uFF30':
			c = (char)215;
			break;
		case '\uFF31':
			c = (char)216;
			break;
		case '\uFF32':
			c = (char)217;
			break;
		case '\uFF33':
			c = (char)226;
			break;
		case '\uFF34':
			c = (char)227;
			break;
		case '\uFF35':
			c = (char)228;
			break;
		case '\uFF36':
			c = (char)229;
			break;
		case '\uFF37':
			c = (char)230;
			break;
		case '\uFF38':
			c = (char)231;
			break;
		case '\uFF39':
			c = (char)232;
			break;
		case '\uFF3A':
			c = (char)233;
			break;
		// Fullwidth digits 0 to 9 land on 240 to 249, the bytes 0xF0 to 0xF9 that decode to U+0030
		// through U+0039.
		case '\uFF10':
			c = (char)240;
			break;
		case '\uFF11':
			c = (char)241;
			break;
		case '\uFF12':
			c = (char)242;
			break;
		case '\uFF13':
			c = (char)243;
			break;
		case '\uFF14':
			c = (char)244;
			break;
		case '\uFF15':
			c = (char)245;
			break;
		case '\uFF16':
			c = (char)246;
			break;
		case '\uFF17':
			c = (char)247;
			break;
		case '\uFF18':
			c = (char)248;
			break;
		case '\uFF19':
			c = (char)249;
			break;
		// U+FF3D gets 187 (0xBB), the byte the table decodes to U+005D, pairing with U+FF3B at 186
		// (0xBA) for U+005B.
		case '\uFF3D':
			c = (char)187;
			break;
		// Not a fullwidth form: U+203E gets 188 (0xBC), which decodes to U+00AF, so decoding the
		// result gives a different char than the one encoded.
		case '\u203E':
			c = (char)188;
			break;
		// U+0178 gets 232 (0xE8), the same byte as fullwidth Y, which decodes to U+0059 rather
		// than the original char.
		case '\u0178':
			c = (char)232;
			break;
		// The remaining fullwidth punctuation follows the same rule; e.g. U+FF01 gets 90 (0x5A),
		// decoded as U+0021, and U+FF5B gets 192 (0xC0), decoded as U+007B.
		case '\uFF01':
			c = (char)90;
			break;
		case '\uFF02':
			c = (char)127;
			break;
		case '\uFF04':
			c = (char)91;
			break;
		case '\uFF05':
			c = (char)108;
			break;
		case '\uFF06':
			c = (char)80;
			break;
		case '\uFF08':
			c = (char)77;
			break;
		case '\uFF09':
			c = (char)93;
			break;
		case '\uFF1C':
			c = (char)76;
			break;
		case '\uFF20':
			c = (char)124;
			break;
		case '\uFF5B':
			c = (char)192;
			break;
		case '\uFF5D':
			c = (char)208;
			break;
		case '\uFF5E':
			c = (char)161;
			break;
		// 'o' is char 111, i.e. byte 0x6F, which the table decodes to U+003F; any char that is
		// neither in the table nor listed above, surrogates included, ends here.
		default:
			c = (char)'o';
			break;
		}

		// Every value assigned above lies in 0 to 255, so the narrowing cast loses only the sign:
		// 240 is returned as -16.
		return (byte) c;
	}

	@Override
	public char decodeByte(byte b) {
		// Masking with 255 turns the signed byte into 0 to 255, e.g. -16 into 240, which decodes
		// to U+0030; the table has a key for every value 0x00 to 0xFF, so get never returns null
		// here and the unboxing cannot fail.
		return (char) (int) ebcdicToUnicode.get(b & 255);
	}

	/**
	 * Keyed by byte value 0 to 255, giving the Unicode code point for each; filled in the static
	 * block below.
	 */
	public static HashMap<Integer, Integer> ebcdicToUnicode;
	/**
	 * Inverse of ebcdicToUnicode, keyed by code point; encodeChar consults it before falling back
	 * to the switch.
	 */
	public static HashMap<Integer, Integer> unicodeToEbcdic;

	static {
		// One put per byte value from 0x00 to 0xFF in order, 256 in all, which decodeByte relies
		// on when it unboxes the lookup.
		ebcdicToUnicode = new HashMap<Integer, Integer>();
		ebcdicToUnicode.put(0x00, 0x0000);
		ebcdicToUnicode.put(0x01, 0x0001);
		ebcdicToUnicode.put(0x02, 0x0002);
		ebcdicToUnicode.put(0x03, 0x0003);
		ebcdicToUnicode.put(0x04, 0x009C);
		ebcdicToUnicode.put(0x05, 0x0009);
		ebcdicToUnicode.put(0x06, 0x0086);
		ebcdicToUnicode.put(0x07, 0x007F);
		ebcdicToUnicode.put(0x08, 0x0097);
		ebcdicToUnicode.put(0x09, 0x008D);
		ebcdicToUnicode.put(0x0A, 0x008E);
		ebcdicToUnicode.put(0x0B, 0x000B);
		ebcdicToUnicode.put(0x0C, 0x000C);
		ebcdicToUnicode.put(0x0D, 0x000D);
		ebcdicToUnicode.put(0x0E, 0x000E);
		ebcdicToUnicode.put(0x0F, 0x000F);
		ebcdicToUnicode.put(0x10, 0x0010);
		ebcdicToUnicode.put(0x11, 0x0011);
		ebcdicToUnicode.put(0x12, 0x0012);
		ebcdicToUnicode.put(0x13, 0x0013);
		ebcdicToUnicode.put(0x14, 0x009D);
		ebcdicToUnicode.put(0x15, 0x0085);
		ebcdicToUnicode.put(0x16, 0x0008);
		ebcdicToUnicode.put(0x17, 0x0087);
		ebcdicToUnicode.put(0x18, 0x0018);
		ebcdicToUnicode.put(0x19, 0x0019);
		ebcdicToUnicode.put(0x1A, 0x0092);
		ebcdicToUnicode.put(0x1B, 0x008F);
		ebcdicToUnicode.put(0x1C, 0x001C);
		ebcdicToUnicode.put(0x1D, 0x001D);
		ebcdicToUnicode.put(0x1E, 0x001E);
		ebcdicToUnicode.put(0x1F, 0x001F);
		ebcdicToUnicode.put(0x20, 0x0080);
		ebcdicToUnicode.put(0x21, 0x0081);
		ebcdicToUnicode.put(0x22, 0x0082);
		ebcdicToUnicode.put(0x23, 0x0083);
		ebcdicToUnicode.put(0x24, 0x0084);
		ebcdicToUnicode.put(0x25, 0x000A);
		ebcdicToUnicode.put(0x26, 0x0017);
		ebcdicToUnicode.put(0x27, 0x001B);
		ebcdicToUnicode.put(0x28, 0x0088);
		ebcdicToUnicode.put(0x29, 0x0089);
		ebcdicToUnicode.put(0x2A, 0x008A);
		ebcdicToUnicode.put(0x2B, 0x008B);
		ebcdicToUnicode.put(0x2C, 0x008C);
		ebcdicToUnicode.put(0x2D, 0x0005);
		ebcdicToUnicode.put(0x2E, 0x0006);
		ebcdicToUnicode.put(0x2F, 0x0007);
		ebcdicToUnicode.put(0x30, 0x0090);
		ebcdicToUnicode.put(0x31, 0x0091);
		ebcdicToUnicode.put(0x32, 0x0016);
		ebcdicToUnicode.put(0x33, 0x0093);
		ebcdicToUnicode.put(0x34, 0x0094);
		ebcdicToUnicode.put(0x35, 0x0095);
		ebcdicToUnicode.put(0x36, 0x0096);
		ebcdicToUnicode.put(0x37, 0x0004);
		ebcdicToUnicode.put(0x38, 0x0098);
		ebcdicToUnicode.put(0x39, 0x0099);
		ebcdicToUnicode.put(0x3A, 0x009A);
		ebcdicToUnicode.put(0x3B, 0x009B);
		ebcdicToUnicode.put(0x3C, 0x0014);
		ebcdicToUnicode.put(0x3D, 0x0015);
		ebcdicToUnicode.put(0x3E, 0x009E);
		ebcdicToUnicode.put(0x3F, 0x001A);
		ebcdicToUnicode.put(0x40, 0x0020);
		ebcdicToUnicode.put(0x41, 0x00A0);
		ebcdicToUnicode.put(0x42, 0x00E2);
		ebcdicToUnicode.put(0x43, 0x00E4);
		ebcdicToUnicode.put(0x44, 0x00E0);
		ebcdicToUnicode.put(0x45, 0x00E1);
		ebcdicToUnicode.put(0x46, 0x00E3);
		ebcdicToUnicode.put(0x47, 0x00E5);
		ebcdicToUnicode.put(0x48, 0x00E7);
		ebcdicToUnicode.put(0x49, 0x00F1);
		ebcdicToUnicode.put(0x4A, 0x00A2);
		ebcdicToUnicode.put(0x4B, 0x002E);
		ebcdicToUnicode.put(0x4C, 0x003C);
		ebcdicToUnicode.put(0x4D, 0x0028);
		ebcdicToUnicode.put(0x4E, 0x002B);
		ebcdicToUnicode.put(0x4F, 0x007C);
		ebcdicToUnicode.put(0x50, 0x0026);
		ebcdicToUnicode.put(0x51, 0x00E9);
		ebcdicToUnicode.put(0x52, 0x00EA);
		ebcdicToUnicode.put(0x53, 0x00EB);
		ebcdicToUnicode.put(0x54, 0x00E8);
		ebcdicToUnicode.put(0x55, 0x00ED);
		ebcdicToUnicode.put(0x56, 0x00EE);
		ebcdicToUnicode.put(0x57, 0x00EF);
		ebcdicToUnicode.put(0x58, 0x00EC);
		ebcdicToUnicode.put(0x59, 0x00DF);
		ebcdicToUnicode.put(0x5A, 0x0021);
		ebcdicToUnicode.put(0x5B, 0x0024);
		ebcdicToUnicode.put(0x5C, 0x002A);
		ebcdicToUnicode.put(0x5D, 0x0029);
		ebcdicToUnicode.put(0x5E, 0x003B);
		ebcdicToUnicode.put(0x5F, 0x00AC);
		ebcdicToUnicode.put(0x60, 0x002D);
		ebcdicToUnicode.put(0x61, 0x002F);
		ebcdicToUnicode.put(0x62, 0x00C2);
		ebcdicToUnicode.put(0x63, 0x00C4);
		ebcdicToUnicode.put(0x64, 0x00C0);
		ebcdicToUnicode.put(0x65, 0x00C1);
		ebcdicToUnicode.put(0x66, 0x00C3);
		ebcdicToUnicode.put(0x67, 0x00C5);
		ebcdicToUnicode.put(0x68, 0x00C7);
		ebcdicToUnicode.put(0x69, 0x00D1);
		ebcdicToUnicode.put(0x6A, 0x00A6);
		ebcdicToUnicode.put(0x6B, 0x002C);
		ebcdicToUnicode.put(0x6C, 0x0025);
		ebcdicToUnicode.put(0x6D, 0x005F);
		ebcdicToUnicode.put(0x6E, 0x003E);
		ebcdicToUnicode.put(0x6F, 0x003F);
		ebcdicToUnicode.put(0x70, 0x00F8);
		ebcdicToUnicode.put(0x71, 0x00C9);
		ebcdicToUnicode.put(0x72, 0x00CA);
		ebcdicToUnicode.put(0x73, 0x00CB);
		ebcdicToUnicode.put(0x74, 0x00C8);
		ebcdicToUnicode.put(0x75, 0x00CD);
		ebcdicToUnicode.put(0x76, 0x00CE);
		ebcdicToUnicode.put(0x77, 0x00CF);
		ebcdicToUnicode.put(0x78, 0x00CC);
		ebcdicToUnicode.put(0x79, 0x0060);
		ebcdicToUnicode.put(0x7A, 0x003A);
		ebcdicToUnicode.put(0x7B, 0x0023);
		ebcdicToUnicode.put(0x7C, 0x0040);
		ebcdicToUnicode.put(0x7D, 0x0027);
		ebcdicToUnicode.put(0x7E, 0x003D);
		ebcdicToUnicode.put(0x7F, 0x0022);
		ebcdicToUnicode.put(0x80, 0x00D8);
		ebcdicToUnicode.put(0x81, 0x0061);
		ebcdicToUnicode.put(0x82, 0x0062);
		ebcdicToUnicode.put(0x83, 0x0063);
		ebcdicToUnicode.put(0x84, 0x0064);
		ebcdicToUnicode.put(0x85, 0x0065);
		ebcdicToUnicode.put(0x86, 0x0066);
		ebcdicToUnicode.put(0x87, 0x0067);
		ebcdicToUnicode.put(0x88, 0x0068);
		ebcdicToUnicode.put(0x89, 0x0069);
		ebcdicToUnicode.put(0x8A, 0x00AB);
		ebcdicToUnicode.put(0x8B, 0x00BB);
		ebcdicToUnicode.put(0x8C, 0x00F0);
		ebcdicToUnicode.put(0x8D, 0x00FD);
		ebcdicToUnicode.put(0x8E, 0x00FE);
		ebcdicToUnicode.put(0x8F, 0x00B1);
		ebcdicToUnicode.put(0x90, 0x00B0);
		ebcdicToUnicode.put(0x91, 0x006A);
		ebcdicToUnicode.put(0x92, 0x006B);
		ebcdicToUnicode.put(0x93, 0x006C);
		ebcdicToUnicode.put(0x94, 0x006D);
		ebcdicToUnicode.put(0x95, 0x006E);
		ebcdicToUnicode.put(0x96, 0x006F);
		ebcdicToUnicode.put(0x97, 0x0070);
		ebcdicToUnicode.put(0x98, 0x0071);
		ebcdicToUnicode.put(0x99, 0x0072);
		ebcdicToUnicode.put(0x9A, 0x00AA);
		ebcdicToUnicode.put(0x9B, 0x00BA);
		ebcdicToUnicode.put(0x9C, 0x00E6);
		ebcdicToUnicode.put(0x9D, 0x00B8);
		ebcdicToUnicode.put(0x9E, 0x00C6);
		ebcdicToUnicode.put(0x9F, 0x20AC);
		ebcdicToUnicode.put(0xA0, 0x00B5);
		ebcdicToUnicode.put(0xA1, 0x007E);
		ebcdicToUnicode.put(0xA2, 0x0073);
		ebcdicToUnicode.put(0xA3, 0x0074);
		ebcdicToUnicode.put(0xA4, 0x0075);
		ebcdicToUnicode.put(0xA5, 0x0076);
		ebcdicToUnicode.put(0xA6, 0x0077);
		ebcdicToUnicode.put(0xA7, 0x0078);
		ebcdicToUnicode.put(0xA8, 0x0079);
		ebcdicToUnicode.put(0xA9, 0x007A);
		ebcdicToUnicode.put(0xAA, 0x00A1);
		ebcdicToUnicode.put(0xAB, 0x00BF);
		ebcdicToUnicode.put(0xAC, 0x00D0);
		ebcdicToUnicode.put(0xAD, 0x00DD);
		ebcdicToUnicode.put(0xAE, 0x00DE);
		ebcdicToUnicode.put(0xAF, 0x00AE);
		ebcdicToUnicode.put(0xB0, 0x005E);
		ebcdicToUnicode.put(0xB1, 0x00A3);
		ebcdicToUnicode.put(0xB2, 0x00A5);
		ebcdicToUnicode.put(0xB3, 0x00B7);
		ebcdicToUnicode.put(0xB4, 0x00A9);
		ebcdicToUnicode.put(0xB5, 0x00A7);
		ebcdicToUnicode.put(0xB6, 0x00B6);
		ebcdicToUnicode.put(0xB7, 0x00BC);
		ebcdicToUnicode.put(0xB8, 0x00BD);
		ebcdicToUnicode.put(0xB9, 0x00BE);
		ebcdicToUnicode.put(0xBA, 0x005B);
		ebcdicToUnicode.put(0xBB, 0x005D);
		ebcdicToUnicode.put(0xBC, 0x00AF);
		ebcdicToUnicode.put(0xBD, 0x00A8);
		ebcdicToUnicode.put(0xBE, 0x00B4);
		ebcdicToUnicode.put(0xBF, 0x00D7);
		ebcdicToUnicode.put(0xC0, 0x007B);
		ebcdicToUnicode.put(0xC1, 0x0041);
		ebcdicToUnicode.put(0xC2, 0x0042);
		ebcdicToUnicode.put(0xC3, 0x0043);
		ebcdicToUnicode.put(0xC4, 0x0044);
		ebcdicToUnicode.put(0xC5, 0x0045);
		ebcdicToUnicode.put(0xC6, 0x0046);
		ebcdicToUnicode.put(0xC7, 0x0047);
		ebcdicToUnicode.put(0xC8, 0x0048);
		ebcdicToUnicode.put(0xC9, 0x0049);
		ebcdicToUnicode.put(0xCA, 0x00AD);
		ebcdicToUnicode.put(0xCB, 0x00F4);
		ebcdicToUnicode.put(0xCC, 0x00F6);
		ebcdicToUnicode.put(0xCD, 0x00F2);
		ebcdicToUnicode.put(0xCE, 0x00F3);
		ebcdicToUnicode.put(0xCF, 0x00F5);
		ebcdicToUnicode.put(0xD0, 0x007D);
		ebcdicToUnicode.put(0xD1, 0x004A);
		ebcdicToUnicode.put(0xD2, 0x004B);
		ebcdicToUnicode.put(0xD3, 0x004C);
		ebcdicToUnicode.put(0xD4, 0x004D);
		ebcdicToUnicode.put(0xD5, 0x004E);
		ebcdicToUnicode.put(0xD6, 0x004F);
		ebcdicToUnicode.put(0xD7, 0x0050);
		ebcdicToUnicode.put(0xD8, 0x0051);
		ebcdicToUnicode.put(0xD9, 0x0052);
		ebcdicToUnicode.put(0xDA, 0x00B9);
		ebcdicToUnicode.put(0xDB, 0x00FB);
		ebcdicToUnicode.put(0xDC, 0x00FC);
		ebcdicToUnicode.put(0xDD, 0x00F9);
		ebcdicToUnicode.put(0xDE, 0x00FA);
		ebcdicToUnicode.put(0xDF, 0x00FF);
		ebcdicToUnicode.put(0xE0, 0x005C);
		ebcdicToUnicode.put(0xE1, 0x00F7);
		ebcdicToUnicode.put(0xE2, 0x0053);
		ebcdicToUnicode.put(0xE3, 0x0054);
		ebcdicToUnicode.put(0xE4, 0x0055);
		ebcdicToUnicode.put(0xE5, 0x0056);
		ebcdicToUnicode.put(0xE6, 0x0057);
		ebcdicToUnicode.put(0xE7, 0x0058);
		ebcdicToUnicode.put(0xE8, 0x0059);
		ebcdicToUnicode.put(0xE9, 0x005A);
		ebcdicToUnicode.put(0xEA, 0x00B2);
		ebcdicToUnicode.put(0xEB, 0x00D4);
		ebcdicToUnicode.put(0xEC, 0x00D6);
		ebcdicToUnicode.put(0xED, 0x00D2);
		ebcdicToUnicode.put(0xEE, 0x00D3);
		ebcdicToUnicode.put(0xEF, 0x00D5);
		ebcdicToUnicode.put(0xF0, 0x0030);
		ebcdicToUnicode.put(0xF1, 0x0031);
		ebcdicToUnicode.put(0xF2, 0x0032);
		ebcdicToUnicode.put(0xF3, 0x0033);
		ebcdicToUnicode.put(0xF4, 0x0034);
		ebcdicToUnicode.put(0xF5, 0x0035);
		ebcdicToUnicode.put(0xF6, 0x0036);
		ebcdicToUnicode.put(0xF7, 0x0037);
		ebcdicToUnicode.put(0xF8, 0x0038);
		ebcdicToUnicode.put(0xF9, 0x0039);
		ebcdicToUnicode.put(0xFA, 0x00B3);
		ebcdicToUnicode.put(0xFB, 0x00DB);
		ebcdicToUnicode.put(0xFC, 0x00DC);
		ebcdicToUnicode.put(0xFD, 0x00D9);
		ebcdicToUnicode.put(0xFE, 0x00DA);
		ebcdicToUnicode.put(0xFF, 0x009F);

		// Reverse lookup built from the decoding table
		unicodeToEbcdic = new HashMap<Integer, Integer>();
		// Inverting works only while each code point appears once in ebcdicToUnicode; a repeated
		// value would keep whichever byte the HashMap iteration reaches last.
		for (Iterator<Map.Entry<Integer, Integer>> entryIterator = ebcdicToUnicode
				.entrySet().iterator(); entryIterator.hasNext();) {
			HashMap.Entry<Integer, Integer> entry = entryIterator.next();
			unicodeToEbcdic.put(entry.getValue(), entry.getKey());
		}
	}
}

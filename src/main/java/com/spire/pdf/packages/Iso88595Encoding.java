/*
 * Converts between single bytes and 16-bit chars through a fixed 256-entry table. decodeByte reads
 * byteToCharMap directly. encodeChar first tries charToByteMap, which is the inverse built from
 * byteToCharMap. If that misses, it falls back to a switch that maps Latin, punctuation and
 * fullwidth chars to ASCII look-alikes, and otherwise to 63. Both maps are static and are filled
 * once, when the class is initialised, by two static blocks. The blocks must run in textual order
 * so that the inverse is built from the finished forward table.
 */
package com.spire.pdf.packages;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Single-byte codec whose byte values 0xA1–0xFF mostly land in the Unicode Cyrillic block,
 * U+0401–U+045F. The class keeps no instance state, so every instance shares the two static
 * tables.
 */
public class Iso88595Encoding extends SingleByteEncoding
{


	/**
	 * Forward table from an unsigned byte value (0–255) to a char code. It is public and mutable.
	 * An edit made after class initialisation changes decoding but is never copied into
	 * charToByteMap, so the two directions would drift apart.
	 */
	public static HashMap<Integer, Integer> byteToCharMap = new HashMap<Integer, Integer>();

	/**
	 * Fills every key from 0 to 255 exactly once. decodeByte depends on this, because a missing
	 * key would make get return null and the unboxing would throw.
	 */
	static
	{
		// Bytes 0–160 map to the same char code, so plain ASCII and the C1 range pass through
		// unchanged in both directions.
		byteToCharMap.put(0, 0);
		byteToCharMap.put(1, 1);
		byteToCharMap.put(2, 2);
		byteToCharMap.put(3, 3);
		byteToCharMap.put(4, 4);
		byteToCharMap.put(5, 5);
		byteToCharMap.put(6, 6);
		byteToCharMap.put(7, 7);
		byteToCharMap.put(8, 8);
		byteToCharMap.put(9, 9);
		byteToCharMap.put(10, 10);
		byteToCharMap.put(11, 11);
		byteToCharMap.put(12, 12);
		byteToCharMap.put(13, 13);
		byteToCharMap.put(14, 14);
		byteToCharMap.put(15, 15);
		byteToCharMap.put(16, 16);
		byteToCharMap.put(17, 17);
		byteToCharMap.put(18, 18);
		byteToCharMap.put(19, 19);
		byteToCharMap.put(20, 20);
		byteToCharMap.put(21, 21);
		byteToCharMap.put(22, 22);
		byteToCharMap.put(23, 23);
		byteToCharMap.put(24, 24);
		byteToCharMap.put(25, 25);
		byteToCharMap.put(26, 26);
		byteToCharMap.put(27, 27);
		byteToCharMap.put(28, 28);
		byteToCharMap.put(29, 29);
		byteToCharMap.put(30, 30);
		byteToCharMap.put(31, 31);
		byteToCharMap.put(32, 32);
		byteToCharMap.put(33, 33);
		byteToCharMap.put(34, 34);
		byteToCharMap.put(35, 35);
		byteToCharMap.put(36, 36);
		byteToCharMap.put(37, 37);
		byteToCharMap.put(38, 38);
		byteToCharMap.put(39, 39);
		byteToCharMap.put(40, 40);
		byteToCharMap.put(41, 41);
		byteToCharMap.put(42, 42);
		byteToCharMap.put(43, 43);
		byteToCharMap.put(44, 44);
		byteToCharMap.put(45, 45);
		byteToCharMap.put(46, 46);
		byteToCharMap.put(47, 47);
		byteToCharMap.put(48, 48);
		byteToCharMap.put(49, 49);
		byteToCharMap.put(50, 50);
		byteToCharMap.put(51, 51);
		byteToCharMap.put(52, 52);
		byteToCharMap.put(53, 53);
		byteToCharMap.put(54, 54);
		byteToCharMap.put(55, 55);
		byteToCharMap.put(56, 56);
		byteToCharMap.put(57, 57);
		byteToCharMap.put(58, 58);
		byteToCharMap.put(59, 59);
		byteToCharMap.put(60, 60);
		byteToCharMap.put(61, 61);
		byteToCharMap.put(62, 62);
		byteToCharMap.put(63, 63);
		byteToCharMap.put(64, 64);
		byteToCharMap.put(65, 65);
		byteToCharMap.put(66, 66);
		byteToCharMap.put(67, 67);
		byteToCharMap.put(68, 68);
		byteToCharMap.put(69, 69);
		byteToCharMap.put(70, 70);
		byteToCharMap.put(71, 71);
		byteToCharMap.put(72, 72);
		byteToCharMap.put(73, 73);
		byteToCharMap.put(74, 74);
		byteToCharMap.put(75, 75);
		byteToCharMap.put(76, 76);
		byteToCharMap.put(77, 77);
		byteToCharMap.put(78, 78);
		byteToCharMap.put(79, 79);
		byteToCharMap.put(80, 80);
		byteToCharMap.put(81, 81);
		byteToCharMap.put(82, 82);
		byteToCharMap.put(83, 83);
		byteToCharMap.put(84, 84);
		byteToCharMap.put(85, 85);
		byteToCharMap.put(86, 86);
		byteToCharMap.put(87, 87);
		byteToCharMap.put(88, 88);
		byteToCharMap.put(89, 89);
		byteToCharMap.put(90, 90);
		byteToCharMap.put(91, 91);
		byteToCharMap.put(92, 92);
		byteToCharMap.put(93, 93);
		byteToCharMap.put(94, 94);
		byteToCharMap.put(95, 95);
		byteToCharMap.put(96, 96);
		byteToCharMap.put(97, 97);
		byteToCharMap.put(98, 98);
		byteToCharMap.put(99, 99);
		byteToCharMap.put(100, 100);
		byteToCharMap.put(101, 101);
		byteToCharMap.put(102, 102);
		byteToCharMap.put(103, 103);
		byteToCharMap.put(104, 104);
		byteToCharMap.put(105, 105);
		byteToCharMap.put(106, 106);
		byteToCharMap.put(107, 107);
		byteToCharMap.put(108, 108);
		byteToCharMap.put(109, 109);
		byteToCharMap.put(110, 110);
		byteToCharMap.put(111, 111);
		byteToCharMap.put(112, 112);
		byteToCharMap.put(113, 113);
		byteToCharMap.put(114, 114);
		byteToCharMap.put(115, 115);
		byteToCharMap.put(116, 116);
		byteToCharMap.put(117, 117);
		byteToCharMap.put(118, 118);
		byteToCharMap.put(119, 119);
		byteToCharMap.put(120, 120);
		byteToCharMap.put(121, 121);
		byteToCharMap.put(122, 122);
		byteToCharMap.put(123, 123);
		byteToCharMap.put(124, 124);
		byteToCharMap.put(125, 125);
		byteToCharMap.put(126, 126);
		byteToCharMap.put(127, 127);
		byteToCharMap.put(128, 128);
		byteToCharMap.put(129, 129);
		byteToCharMap.put(130, 130);
		byteToCharMap.put(131, 131);
		byteToCharMap.put(132, 132);
		byteToCharMap.put(133, 133);
		byteToCharMap.put(134, 134);
		byteToCharMap.put(135, 135);
		byteToCharMap.put(136, 136);
		byteToCharMap.put(137, 137);
		byteToCharMap.put(138, 138);
		byteToCharMap.put(139, 139);
		byteToCharMap.put(140, 140);
		byteToCharMap.put(141, 141);
		byteToCharMap.put(142, 142);
		byteToCharMap.put(143, 143);
		byteToCharMap.put(144, 144);
		byteToCharMap.put(145, 145);
		byteToCharMap.put(146, 146);
		byteToCharMap.put(147, 147);
		byteToCharMap.put(148, 148);
		byteToCharMap.put(149, 149);
		byteToCharMap.put(150, 150);
		byteToCharMap.put(151, 151);
		byteToCharMap.put(152, 152);
		byteToCharMap.put(153, 153);
		byteToCharMap.put(154, 154);
		byteToCharMap.put(155, 155);
		byteToCharMap.put(156, 156);
		byteToCharMap.put(157, 157);
		byteToCharMap.put(158, 158);
		byteToCharMap.put(159, 159);
		byteToCharMap.put(160, 160);
		// Bytes 161–172 add a fixed offset of 864. For example, 161 + 864 = 1025 (U+0401) and 172
		// + 864 = 1036.
		byteToCharMap.put(161, 1025);
		byteToCharMap.put(162, 1026);
		byteToCharMap.put(163, 1027);
		byteToCharMap.put(164, 1028);
		byteToCharMap.put(165, 1029);
		byteToCharMap.put(166, 1030);
		byteToCharMap.put(167, 1031);
		byteToCharMap.put(168, 1032);
		byteToCharMap.put(169, 1033);
		byteToCharMap.put(170, 1034);
		byteToCharMap.put(171, 1035);
		byteToCharMap.put(172, 1036);
		// Byte 173 is the one identity entry inside the high range. Because of it, char 1037 (173
		// + 864) is never produced, and it has no byte when encoding.
		byteToCharMap.put(173, 173);
		// The offset of 864 resumes here and runs without a break up to byte 239. For example, 174
		// → 1038 and 207 → 1071.
		byteToCharMap.put(174, 1038);
		byteToCharMap.put(175, 1039);
		byteToCharMap.put(176, 1040);
		byteToCharMap.put(177, 1041);
		byteToCharMap.put(178, 1042);
		byteToCharMap.put(179, 1043);
		byteToCharMap.put(180, 1044);
		byteToCharMap.put(181, 1045);
		byteToCharMap.put(182, 1046);
		byteToCharMap.put(183, 1047);
		byteToCharMap.put(184, 1048);
		byteToCharMap.put(185, 1049);
		byteToCharMap.put(186, 1050);
		byteToCharMap.put(187, 1051);
		byteToCharMap.put(188, 1052);
		byteToCharMap.put(189, 1053);
		byteToCharMap.put(190, 1054);
		byteToCharMap.put(191, 1055);
		byteToCharMap.put(192, 1056);
		byteToCharMap.put(193, 1057);
		byteToCharMap.put(194, 1058);
		byteToCharMap.put(195, 1059);
		byteToCharMap.put(196, 1060);
		byteToCharMap.put(197, 1061);
		byteToCharMap.put(198, 1062);
		byteToCharMap.put(199, 1063);
		byteToCharMap.put(200, 1064);
		byteToCharMap.put(201, 1065);
		byteToCharMap.put(202, 1066);
		byteToCharMap.put(203, 1067);
		byteToCharMap.put(204, 1068);
		byteToCharMap.put(205, 1069);
		byteToCharMap.put(206, 1070);
		byteToCharMap.put(207, 1071);
		byteToCharMap.put(208, 1072);
		byteToCharMap.put(209, 1073);
		byteToCharMap.put(210, 1074);
		byteToCharMap.put(211, 1075);
		byteToCharMap.put(212, 1076);
		byteToCharMap.put(213, 1077);
		byteToCharMap.put(214, 1078);
		byteToCharMap.put(215, 1079);
		byteToCharMap.put(216, 1080);
		byteToCharMap.put(217, 1081);
		byteToCharMap.put(218, 1082);
		byteToCharMap.put(219, 1083);
		byteToCharMap.put(220, 1084);
		byteToCharMap.put(221, 1085);
		byteToCharMap.put(222, 1086);
		byteToCharMap.put(223, 1087);
		byteToCharMap.put(224, 1088);
		byteToCharMap.put(225, 1089);
		byteToCharMap.put(226, 1090);
		byteToCharMap.put(227, 1091);
		byteToCharMap.put(228, 1092);
		byteToCharMap.put(229, 1093);
		byteToCharMap.put(230, 1094);
		byteToCharMap.put(231, 1095);
		byteToCharMap.put(232, 1096);
		byteToCharMap.put(233, 1097);
		byteToCharMap.put(234, 1098);
		byteToCharMap.put(235, 1099);
		byteToCharMap.put(236, 1100);
		byteToCharMap.put(237, 1101);
		byteToCharMap.put(238, 1102);
		byteToCharMap.put(239, 1103);
		// Byte 240 maps to 8470 instead of 240 + 864 = 1104. Char 1104 therefore has no byte, and
		// encoding it drops into the fallback switch.
		byteToCharMap.put(240, 8470);
		// Bytes 241–252 return to the +864 offset, so 241 → 1105 and 252 → 1116.
		byteToCharMap.put(241, 1105);
		byteToCharMap.put(242, 1106);
		byteToCharMap.put(243, 1107);
		byteToCharMap.put(244, 1108);
		byteToCharMap.put(245, 1109);
		byteToCharMap.put(246, 1110);
		byteToCharMap.put(247, 1111);
		byteToCharMap.put(248, 1112);
		byteToCharMap.put(249, 1113);
		byteToCharMap.put(250, 1114);
		byteToCharMap.put(251, 1115);
		byteToCharMap.put(252, 1116);
		// Byte 253 maps to 167 instead of 1117. Char 167 is encoded as 253, not as byte 167, which
		// decodes to 1031. Char 1117 has no byte at all.
		byteToCharMap.put(253, 167);
		// The last two bytes keep the offset: 254 → 1118 and 255 → 1119.
		byteToCharMap.put(254, 1118);
		byteToCharMap.put(255, 1119);
	}
	/**
	 * Inverse table from a char code to a byte value. Its declaration and its filling block must
	 * both stay below the block that fills byteToCharMap. Java runs static initialisers in textual
	 * order, so an earlier placement would invert an empty map.
	 */
	public static HashMap<Integer, Integer> charToByteMap = new HashMap<Integer, Integer>();
	
	/**
	 * Every value in byteToCharMap is distinct, so the inversion loses nothing and yields 256
	 * entries. If a duplicate value were ever added, HashMap iteration order would decide which
	 * byte wins.
	 */
	static
	{
		// Walks each entry once and swaps key and value. For example, entry 207 → 1071 becomes
		// 1071 → 207.
		for (Iterator<Map.Entry<Integer, Integer>> it = byteToCharMap.entrySet().iterator(); it.hasNext();)
		{
			Map.Entry<Integer, Integer> entry = it.next();
			charToByteMap.put(entry.getValue(), entry.getKey());
		}
	}
	/**
	 * Passes the fixed number 28595 to SingleByteEncoding. Nothing in this class reads it back.
	 */
	public Iso88595Encoding()
	{
		super(28595);
	}
	
	@Override
	public char decodeByte(byte b)
	{
		// The mask turns the signed Java byte (−128..127) into the 0–255 key range. For example,
		// byte −64 becomes 192, which decodes to char 1056. Without the mask, every byte with the
		// top bit set would miss the map and throw NullPointerException on intValue. All stored
		// values are at most 8470, so the cast to char never truncates.
		return (char)byteToCharMap.get(b & 0xff).intValue();
	}
	
	@Override
	public byte encodeChar(char ch)
	{
		// The table lookup takes priority over the switch below. A switch case for a char that is
		// already in charToByteMap would never run.
		if (charToByteMap.containsKey((int)ch))
		{
			// Stored values run from 0 to 255, so the narrowing gives a negative byte for the
			// upper half. For example, char 1071 → 207 → byte −49, and decodeByte masks it back to
			// 207. Char 8470 returns byte 240.
			return (byte)charToByteMap.get((int)ch).byteValue();
		}
		
		// Characters outside the table fall back to an ASCII look-alike, or '?' when none is known.
		int b = 63;
		// Each case only picks a replacement byte. The switch has no case for chars that are
		// already in the table, such as 167 and 173. Any char that has no case keeps the default
		// of 63.
		switch (ch)
		{
			// Latin-1 signs and accented letters become their plain ASCII base. For example,
			// 0x00C9 → 69 ('E') and 0x00E7 → 99 ('c'). Decoding the result gives back the ASCII
			// letter, not the original char, so the round trip loses information.
			case 0x00A1:b = 33;break;
			case 0x00A2:b = 99;break;
			case 0x00A4:b = 36;break;
			case 0x00A5:b = 89;break;
			case 0x00A6:b = 124;break;
			case 0x00A9:b = 67;break;
			case 0x00AA:b = 97;break;
			case 0x00AB:b = 60;break;
			case 0x00AE:b = 82;break;
			case 0x00B2:b = 50;break;
			case 0x00B3:b = 51;break;
			case 0x00B7:b = 46;break;
			case 0x00B8:b = 44;break;
			case 0x00B9:b = 49;break;
			case 0x00BA:b = 111;break;
			case 0x00BB:b = 62;break;
			// Every accented capital A from 0x00C0 to 0x00C6 collapses to the same byte, 65. Many
			// distinct chars in this switch share one output byte.
			case 0x00C0:b = 65;break;
			case 0x00C1:b = 65;break;
			case 0x00C2:b = 65;break;
			case 0x00C3:b = 65;break;
			case 0x00C4:b = 65;break;
			case 0x00C5:b = 65;break;
			case 0x00C6:b = 65;break;
			case 0x00C7:b = 67;break;
			case 0x00C8:b = 69;break;
			case 0x00C9:b = 69;break;
			case 0x00CA:b = 69;break;
			case 0x00CB:b = 69;break;
			case 0x00CC:b = 73;break;
			case 0x00CD:b = 73;break;
			case 0x00CE:b = 73;break;
			case 0x00CF:b = 73;break;
			case 0x00D0:b = 68;break;
			case 0x00D1:b = 78;break;
			case 0x00D2:b = 79;break;
			case 0x00D3:b = 79;break;
			case 0x00D4:b = 79;break;
			case 0x00D5:b = 79;break;
			case 0x00D6:b = 79;break;
			case 0x00D8:b = 79;break;
			case 0x00D9:b = 85;break;
			case 0x00DA:b = 85;break;
			case 0x00DB:b = 85;break;
			case 0x00DC:b = 85;break;
			case 0x00DD:b = 89;break;
			case 0x00E0:b = 97;break;
			case 0x00E1:b = 97;break;
			case 0x00E2:b = 97;break;
			case 0x00E3:b = 97;break;
			case 0x00E4:b = 97;break;
			case 0x00E5:b = 97;break;
			case 0x00E6:b = 97;break;
			case 0x00E7:b = 99;break;
			case 0x00E8:b = 101;break;
			case 0x00E9:b = 101;break;
			case 0x00EA:b = 101;break;
			case 0x00EB:b = 101;break;
			case 0x00EC:b = 105;break;
			case 0x00ED:b = 105;break;
			case 0x00EE:b = 105;break;
			case 0x00EF:b = 105;break;
			case 0x00F1:b = 110;break;
			case 0x00F2:b = 111;break;
			case 0x00F3:b = 111;break;
			case 0x00F4:b = 111;break;
			case 0x00F5:b = 111;break;
			case 0x00F6:b = 111;break;
			case 0x00F8:b = 111;break;
			case 0x00F9:b = 117;break;
			case 0x00FA:b = 117;break;
			case 0x00FB:b = 117;break;
			case 0x00FC:b = 117;break;
			case 0x00FD:b = 121;break;
			case 0x00FF:b = 121;break;
			// Latin Extended-A letters follow the same pattern, with the capital or small base
			// letter chosen per char. For example, 0x0160 → 83 ('S') and 0x0161 → 115 ('s').
			case 0x0100:b = 65;break;
			case 0x0101:b = 97;break;
			case 0x0102:b = 65;break;
			case 0x0103:b = 97;break;
			case 0x0104:b = 65;break;
			case 0x0105:b = 97;break;
			case 0x0106:b = 67;break;
			case 0x0107:b = 99;break;
			case 0x0108:b = 67;break;
			case 0x0109:b = 99;break;
				case 0x010A:b = 67;break;
			case 0x010B:b = 99;break;
			case 0x010C:b = 67;break;
			case 0x010D:b = 99;break;
			case 0x010E:b = 68;break;
			case 0x010F:b = 100;break;
			case 0x0110:b = 68;break;
			case 0x0111:b = 100;break;
			case 0x0112:b = 69;break;
			case 0x0113:b = 101;break;
			case 0x0114:b = 69;break;
			case 0x0115:b = 101;break;
			case 0x0116:b = 69;break;
			case 0x0117:b = 101;break;
			case 0x0118:b = 69;break;
			case 0x0119:b = 101;break;
			case 0x011A:b = 69;break;
			case 0x011B:b = 101;break;
			case 0x011C:b = 71;break;
			case 0x011D:b = 103;break;
			case 0x011E:b = 71;break;
			case 0x011F:b = 103;break;
			case 0x0120:b = 71;break;
			case 0x0121:b = 103;break;
			case 0x0122:b = 71;break;
			case 0x0123:b = 103;break;
			case 0x0124:b = 72;break;
			case 0x0125:b = 104;break;
			case 0x0126:b = 72;break;
			case 0x0127:b = 104;break;
			case 0x0128:b = 73;break;
			case 0x0129:b = 105;break;
			case 0x012A:b = 73;break;
			case 0x012B:b = 105;break;
			case 0x012C:b = 73;break;
			case 0x012D:b = 105;break;
			case 0x012E:b = 73;break;
			case 0x012F:b = 105;break;
			case 0x0130:b = 73;break;
			case 0x0131:b = 105;break;
			case 0x0134:b = 74;break;
			case 0x0135:b = 106;break;
			case 0x0136:b = 75;break;
			case 0x0137:b = 107;break;
			case 0x0139:b = 76;break;
			case 0x013A:b = 108;break;
			case 0x013B:b = 76;break;
			case 0x013C:b = 108;break;
			case 0x013D:b = 76;break;
			case 0x013E:b = 108;break;
			case 0x0141:b = 76;break;
			case 0x0142:b = 108;break;
			case 0x0143:b = 78;break;
			case 0x0144:b = 110;break;
			case 0x0145:b = 78;break;
			case 0x0146:b = 110;break;
			case 0x0147:b = 78;break;
			case 0x0148:b = 110;break;
			case 0x014C:b = 79;break;
			case 0x014D:b = 111;break;
			case 0x014E:b = 79;break;
			case 0x014F:b = 111;break;
			case 0x0150:b = 79;break;
			case 0x0151:b = 111;break;
			case 0x0152:b = 79;break;
			case 0x0153:b = 111;break;
			case 0x0154:b = 82;break;
			case 0x0155:b = 114;break;
			case 0x0156:b = 82;break;
			case 0x0157:b = 114;break;
			case 0x0158:b = 82;break;
			case 0x0159:b = 114;break;
			case 0x015A:b = 83;break;
			case 0x015B:b = 115;break;
			case 0x015C:b = 83;break;
			case 0x015D:b = 115;break;
			case 0x015E:b = 83;break;
			case 0x015F:b = 115;break;
			case 0x0160:b = 83;break;
			case 0x0161:b = 115;break;
			case 0x0162:b = 84;break;
			case 0x0163:b = 116;break;
			case 0x0164:b = 84;break;
			case 0x0165:b = 116;break;
			case 0x0166:b = 84;break;
			case 0x0167:b = 116;break;
			case 0x0168:b = 85;break;
			case 0x0169:b = 117;break;
			case 0x016A:b = 85;break;
			case 0x016B:b = 117;break;
			case 0x016C:b = 85;break;
			case 0x016D:b = 117;break;
			case 0x016E:b = 85;break;
			case 0x016F:b = 117;break;
			case 0x0170:b = 85;break;
			case 0x0171:b = 117;break;
			case 0x0172:b = 85;break;
			case 0x0173:b = 117;break;
			case 0x0174:b = 87;break;
			case 0x0175:b = 119;break;
			case 0x0176:b = 89;break;
			case 0x0177:b = 121;break;
			case 0x0178:b = 89;break;
			case 0x0179:b = 90;break;
			case 0x017A:b = 122;break;
			case 0x017B:b = 90;break;
			case 0x017C:b = 122;break;
			case 0x017D:b = 90;break;
			case 0x017E:b = 122;break;
			// A scattered set of Latin Extended-B letters, such as 0x01D5 → 85 ('U'), reduce to
			// one ASCII letter. Any code point in this range that is not listed falls to 63.
			case 0x0180:b = 98;break;
			case 0x0189:b = 68;break;
			case 0x0191:b = 70;break;
			case 0x0192:b = 102;break;
			case 0x0197:b = 73;break;
			case 0x019A:b = 108;break;
			case 0x019F:b = 79;break;
			case 0x01A0:b = 79;break;
			case 0x01A1:b = 111;break;
			case 0x01AB:b = 116;break;
			case 0x01AE:b = 84;break;
			case 0x01AF:b = 85;break;
			case 0x01B0:b = 117;break;
			case 0x01B6:b = 122;break;
			case 0x01CD:b = 65;break;
			case 0x01CE:b = 97;break;
			case 0x01CF:b = 73;break;
			case 0x01D0:b = 105;break;
			case 0x01D1:b = 79;break;
			case 0x01D2:b = 111;break;
			case 0x01D3:b = 85;break;
			case 0x01D4:b = 117;break;
			case 0x01D5:b = 85;break;
			case 0x01D6:b = 117;break;
			case 0x01D7:b = 85;break;
			case 0x01D8:b = 117;break;
			case 0x01D9:b = 85;break;
			case 0x01DA:b = 117;break;
			case 0x01DB:b = 85;break;
			case 0x01DC:b = 117;break;
			case 0x01DE:b = 65;break;
			case 0x01DF:b = 97;break;
			case 0x01E4:b = 71;break;
			case 0x01E5:b = 103;break;
			case 0x01E6:b = 71;break;
			case 0x01E7:b = 103;break;
			case 0x01E8:b = 75;break;
			case 0x01E9:b = 107;break;
			case 0x01EA:b = 79;break;
			case 0x01EB:b = 111;break;
			case 0x01EC:b = 79;break;
			case 0x01ED:b = 111;break;
			case 0x01F0:b = 106;break;
			// Spacing modifier letters and combining marks become the nearest ASCII mark. For
			// example, 0x02DC → 126 ('~') and 0x0300 → 96 ('`'). A combining mark therefore turns
			// into a separate visible byte rather than vanishing.
			case 0x0261:b = 103;break;
			case 0x02B9:b = 39;break;
			case 0x02BA:b = 34;break;
			case 0x02BC:b = 39;break;
			case 0x02C4:b = 94;break;
			case 0x02C6:b = 94;break;
			case 0x02C8:b = 39;break;
			case 0x02CB:b = 96;break;
			case 0x02CD:b = 95;break;
			case 0x02DC:b = 126;break;
			case 0x0300:b = 96;break;
			case 0x0302:b = 94;break;
			case 0x0303:b = 126;break;
			case 0x030E:b = 34;break;
			case 0x0331:b = 95;break;
			case 0x0332:b = 95;break;
			// Width spaces 0x2000–0x2006 become a plain space (32), and the hyphen and dash forms
			// become 45.
			case 0x2000:b = 32;break;
			case 0x2001:b = 32;break;
			case 0x2002:b = 32;break;
			case 0x2003:b = 32;break;
			case 0x2004:b = 32;break;
			case 0x2005:b = 32;break;
			case 0x2006:b = 32;break;
			case 0x2010:b = 45;break;
			case 0x2011:b = 45;break;
			case 0x2013:b = 45;break;
			case 0x2014:b = 45;break;
			// Curly single quotes become 39 and curly double quotes become 34. The ellipsis 0x2026
			// becomes a single 46, one byte rather than three dots, so the encoded length stays
			// one byte per char.
			case 0x2018:b = 39;break;
			case 0x2019:b = 39;break;
			case 0x201A:b = 44;break;
			case 0x201C:b = 34;break;
			case 0x201D:b = 34;break;
			case 0x201E:b = 34;break;
			case 0x2022:b = 46;break;
			case 0x2026:b = 46;break;
			case 0x2032:b = 39;break;
			case 0x2035:b = 96;break;
			case 0x2039:b = 60;break;
			case 0x203A:b = 62;break;
			// The trademark sign reduces to the single byte 84 ('T').
			case 0x2122:b = 84;break;
			// Fullwidth forms map by subtracting 0xFEE0 (65248). For example, 0xFF21 = 65313 → 65
			// ('A') and 0xFF5E = 65374 → 126. 0xFF1F has no case, but the default 63 is the same
			// byte that the subtraction would give.
			case 0xFF01:b = 33;break;
			case 0xFF02:b = 34;break;
			case 0xFF03:b = 35;break;
			case 0xFF04:b = 36;break;
			case 0xFF05:b = 37;break;
			case 0xFF06:b = 38;break;
			case 0xFF07:b = 39;break;
			case 0xFF08:b = 40;break;
			case 0xFF09:b = 41;break;
			case 0xFF0A:b = 42;break;
			case 0xFF0B:b = 43;break;
			case 0xFF0C:b = 44;break;
			case 0xFF0D:b = 45;break;
			case 0xFF0E:b = 46;break;
			case 0xFF0F:b = 47;break;
			case 0xFF10:b = 48;break;
			case 0xFF11:b = 49;break;
			case 0xFF12:b = 50;break;
			case 0xFF13:b = 51;break;
			case 0xFF14:b = 52;break;
			case 0xFF15:b = 53;break;
			case 0xFF16:b = 54;break;
			case 0xFF17:b = 55;break;
			case 0xFF18:b = 56;break;
			case 0xFF19:b = 57;break;
			case 0xFF1A:b = 58;break;
			case 0xFF1B:b = 59;break;
			case 0xFF1C:b = 60;break;
			case 0xFF1D:b = 61;break;
			case 0xFF1E:b = 62;break;
			case 0xFF20:b = 64;break;
			case 0xFF21:b = 65;break;
			case 0xFF22:b = 66;break;
			case 0xFF23:b = 67;break;
			case 0xFF24:b = 68;break;
			case 0xFF25:b = 69;break;
			case 0xFF26:b = 70;break;
			case 0xFF27:b = 71;break;
			case 0xFF28:b = 72;break;
			case 0xFF29:b = 73;break;
			case 0xFF2A:b = 74;break;
			case 0xFF2B:b = 75;break;
			case 0xFF2C:b = 76;break;
			case 0xFF2D:b = 77;break;
			case 0xFF2E:b = 78;break;
			case 0xFF2F:b = 79;break;
			case 0xFF30:b = 80;break;
			case 0xFF31:b = 81;break;
			case 0xFF32:b = 82;break;
			case 0xFF33:b = 83;break;
			case 0xFF34:b = 84;break;
			case 0xFF35:b = 85;break;
			case 0xFF36:b = 86;break;
			case 0xFF37:b = 87;break;
			case 0xFF38:b = 88;break;
			case 0xFF39:b = 89;break;
			case 0xFF3A:b = 90;break;
			case 0xFF3B:b = 91;break;
			case 0xFF3C:b = 92;break;
			case 0xFF3D:b = 93;break;
			case 0xFF3E:b = 94;break;
			case 0xFF3F:b = 95;break;
			case 0xFF40:b = 96;break;
			case 0xFF41:b = 97;break;
			case 0xFF42:b = 98;break;
			case 0xFF43:b = 99;break;
			case 0xFF44:b = 100;break;
			case 0xFF45:b = 101;break;
			case 0xFF46:b = 102;break;
			case 0xFF47:b = 103;break;
			case 0xFF48:b = 104;break;
			case 0xFF49:b = 105;break;
			case 0xFF4A:b = 106;break;
			case 0xFF4B:b = 107;break;
			case 0xFF4C:b = 108;break;
			case 0xFF4D:b = 109;break;
			case 0xFF4E:b = 110;break;
			case 0xFF4F:b = 111;break;
			case 0xFF50:b = 112;break;
			case 0xFF51:b = 113;break;
			case 0xFF52:b = 114;break;
			case 0xFF53:b = 115;break;
			case 0xFF54:b = 116;break;
			case 0xFF55:b = 117;break;
			case 0xFF56:b = 118;break;
			case 0xFF57:b = 119;break;
			case 0xFF58:b = 120;break;
			case 0xFF59:b = 121;break;
			case 0xFF5A:b = 122;break;
			case 0xFF5B:b = 123;break;
			case 0xFF5C:b = 124;break;
			case 0xFF5D:b = 125;break;
			case 0xFF5E:b = 126;break;
			
		}
		
		// At this point b is either a switch result or the default 63. Every case value is at most
		// 126, so the cast never yields a negative byte on this path.
		return (byte) b;
	}
}

/*
 * Converts between single bytes and chars through a fixed table of 256 entries, as a
 * SingleByteEncoding subclass. A static initializer fills byteToCodeMap for every byte value from
 * 0 to 255, then builds codeToByteMap by inverting it, so both maps exist before any instance is
 * made and all instances share them. decodeByte reads only the forward map. encodeChar reads the
 * inverse map first and turns to its switch of extra chars only when the char has no entry there.
 * Neither method keeps state between calls, so a char's result depends only on the two static maps
 * and the switch.
 */
package com.spire.pdf.packages;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class ByteCharMapper extends SingleByteEncoding {
	
	/**
	 * Forward table keyed by the unsigned byte value from 0 to 255, giving the char code that
	 * decodeByte returns; the static block fills all 256 keys, so a lookup by a masked byte always
	 * finds an entry.
	 */
	public static HashMap<Integer,Integer> byteToCodeMap;
	/**
	 * Inverse of byteToCodeMap, keyed by char code and giving the unsigned byte value; it is
	 * derived rather than written out, so editing a forward entry also changes how that char
	 * encodes, while the fallback switch in encodeChar stays independent of it.
	 */
	public static HashMap<Integer,Integer> codeToByteMap;
	
	static{
		byteToCodeMap = new HashMap<Integer,Integer>();
		// Each put pairs a byte value with a char code, e.g. byte 193 decodes to code 65 and byte
		// 240 to code 48; every line holds 16 consecutive keys, running 0 to 255 in order.
		byteToCodeMap.put(0, 0);byteToCodeMap.put(1, 1);byteToCodeMap.put(2, 2);byteToCodeMap.put(3, 3);byteToCodeMap.put(4, 156);byteToCodeMap.put(5, 9);byteToCodeMap.put(6, 134);byteToCodeMap.put(7, 127);byteToCodeMap.put(8, 151);byteToCodeMap.put(9, 141);byteToCodeMap.put(10, 142);byteToCodeMap.put(11, 11);byteToCodeMap.put(12, 12);byteToCodeMap.put(13, 13);byteToCodeMap.put(14, 14);byteToCodeMap.put(15, 15);
		byteToCodeMap.put(16, 16);byteToCodeMap.put(17, 17);byteToCodeMap.put(18, 18);byteToCodeMap.put(19, 19);byteToCodeMap.put(20, 157);byteToCodeMap.put(21, 133);byteToCodeMap.put(22, 8);byteToCodeMap.put(23, 135);byteToCodeMap.put(24, 24);byteToCodeMap.put(25, 25);byteToCodeMap.put(26, 146);byteToCodeMap.put(27, 143);byteToCodeMap.put(28, 28);byteToCodeMap.put(29, 29);byteToCodeMap.put(30, 30);byteToCodeMap.put(31, 31);
		byteToCodeMap.put(32, 128);byteToCodeMap.put(33, 129);byteToCodeMap.put(34, 130);byteToCodeMap.put(35, 131);byteToCodeMap.put(36, 132);byteToCodeMap.put(37, 10);byteToCodeMap.put(38, 23);byteToCodeMap.put(39, 27);byteToCodeMap.put(40, 136);byteToCodeMap.put(41, 137);byteToCodeMap.put(42, 138);byteToCodeMap.put(43, 139);byteToCodeMap.put(44, 140);byteToCodeMap.put(45, 5);byteToCodeMap.put(46, 6);byteToCodeMap.put(47, 7);
		byteToCodeMap.put(48, 144);byteToCodeMap.put(49, 145);byteToCodeMap.put(50, 22);byteToCodeMap.put(51, 147);byteToCodeMap.put(52, 148);byteToCodeMap.put(53, 149);byteToCodeMap.put(54, 150);byteToCodeMap.put(55, 4);byteToCodeMap.put(56, 152);byteToCodeMap.put(57, 153);byteToCodeMap.put(58, 154);byteToCodeMap.put(59, 155);byteToCodeMap.put(60, 20);byteToCodeMap.put(61, 21);byteToCodeMap.put(62, 158);byteToCodeMap.put(63, 26);
		byteToCodeMap.put(64, 32);byteToCodeMap.put(65, 160);byteToCodeMap.put(66, 226);byteToCodeMap.put(67, 228);byteToCodeMap.put(68, 224);byteToCodeMap.put(69, 225);byteToCodeMap.put(70, 227);byteToCodeMap.put(71, 125);byteToCodeMap.put(72, 231);byteToCodeMap.put(73, 241);byteToCodeMap.put(74, 35);byteToCodeMap.put(75, 46);byteToCodeMap.put(76, 60);byteToCodeMap.put(77, 40);byteToCodeMap.put(78, 43);byteToCodeMap.put(79, 33);
		byteToCodeMap.put(80, 38);byteToCodeMap.put(81, 233);byteToCodeMap.put(82, 234);byteToCodeMap.put(83, 235);byteToCodeMap.put(84, 232);byteToCodeMap.put(85, 237);byteToCodeMap.put(86, 238);byteToCodeMap.put(87, 239);byteToCodeMap.put(88, 236);byteToCodeMap.put(89, 223);byteToCodeMap.put(90, 164);byteToCodeMap.put(91, 197);byteToCodeMap.put(92, 42);byteToCodeMap.put(93, 41);byteToCodeMap.put(94, 59);byteToCodeMap.put(95, 94);
		byteToCodeMap.put(96, 45);byteToCodeMap.put(97, 47);byteToCodeMap.put(98, 194);byteToCodeMap.put(99, 196);byteToCodeMap.put(100, 192);byteToCodeMap.put(101, 193);byteToCodeMap.put(102, 195);byteToCodeMap.put(103, 36);byteToCodeMap.put(104, 199);byteToCodeMap.put(105, 209);byteToCodeMap.put(106, 248);byteToCodeMap.put(107, 44);byteToCodeMap.put(108, 37);byteToCodeMap.put(109, 95);byteToCodeMap.put(110, 62);byteToCodeMap.put(111, 63);
		byteToCodeMap.put(112, 166);byteToCodeMap.put(113, 201);byteToCodeMap.put(114, 202);byteToCodeMap.put(115, 203);byteToCodeMap.put(116, 200);byteToCodeMap.put(117, 205);byteToCodeMap.put(118, 206);byteToCodeMap.put(119, 207);byteToCodeMap.put(120, 204);byteToCodeMap.put(121, 96);byteToCodeMap.put(122, 58);byteToCodeMap.put(123, 198);byteToCodeMap.put(124, 216);byteToCodeMap.put(125, 39);byteToCodeMap.put(126, 61);byteToCodeMap.put(127, 34);
		byteToCodeMap.put(128, 64);byteToCodeMap.put(129, 97);byteToCodeMap.put(130, 98);byteToCodeMap.put(131, 99);byteToCodeMap.put(132, 100);byteToCodeMap.put(133, 101);byteToCodeMap.put(134, 102);byteToCodeMap.put(135, 103);byteToCodeMap.put(136, 104);byteToCodeMap.put(137, 105);byteToCodeMap.put(138, 171);byteToCodeMap.put(139, 187);byteToCodeMap.put(140, 240);byteToCodeMap.put(141, 253);byteToCodeMap.put(142, 254);byteToCodeMap.put(143, 177);
		byteToCodeMap.put(144, 176);byteToCodeMap.put(145, 106);byteToCodeMap.put(146, 107);byteToCodeMap.put(147, 108);byteToCodeMap.put(148, 109);byteToCodeMap.put(149, 110);byteToCodeMap.put(150, 111);byteToCodeMap.put(151, 112);byteToCodeMap.put(152, 113);byteToCodeMap.put(153, 114);byteToCodeMap.put(154, 170);byteToCodeMap.put(155, 186);byteToCodeMap.put(156, 123);byteToCodeMap.put(157, 184);byteToCodeMap.put(158, 91);byteToCodeMap.put(159, 93);
		byteToCodeMap.put(160, 181);byteToCodeMap.put(161, 252);byteToCodeMap.put(162, 115);byteToCodeMap.put(163, 116);byteToCodeMap.put(164, 117);byteToCodeMap.put(165, 118);byteToCodeMap.put(166, 119);byteToCodeMap.put(167, 120);byteToCodeMap.put(168, 121);byteToCodeMap.put(169, 122);byteToCodeMap.put(170, 161);byteToCodeMap.put(171, 191);byteToCodeMap.put(172, 208);byteToCodeMap.put(173, 221);byteToCodeMap.put(174, 222);byteToCodeMap.put(175, 174);
		byteToCodeMap.put(176, 162);byteToCodeMap.put(177, 163);byteToCodeMap.put(178, 165);byteToCodeMap.put(179, 183);byteToCodeMap.put(180, 169);byteToCodeMap.put(181, 167);byteToCodeMap.put(182, 182);byteToCodeMap.put(183, 188);byteToCodeMap.put(184, 189);byteToCodeMap.put(185, 190);byteToCodeMap.put(186, 172);byteToCodeMap.put(187, 124);byteToCodeMap.put(188, 175);byteToCodeMap.put(189, 168);byteToCodeMap.put(190, 180);byteToCodeMap.put(191, 215);
		byteToCodeMap.put(192, 230);byteToCodeMap.put(193, 65);byteToCodeMap.put(194, 66);byteToCodeMap.put(195, 67);byteToCodeMap.put(196, 68);byteToCodeMap.put(197, 69);byteToCodeMap.put(198, 70);byteToCodeMap.put(199, 71);byteToCodeMap.put(200, 72);byteToCodeMap.put(201, 73);byteToCodeMap.put(202, 173);byteToCodeMap.put(203, 244);byteToCodeMap.put(204, 246);byteToCodeMap.put(205, 242);byteToCodeMap.put(206, 243);byteToCodeMap.put(207, 245);
		byteToCodeMap.put(208, 229);byteToCodeMap.put(209, 74);byteToCodeMap.put(210, 75);byteToCodeMap.put(211, 76);byteToCodeMap.put(212, 77);byteToCodeMap.put(213, 78);byteToCodeMap.put(214, 79);byteToCodeMap.put(215, 80);byteToCodeMap.put(216, 81);byteToCodeMap.put(217, 82);byteToCodeMap.put(218, 185);byteToCodeMap.put(219, 251);byteToCodeMap.put(220, 126);byteToCodeMap.put(221, 249);byteToCodeMap.put(222, 250);byteToCodeMap.put(223, 255);
		byteToCodeMap.put(224, 92);byteToCodeMap.put(225, 247);byteToCodeMap.put(226, 83);byteToCodeMap.put(227, 84);byteToCodeMap.put(228, 85);byteToCodeMap.put(229, 86);byteToCodeMap.put(230, 87);byteToCodeMap.put(231, 88);byteToCodeMap.put(232, 89);byteToCodeMap.put(233, 90);byteToCodeMap.put(234, 178);byteToCodeMap.put(235, 212);byteToCodeMap.put(236, 214);byteToCodeMap.put(237, 210);byteToCodeMap.put(238, 211);byteToCodeMap.put(239, 213);
		byteToCodeMap.put(240, 48);byteToCodeMap.put(241, 49);byteToCodeMap.put(242, 50);byteToCodeMap.put(243, 51);byteToCodeMap.put(244, 52);byteToCodeMap.put(245, 53);byteToCodeMap.put(246, 54);byteToCodeMap.put(247, 55);byteToCodeMap.put(248, 56);byteToCodeMap.put(249, 57);byteToCodeMap.put(250, 179);byteToCodeMap.put(251, 219);byteToCodeMap.put(252, 220);byteToCodeMap.put(253, 217);byteToCodeMap.put(254, 218);byteToCodeMap.put(255, 159);
		
		// Built only after all 256 forward entries exist; filling it any earlier would leave codes
		// out of the inverse map, and encodeChar would send those chars to its fallback switch
		// instead.
		codeToByteMap = new HashMap<Integer,Integer>();
		// Swaps key and value of each forward entry, so the forward pair 193 to 65 becomes 65 to
		// 193 here.
		for(Iterator iter = byteToCodeMap.entrySet().iterator(); iter.hasNext(); ){
			// The raw Iterator and Map.Entry yield Object, which is why key and value are cast
			// back to Integer below.
			Map.Entry pently = (Map.Entry)iter.next();
			codeToByteMap.put((Integer)pently.getValue(), (Integer)pently.getKey());
		}
	}
	
	/**
	 * Passes 20277 to SingleByteEncoding; the tables are static and already built by now, so
	 * construction does no table work.
	 */
	public ByteCharMapper()
	{
		super(20277);
	}

	@Override
	public char decodeByte(byte b) {
		// Masking with 255 turns the signed byte into 0 to 255: byte -63 becomes 193, which maps
		// to code 65, returned as the char with that code. Without the mask, bytes 128 to 255
		// would arrive as negative keys, get would return null and unboxing would throw.
		return (char)(int)byteToCodeMap.get((int)b & 255);
	}

	@Override
	public byte encodeChar(char ch) {
		// Both branches below overwrite this, the else branch through the switch's default as
		// well, so the initial 0 is never what gets returned.
		byte codevalue=0;
		// Chars present in the inverse table take its byte directly, e.g. char code 48 gives byte
		// 240.
		if(codeToByteMap.containsKey((int)ch))
		{
			// Values above 127 wrap on the cast to byte: 240 is stored as -16, which decodeByte
			// masks back to 240.
			codevalue=(byte)(int)codeToByteMap.get((int)ch);
		}
		else
		{
			// Characters outside the table: fullwidth forms and a few others take the byte of a
			// similar character, everything else becomes '?'.
			switch(ch){
				case '\u0178':     codevalue=(byte)232;break;
				case '\u203e':     codevalue=(byte)188;break;
				case '\uff01':     codevalue=(byte)79;break;
				case '\uff02':     codevalue=(byte)127;break;
				case '\uff03':     codevalue=(byte)74;break;
				case '\uff04':     codevalue=(byte)103;break;
				case '\uff05':     codevalue=(byte)108;break;
				case '\uff06':     codevalue=(byte)80;break;
				case '\uff07':     codevalue=(byte)125;break;
				case '\uff08':     codevalue=(byte)77;break;
			
				case '\uff09':     codevalue=(byte)93;break;
				case '\uff0a':     codevalue=(byte)92;break;
				case '\uff0b':     codevalue=(byte)78;break;
				case '\uff0c':     codevalue=(byte)107;break;
				case '\uff0d':     codevalue=(byte)96;break;
				case '\uff0e':     codevalue=(byte)75;break;
				case '\uff0f':     codevalue=(byte)97;break;
				case '\uff10':     codevalue=(byte)240;break;
				case '\uff11':     codevalue=(byte)241;break;
				case '\uff12':     codevalue=(byte)242;break;
			
				case '\uff13':     codevalue=(byte)243;break;
				case '\uff14':     codevalue=(byte)244;break;
				case '\uff15':     codevalue=(byte)245;break;
				case '\uff16':     codevalue=(byte)246;break;
				case '\uff17':     codevalue=(byte)247;break;
				case '\uff18':     codevalue=(byte)248;break;
				case '\uff19':     codevalue=(byte)249;break;
				case '\uff1a':     codevalue=(byte)122;break;
				case '\uff1b':     codevalue=(byte)94;break;
				case '\uff1c':     codevalue=(byte)76;break;
			
				case '\uff1d':     codevalue=(byte)126;break;
				case '\uff1e':     codevalue=(byte)110;break;
				case '\uff20':     codevalue=(byte)128;break;
				case '\uff21':     codevalue=(byte)193;break;
				case '\uff22':     codevalue=(byte)194;break;
				case '\uff23':     codevalue=(byte)195;break;
				case '\uff24':     codevalue=(byte)196;break;
				case '\uff25':     codevalue=(byte)197;break;
				case '\uff26':     codevalue=(byte)198;break;
				case '\uff27':     codevalue=(byte)199;break;
										
				case '\uff28':     codevalue=(byte)200;break;
				case '\uff29':     codevalue=(byte)201;break;
				case '\uff2a':     codevalue=(byte)209;break;
				case '\uff2b':     codevalue=(byte)210;break;
				case '\uff2c':     codevalue=(byte)211;break;
				case '\uff2d':     codevalue=(byte)212;break;
				case '\uff2e':     codevalue=(byte)213;break;
				case '\uff2f':     codevalue=(byte)214;break;
				case '\uff30':     codevalue=(byte)215;break;
				case '\uff31':     codevalue=(byte)216;break;
												
				case '\uff32':     codevalue=(byte)217;break;
				case '\uff33':     codevalue=(byte)226;break;
				case '\uff34':     codevalue=(byte)227;break;
				case '\uff35':     codevalue=(byte)228;break;
				case '\uff36':     codevalue=(byte)229;break;
				case '\uff37':     codevalue=(byte)230;break;
				case '\uff38':     codevalue=(byte)231;break;
				case '\uff39':     codevalue=(byte)232;break;
				case '\uff3a':     codevalue=(byte)233;break;
				case '\uff3b':     codevalue=(byte)158;break;
													
				case '\uff3c':     codevalue=(byte)224;break;
				case '\uff3d':     codevalue=(byte)159;break;
				case '\uff3e':     codevalue=(byte)95;break;
				case '\uff3f':     codevalue=(byte)109;break;
				case '\uff40':     codevalue=(byte)121;break;
				case '\uff41':     codevalue=(byte)129;break;
				case '\uff42':     codevalue=(byte)130;break;
				case '\uff43':     codevalue=(byte)131;break;
				case '\uff44':     codevalue=(byte)132;break;
				case '\uff45':     codevalue=(byte)133;break;
														
				case '\uff46':     codevalue=(byte)134;break;
				case '\uff47':     codevalue=(byte)135;break;
				case '\uff48':     codevalue=(byte)136;break;
				case '\uff49':     codevalue=(byte)137;break;
				case '\uff4a':     codevalue=(byte)145;break;
				case '\uff4b':     codevalue=(byte)146;break;
				case '\uff4c':     codevalue=(byte)147;break;
				case '\uff4d':     codevalue=(byte)148;break;
				case '\uff4e':     codevalue=(byte)149;break;
				case '\uff4f':     codevalue=(byte)150;break;
				
				case '\uff50':     codevalue=(byte)151;break;
				case '\uff51':     codevalue=(byte)152;break;
				case '\uff52':     codevalue=(byte)153;break;
				case '\uff53':     codevalue=(byte)162;break;
				case '\uff54':     codevalue=(byte)163;break;
				case '\uff55':     codevalue=(byte)164;break;
				case '\uff56':     codevalue=(byte)165;break;
				case '\uff57':     codevalue=(byte)166;break;
				case '\uff58':     codevalue=(byte)167;break;
				case '\uff59':     codevalue=(byte)168;break;
				
				case '\uff5a':     codevalue=(byte)169;break;
				case '\uff5b':     codevalue=(byte)156;break;
				case '\uff5c':     codevalue=(byte)187;break;
				case '\uff5d':     codevalue=(byte)71;break;
				case '\uff5e':     codevalue=(byte)220;break;
		
				default:
					// Byte 111 decodes back to code 63 through byteToCodeMap, so an unmapped char
					// is lost on a round trip instead of raising an error.
					codevalue = (byte)111;
					break;
				}
		}
		// The returned byte is signed, so a caller that needs the value as 0 to 255 must mask it
		// with 255 the way decodeByte does.
		return (byte)codevalue;
	}

}

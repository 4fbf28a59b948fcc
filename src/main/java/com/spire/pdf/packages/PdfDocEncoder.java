/*
 * Converts between Java chars and single bytes through two static lookup tables that a static
 * initializer fills once, when the class loads. decodeByte reads byteToChar, which has an entry
 * for every byte from 0 to 255, so every byte decodes to some char. encodeChar first tries
 * charToByte, the inverse of byteToChar built in the same initializer. Only when that lookup
 * misses does it walk a long chain of comparisons that folds accented, wide and typographic
 * characters onto plain ASCII bytes. Because the reverse table is derived from the forward one, an
 * edit to byteToChar also changes what encodeChar returns, and every instance shares both tables.
 */
package com.spire.pdf.packages;

import java.util.HashMap;
import java.util.Map;

/**
 * Plugs into SingleByteEncoding by overriding encodeChar and decodeByte. Instances hold no state
 * of their own, and every lookup goes to the static maps below. Encoding never throws on an
 * unmapped character: it comes back as byte 63.
 */
public class PdfDocEncoder extends SingleByteEncoding
{
	/**
	 * Keyed by unsigned byte value from 0 to 255 and valued by char code point. All 256 keys are
	 * filled, which is what lets decodeByte unbox the lookup result without a null check. The map
	 * is public, static and mutable, so all instances share it. charToByte is built from it only
	 * once, so a later change made here does not show up in charToByte.
	 */
	public static HashMap<Integer, Integer> byteToChar = new HashMap<Integer, Integer>();
	/**
	 * Keyed by code point and valued by byte. It holds 127 entries: the byteToChar keys 0 to 127,
	 * minus byte 63, whose value 63 is filtered out along with every byte from 128 up. Every value
	 * therefore lies between 0 and 127, so the (byte) cast in encodeChar never turns a value from
	 * this table negative.
	 */
	public static HashMap<Integer, Integer> charToByte = new HashMap<Integer, Integer>();

	/**
	 * Runs once at class initialization, before any constructor or method of this class can run,
	 * so both maps are complete whenever encodeChar or decodeByte is called. The forward table
	 * must be filled first, because the loop at the end reads it to build the reverse one.
	 */
	static
	{
		// Most bytes from 0 to 127 map to the same code point. The exceptions are bytes 35, 91,
		// 92, 93, 123, 124, 125 and 126, which are each sent to a different value. No byte then
		// decodes to some of those bytes' own code points (91, for example), which is why
		// encodeChar needs fallbacks for several of them.
		byteToChar.put(0, 0);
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
		// Byte 35 decodes to 167 rather than 35. On the encoding side, code point 167 therefore
		// looks up to byte 35, while code point 35 has no entry and no branch, so it falls through
		// to 63.
		byteToChar.put(35, 167);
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
		// Bytes 91 to 93 decode to 198, 216 and 197. In reverse, encodeChar((char)198) finds 198
		// in charToByte and returns byte 91. This is why the comparison chain has no branch for
		// 0xc5, 0xc6 or 0xd8: the table hit returns before the chain is reached.
		byteToChar.put(91, 198);
		byteToChar.put(92, 216);
		byteToChar.put(93, 197);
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
		// The same pattern holds for this group: bytes 123 to 125 decode to 230, 248 and 229. Code
		// points 0xe5, 0xe6 and 0xf8 are absent from the chain in encodeChar because charToByte
		// already covers them.
		byteToChar.put(123, 230);
		byteToChar.put(124, 248);
		byteToChar.put(125, 229);
		// Byte 126 decodes to 124, while byte 124 decodes to 248. So code point 124 encodes to
		// byte 126, and code point 126 has no byte at all and ends up at the '~' branch of
		// encodeChar.
		byteToChar.put(126, 124);
		byteToChar.put(127, 127);
		// Every byte from 128 to 255 decodes to 63, the same as byte 63 itself. Decoding is thus
		// many-to-one: bytes 63, 128 and 255 all give the same char, and encodeChar can never
		// produce any of the upper bytes.
		byteToChar.put(128, 63);
		byteToChar.put(129, 63);
		byteToChar.put(130, 63);
		byteToChar.put(131, 63);
		byteToChar.put(132, 63);
		byteToChar.put(133, 63);
		byteToChar.put(134, 63);
		byteToChar.put(135, 63);
		byteToChar.put(136, 63);
		byteToChar.put(137, 63);
		byteToChar.put(138, 63);
		byteToChar.put(139, 63);
		byteToChar.put(140, 63);
		byteToChar.put(141, 63);
		byteToChar.put(142, 63);
		byteToChar.put(143, 63);
		byteToChar.put(144, 63);
		byteToChar.put(145, 63);
		byteToChar.put(146, 63);
		byteToChar.put(147, 63);
		byteToChar.put(148, 63);
		byteToChar.put(149, 63);
		byteToChar.put(150, 63);
		byteToChar.put(151, 63);
		byteToChar.put(152, 63);
		byteToChar.put(153, 63);
		byteToChar.put(154, 63);
		byteToChar.put(155, 63);
		byteToChar.put(156, 63);
		byteToChar.put(157, 63);
		byteToChar.put(158, 63);
		byteToChar.put(159, 63);
		byteToChar.put(160, 63);
		byteToChar.put(161, 63);
		byteToChar.put(162, 63);
		byteToChar.put(163, 63);
		byteToChar.put(164, 63);
		byteToChar.put(165, 63);
		byteToChar.put(166, 63);
		byteToChar.put(167, 63);
		byteToChar.put(168, 63);
		byteToChar.put(169, 63);
		byteToChar.put(170, 63);
		byteToChar.put(171, 63);
		byteToChar.put(172, 63);
		byteToChar.put(173, 63);
		byteToChar.put(174, 63);
		byteToChar.put(175, 63);
		byteToChar.put(176, 63);
		byteToChar.put(177, 63);
		byteToChar.put(178, 63);
		byteToChar.put(179, 63);
		byteToChar.put(180, 63);
		byteToChar.put(181, 63);
		byteToChar.put(182, 63);
		byteToChar.put(183, 63);
		byteToChar.put(184, 63);
		byteToChar.put(185, 63);
		byteToChar.put(186, 63);
		byteToChar.put(187, 63);
		byteToChar.put(188, 63);
		byteToChar.put(189, 63);
		byteToChar.put(190, 63);
		byteToChar.put(191, 63);
		byteToChar.put(192, 63);
		byteToChar.put(193, 63);
		byteToChar.put(194, 63);
		byteToChar.put(195, 63);
		byteToChar.put(196, 63);
		byteToChar.put(197, 63);
		byteToChar.put(198, 63);
		byteToChar.put(199, 63);
		byteToChar.put(200, 63);
		byteToChar.put(201, 63);
		byteToChar.put(202, 63);
		byteToChar.put(203, 63);
		byteToChar.put(204, 63);
		byteToChar.put(205, 63);
		byteToChar.put(206, 63);
		byteToChar.put(207, 63);
		byteToChar.put(208, 63);
		byteToChar.put(209, 63);
		byteToChar.put(210, 63);
		byteToChar.put(211, 63);
		byteToChar.put(212, 63);
		byteToChar.put(213, 63);
		byteToChar.put(214, 63);
		byteToChar.put(215, 63);
		byteToChar.put(216, 63);
		byteToChar.put(217, 63);
		byteToChar.put(218, 63);
		byteToChar.put(219, 63);
		byteToChar.put(220, 63);
		byteToChar.put(221, 63);
		byteToChar.put(222, 63);
		byteToChar.put(223, 63);
		byteToChar.put(224, 63);
		byteToChar.put(225, 63);
		byteToChar.put(226, 63);
		byteToChar.put(227, 63);
		byteToChar.put(228, 63);
		byteToChar.put(229, 63);
		byteToChar.put(230, 63);
		byteToChar.put(231, 63);
		byteToChar.put(232, 63);
		byteToChar.put(233, 63);
		byteToChar.put(234, 63);
		byteToChar.put(235, 63);
		byteToChar.put(236, 63);
		byteToChar.put(237, 63);
		byteToChar.put(238, 63);
		byteToChar.put(239, 63);
		byteToChar.put(240, 63);
		byteToChar.put(241, 63);
		byteToChar.put(242, 63);
		byteToChar.put(243, 63);
		byteToChar.put(244, 63);
		byteToChar.put(245, 63);
		byteToChar.put(246, 63);
		byteToChar.put(247, 63);
		byteToChar.put(248, 63);
		byteToChar.put(249, 63);
		byteToChar.put(250, 63);
		byteToChar.put(251, 63);
		byteToChar.put(252, 63);
		byteToChar.put(253, 63);
		byteToChar.put(254, 63);
		byteToChar.put(255, 63);

		// Reverse table; bytes that decode to '?' are left out
		for (Map.Entry<Integer,Integer> entry:byteToChar.entrySet())
		{
			// The boxed Integer is compared with a char literal, so the char widens and the
			// Integer unboxes. The result is a numeric comparison with 63, not a reference check.
			Integer value = entry.getValue();
			// Besides bytes 128 to 255, skipping 63 also drops byte 63 itself, so '?' has no table
			// entry. encodeChar still returns 63 for it, through its final else branch.
			if (value != '?')
			{
				// The values that remain are all distinct, so no put here overwrites an earlier
				// one, and the HashMap's iteration order does not affect the result.
				charToByte.put(entry.getValue(),entry.getKey());
			}
		}
	}

	/**
	 * Adds no per-instance state; everything the methods read lives in the static tables.
	 */
	public PdfDocEncoder()
	{
		// The fixed argument 20108 is handed to the SingleByteEncoding constructor unchanged, and
		// no method in this class reads it.
		super(20108);
	}

	// Characters missing from the table are replaced by an ASCII look-alike, otherwise by '?'
	@Override
	public byte encodeChar(char ch)
	{
		// The table lookup comes first, so any code point that some byte decodes to returns that
		// byte before any fallback is examined. The int cast is needed because the map is keyed by
		// Integer: boxing the char directly would give a Character key, which never equals an
		// Integer key. Example: 'A' (65) is in the table and returns 65, while 0xc0 is not and
		// continues into the chain.
		if (charToByte.containsKey((int)ch)) {
			return (byte)charToByte.get((int)ch).intValue();
		} else if (ch == '[') {
			ch = '?';
			return (byte)ch;
		} else if (ch == '\\') {
			ch = '?';
			return (byte)ch;
		} else if (ch == ']') {
			ch = '?';
			return (byte)ch;
		} else if (ch == '{') {
			ch = '?';
			return (byte)ch;
		} else if (ch == '}') {
			ch = '?';
			return (byte)ch;
		} else if (ch == '~') {
			ch = '?';
			return (byte)ch;
		} else if (ch == 0xa0) {
			ch = ' ';
			return (byte)ch;
		} else if (ch == 0xa1) {
			ch = '!';
			return (byte)ch;
		} else if (ch == 0xa2) {
			ch = 'c';
			return (byte)ch;
		} else if (ch == 0xa4) {
			ch = '$';
			return (byte)ch;
		} else if (ch == 0xa5) {
			ch = 'Y';
			return (byte)ch;
		} else if (ch == 0xa6) {
			ch = '~';
			return (byte)ch;
		} else if (ch == 0xa9) {
			ch = 'C';
			return (byte)ch;
		} else if (ch == 0xaa) {
			ch = 'a';
			return (byte)ch;
		} else if (ch == 0xab) {
			ch = '<';
			return (byte)ch;
		} else if (ch == 0xad) {
			ch = '-';
			return (byte)ch;
		} else if (ch == 0xae) {
			ch = 'R';
			return (byte)ch;
		} else if (ch == 0xb2) {
			ch = '2';
			return (byte)ch;
		} else if (ch == 0xb3) {
			ch = '3';
			return (byte)ch;
		} else if (ch == 0xb7) {
			ch = '.';
			return (byte)ch;
		} else if (ch == 0xb8) {
			ch = ',';
			return (byte)ch;
		} else if (ch == 0xb9) {
			ch = '1';
			return (byte)ch;
		} else if (ch == 0xba) {
			ch = 'o';
			return (byte)ch;
		} else if (ch == 0xbb) {
			ch = '>';
			return (byte)ch;
		} else if (ch == 0xc0) {
			ch = 'A';
			return (byte)ch;
		} else if (ch == 0xc1) {
			ch = 'A';
			return (byte)ch;
		} else if (ch == 0xc2) {
			ch = 'A';
			return (byte)ch;
		} else if (ch == 0xc3) {
			ch = 'A';
			return (byte)ch;
		} else if (ch == 0xc4) {
			ch = 'A';
			return (byte)ch;
		} else if (ch == 0xc7) {
			ch = 'C';
			return (byte)ch;
		} else if (ch == 0xc8) {
			ch = 'E';
			return (byte)ch;
		} else if (ch == 0xc9) {
			ch = 'E';
			return (byte)ch;
		} else if (ch == 0xca) {
			ch = 'E';
			return (byte)ch;
		} else if (ch == 0xcb) {
			ch = 'E';
			return (byte)ch;
		} else if (ch == 0xcc) {
			ch = 'I';
			return (byte)ch;
		} else if (ch == 0xcd) {
			ch = 'I';
			return (byte)ch;
		} else if (ch == 0xce) {
			ch = 'I';
			return (byte)ch;
		} else if (ch == 0xcf) {
			ch = 'I';
			return (byte)ch;
		} else if (ch == 0xd0) {
			ch = 'D';
			return (byte)ch;
		} else if (ch == 0xd1) {
			ch = 'N';
			return (byte)ch;
		} else if (ch == 0xd2) {
			ch = 'O';
			return (byte)ch;
		} else if (ch == 0xd3) {
			ch = 'O';
			return (byte)ch;
		} else if (ch == 0xd4) {
			ch = 'O';
			return (byte)ch;
		} else if (ch == 0xd5) {
			ch = 'O';
			return (byte)ch;
		} else if (ch == 0xd6) {
			ch = 'O';
			return (byte)ch;
		} else if (ch == 0xd9) {
			ch = 'U';
			return (byte)ch;
		} else if (ch == 0xda) {
			ch = 'U';
			return (byte)ch;
		} else if (ch == 0xdb) {
			ch = 'U';
			return (byte)ch;
		} else if (ch == 0xdc) {
			ch = 'U';
			return (byte)ch;
		} else if (ch == 0xdd) {
			ch = 'Y';
			return (byte)ch;
		} else if (ch == 0xe0) {
			ch = 'a';
			return (byte)ch;
		} else if (ch == 0xe1) {
			ch = 'a';
			return (byte)ch;
		} else if (ch == 0xe2) {
			ch = 'a';
			return (byte)ch;
		} else if (ch == 0xe3) {
			ch = 'a';
			return (byte)ch;
		} else if (ch == 0xe4) {
			ch = 'a';
			return (byte)ch;
		} else if (ch == 0xe7) {
			ch = 'c';
			return (byte)ch;
		} else if (ch == 0xe8) {
			ch = 'e';
			return (byte)ch;
		} else if (ch == 0xe9) {
			ch = 'e';
			return (byte)ch;
		} else if (ch == 0xea) {
			ch = 'e';
			return (byte)ch;
		} else if (ch == 0xeb) {
			ch = 'e';
			return (byte)ch;
		} else if (ch == 0xec) {
			ch = 'i';
			return (byte)ch;
		} else if (ch == 0xed) {
			ch = 'i';
			return (byte)ch;
		} else if (ch == 0xee) {
			ch = 'i';
			return (byte)ch;
		} else if (ch == 0xef) {
			ch = 'i';
			return (byte)ch;
		} else if (ch == 0xf1) {
			ch = 'n';
			return (byte)ch;
		} else if (ch == 0xf2) {
			ch = 'o';
			return (byte)ch;
		} else if (ch == 0xf3) {
			ch = 'o';
			return (byte)ch;
		} else if (ch == 0xf4) {
			ch = 'o';
			return (byte)ch;
		} else if (ch == 0xf5) {
			ch = 'o';
			return (byte)ch;
		} else if (ch == 0xf6) {
			ch = 'o';
			return (byte)ch;
		} else if (ch == 0xf9) {
			ch = 'u';
			return (byte)ch;
		} else if (ch == 0xfa) {
			ch = 'u';
			return (byte)ch;
		} else if (ch == 0xfb) {
			ch = 'u';
			return (byte)ch;
		} else if (ch == 0xfc) {
			ch = 'u';
			return (byte)ch;
		} else if (ch == 0xfd) {
			ch = 'y';
			return (byte)ch;
		} else if (ch == 0xff) {
			ch = 'y';
			return (byte)ch;
		} else if (ch == 0x100) {
			ch = 'A';
			return (byte)ch;
		} else if (ch == 0x101) {
			ch = 'a';
			return (byte)ch;
		} else if (ch == 0x102) {
			ch = 'A';
			return (byte)ch;
		} else if (ch == 0x103) {
			ch = 'a';
			return (byte)ch;
		} else if (ch == 0x104) {
			ch = 'A';
			return (byte)ch;
		} else if (ch == 0x105) {
			ch = 'a';
			return (byte)ch;
		} else if (ch == 0x106) {
			ch = 'C';
			return (byte)ch;
		} else if (ch == 0x107) {
			ch = 'c';
			return (byte)ch;
		} else if (ch == 0x108) {
			ch = 'C';
			return (byte)ch;
		} else if (ch == 0x109) {
			ch = 'c';
			return (byte)ch;
		} else if (ch == 0x10a) {
			ch = 'C';
			return (byte)ch;
		} else if (ch == 0x10b) {
			ch = 'c';
			return (byte)ch;
		} else if (ch == 0x10c) {
			ch = 'C';
			return (byte)ch;
		} else if (ch == 0x10d) {
			ch = 'c';
			return (byte)ch;
		} else if (ch == 0x10e) {
			ch = 'D';
			return (byte)ch;
		} else if (ch == 0x10f) {
			ch = 'd';
			return (byte)ch;
		} else if (ch == 0x110) {
			ch = 'D';
			return (byte)ch;
		} else if (ch == 0x111) {
			ch = 'd';
			return (byte)ch;
		} else if (ch == 0x112) {
			ch = 'E';
			return (byte)ch;
		} else if (ch == 0x113) {
			ch = 'e';
			return (byte)ch;
		} else if (ch == 0x114) {
			ch = 'E';
			return (byte)ch;
		} else if (ch == 0x115) {
			ch = 'e';
			return (byte)ch;
		} else if (ch == 0x116) {
			ch = 'E';
			return (byte)ch;
		} else if (ch == 0x117) {
			ch = 'e';
			return (byte)ch;
		} else if (ch == 0x118) {
			ch = 'E';
			return (byte)ch;
		} else if (ch == 0x119) {
			ch = 'e';
			return (byte)ch;
		} else if (ch == 0x11a) {
			ch = 'E';
			return (byte)ch;
		} else if (ch == 0x11b) {
			ch = 'e';
			return (byte)ch;
		} else if (ch == 0x11c) {
			ch = 'G';
			return (byte)ch;
		} else if (ch == 0x11d) {
			ch = 'g';
			return (byte)ch;
		} else if (ch == 0x11e) {
			ch = 'G';
			return (byte)ch;
		} else if (ch == 0x11f) {
			ch = 'g';
			return (byte)ch;
		} else if (ch == 0x120) {
			ch = 'G';
			return (byte)ch;
		} else if (ch == 0x121) {
			ch = 'g';
			return (byte)ch;
		} else if (ch == 0x122) {
			ch = 'G';
			return (byte)ch;
		} else if (ch == 0x123) {
			ch = 'g';
			return (byte)ch;
		} else if (ch == 0x124) {
			ch = 'H';
			return (byte)ch;
		} else if (ch == 0x125) {
			ch = 'h';
			return (byte)ch;
		} else if (ch == 0x126) {
			ch = 'H';
			return (byte)ch;
		} else if (ch == 0x127) {
			ch = 'h';
			return (byte)ch;
		} else if (ch == 0x128) {
			ch = 'I';
			return (byte)ch;
		} else if (ch == 0x129) {
			ch = 'i';
			return (byte)ch;
		} else if (ch == 0x12a) {
			ch = 'I';
			return (byte)ch;
		} else if (ch == 0x12b) {
			ch = 'i';
			return (byte)ch;
		} else if (ch == 0x12c) {
			ch = 'I';
			return (byte)ch;
		} else if (ch == 0x12d) {
			ch = 'i';
			return (byte)ch;
		} else if (ch == 0x12e) {
			ch = 'I';
			return (byte)ch;
		} else if (ch == 0x12f) {
			ch = 'i';
			return (byte)ch;
		} else if (ch == 0x130) {
			ch = 'I';
			return (byte)ch;
		} else if (ch == 0x131) {
			ch = 'i';
			return (byte)ch;
		} else if (ch == 0x134) {
			ch = 'J';
			return (byte)ch;
		} else if (ch == 0x135) {
			ch = 'j';
			return (byte)ch;
		} else if (ch == 0x136) {
			ch = 'K';
			return (byte)ch;
		} else if (ch == 0x137) {
			ch = 'k';
			return (byte)ch;
		} else if (ch == 0x139) {
			ch = 'L';
			return (byte)ch;
		} else if (ch == 0x13a) {
			ch = 'l';
			return (byte)ch;
		} else if (ch == 0x13b) {
			ch = 'L';
			return (byte)ch;
		} else if (ch == 0x13c) {
			ch = 'l';
			return (byte)ch;
		} else if (ch == 0x13d) {
			ch = 'L';
			return (byte)ch;
		} else if (ch == 0x13e) {
			ch = 'l';
			return (byte)ch;
		} else if (ch == 0x141) {
			ch = 'L';
			return (byte)ch;
		} else if (ch == 0x142) {
			ch = 'l';
			return (byte)ch;
		} else if (ch == 0x143) {
			ch = 'N';
			return (byte)ch;
		} else if (ch == 0x144) {
			ch = 'n';
			return (byte)ch;
		} else if (ch == 0x145) {
			ch = 'N';
			return (byte)ch;
		} else if (ch == 0x146) {
			ch = 'n';
			return (byte)ch;
		} else if (ch == 0x147) {
			ch = 'N';
			return (byte)ch;
		} else if (ch == 0x148) {
			ch = 'n';
			return (byte)ch;
		} else if (ch == 0x14c) {
			ch = 'O';
			return (byte)ch;
		} else if (ch == 0x14d) {
			ch = 'o';
			return (byte)ch;
		} else if (ch == 0x14e) {
			ch = 'O';
			return (byte)ch;
		} else if (ch == 0x14f) {
			ch = 'o';
			return (byte)ch;
		} else if (ch == 0x150) {
			ch = 'O';
			return (byte)ch;
		} else if (ch == 0x151) {
			ch = 'o';
			return (byte)ch;
		} else if (ch == 0x152) {
			ch = 'O';
			return (byte)ch;
		} else if (ch == 0x153) {
			ch = 'o';
			return (byte)ch;
		} else if (ch == 0x154) {
			ch = 'R';
			return (byte)ch;
		} else if (ch == 0x155) {
			ch = 'r';
			return (byte)ch;
		} else if (ch == 0x156) {
			ch = 'R';
			return (byte)ch;
		} else if (ch == 0x157) {
			ch = 'r';
			return (byte)ch;
		} else if (ch == 0x158) {
			ch = 'R';
			return (byte)ch;
		} else if (ch == 0x159) {
			ch = 'r';
			return (byte)ch;
		} else if (ch == 0x15a) {
			ch = 'S';
			return (byte)ch;
		} else if (ch == 0x15b) {
			ch = 's';
			return (byte)ch;
		} else if (ch == 0x15c) {
			ch = 'S';
			return (byte)ch;
		} else if (ch == 0x15d) {
			ch = 's';
			return (byte)ch;
		} else if (ch == 0x15e) {
			ch = 'S';
			return (byte)ch;
		} else if (ch == 0x15f) {
			ch = 's';
			return (byte)ch;
		} else if (ch == 0x160) {
			ch = 'S';
			return (byte)ch;
		} else if (ch == 0x161) {
			ch = 's';
			return (byte)ch;
		} else if (ch == 0x162) {
			ch = 'T';
			return (byte)ch;
		} else if (ch == 0x163) {
			ch = 't';
			return (byte)ch;
		} else if (ch == 0x164) {
			ch = 'T';
			return (byte)ch;
		} else if (ch == 0x165) {
			ch = 't';
			return (byte)ch;
		} else if (ch == 0x166) {
			ch = 'T';
			return (byte)ch;
		} else if (ch == 0x167) {
			ch = 't';
			return (byte)ch;
		} else if (ch == 0x168) {
			ch = 'U';
			return (byte)ch;
		} else if (ch == 0x169) {
			ch = 'u';
			return (byte)ch;
		} else if (ch == 0x16a) {
			ch = 'U';
			return (byte)ch;
		} else if (ch == 0x16b) {
			ch = 'u';
			return (byte)ch;
		} else if (ch == 0x16c) {
			ch = 'U';
			return (byte)ch;
		} else if (ch == 0x16d) {
			ch = 'u';
			return (byte)ch;
		} else if (ch == 0x16e) {
			ch = 'U';
			return (byte)ch;
		} else if (ch == 0x16f) {
			ch = 'u';
			return (byte)ch;
		} else if (ch == 0x170) {
			ch = 'U';
			return (byte)ch;
		} else if (ch == 0x171) {
			ch = 'u';
			return (byte)ch;
		} else if (ch == 0x172) {
			ch = 'U';
			return (byte)ch;
		} else if (ch == 0x173) {
			ch = 'u';
			return (byte)ch;
		} else if (ch == 0x174) {
			ch = 'W';
			return (byte)ch;
		} else if (ch == 0x175) {
			ch = 'w';
			return (byte)ch;
		} else if (ch == 0x176) {
			ch = 'Y';
			return (byte)ch;
		} else if (ch == 0x177) {
			ch = 'y';
			return (byte)ch;
		} else if (ch == 0x178) {
			ch = 'Y';
			return (byte)ch;
		} else if (ch == 0x179) {
			ch = 'Z';
			return (byte)ch;
		} else if (ch == 0x17a) {
			ch = 'z';
			return (byte)ch;
		} else if (ch == 0x17b) {
			ch = 'Z';
			return (byte)ch;
		} else if (ch == 0x17c) {
			ch = 'z';
			return (byte)ch;
		} else if (ch == 0x17d) {
			ch = 'Z';
			return (byte)ch;
		} else if (ch == 0x17e) {
			ch = 'z';
			return (byte)ch;
		} else if (ch == 0x180) {
			ch = 'b';
			return (byte)ch;
		} else if (ch == 0x189) {
			ch = 'D';
			return (byte)ch;
		} else if (ch == 0x191) {
			ch = 'F';
			return (byte)ch;
		} else if (ch == 0x192) {
			ch = 'f';
			return (byte)ch;
		} else if (ch == 0x197) {
			ch = 'I';
			return (byte)ch;
		} else if (ch == 0x19a) {
			ch = 'l';
			return (byte)ch;
		} else if (ch == 0x19f) {
			ch = 'O';
			return (byte)ch;
		} else if (ch == 0x1a0) {
			ch = 'O';
			return (byte)ch;
		} else if (ch == 0x1a1) {
			ch = 'o';
			return (byte)ch;
		} else if (ch == 0x1ab) {
			ch = 't';
			return (byte)ch;
		} else if (ch == 0x1ae) {
			ch = 'T';
			return (byte)ch;
		} else if (ch == 0x1af) {
			ch = 'U';
			return (byte)ch;
		} else if (ch == 0x1b0) {
			ch = 'u';
			return (byte)ch;
		} else if (ch == 0x1b6) {
			ch = 'z';
			return (byte)ch;
		} else if (ch == 0x1cd) {
			ch = 'A';
			return (byte)ch;
		} else if (ch == 0x1ce) {
			ch = 'a';
			return (byte)ch;
		} else if (ch == 0x1cf) {
			ch = 'I';
			return (byte)ch;
		} else if (ch == 0x1d0) {
			ch = 'i';
			return (byte)ch;
		} else if (ch == 0x1d1) {
			ch = 'O';
			return (byte)ch;
		} else if (ch == 0x1d2) {
			ch = 'o';
			return (byte)ch;
		} else if (ch == 0x1d3) {
			ch = 'U';
			return (byte)ch;
		} else if (ch == 0x1d4) {
			ch = 'u';
			return (byte)ch;
		} else if (ch == 0x1d5) {
			ch = 'U';
			return (byte)ch;
		} else if (ch == 0x1d6) {
			ch = 'u';
			return (byte)ch;
		} else if (ch == 0x1d7) {
			ch = 'U';
			return (byte)ch;
		} else if (ch == 0x1d8) {
			ch = 'u';
			return (byte)ch;
		} else if (ch == 0x1d9) {
			ch = 'U';
			return (byte)ch;
		} else if (ch == 0x1da) {
			ch = 'u';
			return (byte)ch;
		} else if (ch == 0x1db) {
			ch = 'U';
			return (byte)ch;
		} else if (ch == 0x1dc) {
			ch = 'u';
			return (byte)ch;
		} else if (ch == 0x1de) {
			ch = 'A';
			return (byte)ch;
		} else if (ch == 0x1df) {
			ch = 'a';
			return (byte)ch;
		} else if (ch == 0x1e4) {
			ch = 'G';
			return (byte)ch;
		} else if (ch == 0x1e5) {
			ch = 'g';
			return (byte)ch;
		} else if (ch == 0x1e6) {
			ch = 'G';
			return (byte)ch;
		} else if (ch == 0x1e7) {
			ch = 'g';
			return (byte)ch;
		} else if (ch == 0x1e8) {
			ch = 'K';
			return (byte)ch;
		} else if (ch == 0x1e9) {
			ch = 'k';
			return (byte)ch;
		} else if (ch == 0x1ea) {
			ch = 'O';
			return (byte)ch;
		} else if (ch == 0x1eb) {
			ch = 'o';
			return (byte)ch;
		} else if (ch == 0x1ec) {
			ch = 'O';
			return (byte)ch;
		} else if (ch == 0x1ed) {
			ch = 'o';
			return (byte)ch;
		} else if (ch == 0x1f0) {
			ch = 'j';
			return (byte)ch;
		} else if (ch == 0x261) {
			ch = 'g';
			return (byte)ch;
		} else if (ch == 0x2b9) {
			ch = '\'';
			return (byte)ch;
		} else if (ch == 0x2ba) {
			ch = 34;
			return (byte)ch;
		} else if (ch == 0x2bc) {
			ch = '\'';
			return (byte)ch;
		} else if (ch == 0x2c4) {
			ch = '^';
			return (byte)ch;
		} else if (ch == 0x2c6) {
			ch = '^';
			return (byte)ch;
		} else if (ch == 0x2c8) {
			ch = '\'';
			return (byte)ch;
		} else if (ch == 0x2cb) {
			ch = (char)96;
			return (byte)ch;
		} else if (ch == 0x2cd) {
			ch = (char)95;
			return (byte)ch;
		} else if (ch == 0x300) {
			ch = (char)96;
			return (byte)ch;
		} else if (ch == 0x302) {
			ch = (char)94;
			return (byte)ch;
		} else if (ch == 0x30e) {
			ch = 34;
			return (byte)ch;
		} else if (ch == 0x331) {
			ch = (char)95;
			return (byte)ch;
		} else if (ch == 0x332) {
			ch = (char)95;
			return (byte)ch;
		} else if (ch == 0x2000) {
			ch = ' ';
			return (byte)ch;
		} else if (ch == 0x2001) {
			ch = ' ';
			return (byte)ch;
		} else if (ch == 0x2002) {
			ch = ' ';
			return (byte)ch;
		} else if (ch == 0x2003) {
			ch = ' ';
			return (byte)ch;
		} else if (ch == 0x2004) {
			ch = ' ';
			return (byte)ch;
		} else if (ch == 0x2005) {
			ch = ' ';
			return (byte)ch;
		} else if (ch == 0x2006) {
			ch = ' ';
			return (byte)ch;
		} else if (ch == 0x2010) {
			ch = '-';
			return (byte)ch;
		} else if (ch == 0x2011) {
			ch = '-';
			return (byte)ch;
		} else if (ch == 0x2013) {
			ch = '-';
			return (byte)ch;
		} else if (ch == 0x2014) {
			ch = '-';
			return (byte)ch;
		} else if (ch == 0x2018) {
			ch = '\'';
			return (byte)ch;
		} else if (ch == 0x2019) {
			ch = '\'';
			return (byte)ch;
		} else if (ch == 0x201a) {
			ch = ',';
			return (byte)ch;
		} else if (ch == 0x201c) {
			ch = 34;
			return (byte)ch;
		} else if (ch == 0x201d) {
			ch = 34;
			return (byte)ch;
		} else if (ch == 0x201e) {
			ch = 34;
			return (byte)ch;
		} else if (ch == 0x2022) {
			ch = '.';
			return (byte)ch;
		} else if (ch == 0x2026) {
			ch = '.';
			return (byte)ch;
		} else if (ch == 0x2032) {
			ch = '\'';
			return (byte)ch;
		} else if (ch == 0x2035) {
			ch = (char)96;
			return (byte)ch;
		} else if (ch == 0x2039) {
			ch = '<';
			return (byte)ch;
		} else if (ch == 0x203a) {
			ch = '>';
			return (byte)ch;
		} else if (ch == 0x2122) {
			ch = 'T';
			return (byte)ch;
		} else if (ch == 0xff01) {
			ch = '!';
			return (byte)ch;
		} else if (ch == 0xff02) {
			ch = 34;
			return (byte)ch;
		} else if (ch == 0xff04) {
			ch = '$';
			return (byte)ch;
		} else if (ch == 0xff05) {
			ch = '%';
			return (byte)ch;
		} else if (ch == 0xff06) {
			ch = '&';
			return (byte)ch;
		} else if (ch == 0xff07) {
			ch = '\'';
			return (byte)ch;
		} else if (ch == 0xff08) {
			ch = '(';
			return (byte)ch;
		} else if (ch == 0xff09) {
			ch = ')';
			return (byte)ch;
		} else if (ch == 0xff0a) {
			ch = '*';
			return (byte)ch;
		} else if (ch == 0xff0b) {
			ch = '+';
			return (byte)ch;
		} else if (ch == 0xff0c) {
			ch = ',';
			return (byte)ch;
		} else if (ch == 0xff0d) {
			ch = '-';
			return (byte)ch;
		} else if (ch == 0xff0e) {
			ch = '.';
			return (byte)ch;
		} else if (ch == 0xff0f) {
			ch = '/';
			return (byte)ch;
		} else if (ch == 0xff10) {
			ch = '0';
			return (byte)ch;
		} else if (ch == 0xff11) {
			ch = '1';
			return (byte)ch;
		} else if (ch == 0xff12) {
			ch = '2';
			return (byte)ch;
		} else if (ch == 0xff13) {
			ch = '3';
			return (byte)ch;
		} else if (ch == 0xff14) {
			ch = '4';
			return (byte)ch;
		} else if (ch == 0xff15) {
			ch = '5';
			return (byte)ch;
		} else if (ch == 0xff16) {
			ch = '6';
			return (byte)ch;
		} else if (ch == 0xff17) {
			ch = '7';
			return (byte)ch;
		} else if (ch == 0xff18) {
			ch = '8';
			return (byte)ch;
		} else if (ch == 0xff19) {
			ch = '9';
			return (byte)ch;
		} else if (ch == 0xff1a) {
			ch = ':';
			return (byte)ch;
		} else if (ch == 0xff1b) {
			ch = ';';
			return (byte)ch;
		} else if (ch == 0xff1c) {
			ch = '<';
			return (byte)ch;
		} else if (ch == 0xff1d) {
			ch = '=';
			return (byte)ch;
		} else if (ch == 0xff1e) {
			ch = '>';
			return (byte)ch;
		} else if (ch == 0xff20) {
			ch = '@';
			return (byte)ch;
		} else if (ch == 0xff21) {
			ch = 'A';
			return (byte)ch;
		} else if (ch == 0xff22) {
			ch = 'B';
			return (byte)ch;
		} else if (ch == 0xff23) {
			ch = 'C';
			return (byte)ch;
		} else if (ch == 0xff24) {
			ch = 'D';
			return (byte)ch;
		} else if (ch == 0xff25) {
			ch = 'E';
			return (byte)ch;
		} else if (ch == 0xff26) {
			ch = 'F';
			return (byte)ch;
		} else if (ch == 0xff27) {
			ch = 'G';
			return (byte)ch;
		} else if (ch == 0xff28) {
			ch = 'H';
			return (byte)ch;
		} else if (ch == 0xff29) {
			ch = 'I';
			return (byte)ch;
		} else if (ch == 0xff2a) {
			ch = 'J';
			return (byte)ch;
		} else if (ch == 0xff2b) {
			ch = 'K';
			return (byte)ch;
		} else if (ch == 0xff2c) {
			ch = 'L';
			return (byte)ch;
		} else if (ch == 0xff2d) {
			ch = 'M';
			return (byte)ch;
		} else if (ch == 0xff2e) {
			ch = 'N';
			return (byte)ch;
		} else if (ch == 0xff2f) {
			ch = 'O';
			return (byte)ch;
		} else if (ch == 0xff30) {
			ch = 'P';
			return (byte)ch;
		} else if (ch == 0xff31) {
			ch = 'Q';
			return (byte)ch;
		} else if (ch == 0xff32) {
			ch = 'R';
			return (byte)ch;
		} else if (ch == 0xff33) {
			ch = 'S';
			return (byte)ch;
		} else if (ch == 0xff34) {
			ch = 'T';
			return (byte)ch;
		} else if (ch == 0xff35) {
			ch = 'U';
			return (byte)ch;
		} else if (ch == 0xff36) {
			ch = 'V';
			return (byte)ch;
		} else if (ch == 0xff37) {
			ch = 'W';
			return (byte)ch;
		} else if (ch == 0xff38) {
			ch = 'X';
			return (byte)ch;
		} else if (ch == 0xff39) {
			ch = 'Y';
			return (byte)ch;
		} else if (ch == 0xff3a) {
			ch = 'Z';
			return (byte)ch;
		} else if (ch == 0xff3e) {
			ch = (char)94;
			return (byte)ch;
		} else if (ch == 0xff3f) {
			ch = (char)95;
			return (byte)ch;
		} else if (ch == 0xff40) {
			ch = (char)96;
			return (byte)ch;
		} else if (ch == 0xff41) {
			ch = 'a';
			return (byte)ch;
		} else if (ch == 0xff42) {
			ch = 'b';
			return (byte)ch;
		} else if (ch == 0xff43) {
			ch = 'c';
			return (byte)ch;
		} else if (ch == 0xff44) {
			ch = 'd';
			return (byte)ch;
		} else if (ch == 0xff45) {
			ch = 'e';
			return (byte)ch;
		} else if (ch == 0xff46) {
			ch = 'f';
			return (byte)ch;
		} else if (ch == 0xff47) {
			ch = 'g';
			return (byte)ch;
		} else if (ch == 0xff48) {
			ch = 'h';
			return (byte)ch;
		} else if (ch == 0xff49) {
			ch = 'i';
			return (byte)ch;
		} else if (ch == 0xff4a) {
			ch = 'j';
			return (byte)ch;
		} else if (ch == 0xff4b) {
			ch = 'k';
			return (byte)ch;
		} else if (ch == 0xff4c) {
			ch = 'l';
			return (byte)ch;
		} else if (ch == 0xff4d) {
			ch = 'm';
			return (byte)ch;
		} else if (ch == 0xff4e) {
			ch = 'n';
			return (byte)ch;
		} else if (ch == 0xff4f) {
			ch = 'o';
			return (byte)ch;
		} else if (ch == 0xff50) {
			ch = 'p';
			return (byte)ch;
		} else if (ch == 0xff51) {
			ch = 'q';
			return (byte)ch;
		} else if (ch == 0xff52) {
			ch = 'r';
			return (byte)ch;
		} else if (ch == 0xff53) {
			ch = 's';
			return (byte)ch;
		} else if (ch == 0xff54) {
			ch = 't';
			return (byte)ch;
		} else if (ch == 0xff55) {
			ch = 'u';
			return (byte)ch;
		} else if (ch == 0xff56) {
			ch = 'v';
			return (byte)ch;
		} else if (ch == 0xff57) {
			ch = 'w';
			return (byte)ch;
		} else if (ch == 0xff58) {
			ch = 'x';
			return (byte)ch;
		} else if (ch == 0xff59) {
			ch = 'y';
			return (byte)ch;
		} else if (ch == 0xff5a) {
			ch = 'z';
			return (byte)ch;
		} else {
			// Any other code point lands here and becomes 63. That includes '?' itself, 0x4e00 and
			// surrogate halves such as 0xd800.
			ch = '?';
		}
		// Only the else branch reaches this return, because every other branch has already
		// returned. The only value arriving here is 63, so the cast gives a positive byte.
		return (byte)ch;
	}

	/**
	 * Reverses encodeChar only for code points present in charToByte. For example,
	 * encodeChar((char)0xe9) gives 101, but decodeByte(101) gives 101, not 0xe9.
	 */
	@Override
	public char decodeByte(byte b) {
		// The mask b & 0xff widens the signed byte to the range 0 to 255, so byte -1 looks up key
		// 255 and returns 63. Without the mask, negative bytes would match no key, get would
		// return null, and the intValue call would throw a NullPointerException.
		return (char)byteToChar.get(b & 0xff).intValue();
	}
}

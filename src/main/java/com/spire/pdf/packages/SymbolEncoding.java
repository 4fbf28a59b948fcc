/*
 * Converts between single bytes and chars through a fixed 256-entry table that the static
 * initializer builds once. Decoding looks the unsigned byte up in codeToChar. Encoding first looks
 * the char up in charToCode, which the initializer makes by inverting codeToChar, then tries a
 * short switch of extra chars, and finally returns 63. Both maps are public and static, so every
 * instance, and any other code, reads and can change the same tables. The inversion runs only
 * after every code has been put into codeToChar, because it sits after all the puts in the same
 * static block.
 */
package com.spire.pdf.packages;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Adds no instance fields of its own; both overrides read only the shared static maps, so a new
 * instance does no table work.
 */
public class SymbolEncoding
  extends SingleByteEncoding
{
  /**
   * After class initialization this holds exactly one entry for each key from 0 to 255, and the
   * values are char code points. Several codes share a value: codes 63, 158, 159, 192, 201, 218,
   * 219 and 229 all decode to 63; codes 36 and 168 both decode to 164; codes 35 and 166 both
   * decode to 35.
   */
  public static HashMap<Integer, Integer> codeToChar = new HashMap<Integer, Integer>();
  /**
   * Holds the inverse of codeToChar, minus every entry whose value is 63, so it has fewer than 256
   * entries. Keys are char code points and values are codes from 0 to 255 stored as int. Where two
   * codes decode to the same char, only one of them is kept here.
   */
  public static HashMap<Integer, Integer> charToCode = new HashMap<Integer, Integer>();
  
  /**
   * Masks the signed byte with 0xFF to get a key from 0 to 255, looks it up, and narrows the int
   * to a char. For example, byte -1 becomes 255 and decodes to 63743, and byte 36 decodes to 164.
   * This relies on every key from 0 to 255 staying in codeToChar. If a key were missing, get would
   * return null and unboxing it would throw NullPointerException. Values go no higher than 63743,
   * so the cast to char keeps them whole.
   */
  @Override
  public char decodeByte(byte b)
  {
    return (char)((Integer)codeToChar.get(Integer.valueOf(b & 0xFF))).intValue();
  }
  
  /**
   * Encodes in three stages: the reverse table, then the fixed switch, then 63. For example, char
   * 8482 is found in charToCode with code 212, and byteValue turns that into -44. The switch is
   * reached only when charToCode has no entry, so a table entry always takes priority over a
   * switch case for the same char.
   */
  @Override
  public byte encodeChar(char paramChar)
  {
    if (charToCode.containsKey(Integer.valueOf(paramChar))) {
      // byteValue keeps only the low 8 bits, so codes 128 to 255 come out negative. A caller that
      // needs the code number back must mask the result with 0xFF.
      return ((Integer)charToCode.get(Integer.valueOf(paramChar))).byteValue();
    }
    // Characters without a direct table entry that still map to a code
    switch (paramChar)
    {
    // The returns below are signed bytes. Read unsigned, they are 215, 214, 227, 255, 190, 199 and
    // 254. Through codeToChar those codes decode to 63738, 63737, 63741, 63743, 63735, 63736 and
    // 63742, not to the switch's char. So encoding one of these chars and then decoding the byte
    // does not give the same char back.
    case '\u00a6': 
      return -41;
    case '\u00ac': 
      return -42;
    case '\u00aa': 
      return -29;
    case '\u00ad': 
      return -1;
    case '\u00be': 
      return -66;
    case '\u0307': 
      return -57;
    case '\u014b': 
      return -2;
    }
    // Every char not handled above becomes 63, and that includes char 63 itself. Because the
    // inversion drops value 63, char 63 never appears in charToCode and always arrives here; the
    // 63 it returns decodes back to 63.
    return 63;
  }
  
  /**
   * Sets up only what the superclass needs; the tables do not depend on the constructor.
   */
  public SymbolEncoding()
  {
    // Passes 20269 to the superclass. Nothing in this class reads that value again.
    super(20269);
  }
  
  /**
   * Runs once, when the class is initialized, so both maps are filled before any instance method
   * can read them. The field initializers above run first because they come earlier in the text.
   * Without that order the puts would find no map to write to.
   */
  static
  {
    // Codes 0 to 35 decode to the same number. Most of the range up to 157 follows that pattern;
    // the exceptions are the entries that follow with a different value.
    codeToChar.put(Integer.valueOf(0), Integer.valueOf(0));
    codeToChar.put(Integer.valueOf(1), Integer.valueOf(1));
    codeToChar.put(Integer.valueOf(2), Integer.valueOf(2));
    codeToChar.put(Integer.valueOf(3), Integer.valueOf(3));
    codeToChar.put(Integer.valueOf(4), Integer.valueOf(4));
    codeToChar.put(Integer.valueOf(5), Integer.valueOf(5));
    codeToChar.put(Integer.valueOf(6), Integer.valueOf(6));
    codeToChar.put(Integer.valueOf(7), Integer.valueOf(7));
    codeToChar.put(Integer.valueOf(8), Integer.valueOf(8));
    codeToChar.put(Integer.valueOf(9), Integer.valueOf(9));
    codeToChar.put(Integer.valueOf(10), Integer.valueOf(10));
    codeToChar.put(Integer.valueOf(11), Integer.valueOf(11));
    codeToChar.put(Integer.valueOf(12), Integer.valueOf(12));
    codeToChar.put(Integer.valueOf(13), Integer.valueOf(13));
    codeToChar.put(Integer.valueOf(14), Integer.valueOf(14));
    codeToChar.put(Integer.valueOf(15), Integer.valueOf(15));
    codeToChar.put(Integer.valueOf(16), Integer.valueOf(16));
    codeToChar.put(Integer.valueOf(17), Integer.valueOf(17));
    codeToChar.put(Integer.valueOf(18), Integer.valueOf(18));
    codeToChar.put(Integer.valueOf(19), Integer.valueOf(19));
    codeToChar.put(Integer.valueOf(20), Integer.valueOf(20));
    codeToChar.put(Integer.valueOf(21), Integer.valueOf(21));
    codeToChar.put(Integer.valueOf(22), Integer.valueOf(22));
    codeToChar.put(Integer.valueOf(23), Integer.valueOf(23));
    codeToChar.put(Integer.valueOf(24), Integer.valueOf(24));
    codeToChar.put(Integer.valueOf(25), Integer.valueOf(25));
    codeToChar.put(Integer.valueOf(26), Integer.valueOf(26));
    codeToChar.put(Integer.valueOf(27), Integer.valueOf(27));
    codeToChar.put(Integer.valueOf(28), Integer.valueOf(28));
    codeToChar.put(Integer.valueOf(29), Integer.valueOf(29));
    codeToChar.put(Integer.valueOf(30), Integer.valueOf(30));
    codeToChar.put(Integer.valueOf(31), Integer.valueOf(31));
    codeToChar.put(Integer.valueOf(32), Integer.valueOf(32));
    codeToChar.put(Integer.valueOf(33), Integer.valueOf(33));
    codeToChar.put(Integer.valueOf(34), Integer.valueOf(34));
    codeToChar.put(Integer.valueOf(35), Integer.valueOf(35));
    // Code 36 decodes to 164, and code 164 decodes to 36, so the two are swapped. Code 168 also
    // decodes to 164, which gives char 164 two candidate codes when the table is inverted.
    codeToChar.put(Integer.valueOf(36), Integer.valueOf(164));
    codeToChar.put(Integer.valueOf(37), Integer.valueOf(37));
    codeToChar.put(Integer.valueOf(38), Integer.valueOf(38));
    codeToChar.put(Integer.valueOf(39), Integer.valueOf(39));
    codeToChar.put(Integer.valueOf(40), Integer.valueOf(40));
    codeToChar.put(Integer.valueOf(41), Integer.valueOf(41));
    codeToChar.put(Integer.valueOf(42), Integer.valueOf(42));
    codeToChar.put(Integer.valueOf(43), Integer.valueOf(43));
    codeToChar.put(Integer.valueOf(44), Integer.valueOf(44));
    codeToChar.put(Integer.valueOf(45), Integer.valueOf(45));
    codeToChar.put(Integer.valueOf(46), Integer.valueOf(46));
    codeToChar.put(Integer.valueOf(47), Integer.valueOf(47));
    codeToChar.put(Integer.valueOf(48), Integer.valueOf(48));
    codeToChar.put(Integer.valueOf(49), Integer.valueOf(49));
    codeToChar.put(Integer.valueOf(50), Integer.valueOf(50));
    codeToChar.put(Integer.valueOf(51), Integer.valueOf(51));
    codeToChar.put(Integer.valueOf(52), Integer.valueOf(52));
    codeToChar.put(Integer.valueOf(53), Integer.valueOf(53));
    codeToChar.put(Integer.valueOf(54), Integer.valueOf(54));
    codeToChar.put(Integer.valueOf(55), Integer.valueOf(55));
    codeToChar.put(Integer.valueOf(56), Integer.valueOf(56));
    codeToChar.put(Integer.valueOf(57), Integer.valueOf(57));
    codeToChar.put(Integer.valueOf(58), Integer.valueOf(58));
    codeToChar.put(Integer.valueOf(59), Integer.valueOf(59));
    codeToChar.put(Integer.valueOf(60), Integer.valueOf(60));
    codeToChar.put(Integer.valueOf(61), Integer.valueOf(61));
    codeToChar.put(Integer.valueOf(62), Integer.valueOf(62));
    codeToChar.put(Integer.valueOf(63), Integer.valueOf(63));
    codeToChar.put(Integer.valueOf(64), Integer.valueOf(64));
    codeToChar.put(Integer.valueOf(65), Integer.valueOf(65));
    codeToChar.put(Integer.valueOf(66), Integer.valueOf(66));
    codeToChar.put(Integer.valueOf(67), Integer.valueOf(67));
    codeToChar.put(Integer.valueOf(68), Integer.valueOf(68));
    codeToChar.put(Integer.valueOf(69), Integer.valueOf(69));
    codeToChar.put(Integer.valueOf(70), Integer.valueOf(70));
    codeToChar.put(Integer.valueOf(71), Integer.valueOf(71));
    codeToChar.put(Integer.valueOf(72), Integer.valueOf(72));
    codeToChar.put(Integer.valueOf(73), Integer.valueOf(73));
    codeToChar.put(Integer.valueOf(74), Integer.valueOf(74));
    codeToChar.put(Integer.valueOf(75), Integer.valueOf(75));
    codeToChar.put(Integer.valueOf(76), Integer.valueOf(76));
    codeToChar.put(Integer.valueOf(77), Integer.valueOf(77));
    codeToChar.put(Integer.valueOf(78), Integer.valueOf(78));
    codeToChar.put(Integer.valueOf(79), Integer.valueOf(79));
    codeToChar.put(Integer.valueOf(80), Integer.valueOf(80));
    codeToChar.put(Integer.valueOf(81), Integer.valueOf(81));
    codeToChar.put(Integer.valueOf(82), Integer.valueOf(82));
    codeToChar.put(Integer.valueOf(83), Integer.valueOf(83));
    codeToChar.put(Integer.valueOf(84), Integer.valueOf(84));
    codeToChar.put(Integer.valueOf(85), Integer.valueOf(85));
    codeToChar.put(Integer.valueOf(86), Integer.valueOf(86));
    codeToChar.put(Integer.valueOf(87), Integer.valueOf(87));
    codeToChar.put(Integer.valueOf(88), Integer.valueOf(88));
    codeToChar.put(Integer.valueOf(89), Integer.valueOf(89));
    codeToChar.put(Integer.valueOf(90), Integer.valueOf(90));
    codeToChar.put(Integer.valueOf(91), Integer.valueOf(91));
    codeToChar.put(Integer.valueOf(92), Integer.valueOf(92));
    codeToChar.put(Integer.valueOf(93), Integer.valueOf(93));
    codeToChar.put(Integer.valueOf(94), Integer.valueOf(94));
    codeToChar.put(Integer.valueOf(95), Integer.valueOf(95));
    codeToChar.put(Integer.valueOf(96), Integer.valueOf(96));
    codeToChar.put(Integer.valueOf(97), Integer.valueOf(97));
    codeToChar.put(Integer.valueOf(98), Integer.valueOf(98));
    codeToChar.put(Integer.valueOf(99), Integer.valueOf(99));
    codeToChar.put(Integer.valueOf(100), Integer.valueOf(100));
    codeToChar.put(Integer.valueOf(101), Integer.valueOf(101));
    codeToChar.put(Integer.valueOf(102), Integer.valueOf(102));
    codeToChar.put(Integer.valueOf(103), Integer.valueOf(103));
    codeToChar.put(Integer.valueOf(104), Integer.valueOf(104));
    codeToChar.put(Integer.valueOf(105), Integer.valueOf(105));
    codeToChar.put(Integer.valueOf(106), Integer.valueOf(106));
    codeToChar.put(Integer.valueOf(107), Integer.valueOf(107));
    codeToChar.put(Integer.valueOf(108), Integer.valueOf(108));
    codeToChar.put(Integer.valueOf(109), Integer.valueOf(109));
    codeToChar.put(Integer.valueOf(110), Integer.valueOf(110));
    codeToChar.put(Integer.valueOf(111), Integer.valueOf(111));
    codeToChar.put(Integer.valueOf(112), Integer.valueOf(112));
    codeToChar.put(Integer.valueOf(113), Integer.valueOf(113));
    codeToChar.put(Integer.valueOf(114), Integer.valueOf(114));
    codeToChar.put(Integer.valueOf(115), Integer.valueOf(115));
    codeToChar.put(Integer.valueOf(116), Integer.valueOf(116));
    codeToChar.put(Integer.valueOf(117), Integer.valueOf(117));
    codeToChar.put(Integer.valueOf(118), Integer.valueOf(118));
    codeToChar.put(Integer.valueOf(119), Integer.valueOf(119));
    codeToChar.put(Integer.valueOf(120), Integer.valueOf(120));
    codeToChar.put(Integer.valueOf(121), Integer.valueOf(121));
    codeToChar.put(Integer.valueOf(122), Integer.valueOf(122));
    codeToChar.put(Integer.valueOf(123), Integer.valueOf(123));
    codeToChar.put(Integer.valueOf(124), Integer.valueOf(124));
    codeToChar.put(Integer.valueOf(125), Integer.valueOf(125));
    codeToChar.put(Integer.valueOf(126), Integer.valueOf(126));
    // Code 127 decodes to 63734, a value far above 255. The values from 63734 to 63743 appear only
    // at codes 127, 190, 199, 214 to 217, 227, 254 and 255.
    codeToChar.put(Integer.valueOf(127), Integer.valueOf(63734));
    codeToChar.put(Integer.valueOf(128), Integer.valueOf(128));
    codeToChar.put(Integer.valueOf(129), Integer.valueOf(129));
    codeToChar.put(Integer.valueOf(130), Integer.valueOf(130));
    codeToChar.put(Integer.valueOf(131), Integer.valueOf(131));
    codeToChar.put(Integer.valueOf(132), Integer.valueOf(132));
    codeToChar.put(Integer.valueOf(133), Integer.valueOf(133));
    codeToChar.put(Integer.valueOf(134), Integer.valueOf(134));
    codeToChar.put(Integer.valueOf(135), Integer.valueOf(135));
    codeToChar.put(Integer.valueOf(136), Integer.valueOf(136));
    codeToChar.put(Integer.valueOf(137), Integer.valueOf(137));
    codeToChar.put(Integer.valueOf(138), Integer.valueOf(138));
    codeToChar.put(Integer.valueOf(139), Integer.valueOf(139));
    codeToChar.put(Integer.valueOf(140), Integer.valueOf(140));
    codeToChar.put(Integer.valueOf(141), Integer.valueOf(141));
    codeToChar.put(Integer.valueOf(142), Integer.valueOf(142));
    codeToChar.put(Integer.valueOf(143), Integer.valueOf(143));
    codeToChar.put(Integer.valueOf(144), Integer.valueOf(144));
    codeToChar.put(Integer.valueOf(145), Integer.valueOf(145));
    codeToChar.put(Integer.valueOf(146), Integer.valueOf(146));
    codeToChar.put(Integer.valueOf(147), Integer.valueOf(147));
    codeToChar.put(Integer.valueOf(148), Integer.valueOf(148));
    codeToChar.put(Integer.valueOf(149), Integer.valueOf(149));
    codeToChar.put(Integer.valueOf(150), Integer.valueOf(150));
    codeToChar.put(Integer.valueOf(151), Integer.valueOf(151));
    codeToChar.put(Integer.valueOf(152), Integer.valueOf(152));
    codeToChar.put(Integer.valueOf(153), Integer.valueOf(153));
    codeToChar.put(Integer.valueOf(154), Integer.valueOf(154));
    codeToChar.put(Integer.valueOf(155), Integer.valueOf(155));
    codeToChar.put(Integer.valueOf(156), Integer.valueOf(156));
    codeToChar.put(Integer.valueOf(157), Integer.valueOf(157));
    // Codes 158 and 159 decode to 63. The inversion skips 63, so no char can encode to either code
    // through charToCode.
    codeToChar.put(Integer.valueOf(158), Integer.valueOf(63));
    codeToChar.put(Integer.valueOf(159), Integer.valueOf(63));
    codeToChar.put(Integer.valueOf(160), Integer.valueOf(160));
    codeToChar.put(Integer.valueOf(161), Integer.valueOf(161));
    codeToChar.put(Integer.valueOf(162), Integer.valueOf(162));
    codeToChar.put(Integer.valueOf(163), Integer.valueOf(163));
    codeToChar.put(Integer.valueOf(164), Integer.valueOf(36));
    codeToChar.put(Integer.valueOf(165), Integer.valueOf(165));
    // Code 166 decodes to 35, the same char as code 35. Only one of the two codes survives as char
    // 35's entry in charToCode.
    codeToChar.put(Integer.valueOf(166), Integer.valueOf(35));
    codeToChar.put(Integer.valueOf(167), Integer.valueOf(167));
    codeToChar.put(Integer.valueOf(168), Integer.valueOf(164));
    codeToChar.put(Integer.valueOf(169), Integer.valueOf(8216));
    codeToChar.put(Integer.valueOf(170), Integer.valueOf(8220));
    codeToChar.put(Integer.valueOf(171), Integer.valueOf(171));
    codeToChar.put(Integer.valueOf(172), Integer.valueOf(8592));
    codeToChar.put(Integer.valueOf(173), Integer.valueOf(8593));
    codeToChar.put(Integer.valueOf(174), Integer.valueOf(8594));
    codeToChar.put(Integer.valueOf(175), Integer.valueOf(8595));
    codeToChar.put(Integer.valueOf(176), Integer.valueOf(176));
    codeToChar.put(Integer.valueOf(177), Integer.valueOf(177));
    codeToChar.put(Integer.valueOf(178), Integer.valueOf(178));
    codeToChar.put(Integer.valueOf(179), Integer.valueOf(179));
    codeToChar.put(Integer.valueOf(180), Integer.valueOf(215));
    codeToChar.put(Integer.valueOf(181), Integer.valueOf(181));
    codeToChar.put(Integer.valueOf(182), Integer.valueOf(182));
    codeToChar.put(Integer.valueOf(183), Integer.valueOf(183));
    codeToChar.put(Integer.valueOf(184), Integer.valueOf(247));
    codeToChar.put(Integer.valueOf(185), Integer.valueOf(8217));
    codeToChar.put(Integer.valueOf(186), Integer.valueOf(8221));
    codeToChar.put(Integer.valueOf(187), Integer.valueOf(187));
    codeToChar.put(Integer.valueOf(188), Integer.valueOf(188));
    codeToChar.put(Integer.valueOf(189), Integer.valueOf(189));
    codeToChar.put(Integer.valueOf(190), Integer.valueOf(63735));
    codeToChar.put(Integer.valueOf(191), Integer.valueOf(191));
    // Code 192 decodes to 63, like the other codes that the inversion drops.
    codeToChar.put(Integer.valueOf(192), Integer.valueOf(63));
    codeToChar.put(Integer.valueOf(193), Integer.valueOf(96));
    codeToChar.put(Integer.valueOf(194), Integer.valueOf(180));
    codeToChar.put(Integer.valueOf(195), Integer.valueOf(94));
    codeToChar.put(Integer.valueOf(196), Integer.valueOf(126));
    codeToChar.put(Integer.valueOf(197), Integer.valueOf(175));
    codeToChar.put(Integer.valueOf(198), Integer.valueOf(774));
    codeToChar.put(Integer.valueOf(199), Integer.valueOf(63736));
    codeToChar.put(Integer.valueOf(200), Integer.valueOf(776));
    codeToChar.put(Integer.valueOf(201), Integer.valueOf(63));
    codeToChar.put(Integer.valueOf(202), Integer.valueOf(778));
    codeToChar.put(Integer.valueOf(203), Integer.valueOf(807));
    codeToChar.put(Integer.valueOf(204), Integer.valueOf(818));
    codeToChar.put(Integer.valueOf(205), Integer.valueOf(779));
    codeToChar.put(Integer.valueOf(206), Integer.valueOf(808));
    codeToChar.put(Integer.valueOf(207), Integer.valueOf(780));
    codeToChar.put(Integer.valueOf(208), Integer.valueOf(8213));
    codeToChar.put(Integer.valueOf(209), Integer.valueOf(185));
    codeToChar.put(Integer.valueOf(210), Integer.valueOf(174));
    codeToChar.put(Integer.valueOf(211), Integer.valueOf(169));
    codeToChar.put(Integer.valueOf(212), Integer.valueOf(8482));
    codeToChar.put(Integer.valueOf(213), Integer.valueOf(9833));
    codeToChar.put(Integer.valueOf(214), Integer.valueOf(63737));
    codeToChar.put(Integer.valueOf(215), Integer.valueOf(63738));
    codeToChar.put(Integer.valueOf(216), Integer.valueOf(63739));
    codeToChar.put(Integer.valueOf(217), Integer.valueOf(63740));
    codeToChar.put(Integer.valueOf(218), Integer.valueOf(63));
    codeToChar.put(Integer.valueOf(219), Integer.valueOf(63));
    codeToChar.put(Integer.valueOf(220), Integer.valueOf(8539));
    codeToChar.put(Integer.valueOf(221), Integer.valueOf(8540));
    codeToChar.put(Integer.valueOf(222), Integer.valueOf(8541));
    codeToChar.put(Integer.valueOf(223), Integer.valueOf(8542));
    codeToChar.put(Integer.valueOf(224), Integer.valueOf(8486));
    codeToChar.put(Integer.valueOf(225), Integer.valueOf(198));
    codeToChar.put(Integer.valueOf(226), Integer.valueOf(208));
    codeToChar.put(Integer.valueOf(227), Integer.valueOf(63741));
    codeToChar.put(Integer.valueOf(228), Integer.valueOf(294));
    codeToChar.put(Integer.valueOf(229), Integer.valueOf(63));
    codeToChar.put(Integer.valueOf(230), Integer.valueOf(306));
    codeToChar.put(Integer.valueOf(231), Integer.valueOf(319));
    codeToChar.put(Integer.valueOf(232), Integer.valueOf(321));
    codeToChar.put(Integer.valueOf(233), Integer.valueOf(216));
    codeToChar.put(Integer.valueOf(234), Integer.valueOf(338));
    codeToChar.put(Integer.valueOf(235), Integer.valueOf(186));
    codeToChar.put(Integer.valueOf(236), Integer.valueOf(222));
    codeToChar.put(Integer.valueOf(237), Integer.valueOf(358));
    codeToChar.put(Integer.valueOf(238), Integer.valueOf(330));
    codeToChar.put(Integer.valueOf(239), Integer.valueOf(329));
    codeToChar.put(Integer.valueOf(240), Integer.valueOf(312));
    codeToChar.put(Integer.valueOf(241), Integer.valueOf(230));
    codeToChar.put(Integer.valueOf(242), Integer.valueOf(273));
    codeToChar.put(Integer.valueOf(243), Integer.valueOf(240));
    codeToChar.put(Integer.valueOf(244), Integer.valueOf(295));
    codeToChar.put(Integer.valueOf(245), Integer.valueOf(305));
    codeToChar.put(Integer.valueOf(246), Integer.valueOf(307));
    codeToChar.put(Integer.valueOf(247), Integer.valueOf(320));
    codeToChar.put(Integer.valueOf(248), Integer.valueOf(322));
    codeToChar.put(Integer.valueOf(249), Integer.valueOf(248));
    codeToChar.put(Integer.valueOf(250), Integer.valueOf(339));
    codeToChar.put(Integer.valueOf(251), Integer.valueOf(223));
    codeToChar.put(Integer.valueOf(252), Integer.valueOf(254));
    codeToChar.put(Integer.valueOf(253), Integer.valueOf(359));
    codeToChar.put(Integer.valueOf(254), Integer.valueOf(63742));
    // This is the last of 256 puts, and it completes keys 0 to 255 with each key exactly once.
    // decodeByte depends on that for every possible byte.
    codeToChar.put(Integer.valueOf(255), Integer.valueOf(63743));
    // Build the reverse lookup, skipping codes that map to '?'
    Iterator<Map.Entry<Integer, Integer>> localIterator = codeToChar.entrySet().iterator();
    // HashMap does not promise any iteration order. When two codes decode to the same char, the
    // later put overwrites the earlier one. So which of 36 or 168 ends up as char 164's code, and
    // which of 35 or 166 ends up as char 35's code, follows that order.
    while (localIterator.hasNext())
    {
      Map.Entry<Integer, Integer> localEntry = localIterator.next();
      // Entries whose value is 63 are left out. That keeps the codes that decode to 63 unreachable
      // by encoding, and leaves char 63 to encodeChar's final return of 63.
      if (((Integer)localEntry.getValue()).intValue() != 63) {
        // The char becomes the key and the code becomes the value, reusing the entry's Integer
        // objects.
        charToCode.put(localEntry.getValue(), localEntry.getKey());
      }
    }
  }
}

/*
 * Maps between single bytes and Unicode code points through two static tables filled once, when
 * the class loads. The forward table is written out entry by entry for all 256 byte values, and
 * the reverse table is built from it. Decoding looks a byte up directly. Encoding tries the
 * reverse table first, then shifts fullwidth forms down to ASCII, then falls back to 63. Every
 * instance shares both tables.
 */
package com.spire.pdf.packages;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class Cp1257Codec extends SingleByteEncoding {
   /**
    * Keyed by unsigned byte value 0 to 255. The static block puts every key in that range, so
    * decodeByte always finds an entry.
    */
   public static HashMap<Integer, Integer> byteToUnicode;
   /**
    * Keyed by code point. It holds only code points that some byte decodes to, which is why
    * encodeChar checks containsKey before reading.
    */
   public static HashMap<Integer, Integer> unicodeToByte;

   public Cp1257Codec() {
      super(1257);
   }

   @Override
   public char decodeByte(byte b) {
      // Masking with 255 turns the signed byte into its unsigned key: byte -128 becomes 128, which
      // decodes to 8364. Without the mask, bytes above 127 would give negative keys, a null lookup
      // and a failure on intValue.
      return (char) this.byteToUnicode.get(b & 255).intValue();
   }

   @Override
   public byte encodeChar(char c) {
      if (this.unicodeToByte.containsKey((int) c)) {
         // Stored values lie in 0 to 255, and byteValue keeps the low eight bits. For example, 141
         // comes back as byte -115, the same bit pattern.
         return this.unicodeToByte.get((int) c).byteValue();
      }
      // fullwidth ASCII forms fall back to their plain ASCII byte
      if (c >= '\uff01' && c <= '\uff5e') {
         // Subtracting 0xfee0 maps this range onto 0x21 to 0x7e, so 0xff21 becomes 0x41. Those
         // targets are identity entries, so decoding gives back the plain character, not the
         // fullwidth one.
         return (byte) (c - 0xfee0);
      }
      // Any other character with no entry becomes 63, the ASCII question mark, so unmappable input
      // is replaced rather than rejected.
      return 63;
   }

   static {
      // The maps are public and static, so any change made to them is seen by every instance.
      byteToUnicode = new HashMap();
      unicodeToByte = new HashMap();
      // Bytes 0 to 127 decode to the same number, so ASCII passes through both directions
      // unchanged.
      byteToUnicode.put(0, 0);
      byteToUnicode.put(1, 1);
      byteToUnicode.put(2, 2);
      byteToUnicode.put(3, 3);
      byteToUnicode.put(4, 4);
      byteToUnicode.put(5, 5);
      byteToUnicode.put(6, 6);
      byteToUnicode.put(7, 7);
      byteToUnicode.put(8, 8);
      byteToUnicode.put(9, 9);
      byteToUnicode.put(10, 10);
      byteToUnicode.put(11, 11);
      byteToUnicode.put(12, 12);
      byteToUnicode.put(13, 13);
      byteToUnicode.put(14, 14);
      byteToUnicode.put(15, 15);
      byteToUnicode.put(16, 16);
      byteToUnicode.put(17, 17);
      byteToUnicode.put(18, 18);
      byteToUnicode.put(19, 19);
      byteToUnicode.put(20, 20);
      byteToUnicode.put(21, 21);
      byteToUnicode.put(22, 22);
      byteToUnicode.put(23, 23);
      byteToUnicode.put(24, 24);
      byteToUnicode.put(25, 25);
      byteToUnicode.put(26, 26);
      byteToUnicode.put(27, 27);
      byteToUnicode.put(28, 28);
      byteToUnicode.put(29, 29);
      byteToUnicode.put(30, 30);
      byteToUnicode.put(31, 31);
      byteToUnicode.put(32, 32);
      byteToUnicode.put(33, 33);
      byteToUnicode.put(34, 34);
      byteToUnicode.put(35, 35);
      byteToUnicode.put(36, 36);
      byteToUnicode.put(37, 37);
      byteToUnicode.put(38, 38);
      byteToUnicode.put(39, 39);
      byteToUnicode.put(40, 40);
      byteToUnicode.put(41, 41);
      byteToUnicode.put(42, 42);
      byteToUnicode.put(43, 43);
      byteToUnicode.put(44, 44);
      byteToUnicode.put(45, 45);
      byteToUnicode.put(46, 46);
      byteToUnicode.put(47, 47);
      byteToUnicode.put(48, 48);
      byteToUnicode.put(49, 49);
      byteToUnicode.put(50, 50);
      byteToUnicode.put(51, 51);
      byteToUnicode.put(52, 52);
      byteToUnicode.put(53, 53);
      byteToUnicode.put(54, 54);
      byteToUnicode.put(55, 55);
      byteToUnicode.put(56, 56);
      byteToUnicode.put(57, 57);
      byteToUnicode.put(58, 58);
      byteToUnicode.put(59, 59);
      byteToUnicode.put(60, 60);
      byteToUnicode.put(61, 61);
      byteToUnicode.put(62, 62);
      byteToUnicode.put(63, 63);
      byteToUnicode.put(64, 64);
      byteToUnicode.put(65, 65);
      byteToUnicode.put(66, 66);
      byteToUnicode.put(67, 67);
      byteToUnicode.put(68, 68);
      byteToUnicode.put(69, 69);
      byteToUnicode.put(70, 70);
      byteToUnicode.put(71, 71);
      byteToUnicode.put(72, 72);
      byteToUnicode.put(73, 73);
      byteToUnicode.put(74, 74);
      byteToUnicode.put(75, 75);
      byteToUnicode.put(76, 76);
      byteToUnicode.put(77, 77);
      byteToUnicode.put(78, 78);
      byteToUnicode.put(79, 79);
      byteToUnicode.put(80, 80);
      byteToUnicode.put(81, 81);
      byteToUnicode.put(82, 82);
      byteToUnicode.put(83, 83);
      byteToUnicode.put(84, 84);
      byteToUnicode.put(85, 85);
      byteToUnicode.put(86, 86);
      byteToUnicode.put(87, 87);
      byteToUnicode.put(88, 88);
      byteToUnicode.put(89, 89);
      byteToUnicode.put(90, 90);
      byteToUnicode.put(91, 91);
      byteToUnicode.put(92, 92);
      byteToUnicode.put(93, 93);
      byteToUnicode.put(94, 94);
      byteToUnicode.put(95, 95);
      byteToUnicode.put(96, 96);
      byteToUnicode.put(97, 97);
      byteToUnicode.put(98, 98);
      byteToUnicode.put(99, 99);
      byteToUnicode.put(100, 100);
      byteToUnicode.put(101, 101);
      byteToUnicode.put(102, 102);
      byteToUnicode.put(103, 103);
      byteToUnicode.put(104, 104);
      byteToUnicode.put(105, 105);
      byteToUnicode.put(106, 106);
      byteToUnicode.put(107, 107);
      byteToUnicode.put(108, 108);
      byteToUnicode.put(109, 109);
      byteToUnicode.put(110, 110);
      byteToUnicode.put(111, 111);
      byteToUnicode.put(112, 112);
      byteToUnicode.put(113, 113);
      byteToUnicode.put(114, 114);
      byteToUnicode.put(115, 115);
      byteToUnicode.put(116, 116);
      byteToUnicode.put(117, 117);
      byteToUnicode.put(118, 118);
      byteToUnicode.put(119, 119);
      byteToUnicode.put(120, 120);
      byteToUnicode.put(121, 121);
      byteToUnicode.put(122, 122);
      byteToUnicode.put(123, 123);
      byteToUnicode.put(124, 124);
      byteToUnicode.put(125, 125);
      byteToUnicode.put(126, 126);
      byteToUnicode.put(127, 127);
      // From 128 up, a byte either keeps its own value, like 129, or moves to another code point,
      // like 128 to 8364. encodeChar undoes both through the reverse table.
      byteToUnicode.put(128, 8364);
      byteToUnicode.put(129, 129);
      byteToUnicode.put(130, 8218);
      byteToUnicode.put(131, 131);
      byteToUnicode.put(132, 8222);
      byteToUnicode.put(133, 8230);
      byteToUnicode.put(134, 8224);
      byteToUnicode.put(135, 8225);
      byteToUnicode.put(136, 136);
      byteToUnicode.put(137, 8240);
      byteToUnicode.put(138, 138);
      byteToUnicode.put(139, 8249);
      byteToUnicode.put(140, 140);
      // A code point equal to some byte value need not be what that byte decodes to. Here code
      // point 168 encodes to byte 141 (returned as -115), while byte 168 decodes to 216.
      byteToUnicode.put(141, 168);
      byteToUnicode.put(142, 711);
      byteToUnicode.put(143, 184);
      byteToUnicode.put(144, 144);
      byteToUnicode.put(145, 8216);
      byteToUnicode.put(146, 8217);
      byteToUnicode.put(147, 8220);
      byteToUnicode.put(148, 8221);
      byteToUnicode.put(149, 8226);
      byteToUnicode.put(150, 8211);
      byteToUnicode.put(151, 8212);
      byteToUnicode.put(152, 152);
      byteToUnicode.put(153, 8482);
      byteToUnicode.put(154, 154);
      byteToUnicode.put(155, 8250);
      byteToUnicode.put(156, 156);
      byteToUnicode.put(157, 175);
      byteToUnicode.put(158, 731);
      byteToUnicode.put(159, 159);
      byteToUnicode.put(160, 160);
      // Every value in the table is below 65536, so the char cast in decodeByte keeps it intact.
      byteToUnicode.put(161, 63740);
      byteToUnicode.put(162, 162);
      byteToUnicode.put(163, 163);
      byteToUnicode.put(164, 164);
      byteToUnicode.put(165, 63741);
      byteToUnicode.put(166, 166);
      byteToUnicode.put(167, 167);
      byteToUnicode.put(168, 216);
      byteToUnicode.put(169, 169);
      byteToUnicode.put(170, 342);
      byteToUnicode.put(171, 171);
      byteToUnicode.put(172, 172);
      byteToUnicode.put(173, 173);
      byteToUnicode.put(174, 174);
      byteToUnicode.put(175, 198);
      byteToUnicode.put(176, 176);
      byteToUnicode.put(177, 177);
      byteToUnicode.put(178, 178);
      byteToUnicode.put(179, 179);
      byteToUnicode.put(180, 180);
      byteToUnicode.put(181, 181);
      byteToUnicode.put(182, 182);
      byteToUnicode.put(183, 183);
      byteToUnicode.put(184, 248);
      byteToUnicode.put(185, 185);
      byteToUnicode.put(186, 343);
      byteToUnicode.put(187, 187);
      byteToUnicode.put(188, 188);
      byteToUnicode.put(189, 189);
      byteToUnicode.put(190, 190);
      byteToUnicode.put(191, 230);
      // Each key from 0 to 255 is put exactly once, so the order of these calls does not change
      // the result.
      byteToUnicode.put(192, 260);
      byteToUnicode.put(193, 302);
      byteToUnicode.put(194, 256);
      byteToUnicode.put(195, 262);
      byteToUnicode.put(196, 196);
      byteToUnicode.put(197, 197);
      byteToUnicode.put(198, 280);
      byteToUnicode.put(199, 274);
      byteToUnicode.put(200, 268);
      byteToUnicode.put(201, 201);
      byteToUnicode.put(202, 377);
      byteToUnicode.put(203, 278);
      byteToUnicode.put(204, 290);
      byteToUnicode.put(205, 310);
      byteToUnicode.put(206, 298);
      byteToUnicode.put(207, 315);
      byteToUnicode.put(208, 352);
      byteToUnicode.put(209, 323);
      byteToUnicode.put(210, 325);
      byteToUnicode.put(211, 211);
      byteToUnicode.put(212, 332);
      byteToUnicode.put(213, 213);
      byteToUnicode.put(214, 214);
      byteToUnicode.put(215, 215);
      byteToUnicode.put(216, 370);
      byteToUnicode.put(217, 321);
      byteToUnicode.put(218, 346);
      byteToUnicode.put(219, 362);
      byteToUnicode.put(220, 220);
      byteToUnicode.put(221, 379);
      byteToUnicode.put(222, 381);
      byteToUnicode.put(223, 223);
      byteToUnicode.put(224, 261);
      byteToUnicode.put(225, 303);
      byteToUnicode.put(226, 257);
      byteToUnicode.put(227, 263);
      byteToUnicode.put(228, 228);
      byteToUnicode.put(229, 229);
      byteToUnicode.put(230, 281);
      byteToUnicode.put(231, 275);
      byteToUnicode.put(232, 269);
      byteToUnicode.put(233, 233);
      byteToUnicode.put(234, 378);
      byteToUnicode.put(235, 279);
      byteToUnicode.put(236, 291);
      byteToUnicode.put(237, 311);
      byteToUnicode.put(238, 299);
      byteToUnicode.put(239, 316);
      byteToUnicode.put(240, 353);
      byteToUnicode.put(241, 324);
      byteToUnicode.put(242, 326);
      byteToUnicode.put(243, 243);
      byteToUnicode.put(244, 333);
      byteToUnicode.put(245, 245);
      byteToUnicode.put(246, 246);
      byteToUnicode.put(247, 247);
      byteToUnicode.put(248, 371);
      byteToUnicode.put(249, 322);
      byteToUnicode.put(250, 347);
      byteToUnicode.put(251, 363);
      byteToUnicode.put(252, 252);
      byteToUnicode.put(253, 380);
      byteToUnicode.put(254, 382);
      byteToUnicode.put(255, 729);
      // This loop runs only after all 256 puts above; placed earlier, it would leave later entries
      // out of the reverse table.
      Iterator iterator = byteToUnicode.entrySet().iterator();

      // build the reverse table used for encoding
      while(iterator.hasNext()) {
         Map.Entry<Integer, Integer> item = (Map.Entry)iterator.next();
         // Each code point becomes a key pointing back at its byte. If two bytes shared a value,
         // the one visited last would win, and HashMap iteration order is unspecified. Values
         // therefore must stay distinct for encoding to be predictable.
         unicodeToByte.put((Integer)item.getValue(), (Integer)item.getKey());
      }

   }
}

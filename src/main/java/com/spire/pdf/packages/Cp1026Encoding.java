/*
 * Converts between single bytes and chars through two static lookup tables. A static initializer
 * fills byteToCharMap with one entry for every unsigned byte value from 0 to 255, then builds
 * charToByteMap by inverting it. decodeByte reads the forward table. encodeChar first tries the
 * inverse table and, on a miss, falls through a switch of extra chars to fixed byte values, with a
 * default of 111. Both tables are public, static and mutable, so every instance shares them, and
 * any outside change to them alters what every instance encodes and decodes.
 */
package com.spire.pdf.packages;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Holds no instance state: both directions are answered from the shared static tables, and the two
 * overrides are the only behaviour added to SingleByteEncoding.
 */
public class Cp1026Encoding extends SingleByteEncoding {
   /**
    * Forward table keyed by the unsigned byte value 0..255, with the char code as the value. It
    * must hold all 256 keys, because decodeByte unboxes the looked-up value without checking for
    * null.
    */
   public static HashMap<Integer, Integer> byteToCharMap = new HashMap();
   /**
    * Inverse table keyed by char code, holding byte values 0..255. It is filled only by the loop
    * at the end of the static block, and encodeChar narrows its values back to signed bytes.
    */
   public static HashMap<Integer, Integer> charToByteMap = new HashMap();

   /**
    * Every instance reads the same static tables, so creating more instances costs no extra table
    * setup. The constructor only hands 1026 to the base class.
    */
   public Cp1026Encoding() {
      super(1026);
   }

   @Override
   public char decodeByte(byte b) {
      // b & 255 turns the signed byte into its unsigned key, so byte -56 looks up key 200 (-56 +
      // 256). The static block puts every key from 0 to 255, so get never returns null here and
      // intValue cannot throw. Every stored value is far below 65536, so the char cast keeps it
      // intact.
      return (char) byteToCharMap.get(b & 255).intValue();
   }

   @Override
   public byte encodeChar(char c) {
      // The char widens to an int key. containsKey is checked first so that a missing char goes to
      // the switch instead of unboxing a null returned by get.
      if (charToByteMap.containsKey(Integer.valueOf(c))) {
         // byteValue narrows the stored 0..255 value to a signed byte, so a stored 232 comes back
         // as -24. That is the same bit pattern that decodeByte masks back to 232.
         return charToByteMap.get(Integer.valueOf(c)).byteValue();
      } else {
         // Characters outside the table fall back to a similar character, or to '?'
         byte b;
         // The switch is reached only on a map miss, so a case char that was also a key in
         // charToByteMap would never be used. The literals are signed bytes: -16 is unsigned 240,
         // while 79 stays 79. Some bytes serve more than one char; -24, for example, is used for
         // both the first case and the Ｙ case. Encoding these chars is therefore one-way:
         // decodeByte on the resulting byte returns whatever byteToCharMap holds for that key, not
         // the char that was encoded.
         switch (c) {
            case 'Ÿ':
               b = -24;
               break;
            case '‾':
               b = -68;
               break;
            case '！':
               b = 79;
               break;
            case '＂':
               b = -4;
               break;
            case '＃':
               b = -20;
               break;
            case '＄':
               b = -83;
               break;
            case '％':
               b = 108;
               break;
            case '＆':
               b = 80;
               break;
            case '＇':
               b = 125;
               break;
            case '（':
               b = 77;
               break;
            case '）':
               b = 93;
               break;
            case '＊':
               b = 92;
               break;
            case '＋':
               b = 78;
               break;
            case '，':
               b = 107;
               break;
            case '－':
               b = 96;
               break;
            case '．':
               b = 75;
               break;
            case '／':
               b = 97;
               break;
            // The ten digit cases use consecutive bytes from -16 through -7, which is unsigned 240
            // to 249, in the same order as the digits.
            case '０':
               b = -16;
               break;
            case '１':
               b = -15;
               break;
            case '２':
               b = -14;
               break;
            case '３':
               b = -13;
               break;
            case '４':
               b = -12;
               break;
            case '５':
               b = -11;
               break;
            case '６':
               b = -10;
               break;
            case '７':
               b = -9;
               break;
            case '８':
               b = -8;
               break;
            case '９':
               b = -7;
               break;
            case '：':
               b = 122;
               break;
            case '；':
               b = 94;
               break;
            case '＜':
               b = 76;
               break;
            case '＝':
               b = 126;
               break;
            case '＞':
               b = 110;
               break;
            case '＠':
               b = -82;
               break;
            // The uppercase letter cases run in consecutive blocks with gaps: Ａ to Ｉ use -63 to
            // -55, Ｊ to Ｒ restart at -47, and Ｓ to Ｚ restart at -30. A new case must take its own
            // value rather than simply extending a block.
            case 'Ａ':
               b = -63;
               break;
            case 'Ｂ':
               b = -62;
               break;
            case 'Ｃ':
               b = -61;
               break;
            case 'Ｄ':
               b = -60;
               break;
            case 'Ｅ':
               b = -59;
               break;
            case 'Ｆ':
               b = -58;
               break;
            case 'Ｇ':
               b = -57;
               break;
            case 'Ｈ':
               b = -56;
               break;
            case 'Ｉ':
               b = -55;
               break;
            case 'Ｊ':
               b = -47;
               break;
            case 'Ｋ':
               b = -46;
               break;
            case 'Ｌ':
               b = -45;
               break;
            case 'Ｍ':
               b = -44;
               break;
            case 'Ｎ':
               b = -43;
               break;
            case 'Ｏ':
               b = -42;
               break;
            case 'Ｐ':
               b = -41;
               break;
            case 'Ｑ':
               b = -40;
               break;
            case 'Ｒ':
               b = -39;
               break;
            case 'Ｓ':
               b = -30;
               break;
            case 'Ｔ':
               b = -29;
               break;
            case 'Ｕ':
               b = -28;
               break;
            case 'Ｖ':
               b = -27;
               break;
            case 'Ｗ':
               b = -26;
               break;
            case 'Ｘ':
               b = -25;
               break;
            case 'Ｙ':
               b = -24;
               break;
            case 'Ｚ':
               b = -23;
               break;
            case '［':
               b = 104;
               break;
            case '＼':
               b = -36;
               break;
            case '］':
               b = -84;
               break;
            case '＾':
               b = 95;
               break;
            case '＿':
               b = 109;
               break;
            case '｀':
               b = -115;
               break;
            // The lowercase cases follow the same blocked pattern: ａ to ｉ use -127 to -119, ｊ to ｒ
            // use -111 to -103, and ｓ to ｚ use -94 to -87.
            case 'ａ':
               b = -127;
               break;
            case 'ｂ':
               b = -126;
               break;
            case 'ｃ':
               b = -125;
               break;
            case 'ｄ':
               b = -124;
               break;
            case 'ｅ':
               b = -123;
               break;
            case 'ｆ':
               b = -122;
               break;
            case 'ｇ':
               b = -121;
               break;
            case 'ｈ':
               b = -120;
               break;
            case 'ｉ':
               b = -119;
               break;
            case 'ｊ':
               b = -111;
               break;
            case 'ｋ':
               b = -110;
               break;
            case 'ｌ':
               b = -109;
               break;
            case 'ｍ':
               b = -108;
               break;
            case 'ｎ':
               b = -107;
               break;
            case 'ｏ':
               b = -106;
               break;
            case 'ｐ':
               b = -105;
               break;
            case 'ｑ':
               b = -104;
               break;
            case 'ｒ':
               b = -103;
               break;
            case 'ｓ':
               b = -94;
               break;
            case 'ｔ':
               b = -93;
               break;
            case 'ｕ':
               b = -92;
               break;
            case 'ｖ':
               b = -91;
               break;
            case 'ｗ':
               b = -90;
               break;
            case 'ｘ':
               b = -89;
               break;
            case 'ｙ':
               b = -88;
               break;
            case 'ｚ':
               b = -87;
               break;
            case '｛':
               b = 72;
               break;
            case '｜':
               b = -69;
               break;
            case '｝':
               b = -116;
               break;
            case '～':
               b = -52;
               break;
            // Any char that is neither in the map nor listed above encodes to 111, so encodeChar
            // never throws and never reports a loss. Byte 111 can also be a real table match, so a
            // caller cannot tell a fallback from a true mapping by the result alone.
            default:
               b = 111;
         }

         return b;
      }
   }

   static {
      // Static field initializers run before this block, so both maps already exist when it
      // starts. Every key from 0 to 255 is put exactly once, which decodeByte depends on. Most
      // values are below 256, and a few run above it, up to 351.
      byteToCharMap.put(0, 0);
      byteToCharMap.put(1, 1);
      byteToCharMap.put(2, 2);
      byteToCharMap.put(3, 3);
      byteToCharMap.put(4, 156);
      byteToCharMap.put(5, 9);
      byteToCharMap.put(6, 134);
      byteToCharMap.put(7, 127);
      byteToCharMap.put(8, 151);
      byteToCharMap.put(9, 141);
      byteToCharMap.put(10, 142);
      byteToCharMap.put(11, 11);
      byteToCharMap.put(12, 12);
      byteToCharMap.put(13, 13);
      byteToCharMap.put(14, 14);
      byteToCharMap.put(15, 15);
      byteToCharMap.put(16, 16);
      byteToCharMap.put(17, 17);
      byteToCharMap.put(18, 18);
      byteToCharMap.put(19, 19);
      byteToCharMap.put(20, 157);
      byteToCharMap.put(21, 133);
      byteToCharMap.put(22, 8);
      byteToCharMap.put(23, 135);
      byteToCharMap.put(24, 24);
      byteToCharMap.put(25, 25);
      byteToCharMap.put(26, 146);
      byteToCharMap.put(27, 143);
      byteToCharMap.put(28, 28);
      byteToCharMap.put(29, 29);
      byteToCharMap.put(30, 30);
      byteToCharMap.put(31, 31);
      byteToCharMap.put(32, 128);
      byteToCharMap.put(33, 129);
      byteToCharMap.put(34, 130);
      byteToCharMap.put(35, 131);
      byteToCharMap.put(36, 132);
      byteToCharMap.put(37, 10);
      byteToCharMap.put(38, 23);
      byteToCharMap.put(39, 27);
      byteToCharMap.put(40, 136);
      byteToCharMap.put(41, 137);
      byteToCharMap.put(42, 138);
      byteToCharMap.put(43, 139);
      byteToCharMap.put(44, 140);
      byteToCharMap.put(45, 5);
      byteToCharMap.put(46, 6);
      byteToCharMap.put(47, 7);
      byteToCharMap.put(48, 144);
      byteToCharMap.put(49, 145);
      byteToCharMap.put(50, 22);
      byteToCharMap.put(51, 147);
      byteToCharMap.put(52, 148);
      byteToCharMap.put(53, 149);
      byteToCharMap.put(54, 150);
      byteToCharMap.put(55, 4);
      byteToCharMap.put(56, 152);
      byteToCharMap.put(57, 153);
      byteToCharMap.put(58, 154);
      byteToCharMap.put(59, 155);
      byteToCharMap.put(60, 20);
      byteToCharMap.put(61, 21);
      byteToCharMap.put(62, 158);
      byteToCharMap.put(63, 26);
      byteToCharMap.put(64, 32);
      byteToCharMap.put(65, 160);
      byteToCharMap.put(66, 226);
      byteToCharMap.put(67, 228);
      byteToCharMap.put(68, 224);
      byteToCharMap.put(69, 225);
      byteToCharMap.put(70, 227);
      byteToCharMap.put(71, 229);
      byteToCharMap.put(72, 123);
      byteToCharMap.put(73, 241);
      byteToCharMap.put(74, 199);
      byteToCharMap.put(75, 46);
      byteToCharMap.put(76, 60);
      byteToCharMap.put(77, 40);
      byteToCharMap.put(78, 43);
      byteToCharMap.put(79, 33);
      byteToCharMap.put(80, 38);
      byteToCharMap.put(81, 233);
      byteToCharMap.put(82, 234);
      byteToCharMap.put(83, 235);
      byteToCharMap.put(84, 232);
      byteToCharMap.put(85, 237);
      byteToCharMap.put(86, 238);
      byteToCharMap.put(87, 239);
      byteToCharMap.put(88, 236);
      byteToCharMap.put(89, 223);
      byteToCharMap.put(90, 286);
      byteToCharMap.put(91, 304);
      byteToCharMap.put(92, 42);
      byteToCharMap.put(93, 41);
      byteToCharMap.put(94, 59);
      byteToCharMap.put(95, 94);
      byteToCharMap.put(96, 45);
      byteToCharMap.put(97, 47);
      byteToCharMap.put(98, 194);
      byteToCharMap.put(99, 196);
      byteToCharMap.put(100, 192);
      byteToCharMap.put(101, 193);
      byteToCharMap.put(102, 195);
      byteToCharMap.put(103, 197);
      byteToCharMap.put(104, 91);
      byteToCharMap.put(105, 209);
      byteToCharMap.put(106, 351);
      byteToCharMap.put(107, 44);
      byteToCharMap.put(108, 37);
      byteToCharMap.put(109, 95);
      byteToCharMap.put(110, 62);
      byteToCharMap.put(111, 63);
      byteToCharMap.put(112, 248);
      byteToCharMap.put(113, 201);
      byteToCharMap.put(114, 202);
      byteToCharMap.put(115, 203);
      byteToCharMap.put(116, 200);
      byteToCharMap.put(117, 205);
      byteToCharMap.put(118, 206);
      byteToCharMap.put(119, 207);
      byteToCharMap.put(120, 204);
      byteToCharMap.put(121, 305);
      byteToCharMap.put(122, 58);
      byteToCharMap.put(123, 214);
      byteToCharMap.put(124, 350);
      byteToCharMap.put(125, 39);
      byteToCharMap.put(126, 61);
      byteToCharMap.put(127, 220);
      byteToCharMap.put(128, 216);
      byteToCharMap.put(129, 97);
      byteToCharMap.put(130, 98);
      byteToCharMap.put(131, 99);
      byteToCharMap.put(132, 100);
      byteToCharMap.put(133, 101);
      byteToCharMap.put(134, 102);
      byteToCharMap.put(135, 103);
      byteToCharMap.put(136, 104);
      byteToCharMap.put(137, 105);
      byteToCharMap.put(138, 171);
      byteToCharMap.put(139, 187);
      byteToCharMap.put(140, 125);
      byteToCharMap.put(141, 96);
      byteToCharMap.put(142, 166);
      byteToCharMap.put(143, 177);
      byteToCharMap.put(144, 176);
      byteToCharMap.put(145, 106);
      byteToCharMap.put(146, 107);
      byteToCharMap.put(147, 108);
      byteToCharMap.put(148, 109);
      byteToCharMap.put(149, 110);
      byteToCharMap.put(150, 111);
      byteToCharMap.put(151, 112);
      byteToCharMap.put(152, 113);
      byteToCharMap.put(153, 114);
      byteToCharMap.put(154, 170);
      byteToCharMap.put(155, 186);
      byteToCharMap.put(156, 230);
      byteToCharMap.put(157, 184);
      byteToCharMap.put(158, 198);
      byteToCharMap.put(159, 164);
      byteToCharMap.put(160, 181);
      byteToCharMap.put(161, 246);
      byteToCharMap.put(162, 115);
      byteToCharMap.put(163, 116);
      byteToCharMap.put(164, 117);
      byteToCharMap.put(165, 118);
      byteToCharMap.put(166, 119);
      byteToCharMap.put(167, 120);
      byteToCharMap.put(168, 121);
      byteToCharMap.put(169, 122);
      byteToCharMap.put(170, 161);
      byteToCharMap.put(171, 191);
      byteToCharMap.put(172, 93);
      byteToCharMap.put(173, 36);
      byteToCharMap.put(174, 64);
      byteToCharMap.put(175, 174);
      byteToCharMap.put(176, 162);
      byteToCharMap.put(177, 163);
      byteToCharMap.put(178, 165);
      byteToCharMap.put(179, 183);
      byteToCharMap.put(180, 169);
      byteToCharMap.put(181, 167);
      byteToCharMap.put(182, 182);
      byteToCharMap.put(183, 188);
      byteToCharMap.put(184, 189);
      byteToCharMap.put(185, 190);
      byteToCharMap.put(186, 172);
      byteToCharMap.put(187, 124);
      byteToCharMap.put(188, 175);
      byteToCharMap.put(189, 168);
      byteToCharMap.put(190, 180);
      byteToCharMap.put(191, 215);
      byteToCharMap.put(192, 231);
      byteToCharMap.put(193, 65);
      byteToCharMap.put(194, 66);
      byteToCharMap.put(195, 67);
      byteToCharMap.put(196, 68);
      byteToCharMap.put(197, 69);
      byteToCharMap.put(198, 70);
      byteToCharMap.put(199, 71);
      byteToCharMap.put(200, 72);
      byteToCharMap.put(201, 73);
      byteToCharMap.put(202, 173);
      byteToCharMap.put(203, 244);
      byteToCharMap.put(204, 126);
      byteToCharMap.put(205, 242);
      byteToCharMap.put(206, 243);
      byteToCharMap.put(207, 245);
      byteToCharMap.put(208, 287);
      byteToCharMap.put(209, 74);
      byteToCharMap.put(210, 75);
      byteToCharMap.put(211, 76);
      byteToCharMap.put(212, 77);
      byteToCharMap.put(213, 78);
      byteToCharMap.put(214, 79);
      byteToCharMap.put(215, 80);
      byteToCharMap.put(216, 81);
      byteToCharMap.put(217, 82);
      byteToCharMap.put(218, 185);
      byteToCharMap.put(219, 251);
      byteToCharMap.put(220, 92);
      byteToCharMap.put(221, 249);
      byteToCharMap.put(222, 250);
      byteToCharMap.put(223, 255);
      byteToCharMap.put(224, 252);
      byteToCharMap.put(225, 247);
      byteToCharMap.put(226, 83);
      byteToCharMap.put(227, 84);
      byteToCharMap.put(228, 85);
      byteToCharMap.put(229, 86);
      byteToCharMap.put(230, 87);
      byteToCharMap.put(231, 88);
      byteToCharMap.put(232, 89);
      byteToCharMap.put(233, 90);
      byteToCharMap.put(234, 178);
      byteToCharMap.put(235, 212);
      byteToCharMap.put(236, 35);
      byteToCharMap.put(237, 210);
      byteToCharMap.put(238, 211);
      byteToCharMap.put(239, 213);
      byteToCharMap.put(240, 48);
      byteToCharMap.put(241, 49);
      byteToCharMap.put(242, 50);
      byteToCharMap.put(243, 51);
      byteToCharMap.put(244, 52);
      byteToCharMap.put(245, 53);
      byteToCharMap.put(246, 54);
      byteToCharMap.put(247, 55);
      byteToCharMap.put(248, 56);
      byteToCharMap.put(249, 57);
      byteToCharMap.put(250, 179);
      byteToCharMap.put(251, 219);
      byteToCharMap.put(252, 34);
      byteToCharMap.put(253, 217);
      byteToCharMap.put(254, 218);
      byteToCharMap.put(255, 159);
      // The inverse is built only after every forward entry is in place. If two bytes ever held
      // the same char, the pair iterated last would overwrite the earlier one in charToByteMap,
      // and HashMap iteration order would decide which pair that is.
      Iterator iterator = byteToCharMap.entrySet().iterator();

      while(iterator.hasNext()) {
         // The raw Iterator yields Object, so each element is cast back to Map.Entry. Every
         // element comes from byteToCharMap's entry set, so the cast always succeeds.
         Map.Entry<Integer, Integer> entry = (Map.Entry)iterator.next();
         // Key and value swap here: the char code becomes the key and the byte value becomes the
         // value.
         charToByteMap.put(entry.getValue(), entry.getKey());
      }

   }
}

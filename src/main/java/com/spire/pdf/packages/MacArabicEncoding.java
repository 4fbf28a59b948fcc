/*
 * Converts between single bytes and Java chars through one fixed 256-entry table. A static
 * initializer fills byteToChar with one entry for every byte value from 0 to 255, then inverts it
 * into charToByte, so both maps are complete before any instance exists and are shared by all
 * instances. decodeByte reads byteToChar directly. encodeChar first tries the exact inverse in
 * charToByte and, only on a miss, runs a switch that folds further chars onto bytes already in the
 * table, with a fixed fallback byte when nothing matches. Every byte decodes, but encoding is
 * many-to-one, so decoding an encoded char gives back the same char only when that char is one of
 * the table's values.
 */
package com.spire.pdf.packages;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds no per-instance state: both overrides read only the static maps, so any number of
 * instances behave the same and share one copy of the table.
 */
public class MacArabicEncoding extends SingleByteEncoding {
    /**
     * Keyed by the unsigned byte value 0–255, never by a signed byte, so callers must mask before
     * looking up. Every key from 0 to 255 is filled below, and decodeByte depends on that. The map
     * is public and mutable, so any change made elsewhere affects every instance at once.
     */
    public static HashMap<Integer, Integer> byteToChar = new HashMap<>();
    /**
     * The inverse of byteToChar, built only by the loop at the end of the static block. Because
     * the 256 values put into byteToChar are all different, this map also ends up with exactly 256
     * entries, one per byte. Its values are stored as ints 0–255, and encodeChar narrows them to a
     * signed byte.
     */
    public static HashMap<Integer, Integer> charToByte = new HashMap<>();

    static {
        // The first 128 entries map each key to the same number, so 65 decodes to 0x0041 and
        // 0x0041 encodes back to 65. Bytes 0–127 therefore pass through unchanged in both
        // directions.
        byteToChar.put(0, 0x0000);
        byteToChar.put(1, 0x0001);
        byteToChar.put(2, 0x0002);
        byteToChar.put(3, 0x0003);
        byteToChar.put(4, 0x0004);
        byteToChar.put(5, 0x0005);
        byteToChar.put(6, 0x0006);
        byteToChar.put(7, 0x0007);
        byteToChar.put(8, 0x0008);
        byteToChar.put(9, 0x0009);
        byteToChar.put(10, 0x000A);
        byteToChar.put(11, 0x000B);
        byteToChar.put(12, 0x000C);
        byteToChar.put(13, 0x000D);
        byteToChar.put(14, 0x000E);
        byteToChar.put(15, 0x000F);
        byteToChar.put(16, 0x0010);
        byteToChar.put(17, 0x0011);
        byteToChar.put(18, 0x0012);
        byteToChar.put(19, 0x0013);
        byteToChar.put(20, 0x0014);
        byteToChar.put(21, 0x0015);
        byteToChar.put(22, 0x0016);
        byteToChar.put(23, 0x0017);
        byteToChar.put(24, 0x0018);
        byteToChar.put(25, 0x0019);
        byteToChar.put(26, 0x001A);
        byteToChar.put(27, 0x001B);
        byteToChar.put(28, 0x001C);
        byteToChar.put(29, 0x001D);
        byteToChar.put(30, 0x001E);
        byteToChar.put(31, 0x001F);
        byteToChar.put(32, 0x0020);
        byteToChar.put(33, 0x0021);
        byteToChar.put(34, 0x0022);
        byteToChar.put(35, 0x0023);
        byteToChar.put(36, 0x0024);
        byteToChar.put(37, 0x0025);
        byteToChar.put(38, 0x0026);
        byteToChar.put(39, 0x0027);
        byteToChar.put(40, 0x0028);
        byteToChar.put(41, 0x0029);
        byteToChar.put(42, 0x002A);
        byteToChar.put(43, 0x002B);
        byteToChar.put(44, 0x002C);
        byteToChar.put(45, 0x002D);
        byteToChar.put(46, 0x002E);
        byteToChar.put(47, 0x002F);
        byteToChar.put(48, 0x0030);
        byteToChar.put(49, 0x0031);
        byteToChar.put(50, 0x0032);
        byteToChar.put(51, 0x0033);
        byteToChar.put(52, 0x0034);
        byteToChar.put(53, 0x0035);
        byteToChar.put(54, 0x0036);
        byteToChar.put(55, 0x0037);
        byteToChar.put(56, 0x0038);
        byteToChar.put(57, 0x0039);
        byteToChar.put(58, 0x003A);
        byteToChar.put(59, 0x003B);
        byteToChar.put(60, 0x003C);
        byteToChar.put(61, 0x003D);
        byteToChar.put(62, 0x003E);
        byteToChar.put(63, 0x003F);
        byteToChar.put(64, 0x0040);
        byteToChar.put(65, 0x0041);
        byteToChar.put(66, 0x0042);
        byteToChar.put(67, 0x0043);
        byteToChar.put(68, 0x0044);
        byteToChar.put(69, 0x0045);
        byteToChar.put(70, 0x0046);
        byteToChar.put(71, 0x0047);
        byteToChar.put(72, 0x0048);
        byteToChar.put(73, 0x0049);
        byteToChar.put(74, 0x004A);
        byteToChar.put(75, 0x004B);
        byteToChar.put(76, 0x004C);
        byteToChar.put(77, 0x004D);
        byteToChar.put(78, 0x004E);
        byteToChar.put(79, 0x004F);
        byteToChar.put(80, 0x0050);
        byteToChar.put(81, 0x0051);
        byteToChar.put(82, 0x0052);
        byteToChar.put(83, 0x0053);
        byteToChar.put(84, 0x0054);
        byteToChar.put(85, 0x0055);
        byteToChar.put(86, 0x0056);
        byteToChar.put(87, 0x0057);
        byteToChar.put(88, 0x0058);
        byteToChar.put(89, 0x0059);
        byteToChar.put(90, 0x005A);
        byteToChar.put(91, 0x005B);
        byteToChar.put(92, 0x005C);
        byteToChar.put(93, 0x005D);
        byteToChar.put(94, 0x005E);
        byteToChar.put(95, 0x005F);
        byteToChar.put(96, 0x0060);
        byteToChar.put(97, 0x0061);
        byteToChar.put(98, 0x0062);
        byteToChar.put(99, 0x0063);
        byteToChar.put(100, 0x0064);
        byteToChar.put(101, 0x0065);
        byteToChar.put(102, 0x0066);
        byteToChar.put(103, 0x0067);
        byteToChar.put(104, 0x0068);
        byteToChar.put(105, 0x0069);
        byteToChar.put(106, 0x006A);
        byteToChar.put(107, 0x006B);
        byteToChar.put(108, 0x006C);
        byteToChar.put(109, 0x006D);
        byteToChar.put(110, 0x006E);
        byteToChar.put(111, 0x006F);
        byteToChar.put(112, 0x0070);
        byteToChar.put(113, 0x0071);
        byteToChar.put(114, 0x0072);
        byteToChar.put(115, 0x0073);
        byteToChar.put(116, 0x0074);
        byteToChar.put(117, 0x0075);
        byteToChar.put(118, 0x0076);
        byteToChar.put(119, 0x0077);
        byteToChar.put(120, 0x0078);
        byteToChar.put(121, 0x0079);
        byteToChar.put(122, 0x007A);
        byteToChar.put(123, 0x007B);
        byteToChar.put(124, 0x007C);
        byteToChar.put(125, 0x007D);
        byteToChar.put(126, 0x007E);
        byteToChar.put(127, 0x007F);
        // From key 128 upward, the value no longer equals the key. For example, 128 decodes to
        // 0x00C4, and encoding 0x00C4 looks it up in charToByte and gives 128 back, stored as the
        // signed byte -128.
        byteToChar.put(128, 0x00C4);
        byteToChar.put(129, 0x00A0);
        byteToChar.put(130, 0x00C7);
        byteToChar.put(131, 0x00C9);
        byteToChar.put(132, 0x00D1);
        byteToChar.put(133, 0x00D6);
        byteToChar.put(134, 0x00DC);
        byteToChar.put(135, 0x00E1);
        byteToChar.put(136, 0x00E0);
        byteToChar.put(137, 0x00E2);
        byteToChar.put(138, 0x00E4);
        byteToChar.put(139, 0x06BA);
        byteToChar.put(140, 0x00AB);
        byteToChar.put(141, 0x00E7);
        byteToChar.put(142, 0x00E9);
        byteToChar.put(143, 0x00E8);
        byteToChar.put(144, 0x00EA);
        byteToChar.put(145, 0x00EB);
        byteToChar.put(146, 0x00ED);
        byteToChar.put(147, 0x2026);
        // Values in this run and the later 0xF8xx entries are larger than 0xFF but still fit in 16
        // bits. The (char) cast in decodeByte therefore keeps them unchanged, and encodeChar finds
        // them directly in charToByte.
        byteToChar.put(148, 0x00EE);
        byteToChar.put(149, 0x00EF);
        byteToChar.put(150, 0x00F1);
        byteToChar.put(151, 0x00F3);
        byteToChar.put(152, 0x00BB);
        byteToChar.put(153, 0x00F4);
        byteToChar.put(154, 0x00F6);
        byteToChar.put(155, 0x00F7);
        byteToChar.put(156, 0x00FA);
        byteToChar.put(157, 0x00F9);
        byteToChar.put(158, 0x00FB);
        byteToChar.put(159, 0x00FC);
        byteToChar.put(160, 0xF827);
        byteToChar.put(161, 0xF828);
        byteToChar.put(162, 0xF829);
        byteToChar.put(163, 0xF82A);
        // Consecutive keys here map to consecutive values: 176 gives 0x0660 and 185 gives 0x0669.
        // When editing a run like this, keep each key and its value in step, or one value may end
        // up under two keys.
        byteToChar.put(164, 0xF82B);
        byteToChar.put(165, 0x066A);
        byteToChar.put(166, 0xF82C);
        byteToChar.put(167, 0xF82D);
        byteToChar.put(168, 0xF82E);
        byteToChar.put(169, 0xF82F);
        byteToChar.put(170, 0xF830);
        byteToChar.put(171, 0xF831);
        byteToChar.put(172, 0x060C);
        byteToChar.put(173, 0xF832);
        byteToChar.put(174, 0xF833);
        byteToChar.put(175, 0xF834);
        byteToChar.put(176, 0x0660);
        byteToChar.put(177, 0x0661);
        byteToChar.put(178, 0x0662);
        byteToChar.put(179, 0x0663);
        byteToChar.put(180, 0x0664);
        // Another run of consecutive keys and values, from 193 giving 0x0621 up to 218 giving
        // 0x063A. Most of the fallback cases in encodeChar below point at bytes in this run.
        byteToChar.put(181, 0x0665);
        byteToChar.put(182, 0x0666);
        byteToChar.put(183, 0x0667);
        byteToChar.put(184, 0x0668);
        byteToChar.put(185, 0x0669);
        byteToChar.put(186, 0xF835);
        byteToChar.put(187, 0x061B);
        byteToChar.put(188, 0xF836);
        byteToChar.put(189, 0xF837);
        byteToChar.put(190, 0xF838);
        byteToChar.put(191, 0x061F);
        byteToChar.put(192, 0x066D);
        byteToChar.put(193, 0x0621);
        byteToChar.put(194, 0x0622);
        byteToChar.put(195, 0x0623);
        byteToChar.put(196, 0x0624);
        byteToChar.put(197, 0x0625);
        byteToChar.put(198, 0x0626);
        byteToChar.put(199, 0x0627);
        byteToChar.put(200, 0x0628);
        byteToChar.put(201, 0x0629);
        byteToChar.put(202, 0x062A);
        byteToChar.put(203, 0x062B);
        byteToChar.put(204, 0x062C);
        byteToChar.put(205, 0x062D);
        byteToChar.put(206, 0x062E);
        byteToChar.put(207, 0x062F);
        byteToChar.put(208, 0x0630);
        byteToChar.put(209, 0x0631);
        byteToChar.put(210, 0x0632);
        byteToChar.put(211, 0x0633);
        // The run from 224 giving 0x0640 to 242 giving 0x0652 also serves as the target for the
        // fallback cases from 0xFE70 to 0xFE7F and from 0xFED1 upward.
        byteToChar.put(212, 0x0634);
        byteToChar.put(213, 0x0635);
        byteToChar.put(214, 0x0636);
        byteToChar.put(215, 0x0637);
        byteToChar.put(216, 0x0638);
        byteToChar.put(217, 0x0639);
        byteToChar.put(218, 0x063A);
        byteToChar.put(219, 0xF839);
        byteToChar.put(220, 0xF83A);
        byteToChar.put(221, 0xF83B);
        byteToChar.put(222, 0xF83C);
        byteToChar.put(223, 0xF83D);
        byteToChar.put(224, 0x0640);
        byteToChar.put(225, 0x0641);
        byteToChar.put(226, 0x0642);
        byteToChar.put(227, 0x0643);
        byteToChar.put(228, 0x0644);
        byteToChar.put(229, 0x0645);
        byteToChar.put(230, 0x0646);
        byteToChar.put(231, 0x0647);
        byteToChar.put(232, 0x0648);
        byteToChar.put(233, 0x0649);
        byteToChar.put(234, 0x064A);
        byteToChar.put(235, 0x064B);
        byteToChar.put(236, 0x064C);
        byteToChar.put(237, 0x064D);
        byteToChar.put(238, 0x064E);
        byteToChar.put(239, 0x064F);
        byteToChar.put(240, 0x0650);
        byteToChar.put(241, 0x0651);
        byteToChar.put(242, 0x0652);
        byteToChar.put(243, 0x067E);
        byteToChar.put(244, 0x0679);
        byteToChar.put(245, 0x0686);
        byteToChar.put(246, 0x06D5);
        byteToChar.put(247, 0x06A4);
        byteToChar.put(248, 0x06AF);
        byteToChar.put(249, 0x0688);
        byteToChar.put(250, 0x0691);
        byteToChar.put(251, 0xF83E);
        byteToChar.put(252, 0xF83F);
        byteToChar.put(253, 0xF840);
        byteToChar.put(254, 0x0698);
        // This is the last of the 256 entries. With every byte from 0 to 255 present, decodeByte
        // can look up any masked byte without getting null.
        byteToChar.put(255, 0x06D2);

        // This loop must run after the table is filled, or charToByte would miss entries. HashMap
        // iteration order is not defined, so if two keys ever shared a value, the one kept in
        // charToByte would be whichever came last. Keeping the table's values distinct keeps this
        // inverse exact.
        for (Map.Entry<Integer, Integer> entry : byteToChar.entrySet()) {
            // The key and value swap roles here. For example, the entry 199 giving 0x0627 becomes
            // 0x0627 giving 199 in charToByte.
            charToByte.put(entry.getValue(), entry.getKey());
        }
    }

    /**
     * Decodes with a single map lookup. The result is always a value from byteToChar, so decoding
     * cannot produce a char outside the table.
     */
    @Override
    public char decodeByte(byte b) {
        // Java bytes are signed, so & 0xff turns them into a key from 0 to 255. For example,
        // (byte) 199 is -57, masking gives 199, and the lookup returns 0x0627. If a key were
        // removed from the public map, get would return null and intValue would throw
        // NullPointerException.
        return (char)byteToChar.get(b & 0xff).intValue();
    }

    /**
     * Tries the exact inverse first and uses the switch only when the char is not a table value.
     * It never throws: every char ends up as some byte, so a lossy replacement cannot be told
     * apart from a real match by the return value alone.
     */
    @Override
    public byte encodeChar(char c) {
        // Every branch below overwrites this starting value, so 0 is never returned by default.
        // Byte 0 comes back only when the input is 0x0000, found through charToByte.
        byte b = 0;
        // Integer.valueOf(c) widens the char to an int, so the boxed key is an Integer and matches
        // the map's Integer keys. Boxing it as a Character would never match. The same key is
        // boxed again for get, so a hit costs two lookups.
        if (charToByte.containsKey(Integer.valueOf(c))) {
            // byteValue narrows the stored int 0–255 to a signed byte. For example, 199 becomes
            // -57 and 255 becomes -1, which decodeByte turns back into 199 and 255 by masking.
            b = charToByte.get(Integer.valueOf(c)).byteValue();
        } else {
            // Private-use and presentation-form characters fall back to their base letter; anything else becomes '?'
            switch (c) {
                case '\uF827':
                    b = (byte) 160;
                    break;
                case '\uF828':
                    b = (byte) 161;
                    break;
                case '\uF829':
                    b = (byte) 162;
                    break;
                case '\uF82A':
                    b = (byte) 163;
                    break;
                case '\uF82B':
                    b = (byte) 164;
                    break;
                case '\uF82C':
                    b = (byte) 166;
                    break;
                case '\uF82D':
                    b = (byte) 167;
                    break;
                case '\uF82E':
                    b = (byte) 168;
                    break;
                case '\uF82F':
                    b = (byte) 169;
                    break;
                case '\uF830':
                    b = (byte) 170;
                    break;
                case '\uF831':
                    b = (byte) 171;
                    break;
                case '\uF832':
                    b = (byte) 173;
                    break;
                case '\uF833':
                    b = (byte) 174;
                    break;
                case '\uF834':
                    b = (byte) 175;
                    break;
                case '\uF835':
                    b = (byte) 186;
                    break;
                case '\uF836':
                    b = (byte) 188;
                    break;
                case '\uF837':
                    b = (byte) 189;
                    break;
                case '\uF838':
                    b = (byte) 190;
                    break;
                case '\uF839':
                    b = (byte) 219;
                    break;
                case '\uF83A':
                    b = (byte) 220;
                    break;
                case '\uF83B':
                    b = (byte) 221;
                    break;
                case '\uF83C':
                    b = (byte) 222;
                    break;
                case '\uF83D':
                    b = (byte) 223;
                    break;
                case '\uF83E':
                    b = (byte) 251;
                    break;
                case '\uF83F':
                    b = (byte) 252;
                    break;
                case '\uF840':
                    b = (byte) 253;
                    break;
                // From here on, each case maps a char that is not in the table onto the byte of a
                // table entry, and several chars often share one byte. For example, both 0xFE70
                // and 0xFE71 give 235, which decodeByte returns as 0x064B, so the char that was
                // encoded is not recovered.
                case '\uFE70':
                    b = (byte) 235;
                    break;
                case '\uFE71':
                    b = (byte) 235;
                    break;
                case '\uFE72':
                    b = (byte) 236;
                    break;
                // No case exists for 0xFE73 or 0xFE75, so those two chars fall through to the
                // default byte, while their neighbours map to 236 and 237.
                case '\uFE74':
                    b = (byte) 237;
                    break;
                case '\uFE76':
                    b = (byte) 238;
                    break;
                case '\uFE77':
                    b = (byte) 238;
                    break;
                case '\uFE78':
                    b = (byte) 239;
                    break;
                case '\uFE79':
                    b = (byte) 239;
                    break;
                case '\uFE7A':
                    b = (byte) 240;
                    break;
                case '\uFE7B':
                    b = (byte) 240;
                    break;
                case '\uFE7C':
                    b = (byte) 241;
                    break;
                case '\uFE7D':
                    b = (byte) 241;
                    break;
                case '\uFE7E':
                    b = (byte) 242;
                    break;
                case '\uFE7F':
                    b = (byte) 242;
                    break;
                // 0xFE80 is the only char in this range mapped to 193. The chars that follow
                // mostly come in groups of two or four mapped to the same byte.
                case '\uFE80':
                    b = (byte) 193;
                    break;
                case '\uFE81':
                    b = (byte) 194;
                    break;
                case '\uFE82':
                    b = (byte) 194;
                    break;
                case '\uFE83':
                    b = (byte) 195;
                    break;
                case '\uFE84':
                    b = (byte) 195;
                    break;
                case '\uFE85':
                    b = (byte) 196;
                    break;
                case '\uFE86':
                    b = (byte) 196;
                    break;
                case '\uFE87':
                    b = (byte) 197;
                    break;
                case '\uFE88':
                    b = (byte) 197;
                    break;
                // Four consecutive chars, 0xFE89 to 0xFE8C, all map to 198. Encoding any of them
                // and decoding the result gives 0x0626.
                case '\uFE89':
                    b = (byte) 198;
                    break;
                case '\uFE8A':
                    b = (byte) 198;
                    break;
                case '\uFE8B':
                    b = (byte) 198;
                    break;
                case '\uFE8C':
                    b = (byte) 198;
                    break;
                // 0xFE8D and 0xFE8E both give 199. Decoding 199 returns 0x0627, so text sent
                // through encode and then decode comes back with this table value in place of
                // either original char.
                case '\uFE8D':
                    b = (byte) 199;
                    break;
                case '\uFE8E':
                    b = (byte) 199;
                    break;
                case '\uFE8F':
                    b = (byte) 200;
                    break;
                case '\uFE90':
                    b = (byte) 200;
                    break;
                case '\uFE91':
                    b = (byte) 200;
                    break;
                case '\uFE92':
                    b = (byte) 200;
                    break;
                case '\uFE93':
                    b = (byte) 201;
                    break;
                case '\uFE94':
                    b = (byte) 201;
                    break;
                case '\uFE95':
                    b = (byte) 202;
                    break;
                case '\uFE96':
                    b = (byte) 202;
                    break;
                case '\uFE97':
                    b = (byte) 202;
                    break;
                case '\uFE98':
                    b = (byte) 202;
                    break;
                case '\uFE99':
                    b = (byte) 203;
                    break;
                case '\uFE9A':
                    b = (byte) 203;
                    break;
                case '\uFE9B':
                    b = (byte) 203;
                    break;
                case '\uFE9C':
                    b = (byte) 203;
                    break;
                case '\uFE9D':
                    b = (byte) 204;
                    break;
                case '\uFE9E':
                    b = (byte) 204;
                    break;
                case '\uFE9F':
                    b = (byte) 204;
                    break;
                case '\uFEA0':
                    b = (byte) 204;
                    break;
                case '\uFEA1':
                    b = (byte) 205;
                    break;
                case '\uFEA2':
                    b = (byte) 205;
                    break;
                case '\uFEA3':
                    b = (byte) 205;
                    break;
                case '\uFEA4':
                    b = (byte) 205;
                    break;
                case '\uFEA5':
                    b = (byte) 206;
                    break;
                case '\uFEA6':
                    b = (byte) 206;
                    break;
                case '\uFEA7':
                    b = (byte) 206;
                    break;
                case '\uFEA8':
                    b = (byte) 206;
                    break;
                // From 0xFEA9 to 0xFEB0, the chars come in pairs rather than fours: 207, 208, 209
                // and 210 each receive exactly two chars. The groups of four resume at 0xFEB1.
                case '\uFEA9':
                    b = (byte) 207;
                    break;
                case '\uFEAA':
                    b = (byte) 207;
                    break;
                case '\uFEAB':
                    b = (byte) 208;
                    break;
                case '\uFEAC':
                    b = (byte) 208;
                    break;
                case '\uFEAD':
                    b = (byte) 209;
                    break;
                case '\uFEAE':
                    b = (byte) 209;
                    break;
                case '\uFEAF':
                    b = (byte) 210;
                    break;
                case '\uFEB0':
                    b = (byte) 210;
                    break;
                case '\uFEB1':
                    b = (byte) 211;
                    break;
                case '\uFEB2':
                    b = (byte) 211;
                    break;
                case '\uFEB3':
                    b = (byte) 211;
                    break;
                case '\uFEB4':
                    b = (byte) 211;
                    break;
                case '\uFEB5':
                    b = (byte) 212;
                    break;
                case '\uFEB6':
                    b = (byte) 212;
                    break;
                case '\uFEB7':
                    b = (byte) 212;
                    break;
                case '\uFEB8':
                    b = (byte) 212;
                    break;
                case '\uFEB9':
                    b = (byte) 213;
                    break;
                case '\uFEBA':
                    b = (byte) 213;
                    break;
                case '\uFEBB':
                    b = (byte) 213;
                    break;
                case '\uFEBC':
                    b = (byte) 213;
                    break;
                case '\uFEBD':
                    b = (byte) 214;
                    break;
                case '\uFEBE':
                    b = (byte) 214;
                    break;
                case '\uFEBF':
                    b = (byte) 214;
                    break;
                case '\uFEC0':
                    b = (byte) 214;
                    break;
                case '\uFEC1':
                    b = (byte) 215;
                    break;
                case '\uFEC2':
                    b = (byte) 215;
                    break;
                case '\uFEC3':
                    b = (byte) 215;
                    break;
                case '\uFEC4':
                    b = (byte) 215;
                    break;
                case '\uFEC5':
                    b = (byte) 216;
                    break;
                case '\uFEC6':
                    b = (byte) 216;
                    break;
                case '\uFEC7':
                    b = (byte) 216;
                    break;
                case '\uFEC8':
                    b = (byte) 216;
                    break;
                case '\uFEC9':
                    b = (byte) 217;
                    break;
                case '\uFECA':
                    b = (byte) 217;
                    break;
                case '\uFECB':
                    b = (byte) 217;
                    break;
                case '\uFECC':
                    b = (byte) 217;
                    break;
                case '\uFECD':
                    b = (byte) 218;
                    break;
                case '\uFECE':
                    b = (byte) 218;
                    break;
                case '\uFECF':
                    b = (byte) 218;
                    break;
                case '\uFED0':
                    b = (byte) 218;
                    break;
                // The target byte jumps from 218 to 225 here. Bytes 219 to 224 receive no folded
                // chars, so they are produced only by an exact match in charToByte.
                case '\uFED1':
                    b = (byte) 225;
                    break;
                case '\uFED2':
                    b = (byte) 225;
                    break;
                case '\uFED3':
                    b = (byte) 225;
                    break;
                case '\uFED4':
                    b = (byte) 225;
                    break;
                case '\uFED5':
                    b = (byte) 226;
                    break;
                case '\uFED6':
                    b = (byte) 226;
                    break;
                case '\uFED7':
                    b = (byte) 226;
                    break;
                case '\uFED8':
                    b = (byte) 226;
                    break;
                case '\uFED9':
                    b = (byte) 227;
                    break;
                case '\uFEDA':
                    b = (byte) 227;
                    break;
                case '\uFEDB':
                    b = (byte) 227;
                    break;
                case '\uFEDC':
                    b = (byte) 227;
                    break;
                case '\uFEDD':
                    b = (byte) 228;
                    break;
                case '\uFEDE':
                    b = (byte) 228;
                    break;
                case '\uFEDF':
                    b = (byte) 228;
                    break;
                case '\uFEE0':
                    b = (byte) 228;
                    break;
                case '\uFEE1':
                    b = (byte) 229;
                    break;
                case '\uFEE2':
                    b = (byte) 229;
                    break;
                case '\uFEE3':
                    b = (byte) 229;
                    break;
                case '\uFEE4':
                    b = (byte) 229;
                    break;
                case '\uFEE5':
                    b = (byte) 230;
                    break;
                case '\uFEE6':
                    b = (byte) 230;
                    break;
                case '\uFEE7':
                    b = (byte) 230;
                    break;
                case '\uFEE8':
                    b = (byte) 230;
                    break;
                case '\uFEE9':
                    b = (byte) 231;
                    break;
                case '\uFEEA':
                    b = (byte) 231;
                    break;
                case '\uFEEB':
                    b = (byte) 231;
                    break;
                case '\uFEEC':
                    b = (byte) 231;
                    break;
                // 0xFEED to 0xFEF0 return to pairs: two chars give 232 and two give 233. The last
                // group, 0xFEF1 to 0xFEF4, maps all four chars to 234.
                case '\uFEED':
                    b = (byte) 232;
                    break;
                case '\uFEEE':
                    b = (byte) 232;
                    break;
                case '\uFEEF':
                    b = (byte) 233;
                    break;
                case '\uFEF0':
                    b = (byte) 233;
                    break;
                case '\uFEF1':
                    b = (byte) 234;
                    break;
                case '\uFEF2':
                    b = (byte) 234;
                    break;
                case '\uFEF3':
                    b = (byte) 234;
                    break;
                case '\uFEF4':
                    b = (byte) 234;
                    break;
                // Any char without a table value or a case lands here, including every char above
                // 0xFEF4. Byte 63 is also the table's own byte for 0x003F, so decoding a replaced
                // char gives the same result as decoding a real 0x003F.
                default:
                    b = (byte) 63;
                    break;
            }
        }

        // The result is a signed byte taken from one of three sources: the exact inverse, a
        // folding case, or the default.
        return b;
    }

    /**
     * Builds an instance whose lookups use only the shared static maps. The class initializer has
     * already filled both maps before this constructor can run.
     */
    public MacArabicEncoding() {
        // Passes the constant 10004 to the SingleByteEncoding constructor. Nothing in this class
        // reads that number again.
        super(10004);
    }
}

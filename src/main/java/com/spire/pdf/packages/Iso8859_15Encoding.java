/*
 * Converts between single bytes and Java chars using a fixed 256-entry table, with a lossy
 * fallback for characters the table lacks. When the class loads, the static block fills
 * byteToCharMap with one entry for each unsigned byte value 0..255 and then inverts it into
 * charToByteMap. Both maps are therefore ready before any constructor or method runs. decodeByte
 * masks the signed byte to 0..255 and looks it up in the first map. encodeChar tries the second
 * map and, on a miss, picks a substitute code from a large switch, or 63 by default. Both maps are
 * static and public, so every instance, and any code that edits them, shares one table.
 */
package com.spire.pdf.packages;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Concrete SingleByteEncoding whose conversions read only the two static maps below; it declares
 * no instance fields, and the only per-instance input is the number handed to the superclass
 * constructor.
 */
public class Iso8859_15Encoding extends SingleByteEncoding
{
  /**
   * Maps an unsigned byte value (0..255) to a char code. The static block fills it once with
   * exactly 256 keys, which is what lets decodeByte unbox the result without a null check;
   * removing a key would make decodeByte throw NullPointerException for that byte.
   */
  public static HashMap<Integer, Integer> byteToCharMap = new HashMap<>();
  /**
   * Inverse of byteToCharMap, from char code to byte value 0..255, built by the loop at the end of
   * the static block. It holds only the 256 codes that some byte decodes to, so it is the only
   * source of exact encodings; every other char goes through the switch in encodeChar.
   */
  public static HashMap<Integer, Integer> charToByteMap = new HashMap<>();

  /**
   * Hands the fixed number 28599 to SingleByteEncoding; the tables are static, so constructing an
   * instance does not rebuild or copy them.
   */
  public Iso8859_15Encoding()
  {
    super(28599);
  }

  /**
   * Widens the signed byte with & 0xFF so bytes above 127 become keys 128..255 instead of negative
   * keys. For example, byte -16 gives key 240, which the table maps to 287, returned as char 287.
   * Every key 0..255 is present, so get never returns null while the table is intact.
   */
  @Override
  public char decodeByte(byte src)
  {
    // The char cast keeps the value intact because every table value is at most 351, far below the
    // char limit of 65535.
    return (char) Iso8859_15Encoding.byteToCharMap.get(src & 0xFF).intValue();
  }

  /**
   * Returns the exact table byte when c is one of the 256 decodable codes, otherwise an
   * approximation from the switch, otherwise 63. It never throws, so text with unsupported
   * characters encodes lossily rather than failing. Map results above 127 come back as negative
   * bytes (240 becomes -16), which the mask in decodeByte turns back into 240.
   */
  @Override
  public byte encodeChar(char c)
  {
    // The starting 0 is never returned, since every switch branch, including default, assigns
    // index.
    int index = 0;
    // The (int) cast matters because the map keys are Integer. Passing c unconverted would box it
    // to Character, which never equals an Integer key, so every lookup would miss. For example,
    // char 287 finds 240 here, and (byte) 240 is returned as -16.
    if (Iso8859_15Encoding.charToByteMap.containsKey((int) c))
      return Iso8859_15Encoding.charToByteMap.get((int) c).byteValue();
    // Characters missing from the code page fall back to a similar ASCII character, otherwise '?'
    switch (c)
    {
    case '\u00d0':
      index = 68;
      break;
    case '\u00dd':
      index = 89;
      break;
    case '\u00fd':
      index = 121;
      break;
    case '\u0100':
    case '\u0102':
    case '\u0104':
      index = 65;
      break;
    case '\u0101':
    case '\u0103':
    case '\u0105':
      index = 97;
      break;
    case '\u0106':
    case '\u0108':
    case '\u010a':
    case '\u010c':
      index = 67;
      break;
    case '\u0107':
    case '\u0109':
    case '\u010b':
    case '\u010d':
      index = 99;
      break;
    case '\u010e':
    case '\u0110':
      index = 68;
      break;
    case '\u010f':
    case '\u0111':
      index = 100;
      break;
    case '\u0112':
    case '\u0114':
    case '\u0116':
    case '\u0118':
    case '\u011a':
      index = 69;
      break;
    case '\u0113':
    case '\u0115':
    case '\u0117':
    case '\u0119':
    case '\u011b':
      index = 101;
      break;
    case '\u011c':
    case '\u0120':
    case '\u0122':
      index = 71;
      break;
    case '\u011d':
    case '\u0121':
    case '\u0123':
      index = 103;
      break;
    case '\u0124':
    case '\u0126':
      index = 72;
      break;
    case '\u0125':
    case '\u0127':
      index = 104;
      break;
    case '\u0128':
    case '\u012a':
    case '\u012c':
    case '\u012e':
      index = 73;
      break;
    case '\u0129':
    case '\u012b':
    case '\u012d':
    case '\u012f':
      index = 105;
      break;
    case '\u0134':
      index = 74;
      break;
    case '\u0135':
      index = 106;
      break;
    case '\u0136':
      index = 75;
      break;
    case '\u0137':
      index = 107;
      break;
    case '\u0139':
    case '\u013b':
    case '\u013d':
    case '\u0141':
      index = 76;
      break;
    case '\u013a':
    case '\u013c':
    case '\u013e':
    case '\u0142':
      index = 108;
      break;
    case '\u0143':
    case '\u0145':
    case '\u0147':
      index = 78;
      break;
    case '\u0144':
    case '\u0146':
    case '\u0148':
      index = 110;
      break;
    case '\u014c':
    case '\u014e':
    case '\u0150':
    case '\u0152':
      index = 79;
      break;
    case '\u014d':
    case '\u014f':
    case '\u0151':
    case '\u0153':
      index = 111;
      break;
    case '\u0154':
    case '\u0156':
    case '\u0158':
      index = 82;
      break;
    case '\u0155':
    case '\u0157':
    case '\u0159':
      index = 114;
      break;
    case '\u015a':
    case '\u015c':
    case '\u0160':
      index = 83;
      break;
    case '\u015b':
    case '\u015d':
    case '\u0161':
      index = 115;
      break;
    case '\u0162':
    case '\u0164':
    case '\u0166':
      index = 84;
      break;
    case '\u0163':
    case '\u0165':
    case '\u0167':
      index = 116;
      break;
    case '\u0168':
    case '\u016a':
    case '\u016c':
    case '\u016e':
    case '\u0170':
    case '\u0172':
      index = 85;
      break;
    case '\u0169':
    case '\u016b':
    case '\u016d':
    case '\u016f':
    case '\u0171':
    case '\u0173':
      index = 117;
      break;
    case '\u0174':
      index = 87;
      break;
    case '\u0175':
      index = 119;
      break;
    case '\u0176':
    case '\u0178':
      index = 89;
      break;
    case '\u0177':
      index = 121;
      break;
    case '\u0179':
    case '\u017b':
    case '\u017d':
      index = 90;
      break;
    case '\u017a':
    case '\u017c':
    case '\u017e':
      index = 122;
      break;
    case '\u0180':
      index = 98;
      break;
    case '\u0189':
      index = 68;
      break;
    case '\u0191':
      index = 70;
      break;
    case '\u0192':
      index = 102;
      break;
    case '\u0197':
      index = 73;
      break;
    case '\u019a':
      index = 108;
      break;
    case '\u019f':
    case '\u01a0':
      index = 79;
      break;
    case '\u01a1':
      index = 111;
      break;
    case '\u01ab':
      index = 116;
      break;
    case '\u01ae':
      index = 84;
      break;
    case '\u01af':
      index = 85;
      break;
    case '\u01b0':
      index = 117;
      break;
    case '\u01b6':
      index = 122;
      break;
    case '\u01cd':
      index = 65;
      break;
    case '\u01ce':
      index = 97;
      break;
    case '\u01cf':
      index = 73;
      break;
    case '\u01d0':
      index = 105;
      break;
    case '\u01d1':
      index = 79;
      break;
    case '\u01d2':
      index = 111;
      break;
    case '\u01d3':
    case '\u01d5':
    case '\u01d7':
    case '\u01d9':
    case '\u01db':
      index = 85;
      break;
    case '\u01d4':
    case '\u01d6':
    case '\u01d8':
    case '\u01da':
    case '\u01dc':
      index = 117;
      break;
    case '\u01de':
      index = 65;
      break;
    case '\u01df':
      index = 97;
      break;
    case '\u01e4':
    case '\u01e6':
      index = 71;
      break;
    case '\u01e5':
    case '\u01e7':
      index = 103;
      break;
    case '\u01e8':
      index = 75;
      break;
    case '\u01e9':
      index = 107;
      break;
    case '\u01ea':
    case '\u01ec':
      index = 79;
      break;
    case '\u01eb':
    case '\u01ed':
      index = 111;
      break;
    case '\u01f0':
      index = 106;
      break;
    case '\u0261':
      index = 103;
      break;
    case '\u02b9':
      index = 39;
      break;
    case '\u02ba':
      index = 34;
      break;
    case '\u02bc':
      index = 39;
      break;
    case '\u02c4':
      index = 94;
      break;
    case '\u02c6':
      index = 94;
      break;
    case '\u02c8':
      index = 39;
      break;
    case '\u02cb':
      index = 96;
      break;
    case '\u02cd':
      index = 95;
      break;
    case '\u02dc':
      index = 126;
      break;
    case '\u0300':
      index = 96;
      break;
    case '\u0302':
      index = 94;
      break;
    case '\u0303':
      index = 126;
      break;
    case '\u030e':
      index = 34;
      break;
    case '\u0331':
      index = 95;
      break;
    case '\u0332':
      index = 95;
      break;
    case '\u2000':
    case '\u2001':
    case '\u2002':
    case '\u2003':
    case '\u2004':
    case '\u2005':
    case '\u2006':
      index = 32;
      break;
    case '\u2010':
    case '\u2011':
    case '\u2013':
    case '\u2014':
      index = 45;
      break;
    case '\u2018':
    case '\u2019':
      index = 39;
      break;
    case '\u201a':
      index = 44;
      break;
    case '\u201c':
    case '\u201d':
    case '\u201e':
      index = 34;
      break;
    case '\u2022':
    case '\u2026':
      index = 46;
      break;
    case '\u2032':
      index = 39;
      break;
    case '\u2035':
      index = 96;
      break;
    case '\u2039':
      index = 60;
      break;
    case '\u203a':
      index = 62;
      break;
    case '\u2122':
      index = 84;
      break;
    case '\uff01':
      index = 33;
      break;
    case '\uff02':
      index = 34;
      break;
    case '\uff03':
      index = 35;
      break;
    case '\uff04':
      index = 36;
      break;
    case '\uff05':
      index = 37;
      break;
    case '\uff06':
      index = 38;
      break;
    case '\uff07':
      index = 39;
      break;
    case '\uff08':
      index = 40;
      break;
    case '\uff09':
      index = 41;
      break;
    case '\uff0a':
      index = 42;
      break;
    case '\uff0b':
      index = 43;
      break;
    case '\uff0c':
      index = 44;
      break;
    case '\uff0d':
      index = 45;
      break;
    case '\uff0e':
      index = 46;
      break;
    case '\uff0f':
      index = 47;
      break;
    case '\uff10':
      index = 48;
      break;
    case '\uff11':
      index = 49;
      break;
    case '\uff12':
      index = 50;
      break;
    case '\uff13':
      index = 51;
      break;
    case '\uff14':
      index = 52;
      break;
    case '\uff15':
      index = 53;
      break;
    case '\uff16':
      index = 54;
      break;
    case '\uff17':
      index = 55;
      break;
    case '\uff18':
      index = 56;
      break;
    case '\uff19':
      index = 57;
      break;
    case '\uff1a':
      index = 58;
      break;
    case '\uff1b':
      index = 59;
      break;
    case '\uff1c':
      index = 60;
      break;
    case '\uff1d':
      index = 61;
      break;
    case '\uff1e':
      index = 62;
      break;
    case '\uff20':
      index = 64;
      break;
    case '\uff21':
      index = 65;
      break;
    case '\uff22':
      index = 66;
      break;
    case '\uff23':
      index = 67;
      break;
    case '\uff24':
      index = 68;
      break;
    case '\uff25':
      index = 69;
      break;
    case '\uff26':
      index = 70;
      break;
    case '\uff27':
      index = 71;
      break;
    case '\uff28':
      index = 72;
      break;
    case '\uff29':
      index = 73;
      break;
    case '\uff2a':
      index = 74;
      break;
    case '\uff2b':
      index = 75;
      break;
    case '\uff2c':
      index = 76;
      break;
    case '\uff2d':
      index = 77;
      break;
    case '\uff2e':
      index = 78;
      break;
    case '\uff2f':
      index = 79;
      break;
    case '\uff30':
      index = 80;
      break;
    case '\uff31':
      index = 81;
      break;
    case '\uff32':
      index = 82;
      break;
    case '\uff33':
      index = 83;
      break;
    case '\uff34':
      index = 84;
      break;
    case '\uff35':
      index = 85;
      break;
    case '\uff36':
      index = 86;
      break;
    case '\uff37':
      index = 87;
      break;
    case '\uff38':
      index = 88;
      break;
    case '\uff39':
      index = 89;
      break;
    case '\uff3a':
      index = 90;
      break;
    case '\uff3b':
      index = 91;
      break;
    case '\uff3c':
      index = 92;
      break;
    case '\uff3d':
      index = 93;
      break;
    case '\uff3e':
      index = 94;
      break;
    case '\uff3f':
      index = 95;
      break;
    case '\uff40':
      index = 96;
      break;
    case '\uff41':
      index = 97;
      break;
    case '\uff42':
      index = 98;
      break;
    case '\uff43':
      index = 99;
      break;
    case '\uff44':
      index = 100;
      break;
    case '\uff45':
      index = 101;
      break;
    case '\uff46':
      index = 102;
      break;
    case '\uff47':
      index = 103;
      break;
    case '\uff48':
      index = 104;
      break;
    case '\uff49':
      index = 105;
      break;
    case '\uff4a':
      index = 106;
      break;
    case '\uff4b':
      index = 107;
      break;
    case '\uff4c':
      index = 108;
      break;
    case '\uff4d':
      index = 109;
      break;
    case '\uff4e':
      index = 110;
      break;
    case '\uff4f':
      index = 111;
      break;
    case '\uff50':
      index = 112;
      break;
    case '\uff51':
      index = 113;
      break;
    case '\uff52':
      index = 114;
      break;
    case '\uff53':
      index = 115;
      break;
    case '\uff54':
      index = 116;
      break;
    case '\uff55':
      index = 117;
      break;
    case '\uff56':
      index = 118;
      break;
    case '\uff57':
      index = 119;
      break;
    case '\uff58':
      index = 120;
      break;
    case '\uff59':
      index = 121;
      break;
    case '\uff5a':
      index = 122;
      break;
    case '\uff5b':
      index = 123;
      break;
    case '\uff5c':
      index = 124;
      break;
    case '\uff5d':
      index = 125;
      break;
    case '\uff5e':
      index = 126;
      break;
    default:
      index = 63;
    }
    // Every switch result lies between 32 and 126, so this cast never yields a negative byte; only
    // the map branch above can.
    return (byte)index;
  }

  /**
   * Runs once when the class is initialized, after the two map fields above have been created,
   * because static initializers run in textual order. If this block came before those
   * declarations, its puts would hit null fields, or their results would be replaced when the
   * field initializers ran afterwards.
   */
  static
  {
  // Bytes 0 to 127 map to the same value. No key repeats anywhere in this block, so each put adds
  // a new entry.
  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(0), Integer.valueOf(0));
  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(1), Integer.valueOf(1));
  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(2), Integer.valueOf(2));
  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(3), Integer.valueOf(3));
  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(4), Integer.valueOf(4));
  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(5), Integer.valueOf(5));
  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(6), Integer.valueOf(6));
  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(7), Integer.valueOf(7));
  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(8), Integer.valueOf(8));
  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(9), Integer.valueOf(9));
  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(10), Integer.valueOf(10));
  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(11), Integer.valueOf(11));
  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(12), Integer.valueOf(12));
  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(13), Integer.valueOf(13));
  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(14), Integer.valueOf(14));
  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(15), Integer.valueOf(15));
  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(16), Integer.valueOf(16));
  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(17), Integer.valueOf(17));
  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(18), Integer.valueOf(18));
  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(19), Integer.valueOf(19));
  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(20), Integer.valueOf(20));
  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(21), Integer.valueOf(21));
  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(22), Integer.valueOf(22));
  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(23), Integer.valueOf(23));
  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(24), Integer.valueOf(24));
  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(25), Integer.valueOf(25));
  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(26), Integer.valueOf(26));
  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(27), Integer.valueOf(27));
  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(28), Integer.valueOf(28));
  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(29), Integer.valueOf(29));
  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(30), Integer.valueOf(30));
  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(31), Integer.valueOf(31));
  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(32), Integer.valueOf(32));
  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(33), Integer.valueOf(33));
  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(34), Integer.valueOf(34));
  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(35), Integer.valueOf(35));
  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(36), Integer.valueOf(36));
  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(37), Integer.valueOf(37));
  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(38), Integer.valueOf(38));
  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(39), Integer.valueOf(39));
  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(40), Integer.valueOf(40));
  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(41), Integer.valueOf(41));
  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(42), Integer.valueOf(42));
  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(43), Integer.valueOf(43));
  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(44), Integer.valueOf(44));
  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(45), Integer.valueOf(45));
  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(46), Integer.valueOf(46));
  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(47), Integer.valueOf(47));
  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(48), Integer.valueOf(48));
  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(49), Integer.valueOf(49));
  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(50), Integer.valueOf(50));
  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(51), Integer.valueOf(51));
  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(52), Integer.valueOf(52));
  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(53), Integer.valueOf(53));
  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(54), Integer.valueOf(54));
  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(55), Integer.valueOf(55));
  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(56), Integer.valueOf(56));
  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(57), Integer.valueOf(57));
  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(58), Integer.valueOf(58));
  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(59), Integer.valueOf(59));
  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(60), Integer.valueOf(60));
  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(61), Integer.valueOf(61));
  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(62), Integer.valueOf(62));
  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(63), Integer.valueOf(63));
  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(64), Integer.valueOf(64));
  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(65), Integer.valueOf(65));
  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(66), Integer.valueOf(66));
  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(67), Integer.valueOf(67));
  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(68), Integer.valueOf(68));
  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(69), Integer.valueOf(69));
  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(70), Integer.valueOf(70));
  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(71), Integer.valueOf(71));
  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(72), Integer.valueOf(72));
  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(73), Integer.valueOf(73));
  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(74), Integer.valueOf(74));
  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(75), Integer.valueOf(75));
  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(76), Integer.valueOf(76));
  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(77), Integer.valueOf(77));
  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(78), Integer.valueOf(78));
  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(79), Integer.valueOf(79));
  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(80), Integer.valueOf(80));
  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(81), Integer.valueOf(81));
  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(82), Integer.valueOf(82));
  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(83), Integer.valueOf(83));
  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(84), Integer.valueOf(84));
  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(85), Integer.valueOf(85));
  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(86), Integer.valueOf(86));
  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(87), Integer.valueOf(87));
  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(88), Integer.valueOf(88));
  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(89), Integer.valueOf(89));
  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(90), Integer.valueOf(90));
  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(91), Integer.valueOf(91));
  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(92), Integer.valueOf(92));
  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(93), Integer.valueOf(93));
  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(94), Integer.valueOf(94));
  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(95), Integer.valueOf(95));
  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(96), Integer.valueOf(96));
  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(97), Integer.valueOf(97));
  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(98), Integer.valueOf(98));
  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(99), Integer.valueOf(99));
  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(100), Integer.valueOf(100));
  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(101), Integer.valueOf(101));
  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(102), Integer.valueOf(102));
  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(103), Integer.valueOf(103));
  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(104), Integer.valueOf(104));
  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(105), Integer.valueOf(105));
  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(106), Integer.valueOf(106));
  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(107), Integer.valueOf(107));
  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(108), Integer.valueOf(108));
  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(109), Integer.valueOf(109));
  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(110), Integer.valueOf(110));
  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(111), Integer.valueOf(111));
  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(112), Integer.valueOf(112));
  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(113), Integer.valueOf(113));
  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(114), Integer.valueOf(114));
  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(115), Integer.valueOf(115));
  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(116), Integer.valueOf(116));
  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(117), Integer.valueOf(117));
  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(118), Integer.valueOf(118));
  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(119), Integer.valueOf(119));
  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(120), Integer.valueOf(120));
  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(121), Integer.valueOf(121));
  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(122), Integer.valueOf(122));
  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(123), Integer.valueOf(123));
  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(124), Integer.valueOf(124));
  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(125), Integer.valueOf(125));
  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(126), Integer.valueOf(126));
  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(127), Integer.valueOf(127));
  // Keys 128 to 207 keep the identity mapping as well; the first key that maps elsewhere is 208.
  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(128), Integer.valueOf(128));

  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(129), Integer.valueOf(129));

  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(130), Integer.valueOf(130));

  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(131), Integer.valueOf(131));

  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(132), Integer.valueOf(132));

  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(133), Integer.valueOf(133));

  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(134), Integer.valueOf(134));

  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(135), Integer.valueOf(135));

  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(136), Integer.valueOf(136));

  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(137), Integer.valueOf(137));

  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(138), Integer.valueOf(138));

  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(139), Integer.valueOf(139));

  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(140), Integer.valueOf(140));

  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(141), Integer.valueOf(141));

  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(142), Integer.valueOf(142));

  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(143), Integer.valueOf(143));

  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(144), Integer.valueOf(144));

  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(145), Integer.valueOf(145));

  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(146), Integer.valueOf(146));

  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(147), Integer.valueOf(147));

  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(148), Integer.valueOf(148));

  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(149), Integer.valueOf(149));

  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(150), Integer.valueOf(150));

  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(151), Integer.valueOf(151));

  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(152), Integer.valueOf(152));

  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(153), Integer.valueOf(153));

  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(154), Integer.valueOf(154));

  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(155), Integer.valueOf(155));

  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(156), Integer.valueOf(156));

  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(157), Integer.valueOf(157));

  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(158), Integer.valueOf(158));

  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(159), Integer.valueOf(159));

  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(160), Integer.valueOf(160));

  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(161), Integer.valueOf(161));

  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(162), Integer.valueOf(162));

  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(163), Integer.valueOf(163));

  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(164), Integer.valueOf(164));

  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(165), Integer.valueOf(165));

  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(166), Integer.valueOf(166));

  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(167), Integer.valueOf(167));

  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(168), Integer.valueOf(168));

  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(169), Integer.valueOf(169));

  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(170), Integer.valueOf(170));

  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(171), Integer.valueOf(171));

  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(172), Integer.valueOf(172));

  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(173), Integer.valueOf(173));

  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(174), Integer.valueOf(174));

  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(175), Integer.valueOf(175));

  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(176), Integer.valueOf(176));

  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(177), Integer.valueOf(177));

  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(178), Integer.valueOf(178));

  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(179), Integer.valueOf(179));

  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(180), Integer.valueOf(180));

  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(181), Integer.valueOf(181));

  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(182), Integer.valueOf(182));

  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(183), Integer.valueOf(183));

  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(184), Integer.valueOf(184));

  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(185), Integer.valueOf(185));

  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(186), Integer.valueOf(186));

  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(187), Integer.valueOf(187));

  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(188), Integer.valueOf(188));

  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(189), Integer.valueOf(189));

  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(190), Integer.valueOf(190));

  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(191), Integer.valueOf(191));

  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(192), Integer.valueOf(192));

  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(193), Integer.valueOf(193));

  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(194), Integer.valueOf(194));

  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(195), Integer.valueOf(195));

  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(196), Integer.valueOf(196));

  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(197), Integer.valueOf(197));

  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(198), Integer.valueOf(198));

  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(199), Integer.valueOf(199));

  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(200), Integer.valueOf(200));

  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(201), Integer.valueOf(201));

  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(202), Integer.valueOf(202));

  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(203), Integer.valueOf(203));

  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(204), Integer.valueOf(204));

  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(205), Integer.valueOf(205));

  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(206), Integer.valueOf(206));

  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(207), Integer.valueOf(207));

  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(208), Integer.valueOf(286));

  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(209), Integer.valueOf(209));

  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(210), Integer.valueOf(210));

  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(211), Integer.valueOf(211));

  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(212), Integer.valueOf(212));

  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(213), Integer.valueOf(213));

  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(214), Integer.valueOf(214));

  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(215), Integer.valueOf(215));

  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(216), Integer.valueOf(216));

  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(217), Integer.valueOf(217));

  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(218), Integer.valueOf(218));

  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(219), Integer.valueOf(219));

  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(220), Integer.valueOf(220));

  // Keys 221 and 222 map to 304 and 350, so charToByteMap holds 304 and 350 but not 221 or 222.
  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(221), Integer.valueOf(304));

  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(222), Integer.valueOf(350));

  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(223), Integer.valueOf(223));

  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(224), Integer.valueOf(224));

  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(225), Integer.valueOf(225));

  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(226), Integer.valueOf(226));

  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(227), Integer.valueOf(227));

  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(228), Integer.valueOf(228));

  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(229), Integer.valueOf(229));

  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(230), Integer.valueOf(230));

  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(231), Integer.valueOf(231));

  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(232), Integer.valueOf(232));

  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(233), Integer.valueOf(233));

  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(234), Integer.valueOf(234));

  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(235), Integer.valueOf(235));

  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(236), Integer.valueOf(236));

  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(237), Integer.valueOf(237));

  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(238), Integer.valueOf(238));

  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(239), Integer.valueOf(239));

  // Key 240 maps to 287, one above the 286 stored at key 208; char 240 is therefore absent from
  // charToByteMap and encodes to 63.
  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(240), Integer.valueOf(287));

  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(241), Integer.valueOf(241));

  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(242), Integer.valueOf(242));

  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(243), Integer.valueOf(243));

  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(244), Integer.valueOf(244));

  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(245), Integer.valueOf(245));

  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(246), Integer.valueOf(246));

  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(247), Integer.valueOf(247));

  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(248), Integer.valueOf(248));

  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(249), Integer.valueOf(249));

  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(250), Integer.valueOf(250));

  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(251), Integer.valueOf(251));

  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(252), Integer.valueOf(252));

  // Keys 253 and 254 map to 305 and 351, each one above the values at keys 221 and 222 (304 and
  // 350).
  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(253), Integer.valueOf(305));

  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(254), Integer.valueOf(351));

  // This last put fills key 255, so the table now has one entry for every value from 0 to 255,
  // which decodeByte relies on.
  Iso8859_15Encoding.byteToCharMap.put(Integer.valueOf(255), Integer.valueOf(255));

  // Build the reverse lookup from character code to byte
  for (Iterator it = Iso8859_15Encoding.byteToCharMap.entrySet().iterator(); it.hasNext(); )
  {
    // The raw Map.Entry type needs the two Integer casts below; they succeed because this map
    // holds only Integer keys and values.
    Map.Entry entry = (Map.Entry)it.next();
    // Swapping key and value inverts the table. The 256 values are all distinct (250 identity
    // values plus 286, 287, 304, 305, 350 and 351), so no put overwrites another and the HashMap
    // iteration order has no effect. If two bytes ever shared a value, whichever entry the
    // iterator reached last would win.
    Iso8859_15Encoding.charToByteMap.put((Integer)entry.getValue(), (Integer)entry.getKey());
  }
  }
}

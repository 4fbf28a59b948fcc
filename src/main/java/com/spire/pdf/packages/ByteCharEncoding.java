/*
 * Converts between Java chars and single bytes using one fixed 256-entry table. byteToChar gives
 * the char for every byte value 0x00–0xFF, and the static initializer inverts it into charToByte
 * once, when the class loads. decodeByte looks up byteToChar with the byte widened to 0..255.
 * encodeChar first tries charToByte, then a switch of extra chars that reuse bytes already in the
 * table, and otherwise returns byte 111. Both maps are public and static, so every instance shares
 * them and a change made through any reference is seen by all.
 */
package com.spire.pdf.packages;

import java.util.HashMap;
import java.util.Map;

/**
 * Supplies the two per-character hooks of SingleByteEncoding, encodeChar and decodeByte, and keeps
 * all its state in the two static maps below.
 */
public class ByteCharEncoding extends SingleByteEncoding
{
    /**
     * Holds char code (as int) to byte value (0..255), filled only by the loop at the end of the
     * static block. Keys are Integer, so lookups must box an int rather than a Character.
     */
    public static HashMap<Integer, Integer> charToByte = new HashMap<Integer, Integer>();
    /**
     * Holds byte value 0..255 to char code. The static block puts one entry for each of the 256
     * byte values, so decodeByte finds a key for any byte.
     */
    public static HashMap<Integer, Integer> byteToChar = new HashMap<Integer, Integer>();

    /**
     * Runs once at class load, before any instance method can touch the maps. The forward table
     * must be complete before the reverse loop runs, because the loop copies only the entries
     * present at that moment.
     */
    static
    {
        // Keys run 0x00 through 0xFF with none skipped. A missing key would make decodeByte unbox
        // a null result and throw NullPointerException.
        byteToChar.put(0x00, 0x0000);// NULL 
        byteToChar.put(0x01, 0x0001);// START OF HEADING 
        byteToChar.put(0x02, 0x0002);// START OF TEXT 
        byteToChar.put(0x03, 0x0003);// END OF TEXT 
        byteToChar.put(0x04, 0x009C);
        //CONTROL
        byteToChar.put(0x05, 0x0009);
        //CONTROL
        byteToChar.put(0x06, 0x0086);
        //CONTROL
        byteToChar.put(0x07, 0x007F);
        //CONTROL
        byteToChar.put(0x08, 0x0097);
        //CONTROL
        byteToChar.put(0x09, 0x008D);
        //CONTROL
        byteToChar.put(0x0A, 0x008E);
        //CONTROL
        byteToChar.put(0x0B, 0x000B);
        //CONTROL
        byteToChar.put(0x0C, 0x000C);
        //CONTROL
        byteToChar.put(0x0D, 0x000D);
        //CONTROL
        byteToChar.put(0x0E, 0x000E);
        //CONTROL
        byteToChar.put(0x0F, 0x000F);
        //CONTROL
        byteToChar.put(0x10, 0x0010);
        //CONTROL
        byteToChar.put(0x11, 0x0011);
        //CONTROL
        byteToChar.put(0x12, 0x0012);
        //CONTROL
        byteToChar.put(0x13, 0x0013);
        //CONTROL
        byteToChar.put(0x14, 0x009D);
        //CONTROL
        byteToChar.put(0x15, 0x0085);
        //CONTROL
        byteToChar.put(0x16, 0x0008);
        //CONTROL
        byteToChar.put(0x17, 0x0087);
        //CONTROL
        byteToChar.put(0x18, 0x0018);
        //CONTROL
        byteToChar.put(0x19, 0x0019);
        //CONTROL
        byteToChar.put(0x1A, 0x0092);
        //CONTROL
        byteToChar.put(0x1B, 0x008F);
        //CONTROL
        byteToChar.put(0x1C, 0x001C);
        //CONTROL
        byteToChar.put(0x1D, 0x001D);
        //CONTROL
        byteToChar.put(0x1E, 0x001E);
        //CONTROL
        byteToChar.put(0x1F, 0x001F);
        byteToChar.put(0x20, 0x0080);
        byteToChar.put(0x21, 0x0081);
        byteToChar.put(0x22, 0x0082);
        byteToChar.put(0x23, 0x0083);
        byteToChar.put(0x24, 0x0084);
        byteToChar.put(0x25, 0x000A);
        byteToChar.put(0x26, 0x0017);
        byteToChar.put(0x27, 0x001B);
        byteToChar.put(0x28, 0x0088);
        byteToChar.put(0x29, 0x0089);
        byteToChar.put(0x2A, 0x008A);
        byteToChar.put(0x2B, 0x008B);
        byteToChar.put(0x2C, 0x008C);
        byteToChar.put(0x2D, 0x0005);
        byteToChar.put(0x2E, 0x0006);
        byteToChar.put(0x2F, 0x0007);
        byteToChar.put(0x30, 0x0090);
        byteToChar.put(0x31, 0x0091);
        byteToChar.put(0x32, 0x0016);
        byteToChar.put(0x33, 0x0093);
        byteToChar.put(0x34, 0x0094);
        byteToChar.put(0x35, 0x0095);
        byteToChar.put(0x36, 0x0096);
        byteToChar.put(0x37, 0x0004);
        byteToChar.put(0x38, 0x0098);
        byteToChar.put(0x39, 0x0099);
        byteToChar.put(0x3A, 0x009A);
        byteToChar.put(0x3B, 0x009B);
        byteToChar.put(0x3C, 0x0014);
        byteToChar.put(0x3D, 0x0015);
        byteToChar.put(0x3E, 0x009E);
        byteToChar.put(0x3F, 0x001A);
        byteToChar.put(0x40, 0x0020);
        byteToChar.put(0x41, 0x00A0);
        byteToChar.put(0x42, 0x00E2);
        byteToChar.put(0x43, 0x00E4);
        byteToChar.put(0x44, 0x00E0);
        byteToChar.put(0x45, 0x00E1);
        byteToChar.put(0x46, 0x00E3);
        byteToChar.put(0x47, 0x00E5);
        byteToChar.put(0x48, 0x00E7);
        byteToChar.put(0x49, 0x00A6);
        byteToChar.put(0x4A, 0x005B);
        byteToChar.put(0x4B, 0x002E);
        byteToChar.put(0x4C, 0x003C);
        byteToChar.put(0x4D, 0x0028);
        byteToChar.put(0x4E, 0x002B);
        byteToChar.put(0x4F, 0x007C);
        byteToChar.put(0x50, 0x0026);
        byteToChar.put(0x51, 0x00E9);
        byteToChar.put(0x52, 0x00EA);
        byteToChar.put(0x53, 0x00EB);
        byteToChar.put(0x54, 0x00E8);
        byteToChar.put(0x55, 0x00ED);
        byteToChar.put(0x56, 0x00EE);
        byteToChar.put(0x57, 0x00EF);
        byteToChar.put(0x58, 0x00EC);
        byteToChar.put(0x59, 0x00DF);
        byteToChar.put(0x5A, 0x005D);
        byteToChar.put(0x5B, 0x0024);
        byteToChar.put(0x5C, 0x002A);
        byteToChar.put(0x5D, 0x0029);
        byteToChar.put(0x5E, 0x003B);
        byteToChar.put(0x5F, 0x00AC);
        byteToChar.put(0x60, 0x002D);
        byteToChar.put(0x61, 0x002F);
        byteToChar.put(0x62, 0x00C2);
        byteToChar.put(0x63, 0x00C4);
        byteToChar.put(0x64, 0x00C0);
        byteToChar.put(0x65, 0x00C1);
        byteToChar.put(0x66, 0x00C3);
        byteToChar.put(0x67, 0x00C5);
        byteToChar.put(0x68, 0x00C7);
        byteToChar.put(0x69, 0x0023);
        byteToChar.put(0x6A, 0x00F1);
        byteToChar.put(0x6B, 0x002C);
        byteToChar.put(0x6C, 0x0025);
        byteToChar.put(0x6D, 0x005F);
        byteToChar.put(0x6E, 0x003E);
        byteToChar.put(0x6F, 0x003F);
        byteToChar.put(0x70, 0x00F8);
        byteToChar.put(0x71, 0x00C9);
        byteToChar.put(0x72, 0x00CA);
        byteToChar.put(0x73, 0x00CB);
        byteToChar.put(0x74, 0x00C8);
        byteToChar.put(0x75, 0x00CD);
        byteToChar.put(0x76, 0x00CE);
        byteToChar.put(0x77, 0x00CF);
        byteToChar.put(0x78, 0x00CC);
        byteToChar.put(0x79, 0x0060);
        byteToChar.put(0x7A, 0x003A);
        byteToChar.put(0x7B, 0x00D1);
        byteToChar.put(0x7C, 0x0040);
        byteToChar.put(0x7D, 0x0027);
        byteToChar.put(0x7E, 0x003D);
        byteToChar.put(0x7F, 0x0022);
        byteToChar.put(0x80, 0x00D8);
        byteToChar.put(0x81, 0x0061);
        byteToChar.put(0x82, 0x0062);
        byteToChar.put(0x83, 0x0063);
        byteToChar.put(0x84, 0x0064);
        byteToChar.put(0x85, 0x0065);
        byteToChar.put(0x86, 0x0066);
        byteToChar.put(0x87, 0x0067);
        byteToChar.put(0x88, 0x0068);
        byteToChar.put(0x89, 0x0069);
        byteToChar.put(0x8A, 0x00AB);
        byteToChar.put(0x8B, 0x00BB);
        byteToChar.put(0x8C, 0x00F0);
        byteToChar.put(0x8D, 0x00FD);
        byteToChar.put(0x8E, 0x00FE);
        byteToChar.put(0x8F, 0x00B1);
        byteToChar.put(0x90, 0x00B0);
        byteToChar.put(0x91, 0x006A);
        byteToChar.put(0x92, 0x006B);
        byteToChar.put(0x93, 0x006C);
        byteToChar.put(0x94, 0x006D);
        byteToChar.put(0x95, 0x006E);
        byteToChar.put(0x96, 0x006F);
        byteToChar.put(0x97, 0x0070);
        byteToChar.put(0x98, 0x0071);
        byteToChar.put(0x99, 0x0072);
        byteToChar.put(0x9A, 0x00AA);
        byteToChar.put(0x9B, 0x00BA);
        byteToChar.put(0x9C, 0x00E6);
        byteToChar.put(0x9D, 0x00B8);
        byteToChar.put(0x9E, 0x00C6);
        // The only entry whose char lies above 0xFF; every other value here fits in 0x0000–0x00FF.
        byteToChar.put(0x9F, 0x20AC);
        byteToChar.put(0xA0, 0x00B5);
        byteToChar.put(0xA1, 0x00A8);
        byteToChar.put(0xA2, 0x0073);
        byteToChar.put(0xA3, 0x0074);
        byteToChar.put(0xA4, 0x0075);
        byteToChar.put(0xA5, 0x0076);
        byteToChar.put(0xA6, 0x0077);
        byteToChar.put(0xA7, 0x0078);
        byteToChar.put(0xA8, 0x0079);
        byteToChar.put(0xA9, 0x007A);
        byteToChar.put(0xAA, 0x00A1);
        byteToChar.put(0xAB, 0x00BF);
        byteToChar.put(0xAC, 0x00D0);
        byteToChar.put(0xAD, 0x00DD);
        byteToChar.put(0xAE, 0x00DE);
        byteToChar.put(0xAF, 0x00AE);
        byteToChar.put(0xB0, 0x00A2);
        byteToChar.put(0xB1, 0x00A3);
        byteToChar.put(0xB2, 0x00A5);
        byteToChar.put(0xB3, 0x00B7);
        byteToChar.put(0xB4, 0x00A9);
        byteToChar.put(0xB5, 0x00A7);
        byteToChar.put(0xB6, 0x00B6);
        byteToChar.put(0xB7, 0x00BC);
        byteToChar.put(0xB8, 0x00BD);
        byteToChar.put(0xB9, 0x00BE);
        byteToChar.put(0xBA, 0x005E);
        byteToChar.put(0xBB, 0x0021);
        byteToChar.put(0xBC, 0x00AF);
        byteToChar.put(0xBD, 0x007E);
        byteToChar.put(0xBE, 0x00B4);
        byteToChar.put(0xBF, 0x00D7);
        byteToChar.put(0xC0, 0x007B);
        byteToChar.put(0xC1, 0x0041);
        byteToChar.put(0xC2, 0x0042);
        byteToChar.put(0xC3, 0x0043);
        byteToChar.put(0xC4, 0x0044);
        byteToChar.put(0xC5, 0x0045);
        byteToChar.put(0xC6, 0x0046);
        byteToChar.put(0xC7, 0x0047);
        byteToChar.put(0xC8, 0x0048);
        byteToChar.put(0xC9, 0x0049);
        byteToChar.put(0xCA, 0x00AD);
        byteToChar.put(0xCB, 0x00F4);
        byteToChar.put(0xCC, 0x00F6);
        byteToChar.put(0xCD, 0x00F2);
        byteToChar.put(0xCE, 0x00F3);
        byteToChar.put(0xCF, 0x00F5);
        byteToChar.put(0xD0, 0x007D);
        byteToChar.put(0xD1, 0x004A);
        byteToChar.put(0xD2, 0x004B);
        byteToChar.put(0xD3, 0x004C);
        byteToChar.put(0xD4, 0x004D);
        byteToChar.put(0xD5, 0x004E);
        byteToChar.put(0xD6, 0x004F);
        byteToChar.put(0xD7, 0x0050);
        byteToChar.put(0xD8, 0x0051);
        byteToChar.put(0xD9, 0x0052);
        byteToChar.put(0xDA, 0x00B9);
        byteToChar.put(0xDB, 0x00FB);
        byteToChar.put(0xDC, 0x00FC);
        byteToChar.put(0xDD, 0x00F9);
        byteToChar.put(0xDE, 0x00FA);
        byteToChar.put(0xDF, 0x00FF);
        byteToChar.put(0xE0, 0x005C);
        byteToChar.put(0xE1, 0x00F7);
        byteToChar.put(0xE2, 0x0053);
        byteToChar.put(0xE3, 0x0054);
        byteToChar.put(0xE4, 0x0055);
        byteToChar.put(0xE5, 0x0056);
        byteToChar.put(0xE6, 0x0057);
        byteToChar.put(0xE7, 0x0058);
        byteToChar.put(0xE8, 0x0059);
        byteToChar.put(0xE9, 0x005A);
        byteToChar.put(0xEA, 0x00B2);
        byteToChar.put(0xEB, 0x00D4);
        byteToChar.put(0xEC, 0x00D6);
        byteToChar.put(0xED, 0x00D2);
        byteToChar.put(0xEE, 0x00D3);
        byteToChar.put(0xEF, 0x00D5);
        byteToChar.put(0xF0, 0x0030);
        byteToChar.put(0xF1, 0x0031);
        byteToChar.put(0xF2, 0x0032);
        byteToChar.put(0xF3, 0x0033);
        byteToChar.put(0xF4, 0x0034);
        byteToChar.put(0xF5, 0x0035);
        byteToChar.put(0xF6, 0x0036);
        byteToChar.put(0xF7, 0x0037);
        byteToChar.put(0xF8, 0x0038);
        byteToChar.put(0xF9, 0x0039);
        byteToChar.put(0xFA, 0x00B3);
        byteToChar.put(0xFB, 0x00db);
        byteToChar.put(0xFC, 0x00DC);
        byteToChar.put(0xFD, 0x00D9);
        byteToChar.put(0xFE, 0x00DA);
        byteToChar.put(0xFF, 0x009F);
		
		//reverse
		for(Map.Entry<Integer, Integer> entry: byteToChar.entrySet())
		{
			// Inverts each pair, so byteToChar(k) = v gives charToByte(v) = k; for example 0xC1 ->
			// 0x0041 yields 0x0041 -> 0xC1. If two bytes ever held the same char, the one visited
			// last in HashMap iteration order would overwrite the other in charToByte.
			charToByte.put(entry.getValue(), entry.getKey());
		}
    }

    /**
     * Returns one byte for c in three stages: the reverse table, then the fixed switch of extra
     * characters, then a default byte. No char input throws.
     */
    @Override
    public byte encodeChar(char c) {
		// The char is widened to int so the boxed Integer key can equal the map's keys; a
		// Character key would never match. containsKey guards the get below, so its unboxing never
		// sees null.
		if(charToByte.containsKey((int)c))
		{
			// Byte values above 127 wrap to negative in the cast. For example 'A' (0x41) finds
			// 0xC1 = 193, which is returned as -63; decodeByte undoes this with a 0xFF mask.
			return (byte)charToByte.get((int)c).intValue();
		}
		// fullwidth forms and a few other characters fall back to the byte of their plain counterpart
		switch (c) {
		// Cases 65281–65374 are reached only for chars absent from the table. Each listed case
		// returns the byte that the table already gives to the char 65248 lower. For example,
		// 65296 returns 240, and byteToChar(0xF0) is 0x0030 = 65296 − 65248. Case order has no
		// effect on the result.
		case 65281:
			return (byte)187;
		case 65282:
			return (byte)127;
		case 65283:
			return (byte)105;
		case 65288:
			return (byte)77;
		case 65289:
			return (byte)93;
		case 65290:
			return (byte)92;
		case 65291:
			return (byte)78;
		case 65284:
			return (byte)91;
		case 65285:
			return (byte)108;
		case 65286:
			return (byte)80;
		case 65287:
			return (byte)125;
		case 65292:
			return (byte)107;
		case 65293:
			return (byte)96;
		case 65294:
			return (byte)75;
		case 65295:
			return (byte)97;
		case 65296:
			return (byte)240;
		case 65297:
			return (byte)241;
		case 65298:
			return (byte)242;
		case 65299:
			return (byte)243;
		case 65300:
			return (byte)244;
		case 65301:
			return (byte)245;
		case 65302:
			return (byte)246;
		case 65303:
			return (byte)247;
		case 65304:
			return (byte)248;
		case 65305:
			return (byte)249;
		case 65306:
			return (byte)122;
		case 65307:
			return (byte)94;
		case 65310:
			return (byte)110;
		case 65308:
			return (byte)76;
		case 65309:
			return (byte)126;
		case 65312:
			return (byte)124;
		case 65313:
			return (byte)193;
		case 65314:
			return (byte)194;
		case 65315:
			return (byte)195;
		case 65316:
			return (byte)196;
		case 65317:
			return (byte)197;
		case 65318:
			return (byte)198;
		case 65319:
			return (byte)199;
		case 65320:
			return (byte)200;
		case 65321:
			return (byte)201;
		case 65322:
			return (byte)209;
		case 65323:
			return (byte)210;
		case 65324:
			return (byte)211;
		case 65325:
			return (byte)212;
		case 65326:
			return (byte)213;
		case 65327:
			return (byte)214;
		case 65328:
			return (byte)215;
		case 65329:
			return (byte)216;
		case 65330:
			return (byte)217;
		case 65331:
			return (byte)226;
		case 65332:
			return (byte)227;
		case 65333:
			return (byte)228;
		case 65334:
			return (byte)229;
		case 65335:
			return (byte)230;
		case 65336:
			return (byte)231;
		case 65337:
			return (byte)232;
		case 65338:
			return (byte)233;
		case 65339:
			return (byte)74;
		case 65340:
			return (byte)224;
		case 65341:
			return (byte)90;
		case 65342:
			return (byte)186;
		case 65343:
			return (byte)109;
		case 65344:
			return (byte)121;
		case 65345:
			return (byte)129;
		case 65346:
			return (byte)130;
		case 65347:
			return (byte)131;
		case 65348:
			return (byte)132;
		case 65349:
			return (byte)133;
		case 65350:
			return (byte)134;
		case 65351:
			return (byte)135;
		case 65352:
			return (byte)136;
		case 65353:
			return (byte)137;
		case 65354:
			return (byte)145;
		case 65355:
			return (byte)146;
		case 65356:
			return (byte)147;
		case 65357:
			return (byte)148;
		case 65358:
			return (byte)149;
		case 65359:
			return (byte)150;
		case 65360:
			return (byte)151;
		case 65361:
			return (byte)152;
		case 65362:
			return (byte)153;
		case 65363:
			return (byte)162;
		case 65364:
			return (byte)163;
		case 65365:
			return (byte)164;
		case 65366:
			return (byte)165;
		case 65367:
			return (byte)166;
		case 65368:
			return (byte)167;
		case 65369:
			return (byte)168;
		case 65370:
			return (byte)169;
		case 65371:
			return (byte)192;
		case 65372:
			return (byte)79;
		case 65373:
			return (byte)208;
		case 65374:
			return (byte)189;
		// 8254 returns 188, whose table entry is 0x00AF, and 376 returns 232, whose entry is
		// 0x0059. Like the cases above, these make encoding one-way: decoding the byte gives the
		// table's char, not the char that was encoded.
		case 8254:
			return (byte)188;
		case 376:
			return (byte)232;
		}
        // unmapped characters become '?'
        return (byte)111;  
    }
    /**
     * Maps one byte back to its char and is defined for all 256 byte values.
     */
    @Override
    public char decodeByte(byte b) {
    	// 0xFF & b turns the signed byte into 0..255 before boxing; for example (byte)0xC1 = -63
    	// becomes 193, the key for 0x0041. Without the mask, negative bytes would miss every key,
    	// and unboxing the null result would throw.
    	return (char) byteToChar.get(0xFF & b).intValue();
    }

    /**
     * Carries no per-instance data; every instance reads the same static tables.
     */
    public ByteCharEncoding()
    {
		// The constant goes unchanged to the base constructor; nothing in this class reads it.
		super(1145);
	}
}

package com.spire.pdf.packages;

import java.util.HashMap;
import java.util.Map;

/// <summary>
/// Single-byte EBCDIC encoding for code page 20290, including half-width Katakana characters.
/// </summary>
public class EbcdicCodePage extends SingleByteEncoding
{
    /**
     * Decoding table keyed by unsigned byte value 0x00–0xFF, with the UTF-16 code unit as value;
     * it is static and public and shared by every instance, and reverseMap is derived from it only
     * once, so later changes here do not reach encoding.
     */
    public static HashMap<Integer, Integer> forwardMap;
    /**
     * Encoding table keyed by code unit, with a byte value 0–255 as value; it holds every
     * forwardMap pair except those whose value is 0x003F, so '?' itself is absent and is handled
     * by the switch in encodeChar.
     */
    public static HashMap<Integer, Integer> reverseMap;

    /** 
     The constructor of EbcdicCodePage Class.
     
    */
    public EbcdicCodePage(){
        // Passes 20290, the code page number given in the class summary, to the base class; the
        // tables are static, so constructing an instance builds nothing.
        super(20290);
    }

    static{
        // Runs once when the class is initialised, so both tables are complete before any
        // constructor or method uses them; forwardMap must be fully filled before the loop below
        // inverts it.
        forwardMap=new HashMap<Integer, Integer>();
		reverseMap=new HashMap<Integer, Integer>();
		// Keys run in ascending order from 0x00 to 0xFF with one put each, so every unsigned byte
		// value has an entry and decodeByte never looks up a missing key.
		forwardMap.put(0x00, 0x0000);
        forwardMap.put(0x01, 0x0001);
        forwardMap.put(0x02, 0x0002);
        forwardMap.put(0x03, 0x0003);
        // Low bytes do not keep their own value: 0x00–0x03 map to themselves, but 0x04 gives
        // 0x009C and 0x05 gives 0x0009, so no arithmetic offset can stand in for these entries.
        forwardMap.put(0x04, 0x009C);
        forwardMap.put(0x05, 0x0009);
        forwardMap.put(0x06, 0x0086);
        forwardMap.put(0x07, 0x007F);
        forwardMap.put(0x08, 0x0097);
        forwardMap.put(0x09, 0x008D);
        forwardMap.put(0x0A, 0x008E);
        forwardMap.put(0x0B, 0x000B);
        forwardMap.put(0x0C, 0x000C);
        forwardMap.put(0x0D, 0x000D);
        forwardMap.put(0x0E, 0x000E);
        forwardMap.put(0x0F, 0x000F);
        forwardMap.put(0x10, 0x0010);
        forwardMap.put(0x11, 0x0011);
        forwardMap.put(0x12, 0x0012);
        forwardMap.put(0x13, 0x0013);
        forwardMap.put(0x14, 0x009D);
        forwardMap.put(0x15, 0x0085);
        forwardMap.put(0x16, 0x0008);
        forwardMap.put(0x17, 0x0087);
        forwardMap.put(0x18, 0x0018);
        forwardMap.put(0x19, 0x0019);
        forwardMap.put(0x1A, 0x0092);
        forwardMap.put(0x1B, 0x008F);
        forwardMap.put(0x1C, 0x001C);
        forwardMap.put(0x1D, 0x001D);
        forwardMap.put(0x1E, 0x001E);
        forwardMap.put(0x1F, 0x001F);
        // 0x20–0x24 give 0x0080–0x0084, while 0x25–0x27 drop back to 0x000A, 0x0017 and 0x001B;
        // mixed runs like this continue up to 0x3F.
        forwardMap.put(0x20, 0x0080);
        forwardMap.put(0x21, 0x0081);
        forwardMap.put(0x22, 0x0082);
        forwardMap.put(0x23, 0x0083);
        forwardMap.put(0x24, 0x0084);
        forwardMap.put(0x25, 0x000A);
        forwardMap.put(0x26, 0x0017);
        forwardMap.put(0x27, 0x001B);
        forwardMap.put(0x28, 0x0088);
        forwardMap.put(0x29, 0x0089);
        forwardMap.put(0x2A, 0x008A);
        forwardMap.put(0x2B, 0x008B);
        forwardMap.put(0x2C, 0x008C);
        forwardMap.put(0x2D, 0x0005);
        forwardMap.put(0x2E, 0x0006);
        forwardMap.put(0x2F, 0x0007);
        forwardMap.put(0x30, 0x0090);
        forwardMap.put(0x31, 0x0091);
        forwardMap.put(0x32, 0x0016);
        forwardMap.put(0x33, 0x0093);
        forwardMap.put(0x34, 0x0094);
        forwardMap.put(0x35, 0x0095);
        forwardMap.put(0x36, 0x0096);
        forwardMap.put(0x37, 0x0004);
        forwardMap.put(0x38, 0x0098);
        forwardMap.put(0x39, 0x0099);
        forwardMap.put(0x3A, 0x009A);
        forwardMap.put(0x3B, 0x009B);
        forwardMap.put(0x3C, 0x0014);
        forwardMap.put(0x3D, 0x0015);
        forwardMap.put(0x3E, 0x009E);
        forwardMap.put(0x3F, 0x001A);
        forwardMap.put(0x40, 0x0020);
        // Bytes 0x41–0x49 give the consecutive code units 0xFF61–0xFF69, which start the
        // U+FF61–U+FF9F range that the class summary calls half-width Katakana; that range
        // continues in later runs such as 0x51–0x56, 0x81–0x8A and 0x8C–0x9A.
        forwardMap.put(0x41, 0xFF61);
        forwardMap.put(0x42, 0xFF62);
        forwardMap.put(0x43, 0xFF63);
        forwardMap.put(0x44, 0xFF64);
        forwardMap.put(0x45, 0xFF65);
        forwardMap.put(0x46, 0xFF66);
        forwardMap.put(0x47, 0xFF67);
        forwardMap.put(0x48, 0xFF68);
        forwardMap.put(0x49, 0xFF69);
        forwardMap.put(0x4A, 0x00A3);
        forwardMap.put(0x4B, 0x002E);
        forwardMap.put(0x4C, 0x003C);
        forwardMap.put(0x4D, 0x0028);
        forwardMap.put(0x4E, 0x002B);
        forwardMap.put(0x4F, 0x007C);
        forwardMap.put(0x50, 0x0026);
        forwardMap.put(0x51, 0xFF6A);
        forwardMap.put(0x52, 0xFF6B);
        forwardMap.put(0x53, 0xFF6C);
        forwardMap.put(0x54, 0xFF6D);
        forwardMap.put(0x55, 0xFF6E);
        forwardMap.put(0x56, 0xFF6F);
        // 0x57 is the first byte that decodes to 0x003F; the reverse-table loop skips every such
        // byte, so encoding never produces 0x57, and '?' encodes to 0x6F through the switch
        // instead.
        forwardMap.put(0x57, 0x003F);
        forwardMap.put(0x58, 0xFF70);
        forwardMap.put(0x59, 0x003F);
        forwardMap.put(0x5A, 0x0021);
        forwardMap.put(0x5B, 0x00A5);
        forwardMap.put(0x5C, 0x002A);
        forwardMap.put(0x5D, 0x0029);
        forwardMap.put(0x5E, 0x003B);
        forwardMap.put(0x5F, 0x00AC);
        forwardMap.put(0x60, 0x002D);
        forwardMap.put(0x61, 0x002F);
        // Bytes 0x62–0x69 give 0x0061–0x0068, one below the byte each time; the sequence continues
        // at 0x71–0x78 and then at the lone bytes 0x8B, 0x9B and 0xAB, and the full-width cases in
        // encodeChar use the same bytes, e.g. 'ａ' becomes 0x62.
        forwardMap.put(0x62, 0x0061);
        forwardMap.put(0x63, 0x0062);
        forwardMap.put(0x64, 0x0063);
        forwardMap.put(0x65, 0x0064);
        forwardMap.put(0x66, 0x0065);
        forwardMap.put(0x67, 0x0066);
        forwardMap.put(0x68, 0x0067);
        forwardMap.put(0x69, 0x0068);
        forwardMap.put(0x6A, 0x003F);
        forwardMap.put(0x6B, 0x002C);
        forwardMap.put(0x6C, 0x0025);
        forwardMap.put(0x6D, 0x005F);
        forwardMap.put(0x6E, 0x003E);
        forwardMap.put(0x6F, 0x003F);
        forwardMap.put(0x70, 0x005B);
        forwardMap.put(0x71, 0x0069);
        forwardMap.put(0x72, 0x006A);
        forwardMap.put(0x73, 0x006B);
        forwardMap.put(0x74, 0x006C);
        forwardMap.put(0x75, 0x006D);
        forwardMap.put(0x76, 0x006E);
        forwardMap.put(0x77, 0x006F);
        forwardMap.put(0x78, 0x0070);
        forwardMap.put(0x79, 0x0060);
        forwardMap.put(0x7A, 0x003A);
        forwardMap.put(0x7B, 0x0023);
        forwardMap.put(0x7C, 0x0040);
        forwardMap.put(0x7D, 0x0027);
        forwardMap.put(0x7E, 0x003D);
        forwardMap.put(0x7F, 0x0022);
        forwardMap.put(0x80, 0x005D);
        forwardMap.put(0x81, 0xFF71);
        forwardMap.put(0x82, 0xFF72);
        forwardMap.put(0x83, 0xFF73);
        forwardMap.put(0x84, 0xFF74);
        forwardMap.put(0x85, 0xFF75);
        forwardMap.put(0x86, 0xFF76);
        forwardMap.put(0x87, 0xFF77);
        forwardMap.put(0x88, 0xFF78);
        forwardMap.put(0x89, 0xFF79);
        forwardMap.put(0x8A, 0xFF7A);
        forwardMap.put(0x8B, 0x0071);
        forwardMap.put(0x8C, 0xFF7B);
        forwardMap.put(0x8D, 0xFF7C);
        forwardMap.put(0x8E, 0xFF7D);
        forwardMap.put(0x8F, 0xFF7E);
        forwardMap.put(0x90, 0xFF7F);
        forwardMap.put(0x91, 0xFF80);
        forwardMap.put(0x92, 0xFF81);
        forwardMap.put(0x93, 0xFF82);
        forwardMap.put(0x94, 0xFF83);
        forwardMap.put(0x95, 0xFF84);
        forwardMap.put(0x96, 0xFF85);
        forwardMap.put(0x97, 0xFF86);
        forwardMap.put(0x98, 0xFF87);
        forwardMap.put(0x99, 0xFF88);
        forwardMap.put(0x9A, 0xFF89);
        forwardMap.put(0x9B, 0x0072);
        forwardMap.put(0x9C, 0x003F);
        forwardMap.put(0x9D, 0xFF8A);
        forwardMap.put(0x9E, 0xFF8B);
        forwardMap.put(0x9F, 0xFF8C);
        forwardMap.put(0xA0, 0x007E);
        // 0xA1 is the only entry whose value lies outside both 0x0000–0x00FF and the U+FF61–U+FF9F
        // runs; its code unit 0x203E becomes a reverseMap key like any other.
        forwardMap.put(0xA1, 0x203E);
        forwardMap.put(0xA2, 0xFF8D);
        forwardMap.put(0xA3, 0xFF8E);
        forwardMap.put(0xA4, 0xFF8F);
        forwardMap.put(0xA5, 0xFF90);
        forwardMap.put(0xA6, 0xFF91);
        forwardMap.put(0xA7, 0xFF92);
        forwardMap.put(0xA8, 0xFF93);
        forwardMap.put(0xA9, 0xFF94);
        forwardMap.put(0xAA, 0xFF95);
        forwardMap.put(0xAB, 0x0073);
        forwardMap.put(0xAC, 0xFF96);
        forwardMap.put(0xAD, 0xFF97);
        forwardMap.put(0xAE, 0xFF98);
        forwardMap.put(0xAF, 0xFF99);
        forwardMap.put(0xB0, 0x005E);
        forwardMap.put(0xB1, 0x00A2);
        forwardMap.put(0xB2, 0x005C);
        forwardMap.put(0xB3, 0x0074);
        forwardMap.put(0xB4, 0x0075);
        forwardMap.put(0xB5, 0x0076);
        forwardMap.put(0xB6, 0x0077);
        forwardMap.put(0xB7, 0x0078);
        forwardMap.put(0xB8, 0x0079);
        forwardMap.put(0xB9, 0x007A);
        forwardMap.put(0xBA, 0xFF9A);
        forwardMap.put(0xBB, 0xFF9B);
        forwardMap.put(0xBC, 0xFF9C);
        forwardMap.put(0xBD, 0xFF9D);
        forwardMap.put(0xBE, 0xFF9E);
        forwardMap.put(0xBF, 0xFF9F);
        forwardMap.put(0xC0, 0x007B);
        // 0xC1–0xC9, 0xD1–0xD9 and 0xE2–0xE9 give the three consecutive runs 0x0041–0x0049,
        // 0x004A–0x0052 and 0x0053–0x005A, so the values are contiguous even though the bytes have
        // gaps.
        forwardMap.put(0xC1, 0x0041);
        forwardMap.put(0xC2, 0x0042);
        forwardMap.put(0xC3, 0x0043);
        forwardMap.put(0xC4, 0x0044);
        forwardMap.put(0xC5, 0x0045);
        forwardMap.put(0xC6, 0x0046);
        forwardMap.put(0xC7, 0x0047);
        forwardMap.put(0xC8, 0x0048);
        forwardMap.put(0xC9, 0x0049);
        // These six bytes, and similar blocks starting at 0xDA, 0xEA and 0xFA, decode to 0x003F
        // and get no reverse entry.
        forwardMap.put(0xCA, 0x003F);
        forwardMap.put(0xCB, 0x003F);
        forwardMap.put(0xCC, 0x003F);
        forwardMap.put(0xCD, 0x003F);
        forwardMap.put(0xCE, 0x003F);
        forwardMap.put(0xCF, 0x003F);
        forwardMap.put(0xD0, 0x007D);
        forwardMap.put(0xD1, 0x004A);
        forwardMap.put(0xD2, 0x004B);
        forwardMap.put(0xD3, 0x004C);
        forwardMap.put(0xD4, 0x004D);
        forwardMap.put(0xD5, 0x004E);
        forwardMap.put(0xD6, 0x004F);
        forwardMap.put(0xD7, 0x0050);
        forwardMap.put(0xD8, 0x0051);
        forwardMap.put(0xD9, 0x0052);
        forwardMap.put(0xDA, 0x003F);
        forwardMap.put(0xDB, 0x003F);
        forwardMap.put(0xDC, 0x003F);
        forwardMap.put(0xDD, 0x003F);
        forwardMap.put(0xDE, 0x003F);
        forwardMap.put(0xDF, 0x003F);
        forwardMap.put(0xE0, 0x0024);
        forwardMap.put(0xE1, 0x003F);
        forwardMap.put(0xE2, 0x0053);
        forwardMap.put(0xE3, 0x0054);
        forwardMap.put(0xE4, 0x0055);
        forwardMap.put(0xE5, 0x0056);
        forwardMap.put(0xE6, 0x0057);
        forwardMap.put(0xE7, 0x0058);
        forwardMap.put(0xE8, 0x0059);
        forwardMap.put(0xE9, 0x005A);
        forwardMap.put(0xEA, 0x003F);
        forwardMap.put(0xEB, 0x003F);
        forwardMap.put(0xEC, 0x003F);
        forwardMap.put(0xED, 0x003F);
        forwardMap.put(0xEE, 0x003F);
        forwardMap.put(0xEF, 0x003F);
        forwardMap.put(0xF0, 0x0030);
        forwardMap.put(0xF1, 0x0031);
        forwardMap.put(0xF2, 0x0032);
        forwardMap.put(0xF3, 0x0033);
        forwardMap.put(0xF4, 0x0034);
        forwardMap.put(0xF5, 0x0035);
        forwardMap.put(0xF6, 0x0036);
        forwardMap.put(0xF7, 0x0037);
        forwardMap.put(0xF8, 0x0038);
        forwardMap.put(0xF9, 0x0039);
        forwardMap.put(0xFA, 0x003F);
        forwardMap.put(0xFB, 0x003F);
        forwardMap.put(0xFC, 0x003F);
        forwardMap.put(0xFD, 0x003F);
        forwardMap.put(0xFE, 0x003F);
        // 0xFF follows a block of 0x003F entries but gives 0x009F, so it does get a reverse entry;
        // a signed byte of -1 reaches this key through the mask in decodeByte.
        forwardMap.put(0xFF, 0x009F);
        // Bytes that decode to '?' are unmapped and not part of the reverse table
        for(Map.Entry<Integer, Integer> kvp:forwardMap.entrySet())
		{
			// The Integer value is unboxed against the int literal, so this is a numeric test;
			// without it, '?' would map back to whichever 0x003F byte the HashMap iterated last.
			if(kvp.getValue()!=0x003F)
            {
                // Stores the pair inverted, with the code unit as key and the byte value as value,
                // so encodeChar can look it up by (int)c.
                reverseMap.put(kvp.getValue(),kvp.getKey());
            }
        }
    }

    
    /** 
     Convert the byte to char.
     
     @param val the byte will be converted.
     @return A char .
    */
    @Override
    public char decodeByte(byte val)
	{
        // The mask turns Java's signed byte into 0–255, e.g. (byte)0xC1 is -63 and becomes 0xC1,
        // which reads 0x0041; without it, negative bytes would look up keys that were never
        // stored, and intValue() would throw on the null.
        return (char)forwardMap.get(0x000000FF & (int)val).intValue();
    }

    
    /** 
     Convert a char to byte.
     
     @param c the char will be converted.
     @return A byte представляет c.
    */
    @Override
    public byte encodeChar(char c)
	{
        // Characters found in the inverted table return at once; the switch below runs only for
        // code units with no direct entry, including '?' itself.
        if (reverseMap.containsKey((int)c))
		{
            // byteValue() narrows the stored 0–255 value, so bytes above 0x7F come back negative,
            // e.g. 0xC1 as -63, which is the same byte that decodeByte masks back to 0xC1.
            return reverseMap.get((int)c).byteValue();
        }
        // Fallback that reuses c to hold a byte value; for example, '！' becomes 0x5A, which
        // decodeByte turns into 0x0021, and 'Ａ' becomes 0xC1, which decodes to 0x0041.
        switch (c)
		{
            // '?' has no reverseMap key because of the filter in the static block, so it is given
            // 0x6F here; 0x6F decodes back to 0x003F.
            case '?':
                c = (char) 0x006F;
                break;
            case '！':
                c = (char) 0x005A;
                break;
            case '＂':
                c = (char) 0x007F;
                break;
            case '＃':
                c = (char) 0x007B;
                break;
            case '＄':
                c = (char) 0x00E0;
                break;
            case '％':
                c = (char) 0x006C;
                break;
            case '＆':
                c = (char) 0x0050;
                break;
            case '＇':
                c = (char) 0x007D;
                break;
            case '（':
                c = (char) 0x004D;
                break;
            case '）':
                c = (char) 0x005D;
                break;
            case '＊':
                c = (char) 0x005C;
                break;
            case '＋':
                c = (char) 0x004E;
                break;
            case '，':
                c = (char) 0x006B;
                break;
            case '－':
                c = (char) 0x0060;
                break;
            case '．':
                c = (char) 0x004B;
                break;
            case '／':
                c = (char) 0x0061;
                break;
            case '０':
                c = (char) 0x00F0;
                break;
            case '１':
                c = (char) 0x00F1;
                break;
            case '２':
                c = (char) 0x00F2;
                break;
            case '３':
                c = (char) 0x00F3;
                break;
            case '４':
                c = (char) 0x00F4;
                break;
            case '５':
                c = (char) 0x00F5;
                break;
            case '６':
                c = (char) 0x00F6;
                break;
            case '７':
                c = (char) 0x00F7;
                break;
            case '８':
                c = (char) 0x00F8;
                break;
            case '９':
                c = (char) 0x00F9;
                break;
            case '：':
                c = (char) 0x007A;
                break;
            case '；':
                c = (char) 0x005E;
                break;
            case '＜':
                c = (char) 0x004C;
                break;
            case '＝':
                c = (char) 0x007E;
                break;
            case '＞':
                c = (char) 0x006E;
                break;
            case '＠':
                c = (char) 0x007C;
                break;
            case 'Ａ':
                c = (char) 0x00C1;
                break;
            case 'Ｂ':
                c = (char) 0x00C2;
                break;
            case 'Ｃ':
                c = (char) 0x00C3;
                break;
            case 'Ｄ':
                c = (char) 0x00C4;
                break;
            case 'Ｅ':
                c = (char) 0x00C5;
                break;
            case 'Ｆ':
                c = (char) 0x00C6;
                break;
            case 'Ｇ':
                c = (char) 0x00C7;
                break;
            case 'Ｈ':
                c = (char) 0x00C8;
                break;
            case 'Ｉ':
                c = (char) 0x00C9;
                break;
            // 'Ｊ' jumps from 0xC9 to 0xD1, following the gap between the first two runs of
            // 0x0041–0x005A values in forwardMap.
            case 'Ｊ':
                c = (char) 0x00D1;
                break;
            case 'Ｋ':
                c = (char) 0x00D2;
                break;
            case 'Ｌ':
                c = (char) 0x00D3;
                break;
            case 'Ｍ':
                c = (char) 0x00D4;
                break;
            case 'Ｎ':
                c = (char) 0x00D5;
                break;
            case 'Ｏ':
                c = (char) 0x00D6;
                break;
            case 'Ｐ':
                c = (char) 0x00D7;
                break;
            case 'Ｑ':
                c = (char) 0x00D8;
                break;
            case 'Ｒ':
                c = (char) 0x00D9;
                break;
            case 'Ｓ':
                c = (char) 0x00E2;
                break;
            case 'Ｔ':
                c = (char) 0x00E3;
                break;
            case 'Ｕ':
                c = (char) 0x00E4;
                break;
            case 'Ｖ':
                c = (char) 0x00E5;
                break;
            case 'Ｗ':
                c = (char) 0x00E6;
                break;
            case 'Ｘ':
                c = (char) 0x00E7;
                break;
            case 'Ｙ':
                c = (char) 0x00E8;
                break;
            case 'Ｚ':
                c = (char) 0x00E9;
                break;
            case '［':
                c = (char) 0x0070;
                break;
            case '＼':
                c = (char) 0x00B2;
                break;
            case '］':
                c = (char) 0x0080;
                break;
            case '＾':
                c = (char) 0x00B0;
                break;
            case '＿':
                c = (char) 0x006D;
                break;
            case '｀':
                c = (char) 0x0079;
                break;
            case 'ａ':
                c = (char) 0x0062;
                break;
            case 'ｂ':
                c = (char) 0x0063;
                break;
            case 'ｃ':
                c = (char) 0x0064;
                break;
            case 'ｄ':
                c = (char) 0x0065;
                break;
            case 'ｅ':
                c = (char) 0x0066;
                break;
            case 'ｆ':
                c = (char) 0x0067;
                break;
            case 'ｇ':
                c = (char) 0x0068;
                break;
            case 'ｈ':
                c = (char) 0x0069;
                break;
            case 'ｉ':
                c = (char) 0x0071;
                break;
            case 'ｊ':
                c = (char) 0x0072;
                break;
            case 'ｋ':
                c = (char) 0x0073;
                break;
            case 'ｌ':
                c = (char) 0x0074;
                break;
            case 'ｍ':
                c = (char) 0x0075;
                break;
            case 'ｎ':
                c = (char) 0x0076;
                break;
            case 'ｏ':
                c = (char) 0x0077;
                break;
            case 'ｐ':
                c = (char) 0x0078;
                break;
            // 'ｑ' leaves the 0x71–0x78 run for 0x8B, and 'ｒ' and 'ｓ' follow at 0x9B and 0xAB, each
            // matching a lone forward entry.
            case 'ｑ':
                c = (char) 0x008B;
                break;
            case 'ｒ':
                c = (char) 0x009B;
                break;
            case 'ｓ':
                c = (char) 0x00AB;
                break;
            case 'ｔ':
                c = (char) 0x00B3;
                break;
            case 'ｕ':
                c = (char) 0x00B4;
                break;
            case 'ｖ':
                c = (char) 0x00B5;
                break;
            case 'ｗ':
                c = (char) 0x00B6;
                break;
            case 'ｘ':
                c = (char) 0x00B7;
                break;
            case 'ｙ':
                c = (char) 0x00B8;
                break;
            case 'ｚ':
                c = (char) 0x00B9;
                break;
            case '｛':
                c = (char) 0x00C0;
                break;
            case '｜':
                c = (char) 0x004F;
                break;
            case '\u0178':
                c = (char) 0x00E8;
                break;
            case '\uFF5D':
                c = (char) 0x00D0;
                break;
            case '\uFF5E':
                c = (char) 0x00A0;
                break;
            // Any other character without a reverse entry becomes 0x6F, so it round-trips to
            // 0x003F instead of raising an error; many distinct inputs therefore share this byte.
            default:
                c = (char) 0x006F;
                break;
        }
        // The cast keeps only the low eight bits of c, e.g. 0x00E0 becomes -32, whose unsigned
        // value 0xE0 decodes to 0x0024.
        return (byte)c;
    }

    
}

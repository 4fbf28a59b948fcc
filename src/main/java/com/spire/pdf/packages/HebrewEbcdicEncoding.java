package com.spire.pdf.packages;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**     
 * IBM Hebrew EBCDIC.
 */
public class HebrewEbcdicEncoding extends SingleByteEncoding
{
    /**
     * Forward table keyed by the unsigned byte value 0x00 to 0xFF. Every one of the 256 keys is
     * filled, which decodeByte relies on to never get a null back.
     */
    public static HashMap<Integer, Integer> byteToCharMap = new HashMap<Integer, Integer>();
    /**
     * Reverse table derived from byteToCharMap in the static block. Both maps are public, static
     * and mutable, so changes made through them affect every instance.
     */
    public static HashMap<Integer, Integer> charToByteMap = new HashMap<Integer, Integer>();

    static
    {
        // Every key from 0x00 to 0xFF must stay present. Removing one makes decodeByte throw a
        // NullPointerException when it unboxes the missing value.
        byteToCharMap.put(0x00, 0x0000);
        byteToCharMap.put(0x01, 0x0001);
        byteToCharMap.put(0x02, 0x0002);
        byteToCharMap.put(0x03, 0x0003);
        byteToCharMap.put(0x04, 0x009C);
        byteToCharMap.put(0x05, 0x0009);
        byteToCharMap.put(0x06, 0x0086);
        byteToCharMap.put(0x07, 0x007F);
        byteToCharMap.put(0x08, 0x0097);
        byteToCharMap.put(0x09, 0x008D);
        byteToCharMap.put(0x0A, 0x008E);
        byteToCharMap.put(0x0B, 0x000B);
        byteToCharMap.put(0x0C, 0x000C);
        byteToCharMap.put(0x0D, 0x000D);
        byteToCharMap.put(0x0E, 0x000E);
        byteToCharMap.put(0x0F, 0x000F);
        byteToCharMap.put(0x10, 0x0010);
        byteToCharMap.put(0x11, 0x0011);
        byteToCharMap.put(0x12, 0x0012);
        byteToCharMap.put(0x13, 0x0013);
        byteToCharMap.put(0x14, 0x009D);
        byteToCharMap.put(0x15, 0x0085);
        byteToCharMap.put(0x16, 0x0008);
        byteToCharMap.put(0x17, 0x0087);
        byteToCharMap.put(0x18, 0x0018);
        byteToCharMap.put(0x19, 0x0019);
        byteToCharMap.put(0x1A, 0x0092);
        byteToCharMap.put(0x1B, 0x008F);
        byteToCharMap.put(0x1C, 0x001C);
        byteToCharMap.put(0x1D, 0x001D);
        byteToCharMap.put(0x1E, 0x001E);
        byteToCharMap.put(0x1F, 0x001F);
        byteToCharMap.put(0x20, 0x0080);
        byteToCharMap.put(0x21, 0x0081);
        byteToCharMap.put(0x22, 0x0082);
        byteToCharMap.put(0x23, 0x0083);
        byteToCharMap.put(0x24, 0x0084);
        byteToCharMap.put(0x25, 0x000A);
        byteToCharMap.put(0x26, 0x0017);
        byteToCharMap.put(0x27, 0x001B);
        byteToCharMap.put(0x28, 0x0088);
        byteToCharMap.put(0x29, 0x0089);
        byteToCharMap.put(0x2A, 0x008A);
        byteToCharMap.put(0x2B, 0x008B);
        byteToCharMap.put(0x2C, 0x008C);
        byteToCharMap.put(0x2D, 0x0005);
        byteToCharMap.put(0x2E, 0x0006);
        byteToCharMap.put(0x2F, 0x0007);
        byteToCharMap.put(0x30, 0x0090);
        byteToCharMap.put(0x31, 0x0091);
        byteToCharMap.put(0x32, 0x0016);
        byteToCharMap.put(0x33, 0x0093);
        byteToCharMap.put(0x34, 0x0094);
        byteToCharMap.put(0x35, 0x0095);
        byteToCharMap.put(0x36, 0x0096);
        byteToCharMap.put(0x37, 0x0004);
        byteToCharMap.put(0x38, 0x0098);
        byteToCharMap.put(0x39, 0x0099);
        byteToCharMap.put(0x3A, 0x009A);
        byteToCharMap.put(0x3B, 0x009B);
        byteToCharMap.put(0x3C, 0x0014);
        byteToCharMap.put(0x3D, 0x0015);
        byteToCharMap.put(0x3E, 0x009E);
        byteToCharMap.put(0x3F, 0x001A);
        byteToCharMap.put(0x40, 0x0020);
        byteToCharMap.put(0x41, 0x05D0); // aleph, Hebrew letter
        byteToCharMap.put(0x42, 0x05D1); // beth, Hebrew letter
        byteToCharMap.put(0x43, 0x05D2); // gimel, Hebrew letter
        byteToCharMap.put(0x44, 0x05D3); // daleth, Hebrew letter
        byteToCharMap.put(0x45, 0x05D4); // he, Hebrew letter
        byteToCharMap.put(0x46, 0x05D5); // waw, Hebrew letter
        byteToCharMap.put(0x47, 0x05D6); // zayin, Hebrew letter
        byteToCharMap.put(0x48, 0x05D7); // heth, Hebrew letter
        byteToCharMap.put(0x49, 0x05D8); // teth, Hebrew letter
        byteToCharMap.put(0x4A, 0x00A2);
        byteToCharMap.put(0x4B, 0x002E);
        byteToCharMap.put(0x4C, 0x003C);
        byteToCharMap.put(0x4D, 0x0028);
        byteToCharMap.put(0x4E, 0x002B);
        byteToCharMap.put(0x4F, 0x007C);
        byteToCharMap.put(0x50, 0x0026);
        byteToCharMap.put(0x51, 0x05D9); // yodh, Hebrew letter
        byteToCharMap.put(0x52, 0x05DA); // kaf-final, Hebrew letter
        byteToCharMap.put(0x53, 0x05DB); // kaf, Hebrew letter
        byteToCharMap.put(0x54, 0x05DC); // lamedh, Hebrew letter
        byteToCharMap.put(0x55, 0x05DD); // mem-final, Hebrew letter
        byteToCharMap.put(0x56, 0x05DE); // mem, Hebrew letter
        byteToCharMap.put(0x57, 0x05DF); // nun-final, Hebrew letter
        byteToCharMap.put(0x58, 0x05E0); // nun, Hebrew letter
        byteToCharMap.put(0x59, 0x05E1); // samekh, Hebrew letter
        byteToCharMap.put(0x5A, 0x0021);
        byteToCharMap.put(0x5B, 0x0024);
        byteToCharMap.put(0x5C, 0x002A);
        byteToCharMap.put(0x5D, 0x0029);
        byteToCharMap.put(0x5E, 0x003B);
        byteToCharMap.put(0x5F, 0x00AC);
        byteToCharMap.put(0x60, 0x002D);
        byteToCharMap.put(0x61, 0x002F);
        byteToCharMap.put(0x62, 0x05E2); // ayin, Hebrew letter
        byteToCharMap.put(0x63, 0x05E3); // pe-final, Hebrew letter
        byteToCharMap.put(0x64, 0x05E4); // pe, Hebrew letter
        byteToCharMap.put(0x65, 0x05E5); // tsadi-final, Hebrew letter
        byteToCharMap.put(0x66, 0x05E6); // tsadi, Hebrew letter
        byteToCharMap.put(0x67, 0x05E7); // qoph, Hebrew letter
        byteToCharMap.put(0x68, 0x05E8); // resh, Hebrew letter
        byteToCharMap.put(0x69, 0x05E9); // shin, Hebrew letter
        byteToCharMap.put(0x6A, 0x00A6);
        byteToCharMap.put(0x6B, 0x002C);
        byteToCharMap.put(0x6C, 0x0025);
        byteToCharMap.put(0x6D, 0x005F);
        byteToCharMap.put(0x6E, 0x003E);
        // This is the real '?' of the table, and the byte that encodeChar uses both for '?' and
        // for any character it cannot map.
        byteToCharMap.put(0x6F, 0x003F);
        // Byte positions with no character in this table decode to '?' (0x003F). They never become
        // the encoding target for '?', because the reverse table forces '?' to 0x6F.
        byteToCharMap.put(0x70, 0x003F); // Notdef, undefined
        byteToCharMap.put(0x71, 0x05EA); // taw, Hebrew letter
        byteToCharMap.put(0x72, 0x003F); // Notdef, undefined
        byteToCharMap.put(0x73, 0x003F); // Notdef, undefined
        // Decodes to a no-break space (0x00A0), not to the ordinary space at 0x40, so the two
        // spaces round-trip to different bytes.
        byteToCharMap.put(0x74, 0x00A0); // Blank
        byteToCharMap.put(0x75, 0x003F); // Notdef, undefined
        byteToCharMap.put(0x76, 0x003F); // Notdef, undefined
        byteToCharMap.put(0x77, 0x003F); // Notdef, undefined
        byteToCharMap.put(0x78, 0x2017); // double-low-line, spacing
        byteToCharMap.put(0x79, 0x0060);
        byteToCharMap.put(0x7A, 0x003A);
        byteToCharMap.put(0x7B, 0x0023);
        byteToCharMap.put(0x7C, 0x0040);
        byteToCharMap.put(0x7D, 0x0027);
        byteToCharMap.put(0x7E, 0x003D);
        byteToCharMap.put(0x7F, 0x0022);
        byteToCharMap.put(0x80, 0x003F); // Notdef, undefined
        byteToCharMap.put(0x81, 0x0061); // a, Latin Small Letter
        byteToCharMap.put(0x82, 0x0062); // b, Latin Small Letter
        byteToCharMap.put(0x83, 0x0063); // c, Latin Small Letter
        byteToCharMap.put(0x84, 0x0064); // d, Latin Small Letter
        byteToCharMap.put(0x85, 0x0065); // e, Latin Small Letter
        byteToCharMap.put(0x86, 0x0066); // f, Latin Small Letter
        byteToCharMap.put(0x87, 0x0067); // g, Latin Small Letter
        byteToCharMap.put(0x88, 0x0068); // h, Latin Small Letter
        byteToCharMap.put(0x89, 0x0069); // i, Latin Small Letter
        byteToCharMap.put(0x8A, 0x00AB);
        byteToCharMap.put(0x8B, 0x00BB);
        byteToCharMap.put(0x8C, 0x003F); // Notdef, undefined
        byteToCharMap.put(0x8D, 0x003F); // Notdef, undefined
        byteToCharMap.put(0x8E, 0x003F); // Notdef, undefined
        byteToCharMap.put(0x8F, 0x00B1);
        byteToCharMap.put(0x90, 0x00B0);
        byteToCharMap.put(0x91, 0x006A); // j, Latin Small Letter
        byteToCharMap.put(0x92, 0x006B); // k, Latin Small Letter
        byteToCharMap.put(0x93, 0x006C); // l, Latin Small Letter
        byteToCharMap.put(0x94, 0x006D); // m, Latin Small Letter
        byteToCharMap.put(0x95, 0x006E); // n, Latin Small Letter
        byteToCharMap.put(0x96, 0x006F); // o, Latin Small Letter
        byteToCharMap.put(0x97, 0x0070); // p, Latin Small Letter
        byteToCharMap.put(0x98, 0x0071); // q, Latin Small Letter
        byteToCharMap.put(0x99, 0x0072); // r, Latin Small Letter
        byteToCharMap.put(0x9A, 0x003F); // Notdef, undefined
        byteToCharMap.put(0x9B, 0x003F); // Notdef, undefined
        byteToCharMap.put(0x9C, 0x003F); // Notdef, undefined
        byteToCharMap.put(0x9D, 0x00B8);
        byteToCharMap.put(0x9E, 0x003F); // Notdef, undefined
        byteToCharMap.put(0x9F, 0x00A4);
        byteToCharMap.put(0xA0, 0x00B5);
        byteToCharMap.put(0xA1, 0x007E);
        byteToCharMap.put(0xA2, 0x0073); // s, Latin Small Letter
        byteToCharMap.put(0xA3, 0x0074); // t, Latin Small Letter
        byteToCharMap.put(0xA4, 0x0075); // u, Latin Small Letter
        byteToCharMap.put(0xA5, 0x0076); // v, Latin Small Letter
        byteToCharMap.put(0xA6, 0x0077); // w, Latin Small Letter
        byteToCharMap.put(0xA7, 0x0078); // x, Latin Small Letter
        byteToCharMap.put(0xA8, 0x0079); // y, Latin Small Letter
        byteToCharMap.put(0xA9, 0x007A); // z, Latin Small Letter
        byteToCharMap.put(0xAA, 0x003F); // Notdef, undefined
        byteToCharMap.put(0xAB, 0x003F); // Notdef, undefined
        byteToCharMap.put(0xAC, 0x003F); // Notdef, undefined
        byteToCharMap.put(0xAD, 0x003F); // Notdef, undefined
        byteToCharMap.put(0xAE, 0x003F); // Notdef, undefined
        byteToCharMap.put(0xAF, 0x00AE);
        byteToCharMap.put(0xB0, 0x005E);
        byteToCharMap.put(0xB1, 0x00A3);
        byteToCharMap.put(0xB2, 0x00A5);
        byteToCharMap.put(0xB3, 0x2022); // Bullet
        byteToCharMap.put(0xB4, 0x00A9); // Copyrightsign
        byteToCharMap.put(0xB5, 0x00A7); // Sectionsign
        byteToCharMap.put(0xB6, 0x00B6);
        byteToCharMap.put(0xB7, 0x00BC);
        byteToCharMap.put(0xB8, 0x00BD);
        byteToCharMap.put(0xB9, 0x00BE);
        byteToCharMap.put(0xBA, 0x005B);
        byteToCharMap.put(0xBB, 0x005D);
        byteToCharMap.put(0xBC, 0x203E); // overline, spacing
        byteToCharMap.put(0xBD, 0x00A8);
        byteToCharMap.put(0xBE, 0x00B4);
        byteToCharMap.put(0xBF, 0x00D7);
        byteToCharMap.put(0xC0, 0x007B);
        byteToCharMap.put(0xC1, 0x0041); // A, Latin Capital Letter
        byteToCharMap.put(0xC2, 0x0042); // B, Latin Capital Letter
        byteToCharMap.put(0xC3, 0x0043); // C, Latin Capital Letter
        byteToCharMap.put(0xC4, 0x0044); // D, Latin Capital Letter
        byteToCharMap.put(0xC5, 0x0045); // E, Latin Capital Letter
        byteToCharMap.put(0xC6, 0x0046); // F, Latin Capital Letter
        byteToCharMap.put(0xC7, 0x0047); // G, Latin Capital Letter
        byteToCharMap.put(0xC8, 0x0048); // H, Latin Capital Letter
        byteToCharMap.put(0xC9, 0x0049); // I, Latin Capital Letter
        byteToCharMap.put(0xCA, 0x00AD); // Softhyphen
        byteToCharMap.put(0xCB, 0x003F); // Notdef, undefined
        byteToCharMap.put(0xCC, 0x003F); // Notdef, undefined
        byteToCharMap.put(0xCD, 0x003F); // Notdef, undefined
        byteToCharMap.put(0xCE, 0x003F); // Notdef, undefined
        byteToCharMap.put(0xCF, 0x003F); // Notdef, undefined
        byteToCharMap.put(0xD0, 0x007D);
        byteToCharMap.put(0xD1, 0x004A); // J, Latin Capital Letter
        byteToCharMap.put(0xD2, 0x004B); // K, Latin Capital Letter
        byteToCharMap.put(0xD3, 0x004C); // L, Latin Capital Letter
        byteToCharMap.put(0xD4, 0x004D); // M, Latin Capital Letter
        byteToCharMap.put(0xD5, 0x004E); // N, Latin Capital Letter
        byteToCharMap.put(0xD6, 0x004F); // O, Latin Capital Letter
        byteToCharMap.put(0xD7, 0x0050); // P, Latin Capital Letter
        byteToCharMap.put(0xD8, 0x0051); // Q, Latin Capital Letter
        byteToCharMap.put(0xD9, 0x0052); // R, Latin Capital Letter
        byteToCharMap.put(0xDA, 0x00B9);
        byteToCharMap.put(0xDB, 0x003F); // Notdef, undefined
        byteToCharMap.put(0xDC, 0x003F); // Notdef, undefined
        byteToCharMap.put(0xDD, 0x003F); // Notdef, undefined
        byteToCharMap.put(0xDE, 0x003F); // Notdef, undefined
        byteToCharMap.put(0xDF, 0x003F); // Notdef, undefined
        byteToCharMap.put(0xE0, 0x005C);
        byteToCharMap.put(0xE1, 0x00F7);
        byteToCharMap.put(0xE2, 0x0053); // S, Latin Capital Letter
        byteToCharMap.put(0xE3, 0x0054); // T, Latin Capital Letter
        byteToCharMap.put(0xE4, 0x0055); // U, Latin Capital Letter
        byteToCharMap.put(0xE5, 0x0056); // V, Latin Capital Letter
        byteToCharMap.put(0xE6, 0x0057); // W, Latin Capital Letter
        byteToCharMap.put(0xE7, 0x0058); // X, Latin Capital Letter
        byteToCharMap.put(0xE8, 0x0059); // Y, Latin Capital Letter
        byteToCharMap.put(0xE9, 0x005A); // Z, Latin Capital Letter
        byteToCharMap.put(0xEA, 0x00B2);
        byteToCharMap.put(0xEB, 0x003F); // Notdef, undefined
        byteToCharMap.put(0xEC, 0x003F); // Notdef, undefined
        byteToCharMap.put(0xED, 0x003F); // Notdef, undefined
        byteToCharMap.put(0xEE, 0x003F); // Notdef, undefined
        byteToCharMap.put(0xEF, 0x003F); // Notdef, undefined
        byteToCharMap.put(0xF0, 0x0030);
        byteToCharMap.put(0xF1, 0x0031);
        byteToCharMap.put(0xF2, 0x0032);
        byteToCharMap.put(0xF3, 0x0033);
        byteToCharMap.put(0xF4, 0x0034);
        byteToCharMap.put(0xF5, 0x0035);
        byteToCharMap.put(0xF6, 0x0036);
        byteToCharMap.put(0xF7, 0x0037);
        byteToCharMap.put(0xF8, 0x0038);
        byteToCharMap.put(0xF9, 0x0039);
        byteToCharMap.put(0xFA, 0x00B3);
        byteToCharMap.put(0xFB, 0x003F); // Notdef, undefined
        byteToCharMap.put(0xFC, 0x003F); // Notdef, undefined
        byteToCharMap.put(0xFD, 0x003F); // Notdef, undefined
        byteToCharMap.put(0xFE, 0x003F); // Notdef, undefined
        // Last entry of the table. With 0xFF filled, the masked lookup in decodeByte always finds
        // a value.
        byteToCharMap.put(0xFF, 0x009F);

        // Builds the reverse table from the forward one, so the two stay consistent as long as
        // edits are made only to byteToCharMap. Any character that appears under two byte keys
        // other than '?' would keep whichever key the iteration reaches last.
        Iterator<Map.Entry<Integer, Integer>> iterator = byteToCharMap.entrySet().iterator();
        while (iterator.hasNext())
        {
            Map.Entry<Integer, Integer> entry = iterator.next();
            // Several bytes decode to '?' (0x003F), so without this branch the reverse entry for
            // '?' would depend on HashMap iteration order. The else branch pins '?' to 0x6F, the
            // byte that decodes to '?' as a real character, so encoding '?' is stable no matter
            // which undefined slot is visited last.
            if (entry.getValue() != 0x003F)
            {
                charToByteMap.put(entry.getValue(), entry.getKey());
            }
            else
            {
                charToByteMap.put(0x003F, 0x006F);
            }
        }
    }

    public HebrewEbcdicEncoding()
    {
        // 20424 is the code page identifier handed to SingleByteEncoding for this table.
        super(20424);
    }

    /**
     * decodes byte to char
     */
    @Override
    public char decodeByte(byte b)
    {
        // Masking with 0xff turns a signed byte into 0 to 255 before the lookup. For example,
        // (byte)0xC1 is -63, and -63 & 0xff = 193 = 0xC1, which decodes to 'A'. Without the mask,
        // every byte of 0x80 or above would miss the table.
        return (char) byteToCharMap.get(b & 0xff).intValue();
    }

    /**
     * encodes char to byte
     */
    @Override
    public byte encodeChar(char ch)
    {
        // The table lookup comes first so that every character the table defines directly wins
        // over the fallbacks below. The cast to int matches the Integer keys, because a boxed
        // Character would never be found.
        if (charToByteMap.containsKey((int) ch))
        {
            // byteValue() narrows keys above 0x7F to negative bytes. For example, 0xC1 becomes
            // -63, which is the same bit pattern that decodeByte masks back.
            return charToByteMap.get((int) ch).byteValue();
        }

        // Fallback for full-width forms (U+FF01 to U+FF5E), which are not in the table. Each maps
        // to the byte of its ASCII counterpart, for example U+FF21 to 0xC1, the byte for 'A'.
        // Encoding is therefore lossy: decoding gives back the narrow character, not the
        // full-width one.
        switch (ch)
        {
        case 0xFF5E:
            return (byte) 0xA1;
        case 0xFF20:
            return (byte) 0x7C;
        case 0xFF5C:
            return (byte) 0x4F;
        case 0xFF3E:
            return (byte) 0xB0;
        case 0xFF3C:
            return (byte) 0xE0;
        case 0xFF3B:
            return (byte) 0xBA;
        case 0xFF3D:
            return (byte) 0xBB;
        case 0xFF40:
            return (byte) 0x79;
        case 0xFF3F:
            return (byte) 0x6D;
        case 0xFF5B:
            return (byte) 0xC0;
        case 0xFF5D:
            return (byte) 0xD0;
        case 0xFF10:
            return (byte) 0xF0;
        case 0xFF11:
            return (byte) 0xF1;
        case 0xFF12:
            return (byte) 0xF2;
        case 0xFF13:
            return (byte) 0xF3;
        case 0xFF14:
            return (byte) 0xF4;
        case 0xFF15:
            return (byte) 0xF5;
        case 0xFF16:
            return (byte) 0xF6;
        case 0xFF17:
            return (byte) 0xF7;
        case 0xFF18:
            return (byte) 0xF8;
        case 0xFF19:
            return (byte) 0xF9;
        case 0xFF01:
            return (byte) 0x5A;
        case 0xFF02:
            return (byte) 0x7F;
        case 0xFF03:
            return (byte) 0x7B;
        case 0xFF04:
            return (byte) 0x5B;
        case 0xFF05:
            return (byte) 0x6C;
        case 0xFF06:
            return (byte) 0x50;
        case 0xFF07:
            return (byte) 0x7D;
        case 0xFF08:
            return (byte) 0x4D;
        case 0xFF09:
            return (byte) 0x5D;
        case 0xFF0A:
            return (byte) 0x5C;
        case 0xFF0B:
            return (byte) 0x4E;
        case 0xFF0C:
            return (byte) 0x6B;
        case 0xFF0D:
            return (byte) 0x60;
        case 0xFF0E:
            return (byte) 0x4B;
        case 0xFF0F:
            return (byte) 0x61;
        case 0xFF1A:
            return (byte) 0x7A;
        case 0xFF1B:
            return (byte) 0x5E;
        case 0xFF1C:
            return (byte) 0x4C;
        case 0xFF1D:
            return (byte) 0x7E;
        case 0xFF1E:
            return (byte) 0x6E;
        case 0xFF21:
            return (byte) 0xC1;
        case 0xFF22:
            return (byte) 0xC2;
        case 0xFF23:
            return (byte) 0xC3;
        case 0xFF24:
            return (byte) 0xC4;
        case 0xFF25:
            return (byte) 0xC5;
        case 0xFF26:
            return (byte) 0xC6;
        case 0xFF27:
            return (byte) 0xC7;
        case 0xFF28:
            return (byte) 0xC8;
        case 0xFF29:
            return (byte) 0xC9;
        case 0xFF2A:
            return (byte) 0xD1;
        case 0xFF2B:
            return (byte) 0xD2;
        case 0xFF2C:
            return (byte) 0xD3;
        case 0xFF2D:
            return (byte) 0xD4;
        case 0xFF2E:
            return (byte) 0xD5;
        case 0xFF2F:
            return (byte) 0xD6;
        case 0xFF30:
            return (byte) 0xD7;
        case 0xFF31:
            return (byte) 0xD8;
        case 0xFF32:
            return (byte) 0xD9;
        case 0xFF33:
            return (byte) 0xE2;
        case 0xFF34:
            return (byte) 0xE3;
        case 0xFF35:
            return (byte) 0xE4;
        case 0xFF36:
            return (byte) 0xE5;
        case 0xFF37:
            return (byte) 0xE6;
        case 0xFF38:
            return (byte) 0xE7;
        case 0xFF39:
            return (byte) 0xE8;
        case 0xFF3A:
            return (byte) 0xE9;
        case 0xFF41:
            return (byte) 0x81;
        case 0xFF42:
            return (byte) 0x82;
        case 0xFF43:
            return (byte) 0x83;
        case 0xFF44:
            return (byte) 0x84;
        case 0xFF45:
            return (byte) 0x85;
        case 0xFF46:
            return (byte) 0x86;
        case 0xFF47:
            return (byte) 0x87;
        case 0xFF48:
            return (byte) 0x88;
        case 0xFF49:
            return (byte) 0x89;
        case 0xFF4A:
            return (byte) 0x91;
        case 0xFF4B:
            return (byte) 0x92;
        case 0xFF4C:
            return (byte) 0x93;
        case 0xFF4D:
            return (byte) 0x94;
        case 0xFF4E:
            return (byte) 0x95;
        case 0xFF4F:
            return (byte) 0x96;
        case 0xFF50:
            return (byte) 0x97;
        case 0xFF51:
            return (byte) 0x98;
        case 0xFF52:
            return (byte) 0x99;
        case 0xFF53:
            return (byte) 0xA2;
        case 0xFF54:
            return (byte) 0xA3;
        case 0xFF55:
            return (byte) 0xA4;
        case 0xFF56:
            return (byte) 0xA5;
        case 0xFF57:
            return (byte) 0xA6;
        case 0xFF58:
            return (byte) 0xA7;
        case 0xFF59:
            return (byte) 0xA8;
        case 0xFF5A:
            return (byte) 0xA9;
        // Any character that has no table entry and no full-width fallback, including every Hebrew
        // point and unlisted symbol, encodes to 0x6F, which decodes to '?'. The method never
        // throws for an unknown character.
        default:
            return (byte) 0x6F;
            // '?' undefined
        }
    }
}

/*
 * Converts between single bytes and Unicode chars using one fixed 256-entry table, in which many
 * letter codes map to Arabic presentation forms. A static block fills codeToChar with every code
 * from 0x00 to 0xFF once, when the class loads. It then inverts that map into charToCode, so all
 * instances share both maps and nothing has to be set up per object. decodeByte is a plain lookup
 * in codeToChar; encodeChar tries charToCode first and, for chars it lacks, uses a switch that
 * folds other code points onto existing codes, with 0x6F as the catch-all. Because encoding is
 * many-to-one, decoding an encoded char can return a different char from the one passed in.
 */
package com.spire.pdf.packages;

import java.util.HashMap;
import java.util.Map;

public class ArabicEncoding extends SingleByteEncoding{
    /**
     * Reverse of codeToChar, keyed by code point with the byte code as value; it is built entirely
     * from codeToChar in the static block, so editing the forward table changes this one too.
     */
    public static HashMap<Integer, Integer> charToCode;
    /**
     * Keyed by the unsigned byte value 0 to 255 with a code point as value; the static block puts
     * all 256 keys, which is what lets decodeByte unbox its lookup without a null check.
     */
    public static HashMap<Integer, Integer> codeToChar;
        
    static{
        // Both maps are created before any put, and the inversion loop below must run only after
        // the last forward put, because it reads codeToChar as it stands at that moment.
        codeToChar = new HashMap<Integer, Integer>();
        charToCode = new HashMap<Integer, Integer>();
        // Codes 0x00 to 0x3F decode to values in 0x0000 to 0x009F, and none of them is 0x003F, so
        // each of these 64 codes gets its own reverse entry.
        codeToChar.put(0x00, 0x0000);
        codeToChar.put(0x01, 0x0001);
        codeToChar.put(0x02, 0x0002);
        codeToChar.put(0x03, 0x0003);
        codeToChar.put(0x04, 0x009C);
        codeToChar.put(0x05, 0x0009);
        codeToChar.put(0x06, 0x0086);
        codeToChar.put(0x07, 0x007F);
        codeToChar.put(0x08, 0x0097);
        codeToChar.put(0x09, 0x008D);
        codeToChar.put(0x0A, 0x008E);
        codeToChar.put(0x0B, 0x000B);
        codeToChar.put(0x0C, 0x000C);
        codeToChar.put(0x0D, 0x000D);
        codeToChar.put(0x0E, 0x000E);
        codeToChar.put(0x0F, 0x000F);
        codeToChar.put(0x10, 0x0010);
        codeToChar.put(0x11, 0x0011);
        codeToChar.put(0x12, 0x0012);
        codeToChar.put(0x13, 0x0013);
        codeToChar.put(0x14, 0x009D);
        codeToChar.put(0x15, 0x0085);
        codeToChar.put(0x16, 0x0008);
        codeToChar.put(0x17, 0x0087);
        codeToChar.put(0x18, 0x0018);
        codeToChar.put(0x19, 0x0019);
        codeToChar.put(0x1A, 0x0092);
        codeToChar.put(0x1B, 0x008F);
        codeToChar.put(0x1C, 0x001C);
        codeToChar.put(0x1D, 0x001D);
        codeToChar.put(0x1E, 0x001E);
        codeToChar.put(0x1F, 0x001F);
        codeToChar.put(0x20, 0x0080);
        codeToChar.put(0x21, 0x0081);
        codeToChar.put(0x22, 0x0082);
        codeToChar.put(0x23, 0x0083);
        codeToChar.put(0x24, 0x0084);
        codeToChar.put(0x25, 0x000A);
        codeToChar.put(0x26, 0x0017);
        codeToChar.put(0x27, 0x001B);
        codeToChar.put(0x28, 0x0088);
        codeToChar.put(0x29, 0x0089);
        codeToChar.put(0x2A, 0x008A);
        codeToChar.put(0x2B, 0x008B);
        codeToChar.put(0x2C, 0x008C);
        codeToChar.put(0x2D, 0x0005);
        codeToChar.put(0x2E, 0x0006);
        codeToChar.put(0x2F, 0x0007);
        codeToChar.put(0x30, 0x0090);
        codeToChar.put(0x31, 0x0091);
        codeToChar.put(0x32, 0x0016);
        codeToChar.put(0x33, 0x0093);
        codeToChar.put(0x34, 0x0094);
        codeToChar.put(0x35, 0x0095);
        codeToChar.put(0x36, 0x0096);
        codeToChar.put(0x37, 0x0004);
        codeToChar.put(0x38, 0x0098);
        codeToChar.put(0x39, 0x0099);
        codeToChar.put(0x3A, 0x009A);
        codeToChar.put(0x3B, 0x009B);
        codeToChar.put(0x3C, 0x0014);
        codeToChar.put(0x3D, 0x0015);
        codeToChar.put(0x3E, 0x009E);
        codeToChar.put(0x3F, 0x001A);
                
        // The int casts on these literals change nothing, so these puts work the same as the ones
        // above.
        codeToChar.put((int)0x40, (int)0x0020);
        codeToChar.put((int)0x41, (int)0x00A0);
        codeToChar.put((int)0x42, (int)0xFE7C);
        codeToChar.put((int)0x43, (int)0xFE7D);
        codeToChar.put((int)0x44, (int)0x0640);
        codeToChar.put((int)0x45, (int)0xF8FC);
        codeToChar.put((int)0x46, (int)0xFE80);
        codeToChar.put((int)0x47, (int)0xFE81);
        codeToChar.put((int)0x48, (int)0xFE82);
        codeToChar.put((int)0x49, (int)0xFE83);
        codeToChar.put((int)0x4A, (int)0x00A2);
        codeToChar.put((int)0x4B, (int)0x002E);
        codeToChar.put((int)0x4C, (int)0x003C);
        codeToChar.put((int)0x4D, (int)0x0028);
        codeToChar.put((int)0x4E, (int)0x002B);
        codeToChar.put((int)0x4F, (int)0x007C);
        codeToChar.put((int)0x50, (int)0x0026);
        codeToChar.put((int)0x51, (int)0xFE84);
        codeToChar.put((int)0x52, (int)0xFE85);
        // Codes 0x53, 0x54, 0x6F, 0xB6, 0xB7, 0xCC, 0xCE, 0xEC and 0xFA all decode to 0x003F; the
        // inversion loop skips them, and only 0x6F is given the reverse entry.
        codeToChar.put((int)0x53, (int)0x003F);
        codeToChar.put((int)0x54, (int)0x003F);
        codeToChar.put((int)0x55, (int)0xFE8B);
        codeToChar.put((int)0x56, (int)0xFE8D);
        codeToChar.put((int)0x57, (int)0xFE8E);
        codeToChar.put((int)0x58, (int)0xFE8F);
        codeToChar.put((int)0x59, (int)0xFE91);
        codeToChar.put((int)0x5A, (int)0x0021);
        codeToChar.put((int)0x5B, (int)0x0024);
        codeToChar.put((int)0x5C, (int)0x002A);
        codeToChar.put((int)0x5D, (int)0x0029);
        codeToChar.put((int)0x5E, (int)0x003B);
        codeToChar.put((int)0x5F, (int)0x00AC);
        codeToChar.put((int)0x60, (int)0x002D);
        codeToChar.put((int)0x61, (int)0x002F);
        codeToChar.put((int)0x62, (int)0xFE93);
        codeToChar.put((int)0x63, (int)0xFE95);
        codeToChar.put((int)0x64, (int)0xFE97);
        codeToChar.put((int)0x65, (int)0xFE99);
        codeToChar.put((int)0x66, (int)0xFE9B);
        codeToChar.put((int)0x67, (int)0xFE9D);
        codeToChar.put((int)0x68, (int)0xFE9F);
        codeToChar.put((int)0x69, (int)0xFEA1);
        codeToChar.put((int)0x6A, (int)0x00A6);
        codeToChar.put((int)0x6B, (int)0x002C);
        codeToChar.put((int)0x6C, (int)0x0025);
        codeToChar.put((int)0x6D, (int)0x005F);
        codeToChar.put((int)0x6E, (int)0x003E);
        codeToChar.put((int)0x6F, (int)0x003F);
        codeToChar.put((int)0x70, (int)0xFEA3);
        codeToChar.put((int)0x71, (int)0xFEA5);
        codeToChar.put((int)0x72, (int)0xFEA7);
        codeToChar.put((int)0x73, (int)0xFEA9);
        codeToChar.put((int)0x74, (int)0xFEAB);
        codeToChar.put((int)0x75, (int)0xFEAD);
        codeToChar.put((int)0x76, (int)0xFEAF);
        codeToChar.put((int)0x77, (int)0xF8F6);
        codeToChar.put((int)0x78, (int)0xFEB3);
        codeToChar.put((int)0x79, (int)0x060C);
        codeToChar.put((int)0x7A, (int)0x003A);
        codeToChar.put((int)0x7B, (int)0x0023);
        codeToChar.put((int)0x7C, (int)0x0040);
        codeToChar.put((int)0x7D, (int)0x0027);
        codeToChar.put((int)0x7E, (int)0x003D);
        codeToChar.put((int)0x7F, (int)0x0022);
        codeToChar.put((int)0x80, (int)0xF8F5);
        // The runs 0x81 to 0x89, 0x91 to 0x99 and 0xA2 to 0xA9 decode in order to 0x0061 to
        // 0x007A, so this range is not contiguous in byte order; for example 0x8A falls between
        // the runs and decodes to 0xFEB7.
        codeToChar.put((int)0x81, (int)0x0061);
        codeToChar.put((int)0x82, (int)0x0062);
        codeToChar.put((int)0x83, (int)0x0063);
        codeToChar.put((int)0x84, (int)0x0064);
        codeToChar.put((int)0x85, (int)0x0065);
        codeToChar.put((int)0x86, (int)0x0066);
        codeToChar.put((int)0x87, (int)0x0067);
        codeToChar.put((int)0x88, (int)0x0068);
        codeToChar.put((int)0x89, (int)0x0069);
        codeToChar.put((int)0x8A, (int)0xFEB7);
        codeToChar.put((int)0x8B, (int)0xF8F4);
        codeToChar.put((int)0x8C, (int)0xFEBB);
        codeToChar.put((int)0x8D, (int)0xF8F7);
        codeToChar.put((int)0x8E, (int)0xFEBF);
        codeToChar.put((int)0x8F, (int)0xFEC3);
        codeToChar.put((int)0x90, (int)0xFEC7);
        codeToChar.put((int)0x91, (int)0x006A);
        codeToChar.put((int)0x92, (int)0x006B);
        codeToChar.put((int)0x93, (int)0x006C);
        codeToChar.put((int)0x94, (int)0x006D);
        codeToChar.put((int)0x95, (int)0x006E);
        codeToChar.put((int)0x96, (int)0x006F);
        codeToChar.put((int)0x97, (int)0x0070);
        codeToChar.put((int)0x98, (int)0x0071);
        codeToChar.put((int)0x99, (int)0x0072);
        codeToChar.put((int)0x9A, (int)0xFEC9);
        codeToChar.put((int)0x9B, (int)0xFECA);
        codeToChar.put((int)0x9C, (int)0xFECB);
        codeToChar.put((int)0x9D, (int)0xFECC);
        codeToChar.put((int)0x9E, (int)0xFECD);
        codeToChar.put((int)0x9F, (int)0xFECE);
        codeToChar.put((int)0xA0, (int)0xFECF);
        codeToChar.put((int)0xA1, (int)0x00F7);
        codeToChar.put((int)0xA2, (int)0x0073);
        codeToChar.put((int)0xA3, (int)0x0074);
        codeToChar.put((int)0xA4, (int)0x0075);
        codeToChar.put((int)0xA5, (int)0x0076);
        codeToChar.put((int)0xA6, (int)0x0077);
        codeToChar.put((int)0xA7, (int)0x0078);
        codeToChar.put((int)0xA8, (int)0x0079);
        codeToChar.put((int)0xA9, (int)0x007A);
        codeToChar.put((int)0xAA, (int)0xFED0);
        codeToChar.put((int)0xAB, (int)0xFED1);
        codeToChar.put((int)0xAC, (int)0xFED3);
        codeToChar.put((int)0xAD, (int)0xFED5);
        codeToChar.put((int)0xAE, (int)0xFED7);
        codeToChar.put((int)0xAF, (int)0xFED9);
        codeToChar.put((int)0xB0, (int)0xFEDB);
        codeToChar.put((int)0xB1, (int)0xFEDD);
        codeToChar.put((int)0xB2, (int)0xFEF5);
        codeToChar.put((int)0xB3, (int)0xFEF6);
        codeToChar.put((int)0xB4, (int)0xFEF7);
        codeToChar.put((int)0xB5, (int)0xFEF8);
        codeToChar.put((int)0xB6, (int)0x003F);
        codeToChar.put((int)0xB7, (int)0x003F);
        codeToChar.put((int)0xB8, (int)0xFEFB);
        codeToChar.put((int)0xB9, (int)0xFEFC);
        codeToChar.put((int)0xBA, (int)0xFEDF);
        codeToChar.put((int)0xBB, (int)0xFEE1);
        codeToChar.put((int)0xBC, (int)0xFEE3);
        codeToChar.put((int)0xBD, (int)0xFEE5);
        codeToChar.put((int)0xBE, (int)0xFEE7);
        codeToChar.put((int)0xBF, (int)0xFEE9);
        codeToChar.put((int)0xC0, (int)0x061B);
        // Likewise 0xC1 to 0xC9, 0xD1 to 0xD9 and 0xE2 to 0xE9 decode in order to 0x0041 to
        // 0x005A, split by the same gaps as the lowercase runs.
        codeToChar.put((int)0xC1, (int)0x0041);
        codeToChar.put((int)0xC2, (int)0x0042);
        codeToChar.put((int)0xC3, (int)0x0043);
        codeToChar.put((int)0xC4, (int)0x0044);
        codeToChar.put((int)0xC5, (int)0x0045);
        codeToChar.put((int)0xC6, (int)0x0046);
        codeToChar.put((int)0xC7, (int)0x0047);
        codeToChar.put((int)0xC8, (int)0x0048);
        codeToChar.put((int)0xC9, (int)0x0049);
        codeToChar.put((int)0xCA, (int)0x00AD);
        codeToChar.put((int)0xCB, (int)0xFEEB);
        codeToChar.put((int)0xCC, (int)0x003F);
        codeToChar.put((int)0xCD, (int)0xFEEC);
        codeToChar.put((int)0xCE, (int)0x003F);
        codeToChar.put((int)0xCF, (int)0xFEED);
        codeToChar.put((int)0xD0, (int)0x061F);
        codeToChar.put((int)0xD1, (int)0x004A);
        codeToChar.put((int)0xD2, (int)0x004B);
        codeToChar.put((int)0xD3, (int)0x004C);
        codeToChar.put((int)0xD4, (int)0x004D);
        codeToChar.put((int)0xD5, (int)0x004E);
        codeToChar.put((int)0xD6, (int)0x004F);
        codeToChar.put((int)0xD7, (int)0x0050);
        codeToChar.put((int)0xD8, (int)0x0051);
        codeToChar.put((int)0xD9, (int)0x0052);
        codeToChar.put((int)0xDA, (int)0xFEEF);
        codeToChar.put((int)0xDB, (int)0xFEF0);
        codeToChar.put((int)0xDC, (int)0xFEF1);
        codeToChar.put((int)0xDD, (int)0xFEF2);
        codeToChar.put((int)0xDE, (int)0xFEF3);
        codeToChar.put((int)0xDF, (int)0x0660);
        codeToChar.put((int)0xE0, (int)0x00D7);
        codeToChar.put((int)0xE1, (int)0x2007);
        codeToChar.put((int)0xE2, (int)0x0053);
        codeToChar.put((int)0xE3, (int)0x0054);
        codeToChar.put((int)0xE4, (int)0x0055);
        codeToChar.put((int)0xE5, (int)0x0056);
        codeToChar.put((int)0xE6, (int)0x0057);
        codeToChar.put((int)0xE7, (int)0x0058);
        codeToChar.put((int)0xE8, (int)0x0059);
        codeToChar.put((int)0xE9, (int)0x005A);
        codeToChar.put((int)0xEA, (int)0x0661);
        codeToChar.put((int)0xEB, (int)0x0662);
        codeToChar.put((int)0xEC, (int)0x003F);
        codeToChar.put((int)0xED, (int)0x0663);
        codeToChar.put((int)0xEE, (int)0x0664);
        codeToChar.put((int)0xEF, (int)0x0665);
        // Codes 0xF0 to 0xF9 decode to 0x0030 to 0x0039, while 0xDF, 0xEA, 0xEB, 0xED to 0xEF and
        // 0xFB to 0xFE decode to 0x0660 to 0x0669, so two sets of digits share this region.
        codeToChar.put((int)0xF0, (int)0x0030);
        codeToChar.put((int)0xF1, (int)0x0031);
        codeToChar.put((int)0xF2, (int)0x0032);
        codeToChar.put((int)0xF3, (int)0x0033);
        codeToChar.put((int)0xF4, (int)0x0034);
        codeToChar.put((int)0xF5, (int)0x0035);
        codeToChar.put((int)0xF6, (int)0x0036);
        codeToChar.put((int)0xF7, (int)0x0037);
        codeToChar.put((int)0xF8, (int)0x0038);
        codeToChar.put((int)0xF9, (int)0x0039);
        codeToChar.put((int)0xFA, (int)0x003F);
        codeToChar.put((int)0xFB, (int)0x0666);
        codeToChar.put((int)0xFC, (int)0x0667);
        codeToChar.put((int)0xFD, (int)0x0668);
        codeToChar.put((int)0xFE, (int)0x0669);
        codeToChar.put((int)0xFF, (int)0x009F);
        
        // Reverse table; every '?' placeholder code maps back to 0x6F.
        for (Map.Entry<Integer,Integer> b:codeToChar.entrySet())
        {
            // getValue() is unboxed for the compare with the int literal, so this tests the number
            // and not the object identity. Skipping 0x003F matters because HashMap iteration order
            // is unspecified, so if the nine codes sharing that value were inverted the surviving
            // reverse entry would depend on that order.
            if (b.getValue()!=0x003F)
                charToCode.put(b.getValue(), b.getKey());
        }
        // Pinning 0x003F to 0x6F makes the result fixed and matches the switch default in
        // encodeChar, so both a literal 0x003F and any unmapped char encode to the same byte.
        charToCode.put((int)0x003F, (int)0x006F);
    }
    
    /**
     * Every instance uses the shared static tables, so the only thing that differs per
     * construction is the number handed to the superclass.
     */
    public ArabicEncoding() {
        super(20420);
    }
        
    /**
     * Resolves a char in two stages: a reverse-table hit returns the code that decodes back to the
     * same char, and otherwise the switch picks a substitute code. Codes of 0x80 and above come
     * back as negative bytes; for example 0xFEB7 gives code 0x8A, returned as -118.
     */
    @Override
    public byte encodeChar(char c) {
        // The int cast matters, because it makes the key box to Integer like the map keys; a bare
        // char would box to Character and never match, sending every char to the fallback.
        if (charToCode.containsKey((int)c)) {
            // byteValue() keeps only the low 8 bits, which is lossless here because every stored
            // code is at most 0xFF.
            return charToCode.get((int)c).byteValue();
        } else {
            // Fallback for characters missing from the reverse table.
            int b;
            // The switch is reached only for chars with no reverse entry, so a case for a char
            // that is in charToCode would never run. Each case returns a code that already exists
            // in codeToChar, so the result always decodes, though often to a different char.
            switch(c)
            {
            // Arabic letters 0x0621 to 0x064A have no entry of their own and borrow a code whose
            // table value lies in 0xFExx; for example 0x0628 gives 0x58, which decodes to 0xFE8F.
            // Round-tripping such letters therefore yields the presentation form and not the
            // input.
            case 0x0621 : b = 0x46; break;
            case 0x0622 : b = 0x47; break;
            case 0x0623 : b = 0x49; break;
            case 0x0624 : b = 0x52; break;
            case 0x0626 : b = 0x55; break;
            case 0x0627 : b = 0x56; break;
            case 0x0628 : b = 0x58; break;
            case 0x0629 : b = 0x62; break;
            case 0x062A : b = 0x63; break;
            case 0x062B : b = 0x65; break;
            case 0x062C : b = 0x67; break;
            case 0x062D : b = 0x69; break;
            case 0x062E : b = 0x71; break;
            case 0x062F : b = 0x73; break;
            case 0x0630 : b = 0x74; break;
            case 0x0631 : b = 0x75; break;
            case 0x0632 : b = 0x76; break;
            case 0x0633 : b = 0x77; break;
            case 0x0634 : b = 0x80; break;
            case 0x0635 : b = 0x8B; break;
            case 0x0636 : b = 0x8D; break;
            case 0x0637 : b = 0x8F; break;
            case 0x0638 : b = 0x90; break;
            case 0x0639 : b = 0x9A; break;
            case 0x063A : b = 0x9E; break;
            case 0x0641 : b = 0xAB; break;
            case 0x0642 : b = 0xAD; break;
            case 0x0643 : b = 0xAF; break;
            case 0x0644 : b = 0xB1; break;
            case 0x0645 : b = 0xBB; break;
            case 0x0646 : b = 0xBD; break;
            case 0x0647 : b = 0xBF; break;
            case 0x0648 : b = 0xCF; break;
            case 0x0649 : b = 0xDA; break;
            case 0x064A : b = 0xDC; break;
            // Characters 0x0651 and 0x066A to 0x066D reuse codes of other entries: 0x0651 gives
            // 0x42, which decodes to 0xFE7C, and 0x066A gives 0x6C, which decodes to 0x0025.
            case 0x0651 : b = 0x42; break;
            case 0x066A : b = 0x6C; break;
            case 0x066B : b = 0x6B; break;
            case 0x066C : b = 0x4B; break;
            case 0x066D : b = 0x5C; break;
            // These presentation forms share codes with neighbours that are in the table, so
            // distinct inputs collide; for example 0x0624 and 0xFE86 both give 0x52, which decodes
            // to 0xFE85.
            case 0xFE86 : b = 0x52; break;
            case 0xFE8C : b = 0x55; break;
            case 0xFE90 : b = 0x58; break;
            case 0xFE92 : b = 0x59; break;
            case 0xFE94 : b = 0x62; break;
            case 0xFE96 : b = 0x63; break;
            case 0xFE98 : b = 0x64; break;
            case 0xFE9A : b = 0x65; break;
            case 0xFE9C : b = 0x66; break;
            case 0xFE9E : b = 0x67; break;
            case 0xFEA0 : b = 0x68; break;
            case 0xFEA2 : b = 0x69; break;
            case 0xFEA4 : b = 0x70; break;
            case 0xFEA6 : b = 0x71; break;
            case 0xFEA8 : b = 0x72; break;
            case 0xFEAA : b = 0x73; break;
            case 0xFEAC : b = 0x74; break;
            case 0xFEAE : b = 0x75; break;
            case 0xFEB0 : b = 0x76; break;
            case 0xFEB4 : b = 0x78; break;
            case 0xFEB8 : b = 0x8A; break;
            case 0xFEBC : b = 0x8C; break;
            case 0xFEC0 : b = 0x8E; break;
            // Codes 0x8F and 0x90 each absorb three extra forms here, so for example 0xFEC1,
            // 0xFEC2 and 0xFEC4 all decode as 0xFEC3.
            case 0xFEC1 : b = 0x8F; break;
            case 0xFEC2 : b = 0x8F; break;
            case 0xFEC4 : b = 0x8F; break;
            case 0xFEC5 : b = 0x90; break;
            case 0xFEC6 : b = 0x90; break;
            case 0xFEC8 : b = 0x90; break;
            case 0xFED2 : b = 0xAB; break;
            case 0xFED4 : b = 0xAC; break;
            case 0xFED6 : b = 0xAD; break;
            case 0xFED8 : b = 0xAE; break;
            case 0xFEDA : b = 0xAF; break;
            case 0xFEDC : b = 0xB0; break;
            case 0xFEDE : b = 0xB1; break;
            case 0xFEE0 : b = 0xBA; break;
            case 0xFEE2 : b = 0xBB; break;
            case 0xFEE4 : b = 0xBC; break;
            case 0xFEE6 : b = 0xBD; break;
            case 0xFEE8 : b = 0xBE; break;
            case 0xFEEA : b = 0xBF; break;
            case 0xFEEE : b = 0xCF; break;
            case 0xFEF4 : b = 0xDE; break;
            // Each case from 0xFF01 to 0xFF5C returns the code of the char 0xFEE0 below it; for
            // example 0xFF21 minus 0xFEE0 is 0x41, whose code is 0xC1, and 0xFF0C minus 0xFEE0 is
            // 0x2C, whose code is 0x6B. Decoding therefore returns the lower char.
            case 0xFF01 : b = 0x5A; break;
            case 0xFF02 : b = 0x7F; break;
            case 0xFF03 : b = 0x7B; break;
            case 0xFF04 : b = 0x5B; break;
            case 0xFF05 : b = 0x6C; break;
            case 0xFF06 : b = 0x50; break;
            case 0xFF07 : b = 0x7D; break;
            case 0xFF08 : b = 0x4D; break;
            case 0xFF09 : b = 0x5D; break;
            case 0xFF0A : b = 0x5C; break;
            case 0xFF0B : b = 0x4E; break;
            case 0xFF0C : b = 0x6B; break;
            case 0xFF0D : b = 0x60; break;
            case 0xFF0E : b = 0x4B; break;
            case 0xFF0F : b = 0x61; break;
            case 0xFF10 : b = 0xF0; break;
            case 0xFF11 : b = 0xF1; break;
            case 0xFF12 : b = 0xF2; break;
            case 0xFF13 : b = 0xF3; break;
            case 0xFF14 : b = 0xF4; break;
            case 0xFF15 : b = 0xF5; break;
            case 0xFF16 : b = 0xF6; break;
            case 0xFF17 : b = 0xF7; break;
            case 0xFF18 : b = 0xF8; break;
            case 0xFF19 : b = 0xF9; break;
            case 0xFF1A : b = 0x7A; break;
            case 0xFF1B : b = 0x5E; break;
            case 0xFF1C : b = 0x4C; break;
            case 0xFF1D : b = 0x7E; break;
            case 0xFF1E : b = 0x6E; break;
            case 0xFF20 : b = 0x7C; break;
            case 0xFF21 : b = 0xC1; break;
            case 0xFF22 : b = 0xC2; break;
            case 0xFF23 : b = 0xC3; break;
            case 0xFF24 : b = 0xC4; break;
            case 0xFF25 : b = 0xC5; break;
            case 0xFF26 : b = 0xC6; break;
            case 0xFF27 : b = 0xC7; break;
            case 0xFF28 : b = 0xC8; break;
            case 0xFF29 : b = 0xC9; break;
            case 0xFF2A : b = 0xD1; break;
            case 0xFF2B : b = 0xD2; break;
            case 0xFF2C : b = 0xD3; break;
            case 0xFF2D : b = 0xD4; break;
            case 0xFF2E : b = 0xD5; break;
            case 0xFF2F : b = 0xD6; break;
            case 0xFF30 : b = 0xD7; break;
            case 0xFF31 : b = 0xD8; break;
            case 0xFF32 : b = 0xD9; break;
            case 0xFF33 : b = 0xE2; break;
            case 0xFF34 : b = 0xE3; break;
            case 0xFF35 : b = 0xE4; break;
            case 0xFF36 : b = 0xE5; break;
            case 0xFF37 : b = 0xE6; break;
            case 0xFF38 : b = 0xE7; break;
            case 0xFF39 : b = 0xE8; break;
            case 0xFF3A : b = 0xE9; break;
            case 0xFF3F : b = 0x6D; break;
            case 0xFF41 : b = 0x81; break;
            case 0xFF42 : b = 0x82; break;
            case 0xFF43 : b = 0x83; break;
            case 0xFF44 : b = 0x84; break;
            case 0xFF45 : b = 0x85; break;
            case 0xFF46 : b = 0x86; break;
            case 0xFF47 : b = 0x87; break;
            case 0xFF48 : b = 0x88; break;
            case 0xFF49 : b = 0x89; break;
            case 0xFF4A : b = 0x91; break;
            case 0xFF4B : b = 0x92; break;
            case 0xFF4C : b = 0x93; break;
            case 0xFF4D : b = 0x94; break;
            case 0xFF4E : b = 0x95; break;
            case 0xFF4F : b = 0x96; break;
            case 0xFF50 : b = 0x97; break;
            case 0xFF51 : b = 0x98; break;
            case 0xFF52 : b = 0x99; break;
            case 0xFF53 : b = 0xA2; break;
            case 0xFF54 : b = 0xA3; break;
            case 0xFF55 : b = 0xA4; break;
            case 0xFF56 : b = 0xA5; break;
            case 0xFF57 : b = 0xA6; break;
            case 0xFF58 : b = 0xA7; break;
            case 0xFF59 : b = 0xA8; break;
            case 0xFF5A : b = 0xA9; break;
            case 0xFF5C : b = 0x4F; break;
            // Any other char, including surrogate halves and 0xFFFF, falls here and gets 0x6F, the
            // same code given to 0x003F, so unmappable input decodes as 0x003F.
            default : b = 0x6F; break;
            }
            // Narrowing keeps the low 8 bits, so switch values of 0x80 and above become negative;
            // for example 0xAB becomes -85, and decodeByte's mask turns it back into key 0xAB.
            return (byte) b;
        }
    }

    /**
     * Accepts any byte, since the masked value always lies in 0 to 255 and codeToChar holds every
     * one of those keys.
     */
    @Override
    public char decodeByte(byte b) {
        // The 0xff mask undoes sign extension, so byte -1 becomes key 0xFF and decodes to 0x009F.
        // Without the mask every negative byte would miss the map, and unboxing the null result
        // would throw NullPointerException.
        return (char)(int)codeToChar.get(b & 0xff);
    }
    
}

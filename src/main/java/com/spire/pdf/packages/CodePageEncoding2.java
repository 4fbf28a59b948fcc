/*
 * Converts between single bytes and chars for code page 20833 using fixed lookup tables. The
 * static initializer fills byteToUnicode with one entry per byte. It then builds unicodeToByte by
 * inverting that table, leaving out every entry whose char is 0x3F. decodeByte is a direct lookup
 * in byteToUnicode. encodeChar tries the inverse map first, then a switch of extra chars, and
 * otherwise returns 0x6F, the byte that decodes to 0x3F. Both maps are static, so every instance
 * shares them, and they are filled before any constructor runs.
 */
package com.spire.pdf.packages;

import java.util.HashMap;
import java.util.Map;

/**
 *  Code Page Encoding implementation for code page 20833.
 * 
 */

public class CodePageEncoding2 extends SingleByteEncoding
{
	/**
	 * Reverse index of byteToUnicode, without the entries that map to '?'.
	 */
	public static HashMap<Integer,Integer> unicodeToByte;

	/**
	 * After static initialization, this map holds all 256 keys from 0x00 to 0xFF, each mapped to a
	 * UTF-16 code unit. decodeByte relies on that completeness and never sees a missing entry.
	 */
	public static HashMap<Integer,Integer> byteToUnicode;
	
	
	/**
     * Initialize static tables.
     */
	    static
	    {
	        // Both maps are created before any entry is added, and the inversion loop runs only
	        // after the last byteToUnicode put, so unicodeToByte is built from the finished table.
	        byteToUnicode = new HashMap<Integer,Integer>();     
	        unicodeToByte = new HashMap<Integer, Integer>();
	        // Keys run in order from 0x00 to 0xFF, four per line. Some values are above 0xFF, for
	        // example 0x42 maps to 0xFFA0, and many bytes map to 0x3F.
	        byteToUnicode.put(0x0, 0x0);byteToUnicode.put(0x1, 0x1);byteToUnicode.put(0x2, 0x2);byteToUnicode.put(0x3, 0x3);
	        byteToUnicode.put(0x4, 0x9C);byteToUnicode.put(0x5, 0x9);byteToUnicode.put(0x6, 0x86);byteToUnicode.put(0x7, 0x7F);
	        byteToUnicode.put(0x8, 0x97);byteToUnicode.put(0x9, 0x8D);byteToUnicode.put(0xA, 0x8E);byteToUnicode.put(0xB, 0xB);
	        byteToUnicode.put(0xC, 0xC);byteToUnicode.put(0xD, 0xD);byteToUnicode.put(0xE, 0xE);byteToUnicode.put(0xF, 0xF);
	        byteToUnicode.put(0x10, 0x10);byteToUnicode.put(0x11, 0x11);byteToUnicode.put(0x12, 0x12);byteToUnicode.put(0x13, 0x13);
	        byteToUnicode.put(0x14, 0x9D);byteToUnicode.put(0x15, 0x85);byteToUnicode.put(0x16, 0x8);byteToUnicode.put(0x17, 0x87);
	        byteToUnicode.put(0x18, 0x18);byteToUnicode.put(0x19, 0x19);byteToUnicode.put(0x1A, 0x92);byteToUnicode.put(0x1B, 0x8F);
	        byteToUnicode.put(0x1C, 0x1C);byteToUnicode.put(0x1D, 0x1D);byteToUnicode.put(0x1E, 0x1E);byteToUnicode.put(0x1F, 0x1F);
	        byteToUnicode.put(0x20, 0x80);byteToUnicode.put(0x21, 0x81);byteToUnicode.put(0x22, 0x82);byteToUnicode.put(0x23, 0x83);
	        byteToUnicode.put(0x24, 0x84);byteToUnicode.put(0x25, 0xA);byteToUnicode.put(0x26, 0x17);byteToUnicode.put(0x27, 0x1B);
	        byteToUnicode.put(0x28, 0x88);byteToUnicode.put(0x29, 0x89);byteToUnicode.put(0x2A, 0x8A);byteToUnicode.put(0x2B, 0x8B);
	        byteToUnicode.put(0x2C, 0x8C);byteToUnicode.put(0x2D, 0x5);byteToUnicode.put(0x2E, 0x6);byteToUnicode.put(0x2F, 0x7);
	        byteToUnicode.put(0x30, 0x90);byteToUnicode.put(0x31, 0x91);byteToUnicode.put(0x32, 0x16);byteToUnicode.put(0x33, 0x93);
	        byteToUnicode.put(0x34, 0x94);byteToUnicode.put(0x35, 0x95);byteToUnicode.put(0x36, 0x96);byteToUnicode.put(0x37, 0x4);
	        byteToUnicode.put(0x38, 0x98);byteToUnicode.put(0x39, 0x99);byteToUnicode.put(0x3A, 0x9A);byteToUnicode.put(0x3B, 0x9B);
	        byteToUnicode.put(0x3C, 0x14);byteToUnicode.put(0x3D, 0x15);byteToUnicode.put(0x3E, 0x9E);byteToUnicode.put(0x3F, 0x1A);
	        byteToUnicode.put(0x40, 0x20);byteToUnicode.put(0x41, 0x3F);byteToUnicode.put(0x42, 0xFFA0);byteToUnicode.put(0x43, 0xFFA1);
	        byteToUnicode.put(0x44, 0xFFA2);byteToUnicode.put(0x45, 0xFFA3);byteToUnicode.put(0x46, 0xFFA4);byteToUnicode.put(0x47, 0xFFA5);
	        byteToUnicode.put(0x48, 0xFFA6);byteToUnicode.put(0x49, 0xFFA7);byteToUnicode.put(0x4A, 0xA2);byteToUnicode.put(0x4B, 0x2E);
	        byteToUnicode.put(0x4C, 0x3C);byteToUnicode.put(0x4D, 0x28);byteToUnicode.put(0x4E, 0x2B);byteToUnicode.put(0x4F, 0x7C);
	        byteToUnicode.put(0x50, 0x26);byteToUnicode.put(0x51, 0x3F);byteToUnicode.put(0x52, 0xFFA8);byteToUnicode.put(0x53, 0xFFA9);
	        byteToUnicode.put(0x54, 0xFFAA);byteToUnicode.put(0x55, 0xFFAB);byteToUnicode.put(0x56, 0xFFAC);byteToUnicode.put(0x57, 0xFFAD);
	        byteToUnicode.put(0x58, 0xFFAE);byteToUnicode.put(0x59, 0xFFAF);byteToUnicode.put(0x5A, 0x21);byteToUnicode.put(0x5B, 0x24);
	        byteToUnicode.put(0x5C, 0x2A);byteToUnicode.put(0x5D, 0x29);byteToUnicode.put(0x5E, 0x3B);byteToUnicode.put(0x5F, 0xAC);
	        byteToUnicode.put(0x60, 0x2D);byteToUnicode.put(0x61, 0x2F);byteToUnicode.put(0x62, 0xFFB0);byteToUnicode.put(0x63, 0xFFB1);
	        byteToUnicode.put(0x64, 0xFFB2);byteToUnicode.put(0x65, 0xFFB3);byteToUnicode.put(0x66, 0xFFB4);byteToUnicode.put(0x67, 0xFFB5);
	        byteToUnicode.put(0x68, 0xFFB6);byteToUnicode.put(0x69, 0xFFB7);byteToUnicode.put(0x6A, 0xA6);byteToUnicode.put(0x6B, 0x2C);
	        byteToUnicode.put(0x6C, 0x25);byteToUnicode.put(0x6D, 0x5F);byteToUnicode.put(0x6E, 0x3E);byteToUnicode.put(0x6F, 0x3F);
	        byteToUnicode.put(0x70, 0x5B);byteToUnicode.put(0x71, 0x3F);byteToUnicode.put(0x72, 0xFFB8);byteToUnicode.put(0x73, 0xFFB9);
	        byteToUnicode.put(0x74, 0xFFBA);byteToUnicode.put(0x75, 0xFFBB);byteToUnicode.put(0x76, 0xFFBC);byteToUnicode.put(0x77, 0xFFBD);
	        byteToUnicode.put(0x78, 0xFFBE);byteToUnicode.put(0x79, 0x60);byteToUnicode.put(0x7A, 0x3A);byteToUnicode.put(0x7B, 0x23);
	        byteToUnicode.put(0x7C, 0x40);byteToUnicode.put(0x7D, 0x27);byteToUnicode.put(0x7E, 0x3D);byteToUnicode.put(0x7F, 0x22);
	        byteToUnicode.put(0x80, 0x5D);byteToUnicode.put(0x81, 0x61);byteToUnicode.put(0x82, 0x62);byteToUnicode.put(0x83, 0x63);
	        byteToUnicode.put(0x84, 0x64);byteToUnicode.put(0x85, 0x65);byteToUnicode.put(0x86, 0x66);byteToUnicode.put(0x87, 0x67);
	        byteToUnicode.put(0x88, 0x68);byteToUnicode.put(0x89, 0x69);byteToUnicode.put(0x8A, 0xFFC2);byteToUnicode.put(0x8B, 0xFFC3);
	        byteToUnicode.put(0x8C, 0xFFC4);byteToUnicode.put(0x8D, 0xFFC5);byteToUnicode.put(0x8E, 0xFFC6);byteToUnicode.put(0x8F, 0xFFC7);
	        byteToUnicode.put(0x90, 0x3F);byteToUnicode.put(0x91, 0x6A);byteToUnicode.put(0x92, 0x6B);byteToUnicode.put(0x93, 0x6C);
	        byteToUnicode.put(0x94, 0x6D);byteToUnicode.put(0x95, 0x6E);byteToUnicode.put(0x96, 0x6F);byteToUnicode.put(0x97, 0x70);
	        byteToUnicode.put(0x98, 0x71);byteToUnicode.put(0x99, 0x72);byteToUnicode.put(0x9A, 0xFFCA);byteToUnicode.put(0x9B, 0xFFCB);
	        byteToUnicode.put(0x9C, 0xFFCC);byteToUnicode.put(0x9D, 0xFFCD);byteToUnicode.put(0x9E, 0xFFCE);byteToUnicode.put(0x9F, 0xFFCF);
	        byteToUnicode.put(0xA0, 0x203E);byteToUnicode.put(0xA1, 0x7E);byteToUnicode.put(0xA2, 0x73);byteToUnicode.put(0xA3, 0x74);
	        byteToUnicode.put(0xA4, 0x75);byteToUnicode.put(0xA5, 0x76);byteToUnicode.put(0xA6, 0x77);byteToUnicode.put(0xA7, 0x78);
	        byteToUnicode.put(0xA8, 0x79);byteToUnicode.put(0xA9, 0x7A);byteToUnicode.put(0xAA, 0xFFD2);byteToUnicode.put(0xAB, 0xFFD3);
	        byteToUnicode.put(0xAC, 0xFFD4);byteToUnicode.put(0xAD, 0xFFD5);byteToUnicode.put(0xAE, 0xFFD6);byteToUnicode.put(0xAF, 0xFFD7);
	        byteToUnicode.put(0xB0, 0x5E);byteToUnicode.put(0xB1, 0x3F);byteToUnicode.put(0xB2, 0x5C);byteToUnicode.put(0xB3, 0x3F);
	        byteToUnicode.put(0xB4, 0x3F);byteToUnicode.put(0xB5, 0x3F);byteToUnicode.put(0xB6, 0x3F);byteToUnicode.put(0xB7, 0x3F);
	        byteToUnicode.put(0xB8, 0x3F);byteToUnicode.put(0xB9, 0x3F);byteToUnicode.put(0xBA, 0xFFDA);byteToUnicode.put(0xBB, 0xFFDB);
	        byteToUnicode.put(0xBC, 0xFFDC);byteToUnicode.put(0xBD, 0x3F);byteToUnicode.put(0xBE, 0x3F);byteToUnicode.put(0xBF, 0x3F);
	        byteToUnicode.put(0xC0, 0x7B);byteToUnicode.put(0xC1, 0x41);byteToUnicode.put(0xC2, 0x42);byteToUnicode.put(0xC3, 0x43);
	        byteToUnicode.put(0xC4, 0x44);byteToUnicode.put(0xC5, 0x45);byteToUnicode.put(0xC6, 0x46);byteToUnicode.put(0xC7, 0x47);
	        byteToUnicode.put(0xC8, 0x48);byteToUnicode.put(0xC9, 0x49);byteToUnicode.put(0xCA, 0x3F);byteToUnicode.put(0xCB, 0x3F);
	        byteToUnicode.put(0xCC, 0x3F);byteToUnicode.put(0xCD, 0x3F);byteToUnicode.put(0xCE, 0x3F);byteToUnicode.put(0xCF, 0x3F);
	        byteToUnicode.put(0xD0, 0x7D);byteToUnicode.put(0xD1, 0x4A);byteToUnicode.put(0xD2, 0x4B);byteToUnicode.put(0xD3, 0x4C);
	        byteToUnicode.put(0xD4, 0x4D);byteToUnicode.put(0xD5, 0x4E);byteToUnicode.put(0xD6, 0x4F);byteToUnicode.put(0xD7, 0x50);
	        byteToUnicode.put(0xD8, 0x51);byteToUnicode.put(0xD9, 0x52);byteToUnicode.put(0xDA, 0x3F);byteToUnicode.put(0xDB, 0x3F);
	        byteToUnicode.put(0xDC, 0x3F);byteToUnicode.put(0xDD, 0x3F);byteToUnicode.put(0xDE, 0x3F);byteToUnicode.put(0xDF, 0x3F);
	        byteToUnicode.put(0xE0, 0x20A9);byteToUnicode.put(0xE1, 0x3F);byteToUnicode.put(0xE2, 0x53);byteToUnicode.put(0xE3, 0x54);
	        byteToUnicode.put(0xE4, 0x55);byteToUnicode.put(0xE5, 0x56);byteToUnicode.put(0xE6, 0x57);byteToUnicode.put(0xE7, 0x58);
	        byteToUnicode.put(0xE8, 0x59);byteToUnicode.put(0xE9, 0x5A);byteToUnicode.put(0xEA, 0x3F);byteToUnicode.put(0xEB, 0x3F);
	        byteToUnicode.put(0xEC, 0x3F);byteToUnicode.put(0xED, 0x3F);byteToUnicode.put(0xEE, 0x3F);byteToUnicode.put(0xEF, 0x3F);
	        byteToUnicode.put(0xF0, 0x30);byteToUnicode.put(0xF1, 0x31);byteToUnicode.put(0xF2, 0x32);byteToUnicode.put(0xF3, 0x33);
	        byteToUnicode.put(0xF4, 0x34);byteToUnicode.put(0xF5, 0x35);byteToUnicode.put(0xF6, 0x36);byteToUnicode.put(0xF7, 0x37);
	        byteToUnicode.put(0xF8, 0x38);byteToUnicode.put(0xF9, 0x39);byteToUnicode.put(0xFA, 0x3F);byteToUnicode.put(0xFB, 0x3F);
	        byteToUnicode.put(0xFC, 0x3F);byteToUnicode.put(0xFD, 0x3F);byteToUnicode.put(0xFE, 0x3F);byteToUnicode.put(0xFF, 0x9F);
	        // HashMap iteration order is unspecified, so if two bytes ever shared a value other
	        // than 0x3F, the byte stored for that value would be whichever entry was visited last.
	        for (Map.Entry<Integer, Integer> entry : byteToUnicode.entrySet()) {
	        	// Many bytes decode to 0x3F (for example 0x41, 0x51, 0x6F and 0xB1). Keeping them
	        	// would let iteration order decide which byte '?' encodes to. Skipping them leaves
	        	// '?' to the switch in encodeChar, which fixes it at 0x6F.
	        	if((int)(entry.getValue()) != 0x3F){
	        		// Stores the pair reversed, so the entry 0xC1 to 0x41 becomes 0x41 to 0xC1.
	        		unicodeToByte.put(entry.getValue(), entry.getKey());
	        	}	        	
	        }
	    }

	    
	    /**
	     * Initializes a new instance for code page 20833.
	     */
	    public CodePageEncoding2()
	    {
	    	
	        // Only passes the code page number up to SingleByteEncoding; the tables are already
	        // filled by the static block.
	        super(20833);
	    }

	    /**
	     * Decode byte
	     * 
	     * @param value
	     *            byte to decode
	     * @return char the unicode char it represents
	     */
	    @Override
	    public char decodeByte(byte value)
	    {
	        // The cast binds before the mask, so the signed byte is widened and then masked to 0
	        // to 255. For example, (byte)0xC1 is -63, masks to 193 (0xC1), and looks up 0x41.
	        // Because all 256 keys exist, the returned Integer is never null.
	        return (char) (byteToUnicode.get((int) value & 0xff).intValue());
	    }

	    /**
	     * Resolves a char in three steps: the inverse map, then the switch for chars the map
	     * lacks, then the 0x6F default. The result is a signed Java byte.
	     */
	    @Override
	    public byte encodeChar(char c) {
	    	// Unmapped characters fall back to the byte for '?'
	    	byte b = (byte)0x6F; 	        
	    	// The char is widened to int so the lookup uses an Integer key. A plain char would box
	    	// to Character and never equal any Integer key in the map.
	    	if (unicodeToByte.containsKey((int) c))	        
	        {
	    		int mapped = unicodeToByte.get((int) c).intValue();
	    		// Values from 0x80 to 0xFF wrap to negative bytes, so 0xC1 is returned as -63. A
	    		// caller needing the unsigned value must mask with 0xff, as decodeByte does.
	    		return (byte)mapped;	    		
	        }	        
	    	// Reached only for chars missing from unicodeToByte. Most cases map a char to a byte
	    	// that already decodes to a different char, so decoding does not give back the input.
	    	// For example, 0xFF21 encodes to 0xC1, which decodes to 0x41.
	    	switch(c ){
	    		// Because 0x3F was kept out of unicodeToByte, this is where '?' resolves. It gets
	    		// 0x6F, which byteToUnicode decodes back to 0x3F.
	    		case 0x3F:
		    		b = (byte)0x6F;
		    		break;
	    		case 0xFF01:
		    		b = (byte)0x5A;
		    		break;
	    		case 0xFF02:
		    		b = (byte)0x7F;
		    		break;
	    		case 0xFF03:
		    		b = (byte)0x7B;
		    		break;
	    		case 0xFF04:
		    		b = (byte)0x5B;
		    		break;
	    		case 0xFF05:
		    		b = (byte)0x6C;
		    		break;
	    		case 0xFF06:
		    		b = (byte)0x50;
		    		break;
	    		case 0xFF07:
		    		b = (byte)0x7D;
		    		break;
	    		case 0xFF08:
		    		b = (byte)0x4D;
		    		break;
	    		case 0xFF09:
		    		b = (byte)0x5D;
		    		break;
	    		case 0xFF0A:
		    		b = (byte)0x5C;
		    		break;
	    		case 0xFF0B:
		    		b = (byte)0x4E;
		    		break;
	    		case 0xFF0C:
		    		b = (byte)0x6B;
		    		break;
	    		case 0xFF0D:
		    		b = (byte)0x60;
		    		break;
	    		case 0xFF0E:
		    		b = (byte)0x4B;
		    		break;
	    		case 0xFF0F:
		    		b = (byte)0x61;
		    		break;
	    		case 0xFF10:
		    		b = (byte)0xF0;
		    		break;
	    		case 0xFF11:
		    		b = (byte)0xF1;
		    		break;
	    		case 0xFF12:
		    		b = (byte)0xF2;
		    		break;
	    		case 0xFF13:
		    		b = (byte)0xF3;
		    		break;
	    		case 0xFF14:
		    		b = (byte)0xF4;
		    		break;
	    		case 0xFF15:
		    		b = (byte)0xF5;
		    		break;
	    		case 0xFF16:
		    		b = (byte)0xF6;
		    		break;
	    		case 0xFF17:
		    		b = (byte)0xF7;
		    		break;
	    		case 0xFF18:
		    		b = (byte)0xF8;
		    		break;
	    		case 0xFF19:
		    		b = (byte)0xF9;
		    		break;
	    		case 0xFF1A:
		    		b = (byte)0x7A;
		    		break;
	    		case 0xFF1B:
		    		b = (byte)0x5E;
		    		break;
	    		case 0xFF1C:
		    		b = (byte)0x4C;
		    		break;
	    		case 0xFF1D:
		    		b = (byte)0x7E;
		    		break;
	    		case 0xFF1E:
		    		b = (byte)0x6E;
		    		break;
	    		// The cases skip from 0xFF1E to 0xFF20, so 0xFF1F has no case and gets the 0x6F
	    		// default.
	    		case 0xFF20:
		    		b = (byte)0x7C;
		    		break;
	    		case 0xFF21:
		    		b = (byte)0xC1;
		    		break;
	    		case 0xFF22:
		    		b = (byte)0xC2;
		    		break;
	    		case 0xFF23:
		    		b = (byte)0xC3;
		    		break;
	    		case 0xFF24:
		    		b = (byte)0xC4;
		    		break;
	    		case 0xFF25:
		    		b = (byte)0xC5;
		    		break;
	    		case 0xFF26:
		    		b = (byte)0xC6;
		    		break;
	    		case 0xFF27:
		    		b = (byte)0xC7;
		    		break;
	    		case 0xFF28:
		    		b = (byte)0xC8;
		    		break;
	    		case 0xFF29:
		    		b = (byte)0xC9;
		    		break;
	    		case 0xFF2A:
		    		b = (byte)0xD1;
		    		break;
	    		case 0xFF2B:
		    		b = (byte)0xD2;
		    		break;
	    		case 0xFF2C:
		    		b = (byte)0xD3;
		    		break;
	    		case 0xFF2D:
		    		b = (byte)0xD4;
		    		break;
	    		case 0xFF2E:
		    		b = (byte)0xD5;
		    		break;
	    		case 0xFF2F:
		    		b = (byte)0xD6;
		    		break;
	    		case 0xFF30:
		    		b = (byte)0xD7;
		    		break;
	    		case 0xFF31:
		    		b = (byte)0xD8;
		    		break;
	    		case 0xFF32:
		    		b = (byte)0xD9;
		    		break;
	    		case 0xFF33:
		    		b = (byte)0xE2;
		    		break;
	    		case 0xFF34:
		    		b = (byte)0xE3;
		    		break;
	    		case 0xFF35:
		    		b = (byte)0xE4;
		    		break;
	    		case 0xFF36:
		    		b = (byte)0xE5;
		    		break;
	    		case 0xFF37:
		    		b = (byte)0xE6;
		    		break;
	    		case 0xFF38:
		    		b = (byte)0xE7;
		    		break;
	    		case 0xFF39:
		    		b = (byte)0xE8;
		    		break;
	    		case 0xFF3A:
		    		b = (byte)0xE9;
		    		break;
	    		case 0xFF3B:
		    		b = (byte)0x70;
		    		break;
	    		case 0xFF3C:
		    		b = (byte)0xB2;
		    		break;
	    		case 0xFF3D:
		    		b = (byte)0x80;
		    		break;
	    		case 0xFF3E:
		    		b = (byte)0xB0;
		    		break;
	    		case 0xFF3F:
		    		b = (byte)0x6D;
		    		break;
	    		case 0xFF40:
		    		b = (byte)0x79;
		    		break;
	    		case 0xFF41:
		    		b = (byte)0x81;
		    		break;
	    		case 0xFF42:
		    		b = (byte)0x82;
		    		break;
	    		case 0xFF43:
		    		b = (byte)0x83;
		    		break;
	    		case 0xFF44:
		    		b = (byte)0x84;
		    		break;
	    		case 0xFF45:
		    		b = (byte)0x85;
		    		break;
	    		case 0xFF46:
		    		b = (byte)0x86;
		    		break;
	    		case 0xFF47:
		    		b = (byte)0x87;
		    		break;
	    		case 0xFF48:
		    		b = (byte)0x88;
		    		break;
	    		case 0xFF49:
		    		b = (byte)0x89;
		    		break;
	    		case 0xFF4A:
		    		b = (byte)0x91;
		    		break;
	    		case 0xFF4B:
		    		b = (byte)0x92;
		    		break;
	    		case 0xFF4C:
		    		b = (byte)0x93;
		    		break;
	    		case 0xFF4D:
		    		b = (byte)0x94;
		    		break;
	    		case 0xFF4E:
		    		b = (byte)0x95;
		    		break;
	    		case 0xFF4F:
		    		b = (byte)0x96;
		    		break;
	    		case 0xFF50:
		    		b = (byte)0x97;
		    		break;
	    		case 0xFF51:
		    		b = (byte)0x98;
		    		break;
	    		case 0xFF52:
		    		b = (byte)0x99;
		    		break;
	    		case 0xFF53:
		    		b = (byte)0xA2;
		    		break;
	    		case 0xFF54:
		    		b = (byte)0xA3;
		    		break;
	    		case 0xFF55:
		    		b = (byte)0xA4;
		    		break;
	    		case 0xFF56:
		    		b = (byte)0xA5;
		    		break;
	    		case 0xFF57:
		    		b = (byte)0xA6;
		    		break;
	    		case 0xFF58:
		    		b = (byte)0xA7;
		    		break;
	    		case 0xFF59:
		    		b = (byte)0xA8;
		    		break;
	    		case 0xFF5A:
		    		b = (byte)0xA9;
		    		break;
	    		case 0xFF5B:
		    		b = (byte)0xC0;
		    		break;
	    		case 0xFF5C:
		    		b = (byte)0x4F;
		    		break;
	    		case 0xFF5D:
		    		b = (byte)0xD0;
		    		break;
	    		// 0xFF5E encodes to 0xA1, which decodes to 0x7E.
	    		case 0xFF5E:
		    		b = (byte)0xA1;
		    		break;
	    		// 0x178 shares byte 0xE8 with 0xFF39, and that byte decodes to 0x59.
	    		case 0x178:
		    		b = (byte)0xE8;
		    		break;
		    		
	    	}
	        // Any char with neither a map entry nor a case keeps the 0x6F default, so 0x100
	        // encodes to 0x6F.
	        return b;
	    }
	    
	
	
}

/*
 * Converts between Java chars and single bytes through two static lookup tables. byteToCharMap is
 * filled once at class load with one char code for each of the 256 byte values, and the same
 * static block then builds charToByteMap as its reverse. decodeByte masks the byte to 0–255 and
 * reads the first table directly. encodeChar consults the reverse table first. Only a char missing
 * from it falls through to a fixed switch covering listed chars from U+FF01 to U+FF5E plus U+0178,
 * with 0x6f for anything else.
 */
package com.spire.pdf.packages;

import java.util.HashMap;
import java.util.Map;

/**
 * Every char decodeByte can return is a key of charToByteMap, so encoding a decoded byte always
 * takes the table path. Only chars outside the table reach the switch, and none of those comes
 * back unchanged through decodeByte.
 */
public class WideCharCodePage extends SingleByteEncoding {

	/**
	 * Returns a signed Java byte, so codes from 0x80 up come out negative; callers comparing the
	 * result against hex constants have to mask it with 0xff.
	 */
	@Override
	public byte encodeChar(char chr) {
		// The char is widened to int because the map's keys are Integer. Passing the char itself
		// would box it to a Character, which never equals an Integer key, so every lookup would
		// miss.
		if(charToByteMap.containsKey((int) chr))
		{
			// After the containsKey check above, get finds the entry; byteValue then narrows the
			// stored int, e.g. an entry of 0xc1 returns byte -63.
			return charToByteMap.get((int) chr).byteValue();
		}
		// Fullwidth forms fall back to the code of their ASCII counterpart; anything else becomes '?'
		int b;
        // Every case assigns b and breaks, and default assigns it too, which is what satisfies the
        // compiler's definite-assignment check before the return below.
        switch (chr)
        {
            // Example: U+FF01 is not a table key, so it lands here, b becomes 0x4f and the method
            // returns byte 0x4f; decodeByte of that byte then returns char 0x21, not U+FF01.
            case '\uFF01':
                b = 0x4f;
                break;
            case '\uFF02':
                b = 0x7f;
                break;
            case '\uFF03':
                b = 0x7b;
                break;
            case '\uFF04':
                b = 0x5b;
                break;
            case '\uFF05':
                b = 0x6c;
                break;
            case '\uFF06':
                b = 0x50;
                break;
            case '\uFF07':
                b = 0x7d;
                break;
            case '\uFF08':
                b = 0x4d;
                break;
            case '\uFF09':
                b = 0x5d;
                break;
            case '\uFF0A':
                b = 0x5c;
                break;
            case '\uFF0B':
                b = 0x4e;
                break;
            case '\uFF0C':
                b = 0x6b;
                break;
            case '\uFF0D':
                b = 0x60;
                break;
            case '\uFF0E':
                b = 0x4b;
                break;
            case '\uFF0F':
                b = 0x61;
                break;
            // The ten chars U+FF10 to U+FF19 map to the consecutive bytes 0xf0 to 0xf9, so here
            // the byte equals 0xf0 plus the char minus U+FF10; e.g. U+FF13 gives 0xf3.
            case '\uFF10':
                b = 0xf0;
                break;
            case '\uFF11':
                b = 0xf1;
                break;
            case '\uFF12':
                b = 0xf2;
                break;
            case '\uFF13':
                b = 0xf3;
                break;
            case '\uFF14':
                b = 0xf4;
                break;
            case '\uFF15':
                b = 0xf5;
                break;
            case '\uFF16':
                b = 0xf6;
                break;
            case '\uFF17':
                b = 0xf7;
                break;
            case '\uFF18':
                b = 0xf8;
                break;
            case '\uFF19':
                b = 0xf9;
                break;
            case '\uFF1A':
                b = 0x7a;
                break;
            case '\uFF1B':
                b = 0x5e;
                break;
            case '\uFF1C':
                b = 0x4c;
                break;
            case '\uFF1D':
                b = 0x7e;
                break;
            case '\uFF1E':
                b = 0x6e;
                break;
            case '\uFF20':
                b = 0x7c;
                break;
            // The run U+FF21 to U+FF3A is not contiguous in bytes: it goes 0xc1–0xc9, then
            // 0xd1–0xd9 from U+FF2A, then 0xe2–0xe9 from U+FF33, so no single offset could replace
            // these cases.
            case '\uFF21':
                b = 0xc1;
                break;
            case '\uFF22':
                b = 0xc2;
                break;
            case '\uFF23':
                b = 0xc3;
                break;
            case '\uFF24':
                b = 0xc4;
                break;
            case '\uFF25':
                b = 0xc5;
                break;
            case '\uFF26':
                b = 0xc6;
                break;
            case '\uFF27':
                b = 0xc7;
                break;
            case '\uFF28':
                b = 0xc8;
                break;
            case '\uFF29':
                b = 0xc9;
                break;
            case '\uFF2A':
                b = 0xd1;
                break;
            case '\uFF2B':
                b = 0xd2;
                break;
            case '\uFF2C':
                b = 0xd3;
                break;
            case '\uFF2D':
                b = 0xd4;
                break;
            case '\uFF2E':
                b = 0xd5;
                break;
            case '\uFF2F':
                b = 0xd6;
                break;
            case '\uFF30':
                b = 0xd7;
                break;
            case '\uFF31':
                b = 0xd8;
                break;
            case '\uFF32':
                b = 0xd9;
                break;
            case '\uFF33':
                b = 0xe2;
                break;
            case '\uFF34':
                b = 0xe3;
                break;
            case '\uFF35':
                b = 0xe4;
                break;
            case '\uFF36':
                b = 0xe5;
                break;
            case '\uFF37':
                b = 0xe6;
                break;
            case '\uFF38':
                b = 0xe7;
                break;
            case '\uFF39':
                b = 0xe8;
                break;
            case '\uFF3A':
                b = 0xe9;
                break;
            case '\uFF3B':
                b = 0x4a;
                break;
            case '\uFF3C':
                b = 0xe0;
                break;
            case '\uFF3D':
                b = 0x5a;
                break;
            case '\uFF3E':
                b = 0x5f;
                break;
            case '\uFF3F':
                b = 0x6d;
                break;
            case '\uFF40':
                b = 0x79;
                break;
            // Likewise U+FF41 to U+FF5A split into 0x81–0x89, then 0x91–0x99 from U+FF4A, then
            // 0xa2–0xa9 from U+FF53.
            case '\uFF41':
                b = 0x81;
                break;
            case '\uFF42':
                b = 0x82;
                break;
            case '\uFF43':
                b = 0x83;
                break;
            case '\uFF44':
                b = 0x84;
                break;
            case '\uFF45':
                b = 0x85;
                break;
            case '\uFF46':
                b = 0x86;
                break;
            case '\uFF47':
                b = 0x87;
                break;
            case '\uFF48':
                b = 0x88;
                break;
            case '\uFF49':
                b = 0x89;
                break;
            case '\uFF4A':
                b = 0x91;
                break;
            case '\uFF4B':
                b = 0x92;
                break;
            case '\uFF4C':
                b = 0x93;
                break;
            case '\uFF4D':
                b = 0x94;
                break;
            case '\uFF4E':
                b = 0x95;
                break;
            case '\uFF4F':
                b = 0x96;
                break;
            case '\uFF50':
                b = 0x97;
                break;
            case '\uFF51':
                b = 0x98;
                break;
            case '\uFF52':
                b = 0x99;
                break;
            case '\uFF53':
                b = 0xa2;
                break;
            case '\uFF54':
                b = 0xa3;
                break;
            case '\uFF55':
                b = 0xa4;
                break;
            case '\uFF56':
                b = 0xa5;
                break;
            case '\uFF57':
                b = 0xa6;
                break;
            case '\uFF58':
                b = 0xa7;
                break;
            case '\uFF59':
                b = 0xa8;
                break;
            case '\uFF5A':
                b = 0xa9;
                break;
            case '\uFF5B':
                b = 0xc0;
                break;
            case '\uFF5C':
                b = 0x6a;
                break;
            case '\uFF5D':
                b = 0xd0;
                break;
            case '\uFF5E':
                b = 0xa1;
                break;
            // U+0178 shares byte 0xe8 with U+FF39, so these two chars encode alike; decoding 0xe8
            // gives char 0x59, which is neither of them.
            case '\u0178':
                b = 0xe8;
                break;
            // Any char that is neither in the table nor listed above, e.g. U+4E00, yields 111,
            // which is 0x6f. An unencodable char therefore produces an ordinary byte rather than
            // an exception.
            default:
                b = 111;
                break;
        }
        // The int-to-byte cast keeps the low eight bits: 0xf0 becomes -16, while 0x4f stays 79.
        return (byte) b;
	}

	/**
	 * Unlike encodeChar, this method has no fallback; it relies on the table holding an entry for
	 * every byte value.
	 */
	@Override
	public char decodeByte(byte b) {
		// b & 0xff turns the signed byte into 0–255, e.g. byte -1 becomes key 255 and yields char
		// 0x9f. Without the mask, negative bytes would look up keys the table lacks, get would
		// return null, and unboxing it would throw NullPointerException.
		return (char)(int)byteToCharMap.get(b & 0xff);
	}

	 /**
	  * Builds no tables itself: both maps are static and were filled when the class loaded, so
	  * every instance shares them.
	  */
	 public WideCharCodePage()
     {super((short)0x0366);
     }

	 /**
	  * Reverse of byteToCharMap, keyed by char code. It is public, static and mutable, so a change
	  * made through it affects encodeChar in every instance. Both fields must stay above the
	  * static block, since field initializers and static blocks run in textual order.
	  */
	 public static HashMap<Integer,Integer> charToByteMap = new HashMap<Integer,Integer >();
     /**
      * Keyed by unsigned byte value 0x00–0xff and valued by char code. decodeByte reads it
      * directly, and the static block derives charToByteMap from it.
      */
     public static HashMap<Integer,Integer> byteToCharMap	= new  HashMap<Integer,Integer>();
     
     static {
    	// Entries are listed by ascending byte key from 0x00 to 0xff, one each, 256 in all. That
    	// full coverage is what lets decodeByte skip a null check.
    	byteToCharMap.put(0x0,0x0);
    	byteToCharMap.put(0x1,0x1);
    	byteToCharMap.put(0x2,0x2);
    	byteToCharMap.put(0x3,0x3);
    	byteToCharMap.put(0x4,0x9c);
    	byteToCharMap.put(0x5,0x9);
    	byteToCharMap.put(0x6,0x86);
    	byteToCharMap.put(0x7,0x7f);
    	byteToCharMap.put(0x8,0x97);
    	byteToCharMap.put(0x9,0x8d);
    	byteToCharMap.put(0xa,0x8e);
    	byteToCharMap.put(0xb,0xb);
    	byteToCharMap.put(0xc,0xc);
    	byteToCharMap.put(0xd,0xd);
    	byteToCharMap.put(0xe,0xe);
    	byteToCharMap.put(0xf,0xf);
    	byteToCharMap.put(0x10,0x10);
    	byteToCharMap.put(0x11,0x11);
    	byteToCharMap.put(0x12,0x12);
    	byteToCharMap.put(0x13,0x13);
    	byteToCharMap.put(0x14,0x9d);
    	byteToCharMap.put(0x15,0x85);
    	byteToCharMap.put(0x16,0x8);
    	byteToCharMap.put(0x17,0x87);
    	byteToCharMap.put(0x18,0x18);
    	byteToCharMap.put(0x19,0x19);
    	byteToCharMap.put(0x1a,0x92);
    	byteToCharMap.put(0x1b,0x8f);
    	byteToCharMap.put(0x1c,0x1c);
    	byteToCharMap.put(0x1d,0x1d);
    	byteToCharMap.put(0x1e,0x1e);
    	byteToCharMap.put(0x1f,0x1f);
    	byteToCharMap.put(0x20,0x80);
    	byteToCharMap.put(0x21,0x81);
    	byteToCharMap.put(0x22,0x82);
    	byteToCharMap.put(0x23,0x83);
    	byteToCharMap.put(0x24,0x84);
    	byteToCharMap.put(0x25,0xa);
    	byteToCharMap.put(0x26,0x17);
    	byteToCharMap.put(0x27,0x1b);
    	byteToCharMap.put(0x28,0x88);
    	byteToCharMap.put(0x29,0x89);
    	byteToCharMap.put(0x2a,0x8a);
    	byteToCharMap.put(0x2b,0x8b);
    	byteToCharMap.put(0x2c,0x8c);
    	byteToCharMap.put(0x2d,0x5);
    	byteToCharMap.put(0x2e,0x6);
    	byteToCharMap.put(0x2f,0x7);
    	byteToCharMap.put(0x30,0x90);
    	byteToCharMap.put(0x31,0x91);
    	byteToCharMap.put(0x32,0x16);
    	byteToCharMap.put(0x33,0x93);
    	byteToCharMap.put(0x34,0x94);
    	byteToCharMap.put(0x35,0x95);
    	byteToCharMap.put(0x36,0x96);
    	byteToCharMap.put(0x37,0x4);
    	byteToCharMap.put(0x38,0x98);
    	byteToCharMap.put(0x39,0x99);
    	byteToCharMap.put(0x3a,0x9a);
    	byteToCharMap.put(0x3b,0x9b);
    	byteToCharMap.put(0x3c,0x14);
    	byteToCharMap.put(0x3d,0x15);
    	byteToCharMap.put(0x3e,0x9e);
    	byteToCharMap.put(0x3f,0x1a);
    	byteToCharMap.put(0x40,0x20);
    	byteToCharMap.put(0x41,0xa0);
    	byteToCharMap.put(0x42,0xe2);
    	byteToCharMap.put(0x43,0xe4);
    	// Some values, such as 0x163 here, exceed 0xff, so the char for a byte cannot be obtained
    	// by a cast. The largest value in the table, 0x2dd, still fits in a char.
    	byteToCharMap.put(0x44,0x163);
    	byteToCharMap.put(0x45,0xe1);
    	byteToCharMap.put(0x46,0x103);
    	byteToCharMap.put(0x47,0x10d);
    	byteToCharMap.put(0x48,0xe7);
    	byteToCharMap.put(0x49,0x107);
    	byteToCharMap.put(0x4a,0x5b);
    	byteToCharMap.put(0x4b,0x2e);
    	byteToCharMap.put(0x4c,0x3c);
    	byteToCharMap.put(0x4d,0x28);
    	byteToCharMap.put(0x4e,0x2b);
    	byteToCharMap.put(0x4f,0x21);
    	byteToCharMap.put(0x50,0x26);
    	byteToCharMap.put(0x51,0xe9);
    	byteToCharMap.put(0x52,0x119);
    	byteToCharMap.put(0x53,0xeb);
    	byteToCharMap.put(0x54,0x16f);
    	byteToCharMap.put(0x55,0xed);
    	byteToCharMap.put(0x56,0xee);
    	byteToCharMap.put(0x57,0x13e);
    	byteToCharMap.put(0x58,0x13a);
    	byteToCharMap.put(0x59,0xdf);
    	byteToCharMap.put(0x5a,0x5d);
    	byteToCharMap.put(0x5b,0x24);
    	byteToCharMap.put(0x5c,0x2a);
    	byteToCharMap.put(0x5d,0x29);
    	byteToCharMap.put(0x5e,0x3b);
    	byteToCharMap.put(0x5f,0x5e);
    	byteToCharMap.put(0x60,0x2d);
    	byteToCharMap.put(0x61,0x2f);
    	byteToCharMap.put(0x62,0xc2);
    	byteToCharMap.put(0x63,0xc4);
    	byteToCharMap.put(0x64,0x2dd);
    	byteToCharMap.put(0x65,0xc1);
    	byteToCharMap.put(0x66,0x102);
    	byteToCharMap.put(0x67,0x10c);
    	byteToCharMap.put(0x68,0xc7);
    	byteToCharMap.put(0x69,0x106);
    	byteToCharMap.put(0x6a,0x7c);
    	byteToCharMap.put(0x6b,0x2c);
    	byteToCharMap.put(0x6c,0x25);
    	byteToCharMap.put(0x6d,0x5f);
    	byteToCharMap.put(0x6e,0x3e);
    	byteToCharMap.put(0x6f,0x3f);
    	byteToCharMap.put(0x70,0x2c7);
    	byteToCharMap.put(0x71,0xc9);
    	byteToCharMap.put(0x72,0x118);
    	byteToCharMap.put(0x73,0xcb);
    	byteToCharMap.put(0x74,0x16e);
    	byteToCharMap.put(0x75,0xcd);
    	byteToCharMap.put(0x76,0xce);
    	byteToCharMap.put(0x77,0x13d);
    	byteToCharMap.put(0x78,0x139);
    	byteToCharMap.put(0x79,0x60);
    	byteToCharMap.put(0x7a,0x3a);
    	byteToCharMap.put(0x7b,0x23);
    	byteToCharMap.put(0x7c,0x40);
    	byteToCharMap.put(0x7d,0x27);
    	byteToCharMap.put(0x7e,0x3d);
    	byteToCharMap.put(0x7f,0x22);
    	byteToCharMap.put(0x80,0x2d8);
    	byteToCharMap.put(0x81,0x61);
    	byteToCharMap.put(0x82,0x62);
    	byteToCharMap.put(0x83,0x63);
    	byteToCharMap.put(0x84,0x64);
    	byteToCharMap.put(0x85,0x65);
    	byteToCharMap.put(0x86,0x66);
    	byteToCharMap.put(0x87,0x67);
    	byteToCharMap.put(0x88,0x68);
    	byteToCharMap.put(0x89,0x69);
    	byteToCharMap.put(0x8a,0x15b);
    	byteToCharMap.put(0x8b,0x148);
    	byteToCharMap.put(0x8c,0x111);
    	byteToCharMap.put(0x8d,0xfd);
    	byteToCharMap.put(0x8e,0x159);
    	byteToCharMap.put(0x8f,0x15f);
    	byteToCharMap.put(0x90,0xb0);
    	byteToCharMap.put(0x91,0x6a);
    	byteToCharMap.put(0x92,0x6b);
    	byteToCharMap.put(0x93,0x6c);
    	byteToCharMap.put(0x94,0x6d);
    	byteToCharMap.put(0x95,0x6e);
    	byteToCharMap.put(0x96,0x6f);
    	byteToCharMap.put(0x97,0x70);
    	byteToCharMap.put(0x98,0x71);
    	byteToCharMap.put(0x99,0x72);
    	byteToCharMap.put(0x9a,0x142);
    	byteToCharMap.put(0x9b,0x144);
    	byteToCharMap.put(0x9c,0x161);
    	byteToCharMap.put(0x9d,0xb8);
    	byteToCharMap.put(0x9e,0x2db);
    	byteToCharMap.put(0x9f,0xa4);
    	byteToCharMap.put(0xa0,0x105);
    	byteToCharMap.put(0xa1,0x7e);
    	byteToCharMap.put(0xa2,0x73);
    	byteToCharMap.put(0xa3,0x74);
    	byteToCharMap.put(0xa4,0x75);
    	byteToCharMap.put(0xa5,0x76);
    	byteToCharMap.put(0xa6,0x77);
    	byteToCharMap.put(0xa7,0x78);
    	byteToCharMap.put(0xa8,0x79);
    	byteToCharMap.put(0xa9,0x7a);
    	byteToCharMap.put(0xaa,0x15a);
    	byteToCharMap.put(0xab,0x147);
    	byteToCharMap.put(0xac,0x110);
    	byteToCharMap.put(0xad,0xdd);
    	byteToCharMap.put(0xae,0x158);
    	byteToCharMap.put(0xaf,0x15e);
    	byteToCharMap.put(0xb0,0x2d9);
    	byteToCharMap.put(0xb1,0x104);
    	byteToCharMap.put(0xb2,0x17c);
    	byteToCharMap.put(0xb3,0x162);
    	byteToCharMap.put(0xb4,0x17b);
    	byteToCharMap.put(0xb5,0xa7);
    	byteToCharMap.put(0xb6,0x17e);
    	byteToCharMap.put(0xb7,0x17a);
    	byteToCharMap.put(0xb8,0x17d);
    	byteToCharMap.put(0xb9,0x179);
    	byteToCharMap.put(0xba,0x141);
    	byteToCharMap.put(0xbb,0x143);
    	byteToCharMap.put(0xbc,0x160);
    	byteToCharMap.put(0xbd,0xa8);
    	byteToCharMap.put(0xbe,0xb4);
    	byteToCharMap.put(0xbf,0xd7);
    	byteToCharMap.put(0xc0,0x7b);
    	byteToCharMap.put(0xc1,0x41);
    	byteToCharMap.put(0xc2,0x42);
    	byteToCharMap.put(0xc3,0x43);
    	byteToCharMap.put(0xc4,0x44);
    	byteToCharMap.put(0xc5,0x45);
    	byteToCharMap.put(0xc6,0x46);
    	byteToCharMap.put(0xc7,0x47);
    	byteToCharMap.put(0xc8,0x48);
    	byteToCharMap.put(0xc9,0x49);
    	byteToCharMap.put(0xca,0xad);
    	byteToCharMap.put(0xcb,0xf4);
    	byteToCharMap.put(0xcc,0xf6);
    	byteToCharMap.put(0xcd,0x155);
    	byteToCharMap.put(0xce,0xf3);
    	byteToCharMap.put(0xcf,0x151);
    	byteToCharMap.put(0xd0,0x7d);
    	byteToCharMap.put(0xd1,0x4a);
    	byteToCharMap.put(0xd2,0x4b);
    	byteToCharMap.put(0xd3,0x4c);
    	byteToCharMap.put(0xd4,0x4d);
    	byteToCharMap.put(0xd5,0x4e);
    	byteToCharMap.put(0xd6,0x4f);
    	byteToCharMap.put(0xd7,0x50);
    	byteToCharMap.put(0xd8,0x51);
    	byteToCharMap.put(0xd9,0x52);
    	byteToCharMap.put(0xda,0x11a);
    	byteToCharMap.put(0xdb,0x171);
    	byteToCharMap.put(0xdc,0xfc);
    	byteToCharMap.put(0xdd,0x165);
    	byteToCharMap.put(0xde,0xfa);
    	byteToCharMap.put(0xdf,0x11b);
    	byteToCharMap.put(0xe0,0x5c);
    	byteToCharMap.put(0xe1,0xf7);
    	byteToCharMap.put(0xe2,0x53);
    	byteToCharMap.put(0xe3,0x54);
    	byteToCharMap.put(0xe4,0x55);
    	byteToCharMap.put(0xe5,0x56);
    	byteToCharMap.put(0xe6,0x57);
    	byteToCharMap.put(0xe7,0x58);
    	byteToCharMap.put(0xe8,0x59);
    	byteToCharMap.put(0xe9,0x5a);
    	byteToCharMap.put(0xea,0x10f);
    	byteToCharMap.put(0xeb,0xd4);
    	byteToCharMap.put(0xec,0xd6);
    	byteToCharMap.put(0xed,0x154);
    	byteToCharMap.put(0xee,0xd3);
    	byteToCharMap.put(0xef,0x150);
    	byteToCharMap.put(0xf0,0x30);
    	byteToCharMap.put(0xf1,0x31);
    	byteToCharMap.put(0xf2,0x32);
    	byteToCharMap.put(0xf3,0x33);
    	byteToCharMap.put(0xf4,0x34);
    	byteToCharMap.put(0xf5,0x35);
    	byteToCharMap.put(0xf6,0x36);
    	byteToCharMap.put(0xf7,0x37);
    	byteToCharMap.put(0xf8,0x38);
    	byteToCharMap.put(0xf9,0x39);
    	byteToCharMap.put(0xfa,0x10e);
    	byteToCharMap.put(0xfb,0x170);
    	byteToCharMap.put(0xfc,0xdc);
    	byteToCharMap.put(0xfd,0x164);
    	byteToCharMap.put(0xfe,0xda);
    	// All puts must stay before the reverse loop below, because statements in a static block
    	// run in order. An entry added after the loop would decode but would be missing from
    	// charToByteMap.
    	byteToCharMap.put(0xff,0x9f);
        
    	// Build the reverse lookup used by encodeChar
    	for (Map.Entry<Integer,Integer> m :byteToCharMap.entrySet())  {    
    		// put overwrites on a repeated key. If two bytes ever mapped to the same char, only
    		// the one HashMap iteration visits last would remain, and that order is not specified.
    		// With distinct values, each char maps back to its one byte.
    		charToByteMap.put(m.getValue(),m.getKey());
 
        }
     }  
}

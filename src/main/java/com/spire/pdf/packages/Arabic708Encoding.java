/*
 * Converts between single bytes and Java chars using a fixed 256-entry table built once when the
 * class loads. decodeByte looks a byte up in byteToUnicode, while encodeChar looks a char up in
 * unicodeToByte, the inverse map built from the same table. When that lookup misses, encodeChar
 * consults a hard-coded switch that folds chars 0xFE70 to 0xFEF4 onto bytes already in the table,
 * and otherwise yields 0x3F. Both maps are static and shared by every instance; the constructor
 * only hands 708 to SingleByteEncoding. The forward table must be complete before the reverse loop
 * runs, which the order of statements in the static block ensures.
 */
package com.spire.pdf.packages;

import java.util.HashMap;
import java.util.Map;

/**
 * SingleByteEncoding subclass whose two overrides do all the work through the shared static maps,
 * so instances differ only in what the superclass stores for them.
 */
public class Arabic708Encoding extends SingleByteEncoding
{
	/**
	 * Keys are unsigned byte values 0 to 255 and values are UTF-16 code units, all at most 0xFFFF
	 * so each fits a char. Every key from 0x00 to 0xFF is present, which decodeByte relies on to
	 * never receive a null.
	 */
	public static HashMap<Integer,Integer> byteToUnicode = new HashMap<Integer,Integer>();
	/**
	 * Reverse of byteToUnicode, filled only by the loop at the end of the static block; it has at
	 * most 256 keys, so any char outside them goes through the switch in encodeChar.
	 */
	public static HashMap<Integer,Integer> unicodeToByte = new HashMap<Integer,Integer>();
	/**
	 * Runs once per class load, before any constructor or static method can see the maps; the
	 * forward entries must all be added before the reverse loop, or the chars missing at that
	 * moment would never reach unicodeToByte.
	 */
	static
	{

		// Bytes 0x00 to 0x7F map to the char with the same number, so plain ASCII text passes
		// through both directions unchanged, e.g. byte 0x41 decodes to 'A' and 'A' encodes back to
		// 0x41.
		byteToUnicode.put(0x00,0x00);
		byteToUnicode.put(0x01,0x01);
		byteToUnicode.put(0x02,0x02);
		byteToUnicode.put(0x03,0x03);
		byteToUnicode.put(0x04,0x04);
		byteToUnicode.put(0x05,0x05);
		byteToUnicode.put(0x06,0x06);
		byteToUnicode.put(0x07,0x07);
		byteToUnicode.put(0x08,0x08);
		byteToUnicode.put(0x09,0x09);
		byteToUnicode.put(0x0A,0x0A);
		byteToUnicode.put(0x0B,0x0B);
		byteToUnicode.put(0x0C,0x0C);
		byteToUnicode.put(0x0D,0x0D);
		byteToUnicode.put(0x0E,0x0E);
		byteToUnicode.put(0x0F,0x0F);
		byteToUnicode.put(0x10,0x10);
		byteToUnicode.put(0x11,0x11);
		byteToUnicode.put(0x12,0x12);
		byteToUnicode.put(0x13,0x13);
		byteToUnicode.put(0x14,0x14);
		byteToUnicode.put(0x15,0x15);
		byteToUnicode.put(0x16,0x16);
		byteToUnicode.put(0x17,0x17);
		byteToUnicode.put(0x18,0x18);
		byteToUnicode.put(0x19,0x19);
		byteToUnicode.put(0x1A,0x1A);
		byteToUnicode.put(0x1B,0x1B);
		byteToUnicode.put(0x1C,0x1C);
		byteToUnicode.put(0x1D,0x1D);
		byteToUnicode.put(0x1E,0x1E);
		byteToUnicode.put(0x1F,0x1F);
		byteToUnicode.put(0x20,0x20);
		byteToUnicode.put(0x21,0x21);
		byteToUnicode.put(0x22,0x22);
		byteToUnicode.put(0x23,0x23);
		byteToUnicode.put(0x24,0x24);
		byteToUnicode.put(0x25,0x25);
		byteToUnicode.put(0x26,0x26);
		byteToUnicode.put(0x27,0x27);
		byteToUnicode.put(0x28,0x28);
		byteToUnicode.put(0x29,0x29);
		byteToUnicode.put(0x2A,0x2A);
		byteToUnicode.put(0x2B,0x2B);
		byteToUnicode.put(0x2C,0x2C);
		byteToUnicode.put(0x2D,0x2D);
		byteToUnicode.put(0x2E,0x2E);
		byteToUnicode.put(0x2F,0x2F);
		byteToUnicode.put(0x30,0x30);
		byteToUnicode.put(0x31,0x31);
		byteToUnicode.put(0x32,0x32);
		byteToUnicode.put(0x33,0x33);
		byteToUnicode.put(0x34,0x34);
		byteToUnicode.put(0x35,0x35);
		byteToUnicode.put(0x36,0x36);
		byteToUnicode.put(0x37,0x37);
		byteToUnicode.put(0x38,0x38);
		byteToUnicode.put(0x39,0x39);
		byteToUnicode.put(0x3A,0x3A);
		byteToUnicode.put(0x3B,0x3B);
		byteToUnicode.put(0x3C,0x3C);
		byteToUnicode.put(0x3D,0x3D);
		byteToUnicode.put(0x3E,0x3E);
		byteToUnicode.put(0x3F,0x3F);
		byteToUnicode.put(0x40,0x40);
		byteToUnicode.put(0x41,0x41);
		byteToUnicode.put(0x42,0x42);
		byteToUnicode.put(0x43,0x43);
		byteToUnicode.put(0x44,0x44);
		byteToUnicode.put(0x45,0x45);
		byteToUnicode.put(0x46,0x46);
		byteToUnicode.put(0x47,0x47);
		byteToUnicode.put(0x48,0x48);
		byteToUnicode.put(0x49,0x49);
		byteToUnicode.put(0x4A,0x4A);
		byteToUnicode.put(0x4B,0x4B);
		byteToUnicode.put(0x4C,0x4C);
		byteToUnicode.put(0x4D,0x4D);
		byteToUnicode.put(0x4E,0x4E);
		byteToUnicode.put(0x4F,0x4F);
		byteToUnicode.put(0x50,0x50);
		byteToUnicode.put(0x51,0x51);
		byteToUnicode.put(0x52,0x52);
		byteToUnicode.put(0x53,0x53);
		byteToUnicode.put(0x54,0x54);
		byteToUnicode.put(0x55,0x55);
		byteToUnicode.put(0x56,0x56);
		byteToUnicode.put(0x57,0x57);
		byteToUnicode.put(0x58,0x58);
		byteToUnicode.put(0x59,0x59);
		byteToUnicode.put(0x5A,0x5A);
		byteToUnicode.put(0x5B,0x5B);
		byteToUnicode.put(0x5C,0x5C);
		byteToUnicode.put(0x5D,0x5D);
		byteToUnicode.put(0x5E,0x5E);
		byteToUnicode.put(0x5F,0x5F);
		byteToUnicode.put(0x60,0x60);
		byteToUnicode.put(0x61,0x61);
		byteToUnicode.put(0x62,0x62);
		byteToUnicode.put(0x63,0x63);
		byteToUnicode.put(0x64,0x64);
		byteToUnicode.put(0x65,0x65);
		byteToUnicode.put(0x66,0x66);
		byteToUnicode.put(0x67,0x67);
		byteToUnicode.put(0x68,0x68);
		byteToUnicode.put(0x69,0x69);
		byteToUnicode.put(0x6A,0x6A);
		byteToUnicode.put(0x6B,0x6B);
		byteToUnicode.put(0x6C,0x6C);
		byteToUnicode.put(0x6D,0x6D);
		byteToUnicode.put(0x6E,0x6E);
		byteToUnicode.put(0x6F,0x6F);
		byteToUnicode.put(0x70,0x70);
		byteToUnicode.put(0x71,0x71);
		byteToUnicode.put(0x72,0x72);
		byteToUnicode.put(0x73,0x73);
		byteToUnicode.put(0x74,0x74);
		byteToUnicode.put(0x75,0x75);
		byteToUnicode.put(0x76,0x76);
		byteToUnicode.put(0x77,0x77);
		byteToUnicode.put(0x78,0x78);
		byteToUnicode.put(0x79,0x79);
		byteToUnicode.put(0x7A,0x7A);
		byteToUnicode.put(0x7B,0x7B);
		byteToUnicode.put(0x7C,0x7C);
		byteToUnicode.put(0x7D,0x7D);
		byteToUnicode.put(0x7E,0x7E);
		byteToUnicode.put(0x7F,0x7F);
		// From 0x80 upward the table is no longer an identity mapping, except for the individual
		// bytes below that map to themselves.
		byteToUnicode.put(0x80,0x2502); //BOX DRAWINGS LIGHT VERTICAL
		byteToUnicode.put(0x81,0x2524); //BOX DRAWINGS LIGHT VERTICAL AND LEFT
		byteToUnicode.put(0x82,0xE9);
		byteToUnicode.put(0x83,0xE2);
		byteToUnicode.put(0x84,0x2561); //BOX DRAWINGS VERTICAL SINGLE AND LEFT DOUBLE
		byteToUnicode.put(0x85,0xE0);
		byteToUnicode.put(0x86,0x2562); //BOX DRAWINGS VERTICAL DOUBLE AND LEFT SINGLE
		byteToUnicode.put(0x87,0xE7);
		byteToUnicode.put(0x88,0xEA);
		byteToUnicode.put(0x89,0xEB);
		byteToUnicode.put(0x8A,0xE8);
		byteToUnicode.put(0x8B,0xEF);
		byteToUnicode.put(0x8C,0xEE);
		byteToUnicode.put(0x8D,0x2556); //BOX DRAWINGS DOWN DOUBLE AND LEFT SINGLE
		byteToUnicode.put(0x8E,0x2555); //BOX DRAWINGS DOWN SINGLE AND LEFT DOUBLE
		byteToUnicode.put(0x8F,0x2563); //BOX DRAWINGS DOUBLE VERTICAL AND LEFT
		byteToUnicode.put(0x90,0x2551); //BOX DRAWINGS DOUBLE VERTICAL
		byteToUnicode.put(0x91,0x2557); //BOX DRAWINGS DOUBLE DOWN AND LEFT
		byteToUnicode.put(0x92,0x255D); //BOX DRAWINGS DOUBLE UP AND LEFT
		byteToUnicode.put(0x93,0xF4);
		byteToUnicode.put(0x94,0x255C); //BOX DRAWINGS UP DOUBLE AND LEFT SINGLE
		byteToUnicode.put(0x95,0x255B); //BOX DRAWINGS UP SINGLE AND LEFT DOUBLE
		byteToUnicode.put(0x96,0xFB);
		byteToUnicode.put(0x97,0xF9);
		byteToUnicode.put(0x98,0x2510); //BOX DRAWINGS LIGHT DOWN AND LEFT
		byteToUnicode.put(0x99,0x2514); //BOX DRAWINGS LIGHT UP AND RIGHT
		// Bytes 0x9A to 0x9F, like 0xA4 further down, map to themselves, so those chars also
		// round-trip through the reverse map unchanged.
		byteToUnicode.put(0x9A,0x9A);
		byteToUnicode.put(0x9B,0x9B);
		byteToUnicode.put(0x9C,0x9C);
		byteToUnicode.put(0x9D,0x9D);
		byteToUnicode.put(0x9E,0x9E);
		byteToUnicode.put(0x9F,0x9F);
		// Bytes 0xA0 and 0xF3 to 0xF8 map into the 0xF8C1 to 0xF8C7 range; encodeChar gets these
		// back only through unicodeToByte, since the switch does not cover them.
		byteToUnicode.put(0xA0,0xF8C1);
		byteToUnicode.put(0xA1,0x2534); //BOX DRAWINGS LIGHT UP AND HORIZONTAL
		byteToUnicode.put(0xA2,0x252C); //BOX DRAWINGS LIGHT DOWN AND HORIZONTAL
		byteToUnicode.put(0xA3,0x251C); //BOX DRAWINGS LIGHT VERTICAL AND RIGHT
		byteToUnicode.put(0xA4,0xA4);
		byteToUnicode.put(0xA5,0x2500); //BOX DRAWINGS LIGHT HORIZONTAL
		byteToUnicode.put(0xA6,0x253C); //BOX DRAWINGS LIGHT VERTICAL AND HORIZONTAL
		byteToUnicode.put(0xA7,0x255E); //BOX DRAWINGS VERTICAL SINGLE AND RIGHT DOUBLE
		byteToUnicode.put(0xA8,0x255F); //BOX DRAWINGS VERTICAL DOUBLE AND RIGHT SINGLE
		byteToUnicode.put(0xA9,0x255A); //BOX DRAWINGS DOUBLE UP AND RIGHT
		byteToUnicode.put(0xAA,0x2554); //BOX DRAWINGS DOUBLE DOWN AND RIGHT
		byteToUnicode.put(0xAB,0x2569); //BOX DRAWINGS DOUBLE UP AND HORIZONTAL
		byteToUnicode.put(0xAC,0x060C);
		byteToUnicode.put(0xAD,0x2566); //BOX DRAWINGS DOUBLE DOWN AND HORIZONTAL
		byteToUnicode.put(0xAE,0xAB);
		byteToUnicode.put(0xAF,0xBB);
		byteToUnicode.put(0xB0,0x2591); //LIGHT SHADE
		byteToUnicode.put(0xB1,0x2592); //MEDIUM SHADE
		byteToUnicode.put(0xB2,0x2593); //DARK SHADE
		byteToUnicode.put(0xB3,0x2560); //BOX DRAWINGS DOUBLE VERTICAL AND RIGHT
		byteToUnicode.put(0xB4,0x2550); //BOX DRAWINGS DOUBLE HORIZONTAL
		byteToUnicode.put(0xB5,0x256C); //BOX DRAWINGS DOUBLE VERTICAL AND HORIZONTAL
		byteToUnicode.put(0xB6,0x2567); //BOX DRAWINGS UP SINGLE AND HORIZONTAL DOUBLE
		byteToUnicode.put(0xB7,0x2568); //BOX DRAWINGS UP DOUBLE AND HORIZONTAL SINGLE
		byteToUnicode.put(0xB8,0x2564); //BOX DRAWINGS DOWN SINGLE AND HORIZONTAL DOUBLE
		byteToUnicode.put(0xB9,0x2565); //BOX DRAWINGS DOWN DOUBLE AND HORIZONTAL SINGLE
		byteToUnicode.put(0xBA,0x2559); //BOX DRAWINGS UP DOUBLE AND RIGHT SINGLE
		byteToUnicode.put(0xBB,0x061B);
		byteToUnicode.put(0xBC,0x2558); //BOX DRAWINGS UP SINGLE AND RIGHT DOUBLE
		byteToUnicode.put(0xBD,0x2552); //BOX DRAWINGS DOWN SINGLE AND RIGHT DOUBLE
		byteToUnicode.put(0xBE,0x2553); //BOX DRAWINGS DOWN DOUBLE AND RIGHT SINGLE
		byteToUnicode.put(0xBF,0x061F);
		byteToUnicode.put(0xC0,0x256B);//BOX DRAWINGS VERTICAL DOUBLE AND HORIZONTAL SINGLE
		// Bytes 0xC1 to 0xDA map to the consecutive chars 0x0621 to 0x063A, so here the char is
		// the byte plus 0x0560, e.g. 0xC8 gives 0x0628.
		byteToUnicode.put(0xC1,0x0621);
		byteToUnicode.put(0xC2,0x0622);
		byteToUnicode.put(0xC3,0x0623);
		byteToUnicode.put(0xC4,0x0624);
		byteToUnicode.put(0xC5,0x0625);
		byteToUnicode.put(0xC6,0x0626);
		byteToUnicode.put(0xC7,0x0627);
		byteToUnicode.put(0xC8,0x0628);
		byteToUnicode.put(0xC9,0x0629);
		byteToUnicode.put(0xCA,0x062A);
		byteToUnicode.put(0xCB,0x062B);
		byteToUnicode.put(0xCC,0x062C);
		byteToUnicode.put(0xCD,0x062D);
		byteToUnicode.put(0xCE,0x062E);
		byteToUnicode.put(0xCF,0x062F);
		byteToUnicode.put(0xD0,0x0630);
		byteToUnicode.put(0xD1,0x0631);
		byteToUnicode.put(0xD2,0x0632);
		byteToUnicode.put(0xD3,0x0633);
		byteToUnicode.put(0xD4,0x0634);
		byteToUnicode.put(0xD5,0x0635);
		byteToUnicode.put(0xD6,0x0636);
		byteToUnicode.put(0xD7,0x0637);
		byteToUnicode.put(0xD8,0x0638);
		byteToUnicode.put(0xD9,0x0639);
		byteToUnicode.put(0xDA,0x063A);
		byteToUnicode.put(0xDB,0x2588); //FULL BLOCK
		byteToUnicode.put(0xDC,0x2584); //LOWER HALF BLOCK
		byteToUnicode.put(0xDD,0x258C); //LEFT HALF BLOCK
		byteToUnicode.put(0xDE,0x2590); //RIGHT HALF BLOCK
		byteToUnicode.put(0xDF,0x2580); //UPPER HALF BLOCK
		// Bytes 0xE0 to 0xF2 map to the consecutive chars 0x0640 to 0x0652, an offset of 0x0560
		// again; most of the switch cases in encodeChar target this range and the one above.
		byteToUnicode.put(0xE0,0x0640);
		byteToUnicode.put(0xE1,0x0641);
		byteToUnicode.put(0xE2,0x0642);
		byteToUnicode.put(0xE3,0x0643);
		byteToUnicode.put(0xE4,0x0644);
		byteToUnicode.put(0xE5,0x0645);
		byteToUnicode.put(0xE6,0x0646);
		byteToUnicode.put(0xE7,0x0647);
		byteToUnicode.put(0xE8,0x0648);
		byteToUnicode.put(0xE9,0x0649);
		byteToUnicode.put(0xEA,0x064A);
		byteToUnicode.put(0xEB,0x064B);
		byteToUnicode.put(0xEC,0x064C);
		byteToUnicode.put(0xED,0x064D);
		byteToUnicode.put(0xEE,0x064E);
		byteToUnicode.put(0xEF,0x064F);
		byteToUnicode.put(0xF0,0x0650);
		byteToUnicode.put(0xF1,0x0651);
		byteToUnicode.put(0xF2,0x0652);
		byteToUnicode.put(0xF3,0xF8C2);
		byteToUnicode.put(0xF4,0xF8C3);
		byteToUnicode.put(0xF5,0xF8C4);
		byteToUnicode.put(0xF6,0xF8C5);
		byteToUnicode.put(0xF7,0xF8C6);
		byteToUnicode.put(0xF8,0xF8C7);
		byteToUnicode.put(0xF9, 0x256A); //BOX DRAWINGS VERTICAL SINGLE AND HORIZONTAL DOUBLE
		byteToUnicode.put(0xFA,0x2518); //BOX DRAWINGS LIGHT UP AND LEFT
		byteToUnicode.put(0xFB,0x250C); //BOX DRAWINGS LIGHT DOWN AND RIGHT
		byteToUnicode.put(0xFC,0xB5);
		byteToUnicode.put(0xFD,0xA3);
		byteToUnicode.put(0xFE,0x25A0); //BLACK SQUARE
		byteToUnicode.put(0xFF,0xA0);

		// Inverts the finished table. HashMap iteration order is unspecified, so if two bytes ever
		// shared a char value, which one ended up in unicodeToByte would depend on that order.
		for(Map.Entry<Integer,Integer> item : byteToUnicode.entrySet())
		{

			// The value becomes the key here, e.g. the entry 0xC1 to 0x0621 yields 0x0621 to 0xC1.
			unicodeToByte.put(item.getValue(),item.getKey());

		}
	}

	/**
	 * No instance fields are set here; all lookups use the static maps, so constructing many
	 * instances costs no extra table memory.
	 */
	public Arabic708Encoding()
	{
		// The value 708 is passed on as is; how SingleByteEncoding uses it is decided there.
		super(708);
	}

	/**
	 * Maps one byte to one char with no context, so a byte sequence decodes byte by byte.
	 */
	@Override
	public char decodeByte(byte b)
	{
        // Masking with 0xff undoes sign extension, e.g. byte -63 becomes 193 (0xC1) and finds the
        // entry for 0xC1 instead of missing on -63. Because all 256 keys exist, the unboxing never
        // meets null, and the int-to-char cast cannot truncate.
        return (char)(int)byteToUnicode.get(Integer.valueOf(b & 0xff));

	}

	/**
	 * Never throws: every char yields some byte, either from the reverse map, from the switch, or
	 * the 0x3F default, so callers cannot tell an unmappable char from a real 0x3F input without
	 * checking.
	 */
	@Override
	public byte encodeChar(char ch)
	{

		// Holds the low 8 bits of ch at first; both branches below assign a new value before it is
		// returned.
		byte encoded = (byte)ch;
		int currentCode = Integer.valueOf((int)ch);
		// Checking the exact char first means a direct table match always wins over the switch, so
		// the switch is consulted only for chars the table does not contain.
		if (unicodeToByte.containsKey(currentCode))
		{

			// byteValue narrows the stored unsigned value to Java's signed byte, e.g. 0xC1 (193)
			// becomes -63, which decodeByte masks back to 0xC1.
			encoded = unicodeToByte.get((int)ch).byteValue();

		}
		else
		{

			// Arabic presentation forms fall back to the byte of their base letter
			switch(ch)
			{
				// 0xFE70 has no statement of its own and falls through to the next label, so it
				// and 0xFE71 both produce 0xEB.
				case 0xFE70 :
				case 0xFE71 : encoded = (byte)0xEB;break;
				// 0xFE73 and 0xFE75 have no case in this switch, so they reach the default and
				// come out as 0x3F.
				case 0xFE72 : encoded = (byte)0xEC;break;
				case 0xFE74 : encoded = (byte)0xED;break;
				case 0xFE76 : encoded = (byte)0xEE;break;
				case 0xFE77 : encoded = (byte)0xEE;break;
				case 0xFE78 : encoded = (byte)0xEF;break;
				case 0xFE79 : encoded = (byte)0xEF;break;
				case 0xFE7A : encoded = (byte)0xF0;break;
				case 0xFE7B : encoded = (byte)0xF0;break;
				case 0xFE7C : encoded = (byte)0xF1;break;
				case 0xFE7D : encoded = (byte)0xF1;break;
				case 0xFE7E : encoded = (byte)0xF2;break;
				case 0xFE7F : encoded = (byte)0xF2;break;
				// This folding is lossy: decoding the produced byte returns the table char, not
				// the original. For example 0xFE80 encodes to 0xC1, and decodeByte(0xC1) gives
				// 0x0621.
				case 0xFE80 : encoded = (byte)0xC1;break;
				case 0xFE81 : encoded = (byte)0xC2;break;
				case 0xFE82 : encoded = (byte)0xC2;break;
				case 0xFE83 : encoded = (byte)0xC3;break;
				case 0xFE84 : encoded = (byte)0xC3;break;
				case 0xFE85 : encoded = (byte)0xC4;break;
				case 0xFE86 : encoded = (byte)0xC4;break;
				case 0xFE87 : encoded = (byte)0xC5;break;
				case 0xFE88 : encoded = (byte)0xC5;break;
				case 0xFE89 : encoded = (byte)0xC6;break;
				case 0xFE8A : encoded = (byte)0xC6;break;
				case 0xFE8B : encoded = (byte)0xC6;break;
				case 0xFE8C : encoded = (byte)0xC6;break;
				case 0xFE8D : encoded = (byte)0xC7;break;
				case 0xFE8E : encoded = (byte)0xC7;break;
				case 0xFE8F : encoded = (byte)0xC8;break;
				case 0xFE90 : encoded = (byte)0xC8;break;
				// Groups of two or four consecutive chars share one byte, e.g. 0xFE8F, 0xFE90,
				// 0xFE91 and 0xFE92 all give 0xC8, so the encoding cannot tell them apart
				// afterwards.
				case 0xFE91 : encoded = (byte)0xC8;break;
				case 0xFE92 : encoded = (byte)0xC8;break;
				case 0xFE93 : encoded = (byte)0xC9;break;
				case 0xFE94 : encoded = (byte)0xC9;break;
				case 0xFE95 : encoded = (byte)0xCA;break;
				case 0xFE96 : encoded = (byte)0xCA;break;
				case 0xFE97 : encoded = (byte)0xCA;break;
				case 0xFE98 : encoded = (byte)0xCA;break;
				case 0xFE99 : encoded = (byte)0xCB;break;
				case 0xFE9A : encoded = (byte)0xCB;break;
				case 0xFE9B : encoded = (byte)0xCB;break;
				case 0xFE9C : encoded = (byte)0xCB;break;
				case 0xFE9D : encoded = (byte)0xCC;break;
				case 0xFE9E : encoded = (byte)0xCC;break;
				case 0xFE9F : encoded = (byte)0xCC;break;
				case 0xFEA0 : encoded = (byte)0xCC;break;
				case 0xFEA1 : encoded = (byte)0xCD;break;
				case 0xFEA2 : encoded = (byte)0xCD;break;
				case 0xFEA3 : encoded = (byte)0xCD;break;
				case 0xFEA4 : encoded = (byte)0xCD;break;
				case 0xFEA5 : encoded = (byte)0xCE;break;
				case 0xFEA6 : encoded = (byte)0xCE;break;
				case 0xFEA7 : encoded = (byte)0xCE;break;
				case 0xFEA8 : encoded = (byte)0xCE;break;
				case 0xFEA9 : encoded = (byte)0xCF;break;
				case 0xFEAA : encoded = (byte)0xCF;break;
				case 0xFEAB : encoded = (byte)0xD0;break;
				case 0xFEAC : encoded = (byte)0xD0;break;
				case 0xFEAD : encoded = (byte)0xD1;break;
				case 0xFEAE : encoded = (byte)0xD1;break;
				case 0xFEAF : encoded = (byte)0xD2;break;
				case 0xFEB0 : encoded = (byte)0xD2;break;
				case 0xFEB1 : encoded = (byte)0xD3;break;
				case 0xFEB2 : encoded = (byte)0xD3;break;
				case 0xFEB3 : encoded = (byte)0xD3;break;
				case 0xFEB4 : encoded = (byte)0xD3;break;
				case 0xFEB5 : encoded = (byte)0xD4;break;
				case 0xFEB6 : encoded = (byte)0xD4;break;
				case 0xFEB7 : encoded = (byte)0xD4;break;
				case 0xFEB8 : encoded = (byte)0xD4;break;
				case 0xFEB9 : encoded = (byte)0xD5;break;
				case 0xFEBA : encoded = (byte)0xD5;break;
				case 0xFEBB : encoded = (byte)0xD5;break;
				case 0xFEBC : encoded = (byte)0xD5;break;
				case 0xFEBD : encoded = (byte)0xD6;break;
				case 0xFEBE : encoded = (byte)0xD6;break;
				case 0xFEBF : encoded = (byte)0xD6;break;
				case 0xFEC0 : encoded = (byte)0xD6;break;
				case 0xFEC1 : encoded = (byte)0xD7;break;
				case 0xFEC2 : encoded = (byte)0xD7;break;
				case 0xFEC3 : encoded = (byte)0xD7;break;
				case 0xFEC4 : encoded = (byte)0xD7;break;
				case 0xFEC5 : encoded = (byte)0xD8;break;
				case 0xFEC6 : encoded = (byte)0xD8;break;
				case 0xFEC7 : encoded = (byte)0xD8;break;
				case 0xFEC8 : encoded = (byte)0xD8;break;
				case 0xFEC9 : encoded = (byte)0xD9;break;
				case 0xFECA : encoded = (byte)0xD9;break;
				case 0xFECB : encoded = (byte)0xD9;break;
				case 0xFECC : encoded = (byte)0xD9;break;
				case 0xFECD : encoded = (byte)0xDA;break;
				case 0xFECE : encoded = (byte)0xDA;break;
				case 0xFECF : encoded = (byte)0xDA;break;
				case 0xFED0 : encoded = (byte)0xDA;break;
				// From here the targets jump from 0xDA to 0xE1, skipping the 0xDB to 0xE0 bytes,
				// which the table maps elsewhere.
				case 0xFED1 : encoded = (byte)0xE1;break;
				case 0xFED2 : encoded = (byte)0xE1;break;
				case 0xFED3 : encoded = (byte)0xE1;break;
				case 0xFED4 : encoded = (byte)0xE1;break;
				case 0xFED5 : encoded = (byte)0xE2;break;
				case 0xFED6 : encoded = (byte)0xE2;break;
				case 0xFED7 : encoded = (byte)0xE2;break;
				case 0xFED8 : encoded = (byte)0xE2;break;
				case 0xFED9 : encoded = (byte)0xE3;break;
				case 0xFEDA : encoded = (byte)0xE3;break;
				case 0xFEDB : encoded = (byte)0xE3;break;
				case 0xFEDC : encoded = (byte)0xE3;break;
				case 0xFEDD : encoded = (byte)0xE4;break;
				case 0xFEDE : encoded = (byte)0xE4;break;
				case 0xFEDF : encoded = (byte)0xE4;break;
				case 0xFEE0 : encoded = (byte)0xE4;break;
				case 0xFEE1 : encoded = (byte)0xE5;break;
				case 0xFEE2 : encoded = (byte)0xE5;break;
				case 0xFEE3 : encoded = (byte)0xE5;break;
				case 0xFEE4 : encoded = (byte)0xE5;break;
				case 0xFEE5 : encoded = (byte)0xE6;break;
				case 0xFEE6 : encoded = (byte)0xE6;break;
				case 0xFEE7 : encoded = (byte)0xE6;break;
				case 0xFEE8 : encoded = (byte)0xE6;break;
				case 0xFEE9 : encoded = (byte)0xE7;break;
				case 0xFEEA : encoded = (byte)0xE7;break;
				case 0xFEEB : encoded = (byte)0xE7;break;
				case 0xFEEC : encoded = (byte)0xE7;break;
				case 0xFEED : encoded = (byte)0xE8;break;
				case 0xFEEE : encoded = (byte)0xE8;break;
				case 0xFEEF : encoded = (byte)0xE9;break;
				case 0xFEF0 : encoded = (byte)0xE9;break;
				case 0xFEF1 : encoded = (byte)0xEA;break;
				case 0xFEF2 : encoded = (byte)0xEA;break;
				case 0xFEF3 : encoded = (byte)0xEA;break;
				case 0xFEF4 : encoded = (byte)0xEA;break;
				// Any other char, including everything above 0xFEF4 and any surrogate, becomes
				// 0x3F, which decodes back to '?' through the identity part of the table.
				default : encoded = (byte)0x3F;
				}


			}

		// The result is always exactly one byte per char, so the output length matches the input
		// length in chars.
		return encoded;

	}

}

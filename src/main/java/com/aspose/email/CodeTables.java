/*
 * Builds, once per class load, one shared set of lookup tables: a sparse codeIndex array that maps
 * indexes up to 0x127 to values from 1 to 0x87, an entries table, an inverseIndex that maps each
 * entry's number back to its position, and a lengths array of byte values. The private constructor
 * fills these in a fixed order, and the static instance is the only object created, so every
 * caller reads the same arrays through the package-level getters. Nothing in the class writes to
 * the arrays after construction.
 */
package com.aspose.email;

final class CodeTables
{
	/**
	 * Byte values set as the constructor's last step: 1, then 2, then 3, then a long run of 2,
	 * ending with 1. Because the field is final, the constructor must assign it exactly once.
	 */
	private final ByteStruct[] lengths;

	/**
	 * Sparse table of 0x12b ints filled by initCodeIndex. Each listed index holds a value from 1
	 * to 0x87, and every other index keeps Java's default 0. For example, codeIndex[0x51] is 0x23
	 * and codeIndex[0x02] is 0.
	 */
	private int[] codeIndex;

	/**
	 * Sized 0x88, so every value codeIndex holds, the largest being 0x87, is a valid index into
	 * it.
	 */
	private int[] inverseIndex;

	/**
	 * Assigned inside initCodeIndex rather than at its declaration, so it stays null until that
	 * method has run.
	 */
	private ShortStringIntStruct[] entries;

	/**
	 * Returns the field itself, not a copy. Any change a caller makes to the array is seen by
	 * every other user of the shared instance, and the same holds for the other getters.
	 */
	final ByteStruct[] getLengths()
	{
		return lengths;
	}

	final int[] getCodeIndex()
	{
		return codeIndex;
	}

	final ShortStringIntStruct[] getEntries()
	{
		return entries;
	}

	/**
	 * Created during class initialization. Because the constructor is private, this is the only
	 * CodeTables object.
	 */
	static final CodeTables instance = new CodeTables();

	private CodeTables()
	{

		// initCodeIndex must run first because it assigns entries. initInverseIndex reads
		// entries.length, which would throw a NullPointerException if entries were still null.
		initCodeIndex();

		initInverseIndex();

		lengths = new ByteStruct[] { new ByteStruct(((byte) (1))), new ByteStruct(((byte) (2))),
				new ByteStruct(((byte) (3))), new ByteStruct(((byte) (2))), new ByteStruct(((byte) (2))),
				new ByteStruct(((byte) (2))), new ByteStruct(((byte) (2))), new ByteStruct(((byte) (2))),
				new ByteStruct(((byte) (2))), new ByteStruct(((byte) (2))), new ByteStruct(((byte) (2))),
				new ByteStruct(((byte) (2))), new ByteStruct(((byte) (2))), new ByteStruct(((byte) (2))),
				new ByteStruct(((byte) (2))), new ByteStruct(((byte) (2))), new ByteStruct(((byte) (2))),
				new ByteStruct(((byte) (2))), new ByteStruct(((byte) (2))), new ByteStruct(((byte) (2))),
				new ByteStruct(((byte) (2))), new ByteStruct(((byte) (2))), new ByteStruct(((byte) (2))),
				new ByteStruct(((byte) (2))), new ByteStruct(((byte) (2))), new ByteStruct(((byte) (2))),
				new ByteStruct(((byte) (2))), new ByteStruct(((byte) (2))), new ByteStruct(((byte) (2))),
				new ByteStruct(((byte) (2))), new ByteStruct(((byte) (2))), new ByteStruct(((byte) (2))),
				new ByteStruct(((byte) (2))), new ByteStruct(((byte) (2))), new ByteStruct(((byte) (2))),
				new ByteStruct(((byte) (2))), new ByteStruct(((byte) (2))), new ByteStruct(((byte) (2))),
				new ByteStruct(((byte) (2))), new ByteStruct(((byte) (2))), new ByteStruct(((byte) (2))),
				new ByteStruct(((byte) (2))), new ByteStruct(((byte) (2))), new ByteStruct(((byte) (2))),
				new ByteStruct(((byte) (2))), new ByteStruct(((byte) (2))), new ByteStruct(((byte) (2))),
				new ByteStruct(((byte) (2))), new ByteStruct(((byte) (2))), new ByteStruct(((byte) (2))),
				new ByteStruct(((byte) (2))), new ByteStruct(((byte) (2))), new ByteStruct(((byte) (2))),
				new ByteStruct(((byte) (2))), new ByteStruct(((byte) (2))), new ByteStruct(((byte) (2))),
				new ByteStruct(((byte) (2))), new ByteStruct(((byte) (2))), new ByteStruct(((byte) (2))),
				new ByteStruct(((byte) (2))), new ByteStruct(((byte) (2))), new ByteStruct(((byte) (2))),
				new ByteStruct(((byte) (2))), new ByteStruct(((byte) (2))), new ByteStruct(((byte) (2))),
				new ByteStruct(((byte) (2))), new ByteStruct(((byte) (2))), new ByteStruct(((byte) (2))),
				new ByteStruct(((byte) (2))), new ByteStruct(((byte) (2))), new ByteStruct(((byte) (2))),
				new ByteStruct(((byte) (2))), new ByteStruct(((byte) (2))), new ByteStruct(((byte) (2))),
				new ByteStruct(((byte) (2))), new ByteStruct(((byte) (2))), new ByteStruct(((byte) (2))),
				new ByteStruct(((byte) (2))), new ByteStruct(((byte) (2))), new ByteStruct(((byte) (2))),
				new ByteStruct(((byte) (2))), new ByteStruct(((byte) (2))), new ByteStruct(((byte) (2))),
				new ByteStruct(((byte) (2))), new ByteStruct(((byte) (2))), new ByteStruct(((byte) (2))),
				new ByteStruct(((byte) (2))), new ByteStruct(((byte) (2))), new ByteStruct(((byte) (2))),
				new ByteStruct(((byte) (2))), new ByteStruct(((byte) (2))), new ByteStruct(((byte) (2))),
				new ByteStruct(((byte) (2))), new ByteStruct(((byte) (2))), new ByteStruct(((byte) (2))),
				new ByteStruct(((byte) (2))), new ByteStruct(((byte) (2))), new ByteStruct(((byte) (2))),
				new ByteStruct(((byte) (2))), new ByteStruct(((byte) (2))), new ByteStruct(((byte) (2))),
				new ByteStruct(((byte) (2))), new ByteStruct(((byte) (2))), new ByteStruct(((byte) (2))),
				new ByteStruct(((byte) (2))), new ByteStruct(((byte) (2))), new ByteStruct(((byte) (2))),
				new ByteStruct(((byte) (2))), new ByteStruct(((byte) (2))), new ByteStruct(((byte) (2))),
				new ByteStruct(((byte) (2))), new ByteStruct(((byte) (2))), new ByteStruct(((byte) (2))),
				new ByteStruct(((byte) (2))), new ByteStruct(((byte) (2))), new ByteStruct(((byte) (2))),
				new ByteStruct(((byte) (2))), new ByteStruct(((byte) (2))), new ByteStruct(((byte) (2))),
				new ByteStruct(((byte) (2))), new ByteStruct(((byte) (2))), new ByteStruct(((byte) (2))),
				new ByteStruct(((byte) (2))), new ByteStruct(((byte) (2))), new ByteStruct(((byte) (2))),
				new ByteStruct(((byte) (2))), new ByteStruct(((byte) (2))), new ByteStruct(((byte) (2))),
				new ByteStruct(((byte) (2))), new ByteStruct(((byte) (2))), new ByteStruct(((byte) (2))),
				new ByteStruct(((byte) (2))), new ByteStruct(((byte) (2))), new ByteStruct(((byte) (2))),
				new ByteStruct(((byte) (2))), new ByteStruct(((byte) (2))), new ByteStruct(((byte) (2))),
				new ByteStruct(((byte) (2))), new ByteStruct(((byte) (2))), new ByteStruct(((byte) (2))),
				new ByteStruct(((byte) (2))), new ByteStruct(((byte) (2))), new ByteStruct(((byte) (2))),
				new ByteStruct(((byte) (2))), new ByteStruct(((byte) (2))), new ByteStruct(((byte) (2))),
				new ByteStruct(((byte) (1))) };
	}

	private void initCodeIndex()
	{
		// The highest index set below is 0x127, yet the array has 0x12b slots. Reads at 0x128 to
		// 0x12a return 0, and reads from 0x12b on throw ArrayIndexOutOfBoundsException.
		codeIndex = new int[0x12b];
		// Values grow as the index grows, but some numbers, such as 0x02 and 0x05, are never used.
		// So a value is not a count of filled slots: index 0x01 maps to 0x03, not 0x02.
		codeIndex[0x00] = 0x01;
		codeIndex[0x01] = 0x03;
		codeIndex[0x03] = 0x04;
		codeIndex[0x08] = 0x06;
		codeIndex[0x10] = 0x07;
		codeIndex[0x12] = 0x08;
		codeIndex[0x13] = 0x09;
		codeIndex[0x16] = 0x0a;
		codeIndex[0x17] = 0x0b;
		codeIndex[0x1d] = 0x0d;
		codeIndex[0x1e] = 0x0e;
		codeIndex[0x1f] = 0x0f;
		codeIndex[0x20] = 0x10;
		codeIndex[0x21] = 0x11;
		codeIndex[0x22] = 0x12;
		codeIndex[0x23] = 0x13;
		codeIndex[0x24] = 0x14;
		codeIndex[0x31] = 0x16;
		codeIndex[0x33] = 0x17;
		codeIndex[0x34] = 0x18;
		codeIndex[0x39] = 0x19;
		codeIndex[0x3a] = 0x1a;
		codeIndex[0x41] = 0x1b;
		codeIndex[0x43] = 0x1c;
		codeIndex[0x44] = 0x1d;
		codeIndex[0x48] = 0x1e;
		codeIndex[0x4b] = 0x1f;
		codeIndex[0x4e] = 0x20;
		codeIndex[0x50] = 0x21;
		codeIndex[0x51] = 0x23;
		codeIndex[0x52] = 0x24;
		codeIndex[0x53] = 0x25;
		codeIndex[0x54] = 0x26;
		codeIndex[0x55] = 0x27;
		codeIndex[0x56] = 0x28;
		codeIndex[0x60] = 0x29;
		codeIndex[0x62] = 0x2a;
		codeIndex[0x63] = 0x2b;
		codeIndex[0x65] = 0x2c;
		codeIndex[0x66] = 0x2d;
		codeIndex[0x68] = 0x2e;
		codeIndex[0x69] = 0x2f;
		codeIndex[0x6b] = 0x30;
		codeIndex[0x70] = 0x31;
		codeIndex[0x79] = 0x32;
		codeIndex[0x7b] = 0x34;
		codeIndex[0x7c] = 0x35;
		codeIndex[0x80] = 0x36;
		codeIndex[0x83] = 0x37;
		codeIndex[0x85] = 0x39;
		codeIndex[0x88] = 0x3a;
		codeIndex[0x8a] = 0x3b;
		codeIndex[0x8d] = 0x3c;
		codeIndex[0x8e] = 0x3d;
		codeIndex[0x8f] = 0x3f;
		codeIndex[0x94] = 0x41;
		codeIndex[0x97] = 0x42;
		codeIndex[0x9a] = 0x43;
		codeIndex[0x9c] = 0x44;
		codeIndex[0x9d] = 0x45;
		codeIndex[0xa1] = 0x46;
		codeIndex[0xa2] = 0x47;
		codeIndex[0xa6] = 0x49;
		codeIndex[0xa9] = 0x4a;
		codeIndex[0xaa] = 0x4b;
		codeIndex[0xab] = 0x4c;
		codeIndex[0xad] = 0x4d;
		codeIndex[0xaf] = 0x4e;
		codeIndex[0xb0] = 0x4f;
		codeIndex[0xb1] = 0x50;
		codeIndex[0xb2] = 0x52;
		codeIndex[0xb6] = 0x53;
		codeIndex[0xb9] = 0x54;
		codeIndex[0xba] = 0x55;
		codeIndex[0xbb] = 0x56;
		codeIndex[0xbe] = 0x57;
		codeIndex[0xc3] = 0x58;
		codeIndex[0xc8] = 0x59;
		codeIndex[0xc9] = 0x5a;
		codeIndex[0xca] = 0x5c;
		codeIndex[0xcb] = 0x5d;
		codeIndex[0xcc] = 0x5e;
		codeIndex[0xcd] = 0x5f;
		codeIndex[0xcf] = 0x60;
		codeIndex[0xd0] = 0x61;
		codeIndex[0xd5] = 0x63;
		codeIndex[0xd8] = 0x64;
		codeIndex[0xd9] = 0x65;
		codeIndex[0xdb] = 0x67;
		codeIndex[0xdc] = 0x68;
		codeIndex[0xdf] = 0x69;
		codeIndex[0xe2] = 0x6d;
		codeIndex[0xe6] = 0x6e;
		codeIndex[0xeb] = 0x6f;
		codeIndex[0xec] = 0x70;
		codeIndex[0xed] = 0x72;
		codeIndex[0xee] = 0x73;
		codeIndex[0xf5] = 0x74;
		codeIndex[0xf7] = 0x75;
		codeIndex[0xf9] = 0x76;
		codeIndex[0xfb] = 0x77;
		codeIndex[0xfd] = 0x78;
		codeIndex[0xff] = 0x79;
		codeIndex[0x104] = 0x7a;
		codeIndex[0x106] = 0x7b;
		codeIndex[0x109] = 0x7c;
		codeIndex[0x10f] = 0x7d;
		codeIndex[0x110] = 0x7e;
		codeIndex[0x113] = 0x7f;
		codeIndex[0x115] = 0x80;
		codeIndex[0x118] = 0x81;
		codeIndex[0x11c] = 0x82;
		codeIndex[0x120] = 0x84;
		codeIndex[0x121] = 0x85;
		codeIndex[0x123] = 0x86;
		codeIndex[0x127] = 0x87;
		// The constructor calls this method before initInverseIndex because entries is set here.
		// As an empty array, it leaves initInverseIndex nothing to loop over.
		entries = new ShortStringIntStruct[] {};
	}

	// Maps each entry's number back to its position in the entries table.
	private void initInverseIndex()
	{
		inverseIndex = new int[0x88];
		// When entries is empty, the loop runs zero times and every slot keeps its default 0.
		for (int i = 0; i < entries.length; i++)
		{
			// Entries whose number is 0 are skipped, so none of them writes to slot 0.
			if (entries[i].number != 0)
			{
				// Masking with 0xFFFF reads the number as an unsigned 16-bit value. The result
				// must be below 0x88, or the store throws ArrayIndexOutOfBoundsException. The
				// position is cast to byte before widening back to int, which keeps only its low
				// eight bits: position 5 is stored as 5, and position 130 as -126.
				inverseIndex[entries[i].number & 0xFFFF] = ((byte) (i));
			}
		}

		// Runs after the loop, so slot 0 reads 0 whatever the loop may have stored there.
		inverseIndex[0] = 0;
	}
}

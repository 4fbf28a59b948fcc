/*
 * Holds a table of int constants and static helpers for tag and length values packed into an int,
 * most significant byte first. stripLeadingByte and decodeBase128 scan the four bytes from bit 24
 * down to bit 0 and skip zero bytes until the first nonzero one. encodeTag goes the other way: it
 * packs a TaggedObject's constructed flag and tag number into such an int. The helpers share no
 * state and can be called in any order.
 */
package com.spire.pdf.packages;

public class PdfCodec {
    public static final int CONST_1 = 24393;
    public static final int CONST_2 = 108;
    public static final int CONST_3 = 32547;

    public static final int CONST_4 = 32584;
    public static final int CONST_5 = 78;
    public static final int CONST_6 = 24395;
    public static final int CONST_7 = 24359;
    public static final int CONST_8 = 24376;
    public static final int CONST_9 = 65;
    public static final int CONST_10 = 24385;
    public static final int CONST_11 = 24387;
    public static final int CONST_12 = 87;
    public static final int CONST_13 = 36;
    public static final int CONST_14 = 24392;
    public static final int CONST_15 = 84;
    public static final int CONST_16 = 32546;

    public static final int CONST_17 = 68;
    public static final int CONST_18 = 24353;
    public static final int CONST_19 = 32558;

    public static final int CONST_20 = 77;
    public static final int CONST_21 = 37;
    public static final int CONST_22 = 89;
    public static final int CONST_23 = 82;
    public static final int CONST_24 = 24378;

    public static final int CONST_25 = 24360;
    public static final int CONST_26 = 24401;
    public static final int CONST_27 = 24381;
    public static final int CONST_28 = 111;
    public static final int CONST_29 = 24391;
    public static final int CONST_30 = 103;
    public static final int CONST_31 = 100;
    public static final int CONST_32 = 80;
    public static final int CONST_33 = 110;

    public static final int CONST_34 = 123;
    public static final int CONST_35 = 86;
    public static final int CONST_36 = 32609;
    public static final int CONST_37 = 24397;
    public static final int CONST_38 = 81;
    public static final int CONST_39 = 2;
    public static final int CONST_40 = 99;
    public static final int CONST_41 = 93;
    public static final int CONST_42 = 71;
    public static final int CONST_43 = 104;
    public static final int CONST_44 = 32545;
    public static final int CONST_45 = 32544;
    public static final int CONST_46 = 90;

    public static final int CONST_47 = 69;
    public static final int CONST_48 = 115;
    public static final int CONST_49 = 120;
    public static final int CONST_50 = 98;
    public static final int CONST_51 = 94;
    public static final int CONST_52 = 24375;
    public static final int CONST_53 = 24368;
    public static final int CONST_54 = 106;

    public static final int CONST_55 = 24355;
    public static final int CONST_56 = 122;
    public static final int CONST_57 = 24402;
    public static final int CONST_58 = 107;
    public static final int CONST_59 = 24367;
    public static final int CONST_60 = 41;
    public static final int CONST_61 = 32;
    public static final int CONST_62 = 79;
    public static final int CONST_63 = 101;

    public static final int CONST_64 = 83;
    public static final int CONST_65 = 78;
    public static final int CONST_66 = 24388;
    public static final int CONST_67 = 24398;
    public static final int CONST_68 = 92;
    public static final int CONST_69 = 24390;
    public static final int CONST_70 = 24354;
    public static final int CONST_71 = 73;
    public static final int CONST_72 = 24389;

    public static final int CONST_73 = 97;
    public static final int CONST_74 = 55;
    public static final int CONST_75 = 24371;

    public static final int CONST_76 = 88;
    public static final int CONST_77 = 24394;
    public static final int CONST_78 = 24365;
    public static final int CONST_79 = 76;
    public static final int CONST_80 = 24379;
    public static final int CONST_81 = 67;
    public static final int CONST_82 = 126;
    public static final int CONST_83 = 121;
    public static final int CONST_84 = 109;
    public static final int CONST_85 = 6;
    public static final int CONST_86 = 24362;
    public static final int CONST_87 = 125;
    public static final int CONST_88 = 24377;
    public static final int CONST_89 = 70;
    public static final int CONST_90 = 32608;
    public static final int CONST_91 = 124;
    public static final int CONST_92 = 24373;
    public static final int CONST_93 = 24370;
    public static final int CONST_94 = 24358;
    public static final int CONST_95 = 24364;
    public static final int CONST_96 = 24380;
    public static final int CONST_97 = 24374;
    public static final int CONST_98 = 24396;
    public static final int CONST_99 = 24363;

    public static final int CONST_100 = 33;
    public static final int CONST_101 = 24366;
    public static final int CONST_102 = 102;
    public static final int CONST_103 = 32573;
    public static final int CONST_104 = 24384;
    public static final int CONST_105 = 72;
    public static final int CONST_106 = 24386;
    public static final int CONST_107 = 91;
    public static final int CONST_108 = 24400;
    public static final int CONST_109 = 24372;

    /**
     * For 0x00123456 the top byte is zero and the next is 0x12, so the result is 0x00003456.
     */
    public static int stripLeadingByte(int value) {

        // clears the most significant non-zero byte of value
		int shift = 24;

		while(true) {
			if (shift < 0) {
				// Reached only when all four bytes are zero, that is, for an input of 0.
				return 0;
			}

			if ((value & (255 << shift)) != 0) {
				// For a negative value the top byte is nonzero, so clearing it also clears the
				// sign bit: -1 gives 0x00FFFFFF = 16777215.
				return value & ~(255 << shift);
			}

			shift -= 8;
		}
	}

	/**
	 * Zero bytes are skipped, the first nonzero byte chooses short or long form, and in long form
	 * each later nonzero byte adds its low seven bits. Example 0x5F8140: 0x5F has low bits 11111,
	 * then 0x81 gives 1, and 0x40 gives 1<<7 | 0x40 = 192.
	 */
	public static int decodeBase128(int value) {

		// sawFirst becomes true once a first byte with all five low bits set has been seen; rol
		// collects the seven-bit groups after it.
		boolean sawFirst = false;
		int rol = 0;
		int shift = 24;

		int cur;
		while(true) {
			if (shift < 0) {
				// An input of 0, or one whose only nonzero byte is that first byte, returns 0.
				cur = rol;
				break;
			}


			int byt = (value >> shift) & 255;

			// A zero byte after the first adds no seven-bit step, because only nonzero bytes are
			// counted.
			if (byt != 0) {
				if (sawFirst) {
					rol <<= 7;
					// The top bit of each byte is masked off and not tested, so the scan stops
					// only when shift drops below zero.
					rol |= byt & 0b01111111;
				} else {

					// short form: the number sits in the low five bits
					if ((byt & 0b00011111) != 0b00011111) {
						// Example: 0x45 has low bits 00101, so the result is 5 and the remaining
						// bytes are not read.
						return byt & 0b00011111;
					}

					sawFirst = true;
				}
			}

			shift -= 8;
		}


		return cur;
	}

	/**
	 * Starts from 64 and adds 32 for a constructed tag; tag 5 constructed gives 64|32|5 = 101.
	 */
	public static int encodeTag(TaggedObject tag) {
		int out;
		int result = 64;
		if (tag.isConstructed()) {
			result |= 32;
		}

		int number = tag.getTag();
		// Numbers above 31 set the low five bits to 31 and put the number's low seven bits in the
		// next byte: tag 50 constructed gives 127<<8 | 50 = 32562.
		if (number > 31) {
			result |= 31;
			out = result << 8 | number & 127;
			int rest = number >> 7;
			while (rest > 0) {
				out = (out | 128) << 8;
				int low = rest & 127;
				rest >>= 7;
			}
		} else {
			out = result | number;
		}

		return out;
	}

	/**
	 * Uses the same scan as decodeBase128, so the short-form rule on the first nonzero byte also
	 * applies to lengths.
	 */
	public static int decodeLength(int value) {
		return decodeBase128(value);
	}

}

/*
 * Converts between 16-bit chars and single bytes using one fixed 256-entry table. The static
 * initializer fills byteToChar for every byte 0x00 to 0xFF, then inverts it into charToByte, so
 * both maps are ready before any instance exists and are shared by all instances. decode masks the
 * byte to 0 to 255 and looks it up in byteToChar. encode first tries charToByte; for a char
 * missing from the table it falls back to a switch of substitute bytes, or 0x3F when no case
 * matches. Substitutes are chosen apart from the table, so decoding an encoded substitute does not
 * give back the original char.
 */
package com.spire.pdf.packages;

import java.util.HashMap;
import java.util.Map;

/**
 * Overrides only encode and decode and adds no instance fields, so everything these methods
 * consult is the static data shared by every instance.
 */
public class CodePageEncoding extends SingleByteEncoding {
	
    /**
     * Maps a byte value (0x00 to 0xFF, held as an int) to a code point. The static block fills it
     * once, and decode expects all 256 keys to be present. The field is public, static and
     * mutable, so any change made through it is seen at once by every instance and by decode.
     * charToByte is not rebuilt to match such a change.
     */
    public static HashMap<Integer, Integer> byteToChar = new HashMap<Integer, Integer>();
    /**
     * Inverse of byteToChar, from code point to byte value, built by the loop at the end of the
     * static block. Keys are Integer, so a lookup must pass an int; a Character key never matches.
     * encode consults this map before its switch, so an entry here overrides any switch case for
     * the same char.
     */
    public static HashMap<Integer, Integer> charToByte = new HashMap<Integer, Integer>();

    /**
     * Sets no fields of its own and only hands 21866 to the superclass constructor. Class
     * initialization, including the static block that fills both maps, completes before any
     * constructor body runs, so a new instance can encode and decode at once.
     */
    public CodePageEncoding() {
		super(21866);

    }

	/**
	 * Resolves a char in two stages. The first is an exact lookup in charToByte, which covers
	 * every code point the table decodes to; the second is the switch of substitutes below. The
	 * result is a Java byte, so positions 0x80 to 0xFF come back as negative numbers with the same
	 * bit pattern: 0x0430 yields 0xC1, seen as -63. Each char produces exactly one byte, and
	 * nothing is thrown.
	 */
	@Override
	public byte encode(char data) {
        // The cast to int makes the key box to Integer, matching the map's key type. Passing the
        // char directly would box it to Character, which never equals an Integer. Every lookup
        // would then miss, and even plain 0x41 would fall through to the switch and come out as
        // 0x3F.
        if (charToByte.containsKey((int)data))
        {
            // Integer.byteValue keeps the low eight bits, which is all the stored values use,
            // since they are the keys 0x00 to 0xFF of byteToChar. Example: char 0x00B0 is stored
            // with value 0x9C, so the call returns (byte)0x9C, which is -100 as a signed byte.
            return charToByte.get((int)data).byteValue();
        }
        else
        {
            // characters outside the code page are mapped to a close substitute, '?' otherwise
            byte returnValue = 0;
            // Reached only for chars with no entry in charToByte. Every case sets one byte and
            // ends with break, so a new case needs its own break to avoid running into the next
            // one. Several cases share a target byte, and a target need not decode back to the
            // char that produced it.
            switch(data)
            {
                // The first group covers code points from 0x00A6 to 0x00BB that the table lacks.
                // Some targets are at or above 0x80: 0x00A6 gives 0x81, but decode((byte)0x81)
                // returns 0x2502, so the pair does not round-trip. Others land below 0x80: 0x00A7
                // gives 0x15, which decodes to 0x15.
                case 0x00A6:
                    returnValue = (byte) 0x81;
                    break;
                case 0x00A7:
                    returnValue = (byte) 0x15;
                    break;
                case 0x00AB:
                    returnValue = (byte) 0x3C;
                    break;
                case 0x00AC:
                    returnValue = (byte) 0x83;
                    break;
                case 0x00AD:
                    returnValue = (byte) 0x2D;
                    break;
                case 0x00AE:
                    returnValue = (byte) 0x52;
                    break;
                case 0x00B1:
                    returnValue = (byte) 0x2B;
                    break;
                case 0x00B5:
                    returnValue = (byte) 0xDE;
                    break;
                case 0x00B6:
                    returnValue = (byte) 0x14;
                    break;
                case 0x00BB:
                    returnValue = (byte) 0x3E;
                    break;
                // From 0x00C0, runs of adjacent code points share one target: 0x00C0 through
                // 0x00C5 all give 0x41, and 0x00C8 through 0x00CB give 0x45. Code points skipped
                // here, such as 0x00C6 or 0x00D7, have no case and are not in the table, so they
                // reach the default and become 0x3F.
                case 0x00C0:
                    returnValue = (byte) 0x41;
                    break;
                case 0x00C1:
                    returnValue = (byte) 0x41;
                    break;
                case 0x00C2:
                    returnValue = (byte) 0x41;
                    break;
                case 0x00C3:
                    returnValue = (byte) 0x41;
                    break;
                case 0x00C4:
                    returnValue = (byte) 0x41;
                    break;
                case 0x00C5:
                    returnValue = (byte) 0x41;
                    break;
                case 0x00C7:
                    returnValue = (byte) 0x43;
                    break;
                case 0x00C8:
                    returnValue = (byte) 0x45;
                    break;
                case 0x00C9:
                    returnValue = (byte) 0x45;
                    break;
                case 0x00CA:
                    returnValue = (byte) 0x45;
                    break;
                case 0x00CB:
                    returnValue = (byte) 0x45;
                    break;
                case 0x00CC:
                    returnValue = (byte) 0x49;
                    break;
                case 0x00CD:
                    returnValue = (byte) 0x49;
                    break;
                case 0x00CE:
                    returnValue = (byte) 0x49;
                    break;
                case 0x00CF:
                    returnValue = (byte) 0x49;
                    break;
                case 0x00D1:
                    returnValue = (byte) 0x4E;
                    break;
                case 0x00D2:
                    returnValue = (byte) 0x4F;
                    break;
                case 0x00D3:
                    returnValue = (byte) 0x4F;
                    break;
                case 0x00D4:
                    returnValue = (byte) 0x4F;
                    break;
                case 0x00D5:
                    returnValue = (byte) 0x4F;
                    break;
                case 0x00D6:
                    returnValue = (byte) 0x4F;
                    break;
                case 0x00D8:
                    returnValue = (byte) 0x4F;
                    break;
                case 0x00D9:
                    returnValue = (byte) 0x55;
                    break;
                case 0x00DA:
                    returnValue = (byte) 0x55;
                    break;
                case 0x00DB:
                    returnValue = (byte) 0x55;
                    break;
                case 0x00DC:
                    returnValue = (byte) 0x55;
                    break;
                case 0x00DD:
                    returnValue = (byte) 0x59;
                    break;
                // This run mostly mirrors the 0x00C0 run with targets 0x20 higher: 0x00C0 gives
                // 0x41 while 0x00E0 gives 0x61, and 0x00C7 gives 0x43 while 0x00E7 gives 0x63.
                // 0x00F7 has no case but is in the table, so encode returns 0x9F for it before the
                // switch is reached.
                case 0x00E0:
                    returnValue = (byte) 0x61;
                    break;
                case 0x00E1:
                    returnValue = (byte) 0x61;
                    break;
                case 0x00E2:
                    returnValue = (byte) 0x61;
                    break;
                case 0x00E3:
                    returnValue = (byte) 0x61;
                    break;
                case 0x00E4:
                    returnValue = (byte) 0x61;
                    break;
                case 0x00E5:
                    returnValue = (byte) 0x61;
                    break;
                case 0x00E7:
                    returnValue = (byte) 0x63;
                    break;
                case 0x00E8:
                    returnValue = (byte) 0x65;
                    break;
                case 0x00E9:
                    returnValue = (byte) 0x65;
                    break;
                case 0x00EA:
                    returnValue = (byte) 0x65;
                    break;
                case 0x00EB:
                    returnValue = (byte) 0x65;
                    break;
                case 0x00EC:
                    returnValue = (byte) 0x69;
                    break;
                case 0x00ED:
                    returnValue = (byte) 0x69;
                    break;
                case 0x00EE:
                    returnValue = (byte) 0x69;
                    break;
                case 0x00EF:
                    returnValue = (byte) 0x69;
                    break;
                case 0x00F1:
                    returnValue = (byte) 0x6E;
                    break;
                case 0x00F2:
                    returnValue = (byte) 0x6F;
                    break;
                case 0x00F3:
                    returnValue = (byte) 0x6F;
                    break;
                case 0x00F4:
                    returnValue = (byte) 0x6F;
                    break;
                case 0x00F5:
                    returnValue = (byte) 0x6F;
                    break;
                case 0x00F6:
                    returnValue = (byte) 0x6F;
                    break;
                case 0x00F8:
                    returnValue = (byte) 0x6F;
                    break;
                case 0x00F9:
                    returnValue = (byte) 0x75;
                    break;
                case 0x00FA:
                    returnValue = (byte) 0x75;
                    break;
                case 0x00FB:
                    returnValue = (byte) 0x75;
                    break;
                case 0x00FC:
                    returnValue = (byte) 0x75;
                    break;
                case 0x00FD:
                    returnValue = (byte) 0x79;
                    break;
                case 0x00FF:
                    returnValue = (byte) 0x79;
                    break;
                // 0x0100 to 0x017E come mostly in adjacent pairs whose targets differ by 0x20.
                // Which member of a pair takes the lower target varies: 0x0100 gives 0x41 and
                // 0x0101 gives 0x61, but 0x0139 gives 0x4C and 0x013A gives 0x6C. Gaps such as
                // 0x0131, 0x0138, 0x0149 to 0x014B and 0x0152 to 0x0153 have no case and fall to
                // the default.
                case 0x0100:
                    returnValue = (byte) 0x41;
                    break;
                case 0x0101:
                    returnValue = (byte) 0x61;
                    break;
                case 0x0102:
                    returnValue = (byte) 0x41;
                    break;
                case 0x0103:
                    returnValue = (byte) 0x61;
                    break;
                case 0x0104:
                    returnValue = (byte) 0x41;
                    break;
                case 0x0105:
                    returnValue = (byte) 0x61;
                    break;
                case 0x0106:
                    returnValue = (byte) 0x43;
                    break;
                case 0x0107:
                    returnValue = (byte) 0x63;
                    break;
                case 0x0108:
                    returnValue = (byte) 0x43;
                    break;
                case 0x0109:
                    returnValue = (byte) 0x63;
                    break;
                case 0x010A:
                    returnValue = (byte) 0x43;
                    break;
                case 0x010B:
                    returnValue = (byte) 0x63;
                    break;
                case 0x010C:
                    returnValue = (byte) 0x43;
                    break;
                case 0x010D:
                    returnValue = (byte) 0x63;
                    break;
                case 0x010E:
                    returnValue = (byte) 0x44;
                    break;
                case 0x010F:
                    returnValue = (byte) 0x64;
                    break;
                case 0x0110:
                    returnValue = (byte) 0x44;
                    break;
                case 0x0111:
                    returnValue = (byte) 0x64;
                    break;
                case 0x0112:
                    returnValue = (byte) 0x45;
                    break;
                case 0x0113:
                    returnValue = (byte) 0x65;
                    break;
                case 0x0114:
                    returnValue = (byte) 0x45;
                    break;
                case 0x0115:
                    returnValue = (byte) 0x65;
                    break;
                case 0x0116:
                    returnValue = (byte) 0x45;
                    break;
                case 0x0117:
                    returnValue = (byte) 0x65;
                    break;
                case 0x0118:
                    returnValue = (byte) 0x45;
                    break;
                case 0x0119:
                    returnValue = (byte) 0x65;
                    break;
                case 0x011A:
                    returnValue = (byte) 0x45;
                    break;
                case 0x011B:
                    returnValue = (byte) 0x65;
                    break;
                case 0x011C:
                    returnValue = (byte) 0x47;
                    break;
                case 0x011D:
                    returnValue = (byte) 0x67;
                    break;
                case 0x011E:
                    returnValue = (byte) 0x47;
                    break;
                case 0x011F:
                    returnValue = (byte) 0x67;
                    break;
                case 0x0120:
                    returnValue = (byte) 0x47;
                    break;
                case 0x0121:
                    returnValue = (byte) 0x67;
                    break;
                case 0x0122:
                    returnValue = (byte) 0x47;
                    break;
                case 0x0123:
                    returnValue = (byte) 0x67;
                    break;
                case 0x0124:
                    returnValue = (byte) 0x48;
                    break;
                case 0x0125:
                    returnValue = (byte) 0x68;
                    break;
                case 0x0126:
                    returnValue = (byte) 0x48;
                    break;
                case 0x0127:
                    returnValue = (byte) 0x68;
                    break;
                case 0x0128:
                    returnValue = (byte) 0x49;
                    break;
                case 0x0129:
                    returnValue = (byte) 0x69;
                    break;
                case 0x012A:
                    returnValue = (byte) 0x49;
                    break;
                case 0x012B:
                    returnValue = (byte) 0x69;
                    break;
                case 0x012C:
                    returnValue = (byte) 0x49;
                    break;
                case 0x012D:
                    returnValue = (byte) 0x69;
                    break;
                case 0x012E:
                    returnValue = (byte) 0x49;
                    break;
                case 0x012F:
                    returnValue = (byte) 0x69;
                    break;
                case 0x0130:
                    returnValue = (byte) 0x49;
                    break;
                case 0x0134:
                    returnValue = (byte) 0x4A;
                    break;
                case 0x0135:
                    returnValue = (byte) 0x6A;
                    break;
                case 0x0136:
                    returnValue = (byte) 0x4B;
                    break;
                case 0x0137:
                    returnValue = (byte) 0x6B;
                    break;
                case 0x0139:
                    returnValue = (byte) 0x4C;
                    break;
                case 0x013A:
                    returnValue = (byte) 0x6C;
                    break;
                case 0x013B:
                    returnValue = (byte) 0x4C;
                    break;
                case 0x013C:
                    returnValue = (byte) 0x6C;
                    break;
                case 0x013D:
                    returnValue = (byte) 0x4C;
                    break;
                case 0x013E:
                    returnValue = (byte) 0x6C;
                    break;
                case 0x0141:
                    returnValue = (byte) 0x4C;
                    break;
                case 0x0142:
                    returnValue = (byte) 0x6C;
                    break;
                case 0x0143:
                    returnValue = (byte) 0x4E;
                    break;
                case 0x0144:
                    returnValue = (byte) 0x6E;
                    break;
                case 0x0145:
                    returnValue = (byte) 0x4E;
                    break;
                case 0x0146:
                    returnValue = (byte) 0x6E;
                    break;
                case 0x0147:
                    returnValue = (byte) 0x4E;
                    break;
                case 0x0148:
                    returnValue = (byte) 0x6E;
                    break;
                case 0x014C:
                    returnValue = (byte) 0x4F;
                    break;
                case 0x014D:
                    returnValue = (byte) 0x6F;
                    break;
                case 0x014E:
                    returnValue = (byte) 0x4F;
                    break;
                case 0x014F:
                    returnValue = (byte) 0x6F;
                    break;
                case 0x0150:
                    returnValue = (byte) 0x4F;
                    break;
                case 0x0151:
                    returnValue = (byte) 0x6F;
                    break;
                case 0x0154:
                    returnValue = (byte) 0x52;
                    break;
                case 0x0155:
                    returnValue = (byte) 0x72;
                    break;
                case 0x0156:
                    returnValue = (byte) 0x52;
                    break;
                case 0x0157:
                    returnValue = (byte) 0x72;
                    break;
                case 0x0158:
                    returnValue = (byte) 0x52;
                    break;
                case 0x0159:
                    returnValue = (byte) 0x72;
                    break;
                case 0x015A:
                    returnValue = (byte) 0x53;
                    break;
                case 0x015B:
                    returnValue = (byte) 0x73;
                    break;
                case 0x015C:
                    returnValue = (byte) 0x53;
                    break;
                case 0x015D:
                    returnValue = (byte) 0x73;
                    break;
                case 0x015E:
                    returnValue = (byte) 0x53;
                    break;
                case 0x015F:
                    returnValue = (byte) 0x73;
                    break;
                case 0x0160:
                    returnValue = (byte) 0x53;
                    break;
                case 0x0161:
                    returnValue = (byte) 0x73;
                    break;
                case 0x0162:
                    returnValue = (byte) 0x54;
                    break;
                case 0x0163:
                    returnValue = (byte) 0x74;
                    break;
                case 0x0164:
                    returnValue = (byte) 0x54;
                    break;
                case 0x0165:
                    returnValue = (byte) 0x74;
                    break;
                case 0x0166:
                    returnValue = (byte) 0x54;
                    break;
                case 0x0167:
                    returnValue = (byte) 0x74;
                    break;
                case 0x0168:
                    returnValue = (byte) 0x55;
                    break;
                case 0x0169:
                    returnValue = (byte) 0x75;
                    break;
                case 0x016A:
                    returnValue = (byte) 0x55;
                    break;
                case 0x016B:
                    returnValue = (byte) 0x75;
                    break;
                case 0x016C:
                    returnValue = (byte) 0x55;
                    break;
                case 0x016D:
                    returnValue = (byte) 0x75;
                    break;
                case 0x016E:
                    returnValue = (byte) 0x55;
                    break;
                case 0x016F:
                    returnValue = (byte) 0x75;
                    break;
                case 0x0170:
                    returnValue = (byte) 0x55;
                    break;
                case 0x0171:
                    returnValue = (byte) 0x75;
                    break;
                case 0x0172:
                    returnValue = (byte) 0x55;
                    break;
                case 0x0173:
                    returnValue = (byte) 0x75;
                    break;
                case 0x0174:
                    returnValue = (byte) 0x57;
                    break;
                case 0x0175:
                    returnValue = (byte) 0x77;
                    break;
                case 0x0176:
                    returnValue = (byte) 0x59;
                    break;
                case 0x0177:
                    returnValue = (byte) 0x79;
                    break;
                case 0x0178:
                    returnValue = (byte) 0x59;
                    break;
                case 0x0179:
                    returnValue = (byte) 0x5A;
                    break;
                case 0x017A:
                    returnValue = (byte) 0x7A;
                    break;
                case 0x017B:
                    returnValue = (byte) 0x5A;
                    break;
                case 0x017C:
                    returnValue = (byte) 0x7A;
                    break;
                case 0x017D:
                    returnValue = (byte) 0x5A;
                    break;
                case 0x017E:
                    returnValue = (byte) 0x7A;
                    break;
                // Above 0x017E only scattered code points have cases, for example 0x0180 giving
                // 0x62 and 0x01F0 giving 0x6A. Code points between them without a case, such as
                // 0x0181, reach the default.
                case 0x0180:
                    returnValue = (byte) 0x62;
                    break;
                case 0x0197:
                    returnValue = (byte) 0x49;
                    break;
                case 0x019A:
                    returnValue = (byte) 0x6C;
                    break;
                case 0x019F:
                    returnValue = (byte) 0x4F;
                    break;
                case 0x01A0:
                    returnValue = (byte) 0x4F;
                    break;
                case 0x01A1:
                    returnValue = (byte) 0x6F;
                    break;
                case 0x01AB:
                    returnValue = (byte) 0x74;
                    break;
                case 0x01AE:
                    returnValue = (byte) 0x54;
                    break;
                case 0x01AF:
                    returnValue = (byte) 0x55;
                    break;
                case 0x01B0:
                    returnValue = (byte) 0x75;
                    break;
                // From 0x01CD to 0x01DC, targets alternate strictly by parity. Odd code points
                // take the lower byte (0x01CD gives 0x41), and even ones take the byte 0x20 higher
                // (0x01CE gives 0x61).
                case 0x01CD:
                    returnValue = (byte) 0x41;
                    break;
                case 0x01CE:
                    returnValue = (byte) 0x61;
                    break;
                case 0x01CF:
                    returnValue = (byte) 0x49;
                    break;
                case 0x01D0:
                    returnValue = (byte) 0x69;
                    break;
                case 0x01D1:
                    returnValue = (byte) 0x4F;
                    break;
                case 0x01D2:
                    returnValue = (byte) 0x6F;
                    break;
                case 0x01D3:
                    returnValue = (byte) 0x55;
                    break;
                case 0x01D4:
                    returnValue = (byte) 0x75;
                    break;
                case 0x01D5:
                    returnValue = (byte) 0x55;
                    break;
                case 0x01D6:
                    returnValue = (byte) 0x75;
                    break;
                case 0x01D7:
                    returnValue = (byte) 0x55;
                    break;
                case 0x01D8:
                    returnValue = (byte) 0x75;
                    break;
                case 0x01D9:
                    returnValue = (byte) 0x55;
                    break;
                case 0x01DA:
                    returnValue = (byte) 0x75;
                    break;
                case 0x01DB:
                    returnValue = (byte) 0x55;
                    break;
                case 0x01DC:
                    returnValue = (byte) 0x75;
                    break;
                case 0x01DE:
                    returnValue = (byte) 0x41;
                    break;
                case 0x01DF:
                    returnValue = (byte) 0x61;
                    break;
                case 0x01E4:
                    returnValue = (byte) 0x47;
                    break;
                case 0x01E5:
                    returnValue = (byte) 0x67;
                    break;
                case 0x01E6:
                    returnValue = (byte) 0x47;
                    break;
                case 0x01E7:
                    returnValue = (byte) 0x67;
                    break;
                case 0x01E8:
                    returnValue = (byte) 0x4B;
                    break;
                case 0x01E9:
                    returnValue = (byte) 0x6B;
                    break;
                case 0x01EA:
                    returnValue = (byte) 0x4F;
                    break;
                case 0x01EB:
                    returnValue = (byte) 0x6F;
                    break;
                case 0x01EC:
                    returnValue = (byte) 0x4F;
                    break;
                case 0x01ED:
                    returnValue = (byte) 0x6F;
                    break;
                case 0x01F0:
                    returnValue = (byte) 0x6A;
                    break;
                // From here the cases leave the 0x00xx to 0x01xx area, and several code points
                // collapse onto one target. 0x2013 and 0x2014 both give 0x2D, and 0x201C, 0x201D
                // and 0x201E all give 0x22. 0x2026 gives the single byte 0x3A, keeping the
                // one-char-one-byte rule.
                case 0x2013:
                    returnValue = (byte) 0x2D;
                    break;
                case 0x2014:
                    returnValue = (byte) 0x2D;
                    break;
                case 0x2018:
                    returnValue = (byte) 0x27;
                    break;
                case 0x2019:
                    returnValue = (byte) 0x27;
                    break;
                case 0x201A:
                    returnValue = (byte) 0x27;
                    break;
                case 0x201C:
                    returnValue = (byte) 0x22;
                    break;
                case 0x201D:
                    returnValue = (byte) 0x22;
                    break;
                case 0x201E:
                    returnValue = (byte) 0x22;
                    break;
                // 0x2020 and 0x2021 get targets in the upper half, 0x8A and 0xBC. decode returns
                // 0x253C and 0x256A for those bytes, not the original code points.
                case 0x2020:
                    returnValue = (byte) 0x8A;
                    break;
                case 0x2021:
                    returnValue = (byte) 0xBC;
                    break;
                case 0x2022:
                    returnValue = (byte) 0x07;
                    break;
                case 0x2026:
                    returnValue = (byte) 0x3A;
                    break;
                case 0x2030:
                    returnValue = (byte) 0x25;
                    break;
                case 0x2039:
                    returnValue = (byte) 0x3C;
                    break;
                case 0x203A:
                    returnValue = (byte) 0x3E;
                    break;
                case 0x203C:
                    returnValue = (byte) 0x13;
                    break;
                case 0x2122:
                    returnValue = (byte) 0x54;
                    break;
                // From 0x2190 to 0x266B every target is below 0x20, except 0x2302, which gives
                // 0x7F. Those bytes sit in the identity part of the table, so decode turns them
                // into the same low values. For example, 0x263A gives 0x01, and decode((byte)0x01)
                // returns 0x01, not 0x263A.
                case 0x2190:
                    returnValue = (byte) 0x1B;
                    break;
                case 0x2191:
                    returnValue = (byte) 0x18;
                    break;
                case 0x2192:
                    returnValue = (byte) 0x1A;
                    break;
                case 0x2193:
                    returnValue = (byte) 0x19;
                    break;
                case 0x2194:
                    returnValue = (byte) 0x1D;
                    break;
                case 0x2195:
                    returnValue = (byte) 0x12;
                    break;
                case 0x21A8:
                    returnValue = (byte) 0x17;
                    break;
                case 0x221F:
                    returnValue = (byte) 0x1C;
                    break;
                case 0x2302:
                    returnValue = (byte) 0x7F;
                    break;
                case 0x25AC:
                    returnValue = (byte) 0x16;
                    break;
                case 0x25B2:
                    returnValue = (byte) 0x1E;
                    break;
                case 0x25BA:
                    returnValue = (byte) 0x10;
                    break;
                case 0x25BC:
                    returnValue = (byte) 0x1F;
                    break;
                case 0x25C4:
                    returnValue = (byte) 0x11;
                    break;
                // 0x25CB and 0x25D9 produce 0x09 and 0x0A. encode gives these same bytes for chars
                // 0x09 and 0x0A through the table, so the output cannot tell the two sources
                // apart.
                case 0x25CB:
                    returnValue = (byte) 0x09;
                    break;
                case 0x25D8:
                    returnValue = (byte) 0x08;
                    break;
                case 0x25D9:
                    returnValue = (byte) 0x0A;
                    break;
                case 0x263A:
                    returnValue = (byte) 0x01;
                    break;
                case 0x263B:
                    returnValue = (byte) 0x02;
                    break;
                case 0x263C:
                    returnValue = (byte) 0x0F;
                    break;
                case 0x2640:
                    returnValue = (byte) 0x0C;
                    break;
                case 0x2642:
                    returnValue = (byte) 0x0B;
                    break;
                case 0x2660:
                    returnValue = (byte) 0x06;
                    break;
                case 0x2663:
                    returnValue = (byte) 0x05;
                    break;
                case 0x2665:
                    returnValue = (byte) 0x03;
                    break;
                case 0x2666:
                    returnValue = (byte) 0x04;
                    break;
                case 0x266A:
                    returnValue = (byte) 0x0D;
                    break;
                case 0x266B:
                    returnValue = (byte) 0x0E;
                    break;
                // Any char with neither a table entry nor a case ends here as 0x3F. Char 0x3F
                // itself is in the table and also encodes to 0x3F, so a 0x3F in the output means
                // either a literal 0x3F or an unmatched char. Surrogate halves have no cases
                // either, so a supplementary character passed as two chars yields two 0x3F bytes.
                default:
                	returnValue = (byte) 0x3F;
                	break;
            }
            // Single exit of the fallback path; the value is either the matched case's byte or
            // 0x3F from the default.
            return returnValue;
        }
	}

	/**
	 * Maps one byte to one char by table lookup only, with no fallback like encode's. byteToChar
	 * has a key for every value 0x00 to 0xFF, so any byte resolves while the shared map is
	 * unchanged.
	 */
	@Override
	public char decode(byte data) {
        // A Java byte is signed, so (int)data alone would give -128 to -1 for bytes 0x80 to 0xFF
        // and miss every key; masking with 0xFF restores 0 to 255. Example: (byte)0xC1 is -63, and
        // -63 & 0xFF is 193, which is 0xC1 and maps to 0x0430. If a key has been removed from the
        // public map, get returns null and intValue throws NullPointerException.
        return (char)byteToChar.get((int)data & 0xFF).intValue();
	}
	
    static {
        // Static initializers run in textual order, so the field initializers above have created
        // both maps before these puts run. Keys 0x00 to 0x7F each map to the code point with the
        // same number, so text made only of those code points encodes and decodes unchanged.
        byteToChar.put(0x00, 0x00);
        byteToChar.put(0x01, 0x01);
        byteToChar.put(0x02, 0x02);
        byteToChar.put(0x03, 0x03);
        byteToChar.put(0x04, 0x04);
        byteToChar.put(0x05, 0x05);
        byteToChar.put(0x06, 0x06);
        byteToChar.put(0x07, 0x07);
        byteToChar.put(0x08, 0x08);
        byteToChar.put(0x09, 0x09);
        byteToChar.put(0x0A, 0x0A);
        byteToChar.put(0x0B, 0x0B);
        byteToChar.put(0x0C, 0x0C);
        byteToChar.put(0x0D, 0x0D);
        byteToChar.put(0x0E, 0x0E);
        byteToChar.put(0x0F, 0x0F);
        byteToChar.put(0x10, 0x10);
        byteToChar.put(0x11, 0x11);
        byteToChar.put(0x12, 0x12);
        byteToChar.put(0x13, 0x13);
        byteToChar.put(0x14, 0x14);
        byteToChar.put(0x15, 0x15);
        byteToChar.put(0x16, 0x16);
        byteToChar.put(0x17, 0x17);
        byteToChar.put(0x18, 0x18);
        byteToChar.put(0x19, 0x19);
        byteToChar.put(0x1A, 0x1A);
        byteToChar.put(0x1B, 0x1B);
        byteToChar.put(0x1C, 0x1C);
        byteToChar.put(0x1D, 0x1D);
        byteToChar.put(0x1E, 0x1E);
        byteToChar.put(0x1F, 0x1F);
        byteToChar.put(0x20, 0x20);
        byteToChar.put(0x21, 0x21);
        byteToChar.put(0x22, 0x22);
        byteToChar.put(0x23, 0x23);
        byteToChar.put(0x24, 0x24);
        byteToChar.put(0x25, 0x25);
        byteToChar.put(0x26, 0x26);
        byteToChar.put(0x27, 0x27);
        byteToChar.put(0x28, 0x28);
        byteToChar.put(0x29, 0x29);
        byteToChar.put(0x2A, 0x2A);
        byteToChar.put(0x2B, 0x2B);
        byteToChar.put(0x2C, 0x2C);
        byteToChar.put(0x2D, 0x2D);
        byteToChar.put(0x2E, 0x2E);
        byteToChar.put(0x2F, 0x2F);
        byteToChar.put(0x30, 0x30);
        byteToChar.put(0x31, 0x31);
        byteToChar.put(0x32, 0x32);
        byteToChar.put(0x33, 0x33);
        byteToChar.put(0x34, 0x34);
        byteToChar.put(0x35, 0x35);
        byteToChar.put(0x36, 0x36);
        byteToChar.put(0x37, 0x37);
        byteToChar.put(0x38, 0x38);
        byteToChar.put(0x39, 0x39);
        byteToChar.put(0x3A, 0x3A);
        byteToChar.put(0x3B, 0x3B);
        byteToChar.put(0x3C, 0x3C);
        byteToChar.put(0x3D, 0x3D);
        byteToChar.put(0x3E, 0x3E);
        byteToChar.put(0x3F, 0x3F);
        byteToChar.put(0x40, 0x40);
        byteToChar.put(0x41, 0x41);
        byteToChar.put(0x42, 0x42);
        byteToChar.put(0x43, 0x43);
        byteToChar.put(0x44, 0x44);
        byteToChar.put(0x45, 0x45);
        byteToChar.put(0x46, 0x46);
        byteToChar.put(0x47, 0x47);
        byteToChar.put(0x48, 0x48);
        byteToChar.put(0x49, 0x49);
        byteToChar.put(0x4A, 0x4A);
        byteToChar.put(0x4B, 0x4B);
        byteToChar.put(0x4C, 0x4C);
        byteToChar.put(0x4D, 0x4D);
        byteToChar.put(0x4E, 0x4E);
        byteToChar.put(0x4F, 0x4F);
        byteToChar.put(0x50, 0x50);
        byteToChar.put(0x51, 0x51);
        byteToChar.put(0x52, 0x52);
        byteToChar.put(0x53, 0x53);
        byteToChar.put(0x54, 0x54);
        byteToChar.put(0x55, 0x55);
        byteToChar.put(0x56, 0x56);
        byteToChar.put(0x57, 0x57);
        byteToChar.put(0x58, 0x58);
        byteToChar.put(0x59, 0x59);
        byteToChar.put(0x5A, 0x5A);
        byteToChar.put(0x5B, 0x5B);
        byteToChar.put(0x5C, 0x5C);
        byteToChar.put(0x5D, 0x5D);
        byteToChar.put(0x5E, 0x5E);
        byteToChar.put(0x5F, 0x5F);
        byteToChar.put(0x60, 0x60);
        byteToChar.put(0x61, 0x61);
        byteToChar.put(0x62, 0x62);
        byteToChar.put(0x63, 0x63);
        byteToChar.put(0x64, 0x64);
        byteToChar.put(0x65, 0x65);
        byteToChar.put(0x66, 0x66);
        byteToChar.put(0x67, 0x67);
        byteToChar.put(0x68, 0x68);
        byteToChar.put(0x69, 0x69);
        byteToChar.put(0x6A, 0x6A);
        byteToChar.put(0x6B, 0x6B);
        byteToChar.put(0x6C, 0x6C);
        byteToChar.put(0x6D, 0x6D);
        byteToChar.put(0x6E, 0x6E);
        byteToChar.put(0x6F, 0x6F);
        byteToChar.put(0x70, 0x70);
        byteToChar.put(0x71, 0x71);
        byteToChar.put(0x72, 0x72);
        byteToChar.put(0x73, 0x73);
        byteToChar.put(0x74, 0x74);
        byteToChar.put(0x75, 0x75);
        byteToChar.put(0x76, 0x76);
        byteToChar.put(0x77, 0x77);
        byteToChar.put(0x78, 0x78);
        byteToChar.put(0x79, 0x79);
        byteToChar.put(0x7A, 0x7A);
        byteToChar.put(0x7B, 0x7B);
        byteToChar.put(0x7C, 0x7C);
        byteToChar.put(0x7D, 0x7D);
        byteToChar.put(0x7E, 0x7E);
        byteToChar.put(0x7F, 0x7F);
        // From 0x80 on, each key maps to a code point different from itself. Example:
        // decode((byte)0x80) masks to 0x80 and returns 0x2500, and the inverse entry makes
        // encode(0x2500) return 0x80 through charToByte.
        byteToChar.put(0x80, 0x2500);
        byteToChar.put(0x81, 0x2502);
        byteToChar.put(0x82, 0x250C);
        byteToChar.put(0x83, 0x2510);
        byteToChar.put(0x84, 0x2514);
        byteToChar.put(0x85, 0x2518);
        byteToChar.put(0x86, 0x251C);
        byteToChar.put(0x87, 0x2524);
        byteToChar.put(0x88, 0x252C);
        byteToChar.put(0x89, 0x2534);
        byteToChar.put(0x8A, 0x253C);
        byteToChar.put(0x8B, 0x2580);
        byteToChar.put(0x8C, 0x2584);
        byteToChar.put(0x8D, 0x2588);
        byteToChar.put(0x8E, 0x258C);
        byteToChar.put(0x8F, 0x2590);
        byteToChar.put(0x90, 0x2591);
        byteToChar.put(0x91, 0x2592);
        byteToChar.put(0x92, 0x2593);
        byteToChar.put(0x93, 0x2320);
        byteToChar.put(0x94, 0x25A0);
        byteToChar.put(0x95, 0x2219);
        byteToChar.put(0x96, 0x221A);
        byteToChar.put(0x97, 0x2248);
        byteToChar.put(0x98, 0x2264);
        byteToChar.put(0x99, 0x2265);
        // In the upper half, only 0x9A, 0x9C, 0x9D, 0x9E, 0x9F and 0xBF map to code points below
        // 0x0100, and none of them maps to its own number. For example, 0x9C maps to 0x00B0, so
        // encode(0x00B0) gives 0x9C, not 0xB0.
        byteToChar.put(0x9A, 0x00A0);
        byteToChar.put(0x9B, 0x2321);
        byteToChar.put(0x9C, 0x00B0);
        byteToChar.put(0x9D, 0x00B2);
        byteToChar.put(0x9E, 0x00B7);
        byteToChar.put(0x9F, 0x00F7);
        // Keys 0xA0 to 0xBF mix values of the form 0x25xx and 0x04xx with 0x00A9 at 0xBF. The
        // 0x04xx values here, such as 0xA3 mapping to 0x0451 and 0xB3 to 0x0401, lie outside the
        // 0x0410 to 0x044F run used by 0xC0 to 0xFF. The inversion therefore gives each of them
        // its own byte.
        byteToChar.put(0xA0, 0x2550);
        byteToChar.put(0xA1, 0x2551);
        byteToChar.put(0xA2, 0x2552);
        byteToChar.put(0xA3, 0x0451);
        byteToChar.put(0xA4, 0x0454);
        byteToChar.put(0xA5, 0x2554);
        byteToChar.put(0xA6, 0x0456);
        byteToChar.put(0xA7, 0x0457);
        byteToChar.put(0xA8, 0x2557);
        byteToChar.put(0xA9, 0x2558);
        byteToChar.put(0xAA, 0x2559);
        byteToChar.put(0xAB, 0x255A);
        byteToChar.put(0xAC, 0x255B);
        byteToChar.put(0xAD, 0x0491);
        byteToChar.put(0xAE, 0x045E);
        byteToChar.put(0xAF, 0x255E);
        byteToChar.put(0xB0, 0x255F);
        byteToChar.put(0xB1, 0x2560);
        byteToChar.put(0xB2, 0x2561);
        byteToChar.put(0xB3, 0x0401);
        byteToChar.put(0xB4, 0x0404);
        byteToChar.put(0xB5, 0x2563);
        byteToChar.put(0xB6, 0x0406);
        byteToChar.put(0xB7, 0x0407);
        byteToChar.put(0xB8, 0x2566);
        byteToChar.put(0xB9, 0x2567);
        byteToChar.put(0xBA, 0x2568);
        byteToChar.put(0xBB, 0x2569);
        byteToChar.put(0xBC, 0x256A);
        byteToChar.put(0xBD, 0x0490);
        byteToChar.put(0xBE, 0x040E);
        byteToChar.put(0xBF, 0x00A9);
        // 0xC0 to 0xDF hold the 32 code points 0x0430 to 0x044F, each exactly once but not in
        // ascending order: 0xC0 maps to 0x044E and 0xC1 to 0x0430. The code point cannot be
        // computed by adding an offset to the byte, so the table lookup is required.
        byteToChar.put(0xC0, 0x044E);
        byteToChar.put(0xC1, 0x0430);
        byteToChar.put(0xC2, 0x0431);
        byteToChar.put(0xC3, 0x0446);
        byteToChar.put(0xC4, 0x0434);
        byteToChar.put(0xC5, 0x0435);
        byteToChar.put(0xC6, 0x0444);
        byteToChar.put(0xC7, 0x0433);
        byteToChar.put(0xC8, 0x0445);
        byteToChar.put(0xC9, 0x0438);
        byteToChar.put(0xCA, 0x0439);
        byteToChar.put(0xCB, 0x043A);
        byteToChar.put(0xCC, 0x043B);
        byteToChar.put(0xCD, 0x043C);
        byteToChar.put(0xCE, 0x043D);
        byteToChar.put(0xCF, 0x043E);
        byteToChar.put(0xD0, 0x043F);
        byteToChar.put(0xD1, 0x044F);
        byteToChar.put(0xD2, 0x0440);
        byteToChar.put(0xD3, 0x0441);
        byteToChar.put(0xD4, 0x0442);
        byteToChar.put(0xD5, 0x0443);
        byteToChar.put(0xD6, 0x0436);
        byteToChar.put(0xD7, 0x0432);
        byteToChar.put(0xD8, 0x044C);
        byteToChar.put(0xD9, 0x044B);
        byteToChar.put(0xDA, 0x0437);
        byteToChar.put(0xDB, 0x0448);
        byteToChar.put(0xDC, 0x044D);
        byteToChar.put(0xDD, 0x0449);
        byteToChar.put(0xDE, 0x0447);
        byteToChar.put(0xDF, 0x044A);
        // 0xE0 to 0xFF use the same order as 0xC0 to 0xDF, with every value exactly 0x20 lower.
        // 0xE0 maps to 0x042E where 0xC0 maps to 0x044E, and 0xFF maps to 0x042A where 0xDF maps
        // to 0x044A. The 32 values here therefore cover 0x0410 to 0x042F.
        byteToChar.put(0xE0, 0x042E);
        byteToChar.put(0xE1, 0x0410);
        byteToChar.put(0xE2, 0x0411);
        byteToChar.put(0xE3, 0x0426);
        byteToChar.put(0xE4, 0x0414);
        byteToChar.put(0xE5, 0x0415);
        byteToChar.put(0xE6, 0x0424);
        byteToChar.put(0xE7, 0x0413);
        byteToChar.put(0xE8, 0x0425);
        byteToChar.put(0xE9, 0x0418);
        byteToChar.put(0xEA, 0x0419);
        byteToChar.put(0xEB, 0x041A);
        byteToChar.put(0xEC, 0x041B);
        byteToChar.put(0xED, 0x041C);
        byteToChar.put(0xEE, 0x041D);
        byteToChar.put(0xEF, 0x041E);
        byteToChar.put(0xF0, 0x041F);
        byteToChar.put(0xF1, 0x042F);
        byteToChar.put(0xF2, 0x0420);
        byteToChar.put(0xF3, 0x0421);
        byteToChar.put(0xF4, 0x0422);
        byteToChar.put(0xF5, 0x0423);
        byteToChar.put(0xF6, 0x0416);
        byteToChar.put(0xF7, 0x0412);
        byteToChar.put(0xF8, 0x042C);
        byteToChar.put(0xF9, 0x042B);
        byteToChar.put(0xFA, 0x0417);
        byteToChar.put(0xFB, 0x0428);
        byteToChar.put(0xFC, 0x042D);
        byteToChar.put(0xFD, 0x0429);
        byteToChar.put(0xFE, 0x0427);
        byteToChar.put(0xFF, 0x042A);

        // copy values with switched keys and values to charToByte dictionary
        for (Map.Entry<Integer, Integer> byteToCharEntry : byteToChar.entrySet())
        {
            // The 256 values put above are pairwise distinct, so no key of charToByte is written
            // twice and the result does not depend on HashMap iteration order. If a duplicate
            // value were added, the entry kept would be whichever key the iteration visits last.
            // The loop must run after every put; an entry added later would decode, but encode
            // would send its char to the switch instead.
            charToByte.put(byteToCharEntry.getValue(), byteToCharEntry.getKey());
        }
    }
}

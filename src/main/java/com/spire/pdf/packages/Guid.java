/*
 * Holds a 128-bit identifier in eleven fields and converts it to and from java.util.UUID bit
 * halves, a 16-byte array, hexadecimal text and several field-by-field constructors. The
 * byte-array form stores the first three fields low byte first and the other eight bytes in order,
 * while the UUID and text forms put every field most significant first. format writes 32 lowercase
 * hex digits with optional dashes and brackets, and the String constructor reads that dashed
 * layout back into the same fields in the same order. Equality, hashing, ordering and cloning all
 * work directly on the fields.
 */
package com.spire.pdf.packages;

import java.util.UUID;

public final class Guid extends AbstractNumeric<Guid> implements Comparable<Guid>, IConvertibleValue
{
    /**
     * The first 8 hex digits of the text form and bits 63-32 of a UUID's upper half; toBytes
     * stores it low byte first in bytes 0-3.
     */
    private int timeLow;

    /**
     * The second 4-digit text group; bytes 4-5, low byte first, in toBytes.
     */
    private short timeMid;

    /**
     * The third 4-digit text group; bytes 6-7, low byte first, in toBytes.
     */
    private short timeHigh;

    /**
     * The high byte of the fourth text group and byte 8 of toBytes.
     */
    private byte clockSeqHigh;

    /**
     * The fourth byte of the 12-digit last text group and byte 13 of toBytes.
     */
    private byte clockSeqLow;

    /**
     * The first byte of the last text group and byte 10 of toBytes.
     */
    private byte node0;

    private byte node1;

    private byte node2;

    private byte node4;

    private byte node5;

    /**
     * The low byte of the fourth text group and byte 9 of toBytes.
     */
    private byte node0Low;

    /**
     * Built by the no-argument constructor, so every field is zero; fromUuid(null) returns a
     * different object with the same value, so test with sameValue or equals rather than ==.
     */
    public static final Guid EMPTY = new Guid();

    /**
     * Splits the UUID into its two 64-bit halves and passes them to Guid(long, long); a null UUID
     * gives a new zeroed Guid instead of an exception.
     */
    public static Guid fromUuid(UUID uuid) {
        if (uuid == null) return new Guid();
        long msb = uuid.getMostSignificantBits();
        long lsb = uuid.getLeastSignificantBits();
        return new Guid(msb, lsb);
    }


    /**
     * The culture argument is not read; only the format letter affects the output.
     */
    public String toFormattedString(String format, ContextHolder culture) {
        return format(format);
    }

    /**
     * Copies every field into a new Guid through CloneTo, so the copy has the same value but is a
     * separate object.
     */
    @Override
    public com.spire.pdf.packages.Guid Clone() {
        com.spire.pdf.packages.Guid obj = new com.spire.pdf.packages.Guid();
        CloneTo(obj);
        return obj;
    }

    /**
     * Parses hex digits starting at the shared cursor position[0], then checks how far the cursor
     * moved. A group of the wrong width, such as 7 digits where timeLow needs 8, throws
     * IllegalStateException with the text appended. The cursor is left just past the group, so the
     * caller only has to step over the dash.
     */
    private static int parseGroup(String text, int[] position, int expectedLength) {
        int start = position[0];
        int value = (int) ContextHolder.parseLong(text, 16, 8192, position);
        if (position[0] - start != expectedLength) {
            throw new IllegalStateException(TextDecoder.decode("") + text);
        }

        return value;
    }

    // B: braces, D: dashes, N: digits only, P: parentheses
    public String format(String format) {
        // A null format becomes the empty one, so the length check and the switch below never
        // dereference null.
        if (format == null || format.length() == 0) {
            format = "";
        }

        // length starts at 38 for the bracketed forms and D and N overwrite it; position moves to
        // 1 once an opening bracket is written.
        int position = 0;
        int length = 38;
        boolean includeDash = true;
        // Any format longer than one character is rejected before the switch.
        if (format.length() > 1) {
            throw new IllegalStateException(MessageDecoder.decode(""));
        }
        char[] chars;
        // an empty format (the default, hidden as the empty string) is the dashed one, as in .NET
        switch (format.isEmpty() ? 'D' : format.charAt(0)) {
            case 'B':
            case 'b':
                // The brackets take indexes 0 and 37, which leaves 36 characters for the dashed
                // digits between them.
                chars = new char[38];
                chars[position++] = '{';
                chars[37] = '}';
                break;
            case 'D':
            case 'd':
                // 32 hex digits plus 4 dashes gives 36 characters.
                chars = new char[36];
                length = 36;
                break;
            case 'N':
            case 'n':
                // Only the 32 digits, so every dash write below is skipped.
                chars = new char[32];
                length = 32;
                includeDash = false;
                break;
            case 'P':
            case 'p':
                chars = new char[38];
                chars[position++] = '(';
                chars[37] = ')';
                break;
            default:
                throw new IllegalStateException(TextDecoder.decode(""));
        }

        // Each writeHexBytes call writes two bytes as four lowercase digits. Shifting by 24 and 16
        // puts the digits most significant first: timeLow 0x12345678 prints as 1234 and then 5678.
        position = writeHexBytes(chars, position, timeLow >> 24, timeLow >> 16);
        position = writeHexBytes(chars, position, timeLow >> 8, timeLow);
        if (includeDash) {
            chars[position++] = '-';
        }

        // Shifting a negative short copies its sign bit into the upper bits, but only the low
        // nibbles are used, so the digits come out correct.
        position = writeHexBytes(chars, position, timeMid >> 8, timeMid);
        if (includeDash) {
            chars[position++] = '-';
        }

        position = writeHexBytes(chars, position, timeHigh >> 8, timeHigh);
        if (includeDash) {
            chars[position++] = '-';
        }

        // The fourth group pairs clockSeqHigh with node0Low, the same order in which the String
        // constructor splits it back.
        position = writeHexBytes(chars, position, clockSeqHigh, node0Low);
        if (includeDash) {
            chars[position++] = '-';
        }

        // The last 12 digits are node0, node1, node2, clockSeqLow, node4 and node5, in that order.
        position = writeHexBytes(chars, position, node0, node1);
        position = writeHexBytes(chars, position, node2, clockSeqLow);
        // The returned index is not needed here; the array is already full because any closing
        // bracket was placed first.
        writeHexBytes(chars, position, node4, node5);
        return new String(chars, 0, length);
    }

    /**
     * Any non-Guid, including null, is unequal; otherwise sameValue compares the fields.
     */
    @Override
    public boolean equals(Object other) {
        if (other instanceof com.spire.pdf.packages.Guid && sameValue(this, (com.spire.pdf.packages.Guid) other)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Handles null: the same reference, including two nulls, is equal; exactly one null is not;
     * otherwise all eleven fields must match.
     */
    public static boolean sameValue(com.spire.pdf.packages.Guid first, com.spire.pdf.packages.Guid second) {
        if (first == second) {
            return true;
        } else if (first != null && second != null) {
            if (first.timeLow != second.timeLow) {
                return false;
            } else if (first.timeMid != second.timeMid) {
                return false;
            } else if (first.timeHigh != second.timeHigh) {
                return false;
            } else if (first.clockSeqHigh != second.clockSeqHigh) {
                return false;
            } else if (first.node0Low != second.node0Low) {
                return false;
            } else if (first.node0 != second.node0) {
                return false;
            } else if (first.node1 != second.node1) {
                return false;
            } else if (first.node2 != second.node2) {
                return false;
            } else if (first.clockSeqLow != second.clockSeqLow) {
                return false;
            } else if (first.node4 != second.node4) {
                return false;
            } else if (first.node5 != second.node5) {
                return false;
            } else {
                return true;
            }
        } else {
            return false;
        }
    }


    /**
     * The inverse of toUuid. The first long gives timeLow (bits 63-32), timeMid (31-16) and
     * timeHigh (15-0), and the second is cut into eight bytes from the most significant down. For
     * example, 0x0102030405060708 gives clockSeqHigh 0x01 through node5 0x08, which format prints
     * as 0102-030405060708.
     */
    public Guid(long uuidLongPar1, long uuidLongPar2) {

        timeLow = (int) (uuidLongPar1 >> 32);
        timeMid = (short) (uuidLongPar1 >> 16);
        timeHigh = (short) (uuidLongPar1);

        clockSeqHigh = (byte) (uuidLongPar2 >> 56);
        node0Low = (byte) (uuidLongPar2 >> 48);
        node0 = (byte) (uuidLongPar2 >> 40);
        node1 = (byte) (uuidLongPar2 >> 32);
        node2 = (byte) (uuidLongPar2 >> 24);
        clockSeqLow = (byte) (uuidLongPar2 >> 16);
        node4 = (byte) (uuidLongPar2 >> 8);
        node5 = (byte) (uuidLongPar2);
    }

    /**
     * Each argument is narrowed to its field's width and the higher bits are dropped; for example,
     * d = 0x1FF stores clockSeqHigh as (byte) 0xFF.
     */
    public Guid(long a, int b, int c, short d, short e, short f, short g, short h, short i, short j, short k) {
        timeLow = (int) a;
        timeMid = (short) b;
        timeHigh = (short) c;
        clockSeqHigh = (byte) d;
        node0Low = (byte) e;
        node0 = (byte) f;
        node1 = (byte) g;
        node2 = (byte) h;
        clockSeqLow = (byte) i;
        node4 = (byte) j;
        node5 = (byte) k;
    }

    /**
     * Puts every field back in the bit position Guid(long, long) reads it from, so
     * fromUuid(toUuid(g)) has the same fields as any non-null g; a null guid gives null.
     */
    public static UUID toUuid(com.spire.pdf.packages.Guid guid) {
        if (guid == null) {
            return null;
        } else {
            // The masks stop sign extension: without & 0xFFFF, a timeMid of (short) 0x8000 would
            // widen to all ones and overwrite the timeLow bits.
            long mostSignificantBits = (long) guid.timeLow << 32 | ((long) guid.timeMid & 0xFFFFL) << 16 | (long) guid.timeHigh & 0xFFFFL;
            long leastSignificantBits = ((long) guid.clockSeqHigh & 255L) << 56 | ((long) guid.node0Low & 255L) << 48 | ((long) guid.node0 & 255L) << 40 | ((long) guid.node1 & 255L) << 32 | ((long) guid.node2 & 255L) << 24 | ((long) guid.clockSeqLow & 255L) << 16 | ((long) guid.node4 & 255L) << 8 | (long) guid.node5 & 255L;
            return new UUID(mostSignificantBits, leastSignificantBits);
        }
    }

    /**
     * Stores each argument unchanged, in the same order the fields appear in the text form.
     */
    public Guid(int a, short b, short c, byte d, byte e, byte f, byte g, byte h, byte i, byte j, byte k) {
        timeLow = a;
        timeMid = b;
        timeHigh = c;
        clockSeqHigh = d;
        node0Low = e;
        node0 = f;
        node1 = g;
        node2 = h;
        clockSeqLow = i;
        node4 = j;
        node5 = k;
    }


    /**
     * Writes two hex digits for the low byte of first and two for the low byte of second, starting
     * at charsPar. It returns the index just past them so calls can be chained. Higher bits do no
     * harm because toHexDigit keeps only four bits.
     */
    private static int writeHexBytes(char[] chars, int charsPar, int first, int second) {
        chars[charsPar++] = toHexDigit(first >> 4);
        chars[charsPar++] = toHexDigit(first);
        chars[charsPar++] = toHexDigit(second >> 4);
        chars[charsPar++] = toHexDigit(second);
        return charsPar;
    }

    /**
     * The provider is not read; the output depends only on the format letter.
     */
    @Override
    public String toString(String format, FormatProvider provider) {
        return format(format);
    }

    /**
     * Compares the fields in text order and the first field that differs decides; a null argument
     * sorts below any Guid. Fields compare as signed Java numbers, so a byte 0x80 (-128) sorts
     * before 0x01.
     */
    @Override
    public int compareTo(com.spire.pdf.packages.Guid other) {
        if (other == null) {
            return 1;
        } else if (other.timeLow != timeLow) {
            return compareLongs((long) timeLow, (long) other.timeLow);
        } else if (other.timeMid != timeMid) {
            return compareLongs((long) timeMid, (long) other.timeMid);
        } else if (other.timeHigh != timeHigh) {
            return compareLongs((long) timeHigh, (long) other.timeHigh);
        } else if (other.clockSeqHigh != clockSeqHigh) {
            return compareLongs((long) clockSeqHigh, (long) other.clockSeqHigh);
        } else if (other.node0Low != node0Low) {
            return compareLongs((long) node0Low, (long) other.node0Low);
        } else if (other.node0 != node0) {
            return compareLongs((long) node0, (long) other.node0);
        } else if (other.node1 != node1) {
            return compareLongs((long) node1, (long) other.node1);
        } else if (other.node2 != node2) {
            return compareLongs((long) node2, (long) other.node2);
        } else if (other.clockSeqLow != clockSeqLow) {
            return compareLongs((long) clockSeqLow, (long) other.clockSeqLow);
        } else if (other.node4 != node4) {
            return compareLongs((long) node4, (long) other.node4);
        } else {
            return other.node5 != node5 ? compareLongs((long) node5, (long) other.node5) : 0;
        }
    }

    private static String stripWhitespace(String stringPar) {
        char[] chars = new char[stringPar.length()];
        int charsPosition = 0;
        for (int i = 0; i < stringPar.length(); i++) {
            char c = stringPar.charAt(i);
            if (!CharacterUtils.isWhitespace(c)) {
                chars[charsPosition++] = c;
            }
        }
        return new String(chars, 0, charsPosition);
    }

    /**
     * Reads the layout written by toBytes: bytes 0-3, 4-5 and 6-7 hold the first three fields low
     * byte first, and bytes 8-15 map one to one onto the remaining fields. A null array, or any
     * length other than 16, throws before any field is set.
     */
    public Guid(byte[] bytes) {
        if (bytes == null) {
            throw new NullArgumentException("");
        } else if (bytes.length != 16) {
            throw new ArgumentException2(MessageDecoder.decode(""));
        } else {

            // The lower bytes are masked with 0xFF so their sign cannot spread into the higher
            // bits; the top byte needs no mask. For example, bytes 78 56 34 12 give 0x12345678.
            timeLow = (bytes[3] << 24) | ((bytes[2] & 0xFF) << 16) | ((bytes[1] & 0xFF) << 8) | (bytes[0] & 0xFF);
            timeMid = (short) ((bytes[5] << 8) | (bytes[4] & 0xFF));
            timeHigh = (short) ((bytes[7] << 8) | (bytes[6] & 0xFF));
            clockSeqHigh = bytes[8];
            node0Low = bytes[9];
            node0 = bytes[10];
            node1 = bytes[11];
            node2 = bytes[12];
            clockSeqLow = bytes[13];
            node4 = bytes[14];
            node5 = bytes[15];

        }
    }

    /**
     * Builds a new array on every call, the inverse of Guid(byte[]).
     */
    public byte[] toBytes() {
        byte[] dst = new byte[16];

        // Low byte first: timeLow 0x12345678 is stored as 78 56 34 12, while the text and UUID
        // forms start with 12.
        dst[0] = (byte) (timeLow);
        dst[1] = (byte) (timeLow >> 8);
        dst[2] = (byte) (timeLow >> 16);
        dst[3] = (byte) (timeLow >> 24);
        dst[4] = (byte) (timeMid);
        dst[5] = (byte) (timeMid >> 8);
        dst[6] = (byte) (timeHigh);
        dst[7] = (byte) (timeHigh >> 8);
        dst[8] = clockSeqHigh;
        dst[9] = node0Low;
        dst[10] = node0;
        dst[11] = node1;
        dst[12] = node2;
        dst[13] = clockSeqLow;
        dst[14] = node4;
        dst[15] = node5;
        return dst;

    }

    private static boolean isHexPrefix(String text, int index) {
        return text.charAt(index) != '0' || text.charAt(index + 1) != 'x' && text.charAt(index + 1) != 'X' ? false : true;
    }

    /**
     * compareTo calls this only with two different values, so it never has to return 0.
     */
    private int compareLongs(long left, long right) {
        return left < right ? -1 : 1;
    }

    /**
     * The first three fields come straight from the arguments and the last eight from d, which
     * must be exactly 8 bytes long; d[0] becomes clockSeqHigh and d[7] becomes node5.
     */
    public Guid(int a, short b, short c, byte[] d) {
        if (d == null) {
            throw new NullPointerException("");
        } else if (d.length != 8) {
            throw new ArgumentException2(TextDecoder.decode(""));
        } else {
            timeLow = a;
            timeMid = b;
            timeHigh = c;
            clockSeqHigh = (byte) d[0];
            node0Low = (byte) d[1];
            node0 = (byte) d[2];
            node1 = (byte) d[3];
            node2 = (byte) d[4];
            clockSeqLow = (byte) d[5];
            node4 = (byte) d[6];
            node5 = (byte) d[7];
        }
    }

    /**
     * Delegates to Clone, so the fields are copied explicitly and super.clone is never called.
     */
    @Override
    public Object clone() {
        return Clone();
    }

    /**
     * timeLow takes a unchanged and every other argument is narrowed to its field's width.
     */
    public Guid(int a, int b, int c, int d, int e, int f, int g, int h, int i, int j, int k) {
        timeLow = a;
        timeMid = (short) b;
        timeHigh = (short) c;
        clockSeqHigh = (byte) d;
        node0Low = (byte) e;
        node0 = (byte) f;
        node1 = (byte) g;
        node2 = (byte) h;
        clockSeqLow = (byte) i;
        node4 = (byte) j;
        node5 = (byte) k;
    }

    /**
     * Accepts 36 characters of dashed text, optionally wrapped as {...} or (...) for 38
     * characters, with whitespace trimmed from the ends; any other shape throws
     * IllegalStateException. The groups are read back in the order format writes them.
     */
    public Guid(String text) {
        if (text == null) {
            throw new NullPointerException("");
        } else {
            int[] position = new int[]{0};

            try {
                if (text.indexOf('-', 0) < 0 && text.length() == 32) {
                    text = StringHelper.insert(text, 20, "");
                    text = StringHelper.insert(text, 16, "");
                    text = StringHelper.insert(text, 12, "");
                    text = StringHelper.insert(text, 8, "");
                }

                // Text that contains no '-' is rejected before any length or bracket check.
                if (text.indexOf('-', 0) < 0) {
                    throw new IllegalStateException(TextDecoder.decode("") + text);
                } else {
                    // The length and bracket checks use the trimmed copy; the character codes 123
                    // and 125 are '{' and '}', 40 and 41 are '(' and ')', and 45 is '-'.
                    String tempStr = text.trim();
                    int extraChars = 0;
                    if (tempStr.charAt(0) == 123) {
                        if (tempStr.length() != 38 || tempStr.charAt(37) != 125) {
                            throw new IllegalStateException(MessageDecoder.decode("") + text);
                        }

                        // extraChars is the offset past the opening bracket; every later index is
                        // shifted by it.
                        extraChars = 1;
                    } else if (tempStr.charAt(0) == 40) {
                        if (tempStr.length() != 38 || tempStr.charAt(37) != 41) {
                            throw new IllegalStateException(TextDecoder.decode("") + text);
                        }

                        extraChars = 1;
                    } else if (tempStr.length() != 36) {
                        throw new IllegalStateException(MessageDecoder.decode("") + text);
                    }

                    // Dashes must sit at offsets 8, 13, 18 and 23, which gives the 8-4-4-4-12
                    // digit layout.
                    if (tempStr.charAt(extraChars + 8) != 45 || tempStr.charAt(extraChars + 13) != 45 || tempStr.charAt(extraChars + 18) != 45 || tempStr.charAt(extraChars + 23) != 45) {
                        throw new IllegalStateException(TextDecoder.decode("") + text);
                    }

                    position[0] = extraChars;
                    timeLow = parseGroup(tempStr, position, 8);
                    // Each increment skips a dash that was already checked above.
                    ++position[0];
                    timeMid = (short) parseGroup(tempStr, position, 4);
                    ++position[0];
                    timeHigh = (short) parseGroup(tempStr, position, 4);
                    ++position[0];
                    // extraChars is reused to hold the fourth group's 16 bits, since the bracket
                    // offset was already applied to position[0].
                    extraChars = parseGroup(tempStr, position, 4);
                    ++position[0];
                    int start = position[0];
                    // The last group is read as one long and must take exactly 12 digits, which is
                    // 48 bits.
                    long node = ContextHolder.parseLong(tempStr, 16, 8192, position);
                    if (position[0] - start != 12) {
                        throw new IllegalStateException(MessageDecoder.decode("") + text);
                    }

                    // The fourth group splits into a high and a low byte: 0102 gives clockSeqHigh
                    // 0x01 and node0Low 0x02.
                    clockSeqHigh = (byte) (extraChars >> 8);
                    node0Low = (byte) extraChars;
                    // The 48-bit value splits at bit 32: the top 16 bits give node0 and node1, and
                    // the low 32 bits give node2, clockSeqLow, node4 and node5; for example,
                    // 030405060708 gives 03, 04, 05, 06, 07, 08.
                    int nodeHigh = (int) (node >> 32);
                    node0 = (byte) (nodeHigh >> 8);
                    node1 = (byte) nodeHigh;
                    int nodeLow = (int) node;
                    node2 = (byte) (nodeLow >> 24);
                    clockSeqLow = (byte) (nodeLow >> 16);
                    node4 = (byte) (nodeLow >> 8);
                    node5 = (byte) nodeLow;
                }
            } catch (IndexOutOfBoundsException e) {
                throw new IllegalStateException(MessageDecoder.decode(""));
            }
        }
    }

    /**
     * Gives the same 36-character dashed text as format("D").
     */
    @Override
    public String toString() {
        return format("");
    }

    /**
     * Overwrites all eleven fields of target, after which sameValue(this, target) holds; a null
     * target throws NullPointerException on the first assignment.
     */
    @Override
    public void CloneTo(com.spire.pdf.packages.Guid target) {
        target.timeLow = timeLow;
        target.timeMid = timeMid;
        target.timeHigh = timeHigh;
        target.clockSeqHigh = clockSeqHigh;
        target.node0Low = node0Low;
        target.node0 = node0;
        target.node1 = node1;
        target.node2 = node2;
        target.clockSeqLow = clockSeqLow;
        target.node4 = node4;
        target.node5 = node5;
    }

    /**
     * Mixes only timeLow, timeMid, timeHigh, node0 and node5; equal Guids still get equal hashes.
     * For example, timeLow 0x12345678 with timeMid 0x1111 and timeHigh 0x2222 gives 0x0325745A
     * before the node bytes are mixed in.
     */
    @Override
    public int hashCode() {
        int hash = timeLow;
        // Without the masks, a negative timeHigh would widen with its sign and flip the upper 16
        // bits.
        hash ^= (timeMid & 65535) << 16 | timeHigh & '\uffff';
        hash ^= (node0 & 255) << 24 | node5 & 255;
        return hash;
    }

    /**
     * Draws a random UUID and converts it with fromUuid.
     */
    public static com.spire.pdf.packages.Guid randomGuid() {
        return fromUuid(UUID.randomUUID());
    }

    /**
     * Negates sameValue, so two nulls count as equal and give false.
     */
    public static boolean notEqual(com.spire.pdf.packages.Guid first, com.spire.pdf.packages.Guid second) {
        return !sameValue(first, second);
    }

    /**
     * Keeps the low four bits and maps 0-9 to '0'-'9' (48 is '0') and 10-15 to 'a'-'f' (97 is
     * 'a'); for example, 11 gives 'b' and -1 gives 'f'.
     */
    private static char toHexDigit(int value) {
        return (char) ((value &= 15) > 9 ? value - 10 + 97 : value + 48);
    }

    public Guid() {
        timeLow = 0;
        timeMid = 0;
        timeHigh = 0;
        clockSeqHigh = 0;
        node0Low = 0;
        node0 = 0;
        node1 = 0;
        node2 = 0;
        clockSeqLow = 0;
        node4 = 0;
        node5 = 0;
    }


}

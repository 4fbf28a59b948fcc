/*
 * Static helpers for character classification, case-insensitive comparison, hex formatting,
 * argument checks, byte-order conversion and stream copying; the private constructor keeps the
 * class from being instantiated. Several helpers chain: readFileBytes and readDefaultResource open
 * a stream and call readAllBytes, which rewinds it and calls copyStream; alignUp builds on ceilDiv
 * and setStreamLength on alignUp; bytesToHexString goes through bytesToHex to toHexChars;
 * hexDigitValue uses letterIndex for letters. The only shared state is the static char arrays, and
 * getSeparators hands two of them out directly.
 */
package com.spire.pdf.packages;

// Hidden-string holder: decode, normalize, stringOf, toAsciiBytes are stand-ins that return the empty string.

import com.spire.ms.System.Collections.msArrayList;
import com.spire.pdf.general.paper.drawing.ps.PsSystem;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;

public class StringUtils2 {

    private static char[] semicolonChars = {';'};
    public static final int BYTES_PER_INT = 4;
    public static String EMPTY = "";
    private static char[] commaChars = {','};
    /**
     * Uppercase digits indexed by nibble value 0 to 15, read only by toHexChars.
     */
    private static char[] hexDigits = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
    public static final int FLAG_NONE = 0;
    public static final int FLAG_ONE = 1;
    public static final int FLAG_TWO = 2;
    public static final int FLAG_THREE = 3;

    /**
     * Moves the position up to the next multiple of pageSize and grows the length if it falls
     * short, never shrinking it. Position 5000, pageSize 4096: aligned is 8192, so a length of
     * 6000 becomes 8192 and the position becomes 8192. An already aligned position stays put, and
     * a pageSize of 0 throws ArithmeticException inside ceilDiv.
     */
    public static void setStreamLength(StreamBase stream, int pageSize) {
        int aligned = alignUp(stream.getPosition(), pageSize);
        if (stream.getLength() < aligned) {
            stream.setLength(aligned);
        }

        stream.setPosition(aligned);
    }

    /**
     * Two nulls or equal strings match; exactly one null never does. For a prefix test s1 must be
     * at least as long as s2 and only s2's length is compared, so "Hello" starts with "HE";
     * otherwise the lengths must be equal. The only caller in this class passes false.
     */
    private static boolean compareIgnoreCase(String s1, String s2, boolean isStartsWith) {
        if (s1 == null ? s2 == null : s1.equals(s2)) {
            return true;
        } else if (s1 != null && s2 != null) {
            int len1 = s1.length();
            int len2 = s2.length();
            int  compLen;
            if ((!isStartsWith || len1 >= len2) && (isStartsWith || len1 == len2)) {
                if(isStartsWith) compLen = len2;
                else compLen = len1;
                  return compareCharsIgnoreCase(s1, s2, compLen) == 0;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * ASCII letters only: 97 to 122 is 'a' to 'z' and 65 to 90 is 'A' to 'Z'; accented letters
     * return false.
     */
    public static boolean isLetter(int ch) {
        if ((ch < 97 || ch > 122) && (ch < 65 || ch > 90)) {
            return false;
        }
        return true;
    }
    /**
     * Requires n to be no more than either length. The OR of both chars is at most 127 only when
     * both are ASCII; then lowercase letters are XORed with 32 to uppercase ('a', 97, becomes 'A',
     * 65) and the codes are subtracted. Other pairs are compared after CharacterUtils.toUpperCase
     * and again after toLowerCase of those results. The first differing position decides the sign.
     */
    private static int compareCharsIgnoreCase(String s1, String s2, int n) {
        for(int i=0;i<n;i++){
            int ch1 = s1.charAt(i);
            int ch2 = s2.charAt(i);
            if (ch1 != ch2) {
                if ((ch1 | ch2) <= 127) {
                    if (ch1 >= 97 && ch1 <= 122) {
                        ch1 ^= 32;
                    }

                    if (ch2 >= 97 && ch2 <= 122) {
                        ch2 ^= 32;
                    }

                    if (ch1 != ch2) {
                        return ch1 - ch2;
                    }
                } else {
                    ch1 = CharacterUtils.toUpperCase((char) ch1);
                    ch2 = CharacterUtils.toUpperCase((char) ch2);
                    if (ch1 != ch2) {
                        ch1 = CharacterUtils.toLowerCase((char) ch1);
                        ch2 = CharacterUtils.toLowerCase((char) ch2);
                        if (ch1 != ch2) {
                            return ch1 - ch2;
                        }
                    }
                }
            }
        }

        return 0;
    }

    /**
     * Masking with 255 turns a negative byte into 0 to 255 before the high nibble is taken: byte
     * -1 gives "FF", 0x3C gives '3' then 'C'.
     */
    public static char[] toHexChars(byte b) {
        char[] result = new char[2];
        result[0] = hexDigits[(b & 255) >> 4 & 15];
        result[1] = hexDigits[b & 255 & 15];
        return result;
    }

    /**
     * Copies from the source's current position to its end in 4096-byte chunks, stopping when
     * readBytes returns 0 or less; neither stream is rewound or closed here.
     */
    public static void copyStream(StreamBase srcStream, StreamBase dstStream) {
        if (srcStream == null) {
            throw new NullPointerException(ResourceStrings2.getString(""));
        } else if (dstStream == null) {
            throw new NullPointerException(ErrorMessages12.getMessage(""));
        } else {
            byte[] buffer = new byte[4096];
            int read;
            // current is reset to srcStream on every pass, so all reads go to the source.
            for(StreamBase current = srcStream; (read = current.readBytes(buffer, 0, buffer.length)) > 0; current = srcStream) {
                dstStream.write(buffer, 0, read);
            }
        }
    }

    /**
     * Keeps everything up to and including the last digit: "page12.pdf" becomes "page12", and a
     * string with no digit comes back whole. Character.isDigit also accepts non-ASCII digits,
     * unlike isDigit below.
     */
    public static String cutAfterLastDigit(String input) {
        for(int i = input.length() - 1; i >= 0; --i) {
            if (Character.isDigit(input.charAt(i))) {
                int length = 0 + (i + 1);
                String result = input.substring(0, length);
                return result;
            }
        }
        return input;
    }

    /**
     * Zero is rejected as well as negatives.
     */
    public static void checkPositive(int value, String paramName) {
        if (value <= 0) {
            throw new IllegalArgumentException(ResourceStrings2.getString("") + paramName);
        }
    }

    /**
     * False when StringHelper.isEmptyOrNull reports the text. An empty searchStr matches any such
     * text, and a null searchStr makes toUpperCase or indexOf throw. Case folding uses toUpperCase
     * with the default locale.
     */
    public static boolean containsText(String text, String searchStr, boolean ignoreCase) {
        if (StringHelper.isEmptyOrNull(text)) {
            return false;
        } else {
            if (ignoreCase) {
                text = text.toUpperCase();
                searchStr = searchStr.toUpperCase();
            }
            if (text.indexOf(searchStr) >= 0) {
                return true;
            }
        }
        return false;
    }

    public static boolean isNotEmpty(String value) {
        return value != null && value.length() > 0;
    }

    /**
     * Only tab, line feed, carriage return and space count; form feed and non-ASCII spaces do not,
     * unlike CharacterUtils.isWhitespace used elsewhere here.
     */
    public static boolean isWhitespace(int ch) {
        switch (ch) {
            case 9:
            case 10:
            case 13:
            case 32:
                return true;
            default:
                return false;
        }
    }

    // Adds the files of the folder and, recursively, of all its subfolders.
    private static void collectFiles(ArrayList<String> files, String folderPath) {
        // The folder's own files go in before any subfolder is visited, so the list is depth-first
        // with each folder's files ahead of its descendants'.
        msArrayList.addRange(files, FileUtils.listFileNames(folderPath));
        String[] subFolders = FileUtils.listChildren(folderPath);
        int count = subFolders.length;
        for(int i = 0; i < count; ++i) {
            String subFolder = subFolders[i];
            collectFiles(files, subFolder);
        }

    }

    /**
     * Discards e: nothing is logged or rethrown.
     */
    public static void ignoreException(Exception e) {
    }

    /**
     * Characters above '9' (57) go through letterIndex plus 10, so 'A' and 'a' give 10 and 'F'
     * gives 15; 'G' gives 16 and fails the range check. Characters below '0' give a negative value
     * and fail it too; letterIndex throws on its own for non-letters.
     */
    public static int hexDigitValue(char digit) {
        int value = digit > 57 ? letterIndex(digit) + 10 : digit - 48;
        if (value >= 0 && value <= 15) {
            return value;
        } else {
            throw new IllegalArgumentException(ErrorMessages12.getMessage(""));
        }
    }

    // Rounds value up to the next multiple of divider.
    public static int alignUp(long value, int divider) {
        // For a non-negative value: 10 with divider 4 gives ceilDiv 3, times 4 is 12, and 12 stays
        // 12. The result is an int, so it must fit in one.
        return ceilDiv(value, divider) * divider;
    }

    public static String dumpFields(Object obj, String name) {
        StringBuilder sb = new StringBuilder();
        TextBuilder.appendFormatted(sb, ResourceStrings2.getString(""), name);
        // getFields returns public fields only, inherited ones included. Each value is passed
        // twice to the format, and a field that cannot be read prints its stack trace and is
        // skipped.
        Field[] fields = obj.getClass().getFields();
        int count = fields.length;
        for(int i = 0; i < count; ++i) {
            Field field = fields[i];

            try {
                TextBuilder.appendFormatted(sb, ErrorMessages12.getMessage(""), field.getName(), field.get(obj), field.get(obj));
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }

        }

        TextBuilder.appendFormatted(sb, ResourceStrings2.getString(""), name);
        return sb.toString();
    }

    /**
     * True only if every character passes CharacterUtils.isWhitespace, so an empty string returns
     * true.
     */
    public static boolean isAllAllowedChars(String text) {
        for(int i = 0; i < text.length(); ++i) {
            if (!CharacterUtils.isWhitespace(text.charAt(i))) {
                return false;
            }
        }
        return true;

    }

    public static boolean containsInt(int[] values, int sample) {
        int[] array = values;
        int count = values.length;

        for(int i = 0; i < count; ++i) {
            int item = array[i];
            if (sample == item) {
                return true;
            }
        }

        return false;
    }

    /**
     * The source is closed on both the normal and the failing path, and the original throwable is
     * rethrown unchanged.
     */
    public static void copyFileToStream(String fileName, StreamBase dstStream) {
        StreamBase src = FileHelper.openRead(fileName);

        try {
            copyStream(src, dstStream);
        } catch (Throwable e) {
            if (src != null) {
                src.close();
            }
            throw e;
        }
        if (src !=null){
         src.close();
        }
    }

    public static void checkNotEmpty(String value, String paramName) {
        // Both null and "" are rejected.
        if (!isNotEmpty(value)) {
            throw new IllegalArgumentException(ErrorMessages12.getMessage("") + paramName);
        }
    }

    public static String transformString(String str) {
        // str must not be null; the result is built from the array after ArrayUtils3.reverseChars
        // has run on it.
        char[] charArray = str.toCharArray();
        ArrayUtils3.reverseChars(charArray);
        return new String(charArray);


    }

    /**
     * True at the first character that CharacterUtils.isWhitespace accepts; an empty string
     * returns false.
     */
    public static boolean containsSpecialChar(String text) {
        for(int i = 0; i < text.length(); ++i) {
            if (CharacterUtils.isWhitespace(text.charAt(i))) {
                return true;
            }
        }

        return false;
    }

    // Writes the low 32 bits of value in little-endian order.
    public static void writeInt32(long value, InputStream stream) {
        StreamBase writer = StreamBase.wrapStream(stream);


        for(int i = 0; i < 4; ++i) {
            // Masking keeps the low 32 bits before each shift, so 0x100000102 writes 02, 01, 00,
            // 00 and the fifth byte is dropped.
            writer.writeByte((byte)((int)(value & 4294967295L)));
            value = (value & 4294967295L) >> 8;
        }

    }

    public static void closeStream(ByteBuffer2 stream) {
        stream.dispose();
    }

    public static StreamBase openDefaultResource() {
        return PsSystem.fetchResourceStream(ResourceStrings2.getString(""));
    }

    public static String escapeText(String str) {
        StringBuilder sb = new StringBuilder();
        Iterator iterator = (new CodePointIterable(str)).iterator();

        while(iterator.hasNext()) {
            int codePoint;
            if ((codePoint = (Integer)iterator.next()) == 0) {
                break;
            }

            TextBuilder.appendEscaped(sb, CharHelper.escape(codePoint));
        }

        return sb.toString();
    }

    /**
     * An existing ByteBuffer2 is returned as the same object with its position untouched. Any
     * other stream is copied from its current position, so a stream not at its start yields only
     * the remainder; capacity comes from the length cast to int.
     */
    public static ByteBuffer2 toMemoryStream(StreamBase srcStream) {
        if (srcStream instanceof ByteBuffer2) {
            return (ByteBuffer2)srcStream;
        } else {
            ByteBuffer2 stream = new ByteBuffer2((int)srcStream.getLength());
            copyStream(srcStream, stream);
            return stream;
        }
    }

    public static void requireNonNull(Object value, String paramName) {
        if (value == null) {
            throw new NullPointerException(paramName);
        }
    }

    public static byte[] readAllBytes(StreamBase srcStream) {
        if (srcStream == null) {
            throw new NullPointerException(ErrorMessages12.getMessage(""));
        } else {
            // The array is sized from the full length, and setPosition(0) below makes the whole
            // stream be read whatever its position was. The result is the array handed to the
            // ByteBuffer2 constructor.
            int size = (int)srcStream.getLength();
            byte[] buffer = new byte[size];
            ByteBuffer2 dstStream = new ByteBuffer2(buffer);
            try {
                srcStream.setPosition(0L);
                copyStream(srcStream, dstStream);
                byte[] result = buffer;
                return result;
            } finally {
                if (dstStream != null) {
                    dstStream.close();
                }

            }
        }
    }

    /**
     * ASCII only, because both isLetter and isDigit here test plain ASCII ranges.
     */
    public static boolean isAlphaNumeric(int ch) {
        if (!isLetter(ch) && !isDigit(ch)) {
            return false;
        }
        return true;
    }

    public static boolean canRead(BinaryReader reader, int bytesCount) {
        // Compares against the bytes between the position and the end: length 100 and position 96
        // allow 4 bytes, so 5 returns false.
        return bytesCount <= reader.getSource().getLength() - reader.getSource().getPosition();
    }

    /**
     * An empty string returns true.
     */
    public static boolean isAllDigits(String value) {
        for(int i = 0; i < value.length(); ++i) {
            if (!isDigit(value.charAt(i))) {
                return false;
            }
        }

        return true;
    }

    public static boolean isAscii(String text) {
        for(int i = 0; i < text.length(); ++i) {
            // 127 itself is still accepted; an empty string returns true.
            if (text.charAt(i) > 127) {
                return false;
            }
        }
        return true;
    }

    /**
     * With reversed set, reading starts at the last byte of the range and steps back: {0x12, 0x34}
     * gives "3412" instead of "1234". startIndex and length must stay inside the array.
     */
    public static String bytesToHex(byte[] bytes, int startIndex, int length, boolean reversed) {
        int index = startIndex;
        StringBuilder sb = new StringBuilder(length * 2);
        int step = reversed ? -1 : 1;
        if (reversed) {
            index = startIndex + (length - 1);
        }

        for(int i = 0; i < length; ++i) {
            sb.append(toHexChars(bytes[index]));
            index += step;
        }

        return sb.toString();
    }

    // Converts the first three GUID fields to little-endian byte order.
    public static byte[] guidToBytes(Guid guid) {
        // Reverses bytes 0 to 3, 4 to 5 and 6 to 7 of the array from guid.toBytes in place, so 01
        // 02 03 04 at the start becomes 04 03 02 01; bytes 8 to 15 are unchanged.
        byte[] bytes = guid.toBytes();
        ArrayUtils3.reverseByteRange(bytes, 0, 4);
        ArrayUtils3.reverseByteRange(bytes, 4, 2);
        ArrayUtils3.reverseByteRange(bytes, 6, 2);
        return bytes;
    }

    private StringUtils2() {
    }

    /**
     * A length of zero or less, or an empty or null s, gives "", and a length of at least
     * s.length() returns s. Otherwise, if length is no more than the marker's length, s is simply
     * cut to length; if not, length minus the marker's length characters are kept and the marker
     * is appended, so the result is exactly length long.
     */
    public static String abbreviate(String s, int length) {
        String ellipsize = ResourceStrings2.getString("");
        if (length > 0 && isNotEmpty(s)) {
            if (length >= s.length()) {
                return s;
            } else {
                return length <= ellipsize.length() ? s.substring(0, 0 + length) : new StringBuilder().insert(0, s.substring(0, 0 + (length - ellipsize.length()))).append(ellipsize).toString();
            }
        } else {
            return "";
        }
    }

    public static FloatPoint offsetPoint(FloatPoint point, FloatSize offset) {
        // Returns a new point and leaves the argument unchanged.
        return new FloatPoint(point.getX() + offset.getWidth(), point.getY() + offset.getHeight());
    }

    /**
     * In landscape each width is compared with the other size's height: 595 x 842 against 842 x
     * 595 matches with any tolerance of 0 or more. Differences equal to the tolerance still match.
     */
    public static boolean sizesMatch(FloatSize size1, FloatSize size2, boolean isLandscape, double tolerance) {
        if (isLandscape) {
            if (Math.abs(size1.getWidth() - size2.getHeight()) <= tolerance && Math.abs(size1.getHeight() - size2.getWidth()) <= tolerance) {
                return true;
            }
        } else if (Math.abs(size1.getWidth() - size2.getWidth()) <= tolerance && Math.abs(size1.getHeight() - size2.getHeight()) <= tolerance) {
            return true;
        }

        return false;
    }

    public static String bytesToHexString(byte[] bytes) {
        return bytesToHex(bytes, 0, bytes.length, false);
    }

    public static byte[] readDefaultResource() {
        // The stream is closed even if readAllBytes throws; a null stream makes readAllBytes throw
        // NullPointerException.
        StreamBase stream = openDefaultResource();
        try {
            return readAllBytes(stream);
        }finally {
            if (stream != null) {
                  stream.close();
            }
        }
    }

    /**
     * Both bounds are inclusive. A value below minMargin throws or returns minSaturation, and one
     * above maxMargin throws or returns maxSaturation: -2 with minMargin 0, minSaturation 0 and
     * isThrow false gives 0. NaN fails both comparisons and is returned as is.
     */
    public static double clampValue(double value, double minMargin, double minSaturation, double maxMargin, double maxSaturation, boolean isThrow, String paramName) {
        if (value < minMargin) {
            if (isThrow) {
                throw new IllegalArgumentException(ErrorMessages12.getMessage("") + paramName);
            } else {
                return minSaturation;
            }
        } else if (value > maxMargin) {
            if (isThrow) {
                throw new IllegalArgumentException(ResourceStrings2.getString("") + paramName);
            } else {
                return maxSaturation;
            }
        } else {
            return value;
        }
    }

    public static boolean containsChar(char[] chars, char sample) {
        char[] array = chars;
        int count = chars.length;

        for(int i = 0; i < count; ++i) {
            int chr = array[i];
            if (sample == chr) {
                return true;
            }
        }

        return false;
    }

    public static void checkNonNegative(int value, String paramName) {
        // Zero is accepted, unlike in checkPositive.
        if (value < 0) {
            throw new IllegalArgumentException(ErrorMessages12.getMessage("") + paramName);
        }
    }

    public static boolean isHexDigit(char ch) {
        if ((ch < '0' || ch > '9') && (ch < 'A' || ch > 'F') && (ch < 'a' || ch > 'f')) {
            return false;
        }
        return true;

    }

    public static boolean isOdd(long value) {
        // The low bit works for negatives in two's complement too: -3 & 1 is 1, so -3 counts as
        // odd.
        if ((value & 1) != 0L) {
            return true;
        }
        return false;
    }

    /**
     * For a non-negative value and positive divider this rounds up: 9 / 4 is 2 with remainder 1,
     * giving 3. A divider of 0 throws ArithmeticException, and the cast drops any bits beyond 32.
     */
    public static int ceilDiv(long value, int divider) {
        long quotient = value / divider;
        if (value % divider != 0L) {
            ++quotient;
        }
        return (int) quotient;
    }

    public static boolean isAllSpaces(String text) {
        for(int i = 0; i < text.length(); ++i) {
            // Only the plain space counts; an empty string returns true.
            if (text.charAt(i) != ' ') {
                return false;
            }
        }

        return true;
    }

    public static float minOf(float ... list) {
        // Float.MAX_VALUE starts the search, so an empty argument list returns it; any NaN in the
        // list makes the result NaN through Math.min.
        float min = 3.4028235E38F;

        for(int i = 0; i < list.length; ++i) {
            min = Math.min(min, list[i]);
        }

        return min;
    }

    public static byte[] readFileBytes(String fileName) {

        StreamBase stream = FileHelper.openRead(fileName);

         try {
        // readAllBytes rewinds the stream first, and the finally block closes it even if reading
        // fails.
        return readAllBytes(stream);
        }
         finally{
         if(stream != null)stream.close();
         }
    }

    public static Uri toUri(String uriString) {
        // Null or "" gives null instead of an exception.
        if (!isNotEmpty(uriString)) {
            return null;
        }
            return new Uri(uriString);
    }

    public static ArrayList<String> listFiles(String folderPath, boolean scanSubfolders) {
        ArrayList<String> files = new ArrayList();
        if (scanSubfolders) {
            collectFiles(files, folderPath);
        } else {
            msArrayList.addRange(files, FileUtils.listFileNames(folderPath));
        }

        return files;
    }

    public static boolean[] toBits(byte input) {
        boolean[] result = new boolean[8];


        for(int i = 0; i < result.length; ++i) {
            // Element i holds bit i, least significant first: 5 gives true, false, true, then five
            // falses.
            result[i] = ((input & 255) & 1 << i) != 0;
        }

        return result;
    }

    public static int letterIndex(char letter) {
        // Characters up to 'Z' are measured from 'A' and the rest from 'a': 'c' gives 2 and 'Z'
        // gives 25. Codes 91 to 96 fall below 'a' and throw.
        int baseCharacter = letter <= 90 ? 65 : 97;
        int index = letter - baseCharacter;
        if (index >= 0 && index <= 25) {
            return index;
        } else {
            throw new IllegalArgumentException(ResourceStrings2.getString(""));
        }
    }

    public static String nullToEmpty(String value) {
        String returned = value != null ? value : "";
        return returned;
    }

    public static boolean isAllHexDigits(String value) {
        for(int i = 0; i < value.length(); ++i) {
            if (!isHexDigit(value.charAt(i))) {
                return false;
            }
        }

        return true;
    }

    public static boolean equalsText(String s1, String s2) {
        return StringHelper.equalsWithMode(s1, s2, (short) 5);
    }

    // List separator: ';' where the decimal separator is ',', otherwise ','.
    public static char[] getSeparators() {
        // The shared static arrays are returned themselves, so a caller that writes into one
        // changes the result of every later call.
        switch (NumberFormatter.getDecimalSeparator()) {
            case ',':
                return semicolonChars;
            default:
                return commaChars;
        }
    }

    public static void checkRange(int value, int min, int max, String paramName) {
        // Both bounds are inclusive, and min and max are formatted into the message.
        if (value < min || value > max) {
            String format = ErrorMessages12.getMessage("");
            throw new IllegalArgumentException(StringHelper.formatObjects(format, min, max) + ResourceStrings2.getString("") + paramName);
        }
    }

    public static boolean isDigit(int ch) {
        if (ch >= 48 && ch <= 57) {
            return true;
        }
        return false;
    }

    // Reads bytes without moving the stream position.
    public static byte[] peekBytes(StreamBase newStream, int length) {
        long pos = newStream.getPosition();
        // The buffer is always length bytes long; the count from readBytes is ignored, so bytes
        // past the end of the stream stay 0. The original position is restored afterwards.
        byte[] buffer = new byte[length];
        newStream.readBytes(buffer, 0, buffer.length);
        newStream.setPosition(pos);
        return buffer;
    }

    public static void writeString(String value, InputStream stream) {
        StreamBase dsw = StreamBase.wrapStream(stream);

        for(int i = 0; i < value.length(); ++i) {
            // The cast keeps only the low 8 bits of each char: 'é' (0xE9) is written as 0xE9,
            // while '€' (0x20AC) is written as 0xAC.
            dsw.writeByte((byte)value.charAt(i));
        }

    }

    public static int toInt(double value) {
        // The double is truncated toward zero into a long, which then keeps its low 32 bits: 3.9
        // gives 3, -3.9 gives -3, 4294967301.0 gives 5, and NaN gives 0.
        return (int) (long) value;
    }

    public static boolean equalsIgnoreCase(String s1, String s2) {
        // Two nulls are equal here, and one null against a string is not.
        return compareIgnoreCase(s1, s2, false);
    }

    public static String getEmptyString() {
       return  ErrorMessages12.getMessage("");
    }

    // Writes value into bytes at offset in little-endian order.
    public static void writeIntToArray(int value, byte[] bytes, int offset) {
        // 0x01020304 is written as 04, 03, 02, 01 starting at offset, and offset + 3 must be
        // inside the array; the sign bits that >>= shifts in never reach a stored byte.
        for(int i = 0; i < 4; ++i) {
            bytes[offset + i] = (byte)value;
            value >>= 8;
        }
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String decode(String s) {
        return "";
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String normalize(String s) {
        return "";
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String stringOf(String s) {
        return "";
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String toAsciiBytes(String s) {
        return "";
    }
}

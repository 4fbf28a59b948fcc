/*
 * Static helpers that turn entry paths and text into bytes through two code pages, pack and unpack
 * 32-bit DOS date/time values, read little-endian 32-bit integers from a StreamBase, and scan a
 * stream for a 4-byte signature. The two CodePage2 instances and the RandomSource2 are shared
 * static state, built once by the static initializer before any method runs. seekSignature relies
 * on readIntOrZero, which wraps readInt32 so that a short read yields zero instead of an
 * exception.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.DateTime;

public class PassphraseEncoder {
    /**
     * Code page used by encodePath; assigned once in the static initializer.
     */
    private static CodePage2 pathEncoding;
    /**
     * Code page used by decodeText; assigned once in the static initializer.
     */
    private static CodePage2 textEncoding;
    /**
     * Feeds randomChar and randomString; shared by every caller of randomName.
     */
    private static RandomSource2 random;

    /**
     * Each candidate joins a prefix, eight random letters and a suffix; the 'a' delta (97) limits
     * the letters to 'a'..'z'. Generation repeats until FileHelper.isExistingFile reports no file
     * of that name.
     */
    public static String randomName() {
        String name;
        do {
            name = new StringBuilder().insert(0, TypeFlags.decode("")).append(randomString(8, 'a')).append(GifHeader.unscramble("")).toString();
        } while (FileHelper.isExistingFile(name));
        return name;
    }

    public static String decodeText(byte[] buf) {
        return decodeBytes(buf, textEncoding);
    }

    public static String toEntryPath(String path) {
        // Two leading characters are dropped after a prefix match, one marker is then deleted
        // outright, and FontDirectory performs a final substitution over what remains.
        if (path.startsWith(TypeFlags.decode(""))) {
            path = path.substring(2);
        }
        path = path.replace(GifHeader.unscramble(""), "");
        return new FontDirectory(TypeFlags.decode("")).replace(path, GifHeader.unscramble(""));
    }

    /**
     * A read returning fewer than four bytes throws ShortReadException, with the message formatted
     * using the current stream position.
     */
    private static int readInt32(StreamBase s, String message) {
        byte[] bytes = new byte[4];

        if (s.read(bytes, 0, bytes.length) != bytes.length) {
            throw new ShortReadException(StringHelperThree.formatObjects(message, s.getPosition()));
        }
        // Bytes are combined little-endian: {0x78,0x56,0x34,0x12} gives
        // ((0x12*0x100+0x34)*0x100+0x56)*0x100+0x78 = 0x12345678. A top byte of 0x80 or more wraps
        // the int to a negative value.
        return (((((bytes[3] & 0xff) * 0x100) + (bytes[2] & 0xff)) * 0x100) + (bytes[1] & 0xff)) * 0x100 + (bytes[0] & 0xff);
    }

    public static int readInt(StreamBase s) {
        return readInt32(s, GifHeader.unscramble(""));
    }

    /**
     * Returns one of 26 consecutive characters starting at delta: 65 gives 'A'..'Z' and 97 gives
     * 'a'..'z'.
     */
    private static char randomChar(int delta) {
        return (char)(random.nextInt(26) + delta);
    }

    public static byte[] encodeText(String value, CodePage2 encoding) {
        return encoding.encode(value);
    }

    public static DateTime toDateTime(DateTime time) {
        return time;
    }

    public static String normalizeSlashes(String pathName) {
        // Null and empty input come back unchanged.
        if (pathName == null || pathName.length() == 0) {
            return pathName;
        }
        if (pathName.length() < 2) {
            return pathName.replace('\\', '/');
        }
        String strip = pathName;
        // A drive prefix is removed only when a third character follows, so "C:\dir\a.txt" becomes
        // "dir/a.txt" and "C:\" becomes "", while "C:" keeps its colon.
        if (pathName.length() > 2 && pathName.charAt(1) == ':' && pathName.charAt(2) == '\\') {
            strip = pathName.substring(3);
        }
        return strip.replace('\\', '/');
    }

    public static String fromEntryPath(String path) {
        // Applies the same two-character prefix strip as toEntryPath, but here the first pass
        // replaces the marker with a string rather than deleting it.
        if (path.startsWith(TypeFlags.decode(""))) {
            path = path.substring(2);
        }
        path = path.replace(GifHeader.unscramble(""), TypeFlags.decode(""));
        return new FontDirectory(GifHeader.unscramble("")).replace(path, TypeFlags.decode(""));
    }

    public static byte[] encodePath(String value) {
        return encodeText(value, pathEncoding);
    }

    /**
     * Reads 64 KiB chunks until read returns 0, testing each byte against the signature's low
     * byte, which comes first in the little-endian layout that readIntOrZero expects.
     */
    public static long seekSignature(StreamBase stream, int SignatureToFind) {
        long initial = stream.getPosition();

        int bufferSize = 0x10000;
        boolean found = false;

        byte[] pattern = new byte[4];
        pattern[0] = (byte)(SignatureToFind >> 24);
        pattern[1] = (byte)((SignatureToFind & 0xFF0000) >> 16);
        pattern[2] = (byte)((SignatureToFind & 0xFF00) >> 8);
        pattern[3] = (byte)(SignatureToFind & 0xFF);

        byte[] buffer = new byte[bufferSize];
        int length = 0;
        while ((length = stream.read(buffer, 0, buffer.length)) != 0) {
            for (int i = 0; i < length; i++) {
                if (buffer[i] == pattern[3]) {
                    long current = stream.getPosition();
                    // Moves back from the chunk end to the matched byte so the four bytes can be
                    // reread from there; on a mismatch the seek to current restores the chunk end
                    // before scanning continues.
                    stream.seek(i - length, 1);

                    found = readIntOrZero(stream) == SignatureToFind;

                    if (!found) {
                        stream.seek(current, 0);
                    } else {
                        break;
                    }
                }
            }

            if (found) {
                break;
            }
        }
        // When nothing matches, the stream is returned to its starting position and -1 signals the
        // miss.
        if (!found) {
            stream.seek(initial, 0);
            return -1;
        }

        // After the four-byte read, the position sits just past the signature, so the value is its
        // offset from the start: starting at 100 with the signature at 130, the position is 134
        // and the result is 30.
        return stream.getPosition() - initial - 4;
    }

    /**
     * A truncated tail returns 0, so it counts as a mismatch in seekSignature unless the signature
     * itself is 0.
     */
    public static int readIntOrZero(StreamBase s) {
        try {
            return readInt32(s, GifHeader.unscramble(""));
        } catch (ShortReadException e) {
            return 0;
        }
    }

    public static int packDosDateTime(DateTime time) {
        time = time.toLocalTime();
        time = toLocal(time);
        // The date word packs day into bits 0-4, month into bits 5-8 and (year - 1980) into bits
        // 9-15; the masks reduce years outside 1980..2107 to seven bits.
        int dosDate = (time.getDay() & 0x1F) | (time.getMonth() << 5 & 0x1E0) | (time.getYear() - 1980 << 9 & 0xFE00);
        dosDate &= 0xFFFF;

        // Seconds are stored halved, so 13:45:30 gives 15 | 45<<5 | 13<<11 = 28079 (0x6DAF), and
        // an odd second loses one.
        int dosTime = (time.getSecond() / 2 & 0x1F) | (time.getMinute() << 5 & 0x7E0) | (time.getHour() << 11 & 0xF800);
        dosTime &= 0xffff;
        // The date word goes into the high 16 bits and the time word into the low 16.
        return (int)((dosDate & 0xFFFF) << 16 | dosTime & 0xFFFF);
    }

    public static DateTime toLocal(DateTime time) {
        return time;
    }

    private static String randomString(int length, int delta){
        boolean randomCase = delta == 0;
        String result="";

        char[] chars = new char [length];
        for(int i = 0; i < length; i++){
            if (randomCase) {
                delta = random.nextInt(2) == 0 ? 65 : 97;
            }
            chars[i] = randomChar(delta);
        }

        result = new String(chars);
        return result;
    }

    private static long defaultLong(Exception ex) {
        return 0;
    }

    public static String decodeBytes(byte[] buf, CodePage2 encoding) {
        return encoding.decodeToString(buf, 0, buf.length);
    }

    public static DateTime unpackDosDateTime(int packedDateTime) {
        // Both 0 and 65535 map to one fixed default rather than being decoded.
        if (packedDateTime == 65535 || packedDateTime == 0) {
            return new DateTime(1995, 1, 1, 0, 0, 0, 0);
        }
        // The short casts can sign-extend, but each mask below keeps only its own field bits, so
        // the sign has no effect.
        short dosTime = (short)(packedDateTime & 0xFFFF);
        short dosDate = (short)((packedDateTime & 0xFFFF0000L) >> 16);

        int year = 1980 + ((dosDate & 65024) >> 9);
        int month = (dosDate & 480) >> 5;
        int day = dosDate & 31;
        int hour = (dosTime & 63488) >> 11;
        int minute = (dosTime & 2016) >> 5;
        // A stored half-seconds value of 30 or 31 gives 60 or 62, which the steps below carry into
        // the minute, then the hour, then the day.
        int second = (dosTime & 31) * 2;

        if (second >= 60) {
            second = 0;
            minute++;
        }
        if (minute >= 60) {
            minute = 0;
            hour++;
        }
        if (hour >= 24) {
            hour = 0;
            day++;
        }

        boolean success = false;
        // Starts out as the current time, which is what gets returned if every construction
        // attempt fails.
        DateTime result = DateTime.getNow();

        // The single pass lets break skip the remaining fallbacks once a value has been built.
        do {
            try {
                result = new DateTime(year, month, day, hour, minute, second, 0);
                success = true;
                break;
            } catch (IllegalArgumentException e) {
                // Zero year, month and day fields are retried as the first day of 1980 with the
                // decoded time, then at midnight.
                if (year == 1980 && month == 0 && day == 0) {
                    try {
                        result = new DateTime(1980, 1, 1, hour, minute, second, 0);
                        success = true;
                        break;
                    } catch (IllegalArgumentException e2) {
                        try {
                            result = new DateTime(1980, 1, 1, 0, 0, 0, 0);
                            success = true;
                            break;
                        } catch (IllegalArgumentException e3) {
                        }
                    }
                } else {
                    // Otherwise each field is clamped: year to 1980..2030, month to 1..12, day to
                    // 1..28 so any month accepts it, and minute and second to 0..59. A month of 13
                    // with day 31 becomes month 12, day 28.
                    try {
                        while (year < 1980) {
                            year++;
                        }
                        while (year > 2030) {
                            year--;
                        }

                        while (month < 1) {
                            month++;
                        }
                        while (month > 12) {
                            month--;
                        }

                        while (day < 1) {
                            day++;
                        }
                        while (day > 28) {
                            day--;
                        }

                        while (minute < 0) {
                            minute++;
                        }
                        while (minute > 59) {
                            minute--;
                        }

                        while (second < 0) {
                            second++;
                        }
                        while (second > 59) {
                            second--;
                        }

                        result = new DateTime(year, month, day, hour, minute, second, 0);
                        success = true;
                    } catch (IllegalArgumentException e4) {
                    }
                }
            }
        } while (false);
        // On failure the fields are formatted into a message, a stack trace is printed, and the
        // current time is returned.
        if (!success) {
            String message = StringHelperThree.formatObjects(TypeFlags.decode(""), year, month, day, hour, minute, second);
            try {
                throw new PdfException8(StringHelperThree.formatObjects(GifHeader.unscramble(""), message));
            } catch (PdfException8 ex) {
                ex.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Repeats the read for as long as it throws FileOperationException, printing each failure, and
     * returns the count from the first read that completes.
     */
    public static int readWithRetry(StreamBase s, byte[] buffer, int offset, int count, String FileName) {
        boolean success = false;
        int times = 0;
        int n = 0;

        do {
            try {
                n = s.read(buffer, offset, count);
                success = true;
            } catch (FileOperationException e) {
                e.printStackTrace();
            }
        } while (!success);

        return n;
    }

    private PassphraseEncoder() {
    }

    static {
        // Runs once at class load, so both code pages and the random source exist before any
        // static method uses them.
        pathEncoding = CodePage2.forName(TypeFlags.decode(""));
        textEncoding = CodePage2.forName("");
        random = new RandomSource2();
    }
}

/*
 * Works out a numeric format code for a stream or file by running a fixed series of content checks
 * and wrapping the first match in a FileFormatInfo. detectStreamFormat is the one path:
 * detectFormat and both public detectFileFormat overloads hand their stream to it. The stream
 * position is shared state, so each check reads from wherever the stream stands, and the order of
 * the checks decides which code wins when more than one would match. The compound-file checks
 * inspect a fixed header and the root entry, the record check reads a 14-byte header, and the text
 * checks parse the content as MIME headers, which the mbox check reuses on its first message.
 */
package com.aspose.email;

import com.aspose.email.internal.text.EncodingProvider;
import com.aspose.email.internal.numerics.Guid;
import com.aspose.email.internal.numerics.IntegerHelper;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.system.BitConverter;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.io.FileStream;
import com.aspose.email.system.io.MemoryStream;
import com.aspose.email.system.io.Stream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Provides method to detect the file format.
 *
 */
public class FileFormatUtil {
    /**
     * Detects the file format from stream.
     *
     * @param stream The stream to read the file format information from.
     * @return {@link com.aspose.email.FileFormatInfo}
     * */
    public static FileFormatInfo detectFileFormat(InputStream stream) {
        return detectStreamFormat(Stream.fromJava(stream));
    }

    static FileFormatInfo detectFormat(Stream stream) {
        return detectStreamFormat(stream);
    }

    static FileFormatInfo detectStreamFormat(Stream stream) {
        if (stream == null) {
            throw new ArgumentNullException(MessageDecoder.decode(new byte[] {}));
        }
        // An empty stream yields code 0 before any check reads from it.
        if (stream.getLength() == 0) {
            return new FileFormatInfo(0);
        }
        // Each check leaves the position wherever it stopped reading, so the stream is rewound to
        // 0 before every check.
        stream.seek(0L, 0);
        // The strict compound-file test, which needs both the root entry and the root class id,
        // runs before isMsgStream, which accepts either one, so a file with both gets 11 rather
        // than 1.
        if (isOleCompoundFile(stream)) {
            return new FileFormatInfo(11);
        }
        stream.seek(0L, 0);
        if (isMsgStream(stream)) {
            return new FileFormatInfo(1);
        }
        stream.seek(0L, 0);
        if (isMboxFormat(stream)) {
            return new FileFormatInfo(10);
        }
        stream.seek(0L, 0);
        if (hasSignatureHeader(stream)) {
            return new FileFormatInfo(9);
        }
        stream.seek(0L, 0);
        // A 0 here means no match, so detection falls through to the text checks, whose result is
        // returned even when it is 0.
        int recordFormat = detectRecordFormat(stream);
        if (recordFormat != 0) {
            return new FileFormatInfo(recordFormat);
        }

        stream.seek(0L, 0);
        int textFormat = detectTextFormat(stream);
        return new FileFormatInfo(textFormat);
    }

    /**
     * Detects the file format from file.
     *
     * @param filePath The file path to read the file format information from.
     *
     * @return {@link com.aspose.email.FileFormatInfo}
     * */
    public static FileFormatInfo detectFileFormat(String filePath) {
        // The stream is disposed in the finally block whether detection returns or throws.
        FileStream stream = new FileStream(filePath, 3);
        try {
            return detectStreamFormat(stream);
        } finally {
            if (stream != null) {
                stream.dispose();
            }
        }
    }

    /**
     * Matches a binary header by fixed values: a 32-bit field at offset 0 and three 16-bit fields
     * at offsets 8, 10 and 12, with bytes 4 to 7 never examined. Streams under 256 bytes never
     * match. For example, with the 32-bit field matching, 16-bit values 19795, 15 and 19 give 8,
     * and 20307, 36 and 11 give 7; any other combination gives 0.
     */
    private static int detectRecordFormat(Stream stream) {
        if (stream.getLength() < 256L) {
            return 0;
        }
        byte[] flags = new byte[14];
        stream.read(flags, 0, flags.length);

        long dotNetStreamTypeId = BitConverter.toUInt32(flags, 0);
        int byteOrder = BitConverter.toUInt16(flags, 8);
        int sectorShift = BitConverter.toUInt16(flags, 10);
        int miniSectorShift = BitConverter.toUInt16(flags, 12);

        if ((dotNetStreamTypeId & 0xffffffffL) == 1313096225L) {
            if ((byteOrder & 0xffff) == 19795 &&
                    ((sectorShift & 0xffff) == 14 || (sectorShift & 0xffff) == 15 || (sectorShift & 0xffff) == 23) &&
                    (miniSectorShift & 0xffff) == 19) {
                return 8;
            } else if ((byteOrder & 0xffff) == 20307 && ((sectorShift & 0xffff) == 14 || (sectorShift & 0xffff) == 23 || (sectorShift & 0xffff) == 36) &&
                    ((miniSectorShift & 0xffff) == 11 || (miniSectorShift & 0xffff) == 12)) {
                return 7;
            }
        }
        return 0;
    }

    private static int detectTextFormat(Stream stream) {
        int textFormat = 0;
        ByteArrayOutputStream detectFirstLine = new ByteArrayOutputStream();
        int readed;
        // Collects the first line without its terminator and stops just past the first CR or LF,
        // so the stream is left at the start of the second line.
        while ((readed = stream.readByte()) != -1) {
            if (readed == (int) '\n' || readed == (int) '\r') {
                break;
            }
            detectFirstLine.write((byte) readed);
        }
        EncodingProvider encoding = MessageObject.detectEncoding(detectFirstLine.toByteArray());
        // For either Unicode encoding, the decoded line drops its first preamble.length - 1
        // characters before the prefix tests, e.g. one character for a two-byte preamble. Other
        // encodings are tested as ASCII, and an empty line skips the prefix tests.
        if (encoding.equals(EncodingProvider.getUnicode()) || (encoding.equals(EncodingProvider.getBigEndianUnicode()))) {
            byte[] preamble = encoding.getPreamble();
            String firstLine = StringHelper.substring(encoding.getString(detectFirstLine.toByteArray()),
                    preamble.length - 1);
            if (StringHelper.startsWith(firstLine, MessageDecoder.decode(new byte[] {}), CodePageUtils.getDefaultSize())) {
                return 6;
            }
            if (StringHelper.startsWith(firstLine, MessageDecoder.decode(new byte[] {}), CodePageUtils.getDefaultSize()) ||
                    StringHelper.startsWith(firstLine, MessageDecoder.decode(new byte[] {}), CodePageUtils.getDefaultSize())) {
                return 5;
            }
        } else if (detectFirstLine.size() > 0) {
            if (StringHelper.beginsWith(EncodingProvider.getAscii().getString(detectFirstLine.toByteArray()),
                    MessageDecoder.decode(new byte[] {}))) {
                return 5;
            }
        }
        int[] contentLength = new int[]{0};
        // If the whole first line parses as an int, MIME parsing starts at the second line;
        // otherwise the stream is rewound and parsed from the start, and objectLength stays 0.
        boolean haveLength = IntegerHelper.tryParseInt32(
                EncodingProvider.getDefault().getString(detectFirstLine.toByteArray()), contentLength);
        int length = contentLength[0];
        long objectLength = 0L;
        if (haveLength) {
            // A parsed 0 maps to 1 so there is no division by zero; otherwise integer division
            // applies, e.g. a 1000-byte stream whose first line is 600 gives 1000 / 600 = 1.
            objectLength = (length == 0) ? 1L : stream.getLength() / length;
        } else {
            stream.seek(0L, 0);
        }
        MimeMessageReader reader = new MimeMessageReader(stream);
        MimeMessage message = reader.parseMessage();
        // With no parsed headers the result is the initial 0.
        if (message.getHeaders().size() > 0) {
            // The first header's prefix tests return 6 or 5 before the second header is read.
            String content = message.getHeaders().get_Item(MessageDecoder.decode(new byte[] {}));
            if (!StringHelper.isNullOrEmpty(content)) {
                if (StringHelper.startsWith(content, MessageDecoder.decode(new byte[] {}), CodePageUtils.getDefaultSize())) {
                    return 6;
                }
                if (StringHelper.startsWith(content, MessageDecoder.decode(new byte[] {}), CodePageUtils.getDefaultSize()) ||
                        StringHelper.startsWith(content, MessageDecoder.decode(new byte[] {}), CodePageUtils.getDefaultSize())) {
                    return 5;
                }
            }
            content = message.getHeaders().get_Item(MessageDecoder.decode(new byte[] {}));
            // Only a non-empty second header gives a code: 4 when objectLength is exactly 1, which
            // cannot happen when the first line was not a number; 2 when either of two header
            // names is present; else 3.
            if (!StringHelper.isNullOrEmpty(content)) {
                if (objectLength == 1) {
                    textFormat = 4;
                } else if (message.getHeaders().contains(MessageDecoder.decode(new byte[] {})) ||
                        message.getHeaders().contains("")) {
                    textFormat = 2;
                } else {
                    textFormat = 3;
                }
            }
        }
        return textFormat;
    }

    /**
     * Unlike the loop in detectTextFormat, keeps the terminator byte and returns null only at end
     * of stream with nothing read. A CR LF pair splits into two lines: "ab" CR LF gives "ab" CR,
     * then a one-byte LF line.
     */
    private static byte[] readLine(Stream stream) {
        ByteArrayOutputStream readedLine = new ByteArrayOutputStream();
        int readed;
        while ((readed = stream.readByte()) != -1) {
            readedLine.write((byte) readed);
            if (readed == (int) '\n' || readed == (int) '\r') {
                break;
            }
        }
        return readedLine.size() > 0 ? readedLine.toByteArray() : null;
    }

    /**
     * Each byte is masked to 0–255 before comparing, and lines shorter than five bytes never
     * match.
     */
    private static boolean isMboxFromLine(byte[] line) {
        if (line.length < 5) {
            return false;
        }
        return ((line[0] & 0xff) == (int) 'F' &&
                (line[1] & 0xff) == (int) 'r' &&
                (line[2] & 0xff) == (int) 'o' &&
                (line[3] & 0xff) == (int) 'm' &&
                (line[4] & 0xff) == (int) ' ');
    }

    private static boolean isMboxFormat(Stream stream) {
        byte[] firstLine = new byte[5];
        // If fewer than five bytes arrive, the unfilled slots stay 0 and the "From " test fails.
        stream.read(firstLine, 0, firstLine.length);

        if (!isMboxFromLine(firstLine)) {
            return false;
        }

        // Discards the rest of the first "From " line so only the following lines are gathered.
        readLine(stream);

        byte[] readedEntityLine;
        ByteArrayOutputStream streamEnity = new ByteArrayOutputStream();
        // Gathers the lines of the first message only, stopping at the next "From " line or at end
        // of stream.
        while ((readedEntityLine = readLine(stream)) != null) {
            if (isMboxFromLine(readedEntityLine)) {
                break;
            }

            try {
                streamEnity.write(readedEntityLine);
            } catch (IOException e) {
                throw(new IllegalAccessError(e.getMessage()));
            }
        }

        // The first message must be non-empty and parse to text code 2; anything else gives false.
        if (streamEnity.size() > 0) {
            MemoryStream streamCheck = new MemoryStream(streamEnity.toByteArray());
            try {
                if (detectTextFormat(streamCheck) == 2) {
                    return true;
                }
            } finally {
                if (streamCheck != null) {
                    streamCheck.dispose();
                }
            }
        }

        return false;
    }

    private static boolean hasSignatureHeader(Stream stream) {
        long signatureHeader = 574529400L;
        byte[] flags = new byte[4];
        stream.read(flags, 0, flags.length);
        // Rewinds before the comparison, so the position is back at 0 whatever the result.
        stream.seek(0L, 0);

        if ((BitConverter.toUInt32(flags, 0) & 0xffffffffL) != signatureHeader) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Determines whether specified stream is a compound OLE file.
     */
    private static boolean isOleCompoundFile(Stream stream) {
        if (!isOleSignature(stream)) {
            return false;
        }

        // Relies on the position being 0, which detectStreamFormat sets and isOleSignature
        // restores. An exception from CompoundFile propagates unchanged here, unlike in
        // isMsgStream.
        CompoundFile compoundFile = new CompoundFile(stream);
        if (!isMsgDocument(compoundFile)) {
            return false;
        }

        // True only when the root entry and the root class id both match.
        return Guid.areEqual(compoundFile.getRoot().getClassId(), new Guid(MessageDecoder.decode(new byte[] {})));
    }

    /**
     * Determines whether specified compound file has the expected root entry.
     */
    private static boolean isMsgDocument(CompoundFile compoundFile) {
        return hasMsgEntry(compoundFile);
    }

    /**
     * Determines whether specified stream is an OLE compound file with
     * the expected root class id or root entry.
     *
     * @param stream The stream to check.
     * @return True if the specified stream is such an OLE compound file.
     */
    static boolean isMsgStream(Stream stream) {
        ArgumentGuard.requireNonNull(stream, MessageDecoder.decode(new byte[] {}));

        if (!isOleSignature(stream)) {
            return false;
        }

        // The caller's position is saved and restored in finally, so this check leaves the stream
        // where it found it, even when it throws.
        long position = stream.getPosition();
        try {
            stream.seek(0L, 0);
            CompoundFile compoundFile = new CompoundFile(stream);

            // A matching root class id is enough; otherwise the root entry test decides.
            if (Guid.areEqual(compoundFile.getRoot().getClassId(), new Guid(MessageDecoder.decode(new byte[] {})))) {
                return true;
            }
            return isMsgDocument(compoundFile);
        } catch (RuntimeException ex) {
            throw new FileCorruptedException(MessageDecoder.decode(new byte[] {}), ex);
        } finally {
            stream.seek(position, 0);
        }
    }

    private static boolean isOleSignature(Stream stream) {
        long oleId = -2226271756974174256L;
        // Streams shorter than 1536 bytes (512 + 1024) are rejected before any read.
        if (stream.getLength() < 512L + 1024L) {
            return false;
        }
        // Reads a 28-byte header from offset 0, then restores the previous position so callers
        // keep their place.
        long position = stream.getPosition();
        byte[] header = new byte[28];

        stream.seek(0L, 0);
        stream.read(header, 0, header.length);
        stream.seek(position, 0);

        // The first eight bytes, read as an unsigned 64-bit value, must equal a fixed constant,
        // and the 16-bit value at offset 26 must be 3 or 4.
        if (BitConverter.toUInt64(header, 0) != oleId) {
            return false;
        }

        int majorVersion = BitConverter.toUInt16(header, 26);

        if ((majorVersion & 0xffff) != 4 && (majorVersion & 0xffff) != 3) {
            return false;
        }
        return true;
    }

    private static boolean hasMsgEntry(CompoundFile compoundFile) {
        // Exact, case-sensitive comparison against each root key; the first match returns true.
        for (String key : compoundFile.getRoot().getKeys()) {
            if (MessageDecoder.decode(new byte[] {}).equals(key)) {
                return true;
            }
        }

        return false;
    }
}

/*
 * Static helpers for message conversion. They check GUID text and several address forms, pack and
 * search little-endian bytes, find code pages from a container's locale, and build binary bodies,
 * one-off entry identifiers, calendar global object identifiers and time-stamped entry
 * identifiers. They also sniff file types from header signatures, read body text and alternate
 * views from a mail message, inline image resources into HTML and read JPEG dimensions. Other
 * methods parse an embedded OLE file stream and a length-prefixed encoded value. Some helpers call
 * each other in chains: buildInlinedBody feeds embedAttachments and embedLinkedResources into
 * replaceImageSource, buildImageTag and readJpegSize, and detectFileType calls its signature
 * checkers, which use hasCommonPrefix. The static fields are set once when the class loads, and no
 * method here writes to them afterwards.
 */
package com.aspose.email;

import com.aspose.email.internal.text.EncodingProvider;
import com.aspose.email.internal.text.TextBuilder;
import com.aspose.email.internal.numerics.ArrayCopier;
import com.aspose.email.internal.numerics.Base64Utils;
import com.aspose.email.internal.numerics.Guid;
import com.aspose.email.internal.strings.StringExtensions;
import com.aspose.email.internal.imaging.JpegSize;
import com.aspose.email.internal.imaging.RasterImage;
import com.aspose.email.internal.formats.ImageSaveOptions;
import com.aspose.email.internal.regex.PathSplitter;
import com.aspose.email.internal.runtime.ArrayHelper;
import com.aspose.email.internal.util.NameTable;
import com.aspose.email.internal.globalization.CultureHelper;
import com.aspose.email.internal.io.MapiStreamReader;
import com.aspose.email.internal.io.PathUtils;
import com.aspose.email.system.Array;
import com.aspose.email.system.BitConverter;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.exceptions.ArgumentException;
import com.aspose.email.system.exceptions.ArgumentOutOfRangeException;
import com.aspose.email.system.io.MemoryStream;
import com.aspose.email.system.io.Stream;
import com.aspose.email.system.io.StreamReader;

/**
 * Holds only static members and keeps no per-call state, so every method can be called on its own
 * in any order.
 */
class HtmlNames {
    /**
     * Accepts either the 36-character bare form or the 38-character form in braces, after
     * trimming; null or empty text returns false before any character is read.
     */
    static boolean isGuid(String gid) {
        if (StringExtensions.isNullOrEmpty(gid)) {
            return false;
        }
        String s = StringExtensions.trim(gid);
        // The conditional splits on the first character: with '{' and at least 38 characters,
        // position 37 must be '}' and the length exactly 38; otherwise the length must be exactly
        // 36.
        boolean enclosed = '{' == s.charAt(0)
                && s.length() >= 38 ? '}' == s.charAt(37)
                && 38 == s.length() : 36 == s.length();
        if (!enclosed) {
            return false;
        }
        // j shifts every later index past the opening brace, so the hyphen checks work for both
        // forms; e.g. "{01234567-89ab-cdef-0123-456789abcdef}" has j = 1 and hyphens at 9, 14, 19
        // and 24.
        int j = '{' == s.charAt(0) ? 1 : 0;
        enclosed = '-' == s.charAt(j + 8) && '-' == s.charAt(j + 13)
                && '-' == s.charAt(j + 18) && '-' == s.charAt(j
                + 23);
        if (!enclosed) {
            return false;
        }
        // The loop runs from j to length - j, so a braced value skips both braces and checks only
        // the 36 inner characters, each of which must be a hex digit in either case or a hyphen.
        for (int i = j, len = s.length() - j; i < len; i++) {
            char c = s.charAt(i);
            enclosed = 'A' <= c && 'F' >= c || 'a' <= c && 'f' >= c
                    || '0' <= c && '9' >= c || '-' == c;
            if (!enclosed) {
                break;
            }
        }
        return enclosed;
    }

    // named property ids lie in the 0x8000..0xFFFE range
    static boolean isCustomPropertyId(long pid) {
        // Only the upper 16 bits of the tag are tested; e.g. 0x8001001F shifted right by 16 gives
        // 0x8001 = 32769, which lies in range, while 0x0037001F gives 0x0037 and fails.
        return pid >> 16 >= 32768 && pid >> 16 <= 65534;
    }

    /**
     * Writes the low 32 bits least significant byte first; e.g. 0x12345678 becomes 78 56 34 12,
     * and any bits above 32 are dropped by the masks.
     */
    static byte[] toLittleEndian32(long value) {
        byte[] b = new byte[4];
        b[0] = (byte) (value & 0xFF);
        b[1] = (byte) ((value & 0xFF00) >> 8);
        b[2] = (byte) ((value & 0xFF0000) >> 16);
        b[3] = (byte) ((value & 0xFF000000) >> 24);
        return b;
    }

    /**
     * The low word fills bytes 0 to 3 and the high word bytes 4 to 7, each least significant byte
     * first, giving one 64-bit little-endian value from two 32-bit halves.
     */
    static byte[] toLittleEndian64(long low, long high) {
        byte[] b = new byte[8];
        b[0] = (byte) (low & 0xFF);
        b[1] = (byte) ((low & 0xFF00) >> 8);
        b[2] = (byte) ((low & 0xFF0000) >> 16);
        b[3] = (byte) ((low & 0xFF000000) >> 24);
        b[4] = (byte) (high & 0xFF);
        b[5] = (byte) ((high & 0xFF00) >> 8);
        b[6] = (byte) ((high & 0xFF0000) >> 16);
        b[7] = (byte) ((high & 0xFF000000) >> 24);
        return b;
    }

    /**
     * Reads four bytes from offset as an unsigned little-endian value and throws
     * ArgumentOutOfRangeException when fewer than four bytes remain; e.g. bytes 01 00 00 80 give
     * 0x80000001 = 2147483649.
     */
    static long readUInt32(final byte[] b, final int offset) {
        if (offset + 4 <= b.length) {
            long uint32 = (long) (b[3 + offset] & 0xFF) << 24
                    & 0xFFFFFFFFL | (long) (b[2 + offset] & 0xFF)
                    << 16 & 0xFFFFFFFFL | (long) (b[1 + offset]
                    & 0xFF) << 8 & 0xFFFFFFFFL | b[0 + offset]
                    & 0xFF;
            // The final mask keeps the result in 0..0xFFFFFFFF, so a top byte of 0x80 or more
            // never yields a negative long.
            return uint32 & 0xFFFFFFFFL;
        }
        throw new ArgumentOutOfRangeException(
                EncodedStrings.decode(new byte[]{}));
    }

    /**
     * Same search as findOffsetFrom, started at the first byte; returns -1 when the word is
     * absent.
     */
    static int indexOfText(byte[] content, String word) {
        return findOffsetFrom(content,word,0);
    }

    /**
     * Encodes the word as ASCII and collects the offset of every place the whole word occurs. Each
     * candidate comes from an index search for the first byte, and the next search starts one byte
     * later, so overlapping matches are all reported; e.g. "aa" in "aaa" gives 0 and 1.
     */
    static Integer[] findAllOffsets(byte[] content, String word) {
        List<Integer> indices = new List<Integer>();
        byte[] wordBytes = EncodingProvider.getAscii().getBytes(word);
        if (content.length < wordBytes.length) {
            return indices.toArray(new Integer[0]);
        }
        int pos = Array.indexOf(Array.boxing(content), Byte.valueOf(wordBytes[0]));
        while (pos != -1) {
            // Once fewer bytes remain than the word holds, no later position can match, so the
            // offsets found so far are returned.
            if (content.length - pos < wordBytes.length) {
                return indices.toArray(new Integer[0]);
            }
            boolean match = true;
            for (int j = 0; j < word.length(); j++) {
                if (content[pos + j] != wordBytes[j]) {
                    match = false;
                    break;
                }
            }
            if (match) {
                indices.addItem(pos);
            }
            pos = Array.indexOf(Array.boxing(content), Byte.valueOf(wordBytes[0]), pos + 1);
        }
        return indices.toArray(new Integer[0]);
    }

    /**
     * Returns the first offset at or after startIndex where the ASCII bytes of word occur, or -1.
     * Candidates are found by locating the first byte and then comparing the rest.
     */
    static int findOffsetFrom(byte[] content, String word, int startIndex) {
        byte[] wordBytes = EncodingProvider.getAscii().getBytes(word);
        if (content.length < wordBytes.length) {
            return -1;
        }
        int pos = Array.indexOf(Array.boxing(content), Byte.valueOf(wordBytes[0]),startIndex);
        while (pos != -1) {
            if (content.length - pos < wordBytes.length) {
                return -1;
            }
            boolean match = true;
            for (int j = 0; j < word.length(); j++) {
                if (content[pos + j] != wordBytes[j]) {
                    match = false;
                    break;
                }
            }
            if (match) {
                return pos;
            }
            pos = Array.indexOf(Array.boxing(content), Byte.valueOf(wordBytes[0]), pos + 1);
        }
        // The loop only ends here when no further first-byte candidate exists, so pos is -1.
        return pos;
    }

    /**
     * Copies size bytes starting at start into a new buffer and decodes them as ASCII; start +
     * size must stay within content.
     */
    static String decodeBytes(byte[] content, int start, int size) {
        byte[] buf = new byte[size];
        ArrayCopier.copy(Array.boxing(content), start, Array.boxing(buf), 0, size);
        return EncodingProvider.getAscii().getString(buf);
    }

    /**
     * Replaces only the first occurrence of find; e.g. ("a-b-c", "-", "+") gives "a+b-c". Empty
     * text gives an empty string, an empty find leaves text unchanged, and an empty newText turns
     * the call into a deletion.
     */
    static String replaceText(String text, String find, String newText) {
        if (StringExtensions.isNullOrEmpty(text)) {
            return StringExtensions.EMPTY;
        } else if (StringExtensions.isNullOrEmpty(find)) {
            return text;
        } else if (StringExtensions.isNullOrEmpty(newText)) {
            newText = StringExtensions.EMPTY;
        }
        int ndx = StringExtensions.indexOf(text, find);
        if (ndx == -1) {
            return text;
        }
        // Removing the matched span first and then inserting at the same index puts the new text
        // exactly where the old one began.
        String beginStr = StringExtensions.remove(text, ndx, find.length());
        String endStr = newText;
        return StringExtensions.insert(beginStr, ndx, endStr);
    }

    /**
     * Null gives false; any other value is tested against a fixed pattern.
     */
    static boolean isTaggedText(String value) {
        return value == null ? false : PathSplitter.isMatch(value,
                EncodedStrings.decode(new byte[]{}));
    }

    /**
     * Uses the shared matcher built once in textMatcher, so no pattern is rebuilt per call.
     */
    static boolean isMatchingText(String value) {
        return value == null ? false : textMatcher.matchesInput(value);
    }

    /**
     * This and the two checks after it each test text against a different fixed pattern with
     * option flags 66; null always gives false.
     */
    static boolean isFlaggedText(String content) {
        return content == null ? false : PathSplitter.isMatchWithOptions(content, EncodedStrings.decode(new byte[]{}), 66);
    }

    static boolean isDelimitedText(String value) {
        return value == null ? false : PathSplitter.isMatchWithOptions(value, EncodedStrings.decode(new byte[]{}), 66);
    }

    static boolean isFormattedText(String content) {
        return content == null ? false : PathSplitter.isMatchWithOptions(content, EncodedStrings.decode(new byte[]{}), 66);
    }

    /**
     * Code page value 1 selects the Unicode encoding, and every other value falls back to ASCII.
     */
    static byte[] encodeWithCodePage(String content, int codePage) {
        return codePage == 1 ? EncodingProvider.getUnicode().getBytes(content) : EncodingProvider.getAscii().getBytes(content);
    }

    /**
     * The encoding is looked up by the number the CharWriter reports after the content is written;
     * the writer is cleared before the content is encoded with that encoding.
     */
    static byte[] encodeWithDetectedCharset(String content) {
        CharWriter cw = new CharWriter();
        cw.write(content);
        EncodingProvider enc = CodePageUtils.getEncodingByCodePage(cw.getLength());
        cw.clear();
        return enc.getBytes(content);
    }

    /**
     * Both the locale-derived code page and the container's own code page are mapped to encodings
     * before they are compared, so two numbers that resolve to the same encoding count as equal.
     * When no locale code page can be found (0), the result is true.
     */
    static boolean hasSameCodePage(MapiPropertyContainer container) {
        int currentCodePage = getCodePage(container);
        if (currentCodePage > 0) {
            EncodingProvider currentEnc = CodePageUtils.getEncodingByCodePage(container.getCodePage());
            EncodingProvider enc = CodePageUtils.getEncodingByCodePage(currentCodePage);
            return CodePageUtils.getCodePage(currentEnc) == CodePageUtils.getCodePage(enc);
        }
        return true;
    }

    // sets a string property of the message; a null or empty value sets nothing
    static void setStringProperty(long tag, String value, MapiMessage message) {
        if (value != null && value.length() > 0) {
            message.setStringProperty(tag, value);
        }
    }

    // code page of the culture given by the container's locale id, or 0
    static int getCodePage(MapiPropertyContainer container) {
        // A one-element array serves as the out parameter for tryGetPropertyInt32; its value is
        // only used when the call returns true.
        int[] messageLocaleIdVal = {0};
        boolean result = container.tryGetPropertyInt32(1072758787L, messageLocaleIdVal);
        int localeId = messageLocaleIdVal[0];
        if (result) {
            // A locale id that names no known culture throws, and that case is reported as code
            // page 0, the same as a missing property.
            try {
                return CultureHelper.getCulture(localeId).getEncodingInfo().getCodePage();
            } catch (RuntimeException ex) {
                return 0;
            }
        }
        return 0;
    }

    /**
     * Writes a header followed by three Unicode strings, each ended by a null terminator: the
     * plain text (or the trimmed body when plain text is empty), the HTML text, then the trimmed
     * body.
     */
    static byte[] buildBinaryBody(String body, String plainText, String htmlText) {
        String bodyText = StringExtensions.trim(body);
        List<byte[]> parts = new List<byte[]>();
        parts.add(new byte[]{});
        parts.add(ByteMarkerClassifier.prefixOther);
        parts.add(new byte[]{});
        byte[] header = ByteArrayJoiner.concat(parts.toArray(new byte[0][]));
        // Two zero bytes make one null character in a two-byte encoding, and this terminator
        // follows each of the three strings.
        byte[] nullByte = new byte[2];
        MemoryStream stream = new MemoryStream();
        try {
            stream.write(header, 0, header.length);
            byte[] buff = EncodingProvider.getUnicode().getBytes(StringExtensions.isNullOrEmpty(plainText) ? bodyText
                    : plainText);
            stream.write(buff, 0, buff.length);
            stream.write(nullByte, 0, nullByte.length);
            buff = EncodingProvider.getUnicode().getBytes(htmlText);
            stream.write(buff, 0, buff.length);
            stream.write(nullByte, 0, nullByte.length);
            buff = EncodingProvider.getUnicode().getBytes(bodyText);
            stream.write(buff, 0, buff.length);
            stream.write(nullByte, 0, nullByte.length);
            return stream.toArray();
        } finally {
            if (stream != null) {
                stream.dispose();
            }
        }
    }

    /**
     * True when both arrays agree on their first lengthToCompare bytes; e.g. {1,2,3} and {1,2,9}
     * with length 2 give true, and length 3 gives false. A length of 0 always matches, and an
     * array shorter than the length gives false.
     */
    static boolean hasCommonPrefix(byte[] a, byte[] b, int lengthToCompare) {
        if (a == b) {
            return true;
        }
        if (a == null || b == null) {
            return true;
        }
        if (a.length < lengthToCompare || b.length < lengthToCompare) {
            return false;
        }
        for (int i = 0; i < lengthToCompare; i++) {
            if (a[i] != b[i]) {
                return false;
            }
        }
        return true;
    }

    /**
     * Encodes the text with the message's own text encoding and stores it as a binary property;
     * null or empty text sets nothing.
     */
    static void setPropertyFromText(long propertyId, String text, MapiMessage msg) {
        if (!StringExtensions.isNullOrEmpty(text)) {
            byte[] buff = msg.getTextEncoding().getBytes(text);
            msg.setProperty(MapiProperty.createMapiPropertyFromBytes(propertyId,
                    buff));
        }
    }

    /**
     * Local part: one or more characters other than '@', white space and the listed specials.
     * Domain: dot-separated labels, each at least one character long. "user@host" matches, but
     * "a@b..c" does not because of the empty label.
     */
    private static final java.util.regex.Pattern smtpAddress = java.util.regex.Pattern.compile(
            "[^@\\s<>()\\[\\]\\\\,;:\"]+@[^@.\\s<>()\\[\\]\\\\,;:\"]+(\\.[^@.\\s<>()\\[\\]\\\\,;:\"]+)*");

    // whether the text is an Internet mail address: a local part and a domain, without spaces
    static boolean isValidAddress(String address) {
        // The value is trimmed first, and matches() requires the whole text to fit the pattern,
        // not just part of it.
        return address != null && smtpAddress.matcher(address.trim()).matches();
    }

    /**
     * One or more "/key=value" segments, where the key is letters only and the value holds no
     * slash.
     */
    private static final java.util.regex.Pattern entryAddress = java.util.regex.Pattern.compile(
            "(/[A-Za-z]+=[^/]*)+");
    private static final java.util.regex.Pattern routedAddress = java.util.regex.Pattern.compile(
            "@[^@\\s,:]+(,@[^@\\s,:]+)*:.+");
    /**
     * Semicolon-separated key=value pairs, where each key starts with a letter; one trailing
     * semicolon is allowed.
     */
    private static final java.util.regex.Pattern qualifiedAddress = java.util.regex.Pattern.compile(
            "[A-Za-z][A-Za-z0-9.-]*=[^;]*(;[A-Za-z][A-Za-z0-9.-]*=[^;]*)*;?");

    // whether the text is an X.500 distinguished name of a directory entry ("/o=Org/ou=Site/cn=Name")
    static boolean isValidEntryAddress(String address) {
        return address != null && entryAddress.matcher(address.trim()).matches();
    }

    // whether the text is a source-routed address ("@relay1,@relay2:user@domain")
    static boolean isValidRoutedAddress(String address) {
        if (address == null || !routedAddress.matcher(address.trim()).matches()) {
            return false;
        }
        String trimmed = address.trim();
        // The part after the first colon must also be a valid plain address; e.g. "@r1,@r2:u@d"
        // checks "u@d".
        return isValidAddress(trimmed.substring(trimmed.indexOf(':') + 1));
    }

    // whether the text is an originator/recipient address of attribute=value pairs ("c=US;a= ;p=Org;s=Name")
    static boolean isValidQualifiedAddress(String address) {
        return address != null && qualifiedAddress.matcher(address.trim()).matches();
    }

    // whether the text is null, empty or white space only
    static boolean isBlank(String value) {
        // trim() drops every leading and trailing character up to and including space, so tabs and
        // line breaks count as blank too.
        return value == null || value.trim().length() == 0;
    }

    // the tag of a fixed stream of the named property mapping storage, or -1 for any other stream name
    static long getPropertyTag(String streamName) {
        // The stream name is the equals argument, so a null streamName matches none of the names
        // and yields -1.
        if (MessageTexts.getGuidStreamName().equals(streamName)) {
            return 0x00020102L;
        }
        if (MessageTexts.getEntryStreamName().equals(streamName)) {
            return 0x00030102L;
        }
        if (MessageTexts.getStringStreamName().equals(streamName)) {
            return 0x00040102L;
        }
        return -1;
    }

    // the one-off entry identifier of an address (display name, address type and address, in
    // Unicode): the identifier of a recipient that no address book holds
    static byte[] encodeAddress(String address, String displayName, String addressType) {
        // Layout: four zero flag bytes, the 16-byte provider id, four bytes of version and flags,
        // then display name, address type and address as null-terminated strings.
        final byte[] oneOffProvider = new byte[] {(byte) 0x81, 0x2B, 0x1F, (byte) 0xA4, (byte) 0xBE, (byte) 0xA3, 0x10, 0x19,
                (byte) 0x9D, 0x6E, 0x00, (byte) 0xDD, 0x01, 0x0F, 0x54, 0x02};
        MemoryStream stream = new MemoryStream();
        stream.write(new byte[4], 0, 4);
        stream.write(oneOffProvider, 0, oneOffProvider.length);
        // version 0; flags: Unicode strings, no rich information
        stream.write(new byte[] {0x00, 0x00, 0x01, (byte) 0x90}, 0, 4);
        // An empty display name falls back to the address, so the entry always shows some name.
        String[] parts = new String[] {
                StringExtensions.isNullOrEmpty(displayName) ? address : displayName,
                addressType,
                address};
        for (String part : parts) {
            // A null part is written as an empty string, so it still takes up a terminator and the
            // three fields stay in order.
            byte[] bytes = EncodingProvider.getUnicode().getBytes((part == null ? "" : part) + '\0');
            stream.write(bytes, 0, bytes.length);
        }
        return stream.toArray();
    }

    private static final java.util.regex.Pattern urlReference = java.util.regex.Pattern.compile(
            "([a-zA-Z][a-zA-Z0-9+.-]*://|(mailto|data|file):|www\\.).*", java.util.regex.Pattern.DOTALL);

    // whether a content identifier names an external resource (a URL) rather than a body part
    static boolean isExternalReference(String contentId) {
        // The value is trimmed before matching, so surrounding spaces do not hide a URL.
        return contentId != null && urlReference.matcher(contentId.trim()).matches();
    }

    // the first bytes of every global object identifier of a calendar item (MS-OXOCAL)
    private static final byte[] globalObjectIdHeader = new byte[] {0x04, 0x00, 0x00, 0x00, (byte) 0x82, 0x00, (byte) 0xE0, 0x00,
            0x74, (byte) 0xC5, (byte) 0xB7, 0x10, 0x1A, (byte) 0x82, (byte) 0xE0, 0x08};
    // the data of a global object identifier made from a text UID starts with "vCal-Uid" and 1
    private static final byte[] vCalUidMarker = new byte[] {0x76, 0x43, 0x61, 0x6C, 0x2D, 0x55, 0x69, 0x64, 0x01, 0x00, 0x00, 0x00};

    /**
     * Layout: the 16-byte header, 4 zero date bytes, 8 bytes of current UTC file time, 8 zero
     * bytes, a 4-byte data length, then the data. The data therefore starts at 16 + 4 + 8 + 8 + 4
     * = 40, which is the offset decodeString uses.
     */
    private static byte[] buildGlobalObjectId(byte[] data) {
        MemoryStream stream = new MemoryStream();
        stream.write(globalObjectIdHeader, 0, globalObjectIdHeader.length);
        // no instance date (year, month, day)
        stream.write(new byte[4], 0, 4);
        byte[] creationTime = BitConverter.getBytesInt64(DateTime.getUtcNow().toFileTimeUtc());
        stream.write(creationTime, 0, creationTime.length);
        stream.write(new byte[8], 0, 8);
        // Only the low 32 bits of the data length are written, least significant byte first, by
        // toLittleEndian32.
        stream.write(toLittleEndian32(data.length), 0, 4);
        stream.write(data, 0, data.length);
        return stream.toArray();
    }

    // a new global object identifier for a calendar item that has none: its data is 16 random bytes
    static byte[] emptyBytes() {
        return buildGlobalObjectId(Guid.newGuid().toByteArray());
    }

    // the global object identifier of a UID: the identifier itself where the UID is one in hex,
    // else one that holds the UID's text
    static byte[] encodeString(String uid) {
        // Null gives null. Hex text of at least 2 * (16 + 24) = 80 digits, of even length, that
        // starts with the fixed 32-digit prefix (compared case-insensitively) is parsed back to
        // bytes. Any other UID is wrapped as text.
        if (uid == null) {
            return null;
        }
        if (uid.length() >= 2 * (globalObjectIdHeader.length + 24) && uid.length() % 2 == 0
                && uid.regionMatches(true, 0, "040000008200E00074C5B7101A82E008", 0, 32)) {
            byte[] bytes = new byte[uid.length() / 2];
            boolean isHex = true;
            // Character.digit returns -1 for a non-hex character, so isHex turns false, the loop
            // stops and the partly filled bytes are discarded in favour of the text form.
            for (int i = 0; i < bytes.length && isHex; i++) {
                int high = Character.digit(uid.charAt(2 * i), 16);
                int low = Character.digit(uid.charAt(2 * i + 1), 16);
                isHex = high >= 0 && low >= 0;
                bytes[i] = (byte) ((high << 4) | low);
            }
            if (isHex) {
                return bytes;
            }
        }
        byte[] text = EncodingProvider.getUtf8().getBytes(uid);
        // The extra byte stays zero and ends the text, which lets decodeString find where the UID
        // stops; e.g. "abc" gives 12 + 3 + 1 = 16 data bytes and 56 bytes in all.
        byte[] data = new byte[vCalUidMarker.length + text.length + 1];
        System.arraycopy(vCalUidMarker, 0, data, 0, vCalUidMarker.length);
        System.arraycopy(text, 0, data, vCalUidMarker.length, text.length);
        return buildGlobalObjectId(data);
    }

    // the UID of a global object identifier: the text it holds, or else the identifier in hex
    static String decodeString(byte[] globalObjectId) {
        // The data starts at 16 + 24 = 40. When the marker sits there, the UID is the UTF-8 text
        // after it up to the first zero byte or the end. Otherwise every byte is written as two
        // upper-case hex digits, which encodeString parses back to the same bytes.
        if (globalObjectId == null) {
            return null;
        }
        int dataOffset = globalObjectIdHeader.length + 24;
        if (globalObjectId.length >= dataOffset + vCalUidMarker.length) {
            boolean hasText = true;
            for (int i = 0; i < vCalUidMarker.length && hasText; i++) {
                hasText = globalObjectId[dataOffset + i] == vCalUidMarker[i];
            }
            if (hasText) {
                int start = dataOffset + vCalUidMarker.length;
                int end = start;
                while (end < globalObjectId.length && globalObjectId[end] != 0) {
                    end++;
                }
                return EncodingProvider.getUtf8().getString(globalObjectId, start, end - start);
            }
        }
        StringBuilder hex = new StringBuilder(globalObjectId.length * 2);
        for (byte b : globalObjectId) {
            hex.append(String.format("%02X", b & 0xFF));
        }
        return hex.toString();
    }

    /**
     * Fixed list of code page numbers in ascending order, filled once when the class loads.
     */
    static final List<Integer> codePages;
    static {
        codePages = new List<Integer>();
        codePages.addItem(37);
        codePages.addItem(437);
        codePages.addItem(500);
        codePages.addItem(708);
        codePages.addItem(720);
        codePages.addItem(737);
        codePages.addItem(775);
        codePages.addItem(850);
        codePages.addItem(852);
        codePages.addItem(855);
        codePages.addItem(857);
        codePages.addItem(858);
        codePages.addItem(860);
        codePages.addItem(861);
        codePages.addItem(862);
        codePages.addItem(863);
        codePages.addItem(864);
        codePages.addItem(865);
        codePages.addItem(866);
        codePages.addItem(869);
        codePages.addItem(870);
        codePages.addItem(874);
        codePages.addItem(875);
        codePages.addItem(932);
        codePages.addItem(936);
        codePages.addItem(949);
        codePages.addItem(950);
        codePages.addItem(1026);
        codePages.addItem(1047);
        codePages.addItem(1140);
        codePages.addItem(1141);
        codePages.addItem(1142);
        codePages.addItem(1143);
        codePages.addItem(1144);
        codePages.addItem(1145);
        codePages.addItem(1146);
        codePages.addItem(1147);
        codePages.addItem(1148);
        codePages.addItem(1149);
        codePages.addItem(1200);
        codePages.addItem(1201);
        codePages.addItem(1250);
        codePages.addItem(1251);
        codePages.addItem(1252);
        codePages.addItem(1253);
        codePages.addItem(1254);
        codePages.addItem(1255);
        codePages.addItem(1256);
        codePages.addItem(1257);
        codePages.addItem(1258);
        codePages.addItem(1361);
        codePages.addItem(10000);
        codePages.addItem(10001);
        codePages.addItem(10002);
        codePages.addItem(10003);
        codePages.addItem(10004);
        codePages.addItem(10005);
        codePages.addItem(10006);
        codePages.addItem(10007);
        codePages.addItem(10008);
        codePages.addItem(10010);
        codePages.addItem(10017);
        codePages.addItem(10021);
        codePages.addItem(10029);
        codePages.addItem(10079);
        codePages.addItem(10081);
        codePages.addItem(10082);
        codePages.addItem(12000);
        codePages.addItem(12001);
        codePages.addItem(20000);
        codePages.addItem(20001);
        codePages.addItem(20002);
        codePages.addItem(20003);
        codePages.addItem(20004);
        codePages.addItem(20005);
        codePages.addItem(20105);
        codePages.addItem(20106);
        codePages.addItem(20107);
        codePages.addItem(20108);
        codePages.addItem(20127);
        codePages.addItem(20261);
        codePages.addItem(20269);
        codePages.addItem(20273);
        codePages.addItem(20277);
        codePages.addItem(20278);
        codePages.addItem(20280);
        codePages.addItem(20284);
        codePages.addItem(20285);
        codePages.addItem(20290);
        codePages.addItem(20297);
        codePages.addItem(20420);
        codePages.addItem(20423);
        codePages.addItem(20424);
        codePages.addItem(20833);
        codePages.addItem(20838);
        codePages.addItem(20866);
        codePages.addItem(20871);
        codePages.addItem(20880);
        codePages.addItem(20905);
        codePages.addItem(20924);
        codePages.addItem(20932);
        codePages.addItem(20936);
        codePages.addItem(20949);
        codePages.addItem(21025);
        codePages.addItem(21866);
        codePages.addItem(28591);
        codePages.addItem(28592);
        codePages.addItem(28593);
        codePages.addItem(28594);
        codePages.addItem(28595);
        codePages.addItem(28596);
        codePages.addItem(28597);
        codePages.addItem(28598);
        codePages.addItem(28599);
        codePages.addItem(28603);
        codePages.addItem(28605);
        codePages.addItem(29001);
        codePages.addItem(38598);
        codePages.addItem(50220);
        codePages.addItem(50221);
        codePages.addItem(50222);
        codePages.addItem(50225);
        codePages.addItem(50227);
        codePages.addItem(51932);
        codePages.addItem(51936);
        codePages.addItem(51949);
        codePages.addItem(52936);
        codePages.addItem(54936);
        codePages.addItem(57002);
        codePages.addItem(57003);
        codePages.addItem(57004);
        codePages.addItem(57005);
        codePages.addItem(57006);
        codePages.addItem(57007);
        codePages.addItem(57008);
        codePages.addItem(57009);
        codePages.addItem(57010);
        codePages.addItem(57011);
        codePages.addItem(65000);
        codePages.addItem(65001);
    }

    /**
     * Maps the detected type's index in encodingInfo to a numeric code: index 0 gives 3, 1 gives
     * 1, 2 gives 4 and 3 gives 0; any other index gives -1.
     */
    static int getFileTypeCode(byte[] data) {
        String typeName = detectFileType(data);
        switch (encodingInfo.indexOf(typeName)) {
            case 0: return 3;
            case 1: return 1;
            case 2: return 4;
            case 3: return 0;
            default:
                return -1;
        }
    }

    /**
     * Null or fewer than 4 bytes give null. Otherwise the tests run in a fixed order and the first
     * hit wins: four-byte signatures, then the structured header checks, then an eight-byte
     * signature. No match gives an empty string.
     */
    static String detectFileType(byte[] data) {
        if (data != null && data.length >= 4) {
            byte[] pfb_signature = EncodingProvider.getAscii().getBytes("");
            byte[] ascii_signature = EncodingProvider.getAscii().getBytes(EncodedStrings.decode(new byte[]{}));

            byte[] tif_le_signature = new byte[]{};
            byte[] tif_be_signature = new byte[]{};

            byte[] eps_signature_1 = new byte[]{};
            byte[] eps_signature_2 = new byte[]{};
            byte[] eps_signature_3 = new byte[]{};

            byte[] compound_file_binary = new byte[]{};

            // The first four bytes are read as an unsigned value and turned back into a four-byte
            // array, which is then compared against each short signature.
            byte[] tmpBuff = BitConverter.getBytesUInt32((long)BitConverter.toUInt32(data, 0));
            if (hasCommonPrefix(tmpBuff, pfb_signature, pfb_signature.length)) {
                return EncodedStrings.decode(new byte[]{});
            }
            if (hasCommonPrefix(tmpBuff, ascii_signature, ascii_signature.length)) {
                return EncodedStrings.decode(new byte[]{});
            }

            if (hasCommonPrefix(tmpBuff, tif_le_signature, tif_le_signature.length)
                    || hasCommonPrefix(tmpBuff, tif_be_signature, tif_be_signature.length)) {
                return EncodedStrings.decode(new byte[]{});
            }
            if (hasCommonPrefix(tmpBuff, eps_signature_1, eps_signature_1.length)
                    || hasCommonPrefix(tmpBuff, eps_signature_2, eps_signature_2.length)
                    || hasCommonPrefix(tmpBuff, eps_signature_3, eps_signature_3.length)
            ) {
                return EncodedStrings.decode(new byte[]{});
            }
            if(isLegacyOfficeFile(data) ) {
                return EncodedStrings.decode(new byte[]{});
            }
            if(hasTrailingSignature(data) ) {
                return EncodedStrings.decode(new byte[]{});
            }
            if(hasDualSignature(data) ) {
                return EncodedStrings.decode(new byte[]{});
            }
            // The eight-byte signature needs eight bytes to read, so shorter data stops here with
            // an empty result.
            if (data.length < 8) {
                return StringExtensions.EMPTY;
            }

            tmpBuff = BitConverter.getBytesUInt64((long) BitConverter.toUInt64(data, 0));
            if (hasCommonPrefix(tmpBuff, compound_file_binary, compound_file_binary.length)) {
                return EncodedStrings.decode(new byte[]{});
            }

            return StringExtensions.EMPTY;
        }
        return null;
    }

    /**
     * True only when the first two 32-bit values read from the start equal the two fixed values,
     * in that order. The in-memory stream is disposed on every path.
     */
    public static boolean hasDualSignature(byte[] data) {
        MemoryStream stream = new MemoryStream(data);
        try {
            MapiStreamReader reader = new MapiStreamReader((Stream) stream);
            long signature = reader.readUInt32();
            if (signature != 1196314761L)
                return false;
            signature = reader.readUInt32();
            if (signature != 169478669L)
                return false;
            return true;
        } finally {
            if (stream != null)
                stream.dispose();
        }
    }

    /**
     * Accepts data that passes either of the two header checks below, trying the short-header form
     * first.
     */
    public static boolean isLegacyOfficeFile(byte[] data) {
        return isShortHeaderFile(data) || hasSingleSignature(data);
    }

    /**
     * The first 16-bit value must be 0 or 1 and the second must be 9. The next 2 + 4 + 2 + 4 = 12
     * bytes are skipped, and the 16-bit value at offset 16 must be 0, so 18 bytes are read in all.
     */
    public static boolean isShortHeaderFile(byte[] data) {
        Stream stream = new MemoryStream(data);
        try {
            MapiStreamReader reader = new MapiStreamReader(stream);
            short headerType = reader.readInt16();
            if (headerType != 0 && headerType != 1)
                return false;
            short byteOrder = reader.readInt16();
            if (byteOrder != 9)
                return false;
            reader.readInt16();
            reader.readInt32();
            reader.readInt16();
            reader.readInt32();
            short fileType = reader.readInt16();
            if (fileType != 0)
                return false;
            return true;
        } finally {
            if (stream != null)
                stream.dispose();
        }
    }

    /**
     * True when the first 32-bit value equals the fixed signature and the 16 bits after it are
     * zero.
     */
    public static boolean hasSingleSignature(byte[] data) {
        Stream stream = new MemoryStream(data);
        try {
            MapiStreamReader reader = new MapiStreamReader(stream);
            long signature = reader.readUInt32();
            if (signature != 2596720087L)
                return false;
            short reserved = reader.readInt16();
            if (reserved != 0)
                return false;
            return true;
        } finally {
            if (stream != null)
                stream.dispose();
        }
    }

    /**
     * The first 32-bit value must be 1, and the stream must hold at least 44 bytes so that the
     * four bytes read at offset 40 lie inside it; that value must equal the fixed signature.
     */
    public static boolean hasTrailingSignature(byte[] data) {
        Stream stream = new MemoryStream(data);
        try {
            MapiStreamReader reader = new MapiStreamReader(stream);
            long signature = reader.readUInt32();
            if (signature != 1L || reader.getBaseStream().getLength() < 44L)
                return false;
            reader.getBaseStream().setPosition(40L);
            signature = reader.readUInt32();
            return signature == 1179469088L;
        } finally {
            if (stream != null)
                stream.dispose();
        }
    }

    /**
     * A fresh random GUID's text becomes the payload of an entry built by computeHash, so every
     * call gives a different result.
     */
    static byte[] generateMessageIdBytes() {
        Guid guid = Guid.newGuid();
        return computeHash(guid.toString());
    }

    /**
     * Stamps the payload with the current local time through buildEntryId; no digest is computed.
     */
    static byte[] computeHash(String data) {
        DateTime currentTime = DateTime.getNow();
        return buildEntryId(currentTime.Clone(), data);
    }

    /**
     * Builds four zero bytes, an eight-byte time (all zero when currentTime is DateTime.MinValue,
     * otherwise the data of a time property built from it), eight zero bytes, the payload length
     * as a 32-bit value, then the payload.
     */
    static byte[] buildEntryId(com.aspose.email.system.DateTime currentTime, String data) {
        byte[] buff = null;
        byte[] headersBytes = new byte[] {};
        byte[] encodedBytes = EncodingProvider.getUtf8().getBytes(data);
        // When the text passes hasFiveChars and also parses as a GUID, its 16 binary bytes replace
        // the UTF-8 bytes; a parse failure keeps the UTF-8 form.
        if(hasFiveChars(data)) {
            try {
                Guid sessionGuid = new Guid(data);
                encodedBytes = sessionGuid.toByteArray();
            }catch (Throwable t){
                // not a GUID: keep the UTF-8 bytes
            }
        }

        byte[] sessionData = MapiPropertyUtils.concat(MapiPropertyUtils.concat(buff, headersBytes), new byte[4]);
        byte[] timeBytes;
        if (DateTime.op_Equality(currentTime, DateTime.MinValue)) {
            timeBytes = MapiPropertyUtils.concat(sessionData, new byte[8]);
        }
        else {
            timeBytes = MapiPropertyUtils.concat(sessionData, MapiProperty.createMapiPropertyFromDateTimeObject(805765184L, currentTime.Clone()).getData());
        }
        return MapiPropertyUtils.concat(MapiPropertyUtils.concat(MapiPropertyUtils.concat(timeBytes, new byte[8]),
                BitConverter.getBytesInt32(encodedBytes.length)), encodedBytes);
    }

    /**
     * split with an empty pattern yields one element per character, so this holds for
     * five-character text; e.g. "abcde" gives 5.
     */
    private static boolean hasFiveChars(String data) {
        return data.split("").length == 5;
    }

    /**
     * Base64 text of the time-stamped entry built from data by computeHash.
     */
    static String hashToString(String data) {
        return Base64Utils.toBase64(computeHash(data));
    }

    /**
     * Reads a payload length from the 32-bit value at offset 36 and the payload from offset 40 on,
     * so at least 40 bytes are needed. A length below 1 or past the end gives an empty string. The
     * payload is first tried as a GUID and falls back to UTF-8 text when Guid construction throws;
     * e.g. a 56-byte array with length 16 takes bytes 40 to 55.
     */
    static String decodeLengthPrefixed(byte[] bytes) {
        String data = StringExtensions.EMPTY;
        if (bytes != null && bytes.length >= 40) {
            int length = BitConverter.toInt32(bytes, 36);
            if (length < 1 || (bytes.length - 40) < length)
                return data;
            byte[] buff = new byte[length];
            Array.copy(Array.boxing(bytes), 40, Array.boxing(buff), 0, length);
            try {
                Guid sessionGuid = new Guid(buff);
                return sessionGuid.toString();
            } catch (RuntimeException ex) {
                data = EncodingProvider.getUtf8().getString(buff);
            }
        }
        return data;
    }

    /**
     * For each recipient, in order, uses the display name when present, otherwise the original
     * address string (with a fixed replacement applied) when useOriginalAddress is set, otherwise
     * the plain address.
     */
    static String joinAddresses(MailAddressCollection recipients, boolean useOriginalAddress) {
        TextBuilder sb = new TextBuilder(100);
        for (int i = 0; i < recipients.size(); ++i) {
            String displayName = recipients.get_Item(i).getDisplayName();
            if (displayName.length() > 0)
                sb.append(displayName).append("");
            else if (useOriginalAddress)
                sb.append(StringExtensions.replace(recipients.get_Item(i).getOriginalAddressString(),
                        "", " ")).append("");
            else
                sb.append(recipients.get_Item(i).getAddress()).append("");
        }
        if (sb.getLength() > 0)
            sb.setLength(sb.getLength() - 1);
        return sb.toString();
    }

    /**
     * Returns the message body when it is set. Otherwise it reads the first alternate view whose
     * media type equals a fixed type, using that view's content-type encoding or UTF-8, and
     * returns an empty string when no view matches.
     */
    static String getBodyText(MailMessage message) {
        String body = message.getBody();
        if (!StringExtensions.isNullOrEmpty(body))
            return body;
    for (int index = 0; index < message.getAlternateViews().size(); ++index) {
        if (StringExtensions.compare(message.getAlternateViews().get_Item(index).getContentType().getMediaType(), EncodedStrings.decode(new byte[]{})) == 0) {
            try {
                EncodingProvider encoding = message.getAlternateViews().get_Item(index).getContentType().getEncoding();
                if (encoding == null)
                    encoding =  EncodingProvider.getUtf8();
                // Resetting the view before reading makes the reader start at the beginning of its
                // content.
                message.getAlternateViews().get_Item(index).reset();
                return new StreamReader(message.getAlternateViews().get_Item(index).getContentStream(),encoding).readToEnd();
            } finally {
                // The view's stream is moved back to 0 afterwards so later readers see the full
                // content; a failure while seeking is ignored so the text already read is still
                // returned.
                try {
                    message.getAlternateViews().get_Item(index).getStream().seek(0L, 0);
                } catch (RuntimeException ex) {
                }
            }
        }
    }
        return StringExtensions.EMPTY;
    }

    /**
     * Same lookup as getBodyText, but for the HTML body and the alternate view with a different
     * fixed media type; the view stream is again rewound after reading.
     */
    static String getHtmlBodyText(MailMessage message) {
        String htmlBody = message.getHtmlBody();
        if (!StringExtensions.isNullOrEmpty(htmlBody))
            return htmlBody;
    for (int index = 0; index < message.getAlternateViews().size(); ++index) {
        if (StringExtensions.compare(message.getAlternateViews().get_Item(index).getContentType().getMediaType(), EncodedStrings.decode(new byte[]{}))
                == 0) {
            try {
                EncodingProvider enc =  message.getAlternateViews().get_Item(index).getContentType().getEncoding();
                if (enc == null)
                    enc =  EncodingProvider.getUtf8();
                message.getAlternateViews().get_Item(index).reset();
               return new StreamReader(message.getAlternateViews().get_Item(index).getContentStream(),enc).readToEnd();
            } finally {
            try {
                message.getAlternateViews().get_Item(index).getStream().seek(0L, 0);
            } catch (RuntimeException ex) {
            }
        }
        }
    }
        return StringExtensions.EMPTY;
    }

    /**
     * Reads the whole stream of the first alternate view whose media type matches, from position
     * 0. The loop stops at that first match, so null is returned when no view matches or when the
     * matched view has no content stream.
     */
    static byte[] getAlternateViewBytes(MailMessage message) {
        byte[] bytes = null;
        for (AlternateView view: message.getAlternateViews()) {
            if (StringExtensions.compareUsing(view.getContentType().getMediaType(), EncodedStrings.decode(new byte[]{}),
                    (short) 5) != 0)
                continue;
            if (view.getContentStream() != null) {
                bytes = new byte[(int)view.getStream().getLength()];
                view.getStream().seek(0L,0);
                view.getStream().read(bytes, 0, bytes.length);
            }
            break;
        }
        return bytes;
    }

    /**
     * Returns the latest date found among the values of one header that are DateHeader instances
     * and later than file time zero; DateTime.MinValue when the header is absent or no value
     * qualifies.
     */
    static com.aspose.email.system.DateTime getLatestHeaderDate(MailMessage message) {
        com.aspose.email.system.DateTime result = DateTime.MinValue.Clone();
        com.aspose.email.system.DateTime fileTime = DateTime.fromFileTime(0L).Clone();
        List headers = message.getHeaders().getHeaderValues(ErrorCodeTable.nameAt(27));
        if (headers == null)
            return result;
        for (Object header: headers) {
            // safeCast yields null for values of other types, so those are skipped instead of
            // throwing.
            DateHeader entry = ArrayHelper.safeCast(header, DateHeader.class);
            if (entry != null
                    && entry.getDate() != null
                    && DateTime.op_GreaterThan(entry.getDate().getTime(), fileTime)
                    && DateTime.op_GreaterThan(entry.getDate().getTime(), result))
                entry.getDate().getTime().CloneTo(result);
        }
            return result;
    }

    /**
     * Tries Codec.encodeText on the primary text, then Codec.compressText on the alternative text,
     * skipping empty input and swallowing runtime exceptions. A fixed text is returned when both
     * give nothing.
     */
    static String decodeEither(String primaryText, String alternativeText) {
        String result = null;
        if (primaryText.length() > 0) {
            try {
                result = Codec.encodeText(primaryText);
            } catch (RuntimeException ex) {
            }
        }
        if (result == null && alternativeText.length() > 0) {
            try {
                result = Codec.compressText(alternativeText);
            } catch (RuntimeException ex) {
            }
        }
        if (result == null)
            result = EncodedStrings.decode(new byte[]{});
        return result;
    }

    /**
     * Removes matches of one fixed pattern, then applies a second pattern and replacement twice in
     * a row, each time with option flags 66, so text still matching after the first pass is
     * replaced again.
     */
    public static String cleanText(String value) {
        String result = PathSplitter.replaceWithOptions(value, EncodedStrings.decode(new byte[]{}),
                StringExtensions.EMPTY, 66);
        String pattern = EncodedStrings.decode(new byte[]{});
        String replacement = EncodedStrings.decode(new byte[]{});
        return PathSplitter.replaceWithOptions(PathSplitter.replaceWithOptions(result, pattern, replacement, 66),
                pattern, replacement, 66);
    }

    /**
     * Runs cleanText only when the text contains a fixed marker, then applies three literal
     * replacements in a fixed order.
     */
    private static String normalizeBody(String result) {
        return StringExtensions.replace(StringExtensions.replace(StringExtensions.replace(
                StringExtensions.contains(result, EncodedStrings.decode(new byte[]{})) ? cleanText(result) : result,
                EncodedStrings.decode(new byte[]{}), ""),
                EncodedStrings.decode(new byte[]{}), EncodedStrings.decode(new byte[]{})),
                EncodedStrings.decode(new byte[]{}), EncodedStrings.decode(new byte[]{}));
    }

    /**
     * Order matters: a regex removal, four literal replacements in turn, then a regex replacement
     * with option flags 66, each applied to the output of the step before.
     */
    private static String finalizeText(String result) {

    result = PathSplitter.replace(result, EncodedStrings.decode(new byte[]{}),
        StringExtensions.EMPTY);
    result = StringExtensions.replace(result, EncodedStrings.decode(new byte[]{}), EncodedStrings.decode(new byte[]{}));
    result = StringExtensions.replace(result, EncodedStrings.decode(new byte[]{}), EncodedStrings.decode(new byte[]{}));
    result = StringExtensions.replace(result, EncodedStrings.decode(new byte[]{}), EncodedStrings.decode(new byte[]{}));
    result = StringExtensions.replace(result, EncodedStrings.decode(new byte[]{}), EncodedStrings.decode(new byte[]{}));
    result = PathSplitter.replaceWithOptions(result, EncodedStrings.decode(new byte[]{}), EncodedStrings.decode(new byte[]{}), 66);
    return result;
}

    /**
     * Null body gives an empty string. Body type 0 compresses the plain body, type 2 inlines
     * attachments into the body, and type 1 normalizes and encodes the HTML body and then inlines
     * attachments, message-level linked resources and each alternate view's linked resources, in
     * that order. Any other type throws ArgumentOutOfRangeException, and every result goes through
     * finalizeText.
     */
    public static String buildInlinedBody(MailMessage message) {
        if (message.getBody() == null) {
            return StringExtensions.EMPTY;
        }
    String result;
    switch (message.getBodyType())
    {
        case 0:
            result = Codec.compressText(message.getBody());
            break;
        case 1:
            result = normalizeBody(message.getHtmlBody());
            result = Codec.encodeWith(result, message.getEncoding());
            result = embedAttachments(message.getAttachments(), result);
            result = embedLinkedResources(message.getLinkedResources(), result);
            for (AlternateView alternateView: message.getAlternateViews())
                result = embedLinkedResources(alternateView.getLinkedResources(), result);
            break;
        case 2:
            result = embedAttachments(message.getAttachments(), message.getBody());
            break;
        default:
            throw new ArgumentOutOfRangeException();
    }
            result = finalizeText(result);
            return result;
    }

    /**
     * Only attachments with a content type of the fixed media prefix, a content id, a non-empty
     * stream and a disposition other than the fixed one are inlined. Their reference is a fixed
     * prefix joined to the content id.
     */
    private static String embedAttachments(AttachmentCollection attachments, String result) {
        for (Attachment attachment : attachments) {
            if (attachment.getContentType() != null
                    && attachment.getContentType().getMediaType().startsWith(EncodedStrings.decode(new byte[]{}))
                    && StringExtensions.isNullOrEmpty(attachment.getContentId()) == false
                    && attachment.getContentStream() != null
                    && attachment.getStream().getLength() > 0L
                    && EncodedStrings.decode(new byte[]{}).equals(
                    attachment.getContentDisposition().getDispositionType()) == false) {
                String imgSrc = EncodedStrings.decode(new byte[]{}) + attachment.getContentId();
                byte[] data = new byte[(int) attachment.getStream().getLength()];
                // The stream is rewound when needed so the whole attachment is read, and it is
                // left at its end afterwards.
                if (attachment.getStream().getPosition() != 0) {
                    attachment.getStream().seek(0L, 0);
                }
                attachment.getStream().read(data, 0, data.length);
                result = replaceImageSource(result, imgSrc, attachment.getContentType().getMediaType(), data);
            }
        }

        return result;
    }

    /**
     * Linked resources qualify when their content-type name is neither of two fixed names, they
     * have a content id and a non-empty stream, and their media type starts with one of two fixed
     * prefixes.
     */
    private static String embedLinkedResources(LinkedResourceCollection linkedResources, String result) {
        for (LinkedResource linkedResource : linkedResources) {
            if (linkedResource.getContentType() != null
                    && !StringExtensions.areEqual(linkedResource.getContentType().getName(), EncodedStrings.decode(new byte[]{}))
                    && !StringExtensions.areEqual(linkedResource.getContentType().getName(), EncodedStrings.decode(new byte[]{}))
                    && StringExtensions.isNullOrEmpty(linkedResource.getContentId()) == false
                    && linkedResource.getContentStream() != null
                    && linkedResource.getStream().getLength() > 0L
                    && (StringExtensions.startsWith(linkedResource.getContentType().getMediaType(), EncodedStrings.decode(new byte[]{}))
                    || StringExtensions.startsWith(linkedResource.getContentType().getMediaType(),
                    EncodedStrings.decode(new byte[]{})))) {

                String imgSrc = StringExtensions.concat(new String[]{EncodedStrings.decode(new byte[]{}), linkedResource.getContentId()});
                byte[] data = new byte[(int) linkedResource.getStream().getLength()];
                if (linkedResource.getStream().getPosition() != 0) {
                    linkedResource.getStream().seek(0L, 0);
                }
                linkedResource.getStream().read(data, 0, data.length);
                result = replaceImageSource(result, imgSrc, linkedResource.getContentType().getMediaType(), data);
            }
        }

        return result;
    }

    /**
     * Re-encodes the image as JPEG so readJpegSize can find its size. An ArgumentException from
     * saving ends the method with null, so the caller leaves the reference unchanged. Any other
     * failure in loading or saving keeps the original bytes, which for a non-JPEG image gives a 0
     * by 0 size.
     */
    private static String buildImageTag(String result, byte[] imageBytes, String imgSrc) {
        TextBuilder subResult = new TextBuilder();
        MemoryStream ms = new MemoryStream();
        byte[] responseByte;
        try {
            MemoryStream stream = new MemoryStream(imageBytes);
            try {
                RasterImage rasterImage = RasterImage.load(stream);
                try {
                    rasterImage.save(ms, ImageSaveOptions.jpeg());
                } catch(ArgumentException aex) {
                    return null;
                } finally {
                    if (rasterImage != null) {
                        rasterImage.dispose();
                    }
                }
                responseByte = ms.toArray();
            } catch(Exception ey) {
                responseByte = imageBytes;
            } finally {
                if (stream != null)
                    stream.dispose();
            }
        } finally {
            if (ms != null) {
                ms.dispose();
            }
        }
        JpegSize size = readJpegSize(new MemoryStream(responseByte)).copy();
        // Width and height are each pixels * 96 / 8, i.e. pixels * 12; e.g. 100 pixels gives
        // 1200.0.
        String w = StringExtensions.format(EncodedStrings.decode(new byte[]{}),
                new Object[]{Float.valueOf(size.getWidth() * 96.0F / 8.0F)});
        String h = StringExtensions.format(EncodedStrings.decode(new byte[]{}),
                new Object[]{Float.valueOf(size.getHeight() * 96.0F / 8.0F)});

        String imgTag = StringExtensions.format(EncodedStrings.decode(new byte[]{}), new Object[]{w, h, imgSrc});
        // The size part is only added when the document does not already hold a tag with the same
        // width, height and source.
        if(!StringExtensions.contains(result, imgTag)) {
            subResult.appendFormat(EncodedStrings.decode(new byte[]{}), new Object[]{w, h});
        }
        subResult.append(EncodedStrings.decode(new byte[]{}));

        if (subResult.getLength() > 0) {
            // Every byte of the image data is formatted with a fixed pattern and appended in
            // order.
            for (byte imgController: responseByte) {
                subResult.append(StringExtensions.format(EncodedStrings.decode(new byte[]{}), new Object[]{Byte.valueOf(imgController)}));
            }
            return subResult.toString();
        }
        return  null;
    }

    /**
     * Wraps the reference in a fixed format, builds the replacement from the image and puts it in
     * place of the wrapped reference; a null replacement leaves the text unchanged.
     */
    private static String replaceImageSource(String result, String imgSrc, String contentType, byte[] imageBytes) {
        imgSrc = StringExtensions.format(EncodedStrings.decode(new byte[]{}), new Object[]{imgSrc});
        String newImgSrc = buildImageTag(result, imageBytes, imgSrc);
        if (newImgSrc != null) {
            result = StringExtensions.replace(result, imgSrc, newImgSrc);
        }
        return result;
    }

    /**
     * Table indexes 4 to 12 map to codes 1 to 9 (index minus 3), and any other index gives -1;
     * indexes 0 to 3 of the same table belong to getFileTypeCode.
     */
    public static long getEncodingCode(String encName) {
        switch (encodingInfo.indexOf(encName)) {
            case 4: return 1;
            case 5: return 2;
            case 6: return 3;
            case 7: return 4;
            case 8: return 5;
            case 9: return 6;
            case 10: return 7;
            case 11: return 8;
            case 12: return 9;
            default:
                return -1;
        }
    }

    public static JpegSize readJpegSize(Stream stream)
    {
        byte[] bytes = new byte[4];
        stream.read(bytes, 0, 4);//SOI marker + APP0 marker

        if((bytes[0] & 0xFF) == 0xFF && (bytes[1] & 0xFF) == 0xD8 && (bytes[2] & 0xFF) == 0xFF && (bytes[3] & 0xFF) == 0xE0)
        {
            // After the first four bytes the position is 4 for a stream read from its start; the
            // APP0 length counts from here, so the next segment begins at 4 + length.
            long positionAppJ = stream.getPosition();

            stream.read(bytes, 0, 2);
            int length = ((bytes[0] & 0xFF) << 8) + (bytes[1] & 0xFF);//APP0 segment length

            stream.read(bytes, 0, 4);
            String identifier = EncodedStrings.decode(new byte[]{});
            if(identifier.equals(EncodingProvider.getAscii().getStringPart(bytes, 0, 4)))//4-byte identifier followed by a null byte
            {
                if(stream.readByte() == 0x00)
                {
                    //Walk the segments looking for the SOF0 marker (0xFF 0xC0)
                    boolean found = false;
                    // e.g. an APP0 length of 16 puts the first segment after it at 4 + 16 = 20.
                    long pos = positionAppJ + length;
                    while(pos < stream.getLength())
                    {
                        stream.setPosition(pos);
                        stream.read(bytes, 0, 4);//marker (2 bytes) + marker data length (2 bytes).
                        //^note: marker data length includes the two bytes of marker data length itself.
                        int markerDataLength = ((bytes[2] & 0xFF) << 8) + (bytes[3] & 0xFF);

                        if(markerDataLength >= 7 // a SOF0 segment holds at least 7 bytes
                                && (bytes[0] & 0xFF) == 0xFF && (bytes[1] & 0xFF) == 0xC0)
                        {
                            found = true;
                            stream.setPosition(stream.getPosition() + 1);//skip data precision

                            stream.read(bytes, 0, 4);

                            // Height comes before width, each 16-bit big-endian; e.g. bytes 01 E0
                            // 02 80 give height 480 and width 640.
                            int height = ((bytes[0] & 0xFF) << 8) + (bytes[1] & 0xFF);
                            int width = ((bytes[2] & 0xFF) << 8) + (bytes[3] & 0xFF);
                            return new JpegSize(width, height);
                        }

                        // The step is 2 marker bytes plus the stored length, which already counts
                        // its own two bytes; e.g. a segment at 20 with length 67 leads to 20 + 2 +
                        // 67 = 89.
                        pos += 2 + markerDataLength;
                    }
                    if(!found)//no SOF0 marker: zero size
                    {
                        return new JpegSize(0, 0);
                    }
                }
            }
        }

        //invalid Jpeg header
        return new JpegSize(0, 0);
    }

    /*
     * Reads the content and the file name of an OLE embedded file.
     * <param name="stream">OLE stream to read from</param>
     * <param name="target">item to set the embedded file content and file name to</param>
     */
    public static void readEmbeddedFile(MemoryStream stream, AttachmentBase target) {
        // One 10-byte scratch buffer serves every fixed-size skip and the 4-byte size read.
        byte[] intBuffer = new byte[10];

        //Skip the 6-byte header
        stream.read(intBuffer, 0, 6);

        //Skip attach file name (until null char)
        while (true) {
            // Running out of data before the terminator ends the method with the target unchanged.
            int b = stream.readByte();
            if (b == -1)
                return;
            if (b == 0)
                break;
        }

        //Skip second attach file name
        while (true) {
            int b = stream.readByte();
            if (b == -1)
                return;
            if (b == 0)
                break;
        }

        //Skip other undetermined data
        stream.read(intBuffer, 0, 8);

        //Skip temporary file name
        while (true) {
            int b = stream.readByte();
            if (b == -1)
                return;
            if (b == 0)
                break;
        }

        //Read content size
        stream.read(intBuffer, 0, 4);

        //Copy file content from the original stream to the attachment stream
        int size = BitConverter.toInt32(intBuffer, 0);
        // A negative size leaves the target untouched.
        if (size < 0)
            return;
        // Clamps the size to what remains; e.g. a stated 1000 bytes with only 300 left reads 300.
        long available = Math.max(0L, stream.getLength() - stream.getPosition());
        if (size > available)
            size = (int) available;
        byte[] content = new byte[size];
        // size becomes the count actually read, so only those bytes are written to the target.
        size = stream.read(content, 0, size);
        target.getContentType().setMediaType(EncodedStrings.decode(new byte[]{}));
        target.getStream().write(content, 0, size);
        // The target stream is rewound so readers see the content from its first byte.
        target.getStream().seek(0L, 0);
        // The rest of the stream is decoded as Unicode text and split on null characters; the file
        // name of the last piece becomes the name, but only for Attachment targets.
        size = (int) (stream.getLength() - stream.getPosition());
        content = new byte[size];
        stream.read(content, 0, size);
        String text = EncodingProvider.getUnicode().getString(content);
        String[] parts = StringExtensions.split(text, new char[]{'\0'}, (short) 1);
        if(parts.length > 0) {
            if (target instanceof Attachment)
                ((Attachment) target).setName(PathUtils.getFileName(parts[parts.length - 1]));
        }
    }

    /**
     * True only when the message class equals a fixed class, there is exactly one attachment, that
     * attachment's attach-method property is present and equals 1, and its MIME tag equals a fixed
     * tag.
     */
    static boolean isSingleMessageAttachment(MapiMessage message) {
        if (!StringExtensions.equalsUsing(message.getMessageClass(), EncodedStrings.decode(new byte[]{}), (short) 5)) {
            return false;
        }
        if (message.getAttachments().size() != 1) {
            return false;
        }
        MapiAttachment messageAttachment = message.getAttachments().get_Item(0);
        // One-element array used as the out parameter; a missing property returns false before the
        // value is read.
        int[] attachMethod = {0};
        boolean result = messageAttachment.tryGetPropertyInt32(923074563L, attachMethod);
        if (result == false) {
            return false;
        }
        if (attachMethod[0] != 1) {
            return false;
        }
        if (!StringExtensions.equalsUsing(messageAttachment.getMimeTag(), EncodedStrings.decode(new byte[]{}), (short) 5)) {
            return false;
        }
        return true;
    }

    /**
     * Reads a name or kind field, skips a sized block, a 16-byte id and two 32-bit values
     * (returned through encoding and relatedExtractionId), then returns the value bytes. The
     * one-element arrays act as out parameters, and null means the record is rejected.
     */
    public static byte[] readEncodedValue(MemoryStream memoryStream, int[] encoding, int[] relatedExtractionId, String[] pid1) {
        byte[] buffer = new byte[4];
        memoryStream.read(buffer, 0, buffer.length);
        long number = BitConverter.toUInt32(buffer, 0);
        // Any value other than the two markers is an ASCII name length, accepted from 1 to 0x201
        // (513); 0 or 514 and above give null.
        if (number != 0xFFFFFFFFL && number != 0xFFFFFFFEL) {
            if (((number & 0xFFFFFFFFL) > 0) && ((number & 0xFFFFFFFFL)) <= 0x201) {
                byte[] sValue = new byte[(int)((number & 0xFFFFFFFFL))];
                memoryStream.read(sValue, 0 , sValue.length);
                pid1[0] = EncodingProvider.getAscii().getString(sValue);
            }
            else if (((number & 0xFFFFFFFFL)) == 0 || ((number & 0xFFFFFFFFL)) > 0x201) {
                return null;
            }
        }
        else {
            memoryStream.read(buffer, 0, buffer.length);
            long code = BitConverter.toUInt32(buffer, 0);
            // After a marker, the next 32-bit value is a kind code: 2 rejects the record, 8, 14
            // and 3 set a fixed name, and any other code leaves pid1 as it was.
            switch((int)code)
            {
                case 2:
                    return null;
                case 8:
                    pid1[0] = EncodedStrings.decode(new byte[]{});
                    break;
                case 14:
                    pid1[0] = EncodedStrings.decode(new byte[]{});
                    break;
                case 3:
                    pid1[0] = EncodedStrings.decode(new byte[]{});
                    break;
                default:
                    break;
            }
        }

        buffer = new byte[4];
        memoryStream.read(buffer, 0, buffer.length);
        long size = BitConverter.toUInt32(buffer, 0);

        // A block is skipped only when its size is 5 or more, and it is clamped to the bytes left;
        // sizes 1 to 4 skip nothing.
        if ((size & 0xFFFFFFFFL) >= 5 && (size & 0xFFFFFFFFL) <= 0xFFFFFFFFL) {
            long available = Math.max(0L, memoryStream.getLength() - memoryStream.getPosition());
            byte[] mimeCharset = new byte[(int) Math.min(size & 0xFFFFFFFFL, available)];
            memoryStream.read(mimeCharset, 0, mimeCharset.length);
        }

        byte[] secondId = new byte[16];
        memoryStream.read(secondId, 0, secondId.length);

        byte[] subId = new byte[4];
        memoryStream.read(subId, 0, subId.length);
        encoding[0] = BitConverter.toInt32(subId, 0);

        memoryStream.read(subId, 0, subId.length);
        relatedExtractionId[0] = BitConverter.toInt32(subId, 0);

        memoryStream.read(buffer, 0, 4);
        int valueLength = BitConverter.toInt32(buffer, 0);
        // A negative length, or one longer than the bytes left, rejects the record rather than
        // over-reading.
        if (valueLength < 0 || valueLength > memoryStream.getLength() - memoryStream.getPosition()) {
            return null;
        }
        byte[] buff = new byte[valueLength];
        memoryStream.read(buff, 0, buff.length);
        return buff;
    }
    /**
     * False for null or empty text; otherwise true when the text starts with a fixed prefix.
     */
    static boolean containsSubstring(String content) {
        return StringExtensions.isNullOrEmpty(content)? false : StringExtensions.startsWith(content, EncodedStrings.decode(new byte[]{}));
    }

    /**
     * Decodes the bytes as ASCII and applies the same prefix test; null gives false.
     */
    static boolean isDecodedTextMatch(byte[] buff) {
        return buff ==  null? false : containsSubstring(EncodingProvider.getAscii().getString(buff));
    }

    /**
     * Built once with option 0 and shared by every isMatchingText call.
     */
    private static final PathSplitter textMatcher = new PathSplitter(EncodedStrings.decode(new byte[]{}), 0);

    /**
     * A table of 13 names: indexes 0 to 3 are read by getFileTypeCode and 4 to 12 by
     * getEncodingCode, so the order of the entries fixes every code those methods return.
     */
    private static final NameTable encodingInfo = new NameTable(
            EncodedStrings.decode(new byte[]{}), EncodedStrings.decode(new byte[]{}), EncodedStrings.decode(new byte[]{}),
            EncodedStrings.decode(new byte[]{}), "", "",
            EncodedStrings.decode(new byte[]{}), "", EncodedStrings.decode(new byte[]{}),
            "", "", "",
            EncodedStrings.decode(new byte[]{}));
}

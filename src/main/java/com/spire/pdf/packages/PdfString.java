/*
 * Models a PDF string object that keeps both a Java string value and a byte form, converting
 * between them as Latin-1, as UTF-16BE with an FE FF mark, as hex digits and as backslash-escaped
 * literals. Construction from bytes or from hex text locks the instance, and a locked string is
 * serialized from its raw bytes as hex. Unlocked strings are encoded from the value when needed
 * and escaped for literal syntax. setStringValue drops the cached bytes and getRawBytes rebuilds
 * them, which keeps the two forms in step. On output, encryption goes through the owning
 * document's security; on input, decrypt rewrites the value through an encryptor.
 */
package com.spire.pdf.packages;

// Hidden-string holder: decode is a stand-in that returns the empty string.

import com.spire.ms.System.Collections.Generic.List;
import com.spire.ms.System.DateTime;
import com.spire.pdf.PdfDocumentBase;
import com.spire.pdf.annotations.StringType;
import com.spire.pdf.security.PdfSecurity;

public class PdfString implements PdfObject2, IPdfWrappable {
    private static final String EMPTY_STRING;
    /**
     * Parentheses enclose literal strings and angle brackets enclose hex strings; serialize writes
     * charAt(0) before the data and charAt(1) after it.
     */
    public static final String LITERAL_DELIMITERS;
    public static final String HEX_DELIMITERS;
    private String stringValue;
    /**
     * Cached byte form. It stays null until getRawBytes builds it or a constructor sets it, and
     * setStringValue clears it when the value changes.
     */
    private byte[] rawBytes;
    /**
     * When true, toBytes and encodeForStorage never choose UTF-16 on their own, and encodeText
     * gets false for its prefix flag, so no byte order mark is added.
     */
    private boolean unicode;
    /**
     * Set by the byte and hex constructors and by freeze. A locked string ignores setUnicode and
     * is serialized from its raw form.
     */
    private boolean locked;
    /**
     * PLAIN forces single-byte encoding and UNICODE forces UTF-16, overriding the ASCII test in
     * toBytes and encodeForStorage.
     */
    private StringType stringType;
    private DocumentState encryptionHandler;
    private boolean decrypted;
    private int objectId;
    private boolean modified;

    @Override
    public void setVisible(boolean value) {
        this.modified = value;
    }

    @Override
    public boolean isVisible() {
        return this.modified;
    }

    public PdfString() {
        this.decrypted = false;
        this.locked = false;
    }

    public String getValue() {
        return this.stringValue;
    }

    public String getStringValue() {
        return this.stringValue;
    }

    /**
     * A changed value clears the cached bytes and resets the type to AUTO, so both encodings are
     * recomputed. Setting an equal value changes nothing.
     */
    public void setStringValue(String value) {
        if (!StringHelper.sameOrEqual(value, this.stringValue)) {
            this.stringValue = value;
            this.rawBytes = null;
            this.setStringType(StringType.AUTO);
        }
    }

    public StringType getStringType() {
        return this.stringType;
    }

    public void setStringType(StringType value) {
        this.stringType = value;
    }

    public String getDecodedValue() {
        final String result = PdfString.EMPTY_STRING;
        if (StringHelper.isNullOrEmpty(PdfString.EMPTY_STRING)) {
            // value carries a UTF-16BE byte order mark as its first two characters
            if (this.getStringValue().length() >= 2 && this.getStringValue().charAt(0) == '\u00fe'
                    && this.getStringValue().charAt(1) == '\u00ff'
                    && this.getStringType() == StringType.UNICODE) {
                // Each char of the value is taken as one byte, so the chars after the mark rebuild
                // the UTF-16BE bytes; FE FF 00 41 decodes to "A".
                final byte[] bytes = new byte[this.getStringValue().length() - 2];
                for (int i = 0; i < this.getStringValue().length() - 2; ++i) {
                    bytes[i] = (byte) this.getStringValue().charAt(i + 2);
                }
                return CharsetDecoder2.getUtf16BeEncoding().getString(bytes);
            }
            if (this.getStringType() == StringType.PLAIN) {
                TextConverterFactory.getConverter(TextConverterKind.STANDARD).convert(this.getStringValue(), this.isLocked());
                return result;
            }
            // Any other type returns the stored value unchanged.
            return this.getStringValue();
        }
        return result;
    }

    public static PdfString fromString(String str) {
        if (str == null) {
            throw new NullPointerException(InvalidKeyMessage.decodeString(""));
        }
        return new PdfString(str);
    }

    public PdfString(String value) {
        this.decrypted = false;
        this.locked = false;
        if (value == null) {
            throw new NullPointerException("value");
        }
        // A leading U+FEFF is stripped and the raw bytes are left to be encoded later. Otherwise
        // each char is truncated to one byte to give the raw form. In both cases the string stays
        // unlocked.
        if (value.length() > 0 && value.charAt(0) == '\ufeff') {
            this.stringValue = value.substring(1);
        } else {
            this.stringValue = value;
            this.rawBytes = latin1Bytes(value);
        }
    }

    public PdfString(byte[] value) {
        this.decrypted = false;
        this.locked = false;
        if (value == null) {
            throw new NullPointerException("value");
        }
        // The array is stored as given, not copied. Input longer than two bytes that starts with
        // FE FF is decoded as UTF-16BE after the mark; any other input maps each byte to the char
        // with the same code. The string is then locked.
        this.rawBytes = value;
        if (this.rawBytes != null && this.rawBytes.length > 2 && (this.rawBytes[0] & 0xFF) == 0xFE && (this.rawBytes[1] & 0xFF) == 0xFF) {
            this.stringValue = CharsetDecoder2.getUtf16BeEncoding().decode(this.rawBytes, 2, this.rawBytes.length - 2);
        } else {
            this.stringValue = bytesToString(this.rawBytes);
        }
        this.locked = true;
    }

    /**
     * Compares raw bytes as unsigned values, and by length when one array is a prefix of the
     * other. {0x41} against {0x41, 0x42} gives -1, and 0xFF sorts above 0x41 because of the &
     * 0xFF.
     */
    public static int compare(final PdfString str1, final PdfString str2) {
        final byte[] bytes1 = str1.getRawBytes();
        final byte[] bytes2 = str2.getRawBytes();
        final int count = Math.min(bytes1.length, bytes2.length);
        int result = 0;
        for (int i = 0; i < count; ++i) {
            result = (bytes1[i] & 0xFF) - (bytes2[i] & 0xFF);
            if (result != 0) {
                break;
            }
        }
        if (result == 0) {
            result = bytes1.length - bytes2.length;
        }
        return result;
    }

    public static String toHexString(byte[] bytes) {
        // Null input returns EMPTY_STRING instead of throwing.
        if (bytes == null) {
            return PdfString.EMPTY_STRING;
        }
        final StringBuilder text = new StringBuilder();
        for (final byte b1 : bytes) {
            ArgumentBuilder.appendFormatted(text, "", b1);
        }
        return text.toString();
    }

    /**
     * Takes digit values in pairs, the first as the high nibble and the second as the low one. The
     * values 4, 1, 4 give 0x41, and the unpaired 4 is kept as 0x40.
     */
    private byte[] packNibbles(final List<Byte> hexNumbers) {
        final List<Byte> result = new List<Byte>(hexNumbers.size() / 2 + 1);
        byte b = 0;
        boolean lower = true;
        for (final int by : hexNumbers) {
            if (lower) {
                b = (byte)((by & 0xFF) << 4);
                lower = false;
            } else {
                b = (byte)((b & 0xFF) + (by & 0xFF));
                result.add(b);
                lower = true;
            }
        }
        // an odd count leaves a pending high nibble
        if (!lower) {
            result.add(b);
        }
        return ArrayJoiner.unboxBytes(result.toArray(new Byte[0]), null);
    }

    /**
     * Any char outside 0-9, A-F and a-f maps to 0, so a letter such as 'G' that hexToBytes lets
     * through counts as a zero digit.
     */
    private byte hexValue(final char c) {
        byte b = 0;
        if (c >= '0' && c <= '9') {
            b = (byte)(c - '0');
        } else if (c >= 'A' && c <= 'F') {
            b = (byte)(c - 'A' + 10);
        } else if (c >= 'a' && c <= 'f') {
            b = (byte)(c - 'a' + 10);
        }
        return b;
    }

    public PdfString(final String value, final boolean encrypted) {
        this.decrypted = false;
        this.locked = false;
        if (value == null) {
            throw new NullPointerException("value");
        }
        // When not encrypted, the value is read as hex text. FE FF bytes mark UTF-16BE, and any
        // other bytes map to Latin-1 chars with type PLAIN. If no digits are found, the text
        // itself is kept. The string is locked in every case.
        if (encrypted || StringHelper.sameOrEqual(value, PdfString.EMPTY_STRING)) {
            this.stringValue = value;
        } else {
            this.rawBytes = this.hexToBytes(value);
            if (this.rawBytes.length != 0) {
                if (this.rawBytes.length > 1 && (this.rawBytes[0] & 0xFF) == 0xFE && (this.rawBytes[1] & 0xFF) == 0xFF) {
                    this.stringValue = CharsetDecoder2.getUtf16BeEncoding().decode(this.rawBytes, 2, this.rawBytes.length - 2);
                } else {
                    this.stringValue = bytesToString(this.rawBytes);
                    this.setStringType(StringType.PLAIN);
                }
            } else {
                this.stringValue = value;
            }
        }
        this.locked = true;
    }

    /**
     * Replaces the value with the hex form of its storage encoding and locks the string. Because
     * setStringValue clears the raw bytes, serialize afterwards writes the hex text as the value's
     * bytes.
     */
    public void freeze() {
        if (!this.isLocked()) {
            this.setStringValue(toHexString(this.encodeForStorage()));
            this.locked = true;
        }
    }

    /**
     * Maps each of the first length bytes to the char with the same unsigned value. A length
     * larger than the array throws IllegalArgumentException.
     */
    public static String latin1ToString(final byte[] data, final int length) {
        if (data == null) {
            throw new NullPointerException("stream");
        }
        if (length > data.length) {
            throw new IllegalArgumentException(ResourceStrings.decode(""));
        }
        final char[] chars = new char[length];
        for (int i = 0; i < length; ++i) {
            chars[i] = (char)(data[i] & 0xFF);
        }
        return new String(chars);
    }

    public static byte[] stringToBytes(final String data) {
        return latin1Bytes(data);
    }

    /**
     * Sizes the array for the UTF-16BE bytes plus the preamble when one is requested, copies the
     * preamble first and encodes after it. "A" with the prefix gives the preamble followed by 00
     * 41.
     */
    public static byte[] encodeText(final String value, final boolean bAddPrefix) {
        if (value == null) {
            throw new NullPointerException("value");
        }
        int totalCount = CharsetDecoder2.getUtf16BeEncoding().getByteCount(value);
        byte[] rawSignature = null;
        int start = 0;
        if (bAddPrefix) {
            rawSignature = CharsetDecoder2.getUtf16BeEncoding().getPreamble();
            start = rawSignature.length;
            totalCount += start;
        }
        final byte[] data = new byte[totalCount];
        if (bAddPrefix) {
            System.arraycopy(rawSignature, 0, data, 0, rawSignature.length);
        }
        CharsetDecoder2.getUtf16BeEncoding().encode(value, 0, value.length(), data, start);
        return data;
    }

    public static String bytesToString(final byte[] data) {
        if (data == null) {
            throw new NullPointerException("stream");
        }
        return latin1ToString(data, data.length);
    }

    /**
     * Keeps only the low 8 bits of each char, so U+0141 becomes 0x41.
     */
    private static byte[] latin1Bytes(final String value) {
        if (value == null) {
            throw new NullPointerException("value");
        }
        final byte[] data = new byte[value.length()];
        for (int i = 0; i < value.length(); ++i) {
            data[i] = (byte)value.charAt(i);
        }
        return data;
    }

    /**
     * Skips every char that is not a letter or digit, such as spaces and line breaks, then packs
     * the digit values two to a byte.
     */
    public byte[] hexToBytes(final String value) {
        final List<Byte> values = new List<Byte>(value.length());
        for (int i = 0; i < value.length(); ++i) {
            final char ch = value.charAt(i);
            if (Character.isLetterOrDigit(ch)) {
                values.add(this.hexValue(ch));
            }
        }
        return this.packNibbles(values);
    }

    public boolean isUnicode() {
        return this.unicode;
    }

    /** Whether the text has a character outside ASCII, so that it must be written as Unicode. */
    public static boolean isUnicode(String text) {
        for (int i = 0; i < text.length(); i++) {
            if (text.charAt(i) > 127) {
                return true;
            }
        }
        return false;
    }

    /**
     * Has no effect once the string is locked.
     */
    public void setUnicode(final boolean value) {
        if (!this.locked) {
            this.unicode = value;
        }
    }

    public boolean isLocked() {
        return this.locked;
    }

    public static boolean needsUnicode(final String value) {
        if (value == null) {
            throw new NullPointerException("value");
        }
        return CharsetDecoder2.getAsciiEncoding().getByteCount(value) != value.length();
    }

    public byte[] getBytes() {
        return this.toBytes();
    }

    /**
     * Chooses UTF-16 only when the unicode flag is unset and the text needs more than ASCII. PLAIN
     * then forces single bytes and UNICODE forces UTF-16, and the single-byte path resolves
     * backslash escapes.
     */
    private byte[] toBytes() {
        boolean unicode = !this.isUnicode() && needsUnicode(this.stringValue);
        if (this.getStringType() == StringType.PLAIN) {
            unicode = false;
        } else if (this.getStringType() == StringType.UNICODE) {
            unicode = true;
        }
        return this.encodeBytes(unicode);
    }

    /**
     * The single-byte path here truncates the chars as they are, whereas encodeBytes resolves
     * backslash escapes first.
     */
    private byte[] getEncodedBytes(final boolean unicode) {
        return unicode ? encodeText(this.stringValue, !this.isUnicode()) : latin1Bytes(this.stringValue);
    }

    private byte[] encodeBytes(final boolean unicode) {
        return unicode ? encodeText(this.stringValue, !this.isUnicode()) : parseEscapedBytes(this.stringValue);
    }

    /**
     * Data is encrypted only when the document's security reports custom permissions. The object
     * counter's current value is given to the handler as the object number, and the result is
     * escaped for literal syntax. Otherwise the data is returned unchanged.
     */
    private byte[] encryptBytes(byte[] data, final PdfDocumentBase document) {
        if (data == null) {
            throw new NullPointerException("data");
        }
        final PdfSecurity sec = (document == null) ? null : VariantConverter.castTo(document.getSecurity(), PdfSecurity.class);
        if (sec != null && sec.hasCustomPermissions()) {
            final long objectIndex = document.getObjectCounter().current;
            data = sec.getHandler().processObject(objectIndex, data, true);
            data = escapeLiteral(data);
        }
        return data;
    }

    private byte[] encodeForStorage() {
        boolean unicode = !this.isUnicode() && needsUnicode(this.stringValue);
        if (this.getStringType() == StringType.PLAIN) {
            unicode = false;
        } else if (this.getStringType() == StringType.UNICODE) {
            unicode = true;
        }
        return this.getEncodedBytes(unicode);
    }

    /**
     * Built on the first request and cached until setStringValue changes the value.
     */
    public byte[] getRawBytes() {
        if (this.rawBytes == null) {
            this.rawBytes = this.encodeForStorage();
        }
        return this.rawBytes;
    }

    /**
     * Serializes against the writer's document and passes the bytes to setData. Exceptions are
     * printed and not rethrown.
     */
    @Override
    public void writeTo(final PdfWriter writer) {
        if (writer == null) {
            throw new NullPointerException(ResourceStrings.decode(""));
        }
        try {
            final byte[] data = this.serialize(writer.getDocument());
            writer.setData(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public byte[] serialize(final PdfDocumentBase document) {
        byte[] data = null;
        // An unlocked string is encoded from its value. A locked string uses its raw bytes as hex,
        // or the value's chars when it holds no raw bytes.
        if (!this.isLocked()) {
            data = this.encodeForStorage();
            final PdfSecurity sec = (document == null) ? null : VariantConverter.castTo(document.getSecurity(), PdfSecurity.class);
            // With encryption active, a value that starts with the marker has text removed and is
            // encoded again; the escaping is then left to encryptBytes.
            if (sec != null && sec.hasCustomPermissions()) {
                if (this.stringValue.startsWith(InvalidKeyMessage.decodeString(""))) {
                    this.stringValue = this.stringValue.replace(ResourceStrings.decode(""), PdfString.EMPTY_STRING);
                    data = this.encodeForStorage();
                }
            } else {
                boolean removeObjNum = false;
                final StringBuilder leadingBytes = new StringBuilder();
                if (data.length > 10) {
                    for (int i = 0; i < 10; ++i) {
                        leadingBytes.append((char) (data[i] & 0xFF));
                    }
                }
                // a known 10-byte prefix is stripped instead of escaping the data
                if (data.length > 10 && ResourceStrings.decode("").equals(leadingBytes.toString())) {
                    removeObjNum = true;
                }
                // For 25 bytes that begin with the prefix, the last 15 are kept.
                if (removeObjNum) {
                    final byte[] newData = new byte[data.length - 10];
                    for (int j = 0; j < data.length - 10; ++j) {
                        newData[j] = data[j + 10];
                    }
                    data = new byte[data.length - 10];
                    data = newData;
                } else {
                    data = escapeLiteral(data);
                }
            }
        } else if (this.rawBytes == null) {
            data = latin1Bytes(this.getStringValue());
        } else {
            data = latin1Bytes(toHexString(this.rawBytes));
        }
        final ByteBuffer2 stream = new ByteBuffer2(data.length + 2);
        try {
            // A locked string starts with angle brackets and an unlocked one with parentheses.
            String stringDelimiters = this.isLocked() ? PdfString.HEX_DELIMITERS : PdfString.LITERAL_DELIMITERS;
            boolean right = false;
            data = this.encryptBytes(data, document);
            for (int i = 0; i < data.length; ++i) {
                if (((data[i] & 0xFF) >= 48 && (data[i] & 0xFF) <= 57) || ((data[i] & 0xFF) >= 65 && (data[i] & 0xFF) <= 70) || ((data[i] & 0xFF) >= 97 && (data[i] & 0xFF) <= 102)) {
                    right = true;
                } else {
                    right = false;
                }
            }
            if (this.isLocked()) {
                if (right) {
                    if (data.length == this.getStringValue().length()) {
                        stringDelimiters = PdfString.LITERAL_DELIMITERS;
                    }
                } else {
                    data = latin1Bytes(toHexString(data));
                }
            }
            // The delimiters wrap the data, so the result is two bytes longer than the data.
            stream.writeByte((byte)stringDelimiters.charAt(0));
            stream.write(data, 0, data.length);
            stream.writeByte((byte)stringDelimiters.charAt(1));
            return stream.toByteArray();
        } finally {
            if (stream != null) {
                stream.close();
            }
        }
    }

    /**
     * Puts a backslash before '(', ')', '\' and '>', and replaces CR with backslash-r, so the
     * bytes a(b become a\(b. Every other byte is copied unchanged.
     */
    public static byte[] escapeLiteral(final byte[] data) {
        if (data == null) {
            throw new NullPointerException("data");
        }
        final ByteBuffer2 stream = new ByteBuffer2();
        try {
            for (final int by : data) {
                switch (by) {
                    case 40:
                    case 41: {
                        stream.writeByte((byte)92);
                        stream.writeByte((byte)by);
                        break;
                    }
                    case 92:
                    case 62: {
                        stream.writeByte((byte)92);
                        stream.writeByte((byte)by);
                        break;
                    }
                    case 13: {
                        stream.writeByte((byte)92);
                        stream.writeByte((byte)114);
                        break;
                    }
                    default: {
                        stream.writeByte((byte)by);
                        break;
                    }
                }
            }
            return stream.toByteArray();
        } finally {
            if (stream != null) {
                stream.close();
            }
        }
    }

    @Override
    public DocumentState getOwner() {
        return this.encryptionHandler;
    }

    @Override
    public void setOwner(final DocumentState value) {
        this.encryptionHandler = value;
    }

    public boolean isReadOnly() {
        throw new BaseArgumentException(InvalidKeyMessage.decodeString(""));
    }

    @Override
    public int getLevel() {
        return this.objectId;
    }

    @Override
    public void setLevel(final int value) {
        this.objectId = value;
    }

    /**
     * Converts to universal time before formatting with the pattern.
     */
    public static String toPdfDate(final DateTime dateTime) {
        return dateTime.toUniversalTime().toString(ResourceStrings.decode(""));
    }

    /**
     * Drops the first two chars, which hold the byte order mark. Each backslash that comes before
     * '(', ')', CR, '>' or another backslash is then removed and the rest is decoded. The --i
     * rechecks the same index after the shift, and the result goes back through text[0].
     */
    private void decodeLiteralEscapes(final String[] text, final CharsetDecoder2 encoding) {
        byte[] data = stringToBytes(text[0].substring(2));
        for (int i = 0; i < data.length - 1; ++i) {
            if (data[i] != 92) {
                continue;
            }
            if (data[i + 1] != 40 && data[i + 1] != 41 && data[i + 1] != 13 && data[i + 1] != 62 && data[i + 1] != 92) {
                continue;
            }
            for (int j = i; j < data.length - 1; ++j) {
                data[j] = data[j + 1];
            }
            final byte[] newBuffer = new byte[data.length - 1];
            System.arraycopy(data, 0, newBuffer, 0, data.length - 1);
            data = newBuffer;
            --i;
        }
        text[0] = encoding.decode(data, 0, data.length);
    }

    /**
     * Decodes PDF literal escapes: \f, \r, \n, \t, \b, \\, \( and \). A backslash is dropped
     * together with a single CR or LF that follows it, and three octal digits give one byte, so
     * \101 yields 0x41. Any other escape, or a trailing backslash, keeps the backslash, and the
     * next char is read normally.
     */
    public static byte[] parseEscapedBytes(final String value) {
        final List<Byte> resultBytes = new List<Byte>();
        for (int i = 0; i < value.length(); ++i) {
            final char c = value.charAt(i);
            if (c != '\\') {
                resultBytes.add((byte) c);
            } else if (i + 1 < value.length()) {
                char c2 = value.charAt(i + 1);
                if (c2 == 'f') {
                    resultBytes.add(Byte.valueOf((byte) 0xC));
                    ++i;
                } else if (c2 == 'r') {
                    resultBytes.add(Byte.valueOf((byte) 0xD));
                    ++i;
                } else if (c2 == 'n') {
                    resultBytes.add(Byte.valueOf((byte) 0xA));
                    ++i;
                } else if (c2 == 't') {
                    resultBytes.add(Byte.valueOf((byte) 9));
                    ++i;
                } else if (c2 == 'b') {
                    resultBytes.add(Byte.valueOf((byte) 8));
                    ++i;
                } else if (c2 == '\\') {
                    resultBytes.add(Byte.valueOf((byte) 92));
                    ++i;
                } else if (c2 == '(') {
                    resultBytes.add(Byte.valueOf((byte) 40));
                    ++i;
                } else if (c2 == ')') {
                    resultBytes.add(Byte.valueOf((byte) 41));
                    ++i;
                } else if (c2 == '\r' || c2 == '\n') {
                    ++i;
                } else if (c2 >= '0' && c2 <= '7' && i + 3 < value.length()) {
                    final char c3 = value.charAt(i + 2);
                    final char c4 = value.charAt(i + 3);
                    if (c3 >= '0' && c3 <= '7' && c4 >= '0' && c4 <= '7') {
                        int org = (int) ((Integer.parseInt(Character.toString(c2)) * Math.pow(8.0, 2.0)) + (Integer.parseInt(Character.toString(c3)) * Math.pow(8.0, 1.0)) + Integer.parseInt(Character.toString(c4)));
                        resultBytes.add(Byte.valueOf((byte) org));
                        i += 3;
                    } else {
                        resultBytes.add(Byte.valueOf((byte) 92));
                    }
                } else {
                    resultBytes.add(Byte.valueOf((byte) 92));
                }
            } else {
                resultBytes.add(Byte.valueOf((byte) 92));
            }
        }
        return ArrayJoiner.unboxBytes(resultBytes.toArray(new Byte[0]), null);
    }

    @Override
    public void decrypt(final PdfEncryptor encryptor, final long currObjNumber) {
        // Runs at most once per instance and only with an encryptor. The value is first rebuilt
        // from the raw bytes.
        if (encryptor != null && !this.decrypted) {
            this.decrypted = true;
            this.setStringValue(bytesToString(this.getRawBytes()));
            if (this.getStringValue().startsWith(InvalidKeyMessage.decodeString(""))) {
                // A value that starts with the marker has its first ten bytes skipped, and the
                // rest is decrypted.
                final byte[] newBytes = new byte[this.getStringValue().length() - 10];
                for (int i = 0; i < newBytes.length; ++i) {
                    newBytes[i] = this.getRawBytes()[i + 10];
                }
                // setStringValue resets the type to AUTO, so the type is saved before the change
                // and restored after it.
                final StringType oldType = this.getStringType();
                try {
                    this.setStringValue(bytesToString(encryptor.processObject(currObjNumber, newBytes, false)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                this.rawBytes = stringToBytes(this.getStringValue());
                this.setStringType(oldType);
            } else {
                String encryptedStr = null;
                try {
                    encryptedStr = bytesToString(encryptor.processObject(currObjNumber, this.getRawBytes(), false));
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                // The decrypted text is adopted unless it or the current value equals
                // EMPTY_STRING.
                if (!StringHelper.sameOrEqual(encryptedStr, PdfString.EMPTY_STRING) && !StringHelper.sameOrEqual(this.getStringValue(), PdfString.EMPTY_STRING)) {
                    final StringType oldType = this.getStringType();
                    this.setStringValue(encryptedStr);
                    this.setStringType(oldType);
                }
            }
            // If the result begins with a UTF-16 or a UTF-16BE preamble, the escapes are removed
            // and the bytes after the mark are decoded with that encoding.
            final String utf16Preamble = bytesToString(CharsetDecoder2.getUtf16Encoding().getPreamble());
            final String utf16BEPreamble = bytesToString(CharsetDecoder2.getUtf16BeEncoding().getPreamble());
            if (this.getStringValue().length() > 1) {
                if (this.getStringValue().substring(0, 2).equals(utf16Preamble)) {
                    final String[] str = {this.stringValue};
                    this.decodeLiteralEscapes(str, CharsetDecoder2.getUtf16Encoding());
                    this.stringValue = str[0];
                    return;
                }
                if (this.getStringValue().substring(0, 2).equals(utf16BEPreamble)) {
                    final String[] str = {this.stringValue};
                    this.decodeLiteralEscapes(str, CharsetDecoder2.getUtf16BeEncoding());
                    this.stringValue = str[0];
                }
            }
        }
    }

    @Override
    public boolean isDecrypted() {
        return this.decrypted;
    }

    static {
        EMPTY_STRING = "";
        LITERAL_DELIMITERS = "()";
        HEX_DELIMITERS = "<>";
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String decode(String s) {
        return "";
    }
}

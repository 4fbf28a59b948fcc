/*
 * Maps Windows code pages and encoding names onto Java charsets and provides the .NET-style encode
 * and decode operations over them. The static table drives every lookup: code page to charset, web
 * name to code page, and the list that getAll returns. A name map built from the table in the
 * static block serves getByName and fromCharset. getByCodePage caches one instance per code page,
 * and the many named getters all end there, except UTF-7, which the nested encoder serves. Each
 * instance creates a fresh Java encoder or decoder for every call and applies its error action and
 * replacement when encoding.
 */
package com.aspose.email.internal.text;

import com.aspose.email.internal.numerics.DeepCloneable;
import com.aspose.email.internal.numerics.EncodingInfo;
import com.aspose.email.system.exceptions.ArgumentNullException;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.CodingErrorAction;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/// <summary>
/// A text encoding (.NET System.Text.Encoding) over a Java charset, found by Windows code page or by name.
/// Unmappable characters become '?' when encoding and U+FFFD when decoding, as in .NET.
/// </summary>
public class EncodingProvider implements DeepCloneable, Cloneable {
    /// code page, Java charset name, .NET web name
    private static final Object[][] CODE_PAGES = {
            {1200, "UTF-16LE", "utf-16"}, {1201, "UTF-16BE", "unicodeFFFE"}, {12000, "UTF-32LE", "utf-32"},
            {12001, "UTF-32BE", "utf-32BE"}, {65001, "UTF-8", "utf-8"}, {20127, "US-ASCII", "us-ascii"},
            {28591, "ISO-8859-1", "iso-8859-1"}, {28592, "ISO-8859-2", "iso-8859-2"}, {28593, "ISO-8859-3", "iso-8859-3"},
            {28594, "ISO-8859-4", "iso-8859-4"}, {28595, "ISO-8859-5", "iso-8859-5"}, {28596, "ISO-8859-6", "iso-8859-6"},
            {28597, "ISO-8859-7", "iso-8859-7"}, {28598, "ISO-8859-8", "iso-8859-8"}, {28599, "ISO-8859-9", "iso-8859-9"},
            {28603, "ISO-8859-13", "iso-8859-13"}, {28605, "ISO-8859-15", "iso-8859-15"},
            {1250, "windows-1250", "windows-1250"}, {1251, "windows-1251", "windows-1251"}, {1252, "windows-1252", "windows-1252"},
            {1253, "windows-1253", "windows-1253"}, {1254, "windows-1254", "windows-1254"}, {1255, "windows-1255", "windows-1255"},
            {1256, "windows-1256", "windows-1256"}, {1257, "windows-1257", "windows-1257"}, {1258, "windows-1258", "windows-1258"},
            {874, "x-windows-874", "windows-874"}, {932, "windows-31j", "shift_jis"}, {936, "GBK", "gb2312"},
            {949, "x-windows-949", "ks_c_5601-1987"}, {950, "Big5", "big5"}, {20932, "EUC-JP", "euc-jp"},
            {51932, "EUC-JP", "euc-jp"}, {51936, "GB2312", "euc-cn"}, {51949, "EUC-KR", "euc-kr"}, {54936, "GB18030", "gb18030"},
            {50220, "ISO-2022-JP", "iso-2022-jp"}, {50221, "ISO-2022-JP", "csISO2022JP"}, {50222, "ISO-2022-JP", "iso-2022-jp"},
            {50225, "ISO-2022-KR", "iso-2022-kr"}, {20866, "KOI8-R", "koi8-r"}, {21866, "KOI8-U", "koi8-u"},
            {437, "IBM437", "IBM437"}, {850, "IBM850", "ibm850"}, {852, "IBM852", "ibm852"}, {866, "IBM866", "cp866"},
            {10000, "x-MacRoman", "macintosh"}, {1361, "x-Johab", "Johab"},
    };

    /**
     * Maps a lowercase name to its code page; it is filled only in the static block, so later
     * reads need no locking.
     */
    private static final Map<String, Integer> codePagesByName = new LinkedHashMap<String, Integer>();

    static {
        // Web names go in first, and putIfAbsent keeps the first row for each name, so iso-2022-jp
        // maps to 50220, not 50222.
        for (Object[] row : CODE_PAGES) {
            codePagesByName.putIfAbsent(((String) row[2]).toLowerCase(Locale.ROOT), (Integer) row[0]);
        }
        // Overrides the first euc-jp row, 20932, so that the name gives 51932.
        codePagesByName.put("euc-jp", 51932);
        // Java names are added only when no web name already took them; for example, gb2312 stays
        // 936 although it is the Java name of 51936.
        for (Object[] row : CODE_PAGES) {
            String javaName = ((String) row[1]).toLowerCase(Locale.ROOT);
            if (!codePagesByName.containsKey(javaName)) {
                codePagesByName.put(javaName, (Integer) row[0]);
            }
        }
        // Extra aliases; utf-7 points at 65000, which getByCodePage answers with the UTF-7 encoder
        // because no Java charset backs it.
        codePagesByName.put("utf-16le", 1200);
        codePagesByName.put("unicode", 1200);
        codePagesByName.put("utf-16be", 1201);
        codePagesByName.put("ascii", 20127);
        codePagesByName.put("latin1", 28591);
        codePagesByName.put("shift-jis", 932);
        codePagesByName.put("sjis", 932);
        codePagesByName.put("gbk", 936);
        codePagesByName.put("cp1252", 1252);
        codePagesByName.put("utf8", 65001);
        codePagesByName.put("utf-7", 65000);
    }

    private final int codePage;
    private final Charset charset;
    /**
     * With these defaults, unencodable characters become '?'; only create changes these two
     * fields.
     */
    private CodingErrorAction errorAction = CodingErrorAction.REPLACE;
    private String replacement = "?";

    public EncodingProvider(int codePage) {
        this.codePage = codePage;
        this.charset = charsetFor(codePage);
    }

    protected EncodingProvider(int codePage, Charset charset) {
        this.codePage = codePage;
        this.charset = charset;
    }

    /**
     * The table's charset is used when the JVM supports it; otherwise common Java naming patterns
     * are tried. For example, code page 737 tries windows-737, x-windows-737, IBM737, x-IBM737 and
     * cp737 in that order, and IllegalArgumentException follows if none is supported.
     */
    private static Charset charsetFor(int codePage) {
        for (Object[] row : CODE_PAGES) {
            if ((Integer) row[0] == codePage && Charset.isSupported((String) row[1])) {
                return Charset.forName((String) row[1]);
            }
        }
        for (String name : new String[]{"windows-" + codePage, "x-windows-" + codePage, "IBM" + codePage, "x-IBM" + codePage, "cp" + codePage}) {
            if (Charset.isSupported(name)) {
                return Charset.forName(name);
            }
        }
        throw new IllegalArgumentException("No data is available for encoding " + codePage + ".");
    }

    private static int codePageOf(Charset charset) {
        // The canonical name is tried before the aliases; for example, Java's UTF-8 charset gives
        // utf-8 and so 65001. A result of 0 means nothing matched.
        Integer cp = codePagesByName.get(charset.name().toLowerCase(Locale.ROOT));
        if (cp == null) {
            for (String alias : charset.aliases()) {
                cp = codePagesByName.get(alias.toLowerCase(Locale.ROOT));
                if (cp != null) {
                    break;
                }
            }
        }
        return cp == null ? 0 : cp;
    }

    // ---- lookup

    private static final java.util.concurrent.ConcurrentHashMap<Integer, EncodingProvider> byCodePage =
            new java.util.concurrent.ConcurrentHashMap<Integer, EncodingProvider>();

    /// <summary>One instance a code page, as .NET gives, so that callers may compare encodings with ==.</summary>
    public static EncodingProvider getByCodePage(int codePage) {
        // 65000 bypasses both the cache and the table, since the table has no charset for UTF-7.
        if (codePage == 65000) {
            return getUTF7();
        }
        EncodingProvider encoding = byCodePage.get(codePage);
        if (encoding == null) {
            encoding = new EncodingProvider(codePage);
            // putIfAbsent settles a race between threads: whichever instance went in first is
            // returned to all of them, so == comparisons hold.
            EncodingProvider prior = byCodePage.putIfAbsent(codePage, encoding);
            if (prior != null) {
                encoding = prior;
            }
        }
        return encoding;
    }

    public static EncodingProvider getEncoding(int codePage) {
        return getByCodePage(codePage);
    }

    public static EncodingProvider c(int codePage) {
        return getByCodePage(codePage);
    }

    public static EncodingProvider getByName(String name) {
        if (name == null) {
            throw new IllegalArgumentException("name");
        }
        // Names are trimmed and lowercased, so ' UTF-8 ' finds 65001 and returns the cached
        // instance.
        String key = name.trim().toLowerCase(Locale.ROOT);
        Integer cp = codePagesByName.get(key);
        if (cp != null) {
            return getByCodePage(cp);
        }
        // A name the map does not know but Java does is wrapped through fromCharset, possibly with
        // code page 0.
        if (!Charset.isSupported(key)) {
            throw new IllegalArgumentException("'" + name + "' is not a supported encoding name.");
        }
        return fromCharset(Charset.forName(key));
    }

    /// <summary>An encoding of a code page that replaces what it cannot convert, or fails, as the options say.</summary>
    public static EncodingProvider create(int codePage, Object kind, com.aspose.email.internal.ae.EncodingOptions options) {
        // Creates a fresh instance on each call and never caches it, so its error settings stay
        // off the shared instances.
        EncodingProvider e = new EncodingProvider(codePage);
        if (options != null) {
            e.errorAction = options.getErrorAction();
            e.replacement = options.getReplacement();
        }
        return e;
    }

    public static EncodingProvider getEncoding(String name) {
        return getByName(name);
    }

    public static EncodingProvider fromCharset(Charset charset) {
        if (charset == null) {
            return null;
        }
        int cp = codePageOf(charset);
        // A charset the map does not know gets an uncached instance with code page 0, whose web
        // name is the charset's own name.
        return cp != 0 ? getByCodePage(cp) : new EncodingProvider(0, charset);
    }

    public static EncodingProvider fromJava(Charset charset) {
        return fromCharset(charset);
    }

    public static Charset toCharset(EncodingProvider encoding) {
        return encoding == null ? null : encoding.charset;
    }

    public static Charset toJava(EncodingProvider encoding) {
        return toCharset(encoding);
    }

    public static EncodingInfo[] getAll() {
        java.util.ArrayList<EncodingInfo> list = new java.util.ArrayList<EncodingInfo>();
        java.util.HashSet<Integer> seen = new java.util.HashSet<Integer>();
        for (Object[] row : CODE_PAGES) {
            // Only rows whose charset the JVM supports are listed, and seen keeps one entry per
            // code page.
            if (Charset.isSupported((String) row[1]) && seen.add((Integer) row[0])) {
                list.add(new EncodingInfo((Integer) row[0], (String) row[2], (String) row[1]));
            }
        }
        return list.toArray(new EncodingInfo[0]);
    }

    public static byte[] convert(EncodingProvider source, EncodingProvider destination, byte[] bytes) {
        // Decodes with the source and encodes with the destination, so characters the destination
        // cannot hold become its replacement, '?' by default.
        return destination.getBytes(source.getString(bytes));
    }

    // ---- the standard encodings

    public static EncodingProvider getUtf8() {
        return getByCodePage(65001);
    }

    public static EncodingProvider getUTF8() {
        return getUtf8();
    }

    public static EncodingProvider utf8() {
        return getUtf8();
    }

    public static EncodingProvider getUnicode() {
        return getByCodePage(1200);
    }

    public static EncodingProvider unicode() {
        return getUnicode();
    }

    public static EncodingProvider getUnicodeEncoding() {
        return getUnicode();
    }

    public static EncodingProvider getBigEndianUnicode() {
        return getByCodePage(1201);
    }

    public static EncodingProvider getUTF32() {
        return getByCodePage(12000);
    }

    public static EncodingProvider getAscii() {
        return getByCodePage(20127);
    }

    public static EncodingProvider getASCII() {
        return getAscii();
    }

    private static final EncodingProvider utf7Encoding = new Utf7Encoding();

    public static EncodingProvider getUTF7() {
        return utf7Encoding;
    }

    public static EncodingProvider utf7() {
        return getUTF7();
    }

    public static EncodingProvider bigEndianUnicode() {
        return getBigEndianUnicode();
    }

    public static EncodingProvider utf32() {
        return getUTF32();
    }

    public static EncodingProvider getIso2022Jp() {
        return getByCodePage(50220);
    }

    /// <summary>Guesses the encoding of text bytes: a byte order mark, else UTF-8 when they are
    /// well-formed UTF-8 holding more than ASCII; null when nothing tells.</summary>
    public static final class Detector {
        public EncodingProvider detect(byte[] data) {
            if (data == null || data.length == 0) {
                return null;
            }
            int b0 = data[0] & 0xFF;
            // Set to -1 when there is only one byte, so the two-byte marks below cannot match.
            int b1 = data.length > 1 ? data[1] & 0xFF : -1;
            // The UTF-32LE mark FF FE 00 00 is tested before the UTF-16LE mark FF FE, which is its
            // prefix; otherwise such data would come back as UTF-16.
            if (data.length >= 4 && b0 == 0xFF && b1 == 0xFE && data[2] == 0 && data[3] == 0) {
                return getUTF32();
            }
            if (data.length >= 4 && b0 == 0 && b1 == 0 && (data[2] & 0xFF) == 0xFE && (data[3] & 0xFF) == 0xFF) {
                return getByCodePage(12001);
            }
            if (data.length >= 3 && b0 == 0xEF && b1 == 0xBB && (data[2] & 0xFF) == 0xBF) {
                return getUtf8();
            }
            if (b0 == 0xFF && b1 == 0xFE) {
                return getUnicode();
            }
            if (b0 == 0xFE && b1 == 0xFF) {
                return getBigEndianUnicode();
            }
            // Pure ASCII says nothing about the encoding, so it gives null rather than UTF-8.
            boolean ascii = true;
            for (byte b : data) {
                if (b < 0) {
                    ascii = false;
                    break;
                }
            }
            if (ascii) {
                return null;
            }
            try {
                // A fresh decoder reports malformed input by default, so any invalid sequence
                // lands in the catch: C3 A9 gives UTF-8, while a lone E9 gives null.
                java.nio.charset.StandardCharsets.UTF_8.newDecoder().decode(java.nio.ByteBuffer.wrap(data));
                return getUtf8();
            } catch (java.nio.charset.CharacterCodingException e) {
                return null;
            }
        }
    }

    public static Detector getDetector() {
        return new Detector();
    }

    public static EncodingProvider getUtf7Encoding() {
        return getUTF7();
    }

    /// <summary>The default encoding (UTF-8, as on .NET Core).</summary>
    public static EncodingProvider getDefault() {
        return getUtf8();
    }

    public static EncodingProvider getDefaultEncoding() {
        return getDefault();
    }

    public static EncodingProvider defaultEncoding() {
        return getDefault();
    }

    public static EncodingProvider getDefaultInstance() {
        return getDefault();
    }

    public static EncodingProvider getInstance() {
        return getDefault();
    }

    public static EncodingProvider getEncoding() {
        return getDefault();
    }

    public static EncodingProvider getTextEncoding() {
        return getDefault();
    }

    public static EncodingProvider getStandardEncoding() {
        return getDefault();
    }

    public static EncodingProvider getLogEncoding() {
        return getDefault();
    }

    public static EncodingProvider getCredentialEncoding() {
        return getDefault();
    }

    /// <summary>The ANSI code page of the system (windows-1252).</summary>
    public static EncodingProvider getAnsi() {
        return getByCodePage(1252);
    }

    public static EncodingProvider ansi() {
        return getAnsi();
    }

    public static EncodingProvider getAnsiEncoding() {
        return getAnsi();
    }

    public static EncodingProvider getSystemEncoding() {
        return getAnsi();
    }

    /// <summary>The byte-transparent encoding (ISO-8859-1) of raw header and protocol text.</summary>
    public static EncodingProvider getHeaderEncoding() {
        return getByCodePage(28591);
    }

    public static EncodingProvider n() {
        return getHeaderEncoding();
    }

    public static EncodingProvider getSingleByteEncoding() {
        return getHeaderEncoding();
    }

    public static EncodingProvider getNeutral() {
        return getHeaderEncoding();
    }

    public static EncodingProvider getFallback() {
        return getHeaderEncoding();
    }

    public static EncodingProvider getSubstitutedEncoding() {
        return getHeaderEncoding();
    }

    public static EncodingProvider getUncanonicalizedEncoding() {
        return getHeaderEncoding();
    }

    public static EncodingProvider getBoundaryEncoding() {
        return getAscii();
    }

    public static EncodingProvider getChallengeEncoding() {
        return getAscii();
    }

    /// <summary>The encoding of host names and labels (UTF-8, ASCII for plain names).</summary>
    public static EncodingProvider getNameEncoding() {
        return getUtf8();
    }

    public static EncodingProvider getPropertyEncoding() {
        return getUnicode();
    }

    public static EncodingProvider getStringEncoding() {
        return getUnicode();
    }

    // ---- description

    public int getCodePage() {
        return codePage;
    }

    public int getWindowsCodePage() {
        return codePage;
    }

    public String getWebName() {
        // The first table row for the code page gives the name; code page 0, or one outside the
        // table, falls back to the lowercased charset name.
        for (Object[] row : CODE_PAGES) {
            if ((Integer) row[0] == codePage) {
                return (String) row[2];
            }
        }
        return charset.name().toLowerCase(Locale.ROOT);
    }

    public String getName() {
        return getWebName();
    }

    public String getCharsetName() {
        return getWebName();
    }

    public String getHeaderName() {
        return getWebName();
    }

    public String getBodyName() {
        return getWebName();
    }

    public String getEncodingName() {
        return charset.displayName();
    }

    public boolean isSingleByte() {
        // Based on the Java encoder's maximum bytes per char, which is 1.0 for single-byte
        // charsets such as windows-1252 and more for UTF-8.
        return charset.newEncoder().maxBytesPerChar() <= 1.0f;
    }

    public byte[] getPreamble() {
        // Only the four code pages listed here have a byte order mark; every other code page,
        // including instances made by fromCharset with code page 0, returns an empty array.
        switch (codePage) {
            case 65001:
                return new byte[]{(byte) 0xEF, (byte) 0xBB, (byte) 0xBF};
            case 1200:
                return new byte[]{(byte) 0xFF, (byte) 0xFE};
            case 1201:
                return new byte[]{(byte) 0xFE, (byte) 0xFF};
            case 12000:
                return new byte[]{(byte) 0xFF, (byte) 0xFE, 0, 0};
            default:
                return new byte[0];
        }
    }

    public CharDecoder getDecoder() {
        return new CharDecoder(this);
    }

    public CharsetEncoder getEncoder() {
        // Creates a new encoder on each call because Java encoders hold state and are not
        // thread-safe; the instance's error action applies to malformed and unmappable input
        // alike.
        CharsetEncoder encoder = charset.newEncoder().onMalformedInput(errorAction).onUnmappableCharacter(errorAction);
        // The replacement is installed only if the charset can encode it; otherwise the encoder
        // keeps its default replacement bytes.
        if (errorAction == CodingErrorAction.REPLACE && encoder.canEncode(replacement)) {
            encoder.replaceWith(replacement.getBytes(charset));
        }
        return encoder;
    }

    Charset getCharset() {
        return charset;
    }

    // ---- encoding

    /// <summary>Whether text can be written in this encoding (the code page has an encoder).</summary>
    public boolean isValid() {
        // A charset that can only decode gives false here, and getEncoder on it would throw
        // UnsupportedOperationException.
        return charset != null && charset.canEncode();
    }

    /// <summary>The bytes of text in this encoding.</summary>
    public byte[] toCanonical(String s) {
        return getBytes(s);
    }

    public byte[] getBytes(String s) {
        if (s == null) {
            throw new ArgumentNullException("s");
        }
        return encode(CharBuffer.wrap(s));
    }

    public byte[] encode(String s) {
        return getBytes(s);
    }

    public byte[] c(String s) {
        return getBytes(s);
    }

    public byte[] getBytes(char[] chars) {
        return encode(CharBuffer.wrap(chars));
    }

    public byte[] getBytes(char[] chars, int index, int count) {
        return encode(CharBuffer.wrap(chars, index, count));
    }

    public int getBytes(char[] chars, int charIndex, int charCount, byte[] bytes, int byteIndex) {
        // Encodes into a temporary array and then copies it; bytes must have room from byteIndex
        // on, or arraycopy throws.
        byte[] encoded = getBytes(chars, charIndex, charCount);
        System.arraycopy(encoded, 0, bytes, byteIndex, encoded.length);
        return encoded.length;
    }

    public int getBytes(String s, int charIndex, int charCount, byte[] bytes, int byteIndex) {
        return getBytes(s.toCharArray(), charIndex, charCount, bytes, byteIndex);
    }

    protected byte[] encode(CharBuffer chars) {
        try {
            // CharsetEncoder.encode resets, encodes and flushes in one call. With a REPORT action,
            // an unencodable character raises CharacterCodingException, which is rethrown as
            // IllegalArgumentException.
            ByteBuffer bb = getEncoder().encode(chars);
            byte[] out = new byte[bb.remaining()];
            bb.get(out);
            return out;
        } catch (java.nio.charset.CharacterCodingException e) {
            throw new IllegalArgumentException(e.getMessage(), e);
        }
    }

    public int getByteCount(String s) {
        // Counts by encoding the text in full, so it costs as much as getBytes.
        return getBytes(s).length;
    }

    public int getByteCount(char[] chars) {
        return getBytes(chars).length;
    }

    public int getByteCount(char[] chars, int index, int count) {
        return getBytes(chars, index, count).length;
    }

    public int getMaxByteCount(int charCount) {
        // Allows for one extra char; for example, UTF-8, whose Java encoder writes at most 3 bytes
        // per char, yields 33 for 10 chars.
        return (int) Math.ceil((charCount + 1) * (double) charset.newEncoder().maxBytesPerChar());
    }

    // ---- decoding

    public String getString(byte[] bytes) {
        return getString(bytes, 0, bytes.length);
    }

    public String getString(byte[] bytes, int index, int count) {
        // With REPLACE, the String constructor is used, which substitutes the charset's own
        // replacement (U+FFFD for UTF-8), not the '?' field; other actions go through a decoder.
        if (errorAction == CodingErrorAction.REPLACE) {
            return new String(bytes, index, count, charset);
        }
        try {
            return charset.newDecoder().onMalformedInput(errorAction).onUnmappableCharacter(errorAction)
                    .decode(ByteBuffer.wrap(bytes, index, count)).toString();
        } catch (java.nio.charset.CharacterCodingException e) {
            // The index in the message is the start of the range, not the position of the bad
            // byte.
            throw new IllegalArgumentException("Unable to translate bytes at index " + index + " to Unicode.", e);
        }
    }

    public String decode(byte[] bytes) {
        return getString(bytes);
    }

    public String decode(byte[] bytes, int index, int count) {
        return getString(bytes, index, count);
    }

    public String b(byte[] bytes, int index, int count) {
        return getString(bytes, index, count);
    }

    public String decodeRange(byte[] bytes, int index, int count) {
        return getString(bytes, index, count);
    }

    public String getStringPart(byte[] bytes, int index, int count) {
        return getString(bytes, index, count);
    }

    public char[] getChars(byte[] bytes) {
        return getString(bytes).toCharArray();
    }

    public int getChars(byte[] bytes, int byteIndex, int byteCount, char[] chars, int charIndex) {
        String s = getString(bytes, byteIndex, byteCount);
        // chars must have room for the whole decoded string from charIndex on.
        s.getChars(0, s.length(), chars, charIndex);
        return s.length();
    }

    public int getCharCount(byte[] bytes, int index, int count) {
        return getString(bytes, index, count).length();
    }

    public int getMaxCharCount(int byteCount) {
        // For example, UTF-8, at most one char per byte, yields 11 for 10 bytes;
        // CharDecoder.decode sizes its buffer with this.
        return (int) Math.ceil((byteCount + 1) * (double) charset.newDecoder().maxCharsPerByte());
    }

    // ---- object

    public Object deepClone() {
        try {
            // Makes a field-by-field copy: the charset is shared, and the error action and
            // replacement are copied as they are.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public boolean equals(Object obj) {
        // Only code page and charset count, so an instance from create equals the cached one of
        // the same code page whatever its error settings.
        return obj instanceof EncodingProvider && ((EncodingProvider) obj).codePage == codePage
                && ((EncodingProvider) obj).charset.equals(charset);
    }

    @Override
    public int hashCode() {
        return codePage ^ charset.hashCode();
    }

    @Override
    public String toString() {
        return getWebName();
    }

    /// <summary>UTF-7 (RFC 2152, code page 65000), which Java lacks: direct characters as ASCII, others as +base64-.</summary>
    private static final class Utf7Encoding extends EncodingProvider {
        private static final String B64 = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";
        /**
         * Lists the characters besides letters and digits that are written as themselves; '\' and
         * '~' are absent, so they go into base64.
         */
        private static final String DIRECT = "'(),-./:? \t\r\n!\"#$%&*;<=>@[]^_`{|}";

        Utf7Encoding() {
            // US-ASCII backs the parts not overridden here, such as getEncoder, isSingleByte and
            // the maximum counts.
            super(65000, StandardCharsets.US_ASCII);
        }

        private static boolean isDirect(char c) {
            return (c >= 'A' && c <= 'Z') || (c >= 'a' && c <= 'z') || (c >= '0' && c <= '9') || DIRECT.indexOf(c) >= 0;
        }

        @Override
        protected byte[] encode(CharBuffer chars) {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            String s = chars.toString();
            int i = 0;
            while (i < s.length()) {
                char c = s.charAt(i);
                // A literal '+' is escaped as +- so that the decoder does not take it as the start
                // of a base64 block.
                if (c == '+') {
                    out.write('+');
                    out.write('-');
                    i++;
                } else if (isDirect(c)) {
                    out.write(c);
                    i++;
                } else {
                    int start = i;
                    // Gathers the whole run of non-direct characters so that it is encoded as one
                    // base64 block.
                    while (i < s.length() && !isDirect(s.charAt(i)) && s.charAt(i) != '+') {
                        i++;
                    }
                    out.write('+');
                    int bits = 0;
                    int buffer = 0;
                    for (int k = start; k < i; k++) {
                        // Each UTF-16 unit adds 16 bits, and every full 6 bits are written out.
                        // Fewer than 6 bits are ever left over, so int overflow only drops bits
                        // already written.
                        buffer = (buffer << 16) | s.charAt(k);
                        bits += 16;
                        while (bits >= 6) {
                            bits -= 6;
                            out.write(B64.charAt((buffer >> bits) & 0x3F));
                        }
                    }
                    // Leftover bits are zero-padded into one last character; for example, 'é'
                    // (0x00E9) gives A and O, then 4 bits padded to k, so the result is +AOk-.
                    if (bits > 0) {
                        out.write(B64.charAt((buffer << (6 - bits)) & 0x3F));
                    }
                    // Closes each block with '-' whatever character follows.
                    out.write('-');
                }
            }
            return out.toByteArray();
        }

        @Override
        public String getString(byte[] bytes, int index, int count) {
            StringBuilder sb = new StringBuilder();
            int end = index + count;
            int i = index;
            while (i < end) {
                // Bytes outside a block are taken as single Latin-1 characters and are not checked
                // as ASCII.
                char c = (char) (bytes[i] & 0xFF);
                if (c != '+') {
                    sb.append(c);
                    i++;
                    continue;
                }
                i++;
                // The pair +- decodes back to '+'.
                if (i < end && bytes[i] == '-') {
                    sb.append('+');
                    i++;
                    continue;
                }
                int bits = 0;
                int buffer = 0;
                // Reads base64 characters until some other byte appears, and every 16 accumulated
                // bits make one char. For example, A, O and k give 18 bits, from which 0x00E9 is
                // taken, leaving 2 bits.
                while (i < end && B64.indexOf((char) bytes[i]) >= 0) {
                    buffer = (buffer << 6) | B64.indexOf((char) bytes[i]);
                    bits += 6;
                    if (bits >= 16) {
                        bits -= 16;
                        sb.append((char) ((buffer >> bits) & 0xFFFF));
                    }
                    i++;
                }
                // A closing '-' is dropped; any other ending byte is read again as ordinary text,
                // and leftover bits under 16 are discarded.
                if (i < end && bytes[i] == '-') {
                    i++;
                }
            }
            return sb.toString();
        }

        @Override
        public String getWebName() {
            // Overridden because 65000 has no table row, and the inherited lookup would give the
            // US-ASCII charset's name.
            return "utf-7";
        }
    }
}

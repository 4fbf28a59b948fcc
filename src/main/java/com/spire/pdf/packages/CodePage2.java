/*
 * Resolves code page numbers and names to text-encoding objects and gives them common encode and
 * decode plumbing. Subclasses supply four abstract methods for counting and converting. The
 * helpers here size arrays with the counters, fill them with the converters, and expose both
 * through codec wrappers and transcoding. Static setup fills the name and alias tables, forName
 * searches them for a number, and forCodePage turns that number into an instance from
 * encodingCache, a lazy singleton or a new object, all under one lock. A readOnly flag blocks the
 * fallback setters until deepClone or a clone factory makes a writable copy.
 */
package com.spire.pdf.packages;

import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.CodingErrorAction;
import java.util.HashMap;
import java.util.Set;
import java.util.TreeMap;

/**
 * Base type for one code page. Concrete subclasses implement getCharCount, encodeChars,
 * getDecodedCount and decodeToChars over array ranges, and the other instance methods here are
 * built from those four, from the CodePageInfo descriptor, or from the matching Java Charset.
 * Instances from the static factories may be shared through encodingCache or the singleton fields,
 * so the single fallback setters refuse to run while readOnly is true.
 */
@AnnotationMarker
public abstract class CodePage2
        implements
        DeepCloneable,
        Cloneable {
    /**
     * Code page number taken from CodePageInfo.getCodePage(). equals compares it, and clone uses
     * it to fetch an instance through forCodePage.
     */
    public int mibCode;
    /**
     * Descriptor that the CodePageInfo constructor copies names and capability flags from.
     * hashCode, isLenient, getJavaCharset and the name getters still read it directly, so it must
     * be non-null for those calls, even though the no-argument constructor leaves it unset.
     */
    public CodePageInfo codePageInfo;
    /**
     * Web name copied from the descriptor; when it is null, getWebName asks codePageInfo again
     * instead of returning null.
     */
    public String webName;
    public String canonicalName;
    public String displayName;
    /**
     * Copied from the descriptor and carried over by clone. getMaxByteCount does not use it and
     * asks the Java encoder instead.
     */
    public int maxCharSize;
    public boolean unicodeCapable;
    public boolean displayCapable;
    public boolean mailCapable = false;
    /**
     * Set from CodePageInfo.hasPreamble() and reported by hasPreambleFlag. getPreamble ignores it
     * and returns an empty array.
     */
    public boolean preambleFlag;
    /**
     * Optional override; getCachedName falls back to the descriptor's cached name whenever this is
     * null.
     */
    public String cachedName;
    /**
     * Starts true, is replaced by the descriptor's flag in the CodePageInfo constructor, and is
     * cleared by deepClone, getEncoding and the three-argument forName. While it is true,
     * setEncodeFallback and setDecodeFallback throw; setFallbacks does not look at it.
     */
    public boolean readOnly = true;
    /**
     * Resolved lazily by getJavaCharset and then reused, so newJavaEncoder and newJavaDecoder do
     * the Charset.forName lookup once per instance. clone copies the resolved value.
     */
    public Charset javaCharset = null;
    /**
     * Fallback handed to each Encoder made by createEncoder. equals compares it, and the int
     * constructor, the setters and the clone factories assign it.
     */
    private TextEncodings encodeFallback;
    /**
     * Fallback handed to each decoder made by createDecoder. It is compared by equals and assigned
     * in the same places as the encode fallback.
     */
    private TextEncodings decodeFallback;

    /**
     * Single monitor shared by forCodePage's cache access and every lazy singleton getter. A
     * getter called from inside forCodePage re-enters the same lock instead of blocking.
     */
    private static Object lock = new Object();
    /**
     * Maps an Integer code page to its CodePageInfo for every descriptor in CodePageInfo.values().
     * forCodePage's default branch uses it to build a GenericCodePageEncoding for numbers without
     * a named case.
     */
    private static final HashMap infoByCodePage = new HashMap();
    /**
     * Maps an alias to an Integer code page, compared without regard to case. It is built in the
     * static initializer from codePageTable and is consulted last by forName.
     */
    private static final TreeMap codePageByAlias = new TreeMap(
            String.CASE_INSENSITIVE_ORDER);
    /**
     * Maps an Integer code page to a raw alias-list string. The static initializer splits each
     * list into codePageByAlias entries.
     */
    private static final HashMap codePageTable = new HashMap();
    /**
     * Maps a descriptor name to its CodePageInfo, case-insensitively; this is forName's second
     * lookup stage.
     */
    private static final TreeMap encodingByName = new TreeMap(
            String.CASE_INSENSITIVE_ORDER);
    /**
     * Maps a Java charset name to its CodePageInfo, case-insensitively. It is filled alongside
     * encodingByName in the static initializer.
     */
    private static final TreeMap encodingByJavaName = new TreeMap(
            String.CASE_INSENSITIVE_ORDER);
    /**
     * Flat sequence in which each Integer marker is followed by alias strings for that code page.
     * forName's first stage walks it and remembers the last marker seen. It is final and is
     * assigned only at the end of the static initializer.
     */
    private static final Object[] codePageOrder;
    private static final char[] emptyChars = new char[0];
    /**
     * Maps an Integer code page to a built instance; it is read and written only inside
     * synchronized(lock). forCodePage's named cases do not add their new objects, so only the
     * singleton getters and the default branch populate it.
     */
    private static HashMap encodingCache = new HashMap();
    /**
     * Lazily created shared instances. They are volatile so that the unsynchronized first null
     * check in each getter sees an assignment made by another thread inside the lock.
     */
    public static volatile CodePage2 utf8Encoding;
    public static volatile CodePage2 utf16Encoding;
    public static volatile CodePage2 utf32BeEncoding;
    public static volatile CodePage2 utf16BeEncoding;
    public static volatile CodePage2 utf32Encoding;
    public static volatile CodePage2 asciiEncoding;
    public static volatile CodePage2 utf7Encoding;
    public static volatile CodePage2 isoLatin1Encoding;
    public static volatile CodePage2 replacementEncoding;
    public static volatile CodePage2 byteDecoder;
    public static volatile CodePage2 defaultEncoding;
    /**
     * Built on the first call to getExtraInfos and reused afterwards.
     */
    public static CodePageEntry[] extraInfos;

    /**
     * Sizes the output with the three-argument getCharCount, whose result serves as the byte
     * length for encodeChars, then encodes the whole array from index 0. A null array fails with
     * NullPointerException on chars.length, not with NullArgumentException.
     */
    public byte[] encode(char[] chars) {
        byte[] result =
                new byte[getCharCount(chars, 0,
                        chars.length)];
        encodeChars(chars, 0, chars.length, result,
                0);
        return result;
    }

    /**
     * Unlike encode(char[]), this overload rejects null explicitly. The converted array then goes
     * through encodeRange over its full length.
     */
    public byte[] encode(String s) {
        if (s == null) {
            throw new NullArgumentException(
                    "");
        }
        char[] chars =
                StringHelper.toCharArray(s);
        return encodeRange(chars, 0, chars.length);
    }

    /**
     * Reports the descriptor's read-only flag, not this instance's readOnly field, so a writable
     * clone still returns what CodePageInfo says.
     */
    public boolean isLenient() {
        return this.codePageInfo
                .isReadOnly();
    }

    /**
     * Returns a decoder bound to this instance. The instance initializer installs the current
     * decode fallback through setBuffer only when one is set, and both overrides forward unchanged
     * to getDecodedCount and decodeToChars. The fallback is read once, when the decoder is
     * created.
     */
    public AbstractCodec createDecoder() {
        return new AbstractCodec() {
            private CodePage2 owner = CodePage2.this;

            {
                TextEncodings fallback =
                        owner.getDecodeFallback();
                if (fallback != null) {
                    setBuffer(fallback);
                }
            }

            // Returns the char count for the byte range, the same number decodeRange uses to size
            // its output.
            @Override
            public int convertBytes(byte[] buffer,
                                    int byteIndex, int byteCount) {
                return owner.getDecodedCount(buffer, byteIndex,
                        byteCount);
            }

            // Writes decoded chars starting at charIndex and returns whatever decodeToChars
            // returns.
            @Override
            public int convertToChars(byte[] bytes,
                                      int byteIndex, int byteCount, char[] chars,
                                      int charIndex) {
                return owner.decodeToChars(bytes, byteIndex,
                        byteCount, chars, charIndex);
            }
        };
    }

    /**
     * Rejects null, then returns 0 for an empty string without calling the abstract overload. Any
     * other string is converted to a char array and measured over its whole length.
     */
    public int getCharCount(String s) {
        if (s == null) {
            throw new NullArgumentException(
                    "");
        }
        if (s.length() == 0) {
            return 0;
        }
        char[] chars =
                StringHelper.toCharArray(s);
        return getCharCount(chars, 0, chars.length);
    }

    /**
     * Returns unicodeCapable, which the descriptor constructor copies from
     * CodePageInfo.isUnicodeCapable().
     */
    public boolean isLenientFlag() {
        return unicodeCapable;
    }

    /**
     * Works in two passes: getDecodedCount fixes the array length and decodeToChars fills it from
     * index 0, so the two abstract methods must agree for the same range. If decodeToChars wrote
     * more than was counted, it would run past the array end; if it wrote fewer, the tail would
     * stay as zero chars.
     */
    public char[] decodeRange(byte[] bytes, int byteIndex,
                              int byteCount) {
        char[] result =
                new char[getDecodedCount(bytes, byteIndex,
                        byteCount)];
        decodeToChars(bytes, byteIndex, byteCount, result, 0);
        return result;
    }

    /**
     * Validates only nulls and negative counts, then encodes through a temporary copy. A
     * charCount-long buffer receives chars[i] for each i from charIndex up to charCount,
     * encodeRange encodes that buffer, and the result is copied out only if it fits in byteCount.
     * Example with charIndex 0, byteIndex 0, charCount 4 and byteCount 5: if encoding yields 6
     * bytes, ArgumentException2 is thrown and bytes is untouched; if it yields 4, bytes[0..3] are
     * filled and 4 is returned.
     */
    public int
    encodeCharsChecked(char[] chars, int charIndex,
                       int charCount,
                       byte[] bytes, int byteIndex, int byteCount) {
        if (bytes == null) {
            throw new NullArgumentException("");
        } else if (chars == null) {
            throw new NullArgumentException(EncodedStrings.get(""));
        } else if (charCount < 0) {
            throw new ArgumentOutOfRangeException2(
                    ErrorStrings2.get(""));
        } else if (byteCount < 0) {
            throw new ArgumentOutOfRangeException2(
                    EncodedStrings.get(""));
        } else {
            char[] localChars = new char[charCount];
            for (int i = charIndex; i < charCount; i++) {
                localChars[i] = chars[i];
            }
            byte[] localBytes =
                    encodeRange(localChars, charIndex,
                            charCount);
            int bytesUsed = localBytes.length;
            if (bytesUsed > byteCount) {
                throw new ArgumentException2(
                        ErrorStrings2.get(""),
                        EncodedStrings.get(""));
            } else {
                for (int i = byteIndex; i < bytesUsed; i++) {
                    bytes[i] = localBytes[i];
                }
                return localBytes.length;
            }
        }
    }

    /**
     * Copies through copyObject, which calls clone, then clears readOnly so the copy accepts the
     * fallback setters. getEncoding and the three-argument forName depend on receiving that
     * writable object.
     */
    @Override
    public Object deepClone() {
        CodePage2 cp =
                (CodePage2) copyObject();
        cp.readOnly = false;
        return cp;
    }

    /**
     * Uses double-checked creation. The outer check avoids locking once the instance exists, and
     * the inner check stops a thread that waited on the lock from building a second instance. The
     * instance is also stored in encodingCache under 28591, so later forCodePage(28591) calls are
     * served from the cache without entering the switch.
     */
    private static CodePage2 getIsoLatin1Encoding() {
        if (isoLatin1Encoding == null) {
            Object lock = CodePage2.lock;
            synchronized (lock) {
                if (isoLatin1Encoding == null) {
                    isoLatin1Encoding =
                            new Latin1Encoding();
                    encodingCache.put(new Integer(28591),
                            isoLatin1Encoding);
                }
            }
        }
        return isoLatin1Encoding;
    }

    /**
     * Computes the worst-case byte length from the Java charset, not from the abstract counters:
     * charCount times maxBytesPerChar, truncated to int. With maxBytesPerChar 3.0 and charCount
     * 10, it returns 30. It throws IllegalStateException through getJavaCharset if the
     * descriptor's Java name does not resolve.
     */
    public int getMaxByteCount(int charCount) {
        return (int) (charCount * newJavaEncoder()
                .maxBytesPerChar());
    }


    /**
     * Lazily creates the Utf32Encoding(false, true) instance once and caches it under 12000.
     * getUtf32BeEncoding differs only in the first constructor argument and in its key, 12001.
     */
    public static CodePage2 getUtf32Encoding() {
        if (utf32Encoding == null) {
            Object lock = CodePage2.lock;
            synchronized (lock) {
                if (utf32Encoding == null) {
                    utf32Encoding =
                            new Utf32Encoding(false, true);
                    encodingCache.put(new Integer(12000),
                            utf32Encoding);
                }
            }
        }
        return utf32Encoding;
    }

    /**
     * Returns null for a null charset instead of throwing. Otherwise it looks up
     * Charset.displayName() through forName, so a charset whose display name matches none of
     * forName's tables ends in ArgumentException2.
     */
    public static CodePage2 forCharset(Charset cs) {
        if (cs == null) {
            return null;
        }
        return CodePage2
                .forName(cs.displayName());
    }

    /**
     * Two objects are equal when both are CodePage2 instances with the same mibCode and with
     * encode and decode fallbacks that ObjectUtils.equalsNullable judges equal. Names, readOnly
     * and javaCharset are not compared, so a writable clone with the same fallbacks equals its
     * source.
     */
    @Override
    public boolean equals(Object obj) {
        CodePage2 other = obj instanceof CodePage2 ? (CodePage2) obj : null;
        if (other != null
                && mibCode == other.mibCode
                && ObjectUtils.equalsNullable(
                getDecodeFallback(),
                other.getDecodeFallback())
                &&
                ObjectUtils
                        .equalsNullable(getEncodeFallback(),
                                other
                                        .getEncodeFallback())) {
            return true;
        }
        return false;
    }

    /**
     * Does not copy through Object.clone. It asks forCodePage for an instance with the same
     * mibCode, then overwrites maxCharSize, readOnly, javaCharset and codePageInfo with this
     * object's values; fallbacks and name fields stay as that instance has them. For code pages
     * held in encodingCache, forCodePage returns the cached object itself, so these assignments
     * land on that object.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        CodePage2 obj = forCodePage(mibCode);
        obj.maxCharSize = maxCharSize;
        obj.readOnly = readOnly;
        obj.javaCharset = javaCharset;
        obj.codePageInfo = codePageInfo;
        return obj;
    }

    public boolean isMailCapable() {
        return mailCapable;
    }

    /**
     * Checks for null here, so a null array reports NullArgumentException rather than failing
     * inside decodeRange.
     */
    public String decodeToString(byte[] bytes) {
        if (bytes == null) {
            throw new NullArgumentException(
                    "");
        }
        return decodeToString(bytes, 0,
                bytes.length);
    }

    /**
     * Returns true only when n is 1 and the instance is a UsAsciiEncoding. Any other n, or any
     * other subclass, yields false.
     */
    public boolean isSingleByte(int n) {
        return n == 1 &&
                this instanceof UsAsciiEncoding;
    }

    /**
     * Unlike the sibling getters, this one uses the instance's own getMibCode() as the cache key,
     * a value that comes from its descriptor rather than a literal.
     */
    public static CodePage2 getUtf16BeEncoding() {
        if (utf16BeEncoding == null) {
            Object lock = CodePage2.lock;
            synchronized (lock) {
                if (utf16BeEncoding == null) {
                    utf16BeEncoding =
                            new Utf16Encoding(true, true);
                    encodingCache.put(
                            new Integer(
                                    CodePage2.utf16BeEncoding
                                            .getMibCode()),
                            utf16BeEncoding);
                }
            }
        }
        return utf16BeEncoding;
    }

    /**
     * Counts chars for the whole array after an explicit null check.
     */
    public int getDecodedCount(byte[] bytes) {
        if (bytes == null) {
            throw new NullArgumentException(
                    "");
        }
        return getDecodedCount(bytes, 0,
                bytes.length);
    }

    public int getMaxCharSize() {
        return maxCharSize;
    }

    /**
     * Follows the same double-checked pattern, but the Utf8Encoding(false, false) instance is not
     * registered in encodingCache, so forCodePage(65001) never returns it. It is a separate object
     * from the getUtf8Encoding singleton.
     */
    public static CodePage2 getReplacementEncoding() {
        if (replacementEncoding == null) {
            Object lock = CodePage2.lock;
            synchronized (lock) {
                if (replacementEncoding == null) {
                    replacementEncoding =
                            new Utf8Encoding(false, false);
                }
            }
        }
        return replacementEncoding;
    }

    /**
     * encode and encodeRange use this result as the exact length of the byte array that
     * encodeChars then fills for the same range, so it must equal the number of bytes encodeChars
     * writes.
     */
    public abstract int getCharCount(char[] chars,
                                     int charIndex,
                                     int charCount);

    /**
     * Resolves the JVM default charset's name through forName inside the lock, which may re-enter
     * the lock through forCodePage. If forName throws, defaultEncoding stays null and the next
     * call tries again. The instance is cached under its own mibCode, while forCodePage(0) looks
     * up key 0, so unless mibCode is 0 that call reaches this getter through the switch, where the
     * fast path returns the existing instance.
     */
    public static CodePage2 getDefaultEncoding() {
        if (defaultEncoding == null) {
            Object lock = CodePage2.lock;
            synchronized (lock) {
                if (defaultEncoding == null) {
                    defaultEncoding =
                            CodePage2.forName(Charset
                                    .defaultCharset().name());
                    encodingCache.put(defaultEncoding
                            .getMibCode(), defaultEncoding);
                }
            }
        }
        return defaultEncoding;
    }

    /**
     * Lazily creates the Utf16Encoding(false, true) instance once and caches it under 1200, which
     * forCodePage routes here.
     */
    public static CodePage2 getUtf16Encoding() {
        if (utf16Encoding == null) {
            Object lock = CodePage2.lock;
            synchronized (lock) {
                if (utf16Encoding == null) {
                    utf16Encoding =
                            new Utf16Encoding(false, true);
                    encodingCache.put(new Integer(1200),
                            utf16Encoding);
                }
            }
        }
        return utf16Encoding;
    }

    /**
     * Caches the Java Charset on the instance without locking, so concurrent first calls may each
     * call Charset.forName and assign a result. Charset.forName reports an illegal, unsupported or
     * null name with IllegalArgumentException or one of its subclasses, so every such failure
     * becomes IllegalStateException with the mibCode appended to the message. A null cp returns
     * null.
     */
    public static Charset getJavaCharset(CodePage2 cp) {
        if (cp == null) {
            return null;
        }
        if (cp.javaCharset != null) {
            return cp.javaCharset;
        }
        try {
            cp.javaCharset =
                    Charset.forName(cp.codePageInfo
                            .getJavaName());
        } catch (IllegalArgumentException e) {
            throw new IllegalStateException(
                    ErrorStrings2.get("")
                            + cp.getMibCode(), e);
        }
        return cp.javaCharset;
    }

    /**
     * Accepts only 0 to 65535. The first synchronized lookup returns a cached instance quickly. On
     * a miss, the lock is taken again and the cache re-read, because another thread may have
     * stored this code page between the two blocks.
     */
    public static CodePage2 forCodePage(int codePage) {
        if (codePage < 0 || codePage > 65535) {
            throw new ArgumentOutOfRangeException2(
                    EncodedStrings.get(""),
                    ErrorStrings2.get(""));
        }

        CodePage2 cp = null;
        synchronized (CodePage2.lock) {
            cp =
                    (CodePage2) CodePage2.encodingCache
                            .get(new Integer(codePage));
        }
        if (cp != null) {
            return cp;
        }

        synchronized (CodePage2.lock) {
            cp =
                    (CodePage2) CodePage2.encodingCache
                            .get(new Integer(codePage));
            if (cp != null) {
                return cp;
            }

            // Each named case either delegates to a singleton getter, which stores itself in
            // encodingCache, or constructs a new object that is not stored. So forCodePage(65001)
            // misses once and is then served by the first lookup, while forCodePage(1252) builds a
            // new CodePage1252Encoding on every call. The getters re-enter lock, which Java
            // monitors allow.
            switch (codePage) {
                // Code page 0 stands for the JVM default charset as resolved by
                // getDefaultEncoding.
                case 0:
                    cp = CodePage2.getDefaultEncoding();
                    break;
                // These four numbers are rejected outright with ArgumentException2, whose message
                // starts with the number.
                case 1:
                case 2:
                case 3:
                case 42:
                    throw new ArgumentException2(codePage
                            + EncodedStrings.get(""));
                case 37:
                    cp = new CodePage37Encoding();
                    break;
                case 437:
                    cp = new CodePage437Encoding();
                    break;
                case 500:
                    cp = new WideCharCodec();
                    break;
                case 708:
                    cp = new Arabic708Encoding();
                    break;
                case 720:
                    cp = new ArabicCodePageMap();
                    break;
                case 737:
                    cp = new CodePage737Encoding();
                    break;
                case 775:
                    cp = new IbmCp775Codec();
                    break;
                case 850:
                    cp = new Cp850Codec();
                    break;
                case 852:
                    cp = new Cp852Codec();
                    break;
                case 855:
                    cp = new CodePage855Encoding();
                    break;
                case 857:
                    cp = new Cp857Codec();
                    break;
                case 858:
                    cp = new CodePage858Encoding();
                    break;
                case 860:
                    cp = new Cp860Encoding();
                    break;
                case 861:
                    cp = new Cp861Codec();
                    break;
                case 862:
                    cp = new CodePage862();
                    break;
                case 863:
                    cp = new Cp863Codec();
                    break;
                case 864:
                    cp = new CodePage864Encoding();
                    break;
                case 865:
                    cp = new CodePage865Encoding();
                    break;
                case 866:
                    cp = new Cp866Encoding();
                    break;
                case 869:
                    cp = new CodePage869Encoding();
                    break;
                case 870:
                    cp = new WideCharCodePage();
                    break;
                case 874:
                    cp = new CodePage874Encoding();
                    break;
                case 875:
                    cp = new EbcdicGreekCodec();
                    break;
                case 932:
                    cp = new CodePage932Encoding();
                    break;
                case 936:
                    cp = new CodePage936Encoding();
                    break;
                case 949:
                    cp = new CodePage949Encoding();
                    break;
                case 950:
                    cp = new CodePage950Encoding();
                    break;
                case 1026:
                    cp = new Cp1026Encoding();
                    break;
                case 1047:
                    cp = new Ebcdic1047Charset();
                    break;
                case 1140:
                    cp = new SingleByteCodePage1140();
                    break;
                case 1141:
                    cp = new Ebcdic1141Codec();
                    break;
                case 1142:
                    cp = new SingleByteEncoding2();
                    break;
                case 1143:
                    cp = new StandardEncoding();
                    break;
                case 1144:
                    cp = new CodePage1144Encoding();
                    break;
                case 1145:
                    cp = new ByteCharEncoding();
                    break;
                case 1146:
                    cp = new CodePage1146Codec();
                    break;
                case 1147:
                    cp = new StandardEncoding2();
                    break;
                case 1148:
                    cp = new CodePage1148Encoding();
                    break;
                case 1149:
                    cp = new CodePage1149Encoding();
                    break;
                case 1200:
                    cp = CodePage2.getUtf16Encoding();
                    break;
                case 1201:
                    cp = CodePage2.getUtf16BeEncoding();
                    break;
                case 1250:
                    cp = new Windows1250Codec();
                    break;
                case 1251:
                    cp = new Windows1251Charset();
                    break;
                case 1252:
                    cp = new CodePage1252Encoding();
                    break;
                case 1253:
                    cp = new Cp1253Encoder();
                    break;
                case 1254:
                    cp = new Windows1254Charset();
                    break;
                case 1255:
                    cp = new Windows1255Charset();
                    break;
                case 1256:
                    cp = new CodePage1256Encoding();
                    break;
                case 1257:
                    cp = new Cp1257Codec();
                    break;
                case 1258:
                    cp = new CodePage1258Encoding();
                    break;
                case 1361:
                    cp = new CodePage1361Encoding();
                    break;
                case 10000:
                    cp = new PdfDocEncoding2();
                    break;
                case 10001:
                    cp = new CodePage10001Encoding();
                    break;
                case 10002:
                    cp = new CodePage10002Encoding();
                    break;
                case 10003:
                    cp = new CodePage10003Encoding();
                    break;
                case 10004:
                    cp = new MacArabicEncoding();
                    break;
                case 10005:
                    cp = new MacHebrewCodePage();
                    break;
                case 10006:
                    cp = new MacGreekEncoding();
                    break;
                case 10007:
                    cp = new CodePage10007Encoding();
                    break;
                case 10008:
                    cp = new CodePage10008Encoding();
                    break;
                case 10010:
                    cp = new SingleByteCharCodec();
                    break;
                case 10017:
                    cp = new CodePage10017Encoding();
                    break;
                case 10021:
                    cp = new SingleByteCharset();
                    break;
                case 10029:
                    cp = new ExtendedCharCodec();
                    break;
                case 10079:
                    cp = new CodePage10079Encoding();
                    break;
                case 10081:
                    cp = new PdfDocEncoding();
                    break;
                case 10082:
                    cp = new CodePage10082Encoding();
                    break;
                case 12000:
                    cp = CodePage2.getUtf32Encoding();
                    break;
                case 12001:
                    cp = CodePage2.getUtf32BeEncoding();
                    break;
                case 20000:
                    cp = new CodePage20000Encoding();
                    break;
                case 20001:
                    cp = new CodePage20001Encoding();
                    break;
                case 20002:
                    cp = new CodePage20002Encoding();
                    break;
                case 20003:
                    cp = new CodePage20003Encoding();
                    break;
                case 20004:
                    cp = new CodePage20004Encoding();
                    break;
                case 20005:
                    cp = new CodePage20005Encoding();
                    break;
                case 20105:
                    cp = new AccentFoldingEncoding();
                    break;
                case 20106:
                    cp = new CodePage20106Encoding();
                    break;
                case 20107:
                    cp = new AsciiFoldingCharset();
                    break;
                case 20108:
                    cp = new PdfDocEncoder();
                    break;
                case 20127:
                    cp = CodePage2.getAsciiEncoding();
                    break;
                case 20261:
                    cp = new CodePage20261Encoding();
                    break;
                case 20269:
                    cp = new SymbolEncoding();
                    break;
                case 20273:
                    cp = new CodePage20273Encoding();
                    break;
                case 20277:
                    cp = new ByteCharMapper();
                    break;
                case 20278:
                    cp = new CodePageEncoding();
                    break;
                case 20280:
                    cp = new Ibm20280Charset();
                    break;
                case 20284:
                    cp = new SymbolEncoding2();
                    break;
                case 20285:
                    cp = new Ebcdic20285Encoding();
                    break;
                case 20290:
                    cp = new EbcdicCodePage();
                    break;
                case 20297:
                    cp = new CharsetEncoding();
                    break;
                case 20420:
                    cp = new ArabicEncoding();
                    break;
                case 20423:
                    cp = new CodePage20423Encoding();
                    break;
                case 20424:
                    cp = new HebrewEbcdicEncoding();
                    break;
                case 20833:
                    cp = new CodePageEncoding2();
                    break;
                case 20838:
                    cp = new CodePage20838Encoding();
                    break;
                case 20866:
                    cp = new Cp866Encoder();
                    break;
                case 20871:
                    cp = new Ebcdic20871Codec();
                    break;
                case 20880:
                    cp = new ByteCharMapping();
                    break;
                case 20905:
                    cp = new CodePage20905Codec();
                    break;
                case 20924:
                    cp = new CodePage20924Encoding();
                    break;
                case 20932:
                    cp = new CodePage20932Encoding();
                    break;
                case 20936:
                    cp = new CodePage20936Encoding();
                    break;
                case 20949:
                    cp = new CodePage20949Encoding();
                    break;
                case 21025:
                    cp = new CodePage21025Encoding();
                    break;
                case 21866:
                    cp = new CodePage21866Encoding();
                    break;
                case 28591:
                    cp =
                            CodePage2
                                    .getIsoLatin1Encoding();
                    break;
                case 28592:
                    cp = new Latin2Charset();
                    break;
                case 28593:
                    cp = new Latin3Encoding();
                    break;
                case 28594:
                    cp = new CodePage28594Encoding();
                    break;
                case 28595:
                    cp = new CodePage28595Encoding();
                    break;
                case 28596:
                    cp = new AsciiFoldingEncoding();
                    break;
                case 28597:
                    cp = new SingleByteCodec();
                    break;
                case 28598:
                    cp = new Iso8859_8Codec();
                    break;
                case 28599:
                    cp = new Iso8859_15Encoding();
                    break;
                case 28603:
                    cp = new FontEncoding();
                    break;
                case 28605:
                    cp = new CharByteCodec();
                    break;
                case 29001:
                    cp = new CodePage29001Encoding();
                    break;
                case 38598:
                    cp = new SingleByteHebrewCodec();
                    break;
                case 50220:
                    cp = new CodePage50220Encoding();
                    break;
                case 50221:
                    cp = new Iso2022JpEncoding();
                    break;
                case 50222:
                    cp = new CodePage50222Encoding();
                    break;
                case 50225:
                    cp = new CodePage50225Encoding();
                    break;
                case 50227:
                    cp = new CodePage50227Encoding();
                    break;
                case 51932:
                    cp = new CodePage51932Encoding();
                    break;
                case 51936:
                    cp = new CodePage51936Encoding();
                    break;
                case 51949:
                    cp = new CodePage51949Encoding();
                    break;
                case 52936:
                    cp = new ByteCharCodec();
                    break;
                case 54936:
                    cp = new CodePage54936Encoding();
                    break;
                case 57002:
                    cp = new CodePage57002Encoding();
                    break;
                case 57003:
                    cp = new CodePage57003Encoding();
                    break;
                case 57004:
                    cp = new CodePage57004Encoding();
                    break;
                case 57005:
                    cp = new CodePage57005Encoding();
                    break;
                case 57006:
                    cp = new CodePage57006Encoding();
                    break;
                case 57007:
                    cp = new CodePage57007Encoding();
                    break;
                case 57008:
                    cp = new CodePage57008Encoding();
                    break;
                case 57009:
                    cp = new CodePage57009Encoding();
                    break;
                case 57010:
                    cp = new CodePage57010Encoding();
                    break;
                case 57011:
                    cp = new CodePage57011Encoding();
                    break;
                case 65000:
                    cp = CodePage2.getUtf7Encoding();
                    break;
                case 65001:
                    cp = CodePage2.getUtf8Encoding();
                    break;
                // Numbers without a named case fall back to the descriptor table. A known
                // CodePageInfo yields a GenericCodePageEncoding that, unlike the named cases, is
                // cached. An unknown number throws UnsupportedFeatureException with the number
                // formatted into the message.
                default:
                    CodePageInfo info = (CodePageInfo) CodePage2.infoByCodePage.get(new Integer(codePage));
                    if (info != null) {
                        cp =
                                new GenericCodePageEncoding(info);
                        CodePage2.encodingCache.put(new Integer(codePage), cp);
                    } else {
                        throw new UnsupportedFeatureException(
                                StringHelper.format(
                                        ErrorStrings2.get(""),
                                        Integer.valueOf(codePage)));
                    }

            }
            return (CodePage2) cp;
        }
    }

    /**
     * Builds the object from the descriptor for codePage, then chooses fallbacks. The six numbers
     * in the first group get TextEncodings.getEmpty() for decoding and getDefault() for encoding.
     * Every other number gets getNull() for both, including 54936 and 20127, which have their own
     * case with the same assignments.
     */
    public CodePage2(int codePage) {
        this(CodePageInfo.valueOf(codePage));
        switch (codePage) {
            case 65000:
            case 65001:
            case 1200:
            case 1201:
            case 12000:
            case 12001:
                this.decodeFallback = TextEncodings.getEmpty();
                this.encodeFallback = TextEncodings.getDefault();
                break;
            case 54936:
            case 20127:
                this.decodeFallback = TextEncodings.getNull();
                this.encodeFallback = TextEncodings.getNull();
                break;
            default:
                this.decodeFallback = TextEncodings.getNull();
                this.encodeFallback = TextEncodings.getNull();
        }
    }

    /**
     * Creates a new encoder on each call, set to REPLACE malformed and unmappable input, so it
     * substitutes its replacement instead of reporting those errors. Within this class only
     * getMaxByteCount uses it.
     */
    public CharsetEncoder newJavaEncoder() {
        CharsetEncoder encoder =
                CodePage2.getJavaCharset(this)
                        .newEncoder();
        encoder.onMalformedInput(CodingErrorAction.REPLACE);
        encoder
                .onUnmappableCharacter(CodingErrorAction.REPLACE);
        return encoder;
    }

    /**
     * The read-only check comes first, so a read-only instance throws InvalidOperationException2
     * even for a null argument; only a writable instance reports null with NullArgumentException.
     */
    public void setEncodeFallback(TextEncodings fallback) {
        if (isReadOnly()) {
            throw new InvalidOperationException2(
                    EncodedStrings.get(""));
        } else if (fallback == null) {
            throw new NullArgumentException();
        }
        this.encodeFallback = fallback;
    }

    /**
     * Writes into the caller's array through encodeChars. Apart from the null string, nothing is
     * checked here; bounds checking is left to encodeChars.
     */
    public int encode(String s, int charIndex,
                      int charCount, byte[] bytes, int byteIndex) {
        if (s == null) {
            throw new NullArgumentException(
                    "");
        }
        char[] chars =
                StringHelper.toCharArray(s);
        return encodeChars(chars, charIndex, charCount,
                bytes, byteIndex);
    }

    public String getCanonicalName() {
        return canonicalName;
    }

    /**
     * Uses the same two-pass sizing as decodeRange over the whole array, with an explicit null
     * check first.
     */
    public char[] decode(byte[] bytes) {
        if (bytes == null) {
            throw new NullArgumentException(
                    "");
        }
        char[] dest =
                new char[getDecodedCount(bytes, 0, bytes.length)];
        decodeToChars(bytes, 0, bytes.length, dest, 0);
        return dest;
    }

    public boolean isReadOnly() {
        return readOnly;
    }

    /**
     * Lazily creates the UsAsciiEncoding singleton and caches it under 20127, which forCodePage
     * also routes here.
     */
    public static CodePage2 getAsciiEncoding() {
        if (asciiEncoding == null) {
            Object lock = CodePage2.lock;
            synchronized (lock) {
                if (asciiEncoding == null) {
                    asciiEncoding =
                            new UsAsciiEncoding();
                    encodingCache.put(
                            new Integer(20127),
                            asciiEncoding);
                }
            }
        }
        return asciiEncoding;
    }

    /**
     * Returns a new zero-length array on each call, whatever preambleFlag says, so callers can
     * modify the result without affecting others.
     */
    public byte[] getPreamble() {
        return new byte[0];
    }

    /**
     * Returns the instance name when it is set; otherwise returns the descriptor's cached name.
     */
    public String getCachedName() {
        String name = cachedName;
        if (name == null) {
            name =
                    this.codePageInfo
                            .getCachedName();
        }
        return name;
    }

    /**
     * Resolves a name in three stages and throws ArgumentException2 for a null, empty or unmatched
     * name. Every match is turned into a number and passed to forCodePage, so the returned object
     * is whatever that method serves for the number.
     */
    public static CodePage2 forName(String name) {
        if (name == null || name.length() <= 0) {
            throw new ArgumentException2(
                    ErrorStrings2.get(""));
        }
        int codePage2 = 0;
        // Stage one walks codePageOrder, keeping the latest Integer marker in codePage2 and
        // comparing each alias with the name lowercased and with '-' replaced by '_'. The
        // comparison is exact, so only aliases stored in lowercase with underscores can match. In
        // a sequence 20127, "x", 65000, "y", a name that normalizes to "y" returns
        // forCodePage(65000). An alias before any marker would map to 0, the default encoding.
        for (Object dataItem : codePageOrder) {
            if (dataItem instanceof Integer) {
                codePage2 = (Integer) dataItem;
            } else {
                String alias = (String) dataItem;
                if (alias.equals(name.toLowerCase()
                        .replace('-', '_'))) {
                    return CodePage2
                            .forCodePage(codePage2);
                }
            }
        }
        // Stage two is a case-insensitive lookup of the unmodified name among descriptor names.
        CodePageInfo e =
                (CodePageInfo) CodePage2.encodingByName.get(name);
        if (e != null) {
            return CodePage2
                    .forCodePage(e.getCodePage());
        }
        CodePage2 enc = null;
        // Stage three is a case-insensitive alias lookup. The keys were trimmed when stored but
        // the name is not, so leading or trailing spaces prevent a match here.
        if (CodePage2.codePageByAlias
                .containsKey(name)) {
            enc =
                    CodePage2
                            .forCodePage((Integer) CodePage2.codePageByAlias
                                    .get(name));
            return enc;
        }
        throw new ArgumentException2(
                StringHelper.format(
                        EncodedStrings.get(""),
                        name));
    }

    /**
     * Converts the checked CloneNotSupportedException from clone into IllegalStateException, so
     * deepClone needs no throws clause.
     */
    public Object copyObject() {
        try {
            return clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Takes the output length from getCharCount for the same range and writes bytes from index 0,
     * so the array holds exactly the encoded range when the two abstract methods agree.
     */
    public byte[] encodeRange(char[] chars,
                              int charIndex, int charCount) {
        byte[] bytes =
                new byte[getCharCount(chars, charIndex,
                        charCount)];
        encodeChars(chars, charIndex, charCount, bytes,
                0);
        return bytes;
    }

    /**
     * Computes an upper bound from the Java decoder: byteCount times maxCharsPerByte, truncated to
     * int. With 10 bytes and 1.0 chars per byte, the result is 10.
     */
    public int getMaxCharCount(int byteCount) {
        return (int) (byteCount * newJavaDecoder()
                .maxCharsPerByte());
    }

    /**
     * Follows the same rule as getCachedName: the field is used when set; otherwise the
     * descriptor's web name is returned.
     */
    public String getWebName() {
        String temp = webName;
        if (temp == null) {
            temp =
                    this.codePageInfo.getWebName();
        }
        return temp;
    }

    /**
     * Factory for a writable copy with caller-chosen fallbacks. Both fallbacks must be non-null.
     * The cached or newly built instance for codePage is deep-cloned, and the fallbacks are
     * assigned directly, so the setters' read-only check is not involved.
     */
    public static CodePage2 getEncoding(int codePage,
                                        TextEncodings encodeFallback,
                                        TextEncodings decodeFallback) {
        if (encodeFallback == null) {
            throw new NullArgumentException(
                    ErrorStrings2.get(""));
        } else if (decodeFallback == null) {
            throw new NullArgumentException(
                    EncodedStrings.get(""));
        }
        Object temp =
                CodePage2.forCodePage(codePage)
                        .deepClone();
        CodePage2 obj =
                temp instanceof CodePage2 ? (CodePage2) temp
                        : null;
        obj.readOnly = false;
        obj.encodeFallback = encodeFallback;
        obj.decodeFallback = decodeFallback;
        return obj;
    }

    /**
     * Mirrors encodeCharsChecked for decoding. A byteCount-long buffer receives bytes[i] for each
     * i from byteIndex up to byteCount, decodeRange decodes it, and the chars are copied out only
     * if their number does not exceed charCount. Example with byteIndex 0, byteCount 6, charIndex
     * 0 and charCount 4: a 5-char result throws ArgumentException2, and a 3-char result fills
     * chars[0..2] and returns 3.
     */
    public int decodeChars(byte[] bytes,
                           int byteIndex, int byteCount, char[] chars,
                           int charIndex, int charCount) {
        if (bytes == null) {
            throw new NullArgumentException(
                    "");
        } else if (chars == null) {
            throw new NullArgumentException(
                    ErrorStrings2.get(""));
        } else if (charCount < 0) {
            throw new ArgumentOutOfRangeException2(
                    EncodedStrings.get(""));
        } else if (byteCount < 0) {
            throw new ArgumentOutOfRangeException2(
                    ErrorStrings2.get(""));
        }
        byte[] localBytes = new byte[byteCount];
        for (int i = byteIndex; i < byteCount; i++) {
            localBytes[i] = bytes[i];
        }
        char[] localChars =
                decodeRange(localBytes, byteIndex, byteCount);
        int charsUsed = localChars.length;
        if (charsUsed > charCount) {
            throw new ArgumentException2(
                    EncodedStrings.get(""),
                    ErrorStrings2.get(""));
        } else {
            for (int i = charIndex; i < charsUsed; i++) {
                chars[i] = localChars[i];
            }
            return charsUsed;
        }
    }

    /**
     * Delegates to isSingleByte(1), so it is true only for UsAsciiEncoding instances.
     */
    public boolean isAsciiOnly() {
        return this.isSingleByte(1);
    }

    public boolean isDisplayCapable() {
        return displayCapable;
    }

    /**
     * Builds a Utf8Encoding(false, false) whose decode fallback is a UnicodeString made from
     * StringHelper.replacement. readOnly is lowered around setDecodeFallback, because that setter
     * throws on read-only instances, and then raised again. This instance is not put into
     * encodingCache.
     */
    public static CodePage2 getByteDecoder() {
        if (byteDecoder == null) {
            Object lock = CodePage2.lock;
            synchronized (lock) {
                if (byteDecoder == null) {
                    byteDecoder =
                            new Utf8Encoding(false, false);
                    byteDecoder.readOnly = false;
                    byteDecoder
                            .setDecodeFallback(new UnicodeString(
                                    StringHelper.replacement));
                    byteDecoder.readOnly = true;
                }
            }
        }
        return byteDecoder;
    }

    /**
     * Checks in the same order as setEncodeFallback: read-only first, then null.
     */
    public void setDecodeFallback(TextEncodings fallback) {
        if (isReadOnly()) {
            throw new InvalidOperationException2(
                    EncodedStrings.get(""));
        } else if (fallback == null) {
            throw new NullArgumentException();
        }
        this.decodeFallback = fallback;
    }

    /**
     * Takes the hash from the descriptor alone, so it throws NullPointerException when
     * codePageInfo is unset.
     */
    @Override
    public int hashCode() {
        return this.codePageInfo.hashCode();
    }

    /**
     * Encodes chars starting at charIndex into bytes starting at byteIndex. encode and encodeRange
     * size the array with getCharCount for the same range and pass byteIndex 0.
     */
    public abstract int encodeChars(char[] chars,
                                    int charIndex, int charCount,
                                    byte[] bytes, int byteIndex);

    /**
     * Leaves codePageInfo, the names and the fallbacks null, while readOnly keeps its field
     * default of true. A subclass using this constructor must set codePageInfo itself before
     * hashCode, isLenient or getJavaCharset are called.
     */
    public CodePage2() {
        preambleFlag = false;
    }

    public int getMibCode() {
        return mibCode;
    }

    /**
     * Decodes the whole array with srcEnc and re-encodes the characters with destEnc. The null
     * checks run in the order source, destination, bytes, so a null bytes array is reported only
     * after both encodings pass.
     */
    public static byte[] transcode(CodePage2 srcEnc,
                                   CodePage2 destEnc, byte[] bytes) {
        if (srcEnc == null) {
            throw new NullArgumentException(
                    ErrorStrings2.get(""));
        } else if (destEnc == null) {
            throw new NullArgumentException(
                    EncodedStrings.get(""));
        } else if (bytes == null) {
            throw new NullArgumentException(
                    "");
        }
        char[] chars = srcEnc.decodeRange(bytes, 0, bytes.length);
        return destEnc.encode(chars);
    }

    public boolean hasPreambleFlag() {
        return preambleFlag;
    }

    /**
     * Must return exactly the number of chars decodeToChars writes for the same byte range,
     * because decodeRange and decode allocate their arrays from this result.
     */
    public abstract int getDecodedCount(byte[] bytes,
                                        int byteIndex, int byteCount);

    /**
     * Performs no range validation; bounds are left to getDecodedCount and decodeToChars.
     */
    public String decodeToString(byte[] bytes,
                                 int byteIndex, int byteCount) {
        return StringHelper
                .valueOfChars(decodeRange(bytes, byteIndex, byteCount));
    }

    /**
     * Creates a new decoder on each call, configured to REPLACE malformed and unmappable input
     * with the value given to replaceWith, so decoding does not report those errors. Within this
     * class only getMaxCharCount uses it.
     */
    public CharsetDecoder newJavaDecoder() {
        CharsetDecoder decoder =
                CodePage2.getJavaCharset(this)
                        .newDecoder();
        decoder.onMalformedInput(CodingErrorAction.REPLACE);
        decoder
                .onUnmappableCharacter(CodingErrorAction.REPLACE);
        decoder.replaceWith("");
        return decoder;
    }

    public String getDisplayName() {
        return displayName;
    }

    /**
     * Builds one CodePageEntry per number in the local codePages list on the first call and reuses
     * the array afterwards. There is no locking, so concurrent first calls may each build an
     * array, and the last assignment wins.
     */
    public static CodePageEntry[] getExtraInfos() {
        if (CodePage2.extraInfos == null) {
            int[] codePages = new int[]{
            };

            CodePage2.extraInfos =
                    new CodePageEntry[codePages.length];
            for (int i = 0; i < codePages.length; ++i) {
                CodePage2.extraInfos[i] =
                        new CodePageEntry(codePages[i]);
            }
        }
        return CodePage2.extraInfos;
    }

    /**
     * Unlike the single setters, it ignores readOnly and treats null as "keep the current
     * fallback", so setFallbacks(null, x) changes only the decode fallback.
     */
    public void setFallbacks(TextEncodings encodeFallback,
                             TextEncodings decodeFallback) {
        if (encodeFallback != null) {
            this.encodeFallback = encodeFallback;
        }
        if (decodeFallback != null) {
            this.decodeFallback = decodeFallback;
        }
    }

    public TextEncodings getEncodeFallback() {
        return encodeFallback;
    }

    /**
     * Reports null with NullArgumentException; a non-null array is measured over its full length.
     */
    public int getCharCount(char[] chars) {
        if (chars != null) {
            return getCharCount(chars, 0, chars.length);
        }
        throw new NullArgumentException(ErrorStrings2.get(""));
    }

    /**
     * Works like getEncoding but resolves by name. The fallbacks are checked before the name, so
     * with a null fallback and a bad name, the fallback error is the one thrown.
     */
    public static CodePage2 forName(String name,
                                    TextEncodings encodeFallback,
                                    TextEncodings decodeFallback) {
        if (encodeFallback == null) {
            throw new NullArgumentException(
                    EncodedStrings.get(""));
        } else if (decodeFallback == null) {
            throw new NullArgumentException(
                    ErrorStrings2.get(""));
        }
        Object obj =
                CodePage2.forName(name).deepClone();
        CodePage2 enc =
                obj instanceof CodePage2 ? (CodePage2) obj : null;
        enc.readOnly = false;
        enc.encodeFallback = encodeFallback;
        enc.decodeFallback = decodeFallback;
        return enc;
    }

    /**
     * Checks that the range lies inside the array before transcoding. With a 10-byte array, index
     * 8 and count 3 fail because 10 - 8 = 2 is less than 3, while index 10 with count 0 passes
     * with an empty range. Comparing bytes.length - index with count avoids the int overflow that
     * index + count could reach.
     */
    public static byte[] transcodeRange(CodePage2 srcEnc,
                                        CodePage2 destEnc, byte[] bytes, int index, int count) {
        if (srcEnc == null) {
            throw new NullArgumentException(
                    EncodedStrings.get(""));
        } else if (destEnc == null) {
            throw new NullArgumentException(
                    ErrorStrings2.get(""));
        } else if (bytes == null) {
            throw new NullArgumentException(
                    "");
        } else if (index < 0 || index > bytes.length) {
            throw new ArgumentOutOfRangeException2(
                    "",
                    identity(EncodedStrings.get("")));
        } else if (count < 0
                || bytes.length - index < count) {
            throw new ArgumentOutOfRangeException2(
                    ErrorStrings2.get(""),
                    identity(EncodedStrings.get("")));
        }
        char[] chars =
                srcEnc.decodeRange(bytes, index, count);
        return destEnc.encode(chars);
    }

    /**
     * Lazily creates the Utf32Encoding(true, true) instance once and caches it under 12001, the
     * number forCodePage routes here.
     */
    public static CodePage2 getUtf32BeEncoding() {
        if (utf32BeEncoding == null) {
            Object lock = CodePage2.lock;
            synchronized (lock) {
                if (utf32BeEncoding == null) {
                    utf32BeEncoding =
                            new Utf32Encoding(true, true);
                    encodingCache.put(
                            new Integer(12001),
                            utf32BeEncoding);
                }
            }
        }
        return utf32BeEncoding;
    }

    /**
     * Lazily creates the Utf7Encoding singleton and caches it under 65000, which forCodePage also
     * routes here.
     */
    public static CodePage2 getUtf7Encoding() {
        if (utf7Encoding == null) {
            Object lock = CodePage2.lock;
            synchronized (lock) {
                if (utf7Encoding == null) {
                    utf7Encoding =
                            new Utf7Encoding();
                    encodingCache.put(
                            new Integer(65000),
                            utf7Encoding);
                }
            }
        }
        return utf7Encoding;
    }

    /**
     * Returns its argument unchanged; transcodeRange wraps its message arguments in it.
     */
    public static String identity(String value) {
        return value;
    }

    /**
     * Creates the instance with Utf8Encoding(true) and forces it read-only, whatever the
     * constructor set, before caching it under 65001 for forCodePage.
     */
    public static CodePage2 getUtf8Encoding() {
        if (utf8Encoding == null) {
            Object lock = CodePage2.lock;
            synchronized (lock) {
                if (utf8Encoding == null) {
                    utf8Encoding =
                            new Utf8Encoding(true);
                    utf8Encoding.readOnly = true;
                    encodingCache.put(
                            new Integer(65001),
                            utf8Encoding);
                }
            }
        }
        return utf8Encoding;
    }

    public TextEncodings getDecodeFallback() {
        return decodeFallback;
    }

    /**
     * Copies every name and capability flag from the descriptor after rejecting null. Fallbacks
     * stay null here; the int constructor chooses them when it is the entry point. preambleFlag is
     * set false first and then overwritten from the descriptor.
     */
    public CodePage2(CodePageInfo info) {
        preambleFlag = false;
        if (info == null) {
            throw new NullArgumentException("");
        }
        codePageInfo = info;
        canonicalName = info.getCanonicalName();
        mibCode = info.getCodePage();
        maxCharSize = info.getMaxCharSize();
        webName = info.getWebName();
        displayName = info.getDisplayName();
        preambleFlag = codePageInfo.hasPreamble();
        mailCapable = codePageInfo.isMailCapable();
        displayCapable = codePageInfo.isDisplayCapable();
        unicodeCapable = codePageInfo.isUnicodeCapable();
        readOnly = codePageInfo.isReadOnly();
    }

    /**
     * Returns an encoder bound to this instance, which installs the current encode fallback once,
     * at creation, when it is non-null.
     */
    public Encoder createEncoder() {
        return new Encoder() {
            private CodePage2 owner = CodePage2.this;

            {
                TextEncodings fallback =
                        owner.getEncodeFallback();
                if (fallback != null) {
                    setFallback(fallback);
                }
            }

            // Returns only the byte count that getCharCount gives for the range; nothing is
            // written and flush is ignored.
            @Override
            public int encode(char[] chars,
                                    int charIndex, int charCount, boolean flush) {
                return owner.getCharCount(chars, charIndex,
                        charCount);
            }

            // Forwards to encodeChars and ignores flush; this wrapper keeps no pending chars of
            // its own.
            @Override
            public int encodeInto(char[] chars,
                                      int charIndex, int charCount, byte[] bytes,
                                      int byteIndex, boolean flush) {
                return owner.encodeChars(chars, charIndex,
                        charCount, bytes, byteIndex);
            }
        };
    }

    /**
     * Decodes the byte range into destChars starting at charIndex. decode and decodeRange size
     * destChars with getDecodedCount for the same range.
     */
    public abstract int decodeToChars(byte[] bytes,
                                      int byteIndex, int byteCount,
                                      char[] destChars, int charIndex);

    static {
        // Static setup runs once when the class loads. Each descriptor is registered by code page,
        // name and Java name; each code page's alias list then goes into codePageTable and is
        // split into codePageByAlias; codePageOrder is assigned last. In the maps keyed by name,
        // descriptors whose names differ only in case collide, and the later put replaces the
        // earlier one.
        for (CodePageInfo codePageInfo : CodePageInfo
                .values()) {
            CodePage2.infoByCodePage.put(
                    new Integer(codePageInfo
                            .getCodePage()), codePageInfo);
            CodePage2.encodingByName.put(
                    codePageInfo.getName(),
                    codePageInfo);
            CodePage2.encodingByJavaName.put(
                    codePageInfo.getJavaName(),
                    codePageInfo);
        }
        // The keys here are code page numbers that forCodePage also handles with named cases; each
        // value is that page's alias list.
        CodePage2.codePageTable
                .put(37, ErrorStrings2.get(""));
        CodePage2.codePageTable
                .put(437, EncodedStrings.get(""));
        CodePage2.codePageTable
                .put(500, ErrorStrings2.get(""));
        CodePage2.codePageTable
                .put(708, EncodedStrings.get(""));
        CodePage2.codePageTable
                .put(720, ErrorStrings2.get(""));
        CodePage2.codePageTable
                .put(737, EncodedStrings.get(""));
        CodePage2.codePageTable
                .put(775, ErrorStrings2.get(""));
        CodePage2.codePageTable
                .put(850, EncodedStrings.get(""));
        CodePage2.codePageTable
                .put(852, ErrorStrings2.get(""));
        CodePage2.codePageTable
                .put(855, EncodedStrings.get(""));
        CodePage2.codePageTable
                .put(857, ErrorStrings2.get(""));
        CodePage2.codePageTable
                .put(858, EncodedStrings.get(""));
        CodePage2.codePageTable
                .put(860, ErrorStrings2.get(""));
        CodePage2.codePageTable
                .put(861, EncodedStrings.get(""));
        CodePage2.codePageTable
                .put(862, ErrorStrings2.get(""));
        CodePage2.codePageTable
                .put(863, EncodedStrings.get(""));
        CodePage2.codePageTable
                .put(864, ErrorStrings2.get(""));
        CodePage2.codePageTable
                .put(865, EncodedStrings.get(""));
        CodePage2.codePageTable
                .put(866, ErrorStrings2.get(""));
        CodePage2.codePageTable
                .put(869, EncodedStrings.get(""));
        CodePage2.codePageTable
                .put(870, ErrorStrings2.get(""));
        CodePage2.codePageTable
                .put(874, EncodedStrings.get(""));
        CodePage2.codePageTable
                .put(875, ErrorStrings2.get(""));
        CodePage2.codePageTable
                .put(932, EncodedStrings.get(""));
        CodePage2.codePageTable
                .put(936, ErrorStrings2.get(""));
        CodePage2.codePageTable
                .put(949, EncodedStrings.get(""));
        CodePage2.codePageTable
                .put(950, ErrorStrings2.get(""));
        CodePage2.codePageTable
                .put(1026, EncodedStrings.get(""));
        CodePage2.codePageTable
                .put(1047, ErrorStrings2.get(""));
        CodePage2.codePageTable
                .put(1140, EncodedStrings.get(""));
        CodePage2.codePageTable
                .put(1141, ErrorStrings2.get(""));
        CodePage2.codePageTable
                .put(1142, EncodedStrings.get(""));
        CodePage2.codePageTable
                .put(1143, ErrorStrings2.get(""));
        CodePage2.codePageTable
                .put(1144, EncodedStrings.get(""));
        CodePage2.codePageTable
                .put(1145, ErrorStrings2.get(""));
        CodePage2.codePageTable
                .put(1146, EncodedStrings.get(""));
        CodePage2.codePageTable
                .put(1147, ErrorStrings2.get(""));
        CodePage2.codePageTable
                .put(1148, EncodedStrings.get(""));
        CodePage2.codePageTable
                .put(1149, ErrorStrings2.get(""));
        CodePage2.codePageTable
                .put(1200, EncodedStrings.get(""));
        CodePage2.codePageTable
                .put(1201, ErrorStrings2.get(""));
        CodePage2.codePageTable
                .put(1250, EncodedStrings.get(""));
        CodePage2.codePageTable
                .put(1251, ErrorStrings2.get(""));
        CodePage2.codePageTable
                .put(1252, EncodedStrings.get(""));
        CodePage2.codePageTable
                .put(1253, ErrorStrings2.get(""));
        CodePage2.codePageTable
                .put(1254, EncodedStrings.get(""));
        CodePage2.codePageTable
                .put(1255, ErrorStrings2.get(""));
        CodePage2.codePageTable
                .put(1256, EncodedStrings.get(""));
        CodePage2.codePageTable
                .put(1257, ErrorStrings2.get(""));
        CodePage2.codePageTable
                .put(1258, EncodedStrings.get(""));
        CodePage2.codePageTable
                .put(1361, ErrorStrings2.get(""));
        CodePage2.codePageTable
                .put(10000, EncodedStrings.get(""));
        CodePage2.codePageTable
                .put(10001, ErrorStrings2.get(""));
        CodePage2.codePageTable
                .put(10002, EncodedStrings.get(""));
        CodePage2.codePageTable
                .put(10003, ErrorStrings2.get(""));
        CodePage2.codePageTable
                .put(10004, EncodedStrings.get(""));
        CodePage2.codePageTable
                .put(10005, ErrorStrings2.get(""));
        CodePage2.codePageTable
                .put(10006, EncodedStrings.get(""));
        CodePage2.codePageTable
                .put(10007, ErrorStrings2.get(""));
        CodePage2.codePageTable
                .put(10008, EncodedStrings.get(""));
        CodePage2.codePageTable
                .put(10010, ErrorStrings2.get(""));
        CodePage2.codePageTable
                .put(10017, EncodedStrings.get(""));
        CodePage2.codePageTable
                .put(10021, ErrorStrings2.get(""));
        CodePage2.codePageTable
                .put(10029, EncodedStrings.get(""));
        CodePage2.codePageTable
                .put(10079, ErrorStrings2.get(""));
        CodePage2.codePageTable
                .put(10081, EncodedStrings.get(""));
        CodePage2.codePageTable
                .put(10082, ErrorStrings2.get(""));
        CodePage2.codePageTable
                .put(12000, EncodedStrings.get(""));
        CodePage2.codePageTable
                .put(12001, ErrorStrings2.get(""));
        CodePage2.codePageTable
                .put(20000, EncodedStrings.get(""));
        CodePage2.codePageTable
                .put(20001, ErrorStrings2.get(""));
        CodePage2.codePageTable
                .put(20002, EncodedStrings.get(""));
        CodePage2.codePageTable
                .put(20003, ErrorStrings2.get(""));
        CodePage2.codePageTable
                .put(20004, EncodedStrings.get(""));
        CodePage2.codePageTable
                .put(20005, ErrorStrings2.get(""));
        CodePage2.codePageTable
                .put(20105, EncodedStrings.get(""));
        CodePage2.codePageTable
                .put(20106, ErrorStrings2.get(""));
        CodePage2.codePageTable
                .put(20107, EncodedStrings.get(""));
        CodePage2.codePageTable
                .put(20108, ErrorStrings2.get(""));
        CodePage2.codePageTable
                .put(20127, EncodedStrings.get(""));
        CodePage2.codePageTable
                .put(20261, ErrorStrings2.get(""));
        CodePage2.codePageTable
                .put(20269, EncodedStrings.get(""));
        CodePage2.codePageTable
                .put(20273, ErrorStrings2.get(""));
        CodePage2.codePageTable
                .put(20277, EncodedStrings.get(""));
        CodePage2.codePageTable
                .put(20278, ErrorStrings2.get(""));
        CodePage2.codePageTable
                .put(20280, EncodedStrings.get(""));
        CodePage2.codePageTable
                .put(20284, ErrorStrings2.get(""));
        CodePage2.codePageTable
                .put(20285, EncodedStrings.get(""));
        CodePage2.codePageTable
                .put(20290, ErrorStrings2.get(""));
        CodePage2.codePageTable
                .put(20297, EncodedStrings.get(""));
        CodePage2.codePageTable
                .put(20420, ErrorStrings2.get(""));
        CodePage2.codePageTable
                .put(20423, EncodedStrings.get(""));
        CodePage2.codePageTable
                .put(20424, ErrorStrings2.get(""));
        CodePage2.codePageTable
                .put(20833, EncodedStrings.get(""));
        CodePage2.codePageTable
                .put(20838, ErrorStrings2.get(""));
        CodePage2.codePageTable
                .put(20866, EncodedStrings.get(""));
        CodePage2.codePageTable
                .put(20871, ErrorStrings2.get(""));
        CodePage2.codePageTable
                .put(20880, EncodedStrings.get(""));
        CodePage2.codePageTable
                .put(20905, ErrorStrings2.get(""));
        CodePage2.codePageTable
                .put(20924, EncodedStrings.get(""));
        CodePage2.codePageTable
                .put(20932, ErrorStrings2.get(""));
        CodePage2.codePageTable
                .put(20936, EncodedStrings.get(""));
        CodePage2.codePageTable
                .put(20949, ErrorStrings2.get(""));
        CodePage2.codePageTable
                .put(21025, EncodedStrings.get(""));
        CodePage2.codePageTable
                .put(21866, ErrorStrings2.get(""));
        CodePage2.codePageTable
                .put(28591, EncodedStrings.get(""));
        CodePage2.codePageTable
                .put(28592, ErrorStrings2.get(""));
        CodePage2.codePageTable
                .put(28593, EncodedStrings.get(""));
        CodePage2.codePageTable
                .put(28594, ErrorStrings2.get(""));
        CodePage2.codePageTable
                .put(28595, EncodedStrings.get(""));
        CodePage2.codePageTable
                .put(28596, ErrorStrings2.get(""));
        CodePage2.codePageTable
                .put(28597, EncodedStrings.get(""));
        CodePage2.codePageTable
                .put(28598, ErrorStrings2.get(""));
        CodePage2.codePageTable
                .put(28599, EncodedStrings.get(""));
        CodePage2.codePageTable
                .put(28603, ErrorStrings2.get(""));
        CodePage2.codePageTable
                .put(28605, EncodedStrings.get(""));
        CodePage2.codePageTable
                .put(29001, ErrorStrings2.get(""));
        CodePage2.codePageTable
                .put(38598, EncodedStrings.get(""));
        CodePage2.codePageTable
                .put(50220, ErrorStrings2.get(""));
        CodePage2.codePageTable
                .put(50221, EncodedStrings.get(""));
        CodePage2.codePageTable
                .put(50222, ErrorStrings2.get(""));
        CodePage2.codePageTable
                .put(50225, EncodedStrings.get(""));
        CodePage2.codePageTable
                .put(50227, ErrorStrings2.get(""));
        CodePage2.codePageTable
                .put(51932, EncodedStrings.get(""));
        CodePage2.codePageTable
                .put(51936, ErrorStrings2.get(""));
        CodePage2.codePageTable
                .put(51949, EncodedStrings.get(""));
        CodePage2.codePageTable
                .put(52936, ErrorStrings2.get(""));
        CodePage2.codePageTable
                .put(54936, EncodedStrings.get(""));
        CodePage2.codePageTable
                .put(57002, ErrorStrings2.get(""));
        CodePage2.codePageTable
                .put(57003, EncodedStrings.get(""));
        CodePage2.codePageTable
                .put(57004, ErrorStrings2.get(""));
        CodePage2.codePageTable
                .put(57005, EncodedStrings.get(""));
        CodePage2.codePageTable
                .put(57006, ErrorStrings2.get(""));
        CodePage2.codePageTable
                .put(57007, EncodedStrings.get(""));
        CodePage2.codePageTable
                .put(57008, ErrorStrings2.get(""));
        CodePage2.codePageTable
                .put(57009, EncodedStrings.get(""));
        CodePage2.codePageTable
                .put(57010, ErrorStrings2.get(""));
        CodePage2.codePageTable
                .put(57011, EncodedStrings.get(""));
        CodePage2.codePageTable
                .put(65000, ErrorStrings2.get(""));
        CodePage2.codePageTable
                .put(65001, EncodedStrings.get(""));
        // Each alias list is split, and every piece is lowercased and trimmed; blank pieces are
        // skipped, and the rest are mapped to their code page. codePageTable is a HashMap, so if
        // two lists share an alias, the one iterated later wins, and that order is not fixed.
        for (Integer iso : (Set<Integer>) CodePage2.codePageTable
                .keySet()) {
            String alias = (String) CodePage2.codePageTable.get(iso);
            for (String item : alias.split("")) {
                item = item.toLowerCase().trim();
                if (!item.equals("")) {
                    CodePage2.codePageByAlias.put(
                            item, iso);
                }
            }
        }
        // each code page number is followed by its alias names
        codePageOrder =
                new Object[]{
                        new Integer(20127),
                        ErrorStrings2.get(""),
                        EncodedStrings.get(""),
                        ErrorStrings2.get(""),
                        EncodedStrings.get(""),
                        ErrorStrings2.get(""),
                        EncodedStrings.get(""),
                        ErrorStrings2.get(""),
                        EncodedStrings.get(""),
                        ErrorStrings2.get(""),
                        EncodedStrings.get(""),
                        ErrorStrings2.get(""),
                        new Integer(
                                65000),
                        EncodedStrings.get(""),
                        ErrorStrings2.get(""),
                        EncodedStrings.get(""),
                        ErrorStrings2.get(""),
                        EncodedStrings.get(""),
                        ErrorStrings2.get(""),
                        new Integer(65001),
                        EncodedStrings.get(""),
                        ErrorStrings2.get(""),
                        EncodedStrings.get(""),
                        ErrorStrings2.get(""),
                        EncodedStrings.get(""),
                        new Integer(
                                1200),
                        ErrorStrings2.get(""),
                        EncodedStrings.get(""),
                        ErrorStrings2.get(""),
                        "",
                        EncodedStrings.get(""),
                        new Integer(
                                1201),
                        ErrorStrings2.get(""),
                        EncodedStrings.get(""),
                        new Integer(
                                12000),
                        ErrorStrings2.get(""),
                        EncodedStrings.get(""),
                        ErrorStrings2.get(""),
                        new Integer(
                                12001),
                        EncodedStrings.get(""),
                        new Integer(
                                28591),
                        ErrorStrings2.get(""),
                        EncodedStrings.get("")};
    }

    /**
     * Returns the same instance as getDefaultEncoding.
     */
    public static CodePage2 getDefault() {
        return getDefaultEncoding();
    }
}

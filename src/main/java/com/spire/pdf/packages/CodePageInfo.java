/*
 * Keeps a fixed table of code pages as enum constants and answers lookups by number. Each constant
 * is built once by the constructor from its row, and every getter then returns a stored field
 * unchanged. valueOf is the only search, and it walks the constants in declaration order. The four
 * capability answers all come from one short flag string per row, tested one letter at a time, so
 * a row's letters alone decide them. No field changes after construction.
 */
package com.spire.pdf.packages;

/**
 * The code pages the library knows: number, web name, the Java charset that does the work (the web
 * name where the JDK has no such charset and the library maps the code page itself), display name,
 * the most bytes one char takes, and whether the code page suits mail and news, display, is a
 * Unicode form, and writes a byte-order mark.
 */
public enum CodePageInfo {
    /**
     * Each row gives, in order: the number, the web name, the Java charset name or null, the
     * display name, the most bytes a char takes, and the flag letters. For example, "MD" makes a
     * row mail- and display-capable, not Unicode-capable and without a byte-order mark, while ""
     * makes all four checks false.
     */
    CP_37(37, "IBM037", "IBM037", "IBM EBCDIC (US-Canada)", 1, ""),
    CP_437(437, "IBM437", "IBM437", "OEM United States", 1, ""),
    CP_500(500, "IBM500", "IBM500", "IBM EBCDIC (International)", 1, ""),
    /**
     * Because the Java name here is null, the constructor falls back to the web name, so
     * getJavaName gives "ASMO-708" for this row.
     */
    CP_708(708, "ASMO-708", null, "Arabic (ASMO 708)", 1, "D"),
    CP_720(720, "DOS-720", null, "Arabic (DOS)", 1, ""),
    CP_737(737, "ibm737", "x-IBM737", "Greek (DOS)", 1, ""),
    CP_775(775, "ibm775", "IBM775", "Baltic (DOS)", 1, ""),
    CP_850(850, "ibm850", "IBM850", "Western European (DOS)", 1, ""),
    CP_852(852, "ibm852", "IBM852", "Central European (DOS)", 1, ""),
    CP_855(855, "IBM855", "IBM855", "OEM Cyrillic", 1, ""),
    CP_857(857, "ibm857", "IBM857", "Turkish (DOS)", 1, ""),
    CP_858(858, "IBM00858", "IBM00858", "OEM Multilingual Latin I", 1, ""),
    CP_860(860, "IBM860", "IBM860", "Portuguese (DOS)", 1, ""),
    CP_861(861, "ibm861", "IBM861", "Icelandic (DOS)", 1, ""),
    CP_862(862, "DOS-862", "IBM862", "Hebrew (DOS)", 1, ""),
    CP_863(863, "IBM863", "IBM863", "French Canadian (DOS)", 1, ""),
    CP_864(864, "IBM864", "IBM864", "Arabic (864)", 1, ""),
    CP_865(865, "IBM865", "IBM865", "Nordic (DOS)", 1, ""),
    CP_866(866, "cp866", "IBM866", "Cyrillic (DOS)", 1, ""),
    CP_869(869, "ibm869", "IBM869", "Greek, Modern (DOS)", 1, ""),
    CP_870(870, "IBM870", "IBM870", "IBM EBCDIC (Multilingual Latin-2)", 1, ""),
    CP_874(874, "windows-874", "x-windows-874", "Thai (Windows)", 1, "MD"),
    CP_875(875, "cp875", "x-IBM875", "IBM EBCDIC (Greek Modern)", 1, ""),
    /**
     * Double-byte sets such as this one have width 2 in the table; the value is copied as written
     * and not derived from the charset.
     */
    CP_932(932, "shift_jis", "windows-31j", "Japanese (Shift-JIS)", 2, "MD"),
    CP_936(936, "gb2312", "GBK", "Chinese Simplified (GB2312)", 2, "MD"),
    CP_949(949, "ks_c_5601-1987", "x-windows-949", "Korean", 2, "MD"),
    CP_950(950, "big5", "x-windows-950", "Chinese Traditional (Big5)", 2, "MD"),
    CP_1026(1026, "IBM1026", "IBM1026", "IBM EBCDIC (Turkish Latin-5)", 1, ""),
    CP_1047(1047, "IBM01047", "IBM1047", "IBM Latin-1", 1, ""),
    CP_1140(1140, "IBM01140", "IBM01140", "IBM EBCDIC (US-Canada-Euro)", 1, ""),
    CP_1141(1141, "IBM01141", "IBM01141", "IBM EBCDIC (Germany-Euro)", 1, ""),
    CP_1142(1142, "IBM01142", "IBM01142", "IBM EBCDIC (Denmark-Norway-Euro)", 1, ""),
    CP_1143(1143, "IBM01143", "IBM01143", "IBM EBCDIC (Finland-Sweden-Euro)", 1, ""),
    CP_1144(1144, "IBM01144", "IBM01144", "IBM EBCDIC (Italy-Euro)", 1, ""),
    CP_1145(1145, "IBM01145", "IBM01145", "IBM EBCDIC (Spain-Euro)", 1, ""),
    CP_1146(1146, "IBM01146", "IBM01146", "IBM EBCDIC (UK-Euro)", 1, ""),
    CP_1147(1147, "IBM01147", "IBM01147", "IBM EBCDIC (France-Euro)", 1, ""),
    CP_1148(1148, "IBM01148", "IBM01148", "IBM EBCDIC (International-Euro)", 1, ""),
    CP_1149(1149, "IBM01149", "IBM01149", "IBM EBCDIC (Icelandic-Euro)", 1, ""),
    /**
     * 1200 maps to the little-endian UTF-16 charset and 1201 to the big-endian one. Both rows
     * carry P, so hasPreamble is true for each, and their web names differ.
     */
    CP_1200(1200, "utf-16", "UTF-16LE", "Unicode", 2, "DUP"),
    CP_1201(1201, "unicodeFFFE", "UTF-16BE", "Unicode (Big-Endian)", 2, "DUP"),
    CP_1250(1250, "windows-1250", "windows-1250", "Central European (Windows)", 1, "MD"),
    CP_1251(1251, "windows-1251", "windows-1251", "Cyrillic (Windows)", 1, "MD"),
    CP_1252(1252, "Windows-1252", "windows-1252", "Western European (Windows)", 1, "MD"),
    CP_1253(1253, "windows-1253", "windows-1253", "Greek (Windows)", 1, "MD"),
    CP_1254(1254, "windows-1254", "windows-1254", "Turkish (Windows)", 1, "MD"),
    CP_1255(1255, "windows-1255", "windows-1255", "Hebrew (Windows)", 1, "MD"),
    CP_1256(1256, "windows-1256", "windows-1256", "Arabic (Windows)", 1, "MD"),
    CP_1257(1257, "windows-1257", "windows-1257", "Baltic (Windows)", 1, "MD"),
    CP_1258(1258, "windows-1258", "windows-1258", "Vietnamese (Windows)", 1, "MD"),
    CP_1361(1361, "Johab", "x-Johab", "Korean (Johab)", 2, ""),
    CP_10000(10000, "macintosh", "x-MacRoman", "Western European (Mac)", 1, ""),
    CP_10001(10001, "x-mac-japanese", null, "Japanese (Mac)", 2, ""),
    CP_10002(10002, "x-mac-chinesetrad", null, "Chinese Traditional (Mac)", 2, ""),
    CP_10003(10003, "x-mac-korean", null, "Korean (Mac)", 2, ""),
    CP_10004(10004, "x-mac-arabic", "x-MacArabic", "Arabic (Mac)", 1, ""),
    CP_10005(10005, "x-mac-hebrew", "x-MacHebrew", "Hebrew (Mac)", 1, ""),
    CP_10006(10006, "x-mac-greek", "x-MacGreek", "Greek (Mac)", 1, ""),
    CP_10007(10007, "x-mac-cyrillic", "x-MacCyrillic", "Cyrillic (Mac)", 1, ""),
    CP_10008(10008, "x-mac-chinesesimp", null, "Chinese Simplified (Mac)", 2, ""),
    CP_10010(10010, "x-mac-romanian", "x-MacRomania", "Romanian (Mac)", 1, ""),
    CP_10017(10017, "x-mac-ukrainian", "x-MacUkraine", "Ukrainian (Mac)", 1, ""),
    CP_10021(10021, "x-mac-thai", "x-MacThai", "Thai (Mac)", 1, ""),
    CP_10029(10029, "x-mac-ce", "x-MacCentralEurope", "Central European (Mac)", 1, ""),
    CP_10079(10079, "x-mac-icelandic", "x-MacIceland", "Icelandic (Mac)", 1, ""),
    CP_10081(10081, "x-mac-turkish", "x-MacTurkish", "Turkish (Mac)", 1, ""),
    CP_10082(10082, "x-mac-croatian", "x-MacCroatian", "Croatian (Mac)", 1, ""),
    /**
     * The UTF-32 rows have width 4. 12000 is little-endian and 12001 big-endian, matching the
     * UTF-16 pair above.
     */
    CP_12000(12000, "utf-32", "UTF-32LE", "Unicode (UTF-32)", 4, "DUP"),
    CP_12001(12001, "utf-32BE", "UTF-32BE", "Unicode (UTF-32 Big-Endian)", 4, "DUP"),
    CP_20000(20000, "x-Chinese-CNS", null, "Chinese Traditional (CNS)", 2, ""),
    CP_20001(20001, "x-cp20001", null, "TCA Taiwan", 2, ""),
    CP_20002(20002, "x-Chinese-Eten", null, "Chinese Traditional (Eten)", 2, ""),
    CP_20003(20003, "x-cp20003", null, "IBM5550 Taiwan", 2, ""),
    CP_20004(20004, "x-cp20004", null, "TeleText Taiwan", 2, ""),
    CP_20005(20005, "x-cp20005", null, "Wang Taiwan", 2, ""),
    CP_20105(20105, "x-IA5", null, "Western European (IA5)", 1, ""),
    CP_20106(20106, "x-IA5-German", null, "German (IA5)", 1, ""),
    CP_20107(20107, "x-IA5-Swedish", null, "Swedish (IA5)", 1, ""),
    CP_20108(20108, "x-IA5-Norwegian", null, "Norwegian (IA5)", 1, ""),
    CP_20127(20127, "us-ascii", "US-ASCII", "US-ASCII", 1, "MD"),
    CP_20261(20261, "x-cp20261", null, "T.61", 2, ""),
    CP_20269(20269, "x-cp20269", null, "ISO-6937", 1, ""),
    CP_20273(20273, "IBM273", "IBM273", "IBM EBCDIC (Germany)", 1, ""),
    CP_20277(20277, "IBM277", "IBM277", "IBM EBCDIC (Denmark-Norway)", 1, ""),
    CP_20278(20278, "IBM278", "IBM278", "IBM EBCDIC (Finland-Sweden)", 1, ""),
    CP_20280(20280, "IBM280", "IBM280", "IBM EBCDIC (Italy)", 1, ""),
    CP_20284(20284, "IBM284", "IBM284", "IBM EBCDIC (Spain)", 1, ""),
    CP_20285(20285, "IBM285", "IBM285", "IBM EBCDIC (UK)", 1, ""),
    CP_20290(20290, "IBM290", "IBM290", "IBM EBCDIC (Japanese katakana)", 1, ""),
    CP_20297(20297, "IBM297", "IBM297", "IBM EBCDIC (France)", 1, ""),
    CP_20420(20420, "IBM420", "IBM420", "IBM EBCDIC (Arabic)", 1, ""),
    CP_20423(20423, "IBM423", null, "IBM EBCDIC (Greek)", 1, ""),
    CP_20424(20424, "IBM424", "IBM424", "IBM EBCDIC (Hebrew)", 1, ""),
    CP_20833(20833, "x-EBCDIC-KoreanExtended", "x-IBM833", "IBM EBCDIC (Korean Extended)", 1, ""),
    CP_20838(20838, "IBM-Thai", "IBM-Thai", "IBM EBCDIC (Thai)", 1, ""),
    CP_20866(20866, "koi8-r", "KOI8-R", "Cyrillic (KOI8-R)", 1, "MD"),
    CP_20871(20871, "IBM871", "IBM871", "IBM EBCDIC (Icelandic)", 1, ""),
    CP_20880(20880, "IBM880", null, "IBM EBCDIC (Cyrillic Russian)", 1, ""),
    CP_20905(20905, "IBM905", null, "IBM EBCDIC (Turkish)", 1, ""),
    CP_20924(20924, "IBM00924", null, "IBM Latin-1", 1, ""),
    CP_20932(20932, "EUC-JP", "EUC-JP", "Japanese (JIS 0208-1990 and 0212-1990)", 2, ""),
    /**
     * This row shares the Java name GB2312 with 51936, and 20932 shares EUC-JP with 51932. A Java
     * name therefore does not pick out a single row; only the number does.
     */
    CP_20936(20936, "x-cp20936", "GB2312", "Chinese Simplified (GB2312-80)", 2, ""),
    CP_20949(20949, "x-cp20949", null, "Korean Wansung", 2, ""),
    CP_21025(21025, "cp1025", "x-IBM1025", "IBM EBCDIC (Cyrillic Serbian-Bulgarian)", 1, ""),
    CP_21866(21866, "koi8-u", "KOI8-U", "Cyrillic (KOI8-U)", 1, "MD"),
    CP_28591(28591, "iso-8859-1", "ISO-8859-1", "Western European (ISO)", 1, "MD"),
    CP_28592(28592, "iso-8859-2", "ISO-8859-2", "Central European (ISO)", 1, "MD"),
    CP_28593(28593, "iso-8859-3", "ISO-8859-3", "Latin 3 (ISO)", 1, "MD"),
    CP_28594(28594, "iso-8859-4", "ISO-8859-4", "Baltic (ISO)", 1, "MD"),
    CP_28595(28595, "iso-8859-5", "ISO-8859-5", "Cyrillic (ISO)", 1, "MD"),
    CP_28596(28596, "iso-8859-6", "ISO-8859-6", "Arabic (ISO)", 1, "MD"),
    CP_28597(28597, "iso-8859-7", "ISO-8859-7", "Greek (ISO)", 1, "MD"),
    CP_28598(28598, "iso-8859-8", "ISO-8859-8", "Hebrew (ISO-Visual)", 1, "MD"),
    CP_28599(28599, "iso-8859-9", "ISO-8859-9", "Turkish (ISO)", 1, "MD"),
    CP_28603(28603, "iso-8859-13", "ISO-8859-13", "Estonian (ISO)", 1, "MD"),
    CP_28605(28605, "iso-8859-15", "ISO-8859-15", "Latin 9 (ISO)", 1, "MD"),
    CP_29001(29001, "x-Europa", null, "Europa", 1, ""),
    /**
     * This row uses the same Java charset as 28598; the two rows differ only in number, web name
     * and display name.
     */
    CP_38598(38598, "iso-8859-8-i", "ISO-8859-8", "Hebrew (ISO-Logical)", 1, "MD"),
    CP_50220(50220, "iso-2022-jp", "ISO-2022-JP", "Japanese (JIS)", 5, "M"),
    CP_50221(50221, "csISO2022JP", "x-windows-50221", "Japanese (JIS-Allow 1 byte Kana)", 5, "MD"),
    /**
     * This web name is the same as the one for 50220, so getName and the other web-name getters
     * cannot tell the two rows apart; only their numbers and Java names differ.
     */
    CP_50222(50222, "iso-2022-jp", "x-windows-iso2022jp", "Japanese (JIS-Allow 1 byte Kana - SO/SI)", 5, ""),
    CP_50225(50225, "iso-2022-kr", "ISO-2022-KR", "Korean (ISO)", 5, "M"),
    CP_50227(50227, "x-cp50227", "ISO-2022-CN", "Chinese Simplified (ISO-2022)", 5, ""),
    CP_51932(51932, "euc-jp", "EUC-JP", "Japanese (EUC)", 3, "MD"),
    CP_51936(51936, "EUC-CN", "GB2312", "Chinese Simplified (EUC)", 2, ""),
    CP_51949(51949, "euc-kr", "EUC-KR", "Korean (EUC)", 2, "M"),
    CP_52936(52936, "hz-gb-2312", null, "Chinese Simplified (HZ)", 5, "MD"),
    CP_54936(54936, "GB18030", "GB18030", "Chinese Simplified (GB18030)", 4, "MD"),
    CP_57002(57002, "x-iscii-de", "x-ISCII91", "ISCII Devanagari", 4, ""),
    CP_57003(57003, "x-iscii-be", null, "ISCII Bengali", 4, ""),
    CP_57004(57004, "x-iscii-ta", null, "ISCII Tamil", 4, ""),
    CP_57005(57005, "x-iscii-te", null, "ISCII Telugu", 4, ""),
    CP_57006(57006, "x-iscii-as", null, "ISCII Assamese", 4, ""),
    CP_57007(57007, "x-iscii-or", null, "ISCII Oriya", 4, ""),
    CP_57008(57008, "x-iscii-ka", null, "ISCII Kannada", 4, ""),
    CP_57009(57009, "x-iscii-ma", null, "ISCII Malayalam", 4, ""),
    CP_57010(57010, "x-iscii-gu", null, "ISCII Gujarati", 4, ""),
    CP_57011(57011, "x-iscii-pa", null, "ISCII Punjabi", 4, ""),
    /**
     * With width 5 and flags "MDU", UTF-7 counts as Unicode-capable but has no P, so hasPreamble
     * is false. Its null Java name becomes "utf-7".
     */
    CP_65000(65000, "utf-7", null, "Unicode (UTF-7)", 5, "MDU"),
    /**
     * This is the only row that carries all four flags. The semicolon ends the constant list and
     * must stay after the last row.
     */
    CP_65001(65001, "utf-8", "UTF-8", "Unicode (UTF-8)", 3, "MDUP");

    /**
     * Each flag is a single letter tested with String.contains, so the order of letters in a row
     * does not matter and a repeated letter changes nothing.
     */
    private static final String MAIL = "M";
    private static final String DISPLAY = "D";
    private static final String UNICODE = "U";
    private static final String PREAMBLE = "P";

    /**
     * This is the lookup key for valueOf. No two rows share a number, so at most one constant
     * matches.
     */
    private final int codePage;
    private final String webName;
    /**
     * Never null after construction, because every row supplies a non-null web name for the
     * fallback.
     */
    private final String javaName;
    private final String displayName;
    /**
     * The worst-case byte count for one char, as the table states it: 1 for single-byte rows, up
     * to 5 for the shift-state forms such as the ISO-2022 rows and UTF-7.
     */
    private final int maxCharSize;
    /**
     * Never null, since every row passes a literal; the capability checks would throw on null.
     */
    private final String flags;

    CodePageInfo(int codePage, String webName, String javaName, String displayName, int maxCharSize, String flags) {
        this.codePage = codePage;
        this.webName = webName;
        // The fallback lets rows with no JDK charset still report a name; for example, the row for
        // 29001 gets "x-Europa".
        this.javaName = javaName != null ? javaName : webName;
        this.displayName = displayName;
        this.maxCharSize = maxCharSize;
        this.flags = flags;
    }

    /**
     * The entry of the given code page number, or null where the library does not know it.
     */
    public static CodePageInfo valueOf(int codePage) {
        // A linear scan in declaration order over the array that values() returns, which is a
        // fresh copy on each call. The cost covers the 140 rows and is paid on every lookup.
        for (CodePageInfo info : values()) {
            if (info.codePage == codePage) {
                return info;
            }
        }
        // An unknown number, including zero or a negative one, gives null rather than an
        // exception, so callers must test the result before using it.
        return null;
    }

    public int getCodePage() {
        return this.codePage;
    }

    /**
     * getName, getWebName, getCanonicalName and getCachedName all return the same web name; none
     * of them uses the Java charset name.
     */
    public String getName() {
        return this.webName;
    }

    public String getWebName() {
        return this.webName;
    }

    public String getCanonicalName() {
        return this.webName;
    }

    public String getCachedName() {
        return this.webName;
    }

    /**
     * This is the name to pass to Charset.forName where a JDK charset exists. For rows whose Java
     * name was null, it holds the web name instead, which need not be a JDK charset name.
     */
    public String getJavaName() {
        return this.javaName;
    }

    public String getDisplayName() {
        return this.displayName;
    }

    public int getMaxCharSize() {
        return this.maxCharSize;
    }

    /**
     * True only for the rows that carry P: 1200, 1201, 12000, 12001 and 65001.
     */
    public boolean hasPreamble() {
        return this.flags.contains(PREAMBLE);
    }

    /**
     * True for rows that carry M, for example 50220, 50225 and 51949, which have M without D.
     */
    public boolean isMailCapable() {
        return this.flags.contains(MAIL);
    }

    /**
     * Row 708 carries D alone, so it is display-capable without being mail-capable.
     */
    public boolean isDisplayCapable() {
        return this.flags.contains(DISPLAY);
    }

    /**
     * True for the four UTF-16 and UTF-32 rows and for 65000 and 65001; no other row carries U.
     */
    public boolean isUnicodeCapable() {
        return this.flags.contains(UNICODE);
    }

    /**
     * The shared instances made from the table are read-only; a clone is made writable.
     */
    public boolean isReadOnly() {
        // Returns true for every row without reading any field.
        return true;
    }
}

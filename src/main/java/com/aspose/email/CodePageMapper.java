/*
 * Builds a lookup table that ties locale entries to code page handlers, and ranks the code pages
 * to try for the default entry. createTable merges the CultureHelper culture list, fixed locale
 * descriptor rows, the installed encodings and fixed info, name, alias and fallback rows into the
 * four dictionaries of a CodePageTable. It then links each entry to a parent and to Windows, MIME
 * and web handlers in a fixed sequence of passes, where later passes fill gaps or override what
 * earlier ones set. buildCodePageOrder groups single-byte pages before double-byte ones using
 * isDbcsCodePage, and within each group puts pages that isCompatibleCodePage pairs with the
 * default Windows page first.
 */
package com.aspose.email;

import com.aspose.email.internal.collections.EqualityComparer;
import com.aspose.email.internal.numerics.EncodingInfo;
import com.aspose.email.internal.text.EncodingProvider;
import com.aspose.email.internal.globalization.CultureHelper;
import com.aspose.email.internal.globalization.CultureTypes;
import com.aspose.email.internal.numerics.ObjectEquality;
import com.aspose.email.system.Struct;
import com.aspose.email.system.collections.generic.Dictionary;

/**
 * Has no instance state: every member shown is static, and every nested type is a static nested
 * class used by createTable or by callers of defaultTable.
 */
class CodePageMapper
{
    /**
     * Built once when the class is initialized, with a null encoding name, so its default entry
     * comes from the current culture, then the current UI culture, then lcid 1033, as chosen at
     * the end of createTable.
     */
    static CodePageMapper.CodePageTable defaultTable = createTable(null);
    /**
     * Comparer that every CodePageTable passes to its two integer-keyed dictionaries; it compares
     * boxed integers by value and hashes each to its own int value.
     */
    private static final IntegerComparer integerComparer = new IntegerComparer();

    // US-ASCII first, then the single-byte pages of the entry, then the remaining single-byte pages,
    // then the double-byte pages; the preferred array itself is returned when its order is unchanged.
    static int[] buildCodePageOrder(CodePageEntry defaultEntry, int[] preferredCodePages)
    {
        // One slot per entry of CodePageTables.codePages. Every add below is guarded by
        // containsCodePage, so a value lands in at most one slot, and count is always the number
        // of slots filled so far.
        int[] order = new int[CodePageTables.codePages.length];
        {
            int count = 0;
            // Slot 0 is seeded before any other group, so every later containsCodePage check skips
            // this value and it can never appear twice.
            order[count++] = 20127;

            // The default entry's own handlers come next, MIME, then web, then Windows, each only
            // when its handler is detectable and its page is not one isDbcsCodePage lists. A
            // handler is detectable when createTable found its code page in
            // CodePageTables.codePages or created it from an info row.
            if (defaultEntry.getMimeHandler().isDetectable() && !isDbcsCodePage(defaultEntry.getMimeHandler().getCodePage()) && !containsCodePage(defaultEntry.getMimeHandler().getCodePage(), order, count))
                order[count++] = defaultEntry.getMimeHandler().getCodePage();

            if (defaultEntry.getWebHandler().isDetectable() && !isDbcsCodePage(defaultEntry.getWebHandler().getCodePage()) && !containsCodePage(defaultEntry.getWebHandler().getCodePage(), order, count))
                order[count++] = defaultEntry.getWebHandler().getCodePage();

            if (defaultEntry.getWindowsHandler().isDetectable() && !isDbcsCodePage(defaultEntry.getWindowsHandler().getCodePage()) && !containsCodePage(defaultEntry.getWindowsHandler().getCodePage(), order, count))
                order[count++] = defaultEntry.getWindowsHandler().getCodePage();

            // Candidate source for each of the four groups below: the caller's preferred array
            // when given, otherwise every page of CodePageTables.codePages, both read in their own
            // order. This first group takes single-byte pages that isCompatibleCodePage pairs with
            // the default Windows page. Example: with Windows page 1251 it adds 28595, 20866 and
            // 21866 when the source lists them and they are not yet placed.
            if (preferredCodePages != null)
            {
                // Preferred pages are added even when they are not in CodePageTables.codePages;
                // only the duplicate and compatibility tests filter them.
                for (int i = 0; i < preferredCodePages.length; i++)
                    if (!isDbcsCodePage(preferredCodePages[i]) && !containsCodePage(preferredCodePages[i], order, count))
                        if (isCompatibleCodePage(preferredCodePages[i], defaultEntry.getWindowsHandler().getCodePage()))
                            order[count++] = preferredCodePages[i];
            }
            else
            {
                // The cast followed by & 0xffff reads each table value as an unsigned 16-bit
                // number; every read of codePages[i].codePage in this method uses the same
                // expression, so comparisons with plain int code pages stay consistent.
                for (int i = 0; i < CodePageTables.codePages.length; i++)
                    if (!isDbcsCodePage((int) CodePageTables.codePages[i].codePage & 0xffff) && !containsCodePage((int) CodePageTables.codePages[i].codePage & 0xffff, order, count))
                        if (isCompatibleCodePage((int) CodePageTables.codePages[i].codePage & 0xffff, defaultEntry.getWindowsHandler().getCodePage()))
                            order[count++] = (int) CodePageTables.codePages[i].codePage & 0xffff;
            }

            // Second group: every remaining single-byte page from the same source, compatible or
            // not, so after this group all single-byte candidates have been placed.
            if (preferredCodePages != null)
            {
                for (int i = 0; i < preferredCodePages.length; i++)
                    if (!isDbcsCodePage(preferredCodePages[i]) && !containsCodePage(preferredCodePages[i], order, count))
                        order[count++] = preferredCodePages[i];
            }
            else
            {
                // Same rule over the full table when no preferred array was given.
                for (int i = 0; i < CodePageTables.codePages.length; i++)
                    if (!isDbcsCodePage((int) CodePageTables.codePages[i].codePage & 0xffff) && !containsCodePage((int) CodePageTables.codePages[i].codePage & 0xffff, order, count))
                        order[count++] = (int) CodePageTables.codePages[i].codePage & 0xffff;
            }

            // Double-byte handlers of the default entry follow all single-byte pages, in the same
            // MIME, web, Windows order and under the same detectable and duplicate tests as the
            // single-byte handlers above.
            if (defaultEntry.getMimeHandler().isDetectable() && isDbcsCodePage(defaultEntry.getMimeHandler().getCodePage()) && !containsCodePage(defaultEntry.getMimeHandler().getCodePage(), order, count))
                order[count++] = defaultEntry.getMimeHandler().getCodePage();
            if (defaultEntry.getWebHandler().isDetectable() && isDbcsCodePage(defaultEntry.getWebHandler().getCodePage()) && !containsCodePage(defaultEntry.getWebHandler().getCodePage(), order, count))
                order[count++] = defaultEntry.getWebHandler().getCodePage();
            if (defaultEntry.getWindowsHandler().isDetectable() && isDbcsCodePage(defaultEntry.getWindowsHandler().getCodePage()) && !containsCodePage(defaultEntry.getWindowsHandler().getCodePage(), order, count))
                order[count++] = defaultEntry.getWindowsHandler().getCodePage();

            // Third group: double-byte pages compatible with the Windows page, such as 50220 and
            // 51932 when that page is 932.
            if (preferredCodePages != null)
            {
                for (int i = 0; i < preferredCodePages.length; i++)
                    if (isDbcsCodePage(preferredCodePages[i]) && !containsCodePage(preferredCodePages[i], order, count))
                        if (isCompatibleCodePage(preferredCodePages[i], defaultEntry.getWindowsHandler().getCodePage()))
                            order[count++] = preferredCodePages[i];
            }
            else
            {
                // Same double-byte compatibility test folded into one condition for the full
                // table.
                for (int i = 0; i < CodePageTables.codePages.length; i++)
                    if (isDbcsCodePage((int) CodePageTables.codePages[i].codePage & 0xffff) && !containsCodePage((int) CodePageTables.codePages[i].codePage & 0xffff, order, count) && isCompatibleCodePage((int) CodePageTables.codePages[i].codePage & 0xffff, defaultEntry.getWindowsHandler().getCodePage()))
                        order[count++] = (int) CodePageTables.codePages[i].codePage & 0xffff;
            }

            // Last group: whatever is left. Since every single-byte candidate was placed by the
            // second group, this adds only the double-byte pages that were not compatible, and
            // still skips repeats.
            if (preferredCodePages != null)
            {
                for (int i = 0; i < preferredCodePages.length; i++)
                    if (!containsCodePage(preferredCodePages[i], order, count))
                        order[count++] = preferredCodePages[i];
            }
            else
            {
                for (int i = 0; i < CodePageTables.codePages.length; i++)
                    if (!containsCodePage((int) CodePageTables.codePages[i].codePage & 0xffff, order, count))
                        order[count++] = (int) CodePageTables.codePages[i].codePage & 0xffff;
            }
        }

        // Without a preferred array the new order is returned as built; if fewer distinct values
        // were placed than there are slots, the slots past count keep their initial 0.
        if (preferredCodePages == null)
            return order;

        // Compares the first preferredCodePages.length slots with the preferred array. Example:
        // preferred {20127, 1252} with a default entry whose detectable single-byte handlers are
        // all 1252 gives an order starting 20127, 1252, so the caller's own array instance is
        // returned; if the MIME handler were 28591, the order would start 20127, 28591, 1252 and
        // the new array would be returned.
        for (int i = 0; i < preferredCodePages.length; i++)
            if (order[i] != preferredCodePages[i])
                return order;

        return preferredCodePages;
    }

    /**
     * Scans only the first count slots, so the zero-filled tail is never matched and a count of 0
     * always gives false. Each call costs O(count), which makes building the order quadratic in
     * the number of candidates.
     */
    private static boolean containsCodePage(int codePage, int[] codePageOrder, int count)
    {
        for (int i = 0; i < count; i++)
            if (codePageOrder[i] == codePage)
                return true;
        return false;
    }

    /**
     * Fixed set of nine code pages that buildCodePageOrder treats as double-byte and places after
     * every single-byte page. Any other value, including 0 or a negative number, returns false.
     */
    private static boolean isDbcsCodePage(int codePage)
    {
        switch (codePage)
        {
            case 932:
            case 936:
            case 949:
            case 950:
            case 50220:
            case 50225:
            case 51932:
            case 51949:
            case 52936:
                return true;
            default:
                return false;
        }
    }

    // Whether codePage is the given Windows code page or one of its ISO/EUC counterparts.
    private static boolean isCompatibleCodePage(int codePage, int preferredCodePage)
    {
        // The test is one-directional: the second argument is the Windows page, so
        // isCompatibleCodePage(28592, 1250) is true while isCompatibleCodePage(1250, 28592) is
        // false. Equal values always match.
        if (preferredCodePage == codePage)
            return true;

        if (preferredCodePage == 1250 && codePage == 28592)
            return true;

        if (preferredCodePage == 1251 && (codePage == 28595 || codePage == 20866 || codePage == 21866))
            return true;

        if (preferredCodePage == 1252 && (codePage == 28591 || codePage == 28605))
            return true;

        if (preferredCodePage == 1253 && codePage == 28597)
            return true;

        if (preferredCodePage == 1254 && codePage == 28599)
            return true;

        if (preferredCodePage == 1255 && codePage == 38598)
            return true;

        if (preferredCodePage == 1256 && codePage == 28596)
            return true;

        if (preferredCodePage == 1257 && codePage == 28594)
            return true;

        // The double-byte pairings work the same way: 932 accepts 50220 and 51932, 949 accepts
        // 50225 and 51949, and 936 accepts 52936.
        if (preferredCodePage == 932 && (codePage == 50220 || codePage == 51932))
            return true;

        if (preferredCodePage == 949 && (codePage == 50225 || codePage == 51949))
            return true;

        if (preferredCodePage == 936 && codePage == 52936)
            return true;

        // A Windows page with no rule above, such as 874 or 950, is compatible only with itself.
        return false;
    }

    /**
     * Fills a new CodePageTable in a fixed sequence of passes. Each pass sees only the links set
     * by the passes before it, so reordering them changes which handler or parent an entry ends up
     * with. A non-null defaultEncodingName is looked up at the end with get_Item rather than
     * tryGetValue, so it has to be an entry name that one of the passes registered.
     */
    private static CodePageMapper.CodePageTable createTable(String defaultEncodingName)
    {
        // entry and handler are scratch variables shared by every pass; each pass reassigns them
        // before use, and their previous value only seeds the one-element holder arrays handed to
        // tryGetValue.
        CodePageEntry entry = null;
        CodePageHandler handler = null;

        // Rows of CodePageInfo(codePage, webName, family, fallbackName, ansiCodePage, oemCodePage,
        // macName). Every codePage here becomes a registered handler in pass 6, which is why later
        // passes can call get_Item on these numbers and use 1200 as their fallback. Rows with
        // family 0 carry a null fallbackName, and rows with a non-zero family carry a null
        // macName, matching the branch of pass 6 that reads each.
        CodePageInfo[] codePageInfoArray = new CodePageInfo[]
        {
            new CodePageInfo(1200, StringDecoder.decode(new byte[]{}), 0, null, 65001, 65001, StringDecoder.decode(new byte[]{})),
            new CodePageInfo(1250, StringDecoder.decode(new byte[]{}), 0, null, 28592, 1250, StringDecoder.decode(new byte[]{})),
            new CodePageInfo(1251, StringDecoder.decode(new byte[]{}), 0, null, 20866, 1251, StringDecoder.decode(new byte[]{})),
            new CodePageInfo(1252, StringDecoder.decode(new byte[]{}), 0, null, 28591, 1252, StringDecoder.decode(new byte[]{})),
            new CodePageInfo(1253, StringDecoder.decode(new byte[]{}), 8, "", 28597, 1253, null),
            new CodePageInfo(1254, StringDecoder.decode(new byte[]{}), 0, null, 28599, 1254, StringDecoder.decode(new byte[]{})),
            new CodePageInfo(1255, StringDecoder.decode(new byte[]{}), 13, "", 1255, 1255, null),
            new CodePageInfo(1256, StringDecoder.decode(new byte[]{}), 0, null, 1256, 1256, StringDecoder.decode(new byte[]{})),
            new CodePageInfo(1257, StringDecoder.decode(new byte[]{}), 0, null, 1257, 1257, StringDecoder.decode(new byte[]{})),
            new CodePageInfo(1258, StringDecoder.decode(new byte[]{}), 42, "", 1258, 1258, null),
            new CodePageInfo(874, StringDecoder.decode(new byte[]{}), 30, "", 874, 874, null),
            new CodePageInfo(932, StringDecoder.decode(new byte[]{}), 17, "", 50220, 932, null),
            new CodePageInfo(936, StringDecoder.decode(new byte[]{}), 4, StringDecoder.decode(new byte[]{}), 936, 936, null),
            new CodePageInfo(949, StringDecoder.decode(new byte[]{}), 18, "", 949, 949, null),
            new CodePageInfo(950, StringDecoder.decode(new byte[]{}), 31748, StringDecoder.decode(new byte[]{}), 950, 950, null),
        };
        // Rows of code page and entry name; pass 12 points the handler of each listed code page at
        // the entry registered under that name, overriding the entry that pass 6 or pass 11 gave
        // it.
        CodePageName[] codePageNameArray = new CodePageName[]
        {
            new CodePageName(37, ""),
            new CodePageName(437, ""),
            new CodePageName(860, ""),
            new CodePageName(861, ""),
            new CodePageName(863, StringDecoder.decode(new byte[]{})),
            new CodePageName(1141, ""),
            new CodePageName(1144, ""),
            new CodePageName(1145, ""),
            new CodePageName(1146, StringDecoder.decode(new byte[]{})),
            new CodePageName(1147, ""),
            new CodePageName(1149, ""),
            new CodePageName(10010, ""),
            new CodePageName(10017, ""),
            new CodePageName(10079, ""),
            new CodePageName(10082, ""),
            new CodePageName(20106, ""),
            new CodePageName(20107, ""),
            new CodePageName(20108, ""),
            new CodePageName(20127, ""),
            new CodePageName(20273, ""),
            new CodePageName(20280, ""),
            new CodePageName(20284, ""),
            new CodePageName(20285, StringDecoder.decode(new byte[]{})),
            new CodePageName(20297, ""),
            new CodePageName(20866, ""),
            new CodePageName(20871, ""),
            new CodePageName(20880, ""),
            new CodePageName(21866, ""),
            new CodePageName(57003, StringDecoder.decode(new byte[]{})),
            new CodePageName(57004, ""),
            new CodePageName(57005, ""),
            new CodePageName(57008, ""),
            new CodePageName(57009, StringDecoder.decode(new byte[]{})),
            new CodePageName(57010, ""),
            new CodePageName(57011, ""),
        };
        // Rows of entry name, MIME code page and web code page. Pass 8 applies them to the named
        // entry after pass 6, replacing each of its two handlers for which the given page has a
        // registered handler.
        CodePageFallback[] codePageFallbackArray = new CodePageFallback[]
        {
            new CodePageFallback("", 28605, 28605),
            new CodePageFallback("", 28603, 28603),
            new CodePageFallback("", 28603, 28603),
            new CodePageFallback("", 21866, 1251),
            new CodePageFallback(StringDecoder.decode(new byte[]{}), 1251, 1251),
            new CodePageFallback("", 1251, 1251),
            new CodePageFallback("", 1251, 1251),
            new CodePageFallback("", 1251, 1251),
            new CodePageFallback("", 1251, 1251),
            new CodePageFallback(StringDecoder.decode(new byte[]{}), 1251, 1251),
            new CodePageFallback(StringDecoder.decode(new byte[]{}), 1251, 1251),
            new CodePageFallback("", 1251, 1251),
            new CodePageFallback("kk", 1251, 1251),
            new CodePageFallback("tt", 1251, 1251),
            new CodePageFallback(StringDecoder.decode(new byte[]{}), 1251, 1251),
            new CodePageFallback("", 65001, 65001),
        };
        // Extra handler names. Each row adds or repoints one key of handlersByName, so when a name
        // occurs in several rows it ends up on the last row whose code page has a handler. A row
        // whose code page has no handler leaves the dictionary unchanged.
        CodePageAlias[] codePageAliasArray = new CodePageAlias[]
        {
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 50932),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 50001),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 50949),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 50221),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 50222),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 437),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 20127),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 20127),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 28596),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 20127),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 708),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 950),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 950),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 858),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 20924),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 1140),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 1141),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 1142),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 1143),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 1144),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 1145),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 1146),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 1147),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 1148),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 1149),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 936),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 950),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 936),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 858),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 20924),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 1140),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 1141),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 1142),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 1143),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 1144),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 1145),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 1146),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 1147),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 1148),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 1149),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 37),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 21025),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 1026),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 1256),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 20273),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 20278),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 20280),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 20284),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 20285),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 20290),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 20297),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 20127),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 20420),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 20423),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 20424),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 437),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 500),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 50227),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 50229),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 28591),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 850),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 852),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 855),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 857),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 858),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 860),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 861),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 862),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 863),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 864),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 865),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 866),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 869),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 870),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 20871),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 875),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 20880),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 20905),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 50930),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 50933),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 50935),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 50937),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 50939),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 20127),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 950),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 51949),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 51932),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 936),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 936),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 37),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 1026),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 20273),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 20277),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 20278),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 20280),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 20284),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 20285),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 20290),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 20297),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 20420),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 20423),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 20424),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 500),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 870),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 20871),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 20880),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 20905),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 20838),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 50221),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 50225),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 936),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 28591),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 28592),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 28593),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 28594),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 28599),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 28605),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 28596),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 28595),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 28597),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 38598),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 20866),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 949),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 437),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 932),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 65000),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 932),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 28595),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 20106),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 720),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 862),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 874),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 20420),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 500),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 37),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 500),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 20277),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 20284),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 20278),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 20297),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 20285),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 20423),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 20424),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 20871),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 20280),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 37),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 20277),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 870),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 20278),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 20905),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 37),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 37),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 870),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 20880),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 1141),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 1142),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 1145),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 1143),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 1147),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 1146),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 1148),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 1149),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 1144),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 20290),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 20924),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 1142),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 1143),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 1140),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 28596),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 28597),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 28597),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 51936),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 51932),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 51949),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 51932),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 936),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 54936),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 936),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 936),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 936),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 936),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 20106),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 28597),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 28597),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 38598),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 52936),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 20838),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 858),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 20924),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 1047),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 1140),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 1141),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 1142),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 1143),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 1144),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 1145),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 1146),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 1147),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 1148),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 1149),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 37),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 1026),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 20273),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 20277),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 20278),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 20280),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 20284),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 20285),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 20290),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 20297),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 20127),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 20420),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 20423),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 20424),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 437),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 500),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 737),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 775),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 28591),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 850),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 852),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 855),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 857),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 860),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 861),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 862),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 863),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 864),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 865),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 866),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 869),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 870),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 20871),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 20880),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 20905),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 20105),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 1200),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 50220),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 50220),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 50220),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 50221),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 50222),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 51932),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 50225),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 50225),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 51949),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 51949),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 50225),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 28591),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 874),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 28603),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 28605),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 28592),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 28593),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 28594),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 28595),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 28596),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 28597),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 38598),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 28598),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 28598),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 28599),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 28591),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 28592),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 28593),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 28594),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 28597),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 28596),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 38598),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 28595),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 28599),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 949),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 936),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 20127),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 20127),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 28591),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 28591),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 28605),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 28592),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 28592),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 28593),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 28593),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 28594),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 28594),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 28595),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 28595),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 28596),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 28596),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 28597),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 28597),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 28598),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 28598),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 28599),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 28599),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 20127),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 20127),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 28591),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 28592),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 1361),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 20866),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 20866),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 21866),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 21866),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 20866),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 20866),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 949),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 949),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 949),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 949),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 949),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 949),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 949),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 949),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 949),
            new CodePageAlias("", 28591),
            new CodePageAlias("", 28592),
            new CodePageAlias("", 28593),
            new CodePageAlias("", 28594),
            new CodePageAlias("", 28599),
            new CodePageAlias("", 28605),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 28591),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 28592),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 28593),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 28594),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 28599),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 28605),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 38598),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 10000),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 10000),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 932),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 20108),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 20108),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 858),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 20107),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 932),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 932),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 932),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 20107),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 874),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 1200),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 65000),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 65001),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 65000),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 65001),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 1200),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 1201),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 20127),
            new CodePageAlias("", 20127),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 1200),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 1201),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 1200),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 12000),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 12001),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 12000),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 65000),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 65001),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 65000),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 65001),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 28598),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 1250),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 1251),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 1252),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 1253),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 1254),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 1255),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 1256),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 1257),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 1258),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 874),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 1252),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 20000),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 20002),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 1250),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 1251),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 20001),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 20003),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 20004),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 20005),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 20261),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 20269),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 20936),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 20949),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 21027),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 50227),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 50229),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 50931),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 20833),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 51936),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 51932),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 51932),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 29001),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 20106),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 20108),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 20107),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 20105),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 57006),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 57003),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 57002),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 57010),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 57008),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 57009),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 57007),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 57011),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 57004),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 57005),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 10004),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 10029),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 10008),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 10002),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 10082),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 10007),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 10006),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 10005),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 10079),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 10001),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 10003),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 10010),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 65001),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 1252),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 1252),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 936),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 950),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 1252),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 10021),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 10081),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 10017),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 932),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 932),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 65000),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 65001),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 65000),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 65001),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 1252),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 950),
            new CodePageAlias(StringDecoder.decode(new byte[]{}), 936),
        };
        // Locale rows of CodePageDescriptor(lcid, webName, ansiCodePage, oemCodePage, macCodePage,
        // shortName, sortName) that supply entries for lcids the culture list lacks. Every
        // ansiCodePage here is also an info codePage, so pass 10 can call get_Item on it. The rows
        // from lcid 1 onward carry a null shortName and become their own parent in pass 4; the
        // earlier rows may be parented through their shortName.
        CodePageDescriptor[] codePageDescriptorArray = new CodePageDescriptor[]
        {
            new CodePageDescriptor(1025, StringDecoder.decode(new byte[]{}), 1256, 1256, 1256, "", StringDecoder.decode(new byte[]{})),
            new CodePageDescriptor(1026, StringDecoder.decode(new byte[]{}), 1251, 1251, 1251, "", StringDecoder.decode(new byte[]{})),
            new CodePageDescriptor(1027, StringDecoder.decode(new byte[]{}), 1252, 28591, 1252, "", StringDecoder.decode(new byte[]{})),
            new CodePageDescriptor(1028, StringDecoder.decode(new byte[]{}), 950, 950, 950, StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{})),
            new CodePageDescriptor(1029, StringDecoder.decode(new byte[]{}), 1250, 28592, 1250, "", StringDecoder.decode(new byte[]{})),
            new CodePageDescriptor(1030, StringDecoder.decode(new byte[]{}), 1252, 28591, 1252, "", StringDecoder.decode(new byte[]{})),
            new CodePageDescriptor(1031, StringDecoder.decode(new byte[]{}), 1252, 28591, 1252, "", StringDecoder.decode(new byte[]{})),
            new CodePageDescriptor(1032, StringDecoder.decode(new byte[]{}), 1253, 28597, 1253, "", StringDecoder.decode(new byte[]{})),
            new CodePageDescriptor(1033, StringDecoder.decode(new byte[]{}), 1252, 28591, 1252, "", StringDecoder.decode(new byte[]{})),
            new CodePageDescriptor(1035, StringDecoder.decode(new byte[]{}), 1252, 28591, 1252, "", StringDecoder.decode(new byte[]{})),
            new CodePageDescriptor(1036, StringDecoder.decode(new byte[]{}), 1252, 28591, 1252, "", StringDecoder.decode(new byte[]{})),
            new CodePageDescriptor(1037, StringDecoder.decode(new byte[]{}), 1255, 1255, 1255, "", StringDecoder.decode(new byte[]{})),
            new CodePageDescriptor(1038, StringDecoder.decode(new byte[]{}), 1250, 28592, 1250, "", StringDecoder.decode(new byte[]{})),
            new CodePageDescriptor(1039, StringDecoder.decode(new byte[]{}), 1252, 28591, 1252, "", StringDecoder.decode(new byte[]{})),
            new CodePageDescriptor(1040, StringDecoder.decode(new byte[]{}), 1252, 28591, 1252, "", StringDecoder.decode(new byte[]{})),
            new CodePageDescriptor(1041, StringDecoder.decode(new byte[]{}), 932, 50220, 932, "", StringDecoder.decode(new byte[]{})),
            new CodePageDescriptor(1042, StringDecoder.decode(new byte[]{}), 949, 949, 949, "", StringDecoder.decode(new byte[]{})),
            new CodePageDescriptor(1043, StringDecoder.decode(new byte[]{}), 1252, 28591, 1252, "", StringDecoder.decode(new byte[]{})),
            new CodePageDescriptor(1044, StringDecoder.decode(new byte[]{}), 1252, 28591, 1252, "", StringDecoder.decode(new byte[]{})),
            new CodePageDescriptor(1045, StringDecoder.decode(new byte[]{}), 1250, 28592, 1250, "", StringDecoder.decode(new byte[]{})),
            new CodePageDescriptor(1046, StringDecoder.decode(new byte[]{}), 1252, 28591, 1252, "", StringDecoder.decode(new byte[]{})),
            new CodePageDescriptor(1048, StringDecoder.decode(new byte[]{}), 1250, 28592, 1250, "", StringDecoder.decode(new byte[]{})),
            new CodePageDescriptor(1049, StringDecoder.decode(new byte[]{}), 1251, 20866, 1251, "", StringDecoder.decode(new byte[]{})),
            new CodePageDescriptor(1050, StringDecoder.decode(new byte[]{}), 1250, 28592, 1250, "", StringDecoder.decode(new byte[]{})),
            new CodePageDescriptor(1051, StringDecoder.decode(new byte[]{}), 1250, 28592, 1250, "", StringDecoder.decode(new byte[]{})),
            new CodePageDescriptor(1053, StringDecoder.decode(new byte[]{}), 1252, 28591, 1252, "", StringDecoder.decode(new byte[]{})),
            new CodePageDescriptor(1054, StringDecoder.decode(new byte[]{}), 874, 874, 874, "", StringDecoder.decode(new byte[]{})),
            new CodePageDescriptor(1055, StringDecoder.decode(new byte[]{}), 1254, 28599, 1254, "", StringDecoder.decode(new byte[]{})),
            new CodePageDescriptor(1056, StringDecoder.decode(new byte[]{}), 1256, 1256, 1256, "", StringDecoder.decode(new byte[]{})),
            new CodePageDescriptor(1057, StringDecoder.decode(new byte[]{}), 1252, 28591, 1252, "", StringDecoder.decode(new byte[]{})),
            new CodePageDescriptor(1058, StringDecoder.decode(new byte[]{}), 1251, 21866, 1251, "", StringDecoder.decode(new byte[]{})),
            new CodePageDescriptor(1060, StringDecoder.decode(new byte[]{}), 1250, 28592, 1250, "", StringDecoder.decode(new byte[]{})),
            new CodePageDescriptor(1061, StringDecoder.decode(new byte[]{}), 1257, 28605, 28605, "", StringDecoder.decode(new byte[]{})),
            new CodePageDescriptor(1062, StringDecoder.decode(new byte[]{}), 1257, 28603, 28603, "", StringDecoder.decode(new byte[]{})),
            new CodePageDescriptor(1063, StringDecoder.decode(new byte[]{}), 1257, 28603, 28603, "", StringDecoder.decode(new byte[]{})),
            new CodePageDescriptor(1065, StringDecoder.decode(new byte[]{}), 1256, 1256, 1256, "", StringDecoder.decode(new byte[]{})),
            new CodePageDescriptor(1066, StringDecoder.decode(new byte[]{}), 1258, 1258, 1258, "", StringDecoder.decode(new byte[]{})),
            new CodePageDescriptor(1069, StringDecoder.decode(new byte[]{}), 1252, 28591, 1252, "", StringDecoder.decode(new byte[]{})),
            new CodePageDescriptor(1081, StringDecoder.decode(new byte[]{}), 1200, 65001, 65001, "", StringDecoder.decode(new byte[]{})),
            new CodePageDescriptor(1086, StringDecoder.decode(new byte[]{}), 1252, 28591, 1252, "", StringDecoder.decode(new byte[]{})),
            new CodePageDescriptor(1087, StringDecoder.decode(new byte[]{}), 1251, 1251, 1251, "kk", StringDecoder.decode(new byte[]{})),
            new CodePageDescriptor(1110, StringDecoder.decode(new byte[]{}), 1252, 28591, 1252, "", StringDecoder.decode(new byte[]{})),
            new CodePageDescriptor(1124, StringDecoder.decode(new byte[]{}), 1252, 28591, 1252, StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{})),
            new CodePageDescriptor(2052, StringDecoder.decode(new byte[]{}), 936, 936, 936, StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{})),
            new CodePageDescriptor(2070, StringDecoder.decode(new byte[]{}), 1252, 28591, 1252, "", StringDecoder.decode(new byte[]{})),
            new CodePageDescriptor(2074, StringDecoder.decode(new byte[]{}), 1250, 28592, 1250, "", StringDecoder.decode(new byte[]{})),
            new CodePageDescriptor(3076, StringDecoder.decode(new byte[]{}), 950, 950, 950, StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{})),
            new CodePageDescriptor(3082, StringDecoder.decode(new byte[]{}), 1252, 28591, 1252, "", StringDecoder.decode(new byte[]{})),
            new CodePageDescriptor(1, "", 1256, 1256, 1256, null, StringDecoder.decode(new byte[]{})),
            new CodePageDescriptor(2, "", 1251, 1251, 1251, null, StringDecoder.decode(new byte[]{})),
            new CodePageDescriptor(3, "", 1252, 28591, 1252, null, StringDecoder.decode(new byte[]{})),
            new CodePageDescriptor(4, StringDecoder.decode(new byte[]{}), 936, 936, 936, null, StringDecoder.decode(new byte[]{})),
            new CodePageDescriptor(5, "", 1250, 28592, 1250, null, StringDecoder.decode(new byte[]{})),
            new CodePageDescriptor(6, "", 1252, 28591, 1252, null, StringDecoder.decode(new byte[]{})),
            new CodePageDescriptor(7, "", 1252, 28591, 1252, null, StringDecoder.decode(new byte[]{})),
            new CodePageDescriptor(8, "", 1253, 28597, 1253, null, StringDecoder.decode(new byte[]{})),
            new CodePageDescriptor(9, "", 1252, 28591, 1252, null, StringDecoder.decode(new byte[]{})),
            new CodePageDescriptor(10, "", 1252, 28591, 1252, null, StringDecoder.decode(new byte[]{})),
            new CodePageDescriptor(11, "", 1252, 28591, 1252, null, StringDecoder.decode(new byte[]{})),
            new CodePageDescriptor(12, "", 1252, 28591, 1252, null, StringDecoder.decode(new byte[]{})),
            new CodePageDescriptor(13, "", 1255, 1255, 1255, null, StringDecoder.decode(new byte[]{})),
            new CodePageDescriptor(14, "", 1250, 28592, 1250, null, StringDecoder.decode(new byte[]{})),
            new CodePageDescriptor(15, "", 1252, 28591, 1252, null, StringDecoder.decode(new byte[]{})),
            new CodePageDescriptor(16, "", 1252, 28591, 1252, null, StringDecoder.decode(new byte[]{})),
            new CodePageDescriptor(17, "", 932, 50220, 932, null, StringDecoder.decode(new byte[]{})),
            new CodePageDescriptor(18, "", 949, 949, 949, null, StringDecoder.decode(new byte[]{})),
            new CodePageDescriptor(19, "", 1252, 28591, 1252, null, StringDecoder.decode(new byte[]{})),
            new CodePageDescriptor(20, "", 1252, 28591, 1252, null, StringDecoder.decode(new byte[]{})),
            new CodePageDescriptor(21, "", 1250, 28592, 1250, null, StringDecoder.decode(new byte[]{})),
            new CodePageDescriptor(22, "", 1252, 28591, 1252, null, StringDecoder.decode(new byte[]{})),
            new CodePageDescriptor(24, "", 1250, 28592, 1250, null, StringDecoder.decode(new byte[]{})),
            new CodePageDescriptor(25, "", 1251, 20866, 1251, null, StringDecoder.decode(new byte[]{})),
            new CodePageDescriptor(26, "", 1250, 28592, 1250, null, StringDecoder.decode(new byte[]{})),
            new CodePageDescriptor(27, "", 1250, 28592, 1250, null, StringDecoder.decode(new byte[]{})),
            new CodePageDescriptor(29, "", 1252, 28591, 1252, null, StringDecoder.decode(new byte[]{})),
            new CodePageDescriptor(30, "", 874, 874, 874, null, StringDecoder.decode(new byte[]{})),
            new CodePageDescriptor(31, "", 1254, 28599, 1254, null, StringDecoder.decode(new byte[]{})),
            new CodePageDescriptor(32, "", 1256, 1256, 1256, null, StringDecoder.decode(new byte[]{})),
            new CodePageDescriptor(33, "", 1252, 28591, 1252, null, StringDecoder.decode(new byte[]{})),
            new CodePageDescriptor(34, "", 1251, 21866, 1251, null, StringDecoder.decode(new byte[]{})),
            new CodePageDescriptor(36, "", 1250, 28592, 1250, null, StringDecoder.decode(new byte[]{})),
            new CodePageDescriptor(37, "", 1257, 28605, 28605, null, StringDecoder.decode(new byte[]{})),
            new CodePageDescriptor(38, "", 1257, 28603, 28603, null, StringDecoder.decode(new byte[]{})),
            new CodePageDescriptor(39, "", 1257, 28603, 28603, null, StringDecoder.decode(new byte[]{})),
            new CodePageDescriptor(41, "", 1256, 1256, 1256, null, StringDecoder.decode(new byte[]{})),
            new CodePageDescriptor(42, "", 1258, 1258, 1258, null, StringDecoder.decode(new byte[]{})),
            new CodePageDescriptor(45, "", 1252, 28591, 1252, null, StringDecoder.decode(new byte[]{})),
            new CodePageDescriptor(57, "", 1200, 65001, 65001, null, StringDecoder.decode(new byte[]{})),
            new CodePageDescriptor(62, "", 1252, 28591, 1252, null, StringDecoder.decode(new byte[]{})),
            new CodePageDescriptor(63, "kk", 1251, 1251, 1251, null, StringDecoder.decode(new byte[]{})),
            new CodePageDescriptor(86, "", 1252, 28591, 1252, null, StringDecoder.decode(new byte[]{})),
            new CodePageDescriptor(100, StringDecoder.decode(new byte[]{}), 1252, 28591, 1252, null, StringDecoder.decode(new byte[]{})),
            new CodePageDescriptor(31748, StringDecoder.decode(new byte[]{}), 950, 950, 950, null, StringDecoder.decode(new byte[]{})),
            new CodePageDescriptor(31770, "", 1251, 1251, 1251, null, StringDecoder.decode(new byte[]{})),
        };
        // Every dictionary of the new table starts empty, and nothing outside the passes below
        // adds to them before the table is returned.
        CodePageTable table = new CodePageTable();
        // The entry for lcid 127, if the culture list has one; it becomes fallbackEntry, is reused
        // by the 1200 info row, parents the other family-0 info entries, and receives the code
        // page order.
        CodePageEntry asciiEntry = null;
        // Pass 1: one entry per distinct culture lcid, each also registered under the culture's
        // name.
        CultureHelper[] cultureHelperArray = CultureHelper.getCultures(CultureTypes.allCultures);
        for (CultureHelper cultureHelper : cultureHelperArray)
        {
            CodePageEntry[] entryHolder = { entry };
            // tryGetValue writes the found value into the one-element holder, and entry is read
            // back from the holder whether or not the key was found; on a miss it is replaced just
            // below.
            boolean missing = !table.entriesByCodePage.tryGetValue(Integer.valueOf(cultureHelper.getLcid()), entryHolder);
            entry = entryHolder[0];
            if (missing)
            {
                // Two cultures with the same lcid share the first one's entry; only the first sets
                // its display name, native name and culture.
                entry = new CodePageEntry(cultureHelper.getLcid(), cultureHelper.getName());
                table.entriesByCodePage.addItem(Integer.valueOf(cultureHelper.getLcid()), entry);
                entry.setDisplayName(cultureHelper.getDisplayName());
                entry.setNativeName(cultureHelper.getNativeName());
                entry.setCulture(cultureHelper);
                // Remembers the lcid-127 entry for fallbackEntry, for the family-0 info rows and
                // for the code page order set at the end.
                if (cultureHelper.getLcid() == 127)
                    asciiEntry = entry;
            }

            // Names are registered first come, first served: a later culture or descriptor with
            // the same name keeps the earlier mapping.
            if (!table.entriesByName.containsKey(cultureHelper.getName()))
                table.entriesByName.addItem(cultureHelper.getName(), entry);
        }

        // Pass 2: descriptor rows create entries only for lcids no culture supplied. Such an entry
        // takes its dictionary name from webName and both its display and native names from
        // sortName.
        for (CodePageDescriptor cd : codePageDescriptorArray)
        {
            CodePageEntry[] entryHolder = { entry };
            boolean missing = !table.entriesByCodePage.tryGetValue(Integer.valueOf(cd.getLcid()), entryHolder);
            entry = entryHolder[0];
            if (missing)
            {
                entry = new CodePageEntry(cd.getLcid(), cd.getWebName());
                table.entriesByCodePage.addItem(Integer.valueOf(cd.getLcid()), entry);
                entry.setDisplayName(cd.getSortName());
                entry.setNativeName(cd.getSortName());
            }

            // The webName is registered even when the entry already existed from a culture, unless
            // that name is already taken.
            if (!table.entriesByName.containsKey(cd.getWebName()))
                table.entriesByName.addItem(cd.getWebName(), entry);
        }

        // fallbackEntry stays null when no culture has lcid 127.
        table.fallbackEntry = asciiEntry;
        // Pass 3: parent links for culture entries. An entry whose culture has no parent, or whose
        // parent's lcid has no entry, becomes its own parent; later passes test entry !=
        // entry.getParent() to tell roots from children.
        for (CultureHelper cultureHelper : cultureHelperArray)
        {
            // Pass 1 registered every culture lcid, so this lookup always finds its key.
            entry = table.entriesByCodePage.get_Item(cultureHelper.getLcid());
            if (cultureHelper.getParent() != null)
            {
                CodePageEntry[] parentHolder = { null };
                boolean found = table.entriesByCodePage.tryGetValue(cultureHelper.getParent().getLcid(), parentHolder);
                CodePageEntry parentEntry = parentHolder[0];
                if (found)
                {
                    entry.setParent(parentEntry);
                }
                else
                {
                    entry.setParent(entry);
                }
            }
            else
            {
                entry.setParent(entry);
            }
        }

        // Pass 4: the only entries still without a parent are those created from descriptor rows
        // in pass 2, because pass 3 set a parent on every culture entry. They are linked through
        // shortName into entriesByName, or else to themselves.
        for (CodePageDescriptor cd : codePageDescriptorArray)
        {
            entry = table.entriesByCodePage.get_Item(cd.getLcid());
            if (entry.getParent() == null)
            {
                if (cd.getShortName() != null)
                {
                    CodePageEntry[] parentHolder = { null };
                    // A shortName that no culture or descriptor registered leaves the entry as its
                    // own root, the same as a null shortName.
                    boolean found = table.entriesByName.tryGetValue(cd.getShortName(), parentHolder);
                    CodePageEntry parentEntry = parentHolder[0];
                    if (found)
                    {
                        entry.setParent(parentEntry);
                    }
                    else
                    {
                        entry.setParent(entry);
                    }
                }
                else
                {
                    entry.setParent(entry);
                }
            }
        }

        // Pass 5: one handler per installed encoding code page. The first encoding with a given
        // name keeps that name in handlersByName.
        EncodingInfo[] encodingArray = CodePageUtils.getAllEncodings();
        for (EncodingInfo encoding : encodingArray)
        {
            CodePageHandler[] handlerHolder = { handler };
            boolean missing = !table.handlersByCodePage.tryGetValue(Integer.valueOf(encoding.getCodePage()), handlerHolder);
            handler = handlerHolder[0];
            if (missing)
            {
                handler = new CodePageHandler(encoding.getCodePage(), encoding.getName());
                handler.setDisplayName(encoding.getDisplayName());
                // Compares the low 16 bits of each table value with the encoding's code page and
                // stops at the first match; a page not in the table leaves its handler not
                // detectable.
                for (int i = 0; i < CodePageTables.codePages.length; i++)
                {
                    if ((CodePageTables.codePages[i].codePage & 0xffff) == encoding.getCodePage())
                    {
                        handler.setDetectable(true);
                        break;
                    }
                }

                table.handlersByCodePage.addItem(Integer.valueOf(encoding.getCodePage()), handler);
            }

            if (!table.handlersByName.containsKey(encoding.getName()))
                table.handlersByName.addItem(encoding.getName(), handler);
        }

        // Pass 6: each info row binds an entry to the handler for its codePage and derives that
        // entry's MIME and web handlers.
        for (CodePageInfo info : codePageInfoArray)
        {
            if (info.getFamily() == 0)
            {
                // Code page 1200 binds to the lcid-127 entry itself, whose display name then
                // becomes the row's macName. Every other family-0 row, and 1200 when there is no
                // lcid-127 entry, gets a fresh lcid-0 entry parented to asciiEntry; such an entry
                // is not added to either entry dictionary and is reachable only through its
                // handler's getEntry.
                if (info.getCodePage() == 1200 && asciiEntry != null)
                {
                    entry = asciiEntry;
                }
                else
                {
                    entry = new CodePageEntry(0, null);
                    entry.setParent(asciiEntry);
                }

                entry.setDisplayName(info.getMacName());
            }
            else
            {
                CodePageEntry[] entryHolder = { entry };
                // The family is tried first as an lcid, then the fallbackName as an entry name;
                // the second lookup runs only when the first misses. The non-zero families here
                // match lcids of descriptor rows, so a new entry is created only when neither key
                // exists, and it is then registered under both.
                boolean entryMissing = !table.entriesByCodePage.tryGetValue(Integer.valueOf(info.getFamily()), entryHolder) && !table.entriesByName.tryGetValue(info.getFallbackName(), entryHolder);
                entry = entryHolder[0];
                if (entryMissing)
                {
                    entry = new CodePageEntry(info.getFamily(), info.getFallbackName());
                    table.entriesByCodePage.addItem(Integer.valueOf(info.getFamily()), entry);
                    table.entriesByName.addItem(info.getFallbackName(), entry);
                }
            }

            CodePageHandler[] handlerHolder = { handler };
            // A handler that pass 5 did not create is made here from the row's webName, marked
            // detectable and registered under both keys; initialize is then called on the handler
            // whether it is new or existing.
            boolean handlerMissing = !table.handlersByCodePage.tryGetValue(Integer.valueOf(info.getCodePage()), handlerHolder);
            CodePageHandler windowsHandler = handlerHolder[0];
            if (handlerMissing)
            {
                windowsHandler = new CodePageHandler(info.getCodePage(), info.getWebName());
                windowsHandler.setDetectable(true);
                table.handlersByName.addItem(windowsHandler.getName(), windowsHandler);
                table.handlersByCodePage.addItem(Integer.valueOf(windowsHandler.getCodePage()), windowsHandler);
            }

            windowsHandler.initialize();
            // The entry and its Windows handler point at each other, and passes 9 to 11 rely on
            // handler.getEntry() being set for every info code page.
            entry.setWindowsHandler(windowsHandler);
            windowsHandler.setEntry(entry);
            handlerHolder[0] = windowsHandler;
            // The MIME handler comes from the row's ansiCodePage and the web handler from its
            // oemCodePage; either falls back to the Windows handler when its page has no handler.
            // Example: the 1251 row gives Windows 1251, MIME 20866 when that encoding is installed
            // (else 1251), and web 1251.
            boolean mimeMissing = !table.handlersByCodePage.tryGetValue(Integer.valueOf(info.getAnsiCodePage()), handlerHolder);
            CodePageHandler mimeHandler = handlerHolder[0];
            if (mimeMissing)
            {
                mimeHandler = table.handlersByCodePage.get_Item(info.getCodePage());
            }

            entry.setMimeHandler(mimeHandler);
            handlerHolder[0] = mimeHandler;
            boolean webMissing = !table.handlersByCodePage.tryGetValue(Integer.valueOf(info.getOemCodePage()), handlerHolder);
            handler = handlerHolder[0];
            if (webMissing)
            {
                handler = table.handlersByCodePage.get_Item(info.getCodePage());
            }

            entry.setWebHandler(handler);
        }

        // Pass 7: aliases are applied after all handlers exist, so each alias can resolve its code
        // page.
        for (CodePageAlias alias : codePageAliasArray)
        {
            CodePageHandler[] handlerHolder = { handler };
            boolean missing = !table.handlersByName.tryGetValue(alias.getName(), handlerHolder);
            if (missing)
            {
                // A name not yet known is added only when its code page has a handler; otherwise
                // the row is dropped.
                boolean found = table.handlersByCodePage.tryGetValue(alias.getCodePage(), handlerHolder);
                handler = handlerHolder[0];
                if (found)
                {
                    table.handlersByName.addItem(alias.getName(), handler);
                }
            }
            else
            {
                // A known name is repointed only when it maps to a different code page and the
                // alias's own code page has a handler; the second tryGetValue is skipped when the
                // pages already agree.
                boolean replace = handlerHolder[0].getCodePage() != alias.getCodePage() && table.handlersByCodePage.tryGetValue(Integer.valueOf(alias.getCodePage()), handlerHolder);
                handler = handlerHolder[0];
                if (replace)
                {
                    table.handlersByName.set_Item(alias.getName(), handler);
                }
            }
        }

        // Pass 8: entries named by a fallback row get their MIME and web handlers replaced. A row
        // whose name is not an entry key changes nothing, and a page without a handler leaves that
        // one handler as it was.
        for (CodePageFallback fallback : codePageFallbackArray)
        {
            CodePageEntry[] entryHolder = { entry };
            boolean found = table.entriesByName.tryGetValue(fallback.getName(), entryHolder);
            entry = entryHolder[0];
            if (found)
            {
                CodePageHandler[] handlerHolder = { handler };
                boolean mimeFound = table.handlersByCodePage.tryGetValue(fallback.getCodePage(), handlerHolder);
                CodePageHandler mimeHandler = handlerHolder[0];
                if (mimeFound)
                {
                    entry.setMimeHandler(mimeHandler);
                }

                // The holder still holds the MIME result when it is reused for the web lookup;
                // only webFound decides whether the web handler is set.
                boolean webFound = table.handlersByCodePage.tryGetValue(fallback.getFallbackCodePage(), handlerHolder);
                handler = handlerHolder[0];
                if (webFound)
                {
                    entry.setWebHandler(handler);
                }
            }
        }

        // Pass 9: culture entries that pass 6 left without a Windows handler get one from the
        // culture's ANSI code page.
        for (CultureHelper cultureHelper : cultureHelperArray)
        {
            entry = table.entriesByCodePage.get_Item(cultureHelper.getLcid());
            if (entry.getWindowsHandler() != null)
                continue;

            // Only pages above 500 that are also info code pages are kept, and all others become
            // 1200, so the get_Item below always finds a handler registered in pass 6. Example:
            // 1252 is kept; 0 or 437 becomes 1200; 1361 is above 500 but has no info row, so it
            // becomes 1200 as well.
            int codePage = cultureHelper.getTextInfo().getAnsiCodePage();
            if (codePage > 500)
            {
                boolean codePageExists = false;
                for (CodePageInfo info : codePageInfoArray)
                {
                    if (codePage == info.getCodePage())
                    {
                        codePageExists = true;
                        break;
                    }
                }

                if (!codePageExists)
                    codePage = 1200;
            }
            else
            {
                codePage = 1200;
            }

            handler = table.handlersByCodePage.get_Item(codePage);
            entry.setWindowsHandler(handler);
            // A child with the same Windows handler as its parent copies the parent's MIME and web
            // handlers outright, overwriting any that pass 8 set. The parent's handlers are read
            // as they stand now, so a parent that receives its Windows handler later in this loop
            // does not match yet.
            if (entry != entry.getParent() && entry.getWindowsHandler() == entry.getParent().getWindowsHandler())
            {
                entry.setMimeHandler(entry.getParent().getMimeHandler());
                entry.setWebHandler(entry.getParent().getWebHandler());
            }

            // Remaining gaps are filled from the entry that pass 6 tied to the handler.
            if (entry.getMimeHandler() == null)
                entry.setMimeHandler(handler.getEntry().getMimeHandler());
            if (entry.getWebHandler() == null)
                entry.setWebHandler(handler.getEntry().getWebHandler());
        }

        // Pass 10: descriptor entries still lacking a Windows handler take it from ansiCodePage,
        // MIME from oemCodePage and web from macCodePage, each when that page has a handler.
        for (CodePageDescriptor cd : codePageDescriptorArray)
        {
            entry = table.entriesByCodePage.get_Item(cd.getLcid());
            if (entry.getWindowsHandler() != null)
                continue;

            int windowsCodePage = cd.getAnsiCodePage();
            // Every descriptor ansiCodePage is an info code page, so this get_Item finds a handler
            // registered in pass 6.
            handler = table.handlersByCodePage.get_Item(windowsCodePage);
            entry.setWindowsHandler(handler);
            CodePageHandler[] handlerHolder = { null };
            boolean mimeFound = table.handlersByCodePage.tryGetValue(cd.getOemCodePage(), handlerHolder);
            CodePageHandler mimeHandler = handlerHolder[0];
            if (mimeFound)
            {
                entry.setMimeHandler(mimeHandler);
            }

            boolean webFound = table.handlersByCodePage.tryGetValue(cd.getMacCodePage(), handlerHolder);
            CodePageHandler webHandler = handlerHolder[0];
            if (webFound)
            {
                entry.setWebHandler(webHandler);
            }

            // Unlike pass 9, inheriting from a parent with the same Windows handler here only
            // fills null handlers and never replaces the ones just taken from the row.
            if (entry != entry.getParent() && entry.getWindowsHandler() == entry.getParent().getWindowsHandler())
            {
                if (entry.getMimeHandler() == null)
                    entry.setMimeHandler(entry.getParent().getMimeHandler());
                if (entry.getWebHandler() == null)
                    entry.setWebHandler(entry.getParent().getWebHandler());
            }

            // The entry pass 6 tied to the Windows handler supplies whatever is still missing.
            if (entry.getMimeHandler() == null)
                entry.setMimeHandler(handler.getEntry().getMimeHandler());
            if (entry.getWebHandler() == null)
                entry.setWebHandler(handler.getEntry().getWebHandler());
        }

        // Pass 11: handlers that no info row claimed get the entry of an info code page: the page
        // their encoding reports when it is an info code page, otherwise 1200. Example: a handler
        // whose encoding reports 1252 shares the 1252 entry, while one reporting 28591, or with no
        // encoding, gets the 1200 entry.
        for (EncodingInfo encoding : encodingArray)
        {
            handler = table.handlersByCodePage.get_Item(encoding.getCodePage());
            if (handler.getEntry() == null)
            {
                int codePage = 1200;
                EncodingProvider[] encodingHolder = { null };
                boolean hasEncoding = handler.tryGetEncoding(encodingHolder);
                EncodingProvider encodingProvider = encodingHolder[0];
                if (hasEncoding)
                {
                    codePage = CodePageUtils.getCodePage(encodingProvider);
                    boolean codePageExists = false;
                    for (CodePageInfo info : codePageInfoArray)
                    {
                        if (codePage == info.getCodePage())
                        {
                            codePageExists = true;
                            break;
                        }
                    }

                    if (!codePageExists)
                        codePage = 1200;
                }

                handler.setEntry(table.handlersByCodePage.get_Item(Integer.valueOf(codePage)).getEntry());
            }
        }

        // Pass 12: the name rows override a handler's entry only when both the code page and the
        // entry name are found; the && skips the name lookup when the code page has no handler.
        for (CodePageName name : codePageNameArray)
        {
            CodePageHandler[] handlerHolder = { handler };
            CodePageEntry[] entryHolder = { entry };
            boolean found = table.handlersByCodePage.tryGetValue(Integer.valueOf(name.getCodePage()), handlerHolder) && table.entriesByName.tryGetValue(name.getWebName(), entryHolder);
            handler = handlerHolder[0];
            entry = entryHolder[0];
            if (found)
            {
                handler.setEntry(entry);
            }
        }

        // Default entry: the current culture's lcid, else the current UI culture's, else lcid
        // 1033. The UI culture lookup runs only when the first lookup misses.
        CodePageEntry[] defaultHolder = { table.defaultEntry };
        boolean noCurrentCulture = !table.entriesByCodePage.tryGetValue(Integer.valueOf(CultureHelper.getCurrentCulture().getLcid()), defaultHolder)
                && !table.entriesByCodePage.tryGetValue(Integer.valueOf(CultureHelper.getCurrentUICulture().getLcid()), defaultHolder);
        table.defaultEntry = defaultHolder[0];
        if (noCurrentCulture)
            table.defaultEntry = table.entriesByCodePage.get_Item(1033);

        // An explicit encoding name replaces that choice, whatever the culture lookups found.
        if (defaultEncodingName != null)
            table.defaultEntry = table.entriesByName.get_Item(defaultEncodingName);

        // The order is built with no preferred array, so it comes from CodePageTables.codePages;
        // the same array instance is stored in the table and handed to the lcid-127 entry.
        table.codePageOrder = buildCodePageOrder(table.defaultEntry, null);
        asciiEntry.setCodePageOrder(table.codePageOrder);
        // Links the table to its default entry; within this method only the default entry is given
        // the table.
        table.defaultEntry.setTable(table);
        return table;
    }

    /**
     * Row of one alias: a handler name and the code page it resolves to. Like the other row types
     * here, it extends Struct and offers copy, two clone spellings and field-wise equality, while
     * createTable reads it only through the getters.
     */
    private static class CodePageAlias extends Struct
    {
        private String name;
        private int codePage;

        /**
         * Leaves name null and codePage 0; copy builds on this and then overwrites both fields.
         */
        public CodePageAlias()
        {
        }

        public CodePageAlias(String name, int codePage)
        {
            this.name = name;
            this.codePage = codePage;
        }

        public final String getName()
        {
            return this.name;
        }

        public final int getCodePage()
        {
            return this.codePage;
        }

        /**
         * Overwrites both fields of other; the name reference is shared with other, not
         * duplicated.
         */
        public void copyTo(CodePageAlias other)
        {
            other.name = this.name;
            other.codePage = this.codePage;
        }

        /**
         * Returns a new instance that equals this one, built through the no-argument constructor
         * and copyTo.
         */
        public CodePageMapper.CodePageAlias copy()
        {
            CodePageAlias result = new CodePageAlias();
            this.copyTo(result);
            return result;
        }

        /**
         * clone and Clone both return copy, so neither goes through Object.clone and neither
         * throws CloneNotSupportedException.
         */
        public Object clone()
        {
            return this.copy();
        }

        /**
         * The name is compared with ObjectEquality.areEqual and the code page by value.
         */
        private boolean isSameAs(CodePageMapper.CodePageAlias other)
        {
            return ObjectEquality.areEqual(other.name, this.name) && other.codePage == this.codePage;
        }

        /**
         * Combines the same two fields that equals compares, so equal aliases hash alike. Example:
         * a null name with codePage 437 gives 31*1+437 = 468, then 31*468+0 = 14508.
         */
        public int hashCode()
        {
            int prime = 31;
            int result = 1;
            result = prime * result + this.codePage;
            result = prime * result + (this.name == null ? 0 : this.name.hashCode());
            return result;
        }

        /**
         * With assertions enabled, a null argument fails the assert; with them disabled, it
         * returns false at the null check. The same reference returns true before any field is
         * compared, and any other type returns false.
         */
        public boolean equals(Object obj)
        {
            assert obj != null;

            if (ObjectEquality.referenceEquals(null, obj))
                return false;
            if (ObjectEquality.referenceEquals(this, obj))
                return true;
            if (!(obj instanceof CodePageMapper.CodePageAlias))
                return false;
            return this.isSameAs((CodePageMapper.CodePageAlias) obj);
        }

        public Object Clone()
        {
            return this.copy();
        }

        /**
         * target has to be a CodePageAlias, otherwise the cast throws ClassCastException.
         */
        public void CloneTo(Object target)
        {
            this.copyTo((CodePageAlias) target);
        }
    }

    /**
     * Row pairing a code page with the name of the entry that pass 12 of createTable assigns to
     * that code page's handler.
     */
    private static class CodePageName extends Struct
    {
        private int codePage;
        private String webName;

        /**
         * Leaves codePage 0 and webName null until copyTo or the two-argument constructor sets
         * them.
         */
        public CodePageName()
        {
        }

        public CodePageName(int codePage, String webName)
        {
            this.codePage = codePage;
            this.webName = webName;
        }

        public final int getCodePage()
        {
            return this.codePage;
        }

        public final String getWebName()
        {
            return this.webName;
        }

        /**
         * Copies both fields into other, sharing the webName reference.
         */
        public void copyTo(CodePageName other)
        {
            other.codePage = this.codePage;
            other.webName = this.webName;
        }

        /**
         * Fresh instance equal to this one under equals.
         */
        public CodePageMapper.CodePageName copy()
        {
            CodePageName result = new CodePageName();
            this.copyTo(result);
            return result;
        }

        /**
         * Same result as Clone; both return copy.
         */
        public Object clone()
        {
            return this.copy();
        }

        /**
         * Code page by value, webName through ObjectEquality.areEqual.
         */
        private boolean isSameAs(CodePageMapper.CodePageName other)
        {
            return other.codePage == this.codePage && ObjectEquality.areEqual(other.webName, this.webName);
        }

        /**
         * Uses the same two fields as equals. Example: codePage 37 with a null webName gives 31+37
         * = 68, then 68*31 = 2108.
         */
        public int hashCode()
        {
            int prime = 31;
            int result = 1;
            result = prime * result + this.codePage;
            result = prime * result + (this.webName == null ? 0 : this.webName.hashCode());
            return result;
        }

        /**
         * A null argument trips the assert when assertions are on and otherwise yields false; a
         * different type also yields false.
         */
        public boolean equals(Object obj)
        {
            assert obj != null;

            if (ObjectEquality.referenceEquals(null, obj))
                return false;
            if (ObjectEquality.referenceEquals(this, obj))
                return true;
            if (!(obj instanceof CodePageMapper.CodePageName))
                return false;
            return this.isSameAs((CodePageMapper.CodePageName) obj);
        }

        public Object Clone()
        {
            return this.copy();
        }

        /**
         * target is cast to CodePageName, so any other type throws ClassCastException.
         */
        public void CloneTo(Object target)
        {
            this.copyTo((CodePageName) target);
        }
    }

    /**
     * Row naming an entry and the two code pages whose handlers pass 8 of createTable installs as
     * that entry's MIME handler (codePage) and web handler (fallbackCodePage).
     */
    private static class CodePageFallback extends Struct
    {
        private String name;
        private int codePage;
        private int fallbackCodePage;

        /**
         * All fields start at their defaults, null and 0, until copyTo fills them.
         */
        public CodePageFallback()
        {
        }

        public CodePageFallback(String name, int codePage, int fallbackCodePage)
        {
            this.name = name;
            this.codePage = codePage;
            this.fallbackCodePage = fallbackCodePage;
        }

        public final String getName()
        {
            return this.name;
        }

        /**
         * Read by pass 8 as the code page of the MIME handler.
         */
        public final int getCodePage()
        {
            return this.codePage;
        }

        /**
         * Read by pass 8 as the code page of the web handler.
         */
        public final int getFallbackCodePage()
        {
            return this.fallbackCodePage;
        }

        /**
         * Copies all three fields into other; the name reference is shared.
         */
        public void copyTo(CodePageFallback other)
        {
            other.name = this.name;
            other.codePage = this.codePage;
            other.fallbackCodePage = this.fallbackCodePage;
        }

        /**
         * New instance built with the no-argument constructor and filled by copyTo.
         */
        public CodePageMapper.CodePageFallback copy()
        {
            CodePageFallback result = new CodePageFallback();
            this.copyTo(result);
            return result;
        }

        public Object clone()
        {
            return this.copy();
        }

        /**
         * Equal only when the name matches under ObjectEquality.areEqual and both code pages match
         * by value.
         */
        private boolean isSameAs(CodePageMapper.CodePageFallback other)
        {
            return ObjectEquality.areEqual(other.name, this.name) && other.codePage == this.codePage && other.fallbackCodePage == this.fallbackCodePage;
        }

        /**
         * Folds name, codePage and fallbackCodePage in that order. Example: a null name with 28605
         * and 28605 gives 31, then 31*31+28605 = 29566, then 29566*31+28605 = 945151.
         */
        public int hashCode()
        {
            int prime = 31;
            int result = 1;
            result = prime * result + (this.name == null ? 0 : this.name.hashCode());
            result = prime * result + this.codePage;
            result = prime * result + this.fallbackCodePage;
            return result;
        }

        /**
         * Null fails the assert when assertions are enabled and otherwise returns false; identity
         * returns true before the fields are compared.
         */
        public boolean equals(Object obj)
        {
            assert obj != null;

            if (ObjectEquality.referenceEquals(null, obj))
                return false;
            if (ObjectEquality.referenceEquals(this, obj))
                return true;
            if (!(obj instanceof CodePageMapper.CodePageFallback))
                return false;
            return this.isSameAs((CodePageMapper.CodePageFallback) obj);
        }

        public Object Clone()
        {
            return this.copy();
        }

        /**
         * Casts target to CodePageFallback before copying into it, so any other type throws
         * ClassCastException.
         */
        public void CloneTo(Object target)
        {
            this.copyTo((CodePageFallback) target);
        }
    }

    /**
     * Row describing one locale by lcid: webName becomes the entry's dictionary name, sortName its
     * display and native name, shortName the name of a possible parent entry, and the three code
     * pages supply the Windows, MIME and web handlers in pass 10 of createTable.
     */
    private static class CodePageDescriptor extends Struct
    {
        private int lcid;
        private String webName;
        private int ansiCodePage;
        private int oemCodePage;
        private int macCodePage;
        private String shortName;
        private String sortName;

        /**
         * All seven fields keep their defaults, 0 or null, until copyTo sets them.
         */
        public CodePageDescriptor()
        {
        }

        public CodePageDescriptor(int lcid, String webName, int ansiCodePage, int oemCodePage, int macCodePage, String shortName, String sortName)
        {
            this.lcid = lcid;
            this.webName = webName;
            this.ansiCodePage = ansiCodePage;
            this.oemCodePage = oemCodePage;
            this.macCodePage = macCodePage;
            this.shortName = shortName;
            this.sortName = sortName;
        }

        public final int getLcid()
        {
            return this.lcid;
        }

        public final String getWebName()
        {
            return this.webName;
        }

        /**
         * Read by pass 10 as the Windows handler's code page.
         */
        public final int getAnsiCodePage()
        {
            return this.ansiCodePage;
        }

        /**
         * Read by pass 10 as the MIME handler's code page.
         */
        public final int getOemCodePage()
        {
            return this.oemCodePage;
        }

        /**
         * Read by pass 10 as the web handler's code page.
         */
        public final int getMacCodePage()
        {
            return this.macCodePage;
        }

        /**
         * A null value here makes the entry its own parent in pass 4.
         */
        public final String getShortName()
        {
            return this.shortName;
        }

        public final String getSortName()
        {
            return this.sortName;
        }

        /**
         * Copies all seven fields into other, sharing the String references.
         */
        public void copyTo(CodePageDescriptor other)
        {
            other.lcid = this.lcid;
            other.webName = this.webName;
            other.ansiCodePage = this.ansiCodePage;
            other.oemCodePage = this.oemCodePage;
            other.macCodePage = this.macCodePage;
            other.shortName = this.shortName;
            other.sortName = this.sortName;
        }

        /**
         * Independent instance for callers that need a separate copy of the row.
         */
        public CodePageMapper.CodePageDescriptor copy()
        {
            CodePageDescriptor result = new CodePageDescriptor();
            this.copyTo(result);
            return result;
        }

        public Object clone()
        {
            return this.copy();
        }

        /**
         * All seven fields must match: the ints by value and the three Strings through
         * ObjectEquality.areEqual.
         */
        private boolean isSameAs(CodePageMapper.CodePageDescriptor other)
        {
            return other.lcid == this.lcid && ObjectEquality.areEqual(other.webName, this.webName) && other.ansiCodePage == this.ansiCodePage && other.oemCodePage == this.oemCodePage && other.macCodePage == this.macCodePage && ObjectEquality.areEqual(other.shortName, this.shortName) && ObjectEquality.areEqual(other.sortName, this.sortName);
        }

        /**
         * Folds all seven fields in an order unlike the constructor's; the order changes the hash
         * value but not its agreement with equals, since the same fields are used, and int
         * overflow simply wraps.
         */
        public int hashCode()
        {
            int prime = 31;
            int result = 1;
            result = prime * result + (this.sortName == null ? 0 : this.sortName.hashCode());
            result = prime * result + this.lcid;
            result = prime * result + this.oemCodePage;
            result = prime * result + (this.webName == null ? 0 : this.webName.hashCode());
            result = prime * result + (this.shortName == null ? 0 : this.shortName.hashCode());
            result = prime * result + this.macCodePage;
            result = prime * result + this.ansiCodePage;
            return result;
        }

        /**
         * Same pattern as the other rows: the assert on null, then the null check, identity and
         * type checks, then field comparison.
         */
        public boolean equals(Object obj)
        {
            assert obj != null;

            if (ObjectEquality.referenceEquals(null, obj))
                return false;
            if (ObjectEquality.referenceEquals(this, obj))
                return true;
            if (!(obj instanceof CodePageMapper.CodePageDescriptor))
                return false;
            return this.isSameAs((CodePageMapper.CodePageDescriptor) obj);
        }

        public Object Clone()
        {
            return this.copy();
        }

        /**
         * The cast requires a CodePageDescriptor target and throws ClassCastException for any
         * other type.
         */
        public void CloneTo(Object target)
        {
            this.copyTo((CodePageDescriptor) target);
        }
    }

    /**
     * Result of createTable. Handlers and entries are each reachable by number and by name, and
     * every entry and handler reached through these dictionaries was created and linked by the
     * passes of createTable.
     */
    static class CodePageTable
    {
        /**
         * Entry picked from the current culture, the UI culture, lcid 1033 or the explicit
         * encoding name, in that order of precedence from lowest to highest.
         */
        CodePageEntry defaultEntry;
        /**
         * Output of buildCodePageOrder for defaultEntry with no preferred array; the same array is
         * held by the lcid-127 entry.
         */
        int[] codePageOrder;
        /**
         * The lcid-127 entry, or null when the culture list has none.
         */
        CodePageEntry fallbackEntry;
        /**
         * Keyed by encoding code page; after pass 6 it holds a handler for every info code page,
         * which the later get_Item calls rely on.
         */
        Dictionary<Integer, CodePageHandler> handlersByCodePage = new Dictionary<Integer, CodePageHandler>(CodePageMapper.integerComparer);
        /**
         * Keyed by lcid for culture and descriptor entries, and by family for entries created from
         * info rows; the lcid-0 entries of family-0 rows are not in it.
         */
        Dictionary<Integer, CodePageEntry> entriesByCodePage = new Dictionary<Integer, CodePageEntry>(CodePageMapper.integerComparer);
        /**
         * Keyed by encoding name and alias name; the first encoding keeps a name, while alias rows
         * may later repoint it.
         */
        Dictionary<String, CodePageHandler> handlersByName = new Dictionary<String, CodePageHandler>(StringComparer.getNameComparer());
        /**
         * Keyed by culture name, descriptor webName and info fallbackName, with the first
         * registration of a name kept; the encoding name passed to createTable is looked up here.
         */
        Dictionary<String, CodePageEntry> entriesByName = new Dictionary<String, CodePageEntry>(StringComparer.getNameComparer());

        CodePageTable()
        {
        }
    }

    /**
     * Compares boxed Integer keys by value and hashes each to its own int, so 1033 hashes to 1033
     * and two distinct Integer objects holding 1033 are the same key.
     */
    private static class IntegerComparer extends EqualityComparer
    {
        public IntegerComparer()
        {
        }

        public boolean areEqual(Integer x, Integer y)
        {
            return ObjectEquality.areEqual(x, y);
        }

        /**
         * A null key throws NullPointerException here, because intValue is called on it.
         */
        public int hashOf(Integer obj)
        {
            return obj.intValue();
        }

        /**
         * Untyped bridge called by the dictionary; an argument that is not an Integer fails the
         * cast with ClassCastException.
         */
        @Override
        public boolean equalsT(Object x, Object y)
        {
            return this.areEqual((Integer) x, (Integer) y);
        }

        /**
         * Same cast, then the int value as the hash.
         */
        @Override
        public int hashCodeT(Object obj)
        {
            return this.hashOf((Integer) obj);
        }
    }

    /**
     * Row of the info table: a code page and its handler name, the family lcid or 0, a fallback
     * entry name, the code pages of the MIME and web handlers, and a display name that pass 6 uses
     * only for family-0 rows.
     */
    private static class CodePageInfo extends Struct
    {
        private int codePage;
        private String webName;
        private int family;
        private String fallbackName;
        private int ansiCodePage;
        private int oemCodePage;
        private String macName;

        /**
         * Fields stay 0 or null until copyTo fills them.
         */
        public CodePageInfo()
        {
        }

        public CodePageInfo(int codePage, String webName, int family, String fallbackName, int ansiCodePage, int oemCodePage, String macName)
        {
            this.codePage = codePage;
            this.webName = webName;
            this.family = family;
            this.fallbackName = fallbackName;
            this.ansiCodePage = ansiCodePage;
            this.oemCodePage = oemCodePage;
            this.macName = macName;
        }

        public final int getCodePage()
        {
            return this.codePage;
        }

        public final String getWebName()
        {
            return this.webName;
        }

        /**
         * Zero sends pass 6 to asciiEntry or to a fresh lcid-0 entry; any other value is looked up
         * as an lcid.
         */
        public final int getFamily()
        {
            return this.family;
        }

        /**
         * Read by pass 6 only when the family is non-zero, as the entry name to try when the
         * family lcid is missing.
         */
        public final String getFallbackName()
        {
            return this.fallbackName;
        }

        /**
         * Read by pass 6 as the MIME handler's code page; an uninstalled page falls back to the
         * Windows handler.
         */
        public final int getAnsiCodePage()
        {
            return this.ansiCodePage;
        }

        /**
         * Read by pass 6 as the web handler's code page, with the same fallback.
         */
        public final int getOemCodePage()
        {
            return this.oemCodePage;
        }

        /**
         * Becomes the entry's display name for family-0 rows only.
         */
        public final String getMacName()
        {
            return this.macName;
        }

        /**
         * Copies all seven fields; String fields are shared by reference.
         */
        public void copyTo(CodePageInfo other)
        {
            other.codePage = this.codePage;
            other.webName = this.webName;
            other.family = this.family;
            other.fallbackName = this.fallbackName;
            other.ansiCodePage = this.ansiCodePage;
            other.oemCodePage = this.oemCodePage;
            other.macName = this.macName;
        }

        /**
         * New row equal to this one, made through the no-argument constructor.
         */
        public CodePageMapper.CodePageInfo copy()
        {
            CodePageInfo result = new CodePageInfo();
            this.copyTo(result);
            return result;
        }

        public Object clone()
        {
            return this.copy();
        }

        /**
         * Ints match by value and the three Strings through ObjectEquality.areEqual; all seven
         * fields are compared.
         */
        private boolean isSameAs(CodePageMapper.CodePageInfo other)
        {
            return other.codePage == this.codePage && ObjectEquality.areEqual(other.webName, this.webName) && other.family == this.family && ObjectEquality.areEqual(other.fallbackName, this.fallbackName) && other.ansiCodePage == this.ansiCodePage && other.oemCodePage == this.oemCodePage && ObjectEquality.areEqual(other.macName, this.macName);
        }

        /**
         * Folds the same seven fields equals compares, in a different order; with int arithmetic
         * the result wraps on overflow.
         */
        public int hashCode()
        {
            int prime = 31;
            int result = 1;
            result = prime * result + this.codePage;
            result = prime * result + (this.fallbackName == null ? 0 : this.fallbackName.hashCode());
            result = prime * result + (this.macName == null ? 0 : this.macName.hashCode());
            result = prime * result + this.family;
            result = prime * result + this.ansiCodePage;
            result = prime * result + (this.webName == null ? 0 : this.webName.hashCode());
            result = prime * result + this.oemCodePage;
            return result;
        }

        /**
         * A null argument fails the assert with assertions on, or returns false with them off; a
         * non-CodePageInfo argument returns false.
         */
        public boolean equals(Object obj)
        {
            assert obj != null;

            if (ObjectEquality.referenceEquals(null, obj))
                return false;
            if (ObjectEquality.referenceEquals(this, obj))
                return true;
            if (!(obj instanceof CodePageMapper.CodePageInfo))
                return false;
            return this.isSameAs((CodePageMapper.CodePageInfo) obj);
        }

        public Object Clone()
        {
            return this.copy();
        }

        /**
         * target has to be a CodePageInfo, otherwise the cast throws ClassCastException.
         */
        public void CloneTo(Object target)
        {
            this.copyTo((CodePageInfo) target);
        }
    }
}

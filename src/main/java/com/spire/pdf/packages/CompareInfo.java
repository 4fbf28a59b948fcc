/*
 * Compares and searches strings under culture-dependent rules tied to an integer key taken from a
 * ContextHolder. compare, regionCompare and compareRegion validate their arguments and end in
 * compareWithCollator, which either does a char-by-char ordinal comparison or configures a
 * java.text.Collator from option bits. The search, prefix and suffix methods move a window across
 * the text and call compareFlags or regionCompare at each position. Option masks are checked
 * before any text is inspected, so an unknown bit throws. Collators are created lazily per key and
 * kept in a static cache, so instances with the same key reuse one Collator whose strength and
 * decomposition are set again on each configured call.
 */
package com.spire.pdf.packages;

import java.text.CollationKey;
import java.text.Collator;
import java.util.HashMap;

public class CompareInfo {
    /**
     * Culture source: its LCID becomes configKey, and it is converted to the Locale used when a
     * Collator must be created.
     */
    private ContextHolder builder;
    /**
     * Culture key: the sole basis of equals and hashCode and the key into collatorCache.
     */
    private int configKey;
    /**
     * Filled lazily by getCollator; null until the first collator-based comparison or collation
     * key.
     */
    private Collator collator;
    /**
     * Shared by every instance, so CompareInfo objects with the same key get the same Collator;
     * reads and writes go through lock.
     */
    private static HashMap<Integer, Collator> collatorCache = new HashMap<Integer, Collator>();
    private static final Object lock = new Object();
    /**
     * Mask of the option bits the comparison methods accept; any bit outside it makes them throw.
     * It contains 0x40000000 and 0x10000000, which compareWithCollator tests, and the bits 0x1 to
     * 0x10.
     */
    private static final long CONFIG_SEED = 0x7000001FL;
    /**
     * Narrower mask for the search, prefix and suffix methods: CONFIG_SEED without bit 0x20000000,
     * so that bit passes compareFlags but is rejected by indexOf and the others.
     */
    private static final long HASH_SEED = 0x5000001FL;

    private CompareInfo() {
    }

    public int getConfigKey() {
        return configKey;
    }

    /**
     * Captures the LCID at once; the builder is kept so a Collator can be created for its locale
     * later.
     */
    public CompareInfo(ContextHolder builder) {
        this.builder = builder;
        configKey = builder.getLcid();
    }

    /**
     * Both factories build a ContextHolder and return the CompareInfo its getNumberFormat yields;
     * only this form rejects null explicitly.
     */
    public static CompareInfo fromString(final String name) {
        if (name == null)
            throw new NullArgumentException("");
        return new ContextHolder(name).getNumberFormat();
    }

    public static CompareInfo fromInt(final int lcid) {
        return new ContextHolder(lcid).getNumberFormat();
    }

    /**
     * Two instances are equal exactly when their keys match, consistent with hashCode returning
     * that key; the builder is not compared.
     */
    @Override
    public boolean equals(final Object value) {
        CompareInfo rcc = (value instanceof CompareInfo) ? (CompareInfo) value : null;
        if (rcc == null)
            return false;

        if (rcc.configKey == this.configKey)
            return true;
        return false;
    }

    /**
     * Options 0 pass the mask and select the collator path with tertiary strength and no
     * decomposition.
     */
    public int compare(String str1, String str2) {
        return compareFlags(str1, str2, 0);
    }

    /**
     * Null handling comes before any collation: null equals null and sorts before any non-null
     * string. Two empty strings return 0 without touching the collator.
     */
    public int compareFlags(String str1, String str2, long options) {
        if ((options & CONFIG_SEED) != options) {
            throw new ArgumentException2(MessageResources.getMessage(""));
        }

        if (str1 == null) {
            if (str2 == null) {
                return 0;
            } else {
                return -1;
            }
        }

        if (str2 == null) {
            return 1;
        }
        if (str1.length() == 0 && str2.length() == 0) {
            return 0;
        }

        return compareWithCollator(str1, 0, str1.length(), str2, 0, str2.length(), options);
    }

    public int regionCompare(String str1, int offset1, int length1, String str2, int offset2, int length2) {
        return regionCompare(str1, offset1, length1, str2, offset2, length2, 0);
    }

    /**
     * Compares length1 chars of str1 from offset1 with length2 chars of str2 from offset2.
     */
    public int regionCompare(String str1, int offset1, int length1, String str2, int offset2, int length2, long options) {
        if ((options & CONFIG_SEED) != options) {
            throw new ArgumentException2(StringResources.getString(""));
        }

        if (str1 == null) {
            if (str2 == null) {
                return 0;
            } else {
                return -1;
            }
        }

        if (str2 == null) {
            return 1;
        }
        // If both regions are empty (empty string, offset at the end, or zero length) the result
        // is 0 and the offsets are not validated, so regionCompare("ab", 2, 0, "x", 9, 0) returns
        // 0 even though 9 lies past "x".
        if ((str1.length() != 0 && offset1 != str1.length() && length1 != 0) ||
                (str2.length() != 0 && offset2 != str2.length() && length2 != 0)) {

            // Any negative offset or length throws; otherwise each region must fit its string,
            // e.g. offset 2 with length 2 on "abc" throws because only 1 char remains.
            if ((offset1 >= 0) && (length1 >= 0) && (offset2 >= 0) && (length2 >= 0)) {
                if (offset1 > str1.length()) {
                    throw new ArgumentException2(StringResources.getString(""));
                }
                if (offset2 > str2.length()) {
                    throw new ArgumentException2(MessageResources.getMessage(""));
                }
                if (length1 > str1.length() - offset1) {
                    throw new ArgumentException2(StringResources.getString(""));
                }
                if (length2 > str2.length() - offset2) {
                    throw new ArgumentException2(MessageResources.getMessage(""));
                }

                return compareWithCollator(str1, offset1, length1, str2, offset2, length2, options);
            } else {
                throw new ArgumentException2(MessageResources.getMessage(""));
            }
        } else {
            return 0;
        }
    }

    public int compareRegion(String str1, int offset1, String str2, int offset2) {
        return compareRegion(str1, offset1, str2, offset2, 0);
    }

    /**
     * Compares the tails of both strings from the given offsets to their ends, with the same
     * empty-region rule as regionCompare and no length checks, since each length is derived.
     */
    public int compareRegion(String str1, int offset1, String str2, int offset2, long options) {
        if ((options & CONFIG_SEED) != options) {
            throw new ArgumentException2(MessageResources.getMessage(""));
        }

        if (str1 == null) {
            if (str2 == null) {
                return 0;
            } else {
                return -1;
            }
        }

        if (str2 == null) {
            return 1;
        }
        if ((str1.length() != 0 && offset1 != str1.length()) ||
                (str2.length() != 0 && offset2 != str2.length())) {
            if ((offset1 >= 0) && (offset2 >= 0)) {
                if (offset1 > str1.length()) {
                    throw new ArgumentException2(MessageResources.getMessage(""));
                }
                if (offset2 > str2.length()) {
                    throw new ArgumentException2(StringResources.getString(""));
                }

                return compareWithCollator(str1, offset1, str1.length() - offset1, str2, offset2,
                        str2.length() - offset2, options);
            } else {
                throw new ArgumentException2(StringResources.getString(""));
            }
        } else {
            return 0;
        }
    }

    /**
     * Callers pass ranges already checked against the strings; substring would throw otherwise.
     */
    private int compareWithCollator(String str1, int offset1, int length1,
                                    String str2, int offset2, int length2, long options) {
        String a = str1.substring(offset1, offset1 + length1);
        String b = str2.substring(offset2, offset2 + length2);

        // 0x40000000 is plain ordinal, 0x10000000 ordinal ignoring case
        if (options == 0x40000000L || options == 0x10000000L) {
            return compareSimple(a, b, options == 0x10000000L ? true : false);
        } else {
            // Collator levels: 2 is TERTIARY, 1 SECONDARY, 0 PRIMARY; decomposition 0 is
            // NO_DECOMPOSITION, 1 CANONICAL_DECOMPOSITION, 2 FULL_DECOMPOSITION.
            int strength = 2;
            int decomposition = 0;

            // Bit 0x1 or the ignore-case bit drops strength to SECONDARY, and bit 0x2 on top drops
            // it to PRIMARY. For options 0x3, strength becomes 0 and the branch below sets
            // decomposition 1.
            if (((options & 1L) == 1L) ||
                    ((options & 0x10000000L) == 0x10000000L)) {
                if ((options & 2L) == 2L) {
                    strength = 0;
                } else {
                    strength = 1;
                }
            }

            // Any of bits 0x4, 0x8 or 0x10 forces full decomposition, overriding the canonical
            // choice that bit 0x2 alone would make.
            if (((options & 8L) == 8L) ||
                    ((options & 4L) == 4L) ||
                    ((options & 0x10L) == 0x10L)) {
                decomposition = 2;
            } else if ((options & 2L) == 2L) {
                decomposition = 1;
            }
            Collator collator = this.getCollator();

            // These settings stay on the cached Collator, which other instances with the same key
            // share, so they are applied before every compare.
            collator.setStrength(strength);
            collator.setDecomposition(decomposition);

            return collator.compare(a, b);
        }
    }

    /**
     * Ordinal comparison by UTF-16 code unit, optionally after upper-casing both strings with the
     * invariant culture.
     */
    private int compareSimple(String str1, String str2, boolean ignoreCase) {
        if (ignoreCase) {
            str1 = StringHelper.toUpperCaseLocale(str1, ContextHolder.getCachedInvariant());
            str2 = StringHelper.toUpperCaseLocale(str2, ContextHolder.getCachedInvariant());
        }

        int index = 0;
        int finalresult = 0;
        int result = 0;

        // Returns the raw difference of the first differing chars, not just its sign: "abc" vs
        // "abd" gives 'c' - 'd' = -1, and "aZ" vs "aa" gives 'Z' - 'a' = -7. i and index advance
        // together.
        for (int i = 0; i < str1.length() && index < str2.length(); i++) {
            if (str1.charAt(index) != str2.charAt(index)) {
                result = str1.charAt(index) - str2.charAt(index);
                finalresult = result;
                break;
            }
            index = index + 1;
        }

        // With no differing char the shorter string is less, normalized to -1 or 1: "ab" vs "abc"
        // gives -1.
        if (finalresult == 0 && str1.length() != str2.length()) {
            finalresult = (str1.length() - str2.length() > 0) ? 1 : -1;
        }

        return finalresult;
    }

    /**
     * Fills the instance field from the static cache when possible, otherwise with a new Collator
     * for the builder's locale; the result is then stored back under configKey.
     */
    private Collator getCollator() {
        if (collator == null) {
            synchronized (lock) {
                collator = collatorCache.get(configKey);
            }
            if (collator == null) {
                collator = Collator.getInstance(ContextHolder.toLocale(builder));
            }

            synchronized (lock) {
                collatorCache.put(configKey, collator);
            }
        }
        return collator;
    }

    /**
     * The overloads default startIndex to 0, count to the rest of the string from startIndex, and
     * options to 0.
     */
    public int indexOf(String str, String value) {
        return indexOf(str, value, 0, str.length(), 0);
    }

    public int indexOf(String str, String value, long options) {
        return indexOf(str, value, 0, str.length(), options);
    }

    public int indexOf(String str, String value, int startIndex) {
        return indexOf(str, value, startIndex, str.length() - startIndex, 0);
    }

    public int indexOf(String str, String value, int startIndex, long options) {
        return indexOf(str, value, startIndex, str.length() - startIndex, options);
    }

    public int indexOf(String str, String value, int startIndex, int count) {
        return indexOf(str, value, startIndex, count, 0);
    }

    /**
     * Arguments are checked in order: nulls, startIndex, count within the string, then the option
     * mask.
     */
    public int indexOf(String str, String value, int startIndex, int count, long options) {
        if (str == null) {
            throw new NullArgumentException("");
        }
        if (value == null) {
            throw new NullArgumentException("");
        }
        if (startIndex < 0) {
            throw new ArgumentOutOfRangeException2(StringResources.getString(""));
        }
        if (count < 0 || str.length() - startIndex < count) {
            throw new ArgumentOutOfRangeException2(MessageResources.getMessage(""));
        }
        if ((options & HASH_SEED) != options) {
            throw new ArgumentException2(StringResources.getString(""));
        }

        // An empty value matches at startIndex even when count is 0, because this test comes
        // before the count test.
        if (value.length() == 0) {
            return startIndex;
        }

        if (count == 0) {
            return -1;
        }

        // When both strings have equal length, the search region is compared with the whole value
        // in one regionCompare, and a match returns startIndex.
        if (str.length() == value.length()) {
            if (regionCompare(str, startIndex, count, value, 0, value.length(), options) == 0) {
                return startIndex;
            } else {
                return -1;
            }
        }

        int i = startIndex;
        // Tests each position in the range; the window is cut short at the string end, and a match
        // must also end within startIndex + count. For indexOf("abcabc", "bc", 2, 4): i = 2 gives
        // "ca", i = 3 "ab", i = 4 "bc", which ends at 6 = 2 + 4, so 4 is returned.
        while (i < startIndex + count) {
            int mumLength = value.length();
            int leftcount = str.length() - i;
            String tempstr = StringHelper.substringCount(str, i, Math.min(mumLength, leftcount));
            if (compareFlags(tempstr, value, options) == 0 && ((i >= startIndex) && (i + mumLength) <= (count + startIndex))) {
                return i;
            }

            i = i + 1;
        }

        return -1;
    }

    /**
     * The defaults search backwards from the last char over the whole string; with an explicit
     * startIndex, count is startIndex + 1, reaching back to index 0. An empty str makes startIndex
     * -1 and throws.
     */
    public int lastIndexOf(String str, String value) {
        return lastIndexOf(str, value, str.length() - 1, str.length(), 0);
    }

    public int lastIndexOf(String str, String value, long options) {
        return lastIndexOf(str, value, str.length() - 1, str.length(), options);
    }

    public int lastIndexOf(String str, String value, int startIndex) {
        return lastIndexOf(str, value, startIndex, startIndex + 1, 0);
    }

    public int lastIndexOf(String str, String value, int startIndex, long options) {
        return lastIndexOf(str, value, startIndex, startIndex + 1, options);
    }

    public int lastIndexOf(String str, String value, int startIndex, int count) {
        return lastIndexOf(str, value, startIndex, count, 0);
    }

    public int lastIndexOf(String str, String value, int startIndex, int count, long options) {
        if (str == null) {
            throw new NullArgumentException("");
        }
        if (value == null) {
            throw new NullArgumentException("");
        }
        if (startIndex < 0) {
            throw new ArgumentOutOfRangeException2(StringResources.getString(""));
        }
        // The range runs from startIndex back to startIndex - count + 1, which may not fall below
        // 0.
        if (count < 0 || startIndex - count < -1) {
            throw new ArgumentOutOfRangeException2(MessageResources.getMessage(""));
        }
        if ((options & HASH_SEED) != options) {
            throw new ArgumentException2(StringResources.getString(""));
        }

        // Unlike indexOf, count 0 is checked before the empty value, so an empty value with count
        // 0 gives -1.
        if (count == 0) {
            return -1;
        }

        int valueLength = value.length();

        if (valueLength == 0) {
            return startIndex;
        }

        // Equal lengths compare the whole strings and return 0 on a match, ignoring startIndex and
        // count.
        if (str.length() == value.length()) {
            if (compareFlags(str, value, options) == 0) {
                return 0;
            } else {
                return -1;
            }
        }

        int currentIndex = startIndex;

        // Walks down from startIndex; a match counts only if it ends at or before startIndex and
        // value fits in count. For lastIndexOf("abcabc", "bc"): index 5 gives the one-char window
        // "c", and index 4 gives "bc", which ends at 5, so 4 is returned.
        while (currentIndex > startIndex - count) {
            int matchLength = value.length();
            String sourceStr = StringHelper.substringCount(str, currentIndex,
                    Math.min(matchLength, str.length() - currentIndex));

            if (compareFlags(sourceStr, value, options) == 0) {
                if (currentIndex <= startIndex && currentIndex >= startIndex - count) {
                    int endPosition = currentIndex + matchLength - 1;

                    if (endPosition <= startIndex && valueLength <= count) {
                        return currentIndex;
                    }
                }
            }
            currentIndex = currentIndex - 1;
        }
        return -1;
    }

    public boolean startsWith(String str1, String str2) {
        return startsWithFlags(str1, str2, 0);
    }

    /**
     * Returns false when str1 is shorter than the prefix; otherwise the first str2.length() chars
     * of str1 are compared with all of str2 under the given options.
     */
    public boolean startsWithFlags(String str1, String str2, long options) {
        if (str1 == null) {
            throw new NullArgumentException("");
        }
        if (str2 == null) {
            throw new NullArgumentException(StringResources.getString(""));
        }
        if ((options & HASH_SEED) != options) {
            throw new ArgumentException2(MessageResources.getMessage(""));
        }

        if (str1.length() < str2.length()) {
            return false;
        }
        if (regionCompare(str1, 0, str2.length(), str2, 0, str2.length(), options) == 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Uses whatever strength and decomposition the cached Collator was last set to.
     */
    public CollationKey getCollationKey(String str) {
        return getCollator().getCollationKey(str);
    }

    /**
     * Same mapping as compareWithCollator, except that only bit 0x1 lowers strength; the
     * ignore-case bit has no effect here, and options are not checked against a mask.
     */
    public CollationKey getCollationKey(String str, long options) {
        int strength;
        if ((options & 1) == 1) {
            if ((options & 2) == 2) {
                strength = 0;
            } else {
                strength = 1;
            }
        } else {
            strength = 2;
        }

        int decomposition = 0;
        if (((options & 0x8) == 0x8) ||
                ((options & 0x4) == 0x4) ||
                ((options & 0x10) == 0x10)) {
            decomposition = 2;
        } else if ((options & 0x2) == 0x2) {
            decomposition = 1;
        }

        Collator collator = this.getCollator();
        collator.setStrength(strength);
        collator.setDecomposition(decomposition);

        return collator.getCollationKey(str);
    }

    public int indexOfChar(String str, char value) {
        return indexOfCharFlags(str, value, 0, str.length(), 0);
    }

    public int indexOfChar(String str, char value, int startIndex) {
        return indexOfCharFlags(str, value, startIndex, str.length() - startIndex, 0);
    }

    public int indexOfChar(String str, char value, int startIndex, int count) {
        return indexOfCharFlags(str, value, startIndex, count, 0);
    }

    public int indexOfChar(String str, char value, long options) {
        return indexOfCharFlags(str, value, 0, str.length(), options);
    }

    public int indexOfChar(String str, char value, int startIndex, long options) {
        return indexOfCharFlags(str, value, startIndex, str.length() - startIndex, options);
    }

    /**
     * Validated like indexOf; count 0 returns -1 only after validation.
     */
    public int indexOfCharFlags(String str, char value, int startIndex, int count, long options) {
        if (str == null) {
            throw new NullArgumentException("");
        }
        if (startIndex < 0) {
            throw new ArgumentOutOfRangeException2(MessageResources.getMessage(""));
        }
        if ((count < 0) || (str.length() - startIndex < count)) {
            throw new ArgumentOutOfRangeException2(StringResources.getString(""));
        }
        if ((options & HASH_SEED) != options) {
            throw new ArgumentException2(MessageResources.getMessage(""));
        }

        if (count == 0) {
            return -1;
        }

        int currentIndex = startIndex;

        // ordinal search compares raw chars
        if ((options & 0x40000000L) != 0) {
            while (currentIndex < startIndex + count) {
                if (str.charAt(currentIndex) == value) {
                    return currentIndex;
                }
                currentIndex = currentIndex + 1;
            }
        } else {
            // Each char is compared as a one-char string through compareFlags, so the rules apply
            // to single chars; options 0x10000000 alone match 'a' against 'A' through
            // compareSimple.
            while (currentIndex < startIndex + count) {
                String sourceStr = Character.toString(str.charAt(currentIndex));
                String targetStr = Character.toString(value);

                if (compareFlags(sourceStr, targetStr, options) == 0) {
                    return currentIndex;
                }
                currentIndex = currentIndex + 1;
            }
        }

        return -1;
    }

    public int lastIndexOfChar(String str, char value) {
        return lastIndexOfCharFlags(str, value, str.length() - 1, str.length(), 0);
    }

    public int lastIndexOfChar(String str, char value, int startIndex) {
        return lastIndexOfCharFlags(str, value, startIndex, startIndex + 1, 0);
    }

    public int lastIndexOfChar(String str, char value, int startIndex, int count) {
        return lastIndexOfCharFlags(str, value, startIndex, count, 0);
    }

    public int lastIndexOfChar(String str, char value, long options) {
        return lastIndexOfCharFlags(str, value, str.length() - 1, str.length(), options);
    }

    public int lastIndexOfChar(String str, char value, int startIndex, long options) {
        return lastIndexOfCharFlags(str, value, startIndex, startIndex + 1, options);
    }

    /**
     * Mirror of indexOfCharFlags that scans from startIndex down to startIndex - count + 1, with
     * the same range rule as lastIndexOf.
     */
    public int lastIndexOfCharFlags(String str, char value, int startIndex, int count, long options) {
        if (str == null) {
            throw new NullArgumentException("");
        }
        if ((startIndex < 0)) {
            throw new ArgumentOutOfRangeException2(StringResources.getString(""));
        }
        if (count < 0 || (startIndex - count) < -1) {
            throw new ArgumentOutOfRangeException2(MessageResources.getMessage(""));
        }
        if ((options & HASH_SEED) != options) {
            throw new ArgumentException2(StringResources.getString(""));
        }

        if (count == 0) {
            return -1;
        }

        int currentIndex = startIndex;

        // ordinal search compares raw chars
        if ((options & 0x40000000L) != 0) {
            while (currentIndex > startIndex - count) {
                if (str.charAt(currentIndex) == value) {
                    return currentIndex;
                }
                currentIndex = currentIndex - 1;
            }
            return -1;
        }

        while (currentIndex > startIndex - count) {
            String sourceStr = Character.toString(str.charAt(currentIndex));
            String targetStr = Character.toString(value);

            if (compareFlags(sourceStr, targetStr, options) == 0) {
                return currentIndex;
            }
            currentIndex = currentIndex - 1;
        }

        return -1;
    }

    public boolean endsWith(String str, String value) {
        return endsWithFlags(str, value, 0);
    }

    /**
     * Compares the last value.length() chars of str with all of value; a value longer than str
     * returns false without comparing.
     */
    public boolean endsWithFlags(String str, String value, long options) {
        if (str == null) {
            throw new NullArgumentException("");
        }
        if (value == null) {
            throw new NullArgumentException(StringResources.getString(""));
        }
        if ((options & HASH_SEED) != options) {
            throw new ArgumentException2(MessageResources.getMessage(""));
        }

        if (str.length() < value.length()) {
            return false;
        }

        if (regionCompare(str, str.length() - value.length(), value.length(),
                value, 0, value.length(), options) == 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Consistent with equals, which also depends only on configKey.
     */
    @Override
    public int hashCode() {
        return getConfigKey();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(MessageResources.getMessage(""));
        sb.append(configKey);
        return sb.toString();
    }
}

/*
 * Converts between UTF-16 text and Unicode code points. Small predicates sort chars into high or
 * low surrogates and ints into valid or supplementary code points. toCodePoint and codePointAt
 * join a surrogate pair into one code point, and codePointToString splits a supplementary code
 * point back into a pair. toCodePoints walks a string through CodePointIterable into an int array,
 * while fromCodePoints and codePointRangeToString rebuild a string by appending codePointToString
 * for each element. All methods are static and share only the range constants.
 */
package com.spire.pdf.packages;

import java.util.Iterator;

public class CharUtil {
	 
	    /**
	     * In a pair the high unit (0xD800–0xDBFF) comes first and the low unit (0xDC00–0xDFFF)
	     * second.
	     */
	    private static final int HIGH_SURROGATE_MIN = 0xD800;
	    private static final int HIGH_SURROGATE_MAX = 0xDBFF;
	    private static final int LOW_SURROGATE_MIN = 0xDC00;
	    private static final int LOW_SURROGATE_MAX = 0xDFFF;
	    /**
	     * This is the smallest code point that needs a surrogate pair, and 0x10FFFF is the largest
	     * code point that can exist.
	     */
	    private static final int SUPPLEMENTARY_MIN = 0x10000;
	    private static final int CODE_POINT_MAX = 0x10FFFF;
	    
	    public static boolean isSurrogate(char utf16Char) {

	        return isHighSurrogate(utf16Char) || isLowSurrogate(utf16Char);
	    }
	    
	    public static boolean isValidCodePoint(int utf32Char) {

	        // Rejects negatives, the whole surrogate block 0xD800–0xDFFF and anything above
	        // 0x10FFFF; for example, 0xDC00 is rejected and 0xE000 is accepted.
	        return (utf32Char >= 0x0000 && utf32Char < HIGH_SURROGATE_MIN)
	                || (utf32Char > LOW_SURROGATE_MAX && utf32Char <= CODE_POINT_MAX);
	    }

	    public static boolean isSurrogatePairAt(String s, int index) {

	        if (s == null)
	            throw new NullPointerException("");

	        if (index < 0 || index >= s.length())
	            throw new IllegalArgumentException(MessageDecoder.decode(""));

	        // A unit in the last position has no partner, and returning here also keeps
	        // charAt(index + 1) in bounds.
	        if (index == s.length() - 1)
	            return false;

	        return (isHighSurrogate((char) s.charAt(index)) && isLowSurrogate((char) s.charAt(index + 1)));
	    }

	    public static boolean isHighSurrogate(char utf16Char) {

	        return utf16Char >= HIGH_SURROGATE_MIN && utf16Char <= HIGH_SURROGATE_MAX;
	    }

	    public static boolean isLowSurrogate(char utf16Char) {

	        return utf16Char >= LOW_SURROGATE_MIN && utf16Char <= LOW_SURROGATE_MAX;
	    }

	    public static int toCodePoint(char highSurrogate, char lowSurrogate) {

	        // check high surrogate
	        if (!isHighSurrogate(highSurrogate)) {

	            throw new IllegalArgumentException(EncodedStrings.decode(""));
	        }

	        // check low surrogate
	        if (!isLowSurrogate(lowSurrogate)) {

	            throw new IllegalArgumentException(MessageDecoder.decode(""));
	        }

	        // Each high surrogate covers 0x400 code points. For example, 0xD83D with 0xDE00 gives
	        // 0x3D*0x400 + 0x200 + 0x10000 = 0x1F600.
	        return (highSurrogate - HIGH_SURROGATE_MIN) * 0x400 + (lowSurrogate - LOW_SURROGATE_MIN)
	                + SUPPLEMENTARY_MIN;
	    }

	    public static int codePointAt(String s, int index) {

	        if (s == null)
	            throw new NullPointerException("");

	        if (index < 0 || index >= s.length())
	            throw new IllegalArgumentException(EncodedStrings.decode(""));

	        // A unit outside the surrogate block is its own code point.
	        if (!CharUtil.isSurrogate((char) s.charAt(index))) {
	            return s.charAt(index);
	        }

	        // Only a high surrogate followed by a low one is combined; a lone low surrogate, or a
	        // high one without a low partner, falls through to the exception.
	        if (CharUtil.isSurrogatePairAt(s, index)) {
	            return CharUtil.toCodePoint((char) s.charAt(index), (char) s.charAt(index + 1));
	        }

	        throw new IllegalArgumentException(MessageDecoder.decode(""));
	    }

	    public static int[] toCodePoints(String text) {

	        // Input that StringUtils2.isNotEmpty rejects yields a zero-length array instead of
	        // being iterated.
	        if (!StringUtils2.isNotEmpty(text)) {
	            return new int[0];
	        }

	        IntArrayList array = new IntArrayList();
	        // The iterator yields one value per code point, so the array can be shorter than
	        // text.length() when the text holds surrogate pairs.
	        Iterator<Integer> iterator = new CodePointIterable(text).iterator();

	        while (iterator.hasNext()) {
	            int codePoint = iterator.next();
	            array.add(codePoint);
	        }

	        return array.toArray();
	    }
	    
	    public static String fromCodePoints(int[] codePoints) {

	        // A null or empty array gives an empty string.
	        if (codePoints == null || codePoints.length < 1)
	            return "";

	        StringBuilder result = new StringBuilder();
	        // An invalid element, such as a lone surrogate value, makes codePointToString throw
	        // partway through, and the partial result is lost.
	        for (int codePoint : codePoints)
	            StringHelper.append(result, CharUtil.codePointToString(codePoint));

	        return result.toString();
	    }
	    
	    public static String codePointToString(int utf32Char) {

	        if (!CharUtil.isValidCodePoint(utf32Char)) {

	            throw new IllegalArgumentException(EncodedStrings.decode(""));
	        }

	        if (CharUtil.isSupplementary(utf32Char)) {

	            // Inverse of toCodePoint. For example, 0x1F600 - 0x10000 = 0xF600; 0xF600 / 0x400
	            // = 0x3D gives high 0xD83D, and 0xF600 % 0x400 = 0x200 gives low 0xDE00.
	            char high = (char) ((utf32Char - SUPPLEMENTARY_MIN) / 0x400 + HIGH_SURROGATE_MIN);
	            char low = (char) ((utf32Char - SUPPLEMENTARY_MIN) % 0x400 + LOW_SURROGATE_MIN);

	            return new String(new char[] { high, low });
	        }

	        // A code point below 0x10000 fits in a single char.
	        return StringHelper.repeatChar((char) utf32Char, 1);
	    }
	    
	    public static boolean isSupplementary(int utf32Char) {

	        return utf32Char >= SUPPLEMENTARY_MIN && utf32Char <= CODE_POINT_MAX;
	    }

	    /**
	     * Converts codePoints[start, end) to a string. end is exclusive, so end == start gives an
	     * empty string.
	     */
	    public static String codePointRangeToString(int[] codePoints, int start, int end) {

	        // The null/empty check comes before the bounds checks, so an empty array returns an
	        // empty string whatever start and end are.
	        if (codePoints == null || codePoints.length < 1)
	            return "";

	        // start must index an existing element even when end equals start.
	        if (start < 0 || start >= codePoints.length)
	            throw new IllegalArgumentException(EncodedStrings.decode(""));

	        if (end < start || end > codePoints.length)
	            throw new IllegalArgumentException(MessageDecoder.decode(""));

	        StringBuilder buffer = new StringBuilder();
	        for (int i = start; i < end; i++) {
	            StringHelper.append(buffer, CharUtil.codePointToString(codePoints[i]));
	        }

	        return buffer.toString();
	    }
}

package com.spire.pdf.packages;

/**
 * A helper class for keyword matching
 */
public class KeywordMatcher {

	private KeywordMatcher() {
	}

	/**
	 * Returns whether the lower-cased word matches the keyword. A word of the
	 * keyword's length must match it exactly; a shorter word must equal the
	 * first <code>minprefixlen</code> characters of the keyword.
	 */
	public static boolean matchesKeywordPrefix(String word,
			String keyword, int minprefixlen) {
		int wordlength;

		word = StringHelper.toLower(word,
				ContextHolder.getCachedInvariant());
		wordlength = word.length();

		if (wordlength > keyword.length())
			return false; // word can't possibly contain keyword

		else if (wordlength == keyword.length())
			// must be exact match
			return StringHelper.equalsOrdinal(word,
					keyword);
		else
			return StringHelper.equalsOrdinal(word,
					keyword.substring(0, 0 + minprefixlen));
	}
}

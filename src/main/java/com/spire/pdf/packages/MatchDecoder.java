package com.spire.pdf.packages;

/**
 * Gives the text that replaces one match of a regular expression (see
 * {@link FontDirectory#replace(String, MatchDecoder)}).
 */
public interface MatchDecoder {

    /**
     * m gives the matched text and its groups to build the replacement from.
     */
    String decode(MatchResult m);
}

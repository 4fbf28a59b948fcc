package com.spire.pdf.packages;

import java.util.Arrays;
import java.util.EnumSet;

/**
 * A transition of the CSS parser's state: from one mode to another on one of the given tokens (on any
 * token when none is given). A rule made with {@link #of(TokenType...)} accepts its tokens in every mode
 * and leaves the mode as it is.
 */
public class TransitionRule {
    private final ParserMode from;
    private final ParserMode to;
    private final EnumSet<TokenType> tokens;

    public TransitionRule(ParserMode from, ParserMode to, TokenType... tokens) {
        this.from = from;
        this.to = to;
        // An empty list is stored as null, meaning any token. The check is needed because
        // EnumSet.copyOf throws on an empty collection.
        this.tokens = tokens.length == 0 ? null : EnumSet.copyOf(Arrays.asList(tokens));
    }

    /** A rule accepting the tokens in any mode, without changing it. */
    public static TransitionRule of(TokenType... tokens) {
        return new TransitionRule(null, null, tokens);
    }

    /**
     * Whether the rule applies to the token in the current mode; if so, result[0] is the mode to go to.
     */
    public boolean tryMatch(ParserMode current, TokenType token, ParserMode[] result) {
        // A null source mode matches every mode.
        if (from != null && from != current) {
            return false;
        }
        if (tokens != null && !tokens.contains(token)) {
            return false;
        }
        // A null target keeps the current mode. The result array needs at least one slot and is
        // left untouched on a false return.
        result[0] = to == null ? current : to;
        return true;
    }
}

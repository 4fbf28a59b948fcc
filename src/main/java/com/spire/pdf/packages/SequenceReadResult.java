package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * What a {@link SequenceReader} read: its status, the value tokens in their order and the token
 * to name in a parse error (the empty token when no value token was found).
 */
public class SequenceReadResult {
    /** Whether the reading found a value. */
    public enum Status {
        /**
         * SUCCESS when at least one value token was read; NO_VALUE otherwise.
         */
        SUCCESS, NO_VALUE
    }

    private final Status status;
    private final IGenericList<Token> items;
    private final Token token;

    public SequenceReadResult(Status status, IGenericList<Token> items, Token token) {
        this.status = status;
        this.items = items;
        this.token = token;
    }

    public Status getStatus() {
        return status;
    }

    /** The value tokens, in their order. */
    public IGenericList<Token> getItems() {
        return items;
    }

    /** The first value token, or the empty token when there is none. */
    public Token getToken() {
        return token;
    }
}

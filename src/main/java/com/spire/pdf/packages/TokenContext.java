package com.spire.pdf.packages;

/**
 * The places a lexer is set up for by {@link TokenWriter#writeFor}: each gives the token
 * definitions the lexer reads there, and whether it reads strictly.
 */
public enum TokenContext {
    CATALOG,
    END,
    APPEARANCE,
    FALLBACK,
    VERSION,
    BOOLEAN,
    INFO
}

package com.spire.pdf.packages;

/**
 * Where the parser of a token sequence stands: at the start, or after a name, an operand, a literal or a delimiter.
 */
public enum TokenParseState {
    /**
     * These states carry no codes; only their names tell them apart.
     */
    START, AFTER_NAME, AFTER_OPERAND, AFTER_LITERAL, AFTER_DELIMITER
}

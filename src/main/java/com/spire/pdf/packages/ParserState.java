/*
 * Kinds of token a parser can be at, with numeric codes and names for lookups and error messages;
 * getValue and getCode give the same number, and getName and describe give the same text.
 */
package com.spire.pdf.packages;

/**
 * The kind of the token a parser or tokenizer stands at.
 */
public enum ParserState {
    /**
     * The constants are in alphabetical order and the numeric codes come from position (ACCEPTED
     * 0, ARRAY_END 1, ARRAY_START 2), so inserting or reordering a kind renumbers every later one.
     */
    ACCEPTED,
    ARRAY_END,
    ARRAY_START,
    ATTRIBUTE_END,
    ATTRIBUTE_START,
    ATTRIBUTE_VALUE_SEPARATOR,
    BOOLEAN_START,
    CHAIN_LINK,
    CHAIN_SEPARATOR,
    CHAR_START,
    DEFAULT,
    DICT_END,
    DICT_START,
    ENCODED,
    END_OF_INPUT,
    ENTRY_END,
    EOF,
    FUNCTION,
    HASH,
    HEX_START,
    IDENT,
    IDENTIFIER,
    INDIRECT_REF_MARK,
    INTEGER_START,
    LITERAL_BACKSLASH,
    LITERAL_END,
    LITERAL_ESCAPE,
    LITERAL_START,
    NAME_START,
    NEGATION,
    NONE,
    NTH_ARGUMENT,
    NULL_KEYWORD,
    NUMBER,
    NUMBER_START,
    PENDING_NUMBER,
    REF_KEYWORD,
    SEPARATOR,
    SEQUENCE_END,
    SKIPPED_PREFIX,
    STREAM_BEGIN,
    STREAM_KEYWORD,
    STRING,
    TEXT,
    TEXT_START,
    TOKEN_BACKWARDS,
    TOKEN_BOTH,
    TOKEN_FORWARDS,
    TOKEN_NONE,
    TRAILER,
    TYPE_KEYWORD_EIGHTH,
    TYPE_KEYWORD_FIFTH,
    TYPE_KEYWORD_FIRST,
    TYPE_KEYWORD_FOURTH,
    TYPE_KEYWORD_NINTH,
    TYPE_KEYWORD_SECOND,
    TYPE_KEYWORD_SEVENTH,
    TYPE_KEYWORD_SIXTH,
    TYPE_KEYWORD_TENTH,
    TYPE_KEYWORD_THIRD,
    UNKNOWN,
    XREF_KEYWORD;

    public int getValue() {
        return ordinal();
    }

    /**
     * Identical to getValue: both are the ordinal.
     */
    public int getCode() {
        return ordinal();
    }

    public String getName() {
        return name();
    }

    /** The kind's name, for parse error messages. */
    public String describe() {
        return name();
    }
}

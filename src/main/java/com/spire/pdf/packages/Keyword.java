package com.spire.pdf.packages;

/**
 * The keywords of the white-space property, in the order KeywordConverter lists their names:
 * normal, then the kept-spaces keyword (EMPTY), nowrap, then the two wrapping variants of kept
 * spaces (EMPTY_B, EMPTY_C); the names of the hidden ones are not spelled out here.
 */
public enum Keyword
{
    /**
     * Keep this order matched to KeywordConverter's list of names; change both together.
     */
    NORMAL,
    EMPTY,
    NOWRAP,
    EMPTY_B,
    EMPTY_C
}

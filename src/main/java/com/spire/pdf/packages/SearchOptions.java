package com.spire.pdf.packages;

/**
 * How a node's attributes are checked against a list: all of them required, or none allowed.
 */
public enum SearchOptions {
    /**
     * REQUIRE: every listed attribute must be present; FORBID: none may be.
     */
    REQUIRE, FORBID
}

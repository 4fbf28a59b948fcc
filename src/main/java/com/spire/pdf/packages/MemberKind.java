package com.spire.pdf.packages;

/**
 * The kind of a reflected Java member whose name is being formatted.
 */
public enum MemberKind {
    Constructor,
    Field,
    Method,
    Property
}

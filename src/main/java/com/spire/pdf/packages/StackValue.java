package com.spire.pdf.packages;

/**
 * The kind of a value on a font program's operand stack.
 */
public enum StackValue {
    NONE,
    INT,
    INTEGER,
    REAL,
    DOUBLE,
    OPERAND,
    OPERATOR
}

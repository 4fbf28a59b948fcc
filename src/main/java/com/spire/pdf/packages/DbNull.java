package com.spire.pdf.packages;

/**
 * The type of a database null (type code 2 among the value type codes): a value that is missing,
 * as opposed to a null reference.
 */
public final class DbNull {
    /**
     * The private constructor keeps other classes from making instances.
     */
    private DbNull() {
    }
}

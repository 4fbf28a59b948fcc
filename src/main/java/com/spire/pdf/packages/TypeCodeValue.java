/*
 * IntegerValue2 subtype whose getKind always reports the constant 115.
 */
package com.spire.pdf.packages;

public final class TypeCodeValue extends IntegerValue2 {

    @Override
    public int getKind() {
        return 115;
    }
}

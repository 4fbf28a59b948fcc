package com.spire.pdf.packages;

/**
 * The anyAtomicType datatype of the XQuery types: the base of the untyped atomic and duration
 * types.
 */
public class ValueSourceBase extends SharedSettings {

    @Override
    public int getCode() {
        // Subtypes that do not override getCode report this same 10.
        return 10;
    }
}

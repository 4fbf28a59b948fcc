package com.spire.pdf.packages;

/**
 * The family kind of a document's font record: the default, or one of the six kinds its type gives.
 */
public enum FontFamilyKind {
    /**
     * KIND_DEFAULT comes first, so it has ordinal 0.
     */
    KIND_DEFAULT, KIND_A, KIND_B, KIND_C, KIND_D, KIND_E, KIND_F
}

package com.spire.pdf.packages;

/**
 * The kind of a form field read from a document, from its field type (FT: Tx, Ch, Btn, Sig) and flags
 * (Ff: combo, radio, push button).
 */
public enum FieldKind {
    /**
     * NONE stands for no kind; the others follow the FT and Ff values named above.
     */
    NONE,
    TEXT_BOX,
    LIST_BOX,
    COMBO_BOX,
    BUTTON,
    RADIO_BUTTON_LIST,
    CHECK_BOX,
    SIGNATURE
}

package com.aspose.email;

/**
 * The time transparency values of an event, as properties ready to be added to it.
 */
final class TransparencyValue extends TransparencyProperty {
    /**
     * These are shared instances that inherit setValue, so a change to one reaches every user.
     */
    static final TransparencyValue TRANSPARENT = new TransparencyValue("TRANSPARENT");
    static final TransparencyValue OPAQUE = new TransparencyValue("OPAQUE");

    private TransparencyValue(String value) {
        super(value);
    }
}

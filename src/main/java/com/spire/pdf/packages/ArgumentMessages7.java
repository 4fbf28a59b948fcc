package com.spire.pdf.packages;

/**
 * The base of the views over a parsed source structure (its data, its embedded document, its
 * entries): each keeps the source it was made from.
 *
 * The static members are hidden-string stand-ins: the code keeps some of its strings encoded,
 * and these return the empty string instead of decoding anything.
 */
public abstract class ArgumentMessages7 {
    /**
     * Set once by the constructor and shared with subclasses; null is not rejected.
     */
    protected final ByteSource3 source;

    protected ArgumentMessages7(ByteSource3 source) {
        this.source = source;
    }

    /**
     * Static, so it does not depend on any instance's source.
     */
    public static String getMessage(String value) {
        return "";
    }

    public static String decode(String value) {
        return "";
    }
}

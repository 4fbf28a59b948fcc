package com.spire.pdf.packages;

/**
 * Hidden-string stand-in: the code keeps some of its own strings encoded and reads them through
 * this holder. They stay hidden: every member returns the empty string and decodes nothing.
 * (Callers also take shared brushes, a template and an image from it; those are not here yet.)
 */
public final class SharedTemplateRegistry {
    private SharedTemplateRegistry() {
    }

    /**
     * Every member here returns the empty string for any argument, null included, and never reads
     * it.
     */
    public static String decode(String value) {
        return "";
    }

    public static String getLabel(String value) {
        return "";
    }

    public static String getMessage(String value) {
        return "";
    }

    public static String getSuffix(String value) {
        return "";
    }

    public static String lookup(String value) {
        return "";
    }
}

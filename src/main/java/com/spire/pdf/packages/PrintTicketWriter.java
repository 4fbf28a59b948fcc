package com.spire.pdf.packages;

/**
 * Hidden-string stand-in: the code keeps some of its own strings encoded and reads them through
 * this holder. They stay hidden: every member returns the empty string and decodes nothing.
 * (Writing an XPS print ticket, its write and writeDefault, is not here yet.)
 */
public final class PrintTicketWriter {
    /**
     * Not instantiable; all members are static.
     */
    private PrintTicketWriter() {
    }

    /**
     * Gives the empty string for any argument, null included.
     */
    public static String decode(String value) {
        return "";
    }

    public static String decodeString(String value) {
        return "";
    }

    public static String decodeText(String value) {
        return "";
    }

    public static String messagePrefix(String value) {
        return "";
    }
}

package com.spire.pdf.packages;

/**
 * Hidden-string stand-in: the code keeps some of its own strings encoded and reads them through
 * this holder. They stay hidden: every member returns the empty string and decodes nothing.
 */
public final class ZIP32000 {
    private ZIP32000() {
    }

    /**
     * Gives the empty string for any argument.
     */
    public static String unscrambleMessage(String value) {
        return "";
    }
}

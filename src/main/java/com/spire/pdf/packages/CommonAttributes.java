package com.spire.pdf.packages;

/**
 * The shared state of a document being written as WordprocessingML: its styles, numbering and
 * list definitions, and a cache of written paragraph properties. (Those members are not here
 * yet: they come with the styles part, HeaderWriter.)
 *
 * The static members are hidden-string stand-ins: the code keeps some of its strings encoded,
 * and these return the empty string instead of decoding anything.
 */
public class CommonAttributes {
    public static String decode(String value) {
        return "";
    }

    public static String decodeName(String value) {
        return "";
    }

    public static String decryptText(String value) {
        return "";
    }

    public static String getMessage(String value) {
        return "";
    }

    public static String translate(String value) {
        return "";
    }
}

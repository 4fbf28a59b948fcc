package com.spire.pdf.packages;

/**
 * The data an object gives when it is serialized; its callers read nothing from it. Its callers
 * also use it as a hidden-string holder: {@link #transformText} is a stand-in that returns the
 * empty string.
 */
public class SerializationInfo {
    /**
     * The argument is not read.
     */
    public static String transformText(String value) {
        return "";
    }
}

package com.spire.pdf.packages;

/**
 * Hidden-string holder. Stand-in: every member returns the empty string; the hidden strings are
 * not decoded. Its name also types an entry list in SprWNbClosure5: that other class is not
 * written here.
 */
public class StringDecoderD {
    public static String decode(String value) {
        return "";
    }
}

package com.spire.pdf.packages;

// Hidden-string holder: a stand-in whose members return the empty string; the strings stay hidden.
public final class JpegImagePageWatcher {

    private JpegImagePageWatcher() {
    }

    public static String unscrambleText(String s) {
        return "";
    }
}

package com.spire.pdf.packages;

/**
 * Notes in the library's debug log (DebugLog, FINE level) a space the page analysis finds
 * unusually large: how many lines and elements it holds and the area they cover.
 */
public final class TreeLogger {
    private TreeLogger() {
    }

    public static void log(ElementList2 space) {
        // The message, including the counts and bounds, is built on every call, whatever level is
        // enabled.
        DebugLog.writeLine("page analysis: " + space.size() + " lines, " + space.countElements()
                + " elements in " + space.getBounds());
    }
}

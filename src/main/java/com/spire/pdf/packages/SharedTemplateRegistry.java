package com.spire.pdf.packages;

/**
 * Hidden-string stand-in: the code keeps some of its own strings encoded and reads them through
 * this holder. They stay hidden: every member returns the empty string and decodes nothing.
 * Callers also take shared brushes from it: the white, black and background ones are here; the
 * shadow, text and default brushes, the template and the image they take are not here yet.
 */
public final class SharedTemplateRegistry {
    private SharedTemplateRegistry() {
    }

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

    private static Brush4 whiteBrush;
    private static Brush4 blackBrush;

    /** The shared white brush (also the page background); like the predefined brushes it can not be changed. */
    public static TransformablePaint getWhiteBrush() {
        if (whiteBrush == null) {
            whiteBrush = new Brush4(ArgbColor.white());
            whiteBrush.disposable = false;
        }
        return whiteBrush;
    }

    /** The shared black brush. */
    public static TransformablePaint getBlackBrush() {
        if (blackBrush == null) {
            blackBrush = new Brush4(ArgbColor.black());
            blackBrush.disposable = false;
        }
        return blackBrush;
    }

    /** The brush the page is cleared with before it is drawn: the white page. */
    public static TransformablePaint getBackgroundBrush() {
        return getWhiteBrush();
    }
}

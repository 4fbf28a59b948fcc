package com.spire.pdf.packages;

/**
 * Hidden-string stand-in: the code keeps some of its own strings encoded and reads them through
 * this holder. They stay hidden: every member returns the empty string and decodes nothing.
 * (Callers also take shared brushes from it: the solid brushes below. A template and an image
 * are not here yet.)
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

    private static final Brush4 WHITE = shared(ArgbColor.white());
    private static final Brush4 BLACK = shared(ArgbColor.black());
    private static final Brush4 SHADOW = shared(ArgbColor.fromRgb(128, 128, 128));
    private static final Brush4 TEXT = shared(ArgbColor.fromRgb(255, 0, 0));

    private static Brush4 shared(ArgbColor color) {
        Brush4 brush = new Brush4(color);
        brush.disposable = false;
        return brush;
    }

    public static TransformablePaint getWhiteBrush() {
        return WHITE;
    }

    public static TransformablePaint getBlackBrush() {
        return BLACK;
    }

    /** The paper of a rendered page: white. */
    public static TransformablePaint getBackgroundBrush() {
        return WHITE;
    }

    /** The shadow drawn along a rendered page's right and bottom edges: gray. */
    public static TransformablePaint getShadowBrush() {
        return SHADOW;
    }

    /** The evaluation notice on a rendered page: red, as the notice drawn on a document's pages. */
    public static TransformablePaint getTextBrush() {
        return TEXT;
    }

    /** Plain text: the default black brush. */
    public static TransformablePaint getDefaultBrush() {
        return Brush4.DEFAULT;
    }
}

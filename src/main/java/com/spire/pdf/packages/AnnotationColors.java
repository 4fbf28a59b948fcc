/*
 * Holds half-transparent ARGB colors, all with alpha 0x80, for marking parts of laid-out text
 * lines, and draws a rectangle outline onto a page in one of them.
 */
package com.spire.pdf.packages;

public class AnnotationColors {

    // Half-transparent marks for showing the parts of laid-out text lines.
    public static ArgbColor HOVER_COLOR;
    public static ArgbColor DEFAULT_COLOR = ArgbColor.fromArgb(0x80, 0xFF, 0x00, 0x00);
    public static ArgbColor FOCUS_COLOR;
    public static ArgbColor BORDER_COLOR = ArgbColor.fromArgb(0x80, 0x00, 0x00, 0x00);
    public static ArgbColor LIGHT_COLOR = ArgbColor.fromArgb(0x80, 0x00, 0xC0, 0x00);
    public static ArgbColor ACCENT_COLOR;

    static {
        // These three are assigned here, not inline. All six colors share alpha 0x80, which is
        // about half opacity, and differ only in their red, green and blue values.
        HOVER_COLOR = ArgbColor.fromArgb(0x80, 0xFF, 0xC0, 0x00);
        ACCENT_COLOR = ArgbColor.fromArgb(0x80, 0x00, 0x00, 0xFF);
        FOCUS_COLOR = ArgbColor.fromArgb(0x80, 0xFF, 0x00, 0xFF);
    }

    /**
     * Builds a border path from the rectangle and sets its pen from a draw context whose brush
     * comes from the color. It then adds the path to the page, so each call adds one more path.
     */
    public static void addColoredRect(Page2 targetPage, FloatRect rect, ArgbColor color) {
        BorderLine path = BorderLine.createFromRect(rect);
        ObjectDrawContext drawContext = new ObjectDrawContext(ColorConverter.toBrush(color));
        path.setPen(drawContext);
        targetPage.addPath(path);
    }
}

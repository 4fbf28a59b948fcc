package com.spire.pdf.packages;

public class AnnotationColors {

    public static PdfColor HOVER_COLOR;
    public static PdfColor DEFAULT_COLOR = PdfColor.defaultColor();
    public static PdfColor FOCUS_COLOR;
    public static PdfColor BORDER_COLOR = PdfColor.borderColor();
    public static PdfColor LIGHT_COLOR = PdfColor.lightColor();
    public static PdfColor ACCENT_COLOR;

    static {
        HOVER_COLOR = PdfColor.hoverColor();
        ACCENT_COLOR = PdfColor.accentColor();
        FOCUS_COLOR = PdfColor.focusColor();
    }

    public static void addColoredRect(Page2 targetPage, FloatRect rect, PdfColor color) {
        BorderLine path = BorderLine.createFromRect(rect);
        ObjectDrawContext drawContext = new ObjectDrawContext(ColorConverter.toBrush(color));
        path.setPen(drawContext);
        targetPage.addPath(path);
    }
}

package com.spire.pdf;

import static org.junit.jupiter.api.Assertions.assertThrows;

import com.spire.pdf.graphics.PdfBrushes;
import com.spire.pdf.graphics.PdfFont;
import com.spire.pdf.graphics.PdfFontFamily;
import com.spire.pdf.graphics.PdfTextWidget;
import java.awt.geom.Rectangle2D;
import org.junit.jupiter.api.Test;

/**
 * Laying text out in a width rounds each line's width through FixedDecimal, whose limits are hidden strings, so it stops there.
 */
class TextLayoutTest {
    @Test
    void layingOutTextStopsAtTheHiddenDecimalLimits() {
        PdfDocument doc = new PdfDocument();
        PdfPageBase page = doc.getPages().add();
        // Drawing into a bounded rectangle makes the widget lay the sentence out in its 200-point
        // width, which is the step where each line's width is rounded.
        PdfTextWidget widget = new PdfTextWidget("The quick brown fox jumps over the lazy dog.",
                new PdfFont(PdfFontFamily.Helvetica, 12f), PdfBrushes.getBlack());

        // the class fails to initialize the first time (ExceptionInInitializerError), and is missing after
        assertThrows(LinkageError.class, () -> widget.draw(page, new Rectangle2D.Float(10, 10, 200, 300)));
    }
}

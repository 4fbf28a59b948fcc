/*
 * Draws one of each kind of element on a new page's canvas, then reads the page's content streams
 * back through PageContent and matches the exact operators written. The document is then saved so
 * the image can be checked as an object in the file. Canvas y values grow downward, so the
 * expected operators carry negated y values and heights: the rectangle at y 40, 50 high, becomes
 * 10 -40 100 -50 re.
 */
package com.spire.pdf;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.spire.pdf.graphics.PdfBrushes;
import com.spire.pdf.graphics.PdfCanvas;
import com.spire.pdf.graphics.PdfFont;
import com.spire.pdf.graphics.PdfFontFamily;
import com.spire.pdf.graphics.PdfImage;
import com.spire.pdf.graphics.PdfPen;
import com.spire.pdf.graphics.PdfPens;
import com.spire.pdf.graphics.PdfRGBColor;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The canvas writes text, shapes and images as content stream operators and image objects. */
class DrawingTest {
    @TempDir
    Path dir;

    @Test
    void drawsTextShapesAndAnImage() throws Exception {
        PdfDocument doc = new PdfDocument();
        PdfPageBase page = doc.getPages().add();
        PdfCanvas canvas = page.getCanvas();

        canvas.drawString("Hello PDF", new PdfFont(PdfFontFamily.Helvetica, 12f), PdfBrushes.getBlack(), 10, 10);
        canvas.drawRectangle(new PdfPen(new PdfRGBColor(255, 0, 0), 2f), new Rectangle2D.Float(10, 40, 100, 50));
        canvas.drawEllipse(PdfBrushes.getBlue(), new Rectangle2D.Float(150, 40, 80, 40));
        canvas.drawLine(PdfPens.getBlack(), 10, 200, 200, 200);
        canvas.drawImage(PdfImage.fromImage(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB)), 10, 300);

        String content = PageContent.of(page);
        assertTrue(content.contains("(Hello PDF) Tj"), content);
        // A pen writes its stroke color, width, cap, join, miter limit and dash before the path:
        // red, 2 and the defaults here.
        assertTrue(content.contains("1 0 0 RG\n2 w\n0 J\n0 j\n10 M\n[] 0 d\n10 -40 100 -50 re\nS"), content);
        // The ellipse is four Bézier curves. Its box 150,40,80,40 gives center 190,-60 and radii
        // 40 and 20; a control offset is radius times 0.5522847, so 20 gives 11.045692 and 40
        // gives 22.091385, hence -71.045692 and 212.091385.
        assertTrue(content.contains("230 -60 m\n230 -71.045692 212.091385 -80 190 -80 c"), content);
        // A brush sets the fill color (blue is 0 0 1 rg) and closes and fills the path instead of
        // stroking it.
        assertTrue(content.contains("0 0 1 rg\n230 -60 m") && content.contains("230 -60 c\nh\nf"), content);
        assertTrue(content.contains("10 -200 m\n200 -200 l\nS"), content);
        // A 4 by 4 pixel image becomes 3 by 3 points (4 × 72 / 96), and its lower corner sits at
        // -300 - 3 = -303.
        assertTrue(content.matches("(?s).*q\n3 0 0 3 10 -303 cm\n/\\S+ Do\nQ.*"), content);
        Path file = dir.resolve("drawing.pdf");
        doc.saveToFile(file.toString());
        String saved = SavedPdf.text(file);
        assertTrue(saved.contains("/Subtype /Image") && saved.contains("/Width 4"), saved);
    }
}

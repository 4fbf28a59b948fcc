package com.spire.pdf;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.spire.pdf.automaticfields.PdfCompositeField;
import com.spire.pdf.automaticfields.PdfPageCountField;
import com.spire.pdf.automaticfields.PdfPageNumberField;
import com.spire.pdf.graphics.PdfBrush;
import com.spire.pdf.graphics.PdfBrushes;
import com.spire.pdf.graphics.PdfFont;
import com.spire.pdf.graphics.PdfFontFamily;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** P11: a footer template's page number and page count fields show each page's own values. */
class AutomaticFieldTest {
    @TempDir
    Path dir;

    @Test
    void footerShowsPageNumberOfPageCountOnEveryPage() throws Exception {
        PdfDocument doc = new PdfDocument();
        PdfFont font = new PdfFont(PdfFontFamily.Helvetica, 10f);
        PdfBrush brush = PdfBrushes.getBlack();
        PdfPageTemplateElement footer = new PdfPageTemplateElement(595f, 40f);
        new PdfCompositeField(font, brush, "Page {0} of {1}", new PdfPageNumberField(font, brush),
                new PdfPageCountField(font, brush)).draw(footer.getGraphics(), 20, 10);
        doc.getTemplate().setBottom(footer);
        for (int i = 0; i < 3; i++) {
            doc.getPages().add();
        }
        Path file = dir.resolve("fields.pdf");

        doc.saveToFile(file.toString());

        String text = SavedPdf.text(file);
        for (int page = 1; page <= 3; page++) {
            assertTrue(text.contains("(Page " + page + " of 3) Tj"), text);
        }
    }
}

package com.spire.pdf;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.spire.pdf.graphics.PdfBrushes;
import com.spire.pdf.graphics.PdfFont;
import com.spire.pdf.graphics.PdfFontFamily;
import com.spire.pdf.graphics.PdfLayoutBreakType;
import com.spire.pdf.graphics.PdfLayoutResult;
import com.spire.pdf.graphics.PdfLayoutType;
import com.spire.pdf.graphics.PdfStringFormat;
import com.spire.pdf.graphics.PdfTextAlignment;
import com.spire.pdf.graphics.PdfTextLayout;
import com.spire.pdf.graphics.PdfTextLayoutResult;
import com.spire.pdf.graphics.PdfTextWidget;
import java.awt.geom.Rectangle2D;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.jupiter.api.Test;

/** P3: a text widget breaks its text into lines within a rectangle, justifies them, and goes onto new pages. */
class TextLayoutTest {
    private final PdfFont font = new PdfFont(PdfFontFamily.Helvetica, 12f);

    @Test
    void wrapsTextIntoLinesOfTheRectangle() {
        PdfDocument doc = new PdfDocument();
        PdfPageBase page = doc.getPages().add();
        PdfStringFormat format = new PdfStringFormat();
        format.setLineSpacing(20f);
        String sentence = "The quick brown fox jumps over the lazy dog. ";
        PdfTextWidget widget = new PdfTextWidget(sentence + sentence + sentence, font, PdfBrushes.getBlack());
        widget.setStringFormat(format);

        PdfLayoutResult result = widget.draw(page, new Rectangle2D.Float(10, 10, 200, 300));

        assertEquals(new Rectangle2D.Float(10, 10, 200, 80), result.getBounds());
        String content = PageContent.of(page);
        assertTrue(content.contains("20 TL"), content);
        int first = content.indexOf("(The quick brown fox jumps over the) Tj");
        int second = content.indexOf("(lazy dog. The quick brown fox jumps) Tj");
        assertTrue(first >= 0 && second > first && content.substring(first, second).contains("T*"), content);
    }

    @Test
    void justifiesTheInnerLinesOfAParagraphThroughTheirWordSpacing() {
        PdfDocument doc = new PdfDocument();
        PdfPageBase page = doc.getPages().add();
        PdfStringFormat format = new PdfStringFormat(PdfTextAlignment.Justify);
        String sentence = "The quick brown fox jumps over the lazy dog. ";
        PdfTextWidget widget = new PdfTextWidget(sentence + sentence, font, PdfBrushes.getBlack());
        widget.setStringFormat(format);

        widget.draw(page, new Rectangle2D.Float(10, 10, 200, 300));

        String content = PageContent.of(page);
        float width = (float) font.measureString("The quick brown fox jumps over the", format).getWidth();
        Matcher first = Pattern.compile("([\\d.]+) Tw\n\\(The quick brown fox jumps over the\\) Tj\n0 Tw").matcher(content);
        assertTrue(first.find(), content);
        assertEquals((200 - width) / 6, Float.parseFloat(first.group(1)), 0.001);
        assertTrue(content.contains("T*\n(over the lazy dog.) Tj\nET"), content);
    }

    @Test
    void paginatesTextThatOverflowsThePage() {
        PdfDocument doc = new PdfDocument();
        PdfPageBase page = doc.getPages().add();
        StringBuilder words = new StringBuilder();
        for (int i = 0; i < 400; i++) {
            words.append("word").append(i).append(' ');
        }
        PdfTextWidget widget = new PdfTextWidget(words.toString(), font, PdfBrushes.getBlack());
        PdfTextLayout layout = new PdfTextLayout();
        layout.setLayout(PdfLayoutType.Paginate);
        layout.setBreak(PdfLayoutBreakType.Fit_Page);

        PdfTextLayoutResult result = (PdfTextLayoutResult) widget.draw(page, new Rectangle2D.Float(50, 700, 200, 100), layout);

        assertTrue(doc.getPages().getCount() > 2, "pages: " + doc.getPages().getCount());
        assertNull(result.getRemainder());
        assertTrue(PageContent.of(result.getPage()).contains("word399"));
    }
}

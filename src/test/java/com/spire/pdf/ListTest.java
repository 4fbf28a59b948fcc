package com.spire.pdf;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.spire.pdf.graphics.PdfFont;
import com.spire.pdf.graphics.PdfFontFamily;
import com.spire.pdf.graphics.PdfLayoutResult;
import com.spire.pdf.lists.PdfSortedList;
import java.awt.geom.Point2D;
import org.junit.jupiter.api.Test;

/** P5: a sorted list draws each item after its number, one line apart. */
class ListTest {
    @Test
    void numbersTheItemsOfASortedList() {
        PdfDocument doc = new PdfDocument();
        PdfPageBase page = doc.getPages().add();
        PdfSortedList list = new PdfSortedList("Apples\nPears\nPlums");
        list.setFont(new PdfFont(PdfFontFamily.Helvetica, 12f));

        PdfLayoutResult result = list.draw(page, new Point2D.Float(20, 20));

        assertEquals(3 * 11.1, result.getBounds().getHeight(), 0.01);
        String content = PageContent.of(page);
        int apples = content.indexOf("(Apples) Tj");
        int one = content.indexOf("(1) Tj");
        int pears = content.indexOf("(Pears) Tj");
        int two = content.indexOf("(2) Tj");
        assertTrue(apples >= 0 && apples < one && one < pears && pears < two && two < content.indexOf("(3) Tj"), content);
    }
}

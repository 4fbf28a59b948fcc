package com.spire.pdf;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.spire.pdf.barcode.PdfCode128ABarcode;
import com.spire.pdf.barcode.PdfCode32Barcode;
import com.spire.pdf.barcode.PdfCode39Barcode;
import java.awt.geom.Point2D;
import org.junit.jupiter.api.Test;

/** P6: barcodes compute their check digits and draw one bar per module run, over a background. */
class BarcodeTest {
    @Test
    void code39DrawsItsCheckDigitAndFiveBarsPerCharacter() {
        PdfDocument doc = new PdfDocument();
        PdfPageBase page = doc.getPages().add();
        PdfCode39Barcode barcode = new PdfCode39Barcode("CODE39");
        barcode.setEnableCheckDigit(true);

        barcode.draw(page, new Point2D.Float(20, 20));

        assertEquals("W", new String(barcode.getCheckDigits()));
        // start, C O D E 3 9, check digit W, stop: 9 characters of 5 bars, and the background
        assertEquals(9 * 5 + 1, rectangles(PageContent.of(page)));
    }

    @Test
    void code128DrawsStartDataCheckAndStopSymbols() {
        PdfDocument doc = new PdfDocument();
        PdfPageBase page = doc.getPages().add();

        new PdfCode128ABarcode("HELLO").draw(page, new Point2D.Float(20, 20));

        // start, H E L L O, check symbol: 7 symbols of 3 bars; the stop symbol has 4; and the background
        assertEquals(7 * 3 + 4 + 1, rectangles(PageContent.of(page)));
    }

    @Test
    void code32WritesSixBase32DigitsMostSignificantFirst() {
        PdfCode32Barcode barcode = new PdfCode32Barcode();

        assertEquals("3PRM8N", barcode.encodeBase32("123456788"));
        assertEquals("00000D", barcode.encodeBase32("000000012"));
    }

    private static int rectangles(String content) {
        return content.split(" re\n", -1).length - 1;
    }
}

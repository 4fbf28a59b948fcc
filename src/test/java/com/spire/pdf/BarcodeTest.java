package com.spire.pdf;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.spire.pdf.barcode.PdfCode32Barcode;
import org.junit.jupiter.api.Test;

/** A barcode's encoding (drawing one stops at its text's layout: see TextLayoutTest). */
class BarcodeTest {
    @Test
    void code32WritesSixBase32DigitsMostSignificantFirst() {
        PdfCode32Barcode barcode = new PdfCode32Barcode();

        // The value is written as six base-32 digits, most significant first.
        assertEquals("3PRM8N", barcode.encodeBase32("123456788"));
        // 12 fits in one digit, so the five digits before it are zeros.
        assertEquals("00000D", barcode.encodeBase32("000000012"));
    }
}

/*
 * Checks rendering pages to images and exporting documents to other formats, using a created A4
 * page and a loaded Letter file from OpenDocumentTest. Image sizes are compared with page sizes at
 * the default and a requested resolution, and the top-left band is scanned for red notice pixels.
 * Export to each format is checked by comparing the saved file with the first page's stream export
 * byte for byte.
 */
package com.spire.pdf;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.spire.pdf.graphics.PdfImageType;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * A page renders to an image of its size at the resolution asked for, with the evaluation
 * notice at its top left. (The page's own operators are hidden strings, so its content is not drawn.)
 * Saving as DOC, DOCX or HTML writes the file through the pages' export.
 */
class RenderTest {
    @TempDir
    Path dir;

    @Test
    void rendersPagesAtTheirSizeWithTheEvaluationNotice() throws Exception {
        PdfDocument created = new PdfDocument();
        created.getPages().add();
        Path file = dir.resolve("letter.pdf");
        Files.write(file, OpenDocumentTest.onePagePdf("BT /F1 12 Tf 72 720 Td (Hello PDF) Tj ET"));
        PdfDocument loaded = new PdfDocument(file.toString());

        BufferedImage a4 = created.saveAsImage(0);
        BufferedImage letter = loaded.saveAsImage(0);
        BufferedImage a4At300 = created.saveAsImage(0, PdfImageType.Bitmap, 300, 300);

        // The Letter sizes match 96 dpi: 612 × 96 / 72 = 816 and 792 × 96 / 72 = 1056; A4's 793.3
        // and 1122.7 come out as 794 and 1123.
        assertEquals(794, a4.getWidth());
        assertEquals(1123, a4.getHeight());
        assertEquals(816, letter.getWidth());
        assertEquals(1056, letter.getHeight());
        assertEquals(2481, a4At300.getWidth());
        // Only pure red in the 200 by 20 band at the top left counts as notice pixels.
        assertTrue(redPixels(a4) > 100, "notice pixels: " + redPixels(a4));
    }

    @Test
    void savesToWordAndHtmlFilesThroughThePagesExport() throws Exception {
        Path file = dir.resolve("letter.pdf");
        Files.write(file, OpenDocumentTest.onePagePdf("BT /F1 12 Tf 72 720 Td (Hello PDF) Tj ET"));
        PdfDocument doc = new PdfDocument(file.toString());

        // The name's extension is the format's toString value.
        for (FileFormat format : new FileFormat[] {FileFormat.DOC, FileFormat.DOCX, FileFormat.HTML}) {
            Path saved = dir.resolve("letter." + format);
            doc.saveToFile(saved.toString(), format);
            // Exporting the range 0 to 0 of the one-page document must give the same bytes as the
            // whole-file save.
            ByteArrayOutputStream exported = doc.saveToStream(0, 0, format)[0];
            assertArrayEquals(exported.toByteArray(), Files.readAllBytes(saved), format.toString());
        }
    }

    /**
     * Reads only x below 200 and y below 20, so the image must be at least that large.
     */
    private static int redPixels(BufferedImage image) {
        int count = 0;
        for (int y = 0; y < 20; y++) {
            for (int x = 0; x < 200; x++) {
                if ((image.getRGB(x, y) & 0xFFFFFF) == 0xFF0000) {
                    count++;
                }
            }
        }
        return count;
    }
}

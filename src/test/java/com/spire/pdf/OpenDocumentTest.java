/*
 * Checks reading PDFs that the static builders here write by hand. pagesPdf lays out a classic
 * file with a cross-reference table, and hybridPdf a file whose page lies in an object stream
 * reached only through /XRefStm. The tests open these files, read page size, find text and extract
 * it with the default and the simple strategies. pagesPdf and onePagePdf are also used by the
 * other test classes, so a change to their object numbering changes what those tests expect.
 */
package com.spire.pdf;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.spire.pdf.exporting.text.SimpleTextExtractionStrategy;
import com.spire.pdf.general.find.PdfTextFind;
import com.spire.pdf.graphics.PdfBrushes;
import com.spire.pdf.graphics.PdfFont;
import com.spire.pdf.graphics.PdfFontFamily;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** An existing PDF opens, and its page's text is extracted and found; so is a created page's. */
class OpenDocumentTest {
    @TempDir
    Path dir;

    @Test
    void opensAPdfAndExtractsAndFindsItsText() throws Exception {
        Path file = dir.resolve("hello.pdf");
        Files.write(file, onePagePdf("BT /F1 12 Tf 72 720 Td (Hello PDF) Tj ET"));

        PdfDocument doc = new PdfDocument(file.toString());

        assertEquals(1, doc.getPages().getCount());
        PdfPageBase page = doc.getPages().get(0);
        // The 612 by 792 size comes from the MediaBox the builder writes.
        assertEquals(612, page.getSize().getWidth(), 0.01);
        assertEquals(792, page.getSize().getHeight(), 0.01);
        PdfTextFind[] finds = page.findText("Hello").getFinds();
        assertEquals(1, finds.length);
        assertEquals("Hello", finds[0].getMatchText());
        // A newly opened document is used, so the extraction does not follow the findText call on
        // the same page.
        String text = new PdfDocument(file.toString()).getPages().get(0).extractText();
        assertTrue(text.endsWith("Hello PDF"), text);
    }

    @Test
    void extractsAndFindsTheTextDrawnOnACreatedPage() {
        PdfPageBase page = new PdfDocument().getPages().add();
        page.getCanvas().drawString("Hello new page", new PdfFont(PdfFontFamily.Helvetica, 12f), PdfBrushes.getBlack(), 10, 10);

        // A created page's text is extracted from what the canvas drew, without saving first.
        String text = page.extractText();
        assertTrue(text.endsWith("Hello new page"), text);
        assertEquals(1, page.findText("Hello").getFinds().length);
    }

    @Test
    void opensAFileWhosePageIsFreeInTheTableAndInAnObjectStreamOfItsXRefStm() throws Exception {
        Path file = dir.resolve("hybrid.pdf");
        Files.write(file, hybridPdf("BT /F1 12 Tf 72 720 Td (Hello Hybrid) Tj ET"));

        PdfDocument doc = new PdfDocument(file.toString());

        assertEquals(1, doc.getPages().getCount());
        String text = doc.getPages().get(0).extractText();
        assertTrue(text.endsWith("Hello Hybrid"), text);
    }

    @Test
    void simpleExtractionBreaksLinesWhereTheTextPositionMovesToAnotherLine() throws Exception {
        Path relative = dir.resolve("relative.pdf");
        Files.write(relative, onePagePdf("BT /F1 12 Tf 72 720 Td (L1) Tj 0 -14 Td (L2) Tj 0 -14 Td (L3) Tj ET"));
        Path blocks = dir.resolve("blocks.pdf");
        Files.write(blocks, onePagePdf("BT /F1 12 Tf 72 720 Td (A) Tj ET BT /F1 12 Tf 200 720 Td (B) Tj ET"
                + " BT /F1 12 Tf 72 700 Td (C) Tj ET"));

        // Each Td with a y offset of -14 moves to another line, so each string gets its own line.
        String lines = new PdfDocument(relative.toString()).getPages().get(0).extractText(new SimpleTextExtractionStrategy());
        String sameLine = new PdfDocument(blocks.toString()).getPages().get(0).extractText(new SimpleTextExtractionStrategy());

        // The expected values show a line break before the first line as well.
        assertEquals("\r\nL1\r\nL2\r\nL3", lines);
        // A and B share y 720, so they join with no separator even though they are in separate
        // text blocks; C at y 700 starts a new line.
        assertEquals("\r\nAB\r\nC", sameLine);
    }

    /**
     * A one-page hybrid-reference PDF: the page (object 3) lies in the object stream 6, and the classic table
     * marks it free, as it does the object stream and the cross-reference stream 7 that its /XRefStm names.
     */
    static byte[] hybridPdf(String content) {
        // Entry i is object i + 1; the null leaves object 3, the page, out of the file's body.
        String[] objects = {
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            null,
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica /Encoding /WinAnsiEncoding >>",
            "<< /Length " + content.length() + " >>\nstream\n" + content + "\nendstream",
        };
        // The object stream's header "3 0 " names object 3 at offset 0, and its length 4 is the
        // /First value below.
        String inStream = "3 0 << /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>";
        StringBuilder out = new StringBuilder("%PDF-1.5\n");
        // Indexed by object number, 0 to 7; the free entries keep 0.
        int[] offsets = new int[8];
        for (int i = 0; i < objects.length; i++) {
            if (objects[i] != null) {
                offsets[i + 1] = out.length();
                out.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
            }
        }
        offsets[6] = out.length();
        out.append("6 0 obj\n<< /Type /ObjStm /N 1 /First 4 /Length ").append(inStream.length()).append(" >>\nstream\n")
                .append(inStream).append("\nendstream\nendobj\n");
        offsets[7] = out.length();
        // /W [1 4 2]: object 3 is entry 0 of object stream 6; objects 6 and 7 are at their offsets
        String entries = entry(2, 6, 0) + entry(1, offsets[6], 0) + entry(1, offsets[7], 0);
        out.append("7 0 obj\n<< /Type /XRef /Size 8 /Index [3 1 6 2] /W [1 4 2] /Length ").append(entries.length())
                .append(" >>\nstream\n").append(entries).append("\nendstream\nendobj\n");
        int xref = out.length();
        // Entry 0 heads the free list with generation 65535, as a classic table requires.
        out.append("xref\n0 8\n0000000000 65535 f \n");
        for (int i = 1; i < 8; i++) {
            // Objects 3, 6 and 7 are marked free with generation 1, so only the /XRefStm stream
            // can locate them.
            out.append(i == 3 || i >= 6 ? "0000000000 00001 f \n" : String.format("%010d 00000 n \n", offsets[i]));
        }
        out.append("trailer\n<< /Size 8 /Root 1 0 R /XRefStm ").append(offsets[7]).append(" >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        return out.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    private static String entry(int type, int field2, int field3) {
        // Packs one entry big-endian as 1, 4 and 2 bytes to match /W [1 4 2]; each char is below
        // 256, so ISO-8859-1 writes it as one byte.
        return new String(new char[] {(char) type, (char) (field2 >>> 24), (char) (field2 >>> 16 & 0xFF),
                (char) (field2 >>> 8 & 0xFF), (char) (field2 & 0xFF), (char) (field3 >>> 8), (char) (field3 & 0xFF)});
    }

    /** A one-page PDF 1.4 with a Helvetica font resource and the given content stream. */
    static byte[] onePagePdf(String content) {
        return pagesPdf(content);
    }

    /** A PDF 1.4 with a page for each content stream (objects 3 and 5 for the first, 4 + 2i and 5 + 2i for the others). */
    static byte[] pagesPdf(String... contents) {
        List<String> objects = new ArrayList<>();
        // The first page is object 3; page i after it is object 4 + 2i with content 5 + 2i, e.g.
        // the second page is 6 with content 7.
        StringBuilder kids = new StringBuilder("3 0 R");
        for (int i = 1; i < contents.length; i++) {
            kids.append(' ').append(4 + 2 * i).append(" 0 R");
        }
        objects.add("<< /Type /Catalog /Pages 2 0 R >>");
        objects.add("<< /Type /Pages /Kids [" + kids + "] /Count " + contents.length + " >>");
        for (int i = 0; i < contents.length; i++) {
            objects.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Resources << /Font << /F1 4 0 R >> >> /Contents "
                    + (5 + 2 * i) + " 0 R >>");
            // The single font is object 4, shared by every page through /F1.
            if (i == 0) {
                objects.add("<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica /Encoding /WinAnsiEncoding >>");
            }
            objects.add("<< /Length " + contents[i].length() + " >>\nstream\n" + contents[i] + "\nendstream");
        }
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.size(); i++) {
            // Offsets are char counts, which equal byte offsets because the output is encoded as
            // ISO-8859-1.
            offsets.add(out.length());
            out.append(i + 1).append(" 0 obj\n").append(objects.get(i)).append("\nendobj\n");
        }
        int xref = out.length();
        // The size counts the free entry 0 as well as each object.
        out.append("xref\n0 ").append(objects.size() + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) {
            out.append(String.format("%010d 00000 n \n", offset));
        }
        out.append("trailer\n<< /Size ").append(objects.size() + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        return out.toString().getBytes(StandardCharsets.ISO_8859_1);
    }
}

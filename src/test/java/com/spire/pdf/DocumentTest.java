package com.spire.pdf;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * P1 and P15: a new document saves its catalog, page tree, pages and information (its header, array
 * brackets and trailer keywords are hidden strings, so it is not read back); a loaded document saves as an update.
 */
class DocumentTest {
    @TempDir
    Path dir;

    @Test
    void savesTheCatalogThePageTreeAndEachPage() throws Exception {
        PdfDocument doc = new PdfDocument();
        doc.getPages().add();
        doc.getPages().add();
        Path file = dir.resolve("two-pages.pdf");

        doc.saveToFile(file.toString());

        String text = SavedPdf.text(file);
        assertTrue(text.contains("/Type /Catalog"), text);
        assertTrue(Pattern.compile("/Type /Pages\n/Kids \\d+ 0 R \\d+ 0 R\n/Count 2").matcher(text).find(), text);
        assertEquals(2, count(text, "/Type /Page\n"));
        assertTrue(text.contains("/MediaBox 0 0 595 842"), text);
        String raw = new String(Files.readAllBytes(file), StandardCharsets.ISO_8859_1);
        // the keywords before the offset and after it are hidden strings: the file ends with the offset's line
        Matcher start = Pattern.compile("\r\n(\\d+)\r\n$").matcher(raw);
        assertTrue(start.find(), raw);
        String xref = raw.substring(Integer.parseInt(start.group(1)));
        assertTrue(xref.matches("(?s)\\d+ 0 obj\\s*<<.*/Type /XRef.*"), xref);
    }

    @Test
    void writesTheDocumentInformation() throws Exception {
        PdfDocument doc = new PdfDocument();
        doc.getPages().add();
        doc.getDocumentInformation().setTitle("Quarterly report");
        doc.getDocumentInformation().setAuthor("Ann Lee");
        Path file = dir.resolve("info.pdf");

        doc.saveToFile(file.toString());

        String text = SavedPdf.text(file);
        assertTrue(text.contains("/Title (Quarterly report)\n/Author (Ann Lee)"), text);
        assertTrue(Pattern.compile("/Info (\\d+) 0 R").matcher(text).find(), text);
    }

    @Test
    void savesALoadedDocumentAsAnUpdateThatReopens() throws Exception {
        Path original = dir.resolve("original.pdf");
        Files.write(original, OpenDocumentTest.onePagePdf("BT /F1 12 Tf 72 720 Td (Hello PDF) Tj ET"));
        Path updated = dir.resolve("updated.pdf");

        new PdfDocument(original.toString()).saveToFile(updated.toString());

        String raw = new String(Files.readAllBytes(updated), StandardCharsets.ISO_8859_1);
        assertTrue(raw.startsWith(new String(Files.readAllBytes(original), StandardCharsets.ISO_8859_1)));
        PdfDocument reopened = new PdfDocument(updated.toString());
        assertEquals(1, reopened.getPages().getCount());
        String text = reopened.getPages().get(0).extractText();
        assertTrue(text.endsWith("Hello PDF"), text);
    }

    private static int count(String text, String part) {
        int count = 0;
        for (int i = text.indexOf(part); i >= 0; i = text.indexOf(part, i + 1)) {
            count++;
        }
        return count;
    }
}

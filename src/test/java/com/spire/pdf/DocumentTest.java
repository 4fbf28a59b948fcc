/*
 * Checks how PdfDocument saves and loads by writing files into a JUnit temporary directory and
 * matching the text of what was written. New documents are saved whole and read through
 * SavedPdf.text, which inflates compressed streams so their dictionary keys can be matched. Loaded
 * documents start from the hand-built PDFs of OpenDocumentTest and are checked for an appended
 * update, or for a later object that replaces an earlier one. The count helper tallies substrings
 * for the page checks.
 */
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
 * A new document saves its catalog, page tree, pages and information (its header, array
 * brackets and trailer keywords are hidden strings, so it is not read back); a loaded document saves as an
 * update of what changed, and the newest objects of an update are read.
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
        // The page tree must list two kids and Count 2 on consecutive lines, so a change in the
        // writer's key order or line breaks fails this match.
        assertTrue(Pattern.compile("/Type /Pages\n/Kids \\d+ 0 R \\d+ 0 R\n/Count 2").matcher(text).find(), text);
        // The trailing line feed keeps "/Type /Pages" from being counted as a page.
        assertEquals(2, count(text, "/Type /Page\n"));
        // A page added with no size gets this 595 by 842 box.
        assertTrue(text.contains("/MediaBox 0 0 595 842"), text);
        // ISO-8859-1 maps each byte to one char, so string indexes equal byte offsets and the
        // offset read below can index raw directly.
        String raw = new String(Files.readAllBytes(file), StandardCharsets.ISO_8859_1);
        // the keywords before the offset and after it are hidden strings: the file ends with the offset's line
        Matcher start = Pattern.compile("\r\n(\\d+)\r\n$").matcher(raw);
        assertTrue(start.find(), raw);
        // The saved offset must lead to a cross-reference stream object, not a classic table.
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
    void savesALoadedDocumentWithAPageAddedAsAnUpdateOfWhatChanged() throws Exception {
        // The source has objects 1 to 5: catalog, page tree, page 3, font and content stream.
        byte[] original = OpenDocumentTest.onePagePdf("BT /F1 12 Tf 72 720 Td (Hello PDF) Tj ET");
        Path loaded = dir.resolve("original.pdf");
        Files.write(loaded, original);
        Path updated = dir.resolve("updated.pdf");
        PdfDocument doc = new PdfDocument(loaded.toString());
        doc.getPages().add();

        doc.saveToFile(updated.toString());

        String raw = new String(Files.readAllBytes(updated), StandardCharsets.ISO_8859_1);
        // Saving as an update leaves every byte of the loaded file in place as a prefix.
        assertTrue(raw.startsWith(new String(original, StandardCharsets.ISO_8859_1)));
        // Searching from the original's length means the matches below come from the appended
        // part.
        String update = SavedPdf.text(updated).substring(original.length);
        // Object 2 keeps its number but is rewritten, with the loaded page 3 first and the new
        // page after it.
        assertTrue(Pattern.compile("2 0 obj\n<<\n/Type /Pages\n/Kids 3 0 R \\d+ 0 R\n/Count 2").matcher(update).find(), update);
        assertEquals(2, count(update, "/Type /Page\n"));
        Matcher info = Pattern.compile("/Info (\\d+) 0 R").matcher(update);
        // The update's trailer names an information object, and that object is written in the
        // update too.
        assertTrue(info.find() && update.contains("\n" + info.group(1) + " 0 obj"), update);
    }

    @Test
    void readsTheNewestObjectsOfAnUpdateWhoseCrossReferenceCannotBeRead() throws Exception {
        String original = new String(OpenDocumentTest.onePagePdf("BT /F1 12 Tf 72 720 Td (Hello PDF) Tj ET"), StandardCharsets.ISO_8859_1);
        String content = "BT /F1 12 Tf 72 720 Td (Hello again) Tj ET";
        // The appended object 5 replaces the original content stream, and its startxref points at
        // that object rather than at a cross-reference section, so the reader cannot use it.
        String update = "5 0 obj\n<< /Length " + content.length() + " >>\nstream\n" + content + "\nendstream\nendobj\n"
                + "trailer\n<< /Size 6 /Root 1 0 R >>\nstartxref\n" + original.length() + "\n%%EOF\n";
        Path file = dir.resolve("update.pdf");
        Files.write(file, (original + update).getBytes(StandardCharsets.ISO_8859_1));

        String text = new PdfDocument(file.toString()).getPages().get(0).extractText();

        // Ending in "Hello again" shows that the later definition of object 5 won over the first.
        assertTrue(text.endsWith("Hello again"), text);
    }

    /**
     * Restarting at i + 1 also counts overlapping matches; a part that is not found gives 0.
     */
    private static int count(String text, String part) {
        int count = 0;
        for (int i = text.indexOf(part); i >= 0; i = text.indexOf(part, i + 1)) {
            count++;
        }
        return count;
    }
}

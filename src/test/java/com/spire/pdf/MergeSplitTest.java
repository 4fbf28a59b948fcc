/*
 * Checks combining and dividing documents built from OpenDocumentTest's hand-made PDFs, each page
 * marked by its own text. Merging, splitting and page import are each checked by saving the result
 * and looking for the marker texts in SavedPdf's inflated view, so the checks show which pages
 * survive and in what order. The write helper puts a one-page file with the given text into the
 * temporary directory and returns its path.
 */
package com.spire.pdf;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Files merge into one document, a document splits into a file a page, and pages are imported from another. */
class MergeSplitTest {
    @TempDir
    Path dir;

    @Test
    void mergesFilesIntoOneDocument() throws Exception {
        // mergeFiles takes file paths and returns a document base holding the pages of both files.
        PdfDocumentBase merged = PdfDocument.mergeFiles(write("first.pdf", "Alpha"), write("second.pdf", "Beta"));
        assertEquals(2, merged.getPages().getCount());
        Path saved = dir.resolve("merged.pdf");

        merged.save(saved.toString());

        String text = SavedPdf.text(saved);
        // The Beta text must come after Alpha, so pages keep the order of the files.
        assertTrue(text.indexOf("(Alpha) Tj") >= 0 && text.indexOf("(Beta) Tj") > text.indexOf("(Alpha) Tj"), text);
    }

    @Test
    void splitsADocumentIntoAFileAPage() throws Exception {
        Path file = dir.resolve("two.pdf");
        Files.write(file, OpenDocumentTest.pagesPdf("BT /F1 12 Tf 72 720 Td (Alpha) Tj ET", "BT /F1 12 Tf 72 720 Td (Beta) Tj ET"));

        // "{0}" in the pattern is replaced by a number for each output file; the checks show files
        // numbered from 1.
        new PdfDocument(file.toString()).split(dir.resolve("part{0}.pdf").toString(), 1);

        String first = SavedPdf.text(dir.resolve("part1.pdf"));
        String second = SavedPdf.text(dir.resolve("part2.pdf"));
        assertTrue(first.contains("(Alpha) Tj") && !first.contains("(Beta) Tj"), first);
        assertTrue(second.contains("(Beta) Tj") && !second.contains("(Alpha) Tj"), second);
        // Two pages give exactly two files.
        assertFalse(Files.exists(dir.resolve("part3.pdf")));
    }

    @Test
    void appendsAndInsertsThePagesOfAnotherDocument() throws Exception {
        PdfDocument doc = new PdfDocument(write("first.pdf", "Alpha"));
        String second = write("second.pdf", "Beta");

        doc.appendPage(new PdfDocument(second));
        // Inserting at index 0 puts the second copy of Beta before Alpha, giving three pages in
        // all.
        doc.insertPage(new PdfDocument(second), 0);

        assertEquals(3, doc.getPages().getCount());
        Path saved = dir.resolve("three.pdf");
        doc.saveToFile(saved.toString());
        String text = SavedPdf.text(saved);
        // The -1 limit keeps trailing empty pieces, so the piece count minus one equals the number
        // of Beta texts.
        assertEquals(2, text.split("\\(Beta\\) Tj", -1).length - 1, text);
    }

    @Test
    void anAppendedPageGivesItsTextAfterTheDocumentIsSaved() throws Exception {
        PdfDocument doc = new PdfDocument(write("first.pdf", "Alpha"));
        doc.appendPage(new PdfDocument(write("second.pdf", "Beta")));

        doc.saveToFile(dir.resolve("saved.pdf").toString());

        // Index 1 is the appended page; its text is still readable after the document was saved.
        String text = doc.getPages().get(1).extractText();
        assertTrue(text.endsWith("Beta"), text);
    }

    private String write(String name, String text) throws Exception {
        Path file = dir.resolve(name);
        Files.write(file, OpenDocumentTest.onePagePdf("BT /F1 12 Tf 72 720 Td (" + text + ") Tj ET"));
        return file.toString();
    }
}

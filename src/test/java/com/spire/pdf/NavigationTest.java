/*
 * Checks that annotations, bookmarks and attachments added through the document's collections
 * reach the saved file. Each test builds a fresh document with at least one page, adds the items
 * and matches their dictionaries in the text that the save helper returns from SavedPdf.
 * Annotation rectangles are given in top-down page coordinates and come back in the file's
 * bottom-up space. Bookmark removal, attachment removal and polygon bounds are also checked on the
 * objects themselves.
 */
package com.spire.pdf;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.spire.pdf.annotations.PdfDocumentLinkAnnotation;
import com.spire.pdf.annotations.PdfPolygonAnnotation;
import com.spire.pdf.annotations.PdfPopupAnnotation;
import com.spire.pdf.annotations.PdfUriAnnotation;
import com.spire.pdf.attachments.PdfAttachment;
import com.spire.pdf.bookmarks.PdfBookmark;
import com.spire.pdf.general.PdfDestination;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.nio.file.Path;
import java.util.regex.Pattern;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Annotations, bookmarks and attachments are saved with the document. */
class NavigationTest {
    @TempDir
    Path dir;

    @Test
    void savesAnnotationsInPageSpace() throws Exception {
        PdfDocument doc = new PdfDocument();
        PdfPageBase page = doc.getPages().add();
        PdfPageBase target = doc.getPages().add();
        page.getAnnotationsWidget().add(new PdfPopupAnnotation(new Rectangle2D.Float(10, 40, 20, 20), "a note"));
        page.getAnnotationsWidget().add(new PdfUriAnnotation(new Rectangle2D.Float(10, 80, 50, 20), "http://localhost/"));
        page.getAnnotationsWidget().add(new PdfDocumentLinkAnnotation(new Rectangle2D.Float(10, 120, 50, 20), new PdfDestination(target)));

        String text = save(doc, "annotations.pdf");

        // The page's /Annots array holds three references, one for each annotation added.
        assertTrue(Pattern.compile("/Annots \\d+ 0 R \\d+ 0 R \\d+ 0 R").matcher(text).find(), text);
        // the page's top-left rectangles in the PDF's bottom-up space of the 842 pt high page
        assertTrue(text.contains("/Subtype /Text\n/Contents (a note)\n/Rect 10 782 30 802"), text);
        // The link box at y 80, 20 high, becomes 842 - 100 = 742 to 842 - 80 = 762, and x runs
        // from 10 to 10 + 50.
        assertTrue(text.contains("/Subtype /Link\n/Rect 10 742 60 762"), text);
        assertTrue(text.contains("/Subtype /Link\n/Rect 10 702 60 722"), text);
    }

    @Test
    void savesNestedBookmarksWithTheirPages() throws Exception {
        PdfDocument doc = new PdfDocument();
        PdfPageBase first = doc.getPages().add();
        PdfPageBase second = doc.getPages().add();
        PdfBookmark chapter = doc.getBookmarks().add("Chapter 1");
        chapter.setDestination(new PdfDestination(first));
        chapter.add("Section 1.1").setDestination(new PdfDestination(second));

        String text = save(doc, "bookmarks.pdf");

        assertTrue(Pattern.compile("/Outlines \\d+ 0 R").matcher(text).find(), text);
        // The chapter's destination begins with a page reference, and its one child gives Count 1
        // and a /First entry.
        assertTrue(Pattern.compile("/Title \\(Chapter 1\\)\n/Dest \\d+ 0 R .*\n/Count 1\n/First \\d+ 0 R").matcher(text).find(), text);
        assertTrue(text.contains("/Title (Section 1.1)"), text);
    }

    @Test
    void removingANestedBookmarkKeepsItsSiblingsAndCounts() throws Exception {
        PdfDocument doc = new PdfDocument();
        doc.getPages().add();
        PdfBookmark chapter = doc.getBookmarks().add("Chapter 1");
        chapter.add("Section 1.1");
        chapter.add("Section 1.2");
        doc.getBookmarks().add("Chapter 2");

        // Removing by title reaches a bookmark nested under a chapter, not only the top level.
        doc.getBookmarks().remove("Section 1.1");

        // The top level keeps its two chapters; only the nested child went.
        assertEquals(2, doc.getBookmarks().getCount());
        String text = save(doc, "removed.pdf");
        assertFalse(text.contains("(Section 1.1)"), text);
        assertTrue(text.contains("/Title (Section 1.2)") && text.contains("/Title (Chapter 2)"), text);
        // After the removal Chapter 1's outline entry counts one child, Section 1.2.
        assertTrue(Pattern.compile("/Title \\(Chapter 1\\)\n(/\\w+ .*\n)*/Count 1\n").matcher(text).find(), text);
    }

    @Test
    void namesAttachedFiles() throws Exception {
        PdfDocument doc = new PdfDocument();
        doc.getPages().add();
        PdfAttachment attachment = new PdfAttachment("a.txt", "attached text".getBytes());
        attachment.setDescription("text file");
        doc.getAttachments().add(attachment);

        String text = save(doc, "attachments.pdf");

        // The attachment is entered in a names array under its file name, pointing at its file
        // specification.
        assertTrue(Pattern.compile("/Names \\(a.txt\\) \\d+ 0 R").matcher(text).find(), text);
        assertTrue(text.contains("/Desc (text file)"), text);
        doc.getAttachments().add(new PdfAttachment("b.txt", "second".getBytes()));
        // removeAt shifts the later attachment down, so b.txt becomes index 0.
        doc.getAttachments().removeAt(0);
        assertEquals(1, doc.getAttachments().getCount());
        assertEquals("b.txt", doc.getAttachments().get(0).getFileName());
    }

    @Test
    void polygonAnnotationIsBoundedByAllItsPoints() throws Exception {
        PdfDocument doc = new PdfDocument();
        PdfPageBase page = doc.getPages().add();
        PdfPolygonAnnotation triangle = new PdfPolygonAnnotation(page,
                new Point2D[] {new Point2D.Float(100, 100), new Point2D.Float(200, 100), new Point2D.Float(150, 180)});

        // The rectangle spans the points' extremes: x 100 to 200 gives width 100, y 100 to 180
        // gives height 80.
        assertEquals(new Rectangle2D.Float(100, 100, 100, 80), triangle.getRectangle());
    }

    /**
     * Saves into the temporary directory and returns the file as SavedPdf text.
     */
    private String save(PdfDocument doc, String name) throws Exception {
        Path file = dir.resolve(name);
        doc.saveToFile(file.toString());
        return SavedPdf.text(file);
    }
}

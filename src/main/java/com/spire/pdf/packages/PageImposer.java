/*
 * Builds a new document in which each output sheet carries up to two source pages side by side,
 * each drawn as a template scaled into one slot. Public methods turn Dimension2D sizes into
 * FloatSize and route to imposeDocument, either directly with draw callbacks or through
 * imposeWithSide without them, or to imposeWithMargins. The file methods open a source, impose it,
 * then save and dispose the result. pageIndexPair decides which two source indexes share a sheet,
 * and the centering flag reorders them across sheets.
 */
package com.spire.pdf.packages;

// Hidden-string holder: unscrambleString is a stand-in that returns the empty string.

import com.spire.pdf.PdfDocument;
import com.spire.pdf.PdfNewDocument;
import com.spire.pdf.PdfNewPage;
import com.spire.pdf.PdfPageBase;
import com.spire.pdf.graphics.PdfMargins;
import com.spire.pdf.graphics.PdfTemplate;
import com.spire.pdf.widget.PdfDocumentWidget;
import com.spire.pdf.widget.PdfPageCollection;

import java.awt.geom.Dimension2D;

public final class PageImposer {

    // XOR-decodes from the last character backwards, alternating two keys
    public static String decode(String s) {
        // The last character is XORed with xorKey1 (18), the one before it with xorKey2 (115),
        // alternating toward the start; because the pattern is anchored at the end, odd and even
        // lengths start with different keys.
        int unusedKey = 3 << 3 ^ 3;
        int xorKey1 = 2 << 3 ^ 2;
        int xorKey2 = (2 ^ 5) << 4 ^ 3;
        int len = s.length();
        char[] cs = new char[len];
        for (int i = len - 1; i >= 0; i--) {
            cs[i] = (char) (s.charAt(i) ^ (
                    (len - 1 - i) % 2 == 0 ? xorKey1 : xorKey2));
        }
        return new String(cs);
    }

    public static PdfNewDocument imposeTwoUp(
            PdfDocumentWidget document, Dimension2D size) {
        // Passes centering as false, so each sheet shows source page i in the left slot and its
        // mirrored page in the right.
        return imposeTwoUpSimple(document, FloatSize.fromDimension(size));
    }

    public static PdfNewDocument imposeTwoUpWithMargins(
            PdfDocumentWidget document,
            Dimension2D size, boolean centering, PdfMargins margins) {
        // This path goes through imposeWithMargins, which applies the caller's margins and runs no
        // callbacks.
        return imposeWithMargins(document, FloatSize.fromDimension(size),
                centering, margins);
    }

    public static PdfNewDocument imposeTwoUpDuplex(
            PdfDocumentWidget document, Dimension2D size, boolean centering) {
        return imposeWithSide(document, FloatSize.fromDimension(size),
                centering);
    }

    private static PdfNewDocument imposeDocument(
            PdfDocumentWidget sourceDoc, FloatSize imposedPageSize,
            boolean centering, PdfDocument doc, PageDrawCallback before, PageDrawCallback after) {
        // A null source fails with NullPointerException before any output document exists; a size
        // equal to a default-constructed FloatSize is rejected next.
        if (sourceDoc == null) {
            throw new NullPointerException(
                    FilterCodec.decode(""));
        }

        if (imposedPageSize.equals(new FloatSize())) {
            throw new IllegalArgumentException(
                    Messages4.decode(""));
        }

        // Each slot is half the output width and the full height: an 842 by 595 sheet gives two
        // 421 by 595 slots, placed at x = 0 and x = 421.
        FloatSize sourcePageSize = new FloatSize(imposedPageSize.getWidth() / 2.0F, imposedPageSize.getHeight());
        FloatPoint firstLocation = FloatPoint.zero();
        FloatPoint secondLocation
                = new FloatPoint(sourcePageSize.getWidth(), 0);
        PdfNewDocument document = new PdfNewDocument();
        document.getPageSettings().setSize(
                FloatSize.toDimension(imposedPageSize));
        // Zero margins are passed to every added page together with the imposed size.
        document.getPageSettings().getMargins().setAll(0);
        int sourcePageCount = sourceDoc.getPages().getCount();
        PdfPageCollection pages = sourceDoc.getPages();
        // Ceiling of half the source count: 5 pages need 3 sheets, 4 need 2, and an empty source
        // yields a document with no pages.
        int imposedPageCount
                = sourcePageCount / 2 + sourcePageCount % 2;
        boolean evenPage = false;
        // evenPage is true only with centering and an even sheet count; it swaps which pair entry
        // is drawn on the left for every sheet.
        if (centering) {
            evenPage = (imposedPageCount % 2 == 0);
        }
        for (int i = 0; i < imposedPageCount; i++) {
            PdfNewPage imposedPage
                    = ObjectHelper.cast(document
                    .getPages().add(FloatSize.toDimension(imposedPageSize), document.getPageSettings().getMargins()),
                    PdfNewPage.class);
            int pageIndexPair[] = pageIndexPair(i, sourcePageCount,
                    centering);
            // Trace with centering and 4 pages: 2 sheets, so evenPage is true; sheet 0 gets pair
            // [0,3] and draws 3 left, 0 right; sheet 1 gets the swapped pair [2,1] and draws 1
            // left, 2 right.
            int leftOrRightIndex = (centering && evenPage) ? 1 : 0;
            int sourcePageIndex = pageIndexPair[leftOrRightIndex];
            // A negative index marks an empty slot: nothing is drawn and neither callback runs for
            // it.
            if (sourcePageIndex >= 0) {
                PdfPageBase sourcePage = pages.get(sourcePageIndex);
                // Each callback gets a fresh PageDrawContext with the source page, its index, the
                // output page and the sheet index, plus the doc argument passed through unchanged;
                // null callbacks are skipped.
                if (before != null) {
                    before.invoke(doc, new PageDrawContext(sourcePage, sourcePageIndex, imposedPage, i));
                }
                PdfTemplate template = sourcePage.createTemplate();
                imposedPage.getCanvas().drawTemplate(template,
                        FloatPoint.toPoint2D(firstLocation), FloatSize.toDimension(sourcePageSize));
                if (after != null) {
                    after.invoke(doc, new PageDrawContext(sourcePage, sourcePageIndex, imposedPage, i));
                }
            }
            // The right slot reads the other pair entry, so each sheet uses both entries once.
            leftOrRightIndex = (centering && evenPage) ? 0 : 1;
            sourcePageIndex = pageIndexPair[leftOrRightIndex];
            if (sourcePageIndex >= 0) {
                PdfPageBase sourcePage = pages.get(sourcePageIndex);
                if (before != null) {
                    before.invoke(doc, new PageDrawContext(sourcePage, sourcePageIndex, imposedPage, i));
                }
                PdfTemplate template = sourcePage.createTemplate();
                imposedPage.getCanvas().drawTemplate(template,
                        FloatPoint.toPoint2D(secondLocation), FloatSize.toDimension(sourcePageSize));
                if (after != null) {
                    after.invoke(doc, new PageDrawContext(sourcePage, sourcePageIndex, imposedPage, i));
                }
            }
        }
        return document;
    }

    private static void imposeFile(String sourceFilename,
            String targetFilename, FloatSize imposedPageSize, boolean centering) {
        // Both filenames are checked for null and then against the empty string, and the size as
        // in imposeDocument, all before the source file is opened.
        if (sourceFilename == null) {
            throw new NullPointerException("");
        }

        if (StringHelper.sameOrEqual(sourceFilename, "")) {
            throw new IllegalArgumentException(
                    FilterCodec.decode(""));
        }

        if (targetFilename == null) {
            throw new NullPointerException(
                    Messages4.decode(""));
        }

        if (StringHelper.sameOrEqual(targetFilename, "")) {
            throw new IllegalArgumentException(
                    FilterCodec.decode(""));
        }

        if (imposedPageSize.equals(new FloatSize())) {
            throw new IllegalArgumentException(
                    Messages4.decode(""));
        }
        // Imposition goes through imposeWithSide, so no callbacks run; the result is saved to
        // targetFilename and then disposed.
        PdfDocumentWidget sourceDoc = new PdfDocumentWidget(sourceFilename);
        PdfNewDocument targetDoc = imposeWithSide(sourceDoc,
                imposedPageSize, centering);
        targetDoc.save(targetFilename);
        targetDoc.dispose();
    }

    public static PdfNewDocument imposeDocumentWithCallbacks
        (
                PdfDocumentWidget sourceDoc, Dimension2D imposedPageSize,
                boolean centering, PdfDocument doc, PageDrawCallback before, PageDrawCallback after) {
        return imposeDocument(sourceDoc, FloatSize.fromDimension(imposedPageSize), centering, doc, before, after);
    }

    // Pairs a page index with its mirrored page from the end; -1 means no page
    private static int[] pageIndexPair(int targetPageIndex,
            int sourcePageCount, boolean centering) {
        int pageIndexPair[] = new int[2];
        // For an even count, (count+1)%2 is 1, so back = count-1-i: with 4 pages, sheet 0 pairs 0
        // with 3 and sheet 1 pairs 1 with 2.
        int backSourcePageIndex
                = sourcePageCount - targetPageIndex - (sourcePageCount + 1) % 2;
        // For an odd count the formula gives back = count-i, so sheet 0 of 5 pages gets 5, which
        // equals the count and becomes -1; later sheets pair 1 with 4 and 2 with 3, so each page
        // appears once.
        if (backSourcePageIndex == sourcePageCount) {
            backSourcePageIndex = -1;
        }

        // With centering, odd sheets put the mirrored index first: sheet 1 of 5 pages returns
        // [4,1] instead of [1,4]; imposeDocument's evenPage flag may swap the pair again when
        // drawing.
        if (centering && (targetPageIndex % 2 > 0)) {
            pageIndexPair[1] = targetPageIndex;
            pageIndexPair[0] = backSourcePageIndex;
        } else {
            pageIndexPair[0] = targetPageIndex;
            pageIndexPair[1] = backSourcePageIndex;
        }
        return pageIndexPair;
    }

    private static PdfNewDocument imposeTwoUpSimple(PdfDocumentWidget document,
            FloatSize imposedPageSize) {
        return imposeWithSide(document, imposedPageSize, false);
    }

    private static PdfNewDocument imposeWithMargins(PdfDocumentWidget sourceDoc,
            FloatSize imposedPageSize, boolean centering, PdfMargins margin) {
        if (sourceDoc == null) {
            throw new NullPointerException(
                    FilterCodec.decode(""));
        }

        if (imposedPageSize.equals(new FloatSize())) {
            throw new IllegalArgumentException(
                    Messages4.decode(""));
        }

        FloatSize sourcePageSize = new FloatSize(imposedPageSize.getHeight() / 2.0F, imposedPageSize.getWidth());
        FloatPoint firstLocation = FloatPoint.zero();
        FloatPoint secondLocation
                = new FloatPoint(sourcePageSize.getWidth(), 0);
        PdfNewDocument document = new PdfNewDocument();
        // The caller's margins are stored in the document's page settings; pages here are added
        // with the no-argument add(), not with an explicit size and margins as in imposeDocument.
        document.getPageSettings().setMargins(margin);
        int sourcePageCount = sourceDoc.getPages().getCount();
        PdfPageCollection pages = sourceDoc.getPages();
        int imposedPageCount
                = sourcePageCount / 2 + sourcePageCount % 2;
        boolean evenPage = false;
        if (centering) {
            evenPage = (imposedPageCount % 2 == 0);
        }
        for (int i = 0; i < imposedPageCount; i++) {
            PdfNewPage imposedPage = ObjectHelper.cast(document.getPages().add(), PdfNewPage.class);
            document.getPageSettings().setSize(
                    FloatSize.toDimension(imposedPageSize));
            int pageIndexPair[] = pageIndexPair(i, sourcePageCount, centering);
            // Slot selection follows the same pair and evenPage rules as imposeDocument, but no
            // callbacks run.
            int leftOrRightIndex = (centering && evenPage) ? 1 : 0;
            int sourcePageIndex = pageIndexPair[leftOrRightIndex];
            if (sourcePageIndex >= 0) {
                PdfPageBase sourcePage = pages.get(sourcePageIndex);
                PdfTemplate template = sourcePage.createTemplate();
                imposedPage.getCanvas().drawTemplate(template,
                        FloatPoint.toPoint2D(firstLocation), FloatSize.toDimension(sourcePageSize));
            }
            leftOrRightIndex = (centering && evenPage) ? 0 : 1;
            sourcePageIndex = pageIndexPair[leftOrRightIndex];
            if (sourcePageIndex >= 0) {
                PdfPageBase sourcePage = pages.get(sourcePageIndex);
                PdfTemplate template = sourcePage.createTemplate();
                imposedPage.getCanvas().drawTemplate(template,
                        FloatPoint.toPoint2D(secondLocation), FloatSize.toDimension(sourcePageSize));
            }
        }
        return document;
    }

    private static PdfNewDocument imposeWithSide(PdfDocumentWidget document,
            FloatSize imposedPageSize, boolean centering) {
        // Passing null for doc and both callbacks works because imposeDocument checks each
        // callback for null before invoking it.
        return imposeDocument(document, imposedPageSize, centering, null, null, null);
    }

    public static void imposeFileTwoUp(String sourceFilename,
            String targetFilename, Dimension2D imposedPageSize) {
        // Fixed to no centering through imposeFileSimple.
        imposeFileSimple(sourceFilename, targetFilename,
                FloatSize.fromDimension(imposedPageSize));
    }

    /**
     * Throwing here also blocks instantiation through reflection, which can bypass the private
     * modifier.
     */
    private PageImposer() {
        throw new UnsupportedOperationException(
                FilterCodec.decode(""));
    }

    private static void imposeFileSimple(String sourceFilename,
            String targetFilename, FloatSize imposedPageSize) {
        imposeFile(sourceFilename, targetFilename, imposedPageSize, false);
    }

    public static void imposeFileDuplex(String sourceFilename,
            String targetFilename, Dimension2D imposedPageSize,
            boolean centering) {
        imposeFile(sourceFilename, targetFilename,
                FloatSize.fromDimension(imposedPageSize), centering);
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String unscrambleString(String s) {
        return "";
    }
}

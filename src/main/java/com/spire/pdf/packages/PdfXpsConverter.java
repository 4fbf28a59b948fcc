/*
 * Converts a PdfDocumentBase, or an inclusive range of its pages, into an XPS package written to a
 * StreamBase. convertPages is the entry point: it may swap the global culture for the invariant
 * one, then takes a single-pass route when the settings ask for XPS mode, or otherwise a grouped
 * route for documents of up to 60 pages and a chunked route beyond that. Most routes follow one
 * sequence: prepare every page, re-save each custom font family into the font cache, load all
 * families, then export each page to a buffer, render it at its point size in pixels, wrap it in a
 * Page2 and add it to an XpsOutput, which is built and written last. When
 * PdfDocumentBase.isFreeVersion is set, the grouped routes put a drawPageLabel bitmap in place of
 * page index pagesPerSection - 1 and stop there.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.List;
import com.spire.pdf.PdfDocumentBase;
import com.spire.pdf.PdfDocumentInformation;
import com.spire.pdf.PdfPageBase;
import com.spire.pdf.graphics.PdfGraphicsUnit;
import com.spire.pdf.graphics.PdfUnitConvertor;

import java.awt.Dimension;
import java.util.Iterator;

/**
 * Instances keep state between calls: pagesPerSection and labelSpacing are set in the constructor
 * and read by drawPageLabel and the grouped routes, and convertPages records the document it is
 * working on.
 */
public class PdfXpsConverter
{
    /**
     * Inclusive page-count limit in convertPages: a 60-page document takes renderPagesGrouped, a
     * 61-page one takes renderInChunks.
     */
    private static final int MAX_DIRECT_PAGES = 60;

    /**
     * Defaults to 10; in free mode the page at index pagesPerSection - 1 is replaced by the label
     * bitmap, and the value is also printed in that label.
     */
    private int pagesPerSection;

    /**
     * Defaults to 10 and appears only as a number printed in the third line of the label bitmap.
     */
    private int labelSpacing;

    /**
     * Assigned only on the non-XPS-mode path of convertPages.
     */
    private PdfDocumentBase currentDocument;

    /**
     * Defaults to 80 and is changed only through setChunkSize.
     */
    private int chunkSize = 80;

    /**
     * Accepts any int with no range check.
     */
    public void setChunkSize(int value)
    {
        this.chunkSize = value;
    }

    /**
     * Exports pages startIndex through endIndex inclusive, rendering each as soon as it is
     * exported instead of holding all buffers first, then clears the font cache and releases
     * factory fonts once the output is written.
     */
    private void renderInChunks(PdfDocumentBase layouter,
            StreamBase xpsStream, int startIndex, int endIndex) throws Exception
    {
        int totalPageCount = layouter.getPages().getCount();
        XpsOutput xpsWriter = new XpsOutput(layouter.getDocumentInformation());

        List<StreamBase> pageStreams = new List<StreamBase>();

        // The font cache is the document's own, so the fonts added and cleared here affect later
        // use of the same document.
        FontCache fontCache = layouter.getFontFamilies();
        fontCache.initDefaultSources();
        // Every page is prepared, not just the requested range, and this happens before the font
        // families are walked below.
        for (int i = 0; i < totalPageCount; i++)
        {
            layouter.preparePage(i);
        }

        // Families with no stored data are skipped; for the others the data is cast to
        // CustomFontSource, so any other kind of source fails here with a ClassCastException.
        Iterator familyIterator = fontCache.getFamilyNames().getValues().iterator();
        while (familyIterator.hasNext())
        {
            String family = (String) familyIterator.next();
            if (fontCache.getFamilyData(family) != null)
            {
                CustomFontSource src = (CustomFontSource) fontCache
                        .getFamilyData(family);
                // The saver writes the font into this buffer, its bytes are registered back under
                // the same family name, and the finally block releases the buffer whether saving
                // succeeds or throws.
                ByteBuffer2 xfs = new ByteBuffer2();
                try
                {
                    FontSaver saver = FontSaver.create(src, xfs);
                    saver.save();
                    fontCache.addFontData(family, xfs.toByteArray(), true);
                }
                finally
                {
                    if (null != xfs)
                    {
                        xfs.release();
                    }
                }
            }
        }

        // Loading happens only after every family has been re-registered, so the loaded set
        // includes the fonts just saved.
        fontCache.loadAllFamilies();

        PdfUnitConvertor unitCvtr = new PdfUnitConvertor();

        int documentIndex = 0;

        // Both ends are inclusive: startIndex 2 and endIndex 4 export pages 2, 3 and 4, while an
        // endIndex below startIndex adds no pages and writes an empty package.
        int pageIndex = startIndex;
        while (pageIndex <= endIndex)
        {
            ByteBuffer2 bas = new ByteBuffer2();
            layouter.exportPage(bas, pageIndex);
            // Rewinds the buffer so the renderer reads the exported page from its first byte.
            bas.setPosition(0);

            // The page box is in points and is converted to pixels at the convertor's resolution;
            // at 96 dpi a 612-point width becomes 816 pixels.
            float renderWidth = unitCvtr.convertToPixels(layouter.getPages()
                    .get(documentIndex).getRenderCache().getPageBox()
                    .getWidth(), PdfGraphicsUnit.Point);
            float renderHeight = unitCvtr.convertToPixels(layouter.getPages()
                    .get(documentIndex).getRenderCache().getPageBox()
                    .getHeight(), PdfGraphicsUnit.Point);

            // Dimension.setSize(double, double) rounds each side up to a whole number, so a width
            // of 816.4 pixels is stored as 817.
            Dimension size = new Dimension();
            size.setSize(renderWidth, renderHeight);

            // The page image shares the document's font cache, which is why the fonts must be
            // loaded before the loop starts.
            PdfImage2 docImage = new PdfImage2(bas);
            docImage.setPageGroup(layouter.getFontFamilies());
            OptionalContentProperties oc = new OptionalContentProperties();
            oc.setFrozen(true);

            // The renderer is closed as soon as the layout tree is built; the tree then becomes
            // the only child of a page of the same size.
            PageRenderer4 renderStream = new PageRenderer4(docImage, oc);
            LayoutNode canvas = renderStream.render(size, false);
            renderStream.close();

            Page2 page = new Page2((float) size.getWidth(), (float) size.getHeight());
            page.addChild(canvas);
            documentIndex++;
            xpsWriter.addPage(page);
            pageIndex++;
        }

        // Nothing reaches xpsStream until build has run on every added page.
        xpsWriter.build();
        xpsWriter.getOutput().writeTo(xpsStream);

        // pageStreams is never filled on this route, so clearing it has no effect; clearing the
        // font cache and releasing fonts frees what the font loop loaded.
        pageStreams.clear();
        fontCache.clearCache();

        FontFactory.getInstance().releaseFonts();
    }

    /**
     * Collects all exported page buffers first and renders them in a second pass, so every
     * requested page is held in memory at once.
     */
    private void renderPagesGrouped(PdfDocumentBase layouter,
            StreamBase xpsStream, int startIndex, int endIndex) throws Exception
    {
        int totalPageCount = layouter.getPages().getCount();
        XpsOutput xpsWriter = new XpsOutput(layouter.getDocumentInformation());
        List<StreamBase> pageStreams = new List<StreamBase>();

        FontCache fontCache = layouter.getFontFamilies();
        fontCache.initDefaultSources();
        // As in renderInChunks, every page is prepared and fonts are re-saved before any export,
        // so the cache is ready for the render pass.
        for (int i = 0; i < totalPageCount; i++)
        {
            layouter.preparePage(i);
        }
        Iterator familyIterator = fontCache.getFamilyNames().getValues().iterator();
        while (familyIterator.hasNext())
        {
            String family = (String) familyIterator.next();
            if (fontCache.getFamilyData(family) != null)
            {
                CustomFontSource src = (CustomFontSource) fontCache
                        .getFamilyData(family);
                ByteBuffer2 xfs = new ByteBuffer2();
                try
                {
                    FontSaver saver = FontSaver.create(src, xfs);
                    saver.save();
                    fontCache.addFontData(family, xfs.toByteArray(), true);
                }
                finally
                {
                    if (null != xfs)
                    {
                        xfs.release();
                    }
                }
            }
        }
        fontCache.loadAllFamilies();

        int pageIndex = startIndex;
        // The pass stores one buffer per page; the render pass below walks the list by position,
        // not by page index.
        while (pageIndex <= endIndex)
        {
            ByteBuffer2 bas = new ByteBuffer2();
            // The test uses the absolute page index, so with pagesPerSection 10 it fires at page
            // index 9; exporting pages 0 to 20 yields buffers for pages 0 to 8 plus one label, ten
            // pages in all, while a range starting after 9 never triggers it.
            if (PdfDocumentBase.isFreeVersion == true
                    && pageIndex == (this.pagesPerSection - 1))
            {
                // The label is drawn at the size of the document's last page, then added as the
                // final buffer, and the break ends collection.
                drawPageLabel(bas,
                        layouter.getPages().get(layouter.getPages().getCount() - 1));
                bas.setPosition(0);
                pageStreams.add(bas);
                break;
            }
            else
            {
                layouter.exportPage(bas, pageIndex);
            }
            // The index advances only for exported pages; the label case leaves through break
            // before reaching here.
            pageIndex++;
            bas.setPosition(0);
            pageStreams.add(bas);
        }

        PdfUnitConvertor unitCvtr = new PdfUnitConvertor();

        int documentIndex = 0;
        int i = 0;

        // Runs once per stored buffer, including the label buffer, so the page count written
        // equals the list size.
        while (i < pageStreams.size())
        {
            float renderWidth = unitCvtr.convertToPixels(layouter.getPages()
                    .get(documentIndex).getRenderCache().getPageBox()
                    .getWidth(), PdfGraphicsUnit.Point);
            float renderHeight = unitCvtr.convertToPixels(layouter.getPages()
                    .get(documentIndex).getRenderCache().getPageBox()
                    .getHeight(), PdfGraphicsUnit.Point);

            Dimension size = new Dimension();
            size.setSize(renderWidth, renderHeight);

            // Each buffer was rewound before being stored, so the image reads it from the start.
            PdfImage2 docImage = new PdfImage2(pageStreams.get_Item(i));
            docImage.setPageGroup(layouter.getFontFamilies());
            OptionalContentProperties oc = new OptionalContentProperties();
            oc.setFrozen(true);

            PageRenderer4 renderStream = new PageRenderer4(docImage, oc);
            LayoutNode canvas = renderStream.render(size, false);
            renderStream.close();

            Page2 page = new Page2((float) size.getWidth(), (float) size.getHeight());
            page.addChild(canvas);

            documentIndex++;
            xpsWriter.addPage(page);
            i++;
        }

        // Unlike renderInChunks, this route leaves the font cache and factory fonts loaded after
        // writing.
        xpsWriter.build();
        xpsWriter.getOutput().writeTo(xpsStream);

        pageStreams.clear();
    }

    /**
     * Exports and renders every page of the document with no range or label check, sizing pages
     * with FloatSize so fractional pixel sizes are kept instead of rounded up.
     */
    private void renderPagesIndividually(PdfDocumentBase layouter,
            StreamBase xpsStream) throws Exception
    {
        int totalPageCount = layouter.getPages().getCount();
        XpsOutput xpsWriter = new XpsOutput(layouter.getDocumentInformation());
        List<StreamBase> pageStreams = new List<StreamBase>();

        FontCache fontCache = layouter.getFontFamilies();
        fontCache.initDefaultSources();
        for (int i = 0; i < totalPageCount; i++)
        {
            layouter.preparePage(i);
        }
        Iterator familyIterator = fontCache.getFamilyNames().getValues().iterator();
        while (familyIterator.hasNext())
        {
            String family = (String) familyIterator.next();
            if (fontCache.getFamilyData(family) != null)
            {
                CustomFontSource src = (CustomFontSource) fontCache
                        .getFamilyData(family);
                ByteBuffer2 xfs = new ByteBuffer2();
                try
                {
                    FontSaver saver = FontSaver.create(src, xfs);
                    saver.save();
                    fontCache.addFontData(family, xfs.toByteArray(), true);
                }
                finally
                {
                    if (null != xfs)
                    {
                        xfs.release();
                    }
                }
            }
        }
        fontCache.loadAllFamilies();

        PdfUnitConvertor unitCvtr = new PdfUnitConvertor();

        int documentIndex = 0;

        int i = 0;
        int pageIndex = 0;
        // i and pageIndex both start at 0 and advance together, so each page index from 0 to
        // totalPageCount - 1 is exported once.
        while (i < totalPageCount)
        {
            ByteBuffer2 bas = new ByteBuffer2();
            layouter.exportPage(bas, pageIndex);
            bas.setPosition(0);

            float renderWidth = unitCvtr.convertToPixels(layouter.getPages()
                    .get(documentIndex).getRenderCache().getPageBox()
                    .getWidth(), PdfGraphicsUnit.Point);
            float renderHeight = unitCvtr.convertToPixels(layouter.getPages()
                    .get(documentIndex).getRenderCache().getPageBox()
                    .getHeight(), PdfGraphicsUnit.Point);

            // FloatSize keeps 816.4 as 816.4, where the Dimension routes would store 817.
            FloatSize size = new FloatSize(renderWidth, renderHeight);

            PdfImage2 docImage = new PdfImage2(bas);
            docImage.setPageGroup(layouter.getFontFamilies());
            OptionalContentProperties oc = new OptionalContentProperties();
            oc.setFrozen(true);

            PageRenderer4 renderStream = new PageRenderer4(docImage, oc);
            LayoutNode canvas = renderStream.render(size, false);
            renderStream.close();

            Page2 page = new Page2(size.getWidth(), size.getHeight());
            page.addChild(canvas);
            documentIndex++;
            xpsWriter.addPage(page);
            pageIndex++;
            i++;
        }

        // Writes the package, then clears the font cache and releases factory fonts like
        // renderInChunks.
        xpsWriter.build();
        xpsWriter.getOutput().writeTo(xpsStream);

        pageStreams.clear();
        fontCache.clearCache();

        FontFactory.getInstance().releaseFonts();
    }

    /**
     * Runs the shared setup used by renderSinglePass: prepares pages 0 to totalPageCount - 1,
     * re-registers each custom font family from its saved bytes, then loads all families.
     */
    private void prepareResources(PdfDocumentBase layouter, int totalPageCount)
    {
        FontCache fontCache = layouter.getFontFamilies();
        fontCache.initDefaultSources();
        // totalPageCount comes from the caller, so passing fewer than the document holds prepares
        // only the leading pages.
        for (int i = 0; i < totalPageCount; i++)
        {
            layouter.preparePage(i);
        }

        Iterator familyIterator = fontCache.getFamilyNames().getValues().iterator();
        while (familyIterator.hasNext())
        {
            String family = (String) familyIterator.next();
            if (fontCache.getFamilyData(family) != null)
            {
                CustomFontSource src = (CustomFontSource) fontCache
                        .getFamilyData(family);
                ByteBuffer2 xfs = new ByteBuffer2();
                try
                {
                    FontSaver saver = FontSaver.create(src, xfs);
                    saver.save();
                    xfs.release();
                    fontCache.addFontData(family, xfs.toByteArray(), true);
                }
                finally
                {
                    if (null != xfs)
                    {
                        xfs.release();
                    }
                }
            }
        }
        fontCache.loadAllFamilies();
    }

    /**
     * Adds each page in the inclusive range as produced by the document's convertPage, instead of
     * exporting and rendering it here, and sets the writer to incremental mode first.
     */
    private void renderSinglePass(PdfDocumentBase pdfDoc,
            StreamBase xpsStream, int startIndex, int endIndex) throws Exception
    {
        int totalPageCount = pdfDoc.getPages().getCount();
        // Any exception from reading the document information is swallowed, and the writer is then
        // created with null information.
        PdfDocumentInformation documentInfo = null;
        try
        {
            documentInfo = pdfDoc.getDocumentInformation();
        }
        catch (Exception ignored)
        {
        }
        XpsOutput xpsOutput = new XpsOutput(documentInfo);
        int pageIndex = startIndex;
        // Resources are prepared for every page, not just the requested range, before any page is
        // converted.
        prepareResources(pdfDoc, totalPageCount);

        // Incremental mode is set before the first page is added.
        xpsOutput.setIncremental(true);

        // Inclusive range: endIndex equal to startIndex converts exactly one page.
        while (pageIndex <= endIndex)
        {
            xpsOutput.addPage(pdfDoc.convertPage(pageIndex));
            pageIndex++;
        }

        xpsOutput.build();

        xpsOutput.getOutput().writeTo(xpsStream);
    }

    /**
     * Converts the inclusive page range and chooses the rendering route from the document settings
     * and page count.
     */
    public void convertPages(PdfDocumentBase pdfDocument, StreamBase xpsStream,
            int startIndex, int endIndex) throws Exception
    {
        ContextHolder currentCulture = null;

        // The current culture is saved and the invariant one installed for the duration of the
        // conversion, then restored below; the restore runs only if conversion returns normally.
        if (pdfDocument.getSettings().isCultureOverride())
        {
            currentCulture = ConfigManager.getInstance().getCulture();

            ConfigManager.getInstance().setCulture(
                    ContextHolder.getCachedInvariant());
        }

        // XPS mode bypasses the page-count check and the free-mode label entirely.
        if (pdfDocument.getSettings().isXpsMode())
        {
            renderSinglePass(pdfDocument, xpsStream, startIndex, endIndex);
        }
        else
        {
            currentDocument = pdfDocument;
            int totalPageCount = pdfDocument.getPages().getCount();
            // Example: a 45-page document goes to renderPagesGrouped, a 120-page one to
            // renderInChunks, whatever range is asked for.
            if (totalPageCount <= MAX_DIRECT_PAGES)
            {
                renderPagesGrouped(pdfDocument, xpsStream, startIndex, endIndex);
            }
            else
            {
                renderInChunks(pdfDocument, xpsStream, startIndex, endIndex);
            }
        }

        // The settings are read again here, so the restore follows the flag's value after
        // conversion.
        if (pdfDocument.getSettings().isCultureOverride())
        {
            ConfigManager.getInstance().setCulture(currentCulture);
        }
    }

    /**
     * Converts every page, from 0 to count - 1; an empty document passes endIndex -1, so no pages
     * are added.
     */
    public void convertDocument(PdfDocumentBase pdfDocument, StreamBase xpsStream)
    {
        try
        {
            convertPages(pdfDocument, xpsStream, 0,
                    pdfDocument.getPages().getCount() - 1);
        }
        catch (Exception ex)
        {
            // Errors are printed and not rethrown, so callers get no signal that the stream may be
            // incomplete.
            ex.printStackTrace();
        }
    }

    /**
     * Sets both label-related values to 10; chunkSize keeps its field default of 80.
     */
    public PdfXpsConverter()
    {
        this.pagesPerSection = 10;
        this.labelSpacing = 10;
    }

    /**
     * Draws a page-sized bitmap with a background fill and four text lines, writes it into the
     * given stream as an image and returns the bitmap; the stream is positioned after the image,
     * so callers rewind it before reading.
     */
    public BitmapImage drawPageLabel(StreamBase xpsStream, PdfPageBase page)
    {

        BitmapImage resultBmp = null;

        PageRenderCache cache = page.getRenderCache();

        // The clip rectangle uses the cache's page width and height, while the bitmap and fill use
        // the page box, so the clip can differ from the drawn area.
        FloatRect rcPage = new FloatRect(0, 0, cache.getPageWidth(),
                cache.getPageHeight());

        {
            // The bitmap is sized in page-box units, with no point-to-pixel conversion.
            BitmapImage bitmapGraphics = new BitmapImage(cache.getPageBox().getWidth(),
                    cache.getPageBox().getHeight());

            resultBmp = bitmapGraphics;

            PdfGraphics graphics = PdfGraphics.wrapCanvas(bitmapGraphics);
            graphics.setSmoothingMode(2);
            graphics.setTextRenderingHint(3);

            // The whole page box is filled with the background brush first so the text sits on an
            // opaque image.
            graphics.fillRectangleInF(Brush4.getBackgroundBrush(),
                    new FloatRect(0, 0, cache.getPageBox().getWidth(), cache
                            .getPageBox().getHeight()));
            graphics.setClipRectModeF(rcPage, 0);
            FontMatch font = new FontMatch("", 10);

            // Each line is placed by translating the origin, drawing at (0, 0) and resetting the
            // transform, so line offsets do not add up: lines start at x 50 and y 50, 70, 90 and
            // 110.
            graphics.translateTransform(50, 50);
            graphics.drawStringAtPoint(
                    ImageEncodingSettings.xorDecode(""), font,
                    Brush4.getBlackBrush(),
                    new FloatPoint(0, 0));
            graphics.resetTransform();

            // The second line embeds pagesPerSection between two text pieces.
            graphics.translateTransform(50, 70);
            graphics.drawStringAtPoint(
                    ObjectSizer.unscrambleText("") + this.pagesPerSection
                            + ImageEncodingSettings.xorDecode(""),
                    font,
                    Brush4.getBlackBrush(),
                    new FloatPoint(0, 0));
            graphics.resetTransform();

            // The third line embeds labelSpacing in the same way.
            graphics.translateTransform(50, 90);
            graphics.drawStringAtPoint(
                    ObjectSizer.unscrambleText("")
                            + this.labelSpacing
                            + ImageEncodingSettings.xorDecode(""), font,
                    Brush4.getBlackBrush(),
                    new FloatPoint(0, 0));
            graphics.resetTransform();

            String lastLine = ObjectSizer.unscrambleText("");
            graphics.translateTransform(50, 110);
            graphics.drawStringAtPoint(lastLine, font,
                    Brush4.getBlackBrush(),
                    new FloatPoint(0, 0));

            // The image format comes from TypeCode.getQuaternaryKind, and the bytes are appended
            // to the stream given by the caller.
            bitmapGraphics.writeImage(xpsStream,
                    TypeCode.getQuaternaryKind());
        }
        return resultBmp;
    }

    /**
     * Exports every page into its own buffer before gathering fonts, then renders the buffers one
     * by one, releasing each buffer after use.
     */
    private void renderPagesPrecached(PdfDocumentBase layouter,
            StreamBase xpsStream)
    {
        int totalPageCount = layouter.getPages().getCount();
        XpsOutput xpsWriter = new XpsOutput(layouter.getDocumentInformation());
        List<StreamBase> pageStreams = new List<StreamBase>();

        FontCache fontCache = layouter.getFontFamilies();

        fontCache.initDefaultSources();

        // The image returned by exportPage is disposed at once; only the buffer contents are kept.
        for (int i = 0; i < totalPageCount; i++)
        {
            ByteBuffer2 data = new ByteBuffer2();
            AbstractImage ret = layouter.exportPage(data, i);
            data.setPosition(0);
            pageStreams.add(data);
            ret.dispose();
            ret = null;
        }

        Iterator familyIterator = fontCache.getFamilyNames().getValues().iterator();
        while (familyIterator.hasNext())
        {
            String family = (String) familyIterator.next();
            if (fontCache.getFamilyData(family) != null)
            {
                CustomFontSource src = (CustomFontSource) fontCache
                        .getFamilyData(family);
                ByteBuffer2 xfs = new ByteBuffer2();

                FontSaver saver = FontSaver.create(src, xfs);
                saver.save();
                xfs.release();
                fontCache.addFontData(family, xfs.toByteArray(), true);
                xfs.dispose();
            }
        }
        fontCache.loadAllFamilies();

        PdfUnitConvertor unitCvtr = new PdfUnitConvertor();

        int documentIndex = 0;
        int i = 0;

        // Each iteration renders one buffer and adds one page, so page count equals the number of
        // pages in the document.
        while (i < pageStreams.size())
        {
            StreamBase pageStream = pageStreams.get_Item(i);
            // The finally block releases the buffer whether rendering succeeds or throws.
            try
            {
                float renderWidth = unitCvtr.convertToPixels(layouter.getPages()
                        .get(documentIndex).getRenderCache().getPageBox()
                        .getWidth(), PdfGraphicsUnit.Point);
                float renderHeight = unitCvtr.convertToPixels(layouter.getPages()
                        .get(documentIndex).getRenderCache().getPageBox()
                        .getHeight(), PdfGraphicsUnit.Point);
                FloatSize size = new FloatSize(renderWidth, renderHeight);

                PdfImage2 docImage = new PdfImage2(pageStream);
                docImage.setPageGroup(layouter.getFontFamilies());
                OptionalContentProperties oc = new OptionalContentProperties();
                oc.setFrozen(true);

                PageRenderer4 renderStream = new PageRenderer4(docImage, oc);
                LayoutNode canvas = renderStream.render(size, false);
                Page2 page = new Page2(size.getWidth(), size.getHeight());
                page.addChild(canvas);
                documentIndex++;
                xpsWriter.addPage(page);
                // Clearing the slot drops the list's reference to the buffer before it is released
                // below.
                pageStreams.set_Item(i, null);
            }
            finally
            {
                if (pageStream != null)
                {
                    pageStream.release();
                }
            }
            try
            {
                // The object pool is cleared after every page, and any error from clearing is
                // ignored so the loop continues.
                ObjectPool.clearAll();
            }
            catch (Exception ignored)
            {
            }
            i++;
        }
        xpsWriter.build();

        xpsWriter.getOutput().writeTo(xpsStream);

        pageStreams.clear();
    }

    /**
     * Follows renderPagesGrouped over the whole document instead of a range: all pages are
     * collected into buffers, with the same free-mode label at index pagesPerSection - 1, then
     * rendered in a second pass.
     */
    private void renderPagesInBatches(PdfDocumentBase layouter,
            StreamBase xpsStream)
    {
        int totalPageCount = layouter.getPages().getCount();
        XpsOutput xpsWriter = new XpsOutput(layouter.getDocumentInformation());

        List<StreamBase> pageStreams = new List<StreamBase>();

        FontCache fontCache = layouter.getFontFamilies();
        fontCache.initDefaultSources();
        for (int i = 0; i < totalPageCount; i++)
        {
            layouter.preparePage(i);
        }
        Iterator familyIterator = fontCache.getFamilyNames().getValues().iterator();
        while (familyIterator.hasNext())
        {
            String family = (String) familyIterator.next();
            if (fontCache.getFamilyData(family) != null)
            {
                CustomFontSource src = (CustomFontSource) fontCache
                        .getFamilyData(family);
                ByteBuffer2 xfs = new ByteBuffer2();

                FontSaver saver = FontSaver.create(src, xfs);
                saver.save();
                xfs.release();
                fontCache.addFontData(family, xfs.toByteArray(), true);
                xfs.dispose();
            }
        }
        fontCache.loadAllFamilies();

        // i counts collected buffers and pageIndex the page to export; they advance together, so
        // they stay equal.
        int i = 0, pageIndex = 0;
        while (i < totalPageCount)
        {
            ByteBuffer2 bas = new ByteBuffer2();
            // Uses i rather than a page range, so with the default of 10 the label replaces page
            // index 9 and collection stops with ten buffers.
            if (PdfDocumentBase.isFreeVersion == true
                    && i == (this.pagesPerSection - 1))
            {
                drawPageLabel(bas,
                        layouter.getPages().get(layouter.getPages().getCount() - 1));
                bas.setPosition(0);
                pageStreams.add(bas);
                renderPagesPrecached(layouter, bas);
                break;
            }
            else
            {
                // Non-label pages are exported in order from index 0.
                layouter.exportPage(bas, pageIndex);
            }
            pageIndex++;
            i++;
            bas.setPosition(0);
            pageStreams.add(bas);
        }

        PdfUnitConvertor unitCvtr = new PdfUnitConvertor();

        int documentIndex = 0;
        i = 0;

        // i is reused from the collection loop after being reset to 0, and walks every stored
        // buffer including any label.
        while (i < pageStreams.size())
        {
            float renderWidth = unitCvtr.convertToPixels(layouter.getPages()
                    .get(documentIndex).getRenderCache().getPageBox()
                    .getWidth(), PdfGraphicsUnit.Point);
            float renderHeight = unitCvtr.convertToPixels(layouter.getPages()
                    .get(documentIndex).getRenderCache().getPageBox()
                    .getHeight(), PdfGraphicsUnit.Point);
            FloatSize size = new FloatSize(renderWidth, renderHeight);
            PdfImage2 docImage = new PdfImage2(pageStreams.get_Item(i));
            docImage.setPageGroup(layouter.getFontFamilies());
            OptionalContentProperties oc = new OptionalContentProperties();
            oc.setFrozen(true);
            PageRenderer4 renderStream = new PageRenderer4(docImage, oc);
            LayoutNode canvas = renderStream.render(size, false);
            renderStream.close();
            Page2 page = new Page2(size.getWidth(), size.getHeight());
            page.addChild(canvas);
            documentIndex++;
            xpsWriter.addPage(page);
            i++;

        }

        // As in renderPagesGrouped, the font cache is left loaded after the package is written.
        xpsWriter.build();

        xpsWriter.getOutput().writeTo(xpsStream);

        pageStreams.clear();

    }

}

package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.List;
import com.spire.pdf.PdfPageBase;

/**
 * Takes the images out of a page: it parses the page's content into a render cache of its own
 * (so the page's display cache stays as it is) and collects the images the content draws, with
 * their bounds on the page.
 */
public class PageImageExtractor
{
    /** The cache the page was parsed into for the extraction; null when none is loaded. */
    public PageRenderCache pageRenderer;

    /** Parses the page's content for the extraction, reading its content streams when needParsing is set. */
    public void loadPage(PdfPageBase page, boolean needParsing)
    {
        // Each call replaces pageRenderer, and clear disposes only the cache loaded last.
        pageRenderer = new PageRenderCache(page);
        pageRenderer.parsePage(page, needParsing);
    }

    /** The images the loaded page draws; their bounds go to bounds[0]. */
    public AbstractImage[] extractImages(boolean processImage, List[] bounds)
    {
        // Calling this before loadPage, or after clear, throws.
        if (pageRenderer == null)
        {
            throw new IllegalStateException("no page is loaded");
        }
        return pageRenderer.extractImages(processImage, bounds);
    }

    /** Lets go of the parsed page. */
    public void clear()
    {
        if (pageRenderer != null)
        {
            pageRenderer.dispose();
            // Setting the field to null makes a second clear do nothing and makes extractImages
            // throw afterwards.
            pageRenderer = null;
        }
    }
}

/*
 * Renders pages into a PageTableExtractor and can write its result to a PageWriter2, raising a
 * progress event after each page. When the options ask for isolation, each page first goes through
 * IsolatedPageProcessor. If that throws ArgumentException2 while a soft mask is set, the soft mask
 * acts as a RetryHandler that supplies a replacement page, and processing repeats. renderPage
 * handles one page at an index the caller gives; renderPages numbers pages from 1 in iteration
 * order and shares one extractor across them.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.lang.Event;

import java.util.Iterator;

public class PageRenderer5
{
    public PageRenderer5() {
        // progressListener is assigned in the anonymous Event's initializer. It therefore exists
        // once this assignment completes, and raiseProgress reaches the event's handlers through
        // it.
        this.progress = new Event<AsyncOperation>() {
            {
                // forwards each progress notification to every handler registered on this event
                PageRenderer5.this.progressListener = new AsyncOperation() {
                    @Override
                    public void onInvoke(final Object sender, final EventArgs args) {
                        for (final Object handler : handlers) {
                            ((AsyncOperation) handler).onInvoke(sender, args);
                        }
                    }
                };
            }
        };
        // A static call, so the setting is not limited to this renderer instance.
        ElementLayout.setDisabled(true);
    }
    
    /**
     * attempsNumber counts down, and recovery recurses while it is at least zero. Starting from 5,
     * up to six recoveries (at 5, 4, 3, 2, 1 and 0) can happen; at -1 the exception is no longer
     * retried.
     */
    private Page2 renderPageWithRetry(Page2 page, final int pageNumber, final RenderState options, int attempsNumber) {
        try {
            final IsolatedPageProcessor pageProcessor = new IsolatedPageProcessor();
            pageProcessor.options = options;
            // noRetry matches the catch block below: recovery is possible only when a soft mask is
            // present.
            pageProcessor.noRetry = (options.getSoftMask() == null);
            pageProcessor.copy = page.getCopy();
            return pageProcessor.process(page);
        }
        catch (Exception ex) {
            // the handler supplies a replacement page, which is tried again while attempts remain
            if (attempsNumber >= 0 && options.getSoftMask() != null && ex instanceof ArgumentException2) {
                // recover receives the page number and the exception. Its return value becomes the
                // page processed on the next attempt.
                final Object recovered = ((RetryHandler) options.getSoftMask()).recover(pageNumber, ex);
                --attempsNumber;
                return this.renderPageWithRetry((Page2) recovered, pageNumber, options, attempsNumber);
            }
            try {
                throw ex;
            }
            catch (Exception ex2) {
                ex2.printStackTrace();
            }
            // Exceptions that are not recovered end with null returned in place of a page.
            return null;
        }
    }
    
    /**
     * pageIndex is used as the page number for recovery and, with pageCount, for progress. Unlike
     * renderPages, this method also calls adjustLabels before processing.
     */
    public void renderPage(Page2 psPage, final int pageIndex, final int pageCount, final PageWriter2 builder, final RenderState options) {
        final PageTableExtractor pageTableExtractor = new PageTableExtractor(options);
        if (options.isIsolated()) {
            psPage = this.renderPageWithRetry(psPage, pageIndex, options, 5);
        }
        pageTableExtractor.adjustLabels(psPage);
        pageTableExtractor.processPage(psPage);
        this.raiseProgress(pageIndex, pageCount);
        // A missing result after processing raises IllegalStateException. The builder is written
        // only if it is non-null.
        if (pageTableExtractor.getResult() == null) {
            throw new IllegalStateException(KeyStrings.decode(""));
        }
        if (builder != null) {
            pageTableExtractor.getResult().write(builder);
        }
    }
    
    /**
     * One extractor collects every page, so the result is checked and written once, after the
     * loop. An empty list reaches that check with no page processed.
     */
    public void renderPages(final ArrayList apsPages, final PageWriter2 builder, final RenderState options) {
        final PageTableExtractor pageTableExtractor = new PageTableExtractor(options);
        int n = 0;
        final Iterator iterator = apsPages.iterator();
        while (iterator.hasNext()) {
            // n is incremented first, so the first page is number 1, both for recovery and for
            // progress.
            ++n;
            final Page2 page2 = (Page2) iterator.next();
            Page2 page3 = page2;
            if (options.isIsolated()) {
                page3 = this.renderPageWithRetry(page2, n, options, 5);
            }
            pageTableExtractor.processPage(page3);
            // Reports n against the list size; for example, 2 of 3 after the second page.
            this.raiseProgress(n, apsPages.size());
        }
        if (pageTableExtractor.getResult() == null) {
            throw new IllegalStateException(GlyfSubsetter.unscramble(""));
        }
        if (builder != null) {
            pageTableExtractor.getResult().write(builder);
        }
    }
    
    /**
     * Progress carries the current and total counts, and progressListener forwards it to every
     * registered handler.
     */
    private void raiseProgress(final int pro, final int total) {
        if (this.progress != null) {
            this.progressListener.onInvoke(this, new Progress(pro, total));
        }
    }
    
    public final Event<AsyncOperation> progress;
    private AsyncOperation progressListener;
}

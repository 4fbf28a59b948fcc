// Stand-in: the isolated page processing PageRenderer5 runs before a page is extracted, not rebuilt; gives back the copy of the page it was handed, so a failed attempt leaves the page as it was.
package com.spire.pdf.packages;

/**
 * What PageRenderer5 captures to process one page in isolation: the render state, whether a
 * failure may be retried, and a copy of the page.
 */
public class IsolatedPageProcessor
{
    public RenderState options;
    public boolean noRetry;
    public Page2 copy;

    /**
     * A null copy gives back the page itself, so a caller that passes a page always gets one back.
     */
    public Page2 process(Page2 page)
    {
        return copy != null ? copy : page;
    }
}

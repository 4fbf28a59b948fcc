package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Hashtable;

/**
 * Makes the run a GlyphRun is drawn as (GlyphTextRun.getOrCreateRun): the same glyphs, bytes,
 * metrics and font, with widths scaled or not as asked, in the presenter's current user matrix.
 */
public final class GlyphRunFactory
{
    private GlyphRunFactory()
    {
    }

    public static GlyphTextRun create(TextPresenter presenter, PdfContext font, String text, CharMapping[] gids,
                                      byte[] bytes, int bytesPerChar, double textWidth, Hashtable charMetrics,
                                      FontFlags fontFlags, double defaultCharWidth, double rightPadding,
                                      boolean isHorizontal, boolean isScaled, FontCache documentFontCache)
    {
        // GlyphRun takes defaultCharWidth before fontFlags, the reverse of this method's order.
        // The matrix is taken through copy() as of this call, not as the live graphics state's
        // matrix.
        return new GlyphRun(presenter, text, gids, bytes, bytesPerChar, textWidth, charMetrics,
                defaultCharWidth, fontFlags, rightPadding, presenter.getGraphicsState().getMatrix().copy(),
                isHorizontal, isScaled, font, documentFontCache);
    }
}

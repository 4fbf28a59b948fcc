/*
 * Describes one shown text string through its byte-encoded char codes, glyph mappings and a
 * char-code-to-metrics table. The constructor deep-clones the presenter's graphics state, so later
 * state changes do not alter this run. getGlyph decodes the code at a position and builds a Glyph
 * whose metrics are adjusted by text rise and, when scaled, by horizontal scaling. glyphs feeds
 * these glyphs to GlyphIterator, and the width totals walk that iteration. getOrCreateRun builds a
 * further run once through GlyphRunFactory and keeps it.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Hashtable;
import com.spire.ms.System.Collections.IEnumerable;
import com.spire.ms.System.Collections.IEnumerator;

import java.util.Iterator;

public class GlyphRun implements GlyphTextRun
{

    @Override
    public IEnumerable glyphs()
    {
        // Each call returns a fresh enumerable whose iterator starts at index 0, so a loop never
        // shares position with another loop.
        IEnumerable Glyphs = new IEnumerable()
        {
            private GlyphTextRun run;

            {
                run = GlyphRun.this;
            }

            @Override
            public IEnumerator iterator()
            {
                return new GlyphIterator(run);
            }
        };
        return Glyphs;
    }

    @Override
    public Hashtable getCharMetrics()
    {
        return charMetrics;
    }

    @Override
    public double getTotalWidth()
    {
        // Sums the metric advance of every glyph. Each glyph is decoded again through getGlyph on
        // every pass.
        double x = 0;
        Iterator glyphIterator = glyphs().iterator();
        while (glyphIterator.hasNext())
        {
            GlyphInfo4 glyph = (GlyphInfo4) glyphIterator.next();
            x += glyph.getCharMetrics().advance;
        }
        return x;
    }

    @Override
    public CharMapping[] getGids()
    {
        return gids;
    }

    @Override
    public byte[] getBytes()
    {
        return bytes;
    }

    @Override
    public boolean isHorizontal()
    {
        return isHorizontal;
    }

    private GraphicsState graphicsState;

    @Override
    public PathGeometry2 getTextMatrix()
    {
        return graphicsState.getTextMatrix();
    }

    @Override
    public GlyphInfo4 getGlyph(int index)
    {
        int c = 0;
        // An index past the bytes leaves c at 0. For example, with 2 bytes per char and bytes 0x01
        // 0x41 at index 0, c is 0x0141, which is 321.
        if (index * getBytesPerChar() < getBytes().length)
        {
            // The char code is stored big-endian in bytesPerChar bytes.
            for (int i = 0; i < getBytesPerChar(); i++)
                c |= (getBytes()[i + index * getBytesPerChar()] & 0xff) << 8 * (getBytesPerChar() - i - 1);
        }

        // A code absent from the table gets CharMetrics.EMPTY. A known code gets a new CharMetrics
        // with the text rise subtracted from its offset, so the stored table entry is not changed.
        CharMetrics m = CharMetrics.EMPTY;
        double wordWidth = graphicsState.getCharSpacing();
        double rightBearing = graphicsState.getTextRise();
        if (getCharMetrics().containsKey(c))
        {
            m = (CharMetrics) getCharMetrics().get(c);
            m = new CharMetrics(m.width, m.advance, m.height, m.offset - rightBearing);
        }
        // Horizontal scaling is a percentage. For example, at 50 a width of 600 becomes 300, and
        // the character spacing is halved too.
        if (isScaled)
        {
            wordWidth = graphicsState.getCharSpacing();
            m.width *= (graphicsState.getHorizontalScaling() / 100);
            wordWidth *= (graphicsState.getHorizontalScaling() / 100);
        }
        // text and gids must be at least as long as the glyph count, or charAt or the array access
        // throws.
        return new Glyph(this, index, c, getText().charAt(index), getGids()[index], m, wordWidth, graphicsState.getWordSpacing());
    }

    @Override
    public PathGeometry2 getRenderMatrix()
    {
        return graphicsState.getRenderMatrix();
    }

    private PathGeometry2 fontMatrix;
    private PathGeometry2 userMatrix;

    @Override
    public String toString()
    {
        return getText();
    }

    @Override
    public double getFontSize()
    {
        return graphicsState.getFontSize();
    }

    private TextPresenter presenter;
    private double textWidth;
    private Hashtable charMetrics;
    private double defaultCharWidth;
    private FontFlags fontFlags;

    @Override
    public double getWordsWidth()
    {
        // Adds each glyph's metric width plus its right padding, plus its words width after a
        // space (code 32). Padding is added when the next glyph is visited, or after the loop for
        // the last glyph. A width of 0 at that point skips the padding. For example, "a " with
        // widths 500 and 0, padding 2 and words width 3 gives 502, then 507.
        GlyphInfo4 prevGlyph = null;
        double width = 0;
        double result = 0;

        Iterator glyphIterator = glyphs().iterator();
        while (glyphIterator.hasNext())
        {
            GlyphInfo4 g = (GlyphInfo4) glyphIterator.next();
            if (width > 0)
            {
                if (prevGlyph.getCharCode() == 32)
                {
                    width += (prevGlyph.getWordsWidth() + prevGlyph.getRightPadding());
                    result += width;
                    width = 0;
                }
                else
                {
                    width += prevGlyph.getRightPadding();
                    result += width;
                    width = 0;
                }
            }
            width += g.getCharMetrics().width;

            prevGlyph = g;
        }
        if (prevGlyph != null)
        {
            if (prevGlyph.getCharCode() == 32)
            {
                width += prevGlyph.getWordsWidth();
                width += prevGlyph.getRightPadding();
                result += width;
                width = 0;
            }
            else
            {
                width += prevGlyph.getRightPadding();
                result += width;
                width = 0;
            }
        }
        return result;
    }

    private String text;

    private byte[] bytes;
    private int bytesPerChar;

    @Override
    public String getText()
    {
        return text;
    }

    @Override
    public int getBytesPerChar()
    {
        return bytesPerChar;
    }

    /**
     * Creates a new run, or returns the cached one if possible.
     */

    private GlyphTextRun cachedRun;

    @Override
    public GlyphTextRun getOrCreateRun()
    {
        // The factory is called with the scaled flag true. If it throws, the trace is printed,
        // null is returned, and the next call tries again.
        if (cachedRun == null)
        {
            try
            {
                cachedRun = GlyphRunFactory.create(presenter, font, text, gids,
                        bytes, bytesPerChar, textWidth, charMetrics,
                        fontFlags, defaultCharWidth, rightPadding,
                        isHorizontal, true, documentFontCache);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        return cachedRun;
    }

    private FontCache documentFontCache;
    private double rightPadding;
    private boolean isHorizontal;
    private boolean isScaled;
    private PdfContext font;

    public FontCache getDocumentFontCache()
    {
        return documentFontCache;
    }

    private CharMapping[] gids;

    @Override
    public double getWidth()
    {
        // For a scaled run, the default width gets the char spacing added and is then scaled. For
        // example, (500 + 2) at 50% gives 251.
        if (!isScaled)
        {
            return defaultCharWidth;
        }
        else
        {
            double defaultWidth = defaultCharWidth;
            defaultWidth += graphicsState.getCharSpacing();
            defaultWidth *= (graphicsState.getHorizontalScaling() / 100);
            return defaultWidth;
        }
    }

    @Override
    public PdfContext getFont()
    {
        return font;
    }

    @Override
    public FontFlags getFontFlags()
    {
        return fontFlags;
    }

    public GlyphRun(TextPresenter presenter, String text, CharMapping[] gids,
                    byte[] bytes, int bytesPerChar, double t, Hashtable charMetrics,
                    double defCharWidth, FontFlags fontFlags,
                    double charPadding, PathGeometry2 tm, boolean isHorizontal, boolean isScaled,
                    PdfContext pdfFont, FontCache documentFontCache)
    {
        // presenter and bytes are required, and each throws NullPointerException when null.
        if (presenter == null)
            throw new NullPointerException(TextDecoder.decode(""));
        if (bytes == null)
            throw new NullPointerException("bytes");
        this.presenter = presenter;
        // The deep clone fixes spacing, rise, scaling and matrices at their values when the run is
        // created.
        graphicsState = (GraphicsState) presenter.getGraphicsState().deepClone();
        fontMatrix = presenter.getGlyphManager().getFontMatrix();
        userMatrix = tm;
        textWidth = t;
        this.fontFlags = fontFlags;
        this.charMetrics = charMetrics;
        defaultCharWidth = defCharWidth;
        this.text = text;
        this.bytes = bytes;
        this.bytesPerChar = bytesPerChar;
        this.gids = gids;
        rightPadding = charPadding;
        this.isHorizontal = isHorizontal;
        this.isScaled = isScaled;
        this.font = pdfFont;
        this.documentFontCache = documentFontCache;
    }

    @Override
    public double getPaddedWidth()
    {
        // For a scaled run, the padding is read in thousandths of text space. For example, 250 /
        // 1000 * 12 pt * 100% gives 3.
        if (!isScaled)
        {
            return rightPadding;
        }
        double paddedWidth = rightPadding;
        paddedWidth /= 1000;
        paddedWidth *= graphicsState.getFontSize();
        paddedWidth *= (graphicsState.getHorizontalScaling() / 100);
        return paddedWidth;
    }
}

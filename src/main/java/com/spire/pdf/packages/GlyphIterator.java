/*
 * Walks a GlyphTextRun glyph by glyph. hasNext does the work: it fetches the glyph at index and
 * advances, while next only returns that glyph, so every next must follow a hasNext. For example,
 * 6 bytes at 2 bytes per char give 3 glyphs.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.IEnumerator;

public class GlyphIterator implements IEnumerator
{

    public void remove()
    {
        throw new java.lang.UnsupportedOperationException();
    }


    private int index = 0;

    public boolean hasNext()
    {
        if (index * run.getBytesPerChar() >= run.getBytes().length)
        {
            return false;
        }
        current = run.getGlyph(index);
        index++;
        return true;
    }


    private GlyphInfo4 current;

    public Object next()
    {
        return current;
    }


    private GlyphTextRun run;

    public GlyphIterator(GlyphTextRun run)
    {
        this.run = run;
    }


    public void reset()
    {
        index = 0;
    }
}

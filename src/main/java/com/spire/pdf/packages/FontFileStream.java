/*
 * Reports a font stream's length as the size of its catalog's stream, read through a FontEncoding2
 * cast, or 0 when the font has no catalog.
 */
package com.spire.pdf.packages;

public class FontFileStream extends FontStreamBase{

    public FontFileStream(StyledFont font) {

        super(font);
    }

    @Override
    public long getLength() {
        if (this.font.getCatalog() != null) {
           return((FontEncoding2)font.getCatalog()).getStream().size();
        }

        return (long)0;
    }
}

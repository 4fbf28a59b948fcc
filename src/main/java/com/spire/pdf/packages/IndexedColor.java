/*
 * A complex color in the given color space that also carries an integer index, which starts at 0.
 */
package com.spire.pdf.packages;

import com.spire.pdf.colorspace.PdfColorSpaces;
import com.spire.pdf.colorspace.PdfComplexColor;

public class IndexedColor extends PdfComplexColor {

    private int index;

    public void setIndex(int index) {
        this.index = index;
    }

    public int getIndex() {
        return this.index;
    }

    public IndexedColor(PdfColorSpaces colorSpace) {
        super(colorSpace);
    }

}

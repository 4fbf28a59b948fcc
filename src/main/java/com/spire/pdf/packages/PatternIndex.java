/*
 * Maps band indexes to byte visitors chosen by how each band's horizontal and vertical factors
 * relate to a target width and height, for later lookup by band.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.Dictionary;

public class PatternIndex {

    /**
     * Keyed by band index read as unsigned 0 to 255.
     */
    private final Dictionary<Integer, ByteVisitor> entries;

    /**
     * Tests run in order and the first match wins. For width 2 and height 2, factors 2,2 give
     * ByteIdentity, 1,2 give ByteRowDoubler, 1,1 give RowInterpolator, and for width 4 and height
     * 4 a factor pair of 4,1 falls through to ByteSampler. A band whose factors divide neither
     * size, such as horizontal 2 for width 3, gets no entry. A factor of 0 that reaches the last
     * test makes % throw ArithmeticException.
     */
    public PatternIndex(Band[] bands, int width, int height) {
        entries = new Dictionary<Integer, ByteVisitor>();
        for (int i = 0; i < bands.length; i++) {
            Band band = bands[i];
            if ((band.getHorizontal() & 255) == width && (band.getVertical() & 255) == height) {
                entries.addItem((band.getIndex() & 255), new ByteIdentity());
            } else if ((band.getHorizontal() & 255) * 2 == width && (band.getVertical() & 255) == height) {
                entries.addItem((band.getIndex() & 255), new ByteRowDoubler(band, i));
            } else if ((band.getHorizontal() & 255) * 2 == width && (band.getVertical() & 255) * 2 == height) {
                entries.addItem((band.getIndex() & 255), new RowInterpolator(band, i));
            } else if (width % (band.getHorizontal() & 255) == 0 && height % (band.getVertical() & 255) == 0) {
                entries.addItem((band.getIndex() & 255), new ByteSampler(band, i, width, height));
            }
        }
    }

    /**
     * Only the band's index is used, so any band sharing an index with an indexed band gets that
     * band's visitor.
     */
    public ByteVisitor lookup(Band band) {
        return entries.get_Item(band.getIndex() & 255);
    }
}

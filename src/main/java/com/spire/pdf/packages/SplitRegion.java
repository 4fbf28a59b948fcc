/*
 * Builds a quad tree of regions that mirrors a wavelet subband tree. Each node keeps per-tiling
 * bounds. When the subband has children, the node halves those bounds, widened by the row and
 * column filter extents and rounded by the parity of the subband start, and recurses into the four
 * child subbands. Recursion stops at subbands without children.
 */
package com.spire.pdf.packages;

public class SplitRegion extends QuadTreeNode {

    /**
     * Indexed from 0 to numTilings - 1; the arrays passed in are stored as given.
     */
    public int[] upperLeftX;
    public int[] upperLeftY;
    public int[] lowerRightX;
    public int[] lowerRightY;

    public SplitRegion(WaveletNode subband, int[] ulx1, int[] uly1, int[] ulx2, int[] uly2, int numTilings) {
        super(subband.left, subband.top, subband.width, subband.height);
        this.upperLeftX = ulx1;
        this.upperLeftY = uly1;
        this.lowerRightX = ulx2;
        this.lowerRightY = uly2;
        if (subband.hasChildren) {
            this.hasChildren = true;
            // 0 for an even start and 1 for an odd start; this picks which side gets the +1 before
            // halving.
            int evenUpperLeftX = subband.startX % 2;
            int evenUpperLeftY = subband.startY % 2;
            LayoutMetrics2 rowFilter = subband.getFilter();
            LayoutMetrics2 colFilter = subband.getLowFilter();
            int upperLeftDistanceX = rowFilter.getEnd();
            int rightWaveOffsetX = rowFilter.getLeading();
            int lowerRightDistanceX = rowFilter.getWidth();
            int leftWaveOffsetX = rowFilter.getX();
            int upperLeftDistanceY = colFilter.getEnd();
            int rightWaveOffsetY = colFilter.getLeading();
            int lowerRightDistanceY = colFilter.getWidth();
            int leftWaveOffsetY = colFilter.getX();
            // The u-arrays feed topLeft, the l-arrays feed bottomRight, and bottomLeft and
            // topRight mix x arrays from one set with y arrays from the other.
            int[] ulux = new int[numTilings];
            int[] uluy = new int[numTilings];
            int[] lrlx = new int[numTilings];
            int[] lrly = new int[numTilings];
            int[] ullx = new int[numTilings];
            int[] ully = new int[numTilings];
            int[] lrux = new int[numTilings];
            int[] lruy = new int[numTilings];
            // Even start example: with ulx1 = 10, getEnd 4 and getLeading 3, ulux = (10+1-4)/2 = 3
            // and ullx = (10-3)/2 = 3. An odd start gives 3 and 4 instead. Integer division
            // truncates toward zero, including for negative numerators.
            for (int i = numTilings - 1; i >= 0; --i) {
                if (evenUpperLeftX == 0) {
                    ulux[i] = (ulx1[i] + 1 - upperLeftDistanceX) / 2;
                    ullx[i] = (ulx1[i] - rightWaveOffsetX) / 2;
                } else {
                    ulux[i] = (ulx1[i] - upperLeftDistanceX) / 2;
                    ullx[i] = (ulx1[i] + 1 - rightWaveOffsetX) / 2;
                }
                if (evenUpperLeftY == 0) {
                    uluy[i] = (uly1[i] + 1 - upperLeftDistanceY) / 2;
                    ully[i] = (uly1[i] - rightWaveOffsetY) / 2;
                } else {
                    uluy[i] = (uly1[i] - upperLeftDistanceY) / 2;
                    ully[i] = (uly1[i] + 1 - rightWaveOffsetY) / 2;
                }
                if (evenUpperLeftX == 0) {
                    // Even start example: with ulx2 = 20, getWidth 4 and getX 3, lrux = 24/2 = 12
                    // and lrlx = (20-1+3)/2 = 11.
                    lrux[i] = (ulx2[i] + lowerRightDistanceX) / 2;
                    lrlx[i] = (ulx2[i] - 1 + leftWaveOffsetX) / 2;
                } else {
                    lrux[i] = (ulx2[i] - 1 + lowerRightDistanceX) / 2;
                    lrlx[i] = (ulx2[i] + leftWaveOffsetX) / 2;
                }
                if (evenUpperLeftY == 0) {
                    lruy[i] = (uly2[i] + lowerRightDistanceY) / 2;
                    lrly[i] = (uly2[i] - 1 + leftWaveOffsetY) / 2;
                    // Skips the odd-start Y case once the even-start values are set.
                    continue;
                }
                lruy[i] = (uly2[i] - 1 + lowerRightDistanceY) / 2;
                lrly[i] = (uly2[i] + leftWaveOffsetY) / 2;
            }
            // Siblings share these arrays, such as ully for bottomRight and bottomLeft, so editing
            // one child's bounds in place would change another child's bounds too.
            this.bottomRight = new SplitRegion(subband.getLastChild(), ullx, ully, lrlx, lrly, numTilings);
            this.bottomLeft = new SplitRegion(subband.getHighChild(), ulux, ully, lrux, lrly, numTilings);
            this.topRight = new SplitRegion(subband.getFirstChild(), ullx, uluy, lrlx, lruy, numTilings);
            this.topLeft = new SplitRegion(subband.getPrevious(), ulux, uluy, lrux, lruy, numTilings);
        }
    }
}

/*
 * Builds a quadtree of wavelet subbands and gives each leaf a norm taken from its synthesis
 * filters. split turns a leaf into a parent with four Block children and keeps the two filters
 * used at that level. refine runs from the seven-argument constructor. It repeatedly finds the
 * first leaf whose norm is still unknown, rebuilds that leaf's horizontal and vertical filters
 * with reconstruct, and stores the product of their Euclidean lengths through propagateNorm. A
 * negative l2Norm marks a node as unfinished, and children are visited in the order approximation,
 * horizontal, vertical, diagonal.
 */
package com.spire.pdf.packages;

public class Block extends WaveletNode {
    public Block parent;
    public ConvolutionFilter2 horizontalFilter;
    public ConvolutionFilter2 verticalFilter;
    /**
     * Children created by split. On a node built with the no-arg constructor they stay null until
     * split is called.
     */
    public Block approximation;
    public Block horizontalDetail;
    public Block verticalDetail;
    public Block diagonalDetail;
    public float scale;
    /**
     * Stays -1 until a norm is assigned. A parent gets 0, not a computed value, once its diagonal
     * child is finished.
     */
    public float l2Norm;

    public Block(int w,
                 int h,
                 int ulcx,
                 int ulcy,
                 int lvls,
                 LayoutMetrics2[] hfilters,
                 LayoutMetrics2[] vfilters) {
        super(w, h, ulcx, ulcy, lvls, hfilters, vfilters);
        this.parent = null;

        this.l2Norm = -1.0f;
        // Runs after the superclass constructor, so it works on whatever tree that constructor
        // built. Nodes made by split use the no-arg constructor and get their norms here, through
        // the root.
        this.refine();
    }

    public Block() {
        this.parent = null;
        this.l2Norm = -1.0f;
    }

    private void refine() {
        float product;
        Block node;
        float[][] waveletFilters = new float[2][];

        // node is set back to this on every pass, so each round starts again at the root. The loop
        // ends once the root's norm is non-negative: for a split root that happens when its last
        // diagonal leaf is done, and for an unsplit root after one pass with norm 1 * 1 = 1.
        for(node = this; node.l2Norm < 0.0f; node.propagateNorm(product)) {
            this.reconstruct(waveletFilters);
            double h_norm_sum = 0.0;
            for(int k = waveletFilters[0].length - 1; k >= 0; k--) {
                h_norm_sum += waveletFilters[0][k] * waveletFilters[0][k];
            }
            // Euclidean length of the horizontal filter. For example, filters [0.5, 0.5] and [1]
            // give sqrt(0.5) * 1 ≈ 0.707.
            product = (float)MathExtensions.sqrt(h_norm_sum);

            double v_norm_sum = 0.0;
            for(int k = waveletFilters[1].length - 1; k >= 0; k--) {
                v_norm_sum += waveletFilters[1][k] * waveletFilters[1][k];
            }

            product *= (float)MathExtensions.sqrt(v_norm_sum);
            node = this;
            waveletFilters[0] = null;
            waveletFilters[1] = null;
        }
    }

    @Override
    public LayoutMetrics2 getFilter() {
        return this.horizontalFilter;
    }

    /**
     * Takes the same path as reconstruct, so l2n lands on the leaf whose filters were just built.
     * Calling it on a node that already has a norm throws.
     */
    private void propagateNorm(float l2n) {
        if (this.l2Norm >= 0.0f) {
            throw new PdfException8(ErrorMessages33.decode(""));
        }

        if(!this.hasChildren) {
            // a leaf node takes the computed norm directly
            this.l2Norm = l2n;
        }
        else if (this.approximation.l2Norm < 0.0f) {
            this.approximation.propagateNorm(l2n);
        }
        else {
            if (this.horizontalDetail.l2Norm < 0.0f) {
                this.horizontalDetail.propagateNorm(l2n);
            }
            else if (this.verticalDetail.l2Norm < 0.0f) {
                this.verticalDetail.propagateNorm(l2n);
            }
            else if (this.diagonalDetail.l2Norm < 0.0f) {
                this.diagonalDetail.propagateNorm(l2n);
                // Once the diagonal subtree is complete, all four children are done, so the parent
                // gets 0 and later walks no longer enter it.
                if (this.diagonalDetail.l2Norm >= 0.0f) {
                    this.l2Norm = 0.0f;
                }
            }
            else {
                throw new PdfException8(ErrorMessages5.decode(""));
            }
        }
    }

    @Override
    public LayoutMetrics2 getLowFilter() {
        return this.verticalFilter;
    }

    /**
     * Returns the parent. The child accessors below map to horizontalDetail (first),
     * verticalDetail (high) and diagonalDetail (last), and getPrevious maps to approximation.
     */
    @Override
    public WaveletNode getNextSibling() {
        return this.parent;
    }

    @Override
    public WaveletNode getFirstChild() {
        return this.horizontalDetail;
    }

    @Override
    public WaveletNode getLastChild() {
        return this.diagonalDetail;
    }

    @Override
    public WaveletNode getHighChild() {
        return this.verticalDetail;
    }

    @Override
    public WaveletNode getPrevious() {
        return this.approximation;
    }

    @Override
    public WaveletNode split(LayoutMetrics2 hfilter, LayoutMetrics2 vfilter) {
        // A node can be split only once. The casts mean any filter that is not a
        // ConvolutionFilter2 fails here with ClassCastException.
        if (this.hasChildren) {
            throw new ArgumentException2();
        }
        else {
            this.hasChildren = true;
            this.horizontalFilter = (ConvolutionFilter2)hfilter;
            this.verticalFilter = (ConvolutionFilter2)vfilter;

            this.approximation = new Block();
            this.verticalDetail = new Block();
            this.horizontalDetail = new Block();
            this.diagonalDetail = new Block();

            this.approximation.parent = this;
            this.horizontalDetail.parent = this;
            this.verticalDetail.parent = this;
            this.diagonalDetail.parent = this;

            this.computeChildren();
            return this.approximation;
        }
    }

    /**
     * Fills wfs with the filters for the first unfinished leaf below this node. A leaf yields the
     * unit filter [1] on both axes. Each ancestor on the way back convolves both filters with its
     * own, choosing convolveHigh or convolveLow per axis by which child the path went through.
     */
    private void reconstruct(float[][] wfs) {
        if (this.l2Norm >= 0.0f) {
            throw new PdfException8(ErrorMessages33.decode(""));
        }
        else if(!this.hasChildren) {
            wfs[0] = new float[1];
            wfs[0][0] = 1f;

            wfs[1] = new float[1];
            wfs[1][0] = 1f;
        }
        else if (this.approximation.l2Norm < 0.0f) {
            this.approximation.reconstruct(wfs);
            // Approximation path: convolveHigh on both axes.
            wfs[0] = horizontalFilter.convolveHigh(wfs[0], null);
            wfs[1] = verticalFilter.convolveHigh(wfs[1], null);
        }
        else {
            if (this.horizontalDetail.l2Norm < 0.0f) {
                this.horizontalDetail.reconstruct(wfs);
                // Horizontal detail: low horizontally, high vertically. Vertical detail below
                // swaps them, and diagonal uses low on both axes.
                wfs[0] = horizontalFilter.convolveLow(wfs[0], null);
                wfs[1] = verticalFilter.convolveHigh(wfs[1], null);
            }
            else if (this.verticalDetail.l2Norm < 0.0f) {
                this.verticalDetail.reconstruct(wfs);
                wfs[0] = horizontalFilter.convolveHigh(wfs[0], null);
                wfs[1] = verticalFilter.convolveLow(wfs[1], null);
            }
            else if (this.diagonalDetail.l2Norm < 0.0f) {
                this.diagonalDetail.reconstruct(wfs);
                wfs[0] = horizontalFilter.convolveLow(wfs[0], null);
                wfs[1] = verticalFilter.convolveLow(wfs[1], null);
            }
            else {
                // should not happen
                throw new PdfException8(ErrorMessages5.decode(""));
            }
        }
    }
}

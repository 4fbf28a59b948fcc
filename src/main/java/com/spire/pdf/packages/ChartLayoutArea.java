/*
 * Lays out a centred plot area inside a target rectangle and reports its margins through the
 * Geometry interface. The constructor stores the inputs and applies a default padding of 10 on
 * each side unless the area is inner. computeLayout then splits the leftover space evenly and
 * shifts the plot up by the label width. Inner width and height are computed lazily, and NaN marks
 * the cache as stale; computeLayout and expandToFit reset it after moving margins.
 */
package com.spire.pdf.packages;

public class ChartLayoutArea implements Geometry {
    private float leftPadding;
    private RenderContext2 plotFormat;
    private ChartFormat chartFormat;
    private FloatSize availableSize;
    private FloatRect targetRect;
    private float leftMargin;
    private float rightMargin;
    private float topMargin;
    private float bottomMargin;
    private boolean isInner;
    /**
     * NaN means not yet computed; computeInnerSize always fills both cached sizes together.
     */
    private float cachedInnerWidth = Float.NaN;
    private float cachedInnerHeight = Float.NaN;

    /**
     * The depth, angle, scale and opacity accessors return the top, bottom, right and left margins
     * respectively.
     */
    @Override
    public float getDepth() {
        return this.topMargin;
    }

    @Override
    public float getAngle() {
        return this.bottomMargin;
    }

    @Override
    public float getScale() {
        return this.rightMargin;
    }

    @Override
    public float getOpacity() {
        return this.leftMargin;
    }

    private float availableWidth() {
        return this.targetRect.getWidth() - (this.leftMargin + this.rightMargin);
    }

    private float availableHeight() {
        return this.targetRect.getHeight() - (this.topMargin + this.bottomMargin);
    }

    public FloatSize getAvailableSize() {
        return this.availableSize;
    }

    /**
     * A missing 3D view format counts as 0 degrees, so computeInnerSize takes the square branch.
     */
    private int getRotation() {
        return this.getFormat() == null ? 0 : this.getFormat().getRotation();
    }

    /**
     * The cached value stays fixed until computeLayout or expandToFit resets it, even if setBounds
     * moves margins in between.
     */
    public float getInnerWidth() {
        if (Float.isNaN(this.cachedInnerWidth)) {
            this.computeInnerSize();
        }

        return this.cachedInnerWidth;
    }

    public float getInnerHeight() {
        if (Float.isNaN(this.cachedInnerHeight)) {
            this.computeInnerSize();
        }

        return this.cachedInnerHeight;
    }

    public boolean isInner() {
        return this.isInner;
    }

    /**
     * Example: available width 80, rotation 0 and max value 100 give 80 × 1 × 100 / 1000 = 8.
     */
    public float getLabelWidth() {
        return this.getFormat() == null ? 0.0F : this.availableWidth() * (float)Math.cos(MathUtil3.toRadians(this.getRotation())) * this.getFormat().getMaxValue() / 1000.0F;
    }

    public ParseContext2 getFormat() {
        return this.chartFormat.getView3D();
    }

    /**
     * chartFormat must be non-null because getFormat dereferences it, and both it and targetRect
     * must be stored before computeLayout reads them.
     */
    public ChartLayoutArea(ChartFormat chartFormat, RenderContext2 plotFormat, FloatRect targetRect, FloatSize availbleSize, boolean isInner) {
        this.chartFormat = chartFormat;
        this.plotFormat = plotFormat;
        if (this.getFormat() != null && !this.getFormat().isEnabled()) {
        }

        this.availableSize = availbleSize;
        this.targetRect = targetRect;
        this.leftPadding = MathExtensions.toFloat(10.0D);
        this.isInner = isInner;
        this.computeLayout();
    }

    private void computeLayout() {
        // Inner areas start with zero margins; the others get the padding through setBounds.
        if (!this.isInner) {
            this.setBounds(this.leftPadding, this.leftPadding, this.leftPadding, this.leftPadding);
        }

        // Example: a 200×100 target with padding 10 leaves 180×80, and at rotation 0 the inner
        // size is min(40, 90) = 40, so the left margin becomes 10 + (180 − 80) / 2 = 60.
        this.leftMargin += (this.availableWidth() - 2.0F * this.getInnerHeight()) / 2.0F;
        this.rightMargin = this.leftMargin;
        // The inner width is still the value cached by getInnerHeight above, computed from the
        // padded margins, so the new side margins do not change it; in the example the top stays
        // 10.
        this.topMargin += (this.availableHeight() - 2.0F * this.getInnerWidth()) / 2.0F;
        // Top plus bottom stays twice the centred margin, so the plot keeps its height and only
        // moves up by the label width, measured on the narrowed available width.
        this.bottomMargin = this.topMargin + this.getLabelWidth();
        this.topMargin -= this.getLabelWidth();
        // Discards sizes computed from the padded margins so later reads use the final ones.
        this.cachedInnerWidth = Float.NaN;
        this.cachedInnerHeight = Float.NaN;
    }

    private void computeInnerSize() {
        if (this.getRotation() == 0) {
            this.cachedInnerWidth = Math.min(this.availableHeight() / 2.0F, this.availableWidth() / 2.0F);
            this.cachedInnerHeight = this.cachedInnerWidth;
        } else {
            float halfHeight = this.availableHeight() / 2.0F;
            float halfWidth = this.availableWidth() / 2.0F;
            // Example: halves 40 and 90 at 30 degrees give a projection of 90 × 0.5 = 45.
            float projected = Math.max(halfHeight, halfWidth) * (float)Math.sin(MathUtil3.toRadians(this.getRotation()));
            // A projection that fits the half height becomes the width. Otherwise the width clamps
            // to the half height and the height shrinks by the same ratio, so 45 > 40 gives width
            // 40 and height 90 × 40 / 45 = 80.
            if (projected <= halfHeight) {
                this.cachedInnerWidth = projected;
                this.cachedInnerHeight = halfWidth;
            } else {
                this.cachedInnerWidth = halfHeight;
                this.cachedInnerHeight = halfWidth * (halfHeight / projected);
            }
        }

    }

    @Override
    public int getCount() {
        return 3;
    }

    @Override
    public FloatRect getTransform() {
        return FloatRect.createEmpty();
    }

    @Override
    public FloatRect getMatrix() {
        return this.targetRect;
    }

    /**
     * Mapping data values to points is not supported here, so callers must not use createPoint or
     * findPoints.
     */
    @Override
    public FloatPoint createPoint(float xValue, float yValue) {
        throw new UnsupportedOperationException(PdfVersionConstants.xorDecode(""));
    }

    /**
     * The centre is measured from the target rectangle's own origin, since its x and y are not
     * added.
     */
    @Override
    public FloatPoint getPoint() {
        return new FloatPoint(this.availableWidth() / 2.0F + this.leftMargin, this.availableHeight() / 2.0F + this.topMargin);
    }

    @Override
    public FloatPoint[] findPoints(ChartSeries series) {
        throw new UnsupportedOperationException(ErrorMessages36.getUnsupportedMessage(""));
    }

    @Override
    public void clear() {
    }

    @Override
    public void reset() {
    }

    @Override
    public void apply() {
    }

    // Grows the margins by however far the data labels reach outside the target rectangle.
    public boolean expandToFit(FloatRect dataLabelsBounds) {
        // Inner areas and empty label bounds leave the margins unchanged and report false.
        if (this.isInner) {
            return false;
        } else if (dataLabelsBounds.isEmpty()) {
            return false;
        } else {
            // Label bounds arrive relative to the target's origin, so they are shifted by its x
            // and y before comparison.
            LayoutPolicy translation = new LayoutPolicy();
            translation.translate(this.targetRect.getX(), this.targetRect.getY());
            dataLabelsBounds = translation.transformRect(dataLabelsBounds);
            // Each overflow is positive only when the labels reach past that edge.
            float leftOverflow = this.targetRect.getMinX() - dataLabelsBounds.getMinX();
            float rightOverflow = dataLabelsBounds.getMaxX() - this.targetRect.getMaxX();
            float topOverflow = this.targetRect.getMinY() - dataLabelsBounds.getMinY();
            float bottomOverflow = dataLabelsBounds.getMaxY() - this.targetRect.getMaxY();
            if (!(leftOverflow <= 0.0F && rightOverflow <= 0.0F && topOverflow <= 0.0F && bottomOverflow <= 0.0F)) {
                if (leftOverflow > 0.0F) {
                    this.leftMargin += leftOverflow;
                }

                if (rightOverflow > 0.0F) {
                    this.rightMargin += rightOverflow;
                }

                if (topOverflow > 0.0F) {
                    this.topMargin += topOverflow;
                }

                if (bottomOverflow > 0.0F) {
                    this.bottomMargin += bottomOverflow;
                }

                // Both horizontal margins take the larger value, so the plot stays horizontally
                // centred.
                this.leftMargin = Math.max(this.leftMargin, this.rightMargin);
                this.rightMargin = this.leftMargin;
                // Vertical margins are equalised only without a label width, since otherwise the
                // upward offset from computeLayout must be kept.
                if (MathUtil3.isZero(this.getLabelWidth())) {
                    this.topMargin = Math.max(this.topMargin, this.bottomMargin);
                    this.bottomMargin = this.topMargin;
                }

                this.cachedInnerWidth = Float.NaN;
                this.cachedInnerHeight = Float.NaN;

                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public void setBounds(float left, float right, float top, float bottom) {
        // Margins only grow: a value below the current margin is ignored.
        this.leftMargin = Math.max(this.leftMargin, left);
        this.rightMargin = Math.max(this.rightMargin, right);
        this.topMargin = Math.max(this.topMargin, top);
        this.bottomMargin = Math.max(this.bottomMargin, bottom);
    }
}

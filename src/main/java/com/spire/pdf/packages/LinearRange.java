/*
 * Bounds coordinates along one axis. test checks a coordinate against the fixed band that origin
 * and span set, padded by the GlyphSettings tolerance. transform shifts a coordinate and pulls it
 * back inside the movable band that current and step set. The setters move only current, step and
 * shift, so test keeps using the bounds given at construction.
 */
package com.spire.pdf.packages;

public class LinearRange implements DoubleOperation {
    private double origin;
    private double span;
    private double current;
    private double step;
    private double shift;


    public double getCurrent() {
        return current;
    }

    public double getStep() {
        return step;
    }

    public void setCurrent(double value) {
        this.current = value;
    }

    public double getOrigin() {
        return origin;
    }

    public void setStep(double value) {
        this.step = value;
    }

    public void setShift(double value) {
        this.shift = value;
    }

    public double getShift() {
        return shift;
    }

    public double getSpan() {
        return span;
    }

    @Override
    public boolean test(double coordinate) {
        if (coordinate < this.origin - GlyphSettings.getInstance().getTolerance() || coordinate > this.origin + span + GlyphSettings.getInstance().getTolerance()) {
            // This second check runs only when the first rejects, and it covers a negative span.
            // For example, with origin 10, span -4 and tolerance 0.5, the point 8 fails the first
            // range but passes here because 8 lies between 5.5 and 10.5.
            if (coordinate <= this.origin + GlyphSettings.getInstance().getTolerance() && coordinate >= this.origin + span - GlyphSettings.getInstance().getTolerance())
                return true;
            return false;
        }
        return true;
    }

    @Override
        public double transform(double coordinate) {
            // After the shift, values past the band are snapped just inside it by GlyphSettings
            // range. For example, with current 0, step 10, range 0.1 and shift 2, the coordinate 9
            // becomes 11 and is then set to 9.9.
            double n = coordinate + this.shift;
            if (this.step > 0.0D) {
                if (n > this.current + this.step) {
                    n = this.current + this.step - GlyphSettings.getInstance().getRange();
                } else if (n < this.current) {
                    n = this.current + GlyphSettings.getInstance().getRange();
                }
            } else {
                // For a negative step, the band runs from current + step up to current. The two
                // checks are sequential, so if range exceeds -step, the first result can be
                // replaced by the second.
                if (n < this.current + this.step) {
                    n = this.current + this.step + GlyphSettings.getInstance().getRange();
                }
                if (n > this.current) {
                    n = this.current - GlyphSettings.getInstance().getRange();
                }
            }
            return n;
    }

    public LinearRange(double y, double dy) {
        this.origin = y;
        this.span = dy;
        this.current = y;
        this.step = dy;
    }
}

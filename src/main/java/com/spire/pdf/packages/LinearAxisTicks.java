/*
 * Computes the tick values of a linear numeric axis. generateTicks first runs computeBounds, which
 * takes the range from the axis style or from the first and last source widths, may pull it to
 * zero, and picks a step with niceNumber. Each pass then snaps the unfixed ends to step multiples
 * and builds evenly spaced ticks. It stops when the step is fixed, the axis is dirty or the ticks
 * fit; otherwise niceStep enlarges the step, for at most four passes. Bounds, step and fixed flags
 * are shared fields, so each pass starts from the previous pass's snapped bounds.
 */
package com.spire.pdf.packages;

public class LinearAxisTicks extends AxisBase {
    private double maxValue;

    public LinearAxisTicks(Axis axis) {
        super(axis);
    }

    /**
     * A fixed bound is never moved by snapping in generateTicks; computeBounds also sets these
     * flags when it forces a bound to zero or one.
     */
    private boolean minFixed;
    private boolean maxFixed;

    /**
     * Reads source[0] only when no style minimum is set and the last item only when no style
     * maximum is set, so source must be non-empty unless both are set.
     */
    private void computeBounds(AbstractTextItem[] source) {
        this.minFixed = !Double.isNaN(super.axis.getStyles().getMinimum());
        this.maxFixed = !Double.isNaN(super.axis.getStyles().getMaximum());
        // When getMinValue is not NaN it is used unchanged as the step at the end of this method.
        this.stepFixed = !Double.isNaN(super.axis.getMinValue());
        this.minValue = this.minFixed ? super.axis.getStyles().getMinimum() : source[0].getWidth();
        this.maxValue = this.maxFixed ? super.axis.getStyles().getMaximum() : source[source.length - 1].getWidth();
        // Keeps the unsnapped maximum for the auto-fit check in generateTicks.
        this.adjustedMax = this.maxValue;
        if (super.axis.isReady() && MathUtil3.isEqual(this.maxValue, 1.0D)) {
            this.maxFixed = true;
        }

        // Pulls a positive range down to zero when max exceeds 1.2 times min: min 10, max 50
        // becomes 0..50, while 100..110 is kept.
        if (!this.minFixed && this.minValue > 0.0D && this.maxValue > this.minValue * 1.2D) {
            this.minValue = 0.0D;
            this.minFixed = true;
        }

        if (!this.maxFixed && this.maxValue < 0.0D && this.minValue < this.maxValue * 1.2D) {
            this.maxValue = 0.0D;
            this.maxFixed = true;
        }

        // A single-valued range is widened to zero on the side of its sign, and an all-zero range
        // becomes 0..1 below.
        if (MathUtil3.isEqual(this.minValue, this.maxValue)) {
            if (this.minValue >= 0.0D) {
                this.minValue = 0.0D;
                this.minFixed = true;
            } else {
                this.maxValue = 0.0D;
                this.maxFixed = true;
            }
        }

        if (MathUtil3.isZero(this.maxValue) && MathUtil3.isZero(this.minValue)) {
            this.maxValue = 1.0D;
            this.maxFixed = true;
            this.minFixed = true;
        }

        // niceNumber is told the max is fixed also for an auto-fit axis that is not dirty.
        this.stepSize = this.stepFixed ? (float)super.axis.getMinValue() : niceNumber(this.minValue, this.maxValue, this.maxFixed || super.axis.isAutoFit() && !super.axis.isDirty());
    }

    /**
     * Example with step 5 and no margin: 7 truncates to 5, the positive remainder lifts it to 10,
     * and the loop steps back to 5; with the quarter-step margin 5.5 falls to 0, because 5 is
     * still above 4.25.
     */
    private static double floorToStep(double value, double step, boolean useActual) {
        int steps = (int)(value / step);
        double result = step * steps;
        if (value % step > 0.0D) {
            result += value > 0.0D ? step : -step;
        }

        double margin = useActual ? 0.0D : step * 0.25D;

        for(; result > value - margin; result -= step) {
        }

        // Zero stays zero; with the margin the loop would otherwise drop it one step below.
        if (MathUtil3.isZero(value)) {
            result = value;
        }

        return result;
    }

    @Override
    public Column[] generateTicks(AbstractTextItem[] source) {
        this.computeBounds(source);
        Column[] ticks = null;
        int attempt = 0;

        for(int i = 0; i < 4; ++i) {
            // Only the first pass of an axis that is not auto-fit adds the quarter-step margin.
            boolean useActual = attempt != 0 || super.axis.isAutoFit();
            this.minValue = this.minFixed ? this.minValue : floorToStep(this.minValue, this.stepSize, useActual);
            this.maxValue = this.maxFixed ? this.maxValue : ceilToStep(this.maxValue, this.stepSize, useActual);
            // On an auto-fit axis whose original max is at most one step, the max becomes exactly
            // one step.
            if (!this.maxFixed && super.axis.isAutoFit() && this.adjustedMax <= this.stepSize) {
                this.maxValue = this.stepSize;
            }

            // Example: min 0, max 10, step 2 gives 6 ticks 0, 2, ..., 10.
            int count = (int)NumberUtil.floor(Math.abs(this.maxValue - this.minValue) / this.stepSize) + 1;
            ticks = new Column[count];
            int digits = DecimalDigits(this.stepSize);

            for(int index = 0; index < count; ++index) {
                ticks[index] = new TextColumn(index, NumberUtil.roundTo(this.minValue + this.stepSize * index, digits), super.axis.getText(), super.axis.getParentScale());
            }

            // When a bound lies beyond the outer tick, the base class is asked to extend to it.
            if (this.maxValue > ticks[ticks.length - 1].getWidth()) {
                super.extendMax((float)this.maxValue);
            }

            if (this.minValue < ticks[0].getWidth()) {
                super.extendMin((float)this.minValue);
            }

            if (this.stepFixed) {
                break;
            }

            if (super.axis.isDirty()) {
                break;
            }

            // Each exit keeps the current ticks; after a fourth pass that does not fit, those
            // ticks are returned as well.
            if (super.axis.fitsWithin(ticks)) {
                break;
            }

            ++attempt;
            // The next pass re-snaps the already snapped bounds with this larger step.
            this.stepSize = niceStep(this.stepSize);
        }

        return ticks;
    }

    /**
     * Mirror of floorToStep without the zero case: 7 with step 5 goes to 0, then climbs to 10;
     * with the margin, 9.5 goes to 15 because 10 is below 10.75.
     */
    private static double ceilToStep(double value, double step, boolean useActual) {
        int steps = (int)(value / step);
        double result = step * steps;
        if (value % step > 0.0D) {
            result += value < 0.0D ? step : -step;
        }

        double margin = useActual ? 0.0D : step * 0.25D;

        for(; result < value + margin; result += step) {
        }

        return result;
    }

    private double stepSize;
    private boolean stepFixed;
    private double minValue;
    private double adjustedMax;

    /**
     * Moves up one rung of the 1-2-5 sequence by leading digit: 1 gives 2, 2 gives 5, 3 and above
     * give 10, so 20 becomes 50 and 5 becomes 10.
     */
    private static double niceStep(double step) {
        int exponent = (int)Math.floor(Math.log10(step));
        double magnitude = Math.pow(10.0D, exponent);
        int leading;
        if ((leading = (int)(step / magnitude)) == 1) {
            return 2.0D * magnitude;
        } else if (leading == 2) {
            return 5.0D * magnitude;
        } else {
            return 10.0D * magnitude;
        }
    }

    /**
     * Decimal places for tick labels: 0.5 gives 1 and 0.05 gives 2, since the truncated log10 is 0
     * and -1.
     */
    private static int DecimalDigits(double step) {
        if (step >= 1.0D) {
            return 0;
        } else {
            return Math.abs((int)Math.log10(step)) + 1;
        }
    }

    /**
     * Scales the range to a fraction times a power of ten and maps the bands 1-2, 2-4 and 4-10 to
     * 0.2, 0.5 and 1 times that power: range 15 gives step 2, range 30 gives 5.
     */
    private static double niceNumber(double min, double max, boolean isMaxFixed) {
        double range = Math.abs(max - min);
        int exponent = (int)Math.log10(range);
        if (range * Math.pow(10.0D, exponent) < 1.0D) {
            --exponent;
        }

        double magnitude = Math.pow(10.0D, exponent);
        double fraction = range / magnitude;
        // With a fixed max, ranges of exactly 1, 2 or 5 times a power of ten are split into ten
        // steps, so range 50 gives 5 instead of 10.
        if (isMaxFixed && (MathUtil3.isEqual(fraction, 1.0D) || MathUtil3.isEqual(fraction, 2.0D) || MathUtil3.isEqual(fraction, 5.0D))) {
            return range / 10.0D;
        }

        if (fraction >= 1.0D && fraction < 2.0D) {
            return 2.0D * (magnitude / 10.0D);
        }

        if (fraction >= 2.0D && fraction < 4.0D) {
            return 5.0D * (magnitude / 10.0D);
        }

        if (fraction >= 4.0D && fraction < 10.0D) {
            return 10.0D * (magnitude / 10.0D);
        }

        // Fractions outside the bands also yield ten steps.
        return range / 10.0D;
    }
}

/*
 * Holds a paint range as a start and an end ScaledFraction, each starting as a fraction built from
 * 0.0; the theme provider is only passed on to the AbstractPaint constructor.
 */
package com.spire.pdf.packages;

public class DoubleRange extends AbstractPaint {
/// <summary>
    /// Double range paint, specified by its start value and end value.
    /// </summary>

    private ScaledFraction startValue = new ScaledFraction(0.0);

    public ScaledFraction getStartValue() {
        return startValue;
    }

    private ScaledFraction endValue = new ScaledFraction(0.0);

    public DoubleRange(ThemeProvider themeProvider) {
        super(themeProvider);
    }

    public void setEndValue(ScaledFraction endValue) {
        this.endValue = endValue;
    }

    public void setStartValue(ScaledFraction startValue) {
        this.startValue = startValue;
    }

    public ScaledFraction getEndValue() {
        return endValue;
    }
}

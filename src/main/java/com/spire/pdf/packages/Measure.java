package com.spire.pdf.packages;

/**
 * A spacing given as a share of the line (a percentage in thousandths of a percent), as against
 * {@link StreamFactory3}'s spacing in points.
 */
public class Measure extends ResourceProvider {
    /**
     * An empty ScaledFraction until setValue replaces it.
     */
    private ScaledFraction value = new ScaledFraction();

    public void setValue(ScaledFraction value) {
        this.value = value;
    }

    @Override
    public ValueTransform getSource() {
        // The fraction is read once, so a later setValue does not change a transform already
        // handed out.
        final double fraction = value.toFraction();
        return new ValueTransform() {
            @Override
            public LineMeasure transform(LineMeasure lineMeasurement) {
                // Space, baseline and ascent are each scaled by the share: a share of 1.5 turns a
                // 12-point space into 18.
                MutableLineMeasure newMeasure = new MutableLineMeasure();
                newMeasure.setSpace(lineMeasurement.getSpace() * fraction);
                newMeasure.setBaseline(lineMeasurement.getBaseline() * fraction);
                newMeasure.setAscent(lineMeasurement.getAscent() * fraction);
                return newMeasure;
            }

            // A share of the line has no length of its own: the value is the share itself.
            @Override
            public double computeValue(ElementProvider paragraph) {
                return fraction;
            }
        };
    }
}

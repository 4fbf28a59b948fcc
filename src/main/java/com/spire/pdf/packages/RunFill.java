package com.spire.pdf.packages;

/**
 * The extent of a line box's runs: the greatest ascent and descent of the runs added to it.
 */
public class RunFill implements Fill
{
    /**
     * Both start at 0, so an empty line box has no ascent or descent, and a negative run value
     * never lowers them.
     */
    private double ascent;
    private double descent;

    public void add(Dimensions run)
    {
        ascent = Math.max(ascent, run.getAscent());
        // The descent comes from the run's getHeight3 value.
        descent = Math.max(descent, run.getHeight3());
    }

    @Override
    public double getAscent()
    {
        return ascent;
    }

    @Override
    public double getDescent()
    {
        return descent;
    }
}

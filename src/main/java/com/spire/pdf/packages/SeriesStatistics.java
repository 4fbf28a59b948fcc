/*
 * Pairs a source and a format with a TransformStack whose summary supplies average, minimum and
 * maximum. Those three getters read the summary on each call, so they reflect whatever the stack
 * holds at that moment.
 */
package com.spire.pdf.packages;

public class SeriesStatistics
{
    /**
     * Created in the constructor and never reassigned, so getStatistics returns the same instance
     * for the object's whole lifetime.
     */
    private TransformStack statistics;

    private ResourceProvider3 source;

    private FloatSize format;

    public FloatSize getFormat()
    {
        return this.format;
    }

    public void setFormat(FloatSize format)
    {
        this.format = format;
    }

    public double getAverage()
    {
        return getStatistics().getSummary().getAverage();
    }

    public SeriesStatistics(ResourceProvider3 source)
    {
        this.source = source;
        this.statistics = new TransformStack();
    }

    public ResourceProvider3 getSource()
    {
        return this.source;
    }

    public double getMinimum()
    {
        return getStatistics().getSummary().getMinimum();
    }

    public double getMaximum()
    {
        return getStatistics().getSummary().getMaximum();
    }

    public TransformStack getStatistics()
    {
        return this.statistics;
    }
}

package com.spire.pdf.packages;

/**
 * A text point of a chart series (a strCache or strLit point): a category label or a text value.
 * Plotted as a value, text counts as zero.
 */
public class StringPoint extends Column
{
    private final String text;

    public StringPoint(int index, String text)
    {
        super(index, TEXT);
        // The text is kept as given; null is not replaced.
        this.text = text;
    }

    @Override
    public float getWidth()
    {
        // A text point always has zero width.
        return 0.0f;
    }

    @Override
    public double getValue()
    {
        return 0.0;
    }

    @Override
    public String getText()
    {
        return text;
    }
}

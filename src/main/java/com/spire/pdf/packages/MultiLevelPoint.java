package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.List;

/**
 * A point of a multi-level category list (multiLvlStrCache): its label on each level, the
 * innermost level first, as the levels are read. Its text is the innermost label; plotted as a
 * value, text counts as zero.
 */
public class MultiLevelPoint extends Column
{
    /**
     * Index 0 is the first label added, the innermost level; getText reads only that one.
     */
    private final List<String> levelValues = new ArrayList<String>();

    public MultiLevelPoint(int index)
    {
        super(index, TEXT);
    }

    public void addLevelValue(String value)
    {
        // Order matters: the first value added is the one getText returns.
        levelValues.add(value);
    }

    @Override
    public float getWidth()
    {
        // Zero width for every point.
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
        // A point with no levels added has the empty string as its text.
        return levelValues.isEmpty() ? "" : levelValues.get(0);
    }
}

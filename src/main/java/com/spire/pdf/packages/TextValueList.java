/*
 * A text item that holds a list of string values. Its width is its index plus one, it never
 * reports itself empty, and its text is the first value added.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.msArrayList;

public class TextValueList extends AbstractTextItem
{
    private ArrayList values = new ArrayList();

    @Override
    public float getWidth()
    {
        // Width depends only on the index. For example, index 2 gives width 3.
        return getIndex() + 1;
    }

    @Override
    public boolean isEmpty()
    {
        return false;
    }

    @Override
    public String getText()
    {
        // Only the first added value is returned as the text.
        return (String) values.get(0);
    }

    @Override
    public ModeNameA getTruncatedText(int maxStringLength)
    {
        // The length limit is ignored, and the result is built from all stored values.
        return NumberFormatter2.fromTexts(values);
    }

    public TextValueList(int index) {
        super(index, 3);
    }

    public void addValue(String value)
    {
        // Values are kept in the order added, so the first call decides what getText returns.
        msArrayList.add(values,value);
    }
}

/*
 * Layout group whose bounding rectangle comes from the LEFT, TOP, RIGHT and BOTTOM attributes of
 * its style. Rendering writes those bounds, renders each child in iteration order, and then calls
 * finish on the writer.
 */
package com.spire.pdf.packages;

import java.util.Iterator;

public class ElementGroup3 extends LayoutElement2 {

    private FloatRect bounds;

    public ElementGroup3(FormatTable style)
    {
        super(style);
        // Each attribute value is cast to Float, so a value of another type throws
        // ClassCastException during construction.
        bounds = new FloatRect(
                ((Float)style.getValue(AttributeKey.LEFT)),
                ((Float)style.getValue( AttributeKey.TOP)),
                ((Float)style.getValue(AttributeKey.RIGHT)),
                ((Float)style.getValue(AttributeKey.BOTTOM)));
    }

    @Override
    public void render(ElementWriter2 builder)
    {
        builder.writeBounds(bounds);

        Iterator<LayoutElement2> it = iterator();
        while(it.hasNext())
        {
            it.next().render(builder);
        }

        builder.finish();
    }

    @Override
    public void remove()
    {
    }



}

package com.spire.pdf.packages;

public class ElementGroup2
    extends LayoutElement2
{
    public ElementGroup2(FormatTable attributes)
    {
        super(attributes);
    }

    public FloatSize getBounds()
    {
        if((getAttributes().contains(AttributeKey.WIDTH)) &&
            (getAttributes().contains(AttributeKey.HEIGHT)))
        {
            return new FloatSize(((Float)getAttributes().getValue(AttributeKey.WIDTH)).floatValue(),
                ((Float)getAttributes().getValue(AttributeKey.HEIGHT)));
        }
        throw new IllegalArgumentException(ExceptionStrings.decodeMessage(""));
    }

    @Override
    public void remove() {}

    @Override
    public void renderTo(LayoutBuilder b)
    {
        if((!getAttributes().contains(AttributeKey.WIDTH)) ||
            (!getAttributes().contains(AttributeKey.HEIGHT)))
        {
            throw new IllegalArgumentException(ErrorStrings.decodeMessage("") + toString());
        }
        if(getAttributes().contains(AttributeKey.TOP_MARGIN))
        {
            b.beginWithAttributes(((Float)getAttributes().getValue(AttributeKey.WIDTH)).floatValue(),
                ((Float)getAttributes().getValue(AttributeKey.HEIGHT)), getAttributes());
        }
        else
        {
            b.beginGroup(((Float)getAttributes().getValue(AttributeKey.WIDTH)).floatValue(),
                ((Float)getAttributes().getValue(AttributeKey.HEIGHT)));
        }
        for(Object obj : this)
        {
            LayoutElement2 e = (LayoutElement2)obj;
            e.renderTo(b);
        }
        b.endGroup();
    }
}

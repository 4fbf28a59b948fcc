package com.spire.pdf.packages;

public class ObjectWrapper2 extends sprfg implements Convertible {
    private PropertyHolder2 content;

    public ObjectWrapper2(sprGDa content)
    {
        this.content = content;
    }

    public ObjectWrapper2(Algorithm content)
    {
        this.content = content;
    }

    public Algorithm getObject()
    {
        if (content instanceof sprGDa)
        {
            return null;
        }

        return Algorithm.getInstance(content);
    }

    public byte[] getBytes() {
        if (content instanceof sprGDa) {
            return ((sprGDa) content).spr_________________________________74();
        }

        return null;
    }

    // Octet content is tagged 2, everything else 1
    @Override
    public sprqG spr_________________18()
    {
        if (content instanceof sprGDa)
        {
            return new PdfPrimitive(true, 2, content);
        }
        else
        {
            return new PdfPrimitive(true, 1, content);
        }
    }

    public static ObjectWrapper2 fromPrimitive(PdfValueBase value, boolean isExplicit) {
        return wrap(value.getResolved());
    }

    public static ObjectWrapper2 wrap(Object value) {
        if (value instanceof ObjectWrapper2) {
            return (ObjectWrapper2)value;
        } else if (value instanceof ValueWrapper) {
            return new ObjectWrapper2((ValueWrapper)value);
        } else if (value instanceof PdfValueBase) {
            PdfValueBase primitive = (PdfValueBase)value;
            return primitive.size () == 1 ? new ObjectWrapper2(Algorithm.getInstance(primitive, true)) : new ObjectWrapper2(sprGDa.spr_________________27(primitive, true));
        } else {
            return new ObjectWrapper2(Algorithm.getInstance(value));
        }
    }
}

/*
 * Pairs an int kind with a PropertyHolder2 value and wraps both in a PdfPrimitive for ASN.1
 * output. fromPrimitive resolves its argument and hands it to fromObject. fromObject passes a
 * PdfValue2 or null through unchanged, builds a new instance from a PdfValueBase, and rejects
 * every other type.
 */
package com.spire.pdf.packages;

public class PdfValue2 extends ASN1Object implements Convertible{

    private int kind;
    public PdfValue2(int kind, PropertyHolder2 value)
    {
        this.kind = kind;
        this.value = value;
    }

    public PdfValue2()
    {
        this.kind = 0;
        this.value = NullObject.INSTANCE;
    }

    public PropertyHolder2 getValue()
    {
       return value;
    }

    @Override
    public AsnPrimitive toASN1Primitive()
    {
        return  new PdfPrimitive(false, kind, this.value);
    }

    public PdfValue2(AlgorithmIdentifier3 value)
    {
        this.kind = 1;
        this.value = value;
    }




    public static PdfValue2 fromPrimitive(PdfValueBase value, boolean explicit)
    {
        return fromObject(value.getResolved());

    }




    public int getKind() {
        return kind;
    }

    private PropertyHolder2 value;





    /**
     * kind is the element count. Size 1 parses an AlgorithmIdentifier3 from the tagged value,
     * sizes 0 and 2 store NullObject, and larger sizes leave value null.
     */
    public PdfValue2(PdfValueBase value)
    {


        this.kind = value.size();
        switch (value.size())
        {
            case 0:
                this.value = NullObject.INSTANCE;
                break;
            case 1:
                this.value = AlgorithmIdentifier3.fromTagged(value, false);
                break;
            case 2:
                this.value = NullObject.INSTANCE;
                break;
            default:
                break;
        }
    }

    public static PdfValue2 fromObject(Object obj)
    {
        if (obj instanceof PdfValue2 || obj == null)
        {
            return (PdfValue2)obj;
        }
        else
        {
            if (obj instanceof PdfValueBase)
            {
                return new PdfValue2((PdfValueBase)obj);
            }
        }


        // The exception message ends with the class name of the rejected object.
        throw new IllegalArgumentException(ArchiveEntry2.decodeXorText("") + obj.getClass().getName());
    }
}

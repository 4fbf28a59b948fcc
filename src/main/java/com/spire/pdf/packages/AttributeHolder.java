/*
 * Wraps one ObjectWrapper and encodes by delegating to it, so its ASN.1 form is exactly the
 * wrapped object's form.
 */
package com.spire.pdf.packages;

public class AttributeHolder
    extends ASN1Object
{
    private ObjectWrapper inner;

    public AttributeHolder(String inner){
        this.inner = new ObjectWrapper(inner);
    }

  @Override
  public AsnPrimitive toASN1Primitive()
  {
    return inner.toASN1Primitive();
  }

  public ObjectWrapper getInner() { return inner;}

    private AttributeHolder(ObjectWrapper inner){
        this.inner = inner;
    }

  /**
   * Returns an existing AttributeHolder unchanged, wraps any other non-null object through
   * ObjectWrapper.from, and returns null for null.
   */
  public static AttributeHolder getInstance(
      Object obj)
  {
    if (obj instanceof AttributeHolder)
    {
      return (AttributeHolder)obj;
    }
    else if (obj != null)
    {
      return new AttributeHolder(ObjectWrapper.from(obj));
    }

    return null;
  }
}

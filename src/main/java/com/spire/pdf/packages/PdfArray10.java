package com.spire.pdf.packages;

public class PdfArray10
  extends ASN1Object
{
  private PdfArray7 baseObject;
  
  private PdfArray10(PdfArray7 baseObject)
  {
    this.baseObject = baseObject;
  }

  public static PdfArray10 getInstance(Object obj)
  {
    if ((obj instanceof PdfArray10)) {
      return (PdfArray10)obj;
    }
    if (obj != null) {
        return new PdfArray10(PdfArray7.cast(obj));
    }

    return null;
  }

  public PdfArray10(SequenceItem objs)
  {
    this.baseObject = new DerSequence(objs);
  }

  public PdfArray10(SequenceItem[] objs)
  {
    ElementList vector = new ElementList();
    for (int i = 0; i != objs.length; i++) {
      vector.add(objs[i]);
    }
    this.baseObject = new EncodedArray(vector);
  }

  @Override
  public AsnPrimitive toASN1Primitive()
  {
    return this.baseObject;
  }

  public SequenceItem[] toArray()
  {
      SequenceItem[] tmp = new SequenceItem[this.baseObject.size()];

    for (int i = 0; i != tmp.length; i++) {
      tmp[i] = SequenceItem.getInstance(this.baseObject.get(i));
    }

    return tmp;
  }
}

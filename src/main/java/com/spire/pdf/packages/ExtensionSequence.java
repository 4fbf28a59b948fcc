package com.spire.pdf.packages;

import java.util.Enumeration;

public class ExtensionSequence
    extends ASN1Object
{
    private ObjectSpecifier tag;
    private PdfArray7 items;
    private PdfArray7 optionalItems;
    private String label;
    private Asn1OctetString extras;

  public static final AlgorithmId
  oidPhi = new AlgorithmId(ObjectSpecifier.DEFAULT_KEY + FormatVersion.decodeString("")),

  oidEpsilon = new AlgorithmId(ObjectSpecifier.DEFAULT_KEY + StringDecoder.decodeXor("")),

  oidMu = new AlgorithmId(ObjectSpecifier.DEFAULT_KEY + FormatVersion.decodeString("")),

  oidGamma = new AlgorithmId(ObjectSpecifier.DEFAULT_KEY + StringDecoder.decodeXor("")),

  oidOmicron = new AlgorithmId(ObjectSpecifier.DEFAULT_KEY + FormatVersion.decodeString("")),

  oidLambda = new AlgorithmId(ObjectSpecifier.DEFAULT_KEY + StringDecoder.decodeXor("")),

  oidSigma = new AlgorithmId(ObjectSpecifier.DEFAULT_KEY + FormatVersion.decodeString("")),

  oidRho = new AlgorithmId(ObjectSpecifier.DEFAULT_KEY + StringDecoder.decodeXor("")),

  oidAlpha = new AlgorithmId(ObjectSpecifier.DEFAULT_KEY + FormatVersion.decodeString("")),

  oidPi = new AlgorithmId(ObjectSpecifier.DEFAULT_KEY + StringDecoder.decodeXor("")),

  oidTheta = new AlgorithmId(ObjectSpecifier.DEFAULT_KEY + FormatVersion.decodeString("")),

  oidBeta = new AlgorithmId(ObjectSpecifier.DEFAULT_KEY + StringDecoder.decodeXor("")),

  oidZeta = new AlgorithmId(ObjectSpecifier.DEFAULT_KEY + FormatVersion.decodeString("")),

  oidIota = new AlgorithmId(ObjectSpecifier.DEFAULT_KEY + StringDecoder.decodeXor("")),

  oidNu = new AlgorithmId(ObjectSpecifier.DEFAULT_KEY + FormatVersion.decodeString("")),

  oidXi = new AlgorithmId(ObjectSpecifier.DEFAULT_KEY + StringDecoder.decodeXor("")),

  oidKappa = new AlgorithmId(ObjectSpecifier.DEFAULT_KEY + FormatVersion.decodeString("")),

  oidDelta = new AlgorithmId(ObjectSpecifier.DEFAULT_KEY + StringDecoder.decodeXor("")),

  oidEta = new AlgorithmId(ObjectSpecifier.DEFAULT_KEY + FormatVersion.decodeString(""));

  private ExtensionSequence(
      PdfArray7 seq)
  {
    if (seq.size() > 5)
    {
      throw new IllegalArgumentException(
          StringDecoder.decodeXor("") + seq.size());
    }

    Enumeration e = seq.getEnumeration();

    PropertyHolder2 o = (PropertyHolder2)e.nextElement();
    if (o instanceof PdfValueBase)
    {
      PdfValueBase tagObj = (PdfValueBase)o;
      if (tagObj.size() != 0)
      {
        throw new IllegalArgumentException(
            FormatVersion.decodeString("") + tagObj.size());
      }
      tag = ObjectSpecifier.parse((PdfValueBase)o, true);
      o = (PropertyHolder2)e.nextElement();
    }

    items = PdfArray7.cast(o);

    if (e.hasMoreElements())
    {
      o = (PropertyHolder2)e.nextElement();
      if (o instanceof PdfArray7)
      {
        optionalItems = PdfArray7.cast(o);
      }
      else if (o instanceof ExplicitTag)
      {
        label = ExplicitTag.getInstance(o).getValue();
      }
      else if (o instanceof Asn1OctetString)
      {
        extras = Asn1OctetString.getInstance(o);
      }
      else
      {
        throw new IllegalArgumentException(
            StringDecoder.decodeXor("") + o.getClass());
      }
    }
    if (e.hasMoreElements())
    {
      o = (PropertyHolder2)e.nextElement();
      if (o instanceof ExplicitTag)
      {
        label = ExplicitTag.getInstance(o).getValue();
      }
      else  if (o instanceof TaggedOctetString)
      {
        extras = (TaggedOctetString)o;
      }
      else
      {
        throw new IllegalArgumentException(
            FormatVersion.decodeString("") + o.getClass());
      }
    }

    if (e.hasMoreElements())
    {
      o = (PropertyHolder2)e.nextElement();
      if (o instanceof TaggedOctetString)
      {
        extras = (TaggedOctetString) o;
      }
      else
      {
        throw new IllegalArgumentException(
            StringDecoder.decodeXor("") + o.getClass());
      }
    }
  }

  public Asn1OctetString getExtras() {
    return extras;
  }

  public ExtensionSequence(ObjectSpecifier tag, ObjectWrapper[] items,
                           AlgorithmId[] optionalOids, String label, Asn1OctetString extras)
  {
    this.tag = tag;

    Asn1EncodableVector meta = new Asn1EncodableVector();
    for (int i = 0; i != items.length; i++)
    {
      meta.add(items[i]);
    }
    this.items = new EncodedArray(meta);

    if (optionalOids != null)
    {
      Asn1EncodableVector opt = new Asn1EncodableVector();

      for (int i = 0; i != optionalOids.length; i++)
      {
        opt.add(optionalOids[i]);
      }
      optionalItems = new EncodedArray(opt);
    }
    this.label = label;
    this.extras = extras;
  }

  public static ExtensionSequence getInstance(
      Object obj)
  {
    if (obj == null || obj instanceof ExtensionSequence)
    {
      return (ExtensionSequence)obj;
    }
    else if (obj instanceof PdfArray7)
    {
      return new ExtensionSequence((PdfArray7)obj);
    }

    throw new IllegalArgumentException(
        FormatVersion.decodeString("") + obj.getClass().getName());
  }

  public String getLabel()
  {
    return label;
  }

  public ObjectWrapper[] getItems()
  {
    ObjectWrapper[] values = new ObjectWrapper[items.size()];

    int i = 0;
    Enumeration it = items.getEnumeration();

    while (it.hasMoreElements())
    {
      values[i++] = ObjectWrapper.from(it.nextElement());
    }

    return values;
  }

  public AlgorithmId[] getOptionalOids()
  {
    if (optionalItems == null)
    {
      return new AlgorithmId[0];
    }

    AlgorithmId[] oids = new AlgorithmId[optionalItems.size()];

    int i = 0;
    Enumeration it = optionalItems.getEnumeration();

    while (it.hasMoreElements())
    {
      oids[i++] = AlgorithmId.fromObject(it.nextElement());
    }

    return oids;
  }

  public ObjectSpecifier getTag()
  {
    return tag;
  }

  @Override
  public AsnPrimitive toASN1Primitive()
  {
    Asn1EncodableVector meta = new Asn1EncodableVector();

    if (tag != null)
    {
      meta.add(new PdfPrimitive(true, 0, tag));
    }

    meta.add(items);

    if (optionalItems != null)
    {
      meta.add(optionalItems);
    }

    if (label != null)
      meta.add(new ExplicitTag(label,true));

    if (extras != null)
      meta.add(extras);

    return new EncodedArray(meta);
  }
}

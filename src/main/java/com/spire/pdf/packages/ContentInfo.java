/*
 * Holds an ASN.1 sequence of an optional version, an algorithm, its parameters, a payload sequence
 * and optional extensions, and encodes it back. getInstance passes existing instances through,
 * returns null for null and parses anything else as a sequence; the public constructors take the
 * parts directly with version 0. Encoding writes the version as explicit tag 0 only when it was
 * read from input or is not 0, and writes the extensions as explicit tag 1 only when present.
 */
package com.spire.pdf.packages;

public class ContentInfo
  extends ASN1Object
{
  private Asn1Integer version;
  private ObjectWrapper2 algorithm;
  private CatalogSpec parameters;
  private PdfArray7 payload;
  private TaggedSet extensions;
  private static final Asn1Integer DEFAULT_VERSION = new Asn1Integer(0L);
  /**
   * Set only by parsing, so a version present in the input is written back even when it equals 0.
   */
  private boolean hasExplicitVersion;

  private ContentInfo(PdfArray7 seq)
  {
    int index = 0;

    // Only a leading tagged element with size() 0 counts as the version; otherwise the index stays
    // at 0 and the first element is read as the algorithm.
    if ((seq.get(index) instanceof PdfValueBase))
    {
      if (((PdfValueBase)seq.get(index)).size() == 0)
      {
        this.hasExplicitVersion = true;
        this.version = Asn1Integer.fromTagged((PdfValueBase)seq.get(index++), true);
      } else {
        this.version = DEFAULT_VERSION;
      }     
    } 
    else 
      this.version = DEFAULT_VERSION;

    this.algorithm = ObjectWrapper2.wrap(seq.get(index++));
    this.parameters = CatalogSpec.getInstance( (seq.get(index++)));
    this.payload = ((PdfArray7)seq.get(index++));

    // One element after the four required parts is read as tagged extensions; anything further is
    // ignored.
    if (seq.size() > index) {
        this.extensions = TaggedSet.getInstance((PdfValueBase)seq.get(index++), true);
    }

  }  
  
  public static ContentInfo getInstance(Object obj)
  {
    if ((obj instanceof ContentInfo)) {
      return (ContentInfo)obj;
    }
    if (obj != null)
    {
        return new ContentInfo(PdfArray7.cast(obj));
    }

    return null;
  }

  public static ContentInfo getInstance(PdfValueBase obj, boolean explicit)
  {
    return getInstance(PdfArray7.fromContent(obj, explicit));
  }

  public ContentInfo(ObjectWrapper2 algorithm, CatalogSpec parameters, PdfArray7 payload, SignedAttributes extensions)
  {
    this(DEFAULT_VERSION, algorithm, CatalogSpec.getInstance(parameters), payload, TaggedSet.getInstance(extensions));
  }

  public ContentInfo(ObjectWrapper2 algorithm, CatalogSpec parameters, PdfArray7 payload, TaggedSet extensions)
  {
	    this(DEFAULT_VERSION, algorithm, parameters, payload, extensions);
  }

  public ContentInfo(Asn1Integer version, ObjectWrapper2 algorithm, CatalogSpec parameters, PdfArray7 payload, TaggedSet extensions)
  {
    this.version = version;
    this.algorithm = algorithm;
    this.parameters = parameters;
    this.payload = payload;
    this.extensions = extensions;
  }

  public Asn1Integer getVersion()
  {
    return this.version;
  }

  public ObjectWrapper2 getAlgorithm()
  {
    return this.algorithm;
  }

  public CatalogSpec getParameters()
  {
    return this.parameters;
  }

  public PdfArray7 getPayload()
  {
    return this.payload;
  }

  public TaggedSet getExtensions()
  {
    return this.extensions;
  }

  
  @Override
  public AsnPrimitive toASN1Primitive()
  {
    ElementList v = new ElementList();

    if ((this.hasExplicitVersion) || (!this.version.equals(DEFAULT_VERSION))) {
        v.add(new PdfPrimitive(true, 0, version));
    }    
    v.add(this.algorithm);
    v.add(this.parameters);
    v.add(this.payload);

    if (this.extensions != null) {
     v.add(new PdfPrimitive(true, 1, extensions));
    }
      return new EncodedArray(v);
  }
}

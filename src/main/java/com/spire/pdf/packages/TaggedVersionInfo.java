package com.spire.pdf.packages;

import java.util.Enumeration;

/**
 * Models an ASN.1 sequence holding a version integer, an optional [0]-tagged element, a base set,
 * a marker and an optional [1]-tagged set. It is built either by parsing a sequence (getInstance,
 * fromTagged and the sequence constructor) or from its parts, in which case checkVersion derives
 * the version. toASN1Primitive encodes the fields back in that same order and emits the optional
 * elements only when they are set.
 */
public class TaggedVersionInfo extends ASN1Object
{
  private PdfItemPair taggedZero;
  private ArrayDecoder taggedOne;
  private ArrayDecoder base;
  private Asn1Integer version;
  private BlockRecord marker;

  public ArrayDecoder getBase()
  {
    return this.base;
  }

  public Asn1Integer getVersion()
  {
    return this.version;
  }

  public BlockRecord getMarker()
  {
    return this.marker;
  }

  public PdfItemPair getTaggedZero()
  {
    return this.taggedZero;
  }

  public ArrayDecoder getTaggedOne() {
    return this.taggedOne;
  }

  public static TaggedVersionInfo getInstance(Object paramObject)
  {
    if ((paramObject instanceof TaggedVersionInfo)) {
      return (TaggedVersionInfo)paramObject;
    }
    if (paramObject != null) {
      // Any other non-null object is cast to a sequence and parsed; null input returns null.
      return new TaggedVersionInfo(PdfArray7.cast(paramObject));
    }
    return null;
  }

  public TaggedVersionInfo(PdfArray7 asn1Sequence)
  {
	  int i = 0;
	  this.version = ((Asn1Integer)asn1Sequence.get(i++));
	  PropertyHolder2 localObject = asn1Sequence.get(i++);
	  // the tagged [0] element is optional
	  if ((localObject instanceof PdfValueBase))
	  {
		  this.taggedZero = PdfItemPair.fromPdfObject((PdfValueBase)localObject, false);
		  // The index moves past the tagged element only when it is present, so base is read from
		  // whichever slot comes next.
		  localObject = asn1Sequence.get(i++);
	  }
    
	  this.base = ArrayDecoder.fromObject(localObject);
    
	  this.marker = BlockRecord.getInstance(asn1Sequence.get(i++));
    
	  // Only one element after the marker is read, as the [1]-tagged set; any further elements are
	  // ignored.
	  if (asn1Sequence.size() > i) {
		  this.taggedOne = ArrayDecoder.fromParsed((PdfValueBase)asn1Sequence.get(i), false);
	  }
  }

  /**
   * The second argument is stored as base and the converted attributes as the [1]-tagged element,
   * and the version is computed from the arguments in those same roles.
   */
  public TaggedVersionInfo(PdfItemPair taggedZero, ArrayDecoder taggedOne, BlockRecord marker, SignerAttributes base)
  {
	  int ver = checkVersion(taggedZero, taggedOne, ArrayDecoder.fromObject(base));
	  this.version = new Asn1Integer(ver);
	  this.taggedZero = taggedZero;
	  this.base = taggedOne;
	  this.marker = marker;
	  this.taggedOne = ArrayDecoder.fromObject(base);
  }

  public static TaggedVersionInfo fromTagged(PdfValueBase paramAsn1TaggedObject, boolean paramBoolean)
  {
	  return getInstance(PdfArray7.fromContent(paramAsn1TaggedObject, paramBoolean));
  }

  public TaggedVersionInfo(PdfItemPair tagZero, ArrayDecoder table, BlockRecord m, ArrayDecoder tagOne) {
	  int ver = checkVersion(tagZero, table, tagOne);
	  version = new Asn1Integer(ver);
	  this.taggedZero = tagZero;
	  this.base = table;
	  this.marker = m;
	  this.taggedOne = tagOne;
  }

  // version 0 only when both tagged elements are absent and every entry of base has version 0
  public static int checkVersion(PdfItemPair taggedZero, ArrayDecoder base, ArrayDecoder taggedOne)
  {
    int i = 0;
   
    if (taggedZero == null && taggedOne == null){
    	Enumeration localEnumeration = base.enumerateElements();
        while (localEnumeration.hasMoreElements()) {
          // Each element is unwrapped to its integer version, and the first nonzero one returns 2.
          // For example, base versions 0, 0, 1 return 2 at the third element, while an empty base
          // returns 0.
          int j = PdfValueWrapper.wrapObject(localEnumeration.nextElement()).resolveValue().getValue().intValue();
          if (j != i) {
        	  return 2;
          }
        }
        return i;
    }
    // If either tagged element is present, the version is 2.
    return 2;
  }

  @Override
  public AsnPrimitive toASN1Primitive()
  {
    ElementList v = new ElementList();

    v.add(this.version);
    // The optional elements are added only when non-null, which matches how the parsing
    // constructor detects them.
    if (this.taggedZero != null) {
      v.add(new PdfPrimitive(false, 0, this.taggedZero));
    }
    v.add(this.base);
    v.add(this.marker);
    if (this.taggedOne != null) {
      v.add(new PdfPrimitive(false, 1, this.taggedOne));
    }
    return new EncodedArray(v);
  }
}

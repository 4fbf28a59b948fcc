/*
 * ASN.1 structure of one to three elements: an octet string, then an optional CatalogSpec, then an
 * optional RefPair, in that order. fromObject decodes a PdfArray7 sequence, and fromTagged first
 * unwraps a tagged value into one. The public constructor wraps raw bytes instead. toASN1Primitive
 * writes the present fields back as a sequence in the same order and leaves out null ones, so a
 * decoded structure re-encodes with the same element count.
 */
package com.spire.pdf.packages;

public class DistributionPointInfo extends ASN1Object
{
    private Asn1OctetString distributionPoint;
    private CatalogSpec reasons;
    private RefPair crlIssuer;

    private DistributionPointInfo(PdfArray7 seq)
    {
        this.distributionPoint = (Asn1OctetString)seq.get(0);

        // A two-element sequence is told apart by the runtime type of its second element. A
        // CatalogSpec fills reasons, and anything else goes through RefPair.getInstance as the
        // issuer.
        switch (seq.size())
        {
        case 1:
            break;
        case 2:
            if (seq.get(1) instanceof CatalogSpec)
            {
                this.reasons = (CatalogSpec)seq.get(1);
            }
            else
            {
            	this.crlIssuer = RefPair.getInstance(seq.get(1));
            }
            break;
        case 3:
        	// With three elements, the positions are fixed, so a second element of another type
        	// fails with ClassCastException.
        	this.reasons = (CatalogSpec)seq.get(1);
        	this.crlIssuer = RefPair.getInstance(seq.get(2));
            break;
        default:
            // Any size other than one, two or three ends here.
            throw new IllegalArgumentException(ErrorText2.decodeText(""));
        }
    }

    public static DistributionPointInfo fromTagged(PdfValueBase DPobj, boolean explicit) {
		return fromObject(PdfArray7.fromContent(DPobj, explicit));
	}

    public static DistributionPointInfo fromObject(Object obj)
    {
        // Null passes through as null, and an existing instance is returned as it is rather than
        // copied.
        if (obj == null || obj instanceof DistributionPointInfo)
        {
            return (DistributionPointInfo)obj;
        }
        else if (obj instanceof  PdfArray7)
        {
            return new DistributionPointInfo(( PdfArray7)obj);
        }

        throw new IllegalArgumentException(ColorSpaces.prefixFor("") + obj.getClass().getName());
    }
  
    public RefPair getCrlIssuer()
    {
        return crlIssuer;
    }

    public DistributionPointInfo(byte[] distributionPoint, CatalogSpec reasons, RefPair crlIssuer)
    {
        this.distributionPoint = new OctetStringValue(distributionPoint);
        this.reasons = reasons;
        this.crlIssuer = crlIssuer;
    }

    public CatalogSpec getReasons()
    {
        return reasons;
    }

    public Asn1OctetString getDistributionPoint()
    {    	
        return distributionPoint;
    }

    @Override
    public AsnPrimitive toASN1Primitive() {
    	ElementList v = new ElementList();

    	v.add(distributionPoint);
        if (reasons != null)
            v.add(reasons);

        if (crlIssuer != null)
            v.add(crlIssuer);

		return new EncodedArray(v);
	}

}

/*
 * Models an ASN.1 structure with a required version, an optional issuer and an optional extension
 * sequence. It is built either by parsing a sequence through getInstance or from its components.
 * toASN1Primitive writes the parts back as a DER sequence in that order, leaving out any that are
 * absent.
 */
package com.spire.pdf.packages;

import java.util.Enumeration;

public class TbsCertificate extends Asn1Encodable
{
    private PdfDestinationArray      version;
    private ObjectSpec               issuer;
    private PdfArray7      extensionSequence;

    public ObjectSpec getIssuerSpec() {
        return issuer;
    }

    private TbsCertificate(
        PdfArray7 SEQ)
    {

        Enumeration     e = SEQ.getEnumeration();

        version = PdfDestinationArray.fromObject(e.nextElement());
        
        // After the version, each element that is a PdfValueBase or ObjectSpec becomes the issuer,
        // and any other element is cast to the extension sequence. A later element of either kind
        // replaces an earlier one.
        while(e.hasMoreElements()){
            Object o = e.nextElement();
            if(o instanceof PdfValueBase || o instanceof ObjectSpec) {
                issuer = ObjectSpec.getInstance(o);
                continue;
            }
            extensionSequence = PdfArray7.cast(o);
        }
    }

    public ObjectSpec getIssuer()         { return issuer; }
    public PdfDestinationArray getVersion()          { return version; }


    public TbsCertificate(PdfDestinationArray version,
          ObjectSpec issuer, SerializedEntry[] efas)
    {
        if (version == null)
            throw new IllegalArgumentException(MessageCatalog.message(""));
        
        this.version = version;
        
        this.issuer = issuer;
        
        if(efas!=null){
            this.extensionSequence = new DerSequence(efas);
        }

    }

    private void addIfPresent(ElementList v, PropertyHolder2 o)
    {
        if (o != null)
        {
            v.add(o);
        }
    }

    @Override
    public AsnPrimitive toASN1Primitive()
    {
        ElementList  v = new ElementList();

        v.add(version);
        
        addIfPresent(v, issuer);
        
        addIfPresent(v, extensionSequence);

        return new DerSequence(v);
    }

    /**
     * Returns null, not an empty array, when no extension sequence is present; otherwise converts
     * each element in order.
     */
    public SerializedEntry[] getExtensions()
    {
        if(this.extensionSequence==null) return null;
        SerializedEntry[] efas = new SerializedEntry[extensionSequence.size()];
        for (int i = 0; i != efas.length; i++) {
            efas[i] =SerializedEntry.fromObject(extensionSequence.get(i));
        }
        
        return efas;
    }

    /**
     * An existing TbsCertificate is returned as is and null yields null; anything else must cast
     * to a sequence.
     */
    public static TbsCertificate getInstance(Object obj) {
        if (obj instanceof TbsCertificate) {
            return (TbsCertificate)obj;
        } if (obj != null) {
            return new TbsCertificate(PdfArray7.cast(obj));
        }
        return  null;
    }

}

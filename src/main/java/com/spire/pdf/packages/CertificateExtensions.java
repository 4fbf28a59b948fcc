/*
 * Wraps an ASN.1 sequence whose first element is a required set of root entries, followed by up to
 * two tagged parts kept as optionalSettings and recipients. The constructor splits the sequence
 * into these three fields, and toASN1Primitive writes them back in the same order. The getters
 * turn each stored sequence into a typed array on every call.
 */
package com.spire.pdf.packages;

import java.util.Enumeration;

public class CertificateExtensions
    extends ASN1Object
{
    private PdfArray7  optionalSettings;
    private PdfArray7 recipients;
    private PdfArray7   rootEntries;

    private CertificateExtensions(
        PdfArray7  seq)
    {
        Enumeration e = seq.getEnumeration();

        // The first element is required, so an empty sequence makes nextElement fail here.
        rootEntries = PdfArray7.cast((Object)e.nextElement());
        
        while (e.hasMoreElements())
        {
            PdfValueBase    o = PdfValueBase.fromObject(e.nextElement());
            
            // Only a size of 0 selects optionalSettings and every other value goes to recipients;
            // a later element of the same kind replaces an earlier one.
            if (o.size() == 0)                  // tag 0
            {
                optionalSettings = PdfArray7.fromContent(o, true);
            }
            else                                // any other tag
            {
                recipients = PdfArray7.fromContent(o, true);
            }
        }
    }

    private void addOptional(
        ElementList v,
        int         tag,
        PropertyHolder2    obj)
    {
        // Absent parts are left out of the encoding rather than written as empty entries.
        if (obj != null)
        {
            v.add(new PdfPrimitive(true, tag, obj));
        }
    }

	public static CertificateExtensions fromObject(Object object)
    {
        if (object == null || object instanceof CertificateExtensions)
        {
            return (CertificateExtensions)object;
        }

        // Any other object is cast to a sequence and parsed.
        if (object != null)
        {
            return new CertificateExtensions(PdfArray7.cast(object));
        }

        return null;
    }

    /**
     * Encodes the root entries followed by the optional entries tagged [0]
     * and [1].
     */
    @Override
    public AsnPrimitive toASN1Primitive()
    {
        ElementList         v = new ElementList();

        v.add(rootEntries);

        addOptional(v, 0, optionalSettings);
        addOptional(v, 1, recipients);

        return new EncodedArray(v);
    }

    public SerialRecord[] getRootEntries()
    {
        SerialRecord[] recipients = new SerialRecord[rootEntries.size()];

        for (int i = 0; i != recipients.length; i++)
        {
            recipients[i] = SerialRecord.getInstance(rootEntries.get(i));
        }

        return recipients;
    }

    public TripleSequence[] getRecipients()
    {
        // Both optional getters return null rather than an empty array when their part was absent,
        // while getRootEntries always builds an array.
        if (recipients == null)
        {
            return null;
        }

        TripleSequence[]     recipients = new TripleSequence[this.recipients.size()];

        for (int i = 0; i != recipients.length; i++)
        {
            recipients[i] = TripleSequence.getInstance(this.recipients.get(i));
        }

        return recipients;
    }

    public RecipientInfo[] getOptionalSettings()
    {
        if (optionalSettings == null)
        {
            return null;
        }

        RecipientInfo[] infos = new RecipientInfo[optionalSettings.size()];

        for (int i = 0; i != infos.length; i++)
        {
            infos[i] = RecipientInfo.getInstance(optionalSettings.get(i));
        }

        return infos;
    }
}

/*
 * Read-only view over a TaggedSequence that exposes its extension set, serial number, validity
 * date and a subject AlgorithmSet. The subject is normally the constructor argument. It is
 * replaced only when encoding is requested, the sequence is tagged, and its extensions hold the
 * OID_03 entry, which is then parsed into an AlgorithmSet. Critical, non-critical and list queries
 * all pass the same extension set to Processor.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;
import java.util.Date;
import java.util.List;
import java.util.Set;

public class CertificateInfo4
{

    private TaggedSequence source;

    private AlgorithmSet subject;

    public CertificateInfo4(TaggedSequence source, boolean isEncodingPresent, AlgorithmSet cast)
    {
        this.source = source;
        this.subject = cast;
        if (isEncodingPresent)
        {
            if (source.isTagged())
            {
                CacheEntry ext = source.getValue().findExtension(CacheEntry.OID_03);
                if (ext != null)
                {
                    this.subject = AlgorithmSet.getInstance(ext.toAsn1Object());
                }
            }
        }
    }

    public boolean isValid()
    {
        return source.isTagged();
    }

    public TaggedSet getPublicKey()
    {
        return source.getValue();
    }

    public Set getCriticalOids()
    {
        return Processor.getCriticalOids(source.getValue());
    }

    public BigInteger getSerialNumber()
    {
        return source.getName().getValue();
    }

    public List getExtensionList()
    {
        return Processor.getExtensionList(source.getValue());
    }

    public Date getValidityDate()
    {
        return source.getKey().getDate();
    }

    public AlgorithmSet getSubject()
    {
        return subject;
    }

    public CacheEntry getExtension(AlgorithmId oid)
    {
        TaggedSet extensions = source.getValue();
        // A null extension set returns null here instead of attempting a lookup.
        if (extensions != null)
        {
            return extensions.findExtension(oid);
        }
        return null;
    }

    public Set getNonCriticalOids()
    {
        return Processor.getNonCriticalOids(source.getValue());
    }
}

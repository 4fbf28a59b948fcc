package com.spire.pdf.packages;

import com.spire.ms.System.Collections.IDictionary;

import java.util.Date;
import java.util.Hashtable;

/**
 * The signed attributes of a signer: those given, with the content type (parameter 0, when
 * there is one), the signing time (now) and the message digest (parameter 1) added where they
 * are not given.
 */
public class DictionaryWrapper implements DictionaryMapper
{
    private final Hashtable table;

    public DictionaryWrapper()
    {
        this.table = new Hashtable();
    }

    public DictionaryWrapper(EntryMap attributeTable)
    {
        if (attributeTable != null)
        {
            // The table's own entries are used; map works on a copy, so they are never changed.
            this.table = attributeTable.getEntries();
        }
        else
        {
            this.table = new Hashtable();
        }
    }

    // The time as X.509 Time encodes it (UTCTime for 1950 to 2049, else GeneralizedTime): DateValue's own
    // date formats are hidden among the code's strings, so Bouncy Castle's Time encodes it and it is read back.
    private static DateValue signingTime(Date date)
    {
        try
        {
            return new DateValue(AsnPrimitive.fromBytes(new org.bouncycastle.asn1.x509.Time(date).getEncoded()));
        }
        catch (java.io.IOException e)
        {
            // Rethrown unchecked, so map needs no throws clause.
            throw new IllegalStateException(e.getMessage(), e);
        }
    }

    @Override
    public EntryMap map(IDictionary parameters)
    {
        // A copy, so defaults added for one signature do not carry over to the next call.
        Hashtable std = new Hashtable(this.table);

        // Given attributes always win; defaults only fill in what is absent.
        if (!std.containsKey(AlgorithmIds.PKCS9_CONTENT_TYPE))
        {
            AlgorithmId contentType = (AlgorithmId) parameters.get_Item(Integer.valueOf(0));
            // a counter signature has no content type
            if (contentType != null)
            {
                std.put(AlgorithmIds.PKCS9_CONTENT_TYPE, new AlgorithmAndParams(AlgorithmIds.PKCS9_CONTENT_TYPE, new ItemSequence2(contentType)));
            }
        }

        if (!std.containsKey(AlgorithmIds.PKCS9_SIGNING_TIME))
        {
            // The time is taken at each call, not when the wrapper is made.
            std.put(AlgorithmIds.PKCS9_SIGNING_TIME, new AlgorithmAndParams(AlgorithmIds.PKCS9_SIGNING_TIME, new ItemSequence2(signingTime(new Date()))));
        }

        if (!std.containsKey(AlgorithmIds.PKCS9_MESSAGE_DIGEST))
        {
            // Expected under key 1. Unlike the content type, the digest attribute is always added.
            byte[] messageDigest = (byte[]) parameters.get_Item(Integer.valueOf(1));
            std.put(AlgorithmIds.PKCS9_MESSAGE_DIGEST, new AlgorithmAndParams(AlgorithmIds.PKCS9_MESSAGE_DIGEST, new ItemSequence2(new OctetStringValue(messageDigest))));
        }

        return new EntryMap(std);
    }
}

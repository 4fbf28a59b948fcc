package com.spire.pdf.packages;

/**
 * A time-stamp response (RFC 3161 TimeStampResp): the status (PKIStatusInfo) and, when a token
 * was granted, the time-stamp token, a CMS content holding signed data.
 */
public class TimeStampResponse extends ASN1Object
{
    private final SerialRecord status;
    private final ContentEnvelope timeStampToken;

    private TimeStampResponse(PdfArray7 seq)
    {
        // Element 0, the status, is required.
        this.status = SerialRecord.getInstance(seq.get(0));
        // The token is optional: it is read only when the sequence has a second element, and
        // otherwise stays null.
        this.timeStampToken = seq.size() > 1 ? ContentEnvelope.getInstance(seq.get(1)) : null;
    }

    public static TimeStampResponse getInstance(Object obj)
    {
        // An existing response is returned as is and null gives null; any other object must
        // convert to a sequence.
        if (obj instanceof TimeStampResponse)
        {
            return (TimeStampResponse) obj;
        }
        if (obj != null)
        {
            return new TimeStampResponse(PdfArray7.cast(obj));
        }
        return null;
    }

    /** The status of the response. */
    public SerialRecord getIdentifier()
    {
        return this.status;
    }

    /** The time-stamp token, or null when none was granted. */
    public ContentEnvelope getParameters()
    {
        return this.timeStampToken;
    }

    @Override
    public AsnPrimitive toASN1Primitive()
    {
        ElementList v = new ElementList();
        v.add(this.status);
        // Leaving out a null token keeps the encoding a one-element sequence, as it was read.
        if (this.timeStampToken != null)
        {
            v.add(this.timeStampToken);
        }
        return new EncodedArray(v);
    }
}

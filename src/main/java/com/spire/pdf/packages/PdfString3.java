/*
 * Wraps text or an existing stream as a content item, optionally with a file name or content type,
 * and rejects null input. Each constructor passes its argument to the base class and only then
 * throws NullArgumentException if it was null, because super must run first. The static factories
 * encode the string to bytes, wrap them in an in-memory ByteBuffer2 and rewind it to position 0 so
 * that reading starts at the first byte. The encryptor field is only stored and returned, with
 * nothing else in the class using it.
 */
package com.spire.pdf.packages;

public class PdfString3 extends ContentItemBase
{

    private Uri encryptor;

    public PdfString3(StreamBase baseStream, String fileName)
    {
        super(baseStream, fileName);
        if(baseStream == null)
            throw new NullArgumentException();
        else
            return;
    }

    public PdfString3(StreamBase baseStream, ContentType2 baseFont)
    {
        super(baseStream, baseFont);
        if(baseStream == null)
            throw new NullArgumentException();
        else
            return;
    }

    public static PdfString3 createWithEncoder(String value, CodePage2 encoder, String fileName)
    {
        // The null check runs before encoding, so a null value never reaches the encoder.
        if(value == null)
            throw new NullArgumentException();
        // The caller chooses the code page here, while fromText and createWithFont always use the
        // default encoding.
        ByteBuffer2 memstr = new ByteBuffer2(encoder.encode(value));
        PdfString3 gistr = new PdfString3(memstr, fileName);
        // Rewinding after construction puts the stream at its first byte whatever position the
        // wrapper started from.
        gistr.setPosition(0);
        return gistr;
    }

    public Uri getEncryptor()
    {
        return encryptor;
    }

    public PdfString3(String value)
    {
        super(value);
        if(value == null)
            throw new NullArgumentException();
        else
            return;
    }

    public static PdfString3 fromText(String value)
    {
        if(value == null)
            throw new NullArgumentException();
        ByteBuffer2 memstr = new ByteBuffer2(CodePage2.getDefaultEncoding().encode(value));
        // This goes through the stream-only constructor, so no file name or content type is
        // attached.
        PdfString3 gistr = new PdfString3(memstr);
        gistr.setPosition(0);
        return gistr;
    }

    public static PdfString3 createWithFont(String value, ContentType2 baseFont)
    {
        if(value == null)
            throw new NullArgumentException();
        ByteBuffer2 memstr = new ByteBuffer2(CodePage2.getDefaultEncoding().encode(value));
        PdfString3 gistr = new PdfString3(memstr, baseFont);
        gistr.setPosition(0);
        return gistr;
    }

    public PdfString3(String value, ContentType2 data)
    {
        super(value, data);
        if(value == null)
            throw new NullArgumentException();
        else
            return;
    }

    public PdfString3(StreamBase baseStream)
    {
        super(baseStream);
        if(baseStream == null)
            throw new NullArgumentException();
        else
            return;
    }

    public PdfString3(String value, String fileName)
    {
        super(value, fileName);
        if(value == null)
            throw new NullArgumentException();
        else
            return;
    }

    public void setEncryptor(Uri value)
    {
        encryptor = value;
    }
}

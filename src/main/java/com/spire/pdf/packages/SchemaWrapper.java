package com.spire.pdf.packages;

import com.spire.pdf.exporting.xps.schema.FixedDocument;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * A SchemaWrapper object holds a signature object.
 */
public class SchemaWrapper
{
    private SchemaObject delegate;

    public SchemaWrapper(SchemaObject delegate)
    {
        this.delegate = delegate;
    }

    /**
     * Returns the entries held in this <code>SchemaWrapper</code>.
     *
     * @return the entries held in this
     *         <code>SchemaWrapper</code>.
     */
    public SchemaEntry[] getEntries()
    {
        ArrayDecoder entries = delegate.getContent().getEntries();
        if (entries == null)
        {
            return EMPTY_ENTRIES;
        }

        SchemaEntry[] results = new SchemaEntry[entries.size()];
        for (int i = 0; i != results.length; i++)
        {
            results[i] = SchemaEntry.getInstance(entries.getElement(i));
        }

        return results;
    }

    /**
     * Return the identifier of the signed content in this
     * <code>SchemaWrapper</code>.
     *
     * @return the content's identifier.
     */
    public Algorithm getObjectId()
    {
        return Algorithm.getInstance(delegate.getContent().getObjectId());
    }

    /**
     * Return the signature bytes the content is verified against.
     *
     * @return the signature bytes.
     */
    public byte[] getDataBytes()
    {
        return delegate.getSignature().getOctets();
    }

    /**
     * Return the entries of this schema signatures content data that match the passed in type.
     *
     * @param type the object type for the entries required.
     * @return an entry array of zero length if there is no entry data, or no entry data for the type.
     */
    public SchemaEntry[] getEntriesByType(AlgorithmId type)
    {
        ArrayDecoder entries = delegate.getContent().getEntries();
        if (entries == null)
        {
            return EMPTY_ENTRIES;
        }

        List<SchemaEntry> list = new ArrayList<SchemaEntry>();

        for (int i = 0; i != entries.size(); i++)
        {
            SchemaEntry entry = SchemaEntry.getInstance(entries.getElement(i));

            if (entry.getType().equals(type))
            {
                list.add(entry);
            }
        }

        if (list.size() == 0)
        {
            return EMPTY_ENTRIES;
        }

        return list.toArray(new SchemaEntry[list.size()]);
    }

    /**
     * Return the source info the verifier is built from.
     *
     * @return the source info of the signed object.
     */
    public AlgorithmId2 getSourceInfo()
    {
        return delegate.getSourceInfo();
    }

    /**
     * Return whether or not this <code>SchemaWrapper</code> verifies its objects
     * content.
     *
     * @param verifierProvider a provider that can build a verifier for the source info.
     * @return true if this signature object verifies a block of attached content for the signature, false otherwise.
     * @throws WriteException in the event of an exceptional condition creating or using the
     *                                    signature verifier.
     */
    public boolean transmit(PublicKeyValue verifierProvider)
            throws WriteException
    {
        SchemaContent signedContent = delegate.getContent();
        ContentVerifier newSig;
        try
        {
            newSig = verifierProvider.createVerifier(delegate.getSourceInfo());

            OutputStream sigOut = newSig.getOutputStream();
            sigOut.write(signedContent.getEncoded(""));
            sigOut.close();
        }
        catch (Exception e)
        {
            throw new WriteException(FixedDocument.decode(
                    "") + e.getMessage(), e);
        }

        return newSig.verify(delegate.getSignature().getOctets());
    }

    /**
     * Return the underlying object in this <code>SchemaWrapper</code>.
     *
     * @return the underlying object.
     */
    public SchemaObject getDelegate()
    {
        return delegate;
    }

    public SchemaWrapper(byte[] encoding)
            throws IOException
    {
        this(parseDelegate(encoding));
    }

    private static SchemaObject parseDelegate(byte[] encoding)
            throws IOException
    {
        try
        {
            return SchemaObject.getInstance(AsnPrimitive.fromBytes(encoding));
        }
        catch (ClassCastException e)
        {
            throw new ParsingException(ErrorMessages17.decode(
                    "") + e.getMessage(), e);
        }
        catch (IllegalArgumentException e)
        {
            throw new ParsingException(FixedDocument.decode(
                    "") + e.getMessage(), e);
        }
    }

    public DerSequencePair getEncoding()
    {
        return delegate.getContent().getEncoding();
    }

    public byte[] getEncoded()
            throws IOException
    {
        return delegate.getEncoded();
    }

    @Override
    public int hashCode()
    {
        return getDelegate().hashCode();
    }

    @Override
    public boolean equals(Object o)
    {
        if (o == this)
        {
            return true;
        }

        if (!(o instanceof SchemaWrapper))
        {
            return false;
        }

        SchemaWrapper rhs = (SchemaWrapper)o;

        return this.getDelegate().equals(rhs.getDelegate());
    }

    private static SchemaEntry[] EMPTY_ENTRIES = new SchemaEntry[0];
}

package com.spire.pdf.packages;

import com.spire.ms.System.DateTime;

import java.math.BigInteger;
import java.util.Enumeration;
import java.util.Iterator;

public class PdfObject extends ExtensionContainer
{
    private final SignedDataInfo signedData;
    private final byte[] signatureBytes;
    private final String signerName;
    private final boolean validTimestamp;

    public PdfHash getSigningTime()
    {
        return PdfHash.fromValue(signedData.getFirstValue());
    }

    @Override
    public int hashCode()
    {
        return signedData.hashCode();
    }

    @Override
    public OidTable getSource()
    {
        if (getVersion() == 2)
        {
            return OidTable.lookup(signedData.getFirst().getSignatureOid());
        }
        return null;
    }

    public byte[] getEncoded()
    {
        try
        {
            return signedData.encode("");
        }
        catch (Exception e)
        {
            throw new PdfParseException(e.toString());
        }
    }

    public DateTime getSigningDateTime()
    {
        return DateTime.fromJava(signedData.getDetail().getFirstValue());
    }

    private CipherPolicy collectSignatures()
    {
        SignatureEntry sd;
        CipherPolicy list = new CipherPolicyList();

        Enumeration e = signedData.getObjects();
        PdfHash signingTime = getSigningTime();
        while (e.hasMoreElements())
        {
            TaggedSequence s = (TaggedSequence)e.nextElement();
            sd = new SignatureEntry(s, validTimestamp, signingTime);
            list.add(sd);
            signingTime = sd.getNextHash();
        }

        return list;
    }

    public int getVersion()
    {
        return signedData.getFirstCount();
    }

    public byte[] getSignedContent()
    {
        return signedData.getThird().getBytes();
    }

    public boolean containsSigner(CertificateEntry cert)
    {
        TaggedSequence[] s;
        if ((s = signedData.getFirstItems()) != null)
        {
            BigInteger serNum = cert.getSerialNumber();
            for (int i = 0; i != s.length; i++)
            {
                if (s[i].getName().getDetail().equals(serNum))
                {
                    return true;
                }
            }
        }
        return false;
    }

    public String getSignerName()
    {
        return signerName;
    }

    public void verify(CipherKey key)
    {
        if (!signedData.getSecond().equals(signedData.getFirst().getAlgorithm()))
        {
            throw new PdfParseException(MessageCatalog4.getMessage(""));
        }

        BlockCipherEngine sig = CipherFactory2.create(this.getSignerName());

        sig.init(false, key);

        byte[] content = this.getContentEncoded();

        sig.update(content, 0, content.length);

        if (!sig.verifySignature(getSignedContent()))
        {
            throw new InvalidSignatureException(StringTable.getMessage(""));
        }
    }

    public TimeSnapshot getTimestamp()
    {
        if (this.signedData.getFirstSpan() == null)
        {
            return null;
        }
        else
        {
            return new TimeSnapshot(DateTime.fromJava(signedData.getFirstSpan().getFirstValue()).Clone());
        }
    }

    public PdfObject(SignedDataInfo signedData)
    {
        this.signedData = signedData;

        try
        {
            this.signerName = X500NameFormatter.format(signedData.getSecond());
            if (signedData.getSecond().getParameters() != null)
            {
                signatureBytes = signedData.getSecond().getParameters().toPrimitive().encode("");
            }
            else
            {
                signatureBytes = null;
            }
            this.validTimestamp = hasValidTimestamp();
        }
        catch (Exception e)
        {
            throw new PdfParseException(MessageCatalog4.getMessage("") + e);
        }
    }

    public String getAlgorithmName()
    {
        return signedData.getSecond().getDetail().getIdentifier();
    }

    @Override
    public String toString()
    {
        ArgumentBuilder sBuf = new ArgumentBuilder();
        String nl = DictionaryFactory.NEWLINE;

        sBuf.append2(StringTable.getMessage("")).appendInt(getVersion()).append2(nl);
        sBuf.append2(MessageCatalog4.getMessage("")).appendObject(getSigningTime()).append2(nl);
        sBuf.append2(StringTable.getMessage("")).appendObject(VariantConverter.box(getSigningDateTime())).append2(nl);
        sBuf.append2(MessageCatalog4.getMessage("")).appendObject((getTimestamp())).append2(nl);
        sBuf.append2(StringTable.getMessage("")).append2((getSignerName())).append2(nl);

        byte[] cont = getSignedContent();
        int index;
        sBuf.append2(MessageCatalog4.getMessage(""));
        sBuf.append2(HashHelper.encodeToString(cont, 0, 20)).append2(nl);
        for (index = 20; index < cont.length; index += 20)
        {
            int cLen = MathExtensions.minInt(20, cont.length - index);
            sBuf.append2(StringTable.getMessage(""));
            sBuf.append2(HashHelper.encodeToString(cont, index, cLen)).append2(nl);
        }

        OidTable source;
        if ((source = OidTable.lookup(signedData.getFirst().getSignatureOid())) != null)
        {
            PdfName[] oids = source.getOidList();
            if (oids.length > 0)
            {
                sBuf.append2(MessageCatalog4.getMessage("")).append2(nl);

                for (PdfName oid : oids)
                {
                    Signer param;
                    if ((param = source.findSigner(oid)).getValue() != null)
                    {
                        AsnPrimitive prim = AsnParser.createReader(param.getValue());

                        sBuf.append2(StringTable.getMessage("")).appendBoolean(param.isIndirect()).append2(MessageCatalog4.getMessage(""));

                        try
                        {
                            if (oid.equals(OidTable.INT_OID))
                            {
                                sBuf.appendObject(new BigNumber(LongParam.read(prim).getValue())).append2(nl);
                            }
                            else if (oid.equals(OidTable.STRING_OID))
                            {
                                sBuf.append2(StringTable.getMessage("") + new BigNumber(LongParam.read(prim).getValue())).append2(nl);
                            }
                            else if (oid.equals(OidTable.TIMESTAMP_OID))
                            {
                                sBuf.appendObject(PdfStreamFilter.fromObject((ASN1Array)prim)).append2(nl);
                            }
                            else if (oid.equals(OidTable.USAGE_OID))
                            {
                                sBuf.appendObject(KeyUsageReader.read((ASN1Array)prim)).append2(nl);
                            }
                            else if (oid.equals(OidTable.USAGE_EXT_OID))
                            {
                                sBuf.appendObject(KeyUsageReader.read((ASN1Array)prim)).append2(nl);
                            }
                            else
                            {
                                sBuf.append2(oid.getIdentifier());
                                sBuf.append2(MessageCatalog4.getMessage("")).append2(PdfObjectDumper.dump(prim)).append2(nl);
                            }
                        }
                        catch (RuntimeException e)
                        {
                            sBuf.append2(oid.getIdentifier());
                            sBuf.append2(StringTable.getMessage("") + MessageCatalog4.getMessage("")).append2(nl);
                        }
                    }
                    else
                    {
                        sBuf.append2(nl);
                    }
                }
            }
        }

        CipherPolicy sigList;
        if ((sigList = getSignatureList()) != null)
        {
            for (Iterator it = (sigList).iterator(); it.hasNext();)
            {
                sBuf.appendObject((SignatureEntry)it.next());
                sBuf.append2(nl);
            }
        }

        return sBuf.toString();
    }

    public SignatureEntry findBySerialNumber(BigInteger serialNumber)
    {
        SignatureEntry sd;
        Enumeration e = signedData.getObjects();
        PdfHash signingTime = getSigningTime();
        while (e.hasMoreElements())
        {
            TaggedSequence s = (TaggedSequence)e.nextElement();
            sd = new SignatureEntry(s, validTimestamp, signingTime);
            if (serialNumber.equals(s.getName().getDetail()))
            {
                return sd;
            }
            signingTime = sd.getNextHash();
        }

        return null;
    }

    public CipherPolicy getSignatureList()
    {
        CipherPolicy info;
        if ((info = collectSignatures()).size() > 0)
        {
            return info;
        }
        return null;
    }

    public byte[] getSignatureCopy()
    {
        return ByteArrays2.copyBytes(signatureBytes);
    }

    public byte[] getContentEncoded()
    {
        try
        {
            return signedData.getFirst().encode("");
        }
        catch (Exception e)
        {
            throw new PdfParseException(e.toString());
        }
    }

    public boolean hasValidTimestamp()
    {
        Asn1OctetString tsImprint = getByKey(OidTable.TIMESTAMP_OID);
        try
        {
            return tsImprint != null
                    ? PdfStreamFilter.fromObject(AsnParser.createReader(tsImprint)).isFixed() : false;
        }
        catch (RuntimeException e)
        {
            throw new PdfParseException(StringTable.getMessage("") + e);
        }
    }

    @Override
    public boolean equals(Object o)
    {
        if (o == this)
        {
            return true;
        }

        PdfObject obj;
        if ((obj = VariantConverter.castTo(o, PdfObject.class)) == null)
        {
            return false;
        }

        return this.signedData.equals(obj.signedData);
    }
}

package com.spire.pdf.packages;

// Hidden-string holder: decode, xorString are stand-ins that return the empty string.

import java.io.IOException;
import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.security.SignatureException;
import java.security.cert.CRLException;
import java.security.cert.X509CRL;
import java.security.cert.X509CRLEntry;
import java.util.Date;
import java.util.Iterator;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

public class CipherMessages {

    private OrderedEntryMap engine;
    private ContentStreamWriter3 builder;
    private String signatureAlgorithm;
    private AlgorithmId issuerOid;
    private AlgorithmId2 issuerName;

    public void addEntry(String oid, boolean critical, byte[] value)
    {
        addEntry(new AlgorithmId(oid), critical, value);
    }

    /**
     * add a given CRL entry to the builder.
     */
    public void addRevoked(BigInteger userCertificate, Date revocationDate, int reason,
            Date invalidityDate)
    {
        builder.writeTextOperator(new Asn1Integer(userCertificate), new DateValue(revocationDate),
            reason, new Timestamp2(invalidityDate));
    }

    public void addEntry(AlgorithmId oid, boolean critical, PropertyHolder2 value)
    {
        engine.addEntry(new AlgorithmId(oid.getIdentifier()), critical, value);
    }

    /**
     * Add all the CRLEntrys defined in an existing CRL to the builder.
     * 
     * @param other the X509CRL to source the other entries from.
     */
    public void addRevokedCertificates(X509CRL other)
        throws CRLException
    {
        Set rcSet = other.getRevokedCertificates();

        if (rcSet != null)
        {
            for (Iterator it = rcSet.iterator(); it.hasNext();)
            {
                X509CRLEntry entry = (X509CRLEntry)it.next();
                ContentStream bIn = new ContentStream(entry.getEncoded());

                try
                {
                    PdfArray7 entryContent = PdfArray7.cast(bIn.readObject());
                    builder.writeObject(entryContent);
                }
                catch (IOException e)
                {
                    throw new CRLException(ErrorMessages.get("") + e.toString());
                }
            }
        }
    }

    /**
     * Set the next update date for the CRL.
     * 
     * @param date the date for the next CRL.
     */
    public void setNextUpdate(Date date)
    {
        builder.setContents(new DateValue(date));
    }

    /**
     * Generate an X509CRL object based on the current builder state signing it with the passed in key,
     * using an empty provider name.
     * 
     * @param key the signing key to use.
     * @return the signed X509CRL.
     */
    public X509CRL sign(PrivateKey key)
        throws SecurityException, SignatureException, InvalidKeyException
    {
        try
        {
            return this.signChecked(key, "", null);
        }
        catch (NoSuchProviderException e)
        {
            throw new SecurityException(ExceptionText.translate(""));
        }
    }

    /**
     * Generate an X509CRL object based on the current builder state signing it with the passed in key and using the passed in provider.
     * Other security failures are wrapped in a SecurityException.
     * 
     * @param key the signing key to use.
     * @param sigProvider the provider of the signing algorithm
     * @param random a SecureRandom to use in signature calculation, may be null.
     * @return the signed X509CRL.
     */
    public X509CRL signChecked(PrivateKey key, String sigProvider, SecureRandom random)
        throws NoSuchProviderException, SecurityException, SignatureException, InvalidKeyException
    {
        try
        {
            return signCrl(key, sigProvider, random);
        }
        catch (NoSuchProviderException e)
        {
            throw e;
        }
        catch (SignatureException e)
        {
            throw e;
        }
        catch (InvalidKeyException e)
        {
            throw e;
        }
        catch (GeneralSecurityException e)
        {
            throw new SecurityException(ErrorMessages.get("") + e);
        }
    }

    private CertListInfo buildRevocationList()
    {
        if (!engine.isEmpty())
        {
            builder.setFilter(engine.toArray());
        }

        return builder.build();
    }

    /**
     * Set the issuer principal for the CRLs
     * 
     * @param issuer the principal for the issuer of these CRLs.
     */
    public void setIssuerPrincipal(X500Principal issuer)
    {
        try
        {
            builder.setFontFrom(new PrincipalEncoding(issuer.getEncoded()));
        }
        catch (IOException e)
        {
            throw new IllegalArgumentException(ExceptionText.translate("") + e);
        }
    }

    /**
     * Generate a new X509CRL using the provided PrivateKey and no SecureRandom.
     * 
     * @param key the private key of the issuer that is signing this CRL.
     * @return an X509CRL
     */
    public X509CRL generate(PrivateKey key)
        throws CRLException, IllegalStateException, NoSuchAlgorithmException, SignatureException,
        InvalidKeyException
    {
        return generate(key, (SecureRandom)null);
    }

    /**
     * Generate an X509CRL using the provided PrivateKey and SecureRandom, with an empty provider name.
     * 
     * @param key the private key of the issuer that is signing this CRL.
     * @param random a SecureRandom to use in signature calculation, may be null.
     * @return an X509CRL
     */
    public X509CRL sign(PrivateKey key, SecureRandom random)
        throws SecurityException, SignatureException, InvalidKeyException
    {
        try
        {
            return this.signChecked(key, "", random);
        }
        catch (NoSuchProviderException e)
        {
            throw new SecurityException(ErrorMessages.get(""));
        }
    }

    /**
     * reset the builder parameters and start afresh.
     */
    public void reset()
    {
        builder = new ContentStreamWriter3();
        engine.clear();
    }

    /**
     * Generate an X509CRL object based on the current builder state signing it with the passed in key,
     * using the passed in provider and no SecureRandom.
     * 
     * @param key the signing key to use.
     * @param sigProvider the provider of the signing algorithm
     * @return the signed X509CRL.
     */
    public X509CRL signCrl(PrivateKey key, String sigProvider)
        throws CRLException, IllegalStateException, NoSuchProviderException,
        NoSuchAlgorithmException, SignatureException, InvalidKeyException
    {
        return signCrl(key, sigProvider, null);
    }

    public Iterator entries()
    {
        return CipherFactory6.listAliases();
    }

    /**
     * Generate a new X509CRL using the provided PrivateKey and SecureRandom (if required).
     * 
     * @param key the private key of the issuer that is signing this CRL.
     * @param random a SecureRandom to use in signature calculation, may be null.
     * @return an X509CRL
     * @throws CRLException if the signature bytes cannot be produced
     */
    public X509CRL generate(PrivateKey key, SecureRandom random)
        throws CRLException, IllegalStateException, NoSuchAlgorithmException, SignatureException,
        InvalidKeyException
    {
        CertListInfo tbsCert = buildRevocationList();

        byte[] signature;

        try
        {
            signature = CipherFactory6.signBytes(issuerOid, signatureAlgorithm, key, random, tbsCert);
        }
        catch (IOException e)
        {
            throw new CRLException(ExceptionText.translate(""))
            {
                public Throwable cause = e;

                @Override
                public Throwable getCause()
                {
                    return cause;
                }
            };
        }

        return assembleCrl(tbsCert, signature);
    }

    private X509CRL assembleCrl(CertListInfo tbsCert, byte[] signature)
        throws CRLException
    {
        ElementList v = new ElementList();

        v.add(tbsCert);
        v.add(issuerName);
        v.add(new BitStringValue(signature));

        return new CrlObject(new TripleSequence(new EncodedArray(v)));
    }

    // Walks the text from its end, XOR-ing the characters with two alternating keys.
    public static String decodeString(String text)
    {
        int unusedKey = 5 << 3 ^ (2 ^ 5);
        int length = text.length();
        char[] chars = new char[length];
        int secondKey = 4 << 3 ^ 5;
        int firstKey = (3 ^ 5) << 3 ^ 3;

        int i = length - 1;
        while (i >= 0)
        {
            chars[i] = (char) (text.charAt(i) ^ firstKey);
            i--;
            if (i < 0)
            {
                break;
            }
            chars[i] = (char) (text.charAt(i) ^ secondKey);
            i--;
        }
        return new String(chars);
    }
    
    /**
     * Add a CRL extension with the given OID and the encoded value to the builder.
     * 
     * @param oid the OID defining the extension type.
     * @param critical true if the extension is critical, false otherwise.
     * @param value the encoded extension value.
     */
    public void addEntry(AlgorithmId oid, boolean critical, byte[] value)
    {
        engine.addEntry(new AlgorithmId(oid.getIdentifier()), critical, value);
    }

    public CipherMessages()
    {
        builder = new ContentStreamWriter3();
        engine = new OrderedEntryMap();
    }

    /*
     * add a given CRL entry with an extension
     */

    public void addRevokedWithReason(BigInteger userCertificate, Date revocationDate,
            TaggedSet stuff)
    {
        builder.appendOperator(new Asn1Integer(userCertificate), new DateValue(revocationDate),
            TaggedSet.getInstance(stuff));
    }

    /**
     * Generate an X509CRL object based on the current builder state signing it with the passed in key and using the passed in provider and no SecureRandom.
     * 
     * @param key the signing key to use.
     * @param sigProvider the provider of the signing algorithm
     * @return the signed X509CRL.
     */
    public X509CRL sign(PrivateKey key, String sigProvider)
        throws NoSuchProviderException, SecurityException, SignatureException, InvalidKeyException
    {
        return this.signChecked(key, sigProvider, null);
    }

    public void addRevokedCode(BigInteger userCertificate, Date revocationDate, int code)
    {
        builder.writeOperator(new Asn1Integer(userCertificate), new DateValue(revocationDate),
            code);
    }

    public void addEntry(String oid, boolean critical, PropertyHolder2 value)
    {
        this.addEntry(new AlgorithmId(oid), critical, value);
    }

    public void setDigest(PdfHash thisUpdate)
    {
        builder.setFontFrom(thisUpdate);
    }
    
    public void setIssuerName(String pdfEncryption)
    {
        signatureAlgorithm = pdfEncryption;

        try
        {
            issuerOid = CipherFactory6.parseIssuerName(pdfEncryption);
        }
        catch (Exception e)
        {
            throw new IllegalArgumentException(ErrorMessages.get(""));
        }

        issuerName = CipherFactory6.deriveAlgorithm(issuerOid, pdfEncryption);

        builder.setFont(issuerName);
    }

    public void setThisUpdate(Date thisUpdate)
    {
        builder.setResources(new DateValue(thisUpdate));
    }


    /**
     * Generate an X509CRL object based on the current builder state signing it with the passed in key and using the passed in provider and SecureRandom.
     * 
     * @param key the signing key to use.
     * @param sigProvider the provider of the signing algorithm.
     * @param random a SecureRandom to use in signature calculation, may be null.
     * @return the signed X509CRL.
     * @throws CRLException if the signature bytes cannot be produced
     */
    public X509CRL signCrl(PrivateKey key, String sigProvider, SecureRandom random)
        throws CRLException, IllegalStateException, NoSuchProviderException,
        NoSuchAlgorithmException, SignatureException, InvalidKeyException
    {
        CertListInfo tbsCert = buildRevocationList();

        byte[] signature;

        try
        {
            signature = CipherFactory6.signBytesWithProvider(issuerOid, signatureAlgorithm, sigProvider,
                key, random, tbsCert);
        }
        catch (IOException e)
        {
            throw new CRLException(ExceptionText.translate(""))
            {
                public Throwable cause = e;

                @Override
                public Throwable getCause()
                {
                    return cause;
                }
            };
        }

        return assembleCrl(tbsCert, signature);
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String decode(String s) {
        return "";
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String xorString(String s) {
        return "";
    }
}

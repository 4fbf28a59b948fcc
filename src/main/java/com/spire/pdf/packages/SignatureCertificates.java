/*
 * Parses an encoded signed-data blob, or starts from raw signer content, and lets callers choose a
 * signer certificate, add certificates and read back the resulting bytes. load fills signedData,
 * signer, timestamps and revocations from a byte array. The constructors instead keep a
 * SignerOptions whose content is re-signed through certStore each time addCertificate or
 * addCertificates runs parseSignedData. Every sign* overload funnels into signWithChain, which
 * needs signedData to be set first and uses findSigner to match signer entries against
 * digestConfig's chain before replacing signer. decodeText is a static XOR routine that uses none
 * of the instance state.
 */
package com.spire.pdf.packages;

// Hidden-string holder: decodeName is a stand-in that returns the empty string.

import com.spire.ms.System.Collections.ICollection;
import com.spire.ms.System.Security.Cryptography.SHA1;
import com.spire.ms.System.Security.Cryptography.X509Certificates.X509Certificate2;
import com.spire.ms.System.Security.Cryptography.X509Certificates.X509Certificate2Collection;

import java.util.Iterator;

public final class SignatureCertificates
{
    /**
     * Shared certificate pool: signWithChain switches it to mode 1 and adds certificates, while
     * findSigner switches it to mode 0 to search it and releases it afterwards.
     */
    private CertificateChainBuilder digestConfig = new CertificateChainBuilder((short) 5, 1);
    /**
     * Null until load or parseSignedData runs; signWithChain and getSignatureBytes throw
     * InvalidStateException while it is null.
     */
    private SignatureResultEnveloped signedData;
    private SignerOptions signer;
    private AttributeSet revocations;
    private TimestampList timestamps;
    private StreamWriter3 options;
    private int mode;
    /**
     * Becomes 2 when the constructor gets mode 2 and 0 otherwise; load resets it to 0.
     */
    private int state;
    private SignatureFactory certStore;
    private X509Certificate2Collection certificates;

    /**
     * Any failure while parsing is rethrown as a CryptoException that carries only the original
     * message, so the original exception type is lost.
     */
    public void load(byte[] data)
    {
        if (data == null)
        {
            throw new NullArgumentException(ResourceStrings.decode(""));
        }

        try
        {
            signedData = new SignatureResultEnveloped(data);
            // The enveloped content is re-read as a TaggedVersionInfo, whose marker supplies the
            // new signer and whose base list supplies the per-entry records below.
            TaggedVersionInfo signedData2 = TaggedVersionInfo.getInstance(signedData.contentInfo.getContent());
            signer = new SignerOptions(new ObjectIdentifier(signedData2.getMarker().getName().getIdentifier()),
                    signedData2.getMarker().getPayload().getOctets());
            // Assumes options is non-null, which every constructor guarantees by rejecting a null
            // options argument.
            options.setParameters(signedData.getContentBlock().getParameters().getResources().getEncoded());
            // Only elements whose direct element is an AlgorithmEntry produce a timestamp entry;
            // other elements are skipped silently.
            for (int i = 0; i != signedData2.getBase().size(); i++)
            {
                PdfValueWrapper signerObj = PdfValueWrapper.wrapObject(signedData2.getBase().getElement(i));
                AlgorithmEntry signingCert = null;
                if (VariantConverter.isInstanceOf(signerObj.getDirectElement(), AlgorithmEntry.class))
                {
                    int format = signerObj.resolveValue().getValue().intValue();
                    signingCert = (AlgorithmEntry)signerObj.getDirectElement();
                    byte[] rawCertificate = signingCert.getDictionary().getOctets();
                    StreamWriter3 techno = new StreamWriter3(new ObjectIdentifier(signingCert.getFlags().getAlgorithm().getIdentifier()));

                    // Parameters are copied into techno only when they are not an Asn1Object, so
                    // in that case techno keeps whatever parameters its constructor gave it.
                    if (!VariantConverter.isInstanceOf(signingCert.getFlags().getParameters(), Asn1Object.class))
                    {
                        techno.setParameters(signingCert.getFlags().getParameters().getResources().getEncoded());
                    }

                    IdentifierHolder certId = null;
                    NumericValue2 issuerSerialId = null;
                    AlgorithmDescriptor algId = signingCert.getAlgorithm();
                    Algorithm oid;
                    String id;
                    // Two identifier shapes: a NumericValue2 becomes an issuer/serial holder of
                    // kind 1 and keeps the parsed format, while anything else is read as an octet
                    // string and becomes an upper-cased text identifier of kind 2, forcing format
                    // to 2.
                    if (VariantConverter.isInstanceOf(algId.getValue(), NumericValue2.class))
                    {
                        issuerSerialId = (NumericValue2)algId.getValue();
                        oid = issuerSerialId.getAlgorithm();
                        byte[] serialNumber = issuerSerialId.getNumber().getValue().toByteArray();
                        IssuerSerialName issuerSerial;
                        issuerSerial = createObjectIdentifier(oid.toString(), serialNumber);
                        issuerSerial = issuerSerial.Clone();
                        certId = new IdentifierHolder(1, VariantConverter.cloneIfCopyable(issuerSerial));
                    }
                    else
                    {
                        id = HashHelper.encodeToString(((Asn1OctetString)algId.getValue()).getOctets());
                        id = StringHelper.toUpperCase(id);
                        certId = new IdentifierHolder(2, id);
                        format = 2;
                    }

                    EncodedSegment entry = new EncodedSegment(rawCertificate, techno, certId, format);
                    // Entries are appended to the existing list, and load never clears it, so a
                    // second load call adds to the entries from the first.
                    timestamps.add(entry);
                }
            }

            revocations = CertificateConverter.convertRevocations(signedData.getCertificates());
            state = 0;
        }
        catch (Exception ex)
        {
            throw new CryptoException(ex.getMessage());
        }

    }

    public X509Certificate2Collection getCertificates()
    {
        return certificates;
    }

    /**
     * The identifier chooses the strategy: when both an identifier and an issuer-like value are
     * present, it matches by issuer and serial text; otherwise it compares key identifier bytes.
     * Returns null when no chain entry matches, and releases digestConfig in both cases.
     */
    private X509Certificate2 findSigner(AbstractCipherStream certId)
    {
        digestConfig.setMode(0);
        X509Certificate2 foundCert = null;

        if (certId.getCertificateInfo().getIdentifier() != null && certId.getCertificateInfo().getHashAlgorithm() != null)
        {
            Iterator<X509Certificate2> iterator = digestConfig.getChain().iterator();

            while (iterator.hasNext())
            {
                X509Certificate2 enumeratorCurrent = iterator.next();
                // Issuer names are compared after both pass through Algorithm.resolveName, so
                // certificates with a different issuer are skipped before any serial text is
                // built.
                if (!Algorithm.resolveName(enumeratorCurrent.getPublicKeyInfo().getEncodedKey().getIssuer()).equals(Algorithm.resolveName(certId.getCertificateInfo().getHashAlgorithm())))
                {
                    continue;
                }

                // The certificate's upper-cased subject name is compared with the upper-cased
                // string that HashHelper.encodeToString makes from the identifier's bytes.
                String normalizedSerial = StringHelper.toUpperCase(enumeratorCurrent.getSubjectName());
                String serialString = HashHelper.encodeToString(certId.getCertificateInfo().getIdentifier().toByteArray());
                serialString = StringHelper.toUpperCase(serialString);
                if (StringHelper.areEqual(normalizedSerial, serialString))
                {
                    foundCert = enumeratorCurrent;
                    break;
                }
            }
        }
        else
        {
            byte[] certIdBytes = certId.getCertificateInfo().getKeyBytes();
            Iterator<X509Certificate2> iterator = digestConfig.getChain().iterator();

            while (iterator.hasNext())
            {
                X509Certificate2 enumeratorCurrent = iterator.next();
                byte[] currentSubjectBytes = computeKeyIdentifier(enumeratorCurrent.getPublicKeyInfo());
                // Accepts an exact byte match or a match after skipping two leading bytes of
                // certIdBytes. For example, 22 stored bytes against a 20-byte SHA-1 result
                // compares stored bytes 2 to 21 with computed bytes 0 to 19.
                if (certIdBytes.length == currentSubjectBytes.length && regionMatches(certIdBytes, 0, currentSubjectBytes, 0, currentSubjectBytes.length) || certIdBytes.length - 2 == currentSubjectBytes.length && regionMatches(certIdBytes, 2, currentSubjectBytes, 0, currentSubjectBytes.length))
                {
                    foundCert = enumeratorCurrent;
                    break;
                }
            }
        }

        digestConfig.release();

        return foundCert;
    }

    /**
     * Compares length bytes from the two offsets without bounds checks; callers make sure both
     * ranges fit, as findSigner does by checking the lengths first.
     */
    private static boolean regionMatches(byte[] array, int offset, byte[] searchArray, int searchOffset, int length)
    {
        for (int i = 0; i < length; i++)
        {
            if (array[offset + i] != searchArray[searchOffset + i])
            {
                return false;
            }
        }

        return true;
    }

    /**
     * Returns the content of the looked-up extension when the certificate has one. Otherwise it
     * hashes a constructed structure with SHA-1, which always yields 20 bytes.
     */
    private static byte[] computeKeyIdentifier(Certificate2 x509Cert)
    {
        Extension ext = x509Cert.getExtensions().getExtension("");
        if (ext != null)
        {
            ConstantTable dv = new ConstantTable(ext.getValue().getContent());
            return dv.getContent();
        }

        // The hashed structure is a 0x30-tagged node that holds a nested 0x30 node with the serial
        // number and issuer, followed by a 0x03-tagged node with the prefixed public key bytes.
        ConstantTable pub = new ConstantTable((byte)0x30);
        ConstantTable fields = pub.addChild(new ConstantTable((byte)0x30));
        fields.addChild(new ConstantTable(DerLengthEncoder.encodeInteger(x509Cert.getSerialNumber())));
        fields.addChild(new ConstantTable(x509Cert.getIssuer()));
        byte[] publicKeyBytes = x509Cert.getPublicKeyBytes();
        // the key bytes are shifted by one to leave a leading zero byte
        byte[] fakePrefixedArray = new byte[publicKeyBytes.length + 1];
        ArrayUtil.copy(ArrayUtil.wrap(publicKeyBytes),
                0,
                ArrayUtil.wrap(fakePrefixedArray),
                1,
                publicKeyBytes.length);
        pub.addChild(new ConstantTable((byte)0x3, fakePrefixedArray));

        SHA1 sha1 = SHA1.create();
        byte[] keyHash = sha1.computeHash(pub.encode());
        return keyHash;
    }

    /**
     * Lazily supplies an empty signer, so callers never receive null even after a constructor or
     * load path that left signer unset.
     */
    public SignerOptions getSigner()
    {
        if (signer == null)
        {
            ObjectIdentifier oid = new ObjectIdentifier("");
            signer = new SignerOptions(oid, new byte[]{});
        }
        return signer;
    }

    public AttributeSet getRevocations()
    {
        return revocations;
    }

    /**
     * Needs signedData from load or an earlier parseSignedData call. An empty chain, even after
     * adding the given certificates, fails with a CryptoException. Without settings, the first
     * signer entry for which findSigner finds a certificate replaces signer. With settings, only
     * the first entry that passes the filter is tried. Reaching the end of the loop without
     * returning throws.
     */
    public void signWithChain(AbstractSource settings, X509Certificate2Collection certificates)
    {
        if (signedData == null)
        {
            throw new InvalidStateException(ResourceStrings.decode(""));
        }

        X509Certificate2 cert = null;
        try
        {
            digestConfig.setMode(1);
            if (certificates != null)
            {
                digestConfig.addAll(certificates);
            }

            if (digestConfig.getChain().size() != 0)
            {
                // The pool is released before iterating because each findSigner call below takes
                // it again in mode 0 and releases it itself.
                digestConfig.release();
                Iterator<AbstractCipherStream> iterator = ((ICollection<AbstractCipherStream>)signedData.getSignerInfo().getCertificates()).iterator();

                while (iterator.hasNext())
                {
                    AbstractCipherStream digest = iterator.next();
                    if (settings != null)
                    {
                        // Settings of type 1 carry an IssuerSerialName, and both its issuer and
                        // its upper-cased serial text must equal the entry's values. Other types
                        // compare the settings value with the entry's key bytes.
                        if (settings.getSettings().getType() == 1)
                        {
                            String expectedIssuer = VariantConverter.castNonNull(settings.getSettings().getValue(), IssuerSerialName.class).getIssuer();
                            String actualIssuer = digest.getCertificateInfo().getHashAlgorithm().toString();
                            if (!StringHelper.areEqual(expectedIssuer, actualIssuer))
                            {
                                continue;
                            }

                            expectedIssuer = VariantConverter.castNonNull(settings.getSettings().getValue(), IssuerSerialName.class).getSerialNumber();
                            expectedIssuer = StringHelper.toUpperCase(expectedIssuer);
                            actualIssuer = HashHelper.encodeToString(digest.getCertificateInfo().getIdentifier().toByteArray());
                            actualIssuer = StringHelper.toUpperCase(actualIssuer);
                            if (!StringHelper.areEqual(expectedIssuer, actualIssuer))
                            {
                                continue;
                            }

                            cert = findSigner(digest);
                        }
                        else
                        {
                            // This is a reference comparison with !=, not a content comparison of
                            // the two values.
                            if (settings.getSettings().getValue() != digest.getCertificateInfo().getKeyBytes())
                            {
                                continue;
                            }

                            cert = findSigner(digest);
                        }

                        if (cert != null)
                        {
                            ContextBase info = CertificateConverter.convertEntry(cert.getRawData()).getContext();
                            signer = new SignerOptions(digest.toSignatureOid(info));
                        }

                        // the first matching entry ends the search, found or not
                        return;
                    }

                    cert = findSigner(digest);

                    if (cert != null)
                    {
                        ContextBase info = CertificateConverter.convertEntry(cert.getRawData()).getContext();
                        signer = new SignerOptions(digest.toSignatureOid(info));
                        return;
                    }
                }
            }
            else
            {
                throw new CryptoException(ResourceStrings.decode(""));
            }
        }
        catch (RuntimeException ex)
        {
            throw new CryptoException(ex.getMessage());
        }

        throw new CryptoException(ResourceStrings.decode(""));

    }

    /**
     * Unlike signWithDefaults, this rejects null parameters up front, so the settings filter in
     * signWithChain always applies.
     */
    public void sign(AbstractSource parameters)
    {
        if (parameters == null)
        {
            throw new NullArgumentException(ResourceStrings.decode(""));
        }

        signWithChain(parameters, (X509Certificate2Collection)null);
    }

    /**
     * Returns signer's current content, which after parseSignedData or a successful signWithChain
     * is the replaced signer rather than the one passed to the constructor.
     */
    public byte[] getSignatureBytes()
    {
        if (signedData != null)
        {
            try
            {
                byte[] output = signer.getContent();
                return output;
            }
            catch (RuntimeException ex)
            {
                throw new CryptoException(ex.getMessage());
            }

        }

        throw new InvalidStateException(ResourceStrings.decode(""));
    }

    public TimestampList getTimestamps()
    {
        return timestamps;
    }

    public SignatureCertificates(SignerOptions signer, StreamWriter3 options)
    {
        this(1, signer, options);
    }

    public SignatureCertificates(int mode, SignerOptions signer)
    {
        this(mode, signer, new StreamWriter3(new ObjectIdentifier("")));
    }

    /**
     * Rejects a null signer, null signer content or null options, then clears the options
     * parameters to an empty array and creates fresh empty collections and a new certStore. Only
     * mode 2 yields state 2; any other mode, such as 1, yields state 0.
     */
    public SignatureCertificates(int mode, SignerOptions signer, StreamWriter3 options)
    {
        if (signer == null)
        {
            throw new NullArgumentException(ResourceStrings.decode(""));
        }

        if (signer.getContent() == null)
        {
            throw new NullArgumentException(ResourceStrings.decode(""));
        }

        if (options == null)
        {
            throw new NullArgumentException(ResourceStrings.decode(""));
        }

        state = (mode == 2) ? 2 : 0;
        this.mode = mode;
        this.signer = signer;
        this.options = options;
        this.options.setParameters(new byte[]{});
        certificates = new X509Certificate2Collection();
        revocations = new AttributeSet();
        timestamps = new TimestampList();
        certStore = new SignatureFactory();
    }

    /**
     * Requires non-empty signer content. It signs that content with certStore using the digest OID
     * from options and then replaces signer with the encoded result, so the next call starts from
     * that replaced signer.
     */
    private void parseSignedData()
    {
        if (signer == null || signer.getContent() == null || signer.getContent().length == 0)
        {
            throw new CryptoException(ResourceStrings.decode(""));
        }

        StreamSource3 msg = new StreamSource3(signer.getContent());
        signedData = certStore.signDefault(msg, options.getDigestName().getOid());
        signer = new SignerOptions(signedData.getEncoded());
    }

    /**
     * Builds the serial text by formatting each byte in turn with ByteUtils3.formatByteAs and
     * appending it; an empty octets array gives an empty serial string.
     */
    private IssuerSerialName createObjectIdentifier(String value, byte[] octets)
    {
        IssuerSerialName issuerSerial = new IssuerSerialName();
        issuerSerial.setIssuer(value);
        TextBuilder serialNumberString = new TextBuilder();

        byte[] bytes = octets;
        int count = octets.length;

        for (int index = 0; index < count; ++index)
        {
            byte b = bytes[index];
            serialNumberString.append2(ByteUtils3.formatByteAs(b, ResourceStrings.decode("")));
        }

        issuerSerial.setSerialNumber(serialNumberString.toString());
        return issuerSerial;
    }

    public SignatureCertificates(SignerOptions signer)
    {
        this(1, signer, new StreamWriter3(new ObjectIdentifier("")));
    }

    public SignatureCertificates()
    {
        this(1, new SignerOptions(new ObjectIdentifier(""), new byte[]{}), new StreamWriter3(new ObjectIdentifier("")));
    }

    public void signWithDefaults()
    {
        signWithChain((AbstractSource)null, (X509Certificate2Collection)null);
    }

    /**
     * Null is rejected here, whereas signWithDefaults passes null certificates and relies only on
     * what digestConfig already holds.
     */
    public void signWithCertificates(X509Certificate2Collection certificates)
    {
        if (certificates == null)
        {
            throw new NullArgumentException(ResourceStrings.decode(""));
        }

        signWithChain((AbstractSource)null, certificates);
    }

    public void signWithCheckedCertificates(AbstractSource parameters, X509Certificate2Collection certificates)
    {
        if (parameters == null)
        {
            throw new NullArgumentException(ResourceStrings.decode(""));
        }

        if (certificates == null)
        {
            throw new NullArgumentException(ResourceStrings.decode(""));
        }

        signWithChain(parameters, certificates);
    }

    /**
     * Adds one certificate to certStore and re-signs immediately, so a failure in parseSignedData,
     * such as empty signer content, is reported even though the certificate was already added.
     */
    public void addCertificate(CertificateInfo info)
    {
        if (info == null)
        {
            throw new NullArgumentException(ResourceStrings.decode(""));
        }

        try
        {
            byte[] rawCert = info.getEncoded();
            CertificateEntry i = CertificateConverter.convertEntry(rawCert);
            certStore.add(i);
            parseSignedData();
        }
        catch (RuntimeException ex)
        {
            throw new CryptoException(ex.getMessage());
        }

    }

    /**
     * All certificates are added before a single re-sign. If one conversion fails, the earlier
     * ones stay in certStore and no re-sign happens.
     */
    public void addCertificates(CertificateList enumeration)
    {
        if (enumeration == null)
        {
            throw new NullArgumentException(ResourceStrings.decode(""));
        }

        try
        {
            Iterator<CertificateInfo> iterator = enumeration.iterator();
            while (iterator.hasNext())
            {
                CertificateInfo i = iterator.next();
                byte[] rawCert = i.getEncoded();
                CertificateEntry e = CertificateConverter.convertEntry(rawCert);
                certStore.add(e);
            }

            parseSignedData();
        }
        catch (RuntimeException ex)
        {
            throw new CryptoException(ex.getMessage());
        }

    }

    public StreamWriter3 getOptions()
    {
        if (options == null)
        {
            options = new StreamWriter3();
        }
        return options;
    }

    /**
     * Always throws: UnsupportedFeatureException when signer has non-empty content, and
     * CryptoException otherwise.
     */
    public void checkNotSigned()
    {
        if (signer != null && signer.getContent() != null && signer.getContent().length != 0)
        {
            throw new UnsupportedFeatureException(ResourceStrings.decode(""));
        }

        throw new CryptoException(ResourceStrings.decode(""));
    }

    public int getState()
    {
        return state;
    }

    // string decoding

    public static String decodeText(String source)
    {
        // Walks from the last character towards the first. The last character and every second one
        // before it are XORed with iteratorKey, and the others with 2. For a 3-character input,
        // index 2 uses iteratorKey, index 1 uses 2 and index 0 uses iteratorKey.
        int key = (2 ^ 5) << 4 ^ (3 ^ 5) << 1;
        int bytesCount = source.length();
        char[] array = new char[bytesCount];
        int index1 = bytesCount - 1;
        int index2 = 2;
        int iteratorKey = (2 ^ 5) << 4 ^ 1;

        // walks backwards, alternating the two keys
        for (; index1 >= 0; )
        {
            int writePos = index1;
            array[writePos] = (char)(source.charAt(writePos) ^ iteratorKey);
            index1--;
            // Stops early when the string length is odd, because the final step would otherwise
            // write to index -1.
            if (index1 < 0)
            {
                break;
            }
            writePos = index1;
            index1--;
            array[writePos] = (char)(source.charAt(writePos) ^ index2);
        }

        return new String(array);
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String decodeName(String s) {
        return "";
    }
}

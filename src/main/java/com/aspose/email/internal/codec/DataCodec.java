/*
 * Signs a byte array into CMS signed data with Bouncy Castle, and reads CMS signed data back,
 * checking each signer when asked. To sign, construct with the content and the detached flag, call
 * apply with a DataHandler, then take the encoding from toBytes. To read, pass the encoded bytes
 * to write (in one or more calls), call finish, then use getOutput and getResult. When the codec
 * was built with content, finish treats the written bytes as a detached signature over that
 * content. The encoding, the decoded content and the signer list are held on the instance between
 * these calls.
 */
package com.aspose.email.internal.codec;

import com.aspose.email.system.exceptions.CryptographicException;
import java.io.ByteArrayOutputStream;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.cms.Attribute;
import org.bouncycastle.asn1.cms.AttributeTable;
import org.bouncycastle.asn1.cms.CMSAttributes;
import org.bouncycastle.asn1.cms.Time;
import org.bouncycastle.cert.X509CertificateHolder;
import org.bouncycastle.cert.jcajce.JcaCertStore;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cms.CMSException;
import org.bouncycastle.cms.CMSProcessableByteArray;
import org.bouncycastle.cms.CMSSignedData;
import org.bouncycastle.cms.CMSSignedDataGenerator;
import org.bouncycastle.cms.SignerInformation;
import org.bouncycastle.cms.jcajce.JcaSignerInfoGeneratorBuilder;
import org.bouncycastle.cms.jcajce.JcaSimpleSignerInfoVerifierBuilder;
import org.bouncycastle.operator.OperatorCreationException;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.bouncycastle.operator.jcajce.JcaDigestCalculatorProviderBuilder;
import org.bouncycastle.util.Store;

/// <summary>
/// CMS signed data (RFC 5652, .NET SignedCms): signs content with a signer's key and certificate
/// (attached or detached), and reads signed data back, checking each signature.
/// </summary>
public class DataCodec {
    /**
     * When signing, these are the bytes to sign. When reading, they are the content a detached
     * signature covers. The default constructor leaves this null, so finish parses the written
     * data as carrying its own content.
     */
    private final byte[] content;
    private final boolean detached;
    /**
     * Collects the bytes of every write call. It is never reset, so a later finish reads
     * everything written so far.
     */
    private final ByteArrayOutputStream input = new ByteArrayOutputStream();
    private byte[] encoded;
    private byte[] decodedContent;
    private CodecResult result;

    /// <summary>A codec for signed data that carries its content.</summary>
    public DataCodec() {
        this.content = null;
        this.detached = false;
    }

    /// <summary>A codec over given content: signed detached or attached, or checked against a detached signature.</summary>
    public DataCodec(MemoryBuffer content, boolean detached) {
        this.content = content.toArray();
        this.detached = detached;
    }

    // ---- signing

    /// <summary>Signs the content with the handler's key and certificate (and its chain).</summary>
    public void apply(DataHandler signer) {
        try {
            // Dashes are dropped and the name is upper-cased, so "SHA-256" becomes "SHA256". With
            // an RSA key the result is "SHA256withRSA". With an "EC" key it is "SHA256withECDSA",
            // because the JCA signature name differs from the key algorithm name.
            String digest = signer.getDigestAlgorithm().replace("-", "").toUpperCase(java.util.Locale.ROOT);
            String keyAlgorithm = signer.getPrivateKey().getAlgorithm();
            String signatureAlgorithm = digest + "with" + ("EC".equals(keyAlgorithm) ? "ECDSA" : keyAlgorithm);
            CMSSignedDataGenerator generator = new CMSSignedDataGenerator();
            generator.addSignerInfoGenerator(new JcaSignerInfoGeneratorBuilder(new JcaDigestCalculatorProviderBuilder().build())
                    .build(new JcaContentSignerBuilder(signatureAlgorithm).build(signer.getPrivateKey()), signer.getCertificate()));
            List<X509Certificate> certificates = new ArrayList<X509Certificate>();
            certificates.add(signer.getCertificate());
            // The chain follows the signer's own certificate in the store that is embedded in the
            // output. getChain returns a copy, which is empty when no chain was given.
            certificates.addAll(Arrays.asList(signer.getChain()));
            generator.addCertificates(new JcaCertStore(certificates));
            // The second argument decides whether the content is encapsulated. A detached result
            // leaves it out, so a reader must supply the same content to verify it.
            CMSSignedData signed = generator.generate(new CMSProcessableByteArray(content), !detached);
            encoded = signed.getEncoded();
        } catch (OperatorCreationException | CertificateException | CMSException | java.io.IOException e) {
            // On failure, encoded keeps its earlier value, which is null if nothing was signed
            // before.
            throw new IllegalStateException("The content cannot be signed: " + e.getMessage(), e);
        }
    }

    /// <summary>The encoded signed data.</summary>
    public byte[] toBytes() {
        if (encoded == null) {
            throw new IllegalStateException("The content has not been signed.");
        }
        // A clone, so callers cannot change the stored encoding.
        return encoded.clone();
    }

    // ---- reading

    /// <summary>Adds encoded signed data to read.</summary>
    public void write(byte[] data) {
        input.write(data, 0, data.length);
    }

    /// <summary>Reads the signed data written; with verify, each signature is checked against its certificate
    /// and one that does not verify throws CryptographicException (.NET CheckSignature).</summary>
    @SuppressWarnings("unchecked")
    public void finish(boolean verify) {
        try {
            byte[] data = input.toByteArray();
            // With content present, the written bytes are parsed as a detached signature over that
            // content.
            CMSSignedData signed = content != null
                    ? new CMSSignedData(new CMSProcessableByteArray(content), data)
                    : new CMSSignedData(data);
            Object signedContent = signed.getSignedContent() == null ? null : signed.getSignedContent().getContent();
            // If the data yields no byte array, the constructor content is used. With the default
            // constructor and no encapsulated content, decodedContent stays null and getOutput
            // throws.
            decodedContent = signedContent instanceof byte[] ? (byte[]) signedContent : content;
            Store<X509CertificateHolder> certificates = signed.getCertificates();
            JcaX509CertificateConverter converter = new JcaX509CertificateConverter();
            CodecResult signers = new CodecResult();
            for (SignerInformation info : signed.getSignerInfos().getSigners()) {
                // The signer's certificate is looked up by its signer identifier among the
                // certificates carried in the data. Only the first match is used.
                Collection<X509CertificateHolder> matches = certificates.getMatches(info.getSID());
                X509CertificateHolder holder = matches.isEmpty() ? null : matches.iterator().next();
                boolean verified = false;
                // A check is attempted only when a certificate was found. Any exception during the
                // check counts as a failure.
                if (holder != null && verify) {
                    try {
                        verified = info.verify(new JcaSimpleSignerInfoVerifierBuilder().build(holder));
                    } catch (CMSException | OperatorCreationException | CertificateException e) {
                        verified = false;
                    }
                }
                // With verify, a signer that has no certificate or whose check fails throws here.
                // result then keeps its value from any earlier finish. Without verify, each signer
                // is recorded with verified false.
                if (verify && !verified) {
                    throw new CryptographicException("A signature of the signed data does not verify.");
                }
                signers.add(holder == null ? null : converter.getCertificate(holder), signingTime(info), verified);
            }
            result = signers;
        } catch (CMSException | CertificateException e) {
            // Parse and certificate-conversion errors become IllegalArgumentException.
            // CryptographicException from the check above is not caught here and reaches the
            // caller.
            throw new IllegalArgumentException("The signed data cannot be read: " + e.getMessage(), e);
        }
    }

    /**
     * Takes the first value of the signed signing-time attribute. It returns null when there are
     * no signed attributes or the attribute is absent or empty. Time.getInstance accepts both
     * UTCTime and GeneralizedTime.
     */
    private static Date signingTime(SignerInformation info) {
        AttributeTable table = info.getSignedAttributes();
        Attribute attribute = table == null ? null : table.get(CMSAttributes.signingTime);
        if (attribute == null || attribute.getAttrValues().size() == 0) {
            return null;
        }
        ASN1Encodable value = attribute.getAttrValues().getObjectAt(0);
        return Time.getInstance(value).getDate();
    }

    /// <summary>The signed content of the data read.</summary>
    public MemoryBuffer getOutput() {
        if (decodedContent == null) {
            throw new IllegalStateException("No signed data has been read.");
        }
        // Each call wraps decodedContent in a new buffer.
        return new MemoryBuffer(decodedContent);
    }

    /// <summary>The signers of the data read.</summary>
    public CodecResult getResult() {
        if (result == null) {
            throw new IllegalStateException("No signed data has been read.");
        }
        return result;
    }
}

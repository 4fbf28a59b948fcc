package com.aspose.email.internal.codec;

import com.aspose.email.internal.settings.SettingsHolder;
import java.security.cert.CertificateEncodingException;
import java.security.cert.X509Certificate;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.cms.CMSObjectIdentifiers;
import org.bouncycastle.asn1.cms.ContentInfo;
import org.bouncycastle.cms.CMSAlgorithm;
import org.bouncycastle.cms.CMSCompressedData;
import org.bouncycastle.cms.CMSEnvelopedData;
import org.bouncycastle.cms.CMSEnvelopedDataGenerator;
import org.bouncycastle.cms.CMSException;
import org.bouncycastle.cms.CMSProcessableByteArray;
import org.bouncycastle.cms.RecipientInformation;
import org.bouncycastle.cms.jcajce.JceCMSContentEncryptorBuilder;
import org.bouncycastle.cms.jcajce.JceKeyTransEnvelopedRecipient;
import org.bouncycastle.cms.jcajce.JceKeyTransRecipientId;
import org.bouncycastle.cms.jcajce.JceKeyTransRecipientInfoGenerator;
import org.bouncycastle.cms.jcajce.ZlibExpanderProvider;

/// <summary>
/// CMS enveloped data (RFC 5652, .NET EnvelopedCms): content given to the constructor is encrypted
/// to the recipients by apply and encoded by getContent; encoded data given to setContent is taken
/// back to its content by complete or completeWith (decrypted, or decompressed when it is RFC 3274
/// compressed data) and read by getOutput.
/// </summary>
public class ContentCodec {
    private byte[] content;
    private byte[] encoded;

    /// <summary>A codec to take encoded data (given with setContent) back to its content.</summary>
    public ContentCodec() {
    }

    /// <summary>A codec to encrypt the content given.</summary>
    public ContentCodec(MemoryBuffer content) {
        this.content = content.toArray();
    }

    /// <summary>Gives the encoded data to read (.NET Decode).</summary>
    public void setContent(byte[] encodedData) {
        // The data is copied, so the caller may reuse its array.
        this.encoded = encodedData.clone();
    }

    /// <summary>The encoded enveloped data, once apply has encrypted the content (.NET Encode).</summary>
    public byte[] getContent() {
        if (encoded == null) {
            throw new IllegalStateException("The content has not been encrypted.");
        }
        // Each call returns a copy, so the encoding cannot be altered through it.
        return encoded.clone();
    }

    /// <summary>Encrypts the content to the recipients, with the content encryption algorithm named.</summary>
    public void apply(SettingsAdapter recipients) {
        try {
            CMSEnvelopedDataGenerator generator = new CMSEnvelopedDataGenerator();
            for (X509Certificate recipient : recipients.getRecipients()) {
                // One key-transport recipient is added per certificate, and each can open the same
                // content with its own key.
                generator.addRecipientInfoGenerator(new JceKeyTransRecipientInfoGenerator(recipient));
            }
            encoded = generator.generate(new CMSProcessableByteArray(content),
                    new JceCMSContentEncryptorBuilder(algorithm(recipients.getAlgorithm())).build()).getEncoded();
        } catch (CMSException | CertificateEncodingException | java.io.IOException e) {
            throw new IllegalStateException("The content cannot be encrypted: " + e.getMessage(), e);
        }
    }

    private static ASN1ObjectIdentifier algorithm(String name) {
        // Names are matched by prefix after uppercasing and turning '-' into '_', so
        // "des-ede3-cbc" and "Aes192" are recognised. A null or unknown name gets AES-256-CBC.
        String n = name == null ? "" : name.toUpperCase(java.util.Locale.ROOT).replace("-", "_");
        if (n.startsWith("AES128")) {
            return CMSAlgorithm.AES128_CBC;
        }
        if (n.startsWith("AES192")) {
            return CMSAlgorithm.AES192_CBC;
        }
        if (n.startsWith("DES_EDE3") || n.startsWith("3DES") || n.startsWith("TRIPLEDES")) {
            return CMSAlgorithm.DES_EDE3_CBC;
        }
        return CMSAlgorithm.AES256_CBC;
    }

    /// <summary>Takes the encoded data back to its content with no key given: only compressed data opens.</summary>
    public void complete() {
        completeWith(new SettingsHolder(null));
    }

    /// <summary>Takes the encoded data back to its content: decompresses it, or decrypts it with the store's key.</summary>
    public void completeWith(SettingsHolder store) {
        try {
            ContentInfo info = ContentInfo.getInstance(encoded);
            // This is checked before the key, so compressed data opens without any key.
            if (CMSObjectIdentifiers.compressedData.equals(info.getContentType())) {
                content = new CMSCompressedData(info).getContent(new ZlibExpanderProvider());
                return;
            }
            if (!store.hasKey()) {
                throw new IllegalStateException("A private key is needed to decrypt the content.");
            }
            CMSEnvelopedData enveloped = new CMSEnvelopedData(info);
            // The lookup uses the store's certificate, which must be one the content was encrypted
            // to.
            RecipientInformation recipient = enveloped.getRecipientInfos().get(new JceKeyTransRecipientId(store.getCertificate()));
            if (recipient == null) {
                throw new IllegalStateException("The certificate is not among the recipients of the content.");
            }
            content = recipient.getContent(new JceKeyTransEnvelopedRecipient(store.getPrivateKey()));
        } catch (CMSException e) {
            // Only CMS errors are turned into IllegalArgumentException. The missing key and
            // missing recipient errors above pass through as IllegalStateException.
            throw new IllegalArgumentException("The content cannot be read: " + e.getMessage(), e);
        }
    }

    /// <summary>The content taken back from the encoded data.</summary>
    public MemoryBuffer getOutput() {
        if (content == null) {
            throw new IllegalStateException("There is no content.");
        }
        // Each call returns a new buffer over the content.
        return new MemoryBuffer(content);
    }
}

package com.aspose.email.internal.codec;

import com.aspose.email.internal.settings.SettingsHolder;
import java.security.cert.CertificateEncodingException;
import java.security.cert.X509Certificate;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.cms.CMSObjectIdentifiers;
import org.bouncycastle.asn1.cms.ContentInfo;
import org.bouncycastle.cms.CMSAlgorithm;
import org.bouncycastle.cms.CMSCompressedData;
import org.bouncycastle.cms.CMSCompressedDataGenerator;
import org.bouncycastle.cms.CMSEnvelopedData;
import org.bouncycastle.cms.CMSEnvelopedDataGenerator;
import org.bouncycastle.cms.CMSException;
import org.bouncycastle.cms.CMSProcessableByteArray;
import org.bouncycastle.cms.RecipientInformation;
import org.bouncycastle.cms.jcajce.JceCMSContentEncryptorBuilder;
import org.bouncycastle.cms.jcajce.JceKeyTransEnvelopedRecipient;
import org.bouncycastle.cms.jcajce.JceKeyTransRecipientId;
import org.bouncycastle.cms.jcajce.JceKeyTransRecipientInfoGenerator;
import org.bouncycastle.cms.jcajce.ZlibCompressor;
import org.bouncycastle.cms.jcajce.ZlibExpanderProvider;

/// <summary>
/// CMS content wrapping (RFC 5652 / RFC 3274): compressed data (zlib), or enveloped data encrypted to
/// recipient certificates (.NET EnvelopedCms); reading takes either back to the content.
/// </summary>
public class ContentCodec {
    private byte[] content;
    private byte[] encoded;

    /// <summary>A codec to wrap content given with setContent.</summary>
    public ContentCodec() {
    }

    /// <summary>A codec to unwrap encoded data.</summary>
    public ContentCodec(MemoryBuffer encodedData) {
        this.encoded = encodedData.toArray();
    }

    public void setContent(byte[] content) {
        this.content = content.clone();
    }

    public byte[] getContent() {
        if (content == null) {
            throw new IllegalStateException("There is no content.");
        }
        return content.clone();
    }

    /// <summary>Wraps the content as compressed data.</summary>
    public void complete() {
        try {
            encoded = new CMSCompressedDataGenerator().generate(new CMSProcessableByteArray(getContent()), new ZlibCompressor()).getEncoded();
        } catch (CMSException | java.io.IOException e) {
            throw new IllegalStateException("The content cannot be compressed: " + e.getMessage(), e);
        }
    }

    /// <summary>Wraps the content as enveloped data for the recipients, with the content encryption algorithm named.</summary>
    public void completeWith(SettingsHolder settings) {
        try {
            CMSEnvelopedDataGenerator generator = new CMSEnvelopedDataGenerator();
            for (X509Certificate recipient : settings.getRecipients()) {
                generator.addRecipientInfoGenerator(new JceKeyTransRecipientInfoGenerator(recipient));
            }
            encoded = generator.generate(new CMSProcessableByteArray(getContent()),
                    new JceCMSContentEncryptorBuilder(algorithm(settings.getAlgorithm())).build()).getEncoded();
        } catch (CMSException | CertificateEncodingException | java.io.IOException e) {
            throw new IllegalStateException("The content cannot be encrypted: " + e.getMessage(), e);
        }
    }

    private static ASN1ObjectIdentifier algorithm(String name) {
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

    /// <summary>Unwraps the encoded data: decompresses it, or decrypts it with the adapter's key.</summary>
    public void apply(SettingsAdapter settings) {
        try {
            ContentInfo info = ContentInfo.getInstance(encoded);
            if (CMSObjectIdentifiers.compressedData.equals(info.getContentType())) {
                content = new CMSCompressedData(info).getContent(new ZlibExpanderProvider());
                return;
            }
            if (settings == null || !settings.hasKey()) {
                throw new IllegalStateException("A private key is needed to decrypt the content.");
            }
            CMSEnvelopedData enveloped = new CMSEnvelopedData(info);
            RecipientInformation recipient = enveloped.getRecipientInfos().get(new JceKeyTransRecipientId(settings.getCertificate()));
            if (recipient == null) {
                throw new IllegalStateException("The certificate is not among the recipients of the content.");
            }
            content = recipient.getContent(new JceKeyTransEnvelopedRecipient(settings.getPrivateKey()));
        } catch (CMSException e) {
            throw new IllegalArgumentException("The content cannot be read: " + e.getMessage(), e);
        }
    }

    /// <summary>The encoded wrapped content.</summary>
    public MemoryBuffer getOutput() {
        if (encoded == null) {
            throw new IllegalStateException("The content has not been wrapped.");
        }
        return new MemoryBuffer(encoded);
    }
}

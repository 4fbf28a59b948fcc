/*
 * Signs a MailMessage with DKIM using an RSA provider and the settings in DKIMSignatureInfo. sign
 * works on a deep clone and removes any earlier signature header from it. addSignatureHeader then
 * builds the header value, which holds the algorithm, hash name, canonicalizations, domain, signed
 * header names, selector, a timestamp and a base64 body hash. It inserts that header,
 * canonicalizes the headers including it, RSA-signs the result and stores the base64 signature in
 * the header. The hash algorithm value is mapped to a name or provider in three places, all keyed
 * on 0 and 1.
 */
package com.aspose.email;

import com.aspose.email.internal.cryptography.AlternateHashProvider;
import com.aspose.email.internal.cryptography.DefaultHashProvider;
import com.aspose.email.internal.cryptography.HashProvider;
import com.aspose.email.internal.runtime.ArrayHelper;
import com.aspose.email.internal.numerics.Base64Utils;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.text.TextBuilder;
import com.aspose.email.system.Array;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.EnumExtensions;
import com.aspose.email.system.TimeSpan;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.exceptions.ArgumentException;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.security.RSACryptoServiceProvider;

class DkimSigner
{
    private DkimSigner()
    {
    }

    /// <summary>Name of signature header field.</summary>
    public static final String signatureHeaderName = MessageDecoder.decode(new byte[] {});

    /**
     * Both fields are set only by the constructor and read throughout signing.
     */
    private RSACryptoServiceProvider rsaProvider;
    private DKIMSignatureInfo signatureInfo;

    public DkimSigner(RSACryptoServiceProvider rsaProvider, DKIMSignatureInfo signatureInfo)
    {
        this.rsaProvider = rsaProvider;
        this.signatureInfo = signatureInfo;
    }

    public final MailMessage sign(MailMessage message)
    {
        // All header edits below are made on the copy returned by deepClone, not on the message
        // passed in.
        MailMessage messageCopy = message.deepClone();

        // Removing an earlier signature header leaves only the new one, so canonicalization sees a
        // single signature header.
        messageCopy.getHeaders().remove(DkimSigner.signatureHeaderName);

        addSignatureHeader(messageCopy);

        // The returned ReadOnlyMailMessage shares the copy's boundaries list and receives the same
        // view, attachment and linked-resource objects, added one by one.
        ReadOnlyMailMessage messageCopy1 = new ReadOnlyMailMessage();
        messageCopy1.boundaries = messageCopy.boundaries;
        messageCopy1.setMailData(messageCopy.getMailData());

        for (AlternateView view : messageCopy.getAlternateViews())
        {
            messageCopy1.getAlternateViews().addItem(view);
        }

        for (Attachment attachment : messageCopy.getAttachments())
        {
            messageCopy1.getAttachments().addItem(attachment);
        }

        for (LinkedResource linkedResource : messageCopy.getLinkedResources())
        {
            messageCopy1.getLinkedResources().addItem(linkedResource);
        }

        return messageCopy1;
    }

    private void addSignatureHeader(MailMessage message)
    {
        String newHeaderValue = new String();
        String baseSignatureHeader = buildSignatureHeader(message);

        // Simple header canonicalization signs bytes rather than text, so the value is padded with
        // 78 '0' characters to give a known length to cut. The signed data is the canonical bytes
        // minus those 78 placeholder characters and the 2 bytes that follow them. For example, 500
        // canonical bytes leave 420 to sign. This cut only removes the placeholder when the
        // signature header's value ends the canonical bytes.
        if (this.signatureInfo.getHeaderCanonicalization() == 0)
        {
            newHeaderValue = StringHelper.concat(baseSignatureHeader, StringHelper.repeat('0', 78));
            message.getHeaders().insert(DkimSigner.signatureHeaderName, newHeaderValue);

            byte[] dataToSign = DkimCanonicalizer.canonicalizeHeaders(message.getHeaders(), this.signatureInfo.getHeaders());

            byte[] normalizedData = new byte[dataToSign.length - 78 - 2];
            Array.copy(Array.boxing(dataToSign), Array.boxing(normalizedData), dataToSign.length - 78 - 2);

            byte[] signedHash = rsaSign(normalizedData);

            // Removes the 78-character placeholder and appends the base64 signature in its place.
            newHeaderValue = StringHelper.concat(new String[] { StringHelper.substring(
                    newHeaderValue, 0, newHeaderValue.length() - 78), Base64Utils.encode(signedHash) });
        }
        else
        {
            // In relaxed mode, the header is inserted with its signature area empty and is
            // canonicalized as text. The text is encoded with the message's own encoding before
            // signing.
            message.getHeaders().insert(DkimSigner.signatureHeaderName, baseSignatureHeader);

            String dataToSign = DkimCanonicalizer.canonicalizeHeadersText(message.getHeaders(), this.signatureInfo.getHeaders());

            byte[] data = message.getEncoding().getBytes(dataToSign);
            byte[] signedHash = rsaSign(data);

            newHeaderValue = StringHelper.concat(baseSignatureHeader, Base64Utils.encode(signedHash));
            
        }
        // Replaces the inserted value with the signed one.
        message.getHeaders().set(DkimSigner.signatureHeaderName, newHeaderValue);            
    }

    private String buildSignatureHeader(MailMessage message)
    {
        // Time elapsed between the reference date and now, in universal time
        TimeSpan ts = DateTime.op_Subtraction(DateTime.getNow().toUniversalTime(),
                DateTime.specifyKind(DateTime.parse(MessageDecoder.decode(new byte[] {})).Clone(), 1L)).Clone();

        TextBuilder stringBuilder = new TextBuilder();

        stringBuilder.append("");
        stringBuilder.append(this.signatureInfo.getAlgorithm());
        stringBuilder.append("; ");
        stringBuilder.append("");
        stringBuilder.append(getHashAlgorithmName());
        stringBuilder.append("; ");
        stringBuilder.append("");
        stringBuilder.append(StringHelper.normalize(EnumExtensions.toString(CanonicalizationType.class, this.signatureInfo.getHeaderCanonicalization())));
        stringBuilder.append('/');
        stringBuilder.append(StringHelper.normalize(EnumExtensions.toString(CanonicalizationType.class, this.signatureInfo.getBodyCanonicalization())));
        stringBuilder.append("; ");
        stringBuilder.append("");
        stringBuilder.append(this.signatureInfo.getDomain());
        stringBuilder.append("; ");
        stringBuilder.append("");

        // Each signed header name is trimmed, and normalized as well in relaxed mode, then
        // followed by a colon. For example, simple mode with [" From ", "To"] gives "From:To:"
        // before the final colon is removed.
        for (String header : this.signatureInfo.getHeaders())
        {
            if (this.signatureInfo.getHeaderCanonicalization() == 1)
            {
                stringBuilder.append(StringHelper.normalize(StringHelper.trim(header)));
            }
            else
            {
                stringBuilder.append(StringHelper.trim(header));
            }
            stringBuilder.append(':');
        }

        // With no configured headers, one decoded default name, chosen by the canonicalization
        // mode, is listed instead, so the setLength below always removes a colon.
        if (this.signatureInfo.getHeaders().size() == 0)
        {
            stringBuilder.append(this.signatureInfo.getHeaderCanonicalization() == 1 ? MessageDecoder.decode(new byte[] {}) : MessageDecoder.decode(new byte[] {}));
            stringBuilder.append(':');
        }

        stringBuilder.setLength(stringBuilder.length() - 1);
        stringBuilder.append("; ");
        stringBuilder.append(MessageDecoder.decode(new byte[] {}));
        stringBuilder.append("; ");
        stringBuilder.append("");
        stringBuilder.append(this.signatureInfo.getSelector());
        stringBuilder.append("; ");
        stringBuilder.append("");

        stringBuilder.appendFormatted(ArrayHelper.format(Double.valueOf(ts.getTotalSeconds()), 14));

        stringBuilder.append("; ");
        stringBuilder.append(MessageDecoder.decode(new byte[] {}));

        // The one-element array lets writeEncodedBytes hand back a boundary list. That list is
        // stored on the message, so sign later copies the boundaries used for this body.
        Object[] bodyCanonical1 = { message.boundaries };
        byte[] bodyCanonical = message.writeEncodedBytes(bodyCanonical1);
        message.boundaries = (List) bodyCanonical1[0];
        // The encoded message text is trimmed, canonicalized by the configured body mode,
        // re-encoded, hashed and base64-encoded into the header.
        String bodyString = DkimCanonicalizer.canonicalizeBody(StringHelper.trim(message.getEncoding().getString(bodyCanonical)),
                                                                this.signatureInfo.getBodyCanonicalization());

        stringBuilder.append(Base64Utils.encode(hashData(message.getEncoding().getBytes(bodyString))));
        stringBuilder.append("; ");
        stringBuilder.append("");

        return stringBuilder.toString();
    }
    
    /**
     * Signs hash data with {@link RSACryptoServiceProvider}.
     */
    private byte[] rsaSign(byte[] data)
    {
        // Rejects null before any hash name is chosen.
        if (data == null)
        {
            throw new ArgumentNullException(MessageDecoder.decode(new byte[] {}));
        }

        // Any value other than 0 selects the second name here. Values other than 0 and 1 never
        // reach this point through addSignatureHeader, because buildSignatureHeader calls
        // getHashAlgorithmName first and that call throws for them.
        String hashAlgorithmName = this.signatureInfo.getHashAlgorithm() == 0 ? MessageDecoder.decode(new byte[] {}): MessageDecoder.decode(new byte[] {});

        return this.rsaProvider.signData(data, hashAlgorithmName);
    }

    /// <summary>
    /// Returns hash data with specified <see cref="HashAlgorithm"/> value
    /// </summary>
    /// <param name="data">Byte array for converting.</param>
    private byte[] hashData(byte[] data)
    {
        if (data == null)
        {
            throw new ArgumentNullException(MessageDecoder.decode(new byte[] {}));
        }

        // A new provider is created for each call and is disposed even when hashing throws.
        HashProvider hasher = createHashAlgorithm();
        try
        {
            return hasher.computeHash(data);
        }
        finally
        {
            if (hasher != null)
                hasher.dispose();
        }
    }

    /// <summary>
    /// Gets HashAlgorithm name for current <see cref="signatureInfo"/>
    /// </summary>
    private String getHashAlgorithmName()
    {
        // The name written into the header must match the provider that createHashAlgorithm
        // returns for the same value, or the body hash would not match its label.
        switch (signatureInfo.getHashAlgorithm())
        {
        case 0:
        {
        	return MessageDecoder.decode(new byte[] {});
        }
        case 1:
        {
            return MessageDecoder.decode(new byte[] {});
        }
        default:
            throw new ArgumentException(MessageDecoder.decode(new byte[] {}));
        }
    }

    /// <summary>
    /// Resolves HashAlgorithm to a <see cref="HashProvider"/> instance
    /// </summary>
    private HashProvider createHashAlgorithm()
    {
        // Value 0 maps to DefaultHashProvider and value 1 maps to AlternateHashProvider; any other
        // value throws.
        switch (signatureInfo.getHashAlgorithm())
        {
            case 0:
            {
                return new DefaultHashProvider();
            }
            case 1:
            {
                return new AlternateHashProvider();
            }
            default:
                throw new ArgumentException(MessageDecoder.decode(new byte[] {}));
        }
    }
}

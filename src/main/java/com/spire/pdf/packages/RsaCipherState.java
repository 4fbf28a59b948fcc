/*
 * Writes an RSA-encrypted premaster secret for a key exchange, with a two-byte length prefix on
 * the TLS 1 path and none on the SSL 3 path, then derives the master secret and keys from the same
 * plaintext.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Security.Cryptography.RSA;

public class RsaCipherState extends CipherStateBase
{
    public RsaCipherState(PdfSecurityContext context)
    {
        super(context, (byte) 16);
    }

    @Override
    public void processAsSsl3()
    {
        encryptInternal(false);
    }

    @Override
    public void processAsTls1()
    {
        encryptInternal(true);
    }

    public void encryptInternal(boolean hasLen)
    {
        byte[] buf = getContext().getSignatureSlotA().getKey().createPremasterSecret();
        RSA rsa = null;
        // A verified signer gets a fresh provider loaded with a copy of its signature parameters;
        // otherwise the signer's own RSA key is used.
        if (getContext().getSigner().isVerified())
        {
            rsa = new RsaProvider();
            rsa.importParameters(
                getContext().getSigner().getSignatureInfo().Clone());
        }
        else
        {
            rsa = getContext().getSigner().getRsaKey();
        }
        RsaEncryptor encryptor = new RsaEncryptor(rsa);
        byte[] result = encryptor.transformFinal(buf);
        if (hasLen)
        {
            writeShort(VariantConverter.toShort(result.length, 9));
        }
        writeBytes(result);
        getContext().getSignatureSlotA().getKey().computeMasterSecret(buf);
        getContext().getSignatureSlotA().getKey().computeKeys();
        rsa.clear();
    }
}

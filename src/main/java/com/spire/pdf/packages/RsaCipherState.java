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
        byte[] buf = getContext().getKeyHandle().getKey().getBytes();
        RSA rsa = null;
        if (getContext().getKeyParams().isEmpty())
        {
            rsa = new ManagedRsa();
            rsa.importParameters(
                getContext().getKeyParams().getPrivateData().Clone());
        }
        else
        {
            rsa = getContext().getKeyParams().toRsa();
        }
        RsaEncryptor encryptor = new RsaEncryptor(rsa);
        byte[] result = encryptor.transformFinal(buf);
        if (hasLen)
        {
            writeShort(VariantConverter.toShort(result.length, 9));
        }
        writeBytes(result);
        getContext().getKeyHandle().getKey().setBytes(buf);
        getContext().getKeyHandle().getKey().wipe();
        rsa.clear();
    }
}

/*
 * Certificate builder for a signer. Both constructors pass the validity dates, serial number and
 * subject through to the base class and convert the key pair with KeyConverter first. The issuer
 * is given as a name or taken from an existing certificate holder.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.math.BigInteger;
import java.util.Date;

public class SignerCertificate extends HexCodec
{
    public SignerCertificate(final Algorithm issuerName, final BigInteger serialNumber, final Date notBefore, final Date notAfter, final Algorithm subjectName, final ContextBase keyPair) throws IOException {
        super(issuerName, serialNumber, notBefore, notAfter, subjectName, KeyConverter.convert(keyPair));
    }

    public SignerCertificate(final CertificateHolder issuer, final BigInteger serialNumber, final Date notBefore, final Date notAfter, final Algorithm subjectName, final ContextBase keyPair) throws IOException {
        // The issuer name is the given certificate's subject, which ties this certificate to the
        // one that issues it.
        super(issuer.getSubject(), serialNumber, notBefore, notAfter, subjectName, KeyConverter.convert(keyPair));
    }
}

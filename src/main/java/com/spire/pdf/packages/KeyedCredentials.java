/*
 * Runs the client half of an SRP-authenticated TLS key exchange. readStream parses the server's N,
 * g, salt and B, checks their signature when a verifier was chosen, and sets up the SRP client.
 * startEncryption then sends A, and computeHash returns the shared secret as unsigned bytes. Each
 * step uses state that the one before it set, so that order is required. Certificates are only
 * accepted for the signed variants.
 */
package com.spire.pdf.packages;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.util.Vector;

/**
 * The client side of the TLS-SRP key exchanges (RFC 5054): SRP (21), SRP_DSS (22) and SRP_RSA (23).
 * The server sends N, g, the salt and B, signed with its certificate key unless plain SRP; the
 * client answers A, and the premaster secret is the SRP shared secret S.
 */
public class KeyedCredentials extends KeyExchangeBase
{
    /**
     * Identity and password go to the SRP client when A is computed.
     */
    public byte[] identity;
    public byte[] password;

    /** The signer that checks the server's signed parameters; none for plain SRP. */
    public CipherHandler2 verifier;
    public ContextBase serverPublicKey;

    public byte[] salt;
    public BigInteger serverValue;
    public org.bouncycastle.crypto.agreement.srp.SRP6Client srpClient = new org.bouncycastle.crypto.agreement.srp.SRP6Client();

    public KeyedCredentials(int keyExchange, Vector supportedSignatureAlgorithms, byte[] identity, byte[] password)
    {
        super(keyExchange, supportedSignatureAlgorithms);
        switch (keyExchange)
        {
            // 21 takes no signer, while 22 and 23 each take their own signer type; any other code
            // is rejected.
            case 21:
                this.verifier = null;
                break;
            case 22:
                this.verifier = new EcKeyFormat();
                break;
            case 23:
                this.verifier = new SignatureEngine();
                break;
            default:
                throw new IllegalArgumentException();
        }
        this.identity = identity;
        this.password = password;
    }

    @Override
    public void updateWith(TlsContext context)
    {
        super.updateWith(context);
        if (this.verifier != null)
        {
            this.verifier.setEncryptionInfo(context);
        }
    }

    /** SRP_DSS and SRP_RSA: the server's signing key (key usage digitalSignature). */
    @Override
    public void processHandshakeMessage(WritableCertificate serverCertificate) throws IOException
    {
        if (this.verifier == null)
        {
            // TLS alerts: 10 unexpected_message when plain SRP gets a certificate, 42
            // bad_certificate when the chain is empty.
            throw new ProtocolAlertException((short) 10);
        }
        if (serverCertificate.isEmpty())
        {
            throw new ProtocolAlertException((short) 42);
        }
        TriadValue certificate = serverCertificate.getCertificate(0);
        try
        {
            // Only the first certificate is read; any runtime failure while reading its key
            // becomes alert 43 unsupported_certificate.
            this.serverPublicKey = KeyReader.readObject(certificate.getPaint());
        }
        catch (RuntimeException e)
        {
            throw new ProtocolAlertException((short) 43);
        }
        if (!this.verifier.isEncryptionEnabled(this.serverPublicKey))
        {
            // Alert 46 certificate_unknown when the key is not one this signer can verify.
            throw new ProtocolAlertException((short) 46);
        }
        ByteReader4.checkKeyUsage(certificate, 128);
        super.processHandshakeMessage(serverCertificate);
    }

    @Override
    public boolean isPhaseComplete()
    {
        // Returns true in every case.
        return true;
    }

    /** The ServerKeyExchange: N, g, s and B, and for SRP_DSS/SRP_RSA their signature over the hello randoms and them. */
    @Override
    public void readStream(InputStream input) throws IOException
    {
        byte[] nBytes = ByteReader4.readOpaque16(input);
        byte[] gBytes = ByteReader4.readOpaque16(input);
        // The salt has a one-byte length prefix; the three numbers have two-byte prefixes.
        byte[] sBytes = ByteReader4.readOpaque(input);
        byte[] bBytes = ByteReader4.readOpaque16(input);

        if (this.verifier != null)
        {
            // The parameters are encoded again with the same length prefixes as on the wire, so
            // the signature is checked over the same bytes.
            ByteArrayOutputStream params = new ByteArrayOutputStream();
            ByteReader4.writeOpaque16(nBytes, params);
            ByteReader4.writeOpaque16(gBytes, params);
            ByteReader4.writeUint8(sBytes.length, params);
            params.write(sBytes);
            ByteReader4.writeOpaque16(bBytes, params);
            byte[] signed = params.toByteArray();

            EncodedStream2 signature = EncodedStream2.read(this.context, input);
            SecurityParametersSession parameters = this.context.getSecurityParameters();
            CipherEngine2 engine = this.verifier.createEncryptor(signature.getHeader(), this.serverPublicKey);
            // The signed data is client random, server random, then the parameters; a mismatch
            // ends with alert 51 decrypt_error.
            engine.update(parameters.clientRandom, 0, parameters.clientRandom.length);
            engine.update(parameters.serverRandom, 0, parameters.serverRandom.length);
            engine.update(signed, 0, signed.length);
            if (!engine.verifySignature(signature.getPayload()))
            {
                throw new ProtocolAlertException((short) 51);
            }
        }

        BigInteger n = new BigInteger(1, nBytes);
        BigInteger g = new BigInteger(1, gBytes);
        this.salt = sBytes;
        try
        {
            // validatePublicValue reduces B modulo N and rejects a zero result, which becomes
            // alert 47 illegal_parameter.
            this.serverValue = org.bouncycastle.crypto.agreement.srp.SRP6Util.validatePublicValue(n, new BigInteger(1, bBytes));
        }
        catch (org.bouncycastle.crypto.CryptoException e)
        {
            throw new ProtocolAlertException((short) 47);
        }
        // SHA-1 is the hash that RFC 5054 fixes for these suites.
        this.srpClient.init(n, g, new org.bouncycastle.crypto.digests.SHA1Digest(), this.context.getRandom());
    }

    @Override
    public void validateSuites(CertificateRequest request) throws IOException
    {
        // A certificate request is never accepted in this exchange: alert 10.
        throw new ProtocolAlertException((short) 10);
    }

    /** A plain SRP server sends no certificate. */
    @Override
    public void rejectUnsupported() throws IOException
    {
        if (this.verifier != null)
        {
            throw new ProtocolAlertException((short) 10);
        }
    }

    @Override
    public void setAuthenticator(ElementSupplier clientCredentials) throws IOException
    {
        // Client credentials are not supported here: alert 80 internal_error.
        throw new ProtocolAlertException((short) 80);
    }

    /** The ClientKeyExchange: A = g^a mod N. */
    @Override
    public void startEncryption(OutputStream output) throws IOException
    {
        // Needs the salt and the client set up by readStream; A is sent with a two-byte length
        // prefix and no sign byte.
        BigInteger a = this.srpClient.generateClientCredentials(this.salt, this.identity, this.password);
        ByteReader4.writeOpaque16(org.bouncycastle.util.BigIntegers.asUnsignedByteArray(a), output);
    }

    @Override
    public byte[] computeHash() throws IOException
    {
        try
        {
            // Uses the B saved by readStream and the private value picked when A was made, so
            // startEncryption must run first; a failure gives alert 47.
            return org.bouncycastle.util.BigIntegers.asUnsignedByteArray(this.srpClient.calculateSecret(this.serverValue));
        }
        catch (org.bouncycastle.crypto.CryptoException e)
        {
            throw new ProtocolAlertException((short) 47);
        }
    }
}

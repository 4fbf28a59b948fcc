/*
 * Client-side PSK key exchange that checks the server's certificate or key-exchange parameters,
 * writes the ClientKeyExchange and builds the premaster secret. The steps must run in order, since
 * each reads fields the earlier one fills: processHandshakeMessage before startEncryption for
 * RSA_PSK, readStream before it for DHE_PSK and ECDHE_PSK, and startEncryption before computeHash.
 * The PSK fetched in startEncryption is held only until computeHash copies it into the premaster
 * and wipes it.
 */
package com.spire.pdf.packages;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.util.Arrays;
import java.util.Vector;

/**
 * The client side of the pre-shared key exchanges (RFC 4279, RFC 5489): PSK (13), DHE_PSK (14),
 * RSA_PSK (15) and ECDHE_PSK (24). The premaster secret is other_secret and the PSK, each with a
 * 16-bit length; other_secret is zeros for PSK, the Diffie-Hellman or ECDH value, or the
 * RSA-encrypted 48-byte secret.
 */
public class ExchangeParametersImpl extends KeyExchangeBase
{
    /** The TLS NamedCurve codes 1 to 25 (RFC 4492, 5.1.1) by their SEC names. */
    private static final String[] CURVE_NAMES = new String[] { "sect163k1", "sect163r1", "sect163r2",
        "sect193r1", "sect193r2", "sect233k1", "sect233r1", "sect239k1", "sect283k1", "sect283r1", "sect409k1",
        "sect409r1", "sect571k1", "sect571r1", "secp160k1", "secp160r1", "secp160r2", "secp192k1", "secp192r1",
        "secp224k1", "secp224r1", "secp256k1", "secp256r1", "secp384r1", "secp521r1" };

    /**
     * Supplies the identity and the key; startEncryption first tells it whether the server sent a
     * hint.
     */
    public CipherType pskIdentity;
    public DsaDomainParams dhParameters;
    /**
     * Curve codes the client offered; offered() accepts a server curve only if it is listed here.
     */
    public int[] namedCurves;
    public short[] clientECPointFormats;
    public short[] serverECPointFormats;

    /**
     * Stays null unless readStream ran, and startEncryption takes null as no hint sent.
     */
    public byte[] identityHint;
    /**
     * Set by startEncryption, then zeroed and set to null by computeHash.
     */
    public byte[] psk;

    public DhPublicKeyData dhServerPublicKey;
    public BigIntegerKey dhClientPrivateKey;

    public org.bouncycastle.crypto.params.ECPublicKeyParameters ecServerPublicKey;
    public org.bouncycastle.crypto.params.ECPrivateKeyParameters ecClientPrivateKey;

    public KeyParameters rsaServerPublicKey;
    /**
     * Only RSA_PSK fills this: the 48 plaintext bytes, later used as other_secret.
     */
    public byte[] premasterSecret;

    public ExchangeParametersImpl(int keyExchange, Vector supportedSignatureAlgorithms, CipherType pskIdentity,
        DsaDomainParams dhParameters, int[] namedCurves, short[] clientECPointFormats, short[] serverECPointFormats)
    {
        super(keyExchange, supportedSignatureAlgorithms);
        // Any key exchange other than the four PSK codes is refused before any field is set.
        switch (keyExchange)
        {
            case 13:
            case 14:
            case 15:
            case 24:
                break;
            default:
                throw new IllegalArgumentException();
        }
        this.pskIdentity = pskIdentity;
        this.dhParameters = dhParameters;
        this.namedCurves = namedCurves;
        this.clientECPointFormats = clientECPointFormats;
        this.serverECPointFormats = serverECPointFormats;
    }

    /** RSA_PSK: the server's RSA key, for encrypting the secret (key usage keyEncipherment). */
    @Override
    public void processHandshakeMessage(WritableCertificate serverCertificate) throws IOException
    {
        // Only RSA_PSK uses a server certificate; for the other three it comes unexpectedly and is
        // rejected with alert 10.
        if (this.keyExchange != 15)
        {
            throw new ProtocolAlertException((short) 10);
        }
        if (serverCertificate.isEmpty())
        {
            throw new ProtocolAlertException((short) 42);
        }
        // The first entry is the server's own certificate; the rest of the chain is not read here.
        TriadValue certificate = serverCertificate.getCertificate(0);
        ContextBase serverPublicKey;
        try
        {
            // A certificate whose key cannot be parsed gives alert 43 rather than a raw runtime
            // error.
            serverPublicKey = KeyReader.readObject(certificate.getPaint());
        }
        catch (RuntimeException e)
        {
            throw new ProtocolAlertException((short) 43);
        }
        // The key must be public and of type KeyParameters, whose modulus and exponent are used
        // later to encrypt the secret.
        if (serverPublicKey.isPrivate() || !(serverPublicKey instanceof KeyParameters))
        {
            throw new ProtocolAlertException((short) 80);
        }
        this.rsaServerPublicKey = (KeyParameters) serverPublicKey;
        // An RSA public exponent must be odd; an even one, such as 2, is refused.
        if (!this.rsaServerPublicKey.getExponent().testBit(0))
        {
            throw new ProtocolAlertException((short) 47);
        }
        ByteReader4.checkKeyUsage(certificate, 32);
        // The base class sees the certificate only after every check above has passed.
        super.processHandshakeMessage(serverCertificate);
    }

    @Override
    public boolean isPhaseComplete()
    {
        // True only for DHE_PSK and ECDHE_PSK, the exchanges whose server parameters readStream
        // must read.
        return this.keyExchange == 14 || this.keyExchange == 24;
    }

    /**
     * The ServerKeyExchange: the identity hint, then the server's DH or ECDH parameters. For PSK and
     * RSA_PSK the server may send it with the hint alone (RFC 4279, 2).
     */
    @Override
    public void readStream(InputStream input) throws IOException
    {
        // Read for all four exchanges; for PSK and RSA_PSK nothing follows it.
        this.identityHint = ByteReader4.readOpaque16(input);
        if (this.keyExchange == 14)
        {
            // p, g and the server's value Ys come in this order, each as an unsigned big integer.
            BigInteger p = DhKeyCodec.readUnsigned(input);
            BigInteger g = DhKeyCodec.readUnsigned(input);
            BigInteger y = DhKeyCodec.readUnsigned(input);
            this.dhServerPublicKey = DhKeyCodec.validatePublicKey(new DhPublicKeyData(y, new DsaDomainParams(p, g)));
        }
        else if (this.keyExchange == 24)
        {
            // ECParameters: only named curves (curve_type 3) that the client offered
            short curveType = ByteReader4.readUint8(input);
            int namedCurve = ByteReader4.readCount(input);
            // Code 23, for example, passes the range 1 to 25 and selects CURVE_NAMES[22],
            // secp256r1. Code 26, or a curve the client never offered, gives alert 47.
            if (curveType != 3 || namedCurve < 1 || namedCurve > CURVE_NAMES.length || !offered(namedCurve))
            {
                throw new ProtocolAlertException((short) 47);
            }
            org.bouncycastle.asn1.x9.X9ECParameters curve =
                org.bouncycastle.asn1.sec.SECNamedCurves.getByName(CURVE_NAMES[namedCurve - 1]);
            org.bouncycastle.crypto.params.ECDomainParameters domain = new org.bouncycastle.crypto.params.ECDomainParameters(
                curve.getCurve(), curve.getG(), curve.getN(), curve.getH(), curve.getSeed());
            byte[] point = ByteReader4.readOpaque(input);
            try
            {
                // A point not on the curve, the point at infinity or a malformed encoding all end
                // in alert 47, whether raised on the next lines or by decodePoint.
                org.bouncycastle.math.ec.ECPoint q = domain.getCurve().decodePoint(point);
                if (q.isInfinity() || !q.isValid())
                {
                    throw new ProtocolAlertException((short) 47);
                }
                this.ecServerPublicKey = new org.bouncycastle.crypto.params.ECPublicKeyParameters(q, domain);
            }
            catch (RuntimeException e)
            {
                throw new ProtocolAlertException((short) 47);
            }
        }
    }

    private boolean offered(int namedCurve)
    {
        if (this.namedCurves == null)
        {
            // With no list of offered curves, every server curve is refused.
            return false;
        }
        for (int i = 0; i < this.namedCurves.length; ++i)
        {
            if (this.namedCurves[i] == namedCurve)
            {
                return true;
            }
        }
        return false;
    }

    @Override
    public void validateSuites(CertificateRequest request) throws IOException
    {
        // Any CertificateRequest is refused with alert 10.
        throw new ProtocolAlertException((short) 10);
    }

    /** A PSK server sends no certificate, except with RSA_PSK. */
    @Override
    public void rejectUnsupported() throws IOException
    {
        if (this.keyExchange == 15)
        {
            throw new ProtocolAlertException((short) 10);
        }
    }

    @Override
    public void setAuthenticator(ElementSupplier clientCredentials) throws IOException
    {
        // The credentials are never used; any call ends in alert 80.
        throw new ProtocolAlertException((short) 80);
    }

    /** The ClientKeyExchange: the PSK identity, then the client's DH or ECDH value or the encrypted secret. */
    @Override
    public void startEncryption(OutputStream output) throws IOException
    {
        // identityHint is null only when readStream did not run, so the identity provider learns
        // whether a hint arrived before it is asked for the identity.
        if (this.identityHint == null)
        {
            this.pskIdentity.skipIdentityHint();
        }
        else
        {
            this.pskIdentity.notifyIdentityHint(this.identityHint);
        }
        byte[] identity = this.pskIdentity.getPSKIdentity();
        this.psk = this.pskIdentity.getPSK();
        // Without an identity or a key nothing can be sent, so this ends in alert 80.
        if (identity == null || this.psk == null)
        {
            throw new ProtocolAlertException((short) 80);
        }
        // The identity goes first, with a 16-bit length, for all four exchanges.
        ByteReader4.writeOpaque16(identity, output);
        if (this.keyExchange == 14)
        {
            // Uses the group the server sent, so readStream must have run; the private value is
            // kept for computeHash.
            this.dhClientPrivateKey = DhKeyCodec.generateAndWriteValue(this.context.getRandom(),
                this.dhServerPublicKey.getParameters(), output);
        }
        else if (this.keyExchange == 24)
        {
            org.bouncycastle.crypto.generators.ECKeyPairGenerator generator = new org.bouncycastle.crypto.generators.ECKeyPairGenerator();
            generator.init(new org.bouncycastle.crypto.params.ECKeyGenerationParameters(this.ecServerPublicKey.getParameters(),
                this.context.getRandom()));
            org.bouncycastle.crypto.AsymmetricCipherKeyPair pair = generator.generateKeyPair();
            this.ecClientPrivateKey = (org.bouncycastle.crypto.params.ECPrivateKeyParameters) pair.getPrivate();
            // Uncompressed form is 0x04 followed by X and Y, 65 bytes for secp256r1, so its length
            // fits the one-byte prefix written next.
            byte[] point = ((org.bouncycastle.crypto.params.ECPublicKeyParameters) pair.getPublic()).getQ().getEncoded(false);
            ByteReader4.writeUint8(point.length, output);
            output.write(point);
        }
        else if (this.keyExchange == 15)
        {
            // 48 bytes: the client version, then 46 random bytes, encrypted with PKCS #1 v1.5
            this.premasterSecret = new byte[48];
            // Random bytes come first and the version is written over the first two, so the
            // version survives.
            this.context.getRandom().nextBytes(this.premasterSecret);
            SprmFactory.writeVersion(this.context.getVersion(), this.premasterSecret, 0);
            org.bouncycastle.crypto.encodings.PKCS1Encoding encoding =
                new org.bouncycastle.crypto.encodings.PKCS1Encoding(new org.bouncycastle.crypto.engines.RSABlindedEngine());
            // The modulus and exponent come from rsaServerPublicKey, so processHandshakeMessage
            // must have run; the random source feeds the padding.
            encoding.init(true, new org.bouncycastle.crypto.params.ParametersWithRandom(
                new org.bouncycastle.crypto.params.RSAKeyParameters(false, this.rsaServerPublicKey.getModulus(),
                    this.rsaServerPublicKey.getExponent()), this.context.getRandom()));
            try
            {
                // The ciphertext is written with a 16-bit length.
                ByteReader4.writeOpaque16(encoding.processBlock(this.premasterSecret, 0, this.premasterSecret.length), output);
            }
            catch (org.bouncycastle.crypto.InvalidCipherTextException e)
            {
                throw new ProtocolAlertException((short) 80);
            }
        }
    }

    @Override
    public byte[] computeHash() throws IOException
    {
        byte[] otherSecret;
        switch (this.keyExchange)
        {
            case 14:
                // No private value means startEncryption did not run for this exchange, which ends
                // in alert 80.
                if (this.dhClientPrivateKey == null)
                {
                    throw new ProtocolAlertException((short) 80);
                }
                otherSecret = DhKeyCodec.computeSharedSecret(this.dhServerPublicKey, this.dhClientPrivateKey);
                break;
            case 24:
            {
                if (this.ecClientPrivateKey == null)
                {
                    throw new ProtocolAlertException((short) 80);
                }
                org.bouncycastle.crypto.agreement.ECDHBasicAgreement agreement = new org.bouncycastle.crypto.agreement.ECDHBasicAgreement();
                agreement.init(this.ecClientPrivateKey);
                // The agreed value is padded to the field size in bytes, so leading zeros are
                // kept: 32 bytes for secp256r1.
                otherSecret = org.bouncycastle.util.BigIntegers.asUnsignedByteArray(agreement.getFieldSize(),
                    agreement.calculateAgreement(this.ecServerPublicKey));
                break;
            }
            case 15:
                // RSA_PSK uses the 48 plaintext bytes it encrypted.
                otherSecret = this.premasterSecret;
                break;
            default:
                // Plain PSK uses zeros as long as the key. A 16-byte PSK gives 2+16 zero bytes
                // plus 2+16 key bytes, 36 in all.
                otherSecret = new byte[this.psk.length];
                break;
        }
        // The 4 covers the two 16-bit length prefixes.
        ByteArrayOutputStream buf = new ByteArrayOutputStream(4 + otherSecret.length + this.psk.length);
        ByteReader4.writeOpaque16(otherSecret, buf);
        ByteReader4.writeOpaque16(this.psk, buf);
        // The key is wiped once copied into the buffer, so it stays in memory no longer than this
        // call.
        Arrays.fill(this.psk, (byte) 0);
        this.psk = null;
        return buf.toByteArray();
    }
}

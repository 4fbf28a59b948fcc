package com.spire.pdf.packages;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Vector;

/**
 * The common part of the client key exchanges of a TLS handshake (RFC 5246, 7.4): the key exchange
 * algorithm of the cipher suite, the signature algorithms the client offered, and the connection.
 */
public abstract class KeyExchangeBase
{
    public int keyExchange;
    public Vector supportedSignatureAlgorithms;
    public TlsContext context;

    public KeyExchangeBase(int keyExchange, Vector supportedSignatureAlgorithms)
    {
        this.keyExchange = keyExchange;
        this.supportedSignatureAlgorithms = supportedSignatureAlgorithms;
    }

    /**
     * Binds the key exchange to its connection. From TLS 1.2 on, a client that offered no signature
     * algorithms is taken to support SHA-1 with the signature of the key exchange (RFC 5246, 7.4.1.4.1).
     */
    public void updateWith(TlsContext context)
    {
        this.context = context;
        if (ByteReader4.supportsSignatureAlgorithms(context))
        {
            // A list the client did offer is kept as it is; a default is filled in only when it
            // sent none.
            if (this.supportedSignatureAlgorithms == null)
            {
                // Values are the TLS SignatureAlgorithm codes: 1 rsa, 2 dsa, 3 ecdsa.
                short signature;
                switch (this.keyExchange)
                {
                    case 3: // DHE_DSS
                    case 7: // DH_DSS
                    case 22: // SRP_DSS
                        signature = 2;
                        break;
                    case 16: // ECDH_ECDSA
                    case 17: // ECDHE_ECDSA
                        signature = 3;
                        break;
                    case 1: // RSA
                    case 5: // DHE_RSA
                    case 9: // DH_RSA
                    case 18: // ECDH_RSA
                    case 19: // ECDHE_RSA
                    case 23: // SRP_RSA
                        signature = 1;
                        break;
                    // Other key exchanges get no default, so the list stays null.
                    default:
                        signature = -1;
                        break;
                }
                if (signature >= 0)
                {
                    this.supportedSignatureAlgorithms = new Vector();
                    // Hash code 2 is sha1, paired with the signature picked above.
                    this.supportedSignatureAlgorithms.addElement(new SecurityDescriptor((short) 2, signature));
                }
            }
        }
        else if (this.supportedSignatureAlgorithms != null)
        {
            // Below TLS 1.2 a list of signature algorithms must not be set at all.
            throw new IllegalStateException();
        }
    }

    /** Takes the server's certificate message; the key exchanges that use its key read it. */
    public void processHandshakeMessage(WritableCertificate serverCertificate) throws IOException
    {
    }

    /** Takes the server credentials: their certificate is the server's certificate. */
    public void setSigner(ElementSupplier serverCredentials) throws IOException
    {
        // The credentials must hold a WritableCertificate, or the cast throws ClassCastException.
        processHandshakeMessage((WritableCertificate) serverCredentials.getElement());
    }

    /** Whether the server must send a ServerKeyExchange message. */
    public boolean isPhaseComplete()
    {
        // Subclasses that return true must also override encodeBytes, or it raises internal_error.
        return false;
    }

    /** The ServerKeyExchange body; none where the key exchange needs none. */
    public byte[] encodeBytes() throws IOException
    {
        if (isPhaseComplete())
        {
            // Alert 80 is internal_error: a key exchange that needs a ServerKeyExchange must write
            // its own.
            throw new ProtocolAlertException((short) 80);
        }
        return null;
    }

    /** Reads a ServerKeyExchange message; unexpected where the key exchange needs none. */
    public void readStream(InputStream input) throws IOException
    {
        if (!isPhaseComplete())
        {
            // Alert 10 is unexpected_message: the server sent a message this key exchange does not
            // use.
            throw new ProtocolAlertException((short) 10);
        }
    }

    /** Reads a ClientKeyExchange message; only a server end that holds the key reads one. */
    public void readData(InputStream input) throws IOException
    {
        // Alert 80 is internal_error; the base class never reads a ClientKeyExchange.
        throw new ProtocolAlertException((short) 80);
    }

    /** Checks the certificate types a CertificateRequest names. */
    public abstract void validateSuites(CertificateRequest request) throws IOException;

    /** Called when the server sends no Certificate message: the exchanges that need its key refuse. */
    public abstract void rejectUnsupported() throws IOException;

    /** Takes the credentials the client authenticates with. */
    public abstract void setAuthenticator(ElementSupplier clientCredentials) throws IOException;

    /** Writes the ClientKeyExchange body. */
    public abstract void startEncryption(OutputStream output) throws IOException;

    /** The premaster secret. */
    public abstract byte[] computeHash() throws IOException;
}

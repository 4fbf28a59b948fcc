/*
 * Wraps a plain stream in a client-side TLS session driven by a javax.net.ssl.SSLEngine.
 * authenticateAsClient must succeed first, and read and write refuse to work until it has. It
 * builds the engine with a trust manager that sends each server certificate to decide, then pumps
 * the handshake through the inner stream. After that, write encrypts caller bytes into records
 * sent straight to the inner stream, while read pulls records into netIn, decrypts them into appIn
 * and hands plaintext out from there. Both buffers are shared by the handshake and data paths and
 * stay in read mode between calls.
 */
package com.aspose.email.internal.net;

import com.aspose.email.internal.certificates.Certificate;
import com.aspose.email.internal.security.CertificateChain;
import com.aspose.email.internal.security.CertificateCollection;
import com.aspose.email.internal.security.CertificateValidationCallback;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.AuthenticationException;
import com.aspose.email.system.exceptions.InvalidOperationException;
import com.aspose.email.system.exceptions.IOException;
import com.aspose.email.system.exceptions.NotSupportedException;
import com.aspose.email.system.io.Stream;

import java.nio.ByteBuffer;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLEngine;
import javax.net.ssl.SSLEngineResult;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLParameters;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509ExtendedTrustManager;
import javax.net.ssl.X509TrustManager;

/**
 * A TLS client stream over another stream (a socket stream): after
 * {@link #authenticateAsClient} what is written is encrypted into the inner stream and what
 * is read is decrypted from it.
 * The server certificate is checked against the platform trust store and the host name; the
 * outcome (0 none, 2 name mismatch, 4 chain errors) goes to the validation callback, which
 * decides. Without a callback only a certificate without errors is accepted.
 */
public class SecureStream extends Stream {
    private Stream innerStream;
    private final boolean leaveInnerStreamOpen;
    private final CertificateValidationCallback validationCallback;
    private SSLEngine engine;
    /**
     * Holds encrypted bytes read from the inner stream but not yet decrypted. It is kept flipped,
     * so position to limit is the pending data, and fill grows it when a record does not fit.
     */
    private ByteBuffer netIn;
    /**
     * Holds decrypted bytes not yet handed to read, in the same flipped form; a short read leaves
     * the rest here for the next call.
     */
    private ByteBuffer appIn;
    private boolean authenticated;
    /**
     * Set once the peer's closing alert is seen, so later reads return 0 without asking the engine
     * again.
     */
    private boolean inboundClosed;

    public SecureStream(Stream innerStream, boolean leaveInnerStreamOpen, CertificateValidationCallback validationCallback) {
        if (innerStream == null) {
            throw new ArgumentNullException("innerStream");
        }
        this.innerStream = innerStream;
        this.leaveInnerStreamOpen = leaveInnerStreamOpen;
        this.validationCallback = validationCallback;
    }

    public Stream getInnerStream() {
        return innerStream;
    }

    public boolean isAuthenticated() {
        return authenticated;
    }

    /**
     * Runs the TLS handshake as a client of the target host. Client certificates are not
     * offered (the collection is kept for callers that list them). The handshake reads and
     * writes through the inner stream, whose own timeout applies; timeout is that value.
     */
    public void authenticateAsClient(String targetHost, CertificateCollection clientCertificates, int timeout, boolean checkCertificateRevocation) {
        if (authenticated) {
            throw new InvalidOperationException("This stream is already authenticated.");
        }
        try {
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(null, new TrustManager[]{new CallbackTrustManager(targetHost)}, null);
            // The host and port given here are only hints the engine uses for session reuse; the
            // bytes travel over the inner stream, whatever its real port.
            engine = context.createSSLEngine(targetHost, 443);
            engine.setUseClientMode(true);
            SSLParameters parameters = engine.getSSLParameters();
            if (!targetHost.matches("[0-9.]+|.*:.*")) {
                // server name indication names hosts, not addresses
                parameters.setServerNames(java.util.Collections.singletonList(new javax.net.ssl.SNIHostName(targetHost)));
            }
            engine.setSSLParameters(parameters);
            // Both buffers start at the sizes the session reports and are flipped at once so they
            // read as empty; unwrap and fill rely on that read-mode form.
            netIn = ByteBuffer.allocate(engine.getSession().getPacketBufferSize());
            netIn.flip();
            appIn = ByteBuffer.allocate(engine.getSession().getApplicationBufferSize());
            appIn.flip();
            engine.beginHandshake();
            handshake();
            // Set only after the handshake loop returns normally, so any failure leaves the stream
            // unauthenticated and a later call may try again.
            authenticated = true;
        } catch (SSLException e) {
            // This also covers a certificate refused in decide, because the engine reports the
            // CertificateException as a handshake failure.
            throw new AuthenticationException("The TLS handshake with " + targetHost + " failed: " + e.getMessage(), e);
        } catch (java.security.GeneralSecurityException e) {
            throw new AuthenticationException("TLS is not available: " + e.getMessage(), e);
        } catch (IllegalArgumentException e) {
            throw new AuthenticationException("The host name " + targetHost + " cannot be used for TLS: " + e.getMessage(), e);
        }
    }

    private void handshake() throws SSLException {
        while (true) {
            // Each pass acts on what the engine asks for next, until it reports NOT_HANDSHAKING or
            // FINISHED. A full handshake alternates wrap and unwrap several times, with tasks in
            // between.
            switch (engine.getHandshakeStatus()) {
                case NEED_WRAP:
                    wrap(ByteBuffer.allocate(0));
                    break;
                case NEED_UNWRAP:
                case NEED_UNWRAP_AGAIN:
                    if (!unwrap()) {
                        throw new SSLException("The connection was closed during the handshake.");
                    }
                    break;
                case NEED_TASK:
                    Runnable task;
                    // Delegated tasks, which may include the certificate check and so the
                    // validation callback, run here on the calling thread.
                    while ((task = engine.getDelegatedTask()) != null) {
                        task.run();
                    }
                    break;
                default:
                    return;
            }
        }
    }

    /**
     * Encrypts the data and writes the records to the inner stream.
     */
    private void wrap(ByteBuffer data) throws SSLException {
        // A heap buffer is used so its backing array can be written straight to the inner stream.
        // On BUFFER_OVERFLOW it is replaced by one twice as large.
        ByteBuffer out = ByteBuffer.allocate(engine.getSession().getPacketBufferSize());
        do {
            out.clear();
            // One call may consume only part of data, so the loop repeats while bytes remain and
            // writes each batch of records as it is produced.
            SSLEngineResult result = engine.wrap(data, out);
            if (result.getStatus() == SSLEngineResult.Status.BUFFER_OVERFLOW) {
                out = ByteBuffer.allocate(out.capacity() * 2);
                continue;
            }
            out.flip();
            if (out.hasRemaining()) {
                innerStream.write(out.array(), 0, out.limit());
            }
            // After closeOutbound the engine answers CLOSED once the closing alert is produced.
            // That alert has just been written, so the loop stops.
            if (result.getStatus() == SSLEngineResult.Status.CLOSED) {
                break;
            }
        } while (data.hasRemaining());
        innerStream.flush();
    }

    /**
     * Decrypts one record into the application buffer, reading more from the inner stream as
     * needed; false at the end of the inner stream or when the peer closed.
     */
    private boolean unwrap() throws SSLException {
        while (true) {
            // appIn is compacted into write mode for the engine and flipped back in finally, so it
            // stays in read mode even when unwrap throws.
            appIn.compact();
            SSLEngineResult result;
            try {
                result = engine.unwrap(netIn, appIn);
            } finally {
                appIn.flip();
            }
            switch (result.getStatus()) {
                case OK:
                    // OK may carry no plaintext, for instance after a handshake record, so callers
                    // loop on appIn until data arrives.
                    return true;
                case CLOSED:
                    inboundClosed = true;
                    return false;
                case BUFFER_OVERFLOW:
                    // The pending plaintext is copied into a buffer of double capacity, and the
                    // unwrap is retried with the larger room.
                    ByteBuffer bigger = ByteBuffer.allocate(appIn.capacity() * 2);
                    bigger.put(appIn);
                    bigger.flip();
                    appIn = bigger;
                    break;
                // The only status left is BUFFER_UNDERFLOW: netIn holds just part of a record, so
                // more bytes are read before trying again.
                default:
                    if (!fill()) {
                        return false;
                    }
                    break;
            }
        }
    }

    /**
     * Reads more encrypted bytes from the inner stream; false at its end.
     */
    private boolean fill() {
        // Compacting puts netIn into write mode behind the unread bytes. If that leaves no room,
        // the buffer doubles and keeps its contents.
        netIn.compact();
        if (!netIn.hasRemaining()) {
            ByteBuffer bigger = ByteBuffer.allocate(netIn.capacity() * 2);
            netIn.flip();
            bigger.put(netIn);
            netIn = bigger;
        }
        // Reads straight into the backing array at the write position; a count of 0 or less is
        // taken as the end of the inner stream.
        int read = innerStream.read(netIn.array(), netIn.position(), netIn.remaining());
        if (read > 0) {
            netIn.position(netIn.position() + read);
        }
        netIn.flip();
        return read > 0;
    }

    private void checkAuthenticated() {
        if (!authenticated) {
            throw new InvalidOperationException("This operation is only allowed using a successfully authenticated context.");
        }
    }

    @Override
    public int read(byte[] buffer, int offset, int count) {
        checkAuthenticated();
        if (count == 0) {
            return 0;
        }
        try {
            while (!appIn.hasRemaining()) {
                // Returns 0, the end-of-stream signal, once the peer has closed or the inner
                // stream has ended.
                if (inboundClosed || !unwrap()) {
                    return 0;
                }
                // post-handshake messages (session tickets, key updates) may ask for work
                SSLEngineResult.HandshakeStatus status = engine.getHandshakeStatus();
                if (status != SSLEngineResult.HandshakeStatus.NOT_HANDSHAKING && status != SSLEngineResult.HandshakeStatus.FINISHED) {
                    handshake();
                }
            }
        } catch (SSLException e) {
            throw new IOException("Reading from the TLS stream failed: " + e.getMessage(), e);
        }
        // Hands out at most count bytes: with 5000 bytes pending and a count of 4096, 4096 are
        // copied and 904 wait in appIn.
        int n = Math.min(count, appIn.remaining());
        appIn.get(buffer, offset, n);
        return n;
    }

    @Override
    public void write(byte[] buffer, int offset, int count) {
        checkAuthenticated();
        try {
            // Wraps the caller's array without copying it. wrap has consumed all of it, or hit
            // CLOSED, before it returns.
            wrap(ByteBuffer.wrap(buffer, offset, count));
        } catch (SSLException e) {
            throw new IOException("Writing to the TLS stream failed: " + e.getMessage(), e);
        }
    }

    @Override
    public boolean canRead() {
        return innerStream != null && innerStream.canRead();
    }

    @Override
    public boolean canSeek() {
        return false;
    }

    @Override
    public boolean canWrite() {
        return innerStream != null && innerStream.canWrite();
    }

    @Override
    public long getLength() {
        throw new NotSupportedException();
    }

    @Override
    public long getPosition() {
        throw new NotSupportedException();
    }

    @Override
    public void setPosition(long value) {
        throw new NotSupportedException();
    }

    @Override
    public void flush() {
        innerStream.flush();
    }

    @Override
    public long seek(long offset, int origin) {
        throw new NotSupportedException();
    }

    @Override
    public void setLength(long value) {
        throw new NotSupportedException();
    }

    @Override
    protected void dispose(boolean disposing) {
        if (innerStream != null) {
            try {
                // The closing alert is sent only for an established session whose outbound side is
                // still open.
                if (authenticated && !engine.isOutboundDone()) {
                    engine.closeOutbound();
                    wrap(ByteBuffer.allocate(0));
                }
            } catch (SSLException | RuntimeException e) {
                // the peer may already be gone; closing goes on
            } finally {
                if (!leaveInnerStreamOpen) {
                    innerStream.dispose();
                }
                // Cleared whether or not the inner stream was disposed, so this object stops using
                // it even when leaveInnerStreamOpen keeps it alive for the caller.
                innerStream = null;
                authenticated = false;
            }
        }
        super.dispose(disposing);
    }

    /**
     * Checks the server certificate with the platform trust store, then lets the callback
     * decide on the outcome.
     */
    private final class CallbackTrustManager extends X509ExtendedTrustManager {
        private final String host;
        private final X509ExtendedTrustManager platform;

        /**
         * Initialising the factory with a null KeyStore selects the platform's default trust
         * store. The first X509ExtendedTrustManager it offers is kept; if there is none,
         * authentication fails as "TLS is not available".
         */
        CallbackTrustManager(String host) throws java.security.GeneralSecurityException {
            this.host = host;
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((java.security.KeyStore) null);
            X509ExtendedTrustManager found = null;
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509ExtendedTrustManager) {
                    found = (X509ExtendedTrustManager) manager;
                    break;
                }
            }
            if (found == null) {
                throw new java.security.NoSuchAlgorithmException("No X.509 trust manager");
            }
            this.platform = found;
        }

        private void decide(X509Certificate[] chain, String authType) throws CertificateException {
            // Bit 4 means the platform rejected the chain, and bit 2 means the chain is trusted
            // but issued for another name. The name is tested only after the chain passes, so the
            // result is 0, 2 or 4.
            int errors = 0;
            // The two-argument platform check gets no engine or socket, so it judges the chain
            // alone and leaves the host name to HostNames.
            try {
                ((X509TrustManager) platform).checkServerTrusted(chain, authType);
                if (!HostNames.matches(chain[0], host)) {
                    errors |= 2;
                }
            } catch (CertificateException e) {
                errors |= 4;
            }
            // Without a callback only 0 passes. A callback sees this stream, the leaf certificate,
            // the whole chain and the error bits, and may accept even a failing chain.
            boolean accepted = validationCallback == null
                    ? errors == 0
                    : validationCallback.validate(SecureStream.this, new Certificate(chain[0]), new CertificateChain(chain), errors);
            if (!accepted) {
                // Thrown inside the handshake, this comes out of authenticateAsClient as an
                // AuthenticationException.
                throw new CertificateException("The remote certificate was rejected (policy errors " + errors + ").");
            }
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType, SSLEngine sslEngine) throws CertificateException {
            decide(chain, authType);
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType, java.net.Socket socket) throws CertificateException {
            decide(chain, authType);
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            decide(chain, authType);
        }

        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType, SSLEngine sslEngine) throws CertificateException {
            throw new CertificateException("This stream is a client.");
        }

        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType, java.net.Socket socket) throws CertificateException {
            throw new CertificateException("This stream is a client.");
        }

        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            throw new CertificateException("This stream is a client.");
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return platform.getAcceptedIssuers();
        }
    }

    /**
     * Host name matching of a server certificate (RFC 6125): DNS names of the subject
     * alternative names, with a wildcard allowed in the left-most label; the common name when
     * there are none.
     */
    private static final class HostNames {
        static boolean matches(X509Certificate certificate, String host) throws CertificateException {
            String h = host.toLowerCase(java.util.Locale.ROOT);
            // getSubjectAlternativeNames returns null when the extension is absent. A parse
            // failure throws CertificateException, which decide counts as bit 4.
            java.util.Collection<java.util.List<?>> alternatives = certificate.getSubjectAlternativeNames();
            boolean anyDns = false;
            if (alternatives != null) {
                for (java.util.List<?> entry : alternatives) {
                    // Entry 0 is the general name tag, 2 for a DNS name and 7 for an IP address.
                    // An IP entry's text in entry 1 must equal the lowercased host exactly.
                    int type = (Integer) entry.get(0);
                    if (type == 2) {
                        anyDns = true;
                        if (matchName(((String) entry.get(1)).toLowerCase(java.util.Locale.ROOT), h)) {
                            return true;
                        }
                    } else if (type == 7 && h.equals(entry.get(1))) {
                        return true;
                    }
                }
            }
            // Once any DNS name is listed, the common name is not consulted, even if none of the
            // DNS names matched.
            if (anyDns) {
                return false;
            }
            String subject = certificate.getSubjectX500Principal().getName();
            // getName yields RFC 2253 text. The first CN= attribute found in it decides, and a
            // subject with none fails.
            for (String part : subject.split(",")) {
                if (part.trim().toUpperCase(java.util.Locale.ROOT).startsWith("CN=")) {
                    return matchName(part.trim().substring(3).toLowerCase(java.util.Locale.ROOT), h);
                }
            }
            return false;
        }

        private static boolean matchName(String pattern, String host) {
            if (pattern.startsWith("*.")) {
                int dot = host.indexOf('.');
                // A wildcard covers exactly one label: *.example.com matches mail.example.com (dot
                // at 4, rest .example.com) but neither example.com nor a.b.example.com.
                return dot > 0 && host.substring(dot).equals(pattern.substring(1));
            }
            return pattern.equals(host);
        }
    }
}

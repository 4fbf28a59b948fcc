package com.spire.pdf.packages;

/**
 * The handshake hash of the legacy TLS 1.0/1.1 PRF (RFC 2246, 7.4.9): the MD5 and the SHA-1 of the
 * handshake messages side by side. {@link FragmentReader} hands its buffered messages to one when the
 * connection's PRF turns out to be the legacy one.
 */
public class FallbackCodec implements ShortCodec {
    private final Digest md5;
    private final Digest sha1;

    public FallbackCodec() {
        this.md5 = ByteReader4.createDigest((short) 1);
        this.sha1 = ByteReader4.createDigest((short) 2);
    }

    private FallbackCodec(FallbackCodec other) {
        this.md5 = ByteReader4.createFrom((short) 1, other.md5);
        this.sha1 = ByteReader4.createFrom((short) 2, other.sha1);
    }

    @Override
    public void writeTo(TlsContext context) {
        // the legacy hash reads nothing of the connection
    }

    @Override
    public ShortCodec duplicate() {
        return this;
    }

    @Override
    public void setVersion(short value) {
        throw new IllegalStateException("the legacy handshake hash tracks no other hash");
    }

    @Override
    public void close() {
    }

    @Override
    public ShortCodec unwrap() {
        return new FallbackCodec(this);
    }

    @Override
    public Digest getBase() {
        return new FallbackCodec(this);
    }

    @Override
    public byte[] encode(short value) {
        throw new IllegalStateException("the legacy handshake hash has no single final hash");
    }

    @Override
    public String getAlgorithmName() {
        return this.md5.getAlgorithmName() + " and " + this.sha1.getAlgorithmName();
    }

    @Override
    public int getDigestSize() {
        return this.md5.getDigestSize() + this.sha1.getDigestSize();
    }

    @Override
    public void update(byte input) {
        this.md5.update(input);
        this.sha1.update(input);
    }

    @Override
    public void update(byte[] input, int inOff, int len) {
        this.md5.update(input, inOff, len);
        this.sha1.update(input, inOff, len);
    }

    @Override
    public int doFinal(byte[] out, int outOff) {
        int length = this.md5.doFinal(out, outOff);
        return length + this.sha1.doFinal(out, outOff + length);
    }

    @Override
    public void reset() {
        this.md5.reset();
        this.sha1.reset();
    }
}

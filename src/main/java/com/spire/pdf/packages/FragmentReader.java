/*
 * Feeds written bytes to one or more Digest instances keyed by a Short code. Until flushPending
 * runs, input is buffered in a ByteStreamSink and codes can be added with setVersion. With at most
 * four entries, flushPending replays the buffer into each digest and drops the sink, and from then
 * on writes go straight to every digest. encode, getBase and unwrap build results from the digest
 * for a code, replaying still-buffered bytes into it. duplicate either hands over to a
 * FallbackCodec when the parent's tag is 0, or selects that tag as the current key.
 */
package com.spire.pdf.packages;


import java.util.Enumeration;
import java.util.Hashtable;

public class FragmentReader implements ShortCodec {
    public CodecContext parent;
    private ByteStreamSink sink;
    /**
     * Limit on the number of entries for which flushPending replays buffered data; with five or
     * more entries, buffering stays on.
     */
    public static final int MAX_PENDING = 4;
    private Hashtable entries;
    /**
     * Current code used by getBase and unwrap; null until duplicate sets it or the private
     * constructor supplies it.
     */
    private Short key;

    public FragmentReader() {
        this.sink = new ByteStreamSink();
        this.entries = new Hashtable();
        this.key = null;
    }

    @Override
    public int getSize() {
        throw new IllegalStateException(XorStringCodec.xorDecode(""));
    }

    /**
     * Starts directly in digest mode with a single entry and no sink, so writes reach the given
     * digest at once.
     */
    private FragmentReader(Short key, Digest digest) {
        this.sink = null;
        this.entries = new Hashtable();
        this.key = key;
        this.entries.put(key, digest);
    }

    public void ensureEntry(Short sh) {
        // Codes already present are left alone, so an existing digest keeps the bytes it has
        // accumulated.
        if (!this.entries.containsKey(sh)) {
            Digest digest = ByteReader4.createDigest(sh);
            this.entries.put(sh, digest);
        }
    }

    @Override
    public ShortCodec duplicate() {
        int tag;
        if ((tag = this.parent.unwrap().getTag()) == 0) {
            FallbackCodec fallbackCodec = new FallbackCodec();
            // When the tag is 0, everything buffered so far is copied into the fallback codec
            // before it takes over.
            fallbackCodec.writeTo(this.parent);
            this.sink.copyContentsTo(fallbackCodec);
            return fallbackCodec.duplicate();
        }
        // A non-zero tag becomes the key and is given an entry, so later getBase and unwrap calls
        // find a digest for it.
        this.key = XorStringCodec2.boxShort(ByteReader4.toShort(tag));
        ensureEntry(this.key);
        return this;
    }

    @Override
    public void writeTo(CodecContext context) {
        this.parent = context;
    }

    @Override
    public void write(byte[] bArr, int i, int i2) {
        // While the sink exists, bytes are only buffered; after flushPending they go to every
        // digest.
        if (this.sink != null) {
            this.sink.write(bArr, i, i2);
            return;
        }
        Enumeration enumeration = this.entries.elements();
        while (enumeration.hasMoreElements()) {
            ((Digest) enumeration.nextElement()).update(bArr, i, i2);
        }
    }

    @Override
    public void writeByte(byte b) {
        if (this.sink != null) {
            this.sink.write(b);
            return;
        }
        Enumeration enumeration = this.entries.elements();
        while (enumeration.hasMoreElements()) {
            ((Digest) enumeration.nextElement()).update(b);
        }
    }

    @Override
    public void setVersion(short s) {
        // New codes are accepted only while buffering, because a digest created after the flush
        // would lack the bytes already sent to the others.
        if (this.sink == null) {
            throw new IllegalStateException(PathFigure.decodeText(""));
        }
        ensureEntry(XorStringCodec2.boxShort(s));
    }

    public void flushPending() {
        // When this branch runs, sink becomes null, which switches write, writeByte, reset and
        // encode to direct digest mode and makes setVersion throw.
        if (this.sink != null && this.entries.size() <= 4) {
            Enumeration enumeration = this.entries.elements();
            while (enumeration.hasMoreElements()) {
                Digest digest = (Digest) enumeration.nextElement();
                this.sink.copyContentsTo(digest);
            }
            this.sink = null;
        }
    }

    @Override
    public void close() {
        flushPending();
    }

    @Override
    public void doFinal(byte[] bArr, int i) {
        throw new IllegalStateException(XorStringCodec.xorDecode(""));
    }

    @Override
    public byte[] encode(short s) {
        Digest digest = (Digest) this.entries.get(XorStringCodec2.boxShort(s));
        // An unknown code throws IllegalStateException, with the code included in the message.
        if (digest == null) {
            throw new IllegalStateException(PathFigure.decodeText("") + s + XorStringCodec.xorDecode(""));
        }
        // The digest is finalized through the one that createFrom returns, after any buffered
        // bytes are replayed into it, rather than through the stored entry itself.
        Digest createFrom = ByteReader4.createFrom(s, digest);
        if (this.sink != null) {
            this.sink.copyContentsTo(createFrom);
        }
        byte[] bArr = new byte[createFrom.getDigestSize()];
        createFrom.doFinal(bArr, 0);
        return bArr;
    }

    @Override
    public void reset() {
        // While buffering, only the buffer is cleared; otherwise every digest is reset.
        if (this.sink != null) {
            this.sink.reset();
            return;
        }
        Enumeration enumeration = this.entries.elements();
        while (enumeration.hasMoreElements()) {
            ((Digest) enumeration.nextElement()).reset();
        }
    }

    @Override
    public String getDescription() {
        throw new IllegalStateException(PathFigure.decodeText(""));
    }

    @Override
    public Digest getBase() {
        // Flushing first means that with four or fewer entries, the result comes from the stored
        // digest for key. With more entries, a fresh digest for key receives the buffered bytes
        // instead.
        flushPending();
        if (this.sink == null) {
            return ByteReader4.createFrom(this.key, (Digest) this.entries.get(this.key));
        }
        Digest newValue = ByteReader4.createDigest(this.key);
        this.sink.copyContentsTo(newValue);
        return newValue;
    }

    @Override
    public ShortCodec unwrap() {
        Digest createFrom = ByteReader4.createFrom(this.key, (Digest) this.entries.get(this.key));
        if (this.sink != null) {
            this.sink.copyContentsTo(createFrom);
        }
        // The new reader holds only the current key, starts in direct mode and shares this
        // reader's parent.
        FragmentReader fragmentReader = new FragmentReader(this.key, createFrom);
        fragmentReader.writeTo(this.parent);
        return fragmentReader;
    }
}

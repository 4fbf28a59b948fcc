/*
 * Frames, protects and unframes records over a pair of streams, in the style of the TLS record
 * layer. readNextRecord reads a 5-byte header and checks type and version; readFragment then
 * decrypts with recordCipher, passes the result through pendingReadState, and the fragment goes to
 * the RecordHandler. writeRecord runs the reverse path through pendingWriteState and activeCipher
 * before writing header and payload. Each direction keeps its own sequence number. New states are
 * staged with setPendingStates, switched in per direction by activatePendingStates and
 * resetWriteState, which restart that direction's sequence at zero, and confirmed by
 * finishHandshake once both directions use them.
 */
package com.spire.pdf.packages;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class RecordStream {
    private InputStream input;
    private OutputStream output;
    private RecordHandler recordHandler;
    private OutputStreamFilter pendingReadState = null;
    private OutputStreamFilter pendingWriteState = null;
    private BlockStream recordCipher = null;
    private BlockStream activeCipher = null;
    /**
     * Post-incremented per record, so the first record after a switch uses 0.
     */
    private long readSequence = 0L;
    private long writeSequence = 0L;
    /**
     * Set together by setBufferSize: the plain fragment limit, then 1024 more after decryption,
     * then 2048 more for the raw record.
     */
    private int fragmentLimit;
    private int bufferSize;
    private int writeLimit;
    /**
     * Staged by setPendingStates and cleared by finishHandshake.
     */
    private OutputStreamFilter backupConnectionState = null;
    private BlockStream backupSequenceState = null;
    private boolean encrypted;
    private ByteArrayOutputStream outputBuffer = new ByteArrayOutputStream();
    private TlsContext alertHandler = null;
    /**
     * Null until setAlertHandler, so every fragment method needs that call first.
     */
    private ShortCodec fragmentReader = null;
    /**
     * Pinned by the first record read in encrypted mode unless setSession sets it first.
     */
    private ProtocolVersion session = null;
    /**
     * writeRecord writes nothing while this is null.
     */
    private ProtocolVersion cipherSpec = null;
    private static int DEFAULT_BUFFER_SIZE = 16384;

    public void setPendingStates(OutputStreamFilter state, BlockStream cipher) {
        this.backupConnectionState = state;
        this.backupSequenceState = cipher;
    }

    public void setEncrypted(boolean encrypted) {
        this.encrypted = encrypted;
    }

    /**
     * Both directions start with the same filter object and the same cipher object, and encrypted
     * starts true.
     */
    public RecordStream(RecordHandler handler, InputStream input, OutputStream output) {
        this.encrypted = true;
        this.recordHandler = handler;
        this.input = input;
        this.output = output;
        this.pendingReadState = new PassThroughFilter();
        this.pendingWriteState = this.pendingReadState;
        this.recordCipher = new AuthenticatedCipher(this.alertHandler);
        this.activeCipher = this.recordCipher;
        this.setBufferSize(DEFAULT_BUFFER_SIZE);
    }

    /**
     * Checks the length three times: raw input against writeLimit, decrypted data against
     * bufferSize, and filtered data against fragmentLimit; with the default 16384 these are 18432,
     * 17408 and 16384.
     */
    public byte[] readFragment(short contentType, InputStream in, int length) throws IOException {
        checkLimit(length, this.writeLimit, (short)22);
        byte[] fragment = ByteReader4.readFully(length, in);
        fragment = this.recordCipher.readBlock(this.readSequence++, contentType, fragment, 0, fragment.length);
        checkLimit(fragment.length, this.bufferSize, (short)22);
        OutputStream stream;
        // A filter that returns the buffer itself means no transform, so the copy through
        // outputBuffer is skipped.
        if ((stream = this.pendingReadState.wrapEncrypting(this.outputBuffer)) != this.outputBuffer) {
            stream.write(fragment, 0, fragment.length);
            stream.flush();
            fragment = this.drainBuffer();
        }

        checkLimit(fragment.length, this.fragmentLimit, (short)30);
        // Only type 23 may carry an empty fragment.
        if (fragment.length < 1 && contentType != 23) {
            throw new ProtocolAlertException((short)47);
        } else {
            return fragment;
        }
    }

    public void setAlertHandler(TlsContext handler) {
        this.alertHandler = handler;
        // Each call replaces the fragment reader with a fresh one bound to the given handler.
        this.fragmentReader = new FragmentReader();
        this.fragmentReader.writeTo(handler);
    }

    public void flushOutput() throws IOException {
        this.output.flush();
    }

    /**
     * Resetting lets outputBuffer be reused by the next read or write.
     */
    private byte[] drainBuffer() {
        byte[] data = this.outputBuffer.toByteArray();
        this.outputBuffer.reset();
        return data;
    }

    public void writeRecord(short contentType, byte[] data, int offset, int length) throws IOException {
        if (this.cipherSpec == null) {
            return;
        }
        checkContentType(contentType, (short)80);
        checkLimit(length, this.fragmentLimit, (short)80);
        if (length < 1 && contentType != 23) {
            throw new ProtocolAlertException((short)80);
        } else {
            // Type 22 data reaches the fragment reader before any transform, so this also needs
            // setAlertHandler first.
            if (contentType == 22) {
                this.appendFragment(data, offset, length);
            }

            byte[] payload;
            byte[] sealed;
            OutputStream stream;
            if ((stream = this.pendingWriteState.wrapDecrypting(this.outputBuffer)) == this.outputBuffer) {
                sealed = this.activeCipher.writeBlock(this.writeSequence++, contentType, data, offset, length);
                payload = sealed;
            } else {
                stream.write(data, offset, length);
                stream.flush();
                byte[] transformed = this.drainBuffer();
                // The transformed data may exceed the input by at most 1024 bytes.
                checkLimit(transformed.length, length + 1024, (short)80);
                sealed = this.activeCipher.writeBlock(this.writeSequence++, contentType, transformed, 0, transformed.length);
                payload = sealed;
            }

            checkLimit(sealed.length, this.writeLimit, (short)80);
            // Record header: content type (1 byte), version (2 bytes), length (2 bytes)
            byte[] record = new byte[payload.length + 5];
            ByteReader4.writeContentType(contentType, record, 0);
            // The version written is the one given to setPendingCipherSpec.
            SprmFactory.writeVersion(this.cipherSpec, record, 1);
            ByteReader4.writeLength(payload.length, record, 3);
            System.arraycopy(payload, 0, record, 5, payload.length);
            this.output.write(record);
            this.output.flush();
        }
    }

    public void setBufferSize(int size) {
        this.fragmentLimit = size;
        this.bufferSize = this.fragmentLimit + 1024;
        this.writeLimit = this.bufferSize + 1024;
    }

    /**
     * Returns the current reader and moves on to the one returned by unwrap.
     */
    public ShortCodec advanceFragments() {
        ShortCodec current = this.fragmentReader;
        this.fragmentReader = this.fragmentReader.unwrap();
        return current;
    }

    public boolean readNextRecord() throws IOException {
        byte[] header;
        // A null header makes this return false without calling the handler.
        if ((header = ByteReader4.readHeader(5, this.input)) == null) {
            return false;
        } else {
            short contentType = ByteReader4.readContentType(header, 0);
            checkContentType(contentType, (short)10);
            ProtocolVersion version;
            if (!this.encrypted) {
                // Before encryption only the high version byte is checked: masking with -256 keeps
                // it, and 768 is 0x0300, so that byte must be 3.
                if ((ByteReader4.readVersion(header, 1) & -256) != 768) {
                    throw new ProtocolAlertException((short)47);
                }
            } else {
                // Otherwise every record must match the first version seen or the one set by
                // setSession.
                version = new ProtocolVersion(ByteReader4.readVersion(header, 1));
                if (this.session == null) {
                    this.session = version;
                } else if (!version.matches(this.session)) {
                    throw new ProtocolAlertException((short)47);
                }
            }

            int length = ByteReader4.readLength(header, 3);
            byte[] fragment = this.readFragment(contentType, this.input, length);
            this.recordHandler.handleRecord(contentType, fragment, 0, fragment.length);
            return true;
        }
    }

    private static void checkLimit(int value, int limit, short alert) throws IOException {
        if (value > limit) {
            throw new ProtocolAlertException(alert);
        }
    }

    /**
     * Returns the size given to setBufferSize, not the bufferSize field.
     */
    public int getBufferSize() {
        return this.fragmentLimit;
    }

    public void finishHandshake() throws IOException {
        // Both directions must already be switched to the staged objects, compared by identity.
        if (this.pendingReadState != this.backupConnectionState || this.pendingWriteState != this.backupConnectionState || this.recordCipher != this.backupSequenceState || this.activeCipher != this.backupSequenceState) {
            throw new ProtocolAlertException((short)40);
        }

        // After clearing, the next switch needs a new setPendingStates.
        this.backupConnectionState = null;
        this.backupSequenceState = null;
    }

    private static void checkContentType(short contentType, short alert) throws IOException {
        // Only types 20 to 24 pass.
        switch(contentType) {
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
                break;
            default:
                throw new ProtocolAlertException(alert);
        }

    }

    public void setSession(ProtocolVersion session) {
        this.session = session;
    }

    public void appendFragment(byte[] data, int offset, int length) {
        this.fragmentReader.update(data, offset, length);
    }

    public void setPendingCipherSpec(ProtocolVersion spec) {
        this.cipherSpec = spec;
    }

    public void resetWriteState() throws IOException {
        // Switches only the write side; the read side switches in activatePendingStates.
        if (this.backupConnectionState != null && this.backupSequenceState != null) {
            this.pendingWriteState = this.backupConnectionState;
            this.activeCipher = this.backupSequenceState;
            this.writeSequence = 0L;
        } else {
            throw new ProtocolAlertException((short)40);
        }
    }

    public ShortCodec getFragments() {
        return this.fragmentReader;
    }

    public void skipFragment() {
        this.fragmentReader = this.fragmentReader.duplicate();
    }

    public void closeQuietly() {
        try {
            this.input.close();
        } catch (IOException ignored) {
            // closing errors are ignored
        }

        // Output is closed even if closing input fails.
        try {
            this.output.close();
        } catch (IOException ignored) {
            // closing errors are ignored
        }

    }

    public void activatePendingStates() throws IOException {
        if (this.backupConnectionState != null && this.backupSequenceState != null) {
            this.pendingReadState = this.backupConnectionState;
            this.recordCipher = this.backupSequenceState;
            this.readSequence = 0L;
        } else {
            throw new ProtocolAlertException((short)40);
        }
    }

    public ProtocolVersion getSession() {
        return this.session;
    }
}

package com.spire.ms.System.Security.Cryptography;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

/**
 * A hash function fed block by block: {@link #hashCore} takes data, {@link #hashFinal} ends the
 * hash and {@link #initialize} starts a new one. A subclass overrides either {@link #hashFinal}
 * or {@link #computeHash()}; each falls back on the other.
 */
public abstract class HashAlgorithm {
    /** The hash size in bits; subclasses set one of these three. */
    protected int hashSizeValue;
    protected int HashSizeValue;
    protected int hashSize;
    /** The last hash computed. */
    protected byte[] hashValue;
    /** 0 before any data of the current hash was taken, 1 after. */
    protected int state;
    private boolean disposed;

    protected HashAlgorithm() {
    }

    /**
     * The algorithm for a name: SHA1 (the default, also for null), MD5, SHA256, SHA384 or SHA512,
     * with or without a "System.Security.Cryptography." prefix or a dash.
     */
    public static HashAlgorithm create() {
        return create(null);
    }

    public static HashAlgorithm create(String name) {
        // Upper-cased in the root locale: under a Turkish locale "i" would become a dotted
        // capital, and names such as "HashAlgorithm" or the "Security" prefix would stop matching.
        String n = name == null ? "SHA1" : name.trim().toUpperCase(java.util.Locale.ROOT);
        if (n.startsWith("SYSTEM.SECURITY.CRYPTOGRAPHY.")) {
            n = n.substring("SYSTEM.SECURITY.CRYPTOGRAPHY.".length());
        }
        // Dashes are dropped anywhere, so "sha-256", "SHA-256" and "SHA256" all match.
        n = n.replace("-", "");
        switch (n) {
            case "SHA":
            case "SHA1":
            case "SHA1CRYPTOSERVICEPROVIDER":
            case "SHA1MANAGED":
            case "HASHALGORITHM":
                return new SHA1CryptoServiceProvider();
            case "MD5":
            case "MD5CRYPTOSERVICEPROVIDER":
                return new MD5CryptoServiceProvider();
            case "SHA256":
            case "SHA256MANAGED":
                return new SHA256Managed();
            case "SHA384":
            case "SHA384MANAGED":
                return new JdkHashAlgorithm("SHA-384");
            case "SHA512":
            case "SHA512MANAGED":
                return new JdkHashAlgorithm("SHA-512");
            default:
                // Unknown names give null, not an exception, so callers must check.
                return null;
        }
    }

    public static HashAlgorithm forName(String name) {
        return create(name);
    }

    public abstract void hashCore(byte[] array, int ibStart, int cbSize);

    /** Ends the hash; by default what {@link #computeHash()} gives. */
    public byte[] hashFinal() {
        // A subclass that overrides neither this nor computeHash() recurses without end.
        return computeHash();
    }

    /** Ends the hash of the data taken so far; by default what {@link #hashFinal()} gives. */
    public byte[] computeHash() {
        return hashFinal();
    }

    public void initialize() {
    }

    public int getHashSize() {
        // The first nonzero of the three size fields in this order; 0 if none is set.
        if (this.hashSizeValue != 0) {
            return this.hashSizeValue;
        }
        return this.HashSizeValue != 0 ? this.HashSizeValue : this.hashSize;
    }

    public int getInputBlockSize() {
        return 1;
    }

    public int getOutputBlockSize() {
        return 1;
    }

    public boolean canTransformMultipleBlocks() {
        return true;
    }

    public boolean canReuseTransform() {
        return true;
    }

    /** The hash ended last; fails while a hash is under way. */
    public byte[] getHash() {
        checkDisposed();
        // A state of 1 means transformBlock began a hash that has not ended; hashValue is null
        // before the first hash and after dispose.
        if (this.state != 0 || this.hashValue == null) {
            throw new IllegalStateException("Hash must be finalized before the hash value is retrieved.");
        }
        // A copy, so a caller cannot change the stored hash.
        return this.hashValue.clone();
    }

    public byte[] computeHash(byte[] buffer) {
        if (buffer == null) {
            throw new NullPointerException("buffer");
        }
        return computeHash(buffer, 0, buffer.length);
    }

    public byte[] computeHash(byte[] buffer, int offset, int count) {
        checkDisposed();
        if (buffer == null) {
            throw new NullPointerException("buffer");
        }
        // Written as a subtraction so that offset plus count cannot overflow: offset 10 and count
        // Integer.MAX_VALUE is refused, not wrapped negative.
        if (offset < 0 || count < 0 || count > buffer.length - offset) {
            throw new IndexOutOfBoundsException("offset or count");
        }
        // Data already fed through transformBlock and not yet ended becomes part of this hash too.
        hashCore(buffer, offset, count);
        return finish();
    }

    public byte[] computeHashRange(byte[] buffer, int offset, int count) {
        return computeHash(buffer, offset, count);
    }

    public byte[] computeHash(InputStream input) {
        checkDisposed();
        byte[] buffer = new byte[4096];
        try {
            int n;
            // A read of 0 ends the loop just as -1 does. The stream is not closed.
            while ((n = input.read(buffer, 0, buffer.length)) > 0) {
                hashCore(buffer, 0, n);
            }
        } catch (IOException e) {
            // On failure the bytes read so far stay in the hash under way; reset clears them.
            throw new UncheckedIOException(e);
        }
        return finish();
    }

    public byte[] computeHashStream(InputStream input) {
        return computeHash(input);
    }

    private byte[] finish() {
        // hashFinal must run before initialize, which throws away the engine's state.
        this.hashValue = hashFinal();
        byte[] result = this.hashValue.clone();
        // The next computeHash or transformBlock starts from an empty hash.
        initialize();
        this.state = 0;
        return result;
    }

    /** Hashes a block and copies it to the output, if one is given; returns the count. */
    public int transformBlock(byte[] input, int inputOffset, int inputCount, byte[] output, int outputOffset) {
        checkDisposed();
        if (input == null) {
            throw new NullPointerException("inputBuffer");
        }
        if (inputOffset < 0 || inputCount < 0 || inputCount > input.length - inputOffset) {
            throw new IndexOutOfBoundsException("inputOffset or inputCount");
        }
        // Set before hashing: from here on getHash fails and a keyed hash refuses a new key.
        this.state = 1;
        hashCore(input, inputOffset, inputCount);
        // The block is hashed before the copy, so an output too small throws with the block
        // already in the hash. The copy is skipped only when output is the very same region as
        // input.
        if (output != null && (input != output || inputOffset != outputOffset)) {
            System.arraycopy(input, inputOffset, output, outputOffset, inputCount);
        }
        return inputCount;
    }

    /** Hashes the last block and ends the hash; returns a copy of the block. */
    public byte[] transformFinalBlock(byte[] input, int inputOffset, int inputCount) {
        checkDisposed();
        if (input == null) {
            throw new NullPointerException("inputBuffer");
        }
        if (inputOffset < 0 || inputCount < 0 || inputCount > input.length - inputOffset) {
            throw new IndexOutOfBoundsException("inputOffset or inputCount");
        }
        hashCore(input, inputOffset, inputCount);
        this.hashValue = hashFinal();
        // An empty block gives an empty array.
        byte[] copy = new byte[inputCount];
        System.arraycopy(input, inputOffset, copy, 0, inputCount);
        // The hash is taken before initialize clears the engine; the state must drop to 0 for
        // getHash to work.
        this.state = 0;
        initialize();
        return copy;
    }

    public int hashBlock(byte[] input, int inputOffset, int inputCount, byte[] output, int outputOffset) {
        return transformBlock(input, inputOffset, inputCount, output, outputOffset);
    }

    public byte[] hashFinalBlock(byte[] input, int inputOffset, int inputCount) {
        return transformFinalBlock(input, inputOffset, inputCount);
    }

    public byte[] getHashValue() {
        return getHash();
    }

    public byte[] hashRange(byte[] buffer, int offset, int count) {
        return computeHash(buffer, offset, count);
    }

    /** Drops the hash under way and starts a new one. */
    public void reset() {
        // The last finished hash stays readable through getHash.
        initialize();
        this.state = 0;
    }

    public void clear() {
        dispose();
    }

    public void dispose() {
        // Only the stored array is zeroed; copies handed out earlier keep their bytes.
        if (this.hashValue != null) {
            java.util.Arrays.fill(this.hashValue, (byte) 0);
        }
        this.hashValue = null;
        this.disposed = true;
    }

    private void checkDisposed() {
        if (this.disposed) {
            throw new IllegalStateException("Cannot access a disposed object.");
        }
    }
}

/*
 * Collects written bytes in a digest and, in encryption mode, runs the finished hash through a
 * block engine; in decryption mode it hands caller bytes to the engine's decryptBlock instead.
 * init must come first: it fixes the mode, checks the key kind against it, clears the digest and
 * sets up the engine.
 */
package com.spire.pdf.packages;

public class CipherWriter {
    private final BlockCipher2          engine;
    private final Digest buffer;
    /**
     * Set by init; decides which of processBytes and doFinal may run, the other throws
     * IllegalStateException.
     */
    private boolean forEncryption;

    /**
     * @param engine the engine to use.
     * @param buffer the digest that collects the written bytes.
     */
    public CipherWriter(BlockCipher2 engine, Digest buffer) {
        this.engine = engine;
        this.buffer = buffer;
    }

    public void writeByte(byte b) {
        buffer.update(b);
    }

    public void writeBytes(byte[] inBytes, int inOff, int inLen) {
        buffer.update(inBytes, inOff, inLen);
    }

    public void reset() {
        buffer.reset();
    }

    public void init(boolean forEncryption, CipherParameters param) {
        this.forEncryption = forEncryption;
        
        CipherParameters  parameter = null;
        
        // The ParametersWithRandom wrapper is unwrapped only for the key check; the engine still
        // receives the original param.
        if (param instanceof ParametersWithRandom) {
            ParametersWithRandom rParam = (ParametersWithRandom)param;
            parameter = rParam.getSource();
        } else {
            parameter = param;
        }
        // Encryption mode refuses a key whose isPrivate is true, while decryption mode requires
        // one.
        if (forEncryption && (((ContextBase)parameter).isPrivate())) {
            throw new IllegalArgumentException(SafeRunner.unscramble(""));
        }
        if (!forEncryption && !(((ContextBase)parameter).isPrivate())) {
            throw new IllegalArgumentException(GlyphMap.message(""));
        }

        // Clears bytes written before init so the hash covers only data written after it.
        reset();
        
        engine.init(forEncryption, param);
    }

    public byte[] processBytes(final byte[] plainText)     {
        if (forEncryption) {
            throw new IllegalStateException(SafeRunner.unscramble(""));
        }
        try {
            return engine.decryptBlock(plainText);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    public byte[] doFinal() {
        
        if (!forEncryption) {
            throw new IllegalStateException(MessageCatalog4.getMessage(""));
        }
        
        // Sized from the digest so doFinal fills the whole array from offset 0.
        byte[] hash = new byte[buffer.getDigestSize()];
        buffer.doFinal(hash, 0);
        try {
            return engine.encryptBlock(hash);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}

/*
 * Implements DSA signing and verification on top of a DsaCore, with SHA-1 hashing for the
 * data-based methods and optional storing of the key in a KeyPairStore. The constructors fix the
 * legal key sizes, create the core and subscribe to its events. When a BuilderTag is supplied, a
 * key already held in the store is imported at once. When the core raises an event and hashEnabled
 * is set, the current key is exported and written to the store, at most once, because keyImported
 * then blocks further writes. signData, signRange, signStream and verifyData hash their input with
 * SHA-1 first, while signNamed, verifyNamed, createSignature and verifySignature hand their bytes
 * to the core unchanged.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Security.Cryptography.DSA;
import com.spire.ms.System.Security.Cryptography.SHA1;

public final class DsaSignature extends DSA implements ByteSink2
{
    private static final  int                       BUILDER_TAG_ID  = 13;
    
    /**
     * Gates private-key export in exportParameters.
     */
    private               boolean               exportAllowed = true;
    private               DsaCore                    core;
    private               KeyPairStore               engine;
    /**
     * Becomes true once key data has been loaded from or written to the store; it stops
     * processEvent from writing again and helps dispose decide whether to close the store.
     */
    private               boolean                  keyImported;
    private               boolean               hashEnabled;
    private               boolean               disposed;

    /**
     * Lets code outside the class route an event into the private processEvent handler.
     */
    public static void dispatchEvent(DsaSignature signature, Object src, DsaEvent event)
    {
        signature.processEvent(src, event);
    }
    
    public boolean verifyData(byte[] data, byte[] signature)
    {
        byte[] hash = SHA1.create().computeHash(data);
        return core.verify(hash, signature);
    }
    
    public boolean verifyNamed(byte[] data, String sha, byte[] signature)
    {
        if(sha == null)
            sha = "SHA1";
        
        // Only names for which indexOfFlagEngine reports SHA1 at position 0 pass; the data is then
        // taken to be the hash already and is not hashed again.
        if(StringHelper.indexOfFlagEngine(sha,"SHA1", true,ContextHolder.getCachedInvariant()) != 0)
            throw new CryptoException(ErrorMessages29.getMessage(ProtocolState.xorTransform("")));
        return core.verify(data, signature);
    }
    
    public DsaSignature()
    {
        this(1024);
    }

    public DsaSignature(BuilderTag builderTag)
    {
        this(1024, builderTag);
    }
    
    public DsaSignature(int keySizeInBits)
    {
        this(keySizeInBits, null);
    }

    public DsaSignature(int keySizeInBits, BuilderTag builderTag)
    {
        legalKeySizes = new KeySizeRange[1];
        // Legal key sizes run from 512 to 1024 bits in steps of 64, for example 576 or 960; they
        // are set before setKeySize is called.
        legalKeySizes[0] = new KeySizeRange(512, 1024, 64);
        setKeySize(keySizeInBits);

        core = new DsaCore(keySizeInBits);
        // The listener forwards every core event to processEvent, which may store the key.
        core.listeners.add(new KeyGeneratedListener()
        {
            @Override
            public void onEvent(Object src, DsaEvent event)
            {
                processEvent(src, event);
            }
        });

        // A supplied tag turns key storing on; with the default tag built below it stays off until
        // setHashEnabled(true) is called.
        hashEnabled = builderTag != null;

        if (builderTag == null)
        {
            builderTag = new BuilderTag(BUILDER_TAG_ID);
            engine = new KeyPairStore(builderTag);
        }
        else
        {
            engine = new KeyPairStore(builderTag);
            engine.init();
            // A seed in the store marks a saved key; it is imported and flagged so that
            // processEvent will not overwrite it.
            if (engine.getSeed() != null)
            {
                keyImported = true;
                importKeyData(engine.getSeed());
            }
        }
    }

    private void processEvent(Object src, DsaEvent event)
    {
        if (hashEnabled && !keyImported)
        {
            // The private part is included unless the core holds only a public key.
            engine.setPayload(exportKeyData(!core.isKeyPublicOnly()));
            engine.finish();
            keyImported = true;
        }
    }

    @Override
    public int getKeySize()
    {
        return core.getSize();
    }

    @Override
    public StreamBase getStream()
    {
        return null;
    }

    public boolean isHashEnabled()
    {
        return hashEnabled;
    }

    @Override
    public String getKeyExchangeAlgorithm()
    {
        return null;
    }

    @Override
    public String getSignatureAlgorithm()
    {
        return "";
    }
    
    public void setHashEnabled(boolean enabled)
    {
        this.hashEnabled = enabled;
    }
    
    @Override
    public void dispose(boolean disposing)
    {
        if (!disposed)
        {
            // The store is closed here only for an imported key while hashEnabled is off; setting
            // disposed makes later calls do nothing.
            if (keyImported && !hashEnabled)
            {
                engine.close();
            }
            if (core != null)
                core.reset();
            disposed = true;
        }
    }

    @Override
    public void write(byte[] encoded)
    {
        if (encoded == null)
            throw new NullArgumentException(ProtocolState.xorTransform(""));
        // For a key of another DSA type, private export is tried first, and any exception falls
        // back to public-only parameters.
        DSA key = DsaUtils.parseKey(encoded);
        if (key instanceof DsaSignature)
            importParameters(key.exportParameters(!((DsaSignature)key).isPublicOnly()).Clone().Clone());
        else
        {
            try
            {
                importParameters(key.exportParameters(true).Clone().Clone());
            }
            catch(Exception exception)
            {
                importParameters(key.exportParameters(false).Clone().Clone());
            }
        }
    }

    @Override
    public byte[] getEncoded(boolean includeParams)
    {
        byte[] encodedKey = null;
        // True selects the private-key encoding and false the public one.
        if (includeParams)
            encodedKey =  DsaUtils.encodePrivate(this);
        else
           encodedKey = DsaUtils.encodePublic(this);
        
        return encodedKey;
    }

    public byte[] signData(byte[] data)
    {
        byte[] hash = SHA1.create().computeHash(data);
        return core.sign(hash);
    }

    public byte[] signRange(byte[] data, int offset, int count)
    {
        byte[] hash = SHA1.create().computeHashRange(data, offset, count);
        return core.sign(hash);
    }

    public byte[] signStream(java.io.InputStream dataSource)
    {
        byte[] hash = SHA1.create().computeHashStream(dataSource);
        return core.sign(hash);
    }

    public byte[] signNamed(byte[] data, String sha)
    {
        if (StringHelper.indexOfFlagEngine(sha, "SHA1", true, ContextHolder.getCachedInvariant()) != 0)
            throw new CryptoException(ErrorMessages29.getMessage(BrushStyles.decodeString("")));
        return core.sign(data);
    }

    @Override
    public byte[] createSignature(byte[] hash)
    {
        return core.sign(hash);
    }

    @Override
    public boolean verifySignature(byte[] hash, byte[] signature)
    {
        return core.verify(hash, signature);
    }

    public boolean isPublicOnly()
    {
        return core.isKeyPublicOnly();
    }

    @Override
    public DsaParameters exportParameters(boolean includePrivate)
    {
        // Private parameters can be refused through exportAllowed, while public ones always pass
        // through to the core.
        if (includePrivate && !exportAllowed)
            throw new CryptoException(ErrorMessages29.getMessage(BrushStyles.decodeString("")));

        return core.exportParameters(includePrivate);
    }

    @Override
    public void importParameters(DsaParameters parameters)
    {
        core.importParameters(parameters.Clone());
    }
}

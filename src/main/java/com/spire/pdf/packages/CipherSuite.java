/*
 * Base for a cipher suite whose behaviour is chosen by the inherited suiteId, which must be one of
 * the nine ids from 49178 to 49186. It keeps the key block and MAC key, through ByteArrays.copy,
 * and hands both to every credentials object it creates. It also adds the key block to the
 * extension table it reports. An id outside the nine makes createCipherSpec and
 * getDefaultParameters throw ProtocolAlertException with code 80.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.util.Hashtable;

public abstract class CipherSuite extends CipherSpecBase
{
    
    public static final Integer defaultTag = ExtensionKeys.EXTENSION_TAG;
    
    public byte[] keyBlock;
    
    public byte[] macKey;
    
    @Override
    public BlockStream createCipherSpec()
        throws IOException
    {
        
        // Ids come in three consecutive triples, and the triple picks the first decode argument:
        // 49178–49180 give 7, 49181–49183 give 8 and 49184–49186 give 9; the second argument is 2
        // in every case.
        switch (suiteId)
        {
            case 49178 :
                // fall through
            case 49179 :
                // fall through
            case 49180 :
                return decoder.decode(input, 7, 2);
                
            case 49181 :
                // fall through
            case 49182 :
                // fall through
            case 49183 :
                return decoder.decode(input, 8, 2);
                
            case 49184 :
                // fall through
            case 49185 :
                // fall through
            case 49186 :
                return decoder.decode(input, 9, 2);
                
        }
        
        throw new ProtocolAlertException((short) 80);
    }
    
    @Override
    public int[] getSupportedGroups()
    {
        // Advertises the single value 49182, whatever suiteId is.
        return new int[] { 49182 };
    }
    
    public CipherSuite(final StreamDecoder3 decoder, final byte[] keyBlock, final byte[] macKey)
    {
        super(decoder);
        this.keyBlock = ByteArrays.copy(keyBlock);
        this.macKey = ByteArrays.copy(macKey);
    }
    
    /**
     * Runs the superclass no-argument constructor, so no decoder is passed on as the other
     * constructor does.
     */
    public CipherSuite(final byte[] cipherKey, final byte[] macKey)
    {
        this.keyBlock = ByteArrays.copy(cipherKey);
        this.macKey = ByteArrays.copy(macKey);
    }
    
    @Override
    public Hashtable getExtensions()
        throws IOException
    {
        // Works on a copy of the superclass table, then adds the key block under the extension
        // key.
        Hashtable extensions = ExtensionUtils.copyExtensions(super.getExtensions());
        ExtensionKeys.putExtension(extensions, keyBlock);
        return extensions;
    }
    
    @Override
    public KeyExchangeBase getDefaultParameters()
        throws IOException
    {
        // Grouped by position within each triple rather than by triple: the first id of a triple
        // gives 21, the second 23 and the third 22. So 49182 yields credentials of type 23, while
        // its cipher spec decodes with 8.
        switch (suiteId)
        {
            case 49178 :
                // fall through
            case 49181 :
                // fall through
            case 49184 :
                return createCredentials(21);
                
            case 49179 :
                // fall through
            case 49182 :
                // fall through
            case 49185 :
                return createCredentials(23);
                
            case 49180 :
                // fall through
            case 49183 :
                // fall through
            case 49186 :
                return createCredentials(22);
        }
        
        throw new ProtocolAlertException((short) 80);
    }
    
    @Override
    public void checkExtensions(final Hashtable props)
        throws IOException
    {
        
        // the result of the check is not acted upon
        if (!ByteReader4.hasEntry(props, ExtensionKeys.EXTENSION_TAG, (short) 47))
        {
            
        }
    }
    
    /**
     * Combines the requested type with the inherited keySize and this suite's key block and MAC
     * key.
     */
    public KeyExchangeBase createCredentials(final int type)
    {
        return new KeyedCredentials(type, keySize, keyBlock, macKey);
    }
    
}

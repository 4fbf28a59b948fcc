/*
 * Wraps another CipherHandler so that decoded blocks reach it unchanged; only the decrypt
 * direction works. The owner surface and text state are kept but not consulted when forwarding.
 */
package com.spire.pdf.packages;

/**
 * Forwards decoded blocks to another handler.
 */
public class DelegatingWriter implements CipherHandler
{
    public DelegatingWriter(BitmapSurface owner, TextState info, CipherHandler cipher)
    {
        this.cipher = cipher;
        this.owner = owner;
        this.info = info;
    }

    @Override
    public void decrypt(Rect area, byte[] buffer, BlockOptions options,
			BlockOptions bounds)
    {
        // The byte buffer goes on as the same reference, while the area and both option values go
        // through Clone.
        cipher.decrypt(area.Clone(), buffer, options.Clone(), bounds.Clone());
	}

    @Override
	public void encrypt(Rect area, byte[] buffer, BlockOptions options,
			BlockOptions bounds, CodecContext operation)
	{
    	// Encrypting always throws, so this wrapper can only sit on the read path.
    	throw new NotSupportedException2();
	}

    
    private BitmapSurface owner;
    private TextState info;
    private CipherHandler cipher;
}

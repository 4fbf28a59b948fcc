/*
 * Wraps another ElementSet and forwards every interface call to it, so a subclass overrides only
 * the calls it needs to change. The one addition is cachedValue. After reset and storeWords have
 * passed through to the wrapped object, it is refreshed from getState. Because a subclass may
 * override getState, the cache holds whatever state that override reports right after those two
 * calls.
 */
package com.spire.pdf.packages;

public abstract class BaseStream implements ElementSet
{
	/**
	 * Holds the getState result taken after the last reset or storeWords, and stays 0 until one of
	 * them is called.
	 */
	public int cachedValue = 0;
    /**
     * The wrapped object that receives every call; it is set only by the constructor, and a null
     * here makes every method fail.
     */
    public ElementSet delegate;
    
	@Override
	public int getBufferSize() 
	{
		return delegate.getBufferSize();
	}

	public BaseStream(ElementSet stream)
    {
    	delegate = stream;
    }
	
	@Override
	public int combine(int transform, int offset) 
	{
		return delegate.combine(transform, offset);
	}

	@Override
	public int getChecksum() 
	{
		return delegate.getChecksum();
	}
	
	@Override
	public ImageTile decryptBlock(ImageTile data)
	{
		return delegate.decryptBlock(data);
	}

	@Override
	public int getFlags() 
	{
		return delegate.getFlags();
	}

	@Override
	public void reset() 
	{
		delegate.reset();
		// Read after the delegate call, so the cache holds the state that reset just produced, not
		// the state from before it.
		cachedValue = getState();
	}

	@Override
	public void storeWords(int keys, int indices) 
	{
		delegate.storeWords(keys, indices);
		cachedValue = getState();
	}

	@Override
	public int shiftRight(int bits) 
	{
		return delegate.shiftRight(bits);
	}

	@Override
	public int getKeyLength() 
	{
		return delegate.getKeyLength();
	}

	@Override
	public ImageTile encryptBlock(ImageTile data) 
	{
		return delegate.encryptBlock(data);
	}

	@Override
	public int mixWord(int value) 
	{
		return delegate.mixWord(value);
	}

	@Override
	public int substitute(int state) 
	{
		return delegate.substitute(state);
	}

	@Override
	public int getStatus() 
	{
		return delegate.getStatus();
	}

	@Override
	public int getIndex(int offset) 
	{
		return delegate.getIndex(offset);
	}

	@Override
	public int getRounds() 
	{
		return delegate.getRounds();
	}

	@Override
	public int getOffset() 
	{
		return delegate.getOffset();
	}

	@Override
	public int getCounter() 
	{
		return delegate.getCounter();
	}

	@Override
	public int getBlockSize() 
	{
		return delegate.getBlockSize();
	}

	@Override
	public int shiftLeft(int bits) 
	{
		return delegate.shiftLeft(bits);
	}

	@Override
	public int getPosition() 
	{
		return delegate.getPosition();
	}

	@Override
	public int getMode() 
	{
		return delegate.getMode();
	}

	@Override
	public int getIvLength() 
	{
		return delegate.getIvLength();
	}

	@Override
	public int readWord(int keyLength)
	{
		return delegate.readWord(keyLength);
	}

	@Override
	public int lookupSbox(int value) 
	{
		return delegate.lookupSbox(value);
	}

	@Override
	public int xorWords(int a, int b) 
	{
		return delegate.xorWords(a, b);
	}

	@Override
	public int getState()
	{
		return delegate.getState();
	}

	
}

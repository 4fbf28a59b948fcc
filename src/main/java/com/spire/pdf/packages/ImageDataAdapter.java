/*
 * Wraps another ElementSet and passes each of its methods straight to it, returning the source's
 * result unchanged. A subclass overrides only the calls it alters, and every other call still
 * reaches the same source, so the filter and its source share one state.
 */
package com.spire.pdf.packages;

/**
 * Base of image-data filters: every member of {@link ElementSet} is passed on to the source the
 * filter reads from; subclasses override the ones they change.
 */
public abstract class ImageDataAdapter implements ElementSet
{
	/**
	 * Set once by the constructor and never replaced. It is not checked for null, so a null source
	 * fails with NullPointerException at the first forwarded call.
	 */
	protected final ElementSet imageSource;

	protected ImageDataAdapter(ElementSet imageSource)
	{
		this.imageSource = imageSource;
	}

	/**
	 * Resetting the filter resets the source itself, not a copy.
	 */
	@Override
	public void reset()
	{
		this.imageSource.reset();
	}

	@Override
	public int getBlockSize()
	{
		return this.imageSource.getBlockSize();
	}

	@Override
	public int readWord(int index)
	{
		return this.imageSource.readWord(index);
	}

	@Override
	public int mixWord(int value)
	{
		return this.imageSource.mixWord(value);
	}

	@Override
	public int getRounds()
	{
		return this.imageSource.getRounds();
	}

	@Override
	public int lookupSbox(int index)
	{
		return this.imageSource.lookupSbox(index);
	}

	@Override
	public int substitute(int value)
	{
		return this.imageSource.substitute(value);
	}

	@Override
	public int getState()
	{
		return this.imageSource.getState();
	}

	@Override
	public int shiftLeft(int count)
	{
		return this.imageSource.shiftLeft(count);
	}

	@Override
	public int shiftRight(int count)
	{
		return this.imageSource.shiftRight(count);
	}

	/**
	 * The result is whatever block the source returns, which need not be the block passed in.
	 */
	@Override
	public ImageTile encryptBlock(ImageTile block)
	{
		return this.imageSource.encryptBlock(block);
	}

	@Override
	public ImageTile decryptBlock(ImageTile block)
	{
		return this.imageSource.decryptBlock(block);
	}

	@Override
	public int getKeyLength()
	{
		return this.imageSource.getKeyLength();
	}

	@Override
	public int combine(int high, int low)
	{
		return this.imageSource.combine(high, low);
	}

	@Override
	public int getIvLength()
	{
		return this.imageSource.getIvLength();
	}

	@Override
	public int getStatus()
	{
		return this.imageSource.getStatus();
	}

	@Override
	public int getBufferSize()
	{
		return this.imageSource.getBufferSize();
	}

	@Override
	public int getChecksum()
	{
		return this.imageSource.getChecksum();
	}

	@Override
	public int xorWords(int first, int second)
	{
		return this.imageSource.xorWords(first, second);
	}

	@Override
	public int getPosition()
	{
		return this.imageSource.getPosition();
	}

	@Override
	public int getCounter()
	{
		return this.imageSource.getCounter();
	}

	@Override
	public int getMode()
	{
		return this.imageSource.getMode();
	}

	@Override
	public int getFlags()
	{
		return this.imageSource.getFlags();
	}

	@Override
	public int getOffset()
	{
		return this.imageSource.getOffset();
	}

	/**
	 * Stores go directly into the source, so later reads through this adapter or through the
	 * source itself see the stored value.
	 */
	@Override
	public void storeWords(int index, int value)
	{
		this.imageSource.storeWords(index, value);
	}

	@Override
	public int getIndex(int index)
	{
		return this.imageSource.getIndex(index);
	}
}

/*
 * Wraps a DataCipher engine as a resettable, copyable digest. Every update, finish and reset call
 * passes straight to the one engine held in state, and the digest size and count are read from it.
 * Each constructor creates its own engine; the main one then initializes it with null parameters.
 */
package com.spire.pdf.packages;

/**
 * Message digest that delegates its work to a block-based core engine.
 */
public class BlockDigest2 implements CountableSource,Copyable {  
	public final static int MIN_BLOCK_SIZE = 256;
	public final static int MAX_BLOCK_SIZE = 512;
	public final static int LARGE_BLOCK_SIZE = 1024;
	/** the core engine */
	private DataCipher state;
	
	@Override
	public String getAlgorithmName()
	{
		// The name is built from the block size and the output length, each multiplied by 8. For
		// example, a 64-byte block and a 32-byte output give the numbers 512 and 256.
		return 
                        TextHelper.decodeText("")
				+ (state.getBlockSize() * 8)
                                + ""
                                + (state.getLength() * 8);
	}

	@Override
	public int getDigestSize()
	{
		return state.getLength();
	}

    @Override
    public int doFinal(byte[] hash, int offset)
	{
		return state.doFinal(hash, offset);
	}

	@Override
    public void update(byte b)
	{
		state.updateByte(b);
	}

	@Override
    public void update(byte[] data, int offset, int length)
	{
		state.update(data, offset, length);
	}

	@Override
    public void reset()
	{
		state.reset();
	}
	
	@Override
    public Copyable copy()
	{
		return new BlockDigest2(this);
	}
	
	@Override
    public void copyFrom(Copyable o)
	{
		// The cast throws ClassCastException when o is not a BlockDigest2. Only the engine is
		// updated, in place, from the other digest's engine.
		BlockDigest2 d = (BlockDigest2)o;
		state.copyFrom(d.state);
	}

	/**
	 * Copy constructor.
	 */
	public BlockDigest2(BlockDigest2 t)
	{
		// The copy gets its own new engine object built from the source engine, rather than
		// sharing t.state.
		state = new DataCipher(t.state);
	}
	
	/**
	 * Creates the digest and initializes it without parameters.
	 */
	public BlockDigest2(
            int blockSize,
			int logMessageSize)
	{
		this.state = new DataCipher(blockSize, logMessageSize);
		// Passing null to setParameters runs the engine's initialize step before any update. A
		// later setParameters call runs initialize again with the given table.
		setParameters(null);
	}
	
	public void setParameters(ParameterTable params)
	{
		state.initialize(params);
	}
	
	@Override
    public int getCount()
	{
		// This returns the engine's block size, not a count of bytes processed.
		return state.getBlockSize();
	}
}

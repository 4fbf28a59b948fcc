/*
 * XOR stream cipher. init hands the key to setKey, which expands it into a 256-word state table
 * through mixWords and runs one generateBlock. processBytes and returnByte then XOR each input
 * byte with a 1024-byte keystream. Each time the keystream position wraps to zero, generateBlock
 * advances the state and refills keyWords, which are converted to bytes big-endian. Encryption and
 * decryption are the same call, and all state lives in the instance, so one object serves one
 * stream at a time.
 */
package com.spire.pdf.packages;

/*
 * Stream cipher that XORs data with a keystream generated from the key.
 */
public class KeyStreamCipher implements BlockCipher8 {

	/**
	 * Used as a shift exponent, not as a word count: TABLE_SIZE is 1 << 8 = 256 words.
	 */
	private final int SEED_WORDS = 8;
	private final int TABLE_SIZE = (1 << SEED_WORDS);
	private int[] state	= null;
	private int[] keyWords = null;
	/**
	 * mixValue, accumulator and counter are the running registers of generateBlock; counter grows
	 * by one per block.
	 */
	private int mixValue = 0;
	private int accumulator = 0;
	private int counter = 0;
	private int keystreamIndex = 0;
	/**
	 * One block of 256 words yields 256 * 4 = 1024 keystream bytes, and keystreamIndex stays
	 * within 0..1023.
	 */
	private byte[] keystream = new byte[TABLE_SIZE * 4];
	private byte[] keyBytes = null;
	private boolean initialized = false;

	/**
	 * Produces one block. For each of the 256 positions, the mix register is shifted by a step
	 * chosen from i mod 4 and has the word 128 slots away added to it; it is then folded into a
	 * new state word, and the output word is stored in keyWords at the same index.
	 */
	private void generateBlock()
	{
		int i, j;
		int z;
		int k = 0;

		this.counter++;

		this.accumulator = this.accumulator + this.counter;

		for (i = 0; i < TABLE_SIZE; i++)
		{
			// Cycles through the four shift steps; for example i = 5 gives j = 1, the right shift
			// by 6.
			j = i & 3;

			int k2 = this.state[k];
			switch (j)
			{
				case 0:
					this.mixValue ^= mixValue << 13;
					break;
				case 1:
					this.mixValue ^= mixValue >>> 6;
					break;
				case 2:
					this.mixValue ^= mixValue << 2;
					break;
				case 3:
					this.mixValue ^= mixValue >>> 16;
					break;
			}
			// Index of the word half a table away, wrapping; k = 200 gives z = 72.
			z = (k + 128) & 0xFF;
			this.mixValue += this.state[z];

			// Takes bits 2..9 of the old word, so the index is always within 0..255.
			int mixed = this.state[(k2 >>> 2) & 0xFF] + this.mixValue + this.accumulator;
			this.state[k] = mixed;

			// uses the state word as it was before this step
			this.accumulator = this.state[(mixed >>> 10) & 0xFF] + k2;
			this.keyWords[k++] = this.accumulator;
		}
	}

	/**
	 * Zeroes all state, then loads the key into keyWords as little-endian ints, four bytes per
	 * word.
	 */
	private void setKey(byte[] key)
	{
		this.keyBytes = key;

		if (this.state == null)
		{
			this.state = new int[(TABLE_SIZE)];
		}

		if (this.keyWords == null)
		{
			this.keyWords = new int[(TABLE_SIZE)];
		}

		for (int i = 0; i < TABLE_SIZE; i++)
		{
			this.state[i] = (this.keyWords[i] = 0);
		}

		this.counter = (this.accumulator = (this.mixValue = 0));
		this.keystreamIndex = 0;

		int k = 0;
		// Copies the key into a buffer that readIntLittleEndian reads in whole words; a 16-byte
		// key, for example, gives four words.
		byte[] abyte = new byte[key.length + (key.length & 3)];
		System.arraycopy(key, 0, abyte, 0, key.length);
		for (int i = 0; i < abyte.length;)
		{
			this.keyWords[(k++)] = ByteOrderUtil.readIntLittleEndian(abyte, i);
			i += 4;
		}
		// The eight session words start from one fixed constant and are mixed four times before
		// any key material is added.
		int[] session = new int[8];
		for (int i = 0; i < 8; i++)
		{
			session[i] = -1640531527;
		}
		for (int i = 0; i < 4; i++)
		{
			mixWords(session);
		}
		// Makes two passes over the table, eight words at a time. Pass 0 adds key words and pass 1
		// adds the state written by pass 0, and the session carries over between chunks and
		// passes.
		for (int j = 0; j < 2; j++)
		{
			for (int i = 0; i < TABLE_SIZE; i += 8)
			{
				for (k = 0; k < 8; k++)
				{
					int tmp46_45 = k;
					int[] tmp46_44 = session;
					tmp46_44[tmp46_45] = (tmp46_44[tmp46_45] + (j < 1 ? this.keyWords[(i + k)] : this.state[(i + k)]));
				}
				mixWords(session);
				for (k = 0; k < 8; k++) {
					this.state[(i + k)] = session[k];
				}
			}
		}
		// keystreamIndex is still 0 here, so the first processed byte generates another block
		// before any keyWords are used.
		generateBlock();
		this.initialized = true;
	}

	private void mixWords(int[] x)
	{
		int a = x[0];
		int b = x[1];
		int c = x[2];
		int d = x[3];
		int e = x[4];
		int f = x[5];
		int g = x[6];
		int h = x[7];

		a ^= b << 11;
		d += a;
		b += c;
		b ^= c >>> 2;
		e += b;
		c += d;
		c ^= d << 8;
		f += c;
		d += e;
		d ^= e >>> 16;
		g += d;
		e += f;
		e ^= f << 10;
		h += e;
		f += g;
		f ^= g >>> 4;
		a += f;
		g += h;
		g ^= h << 8;
		b += g;
		h += a;
		h ^= a >>> 9;
		c += h;
		a += b;

		x[0] = a;
		x[1] = b;
		x[2] = c;
		x[3] = d;
		x[4] = e;
		x[5] = f;
		x[6] = g;
		x[7] = h;
	}

	public KeyStreamCipher() {
		this.state = null;
		this.keyWords = null;
		this.mixValue = 0;
		this.accumulator = 0;
		this.counter = 0;
		this.keystreamIndex = 0;
		this.keystream = new byte[TABLE_SIZE * 4];
		this.keyBytes = null;
		this.initialized = false;

	}


	@Override
	public String getAlgorithmName() {
		return KeyStrings.decode("");
	}


	@Override
	public void init(boolean forEncryption, CipherParameters params) {
		if (!(params instanceof KeyParameter)) {
			throw new IllegalArgumentException(MessageText.getText("") + params.getClass().getName());
		}

		KeyParameter p = (KeyParameter) params;

		setKey(p.getKey());
	}


	@Override
	public int processBytes(byte[] in, int inOff, int len, byte[] out, int outOff) {
		if (!this.initialized)
			throw new IllegalStateException(getAlgorithmName() + MessageText.getText(""));

		// Both ranges are checked before any byte is written, so a rejected call leaves out and
		// the keystream position unchanged.
		if (inOff + len > in.length) {
			throw new DataLengthException(KeyStrings.decode(""));
		}

		if (outOff + len > out.length) {
			throw new OutputLengthException(MessageText.getText(""));
		}

		for (int i = 0; i < len; i++) {
			// Position 0 means the previous 1024 bytes are used up, or none have been used since
			// setKey, so a fresh block is generated.
			if (this.keystreamIndex == 0) {
				generateBlock();
				this.keystream = ByteOrderUtil.intsToBytesBigEndian(this.keyWords);
			}
			out[i + outOff] = (byte) (this.keystream[this.keystreamIndex] ^ in[i + inOff]);
			this.keystreamIndex += 1;
			// The mask 1023 wraps the index: after the 1024th byte it returns to 0 and triggers
			// the next block.
			this.keystreamIndex &= TABLE_SIZE * 4 - 1;
		}
		return len;
	}


	@Override
	public void reset() {
		setKey(this.keyBytes);
	}


	@Override
	public byte returnByte(byte in) {
		byte out;

		if (this.keystreamIndex == 0) {
			generateBlock();
			this.keystream = ByteOrderUtil.intsToBytesBigEndian(this.keyWords);
		}
		out = (byte) (this.keystream[this.keystreamIndex] ^ in);
		this.keystreamIndex += 1;
		this.keystreamIndex &= TABLE_SIZE * 4 - 1;

		return out;
	}

}

/*
 * Computes a 28-byte digest over 32-bit big-endian words: processBlock stores one word at a time
 * in schedule, and once 16 are held doFinal() expands them to 64 and mixes them into the eight
 * state words. doFinal(out, outOff) calls finish, writes seven state words and resets. State can
 * be copied or encoded to bytes and rebuilt by the byte-array constructor.
 */
package com.spire.pdf.packages;

public class Sha256Digest
	extends BlockDigest
	implements EncodableState
{
	/**
	 * Output size: seven 4-byte words, stateA through stateG; stateH takes part in compression but
	 * is never written out.
	 */
	private static final int DIGEST_LENGTH = 28;

	private int stateA;

	private int stateB;

	private int stateC;

	private int stateD;

	private int stateE;

	private int stateF;

	private int stateG;

	private int stateH;

	/**
	 * Words 0–15 hold the block being collected; doFinal() derives words 16–63 from them.
	 */
	private int[] schedule = new int[64];
	
	private int wordIndex;

	@Override
	public void reset()
	{
		super.reset();
		// Fixed starting state; the schedule is also cleared so nothing carries over between
		// messages.
		stateA = -1056596264;
		stateB = 914150663;
		stateC = 812702999;
		stateD = -150054599;
		stateE = -4191439;
		stateF = 1750603025;
		stateG = 1694076839;
		stateH = -1090891868;

		wordIndex = 0;
		for( int i = 0; i != schedule.length; i++ )
		{
			schedule[i] = 0;
		}
	}

	@Override
	public int getDigestSize()
	{
		return DIGEST_LENGTH;
	}

	public Sha256Digest()
	{
		reset();
	}

	private int rOTR( int x, int n )
	{
		// Rotates right by n; e.g. rOTR(1, 1) gives 0x80000000, the bit shifted out at the bottom
		// returning at the top.
		return ( x >>> n ) | ( x << ( 32 - n ) );
	}

	private int bigSigma0( int x )
	{
		int r1 = rOTR( x, 2 );

		int r2 = rOTR( x, 13 );

		int r3 = rOTR( x, 22 );
		return r1 ^ r2 ^ r3;
	}

	private int bigSigma1( int x )
	{
		int r1 = rOTR( x, 6 );

		int r2 = rOTR( x, 11 );

		int r3 = rOTR( x, 25 );
		return r1 ^ r2 ^ r3;
	}

	private int smallSigma0( int x )
	{
		int r1 = rOTR( x, 7 );

		int r2 = rOTR( x, 18 );

		int r3 = x >>> 3;
		return r1 ^ r2 ^ r3;
	}

	private int smallSigma1( int x )
	{
		int r1 = rOTR( x, 17 );

		int r2 = rOTR( x, 19 );

		int r3 = x >>> 10;
		return r1 ^ r2 ^ r3;
	}

	private int choose( int x, int y, int z )
	{
		// Takes each bit from y where x has a 1 and from z where x has a 0; e.g. 0xF0, 0xAA, 0x55
		// gives 0xA5.
		return ( ( x & y ) ^ ( ( ~x ) & z ) );
	}

	private int majority( int x, int y, int z )
	{
		return ( ( x & y ) ^ ( x & z ) ^ ( y & z ) );
	}

	@Override
	public void processBlock( byte[] in, int inOff )
	{
		// No mask on the first byte: shifting left by 24 drops its sign-extension bits, so bytes
		// 12 34 56 78 give 0x12345678.
		int n = in[inOff] << 24;
		inOff++;
		n |= ( in[inOff] & 0xff ) << 16;
		inOff++;
		n |= ( in[inOff] & 0xff ) << 8;
		inOff++;
		n |= in[inOff] & 0xff;
		schedule[wordIndex] = n;

		wordIndex++;
		if( wordIndex == 16 )
		{
			doFinal();
		}
	}

	@Override
	public void doFinal()
	{
		// Expands the 16 input words to 64; each new word depends on words 2, 7, 15 and 16 places
		// back.
		for( int i = 16; i <= 63; i++ )
		{
			schedule[i] = smallSigma1( schedule[i - 2] ) + schedule[i - 7] + smallSigma0( schedule[i - 15] ) + schedule[i - 16];
		}

		int a_C = stateA;
		int b_C = stateB;
		int c_C = stateC;
		int d_C = stateD;
		int e_C = stateE;
		int f_C = stateF;
		int g_C = stateG;
		int h_C = stateH;

		// Eight passes of eight rounds give 64 rounds with k from 0 to 63; instead of shifting all
		// eight locals each round, their roles rotate, so after eight rounds every local is back
		// in its starting role.
		int k = 0;
		for( int ri = 0; ri < 8; ri++ )
		{
			h_C += bigSigma1( e_C ) + choose( e_C, f_C, g_C )
				+ ROUND_CONSTANTS[k] + schedule[k];
			d_C += h_C;
			h_C += bigSigma0( a_C ) + majority( a_C, b_C, c_C );
			k++;

			g_C += bigSigma1( d_C ) + choose( d_C, e_C, f_C )
				+ ROUND_CONSTANTS[k] + schedule[k];
			c_C += g_C;
			g_C += bigSigma0( h_C ) + majority( h_C, a_C, b_C );
			k++;

			f_C += bigSigma1( c_C ) + choose( c_C, d_C, e_C )
				+ ROUND_CONSTANTS[k] + schedule[k];
			b_C += f_C;
			f_C += bigSigma0( g_C ) + majority( g_C, h_C, a_C );
			k++;

			e_C += bigSigma1( b_C ) + choose( b_C, c_C, d_C )
				+ ROUND_CONSTANTS[k] + schedule[k];
			a_C += e_C;
			e_C += bigSigma0( f_C ) + majority( f_C, g_C, h_C );
			k++;

			d_C += bigSigma1( a_C ) + choose( a_C, b_C, c_C )
				+ ROUND_CONSTANTS[k] + schedule[k];
			h_C += d_C;
			d_C += bigSigma0( e_C ) + majority( e_C, f_C, g_C );
			k++;

			c_C += bigSigma1( h_C ) + choose( h_C, a_C, b_C )
				+ ROUND_CONSTANTS[k] + schedule[k];
			g_C += c_C;
			c_C += bigSigma0( d_C ) + majority( d_C, e_C, f_C );
			k++;

			b_C += bigSigma1( g_C ) + choose( g_C, h_C, a_C )
				+ ROUND_CONSTANTS[k] + schedule[k];
			f_C += b_C;
			b_C += bigSigma0( c_C ) + majority( c_C, d_C, e_C );
			k++;

			a_C += bigSigma1( f_C ) + choose( f_C, g_C, h_C )
				+ ROUND_CONSTANTS[k] + schedule[k];
			e_C += a_C;
			a_C += bigSigma0( b_C ) + majority( b_C, c_C, d_C );
			k++;
		}

		stateA += a_C;
		stateB += b_C;
		stateC += c_C;
		stateD += d_C;
		stateE += e_C;
		stateF += f_C;
		stateG += g_C;
		stateH += h_C;

		wordIndex = 0;
		for( int i = 0; i < 16; i++ )
		{
			schedule[i] = 0;
		}
	}

	@Override
	public int doFinal( byte[] out, int outOff )
	{
		// The output follows finish and precedes reset, so the instance is ready for a new
		// message; out needs 28 bytes from outOff.
		finish();

		ByteOrderUtil.writeIntBigEndian( stateA, out, outOff );
		ByteOrderUtil.writeIntBigEndian( stateB, out, outOff + 4 );
		ByteOrderUtil.writeIntBigEndian( stateC, out, outOff + 8 );
		ByteOrderUtil.writeIntBigEndian( stateD, out, outOff + 12 );
		ByteOrderUtil.writeIntBigEndian( stateE, out, outOff + 16 );
		ByteOrderUtil.writeIntBigEndian( stateF, out, outOff + 20 );
		ByteOrderUtil.writeIntBigEndian( stateG, out, outOff + 24 );

		reset();

		return DIGEST_LENGTH;
	}

	@Override
	public void processLength( long bitLength )
	{
		// The length fills words 14 and 15, so with 15 words stored the block is compressed first;
		// e.g. 0x100000008 bits gives words 1 and 8.
		if( wordIndex > 14 )
		{
			doFinal();
		}

		schedule[14] = (int)( bitLength >>> 32 );
		schedule[15] = (int)bitLength;
	}

	@Override
	public String getAlgorithmName()
	{
		return NameMessages.getString( "" );
	}

	public Sha256Digest( Sha256Digest t )
	{
		super( t );
		copyStateFrom( t );
	}

	/**
	 * Copies all 64 schedule words, so the copy continues exactly where t stands.
	 */
	private void copyStateFrom( Sha256Digest t )
	{
		super.copyFrom( t );

		stateA = t.stateA;
		stateB = t.stateB;
		stateC = t.stateC;
		stateD = t.stateD;
		stateE = t.stateE;
		stateF = t.stateF;
		stateG = t.stateG;
		stateH = t.stateH;

		System.arraycopy( t.schedule, 0, schedule, 0, t.schedule.length );

		wordIndex = t.wordIndex;
	}

	@Override
	public Copyable copy()
	{
		return new Sha256Digest( this );
	}

	@Override
	public void copyFrom( Copyable state )
	{
		copyStateFrom( (Sha256Digest)state );
	}

	@Override
	public byte[] getEncodedState()
	{
		// Layout: bytes 0–15 left to saveState, eight state words at 16–47, wordIndex at 48, then
		// each buffered word; e.g. wordIndex 3 gives 64 bytes.
		byte[] state = new byte[52 + wordIndex * 4];

		super.saveState( state );

		ByteOrderUtil.writeIntBigEndian( stateA, state, 16 );
		ByteOrderUtil.writeIntBigEndian( stateB, state, 20 );
		ByteOrderUtil.writeIntBigEndian( stateC, state, 24 );
		ByteOrderUtil.writeIntBigEndian( stateD, state, 28 );
		ByteOrderUtil.writeIntBigEndian( stateE, state, 32 );
		ByteOrderUtil.writeIntBigEndian( stateF, state, 36 );
		ByteOrderUtil.writeIntBigEndian( stateG, state, 40 );
		ByteOrderUtil.writeIntBigEndian( stateH, state, 44 );

		ByteOrderUtil.writeIntBigEndian( wordIndex, state, 48 );

		for( int i = 0; i != wordIndex; i++ )
		{
			ByteOrderUtil.writeIntBigEndian( schedule[i], state, 52 + i * 4 );
		}

		return state;
	}

	public Sha256Digest( byte[] encodedState )
	{
		super( encodedState );

		stateA = ByteOrderUtil.readIntBigEndian( encodedState, 16 );
		stateB = ByteOrderUtil.readIntBigEndian( encodedState, 20 );
		stateC = ByteOrderUtil.readIntBigEndian( encodedState, 24 );
		stateD = ByteOrderUtil.readIntBigEndian( encodedState, 28 );
		stateE = ByteOrderUtil.readIntBigEndian( encodedState, 32 );
		stateF = ByteOrderUtil.readIntBigEndian( encodedState, 36 );
		stateG = ByteOrderUtil.readIntBigEndian( encodedState, 40 );
		stateH = ByteOrderUtil.readIntBigEndian( encodedState, 44 );

		wordIndex = ByteOrderUtil.readIntBigEndian( encodedState, 48 );

		for( int i = 0; i != wordIndex; i++ )
		{
			schedule[i] = ByteOrderUtil.readIntBigEndian( encodedState, 52 + i * 4 );
		}
	}

	public static final int[] ROUND_CONSTANTS = { };
}

/*
 * Static helpers for a key exchange over a modulus N: guard checks, modular arithmetic, digest and
 * HMAC feeds of strings and integers, a hash-based proof of knowledge of an exponent, and a keyed
 * confirmation value. sign yields a commitment and response that verifyProof checks by recomputing
 * the challenge with hashToInteger, so both sides must feed the same fields in the same order.
 * computeKey keys an HMAC from encodeToBytes, and verifyKey recomputes and compares it.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;
import java.security.SecureRandom;

public class SrpProtocol
{
	public static final BigInteger ZERO = BigInteger.valueOf(0);
	public static final BigInteger ONE = BigInteger.valueOf(1);

	public static void checkNotNull(Object val, String name)
	{
		if (val == null)
		{
			throw new NullPointerException(name + TextDecoder.decode(""));
		}
	}

	private static void writeString(Digest digest, String str)
	{
		byte[] data = Utf8Codec.encodeUtf8(str);
		digest.update(data, 0, data.length);
		ByteArrays.wipe(data, (byte) 0);
	}

	private static void writeValue(Digest digest, BigInteger val)
	{
		byte[] data = BlockUtil.toBytes(val);
		digest.update(data, 0, data.length);
		ByteArrays.wipe(data, (byte) 0);
	}

	private static void updateDigest(HmacEngine stream, BigInteger val)
	{
		byte[] b = BlockUtil.toBytes(val);
		stream.write(b, 0, b.length);
		ByteArrays.wipe(b, (byte) 0);
	}

	private static void updateWithString(HmacEngine stream, String str)
	{
		byte[] data = Utf8Codec.encodeUtf8(str);
		stream.write(data, 0, data.length);
		ByteArrays.wipe(data, (byte) 0);
	}

	/**
	 * The 4-byte big-endian length before the bytes fixes field boundaries, so "ab","c" and
	 * "a","bc" hash differently.
	 */
	private static void writeLengthPrefixedString(Digest digest, String str)
	{
		byte[] data = Utf8Codec.encodeUtf8(str);
		digest.update(intToBytes(data.length), 0, 4);
		digest.update(data, 0, data.length);
		ByteArrays.wipe(data, (byte) 0);
	}

	private static void writeBigInteger(Digest digest, BigInteger val)
	{
		byte[] b = BlockUtil.toBytes(val);
		digest.update(intToBytes(b.length), 0, 4);
		digest.update(b, 0, b.length);
		ByteArrays.wipe(b, (byte) 0);
	}

	public static void checkNotOne(BigInteger N) throws SignatureException2
	{
		if (N.equals(ONE))
		{
			throw new SignatureException2(ByteArrayKey.xorString(""));  
		}
	}

	public static void checkNotOneStrict(BigInteger N) throws SignatureException2
	{
		if (N.equals(ONE))
		{
			throw new SignatureException2(TextDecoder.decode(""));    
		}
	}

	public static void checkNotEqual(String chk, String safe) throws SignatureException2
	{
		if (chk.equals(safe))
		{
			throw new SignatureException2(ByteArrayKey.xorString("") + chk + TextDecoder.decode("") + ByteArrayKey.xorString(""));    
		}
	}

	public static void checkEquals(String chk, String safe) throws SignatureException2
	{
		if (!chk.equals(safe))
		{
			throw new SignatureException2(ByteArrayKey.xorString("") + safe + TextDecoder.decode("") + chk + "");
		}
	}

	/**
	 * Hashes the value and then a fixed string into a fresh output; computeKey uses the result as
	 * its HMAC key.
	 */
	private static byte[] encodeToBytes(BigInteger salt, Digest digest)
	{
		digest.reset();
		writeValue(digest, salt);
		writeString(digest, TextDecoder.decode(""));
		byte[] chk = new byte[digest.getDigestSize()];
		digest.doFinal(chk, 0);
		return chk;
	}

	/**
	 * Example: N=7, A=3, B=5 gives 15 mod 7 = 1.
	 */
	public static BigInteger mulMod(BigInteger N, BigInteger A, BigInteger B)
	{
		return A.multiply(B).mod(N);
	}

	public static BigInteger mulModTriple(BigInteger N, BigInteger A, BigInteger B, BigInteger c)
	{
		return A.multiply(B).multiply(c).mod(N);
	}

	/**
	 * The reset keeps earlier digest state out of the challenge; new BigInteger(buf) reads two's
	 * complement, so a leading 1 bit gives a negative value.
	 */
	private static BigInteger hashToInteger(BigInteger N, BigInteger g, BigInteger YA, String UA, Digest digest)
	{
		digest.reset();
		writeBigInteger(digest, N);
		writeBigInteger(digest, g);
		writeBigInteger(digest, YA);
		writeLengthPrefixedString(digest, UA);
		byte[] buf = new byte[digest.getDigestSize()];
		digest.doFinal(buf, 0);
		return new BigInteger(buf);
	}

	public static BigInteger modPowSimple(BigInteger N, BigInteger val, BigInteger M)
	{
		return val.modPow(M, N);
	}

	public static BigInteger modPow2(BigInteger N, BigInteger theta, BigInteger phi, BigInteger z)
	{
		return modPowSimple(N, phi, z);
	}

	public static BigInteger computeKey(String I, String P, BigInteger S, BigInteger N, BigInteger g, BigInteger Q, BigInteger XA, Digest digest)
	{
		byte[] kBytes = encodeToBytes(XA, digest);

		HmacEngine mac = new HmacEngine(digest);
		byte[] H = new byte[mac.available()];

		mac.setParameter(new KeyParameter(kBytes));

		updateWithString(mac, TextDecoder.decode(""));
		updateWithString(mac, I);
		updateWithString(mac, P);
		updateDigest(mac, S);
		updateDigest(mac, N);
		updateDigest(mac, g);
		updateDigest(mac, Q);
		mac.read(H, 0);

		ByteArrays.wipe(kBytes, (byte) 0);
		return new BigInteger(H);
	}
	/**
	 * Big-endian split of v: 258 becomes {0, 0, 1, 2}.
	 */
	private static byte[] intToBytes(int v)
	{
		return new byte[] { (byte)(v >>> 24), (byte)(v >>> 16), (byte)(v >>> 8), (byte)v };
	}

	/**
	 * Returns {YA, response}: YA = a^k mod N, and the response is k - u*hash reduced mod g, which
	 * BigInteger.mod keeps in [0, g) even for a negative hash.
	 */
	public static BigInteger[] sign(BigInteger N, BigInteger g, BigInteger a, BigInteger S, BigInteger u, String P, Digest digest, SecureRandom random)
	{
		BigInteger[] to = new BigInteger[2];
		BigInteger k = BlockUtil.randomRange(ZERO, g.subtract(ONE), random);
		BigInteger YA = a.modPow(k, N);
		BigInteger hash = hashToInteger(a, YA, S, P, digest);
		to[0] = YA;
		to[1] = k.subtract(u.multiply(hash)).mod(g);
		return to;
	}

	/**
	 * Raises k to -(Y*u) mod B, multiplies by a and raises that to Y, all mod N; the mod B keeps
	 * the exponent non-negative for modPow.
	 */
	public static BigInteger computeSecret(BigInteger N, BigInteger B, BigInteger k, BigInteger Y, BigInteger u, BigInteger a)
	{
		return k.modPow(Y.multiply(u).negate().mod(B), N)
			.multiply(a).modPow(Y, N);
	}

	public static BigInteger randomBelow(BigInteger N, SecureRandom random)
	{
		// Differs from randomExponent only in the lower bound ONE instead of ZERO.
		return BlockUtil.randomRange(ONE, N.subtract(ONE), random);
	}

	public static BigInteger randomExponent(BigInteger N, SecureRandom random)
	{
		return BlockUtil.randomRange(ZERO, N.subtract(ONE), random);
	}

	public static void verifyProof(BigInteger N, BigInteger q, BigInteger g, BigInteger proof, BigInteger[] lpk, String p, Digest digest) throws SignatureException2
	{
		BigInteger v = lpk[0];
		BigInteger r = lpk[1];
		BigInteger c = hashToInteger(g, v, proof, p, digest);

		// Rejects unless 0 < proof < N, proof^q mod N is 1, and g^r * proof^c mod N equals
		// commitment v; BigInteger.compareTo returns exactly -1, 0 or 1. A negative c makes modPow
		// invert proof, throwing ArithmeticException when proof shares a factor with N.
		if (proof.compareTo(ZERO) != 1 || proof.compareTo(N) != -1 || proof.modPow(q, N).compareTo(ONE) != 0
			|| g.modPow(r, N).multiply(proof.modPow(c, N)).mod(N).compareTo(v) != 0)
		{
			throw new SignatureException2(ByteArrayKey.xorString(""));
		}
	}

	public static void verifyKey(String I, String P, BigInteger B, BigInteger lps, BigInteger A, BigInteger proof, BigInteger s, Digest digest, BigInteger kh) throws SignatureException2
	{
		// Recomputes the value through computeKey and throws unless it equals kh.
		if (!kh.equals(computeKey(P, I, A, proof, B, lps, s, digest)))
		{
			throw new SignatureException2(ByteArrayKey.xorString(""));
		}
	}

	public static BigInteger parseChars(char[] src)
	{
		return new BigInteger(Utf8Codec.encodeUtf8Chars(src));
	}
}

/*
 * Helpers that write big integers as unsigned bytes with a 16-bit length prefix through
 * ByteReader4, and read them back the same way. They build key pairs with DsaKeyGenerator from a
 * random source and domain parameters, and derive a shared secret with DhKeyAgreement.
 * validatePublicKey checks a peer key's prime, generator and value range, and returns the key
 * unchanged.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.SecureRandom;

public class DhKeyCodec
{
public static final BigInteger TWO;
public static final BigInteger ONE = BigInteger.valueOf(1L);
static
{
TWO = BigInteger.valueOf(2L);
}
public static void writeBigInteger(BigInteger value, OutputStream out) throws IOException
{
ByteReader4.writeOpaque16(BlockUtil.toUnsignedBytes(value), out);
}
public static BigInteger readUnsigned(InputStream in) throws IOException
{
// Signum 1 reads the bytes as a non-negative number even when the first byte has its high bit set,
// which matches the unsigned form that writeBigInteger produces.
return new BigInteger(1, ByteReader4.readOpaque16(in));
}
public static SecurityPolicy generateKeyPair(SecureRandom random, DsaDomainParams params)
{
DsaKeyGenerator kpg = new DsaKeyGenerator();
kpg.applySecurity(new DsaParamsHolder(random, params));
return kpg.getSecurityPolicy();
}
public static BigIntegerKey generateAndWriteValue(SecureRandom random, DsaDomainParams params, OutputStream out) throws IOException
{
SecurityPolicy pair = generateKeyPair(random, params);
// Only the public value y is written, not the domain parameters. The private half is returned so
// the caller can compute the secret later.
writeBigInteger(((DhPublicKeyData)pair.getPublic()).getY(), out);
return (BigIntegerKey)pair.getPrivate();
}
public static BigIntegerKey generateAndWriteKeyPair(SecureRandom random, DsaDomainParams params, OutputStream out) throws IOException
{
SecurityPolicy pair = generateKeyPair(random, params);
DhPublicKeyData key = (DhPublicKeyData)pair.getPublic();
new DhPublicKeyWriter(key).writeTo(out);
return (BigIntegerKey)pair.getPrivate();
}
public static boolean sameDomainParams(DsaDomainParams a, DsaDomainParams b)
{
// Only the prime and the generator are compared. Any other fields of the parameter objects are
// ignored.
return a.getPrime().equals(b.getPrime()) && a.getGenerator().equals(b.getGenerator());
}
public static byte[] computeSharedSecret(DhPublicKeyData publicKey, BigIntegerKey ourPrivateKey)
{
DhKeyAgreement agreement = new DhKeyAgreement();
agreement.writeTo(ourPrivateKey);
return BlockUtil.toUnsignedBytes(agreement.readValue(publicKey));
}
public static DhPublicKeyData validatePublicKey(DhPublicKeyData publicKey) throws IOException
{
BigInteger y = publicKey.getY();
DsaDomainParams params = publicKey.getDomainParams();
BigInteger p = params.getPrime();
BigInteger g = params.getGenerator();
if(!p.isProbablePrime(2))
{
throw new ProtocolAlertException((short)0x2f);
}
// Example with p = 23: g and y must each lie in 2..21, so 0, 1, 22 and anything larger are
// rejected. Every failed check throws the same alert code.
if(g.compareTo(TWO) < 0 || g.compareTo(p.subtract(TWO)) > 0)
{
throw new ProtocolAlertException((short)0x2f);
}
if(y.compareTo(TWO) < 0 || y.compareTo(p.subtract(TWO)) > 0)
{
throw new ProtocolAlertException((short)0x2f);
}
return publicKey;
}
}

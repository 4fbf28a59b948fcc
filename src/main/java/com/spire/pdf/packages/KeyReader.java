/*
 * Builds public-key parameter objects from encoded key data. The instance method reads a raw
 * Diffie-Hellman public value whose byte count comes from the prime of the domain parameters given
 * at construction, and pairs the two. The static readers parse a DER sequence from bytes or from a
 * stream and pass it to readObject. readObject branches on the algorithm identifier: RSA, two
 * Diffie-Hellman forms, ElGamal, DSA and elliptic-curve keys each decode the key body and
 * parameters into their own result type, and any other identifier raises a RuntimeException.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;

public class KeyReader
  implements KeyReaderFactory
{
  private DsaDomainParams parameters;

  public KeyReader(DsaDomainParams mod)
  {
    parameters = mod;
  }

  @Override
  public ContextBase readKey(InputStream stream)
    throws IOException
  {
    // Rounds the prime's bit length up to whole bytes; a 2047-bit prime gives (2047 + 7) / 8 = 256
    // bytes.
    byte[] all = new byte[(parameters.getPrime().bitLength() + 7) / 8];
    stream.read(all, 0, all.length);
    // Signum 1 reads the bytes as an unsigned big-endian magnitude, so a first byte of 0x80 or
    // more still gives a positive value.
    BigInteger exp = new BigInteger(1, all);
    return new DhPublicKeyData(exp, parameters);
  }

	public static ContextBase readBytes(byte[] subjectPublicKeyInfo) throws IOException
	{
		DerSequencePair seq = DerSequencePair.getInstance(AsnPrimitive.fromBytes(subjectPublicKeyInfo));
		return readObject(seq);
	}

	public static ContextBase readStream(InputStream in) throws IOException
	{
		ContentStream objIn = new ContentStream(in);

		return KeyReader.readObject(DerSequencePair.getInstance(objIn.readObject()));
	}

	public static ContextBase readObject(DerSequencePair info) throws IOException
	{
		AlgorithmId2 keyAlg = info.getAlgorithm();

		if (keyAlg.getAlgorithm().equals(AlgorithmIds.RSA_ENCRYPTION) || keyAlg.getAlgorithm().equals(AlgorithmIds.ID_EA_RSA))
		{
			PrivateKeyData pfa = PrivateKeyData.of(info.toDerObject());

			return new KeyParameters(false, pfa.getX(), pfa.getY());
		}
		else if (keyAlg.getAlgorithm().equals(AlgorithmIds.DH_PUBLIC_NUMBER))
		{
			WrappedObject derInt = WrappedObject.getInstance(info.toDerObject());
			BigInteger y = derInt.getObject().getValue();

			DhParameterSeq p = DhParameterSeq.getInstance(keyAlg.getParameters());
			DhParameterSeq params = p;
			BigInteger P = p.getP().getValue();
			BigInteger Q = p.getQ().getValue();
			BigInteger G = p.getG().getValue();
			BigInteger J = null;

			// J and the seed with its counter are optional in the parameter sequence; each stays
			// null when absent.
			if (p.getJ() != null)
			{
				J = params.getJ().getValue();
			}

			ByteArrayKey validation = null;
			DsaSeedInfo seed;
			if ((seed = params.getSeed()) != null)
			{
				byte[] bytes = seed.getSeed().getOctets();
				BigInteger bi = seed.getCounter().getValue();
				// intValue keeps only the low 32 bits of the counter.
				validation = new ByteArrayKey(bytes, bi.intValue());
			}

			return new DhPublicKeyData(y, new DsaDomainParams(P, Q, G, J, validation));
		}
		else if (keyAlg.getAlgorithm().equals(AlgorithmIds.DH_KEY_AGREEMENT))
		{
			DhDomainParams p = DhDomainParams.getInstance(keyAlg.getParameters());

			Asn1Integer derInt = (Asn1Integer) info.toDerObject();
			BigInteger length = p.getJ();

			// A missing J is passed on as 0.
			int l = length == null ? 0 : length.intValue();

			DsaDomainParams s = new DsaDomainParams(p.getP(), p.getG(), null, l);
			return new DhPublicKeyData(derInt.getValue(), s);
		}
		else if (keyAlg.getAlgorithm().equals(AlgorithmIds.ELGAMAL))
		{
			IntegerPair p = IntegerPair.wrap(keyAlg.getParameters());

			Asn1Integer derInt = (Asn1Integer) info.toDerObject();

			return new BigNumberKey(derInt.getValue(), new KeyPair2(p.getFirstValue(), p.getSecondValue()));
		}
		else if (keyAlg.getAlgorithm().equals(AlgorithmIds.ID_DSA) || keyAlg.getAlgorithm().equals(AlgorithmIds.DSA_WITH_SHA1_OIW))
		{
			Asn1Integer derInt = (Asn1Integer) info.toDerObject();
			PropertyHolder2 algId = keyAlg.getParameters();

			KeyParams2 s = null;

			// With no algorithm parameters the DSA key is built with null domain parameters.
			if (algId != null)
			{
				DsaParameters2 p = DsaParameters2.getInstance(algId.getResources());

				s = new KeyParams2(p.getP(), p.getQ(), p.getG());
			}

			return new DsaPublicKeyParameters(derInt.getValue(), s);
		}
		else if (keyAlg.getAlgorithm().equals(AlgorithmIds.ID_EC_PUBLIC_KEY))
		{
			AlgorithmHelper eb = new AlgorithmHelper(keyAlg.getParameters().getResources());

			CurveParamsSequence aa;
			DomainParameters parameters;

			// A named curve is looked up by its OID. Otherwise the curve parameters are decoded
			// from the identifier field itself.
			if (eb.isNamedCurve())
			{
				AlgorithmId curveOid = (AlgorithmId) eb.getCurveId();
				aa = EcKeys.findCurveParams(curveOid);
				if (aa == null)
				{
					aa = EcKeys.findCurveParams(curveOid);
				}
				parameters = new EcKeyParameters(curveOid, aa.getField(), aa.getGenerator(), aa.getOrder(), aa.getCofactor(), aa.getSeed());
			}
			else
			{
				aa = CurveParamsSequence.getInstance(eb.getCurveId());
				parameters = new DomainParameters(aa.getField(), aa.getGenerator(), aa.getOrder(), aa.getCofactor(), aa.getSeed());
			}

			// Both curve forms decode the point the same way, from the bit string's octets through
			// the curve's field.
			byte[] octs = info.getBitString().getOctets();
			CurvePointData q = aa.getField().decodePoint(octs);

			return new PrivateKey2(q, parameters);
		}
		else
		{
			throw new RuntimeException(ErrorTexts.get(""));
		}
	}
}

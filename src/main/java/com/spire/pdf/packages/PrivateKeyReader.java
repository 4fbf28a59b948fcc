package com.spire.pdf.packages;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;

public class PrivateKeyReader
{
	/**
	 * create a ContextBase object from a private key infoPayload stream.
	 * @param in the stream to read the infoPayload from.
	 * @return a key object.
	 * @throws IOException on an error creating the key.
	 */
	public static ContextBase readKeyFromStream(InputStream in) throws IOException
	{
		ContentStream ain = new ContentStream(in);
		Payload info = Payload.getInstance(ain.readObject());
		return parseKeyInfo(info);
	}
	
	/**
	 * create a ContextBase object from a private key infoPayload encoded in a byte[].
	 * @param keyInfoData the byte[] containing the private key infoPayload.
	 * @return a key object.
	 * @throws IOException on an error creating the key.
	 */
	public static ContextBase readKeyFromBytes(byte[] keyInfoData) throws IOException
	{
		AsnPrimitive p = AsnPrimitive.fromBytes(keyInfoData);
		return parseKeyInfo(Payload.getInstance(p));
	}
	
	/**
	 * create a ContextBase object from a private key infoPayload, chosen by its algorithm identifier.
	 * @param info the private key infoPayload.
	 * @return a key object.
	 * @throws IOException on an error creating the key.
	 */
	public static ContextBase parseKeyInfo(Payload info) throws IOException
	{
		AlgorithmId2 id = info.getAuthSafeInfo();
		if (id.getAlgorithm().equals(AlgorithmIds.RSA_ENCRYPTION))
		{
			RsaPrivateKeyStructure2 rsa = RsaPrivateKeyStructure2.fromObject(info.parseContent());
			return new RsaPrivateParams(rsa.getModulus(),
					rsa.getPublicExponent(), rsa.getPrivateExponent(),
					rsa.getPrime1(), rsa.getPrime2(), rsa.getExponent1(),
					rsa.getExponent2(), rsa.getCoefficient());
		}
		else if (id.getAlgorithm().equals(AlgorithmIds.DH_KEY_AGREEMENT))
		{
			DhDomainParams p = DhDomainParams.getInstance(id.getParameters());
			Asn1Integer key = (Asn1Integer) info.parseContent();
			int counterValue = 0;
			BigInteger counter = p.getJ();
			if (counter != null) {
				int counterInt = counter.intValue();
				counterValue = counterInt;
			}
			return new BigIntegerKey(key.getValue(), new DsaDomainParams(p.getP(), p.getG(), null, counterValue));
		}
		else if (id.getAlgorithm().equals(AlgorithmIds.ELGAMAL))
		{
			IntegerPair p = IntegerPair.wrap(id.getParameters());
			Asn1Integer key = (Asn1Integer) info.parseContent();
			return new PrivateKeyParams(key.getValue(), new KeyPair2(p.getFirstValue(), p.getSecondValue()));
		}
		else if (id.getAlgorithm().equals(AlgorithmIds.ID_DSA))
		{
			Asn1Integer key = (Asn1Integer) info.parseContent();
			PropertyHolder2 param = id.getParameters();
			KeyParams2 params = null;
			if (param != null)
			{
				DsaParameters2 dP = DsaParameters2.getInstance(param.getResources());
				params = new KeyParams2(dP.getP(), dP.getQ(), dP.getG());
			}
			return new DsaPrivateKeyParameters(key.getValue(), params);
		}
		else if (id.getAlgorithm().equals(AlgorithmIds.ID_EC_PUBLIC_KEY))
		{
			DomainParameters params;
			Payload p;
			AlgorithmHelper algId = new AlgorithmHelper((AsnPrimitive) id.getParameters());
			if (algId.isNamedCurve())
			{
				AlgorithmId oid = (AlgorithmId) algId.getCurveId();
				CurveParamsSequence ecP = EcKeys.findCurveParams(oid);
				if (ecP == null) ecP = EcKeys.findCurveParams(oid);
				params = new EcKeyParameters(oid, ecP.getField(), ecP.getGenerator(), ecP.getOrder(), ecP.getCofactor(), ecP.getSeed());
				p = info;
			}
			else
			{
				CurveParamsSequence ecP = CurveParamsSequence.getInstance(algId.getCurveId());
				params = new DomainParameters(ecP.getField(), ecP.getGenerator(), ecP.getOrder(), ecP.getCofactor(), ecP.getSeed());
				p = info;
			}
			EcPrivateKeyStructure key = EcPrivateKeyStructure.parse(p.parseContent());
			BigInteger data = key.getValue();
			return new PublicKey2(data, params);
		}
		else
		{
			throw new RuntimeException(ErrorStrings.message(""));
		}
	}
}

package com.spire.pdf.packages;

import java.io.UnsupportedEncodingException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.Provider;
import java.security.PublicKey;
import java.security.Security;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

/**
 *
 * @描述 Re-creates keys through a given provider
 */
public class KeyConverter2
{

	public KeyConverter2() {
	}

	/**
	 * Re-creates the specified public key through the provider with the
	 * given name.
	 *
	 * @param key
	 *            The PublicKey object of interest.
	 * @param providerName
	 *            The name of the provider.
	 * @return The re-created key, or the key itself if its parameters are
	 *         neither named nor implicit.
	 * @throws IllegalArgumentException
	 *             If the key's algorithm identifier is not accepted.
	 * @throws NoSuchProviderException
	 *             If the named provider cannot be found.
	 * @throws NoSuchAlgorithmException
	 *             If the named algorithm is not recognized.
	 */
	public static PublicKey toProviderPublicKey(final PublicKey key, final String providerName) throws IllegalArgumentException, NoSuchAlgorithmException, NoSuchProviderException
	{
		final Provider p;

		if ((p = Security.getProvider(providerName)) == null)
		{
			throw new NoSuchProviderException(ExceptionMessages.prefix("") + providerName);
		}

		return KeyConverter2.toPublicKey(key, p);
	}

	public static PrivateKey toPrivateKey(final PrivateKey key, final Provider p) throws IllegalArgumentException, NoSuchAlgorithmException
	{
		try
		{
			final Payload privInfo;

			if ((privInfo = Payload.getInstance(AsnPrimitive.fromBytes(key.getEncoded()))).getAuthSafeInfo().getAlgorithm().equals(AlgorithmIds.GOST_R3410_2001))
			{
				throw new UnsupportedEncodingException(ColorFactory.create(""));
			}

			final AlgorithmHelper aParams;

			final CurveParamsSequence eParams;

			if ((aParams = AlgorithmHelper.fromObject(privInfo.getAuthSafeInfo().getParameters())).isNamedCurve())
			{
				final AlgorithmId eSpec;

				final CurveParamsSequence ecSpec = EcKeys.findCurveParams(eSpec = AlgorithmId.getInstance(aParams.getCurveId()));

				eParams = new CurveParamsSequence(ecSpec.getField(), ecSpec.getGenerator(), ecSpec.getOrder(), ecSpec.getCofactor());
			}
			else if (aParams.isImplicit())
			{
				eParams = new CurveParamsSequence(DerKeyReader.DEFAULT.getDefaults().getField(), DerKeyReader.DEFAULT.getDefaults().getGenerator(), DerKeyReader.DEFAULT.getDefaults().getOrder(), DerKeyReader.DEFAULT.getDefaults().getCofactor());
			}
			else
			{
				return key;
			}

			final AlgorithmHelper params = new AlgorithmHelper(eParams);

			final Payload pInfo = new Payload(new AlgorithmId2(AlgorithmIds.ID_EC_PUBLIC_KEY, params), privInfo.parseContent());

			return KeyFactory.getInstance(key.getAlgorithm(), p).generatePrivate(new PKCS8EncodedKeySpec(pInfo.getEncoded()));
		}
		catch (final IllegalArgumentException dcbee) { throw dcbee; }
		catch (NoSuchAlgorithmException nsae) { throw nsae; }
		catch (final Exception ex) { throw new KeyConversionException(ex); }
	}

	/**
	 * Re-creates the specified public key through the given Provider.
	 *
	 * @param key
	 *            The PublicKey object of interest.
	 * @param p
	 *            The Provider.
	 * @return The re-created key, or the key itself if its parameters are
	 *         neither named nor implicit.
	 * @throws IllegalArgumentException
	 *             If the key's algorithm identifier is not accepted.
	 * @throws NoSuchAlgorithmException
	 *             If the named algorithm is not recognized.
	 */
	public static PublicKey toPublicKey(final PublicKey key, final Provider p) throws IllegalArgumentException, NoSuchAlgorithmException
	{
		try
		{
			final DerSequencePair pubInfo;

			if ((pubInfo = DerSequencePair.getInstance(AsnPrimitive.fromBytes(key.getEncoded()))).getAlgorithmIdentifier().getAlgorithm().equals(AlgorithmIds.GOST_R3410_2001))
			{
				throw new IllegalArgumentException(ExceptionMessages.prefix(""));
			}

			final AlgorithmHelper aParams;

			final CurveParamsSequence eParams;

			if ((aParams = AlgorithmHelper.fromObject(pubInfo.getAlgorithmIdentifier().getParameters())).isNamedCurve())
			{
				final AlgorithmId eSpec;

				final CurveParamsSequence ecSpec = EcKeys.findCurveParams(eSpec = AlgorithmId.getInstance(aParams.getCurveId()));

				eParams = new CurveParamsSequence(ecSpec.getField(), ecSpec.getGenerator(), ecSpec.getOrder(), ecSpec.getCofactor());
			}
			else if (aParams.isImplicit())
			{
				eParams = new CurveParamsSequence(DerKeyReader.DEFAULT.getDefaults().getField(), DerKeyReader.DEFAULT.getDefaults().getGenerator(), DerKeyReader.DEFAULT.getDefaults().getOrder(), DerKeyReader.DEFAULT.getDefaults().getCofactor());
			}
			else
			{
				return key;
			}

			final AlgorithmHelper params = new AlgorithmHelper(eParams);

			final DerSequencePair info = new DerSequencePair(new AlgorithmId2(AlgorithmIds.ID_EC_PUBLIC_KEY, params), pubInfo.getBitString().getOctets());

			return KeyFactory.getInstance(key.getAlgorithm(), p).generatePublic(new X509EncodedKeySpec(info.getEncoded()));
		}
		catch (final IllegalArgumentException dcbee) { throw dcbee; }
		catch (NoSuchAlgorithmException nsae) { throw nsae; }
		catch (final Exception ex) { throw new KeyConversionException(ex); }
	}

	/**
	 * Re-creates the specified private key through the provider with the
	 * given name.
	 *
	 * @param key
	 *            The PrivateKey object of interest.
	 * @param providerName
	 *            The name of the provider.
	 * @return The re-created key, or the key itself if its parameters are
	 *         neither named nor implicit.
	 * @throws IllegalArgumentException
	 *             If the key bytes are invalid.
	 * @throws NoSuchProviderException
	 *             If the named provider cannot be found.
	 * @throws NoSuchAlgorithmException
	 *             If the named algorithm is not recognized.
	 */
	public static PrivateKey toProviderPrivateKey(final PrivateKey key, final String providerName) throws IllegalArgumentException, NoSuchAlgorithmException, NoSuchProviderException
	{
		final Provider p;

		if ((p = Security.getProvider(providerName)) == null)
		{
			throw new NoSuchProviderException(ColorFactory.create("") + providerName);
		}

		return KeyConverter2.toPrivateKey(key, p);
	}
}

/*
 * Recovers a wrapped secret key by key agreement with the private key given at construction.
 * unwrapKey rebuilds the other side's public key from its encoded info. agreeSecret runs a JCE
 * KeyAgreement to derive a SecretKey, and unwrap uses that secret in a Cipher in unwrap mode. The
 * helper field supplies every key factory, agreement and cipher, and withProvider and
 * withProviderName replace it.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.Provider;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;
import javax.crypto.KeyAgreement;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;

public abstract class AbstractKeyAgreement implements Signer {



	public JceHelper helper = new JceHelper(new JceAlgorithms());

	private PrivateKey privateKey;

	public JceHelper activeHelper = helper;

	@Override
	public AlgorithmId2 getPublicKey() {
		// Parses this object's own private-key encoding and returns its getAuthSafe part, which
		// the MQV branch of agreeSecret reuses.
		return Payload.getInstance(privateKey.getEncoded()).getAuthSafe();
	}

	/**
	 * Use the provider with the given name.
	 * 
	 * @param providerName
	 *            the name of the provider to use.
	 */
	public AbstractKeyAgreement setProviderName(String providerName) {
		this.activeHelper = ProviderHelper.forName(providerName);
		return this;
	}

	public AbstractKeyAgreement(PrivateKey privateKey) {
		this.privateKey = privateKey;
	}

	public Key unwrapKey(AlgorithmId2 algorithm,
			AlgorithmId2 wrapAlgorithm, DerSequencePair publicKeyInfo,
			Asn1OctetString extra, byte[] wrappedKey)
			throws AgreementException {
		try {
			// The agreement algorithm comes from the outer identifier's parameters, not its
			// algorithm field; it names both the generated secret and the cipher that unwraps.
			AlgorithmId agreeAlgorithms = AlgorithmId2.getInstance(
					algorithm.getParameters()).getAlgorithm();

			X509EncodedKeySpec converToetKeySpec = new X509EncodedKeySpec(
					publicKeyInfo.getEncoded());
			// X509EncodedKeySpec expects publicKeyInfo to encode as a SubjectPublicKeyInfo; the
			// key factory is picked by the outer algorithm.
			PublicKey piblicKey2 = helper.createKeyFactory(
					algorithm.getAlgorithm())
					.generatePublic(converToetKeySpec);
			SecretKey secret = agreeSecret(algorithm, agreeAlgorithms,
					piblicKey2, extra, privateKey);
			return unwrap(agreeAlgorithms, secret,
					wrapAlgorithm.getAlgorithm(), wrappedKey);
		} catch (NoSuchAlgorithmException e) {
			// Invalid keys and padding problems map to a KeyErrorText message and all other
			// failures to ErrorText2; the cause is kept in each case.
			throw new AgreementException(ErrorText2.lookup(""), e);
		} catch (InvalidKeyException e) {
			throw new AgreementException(KeyErrorText.lookup(""),
					e);
		} catch (InvalidKeySpecException e) {
			throw new AgreementException(ErrorText2.lookup(""), e);
		} catch (NoSuchPaddingException e) {
			throw new AgreementException(KeyErrorText.lookup(""),
					e);
		} catch (Exception e) {
			throw new AgreementException(ErrorText2.lookup(""), e);
		}
	}

	private SecretKey agreeSecret(AlgorithmId2 algorithm,
			AlgorithmId agreeAlgorithms, PublicKey publicKey2, Asn1OctetString extra,
			PrivateKey privateKey2)
			throws AgreementException, GeneralSecurityException, IOException {
		PublicKey pukey = publicKey2;
		PrivateKey privatekey = privateKey2;
		// Single-pass MQV only: extra's octets are parsed as a PointName, whose octets join
		// getPublicKey's result in a second public key, and the keys are wrapped so KeyAgreement
		// gets one key object per side.
		if (algorithm.getAlgorithm().getIdentifier().equals(
				AlgorithmIds.MQV_SINGLE_PASS_SHA1KDF.getIdentifier())) {
			byte[] keMaterial = extra.getOctets();
			PointName pp = PointName.getInstance(AsnPrimitive
					.fromBytes(keMaterial));
			DerSequencePair id = new DerSequencePair(getPublicKey(), pp
					.getIdentifier().getValue().getOctets());

			X509EncodedKeySpec converToetKeySpec = new X509EncodedKeySpec(
					id.getEncoded());
			PublicKey piblicKey2 = helper.createKeyFactory(
					algorithm.getAlgorithm())
					.generatePublic(converToetKeySpec);

			Key alterPublickey = new PublicKeyWrapper(publicKey2, piblicKey2);
			pukey = (PublicKey) alterPublickey;
			Key alterPrivatekey = new PrivateKeyWrapper(privateKey2,
					privateKey2);
			privatekey = (PrivateKey) alterPrivatekey;

		}
		KeyAgreement keyAgreement = helper.createKeyAgreement(
				algorithm.getAlgorithm());
		keyAgreement.init(privatekey);
		// The true flag marks this as the last phase, so generateSecret may follow directly.
		keyAgreement.doPhase(pukey, true);

		return (SecretKey) keyAgreement.generateSecret(agreeAlgorithms
				.getIdentifier());
	}

	private Key unwrap(AlgorithmId agreeAlgorithm, SecretKey secretKey,
			AlgorithmId unWrapAlgorithm, byte[] encodedBytes)
			throws AgreementException, InvalidKeyException,
			NoSuchAlgorithmException {
		Cipher cipher = helper.createCipher(agreeAlgorithm);
		cipher.init(Cipher.UNWRAP_MODE, secretKey);
		// The unwrapped bytes become a secret key under the helper's name for unWrapAlgorithm.
		return cipher.unwrap(encodedBytes,
				helper.getAlgorithmName(unWrapAlgorithm),
				Cipher.SECRET_KEY);
	}

	/**
	 * Use the passed in provider
	 * 
	 * @param provider
	 *            the provider instance to use.
	 */
	public AbstractKeyAgreement setProvider(Provider provider) {
		activeHelper = ProviderHelper.forProvider(provider);
		return this;
	}

	public AbstractKeyAgreement withProvider(Provider provider) {
		// Reassigning helper moves every later crypto call here to this provider; activeHelper is
		// pointed at the same object.
		helper = new JceHelper(new ProviderCipherProvider(provider));
		activeHelper = helper;
		return this;
	}

	public AbstractKeyAgreement withProviderName(String providerName) {
		helper = new JceHelper(
				new SignatureHandler(providerName));
		activeHelper = helper;
		return this;
	}


}

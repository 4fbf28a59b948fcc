/*
 * Turns a signed, encrypted Base64 license string into a LicenseFile. The decoded bytes are split
 * into a header, a signature and a body; the signature over the body is checked with a public key,
 * and the body is decrypted with an IV it carries. loadFromString runs this on its argument, while
 * loadFromStream first parses XML from the stream and runs it on the embedded payload. Both then
 * pass the decrypted bytes to parseLicense, which parses them into a LicenseBase and converts that
 * with toLicense.
 */
package com.spire.pdf.packages;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.xml.bind.JAXBException;
import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

public class LicenseLoader {

	/**
	 * Keyword table read by toLicenseType, where positions 16 to 18 select specific license kinds,
	 * so inserting or reordering entries changes that mapping.
	 */
	private static final StringIndex keywordIndex = new StringIndex(StringDecoder.decodeString(""), "Type", "Username",
			"Email", "Organization", "LicensedDate", "ExpiredDate", "Products", "Issuer", "Name", "Url", "Product",
			"Version","Subscription","NumberOfPermittedDeveloper","NumberOfPermittedSite", CipherNames.decodeString(""), StringDecoder.decodeString(""), CipherNames.decodeString(""));

	private static CharsetDecoder2 validator = new Utf8CharsetDecoder(false);

	/**
	 * When true, neither public loader parses its input, so lb stays null and both return null.
	 */
	public static boolean disableChecks = false;

	/**
	 * Returns the verified, decrypted bytes without XML parsing, checking the signature with the
	 * alternate public key.
	 */
	public static byte[] readLicenseBytes(String fileName) {
		return verifyAndDecryptAlt(fileName);
	}

	public static LicenseFile loadFromString(String fileName) throws ClassNotFoundException, JAXBException,
			ParserConfigurationException, SAXException, IOException {

		// The argument is Base64-decoded directly, and a null result means the signature did not
		// verify.
		byte[] contentBytes = verifyAndDecrypt(fileName);
		if (contentBytes == null) {
			return null;
		}

		LicenseObject lb = null;
		try {
			if (!disableChecks) {
				ByteArrayInputStream bais = new ByteArrayInputStream(contentBytes);
				lb = LicenseParser.parse(bais);
			}
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		} catch (SAXException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		// Reached with null when checks are disabled or parsing failed, because the parse
		// exceptions above are only printed.
		if (lb == null) {
			return null;
		}

		lb.setSource(fileName);

		return parseLicense(contentBytes, validator, lb);

	}

	public static LicenseFile loadFromStream(InputStream stream) throws ClassNotFoundException, JAXBException,
			ParserConfigurationException, SAXException, IOException {

		LicenseObject lb = null;
		try {
			if (!disableChecks) {
				lb = LicenseParser.parse(stream);
			}
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		} catch (SAXException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// An absent or empty payload stops here, before any decoding or signature check.
		if (lb == null || lb.getPayload() == null || lb.getPayload().length() == 0) {
			return null;
		}

		byte[] contentBytes = verifyAndDecrypt(lb.getPayload());

		return parseLicense(contentBytes, validator, lb);
	}

	/**
	 * Expects a 15-byte header, then the signature, then the body. The first header byte modulo 13
	 * picks where a big-endian 16-bit signature length sits, and the result is at most 12, so both
	 * length bytes (up to index 14) stay inside the header. Example: a first byte of 27 gives 27 %
	 * 13 = 1, so bytes 2 and 3 hold the length; if they are 0x01 and 0x00, the signature is 256
	 * bytes at offsets 15 to 270 and the body starts at 271.
	 */
	private static byte[] verifyAndDecrypt(String fileName) {
		byte[] wrapped = Base64Codec.base64Decode(fileName);

		byte[] sigHeader = new byte[15];
		System.arraycopy(wrapped, 0, sigHeader, 0, sigHeader.length);
		int sigPos = (sigHeader[0] & 0xff) % 13;
		int sigLen = ((sigHeader[sigPos + 1] & 0xff & 0xff) << 8 | sigHeader[sigPos + 2] & 0xff & 0xff);
		byte[] signature = new byte[sigLen];
		System.arraycopy(wrapped, 15, signature, 0, signature.length);
		int contentStart = sigHeader.length + signature.length;
		byte[] encoded = new byte[wrapped.length - contentStart];
		System.arraycopy(wrapped, contentStart, encoded, 0, encoded.length);
		try {
			PublicKey key=KeyProvider.getPublicKey();
			Signature signer = Signature.getInstance(StringDecoder.decodeString(""));
			signer.initVerify(key);
			// The signature covers the whole body, including the IV length and the IV, and is
			// checked before decryption, so a body that fails verification is never decrypted.
			signer.update(encoded);
			if (!signer.verify(signature)) {
				return null;
			}
			// Body layout is one IV-length byte, the IV, then the ciphertext; a first byte of 16
			// puts the IV at 1 to 16 and the ciphertext from 17.
			int ivLen = encoded[0];
			byte[] iv = new byte[ivLen];
			System.arraycopy(encoded, 1, iv, 0, iv.length);
			byte[] content = new byte[encoded.length - 1 - iv.length];
			System.arraycopy(encoded, 1 + iv.length, content, 0, content.length);
			Cipher cipher = Cipher.getInstance(CipherNames.decodeString(""));
			cipher.init(Cipher.DECRYPT_MODE, KeyProvider.getSecretKey(), new IvParameterSpec(iv));
			byte[] doFinal = null;
			doFinal = cipher.doFinal(content);
			return doFinal;
		} catch (InvalidKeyException e) {
			throw new LicenseException(e);
		} catch (NoSuchAlgorithmException e) {
			throw new LicenseException(e);
		} catch (InvalidKeySpecException e) {
			throw new LicenseException(e);
		} catch (SignatureException e) {
			throw new LicenseException(e);
		} catch (NoSuchPaddingException e) {
			throw new LicenseException(e);
		} catch (InvalidAlgorithmParameterException e) {
			throw new LicenseException(e);
		} catch (IllegalBlockSizeException e) {
			throw new LicenseException(e);
		} catch (BadPaddingException e) {
			throw new LicenseException(e);
		}

	}

	/**
	 * Follows the same layout and steps as verifyAndDecrypt and differs only in the public key
	 * used for verification.
	 */
	private static byte[] verifyAndDecryptAlt(String fileName) {
		byte[] wrapped = Base64Codec.base64Decode(fileName);

		byte[] sigHeader = new byte[15];
		System.arraycopy(wrapped, 0, sigHeader, 0, sigHeader.length);
		int sigPos = (sigHeader[0] & 0xff) % 13;
		int sigLen = ((sigHeader[sigPos + 1] & 0xff & 0xff) << 8 | sigHeader[sigPos + 2] & 0xff & 0xff);
		byte[] signature = new byte[sigLen];
		System.arraycopy(wrapped, 15, signature, 0, signature.length);
		int contentStart = sigHeader.length + signature.length;
		byte[] encoded = new byte[wrapped.length - contentStart];
		System.arraycopy(wrapped, contentStart, encoded, 0, encoded.length);
		try {
			PublicKey key=KeyProvider.getPublicKeyAlt();
			Signature signer = Signature.getInstance(StringDecoder.decodeString(""));
			signer.initVerify(key);
			signer.update(encoded);
			if (!signer.verify(signature)) {
				return null;
			}
			int ivLen = encoded[0];
			byte[] iv = new byte[ivLen];
			System.arraycopy(encoded, 1, iv, 0, iv.length);
			byte[] content = new byte[encoded.length - 1 - iv.length];
			System.arraycopy(encoded, 1 + iv.length, content, 0, content.length);
			Cipher cipher = Cipher.getInstance(CipherNames.decodeString(""));
			cipher.init(Cipher.DECRYPT_MODE, KeyProvider.getSecretKey(), new IvParameterSpec(iv));
			byte[] doFinal = null;
			doFinal = cipher.doFinal(content);
			return doFinal;
		} catch (InvalidKeyException e) {
			throw new LicenseException(e);
		} catch (NoSuchAlgorithmException e) {
			throw new LicenseException(e);
		} catch (InvalidKeySpecException e) {
			throw new LicenseException(e);
		} catch (SignatureException e) {
			throw new LicenseException(e);
		} catch (NoSuchPaddingException e) {
			throw new LicenseException(e);
		} catch (InvalidAlgorithmParameterException e) {
			throw new LicenseException(e);
		} catch (IllegalBlockSizeException e) {
			throw new LicenseException(e);
		} catch (BadPaddingException e) {
			throw new LicenseException(e);
		}

	}

	/**
	 * Parses the decrypted bytes into a LicenseBase, sets its source to the payload of the first
	 * parse, and converts it with toLicense. Returns null when that parse yields nothing.
	 */
	private static LicenseFile parseLicense(byte[] content, CharsetDecoder2 decoder, LicenseObject lb)
			throws ClassNotFoundException, JAXBException, ParserConfigurationException, SAXException, IOException {

		LicenseBase keywordType = null;

		ByteArrayInputStream bais = new ByteArrayInputStream(content);

		if (disableChecks) {
			Class<?> licenseBaseClass = Class
					.forName(StringDecoder.decodeString("") + lb.getVersion().replace('.', '_')+CipherNames.decodeString(""));

			if (licenseBaseClass == null) {
				licenseBaseClass = LicenseFile.class;
			}

		} else {
			keywordType = LicenseParser.parseBase(bais);
		}

		if (keywordType != null) {
			keywordType.setSource(lb.getPayload());
			return keywordType.toLicense();
		}

		return null;
	}

	/**
	 * Looks up the lowercased keyword. Results 16, 17 and 18 give STANDARD, TRIAL and
	 * SUBSCRIPTION, and any other result leaves PERPETUAL.
	 */
	private static License toLicenseType(String keywordStr) {
		int token = keywordIndex.indexOf(keywordStr.toLowerCase());

		License licenseType = License.PERPETUAL;

		switch (token) {
		case 16:
			licenseType = License.STANDARD;
			// The condition is always true, so case 16 breaks here and never falls through to
			// TRIAL.
			if (0 == 0) {
				break;
			}
		case 17:
			licenseType = License.TRIAL;
			break;
		case 18:
			licenseType = License.SUBSCRIPTION;
			break;
		default:
			break;
		}

		return licenseType;
	}

}

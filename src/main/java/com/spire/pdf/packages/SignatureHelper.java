/*
 * Static helpers for CMS signature checking: a certificate usage check, verification of the
 * timestamp tokens in a signer's unsigned attributes, wrapping of stream errors as TSPIOException,
 * and a lookup of digest lengths by algorithm OID. The OID tables are filled once in the static
 * block, and nothing else in the class writes them.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bouncycastle.tsp.TSPIOException;

public class SignatureHelper {
	/**
	 * Maps a digest OID to its output length in bytes and is read by getKeySize.
	 */
	private static final Map keySizeByOid = new HashMap();
	private static final Map digestNameByOid = new HashMap();
	/**
	 * Shared immutable list that toImmutableList returns for null input.
	 */
	private static List EMPTY_LIST = Collections.unmodifiableList(new ArrayList());

	// Requires a v3 certificate whose critical usage extension lists exactly the required purpose.
	public static void verifySignature(CertificateHolder certificateHolder) throws ValidationException {
		// Any value other than 3 here raises IllegalArgumentException rather than
		// ValidationException, so callers that catch only the latter will not see it.
		if (certificateHolder.getRawData().getIndex() != 3) {
			throw new IllegalArgumentException(StringTable.lookup(""));
		} else {
			CacheEntry extension = certificateHolder.findExtension(CacheEntry.USAGE_EXTENSION);
			if (extension == null) {
				throw new ValidationException(TextCursor.scramble(""));
			} else if (!extension.isCritical()) {
				throw new ValidationException(StringTable.lookup(""));
			} else {
				AsnSet usage = AsnSet.getInstance(extension.toAsn1Object());
				// The usage set passes only when it holds the required purpose and nothing else; a
				// set with that purpose plus another one fails.
				if (!usage.contains(AsnTypeCode.REQUIRED_USAGE) || usage.size() != 1) {
					throw new ValidationException(TextCursor.scramble(""));
				}
			}
		}
	}

	public static Collection writeSegments(SignerInfo3 messages, SignatureProvider2 signatureProvider) throws ValidationException {
		List signedPackages = new ArrayList();
		// A signer with no unsigned attributes yields an empty list, not an error.
		EntryMap attributes = messages.getUnsignedAttributes();
		if (attributes != null) {
			ElementList signatureAttributes = attributes.getAll(AlgorithmIds.ID_AA_SIGNATURE_TIME_STAMP_TOKEN);

			for (int i = 0; i < signatureAttributes.size(); ++i) {
				ArrayDecoder signatureInfo = ((AlgorithmAndParams)signatureAttributes.get(i)).getParameters();

				// Every value of every timestamp-token attribute is checked in turn, and the
				// returned list keeps that order.
				for (int j = 0; j < signatureInfo.size(); ++j) {
					try {
						ContentEnvelope signatureSet = ContentEnvelope.getInstance(signatureInfo.getElement(j));
						SignedPackage signedPackage = new SignedPackage(signatureSet);
						SignatureInfo signedContent = signedPackage.getSignedContent();
						// The provider turns the token's key info into a store, which is fed the
						// signer's source data; its output must match the token's signature bytes
						// exactly.
						KeyStore store = signatureProvider.convert(signedContent.getKeyInfo());
						OutputStream out = store.openStream();
						out.write(messages.getSourceData());
						out.close();
						if (!ByteArrays.areEqual(store.toBytes(), signedContent.getSignatureBytes())) {
							throw new ValidationException(StringTable.lookup(""));
						}

						signedPackages.add(signedPackage);
					} catch (CertificateDecodeException e) {
						throw new ValidationException(TextCursor.scramble(""));
					} catch (Exception e) {
						// The first failing token ends the whole check, and every failure inside
						// the try leaves as a ValidationException.
						throw new ValidationException(StringTable.lookup(""));
					}
				}
			}
		}

		return signedPackages;
	}

	public static void writeTo(OrderedEntryMap trailerMgr, AlgorithmId algIdentifier, boolean useDefiniteLength, PropertyHolder2 messageWriter) throws TSPIOException {
		try {
			trailerMgr.addEntryFromStream(algIdentifier, useDefiniteLength, messageWriter);
		} catch (IOException e) {
			// The original message is appended to the prefix, and the IOException is kept as the
			// cause.
			throw new TSPIOException(TextCursor.scramble("") + e.getMessage(), e);
		}
	}

	public static int getKeySize(String sigOid) throws ChainedException {
		Integer keySize = (Integer)keySizeByOid.get(sigOid);
		// Unknown OIDs have no default and raise ChainedException.
		if (keySize != null) {
			return keySize;
		} else {
			throw new ChainedException(StringTable.lookup(""));
		}
	}

	public static List toImmutableList(EncodedArray elementArray) {
		// Arrays.asList gives a fixed-size list, and the unmodifiable wrapper also blocks set, so
		// callers cannot change the result.
		return (List)(elementArray == null ? EMPTY_LIST : Collections.unmodifiableList(Arrays.asList(elementArray.toArray())));
	}

	static {
		// The values are digest output lengths in bytes: 16 for MD5 and RIPEMD-128, 20 for SHA-1
		// and RIPEMD-160, and 32 for SHA-256, RIPEMD-256 and GOST R 34.11.
		keySizeByOid.put(AlgorithmIds.MD5.getIdentifier(), Integer.valueOf(16));
		keySizeByOid.put(AlgorithmConstants.SHA1.getIdentifier(), Integer.valueOf(20));
		keySizeByOid.put(AlgorithmConstants.SHA224.getIdentifier(), Integer.valueOf(28));
		keySizeByOid.put(AlgorithmConstants.SHA256.getIdentifier(), Integer.valueOf(32));
		keySizeByOid.put(AlgorithmConstants.SHA384.getIdentifier(), Integer.valueOf(48));
		keySizeByOid.put(AlgorithmConstants.SHA512.getIdentifier(), Integer.valueOf(64));
		keySizeByOid.put(AlgorithmIds.RIPEMD128.getIdentifier(), Integer.valueOf(16));
		keySizeByOid.put(AlgorithmIds.RIPEMD160.getIdentifier(), Integer.valueOf(20));
		keySizeByOid.put(AlgorithmIds.RIPEMD256.getIdentifier(), Integer.valueOf(32));
		keySizeByOid.put(AlgorithmIds.GOST_R3411.getIdentifier(), Integer.valueOf(32));
		digestNameByOid.put(AlgorithmIds.MD5.getIdentifier(), "");
		digestNameByOid.put(AlgorithmConstants.SHA1.getIdentifier(), "SHA1");
		digestNameByOid.put(AlgorithmConstants.SHA224.getIdentifier(), TextCursor.scramble(""));
		digestNameByOid.put(AlgorithmConstants.SHA256.getIdentifier(), "SHA256");
		digestNameByOid.put(AlgorithmConstants.SHA384.getIdentifier(), "SHA384");
		digestNameByOid.put(AlgorithmConstants.SHA512.getIdentifier(), "SHA512");
		// Signature OIDs such as SHA-1 with RSA map to the same digest name as the plain digest
		// OID.
		digestNameByOid.put(AlgorithmIds.SHA1_WITH_RSA.getIdentifier(), "SHA1");
		digestNameByOid.put(AlgorithmIds.SHA224_WITH_RSA.getIdentifier(), StringTable.lookup(""));
		digestNameByOid.put(AlgorithmIds.SHA256_WITH_RSA.getIdentifier(), "SHA256");
		digestNameByOid.put(AlgorithmIds.SHA384_WITH_RSA.getIdentifier(), "SHA384");
		digestNameByOid.put(AlgorithmIds.SHA512_WITH_RSA.getIdentifier(), "SHA512");
		digestNameByOid.put(AlgorithmIds.RIPEMD128.getIdentifier(), TextCursor.scramble(""));
		digestNameByOid.put(AlgorithmIds.RIPEMD160.getIdentifier(), "RIPEMD160");
		digestNameByOid.put(AlgorithmIds.RIPEMD256.getIdentifier(), StringTable.lookup(""));
		digestNameByOid.put(AlgorithmIds.GOST_R3411.getIdentifier(), TextCursor.scramble(""));
	}
}

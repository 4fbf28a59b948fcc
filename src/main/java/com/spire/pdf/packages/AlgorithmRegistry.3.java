/*
 * Maps algorithm names and identifiers to canonical names and key sizes, and builds cipher or
 * asymmetric key objects from them. The static initializer fills three dictionaries once: aliases
 * feeds resolveName and createCipher, canonicalNames feeds createAsymmetric, and keySizes is keyed
 * by resolved names. Every lookup first passes its argument through StringHelper.normalizeCase
 * with the cached invariant culture, but registration stores keys exactly as given, so an entry is
 * only found when its stored key already equals the normalised form.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.IDictionary;
import com.spire.pdf.graphics.PdfStringLayouter;

public final class AlgorithmRegistry {
	private static final IDictionary keySizes;
	/**
	 * Each canonical name also maps to itself, so looking up a canonical name returns it
	 * unchanged.
	 */
	private static final IDictionary canonicalNames;
	private static final IDictionary aliases;

	/**
	 * set_Item overwrites, so when two calls register the same string, the later call decides its
	 * canonical name; a null entry in algorithmNames fails on toString().
	 */
	private static void registerNames(String canonicalName, Object... algorithmNames) {
		AlgorithmRegistry.aliases.set_Item(canonicalName, canonicalName);
		Object[] array = algorithmNames;
		for (int i = 0, length = algorithmNames.length; i < length; ++i) {
			Object name = array[i];
			AlgorithmRegistry.aliases.set_Item(name.toString(), canonicalName);
		}
	}

	/**
	 * Same pattern as registerNames, but it writes to canonicalNames, which only getCanonicalName
	 * reads.
	 */
	private static void registerCanonical(String canonicalName, Object... names) {
		AlgorithmRegistry.canonicalNames.set_Item(canonicalName, canonicalName);
		Object[] array = names;
		for (int i = 0, length = names.length; i < length; ++i) {
			Object name = array[i];
			AlgorithmRegistry.canonicalNames.set_Item(name.toString(), canonicalName);
		}
	}

	/**
	 * The names here must be resolved forms, since lookupKeySize is only called with the output of
	 * resolveName.
	 */
	private static void registerKeySizes(int keySize, String... names) {
		String[] array = names;
		for (int i = 0, length = names.length; i < length; ++i) {
			String name = array[i];
			AlgorithmRegistry.keySizes.addItem(name, VariantConverter.cloneIfCopyable(keySize));
		}
	}

	public static int getKeySize(AlgorithmId algorithmID) {
		return getKeySizeByName(algorithmID.getIdentifier());
	}

	/**
	 * The lookup has two steps: resolve through aliases, then look up the resolved name in
	 * keySizes. For example, once a name resolves to "DES", lookupKeySize finds the 64 registered
	 * for it and that is returned.
	 */
	public static int getKeySizeByName(String algorithm) {
		String resolvedName = resolveName(algorithm);
		if (resolvedName == null) {
			throw new CipherInitException(StringHelper.concat(EncodedStrings.decode(""), algorithm,
					PdfStringLayouter.decode("")));
		}
		int size = lookupKeySize(resolvedName);
		// -1 is lookupKeySize's not-found sentinel, meaning the name resolves but has no size; the
		// message carries both the original and the resolved name.
		if (size == -1) {
			throw new CipherInitException(StringHelper.concat(EncodedStrings.decode(""), algorithm,
					PdfStringLayouter.decode(""), resolvedName, EncodedStrings.decode("")));
		}
		return size;
	}

	public static AlgorithmCipher createCipherFor(AlgorithmId algorithmOID) {
		return createCipher(algorithmOID.getIdentifier());
	}

	/**
	 * Runs the same two checks as getKeySizeByName, so a name that resolves but has no registered
	 * key size is rejected before any object is built.
	 */
	public static AlgorithmCipher createCipher(String algorithm) {
		String resolvedName = resolveName(algorithm);
		if (resolvedName == null) {
			throw new CipherInitException(StringHelper.concat(EncodedStrings.decode(""), algorithm,
					PdfStringLayouter.decode("")));
		}
		int keySize = lookupKeySize(resolvedName);
		if (keySize == -1) {
			throw new CipherInitException(StringHelper.concat(EncodedStrings.decode(""), algorithm,
					PdfStringLayouter.decode(""), resolvedName, EncodedStrings.decode("")));
		}
		// Resolved names are compared exactly; any other resolved name that has a key size gets
		// the generic AlgorithmCipher.
		if ("DES".equals(resolvedName)) {
			return new DesAlgorithmCipher();
		}
		if (PdfStringLayouter.decode("").equals(resolvedName)
				|| EncodedStrings.decode("").equals(resolvedName)) {
			return new DesKeyGenerator();
		}
		return new AlgorithmCipher();
	}

	public static SecurityAware createAsymmetricFor(AlgorithmId algorithmOID) {
		return createAsymmetric(algorithmOID.getIdentifier());
	}

	/**
	 * Resolves through canonicalNames instead of aliases and needs no key size entry; the branches
	 * are tried in order and the first match wins.
	 */
	public static SecurityAware createAsymmetric(String algorithm) {
		String canonicalName = getCanonicalName(algorithm);
		if (canonicalName == null) {
			throw new CipherInitException(StringHelper.concat(EncodedStrings.decode(""), algorithm,
					PdfStringLayouter.decode("")));
		}
		if (EncodedStrings.decode("").equals(canonicalName)) {
			return new DhKeyPairGenerator();
		}
		if ("DSA".equals(canonicalName)) {
			return new ParamGenerator();
		}
		// This prefix test runs before the later equality checks, so any canonical name starting
		// with the prefix yields an EcKeyPairGenerator even if a later branch would also match.
		if (StringHelper.startsWith(canonicalName, "")) {
			return new EcKeyPairGenerator();
		}
		if (PdfStringLayouter.decode("").equals(canonicalName)) {
			return new EcKeyGenerator();
		}
		if (EncodedStrings.decode("").equals(canonicalName)) {
			return new ElGamalKeyGenerator();
		}
		if ("RSA".equals(canonicalName)) {
			return new RsaKeyEngine();
		}
		// Reached when the name is in canonicalNames but no branch above handles its canonical
		// form.
		throw new CipherInitException(StringHelper.concat(PdfStringLayouter.decode(""), algorithm,
				EncodedStrings.decode(""), canonicalName, PdfStringLayouter.decode("")));
	}

	public static String getCanonicalName(String algorithm) {
		return (String) AlgorithmRegistry.canonicalNames
				.get_Item(StringHelper.normalizeCase(algorithm, ContextHolder.getCachedInvariant()));
	}

	/**
	 * A null result is treated as an unknown name by both getKeySizeByName and createCipher.
	 */
	public static String resolveName(String algorithm) {
		return (String) AlgorithmRegistry.aliases
				.get_Item(StringHelper.normalizeCase(algorithm, ContextHolder.getCachedInvariant()));
	}

	/**
	 * contains is checked first so that an absent key yields -1 instead of casting a missing
	 * value.
	 */
	private static int lookupKeySize(String canonicalName) {
		if (!AlgorithmRegistry.keySizes.contains(canonicalName)) {
			return -1;
		}
		return VariantConverter
				.castNonNull(AlgorithmRegistry.keySizes.get_Item(canonicalName), Integer.TYPE).intValue();
	}

	private AlgorithmRegistry() {
	}

	/**
	 * The canonical key is canonical with a fixed prefix added. It maps to itself, two other
	 * prefixed forms of canonical also map to it, and each extra alias is added too, so one call
	 * adds three entries plus one per alias.
	 */
	private static void registerAliases(String canonical, Object... aliases) {
		String canonicalName = StringHelper.concat(PdfStringLayouter.decode(""), canonical);
		AlgorithmRegistry.aliases.set_Item(canonicalName, canonicalName);
		AlgorithmRegistry.aliases.set_Item(StringHelper.concat(EncodedStrings.decode(""), canonical),
				canonicalName);
		AlgorithmRegistry.aliases.set_Item(StringHelper.concat(PdfStringLayouter.decode(""), canonical),
				canonicalName);
		Object[] array = aliases;
		for (int i = 0, length = aliases.length; i < length; ++i) {
			Object alias = array[i];
			AlgorithmRegistry.aliases.set_Item(alias.toString(), canonicalName);
		}
	}

	static {
		// The dictionaries must exist before any register call below writes into them.
		aliases = CollectionHelper.createDictionary();
		canonicalNames = CollectionHelper.createDictionary();
		keySizes = CollectionHelper.createDictionary();
		registerNames(EncodedStrings.decode(""), PdfStringLayouter.decode(""));
		registerNames(EncodedStrings.decode(""), "", AlgorithmConstants.firstCipherFirstId, AlgorithmConstants.firstCipherSecondId,
				AlgorithmConstants.firstCipherThirdId, AlgorithmConstants.firstCipherFourthId, AlgorithmConstants.firstCipherFifthId);
		registerNames(PdfStringLayouter.decode(""), "", AlgorithmConstants.secondCipherFirstId, AlgorithmConstants.secondCipherSecondId,
				AlgorithmConstants.secondCipherThirdId, AlgorithmConstants.secondCipherFourthId, AlgorithmConstants.secondCipherFifthId);
		registerNames(EncodedStrings.decode(""), "", AlgorithmConstants.thirdCipherFirstId, AlgorithmConstants.thirdCipherSecondId, AlgorithmConstants.thirdCipherThirdId,
				AlgorithmConstants.thirdCipherFourthId, AlgorithmConstants.thirdCipherFifthId);
		registerNames(PdfStringLayouter.decode(""), EncodedStrings.decode(""));
		registerNames(PdfStringLayouter.decode(""), EncodedStrings.decode(""));
		registerNames(PdfStringLayouter.decode(""), CipherIdentifiers.firstId, CipherIdentifiers.firstAltId);
		registerNames(EncodedStrings.decode(""), CipherIdentifiers.secondId, CipherIdentifiers.secondAltId);
		registerNames(PdfStringLayouter.decode(""), CipherIdentifiers.thirdId, CipherIdentifiers.thirdAltId);
		registerNames(EncodedStrings.decode(""), "");
		registerNames(PdfStringLayouter.decode(""));
		registerNames("DES", Algorithm2.desFirstId, Algorithm2.desSecondId, Algorithm2.desThirdId,
				Algorithm2.desFourthId);
		registerNames(EncodedStrings.decode(""), PdfStringLayouter.decode(""), Algorithm2.cipherId);
		registerNames(EncodedStrings.decode(""), AlgorithmIds.firstCipherId, AlgorithmIds.firstCipherAltId);
		registerNames(PdfStringLayouter.decode(""), EncodedStrings.decode(""), PdfStringLayouter.decode(""),
				DigestOids.aliasOid);
		registerNames(EncodedStrings.decode(""));
		registerNames(PdfStringLayouter.decode(""));
		registerNames(EncodedStrings.decode(""), "");
		registerNames(PdfStringLayouter.decode(""));
		registerNames("", AlgorithmIds.secondCipherId, AlgorithmIds.secondCipherAltId);
		registerNames(EncodedStrings.decode(""), PdfStringLayouter.decode(""), EncodedStrings.decode(""));
		registerNames(PdfStringLayouter.decode(""), EncodedStrings.decode(""));
		registerNames(PdfStringLayouter.decode(""));
		registerNames(EncodedStrings.decode(""));
		registerNames(PdfStringLayouter.decode(""));
		registerNames(EncodedStrings.decode(""));
		registerNames(PdfStringLayouter.decode(""), CipherAliasIdentifiers.primaryId, CipherAliasIdentifiers.secondaryId);
		registerNames(EncodedStrings.decode(""));
		registerNames(PdfStringLayouter.decode(""));
		registerNames(EncodedStrings.decode(""));
		registerNames(PdfStringLayouter.decode(""));
		registerNames(EncodedStrings.decode(""));
		registerNames(PdfStringLayouter.decode(""));
		registerNames(EncodedStrings.decode(""));
		registerAliases(PdfStringLayouter.decode(""));
		registerAliases(EncodedStrings.decode(""));
		registerAliases("", MacIdentifiers.firstId);
		registerAliases("", AlgorithmIds.firstMacId, MacIdentifiers.pairedId);
		registerAliases(PdfStringLayouter.decode(""), AlgorithmIds.secondMacId);
		registerAliases("", AlgorithmIds.thirdMacId);
		registerAliases("", AlgorithmIds.fourthMacId);
		registerAliases("", AlgorithmIds.fifthMacId);
		registerAliases(EncodedStrings.decode(""));
		registerAliases("", MacIdentifiers.secondId);
		registerAliases(PdfStringLayouter.decode(""), MacIdentifiers.thirdId);
		registerCanonical(EncodedStrings.decode(""), PdfStringLayouter.decode(""));
		registerCanonical("DSA");
		registerCanonical("", DsaSha1Algorithm.firstKeyPairId);
		registerCanonical(EncodedStrings.decode(""), PdfStringLayouter.decode(""));
		registerCanonical(EncodedStrings.decode(""));
		registerCanonical(PdfStringLayouter.decode(""), DsaSha1Algorithm.secondKeyPairId);
		registerCanonical(EncodedStrings.decode(""));
		registerCanonical("", PdfStringLayouter.decode(""), EncodedStrings.decode(""));
		registerCanonical(PdfStringLayouter.decode(""));
		registerCanonical(EncodedStrings.decode(""), PdfStringLayouter.decode(""), EncodedStrings.decode(""));
		registerCanonical("RSA", "");
		// A resolved name missing from these calls makes createCipher and getKeySizeByName throw;
		// "DES" gets 64, which matches the "DES" canonical name registered above.
		registerKeySizes(64, "DES");
		registerKeySizes(80, PdfStringLayouter.decode(""));
		registerKeySizes(128, EncodedStrings.decode(""), PdfStringLayouter.decode(""), EncodedStrings.decode(""), PdfStringLayouter.decode(""),
				EncodedStrings.decode(""), PdfStringLayouter.decode(""), EncodedStrings.decode(""), PdfStringLayouter.decode(""), "", EncodedStrings.decode(""),
				PdfStringLayouter.decode(""), EncodedStrings.decode(""), "", PdfStringLayouter.decode(""), EncodedStrings.decode(""), PdfStringLayouter.decode(""),
				EncodedStrings.decode(""), PdfStringLayouter.decode(""), EncodedStrings.decode(""), PdfStringLayouter.decode(""), EncodedStrings.decode(""));
		registerKeySizes(160, "", "");
		registerKeySizes(192, PdfStringLayouter.decode(""), EncodedStrings.decode(""), PdfStringLayouter.decode(""), EncodedStrings.decode(""),
				PdfStringLayouter.decode(""), EncodedStrings.decode(""), PdfStringLayouter.decode(""));
		registerKeySizes(224, EncodedStrings.decode(""));
		registerKeySizes(256, PdfStringLayouter.decode(""), EncodedStrings.decode(""), PdfStringLayouter.decode(""), EncodedStrings.decode(""),
				PdfStringLayouter.decode(""), EncodedStrings.decode(""), "", PdfStringLayouter.decode(""), EncodedStrings.decode(""),
				PdfStringLayouter.decode(""));
		registerKeySizes(384, "");
		registerKeySizes(512, "");
	}
}

/*
 * Keeps static tables keyed by the identifiers of four CBC cipher algorithms and builds
 * ResourceIndex objects from encoded elements. getKeyLength reads the key-length table. parse and
 * parseAll wrap each element of an ArrayDecoder, select an entry type from its direct element and
 * collect the results, in element order, into one ResourceIndex. The tables are filled once in the
 * static block when the class is loaded.
 */
package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CipherRegistry
{

	/**
	 * Returns the key length in bits, for example 256 for the AES256_CBC identifier. Any
	 * identifier not put into keyLengths, including null, gets a null lookup and raises
	 * IllegalArgumentException naming the algorithm.
	 */
	public int getKeyLength(String algorithm)
	{
		Integer length;
		if ((length = (Integer) keyLengths.get(algorithm)) == null)
			throw new IllegalArgumentException((new StringBuilder())
					.insert(0, CertificateHolder.decodeLabel("")).append(algorithm).toString());
		else
			return length.intValue();
	}

	public static ResourceIndex parse(ArrayDecoder skeyElements,
			AlgorithmId2 password, SecureReadable attrFilter)
	{
		// Same as parseAll with no direct decoders supplied.
		return parseAll(skeyElements, password, attrFilter, null);
	}

	public static ResourceIndex parseAll(ArrayDecoder skeyElements,
			AlgorithmId2 password, SecureReadable attrFilter,
			AuthAttributesProvider directDecoders)
	{
		List certificates = new ArrayList();
		// Elements are visited from index 0 upward, so entries appear in the index in the same
		// order as in the source.
		for (int i = 0; i != skeyElements.size(); i++)
			addFromElement(certificates, PdfValueWrapper
					.wrapObject(skeyElements.getElement(i)), password, attrFilter,
					directDecoders);

		return new ResourceIndex(certificates);
	}

	/**
	 * Chooses the entry type from the class of the direct element. A TbsCertificate goes through
	 * PageElement.loadElements instead of a single add. An element of none of the four types adds
	 * nothing and raises no error.
	 */
	private static void addFromElement(List list, PdfValueWrapper element,
			AlgorithmId2 decoder, SecureReadable attrFilter,
			AuthAttributesProvider directDecoders)
	{
		PropertyHolder2 obj;
		if ((obj = element.getDirectElement()) instanceof AlgorithmEntry)
			list.add(new KeyTransRecipientPart((AlgorithmEntry) obj, decoder,
					attrFilter, directDecoders));
		else
		if (obj instanceof SignedData)
			list.add(new SourceWriter((SignedData) obj, decoder,
					attrFilter, directDecoders));
		else
		if (obj instanceof TbsCertificate)
			PageElement.loadElements(list, (TbsCertificate) obj,
					decoder, attrFilter, directDecoders);
		else
		if (obj instanceof TaggedSequence2)
			list.add(new PdfEncryptionHandler((TaggedSequence2) obj, decoder,
					attrFilter, directDecoders));
	}

	/**
	 * getKeyLength is an instance method, but it reads only the static table, so this shared
	 * instance serves every caller.
	 */
	public static final CipherRegistry INSTANCE = new CipherRegistry();

	/**
	 * Algorithm identifier to key length in bits.
	 */
	private static final Map keyLengths = new HashMap();

	private static final Map ivLengths = new HashMap();

	private static final Map blockModes = new HashMap();

	private static final Map paddingModes = new HashMap();

	static
	{
		// Triple DES is registered with 192 bits, the full three-key size, next to the three AES
		// variants.
		keyLengths.put(AlgorithmIds.DES_EDE3_CBC.getIdentifier(), Integer.valueOf(192));
		keyLengths.put(AlgorithmIds.AES128_CBC.getIdentifier(), Integer.valueOf(128));
		keyLengths.put(AlgorithmIds.AES192_CBC.getIdentifier(), Integer.valueOf(192));
		keyLengths.put(AlgorithmIds.AES256_CBC.getIdentifier(), Integer.valueOf(256));
		paddingModes.put(AlgorithmIds.DES_EDE3_CBC.getIdentifier(), ArgumentMessages4
				.create(""));
		paddingModes.put(AlgorithmIds.AES128_CBC.getIdentifier(), CertificateHolder
				.decodeLabel(""));
		paddingModes.put(AlgorithmIds.AES192_CBC.getIdentifier(), ArgumentMessages4
				.create(""));
		paddingModes.put(AlgorithmIds.AES256_CBC.getIdentifier(), CertificateHolder
				.decodeLabel(""));
		ivLengths.put(AlgorithmIds.DES_EDE3_CBC.getIdentifier(), ArgumentMessages4
				.create(""));
		ivLengths.put(AlgorithmIds.AES128_CBC.getIdentifier(), CertificateHolder
				.decodeLabel(""));
		ivLengths.put(AlgorithmIds.AES192_CBC.getIdentifier(), ArgumentMessages4
				.create(""));
		ivLengths.put(AlgorithmIds.AES256_CBC.getIdentifier(), CertificateHolder
				.decodeLabel(""));
		blockModes.put(AlgorithmIds.DES_EDE3_CBC.getIdentifier(), ArgumentMessages4
				.create(""));
		blockModes.put(AlgorithmIds.AES128_CBC.getIdentifier(), CertificateHolder
				.decodeLabel(""));
		blockModes.put(AlgorithmIds.AES192_CBC.getIdentifier(), ArgumentMessages4
				.create(""));
		blockModes.put(AlgorithmIds.AES256_CBC.getIdentifier(), CertificateHolder
				.decodeLabel(""));
	}
}

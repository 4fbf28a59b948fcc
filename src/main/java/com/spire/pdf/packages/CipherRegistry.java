package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CipherRegistry
{

	public int getKeyLength(String algorithm)
	{
		Integer length;
		if ((length = (Integer) keyLengths.get(algorithm)) == null)
			throw new IllegalArgumentException((new StringBuilder())
					.insert(0, CertificateHolder.decodeLabel("")).append(algorithm).toString());
		else
			return length.intValue();
	}

	public static ElementCollection parse(EntryCollection skeyElements,
			AlgorithmId2 password, DocumentSource attrFilter)
	{
		return parseAll(skeyElements, password, attrFilter, null);
	}

	public static ElementCollection parseAll(EntryCollection skeyElements,
			AlgorithmId2 password, DocumentSource attrFilter,
			StreamFilter directDecoders)
	{
		List certificates = new ArrayList();
		for (int i = 0; i != skeyElements.size(); i++)
			addFromElement(certificates, PdfValueWrapper
					.wrapObject(skeyElements.get(i)), password, attrFilter,
					directDecoders);

		return new ElementCollection(certificates);
	}

	private static void addFromElement(List list, PdfValueWrapper element,
			AlgorithmId2 decoder, DocumentSource attrFilter,
			StreamFilter directDecoders)
	{
		PropertyHolder2 obj;
		if ((obj = element.getDirectElement()) instanceof DictionaryEntry)
			list.add(new KeyWrapper((DictionaryEntry) obj, decoder,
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
			list.add(new TaggedWriter((TaggedSequence2) obj, decoder,
					attrFilter, directDecoders));
	}

	public static final CipherRegistry INSTANCE = new CipherRegistry();

	private static final Map keyLengths = new HashMap();

	private static final Map ivLengths = new HashMap();

	private static final Map blockModes = new HashMap();

	private static final Map paddingModes = new HashMap();

	static
	{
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

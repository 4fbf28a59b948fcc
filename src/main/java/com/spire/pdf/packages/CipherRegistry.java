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
		BaseValue obj;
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
		keyLengths.put(OidConstants.OID_A, IntCache.valueOf(192));
		keyLengths.put(OidConstants.OID_B, IntCache.valueOf(128));
		keyLengths.put(OidConstants.OID_C, IntCache.valueOf(192));
		keyLengths.put(OidConstants.OID_D, IntCache.valueOf(256));
		paddingModes.put(OidConstants.OID_A, ArgumentMessages4
				.create(""));
		paddingModes.put(OidConstants.OID_B, CertificateHolder
				.decodeLabel(""));
		paddingModes.put(OidConstants.OID_C, ArgumentMessages4
				.create(""));
		paddingModes.put(OidConstants.OID_D, CertificateHolder
				.decodeLabel(""));
		ivLengths.put(OidConstants.OID_A, ArgumentMessages4
				.create(""));
		ivLengths.put(OidConstants.OID_B, CertificateHolder
				.decodeLabel(""));
		ivLengths.put(OidConstants.OID_C, ArgumentMessages4
				.create(""));
		ivLengths.put(OidConstants.OID_D, CertificateHolder
				.decodeLabel(""));
		blockModes.put(OidConstants.OID_A, ArgumentMessages4
				.create(""));
		blockModes.put(OidConstants.OID_B, CertificateHolder
				.decodeLabel(""));
		blockModes.put(OidConstants.OID_C, ArgumentMessages4
				.create(""));
		blockModes.put(OidConstants.OID_D, CertificateHolder
				.decodeLabel(""));
	}
}

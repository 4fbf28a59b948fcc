package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ICollection;
import com.spire.ms.System.Collections.IList;

import java.io.IOException;

/**
 * Collects the tagged name values stored in a certificate extension.
 */
public class NodeValueCollector
{
	
	/**
	 * Gets the node values alt.
	 *
	 * @param ce the ce
	 * @return the node values alt
	 */
	public static ICollection getNodeValuesAlt(CertificateEntry ce)
	{
		Asn1OctetString values = ce.getExtension(OidTable.VALUES_OID);
	    return collectValues(values);
	}
	
	/**
	 * Gets the node values.
	 *
	 * @param entry the entry
	 * @return the node values
	 */
	public static ICollection getNodeValues(CertificateEntry entry)
	{
		Asn1OctetString nvblob = entry.getExtension(OidTable.VALUES_OID);
		ICollection collection = collectValues(nvblob);
		return collection;
	}

	/**
	 * Collect values.
	 *
	 * @param nvblob the nvblob
	 * @return the i collection
	 */
	private static ICollection collectValues(Asn1OctetString nvblob) {
		IList vlist = CollectionHelper.newList();
		if (nvblob != null) {
			try {
				for (Object element : (Iterable) Asn1Reader.parseArray(createReader(nvblob))) {
					AlgorithmWrapper asn1Type = AlgorithmWrapper.getInstance(element);

					IList list = CollectionHelper.newList();
					
					list.addItem(VariantConverter.cloneIfCopyable(Integer.valueOf((asn1Type.getTagNo()))));

					switch (asn1Type.getTagNo()) {
					case 0:
					case 3:
					case 5:
						list.addItem(asn1Type.getEncoded());
						break;

					case 1:
					case 2:
					case 6:
						list.addItem(((TextProvider) asn1Type.getName()).getText());
						break;

					case 4:
						list.addItem(PdfHash.getInstance(asn1Type.getName()).toString());
						break;

					case 7:
						list.addItem(IpAddressText.from(asn1Type.getName()).toText());
						break;

					case 8:
						list.addItem(AlgorithmId.fromObject(asn1Type.getName()).getIdentifier());
						break;

					default:
						throw new FileOperationException(StringHelper.concatAll(MessageCatalog2.getMessage(""), IntParser.toString(asn1Type.getTagNo())));
					}

					vlist.addItem(list);
				}
			} catch (Exception ex) {
				throw new IllegalCertificateException(ex.getMessage());
			}
		}
		return vlist;
	}
	
	/**
	 * Creates the reader.
	 *
	 * @param nvblob the nvblob
	 * @return the asn1 primitive
	 */
	public static AsnPrimitive createReader(Asn1OctetString nvblob) {
		try {
			return AsnPrimitive.fromBytes(nvblob.getOctets());
		} catch (IOException ex) {
			throw new CryptoException(ex.getMessage());
		}
	}
}

/*
 * Holds an algorithm name and an oid string that are kept loosely in step. Setting one field looks
 * its value up in OID_TABLE and recomputes the other field, or keeps the other field's current
 * value when the index has no case. The two-argument and copy constructors store both values
 * directly, with no lookup. The constants give the names that the lookups return.
 */
package com.spire.pdf.packages;

final public class ObjectIdentifier
{
	public static final String SIGNING_TIME_NAME = "Signing Time", RSA_NAME = "RSA",
			MESSAGE_DIGEST_NAME = "Message Digest", EMPTY_NAME = "", EMPTY_NAME_2 = "", EMPTY_NAME_3 = "", EMPTY_NAME_3B = "", 
			EMPTY_NAME_4 = "", EMPTY_NAME_5 = "", EMPTY_NAME_6 = "",  NETSCAPE_CERT_NAME = "Netscape Cert Type",
			EMPTY_NAME_11 = "", EMPTY_NAME_14 = "",  SHA1_NAME ="sha1", PKCS7_DATA_NAME = "PKCS 7 Data",	
			EMPTY_NAME_36 = "", EMPTY_NAME_37 = "", EMPTY_NAME_39 = "",  CONTENT_TYPE_NAME = "Content Type", 
			SUBJECT_ALT_NAME = "Subject Alternative Name";
	/** Indices 0-13 are resolved by resolveOid, indices 14-27 by resolveAlgorithm. */
	private static final StringIndex OID_TABLE = new StringIndex(  EMPTY_NAME, 
			EMPTY_NAME,
			EMPTY_NAME,
			EMPTY_NAME,
			EMPTY_NAME,
			EMPTY_NAME,
			EMPTY_NAME,
			EMPTY_NAME,
			EMPTY_NAME,
			EMPTY_NAME,
			EMPTY_NAME,
			EMPTY_NAME,
			EMPTY_NAME,
			EMPTY_NAME,
			RSA_NAME,
			PKCS7_DATA_NAME,
			CONTENT_TYPE_NAME,
			MESSAGE_DIGEST_NAME,
			SIGNING_TIME_NAME,
			EMPTY_NAME,
			"Basic Constraints",
			"Key Usage",
			"Enhanced Key Usage",
			"Subject Key Identifier",
			SUBJECT_ALT_NAME,
			NETSCAPE_CERT_NAME,
			EMPTY_NAME,
			SHA1_NAME
			);

	private String algorithm;
	private String oid;

	public ObjectIdentifier()
	{
	}
	
	public String getAlgorithm()
	{
		return algorithm;
	}

	public String getOid()
	{
		return oid;
	}

	public ObjectIdentifier(String newAlgorithm, String newOid)
	{
		algorithm = newAlgorithm;
		oid = newOid;
	}

	/**
	 * The algorithm is stored first. Because resolveOid falls back to the current oid, an
	 * unmatched value leaves oid unchanged.
	 */
	public void setAlgorithm(String newAlgorithm)
	{
		algorithm = newAlgorithm;
		oid = resolveOid(algorithm);
	}

	/**
	 * The oid is stored first, and an unmatched value leaves the previous algorithm in place.
	 */
	public void setOid(String newOid)
	{
		oid = newOid;
		algorithm = resolveAlgorithm(oid);
	}
	
	/**
	 * Looks the value up in the table; values that are not found keep the current oid.
	 */
	private String resolveOid(String algorithmCopy)
	{
		String result;
		int idx = OID_TABLE.indexOf(algorithmCopy);
		// The table index picks the result. For example, index 3 gives MESSAGE_DIGEST_NAME and
		// index 13 gives "sha1". Indices 5 and 12 return EMPTY_NAME.
		switch (idx)
		{
			case 0:
				result = RSA_NAME;
				break;
			case 1:
				result = PKCS7_DATA_NAME;
				break;
			case 2:
				result = CONTENT_TYPE_NAME;
				break;
			case 3:
				result = MESSAGE_DIGEST_NAME;
				break;
			case 4:
				result = SIGNING_TIME_NAME;
				break;
			case 6:
				result = "Basic Constraints";
				break;
			case 7:
				result = "Key Usage";
				break;
			case 8:
				result = "Enhanced Key Usage";
				break;
			case 9:
				result = "Subject Key Identifier";
				break;
			case 10:
				result = "Subject Alternative Name";
				break;
			case 11:
				result = NETSCAPE_CERT_NAME;
				break;
			case 13:
				result = "sha1";
				break;
			case 12:
			case 5:
				result = EMPTY_NAME;
				break;
			// Indices above 13, or any other value from indexOf, return the oid field as it
			// stands. When the single-string constructor calls this, that field is still null.
			default:
				result = oid;
				break;
		}

		return result;
	}

	public ObjectIdentifier(ObjectIdentifier otherOid)
	{
		// A null source throws NullArgumentException before any field is read.
		if (otherOid == null)
		{
			throw new NullArgumentException(Messages9.getMessage(""));
		}

		algorithm = otherOid.getAlgorithm();
		oid = otherOid.getOid();
	}

	public ObjectIdentifier(String newAlgorithm)
	{
		// A null name is rejected before the lookup runs.
		if (newAlgorithm == null)
		{
			throw new NullArgumentException(PlcfCursor.decodeString(""));
		}
		algorithm = newAlgorithm;
		oid = resolveOid(algorithm);
	}

	/**
	 * Looks the value up in the table; values that are not found keep the current algorithm.
	 */
	private String resolveAlgorithm(String oid)
	{
		String algorithmCopy;
		int idx = OID_TABLE.indexOf(oid);
		// Any of indices 14 to 27 resets the algorithm to EMPTY_NAME. Indices 0 to 13 keep the
		// current algorithm, so this lookup never returns a named algorithm.
		switch (idx)
		{
			case 14:
			case 15:
			case 16:
			case 17:
			case 18:
			case 19:
			case 20:
			case 21:
			case 22:
			case 23:
			case 24:
			case 25:
			case 26:
			case 27:
				algorithmCopy = EMPTY_NAME;
				break;
			default:
				algorithmCopy = algorithm;
				break;
		}

		return algorithmCopy;
	}
}

package com.spire.pdf.packages;

import java.io.IOException;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.x500.RDN;
import org.bouncycastle.asn1.x500.style.IETFUtils;

/**
 * The text forms of X.500 attribute values (RFC 4514) that the name styles compare and hash by,
 * worked out by Bouncy Castle's IETFUtils over the values' DER encodings. Not NameKeyFactory, the
 * TIFF directory writer that keeps that name.
 */
public final class NameText
{
	private NameText()
	{
	}

	/** The escaped text of a value ("#" and hex for a value that is not a string). */
	public static String toKey(PropertyHolder2 value)
	{
		// The value is re-encoded and parsed as a Bouncy Castle object first; an encoding failure
		// becomes IllegalStateException.
		return IETFUtils.valueToString(toBc(value));
	}

	/** The text in canonical form: unescaped, lower case, inner spaces folded, ends trimmed. */
	public static String normalize(String text)
	{
		// Case and escapes are dropped, so texts that differ only in them map to the same key.
		return IETFUtils.canonicalize(text);
	}

	/** The value whose DER encoding the hex digits of the text give, from the offset on. */
	public static PropertyHolder2 parseReference(String text, int offset) throws IOException
	{
		// Hex pairs are read from the offset on. For example, "#0c0161" at offset 1 gives a
		// UTF8String holding "a".
		return AsnPrimitive.fromBytes(IETFUtils.valueFromHexString(text, offset).toASN1Primitive().getEncoded());
	}

	/** Whether the two relative names are equal, their values compared in canonical form. */
	public static boolean matches(RelativeName a, RelativeName b)
	{
		try
		{
			// Both names go through their encodings, so any failure surfaces unchecked, not as
			// IOException.
			return IETFUtils.rDNAreEqual(RDN.getInstance(a.getEncoded()), RDN.getInstance(b.getEncoded()));
		}
		catch (IOException e)
		{
			throw new IllegalStateException("relative name cannot be encoded: " + e.getMessage(), e);
		}
	}

	private static ASN1Encodable toBc(PropertyHolder2 value)
	{
		try
		{
			// Round trip through the DER bytes, so the value must be encodable.
			return ASN1Primitive.fromByteArray(value.getResources().getEncoded());
		}
		catch (IOException e)
		{
			throw new IllegalStateException("value cannot be encoded: " + e.getMessage(), e);
		}
	}
}

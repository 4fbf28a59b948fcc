/*
 * Holds a name as a single text value, either a bare local part or a namespace joined to a local
 * part. It can resolve to itself or to an EncodedName found through OidRegistry. Equality and
 * hashing both go by that text.
 */
package com.spire.pdf.packages;

public final class QName2 extends PdfValue4 {

	private String value;

	public QName2(String namespace, String localPart) {
		// A null or empty local part is rejected. A null namespace is allowed and means the local
		// part is stored alone.
		if (localPart == null)
			throw new NullArgumentException(RecordHeader2.transformString(""));
		if (localPart.length() == 0)
			throw new ArgumentException2(TextDecoder.decode(""),
					RecordHeader2.transformString(""));

		if (namespace == null)
			value = localPart;
		else
			value = StringHelper.concatAll(namespace, TextDecoder.decode(""), localPart);
	}

	/**
	 * The given text is stored unchanged as the full name; only null and empty are refused.
	 */
	public QName2(String name) {
		if (name == null)
			throw new NullArgumentException("");
		if (name.length() == 0)
			throw new ArgumentException2(RecordHeader2.transformString(""),
					"");

		value = name;
	}

	@Override
	public String getText() {
		return value;
	}

	@Override
	public PdfValue4 resolve(RuntimeType2 destinationType) {
		// Types are compared by identity with the results of describeType.
		if (destinationType == VariantConverter.describeType(QName2.class))
			return this;
		if (destinationType == VariantConverter.describeType(EncodedName.class)) {
			// The lookup uses the full text. A missing entry, or one with a null value, throws
			// UnsupportedException with that text appended.
			OidRegistry entry = OidRegistry.lookup(getText());

			if (entry == null || entry.getValue() == null)
				throw new UnsupportedException(TextDecoder.decode("")
						+ getText());
			return new EncodedName(entry.getValue());
		}
		// Any other destination is rejected. matches accepts exactly the same two types, so
		// callers can test it before calling resolve.
		throw new ArgumentException2(RecordHeader2
				.transformString(""),
				TextDecoder.decode(""));
	}

	@Override
	public boolean matches(RuntimeType2 type) {
		if (type == VariantConverter.describeType(QName2.class))
			return true;
		if (type == VariantConverter.describeType(EncodedName.class))
			return true;
		return false;
	}

	@Override
	public String toString() {
		return getText();
	}

	/**
	 * Two nulls are equal, and exactly one null is unequal; otherwise the texts are compared with
	 * sameOrEqual.
	 */
	public static boolean areEqual(QName2 left, QName2 right) {
		if (left == null) {
			if (right == null)
				return true;
			return false;
		}

		if (right == null)
			return false;

		return StringHelper.sameOrEqual(left.getText(), right.getText());
	}

	/**
	 * For every combination of null and non-null arguments, this returns the opposite of areEqual.
	 */
	public static boolean notEqual(QName2 left, QName2 right) {
		if (left == null) {
			if (right != null)
				return true;
			return false;
		}

		if (right == null)
			return true;

		if (!StringHelper.sameOrEqual(left.getText(), right.getText()))
			return true;
		return false;
	}

	@Override
	public int hashCode() {
		// This is consistent with equals, because both depend only on the text.
		return getText().hashCode();
	}

	@Override
	public boolean equals(Object b) {
		QName2 other = VariantConverter.castTo(b, QName2.class);
		// A null result from castTo makes the comparison false.
		if (other == null)
			return false;

		return StringHelper.sameOrEqual(other.getText(), getText());
	}
}

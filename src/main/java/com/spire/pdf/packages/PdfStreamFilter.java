/*
 * Wraps an ASN.1 sequence of up to six optional tagged fields. Tag 0 holds a reference, tag 3 a
 * ReasonFlags extent, and tags 1, 2, 4 and 5 hold flags. The public constructor builds the
 * sequence from values, and the private one fills the fields back from a parsed sequence. Both
 * keep the sequence in filters, which toASN1Primitive returns as is.
 */
package com.spire.pdf.packages;

public class PdfStreamFilter extends ASN1Object {
	private boolean enabled;
	private boolean visible;
	private ReasonFlags extent;
	private boolean locked;
	private boolean fixed;
	private RsaKeyStructure reference;
	private PdfArray7 filters;

	/**
	 * required is passed to PdfArray7.fromContent, and fromObject then converts the result.
	 */
	public static PdfStreamFilter fromToken(PdfValueBase token, boolean required) {
		return fromObject(PdfArray7.fromContent(token, required));
	}

	public PdfStreamFilter(RsaKeyStructure reference, boolean enabled, boolean visible, ReasonFlags extent, boolean locked,
			boolean fixed) {
		this.reference = reference;
		this.fixed = fixed;
		this.locked = locked;
		this.visible = visible;
		this.enabled = enabled;
		this.extent = extent;
		ElementList vector = new ElementList();
		// Null objects and false flags are left out, so parsing this encoding back gives null or
		// false for them.
		if (reference != null)
			vector.add(new PdfPrimitive(true, 0, reference));
		if (enabled)
			vector.add(new PdfPrimitive(false, 1, PdfBooleanFactory.ofBoolean(true)));
		if (visible)
			vector.add(new PdfPrimitive(false, 2, PdfBooleanFactory.ofBoolean(true)));
		if (extent != null)
			vector.add(new PdfPrimitive(false, 3, extent));
		if (locked)
			vector.add(new PdfPrimitive(false, 4, PdfBooleanFactory.ofBoolean(true)));
		if (fixed)
			vector.add(new PdfPrimitive(false, 5, PdfBooleanFactory.ofBoolean(true)));
		filters = new EncodedArray(vector);
	}

	public PdfStreamFilter(RsaKeyStructure reference, boolean locked, boolean fixed) {
		this(reference, false, false, null, locked, fixed);
	}

	/**
	 * Returns the same instance when given one, wraps anything else that is non-null as a
	 * PdfArray7, and gives null for null.
	 */
	public static PdfStreamFilter fromObject(Object obj) {
		if (obj instanceof PdfStreamFilter)
			return (PdfStreamFilter) obj;
		if (obj != null)
			return new PdfStreamFilter(PdfArray7.cast(obj));
		return null;
	}

	private PdfStreamFilter(PdfArray7 filters) {
		this.filters = filters;
		for (int i = 0; i != filters.size(); i++) {
			PdfValueBase contents = PdfValueBase.fromObject(filters.get(i));
			// contents.size() selects the field using the same numbers, 0 to 5, that the public
			// constructor uses; any other value throws IllegalArgumentException.
			switch (contents.size()) {
			case 0:
				for (int dummy = 0; dummy == 0;) {
					reference = RsaKeyStructure.getTagged(contents, true);
					break;
				}
				break;
			case 1:
				enabled = PdfBooleanFactory.castBoolean(contents, false).booleanValue();
				break;
			case 2:
				visible = PdfBooleanFactory.castBoolean(contents, false).booleanValue();
				break;
			case 3:
				extent = new ReasonFlags(BitStringValue.getInstance(contents, false));
				break;
			case 4:
				locked = PdfBooleanFactory.castBoolean(contents, false).booleanValue();
				break;
			case 5:
				fixed = PdfBooleanFactory.castBoolean(contents, false).booleanValue();
				break;
			default:
				throw new IllegalArgumentException(Resources2.getLiteral(""));
			}
		}
	}

	private String formatFlag(boolean flag) {
		if (flag) {
			return "";
		}
		return SchemaNamespaces.getLabel("");
	}

	/**
	 * Lists only the fields that are set, each through appendEntry; fixed is printed before
	 * locked, the reverse of the encoding order.
	 */
	@Override
	public String toString() {
		String indent = "    ";
		String nl = System.getProperty(Resources2.getLiteral(""));
		StringBuffer sb = new StringBuffer();
		sb.append(SchemaNamespaces.getLabel(""));
		sb.append(nl);
		if (reference != null) {
			appendEntry(sb, nl, indent, Resources2.getLiteral(""), reference.toString());
		}
		if (enabled) {
			appendEntry(sb, nl, indent, SchemaNamespaces.getLabel(""), formatFlag(enabled));
		}
		if (visible) {
			appendEntry(sb, nl, indent, Resources2.getLiteral(""), formatFlag(visible));
		}
		if (extent != null) {
			appendEntry(sb, nl, indent, SchemaNamespaces.getLabel(""), extent.toString());
		}
		if (fixed) {
			appendEntry(sb, nl, indent, Resources2.getLiteral(""), formatFlag(fixed));
		}
		if (locked) {
			appendEntry(sb, nl, indent, SchemaNamespaces.getLabel(""), formatFlag(locked));
		}
		sb.append("");
		sb.append(nl);
		return sb.toString();
	}

	/**
	 * Puts the key on one indented line and the value on the next line with a double indent.
	 */
	private void appendEntry(StringBuffer sb, String nl, String indent, String key, String val) {
		sb.append(indent);
		sb.append(key);
		sb.append("");
		sb.append(nl);
		sb.append(indent);
		sb.append(indent);
		sb.append(val);
		sb.append(nl);
	}

	public ReasonFlags getExtent() {
		return extent;
	}

	public boolean isVisible() {
		return visible;
	}

	public boolean isEnabled() {
		return this.enabled;
	}

	public boolean isLocked() {
		return this.locked;
	}

	public boolean isFixed() {
		return fixed;
	}

	@Override
	public AsnPrimitive toASN1Primitive() {
		return filters;
	}

	public RsaKeyStructure getReference() {
		return reference;
	}
}

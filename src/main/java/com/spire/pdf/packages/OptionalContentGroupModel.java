/*
 * Wraps a PDF dictionary and reads typed entries from it: a name string, two boolean flags that
 * default to false when absent, and a raw object. getUsage turns that raw object into a color
 * space, by name lookup when it is a name and by full parsing otherwise, and caches the result in
 * a field.
 */
package com.spire.pdf.packages;

public class OptionalContentGroupModel extends PdfDictionary {
	public static final String KEY_NAME = "";
	public static final String KEY_ACTIVE = "";
	public static final String KEY_RAW = "";
	public static final String KEY_DEFAULT = "";

	private boolean checked = false;
	private boolean hasValue = false;
	private FloatProcessor cachedUsage;

	public String getName() {
		if (this.hasKey(KEY_NAME)) {
			return VariantConverter.<PdfString>castTo(this.get(KEY_NAME),
					PdfString.class).getStringValue();
		}
		return null;
	}

	public boolean isActive() {
		if (this.hasKey(KEY_ACTIVE)) {
			return VariantConverter.<PdfBoolean>castTo(this.get(KEY_ACTIVE),
					PdfBoolean.class).getValue();
		}
		return false;
	}

	public PdfObject2 getRaw() {
		PdfObject2 raw = null;
		if (this.hasKey(KEY_RAW)) {
			raw = this.get(KEY_RAW);
		}
		return raw;
	}

	public OptionalContentGroupModel(PdfDictionary ocg) {
		super(ocg);
	}

	public boolean hasModifiedChild() {
		return isActive();
	}

	public boolean isDefaultState() {
		return isDefault();
	}

	/**
	 * Parses only once: after the first non-null result, the cached value is returned even if the
	 * raw entry changes. When there is no raw entry it returns null on every call.
	 */
	public ColorSpace getUsage() {
		if (cachedUsage == null && this.getRaw() != null) {
			if (this.getRaw() instanceof PdfName2) {
				String usageName = VariantConverter.<PdfName2>castTo(this.getRaw(), PdfName2.class).getValue();
				cachedUsage = ColorSpace.byName(usageName);
			} else {
				cachedUsage = ColorSpace.parseColorSpace(this.getRaw(), null);
			}
		}
		return (ColorSpace) cachedUsage;
	}

	public boolean isDefault() {
		if (this.hasKey(KEY_DEFAULT)) {
			return VariantConverter.<PdfBoolean>castTo(this.get(KEY_DEFAULT),
					PdfBoolean.class).getValue();
		}
		return false;

	}
}

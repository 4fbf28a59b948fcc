/*
 * A settings type reached through the shared instance from getInstance, answering fixed values:
 * code 10, type code 12, depth 0, Facet.ALL_FLAGS as its flags, and false for isCompact, isValid
 * and isDirty. createValue returns formatTextDefault's text directly. createSetting wraps that
 * text in a Wrapper, which unwrap removes again while passing other objects through.
 */
package com.spire.pdf.packages;

public class SharedSettings extends SettingsBase {
	public static int sizeLimit = 40;
	public static int bufferSize = 4088;
	public static int bufferMask = 1016;
	public static int maskValue = 63;
	public static char[] separators = new char[] { ' ' };
	public static SharedSettings instance = new SharedSettings();

	public boolean isCompact() {
		return false;
	}

	@Override
	public int getCode() {
		return 10;
	}

	@Override
	public int getTypeCode() {
		return 12;
	}

	@Override
	public RuntimeType2 getValueType() {
		// The reported type is String while ElementParser.enabled is set and Object otherwise, and
		// the flag is read anew on each call.
		return ElementParser.enabled ? VariantConverter.describeType(String.class)
				: VariantConverter.describeType(Object.class);
	}

	@Override
	public Object createValue(String value, AbstractTextCodec format, INamespaceResolver codec) {
		return formatTextDefault(value);
	}

	@Override
	public Object createSetting(String value, AbstractTextCodec format, INamespaceResolver codec) {
		return new Wrapper<String>(formatTextDefault(value));
	}

	public int compareValues(Object valueA, Object valueB) {
		return 2;
	}

	public static Object unwrap(Object value) {
		return (((value instanceof Wrapper)) ? ((Wrapper) value).getValue() : value);
	}

	public static SharedSettings getInstance() {
		return instance;
	}

	public boolean isValid() {
		return false;
	}

	public boolean isDirty() {
		return false;
	}

	public int lengthOf(String value) {
		return value.length();
	}

	public boolean hasFlag(Facet flag) {
		return ((getFlags() & flag.getFlags()) != 0);
	}

	public int getFlags() {
		return Facet.ALL_FLAGS;
	}

	public int getDepth() {
		return 0;
	}

	public String[] splitValues(String value, AbstractTextCodec format) {
		// Formats with argument 2, then splits on the single space character held in separators.
		return StringHelper.splitByChars(formatText(value, 2), separators);
	}
}

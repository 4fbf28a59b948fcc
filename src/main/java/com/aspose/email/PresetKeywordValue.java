/*
 * Named value under PRESET_KEYWORD_VALUE that stores its text unquoted. The seven shared instances
 * are canonical values: PresetKeywordValueFactory returns one of them in place of a new object
 * when matches succeeds.
 */
package com.aspose.email;

class PresetKeywordValue extends BaseName
{
	/**
	 * The presets go through the same constructor, so they are unquoted in the same way as any
	 * value they are compared with.
	 */
	public static final PresetKeywordValue FIRST = new PresetKeywordValue(StringDecoder.decode(new byte[]{}));
	public static final PresetKeywordValue SECOND = new PresetKeywordValue(StringDecoder.decode(new byte[]{}));
	public static final PresetKeywordValue THIRD = new PresetKeywordValue(StringDecoder.decode(new byte[]{}));
	public static final PresetKeywordValue FOURTH = new PresetKeywordValue(StringDecoder.decode(new byte[]{}));
	public static final PresetKeywordValue FIFTH = new PresetKeywordValue(StringDecoder.decode(new byte[]{}));
	public static final PresetKeywordValue SIXTH = new PresetKeywordValue(StringDecoder.decode(new byte[]{}));
	public static final PresetKeywordValue SEVENTH = new PresetKeywordValue(StringDecoder.decode(new byte[]{}));
	private final String value;

	public PresetKeywordValue(String value)
	{
		super(PRESET_KEYWORD_VALUE);

		// getValue returns this unquoted form, not the string given to the constructor.
		this.value = HeaderTextUtils.unquote(value);
	}	

	@Override
	protected String getValue() { return value; }
}

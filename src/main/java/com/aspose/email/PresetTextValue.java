/*
 * Named value under PRESET_TEXT_VALUE that stores its text unquoted; PresetTextValueFactory
 * returns the four shared presets in place of new objects when they match.
 */
package com.aspose.email;

class PresetTextValue extends BaseName
{
	public static final PresetTextValue FIRST = new PresetTextValue(StringDecoder.decode(new byte[]{}));
	public static final PresetTextValue SECOND = new PresetTextValue(StringDecoder.decode(new byte[]{}));
	public static final PresetTextValue THIRD = new PresetTextValue(StringDecoder.decode(new byte[]{}));
	public static final PresetTextValue FOURTH = new PresetTextValue(StringDecoder.decode(new byte[]{}));
	private final String value;

	public PresetTextValue(String value)
	{
		super(PRESET_TEXT_VALUE);

		// Unquoted once here, so getValue never repeats the work.
		this.value = HeaderTextUtils.unquote(value);
	}	

	@Override
	protected String getValue() { return value; }
}

package com.aspose.email;

import com.aspose.email.internal.numerics.BoolConverter;
import com.aspose.email.internal.numerics.StringHelper;

/// <summary>
/// Flag option argument
/// </summary>
class FlagOption extends BaseName
{

	public static final FlagOption ENABLED = new FlagOption(MessageDecoder.decode(new byte[]{}));

	public static final FlagOption DISABLED = new FlagOption(MessageDecoder.decode(new byte[]{}));
	
	public FlagOption(String value) 
	{
		super(BaseName.SWITCH_VALUE);
		this.enabled = StringComparer.startsWith(value, MessageDecoder.decode(new byte[]{}));
	}
	

	private boolean hasSpecialChar()
	{

		return enabled;
	}
	
	/// <summary>
	/// Returns the string representation of the flag
	/// </summary>
	@Override
	protected String getValue()
	{
		return StringHelper.toLowerInvariant(BoolConverter.format(hasSpecialChar()));
	}
	
	private final boolean enabled;

}

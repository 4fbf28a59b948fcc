/*
 * A flag-style option whose value text is its enabled state in lower case. Preset instances are
 * built from fixed strings, each enabled or not depending on whether its string starts with a
 * fixed prefix. The no-argument constructor uses the option token kind and leaves the flag
 * enabled.
 */
package com.aspose.email;

import com.aspose.email.internal.numerics.BoolConverter;
import com.aspose.email.internal.numerics.StringHelper;

/// <summary>
/// Flag option argument
/// </summary>
class FlagOption extends BaseName implements Toggleable
{

	public static final FlagOption ENABLED = new FlagOption(MessageDecoder.decode(new byte[]{}));

	public static final FlagOption DISABLED = new FlagOption(MessageDecoder.decode(new byte[]{}));
    public static final FlagOption OPTION_A = new FlagOption(MessageDecoder.decode(new byte[]{}));
    public static final FlagOption OPTION_B = new FlagOption(MessageDecoder.decode(new byte[]{}));
    public static final FlagOption OPTION_C = new FlagOption(MessageDecoder.decode(new byte[]{}));
    public static final FlagOption OPTION_D = new FlagOption(MessageDecoder.decode(new byte[]{}));
    /// <summary>
    /// Option value.
    /// </summary>
    private String text;

    /**
     * Initializes a new instance of the Option.
     */
    public FlagOption() {
        super(BaseName.OPTION_TOKEN);
    }
	
	public FlagOption(String value) 
	{
		super(BaseName.SWITCH_VALUE);
		// Field initializers run before this body, so this result overrides the default of true.
		this.enabled = StringComparer.startsWith(value, MessageDecoder.decode(new byte[]{}));
	}
	

	private boolean hasSpecialChar()
	{

		return enabled;
	}

    protected void setValue(String value) {
        this.text = value;
    }
	
	/// <summary>
	/// Returns the string representation of the flag
	/// </summary>
	@Override
	protected String getValue()
	{
		// Formats the boolean from hasSpecialChar, which just returns enabled, and lowers it using
		// invariant culture rules.
		return StringHelper.toLowerInvariant(BoolConverter.format(hasSpecialChar()));
	}

    /**
     * Enabled flag.
     */
    private boolean enabled = true;

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

}

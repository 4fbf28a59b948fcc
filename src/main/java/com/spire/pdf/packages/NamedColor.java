/*
 * Holds a color as a hex string and turns it into a Color3. A null or empty value gives
 * Color3.empty; any other value is parsed as hex with the top byte forced on.
 */
package com.spire.pdf.packages;

public class NamedColor
	extends ColorChain
{

	public void setValue(String value)
	{
		this.value = value;
	}

	public NamedColor(String name)
	{
		setValue(name);
	}

	/** Sets the color by its name, the hex value the constructor takes. */
	public void setName(String name)
	{
		setValue(name);
	}

	private String value;

    @Override
    public ColorChain copy() 
	{
		NamedColor cp = new NamedColor();
		cp.setValue(getValue());
	
		// copyTo copies the base-class state after the value has been set on the copy.
		copyTo(cp);
	
		return cp;
	}

    @Override
    public Color3 toColor(ThemeProvider themeProvider)	 
	{
		if (getValue().length() == 0)
		{
			return Color3.empty;
		}
	
		return colorFromHash(getValue());
	}

	public static Color3 colorFromHash(String hash)
	{	 
		int color = NumberFormatter.parseHex(hash);

        // OR with 0xFF000000 sets the top byte to FF, so a parsed 0x336699 becomes 0xFF336699.
        return new Color3(color | 0xFF000000); 
	}

	public NamedColor()
	{
	}

	public String getValue()
	{
		if (value == null)
		{
			value = "";
		}
		return value;
	}
}

package com.aspose.email;

/// <summary>
/// Defines a property for toggling values.
/// </summary>
interface Toggleable
{
	/// <summary>
	/// Gets or sets a value intended for toggling purpose.
	/// </summary>
	boolean isEnabled();
	void setEnabled(boolean value);
}

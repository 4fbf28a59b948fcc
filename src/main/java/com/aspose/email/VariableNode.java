package com.aspose.email;

/**
 * A template expression that names a variable.
 */
class VariableNode extends Property
{
	private final String variableName;

	public VariableNode(int line, int position, String variableName)
	{
		// The base class keeps the source location; the name is fixed at creation.
		super(line, position);
		this.variableName = variableName;
	}

	/**
	 * Gets the name of the variable.
	 */
	public final String getVariableName()
	{
		return variableName;
	}
}

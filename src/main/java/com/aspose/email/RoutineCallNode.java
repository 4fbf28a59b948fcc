package com.aspose.email;

/**
 * A template expression that calls a routine registered with the template engine.
 */
class RoutineCallNode extends Property
{
	private final String routineName;
	private final Property[] arguments;

	public RoutineCallNode(int line, int position, String routineName, Property[] arguments)
	{
		super(line, position);
		this.routineName = routineName;
		// The array is kept as given, so later changes to it show through getArguments.
		this.arguments = arguments;
	}

	/**
	 * Gets the name of the routine.
	 */
	public final String getRoutineName()
	{
		return routineName;
	}

	/**
	 * Gets the argument expressions.
	 */
	public final Property[] getArguments()
	{
		return arguments;
	}
}

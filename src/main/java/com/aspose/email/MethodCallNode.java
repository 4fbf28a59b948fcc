package com.aspose.email;

/**
 * A template expression that calls a method on the value of another expression.
 */
class MethodCallNode extends Property
{
	private final Property target;
	private final String methodName;
	private final Property[] arguments;

	/**
	 * The line and position place the expression in the template text. The arguments array is kept
	 * as passed, so later changes to it show through getArguments.
	 */
	public MethodCallNode(int line, int position, Property target, String methodName, Property[] arguments)
	{
		super(line, position);
		this.target = target;
		this.methodName = methodName;
		this.arguments = arguments;
	}

	/**
	 * Gets the expression whose value the method is called on.
	 */
	public final Property getTarget()
	{
		return target;
	}

	/**
	 * Gets the name of the method.
	 */
	public final String getMethodName()
	{
		return methodName;
	}

	/**
	 * Gets the argument expressions.
	 */
	public final Property[] getArguments()
	{
		return arguments;
	}
}

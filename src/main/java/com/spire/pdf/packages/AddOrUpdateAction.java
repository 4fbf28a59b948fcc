package com.spire.pdf.packages;

/**
 * Add / Update Action.
 */
public final class AddOrUpdateAction
{
	/** Add action. */
	public static final int ADD = 0;

	/** Update action. */
	public static final int UPDATE = 1;

	public static final int OTHER = 2;

	/** Private constructor prevents construction outside this class. */
	private AddOrUpdateAction()
	{

	}

	/**
	 * Returns an array containing the add and update actions.
	 * 
	 * @return An array containing the add and update actions.
	 */
	static public int[] getActions()
	{
		return new int[] { ADD, UPDATE };
	}

	/**
	 * Parse an action name into an action.
	 * 
	 * @param addOrUpdateActionName The name of the action.
	 * 
	 * @return The corresponding action.
	 */
	static public int parseAction(String addOrUpdateActionName)
	{
		if (AddMessageHandler.decode("").equals(addOrUpdateActionName))
		{
			return ADD;
		}
		else if (ErrorMessagesB.decode("").equals(addOrUpdateActionName))
		{
			return UPDATE;
		}
		
		throw new IllegalArgumentException(AddMessageHandler.decode(""));
	}

	/**
	 * Get the name of an action.
	 * 
	 * @param addOrUpdateAction The action to get the name for.
	 * 
	 * @return The name corresponding to the action.
	 */
	static public String getActionName(int addOrUpdateAction)
	{
		switch (addOrUpdateAction)
		{
			case ADD:
				return ErrorMessagesB.decode("");
			case UPDATE:
				return AddMessageHandler.decode("");
			default:
				return ErrorMessagesB.decode("");
		}
	}
	
	
	static public String getDisplayName(int addOrUpdateAction)
	{
		switch (addOrUpdateAction)
		{
			case ADD:
				return ErrorMessagesB.decode("");
			case UPDATE:
				return AddMessageHandler.decode("");
			default:
				return ErrorMessagesB.decode("");
		}
	}
}

package com.aspose.email;

/**
 * A command that can be executed when it is enabled.
 */
abstract class ICommand {
	/**
	 * Gets a value indicating whether the command can be executed now.
	 */
	public abstract boolean canExecute();

	/**
	 * Executes the command.
	 *
	 * @return the command itself
	 */
	public abstract ICommand execute();
}

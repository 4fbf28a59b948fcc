package com.aspose.email;

import com.aspose.email.system.EventHandler;

/**
 * <p>Handles the event raised before an email address is validated (DomainValidatingEventArgs).</p>
 */
public abstract class DomainValidatingEventHandler extends EventHandler<DomainValidatingEventArgs>
{
	/**
	 * Handles the event.
	 *
	 * @param sender The validator.
	 * @param e The event data.
	 */
	public abstract void invoke(Object sender, DomainValidatingEventArgs e);
}

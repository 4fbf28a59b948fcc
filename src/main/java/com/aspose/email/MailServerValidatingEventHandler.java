package com.aspose.email;

import com.aspose.email.system.EventHandler;

/**
 * <p>Handles the event raised before an email address is validated (MailServerValidatingEventArgs).</p>
 */
public abstract class MailServerValidatingEventHandler extends EventHandler<MailServerValidatingEventArgs>
{
	/**
	 * Handles the event.
	 *
	 * @param sender The validator.
	 * @param e The event data.
	 */
	public abstract void invoke(Object sender, MailServerValidatingEventArgs e);
}

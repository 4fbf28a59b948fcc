package com.aspose.email;

import com.aspose.email.system.MulticastDelegate;

/**
 * Handles the changes found in a monitored IMAP folder.
 */
public abstract class ImapMonitoringEventHandler extends MulticastDelegate
{
	/**
	 * Called with the changes of the folder.
	 * @param sender The monitoring task.
	 * @param e The changes.
	 */
	public abstract void invoke(Object sender, ImapMonitoringEventArgs e);
}

package com.aspose.email;

/**
 * A step of an IMAP operation that may be run again when it fails (see the retry loops of
 * {@link ImapRestoreOperation} and {@link ImapFolderImporter}), or the body of a worker thread.
 */
abstract class ImapAction implements Runnable {
	/**
	 * Runs the step.
	 */
	@Override
	public abstract void run();
}

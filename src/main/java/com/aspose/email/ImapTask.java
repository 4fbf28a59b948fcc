package com.aspose.email;

import com.aspose.email.system.IDisposable;

/**
 * A long-running IMAP task (folder monitoring) that runs its loop on a thread of its own, on a
 * connection given to it, until it is stopped.
 */
abstract class ImapTask extends CompletableRequest
{
	private final Logger logger;

	/**
	 * stop() and the loop may run on different threads; volatile makes each write visible to the
	 * other thread.
	 */
	private volatile boolean stopped;

	private volatile AsyncWorker worker;

	protected ImapTask(String name, Logger logger)
	{
		super(name, (ManagedConnection) null);
		this.logger = logger;
	}

	/**
	 * Gives the task the connection it runs on.
	 */
	final void attach(ImapClientContext context)
	{
		setConnection(context);
	}

	/**
	 * The loop of the task; it returns when the task is stopped or fails.
	 */
	abstract void runLoop();

	@Override
	void run()
	{
		runLoop();
	}

	/**
	 * Starts the loop on a thread of its own.
	 */
	final void startTask()
	{
		// Cleared so that a task stopped before can be started again.
		stopped = false;
		worker = new AsyncWorker(new ImapAction()
		{
			@Override
			public void run()
			{
				try
				{
					runLoop();
				}
				catch (RuntimeException e)
				{
					if (logger != null)
					{
						logger.writeLine(e.toString());
					}

					setError(e);
				}
				finally
				{
					// complete() runs whether the loop returned or threw.
					complete();
				}
			}
		});
		worker.start();
	}

	/**
	 * Asks the loop to stop.
	 */
	final void stop()
	{
		stopped = true;
		cancel();
	}

	final boolean isStopped()
	{
		return stopped;
	}

	/**
	 * Gets the thread the loop runs on.
	 */
	final AsyncWorker getWorker()
	{
		return worker;
	}

	/**
	 * Gets the completion of the task; disposing it releases those waiting for the task.
	 */
	final IDisposable getCompletedEvent()
	{
		return this;
	}
}

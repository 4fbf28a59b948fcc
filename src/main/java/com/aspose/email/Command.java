package com.aspose.email;

import com.aspose.email.system.AsyncCallback;
import com.aspose.email.system.IAsyncResult;
import com.aspose.email.system.IDisposable;
import com.aspose.email.system.collections.generic.List;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * The base of every request an email client runs on a connection: it knows where it runs (a
 * connection handle, a managed connection, a client or a parent request), keeps its result or
 * error, and lets callers wait for it as an {@link IAsyncResult}.
 */
abstract class Command implements IAsyncResult, IDisposable {
	/**
	 * 100 seconds, used when neither the request, its parent nor its client sets a timeout.
	 */
	private static final int DEFAULT_TIMEOUT = 100000;

	private final String name;

	private final IConnection connectionHandle;

	private final EmailClient client;

	private final Command parent;

	private volatile ManagedConnection connection;

	/**
	 * Children register here in their constructors so that cancel reaches them.
	 */
	private final List<Command> children = new List<Command>();

	private final Object stateLock = new Object();

	/**
	 * Counted down once. Setting completed back to false does not close it again.
	 */
	private final CountDownLatch done = new CountDownLatch(1);

	private volatile boolean completed;

	private volatile boolean canceled;

	private volatile boolean timedOut;

	private volatile RuntimeException error;

	private volatile Object result;

	/**
	 * -1 means unset, and any negative value defers to the parent or client. 0 is a set value that
	 * waits without limit.
	 */
	private volatile int timeout = -1;

	private volatile AsyncCallback callback;

	private volatile Object asyncState;

	private final long createdAt = System.currentTimeMillis();

	protected Command(String name, IConnection connection) {
		this(name, connection, null, null, null);
	}

	protected Command(String name, ManagedConnection connection) {
		this(name, null, null, null, connection);
	}

	protected Command(String name, EmailClient client) {
		this(name, null, client, null, null);
	}

	protected Command(String name, CompletableRequest parent) {
		this(name, null, null, parent, null);
	}

	private Command(String name, IConnection handle, EmailClient client, Command parent, ManagedConnection connection) {
		this.name = name;
		this.connectionHandle = handle;
		this.client = client;
		this.parent = parent;
		this.connection = connection;
		// The child registers with its parent before its own constructor returns.
		if (parent != null) {
			parent.addChild(this);
		}
	}

	/**
	 * Gets the name of the command (the protocol command or the operation it stands for).
	 */
	public final String getCommandName() {
		return name;
	}

	/**
	 * Gets the name of the operation, used in error messages.
	 */
	public final String getOperationName() {
		return name;
	}

	/**
	 * Gets the request this one runs within. A request that runs on its own is the root of its
	 * tree and is its own parent.
	 */
	public final Command getParent() {
		// Never null: a root returns itself.
		return parent != null ? parent : this;
	}

	/**
	 * Gets the request that started this one, or null.
	 */
	public final Object getSynchronizationContext() {
		// Unlike getParent, returns null for a root.
		return parent;
	}

	final void addChild(Command child) {
		synchronized (children) {
			children.addItem(child);
		}
	}

	final void removeChild(Command child) {
		synchronized (children) {
			children.removeItem(child);
		}
	}

	/**
	 * Gets the client the request runs for.
	 */
	public final EmailClient getEmailClient() {
		if (client != null) {
			return client;
		}

		if (parent != null) {
			return parent.getEmailClient();
		}

		ManagedConnection c = getConnection();
		// With no client or parent, the client is found through the pool of the connection.
		return c == null ? null : c.getPool().getClient();
	}

	/**
	 * Gets the settings of the client the request runs for (the pool of its connection). The
	 * protocol families narrow the type.
	 */
	public ConnectionOptions getClient() {
		ManagedConnection c = getConnection();
		return c == null ? null : c.getPool();
	}

	/**
	 * Gets the connection the request runs on. It is found from the connection handle, the client
	 * or the parent request the request was made with.
	 */
	public ManagedConnection getConnection() {
		// A resolved connection is cached in the field; a null result is looked up again on the
		// next call.
		ManagedConnection c = connection;
		if (c != null) {
			return c;
		}

		if (parent != null) {
			c = parent.getConnection();
		} else if (connectionHandle != null) {
			// A handle must be a ConnectionHandle, or this cast throws.
			ConnectionHandle handle = (ConnectionHandle) connectionHandle;
			c = handle.getOwner().getPooledConnection(handle.getConnectionId(), null);
		} else if (client != null) {
			c = client.getImplementation().getDefaultConnection();
		}

		connection = c;
		return c;
	}

	/**
	 * Sets the connection the request runs on.
	 */
	public void setConnection(ManagedConnection value) {
		connection = value;
	}

	/**
	 * Sets the connection the request runs on.
	 */
	public final void setManagedConnection(ManagedConnection value) {
		setConnection(value);
	}

	/**
	 * Gets the connection the request runs on.
	 */
	public ManagedConnection getManagedConnection() {
		return getConnection();
	}

	/**
	 * Gets the time in milliseconds the request may take: its own, else its parent's, else the
	 * client's.
	 */
	public int getTimeout() {
		// The request's own value wins when it is 0 or more.
		if (timeout >= 0) {
			return timeout;
		}

		if (parent != null) {
			return parent.getTimeout();
		}

		EmailClient c = client;
		// Reads the field, not getConnection, so a connection not yet resolved is not looked up
		// here.
		if (c == null && connection != null && connection.getPool() != null) {
			c = connection.getPool().getClient();
		}

		return c != null ? c.getTimeout() : DEFAULT_TIMEOUT;
	}

	public void setTimeout(int value) {
		timeout = value;
	}

	/**
	 * Gets the time the request may wait for its answer, in milliseconds.
	 */
	public final int getWaitTimeout() {
		return getTimeout();
	}

	/**
	 * Gets the timeout as a time span, for messages.
	 */
	public final com.aspose.email.system.TimeSpan getTimeoutSpan() {
		return com.aspose.email.system.TimeSpan.fromMilliseconds(getTimeout());
	}

	/**
	 * Gets the timeout as text, for messages.
	 */
	public final String getTimeoutText() {
		return Integer.toString(getTimeout()) + " ms";
	}

	/**
	 * Gets a value indicating whether the time allowed to the request has passed since it was made.
	 */
	final boolean isExpired() {
		int t = getTimeout();
		// Counted from construction, not from dispatch. A timeout of 0 never expires.
		return t > 0 && System.currentTimeMillis() - createdAt > t;
	}

	@Override
	public boolean isCompleted() {
		return completed;
	}

	public void setCompleted(boolean value) {
		completed = value;
		if (value) {
			// Only true releases the waiters.
			done.countDown();
		}
	}

	public final boolean isCanceled() {
		return canceled;
	}

	public void setCanceled(boolean value) {
		canceled = value;
	}

	public final boolean isTimedOut() {
		return timedOut;
	}

	public void setTimedOut(boolean value) {
		timedOut = value;
	}

	/**
	 * Gets the error the request ended with, or null.
	 */
	public final RuntimeException getErrorInfo() {
		return error;
	}

	public void setError(RuntimeException value) {
		error = value;
	}

	/**
	 * Ends the request with the given error.
	 */
	public void fail(RuntimeException value) {
		setError(value);
		// A TimeoutException error also sets the timed-out flag, so isTimedOut reports it.
		if (value instanceof TimeoutException) {
			setTimedOut(true);
		}

		finish();
	}

	/**
	 * Gets the result of the request, waiting for it to complete and throwing the error it ended
	 * with.
	 */
	public Object getResult() {
		waitForCompletion();
		verifyState();
		return result;
	}

	public void setResult(Object value) {
		result = value;
	}

	public final AsyncCallback getCallback() {
		return callback;
	}

	@Override
	public Object getAsyncState() {
		return asyncState;
	}

	@Override
	public boolean getCompletedSynchronously() {
		// Always false, even when the request ends before beginExecute returns.
		return false;
	}

	/**
	 * Throws the error the request ended with, if any.
	 */
	public final void verifyState() {
		// Order matters: an error is reported before a timeout, and a timeout before a cancel.
		RuntimeException e = error;
		if (e != null) {
			throw e;
		}

		if (timedOut) {
			throw new TimeoutException("The operation '{0}' terminated. Timeout '{1}' has been reached.",
					getOperationName(), getTimeoutText());
		}

		if (canceled) {
			throw new OperationCanceledException();
		}
	}

	/**
	 * Waits until the request completes, at most its timeout.
	 */
	public void waitForCompletion() {
		// Returns at once, without touching the latch, once complete.
		if (completed) {
			return;
		}

		int t = getTimeout();
		try {
			// A timeout of 0 or less waits without limit.
			boolean signaled = t > 0 ? done.await(t, TimeUnit.MILLISECONDS) : awaitForever();
			// A completion that races the timeout wins; the timeout is raised only if still not
			// completed.
			if (!signaled && !completed) {
				setTimedOut(true);
				throw new TimeoutException("The operation '{0}' terminated. Timeout '{1}' has been reached.",
						getOperationName(), getTimeoutText());
			}
		} catch (InterruptedException e) {
			// The interrupt flag is restored and the request marked canceled, but it is not
			// completed, so other waiters keep waiting.
			Thread.currentThread().interrupt();
			setCanceled(true);
			throw new OperationCanceledException();
		}
	}

	private boolean awaitForever() throws InterruptedException {
		done.await();
		return true;
	}

	/**
	 * Marks the request completed and wakes the callers waiting for it.
	 */
	public void complete() {
		setCompleted(true);
	}

	/**
	 * Ends the request however it went (with a result, an error, or canceled) and calls back.
	 */
	public void finish() {
		// Under stateLock only the first of finish or cancel completes the request and calls back;
		// later calls return here.
		synchronized (stateLock) {
			if (completed) {
				return;
			}

			complete();
		}

		// The callback runs outside the lock, so it may call back into this request.
		AsyncCallback c = callback;
		if (c != null) {
			c.invoke(this);
		}
	}

	/**
	 * Cancels the request and the requests it started.
	 */
	public void cancel() {
		Command[] list;
		// Children are copied under the lock and canceled outside it. They are canceled even when
		// this request has already completed.
		synchronized (children) {
			list = children.toArray(new Command[0]);
		}

		for (Command child : list) {
			child.cancel();
		}

		synchronized (stateLock) {
			if (completed) {
				return;
			}

			// The flag is set before completing, so woken waiters see the cancel.
			setCanceled(true);
			complete();
		}

		AsyncCallback c = callback;
		if (c != null) {
			c.invoke(this);
		}
	}

	/**
	 * Starts the request on its connection and returns at once.
	 */
	public IAsyncResult beginExecute(AsyncCallback callback, Object state) {
		// Callback and state are set before dispatch, so a fast completion already sees them.
		// getConnection must find a connection here.
		this.callback = callback;
		this.asyncState = state;
		getConnection().dispatchCommand(this);
		return this;
	}

	/**
	 * Starts the request on its connection and returns at once.
	 */
	public final IAsyncResult beginInvoke(AsyncCallback callback, Object state) {
		return beginExecute(callback, state);
	}

	/**
	 * Starts the request on its connection and returns at once.
	 */
	public final IAsyncResult begin(AsyncCallback callback, Object state) {
		return beginExecute(callback, state);
	}

	/**
	 * Starts the request on its connection and returns at once.
	 */
	public final IAsyncResult executeAsync(AsyncCallback callback, Object state) {
		return beginExecute(callback, state);
	}

	/**
	 * Starts the request on its connection without waiting for it.
	 */
	public final IAsyncResult start() {
		return beginExecute(null, null);
	}

	/**
	 * Starts the request on its connection and returns at once.
	 */
	public final IAsyncResult start(AsyncCallback callback, Object state) {
		return beginExecute(callback, state);
	}

	/**
	 * Runs the request and waits for it, throwing the error it ended with.
	 */
	void execute() {
		beginExecute(null, null);
		waitForCompletion();
		verifyState();
	}

	/**
	 * Waits for a request started by beginExecute, throwing the error it ended with.
	 */
	public final void endExecute() {
		waitForCompletion();
		verifyState();
	}

	@Override
	public void dispose() {
		// Only an unfinished request is canceled; a completed one is left as it is.
		if (!completed) {
			cancel();
		}
	}
}

package com.spire.pdf.packages;


import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Wait handle built on a <code>CountDownLatch</code>.
 */
public abstract class WaitHandle implements Disposable {

	public static final HandleValue INFINITE = new HandleValue(-1L);
	public static final int WAIT_TIMEOUT = 258;

	public final Object lock = new Object();
	public boolean signaled = false;

	public int signalCount = 0;

	/**
	 * Method creates latch with only one number - this much threads must be
	 * signaled to count this latch as signaled
	 */
	public WaitHandle() {
		super();
		this.latch = new CountDownLatch(1);
	}

	/**
	 * Blocks the execution of the current thread until a signal is received.
	 * This method internally leads to
	 * <code> this->{@link #waitOneInternal(int, boolean)} </code>
	 * 
	 * @param timeout
	 * @param exitContext
	 * @return
	 */
	public boolean waitOne(TimeSpanNet timeout, boolean exitContext) {
		long milliseconds = (long) timeout.getTotalMilliseconds();

		// A value of -1 is interpreted as indefinite waiting
		if (-1 > milliseconds || Integer.MAX_VALUE < milliseconds) {
			throw new ArgumentOutOfRangeException2(MessageDecoder
					.decodeString(""), PathFigure
					.decodeString(""));
		}
		return this.waitOneInternal((int) milliseconds, exitContext);
	}

	/**
	 * Signals one <code>WaitHandle</code> and waits on another. Internally it
	 * leads to :
	 * <code> {@link #signalAndWaitMillis(WaitHandle, WaitHandle, int, boolean)} </code>
	 * 
	 * @param waitHandleToSignal
	 * @param waitHandleToWaitOn
	 * @return
	 */
	public static boolean signalAndWait(WaitHandle waitHandleToSignal,
			WaitHandle waitHandleToWaitOn) {
		return WaitHandle.signalAndWaitMillis(waitHandleToSignal,
				waitHandleToWaitOn, -1, false);
	}

	/**
	 * Waits for any of the elements in the specified array to receive a signal.
	 * 
	 * It passes the handles and <code>timeout</code> to
	 * <code>waitAnyTimeSpanExit</code>
	 * 
	 * @param waitHandles
	 *            Array of objects to which you want to wait for any signal
	 * @return The <code>waitHandle</code> index
	 */
	@MemberInfo2(variant = 1, category = 3)
	public static int waitAnyTimeSpan(WaitHandle[] waitHandles, TimeSpanNet timeout) {
		return WaitHandle.waitAnyTimeSpanExit(waitHandles, timeout, true);
	}

	/**
	 * Reset handle when it was signaled before
	 */
	private void resetIfSignaled() {
		synchronized (lock) {
			if (signalCount == 0 && signaled) {
				signaled = false;

				// Reset latch - we reseting by assigning new latch
				this.setLatch(new CountDownLatch(1));
			}
		}
	}

	/**
	 * Waits for any of the elements in the specified array to receive a signal.
	 * 
	 * This method internally leads to
	 * <code> WaitHandle.waitAnyInternal(waitHandles, millisecondsTimeout, true)</code>
	 * 
	 * @param waitHandles
	 *            Array of {@link WaitHandle} elements
	 * @param millisecondsTimeout
	 *            the timeout in milliseconds or -1 if waiting for handle
	 *            without experation time
	 * @return The handles index in the <code>WaitHandle[] waitHandles</code>
	 */
	@MemberInfo2(variant = 1, category = 3)
	public static int waitAnyMillis(WaitHandle[] waitHandles,
			int millisecondsTimeout) {
		return WaitHandle.waitAnyInternal(waitHandles, millisecondsTimeout,
				true);
	}

	/**
	 * Blocks the current thread until the current handle receives a signal
	 * with infinite waiting time.
	 * 
	 * @return
	 */
	public boolean waitOneInfinite() {
		return this.waitOneInternal(-1, false);
	}

	/**
	 * Blocks the current thread until all elements in the specified array
	 * receive a signal.
	 * 
	 * Internally the call of the method follows to
	 * <code>waitAllImpl(events, -1, true);</code>
	 * 
	 * @param events
	 *            Array of {@link WaitHandle} elements
	 * @return true if all handles in array were signaled
	 */
	public static boolean waitAll(WaitHandle[] events) {
		return WaitHandle.waitAllImpl(events, -1, true);
	}

	/**
	 * Close is a JAVA replacement for <code>Dispose</code> that is defined in
	 * .Net
	 */
	public void close() {
		this.dispose();
	}

	public static boolean waitAllImpl(WaitHandle[] events, int timeout,
			boolean exitContext) {
		if (events == null) {
			throw new NullArgumentException(MessageDecoder
					.decodeString(""));
		}

		for (int i = 0; i < events.length; i++) {
			if (events[i] == null) {
				throw new NullArgumentException(PathFigure
						.decodeString(""));
			}
		}

		// check timeout value
		if (-1 > timeout || Integer.MAX_VALUE < timeout) {
			throw new ArgumentOutOfRangeException2(MessageDecoder
					.decodeString(""), PathFigure
					.decodeString(""));
		}

		// Create new latch for threads waiting on this handle.
		CountDownLatch latch = new CountDownLatch(events.length);

		// Give every handle the common latch.
		for (int i = 0; i < events.length; ++i) {
			if (events[i].getLatch().getCount() == 1) {
				events[i].setLatch(latch);
			} else {
				// Handle is already signaled - count it off on the new latch.
				latch.countDown();
				events[i].setLatch(latch);
			}
		}

		try {
			if (timeout == -1)
				latch.await();
			else if (timeout == 0)
				latch.await(1, TimeUnit.NANOSECONDS);
			else
				latch.await(timeout, TimeUnit.MILLISECONDS);
		} catch (InterruptedException e) {
			// rethrowing it;
			throw new ThreadInterruptedException(e.getMessage());
		}

		boolean signaledAll = latch.getCount() == 0;

		if (signaledAll) {
			for (int i = 0; i < events.length; ++i) {
				events[i].resetIfSignaled();
			}
		}

		return signaledAll;
	}

	/**
	 * Blocks the current thread until all elements in the specified array
	 * receive a signal.
	 * 
	 * Internally the call of the method follows to
	 * <code>waitAllImpl(events, millis, true);</code>
	 * 
	 * @param events
	 *            Array of {@link WaitHandle} elements
	 * @param millis
	 *            value representing <code>TimeSpan</code> in milliseconds,
	 *            -1 means infinte and 0 the timeout may be too short
	 * @return true if all handles in array were signaled or false if some were
	 *         not signaled before the timeout
	 */
	public static boolean waitAllMillis(WaitHandle[] events, int millis) {
		return WaitHandle.waitAllImpl(events, millis, true);
	}

	/**
	 * Blocks the current thread until all elements in the specified array
	 * receive a signal, using a TimeSpan value that specifies the time interval
	 * to wait.
	 * 
	 * @param events
	 *            Array of {@link WaitHandle} elements
	 * @param timeout
	 *            the time interval to wait, -1 means infinite
	 * @param exitContext
	 *            does not have any affect
	 * @return true if all handles in array were signaled or false if some were
	 *         not signaled before the timeout
	 */
	public static boolean waitAllTimeSpan(WaitHandle[] events,
			TimeSpanNet timeout, boolean exitContext) {
		long milliseconds = (long) timeout.getTotalMilliseconds();
		// A value of -1 is interpreted as indefinite waiting
		if (-1 > milliseconds || Integer.MAX_VALUE < milliseconds) {
			throw new ArgumentOutOfRangeException2(MessageDecoder
					.decodeString(""), PathFigure
					.decodeString(""));
		}

		return WaitHandle.waitAllImpl(events, (int) milliseconds, exitContext);
	}

	public void setLatch(CountDownLatch latch) {
		this.latch = latch;
	}

	public static boolean waitAllTimeSpanDefault(WaitHandle[] events,
			TimeSpanNet timeout) {
		// default for exitContext is true - follows
		return WaitHandle.waitAllTimeSpan(events, timeout, true);
	}

	/**
	 * Waits for any of the elements in the specified array to receive a signal.
	 * 
	 * This method internally leads to
	 * <code> WaitHandle.waitAnyInternal(waitHandles, -1, true)</code>
	 * 
	 * @param waitHandles
	 *            Array of {@link WaitHandle} elements
	 * @return The handles index in the <code>WaitHandle[] waitHandles</code>
	 */
	@MemberInfo2(variant = 1, category = 3)
	public static int waitAnyIndex(WaitHandle[] waitHandles) {
		return WaitHandle.waitAnyInternal(waitHandles, -1, true);
	}

	@Override
	public void dispose() {
		disposed = true;
	}

	/**
	 * Same as <code>waitOne</code> above
	 * 
	 * @see WaitHandle#waitOne(TimeSpanNet, boolean)
	 * @param timeout
	 * @return
	 */
	public boolean waitOneTimeout(TimeSpanNet timeout) {
		return this.waitOne(timeout, false);
	}

	/**
	 * Blocks the current thread until a signal or time-out interval elapses.
	 * The waiting is done by <code>this.lock.wait()</code>.
	 * 
	 * @param millisecondsTimeout
	 *            The time out in milliseconds. Less negative values are
	 *            treated as error. If time-out is 0 - "may be too short",
	 *            -1 means waiting for infinite time.
	 * @param exitContext
	 *            this value does not influence this method
	 * @return
	 */
	public boolean waitOneInternal(int millisecondsTimeout, boolean exitContext) {

		if (millisecondsTimeout < -1) {
			throw new ArgumentOutOfRangeException2(MessageDecoder
					.decodeString(""));
		}

		synchronized (this.lock) {
			if (!this.signaled) {
				try {
					if (millisecondsTimeout == -1) {
						// Java doc: This method is the same as the call: #wait()
						// so it is practically waiting for indefinite time.
						this.lock.wait();
						resetIfSignaled();
						return true;

					} else {
						// Object.wait(0) waits indefinitely, so a timeout of 0
						// is turned into the smallest period available.
						this.lock.wait(millisecondsTimeout == 0 ? 1
								: millisecondsTimeout);
						boolean setSignal = this.signaled;
						this.resetIfSignaled();
						return setSignal;
					}
				} catch (InterruptedException e) {
					// rethrow caught InterruptedException
					throw new ThreadInterruptedException(e.getMessage());

				}
			} else {
				this.resetIfSignaled();
				return true;
			}
		}

	}

	/**
	 * Waits for any of the elements in the specified array to receive a signal.
	 * 
	 * @param waitHandles
	 *            Array of {@link WaitHandle} elements
	 * @param millisecondsTimeout
	 *            the timeout in milliseconds or -1 if waiting for handle
	 *            without experation time
	 * @param exitContext
	 * @return The handles index in the <code>WaitHandle[] waitHandles</code>
	 */
	@MemberInfo2(variant = 1, category = 3)
	public static int waitAnyInternal(WaitHandle[] waitHandles,
			int millisecondsTimeout, boolean exitContext) {
		if (waitHandles == null) {
			throw new NullArgumentException(PathFigure
					.decodeString(""));
		}

		for (int i = 0; i < waitHandles.length; ++i) {
			if (waitHandles[i] == null) {
				throw new NullArgumentException(MessageDecoder
						.decodeString(""));
			}
		}

		// check timeout value
		if (-1 > millisecondsTimeout || Integer.MAX_VALUE < millisecondsTimeout) {
			throw new ArgumentOutOfRangeException2(PathFigure
					.decodeString(""), MessageDecoder
					.decodeString(""));
		}

		// Create common latch for all waitHandles - this thread waits for it
		CountDownLatch waitForAnyLatch = new CountDownLatch(1);

		// Return at once if a handle is already signaled, otherwise give it
		// the common latch.
		for (int i = 0; i < waitHandles.length; ++i) {
			if (waitHandles[i].getLatch().getCount() == 0) {
				waitHandles[i].resetIfSignaled();
				return i;
			} else {
				// set new one
				waitHandles[i].setLatch(waitForAnyLatch);
			}
		}

		try {
			if (millisecondsTimeout == -1)
				waitForAnyLatch.await();
			else if (millisecondsTimeout == 0)
				waitForAnyLatch.await(1, TimeUnit.NANOSECONDS);
			else
				waitForAnyLatch.await(millisecondsTimeout,
						TimeUnit.MILLISECONDS);
		} catch (InterruptedException e) {
			// rethrowing it;
			throw new ThreadInterruptedException(e.getMessage());
		}

		int signaledHandleIdxToRet = 0;

		// Return the index of the first handle that was signaled and reset it.
		for (int i = 0; i < waitHandles.length; ++i) {
			// take its lock to not allow any changes to this handle
			synchronized (waitHandles[i].lock) {
				if (waitHandles[i].signaled) {
					signaledHandleIdxToRet = i;
					// must be reset in that synchronized block.
					waitHandles[i].resetIfSignaled();
				} else {
					continue;
				}
			}

			// Return first waithandle that was signaled
			return signaledHandleIdxToRet;
		}

		return WaitHandle.WAIT_TIMEOUT;
	}

	/**
	 * Signals one <code>WaitHandle</code> and waits on another.
	 * 
	 * @param waitHandleToSignal
	 * @param waitHandleToWaitOn
	 * @param timeout
	 * @param exitContext
	 * @return
	 */
	public static boolean signalAndWaitTimeSpan(WaitHandle waitHandleToSignal,
			WaitHandle waitHandleToWaitOn, TimeSpanNet timeout, boolean exitContext) {
		long milliseconds = (long) timeout.getTotalMilliseconds();
		// A value of -1 is interpreted as indefinite waiting
		if (-1 > milliseconds || Integer.MAX_VALUE < milliseconds) {
			throw new ArgumentOutOfRangeException2(PathFigure
					.decodeString(""), MessageDecoder
					.decodeString(""));
		}

		return WaitHandle.signalAndWaitMillis(waitHandleToSignal,
				waitHandleToWaitOn, (int) milliseconds, exitContext);
	}

	/**
	 * Signals one <code>WaitHandle</code> and waits on another. The handle to
	 * signal must be a {@link SignalHandle}.
	 * 
	 * @param waitHandleToSignal
	 * @param waitHandleToWaitOn
	 * @param milliseconds
	 * @param exitContext
	 * @return
	 */
	public static boolean signalAndWaitMillis(WaitHandle waitHandleToSignal,
			WaitHandle waitHandleToWaitOn, int milliseconds, boolean exitContext) {

		// Check the arguments
		if (waitHandleToSignal == null) {
			throw new NullArgumentException(PathFigure
					.decodeString(""));
		}

		if (waitHandleToWaitOn == null) {
			throw new NullArgumentException(MessageDecoder
					.decodeString(""));
		}

		// check timeout value
		if (-1 > milliseconds) {
			throw new ArgumentOutOfRangeException2(PathFigure
					.decodeString(""), MessageDecoder
					.decodeString(""));
		}

		// signal the first handle
		((SignalHandle) waitHandleToSignal).signal();

		return waitHandleToWaitOn.waitOneInternal(milliseconds,
				exitContext);

	}

	/**
	 * Waits for any of the elements in the specified array to receive a signal.
	 * It internally leads to
	 * <code> WaitHandle.waitAnyInternal(waitHandles, (int) milliseconds, exitContext);</code>
	 * 
	 * @param waitHandles
	 * @param timeout
	 * @param exitContext
	 * @return
	 */
	@MemberInfo2(variant = 1, category = 3)
	public static int waitAnyTimeSpanExit(WaitHandle[] waitHandles,
			TimeSpanNet timeout, boolean exitContext) {
		long milliseconds = (long) timeout.getTotalMilliseconds();

		return WaitHandle.waitAnyInternal(waitHandles, (int) milliseconds,
				exitContext);
	}

	/**
	 * @see WaitHandle#waitOneInternal(int, boolean)
	 * @param milliseconds
	 * @return
	 */
	public boolean waitOneMillis(int milliseconds) {
		return this.waitOneInternal(milliseconds, false);
	}

	public CountDownLatch getLatch() {
		return latch;
	}

	private CountDownLatch latch = null;
	private boolean disposed = false;
	private HandleValue pendingTimeout;

}

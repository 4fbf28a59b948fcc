/*
 * Coordinates asynchronous requests on a managed connection through two lists and two background
 * workers. enqueue adds to the queued list and starts the writer; submit adds to the pending list
 * and starts the reader. Subclasses implement onWrite and onRead, taking items with dequeueQueued
 * and dequeuePending. completeRequest removes a request from both lists, classifies its error as
 * timeout, cancel or plain failure, and finishes it. dispose marks the queue disposed, sets both
 * events, then cancels all requests and stops both workers on a pool thread.
 */
package com.aspose.email;

import com.aspose.email.internal.runtime.ArrayHelper;
import com.aspose.email.internal.threading.ManualResetEvent;
import com.aspose.email.internal.threading.ThreadPool;
import com.aspose.email.internal.threading.WaitCallback;
import com.aspose.email.system.IDisposable;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.exceptions.SocketException;
import com.aspose.email.system.exceptions.ThreadAbortException;

abstract class RequestQueueBase implements IDisposable {
	public ManagedConnection getConnectionInfo() {
		return connectionInfo;
	}

	protected RequestQueueBase(ManagedConnection connectionInfo) {
		this.connectionInfo = connectionInfo;
	}

	protected void enqueue(AsyncRequest request) {
		if (isDisposed()) {
			throw new AsposeException("Object has been disposed.");
		}

		// A null request is ignored here, whereas submit throws for it.
		if (request == null) {
			return;
		}

		synchronized (queuedLock) {
			queuedRequests.addItem(request);
		}

		startWriter();
	}

	/**
	 * Removes and returns the oldest queued request, or null when the list is empty; taking and
	 * removing happen under one lock.
	 */
	protected final AsyncRequest dequeueQueued() {
		AsyncRequest request = null;

		synchronized (queuedLock) {
			if (queuedRequests.size() > 0) {
				request = queuedRequests.get_Item(0);
				queuedRequests.removeAt(0);
			}
		}

		return request;
	}

	protected final AsyncRequest dequeuePending() {
		AsyncRequest request = null;

		synchronized (pendingLock) {
			if (pendingRequests.size() > 0) {
				request = pendingRequests.get_Item(0);
				pendingRequests.removeAt(0);
			}
		}

		return request;
	}

	public final void submit(AsyncRequest request) {
		if (isDisposed()) {
			throw new AsposeException("Object has been disposed.");
		}

		if (request == null) {
			throw new AsposeException("Parameter can not be null");
		}

		// Submission is refused once the connection is disposed, even if this queue is not.
		if (connectionInfo.isDisposed()) {
			throw new AsposeException("The connection was closed.");
		}

		synchronized (pendingLock) {
			pendingRequests.addItem(request);
		}

		// Start reading.
		startReader();
	}

	public final void completeRequest(AsyncRequest request, RuntimeException err) {
		if (request == null) {
			return;
		}

		// Remove from queues.
		synchronized (pendingLock) {
			// A request may sit in either list or in neither; an index of -1 just skips the
			// removal.
			int c = pendingRequests.indexOf(request);
			if (c != -1) {
				pendingRequests.removeAt(c);
			}
		}

		synchronized (queuedLock) {
			int c = queuedRequests.indexOf(request);
			if (c != -1) {
				queuedRequests.removeAt(c);
			}
		}

		// Detect cancel error.
		if ((request.getErrorInfo() == null) && (!request.isTimedOut()) && (!request.isCanceled())) {
			// Classification happens only for a request with no prior error, timeout or cancel; in
			// that state a null err means cancellation.
			if (err != null) {
				Throwable ex = err;
				// Walks to the innermost cause, so a SocketException wrapped in other exceptions
				// is still found.
				while (ex.getCause() != null) {
					ex = ex.getCause();
				}

				// Check socket exception.
				if (ArrayHelper.isInstanceOf(ex, SocketException.class)) {
					// Only error code 10060 is rewritten, into a TimeoutException that carries the
					// request's timeout; other socket codes keep the original error.
					switch (((SocketException) ex).getErrorCode()) {
					case 10060:
						// Timeout
						err = new TimeoutException("The operation terminated. Timeout '{0}' has been reached.",
								request.getTimeout());
						break;
					default:
						break;
					}
				}

				// The error is stored first, then mapped. TimeoutException sets timed out;
				// OperationCanceledException, ThreadAbortException and InterruptedException set
				// canceled; anything else stays a plain error.
				request.setError(err);
				if (ArrayHelper.isInstanceOf(err, TimeoutException.class)) {
					request.setTimedOut(true);
				} else if (ArrayHelper.isInstanceOf(err, OperationCanceledException.class)) {
					request.setCanceled(true);
				} else if (ArrayHelper.isInstanceOf(err, ThreadAbortException.class)) {
					request.setCanceled(true);
				} else if (ArrayHelper.isInstanceOf(err, InterruptedException.class)) {
					request.setCanceled(true);
				}
			} else {
				request.setCanceled(true);
			}
		}

		// Complete request.
		request.finish();
	}

	protected final void cancelAllRequests() {
		// Passing null makes every request canceled rather than failed.
		failAllRequests(null);
	}

	protected final void failAllRequests(RuntimeException error) {
		// Both tokens are canceled before the lists are drained; a null token is skipped.
		if (readToken != null) {
			readToken.cancel();
		}

		if (writeToken != null) {
			writeToken.cancel();
		}

		failPendingRequests(error);
		failQueuedRequests(error);
	}

	protected final void failPendingRequests(RuntimeException error) {
		AsyncRequest[] requests = null;

		synchronized (pendingLock) {
			// The list is copied and cleared under the lock, then each request is finished outside
			// it, so finish runs without holding pendingLock.
			requests = pendingRequests.toArray(new AsyncRequest[0]);
			pendingRequests.clear();
		}

		if (requests != null) {
			for (AsyncRequest request : requests) {
				// A non-null error marks each request failed; null marks it canceled.
				if (error != null) {
					request.setError(error);
				} else {
					request.setCanceled(true);
				}

				// Complete request.
				request.finish();
			}
		}
	}

	protected final void failQueuedRequests(RuntimeException error) {
		AsyncRequest[] requests = null;

		synchronized (queuedLock) {
			requests = queuedRequests.toArray(new AsyncRequest[0]);
			queuedRequests.clear();
		}

		if (requests != null) {
			for (AsyncRequest request : requests) {
				if (error != null) {
					request.setError(error);
				} else {
					request.setCanceled(true);
				}

				// Complete request.
				request.finish();
			}
		}
	}

	protected final Object pendingLock = new Object();
	/**
	 * In every access shown here, pendingRequests is guarded by pendingLock and queuedRequests by
	 * queuedLock.
	 */
	protected volatile List<AsyncRequest> pendingRequests = new List<AsyncRequest>();
	protected volatile List<AsyncRequest> queuedRequests = new List<AsyncRequest>();
	protected final Object queuedLock = new Object();

	/**
	 * Each worker and its token are replaced together under the matching lock, and cleared
	 * together by the stop method.
	 */
	private volatile AsyncWorker readWorker;
	protected volatile CancellationSource readToken;
	private final Object readLock = new Object();

	private volatile AsyncWorker writeWorker;
	protected volatile CancellationSource writeToken;
	private final Object writeLock = new Object();

	public final boolean isDisposed() {
		synchronized (disposedLock) {
			return disposed;
		}
	}

	public final void setDisposed(boolean value) {
		synchronized (disposedLock) {
			disposed = value;
		}
	}

	private final Object disposedLock = new Object();
	protected volatile boolean disposed = false;

	/**
	 * Both events start unset; the start and stop methods set them to wake the workers.
	 */
	protected final ManualResetEvent readEvent = new ManualResetEvent(false);
	protected final ManualResetEvent writeEvent = new ManualResetEvent(false);

	@Override
	public void dispose() {
		// Check disposed.
		if (isDisposed()) {
			return;
		}

		// The flag is set first, so enqueue and submit reject new work while shutdown continues.
		setDisposed(true);

		// Set events to release the worker threads.
		writeEvent.set();
		// Both events are set before they are closed, so the set reaches any worker waiting on
		// them.
		readEvent.set();

		// Free resources.
		readEvent.close();
		writeEvent.close();

		// Cancel requests and stop the workers on a pool thread.
		ThreadPool.queue(new WaitCallback() {
			@Override
			public void invoke(Object state) {
				cancelAllRequests();
				stopReader();
				stopWriter();
			}
		});
	}

	private final ManagedConnection connectionInfo;

	protected final void startReader() {
		synchronized (readLock) {
			// When the existing worker's status is 3, no second worker is created; the method only
			// sets an event and returns.
			if ((readWorker != null) && (readWorker.getStatus() == 3)) {
				// Set event. Reader is running we need just to wake him up.
				writeEvent.set();
				return;
			}

			// Each worker gets a new CancellationSource, so canceling an earlier worker's token
			// does not touch this one.
			readToken = new CancellationSource();
			readWorker = new AsyncWorker(new Callback<Object>() {
				@Override
				public void handle(Object state) {
					onRead(state);
				}
			}, ArrayHelper.asObject(readToken.getToken()), readToken.getToken(), 2);

			// Start worker
			readWorker.start();
		}
	}

	protected final void stopReader() {
		AsyncWorker worker = null;
		CancellationSource token = null;

		synchronized (readLock) {
			// Worker and token are detached under the lock and joined outside it, so readLock is
			// not held during the join.
			worker = readWorker;
			token = readToken;

			readWorker = null;
			readToken = null;
		}

		if (worker != null) {
			// Events are set only while not disposed, because dispose closes them.
			if (!isDisposed()) {
				writeEvent.set();
				readEvent.set();
			}

			try {
				// Send notification. Dispatch operations will be aborted.
				if (token.getToken().canBeCanceled()) {
					token.cancel();
					worker.join();
				}
			} catch (Throwable ignored) {
			}
		}
	}

	/**
	 * Forgets the worker without canceling it, so the next startReader creates a new one;
	 * readToken is left in place.
	 */
	protected final void clearReader() {
		synchronized (readLock) {
			readWorker = null;
		}
	}

	protected abstract void onRead(Object state);

	protected final void startWriter() {
		synchronized (writeLock) {
			// Same reuse rule as startReader, using writeLock and writeWorker.
			if ((writeWorker != null) && (writeWorker.getStatus() == 3)) {
				// Set event. Writer is running we need just to wake him up.
				readEvent.set();
				return;
			}

			writeToken = new CancellationSource();
			writeWorker = new AsyncWorker(new Callback<Object>() {
				@Override
				public void handle(Object state) {
					onWrite(state);
				}
			}, writeToken.getToken(), writeToken.getToken(), 2);

			// Start worker
			writeWorker.start();
		}
	}

	/**
	 * Mirrors stopReader for writeWorker and writeToken.
	 */
	protected final void stopWriter() {
		AsyncWorker worker = null;
		CancellationSource token = null;

		synchronized (writeLock) {
			worker = writeWorker;
			token = writeToken;

			writeWorker = null;
			writeToken = null;
		}

		if (worker != null) {
			if (!isDisposed()) {
				readEvent.set();
				writeEvent.set();
			}

			try {
				// Send notification. Dispatch operations will be aborted.
				if (token.getToken().canBeCanceled()) {
					token.cancel();
					worker.join();
				}
			} catch (Throwable e) {
			}
		}
	}

	/**
	 * Mirrors clearReader for writeWorker; writeToken is left in place.
	 */
	protected final void clearWriter() {
		synchronized (writeLock) {
			writeWorker = null;
		}
	}

	protected abstract void onWrite(Object state);
}

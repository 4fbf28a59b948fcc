/*
 * Tracks one asynchronous operation. It holds a completion flag and a lazily created wait handle,
 * both guarded by a lock object, plus a success flag, an optional exception and a callback.
 * setCompleted and completeWithError mark completion and signal any existing handle, and
 * finishWith and failWith also run the callback. tryRun runs an action and completes the result
 * unless the action returns true, and runLocked adds lock release around that.
 */
package com.spire.pdf.packages;

import java.util.concurrent.locks.ReentrantLock;

public class AsyncResult implements PdfFuture
{
	/**
	 * Guards completed and waiter; error and succeeded are written outside it.
	 */
	private Object monitor = new Object();

	private com.spire.ms.System.Exception error;
	private Object state;
	private boolean succeeded;
	private PdfFutureImpl waiter;
	private boolean completed;

	private AsyncCallback2 callback;
	private boolean notified;

	public void awaitCompletion(){

		if (isFixed()){
			return;
		}

		WaitHandle token = getMetadata();
		token.waitOneInfinite();
	}

	public void completeWithError(boolean success, com.spire.ms.System.Exception ex){
		succeeded = success;
		error = ex;

		PdfFutureImpl futureImpl;

		synchronized (monitor)
		{
			completed = true;

			futureImpl = waiter;
			if (futureImpl != null){
				futureImpl.signal();
			}
		}
	}

	public void finishWith(boolean success){

		setCompleted(success);
		notifyOnce();
	}

	public void failWith(boolean success, com.spire.ms.System.Exception ex){
		completeWithError(success, ex);
		notifyOnce();
	}

	public void triggerCallback(){
		if (!notified && callback != null){
			notified = true;

			callback.invoke(this);
		}
	}

	public void setCompleted(boolean success){

		succeeded = success;
		error = null;

		PdfFutureImpl futureImpl;

		synchronized (monitor)
		{
			completed = true;

			futureImpl = waiter;
			if (futureImpl != null){
				futureImpl.signal();
			}
		}
	}

	/**
	 * Marks notified even when there is no callback, so later calls do nothing until reset;
	 * triggerCallback instead leaves the flag clear when callback is null.
	 */
	private void notifyOnce(){
		if (notified){
			return;
		}
		notified = true;

		if (callback == null){
			return;
		}

		callback.invoke(this);
	}

	@Override
	public boolean isFixed(){
		synchronized (monitor)
		{
			return completed;
		}
	}

	@Override
	public WaitHandle getMetadata(){

		synchronized (monitor)
		{
			// A handle made after completion is built with the completed flag already true.
			if (waiter == null){
				waiter = new PdfFutureImpl(completed);
			}
		}

		return waiter;
	}

	public com.spire.ms.System.Exception getException(){
		return error;
	}

	public boolean waitFor(int timeout, boolean alertable){
		if (isFixed()){
			return true;
		}

		WaitHandle token = getMetadata();
		return token.waitOneInternal(timeout, alertable);
	}

	public boolean hasError(){
		if (this.error != null){
			return true;
		}
		return false;
	}

	private AsyncResult(AsyncCallback2 callback){
		this.callback = callback;
	}

	/**
	 * Leaves succeeded untouched.
	 */
	public void reset(){
		notified = false;
		error = null;
		synchronized (monitor)
		{
			completed = false;
			if (waiter != null){
				waiter.reset();
			}
		}
	}

	public static void tryRun(CompletionTest action, AsyncCallback2 callback){
		AsyncResult ar = new AsyncResult(callback);
		try{
			// Returning true leaves the result incomplete and the callback unrun here; completion
			// must then come through the instance the action received.
			if (action.test(ar)){
				return;
			}

			ar.finishWith(true);
		}
		catch (com.spire.ms.System.Exception ex){

			// Only this exception type is caught, and the result still carries a true success
			// flag.
			ar.failWith(true, ex);
		}
	}

	public static void runLocked(final ReentrantLock monitor,
			final CompletionTest action, final AsyncCallback2 callback){
		AsyncResult.tryRun(new CompletionTest()
		{
			@Override
			public boolean test(AsyncResult result){
				if (action.test(result)){

					monitor.unlock();
					return true;
				}

				return false;
			}
		}, new AsyncCallback2()
		{
			@Override
			public void invoke(PdfFuture result){
				// On the synchronous paths of tryRun the success flag is true, so an error path
				// unlocks before calling back, and a clean path calls back and then unlocks in
				// finally; a false flag relocks before the callback instead.
				AsyncResult ar = (AsyncResult) result;
				if (ar.hasError()){
					if (ar.hasValue()){
						monitor.unlock();
					}

					callback.invoke(ar);
					return;
				}

				try{
					if (!ar.hasValue()){
						monitor.lock();
					}

					callback.invoke(ar);
				}
				finally
				{
					monitor.unlock();
				}
			}

		});
	}

	public AsyncResult(AsyncCallback2 callback, Object state){
		this.state = state;

		// Wraps the callback so it receives this instance; a null callback makes the wrapper do
		// nothing.
		this.callback = new AsyncCallback2()
		{
			@Override
			public void invoke(PdfFuture ar){
				if (callback != null){
					callback.invoke(AsyncResult.this);
				}
			}
		};
	}

	@Override
	public Object getValue(){
		return state;
	}

	@Override
	public boolean hasValue(){
		return succeeded;
	}
}

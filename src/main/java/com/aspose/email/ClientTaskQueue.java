/*
 * Runs CompletableRequest work for one ManagedConnection on a single background AsyncWorker.
 * submit appends requests to a locked list and sets a ManualResetEvent. processQueue runs on the
 * worker: it takes the head item, records it as current, runs it, flags a timeout, cancellation or
 * error, hands any callback to the thread pool and completes the request. handleFailure and
 * clearQueue end requests from other threads. dispose sets the disposed flag, wakes the worker and
 * cancels pending work. Requests that carry a synchronization context skip the queue and run on
 * the caller's thread.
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

class ClientTaskQueue implements IDisposable
    {
        private final Object queueLock = new Object();
        private final List<CompletableRequest> queue = new List<CompletableRequest>();
        private final AsyncWorker worker;

        private volatile boolean disposed;

        private final Object disposedLock = new Object();

        private final ManagedConnection owner;
        /**
         * Set when work is added or on dispose. The worker resets it only while holding queueLock
         * and finding the list empty, so an item added after the reset sets it again and waitOne
         * cannot miss it.
         */
        private final ManualResetEvent signal = new ManualResetEvent(false);

        public ClientTaskQueue(ManagedConnection owner)
        {
            // The worker starts inside the constructor and runs processQueue until it sees the
            // disposed flag.
            worker = new AsyncWorker(new ImapAction() {
                @Override
                public void run() {
                    processQueue();
                }
            });
            worker.start();
            this.owner = owner;
        }

        /**
         * The request the worker is running; handleFailure and clearQueue read it from other
         * threads, hence its own lock.
         */
        private CompletableRequest current;
        private final Object currentLock = new Object();

        private CompletableRequest getCurrentItem()
        {
            synchronized (this.currentLock) {
                return current;
            }
        }


        private void setCurrentItem(CompletableRequest value)
        {
            synchronized (this.currentLock) {
                this.current = value;
            }
        }

        public final boolean isDisposed()
        {
            synchronized (this.disposedLock)
            {
                return this.disposed;
            }

        }

        public final void setDisposed(boolean value)
        {
            synchronized (this.disposedLock)
            {
                disposed = value;
            }
        }

        public final ManagedConnection getOwner()
        {
            return owner;
        }

        public final CompletableRequest submit(CompletableRequest request)
        {
            // Submitting after dispose throws rather than queueing work that no thread would
            // process.
            if (isDisposed())
            {
                throw new AsposeException("Object has been disposed.");
            }
            // Requests bound to a synchronization context run immediately instead of being queued
            if (request.getSynchronizationContext() != null)
            {
                try
                {
                    // State is checked before and after the inline run; complete() in the finally
                    // block runs even when run or verifyState throws.
                    request.verifyState();
                    request.run();
                    request.verifyState();
                    return request;
                }
                finally
                {
                    request.complete();
                }
            }

            synchronized (this.queueLock)
            {
                // indexOf rejects a request that is still waiting in the list; one the worker has
                // already taken is no longer listed and is accepted again.
                if (this.queue.indexOf(request) > -1)
                    throw new AsposeException("An item is already exists in the collection.");

                this.queue.addItem(request);
            }

            this.signal.set();

            return request;
        }

        public final void handleFailure(CompletableRequest request, RuntimeException ex)
        {
            if (request != null) {
                synchronized (this.queueLock)
                {
                    queue.removeItem(request);

                    if (request == getCurrentItem())
                        setCurrentItem(null);
                }

                // Error and flags are recorded only for the first failure. A request that already
                // has an error, timed out or was canceled keeps its state and is just completed.
                if (request.getErrorInfo() == null && !request.isTimedOut() &&
                        !request.isCanceled())
                {
                    if (ex != null)
                    {
                        // The innermost cause is found so that a wrapped SocketException is still
                        // recognised.
                        Throwable exInner = ex;
                        while (exInner.getCause() != null)
                        {
                            exInner = exInner.getCause();
                        }

                        if (ArrayHelper.isInstance(exInner, SocketException.class))
                        {
                            switch (((SocketException) exInner).getErrorCode())
                            {
                               case 10060:
                                    // Socket error code 10060 replaces the exception with a
                                    // TimeoutException carrying the request's timeout; other codes
                                    // keep the original exception.
                                    ex = new TimeoutException("The operation terminated. Timeout '{0}' has been reached.", request.getTimeout());
                                    break;
                               default:
                                    break;
                            }
                        }

                        request.setError(ex);

                        if (ArrayHelper.isInstance(ex, TimeoutException.class))
                            request.setTimedOut(true);
                        else if (ArrayHelper.isInstance(ex, OperationCanceledException.class))
                            request.setCanceled(true);
                        else if (ArrayHelper.isInstance(ex, ThreadAbortException.class))
                            request.setCanceled(true);
                        else if (ArrayHelper.isInstance(ex, InterruptedException.class))
                            request.setCanceled(true);
                    }
                    else
                    {
                        // A null exception counts as a cancellation.
                        request.setCanceled(true);
                    }
                }

                request.complete();
            }
        }

        public final void clearQueue()
        {
            synchronized (this.queueLock)
            {
                // Each waiting request is canceled and completed before the list is emptied, so
                // none is left unresolved.
                for (CompletableRequest ch : this.queue)
                {
                    ch.setCanceled(true);
                    ch.complete();
                }

                queue.clear();
            }

            // The running request is detached and stopped through cancel() instead of being
            // completed here.
            CompletableRequest request = getCurrentItem();
            setCurrentItem(null);

            if (request != null)
                request.cancel();
        }

        private void processQueue()
        {
            while (!isDisposed())
            {
                setCurrentItem(null);
                // A one-element array holds the taken request because the callback below must
                // capture a final variable.
                final CompletableRequest[] finalHolder = new CompletableRequest[1];
                synchronized (this.queueLock)
                {
                    if (queue.size() > 0)
                    {
                        final CompletableRequest request = queue.get_Item(0);
                        finalHolder[0] = request;
                        setCurrentItem(request);
                        queue.removeAt(0);
                    }
                    else
                    {
                        // The reset happens under queueLock, so a concurrent submit cannot set the
                        // event between the empty check and this reset.
                        this.signal.reset();
                    }
                }

                if (finalHolder[0] == null)
                {
                    this.signal.waitOne();
                }
                else
                {
                    // Requests canceled or timed out while queued, or taken after dispose, are
                    // dropped without running, and no callback or complete() is issued for them
                    // here.
                    if (isDisposed() || finalHolder[0].isCanceled() || finalHolder[0].isTimedOut())
                    {

                        continue;
                    }

                    try
                    {
                        finalHolder[0].run();
                    }
                    catch (ThreadAbortException taEx)
                    {
                        finalHolder[0].setCanceled(true);
                        // A thread abort or a timeout also disposes the owning connection; a plain
                        // cancellation only flags the request.
                        getOwner().dispose();
                    }
                    catch (TimeoutException timeoutEx)
                    {
                        finalHolder[0].setTimedOut(true);
                        getOwner().dispose();
                    }
                    catch (OperationCanceledException ocEx)
                    {
                        finalHolder[0].setCanceled(true);
                    }
                    catch (RuntimeException ex)
                    {
                        Throwable exInner = ex;
                        while (exInner.getCause() != null)
                        {
                            exInner = exInner.getCause();
                        }

                        if (ArrayHelper.isInstance(exInner, SocketException.class))
                        {
                            switch (((SocketException) exInner).getErrorCode())
                            {
                                // Code 10060 in the cause chain is treated as a timeout. The
                                // return leaves processQueue after the finally block runs, so the
                                // worker stops taking items.
                                case 10060:
                                    finalHolder[0].setTimedOut(true);
                                    getOwner().dispose();
                                    return;
                                default:
                                    break;
                            }
                        }

                        finalHolder[0].setError(ex);
                    }
                    finally
                    {
                        if (finalHolder[0].getCallback() != null)
                        {
                            // The callback runs on a pool thread so it cannot block the worker;
                            // complete() below may therefore happen before the callback runs.
                            ThreadPool.queueUserWorkItem(new WaitCallback()
                            {
                                @Override
                                public void invoke(Object param)
                                {
                                    finalHolder[0].getCallback().invoke(finalHolder[0]);
                                }
                            });
                        }

                        finalHolder[0].complete();
                    }
                }
            }
        }


        @Override
        public void dispose()
        {
            // The flag is set before signalling so the woken worker exits at its loop test;
            // clearQueue then cancels whatever is pending or running.
            setDisposed(true);
            signal.set();
            signal.close();
            clearQueue();
        }

    }

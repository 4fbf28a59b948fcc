/*
 * Tracks one pending page response as a future that can hand itself over to a follow-up PageTask;
 * once delegate is set, every public method forwards along that chain. Completion comes from
 * attachResponse or setFailure. Under lock, either one sets ready, completes the wait signal if
 * getMetadata already made one, and queues readyCallback on AsyncTaskPool with the owner set.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Exception;

public class PageTask implements PdfFuture
{

  public void setFailure(Exception paramException)
  {
    if (this.delegate != null)
    {
      this.delegate.setFailure(paramException);
      return;
    }
    this.failure = paramException;
    // With retryOnTimeout set, a disposed-object failure is replaced by a status-500
    // BadRequestException, which getResponse then throws.
    if ((this.retryOnTimeout) && (VariantConverter.isInstanceOf(paramException, ObjectDisposedException.class)))
      this.failure = new BadRequestException(500, PrimaryFontNames.fromText(""));
    synchronized (this.lock)
    {
      this.ready = true;
      // signal exists only if getMetadata ran earlier; a later call builds it from the ready flag
      // set here.
      if (this.signal != null)
        this.signal.complete();
      if (this.owner != null)
        AsyncTaskPool.submit(readyCallback, this);
    }
  }

  public boolean closing = false;
  public boolean retryOnTimeout;
  private Object lock = new Object();
  /**
   * Set from attachResponse's argument and reported by hasValue; a response that completes the
   * task directly resets it to false.
   */
  private boolean finished;
  private boolean ready;
  private AsyncCallback2 owner;
  private Response response;
  private Exception failure;
  /**
   * Returned by getValue and passed to the handler for each follow-up, so every task in the chain
   * reports the same value.
   */
  private Object token;
  private PageTask delegate;
  private PdfFutureImpl signal;

  public PageTask(AsyncCallback2 paramAsyncCallback2, Object paramObject)
  {
    this.owner = paramAsyncCallback2;
    this.token = paramObject;
  }

  @Override
  public boolean hasValue()
  {
    if (this.delegate != null)
      return this.delegate.hasValue();
    return this.finished;
  }

  @Override
  public Object getValue()
  {
    if (this.delegate != null)
      return this.delegate.getValue();
    return this.token;
  }

  public static DeferredCallbackBase readyCallback = new DeferredCallbackBase()
  {
    @Override
    public void handleCallback(Object paramObject)
    {
      PageTask.runReady(paramObject);
    }
  };

  public static void runReady(Object paramObject)
  {
    PageTask localPageTask = (PageTask)paramObject;
    // Recurses to the last task of the chain, so the owner is invoked with that task; a
    // RuntimeException from the owner is caught and dropped.
    if (localPageTask.delegate != null)
    {
      PageTask.runReady(localPageTask.delegate);
      return;
    }
    try
    {
      localPageTask.owner.invoke(localPageTask);
    }
    catch (RuntimeException localRuntimeException)
    {
    }
  }

  public void attachResponse(Response paramResponse, boolean paramBoolean)
  {
    PageTask localObject2;
    if (this.delegate != null)
    {
      this.delegate.attachResponse(paramResponse, paramBoolean);
      return;
    }
    this.finished = paramBoolean;
    this.response = paramResponse;
    synchronized (this.lock)
    {
      int i = paramResponse.handler.statusOf(paramResponse);
      // && binds tighter than ||: the task completes when the status is not 8 and the handler kind
      // is not 2, or when the request carries the looked-up header. Otherwise it hands off.
      if ((i != 8) && (paramResponse.handler.getKind() != 2) || (paramResponse.getRequest().getHeaders().get_Item(CodeFactory.createKey("")) != null))
      {
        this.ready = true;
        this.finished = false;
        if (this.signal != null)
          this.signal.complete();
        if (this.owner != null)
          AsyncTaskPool.submit(readyCallback, this);
      }
      else
      {
        // Answer with a challenge and hand the work over to a follow-up task
        paramResponse.getContext().setStatusCode(401);
        paramResponse.getContext().getHeaders().set_Item(PrimaryFontNames.fromText(""), StringHelper.concatAll(EnumBase.getName(StatusCode.class, i), CodeFactory.createKey(""), paramResponse.handler.getName(), ""));
        paramResponse.getContext().getBody().flush();
        this.delegate = ((PageTask)paramResponse.handler.createResponse(this.owner, this.token));
        // Moving an existing signal lets a waiter that already holds the wait handle be released
        // by the follow-up.
        synchronized (this.delegate.lock)
        {
          if (this.signal != null)
            this.delegate.signal = this.signal;
        }
        // Fail when the chain of follow-up tasks grows too long
        localObject2 = this.delegate;
        // j counts links that have a further delegate. At the 22nd such link j is 21, so
        // setFailure runs, and with delegate now set it forwards that failure down the chain.
        int j = 0;
        for (PageTask para = localObject2; para.delegate != null; para = localObject2)
        {
          if (j > 20)
            setFailure(new BadRequestException(400, PrimaryFontNames.fromText("")));
          j++;
          localObject2 = localObject2.delegate;
        }
      }
    }
  }

  public void attach(Response paramResponse)
  {
    attachResponse(paramResponse, false);
  }

  @Override
  public boolean isFixed()
  {
    if (this.delegate != null)
      return this.delegate.isFixed();
    synchronized (this.lock)
    {
      return this.ready;
    }
  }

  public Response getResponse()
  {
    if (this.delegate != null)
      return this.delegate.getResponse();
    // A stored failure is thrown instead of returning any response.
    if (this.failure != null)
      throw this.failure;
    return this.response;
  }

  @Override
  public WaitHandle getMetadata()
  {
    if (this.delegate != null)
      return this.delegate.getMetadata();
    synchronized (this.lock)
    {
      if (this.signal == null)
        this.signal = new PdfFutureImpl(this.ready);
    }
    return this.signal;
  }
}

/*
 * Wait handle whose signaled flag is set and cleared while holding the shared lock. Signalling
 * also wakes threads waiting on the lock and counts down the latch.
 */
package com.spire.pdf.packages;

public class SignalHandle extends WaitHandle
{
  public SignalHandle(boolean paramBoolean, int paramInt)
  {
    this.signaled = paramBoolean;
    this.signalCount = paramInt;
  }

  public SignalHandle(boolean paramBoolean, int paramInt, String paramString, boolean[] paramArrayOfBoolean)
  {
    this(paramBoolean, paramInt);
  }

  public SignalHandle(boolean paramBoolean, int paramInt, String paramString)
  {
    this(paramBoolean, paramInt);
  }

  public boolean signal()
  {
    synchronized (this.lock)
    {
      this.signaled = true;
      this.lock.notifyAll();
      getLatch().countDown();
    }
    return true;
  }

  public boolean resetSignal()
  {
    synchronized (this.lock)
    {
      // Reset clears only the flag; a latch that has already been counted down stays that way.
      this.signaled = false;
    }
    return true;
  }

  public static boolean parseFlagMode(int paramInt)
  {
    // Mode 0 gives false and mode 1 gives true; any other value throws ArgumentException2.
    if ((paramInt < 0) || (paramInt > 1))
      throw new ArgumentException2("mode");
    if (paramInt == 1)
      return true;
    return false;
  }
}

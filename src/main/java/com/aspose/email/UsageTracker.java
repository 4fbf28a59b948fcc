/*
 * A singleton that accumulates usage cost and count, each under its own lock. When a caller passes
 * send, it starts a FlushThread that refreshes the license state if enough time has passed. A
 * flush always runs after maxInterval. After minInterval it runs only if the running total exceeds
 * that counter's threshold. Both totals are reset only through drainCost and drainCount. Nothing
 * is recorded while the license state is 0.
 */
package com.aspose.email;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

class UsageTracker
{
	private UsageTracker()
	{
	}
	
	private static UsageTracker instance = new UsageTracker();
	
	public static UsageTracker getInstance()
	{
		return instance;
	}

	private double accumulatedCost = 0;
	private long accumulatedCount = 0;
	private Lock countLock = new ReentrantLock();
	private Lock costLock = new ReentrantLock();
	/**
	 * Starts at 0, so the first send measures time since the epoch, which exceeds maxInterval and
	 * triggers a flush.
	 */
	private long lastFlushTime = 0;
	private Lock timeLock = new ReentrantLock();
	private final double costThreshold = 100;
	private final long countThreshold = 30;
	/**
	 * Five seconds and twelve hours, in milliseconds.
	 */
	private final long minInterval = 5 * 1000;
	private final long maxInterval = 12 * 3600 * 1000;
	long lastCostFlush = -1;
	int flushCounter = 0;
	Lock flushLock = new ReentrantLock();
	long lastCountFlush = -1;
	Lock countFlushLock = new ReentrantLock();
	
	private long getLastFlushTime()
	{
		long count = 0;
		timeLock.lock();
		try
		{
			count = lastFlushTime;
		}
		finally
		{
			timeLock.unlock();
		}	
		return count;
	}
	
	private void setLastFlushTime(long value)
	{
		 timeLock.lock();
		 try
		 {
			 lastFlushTime = value;
		 }
		 finally
		 {
			 timeLock.unlock();
		 }
	}
	
	void addCost(double cost, boolean send)
	{
		if (LicenseChecker.getLicenseState() == 0)
		{
			return;
		}
		double total = 0;
		costLock.lock();
		try
		{
			accumulatedCost += cost;
			total = accumulatedCost;
		}
		finally
		{
			costLock.unlock();
		}	

	    if (send)
	    {
	        boolean doFlush = false;
	        
			long elapsedTime = System.currentTimeMillis() - getLastFlushTime();
	        
	        if (elapsedTime > maxInterval)
	        {
	            doFlush = true;
	        }
	        else
	        {
	        	// With a total of 150, a flush starts when 10 seconds have elapsed but not when
	        	// only 3 seconds have elapsed.
	        	if(elapsedTime > minInterval && total > costThreshold)
	        	{
			        doFlush = true;
	        	}
	        }
	        if (doFlush)
	        {
	            new FlushThread().start();
	            // The flush time is recorded when the thread is started, not when its refresh
	            // finishes.
	            setLastFlushTime(System.currentTimeMillis());
	        }
	    }
	
	}
	
	void addCount(long count)
	{
		addCount(count, true);
	}

	void addCount(long count, boolean send)
	{
		if (LicenseChecker.getLicenseState() == 0)
		{
			return;
		}
		long total = 0;
		countLock.lock();
		try
		{
			accumulatedCount += count;
			total = accumulatedCount;
		}
		finally
		{
			countLock.unlock();
		}
		if (send)
		{
			boolean doFlush = false;
		
			long elapsedTime = System.currentTimeMillis() - getLastFlushTime();
			if (elapsedTime > maxInterval)
			{
				doFlush = true;
			}
			else
			{
				// The count check mirrors the cost check, for example a total of 31 after 6
				// seconds triggers a flush.
				if(elapsedTime > minInterval && total > countThreshold)
				{
					doFlush = true;
				}
			}
			
			if (doFlush)
			{
		        new FlushThread().start();
		        setLastFlushTime(System.currentTimeMillis());
			}
		}
	}

	/**
	 * Reads and zeroes the total under the same lock, so no increment is lost between the two
	 * steps.
	 */
	double drainCost()
	{
		double result = 0;
		costLock.lock();
		try
		{
			result = accumulatedCost;
			accumulatedCost = 0;
		}
		finally
		{
			costLock.unlock();
		}
		return result;
	}
	
	long drainCount()
	{
		long result = 0;
		countLock.lock();
		try
		{
			result = accumulatedCount;
			accumulatedCount = 0;
		}
		finally
		{
			countLock.unlock();
		}
		return result;
	}
    
    /**
     * Runs the license refresh on its own thread, so the caller adding usage does not wait for it.
     */
    private class FlushThread extends Thread
    {
    	@Override
    	public void run()
    	{
    		LicenseChecker lc = LicenseChecker.getInstance();
    		if (lc != null)
    		{
    			lc.refreshState();
    		}
    	}
    	
    }
}

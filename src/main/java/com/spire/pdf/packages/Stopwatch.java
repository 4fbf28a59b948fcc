/*
 * Measures elapsed time in ticks taken from DateTime.getNow().getTicks(), at 10,000,000 ticks per
 * second. Time adds up across start and stop pairs in elapsedTicks, and while the watch is
 * running, reads add the span since startTimestamp.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.DateTime;

public class Stopwatch {
    private long startTimestamp;
    private boolean running;
    public static final long TICKS_PER_SECOND = 10000000;
    private long elapsedTicks = 0;
    public final static boolean IS_HIGH_RESOLUTION = false;

    public Stopwatch() {
        startTimestamp=0;
        running = false;
    }

    public static long getTimestamp()
    {
        return DateTime.getNow().getTicks();
    }

    public static Stopwatch startNew()
    {
        Stopwatch stopwatch = new Stopwatch();
        stopwatch.start();
        return stopwatch;
    }

    public final void start()
    {
        // Starting an already running watch keeps the original start time.
        if(running)
        {
            return;
        }
        else
        {
            startTimestamp = getTimestamp();
            running = true;
            return;
        }
    }

    public final void stop()
    {
        if(!running)
        {
            return;
        }
        else
        {
            // Stopping at 20,000,000 ticks after a start at 5,000,000 adds 15,000,000 ticks, which
            // is 1.5 seconds.
            elapsedTicks += getTimestamp() - startTimestamp;
            running = false;
            return;
        }
    }

    public final void reset()
    {
        elapsedTicks = 0L;
        running = false;
    }

    public final void restart()
    {
        // Unlike reset, this zeroes the total and keeps the watch running from now.
        startTimestamp = getTimestamp();
        elapsedTicks = 0L;
        running = true;
    }

    public final long getElapsedMilliseconds()
    {
        // Any fraction of a millisecond is dropped by the cast to long, so 1.5 seconds gives 1500.
        return (long)getElapsed().totalMilliseconds();
    }

    public final long getElapsedTicks()
    {
        if(running)
        {
            return elapsedTicks + (getTimestamp() - startTimestamp);
        } else
        {
            return elapsedTicks;
        }
    }

    public final boolean isRunning()
    {
        return running;
    }

    public final ReferenceType getElapsed()
    {
        return ReferenceType.fromTicks(getElapsedTicks());
    }
}

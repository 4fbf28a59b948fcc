/*
 * A Finishable whose reset, start and finish each return at once and do nothing.
 */
package com.spire.pdf.packages;

/**
 * Do nothing.
 */
public class NoOpListener2 implements Finishable
{
    @Override
    public void reset()
    {
    }

    @Override
    public void start()
    {
    }

    @Override
    public void finish()
    {
    }
}

/*
 * Pairs the condition passed to ContextBase with an integer level that is set once at construction
 * and only read afterwards.
 */
package com.spire.pdf.packages;

public class FlagLevel extends ContextBase
{

	private int level;

	public FlagLevel(final boolean condition, final int level)
    {
        super(condition);
        this.level = level;
    }

	public int getLevel()
    {
        return level;
    }


}

package com.aspose.email;

class IntPair
{

    public IntPair(int start, int end)
    {
        this.start = start;
        this.end = end;
    }

    private final int start;
    private final int end;

    public final int getEnd()
    {
        return end;
    }

    public final int getStart()
    {
        return start;
    }

    // the parser builds nodes from the line and column of their first token
    int getLine()
    {
        return start;
    }

    int getPosition()
    {
        return end;
    }
}

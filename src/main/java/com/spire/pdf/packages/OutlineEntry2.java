/*
 * Holds one immutable outline item: its nesting level, its title and its destination string, all
 * fixed by the constructor.
 */
package com.spire.pdf.packages;

public class OutlineEntry2
{
    private int level;

    private String destination;

    private String title;


    public String getDestination()
    {
        return destination;
    }

    public String getTitle()
    {
        return title;
    }

    public int getLevel()
    {
        return level;
    }

    public OutlineEntry2(int level,String title,String destination)
     {
        this.level = level;
        this.title = title;
        this.destination = destination;
    }
}

package com.spire.pdf.packages;

public class GroupEntry
{
    private Block2 target;
    private int number;
    private Block2 group;
    
    public void setTarget(Block2 value)
    {
        this.target = value;
        this.number = 0;                
    }

    public GroupEntry(Block2 group) 
    {
        this(group, Block2.DEFAULT);
    }
    
    public Block2 getTarget()
    {
        return this.target;
    }

    public void setGroup(Block2 value)
    {
        this.group = value;
    }

    public void setNumber(int value)
    {
        if (value < 0 || value > 0xFFFFFF)
            throw new ArgumentOutOfRangeException2("value");
        
        this.number = value;
        this.target = null;
    }

    public int getNumber()
    {
        return number;
    }

    public GroupEntry(Block2 group, Block2 target)
    {
        if (group == null)
            throw new NullArgumentException("group");
        
        if (target == null)
            throw new NullArgumentException(ErrorMessages25.xorDecodeString(""));
        
        this.group = group;
        this.target = target;
    }

    public Block2 getGroup()
    {
        return this.group;
    }

    public GroupEntry(Block2 group, int number)
    {
        if (group == null)
            throw new NullArgumentException("group");
        
        if (number < 0 || number > 0xFFFFFF)
            throw new ArgumentOutOfRangeException2(ConstantSourceB.decode(""));

        this.group = group;
        this.number = number;
    }
}

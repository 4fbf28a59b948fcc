/*
 * Pairs a required group address with either a target address or a number in the range 0 to
 * 0xFFFFFF, never both. The one-argument constructor uses IPV4_ANY as the target. Setting the
 * target zeroes the number, and setting the number clears the target.
 */
package com.spire.pdf.packages;

public class GroupEntry
{
    private IpAddress target;
    private int number;
    private IpAddress group;
    
    public void setTarget(IpAddress value)
    {
        this.target = value;
        this.number = 0;                
    }

    public GroupEntry(IpAddress group) 
    {
        this(group, IpAddress.IPV4_ANY);
    }
    
    public IpAddress getTarget()
    {
        return this.target;
    }

    public void setGroup(IpAddress value)
    {
        this.group = value;
    }

    public void setNumber(int value)
    {
        // Accepts only values that fit in 24 bits; for example, 0x1000000 is rejected.
        if (value < 0 || value > 0xFFFFFF)
            throw new ArgumentOutOfRangeException2("value");
        
        this.number = value;
        this.target = null;
    }

    public int getNumber()
    {
        return number;
    }

    public GroupEntry(IpAddress group, IpAddress target)
    {
        if (group == null)
            throw new NullArgumentException("group");
        
        if (target == null)
            throw new NullArgumentException(ErrorMessages25.xorDecodeString(""));
        
        this.group = group;
        this.target = target;
    }

    public IpAddress getGroup()
    {
        return this.group;
    }

    /**
     * This form leaves the target null, so getTarget returns null until setTarget is called.
     */
    public GroupEntry(IpAddress group, int number)
    {
        if (group == null)
            throw new NullArgumentException("group");
        
        if (number < 0 || number > 0xFFFFFF)
            throw new ArgumentOutOfRangeException2(ConstantSourceB.decode(""));

        this.group = group;
        this.number = number;
    }
}

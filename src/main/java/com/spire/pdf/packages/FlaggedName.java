/*
 * Holds a boolean flag and a name, with value equality over both fields, a hash built from the
 * same two fields, and copying through CloneTo, which both Clone and clone reuse.
 */
package com.spire.pdf.packages;

public class FlaggedName extends AbstractNumeric<FlaggedName> {

	public boolean enabled;
	
	public String name;
	
	@Override
    public int hashCode() {
        int hash;
        // With enabled true and name null the hash is 31 * 1 + 0 = 31; since both fields feed it,
        // instances that compare equal also hash alike.
        hash = 31 * (enabled ? 1 : 0) + (name != null ? name.hashCode() : 0);
        return hash;
    }
       
    @Override
    public void CloneTo(FlaggedName target)
    {
        // Copies field by field, so the target ends up holding the same String reference as this
        // instance.
        target.enabled = this.enabled;
        target.name = this.name;
    }       

    private boolean equalsFields(FlaggedName other)
    {
        if ((other.enabled == this.enabled) && ObjectUtils.areEqual(other.name, this.name))
            return true;       
        return false;
    }
    
    @Override
   	public FlaggedName Clone()
	{
		FlaggedName copy = new FlaggedName();
		// Clone builds a fresh instance and fills it through CloneTo, so every copy path shares
		// one field list.
		this.CloneTo(copy);
		return copy;
	}

    public static  boolean  isEqual(FlaggedName a, FlaggedName b) {
        return a.equals(b);
    }
    
    @Override
    public Object clone() {
        return Clone();
    }

    @Override
    public boolean equals(Object other) {
       assert other != null;
       if (ObjectUtils.isSameReference(null, other))
           return false;
       if (ObjectUtils.isSameReference(this, other))
           return true;
       if (!(other instanceof FlaggedName))
           return false;
       return equalsFields((FlaggedName)other);
   }
}

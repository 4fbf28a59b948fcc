/*
 * Wraps a string array and compares holders by array identity. equals, hasSameValues and
 * hasDifferentValues test whether both holders refer to the same array object, and hashCode uses
 * that array's identity hash, so the two agree. Clones share the array rather than copying it.
 */
package com.spire.pdf.packages;

public class StringArrayHolder extends AbstractNumeric<StringArrayHolder>
{
    private String[] values;
    public String[] getValues() {
        return this.values;
    }
    
    @Override
    public int hashCode() {
        return values.hashCode();
    }
    
    @Override
    public StringArrayHolder Clone()
    {
        StringArrayHolder cpy = new StringArrayHolder();
        CloneTo (cpy);
        return cpy;
    }
    
    @Override
    public void CloneTo(StringArrayHolder arg0)
    {
        // Copies the reference only, so a change to an element shows through every clone.
        arg0.values = values;
    }

    public StringArrayHolder()
    {
    }

     public StringArrayHolder(String[] values2)
     {
         values = values2;
     }

     public static boolean hasDifferentValues(StringArrayHolder x, StringArrayHolder y) {
         if (x.getValues()  !=  y.getValues())
         { return true; }

         return false;
     }

     public static boolean hasSameValues(StringArrayHolder x, StringArrayHolder y) {
         if (x.getValues()  ==  y.getValues())
         { return true; }

         return false;
     }
     @Override
     public boolean equals(Object obj) {
         // Holders with equal contents in different arrays compare unequal; null or any other type
         // gives false.
         if (obj instanceof StringArrayHolder)
         { return hasSameValues((StringArrayHolder)obj, this); }

         return false;
     }

    @Override
    public Object clone() {
        return Clone();
    }
    
}

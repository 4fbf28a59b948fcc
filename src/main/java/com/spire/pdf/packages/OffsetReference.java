/*
 * Base for objects that point at an offset within a DataSource; the constructor stores both, and
 * each subclass reports its own size through getSize. It also carries a static helper that XORs a
 * string's characters back into readable text.
 */
package com.spire.pdf.packages;

public abstract class OffsetReference
{
    public DataSource source;
    public long offset;
    
    public static String unscramble(String text)
    {
        // Characters are XOR-ed with two alternating keys, starting from the last one.
        int key = (0x0002 ^ 0x0005) << 3;
        int altKey = 0x0005 << 3 ^ 0x0004;
        
        int length = text.length();
        char[] ua = new char[length];
        int i = length;
        int j = i;
        i--;
        
        // Example for length 3: index 2 uses key, index 1 uses altKey and index 0 uses key, so
        // which key the first character gets depends on whether the length is odd. An empty string
        // returns empty, and applying the method twice gives back the input.
        while (i >= 0)
        {
          ua[i] = (char)(text.charAt(i) ^ key);
          i--;
          if (i < 0)
          {
            break;
          }
          j = i;
          i--;
          ua[j] = (char)(text.charAt(j) ^ altKey);
        }
        return new String(ua);
    }
        
	
    public OffsetReference(long offset, DataSource source)
    {
        this.offset = offset;
        this.source = source;
    }
	
    public abstract long getSize();
    
}

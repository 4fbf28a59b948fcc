/*
 * Event data holding a current count and a positive total; the constructor rejects a total of zero
 * or less and a negative current, but never checks current against total.
 */
package com.spire.pdf.packages;

public class Progress extends EventArgs
{
	private Progress()
	{
		
	}
	
	public Progress(int current, int total)
	{
		if (total <= 0)
            throw  new IllegalArgumentException(MessageCatalog.message(""));

        if (current < 0)
            throw  new IllegalArgumentException(ValidationMessages.message(""));

        this.current = current;
        this.total = total;
	}
	
	public int getTotal()
	{
		return total;
	}
	
	public int getCurrent()
	{
		return current;
	}
	
	 public float getFraction()
     {
        // total is at least 1 here, so no division by zero: 3 of 4 gives 0.75.
        return (float)getCurrent() / getTotal();
     }
	 private int current;
	 private int total;
	 
	 // XORs the characters from the end, alternating between two keys
	 public static String reverseString(String s)
     {
         int extraKey = ((2 ^ 5) << 4) ^ (3 << 1);
         final int length = s.length();
          char []a = new char [length];
          int evenKey = ((3 ^ 5) << 3) ^ 1;
          int oddKey = ((2 ^ 5) << 4) ^ ((2 << 2) ^ 1);
          // The last character always takes oddKey and the keys alternate from there: for length
          // 3, indexes 2 and 0 use oddKey and index 1 uses evenKey.
          for (int i = length - 1; i >= 0; )
          {
                a[i] = (char)(s.charAt(i) ^ oddKey);
                i--;
                if (i < 0)
                    break;
                a[i] = (char)(s.charAt(i) ^ evenKey);
                i--;
          }

         return new String(a);
      }
}

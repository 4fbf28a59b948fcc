package com.spire.pdf.packages;

// Hidden-string holder: decode, describe, lookup, of are stand-ins that return the empty string.

import com.spire.ms.System.Collections.Generic.Dictionary;

public abstract class FlagsOption
{
    public int flags;
    public Dictionary<String, Integer> options = new Dictionary<String, Integer>();    
    public abstract void setFlags(int value);
    public int getValue(String name)
    {
        return options.get_Item(name);                
    }
    
    public static String decryptString(String value) 
    {
    	 char[] chars = new char[value.length()];
    	 int keyBase = 5 << 4 ^ 3 << 2 ^ 3;
    	 int keyModifier = (5 ^ 3) << 4 ^ (5 ^ 3) << 1;

    	 // characters are decoded from the end, alternating between the two keys
    	 for (int i = value.length() - 1; i >= 0; i--) {
    	 chars[i] = (char)((value.charAt(i) ^ keyBase));
    	 i--;

    	 if (i < 0) {
    	 break;
    	 }

    	 chars[i] = (char)(value.charAt(i) ^ keyModifier);
    	 }

    	 return new String(chars);
    }  

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String decode(String s) {
        return "";
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String describe(String s) {
        return "";
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String lookup(String s) {
        return "";
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String of(String s) {
        return "";
    }
}

package com.spire.pdf.packages;

// Hidden-string holder: decode, decodeText are stand-ins that return the empty string.

public class StringDecoder2 {

    // XORs the characters from the end with two alternating keys
    public static String decodeString(String str){
        int i=5<<4^(2^5);
        int len=str.length();
        char[] chars=new char[len];
        int k=(4<<4)^(5<<1);
        for(int n = len - 1; n >= 0; n--)
        {
            chars[n]=(char)(str.charAt(n--)^((2^5)<<4)^(2^5));
            if(n<0)break;
            chars[n]=(char)(str.charAt(n)^k);
        }

        return new String(chars);
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String decode(String s) {
        return "";
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String decodeText(String s) {
        return "";
    }
}

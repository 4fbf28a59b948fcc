/*
 * A holder of public fields: two numbers, fourteen strings, ten string arrays and a map from
 * characters to string arrays. It also has a static decode that removes a two-mask XOR from a
 * string.
 */
package com.spire.pdf.packages;

import java.util.HashMap;

public final class LocaleStrings2
{
public int number1;
public int number2;
public String text5;
public String text6;
public String text7;
public String text8;
public String text9;
public String text10;
public String text11;
public String text12;
public String text13;
public String text14;
public String text4;
public String text3;
public String text2;
public String text1;
public String[] list9;
public String[] list8;
public String[] list10;
public String[] list7;
public String[] list6;
public String[] list5;
public String[] list4;
public String[] list3;
public String[] list2;
public String[] list1;
public HashMap<Character, String[]> lookup;
// Reverses the XOR masking of embedded strings, working from the last character backwards.
public static String decode(String cipherText)
{
int p0 = (((3 ^ 5) << 4) ^ (2 << 1));
int p3 = (1 << 3);
int len = cipherText.length();
char[] plain = new char[len];
// The masks alternate starting from the end of the string. For a length-3 input, indexes 2 and 0
// use p3 and index 1 uses p0. Applying the same XOR again gives back the input.
for(int i = len - 1; i >= 0; i -= 2)
{
plain[i] = (char)(cipherText.charAt(i) ^ p3);
if(i - 1 < 0)
{
break;
}
plain[i - 1] = (char)(cipherText.charAt(i - 1) ^ p0);
}
return new String(plain);
}
}

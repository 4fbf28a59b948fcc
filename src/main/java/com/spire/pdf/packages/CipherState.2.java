package com.spire.pdf.packages;

public class CipherState
{

    public int stateIndex;
    public int wordA;
    public int wordB;
    public int stateLimit;
    public int stateCounter;
    public int blockWords[] = new int[4];

    public CipherState()
    {
    }

    // XORs characters from the end, alternating between two keys.
    public static String xorTransform(String s)
    {
        int k = 5 << 4 ^ 5;
        int i = 5 << 3;
        int a = 3 << 1 ^ 5 << 4;
        int tlen = s.length();
        char ret[] = new char[tlen];
        int pos = tlen - 1;
        do
        {
            if(pos < 0)
                break;
            ret[pos] = (char)(s.charAt(pos) ^ i);
            pos--;
            if(pos < 0)
                break;
            ret[pos] = (char)(s.charAt(pos) ^ k);
            pos--;
        } while(true);
        return new String(ret);
    }

}

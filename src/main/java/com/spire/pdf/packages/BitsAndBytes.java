/*
 * Helpers for power-of-two arithmetic, printing byte arrays one element per line with a running
 * index, converting between a 32-bit int and four little-endian bytes, and joining byte rows into
 * one array. The methods share no state.
 */
package com.spire.pdf.packages;

import java.io.PrintStream;

/*
  Floating point <-> byte array conversion
*/

public class 
BitsAndBytes extends Object
{
  /* compute log2(x), rounded up, never less than 1 */
  public int ceilLog2(int x)
  {
    int p = 1;
    int acc = 2;		/* acc == 2**p */

    // Doubles acc until it reaches x. For example, x=5 gives acc 2, then 4, then 8, so the result
    // is 3. Any x up to 2 returns 1.
    while(acc < x)
    {
      p++;
      acc <<= 1;
    }

    return p;
  }
  
  public boolean isPowerOfTwo(int x) 
  {
    int acc = 1;

    /* acc = 2**p, doubled until acc >= x */

    while(acc < x) acc <<= 1;

    // Any x of 1 or less leaves acc at 1, so only x=1 passes. For x=6, acc stops at 8, which does
    // not equal 6.
    if(x == acc) return(true);
    else return(false);
  }

  public void printMatrix(String label, byte M[][])
  {
    int k;
    
    System.out.println(label);

    k = 0;

    for(int i = 0; i < M.length; i++)
    {
      for(int j = 0; j < M[0].length; j++)
      {
	System.out.println(k + TextDecoder.decode("") + M[i][j]);
	k++;
      }
    }
  }

  public void printBytes(String label, byte M[])
  {
    int k;
    
    System.out.println(label);

    k = 0;

    for(int i = 0; i < M.length; i++)
    {
      System.out.println(k + StringDecoder.decode("") + M[i]);
      k++;
    }
  }

  public int readIntLE(byte [] a, int j)
  {
    int a0, a1, a2, a3, w;
    
    // Masking with 0xff stops a negative byte from sign-extending into the upper bits, so the
    // bytes {1,2,0,0} give 513.
    a0 = 0xff & a[j++];
    a1 = 0xff & a[j++];
    a2 = 0xff & a[j++];
    a3 = 0xff & a[j];

    w = a0 | (a1 << 8) | (a2 << 16) | (a3 << 24);

    return w;
  }

  public int readFirstIntLE(byte [] a)
  {
    int a0, a1, a2, a3, w;
    
    a0 = 0xff & a[0];
    a1 = 0xff & a[1];
    a2 = 0xff & a[2];
    a3 = 0xff & a[3];

    w = a0 | (a1 << 8) | (a2 << 16) | (a3 << 24);

    return w;
  }

  public byte [] toBytesLE(int z)
  {
    byte [] out;

    out = new byte[4];

    out[0] = (byte) (0xff & z);
    out[1] = (byte) (0xff & (z >> 8));
    out[2] = (byte) (0xff & (z >> 16));
    out[3] = (byte) (0xff & (z >> 24));

    return out;
  } 
  
  public byte [] concat(byte [][] in)
  {
    byte [] out;
    int i, k;

    // Every row must have the length of row 0, and an empty outer array throws.
    out = new byte[in.length*in[0].length];

    k = 0;

    for(i = 0; i < in.length; i++)
    {
      System.arraycopy(in[i], 0, out, k, in[i].length);
      k += in[i].length;
    }

    return out;
  }
}

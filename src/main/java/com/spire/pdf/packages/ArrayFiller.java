package com.spire.pdf.packages;

/** 
 This class contains helper methods to fill arrays with values*/
public class ArrayFiller
{
	public static final int MIN_COPY_LENGTH = 8;
	public static final int SEED_COUNT = 4;
	/** 
	 Fills an int array with a certain value
	 
	 @param array Array to fill
	 @param value Value to set*/
	public static void fill(int[] array, int value)
	{
                int len = array.length;
		if (len < MIN_COPY_LENGTH)
		{
			for (int i = array.length - 1;i >= 0;i--)
			{
				array[i] = value;
			}
		} else
		{
                        int index = 0;
			int bytes = len >> 1;
                        for (int i = 0; i < SEED_COUNT; i++)
                        {
				array[i] = value;
                        }
			// double the filled prefix until it covers half of the array
			for (index = SEED_COUNT;index <= bytes;index <<= 1)
			{
				System.arraycopy(array,0,array,index,index);
			}
			if (index < len)
			{
				System.arraycopy(array,0,array,index,len - index);
			}
		}
                return;
	}
	
	/** 
	 Fills an byte array with a certain value
	 
	 @param array Array to fill
	 @param value Value to set*/
	public static void fill(byte[] array, byte value)
	{
		int len = array.length;
		if (len < MIN_COPY_LENGTH)
		{
			for (int i = array.length - 1;i >= 0;i--)
			{
				array[i] = value;
			}
		} else
		{
                        int index = 0;
			int bytes = len >> 1;
                        for (int i = 0; i < SEED_COUNT; i++)
                        {
				array[i] = value;
                        }
			// double the filled prefix until it covers half of the array
			for (index = SEED_COUNT;index <= bytes;index <<= 1)
			{
				System.arraycopy(array,0,array,index,index);
			}
			if (index < len)
			{
				System.arraycopy(array,0,array,index,len - index);
			}
		}
                return;
	}

	/**
	 * Decodes a string whose characters were scrambled with two alternating XOR keys,
	 * starting from the last character.
	 */
	public static String unscramble(String input){
		int seed = (2 ^ 5) << 3 ^ 5;
		int key = 2 << 3 ^ 5;
		String tokens="";
		char[] chars = new char[input.length()];
		int i = chars.length - 1;
		int tmpKey = 5 << 4 ^ 1;
		for (; i>=0; )
		{
			chars[i] = (char)(input.charAt(i--) ^ key);
			if(i<0)
			{
				break;
			}
			chars[i] = (char)(input.charAt(i--) ^ tmpKey);
		}
		tokens = new String(chars);
		return tokens;
	}

}

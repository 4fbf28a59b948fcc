package com.spire.pdf.packages;

public class RawByteRecord {
    private RawByteRecord()
    {
    }

    public void writeTo(CffWriterTarget writer)
    {
        writer.write(this.data);
    }

    public static RawByteRecord read(CffReader reader)
    {
    	RawByteRecord header = new RawByteRecord();
        reader.readInt();
        reader.readInt();
        int count = reader.readInt();
        reader.readInt();
        // step back four bytes so they are read as part of the data
        reader.getInputStream().seek(reader.getInputStream().getPosition() - 4L);
        header.data = reader.readBytes(count);
        return header;
    }

    private byte[] data;

    public int getDataLength()
    {
        return this.data.length;
    }
    
	/**
	 * Restores a scrambled string: working from the last character backwards,
	 * characters are XORed alternately with 99 and 22.
	 */
    public static String unscrambleString(String s)
	  {
		    int even = 2 << 3 ^ (3 ^ 5);
		    int odd = (3 ^ 5) << 4 ^ 3;

		    int length = s.length();
		    char[] rawBytes = new char[length];

		    int index = length - 1;

		    while(index >= 0) {
		      rawBytes[index] = (char)(s.charAt(index) ^ odd);
		      index--;
		      if (index < 0) {
		        break;
		      }

		      rawBytes[index] = (char)(s.charAt(index) ^ even);
		      index--;
		    }

		    String result = new String(rawBytes);

			return result;
	}
}

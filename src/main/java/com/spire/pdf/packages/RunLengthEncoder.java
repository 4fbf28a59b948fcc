package com.spire.pdf.packages;

import java.io.ByteArrayOutputStream;

/**
 * Encodes data for the PDF RunLengthDecode filter. A length byte 0..127 is followed by that
 * many plus one literal bytes; a length byte 257 - n (n = 2..128) is followed by one byte
 * repeated n times; 128 ends the data. As {@link DeflaterStream2}, each write encodes a whole
 * stream, end marker included.
 */
public class RunLengthEncoder extends CompressingStreamBase
{
   private static final int MAX_RUN = 128;
   private static final int END_OF_DATA = 128;

   public RunLengthEncoder(StreamBase stream)
   {
      super(stream);
   }

   @Override
   public void writeCompressed(byte[] buffer, int offset, int count)
   {
      // Sized for the worst case, all literals: one length byte per 128 data bytes plus the end
      // marker. 256 bytes give 256 + 2 + 2 = 260.
      ByteArrayOutputStream encoded = new ByteArrayOutputStream(count + count / MAX_RUN + 2);
      int end = offset + count;
      int literalStart = offset;
      int i = offset;
      while (i < end)
      {
         int run = 1;
         // Runs stop at 128 bytes. Their length byte, 257 - 128 = 129, is the smallest allowed; a
         // longer run would give 128, the end marker.
         while (i + run < end && run < MAX_RUN && buffer[i + run] == buffer[i])
         {
            run++;
         }
         if (run >= 2)
         {
            writeLiterals(encoded, buffer, literalStart, i);
            encoded.write(257 - run);
            encoded.write(buffer[i]);
            i += run;
            literalStart = i;
         }
         else
         {
            i++;
            // A literal group holds at most 128 bytes, as its length byte is at most 127.
            if (i - literalStart == MAX_RUN)
            {
               writeLiterals(encoded, buffer, literalStart, i);
               literalStart = i;
            }
         }
      }
      writeLiterals(encoded, buffer, literalStart, end);
      encoded.write(END_OF_DATA);
      byte[] data = encoded.toByteArray();
      this.baseStream.write(data, 0, data.length);
   }

   private static void writeLiterals(ByteArrayOutputStream encoded, byte[] buffer, int start, int end)
   {
      if (end > start)
      {
         encoded.write(end - start - 1);
         encoded.write(buffer, start, end - start);
      }
   }
}

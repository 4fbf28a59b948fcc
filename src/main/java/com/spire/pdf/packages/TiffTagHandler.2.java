/*
 * Handles a fixed set of TIFF tags for one TiffContext, keeping their values in the TiffTagData
 * held in tif.tagData and passing every other tag to TagHandler. setTagData copies incoming values
 * into that data and, when a descriptor for the tag exists, sets the descriptor's bit and adds
 * SET_FLAG to the context flags. getTagData returns the same fields as TagValue arrays, and
 * writeTagData writes out the fields whose tags hasTag reports for numbers 66 through 72. Each of
 * the three array tags holds at most three longs together with a count.
 */
package com.spire.pdf.packages;

public class TiffTagHandler extends TagHandler {
   @Override
   public boolean setTagData(TiffContext tif, TiffTag tag, TagValue[] values)
   {
      String section = PdfText.formatLabel("");
      TagDescriptor descriptor;
      TiffTagData data;
      // tif.tagData must already hold a TiffTagData; the assertion checks the result of the cast.
      data = VariantConverter.castTo(tif.tagData, TiffTagData.class);
      Assert.isTrue( data != null );
      switch ((TiffTag)tag)
      {
         // Single-value tags read only values[0]; the pair and array tags also read values[1].
         case TAG_VALUE_A:
         {
            data.tagValueA = values[0].getLongValue();
            descriptor = tif.findTagDescriptor(tag);
            break;
         }
         case TAG_VALUE_B:
         {
            data.tagValueB = values[0].getLongValue();
            descriptor = tif.findTagDescriptor(tag);
            break;
         }
         case TAG_PAIR:
         {
            data.hasPair = true;
            data.pairFirst = values[0].getIntValue();
            data.pairSecond = values[1].getIntValue();
            // Only the low 8 bits of each pair value go into the context's short buffer, so 0x1234
            // is stored there as 0x34, while data keeps the full int.
            tif.shortBuffer.values[0] = (short)(data.pairFirst & 0xff);
            tif.shortBuffer.values[1] = (short)(data.pairSecond & 0xff);
            descriptor = tif.findTagDescriptor(tag);
            break;
         }
         case TAG_ARRAY_A:
            long length;
            length = values[0].getLongValue();
            // The length is read as an unsigned 32-bit value. Zero leaves the count and array
            // unchanged; 1 to 3 copies that many longs from values[1]; anything larger is reported
            // and returns false before any bit is set. Example: length 2 copies longs[0] and
            // longs[1] and sets countA to 2.
            if ((length & 0xffffffffL) != 0)
            {
               if ((length & 0xffffffffL) > 3)
               {
                  TiffContext.reportInvalidTag(tif, tif.position, section , MessageDecoder.decode(""));
                  return false;
               }
               // The earlier limit of 3 means the count always fits in a byte.
               data.countA = (byte)(int)(length & 0xffffffffL);
               long[] longs = values[1].getArrayValue();
               long index = 0;
               while ((index & 0xffffffffL) < (length & 0xffffffffL))
               {
                  data.arrayA[(int)index] = longs[(int)index];
                  index = index + 1L;
               }
            }
            descriptor = tif.findTagDescriptor(tag);
            break ;
         case TAG_ARRAY_B:
         {
            length = values[0].getLongValue();
            if ((length & 0xffffffffL) != 0)
            {
               if ((length & 0xffffffffL) > 3)
               {
                  // Same rules as the first array tag, applied to countB and arrayB.
                  TiffContext.reportInvalidTag(tif, tif.position, section, PdfText.formatLabel(""));
                  return false;
               }
               data.countB = (byte)(int)(length & 0xffffffffL);
               long[] longs = values[1].getArrayValue();
               long index = 0;
               while ((index & 0xffffffffL) < (length & 0xffffffffL))
               {
                  data.arrayB[(int)index] = longs[(int)index];
                  index = index + 1L;
               }
            }
            descriptor = tif.findTagDescriptor(tag);
            break;
         }
         case TAG_ARRAY_C:
         {
            length = values[0].getLongValue();
            if ((length & 0xffffffffL) != 0)
            {
               if ((length & 0xffffffffL) > 3)
               {
                  // Same rules again, applied to countC and arrayC.
                  TiffContext.reportInvalidTag(tif, tif.position, section,MessageDecoder.decode(""));
                  return false;
               }
               data.countC = (byte)(int)(length & 0xffffffffL);
               long[] longs = values[1].getArrayValue();
               long index = 0;
               while ((index & 0xffffffffL) < (length & 0xffffffffL))
               {
                  data.arrayC[(int)index] = longs[(int)index];
                  index = index + 1L;
               }
            }
            descriptor = tif.findTagDescriptor(tag);
            break;
         }
         case TAG_VALUE_C:
            data.valueC = values[0].getIntValue();
            descriptor = tif.findTagDescriptor(tag);
            break;

         case TAG_VALUE_D:
            data.valueD = values[0].getValue();
            descriptor = tif.findTagDescriptor(tag);
            break;

         default:
            return super.setTagData(tif, tag, values);
      }
      // shared tag handling.
      if (descriptor != null) {
         tif. setBit(descriptor.getBit());
         tif. flags = TiffFlags.fromBits((tif. flags.getBits() | TiffFlags.SET_FLAG.getBits()));
         return true;
      }

      return false;
   }

   @Override
   public TagValue[] getTagData(TiffContext tif, TiffTag tag) {
      TiffTagData data = VariantConverter.castTo(tif.tagData, TiffTagData.class);
      Assert.isTrue(data!= null);
      TagValue[] values = null;
      switch (tag) {
         case TAG_VALUE_A:
            values = new TagValue[1];
            values[0].setValue(data.tagValueA);
            break;
         case TAG_VALUE_B:
            values = new TagValue[1];
            values[0].setValue(data.tagValueB);
            break;
         case TAG_PAIR:
            // The pair is loaded on demand, so the first read may call ensureLoaded before the
            // fields are copied.
            if (!data.loaded) {
               data.ensureLoaded();
            }
            values = new TagValue[2];
            values[0].setValue(data.pairFirst);
            values[1].setValue(data.pairSecond);
            break;
         case TAG_ARRAY_A:
            // Array tags return the count first and the whole backing array second; the count
            // tells how many leading entries setTagData filled.
            values = new TagValue[2];
            values[0].setValue(data.countA);
            values[1].setValue(data.arrayA);
            break;
         case TAG_ARRAY_B:
            values = new TagValue[2];
            values[0].setValue(data.countB);
            values[1].setValue(data.arrayB);
            break;
         case TAG_ARRAY_C:
            values = new TagValue[2];
            values[0].setValue(data.countC);
            values[1].setValue(data.arrayC);
            break;
         case TAG_VALUE_C:
            values = new TagValue[1];
            values[0].setValue(data.valueC);
            break;
         case TAG_VALUE_D:
            values = new TagValue[1];
            values[0].setValue(data.valueD);
            break;
         default:
            return super.getTagData(tif, tag);
      }
      return values;
   }

   public void writeTagData(TiffContext tif, TiffOutput fd, int flags) {
      TiffTagData data = VariantConverter.castTo(tif.tagData, TiffTagData.class);
      Assert.isTrue(data != null);
      int index;
      // Each field is written only when hasTag reports its number as set in the context.
      if (tif.hasTag(66)) {
         TiffContext.writeField(fd, PdfText.formatLabel(""), data.tagValueA);
      }
      if (tif.hasTag(67)) {
         TiffContext.writeField(fd, MessageDecoder.decode(""), data.tagValueB);
      }

      if (tif.hasTag(68)) {
         TiffContext.writeField(fd, PdfText.formatLabel(""));
         byte byteIndex  = 0;
         // The byte counter is compared as unsigned, so one entry is written per stored count,
         // followed by a newline: countA 3 writes arrayA[0] to arrayA[2], and count 0 writes only
         // the label and the newline.
         for (index = byteIndex; (byteIndex & 0xff)  < (data.countA & 0xff); index = byteIndex) {
            TiffContext.writeField(fd, MessageDecoder.decode(""), data.arrayA[index & 0xff]);
            byteIndex = (byte) (index + 1);
         }
         TiffContext.writeField(fd, "\n");
      }

      if (tif.hasTag(69)) {
         TiffContext.writeField(fd, PdfText.formatLabel(""));
         byte byteIndex  = 0;
         // Same loop for countB and arrayB.
         for (index = byteIndex; (byteIndex & 0xff) < (data.countB & 0xff); index = byteIndex) {
            TiffContext.writeField(fd, MessageDecoder.decode(""), data.arrayB[index & 0xff]);
            byteIndex = (byte) (index + 1);
         }
         TiffContext.writeField(fd, "\n");
      }
      if (tif.hasTag(70)) {
         TiffContext.writeField(fd, PdfText.formatLabel(""));
         byte byteIndex = 0;
         // Same loop for countC and arrayC.
         for (index = byteIndex; (byteIndex & 0xff) < (data.countC & 0xff); index = byteIndex) {
            TiffContext.writeField(fd, MessageDecoder.decode(""), data.arrayC[index & 0xff]);
            byteIndex = (byte) (index + 1);
         }
         TiffContext.writeField(fd, "\n");
      }

      if (tif.hasTag(71)) {
         TiffContext.writeField(fd, PdfText.formatLabel(""), data.valueC);
      }

      if (tif.hasTag(72)) {
         TiffContext.writeField(fd, MessageDecoder.decode(""), data.valueD);
      }
   }
}

/*
 * Builds a PDF sampled function: the dictionary is a PdfStream with FunctionType 0, Domain, Range,
 * Size, BitsPerSample and the sample bytes as stream data. Each public constructor first calls the
 * private one, then validates, then sets domain and range, and only then writes the stream, so a
 * failed check leaves nothing written. Byte samples are written as they are, with BitsPerSample 8.
 * Int samples are packed into 4 bytes each with BitsPerSample 32. validateInputs receives the
 * samples wrapped by ArrayUtil, so every sample type is checked through the same length call.
 */
package com.spire.pdf.packages;

public class SampledFunction extends PdfFunction {
   public SampledFunction(float[] domain, float[] range, int[] sizes, byte[] samples) {
      this();
      this.validateInputs(domain, range, sizes, ArrayUtil.wrap(samples));
      this.initDomainAndRange(domain, range);
      this.configureStream(sizes, samples);
   }
   
   private SampledFunction() {
      super(new PdfStream());
      // The private constructor gives the superclass a PdfStream, which is what the later casts of
      // getDictionary to PdfStream rely on.
      this.getDictionary().setItem("FunctionType", new PdfNumber(0));
   }
   
   private void configureStream(int[] sizes, byte[] samples) {
      PdfStream stream = VariantConverter.castTo(this.getDictionary(), PdfStream.class);
      this.getDictionary().setItem("Size", new PdfArray(sizes));
      this.getDictionary().setItem("BitsPerSample", new PdfNumber(8));
      stream.writeBytes(samples);
   }
   
   private void validateInputs(float[] domain, float[] range, int[] sizes, ArrayUtil samples) {
      if(domain == null) {
         throw new NullPointerException(CharCipher.decode(""));
      } else if(range == null) {
         throw new NullPointerException(KeyedDecoder.decode(""));
      } else if(samples == null) {
         throw new NullPointerException(CharCipher.decode(""));
      } else {
         int rangeLength = range.length;
         int domainLength = domain.length;
         int sampleCount = samples.length();
         // Sizes are passed in but never checked here; only domain, range and the sample count are
         // tested.
         if(domainLength <= 0) {
            throw new IllegalArgumentException(KeyedDecoder.decode(""));
         } else if(rangeLength <= 0) {
            throw new IllegalArgumentException(CharCipher.decode(""));
         } else if((double)sampleCount < (double)((rangeLength * domainLength) / 4)) {
            throw new IllegalArgumentException(KeyedDecoder.decode(""));
         }
      }
   }
   
   private void initDomainAndRange(float[] domain, float[] range) {
      this.setDomain(new PdfArray(domain));
      this.setRange(new PdfArray(range));
   }
   
   private void configureIntStream(int[] sizes, int[] samples) {
      PdfStream stream = VariantConverter.castTo(this.getDictionary(), PdfStream.class);
      this.getDictionary().setItem("Size", new PdfArray(sizes));
      this.getDictionary().setItem("BitsPerSample", new PdfNumber(32));
      int bytesPerSample = 4;
      // Each sample takes 4 bytes, so 3 samples give a 12-byte buffer.
      byte[] buffer = new byte[samples.length * bytesPerSample];
      int offset = 0;
      int count = samples.length;
      for (int index = 0; index < count; index++) {
         int sample = samples[index];
         // Copies the whole array that intToBytes returns at the current offset, and the offset
         // then moves by 4 whatever that array's length is, so the byte order comes from
         // ByteArrayDecoder.
         System.arraycopy(ByteArrayDecoder.intToBytes(sample), 0, buffer, offset, ByteArrayDecoder.intToBytes(sample).length);
         offset += bytesPerSample;
      }
      
      stream.writeBytes(buffer);
      buffer = null;
   }
   
   public SampledFunction(float[] domain, float[] range, int[] sizes, int[] samples) {
      this();
      this.validateInputs(domain, range, sizes, ArrayUtil.wrap(samples));
      this.initDomainAndRange(domain, range);
      this.configureIntStream(sizes, samples);
   }
   
   public SampledFunction(float[] domain, float[] range, int[] sizes, float[] samples, int option) {
      this();
      this.validateInputs(domain, range, sizes, ArrayUtil.wrap(samples));
      PdfStream stream = VariantConverter.castTo(this.getDictionary(), PdfStream.class);
   }
}

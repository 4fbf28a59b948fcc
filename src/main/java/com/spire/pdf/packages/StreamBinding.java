package com.spire.pdf.packages;

public class StreamBinding extends AbstractStreamBinding {
   private final SeekableStream stream;
   private final boolean alphaEnabled;

   @Override
   public OffsetStream createHandler() {
      return new OffsetStream(this.stream, this.alphaEnabled);
   }

   public boolean isAlphaEnabled() {
      return this.alphaEnabled;
   }

   public StreamBinding(SeekableStream stream) {
      this(stream, false);
   }

   public StreamBinding(SeekableStream stream, boolean alphaEnabled) {
      this.stream = stream;
      this.alphaEnabled = alphaEnabled;
   }

   public SeekableStream getStream() {
      return this.stream;
   }
}

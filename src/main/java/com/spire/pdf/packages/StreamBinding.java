package com.spire.pdf.packages;

public class StreamBinding extends AbstractStreamBinding {
   private final ByteSink stream;
   private final boolean alphaEnabled;

   @Override
   public OffsetStream createHandler() {
      return new OffsetStream(this.stream, this.alphaEnabled);
   }

   public boolean isAlphaEnabled() {
      return this.alphaEnabled;
   }

   public StreamBinding(ByteSink stream) {
      this(stream, false);
   }

   public StreamBinding(ByteSink stream, boolean alphaEnabled) {
      this.stream = stream;
      this.alphaEnabled = alphaEnabled;
   }

   public ByteSink getStream() {
      return this.stream;
   }
}

/*
 * Pairs a stream with an alpha flag, which defaults to false, and hands both to a new OffsetStream
 * on every createHandler call.
 */
package com.spire.pdf.packages;

public class StreamBinding extends AbstractStreamBinding {
   private final StreamBase stream;
   private final boolean alphaEnabled;

   @Override
   public OffsetStream createHandler() {
      return new OffsetStream(this.stream, this.alphaEnabled);
   }

   public boolean isAlphaEnabled() {
      return this.alphaEnabled;
   }

   public StreamBinding(StreamBase stream) {
      this(stream, false);
   }

   public StreamBinding(StreamBase stream, boolean alphaEnabled) {
      this.stream = stream;
      this.alphaEnabled = alphaEnabled;
   }

   public StreamBase getStream() {
      return this.stream;
   }
}

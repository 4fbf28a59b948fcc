package com.spire.pdf.packages;

public class CountingBlockSink implements ByteSink {
   private final BlockWriter blockWriter;
   private final int blockSize;
   private int remainingTotal;
   private int remaining;


   public CountingBlockSink(BlockWriter blockWriter_0, int total, int groupSize) {
      this.blockSize = groupSize;
      this.blockWriter = blockWriter_0;
      this.remainingTotal = total;
      this.remaining = groupSize;
   }

   @Override
   public void write(byte[] src, int length) {
      this.blockWriter.write(src, length);
   }

   @Override
   public void setCapacity(int capacity) {
      this.remaining -= capacity;
      if(this.remaining == 0) {
         this.blockWriter.writeCount(IntMath.min(this.blockSize, this.remainingTotal));
         this.remainingTotal -= this.blockSize;
         if(this.remainingTotal > 0) {
            this.remaining = IntMath.min(this.blockSize, this.remainingTotal);
            this.blockWriter.startBlock();
         }
      }

   }

   @Override
   public void flush() {
      this.setCapacity(1);
   }
}

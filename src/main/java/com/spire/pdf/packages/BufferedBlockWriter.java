package com.spire.pdf.packages;

public class BufferedBlockWriter extends ImageEncoders {
   private CountingBlockSink writer;
   private SampleRowEncoder stream;
   private int maxRows;
   private int pendingCount;
   private int bufferSize;
   private int bufferOffset;
   private int outputLength;
   private boolean isFinal;


   public int getPendingCount() {
      return this.pendingCount;
   }

   public boolean isFinal() {
      return this.isFinal;
   }

   public int getOutputLength() {
      return this.outputLength;
   }

   public int getBufferOffset() {
      return this.bufferOffset;
   }

   public int getBufferSize() {
      return this.bufferSize;
   }

   public int getMaxRows() {
      return this.maxRows;
   }

   public void setPendingCount(int pendingCount_0) {
      this.pendingCount = pendingCount_0;
   }

   public void setFinal(boolean master) {
      this.isFinal = master;
   }

   public void setOutputLength(int outputLength_0) {
      this.outputLength = outputLength_0;
   }

   public void setBufferOffset(int bufferOffset_0) {
      this.bufferOffset = bufferOffset_0;
   }

   public void setBufferSize(int bufferSize_0) {
      this.bufferSize = bufferSize_0;
   }

   public void setMaxRows(int maxRows_0) {
      this.maxRows = maxRows_0;
   }

   public BufferedBlockWriter(TiffImageDirectory directory, int width, int height) {
      super(directory, width, height);
   }

   @Override
   public void encodeRow(int[] samples, Rect sampleOffset, OutputBuffer sink) {
      if(this.stream == null) {
         this.stream = this.createEncoder(this.getDirectory(), this.getImageWidth(), this.getImageHeight(), this.getRowsPerStrip());
         BlockWriter output = new BlockWriter(sink, this.bufferSize);
         output.startBlock();
         this.writer = new CountingBlockSink(output, this.getImageHeight(), this.getRowsPerStrip());
      }

      this.stream.encode(samples, this.writer);
   }
}

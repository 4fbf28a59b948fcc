/*
 * Holds PNG image properties, mostly through plain accessors, and derives sizes from them. The
 * ImageSaveOptions constructor copies the source's settings in one step, while width, alpha,
 * interlacing, stream position, data length and sample offset are left for their setters.
 * getChannelCount maps the color type to a channel count. getBytesPerPixel and computeRowBytes
 * combine that count with the converted filter-method byte to give byte sizes.
 */
package com.spire.pdf.packages;

public class PngImageHeader {
   private byte filterMethod;
   private int height;
   private double decodeScale;
   private Palette paletteData;
   private long streamPosition;
   private double gamma;
   private long dataLength;
   private int rowWidth;
   private int sampleOffset = 0;
   private int width = 0;
   private boolean hasAlpha;
   private byte bitDepth;
   private boolean interlaced;
   private int colorType;
   private boolean paletteDataPresent;

   public void setRowWidth(int arg0) {
      this.rowWidth = arg0;
   }

   public void setDecodeScale(double arg0) {
      this.decodeScale = arg0;
   }

   public PngImageHeader() {
   }

   public void setGamma(double arg0) {
      this.gamma = arg0;
   }

   public void setInterlaced(boolean arg0) {
      this.interlaced = arg0;
   }

   public void setSampleOffset(int arg0) {
      this.sampleOffset = arg0;
   }

   public void setStreamPosition(long arg0) {
      this.streamPosition = arg0;
   }

   public int getHeight() {
      return this.height;
   }

   public boolean getPaletteDataPresent() {
      return this.paletteDataPresent;
   }

   public int getColorType() {
      return this.colorType;
   }

   public void setWidth(int arg0) {
      this.width = arg0;
   }

   public void setPaletteDataPresent(boolean arg0) {
      this.paletteDataPresent = arg0;
   }

   public void setDataLength(long arg0) {
      this.dataLength = arg0;
   }

   public int getRowWidth() {
      return this.rowWidth;
   }

   public boolean getInterlaced() {
      return this.interlaced;
   }

   public long getStreamPosition() {
      return this.streamPosition;
   }

   public double getDecodeScale() {
      return this.decodeScale;
   }

   public boolean getHasAlpha() {
      return this.hasAlpha;
   }

   public void setHeight(int arg0) {
      this.height = arg0;
   }

   public double getGamma() {
      return this.gamma;
   }

   public int getBytesPerPixel() {
      // Multiplies the converted filter-method value by the channel count and shifts the result
      // right by 3, which divides by 8 and rounds down. For example, a converted value of 16 with
      // color type 2 gives 16*3>>3 = 6.
      return VariantConverter.toInt(this.getFilterMethod(), 6) * this.getChannelCount() >> 3;
   }

   public byte getFilterMethod() {
      return this.filterMethod;
   }

   public Palette getPaletteData() {
      return this.paletteData;
   }

   public PngImageHeader(ImageSaveOptions source) {
      this.setColorType(source.getColorType());
      // Gamma and decode scale are read only when palette info exists; otherwise they keep 0.0.
      this.height = source.getHeight();
      this.setPaletteDataPresent(source.getPaletteInfo() != null);
      if (source.getPaletteInfo() != null) {
         this.gamma = source.getPaletteInfo().getGamma();
         this.decodeScale = source.getPaletteInfo().getDecodeScale();
      }

      // bitDepth is set from whether the source is high-depth, as 1 or 0 passed through the
      // checked conversion.
      this.bitDepth = VariantConverter.toByteChecked(source.isHighDepth() ? 1 : 0, 9);
      this.paletteData = source.getPalette();
      this.rowWidth = source.getRowWidth();
      this.setFilterMethod(source.getFilterMethod());
   }

   public void setHasAlpha(boolean arg0) {
      this.hasAlpha = arg0;
   }

   // Number of channels for each PNG color type
   public int getChannelCount() {
      // Color types 0 and 3 give 1 channel, 2 gives 3, 4 gives 2 and 6 gives 4. Any other value
      // throws ArgumentOutOfRangeException2, so call this only after a valid color type is set.
      switch(this.getColorType()) {
      case 0:
         if (0 == 0) {
            return 1;
         }
      default:
         throw new ArgumentOutOfRangeException2();
      case 2:
         return 3;
      case 3:
         return 1;
      case 4:
         return 2;
      case 6:
         return 4;
      }
   }

   public byte getBitDepth() {
      return this.bitDepth;
   }

   public int getWidth() {
      return this.width;
   }

   public void setColorType(int arg0) {
      this.colorType = arg0;
   }

   public void setFilterMethod(byte arg0) {
      this.filterMethod = arg0;
   }

   public void setPaletteData(Palette arg0) {
      this.paletteData = arg0;
   }

   public int computeRowBytes(int arg0) {
      // Rounds the bits for arg0 pixels up to whole bytes. For example, a converted value of 1,
      // one channel and 10 pixels give ceil(10 / 8.0) = 2. The product is computed in int before
      // the division by 8.0.
      return VariantConverter.toInt(MathExtensions.ceil(VariantConverter.toInt(this.getFilterMethod(), 6) * this.getChannelCount() * arg0 / 8.0), 14);
   }

   public long getDataLength() {
      return this.dataLength;
   }

   public int getSampleOffset() {
      return this.sampleOffset;
   }

   public void setBitDepth(byte arg0) {
      this.bitDepth = arg0;
   }
}

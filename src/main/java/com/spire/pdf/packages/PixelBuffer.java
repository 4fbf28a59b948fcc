/*
 * Locks the full bitmap area and copies its raw bytes into an array that callers read or replace.
 * getRaster writes the array back into the locked area and returns the bitmap. dispose releases
 * the lock. Edits must go through getRaster before dispose to reach the image.
 */
package com.spire.pdf.packages;

public class PixelBuffer {

    private byte[] data;

    private BitmapImage bitmap;

    private FlagValue surface;

    private HandleValue raster;

    private int stride;

    public PixelBuffer(BitmapImage bitmap) {

        this.bitmap = bitmap;

        this.surface = this.bitmap.lockRegion(new Rect(0,0,this.bitmap .getWidth(),this.bitmap.getHeight()),
                3,925707);

        this.raster = surface.getData();

        // Despite its name, this field holds the total byte count, row stride times height: a
        // stride of 40 with 10 rows gives 400.
        this.stride = this.getStride() * this.bitmap.getHeight();

        this.data = new byte[stride];

        ArrayBufferAccess.readBytes(this.raster, this.data, 0, stride);
    }

    public int getStride() {
        return this.surface.getStride();
    }

    public int getWidth() {
        return this.surface.getWidth();
    }

    public int getHeight() {
        return this.surface.getHeight();
    }

    public void setData(byte[] value) {
        // getRaster copies the stored total byte count from whatever array is set here.
        this.data = value;
    }

    public byte[] getData() {
        return this.data;
    }

    public int getCapacity() {
        return this.surface.getSize();
    }

    public void dispose() {
        this.bitmap.unlockRaster(this.surface);
    }

    public BitmapImage getRaster() {

        ArrayBufferAccess.writeBytes(this.data, 0, this.raster, this.stride);

        return this.bitmap;
    }
}

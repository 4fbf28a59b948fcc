/*
 * Subclasses choose the storage and implement pushScanline, allocate and sampleColor; width,
 * height and the weight matrix are set once and read by their sampling code.
 */
package com.spire.pdf.packages;

import java.awt.Color;

/**
 * 重采样使用的扫描线缓冲区，按Lanczos内核权重对缓冲的像素取样。
 */
public abstract class ResampleBuffer extends DisposableObject {
    public abstract void pushScanline(int[] pixels, int i, int chuck_width, int y_pos);
    public abstract void allocate(int size);

    public ResampleBuffer(int widthVal, int heightVal, double[][] matrix) {
        this.weights = matrix;
        this.width = widthVal;
        this.height = heightVal;
    }

    public abstract Color sampleColor(int x, int y);

    public final double[][] weights;
    public final int width, height;
}

/*
 * Copies a byte range from one array to another, whatever the arrays' element types. Offsets and
 * count are measured in bytes. `copy` checks its arguments first, then picks one of two paths. If
 * both arrays share an element type and the byte range falls on whole elements, it copies elements
 * with `System.arraycopy`. Otherwise it wraps each array in an `ArrayBufferView`, moves the bytes
 * one at a time through the views' `ByteBuffer`s, and commits the destination view.
 */
package com.aspose.email.internal.numerics;

import com.aspose.email.internal.conversion.ArrayBufferView;
import com.aspose.email.system.Array;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.ArgumentOutOfRangeException;

import java.nio.ByteBuffer;

/**
 * Copies a block of bytes between arrays; offsets and count are given in bytes.
 */
public class ArrayCopier {

    public static void copy(Array src, int srcOffset, Array dst, int dstOffset, int count) {
        if (src == null) {
            throw new ArgumentNullException("src");
        }
        if (dst == null) {
            throw new ArgumentNullException("dst");
        }
        if (srcOffset < 0) {
            throw new ArgumentOutOfRangeException("srcOffset", "Non-negative number required.");
        }
        if (dstOffset < 0) {
            throw new ArgumentOutOfRangeException("dstOffset", "Non-negative number required.");
        }
        if (count < 0) {
            throw new ArgumentOutOfRangeException("count", "Non-negative number required.");
        }
        // A zero count returns before the arrays are unboxed, so no element-type or range check is
        // made.
        if (count == 0) {
            return;
        }

        Object srcBuffer = Array.unboxing(src);
        Object dstBuffer = Array.unboxing(dst);

        ArrayBufferView.ElementType2 srcElemType = ArrayBufferView.toElementType(ArrayBufferView.getComponentType(srcBuffer));
        ArrayBufferView.ElementType2 dstElemType = ArrayBufferView.toElementType(ArrayBufferView.getComponentType(dstBuffer));
        int srcElemSize = ArrayBufferView.getElementSize(srcElemType);
        int dstElemSize = ArrayBufferView.getElementSize(dstElemType);

        if (srcElemType.equals(dstElemType)) {
            // Byte arrays skip the alignment test and always take the element copy path.
            if (srcElemType.equals(ArrayBufferView.ElementType2.ByteObject) || srcElemType.equals(ArrayBufferView.ElementType2.BytePrimitive)) {
                copyElements(srcBuffer, srcOffset, dstBuffer, dstOffset, count, srcElemSize);
                return;
            }
            // All four values must divide evenly so that `copyElements` can turn byte positions
            // into element indices without truncating. With an element size of 4, offsets 8 and 4
            // and count 12 pass, while a count of 10 falls through to the byte-by-byte path.
            if (srcOffset % srcElemSize == 0 && dstOffset % dstElemSize == 0 &&
                    count % srcElemSize == 0 && count % dstElemSize == 0) {
                copyElements(srcBuffer, srcOffset, dstBuffer, dstOffset, count, srcElemSize);
                return;
            }
        }

        // Both views are built over `count` bytes from the requested offset. The offset a view
        // reports may differ from the one passed in, which is why the positions below are taken
        // relative to it.
        ArrayBufferView srcView = ArrayBufferView.create(srcBuffer, srcOffset, count, srcElemType, srcElemSize);
        ArrayBufferView dstView = ArrayBufferView.create(dstBuffer, dstOffset, count, dstElemType, dstElemSize);

        ByteBuffer srcByteBuffer = srcView.getBuffer();
        ByteBuffer dstByteBuffer = dstView.getBuffer();

        // The position is relative to where the view's buffer starts, so the requested byte offset
        // minus the view's own offset lands on the first byte to copy.
        dstByteBuffer.position(dstOffset - dstView.getOffset());
        srcByteBuffer.position(srcOffset - srcView.getOffset());

        for (int k = 0; k < count; k++) {
            dstByteBuffer.put(srcByteBuffer.get());
        }
        // Only the destination view was written to, so only it is committed.
        dstView.commit();
    }

    /**
     * Assumes the offsets and count are multiples of `elemSize`. With an element size of 4,
     * srcOffset 8, dstOffset 4 and count 12 become `arraycopy(src, 2, dst, 1, 3)`.
     */
    private static void copyElements(Object src, int srcOffset, Object dst, int dstOffset, int count, int elemSize) {
        ArrayBufferView.checkRange(src, srcOffset, count, elemSize);
        ArrayBufferView.checkRange(dst, dstOffset, count, elemSize);

        System.arraycopy(src, srcOffset / elemSize, dst, dstOffset / elemSize, count / elemSize);
    }

    /// <summary>Buffer.BlockCopy: offsets and count in bytes.</summary>
    public static void blockCopy(Array src, int srcOffset, Array dst, int dstOffset, int count) {
        // Delegates unchanged, so it has the same checks and zero-count behaviour as `copy`.
        copy(src, srcOffset, dst, dstOffset, count);
    }
}

/*
 * Presents an ordered list of path segments as one segment whose indices run across all of them.
 * The constructor records each child's length and starting offset, and findChildIndex maps a
 * global index to a child. Each per-index method then forwards to that child with the index minus
 * the child's offset. The bulk getters walk several children in turn to fill one array, and the
 * bounds and box methods combine every child's result.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.IEnumerator;
import com.spire.ms.System.Collections.IList;

public class CompositePath implements PathSegment2 {
  /**
   * Per-child index counts; the last entry is one more than that child's getLength, so the end
   * index belongs to it.
   */
  public int[] lengths;
  /**
   * Global index at which each child starts, the running sum of the lengths before it.
   */
  public int[] offsets;
  public int totalLength;
  public PathSegment2[] children;

  public CompositePath(IList vectorList) {
    int length = vectorList.size();
    this.children = new PathSegment2[length];
    this.lengths = new int[length];
    this.offsets = new int[length];
    IEnumerator etor = vectorList.iterator();
    int i = 0;
    // For children of lengths 3 and 4 this gives offsets 0 and 3 and totalLength 7.
    for (; etor.hasNext(); i++) {
      offsets[i] = this.totalLength;
      PathSegment2 mutable = (PathSegment2) etor.next();
      this.children[i] = mutable;
      this.lengths[i] = mutable.getLength();
      this.totalLength += this.lengths[i];
    }
    if (i > 0) {
      // Required because the last index can be equal to length
      // of the composite path
      this.lengths[i - 1]++;
    }
  }

  @Override
  public PathContainer getContainer() {
    return null;
  }

  @Override
  public int[] getIntValues(int index, int count, int[] iArr) {
    // A null array is replaced by one sized to count; results are written from position 0.
    if (iArr == null) {
      iArr = new int[count];
    }
    int[] localVals = null;
    int localIndex = findChildIndex(index);
    int totalCount = 0;
    int startIndex = 0;
    // An index past totalLength gives -1, so nothing is read and the array is returned as it came
    // in.
    if (localIndex >= 0) {
      startIndex = index - this.offsets[localIndex];
    }
    if (localIndex >= 0) {
      PathSegment2 child;
      while (count != 0) {
        int localCount = count;
        // Clamp the chunk to what remains in the current child: with lengths 3 and 5, index 2 and
        // count 4 take 1 value from child 0 and then 3 from child 1.
        if (startIndex + localCount > this.lengths[localIndex]) {
          localCount = this.lengths[localIndex] - startIndex;
        }
        child = this.children[localIndex];
        // The first chunk goes straight into the result; later chunks go through a reused scratch
        // array and are copied in at the running total.
        if (totalCount == 0) {
          child.getIntValues(startIndex, localCount, iArr);
        } else {
          if (localVals == null || localVals.length < localCount) {
            localVals = new int[localCount];
          }
          child.getIntValues(startIndex, localCount, localVals);
          System.arraycopy(localVals, 0, iArr, totalCount, localCount);
        }
        localIndex++;
        startIndex = 0;
        totalCount += localCount;
        count -= localCount;
      }
    }
    return iArr;
  }

  /**
   * Works like getIntValues, but every index yields two floats, so buffer sizes, copies and the
   * running total are measured in intCount times two.
   */
  @Override
  public float[] getFloatValues(int index, int intCount, float[] fArr) {
    if (fArr == null) {
      fArr = new float[intCount * 2];
    }
    float[] localVals = null;
    int count = intCount;
    int localIndex = findChildIndex(index);
    int totalCount = 0;
    int startIndex = 0;
    if (localIndex >= 0) {
      startIndex = index - this.offsets[localIndex];
    }
    if (localIndex >= 0) {
      PathSegment2 child;
      while (count != 0) {
        int localCount = count;
        if (startIndex + localCount > this.lengths[localIndex]) {
          localCount = this.lengths[localIndex] - startIndex;
        }
        child = this.children[localIndex];
        if (totalCount == 0) {
          child.getFloatValues(startIndex, localCount, fArr);
        } else {
          if (localVals == null || localVals.length < (localCount * 2)) {
            localVals = new float[(localCount * 2)];
          }
          child.getFloatValues(startIndex, localCount, localVals);
          System.arraycopy(localVals, 0, fArr, totalCount, (localCount * 2));
        }
        localIndex++;
        startIndex = 0;
        totalCount += (localCount * 2);
        count -= localCount;
      }
    }
    return fArr;
  }

  @Override
  public void setPosition(int index, FloatPoint point) {
    int childIndex = findChildIndex(index);
    if (childIndex >= 0) {
      this.children[childIndex].setPosition(index - this.offsets[childIndex], point);
    }
  }

  @Override
  public FloatPoint getPosition(int index) {
    int childIndex = findChildIndex(index);
    // An index outside the path yields a new default FloatPoint rather than an error.
    return childIndex >= 0 ? this.children[childIndex].getPosition(index - this.offsets[childIndex]) : new FloatPoint();
  }

  @Override
  public void setVisible(int index, boolean b) {
    int childIndex = findChildIndex(index);
    if (childIndex >= 0) {
      this.children[childIndex].setVisible(index - this.offsets[childIndex], b);
    }
  }

  @Override
  public boolean isVisible(int index) {
    boolean b = false;
    int childIndex = findChildIndex(index);
    if (childIndex >= 0) {
      b = this.children[childIndex].isVisible(index - this.offsets[childIndex]);
    }
    return b;
  }

  @Override
  public void setTransform(int index, AffineMatrix2 affineMatrix) {
    int childIndex = findChildIndex(index);
    if (childIndex >= 0) {
      this.children[childIndex].setTransform(index - this.offsets[childIndex], affineMatrix);
    }
  }

  @Override
  public AffineMatrix2 getTransform(int index) {
    int childIndex = findChildIndex(index);
    return childIndex >= 0 ? this.children[childIndex].getTransform(index - this.offsets[childIndex]) : new AffineMatrix2();
  }

  @Override
  public int getLength() {
    return this.totalLength;
  }

  @Override
  public FloatRect getCurve(int index) {
    return getSegmentAt(index).getBounds();
  }

  @Override
  public PdfPath2 getSegmentBox(int index) {
    int childIndex = findChildIndex(index);
    return childIndex >= 0 ? this.children[childIndex].getSegmentBox(index - this.offsets[childIndex]) : new PdfPath2();
  }

  /**
   * Appends every child's bounding box into one new path in child order; with no children the path
   * is empty.
   */
  @Override
  public PdfPath2 getBoundingBox() {
    PdfPath2 path = new PdfPath2();

    for (int I = 0, le = this.children.length; I < le; I++) {
      PdfPath2 rect = this.children[I].getBoundingBox();

      path.appendPath(rect, false);
    }
    return path;
  }

  /**
   * Does not test the point against the path; it returns the combined bounding box translated by
   * (x, y).
   */
  @Override
  public PdfPath2 hitTest(float x, float y) {
    PdfPath2 path = getBoundingBox();
    AffineMatrix2 mat = new AffineMatrix2();

    mat.translate(x, y);

    path.transformWith(mat);
    return path;
  }

  @Override
  public PdfPath2 getTrackBox(int index) {
    int segmentIndex = findChildIndex(index);
    if (segmentIndex >= 0) {
      return this.children[segmentIndex].getTrackBox(index - this.offsets[segmentIndex]);
    }
    return new PdfPath2();
  }

  @Override
  public PdfPath2 getSegmentAt(int index) {
    int segmentIndex = findChildIndex(index);
    if (segmentIndex >= 0) {
      return this.children[segmentIndex].getSegmentAt(index - this.offsets[segmentIndex]);
    }
    return new PdfPath2();
  }

  /**
   * Returns -1 when the index lies outside the path, otherwise whatever the owning child reports
   * for its local index.
   */
  @Override
  public int indexOfSegment(int index) {
    int segmentIndex = findChildIndex(index);
    if (segmentIndex >= 0) {
      return this.children[segmentIndex].indexOfSegment(index - this.offsets[segmentIndex]);
    }
    return -1;
  }

  /**
   * The first non-empty child rectangle becomes the start, and each later child enlarges it
   * through inflate by that child's width and height; with no children an empty FloatRect is
   * returned.
   */
  @Override
  public FloatRect getBounds() {
    FloatRect floatRect = new FloatRect();
    for (int segmentIndex = 0; segmentIndex < this.children.length; segmentIndex++) {
      FloatRect childBounds = this.children[segmentIndex].getBounds();
      if (floatRect.isEmpty()) {
        floatRect = childBounds;
      } else {
        floatRect.inflate(childBounds.getWidth(), childBounds.getHeight());
      }
    }

    return floatRect;
  }

  @Override
  public FloatRect getInnerBounds() {
    FloatRect floatRect = new FloatRect();
    for (int segmentIndex = 0; segmentIndex < this.children.length; segmentIndex++) {
      FloatRect childBounds = this.children[segmentIndex].getInnerBounds();
      if (floatRect.isEmpty()) {
        floatRect = childBounds;
      } else {
        floatRect.inflate(childBounds.getWidth(), childBounds.getHeight());
      }
    }

    return floatRect;
  }

  /**
   * Each child is queried with a fresh AttributeMap2, not the one passed in; the result is
   * replaced while both its width and height are non-positive, then inflated by the remaining
   * children.
   */
  @Override
  public FloatRect extractSegment(AttributeMap2 iterator) {
    FloatRect floatRect = new FloatRect();
    int offset = iterator.getCursor();
    for (int segmentIndex = 0; segmentIndex < this.children.length; segmentIndex++) {
      int currLen = this.children[segmentIndex].getLength();
      AttributeMap2 iterator2 = new AttributeMap2();

      FloatRect childBounds = this.children[segmentIndex].extractSegment(iterator2);

      if (floatRect.getHeight() <= 0 && floatRect.getWidth() <= 0) {
        floatRect = childBounds;
      } else {
        floatRect.inflate(childBounds.getWidth(), childBounds.getHeight());
      }

      offset = currLen + 1;
    }

    return floatRect;
  }

  /**
   * Scans the children in order and returns the first whose range holds the index. With lengths 3
   * and 5 and offsets 0 and 3, index 5 gives child 1, index 7 (equal to totalLength) goes straight
   * to the last child, and index 8 gives -1. With no children, index 0 also yields -1.
   */
  public int findChildIndex(int index) {
    if (index > this.totalLength)
      return -1; // out of bounds
    else if (index == this.totalLength)
      return this.children.length - 1;
    for (int i = 0; i < this.lengths.length; i++) {
      if ((index - this.offsets[i]) < this.lengths[i]) {
        return i;
      }
    }
    return -1;
  }
}

/*
 * Ordered list of PDF objects with serialization, editing and conversions to and from rectangles
 * and number arrays. writeTo emits the items between the open and close markers, separated by
 * single spaces. Every mutator sets the modified flag that isReady reports. accept clears that
 * flag, but only for a PdfObjectParser2 or for this array itself. getBounds and toIntArray read
 * items back as numbers, and reorder rewrites the item order using static state from
 * PdfPageCollection.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.List;
import com.spire.ms.System.Collections.IEnumerable;
import com.spire.ms.System.Collections.IEnumerator;
import com.spire.pdf.widget.PdfPageCollection;

public class PdfArray implements PdfObject2, IEnumerable, ModificationTracker {

	private boolean modified;

	private int objectNumber;

	private boolean indirect;

	private DocumentState state = DocumentState.UNSET;

	/**
	 * The items.
	 */
	private List<PdfObject2> items;

	public static final String ARRAY_OPEN = "";

	public static final String ARRAY_CLOSE = "";

	@Override
	public void writeTo(PdfWriter writer) {
		if (writer == null) {
			throw new NullPointerException(ArgumentMessages7.getMessage(ARRAY_CLOSE));
		}

		// An empty array writes only the open and close markers.
		writer.setTitle(ARRAY_OPEN);
		int count = this.size();
		for (int i = 0; i < count; ++i) {
			this.get(i).writeTo(writer);
			// The separator goes between items only, never after the last one.
			if (i + 1 != count) {
				writer.setTitle(" ");
			}
		}
		writer.setTitle(ARRAY_CLOSE);
	}

	public PdfArray() {
		this.items = new List<PdfObject2>();
	}

	public PdfArray(PdfArray array) {
		// Only the items come from the source array. The flags, owner state and object number
		// start at their defaults.
		this.items = new List<PdfObject2>(array.items);
	}

	public PdfArray(float[] floats) {
		this();
		for (float value : floats) {
			add(new PdfNumber(value));
		}
	}

	public PdfArray(int[] values) {
		this();
		for (int value : values) {
			add(new PdfNumber(value));
		}
	}

	public PdfArray(double[] doubles) {
		this();
		for (double value : doubles) {
			add(new PdfNumber(value));
		}
	}

	public void add(PdfObject2 element) {
		if (element == null) {
			throw new NullPointerException("obj");
		}

		this.items.add(element);
		this.markModified();
	}

	public void insert(int index, PdfObject2 element) {
		this.items.insertItem(index, element);
		this.markModified();
	}

	/**
	 * A null element throws after the elements before it have been appended. Those elements stay
	 * in the list, and the modified flag is not set for them.
	 */
	public void addAll(PdfObject2... list) {
		for (PdfObject2 obj : list) {
			if (obj == null) {
				throw new NullPointerException("");
			}

			this.items.add(obj);
		}

		// An empty call leaves the modified flag as it was.
		if (list.length > 0) {
			this.markModified();
		}
	}

	public int size() {
		return this.items.size();
	}

	public void clear() {
		this.items.clear();
		// Marks the array modified even when it was already empty.
		this.markModified();
	}

	public int indexOf(PdfObject2 element) {
		return this.items.indexOfItem(element);
	}

	public boolean contains(PdfObject2 element) {
		return this.items.containsItem(element);
	}

	public void remove(PdfObject2 element) {
		if (element == null) {
			throw new NullPointerException("");
		}

		this.items.removeItem(element);
		// Marks the array modified even when the element was not present.
		this.markModified();
	}

	public void removeAt(int index) {
		this.items.removeAt(index);
		this.markModified();
	}

	public PdfObject2 get(int index) {
		// Out-of-range indexes raise IllegalArgumentException rather than an index exception.
		if (index >= 0 && index < size()) {
			return VariantConverter.castTo(this.items.get_Item(index), PdfObject2.class);
		} else {
			throw new IllegalArgumentException(ArgumentMessages7.getMessage(""));
		}
	}

	/**
	 * Snapshots the items as PdfReference2, then writes item orderArray[i] into position i and
	 * marks each source index used in cloneOrderArray. If minMovedIndex is nonzero, only that many
	 * positions are rewritten. If the lengths differ, each unused source index triggers a removal
	 * at minMovedIndex or at the orderArray length. Example: items [a,b,c,d], order {2,0},
	 * minMovedIndex 0, count 4 gives [c,a,c,d]. Indexes 1 and 3 are unused, so index 2 is removed
	 * twice, leaving [c,a]. count must not exceed the current size, the length of cloneOrderArray.
	 */
	public void reorder(int[] orderArray) {
		int diff = orderArray.length;
		PdfReference2[] cloneItems = new PdfReference2[size()];
		int[] cloneOrderArray = new int[size()];
		for (int i = 0; i < size(); i++) {
			cloneItems[i] = VariantConverter.castTo(this.items.get_Item(i), PdfReference2.class);
		}
		if (diff <= size()) {
			if (PdfPageCollection.minMovedIndex != 0) {
				for (int i = 0; i < PdfPageCollection.minMovedIndex; i++) {
					this.items.set_Item(i, cloneItems[orderArray[i]]);
					cloneOrderArray[orderArray[i]] = 1;
				}
			} else {
				for (int i = 0; i < diff; i++) {
					this.items.set_Item(i, cloneItems[orderArray[i]]);
					cloneOrderArray[orderArray[i]] = 1;
				}
			}
		}
		if (diff > size()) {
			for (int i = 0; i < size(); i++) {
				this.items.set_Item(i, cloneItems[orderArray[i]]);
				cloneOrderArray[orderArray[i]] = 1;
			}
		}
		if (size() != diff) {
			int count;
			if (PdfPageCollection.kidsChanged == 1) {
				count = PdfPageCollection.arraySize;
			} else {
				count = PdfPageCollection.originalCount;
			}
			for (int j = 0; j < count; j++) {
				if (cloneOrderArray[j] == 0) {
					if (PdfPageCollection.minMovedIndex != 0) {
						removeAt(PdfPageCollection.minMovedIndex);
					} else {
						removeAt(diff);
					}
				}
			}
		}
		this.markModified();
	}

	@Override
	public void setOwner(DocumentState value) {
		this.state = value;
	}

	@Override
	public DocumentState getOwner() {
		return this.state;
	}

	@Override
	public boolean isReady() {
		// Reports the modified flag, so true means there are changes not yet accepted.
		return modified;
	}

	public void markModified() {
		modified = true;
	}

	@Override
	public void accept(Object freezer) {
		// Any other visitor leaves the flag set.
		if (freezer instanceof PdfObjectParser2 || freezer == this) {
			modified = false;
		}
	}
	
	/**
	 * Reads the first four items as two corner points, given directly as numbers or as references
	 * to numbers, and normalizes them. For example [10, 50, 30, 20] gives x 10, y 20, width 20 and
	 * height 30.
	 */
	public FloatRect getBounds() {
		if (this.size() < 4) {
			throw new IllegalStateException(Namespace.getMessage(""));
		}

		PdfNumber n;
		float x1 = (n = this.getNumber(0)).getFloatValue();
		float y1 = (n = this.getNumber(1)).getFloatValue();
		float x2 = (n = this.getNumber(2)).getFloatValue();
		float y2 = (n = this.getNumber(3)).getFloatValue();

		float minX = Math.min(x1, x2);
		float minY = Math.min(y1, y2);
		float width = Math.abs(x1 - x2);
		float height = Math.abs(y1 - y2);

		return new FloatRect(minX, minY, width, height);
	}

	public int[] toIntArray() {
		if (this.size() < 0) {
			return null;
		}

		List<Integer> l = new List<Integer>();
		// Only direct PdfNumber items are accepted. A reference, even one to a number, makes the
		// whole result null.
		for (Object obj : this) {
			if (!(obj instanceof PdfNumber)) {
				return null;
			}

			l.add(VariantConverter.castTo(obj, PdfNumber.class).getIntValue());
		}

		int[] a = new int[l.size()];
		for (int i = 0; i < l.size(); i++) {
			a[i] = Integer.parseInt(l.get_Item(i) + "");
		}

		return a;
	}
	
	private PdfNumber getNumber(int index) {
		PdfNumber number;
		// A direct number is used as is. Otherwise the item must be a PdfReference2 whose target
		// object is a PdfNumber, and anything else raises IllegalStateException.
		if ((number = VariantConverter.castTo(this.get(index), PdfNumber.class)) == null) {
			if (!(this.get(index) instanceof PdfReference2)) {
				throw new IllegalStateException(ArgumentMessages7.getMessage(""));
			}

			PdfReference2 ref;
			if ((ref = VariantConverter.castTo(this.get(index), PdfReference2.class)) == null
					|| !(ref.getObject() instanceof PdfNumber)) {
				throw new IllegalStateException(Namespace.getMessage(""));
			}

			number = VariantConverter.castTo(ref.getObject(), PdfNumber.class);
		}
		return number;
	}
	
	public static PdfArray fromRectangle(FloatRect rectangle) {
		// Stores the rectangle as [minX, minY, maxX, maxY], the corner order getBounds reads back.
		return new PdfArray(new float[] { rectangle.getMinX(), rectangle.getMinY(), rectangle.getMaxX(),
				rectangle.getMaxY() });
	}
	
	public static PdfArray fromRectangle(RectangleF rectangle) {
		// Converts left, top, width and height into the same two-corner form by adding the extents
		// to the left and top.
		return new PdfArray(new float[] { rectangle.getLeft(), rectangle.getTop(),
				rectangle.getLeft() + rectangle.getWidth(), rectangle.getTop() + rectangle.getHeight() });
	}

	public static PdfArray fromIntRectangle(Rect rectangle) {
		return new PdfArray(new int[] { rectangle.getMinX(), rectangle.getMinY(), rectangle.getMaxX(),
				rectangle.getMaxY() });
	}

	@Override
	public IEnumerator iterator() {
		return this.items.iterator();
	}

	/**
	 * Returns the live list. Edits made through it bypass markModified, so isReady does not see
	 * them.
	 */
	public List<PdfObject2> getItems() {
		return items;
	}

	@Override
	public void setVisible(boolean value) {
		this.indirect = value;
	}

	@Override
	public boolean isVisible() {
		return indirect;
	}

	@Override
	public void setLevel(int value) {
		this.objectNumber = value;
	}

	@Override
	public int getLevel() {
		return objectNumber;
	}
}

/*
 * Implements a last-in, first-out stack backed by a growable Object array in which element 0 is
 * the bottom and element count-1 is the top. push, pop, clear and trimExcess increase version, and
 * the nested Enumerator records version when it is created and refuses to continue once it
 * differs. The enumerator walks from the top down to the bottom, and copyTo and copyToTArray
 * reverse the copied range so that the top comes first. Static accessors expose items, count and
 * version so that Enumerator can read them.
 */
package com.spire.ms.System.Collections.Generic;

import com.spire.ms.System.Collections.ICollection;
import com.spire.pdf.packages.ArgumentException2;
import com.spire.pdf.packages.ArgumentMessages;
import com.spire.pdf.packages.AbstractNumeric;
import com.spire.pdf.packages.AnnotationMarker;
import com.spire.pdf.packages.ArgumentOutOfRangeException2;
import com.spire.pdf.packages.ArrayTypeMismatchException2;
import com.spire.pdf.packages.ArrayUtil;
import com.spire.pdf.packages.ArrayUtils3;
import com.spire.pdf.packages.Disposable;
import com.spire.pdf.packages.InvalidOperationException2;
import com.spire.pdf.packages.NotSupportedException2;
import com.spire.pdf.packages.NullArgumentException;
import com.spire.pdf.packages.ObjectUtils;
import com.spire.pdf.packages.VariantConverter;

import java.util.Arrays;
import java.util.Iterator;

/**
 * 表示后进先出的泛型集合。
 * */
@AnnotationMarker
@SuppressWarnings({"unchecked", "rawtypes"})
public class  Stack<T> implements IGenericEnumerable<T>, ICollection<T> {
    // Backing store. It stays null after the no-argument constructor until the first push, and
    // slots at count and above are kept null by pop and clear.
    private Object[] items;
    private int count;
    // Mutation counter that live enumerators compare against their snapshot.
    private int version;

    private static final int DEFAULT_CAPACITY = 16;

    public Stack() {
    }

    public static Object[] getItems(Stack o) {
        return o.items;
    }

    @Override
    public int size(){
        return this.count;
    }

    public static int getCount(Stack o) {
        return o.count;
    }

    public static int getVersion(Stack o) {
        return o.version;
    }

    // Negative capacity throws; a capacity of 0 is allowed, and the first push then grows the
    // array to 16.
    public Stack(int capacity) {
        if (capacity < 0) {
            throw new ArgumentOutOfRangeException2(ArgumentMessages.getString(""));
        } else {
            this.items = new Object[capacity];
        }
    }

    // Copies the collection in its own order, so its last element becomes the top.
    public Stack(IGenericCollection<T> col) {
        if (col == null) {
            throw new NullArgumentException(ArgumentMessages.getString(""));
        } else {
            if (col != null) {
                this.count = col.size();
                this.items = new Object[this.count];
                col.copyToTArray((T[]) this.items, 0);
            }

        }
    }

    // Pushes each enumerated element in turn, so the last one enumerated ends up on top and
    // version counts the pushes.
    public Stack(IGenericEnumerable<T> col) {
        if (col == null) {
            throw new NullArgumentException(ArgumentMessages.getString(""));
        } else {
            Iterator iterator = col.iterator();
            Iterator iterator1 = iterator;

            while (iterator.hasNext()) {
                iterator = iterator1;
                this.push((T) iterator.next());
            }

        }
    }

    // Nulls every slot of the array, not only the first count, and keeps the array length.
    public void clear() {
        if (this.items != null) {
            ArrayUtils3.clear(this.items, 0, this.items.length);
        }

        this.count = 0;
        ++this.version;
    }

    // Searches only the live range 0..count, so stale slots beyond the top never match.
    public boolean contains(T item) {
        return this.items != null && ArrayUtils3.indexOf(this.items, item, 0, this.count) != -1;
    }

    // Writes the elements top first. For example, after pushing 1, 2, 3 the items are [1,2,3], and
    // after copying and reversing the destination holds [3,2,1] starting at arrayIndex.
    @Override
    public void copyTo(ArrayUtil array, int arrayIndex) {
        try {
            if (array == null) {
                throw new NullArgumentException();
            } else if (this.items == null) {
                // A stack that has never allocated its array copies nothing and raises no error.
                ;
            } else if (arrayIndex < 0) {
                throw new ArgumentOutOfRangeException2(ArgumentMessages.getString(""));
            } else if (arrayIndex >= this.count) {
                throw new ArgumentOutOfRangeException2(ArgumentMessages.getString(""));
            } else if (array.getLength() - arrayIndex < this.count) {
                throw new ArgumentException2(ArgumentMessages.getString(""));
            } else {
                ArrayUtil.copy(ArrayUtil.wrap(this.items), 0, array, arrayIndex, this.count);
                ArrayUtil.reverse(array, arrayIndex, this.count);
            }
        } catch (ArrayTypeMismatchException2 mismatchException) {
            throw new ArgumentException2();
        }
    }

    // Same top-first order as copyTo, but it validates arrayIndex against the array length and
    // checks all arguments before testing whether items is null.
    public void copyToTArray(T[] array, int arrayIndex) {
        if (array == null) {
            throw new NullArgumentException(ArgumentMessages.getString(""));
        } else if (arrayIndex < 0) {
            throw new ArgumentOutOfRangeException2(ArgumentMessages.getString(""));
        } else if (arrayIndex >= array.length) {
            throw new ArgumentOutOfRangeException2(ArgumentMessages.getString(""));
        } else if (array.length - arrayIndex < this.count) {
            throw new ArgumentException2(ArgumentMessages.getString(""));
        } else {
            if (this.items != null) {
                ArrayUtil.copy(ArrayUtil.wrap(this.items), 0, ArrayUtil.wrap(array), arrayIndex, this.count);
                ArrayUtils3.reverse(array, arrayIndex, this.count);
            }

        }
    }

    @Override
    public Enumerator<T> iterator() {
        return new Enumerator<>(this);
    }

    // The top is at count-1, and the element is not removed.
    public T peek() {
        if (this.count == 0) {
            throw new InvalidOperationException2();
        } else {
            return (T) this.items[this.count - 1];
        }
    }

    public T pop() {
        if (this.count == 0) {
            throw new InvalidOperationException2();
        } else {
            // version is bumped before the element is removed so that any open enumerator fails on
            // its next hasNext.
            ++this.version;
            Object item = this.items[--this.count];
            // Clears the vacated slot so that the array no longer holds a reference to the popped
            // element.
            this.items[this.count] = null;
            return (T) item;
        }
    }

    public void push(T item) {
        // Growth happens only when the array is missing or full.
        if (this.items == null || this.count == this.items.length) {
            if (this.items == null) {
                this.items = new Object[16];
            }

            // Doubles the capacity, or uses 16 when empty. For example, a full array of 16 becomes
            // 32, and the length-0 array from new Stack(0) becomes 16.
            this.items = Arrays.copyOf(this.items, this.count == 0 ? 16 : 2 * this.count);
        }

        ++this.version;
        this.items[this.count++] = item;
    }

    @Override
    public boolean isSynchronized() {
        return false;
    }

    @Override
    public Object getSyncRoot() {
        return this;
    }

    // Fills the caller's array when it is long enough; otherwise it allocates a new array of that
    // component type with exactly count slots.
    public <T> T[] toArray(T[] array) {
        if (array.length >= this.count) {
            this.copyTo(ArrayUtil.wrap(array), 0);
            return array;
        } else {
            ArrayUtil tmpArr = ArrayUtil.createInstance(VariantConverter.toType(array.getClass().getComponentType()), this.count);
            this.copyTo(tmpArr, 0);
            return (T[]) (Object[])ArrayUtil.unwrap(tmpArr);
        }
    }

    // Shrinks only when less than 90% of the array is used. With a length of 32, a count of 20 is
    // below 28.8 and shrinks to 20, while a count of 30 stays as it is. version is bumped either
    // way.
    public void trimExcess() {
        if (this.items != null && (double) this.count < (double) this.items.length * 0.9D) {
            this.items = Arrays.copyOf(this.items, this.count);
        }

        ++this.version;
    }

    @AnnotationMarker
    public static class Enumerator<T>  extends AbstractNumeric<Enumerator> implements IGenericEnumerator<T>, Disposable {

        /**
         * Enumerates the shared stack in place, without copying it.
         */
        private Stack<T> stack;
        /**
         * -2 means not started and -1 means finished; otherwise it is the slot last reached by
         * hasNext.
         */
        private int index;
        private int version;
        private static final int NOT_STARTED = -2;
        private static final int FINISHED = -1;

        public static boolean equals(Enumerator left, Enumerator right) {
            return left.equals(right);
        }

        /**
         * Two enumerators are equal when they share the same stack (as decided by
         * ObjectUtils.areEqual), position and snapshot version.
         */
        private boolean isSameAs(Enumerator other) {
            return !ObjectUtils.areEqual(other.stack, this.stack) ? false : other.index == this.index && other.version == this.version;
        }

        @Override
        public boolean equals(Object other) {
            // With assertions enabled, a null argument fails here before the null check below.
            assert other != null;
            if (ObjectUtils.referenceEquals(null,other)) {
                return false;
            } else if (ObjectUtils.referenceEquals(this,other)) {
                return true;
            } else if (!(other instanceof Enumerator)) {
                return false;
            } else {
                Enumerator enumerator = (Enumerator) other;
                return this.isSameAs(enumerator);
            }
        }

        /**
         * hasNext advances the cursor as well as testing it, so it must be called exactly once
         * before each next. With count 3 the successive calls set index to 2, 1 and 0 and return
         * true, and the fourth call reaches -1 and returns false from then on.
         */
        @Override
        public boolean hasNext() {
            // Any push, pop, clear or trimExcess since this enumerator was created makes iteration
            // fail.
            if (this.version != Stack.getVersion(this.stack)) {
                throw new IllegalStateException();
            } else {
                if (this.index == -2) {
                    this.index = Stack.getCount(this.stack);
                }

                if (this.index != -1 && --this.index != -1) {
                    return true;
                } else {
                    return false;
                }
            }
        }

        @Override
        public T next() {
            // Fails before the first hasNext, after the end and after dispose, and it does not
            // recheck version.
            if (this.index < 0) {
                throw new InvalidOperationException2();
            } else {
                T[] tmpitems = (T[]) Stack.getItems(this.stack);
                return tmpitems[this.index];
            }
        }

        @Override
        public void remove() {
            throw new NotSupportedException2();
        }

        /**
         * Restarts from the top only if the stack has not changed. It does not refresh the version
         * snapshot.
         */
        @Override
        public void reset() {
            if (this.version != Stack.getVersion(this.stack)) {
                throw new IllegalStateException();
            } else {
                this.index = -2;
            }
        }

        public Enumerator(Stack<T> stack) {
            this.stack = stack;
            this.index = -2;
            this.version = Stack.getVersion(stack);
        }

        @Override
        public void CloneTo(Enumerator target) {
            target.stack = this.stack;
            target.index = this.index;
            target.version = this.version;
        }

        /**
         * The copy shares the same stack but has its own cursor, so both can advance
         * independently.
         */
        @Override
        public Enumerator Clone() {
            Enumerator target = new Enumerator<>();
            this.CloneTo(target);
            return target;
        }

        /**
         * Marks the enumerator finished, so later hasNext calls return false while the version
         * still matches.
         */
        @Override
        public void dispose() {
            this.index = -1;
        }

        /**
         * Combines the same three fields that equals compares, so equal enumerators hash alike.
         */
        @Override
        public int hashCode() {
            int hash = this.stack != null ? this.stack.hashCode() : 0;
            hash = 31 * hash + this.index;
            hash = 31 * hash + this.version;
            return hash;
        }

        public Enumerator() {
        }

        @Override
        public Object clone() {
            return this.Clone();
        }
    }
}

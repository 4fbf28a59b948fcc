/*
 * Implements a last-in, first-out stack on an array that grows upward from slot 0, with top always
 * equal to size - 1. push doubles the capacity when the array is full, and pop halves it once the
 * element count drops to a quarter. Both resizes go through ensureCapacity, which never allocates
 * fewer than 16 slots. copyTo and the Enumerator both produce elements from top to bottom. Each
 * push, pop or clear bumps version, which enumerators check. sync wraps a stack in SyncStack,
 * which locks on the wrapped stack for each call.
 */
package com.spire.ms.System.Collections;

import com.spire.pdf.packages.ArgumentException2;
import com.spire.pdf.packages.AnnotationMarker;
import com.spire.pdf.packages.ArrayUtil;
import com.spire.pdf.packages.NotSupportedException2;
import com.spire.pdf.packages.ArgumentOutOfRangeException2;
import com.spire.pdf.packages.InvalidOperationException2;
import com.spire.pdf.packages.KeyPairGenerator2;
import com.spire.pdf.packages.NullArgumentException;
import com.spire.pdf.packages.TextUtil;
import com.spire.pdf.packages.DeepCloneable;
import com.spire.pdf.packages.ArrayUtils3;

import java.util.Arrays;
import java.util.Iterator;

@AnnotationMarker
public class Stack implements ICollection, IEnumerable, DeepCloneable {
   private static final int DEFAULT_CAPACITY = 16;
   /**
    * Index of the top element, -1 when the stack is empty.
    */
   private int top;
   private Object[] items;
   /**
    * Mirrors items.length, and is updated together with it in ensureCapacity.
    */
   private int capacity;
   /**
    * Bumped by push, pop and clear; Enumerator compares it with its snapshot.
    */
   private int version;
   private int size;

   public Object deepClone() {
      Stack stack = new Stack(ArrayUtil.wrap(this.items));
      stack.top = this.top;
      stack.size = this.size;
      return stack;
   }

   /**
    * Used to grow and to shrink. It copies the bottom size elements into a new array of max(min,
    * 16) slots, so a request below 16 still yields 16.
    */
   private void ensureCapacity(int min) {
      int newCapacity = Math.max(min, 16);
      Object[] newArray = new Object[newCapacity];
      ArrayUtil.copy(ArrayUtil.wrap(this.items), 0, ArrayUtil.wrap(newArray), 0, this.size);
      this.capacity = newCapacity;
      this.items = newArray;
   }

   /**
    * Nulls only the occupied slots and keeps the capacity; top returns to -1.
    */
   public void clear() {
      ++this.version;

      for(int i = 0; i < this.size; ++i) {
         this.items[i] = null;
      }

      this.size = 0;
      this.top = -1;
   }

   public static int getVersion(Stack stack) {
      return stack.version;
   }

   public boolean isSynchronized() {
      return false;
   }

   /**
    * Scans slots 0 to size-1. A null argument is matched by identity; any other argument uses its
    * equals.
    */
   public boolean contains(Object element) {
      if (this.size == 0) {
         return false;
      } else {
         int i;
         int position;
         if (element == null) {
            for(i = position = 0; i < this.size; i = ++position) {
               if (this.items[i] == null) {
                  return true;
               }
            }
         } else {
            for(i = position = 0; i < this.size; i = ++position) {
               if (element.equals(this.items[i])) {
                  return true;
               }
            }
         }

         return false;
      }
   }

   public static int getSize(Stack stack) {
      return stack.size;
   }

   /**
    * A negative capacity throws. Capacity 0 is allowed: the first push asks for 0 * 2, which
    * ensureCapacity raises to 16.
    */
   public Stack(int initialCapacity) {
      this.top = -1;
      if (initialCapacity < 0) {
         throw new ArgumentOutOfRangeException2(KeyPairGenerator2.unscramble(""));
      } else {
         this.capacity = initialCapacity;
         this.items = new Object[this.capacity];
      }
   }

   public Stack(ICollection collection) {
      // The ternary avoids calling size() on null, so the check below can throw. Items are pushed
      // in iteration order, so the last item ends up on top.
      this(collection == null ? 16 : collection.size());
      if (collection == null) {
         throw new NullArgumentException(TextUtil.decode(""));
      } else {
         Iterator iterator = ((Iterable)collection).iterator();

         while(iterator.hasNext()) {
            Object obj = iterator.next();
            this.push(obj);
         }

      }
   }

   public Stack() {
      this.top = -1;
      this.items = new Object[16];
      this.capacity = 16;
   }

   public Object getSyncRoot() {
      return this;
   }

   public void push(Object element) {
      ++this.version;
      // Doubles when full; for example, capacity 16 with size 16 grows to 32 before the write.
      if (this.capacity == this.size) {
         this.ensureCapacity(this.capacity * 2);
      }

      ++this.size;
      ++this.top;
      this.items[this.top] = element;
   }

   public int size() {
      return this.size;
   }

   /**
    * Writes the stack top-first: the element in slot i goes to position index + size - (i + 1).
    * With size 3 and index 2, slot 2 goes to 2, slot 1 to 3 and slot 0 to 4.
    */
   public void copyTo(ArrayUtil array, int index) {
      if (array == null) {
         throw new NullArgumentException(KeyPairGenerator2.unscramble(""));
      } else if (index < 0) {
         throw new ArgumentOutOfRangeException2("");
      } else if (array.getRank() > 1 || array.getLength() > 0 && index >= array.getLength() || this.size > array.getLength() - index) {
         throw new ArgumentException2();
      } else {
         for(int i = this.top; i != -1; --i) {
            Object val = this.items[i];
            int offset = this.size - (i + 1);
            array.setValue(val, offset + index);
         }

      }
   }

   public static Object[] getItems(Stack stack) {
      return stack.items;
   }

   public IEnumerator iterator() {
      return new Stack.Enumerator(this);
   }

   /**
    * Returns the top element without removing it; throws on an empty stack.
    */
   public Object peek() {
      if (this.top == -1) {
         throw new InvalidOperationException2();
      } else {
         return this.items[this.top];
      }
   }

   public <T> T[] toArray(T[] arg0) {
      if (arg0.length < this.size) {
         // Copies the bottom size elements into an array of arg0's runtime type, then reverses it
         // so the top element comes first.
         Object[] newArray = Arrays.copyOf(this.items, this.size, arg0.getClass());
         ArrayUtils3.reverseObjects(newArray);
         return (T[])newArray;
      } else {
         System.arraycopy(this.items, 0, arg0, 0, this.size);
         if (arg0.length > this.size) {
            arg0[this.size] = null;
         }

         ArrayUtils3.reverseObjects(arg0);
         return arg0;
      }
   }

   public static int getTop(Stack stack) {
      return stack.top;
   }

   public Object pop() {
      // The empty check comes before the version bump, so a failing pop leaves enumerators valid.
      if (this.top == -1) {
         throw new InvalidOperationException2();
      } else {
         ++this.version;
         Object val = this.items[this.top];
         this.items[this.top] = null;
         --this.size;
         --this.top;
         // Shrinks only above 16 elements: with capacity 128, a pop that leaves size 32 satisfies
         // 32 <= 128 / 4, so the capacity becomes 64.
         if (this.size <= this.capacity / 4 && this.size > 16) {
            this.ensureCapacity(this.capacity / 2);
         }

         return val;
      }
   }

   /**
    * Returns a locking wrapper; null is rejected.
    */
   public static Stack sync(Stack stack) {
      if (stack == null) {
         throw new NullArgumentException(TextUtil.decode(""));
      } else {
         return new Stack.SyncStack(stack);
      }
   }

   /**
    * index is NOT_STARTED (-2) before the first hasNext and FINISHED (-1) at the end; otherwise it
    * is the slot being read. Enumeration walks from top to bottom.
    */
   private static class Enumerator implements IEnumerator, DeepCloneable, Cloneable {
      private Stack stack;
      private int version;
      private static final int NOT_STARTED = -2;
      private static final int FINISHED = -1;
      private int index;

      /**
       * Returns clone, and rethrows its checked exception as IllegalStateException.
       */
      public Object copy() {
         try {
            return this.clone();
         } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
         }
      }

      public Object next() {
         // next throws before the first hasNext, after the end, or once the stack has changed.
         if (this.version == Stack.getVersion(this.stack) && this.index != -2 && this.index != -1 && this.index <= Stack.getSize(this.stack)) {
            return Stack.getItems(this.stack)[this.index];
         } else {
            throw new InvalidOperationException2();
         }
      }

      public void remove() {
         throw new NotSupportedException2();
      }

      /**
       * With size 3, the first call sets index to top (2) and returns true; later calls step to 1
       * and 0, and then to -1, which returns false. On an empty stack top is -1, so the first call
       * returns false.
       */
      public boolean hasNext() {
         if (this.version != Stack.getVersion(this.stack)) {
            throw new InvalidOperationException2();
         } else if (this.index == -2) {
            do {
               if (0 != 0) {
                  continue;
               }

               this.index = Stack.getTop(this.stack);
               return this.index != -1;
            } while(1 != 0);
         } else if (this.index == -1) {
            return false;
         } else {
            --this.index;
            return this.index != -1;
         }
      }

      public Object deepClone() {
         return this.copy();
      }

      public Enumerator(Stack stack) {
         this.version = Stack.getVersion(this.stack = stack);
         this.index = -2;
      }

      /**
       * Builds the copy through the private no-arg constructor and copies the stack reference,
       * version snapshot and position, so the copy continues from the same element.
       */
      public Object clone() throws CloneNotSupportedException {
         Stack.Enumerator en = new Stack.Enumerator();
         en.stack = this.stack;
         en.version = this.version;
         en.index = this.index;
         return en;
      }

      private Enumerator() {
      }

      /**
       * Returns to the not-started state, but only if the stack has not changed.
       */
      public void reset() {
         if (this.version != Stack.getVersion(this.stack)) {
            throw new InvalidOperationException2();
         } else {
            this.index = -2;
         }
      }
   }

   @AnnotationMarker
   private static class SyncStack extends Stack {
      private Stack stack;

      public int size() {
         synchronized(this.stack) {
            return this.stack.size();
         }
      }

      public Object pop() {
         synchronized(this.stack) {
            return this.stack.pop();
         }
      }

      public boolean contains(Object element) {
         synchronized(this.stack) {
            return this.stack.contains(element);
         }
      }

      public <T> T[] toArray(T[] arg0) {
         synchronized(this.stack) {
            return (T[])this.stack.toArray(arg0);
         }
      }

      public Object getSyncRoot() {
         return this.stack.getSyncRoot();
      }

      public Object peek() {
         synchronized(this.stack) {
            return this.stack.peek();
         }
      }

      public Object deepClone() {
         synchronized(this.stack) {
            // Clones the wrapped stack under its lock and returns the clone wrapped by sync.
            return Stack.sync((Stack)this.stack.deepClone());
         }
      }

      public boolean isSynchronized() {
         return true;
      }

      public SyncStack(Stack stack) {
         this.stack = stack;
      }

      public IEnumerator iterator() {
         // Creates the enumerator directly over the wrapped stack. The lock covers only its
         // creation, not the enumeration that follows.
         synchronized(this.stack) {
            return new Stack.Enumerator(this.stack);
         }
      }

      public void push(Object element) {
         synchronized(this.stack) {
            this.stack.push(element);
         }
      }

      public void clear() {
         synchronized(this.stack) {
            this.stack.clear();
         }
      }

      public void copyTo(ArrayUtil array, int i) {
         synchronized(this.stack) {
            this.stack.copyTo(array, i);
         }

      }
   }
}

/*
 * Implements a first-in, first-out queue on a circular array, where head marks the oldest element
 * and tail marks the next free slot, both wrapping modulo the array length. enqueue writes at tail
 * and dequeue reads at head. When the array is full, grow copies the elements in queue order into
 * a larger array through copyTo and resets head to 0. Every mutating call bumps version.
 * QueueEnumerator reads the queue's private state through the static accessors and fails once
 * version differs from its snapshot. sync returns a SyncQueue wrapper, which locks on the wrapped
 * queue around each delegated call.
 */
package com.spire.ms.System.Collections;

import com.spire.pdf.exporting.xps.schema.DocumentReference;
import com.spire.pdf.packages.ArgumentException2;
import com.spire.pdf.packages.AnnotationMarker;
import com.spire.pdf.packages.ArrayUtil;
import com.spire.pdf.packages.NotSupportedException2;
import com.spire.pdf.packages.ArgumentOutOfRangeException2;
import com.spire.pdf.packages.InvalidOperationException2;
import com.spire.pdf.packages.NullArgumentException;
import com.spire.pdf.packages.DeepCloneable;
import com.spire.pdf.packages.LabelledOffset;

import java.util.Arrays;
import java.util.Iterator;

@AnnotationMarker
public class Queue implements ICollection, IEnumerable, DeepCloneable {
   /**
    * Live elements fill count slots starting at head and may wrap past the end of the array; tail
    * always equals (head + count) modulo the length.
    */
   private Object[] items;
   // growth factor in percent
   private int growFactor;
   /**
    * Incremented by each mutating call; an enumerator compares it with the value it captured at
    * creation to detect changes made during enumeration.
    */
   private int version;
   private int count;
   private int head = 0;
   private int tail;

   /**
    * Capacity is kept and the bumped version invalidates open enumerators.
    */
   public void clear() {
      this.version++;
      this.tail = this.count = this.head = 0;

      // Nulls every slot of the array, not only the occupied ones, so the array holds no element
      // references afterwards.
      for(int i = this.items.length - 1; i >= 0; this.items[i--] = null) {
         ;
      }

   }

   public boolean isSynchronized() {
      return false;
   }

   /**
    * Returns the oldest element without removing it; throws when the queue is empty.
    */
   public Object peek() {
      if (this.count < 1) {
         throw new InvalidOperationException2();
      } else {
         return this.items[this.head];
      }
   }

   public Queue(ICollection collection) {
      // The ternary keeps the delegated constructor from calling size() on null, so the explicit
      // null check below is reached. Sizing the array to the collection means copying it never
      // triggers grow.
      this(collection == null ? 32 : collection.size());
      if (collection == null) {
         throw new NullArgumentException(DocumentReference.decodeText(""));
      } else {
         // Items are enqueued in iteration order, so the first item iterated becomes head.
         Iterator iterator = ((Iterable)collection).iterator();

         while(iterator.hasNext()) {
            Object item = iterator.next();
            this.enqueue(item);
         }

      }
   }

   public void copyTo(ArrayUtil array, int index) {
      if (array == null) {
         throw new NullArgumentException(LabelledOffset.unmask(""));
      } else if (index < 0) {
         throw new ArgumentOutOfRangeException2("");
      } else if (array.getRank() > 1 || index != 0 && index >= array.getLength() || this.count > array.getLength() - index) {
         throw new ArgumentException2();
      } else {
         // Copies in two runs because the data may wrap. For example, length 8, head 6 and count 4
         // give rightLength 2: slots 6 and 7 go to index and index+1, then slots 0 and 1 go to
         // index+2 and index+3.
         int rightLength = this.items.length - this.head;
         ArrayUtil.copy(ArrayUtil.wrap(this.items), this.head, array, index, Math.min(this.count, rightLength));
         if (this.count > rightLength) {
            ArrayUtil.copy(ArrayUtil.wrap(this.items), 0, array, index + rightLength, this.count - rightLength);
         }

      }
   }

   /**
    * Shrinks the array to exactly count slots in queue order. Setting tail to 0 matches (0 +
    * count) % count; with count 0 the array becomes empty and the next enqueue grows it to 1.
    */
   public void trimToSize() {
      ++this.version;
      Object[] newItems = new Object[this.count];
      this.copyTo(ArrayUtil.wrap(newItems), 0);
      this.items = newItems;
      this.tail = this.head = 0;
   }

   public void enqueue(Object element) {
      ++this.version;
      // The array is full, so grow runs before the write; a zero-length array also takes this path
      // on its first enqueue.
      if (this.count == this.items.length) {
         this.grow();
      }

      this.items[this.tail] = element;
      // Wraps at the end of the array: with length 4 and tail 3, the new tail is (3 + 1) % 4 = 0.
      this.tail = (this.tail + 1) % this.items.length;
      ++this.count;
   }

   private void grow() {
      // growFactor is a percentage. With the default 200 and length 32, num is 32 * 200 / 100 =
      // 64. For length 0, or factor 100, the product is not larger than the current length, so the
      // clamp below forces at least one extra slot.
      int num = this.items.length * this.growFactor / 100;
      if (num < this.items.length + 1) {
         num = this.items.length + 1;
      }

      Object[] newItems = new Object[num];
      this.copyTo(ArrayUtil.wrap(newItems), 0);
      this.items = newItems;
      this.head = 0;
      // After the copy the elements sit at 0..count-1. The new length exceeds count, so tail is a
      // valid index.
      this.tail = this.head + this.count;
   }

   public Object getSyncRoot() {
      return this;
   }

   /**
    * These static accessors expose private fields to QueueEnumerator, which reads items, head,
    * count and version directly.
    */
   public static Object[] getItems(Queue queue) {
      return queue.items;
   }

   public Queue(int capacity) {
      this(capacity, 2.0F);
   }

   /**
    * A negative capacity is rejected first. growFactor must lie in 1.0 to 10.0 inclusive and is
    * stored as whole percent; for example, 2.0F becomes 200 and 1.5F becomes 150.
    */
   public Queue(int capacity, float growFactor) {
      this.count = this.tail = this.version = 0;
      if (capacity < 0) {
         throw new ArgumentOutOfRangeException2(DocumentReference.decodeText(""), LabelledOffset.unmask(""));
      } else if (growFactor >= 1.0F && growFactor <= 10.0F) {
         this.items = new Object[capacity];
         this.growFactor = (int)(growFactor * 100.0F);
      } else {
         throw new ArgumentOutOfRangeException2(DocumentReference.decodeText(""), LabelledOffset.unmask(""));
      }
   }

   public static int getVersion(Queue queue) {
      return queue.version;
   }

   public Object dequeue() {
      // version is bumped before the empty check, so even a failing call invalidates open
      // enumerators.
      ++this.version;
      if (this.count < 1) {
         throw new InvalidOperationException2();
      } else {
         Object val = this.items[this.head];
         // Clears the vacated slot so the queue no longer references the returned element.
         this.items[this.head] = null;
         this.head = (this.head + 1) % this.items.length;
         --this.count;
         return val;
      }
   }

   /**
    * Returns a wrapper whose operations lock on the given queue; null is rejected.
    */
   public static Queue sync(Queue queue) {
      if (queue == null) {
         throw new NullArgumentException(DocumentReference.decodeText(""));
      } else {
         return new Queue.SyncQueue(queue);
      }
   }

   /**
    * Builds a queue with the same capacity and growFactor, then copies the whole array, empty
    * slots included, and head, count and tail, so the clone keeps the same circular layout. Its
    * version starts at 0.
    */
   public Object deepClone() {
      Queue clone = new Queue(this.items.length);
      clone.growFactor = this.growFactor;
      ArrayUtil.copy(ArrayUtil.wrap(this.items), 0, ArrayUtil.wrap(clone.items), 0, this.items.length);
      clone.head = this.head;
      clone.count = this.count;
      clone.tail = this.tail;
      return clone;
   }

   public IEnumerator iterator() {
      return new Queue.QueueEnumerator(this);
   }

   public int size() {
      return this.count;
   }

   public static int getHead(Queue queue) {
      return queue.head;
   }

   public boolean contains(Object element) {
      // Scans logical positions head to head + count - 1, reduced modulo the length. For example,
      // length 4, head 3 and count 2 check slots 3 and 0. A null argument is matched by identity;
      // any other argument is compared with its equals.
      int index = this.head;
      int num2 = this.head + this.count;
      int i;
      int position;
      if (element == null) {
         for(i = position = index; i < num2; i = ++position) {
            if (this.items[position % this.items.length] == null) {
               return true;
            }
         }
      } else {
         for(i = position = index; i < num2; i = ++position) {
            if (element.equals(this.items[position % this.items.length])) {
               return true;
            }
         }
      }

      return false;
   }

   public static int getCount(Queue queue) {
      return queue.count;
   }

   public Queue() {
      this(32, 2.0F);
   }

   /**
    * If arg0 is too short, Arrays.copyOf returns a larger array of the same runtime type.
    */
   public <T> T[] toArray(T[] arg0) {
      if (arg0.length < this.count) {
         arg0 = Arrays.copyOf(arg0, this.count);
      }

      // elements are stored circularly, starting at head
      for(int i = 0; i < this.count; i++) {
         arg0[i] = (T) this.items[(this.head + i) % this.items.length];
      }

      // When the array has spare room, a null is placed right after the last element.
      if (arg0.length > this.count) {
         arg0[this.count] = null;
      }

      return arg0;
   }

   /**
    * Each override locks on the wrapped queue and delegates to it. getSyncRoot returns the wrapped
    * queue's root, which for a plain Queue is that queue itself.
    */
   private static class SyncQueue extends Queue {
      private Queue queue;

      public void enqueue(Object element) {
         synchronized(this.queue) {
            this.queue.enqueue(element);
         }
      }

      public Object peek() {
         Object result;
         synchronized(this.queue) {
            result = this.queue.peek();
         }

         return result;
      }

      public Object getSyncRoot() {
         return this.queue.getSyncRoot();
      }

      public boolean isSynchronized() {
         return true;
      }

      public void clear() {
         synchronized(this.queue) {
            this.queue.clear();
         }

      }

      public Object deepClone() {
         synchronized(this.queue) {
            // Clones the wrapped queue while holding its lock and wraps the clone in a new
            // SyncQueue.
            return new Queue.SyncQueue((Queue)this.queue.deepClone());
         }
      }

      public int size() {
         synchronized(this.queue) {
            return this.queue.size();
         }
      }

      public void trimToSize() {
         synchronized(this.queue) {
            this.queue.trimToSize();
         }

      }

      public void copyTo(ArrayUtil array, int index) {
         synchronized(this.queue) {
            this.queue.copyTo(array, index);
         }

      }

      public SyncQueue(Queue queue) {
         this.queue = queue;
      }

      public IEnumerator iterator() {
         // The lock is held only while the enumerator is created; enumerating afterwards is not
         // locked.
         synchronized(this.queue) {
            return this.queue.iterator();
         }
      }

      public boolean contains(Object element) {
         synchronized(this.queue) {
            return this.queue.contains(element);
         }
      }

      public <T> T[] toArray(T[] arg0) {
         synchronized(this.queue) {
            return (T[])this.queue.toArray(arg0);
         }
      }

      public Object dequeue() {
         synchronized(this.queue) {
            return this.queue.dequeue();
         }
      }
   }

   @AnnotationMarker
   private static class QueueEnumerator implements IEnumerator, DeepCloneable {
      private Queue queue;
      private int version;
      private int index;

      public boolean hasNext() {
         if (this.version != Queue.getVersion(this.queue)) {
            throw new InvalidOperationException2();
         } else if (this.index >= Queue.getCount(this.queue) - 1) {
            // Integer.MAX_VALUE marks the end: later hasNext calls keep returning false, and next
            // throws because index is not below count.
            this.index = Integer.MAX_VALUE;
            return false;
         } else {
            ++this.index;
            return true;
         }
      }

      public QueueEnumerator(Queue queue) {
         this.version = Queue.getVersion(this.queue = queue);
         this.index = -1;
      }

      public void remove() {
         throw new NotSupportedException2();
      }

      /**
       * Restarts enumeration, but only if the queue has not changed since the enumerator was
       * created.
       */
      public void reset() {
         if (this.version != Queue.getVersion(this.queue)) {
            throw new InvalidOperationException2();
         } else {
            this.index = -1;
         }
      }

      /**
       * The copy shares the same queue and keeps this enumerator's snapshot and position, so both
       * continue from the same element.
       */
      public Object deepClone() {
         Queue.QueueEnumerator enumerator = new Queue.QueueEnumerator(this.queue);
         enumerator.version = this.version;
         enumerator.index = this.index;
         return enumerator;
      }

      public Object next() {
         if (this.version == Queue.getVersion(this.queue) && this.index >= 0 && this.index < Queue.getCount(this.queue)) {
            return Queue.getItems(this.queue)[(Queue.getHead(this.queue) + this.index) % Queue.getItems(this.queue).length];
         } else {
            throw new InvalidOperationException2();
         }
      }
   }
}

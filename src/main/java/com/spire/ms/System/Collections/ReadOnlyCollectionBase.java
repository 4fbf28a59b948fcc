/*
 * Read-only collection base that forwards size, sync root, synchronization flag, copying and
 * enumeration to the private ArrayList returned by getList.
 */
package com.spire.ms.System.Collections;

import com.spire.pdf.packages.AnnotationMarker;
import com.spire.pdf.packages.ArrayUtil;

@AnnotationMarker
public abstract class ReadOnlyCollectionBase implements ICollection, IEnumerable {
   private ArrayList list = new ArrayList();

   public Object getSyncRoot() {
      return this.getList().getSyncRoot();
   }

   public int size() {
      return this.getList().size();
   }

   public boolean isSynchronized() {
      return this.getList().isSynchronized();
   }

   public void copyTo(ArrayUtil array, int index) {
      // The list's monitor is held for the whole copy.
      synchronized(this.getList()) {
         this.getList().copyTo(array, index);
      }
   }

   public IEnumerator iterator() {
      return this.getList().iterator();
   }

   public ArrayList getList() {
      return this.list;
   }
}

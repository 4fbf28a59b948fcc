/*
 * Keeps ImageFrame items in a list together with a cursor index that starts at 0. getCurrent,
 * setCurrent and getIndex check the cursor against the list's size on every use, and add and clear
 * never move it. Clearing or shrinking the list therefore makes those methods throw even though
 * the stored cursor is unchanged. get(int) reads by position without going through this check.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;

import java.util.Iterator;

public class IndexedList implements Iterable<ImageFrame> {
   private final ArrayList items = new ArrayList();
   private int index = 0;

   public IndexedList() {
   }

   @Override
   public Iterator<ImageFrame> iterator() {
      return this.items.iterator();
   }

   /**
    * Rejects only indices at or past the current size, with an empty message; smaller values pass
    * through unchanged.
    */
   private int checkIndex(int index) {
      if (index >= this.size()) {
         throw new ArgumentException2(IndexMessages.get(""));
      } else {
         return index;
      }
   }

   public int size() {
      return this.items.size();
   }

   public void add(ImageFrame frame) {
      this.items.addItem(frame);
   }

   public void clear() {
      this.items.clear();
   }

   public boolean contains(ImageFrame frame) {
      return this.items.contains(frame);
   }

   private int currentIndex() {
      return this.checkIndex(this.index);
   }

   public void copyTo(ArrayUtil array, int offset) {
      this.items.copyTo(array, offset);
   }

   public ImageFrame get(int index) {
      return (ImageFrame) this.items.get_Item(index);
   }

   /**
    * On an empty list this throws, because the cursor 0 is not below size 0.
    */
   public ImageFrame getCurrent() {
      return (ImageFrame) this.items.get_Item(this.currentIndex());
   }

   public int getIndex() {
      return this.currentIndex();
   }

   public int indexOf(ImageFrame frame) {
      return this.items.indexOf(frame);
   }

   public void setCurrent(ImageFrame item) {
      this.items.set_Item(this.currentIndex(), item);
   }

   /**
    * The check happens before the cursor is stored, so a rejected index leaves the old cursor in
    * place.
    */
   public void setIndex(int index) {
      this.index = this.checkIndex(index);
   }
}

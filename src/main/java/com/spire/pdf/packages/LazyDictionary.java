/*
 * Serves key lookups from a Hashtable that is filled lazily from a DictionaryBackend. The first
 * lookup or iteration runs loadAll, which copies every source entry into items once, and later
 * calls read only items. Lookups with ignoreCase set use a second table built from items with
 * KeyComparers.comparer(). Nulling items is what marks the object as disposed, after which
 * lookups, iteration, loadAll and findEntry throw ClosedStreamException. findEntry differs from
 * the other lookups by scanning the source directly rather than items.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.DictionaryEntry;
import com.spire.ms.System.Collections.Generic.KeyNotFoundException;
import com.spire.ms.System.Collections.Hashtable;
import com.spire.ms.System.Collections.IDictionaryEnumerator;
import com.spire.ms.System.Collections.IEnumerable;
import com.spire.pdf.exporting.xps.schema.StoryFragmentReference;

import java.util.Iterator;

@AnnotationMarker
public class LazyDictionary implements Disposable, IEnumerable {
   public Hashtable items;
   private boolean loaded;
   @InternalFieldMarker
   public DictionaryBackend source;
   // copy of items, built on first use, for lookups with the ignoreCase flag set
   @InternalFieldMarker
   private Hashtable cache;

   public RuntimeType2 getValueType() {
      return VariantConverter.describeType(DictionaryValueType.class);
   }

   /**
    * Returns null when the key has no value, but throws KeyNotFoundException naming the key when a
    * value exists and castTo String yields null.
    */
   private String getStringOrThrow(String key, boolean ignoreCase) {
      Object value;
      if ((value = this.getItem(key, ignoreCase)) == null) {
         return null;
      }
      String text;
      if ((text = VariantConverter.castTo(value, String.class)) == null) {
         throw new KeyNotFoundException(StringHelper.formatObjects(StringHelper.concatAll(StoryFragmentReference.xorDecode(""),
               ResourceStrings.getResource("")), key));
      }
      return text;
   }

   public LazyDictionary(String path) {
      this.items = new Hashtable();
      this.source = new DictionarySource(path);
   }

   public RuntimeType2 getFallbackHandler() {
      return VariantConverter.describeType(DictionarySource.class);
   }

   // copies the entries of the source into items once
   public void loadAll() {
      // The unlocked check skips locking once the entries are loaded. The second check inside the
      // lock stops two threads that both passed the first check from copying the source into items
      // twice.
      if (this.loaded) {
         return;
      } else if (this.isDisposed()) {
         throw new ClosedStreamException(StoryFragmentReference.xorDecode(""));
      } else {
         synchronized(this.items) {
            if (this.loaded) {
               return;
            } else {
               IDictionaryEnumerator enumerator = this.source.iterator();
               enumerator.reset();

               while(enumerator.hasNext()) {
                  this.items.addItem(enumerator.getKey(), enumerator.getValue());
               }

               this.loaded = true;
            }
         }
      }
   }

   public String getStringValue(String key, boolean ignoreCase) {
      return this.getStringOrThrow(key, ignoreCase);
   }

   /**
    * With no source, loaded starts true, so loadAll never reaches the null source and lookups see
    * an empty table.
    */
   public LazyDictionary() {
      this.items = new Hashtable();
      this.loaded = true;
   }

   public LazyDictionary(StringSource input) {
      this.items = new Hashtable();
      this.source = new DictionarySource(input);
   }

   public Object getItem(String key, boolean ignoreCase) {
      return this.lookupCached(key, ignoreCase);
   }

   @Override
   public void dispose() {
      this.release(true);
      ObjectPool.discard(this);
   }

   public Object lookup(String key) {
      return this.lookupCached(key, false);
   }

   @Override
   public IDictionaryEnumerator iterator() {
      if (this.isDisposed()) {
         throw new ClosedStreamException(ResourceStrings.getResource(""));
      } else {
         this.loadAll();
         return this.items.iterator();
      }
   }

   public boolean isDisposed() {
      return this.items == null;
   }

   public StringSource findEntry(String key, boolean ignoreCase) {
      if (this.isDisposed()) {
         throw new ClosedStreamException(StoryFragmentReference.xorDecode(""));
      } else {
         IDictionaryEnumerator enumerator;
         (enumerator = this.source.iterator()).reset();

         while(enumerator.hasNext()) {
            // Each call walks the source from its start and returns the entry of the first key for
            // which indexOfFlag gives 0, or null if there is none; the cast requires the source
            // iterator to be a DictionarySourceCursor.
            if (StringHelper.indexOfFlag(key, (String)enumerator.getKey(), ignoreCase) == 0) {
               return ((DictionarySourceCursor)enumerator).getEntry();
            }
         }

         return null;
      }
   }

   public LazyDictionary(DictionaryBackend backend) {
      if (backend == null) {
         throw new NullArgumentException(ResourceStrings.getResource(""));
      } else {
         this.items = new Hashtable();
         this.source = backend;
      }
   }

   private Object lookupCached(String key, boolean ignoreCase) {
      // A null key is rejected before the disposed check, so it throws NullArgumentException even
      // after disposal.
      if (key == null) {
         throw new NullArgumentException("");
      } else if (this.isDisposed()) {
         throw new ClosedStreamException(StoryFragmentReference.xorDecode(""));
      } else {
         this.loadAll();
         if (!ignoreCase) {
            return this.items.get_Item(key);
         } else {
            // The cache is built once under the items lock, using the same check-lock-recheck
            // pattern as loadAll. It copies items after loadAll has run, so it holds the full
            // source.
            if (this.cache == null) {
               synchronized(this.items) {
                  if (this.cache == null) {
                     Hashtable copy = new Hashtable(KeyComparers.comparer());
                     Iterator iterator = this.items.iterator();

                     while(iterator.hasNext()) {
                        DictionaryEntry entry = (DictionaryEntry)iterator.next();
                        copy.addItem(entry.getKey(), entry.getValue());
                     }

                     this.cache = copy;
                  }
               }
            }

            return this.cache.get_Item(key);
         }
      }
   }

   /**
    * With disposeSource false the source is left open, but its reference is still dropped.
    * Clearing items makes isDisposed true for every later call.
    */
   public void release(boolean disposeSource) {
      if (disposeSource && this.source != null) {
         this.source.dispose();
      }

      this.source = null;
      this.items = null;
      this.cache = null;
   }

   public void close() {
      this.dispose();
   }

   public String getString(String key) {
      return this.getStringOrThrow(key, false);
   }
}

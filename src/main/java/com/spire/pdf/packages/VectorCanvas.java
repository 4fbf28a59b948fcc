/*
 * Holds the shared state of an abstract vector drawing target, while subclasses supply the drawing
 * primitives and the id source nextId. Resources such as paints, images, fonts and byte streams
 * are registered once through getOrAddIndex. That call gives each key a 1-based index into entries
 * and announces the key to the subclass through an add*Entry call. reorderEntries later maps those
 * indexes onto reusable slots and passes the result to applyOrder. The current point, set by
 * setPosition or setCurrentXY, is where appendQuadratic starts when it turns quadratic segments
 * into cubic ones.
 */
package com.spire.pdf.packages;

import java.awt.Color;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.font.FontRenderContext;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Hashtable;

public abstract class VectorCanvas {
   public static final int STROKE_TYPE = 0;
   public static final int FILL_TYPE = 1;
   /**
    * Registered entries in insertion order; the entry with index i sits at position i - 1, which
    * getEntry relies on.
    */
   public ArrayList entries = new ArrayList();
   /**
    * Maps each registered key to its boxed index, so a key registered a second time keeps its
    * first index.
    */
   private Hashtable indexByKey = new Hashtable();
   public int selectedIndex = -1;
   public int fillIndex = -1;
   public int strokeIndex = -1;
   /**
    * Current point; appendQuadratic reads it as the start of the first segment.
    */
   private int currentX = 0;
   private int currentY = 0;

   public int getCurrentX() {
      return this.currentX;
   }

   public abstract void fillPolygons(Point[][] polygons);

   public abstract void drawPolyline(Point[] points);

   /**
    * Gives the entry at a 1-based index a new id from nextId and replaces any earlier one;
    * computeDrawOrder sorts and releases entries by this id.
    */
   public void assignId(int index) {
      Entry ent = this.getEntry(index);
      ent.id = this.nextId();
   }

   public abstract void lineTo(int id, int index);

   public abstract void drawGradientPolygon(Point[] points, Color[] colors, int[] counts);

   /**
    * The key must already be registered: for an unknown key the map returns null, and unboxing
    * that null throws NullPointerException.
    */
   public void assignIdForKey(Object key) {
      Entry ent = this.getEntry((Integer)this.indexByKey.get(key));
      ent.id = this.nextId();
   }

   public abstract void drawText(String text, Point origin, FontRenderContext context);

   public abstract void transform(AffineTransform transform);

   public abstract void moveTo(int x, int y);

   public abstract void setOrigin(int x, int y);

   public abstract void clipRect(Rectangle rect, int mode);

   /**
    * A known key returns its existing index without calling nextId. A new key gets index size + 1,
    * so the first key gets 1 and the second gets 2, and its sequence is taken from nextId before
    * the subclass is told about it.
    */
   public int getOrAddIndex(Object key) {
      Object o = this.indexByKey.get(key);
      if (o != null) {
         return (Integer)o;
      } else {
         int index = this.entries.size() + 1;
         Entry ent = new Entry(key, index);
         ent.sequence = this.nextId();
         this.entries.add(ent);
         this.indexByKey.put(key, new Integer(index));
         this.registerEntry(key, index);
         return index;
      }
   }

   public abstract void beginPath();

   public abstract void setSize(int width, int height);

   public boolean supportsIndex(int index) {
      return false;
   }

   public abstract void clipBounds(Rectangle rect);

   public abstract void fillCurves(Point[][] curves);

   public abstract void drawTexts(String[] texts, Point[] origins, FontRenderContext context);

   public void setPosition(Point p) {
      this.currentX = p.x;
      this.currentY = p.y;
   }

   public abstract void endPath();

   public abstract void addFontEntry(ColorPaint paint, int id);

   // Walks the entries in insertion order against the entries sorted by id,
   // giving each entry a free slot and reporting each slot that is released.
   private int[] computeDrawOrder() {
      // order is indexed by entry index, so position 0 is unused; array records which entry
      // occupies each slot, and slots are numbered from 1.
      int[] order = new int[this.entries.size() + 1];
      int newScan = 0;
      int currScan = 1;
      int changes = 0;
      ArrayList sortedEntries = new ArrayList(this.entries);
      Collections.sort(sortedEntries, Entry.BY_ID);
      Entry[] array = new Entry[this.entries.size() + 1];

      while(currScan < this.entries.size() + 1 && newScan < sortedEntries.size()) {
         Entry currEntry = this.getEntry(currScan);
         Entry newEntry = (Entry)sortedEntries.get(newScan);
         // An entry whose sequence is below the smallest id not yet released takes the lowest free
         // slot. For A (sequence 1, id 2) and B (sequence 3, id 4), A takes slot 1, A is then
         // released at id 2 and frees that slot, and B reuses slot 1, which gives order [0, 1, 1].
         if (currEntry.sequence < newEntry.id) {
            int i;
            for(i = 1; array[i] != null; ++i) {
            }

            array[i] = currEntry;
            order[currEntry.index] = i;
            ++currScan;
         } else {
            int i;
            for(i = 1; array[i] != newEntry; ++i) {
            }

            // Each release goes to lineTo with the id raised by the number of earlier releases, so
            // the first goes out as id + 0 and the second as id + 1, together with the entry's
            // index.
            this.lineTo(newEntry.id + changes++, newEntry.index);
            array[i] = null;
            ++newScan;
         }
      }

      int top;
      // Entries still waiting after the first loop take slots with no releases in between.
      while(currScan < this.entries.size()) {
         Entry currEntry = this.getEntry(currScan);

         for(top = 0; array[top] != null; ++top) {
         }

         array[top] = currEntry;
         order[currEntry.index] = top + 1;
         ++currScan;
      }

      // Releases that are still pending are reported in ascending id order and continue the same
      // changes offset.
      while(newScan < this.entries.size()) {
         Entry newEntry = (Entry)sortedEntries.get(newScan);

         for(top = 0; array[top] != newEntry; ++top) {
         }

         this.lineTo(newEntry.id + changes++, newEntry.index);
         array[top] = null;
         ++newScan;
      }

      return order;
   }

   public abstract void applyOrder(int[] order);

   /**
    * lineTo is called for each release while the slots are computed, so the subclass receives
    * those calls before applyOrder gets the finished order.
    */
   public void reorderEntries() {
      int[] newOrder = this.computeDrawOrder();
      this.applyOrder(newOrder);
   }

   public abstract void setStrokeWidth(int width);

   public abstract void setPaint(RectangleSet paint);

   public abstract void setRange(int start, int end);

   public abstract void setColor(Color color);

   public abstract void setBlendMode(int mode);

   public int getCurrentY() {
      return this.currentY;
   }

   public abstract int nextId();

   public abstract void setOpacity(int opacity);

   /**
    * setFrame splits the rectangle into setOrigin and setExtent, whereas setBounds below uses
    * setLocation and setSize.
    */
   public void setFrame(Rectangle frame) {
      this.setOrigin(frame.x, frame.y);
      this.setExtent(frame.width, frame.height);
   }

   public abstract void setClipBounds(Rectangle rect);

   public abstract void addImageEntry(ImageObject2 image, int id);

   public void setBounds(Rectangle bounds) {
      this.setLocation(bounds.x, bounds.y);
      this.setSize(bounds.width, bounds.height);
   }

   public abstract void setFontSize(int size);

   /**
    * Indexes are 1-based, so 0 or a value above the entry count makes the list throw
    * IndexOutOfBoundsException.
    */
   public Entry getEntry(int idx) {
      return (Entry)this.entries.get(idx - 1);
   }

   public abstract void setStrokeStyle(int style, int value);

   /**
    * Dispatches on the key's runtime type: ColorPaint goes to addFontEntry, ImageObject2 to
    * addImageEntry, FontRef to addShapeEntry and ByteStream to addPatternEntry. Keys of other
    * types are stored but not announced.
    */
   public void registerEntry(Object key, int id) {
      if (key instanceof ColorPaint) {
         this.addFontEntry((ColorPaint)key, id);
      } else if (key instanceof ImageObject2) {
         this.addImageEntry((ImageObject2)key, id);
      } else if (key instanceof FontRef) {
         this.addShapeEntry((FontRef)key, id);
      } else if (key instanceof ByteStream) {
         this.addPatternEntry((ByteStream)key, id);
      }

   }

   public void setCurrentXY(int x, int y) {
      this.currentX = x;
      this.currentY = y;
   }

   /**
    * pts holds pairs of control point and end point, so its length must be even. A quadratic from
    * start S through control C to end E becomes the cubic S + 2/3(C - S), E + 2/3(C - E), E. Going
    * from (0,0) via (3,6) to (6,0) gives (2,4), (4,4) and (6,0), with integer division truncating
    * toward zero.
    */
   public void appendQuadratic(Point[] pts) {
      Point[] cubic = new Point[pts.length / 2 * 3];
      int x0 = this.getCurrentX();
      int y0 = this.getCurrentY();
      int j = 0;

      for(int i = 0; i < pts.length; ++i) {
         Point p2 = pts[i++];
         cubic[j++] = new Point(x0 + (p2.x - x0) * 2 / 3, y0 + (p2.y - y0) * 2 / 3);
         // The end of this segment becomes the start of the next one.
         x0 = pts[i].x;
         y0 = pts[i].y;
         cubic[j++] = new Point(x0 + (p2.x - x0) * 2 / 3, y0 + (p2.y - y0) * 2 / 3);
         cubic[j++] = pts[i];
      }

      this.appendCubic(cubic);
   }

   public abstract void strokePolygon(Point[] points);

   public abstract void drawImageRegion(BufferedImage image, Rectangle source, Rectangle target);

   public abstract void addPatternEntry(ByteStream stream, int id);

   public abstract void addShapeEntry(FontRef font, int id);

   public abstract void addPaintEntry(RectangleSet paint, int id);

   public abstract void fillShape(Shape shape);

   public abstract void drawPolygon(Point[] points);

   public abstract void flushPath();

   public abstract void restore();

   public abstract void setExtent(int width, int height);

   public abstract void setLocation(int x, int y);

   public abstract void appendCubic(Point[] points);

   /**
    * Record for one registered resource: key is the registered object, index is its 1-based
    * position, sequence is the nextId value taken at registration, and id is the value last set by
    * assignId.
    */
   public static class Entry {
      public Object key;
      public boolean placed = false;
      public int index;
      public int id;
      public int sequence;
      /**
       * Both comparators sort ascending by a single int field and treat equal values as ties.
       */
      public static final Comparator BY_SEQUENCE = new Comparator() {
         public int compare(Object aObj, Object bObj) {
            VectorCanvas.Entry a = (VectorCanvas.Entry)aObj;
            VectorCanvas.Entry b = (VectorCanvas.Entry)bObj;
            if (a.sequence < b.sequence) {
               return -1;
            } else {
               return a.sequence == b.sequence ? 0 : 1;
            }
         }
      };
      public static final Comparator BY_ID = new Comparator() {
         public int compare(Object aObj, Object bObj) {
            VectorCanvas.Entry a = (VectorCanvas.Entry)aObj;
            VectorCanvas.Entry b = (VectorCanvas.Entry)bObj;
            if (a.id < b.id) {
               return -1;
            } else {
               return a.id == b.id ? 0 : 1;
            }
         }
      };

      Entry(Object key, int index) {
         this.key = key;
         this.index = index;
      }
   }
}

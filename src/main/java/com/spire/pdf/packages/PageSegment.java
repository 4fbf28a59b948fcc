/*
 * Models a vertical band of a page as a y position and a height, and rejects negative heights.
 * overlaps places both bands on unit-width rectangles at x 0 and lets FloatRect.intersects decide,
 * so only the vertical extent matters. union needs two non-null bands that overlap, and returns a
 * new band from the smaller top to the larger bottom. unscramble is a standalone static routine
 * that XORs each character with one of two keys chosen by its position.
 */
package com.spire.pdf.packages;

// Hidden-string holder: decodeMessage, decodeString are stand-ins that return the empty string.

public class PageSegment {
   private float height;
   private float yPosition;
   
   public float getHeight() {
      return this.height;
   }
   
   public void setHeight(float height) {
      // Zero height is accepted; only values below 0 throw.
      if(height < 0.0F) {
         throw new IllegalArgumentException(StringCipher.decode("") + height);
      } else {
         this.height = height;
      }
   }
   
   public void setYPosition(float yPosition) {
      this.yPosition = yPosition;
   }
   
   // Decodes from the last character backwards, XOR-ing with two alternating keys.
   public static String unscramble(String text) {
      // The keys come from fixed constant expressions, so each call uses the same three values,
      // and extraKey is never used in the loop.
      int extraKey = (3 ^ 5) << 4 ^ 5 << 1;
      int length = text.length();
      char[] chars = new char[length];
      int secondKey = (2 ^ 5) << 3 ^ 1;
      int index;
      int next = index = length - 1;
      int firstKey = 1 << 3 ^ (3 ^ 5);
      // Walks from the end in steps of two, applying firstKey to the current character and then
      // secondKey to the one before it. With length 3, indexes 2 and 0 get firstKey and index 1
      // gets secondKey, so the key depends on the distance from the last character. An empty
      // string skips the loop and gives an empty result.
      for (; next >= 0; next = index) {
         int current = index;
         char ch = text.charAt(current);
         index--;
         chars[current] = (char)(ch ^ firstKey);
         // Stops after a lone first character when the length is odd, so no index below 0 is read.
         if (index < 0) {
            break;
         }
         int previous = index;
         index--;
         chars[previous] = (char)(text.charAt(previous) ^ secondKey);
      }
      return new String(chars);
   }
   
   public PageSegment(float yPosition, float height) {
      // Checks the height before calling any setter, so no field is set when the height is
      // invalid; setHeight would also reject it.
      if(height < 0.0F) {
         throw new IllegalArgumentException(new StringBuilder().insert(0, TextCipher.decode("")).append(height).toString());
      } else {
         this.setYPosition(yPosition);
         this.setHeight(height);
      }
   }
   
   /**
    * Leaves both fields at 0; union uses this and then sets both fields.
    */
   public PageSegment() {
   }
   
   public float getYPosition() {
      return this.yPosition;
   }
   
   public boolean overlaps(PageSegment other) {
      if(other == null) {
         throw new NullPointerException(StringCipher.decode(""));
      } else {
         // Width 1 at x 0 on both rectangles makes the horizontal test always agree, so the result
         // depends on the y ranges alone.
         FloatRect ownBounds = new FloatRect(0.0F, this.getYPosition(), 1.0F, this.getHeight());
         FloatRect otherBounds = new FloatRect(0.0F, other.getYPosition(), 1.0F, other.getHeight());
         return ownBounds.intersects(otherBounds);
      }
   }
   
   public static PageSegment union(PageSegment first, PageSegment second) {
      if(first == null) {
         throw new NullPointerException(TextCipher.decode(""));
      } else if(second == null) {
         throw new NullPointerException(StringCipher.decode(""));
      } else if(!first.overlaps(second)) {
         throw new IllegalArgumentException(TextCipher.decode(""));
      } else {
         PageSegment result = new PageSegment();
         float top = Math.min(first.getYPosition(), second.getYPosition());
         // The bottom is the larger of y plus height. For bands (0, 10) and (5, 10), top is 0 and
         // bottom is 15, so the union has height 15.
         float bottom = Math.max(first.getYPosition() + first.getHeight(), second.getYPosition() + second.getHeight());
         result.setYPosition(top);
         result.setHeight(bottom - top);
         return result;
      }
   }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String decodeMessage(String s) {
        return "";
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String decodeString(String s) {
        return "";
    }
}

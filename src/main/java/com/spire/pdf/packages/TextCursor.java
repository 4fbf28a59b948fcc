/*
 * Tracks a window over a string as a start and a length, with the end derived as start + length.
 * setLength clips the window at the string's end, setStart keeps the current end fixed, and setEnd
 * collapses the window to empty when given a value below start. charAt, first and peekLast index
 * relative to start, while advance and truncate shrink the window from the front or the back.
 * scramble is a static helper that uses no cursor state.
 */
package com.spire.pdf.packages;

// Hidden-string holder: decode is a stand-in that returns the empty string.

public class TextCursor implements Cloneable
{
   private String text;
   private int start;
   private int length;
   
   public TextCursor duplicate()
   {
      // Object.clone copies the three fields, so the copy shares the string but moves
      // independently.
      return (com.spire.pdf.packages.TextCursor) (this.cloneCursor());
   }
   
   public int getEnd()
   {
      return this.start + this.getLength();
   }
   
   public boolean hasRemaining()
   {
      return this.getLength() > 0 ? true : false;
   }
   
   public char peekLast()
   {
      return this.charAt(this.getLength() - 1);
   }
   
   public Object cloneCursor()
   {
      try
      {
         return this.clone();
      }
      catch (final CloneNotSupportedException e)
      {
         // Cannot happen while the class implements Cloneable; it is rethrown as an unchecked
         // exception.
         throw new IllegalStateException(e);
      }
   }
   
   public String getText()
   {
      return text;
   }
   
   public TextCursor(String text)
   {
      if (text == null)
      {
         throw new NullPointerException(NameTable.getMessage(""));
      }
   
      this.text = text;
      // setStart runs while length is still 0, so it yields an empty window at 0; setLength then
      // widens it to the whole string.
      this.setStart(0);
      this.setLength(text.length());
   }
   
   public void truncate(int count)
   {
      // Moves the end back by count; for example, start 2, length 5 and truncate(2) give length 3.
      // A count larger than the length gives an empty window.
      this.setEnd(this.getEnd() - count);
   }
   
   public void setEnd(int value)
   {
      if (value < this.getStart())
      {
         this.setLength(0);
      }
      else
      {
         this.setLength(value - this.start);
      }
   }
   
   public void setLength(int value)
   {
      // Clips only at the string's end: for "abcdef" with start 4, setLength(5) gives 2.
      if ((this.getStart() + value) > this.getText().length())
      {
         this.length = this.getText().length() - this.getStart();
      }
      else
      {
         this.length = value;
      }
   }
   
   public int getStart()
   {
      return this.start;
   }
   
   public char charAt(int index)
   {
      if (index < 0 || index >= this.getLength())
      {
         throw new IllegalArgumentException(ErrorMessages39.getMessage(""));
      }
   
      return this.text.charAt(this.getStart() + index);
   }
   
   public void setStart(int value)
   {
      // The end is captured first so moving start keeps it: with start 1 and length 3 (end 4),
      // setStart(2) gives length 2, and setStart(6) clamps start to 4 with length 0.
      int end = this.getEnd();
   
      if (value <= this.getEnd())
      {
         this.start = value;
      }
      else
      {
         this.start = this.getEnd();
      }
   
      this.setLength(end - this.start);
   }
   
   @Override
   public String toString()
   {
      return this.text.substring(this.start, (this.start + this.length));
   }
   
   public int getLength()
   {
      return this.length;
   }
   
   public char first()
   {
      return this.charAt(0);
   }
   
   public void advance(int count)
   {
      this.setStart(this.getStart() + count);
   }
   
   public void setText(String value)
   {
      // Only the string is replaced; start and length stay, so a shorter string can leave the
      // window past its end.
      this.text = value;
   }
   
   // XORs the characters from the end of the string with two alternating masks
   public static String scramble(String value)
   {
      int mask1 = (3 ^ 5) << 4 ^ 5 << 1;
      int length = value.length();
      char[] result = new char[length];
      int pos = length - 1;
      int mask2 = 4 << 4 ^ (2 << 2 ^ 3);
      int mask3 = (2 ^ 5) << 4 ^ 3 << 1;
   
      // Masks alternate from the last character, so the mask a character gets depends on its
      // distance from the end. Since XOR undoes itself, scrambling the result again restores the
      // input.
      while (pos >= 0)
      {
         result[pos] = (char)(value.charAt(pos) ^ mask3);
         pos--;
      
         if (pos < 0)
         {
            break;
         }
      
         result[pos] = (char)(value.charAt(pos) ^ mask2);
         pos--;
      }
   
      return new String(result);
   }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String decode(String s) {
        return "";
    }
}

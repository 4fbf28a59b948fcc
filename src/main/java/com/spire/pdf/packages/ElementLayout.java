/*
 * Arranges layout elements into horizontal lines and keeps a cursor over them. Every line is an
 * ArrayList of LayoutElement. listIndex and elementIndex point at the current line and element,
 * and -1 means "before the first". insert keeps lines ordered by Y tolerance and elements ordered
 * by X inside a line. To do this it walks with moveToNextLine and hasNextElement, which skips
 * PlaceholderElement items, and it brackets the walk with saveState/restoreState so the caller's
 * cursor is left as it was. bounds is a cached bounding box that updateBounds extends and
 * recomputeBounds rebuilds.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.IEnumerator;
import com.spire.ms.System.Collections.Stack;
import com.spire.ms.System.Collections.msArrayList;

import java.util.Iterator;

public class ElementLayout
{
   private ArrayList lines = new ArrayList();
   private int listIndex;
   private int elementIndex;
   /**
    * Holds index pairs that saveState pushes and restoreState pops, so calls have to be strictly
    * nested in pairs.
    */
   private Stack savedStates;
   private FloatRect bounds;
   private static boolean locked = false;
   /**
    * This flag is static, so it is shared by every instance. While it is true, appendChecked
    * throws.
    */
   private static boolean enabled = true;
   private static String SPACE = " ";
   private static String NEWLINE = "\n";
   /**
    * Serves as the Y tolerance when insert decides whether an element belongs on an existing line.
    * insertSorted also uses half of it (0.075) as a nudge to the right.
    */
   private static float lineGapFactor = (float) 0.15;

   public boolean removeBlankPieces()
   {
      boolean removed = false;
      // The loops run backwards, so removing an element or a line never shifts an index that has
      // not been visited yet.
      for (int i = this.getLineCount() - 1; i >= 0; i--)
      {
         ArrayList line = this.getLine(i);
         for (int j = line.size() - 1; j >= 0; j--)
         {
            // Only pieces whose text is exactly one space or exactly one newline are removed, so
            // pieces that contain longer whitespace stay.
            if (StringHelper.areEqual(((LayoutElement) line.get(j)).getText(), SPACE) || StringHelper.areEqual(((LayoutElement) line.get(j)).getText(), NEWLINE))
            {
               line.remove(j);
            }
         }
         if (line.size() == 0)
         {
            this.lines.remove(i);
         }
         else
         {
            this.setLine(i, line);
         }
      }
      return removed;
   }

   /**
    * Collects the gap between each pair of neighbouring elements on each line and returns mean +
    * 1.8 × standard deviation. For example, a mean of 0.2 and a deviation of 0.1 give 0.38. If no
    * gap qualifies, the mean and deviation stay 0, so the method returns 0.
    */
   public double computeSpacingCost()
   {
      double meanSpacing = 0;
      double spacingStdDev = 0;
      ArrayList actualSpacings = new ArrayList();
      for (int i = 0; i < this.getLineCount(); i++)
      {
         ArrayList line = (ArrayList) this.lines.get(i);
         if (line.size() > 1)
         {
            for (int j = 1; j < line.size(); j++)
            {
               LayoutElement e1 = (LayoutElement) line.get(j - 1);
               LayoutElement e2 = (LayoutElement) line.get(j);
               double gap = TextElementComparer.getVerticalEdgeDistance(e1, e2);
               // Only gaps below 1 enter the statistics, so larger gaps do not inflate the mean or
               // the deviation.
               if (gap < 1)
               {
                  msArrayList.add(actualSpacings, Double.valueOf(gap));
               }
            }
         }
      }
      if (actualSpacings.size() != 0)
      {
         // ClusterMath.computeStats writes its results through these one-element arrays, which act
         // as out-parameters.
         double[] meanOut = new double[] {meanSpacing};
         double[] stdDevOut = new double[] {spacingStdDev};
         ClusterMath.computeStats(actualSpacings, meanOut, stdDevOut);
         meanSpacing = meanOut[0];
         spacingStdDev = stdDevOut[0];
      }
      double cost = meanSpacing + 1.8f * spacingStdDev;
      return cost;
   }

   public FloatRect computeBounds()
   {
      // The element walk runs only when the cache is empty. A non-empty box is returned as it is,
      // so after elements change, recomputeBounds has to refresh it.
      if (this.bounds.isEmpty())
      {
         this.saveState();
         this.reset();
         while (this.moveToNextLine())
         {
            while (this.hasNextElement())
            {
               LayoutElement e = this.createCursor().getCell();
               {
                  this.updateBounds(e);
               }
            }
         }
         this.restoreState();
      }
      // A clone is returned, so a caller who mutates the result does not change the cached box.
      return this.bounds.Clone();
   }

   /**
    * insert calls this when the current line has no visible element. With exactly one line, the
    * element is appended to it. Otherwise the current line is dropped and listIndex steps back
    * one, so the next moveToNextLine lands on the line that took its place.
    */
   private boolean appendToCurrentLine(LayoutElement e)
   {
      boolean inserted = this.lines.size() == 1;
      if (inserted)
      {
         msArrayList.add((ArrayList) this.lines.get(this.listIndex), e);
      }
      else
      {
         this.lines.remove(this.listIndex);
         this.listIndex--;
      }
      return inserted;
   }

   private void addNewLine(LayoutElement e)
   {
      ArrayList line;
      msArrayList.add(line = new ArrayList(), e);
      msArrayList.add(this.lines, line);
   }

   /**
    * Advances elementIndex and reports whether it now points at a real element. Placeholders are
    * stepped over by repeating the loop. For a three-element line with elementIndex -1, the first
    * call tests -1 < 2 and moves to index 0. When the line is exhausted, the method returns false
    * with elementIndex equal to the line size, so add(elementIndex, e) then appends at the end.
    */
   public boolean hasNextElement()
   {
      boolean hasNext = false;
      // With listIndex -1 no line is selected, so the method returns false without touching
      // elementIndex.
      if (this.listIndex != -1)
      {
         do
         {
            hasNext = this.elementIndex < ((ArrayList) this.lines.get(this.listIndex)).size() - 1;
            this.elementIndex++;
            if (hasNext)
            {
               // clearIfEmpty runs on each element the cursor reaches, before the placeholder
               // test.
               this.createCursor().clearIfEmpty();
            }
            // placeholders are skipped
            if (hasNext && !(this.createCursor().getCell() instanceof PlaceholderElement))
            {
               return true;
            }
         }
         while (hasNext);
      }
      return hasNext;
   }

   private boolean canMergeInto(LayoutElement e)
   {
      // Blocks the X-shifting insert for paragraph elements, element groups, and elements whose
      // text equals the current cell's text.
      if ((e instanceof ParagraphElement) || (e instanceof ElementGroup) || StringHelper.areEqual(this.createCursor().getCell().getText(), e.getText()))
      {
         return false;
      }
      return true;
   }

   /**
    * Finds the first line that holds a visible element. If that element's Y position and its
    * bounds' Y are both out of tolerance, a new single-element line is placed at that index.
    * Otherwise the element is placed by X inside that line. When no line takes it, a new line is
    * added at the end. The bounds grow to include the element either way, and the caller's cursor
    * is restored at the end.
    */
   public void insert(LayoutElement element, boolean optimizeTextPieceInsertion)
   {
      this.saveState();
      boolean inserted = false;
      this.reset();
      while ((this.moveToNextLine() == true) && (inserted == false))
      {
         if (this.hasNextElement() == true)
         {
            // Two checks are made: the element's Y position against lineGapFactor (0.15), and its
            // bounds' Y against 1.5. The element counts as being on the same line if either check
            // falls within tolerance.
            if (!TextElementComparer.isWithin(element.getPosition().getY(), this.createCursor().getCell().getPosition().getY(), lineGapFactor) && !TextElementComparer.isWithin(element.getBounds().getY(), this.createCursor().getCell().getBounds().getY(), 1.5))
            {
               ArrayList line;
               msArrayList.add(line = new ArrayList(), element);
               this.lines.add(this.listIndex, line);
               inserted = true;
            }
            else
            {
               // If either element is a ParagraphElement, an equal X nudges the new element
               // instead of taking the shifting path.
               boolean imageElem = (element instanceof ParagraphElement) || (this.createCursor().getCell() instanceof ParagraphElement);
               this.insertSorted(element, optimizeTextPieceInsertion, imageElem);
               inserted = true;
            }
         }
         else
         {
            inserted = this.appendToCurrentLine(element);
         }
      }
      if (inserted == false)
      {
         this.addNewLine(element);
      }
      this.updateBounds(element);
      this.restoreState();
   }

   /**
    * Grows the cached box in place so that it covers the element. An empty box is replaced by a
    * clone of the element's bounds. For example, a box at x=10 with width 20 and an element whose
    * left edge is at 5 gives width 25 and x=5. The right edge, 30, does not move.
    */
   public void updateBounds(LayoutElement element)
   {
      // bbox is the same object as this.bounds, so each setter changes the cache directly.
      FloatRect bbox = this.bounds;
      if (bbox.isEmpty())
      {
         this.bounds = element.getBounds().Clone();
      }
      else
      {
         if (element.getBounds().getLeft() < bbox.getLeft())
         {
            bbox.setWidth(bbox.getWidth() + (bbox.getLeft() - element.getBounds().getLeft()));
            bbox.setX(element.getBounds().getX());
         }
         if (element.getBounds().getRight() > bbox.getRight())
         {
            bbox.setWidth(bbox.getWidth() + (element.getBounds().getRight() - bbox.getRight()));
         }
         if (element.getBounds().getTop() < bbox.getTop())
         {
            bbox.setHeight(bbox.getHeight() + (bbox.getTop() - element.getBounds().getTop()));
            bbox.setY(element.getBounds().getY());
         }
         if (element.getBounds().getBottom() > bbox.getBottom())
         {
            bbox.setHeight(bbox.getHeight() + (element.getBounds().getBottom() - bbox.getBottom()));
         }


      }
   }

   /**
    * Merges e into lastEl only when all of these hold: the fonts match under sameFont, the colors
    * are equal, and the horizontal gap is smaller than one space width of lastEl's font. In
    * addition, the padded-overlap test must pass.
    */
   private boolean tryMergeText(StyledText lastEl, StyledText e)
   {
      boolean merged = false;
      if ((sameFont(lastEl.getFont(), e.getFont())) && (lastEl.getColor().equals(e.getColor())) && ((e.getBounds().getLeft() - lastEl.getBounds().getRight()) < TextElementComparer.getSpaceWidth(lastEl.getFont())) && ((intersectsWithPadding(lastEl.getBounds(), e.getBounds(), lastEl.getFont()) == false || intersectsWithPadding(e.getBounds(), lastEl.getBounds(), lastEl.getFont()))))
      {
         lastEl.mergeWith(e);
         merged = true;
      }
      return merged;
   }

   /**
    * Inflates a on every side and tests whether it overlaps b. The padding is 0.5 without a font
    * and 5% of the font size with one; a 12-point font gives 0.6. r refers to the same object as
    * a, so a itself is left inflated after the call.
    */
   public static boolean intersectsWithPadding(FloatRect a, FloatRect b, PdfFont font)
   {
      FloatRect r = a;
      float padding = (float) 0.5;
      if (font != null)
      {
         padding = font.getSize() * (float) 0.05;
      }
      r.inflate(padding, padding);
      return r.intersects(b);
   }

   /**
    * Removes PlaceholderElement items from each line and drops any line left empty. The method
    * returns true only when at least one whole line was dropped.
    */
   public boolean removeEmptyLines()
   {
      boolean removed = false;
      for (int i = 0; i < this.getLineCount(); i++)
      {
         ArrayList l = (ArrayList) this.lines.get(i);
         for (int j = 0; j < l.size(); j++)
         {
            LayoutElement elem = (LayoutElement) l.get(j);
            if (elem instanceof PlaceholderElement)
            {
               // Decrementing j and i after a removal makes the loop re-check the index, since the
               // following item has shifted down into it.
               l.remove(j--);
            }
         }
         if (l.size() == 0)
         {
            this.lines.remove(i--);
            removed = true;
         }
      }
      return removed;
   }

   /**
    * Starts at the cursor's element and walks along the line looking for the first element with a
    * larger X, then puts e ahead of it. When a CompositeTextLine is found, the X of each of its
    * pointed-to cells is compared instead. If no larger X turns up, e is either merged into the
    * last StyledText of the line (when optimizeTextPieceInsertion is set and tryMergeText
    * succeeds) or appended at the end.
    */
   private void insertSorted(LayoutElement e, boolean optimizeTextPieceInsertion, boolean imageParagraph)
   {
      boolean inserted = false;
      do
      {
         CompositeTextLine line = VariantConverter.tryCast(this.createCursor().getCell(), CompositeTextLine.class);
         if (line != null)
         {
            Iterator pointers = line.iterator();
            while (pointers.hasNext())
            {
               ElementPointer p = (ElementPointer) pointers.next();
               if (e.getPosition().getX() < p.getCell().getPosition().getX())
               {
                  ((ArrayList) this.lines.get(this.listIndex)).add(this.elementIndex, e);
                  return;
               }
            }
         }
         else if (e.getPosition().getX() < this.createCursor().getCell().getPosition().getX())
         {
            inserted = true;
            ((ArrayList) this.lines.get(this.listIndex)).add(this.elementIndex, e);
            break;
         }
         else if (TextElementComparer.isEqualFloat(e.getPosition().getX(), this.createCursor().getCell().getPosition().getX()))
         {
            // With an equal X and a paragraph involved, e is shifted right by 0.075 and inserted
            // stays false, so e falls through to the append or merge step at the end.
            if (imageParagraph)
            {
               FloatPoint nextPos = e.getPosition();
               nextPos.setX(nextPos.getX() + lineGapFactor / 2.0f);
               e.setPosition(nextPos);
               break;
            }
            inserted = true;
            // In the default state, where enabled is true, this call throws. So an equal-X,
            // non-paragraph insert succeeds only after setDisabled(true).
            this.appendChecked(e);
            break;
         }
      }
      while (this.hasNextElement());
      if (inserted == false)
      {
         ArrayList line = (ArrayList) this.lines.get(this.listIndex);
         boolean merged = false;
         if (optimizeTextPieceInsertion == true)
         {
            StyledText lastEl = VariantConverter.tryCast(line.get(line.size() - 1), StyledText.class);
            StyledText e1 = VariantConverter.tryCast(e, StyledText.class);
            if (lastEl != null && e1 != null)
            {
               merged = this.tryMergeText(lastEl, e1);
            }
            if (merged)
            {
               // resetMatrix is called on the element that was merged in, not on lastEl, which
               // received its content.
               e1.resetMatrix();
            }
         }
         if (merged == false)
         {
            msArrayList.add(line, e);
         }
      }
   }

   /**
    * Rebuilds the cache from scratch as the union of the bounds of every non-placeholder element.
    * After the first element is taken, elements with empty bounds are ignored. With no elements at
    * all, the cache is set to an empty rectangle.
    */
   public void recomputeBounds()
   {
      FloatRect r = new FloatRect();
      Iterator lineIterator = this.lines.iterator();
      while (lineIterator.hasNext())
      {
         Iterator elementIterator = ((ArrayList) lineIterator.next()).iterator();
         while (elementIterator.hasNext())
         {
            LayoutElement e = (LayoutElement) elementIterator.next();
            if ((e instanceof PlaceholderElement) == true)
            {
               continue;
            }
            if (r.isEmpty())
            {
               r = e.getBounds().Clone();
            }
            else
            {
               if (e.getBounds().isEmpty() == false)
               {
                  r = FloatRect.union(e.getBounds(), r);
               }
            }
         }
      }
      this.bounds = r;
   }

   public static boolean isDisabled()
   {
      if (enabled == false)
      {
         return true;
      }
      return false;
   }

   /**
    * Two null fonts count as the same and a single null does not. Otherwise the name, the style
    * and an exact float comparison of the size decide.
    */
   public static boolean sameFont(PdfFont a, PdfFont b)
   {
      if (a == null || b == null)
      {
         if (a == b)
         {
            return true;
         }
         else
         {
            return false;
         }
      }
      if (StringHelper.areEqual(a.getFontName(), b.getFontName()) && a.getStyle() == b.getStyle() && a.getSize() == b.getSize())
      {
         return true;
      }
      return false;
   }

   /**
    * Each item goes through add, which means insert without text merging. This also moves the
    * bounds and the line layout one element at a time.
    */
   public void addAll(ArrayList elements)
   {
      IEnumerator enumerator = elements.iterator();
      while (enumerator.hasNext())
      {
         LayoutElement e = VariantConverter.tryCast(enumerator.next(), LayoutElement.class);
         this.add(e);
      }
   }

   public ArrayList getLine(int index)
   {
      return (ArrayList) this.lines.get(index);
   }

   public void setLine(int index, ArrayList value)
   {
      this.lines.set(index, value);
   }

   private void appendChecked(LayoutElement elem)
   {
      if (ElementLayout.enabled)
      {
         throw new IllegalStateException(Messages4.getString(""));
      }
      this.insertWithShift(elem);
   }

   public static void setDisabled(boolean value)
   {
      enabled = !value;
   }

   /**
    * Moves e right by 0.025 for each neighbouring element whose X isEqualFloat treats as equal,
    * then inserts e at the index the walk stopped on. For example, e at 100 next to a cell at 100
    * becomes 100.025, and if the following cell is also counted as equal, e becomes 100.05.
    */
   private void insertWithShift(LayoutElement e)
   {
      if (this.canMergeInto(e))
      {
         do
         {
            if (TextElementComparer.isEqualFloat(e.getPosition().getX(), this.createCursor().getCell().getPosition().getX()))
            {
               FloatPoint p = new FloatPoint(e.getPosition().getX() + (float) 0.025, e.getPosition().getY());
               e.setPosition(p);
            }
            else
            {
               break;
            }
         }
         while (this.hasNextElement());
         ((ArrayList) this.lines.get(this.listIndex)).add(this.elementIndex, e);
      }
   }

   /**
    * Each call makes a new pointer that captures the current indices and this layout, so it does
    * not follow later cursor moves.
    */
   public ElementPointer createCursor()
   {
      return new ElementPointer(this.listIndex, this.elementIndex, this);
   }

   public void restoreState()
   {
      // The pops run in reverse push order, elementIndex first, so the order here has to mirror
      // saveState.
      this.elementIndex = (int) (Integer) this.savedStates.pop();
      this.listIndex = (int) (Integer) this.savedStates.pop();
   }

   public void clearLines()
   {
      this.lines.clear();
   }

   public void addLine(ArrayList elements)
   {
      msArrayList.add(this.lines, elements);
   }

   /**
    * elementIndex is reset to -1 so that the first hasNextElement call on the new line lands on
    * index 0.
    */
   public boolean moveToNextLine()
   {
      if (this.listIndex < this.lines.size() - 1)
      {
         this.listIndex++;
         this.elementIndex = -1;
         return true;
      }
      return false;
   }

   public void add(LayoutElement element)
   {
      this.insert(element, false);
   }

   public ElementLayout()
   {
      // The bounds start as an empty rectangle, so the first updateBounds or computeBounds takes
      // the box of the first element.
      this.bounds = new FloatRect();
      this.savedStates = new Stack();
      this.reset();
   }

   public void removeElement(LayoutElement element)
   {
      ArrayList line = null;
      for (int j = 0; j < this.lines.size(); j++)
      {
         line = (ArrayList) this.lines.get(j);
         // A line matches only when the Y of its first element is exactly equal to the element's
         // Y. The removal that follows uses ArrayList.remove(Object), so it goes by equality.
         if (element.getPosition().getY() == ((LayoutElement) line.get(0)).getPosition().getY())
         {
            break;
         }
      }
      if (line != null)
      {
         line.remove(element);
      }
   }

   public void saveState()
   {
      this.savedStates.push(this.listIndex);
      this.savedStates.push(this.elementIndex);
   }

   public int getLineCount()
   {
      return this.lines.size();
   }

   public void reset()
   {
      this.listIndex = -1;
      this.elementIndex = -1;
   }
}

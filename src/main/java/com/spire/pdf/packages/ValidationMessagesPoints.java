package com.spire.pdf.packages;

import java.util.Iterator;
import java.util.TreeMap;

/**
 * The formats of the single data points of a chart series (its dPt elements), by point index. A
 * point without a format of its own is drawn with the series' format.
 */
public class ValidationMessagesPoints
{
   private final ChartSeries series;
   /**
    * A TreeMap keeps the point formats in ascending index order, one format per index.
    */
   private final TreeMap<Integer, SeriesPoints> points = new TreeMap<Integer, SeriesPoints>();

   public ValidationMessagesPoints(ChartSeries series)
   {
      this.series = series;
   }

   /** The format point index is drawn with: its own, else the series' format. */
   public SeriesPoints getPointFormat(int index)
   {
      SeriesPoints point = points.get(index);
      // An index with no format of its own gets the series' format, including an index the series
      // does not have.
      return point != null ? point : getLabelStyle();
   }

   public SeriesPoints getColor(int index)
   {
      return getPointFormat(index);
   }

   public SeriesPoints getItem(int index)
   {
      return getPointFormat(index);
   }

   public SeriesPoints getPoint(int index)
   {
      return getPointFormat(index);
   }

   public SeriesPoints getPointAt(int index)
   {
      return getPointFormat(index);
   }

   public SeriesPoints getPoints(int index)
   {
      return getPointFormat(index);
   }

   /** The series' own format. */
   public SeriesPoints getLabelStyle()
   {
      return series.getDataLabels();
   }

   /** The x value of point index. */
   public Column getColumn(int index)
   {
      return series.getValues().getPage(index);
   }

   /** Keeps the format of a single point (a dPt), under the point's index. */
   public void add(SeriesPoints point)
   {
      // A second point with the same index replaces the first one's format.
      points.put(point.getIndex(), point);
   }

   /** Whether single points have formats of their own. */
   public boolean getDataLabelsEnabled()
   {
      return !points.isEmpty();
   }

   /** Drops the formats of points the series does not have. */
   public void validate()
   {
      // The count is read once, before any key is removed. With a count of 3, indexes 0 to 2 stay
      // and 3 or -1 are dropped.
      int count = series.computePointCount();
      for (Iterator<Integer> keys = points.keySet().iterator(); keys.hasNext(); )
      {
         int index = keys.next();
         if (index < 0 || index >= count)
         {
            // Removing through the iterator keeps the loop valid while the map shrinks.
            keys.remove();
         }
      }
   }
}

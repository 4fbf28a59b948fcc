/*
 * Holds one chart series: its values, bubble sizes, category values and extra data, plus title,
 * trendlines, error bars and a few plain settings. The four PageCollection getters create an empty
 * collection on first use, so callers never get null from them. Title, categories and error bars
 * stay null until they are set. normalize ties the data together: it numbers the points of the
 * values and bubble sizes, rebuilds the category values from the bubble sizes, and then asks the
 * trendline holder to validate. Trendlines and error bars get a back-reference to this series when
 * they are attached.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.msArrayList;

public class ChartSeries 
{
   private DataLabelCollection categories;
   /**
    * Created once in the constructor around this series; getTrendlineHolder, getDataPoints and
    * getSeries all return this same object.
    */
   private ValidationMessagesPoints trendlineHolder;
   private ModeNameA title;
   private PageCollection extraData;
   private boolean smooth;
   /**
    * Holds whatever was last set; computePointCount does not update it, and getName reads it for
    * the default name.
    */
   private int pointCount;
   private int index;
   private ArrayList trendlines;
   private SeriesPoints dataLabels = new SeriesPoints();
   private ErrorBarSeries horizontalErrorBars;
   private Chart chart;
   private int dataSize;
   /**
    * Set only by setSmooth; no method in this class clears it.
    */
   private boolean valueDirty;
   private ErrorBarSeries errorBars;
   private PageCollection values;
   private PageCollection categoryValues;
   private PageCollection bubbleSizes;
   
   /**
    * Counts from the values' page tree when that tree exists and is non-empty, otherwise from the
    * bubble sizes' tree, otherwise 0. For example, values with no tree and bubble sizes with 4
    * entries give 4. The result is only returned and is not stored in pointCount.
    */
   public int computePointCount()
   {
      int n;
      
      if (this.getValues().getPageTree() != null && this.getValues().getPageTree().getCount() > 0)
      {
         n = this.getValues().getPageTree().getCount();
      }
      else if (this.getBubbleSizes().getPageTree() != null && this.getBubbleSizes().getPageTree().getCount() > 0)
      {
         n = this.getBubbleSizes().getPageTree().getCount();
      }
      else
      {
         n = 0;
      }
      
      return n;
   }
   
   /**
    * Sets the trendline's back-reference before appending it; there is no duplicate check, so the
    * same trendline can be added twice.
    */
   public void addTrendline(Trendline fit)
   {
      fit.setSeries(this);
      
      msArrayList.add(this.trendlines, fit);
   }
   
   public boolean isValueDirty()
   {
      return valueDirty;
   }
   
   public ChartSeries()
   {
      // trendlines is assigned before the holder is built around this series, so the list already
      // exists whenever the holder reads it.
      trendlines = new ArrayList();
      trendlineHolder = new ValidationMessagesPoints(this);
   }
   
   public int getPointCount()
   {
      return pointCount;
   }
   
   public DataLabelCollection getCategories()
   {
      return categories;
   }
   
   public void setTitle(ModeNameA value)
   {
      title = value;
   }
   
   public void setChart(Chart value)
   {
      chart = value;
   }
   
   public boolean isSmooth()
   {
      return smooth;
   }
   
   public PageCollection getExtraData()
   {
      if (extraData == null)
      {
         extraData = new PageCollection();
      }
      
      return extraData;
   }
   
   public SeriesPoints getDataLabels()
   {
      return dataLabels;
   }
   
   public String getName()
   {
      // With no title, the name is a catalog message formatted with pointCount + 1, so a
      // pointCount of 2 passes 3. With a title, the title's full text is used.
      if (this.getTitle() == null)
      {
         return StringHelper.formatObjects(ArgumentMessages3.getMessage(""), this.getPointCount() + 1);
      }
      else
      {
         return this.getTitle().getFullText();
      }
   }
   
   public void setDataSize(int value)
   {
      dataSize = value; 
   }
   
   public void setIndex(int value)
   {
      index = value;
   }
   
   public int getDataSize()
   {
      return dataSize;
   }
   
   public ModeNameA getTitle()
   {
      return title;
   }
   
   public ArrayList getTrendlines()
   {
      return trendlines;
   }

   public void setPointCount(int value)
   {
      pointCount = value;
   }
   
   /**
    * Runs in a fixed order: numbering, then copying bubble sizes into the category values, then
    * trendline validation. The holder therefore validates after normalize has finished changing
    * the data.
    */
   public void normalize()
   {
      assignIndexes(getValues());
      assignIndexes(getBubbleSizes());
   
      populateCache();
   
      this.getTrendlineHolder().validate();
   }
   
   public PageCollection getValues()
   {
      if (values == null)
      {
         values = new PageCollection();
      }
      
      return values;
   }
   
   public ValidationMessagesPoints getTrendlineHolder()
   {
      return trendlineHolder;
   }
   
   /**
    * Same object as getTrendlineHolder.
    */
   public ValidationMessagesPoints getDataPoints()
   {
      return trendlineHolder;
   }
   
   /**
    * Same object as getTrendlineHolder.
    */
   public ValidationMessagesPoints getSeries()
   {
      return trendlineHolder;
   }
   
   public PageCollection getData()
   {
      return getValues();
   }
   
   public ErrorBarSeries getHorizontalErrorBars()
   {
      return horizontalErrorBars;
   }
   
   public void setSmooth(boolean value)
   { 
      smooth = value;
      // Any call marks the series dirty, even when the value does not change.
      valueDirty = true; 
   }
   
   /** The series' value points by index (none where the values are not read yet). */
   public PageTreeNode.Points getPointNumbers()
   {
      return getValues().getPageTree() != null ? getValues().getPageTree().getPoints() : new PageTreeNode.Points();
   }

   public PageCollection getCategoryValues()
   {
      if (categoryValues == null)
      {
         categoryValues = new PageCollection();
      }
      
      return categoryValues;
   }
   
   public int getIndex()
   {
      return index;
   }
   
   public ErrorBarSeries getErrorBars()
   {
      return errorBars;
   }
   
   /**
    * Fills the points map only when the tree exists and its map is empty, so existing points are
    * never overwritten. Index i maps to CategoryPoint(i, i + 1); a tree of 3 gives (0,1), (1,2)
    * and (2,3).
    */
   private static void assignIndexes(PageCollection fragments)
   {
      int index;
         
      if (fragments.getPageTree() != null && fragments.getPageTree().getPoints().getCount() == 0)
      {
         for (index = 0; index < fragments.getPageTree().getCount(); ++index)
         {
            fragments.getPageTree().getPoints().put(index, new CategoryPoint(index, index + 1));
         }
      }
   }
   
   public Chart getChart()
   {
      return chart;
   }
   
   public void setErrorBars(ErrorBarSeries value)
   {
      value.setDataSeries(this);
      
      // Axis index 0 fills the horizontal slot; any other index, negative ones included, fills
      // errorBars and replaces the earlier value. A null argument fails first, on the
      // back-reference call.
      switch (value.getAxisIndex())
      {
         case 0:
            this.horizontalErrorBars = value;
            break;
         default:
            this.errorBars = value;
            break;
      }
   }
   
   public PageCollection getBubbleSizes()
   {
      if (bubbleSizes == null)
      {
         bubbleSizes = new PageCollection();
      }
      
      return bubbleSizes;
   }
   
   public void setCategories(DataLabelCollection value)
   {
      categories = value;
   }
   
   private void populateCache()
   {
      // Without a bubble-size tree, the category values are left untouched.
      if (this.getBubbleSizes().getPageTree() == null)
      {
         return;
      }
      
      // Replaces the category tree with a new node of the bubble tree's type. Its point count is
      // set to the full bubble count, even though null or flagged pages are skipped below. For
      // example, 5 bubble pages with one flagged give a count of 5 and 4 copied pages.
      this.getCategoryValues().setPageTreeOverride(new PageTreeNode(this.getBubbleSizes().getPageTree().getType(), false));
      this.getCategoryValues().getPageTree().setPointCount(this.getBubbleSizes().getPageTree().getCount());
   
      for (int n = 0; n < this.getBubbleSizes().getPageTree().getCount(); ++n)
      {
         Column page;
      
         if ((page = this.getBubbleSizes().getPage(n)) != null && !page.isFlag())
         {
            this.getCategoryValues().getPageTree().add(page.copy());
         }
      }
   }
}

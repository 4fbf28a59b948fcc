package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.msArrayList;

import java.util.Iterator;

public class LineBlock implements LayoutBlock {
	
	
	private double left;
	private double top;
	private double right;
	private double bottom;
	private double usedHeight;
	private double extraSpacing;
	public boolean overflowed;
	private ArrayList lines = new ArrayList();

	/// Sets the left bound of the block
	@Override
	public void setLeft(double value)
	{
	    left = value;
	}

	/// Sets the top bound of the block
	@Override
	public void setTop(double value)
	{
	    top = value;
	}

	/// Sets the right bound of the block
	@Override
	public void setRight(double value)
	{
	    right = value;
	}

	/// Sets the bottom bound of the block
	@Override
	public void setBottom(double value)
	{
	    bottom = value;
	}

	public void setBounds(FloatRect value)
	{
	    this.setLeft(value.getX());
	    this.setTop(value.getY());
	    this.setRight(value.getWidth());
	    this.setBottom(value.getHeight());
	}

	@Override
	public void addSpaceBefore(double spaceBefore) {
	    this.usedHeight += spaceBefore;
	}

	@Override
	public void addSpaceAfter(double spaceAfter) {
	    this.usedHeight += spaceAfter;
	}

	public boolean canFit(LayoutLine line, ValueTransform lineSpacing)
	{
	    if (lines.size() == 0) {
	        return true;
	    } else {
	        double height = lineSpacing.transform(line.getPaint()).getHeight();
	        return height + usedHeight <= bottom;
	    }
	}

	@Override
	public double getLeft()
	{
	    double l = left;
	    return l;
	}

	@Override
	public double getTop()
	{
	    double t = top;
	    return t;
	}

	@Override
	public double getRight()
	{
	    double r = right;
	    return r;
	}

	@Override
	public double getBottom()
	{
	    double b = bottom;
	    return b;
	}

	/// The width of the block: setBounds keeps the width as its right bound, as ColumnLayout.getWidth reads it
	public double getWidth()
	{
	    return right;
	}

	public double getUsedHeight()
	{
	    return usedHeight;
	}

	public FloatRect getBounds()
	{
	    return new FloatRect((float)this.getLeft(), (float)this.getTop(), (float)this.getRight(), (float)this.getBottom());
	}

	@Override
	public void removeLine(LayoutLine line)
	{
	    this.lines.remove(line);
	}
	
	@Override
	public void appendLine(LayoutLine line, ValueTransform lineSpacing)
	{
	    insertLine(line, lineSpacing, false);
	}

	public void insertLine(LayoutLine line, ValueTransform lineSpacing, boolean isChartShape)
	{
	    LineMeasure lineMeasurement = lineSpacing.transform(line.getPaint());
	    
	    LineLayout lineLayout = VariantConverter.castTo(line, LineLayout.class);
	    if (isChartShape || lineLayout != null && lineLayout.getSpanRange() != null && lineLayout.getSpanRange().getList() != null && lineLayout.getSpanRange().getList().size() > lineLayout.getSpanRange().getStart())
	    {
	    	line.setMiterLimit(top + usedHeight + lineMeasurement.getBaseline());
	    }
	    else
	    {
	    	line.setMiterLimit(0.0);
	    }
	    usedHeight += lineMeasurement.getSpace();
	    msArrayList.add(lines, line);
	}
	
	
	///<summary>
	/// Moves the top bound of the block and shifts
	/// every line by the same offset.
	///</summary>
	///<param name="newTopBound">The new top bound of the block</param>
	public void repositionTop(double newTopBound)
	{
	    final double offset = newTopBound - this.getTop();
	    this.setTop(newTopBound);
	    Iterator iterator = this.lines.iterator();

	    while(iterator.hasNext()) {
	    	LayoutLine item = (LayoutLine)iterator.next();
	        item.setMiterLimit(item.getOffsetX() + offset);
	    }

	   
	}
}

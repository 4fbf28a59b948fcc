/*
 * Keeps a list of PageSegment regions. Each addRegion replaces every stored segment overlapping
 * the new one with their accumulated union. The two lookups build a probe segment from a
 * coordinate and 1.0F, find the stored segments it overlaps, and return a Y position chosen from
 * them. findOverlapping is the shared step beneath both the lookups and addRegion.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.msArrayList;

public class RegionList
{

	private ArrayList regions;

	public RegionList()
	{
		regions = new ArrayList();
	}

	/**
	 * One overlap gives its Y position. Several overlaps give the smaller Y of the first two only.
	 * No overlaps give 0.
	 */
	public float getRegionValue(float aStart)
	{
		float returnFloat = aStart;
		PageSegment seg = new PageSegment(aStart, 1.0F);
		PageSegment[] overlaps = findOverlapping(seg);
		if ((overlaps != null) && (overlaps.length == 1))
		{
			seg = overlaps[0];
			returnFloat = seg.getYPosition();
		}
		else if ((overlaps != null) && (overlaps.length > 1))
		{
			PageSegment seg1 = overlaps[0];
			PageSegment seg2 = overlaps[1];
			if (seg1.getYPosition() < seg2.getYPosition())
				returnFloat = seg1.getYPosition();
			else
				returnFloat = seg2.getYPosition();
		}
		else if (overlaps.length == 0)
			returnFloat = 0.0F;
		return returnFloat;
	}

	private void removeRegions(PageSegment[] aSegments)
	{
		if (aSegments == null)
			throw new NullPointerException(NullMessageA
					.decode(""));
		int i = 0;
		for (int n = aSegments.length; i < n; i++)
		{
			PageSegment seg = aSegments[i];
			regions.remove(seg);
		}
	}

	/**
	 * The loop update assigns seg1 back to aSegment, so each overlapping input widens the running
	 * union. The accumulated segment is returned, or aSegment unchanged when nothing overlaps.
	 */
	private PageSegment mergeRegion(PageSegment[] aSegments,
			PageSegment aSegment)
	{
		if (aSegments == null)
			throw new NullPointerException(NullMessageB
					.decode(""));
		if (aSegment == null)
			throw new NullPointerException(NullMessageA
					.decode(""));
		int i = 0;
		int n;
		PageSegment seg;
		PageSegment seg1;
		for (n = aSegments.length; i < n; aSegment = seg1)
		{
			seg = aSegments[i];
			seg1 = aSegment;
			if (aSegment.overlaps(seg))
				seg1 = PageSegment.union(aSegment, seg);
			i++;
		}
		return aSegment;
	}

	public int getRegionCount()
	{
		return regions.size();
	}

	/**
	 * Same selection as getRegionValue, except that with no overlaps it returns aEnd rather than
	 * 0.
	 */
	public float getMinRegionValue(float aEnd)
	{
		float returnFloat = aEnd;
		PageSegment seg = new PageSegment(aEnd, 1.0F);
		PageSegment[] overlaps = findOverlapping(seg);
		if ((overlaps != null) && (overlaps.length == 1))
		{
			seg = overlaps[0];
			returnFloat = seg.getYPosition();
		}
		else if ((overlaps != null) && (overlaps.length > 1))
		{
			PageSegment seg1 = overlaps[0];
			PageSegment seg2 = overlaps[1];
			if (seg1.getYPosition() < seg2.getYPosition())
				returnFloat = seg1.getYPosition();
			else
				returnFloat = seg2.getYPosition();
		}
		return returnFloat;
	}

	/**
	 * Walks every stored region in list order and collects those the probe overlaps, returning
	 * them as an array.
	 */
	private PageSegment[] findOverlapping(PageSegment aSegment)
	{
		if (aSegment == null)
			throw new NullPointerException(NullMessageB
					.decode(""));
		ArrayList retList = new ArrayList();
		int i = 0;
		for (int n = regions.size(); i < n; i++)
		{
			PageSegment s = (PageSegment) regions.get(i);
			if (aSegment.overlaps(s))
				msArrayList.add(retList, s);
		}
		return (PageSegment[]) msArrayList.toArray(
				(java.util.ArrayList) ArrayList.toJava(retList), PageSegment.class);
	}

	public void addRegion(PageSegment aSegment)
	{
		if (aSegment == null)
			throw new NullPointerException(NullMessageA
					.decode(""));
		// The merged segment is appended before the overlapping originals are removed. Both steps
		// use the overlap list computed here.
		PageSegment[] overlaps = findOverlapping(aSegment);
		PageSegment newSegment = mergeRegion(overlaps, aSegment);
		msArrayList.add(regions, newSegment);
		removeRegions(overlaps);
	}

	private void removeRegion(PageSegment aSegment)
	{
		if (aSegment == null)
		{
			throw new NullPointerException(NullMessageB
					.decode(""));
		} else
		{
			regions.remove(aSegment);
			return;
		}
	}

	public void clear()
	{
		regions.clear();
	}

}

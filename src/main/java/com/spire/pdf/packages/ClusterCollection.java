/*
 * Gathers Side2 objects from a page into ClusterItem clusters, then folds together clusters whose
 * rectangles intersect. The constructor wraps the page in a NodeGroup at level -1 and records the
 * BorderLine children as groups. addSide and addSides put each side into the first cluster that
 * matches it, or into a new cluster. mergeOverlaps merges intersecting clusters across the
 * collection, while resolveAll and normalize run per-cluster passes. getRoot computes the graph's
 * matches on first use and caches them.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.msArrayList;

public class ClusterCollection
{
    public NodeGroup getGraph()
    {
        return graph;
    }
    
    public BoxList getRoot()
    {
        // Lazy: matches are computed on first call and reused. The graph is assigned in the
        // constructor, so the IllegalStateException branch is reached only if that graph were
        // null.
        if (root == null)
        {
            if (getGraph() == null)
                throw new IllegalStateException("");
            root = getGraph().getMatches();
        }
        return root;
    }
    
    public int size()
    {
        return items.size();
    }
    
    /**
     * Calls each ClusterItem's own mergeOverlaps, not this collection's cross-cluster merge.
     */
    public void resolveAll()
    {
        for (int i = 0; i < size(); i++)
            getItem(i).mergeOverlaps();
    }
    
    public ArrayList getGroups()
    {
        return groups;
    }
    
    private BoxList root;
    
    private ArrayList groups;
    
    private ArrayList items = new ArrayList();
    
    private NodeGroup graph;
    
    public ClusterCollection(Page2 source)
    {
        graph = new NodeGroup(new BoxRegion(source));
        graph.setLevel(-1);
        initGroups(source);
    }
    
    public void mergeOverlaps()
    {
        // skip[k] marks cluster k as already absorbed into another, so it is ignored in later
        // comparisons and removed at the end.
        boolean[] skip = new boolean[size()];
        boolean done = false;
        // Repeats whole passes until one merges nothing, because a merge enlarges cluster i and it
        // may now intersect clusters compared earlier. Example: with clusters 0, 1 and 2, if 2
        // meets 0, then 0 is folded into 2, and the next pass retests 2 against 1.
        do
        {
            done = true;
            for (int i = size() - 1; i >= 0; i--)
            {
                if (skip[i])
                    continue;
                for (int j = i - 1; j >= 0; j--)
                {
                    if (skip[j])
                        continue;
                    FloatRect chrIntersection1 = FloatRect.intersection(getItem(i).getRect(), getItem(j).getRect());
                    // A non-zero width or height in the intersection counts as overlap. The
                    // higher-index cluster absorbs the lower one.
                    if ((chrIntersection1.getWidth() != 0 || chrIntersection1.getHeight() != 0))
                    {
                       getItem(i).mergeWith(getItem(j));
                       skip[j] = true;
                       done = false;
                    }
                }
            }
        }
        while (!done);
        
        // Removes from the end backwards so each removal leaves the indices still to be visited
        // unchanged.
        for (int i = size() - 1; i >= 0; i--)
        {
            if (skip[i])
                items.remove(i);
        }
    }
    
    public void normalize()
    {
        for (int i = 0; i < size(); i++)
            getItem(i).normalize();
    }
    
    public ClusterItem getItem(int index)
    {
        return (ClusterItem)items.get(index);
    }
    
    private void addItem(ClusterItem item)
    {
        msArrayList.add(items, item);
    }
    
    public void addSide(Side2 side)
    {
        // The side joins the first cluster that matches it. Otherwise it starts a new cluster of
        // its own.
        int index = indexOfSide(side);
        if (index != -1)
            getItem(index).addSide(side);
        else
        {
            ClusterItem item = new ClusterItem();
            item.addSide(side);
            addItem(item);
        }
    }
    
    public void addSides(SideSet list)
    {
        for (int i = 0; i < list.size(); i++)
            addSide(list.get(i));
    }
    
    private int indexOfSide(Side2 value)
    {
        // A linear scan that stops at the first match and returns -1 when no cluster matches.
        int index = -1;
        for (int i = 0; i < size(); i++)
        {
           if (getItem(i).matches(value))
           {
               index = i;
               break;
           }
        }
        return index;
    }
    
    private void initGroups(Page2 page)
    {
        groups = new ArrayList();
        PathElementBase collection = page;
        // When the page's first child is a LayoutNode, that node's children are scanned instead of
        // the page's.
        if (page.childCount() > 0 && page.getChild(0) instanceof LayoutNode)
            collection = VariantConverter.castTo(page.getChild(0), PathElementBase.class);
        for (int i = 0; i < collection.childCount(); i++)
        {
            // Children that do not convert to BorderLine come back as null and are left out of
            // groups.
            BorderLine group = VariantConverter.castTo(collection.getChild(i), BorderLine.class);
            if (group != null)
                msArrayList.add(groups, group);
        }
    }
}

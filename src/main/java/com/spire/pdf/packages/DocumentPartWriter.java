/*
 * Holds an action, a destination and a list of TableRow children, reports them as named properties
 * and renders them under a new element node. writeTo adds that node to the parent, applies styling
 * in a fixed order (context defaults, then a style looked up by the action's border-style name,
 * then the action's own style), attaches the destination, and then renders the rows in two groups.
 * Fixed-height rows go first, under one cluster element, and the remaining rows follow under a
 * second cluster element.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.msArrayList;

import java.util.Iterator;

public class DocumentPartWriter implements ItemSource2
{
  /**
   * Must hold only TableRow objects, because getLabels and writeTo cast every element; setChildren
   * replaces this reference with the list it is given.
   */
  private ArrayList children = new ArrayList();
  private EntryList2 destination;
  private TableCellProperties action;

  public TableCellProperties getAction()
  {
    return action;
  }

  public void setDestination(EntryList2 value)
  {
    destination = value;
  }

  public void setChildren(ArrayList value)
  {
    children = value;
  }

  public EntryList2 getDestination()
  {
    return destination;
  }

  @Override
  public Attribute2[] getSegments()
  {
    return new Attribute2[0];
  }

  public void setAction(TableCellProperties value)
  {
    action = value;
  }

  @Override
  public NamedProperty[] getLabels()
  {
    // Labels are added in this order: action, destination, then one entry per child in list order;
    // a null action or destination still gets an entry.
    java.util.ArrayList list = new java.util.ArrayList<>();
    msArrayList.add(list, new NamedProperty(FlagsOption.decode(""), this.action));
    msArrayList.add(list, new NamedProperty(ErrorMessages3.decode(""), this.destination));
    Iterator localIterator = this.children.iterator(); 

    while (localIterator.hasNext()) { Object obj = localIterator.next();
      TableRow header = (TableRow)obj; msArrayList.add(list, new NamedProperty(FlagsOption.decode(""), header));
    }
    return (NamedProperty[])msArrayList.toArray(list, NamedProperty.class);
  }

  public ArrayList getChildren()
  {
    return this.children;
  }
  public void writeTo(ElementNode parent, CommonAttributes context, DocumentInfo2 part) {
    ElementNode node = new ElementNode("");
    parent.addElement(ElementNode.getNode(node));
    // From here on, all styling and rows go into the new node, which is the only thing added to
    // the caller's parent.
    parent = node;

    // Remains null unless an action with a border style is set.
    WordStyle header = null;

    if (context.getDefaults() != null)
    {
      context.getDefaults().apply(parent, context, "");
    }

    if (action != null)
    {
      if (action.getBorderStyle() != null)
      {
        header = (WordStyle)context.getStyles().get(action.getBorderStyle().getStyle());
      }
    }
    if (header != null)
    {
      header.apply(parent, context, "");
    }
    if (action != null)
    {
      action.applyStyle(parent, context, "");
    }
    if (destination != null)
    {
      destination.attachParent(parent);
    }

    ArrayList fixedHeightRows = new ArrayList();
    ArrayList autoHeightRows = new ArrayList();

    Iterator localIterator = getChildren().iterator(); 

    while (localIterator.hasNext()) { Object obj = localIterator.next();
      TableRow row = (TableRow)obj;

      // A row is fixed-height only if its height and nested properties both exist and isFixed is
      // true; for example, a row whose height has no nested properties goes to the auto group.
      if ((row.getRowHeight() == null) || (row.getRowHeight().getNestedProperties() == null) || (!row.getRowHeight().getNestedProperties().isFixed()))
      {
        msArrayList.add(autoHeightRows, row);
      }
      else
        msArrayList.add(fixedHeightRows, row);
    }
    ElementNode cluster;
    // A cluster is created only for a non-empty group, so a writer with no children adds just the
    // outer node; list order is kept within each group.
    if (fixedHeightRows.size() > 0)
    {
      cluster = new ElementNode(ErrorMessages3.decode(""));
      parent.addElement(ElementNode.getNode(cluster));

      cluster.addAttribute(new Attribute2(FlagsOption.decode(""), ErrorMessages3.decode("")));
      cluster.addAttribute(new Attribute2(FlagsOption.decode(""), ErrorMessages3.decode("")));

      Iterator localIterator1 = fixedHeightRows.iterator(); 
      while (localIterator1.hasNext()) { Object obj = localIterator1.next();
        TableRow row = (TableRow)obj;

        // Each row receives the cluster, the context, this writer and the header style, which may
        // be null.
        row.render(cluster, context, this, header);
      }
    }

    if (autoHeightRows.size() > 0)
    {
      cluster = new ElementNode(FlagsOption.decode(""));
      parent.addElement(ElementNode.getNode(cluster));

      cluster.addAttribute(new Attribute2(ErrorMessages3.decode(""), FlagsOption.decode("")));
      cluster.addAttribute(new Attribute2(ErrorMessages3.decode(""), FlagsOption.decode("")));

      Iterator localIterator2 = autoHeightRows.iterator(); 
      while (localIterator2.hasNext()) { Object obj = localIterator2.next();
        TableRow row = (TableRow)obj;

        row.render(cluster, context, this, header);
      }
    }

  }
}

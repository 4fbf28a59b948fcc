/*
 * A shape node that groups child shapes: render pushes this node's transform, renders each child
 * in insertion order into the element built by the subclass's createContainer, applies this node's
 * effects to that element, then pops the transform. The transform is created on first access when
 * none was set, and addChild records this node as each child's parent.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.msArrayList;

import java.util.Iterator;

public abstract class ContainerNode extends ShapeNode {
  private ArrayList children = new ArrayList();
  private ContourNode transform;
  
  @Override
  public FlippableRect getTransform()
  {
    if (transform == null)
    {
      transform = new ContourNode();
    }
    return transform;
  }
  
  @Override
  public ContentNode render(SeriesStatistics nodeRenderParams)
  {
    nodeRenderParams.getStatistics().pushTransform(getTransform());
    try
    {
      PathElementBase element = createContainer();
      for (Iterator iterator = getChildren().iterator(); iterator.hasNext();)
      {
        DmlShape child = (DmlShape)iterator.next();
        ContentNode node = child.render(nodeRenderParams);
        element.add(node);
      }
      element = getEffects().apply(element, nodeRenderParams.getContext());
      return element;
    }
    finally
    {
      // Popping in finally keeps the transform stack balanced even when a child's render or the
      // effects throw.
      nodeRenderParams.getStatistics().popTransform();
    }
  }
  
  public void addChild(DmlShape node)
  {
    // A null child is ignored rather than stored, so render never meets a null entry.
    if (node == null) {
      return;
    }
    msArrayList.add(children, node);
    node.setParent(this);
  }
  
  public abstract PathElementBase createContainer();
  
  public void setTransform(ContourNode transform)
  {
    this.transform = transform;
  }
  
  public ArrayList getChildren()
  {
    return children;
  }
}

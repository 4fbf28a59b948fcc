package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.msArrayList;

public class NodeGroup extends BoxRegion
{
        private ArrayList children = new ArrayList();

	
	@Override
	public boolean isContainer()
	{
		return true;
	}
	
	public void setChild(int index, BoxRegion value)
	{
		if (index < children.size())
		{
			children.set(index,value);
		}
		else
		{
			throw new IllegalArgumentException(MessageCipher.decode(""));
		}
	}
	

	public int getChildCount()
	{
		return children.size();
	}
	
	public BoxRegion getChild(int index)
	{
		if (index < children.size())
		{
			return (BoxRegion) children.get(index);
		}
		throw new IllegalArgumentException(ErrorTextCipher.decode(""));
	}


	// Add a child region to this group
	private void addChild(BoxRegion child)
        {
		msArrayList.add(this.children,child);
		child.setAnchor(this);
	}

	private void removeChild(BoxRegion child)
	{
		this.children.remove(child);
	}


	private void removeChildAt(int index)
	{
		this.children.remove(index);
	}
	
	private void removeAll(BoxList collection)
	{
		for (int i = 0; i < collection.size(); i++)
		{
			removeChild(collection.get(i));
		}
	}

	// Add a list of regions to this group
	private void addAll(BoxList collection)
	{
		for (int i = 0; i < collection.size(); i++)
		{
			addChild(collection.get(i));
		}
	}

	/** 	
	 Render this group and all of its children
	 @param canvas - graphics context
	 @param topLeft - top left position to render at
	*/
	@Override
	public void apply(PdfGraphics canvas, FloatPoint topLeft)
	{
		// Draw this node
		super.apply(canvas, topLeft);
		
		// Draw all children
		for (int i = 0; i < getChildCount(); i++) 
		{
			getChild( i).apply(canvas,topLeft);
		}
	}
	
	public static void collectMatches(BoxRegion rootNode, BoxList results)
	{
                if (rootNode.isContainer())
		{
			NodeGroup grp = (NodeGroup) rootNode;
			for (int i = 0; i < grp.getChildCount(); i++)
			{
				collectMatches(grp.getChild(i), results);
			}
		}
		else
		{
			BoxRegion match = null;
		        BoxRegion[] tmp2;
                        tmp2 = new BoxRegion[1];
			tmp2[0] = match;
			boolean found = rootNode.findOverlap(tmp2);
			match = tmp2[0];
			if (found)
			{
			    match.setValue(rootNode.getAnchor().getValue());
			    results.add(match);
			}
		}
	}

	
	public BoxList getMatches()
	{
		BoxList result = new BoxList();
		collectMatches(this, result);
		return result;
	}
	
	public SideSet getLeaves()
	{
		SideSet result = new SideSet();
		collectLeaves(this, result);
		return result;
	}

	
	private static void collectLeaves(BoxRegion rootNode, SideSet result)
	{
		if (rootNode.isContainer())
		{
			NodeGroup grp = (NodeGroup) rootNode;
			for (int i = 0; i < grp.getChildCount(); i++)
			{
				collectLeaves(grp.getChild(i), result);
			}
		}
		else
		{
			if (rootNode.isTooSmall())
			{
				result.add(rootNode.makeMidSide());
			}
		}
	}
	
	
	public boolean insert(BoxRegion node)
	{
		return insertBox(node, this);
		
	}

	private static boolean insertBox(BoxRegion box, BoxRegion rootNode)
	{
		boolean success = false;
		
		if (box.isInside(rootNode))
		{
			if (rootNode.isContainer())
			{
				NodeGroup group = (NodeGroup) rootNode;
				BoxList toRemove = new BoxList();
				BoxList toInsert = new BoxList();
				
				int i = 0;
				
				while (i < group.getChildCount())
				{
					// children smaller than one point in either direction are removed
					if (!(group.getChild(i).getRect().getWidth() < 1.0F) && !(group.getChild(i).getRect().getHeight() < 1.0F))
					{
						if (insertBox(box, group.getChild(i)))
						{
							success = true;
							break;
						}
						if (group.getChild(i).isInside(box))
						{
							if (java.util.Objects.equals(box.getBorderStyle(), group.getBorderStyle()))
								toRemove.add(group.getChild(i));
							else
								group.setChild(i,box);
							success = true;
						}
						else
						{
							mergeTree(box, group.getChild(i), toInsert, toRemove);
						}
					}
					else
					{
						toRemove.add(group.getChild(i));
					}
					i++;
				}
				
				group.addAll(toInsert);
				group.removeAll(toRemove);
				
				// drop children with the same border style as the group
				removeContained(group);
					
				// no child took the box, add it to this group
				if (!success && !java.util.Objects.equals(box.getBorderStyle(), group.getBorderStyle()))
				{
					group.addChild(box);
					success = true;
				}
				return success;
			}
			// rootNode is a leaf: wrap it unless the box has the same border style
			if (!java.util.Objects.equals(box.getBorderStyle(), rootNode.getBorderStyle()))
			{
				NodeGroup wrapper = wrapInGroup(rootNode);
				wrapper.addChild(box);
			}
			success = true;
		}
		return success;	
	}


	
	private static void mergeTree(BoxRegion top, BoxRegion bottom, BoxList toInsert, BoxList toRemove)
	{
		if (bottom.isContainer())
		{
			NodeGroup group = (NodeGroup)bottom;
			BoxList te = new BoxList();
			BoxList li = new BoxList();
			
			// May alter the structure of the bottom node
			for (int i = group.getChildCount() - 1; i >= 0; i--)
			{
				mergeTree(top, group.getChild(i), li, te);
			}
			
			group.addAll(li);
			group.removeAll(te);
			mergeNode(top, bottom, toInsert, toRemove);
			return;
		}
		
		mergeNode(top, bottom, toInsert, toRemove);
	}

	
	private static void mergeNode(BoxRegion top, BoxRegion bottom, BoxList toInsert, BoxList toRemove)
	{
		BoxList b = subtract(top, bottom);
		
		if (b != null)
		{
			if (b.size() == 0)
			{
				// Totally inside: delete node
				toRemove.add(bottom);
				return;
			}
			// the remaining pieces replace the bottom node
			if (bottom.isContainer()) {
				splitNodes(b,(NodeGroup) bottom);
			}
			toInsert.addAll(b);
			toRemove.add(bottom);
		}
	}

	// distribute the children of group into the pieces they lie inside
	private static void splitNodes(BoxList nodes, NodeGroup group)
	{
			for (int i=0; i < group.getChildCount(); i++)
			{
				for (int j=0; j<nodes.size(); j++)
				{
					if (group.getChild(i).isInside((nodes.get(j)))) {
						NodeGroup ab = new NodeGroup(nodes.get(j));
						nodes.set(j, ab);
						ab.addChild(group.getChild(i));
						break;
					}
				}
			}
	}
	
	// replace parent in its anchor by a new group built from it
	private static NodeGroup wrapInGroup(BoxRegion parent)
	{
		NodeGroup wrapper1 = new NodeGroup(parent);
		if (parent.getAnchor() != null)
		{
			parent.getAnchor().removeChild(parent);
			parent.getAnchor().addChild(wrapper1);
		}
		return wrapper1;
	}


	private static void removeContained(NodeGroup curNode)
	{
		for (int i = (curNode.getChildCount() - 1); i >= 0; i--)
		{
			if (java.util.Objects.equals(curNode.getBorderStyle(), curNode.getChild(i).getBorderStyle()))
			{
				curNode.removeChildAt(i);
			}
		}
	}



	public NodeGroup(BoxRegion xa)
	{
		super(xa);
	}
		
	public NodeGroup(BorderLine path)
	{
		super(path);
	}

	private int level;

	/** Sets the depth of the group in its tree (-1 for the root group of a page's regions). */
	public void setLevel(int value)
	{
		level = value;
	}
	
}

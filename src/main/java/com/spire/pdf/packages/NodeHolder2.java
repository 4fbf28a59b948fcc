/*
 * Holds a head node, an items array and a children array as public fields with matching accessors,
 * and implements NodeContainer; nothing here ties the three values to each other.
 */
package com.spire.pdf.packages;

public class NodeHolder2  implements NodeContainer
{
	public ElementNode head;
	public ElementNode[] items;
	public ElementNode[] children;

	public void setItems(ElementNode[] items)

    {

        this.items = items;

    }

    /**

     * @return the items

     */

	public ElementNode[] getItems()

    {

        return items;

    }

    /**

     * @return the children

     */

	public ElementNode[] getChildren()

    {

        return children;

    }

	public ElementNode getHead()

    {

        return head;

    }

    public void setHead(ElementNode value)

    {

        head = value;

    }

	public void setChildren(ElementNode[] value)

    {

        children = value;

    }

    /**
     * All three references start null, so each getter returns null until its setter has been
     * called.
     */
    public NodeHolder2()

    {

        children = null;

        items = null;

        head = null;

    }
}

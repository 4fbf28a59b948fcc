package com.spire.pdf.packages;

import com.spire.ms.System.Xml.XPathNodeIterator;

/**
 * <summary>
 *             Walks the nodes below the starting node in document order.
 *         </summary>
 */
public class ChildNodeIterator extends NodeIteratorBase
{
    /**
    * <summary>
    *             Keeps track of depth below the start node.  This is used to find siblings, when there are no
    *             more children left.
    *         </summary>
    */
    private int depth;

    /**
    * <summary>
    *             <c>true</c> if iterator has reached end of navigation.
    *         </summary>
    */
    private boolean exhausted;

    /**
    * <summary>
    *             Creates a child iterator.
    *         </summary>
    */
    public ChildNodeIterator(EvaluationContext context)
    {
        super(context);
    }
    
    /**
    * <summary>
    *             Creates a copy of another child iterator.
    *         </summary>
    *             The iterator to clone from.
    */
    private ChildNodeIterator(ChildNodeIterator context)
    {
        super(context, true);

        depth = context.depth;
        exhausted = context.exhausted;
    }

    /**
    * <inheritdoc />
    */
    @Override
    public boolean moveNextCore()
    {
        if (exhausted)
        {
            return false;
        }

        if (navigator.moveToFirstChild())
        {
            depth++;
            return true;
        }
        else
        {
            ChildNodeIterator nodeIterator = this;
            while (nodeIterator.depth != 0)
            {
                if (navigator.moveToNext())
                {
                    return true;
                }

                if (!navigator.moveToParent())
                {
                    throw new XPathException(
                            ErrorDecoder.lookup("") + ObjectUtils.classOf(navigator));
                }

                nodeIterator = this;
                nodeIterator.depth--;
            }

            exhausted = true;
            return false;
        }
    }

    /**
    * <inheritdoc />
    */
    @Override
    public XPathNodeIterator deepClone()
    {
        return new ChildNodeIterator(this);
    }
}

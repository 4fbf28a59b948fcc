package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Xml.XPathNavigator;
import com.spire.ms.System.Xml.XPathNodeIterator;

/**
 * A step of a match pattern with a predicate (name[predicate]): next is the step it filters, a node
 * test or another such step. The nodes are those of next, from the context node, that the predicate
 * keeps: a number keeps the node at that position, any other value by its boolean.
 */
public class PredicateExpression
{
    public Object next;
    public XPathNavigatorWrapper predicate;

    public PredicateExpression(Object next, XPathNavigatorWrapper predicate)
    {
        this.next = next;
        this.predicate = predicate;
    }

    /** Whether the predicate can be tried on a node alone: it and the steps it filters use no position. */
    public boolean isSimple()
    {
        // Either condition makes this step not simple, whatever the nested steps are.
        if (this.predicate.getCount() == 0 || this.predicate.getNavigator().isCurrentNode())
        {
            return false;
        }
        // A nested step must be simple as well.
        return !(this.next instanceof PredicateExpression) || ((PredicateExpression) this.next).isSimple();
    }

    /** The nodes of the step from the context's current node, in document order. */
    public EvaluationContext evaluate(EvaluationContext context)
    {
        ArrayList candidates = new ArrayList();
        if (this.next instanceof PredicateExpression)
        {
            // The nested step runs first; each of its nodes is cloned so that later moves of the
            // iterator leave the stored node alone.
            EvaluationContext nodes = ((PredicateExpression) this.next).evaluate(context);
            while (nodes.moveNext())
            {
                candidates.addItem(nodes.getCurrent().deepClone());
            }
        }
        else
        {
            NodeTestBase test = (NodeTestBase) this.next;
            // The attribute axis walks attributes; any other axis walks only the children of the
            // context node.
            boolean attributes = test.axisSpecifier.getAxis() == NodeTestBase.Axis.ATTRIBUTE;
            // Cloned so that stepping through the children leaves the context's own navigator
            // where it was.
            XPathNavigator node = context.getCurrent().deepClone();
            boolean more = attributes ? node.moveToFirstAttribute() : node.moveToFirstChild();
            while (more)
            {
                if (test.matches(context.getNamespaceResolver(), node))
                {
                    // Cloned because node keeps moving to its siblings.
                    candidates.addItem(node.deepClone());
                }
                more = attributes ? node.moveToNextAttribute() : node.moveToNext();
            }
        }
        ArrayList kept = new ArrayList();
        // Positions count over the candidates only, not over all children, so a number picks among
        // the matching nodes.
        NodeListContext positions = new NodeListContext(candidates, context.getNamespaceResolver());
        while (positions.moveNext())
        {
            Object value = this.predicate.evaluate(positions);
            // A number keeps the node only when it equals the position exactly, so 2.5 keeps no
            // node.
            boolean keep = value instanceof Double ? ((Double) value).doubleValue() == positions.getCurrentPosition() : ValueBox.toBoolean(value);
            if (keep)
            {
                // getCurrent here is already a clone, so it is stored without another copy.
                kept.addItem(positions.getCurrent());
            }
        }
        return new NodeListContext(kept, context.getNamespaceResolver());
    }

    @Override
    public String toString()
    {
        return this.next + "[" + this.predicate.getName() + "]";
    }

    /** Walks a list of nodes, counting positions. */
    private static final class NodeListContext extends EvaluationContext
    {
        private final ArrayList nodes;
        /**
         * -1 before the first moveNext; getCurrent gives null there.
         */
        private int index = -1;

        NodeListContext(ArrayList nodes, INamespaceResolver resolver)
        {
            super(resolver);
            this.nodes = nodes;
        }

        private NodeListContext(NodeListContext other)
        {
            // The copy shares the node list but has its own index, so each can move on by itself.
            super(other);
            this.nodes = other.nodes;
            this.index = other.index;
        }

        @Override
        public boolean moveNextCore()
        {
            // At the end the index stays on the last node instead of moving past it.
            if (this.index + 1 >= this.nodes.size())
            {
                return false;
            }
            this.index++;
            return true;
        }

        @Override
        public XPathNavigator getCurrent()
        {
            return this.index < 0 ? null : (XPathNavigator) this.nodes.get_Item(this.index);
        }

        @Override
        public XPathNodeIterator deepClone()
        {
            return new NodeListContext(this);
        }

        @Override
        public int getCount()
        {
            return this.nodes.size();
        }
    }
}

/*
 * Matches a node against a location-path pattern stored as a chain of steps, last step first. Each
 * step holds a node test, an optional predicate chain and a link to the preceding step. matches
 * tests the node itself, then moves a navigator to the parent, or up through ancestors when
 * ancestorMode is set, and matches the preceding step there. The recursion runs through the whole
 * chain before any predicate is checked.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Xml.XPathNavigator;

public class AxisExpression extends Pattern2 {
    private boolean ancestorMode;
    private NodeTestBase terminal;
    private AxisExpression next;
    private PredicateExpression qualifier;

    @Override
    public int getCount() {
        return terminal.getLength();
    }

    public AxisExpression(NodeTestBase terminal) {
        this.terminal = terminal;
    }

    /**
     * Walks the predicate chain through next until it reaches a NodeTestBase, which becomes the
     * node test; the chain must end in one, since every other link is cast to PredicateExpression.
     */
    public AxisExpression(PredicateExpression qualifier) {
        super();
        PredicateExpression expression = qualifier;
        this.qualifier = qualifier;
        for (; !(expression.next instanceof NodeTestBase); expression = qualifier = (PredicateExpression) qualifier.next)
            ;
        terminal = (NodeTestBase) qualifier.next;
    }

    public AxisExpression getLast() {
        AxisExpression last = this;
        AxisExpression result = last;
        while (last.next != null) {
            last = result.next;
            result = last;
        }
        return result;
    }

    /**
     * Links p after the last step of the chain and stores ancestorMode on that old last step, so
     * the flag describes the join just made; p must be an AxisExpression or the cast fails.
     */
    public void append(Pattern2 p, boolean ancestorMode) {
        AxisExpression last;
        (last = getLast()).next = (AxisExpression) p;
        last.ancestorMode = ancestorMode;
    }

    @Override
    public double getPriority() {
        // A lone name test such as "item" gives 0.0, "*" or an empty local part gives -0.25, any
        // other lone node test gives -0.5, and any longer or predicated pattern gives 0.5.
        if (next == null && qualifier == null) {
            QualifiedNameTest nameTest = terminal instanceof QualifiedNameTest ? (QualifiedNameTest) terminal : null;
            if (nameTest != null) {
                if (!"*".equals(nameTest.getQualifiedName().getLocalPart())
                        && nameTest.getQualifiedName().getLocalPart().length() != 0) {
                    return 0.0;
                }
                return -0.25;
            }
            return -0.5;
        }
        return 0.5;
    }

    @Override
    public String toString() {
        String prefix = "";
        if (next != null) {
            prefix = StringHelper.concatAll(next.toString(),
                    ancestorMode ? MessageResources.getString("") : "/");
        }
        if (qualifier != null) {
            String s1;
            return s1 = StringHelper.concatStrings(prefix, qualifier.toString());
        }
        String s1;
        return s1 = StringHelper.concatStrings(prefix, terminal.toString());
    }

    @Override
    public boolean matches(XPathNavigator node, MatchContext context) {
        if (!terminal.matches(context, node)) {
            return false;
        }
        if (terminal instanceof XmlNodeTest
                && ((XmlNodeTest) terminal).nodeType == 9
                && (node.getNodeType() == 0 || node.getNodeType() == 2)) {
            return false;
        }
        if (qualifier == null && next == null) {
            return true;
        }
        AxisExpression expression;
        if (next != null) {
            XPathNavigator navigator = ((ContextNode) context).createNavigator(this, node);
            if (ancestorMode) {
                // Walk up the ancestors until the preceding step matches.
                do {
                    if (!navigator.moveToParent()) {
                        return false;
                    }
                } while (!next.matches(navigator, context));
                expression = this;
            } else {
                // The result of moveToParent is not checked, so at a node without a parent the
                // preceding step is tested at the unmoved position.
                navigator.moveToParent();
                if (!next.matches(navigator, context)) {
                    return false;
                }
                expression = this;
            }
        } else {
            expression = this;
        }
        if (expression.qualifier == null) {
            return true;
        }
        // A predicate that is not simple and not followed by another predicate is tested directly
        // against the node; otherwise the whole predicate chain is evaluated from the parent, and
        // the node matches only if it is at the same position as one of the results.
        if (!qualifier.isSimple() && !(qualifier.next instanceof PredicateExpression)) {
            return qualifier.predicate.matches(new NavigatorNodeIterator(node, context));
        }
        XPathNavigator navigator;
        (navigator = ((ContextNode) context).createNavigator(this, node)).moveToParent();
        EvaluationContext candidates = qualifier.evaluate(new NavigatorNodeIterator(navigator, context));
        while (candidates.moveNext()) {
            if (node.isSamePosition(candidates.getCurrent())) {
                return true;
            }
        }
        return false;
    }
}

/*
 * Walks the XPath following axis, producing each node that comes after the context node in
 * document order but is not one of its descendants. The first step (position zero) leaves the
 * start node by sibling or ancestor moves. Every later step is a depth-first walk: first child,
 * else next sibling, else the next sibling of the nearest ancestor that has one.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Xml.XPathNodeIterator;

//以下节点迭代器
public class FollowingNodeIterator extends NodeIteratorBase {

    /**
     * Set once the walk climbs past the root, so later calls return false without moving the
     * navigator again.
     */
    private boolean exhausted;

    //复制构造
    private FollowingNodeIterator( FollowingNodeIterator other) {
        super(other, true);
        // A clone always starts as not exhausted, even when the source iterator had finished.
        this.exhausted = false;

    }

    public FollowingNodeIterator( EvaluationContext eContext) {
        super(eContext);
        this.exhausted = false;

    }

    @Override
    public XPathNodeIterator deepClone() {
        return new FollowingNodeIterator(this);
    }

    @Override
    public boolean moveNextCore() {
        if (exhausted) return false;
        boolean isNodeProcessed = getCurrentPosition() == 0 ? false : true;
        boolean nodeMoved = true;
        if (!isNodeProcessed) {
            nodeMoved = false;
            switch (navigator.getNodeType()) {
                case 2:
                case 3:
                    // attribute or namespace node: continue from its parent
                    navigator.moveToParent();
                    nodeMoved = true;
                    break;
                default:
                    // Taking the next sibling, or an ancestor's next sibling, skips the start
                    // node's own descendants, which the following axis excludes.
                    if (navigator.moveToNext()) {
                        return true;
                    }
                    while (navigator.moveToParent()) {
                        if (navigator.moveToNext()) {
                            return true;
                        }
                    }
                    break;
            }
        }

        if (nodeMoved) {
            // After an attribute or namespace start, this descends into the parent's children,
            // since those all follow it.
            if (navigator.moveToFirstChild()) {
                return true;
            }
            do {
                if (navigator.moveToNext()) {
                    return true;
                }
            } while (navigator.moveToParent());
        }

        exhausted = true;
        return false;
    }

}

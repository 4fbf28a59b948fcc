package com.spire.pdf.packages;

/**
 * What a drawing tree node asks of the graphics state when it is rendered: a clip of its own, a
 * transform of its own, and so a saved and restored state around it.
 */
public final class NodeChecks {
    private NodeChecks() {
    }

    /** True when the node carries a clip geometry with at least one figure. */
    public static boolean hasClip(ContentNode node) {
        BorderLine clip = node.getClip();
        // A clip with no figures counts as none, so it is never set.
        return clip != null && clip.childCount() > 0;
    }

    /** True when the node's clip has to be set, and so the clip saved first. */
    public static boolean shouldSaveClip(ContentNode node) {
        // The same test as hasClip.
        return hasClip(node);
    }

    /** True when the node carries a transform other than the identity. */
    public static boolean shouldSaveMatrix(ContentNode node) {
        LayoutPolicy transform = node.getTransform();
        // A null or identity transform needs no saved matrix.
        return transform != null && !transform.isIdentity();
    }

    /** True when the node changes the graphics state, so that it is drawn within a saved state. */
    public static boolean needsGroup(ContentNode node) {
        // Either a clip or a transform alone is enough to wrap the node.
        return hasClip(node) || shouldSaveMatrix(node);
    }
}

package com.spire.pdf.packages;

import java.util.HashMap;
import java.util.Map;

/**
 * The drawing surface of a metafile player's EMF+ records ([MS-EMFPLUS] 2.3): it takes the shapes,
 * images and text the drawing records make and keeps the graphics state they are drawn in: the world
 * transform and page scale (2.3.9), the clip (2.3.1), and the states that Save and BeginContainer
 * keep under a stack index until Restore and EndContainer (2.3.7).
 */
public class ClipRecordHandler {
    /** The player whose records draw here. */
    private final MetafilePlayer player;
    /** The size the drawing is scaled to. */
    private final FloatSize size;
    /** The node every element ends up under, clipped to the metafile's bounds. */
    private final LayoutNode output;
    /** The node elements are added to: the output, or the node of the innermost container. */
    private LayoutNode target;
    /**
     * Replaced, never shared, on BeginContainer and Restore; SavedState keeps its own copy, so
     * changes made after a Save never reach the kept state.
     */
    private TransformStack transformStack = new TransformStack();
    private Painter2 clip;
    /** The states kept by Save and BeginContainer, by stack index. */
    private final Map<Integer, SavedState> savedStates = new HashMap<Integer, SavedState>();
    /** The metafile whose resolution the drawing is made at (its getHorizontalDpi). */
    public final PdfImage2 deviceResolution;

    public ClipRecordHandler(MetafilePlayer player, FloatSize size) {
        this.player = player;
        this.size = size;
        // The same object as player.getInfo(); it is read once, here.
        this.deviceResolution = player.getInfo();
        this.output = new LayoutNode();
        // As with the clipped nodes below, a path set as a node's parent is its clip, so nothing
        // shows outside the metafile's bounds.
        this.output.setParent(BorderLine.createFromRect(player.getInfo().rect()));
        this.target = this.output;
        // The clip starts as the metafile's bounds.
        this.clip = new Painter2(player.getInfo().rect());
    }

    /** The world transform and page scale the drawing records are drawn with. */
    public TransformStack getTransformStack() {
        return this.transformStack;
    }

    /** The drawing, scaled from the metafile's bounds to the player's size. */
    public LayoutNode asCanvas() {
        FloatRect bounds = this.player.getInfo().rect();
        // Bounds of 100 x 50 drawn at 200 x 100 give scales 2 and 2. A zero width or height gives
        // an infinite or NaN scale.
        float scaleX = this.size.getWidth() / bounds.getWidth();
        float scaleY = this.size.getHeight() / bounds.getHeight();
        // The transform is set anew on each call, so calling twice does not compound the scale.
        this.output.setTransform(new LayoutPolicy(scaleX, 0, 0, scaleY, 0, 0));
        // Moves the bounds' top-left corner to the origin before scaling.
        this.output.getTransform().translateWithOrder(-bounds.getX(), -bounds.getY(), 0);
        return this.output;
    }

    /** Adds a drawn element under the current transform and clip; a record that drew nothing adds nothing. */
    public void addElement(ContentNode element) {
        if (element == null) {
            return;
        }

        LayoutNode node = new LayoutNode();
        // getTransform builds a new matrix each call, so the node keeps the transform of the
        // moment it was drawn even when later records change it.
        node.setTransform(this.transformStack.getTransform());
        node.addChild(element);
        BorderLine clipPath = this.clip.getRegion();
        // With no clip region the node goes in without a clipping wrapper.
        if (clipPath != null) {
            LayoutNode clipped = new LayoutNode();
            clipped.setParent(clipPath);
            clipped.addChild(node);
            node = clipped;
        }

        this.target.addChild(node);
    }

    /** Clear: fills the whole drawing with the color. */
    public void setFillColor(Color3 color) {
        // Clear ignores the transform, the clip and any open container: the fill always goes under
        // the output.
        BorderLine fill = BorderLine.createFromRect(this.player.getInfo().rect());
        fill.setShading(new Brush2(color));
        this.output.addChild(fill);
    }

    /** ResetClip: the clip becomes infinite. */
    public void flushMessages() {
        this.clip.resetClip();
    }

    /** SetClipRect: combines the rectangle, in world coordinates, with the clip. */
    public void setClipLevel(FloatRect rect, int combineMode) {
        PathResult region = new PathResult(rect);
        // The clip is kept in device coordinates, so the rectangle is mapped by the world and page
        // transform first.
        region.transform(ColorConverter.toAffineMatrix(this.transformStack.getTransform()));
        combineClip(region, combineMode);
    }

    /** SetClipPath: combines the path object with the clip. */
    public void setRow(int pathId, int combineMode) {
        // An object of another type under this id throws ClassCastException.
        BorderLine path = (BorderLine) this.player.getBitmapHandler().lookup(pathId);
        // An unknown id leaves the clip unchanged.
        if (path == null) {
            return;
        }

        PathSegmentApplier applier = new PathSegmentApplier();
        path.accept(applier);
        PathResult region = new PathResult(applier.getBuilder());
        region.transform(ColorConverter.toAffineMatrix(this.transformStack.getTransform()));
        combineClip(region, combineMode);
    }

    /** SetClipRegion: combines the region object with the clip. */
    public void setCap(int regionId, int combineMode) {
        PathResult region = (PathResult) this.player.getBitmapHandler().lookup(regionId);
        if (region == null) {
            return;
        }

        // The copy is transformed, so the stored region object stays in world coordinates for
        // later records.
        region = region.copy();
        region.transform(ColorConverter.toAffineMatrix(this.transformStack.getTransform()));
        combineClip(region, combineMode);
    }

    /** OffsetClip: moves the clip by the offset, in world coordinates. */
    public void setSize(FloatSize offset) {
        // The offset is a vector: mapping two points and taking their difference drops the
        // transform's translation. With scale 2 and translation (5, 5), an offset of (3, 4) maps
        // to (5, 5) and (11, 13), a move of (6, 8).
        FloatPoint[] points = new FloatPoint[] { new FloatPoint(0, 0), new FloatPoint(offset.getWidth(), offset.getHeight()) };
        this.transformStack.getTransform().transformPoints(points);
        this.clip.translateClip(new FloatPoint(points[1].getX() - points[0].getX(), points[1].getY() - points[0].getY()));
    }

    /** Save: keeps the state under the stack index. */
    public void setStrokeValue(int stackIndex) {
        // A second Save under the same index replaces the first.
        this.savedStates.put(Integer.valueOf(stackIndex), new SavedState());
    }

    /** Restore: returns to the state kept under the stack index. */
    public void setTextSpacing(int stackIndex) {
        restoreState(stackIndex);
    }

    /** BeginContainerNoParams: keeps the state and starts a container drawn with the current transform and clip. */
    public void setIntValue(int stackIndex) {
        beginContainer(new LayoutPolicy(), stackIndex);
    }

    /** BeginContainer: as BeginContainerNoParams, the container mapping the source rectangle onto the destination one. */
    public void setColorPair(FloatRect destRect, FloatRect srcRect, int stackIndex) {
        beginContainer(LayoutPolicy.fromRectToRect(srcRect, destRect), stackIndex);
    }

    /** EndContainer: closes the container and returns to the state kept under the stack index. */
    public void setCharSpacing(int stackIndex) {
        restoreState(stackIndex);
    }

    private void beginContainer(LayoutPolicy containerTransform, int stackIndex) {
        // The state is kept before target, transform and clip change, so EndContainer returns to
        // the outer ones.
        this.savedStates.put(Integer.valueOf(stackIndex), new SavedState());
        LayoutNode container = new LayoutNode();
        // The source-to-destination mapping comes first, then the outer world and page transform.
        containerTransform.concatenateWithOrder(this.transformStack.getTransform(), 1);
        container.setTransform(containerTransform);
        BorderLine clipPath = this.clip.getRegion();
        if (clipPath != null) {
            LayoutNode clipped = new LayoutNode();
            clipped.setParent(clipPath);
            clipped.addChild(container);
            this.target.addChild(clipped);
        } else {
            this.target.addChild(container);
        }

        // From here on, elements go into the container until the state is restored.
        this.target = container;
        // The container node already carries the outer transform and clip, so inside it drawing
        // starts fresh; keeping them would apply them twice.
        this.transformStack = new TransformStack();
        this.clip = new Painter2(this.player.getInfo().rect());
    }

    private void restoreState(int stackIndex) {
        // A state is removed as it is restored, so each one restores at most once. An unknown or
        // already used index changes nothing.
        SavedState state = this.savedStates.remove(Integer.valueOf(stackIndex));
        if (state == null) {
            return;
        }

        this.transformStack = state.transformStack;
        this.clip = state.clip;
        // Restoring also returns the target, so a Restore closes any containers begun after that
        // Save.
        this.target = state.target;
    }

    /**
     * Combines the region, in device coordinates, with the clip by the EMF+ combine mode: 0 replace,
     * 1 intersect, 2 union, 3 XOR, 4 exclude, 5 complement (the region less the clip).
     */
    private void combineClip(PathResult region, int combineMode) {
        switch (combineMode) {
            case 0:
                this.clip.combineClip(region, MapModes.MODE_5);
                break;
            case 1:
                this.clip.combineClip(region, MapModes.MODE_1);
                break;
            case 2:
                this.clip.combineClip(region, MapModes.MODE_2);
                break;
            case 3:
                this.clip.combineClip(region, MapModes.MODE_3);
                break;
            case 4:
                this.clip.combineClip(region, MapModes.MODE_4);
                break;
            case 5:
                // Complement: the clip becomes the region less the current clip. A null current
                // clip region makes the result empty.
                PathResult current = this.clip.createRegion();
                PathResult complement = region.copy();
                if (current == null) {
                    complement.makeEmpty();
                } else {
                    complement.difference(current);
                }
                this.clip.combineClip(complement, MapModes.MODE_5);
                break;
            // Unknown combine modes leave the clip as it was.
            default:
                break;
        }
    }

    /** The state that Save and BeginContainer keep. */
    private class SavedState {
        private final TransformStack transformStack;
        private final Painter2 clip;
        private final LayoutNode target;

        SavedState() {
            // The transform and clip are copied so later changes do not alter them. The target
            // node is shared, since elements must keep going into that node.
            this.transformStack = ClipRecordHandler.this.transformStack.copy();
            this.clip = ClipRecordHandler.this.clip.copy();
            this.target = ClipRecordHandler.this.target;
        }
    }

    /** The world transform (2.3.9) and the page scale that SetPageTransform sets, already in device units. */
    public static class TransformStack {
        private LayoutPolicy worldTransform = new LayoutPolicy();
        private float pageScale = 1.0f;

        /**
         * Changes the world transform as the records say: 1 back to the identity, 2 the matrix applied
         * before the current transform, 3 after it, 4 the matrix in its place.
         */
        public void setTransform(LayoutPolicy matrix, int mode) {
            switch (mode) {
                case 1:
                    this.worldTransform = new LayoutPolicy();
                    break;
                case 2:
                    // Per the modes above, order 0 puts the matrix before the current transform
                    // and order 1 after it.
                    this.worldTransform.concatenateWithOrder(matrix, 0);
                    break;
                case 3:
                    this.worldTransform.concatenateWithOrder(matrix, 1);
                    break;
                case 4:
                    // The clone keeps later changes to the record's matrix out of the world
                    // transform.
                    this.worldTransform = matrix.clone();
                    break;
                default:
                    break;
            }
        }

        /** SetPageTransform: the scale from world units to device units. */
        public void pushValue(float scale) {
            this.pageScale = scale;
        }

        /** The transform from world to device coordinates: the world transform, then the page scale. */
        public LayoutPolicy getTransform() {
            // With page scale 2 and a world transform that moves by (10, 0), the point (1, 1) goes
            // to (11, 1), then to (22, 2).
            LayoutPolicy transform = new LayoutPolicy(this.pageScale, 0, 0, this.pageScale, 0, 0);
            transform.concatenateWithOrder(this.worldTransform, 0);
            return transform;
        }

        public TransformStack copy() {
            TransformStack copy = new TransformStack();
            // Modes 2 and 3 change the matrix in place, so copies must not share it.
            copy.worldTransform = this.worldTransform.clone();
            copy.pageScale = this.pageScale;
            return copy;
        }
    }
}

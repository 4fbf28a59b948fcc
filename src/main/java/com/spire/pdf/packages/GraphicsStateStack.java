/*
 * Returns a brush renderer state for the stored level, counted from one: level 0 or a missing
 * stack gives a new default state, and level n takes stack entry n-1 with this item's transform
 * set on it.
 */
package com.spire.pdf.packages;

public class GraphicsStateStack extends GraphicsStateItem {
    private int level;

    public void setLevel(int value) {
        level = value;
    }

    public int getLevel() {
        return level;
    }

    public BrushRenderer restoreState(RenderingContext brushRenderingContext) {
        if (getLevel() == 0 || brushRenderingContext.getStateStack() == null) {
            return new BrushRendererState();
        } else {
            BrushRendererState state = brushRenderingContext.getStateStack().
                    getState(getLevel() - 1);
            state.setTransform(getTransform());
            return state;
        }
    }
}

/*
 * Holds one drawing state (fill and stroke paints, fill pattern, font, matrix, clip, line width
 * and an overprint flag) together with a stack of saved copies. saveState pushes a shallow copy
 * made by copyInto, and restoreState pops copies and writes the last one popped back into this
 * object, so live and saved states share the same resource objects, cache and stack. Paints and
 * patterns that are not set are fetched lazily from a ResourceCache by kind. reset disposes
 * resources the cache does not hold, then clearCache disposes the cached ones and empties the
 * cache.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Stack;

import java.util.Iterator;

public class GraphicsState3  {
    private static final float HUNDREDTHS_MM_PER_INCH = 2540;

    /**
     * Only the path comes from the view port; the stack and cache are created on first use.
     */
    public GraphicsState3(ViewPortSize viewPort) {
        path = viewPort.getPoint();
    }
    
    public int getLevel() {
        return 0;
    }
      
    /**
     * Created by getStateStack on first use and handed by reference to every state that copyInto
     * fills.
     */
    private Stack stateStack;

    private TransformablePaint strokeColor;

    private FontMatch fillColor;

    private StrokeStyle2 fillPattern;

    /**
     * Written by setOverprint and read by hasFont; it is carried along with saved states.
     */
    private boolean strokeAdjust;

    private PdfPath2 font;

    private float lineWidth;

    /**
     * Wrapped by getTextState when the text state is first needed; reset disposes it and sets it
     * to null.
     */
    private BitmapImage identityMatrix = new BitmapImage(1, 1);

    /**
     * Created by getCache on first use and shared by reference with copied states.
     */
    private ResourceCache cache;

    private IntPoint path;

    private GraphicsDelegate textState;

    private HandleValue blendMode;

    private BitmapImage matrix;

    private GraphicsState5 clip;
     
    public void setRenderingIntent(int renderingIntent) {
     
    }

    public void setFlatness(int flatness) {
      
    }

    public void setOverprint(boolean value) {
        if (strokeAdjust != value) {
            strokeAdjust = value;
        }
    }

    // A negative index pops that many states; otherwise pops down to the given depth.
    public void restoreState(int index) {
        int level;
        int delta;
        if (index < 0) {
           
            // A negative index pops -index states, capped at the stack size: index -1 on a stack
            // of 3 pops one state, and index -5 pops all three.
            level = Math.min(-index, getStateStack().size());
            delta = level;
        } else {
           
            // A non-negative index pops down to that depth: index 1 on a stack of 3 pops two
            // states, and an index at or above the size pops none.
            level = Math.max(getStateStack().size() - index, 0);
            delta = level;
        }

        if (level > 0) {
            GraphicsState3 state = null;
            while (delta-- != 0) {

                state = (GraphicsState3) getStateStack().pop();
            }

            // Only the last state popped is written back; the states popped before it are dropped.
            // It was saved with the same stack reference, so this object keeps using the shared
            // stack.
            state.copyInto(this);
        }
    }

    /**
     * Tries the types in a fixed order and applies only the first match. A StrokeStyle2 becomes
     * the fill pattern and a TransformablePaint the stroke color. A StyledEntry supplies both the
     * fill color and the line width, and a FontMatch sets the fill color with line width 0. Null,
     * or an object matching none of these, changes nothing.
     */
    public void restoreResource(Object resource) {
        if (resource != null) {
            StrokeStyle2 p;
            if ((p = (StrokeStyle2) VariantConverter.castTo(resource, StrokeStyle2.class)) != null) {
                setFillPattern(p);
            } else {
                TransformablePaint s;
                if ((s = (TransformablePaint) VariantConverter.castTo(resource, TransformablePaint.class)) != null) {
                    setStrokeColor(s);
                } else {
                    StyledEntry e;
                    if ((e = (StyledEntry) VariantConverter.castTo(resource, StyledEntry.class)) != null) {
                        setFillColor(e.getFillColor());
                        setLineWidth(e.getLineWidth());
                    } else {
                        FontMatch c;
                        if ((c = (FontMatch) VariantConverter.castTo(resource, FontMatch.class)) != null) {
                            setFillColor(c);
                            setLineWidth(0);
                        }
                    }
                }
            }
        }
    }

    /**
     * The isCached checks must run before clearCache empties the cache below. Run afterwards, they
     * would also dispose cached objects that clearCache has already disposed.
     */
    public void reset() {
        if (fillColor != null && !getCache().isCached(fillColor)) {
            fillColor.dispose();
        }

        if (fillPattern != null && !getCache().isCached(fillPattern)) {
            fillPattern.dispose();
        }
        if (strokeColor != null && !getCache().isCached(strokeColor)) {
            strokeColor.dispose();
        }

        if (font != null && !getCache().isCached(font)) {
            font.dispose();
        }

        if (blendMode != HandleValue.EMPTY && textState != null) {
         
        }

        if (textState != null) {
            textState.dispose();
            textState = null;
        }

        if (identityMatrix != null) {
            identityMatrix.dispose();
            identityMatrix = null;
        }

        if (stateStack != null) {
            // The cleared stack is the same object that states copied from this one refer to.
            stateStack.clear();
            stateStack = null;
        }

        clearCache();
        fillColor = null;
        fillPattern = null;
        strokeColor = null;
        font = null;
    }

    /**
     * Looks up each key's value and disposes every non-null one through disposeResource, then
     * empties the cache.
     */
    private void clearCache() {
        if (getCache().getEntries().size() > 0) {
            Iterator iterator = getCache().getEntries().keySet().iterator();

            while (iterator.hasNext()) {
                Object key = iterator.next();

                Object resource;
                if ((resource = getCache().getEntries().get(key)) != null) {
                    disposeResource(resource);
                }
            }
        }

        getCache().clear();
    }

    /**
     * copyInto does not copy the path, so the new state gets its own from a ViewPortSize built
     * from this path's x and y.
     */
    public void saveState() {
        GraphicsState3 state = new GraphicsState3(new ViewPortSize(this.path.getX(), this.path.getY()));
        this.copyInto(state);
        this.getStateStack().push(state);
    }

    private Stack getStateStack() {
        if (this.stateStack == null) {
            this.stateStack = new Stack();
        }

        return this.stateStack;
    }

    /**
     * Shallow copy: resources, cache and stack are shared by reference, and path and
     * identityMatrix are left as the target's own.
     */
    private void copyInto(GraphicsState3 data) {
        if (data == null) {
	    throw new NullPointerException("data");
        }

        data.cache = this.cache;
        data.blendMode = this.blendMode;
        data.fillColor = this.fillColor;
        data.strokeColor = this.strokeColor;
        data.fillPattern = this.fillPattern;
        data.font = this.font;
        data.matrix = this.matrix;
        data.clip = this.clip;
        data.textState = this.textState;
        data.strokeAdjust = this.strokeAdjust;
        data.lineWidth = this.lineWidth;
        data.stateStack = this.stateStack;
    }

    /**
     * Uses the same type order as restoreResource. A StyledEntry is released rather than disposed,
     * and null or unmatched objects are ignored.
     */
    public void disposeResource(Object resource) {
        if (resource != null) {
            Object p;
            if ((p = VariantConverter.castTo(resource, StrokeStyle2.class)) != null) {
                ((StrokeStyle2) p).dispose();
            } else {
                Object s;
                if ((s = VariantConverter.castTo(resource, TransformablePaint.class)) != null) {
                    ((TransformablePaint) s).dispose();
                } else {
                    Object f;
                    if ((f = VariantConverter.castTo(resource, StyledEntry.class)) != null) {
                        ((StyledEntry) f).release();
                    } else {
                        Object c;
                        if ((c = VariantConverter.castTo(resource, FontMatch.class)) != null) {
                            ((FontMatch) c).dispose();
                        }
                    }
                }
            }
        }

    }

   
    public void setClip(GraphicsState5 region) {
        this.clip = region;
    }

    public void setFillColor(FontMatch paint) {
        if (this.fillColor != paint) {
            this.fillColor = paint;
        }
    }

    public void setFillPattern(StrokeStyle2 pattern) {
        if (this.fillPattern != pattern) {
            this.fillPattern = pattern;
        }

    }

    /**
     * Unlike the other setters, this disposes the previous font when it is replaced, unless the
     * cache holds it. Setting the same font again does nothing.
     */
    public void setFont(PdfPath2 font) {
        if (this.font != font) {
            if (this.font != null && !this.getCache().isCached(this.font)) {
                this.font.dispose();
            }

            this.font = font;
        }

    }

    public void setLeading(int leading) {
        int next = leading + 1;
    }

    public void setLineWidth(float width) {
        if (this.lineWidth != width) {
            this.lineWidth = width;
        }

    }

    public void setMatrix(BitmapImage matrix) {
        if (this.matrix != matrix) {
            this.matrix = matrix;
        }

    }

    public void setPath(IntPoint path) {
    }

    public void setStrokeColor(TransformablePaint paint) {
        if (this.strokeColor != paint) {
            this.strokeColor = paint;
        }

    }

    public void setPattern(PaletteEntry value) {
        ColorUtils.toRgbValue(value);
    }

    public void setPaintColor(PaletteEntry value) {
        ColorUtils.toRgbValue(value);
    }

    public BitmapImage getCtmImage() {
        return matrix;
    }

    public IntPoint getMatrix() {
        return null;
    }

    public GraphicsState5 getClip() {
        return clip;
    }

    public HandleValue getBlendMode() {
        if (blendMode == HandleValue.EMPTY) {

        }

        return blendMode;
    }

    /**
     * Looked up from the cache's FONT_KIND resource on first use. Whatever castTo yields is
     * stored, so while it is null the lookup repeats on every call.
     */
    public FontMatch getFillColor() {
        if (fillColor == null) {
            fillColor = (FontMatch) VariantConverter.castTo(getCache().getResource(ResourceKind.FONT_KIND), FontMatch.class);
        }
        return fillColor;
    }

    /**
     * Same lazy lookup, using the PATTERN_KIND resource.
     */
    public StrokeStyle2 getFillPattern() {
        if (fillPattern == null) {
            fillPattern = (StrokeStyle2) VariantConverter.castTo(getCache().getResource(ResourceKind.PATTERN_KIND), StrokeStyle2.class);
        }
        return fillPattern;
    }

    public PdfPath2 getFont() {
        return font;
    }

    /**
     * Same lazy lookup, using the PAINT_KIND resource.
     */
    public TransformablePaint getStrokeColor() {
        if (strokeColor == null) {
            strokeColor =
                    (TransformablePaint) VariantConverter.castTo(getCache().getResource(ResourceKind.PAINT_KIND), TransformablePaint.class);
        }
        return strokeColor;
    }

    /**
     * Built around identityMatrix on first use and kept until reset disposes it.
     */
    public GraphicsDelegate getTextState() {
        if (textState == null) {
            textState = new GraphicsDelegate(identityMatrix);
        }

        return textState;
    }


    public ResourceCache getCache() {
        if (cache == null) {
            cache = new ResourceCache();
        }
        return cache;
    }

    /**
     * True only when the overprint flag is set and a font is assigned.
     */
    public boolean hasFont() {
        return (strokeAdjust && getFont() != null);
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public IntPoint getPath() {
        return path;
    }

    public int getRenderMode() {
        return 1;
    }

    public int getWordSpacing() {
        return 0;
    }

    public PaletteEntry getPattern() {
        return null;
    }

    public PaletteEntry getPaintColor() {
        return null;
    }
    // Reverses the XOR scrambling applied to embedded strings.
    public static String unscrambleString(String param){
        int key1 = (5 << 3) ^ 5, key2 = (2 ^ 5) << 4 ^ 3 << 1;
        int param_length = param.length();
        char[] result = new char[param_length];
        // Walks backwards from the last character two at a time. The later character of each pair
        // is XOR-ed with a fixed constant and the earlier one with key2. With an odd length, index
        // 0 takes the first branch and the loop then stops because i goes negative.
        for (int i = param_length - 1; i >= 0; --i){
            int temp = i;
            char param_char = param.charAt(temp);
            --i;
            temp = i;
            result[temp + 1] = (char)(param_char ^ (2 << 3));
            if (i < 0)break;
            param_char = param.charAt(temp);
            result[temp] = (char)(param_char ^ key2);
        }
        return new String(result);
    }
}

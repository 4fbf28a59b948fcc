/*
 * Turns a text fragment into drawable content, using a fill, an outline and a list of effects.
 * render builds a brush by rendering the fill clipped to the fragment's bounds, and a pen from the
 * outline. A solid brush with no pen and no effects keeps the text as text, recoloured if needed.
 * Otherwise each non-space character becomes a glyph path, stroked and shaded, collected under one
 * node placed at the fragment's origin, and the effects are applied to that node.
 */
package com.spire.pdf.packages;

// Hidden-string holder: decode is a stand-in that returns the empty string.

import com.spire.ms.System.Collections.DictionaryEntry;

import java.util.Iterator;

public class GlyphRenderer {
    private OutlineFormat outline;
    private PdfElement2 fill;
    private EffectList effects;
    private RenderContext renderer;
    
    /**
     * Each character is first passed to lookupIndex before the mapper's glyph table is read. That
     * table is then copied into a GlyphTable keyed by glyph index. The pen may be null here.
     */
    private static LayoutNode createGlyphShape(final PdfTextFragment pdfTextFragment, final ObjectDrawContext pen, final BrushSource strokePaint) {
        final LayoutNode contentNode = new LayoutNode();
        final Font2 font = pdfTextFragment.getFont().getFace();
        final CharIndexMapper charMapper = font.getCharMapper(false);
        int i = 0;
        while (i < pdfTextFragment.getText().length()) {
            charMapper.lookupIndex(pdfTextFragment.getText().charAt(i));
            ++i;
        }
        final GlyphTable glyphTable = new GlyphTable();
        final Iterator iterator = charMapper.getGlyphTable().entrySet().iterator();
        while (iterator.hasNext()) {
            final DictionaryEntry next = (DictionaryEntry)iterator.next();
            glyphTable.put((Integer)next.getKey(), next.getValue());
        }
        float x = 0.0f;
        int j = 0;
        while (j < pdfTextFragment.getText().length()) {
            final int code = pdfTextFragment.getText().charAt(j);
            // spaces get no outline, only their advance
            if (code != 32) {
                // The glyph's outline is found by glyph index, built as a path, scaled to the font
                // size, and then shifted right by the running position x.
                final BorderLine path = ((GlyphOutliner)glyphTable.get(charMapper.lookupIndex(code))).buildInvertedPath();
                scalePath(path, pdfTextFragment.getFont().getSize());
                translatePath(path, x, 0.0f);
                path.setPen(pen);
                path.setShading(strokePaint);
                contentNode.addChild(path);
            }
            // Spaces also add their advance, so x always holds the left edge of the next
            // character.
            x += font.getAdvance(code, pdfTextFragment.getFont().getSize());
            ++j;
        }
        // A transform is created only when the node has none. The node is then moved to the
        // fragment's origin, and the fragment's own transform, if it has one, is concatenated with
        // order 1.
        if (contentNode.getTransform() == null) {
            contentNode.setTransform(new LayoutPolicy());
        }
        contentNode.getTransform().translate(pdfTextFragment.getOrigin().getX(), pdfTextFragment.getOrigin().getY());
        if (pdfTextFragment.getTransform() != null) {
            contentNode.getTransform().concatenateWithOrder(pdfTextFragment.getTransform(), 1);
        }
        return contentNode;
    }
    
    public GlyphRenderer(final OutlineFormat outline, final PdfElement2 fill, final EffectList effects, final RenderContext renderer) {
        this.outline = outline;
        this.fill = fill;
        this.effects = effects;
        this.renderer = renderer;
    }
    
    public ContentNode render(final PdfTextFragment pdfTextFragment) {
        final BrushSource brush = this.createBrush(pdfTextFragment);
        final ObjectDrawContext pen = this.createPen();
        // This fast path needs all three conditions; a pen or any effect sends the fragment down
        // the path-building branch below.
        if (brush.getBrushType() == BrushType.SOLID && pen == null && this.effects.getCount() == 0) {
            final Color3 brushPaint = ((Brush2)brush).getPayload();
            // If the brush colour equals the fragment's colour, the same fragment object is
            // returned unchanged. Otherwise a copy is returned with the brush colour as its fill
            // and an empty outline colour.
            if (!Color3.equalsColor(brushPaint, pdfTextFragment.getColor())) {
                return copyGlyphs(pdfTextFragment, brushPaint, Color3.EMPTY);
            }
            return pdfTextFragment;
        }
        else {
            final LayoutNode glyphShape = createGlyphShape(pdfTextFragment, pen, brush);
            // The copy of the text has empty fill and outline colours and is added after the glyph
            // paths, so it sits last among the node's children.
            glyphShape.addChild(copyGlyphs(pdfTextFragment, Color3.EMPTY, Color3.EMPTY));
            return this.effects.apply(glyphShape, this.renderer.getOptions());
        }
    }
    private static void scalePath(final BorderLine pdfPath3, final float sizePoints) {
        final float divisor = 20480.0f;
        final LayoutPolicy matrix3 = new LayoutPolicy();
        // The scale factor is the size divided by 20480 on both axes; for example, size 20.48
        // gives a factor of 0.001.
        matrix3.scale(sizePoints / divisor, sizePoints / divisor);
        applyMatrix(pdfPath3, matrix3);
    }
    private static void translatePath(final BorderLine pdfPath3, final float dx, final float dy) {
        final LayoutPolicy matrix3 = new LayoutPolicy();
        matrix3.translate(dx, dy);
        applyMatrix(pdfPath3, matrix3);
    }
    private static void applyMatrix(final BorderLine pdfPath3, final LayoutPolicy matrix3) {
        pdfPath3.transform(matrix3);
    }
    /**
     * The render context's clip path and bounds are replaced with the fragment's bounds only while
     * the fill renders. The finally block restores both even if rendering throws, so later drawing
     * is not left clipped to this fragment.
     */
    public BrushSource createBrush(final PdfTextFragment pdfTextFragment) {
        final RenderingContext context = this.renderer.getGraphics().getRenderContext();
        final BorderLine boundsPath = BorderLine.createFromRect(pdfTextFragment.getBounds());
        final BorderLine savedPath = context.getClipPath();
        final FloatRect savedBounds = context.getBounds();
        try {
            context.setClipPath(boundsPath);
            context.setBounds(pdfTextFragment.getBounds());
            return this.fill.render(context);
        }
        finally {
            context.setClipPath(savedPath);
            context.setBounds(savedBounds);
        }
    }
    private ObjectDrawContext createPen() {
        // An outline without a fill yields no pen, which is one of the conditions for the fast
        // path in render.
        if (this.outline.getFill() == null) {
            return null;
        }
        return this.outline.createPen(this.renderer.getGraphics().getRenderContext());
    }
    private static PdfTextFragment copyGlyphs(final PdfTextFragment pdfTextFragment, final Color3 fill, final Color3 outline) {
        // The copy keeps the font, origin, text, size and character spacing, and takes the
        // transform just below. Only the two colours are replaced.
        final PdfTextFragment pdfTextFragment2 = new PdfTextFragment(pdfTextFragment.getFont(), fill, outline, pdfTextFragment.getOrigin(), pdfTextFragment.getText(), pdfTextFragment.getSize(), pdfTextFragment.getCharSpacing());
        pdfTextFragment2.setTransform(pdfTextFragment.getTransform());
        return pdfTextFragment2;
    }
    /**
     * The output has the same length as the input. Going backwards from the last character,
     * positions alternate between lastKey and nextKey. An empty string skips the loop and returns
     * an empty string.
     */
    public static String decodeString(final String s) {
        int unusedKey = (3 ^ 5) << 3 ^ 5;
        int length = s.length();
        final char[] ach = new char[length];
        int nextKey = (3 ^ 5) << 4 ^ 5;
        int index;
        int current = index = length - 1;
        int lastKey = (3 ^ 5) << 4 ^ (2 ^ 5) << 1;
        // characters are XOR-ed from the end, alternating between the two keys
        for (; current >= 0; current = index) {
            int position = index;
            char ch = s.charAt(position);
            index--;
            ach[position] = (char)(ch ^ lastKey);
            if (index < 0) {
                break;
            }
            int nextPosition = index;
            index--;
            ach[nextPosition] = (char)(s.charAt(nextPosition) ^ nextKey);
        }
        return new String(ach);
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String decode(String s) {
        return "";
    }
}

/*
 * Interprets a stream of operator tokens that build one glyph outline. execute maps each token
 * through commandTable to an index and calls one handler, which pops numeric operands from the
 * shared operand stack, checks their count through valueStack, and feeds lines, curves, hints or
 * transforms into painter. initializeState rebuilds painter, pathState and numberList together;
 * the constructor and the two handlers that set the sidebearing and width vector call it, so those
 * handlers replace whatever painter held before. When operands are short, most handlers report
 * "Wrong operands." and pop nothing. drawCharacterGlyphAlias runs a numbered routine, and
 * drawGlyph composes two other glyphs of the same font.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.msArrayList;
import com.spire.pdf.graphics.PdfStringLayouter;

public class FunctionOperators extends OperatorBase {
    private FontResource font;
    private GlyphOutlineBase glyph;
    private OperandStack valueStack;
    private NumberBuffer numberList;

    /**
     * Token-to-index table read by execute. Its 25 entries line up with switch cases 0 to 24, so
     * the order of entries and cases must change together.
     */
    private static final StringIndex commandTable;
    private PathPainter2 painter;
    private PathCollector pathState;
    /**
     * Final and created once per interpreter, so unlike painter and pathState it survives
     * initializeState.
     */
    private final ResourceHolder state = new ResourceHolder();

    /**
     * Static and shared by every instance; drawGlyph turns a character code into a glyph name
     * through it.
     */
    private static GlyphNameTable sharedCache = new GlyphNameTable();

    static {
        // Filling the cache in the static initializer ensures it is populated before any drawGlyph
        // lookup runs.
        sharedCache.populateDefaults();
        commandTable = new StringIndex(PdfStringLayouter.resolveText(""),
                ExceptionTextPrefix.wrap(""),
                PdfStringLayouter.resolveText(""), ExceptionTextPrefix.wrap(""),
                PdfStringLayouter.resolveText(""), ExceptionTextPrefix.wrap(""),
                PdfStringLayouter.resolveText(""), ExceptionTextPrefix.wrap(""),
                PdfStringLayouter.resolveText(""), ExceptionTextPrefix.wrap(""),
                PdfStringLayouter.resolveText(""), ExceptionTextPrefix.wrap(""),
                PdfStringLayouter.resolveText(""), ExceptionTextPrefix.wrap(""),
                PdfStringLayouter.resolveText(""), ExceptionTextPrefix.wrap(""),
                PdfStringLayouter.resolveText(""), ExceptionTextPrefix.wrap(""),
                PdfStringLayouter.resolveText(""), ExceptionTextPrefix.wrap(""),
                PdfStringLayouter.resolveText(""), ExceptionTextPrefix.wrap(""),
                PdfStringLayouter.resolveText(""), ExceptionTextPrefix.wrap(""),
                PdfStringLayouter.resolveText(""));
    }

    /**
     * Drops six operands without first checking how many the stack holds, unlike the drawing
     * handlers.
     */
    public void popSixOperands() {
        getOperands().popDouble();
        getOperands().popDouble();
        getOperands().popDouble();
        getOperands().popDouble();
        getOperands().popDouble();
        getOperands().popDouble();

    }

    /**
     * Needs one operand; the line goes to a point that PathOps.createPoint builds with the popped
     * value as x and 0 as y.
     */
    public void applyScalarOperator() {
        if (valueStack.hasOne() == true) {
            DoublePoint point = PathOps.createPoint(this, getOperands().popDouble(), 0);
            painter.addLine(point);
        } else {
            getContext().reportError("Wrong operands.");
        }
    }

    /**
     * Pops b and then a, and pushes computeResult(a, b); operands pushed as 10 then 2 give
     * computeResult(10, 2).
     */
    public void applyMathFunction() {
        if (valueStack.hasTwo() == true) {
            double b = getOperands().popDouble();
            double result = MathExtensions.computeResult(getOperands().popDouble(), b);
            getOperands().pushDouble(result);
        } else {
            getContext().reportError("Wrong operands.");
        }
    }

    /**
     * The six operands come off top first, so the one pushed first becomes createCurve's first
     * argument and dy3, pushed last, its last.
     */
    public void drawCharacterGlyph() {
        if (valueStack.hasAtLeast(6) == true) {
            double dy3 = getOperands().popDouble();
            double dx3 = getOperands().popDouble();
            double dy2 = getOperands().popDouble();
            double dx2 = getOperands().popDouble();
            double dy1 = getOperands().popDouble();
            CurveSegment2 curve = PathOps.createCurve(this, getOperands().popDouble(), dy1, dx2, dy2, dx3, dy3);
            painter.addCubic(curve);
        } else {
            getContext().reportError("Wrong operands.");
        }
    }

    public void noOp() {
    }

    /**
     * The first operand pushed sets the sidebearing x and the settings mode point, the second the
     * width vector x, both with y 0. initializeState runs first, so the painter and path collector
     * in use before are replaced.
     */
    public void applyStrokeTransform() {
        if (valueStack.hasTwo() == true) {
            double y2 = getOperands().popDouble();
            double y1 = getOperands().popDouble();
            initializeState();
            getState().getSettings().setMode(new DoublePoint2(y1, 0));
            painter.setSidebearing(y1, 0);
            painter.setWidthVector(y2, 0);

        } else {
            getContext().reportError("Wrong operands.");
        }
    }

    /**
     * Needs one operand; the line goes to the point (0, value), so only y comes from the stack.
     */
    public void applyInverseScale() {
        if (valueStack.hasOne() == true) {
            double v = getOperands().popDouble();
            DoublePoint point = PathOps.createPoint(this, 0, v);
            painter.addLine(point);
        } else {
            getContext().reportError("Wrong operands.");
        }
    }

    /**
     * Passes the two operands to painter.addVerticalHint in the order they were pushed.
     */
    public void swapTwoOperands() {
        if (valueStack.hasTwo() == true) {
            double arg2 = getOperands().popDouble();
            double arg1 = getOperands().popDouble();
            painter.addVerticalHint(arg1, arg2);
        } else {
            getContext().reportError("Wrong operands.");
        }
    }

    /**
     * Needs four operands: (x2, y2) sets the sidebearing and mode point, (x3, y3) the width
     * vector. As in applyStrokeTransform, initializeState replaces the painter before these are
     * set.
     */
    public void drawPolygonSegment() {
        if (valueStack.hasAtLeast(4) == true) {
            double y3 = getOperands().popDouble();
            double x3 = getOperands().popDouble();
            double y2 = getOperands().popDouble();
            double x2 = getOperands().popDouble();
            double y1 = y2;
            initializeState();
            getState().getSettings().setMode(new DoublePoint2(x2, y1));
            painter.setSidebearing(x2, y1);
            painter.setWidthVector(x3, y3);

        } else {
            getContext().reportError("Wrong operands.");
        }
    }

    /**
     * font and glyph must be assigned before initializeState, which reads the font's tables and
     * hands glyph to the new painter; valueStack wraps the same operand stack the handlers pop
     * from.
     */
    public FunctionOperators(OperatorContext context, FontResource font, GlyphOutlineBase run) {
        super(context);
        this.font = font;
        this.glyph = run;
        valueStack = new OperandStack(getOperands());
        initializeState();
    }

    /**
     * Pops and pushes back the same value, so the stack is left as it was; there is no count
     * check.
     */
    public void duplicateTop() {
        double v = getOperands().popDouble();
        getOperands().pushDouble(v);
    }

    /**
     * Only the painter's hints are flushed; pathState is left untouched.
     */
    public void clearPath() {
        painter.flushHints();
    }

    /**
     * Needs one operand. Once pathState has a start point, the value becomes a transform with y 0
     * added through painter.addCurve; on an empty path it starts the path at (value, 0) instead.
     */
    public void applyRotation() {
        if (valueStack.hasOne() == true) {
            double argY = getOperands().popDouble();
            if (pathState.isEmpty() == false) {
                TransformOperator transform = PathOps.createTransform(this, argY, 0);
                painter.addCurve(transform);
            } else
                pathState.start(argY, 0);
        } else {
            getContext().reportError("Wrong operands.");
        }
    }

    /**
     * Needs four operands, which fill the middle of createCurve's six arguments; the first and
     * last are 0.
     */
    public void addCubicSegment() {
        if (valueStack.hasAtLeast(4) == true) {
            double y3 = getOperands().popDouble();
            double x3 = getOperands().popDouble();
            double y2 = getOperands().popDouble();
            double x2 = getOperands().popDouble();
            CurveSegment2 curve = PathOps.createCurve(this, 0, x2, y2, x3, y3, 0);
            painter.addCubic(curve);
        } else {
            getContext().reportError("Wrong operands.");
        }
    }

    /**
     * Like applyRotation with two operands: a transform (x, y) when pathState already has points,
     * otherwise the start point of a new path.
     */
    public void applyTranslation() {
        if (valueStack.hasTwo() == true) {
            double argY = getOperands().popDouble();
            double argX = getOperands().popDouble();
            if (pathState.isEmpty() == false) {
                TransformOperator transform = PathOps.createTransform(this, argX, argY);
                painter.addCurve(transform);
            } else
                pathState.start(argX, argY);

        } else {
            getContext().reportError("Wrong operands.");
        }
    }

    /**
     * Pops a type code and then a count. Type 3 resets hints, 1 closes pathState, 2 does nothing,
     * 0 finishes pathState and hands each of its segments to painter.addCubic, and 12 or 13 move
     * count values from the stack into numberList. With fewer than two operands nothing is popped
     * and no error is reported.
     */
    public void dispatchLevelCommand() {
        if (valueStack.hasTwo() == true) {
            int type = (int) getOperands().popDouble();
            double size = getOperands().popDouble();
            if (type == 3)
                painter.resetHints();
            else if (type == 1)
                pathState.close();
            else if (type == 2) {

            } else if (type == 0) {
                pathState.finish();
                CurveSegment2[] segs = pathState.getSegments();
                for (CurveSegment2 curve : segs)
                    painter.addCubic(curve);

            } else if (type == 12 || type == 13) {
                int i = 0;
                // The count is cast to int: a count of 3 pops three values, 2.7 pops two, and zero
                // or a negative count pops none.
                while (i < (int) size) {
                    numberList.add(getOperands().popDouble());
                    i++;
                }
                if (type == 13) {
                    numberList.clear();
                    painter.paintPoints(numberList.getValues(), numberList.size());
                }
            }

        }
    }

    /**
     * Passes the two operands to painter.moveHorizontal in the order they were pushed.
     */
    public void moveRelative() {
        if (valueStack.hasTwo() == true) {
            double argY = getOperands().popDouble();
            double argX = getOperands().popDouble();
            painter.moveHorizontal(argX, argY);
        } else {
            getContext().reportError("Wrong operands.");
        }
    }

    /**
     * Builds a fresh painter for the outline, a fresh path collector and an empty number buffer.
     */
    private void initializeState() {
        painter = new PathPainter2(glyph);
        pathState = new PathCollector(this);
        numberList = new NumberBuffer();

        // The font file gets a BlueZones table built from the program's blue values, other blues,
        // shift and scale only when it has none, so later calls reuse the table instead of adding
        // another.
        if (font.getFile().getTables().containsTable(BlueZones.class) == false) {
            BlueZones zones = new BlueZones(font.getProgram().getMetrics().getBlueValues(),
                    font.getProgram().getMetrics().getOtherBlues(),
                    font.getProgram().getMetrics().getBlueShift(),
                    font.getProgram().getMetrics().getBlueScale());
            font.getFile().getTables().addTable(zones);
        }
    }

    /**
     * Same effect as popSixOperands: six values dropped with no count check.
     */
    public void discardSixOperands() {
        getOperands().popDouble();
        getOperands().popDouble();
        getOperands().popDouble();
        getOperands().popDouble();
        getOperands().popDouble();
        getOperands().popDouble();
    }

    /**
     * Takes no operands; the clip point is built from this interpreter and queued on the painter
     * as a command.
     */
    public void applyStateChange() {
        ClipOperatorPoint clip = PathOps.createClip(this);
        painter.addCommand(clip);
    }

    // Draws a glyph built from two other glyphs; the active list guards against recursive references.
    public void drawGlyph() {
        // Five operands come off in this order, so sbx is the one pushed first; no count check is
        // made.
        double index2 = getOperands().popDouble();
        double index1 = getOperands().popDouble();
        double asb = getOperands().popDouble();
        double adx = getOperands().popDouble();
        double sbx = getOperands().popDouble();
        // If either code is already active, the whole composite is skipped with no error, although
        // its five operands are already gone.
        if (font.getActiveGlyphs().contains(index2) == false
                && font.getActiveGlyphs().contains(index1) == false) {
            msArrayList.add(font.getActiveGlyphs(), index2);
            msArrayList.add(font.getActiveGlyphs(), index1);
            // The finally block removes both codes even when a lookup throws, so a failed
            // composite does not block later ones.
            try {
                // The code is cast to char, named through sharedCache and looked up in this font;
                // a null outline skips that part.
                CharMapping key = new NamedGlyphId(sharedCache.getGlyph((char) index2));
                GlyphOutlineBase pageRunDefer = font.getGlyph(key);

                CharMapping baseKey = new NamedGlyphId(sharedCache.getGlyph((char) index1));
                GlyphOutlineBase accentRun = font.getGlyph(baseKey);

                // Offsets stay 0 unless the index1 glyph exists; then adjust is this outline's
                // maxY + adx - sbx, e.g. 500 + 20 - 10 = 510, and accentAdjust is maxX + asb.
                double adjust = 0;
                double accentAdjust = 0;
                if (accentRun != null) {
                    adjust = getGlyph().getMaxY() + adx - sbx;
                    accentAdjust = getGlyph().getMaxX() + asb;
                }
                if (pageRunDefer != null) {
                    // Only the index2 glyph is shifted by the offsets; the index1 glyph's elements
                    // are appended as they are.
                    painter.translatePath(pageRunDefer.getElements(), adjust, accentAdjust);
                }
                if (accentRun != null) {
                    painter.appendPath(accentRun.getElements());
                }
            } finally {
                font.getActiveGlyphs().remove(index2);
                font.getActiveGlyphs().remove(index1);
            }
        }
    }

    @Override
    public void execute(String token) {
        // A token whose index matches no case falls through the switch and is ignored.
        switch (commandTable.indexOf(token)) {
            case 0:
                // The loop body returns on its first pass, so case 0 runs swapTwoOperands once,
                // like the other cases.
                while (true) {
                    if (0 == 0) {
                        swapTwoOperands();
                        return;
                    }
                }
            case 1:
                moveRelative();
                break;
            case 2:
                applyShear();
                break;
            case 3:
                applyScale();
                break;
            case 4:
                applyScalarOperator();
                break;
            case 5:
                applyInverseScale();
                break;
            case 6:
                drawCharacterGlyph();
                break;
            case 7:
                applyStateChange();
                break;
            case 8:
                drawCharacterGlyphAlias();
                break;
            case 9:
                noOp();
                break;
            case 10:
                applyStrokeTransform();
                break;
            case 11:
                clearPath();
                break;
            case 12:
                applyTranslation();
                break;
            case 13:
                applyRotation();
                break;
            case 14:
                addCubicSegment();
                break;
            case 15:
                addQuadSegment();
                break;
            case 16:
                noOpTwo();
                break;
            case 17:
                discardSixOperands();
                break;
            case 18:
                popSixOperands();
                break;
            case 19:
                drawGlyph();
                break;
            case 20:
                drawPolygonSegment();
                break;
            case 21:
                applyMathFunction();
                break;
            case 22:
                dispatchLevelCommand();
                break;
            case 23:
                duplicateTop();
                break;
            case 24:
                popTwoOperands();
                break;
        }
    }

    /**
     * Drops two operands with no count check.
     */
    public void popTwoOperands() {
        getOperands().popDouble();
        getOperands().popDouble();
    }

    /**
     * Needs two operands; the line goes to the point whose x is the first pushed and y the second.
     */
    public void applyScale() {
        if (valueStack.hasTwo() == true) {
            double argY = getOperands().popDouble();
            DoublePoint point = PathOps.createPoint(this, getOperands().popDouble(), argY);
            painter.addLine(point);
        } else {
            getContext().reportError("Wrong operands.");
        }
    }

    public void drawCharacterGlyphAlias() {
        // A routine number out of range, negative or not below the routine count, is popped and
        // then ignored.
        int offset = (int) getOperands().popDouble();
        if (offset >= 0 && offset < getRoutineTable().routines.length) {
            // The routine's bytes are copied into tempBuffer and run by executeSubroutine; finally
            // clears tempBuffer so the next call starts empty even if execution throws.
            try {
                byte[] routine = getRoutineTable().routines[offset].getData();
                tempBuffer.addEntry(routine, 0, routine.length);
                executeSubroutine(tempBuffer);
            } finally {
                tempBuffer.clear();
            }

        }
    }

    /**
     * Needs four operands; the one pushed first and y1 fill createCurve's first and third
     * arguments, x2 and y2 its fourth and sixth, and the rest are 0.
     */
    public void addQuadSegment() {
        if (valueStack.hasAtLeast(4) == true) {
            double y2 = getOperands().popDouble();
            double x2 = getOperands().popDouble();
            double y1 = getOperands().popDouble();
            CurveSegment2 curve = PathOps.createCurve(this, getOperands().popDouble(), 0, y1, x2, 0, y2);
            painter.addCubic(curve);
        } else {
            getContext().reportError("Wrong operands.");
        }
    }

    public void noOpTwo() {
    }

    /** The graphics state of the outline: current point (hsbw, sbw, the flex), matrix and path. */
    public ResourceHolder getState() {
        return state;
    }

    public GlyphOutlineBase getGlyph() {
        return glyph;
    }

    /**
     * Needs one operand; the transform (0, value) is added whether or not pathState has a start
     * point, unlike applyRotation and applyTranslation.
     */
    public void applyShear() {
        if (valueStack.hasOne() == true) {
            double x = getOperands().popDouble();
            TransformOperator transform = PathOps.createTransform(this, 0, x);
            painter.addCurve(transform);
        } else {
            getContext().reportError("Wrong operands.");
        }
    }

    /**
     * One buffer reused by every drawCharacterGlyphAlias call on this interpreter; it is emptied
     * after each routine.
     */
    private ByteSource2 tempBuffer = new ByteSource2();

}

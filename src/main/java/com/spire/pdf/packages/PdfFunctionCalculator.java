/*
 * Interprets a stack-based program of named operators that draws glyph outlines. execute turns
 * each operator name into a handler through its position in operatorTable. Each handler pops
 * numbers from the inherited operand stack and either appends relative lines, cubic curves, moves
 * and composite glyphs to pathBuilder, or pushes back an arithmetic, logical or stack-shuffling
 * result. Many path handlers first copy the whole stack into the operands scratch array through
 * countOperands, which empties the stack, and end with a reset. The path, the current point in
 * state, the 32-slot memory, the bitIndex pair counter and textBuffer persist between calls, and
 * initialize must run before any operator.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.msArrayList;

public class PdfFunctionCalculator extends OperatorBase
{
	/**
	 * Shared by every instance and filled once when the class loads; drawCharacterPair uses it to
	 * turn a numeric code into the glyph name it decodes.
	 */
	private static GlyphNameTable glyphNames = new GlyphNameTable();

	/**
	 * Holds the byte run of one subroutine while executeSubroutine runs it; both glyph-show
	 * handlers clear it in a finally block, so each call starts empty even after an exception.
	 */
	private ByteSource2 textBuffer = new ByteSource2();

	private FontProgram2 font;

	/**
	 * Holds 48 names, matching cases 0 to 47 in execute; any index outside that range falls to the
	 * default branch, which does nothing.
	 */
	private static final StringIndex operatorTable;

	private PathPainter2 pathBuilder;
	/**
	 * Counts operand pairs consumed by countPairs, loopPairs, finishBytes and padToBytesAlt; only
	 * initialize sets it back to zero, so the count builds up across calls.
	 */
	private int bitIndex;
	private GraphicsContext activeSubfont;
	/**
	 * Wraps the same operand stack; its isReady, isActive and hasCount checks decide whether a
	 * handler pops anything.
	 */
	private OperandStack stackOps;
	/**
	 * Scratch copy of the stack in bottom-to-top order, filled by countOperands; it starts at 48
	 * slots and is replaced by a larger array when the stack needs more.
	 */
	private double[] operands;
	private GlyphOutlineBase graphicsState;
	private RandomSource2 randomSource;
	/**
	 * Slots for storeMemory and loadMemory; an out-of-range index is dropped on store and reads as
	 * 0 on load.
	 */
	private double[] memory;
	private final ResourceHolder state = new ResourceHolder();

	static {
		glyphNames.populateDefaults();
		// the position of a name in this table is the case number used by execute
		operatorTable = new StringIndex(EncodedStrings.decode(""),
				EncodedText.decode(""), EncodedStrings.decode(""),
				EncodedText.decode(""), EncodedStrings.decode(""),
				EncodedText.decode(""), EncodedStrings.decode(""),
				EncodedText.decode(""), EncodedStrings.decode(""),
				EncodedText.decode(""), EncodedStrings.decode(""),
				EncodedText.decode(""), EncodedStrings.decode(""),
				EncodedText.decode(""), EncodedStrings.decode(""),
				EncodedText.decode(""), EncodedStrings.decode(""),
				EncodedText.decode(""), EncodedStrings.decode(""),
				EncodedText.decode(""), EncodedStrings.decode(""),
				EncodedText.decode(""), EncodedStrings.decode(""), "and",
				EncodedText.decode(""), "not", EncodedStrings.decode(""),
				EncodedText.decode(""), "sub", EncodedStrings.decode(""),
				EncodedText.decode(""), EncodedStrings.decode(""),
				EncodedText.decode(""), EncodedStrings.decode(""),
				EncodedText.decode(""), EncodedStrings.decode(""),
				EncodedText.decode(""), EncodedStrings.decode(""),
				EncodedText.decode(""), EncodedStrings.decode(""),
				EncodedText.decode(""), "index", EncodedStrings.decode(""),
				EncodedText.decode(""), EncodedStrings.decode(""),
				EncodedText.decode(""), EncodedStrings.decode(""),
				EncodedText.decode(""));
	}

	/**
	 * Fields are set before initialize runs, because initialize builds the PathPainter2 from
	 * graphicsState.
	 */
	public PdfFunctionCalculator(OperatorContext interpreterContext, FontProgram2 font, GraphicsContext activeSubfont, GlyphOutlineBase graphicsState)
	{
		super(interpreterContext);
		this.font = font;
		this.activeSubfont = activeSubfont;
		this.graphicsState = graphicsState;
		initialize();
	}

	/**
	 * Pops the last value before the count check, so a failed check still loses it; the reset at
	 * the end runs on both paths.
	 */
	public void emitCurvePair() {
		double value = getOperands().popDouble();
		PdfFunctionCalculator calc;
		if(stackOps.hasCount(10))
        {
			double x1 = 0.0;
			double x2 = 0.0;
			double v3 = getOperands().popDouble();
			double v4 = getOperands().popDouble();
			double v5 = getOperands().popDouble();
			double v6 = getOperands().popDouble();
			double v7 = getOperands().popDouble();
			double v8 = getOperands().popDouble();
			double v9 = getOperands().popDouble();
			double v10 = getOperands().popDouble();
			double v11 = getOperands().popDouble();
			double v12;
            // Sums the x parts and y parts of the ten values. For operands 1 0 1 0 1 0 1 0 1 0 5,
            // the value is 5, v13 is 5 and v14 is 0, so the final point becomes (5, 0).
            double v13 = ((v12 = getOperands().popDouble()) + v10 + v8 + v6 + v4);
            double v14 = (v11 + v9 + v7 + v5 + v3);
			PdfFunctionCalculator calc1;
            // When the x travel is larger, the last value is the final point's x and its y stays
            // 0; otherwise, including a tie, it is the final point's y.
            if (Math.abs(v13) > Math.abs(v14)) {
                x2 = value;
				calc1 = this;
            }
            else {
                x1 = value;
				calc1 = this;
            }

			CurveSegment2 seg = PathOperators.addRelativeCurve(calc1, v12, v11, v10, v9, v8, v7);
			calc = this;
            calc.pathBuilder.addCubic(seg);
			seg = PathOperators.addRelativeCurve(this, v6, v5, v4, v3, x2, x1);
			calc.pathBuilder.addCubic(seg);
        }
        else {

			calc = this;
            calc.getContext().reportError("Wrong operands.");
        }
		calc.getOperands().reset();
    }

	/**
	 * Pops the shift n from the top, then rot. If any check fails, both popped values are simply
	 * dropped and the rest of the stack stays as it was.
	 */
	public void rollOperands() {
		long n = (long)getOperands().popDouble();
		long rot;
        if((rot = (long)getOperands().popDouble()) > 0 && rot < getOperands().size()
				&& n >= -rot && n < getOperands().size()) {
			int count;
			// countOperands has emptied the stack, so everything below is rebuilt by pushes. For
			// count 5 and rot 2, split is 2, and operands[0] and operands[1] go back unchanged.
			long split = (count = countOperands()) - 1 - rot;
			long l = 0;
			long idx = l;
            while(l < split) {
				getOperands().pushDouble(operands[(int)idx]);
				l = idx + 1;
				idx = l;
            }

            // A negative n pushes the run after split+|n| first and then the run from split+1; a
            // positive or zero n pushes the last n+1 values first and then the run between split
            // and them.
            if(n < 0) {
				long l1 = split + (int)Math.abs(n) + 1;
				long idx1 = l1;
                while(l1 < count) {
					getOperands().pushDouble(operands[(int)idx1]);
					l1 = idx1 + 1;
					idx1 = l1;
                }

				long l2 = split + 1;
				idx1 = l2;
                while(l2 < split + (int)Math.abs(n) + 1) {
					getOperands().pushDouble(operands[(int)idx1]);
					l2 = idx1 + 1;
					idx1 = l2;
                }
            }
            else {
				long l1 = count - 1 - n;
				long idx1 = l1;
                while (l1 < count) {
					getOperands().pushDouble(operands[(int)idx1]);
					l1 = idx1 + 1;
					idx1 = l1;
                }

				long l2 = split + 1;
				long idx2 = l2;
                while (l2 < count - 1 - n) {
					getOperands().pushDouble(operands[(int)idx2]);
					l2 = idx2 + 1;
					idx2 = l2;
                }
            }
        }
    }

	/**
	 * Drops operands two at a time while more than one remains, adding one to bitIndex per pair; a
	 * single leftover value sets the advance width.
	 */
	public void padToBytesAlt() {
		PdfFunctionCalculator calc = this;
        while (calc.getOperands().size() > 1) {
			getOperands().popDouble();
			calc = this;
            getOperands().popDouble();
            bitIndex++;
        }

        if (getOperands().size() == 1) {
			moveBy(getOperands().popDouble());
        }

		getOperands().reset();
		// Replaces the stack with the pair count rounded up to whole groups of eight: a bitIndex
		// of 9 gives (9 + 7) >> 3 = 2, and 8 gives 1.
		getOperands().pushDouble(bitIndex + 7 >> 3);
    }

	public void emitCurveTriple() {
		PdfFunctionCalculator calc;
        // Uses seven values a b c d e f g, with g on top: the first curve runs through (a,0),
        // (b,c), (d,0) and the second through (e,0), (f,0), (g,0).
        if (stackOps.hasCount(7)) {
			double x1 = 0.0;
			calc = this;
			double v1 = calc.getOperands().popDouble();
			double x2 = 0.0;
			double v3 = calc.getOperands().popDouble();
			double x4 = 0.0;
			double v5 = calc.getOperands().popDouble();
			double x6 = 0.0;
			double v7 = calc.getOperands().popDouble();
			double v8 = calc.getOperands().popDouble();
			double v9 = calc.getOperands().popDouble();
			double x10 = 0.0;

			CurveSegment2 seg = PathOperators.addRelativeCurve(calc, calc.getOperands().popDouble(), x10, v9, v8, v7, x6);
            calc.pathBuilder.addCubic(seg);
			seg = PathOperators.addRelativeCurve(calc, v5, x4, v3, x2, v1, x1);
            calc.pathBuilder.addCubic(seg);
		}
        else {
			calc = this;
            calc.getContext().reportError("Wrong operands.");
        }

		calc.getOperands().reset();
    }

	/**
	 * Each group of four values gives one curve (x, a), (b, c), (0, d). The x is 0 except in the
	 * first group, which reads it from a leading extra value when the count is not a multiple of
	 * four. With five operands, operands[0] is that x and [1..4] form the group.
	 */
	public void emitCurvesFromArray() {
		int count = countOperands();
		int i1;

		for (int i = i1 = 0; i < count; i = i1) {
			double x1 = 0.0;
			double x3 = 0.0;
			if (i1 == 0 && count % 4 > 0) {
				x1 = operands[i1];
				i1++;
			}
			double a4 = operands[i1++];
			double a5 = operands[i1++];
			double a6 = operands[i1++];
			double a7 = operands[i1++];
			CurveSegment2 seg = PathOperators.addRelativeCurve(this, x1, a4, a5, a6, x3, a7);
			pathBuilder.addCubic(seg);
        }

		getOperands().reset();
    }

	/**
	 * Draws a cubic from each consecutive group of six operands through emitCurveSets(0), then
	 * empties the stack.
	 */
	public void clearOperands() {
		emitCurveSets(0);
		getOperands().reset();
    }

	/**
	 * The top value is the second argument: for a deeper b and top a, MathExtensions.atan2(b, a)
	 * is pushed.
	 */
	public void applyAtan2() {
		if (stackOps.isActive()) {
			double a = getOperands().popDouble();
            double r = MathExtensions.atan2(getOperands().popDouble(), a);
			getOperands().pushDouble(r);
        }
        else {
			getContext().reportError("Wrong operands.");
        }
    }

	/**
	 * Draws lines from the pairs until six values remain, then draws one curve from those six.
	 * With ten operands that gives two lines and one curve; reversing the two calls would consume
	 * the values in the wrong order.
	 */
	public void emitCurveSixPairs() {
		emitCurvesUntil(6);
		emitCurveSets(0);
		getOperands().reset();
    }

	/** The graphics state PathOperators read and change: current point, matrix and path. */
	public ResourceHolder getState() {
		return state;
	}

	public GlyphOutlineBase getGraphicsState() {
		return graphicsState;
	}

	/**
	 * Draws one line per operand, the first along y, then alternating axes.
	 */
	public void emitAlternatingLinesAlt() {
		emitAlternatingLines(false);
		getOperands().reset();
    }

	/**
	 * Puts the current point back at the origin and replaces the path builder, scratch arrays,
	 * memory and pair counter, so a second call discards everything built so far.
	 */
	public void initialize() {
		getState().getSettings().setMode(new DoublePoint2(0.0, 0.0));
        pathBuilder = new PathPainter2(graphicsState);
        operands = new double[48];
        memory = new double[32];
        bitIndex = 0;
        // stackOps must wrap the stack returned by getOperands, because every handler checks
        // stackOps and then pops from that stack.
        stackOps = new OperandStack(getOperands());
    }

	/**
	 * applyClip runs first. Four or more operands make the top four a composite glyph; with five
	 * operands, those four are consumed and the remaining one becomes the advance width. Hints are
	 * flushed last.
	 */
	public void finishPath() {
		applyClip();
        if (getOperands().size() >= 4) {
			drawCharacterPair();
        }
        if (getOperands().size() == 1) {
			moveBy(getOperands().popDouble());
        }
        pathBuilder.flushHints();
    }

	/**
	 * Draws a relative line for each pair until untilOpCount values remain. For eight operands and
	 * untilOpCount 6, one line is drawn from operands[0..1]. The loop below then pushes
	 * operands[2..7] back in their original order; negative indices are skipped when fewer values
	 * exist.
	 */
	public void emitCurvesUntil(int untilOpCount) {
		int count = countOperands();
		int i1;

		for (int i = i1 = 0; i < count - untilOpCount; i = i1) {
			double x1 = operands[i1++];
			double y1 = operands[i1++];

			DoublePoint pt = PathOperators.addRelativePoint(this, x1, y1);
			pathBuilder.addLine(pt);
        }
        if (untilOpCount > 0) {
			int i2;
			for (int i = i2 = untilOpCount; i > 0; i = i2) {
				if (count - i2 >= 0) {
					getOperands().pushDouble(operands[count - i2]);
				}
				i2--;
			}
        }
    }

	/**
	 * Drops the top two values and then further pairs without using them or counting them; a
	 * single leftover value becomes the advance width. With three operands, one pair goes and the
	 * bottom value sets the width.
	 */
	public void collapseStack() {
		if(stackOps.isActive()) {
			PdfFunctionCalculator calc = this;
			getOperands().popDouble();
			getOperands().popDouble();
			double v2 = 0.0;
			double v3 = 0.0;

			while (calc.getOperands().size() >= 2) {
				calc = this;
				v3 = getOperands().popDouble();
				v2 = getOperands().popDouble();
			}
		}

		if (getOperands().size() == 1) {
			moveBy(getOperands().popDouble());
		}

		getOperands().reset();
	}

	/**
	 * Has no guard, so it depends on popDouble's own behaviour when the stack is empty.
	 */
	public void duplicateTop() {
		double a = getOperands().popDouble();
		getOperands().pushDouble(a);
		getOperands().pushDouble(a);
	}

	public void showGlyphFromFont() {
		if(stackOps.isReady()) {
			// The operand is an index shifted by the font's code offset; only the upper bound is
			// checked before the run is looked up.
			int code = (int)getOperands().popDouble() + font.getMetrics().getCodeOffset();
			int a1 = 0, a2 = a1;

			if (code < font.getMetrics().getProgram().getCount()) {
				try {
					int[] a3 = { a1 };
					int[] is = { a2 };
					// findRun returns its two results through the one-element arrays, and those
					// results select the byte range handed to textBuffer.
					font.getMetrics().getProgram().findRun(code, a3, is);
					a1 = a3[0];
					a2 = is[0];
					textBuffer.addEntry(font.getMetrics().getProgram().getData(), a1, a2);
					executeSubroutine(textBuffer);
				} finally {
					textBuffer.clear();
				}
			}
		}
	}

	/**
	 * Like collapseStack, but each discarded pair, including the first, adds one to bitIndex. Five
	 * operands add 2, and the bottom value sets the width.
	 */
	public void countPairs() {
		if (stackOps.isActive()) {
			PdfFunctionCalculator calc = this;
			calc.getOperands().popDouble();
			calc.getOperands().popDouble();
			double a2 = 0.0;
			double a3 = 0.0;
			calc.bitIndex++;

			while (calc.getOperands().size() >= 2) {
				calc = this;
				a2 = calc.getOperands().popDouble();
				a3 = calc.getOperands().popDouble();
				calc.bitIndex++;
			}
		}

		if (getOperands().size() == 1) {
			moveBy(getOperands().popDouble());
		}

		getOperands().reset();
	}

	public void emitCurvesAndClose() {
		emitCurvesByMode(true);
		getOperands().reset();
    }

	/**
	 * The width adds the value to the active subfont's textSpace, for example 500 + 20 = 520, and
	 * always has a zero y component.
	 */
	private void moveBy(double value) {
		double x = activeSubfont.getTextState().textSpace + value;
		pathBuilder.setWidthVector(x, 0.0);
	}

	/**
	 * Names not found in operatorTable reach the default branch and leave the stack untouched.
	 */
	@Override
	public void execute(String commandName) {
		switch (operatorTable.indexOf(commandName)) {
		case 0: {
			collapseStack();
			return;
		}

		case 1: {
			collapseStackAlt();
			return;
		}

		case 2: {
			emitCurveFromZero();
			return;
		}

		case 3: {
			emitAllCurves();
			return;
		}

		case 4: {
			emitAlternatingLinesTrue();
			return;
		}

		case 5: {
			emitAlternatingLinesAlt();
			return;
		}

		case 6: {
			clearOperands();
			return;
		}

		case 7: {
			showGlyphFromSubfont();
			return;
		}

		case 8: {
			noOp();
			return;
		}

		case 9: {
			finishPath();
			return;
		}

		case 10: {
			loopPairs();
			return;
		}

		case 11: {
			finishBytes();
			return;
		}

		case 12: {
			padToBytesAlt();
			return;
		}

		case 13: {
			collapseStackPairs();
			return;
		}

		case 14: {
			emitCurveToZero();
			return;
		}

		case 15: {
			countPairs();
			return;
		}

		case 16: {
			emitCurveSix();
			return;
		}

		case 17: {
			emitCurveSixPairs();
			return;
		}

		case 18: {
			emitCurvesFromArray();
			return;
		}

		case 19: {
			emitCurvesFromArraySwapped();
			return;
		}

		case 20: {
			showGlyphFromFont();
			return;
		}

		case 21: {
			emitCurvesNoHv();
			return;
		}

		case 22: {
			emitCurvesAndClose();
			return;
		}

		case 23: {
			logicalAnd();
			return;
		}

		case 24: {
			logicalOr();
			return;
		}

		case 25: {
			logicalNot();
			return;
		}

		case 26: {
			degreesToRadians();
			return;
		}

		case 27: {
			applyAtan2();
			return;
		}

		case 28: {
			popIntoOperands();
			return;
		}

		case 29: {
			powerOp();
			return;
		}

		case 30: {
			squareRootOp();
			return;
		}

		case 31: {
			equalsOp();
			return;
		}

		case 32: {
			discardTop();
			return;
		}

		case 33: {
			storeMemory();
			return;
		}

		case 34: {
			loadMemory();
			return;
		}

		case 35: {
			selectByCompare();
			return;
		}

		case 36: {
			randomOp();
			return;
		}

		case 37: {
			remainderOp();
			return;
		}

		case 38: {
			unaryMathOp();
			return;
		}

		case 39: {
			duplicateTop();
			return;
		}

		case 40: {
			exchangeTop();
			return;
		}

		case 41: {
			copyStackRange();
			return;
		}

		case 42: {
			rollOperands();
			return;
		}

		case 43: {
			emitCurveTriple();
			return;
		}

		case 44: {
			emitCubicPairs();
			return;
		}

		case 45: {
			emitQuadCurves();
			return;
		}

		case 46: {
			emitCurvePair();
			return;
		}

		case 47: {
			flushOperands();
			return;
		}

		default: {
			return;
		}
		}
	}

	/**
	 * Runs before the move handlers and finishPath, so any clip command PathOperators returns goes
	 * ahead of the next path command; a null return adds nothing.
	 */
	public void applyClip() {
		ClipOperatorPoint clip;
		if ((clip = PathOperators.addClipAtLastTransform(this)) != null) {
			pathBuilder.addCommand(clip);
		}
	}

	public void emitQuadCurves() {
		PdfFunctionCalculator calc;
		// Uses nine values a to i, with i on top: the first curve runs through (a,b), (c,d), (e,0)
		// and the second through (f,0), (g,h), (i,0).
		if (stackOps.hasCount(9)) {
			double x1 = 0.0;
			calc = this;
			double v1 = calc.getOperands().popDouble();
			double v2 = calc.getOperands().popDouble();
			double v3 = calc.getOperands().popDouble();
			double x4 = 0.0;
			double v5 = calc.getOperands().popDouble();
			double x6 = 0.0;
			double v7 = calc.getOperands().popDouble();
			double v8 = calc.getOperands().popDouble();
			double v9 = calc.getOperands().popDouble();
			double v10 = calc.getOperands().popDouble();
			CurveSegment2 seg = PathOperators.addRelativeCurve(calc, calc.getOperands().popDouble(), v10, v9, v8, v7, x6);
			calc.pathBuilder.addCubic(seg);
			seg = PathOperators.addRelativeCurve(calc, v5, x4, v3, v2, v1, x1);
			calc.pathBuilder.addCubic(seg);
		}
		else {
			calc = this;
			calc.getContext().reportError("Wrong operands.");
		}

		calc.getOperands().reset();
	}

	/**
	 * Pops the index and then the value even when the index is out of range, so a bad index still
	 * consumes both. If the check fails, nothing is popped and no error is reported.
	 */
	public void storeMemory() {
		if(stackOps.isReady()) {
			int index = (int)getOperands().popDouble();
			double value = getOperands().popDouble();
			if (index >= 0 && index < memory.length) {
				memory[index] = value;
			}
		}
	}

	/**
	 * isDx picks the first axis, and each operand flips it. For 10 20 30 with isDx true, the lines
	 * are (10,0), (0,20) and (30,0).
	 */
	private void emitAlternatingLines(boolean isDx) {
		int count = countOperands();
		int i1;

		for (int i = i1 = 0; i < count; i = i1) {
			double v;
			DoublePoint pt;
			PdfFunctionCalculator calc;
			v = operands[i1++];
			if (isDx) {
				calc = this;
				pt = PathOperators.addRelativePoint(calc, v, 0.0);
			}
			else {
				calc = this;
				pt = PathOperators.addRelativePoint(calc, 0.0, v);
			}
			calc.pathBuilder.addLine(pt);
			isDx = !isDx;
		}
	}

	public void emitCurvesByMode(boolean isHV) {
		// With exactly six operands, the deepest is dropped and the other five are pushed back in
		// reverse order: 1 2 3 4 5 6 becomes 6 5 4 3 2.
		if (getOperands().size() == 6) {
			double[] a = new double[5];
			int i1;

			for (int i = i1 = 0; i < a.length; i = i1) {
				int i2 = i1;
				double v = getOperands().popDouble();
				i1++;
				a[i2] = v;
			}

			getOperands().popDouble();
			double[] ds = a;
			int n = ds.length;

			for (int i = i1 = 0; i < n; i = i1) {
				double v4 = ds[i1++];
				getOperands().pushDouble(v4);
			}
		}

		int count = countOperands();
		int i1 = 0;
		int i = i1;

		while (i < count) {
			double x1;
			double x2;
			double x3;
			double x4;
			double x5;
			double x6;
			PdfFunctionCalculator calc;
			// i1/4 is the group number, so orientation alternates per group of four. isHV true
			// starts the first curve horizontally, as (x,0); false starts it vertically, as (0,y).
			if(isHV ? i1 / 4 % 2 != 0 : i1 / 4 % 2 == 0) {
				x1 = 0.0;
				x2 = 0.0;
				x3 = operands[i1++];
				x4 = operands[i1++];
				x5 = operands[i1++];
				x6 = operands[i1++];
				// A single value left after a vertical-start group is that curve's final y.
				if (i1 == count - 1 && count % 4 > 0) {
					calc = this;
					x2 = calc.operands[i1];
					i1++;
				}
				else {
					calc = this;
				}
			}
			else {
				x3 = 0.0;
				x6 = 0.0;
				x1 = operands[i1++];
				x4 = operands[i1++];
				x5 = operands[i1++];
				x2 = operands[i1++];
				// A single value left after a horizontal-start group is that curve's final x.
				if (i1 == count - 1 && count % 4 > 0) {
					x6 = operands[i1];
					i1++;
				}
				calc = this;
			}

			CurveSegment2 seg = PathOperators.addRelativeCurve(calc, x1, x3, x4, x5, x6, x2);
			i = i1;
			pathBuilder.addCubic(seg);
		}
	}

	public void logicalNot() {
		if (stackOps.isReady()) {
			// Any nonzero value, NaN included, pushes 0; exactly zero pushes 1.
			if (getOperands().popDouble() != 0.0) {
				getOperands().pushDouble(0.0);
			}
			else {
				getOperands().pushDouble(1.0);
			}
		}
		else {
			getContext().reportError("Wrong operands.");
		}
	}

	public void drawCharacterPair() {
		// Pops, from the top: the accent code, the base code, then the y and x offsets for the
		// accent.
		int accentCode = (int)getOperands().popDouble();
		int baseCode = (int)getOperands().popDouble();
		double offsetY = getOperands().popDouble();
		double offsetX = getOperands().popDouble();
		// skipped when either code is already being drawn
		if (!font.getPendingCodes().contains(accentCode)
				&& !font.getPendingCodes().contains(baseCode)) {
			// Both codes are marked pending before decoding, so a nested decode that reaches this
			// handler again with either code skips the guarded block; the finally block unmarks
			// them even if decoding throws.
			msArrayList.add(font.getPendingCodes(), Integer.valueOf(accentCode));
			msArrayList.add(font.getPendingCodes(), Integer.valueOf(baseCode));
			try {
				CharMapping accentKey = new NamedGlyphId(glyphNames.getGlyph(accentCode));
				GlyphOutlineBase accent = font.decodeWith(accentKey);
				CharMapping baseKey = new NamedGlyphId(glyphNames.getGlyph(baseCode));
				GlyphOutlineBase base = font.decodeWith(baseKey);
				double x = 0.0;
				double y = 0.0;
				// The offset is applied only when the base glyph decodes; otherwise the accent is
				// placed at (0,0). The accent is translated, while the base is appended as
				// decoded.
				if (base != null) {
					x = getGraphicsState().getOffsetX() + offsetX;
					y = getGraphicsState().getOffsetY() + offsetY;
				}
				if (accent != null) {
					pathBuilder.translatePath(accent.getElements(), x, y);
				}
				if (base != null) {
					pathBuilder.appendPath(base.getElements());
				}
			} finally {
				font.getPendingCodes().removeItem(accentCode);
				font.getPendingCodes().removeItem(baseCode);
			}
		}
	}

	/**
	 * Consumes nothing, so all operands stay on the stack for the next operator.
	 */
	public void noOp() {
	}

	public void emitCurvesNoHv() {
		emitCurvesByMode(false);
		getOperands().reset();
	}

	public void popIntoOperands() {
		if(stackOps.isActive()) {
			double a = getOperands().popDouble();
			// Pushes MathExtensions.min of the deeper value and the top value, replacing both.
			double r = MathExtensions.min(getOperands().popDouble(), a);
			getOperands().pushDouble(r);
		}
		else {
			getContext().reportError("Wrong operands.");
		}
	}

	/**
	 * Same steps as countPairs: each discarded pair adds one to bitIndex, and a single leftover
	 * sets the width.
	 */
	public void loopPairs() {
		if (stackOps.isActive()) {
			PdfFunctionCalculator calc = this;
			calc.getOperands().popDouble();
			calc.getOperands().popDouble();
			double a2 = 0.0;
			double a3 = 0.0;
			calc.bitIndex++;

			while(calc.getOperands().size() >= 2) {
				calc = this;
				a2 = calc.getOperands().popDouble();
				a3 = calc.getOperands().popDouble();
				calc.bitIndex++;
			}
		}

		if (getOperands().size() == 1) {
			moveBy(getOperands().popDouble());
		}

		getOperands().reset();
	}

	/**
	 * Draws curves from groups of six until two values remain, then one line from those two; eight
	 * operands give one curve and one line.
	 */
	public void emitCurveSix() {
		emitCurveSets(2);
		emitCurvesUntil(0);
		getOperands().reset();
	}

	public void logicalOr() {
		if(stackOps.isActive()) {
			double a = getOperands().popDouble();

			// Pushes 0 only when both values are exactly zero, otherwise 1.
			if (getOperands().popDouble() == 0.0 && a == 0.0) {
				getOperands().pushDouble(0.0);
			}
			else {
				getOperands().pushDouble(1.0);
			}
		}
		else {
			getContext().reportError("Wrong operands.");
		}
	}

	/**
	 * A relative move by (deeper, top). A value left below the pair sets the width first, and the
	 * stack is reset on both paths.
	 */
	public void collapseStackPairs() {
		applyClip();
		PdfFunctionCalculator calc;
		if (stackOps.isActive()) {
			double a = getOperands().popDouble();
			double a1 = getOperands().popDouble();
			if (getOperands().size() == 1) {
				moveBy(getOperands().popDouble());
			}
			calc = this;
			TransformOperator op = PathOperators.addRelativeTransform(this, a1, a);
            pathBuilder.addCurve(op);
        }
        else {
			calc = this;
            calc.getContext().reportError("Wrong operands.");
        }

		calc.getOperands().reset();
	}

	/**
	 * Swaps the top two values with no guard.
	 */
	public void exchangeTop() {
		double a = getOperands().popDouble();
		double a1 = getOperands().popDouble();
		getOperands().pushDouble(a);
		getOperands().pushDouble(a1);
	}

	/**
	 * Draws one relative line from every pair of operands.
	 */
	public void emitAllCurves() {
		emitCurvesUntil(0);
		getOperands().reset();
	}

	/**
	 * Same steps as collapseStack: pairs are dropped without touching bitIndex.
	 */
	public void collapseStackAlt() {
		if (stackOps.isActive()) {
			PdfFunctionCalculator calc = this;
			getOperands().popDouble();
			getOperands().popDouble();
			double a2 = 0.0;
			double a3 = 0.0;

			while (calc.getOperands().size() >= 2) {
				calc = this;
				a3 = getOperands().popDouble();
				a2 = getOperands().popDouble();
			}
		}

		if (getOperands().size() == 1) {
			moveBy(getOperands().popDouble());
		}

		getOperands().reset();
	}

	public void flushOperands() {
		getOperands().reset();
	}

	public void squareRootOp() {
		if (stackOps.isReady()) {
			double a = MathExtensions.sqrt(getOperands().popDouble());
			getOperands().pushDouble(a);
		}
		else {
			getContext().reportError("Wrong operands.");
		}
	}

	/**
	 * The source is created on first use. Zero draws are repeated, so the pushed value is never 0.
	 */
	public void randomOp() {
		if (randomSource == null) {
			randomSource = new RandomSource2();
		}

		double d = 0.0;
		double a = d;
		while (d == 0.0) {
			d = randomSource.nextDouble();
			a = d;
		}
		getOperands().pushDouble(a);
	}

	/**
	 * A relative move along x only; a value left below it sets the width.
	 */
	public void emitCurveToZero() {
		applyClip();
		PdfFunctionCalculator calc;
		if(stackOps.isReady()) {
			double  a = getOperands().popDouble();
			if(getOperands().size() == 1) {
				moveBy(getOperands().popDouble());
			}
			calc = this;
			TransformOperator op = PathOperators.addRelativeTransform(this, a, 0.0);
            pathBuilder.addCurve(op);
        }
        else {
			calc = this;
            calc.getContext().reportError("Wrong operands.");
        }

		calc.getOperands().reset();
    }

	public void remainderOp() {
		if (stackOps.isActive()) {
			double a = getOperands().popDouble();
			// Pushes MathExtensions.remainder with the deeper value as dividend and the top as
			// divisor.
			double r = MathExtensions.remainder(getOperands().popDouble(), a);
			getOperands().pushDouble(r);
		}
		else {
			getContext().reportError("Wrong operands.");
		}
	}

	public void degreesToRadians() {
		if (stackOps.isReady()) {
			double a = getOperands().popDouble();
			getOperands().pushDouble(Math.toRadians(a));
		}
		else {
			getContext().reportError("Wrong operands.");
		}
	}

	/**
	 * Pushes the deepest value when the third is at most the top, otherwise the second. For 7 9 3
	 * 5, 3 <= 5, so 7 is pushed.
	 */
	public void selectByCompare() {
		if (stackOps.hasCount(4)) {
			double a = getOperands().popDouble();
			double a1 = getOperands().popDouble();
			double a2 = getOperands().popDouble();
			double a3 = getOperands().popDouble();
			if (a1 <= a) {
				getOperands().pushDouble(a3);
			}
			else {
				getOperands().pushDouble(a2);
			}
		}
		else {
			getContext().reportError("Wrong operands.");
		}
	}

	/**
	 * A relative move along y only, with the same width handling as emitCurveToZero.
	 */
	public void emitCurveFromZero() {
		applyClip();
		PdfFunctionCalculator calc;
		if(stackOps.isReady()) {
			double a = getOperands().popDouble();
			if (getOperands().size() == 1) {
				moveBy(getOperands().popDouble());
			}
			calc = this;
			TransformOperator op = PathOperators.addRelativeTransform(this, 0.0, a);
			pathBuilder.addCurve(op);
        }
        else {
			calc = this;
            calc.getContext().reportError("Wrong operands.");
        }

		calc.getOperands().reset();
    }

	public void emitCubicPairs() {
		PdfFunctionCalculator calc;
		// Needs thirteen values; the top one is discarded, and the deeper twelve form two curves
		// of three points each, in stack order.
		if(stackOps.hasCount(13))
        {
			calc = this;
			calc.getOperands().popDouble();
			double v1 = calc.getOperands().popDouble();
			double v2 = calc.getOperands().popDouble();
			double v3 = calc.getOperands().popDouble();
			double v4 = calc.getOperands().popDouble();
			double v5 = calc.getOperands().popDouble();
			double v6 = calc.getOperands().popDouble();
			double v7 = calc.getOperands().popDouble();
			double v8 = calc.getOperands().popDouble();
			double v9 = calc.getOperands().popDouble();
			double v10 = calc.getOperands().popDouble();
			double v11 = calc.getOperands().popDouble();
			CurveSegment2 seg = PathOperators.addRelativeCurve(calc, calc.getOperands().popDouble(), v11, v10, v9, v8, v7);
			calc.pathBuilder.addCubic(seg);
			seg = PathOperators.addRelativeCurve(calc, v6, v5, v4, v3, v2, v1);
			calc.pathBuilder.addCubic(seg);
		}
		else {
			calc = this;
			calc.getContext().reportError("Wrong operands.");
		}

		calc.getOperands().reset();
	}

	public void logicalAnd() {
		if(stackOps.isActive()) {
			double a = getOperands().popDouble();

			// Pushes 1 only when both values are nonzero.
			if (getOperands().popDouble() != 0.0 && a != 0.0) {
				getOperands().pushDouble(1.0);
			}
			else {
				getOperands().pushDouble(0.0);
			}

		}
		else {
			getContext().reportError("Wrong operands.");
		}
	}

	/**
	 * Each group of six makes one curve; groups are read until untilOpCount values remain. For
	 * count 14 and untilOpCount 2, two curves are drawn and then operands[12] and operands[13] are
	 * pushed back in order.
	 */
	public void emitCurveSets(int untilOpCount) {
		int count = countOperands();
		int i1;

		for (int i = i1 = 0; i < count - untilOpCount; i = i1) {
			double x1 = operands[i1++];
			double y1 = operands[i1++];
			double x2 = operands[i1++];
			double y2 = operands[i1++];
			double x3 = operands[i1++];
			double y3 = operands[i1++];
			CurveSegment2 seg = PathOperators.addRelativeCurve(this, x1, y1, x2, y2, x3, y3);
            pathBuilder.addCubic(seg);
        }

        if (untilOpCount > 0) {
			int i2;
			for (int i = i2 = untilOpCount; i > 0; i = i2) {
				if (count - i2 >= 0) {
					getOperands().pushDouble(operands[count - i2]);
				}
				i2--;
			}
        }
	}

	/**
	 * Mirror of emitCurvesFromArray: each group gives (a, y), (b, c), (d, 0), where the first
	 * group's y comes from a leading extra value.
	 */
	public void emitCurvesFromArraySwapped() {
		int count = countOperands();
		int i1;

		for (int i = i1 = 0; i < count; i = i1) {
			double x1 = 0.0;
			double x3 = 0.0;
			if (i1 == 0 && count % 4 > 0) {
				x1 = operands[i1];
				i1++;
			}
			double a4 = operands[i1++];
			double a5 = operands[i1++];
			double a6 = operands[i1++];
			double a7 = operands[i1++];
			CurveSegment2 seg = PathOperators.addRelativeCurve(this, a4, x1, a5, a6, a7, x3);
			pathBuilder.addCubic(seg);
		}

		getOperands().reset();
	}

	/**
	 * Returns the stack depth and leaves the stack empty, so callers must rebuild it or reset.
	 */
	private int countOperands() {
		PdfFunctionCalculator calc = this;
		int count = calc.getOperands().size();
		// room for the operators that read a full group past the last operand
		if (count + 6 > operands.length) {
			operands = new double[count + 6];
		}

		// Each popped value goes to its own depth position, so the stack 1 2 3 becomes operands
		// [1,2,3] with the deepest value at index 0.
		while (calc.getOperands().size() > 0) {
			double[] ops = operands;
			int i = getOperands().size() - 1;
			calc = this;
            ops[i] = getOperands().popDouble();
        }

		return count;
	}

	/**
	 * Draws one line per operand, the first along x, then alternating axes.
	 */
	public void emitAlternatingLinesTrue() {
		emitAlternatingLines(true);
		getOperands().reset();
	}

	/**
	 * If the check fails, the index is not popped and nothing is pushed.
	 */
	public void loadMemory() {
		if (stackOps.isReady()) {
			int index = (int)getOperands().popDouble();
			if (index >= 0 && index < memory.length) {
				getOperands().pushDouble(memory[index]);
			}
			else {
				getOperands().pushDouble(0.0);
			}
		}
	}

	public void showGlyphFromSubfont() {
		if (stackOps.isReady()) {
			// Same lookup as showGlyphFromFont, but it uses the active subfont's code offset and
			// program.
			int code = (int)getOperands().popDouble() + activeSubfont.getCodeOffset();
			int a1 = 0, a2 = a1;

			if (code < activeSubfont.getProgram().getCount()) {
				try {
					int[] a3 = { a1 };
					int[] is = { a2 };
					activeSubfont.getProgram().findRun(code, a3, is);
					a1 = a3[0];
					a2 = is[0];
					textBuffer.addEntry(activeSubfont.getProgram().getData(), a1, a2);
					executeSubroutine(textBuffer);
				} finally {
					textBuffer.clear();
				}
			}
		}
	}

	/**
	 * Pops a depth index; if it is in range, the remaining stack is pushed back unchanged,
	 * followed by a copy of the value at that depth, where 0 is the top.
	 */
	public void copyStackRange() {
		long a;
		if ((a = (long)getOperands().popDouble()) < getOperands().size() && a >= 0) {
			int a1 = countOperands();
			// Turns depth into an array index: for 10 20 30 with depth 1, the index is 3 - 1 - 1 =
			// 1, so the stack becomes 10 20 30 20.
			double a2 = operands[(int)(a1 - 1 - a)];
			double[] a3 = operands;
			int a5;
			for (int i = a5 = 0; i < a1; i = a5) {
				double a6 = a3[a5++];
				getOperands().pushDouble(a6);
			}
			getOperands().pushDouble(a2);
		}
		else {
			// An out-of-range index has already been popped, so it is replaced by 0.
			getOperands().pushDouble(0.0);
		}
	}

	/**
	 * Same steps as padToBytesAlt: pairs add to bitIndex, a single leftover sets the width, and
	 * the rounded byte count is left on the stack.
	 */
	public void finishBytes() {
		PdfFunctionCalculator calc = this;

		while (calc.getOperands().size() > 1) {
			getOperands().popDouble();
			calc = this;
            getOperands().popDouble();
            bitIndex++;
        }

        if (getOperands().size() == 1) {
			moveBy(getOperands().popDouble());
        }

		getOperands().reset();
		getOperands().pushDouble(bitIndex + 7 >> 3);
	}

	public void equalsOp() {
		if(stackOps.isActive()) {
			double a = getOperands().popDouble();
			// Uses exact double equality, so values differing in the last bit push 0.
			if (getOperands().popDouble() == a) {
				getOperands().pushDouble(1.0);
			}
			else {
				getOperands().pushDouble(0.0);
			}
		}
		else {
			getContext().reportError("Wrong operands.");
		}
	}

	public void powerOp() {
		if(stackOps.isActive()) {
			double a = getOperands().popDouble();
			// Raises the deeper value to the power of the top value.
			double r = MathExtensions.pow(getOperands().popDouble(), a);
			getOperands().pushDouble(r);
		}
		else {
			getContext().reportError("Wrong operands.");
		}
	}

	public void unaryMathOp() {
		if (stackOps.isReady()) {
			// Replaces the top value with MathExtensions.roundDouble of it.
			double a = MathExtensions.roundDouble(getOperands().popDouble());
			getOperands().pushDouble(a);
		}
		else {
			getContext().reportError("Wrong operands.");
		}
	}

	/**
	 * Drops the top value without a guard.
	 */
	public void discardTop() {
		getOperands().popDouble();
	}
}

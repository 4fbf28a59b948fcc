/*
 * Keeps a stack of PdfTransformStep states, where each pushed state is derived from the current
 * top and a FlippableRect. All readers use the top, or a new default step when the stack is empty.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Stack;

public class TransformStack {
	private Stack stack;

	public TransformStack() {
		this.stack = new Stack();
	}

	public PdfTransformStep currentState() {
		if (this.stack.size() == 0) {
			// A new step is returned on each call and is not pushed, so changes to it are not
			// kept.
			return new PdfTransformStep();
		}
		return (PdfTransformStep) this.stack.peek();
	}

	/**
	 * The accumulated state of the open groups, summarising their scales.
	 */
	public PdfTransformStep getSummary() {
		return this.currentState();
	}

	public ShapeTransformPair correctedBounds(float correctingXScale, float correctingYScale) {
		PdfTransformStep currentState = this.currentState();
		LayoutPolicy transform = currentState.buildMatrix(correctingXScale, correctingYScale);
		LayoutPolicy inv = currentState.computeInverseOffset();
		return new ShapeTransformPair(transform, inv);
	}

	public void pushTransform(FlippableRect transform) {
		PdfTransformStep inner = this.currentState();
		PdfTransformStep result = inner.deriveStage(transform);
		this.stack.push(result);
	}

	/**
	 * Popping an empty stack does nothing instead of throwing.
	 */
	public void popTransform() {
		if (this.stack.size() > 0) {
			this.stack.pop();
		}
	}
}

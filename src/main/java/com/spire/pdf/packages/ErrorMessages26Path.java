package com.spire.pdf.packages;

/**
 * The options of the path interpreter's graphics state (ConfigHolder3): the path built so far, as
 * the operators the path helpers (PathOperators) add in device space, in the order they were added.
 */
public class ErrorMessages26Path {

	/**
	 * One list for the instance's life. getPath hands out this live list, so added operators are
	 * seen by every holder of it.
	 */
	private final Operators path = new Operators();

	public Operators getPath() {
		return path;
	}

	/**
	 * The path's operators (DoublePoint, TransformOperator, CurveSegment2, ClipOperatorPoint).
	 */
	public static class Operators {

		private final java.util.ArrayList<Object> operators = new java.util.ArrayList<Object>();

		public void addOperator(Object operator) {
			operators.add(operator);
		}

		public Object getOperator(int index) {
			// An index outside 0 to size() - 1 throws IndexOutOfBoundsException.
			return operators.get(index);
		}

		public int size() {
			return operators.size();
		}
	}
}

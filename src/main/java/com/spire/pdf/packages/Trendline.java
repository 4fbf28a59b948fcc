/*
 * Fits a trend curve to a chart series and exposes it as sampled points, computed lazily on the
 * first call to getTrendPoints, getDisplaySeries or getCurveData. computeCurve first fills
 * curveData with x positions (the series' own values plus any forecast extension). It then fits
 * coefficients for the chosen trend type by least squares on points that may be log-transformed.
 * buildCurve evaluates that fit at each x and at each midpoint, filling displaySeries and
 * trendPoints in step; moving average instead reuses the series data. No setter clears the three
 * cached results, so settings changed after the first read do not alter them.
 */
package com.spire.pdf.packages;

/**
 * 
 * Represents a trend line on a chart.
 *
 */
public class Trendline {

	/**
	 * Source of the fitted data: its values supply x positions and its bubble sizes supply y
	 * values in extractPoints.
	 */
	private ChartSeries series;
	private String label;
	/**
	 * Y-axis output of the fit, one entry per point in trendPoints; for moving average it is the
	 * series' own bubble-size collection.
	 */
	private PageCollection displaySeries;
	/**
	 * X positions the curve is evaluated at; also the field getDisplaySeries and getCurveData test
	 * to decide whether computeCurve has run.
	 */
	private PageCollection curveData;
	/**
	 * Evaluated (x, y) pairs, in the same order as the displaySeries entries.
	 */
	private ObjectList trendPoints;
	private int trendType;
	private double forecastForward;
	private double forecastBackward;
	private int polynomialOrder = 2;
	private BrushHandle formatOptions;
	private boolean forceIntercept;
	private double intercept;
	private int sampleCount = 2;
	private TrendlineLabel style;
	private boolean displayEquation;

	/**
	 * 
	 * Initializes a new instance of the Trendline class.
	 * 
	 */
	public Trendline() {
		// NaN means no forced intercept: fitWithIntercept returns the unconstrained fit for it,
		// while exactly zero makes the exponential curve evaluate to 0 everywhere.
		intercept = Double.NaN;
	}

	/**
	 * Returns 1 when the values collection has no page tree, otherwise the tree's count;
	 * initializeCurve treats 1 and 3 as the case for plain copying.
	 */
	private int countSeriesValues() {
		if (series.getValues().getPageTree() == null) {
			return 1;
		}

		return series.getValues().getPageTree().getCount();
	}

	/**
	 * Pairs each value page (x) with the bubble-size page (y) at the same index, dropping indexes
	 * where either is null. An empty x is replaced by its 1-based position, so an empty first
	 * value gives x = 1.
	 */
	private static ObjectList extractPoints(ChartSeries source) {
		ObjectList sourcePoints = new ObjectList();
		for (int index = 0; index < source.computePointCount(); ++index) {
			Column xValue = source.getValues().getPage(index);
			Column yValue = source.getBubbleSizes().getPage(index);
			if (xValue != null && yValue != null) {
				FloatPoint point;
				if (xValue.isEmpty()) {
					point = new FloatPoint((float)(index + 1), yValue.getWidth());
				} else {
					point = new FloatPoint(xValue.getWidth(), yValue.getWidth());
				}
				sourcePoints.add(point);
			}
		}
		return sourcePoints;
	}

	private void computeCurve() {
		// Must run first: every fit reads curveData for its x positions, and the moving-average
		// branch then overwrites it with the series' values.
		initializeCurve();
		switch (getTrendType()) {
		case 1: // linear
		// Linear and polynomial share one fit; fitPolynomial forces degree 1 for type 1.
		case 4: // polynomial
			fitPolynomial();
			break;
		case 0: // exponential
			fitExponential();
			break;
		case 2: // logarithmic
			fitLogarithmic();
			break;
		case 5: // power
			fitPower();
			break;
		case 3: // moving average
			loadSeriesData();
			break;
		default: 
			throw new IllegalArgumentException(DecoderBase.xorDecode(""));
		}
	}

	/**
	 * Computes y at xValue from a column of fitted coefficients, row 0 being the constant term;
	 * degree is used only by the polynomial branch, which needs degree + 1 rows.
	 */
	private float evaluateCurve(float xValue, double[][] coefficients, int degree) {
		switch (getTrendType()) {
		case 1: 
		case 4: {
			// polynomial or linear
			float result = 0.0f;
			// Sums c[i] * x^i for i = 0..degree, e.g. coefficients 1 and 2 with degree 1 give 1 +
			// 2x, so 7 at x = 3.
			for (int i = 0; i < degree + 1; ++i) {
				double x = Math.pow(xValue, i);
				double y = coefficients[i][0];
				result += (float)(y * x);
			}
			return result;
		}
	
		case 0: {
			// exponential
			double a0 = MathUtil3.isZero(getIntercept()) ? 0.0 : Math.exp(coefficients[0][0]);
			double a1 = MathUtil3.isZero(getIntercept()) ? 0.0 : coefficients[1][0];
			return (float)(a0 * Math.exp(a1 * xValue));
		}
	
		case 2: {
			// logarithmic
			double a = coefficients[1][0];
			double b = coefficients[0][0];
			// ln 0 is undefined, so x = 0 falls back to 0.9 times the constant term instead of
			// a*ln(x) + b.
			if (MathUtil3.isZero(xValue)) {
				return (float)b * 0.9f;
			} else {
				return (float)(a * Math.log(xValue) + b);
			}
		}
	
		case 5: {
			// power
			double a = Math.exp(coefficients[0][0]);
			double b = coefficients[1][0];
			if (MathUtil3.isZero(xValue)) {
				return (float)a * 1.2f;
			} else {
				return (float)(a * Math.pow(xValue, b));
			}
		}
	
		default:
			throw new IllegalArgumentException(ErrorMessages22.getMessage(""));
		}
	}

	private void appendCurvePoint(float xValue, double[][] coefficients, int degree) {
		float yValue = evaluateCurve(xValue, coefficients, degree);
		// The new entry's index is the trendPoints size before the add, keeping displaySeries
		// indexes and trendPoints positions equal.
		displaySeries.getPageTree().add(new TextColumn(trendPoints.size(), yValue, null));
		trendPoints.add(new FloatPoint(xValue, yValue));
	}

	private static double[][] identityMatrix(int size) {
		// Start of the inverse that invertMatrix transforms alongside the input during
		// elimination.
		double[][] matrix = newMatrix(size, size);
		for (int i = 0; i < size; ++i) {
			matrix[i][i] = 1.0;
		}
		return matrix;
	}

	private void initializeCurve() {
		curveData = new PageCollection();
		// The new tree is sized from countSeriesValues, and the builders below append their x
		// positions to it.
		curveData.setPageTreeOverride(new PageTreeNode(countSeriesValues(), false));
		if (countSeriesValues() == 1 || countSeriesValues() == 3) {
			generateLinearSeries();
		}
		else if (series.getValues().getPage(0).isEmpty()) {
			buildLabeledCurve();
		} else {
			buildBoundedCurve();
		}
	}

	private void buildLabeledCurve() {
		if (!((TextColumn)series.getValues().getPage(0)).isEmpty()) 
			throw new IllegalArgumentException(ErrorMessages22.getMessage(""));

		String fmtString = ((TextColumn)series.getValues().getPage(0)).getFormatCode();
		double minWidth = Double.MAX_VALUE;
		double maxWidth = -Double.MAX_VALUE;
		for (int i = 0; i < series.computePointCount(); ++i) {
			Column pt = series.getValues().getPage(i).copy();
			curveData.getPageTree().add(pt);
			minWidth = Math.min(minWidth, pt.getWidth());
			maxWidth = Math.max(maxWidth, pt.getWidth());
		}
		// Extends the point count by the rounded forward forecast; the loop below fills the added
		// slots.
		curveData.getPageTree().setPointCount(series.computePointCount() + MathUtil3.toRoundedInt(getForecastForward()));
		// Each forecast point advances by the average spacing, e.g. widths 1 to 4 over 4 points
		// give step 0.75, so a forecast of 2 appends 4.75 and 5.5 when the tree's count then
		// reaches 6.
		double step = (maxWidth - minWidth) / (double)series.computePointCount();
		for (int i = series.computePointCount(); i < curveData.getPageTree().getCount(); ++i) {
			maxWidth += step;
			curveData.getPageTree().add(new TextColumn(i, maxWidth, fmtString));
		}
	}

	private void buildBoundedCurve() {
		// Fills curveData in three runs: backward forecast categories from min up to the first
		// real category, then the series' own values, then forward categories from the last real
		// category to max.
		double minCategory = Double.MAX_VALUE;
		double maxCategory = -Double.MAX_VALUE;
		for (int i = 0; i < series.computePointCount(); ++i) {
			Column category = series.getValues().getPage(i);
			if (category != null) {
				minCategory = Math.min(minCategory, category.getWidth());
				maxCategory = Math.max(maxCategory, category.getWidth());
			}
		}
		// Step is the category span divided by the point count, e.g. categories 2 to 10 over 4
		// points give 2.
		double step = (maxCategory - minCategory) / (double)series.computePointCount();
		double min = minCategory - getForecastBackward();
		double max = maxCategory + getForecastForward();
		// power and logarithmic curves cannot start below zero
		if (((getTrendType() == 5) || (getTrendType() == 2)) && min < 0) {
			// The shift keeps the span width: min = -2 with max = 8 becomes 0 to 10.
			max += Math.abs(min);
			min = 0.0;
		}
		int index = 0;
		for (double cat = min; cat < minCategory; cat += step) {
			curveData.getPageTree().add(new CategoryPoint(index++, (float)cat));
		}
		for (int i = 0; i < series.computePointCount(); ++i) {
			TextColumn valAtCat = (TextColumn)series.getValues().getPage(i);
			if (valAtCat != null) {
				curveData.getPageTree().add(new TextColumn(index++, valAtCat.getValue(), valAtCat.getFormatCode()));
			}
		}
		// Starts at maxCategory itself and also takes a category equal to max when a forward
		// forecast is set, so the endpoint survives floating-point stepping.
		for (double cat = maxCategory; cat < max || !MathUtil3.isZero(getForecastForward()) && MathUtil3.isEqual(cat, max); cat += step) {
			curveData.getPageTree().add(new CategoryPoint(index++, (float)cat));
		}
		// Point count becomes the number of entries actually added, which differs from the series'
		// count when null values are skipped or forecasts add categories.
		curveData.getPageTree().setPointCount(index);
	}

	private void generateLinearSeries() {
		if (countSeriesValues() != 1 && countSeriesValues() != 3) {
			throw new IllegalArgumentException(DecoderBase.xorDecode(""));
		}

		for (int index = 0; index < series.computePointCount(); ++index) {
			curveData.getPageTree().add(series.getValues().getPage(index).copy());
		}
		// Only the count grows by the forecast; no pages are added for the extra slots.
		curveData.getPageTree().setPointCount(series.computePointCount() + MathUtil3.toRoundedInt(getForecastForward()));
	}

	private void fitExponential() {
		// Stays all zero when the intercept is zero, matching evaluateCurve, which returns 0 in
		// that case.
		double[][] coefficients = newMatrix(2, 1);
		if (!MathUtil3.isZero(getIntercept())) {
			ObjectList logarithmicPoints = extractPoints(series);
			for (int i = 0; i < logarithmicPoints.size(); i++) {
				FloatPoint point = logarithmicPoints.get(i);
				// Taking ln y turns y = a*e^(bx) into a straight line in x; a zero y gives
				// negative infinity and a negative y gives NaN.
				logarithmicPoints.set(i, new FloatPoint(point.getX(), (float)Math.log(point.getY())));
			}

			double normalizedIntercept;
			if (Double.isNaN(getIntercept())) {
				normalizedIntercept = Double.NaN;
			} else {
				// The intercept is moved into the same log space as the y values; NaN stays NaN so
				// the fit stays unconstrained.
				normalizedIntercept = Math.log(getIntercept());
			}
			coefficients = fitWithIntercept(logarithmicPoints, 2, normalizedIntercept);
		}
		buildCurve(coefficients, 0);
	}

	private void fitLogarithmic() {
		ObjectList points = extractPoints(series);
		for (int i = 0; i < points.size(); ++i) {
			FloatPoint point = points.get(i);
			// Fits y = b + a ln x as a line in ln x; the column count of 2 gives coefficients for
			// 1 and ln x.
			points.set(i, new FloatPoint((float)Math.log(point.getX()), point.getY()));
		}
		double[][] coefficients = solveLeastSquares(points, 2);
		buildCurve(coefficients, 0);
	}

	private void fitPower() {
		ObjectList points = extractPoints(series);
		for (int i = 0; i < points.size(); ++i) {
			FloatPoint point = points.get(i);
			// Logs of both axes turn y = a*x^b into a line.
			points.set(i, new FloatPoint((float)Math.log(point.getX()), (float)Math.log(point.getY())));
		}
		double[][] coefficients = solveLeastSquares(points, 2);
		buildCurve(coefficients, 0);
	}

	private void fitPolynomial() {
		ObjectList points = extractPoints(series);
		// The requested order is used only when below the point count, otherwise 2, e.g. order 3
		// with 3 points gives a quadratic.
		int degree = getPolynomialOrder() < points.size() ? getPolynomialOrder() : 2;
		if (getTrendType() == 1) degree = 1;
		// Passes degree + 1 because solveLeastSquares takes a column count, powers 0 through
		// degree.
		double[][] coefficients = fitWithIntercept(points, degree + 1, getIntercept());
		buildCurve(coefficients, degree);
	}

	private void buildCurve(double[][] coefficients, int degree) {
		// Each x gets one point plus a midpoint toward the next, e.g. 4 x positions give 7 points.
		int curveDataCount = curveData.getPageTree().getCount() * 2 - 1;
		displaySeries = new PageCollection();
		displaySeries.setPageTreeOverride(new PageTreeNode(2, false));
		displaySeries.getPageTree().setPointCount(curveDataCount);
		// An empty first x switches all positions to 1-based indexes, matching extractPoints.
		boolean bubbleMode = curveData.getPage(0).isEmpty();
		trendPoints = new ObjectList(curveDataCount);
		for (int i = 0; i < curveData.getPageTree().getCount(); ++i) {
			Column x0 = curveData.getPage(i);
			// A null x is skipped together with its midpoint.
			if (x0 != null) {
				float x = bubbleMode? (float)(i + 1) : x0.getWidth();
				appendCurvePoint(x, coefficients, degree);
				// add a midpoint between this category and the next one
				if (i < curveData.getPageTree().getCount() - 1) {
					Column x1 = curveData.getPage(i + 1);
					x = bubbleMode? i + 1.5f : (x0.getWidth() + x1.getWidth()) / 2.0f;
					appendCurvePoint(x, coefficients, degree);
				}
			}
		}
	}

	private void loadSeriesData() {
		// Moving average keeps the series' own collections by reference, so later changes to them
		// show through.
		curveData = series.getValues();
		displaySeries = series.getBubbleSizes();
		trendPoints = extractPoints(series);
	}

	/**
	 * Returns the spread of the y values with 0 always inside it, since both bounds start at 0; y
	 * values 3 and 5 give 5.
	 */
	private static double computeXRange(ObjectList points) {
		double maxValue = 0.0;
		double minValue = 0.0;
		for (int index = 0; index < points.size(); ++index) {
			FloatPoint point = points.get(index);
			maxValue = Math.max(point.getY(), maxValue);
			minValue = Math.min(point.getY(), minValue);
		}
		return maxValue - minValue;
	}

	/**
	 * Unless intercept is NaN, pins the constant term by adding the point (0, intercept) to the
	 * caller's list. It then repeatedly replaces each original y with the current fit's prediction
	 * and refits until the constant term is within a thousandth of the y spread (measured before
	 * the anchor was added) of intercept. Finally intercept is written exactly into row 0.
	 */
	private static double[][] fitWithIntercept(ObjectList points, int degree, double intercept) {
		double[][] coefficients = solveLeastSquares(points, degree);
		if (Double.isNaN(intercept)) {
			return coefficients;
		}

		double before = coefficients[0][0];
		double epsilon = computeXRange(points) / 1000.0;
		points.add(new FloatPoint(0.0f, (float)intercept));
		while (!MathUtil3.isWithinTolerance(before, intercept, epsilon)) {
			// Stops before the last entry, the appended anchor, so it keeps its y.
			for (int i = 0; i < points.size() - 1; ++i) {
				float x = points.get(i).getX();
				float y = 0.0f;
				for (int j = 0; j < degree; ++j) {
					y += (float)(coefficients[j][0] * Math.pow(x, j));
				}
				points.set(i, new FloatPoint(x, y));
			}
			coefficients = solveLeastSquares(points, degree);
			before = coefficients[0][0];
		}
		coefficients[0][0] = intercept;
		return coefficients;
	}

	private static double[][] newMatrix(int rows, int columns) {
		// Java zero-fills the rows, which multiplyMatrices relies on when it accumulates with +=.
		double[][] matrix = new double[rows][];
		for (int i = 0; i < rows; ++i) {
			double[] row = new double[columns];
			matrix[i] = row;
		}
		return matrix;
	}

	private static double[][] buildVandermonde(ObjectList points, int degree) {
		// Row i holds x_i^0 through x_i^(degree-1), so degree counts columns, not the highest
		// power.
		double[][] curveData = newMatrix(points.size(), degree);
		for (int i = 0; i < points.size(); ++i) {
			for (int j = 0; j < degree; ++j) {
				double x = points.get(i).getX();
				double y = Math.pow(x, j);
				curveData[i][j] = y;
			}
		}
		return curveData;
	}

	private static double[][] buildResponseColumn(ObjectList points) {
		double[][] response = newMatrix(points.size(), 1);
		for (int i = 0; i < points.size(); ++i) {
			response[i][0] = points.get(i).getY();
		}
		return response;
	}

	private static double[][] transposeMatrix(double[][] matrix) {
		// Reads the column count from row 0, so the matrix must have at least one row.
		double[][] newMatrix = newMatrix(matrix[0].length, matrix.length);
		for (int i = 0; i < matrix.length; ++i) {
			for (int j = 0; j < matrix[0].length; ++j) {
				newMatrix[j][i] = matrix[i][j];
			}
		}
		return newMatrix;
	}

	private static double[][] multiplyMatrices(double[][] left, double[][] right) {
		double[][] result = newMatrix(left.length, right[0].length);
		for (int i = 0; i < result.length; ++i) {
			for (int j = 0; j < result[0].length; ++j) {
				// Runs over right's rows, so left's column count must equal that number.
				for (int k = 0; k < right.length; ++k) {
					result[i][j] += left[i][k] * right[k][j];
				}
			}
		}
		return result;
	}

	private static double[][] invertMatrix(double[][] matrix) {
		// Gauss-Jordan elimination that overwrites its argument as it reduces it toward the
		// identity.
		double[][] inverse = identityMatrix(matrix.length);
		for (int pivotIndex = 0; pivotIndex < matrix.length; ++pivotIndex) {
			double pivotValue = 0.0;
			// a zero pivot is fixed by adding the other rows to the pivot row
			while (pivotValue == 0.0) {
				pivotValue = matrix[pivotIndex][pivotIndex];
				if (pivotValue == 0.0) {
					for (int switchIndex = 0; switchIndex < matrix.length; switchIndex++) {
						if (matrix[pivotIndex][pivotIndex] == 0) {
							for (int column = 0; column < matrix.length; ++column) {
								matrix[pivotIndex][column] += matrix[switchIndex][column];
							}
						}
					}
				}
			}
			for (int j = 0; j < matrix.length; ++j) {
				// Scaling the pivot row makes the pivot 1, so the scale below equals the entry
				// being cleared.
				matrix[pivotIndex][j] /= pivotValue;
				inverse[pivotIndex][j] /= pivotValue;
			}
			for (int otherIndex = 0; otherIndex < matrix.length; ++otherIndex) {
				if (otherIndex != pivotIndex) {
					double scale = matrix[otherIndex][pivotIndex] / matrix[pivotIndex][pivotIndex];
					for (int column = 0; column < matrix[0].length; ++column) {
						matrix[otherIndex][column] -= scale * matrix[pivotIndex][column];
						inverse[otherIndex][column] -= scale * inverse[pivotIndex][column];
					}
				}
			}
		}
		return inverse;
	}

	/**
	 * Solves the normal equations (X^T X)^-1 X^T y and returns a degree-by-1 column whose row j is
	 * the coefficient of x^j. Points (0,1) and (1,3) with degree 2 give X^T X = [[2,1],[1,1]], X^T
	 * y = [4,3] and coefficients 1 and 2, the line y = 1 + 2x.
	 */
	private static double[][] solveLeastSquares(ObjectList points, int degree) {
		double[][] curveData = buildVandermonde(points, degree);
		double[][] response = buildResponseColumn(points);
		double[][] transposeX = transposeMatrix(curveData);
		double[][] xtx = multiplyMatrices(transposeX, curveData);
		double[][] inverse = invertMatrix(xtx);
		double[][] right = multiplyMatrices(transposeX, response);
		return multiplyMatrices(inverse, right);
	}

	/**
	 * 
	 * Gets the label of the Trendline. 
	 *
	 */
	public String getLabel() {
		return label;
	}

	/**
	 * 
	 * Sets the label of the Trendline.
	 * 
	 */
	public void setLabel(String value) {
		label = value;
	}

	/**
	 * 
	 * Gets a value that specifies whether the equation of the trendline is displayed. 
	 * 
	 */
	public boolean getDisplayEquation() {
		return displayEquation;
	}

	/**
	 * 
	 * Sets a value that specifies whether the equation of the trendline is displayed.
	 *
	 */
	public void setDisplayEquation(boolean value) {
		displayEquation = value;
	}

	/**
	 * 
	 * Gets the points of the trendline, computing the curve if needed.
	 * 
	 */
	public ObjectList getTrendPoints() {
		// Tests trendPoints, while the other two lazy getters test curveData.
		if (trendPoints == null) {
			computeCurve();
		}
		return trendPoints;
	}

	/**
	 * 
	 * Gets the data for values of the y-axis, computing the curve if needed.
	 * 
	 */
	public PageCollection getDisplaySeries() {
		if (curveData == null) {
			computeCurve();
		}
		return displaySeries;
	}

	/**
	 * 
	 * Gets the data for values of the x-axis, computing the curve if needed.
	 * 
	 */
	public PageCollection getCurveData() {
		if (curveData == null) {
			computeCurve();
		}
		return curveData;
	}

	/**
	 * 
	 * Gets a value indicating type of the Trendline.
	 * 
	 */
	public int getTrendType() {
		return trendType;
	}

	/**
	 * 
	 * Sets a value indicating type of the Trendline.
	 *
	 */
	public void setTrendType(int value) {
		trendType = value;
	}

	/**
	 * 
	 * Gets the ChartSeries associated with the Trendline
	 *
	 */
	public ChartSeries getSeries() {
		return series;
	}

	/**
	 * 
	 * Sets the ChartSeries associated with the Trendline
	 *
	 */
	public void setSeries(ChartSeries value) {
		series = value;
	}

	/**
	 * 
	 * Gets forecast period forward.
	 * 
	 */
	public double getForecastForward() {
		return forecastForward;
	}

	/**
	 * 
	 * Sets forecast period forward.
	 *
	 */
	public void setForecastForward(double value) {
		forecastForward = value;
	}

	/**
	 * 
	 * Gets forecast period backward.
	 * 
	 */
	public double getForecastBackward() {
		return forecastBackward;
	}

	/**
	 * 
	 * Sets forecast period backward.
	 *
	 */
	public void setForecastBackward(double value) {
		forecastBackward = value;
	}

	/**
	 * 
	 * Gets polynomial order.  The value ranges from 2 to 6.
	 *
	 */
	public int getPolynomialOrder() {
		return polynomialOrder;
	}

	/**
	 * 
	 * Sets polynomial order.  The value ranges from 2 to 6.
	 *
	 */
	public void setPolynomialOrder(int value) {
		// Out-of-range values are ignored, keeping the previous order.
		if (value < 2 || value > 6) return;
		polynomialOrder = value;
	}

	/**
	 * 
	 * Gets trendline line format settings.
	 * 
	 * @return The format settings of the trendline.
	 */
	public BrushHandle getFormatOptions() {
		// Created on first use; the same instance is returned afterwards.
		if (formatOptions == null) {
			formatOptions = new BrushHandle();
		}
		return formatOptions;
	}

	/**
	 * 
	 * Gets a value indicating whether the intercept is forced.
	 *
	 */
	public boolean getForceIntercept() {
		return forceIntercept;
	}

	/**
	 * 
	 * Sets a value indicating whether the intercept is forced.
	 *
	 */
	public void setForceIntercept(boolean value) {
		forceIntercept = value;
	}

	/**
	 * 
	 * Gets a value representing the intercept point.
	 * 
	 */
	public double getIntercept() {
		return intercept;
	}

	/**
	 * 
	 * Sets a value representing the intercept point.
	 *
	 */
	public void setIntercept(double value) {
		// NaN leaves the fit unconstrained; zero makes exponential trendlines evaluate to 0.
		intercept = value;
	}

	/**
	 * 
	 * Gets the label of the trendline, where its equation and R-squared value are shown.
	 * 
	 */
	public TrendlineLabel getStyle() {
		return style;
	}

	/**
	 * 
	 * Sets the label of the trendline.
	 *
	 */
	public void setStyle(TrendlineLabel value) {
		style = value;
	}

	/**
	 * 
	 * Gets a value representing sample count
	 *
	 */
	public int getSampleCount() {
		return sampleCount;
	}

	/**
	 * 
	 * Sets a value representing sample count
	 *
	 */
	public void setSampleCount(int value) {
		// Values outside 2 to 255 are ignored, keeping the previous count.
		if (value < 2 || value > 0xFF) return;
		sampleCount = value;
	}

	/**
	 * Walks from the end two chars at a time, XORing the later char of each pair with one fixed
	 * mask and the earlier with another. The output has the input's length, and since each mask
	 * depends only on position, applying it twice restores the input.
	 */
	public static String invertTextChars(String input) {
		char[] chars = new char[input.length()];
	    for (int i = input.length() - 1; i >= 0; i--) {
	      char currentChar = input.charAt(i);
	      chars[i] = (char)(currentChar ^ (2 ^ 5) << 4 ^ (3 ^ 5) << 1);
	      i--;
	      if (i < 0)
	        break;
	      currentChar = input.charAt(i);
	      chars[i] = (char)(currentChar ^ 3 << 3 ^ (2 ^ 5));
	    } 
	    return new String(chars);
	}
}

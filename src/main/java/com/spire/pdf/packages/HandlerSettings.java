/*
 * Holds settings objects: the primary and secondary options are created empty on the first get and
 * are never null after that, while the three handlers are only stored and returned and stay null
 * until their setters run.
 */
package com.spire.pdf.packages;

public class HandlerSettings {
	private BrushHandle  primaryOptions;
	private PlotScale primaryHandler;
	private TextBodyContent secondaryOptions;
	private ModeNameA      tertiaryHandler;
	private QuaternaryHandler quaternaryHandler;

	/**
	 * Returns the primary options, creating them on first access.
	 *     */
	public BrushHandle getPrimaryOptions() {
		// Because of lazy creation, callers change the returned options in place without a setter,
		// and later calls return the same instance.
		if (primaryOptions == null) {
			primaryOptions = new BrushHandle();
		}
		return primaryOptions;
	}

	public void setPrimaryHandler(PlotScale value) {
		primaryHandler = value;
	}

	public PlotScale getPrimaryHandler() {
		return primaryHandler;
	}

	/**
	 * Returns the secondary options, creating them on first access.
	 *     */
	public TextBodyContent getSecondaryOptions() {
		if (secondaryOptions == null) {
			secondaryOptions = new TextBodyContent();
		}
		return secondaryOptions;
	}

	public void setTertiaryHandler(ModeNameA value) {
		tertiaryHandler = value;
	}

	public void setQuaternaryHandler(QuaternaryHandler value) {
		quaternaryHandler = value;
	}

	public ModeNameA getTertiaryHandler() {
		return tertiaryHandler;
	}

	public QuaternaryHandler getQuaternaryHandler() {
		return quaternaryHandler;
	}
}

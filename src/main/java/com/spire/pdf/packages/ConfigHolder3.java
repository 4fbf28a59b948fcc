/*
 * Holds three mutable values (settings, mode and options) behind getters and setters. The
 * constructor sets every one of them to a default, so the getters return null only if a setter was
 * given null.
 */
package com.spire.pdf.packages;

public class ConfigHolder3 {

	private ConfigSettings settings;

	private DoublePoint2 mode;

	private ErrorMessages26Path options;

	public DoublePoint2 getMode() {
		return mode;
	}

	public ConfigSettings getSettings() {
		return settings;
	}
	
	public void setOptions(ErrorMessages26Path options) {
		this.options = options;
	}

	public void setSettings(ConfigSettings settings) {
		this.settings = settings;
	}
	
	public ConfigHolder3() {
		setSettings(new ConfigSettings());
		mode = DoublePoint2.MIN_POINT;
		setOptions(new ErrorMessages26Path());
	}

	public ErrorMessages26Path getOptions() {
		return options;
	}
	
	public void setMode(DoublePoint2 mode) {
		this.mode = mode;
	}
}

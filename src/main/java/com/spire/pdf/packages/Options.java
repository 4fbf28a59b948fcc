package com.spire.pdf.packages;

public class Options {

	private int level;

	public void setLevel(int value) {
		level = value;
	}

	private boolean enabled;

	public void setEnabled(boolean value) {
		enabled = value;
	}

	private TextProperties handler;

	public TextProperties getHandler() {
		if (handler == null) {
			handler = new TextProperties();
		}
		return handler;
	}

	public int getLevel() {
		return level;
	}

	public boolean isEnabled() {
		return enabled;
	}
}

/*
 * Holds a level and an enabled flag set by callers, plus a TextBodyContent handler that getHandler
 * creates on its first call and returns again afterwards.
 */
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

	private TextBodyContent handler;

	public TextBodyContent getHandler() {
		if (handler == null) {
			handler = new TextBodyContent();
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

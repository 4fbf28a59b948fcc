package com.spire.pdf.packages;

public class ViewModeConverter extends ValueConverter<ViewMode> {
	private static final StringIndex viewModeNames = new StringIndex("window", "tab", "none");

	@Override
	public String format(ViewMode value) {
		switch (value) {
			case Tab:
				return "tab";
			case None:
				return "none";
			case Window:
				return "window";
			default:
				throw new IllegalArgumentException("value");
		}
	}

	@Override
	public boolean tryParseToken(Token token, ViewMode[] value) {
		switch (token.getEncodingType()) {
			case Window:
				value[0] = ViewMode.Window;
				return true;
			case Tab:
				value[0] = ViewMode.Tab;
				return true;
			case None:
				value[0] = ViewMode.None;
				return true;
			default:
				value[0] = ViewMode.Window;
				return false;
		}
	}

	@Override
	public boolean tryParseString(String stringValue, ViewMode[] value) {
		switch (viewModeNames.indexOf(stringValue.toLowerCase())) {
			case 0:
				value[0] = ViewMode.Window;
				return true;
			case 1:
				value[0] = ViewMode.Tab;
				return true;
			case 2:
				value[0] = ViewMode.None;
				return true;
			default:
				throw new IllegalArgumentException("value");
		}
	}
}

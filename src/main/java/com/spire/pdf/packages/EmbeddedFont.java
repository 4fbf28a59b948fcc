package com.spire.pdf.packages;

/**
 * A font whose program is carried into the output whole (written out by {@link FilePackage#writeFont},
 * kept by name among a layout's private fonts): its PDF font descriptor, which holds the program and
 * the weight, and whether it is italic.
 */
public class EmbeddedFont {
	/**
	 * isItalic reads this descriptor on every call and dereferences it without a check, so it must
	 * not be null.
	 */
	private final FontDescriptor descriptor;

	public EmbeddedFont(FontDescriptor descriptor) {
		this.descriptor = descriptor;
	}

	public FontDescriptor getDescriptor() {
		return descriptor;
	}

	// Italic: the Italic flag of the descriptor, or a slanted italic angle.
	public boolean isItalic() {
		return (descriptor.getFlags() & FontDescriptor.ITALIC) != 0 || descriptor.getItalicAngle() != 0;
	}
}

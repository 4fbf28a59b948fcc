package com.spire.pdf.packages;

/**
 * Represents a converter interface.
 */
public interface Converter2 {
    /// <summary>
    /// Converts the context to a NamedElement.
    /// </summary>
    /// <param name="context">Processing context.</param>
    /// <returns>A NamedElement.</returns>
    NamedElement convert(ImageParameters context) ;
}

package com.spire.pdf.packages;

/**
 * The place an error is raised from, handed along with the message key when an operation is refused
 * (DetailedException.throwUnsupported); it adds nothing to the refusal itself.
 */
public interface ErrorContext {
}

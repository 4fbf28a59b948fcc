package com.spire.pdf.packages;

/**
 * Thrown when a stroke outline is given one and the same path as both its primary and its
 * secondary path (unchecked, as StrokeOutline throws it without declaring it).
 */
public class SelfReferenceException extends ArgumentException2 {
    /**
     * Unchecked, as its base is; the message names the repeated path.
     */
    public SelfReferenceException(String message) {
        super(message);
    }
}

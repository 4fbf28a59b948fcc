package com.spire.pdf.packages;

/**
 * The arguments of the event raised when a field's appearance is to be (re)built.
 */
public class AppearanceEventArgs extends EventArgs {
}

package com.spire.pdf.packages;

/**
 * Arguments of a change notice: the sender is the object that changed.
 */
public class ChangedEventArgs {
}

package com.spire.pdf.packages;

/**
 * The arguments of an event raised for a page: the page is the event's sender, so they carry
 * nothing more.
 */
public class PageEventArgs extends EventArgs {
}

package com.spire.pdf.packages;

/**
 * An event handed to an {@link EventHandler}; its handlers read nothing from it, so it has no
 * members.
 */
public class Event2 {
}

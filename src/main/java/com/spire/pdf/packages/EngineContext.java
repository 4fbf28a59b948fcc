package com.spire.pdf.packages;

/**
 * The context that {@link Scrambler} holds in its context field; the tree names it nowhere else and
 * nothing sets or reads it, so it has no members.
 */
public class EngineContext {
}

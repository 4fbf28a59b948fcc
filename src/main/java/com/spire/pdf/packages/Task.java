package com.spire.pdf.packages;

/** The task a TaskEntry holds for its range. */
public interface Task {
}

package com.spire.pdf.packages;

public interface SprwdcClosure63 {
	void run();
}

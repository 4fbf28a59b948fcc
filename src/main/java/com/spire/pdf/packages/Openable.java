package com.spire.pdf.packages;

import java.io.IOException;

public interface Openable extends BaseValue, StreamOpener {
    BaseValue open() throws IOException;
}

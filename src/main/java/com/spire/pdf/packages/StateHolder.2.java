package com.spire.pdf.packages;

public interface StateHolder {
    TextContainer getState();

    History getHistory();

    void setState(TextContainer textContainer);
}

package com.spire.pdf.packages;

// Presents the content of a transparency group; TransparencyGroupInfo only holds it.
public interface ContentPresenter {
}

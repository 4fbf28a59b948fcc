package com.spire.pdf.packages;

import java.util.Collection;

public class CollectionResolver extends PdfElementSource {
	private TargetIndex set;

	@Override
	public void visit(PdfVisitor visitor) {
		if (!(visitor instanceof TargetVisitor)) {
			throw new IllegalArgumentException(visitor.toString());
		}

		this.set = new TargetIndex(
				((TargetVisitor) visitor).getTarget());
	}

	@Override
	public Collection collectChildren(KeyMaterial keyMaterial) {
		return this.set.collect(keyMaterial);
	}
}

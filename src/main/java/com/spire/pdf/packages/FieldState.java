/*
 * Holds the changeable state of one field: value, name, order, lock flag, target, definition,
 * parent and attached data, most of it set through plain setters. The constructor locks the state
 * when its definition is both fixed and required. getLabel and getTargetText fall back to other
 * values when no target is set. equals compares the value, the definition by name and by identity,
 * the name, the order, the lock flag and the data.
 */
package com.spire.pdf.packages;

public class FieldState {

	private boolean locked;
	private FieldTarget target;
	private String value;
	private String name = "";
	private int order;
	private PropertyInfo2 parent;
	private FieldDefinition definition;
	private int kind;
	private Object data;
	private boolean active = true;
	/**
	 * Stays -1 until setPriority is called.
	 */
	private int priority = -1;
	
	public void setName(String name) {
		this.name = name;
	}
	
	public boolean isValid() {
		// True only when sameOrEqual reports that the value matches StringHelper.EMPTY_STRING.
		return StringHelper.sameOrEqual(getValue(), StringHelper.EMPTY_STRING);
	}
	
	public void confirm(boolean confirmed) {
		if (!confirmed) {
			// A false flag throws before anything changes; on success the value is replaced by a
			// message string and the name is cleared.
			throw new com.spire.ms.System.Exception(Strings4.normalize(""));
		}
		
		setValue(ExceptionMessages4.message(""));
		this.setName(StringHelper.EMPTY_STRING);
	}
	
	public void setOrder(int order) {
		this.order = order;
	}
	
	public void setValue(String value) {
		this.value = value;
	}
	
	public void setDefinition(
			FieldDefinition definition) {
		this.definition = definition;
	}
	
	public void setTarget(FieldTarget target) {
		this.target = target;
	}
	
	public boolean isActive() {
		return this.active;
	}
	
	public int getOrder() {
		return order;
	}
	
	public void setPriority(int priority) {
		this.priority = priority;
	}
	
	@Override
	public int hashCode() {
		return super.hashCode();
	}
	
	public boolean isDetached() {
		if (this.target == null){
			return true;
		}
		
		return false;
	}
	
	public String getLabel() {
		// Without a target the label comes from the definition, which must then be non-null.
		return this.target == null ? this.getDefinition().getName() : this.target.getLabel();
	}
	
	public FieldDefinition getDefinition() {
		return this.definition;
	}
	
	public int getKind() {
		return this.kind;
	}
	
	public void setParent(PropertyInfo2 parent) {
		this.parent = parent;
	}
	
	public String getValue() {
		return this.value;
	}
	
	public void setLocked(boolean locked) {
		this.locked = locked;
	}
	
	@Override
	public boolean equals(Object other) {
		if (other == null) {
			return false;
		}
		
		// other must be a FieldState whose definition, like this one's, is non-null, since the
		// cast and the getName calls below depend on it.
		FieldState that = (FieldState) other;
		if (!StringHelper.sameOrEqual(this.value, that.value)) {
			return false;
		}
		
		if (!StringHelper.sameOrEqual(this.definition.getName(),
				that.definition.getName())) {
			return false;
		}
		
		if (!StringHelper.sameOrEqual(this.name, that.name)) {
			return false;
		}
		
		if (this.order != that.order) {
			return false;
		}
		
		if (this.definition != that.definition) {
			return false;
		}
		
		if (this.locked != that.locked) {
			return false;
		}
		
		// When this data is null, only the identity check below decides, and it passes only if the
		// other data is null as well.
		if (this.data != null) {
			if (!this.data.equals(that.data)) {
				return false;
			}
		}
		
		// The attached data must also be the very same instance.
		if (this.data != that.data) {
			return false;
		}
		
		return true;
	}
	
	public PropertyInfo2 getParent() {
		return this.parent;
	}
	
	public boolean isReservedValue() {
		return Strings4.normalize("").equals(getValue());
	}
	
	public void setKind(int kind) {
		this.kind = kind;
	}
	
	public boolean isTargetSet() {
		if (this.target != null) {
			return this.target.isSet();
		}
		
		return false;
	}
	
	public String getName() {
		return this.name;
	}
	
	public void setActive(boolean active) {
		this.active = active;
	}
	
	public boolean isLocked() {
		return this.locked;
	}
	
	public String getTargetText() {
		return this.target == null ? "" : this.target.getText();
	}
	
	public FieldState(PropertyInfo2 parent, FieldDefinition definition) {
		this.parent = parent;
		this.definition = definition;
		// A definition that is both fixed and required starts the state locked; otherwise locked
		// keeps its default of false.
		if (definition.isFixed() && definition.isRequired()) {
			this.locked = true;
		}
	}

	public Object getData() {
		return this.data;
	}
	
	public void setData(Object data) {
		this.data = data;
	}
	
	public void validateAndApply(boolean applied) {
		if (!applied) {
			// Unlike confirm, a successful call clears both the value and the name.
			throw new com.spire.ms.System.Exception(ExceptionMessages4.message(""));
		}
		
		this.setValue(StringHelper.EMPTY_STRING);
		this.setName(StringHelper.EMPTY_STRING);
	}
	
	public int getPriority() {
		return this.priority;
	}
	
	public FieldTarget getTarget() {
		return this.target;
	}
}

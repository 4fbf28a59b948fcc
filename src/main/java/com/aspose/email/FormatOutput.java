/*
 * Walks a tree of records held in a TextRope depth-first without recursion, calling overridable
 * hooks chosen by record kind when a record is first reached and again when it ends. begin or
 * initialize puts a start record in the current entry, and process then drives a small state
 * machine in which each entry goes from NotStarted through an optional Started to EndPending and
 * Ended. Entering a record that has children saves the current entry on an explicit, growable
 * stack and moves to the first child. Finishing a record pops back to the parent and moves on to
 * the next sibling. While a record is saved on that stack, its flags in the shared records array
 * carry bit 0x02.
 */
package com.aspose.email;

import com.aspose.email.internal.numerics.ObjectEquality;
import com.aspose.email.internal.runtime.ObjectFactory;
import com.aspose.email.internal.runtime.TypeHelper;
import com.aspose.email.internal.text.EncodingProvider;
import com.aspose.email.system.Array;
import com.aspose.email.system.Struct;
import com.aspose.email.system.exceptions.InvalidOperationException;

/**
 * Subclasses override the canVisit hooks to decide whether a record of a given kind is entered,
 * and the visitStep hooks to act on it; the base hooks do nothing, and every canVisit default
 * allows entry except canVisitX.
 */
abstract class FormatOutput
{
	/**
	 * Tree being walked; its records array is also written to set and clear the on-stack flag.
	 */
	private TextRope text;
	/**
	 * Start record saved by initialize so that restart can walk again from the same place.
	 */
	private RecordRef root = new RecordRef(null, 0);
	/**
	 * Stored as passed to begin and exposed by getLevel; the traversal here never reads it.
	 */
	private int level;
	private String name;
	/**
	 * Saved ancestor entries: slots 0 to depth-1 are live, and the last one is the parent of
	 * current.
	 */
	private FormatOutput.OutputStackEntry[] stack;
	/**
	 * Number of live stack entries; 0 means current holds the start record.
	 */
	private int depth;

	/**
	 * Checked before every step of process; an override that returns false makes process return
	 * early with all state kept, so a later call resumes where it stopped.
	 */
	boolean isRunning()
	{
		return true;
	}

	boolean isAtEnd()
	{
		return false;
	}

	/**
	 * The base implementation rejects any output with InvalidOperationException.
	 */
	void setOutput(EncodingProvider newOutput)
	{
		throw new InvalidOperationException();
	}

	/**
	 Gets the name of the item being enumerated
	*/
	protected final String getName()
	{
		return this.name;
	}

	/**
	 Gets the context on which the enumeration is being performed
	*/
	protected final TextRope getContext()
	{
		return this.text;
	}

	/**
	 Gets the recursion level of the enumeration
	*/
	protected final int getLevel()
	{
		return this.level;
	}

	/**
	 Gets the current stack entry, representing the current state of the enumeration.
	*/
	protected final FormatOutput.OutputStackEntry getCurrentEntry()
	{
		return this.current;
	}

	/*
	 Enumerates references until termination.
*/
	public boolean process()
	{
		// Each pass moves the state machine one step: NotStarted asks dispatchCheck whether to
		// descend, Started waits for onStart, and EndPending falls through to the end hook below.
		// Ended survives only at depth 0, so the loop ends when the start record finishes, and the
		// result is false only when isRunning stopped it.
		while (this.isRunning()
			&& this.getCurrentEntry().state != FormatOutput.OutputState.Ended)
		{
			switch (this.getCurrentEntry().state)
			{
				case FormatOutput.OutputState.NotStarted:
				{
					if (this.dispatchCheck())
					{
						this.enterNode();
					}
					else
					{
						this.advance();
					}
					// Skips the end-of-step code below, so only an EndPending entry reaches
					// dispatchCurrent.
					continue;
				}

				case FormatOutput.OutputState.Started:
				{
					if (this.canEnterContent())
					{
						// A record stays in Started until onStart returns true; its end hook then
						// runs on the next pass.
						this.current.state = FormatOutput.OutputState.EndPending;
					}
					continue;
				}

				default:
				{
					break;
				}

			}

			// Example, when every dispatchCheck allows entry: start R has childless non-block
			// children A and B. R pushes A at position 0; A ends and advance pops to R (count 1)
			// and pushes B at position 1; B ends, R's count becomes 2 and, with no further
			// sibling, R goes EndPending, runs its end hook and becomes Ended at depth 0.
			this.dispatchCurrent();
			this.current.state = FormatOutput.OutputState.Ended;
			// At depth 0 there is no parent to return to, so the start record stays Ended and the
			// loop stops.
			if (this.depth != 0)
			{
				this.advance();
			}
		}
		return this.getCurrentEntry().state == FormatOutput.OutputState.Ended;
	}

	/**
	 * Must be called before process so that the current entry holds a start record.
	 */
	void begin(TextRope newContext, int levelMax, String newName)
	{
		this.level = levelMax;
		this.name = newName;
		this.text = newContext;
		this.initialize(this.text.rootRecord().copy());
	}

	/**
	 * Resets to a one-entry walk: setting depth to 0 drops the saved ancestors while keeping the
	 * stack array for reuse, current takes item in NotStarted, and root keeps item for restart.
	 */
	final void initialize(RecordRef item)
	{
		this.depth = 0;
		item.copyTo(this.current.ref);
		this.current.state = FormatOutput.OutputState.NotStarted;
		item.copyTo(this.root);
	}

	/**
	 * Consulted while a record is Started; the default true moves it to EndPending.
	 */
	protected boolean onStart(RecordRef item, int index)
	{
		return true;
	}

	protected void visitStepB(RecordRef item, int index)
	{
	}

	protected void visitStepC(RecordRef item, int index)
	{
	}

	protected void visitStepD(RecordRef item, int index)
	{
	}

	protected void visitStepE(RecordRef item, int index)
	{
	}

	protected void visitStepF(RecordRef item, int index)
	{
	}

	protected void visitStepG(RecordRef item, int index)
	{
	}

	protected void visitStepH(RecordRef item, int index)
	{
	}

	protected void visitStepI(RecordRef item, int index)
	{
	}

	protected void visitStepJ(RecordRef item, int index)
	{
	}

	protected void visitStepK(RecordRef item, int index)
	{
	}

	protected void visitStepL(RecordRef item, int index)
	{
	}

	protected void visitStepM(RecordRef item, int index)
	{
	}

	protected void visitStepN(RecordRef item, int index)
	{
	}

	protected void visitStepO(RecordRef item, int index)
	{
	}

	protected void visitStepP(RecordRef item, int index)
	{
	}

	protected void visitStepQ(RecordRef item, int index)
	{
	}

	protected void visitStepR(RecordRef item, int index)
	{
	}

	protected void visitStepS(RecordRef item, int index)
	{
	}

	protected void visitStepT(RecordRef item, int index)
	{
	}

	protected void visitStepU(RecordRef item, int index)
	{
	}

	/**
	 * Walks again from the record given to the last initialize; context, level and name stay as
	 * they were.
	 */
	protected void restart()
	{
		this.initialize(this.root.copy());
	}

	protected boolean canVisitV(RecordRef item, int index)
	{
		return true;
	}

	protected boolean canVisitW(RecordRef item, int index)
	{
		return true;
	}

	/**
	 * Unlike the other canVisit defaults this one refuses, so a kind 4 record is passed over by
	 * advance unless a subclass allows it.
	 */
	protected boolean canVisitX(RecordRef item, int index)
	{
		return false;
	}

	protected void visitStepY(RecordRef item, int index)
	{
	}

	protected void visitStepZ(RecordRef item, int index)
	{
	}

	protected void visitStepA(RecordRef item, int index)
	{
	}

	protected void visitStepBB(RecordRef item, int index)
	{
	}

	protected void visitStepCC(RecordRef item, int index)
	{
	}

	protected boolean canVisitD(RecordRef item, int index)
	{
		return true;
	}

	protected boolean canVisitE(RecordRef item, int index)
	{
		return true;
	}

	protected boolean canVisitF(RecordRef item, int index)
	{
		return true;
	}

	protected boolean canVisitG(RecordRef item, int index)
	{
		return true;
	}

	protected boolean canVisitH(RecordRef item, int index)
	{
		return true;
	}

	protected boolean canVisitI(RecordRef item, int index)
	{
		return true;
	}

	protected boolean canVisitJ(RecordRef item, int index)
	{
		return true;
	}

	protected boolean canVisitK(RecordRef item, int index)
	{
		return true;
	}

	protected boolean canVisitL(RecordRef item, int index)
	{
		return true;
	}

	protected boolean canVisitM(RecordRef item, int index)
	{
		return true;
	}

	protected boolean canVisitN(RecordRef item, int index)
	{
		return true;
	}

	protected boolean canVisitO(RecordRef item, int index)
	{
		return true;
	}

	protected boolean canVisitP(RecordRef item, int index)
	{
		return true;
	}

	protected boolean canVisitQ(RecordRef item, int index)
	{
		return true;
	}

	protected boolean canVisitR(RecordRef item, int index)
	{
		return true;
	}

	protected boolean canVisitS(RecordRef item, int index)
	{
		return true;
	}

	protected boolean canVisitT(RecordRef item, int index)
	{
		return true;
	}

	/**
	 * Passes the current record and its position among its siblings to onStart.
	 */
	private boolean canEnterContent()
	{
		return this.onStart(this.getCurrentEntry().ref.copy(), this.getCurrentEntry().position);
	}

	/**
	 * Runs the end hook that matches the record's kind once the record is EndPending. Every hook
	 * receives ref.copy() and position, the record's index among its parent's children.
	 */
	private void dispatchCurrent()
	{
		switch (this.getCurrentEntry().ref.getKind())
		{
			case 1:
			{
				this.visitStepM(this.getCurrentEntry().ref.copy(), this.getCurrentEntry().position);
				break;
			}

			case 2:
			{
				this.visitStepF(this.getCurrentEntry().ref.copy(), this.getCurrentEntry().position);
				break;
			}

			case 3:
			{
				this.visitStepC(this.getCurrentEntry().ref.copy(), this.getCurrentEntry().position);
				break;
			}

			case 4:
			{
				this.visitStepD(this.getCurrentEntry().ref.copy(), this.getCurrentEntry().position);
				break;
			}

			// These kinds, like kinds with no case, get no end hook. Five of them (10, 20, 22, 23,
			// 25) instead run a single hook in dispatchCheck, which refuses entry.
			case 5:
			case 10:
			case 11:
			case 12:
			case 17:
			case 20:
			case 21:
			case 22:
			case 23:
			case 25:
			case 29:
			{
				break;
			}

			case 6:
			{
				this.visitStepB(this.getCurrentEntry().ref.copy(), this.getCurrentEntry().position);
				break;
			}

			case 7:
			{
				this.visitStepO(this.getCurrentEntry().ref.copy(), this.getCurrentEntry().position);
				break;
			}

			case 8:
			{
				this.visitStepP(this.getCurrentEntry().ref.copy(), this.getCurrentEntry().position);
				break;
			}

			case 9:
			{
				this.visitStepR(this.getCurrentEntry().ref.copy(), this.getCurrentEntry().position);
				break;
			}

			case 13:
			{
				this.visitStepS(this.getCurrentEntry().ref.copy(), this.getCurrentEntry().position);
				break;
			}

			case 14:
			{
				this.visitStepQ(this.getCurrentEntry().ref.copy(), this.getCurrentEntry().position);
				break;
			}

			case 15:
			{
				this.visitStepI(this.getCurrentEntry().ref.copy(), this.getCurrentEntry().position);
				break;
			}

			case 16:
			{
				this.visitStepJ(this.getCurrentEntry().ref.copy(), this.getCurrentEntry().position);
				break;
			}

			case 18:
			{
				this.visitStepH(this.getCurrentEntry().ref.copy(), this.getCurrentEntry().position);
				break;
			}

			case 19:
			{
				this.visitStepG(this.getCurrentEntry().ref.copy(), this.getCurrentEntry().position);
				break;
			}

			case 24:
			{
				this.visitStepK(this.getCurrentEntry().ref.copy(), this.getCurrentEntry().position);
				break;
			}

			case 26:
			{
				this.visitStepE(this.getCurrentEntry().ref.copy(), this.getCurrentEntry().position);
				break;
			}

			case 27:
			{
				this.visitStepN(this.getCurrentEntry().ref.copy(), this.getCurrentEntry().position);
				break;
			}

			case 28:
			{
				this.visitStepL(this.getCurrentEntry().ref.copy(), this.getCurrentEntry().position);
				break;
			}

			case 30:
			{
				this.visitStepT(this.getCurrentEntry().ref.copy(), this.getCurrentEntry().position);
				break;
			}

			case 32:
			{
				this.visitStepU(this.getCurrentEntry().ref.copy(), this.getCurrentEntry().position);
				break;
			}

			default:
			{
				break;
			}

		}
	}

	/**
	 * Does nothing at depth 0, so advance on the start record keeps that record as current.
	 */
	private void popEntry()
	{
		if (this.depth != 0)
		{
			// bit 0x02 marks a node that is currently on the stack
			this.text.records[this.getCurrentEntry().ref.getIndex()].flags &= 0xfd;
			// Overwrites current with the saved parent, restoring its state, position and child
			// count.
			this.stack[--this.depth].CloneTo(this.current);
		}
	}

	/**
	 * Reads the next sibling before popping, because after the pop current is the parent. The
	 * parent's count then includes the finished child and becomes the pushed sibling's position;
	 * for example, after the second child ends, count goes from 1 to 2 and a third child gets
	 * position 2. With no sibling left, the parent is set ready for its end hook.
	 */
	private void advance()
	{
		RecordRef next = this.getCurrentEntry().ref.next().copy();
		this.popEntry();
		this.current.count++;
		if (!next.isNull())
		{
			this.pushEntry(next.copy());
		}
		else
		{
			this.current.state = FormatOutput.OutputState.EndPending;
		}
	}

	/**
	 * Saves current as the parent and makes item the new current entry.
	 */
	private void pushEntry(RecordRef item)
	{
		if (this.stack == null)
		{
			// The first push allocates 32 slots; a push made while 32 are live doubles the array
			// to 64 and copies the depth live entries across.
			this.stack = (FormatOutput.OutputStackEntry[]) Array.unboxing(Array.createInstance(TypeHelper.getType(FormatOutput.OutputStackEntry.class), 32));
		}
		else if (this.depth == this.stack.length)
		{
			FormatOutput.OutputStackEntry[] newStack = (FormatOutput.OutputStackEntry[]) Array.unboxing(Array.createInstance(TypeHelper.getType(FormatOutput.OutputStackEntry.class), this.stack.length * 2));
			Array.copy(Array.boxing(this.stack), 0, Array.boxing(newStack), 0, this.depth);
			this.stack = newStack;
		}
		// Copies current's fields into the slot, so the saved parent is unaffected when current is
		// rewritten for the child.
		this.getCurrentEntry().CloneTo(this.stack[this.depth++]);
		item.copyTo(this.current.ref);
		this.current.state = FormatOutput.OutputState.NotStarted;
		// Read before the reset on the next line: count still holds the parent's child count,
		// which becomes the child's position.
		this.current.position = this.getCurrentEntry().count;
		this.current.count = 0;
		// Marks the entered record with bit 0x02; popEntry clears it again.
		this.text.records[item.getIndex()].flags |= 2;
	}

	/**
	 * A record with a first child moves to Started and descends into it; a childless block record
	 * moves to Started and waits for onStart; any other childless record goes straight to
	 * EndPending.
	 */
	private void enterNode()
	{
		RecordRef enter = this.getCurrentEntry().ref.getFirstChild().copy();
		if (!enter.isNull())
		{
			this.current.state = FormatOutput.OutputState.Started;
			this.pushEntry(enter.copy());
		}
		else if (this.getCurrentEntry().ref.isBlock())
		{
			this.current.state = FormatOutput.OutputState.Started;
		}
		else
		{
			this.current.state = FormatOutput.OutputState.EndPending;
		}
	}

	/**
	 * Decides from the record kind whether the current record is entered; false makes process call
	 * advance, which skips the record's children and its end hook. Kinds without a case, such as
	 * 5, are entered.
	 */
	private boolean dispatchCheck()
	{
		boolean result;
		switch (this.getCurrentEntry().ref.getKind())
		{
			case 1:
			{
				result = this.canVisitL(this.getCurrentEntry().ref.copy(), this.getCurrentEntry().position);
				break;
			}

			case 2:
			{
				result = this.canVisitE(this.getCurrentEntry().ref.copy(), this.getCurrentEntry().position);
				break;
			}

			case 3:
			{
				result = this.canVisitW(this.getCurrentEntry().ref.copy(), this.getCurrentEntry().position);
				break;
			}

			case 4:
			{
				result = this.canVisitX(this.getCurrentEntry().ref.copy(), this.getCurrentEntry().position);
				break;
			}

			case 6:
			{
				result = this.canVisitV(this.getCurrentEntry().ref.copy(), this.getCurrentEntry().position);
				break;
			}

			case 7:
			{
				result = this.canVisitN(this.getCurrentEntry().ref.copy(), this.getCurrentEntry().position);
				break;
			}

			case 8:
			{
				result = this.canVisitO(this.getCurrentEntry().ref.copy(), this.getCurrentEntry().position);
				break;
			}

			case 9:
			{
				result = this.canVisitQ(this.getCurrentEntry().ref.copy(), this.getCurrentEntry().position);
				break;
			}

			// Runs its hook here and reports false, so a record of this kind is never descended
			// into.
			case 10:
			{
				this.visitStepCC(this.getCurrentEntry().ref.copy(), this.getCurrentEntry().position);
				return false;
			}

			case 13:
			{
				result = this.canVisitR(this.getCurrentEntry().ref.copy(), this.getCurrentEntry().position);
				break;
			}

			case 14:
			{
				result = this.canVisitP(this.getCurrentEntry().ref.copy(), this.getCurrentEntry().position);
				break;
			}

			case 15:
			{
				result = this.canVisitH(this.getCurrentEntry().ref.copy(), this.getCurrentEntry().position);
				break;
			}

			case 16:
			{
				result = this.canVisitI(this.getCurrentEntry().ref.copy(), this.getCurrentEntry().position);
				break;
			}

			case 18:
			{
				result = this.canVisitG(this.getCurrentEntry().ref.copy(), this.getCurrentEntry().position);
				break;
			}

			case 19:
			{
				result = this.canVisitF(this.getCurrentEntry().ref.copy(), this.getCurrentEntry().position);
				break;
			}

			case 20:
			{
				this.visitStepBB(this.getCurrentEntry().ref.copy(), this.getCurrentEntry().position);
				return false;
			}

			case 22:
			{
				this.visitStepA(this.getCurrentEntry().ref.copy(), this.getCurrentEntry().position);
				return false;
			}

			case 23:
			{
				this.visitStepY(this.getCurrentEntry().ref.copy(), this.getCurrentEntry().position);
				return false;
			}

			case 24:
			{
				result = this.canVisitJ(this.getCurrentEntry().ref.copy(), this.getCurrentEntry().position);
				break;
			}

			case 25:
			{
				this.visitStepZ(this.getCurrentEntry().ref.copy(), this.getCurrentEntry().position);
				return false;
			}

			case 26:
			{
				result = this.canVisitD(this.getCurrentEntry().ref.copy(), this.getCurrentEntry().position);
				break;
			}

			case 27:
			{
				result = this.canVisitM(this.getCurrentEntry().ref.copy(), this.getCurrentEntry().position);
				break;
			}

			case 28:
			{
				result = this.canVisitK(this.getCurrentEntry().ref.copy(), this.getCurrentEntry().position);
				break;
			}

			case 30:
			{
				result = this.canVisitS(this.getCurrentEntry().ref.copy(), this.getCurrentEntry().position);
				break;
			}

			case 32:
			{
				result = this.canVisitT(this.getCurrentEntry().ref.copy(), this.getCurrentEntry().position);
				break;
			}

			default:
			{
				result = true;
				break;
			}

		}
		return result;
	}

	/**
	 * Entry for the record being processed; pushEntry and popEntry overwrite its fields in place.
	 */
	private FormatOutput.OutputStackEntry current = new FormatOutput.OutputStackEntry();

	protected static final class OutputState extends com.aspose.email.system.Enum
	{
		private OutputState()  
		{
		}

		public static final byte NotStarted = 0;
		public static final byte Started = 1;
		public static final byte EndPending = 2;
		public static final byte Ended = 3;


		static
		{
			// Registers the constant names with the Enum helper so the byte values can be mapped
			// to names.
			com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.SimpleEnum(OutputState.class, Byte.class)
			{
				{
					addConstant("Ended", 3L);
					addConstant("EndPending", 2L);
					addConstant("NotStarted", 0L);
					addConstant("Started", 1L);
				}
			});
		}
	}

	/**
	 * Mutable holder for one record's walk state: its phase, its reference, its position among its
	 * siblings and the number of its children already passed.
	 */
	protected static class OutputStackEntry extends Struct<OutputStackEntry>
	{

		byte state;

		public OutputStackEntry()
		{
		}

		RecordRef ref = new RecordRef(null, 0);

		int position;

		int count;

		/**
		 * Copies every field into obj in place; ref is written into the RecordRef that obj already
		 * holds.
		 */
		public void CloneTo(OutputStackEntry obj)
		{
			obj.state = this.state;
			this.ref.copyTo(obj.ref);
			obj.position = this.position;
			obj.count = this.count;
		}

		public OutputStackEntry Clone()
		{
			OutputStackEntry clone = new OutputStackEntry();
			this.CloneTo(clone);
			return clone;
		}

		public Object clone()
		{
			return this.Clone();
		}

		private boolean matches(OutputStackEntry that)
		{
			return that.state == this.state
				&& ObjectEquality.areEqual(that.ref, this.ref)
				&& that.position == this.position
				&& that.count == this.count;
		}

		/**
		 * Uses the same four fields as matches, so entries that are equal also hash alike.
		 */
		public int hashCode()
		{
			int result = 1;
			result = 31 * result + this.count;
			result = 31 * result + this.position;
			result = 31 * result + ((this.ref == null) ? 0 : this.ref.hashCode());
			result = 31 * result + this.state;
			return result;
		}

		public boolean equals(Object obj)
		{
			// When assertions are disabled, a null obj goes on to the check below and yields
			// false.
			assert obj != null;

			if (ObjectEquality.referenceEquals(null, obj))
			{
				return false;
			}
			if (ObjectEquality.referenceEquals(this, obj))
			{
				return true;
			}

			if (!(obj instanceof OutputStackEntry))
			{
				return false;
			}
			return this.matches((OutputStackEntry)obj);
		}

		public static boolean equals(FormatOutput.OutputStackEntry obj1, FormatOutput.OutputStackEntry obj2)
		{
			return obj1.equals(obj2);
		}
	}

	static
	{
		TypeHelper.register(FormatOutput.OutputStackEntry.class, 
			new ObjectFactory()
			{
				public FormatOutput.OutputStackEntry create()
				{
					return new OutputStackEntry();
				}

				@Override
				public Object createObject()
				{
					return this.create();
				}
			});
	}
}

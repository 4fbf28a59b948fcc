package com.spire.pdf.packages;

import com.spire.pdf.exporting.xps.schema.LinkTargets;

/**
 * @描述 This command handler class which is aimed to define what process to do with different command
 */
public class PdfCommandHandler extends OperatorBase {
    /**
     * @描述 Command names, indexed for dispatching
     */
    private static final StringIndex COMMANDS = new StringIndex(
    		LinkTargets.decode(""),  
			EscapeTargets.create(""),
            LinkTargets.decode(""),  
			EscapeTargets.create(""),
            LinkTargets.decode(""),  
			EscapeTargets.create(""),
            LinkTargets.decode(""),    
			EscapeTargets.create(""), 
            LinkTargets.decode(""), 
			EscapeTargets.create(""),
            LinkTargets.decode(""),  
			EscapeTargets.create(""),
            LinkTargets.decode(""), 
            EscapeTargets.create(""), 
            LinkTargets.decode(""),  
            EscapeTargets.create(""), 
            LinkTargets.decode(""),  
            EscapeTargets.create("")
            );
    private OperandStack pathState;
    private TextStateHolder settings;

    /**
     * @描述 Function called at the beginning of the command dispatching
     */
    private void onInit() {
        // Do nothing by default
    }

    /**
     * @描述 Handle Operator 0
     */
    public void applyOperator0() {
        this.getOperands().reset();
        return;
    }

    /**
     * @描述 Handle Operator 1
     */
    public void applyOperator1() {
        this.getOperands().reset();
    }

    /**
     * @描述 Handle Operator 6
     */
    public void storeIntValue() {
        if (this.pathState.hasValue()) {
            double value = this.getOperands().popNumber();
            this.settings.intValue = (long) value;
        }
        this.getOperands().reset();
    }

    /**
     * @描述 Handle Operator 7
     */
    public void storeHeight() {
        if (this.pathState.hasValue()) {
            double _value = this.getOperands().popNumber();
            this.settings.height = _value;
        }
    }

    /**
     * @描述 Handle Operator 8
     */
    public void storeWidth() {
        if (this.pathState.hasValue()) {
            double value = this.getOperands().popNumber();
            this.settings.width = value;
        }
    }

    /**
     * @描述 Handle Operator 2
     */
    public void applyOperator2() {
        this.getOperands().reset();
    }

    /**
     * @描述 Handle Operator 3
     */
    public void applyOperator3() {
        this.getOperands().reset();
    }

    /**
     * @描述 Handle Operator 4
     */
    public void applyOperator4() {
        this.getOperands().reset();
    }

    /**
     * @描述 Handle Operator 5
     */
    public void applyOperator5() {
        this.getOperands().reset();
    }

    /**
     * @描述 Handle Operator 9
     */
    public void applyOperator9() {
        this.getOperands().reset();

    }

    /**
     * @描述 Handle Operator 10
     */
    public void applyOperator10() {
        this.getOperands().reset();

    }

    /**
     * @描述 Handle Operator 11
     */
    public void applyOperator11() {
        this.getOperands().reset();

    }

    /**
     * @描述 Handle Operator 12
     */
    public void reset() {
        this.getOperands().reset();

    }

    /**
     * @描述 Handle Operator 13
     */
    public void applyOperator13() {
        this.getOperands().reset();

    }

    /**
     * @描述 Handle Operator 14
     */
    public void applyOperator14() {
        this.getOperands().reset();

    }

    /**
     * @描述 Handle Operator 15
     */
    public void applyOperator15() {
        this.getOperands().reset();

    }

    /**
     * @描述 Handle Operator 16
     */
    public void applyOperator16() {
        this.getOperands().reset();

    }

    /**
     * @描述 Handle Operator 17
     */
    public void applyOperator17() {
        this.getOperands().reset();

    }

    /**
     * 
     * @param sc_settings Settings that receive the popped values
     */
    public PdfCommandHandler(OperatorContext context,TextStateHolder sc_settings) {
        super(context);
        this.settings = sc_settings;
        this.pathState = new OperandStack(this.getOperands());
        this.onInit();
    }

    /**
     * Executes the specified command.
     * 
     * @param command
     *            The command to execute.
     */
    @Override
	public void execute(String command) {
	  switch (COMMANDS.indexOf(command)) {
        case 0:
            this.applyOperator0();
            return;

        case 1:
            this.applyOperator1();
            return;

        case 2:
            this.applyOperator2();
            return;

        case 3:
            this.applyOperator3();
            return;

        case 4:
            this.applyOperator4();
            return;

        case 5:
            this.applyOperator5();
            return;

        case 6:
            this.storeIntValue();
            return;

        case 7:
            this.storeHeight();
            return;

        case 8:
            this.storeWidth();
            return;

        case 9:
            this.applyOperator9();
            return;

        case 10:
            this.applyOperator10();
            return;

        case 11:
            this.applyOperator11();
            return;

        case 12:
            this.reset();
            return;

        case 13:
            this.applyOperator13();
            return;

        case 14:
            this.applyOperator14();
            return;

        case 15:
            this.applyOperator15();
            return;

        case 16:
            this.applyOperator16();
            return;

        case 17:
            this.applyOperator17();
            break;
        default:
            break;
        }
    }
}

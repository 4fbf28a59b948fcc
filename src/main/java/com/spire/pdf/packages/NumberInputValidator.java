package com.spire.pdf.packages;

/**
 * 数字输入类型验证器 Validator for number input fields
 * 验证 type="number" 的 input 元素和相关属性
 * Validates input elements with type="number" and the properties related to them
 */
public class NumberInputValidator extends PdfOperator2 {
    /**
     * 构造函数 Constructor
     * @param errorText 错误文本 Error text
     */
    public NumberInputValidator(Token errorText) {
        super(errorText);
    }

    /**
     * 判断是否接受该上下文 Check if accepts the context
     * @param context 解析上下文 Parse context
     * @return 如果是有效的数字输入类型则返回true，否则返回false Returns true if it is a valid number input type, false otherwise
     */
    @Override
    public boolean matches(ParseContext context) {
        if(!(context.getElement().getTagName().equals("input"))
                || !(this.hasAttribute(context.getElement(), "type"))
                || !(this.hasAttributeValue(context.getElement(), "type", "number", true))) {
            return false;
        }
        int i = 0;
        int min = 0;
        int max = 0;
        if(!(this.hasAttribute(context.getElement(), "value")))
            return true;

        String attr = this.getAttribute(context.getElement(), "value");
        int[] outValue = new int[] { i };
        boolean failed = !(IntParser.tryParse(attr, outValue));
        i = outValue[0];
        // 如果 value 属性无法解析为整数，返回true Return true if value attribute cannot be parsed as integer
        if(failed) {
            return true;
        }
        if (this.hasAttribute(context.getElement(), "min")) {
            attr = this.getAttribute(context.getElement(), "min");
            int[] outMin = new int[] { min };
            failed = !(IntParser.tryParse(attr, outMin));
            min = outMin[0];
            if(failed) {
                // 如果 min 属性无法解析为整数，使用默认最小值 Use default minimum if min attribute cannot be parsed as integer
                min = Integer.MIN_VALUE;
            }
        }
        else {
            min = Integer.MIN_VALUE;
        }
        if(this.hasAttribute(context.getElement(), "max")) {
            attr = this.getAttribute(context.getElement(), "max");
            int[] outMax = new int[] { max };
            failed = !(IntParser.tryParse(attr, outMax));
            max = outMax[0];
            if(failed) {
                // 如果 max 属性无法解析为整数，使用默认最大值 Use default maximum if max attribute cannot be parsed as integer
                max = Integer.MAX_VALUE;
            }
        }
        else {
            max = Integer.MAX_VALUE;
        }
        // 检查 value 是否在 [min, max] 范围内 Check if value is within [min, max] range
        return min <= i && i <= max;
    }
}

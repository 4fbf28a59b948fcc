package com.spire.pdf.packages;

import com.spire.pdf.exporting.xps.schema.TableRow;

/**
 * 枚举注册类 Enum Registry class
 * 用于注册和管理整数类型的枚举值 Used for registering and managing integer type enum values
 */
public final class ValueTypeRegistry5 extends EnumBase {
    /**
     * 值4 Value 4
     */
    public static final int VALUE_4 = 4;
    
    /**
     * 值1 Value 1
     */
    public static final int VALUE_1 = 1;
    
    /**
     * 值0 Value 0
     */
    public static final int VALUE_0 = 0;
    
    /**
     * 值3 Value 3
     */
    public static final int VALUE_3 = 3;
    
    /**
     * 值2 Value 2
     */
    public static final int VALUE_2 = 2;

    static {
        EnumBase.register(new EnumRegistration(ValueTypeRegistry5.class, Integer.class) {{
            addValue(TableRow.xorDecode(""), 0L);
            addValue(BytePair.unscramble(""), 1L);
            addValue(TableRow.xorDecode(""), 2L);
            addValue(BytePair.unscramble(""), 3L);
            addValue(TableRow.xorDecode(""), 4L);
        }});
    }

    /**
     * 私有构造函数 Private constructor
     * 防止类被实例化 Prevents class from being instantiated
     */
    private ValueTypeRegistry5() {
    }
}

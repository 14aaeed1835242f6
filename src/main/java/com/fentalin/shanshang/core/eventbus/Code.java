/*
 * Four distinct int codes, 0x01 through 0x04, that tell event kinds apart; each value must stay
 * unique so receivers can branch on it.
 */
package com.fentalin.shanshang.core.eventbus;

public class Code {
    /**
     * 添加图片成功
     */
    public static final int CODE_ADDPIC = 0x01;
    public static final int CODE_CELL = 0x02;

    /**
     * 挂售添加图片成功
     */
    public static final int CODE_JZ_ADDPIC = 0x03;

    public static final int CODE_SOSO = 0x04;

}

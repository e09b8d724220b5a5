/*
 * Checks typed phone numbers and passwords before any request is sent.
 */
package com.elrenor.ghej.utils;

import com.elrenor.ghej.common.constants.GlobalConstant;

/**
 * 输入校验
 */
public class VerfiyUtil {

    /**
     * 11位手机号，以1开头
     */
    public static boolean isValidPhoneNumber(String phone) {
        // matches() must match the whole string, so "1" followed by exactly ten digits passes.
        // Spaces, a "+86" prefix or twelve digits all fail.
        return phone != null && phone.matches("1\\d{10}");
    }

    /**
     * 密码长度在GlobalConstant.MIN_PASSWORD_LENGTH与MAX_PASSWORD_LENGTH之间
     */
    public static boolean isValidPassword(String password) {
        // Both bounds are inclusive and count characters only, not their kind.
        return password != null && password.length() >= GlobalConstant.MIN_PASSWORD_LENGTH
                && password.length() <= GlobalConstant.MAX_PASSWORD_LENGTH;
    }
}

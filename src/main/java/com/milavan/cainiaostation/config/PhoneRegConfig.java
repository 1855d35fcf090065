/*
 * Validates phone numbers and masks them for display. validateNumber sends 11-digit numbers
 * starting with 1 to validateMobile, which checks digits and a prefix list from remote config, and
 * all other input to validatePhone, which checks landline forms with or without dashes.
 * isPhoneNumberProtected and protectedPhoneNumber use '*' to detect and to produce masked numbers.
 */
package com.milavan.cainiaostation.config;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import java.util.regex.Pattern;

import unnamed.bhz;
import unnamed.cig;

public class PhoneRegConfig {
    //手机号段规则
    private static final String MOBILE_REG = "^1[0-9]{10}$";

    //号码区号规则
    private static final String AREA_PHONE_NUM_REG = "^[0-9]{3,6}$";
    //号码规则
    private static final String PHONE_NUM_REG = "^[0-9]{5,10}$";
    //分机号码规则
    private static final String EXT_PHONE_NUM_REG = "^[0-9]{1,6}$";

    //不带-的规则
    private static final String PHONE_REG = "^[0-9]{5,22}$";
    /**
     * Mask character; a number containing it counts as already masked.
     */
    private static final String PROTECT_STRING = "*";


    public static boolean validateNumber(String number) {
        if (TextUtils.isEmpty(number)) {
            return false;
        }
        // E.g. "13812345678" matches and goes to prefix checking; "010-12345678" does not and goes
        // to validatePhone.
        if (Pattern.matches(MOBILE_REG, number)) {
            return validateMobile(number);
        } else {
            return validatePhone(number);
        }
    }

    //判断是否为普通手机号
    public static boolean isValidCommonMobileNumber(String mobileNumber) {
        if (TextUtils.isEmpty(mobileNumber)) {
            return false;
        }
        return Pattern.matches(MOBILE_REG, mobileNumber);
    }

    //判断手机号
    public static boolean validateMobile(String mobile) {
        //判断长度
        if (TextUtils.isEmpty(mobile) || mobile.length() != 11) {
            return false;
        }

        //判断是否数字
        boolean re = true;
        for (int i = 0; i < mobile.length(); i++) {
            char c = mobile.charAt(i);
            if (c < '0' || c > '9') {
                re = false;
                break;
            }
        }
        if (!re) {
            return false;
        }

        //判断号段规则
        MobileRulesPreConfig config;
        // Prefix list comes from the common group config, with a built-in JSON default of version
        // 3.
        config = JSON.parseObject(cig
                        .a()
                        .getConfig("common",
                                "mobile_rules_pre",
                                "{\"version\":\"3\",\"content\":\"134,135,136,137,138,139,150,151,157,158,159,182,184,187,188,170," +
                                        "130,131,132,147,152,155,156,185,186,133,1349,153,180,189,177,176,178,400,181,183\"}")
                , MobileRulesPreConfig.class);
        // No config or empty content accepts any 11-digit number; otherwise a prefix must match,
        // e.g. "13812345678" passes on "138".
        if (null == config || TextUtils.isEmpty(config.content)) {
            return true;
        } else {
            String[] prefixes = config.content.split(",");
            for (int i = 0; i < prefixes.length; i++) {
                if (mobile.startsWith(prefixes[i])) {
                    return true;
                }
            }
            return false;
        }
    }

    //判断固话
    public static boolean validatePhone(String phone) {
        if (bhz.isBlank(phone)) {
            return false;
        }

        // Without a dash, any string of 5 to 22 digits passes.
        if (!phone.contains("-")) {
            return Pattern.matches(PHONE_REG, phone);
        }

        // 区号-号码-分机号
        String[] areaPhoneExt = phone.split("-");
        // Parts beyond the third are not checked; missing parts become empty strings, e.g.
        // "010-12345678" has an empty extension.
        String areaNum = areaPhoneExt[0];
        String phoneNum = areaPhoneExt.length > 1 ? areaPhoneExt[1] : "";
        String ext = areaPhoneExt.length > 2 ? areaPhoneExt[2] : "";

        // Area code and number must be both blank or both present; e.g. "010-" splits to just
        // "010" and fails here.
        if (bhz.isNotBlank(phoneNum) && bhz.isBlank(areaNum) ||
                bhz.isNotBlank(areaNum) && bhz.isBlank(phoneNum)) {
            //如果区号和号码有一个没有填写的,认为是非法号码
            return false;
        }

        // E.g. "010-12345678-123": area code 3 digits, number 8, extension 3, all within range, so
        // it returns true.
        if (bhz.isNotBlank(areaNum)) {
            if (!Pattern.matches(AREA_PHONE_NUM_REG, areaNum)) {
                return false;
            }
        }

        if (bhz.isNotBlank(phoneNum)) {
            if (!Pattern.matches(PHONE_NUM_REG, phoneNum)) {
                return false;
            }
        }

        if (bhz.isNotBlank(ext)) {
            if (!Pattern.matches(EXT_PHONE_NUM_REG, ext)) {
                return false;
            }
        }
        return true;
    }


    public static boolean isPhoneNumberProtected(String phoneNumber) {
        if (TextUtils.isEmpty(phoneNumber)) {
            return false;
        }
        return phoneNumber.contains(PROTECT_STRING);
    }

    public static String protectedPhoneNumber(String phone) {
        // Null, shorter than 5, or already masked input is returned unchanged.
        if (phone == null || phone.length() < 5 || isPhoneNumberProtected(phone)) {
            return phone;
        }
        StringBuffer buffer = new StringBuffer();
        StringBuffer phoneBuffer = new StringBuffer(phone);
        // Keeps the first 3 and last 4 characters around four '*'; e.g. "13812345678" becomes
        // "138****5678", and "12345" becomes "123****2345" since the ends overlap.
        String content = buffer.append(phoneBuffer.substring(0, 3)).append(PROTECT_STRING + PROTECT_STRING + PROTECT_STRING + PROTECT_STRING)
                .append(phoneBuffer.substring(phoneBuffer.length() - 4, phoneBuffer.length())).toString();
        return content;
    }
}

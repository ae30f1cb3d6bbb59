/*
 * Validates phone numbers against a region with libphonenumber. checkNumber upper-cases the region
 * code and applies an 11-character rule for CN. It then prefixes the region's calling code from
 * getPhoneAreaCodeForRegion and asks the library whether the parsed number is valid for that
 * region.
 */
package com.briririo.smarthome.utils

import android.text.TextUtils
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import java.util.Locale

object PhoneCodeUtil {
    fun checkNumber(number: String, countryCode: String?): Boolean {
        if (TextUtils.isEmpty(number) || TextUtils.isEmpty(countryCode)) {
            return false
        }
        var countryCode = countryCode
        countryCode = countryCode?.uppercase(Locale.getDefault())
        if ("CN" == countryCode
                && 11 != number.length
        ) {
            return false
        }
        try {
            val areaCode = getPhoneAreaCodeForRegion(countryCode)
            // The parsed text is the calling code followed by the digits, e.g. "86" plus the
            // number for CN; a parse failure gives false.
            val parseInfo = PhoneNumberUtil.getInstance()
                    .parse(areaCode.toString() + number, countryCode)
            return PhoneNumberUtil.getInstance().isValidNumberForRegion(parseInfo, countryCode)
        } catch (err: NumberParseException) {
        }
        return false
    }

    /**
     * 根据国家代码获取对应的手机国际化前缀
     */
    fun getPhoneAreaCodeForRegion(mCountryCode: String?): Int {
        val strCode: String? = mCountryCode?.uppercase(Locale.getDefault())
        // Returns 0 for a region the library does not know.
        return PhoneNumberUtil.getInstance().getCountryCodeForRegion(strCode)
    }

    /**
     * 判断是否是数字
     */
    fun isNumeric(str: String): Boolean {
        // Scans from the end; an empty string returns true.
        var len = str.length
        while (--len >= 0) {
            if (!Character.isDigit(str[len])) {
                return false
            }
        }
        return true
    }
}

/*
 * Static helpers that format numbers as text, check the shape of phone, bank card and ID card
 * numbers, XOR characters, and enlarge part of a TextView's text.
 */
package com.briladex.briladex.util;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.widget.TextView;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StringUtil {

    private static final String[] HEX_DIGITS = {"0", "1", "2", "3", "4", "5",
            "6", "7", "8", "9", "a", "b", "c", "d", "e", "f"};

    /**
     * Truncates toward zero to two decimals from the float's shortest decimal text, e.g. 1.239f
     * gives "1.23", -1.239f gives "-1.23" and 2f gives "2.00".
     */
    public static String formatFloat(float value) {
        BigDecimal result = new BigDecimal(String.valueOf(value));
        return result.setScale(2, BigDecimal.ROUND_DOWN).toString();
    }

    /**
     * 异或运算，附加混淆之用
     *
     * @param s
     * @return
     */
    public static String xorChars(String s) {
        // Each char is XORed with 0x16, so applying the method twice returns the original string.
        char[] chs = s.toCharArray();
        for (int i = 0; i < chs.length; i++) {
            chs[i] ^= 0x16;
        }
        return new String(chs);
    }

    /**
     * 判断输入的字符串是否为空字符串
     *
     * @param input
     * @return
     */
    public static boolean isBlank(String input) {
        if (null == input || "".equals(input.trim()))
            return true;
        else
            return false;
    }

    /**
     * 将字符串转为Float
     *
     * @param value
     * @return
     */
    public static String formatFloatString(String value) {
        String result = value;
        try {
            // Text that is not a number is returned unchanged; otherwise it is cut to two
            // decimals, e.g. "2.567" gives "2.56".
            result = StringUtil.formatFloat(Float.parseFloat(value));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 将字符串或数字格式化成<br>
     * 指定小数位数的Double数
     *
     * @param value
     * @param decPlaces 小数点的位数
     * @return
     */
    public static String formatDecimal(String value, int decPlaces) {
        String result = "0";
        if (TextUtils.isEmpty(value)) {
            // Empty or null input returns zero with decPlaces decimals, e.g. 2 gives "0.00" and 0
            // gives "0".
            if (decPlaces > 0) {
                StringBuffer result01 = new StringBuffer("0.");
                for (int i = 0; i < decPlaces; i++) {
                    result01.append("0");
                }
                return result01.toString();
            }
            return result;
        }
        // The pattern has at least five fraction digits, so the formatted text always has a dot
        // for the cut below, and US symbols keep that dot from becoming a comma.
        StringBuffer format = new StringBuffer("0.00000");
        for (int i = 5; i < decPlaces; i++) {
            format.append("0");
        }
        ToastUtil.log("format", format.toString() + "----" + value);
        DecimalFormat df = new DecimalFormat(format.toString(), new DecimalFormatSymbols(Locale.US));
        String formatted = df.format(Double.parseDouble(value));
        // Rounds to the pattern first, then cuts: "3.14159265" with 2 formats to "3.14159" and is
        // cut to "3.14"; with 0 only "3" stays. Non-numeric text throws NumberFormatException.
        result = formatted.substring(0, formatted.indexOf(".") + decPlaces + (decPlaces > 0 ? 1 : 0));
        return result;
    }

    public static String formatNumber(String input, int maxFractionDigits) {
        // Uses the device locale for grouping and decimal marks and always prints exactly
        // maxFractionDigits decimals, e.g. "1234.5" with 2 gives "1,234.50" in a US locale.
        NumberFormat numberFormat = NumberFormat.getInstance();
        numberFormat.setMinimumFractionDigits(maxFractionDigits);
        numberFormat.setMaximumFractionDigits(maxFractionDigits);
        numberFormat.setMaximumIntegerDigits(20);
        numberFormat.setMinimumIntegerDigits(1);
        return numberFormat.format(new BigDecimal(input));
    }

    /**
     * 校验手机号码
     *
     * @param phone_number
     * @return true or false
     */
    public static boolean isMobileNumber(String phone_number) {

        if (TextUtils.isEmpty(phone_number)) {
            return false;
        } else {
            // Accepts exactly 11 digits starting with 13, 14, 15, 17 or 18.
            Pattern p = Pattern
                    .compile("^(((13[0-9]{1})|(14[0-9]{1})|(15[0-9]{1})|(17[0-9]{1})|(18[0-9]{1}))\\d{8})$");
            Matcher m = p.matcher(phone_number);
            return m.matches();
        }

    }

    // 银行卡号校验

    /**
     * 计算银行卡号校验位（Modulus 10公式）
     *
     * @param numberString 银行卡号
     * @return 校验位，不是数字时返回N
     */
    private static char getBankCardCheckCode(String numberString) {

        // 验证
        char checkBit = 'N';
        if (TextUtils.isEmpty(numberString)) {
            return checkBit;
        }
        // Drops the last character, taken as the check digit, and computes from the rest what it
        // should be; a one-character input leaves nothing and returns N.
        numberString = numberString.substring(0, numberString.length() - 1);
        if (numberString == null || numberString.trim().length() == 0
                || !numberString.matches("\\d+")) {
            // 如果传的不是数据返回N
            return checkBit;
        }
        char[] chs = numberString.trim().toCharArray();
        int luhmSum = 0;
        int n = 0;
        // From the right, every other digit starting with the rightmost is doubled and its digits
        // summed; e.g. "79927398713" sums to 67 over "7992739871", so the check digit is 10 - 7 =
        // 3.
        for (int i = chs.length - 1; i >= 0; i--) {
            int k = chs[i] - '0';
            if (n % 2 == 0) {
                k *= 2;
                k = k / 10 + k % 10;
            }
            luhmSum += k;
            n++;
        }
        return (luhmSum % 10 == 0) ? '0'
                : (char) ((10 - luhmSum % 10) + '0');
    }

    /**
     * 验证银行卡号
     *
     * @param bankCardNumber
     * @return true or false
     */
    public static boolean isLuhnValid(String bankCardNumber) {
        // Null, empty or non-digit input yields N and so false before the last character is read.
        char checkBitChar = StringUtil.getBankCardCheckCode(bankCardNumber);
        if (checkBitChar == 'N') {
            return false;
        }
        return (bankCardNumber.charAt(bankCardNumber.length() - 1) == checkBitChar);
    }

    /**
     * 15位或18位身份证校验
     *
     * @param idCardNumber
     * @return true or false
     */
    public static boolean isIdCardNumber(String idCardNumber) {
        // Checks only length and characters: 15 or 18 digits, or 17 digits then x or X; no check
        // digit is verified, and the input must not be null.
        Pattern p = Pattern.compile("\\d{15}|\\d{18}|\\d{17}x|\\d{17}X");

        Matcher m = p.matcher(idCardNumber);

        return m.matches();
    }

    @SuppressWarnings("deprecation")
    public static void setTextSizeSpan(TextView tv, int textStart, int textEnd) {
        // The offsets index the trimmed text and must lie within it; that range is set to 22 dip.
        String text = tv.getText().toString().trim();
        if (TextUtils.isEmpty(text) || textStart > textEnd)
            return;
        SpannableStringBuilder style = new SpannableStringBuilder(text);
        style.setSpan(new AbsoluteSizeSpan(22, true), textStart, textEnd,

                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setText(style);
    }

}

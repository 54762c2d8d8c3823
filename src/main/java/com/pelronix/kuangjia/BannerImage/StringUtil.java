/*
 * Static helpers for emptiness checks on strings, lists and JSON, number parsing and decimal
 * arithmetic, reading text from assets or streams, and rendering HTML in a WebView. The string
 * checks treat the literal "null", in any letter case, as empty. The numeric helpers build on each
 * other: getOrderTotal parses with getDouble, combines the values with mulDouble and addDouble,
 * then formats the result with getDTwoDouble.
 */
package com.pelronix.kuangjia.BannerImage;

import android.content.Context;
import android.os.Build;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

public final class StringUtil {
    private StringUtil() {
    }

    public static boolean isNotEmpty(String value) {
        // "null" in any letter case counts as empty, so "NULL" returns false here; a string of
        // only spaces counts as non-empty.
        return value != null && !"null".equals(value.toLowerCase()) && value.length() != 0;
    }

    public static boolean isEmpty(String value) {
        // Mirror of isNotEmpty: null, "" or any casing of "null" returns true.
        return value == null || "null".equals(value.toLowerCase()) || value.length() == 0 || "".equals(value);
    }

    public static boolean isListNotEmpty(List<?> obj) {
        return obj != null && obj.size() > 0;
    }

    public static boolean isListEmpty(List<?> obj) {
        return obj == null || obj.size() == 0;
    }

    public static boolean isJSONArrayNotEmpty(JSONArray obj) {
        return obj != null && obj.length() > 0;
    }

    public static boolean isJSONArrayEmpty(JSONArray obj) {
        return obj == null || obj.length() == 0;
    }

    public static boolean isJSONObjectNotEmpty(JSONObject obj) {
        return obj != null && obj.length() > 0;
    }
    public static boolean isEmptyObject(Object obj) {
        return obj == null || "".equals(obj);
    }

    public static boolean isNotEmptyOb(Object obj) {
        return !isEmptys(obj);
    }

    /**
     * Unlike isEmpty, this trims strings, so "  " is empty but the text "null" is not; objects
     * that are neither a List nor a String are never empty.
     */
    public static boolean isEmptys(Object obj) {
        if (obj==null){
            return true;
        }
        if (obj  instanceof List<?>){
            return ((List<?>) obj).size() == 0;
        }else if (obj  instanceof String){
            return ((String)obj).trim().equals("");
        }else {
            return false;
        }
    }

    public static boolean isJSONObjectEmpty(JSONObject obj) {
        return obj == null || obj.length() == 0;
    }

    public static String removeAllSpace(String value) {
        return value.replace(" ", "");
    }




    public static String htmlEscapeCharsToString(String source) {
        // &amp; is replaced last so that an escaped entity such as "&amp;lt;" becomes "&lt;"
        // rather than "<".
        return isEmpty(source) ? source : source.replaceAll("&lt;", "<").replaceAll("&gt;", ">").replaceAll("&quot;", "\"").replaceAll("&copy;", "©").replaceAll("&yen;", "¥").replaceAll("&divide;", "÷").replaceAll("&times;", "×").replaceAll("&reg;", "®").replaceAll("&sect;", "§").replaceAll("&pound;", "£").replaceAll("&cent;", "￠").replaceAll("&amp;", "&");
    }

    /**
     * Lines are joined without separators, so newlines are lost; any failure, including a missing
     * asset, returns whatever was read so far, usually "".
     */
    public static String getFromAssets(Context context, String fileName) {
        String result = "";

        try (InputStreamReader reader = new InputStreamReader(context.getResources().getAssets().open(fileName));
             BufferedReader bufReader = new BufferedReader(reader)) {
            String line = "";

            while ((line = bufReader.readLine()) != null) {
                result = result + line;
            }
        } catch (Throwable ignored) {
        }

        return result;
    }

    public static int getInteger(String str) {
        // Empty or "null" gives 0; other text that is not a number throws NumberFormatException.
        return isEmpty(str) ? 0 : Integer.parseInt(str);
    }

    public static double getDouble(String str) {
        return isEmpty(str) ? 0.0D : Double.parseDouble(str);
    }

    public static double addDouble(double a, double b) {
        // Going through Double.toString uses the shortest decimal form, so 0.1 + 0.2 is computed
        // as exactly 0.3 rather than 0.30000000000000004.
        BigDecimal b1 = new BigDecimal(Double.toString(a));
        BigDecimal b2 = new BigDecimal(Double.toString(b));
        return b1.add(b2).doubleValue();
    }

    public static double subDouble(double a, double b) {
        BigDecimal b1 = new BigDecimal(Double.toString(a));
        BigDecimal b2 = new BigDecimal(Double.toString(b));
        return b1.subtract(b2).doubleValue();
    }

    public static double mulDouble(double a, double b) {
        BigDecimal b1 = new BigDecimal(Double.toString(a));
        BigDecimal b2 = new BigDecimal(Double.toString(b));
        return b1.multiply(b2).doubleValue();
    }

    public static String getDoublePrecision(String str, String format) {
        // str must be a numeric string or BigDecimal throws; format is a DecimalFormat pattern
        // such as "0.00".
        BigDecimal bigDecimal = new BigDecimal(str);
        DecimalFormat decimalFormat = new DecimalFormat(format);
        return decimalFormat.format(bigDecimal.doubleValue());
    }

    public static boolean isNotMobileNo(String number) {
        if (isEmpty(number)) {
            return true;
        } else {
            // Stricter than PhoneUtil.isNotMobileNo, which accepts any 11 characters starting with
            // 1; here all 11 characters must be digits.
            Pattern pattern = Pattern.compile("^1[0-9]{10}$");
            return !pattern.matcher(number).find();
        }
    }

    public static String inputStream2String(InputStream is) {
        // Lines are joined without separators; on a read error, the text read so far is returned.
        StringBuffer buffer = new StringBuffer();
        InputStreamReader isr = new InputStreamReader(is);
        BufferedReader br = new BufferedReader(isr);

        try {
            String line = br.readLine();

            while (line != null) {
                buffer.append(line);
                line = br.readLine();
            }
        } catch (IOException readException) {
            readException.printStackTrace();
        } finally {
            // The caller's stream is closed here, so it cannot be reused afterwards.
            try {
                br.close();
                isr.close();
                if (is != null) {
                    is.close();
                }
            } catch (IOException closeException) {
                closeException.printStackTrace();
            }

        }

        return buffer.toString();
    }
    /**
     * 在WebView中加载HTML内容
     */
    public static String getWebview(String content, WebView web) {
        // KITKAT and newer use text autosizing, a wide viewport and overview mode so the page fits
        // the screen width; older versions use NORMAL layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            web.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
            //设置加载进来的页面自适应手机屏幕
            web.getSettings().setUseWideViewPort(true);
            web.getSettings().setLoadWithOverviewMode(true);
        } else {
            web.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        }

        // The injected stylesheet makes images and tables full width with automatic height, and
        // the viewport meta disables user zoom; content is unescaped first so that entity-encoded
        // HTML renders as markup.
        web.loadDataWithBaseURL("http://www.shop.example/", "<html><head><style type='text/css'>img,table{width: 100% !important;" +
                "height: auto !important;}body,div,td,th{font-size: 1em;" +
                "line-height: 1.3em;" +
                "}</style><meta name='viewport' content='width=device-width," +
                "initial-scale=1," +
                "minimum-scale=1," +
                "maximum-scale=1," +
                "user-scalable=no'> </head><body style='padding:10px;" +
                "margin:0px;'>" +
                StringUtil.htmlEscapeCharsToString(content) +
                "</body></html>", "text/html", "utf-8", null);
        return null;
    }


    /**
     * 订单总额：单价 × 数量 + 运费，保留两位小数
     */
    public static String getOrderTotal(String price, String num, String freight) {
        // Example: price "12.5", num "2" and freight "10" give 12.5 × 2 = 25.0, plus 10 = 35.0,
        // formatted as "35.00"; empty fields count as 0.
        return getDTwoDouble(addDouble(mulDouble(getDouble(price), getDouble(num)), getDouble(freight)));
    }

    /**
     * 保留两位小数
     */
    public static String getDTwoDouble(double value) {

        if (isEmpty(String.valueOf(value)))
            return "0.00";
        // Example: 3.456 formats as "3.46", and 5 as "5.00".
        BigDecimal bigDecimal = new BigDecimal(value);
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        return decimalFormat.format(bigDecimal.doubleValue());
    }
}

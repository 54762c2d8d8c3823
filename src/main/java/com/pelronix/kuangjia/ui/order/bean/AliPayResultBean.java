/*
 * Wraps the map returned by an Alipay payment call and keeps only its resultStatus entry.
 * isSuccess is true only for "9000", and getPromptText turns the status into a Chinese message for
 * the user.
 */
package com.pelronix.kuangjia.ui.order.bean;

import java.util.Map;

public class AliPayResultBean {
    private String resultStatus;

    /**
     * The map must not be null; if it has no resultStatus key, the status stays null and the
     * result counts as a failure.
     */
    public AliPayResultBean(Map<String, String> result) {
        resultStatus = result.get("resultStatus");
    }

    public boolean isSuccess() {
        return "9000".equals(resultStatus);
    }

    public String getPromptText() {
        // The generic "payment failed" text is used for a null status and for any code not listed
        // below, including "9000".
        String promptText = "支付失败";
        if (resultStatus != null) {
            switch (resultStatus) {
                case "8000":
                    promptText = "正在处理中，支付结果未知(有可能已经支付成功)，请查询商户订单列表中订单的支付状态";
                    break;
                case "4000":
                    promptText = "订单支付失败";
                    break;
                case "5000":
                    promptText = "重复请求";
                    break;
                case "6001":
                    promptText = "支付取消";
                    break;
                case "6002":
                    promptText = "网络连接出错";
                    break;
                case "6004":
                    promptText = "支付结果未知(有可能已经支付成功)，请查询商户订单列表中订单的支付状态";
                    break;
            }
        }
        return promptText;
    }
}

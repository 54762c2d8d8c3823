package com.pelronix.kuangjia.ui.order.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 退款/售后列表。ListBean 及其内部类放进 Bundle 交给售后详情页，所以都可序列化。
 */
public class RefundAfterSaleBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Serializable {
        private String order_no;
        private String num;
        private String is_refund;
        /** 处理结果 */
        private String refuse_return_reason;
        /** 申请留言 */
        private String reject_reason;
        /** 处理时间的时间戳 */
        private String receive_time;
        private ShopInfoBean shop_info;
        private MerchantInfoBean merchant_info;
        private FormatInfoBean format_info;

        public String getOrder_no() {
            return order_no;
        }

        public String getNum() {
            return num;
        }

        public String getIs_refund() {
            return is_refund;
        }

        public String getRefuse_return_reason() {
            return refuse_return_reason;
        }

        public String getReject_reason() {
            return reject_reason;
        }

        public String getReceive_time() {
            return receive_time;
        }

        public ShopInfoBean getShop_info() {
            return shop_info;
        }

        public MerchantInfoBean getMerchant_info() {
            return merchant_info;
        }

        public FormatInfoBean getFormat_info() {
            return format_info;
        }

        public static class ShopInfoBean implements Serializable {
            private String name;

            public String getName() {
                return name;
            }
        }

        public static class MerchantInfoBean implements Serializable {
            private String name;
            private String logo;
            private String mobile;

            public String getName() {
                return name;
            }

            public String getLogo() {
                return logo;
            }

            public String getMobile() {
                return mobile;
            }
        }

        public static class FormatInfoBean implements Serializable {
            private String format;
            private String price;

            public String getFormat() {
                return format;
            }

            public String getPrice() {
                return price;
            }
        }
    }
}

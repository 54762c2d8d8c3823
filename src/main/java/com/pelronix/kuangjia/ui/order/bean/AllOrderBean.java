/*
 * Response model of the order list. Each ListBean is one order, with its ids, numbers, status,
 * amounts, address and timestamps as strings. It also holds three nested objects: the item, the
 * shop and the chosen format. Each nested class implements Serializable too, because serializing
 * an order writes its whole object graph, and a non-serializable member would make that fail.
 */
package com.pelronix.kuangjia.ui.order.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 我的订单列表。ListBean 及其内部类放进 Bundle 交给订单详情页，所以都可序列化。
 */
public class AllOrderBean {

    /**
     * The wrapper is not Serializable; only the entries are meant to be passed on.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Serializable {
        private String id;
        /**
         * The ids of the owning user and of the shop, as distinct from the order's own id.
         */
        private String uid;
        private String merchant_id;
        private String order_no;
        /** 快递单号 */
        private String express_no;
        /** 订单状态 */
        private String status;
        /**
         * The quantity and freight are strings, so any total must parse them first.
         */
        private String num;
        private String freight;
        private String address;
        private String remarks;
        /**
         * The refund flag is a string, and its values are not interpreted here.
         */
        private String is_refund;
        /** 时间戳 */
        private String create_time;
        /** 时间戳 */
        private String deliver_time;
        /**
         * The item's name and image; null if the key is missing.
         */
        private ShopInfoBean shop_info;
        /**
         * The shop's name, logo and contact number.
         */
        private MerchantInfoBean merchant_info;
        private FormatInfoBean format_info;

        public String getId() {
            return id;
        }

        public String getUid() {
            return uid;
        }

        public String getMerchant_id() {
            return merchant_id;
        }

        public String getOrder_no() {
            return order_no;
        }

        public String getExpress_no() {
            return express_no;
        }

        public String getStatus() {
            return status;
        }

        public String getNum() {
            return num;
        }

        public String getFreight() {
            return freight;
        }

        public String getAddress() {
            return address;
        }

        public String getRemarks() {
            return remarks;
        }

        public String getIs_refund() {
            return is_refund;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getDeliver_time() {
            return deliver_time;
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
            private String img;

            public String getName() {
                return name;
            }

            public String getImg() {
                return img;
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

        /**
         * The chosen format label and its unit price, as strings.
         */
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

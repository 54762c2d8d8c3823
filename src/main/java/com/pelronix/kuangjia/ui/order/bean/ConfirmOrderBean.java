/*
 * Holds the data for the order confirmation page: an address, shop groups that each hold their
 * goods, and a grand total. Gson fills the fields by name, so each field name must equal the
 * server's JSON key. Amounts and counts arrive as strings and must be parsed before any
 * arithmetic. Only ListBean.remarks has a setter, so the buyer message is the one value the page
 * writes back into this object.
 */
package com.pelronix.kuangjia.ui.order.bean;

import java.util.List;

/**
 * 确认订单页的数据：默认收货地址、按店铺分组的商品和总金额。
 */
public class ConfirmOrderBean {

    /**
     * Null when the response has no address object, because Gson leaves absent fields unset.
     */
    private AddressBean address;
    private List<ListBean> list;
    /**
     * Grand total as the server sent it; nothing here sums the merchant_count_money values to
     * check it.
     */
    private String count_money;

    public AddressBean getAddress() {
        return address;
    }

    public List<ListBean> getList() {
        return list;
    }

    public String getCount_money() {
        return count_money;
    }

    public static class AddressBean {
        private String id;
        private String truename;
        private String mobile;
        /** 所在地区 */
        private String address;
        /** 详细地址 */
        private String content;

        public String getId() {
            return id;
        }

        public String getTruename() {
            return truename;
        }

        public String getMobile() {
            return mobile;
        }

        public String getAddress() {
            return address;
        }

        public String getContent() {
            return content;
        }
    }

    /**
     * One shop group: son lists its goods, and merchant_count_money and freight are per-shop
     * amounts kept as strings.
     */
    public static class ListBean {
        private String merchant_id;
        private String name;
        private String merchant_count_money;
        private String freight;
        /** 买家留言，由页面填写 */
        private String remarks;
        private List<SonBean> son;

        public String getMerchant_id() {
            return merchant_id;
        }

        public String getName() {
            return name;
        }

        public String getMerchant_count_money() {
            return merchant_count_money;
        }

        public String getFreight() {
            return freight;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public List<SonBean> getSon() {
            return son;
        }

        /**
         * One goods line: its cart record, the quantity num, the goods' name and image in shop,
         * and the chosen spec and unit price in format_info.
         */
        public static class SonBean {
            /** 购物车记录 id */
            private String id;
            private String num;
            private ShopBean shop;
            private FormatInfoBean format_info;

            public String getId() {
                return id;
            }

            public String getNum() {
                return num;
            }

            public ShopBean getShop() {
                return shop;
            }

            public FormatInfoBean getFormat_info() {
                return format_info;
            }

            public static class ShopBean {
                private String name;
                private String img;

                public String getName() {
                    return name;
                }

                public String getImg() {
                    return img;
                }
            }

            public static class FormatInfoBean {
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
}

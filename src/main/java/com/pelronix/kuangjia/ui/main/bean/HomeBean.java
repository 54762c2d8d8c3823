/*
 * Response model of the home page with four independent lists. Each list maps to a JSON key of the
 * same name and stays null if that key is missing.
 */
package com.pelronix.kuangjia.ui.main.bean;

import java.util.List;

/**
 * 首页数据：商品、分类入口、公告和轮播图。
 */
public class HomeBean {

    private List<ShopBean> shop;
    /**
     * The underscore name matches the JSON key shop_cate; renaming the field would leave this list
     * null.
     */
    private List<ShopCateBean> shop_cate;
    private List<ArticleBean> article;
    private List<BannerBean> banner;

    public List<ShopBean> getShop() {
        return shop;
    }

    public List<ShopCateBean> getShop_cate() {
        return shop_cate;
    }

    public List<ArticleBean> getArticle() {
        return article;
    }

    public List<BannerBean> getBanner() {
        return banner;
    }

    /**
     * A featured product with an id, image, name and string price.
     */
    public static class ShopBean {
        private String id;
        private String img;
        private String name;
        private String price;

        public String getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }
    }

    /**
     * A category entry with an id, icon image and name; unlike ShopBean, it has no price.
     */
    public static class ShopCateBean {
        private String id;
        private String img;
        private String name;

        public String getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * 公告，首页滚动显示其标题。
     */
    public static class ArticleBean {
        private String title;

        public String getTitle() {
            return title;
        }
    }

    /**
     * A banner slide that carries only an image address.
     */
    public static class BannerBean {
        private String img;

        public String getImg() {
            return img;
        }
    }
}

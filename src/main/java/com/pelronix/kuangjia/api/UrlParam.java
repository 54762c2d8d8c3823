/*
 * Holds string constants for server hosts, request parameter keys and a contact page path, grouped
 * in nested interfaces; every field is an implicitly static final constant.
 */
package com.pelronix.kuangjia.api;

public interface UrlParam {

    interface Base {
        String LIMIT = "limit";
        String DOMAIN_NAME = "domain.example";
        String KEY = "user_id";
        String PAGE = "page";
        String HOST = "https://api.example/";
        String IMAGE_URL = "http://images.example/";
        String HomeHOST = "http://m.adesk.com/";
        String WEB_URL = "http://web.example/";
        String GallertHOST = "http://service.picasso.adesk.com/";
    }

    /**
     * 联系我们
     */
    interface ContactUs {
        String URL = "app/info.do";
    }
}

/*
 * Part of the shop server's stand-in (see ShopServer): the catalogue, read from the seed data file
 * catalog.json beside this class (categories, merchants, goods with their formats, prices, stock and
 * images, articles, banners, system messages). Image names in the seed are served by the stand-in as plain PNGs.
 */
package shopserver;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class Catalog {

    public static class Category {
        public String id;
        public String name;
        public String img;
        public List<Group> groups = new ArrayList<>();
    }

    public static class Group {
        public String name;
        public List<Category> subs = new ArrayList<>();
    }

    public static class Merchant {
        public String id;
        public String name;
        public String logo;
        public String mobile;
        public String address;
        public String content;
    }

    public static class Format {
        public String id;
        public String format;
        public String price;
        public int stock;
    }

    public static class Parameter {
        public String name;
        public String content;
    }

    public static class Goods {
        public String id;
        public String name;
        public String img;
        public List<String> images = new ArrayList<>();
        public String cate_id;
        public String merchant_id;
        public int sales;
        public String content;
        public List<Parameter> parameter = new ArrayList<>();
        public List<Format> formats = new ArrayList<>();
        /** Buyers' comments, written when an order is evaluated (OrderRoutes); none in the seed. */
        public List<Comment> comments = new ArrayList<>();
    }

    public static class Comment {
        public String id;
        /** The user who wrote it (none in the seed). */
        public String uid;
        public String nickname;
        public String avatar;
        public int star;
        public String content;
        public List<String> imgs = new ArrayList<>();
        public String add_time;
    }

    public static class Article {
        public String id;
        public String title;
        public String img;
        public String content;
        public String add_time;
    }

    public static class Banner {
        public String img;
        public String goods_id;
    }

    public List<Category> categories = new ArrayList<>();
    public List<Merchant> merchants = new ArrayList<>();
    public List<Goods> goods = new ArrayList<>();
    public List<Article> articles = new ArrayList<>();
    public List<Banner> banners = new ArrayList<>();
    /** System messages: title, content and add_time (no picture). */
    public List<Article> messages = new ArrayList<>();

    public static Catalog load() {
        try (Reader in = new InputStreamReader(Catalog.class.getResourceAsStream("catalog.json"), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(in, Catalog.class);
        } catch (java.io.IOException e) {
            throw new IllegalStateException("catalog.json", e);
        }
    }

    public Goods goods(String id) {
        for (Goods g : goods) {
            if (g.id.equals(id)) return g;
        }
        throw new ShopServer.Fail("商品不存在");
    }

    public Merchant merchant(String id) {
        for (Merchant m : merchants) {
            if (m.id.equals(id)) return m;
        }
        throw new ShopServer.Fail("商家不存在");
    }

    public Format format(Goods g, String formatId) {
        for (Format f : g.formats) {
            if (f.id.equals(formatId)) return f;
        }
        throw new ShopServer.Fail("请选择规格");
    }
}

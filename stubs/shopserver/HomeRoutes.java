/*
 * Part of the shop server's stand-in (see ShopServer): the paths of the main screen and its tabs. Home page
 * (banners, bulletins, category shortcuts, goods paged), the category tree, goods of a category and search
 * (paged), the bulletin list (paged), the cart kept in User.cart (list grouped by merchant, add, change a count
 * within stock, delete), the user's profile, and feedback.
 */
package shopserver;

import static shopserver.ShopServer.map;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class HomeRoutes {

    private final ShopServer server;

    public HomeRoutes(ShopServer server) {
        this.server = server;
        server.on("api/Home/index_two", this::home);
        server.on("api/shop/index", req -> categories());
        server.on("api/shop/shoplist", this::shopList);
        server.on("api/shop/search", this::search);
        server.on("api/home/article_list", req -> map("list", req.page(articles(server.catalog.articles))));
        server.on("api/order_cart/index", req -> cart(req.user()));
        server.on("api/order_cart/add_order_cart", this::addCart);
        server.on("api/order_cart/edit_order_cart", this::editCart);
        server.on("api/order_cart/del_order_cart", this::deleteCart);
        server.on("api/user/user_info", req -> userInfo(req.user()));
        server.on("api/user/feedback", this::feedback);
    }

    private Object home(ShopServer.Request req) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("shop", req.page(goods(server.catalog.goods)));
        List<Object> cates = new ArrayList<>();
        for (Catalog.Category c : server.catalog.categories) {
            cates.add(map("id", c.id, "name", c.name, "img", server.img(c.img)));
        }
        data.put("shop_cate", cates);
        data.put("article", articles(server.catalog.articles));
        List<Object> banners = new ArrayList<>();
        for (Catalog.Banner b : server.catalog.banners) {
            banners.add(map("img", server.img(b.img), "goods_id", b.goods_id));
        }
        data.put("banner", banners);
        return data;
    }

    /** The category tree: top categories, their groups, and the groups' subcategories. */
    private Object categories() {
        List<Object> list = new ArrayList<>();
        for (Catalog.Category c : server.catalog.categories) {
            List<Object> groups = new ArrayList<>();
            for (Catalog.Group g : c.groups) {
                List<Object> subs = new ArrayList<>();
                for (Catalog.Category s : g.subs) {
                    subs.add(map("id", s.id, "name", s.name, "img", server.img(s.img)));
                }
                groups.add(map("name", g.name, "list", subs));
            }
            list.add(map("id", c.id, "name", c.name, "list", groups));
        }
        return map("list", list);
    }

    /** Goods of a category: a subcategory's own, or those of all subcategories of a top category. */
    private Object shopList(ShopServer.Request req) {
        String cate = req.need("cate_id", "请选择分类");
        List<String> ids = new ArrayList<>(Collections.singletonList(cate));
        for (Catalog.Category c : server.catalog.categories) {
            if (c.id.equals(cate)) {
                for (Catalog.Group g : c.groups) {
                    for (Catalog.Category s : g.subs) ids.add(s.id);
                }
            }
        }
        List<Catalog.Goods> found = new ArrayList<>();
        for (Catalog.Goods g : server.catalog.goods) {
            if (ids.contains(g.cate_id)) found.add(g);
        }
        return map("list", req.page(goods(found)));
    }

    private Object search(ShopServer.Request req) {
        String keyword = req.need("keyword", "请输入搜索内容");
        List<Catalog.Goods> found = new ArrayList<>();
        for (Catalog.Goods g : server.catalog.goods) {
            if (g.name.contains(keyword)) found.add(g);
        }
        return map("shop", req.page(goods(found)));
    }

    /** The cart, grouped by merchant in the order the merchants first appear in it. */
    private Object cart(ShopServer.User u) {
        Map<String, List<Object>> byMerchant = new LinkedHashMap<>();
        synchronized (u.cart) {
            for (ShopServer.CartLine line : u.cart) {
                Catalog.Goods g = server.catalog.goods(line.goodsId);
                Catalog.Format f = server.catalog.format(g, line.formatId);
                List<Object> son = byMerchant.get(g.merchant_id);
                if (son == null) byMerchant.put(g.merchant_id, son = new ArrayList<>());
                son.add(map("id", line.id, "goods_id", g.id, "img", server.img(g.img), "name", g.name,
                        "num", String.valueOf(line.num), "format_info", map("format", f.format, "price", f.price)));
            }
        }
        List<Object> list = new ArrayList<>();
        for (Map.Entry<String, List<Object>> e : byMerchant.entrySet()) {
            Catalog.Merchant m = server.catalog.merchant(e.getKey());
            list.add(map("merchant_id", m.id, "name", m.name, "poster", server.img(m.logo), "son", e.getValue()));
        }
        return map("list", list);
    }

    /** Puts goods in the cart (added to the line of the same format, within stock); answers the cart's line count. */
    private Object addCart(ShopServer.Request req) {
        ShopServer.User u = req.user();
        Catalog.Goods g = server.catalog.goods(req.need("shop_id", "商品不存在"));
        Catalog.Format f = server.catalog.format(g, req.get("format_id"));
        int num = req.getInt("num", 0);
        if (num < 1) throw new ShopServer.Fail("请选择数量");
        synchronized (u.cart) {
            ShopServer.CartLine line = null;
            for (ShopServer.CartLine l : u.cart) {
                if (l.goodsId.equals(g.id) && l.formatId.equals(f.id)) line = l;
            }
            int total = num + (line == null ? 0 : line.num);
            if (total > f.stock) throw new ShopServer.Fail("库存不足");
            if (line == null) {
                line = new ShopServer.CartLine();
                line.id = server.nextId();
                line.goodsId = g.id;
                line.formatId = f.id;
                u.cart.add(line);
            }
            line.num = total;
            return map("num", String.valueOf(u.cart.size()));
        }
    }

    /** Type "1" adds one, "2" takes one away; the count stays between 1 and the stock. */
    private Object editCart(ShopServer.Request req) {
        ShopServer.CartLine line = line(req.user(), req.need("oid", "请选择商品"));
        Catalog.Goods g = server.catalog.goods(line.goodsId);
        int stock = server.catalog.format(g, line.formatId).stock;
        if ("1".equals(req.get("type"))) {
            if (line.num + 1 > stock) throw new ShopServer.Fail("库存不足");
            line.num++;
        } else if ("2".equals(req.get("type"))) {
            if (line.num <= 1) throw new ShopServer.Fail("数量不能少于1");
            line.num--;
        } else {
            throw new ShopServer.Fail("参数错误");
        }
        return map("num", String.valueOf(line.num));
    }

    /** Deletes the cart lines of the comma-separated ids in oid. */
    private Object deleteCart(ShopServer.Request req) {
        ShopServer.User u = req.user();
        List<String> ids = Arrays.asList(req.need("oid", "请选择商品").split(","));
        synchronized (u.cart) {
            for (String id : ids) line(u, id.trim());
            u.cart.removeIf(l -> ids.contains(l.id));
        }
        return null;
    }

    private ShopServer.CartLine line(ShopServer.User u, String id) {
        synchronized (u.cart) {
            for (ShopServer.CartLine l : u.cart) {
                if (l.id.equals(id)) return l;
            }
        }
        throw new ShopServer.Fail("购物车中没有该商品");
    }

    /** The profile; the passwords are told only as set ("1") or not (""). */
    private Object userInfo(ShopServer.User u) {
        String head = u.avatar.isEmpty() || u.avatar.startsWith("http") ? u.avatar : server.img(u.avatar);
        return map("user_info", map("id", u.id, "headimg", head, "name", u.nickname, "mobile", u.mobile,
                "password", u.password.isEmpty() ? "" : "1", "pay_password", u.payPassword.isEmpty() ? "" : "1",
                "sex", u.sex, "money", MineRoutes.money(u.balance)));
    }

    /** Feedback is kept in the server's log, with who sent it (a guest may too). */
    private Object feedback(ShopServer.Request req) {
        String content = req.need("content", "请输入反馈内容");
        ShopServer.User u = req.userOrNull();
        server.log("feedback from " + (u == null ? "a guest" : u.mobile) + ": " + content);
        return null;
    }

    private List<Object> goods(List<Catalog.Goods> list) {
        List<Object> out = new ArrayList<>();
        for (Catalog.Goods g : list) {
            out.add(map("id", g.id, "name", g.name, "img", server.img(g.img), "price", g.formats.get(0).price,
                    "num", String.valueOf(g.sales)));
        }
        return out;
    }

    private List<Object> articles(List<Catalog.Article> list) {
        List<Object> out = new ArrayList<>();
        for (Catalog.Article a : list) {
            out.add(map("id", a.id, "title", a.title, "img", server.img(a.img), "add_time", a.add_time,
                    "url", server.url() + "article/" + a.id));
        }
        return out;
    }

}

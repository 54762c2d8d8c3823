/*
 * Part of the shop server's stand-in (see ShopServer): the paths of the goods details and order screens
 * (ui/order): goods details, spec prices, comments, collecting goods, the order to confirm, placing,
 * paying, listing, cancelling and receiving orders, logistics, refunds and evaluations.
 *
 * Order states: "1" to pay, "2" to ship, "3" to receive, "4" to evaluate, "5" done. A cancelled (unpaid)
 * order is deleted and its stock given back. The merchant's side (shipping) is not part of the app: the
 * stand-in ships a paid order once the seconds of the setting shop.shipAfter (30 by default) have passed.
 */
package shopserver;

import static shopserver.ShopServer.map;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class OrderRoutes {

    private static final String FREIGHT = "0.00";

    private final ShopServer server;

    OrderRoutes(ShopServer server) {
        this.server = server;
        server.on("api/shop/shopinfo", this::shopInfo);
        server.on("api/shop/get_format", this::format);
        server.on("api/shop/comment", this::comments);
        server.on("api/Shop/is_collect_shop", this::isCollect);
        server.on("api/user/add_shop_collect", this::addCollect);
        server.on("api/orders/get_ordres", this::confirmInfo);
        server.on("api/orders/add_orders", this::addOrders);
        server.on("api/orders/pay_orders", this::pay);
        server.on("api/orders/index", this::orders);
        server.on("api/orders/del_orders", this::cancel);
        server.on("api/orders/delete_orders", req -> {
            ShopServer.User u = req.user();
            u.orders.remove(order(u, req.get("order_id")));
            return map();
        });
        server.on("api/orders/confirm_receipt", this::receive);
        server.on("api/shop/kuaiDi100", this::logistics);
        server.on("api/orders/refund", this::refund);
        server.on("api/orders/comment_info", this::evaluateInfo);
        server.on("api/orders/add_comment", this::addComment);
    }

    private static String now() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    // ---- goods

    private Object shopInfo(ShopServer.Request req) {
        Catalog.Goods g = server.catalog.goods(req.get("shop_id"));
        Catalog.Merchant m = server.catalog.merchant(g.merchant_id);
        ShopServer.User u = req.userOrNull();
        BigDecimal min = null;
        BigDecimal max = null;
        int stock = 0;
        List<Object> formats = new ArrayList<>();
        for (Catalog.Format f : g.formats) {
            BigDecimal p = new BigDecimal(f.price);
            min = min == null || p.compareTo(min) < 0 ? p : min;
            max = max == null || p.compareTo(max) > 0 ? p : max;
            stock += f.stock;
            formats.add(map("id", f.id, "format", f.format));
        }
        List<String> images = new ArrayList<>();
        for (String name : g.images) {
            images.add(server.img(name));
        }
        Map<String, Object> info = map(
                "id", g.id,
                "name", g.name,
                "img", server.img(g.img),
                "images", images,
                "merchant_id", g.merchant_id,
                "merchant_mobile", m.mobile,
                "num", String.valueOf(g.sales),
                "min_price", min == null ? "" : min.toPlainString(),
                "max_price", max == null ? "" : max.toPlainString(),
                "status", stock,
                "format_list", formats,
                "parameter", g.parameter,
                // The details page shows one picture; the app drops the list's closing comma. None
                // for goods without a detail text.
                "content", g.content == null || g.content.isEmpty() ? "" : server.img(g.img + "_detail") + ",",
                "is_collect", u != null && u.goodsCollect.contains(g.id) ? 1 : 0,
                "cart_num", u == null ? 0 : u.cart.size());
        return map("info", info);
    }

    private Object format(ShopServer.Request req) {
        String id = req.need("format_id", "请选择规格");
        for (Catalog.Goods g : server.catalog.goods) {
            for (Catalog.Format f : g.formats) {
                if (f.id.equals(id)) {
                    return map("info", map("id", f.id, "format", f.format, "price", f.price, "stock", f.stock));
                }
            }
        }
        throw new ShopServer.Fail("规格不存在");
    }

    /** Comments on goods, newest first; type "0" all, "1" good (4-5 stars), "2" middling (3), "3" bad. */
    private Object comments(ShopServer.Request req) {
        Catalog.Goods g = server.catalog.goods(req.get("shop_id"));
        String type = req.get("type");
        List<Object> all = new ArrayList<>();
        for (int i = g.comments.size() - 1; i >= 0; i--) {
            Catalog.Comment c = g.comments.get(i);
            String kind = c.star >= 4 ? "1" : c.star == 3 ? "2" : "3";
            if ("0".equals(type) || type.isEmpty() || kind.equals(type)) {
                all.add(map("id", c.id, "name", c.nickname, "headimg", server.img(c.avatar),
                        "star", String.valueOf(c.star), "content", c.content, "imgs", c.imgs, "add_time", c.add_time));
            }
        }
        return map("list", req.page(all));
    }

    private Object isCollect(ShopServer.Request req) {
        ShopServer.User u = req.userOrNull();
        String id = req.get("shop_id");
        boolean in = u != null && u.goodsCollect.contains(id);
        // The collection's id is the goods id; api/user/del_collect (MineRoutes) takes it back as cid.
        return map("cid", in ? id : "", "is_collect", in ? 1 : 0);
    }

    private Object addCollect(ShopServer.Request req) {
        ShopServer.User u = req.user();
        Catalog.Goods g = server.catalog.goods(req.get("shop_id"));
        if (!u.goodsCollect.add(g.id)) {
            throw new ShopServer.Fail("已收藏");
        }
        return map();
    }

    // ---- confirm and place

    /** One line of an order to be: goods, spec, count and the cart line it comes from (or null). */
    private static class Line {
        Catalog.Goods goods;
        Catalog.Format format;
        int num;
        ShopServer.CartLine cartLine;
    }

    private Line line(String goodsId, String formatId, int num, ShopServer.CartLine cartLine) {
        Line l = new Line();
        l.goods = server.catalog.goods(goodsId);
        l.format = server.catalog.format(l.goods, formatId);
        l.num = num;
        l.cartLine = cartLine;
        if (num < 1) {
            throw new ShopServer.Fail("请选择购买数量");
        }
        if (num > l.format.stock) {
            throw new ShopServer.Fail(l.goods.name + " 库存不足");
        }
        return l;
    }

    private List<Line> cartLines(ShopServer.User u, List<String> ids) {
        List<Line> lines = new ArrayList<>();
        for (String id : ids) {
            ShopServer.CartLine found = null;
            for (ShopServer.CartLine c : u.cart) {
                if (c.id.equals(id.trim())) found = c;
            }
            if (found == null) {
                throw new ShopServer.Fail("购物车商品不存在");
            }
            lines.add(line(found.goodsId, found.formatId, found.num, found));
        }
        if (lines.isEmpty()) {
            throw new ShopServer.Fail("请选择商品");
        }
        return lines;
    }

    private static BigDecimal money(Line l) {
        return new BigDecimal(l.format.price).multiply(BigDecimal.valueOf(l.num));
    }

    private static ShopServer.Address defaultAddress(ShopServer.User u) {
        for (ShopServer.Address a : u.addresses) {
            if ("1".equals(a.status)) return a;
        }
        return u.addresses.isEmpty() ? null : u.addresses.get(0);
    }

    /** The order to confirm, grouped by merchant: type "1" one goods item, else the cart lines in cid. */
    private Object confirmInfo(ShopServer.Request req) {
        ShopServer.User u = req.user();
        List<Line> lines = new ArrayList<>();
        if ("1".equals(req.get("type"))) {
            lines.add(line(req.get("shop_id"), req.get("format_id"), req.getInt("num", 0), null));
        } else {
            lines = cartLines(u, java.util.Arrays.asList(req.need("cid", "请选择商品").split(",")));
        }
        Map<String, Map<String, Object>> byMerchant = new LinkedHashMap<>();
        BigDecimal total = BigDecimal.ZERO;
        for (Line l : lines) {
            Map<String, Object> row = byMerchant.get(l.goods.merchant_id);
            if (row == null) {
                row = map("merchant_id", l.goods.merchant_id, "name", server.catalog.merchant(l.goods.merchant_id).name,
                        "freight", FREIGHT, "merchant_count_money", BigDecimal.ZERO, "son", new ArrayList<Object>());
                byMerchant.put(l.goods.merchant_id, row);
            }
            row.put("merchant_count_money", ((BigDecimal) row.get("merchant_count_money")).add(money(l)));
            @SuppressWarnings("unchecked")
            List<Object> son = (List<Object>) row.get("son");
            son.add(map("id", l.cartLine == null ? "" : l.cartLine.id, "num", String.valueOf(l.num),
                    "shop", map("id", l.goods.id, "name", l.goods.name, "img", server.img(l.goods.img)),
                    "format_info", map("id", l.format.id, "format", l.format.format, "price", l.format.price)));
            total = total.add(money(l));
        }
        for (Map<String, Object> row : byMerchant.values()) {
            row.put("merchant_count_money", ((BigDecimal) row.get("merchant_count_money")).setScale(2).toPlainString());
        }
        ShopServer.Address a = defaultAddress(u);
        Object address = a == null ? null : map("id", a.id, "truename", a.truename, "mobile", a.mobile,
                "address", a.address, "content", a.content);
        return map("address", address, "list", new ArrayList<>(byMerchant.values()),
                "count_money", total.setScale(2).toPlainString());
    }

    /**
     * Places the order described by the JSON in `route` (ConfirmOrderReqBean): one order per goods line,
     * its stock taken, the cart lines used removed. Answers the number that pays them all and whether
     * the user has a pay password.
     */
    private Object addOrders(ShopServer.Request req) {
        JsonObject route;
        try {
            route = new JsonParser().parse(req.need("route", "数据异常")).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new ShopServer.Fail("数据异常");
        }
        // The JSON carries the user's token as its key.
        ShopServer.User u = server.userOf(str(route, "key"));
        if (u == null) {
            u = req.user();
        }
        ShopServer.Address address = null;
        for (ShopServer.Address a : u.addresses) {
            if (a.id.equals(str(route, "address_id"))) address = a;
        }
        if (address == null) {
            throw new ShopServer.Fail("请选择收货地址");
        }
        List<Line> lines = new ArrayList<>();
        List<String> remarks = new ArrayList<>();
        if ("2".equals(str(route, "type"))) {
            JsonArray list = route.has("list") ? route.getAsJsonArray("list") : new JsonArray();
            for (JsonElement e : list) {
                JsonObject merchant = e.getAsJsonObject();
                List<String> ids = new ArrayList<>();
                if (merchant.has("sub") && merchant.get("sub").isJsonArray()) {
                    for (JsonElement sub : merchant.getAsJsonArray("sub")) {
                        ids.add(str(sub.getAsJsonObject(), "shoping_cart_id"));
                    }
                }
                for (Line l : cartLines(u, ids)) {
                    lines.add(l);
                    remarks.add(str(merchant, "remarks"));
                }
            }
            if (lines.isEmpty()) {
                throw new ShopServer.Fail("请选择商品");
            }
        } else {
            int num;
            try {
                num = Integer.parseInt(str(route, "num"));
            } catch (NumberFormatException e) {
                num = 0;
            }
            lines.add(line(str(route, "shop_id"), str(route, "format_id"), num, null));
            remarks.add(str(route, "remarks"));
        }
        String payNo = "P" + System.currentTimeMillis() + server.nextId();
        for (int i = 0; i < lines.size(); i++) {
            Line l = lines.get(i);
            ShopServer.Order o = new ShopServer.Order();
            o.id = server.nextId();
            o.order_no = "D" + System.currentTimeMillis() + o.id;
            o.pay_no = lines.size() == 1 ? o.order_no : payNo;
            o.merchant_id = l.goods.merchant_id;
            o.goodsId = l.goods.id;
            o.formatId = l.format.id;
            o.num = l.num;
            o.money = money(l);
            o.status = "1";
            o.address = address.truename + " " + address.mobile + " " + address.address + address.content;
            o.remarks = remarks.get(i);
            o.create_time = now();
            l.format.stock -= l.num;
            u.cart.remove(l.cartLine);
            u.orders.add(o);
        }
        return map("order_no", lines.size() == 1 ? u.orders.get(u.orders.size() - 1).order_no : payNo,
                "is_pwd", u.payPassword.isEmpty() ? "0" : "1");
    }

    private static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    // ---- pay, list, cancel, receive

    /** Pays the unpaid orders of an order number (or of the number that pays several) from the balance. */
    private Object pay(ShopServer.Request req) {
        ShopServer.User u = req.user();
        String no = req.need("order_no", "订单不存在");
        List<ShopServer.Order> toPay = new ArrayList<>();
        BigDecimal total = BigDecimal.ZERO;
        for (ShopServer.Order o : u.orders) {
            if ((no.equals(o.order_no) || no.equals(o.pay_no)) && "1".equals(o.status)) {
                toPay.add(o);
                total = total.add(o.money);
            }
        }
        if (toPay.isEmpty()) {
            throw new ShopServer.Fail("订单不存在或已支付");
        }
        if (u.payPassword.isEmpty()) {
            throw new ShopServer.Fail("请先设置支付密码");
        }
        if (!u.payPassword.equals(req.get("pay_password"))) {
            throw new ShopServer.Fail("支付密码错误");
        }
        if (u.balance.compareTo(total) < 0) {
            throw new ShopServer.Fail("余额不足");
        }
        u.balance = u.balance.subtract(total);
        String time = now();
        for (ShopServer.Order o : toPay) {
            o.status = "2";
            o.pay_time = time;
        }
        ShopServer.MoneyLog log = new ShopServer.MoneyLog();
        log.id = server.nextId();
        log.type = "2";
        log.money = total;
        log.content = "购买商品";
        log.order_sn = no;
        log.add_time = time;
        u.moneyLog.add(log);
        return map();
    }

    private ShopServer.Order order(ShopServer.User u, String id) {
        shipDue(u);
        for (ShopServer.Order o : u.orders) {
            if (o.id.equals(id) || o.order_no.equals(id)) return o;
        }
        throw new ShopServer.Fail("订单不存在");
    }

    /** The user's orders, newest first: status "0" all, "1".."4" by state, "5" those with a refund asked. */
    private Object orders(ShopServer.Request req) {
        ShopServer.User u = req.user();
        shipDue(u);
        String status = req.get("status");
        List<Object> rows = new ArrayList<>();
        for (int i = u.orders.size() - 1; i >= 0; i--) {
            ShopServer.Order o = u.orders.get(i);
            boolean refund = "1".equals(o.is_refund) || "2".equals(o.is_refund) || "3".equals(o.is_refund);
            if ("5".equals(status) ? refund : "0".equals(status) || status.isEmpty() || status.equals(o.status)) {
                rows.add(row(u, o));
            }
        }
        return map("list", req.page(rows));
    }

    private Map<String, Object> row(ShopServer.User u, ShopServer.Order o) {
        Catalog.Goods g = server.catalog.goods(o.goodsId);
        Catalog.Format f = server.catalog.format(g, o.formatId);
        Catalog.Merchant m = server.catalog.merchant(o.merchant_id);
        return map("id", o.id, "uid", u.id, "merchant_id", o.merchant_id, "order_no", o.order_no,
                "express_no", o.express_no, "status", o.status, "num", String.valueOf(o.num), "freight", FREIGHT,
                "money", o.money.toPlainString(), "address", o.address, "remarks", o.remarks, "is_refund", o.is_refund,
                "create_time", o.create_time, "pay_time", o.pay_time, "deliver_time", o.deliver_time,
                "receive_time", o.receive_time,
                "reject_reason", o.refund_message, "refuse_return_reason", o.refund_result, "refund_reason", o.refund_reason,
                "shop_info", map("id", g.id, "name", g.name, "img", server.img(g.img)),
                "merchant_info", map("id", m.id, "name", m.name, "logo", server.img(m.logo), "mobile", m.mobile),
                "format_info", map("id", f.id, "format", f.format, "price", f.price));
    }

    /** Cancels an unpaid order: it is deleted and its stock given back. */
    private Object cancel(ShopServer.Request req) {
        ShopServer.User u = req.user();
        ShopServer.Order o = order(u, req.get("oid"));
        if (!"1".equals(o.status)) {
            throw new ShopServer.Fail("只能取消未付款的订单");
        }
        Catalog.Goods g = server.catalog.goods(o.goodsId);
        server.catalog.format(g, o.formatId).stock += o.num;
        u.orders.remove(o);
        return map();
    }

    /** Ships the user's orders paid at least shop.shipAfter seconds ago. */
    static void shipDue(ShopServer.User u) {
        long due = Long.parseLong(now()) - Long.getLong("shop.shipAfter", 30);
        for (ShopServer.Order o : u.orders) {
            if ("2".equals(o.status) && Long.parseLong(o.pay_time) <= due) ship(o);
        }
    }

    /** The merchant ships a paid order: it gets an express number and waits to be received. */
    public static void ship(ShopServer.Order o) {
        if (!"2".equals(o.status)) {
            throw new ShopServer.Fail("订单未付款或已发货");
        }
        o.status = "3";
        o.express_no = "KD" + o.order_no.substring(1);
        o.deliver_time = now();
    }

    private Object receive(ShopServer.Request req) {
        ShopServer.Order o = order(req.user(), req.get("oid"));
        if (!"3".equals(o.status)) {
            throw new ShopServer.Fail("订单尚未发货");
        }
        o.status = "4";
        o.receive_time = now();
        return map();
    }

    /** The tracking of an express number, told from the order's own state (the real service is outside). */
    private Object logistics(ShopServer.Request req) {
        String no = req.get("express_no");
        ShopServer.Order order = null;
        for (ShopServer.User u : server.users.values()) {
            for (ShopServer.Order o : u.orders) {
                if (!no.isEmpty() && no.equals(o.express_no)) order = o;
            }
        }
        if (order == null) {
            throw new ShopServer.Fail("暂无物流信息");
        }
        Catalog.Merchant m = server.catalog.merchant(order.merchant_id);
        Catalog.Goods g = server.catalog.goods(order.goodsId);
        List<Object> steps = new ArrayList<>();
        boolean received = !order.receive_time.isEmpty();
        if (received) {
            steps.add(map("time", time(order.receive_time), "context", "已签收，感谢使用同城快递"));
        }
        steps.add(map("time", time(order.deliver_time), "context", "【" + m.address + "】" + m.name + " 已发货，快件已揽收"));
        steps.add(map("time", time(order.pay_time), "context", "商家已接单，正在备货"));
        return map("state", received ? "已签收" : "运输中", "com", "同城快递", "nu", order.express_no,
                "img", server.img(g.img), "data", steps);
    }

    private static String time(String seconds) {
        java.text.SimpleDateFormat f = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return f.format(new java.util.Date(Long.parseLong(seconds) * 1000));
    }

    /** Asks for a refund of a paid order: "0" (none asked) or "1" (asked, asking again) become "1". */
    private Object refund(ShopServer.Request req) {
        ShopServer.Order o = order(req.user(), req.need("order_no", "订单不存在"));
        if ("1".equals(o.status) || !"0".equals(o.is_refund) && !"1".equals(o.is_refund)) {
            throw new ShopServer.Fail("该订单不能申请退款");
        }
        o.is_refund = "1";
        o.refund_message = req.get("reason");
        o.refund_reason = req.get("content");
        o.refund_result = "等待商家处理";
        o.refund_time = now();
        return map();
    }

    // ---- evaluate

    /** The goods of an order to evaluate (one line: an order holds one goods item). */
    private Object evaluateInfo(ShopServer.Request req) {
        ShopServer.Order o = order(req.user(), req.need("order_id", "订单不存在"));
        Catalog.Goods g = server.catalog.goods(o.goodsId);
        Catalog.Format f = server.catalog.format(g, o.formatId);
        List<Object> list = new ArrayList<>();
        list.add(map("item_id", g.id, "item_name", g.name, "item_img", server.img(g.img), "sku_name", f.format,
                "star", null, "content", null, "imgs", new ArrayList<String>()));
        return map("list", list);
    }

    /** Evaluates a received order: each goods line of `list` (JSON) gives its stars, text and photos. */
    private Object addComment(ShopServer.Request req) {
        ShopServer.User u = req.user();
        ShopServer.Order o = order(u, req.need("order_id", "订单不存在"));
        if (!"4".equals(o.status)) {
            throw new ShopServer.Fail("该订单不能评价");
        }
        String json = req.need("list", "请填写评价");
        JsonArray list;
        try {
            list = new JsonParser().parse(json).getAsJsonArray();
        } catch (RuntimeException e) {
            throw new ShopServer.Fail("数据异常");
        }
        List<Catalog.Comment> made = new ArrayList<>();
        for (JsonElement e : list) {
            JsonObject line = e.getAsJsonObject();
            Catalog.Comment c = new Catalog.Comment();
            c.id = server.nextId();
            c.uid = u.id;
            c.nickname = u.nickname;
            c.avatar = u.avatar;
            String star = str(line, "star");
            // A rating left untouched keeps the bar's five stars.
            c.star = star.isEmpty() ? 5 : Integer.parseInt(star);
            c.content = str(line, "content");
            if (c.content.isEmpty()) {
                throw new ShopServer.Fail("请填写评价内容");
            }
            if (line.has("imgs") && line.get("imgs").isJsonArray()) {
                for (JsonElement img : line.getAsJsonArray("imgs")) {
                    c.imgs.add(img.getAsString());
                }
            }
            c.add_time = now();
            made.add(c);
        }
        if (made.isEmpty()) {
            throw new ShopServer.Fail("请填写评价");
        }
        server.catalog.goods(o.goodsId).comments.addAll(made);
        o.status = "5";
        return map();
    }
}

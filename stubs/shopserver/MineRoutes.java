/*
 * Part of the shop server's stand-in (see ShopServer): the paths of the address and "mine" screens —
 * delivery addresses (one default), profile edits and avatar upload, login and pay passwords (also the
 * retrieval of the pay password by SMS code), the money log, bank cards, withdrawals, the goods and shop
 * collections, and a merchant's page with its goods; the user's evaluations, order and system messages.
 */
package shopserver;

import static shopserver.ShopServer.map;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class MineRoutes {

    /** A bound bank card. */
    static class Card {
        String id;
        String bankname;
        String account;
        String truename;
        String mobile;
        String subbranch;
    }

    private final ShopServer server;
    /** Bank cards by user id: only these screens read them. */
    private final Map<String, List<Card>> cards = new ConcurrentHashMap<>();

    public MineRoutes(ShopServer server) {
        this.server = server;
        // 收货地址
        server.on("api/user/address", req -> map("list", req.user().addresses));
        server.on("api/user/add_address", this::addAddress);
        server.on("api/user/edit_address", this::editAddress);
        server.on("api/user/del_address", this::delAddress);
        server.on("api/user/default_address", this::defaultAddress);
        // 个人资料、密码
        server.on("api/user/edit_user", this::editUser);
        server.on("api/user/edit_headimg", this::editHead);
        server.on("api/user/edit_pwd", this::editPwd);
        server.on("api/user/add_paypwd", this::addPayPwd);
        server.on("api/user/edit_paypwd", this::editPayPwd);
        // 钱包：明细、银行卡、提现
        server.on("api/user/money_log", this::moneyLog);
        server.on("api/user/bank", req -> map("list", cardsOf(req.user())));
        server.on("api/user/add_bank", this::addBank);
        server.on("api/user/del_bank", this::delBank);
        server.on("api/user/withdraw", this::withdraw);
        // 收藏、商家主页
        server.on("api/user/shop_collect", this::goodsCollect);
        server.on("api/user/merchant_collect", this::merchantCollect);
        server.on("api/user/del_collect", this::delCollect);
        server.on("api/user/is_collect_merchant", this::isCollectMerchant);
        server.on("api/user/add_merchant_collect", this::addMerchantCollect);
        server.on("api/shop/merchant", this::merchant);
        // 订单消息、系统消息、我的评价
        server.on("api/user/order_news", this::orderNews);
        server.on("api/user/system_news", this::systemNews);
        server.on("api/user/comment_list", this::evaluations);
    }

    // ---- addresses

    private Object addAddress(ShopServer.Request req) {
        ShopServer.User u = req.user();
        ShopServer.Address a = new ShopServer.Address();
        a.id = server.nextId();
        fill(a, req);
        synchronized (u.addresses) {
            // The first address is the default one, and so is one saved as the default (status "1").
            if (u.addresses.isEmpty() || "1".equals(req.get("status"))) {
                for (ShopServer.Address other : u.addresses) other.status = "0";
                a.status = "1";
            }
            u.addresses.add(a);
        }
        return null;
    }

    private Object editAddress(ShopServer.Request req) {
        ShopServer.User u = req.user();
        synchronized (u.addresses) {
            ShopServer.Address a = address(u, req.get("aid"));
            fill(a, req);
            if ("1".equals(req.get("status"))) {
                for (ShopServer.Address other : u.addresses) other.status = other == a ? "1" : "0";
            }
        }
        return null;
    }

    private void fill(ShopServer.Address a, ShopServer.Request req) {
        a.truename = req.need("truename", "联系人姓名不能为空");
        a.mobile = req.need("mobile", "联系人电话不能为空");
        a.address = req.need("address", "地址不能为空");
        a.content = req.need("content", "详细地址不能为空");
    }

    private Object delAddress(ShopServer.Request req) {
        ShopServer.User u = req.user();
        synchronized (u.addresses) {
            ShopServer.Address a = address(u, req.get("aid"));
            u.addresses.remove(a);
            // The default goes to the first address left, so there is always one while any remain.
            if ("1".equals(a.status) && !u.addresses.isEmpty()) {
                u.addresses.get(0).status = "1";
            }
        }
        return null;
    }

    private Object defaultAddress(ShopServer.Request req) {
        ShopServer.User u = req.user();
        synchronized (u.addresses) {
            ShopServer.Address chosen = address(u, req.get("aid"));
            for (ShopServer.Address a : u.addresses) {
                a.status = a == chosen ? "1" : "0";
            }
        }
        return null;
    }

    private ShopServer.Address address(ShopServer.User u, String id) {
        for (ShopServer.Address a : u.addresses) {
            if (a.id.equals(id)) return a;
        }
        throw new ShopServer.Fail("地址不存在");
    }

    // ---- profile and passwords

    /** {name} sets the nickname; {key: "2", value: "1"|"2"} sets the sex (男/女); {key: "5", value} binds the mobile. */
    private Object editUser(ShopServer.Request req) {
        ShopServer.User u = req.user();
        if (req.fields.containsKey("name")) {
            u.nickname = req.need("name", "请输入昵称");
        } else if ("2".equals(req.get("key"))) {
            String value = req.get("value");
            if (!value.equals("1") && !value.equals("2")) {
                throw new ShopServer.Fail("请选择性别");
            }
            u.sex = value.equals("1") ? "男" : "女";
        } else if ("5".equals(req.get("key"))) {
            String mobile = req.need("value", "请输入手机号");
            if (server.users.putIfAbsent(mobile, u) != null) throw new ShopServer.Fail("该手机号已注册");
            u.mobile = mobile;
        } else {
            throw new ShopServer.Fail("参数错误");
        }
        return null;
    }

    /** The avatar upload: a multipart file "headimg", kept and served as it came at the address the profile gives. */
    private Object editHead(ShopServer.Request req) {
        ShopServer.User u = req.user();
        byte[] img = req.files.get("headimg");
        if (img == null || img.length == 0) {
            throw new ShopServer.Fail("请选择图片");
        }
        u.avatar = "head" + u.id + "_" + server.nextId();
        server.uploads.put(u.avatar + ".png", img);
        server.log("avatar of " + u.mobile + ": " + img.length + " bytes");
        return null;
    }

    /** type "1" sets the login password {pwd}; type "2" changes it {pwd, old_pwd}. */
    private Object editPwd(ShopServer.Request req) {
        ShopServer.User u = req.user();
        String pwd = req.need("pwd", "请输入密码");
        if ("2".equals(req.get("type")) && !req.get("old_pwd").equals(u.password)) {
            throw new ShopServer.Fail("原密码错误");
        }
        if (pwd.length() < 6) {
            throw new ShopServer.Fail("密码长度不能少于6个字符");
        }
        u.password = pwd;
        return null;
    }

    /** type "1" sets the pay password {zfpwd}; type "3" resets it by SMS code {mobile, code, zfpwd}. */
    private Object addPayPwd(ShopServer.Request req) {
        ShopServer.User u = req.user();
        String zfpwd = payPassword(req);
        if ("3".equals(req.get("type"))) {
            String mobile = req.need("mobile", "手机号不能为空");
            if (!mobile.equals(u.mobile)) {
                throw new ShopServer.Fail("手机号与账号不符");
            }
            server.checkCode(mobile, req.get("code"));
        }
        u.payPassword = zfpwd;
        return null;
    }

    /** Changes the pay password {zfpwd, old_zfpwd}. */
    private Object editPayPwd(ShopServer.Request req) {
        ShopServer.User u = req.user();
        String zfpwd = payPassword(req);
        if (u.payPassword.isEmpty() || !req.get("old_zfpwd").equals(u.payPassword)) {
            throw new ShopServer.Fail("原支付密码错误");
        }
        u.payPassword = zfpwd;
        return null;
    }

    private String payPassword(ShopServer.Request req) {
        String zfpwd = req.get("zfpwd");
        if (!zfpwd.matches("\\d{6}")) {
            throw new ShopServer.Fail("支付密码只能是6位数字");
        }
        return zfpwd;
    }

    // ---- wallet

    /**
     * The money log, newest first, paged. The log keeps type "1" for money in and "2" for money out; the
     * app shows types 2, 3 and 5 with a "+", so money in is told as "2" and money out as "1". All lines
     * are balance moves (zf_type "1").
     */
    private Object moneyLog(ShopServer.Request req) {
        ShopServer.User u = req.user();
        List<Object> lines = new ArrayList<>();
        synchronized (u.moneyLog) {
            for (int i = u.moneyLog.size() - 1; i >= 0; i--) {
                ShopServer.MoneyLog m = u.moneyLog.get(i);
                lines.add(map("id", m.id, "type", "1".equals(m.type) ? "2" : "1", "amount", money(m.money),
                        "desc", m.content, "add_time", m.add_time, "zf_type", "1", "order_sn", m.order_sn));
            }
        }
        return map("list", req.page(lines));
    }

    private List<Card> cardsOf(ShopServer.User u) {
        return cards.computeIfAbsent(u.id, k -> new ArrayList<>());
    }

    private Object addBank(ShopServer.Request req) {
        ShopServer.User u = req.user();
        Card c = new Card();
        c.truename = req.need("truename", "请输入持卡人姓名");
        c.bankname = req.need("bankname", "请选择开户银行");
        c.subbranch = req.need("subbranch", "请输入开户支行");
        c.mobile = req.need("mobile", "请输入手机号码");
        c.account = req.need("account", "请输入银行卡号");
        if (!c.account.matches("\\d{12,19}")) {
            throw new ShopServer.Fail("银行卡号格式错误");
        }
        List<Card> list = cardsOf(u);
        synchronized (list) {
            for (Card other : list) {
                if (other.account.equals(c.account)) {
                    throw new ShopServer.Fail("该银行卡已绑定");
                }
            }
            c.id = server.nextId();
            list.add(c);
        }
        return null;
    }

    private Object delBank(ShopServer.Request req) {
        List<Card> list = cardsOf(req.user());
        synchronized (list) {
            list.remove(card(list, req.get("id")));
        }
        return null;
    }

    private Card card(List<Card> list, String id) {
        for (Card c : list) {
            if (c.id.equals(id)) return c;
        }
        throw new ShopServer.Fail("银行卡不存在");
    }

    /**
     * A withdrawal {bank_id, money, zfpwd}: to one of the user's cards, checked against the pay password
     * and the balance; the balance goes down and the money log gets a line.
     */
    private Object withdraw(ShopServer.Request req) {
        ShopServer.User u = req.user();
        Card c = card(cardsOf(u), req.get("bank_id"));
        BigDecimal amount;
        try {
            amount = new BigDecimal(req.get("money"));
        } catch (NumberFormatException e) {
            throw new ShopServer.Fail("请输入正确的提现金额");
        }
        if (amount.signum() <= 0 || amount.scale() > 2) {
            throw new ShopServer.Fail("请输入正确的提现金额");
        }
        if (u.payPassword.isEmpty()) {
            throw new ShopServer.Fail("请先设置支付密码");
        }
        if (!u.payPassword.equals(req.get("zfpwd"))) {
            throw new ShopServer.Fail("支付密码错误");
        }
        synchronized (u) {
            if (u.balance.compareTo(amount) < 0) {
                throw new ShopServer.Fail("余额不足");
            }
            u.balance = u.balance.subtract(amount);
        }
        ShopServer.MoneyLog m = new ShopServer.MoneyLog();
        m.id = server.nextId();
        m.type = "2";
        m.money = amount;
        m.content = "提现到" + c.bankname + "(" + c.account.substring(c.account.length() - 4) + ")";
        m.add_time = String.valueOf(System.currentTimeMillis() / 1000);
        synchronized (u.moneyLog) {
            u.moneyLog.add(m);
        }
        return null;
    }

    // ---- collections and merchant page

    /** Collected goods, paged; a line's id is the goods id. */
    private Object goodsCollect(ShopServer.Request req) {
        ShopServer.User u = req.user();
        List<Object> lines = new ArrayList<>();
        synchronized (u.goodsCollect) {
            for (String id : u.goodsCollect) {
                Catalog.Goods g = server.catalog.goods(id);
                lines.add(map("id", g.id, "shop", map("id", g.id, "img", server.img(g.img), "name", g.name, "price", price(g))));
            }
        }
        return map("list", req.page(lines));
    }

    /** Collected shops, paged; a line's id is "m" and the merchant id. */
    private Object merchantCollect(ShopServer.Request req) {
        ShopServer.User u = req.user();
        List<Object> lines = new ArrayList<>();
        synchronized (u.merchantCollect) {
            for (String id : u.merchantCollect) {
                Catalog.Merchant m = server.catalog.merchant(id);
                lines.add(map("id", "m" + m.id, "merchant", map("id", m.id, "headimg", server.img(m.logo), "name", m.name)));
            }
        }
        return map("list", req.page(lines));
    }

    /**
     * {collect_id, type: "1" goods | "2" shop}, or {cid} as is_collect_merchant ("m" and the merchant id)
     * or the goods page's collect check (the goods id) tell it.
     */
    private Object delCollect(ShopServer.Request req) {
        ShopServer.User u = req.user();
        String id = req.fields.containsKey("cid") ? req.get("cid") : req.get("collect_id");
        boolean shop = "2".equals(req.get("type")) || id.startsWith("m");
        boolean removed;
        if (shop) {
            synchronized (u.merchantCollect) {
                removed = u.merchantCollect.remove(id.startsWith("m") ? id.substring(1) : id);
            }
        } else {
            synchronized (u.goodsCollect) {
                removed = u.goodsCollect.remove(id);
            }
        }
        if (!removed) {
            throw new ShopServer.Fail("收藏不存在");
        }
        return null;
    }

    /** A guest has collected nothing. */
    private Object isCollectMerchant(ShopServer.Request req) {
        Catalog.Merchant m = server.catalog.merchant(req.get("merchant_id"));
        ShopServer.User u = req.userOrNull();
        boolean in = u != null && u.merchantCollect.contains(m.id);
        return map("cid", in ? "m" + m.id : "", "is_collect", in ? 1 : 0);
    }

    private Object addMerchantCollect(ShopServer.Request req) {
        ShopServer.User u = req.user();
        Catalog.Merchant m = server.catalog.merchant(req.get("merchant_id"));
        synchronized (u.merchantCollect) {
            if (!u.merchantCollect.add(m.id)) {
                throw new ShopServer.Fail("已收藏");
            }
        }
        return null;
    }

    /** The merchant's details and its goods, paged. */
    private Object merchant(ShopServer.Request req) {
        Catalog.Merchant m = server.catalog.merchant(req.get("merchant_id"));
        List<Object> goods = new ArrayList<>();
        for (Catalog.Goods g : server.catalog.goods) {
            if (m.id.equals(g.merchant_id)) {
                goods.add(map("id", g.id, "img", server.img(g.img), "name", g.name, "price", price(g)));
            }
        }
        Object info = map("name", m.name, "address", m.address, "content", m.content,
                "honor", server.img("honor" + m.id), "mobile", m.mobile);
        return map("info", info, "list", req.page(goods));
    }

    // ---- evaluations and messages

    /** The evaluations this user published, newest first, paged, each with its goods' name and picture. */
    private Object evaluations(ShopServer.Request req) {
        ShopServer.User u = req.user();
        Map<Integer, Object> mine = new java.util.TreeMap<>(java.util.Collections.reverseOrder());
        for (Catalog.Goods g : server.catalog.goods) {
            for (Catalog.Comment c : g.comments) {
                if (u.id.equals(c.uid)) {
                    mine.put(Integer.valueOf(c.id), map("id", c.id, "item_name", g.name, "item_img", server.img(g.img),
                            "star", String.valueOf(c.star), "content", c.content, "add_time", c.add_time));
                }
            }
        }
        return map("list", req.page(new ArrayList<>(mine.values())));
    }

    /**
     * Order messages, newest first, paged, computed from the user's orders: one for each step an order
     * reached (placed, paid, shipped, received, refund asked), at the time it reached it.
     */
    private Object orderNews(ShopServer.Request req) {
        ShopServer.User u = req.user();
        OrderRoutes.shipDue(u);
        List<Map<String, Object>> news = new ArrayList<>();
        for (ShopServer.Order o : u.orders) {
            String goods = server.catalog.goods(o.goodsId).name + "，订单号" + o.order_no;
            news(news, o.id + "_1", o.create_time, "订单已提交", "您的订单已提交，请尽快付款：" + goods);
            news(news, o.id + "_2", o.pay_time, "订单已付款", "您已付款，等待商家发货：" + goods);
            news(news, o.id + "_3", o.deliver_time, "订单已发货", "商家已发货，快递单号" + o.express_no + "：" + goods);
            news(news, o.id + "_4", o.receive_time, "订单已签收", "您已确认收货，快去评价吧：" + goods);
            news(news, o.id + "_5", o.refund_time, "退款申请已提交", "您的退款申请已提交，等待商家处理：" + goods);
        }
        // Reversed first, so that of the steps within one second the later one comes first too.
        java.util.Collections.reverse(news);
        news.sort((a, b) -> Long.valueOf((String) b.get("add_time")).compareTo(Long.valueOf((String) a.get("add_time"))));
        return map("list", req.page(new ArrayList<Object>(news)));
    }

    private static void news(List<Map<String, Object>> into, String id, String time, String title, String content) {
        if (!time.isEmpty()) {
            into.add(map("id", id, "title", title, "content", content, "add_time", time));
        }
    }

    /** System messages from the seed data, newest first, paged. */
    private Object systemNews(ShopServer.Request req) {
        List<Object> news = new ArrayList<>();
        for (Catalog.Article a : server.catalog.messages) {
            news.add(0, map("id", a.id, "title", a.title, "content", a.content, "add_time", a.add_time));
        }
        return map("list", req.page(news));
    }

    // ---- helpers

    /** The lowest price of the goods' formats. */
    private static String price(Catalog.Goods g) {
        BigDecimal low = null;
        for (Catalog.Format f : g.formats) {
            BigDecimal p = new BigDecimal(f.price);
            if (low == null || p.compareTo(low) < 0) low = p;
        }
        return low == null ? "" : money(low);
    }

    static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

}

/*
 * A part of the backend stand-in (see BackendStub), which stands in for the app's server: the route table
 * (paths exactly as the app spells them) and one small handler per path over an in-memory store. Callers
 * hold the Shop's lock.
 */
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

final class Shop {
    interface Handler {
        JSONObject handle(Req r) throws Exception;
    }

    static final String RELOGIN = "请重新登录";
    private static final String PHONE = "1\\d{10}";
    private static final int PAGE_SIZE = 10;
    private static final BigDecimal HUNDRED = new BigDecimal(100);

    final Map<String, Handler> routes = new HashMap<>();
    /** Uploaded images by file name, served by BackendStub under root + "uploads/". */
    final Map<String, Part> uploads = new ConcurrentHashMap<>();
    /** The last SMS code sent to each number (what reached the phone). */
    final Map<String, String> lastSms = new HashMap<>();

    private final String root;
    private final JSONObject cat;
    private final Map<Integer, Goods> goods = new LinkedHashMap<>();
    private final Map<String, String> openCodes = new HashMap<>();
    private final Map<String, User> tokens = new HashMap<>();
    private final List<User> users = new ArrayList<>();
    private final List<CartRow> cart = new ArrayList<>();
    private final List<Address> addresses = new ArrayList<>();
    private final List<Bargain> bargains = new ArrayList<>();
    private final List<Bill> bills = new ArrayList<>();
    private final List<Withdrawal> withdrawals = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();
    private int ids = 1000;

    Shop(String root) {
        this.root = root;
        cat = JSON.parseObject(readCatalogue(), Feature.OrderedField);
        for (Object o : cat.getJSONArray("goods")) {
            Goods g = new Goods((JSONObject) o);
            goods.put(g.id, g);
        }
        // accounts
        route("Sms/aliSend", this::sendSms);
        route("login/reg", this::register);
        route("login/smsLogin", this::smsLogin);
        route("login/psdLogin", this::passwordLogin);
        route("login/thirdLogin", this::thirdLogin);
        route("user/getUserInfo", this::userInfo);
        route("user/updateUserInfo", this::updateUserInfo);
        route("user/updatePayPassword", this::updatePayPassword);
        route("user/updatePassword", this::updatePassword);
        route("Upload/imgUpload", this::upload);
        // catalogue and favourites
        route("Mall/getBanner", this::banners);
        route("Mall/getCategory", this::categories);
        route("Mall/getGoods", this::goodsList);
        route("Mall/searchGoods", this::search);
        route("Mall/seeGoods", this::goodsDetail);
        route("Mall/addFavorites", this::addFavourite);
        route("Mall/delFavorites", this::delFavourite);
        route("Mall/isFavorites", this::isFavourite);
        route("User/getMyFavorites", this::favourites);
        // cart, orders, payment, logistics
        route("Mall/addCart", this::addCart);
        route("Mall/seeCart", this::seeCart);
        route("Mall/setCartCheck", this::tickCart);
        route("Mall/editCart", this::editCart);
        route("Mall/delCart", this::delCart);
        route("Mall/confirmOrder", this::confirmOrder);
        route("Mall/orders", this::createOrder);
        route("Pay/pay", this::pay);
        route("Ord/myOrders", this::myOrders);
        route("Ord/getOrdersInfo", this::orderDetail);
        route("Ord/cancelOrders", this::cancelOrder);
        route("Ord/finishOrders", this::finishOrder);
        route("Ord/refundOrders", this::refundOrder);
        route("Ord/seeExpress", this::express);
        // addresses
        route("User/createAddress", this::createAddress);
        route("User/updateAddress", this::updateAddress);
        route("User/seeAddress", this::seeAddress);
        route("User/getAddressList", this::addressList);
        route("User/delAddress", this::delAddress);
        route("User/updateAddressDefault", this::setDefaultAddress);
        route("User/getDefaultAddress", this::defaultAddress);
        // bargains, coupons, phone bills, VIP
        route("mall/bargainRule", this::bargainRule);
        route("mall/bargain", this::startBargain);
        route("mall/bargainCallback", this::bargainShared);
        route("user/bargainGoods", this::myBargains);
        route("User/countCoupon", this::coupons);
        route("User/rechargeBill", this::rechargeBill);
        route("user/billList", this::rechargeRecords);
        route("index/introduce", this::vipIntroduce);
        route("User/buyMember", this::buyVip);
        // earnings, withdrawals, team
        route("Profit/detail", this::ledger);
        route("Profit/cashDetail", this::withdrawalRecords);
        route("Profit/cashTip", this::cashTip);
        route("Profit/cash", this::withdraw);
        route("Profit/getCashCard", this::bankCard);
        route("Profit/getWxNumber", this::wxQr);
        route("user/myTeamV2", this::team);
        route("user/getInviteUrl", this::inviteUrl);
        // notices and texts
        route("index/notice", this::notices);
        route("index/seeNotice", this::notice);
        route("index/about", r -> ok(obj("content", cat.getString("about"))));
        route("index/company", r -> ok(obj("content", cat.getString("company"))));
    }

    private void route(String path, Handler h) {
        routes.put(path, h);
    }

    // ------------------------------------------------------------------ accounts

    private JSONObject sendSms(Req r) {
        String tel = r.str("tel");
        if (!tel.matches(PHONE)) throw fail("请输入正确的手机号码");
        String code = String.format("%06d", random.nextInt(1000000));
        openCodes.put(tel, code);
        lastSms.put(tel, code);
        // No message leaves the process here: the code is only printed and kept in lastSms, which
        // is where it can be read back.
        System.out.println("[backend] SMS to " + tel + ": 验证码 " + code);
        return done("验证码已发送");
    }

    private JSONObject register(Req r) {
        String tel = r.str("tel");
        if (!tel.matches(PHONE)) throw fail("请输入正确的手机号码");
        if (userByTel(tel) != null) throw fail("该手机号已注册");
        checkPasswords(r.str("password"), r.str("repassword"));
        User inviter = null;
        String invite = r.str("invite_code").trim();
        if (!invite.isEmpty() && (inviter = userByInvite(invite)) == null) throw fail("邀请码不存在");
        useCode(tel, r.str("code"));
        newUser(tel, r.str("password"), inviter);
        return done("注册成功");
    }

    private JSONObject smsLogin(Req r) {
        User u = userByTel(r.str("tel"));
        if (u == null) throw fail("该手机号未注册");
        useCode(u.tel, r.str("code"));
        return ok(login(u));
    }

    private JSONObject passwordLogin(Req r) {
        User u = userByTel(r.str("tel"));
        if (u == null || !u.password.equals(r.str("password"))) throw fail("手机号或密码错误");
        return ok(login(u));
    }

    /** WeChat login by openid; an unknown openid binds a phone (code 103 asks for a password for a new account). */
    private JSONObject thirdLogin(Req r) {
        String openid = r.str("third_token");
        if (openid.isEmpty()) throw fail("微信授权失败");
        User u = userByOpenid(openid);
        if (u != null) return ok(login(u));
        String tel = r.str("tel");
        if (tel.isEmpty()) throw fail("未绑定手机");
        checkCode(tel, r.str("code"));
        u = userByTel(tel);
        if (u == null) {
            if (!r.has("password")) throw new Fail(103, "请设置登录密码");
            checkPasswords(r.str("password"), r.str("password"));
            u = newUser(tel, r.str("password"), null);
        } else if (u.openid != null) {
            throw fail("该手机号已绑定其他微信");
        }
        useCode(tel, r.str("code"));
        u.openid = openid;
        if (u.nickname.equals(defaultNickname(u)) && !r.str("nickname").isEmpty()) u.nickname = r.str("nickname");
        if (u.head.isEmpty()) u.head = r.str("head");
        return ok(login(u));
    }

    private JSONObject userInfo(Req r) {
        User u = me(r);
        JSONObject lv = level(u);
        return ok(obj("username", u.tel, "money", fmt(u.money), "profit", fmt(u.profit),
                "invite_code", u.inviteCode, "dis", lv == null ? "" : lv.getString("dis"),
                "grade_name", lv == null ? "" : lv.getString("name"), "is_pay_pwd", u.payPassword.isEmpty() ? 0 : 1,
                "head", u.head, "nickname", u.nickname, "sex", u.sex, "direct", invitees(u).size(),
                "ytime", lv == null ? "0" : day(u.vipUntil)));
    }

    private JSONObject updateUserInfo(Req r) {
        User u = me(r);
        int sex = r.num("sex");
        if (sex < 0 || sex > 2) throw fail("性别错误");
        if (!r.str("nickname").trim().isEmpty()) u.nickname = r.str("nickname").trim();
        if (r.has("head")) u.head = r.str("head");
        u.sex = sex;
        return done("修改成功");
    }

    private JSONObject updatePayPassword(Req r) {
        User u = me(r);
        String pwd = r.str("pay_password");
        if (!pwd.matches("\\d{6}")) throw fail("支付密码为6位数字");
        if (!pwd.equals(r.str("repay_password"))) throw fail("两次输入的密码不一致");
        useCode(u.tel, r.str("code"));
        u.payPassword = pwd;
        return done("支付密码设置成功");
    }

    private JSONObject updatePassword(Req r) {
        User u = me(r);
        checkPasswords(r.str("password"), r.str("repassword"));
        useCode(u.tel, r.str("code"));
        u.password = r.str("password");
        return done("密码修改成功");
    }

    /** Multipart parts "token" and "file" (or "image"); keeps the file and answers its absolute URL. */
    private JSONObject upload(Req r) {
        me(r);
        Part f = r.files.containsKey("file") ? r.files.get("file") : r.files.get("image");
        if (f == null || f.data.length == 0) throw fail("请选择图片");
        String name = f.filename == null ? "" : f.filename;
        String ext = name.lastIndexOf('.') > name.lastIndexOf('/') ? name.substring(name.lastIndexOf('.')).toLowerCase() : ".jpg";
        String file = "img" + (++ids) + (ext.matches("\\.[a-z0-9]{1,5}") ? ext : ".jpg");
        uploads.put(file, f);
        return obj("code", 200, "msg", "上传成功", "data", obj("file", root + "uploads/" + file));
    }

    // ------------------------------------------------------------------ catalogue and favourites

    private JSONObject banners(Req r) {
        JSONArray out = new JSONArray();
        for (Object o : cat.getJSONArray("banners")) {
            JSONObject b = (JSONObject) o;
            out.add(obj("goods_id", b.getIntValue("goods_id"), "picture", image(b.getString("picture"))));
        }
        return ok(out);
    }

    private JSONObject categories(Req r) {
        JSONArray out = new JSONArray();
        for (Object o : cat.getJSONArray("categories")) {
            JSONObject c = (JSONObject) o;
            out.add(obj("cate_id", c.getIntValue("cate_id"), "cate_name", c.getString("cate_name"),
                    "picture", image(c.getString("picture"))));
        }
        return ok(out);
    }

    /** is_tj=1: the recommended goods; otherwise the goods of cate_id. */
    private JSONObject goodsList(Req r) {
        boolean recommended = r.num("is_tj") == 1;
        int cate = r.num("cate_id");
        JSONArray out = new JSONArray();
        for (Goods g : goods.values()) {
            if (recommended ? g.recommended : g.cateId == cate) out.add(goodsRow(g, true));
        }
        return ok(out);
    }

    private JSONObject search(Req r) {
        String key = r.str("title").trim().toLowerCase();
        JSONArray out = new JSONArray();
        for (Goods g : goods.values()) {
            if ((g.name + " " + g.title).toLowerCase().contains(key)) out.add(goodsRow(g, true));
        }
        return ok(out);
    }

    private JSONObject goodsDetail(Req r) {
        Goods g = goods(r.num("goods_id"));
        JSONArray imgs = new JSONArray();
        for (String i : g.images) imgs.add(image(i));
        JSONArray specs = new JSONArray();
        for (Spec s : g.specs) {
            specs.add(obj("id", s.id, "goods_id", g.id, "spec_val_str", String.join(" ", s.vals),
                    "spec_stock", s.stock, "spec_price", fmt(s.price), "spec_val_ids", s.valIds,
                    "is_default", s.isDefault ? 1 : 0));
        }
        return ok(obj("goods_name", g.name, "goods_price", fmt(g.defaultSpec().price), "goods_title", g.title,
                "goods_desc", g.desc, "goods_stock", g.stock(), "goods_img", imgs, "goods_spec", specs));
    }

    private JSONObject addFavourite(Req r) {
        User u = me(r);
        Goods g = goods(r.num("goods_id"));
        if (!u.favourites.contains(g.id)) u.favourites.add(0, g.id);
        return done("收藏成功");
    }

    private JSONObject delFavourite(Req r) {
        me(r).favourites.remove(Integer.valueOf(r.num("goods_id")));
        return done("已取消收藏");
    }

    /** Anonymous callers get status 0. */
    private JSONObject isFavourite(Req r) {
        User u = userOrNull(r);
        return ok(obj("status", u != null && u.favourites.contains(r.num("goods_id")) ? 1 : 0));
    }

    private JSONObject favourites(Req r) {
        JSONArray out = new JSONArray();
        for (Integer id : page(me(r).favourites, r.num("page"))) out.add(goodsRow(goods.get(id), false));
        return ok(out);
    }

    // ------------------------------------------------------------------ cart

    private JSONObject addCart(Req r) {
        User u = me(r);
        Spec s = spec(goods(r.num("goods_id")), r.num("goods_spec_id"));
        int num = r.num("cart_num");
        if (num < 1) throw fail("请选择数量");
        CartRow row = null;
        for (CartRow c : cart) if (c.user == u && c.spec == s) row = c;
        if ((row == null ? 0 : row.num) + num > s.stock) throw fail("库存不足");
        if (row == null) {
            row = new CartRow(++ids, u, s);
            cart.add(0, row);
        }
        row.num += num;
        return done("加入购物车成功");
    }

    private JSONObject seeCart(Req r) {
        User u = me(r);
        JSONArray out = new JSONArray();
        for (CartRow c : cart) {
            if (c.user != u) continue;
            out.add(obj("cart_id", c.id, "cart_num", c.num, "goods_id", c.spec.goods.id, "goods_name", c.spec.goods.name,
                    "goods_thumb", image(c.spec.goods.images.get(0)), "invalid", c.spec.stock > 0 ? 1 : 0,
                    "is_check", c.checked ? 1 : 0, "spec_price", fmt(c.spec.price), "spec_stock", c.spec.stock,
                    "spec_val_str", c.spec.vals));
        }
        return ok(out);
    }

    private JSONObject tickCart(Req r) {
        CartRow c = cartRow(me(r), r.num("cart_id"));
        c.checked = !c.checked;
        return done("操作成功");
    }

    private JSONObject editCart(Req r) {
        CartRow c = cartRow(me(r), r.num("cart_id"));
        int num = r.num("cart_num");
        if (num < 1) throw fail("数量不能小于1");
        if (num > c.spec.stock) throw fail("库存不足");
        c.num = num;
        return done("修改成功");
    }

    /** JSON {"ids":[…]} or the form field ids=n. */
    private JSONObject delCart(Req r) {
        User u = me(r);
        Object ids = r.p.get("ids");
        List<Integer> list = new ArrayList<>();
        if (ids instanceof JSONArray) list.addAll(((JSONArray) ids).toJavaList(Integer.class));
        else list.add(r.num("ids"));
        if (list.isEmpty()) throw fail("请选择商品");
        for (Integer id : list) cart.remove(cartRow(u, id));
        return done("删除成功");
    }

    // ------------------------------------------------------------------ orders

    /** is_cart 0: one goods; 2: one goods at its bargain price; 1 (JSON): the cart rows cart_id[]. */
    private JSONObject confirmOrder(Req r) {
        User u = me(r);
        List<Line> lines = new ArrayList<>();
        if (r.num("is_cart") == 1) {
            JSONArray ids = r.p.getJSONArray("cart_id");
            if (ids != null) for (Integer id : ids.toJavaList(Integer.class)) {
                CartRow c = cartRow(u, id);
                lines.add(line(u, c.spec, c.num, 0, c.id));
            }
        } else {
            Spec s = spec(goods(r.num("goods_id")), r.num("goods_spec_id"));
            lines.add(line(u, s, r.num("num"), r.num("is_cart") == 2 ? r.num("bargain_id") : 0, 0));
        }
        if (lines.isEmpty()) throw fail("请选择商品");
        JSONArray rows = new JSONArray();
        for (Line l : lines) {
            rows.add(obj("uid", u.id, "goods_name", l.spec.goods.name, "spec_val_str", l.spec.vals,
                    "goods_thumb", image(l.spec.goods.images.get(0)), "spec_price", fmt(l.price), "cart_num", l.num,
                    "cart_id", l.cartId, "goods_id", l.spec.goods.id, "goods_spec_id", l.spec.id, "bargain_id", l.bargainId));
        }
        return ok(obj("total_price", fmt(goodsTotal(lines).add(freight(lines))), "total_freight", fmt(freight(lines)),
                "goods", rows));
    }

    /** JSON {address_id, msg, goods_list:[{bargain_id, cart_id, goods_id, goods_spec_id, num}]}: an unpaid order. */
    private JSONObject createOrder(Req r) {
        User u = me(r);
        Address a = address(u, r.num("address_id"), "请选择收货地址");
        JSONArray items = r.p.getJSONArray("goods_list");
        if (items == null || items.isEmpty()) throw fail("请选择商品");
        List<Line> lines = new ArrayList<>();
        List<CartRow> rows = new ArrayList<>();
        for (Object o : items) {
            JSONObject i = (JSONObject) o;
            Spec s = spec(goods(i.getIntValue("goods_id")), i.getIntValue("goods_spec_id"));
            if (i.getIntValue("cart_id") > 0) rows.add(cartRow(u, i.getIntValue("cart_id")));
            lines.add(line(u, s, i.getIntValue("num"), i.getIntValue("bargain_id"), i.getIntValue("cart_id")));
        }
        Map<Spec, Integer> wanted = new HashMap<>();
        for (Line l : lines) {
            wanted.merge(l.spec, l.num, Integer::sum);
            if (wanted.get(l.spec) > l.spec.stock) throw fail(l.spec.goods.name + " 库存不足");
        }
        Order o = new Order();
        bill(o, u, "GD", goodsTotal(lines).add(freight(lines)));
        o.freight = freight(lines);
        o.lines = lines;
        o.name = a.name;
        o.tel = a.tel;
        o.address = a.area + a.detail;
        o.remark = r.str("msg");
        for (Line l : lines) {
            l.spec.stock -= l.num;
            l.id = ++ids;
            if (l.bargainId > 0) bargain(u, l.bargainId).state = 2;
        }
        cart.removeAll(rows);
        return ok(obj("oid", o.oid, "money", fmt(o.amount)));
    }

    /** type 3 pays from the balance at once; 1 (Alipay) and 2 (WeChat) answer the payment parameters only. */
    private JSONObject pay(Req r) {
        User u = me(r);
        Bill b = null;
        for (Bill x : bills) if (x.user == u && x.oid.equals(r.str("oid"))) b = x;
        if (b == null) throw fail("订单不存在");
        if (b.paid()) throw fail("订单已支付");
        if (b instanceof Order && ((Order) b).status != 0) throw fail("订单已取消");
        if (b instanceof PhoneBill && ((PhoneBill) b).coupon && u.coupons < 1) throw fail("暂无可用优惠券");
        switch (r.str("type")) {
            case "3":
                if (u.payPassword.isEmpty()) throw fail("请先设置支付密码");
                if (!u.payPassword.equals(r.str("pay_password"))) throw fail("支付密码错误");
                if (u.money.compareTo(b.amount) < 0) throw fail("余额不足");
                u.money = u.money.subtract(b.amount);
                ledger(u, 2, "余额支付 " + b.oid, b.amount);
                paid(b, 3);
                return done("支付成功");
            case "1":
                b.channel = 1;
                // The order string has no sign parameter, unlike a real Alipay app-pay string,
                // which the Alipay SDK needs signed; a bill paid this way completes only when
                // markPaid is called for its oid.
                return ok(obj("data", "app_id=stub&method=alipay.trade.app.pay&charset=utf-8&out_trade_no=" + b.oid
                        + "&total_amount=" + fmt(b.amount) + "&timestamp=" + now().replace(' ', '+')));
            case "2":
                b.channel = 2;
                // These WeChat parameters are fixed placeholders with a random sign, unlike WeChat
                // Pay, whose app payment checks a sign computed over these fields; the bill
                // completes only when markPaid is called for its oid.
                return ok(obj("data", obj("appid", "YOUR_WECHAT_APP_ID", "partnerid", "1900000109",
                        "prepayid", "wx" + b.oid, "noncestr", token().substring(0, 16),
                        "timestamp", String.valueOf(System.currentTimeMillis() / 1000),
                        "sign", token().toUpperCase()).toJSONString()));
            default:
                throw fail("请选择支付方式");
        }
    }

    /**
     * Tab status: 0 all, 1 unpaid, 2 to ship, 3 shipped, 4 done or cancelled, 5 refund; 10 a page,
     * whose number comes as "page".
     */
    private JSONObject myOrders(Req r) {
        User u = me(r);
        int tab = r.num("status");
        List<Order> list = new ArrayList<>();
        for (Bill b : bills) {
            if (!(b instanceof Order) || b.user != u) continue;
            int s = ((Order) b).status;
            if (tab == 0 || s == tab - 1 || (tab == 4 && s == -1)) list.add(0, (Order) b);
        }
        JSONArray out = new JSONArray();
        for (Order o : page(list, r.num("page"))) out.add(orderJson(o));
        return ok(out);
    }

    private JSONObject orderDetail(Req r) {
        User u = me(r);
        for (Bill b : bills) if (b instanceof Order && b.user == u && b.id == r.num("id")) return ok(orderJson((Order) b));
        throw fail("订单不存在");
    }

    private JSONObject cancelOrder(Req r) {
        Order o = order(me(r), r.str("oid"));
        if (o.status != 0) throw fail("该订单不能取消");
        o.status = -1;
        for (Line l : o.lines) {
            l.spec.stock += l.num;
            if (l.bargainId > 0) bargain(o.user, l.bargainId).state = 1;
        }
        return done("订单已取消");
    }

    private JSONObject finishOrder(Req r) {
        Order o = order(me(r), r.str("oid"));
        if (o.status != 2) throw fail("该订单不能确认收货");
        o.status = 3;
        return done("已确认收货");
    }

    private JSONObject refundOrder(Req r) {
        Order o = order(me(r), r.str("oid"));
        if (r.str("reason").trim().isEmpty()) throw fail("请输入退款原因");
        if (o.status < 1 || o.status > 3) throw fail("该订单不能申请退款");
        o.shippedBeforeRefund = o.status > 1;
        o.status = 4;
        o.retStatus = 1;
        o.reason = r.str("reason");
        return done("退款申请已提交");
    }

    /** Courier lines newest first ([] until shipped). */
    private JSONObject express(Req r) {
        Order o = order(me(r), r.str("oid"));
        JSONArray out = new JSONArray();
        for (String[] t : o.tracking) out.add(0, obj("time", t[0], "context", t[1]));
        return ok(obj("data", out));
    }

    // ------------------------------------------------------------------ addresses

    private JSONObject createAddress(Req r) {
        User u = me(r);
        Address a = new Address(++ids, u);
        fillAddress(a, r);
        addresses.add(a);
        if (u.defaultAddress == 0) u.defaultAddress = a.id;
        return done("添加成功");
    }

    private JSONObject updateAddress(Req r) {
        fillAddress(address(me(r), r.num("id"), "地址不存在"), r);
        return done("修改成功");
    }

    private JSONObject seeAddress(Req r) {
        User u = me(r);
        return ok(addressJson(address(u, r.num("id"), "地址不存在")));
    }

    private JSONObject addressList(Req r) {
        User u = me(r);
        JSONArray out = new JSONArray();
        for (Address a : addresses) if (a.user == u) out.add(addressJson(a));
        return ok(out);
    }

    private JSONObject delAddress(Req r) {
        User u = me(r);
        addresses.remove(address(u, r.num("id"), "地址不存在"));
        if (u.defaultAddress == r.num("id")) {
            u.defaultAddress = 0;
            for (Address a : addresses) if (a.user == u && u.defaultAddress == 0) u.defaultAddress = a.id;
        }
        return done("删除成功");
    }

    private JSONObject setDefaultAddress(Req r) {
        User u = me(r);
        u.defaultAddress = address(u, r.num("id"), "地址不存在").id;
        return done("设置成功");
    }

    /** The default address as an object, or exactly [] when there is none. */
    private JSONObject defaultAddress(Req r) {
        User u = me(r);
        for (Address a : addresses) if (a.user == u && a.id == u.defaultAddress) return ok(addressJson(a));
        return ok(new JSONArray());
    }

    // ------------------------------------------------------------------ bargains, coupons, phone bills, VIP

    private JSONObject bargainRule(Req r) {
        return ok(obj("bargain_rule", cat.getJSONObject("bargain").getString("rule")));
    }

    /** Starts a bargain on a spec (0 = default), or answers the user's running one on it. */
    private JSONObject startBargain(Req r) {
        User u = me(r);
        Spec s = spec(goods(r.num("goods_id")), r.num("goods_spec_id"));
        if (s.stock < 1) throw fail("库存不足");
        Bargain b = null;
        for (Bargain x : bargains) if (x.user == u && x.spec == s && x.state == 1 && !x.expired()) b = x;
        if (b == null) {
            b = new Bargain(++ids, u, s, cat.getJSONObject("bargain").getIntValue("hours"));
            bargains.add(b);
        }
        return ok(obj("bargain_url", root + "bargain?id=" + b.id, "is_callback", 0, "bargain_id", b.id));
    }

    /** A share of the bargain link: cuts price × max_percent / cuts, at most `cuts` times. */
    private JSONObject bargainShared(Req r) {
        Bargain b = bargain(me(r), r.num("bargain_id"));
        JSONObject rule = cat.getJSONObject("bargain");
        if (b.state != 1 || b.expired()) throw fail("砍价已结束");
        if (b.cuts >= rule.getIntValue("cuts")) throw fail("已砍到最低价");
        BigDecimal step = b.spec.price.multiply(rule.getBigDecimal("max_percent"))
                .divide(HUNDRED.multiply(rule.getBigDecimal("cuts")), 2, RoundingMode.DOWN);
        b.cut = b.cut.add(step);
        b.cuts++;
        return done("砍价成功，已砍" + fmt(b.cut) + "元");
    }

    /** state tab 0 all, 1 succeeded (running or bought), 2 failed (ran out unbought). */
    private JSONObject myBargains(Req r) {
        User u = me(r);
        int tab = r.num("state");
        JSONArray out = new JSONArray();
        for (Bargain b : bargains) {
            boolean failed = b.state == 1 && b.expired();
            if (b.user != u || (tab == 1 && failed) || (tab == 2 && !failed)) continue;
            out.add(0, obj("id", b.id, "goods_id", b.spec.goods.id, "goods_spec_id", b.spec.id,
                    "goods_name", b.spec.goods.name, "goods_price", fmt(b.spec.price),
                    "goods_thumb", image(b.spec.goods.images.get(0)), "money", fmt(b.cut), "num", 1,
                    "invalid", failed ? 0 : 1, "state", failed ? 3 : b.state, "create_time", time(b.created),
                    "end_time", b.ends / 1000));
        }
        return ok(out);
    }

    private JSONObject coupons(Req r) {
        User u = me(r);
        return ok(obj("coupon_y", u.coupons, "coupon_n", u.couponsUsed));
    }

    /** A phone-bill order; with is_coupon=1 it costs money × the member discount and uses a coupon when paid. */
    private JSONObject rechargeBill(Req r) {
        User u = me(r);
        String tel = r.str("tel").trim();
        if (!tel.matches(PHONE)) throw fail("请输入正确的手机号码");
        if (!cat.getJSONObject("recharge").getJSONArray("amounts").contains(r.str("money").trim())) {
            throw fail("请选择正确的充值金额");
        }
        BigDecimal money = new BigDecimal(r.str("money").trim());
        boolean coupon = r.num("is_coupon") == 1;
        BigDecimal amount = money;
        if (coupon) {
            JSONObject lv = level(u);
            if (lv == null) throw fail("开通会员后才能使用优惠券");
            if (u.coupons < 1) throw fail("暂无可用优惠券");
            amount = money.multiply(lv.getBigDecimal("dis")).divide(HUNDRED, 2, RoundingMode.HALF_UP);
        }
        PhoneBill p = new PhoneBill();
        bill(p, u, "HF", amount);
        p.tel = tel;
        p.money = money;
        p.coupon = coupon;
        return ok(obj("oid", p.oid, "money", fmt(amount)));
    }

    private JSONObject rechargeRecords(Req r) {
        User u = me(r);
        List<PhoneBill> list = new ArrayList<>();
        for (Bill b : bills) if (b instanceof PhoneBill && b.user == u) list.add(0, (PhoneBill) b);
        JSONArray out = new JSONArray();
        for (PhoneBill p : page(list, r.num("page"))) {
            out.add(obj("recharge_tel", p.tel, "pay_money", fmt(p.amount), "create_time", time(p.created),
                    "status_name", p.paid() ? "充值成功" : "待支付"));
        }
        return ok(out);
    }

    private JSONObject vipIntroduce(Req r) {
        JSONObject vip = cat.getJSONObject("vip");
        return ok(obj("user_money", vip.getString("fee"), "introduce", vip.getJSONArray("levels")));
    }

    private JSONObject buyVip(Req r) {
        VipBill v = new VipBill();
        bill(v, me(r), "VP", cat.getJSONObject("vip").getBigDecimal("fee"));
        return ok(obj("oid", v.oid));
    }

    // ------------------------------------------------------------------ earnings, withdrawals, team

    private JSONObject ledger(Req r) {
        JSONArray out = new JSONArray();
        for (Entry e : me(r).ledger) {
            out.add(0, obj("id", e.id, "type", e.type, "intro", e.intro, "money", fmt(e.money), "create_time", e.created));
        }
        return ok(out);
    }

    private JSONObject withdrawalRecords(Req r) {
        User u = me(r);
        JSONArray out = new JSONArray();
        for (Withdrawal w : withdrawals) {
            if (w.user == u) out.add(0, obj("id", w.id, "create_time", w.created, "state", w.state, "type", w.type,
                    "z_money", fmt(w.money)));
        }
        return ok(out);
    }

    private JSONObject cashTip(Req r) {
        me(r);
        JSONObject c = cat.getJSONObject("cash");
        return ok(obj("cash_condition", c.getString("condition"),
                "cash_service_charge", c.getString("service_charge_percent") + "%"));
    }

    /** type 1 Alipay (ali_number, ali_name), 2 WeChat (wx_number = QR image URL), 3 bank card. */
    private JSONObject withdraw(Req r) {
        User u = me(r);
        JSONObject c = cat.getJSONObject("cash");
        BigDecimal money;
        try {
            money = new BigDecimal(r.str("money").trim());
        } catch (NumberFormatException e) {
            throw fail("请输入正确的金额");
        }
        if (u.payPassword.isEmpty()) throw fail("请先设置支付密码");
        if (!u.payPassword.equals(r.str("pay_password"))) throw fail("支付密码错误");
        if (money.compareTo(c.getBigDecimal("condition")) < 0) throw fail("提现金额不能低于" + c.getString("condition") + "元");
        if (money.compareTo(u.money) > 0) throw fail("余额不足");
        int type = r.num("type");
        if (type < 1 || type > 3) throw fail("请选择提现方式");
        if (type == 1 && (r.str("ali_number").isEmpty() || r.str("ali_name").isEmpty())) throw fail("请填写支付宝账号和姓名");
        if (type == 2 && r.str("wx_number").isEmpty()) throw fail("请先上传微信收款码");
        if (type == 3 && (r.str("card_name").isEmpty() || r.str("card_tel").isEmpty() || r.str("card_number").isEmpty())) {
            throw fail("请填写完整的银行卡信息");
        }
        if (type == 2) u.wxQr = r.str("wx_number");
        if (type == 3) {
            u.cardName = r.str("card_name");
            u.cardTel = r.str("card_tel");
            u.cardNumber = r.str("card_number");
        }
        Withdrawal w = new Withdrawal(++ids, u, type, money,
                money.multiply(c.getBigDecimal("service_charge_percent")).divide(HUNDRED, 2, RoundingMode.HALF_UP));
        withdrawals.add(w);
        u.money = u.money.subtract(money);
        ledger(u, 2, "提现", money);
        return done("提现申请已提交");
    }

    private JSONObject bankCard(Req r) {
        User u = me(r);
        return ok(obj("card_name", u.cardName, "card_number", u.cardNumber, "card_tel", u.cardTel));
    }

    private JSONObject wxQr(Req r) {
        return ok(obj("wx_number", me(r).wxQr));
    }

    /** Direct = invited with my code; indirect = invited by my direct ones; m/um = member or not. */
    private JSONObject team(Req r) {
        User u = me(r);
        List<User> direct = invitees(u), indirect = new ArrayList<>();
        for (User d : direct) indirect.addAll(invitees(d));
        JSONObject count = obj("total", direct.size() + indirect.size(), "direct", direct.size(), "indirect", indirect.size());
        JSONObject list = new JSONObject(true);
        BigDecimal sum = teamGroup("direct", direct, count, list).add(teamGroup("indirect", indirect, count, list));
        count.put("sum_money", fmt(sum));
        return ok(obj("count", count, "list", list));
    }

    /** Fills key_m / key_um (members, non-members) of count and list; answers the group's recharge total. */
    private BigDecimal teamGroup(String key, List<User> group, JSONObject count, JSONObject list) {
        JSONArray m = new JSONArray(), um = new JSONArray();
        BigDecimal sum = BigDecimal.ZERO;
        for (User t : group) {
            sum = sum.add(t.recharged);
            (level(t) != null ? m : um).add(obj("id", t.id, "create_time", t.created, "nickname", t.nickname,
                    "head", t.head, "recharge_money", fmt(t.recharged)));
        }
        count.put(key + "_m", m.size());
        count.put(key + "_um", um.size());
        list.put(key + "_m", m);
        list.put(key + "_um", um);
        return sum;
    }

    private JSONObject inviteUrl(Req r) {
        return ok(obj("invite_url", root + "invite?code=" + me(r).inviteCode));
    }

    // ------------------------------------------------------------------ notices

    private JSONObject notices(Req r) {
        JSONArray out = new JSONArray();
        for (Object o : cat.getJSONArray("notices")) {
            JSONObject n = (JSONObject) o;
            out.add(obj("id", n.getIntValue("id"), "title", n.getString("title"), "create_time", n.getString("create_time")));
        }
        return ok(out);
    }

    private JSONObject notice(Req r) {
        for (Object o : cat.getJSONArray("notices")) {
            JSONObject n = (JSONObject) o;
            if (n.getIntValue("id") == r.num("id")) {
                return ok(obj("title", n.getString("title"), "create_time", n.getString("create_time"),
                        "content", n.getString("content")));
            }
        }
        throw fail("消息不存在");
    }

    // ------------------------------------------------------------------ back office (called by BackendStub)

    Order findOrder(String idOrNo) {
        for (Bill b : bills) {
            if (b instanceof Order && (b.oid.equals(idOrNo) || String.valueOf(b.id).equals(idOrNo))) return (Order) b;
        }
        throw new IllegalArgumentException("no order " + idOrNo);
    }

    void ship(Order o, String company, String number, List<String> lines) {
        if (o.status != 1) throw new IllegalStateException("order " + o.oid + " is not waiting for shipment");
        o.status = 2;
        o.fastName = company;
        o.fastNo = number;
        for (String l : lines) o.tracking.add(new String[]{now(), l});
    }

    void settleRefund(Order o, boolean approved) {
        if (o.status != 4 || o.retStatus != 1) throw new IllegalStateException("order " + o.oid + " has no refund request");
        o.retStatus = approved ? 2 : 3;
        if (!approved) return;
        if (!o.shippedBeforeRefund) for (Line l : o.lines) l.spec.stock += l.num;
        if (o.tradeType == 3) {
            o.user.money = o.user.money.add(o.amount);
            ledger(o.user, 1, "退款 " + o.oid, o.amount);
        }
        System.out.println("[backend] refund " + o.oid + " " + fmt(o.amount) + " via trade type " + o.tradeType);
    }

    int settleWithdrawal(String phone, boolean paidOut) {
        for (Withdrawal w : withdrawals) {
            if (w.user == knownUser(phone) && w.state == 0) {
                w.state = paidOut ? 1 : 2;
                if (!paidOut) {
                    w.user.money = w.user.money.add(w.money);
                    ledger(w.user, 1, "提现失败退回", w.money);
                }
                System.out.println("[backend] withdrawal " + w.id + (paidOut ? " paid out " + fmt(w.money.subtract(w.fee))
                        + " (fee " + fmt(w.fee) + ")" : " failed, returned"));
                return w.id;
            }
        }
        throw new IllegalStateException("no pending withdrawal for " + phone);
    }

    void creditBalance(String phone, BigDecimal amount) {
        User u = knownUser(phone);
        u.money = u.money.add(amount);
        ledger(u, 1, "余额充值", amount);
    }

    void markPaid(String oid) {
        for (Bill b : bills) {
            if (!b.oid.equals(oid)) continue;
            if (b.paid() || b.channel == 0) throw new IllegalStateException("bill " + oid + " has no pending WeChat/Alipay payment");
            if (b instanceof Order && ((Order) b).status != 0) throw new IllegalStateException("order " + oid + " was cancelled");
            paid(b, b.channel);
            return;
        }
        throw new IllegalArgumentException("no bill " + oid);
    }

    String lastOrderNo(String phone) {
        User u = knownUser(phone);
        String last = null;
        for (Bill b : bills) if (b.user == u) last = b.oid;
        return last;
    }

    // ------------------------------------------------------------------ rules shared by the handlers

    private void paid(Bill b, int tradeType) {
        User u = b.user;
        b.tradeType = tradeType;
        b.payTime = now();
        if (b instanceof Order) {
            ((Order) b).status = 1;
        } else if (b instanceof PhoneBill) {
            PhoneBill p = (PhoneBill) b;
            if (p.coupon) {
                u.coupons--;
                u.couponsUsed++;
            }
            u.recharged = u.recharged.add(p.money);
        } else if (b instanceof VipBill) {
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(Math.max(u.vipUntil, System.currentTimeMillis()));
            c.add(Calendar.MONTH, cat.getJSONObject("vip").getIntValue("months"));
            u.vipUntil = c.getTimeInMillis();
            JSONObject lv = level(u);
            if (lv != null) u.coupons += lv.getIntValue("num_y");
            reward(inviter(u), "bonus_z", "直推会员奖励", u);
            reward(inviter(inviter(u)), "bonus_t", "团队级差奖励", u);
        }
        System.out.println("[backend] paid " + b.oid + " " + fmt(b.amount) + " by trade type " + tradeType);
    }

    private void reward(User to, String bonus, String intro, User from) {
        JSONObject lv = to == null ? null : level(to);
        if (lv == null) return;
        BigDecimal m = lv.getBigDecimal(bonus);
        to.money = to.money.add(m);
        to.profit = to.profit.add(m);
        ledger(to, 1, intro + "（" + from.nickname + "）", m);
    }

    /** The member level a user holds: the highest whose direct (num_z) and team (num_t) member counts are met. */
    private JSONObject level(User u) {
        if (u.vipUntil < System.currentTimeMillis()) return null;
        int direct = 0, teamCount = 0;
        for (User d : invitees(u)) {
            if (d.vipUntil >= System.currentTimeMillis()) direct++;
            for (User i : invitees(d)) if (i.vipUntil >= System.currentTimeMillis()) teamCount++;
        }
        teamCount += direct;
        JSONObject held = null;
        for (Object o : cat.getJSONObject("vip").getJSONArray("levels")) {
            JSONObject lv = (JSONObject) o;
            if (lv.getIntValue("num_z") <= direct && lv.getIntValue("num_t") <= teamCount) held = lv;
        }
        return held;
    }

    private Line line(User u, Spec s, int num, int bargainId, int cartId) {
        if (num < 1) throw fail("请选择数量");
        Line l = new Line(s, num, s.price, bargainId, cartId);
        if (bargainId > 0) {
            Bargain b = bargain(u, bargainId);
            if (b.spec != s || b.state != 1 || b.expired()) throw fail("砍价已失效");
            l.num = 1;
            l.price = s.price.subtract(b.cut);
        }
        if (l.num > s.stock) throw fail(s.goods.name + " 库存不足");
        return l;
    }

    private BigDecimal goodsTotal(List<Line> lines) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Line l : lines) sum = sum.add(l.price.multiply(new BigDecimal(l.num)));
        return sum;
    }

    /** One parcel: the highest freight among the goods. */
    private BigDecimal freight(List<Line> lines) {
        BigDecimal max = BigDecimal.ZERO;
        for (Line l : lines) max = max.max(l.spec.goods.freight);
        return max;
    }

    private void bill(Bill b, User u, String prefix, BigDecimal amount) {
        b.id = ++ids;
        b.oid = prefix + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + b.id;
        b.user = u;
        b.amount = amount;
        b.created = System.currentTimeMillis();
        bills.add(b);
    }

    private JSONObject orderJson(Order o) {
        JSONArray goodsRows = new JSONArray();
        int num = 0;
        for (Line l : o.lines) {
            num += l.num;
            goodsRows.add(obj("id", l.id, "goods_name", l.spec.goods.name, "goods_img", image(l.spec.goods.images.get(0)),
                    "goods_price", fmt(l.price), "num", l.num, "spec_names", String.join(" ", l.spec.vals)));
        }
        String[] names = {"已取消", "待付款", "待发货", "待收货", "已完成"};
        String[] refunds = {"", "退款中", "已退款", "退款被拒"};
        return obj("id", o.id, "oid", o.oid, "num", num, "status", o.status,
                "status_name", o.status == 4 ? refunds[o.retStatus] : names[o.status + 1], "ret_status", o.retStatus,
                "freight_money", fmt(o.freight), "pay_money", fmt(o.amount), "total_money", fmt(o.amount),
                "pay_time", o.payTime, "trade_type", o.tradeType, "user_name", o.name, "user_phone", o.tel,
                "user_address", o.address, "fast_name", o.fastName, "fast_no", o.fastNo, "order_goods", goodsRows);
    }

    private JSONObject goodsRow(Goods g, boolean withCategory) {
        JSONObject o = obj("goods_id", g.id, "goods_name", g.name, "goods_title", g.title,
                "goods_price", fmt(g.defaultSpec().price), "goods_thumb", image(g.images.get(0)));
        if (withCategory) o.put("cate_id", g.cateId);
        return o;
    }

    private void fillAddress(Address a, Req r) {
        if (r.str("name").trim().isEmpty() || r.str("area").trim().isEmpty() || r.str("detail").trim().isEmpty()) {
            throw fail("请填写完整的收货信息");
        }
        if (!r.str("tel").trim().matches(PHONE)) throw fail("请输入正确的手机号码");
        a.name = r.str("name").trim();
        a.tel = r.str("tel").trim();
        a.area = r.str("area").trim();
        a.detail = r.str("detail").trim();
    }

    private JSONObject addressJson(Address a) {
        return obj("id", a.id, "name", a.name, "tel", a.tel, "area", a.area, "unit", "", "detail", a.detail,
                "is_default", a.user.defaultAddress == a.id ? 1 : 0);
    }

    private void ledger(User u, int type, String intro, BigDecimal money) {
        u.ledger.add(new Entry(++ids, type, intro, money, now()));
    }

    private User newUser(String tel, String password, User inviter) {
        User u = new User(++ids, tel, password, inviter == null ? 0 : inviter.id);
        u.inviteCode = String.valueOf(800000 + u.id);
        u.nickname = defaultNickname(u);
        users.add(u);
        return u;
    }

    private static String defaultNickname(User u) {
        return "用户" + u.tel.substring(u.tel.length() - 4);
    }

    private JSONObject login(User u) {
        String t = token();
        tokens.put(t, u);
        return obj("token", t);
    }

    private String token() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    private void checkPasswords(String pwd, String again) {
        if (pwd.length() < 6 || pwd.length() > 20) throw fail("密码长度为6-20位");
        if (!pwd.equals(again)) throw fail("两次输入的密码不一致");
    }

    private void checkCode(String tel, String code) {
        if (code.isEmpty() || !code.equals(openCodes.get(tel))) throw fail("验证码错误");
    }

    private void useCode(String tel, String code) {
        checkCode(tel, code);
        openCodes.remove(tel);
    }

    // ------------------------------------------------------------------ look-ups

    User userOrNull(Req r) {
        return tokens.get(r.token);
    }

    private User me(Req r) {
        User u = userOrNull(r);
        if (u == null) throw new Fail(401, RELOGIN);
        return u;
    }

    private User knownUser(String phone) {
        User u = userByTel(phone);
        if (u == null) throw new IllegalArgumentException("no account " + phone);
        return u;
    }

    private User userByTel(String tel) {
        for (User u : users) if (u.tel.equals(tel)) return u;
        return null;
    }

    private User userByInvite(String code) {
        for (User u : users) if (u.inviteCode.equalsIgnoreCase(code)) return u;
        return null;
    }

    private User userByOpenid(String openid) {
        for (User u : users) if (openid.equals(u.openid)) return u;
        return null;
    }

    private User inviter(User u) {
        if (u == null) return null;
        for (User x : users) if (x.id == u.inviterId) return x;
        return null;
    }

    private List<User> invitees(User u) {
        List<User> out = new ArrayList<>();
        for (User x : users) if (x.inviterId == u.id) out.add(x);
        return out;
    }

    private Goods goods(int id) {
        Goods g = goods.get(id);
        if (g == null) throw fail("商品不存在");
        return g;
    }

    /** spec id 0 = the goods' default spec. */
    private Spec spec(Goods g, int id) {
        if (id == 0) return g.defaultSpec();
        for (Spec s : g.specs) if (s.id == id) return s;
        throw fail("请选择规格");
    }

    private CartRow cartRow(User u, int id) {
        for (CartRow c : cart) if (c.user == u && c.id == id) return c;
        throw fail("购物车商品不存在");
    }

    private Address address(User u, int id, String missing) {
        for (Address a : addresses) if (a.user == u && a.id == id) return a;
        throw fail(missing);
    }

    private Bargain bargain(User u, int id) {
        for (Bargain b : bargains) if (b.user == u && b.id == id) return b;
        throw fail("砍价不存在");
    }

    Bargain bargainById(int id) {
        for (Bargain b : bargains) if (b.id == id) return b;
        return null;
    }

    private Order order(User u, String oid) {
        for (Bill b : bills) if (b instanceof Order && b.user == u && b.oid.equals(oid)) return (Order) b;
        throw fail("订单不存在");
    }

    // ------------------------------------------------------------------ small helpers

    String image(String name) {
        return root + "images/" + name;
    }

    static <T> List<T> page(List<T> all, int page) {
        int from = (Math.max(page, 1) - 1) * PAGE_SIZE;
        return from >= all.size() ? Collections.<T>emptyList() : all.subList(from, Math.min(all.size(), from + PAGE_SIZE));
    }

    static String fmt(BigDecimal m) {
        return m.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    static String now() {
        return time(System.currentTimeMillis());
    }

    private static String day(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(millis));
    }

    static JSONObject obj(Object... kv) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) o.put((String) kv[i], kv[i + 1]);
        return o;
    }

    static JSONObject ok(Object data) {
        return obj("code", 200, "msg", "请求成功", "data", data);
    }

    static JSONObject done(String msg) {
        return obj("code", 200, "msg", msg);
    }

    static Fail fail(String msg) {
        return new Fail(400, msg);
    }

    private static String readCatalogue() {
        try (InputStream in = BackendStub.class.getResourceAsStream("catalogue.json")) {
            if (in == null) throw new IllegalStateException("backend/catalogue.json is not on the class path");
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    // ------------------------------------------------------------------ request and records

    /** One API call: form, JSON body and query fields merged in p; token from the header or the field. */
    static final class Req {
        final JSONObject p = new JSONObject(true);
        final Map<String, Part> files = new HashMap<>();
        String token = "";

        String str(String k) {
            String v = p.getString(k);
            return v == null ? "" : v;
        }

        int num(String k) {
            return p.getIntValue(k);
        }

        boolean has(String k) {
            return p.containsKey(k);
        }
    }

    static final class Part {
        String filename, type;
        byte[] data;
    }

    /** A refused call: its code and msg go into the reply envelope. */
    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static final class User {
        final int id, inviterId;
        final String tel, created = now();
        String password, payPassword = "", nickname, head = "", openid, inviteCode;
        String cardName = "", cardNumber = "", cardTel = "", wxQr = "";
        int sex, defaultAddress, coupons, couponsUsed;
        long vipUntil;
        BigDecimal money = BigDecimal.ZERO, profit = BigDecimal.ZERO, recharged = BigDecimal.ZERO;
        final List<Integer> favourites = new ArrayList<>();
        final List<Entry> ledger = new ArrayList<>();

        User(int id, String tel, String password, int inviterId) {
            this.id = id;
            this.tel = tel;
            this.password = password;
            this.inviterId = inviterId;
        }
    }

    static final class Goods {
        final int id, cateId;
        final boolean recommended;
        final String name, title, desc;
        final BigDecimal freight;
        final List<String> images;
        final List<Spec> specs = new ArrayList<>();

        Goods(JSONObject j) {
            id = j.getIntValue("goods_id");
            cateId = j.getIntValue("cate_id");
            recommended = j.getIntValue("is_tj") == 1;
            name = j.getString("name");
            title = j.getString("title");
            desc = j.getString("desc");
            freight = j.getBigDecimal("freight");
            images = j.getJSONArray("images").toJavaList(String.class);
            for (Object o : j.getJSONArray("specs")) specs.add(new Spec(this, (JSONObject) o));
        }

        Spec defaultSpec() {
            for (Spec s : specs) if (s.isDefault) return s;
            return specs.get(0);
        }

        int stock() {
            int n = 0;
            for (Spec s : specs) n += s.stock;
            return n;
        }
    }

    static final class Spec {
        final Goods goods;
        final int id;
        final List<String> vals;
        final String valIds;
        final BigDecimal price;
        final boolean isDefault;
        int stock;

        Spec(Goods goods, JSONObject j) {
            this.goods = goods;
            id = j.getIntValue("id");
            vals = j.getJSONArray("vals").toJavaList(String.class);
            valIds = j.getString("val_ids");
            price = j.getBigDecimal("price");
            stock = j.getIntValue("stock");
            isDefault = j.getIntValue("is_default") == 1;
        }
    }

    static final class CartRow {
        final int id;
        final User user;
        final Spec spec;
        int num;
        boolean checked = true;

        CartRow(int id, User user, Spec spec) {
            this.id = id;
            this.user = user;
            this.spec = spec;
        }
    }

    static final class Address {
        final int id;
        final User user;
        String name, tel, area, detail;

        Address(int id, User user) {
            this.id = id;
            this.user = user;
        }
    }

    static final class Bargain {
        final int id;
        final User user;
        final Spec spec;
        final long created = System.currentTimeMillis(), ends;
        BigDecimal cut = BigDecimal.ZERO;
        int cuts, state = 1;

        Bargain(int id, User user, Spec spec, int hours) {
            this.id = id;
            this.user = user;
            this.spec = spec;
            ends = created + hours * 3600_000L;
        }

        boolean expired() {
            return System.currentTimeMillis() >= ends;
        }
    }

    /** Anything paid by oid through Pay/pay: a goods order, a phone bill, a membership. */
    abstract static class Bill {
        int id, channel, tradeType;
        String oid, payTime = "";
        User user;
        BigDecimal amount;
        long created;

        boolean paid() {
            return !payTime.isEmpty();
        }
    }

    static final class Order extends Bill {
        int status, retStatus;
        boolean shippedBeforeRefund;
        String name, tel, address, remark, reason, fastName = "", fastNo = "";
        BigDecimal freight;
        List<Line> lines;
        final List<String[]> tracking = new ArrayList<>();
    }

    static final class PhoneBill extends Bill {
        String tel;
        BigDecimal money;
        boolean coupon;
    }

    static final class VipBill extends Bill {
    }

    static final class Line {
        final Spec spec;
        final int bargainId, cartId;
        int id, num;
        BigDecimal price;

        Line(Spec spec, int num, BigDecimal price, int bargainId, int cartId) {
            this.spec = spec;
            this.num = num;
            this.price = price;
            this.bargainId = bargainId;
            this.cartId = cartId;
        }
    }

    static final class Withdrawal {
        final int id, type;
        final User user;
        final BigDecimal money, fee;
        final String created = now();
        int state;

        Withdrawal(int id, User user, int type, BigDecimal money, BigDecimal fee) {
            this.id = id;
            this.user = user;
            this.type = type;
            this.money = money;
            this.fee = fee;
        }
    }

    static final class Entry {
        final int id, type;
        final String intro, created;
        final BigDecimal money;

        Entry(int id, int type, String intro, BigDecimal money, String created) {
            this.id = id;
            this.type = type;
            this.intro = intro;
            this.money = money;
            this.created = created;
        }
    }
}

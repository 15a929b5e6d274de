/*
 * Holds one order: a numeric id and an order number string, with counts and status codes as ints
 * and the money amounts and pay time as strings. It also keeps recipient and shipping details and
 * a list of OrderGoodsBean lines. Every member is a plain field whose getter and setter store and
 * return values as given, and nothing is computed or cross-checked. The nested OrderGoodsBean
 * describes one bought line with its own price, count and spec text.
 */
package com.sollevia.linkim.http.res;

import java.util.List;

/**
 * One order, used by the order list and the order detail screens.
 */
public class ResOrderListInfo {

    /**
     * id is an int while oid is a String, and the two identifiers are held in separate fields.
     */
    private int id;
    private String oid;
    /**
     * The order-level num is stored apart from the per-line num values, and this class does not
     * keep it equal to their sum; for example, lines of 2 and 3 do not set this field to 5.
     */
    private int num;
    /**
     * status holds a code and status_name holds text, and because the two are set independently
     * they can disagree.
     */
    private int status;
    private String status_name;
    /**
     * ret_status is an int kept separate from status, and it reads 0 when unset.
     */
    private int ret_status;
    private String freight_money;
    /**
     * The money fields are strings, and total_money is not derived here from pay_money and
     * freight_money, so a check such as 100.00 plus 10.00 equalling 110.00 means parsing all
     * three.
     */
    private String pay_money;
    private String total_money;
    private String pay_time;
    /**
     * Any int is stored here, including values outside the listed ones, so code that switches on
     * this field needs a default branch.
     */
    private int trade_type; //1 支付宝 2 微信 3 余额
    private String user_name;
    private String user_phone;
    private String user_address;
    /**
     * The carrier name and tracking number are text, and each is null until set.
     */
    private String fast_name;
    private String fast_no;
    /**
     * The line list is stored by reference and is null until set.
     */
    private List<OrderGoodsBean> order_goods;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getOid() {
        return oid;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStatus_name() {
        return status_name;
    }

    public void setStatus_name(String status_name) {
        this.status_name = status_name;
    }

    public int getRet_status() {
        return ret_status;
    }

    public void setRet_status(int ret_status) {
        this.ret_status = ret_status;
    }

    public String getFreight_money() {
        return freight_money;
    }

    public void setFreight_money(String freight_money) {
        this.freight_money = freight_money;
    }

    public String getPay_money() {
        return pay_money;
    }

    public void setPay_money(String pay_money) {
        this.pay_money = pay_money;
    }

    public String getTotal_money() {
        return total_money;
    }

    public void setTotal_money(String total_money) {
        this.total_money = total_money;
    }

    public String getPay_time() {
        return pay_time;
    }

    public void setPay_time(String pay_time) {
        this.pay_time = pay_time;
    }

    public int getTrade_type() {
        return trade_type;
    }

    public void setTrade_type(int trade_type) {
        this.trade_type = trade_type;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getUser_phone() {
        return user_phone;
    }

    public void setUser_phone(String user_phone) {
        this.user_phone = user_phone;
    }

    public String getUser_address() {
        return user_address;
    }

    public void setUser_address(String user_address) {
        this.user_address = user_address;
    }

    public String getFast_name() {
        return fast_name;
    }

    public void setFast_name(String fast_name) {
        this.fast_name = fast_name;
    }

    public String getFast_no() {
        return fast_no;
    }

    public void setFast_no(String fast_no) {
        this.fast_no = fast_no;
    }

    public List<OrderGoodsBean> getOrder_goods() {
        return order_goods;
    }

    public void setOrder_goods(List<OrderGoodsBean> order_goods) {
        this.order_goods = order_goods;
    }

    /**
     * The class is static nested, and each instance is one bought line; its id field is separate
     * from the outer order's id.
     */
    public static class OrderGoodsBean {

        private int id;
        private String goods_name;
        private String goods_img;
        /**
         * The unit price is text per line; for example, "15.00" with num 2 gives 30.00 after
         * parsing.
         */
        private String goods_price;
        private int num;
        /**
         * spec_names is a single string here, while ResBuyResults.GoodsBean holds its spec strings
         * in a list.
         */
        private String spec_names;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getGoods_img() {
            return goods_img;
        }

        public void setGoods_img(String goods_img) {
            this.goods_img = goods_img;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public void setGoods_price(String goods_price) {
            this.goods_price = goods_price;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public String getSpec_names() {
            return spec_names;
        }

        public void setSpec_names(String spec_names) {
            this.spec_names = spec_names;
        }
    }
}

/*
 * Groups two total amounts, kept as strings, with a list of GoodsBean lines. The outer class and
 * GoodsBean both implement Serializable, because Java serialization needs every object in the
 * graph it writes to be serializable. The list object held in goods must be serializable as well,
 * as ArrayList is. setGoods stores the list reference it is given, and getGoods returns that same
 * reference without copying it.
 */
package com.sollevia.linkim.http.res;

import java.io.Serializable;
import java.util.List;

/**
 * Order confirmation: totals and the goods to be bought. Passed between screens as an extra.
 */
public class ResBuyResults implements Serializable {

    /**
     * The totals are strings, so summing or comparing them means parsing first; this class does no
     * arithmetic and does not check that total_price agrees with the goods lines.
     */
    private String total_price;
    private String total_freight;
    /**
     * This is null until setGoods is called, so code that iterates it has to allow for null.
     */
    private List<GoodsBean> goods;

    public String getTotal_price() {
        return total_price;
    }

    public void setTotal_price(String total_price) {
        this.total_price = total_price;
    }

    public String getTotal_freight() {
        return total_freight;
    }

    public void setTotal_freight(String total_freight) {
        this.total_freight = total_freight;
    }

    public List<GoodsBean> getGoods() {
        return goods;
    }

    public void setGoods(List<GoodsBean> goods) {
        this.goods = goods;
    }

    /**
     * The class is static, so a line can be built without an outer ResBuyResults. Its cart_id,
     * goods_id, goods_spec_id and bargain_id fields have the same names as fields in ReOrderGoods.
     */
    public static class GoodsBean implements Serializable {

        private int uid;
        private String goods_name;
        /**
         * This is a list of strings here, unlike the single String spec_val_str in
         * ResGoodsDetail.GoodsSpecBean.
         */
        private List<String> spec_val_str;
        private String goods_thumb;
        /**
         * The price is kept as text, so a line total needs parsing first: for example, "12.50"
         * with cart_num 2 gives 25.00.
         */
        private String spec_price;
        private int cart_num;
        private int cart_id;
        private int goods_id;
        private int goods_spec_id;
        /**
         * This is an int, so it reads 0 when never set.
         */
        private int bargain_id;

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public List<String> getSpec_val_str() {
            return spec_val_str;
        }

        public void setSpec_val_str(List<String> spec_val_str) {
            this.spec_val_str = spec_val_str;
        }

        public String getGoods_thumb() {
            return goods_thumb;
        }

        public void setGoods_thumb(String goods_thumb) {
            this.goods_thumb = goods_thumb;
        }

        public String getSpec_price() {
            return spec_price;
        }

        public void setSpec_price(String spec_price) {
            this.spec_price = spec_price;
        }

        public int getCart_num() {
            return cart_num;
        }

        public void setCart_num(int cart_num) {
            this.cart_num = cart_num;
        }

        public int getCart_id() {
            return cart_id;
        }

        public void setCart_id(int cart_id) {
            this.cart_id = cart_id;
        }

        public int getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(int goods_id) {
            this.goods_id = goods_id;
        }

        public int getGoods_spec_id() {
            return goods_spec_id;
        }

        public void setGoods_spec_id(int goods_spec_id) {
            this.goods_spec_id = goods_spec_id;
        }

        public int getBargain_id() {
            return bargain_id;
        }

        public void setBargain_id(int bargain_id) {
            this.bargain_id = bargain_id;
        }
    }
}

/*
 * Describes one goods item: name, price, title and description strings, an int stock, a list of
 * image strings and a list of GoodsSpecBean specs. Each spec carries its own price and stock, so
 * those values can differ from the top-level goods_price and goods_stock. SpecValBean nests a list
 * of DataBean entries, each an id and name pair. Every member is a plain field with a getter and
 * setter, and nothing is computed.
 */
package com.sollevia.linkim.http.res;

import java.util.List;

public class ResGoodsDetail {

    private String goods_name;
    private String goods_price;
    private String goods_title;
    private String goods_desc;
    /**
     * The stock defaults to 0 when unset, which is the same value as a real stock of zero.
     */
    private int goods_stock;
    /**
     * The image list is stored by reference and is null until set.
     */
    private List<String> goods_img;
    /**
     * Nothing here makes exactly one spec carry is_default 1, so code that finds the default by
     * scanning this list has to handle finding none or several.
     */
    private List<GoodsSpecBean> goods_spec;

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public void setGoods_price(String goods_price) {
        this.goods_price = goods_price;
    }

    public String getGoods_title() {
        return goods_title;
    }

    public void setGoods_title(String goods_title) {
        this.goods_title = goods_title;
    }

    public String getGoods_desc() {
        return goods_desc;
    }

    public void setGoods_desc(String goods_desc) {
        this.goods_desc = goods_desc;
    }

    public int getGoods_stock() {
        return goods_stock;
    }

    public void setGoods_stock(int goods_stock) {
        this.goods_stock = goods_stock;
    }

    public List<String> getGoods_img() {
        return goods_img;
    }

    public void setGoods_img(List<String> goods_img) {
        this.goods_img = goods_img;
    }

    public List<GoodsSpecBean> getGoods_spec() {
        return goods_spec;
    }

    public void setGoods_spec(List<GoodsSpecBean> goods_spec) {
        this.goods_spec = goods_spec;
    }

    /**
     * The class is static nested, so specs can be created without an outer ResGoodsDetail.
     */
    public static class GoodsSpecBean {

        private int id;
        private int goods_id;
        /**
         * spec_val_str and spec_val_ids are each a single string here, and splitting them into
         * parts is left to callers.
         */
        private String spec_val_str;
        /**
         * This is the stock for this spec alone; for example, spec_stock 3 means a quantity chosen
         * against this spec should stay at 3 or below.
         */
        private int spec_stock;
        /**
         * The price is text for this one spec; for example, "8.00" for 2 units gives 16.00 after
         * parsing.
         */
        private String spec_price;
        private String spec_val_ids;
        private int is_default; //1 默认规格

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(int goods_id) {
            this.goods_id = goods_id;
        }

        public String getSpec_val_str() {
            return spec_val_str;
        }

        public void setSpec_val_str(String spec_val_str) {
            this.spec_val_str = spec_val_str;
        }

        public int getSpec_stock() {
            return spec_stock;
        }

        public void setSpec_stock(int spec_stock) {
            this.spec_stock = spec_stock;
        }

        public String getSpec_price() {
            return spec_price;
        }

        public void setSpec_price(String spec_price) {
            this.spec_price = spec_price;
        }

        public String getSpec_val_ids() {
            return spec_val_ids;
        }

        public void setSpec_val_ids(String spec_val_ids) {
            this.spec_val_ids = spec_val_ids;
        }

        public int getIs_default() {
            return is_default;
        }

        public void setIs_default(int is_default) {
            this.is_default = is_default;
        }
    }

    /**
     * Holds a list of DataBean entries, each an int id paired with a name string.
     */
    public static class SpecValBean {

        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * This is nested inside SpecValBean and is reached as ResGoodsDetail.SpecValBean.DataBean.
         */
        public static class DataBean {

            private int id;
            private String name;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}

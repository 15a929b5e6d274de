/*
 * Holds user_money as text plus a list of IntroduceBean entries, each with an int id, a name and
 * six text fields; the list getter returns the stored reference, so changes through it alter this
 * object.
 */
package com.sollevia.linkim.http.res;

import java.util.List;

public class ResVipIntroduce {

    /**
     * user_money stays a String, so comparing it with any entry's amounts needs both sides parsed
     * first.
     */
    private String user_money;
    private List<IntroduceBean> introduce;

    public String getUser_money() {
        return user_money;
    }

    public void setUser_money(String user_money) {
        this.user_money = user_money;
    }

    public List<IntroduceBean> getIntroduce() {
        return introduce;
    }

    public void setIntroduce(List<IntroduceBean> introduce) {
        this.introduce = introduce;
    }

    public static class IntroduceBean {

        private int id;
        private String name;
        /**
         * num_z, num_t and num_y are Strings despite the num prefix, so they are stored as given
         * and a non-numeric value is accepted without error.
         */
        private String num_z;
        private String num_t;
        private String num_y;
        /**
         * bonus_z and bonus_t are text as well; nothing here pairs them with the num fields or
         * checks their format.
         */
        private String bonus_z;
        private String bonus_t;
        private String dis;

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

        public String getNum_z() {
            return num_z;
        }

        public void setNum_z(String num_z) {
            this.num_z = num_z;
        }

        public String getNum_t() {
            return num_t;
        }

        public void setNum_t(String num_t) {
            this.num_t = num_t;
        }

        public String getNum_y() {
            return num_y;
        }

        public void setNum_y(String num_y) {
            this.num_y = num_y;
        }

        public String getBonus_z() {
            return bonus_z;
        }

        public void setBonus_z(String bonus_z) {
            this.bonus_z = bonus_z;
        }

        public String getBonus_t() {
            return bonus_t;
        }

        public void setBonus_t(String bonus_t) {
            this.bonus_t = bonus_t;
        }

        public String getDis() {
            return dis;
        }

        public void setDis(String dis) {
            this.dis = dis;
        }
    }
}

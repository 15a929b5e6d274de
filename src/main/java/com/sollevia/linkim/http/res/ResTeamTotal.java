/*
 * Models a team summary in two halves: count, a CountBean of totals, and list, a ListBean of four
 * lists named direct_m, direct_um, indirect_m and indirect_um. Each list holds its own entry type,
 * and CountBean has an int with the same name for each list, plus total, direct, indirect and
 * sum_money. The two halves are set independently, so nothing here keeps a count equal to its
 * list's size. The entry types share their five fields but are distinct classes, so code that
 * renders all four lists must handle each type separately.
 */
package com.sollevia.linkim.http.res;

import java.util.List;

public class ResTeamTotal {

    /**
     * Null until set; getCount() returns the field as is, so callers reading counts should check
     * it first.
     */
    private CountBean count;
    private ListBean list;

    public CountBean getCount() {
        return count;
    }

    public void setCount(CountBean count) {
        this.count = count;
    }

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    /**
     * Aggregate numbers for the team; ints read 0 when never set, which looks the same as a real
     * zero, so a missing count cannot be told apart from an empty one.
     */
    public static class CountBean {

        /**
         * total, direct and indirect are separate fields: nothing computes total from the others
         * or checks that they add up, e.g. direct 3 and indirect 2 with total 7 is stored
         * unchanged.
         */
        private int total;
        private int direct;
        private int direct_m;
        private int direct_um;
        private int indirect;
        private int indirect_m;
        private int indirect_um;
        /**
         * The only non-integer figure: sum_money stays a String, so it is never rounded or summed
         * here and keeps whatever text form it was set with.
         */
        private String sum_money;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public int getDirect() {
            return direct;
        }

        public void setDirect(int direct) {
            this.direct = direct;
        }

        public int getDirect_m() {
            return direct_m;
        }

        public void setDirect_m(int direct_m) {
            this.direct_m = direct_m;
        }

        public int getDirect_um() {
            return direct_um;
        }

        public void setDirect_um(int direct_um) {
            this.direct_um = direct_um;
        }

        public int getIndirect() {
            return indirect;
        }

        public void setIndirect(int indirect) {
            this.indirect = indirect;
        }

        public int getIndirect_m() {
            return indirect_m;
        }

        public void setIndirect_m(int indirect_m) {
            this.indirect_m = indirect_m;
        }

        public int getIndirect_um() {
            return indirect_um;
        }

        public void setIndirect_um(int indirect_um) {
            this.indirect_um = indirect_um;
        }

        public String getSum_money() {
            return sum_money;
        }

        public void setSum_money(String sum_money) {
            this.sum_money = sum_money;
        }
    }

    /**
     * Four parallel lists, one per entry type; each setter stores the given reference and each
     * getter returns that same reference, not a copy, so edits through a returned list change this
     * object, and any list not set stays null on its own.
     */
    public static class ListBean {

        /**
         * The element type is what ties a row to this list; a DirectUmBean cannot be added here
         * even though its fields match.
         */
        private List<DirectMBean> direct_m;
        private List<DirectUmBean> direct_um;
        private List<IndirectMBean> indirect_m;
        private List<IndirectUmBean> indirect_um;

        public List<DirectMBean> getDirect_m() {
            return direct_m;
        }

        public void setDirect_m(List<DirectMBean> direct_m) {
            this.direct_m = direct_m;
        }

        public List<DirectUmBean> getDirect_um() {
            return direct_um;
        }

        public void setDirect_um(List<DirectUmBean> direct_um) {
            this.direct_um = direct_um;
        }

        public List<IndirectMBean> getIndirect_m() {
            return indirect_m;
        }

        public void setIndirect_m(List<IndirectMBean> indirect_m) {
            this.indirect_m = indirect_m;
        }

        public List<IndirectUmBean> getIndirect_um() {
            return indirect_um;
        }

        public void setIndirect_um(List<IndirectUmBean> indirect_um) {
            this.indirect_um = indirect_um;
        }

        /**
         * Row type for direct_m: an int id plus create_time, nickname, head and recharge_money as
         * text, none checked when set.
         */
        public static class DirectMBean {

            private int id;
            private String create_time;
            private String nickname;
            private String head;
            /**
             * recharge_money is text; summing rows needs parsing, and the result need not match
             * CountBean's sum_money, which is set separately.
             */
            private String recharge_money;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getHead() {
                return head;
            }

            public void setHead(String head) {
                this.head = head;
            }

            public String getRecharge_money() {
                return recharge_money;
            }

            public void setRecharge_money(String recharge_money) {
                this.recharge_money = recharge_money;
            }
        }

        /**
         * Same five fields as DirectMBean but a separate class, so a method taking a DirectMBean
         * does not accept this type.
         */
        public static class DirectUmBean {

            private int id;
            private String create_time;
            private String nickname;
            private String head;
            private String recharge_money;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getHead() {
                return head;
            }

            public void setHead(String head) {
                this.head = head;
            }

            public String getRecharge_money() {
                return recharge_money;
            }

            public void setRecharge_money(String recharge_money) {
                this.recharge_money = recharge_money;
            }
        }

        /**
         * Row type for indirect_m, field for field like the direct row types; only the list it
         * sits in tells an indirect row from a direct one.
         */
        public static class IndirectMBean {

            private int id;
            private String create_time;
            private String nickname;
            private String head;
            private String recharge_money;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getHead() {
                return head;
            }

            public void setHead(String head) {
                this.head = head;
            }

            public String getRecharge_money() {
                return recharge_money;
            }

            public void setRecharge_money(String recharge_money) {
                this.recharge_money = recharge_money;
            }
        }

        /**
         * Row type for indirect_um; like the other three it keeps id as an int that reads 0 when
         * never set, and the rest as nullable text.
         */
        public static class IndirectUmBean {

            private int id;
            private String create_time;
            private String nickname;
            private String head;
            private String recharge_money;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getHead() {
                return head;
            }

            public void setHead(String head) {
                this.head = head;
            }

            public String getRecharge_money() {
                return recharge_money;
            }

            public void setRecharge_money(String recharge_money) {
                this.recharge_money = recharge_money;
            }
        }
    }
}

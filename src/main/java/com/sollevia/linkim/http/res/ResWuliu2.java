/*
 * Holds a list of DataBean entries, each a time string and a context string.
 */
package com.sollevia.linkim.http.res;

import java.util.List;

public class ResWuliu2 {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * time is raw text, so the list keeps whatever order the entries were set in; nothing here
         * sorts by it.
         */
        private String time;
        private String context;

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getContext() {
            return context;
        }

        public void setContext(String context) {
            this.context = context;
        }
    }
}

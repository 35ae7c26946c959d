/*
 * Wraps a list of delivery options under a single data field, each DataBean giving an option's id,
 * name, express cost and two flags.
 */
package com.lannevan.tfwkpatients.bean;

import java.util.List;

/**
 * The delivery methods offered for a return-visit order.
 */
public class PeiSongTypeBean {
    /**
     * Null until set, so code that loops over it must check for null first.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One delivery method; ifPay is an int flag.
     */
    public static class DataBean {
        private String id;
        private String name;
        /**
         * The express cost is text, ifExpress is a String and ifPay is an int, so the two flags
         * are tested differently: ifExpress with equals and ifPay with ==.
         */
        private String expressCost;
        private String ifExpress;
        private int ifPay;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getExpressCost() {
            return expressCost;
        }

        public void setExpressCost(String expressCost) {
            this.expressCost = expressCost;
        }

        public String getIfExpress() {
            return ifExpress;
        }

        public void setIfExpress(String ifExpress) {
            this.ifExpress = ifExpress;
        }

        public int getIfPay() {
            return ifPay;
        }

        public void setIfPay(int ifPay) {
            this.ifPay = ifPay;
        }
    }
}

/*
 * Models one visit awaiting payment as a two-level tree. The visit carries its patient,
 * department, date and total cost, and parents splits its advices into cost-type groups, each with
 * its own subtotal and a List of PaymentOrderBean lines. The totals are text, and nothing here
 * recomputes them from the lines, so the visit total and the group subtotals are only as
 * consistent as the values that were set.
 */
package com.lannevan.tfwkpatients.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One unpaid visit of the in-clinic payment list, grouped by cost type in parents. Serializable
 * because it is passed in a Bundle.
 */
public class PaymentOrderListItemBean implements Serializable {
    private String patientId;
    private String branchId;
    private String branchName;
    private String adviceDate;
    private String adviceCost;
    /**
     * Declared as the List interface, so serializing this bean succeeds only if the list actually
     * stored is serializable and so is every element in it, as ArrayList and PaymentOrderBean are.
     */
    private List<ParentsBean> parents;

    public String getPatientId() {
        return patientId;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public String getBranchId() {
        return branchId;
    }

    public void setBranchId(String branchId) {
        this.branchId = branchId;
    }

    public String getBranchName() {
        return branchName;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    public String getAdviceDate() {
        return adviceDate;
    }

    public void setAdviceDate(String adviceDate) {
        this.adviceDate = adviceDate;
    }

    public String getAdviceCost() {
        return adviceCost;
    }

    public void setAdviceCost(String adviceCost) {
        this.adviceCost = adviceCost;
    }

    public List<ParentsBean> getParents() {
        return parents;
    }

    public void setParents(List<ParentsBean> parents) {
        this.parents = parents;
    }

    /**
     * The advices of one cost type. select is set on the client only.
     */
    public static class ParentsBean implements Serializable {
        private String costTypeName;
        private String adviceCost;
        private List<PaymentOrderBean> advices;
        /**
         * Defaults to false and is not transient, so a selection made before the item is
         * serialized into a Bundle is carried along with it.
         */
        private boolean select;

        public String getCostTypeName() {
            return costTypeName;
        }

        public void setCostTypeName(String costTypeName) {
            this.costTypeName = costTypeName;
        }

        public String getAdviceCost() {
            return adviceCost;
        }

        public void setAdviceCost(String adviceCost) {
            this.adviceCost = adviceCost;
        }

        public List<PaymentOrderBean> getAdvices() {
            return advices;
        }

        public void setAdvices(List<PaymentOrderBean> advices) {
            this.advices = advices;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}

/*
 * Holds an order's detail and crosses screens as a Parcel. The Parcel constructor reads the fields
 * in exactly the order writeToParcel writes them. The nested KuaidiBean and its TracksBean follow
 * the same pairing, and each type exposes the CREATOR that Android uses to rebuild it. visit is
 * the one field written with Java serialization inside the parcel. This compiles only because
 * writeSerializable takes a Serializable, so VisitOrderBean must implement it.
 */
package com.lannevan.tfwkpatients.ui.me.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.lannevan.tfwkpatients.bean.VisitOrderBean;

import java.util.List;

/**
 * The detail of an order (/api/order/detail). Parcelable because the delivery screen reads it with
 * getParcelableExtra. orderStatus is "0" cancelled, "1" unpaid, "2" paid, "3" in progress, "4" done,
 * "5" in delivery; the costs are text. kuaidi is present once the order ships.
 */
public class OrderDetailsBean implements Parcelable {
    private String id;
    private String orderNo;
    private String orderStatus;
    private String createTime;
    private String patientId;
    private String hisOrderId;
    private String branchName;
    private String doctorName;
    private String registDate;
    private String registHalf;
    private String registNumber;
    private String visitType;
    private String cost;
    private String cost2;
    private String accountCost;
    private String fundCost;
    private VisitOrderBean visit;
    private KuaidiBean kuaidi;

    /**
     * Lets an empty object be created and filled through the setters, separately from the Parcel
     * constructor below.
     */
    public OrderDetailsBean() {
    }

    /**
     * Each read must match writeToParcel position for position, because a Parcel stores values
     * without names. If a write is inserted between orderNo and orderStatus without the matching
     * read here, orderStatus receives the new value and every later field shifts by one.
     */
    protected OrderDetailsBean(Parcel in) {
        id = in.readString();
        orderNo = in.readString();
        orderStatus = in.readString();
        createTime = in.readString();
        patientId = in.readString();
        hisOrderId = in.readString();
        branchName = in.readString();
        doctorName = in.readString();
        registDate = in.readString();
        registHalf = in.readString();
        registNumber = in.readString();
        visitType = in.readString();
        cost = in.readString();
        cost2 = in.readString();
        accountCost = in.readString();
        fundCost = in.readString();
        // readSerializable returns a Serializable, hence the cast. A null visit written by
        // writeSerializable comes back as null.
        visit = (VisitOrderBean) in.readSerializable();
        // KuaidiBean's class loader is passed so the nested class can be resolved when it is
        // rebuilt. A null kuaidi, as before shipping, round-trips as null.
        kuaidi = in.readParcelable(KuaidiBean.class.getClassLoader());
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getPatientId() {
        return patientId;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public String getHisOrderId() {
        return hisOrderId;
    }

    public void setHisOrderId(String hisOrderId) {
        this.hisOrderId = hisOrderId;
    }

    public String getBranchName() {
        return branchName;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public String getRegistDate() {
        return registDate;
    }

    public void setRegistDate(String registDate) {
        this.registDate = registDate;
    }

    public String getRegistHalf() {
        return registHalf;
    }

    public void setRegistHalf(String registHalf) {
        this.registHalf = registHalf;
    }

    public String getRegistNumber() {
        return registNumber;
    }

    public void setRegistNumber(String registNumber) {
        this.registNumber = registNumber;
    }

    public String getVisitType() {
        return visitType;
    }

    public void setVisitType(String visitType) {
        this.visitType = visitType;
    }

    public String getCost() {
        return cost;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public String getCost2() {
        return cost2;
    }

    public void setCost2(String cost2) {
        this.cost2 = cost2;
    }

    public String getAccountCost() {
        return accountCost;
    }

    public void setAccountCost(String accountCost) {
        this.accountCost = accountCost;
    }

    public String getFundCost() {
        return fundCost;
    }

    public void setFundCost(String fundCost) {
        this.fundCost = fundCost;
    }

    public VisitOrderBean getVisit() {
        return visit;
    }

    public void setVisit(VisitOrderBean visit) {
        this.visit = visit;
    }

    public KuaidiBean getKuaidi() {
        return kuaidi;
    }

    public void setKuaidi(KuaidiBean kuaidi) {
        this.kuaidi = kuaidi;
    }

    /**
     * Written in the same order the Parcel constructor reads, so any new field must be added here
     * and there at the same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(orderNo);
        dest.writeString(orderStatus);
        dest.writeString(createTime);
        dest.writeString(patientId);
        dest.writeString(hisOrderId);
        dest.writeString(branchName);
        dest.writeString(doctorName);
        dest.writeString(registDate);
        dest.writeString(registHalf);
        dest.writeString(registNumber);
        dest.writeString(visitType);
        dest.writeString(cost);
        dest.writeString(cost2);
        dest.writeString(accountCost);
        dest.writeString(fundCost);
        // Writes visit with Java serialization inside the parcel, which works only for
        // Serializable objects.
        dest.writeSerializable(visit);
        // writeParcelable records the class name before the contents, which is why the read side
        // needs a class loader.
        dest.writeParcelable(kuaidi, flags);
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    /**
     * Android finds this public static field by the name CREATOR when getParcelableExtra rebuilds
     * the object, so the name and modifiers must stay as they are.
     */
    public static final Creator<OrderDetailsBean> CREATOR = new Creator<OrderDetailsBean>() {
        @Override
        public OrderDetailsBean createFromParcel(Parcel in) {
            return new OrderDetailsBean(in);
        }

        @Override
        public OrderDetailsBean[] newArray(int size) {
            // Used when an array of the type is read from a parcel; it only allocates, and the
            // elements come from createFromParcel.
            return new OrderDetailsBean[size];
        }
    };

    /**
     * The parcel: courier company, tracking number and its tracks.
     */
    public static class KuaidiBean implements Parcelable {
        private String company;
        private String number;
        private List<TracksBean> tracks;

        public KuaidiBean() {
        }

        /**
         * Reads company, number and tracks in the order writeToParcel writes them.
         */
        protected KuaidiBean(Parcel in) {
            company = in.readString();
            number = in.readString();
            // Paired with writeTypedList below. A null list is written as length -1 and read back
            // as null, and an empty list comes back as an empty ArrayList.
            tracks = in.createTypedArrayList(TracksBean.CREATOR);
        }

        public String getCompany() {
            return company;
        }

        public void setCompany(String company) {
            this.company = company;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public List<TracksBean> getTracks() {
            return tracks;
        }

        public void setTracks(List<TracksBean> tracks) {
            this.tracks = tracks;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(company);
            dest.writeString(number);
            // Each track is written through its own writeToParcel, so TracksBean's field order
            // decides the layout inside the list.
            dest.writeTypedList(tracks);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Required by the Parcelable contract so that readParcelable can rebuild the KuaidiBean
         * inside an order.
         */
        public static final Creator<KuaidiBean> CREATOR = new Creator<KuaidiBean>() {
            @Override
            public KuaidiBean createFromParcel(Parcel in) {
                return new KuaidiBean(in);
            }

            @Override
            public KuaidiBean[] newArray(int size) {
                return new KuaidiBean[size];
            }
        };

        /**
         * One tracking step: its time and text.
         */
        public static class TracksBean implements Parcelable {
            private String time;
            private String context;

            public TracksBean() {
            }

            /**
             * time is read first, then context, mirroring writeToParcel.
             */
            protected TracksBean(Parcel in) {
                time = in.readString();
                context = in.readString();
            }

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

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(time);
                dest.writeString(context);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Passed to createTypedArrayList when a KuaidiBean is read, so the tracks are rebuilt
             * through this.
             */
            public static final Creator<TracksBean> CREATOR = new Creator<TracksBean>() {
                @Override
                public TracksBean createFromParcel(Parcel in) {
                    return new TracksBean(in);
                }

                @Override
                public TracksBean[] newArray(int size) {
                    return new TracksBean[size];
                }
            };
        }
    }
}

/*
 * Serves as one container for three different nursing replies, so each instance fills only the
 * fields of its own reply. The rest keep their defaults: null for text and lists, and 0 for status
 * and isConsumable. A project reply fills projectInfo plus the two attribute lists, an agreement
 * reply fills typeName and content, and an order reply fills the flat fields from id down to
 * customerPhone. The class records no kind of its own, so which kind an instance holds is known
 * only from the request that produced it, and an int field reading 0 may simply mean the value was
 * absent.
 */
package com.lannevan.tfwkpatients.bean;

import java.util.List;

/**
 * Three nursing replies share this bean: a project (projectInfo with its attributes productAttr and
 * product values productValue), an agreement page (typeName with HTML content) and an order
 * (/api/hs/withsingle/getInfoById). In an order status is 1 unpaid, 2 paid, 3/4 in service, 6
 * to rate, 7 done; isConsumable is 1 when packs were ordered; paymentType is "7" WeChat or "8"
 * Alipay; cost is text.
 */
public class ServiceInfoHSBean {
    /**
     * Only meaningful for the agreement reply.
     */
    private String typeName;
    private String content;
    /**
     * Project fields: projectInfo holds the project itself, while productAttr and productValue
     * share the element type AttrResultInfo.
     */
    private ProjectInfoBean projectInfo;
    private List<AttrResultInfo> productAttr;
    private List<AttrResultInfo> productValue;
    /**
     * The order fields start here and run down to customerPhone.
     */
    private String id;
    private String orderNo;
    /**
     * A primitive int, so an order whose status was never set reads as 0, which matches none of
     * the status codes listed for this class.
     */
    private int status;
    /**
     * statusName is a separate text label, and nothing here keeps it in step with status.
     */
    private String statusName;
    private String serviceProjectId;
    private String serviceName;
    private String serviceCname;
    private String specificationSuk;
    /**
     * spePrice and cost are text, unlike ProjectInfoBean.price, which is a double, so comparing or
     * summing them means parsing first (e.g. "99.00" becomes 99.0).
     */
    private String spePrice;
    private String cost;
    /**
     * A String code, so compare it with "7".equals(paymentType) rather than ==, which tests object
     * identity for Strings.
     */
    private String paymentType;
    private String agreement;
    private String serviceTime;
    private String userName;
    private String userPhone;
    private String userAddress;
    /**
     * Patient and condition details are free text; photos of the condition and proofs of treatment
     * arrive as separate lists of strings.
     */
    private String patientInfo;
    private String physicalCondition;
    /**
     * The getters return the stored lists themselves, so a caller that adds to one changes this
     * bean; both lists are null until set.
     */
    private List<String> physicalConditionUrlList;
    private List<String> treatmentProofList;
    /**
     * The flag and the list are set independently; this class does not tie consumableList to the
     * value of isConsumable.
     */
    private int isConsumable;
    /**
     * The element type ServiceTypeInfo is Serializable, though this class itself is not.
     */
    private List<ServiceTypeInfo> consumableList;
    private String remark;
    /**
     * pickSingleId and customerPhone are the last order fields; both are plain text with no format
     * checks.
     */
    private String pickSingleId;
    private String customerPhone;

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public ProjectInfoBean getProjectInfo() {
        return projectInfo;
    }

    public void setProjectInfo(ProjectInfoBean projectInfo) {
        this.projectInfo = projectInfo;
    }

    public List<AttrResultInfo> getProductAttr() {
        return productAttr;
    }

    public void setProductAttr(List<AttrResultInfo> productAttr) {
        this.productAttr = productAttr;
    }

    public List<AttrResultInfo> getProductValue() {
        return productValue;
    }

    public void setProductValue(List<AttrResultInfo> productValue) {
        this.productValue = productValue;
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

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public String getServiceProjectId() {
        return serviceProjectId;
    }

    public void setServiceProjectId(String serviceProjectId) {
        this.serviceProjectId = serviceProjectId;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getServiceCname() {
        return serviceCname;
    }

    public void setServiceCname(String serviceCname) {
        this.serviceCname = serviceCname;
    }

    public String getSpecificationSuk() {
        return specificationSuk;
    }

    public void setSpecificationSuk(String specificationSuk) {
        this.specificationSuk = specificationSuk;
    }

    public String getSpePrice() {
        return spePrice;
    }

    public void setSpePrice(String spePrice) {
        this.spePrice = spePrice;
    }

    public String getCost() {
        return cost;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public String getAgreement() {
        return agreement;
    }

    public void setAgreement(String agreement) {
        this.agreement = agreement;
    }

    public String getServiceTime() {
        return serviceTime;
    }

    public void setServiceTime(String serviceTime) {
        this.serviceTime = serviceTime;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public String getUserAddress() {
        return userAddress;
    }

    public void setUserAddress(String userAddress) {
        this.userAddress = userAddress;
    }

    public String getPatientInfo() {
        return patientInfo;
    }

    public void setPatientInfo(String patientInfo) {
        this.patientInfo = patientInfo;
    }

    public String getPhysicalCondition() {
        return physicalCondition;
    }

    public void setPhysicalCondition(String physicalCondition) {
        this.physicalCondition = physicalCondition;
    }

    public List<String> getPhysicalConditionUrlList() {
        return physicalConditionUrlList;
    }

    public void setPhysicalConditionUrlList(List<String> physicalConditionUrlList) {
        this.physicalConditionUrlList = physicalConditionUrlList;
    }

    public List<String> getTreatmentProofList() {
        return treatmentProofList;
    }

    public void setTreatmentProofList(List<String> treatmentProofList) {
        this.treatmentProofList = treatmentProofList;
    }

    public int getIsConsumable() {
        return isConsumable;
    }

    public void setIsConsumable(int isConsumable) {
        this.isConsumable = isConsumable;
    }

    public List<ServiceTypeInfo> getConsumableList() {
        return consumableList;
    }

    public void setConsumableList(List<ServiceTypeInfo> consumableList) {
        this.consumableList = consumableList;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getPickSingleId() {
        return pickSingleId;
    }

    public void setPickSingleId(String pickSingleId) {
        this.pickSingleId = pickSingleId;
    }

    public String getCustomerPhone() {
        return customerPhone;
    }

    public void setCustomerPhone(String customerPhone) {
        this.customerPhone = customerPhone;
    }

    /**
     * A nursing project: slideshowUrls is ","-joined, serviceDetails is HTML.
     */
    public static class ProjectInfoBean {
        private String name;
        private String introduction;
        /**
         * A double, unlike the order's text costs. Binary floating point can't hold most decimal
         * fractions exactly (0.1 + 0.2 gives 0.30000000000000004), so a display such as
         * String.format("%.2f", price) rounds it.
         */
        private double price;
        /**
         * sales and evaluateNum default to 0, so a project whose counts were never set reads as
         * zero sales and zero evaluations.
         */
        private int sales;
        private int evaluateNum;
        private String mattersNeedingAttention;
        private String mainPicture;
        /**
         * One string holds all slides, and splitting on "," gives the separate URLs: "a.jpg,b.jpg"
         * gives two. String.split returns one element for a string without commas, an array of one
         * empty string for "", and calling it on null throws.
         */
        private String slideshowUrls;
        /**
         * Kept unchanged; this class does no escaping or stripping.
         */
        private String serviceDetails;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIntroduction() {
            return introduction;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public int getSales() {
            return sales;
        }

        public void setSales(int sales) {
            this.sales = sales;
        }

        public int getEvaluateNum() {
            return evaluateNum;
        }

        public void setEvaluateNum(int evaluateNum) {
            this.evaluateNum = evaluateNum;
        }

        public String getMattersNeedingAttention() {
            return mattersNeedingAttention;
        }

        public void setMattersNeedingAttention(String mattersNeedingAttention) {
            this.mattersNeedingAttention = mattersNeedingAttention;
        }

        public String getMainPicture() {
            return mainPicture;
        }

        public void setMainPicture(String mainPicture) {
            this.mainPicture = mainPicture;
        }

        public String getSlideshowUrls() {
            return slideshowUrls;
        }

        public void setSlideshowUrls(String slideshowUrls) {
            this.slideshowUrls = slideshowUrls;
        }

        public String getServiceDetails() {
            return serviceDetails;
        }

        public void setServiceDetails(String serviceDetails) {
            this.serviceDetails = serviceDetails;
        }
    }
}

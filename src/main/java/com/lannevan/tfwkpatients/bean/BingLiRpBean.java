/*
 * Holds one record of patient, branch, doctor and advice fields as plain strings, plus a list of
 * nested detail entries, with one getter and one setter per field and no other logic. Every setter
 * stores its argument as given, with no check for null, empty text or format, and every getter
 * returns the stored value, so whatever fills the bean decides what the fields contain. The nested
 * AdviceDetailListBean has the same shape and describes each entry of that list; it is static, so
 * entries can be created and held without an outer instance.
 */
package com.lannevan.tfwkpatients.bean;

import java.util.List;

/**
 * All fields start as null until set and none is final, so one instance can be refilled or partly
 * updated after creation, and callers that share an instance see each other's writes.
 */
public class BingLiRpBean {

    /**
     * Identifiers, dates and flags in this class are all kept as String, so no numeric or date
     * parsing happens here; comparing or sorting them follows string rules, where "10" comes
     * before "9".
     */
    private String patientId;
    private String historyId;
    private String patientName;
    private String gender;
    private String birthday;
    private String patientType;
    private String patientTypeName;
    private String adviceId;
    private String branchId;
    private String branchName;
    private String doctorId;
    private String doctorName;
    /**
     * Held as text in whatever form it was set; the class neither parses nor checks it, so an
     * unparseable value is kept unchanged.
     */
    private String adviceDate;
    private String illDescription;
    private String diagnosis;
    private String itemType;
    private String fileUrl;
    private String prescriptionType;
    private String adviceHerbal;
    private String dataSource;
    /**
     * Flags such as this one and isOutsourcing are Strings, not booleans, so an unset flag is null
     * rather than false, and callers must handle null, empty and each textual value themselves.
     */
    private String medicareFlag;
    private String isOutsourcing;
    /**
     * Despite the List in their names, this field and the two after it are single Strings; any
     * list content has to be encoded into and decoded from the text by the code that sets and
     * reads them.
     */
    private String adviceDiagList;
    private String adviceItemArgList;
    private String adviceHerbalItemArgList;
    private String phone;
    private String address;
    private String inquiryDiagnosis;
    /**
     * The only collection field; it starts as null, not as an empty list, so readers must check
     * for null before iterating.
     */
    private List<AdviceDetailListBean> adviceDetailList;

    /**
     * Returns null until setPatientId has been called.
     */
    public String getPatientId() {
        return patientId;
    }

    /**
     * Like every setter in this class it performs no check, so null or an empty string replaces
     * the previous value without complaint.
     */
    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public String getHistoryId() {
        return historyId;
    }

    public void setHistoryId(String historyId) {
        this.historyId = historyId;
    }

    public String getPatientName() {
        return patientName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getPatientType() {
        return patientType;
    }

    public void setPatientType(String patientType) {
        this.patientType = patientType;
    }

    public String getPatientTypeName() {
        return patientTypeName;
    }

    public void setPatientTypeName(String patientTypeName) {
        this.patientTypeName = patientTypeName;
    }

    public String getAdviceId() {
        return adviceId;
    }

    public void setAdviceId(String adviceId) {
        this.adviceId = adviceId;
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

    public String getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public String getAdviceDate() {
        return adviceDate;
    }

    public void setAdviceDate(String adviceDate) {
        this.adviceDate = adviceDate;
    }

    public String getIllDescription() {
        return illDescription;
    }

    public void setIllDescription(String illDescription) {
        this.illDescription = illDescription;
    }

    public String getDiagnosis() {
        return diagnosis;
    }

    public void setDiagnosis(String diagnosis) {
        this.diagnosis = diagnosis;
    }

    public String getItemType() {
        return itemType;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public String getPrescriptionType() {
        return prescriptionType;
    }

    public void setPrescriptionType(String prescriptionType) {
        this.prescriptionType = prescriptionType;
    }

    public String getAdviceHerbal() {
        return adviceHerbal;
    }

    public void setAdviceHerbal(String adviceHerbal) {
        this.adviceHerbal = adviceHerbal;
    }

    public String getDataSource() {
        return dataSource;
    }

    public void setDataSource(String dataSource) {
        this.dataSource = dataSource;
    }

    public String getMedicareFlag() {
        return medicareFlag;
    }

    public void setMedicareFlag(String medicareFlag) {
        this.medicareFlag = medicareFlag;
    }

    public String getIsOutsourcing() {
        return isOutsourcing;
    }

    public void setIsOutsourcing(String isOutsourcing) {
        this.isOutsourcing = isOutsourcing;
    }

    public String getAdviceDiagList() {
        return adviceDiagList;
    }

    public void setAdviceDiagList(String adviceDiagList) {
        this.adviceDiagList = adviceDiagList;
    }

    public String getAdviceItemArgList() {
        return adviceItemArgList;
    }

    public void setAdviceItemArgList(String adviceItemArgList) {
        this.adviceItemArgList = adviceItemArgList;
    }

    public String getAdviceHerbalItemArgList() {
        return adviceHerbalItemArgList;
    }

    public void setAdviceHerbalItemArgList(String adviceHerbalItemArgList) {
        this.adviceHerbalItemArgList = adviceHerbalItemArgList;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getInquiryDiagnosis() {
        return inquiryDiagnosis;
    }

    public void setInquiryDiagnosis(String inquiryDiagnosis) {
        this.inquiryDiagnosis = inquiryDiagnosis;
    }

    /**
     * Returns the stored list itself, so adding to or removing from the result changes this bean's
     * contents.
     */
    public List<AdviceDetailListBean> getAdviceDetailList() {
        return adviceDetailList;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later changes the caller makes to
     * that list show through getAdviceDetailList; passing null clears the field.
     */
    public void setAdviceDetailList(List<AdviceDetailListBean> adviceDetailList) {
        this.adviceDetailList = adviceDetailList;
    }

    /**
     * Declared static, so an entry carries no hidden reference to a BingLiRpBean and can be built
     * on its own with new BingLiRpBean.AdviceDetailListBean(); each instance is one element of the
     * outer adviceDetailList.
     */
    public static class AdviceDetailListBean {

        /**
         * Numeric ids and counts here are primitive ints, so an unset value reads as 0 and cannot
         * be told apart from a real 0; fields such as adviceItemId and itemId are Strings instead
         * and read as null when unset.
         */
        private int noteId;
        private int unitId;
        private String itemName;
        private String specification;
        private String quantityDesc;
        private String methodDesc;
        private String useNormsDesc;
        private String frequenceDesc;
        private String adviceCommon;
        private String herbalUseDesc;
        private String herbalPackDesc;
        private String itemKindDesc;
        private String itemKind;
        private String adviceItemId;
        /**
         * These counts are plain ints with no lower bound, so a negative value is stored as given,
         * and any arithmetic callers do on them follows int overflow rules past 2147483647.
         */
        private int itemStock;
        private int useDays;
        private int useNorms;
        private int frequenceId;
        private int methodId;
        /**
         * quantity and adviceQuantity are separate fields with no link between them; setting one
         * never changes the other.
         */
        private int quantity;
        private int adviceQuantity;
        private String herbalPackId;
        private String herbalUseId;
        private String itemId;
        private String miniUnit;
        private String miniPack;
        /**
         * Kept as a String, so no rounding or currency arithmetic happens here; a caller summing
         * prices must parse each value and handle null or non-numeric text.
         */
        private String retailPrice;

        /**
         * The accessors use this exact spelling, getConfirmBranchid and setConfirmBranchid, so any
         * code that maps fields by name must match the lowercase id.
         */
        private String confirmBranchid;
        private String confirmBranchName;

        private String capacity;

        /**
         * Returns 0 until setNoteId is called, because int fields default to zero.
         */
        public int getNoteId() {
            return noteId;
        }

        public void setNoteId(int noteId) {
            this.noteId = noteId;
        }

        public int getUnitId() {
            return unitId;
        }

        public void setUnitId(int unitId) {
            this.unitId = unitId;
        }

        public String getItemName() {
            return itemName;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public String getSpecification() {
            return specification;
        }

        public void setSpecification(String specification) {
            this.specification = specification;
        }

        public String getQuantityDesc() {
            return quantityDesc;
        }

        public void setQuantityDesc(String quantityDesc) {
            this.quantityDesc = quantityDesc;
        }

        public String getMethodDesc() {
            return methodDesc;
        }

        public void setMethodDesc(String methodDesc) {
            this.methodDesc = methodDesc;
        }

        public String getUseNormsDesc() {
            return useNormsDesc;
        }

        public void setUseNormsDesc(String useNormsDesc) {
            this.useNormsDesc = useNormsDesc;
        }

        public String getFrequenceDesc() {
            return frequenceDesc;
        }

        public void setFrequenceDesc(String frequenceDesc) {
            this.frequenceDesc = frequenceDesc;
        }

        public String getAdviceCommon() {
            return adviceCommon;
        }

        public void setAdviceCommon(String adviceCommon) {
            this.adviceCommon = adviceCommon;
        }

        public String getHerbalUseDesc() {
            return herbalUseDesc;
        }

        public void setHerbalUseDesc(String herbalUseDesc) {
            this.herbalUseDesc = herbalUseDesc;
        }

        public String getHerbalPackDesc() {
            return herbalPackDesc;
        }

        public void setHerbalPackDesc(String herbalPackDesc) {
            this.herbalPackDesc = herbalPackDesc;
        }

        public String getItemKindDesc() {
            return itemKindDesc;
        }

        public void setItemKindDesc(String itemKindDesc) {
            this.itemKindDesc = itemKindDesc;
        }

        public String getItemKind() {
            return itemKind;
        }

        public void setItemKind(String itemKind) {
            this.itemKind = itemKind;
        }

        public String getAdviceItemId() {
            return adviceItemId;
        }

        public void setAdviceItemId(String adviceItemId) {
            this.adviceItemId = adviceItemId;
        }

        public int getItemStock() {
            return itemStock;
        }

        public void setItemStock(int itemStock) {
            this.itemStock = itemStock;
        }

        public int getUseDays() {
            return useDays;
        }

        public void setUseDays(int useDays) {
            this.useDays = useDays;
        }

        public int getUseNorms() {
            return useNorms;
        }

        public void setUseNorms(int useNorms) {
            this.useNorms = useNorms;
        }

        public int getFrequenceId() {
            return frequenceId;
        }

        public void setFrequenceId(int frequenceId) {
            this.frequenceId = frequenceId;
        }

        public int getMethodId() {
            return methodId;
        }

        public void setMethodId(int methodId) {
            this.methodId = methodId;
        }

        public int getQuantity() {
            return quantity;
        }

        /**
         * Accepts any int, including zero and negative values; nothing here checks it against
         * itemStock or adviceQuantity.
         */
        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public int getAdviceQuantity() {
            return adviceQuantity;
        }

        public void setAdviceQuantity(int adviceQuantity) {
            this.adviceQuantity = adviceQuantity;
        }

        public String getHerbalPackId() {
            return herbalPackId;
        }

        public void setHerbalPackId(String herbalPackId) {
            this.herbalPackId = herbalPackId;
        }

        public String getHerbalUseId() {
            return herbalUseId;
        }

        public void setHerbalUseId(String herbalUseId) {
            this.herbalUseId = herbalUseId;
        }

        public String getItemId() {
            return itemId;
        }

        public void setItemId(String itemId) {
            this.itemId = itemId;
        }

        public String getMiniUnit() {
            return miniUnit;
        }

        public void setMiniUnit(String miniUnit) {
            this.miniUnit = miniUnit;
        }

        public String getMiniPack() {
            return miniPack;
        }

        public void setMiniPack(String miniPack) {
            this.miniPack = miniPack;
        }

        public String getRetailPrice() {
            return retailPrice;
        }

        public void setRetailPrice(String retailPrice) {
            this.retailPrice = retailPrice;
        }

        public String getConfirmBranchid() {
            return confirmBranchid;
        }

        public void setConfirmBranchid(String confirmBranchid) {
            this.confirmBranchid = confirmBranchid;
        }

        public String getConfirmBranchName() {
            return confirmBranchName;
        }

        public void setConfirmBranchName(String confirmBranchName) {
            this.confirmBranchName = confirmBranchName;
        }

        public String getCapacity() {
            return capacity;
        }

        /**
         * Like every setter in this class it overwrites the previous value outright, and passing
         * null clears it.
         */
        public void setCapacity(String capacity) {
            this.capacity = capacity;
        }
    }
}

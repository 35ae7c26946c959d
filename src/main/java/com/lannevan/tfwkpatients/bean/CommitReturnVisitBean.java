/*
 * Collects the choices and inputs for one submission as fields: references to beans for the
 * patient, branch, doctor, plan and selected slot, plus text fields and image lists. It implements
 * Serializable, so an instance can be written out as a whole. Java serialization then also writes
 * every referenced bean and list, and it fails with NotSerializableException if any non-null
 * referenced object's class is not serializable. There is no logic beyond getters and setters, so
 * callers fill the fields in any order they choose, and each field stays null or false until set.
 */
package com.lannevan.tfwkpatients.bean;

import com.lannevan.tfwkpatients.ui.me.bean.MyPatientBean;

import java.io.Serializable;
import java.util.List;

public class CommitReturnVisitBean implements Serializable {
    /**
     * A primitive boolean, so it reads as false until setZiXun(true) is called; the accessors are
     * named isZiXun and setZiXun, with no is prefix on the setter.
     */
    private boolean isZiXun;//是否是咨询
    private String wenti;//问题
    private String bingqing;//病情
    private BranchBean branchBean;//机构
    private DoctorBean doctorBean;//医生
    private DoctorPlanSubBean selectHao;//被选中的号
    private String jibingmiaoshu;//疾病描述
    private String gouyaoxuqiu;//购药需求
    private String qiwangshijian;//期望时间
    /**
     * Each photo has two String fields, such as photobingli and photobingliUrl; they are set
     * independently, so one can be filled while the other stays null.
     */
    private String photobingli;//病历照片
    private String planDate;
    private MyPatientBean myPatientBean;
    private String photochufang;//处方
    private String photoyibaoka;//医保卡
    private String cost;//费用
    private String fuzhenfangshi;//复诊方式
    private String photochufangUrl;
    private String photoyibaokaUrl;
    private String photobingliUrl;
    /**
     * imgs and imgsList are two separate list fields with no link between them; a value set on one
     * is not visible through the other.
     */
    private List<String> imgs;
    private String buyMedicine;
    private String illnessTag;

    /**
     * doctorPlanBean holds a whole plan together with its list of entries, while
     * planAdditionalProperties1Bean holds a single entry; nothing here keeps that single entry in
     * step with the plan's list.
     */
    private DoctorPlanBean doctorPlanBean;

    private List<String> imgsList;

    private String fundType;

    private DoctorPlanAdditionalProperties1Bean planAdditionalProperties1Bean;

    private String hospFlag;

    /**
     * Returns the stored list reference, so changes made through it alter this bean's data.
     */
    public List<String> getImgsList() {
        return imgsList;
    }

    /**
     * Stores the caller's list without copying, so the caller and this bean share it afterwards.
     */
    public void setImgsList(List<String> imgsList) {
        this.imgsList = imgsList;
    }

    public String getBuyMedicine() {
        return buyMedicine;
    }

    public void setBuyMedicine(String buyMedicine) {
        this.buyMedicine = buyMedicine;
    }

    /**
     * cost is kept as a String, so any arithmetic needs parsing by the caller, which must also
     * allow for null.
     */
    public String getCost() {
        return cost;
    }

    public String getIllnessTag() {
        return illnessTag;
    }

    public void setIllnessTag(String illnessTag) {
        this.illnessTag = illnessTag;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public boolean isZiXun() {
        return isZiXun;
    }

    public void setZiXun(boolean ziXun) {
        isZiXun = ziXun;
    }

    public String getWenti() {
        return wenti;
    }

    public void setWenti(String wenti) {
        this.wenti = wenti;
    }

    public String getBingqing() {
        return bingqing;
    }

    public void setBingqing(String bingqing) {
        this.bingqing = bingqing;
    }

    public List<String> getImgs() {
        return imgs;
    }

    public void setImgs(List<String> imgs) {
        this.imgs = imgs;
    }

    public String getPhotobingliUrl() {
        return photobingliUrl;
    }

    public void setPhotobingliUrl(String photobingliUrl) {
        this.photobingliUrl = photobingliUrl;
    }

    public String getPhotoyibaokaUrl() {
        return photoyibaokaUrl;
    }

    public void setPhotoyibaokaUrl(String photoyibaokaUrl) {
        this.photoyibaokaUrl = photoyibaokaUrl;
    }

    public String getPhotochufangUrl() {
        return photochufangUrl;
    }

    public void setPhotochufangUrl(String photochufangUrl) {
        this.photochufangUrl = photochufangUrl;
    }

    public MyPatientBean getMyPatientBean() {
        return myPatientBean;
    }

    public void setMyPatientBean(MyPatientBean myPatientBean) {
        this.myPatientBean = myPatientBean;
    }

    public DoctorPlanSubBean getSelectHao() {
        return selectHao;
    }

    /**
     * Keeps the given DoctorPlanSubBean reference, so later edits to that object are reflected
     * here and are serialized along with this bean.
     */
    public void setSelectHao(DoctorPlanSubBean selectHao) {
        this.selectHao = selectHao;
    }

    public String getPlanDate() {
        return planDate;
    }

    public void setPlanDate(String planDate) {
        this.planDate = planDate;
    }

    public DoctorPlanAdditionalProperties1Bean getPlanAdditionalProperties1Bean() {
        return planAdditionalProperties1Bean;
    }

    public void setPlanAdditionalProperties1Bean(DoctorPlanAdditionalProperties1Bean planAdditionalProperties1Bean) {
        this.planAdditionalProperties1Bean = planAdditionalProperties1Bean;
    }

    public String getJibingmiaoshu() {
        return jibingmiaoshu;
    }

    public void setJibingmiaoshu(String jibingmiaoshu) {
        this.jibingmiaoshu = jibingmiaoshu;
    }

    public String getGouyaoxuqiu() {
        return gouyaoxuqiu;
    }

    public void setGouyaoxuqiu(String gouyaoxuqiu) {
        this.gouyaoxuqiu = gouyaoxuqiu;
    }

    public String getQiwangshijian() {
        return qiwangshijian;
    }

    public void setQiwangshijian(String qiwangshijian) {
        this.qiwangshijian = qiwangshijian;
    }

    public String getPhotobingli() {
        return photobingli;
    }

    public void setPhotobingli(String photobingli) {
        this.photobingli = photobingli;
    }

    public String getPhotochufang() {
        return photochufang;
    }

    public void setPhotochufang(String photochufang) {
        this.photochufang = photochufang;
    }

    public String getPhotoyibaoka() {
        return photoyibaoka;
    }

    public void setPhotoyibaoka(String photoyibaoka) {
        this.photoyibaoka = photoyibaoka;
    }

    public String getFuzhenfangshi() {
        return fuzhenfangshi;
    }

    public void setFuzhenfangshi(String fuzhenfangshi) {
        this.fuzhenfangshi = fuzhenfangshi;
    }

    public BranchBean getBranchBean() {
        return branchBean;
    }

    public void setBranchBean(BranchBean branchBean) {
        this.branchBean = branchBean;
    }

    public DoctorBean getDoctorBean() {
        return doctorBean;
    }

    public void setDoctorBean(DoctorBean doctorBean) {
        this.doctorBean = doctorBean;
    }

    public DoctorPlanBean getDoctorPlanBean() {
        return doctorPlanBean;
    }

    public void setDoctorPlanBean(DoctorPlanBean doctorPlanBean) {
        this.doctorPlanBean = doctorPlanBean;
    }

    public String getFundType() {
        return fundType;
    }

    public void setFundType(String fundType) {
        this.fundType = fundType;
    }

    public String getHospFlag() {
        return hospFlag;
    }

    public void setHospFlag(String hospFlag) {
        this.hospFlag = hospFlag;
    }
}

package com.lannevan.tfwkpatients.bean;

/**
 * The logged-in user. The login reply fills it through fastjson; SPUtils keeps it as Gson JSON
 * under "userinfo", and Constants.userInfo holds the live copy. id and age are ints and read 0
 * when absent; the rest are Strings (sex "1"/"2"/"9", isNurseModel "1" when nursing is on).
 */
public class UserInfo {
    private int id;
    private String name;
    private String loginName;
    private String photoUrl;
    private String sex;
    private int age;
    private String birthday;
    private String idCard;
    private String isNurseModel;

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

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getIsNurseModel() {
        return isNurseModel;
    }

    public void setIsNurseModel(String isNurseModel) {
        this.isNurseModel = isNurseModel;
    }
}

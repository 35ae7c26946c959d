/*
 * A patient's full record is held as plain fields and passed between screens as a Parcel. The
 * Parcel constructor reads each field in the exact order writeToParcel writes it, with id and age
 * as ints and everything else as strings. A mismatch in either order or type between the two
 * methods corrupts every field after the mismatch. CREATOR is what Android calls to rebuild the
 * object from an Intent.
 */
package com.lannevan.tfwkpatients.ui.me.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The full record of a patient (/api/patient/detail), edited on the base-info and risk screens.
 * Parcelable because the delivery screen reads it with getParcelableExtra. The risk flags
 * (isSmoke...) are "1"/"0"; family holds ";"-joined disease names.
 */
public class PatientDetailBean implements Parcelable {
    /**
     * Written with writeInt and read with readInt, so it never carries null; an unset id travels
     * as 0.
     */
    private int id;
    private String patientId;
    private String name;
    private String sex;
    /**
     * Also an int on the wire; it sits between sex and birthday in both parcel methods.
     */
    private int age;
    private String birthday;
    private String phone;
    private String certificateType;
    private String certificateNumber;
    private String caseNumber;
    private String medicareNumber;
    private String filingType;
    private String isRealname;
    private String nationality;
    /**
     * nationality and nationalityName are separate fields, so changing one does not update the
     * other. The same holds for nation and nationName.
     */
    private String nationalityName;
    private String nation;
    private String nationName;
    private String livingArea;
    private String address;
    private String lxr;
    private String lxrCard;
    private String lxrTel;
    /**
     * Every risk flag is a String and may be null, so test it with "1".equals(...) and not with
     * equals on the field itself.
     */
    private String isSmoke;
    private String isDrink;
    private String isBlood;
    private String isBloodFat;
    private String isDiabetes;
    private String previous;
    /**
     * Two names are stored as "X;Y", which split(";") turns into two entries. Note that
     * "".split(";") yields one empty element, so check for an empty family before splitting.
     */
    private String family;

    /**
     * Lets an empty record be created and filled through the setters when it is not rebuilt from a
     * Parcel.
     */
    public PatientDetailBean() {
    }

    /**
     * Reads the ints with readInt at positions one and five and all other fields with readString,
     * matching writeToParcel slot for slot. Reading an int slot with readString, or the reverse,
     * misreads every later field.
     */
    protected PatientDetailBean(Parcel in) {
        id = in.readInt();
        patientId = in.readString();
        name = in.readString();
        sex = in.readString();
        age = in.readInt();
        birthday = in.readString();
        phone = in.readString();
        certificateType = in.readString();
        certificateNumber = in.readString();
        caseNumber = in.readString();
        medicareNumber = in.readString();
        filingType = in.readString();
        isRealname = in.readString();
        nationality = in.readString();
        nationalityName = in.readString();
        nation = in.readString();
        nationName = in.readString();
        livingArea = in.readString();
        address = in.readString();
        lxr = in.readString();
        lxrCard = in.readString();
        lxrTel = in.readString();
        isSmoke = in.readString();
        isDrink = in.readString();
        isBlood = in.readString();
        isBloodFat = in.readString();
        isDiabetes = in.readString();
        previous = in.readString();
        family = in.readString();
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPatientId() {
        return patientId;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCertificateType() {
        return certificateType;
    }

    public void setCertificateType(String certificateType) {
        this.certificateType = certificateType;
    }

    public String getCertificateNumber() {
        return certificateNumber;
    }

    public void setCertificateNumber(String certificateNumber) {
        this.certificateNumber = certificateNumber;
    }

    public String getCaseNumber() {
        return caseNumber;
    }

    public void setCaseNumber(String caseNumber) {
        this.caseNumber = caseNumber;
    }

    public String getMedicareNumber() {
        return medicareNumber;
    }

    public void setMedicareNumber(String medicareNumber) {
        this.medicareNumber = medicareNumber;
    }

    public String getFilingType() {
        return filingType;
    }

    public void setFilingType(String filingType) {
        this.filingType = filingType;
    }

    public String getIsRealname() {
        return isRealname;
    }

    public void setIsRealname(String isRealname) {
        this.isRealname = isRealname;
    }

    public String getNationality() {
        return nationality;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public String getNationalityName() {
        return nationalityName;
    }

    public void setNationalityName(String nationalityName) {
        this.nationalityName = nationalityName;
    }

    public String getNation() {
        return nation;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public String getNationName() {
        return nationName;
    }

    public void setNationName(String nationName) {
        this.nationName = nationName;
    }

    public String getLivingArea() {
        return livingArea;
    }

    public void setLivingArea(String livingArea) {
        this.livingArea = livingArea;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLxr() {
        return lxr;
    }

    public void setLxr(String lxr) {
        this.lxr = lxr;
    }

    public String getLxrCard() {
        return lxrCard;
    }

    public void setLxrCard(String lxrCard) {
        this.lxrCard = lxrCard;
    }

    public String getLxrTel() {
        return lxrTel;
    }

    public void setLxrTel(String lxrTel) {
        this.lxrTel = lxrTel;
    }

    public String getIsSmoke() {
        return isSmoke;
    }

    public void setIsSmoke(String isSmoke) {
        this.isSmoke = isSmoke;
    }

    public String getIsDrink() {
        return isDrink;
    }

    public void setIsDrink(String isDrink) {
        this.isDrink = isDrink;
    }

    public String getIsBlood() {
        return isBlood;
    }

    public void setIsBlood(String isBlood) {
        this.isBlood = isBlood;
    }

    public String getIsBloodFat() {
        return isBloodFat;
    }

    public void setIsBloodFat(String isBloodFat) {
        this.isBloodFat = isBloodFat;
    }

    public String getIsDiabetes() {
        return isDiabetes;
    }

    public void setIsDiabetes(String isDiabetes) {
        this.isDiabetes = isDiabetes;
    }

    public String getPrevious() {
        return previous;
    }

    public void setPrevious(String previous) {
        this.previous = previous;
    }

    public String getFamily() {
        return family;
    }

    public void setFamily(String family) {
        this.family = family;
    }

    /**
     * Any field added to the class must be written here and read in the Parcel constructor at the
     * same position with the same type. Otherwise it is lost, or it shifts the values of the
     * fields after it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(patientId);
        dest.writeString(name);
        dest.writeString(sex);
        dest.writeInt(age);
        dest.writeString(birthday);
        dest.writeString(phone);
        dest.writeString(certificateType);
        dest.writeString(certificateNumber);
        dest.writeString(caseNumber);
        dest.writeString(medicareNumber);
        dest.writeString(filingType);
        dest.writeString(isRealname);
        dest.writeString(nationality);
        dest.writeString(nationalityName);
        dest.writeString(nation);
        dest.writeString(nationName);
        dest.writeString(livingArea);
        dest.writeString(address);
        dest.writeString(lxr);
        dest.writeString(lxrCard);
        dest.writeString(lxrTel);
        dest.writeString(isSmoke);
        dest.writeString(isDrink);
        dest.writeString(isBlood);
        dest.writeString(isBloodFat);
        dest.writeString(isDiabetes);
        dest.writeString(previous);
        dest.writeString(family);
    }

    @Override
    public int describeContents() {
        // 0 because the parcel holds only ints and strings, with no file descriptors.
        return 0;
    }

    /**
     * Android looks up this public static CREATOR by name when getParcelableExtra rebuilds the
     * record.
     */
    public static final Creator<PatientDetailBean> CREATOR = new Creator<PatientDetailBean>() {
        @Override
        public PatientDetailBean createFromParcel(Parcel in) {
            return new PatientDetailBean(in);
        }

        @Override
        public PatientDetailBean[] newArray(int size) {
            return new PatientDetailBean[size];
        }
    };
}

/*
 * Collects a patient's details and registers either the user ("self", addtype 0) or another person
 * ("other", addtype 1), with tab_1 and tab_2 switching which fields are shown. On start it
 * requests four dictionaries from HisdictP, whose answers arrive in HisdictDataSuccess and fill
 * the option pickers. It also parses province.json from assets into three index-aligned lists for
 * a three-level address picker. Picker and dialog callbacks write codes and names into fields that
 * commit() reads later. Sending a code starts a countdown and calls SendCodeP; its success opens a
 * dialog that submits through AddHISP, while commit() validates the form and submits through
 * AddPatienP, and either success finishes with RESULT_OK.
 */
package com.lannevan.tfwkpatients.ui.me.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;
import com.lannevan.tfwkpatients.R;
import com.lannevan.tfwkpatients.base.BaseActivity;
import com.lannevan.tfwkpatients.custom.MySwitchButton;
import com.lannevan.tfwkpatients.dialog.SexSelectorDialog;
import com.lannevan.tfwkpatients.listener.CallBackListener;
import com.lannevan.tfwkpatients.presenter.HisdictP;
import com.lannevan.tfwkpatients.presenter.login.SendCodeP;
import com.lannevan.tfwkpatients.presenter.me.AddHISP;
import com.lannevan.tfwkpatients.presenter.me.AddPatienP;
import com.lannevan.tfwkpatients.tools.selectCity.GetJsonDataUtil;
import com.lannevan.tfwkpatients.tools.selectCity.JsonBean;
import com.lannevan.tfwkpatients.ui.me.bean.HisdictBean;
import com.lannevan.tfwkpatients.utils.MyLog;
import com.lannevan.tfwkpatients.utils.TimeCountUtil;
import com.lannevan.tfwkpatients.view.ToastView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;

/**
 * Implements all four presenter listener interfaces so that the presenters built in init() report
 * back to this same instance.
 */
public class AddPatienActivity extends BaseActivity implements HisdictP.HisdictDataListener, SendCodeP.SendCodeListener, AddPatienP.AddPatienDataListener, AddHISP.AddHISDataListener {
    private static String TAG = "AddPatienActivity";

    @BindView(R.id.view_tab_1)
    View viewTab1;
    @BindView(R.id.txt_tab_1)
    TextView txtTab1;
    @BindView(R.id.llayout_tab_1)
    LinearLayout llayoutTab1;
    @BindView(R.id.view_tab_2)
    View viewTab2;
    @BindView(R.id.txt_tab_2)
    TextView txtTab2;
    @BindView(R.id.llayout_tab_2)
    LinearLayout llayoutTab2;
    @BindView(R.id.edit_patien_name)
    EditText editPatienName;//就诊人姓名
    @BindView(R.id.llayout_patien_idcard_type)
    LinearLayout llayout_patien_idcard_type;
    @BindView(R.id.edit_patien_idcard_type)
    EditText editPatienIdcardType;//证件类型
    @BindView(R.id.edit_patien_idnumber)
    EditText editPatienIdnumber;//证件号码
    @BindView(R.id.llayout_patien_idnumber)
    LinearLayout llayout_patien_idnumber;
    @BindView(R.id.edit_patien_phone_number)
    EditText editPatienPhoneNumber;//手机号
    @BindView(R.id.edit_patien_code)
    EditText editPatienCode;//验证码
    @BindView(R.id.txt_patien_send_code)
    TextView txtPatienSendCode;//获取验证码
    @BindView(R.id.tv_patien_sex)
    TextView tv_patien_sex;
    @BindView(R.id.tv_patien_birthday)
    TextView tv_patien_birthday;
    @BindView(R.id.edit_info_country)
    EditText editInfoCountry;
    @BindView(R.id.edit_info_nation)
    EditText editInfoNation;
    @BindView(R.id.edit_info_now_address)
    EditText editInfoNowAddress;//现住地
    @BindView(R.id.edit_info_detail_address)
    EditText editInfoDetailAddress;//详细地址
    @BindView(R.id.edit_info_work)
    EditText editInfoWork;//工作单位
    @BindView(R.id.txt_other_title)
    TextView txtOtherTitle;
    @BindView(R.id.edit_patien_connect)
    EditText editPatienConnect;//与本人关系
    @BindView(R.id.llayout_patien_connect)
    LinearLayout llayout_patien_connect;

    @BindView(R.id.edit_other_name)
    EditText editOtherName;//监护人/单位名称
    @BindView(R.id.txt_idnumber)
    TextView txt_idnumber;//证件号码标签
    @BindView(R.id.edit_other_idcard_type)
    EditText editOtherIdcardType;//证件类型
    @BindView(R.id.llayout_other_idcard_type)
    LinearLayout llayout_other_idcard_type;
    @BindView(R.id.edit_other_idnumber)
    EditText editOtherIdnumber;//证件号码
    @BindView(R.id.edit_other_phone_number)
    EditText editOtherPhoneNumber;//联系电话
    @BindView(R.id.mySwitchButton)
    MySwitchButton mySwitchButton;

    @BindView(R.id.et_card_no)
    EditText et_card_no;//卡号
    @BindView(R.id.llayout_work)
    LinearLayout llayout_work;


    @BindView(R.id.txt_commit)
    TextView txtCommit;

    /**
     * Set only by tab_1 (0) and tab_2 (1); it decides which validations block in sendCode and
     * commit, and which argument set addPatien receives.
     */
    private int addtype = 0;//0自己 1他人
    /**
     * Mirrors the switch state through the listener set in init().
     */
    private boolean isDefault=false;//是否默认
    //字典
    private HisdictP hisdictP;
    /**
     * All four lists start empty and are filled by HisdictDataSuccess with addAll; onViewClicked
     * opens a picker only when the matching list is non-empty, so a tap before the data arrives
     * does nothing.
     */
    private List<HisdictBean> certificateTypeList = new ArrayList<>();
    private List<HisdictBean> countryList = new ArrayList<>();
    private List<HisdictBean> nationList = new ArrayList<>();
    private List<HisdictBean> guardianshipRelationList = new ArrayList<>();

    /**
     * The defaults pair each code with its display name, so a form submitted without opening a
     * picker still sends country 002/中国 and nation 01/汉族; the picker callbacks overwrite code and
     * name together.
     */
    private String certificateTypeCode = "01";//默认身份证
    private String countryCode = "002";//默认中国
    private String countryName = "中国";//默认中国
    private String nationCode = "01";//默认汉族
    private String nationName = "汉族";//默认汉族
    /**
     * Stays empty until a relation is picked; commit rejects an empty value only in other mode.
     */
    private String guardianshipRelationCode = "";//与本人关系
    /**
     * brithday and sex stay empty if never chosen, and commit sends them as they are.
     */
    private String brithday = "";//出生日期
    private String sex = "";//性别
    private String seleteCity="";//现住地址
    /**
     * Kept separate from certificateTypeCode; the certificate picker writes it when opened from
     * the other person's card type field (type 2).
     */
    private String guardians_certificateType = "01";//监护人身份证件类型

    private SendCodeP sendCodeP;
    private TimeCountUtil timeCountUtil;
    /**
     * Held as a field so the cancel button and AddHISDataOnSuccess can dismiss the dialog; each
     * sendCodeSuccess with data replaces it with a new one.
     */
    private AlertDialog bingHisDaolog;

    private AddPatienP addPatienP;
    private AddHISP addHISP;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_patien;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // init() creates the presenters and the switch listener, tab_1 sets self mode as the
        // starting layout, and initJsonData loads the address data synchronously before any picker
        // can be opened.
        init();
        tab_1();
        initJsonData();
    }

    private void init() {
        hisdictP = new HisdictP(this, this);
        sendCodeP = new SendCodeP(this, this);
        addPatienP = new AddPatienP(this, this);
        addHISP = new AddHISP(this, this);

        // Each of the four requests is answered through HisdictDataSuccess with the same type
        // string, and that method matches by string, so the answers may arrive in any order.
        hisdictP.hisdict("certificateType");//"证件类型"
        hisdictP.hisdict("country");//"国籍"
        hisdictP.hisdict("nation");//民族
        hisdictP.hisdict("guardianshipRelation");//"关系"
        mySwitchButton.setOnCheckedChangeListener(new MySwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(MySwitchButton view, boolean isChecked) {
                isDefault=isChecked;
            }
        });
    }

    private void initTimePicker1() {
        // Today's year, month and day are read by formatting with a trailing space and parsing as
        // a double, which trims the whitespace; for example "07 " gives 7.0, cast to 7.
        Date date = new Date(System.currentTimeMillis());
        int year = (int) Double.parseDouble(new SimpleDateFormat("yyyy ").format(date));
        int month = (int) Double.parseDouble(new SimpleDateFormat("MM ").format(date));
        int day = (int) Double.parseDouble(new SimpleDateFormat("dd ").format(date));

        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        startDate.set(1900, 0, 1);
        endDate.set(year, month - 1, day);

        //时间选择器
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Stores the same yyyy-MM-dd string in brithday for commit and in the birthday
                // label.
                brithday = getTime(date);
                tv_patien_birthday.setText(getTime(date));
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .setLabel("年", "月", "日", "", "", "")
                .build();
        pvTime.show();
    }

    /**
     * Builds a new formatter on each call and returns a zero-padded year-month-day string.
     */
    private String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * Shows a one-column picker of the list's names. The callback picks its target by dictType,
     * and for certificateType it uses type: 1 writes the patient's card type, any other value
     * writes the guardian's. options1 indexes the member list rather than the parameter, which
     * lines up because onViewClicked passes those same list instances.
     */
    private void OptionsPickerView_1(String dictType, List<HisdictBean> list, int type) {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // For example, choosing options1 = 2 with type 1 puts the third entry's code in
                // certificateTypeCode and its name in the patient's card type field.
                if (dictType.equals("certificateType")) {//证件类型
                    if (type == 1) {
                        certificateTypeCode = certificateTypeList.get(options1).getCode();
                        editPatienIdcardType.setText(certificateTypeList.get(options1).getName());
                    } else {
                        guardians_certificateType = certificateTypeList.get(options1).getCode();
                        editOtherIdcardType.setText(certificateTypeList.get(options1).getName());

                    }

                } else if (dictType.equals("country")) {//国籍
                    countryCode = countryList.get(options1).getCode();
                    countryName = countryList.get(options1).getName();
                    editInfoCountry.setText(countryList.get(options1).getName());

                } else if (dictType.equals("nation")) {//民族
                    nationCode = nationList.get(options1).getCode();
                    nationName = nationList.get(options1).getName();
                    editInfoNation.setText(nationList.get(options1).getName());

                } else if (dictType.equals("guardianshipRelation")) {//关系
                    guardianshipRelationCode = guardianshipRelationList.get(options1).getCode();
                    editPatienConnect.setText(guardianshipRelationList.get(options1).getName());

                }
            }
        }).setTitleText("证件类型").setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK).setContentTextSize(20)
                .build();

        // Names are added in list order, so the selected index maps straight back to the
        // HisdictBean it came from.
        List<String> options1Items = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            options1Items.add(list.get(i).getName());
        }
        pvOptions.setPicker(options1Items);
        pvOptions.show();
    }

    /**
     * These are parallel lists: options2Items.get(i) holds the city names of province i, and
     * options3Items.get(i).get(c) holds the area names of city c in that province, so all three
     * must stay index-aligned.
     */
    private ArrayList<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    private void showPickerView() {// 弹出选择器
        //条件选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(AddPatienActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = options1Items.get(options1).getPickerViewText()
                        + "  " + options2Items.get(options1).get(options2)
                        + "  " + options3Items.get(options1).get(options2).get(options3);
                seleteCity=tx;
                // The address text color is set on selection, together with the chosen text.
                editInfoNowAddress.setTextColor(getResources().getColor(R.color.color_333333));
                editInfoNowAddress.setText(seleteCity);
            }
        })
                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .build();

        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }

    private void initJsonData() {//解析数据

        // Reads the asset on the UI thread during initView, before the screen can take input.
        String JsonData = new GetJsonDataUtil().getJson(this, "province.json");//获取assets目录下的json文件数据

        ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体

        // options1Items is replaced by the parsed list while the other two lists are appended to;
        // this lines up because initJsonData runs once, from initView, while they are still empty.
        // If parsing fails, all three stay empty.
        options1Items = jsonBean;

        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getCityList().get(c).getName();
                CityList.add(CityName);//添加城市

                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表


                // Copies the city's areas into a new list, so the picker data does not share the
                // bean's list.
                City_AreaList.addAll(jsonBean.get(i).getCityList().get(c).getArea());
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }

            options2Items.add(CityList);

            options3Items.add(Province_AreaList);
        }

    }

    /**
     * Converts each JSON array element with Gson one at a time. Any exception, including one from
     * a non-object element whose optJSONObject gives null, ends the loop and returns only the
     * entries parsed so far, possibly none.
     */
    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }

    //自己
    private void tab_1() {
        // Self mode shows the patient's card type, ID number and work unit rows, and hides the
        // guardian card type and relation rows.
        addtype = 0;
        txtTab1.setTextColor(getResources().getColor(R.color.colorwhite));
        viewTab1.setVisibility(View.VISIBLE);
        txtTab2.setTextColor(getResources().getColor(R.color.color_CCCCCC));
        viewTab2.setVisibility(View.INVISIBLE);
        txtOtherTitle.setText(R.string.add_patien_connect_info);
        llayout_other_idcard_type.setVisibility(View.GONE);
        txt_idnumber.setText(R.string.add_patien_id_number);
        llayout_work.setVisibility(View.VISIBLE);
        llayout_patien_idnumber.setVisibility(View.VISIBLE);
        llayout_patien_idcard_type.setVisibility(View.VISIBLE);
        llayout_patien_connect.setVisibility(View.GONE);
    }

    //他人
    private void tab_2() {
        // Other mode hides the patient's card type, ID number and work unit rows, shows the
        // guardian card type and relation rows, and relabels the section title and number label.
        addtype = 1;
        txtTab1.setTextColor(getResources().getColor(R.color.color_CCCCCC));
        viewTab1.setVisibility(View.INVISIBLE);
        txtTab2.setTextColor(getResources().getColor(R.color.colorwhite));
        viewTab2.setVisibility(View.VISIBLE);
        txtOtherTitle.setText(R.string.add_patien_guardian);
        llayout_other_idcard_type.setVisibility(View.VISIBLE);
        txt_idnumber.setText(R.string.add_patien_number_id);
        llayout_work.setVisibility(View.GONE);
        llayout_patien_idnumber.setVisibility(View.GONE);
        llayout_patien_idcard_type.setVisibility(View.GONE);
        llayout_patien_connect.setVisibility(View.VISIBLE);
    }
    /**
     * Status 1, 2 and 3 map to 男, 女 and 保密. sex stores the status number as a string, so status 2
     * gives "2" with the label 女, and any other status is stored with an empty label.
     */
    private void seleteSex() {
        SexSelectorDialog.getInstance("1",new CallBackListener() {
            @Override
            public void CallBack(int status, Object object) {
                String sex_name = "";
                if (status == 3) {
                    sex_name = "保密";
                } else if (status == 1) {
                    sex_name = "男";
                } else if (status == 2) {
                    sex_name = "女";
                }
                sex = status+"";
                tv_patien_sex.setText(sex_name);

            }
        }).show(getSupportFragmentManager(), "sexSelectorDialog");
    }
    /**
     * 发送验证码
     */
    private void sendCode() {
        // Reads the current field values; trim() never returns null, so the null checks below
        // never fire.
        String name = editPatienName.getText().toString().trim();//就诊人姓名
        String phone = editPatienPhoneNumber.getText().toString().trim();//手机号
        String idNumber = editPatienIdnumber.getText().toString().trim();//证件号码

        //1.姓名不能为空
        if (name == null || name.equals("")) {
            new ToastView(this, getString(R.string.input_right_name));
            return;
        }
        //2.证件类型不能为空
        if (certificateTypeCode == null || certificateTypeCode.equals("")) {
            if (addtype == 0) {//自己
                new ToastView(this, getString(R.string.add_patien_selector_idcard_type));
                return;
            }
        } else if (idNumber == null || idNumber.equals("")) {//3.证件号码不能为空
            if (addtype == 0) {//自己
                new ToastView(this, getString(R.string.add_patien_input_number_id));
                return;
            }
        }
        //4.phone不能为空
        if (phone == null || phone.equals("")) {
            new ToastView(this, getString(R.string.input_right_phone_number));
            return;
        }

        //发送验证码
        timeCountUtil = new TimeCountUtil(this, 60000, 1000, txtPatienSendCode);
        timeCountUtil.start();
        // The patient's ID number and certificateTypeCode are passed in both modes.
        sendCodeP.addPatienSendCode(name, phone, idNumber, certificateTypeCode);
    }

    /**
     * Reads every field, runs the checks in order, and shows a toast and returns at the first
     * failure before anything is sent.
     */
    private void commit() {
        String name = editPatienName.getText().toString().trim();//就诊人姓名
        String idNumber = editPatienIdnumber.getText().toString().trim();//证件号码
        String phone = editPatienPhoneNumber.getText().toString().trim();//手机号
        String code = editPatienCode.getText().toString().trim();//验证码
        String detailAddress = editInfoDetailAddress.getText().toString().trim();//详细地址
        String workName = editInfoWork.getText().toString().trim();//工作单位

        String guardian_relation = guardianshipRelationCode;//与本人关系
        String guardians_name = editOtherName.getText().toString().trim();//监护人/单位名称
        String guardians_idnumber = editOtherIdnumber.getText().toString().trim();//监护人证件号
        String guardians_phone = editOtherPhoneNumber.getText().toString().trim();//监护人联系电话

        String card_no = et_card_no.getText().toString().trim();//卡号

        //1.姓名不能为空
        if (name == null || name.equals("")) {
            new ToastView(this, getString(R.string.add_patien_input_right_patien_name));
            return;
        }
        //2.证件类型不能为空
        if (certificateTypeCode == null || certificateTypeCode.equals("")) {
            new ToastView(this, getString(R.string.add_patien_selector_idcard_type));
            return;
        }
        //3.证件号码不能为空
        if (idNumber == null || idNumber.equals("")) {
            if (addtype == 0) {//自己
                new ToastView(this, getString(R.string.add_patien_input_number_id));
                return;
            }
        }
        //4.关系不能为空
        if (guardian_relation == null || guardian_relation.equals("")) {
            if (addtype == 1) {//他人
                new ToastView(this, getString(R.string.add_patien_selector_connec));
                return;
            }
        }
        //5.手机号不能为空
        if (phone == null || phone.equals("")) {
            new ToastView(this, getString(R.string.input_right_phone_number));
            return;
        }
        //6.验证码不能为空
        if (code == null || code.equals("")) {
            new ToastView(this, getString(R.string.add_patien_input_right_code));
            return;
        }

        // In other mode the patient's card type, ID number and work unit go out empty, and the
        // guardian's card type and ID number fill several positions, including the one where self
        // mode passes card_no.
        if (addtype == 1) {//他人
            addPatienP.addPatien(addtype, name, "", "", brithday, sex,
                    guardian_relation, phone, code,
                    countryCode,countryName,
                    nationCode, nationName,
                    seleteCity, detailAddress, "",
                    guardians_name, guardians_certificateType, guardians_idnumber,
                    guardians_certificateType, guardians_idnumber, guardians_name, guardians_idnumber, guardians_phone
            );
        } else {//自己
            // In self mode the six guardian positions go out empty, and card_no and
            // guardians_phone fill the last two positions.
            addPatienP.addPatien(addtype, name, certificateTypeCode, idNumber, brithday, sex,
                    "", phone, code,
                    countryCode,countryName,
                    nationCode, nationName,
                    seleteCity, detailAddress, workName,
                    "", "", "", "", "", "",
                    card_no, guardians_phone
            );
        }

    }


    @OnClick({R.id.txt_patien_send_code, R.id.txt_commit, R.id.edit_patien_idcard_type, R.id.edit_other_idcard_type, R.id.edit_patien_connect, R.id.edit_info_country, R.id.edit_info_nation, R.id.img_back, R.id.tv_patien_sex, R.id.tv_patien_birthday ,R.id.edit_info_now_address,
            R.id.llayout_tab_1, R.id.llayout_tab_2})
    public void onViewClicked(View view) {
        // Each picker case opens only when its dictionary list has arrived; the address picker
        // opens without a check, since its data is loaded in initView.
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.llayout_tab_1:
                tab_1();
                break;
            case R.id.llayout_tab_2:
                tab_2();
                break;
            case R.id.tv_patien_sex:
                seleteSex();
                break;
            case R.id.tv_patien_birthday:
                initTimePicker1();
                break;
            case R.id.edit_info_country:
                if (countryList != null && countryList.size() > 0) {
                    // The type argument matters only for certificateType, so 0 here has no effect.
                    OptionsPickerView_1("country", countryList, 0);
                }
                break;
            case R.id.edit_info_nation:
                if (nationList != null && nationList.size() > 0) {
                    OptionsPickerView_1("nation", nationList, 0);
                }
                break;
            case R.id.edit_patien_idcard_type:
                if (certificateTypeList != null && certificateTypeList.size() > 0) {
                    // 1 routes the choice to the patient's card type; the next case passes 2 for
                    // the guardian's.
                    OptionsPickerView_1("certificateType", certificateTypeList, 1);
                }
                break;
            case R.id.edit_other_idcard_type:
                if (certificateTypeList != null && certificateTypeList.size() > 0) {
                    OptionsPickerView_1("certificateType", certificateTypeList, 2);
                }
                break;
            case R.id.edit_patien_connect:
                if (guardianshipRelationList != null && guardianshipRelationList.size() > 0) {
                    OptionsPickerView_1("guardianshipRelation", guardianshipRelationList, 0);
                }
                break;
            case R.id.txt_patien_send_code:
                sendCode();
                break;
            case R.id.txt_commit:
                commit();
                break;
            case R.id.edit_info_now_address:
                showPickerView();
                break;
        }
    }

    /**
     * 证件类型
     * certificateType
     * <p>
     * 与本人关系
     * guardianshipRelation
     * <p>
     * 民族
     * nation
     * <p>
     * 国籍
     * country
     */
    @Override
    public void HisdictDataSuccess(String dictType, ArrayList<HisdictBean> bean) {
        if (dictType.equals("certificateType")) {//证件类型
            certificateTypeList.addAll(bean);
            MyLog.e(TAG, "证件类型=======" + new Gson().toJson(bean));

        } else if (dictType.equals("country")) {//国籍
            countryList.addAll(bean);
            MyLog.e(TAG, "国籍=======" + new Gson().toJson(bean));

        } else if (dictType.equals("nation")) {//民族
            nationList.addAll(bean);
            MyLog.e(TAG, "民族=======" + new Gson().toJson(bean));


        } else if (dictType.equals("guardianshipRelation")) {//关系
            guardianshipRelationList.addAll(bean);
        }
    }

    /**
     * 发送验证码成功
     */
    @Override
    public void sendCodeSuccess(Object data) {
        // The code dialog opens only when the response data is non-null and has non-empty text,
        // but the toast below is shown in every case.
        if (data != null && !TextUtils.isEmpty(data.toString())) {

            View dialogView = View.inflate(this, R.layout.dialog_input_et, null);

            EditText editText = dialogView.findViewById(R.id.et);
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Trims the text and cuts anything longer than 6 characters, so "1234567"
                    // becomes "123456" with the cursor at the end. The setText call fires this
                    // method again, but the length is then 6, so it stops.
                    String input = s.toString().trim();
                    if(input.length()>6){
                        input = input.substring(0, 6);
                        editText.setText(input);
                        editText.setSelection(input.length());
                    }
                }
            });

            dialogView.findViewById(R.id.bt_cancel).setOnClickListener(view -> {
                if (bingHisDaolog != null) {
                    bingHisDaolog.dismiss();
                }
            });

            // Name, ID number and phone are read at click time, so edits made after sending the
            // code are what gets submitted.
            dialogView.findViewById(R.id.bt_ok).setOnClickListener(view -> {
                String name = editPatienName.getText().toString().trim();//就诊人姓名
                String idNumber = editPatienIdnumber.getText().toString().trim();//证件号码
                String phone = editPatienPhoneNumber.getText().toString().trim();//手机号
                String smsCode = editText.getText().toString().trim();//验证码

                if(TextUtils.isEmpty(smsCode)){
                    Toast.makeText(mContext,"验证码不能为空",Toast.LENGTH_SHORT).show();
                    return;
                }
                addHISP.addHIS(smsCode, name, phone, idNumber, certificateTypeCode);
            });


            // Cancelable, so back or an outside tap also dismisses it without submitting.
            bingHisDaolog = new AlertDialog.Builder(this)
                    .setView(dialogView)
                    .setCancelable(true)
                    .create();
            bingHisDaolog.show();

        }
        new ToastView(this, getString(R.string.send_code_look));
    }

    @Override
    public void sendCodeFailure() {
        // Ends the countdown started in sendCode; the field is still null if no code was ever
        // requested.
        if (timeCountUtil != null) {
            timeCountUtil.onFinish();
            timeCountUtil.cancel();
        }
    }

    @Override
    public void AddPatienDataOnSuccess(String bean) {
        Toast.makeText(mContext, "添加成功", Toast.LENGTH_SHORT).show();
        // Reports success to the starting screen before closing this one.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void AddPatienDataOnFaile(String msg) {
        new ToastView(this, msg);

    }

    @Override
    public void AddHISDataOnSuccess(String result) {
        // Dismisses the code dialog before finishing the activity.
        if (bingHisDaolog != null) {
            bingHisDaolog.dismiss();
        }
        Toast.makeText(mContext, "添加成功", Toast.LENGTH_SHORT).show();
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void AddHISDataOnFaile(String msg) {
        // The code dialog stays open on failure, so the user can correct the code and press OK
        // again.
        new ToastView(this, msg);
    }
}

/*
 * Shows a patient passed in through the intent and lets the user fill in extra details (nation,
 * country, current address, work unit, guardian, card number, filing type) before saving them
 * through BindPatienP. At startup it asks HisdictP for three dictionaries; each arrives later in
 * HisdictDataSuccess and fills the list that a single-level picker reads. The province, city and
 * area cascade is parsed synchronously from province.json into three index-aligned lists for a
 * three-level picker. Picker choices and the radio group write into fields that commit reads, and
 * the presenter's callbacks close the screen on success.
 */
package com.lannevan.tfwkpatients.ui.me.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.luck.picture.lib.tools.ToastUtils;
import com.lannevan.tfwkpatients.R;
import com.lannevan.tfwkpatients.base.BaseActivity;
import com.lannevan.tfwkpatients.event.PatientDeleteEvent;
import com.lannevan.tfwkpatients.presenter.HisdictP;
import com.lannevan.tfwkpatients.presenter.me.AddHISP;
import com.lannevan.tfwkpatients.presenter.me.BindPatienP;
import com.lannevan.tfwkpatients.tools.selectCity.GetJsonDataUtil;
import com.lannevan.tfwkpatients.tools.selectCity.JsonBean;
import com.lannevan.tfwkpatients.ui.me.adapter.MyPatientAdapter;
import com.lannevan.tfwkpatients.ui.me.bean.HisdictBean;
import com.lannevan.tfwkpatients.ui.me.bean.MyPatientBean;
import com.lannevan.tfwkpatients.utils.MyLog;
import com.lannevan.tfwkpatients.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;

/**
 * Acts as the callback target for both presenters: dictionary results, save results and delete
 * results all come back through the overridden methods below.
 */
public class PatientDetailActivity extends BaseActivity implements HisdictP.HisdictDataListener, BindPatienP.BindPatienDataListener, BindPatienP.DeletePatientListener {

    private static final String TAG = "TAG";

    @BindView(R.id.img_back)
    ImageView mImgBack;
    @BindView(R.id.txt_title)
    TextView mTxtTitle;
    @BindView(R.id.txt_right)
    TextView mTxtRight;
    @BindView(R.id.iv_share)
    ImageView mIvShare;
    @BindView(R.id.txt_name)
    TextView mTxtName;
    @BindView(R.id.txt_age)
    TextView mTxtAge;
    @BindView(R.id.txt_sex)
    TextView mTxtSex;
    @BindView(R.id.txt_ID_card)
    TextView mTxtIDCard;
    @BindView(R.id.txt_idnumber)
    TextView mTxtIdnumber;
    @BindView(R.id.txt_caseNumber)
    TextView mTxtCaseNumber;
    @BindView(R.id.txt_phone)
    TextView mTxtPhone;
    @BindView(R.id.edit_info_nation)
    EditText mEditInfoNation;
    @BindView(R.id.edit_info_work)
    EditText mEditInfoWork;
    @BindView(R.id.llayout_work)
    LinearLayout mLlayoutWork;
    @BindView(R.id.edit_info_country)
    EditText mEditInfoCountry;
    @BindView(R.id.edit_info_now_address)
    EditText mEditInfoNowAddress;
    @BindView(R.id.edit_info_detail_address)
    EditText mEditInfoDetailAddress;
    @BindView(R.id.et_card_no)
    EditText et_card_no;
    @BindView(R.id.edit_other_name)
    EditText mEditOtherName;
    @BindView(R.id.edit_other_idnumber)
    EditText mEditOtherIdnumber;
    @BindView(R.id.txt_filingType)
    TextView mTxtFilingType;
    @BindView(R.id.rb_yibao)
    RadioButton mRbYibao;
    @BindView(R.id.rb_zifei)
    RadioButton mRbZifei;
    @BindView(R.id.rg_Orientation)
    RadioGroup mRgOrientation;
    @BindView(R.id.edit_other_idcard_type)
    EditText mEditOtherIdcardType;
    @BindView(R.id.llayout_other_idcard_type)
    LinearLayout mLlayoutOtherIdcardType;
    @BindView(R.id.txt_other_title)
    TextView mTxtOtherTitle;
    @BindView(R.id.tv_status)
    TextView mTvStatus;
    @BindView(R.id.ll_already)
    LinearLayout mLlAlready;


    private Bundle bundle;
    /**
     * Read from the "patient" extra in initData; commit sends its stored fields back unchanged
     * alongside the user's edits.
     */
    private MyPatientBean mPatient;
    private AlertDialog.Builder builder;
    private HisdictP hisdictP;
    private BindPatienP mBindPatienP;
    private int filingType = 3;//3是医保,4是自费，默认选中医保
    /**
     * The dictionary lists start empty and are filled by HisdictDataSuccess; the pickers check
     * their size, so they open only after the data has arrived.
     */
    private List<HisdictBean> certificateTypeList = new ArrayList<>();//证件类型
    private List<HisdictBean> countryList = new ArrayList<>();//国家
    private List<HisdictBean> nationList = new ArrayList<>();//民族
    private List<HisdictBean> guardianshipRelationList = new ArrayList<>();//关系
    /**
     * Country and nation stay null until their picker is used; a null value is left out of the
     * request, so the patient's saved one is kept.
     */
    private String certificateTypeCode = "01";//证件类型编码
    private String countryCode;//国家编码
    private String countryName;//国家名
    private String nationCode;//民族类型编码
    private String nationName;//民族
    //地址级联
    private String seleteCity;
    private AddHISP addHISP;
    /**
     * The three lists are index-aligned: options2Items.get(p) holds the city names of province p,
     * and options3Items.get(p).get(c) holds the areas of city c in that province.
     */
    private ArrayList<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    /**
     * The bundle must carry a MyPatientBean under "patient", because initData reads it to fill the
     * screen.
     */
    public static void forward(Activity from, Bundle bundle) {
        Intent intent = new Intent(from, PatientDetailActivity.class);
        intent.putExtras(bundle);
        from.startActivity(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle("选择就诊人");
        initViews();
        initData();
    }

    private void initViews() {
        // Keeps filingType in step with the checked radio button; the value is read only when
        // commit runs.
        mRgOrientation.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_yibao:
                        filingType = 3;
                        break;
                    case R.id.rb_zifei:
                        filingType = 4;
                        break;
                }
            }
        });
    }


    /**
     * One handler serves five views, and the view id selects the action.
     */
    @OnClick({R.id.img_back, R.id.txt_commit, R.id.edit_info_nation, R.id.edit_info_country, R.id.edit_info_now_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.edit_info_nation:
                if (nationList != null && nationList.size() > 0) {
                    // Passes type 0 because type is only checked for the certificateType
                    // dictionary.
                    OptionsPickerView_1("nation", nationList, 0);
                }
                break;
            case R.id.edit_info_country:
                if (countryList != null && countryList.size() > 0) {
                    OptionsPickerView_1("country", countryList, 0);
                }
                break;
            case R.id.edit_info_now_address:
                // The cascade data is parsed during initData, so this picker can open at once.
                showPickerView();
                break;
            case R.id.txt_commit:
                commit();
                break;
        }
    }

    private void initData() {
        mBindPatienP = new BindPatienP(this, this);
        mBindPatienP.setDeletePatientListener(this);
        hisdictP = new HisdictP(this, this);
        // The three requests are independent; each result returns through HisdictDataSuccess
        // tagged with its dictType, in whatever order they finish.
        hisdictP.hisdict("certificateType");//证件类型数据字典
        hisdictP.hisdict("country");//国籍数据字典
        hisdictP.hisdict("nation");//民族数据字典

        bundle = getIntent().getExtras();
        mPatient = (MyPatientBean) bundle.getSerializable("patient");
        mTxtName.setText("姓名：" + mPatient.getName());
        mTxtAge.setText("年龄：" + mPatient.getAge());
        // Keeps the first three digits and everything from index 7 on, e.g. "12345678901" becomes
        // "123****8901".
        mTxtPhone.setText("手机号：" + mPatient.getPhone().substring(0, 3).concat("****").concat(mPatient.getPhone().substring(7)));
        // Masked as in the patient list.
        mTxtIDCard.setText("身份证号：" + MyPatientAdapter.maskCertificateNumber(mPatient.getCertificateNumber()));
        // A null or empty case number counts as not yet profiled at the hospital.
        if (mPatient.getCaseNumber() == null || mPatient.getCaseNumber().equals("")) {
            mTvStatus.setText(getResources().getString(R.string.not_profiled));
        } else {
            mTvStatus.setText(getResources().getString(R.string.profiled));
        }

        // Parses the bundled JSON on the main thread while the screen is starting.
        initJsonData();


    }

    //数据字典单级选择
    private void OptionsPickerView_1(String dictType, List<HisdictBean> listDic, int type) {
        // Builds and shows a one-level picker over listDic's names. dictType picks the title and
        // which code, name and field the chosen row writes. The listener indexes countryList or
        // nationList directly, so it relies on callers passing those same lists.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                if (dictType.equals("certificateType")) {
                    if (type == 1) {
                        certificateTypeCode = certificateTypeList.get(options1).getCode();
                    }
                } else if (dictType.equals("country")) {
                    countryCode = countryList.get(options1).getCode();
                    countryName = countryList.get(options1).getName();
                    mEditInfoCountry.setText(countryList.get(options1).getName());
                } else if (dictType.equals("nation")) {
                    nationCode = nationList.get(options1).getCode();
                    nationName = nationList.get(options1).getName();
                    mEditInfoNation.setText(nationList.get(options1).getName());
                }
            }
        }).setTitleText(dictType.equals("nation") ? "民族" : dictType.equals("country") ? "国家" : "证件类型").setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK).setContentTextSize(20).build();

        // The names are added in listDic's order, so the picker's options1 index points to the
        // same entry in the list.
        List<String> mOptionsListPost = new ArrayList<>();
        for (int i = 0; i < listDic.size(); i++) {
            mOptionsListPost.add(listDic.get(i).getName());
        }
        pvOptions.setPicker(mOptionsListPost);
        pvOptions.show();
    }

    private void showPickerView() {// 弹出选择器

        // The three indexes are used with the aligned lists, so the chosen province, city and area
        // are read at matching positions.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(PatientDetailActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = options1Items.get(options1).getPickerViewText()
                        + "  " + options2Items.get(options1).get(option2)
                        + "  " + options3Items.get(options1).get(option2).get(options3);
                // For example, choosing the first area of the second city of province 0 joins
                // options1Items[0], options2Items[0][1] and options3Items[0][1][0].
                seleteCity = tx;
                // Switches the field to the normal text colour once a real value replaces the
                // placeholder.
                mEditInfoNowAddress.setTextColor(getResources().getColor(R.color.color_333333));
                mEditInfoNowAddress.setText(seleteCity);
            }
        })
                .setTitleText("城市选择").setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK).setContentTextSize(20).build();
        // The three-level form needs the aligned lists; the library uses options1 to choose which
        // city and area sublists to show.
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }

    private void initJsonData() {//解析数据

        // Reads the province.json file through GetJsonDataUtil as one string.
        String JsonData = new GetJsonDataUtil().getJson(this, "province.json");//读取json文件数据

        ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体

        //省份数据
        options1Items = jsonBean;

        // For each province, this builds one list of city names and one list of area lists. A
        // province with two cities of three and one areas adds a two-name list to options2Items
        // and [[3 areas], [1 area]] to options3Items.
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三级）

            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getCityList().get(c).getName();
                CityList.add(CityName);//添加城市

                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表
                // Copies the bean's areas into a new list, so the picker's lists are separate from
                // the parsed beans.
                City_AreaList.addAll(jsonBean.get(i).getCityList().get(c).getArea());
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }

            //添加城市数据
            options2Items.add(CityList);

            //添加地区数据
            options3Items.add(Province_AreaList);
        }


    }

    /**
     * Converts each array element to a JsonBean with Gson, one at a time. Any exception stops the
     * loop and returns what was parsed so far, so malformed input yields an empty or partial
     * province list.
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

    @Override
    public int getLayoutId() {
        return R.layout.activity_patient_detail;
    }


    @Override
    public void HisdictDataSuccess(String dictType, ArrayList<HisdictBean> listDic) {
        if (dictType.equals("certificateType")) {
            certificateTypeList.addAll(listDic);//证件类型
            MyLog.e(TAG, "证件类型=======" + new Gson().toJson(listDic));
        } else if (dictType.equals("country")) {
            countryList.addAll(listDic);//国籍
            MyLog.e(TAG, "国籍=======" + new Gson().toJson(listDic));
        } else if (dictType.equals("nation")) {
            nationList.addAll(listDic);//民族
            MyLog.e(TAG, "民族=======" + new Gson().toJson(listDic));
        } else if (dictType.equals("guardianshipRelation")) {
            guardianshipRelationList.addAll(listDic);//关系
        }
    }

    /*----------------------------------就诊人保存，修改--------------------------------*/
    private void commit() {
        String workua = mEditInfoDetailAddress.getText().toString().trim();
        String detailUA = mEditInfoWork.getText().toString().trim();
        String guardianName = mEditOtherName.getText().toString().trim();
        String certificateNumber2 = et_card_no.getText().toString().trim();
        String quardianNo = mEditOtherIdnumber.getText().toString().trim();

        // The arguments are positional, so their order must match bindPatien's parameter list
        // exactly.
        mBindPatienP.bindPatien(workua, mPatient.getBirthday(), //出生日期
                mPatient.getCertificateNumber(), //证件号码
                mPatient.getCertificateType(),    //证件类型
                mPatient.getId(),  //就诊人id
                filingType,   //人员类型,3医保，4自费
                mPatient.getIsDefault(), //是否默认就诊人
                mPatient.getIsFiling(),  //医院建档情况
                mPatient.getIsRealname(), //是否实名制
                seleteCity, //现住地
                guardianName,
                quardianNo,
                mPatient.getName(), //姓名
                nationCode,     //民族
                countryCode,    //国家
                mPatient.getPhone(),   //手机号
                mPatient.getSex(),     //性别
                mPatient.getType(),
                mPatient.getUserId() + "", //用户id
                detailUA, //单位
                countryName, //国籍
                nationName, //民族
                certificateNumber2//证件号码
        );
    }

    @Override
    public void bindOnSuccess(String msg) {
        // Shows a fixed message instead of msg, then closes the screen.
        ToastUtils.s(this, "绑定成功");
        this.finish();
    }

    @Override
    public void bindOnFaile(String msg) {
        // Shows the presenter's message and keeps the screen open, so the user can correct the
        // form and submit again.
        UIUtils.toastShortMessage(msg);
    }

    @Override
    public void onDeleteSuccess(String message) {
        Toast.makeText(mContext, "删除成功", Toast.LENGTH_SHORT).show();
        EventBus.getDefault().post(new PatientDeleteEvent(mPatient));
        this.finish();
    }

    @Override
    public void onDeleteFailure(String error) {
        // Shows the error text and leaves the screen open.
        Toast.makeText(mContext, error, Toast.LENGTH_SHORT).show();
    }


}

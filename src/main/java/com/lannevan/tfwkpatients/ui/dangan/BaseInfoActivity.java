/*
 * Shows and edits a patient's basic profile. On start it loads the bundled province/city/area JSON
 * into three aligned picker lists, requests the country and nation dictionaries, and fetches the
 * patient's details; each callback fills its own field. Every edit action waits until the details
 * have arrived in patientDetailBean. Pickers, the sex dialog and the EditUserinfoActivity results
 * write into that shared bean, and commit copies the typed fields into it before sending it with
 * the SMS code. Phone and ID numbers are shown masked, while the bean keeps the full values that
 * get sent.
 */
package com.lannevan.tfwkpatients.ui.dangan;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.noober.background.view.BLEditText;
import com.noober.background.view.BLTextView;
import com.lannevan.tfwkpatients.R;
import com.lannevan.tfwkpatients.base.BaseActivity;
import com.lannevan.tfwkpatients.dialog.SexSelectorDialog;
import com.lannevan.tfwkpatients.listener.CallBackListener;
import com.lannevan.tfwkpatients.presenter.HisdictP;
import com.lannevan.tfwkpatients.presenter.login.SendCodeP;
import com.lannevan.tfwkpatients.presenter.me.PatientDetailsP;
import com.lannevan.tfwkpatients.presenter.patient.PatientP;
import com.lannevan.tfwkpatients.tools.selectCity.GetJsonDataUtil;
import com.lannevan.tfwkpatients.tools.selectCity.JsonBean;
import com.lannevan.tfwkpatients.ui.me.activity.EditUserinfoActivity;
import com.lannevan.tfwkpatients.ui.me.bean.HisdictBean;
import com.lannevan.tfwkpatients.ui.me.bean.PatientDetailBean;
import com.lannevan.tfwkpatients.utils.Constants;
import com.lannevan.tfwkpatients.utils.IntentUtils;
import com.lannevan.tfwkpatients.utils.MyLog;
import com.lannevan.tfwkpatients.utils.TimeCountUtil;
import com.lannevan.tfwkpatients.utils.TimePickerUtil;
import com.lannevan.tfwkpatients.view.ToastView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * Implements four presenter listener interfaces, so the presenters built in initView report their
 * results back through the callback methods below.
 */
public class BaseInfoActivity extends BaseActivity implements PatientDetailsP.PatientDetailsListener, HisdictP.HisdictDataListener, SendCodeP.SendCodeListener, PatientP.OnUpdateBaseInfoListener {
    private static final String TAG = "BaseInfoActivity";

    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)    //手机号
    TextView etPhone;
    @BindView(R.id.tv_gender)    //性别
    TextView tvGender;
    @BindView(R.id.et_age)    //年龄
    TextView etAge;
    @BindView(R.id.tv_birthday)    //出生日期
    TextView tvBirthday;
    @BindView(R.id.tv_guojia)    //国籍
    TextView tvGuojia;
    @BindView(R.id.tv_minzu)    //民族
    TextView tvMinzu;
    @BindView(R.id.tv_area)    //所在区域
    TextView tvArea;
    @BindView(R.id.et_address)    //具体地址
    EditText etAddress;
    @BindView(R.id.et_shebaoka)    //医保卡号
    EditText etShebaoka;
    @BindView(R.id.et_binganhao)    //病案号
    EditText etBinganhao;
    @BindView(R.id.et_certificateNumber)    //身份证号
    TextView etCertificateNumber;
    @BindView(R.id.tv_shiming)    //是否实名
    TextView tvShiming;
    @BindView(R.id.tv_lxr)    //联系人
    TextView tvLxr;
    @BindView(R.id.tv_lxr_tel)    //联系人电话
    TextView tvLxrTel;
    @BindView(R.id.tv_lxr_card)    //联系人身份证号
    TextView etLxrCard;
    @BindView(R.id.et_code)    //验证码
    BLEditText etCode;
    @BindView(R.id.tv_send_code)    //获取验证码
    BLTextView tvSendCode;
    @BindView(R.id.bt_update)    //申请修改
    BLTextView btUpdate;

    /**
     * The presenters are created once in initView and kept for later calls such as sending the
     * code or saving.
     */
    private PatientDetailsP patientDetailsP;
    private SendCodeP sendCodeP;
    private HisdictP hisdictP;
    /**
     * Filled by HisdictDataSuccess. They stay empty until the dictionary responses arrive, and the
     * nationality and ethnicity pickers will not open while they are empty.
     */
    private List<HisdictBean> countryList = new ArrayList<>();
    private List<HisdictBean> nationList = new ArrayList<>();

    /**
     * Three index-aligned levels for the area picker: options2Items.get(p) holds the cities of
     * province p, and options3Items.get(p).get(c) holds the areas of city c in that province.
     */
    private ArrayList<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    /**
     * Holds the current send-code countdown so that a failure callback or onDestroy can stop it.
     */
    private TimeCountUtil timeCountUtil;
    /**
     * Stays null until patientDetailsOnSuccess runs. It then serves as the single working copy
     * that every edit mutates and that commit submits.
     */
    private PatientDetailBean patientDetailBean;
    private PatientP patientP;

    @Override
    public int getLayoutId() {
        return R.layout.activity_base_info;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle("基础信息");
        initJsonData();
        sendCodeP = new SendCodeP(this, this);
        hisdictP = new HisdictP(this, this);
        hisdictP.hisdict("country");
        hisdictP.hisdict("nation");
        patientDetailsP = new PatientDetailsP(this, this);
        // Uses the id and patientId of the global Constants.patient. The response arrives in
        // patientDetailsOnSuccess, which enables editing.
        patientDetailsP.patientDetails(Constants.patient.getId() + "", Constants.patient.getPatientId());
        patientP = new PatientP(this);
        patientP.setOnUpdateBaseInfoListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 2:    //手机号修改
                if (resultCode == RESULT_OK) {
                    String tel = data.getStringExtra("data");
                    patientDetailBean.setPhone(tel);
                    // Re-masks the new value for display while the bean keeps the full number. For
                    // example, "13812345678" is shown as "138****5678".
                    etPhone.setText(replaceString2Star(patientDetailBean.getPhone(), 3, 4));
                }
                break;
            case 3:    //身份证号修改
                if (resultCode == RESULT_OK) {
                    String id = data.getStringExtra("data");
                    patientDetailBean.setCertificateNumber(id);
                    etCertificateNumber.setText(replaceString2Star(patientDetailBean.getCertificateNumber(), 3, 4));
                }
                break;
            case 5:    //联系人
                if (resultCode == RESULT_OK) {
                    String tel = data.getStringExtra("data");
                    patientDetailBean.setLxr(tel);
                    // The contact name is shown as entered, without masking, unlike the numbers in
                    // the other branches.
                    tvLxr.setText(patientDetailBean.getLxr());
                }
                break;
            case 6:    //联系人身份证
                if (resultCode == RESULT_OK) {
                    String id = data.getStringExtra("data");
                    patientDetailBean.setLxrCard(id);
                    etLxrCard.setText(replaceString2Star(patientDetailBean.getLxrCard(), 3, 4));
                }
                break;
            case 7:    //联系人电话
                if (resultCode == RESULT_OK) {
                    String tel = data.getStringExtra("data");
                    patientDetailBean.setLxrTel(tel);
                    tvLxrTel.setText(replaceString2Star(patientDetailBean.getLxrTel(), 3, 4));
                }
                break;
        }
    }

    @OnClick({2131297852, 2131297853, 2131297851, 2131297824, 2131297855, 2131297785, 2131297617, 2131296434, 2131297879})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.et_phone:    // 手机号
                if (patientDetailBean != null) {
                    startActivityForResult(new Intent(this, EditUserinfoActivity.class).putExtra("action", 2).putExtra("content", patientDetailBean.getPhone()), 2);
                }
                break;
            case R.id.et_certificateNumber:    // 身份证
                if (patientDetailBean != null) {
                    startActivityForResult(new Intent(this, EditUserinfoActivity.class).putExtra("action", 3).putExtra("content", patientDetailBean.getCertificateNumber()), 3);
                }
                break;
            case R.id.view_gender:    // 选择性别
                if (patientDetailBean != null) {
                    seleteSex();
                }
                break;
            case R.id.view_birthday:    // 选择出生日期
                if (patientDetailBean != null) {
                    // TimePickerUtil writes the chosen date into tvBirthday, and the lambda copies
                    // the same value into the bean.
                    TimePickerUtil.getDateData(this, "选择出生日期", tvBirthday, time -> patientDetailBean.setBirthday(time));
                }
                break;
            case R.id.view_area:    // 所在区域
                if (patientDetailBean != null) {
                    showPickerView();
                }
                break;
            case R.id.view_lxr_ll:    //联系人
                if (patientDetailBean != null) {
                    startActivityForResult(new Intent(this, EditUserinfoActivity.class).putExtra("action", 5).putExtra("content", patientDetailBean.getLxr()), 5);
                }
                break;
            case R.id.view_lxr_card_ll:    //联系人身份证号
                if (patientDetailBean != null) {
                    startActivityForResult(new Intent(this, EditUserinfoActivity.class).putExtra("action", 6).putExtra("content", patientDetailBean.getLxrCard()), 6);
                }
                break;
            case R.id.view_lxr_tel_ll:    //联系人电话号
                if (patientDetailBean != null) {
                    startActivityForResult(new Intent(this, EditUserinfoActivity.class).putExtra("action", 7).putExtra("content", patientDetailBean.getLxrTel()), 7);
                }
                break;
            case R.id.view_guoji:    // 选择国籍
                // Nationality and ethnicity also need their dictionary lists to be non-empty,
                // because the picker indexes straight into them.
                if (patientDetailBean != null && countryList != null && countryList.size() > 0) {
                    showHisdictPicker("country", countryList, 0);
                }
                break;
            case R.id.view_minzu:    // 选择民族
                if (patientDetailBean != null && nationList != null && nationList.size() > 0) {
                    showHisdictPicker("nation", nationList, 0);
                }
                break;
            case R.id.tv_send_code:    // 获取验证码
                if (patientDetailBean != null) {
                    sendCode();
                }
                break;
            case R.id.bt_update:    // 申请修改
                if (patientDetailBean != null) {
                    commit();
                }
                break;
        }
    }

    /**
     * Checks that name, phone and ID are not empty, using the on-screen text. The phone and ID
     * fields hold masked values, so only emptiness is checked there, while the request itself
     * sends the full values from the bean.
     */
    private void sendCode() {
        String name = etName.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        String cardID = etCertificateNumber.getText().toString().trim();
        if (name == null || name.equals("")) {
            new ToastView(BaseInfoActivity.this, getString(R.string.input_right_name));
            return;
        }
        if (phone == null || phone.equals("")) {
            new ToastView(BaseInfoActivity.this, getString(R.string.input_right_phone_number));
            return;
        }
        if (cardID == null || cardID.equals("")) {
            new ToastView(BaseInfoActivity.this, getString(R.string.add_patien_input_number_id));
            return;
        }
        // The 60000 ms countdown ticks every 1000 ms on tvSendCode. It starts before the request
        // goes out, and sendCodeFailure stops it again.
        timeCountUtil = new TimeCountUtil(BaseInfoActivity.this, 60000, 1000, tvSendCode);
        timeCountUtil.start();
        sendCodeP.addPatienSendCode(name, patientDetailBean.getPhone(),
                patientDetailBean.getCertificateNumber(), patientDetailBean.getCertificateType());
    }

    @Override
    public void sendCodeSuccess(Object object) {

    }

    @Override
    public void sendCodeFailure() {
        if (timeCountUtil != null) {
            timeCountUtil.onFinish();
            timeCountUtil.cancel();
        }
    }

    //选择性别
    private void seleteSex() {
        // The dialog gets the current sex as a string. The callback code is stored in the bean
        // whatever it is, but only 1, 2 and 3 get a label; any other code leaves the gender text
        // empty.
        SexSelectorDialog.getInstance("" + patientDetailBean.getSex(), new CallBackListener() {
            @Override
            public void CallBack(int code, Object data) {
                String sex = "";
                //1男 2女 3保密
                if (code == 3) {
                    sex = "保密";
                } else if (code == 1) {
                    sex = "男";
                } else if (code == 2) {
                    sex = "女";
                }
                patientDetailBean.setSex(code + "");
                tvGender.setText(sex);
            }
        }).show(getSupportFragmentManager(), "sexSelectorDialog");
    }

    /**
     * 国籍和民族选择
     *
     * @param dictType dict 字典类型查询这个可以得到 country(国家)、nation(民族)
     */
    private void showHisdictPicker(String dictType, List<HisdictBean> list, int type) {
        String title = "";
        switch (dictType) {
            case "country":
                title = "国籍";
                break;
            case "nation":
                title = "民族";
                break;
        }
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                if (dictType.equals("country")) {
                    // Stores both the dictionary code and its display name, because refreshView
                    // shows the names while the codes go with the bean on commit.
                    patientDetailBean.setNationality(countryList.get(options1).getCode());
                    patientDetailBean.setNationalityName(countryList.get(options1).getName());
                    tvGuojia.setText(countryList.get(options1).getName());
                } else if (dictType.equals("nation")) {
                    patientDetailBean.setNation(nationList.get(options1).getCode());
                    patientDetailBean.setNationName(nationList.get(options1).getName());
                    tvMinzu.setText(nationList.get(options1).getName());
                }
            }
        }).setTitleText(title)// 标题
                .setDividerColor(Color.BLACK)// 设置分割线的颜色
                .setTextColorCenter(Color.BLACK)// 设置选中项的颜色
                .setContentTextSize(20).build();
        List<String> datas = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            datas.add(list.get(i).getName());
        }
        pvOptions.setPicker(datas);
        pvOptions.show();
    }

    //选择所在市区
    private void showPickerView() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Joins the three chosen names with two spaces into a single livingArea string.
                // The indices are valid only because the three lists share the same province and
                // city ordering.
                String tx = options1Items.get(options1).getPickerViewText()
                        + "  " +
                        options2Items.get(options1).get(options2)
                        + "  " +
                        options3Items.get(options1).get(options2).get(options3);
                patientDetailBean.setLivingArea(tx);
                tvArea.setText(tx);
            }
        })
                .setTitleText("城市选择")// 标题
                .setDividerColor(Color.BLACK)// 设置分割线的颜色
                .setTextColorCenter(Color.BLACK)// 设置选中项的颜色
                .setContentTextSize(20)
                .build();
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }

    @Override
    public void patientDetailsOnSuccess(PatientDetailBean object) {
        if (object != null) {
            patientDetailBean = object;
            refreshView();
        }
    }

    //刷新界面
    private void refreshView() {
        etName.setText(patientDetailBean.getName());    //名字
        etPhone.setText(replaceString2Star(patientDetailBean.getPhone(), 3, 4));    //手机号
        etCertificateNumber.setText(replaceString2Star(patientDetailBean.getCertificateNumber(), 3, 4));    //身份证号
        // "1" shows 男, "3" from the sex dialog shows 保密, and every other value shows 女.
        tvGender.setText("1".equals(patientDetailBean.getSex()) ? "男" : "3".equals(patientDetailBean.getSex()) ? "保密" : "女");    //性别
        etAge.setText(patientDetailBean.getAge() + "");    //年龄
        tvBirthday.setText(patientDetailBean.getBirthday());    //出生日期
        tvGuojia.setText(patientDetailBean.getNationalityName());    //国籍
        tvMinzu.setText(patientDetailBean.getNationName());    //民族
        tvArea.setText(patientDetailBean.getLivingArea());    //所在区域
        etAddress.setText(patientDetailBean.getAddress());    //具体地址
        etShebaoka.setText(patientDetailBean.getMedicareNumber());    //医保卡号
        etBinganhao.setText(patientDetailBean.getCaseNumber());    //病案号
        // The real-name flag shows "是" only for exactly "Y", and shows "否" for anything else,
        // including null.
        tvShiming.setText("Y".equals(patientDetailBean.getIsRealname()) ? "是" : "否");
        tvLxr.setText(patientDetailBean.getLxr());    //联系人
        tvLxrTel.setText(replaceString2Star(patientDetailBean.getLxrTel(), 3, 4));    //联系人电话
        etLxrCard.setText(replaceString2Star(patientDetailBean.getLxrCard(), 3, 4));    //联系人身份证号
    }

    /**
     * 替换字符串为*号
     */
    public String replaceString2Star(String str, int frontNum, int endNum) {
        if (str == null || str.trim().isEmpty()) {
            return str;
        }
        int strLength = str.length();
        if ((frontNum >= strLength) || frontNum < 0) return str;
        if ((endNum >= strLength) || endNum < 0) return str;
        // For example, a 7-character value with 3 and 4 is returned as is, since 3 + 4 is not
        // below 7.
        if (frontNum + endNum >= strLength) return str;
        int endIndex = strLength - endNum;
        char[] chars = str.toCharArray();
        // For an 18-character ID with 3 and 4, endIndex is 14, so indices 3 to 13 become 11 stars.
        for (int i = frontNum; i < endIndex; i++) {
            chars[i] = '*';
        }
        return new String(chars);
    }

    @Override
    public void patientDetailsOnFaile(String error) {

    }

    @Override
    public void HisdictDataSuccess(String type, ArrayList<HisdictBean> arrayList) {
        if (type.equals("country")) {
            countryList.addAll(arrayList);
            MyLog.e(TAG, "国籍=======" + new Gson().toJson(arrayList));
        } else if (type.equals("nation")) {
            nationList.addAll(arrayList);
            MyLog.e(TAG, "民族=======" + new Gson().toJson(arrayList));
        }
    }

    //json 数据处理转码
    private void initJsonData() {
        String JsonData = new GetJsonDataUtil().getJson(this, "province.json");
        ArrayList<JsonBean> jsonBean = parseData(JsonData);
        // The province level is the parsed list itself. Its getPickerViewText supplies the first
        // column's labels.
        options1Items = jsonBean;
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三级）
            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getCityList().get(c).getName();
                CityList.add(CityName);//添加城市
                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表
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
     * Parses a JSON array and turns each element into a JsonBean with Gson. It returns the list
     * even on failure.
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

    /**
     * 申请修改
     */
    private void commit() {
        patientDetailBean.setName(etName.getText().toString().trim());
        // Integer.parseInt throws NumberFormatException when the age text is empty or not a whole
        // number, and in that case the update is not sent.
        patientDetailBean.setAge(Integer.parseInt(etAge.getText().toString().trim()));
        patientDetailBean.setAddress(etAddress.getText().toString().trim());
        patientDetailBean.setMedicareNumber(etShebaoka.getText().toString().trim());
        patientDetailBean.setCaseNumber(etBinganhao.getText().toString().trim());
        String code = etCode.getText().toString().trim();

        // Sends the whole bean together with the SMS code the user typed. The result arrives in
        // onUpdateBaseInfo.
        patientP.updateBaseInfo(patientDetailBean, code);
    }

    @Override
    public void onUpdateBaseInfo(PatientDetailBean data) {
        IntentUtils.startActivity(BaseInfoActivity.this, UpdateSuccessActivity.class);
    }

    @Override
    protected void onDestroy() {
        if (timeCountUtil != null) {
            timeCountUtil.cancel();
        }
        super.onDestroy();
    }
}

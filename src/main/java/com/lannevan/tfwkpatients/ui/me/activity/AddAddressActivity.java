/*
 * Form for creating or editing an address: name, phone, a province-city-district choice and a
 * default flag. The Intent's "action" extra picks the mode; in edit mode the "data" extra
 * pre-fills every field, and its id is sent with the update. initView also loads province.json
 * into three parallel lists that feed the three-level picker. Submitting validates the fields in
 * order and calls AddAddressP or UpdateAddressP; on success the screen returns RESULT_OK and
 * closes, and on failure it shows the message.
 */
package com.lannevan.tfwkpatients.ui.me.activity;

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
import com.lannevan.tfwkpatients.R;
import com.lannevan.tfwkpatients.base.BaseActivity;
import com.lannevan.tfwkpatients.custom.MySwitchButton;
import com.lannevan.tfwkpatients.presenter.me.AddAddressP;
import com.lannevan.tfwkpatients.presenter.me.UpdateAddressP;
import com.lannevan.tfwkpatients.tools.selectCity.GetJsonDataUtil;
import com.lannevan.tfwkpatients.tools.selectCity.JsonBean;
import com.lannevan.tfwkpatients.ui.me.bean.MyAddressBean;
import com.lannevan.tfwkpatients.utils.Constants;
import com.lannevan.tfwkpatients.view.ToastView;

import java.util.ArrayList;

import org.json.JSONArray;

public class AddAddressActivity extends BaseActivity implements AddAddressP.AddressDataListener, UpdateAddressP.AddressDataListener {

    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.txt_commit)
    TextView txt_commit;
    @BindView(R.id.edt_name)
    EditText edtName;
    @BindView(R.id.edt_phone_number)
    EditText edtPhoneNumber;
    @BindView(R.id.txt_selete_city)
    TextView txtSeleteCity;
    @BindView(R.id.set_switchB)
    MySwitchButton setSwitchB;
    @BindView(R.id.edt_detail_address)
    EditText edtDetailAddress;

    private AddAddressP addAddressP;
    private UpdateAddressP updateAddressP;

    /**
     * Set by the picker, or copied from the stored district in edit mode; postData refuses to
     * submit while it is still empty.
     */
    private String seleteCity = "";//选择的城市
    /**
     * Mirrors the default-address switch; kept current by the listener attached in init.
     */
    private boolean switchB = false;
    private String name;
    private String phoneNumber;
    private String detailAddress;
    /**
     * ADD or UPDATE from the Intent, or -1 when the extra is absent; any value other than ADD
     * takes the edit path.
     */
    private int action;
    public static final int ADD = 1;
    public static final int UPDATE = 2;
    /**
     * The address being edited; stays null unless the Intent carries "data".
     */
    private MyAddressBean data = null;

    @Override
    protected void initView(Bundle savedInstanceState) {
        init();
        initJsonData();

    }

    private void init() {
        action = getIntent().getIntExtra("action", -1);//添加还是修改的判断
        if (getIntent().hasExtra("data")) {
            data = (MyAddressBean) getIntent().getSerializableExtra("data");
        }

        if (action == ADD) {
            txtTitle.setText(R.string.sure_add);
            txt_commit.setText(R.string.sure_add);
            addAddressP = new AddAddressP(this, this);
        } else {
            txtTitle.setText(R.string.sure_edit);
            txt_commit.setText(R.string.sure_edit);
            updateAddressP = new UpdateAddressP(this, this);
            edtName.setText(data.getName());
            edtPhoneNumber.setText(data.getPhone() + "");
            edtDetailAddress.setText(data.getAddress());
            txtSeleteCity.setText(data.getDistrict());
            // "Y" turns the switch on; switchB is seeded from the same field below, so an
            // untouched switch keeps the stored default.
            if (data.getIsDefault().equals("Y")) {
                setSwitchB.setChecked(true);
            } else {
                setSwitchB.setChecked(false);
            }
            // The fields are copied as well as displayed, so seleteCity starts as the stored
            // district and the city check in postData passes without reopening the picker.
            name = data.getName();
            phoneNumber = data.getPhone();
            detailAddress = data.getAddress();
            seleteCity = data.getDistrict();
            switchB = data.getIsDefault().endsWith("Y") ? true : false;
        }

        // switchB was set directly above, so its starting value does not depend on this listener
        // firing for the setChecked calls.
        setSwitchB.setOnCheckedChangeListener(new MySwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(MySwitchButton view, boolean isChecked) {
                switchB = isChecked;
            }
        });
    }

    //提交数据
    private void postData() {
        // Inputs are read again at submit time and trimmed, so an entry of spaces alone counts as
        // empty.
        name = edtName.getText().toString().trim();
        phoneNumber = edtPhoneNumber.getText().toString().trim();
        detailAddress = edtDetailAddress.getText().toString().trim();

        // Checks stop at the first failure, so the user sees one message at a time, in field
        // order.
        if (name == null || name.equals("")) {
            new ToastView(AddAddressActivity.this, getString(R.string.input_right_name));
            return;
        }
        // Only the length is checked: a 10-character entry is rejected, while an 11- or
        // 12-character one passes.
        if (phoneNumber == null || phoneNumber.equals("") || phoneNumber.length() < 11) {
            new ToastView(AddAddressActivity.this, getString(R.string.input_right_phone_number));
            return;
        }
        if (seleteCity.equals("")) {
            new ToastView(AddAddressActivity.this, getString(R.string.selecte_city));
            return;
        }
        if (detailAddress == null || detailAddress.equals("")) {
            new ToastView(AddAddressActivity.this, getString(R.string.please_input_detail_address));
            return;
        }

        // Edit mode sends the stored record's id so the presenter updates that address; both modes
        // pass the token from Constants.
        if (action == ADD) {
            addAddressP.myAddress(detailAddress, seleteCity, switchB, name, phoneNumber, Constants.token);
        } else {
            updateAddressP.updateAddress(data.getId(),detailAddress, seleteCity, switchB, name, phoneNumber, Constants.token);
        }
    }


    /**
     * Builds the picker's three parallel lists: options1Items holds the provinces,
     * options2Items[i] the city names of province i, and options3Items[i][c] the district names of
     * city c in that province, so the picker's selected positions index all three.
     */
    private void initJsonData() {//解析数据
        GetJsonDataUtil getJsonDataUtil = new GetJsonDataUtil();
        String JsonData = getJsonDataUtil.getJson(this, "province.json");//读取 province.json 数据
        ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体

        /**
         * 添加省份数据
         */
        options1Items = jsonBean;

        // Example: a province with 2 cities of 3 and 4 districts adds one list of 2 names to
        // options2Items and one list holding lists of 3 and 4 names to options3Items.
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String cityName = jsonBean.get(i).getCityList().get(c).getName();
                CityList.add(cityName);//添加城市

                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表
                City_AreaList.addAll(jsonBean.get(i).getCityList().get(c).getArea());
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            options2Items.add(CityList);

            /**
             * 添加地区数据
             */
            options3Items.add(Province_AreaList);
        }
    }

    /**
     * Field initializers run when the activity is constructed, before initView, so initJsonData
     * can fill these lists and showPickerView can read them.
     */
    private ArrayList<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    /**
     * Parses the array one element at a time with Gson; any exception is printed and the items
     * parsed so far are returned, so bad or empty input gives a short or empty list and an empty
     * picker.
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

    private void showPickerView() {// 弹出选择器

        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            // The positions index the parallel lists: for example, 2, 0, 1 joins province 2's
            // name, its city 0 and that city's district 1 with two spaces between them, and the
            // result is both shown and kept for submission.
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                seleteCity = options1Items.get(options1).getPickerViewText() + "  " + options2Items.get(options1).get(options2) + "  " + options3Items.get(options1).get(options2).get(options3);
                // The text color changes to color_333333 once a real choice has been made.
                txtSeleteCity.setTextColor(getResources().getColor(R.color.color_333333));
                txtSeleteCity.setText(seleteCity);

            }
        }).setTitleText("城市选择")//标题
                .setDividerColor(Color.BLACK)//分割线颜色
                .setTextColorCenter(Color.BLACK)//当前选择的文本颜色
                .setContentTextSize(20)//文字大小
                .build();

        // The three lists must keep matching indexes, as initJsonData builds them, or the picker's
        // positions would point at the wrong entries.
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }

    @Override
    public void addressDataOnSuccess(String msg) {
        // RESULT_OK tells a caller that started this screen for a result that the address was
        // saved.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void addressDataOnFaile(String str) {
        new ToastView(this, str);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_address;
    }


    /**
     * img_back closes without saving, txt_commit validates and submits, and txt_selete_city opens
     * the picker.
     */
    @OnClick({R.id.img_back, R.id.txt_commit, R.id.txt_selete_city})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.txt_commit:
                postData();
                break;
            case R.id.txt_selete_city:
                showPickerView();
                break;
        }
    }
}

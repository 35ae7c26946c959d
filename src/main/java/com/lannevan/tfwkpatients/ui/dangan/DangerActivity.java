/*
 * Shows and edits a patient's risk data: five single-flag check boxes plus two groups of boxes,
 * cbJiwang* and cbJiazu*, each stored as one semicolon-separated string. initView asks
 * PatientDetailsP for the current patient's details and wires the group boxes so that the "Wu" box
 * in each group and the other boxes in that group exclude each other. When patientDetailsOnSuccess
 * delivers the bean, refreshView copies it into the boxes. onViewClicked reads the boxes back into
 * "1"/"0" flags and two lists and sends them through PatientP. onUpdateRiskInfo then opens
 * UpdateSuccessActivity.
 */
package com.lannevan.tfwkpatients.ui.dangan;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.OnClick;

import com.noober.background.view.BLCheckBox;
import com.noober.background.view.BLTextView;
import com.lannevan.tfwkpatients.R;
import com.lannevan.tfwkpatients.base.BaseActivity;
import com.lannevan.tfwkpatients.enumer.PatientFamilyEnum;
import com.lannevan.tfwkpatients.enumer.PatientPreviousEnum;
import com.lannevan.tfwkpatients.presenter.me.PatientDetailsP;
import com.lannevan.tfwkpatients.presenter.patient.PatientP;
import com.lannevan.tfwkpatients.ui.me.bean.PatientDetailBean;
import com.lannevan.tfwkpatients.utils.Constants;
import com.lannevan.tfwkpatients.utils.IntentUtils;

import java.util.Arrays;
import java.util.List;

public class DangerActivity extends BaseActivity implements PatientDetailsP.PatientDetailsListener, PatientP.OnUpdateRiskInfoListener {

    @BindView(R.id.cb_xiyan)
    BLCheckBox cbXiyan;
    @BindView(R.id.cb_hejiu)
    BLCheckBox cbHejiu;
    @BindView(R.id.cb_gaoxueya)
    BLCheckBox cbGaoxueya;
    @BindView(R.id.cb_xuezhi)
    BLCheckBox cbXuezhi;
    @BindView(R.id.cb_tangniaobing)
    BLCheckBox cbTangniaobing;
    @BindView(R.id.cb_jiwang_wu)
    CheckBox cbJiwangWu;
    @BindView(R.id.cb_jiwang_guanxinbing)
    CheckBox cbJiwangGuanxinbing;
    @BindView(R.id.cb_jiwang_xinlishuaijie)
    CheckBox cbJiwangXinlishuaijie;
    @BindView(R.id.cb_jiwang_naoxueguan)
    CheckBox cbJiwangNaoxueguan;
    @BindView(R.id.cb_jiwang_zhouweixueguan)
    CheckBox cbJiwangZhouweixueguan;
    @BindView(R.id.cb_jiwang_shenzang)
    CheckBox cbJiwangShenzang;
    @BindView(R.id.cb_jiwang_qita)
    CheckBox cbJiwangQita;
    @BindView(R.id.cb_jiazu_wu)
    CheckBox cbJiazuWu;
    @BindView(R.id.cb_jiazu_gaoxueya)
    CheckBox cbJiazuGaoxueya;
    @BindView(R.id.cb_jiazu_tangniaobing)
    CheckBox cbJiazuTangniaobing;
    @BindView(R.id.cb_jiazu_guanxinbing)
    CheckBox cbJiazuGuanxinbing;
    @BindView(R.id.cb_jiazu_naozuzhong)
    CheckBox cbJiazuNaozuzhong;
    @BindView(R.id.cb_jiazu_qita)
    CheckBox cbJiazuQita;
    @BindView(R.id.bt_update)
    BLTextView btUpdate;

    /**
     * Both presenters are created in initView and hold this activity as their listener, so they
     * must exist before any click reaches onViewClicked.
     */
    PatientDetailsP patientDetailsP;
    PatientP patientP;


    /**
     * Stays null until the details request succeeds; onViewClicked uses it both as a readiness
     * check and as the source of the patient id sent back.
     */
    PatientDetailBean patientDetailBean;
    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle("危险因素");
        patientDetailsP = new PatientDetailsP(this,this);
        // The request uses the id and patient id of the global Constants.patient, so that object
        // must already be set when this screen opens.
        patientDetailsP.patientDetails(Constants.patient.getId()+"",Constants.patient.getPatientId());
        patientP = new PatientP(this);
        patientP.setOnUpdateRiskInfoListener(this);

        // Checking cbJiwangWu clears every other cbJiwang box. Each cleared box calls its own
        // listener with b false, which does nothing, so the updates do not loop back.
        cbJiwangWu.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b){
                cbJiwangGuanxinbing.setChecked(false);
                cbJiwangXinlishuaijie.setChecked(false);
                cbJiwangNaoxueguan.setChecked(false);
                cbJiwangZhouweixueguan.setChecked(false);
                cbJiwangShenzang.setChecked(false);
                cbJiwangQita.setChecked(false);
            }
        });
        // Checking any other cbJiwang box unchecks cbJiwangWu. Unchecking a box changes nothing,
        // so the group can end up with no box checked at all.
        cbJiwangGuanxinbing.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b){ cbJiwangWu.setChecked(false); }
        });
        cbJiwangXinlishuaijie.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b){ cbJiwangWu.setChecked(false); }
        });
        cbJiwangNaoxueguan.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b){ cbJiwangWu.setChecked(false); }
        });
        cbJiwangZhouweixueguan.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b){ cbJiwangWu.setChecked(false); }
        });
        cbJiwangShenzang.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b){ cbJiwangWu.setChecked(false); }
        });
        cbJiwangQita.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b){ cbJiwangWu.setChecked(false); }
        });

        // The cbJiazu group follows the same exclusive rule: checking cbJiazuWu clears the rest,
        // and checking any other box clears cbJiazuWu.
        cbJiazuWu.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b){
                cbJiazuGaoxueya.setChecked(false);
                cbJiazuTangniaobing.setChecked(false);
                cbJiazuGuanxinbing.setChecked(false);
                cbJiazuNaozuzhong.setChecked(false);
                cbJiazuQita.setChecked(false);
            }
        });
        cbJiazuGaoxueya.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b){ cbJiazuWu.setChecked(false); }
        });
        cbJiazuTangniaobing.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b){ cbJiazuWu.setChecked(false); }
        });
        cbJiazuGuanxinbing.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b){ cbJiazuWu.setChecked(false); }
        });
        cbJiazuNaozuzhong.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b){ cbJiazuWu.setChecked(false); }
        });
        cbJiazuQita.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b){ cbJiazuWu.setChecked(false); }
        });
    }

    @Override
    public void patientDetailsOnSuccess(PatientDetailBean result) {
        patientDetailBean = result;


        refreshView();
    }

    private void refreshView() {
        // Only the exact string "1" checks a box. "0", a null value or any other text all leave it
        // unchecked.
        cbXiyan.setChecked("1".equals(patientDetailBean.getIsSmoke()));
        cbHejiu.setChecked("1".equals(patientDetailBean.getIsDrink()));
        cbGaoxueya.setChecked("1".equals(patientDetailBean.getIsBlood()));
        cbXuezhi.setChecked("1".equals(patientDetailBean.getIsBloodFat()));
        cbTangniaobing.setChecked("1".equals(patientDetailBean.getIsDiabetes()));

        // When the stored list is null or empty, this group's boxes keep whatever state they
        // already had rather than being cleared.
        String previous = patientDetailBean.getPrevious();
        if (!TextUtils.isEmpty(previous)){
            // Matching is by exact entry after splitting on ";", so an entry with extra spaces or
            // a different spelling from the enum constant's name leaves its box unchecked.
            List<String> p = Arrays.asList(previous.split(";"));
            // The setChecked calls fire the exclusivity listeners. If the stored list holds both
            // the Wu name and, say, the cbJiwangShenzang name, Wu is checked first, then checking
            // cbJiwangShenzang unchecks it, so only cbJiwangShenzang stays checked.
            cbJiwangWu.setChecked(p.contains(PatientPreviousEnum.无.name()));
            cbJiwangGuanxinbing.setChecked(p.contains(PatientPreviousEnum.冠心病.name()));
            cbJiwangXinlishuaijie.setChecked(p.contains(PatientPreviousEnum.心力衰竭.name()));
            cbJiwangNaoxueguan.setChecked(p.contains(PatientPreviousEnum.脑血管病.name()));
            cbJiwangZhouweixueguan.setChecked(p.contains(PatientPreviousEnum.周围血管病.name()));
            cbJiwangShenzang.setChecked(p.contains(PatientPreviousEnum.肾脏疾病.name()));
            cbJiwangQita.setChecked(p.contains(PatientPreviousEnum.其他.name()));
        }

        // Family data is parsed the same way as the previous list, with the same empty-string rule
        // and the same listener side effects.
        String family = patientDetailBean.getFamily();
        if (!TextUtils.isEmpty(family)){
            List<String> p = Arrays.asList(family.split(";"));
            cbJiazuWu.setChecked(p.contains(PatientFamilyEnum.无.name()));
            cbJiazuGaoxueya.setChecked(p.contains(PatientFamilyEnum.高血压.name()));
            cbJiazuTangniaobing.setChecked(p.contains(PatientFamilyEnum.糖尿病.name()));
            cbJiazuGuanxinbing.setChecked(p.contains(PatientFamilyEnum.冠心病.name()));
            cbJiazuNaozuzhong.setChecked(p.contains(PatientFamilyEnum.脑卒中.name()));
            cbJiazuQita.setChecked(p.contains(PatientFamilyEnum.其他.name()));
        }
    }

    /**
     * On failure the bean stays null, so the update button does nothing.
     */
    @Override
    public void patientDetailsOnFaile(String msg) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_danger;
    }

    @OnClick(R.id.bt_update)
    public void onViewClicked() {
        // Clicks before the details load, or after the load fails, are ignored, because the
        // patient id comes from the loaded bean.
        if (patientDetailBean == null) {
            return;
        }
        String patientId = patientDetailBean.getPatientId();
        // Each flag is written back as "1" when checked and "0" otherwise, the same encoding
        // refreshView reads.
        String isSmoke = cbXiyan.isChecked()?"1":"0";
        String isDrink = cbHejiu.isChecked()?"1":"0";
        String isBlood = cbGaoxueya.isChecked()?"1":"0";
        String isBloodFat = cbXuezhi.isChecked()?"1":"0";
        String isDiabetes = cbTangniaobing.isChecked()?"1":"0";

        // Enum names are appended in a fixed order, each followed by ";". For example,
        // cbJiwangGuanxinbing and cbJiwangShenzang checked give "name1;name2;", which the trim
        // below turns into "name1;name2".
        StringBuilder sbp = new StringBuilder();
        if (cbJiwangWu.isChecked()){
            sbp.append(PatientPreviousEnum.无.name());
            sbp.append(";");
        }
        if (cbJiwangGuanxinbing.isChecked()){
            sbp.append(PatientPreviousEnum.冠心病.name());
            sbp.append(";");
        }
        if (cbJiwangXinlishuaijie.isChecked()){
            sbp.append(PatientPreviousEnum.心力衰竭.name());
            sbp.append(";");
        }
        if (cbJiwangNaoxueguan.isChecked()){
            sbp.append(PatientPreviousEnum.脑血管病.name());
            sbp.append(";");
        }
        if (cbJiwangZhouweixueguan.isChecked()){
            sbp.append(PatientPreviousEnum.周围血管病.name());
            sbp.append(";");
        }
        if (cbJiwangShenzang.isChecked()){
            sbp.append(PatientPreviousEnum.肾脏疾病.name());
            sbp.append(";");
        }
        // The last entry gets no separator, so when cbJiwangQita is checked the string already
        // ends without ";".
        if (cbJiwangQita.isChecked()){
            sbp.append(PatientPreviousEnum.其他.name());
        }
        String previous = sbp.toString();
        // Removes the one trailing separator. With no box checked the string stays empty, and that
        // empty list is what gets sent.
        if (!TextUtils.isEmpty(previous) && previous.endsWith(";")){
            previous = previous.substring(0,previous.length()-1);
        }

        StringBuilder sbf = new StringBuilder();
        if (cbJiazuWu.isChecked()){
            sbf.append(PatientFamilyEnum.无.name());
            sbf.append(";");
        }
        if (cbJiazuGaoxueya.isChecked()){
            sbf.append(PatientFamilyEnum.高血压.name());
            sbf.append(";");
        }
        if (cbJiazuTangniaobing.isChecked()){
            sbf.append(PatientFamilyEnum.糖尿病.name());
            sbf.append(";");
        }
        if (cbJiazuGuanxinbing.isChecked()){
            sbf.append(PatientFamilyEnum.冠心病.name());
            sbf.append(";");
        }
        if (cbJiazuNaozuzhong.isChecked()){
            sbf.append(PatientFamilyEnum.脑卒中.name());
            sbf.append(";");
        }
        if (cbJiazuQita.isChecked()){
            sbf.append(PatientFamilyEnum.其他.name());
        }
        String family = sbf.toString();
        // Same trim as the previous list. For example, cbJiazuWu alone gives "name;" and is sent
        // as "name".
        if (!TextUtils.isEmpty(family) && family.endsWith(";")){
            family = family.substring(0,family.length()-1);
        }
        // All eight values go in one call, and the result comes back through onUpdateRiskInfo.
        patientP.updateRiskInfo(patientId,isSmoke,isDrink,isBlood,isBloodFat,isDiabetes,previous,family);
    }

    @Override
    public void onUpdateRiskInfo(PatientDetailBean result) {
        // The returned bean is not used here. A successful update only moves the user on to the
        // confirmation screen.
        IntentUtils.startActivity(this, UpdateSuccessActivity.class);
    }
}

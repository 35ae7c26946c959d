/*
 * Lists patients loaded by MyPatientListP in a pull-to-refresh RecyclerView and lets the user pick
 * one, make one the default, view its record, delete it or add a new one. The int extra "target",
 * read once in initView, sets the title and decides what a row tap and the commit button do with
 * the chosen row: return it as an activity result, store it in Constants.patient and post a
 * PatientDeleteEvent, or open CommitFuZhenActivity. Every onResume starts a refresh, which asks
 * the presenter for the list after a one-second delay. PatientDataOnSuccess then fills the
 * adapter, preselects the default patient and shows its QR code. The adapter callbacks and the
 * presenter callbacks share listData, choosePatientBean and deleteIndex.
 */
package com.lannevan.tfwkpatients.ui.me.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.lannevan.tfwkpatients.R;
import com.lannevan.tfwkpatients.base.BaseActivity;
import com.lannevan.tfwkpatients.base.BaseApplication;
import com.lannevan.tfwkpatients.event.PatientDeleteEvent;
import com.lannevan.tfwkpatients.presenter.me.BindPatienP;
import com.lannevan.tfwkpatients.presenter.me.MyPatientListP;
import com.lannevan.tfwkpatients.presenter.me.PatientDetailsP;
import com.lannevan.tfwkpatients.ui.fzxz.CommitFuZhenActivity;
import com.lannevan.tfwkpatients.ui.me.adapter.MyPatientAdapter;
import com.lannevan.tfwkpatients.ui.me.bean.MyPatientBean;
import com.lannevan.tfwkpatients.ui.me.bean.PatientDetailBean;
import com.lannevan.tfwkpatients.utils.Constants;
import com.lannevan.tfwkpatients.utils.UIUtils;
import com.lannevan.tfwkpatients.utils.qrcode.FileUtils;
import com.lannevan.tfwkpatients.utils.qrcode.QRCodeTool;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 我的就诊人
 * 选择就诊人
 */
public class MyPatientActivity extends BaseActivity implements MyPatientListP.PatientListDataListener, MyPatientAdapter.OnChangeDefaultPatientListener,
        PatientDetailsP.OnSetDefaultPatientListener, PatientDetailsP.PatientDetailsListener, BindPatienP.DeletePatientListener,
        BindPatienP.BindPatienDataListener {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.txt_commit)
    TextView txtCommit;
    @BindView(R.id.my_patient_recyclerview)
    RecyclerView recyclerview;
    private MyPatientAdapter adapter;
    private MyPatientListP myPatientListP;
    /**
     * Holds the rows from the last presenter result; PatientDataOnSuccess replaces this reference
     * with the result list instead of copying rows into it.
     */
    private List<MyPatientBean> listData;
    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.txt_right)
    TextView txtRight;
    @BindView(R.id.ptrClassicFrameLayout)
    PtrClassicFrameLayout mPtrFrame;
    /**
     * page is 1 after a pull-down refresh and grows on load more; myPatientList takes no page, so
     * page only decides whether a result replaces the rows or is added to them.
     */
    private int page = 1;
    private int size = 10;
    @BindView(R.id.txt_tips)
    TextView txt_tips;
    @BindView(R.id.qr_code)
    ImageView qrCode;
    @BindView(R.id.qr_ll)
    LinearLayoutCompat qrLL;
    @BindView(R.id.qr_tv)
    TextView qrTv;


    private PatientDetailsP patientDetailsP;
    /**
     * Adapter position of the row whose delete was confirmed; it is stored before the delete
     * request so that onDeleteSuccess knows which row to remove.
     */
    private int deleteIndex;
    private BindPatienP mBindPatienP;

    /**
     * forward always starts this screen with this request code, whatever target it passes.
     */
    public static final int requestcode_fuzhenkaiyao = 606;
    /**
     * Values of the "target" extra; init, the row click handler and the commit button each switch
     * on them.
     */
    public static final int target_xuanzejiuzhenren = 0;
    public static final int target_qiehuanjiuzhenren = 1;
    public static final int target_fuzhenkaiyao = 2;
    public static final int target_guanli = 3;

    /**
     * Starts this screen for a result and puts target into the extras under "target", where
     * initView reads it back.
     */
    public static void forward(Activity from, int target) {
        Bundle bundle = new Bundle();
        bundle.putInt("target", target);
        Intent intent = new Intent(from, MyPatientActivity.class);
        intent.putExtras(bundle);
        from.startActivityForResult(intent,requestcode_fuzhenkaiyao);
    }

    /**
     * Stays at target_xuanzejiuzhenren when the intent has no extras or no "target" key.
     */
    int target = target_xuanzejiuzhenren;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_patient;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        if (getIntent() != null) {
            if (getIntent().getExtras() != null) {
                Bundle extras = getIntent().getExtras();
                target = extras.getInt("target", target_xuanzejiuzhenren);
            }
        }

        // init has to come first because it creates myPatientListP, which the refresh handler set
        // up in initReFresh calls later.
        init();
        initItem();
        initReFresh();
        // Each presenter takes this activity as its listener; the default-patient and delete
        // listeners are set with separate calls.
        patientDetailsP = new PatientDetailsP(this, this);
        patientDetailsP.setOnSetDefaultPatientListener(this);
        mBindPatienP = new BindPatienP(this, this);
        mBindPatienP.setDeletePatientListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, the first start included, so the list is fetched again after
        // returning from the add, detail or follow-up screens.
        mPtrFrame.autoRefresh();
    }

    private void init() {
        // All four known targets show the commit button; an unknown value only sets the title and
        // leaves the button as the layout defines it.
        switch (target) {
            case target_xuanzejiuzhenren:
                setTitle("选择就诊人");
                txtCommit.setVisibility(View.VISIBLE);
                break;
            case target_qiehuanjiuzhenren:
                setTitle("选择就诊人");
                txtCommit.setVisibility(View.VISIBLE);
                break;
            case target_fuzhenkaiyao:
                setTitle("选择就诊人");
                txtCommit.setVisibility(View.VISIBLE);
                break;
            case target_guanli:
                setTitle("我的就诊人");
                txtCommit.setVisibility(View.VISIBLE);
                break;
            default:
                setTitle("我的就诊人");
                break;
        }

        setRight("添加", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the add screen with request code 101; the refresh in onResume picks up the
                // new patient on return.
                startActivityForResult(new Intent(MyPatientActivity.this, AddPatienActivity.class), 101);
            }
        });
        myPatientListP = new MyPatientListP(this, MyPatientActivity.this);
    }

    /**
     * Starts as an empty bean; it is replaced by the row chosen through the select listener or by
     * the default row found on page 1.
     */
    private MyPatientBean choosePatientBean = new MyPatientBean();

    private void initItem() {
        listData = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        adapter = new MyPatientAdapter(listData, this);
        recyclerview.setLayoutManager(manager);
        recyclerview.setAdapter(adapter);
        // Only taps on these two child views reach the child click listener below.
        adapter.addChildClickViewIds(R.id.txt_to_card);
        adapter.addChildClickViewIds(R.id.txt_delete);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the row from the adapter's own data, not from listData.
                MyPatientBean bean = (MyPatientBean) adapter.getData().get(position);
                if (view.getId() == R.id.txt_to_card) { // 查看档案
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("patient", bean);
                    PatientDetailActivity.forward(MyPatientActivity.this, bundle);
                } else if (view.getId() == R.id.txt_delete) { // 删除
                    new AlertDialog.Builder(MyPatientActivity.this)
                            .setTitle("删除就诊人")
                            .setMessage("确定删除就诊人：" + bean.getName() + " ?")
                            .setPositiveButton("确定", (dialogInterface, i) -> {
                                dialogInterface.dismiss();
                                // The position is recorded only on confirm, just before the
                                // request, so a cancelled dialog leaves deleteIndex unchanged.
                                deleteIndex = position;
                                mBindPatienP.deletePatient(bean.getId());
                            })
                            .setNegativeButton("取消", (dialogInterface, i) -> dialogInterface.dismiss())
                            .create()
                            .show();
                }
            }
        });
        // A plain row tap acts at once only for target_qiehuanjiuzhenren and target_fuzhenkaiyao;
        // the other targets use selection and the commit button.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            MyPatientBean bean = listData.get(position);
            switch (target) {
                case target_xuanzejiuzhenren:
                    break;
                case target_qiehuanjiuzhenren:
                    Constants.patient = bean;
                    finish();
                    break;
                case target_fuzhenkaiyao:
                    // A row whose patient id is null or empty cannot continue; the user gets a
                    // toast instead.
                    if (TextUtils.isEmpty(bean.getPatientId())) {
                        UIUtils.toastShortMessage("请先绑定病案号");
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("patient", bean);
                        CommitFuZhenActivity.forward(MyPatientActivity.this, bundle);
                    }
                    break;
                case target_guanli:
                    break;
                default:
                    break;
            }
        });

        adapter.setOnChangeSelectListener(new MyPatientAdapter.OnChangeSelectListener() {
            @Override
            public void OnChangeSelect(int position, boolean isSelect) {
                // Deselect events are ignored. On select, every row is cleared first and only the
                // tapped one is then marked, so at most one row is chosen: choosing row 2 after
                // row 0 leaves only row 2 marked.
                if (isSelect) {
                    for (MyPatientBean bean : listData) {
                        bean.setChoose(false);
                    }
                    listData.get(position).setChoose(true);
                    adapter.notifyDataSetChanged();
                    choosePatientBean = listData.get(position);
                    //刷新二维码
                    if (choosePatientBean.getCaseNumber() != null &&
                            !choosePatientBean.getCaseNumber().equals("")) {
                        // A non-empty case number shows the QR block with that number; a null or
                        // empty one hides it.
                        qrLL.setVisibility(View.VISIBLE);
                        qrTv.setText("病案号：" + choosePatientBean.getCaseNumber());
                        //创建图片
                        String path = FileUtils.createScanCodeImg(BaseApplication.getContext(),
                                choosePatientBean.getCaseNumber());
                        // The QR image is generated only when no file exists at the path, so later
                        // selections of the same case number reuse it; Glide then loads the path
                        // and shows default_error if loading fails.
                        if (!QRCodeTool.fileIsExists(path)) {
                            QRCodeTool.createQRImage2(choosePatientBean.getCaseNumber(), 100, 100, null);
                        }
                        Glide.with(MyPatientActivity.this).load(path).apply(new RequestOptions().error(R.drawable
                                .default_error)).into(qrCode);
                    } else {
                        qrLL.setVisibility(View.GONE);
                    }
                }
            }
        });

        txtCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acts only on the first chosen row and then stops; with no chosen row a tap does
                // nothing.
                for (int i = 0; i < listData.size(); i++) {
                    if (listData.get(i).isChoose()) {
                        MyPatientBean bean = listData.get(i);
                        if (target == target_xuanzejiuzhenren) {
                            Intent intent = new Intent();
                            intent.putExtra("patient", bean);
                            setResult(RESULT_OK, intent);
                            finish();
                        } else if (target == target_guanli) {

                        } else if (target == target_qiehuanjiuzhenren) {
                            // Unlike a plain row tap for this target, the commit also posts a
                            // PatientDeleteEvent with the bean and 1 before closing.
                            Constants.patient = bean;
                            EventBus.getDefault().post(new PatientDeleteEvent(bean, 1));
                            finish();
                        } else if (target == target_fuzhenkaiyao) {
                            if (TextUtils.isEmpty(bean.getPatientId())) {
                                UIUtils.toastShortMessage("请先绑定病案号");
                            } else {
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("patient", bean);
                                CommitFuZhenActivity.forward(MyPatientActivity.this, bundle);
                            }
                        }
                        break;
                    }
                }
            }
        });

    }

    /**
     * 刷新
     */
    private void initReFresh() {
        // Horizontal drags do not start a pull.
        mPtrFrame.disableWhenHorizontalMove(true);
        mPtrFrame.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // The request is posted one second after the header appears, and page is reset to
                // 1 so that the result replaces the rows.
                mPtrFrame.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        myPatientListP.myPatientList();
                    }
                }, 1000);
            }

            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                mPtrFrame.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page++;
                        myPatientListP.myPatientList();
                    }
                }, 1000);
            }

            @Override
            public boolean checkCanDoLoadMore(PtrFrameLayout frame, View content, View
                    footer) {
                return false;
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Allows a pull when the first attached child is adapter position 0 with its top
                // at 0, that is, the list sits at its start, or when the library's own check says
                // the content can be pulled down.
                if (content instanceof RecyclerView) {
                    RecyclerView recyclerView = (RecyclerView) content;
                    return (recyclerView.getChildAt(0) != null
                            && recyclerView.getChildAdapterPosition(recyclerView.getChildAt(0)) == 0
                            && recyclerView.getChildAt(0).getTop() == 0) ||
                            PtrDefaultHandler.checkContentCanBePulledDown(frame, recyclerView, header);
                }

                return super.checkCanDoRefresh(frame, recyclerview, header);
            }
        });
    }

    @Override
    public void patientDetailsOnSuccess(PatientDetailBean result) {

    }

    @Override
    public void patientDetailsOnFaile(String msg) {

    }

    @Override
    public void bindOnSuccess(String result) {

    }

    @Override
    public void bindOnFaile(String msg) {

    }

    @Override
    public void PatientDataOnSuccess(List<MyPatientBean> result) {
        // A null result leaves the rows as they were; only the refresh header is ended below.
        if (result != null) {
            listData = result;
            // An empty page-1 result clears the rows with a fresh empty list and shows the no-data
            // tip; an empty later page only sets the tip.
            if (result.size() == 0) {
                txt_tips.setText(R.string.not_data);
                if (page == 1) {
                    adapter.setNewInstance(new ArrayList<>());
                }
            } else {
                txt_tips.setText("");
                if (page > 1) {
                    adapter.addData(listData);
                } else if (page == 1) {
                    // On page 1 only, the first row whose isDefault equals "Y" is marked, becomes
                    // choosePatientBean and drives the QR block, and later rows are not checked:
                    // with rows A, B(Y), C, only B is chosen. With no default row the QR block
                    // keeps its previous visibility.
                    for (MyPatientBean bean : listData) {
                        if (TextUtils.equals("Y", bean.getIsDefault())) {
                            bean.setChoose(true);
                            choosePatientBean = bean;

                            //刷新二维码
                            if (choosePatientBean.getCaseNumber() != null &&
                                    !choosePatientBean.getCaseNumber().equals("")) {
                                qrLL.setVisibility(View.VISIBLE);
                                qrTv.setText("病案号：" + choosePatientBean.getCaseNumber());
                                //创建图片
                                String path = FileUtils.createScanCodeImg(BaseApplication.getContext(),
                                        choosePatientBean.getCaseNumber());
                                if (!QRCodeTool.fileIsExists(path)) {
                                    QRCodeTool.createQRImage2(choosePatientBean.getCaseNumber(), 100, 100, null);
                                }
                                Glide.with(this).load(path).apply(new RequestOptions().error
                                        (R.drawable.default_error)).into(qrCode);
                            } else {
                                qrLL.setVisibility(View.GONE);
                            }
                            break;
                        }
                    }
                }
                // Hands listData, with any choose flag set above, to the adapter for every
                // non-empty result.
                adapter.setNewInstance(listData);
            }
        }
        // The refresh header is ended here, and also in PatientDataOnFaile.
        if (mPtrFrame != null && mPtrFrame.isRefreshing()) {
            mPtrFrame.refreshComplete();
        }
    }

    @Override
    public void PatientDataOnFaile(String msg) {
        // Shows the failure message in the tip and leaves the rows and page unchanged.
        txt_tips.setText(msg);
        if (mPtrFrame != null && mPtrFrame.isRefreshing()) {
            mPtrFrame.refreshComplete();
        }
    }

    @Override
    public void OnChangeDefaultPatient(MyPatientBean bean) {
        // Sends the patient id as a string together with "Y"; success comes back through
        // setDefaultPatientSuccess.
        patientDetailsP.setDefaultPatient(bean.getId() + "", "Y");
    }

    @Override
    public void setDefaultPatientSuccess() {
        UIUtils.toastShortMessage("设置成功");
        // Reloads so that the page-1 handling marks the new default row and redraws its QR code.
        mPtrFrame.autoRefresh();
    }

    @Override
    public void onDeleteSuccess(String result) {
        Toast.makeText(mContext, "删除成功", Toast.LENGTH_SHORT).show();
        // The event reads the item before it is removed; with the two lines swapped it would read
        // whatever row then sits at deleteIndex.
        EventBus.getDefault().post(new PatientDeleteEvent(adapter.getItem(deleteIndex)));
        adapter.remove(deleteIndex);
    }

    @Override
    public void onDeleteFailure(String error) {
        // Shows the error and leaves the rows and deleteIndex as they are.
        Toast.makeText(mContext, error, Toast.LENGTH_SHORT).show();
    }
}

/*
 * Shows a non-cancelable dialog whose body text turns every occurrence of the two bracketed
 * agreement titles into a clickable, recolored link, and each link opens a web page for its
 * document. A listener hears which of the two buttons was pressed, after the dialog has been
 * dismissed. The listener comes from newInstance or, in onAttach, from the host context. Views are
 * bound in onCreateView, the spans are built in init once the activity exists, and onStart fixes
 * the window width at 270dp.
 */
package com.lannevan.tfwkpatients.ui;

import android.app.DialogFragment;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lannevan.tfwkpatients.R;
import com.lannevan.tfwkpatients.ui.activity.WebviewActivity;

import java.lang.ref.WeakReference;

/**
 * 服务协议与隐私政策对话框
 */
public class PrivacyPolicyDialogFragment extends DialogFragment implements View.OnClickListener {
    /**
     * Preference key that the startup screen reads and writes. It defaults to true there, and
     * storing false records that the dialog was already accepted.
     */
    public static String AGREE_PRIVACY_POLICY_DIALOG_KEY = "agree_privacy_policy_dialog_key";
    /**
     * Cleared in onDetach, so button presses after detaching reach no listener.
     */
    private PrivacyPolicyDialogListener mListener;

    Unbinder unbinder;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_disagree)
    TextView tvDisagree;
    @BindView(R.id.tv_agree)
    TextView tvAgree;

    /**
     * Exact substrings searched for in the content text. Only matches of these, brackets included,
     * become links.
     */
    private String serviceAgreementTitle = "《服务协议》";
    private String privacyPolicyTitle = "《隐私政策》";

    public static PrivacyPolicyDialogFragment newInstance() {
        PrivacyPolicyDialogFragment fragment = new PrivacyPolicyDialogFragment();
        fragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.custom_dialog);
        // Not cancelable, so back presses and outside touches leave the dialog up, and only the
        // two buttons close it.
        fragment.setCancelable(false);
        return fragment;
    }
    public static PrivacyPolicyDialogFragment newInstance(PrivacyPolicyDialogListener listener) {
        PrivacyPolicyDialogFragment fragment = new PrivacyPolicyDialogFragment();
        fragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.custom_dialog);
        fragment.setCancelable(false);
        // Stored directly here, but onAttach replaces it when the host context itself implements
        // the listener.
        fragment.mListener = listener;
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_privacy_policy_dialog, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs here rather than in onCreateView because init needs getView() and getActivity() to
        // be non-null.
        init();
    }

    private void init() {
        tvTitle = getView().findViewById(R.id.tv_title);
        tvContent = getView().findViewById(R.id.tv_content);
        tvDisagree = getView().findViewById(R.id.tv_disagree);
        tvAgree = getView().findViewById(R.id.tv_agree);
        tvAgree.setOnClickListener(this);
        tvDisagree.setOnClickListener(this);

        // The spans are laid over the layout's own text, so a title becomes a link only if it
        // appears verbatim in that text.
        String content = tvContent.getText().toString();
        SpannableStringBuilder builder = new SpannableStringBuilder(content);
        //正在字符串中查找第一个匹配项
        int indexServiceAgreementTitle = content.indexOf(serviceAgreementTitle,0);
        // Each search resumes just past the previous match, so every non-overlapping occurrence
        // gets its own span. For example, a six-character title found at 3 and at 10 yields spans
        // [3,9) and [10,16). If there is no match, the text stays plain.
        while (indexServiceAgreementTitle >= 0){
            int length = serviceAgreementTitle.length();
            GotoServiceAgreementSpan protocolSpan = new GotoServiceAgreementSpan(getActivity());
            builder.setSpan(protocolSpan, indexServiceAgreementTitle, indexServiceAgreementTitle + length, 0);

            indexServiceAgreementTitle = content.indexOf(serviceAgreementTitle,indexServiceAgreementTitle + length);
        }

        int indexPrivacyPolicyTitle = content.indexOf(privacyPolicyTitle,0);
        while (indexPrivacyPolicyTitle >= 0){
            int length = privacyPolicyTitle.length();
            GotoPrivacyPolicySpan protocolSpan = new GotoPrivacyPolicySpan(getActivity());
            builder.setSpan(protocolSpan, indexPrivacyPolicyTitle, indexPrivacyPolicyTitle + length, 0);

            indexPrivacyPolicyTitle = content.indexOf(privacyPolicyTitle,indexPrivacyPolicyTitle + length);
        }

        tvContent.setText(builder);
        // Without LinkMovementMethod, taps on the TextView would not reach ClickableSpan.onClick.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that implements the interface, such as the startup activity, takes precedence
        // over a listener passed to newInstance.
        if (context instanceof PrivacyPolicyDialogListener) {
            mListener = (PrivacyPolicyDialogListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    public interface PrivacyPolicyDialogListener {
        void onAgreePrivacyPolicy();
        void onDisagreePrivacyPolicy();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Set in onStart because the dialog window exists by then. The width is in pixels from
        // dip2px, and the height follows the content.
        getDialog().getWindow().setLayout(dip2px(270), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public int dip2px(float dpValue) {
        // Rounds to the nearest pixel by adding 0.5 before truncating. At density 3.0, 270dp gives
        // 810.5, which becomes 810; at density 1.5 it gives 405. Uses the system density, not the
        // activity's resources.
        float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView, so the bound views must not be
        // used after this.
        unbinder.unbind();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_disagree:
                // Dismisses with state loss allowed, so the call does not throw if the host has
                // already saved its state. The listener then runs after the dialog is gone.
                dismissAllowingStateLoss();
                if (mListener != null){
                    mListener.onDisagreePrivacyPolicy();
                }
                break;
            case R.id.tv_agree:
                dismissAllowingStateLoss();
                if (mListener != null){
                    mListener.onAgreePrivacyPolicy();
                }
                break;

        }
    }

    /**
     * Holds the activity only weakly, so a span kept by the TextView does not keep the activity
     * alive. If the activity has been collected, a click does nothing.
     */
    static class GotoServiceAgreementSpan extends ClickableSpan {
        private WeakReference<Context> wrContext;
        public GotoServiceAgreementSpan(Context context){
            wrContext = new WeakReference<>(context);
        }
        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(Color.parseColor("#1791FB"));
            ds.setUnderlineText(false);
        }
        @Override
        public void onClick(View widget) {
            Context context = wrContext.get();
            if (context == null) {
                return;
            }
            WebviewActivity.forward(context,"医院APP服务协议","https://hospital.example/api/h5/toAgree?type=1");
        }
    }

    /**
     * Same as the service agreement span, but opens the privacy policy page.
     */
    static class GotoPrivacyPolicySpan extends ClickableSpan {
        private WeakReference<Context> wrContext;
        public GotoPrivacyPolicySpan(Context context){
            wrContext = new WeakReference<>(context);
        }
        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(Color.parseColor("#1791FB"));
            ds.setUnderlineText(false);
        }
        @Override
        public void onClick(View widget) {
            Context context = wrContext.get();
            if (context == null) {
                return;
            }
            WebviewActivity.forward(context,"医院APP隐私政策","https://hospital.example/api/h5/toAgree?type=3");
        }
    }
}

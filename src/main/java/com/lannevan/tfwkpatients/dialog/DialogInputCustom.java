/*
 * Centered XPopup dialog with a title, a single input field and a save button. The constructor
 * stores the texts; onCreate binds the views and applies only the texts that are not empty, so the
 * layout defaults stay otherwise. Save passes the trimmed, non-empty input to SaveListener and
 * then dismisses. setSaveListener must be called before save is tapped, because the listener is
 * called without a null check.
 */
package com.lannevan.tfwkpatients.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.CenterPopupView;
import com.lannevan.tfwkpatients.R;

public class DialogInputCustom extends CenterPopupView {


    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_save)
    TextView mTvSave;
    @BindView(R.id.et_input)
    EditText mEtInput;
    Context context;
    String title, hint, btnText;
    SaveListener mSaveListener;

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_input_custom;
    }

    // 你可以在onCreate()方法中拿到inflate后的contentView，做一些操作，比如ButterKnife绑定啥的
    @Override
    protected void onCreate() {
        super.onCreate();
        // Binding must come before the setters below; the @BindView fields are null until then.
        ButterKnife.bind(this);
        if (!TextUtils.isEmpty(title)) mTvTitle.setText(title);
        if (!TextUtils.isEmpty(btnText)) mTvSave.setText(btnText);
        if (!TextUtils.isEmpty(hint)) mEtInput.setHint(hint);
    }

    public DialogInputCustom(@NonNull Context context, String title, String hint, String btnText) {
        super(context);
        this.context = context;
        this.title = title;
        this.hint = hint;
        this.btnText = btnText;
    }

    @OnClick({R.id.tv_save, R.id.iv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_save:
                // Input is trimmed, so "   " counts as empty: a toast is shown and the dialog
                // stays open.
                String input = mEtInput.getText().toString().trim();
                if (TextUtils.isEmpty(input)) {
                    Toast.makeText(context, "填写内容不能为空", Toast.LENGTH_SHORT).show();
                } else {
                    mSaveListener.save(input);
                    // The listener runs before dismiss, so it still sees the dialog as open.
                    dismiss();
                }
                break;
            case R.id.iv_close:
                dismiss();
                break;
        }
    }

    @Override
    protected int getMaxWidth() {
        return super.getMaxWidth();
    }

    @Override
    protected int getMaxHeight() {
        return super.getMaxHeight();
    }

    @Override
    protected PopupAnimator getPopupAnimator() {
        return super.getPopupAnimator();
    }

    @Override
    protected int getPopupHeight() {
        return 0;
    }

    @Override
    protected int getPopupWidth() {
        return 0;
    }

    public void setSaveListener(SaveListener saveListener) {
        mSaveListener = saveListener;
    }

    /**
     * Receives the trimmed text, never an empty string.
     */
    public interface SaveListener {
        void save(String input);
    }
}

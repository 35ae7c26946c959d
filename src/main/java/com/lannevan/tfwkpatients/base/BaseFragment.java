package com.lannevan.tfwkpatients.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.lannevan.tfwkpatients.R;

import butterknife.ButterKnife;

/**
 * Base of the app's fragments: inflates getLayoutResource(), binds views and calls initView each
 * time the view is created.
 */
public abstract class BaseFragment extends Fragment {

    protected Context mContext;

    protected abstract int getLayoutResource();

    protected abstract void initView(Bundle savedInstanceState);

    /**
     * Creates a cls fragment through its no-arg constructor, with args as its arguments.
     */
    public static BaseFragment newInstance(Class<? extends BaseFragment> cls, Bundle args) {
        BaseFragment fragment;
        try {
            fragment = cls.newInstance();
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } catch (java.lang.InstantiationException e) {
            throw new RuntimeException(e);
        }
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutResource(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(savedInstanceState);
    }

    /**
     * Puts the text into txt_title of this fragment's view.
     */
    public void setTitle(String title) {
        View root = getView();
        TextView txtTitle = root == null ? null : (TextView) root.findViewById(R.id.txt_title);
        if (txtTitle != null) {
            txtTitle.setText(title);
        }
    }

    /**
     * Shows or hides img_back of this fragment's view.
     */
    public void showBackImg(boolean show) {
        View root = getView();
        View back = root == null ? null : root.findViewById(R.id.img_back);
        if (back != null) {
            back.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }
}

/*
 * Shows an HTML string, passed in at creation, inside a WebView.
 */
package com.lannevan.tfwkpatients.ui.hs;

import android.os.Bundle;
import android.webkit.WebView;

import butterknife.BindView;

import com.lannevan.tfwkpatients.R;
import com.lannevan.tfwkpatients.base.BaseFragment;

public class ServiceXYFragment extends BaseFragment {

    /**
     * The "url" argument holds the page markup itself, not an address.
     */
    public static ServiceXYFragment newInstance(String content) {

        Bundle bundle = new Bundle();
        bundle.putString("url", content);
        ServiceXYFragment fragment = new ServiceXYFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
    @BindView(R.id.webview)
    WebView webView;
    @Override
    protected void initView(Bundle savedInstanceState) {
        // Requires creation through newInstance, because without arguments getArguments() returns
        // null and this line throws.
        String url=getArguments().getString("url");
        // A null base URL with the "text/html" type renders the string directly as UTF-8 HTML,
        // without fetching anything.
        webView.loadDataWithBaseURL(null,url,"text/html","UTF-8",null);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_service_xy_webview;
    }
}

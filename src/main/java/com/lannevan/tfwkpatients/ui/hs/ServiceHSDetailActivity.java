/*
 * Shows the detail page of one service project: its name, price, sales, banner, HTML details and
 * evaluations. The user picks one value per specification attribute and chooses whether a
 * consumable package is needed, and a ServiceRequestBean is built on submit. initView reads the
 * intent extras and asks OrderHSP for project info and evaluations. onServiceInfoSuccess stores
 * the result and calls initData, which fills the views and builds the selection adapters. Clicks
 * then change selectIndex, curIndex2, skuStr and skuInfo and rewrite the price in tv3, while
 * chosen consumables arrive from the intent or from a ServiceEvent. Submit either opens
 * ServiceYYActivity at once or first requests an agreement list and opens it in
 * onServiceListSuccess.
 */
package com.lannevan.tfwkpatients.ui.hs;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.lannevan.tfwkpatients.R;
import com.lannevan.tfwkpatients.base.BaseActivity;
import com.lannevan.tfwkpatients.bean.AttrResultInfo;
import com.lannevan.tfwkpatients.bean.BannerBean;
import com.lannevan.tfwkpatients.bean.ServiceHSBean;
import com.lannevan.tfwkpatients.bean.ServiceInfoHSBean;
import com.lannevan.tfwkpatients.bean.ServiceRequestBean;
import com.lannevan.tfwkpatients.bean.ServiceTypeInfo;
import com.lannevan.tfwkpatients.event.ServiceEvent;
import com.lannevan.tfwkpatients.presenter.home.OnBannerListener;
import com.lannevan.tfwkpatients.presenter.hs.OrderHSP;
import com.lannevan.tfwkpatients.ui.me.bean.OrderBean;
import com.lannevan.tfwkpatients.utils.ImageLoaderUtil;
import com.lannevan.tfwkpatients.utils.IntentUtils;
import com.lannevan.tfwkpatients.utils.Utils;
import com.lannevan.tfwkpatients.view.StarBarUtil;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Receives OrderHSP results through the listener methods below. onGetBanner and onServicePay have
 * empty bodies.
 */
public class ServiceHSDetailActivity extends BaseActivity implements OnBannerListener, OrderHSP.OnCodeLoginListener {
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.tv5)
    TextView tv5;
    @BindView(R.id.tv6)
    TextView tv6;
    @BindView(R.id.tv7)
    TextView tv7;
    @BindView(R.id.line2)
    View line2;
    @BindView(R.id.line3)
    View line3;
    @BindView(R.id.rv1)
    RecyclerView rv1;
    @BindView(R.id.rv2)
    RecyclerView rv2;
    @BindView(R.id.rv3)
    RecyclerView rv3;
    @BindView(R.id.webview)
    WebView webView;

    /**
     * Specification attributes from the project info. Each one carries the index of its chosen
     * value, and -1 marks an attribute that a deselect has cleared.
     */
    private List<AttrResultInfo> mLeftList;
    private List<String> mRightList;
    /**
     * Outer list of attributes. Each row builds its own inner grid adapter over that attribute's
     * values every time it is bound.
     */
    private BaseQuickAdapter<AttrResultInfo, BaseViewHolder> mLelfAdapter;
    private BaseQuickAdapter<String, BaseViewHolder> rightAdapter;
    private ServiceInfoHSBean serviceInfoHSBean;
    /**
     * Product value whose suk matches the current selection. initData sets it to the first product
     * value, and a deselect, a partial selection or an unmatched selection leaves it null.
     */
    private AttrResultInfo skuInfo;
    ArrayList<String> bannerList;
    /**
     * curIndex1 is the last tapped attribute row. curIndex2 is the consumable option, matching
     * mRightList positions (0 means no package, 1 means package needed), and it is sent as
     * isConsumable.
     */
    private int curIndex1,curIndex2;
    private List<ServiceTypeInfo> mAllList;
    private BaseQuickAdapter<ServiceTypeInfo, BaseViewHolder> allAdapter;
    @BindView(R.id.choose_hc_tv)
    TextView chooseHcTv;
    private String id;
    private String name;
    private String typeName;
    /**
     * Comma-joined chosen values in attribute order, compared as a whole string with each product
     * value's suk. It is seeded from the "agreement" extra so that initData can preselect values.
     */
    private StringBuffer skuStr=new StringBuffer();
    /**
     * Total consumable price from the passed list or the last ServiceEvent. It stays 0 until one is given, and it is
     * added to the shown price only while curIndex2 is 1.
     */
    private double price=0;
    private OrderHSP orderHSP;
    /**
     * Kept as a field because onServiceListSuccess sends it on after the agreement request
     * returns.
     */
    ServiceRequestBean bean;
    /**
     * Chosen consumables, taken from the "info" extra or replaced by a type 0 ServiceEvent. Submit
     * requires it to be non-empty when curIndex2 is 1.
     */
    private List<ServiceTypeInfo> serviceHCList;

    /**
     * Type 0 replaces the consumable list, its label and price, then rewrites tv3 as the base
     * price plus price without checking curIndex2. For example, a sku price of 100 and a price of
     * 30 give "¥130.0". Type 3 closes the page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeletePatient(ServiceEvent info) {
        if (info.type==0){
            serviceHCList.clear();
            serviceHCList.addAll(info.myPatientBean);
            chooseHcTv.setText(info.name);
            price=info.price;
            if (skuInfo!=null){
                double money=Utils.addDouble(skuInfo.getPrice(),price);
                tv3.setText("¥"+ money);
            }else {
                // With no skuInfo the project's own price is the base, so this path needs
                // serviceInfoHSBean to be loaded already.
                double money=Utils.addDouble(serviceInfoHSBean.getProjectInfo().getPrice(),price);
                tv3.setText("¥"+ money);
            }
        }else if (info.type==3){
            finish();
        }
    }
    @Override
    protected void initView(Bundle savedInstanceState) {
        txtTitle.setText("服务详情");
        id = getIntent().getStringExtra("id");
        name = getIntent().getStringExtra("name");
        typeName = getIntent().getStringExtra("typeName");
        // EventBus throws if the same subscriber registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        if (getIntent().hasExtra("agreement")){
            skuStr.append(getIntent().getStringExtra("agreement"));
        }
        // Default empty list, so that submit and the event handler can call size and clear when no
        // "info" extra was passed.
        serviceHCList=new ArrayList<>();
        if (getIntent().hasExtra("info")){
            serviceHCList = (List<ServiceTypeInfo>) getIntent().getSerializableExtra("info");
            StringBuffer sb=new StringBuffer();
            // Sums the passed consumable prices and joins their names. Items priced 20 and 15 and
            // named A and B give a price of 35 and the label "A,B". curIndex2 is then set to 1 so
            // the "package needed" option starts selected.
            for (ServiceTypeInfo info:serviceHCList){
                price=Utils.addDouble(info.getPrice(),price);
                if (sb.length()==0){
                    sb.append(info.getName());
                }else {
                    sb.append(","+info.getName());
                }
            }
            curIndex2=1;
            chooseHcTv.setVisibility(View.VISIBLE);
            chooseHcTv.setText(sb.toString());
        }
        // The banner starts with no images; initData restarts it once the data has loaded.
        banner.setImages(new ArrayList<>()).start();
        // Opens on the details tab, the same state as a tv6 click: the web view and line2 are
        // shown, and the evaluation list is hidden.
        tv6.setTextColor(Color.parseColor("#000000"));
        tv6.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        webView.setVisibility(View.VISIBLE);
        line2.setVisibility(View.VISIBLE);
        tv7.setTextColor(Color.parseColor("#333333"));
        line3.setVisibility(View.GONE);
        rv3.setVisibility(View.GONE);
        tv7.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        // Evaluation list, filled by onServiceTypeSuccess. Each row shows user, time, text, star
        // score and a round avatar with a default head image.
        mAllList =new ArrayList<>();
        allAdapter=new BaseQuickAdapter<ServiceTypeInfo, BaseViewHolder>(R.layout.item_service_commit,mAllList) {

            @Override
            protected void convert(final BaseViewHolder helper,final ServiceTypeInfo item) {
                if (item==null){
                    return;
                }
                helper.setText(R.id.tv1,item.getUserName())
                        .setText(R.id.tv2,item.getCreateTime())
                        .setText(R.id.tv4,"内容评论："+item.getEvaluateContent());
                StarBarUtil starBarUtil=helper.getView(R.id.rating_bar);
                starBarUtil.setStarMark(item.getScore());
                ImageLoaderUtil.getInstance().LoadCircleImage(item.getPhotoUrl(), (ImageView) helper.getView(R.id.iv1),R.mipmap.icon_head_default_service);
            }

            @Override
            protected void onItemViewHolderCreated(BaseViewHolder viewHolder, int viewType) {

            }
        };
        rv3.setNestedScrollingEnabled(false);
        rv3.setLayoutManager(new LinearLayoutManager(this));
        rv3.setAdapter(allAdapter);
        // Both requests use the project id from the intent, and their results come back through
        // this activity's listener methods.
        orderHSP=new OrderHSP(this,this);
        orderHSP.selectServiceProjectInfo(id);
        orderHSP.selectSingleEvaluateList(id,null);
    }

    /**
     * Runs only from onServiceInfoSuccess after projectInfo has been checked as non-null, so the
     * getProjectInfo calls here assume it is present.
     */
    private void initData() {
        tv1.setText(serviceInfoHSBean.getProjectInfo().getName());
        tv2.setText(serviceInfoHSBean.getProjectInfo().getIntroduction());
        tv3.setText("¥"+serviceInfoHSBean.getProjectInfo().getPrice());
        tv4.setText("已售 "+serviceInfoHSBean.getProjectInfo().getSales());
        tv5.setText(""+ serviceInfoHSBean.getProjectInfo().getMattersNeedingAttention());
        // Appends the review count only when it is positive. For example, 5 shows "评价(5)".
        if (serviceInfoHSBean.getProjectInfo().getEvaluateNum()>0){
            tv7.setText("评价("+serviceInfoHSBean.getProjectInfo().getEvaluateNum()+")");
        }else {
            tv7.setText("评价");
        }
        // Banner URLs come from splitting slideshowUrls on commas, so "a.jpg,b.jpg" gives two
        // pages. With none, the main picture is used; with neither, the banner keeps the empty
        // list from initView.
        bannerList =new ArrayList<>();
        if (serviceInfoHSBean.getProjectInfo().getSlideshowUrls().length()>0){
            String[] strs=serviceInfoHSBean.getProjectInfo().getSlideshowUrls().split(",");
            for (String str:strs){
                bannerList.add(str);
            }
        }
        if (bannerList.size()==0 && !TextUtils.isEmpty(serviceInfoHSBean.getProjectInfo().getMainPicture())){
            bannerList.add(serviceInfoHSBean.getProjectInfo().getMainPicture());
        }
        if (bannerList.size() >0){
            banner.setBannerStyle(0)
                    .isAutoPlay(true)
                    .setImages(bannerList)
                    .setImageLoader(new ImageLoader() {
                        @Override
                        public void displayImage(Context context, Object path, ImageView imageView) {
                            // Glide shows the banner placeholder while loading and the same image
                            // if loading fails.
                            Glide.with(context).load(path).placeholder(R.mipmap.ic_banner).error(R.mipmap.ic_banner).into(imageView);
                        }
                    })
                    .start();
        }
        webView.loadDataWithBaseURL(null, serviceInfoHSBean.getProjectInfo().getServiceDetails(), "text/html", "UTF-8", null);
        mLeftList=new ArrayList<>();
        // Without specification attributes the list is hidden and the project price stays in tv3.
        // With attributes, price and sales come from the first product value until a selection
        // matches.
        if (serviceInfoHSBean.getProductAttr().size()>0){
            skuInfo=serviceInfoHSBean.getProductValue().get(0);
            tv3.setText("¥"+ skuInfo.getPrice());
            tv4.setText("已售 "+ skuInfo.getSales());
            mLeftList.addAll(serviceInfoHSBean.getProductAttr());
            // Preselects values from the seeded skuStr: the i-th piece is looked up among the i-th
            // attribute's values, and its position becomes selectIndex. "L,Red" against [S,M,L]
            // and [Red,Blue] gives 2 and 0. The number of pieces must not exceed the attribute
            // count, since each piece indexes mLeftList directly.
            if (skuStr.length()>0){
                String[] strs=skuStr.toString().split(",");
                for (int i=0;i<strs.length;i++){
                    int z=0;
                    for (String str:mLeftList.get(i).getAttrValueArr()){
                        if (str.equals(strs[i])){
                            mLeftList.get(i).setSelectIndex(z);
                            break;
                        }
                        z++;
                    }
                }
                // Only an exact suk match replaces skuInfo. Without one it stays the first product
                // value, unlike in sumSku, where it would become null.
                for (AttrResultInfo info:serviceInfoHSBean.getProductValue()){
                    if (info.getSuk().equals(skuStr.toString())){
                        skuInfo=info;
                        Log.d("DMLog","规格："+skuInfo.getAgreement());
                        tv3.setText("¥"+ skuInfo.getPrice());
                        tv4.setText("已售 "+ skuInfo.getSales());
                        break;
                    }
                }
            }
            mLelfAdapter=new BaseQuickAdapter<AttrResultInfo, BaseViewHolder>(R.layout.item_attr_service_sku,mLeftList) {

                @Override
                protected void convert(final BaseViewHolder helper, final AttrResultInfo item) {
                    if (item==null){
                        return;
                    }
                    Log.d("DMLog","协议号："+item.getAgreement());
                    TextView tv1=helper.getView(R.id.tv1);
                    RecyclerView rv=helper.getView(R.id.rv);
                    tv1.setText(item.getAttrName());
                    // The row position is captured at bind time so the inner click handler updates
                    // the right attribute.
                    final int index=helper.getAdapterPosition();
                    BaseQuickAdapter<String,BaseViewHolder> adapter=new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_attr_service_type,item.getAttrValueArr()) {
                        @Override
                        protected void convert(final BaseViewHolder helper,final String item2) {
                            if (item2==null){
                                return;
                            }
                            TextView tv1=helper.getView(R.id.tv1);
                            tv1.setText(item2);
                            // A value is highlighted when its position equals the attribute's
                            // selectIndex.
                            if (item.getSelectIndex()==helper.getAdapterPosition()){
                                tv1.setTextColor(Color.parseColor("#ffffff"));
                                tv1.setBackgroundResource(R.drawable.gradient_half_cirlce_bg_blue);
                            }else {
                                tv1.setTextColor(Color.parseColor("#000000"));
                                tv1.setBackgroundResource(R.drawable.half_circle_f7_corner_979797_bg);
                            }

                        }

                        @Override
                        protected void onItemViewHolderCreated(BaseViewHolder viewHolder, int viewType) {

                        }
                    };
                    adapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                            // Tapping the value already chosen clears it: selectIndex becomes -1,
                            // and skuStr and skuInfo are reset. Sales and price then fall back to
                            // the project's own figures, plus price when curIndex2 is 1.
                            if (mLeftList.get(index).getSelectIndex()==position){
                                mLeftList.get(index).setSelectIndex(-1);
                                tv4.setText("已售 "+serviceInfoHSBean.getProjectInfo().getSales());
                                skuStr=new StringBuffer();
                                skuInfo=null;
                                if (curIndex2 == 1) {
                                    if (skuInfo!=null){
                                        double money=Utils.addDouble(skuInfo.getPrice(),price);
                                        tv3.setText("¥"+ money);
                                    }else {
                                        double money=Utils.addDouble(serviceInfoHSBean.getProjectInfo().getPrice(),price);
                                        tv3.setText("¥"+ money);
                                    }
                                } else {
                                    if (skuInfo!=null){
                                        tv3.setText("¥"+ skuInfo.getPrice());
                                    }else {
                                        tv3.setText("¥"+ serviceInfoHSBean.getProjectInfo().getPrice());
                                    }
                                }
                            }else {
                                // Choosing another value records it and lets sumSku look for a
                                // full match.
                                mLeftList.get(index).setSelectIndex(position);
                                sumSku();
                            }
                            // Rebinding the row rebuilds its inner adapter, so the highlight
                            // follows the new selectIndex.
                            mLelfAdapter.notifyItemChanged(index);
                        }
                    });
                    rv.setNestedScrollingEnabled(false);
                    rv.setLayoutManager(new GridLayoutManager(ServiceHSDetailActivity.this,3));
                    rv.setAdapter(adapter);
                }

                @Override
                protected void onItemViewHolderCreated(BaseViewHolder viewHolder, int viewType) {

                }
            };
            rv1.setNestedScrollingEnabled(false);
            rv1.setLayoutManager(new LinearLayoutManager(this));
            rv1.setAdapter(mLelfAdapter);
            mLelfAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    // Only a different row changes curIndex1; both the old row and the new row are
                    // rebound.
                    if (position!=curIndex1){
                        int index=curIndex1;
                        curIndex1=position;
                        mLelfAdapter.notifyItemChanged(index);
                        mLelfAdapter.notifyItemChanged(position);
                    }
                }
            });
        }else {
            rv1.setVisibility(View.GONE);
        }
        // Applies consumables passed through the intent. A base of 100 with a price of 35 shows
        // "¥135.0".
        if (curIndex2 == 1) {
            double money=Utils.addDouble(skuInfo!=null?skuInfo.getPrice():serviceInfoHSBean.getProjectInfo().getPrice(),price);
            tv3.setText("¥"+ money);
        }
        // Positions 0 and 1 here are the values curIndex2 takes, so the order of these two entries
        // matters.
        mRightList=new ArrayList<>();
        mRightList.add("不需要耗材包");
        mRightList.add("需要耗材包");
        rightAdapter=new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_attr_service,mRightList) {

            @Override
            protected void convert(final BaseViewHolder helper, final String item) {
                if (item==null){
                    return;
                }
                helper.setText(R.id.tv1,item);
                TextView tv1=helper.getView(R.id.tv1);
                if (curIndex2==helper.getAdapterPosition()){
                    tv1.setTextColor(Color.parseColor("#ffffff"));
                    tv1.setBackgroundResource(R.drawable.gradient_half_cirlce_bg_blue);
                }else {
                    tv1.setTextColor(Color.parseColor("#000000"));
                    tv1.setBackgroundResource(R.drawable.half_circle_f7_corner_979797_bg);
                }
            }

            @Override
            protected void onItemViewHolderCreated(BaseViewHolder viewHolder, int viewType) {

            }
        };
        rightAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Tapping the option already chosen does not redraw, but the price and the chooser
                // visibility are still recomputed below.
                if (position!=curIndex2){
                    int index=curIndex2;
                    curIndex2=position;
                    rightAdapter.notifyItemChanged(index);
                    rightAdapter.notifyItemChanged(position);
                }
                // Option 1 shows the consumable chooser and adds price to the base; option 0 hides
                // it and shows the base alone. The base is the sku price when there is a match,
                // otherwise the project price.
                if (curIndex2 == 1) {
                    chooseHcTv.setVisibility(View.VISIBLE);
                    if (skuInfo!=null){
                        double money=Utils.addDouble(skuInfo.getPrice(),price);
                        tv3.setText("¥"+ money);
                    }else {
                        double money=Utils.addDouble(serviceInfoHSBean.getProjectInfo().getPrice(),price);
                        tv3.setText("¥"+ money);
                    }
                } else {
                    chooseHcTv.setVisibility(View.GONE);
                    if (skuInfo!=null){
                        tv3.setText("¥"+ skuInfo.getPrice());
                    }else {
                        tv3.setText("¥"+ serviceInfoHSBean.getProjectInfo().getPrice());
                    }
                }
            }
        });
        rv2.setNestedScrollingEnabled(false);
        rv2.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false));
        rv2.setAdapter(rightAdapter);
    }

    /**
     * Joins each chosen value in attribute order and counts them. Only when every attribute has a
     * choice is the string compared with each product value's suk. With M and Blue chosen from two
     * attributes, "M,Blue" is matched and updates sales and price. A partial or unmatched
     * selection leaves skuInfo null and keeps the old tv3 and tv4 text.
     */
    private void sumSku(){
        skuStr=new StringBuffer();
        skuInfo=null;
        int i=0;
        for (AttrResultInfo info:mLeftList){
            if (info.getSelectIndex()>-1){
                if (skuStr.length()==0){
                    skuStr.append(info.getAttrValueArr().get(info.getSelectIndex()));
                }else {
                    skuStr.append(","+info.getAttrValueArr().get(info.getSelectIndex()));
                }
                i++;
            }
        }
        if (i==mLeftList.size()){
            for (AttrResultInfo info:serviceInfoHSBean.getProductValue()){
                if (info.getSuk().equals(skuStr.toString())){
                    skuInfo=info;
                    Log.d("DMLog","规格："+skuInfo.getAgreement());
                    tv4.setText("已售 "+ skuInfo.getSales());
                    if (curIndex2 == 1) {
                        double money=Utils.addDouble(skuInfo.getPrice(),price);
                        tv3.setText("¥"+ money);
                    } else {
                        tv3.setText("¥"+ skuInfo.getPrice());
                    }
                    break;
                }
            }
        }
    }
    @Override
    public void onStart() {
        super.onStart();
        //开始轮播
        banner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        //结束轮播
        banner.stopAutoPlay();
    }

    /**
     * Unregisters so that no ServiceEvent reaches a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Handles back, the two tab headers (tv6 details and tv7 evaluations), submit (tv8) and the
     * consumable chooser.
     */
    @OnClick({R.id.img_back, R.id.tv6, R.id.tv7, R.id.tv8,R.id.choose_hc_tv})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv6:
                tv6.setTextColor(Color.parseColor("#000000"));
                line2.setVisibility(View.VISIBLE);
                webView.setVisibility(View.VISIBLE);
                tv6.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tv7.setTextColor(Color.parseColor("#333333"));
                line3.setVisibility(View.GONE);
                rv3.setVisibility(View.GONE);
                tv7.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                break;
            case R.id.tv7:
                tv6.setTextColor(Color.parseColor("#333333"));
                line2.setVisibility(View.GONE);
                webView.setVisibility(View.GONE);
                tv7.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tv7.setTextColor(Color.parseColor("#000000"));
                line3.setVisibility(View.VISIBLE);
                rv3.setVisibility(View.VISIBLE);
                tv6.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                break;
            case R.id.tv8:
                // Submit does nothing until the project info has loaded.
                if (serviceInfoHSBean==null||serviceInfoHSBean.getProjectInfo()==null){
                    break;
                }
                bean=new ServiceRequestBean();
                bean.setServiceProjectId(id);
                bean.setServiceName(name);
                bean.setServiceTypeName(typeName);
                bean.setIsConsumable(curIndex2+"");
                // When attributes exist, a product value is required. skuInfo is set from loading
                // onward unless a deselect, a partial choice or an unmatched choice has cleared
                // it.
                if (serviceInfoHSBean.getProductAttr().size()>0){
                    if (skuInfo==null){
                        ToastUtil.toastShortMessage("请先选择规格，每种规格都要选哦");
                        return;
                    }
                }
                if (serviceInfoHSBean.getProductAttr().size()>0){
                    bean.setServiceProjectSpecification(skuInfo.getUnique());
                    bean.setAgreement(skuInfo.getAgreement());
                    bean.setCost(skuInfo.getPrice());
                    bean.setSuk(skuInfo.getSuk());
                    bean.setSukPrice(skuInfo.getPrice());
                }else {
                    // Without specifications the project price is the cost and sukPrice is 0.
                    bean.setCost(serviceInfoHSBean.getProjectInfo().getPrice());
                    bean.setSukPrice(0.0);
                }
                Log.d("DMLog","规格："+bean.getAgreement());
                // Package needed requires at least one consumable. Their prices are added to the
                // cost and their ids are joined; a cost of 100 with items priced 20 and 15 and ids
                // 7 and 9 gives 135 and "7,9". The label is copied only when it differs from the
                // placeholder text.
                if (curIndex2 == 1) {
                    if (serviceHCList.size()==0){
                        ToastUtil.toastShortMessage("请先选择耗材包");
                        return;
                    }
                    if (!"请选择耗材".equals(chooseHcTv.getText().toString().trim())){
                        bean.setHcText(chooseHcTv.getText().toString().trim());
                    }
                    double money=bean.getCost();
                    StringBuffer sb=new StringBuffer();
                    for (ServiceTypeInfo info:serviceHCList){
                        money= Utils.addDouble(info.getPrice(),money);
                        if (sb.length()==0){
                            sb.append(info.getId());
                        }else {
                            sb.append(","+info.getId());
                        }
                    }
                    bean.setServiceHCList(serviceHCList);
                    bean.setConsumableIds(sb.toString());
                    bean.setCost(money);
                }
                // With no agreement the booking page opens at once. Otherwise the agreement list
                // is requested, and onServiceListSuccess opens the page with this bean.
                if (TextUtils.isEmpty(bean.getAgreement())){
                    bundle.putString("id",id);
                    bundle.putSerializable("info",bean);
                    IntentUtils.startActivity(this,ServiceYYActivity.class,bundle);
                }else {
                    orderHSP.selectAgreementList(bean.getAgreement());
                }
                break;
            case R.id.choose_hc_tv:
                // The chooser opens only when a project id was passed in.
                if (!TextUtils.isEmpty(id)){
                    bundle.putString("id",id);
                    IntentUtils.startActivity(this,ServiceChooseHCActivity.class,bundle);
                }
                break;
        }
    }

    /**
     * Replaces the evaluation list; a null or empty result leaves it empty.
     */
    @Override
    public void onServiceTypeSuccess(List<ServiceTypeInfo> result) {
        mAllList.clear();
        if (result!=null&&result.size()>0){
            mAllList.addAll(result);
        }
        allAdapter.notifyDataSetChanged();
    }

    /**
     * Forwards the agreement list with the request bean stored at submit and the project id.
     */
    @Override
    public void onServiceListSuccess(List<ServiceHSBean> result) {
        Bundle bundle=new Bundle();
        bundle.putSerializable("list", (Serializable) result);
        bundle.putString("id",id);
        bundle.putSerializable("info",bean);
        IntentUtils.startActivity(this,ServiceYYActivity.class,bundle);
    }

    @Override
    public void onGetBanner(ArrayList<BannerBean> bannerList) {

    }

    /**
     * Stores the result even when it is null; initData runs only when projectInfo is present.
     */
    @Override
    public void onServiceInfoSuccess(ServiceInfoHSBean result) {
        serviceInfoHSBean=result;
        if (result!=null&&result.getProjectInfo()!=null){
            initData();
        }
    }

    @Override
    public void onServicePay(OrderBean orderBean) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_service_detail;
    }
}

/*
 * Shows one news or guide article fetched by id and lets a logged-in user like or collect it.
 * forward packs the id and type into the Intent; initView reads them back, sets the title (plus a
 * share icon for the information type), registers this activity as NewsP's detail, like and
 * collect listener, and requests the detail. onGetNewsDetail fills the views from the returned
 * NewsBean. After each successful like or collect, the detail is requested again, so counts and
 * icon states are redrawn from the new NewsBean rather than toggled locally.
 */
package com.lannevan.tfwkpatients.ui.information;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.tools.ToastUtils;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.lannevan.tfwkpatients.R;
import com.lannevan.tfwkpatients.base.BaseActivity;
import com.lannevan.tfwkpatients.bean.NewsBean;
import com.lannevan.tfwkpatients.pop.SharePopUtil;
import com.lannevan.tfwkpatients.presenter.news.NewsP;
import com.lannevan.tfwkpatients.ui.LoginActivity;
import com.lannevan.tfwkpatients.ui.guide.MyImageGetter;
import com.lannevan.tfwkpatients.utils.Constants;
import com.lannevan.tfwkpatients.utils.IntentUtils;

public class NewsDetailActivity extends BaseActivity implements NewsP.OnGetNewsDetailListener, NewsP.OnNewsCollectListener, NewsP.OnNewsLikeListener {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_views)
    TextView tvViews;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.tv_like)
    TextView tvLike;

    /**
     * Created in initView only when the id is non-empty; the click handler and both callbacks call
     * it, so they rely on initView having taken that branch.
     */
    private NewsP newsP;
    private String id;
    private String type;
    @BindView(R.id.iv_zan)
    ImageView ivZan;
    @BindView(R.id.tv_like2)
    TextView tvLike2;
    @BindView(R.id.iv_like)
    ImageView ivLike;
    /**
     * Replaced with the article title in onGetNewsDetail and read when the share popup is built,
     * so a share opened before the detail arrives still uses this initial value.
     */
    private String shareTitleStr = "";
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.iv_shoucang)
    ImageView ivShoucang;
    @BindView(R.id.tv_shoucang)
    TextView tvShoucang;
    @BindView(R.id.rv_about)
    RecyclerView rvAbout;

    /**
     * Puts the article id and a NewsType.type string under the keys "id" and "type", which
     * initView reads back; a type string matching no branch there gives no title and no share
     * icon.
     */
    public static void forward(Activity from, String id, String type) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("type", type);
        Intent intent = new Intent(from, NewsDetailActivity.class);
        intent.putExtras(bundle);
        from.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        id = getIntent().getExtras().getString("id");
        type = getIntent().getExtras().getString("type");
        // A missing or empty id shows a toast and closes the screen, so no presenter is created
        // and no request is sent.
        if (TextUtils.isEmpty(id)) {
            ToastUtils.s(this, "数据错误");
            finish();
        } else {
            // Comparing from the constant's side means a null type just matches neither branch.
            if (NewsType.院内资讯.type.equals(type)) {
                setTitle("资讯详情");
                setRightIcon(R.mipmap.ic_share, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The link carries the current user id, or -1 for a guest, plus the
                        // article id; it is rebuilt on every tap, so a login made after the screen
                        // opened is picked up.
                        String shareFriendUrl = "https://share.example/resource/h5/index.html?userid=" + (Constants.userInfo == null ? -1 : Constants.userInfo.getId()) + "&id=" + id;
                        SharePopUtil sharePopUtil = new SharePopUtil(tvContent, mContext, "1", shareFriendUrl, shareTitleStr, "更多新闻等你来~","");
                        sharePopUtil.setShareClick(new SharePopUtil.ShareInterface() {
                            @Override
                            public void shareSucc(SHARE_MEDIA platform) {
                                ToastUtil.toastShortMessage("分享成功");
                            }

                            @Override
                            public void shareCancel(SHARE_MEDIA platform) {

                            }

                            @Override
                            public void shareError(SHARE_MEDIA platform, Throwable t) {

                            }
                        });
                        sharePopUtil.showAtLocation();
                    }
                });
            } else if (NewsType.就医指南.type.equals(type)) {
                setTitle("就医指南");
            }
            // All three listeners are attached before getDetail is called; the user id is -1 for a
            // guest, as in the share link.
            newsP = new NewsP(this);
            newsP.setOnGetNewsDetailListener(this);
            newsP.setOnNewsCollectListener(this);
            newsP.setOnNewsLikeListener(this);
            newsP.getDetail(id,Constants.userInfo == null ? -1 : Constants.userInfo.getId());
        }
    }


    private void share(SHARE_MEDIA shareMedia) {
        if (newsBean == null) {
            return;
        }
        UMShareListener shareListener = new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {

            }

            @Override
            public void onResult(SHARE_MEDIA platform) {
                Toast.makeText(mContext, "分享成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                Toast.makeText(mContext, "分享失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {
                Toast.makeText(mContext, "取消", Toast.LENGTH_SHORT).show();
            }
        };
        UMWeb shareWeb = new UMWeb("https://www.baidu.com");
        shareWeb.setThumb(new UMImage(this, newsBean.getImgUrl()));
        shareWeb.setTitle(newsBean.getTitle());
    }


    /**
     * Latest detail received; null until the first onGetNewsDetail call.
     */
    private NewsBean newsBean;

    /**
     * Runs for the first load and for each reload after a like or collect, so it overwrites every
     * view instead of adding to it.
     */
    @Override
    public void onGetNewsDetail(NewsBean data) {
        newsBean = data;
        shareTitleStr = data.getTitle();
        tvTitle.setText(data.getTitle());
        // Appending "" makes the counts Strings, so setText shows them as text rather than
        // treating a number as a resource id.
        tvViews.setText(data.getViews() + "");
        tvLike.setText(data.getLikes() + "");
        tvLike2.setText(data.getLikes() + "");
        int screenWidth = getWindowManager().getDefaultDisplay().getWidth();
        // Html.fromHtml asks myImageGetter for a Drawable for each img tag in the content; the
        // getter is given the target TextView and the screen width.
        MyImageGetter myImageGetter = new MyImageGetter(this, tvContent, screenWidth);
        Spanned spanned = Html.fromHtml(data.getContent(), myImageGetter, null);
        tvContent.setText(spanned);
        tvShoucang.setText("");
        // Image tinting needs API 21, so on older devices both like icons keep their default look
        // whatever the like state.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Both like icons get the same tint: color_FF7E29 when getIsLike is "Y", color_999999
            // for any other value, null included.
            if ("Y".equals(data.getIsLike())) {
                ivZan.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.color_FF7E29)));
                ivLike.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.color_FF7E29)));
            } else {
                ivZan.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.color_999999)));
                ivLike.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.color_999999)));
            }
        }
        // "Y" shows the ic_star_cd icon; any other value, null included, shows ic_shoucang.
        if ("Y".equals(data.getIsCollect())){
            ivShoucang.setImageResource(R.mipmap.ic_star_cd);
        }else{
            ivShoucang.setImageResource(R.mipmap.ic_shoucang);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_news_detail;
    }


    /**
     * ButterKnife sends taps on both like icons, the like count text and both collect views here.
     */
    @OnClick({R.id.iv_like, R.id.tv_like, R.id.iv_zan, R.id.tv_shoucang, R.id.iv_shoucang})
    public void onViewClicked(View view) {
        // Guests are sent to LoginActivity and no request is made; this check also keeps the getId
        // calls below from running on a null userInfo.
        if (Constants.userInfo == null || TextUtils.isEmpty(Constants.token)) {
            Toast.makeText(mContext, "请登录后使用", Toast.LENGTH_SHORT).show();
            IntentUtils.startActivity(this, LoginActivity.class);
            return;
        }
        switch (view.getId()) {
            case R.id.iv_like:
            case R.id.iv_zan:
            case R.id.tv_like:
                newsP.like("", id,Constants.userInfo.getId());
                break;
            case R.id.tv_shoucang:
            case R.id.iv_shoucang:
                newsP.collect(id,Constants.userInfo.getId());
                break;
        }
    }

    /**
     * The returned bean is ignored; fetching the detail again lets onGetNewsDetail redraw both
     * like counts and tints.
     */
    @Override
    public void onNewsLike(NewsBean data) {
        newsP.getDetail(id, Constants.userInfo.getId());
    }

    /**
     * Like onNewsLike, the reply is ignored and the detail is reloaded so the star icon reflects
     * the new state.
     */
    @Override
    public void OnNewsCollect(NewsBean data) {
        newsP.getDetail(id, Constants.userInfo.getId());
    }
}

/*
 * Share popup with four targets: WeChat, WeChat moments, QQ and QQ zone. A tap calls putShareData
 * with that target's SHARE_MEDIA and then dismisses the popup. putShareData chooses the media by
 * the type string: "1" is a web page, "2" a web page followed by a separate music share of the
 * same url, "3" a video, and "4" the bitmap as an image. Any other type shares nothing. Every
 * ShareAction reports to mShareListener, which passes success, error and cancel on to the
 * ShareInterface set through setShareClick.
 */
package com.lannevan.tfwkpatients.pop;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMVideo;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.media.UMusic;
import com.lannevan.tfwkpatients.R;

/**
 * @description:弹出框-分享
 */

public class SharePopUtil extends CorePopUtil {

    /**
     * Fixed at construction, so every tap on this popup shares the same content and only the
     * platform changes.
     */
    private final String url, type, title, mContent;
    private final String imgPath;
    /**
     * Only the second constructor sets it, and only type "4" reads it, so it is null after the
     * first constructor.
     */
    private Bitmap bitmap;
    /**
     * One listener for every share this popup starts; it forwards each outcome to shareInterface.
     */
    private final UMShareListener mShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            Log.d("platks", "platform" + platform);
        }


        @Override
        public void onResult(SHARE_MEDIA platform) {
            shareInterface.shareSucc(platform);
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // An error that arrives without a Throwable is dropped, so shareError always receives
            // a non-null one.
            if (t != null) {
                Log.d("throw", "throw:" + t.getMessage());
                shareInterface.shareError(platform, t);
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            shareInterface.shareCancel(platform);
        }
    };
    /**
     * Per instance, so each popup reports only to the listener set on it.
     * The listener calls it without a null check, so it must be set before sharing.
     */
    private ShareInterface shareInterface;

    /**
     * Leaves bitmap unset, so it only suits types "1" to "3".
     */
    public SharePopUtil(View view, Context context, String type,
                        String url, String title, String mContent, String imgPath){
        super(view, context, R.layout.view_pop_share_choice);
        this.url = url;
        this.type = type;
        this.title = title;
        this.mContent = mContent;
        this.imgPath = imgPath;
        initLayout(mView, mContext);
    }

    public SharePopUtil(View view, Context context, String type, String url, String title,
                        String content, String imgPath, Bitmap bitmap){
        super(view, context, R.layout.view_pop_share_choice);
        this.url = url;
        this.type = type;
        this.title = title;
        this.mContent = content;
        this.imgPath = imgPath;
        this.bitmap = bitmap;
        initLayout(mView, mContext);
    }

    private void putShareData(final Activity activity, String type, final String url, final String title, final String mContent,
                              final String imgPath, SHARE_MEDIA plateform) {
        //缩略图
        final UMImage image = new UMImage(activity, imgPath);
        // type is compared as a string code; an unmatched value, null included, passes every
        // branch and starts no share.
        if ("1" .equals(type)) {
            //网页分享 type 1
            UMWeb web = new UMWeb(url); //网址跳转路径
            // With no image path, the app's icon_share resource becomes the thumbnail; types "2"
            // and "3" fall back the same way.
            if (TextUtils.isEmpty(imgPath)) {
                web.setThumb(new UMImage(activity, R.mipmap.icon_share));
            } else {
                web.setThumb(image);           //缩略图
            }
            web.setTitle(title);               //标题
            web.setDescription(mContent);      //描述
            new ShareAction(activity)
                    .withMedia(web)
                    .setPlatform(plateform)
                    .setCallback(mShareListener)
                    .share();
        } else if ("2" .equals(type)) {
            //网页和音乐分享 type 2
            UMWeb web = new UMWeb(url);   //网址跳转路径
            if (TextUtils.isEmpty(imgPath)) {
                web.setThumb(new UMImage(activity, R.mipmap.icon_share));
            } else {
                web.setThumb(image);                    //缩略图
            }
            web.setDescription(mContent);
            web.setTitle(title);
            //分享网页
            new ShareAction(activity)
                    .withMedia(web)
                    .setPlatform(plateform)
                    .setCallback(mShareListener)
                    .share();
            //分享音乐
            UMusic umusic = new UMusic(url);   //音乐地址
            umusic.setTitle(title);              //标题
            if (TextUtils.isEmpty(imgPath)) {
                umusic.setThumb(new UMImage(activity, R.mipmap.icon_share));
            } else {
                umusic.setThumb(image);                         //音乐图片
            }
            umusic.setDescription(mContent);             //描述
            // A second ShareAction starts right after the web share, so one tap with type "2"
            // makes two requests to the same platform. The ShareInterface can then receive two
            // results.
            new ShareAction(activity)
                    .withMedia(umusic)
                    .setPlatform(plateform)
                    .setCallback(mShareListener)
                    .share();
        } else if ("3" .equals(type)) {
            //视频分享 type 3
            UMVideo video = new UMVideo(url);
            video.setTitle(title);                           //标题
            if (TextUtils.isEmpty(imgPath)) {
                video.setThumb(new UMImage(activity, R.mipmap.icon_share));
            } else {
                video.setThumb(image);                      //视频缩略图
            }
            video.setDescription(mContent);                       //描述
            new ShareAction(activity)
                    .withMedia(video)
                    .setPlatform(plateform)
                    .setCallback(mShareListener)
                    .share();
        } else if ("4" .equals(type)) {
            //分享图片 type 4 图片分享
            UMImage image1 = new UMImage(activity, bitmap);
            // Type "4" ignores url, imgPath and mContent; only the bitmap and the title are
            // shared.
            image1.setTitle(title);
            new ShareAction(activity)
                    .withMedia(image1)
                    .setPlatform(plateform)
                    .setCallback(mShareListener)
                    .share();
        }
    }

    /**
     * Writes this instance's field, replacing any listener set earlier on it.
     */
    public void setShareClick(ShareInterface shareInterface) {
        this.shareInterface = shareInterface;
    }

    /**
     * Every share handler casts mContext to Activity, so the popup must be built with an Activity
     * context or a share tap throws ClassCastException.
     */
    @Override
    public void initLayout(View view, final Context context) {
        TextView tvShareCancle = (TextView) view.findViewById(R.id.tv_share_cancle);
        RelativeLayout relativeLayoutWx = (RelativeLayout) view.findViewById(R.id.rl_wx);
        RelativeLayout relativeLayoutAliShow = (RelativeLayout) view.findViewById(R.id.rl_pyq);
        RelativeLayout relativeLayoutAli = (RelativeLayout) view.findViewById(R.id.rl_qq);
        RelativeLayout relativeLayoutKJ = (RelativeLayout) view.findViewById(R.id.rl_kj);

        //点了取消按钮
        tvShareCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPop();
            }
        });

        //朋友圈分享到朋友圈
        relativeLayoutAliShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The share is started before dismissPop, and its result arrives later through
                // mShareListener, not here.
                putShareData((Activity) mContext, type, url, title, mContent, imgPath, SHARE_MEDIA.WEIXIN_CIRCLE);
                dismissPop();
            }
        });

        //微信分享
        relativeLayoutWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                putShareData((Activity) mContext, type, url, title, mContent, imgPath, SHARE_MEDIA.WEIXIN);
                dismissPop();
            }
        });
        //QQ分享
        relativeLayoutAli.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                putShareData((Activity) mContext, type, url, title, mContent, imgPath, SHARE_MEDIA.QQ);
                dismissPop();
            }
        });

        //QQ空间分享
        relativeLayoutKJ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                putShareData((Activity) mContext, type, url, title, mContent, imgPath, SHARE_MEDIA.QZONE);
                dismissPop();
            }
        });
    }

    /**
     * 分享监听回调
     */
    public interface ShareInterface {
        /**
         * Called from onResult with the platform whose share finished.
         */
        void shareSucc(SHARE_MEDIA share_media);

        void shareError(SHARE_MEDIA share_media, Throwable throwable);

        void shareCancel(SHARE_MEDIA share_media);
    }

}

/*
 * Wraps the news network calls for a screen: branch list, content list, detail, like and collect.
 * Each request method calls showLoadingDialog, hands NetworkUtils.getNewsNetworkUtils() its
 * arguments and an HttpBack, and every callback path calls dismissProgressDialog. Results reach
 * the screen only through the five listener fields, each filled by its setter; a field is read
 * when the reply arrives, so a listener set after the request starts but before the reply still
 * gets it. Branch and content lists come from the list-shaped onSuccess, while detail, like and
 * collect come from the single-bean onSuccess. Every other success shape and every failure only
 * closes the dialog.
 */
package com.lannevan.tfwkpatients.presenter.news;

import android.app.Activity;

import com.lannevan.tfwkpatients.bean.NewsBean;
import com.lannevan.tfwkpatients.bean.NewsBranchBean;
import com.lannevan.tfwkpatients.network.HttpBack;
import com.lannevan.tfwkpatients.network.NetworkUtils;
import com.lannevan.tfwkpatients.presenter.base.PresenterBase;

import java.util.ArrayList;

public class NewsP extends PresenterBase {

    /**
     * Each field holds at most one listener; its setter replaces any earlier one, and a null field
     * means that request's result is dropped once the dialog closes.
     */
    OnGetNewsBranchListener onGetNewsBranchListener;
    OnGetNewsListListener onGetNewsListListener;
    OnGetNewsDetailListener onGetNewsDetailListener;
    OnNewsLikeListener onNewsLikeListener;
    OnNewsCollectListener onNewsCollectListener;

    /**
     * Stores the activity through PresenterBase.setActivity; the callbacks below read the
     * inherited activity field to decide whether the screen should still get results.
     */
    public NewsP(Activity activity) {
        super.setActivity(activity);
    }

    /**
     * 栏目列表接口
     */
    public void getBranch() {
        // The dialog opened here is closed in each of the four HttpBack callbacks, so any new
        // callback path must also call dismissProgressDialog or the dialog stays open.
        showLoadingDialog();
        NetworkUtils.getNewsNetworkUtils().getBranch(new HttpBack<NewsBranchBean>() {
            @Override
            public void onSuccess(ArrayList<NewsBranchBean> t) {
                // The try block also catches exceptions thrown by the listener itself, so an error
                // inside the screen's handler is printed and not passed back into the network
                // callback.
                try {
                    dismissProgressDialog();
                    // Delivery is skipped when the activity is null or isFinishing() is true, so a
                    // screen that is closing gets no listener call.
                    if (!(activity == null || activity.isFinishing())) {
                        if (onGetNewsBranchListener != null)
                            onGetNewsBranchListener.onGetNewsBranch(t);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Only the list form carries branches; string and single-bean replies close the dialog
            // without calling the listener.
            @Override
            public void onSuccess(String s) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(NewsBranchBean newsBranchBean) {
                dismissProgressDialog();
            }

            // error_code and error_msg are ignored here, so on failure the screen gets no callback
            // at all and must not wait for one.
            @Override
            public void onFailure(int error_code, String error_msg) {
                dismissProgressDialog();
            }
        });
    }

    /**
     * 获取内容列表
     */
    public void getList(final String content, final String newsType, final int page, final String section, final int size, final int userId) {
        showLoadingDialog();
        // All six arguments go to the network layer unchanged in this order; this presenter keeps
        // no page or size state between calls.
        NetworkUtils.getNewsNetworkUtils().getList(content, newsType, page, section, size, userId, new HttpBack<NewsBean>() {
            @Override
            public void onSuccess(ArrayList<NewsBean> t) {
                try {
                    dismissProgressDialog();
                    if (!(activity == null || activity.isFinishing())) {
                        if (onGetNewsListListener != null)
                            onGetNewsListListener.onGetNewsList(t);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuccess(String s) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(NewsBean newsBean) {
                dismissProgressDialog();
            }

            @Override
            public void onFailure(int error_code, String error_msg) {
                dismissProgressDialog();
            }
        });
    }

    /**
     * 内容详情-根据id
     */
    public void getDetail(final String id, final int userId) {
        showLoadingDialog();
        // Unlike getList, the detail result is delivered from the single-bean callback; a list or
        // string reply for this request is dropped.
        NetworkUtils.getNewsNetworkUtils().getDetail(id, userId, new HttpBack<NewsBean>() {
            @Override
            public void onSuccess(ArrayList<NewsBean> t) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(String s) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(NewsBean newsBean) {
                try {
                    dismissProgressDialog();
                    if (!(activity == null || activity.isFinishing())) {
                        if (onGetNewsDetailListener != null)
                            onGetNewsDetailListener.onGetNewsDetail(newsBean);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int error_code, String error_msg) {
                dismissProgressDialog();
            }
        });
    }

    /**
     * 咨询点赞接口
     */
    public void like(final String commentId, final String newsId, final int userId) {
        showLoadingDialog();
        // commentId and newsId are both passed on; the listener receives the single NewsBean
        // reply, and list, string and failure replies only close the dialog.
        NetworkUtils.getNewsNetworkUtils().like(commentId, newsId, userId, new HttpBack<NewsBean>() {
            @Override
            public void onSuccess(ArrayList<NewsBean> t) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(String s) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(NewsBean newsBean) {
                try {
                    dismissProgressDialog();
                    if (!(activity == null || activity.isFinishing())) {
                        if (onNewsLikeListener != null)
                            onNewsLikeListener.onNewsLike(newsBean);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int error_code, String error_msg) {
                dismissProgressDialog();
            }
        });
    }

    /**
     * 资讯收藏接口
     */
    public void collect(final String newsId, final int userId) {
        showLoadingDialog();
        // Same shape as like: only a single NewsBean reply reaches the collect listener.
        NetworkUtils.getNewsNetworkUtils().collect(newsId, userId, new HttpBack<NewsBean>() {
            @Override
            public void onSuccess(ArrayList<NewsBean> t) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(String s) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(NewsBean newsBean) {
                try {
                    dismissProgressDialog();
                    if (!(activity == null || activity.isFinishing())) {
                        if (onNewsCollectListener != null)
                            onNewsCollectListener.OnNewsCollect(newsBean);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int error_code, String error_msg) {
                dismissProgressDialog();
            }
        });
    }

    public void setOnGetNewsBranchListener(OnGetNewsBranchListener onGetNewsBranchListener) {
        this.onGetNewsBranchListener = onGetNewsBranchListener;
    }

    public void setOnGetNewsListListener(OnGetNewsListListener onGetNewsListListener) {
        this.onGetNewsListListener = onGetNewsListListener;
    }

    public void setOnGetNewsDetailListener(OnGetNewsDetailListener onGetNewsDetailListener) {
        this.onGetNewsDetailListener = onGetNewsDetailListener;
    }

    public void setOnNewsLikeListener(OnNewsLikeListener onNewsLikeListener) {
        this.onNewsLikeListener = onNewsLikeListener;
    }

    public void setOnNewsCollectListener(OnNewsCollectListener onNewsCollectListener) {
        this.onNewsCollectListener = onNewsCollectListener;
    }

    /**
     * Listener methods run inside the HttpBack callback, after dismissProgressDialog, and only
     * when the activity was present and not finishing.
     */
    public interface OnGetNewsBranchListener {
        void onGetNewsBranch(ArrayList<NewsBranchBean> bean);
    }

    public interface OnGetNewsListListener {
        void onGetNewsList(ArrayList<NewsBean> bean);
    }

    public interface OnGetNewsDetailListener {
        void onGetNewsDetail(NewsBean bean);
    }

    public interface OnNewsLikeListener {
        void onNewsLike(NewsBean bean);
    }

    public interface OnNewsCollectListener {
        /**
         * This method name starts with an uppercase O, unlike the other listener methods, and
         * implementations must match it exactly.
         */
        void OnNewsCollect(NewsBean bean);
    }
}

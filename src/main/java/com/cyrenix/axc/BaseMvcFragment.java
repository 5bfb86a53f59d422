package com.cyrenix.axc;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import rx.subscriptions.CompositeSubscription;

import com.cyrenix.axc.utils.ToastUtil;

import java.io.Serializable;

/**
 * Base of every fragment. onCreateView inflates base_mvc_fragment_layout (a title bar above
 * base_container), puts getLayoutId()'s layout into the container, binds ButterKnife on the root,
 * then calls onChildCreateView and setTitleBar, in that order.
 */
public abstract class BaseMvcFragment extends Fragment {

    protected Context mContext;
    protected LayoutInflater mInflater;

    /**
     * Title bar views, assigned by BaseMvcFragment_ViewBinding. tvRight and next_next are hidden
     * until a fragment shows them.
     */
    protected TextView tvTitle;
    protected TextView tvRight;
    protected ImageView ivLeft;
    protected TextView next_next;

    /**
     * Requests whose replies touch this fragment's views: add each subscription here, and
     * onDestroyView cancels the ones still under way.
     */
    protected final CompositeSubscription subscriptions = new CompositeSubscription();

    private View mRootView;
    private ProgressDialog mLoadingDialog;

    /**
     * 布局id, inflated into base_container
     */
    public abstract int getLayoutId();

    /**
     * Called after the views are bound, before setTitleBar.
     */
    public abstract void onChildCreateView(View view);

    /**
     * Called last, after onChildCreateView.
     */
    public abstract void setTitleBar(View view);

    /**
     * 返回键处理, true when the fragment consumed the back key
     */
    public abstract boolean onBackPressed();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mInflater = inflater;
        mRootView = inflater.inflate(R.layout.base_mvc_fragment_layout, container, false);
        FrameLayout baseContainer = mRootView.findViewById(R.id.base_container);
        inflater.inflate(getLayoutId(), baseContainer, true);
        ButterKnife.bind(this, mRootView);
        // 返回箭头关闭界面; setTitleBar may replace this listener.
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        onChildCreateView(mRootView);
        setTitleBar(mRootView);
        return mRootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The host asks this fragment first when back is pressed.
        if (getActivity() instanceof BackHandledInterface) {
            ((BackHandledInterface) getActivity()).setSelectedFragment(this);
        }
    }

    @Override
    public void onDestroyView() {
        // A dialog left showing would leak the window of the activity.
        dismissLoging();
        subscriptions.clear();
        super.onDestroyView();
    }

    /**
     * 显示加载框
     */
    public void showLoading() {
        FragmentActivity activity = getActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (mLoadingDialog == null) {
            mLoadingDialog = new ProgressDialog(activity);
            mLoadingDialog.setMessage("加载中...");
        }
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    /**
     * 关闭加载框
     */
    public void dismissLoging() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    /**
     * 隐藏标题栏
     */
    public void hideTopTitle() {
        mRootView.findViewById(R.id.base_title_bar).setVisibility(View.GONE);
    }

    /**
     * Pushes the content below the transparent status bar by its height.
     */
    public void addViewMarginTop() {
        int statusBarHeight = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }
        mRootView.setPadding(mRootView.getPaddingLeft(), statusBarHeight,
                mRootView.getPaddingRight(), mRootView.getPaddingBottom());
    }

    /**
     * 关闭宿主Activity
     */
    public void finish() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    public void showToast(String msg) {
        ToastUtil.showShort(getActivity(), msg);
    }

    /**
     * Launch extras of the host activity's Intent.
     */
    public String getStringExtra(String key, String defaultValue) {
        Intent intent = hostIntent();
        String value = intent == null ? null : intent.getStringExtra(key);
        return value == null ? defaultValue : value;
    }

    public int getIntExtra(String key, int defaultValue) {
        Intent intent = hostIntent();
        return intent == null ? defaultValue : intent.getIntExtra(key, defaultValue);
    }

    public boolean getBooleanExtra(String key, boolean defaultValue) {
        Intent intent = hostIntent();
        return intent == null ? defaultValue : intent.getBooleanExtra(key, defaultValue);
    }

    public Serializable getSerializableExtra(String key) {
        Intent intent = hostIntent();
        return intent == null ? null : intent.getSerializableExtra(key);
    }

    private Intent hostIntent() {
        return getActivity() == null ? null : getActivity().getIntent();
    }
}

/*
 * Shows the profile of one domestic-service worker, read from a serializable DataBean passed under
 * the key "baomu_content". onCreateView lets the base class build the root view, then binds the
 * annotated view fields and keeps the Unbinder that onDestroyView releases. onChildCreateView
 * fills those bound views: a circle-cropped avatar or a placeholder, HTML-styled contact rows,
 * chip rows built from a split string and from a specialty list, plain text fields, and two
 * certificate lists that are hidden when empty.
 */
package com.cyrenix.axc.fragment.baomu;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.cyrenix.axc.BaseMvcFragment;
import com.cyrenix.axc.Entry.SearchBaoMuEntry;
import com.cyrenix.axc.R;
import com.cyrenix.axc.adapter.nannydetails.RongyuCertificateDetailsAdapter;
import com.cyrenix.axc.adapter.nannydetails.ZiZhiCertificateDetailsAdapter;
import com.cyrenix.axc.utils.StringHtmlUtils;
import com.zhy.view.flowlayout.FlowLayout;

import java.util.Arrays;
import java.util.List;

public class SeekBaoMuDetailsInfoFragment extends BaseMvcFragment {


    @BindView(R.id.nanny_details_headurl_image)
    ImageView nannyDetailsHeadurlImage;
    @BindView(R.id.nanny_detail_userName)
    TextView nannyDetailUserName;
    @BindView(R.id.nanny_detail_userSex)
    TextView nannyDetailUserSex;
    @BindView(R.id.nanny_detail_userPhone)
    TextView nannyDetailUserPhone;
    @BindView(R.id.nanny_detail_userJianguan)
    TextView nannyDetailUserJianguan;
    @BindView(R.id.nanny_detail_pingjia)
    TextView nannyDetailPingjia;
    @BindView(R.id.sb)
    TextView sb;
    @BindView(R.id.nanny_detail_hopeWork)
    FlowLayout nannyDetailHopeWork;
    @BindView(R.id.bm_hope_work_liner)
    RelativeLayout bmHopeWorkLiner;
    @BindView(R.id.sb2)
    TextView sb2;
    @BindView(R.id.nanny_detail_techang)
    FlowLayout nannyDetailTechang;
    @BindView(R.id.bm_jineng_liner)
    RelativeLayout bmJinengLiner;
    @BindView(R.id.qwxs)
    TextView qwxs;
    @BindView(R.id.nanny_detail_hopeMoney)
    TextView nannyDetailHopeMoney;
    @BindView(R.id.bm_hope_money_liner)
    RelativeLayout bmHopeMoneyLiner;
    @BindView(R.id.gzsj)
    TextView gzsj;
    @BindView(R.id.nanny_detail_workTime)
    TextView nannyDetailWorkTime;
    @BindView(R.id.bm_work_time_liner)
    RelativeLayout bmWorkTimeLiner;
    @BindView(R.id.gzlx)
    TextView gzlx;
    @BindView(R.id.nanny_detail_workType)
    TextView nannyDetailWorkType;
    @BindView(R.id.bm_work_type_liner)
    RelativeLayout bmWorkTypeLiner;
    @BindView(R.id.nanny_detail_zizhi_recycleview)
    RecyclerView nannyDetailZizhiRecycleview;
    @BindView(R.id.nanny_detail_rongyu_recycleview)
    RecyclerView nannyDetailRongyuRecycleview;
    /**
     * Returned by the bind call in onCreateView and released in onDestroyView; unbinding a second
     * time throws IllegalStateException.
     */
    Unbinder unbinder;
    /**
     * Holds the worker record read at the start of onChildCreateView; every view below is filled
     * from it.
     */
    private SearchBaoMuEntry.DataBean dataBean;

    @Override
    public void onChildCreateView(View view) {
        // The cast needs the stored extra to be a SearchBaoMuEntry.DataBean, or a
        // ClassCastException is thrown.
        dataBean = (SearchBaoMuEntry.DataBean) getSerializableExtra("baomu_content");

        String headUrl = dataBean.headUrl;
        // An empty URL shows the bundled placeholder; any other value is loaded by Glide and
        // cropped to a circle.
        if (!headUrl.equals("")) {
            Glide.with(getActivity()).load(headUrl)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(nannyDetailsHeadurlImage);
        } else {
            nannyDetailsHeadurlImage.setImageResource(R.mipmap.baomu_headurl);
        }

        // Concatenating with "" turns the value into text, so a null name would display as "null".
        nannyDetailUserName.setText("" + dataBean.trueName);
        // StringHtmlUtils joins the label and the value into an HTML string, and Html.fromHtml
        // parses it so the markup shows as styled text.
        nannyDetailUserSex.setText(Html.fromHtml(StringHtmlUtils.getShangxiayouInfo("性别：", dataBean.sex)));
        nannyDetailUserPhone.setText(Html.fromHtml(StringHtmlUtils.getShangxiayouInfo("电话：", dataBean.userName)));
        nannyDetailUserJianguan.setText(Html.fromHtml(StringHtmlUtils.getShangxiayouInfo("籍贯：", dataBean.jiGuan)));
        // The categories are optional: when the field is null, no chips are built and the flow
        // layout keeps whatever it already holds.
        if (dataBean.bqZhiYeFenLei != null) {
            // Split on the ideographic comma, so "A、B、C" becomes three entries and three chips.
            List<String> hopeList = Arrays.asList(dataBean.bqZhiYeFenLei.split("、"));
            // Cleared first so that filling the views again does not add a second set of chips.
            nannyDetailHopeWork.removeAllViews();
            for (String category : hopeList) {
                // Inflated with no parent; addView below attaches it to the flow layout.
                View itemView = mInflater.inflate(R.layout.hope_item_layout, null);
                TextView techang_textview = itemView.findViewById(R.id.techang);
                techang_textview.setText(category);
                nannyDetailHopeWork.addView(itemView);// 加入父
            }
        }

        // No more than three specialties are shown: with five, only indexes 0 to 2 become chips;
        // with two, both do.
        List<SearchBaoMuEntry.DataBean.TeChangBean> teChangContent = dataBean.teChang;
        if (teChangContent.size() != 0) {
            if (teChangContent.size() > 3) {
                nannyDetailTechang.removeAllViews();
                for (int i = 0; i < 3; i++) {
                    View inflate = mInflater.inflate(R.layout.hope_item_layout, null);
                    TextView techang_content_name = inflate.findViewById(R.id.techang);
                    techang_content_name.setText(teChangContent.get(i).tcName);
                    nannyDetailTechang.addView(inflate);// 加入父
                }
            } else {
                nannyDetailTechang.removeAllViews();
                for (int i = 0; i < teChangContent.size(); i++) {
                    View inflate = mInflater.inflate(R.layout.hope_item_layout, null);
                    TextView techang_content_name = inflate.findViewById(R.id.techang);
                    techang_content_name.setText(teChangContent.get(i).tcName);
                    nannyDetailTechang.addView(inflate);// 加入父
                }
            }
        }



        String pingJia = dataBean.pingJia;
        // An empty review shows "--" in place of a blank field.
        if (pingJia.equals("")) {
            nannyDetailPingjia.setText("--");
        } else {
            nannyDetailPingjia.setText("" + pingJia);
        }
        // These three values are copied into their text views unchanged.
        isTextView(nannyDetailHopeMoney, dataBean.bqXinShui);
        isTextView(nannyDetailWorkTime, dataBean.gongZuoShiJian);
        isTextView(nannyDetailWorkType, dataBean.gongZuoLeiXing);
        // Raw list passed straight to the adapter; its size decides whether the list is shown at
        // all.
        List ziZhiZhengShu = dataBean.ziZhiZhengShu;
        Log.i("qweqwe", ziZhiZhengShu.size() + "    :  总数 ");
        // An empty list hides the view and sets no adapter or layout manager.
        if (ziZhiZhengShu.size() == 0) {
            nannyDetailZizhiRecycleview.setVisibility(View.GONE);
        } else {
            nannyDetailZizhiRecycleview.setVisibility(View.VISIBLE);
            nannyDetailZizhiRecycleview.setHasFixedSize(true);
            // With nested scrolling off, the list does not scroll by itself, and the enclosing
            // page takes the scroll.
            nannyDetailZizhiRecycleview.setNestedScrollingEnabled(false);
            nannyDetailZizhiRecycleview.setLayoutManager(new LinearLayoutManager(getActivity()));
            ZiZhiCertificateDetailsAdapter ziZhiCertificateAdapter =
                    new ZiZhiCertificateDetailsAdapter(ziZhiZhengShu);
            nannyDetailZizhiRecycleview.setAdapter(ziZhiCertificateAdapter);
        }

        List<SearchBaoMuEntry.DataBean.RongYuZhengShuBean> rongYuZhengShu = dataBean.rongYuZhengShu;
        // Follows the same rules as the qualification list: hidden when empty, otherwise a
        // vertical, non-nested list.
        if (rongYuZhengShu.size() == 0) {
            nannyDetailRongyuRecycleview.setVisibility(View.GONE);
        } else {
            nannyDetailRongyuRecycleview.setVisibility(View.VISIBLE);
            nannyDetailRongyuRecycleview.setHasFixedSize(true);
            nannyDetailRongyuRecycleview.setNestedScrollingEnabled(false);
            nannyDetailRongyuRecycleview.setLayoutManager(new LinearLayoutManager(getActivity()));
            RongyuCertificateDetailsAdapter rongyuCertificateAdapter =
                    new RongyuCertificateDetailsAdapter(rongYuZhengShu);
            nannyDetailRongyuRecycleview.setAdapter(rongyuCertificateAdapter);
        }
    }

    /**
     * Sets the given string as the view's text, with no check or formatting.
     */
    public void isTextView(TextView textView, String str) {
        textView.setText(str);
    }



    @Override
    public void setTitleBar(View view) {
        // Sets the fixed page title in the base class's title view.
        tvTitle.setText("家政人员主页");
    }

    @Override
    public int getLayoutId() {
        // Layout resource for this screen's content.
        return R.layout.seek_baocun_details_info_fragment_layout;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = super.onCreateView(inflater, container, savedInstanceState);
        // Fields can only be bound after super has returned the view. The Unbinder is kept for
        // onDestroyView.
        unbinder = ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public boolean onBackPressed() {
        // Always returns false. The fragment has no back-press handling of its own.
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound view field, so no view reference outlives the destroyed view.
        unbinder.unbind();
    }

}

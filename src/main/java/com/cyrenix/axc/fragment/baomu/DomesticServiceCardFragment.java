/*
 * Shows one domestic worker's service card from the serializable "baomu_info" extra.
 * onChildCreateView fills a company list, category chips, up to three specialty chips, a head
 * image and labeled detail lines. The title bar link opens a fuller detail page with the same
 * bean. The apply button sends an action "0" request and, on success, sets a flag in shared
 * preferences, starts MainActivity and finishes. Views are bound in onCreateView and unbound in
 * onDestroyView.
 */
package com.cyrenix.axc.fragment.baomu;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.cyrenix.axc.BaseMvcFragment;
import com.cyrenix.axc.DispatcherActivity;
import com.cyrenix.axc.Entry.SearchBaoMuEntry;
import com.cyrenix.axc.MainActivity;
import com.cyrenix.axc.R;
import com.cyrenix.axc.adapter.BaomuHomeCompanyListAdapter;
import com.cyrenix.axc.axc_api.All_api;
import com.cyrenix.axc.sp.SPUtils;
import com.cyrenix.axc.utils.DPSP2PXUtils;
import com.cyrenix.axc.utils.StringHtmlUtils;
import com.cyrenix.axc.utils.ToastUtil;
import com.zhy.view.flowlayout.FlowLayout;

import java.util.Arrays;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;

public class DomesticServiceCardFragment extends BaseMvcFragment {
    @BindView(R.id.user_iamge_ig)
    ImageView userIamgeIg;
    @BindView(R.id.find_bm_name)
    TextView findBmName;
    @BindView(R.id.find_bm_work_year)
    TextView findBmWorkYear;
    @BindView(R.id.find_bm_health_code)
    TextView findBmHealthCode;
    @BindView(R.id.find_bm_sex)
    TextView findBmSex;
    @BindView(R.id.find_bm_minzu)
    TextView findBmMinzu;
    @BindView(R.id.find_bm_study)
    TextView findBmStudy;
    @BindView(R.id.find_bm_trueId)
    TextView findBmTrueId;
    @BindView(R.id.find_bm_address)
    TextView findBmAddress;
    @BindView(R.id.find_bm_money)
    TextView findBmMoney;
    @BindView(R.id.find_bm_worktime)
    TextView findBmWorktime;
    @BindView(R.id.find_bm_ishome)
    TextView findBmIshome;
    @BindView(R.id.jiazheng_card_hope_work_flow)
    FlowLayout jiazhengCardHopeWorkFlow;
    @BindView(R.id.jiazheng_card_tecahng_flow)
    FlowLayout jiazhengCardTecahngFlow;
    @BindView(R.id._baomu_home_company_list)
    RecyclerView BaomuHomeCompanyList;
    @BindView(R.id._baomu_apply_for_btn)
    RelativeLayout BaomuApplyForBtn;
    @BindView(R.id.is_shenqing_report_liner)
    LinearLayout isShenqingReportLiner;
    @BindView(R.id.report_liner)
    LinearLayout reportLiner;

    /**
     * Set in onChildCreateView and read later by the title bar click and the apply button, so
     * those actions depend on the card having been filled first.
     */
    private SearchBaoMuEntry.DataBean dataBean;
    private MainActivity activity;
    Unbinder unbinder;


    @Override
    public void onChildCreateView(View contentView) {
        // The extra must be present with companyList, teChang and headUrl non-null, because each
        // is dereferenced below without a null check.
        dataBean = (SearchBaoMuEntry.DataBean) getSerializableExtra("baomu_info");
         
        List<SearchBaoMuEntry.DataBean.CompanyListBean> companyList = dataBean.companyList;
        // With no companies, the report block holding the company list is hidden instead of
        // showing an empty list.
        if (companyList.size() > 0) {
            BaomuHomeCompanyList.setLayoutManager(new LinearLayoutManager(getActivity()));
            BaomuHomeCompanyListAdapter baomuHomeCompanyListAdapter = new BaomuHomeCompanyListAdapter(companyList);
            BaomuHomeCompanyList.setAdapter(baomuHomeCompanyListAdapter);
        } else {
            isShenqingReportLiner.setVisibility(View.GONE);
        }
        if (dataBean.bqZhiYeFenLei != null) {
            // Categories arrive as one string separated by "、". For example, "a、b、c" becomes three
            // chips, and a string without the separator becomes one chip.
            List<String> listCharacter = Arrays.asList(dataBean.bqZhiYeFenLei.split("、"));
            View view_hope;
            // Clearing first keeps chips from piling up if the card is filled again into the same
            // layout.
            jiazhengCardHopeWorkFlow.removeAllViews();
            for (String category : listCharacter) {
                // Inflated with a null parent, so the chip's root layout attributes are not
                // applied and the FlowLayout's defaults are used instead.
                view_hope = mInflater.inflate(R.layout.hope_item_layout, null);
                TextView techang = view_hope.findViewById(R.id.techang);
                techang.setText(category);
                jiazhengCardHopeWorkFlow.addView(view_hope);
            }
        }

        final List<SearchBaoMuEntry.DataBean.TeChangBean> teChang = dataBean.teChang;
        // An empty specialty list leaves that flow layout as the XML defines it.
        if (teChang.size() == 0) {
        } else {
            // Both branches add min(size, 3) chips in list order. For example, five specialties
            // give chips for the first three and two give two.
            if (teChang.size() > 3) {
                jiazhengCardTecahngFlow.removeAllViews();
                for (int i = 0; i < 3; i++) {
                    View view_teachang = mInflater.inflate(R.layout.hope_item_layout, null);
                    TextView techang = view_teachang.findViewById(R.id.techang);
                    techang.setText(teChang.get(i).tcName);
                    jiazhengCardTecahngFlow.addView(view_teachang);
                }
            } else {
                jiazhengCardTecahngFlow.removeAllViews();
                for (int i = 0; i < teChang.size(); i++) {
                    View view_teachang = mInflater.inflate(R.layout.hope_item_layout, null);
                    TextView techang = view_teachang.findViewById(R.id.techang);
                    techang.setText(teChang.get(i).tcName);
                    jiazhengCardTecahngFlow.addView(view_teachang);
                }
            }
        }
        String headUrl = dataBean.headUrl;
        // An empty URL falls back to the bundled head image. Otherwise Glide center-crops the
        // image and then rounds its corners by 5dp converted to pixels.
        if (!headUrl.equals("")) {
            RequestOptions myOptions = new RequestOptions()
                    .transforms(new CenterCrop(), new RoundedCorners(DPSP2PXUtils.dip2px(5.0f)));
            Glide.with(getActivity())
                    .load(headUrl)
                    .apply(myOptions)
                    .into(userIamgeIg);
        } else {
            userIamgeIg.setImageResource(R.mipmap.baomu_headurl);
        }
        SearchBaoMuEntry.DataBean finalDataBean = dataBean;
        // Each line joins a fixed label with its value through StringHtmlUtils and renders the
        // markup with Html.fromHtml.
        findBmName.setText(Html.fromHtml(StringHtmlUtils.getShangxiayouInfo("姓名：", finalDataBean.trueName)));
        findBmSex.setText(Html.fromHtml(StringHtmlUtils.getShangxiayouInfo("性别：", finalDataBean.sex)));
        findBmWorkYear.setText(Html.fromHtml(StringHtmlUtils.getShangxiayouInfo("工龄：", finalDataBean.gongZuoNianXian)));
        findBmStudy.setText(Html.fromHtml(StringHtmlUtils.getShangxiayouInfo("教育水平：", finalDataBean.bqJiaoYuShuiPing)));
        findBmHealthCode.setText(Html.fromHtml(StringHtmlUtils.getShangxiayouInfo("健康状况：", finalDataBean.bqJianKang)));
        findBmTrueId.setText(Html.fromHtml(StringHtmlUtils.getShangxiayouInfo("身份证号：", finalDataBean.trueIdCard)));
        findBmMinzu.setText(Html.fromHtml(StringHtmlUtils.getShangxiayouInfo("民族：", finalDataBean.lable)));
        // These four fields are shown as their raw values with no label markup.
        isTextView(findBmAddress, finalDataBean.jiGuan);
        isTextView(findBmMoney, finalDataBean.bqXinShui);
        isTextView(findBmWorktime, finalDataBean.gongZuoShiJian);
        isTextView(findBmIshome, finalDataBean.gongZuoLeiXing);
    }

    @Override
    public void setTitleBar(View mTitleBar) {
        // next_next and tvTitle belong to the base title bar. The link reads dataBean at click
        // time, not when the bar is set up.
        next_next.setText("Ta的主页");
        next_next.setVisibility(View.VISIBLE);
        next_next.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        next_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Forwards the same bean under "baomu_content" to the detail info screen.
                DispatcherActivity.build(getActivity(), R.layout.seek_baocun_details_info_fragment_layout)
                        .putSerializable("baomu_content", dataBean)
                        .navigation();
            }
        });
        tvTitle.setText("家政人员服务卡");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The returned unbinder is released in onDestroyView after super.onDestroyView runs.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public void isTextView(TextView textView, String info) {
        // Sets the value as plain text with no label or HTML.
        textView.setText(info);
    }

    @Override
    public int getLayoutId() {
        return R.layout.domestic_service_card_fragment_layout;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @OnClick(R.id._baomu_apply_for_btn)
    public void onViewClicked() {

        // Action "0" sends only the worker's uid, with an empty ucId and an empty password. A
        // failure shows a message; leaving the screen cancels the request.
        Observable<String> stringObservable = All_api.apply_for_And_update_authorize("0",
                "", "" + dataBean.uid, "");
        subscriptions.add(stringObservable.subscribe(new Action1<String>() {
            @Override
            public void call(String s) {
                // The flag is written before MainActivity starts, so it is already stored when
                // that activity reads preferences. finish then closes this screen.
                SPUtils.put(getActivity(), "TAG_JUMP", true);
                Intent intent = new Intent(getActivity(), MainActivity.class);
                startActivity(intent);
                finish();
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                ToastUtil.showRequestFailed(getActivity(), throwable);
            }
        }));
    }
}

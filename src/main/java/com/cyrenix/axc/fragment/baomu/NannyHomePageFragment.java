/*
 * Builds a worker's own profile page from several server requests and sends each editable section
 * to its own editing screen. Personal details load once when the view is created. Certificates,
 * honors and profile details reload on every resume, and each section switches between an "add"
 * hint and filled content. The honor request starts inside the qualification callback, so it can
 * read the qualification list when it decides whether the shared upload prompt stays visible. The
 * detail callback caches pingJia, gongZuoLeiXing and gongZuoShiJianNum in fields, and the click
 * handlers later pass them to the screens they open.
 */
package com.cyrenix.axc.fragment.baomu;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyrenix.axc.BaseMvcFragment;
import com.cyrenix.axc.DispatcherActivity;
import com.cyrenix.axc.Entry.AllHonorEntry;
import com.cyrenix.axc.Entry.AllQualificationEntry;
import com.cyrenix.axc.Entry.BaoMuInfoHomePageEntry;
import com.cyrenix.axc.Entry.JiaZhengPeopleEntry;
import com.cyrenix.axc.R;
import com.cyrenix.axc.adapter.RongyuZhengShuAdapter;
import com.cyrenix.axc.adapter.ZhengShuInfoAdapter;
import com.cyrenix.axc.axc_api.All_api;
import com.cyrenix.axc.sp.SPUtils;
import com.cyrenix.axc.utils.DPSP2PXUtils;
import com.cyrenix.axc.utils.StringHtmlUtils;
import com.zhy.view.flowlayout.FlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.functions.Action1;

public class NannyHomePageFragment extends BaseMvcFragment {
    @BindView(R.id.ghgh)
    ImageView ghgh;
    @BindView(R.id.jz_user_iamge_ig)
    ImageView jzUserIamgeIg;
    @BindView(R.id.jz_user_name)
    TextView jzUserName;
    @BindView(R.id.jz_user_sex)
    TextView jzUserSex;
    @BindView(R.id.jz_user_phoen)
    TextView jzUserPhoen;
    @BindView(R.id.gerenxinxi)
    LinearLayout gerenxinxi;
    @BindView(R.id.jz_user_jiguan)
    TextView jzUserJiguan;
    @BindView(R.id.jz_user_conmpany)
    TextView jzUserConmpany;
    @BindView(R.id.bm_type_content)
    TextView bmTypeContent;
    @BindView(R.id.bm_work_type_liner)
    RelativeLayout bmWorkTypeLiner;
    @BindView(R.id.bm_time_content)
    TextView bmTimeContent;
    @BindView(R.id.bm_work_time_liner)
    RelativeLayout bmWorkTimeLiner;
    @BindView(R.id.bm_money_content)
    TextView bmMoneyContent;
    @BindView(R.id.bm_hope_money_liner)
    RelativeLayout bmHopeMoneyLiner;
    @BindView(R.id.bm_hope_work_liner)
    RelativeLayout bmHopeWorkLiner;
    @BindView(R.id.bm_jineng_liner)
    RelativeLayout bmJinengLiner;
    @BindView(R.id.bm_pinjia_bianji)
    LinearLayout bmPinjiaBianji;
    @BindView(R.id.bm_add_pinjia)
    RelativeLayout bmAddPinjia;
    @BindView(R.id.updown_pic_rela)
    RelativeLayout updownPicRela;
    @BindView(R.id.sb)
    TextView sb;
    @BindView(R.id.sb2)
    TextView sb2;
    @BindView(R.id.bm_pinjia_textview)
    TextView bmPinjiaTextview;
    @BindView(R.id.all_zizi_recycleview)
    RecyclerView allZiziRecycleview;
    @BindView(R.id.all_rongyu_recycleview)
    RecyclerView allRongyuRecycleview;
    @BindView(R.id.qwxs)
    TextView qwxs;
    @BindView(R.id.qwxs_add)
    TextView qwxsAdd;
    @BindView(R.id.gzsj)
    TextView gzsj;
    @BindView(R.id.gzsj_add)
    TextView gzsjAdd;
    @BindView(R.id.gzlx)
    TextView gzlx;
    @BindView(R.id.gzlx_add)
    TextView gzlxAdd;
    @BindView(R.id.flow_baike_history1)
    FlowLayout flowBaikeHistory1;
    @BindView(R.id.xwgz_add)
    TextView xwgzAdd;
    @BindView(R.id.flow_baike_history2)
    FlowLayout flowBaikeHistory2;
    @BindView(R.id.jntc_add)
    TextView jntcAdd;
    /**
     * Cached from the first detail entry and passed to the work-time screen. It stays null until a
     * detail response has arrived.
     */
    private String gongZuoShiJianNum;
    /**
     * Evaluation text from the latest detail response; startActivity sends it as "content"
     * whatever the mode, so it can be null if a row is tapped before loading finishes.
     */
    private String pingJia;
    private String gongZuoLeiXing;

    @Override
    public boolean onBackPressed() {
        // Returns false for every back press, so this fragment itself handles none.
        return false;
    }

    @Override
    public void onChildCreateView(View view) {
        // Writes false under the "home_view_show" preference key each time the view is created,
        // before any request is made.
        SPUtils.put(getActivity(), "home_view_show", false);
        addViewMarginTop();
        // Runs once per view creation, not in onResume, so name, sex, phone and native place are
        // not reloaded when the user comes back from an editing screen.
        All_api.jiazheng_people_homepage().subscribe
                (new Action1<JiaZhengPeopleEntry>() {
                    @Override
                    public void call(JiaZhengPeopleEntry jiaZhengPeopleEntry) {

                        jzUserName.setText(jiaZhengPeopleEntry.trueName);
                        // Each label and value goes through StringHtmlUtils and then
                        // Html.fromHtml, so the helper's result is rendered as styled text rather
                        // than shown as raw markup.
                        jzUserSex.setText(Html.fromHtml(StringHtmlUtils.getShangxiayouInfo("性别：", jiaZhengPeopleEntry.sex)));
                        jzUserPhoen.setText(Html.fromHtml(StringHtmlUtils.getShangxiayouInfo("电话：", jiaZhengPeopleEntry.userName)));
                        jzUserJiguan.setText(Html.fromHtml(StringHtmlUtils.getShangxiayouInfo("籍贯：", jiaZhengPeopleEntry.jiGuan)));
                    }
                });
    }

    @Override

    public void onResume() {
        super.onResume();
        // The matching dismissLoging call is only in the detail callback, so the indicator tracks
        // the detail request and not the certificate or honor requests.
        showLoading();
        All_api.find_allQualifications().subscribe(new Action1<List<AllQualificationEntry>>() {
            @Override
            public void call(List<AllQualificationEntry> allQualificationEntryList) {
                // size() is called directly, so the request must deliver a non-null list; an empty
                // one shows the upload prompt in place of the list.
                if (allQualificationEntryList.size() == 0) {
                    updownPicRela.setVisibility(View.VISIBLE);
                    allZiziRecycleview.setVisibility(View.GONE);

                } else {
                    updownPicRela.setVisibility(View.GONE);
                    allZiziRecycleview.setVisibility(View.VISIBLE);
                    // Nested scrolling is turned off so the list scrolls with the enclosing page.
                    // A new layout manager and adapter are set on each resume, replacing the
                    // previous ones.
                    allZiziRecycleview.setHasFixedSize(true);
                    allZiziRecycleview.setNestedScrollingEnabled(false);
                    allZiziRecycleview.setLayoutManager(new LinearLayoutManager(getActivity()));
                    ZhengShuInfoAdapter zhengShuInfoAdapter = new ZhengShuInfoAdapter(allQualificationEntryList);
                    allZiziRecycleview.setAdapter(zhengShuInfoAdapter);
                    zhengShuInfoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                            // Every qualification item opens the same certificate screen with
                            // zhengshu_id 1, whatever position was tapped.
                            DispatcherActivity.build(mContext, R.layout.certificate_renzheng_faragment_layout)

                                    .putInt("zhengshu_id", 1).navigation();
                        }
                    });
                }
                // This request starts only after the qualification list has been handled. The
                // shared upload prompt stays shown while either list is empty.
                All_api.find_allHonor().subscribe(new Action1<List<AllHonorEntry>>() {
                    @Override
                    public void call(List<AllHonorEntry> allHonorEntryList) {


                        // An empty honor list shows the prompt even when qualifications exist,
                        // undoing the GONE set above.
                        if (allHonorEntryList.size() == 0) {
                            updownPicRela.setVisibility(View.VISIBLE);
                            allRongyuRecycleview.setVisibility(View.GONE);
                        } else {
                            // With honors present, the prompt follows the qualification list
                            // captured from the enclosing callback. For example, with 0
                            // qualifications and 2 honors the prompt stays visible, and with 3
                            // qualifications and 2 honors it is hidden.
                            updownPicRela.setVisibility(allQualificationEntryList.size() == 0 ? View.VISIBLE : View.GONE);
                            allRongyuRecycleview.setVisibility(View.VISIBLE);

                            allRongyuRecycleview.setHasFixedSize(true);
                            allRongyuRecycleview.setNestedScrollingEnabled(false);
                            allRongyuRecycleview.setLayoutManager(new LinearLayoutManager(getActivity()));
                            RongyuZhengShuAdapter rongyuZhengShuAdapter = new RongyuZhengShuAdapter(allHonorEntryList);
                            allRongyuRecycleview.setAdapter(rongyuZhengShuAdapter);
                            rongyuZhengShuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    // Honor items open the same certificate screen as
                                    // qualifications but pass zhengshu_id 2.
                                    DispatcherActivity.build(mContext, R.layout.certificate_renzheng_faragment_layout)

                                            .putInt("zhengshu_id", 2).navigation();
                                }


                            });

                        }


                    }
                });
            }
        });

        All_api.jiazheng_people_details_homepage().subscribe(new Action1<List<BaoMuInfoHomePageEntry>>() {
            @Override
            public void call(List<BaoMuInfoHomePageEntry> baoMuInfoHomePageEntryList) {
                // Dismissed before the size check, so an empty response also ends the loading
                // state.
                dismissLoging();

                // Only the first entry is used. An empty list leaves every view, and the cached
                // fields, as they were.
                if (baoMuInfoHomePageEntryList.size() > 0) {

                    BaoMuInfoHomePageEntry baoMuInfoHomePageEntry = baoMuInfoHomePageEntryList.get(0);
                    String headUrl = baoMuInfoHomePageEntry.headUrl;
                    gongZuoShiJianNum = baoMuInfoHomePageEntry.gongZuoShiJianNum;

                    // headUrl must be non-null because equals is called on it; an empty string
                    // falls back to the bundled default image. Otherwise Glide center-crops the
                    // image, rounds it with a 5dp radius converted to pixels, and shows the
                    // placeholder while loading.
                    if (!headUrl.equals("")) {


                        Glide.with(getActivity()).load(headUrl).apply(new RequestOptions()
                                .transforms(new CenterCrop(), new RoundedCorners(DPSP2PXUtils.dip2px(5)))).placeholder(R.mipmap.morem).into(jzUserIamgeIg);
                    } else {
                        jzUserIamgeIg.setImageResource(R.mipmap.baomu_headurl);
                    }
                    String companyName = baoMuInfoHomePageEntry.companyName;
                    jzUserConmpany.setText(companyName);

                    // Passed to isChoiesMessage, which calls equals on it, so the server must send
                    // a non-null evaluation.
                    pingJia = baoMuInfoHomePageEntry.pingJia;
                    isChoiesMessage(pingJia);
                    String bqXinShui = baoMuInfoHomePageEntry.bqXinShui;
                    //期望薪水的值

                    String gongZuoShiJian = baoMuInfoHomePageEntry.gongZuoShiJian;
                    gongZuoLeiXing = baoMuInfoHomePageEntry.gongZuoLeiXing;
                    //工作类型
                    isNullData(qwxsAdd, bmMoneyContent, bqXinShui);
                    isNullData(gzsjAdd, bmTimeContent, gongZuoShiJian);
                    isNullDataString(gzlxAdd, bmTypeContent, gongZuoLeiXing);

                    String bqZhiYeFenLei = baoMuInfoHomePageEntry.bqZhiYeFenLei;
                    // A null category string skips this block, leaving the earlier tags and the
                    // hint as they were. Otherwise the string is split on the ideographic comma,
                    // so "a、b" yields two tags.
                    if (bqZhiYeFenLei != null) {

                        xwgzAdd.setVisibility(View.GONE);
                        String[] split = bqZhiYeFenLei.split("、");
                        List<String> strings = Arrays.asList(split);
                        // Cleared first because this runs on every resume; without it, tags would
                        // pile up with each return to the page.
                        flowBaikeHistory1.removeAllViews();
                        for (String category : strings) {

                            //动态加载
                            View itemView = mInflater.inflate(R.layout.hope_item_layout, null);
                            TextView techang = itemView.findViewById(R.id.techang);
                            techang.setText(category);
                            flowBaikeHistory1.addView(itemView);
                        }
                    }
                    String tcName = baoMuInfoHomePageEntry.tcName;

                    if (tcName != null) {
                        jntcAdd.setVisibility(View.GONE);
                        // Skills are split on a plain ASCII comma, unlike categories. For example,
                        // "a,b,c,d,e" gives five entries, and the first branch adds only a, b and
                        // c.
                        String[] split = tcName.split(",");
                        List<String> strings = Arrays.asList(split);

                        flowBaikeHistory2.removeAllViews();
                        // Only the first three skills are shown
                        if (strings.size() > 3) {
                            // Copies indexes 0 to 2 into a new list; this is safe because this
                            // branch only runs when size is above three.
                            List<String> firstThree = new ArrayList<>();
                            for (int i = 0; i < 3; i++) {
                                firstThree.add(strings.get(i));
                            }
                            for (String skill : firstThree) {

                                //动态加载
                                View itemView = mInflater.inflate(R.layout.hope_item_layout, null);
                                TextView techang = itemView.findViewById(R.id.techang);
                                techang.setText(skill);
                                flowBaikeHistory2.addView(itemView);
                            }

                        } else {
                            for (String skill : strings) {

                                //动态加载
                                View itemView = mInflater.inflate(R.layout.hope_item_layout, null);
                                TextView techang = itemView.findViewById(R.id.techang);
                                techang.setText(skill);
                                flowBaikeHistory2.addView(itemView);
                            }
                        }
                    }
                }
            }
        });


    }

    @Override
    public void setTitleBar(View rootView) {
        hideTopTitle();
    }

    @Override
    public int getLayoutId() {
        return R.layout.nanny_home_pafe_fragment_layout;
    }

    Unbinder unbinder;



    /**
     * Toggles the evaluation section: an empty string hides the edit row and text and shows the
     * add row, and anything else shows the text and the edit row. content must be non-null.
     */
    public void isChoiesMessage(String content) {


        if (content.equals("")) {
            bmPinjiaBianji.setVisibility(View.GONE);
            bmPinjiaTextview.setVisibility(View.GONE);
            bmAddPinjia.setVisibility(View.VISIBLE);
        } else {
            bmPinjiaBianji.setVisibility(View.VISIBLE);
            bmPinjiaTextview.setVisibility(View.VISIBLE);
            bmPinjiaTextview.setText("" + content);
            bmAddPinjia.setVisibility(View.GONE);
        }
    }

    /**
     * Every click target is routed by view id. The edit and add evaluation rows both use mode 3,
     * the work-type row uses mode 2, and the upload prompt opens the certificate screen with
     * zhengshu_id 1, the same as a qualification item.
     */
    @OnClick({R.id.bm_hope_money_liner, R.id.bm_hope_work_liner, R.id.bm_jineng_liner, R.id.bm_pinjia_bianji,
            R.id.bm_add_pinjia, R.id.bm_work_time_liner, R.id.bm_work_type_liner, R.id.gerenxinxi,R.id.updown_pic_rela})
    public void onViewClicked(View view) {


        switch (view.getId()) {
            case R.id.bm_hope_money_liner:
                DispatcherActivity.build(getActivity(), R.layout.hope_money_fragment_layout).navigation();

                break;
            case R.id.bm_hope_work_liner:
                DispatcherActivity.build(getActivity(), R.layout.hope_work_fragment_layout).navigation();
                break;
            case R.id.bm_jineng_liner:
                DispatcherActivity.build(getActivity(), R.layout.tecahng_fragment_layout).navigation();
                break;
            case R.id.bm_pinjia_bianji:
                // Editing and adding an evaluation open the same screen; the mode does not tell
                // them apart.
                startActivity(3);
                break;
            case R.id.bm_add_pinjia:
                startActivity(3);
                break;
            case R.id.bm_work_time_liner:
                // Passes the cached gongZuoShiJianNum, which is null if the detail request has not
                // completed.
                DispatcherActivity.build(getActivity(), R.layout.work_time_fragment_layout)
                        .putString("gongZuoShiJianNum", gongZuoShiJianNum)
                        .navigation();
                break;
            case R.id.bm_work_type_liner:
                startActivity(2);
                break;
            case R.id.gerenxinxi:
                DispatcherActivity.build(getActivity(),R.layout.person_infomation_fragment_layout)
                        .navigation();
                break;
            case R.id.updown_pic_rela:
                DispatcherActivity.build(getActivity(), R.layout.certificate_renzheng_faragment_layout)

                        .putInt("zhengshu_id", 1).navigation();


        }
    }

    /**
     * An int overload, separate from Fragment's Intent-based startActivity. It opens the
     * class-type screen with the mode under "class", and always also sends pingJia and
     * gongZuoLeiXing, whichever mode is chosen.
     */
    public void startActivity(int mode) {
        DispatcherActivity.build(getActivity(), R.layout.class_type_fragment_layout)
                .putInt("class", mode)
                .putString("content", pingJia)
                .putString("gongZuoLeiXing", gongZuoLeiXing)
                .navigation();


    }

    // Shows the add hint when the value is null, otherwise shows the value
    public void isNullData(TextView addHint, TextView content, String value) {
        // Only null counts as missing here; an empty string is shown as a visible but blank value.
        if (value == null) {

            addHint.setVisibility(View.VISIBLE);
            content.setVisibility(View.GONE);
        } else {
            addHint.setVisibility(View.GONE);
            content.setVisibility(View.VISIBLE);
            content.setText(value);
        }

    }

    // Shows the add hint when the value is empty, otherwise shows the value
    public void isNullDataString(TextView addHint, TextView content, String value) {
        // Only the empty string counts as missing here, and value must be non-null since equals is
        // called on it.
        if (value.equals("")) {

            addHint.setVisibility(View.VISIBLE);
            content.setVisibility(View.GONE);
        } else {
            addHint.setVisibility(View.GONE);
            content.setVisibility(View.VISIBLE);
            content.setText(value);
        }

    }


}

/*
 * A profile screen that shows one of two layouts depending on a boolean stored under
 * "home_view_show", reloads its data from two network requests each time it resumes, and sends
 * each tapped row to an editing screen built through DispatcherActivity. The flag is read once
 * into home_view_show, and later code reads that field for the default avatar and for the extras
 * passed to the editors. The details reply stores gongZuoShiJianNum, gongZuoLeiXing and
 * yongGongDiZhi in fields so that later clicks can forward them. A tap made before any details
 * reply has arrived therefore forwards null for those values.
 */
package com.cyrenix.axc.fragment;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.cyrenix.axc.BaseMvcFragment;
import com.cyrenix.axc.DispatcherActivity;
import com.cyrenix.axc.Entry.BaoMuInfoHomePageEntry;
import com.cyrenix.axc.Entry.JiaZhengPeopleEntry;
import com.cyrenix.axc.Entry.UserInfoRealName;
import com.cyrenix.axc.R;
import com.cyrenix.axc.axc_api.All_api;
import com.cyrenix.axc.dialog.OpenWXDialog;
import com.cyrenix.axc.sp.SPUtils;
import com.cyrenix.axc.utils.StringHtmlUtils;
import com.cyrenix.axc.utils.ToastUtil;
import com.zhy.view.flowlayout.FlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.functions.Action1;

/**
 * Inherits from BaseMvcFragment the subscriptions collection, mInflater, showLoading,
 * dismissLoging and hideTopTitle, which the methods below use.
 */
public class MySelfFragment extends BaseMvcFragment {


    @BindView(R.id.user_image)
    ImageView userImage;
    @BindView(R.id.myself_user_name)
    TextView myselfUserName;
    @BindView(R.id.myself_userphone)
    TextView myselfUserphone;
    /**
     * Holds chips built from listInfo, which holds jiGuan and gongZuoNianXian, not from tcNewName;
     * the tcNewName chips go into wodeHopeTechang instead.
     */
    @BindView(R.id.wode_techang_fl)
    FlowLayout wodeTechangFl;
    @BindView(R.id.jiguan_imgview)
    ImageView jiguan_imgview;
    @BindView(R.id.wode_hope_work)
    FlowLayout wodeHopeWork;
    @BindView(R.id.wode_hope_techang)
    FlowLayout wodeHopeTechang;
    @BindView(R.id.setting_liner)
    LinearLayout settingLiner;
    @BindView(R.id.geregeren)
    RelativeLayout geregeren;
    @BindView(R.id.hope_techang_liner)
    LinearLayout hopeTechangLiner;
    @BindView(R.id.hope_work_liner)
    LinearLayout hopeWorkLiner;
    Unbinder unbinder;
    @BindView(R.id.myself_image_relative)
    RelativeLayout myselfImageRelative;
    @BindView(R.id.myself_guzhu_hope)
    TextView myselfGuzhuHope;
    @BindView(R.id.myself_guzhu_want)
    TextView myselfGuzhuWant;
    @BindView(R.id.jz_jiguan)
    TextView jzJiguan;
    @BindView(R.id.jz_xinshuo)
    TextView jzXinshuo;
    @BindView(R.id.jz_xwork_time)
    TextView jzXworkTime;
    @BindView(R.id.jz_xwork_type)
    TextView jzXworkType;
    @BindView(R.id.scollview)
    ScrollView scollview;
    @BindView(R.id.xinshui_tv)
    TextView xinshuiTv;
    @BindView(R.id.myself_address_tv)
    TextView myselfAddressTv;
    @BindView(R.id.jz_jiguan_liner)
    LinearLayout jzJiguanLiner;
    @BindView(R.id.jz_xinshuo_liner)
    LinearLayout jzXinshuoLiner;
    @BindView(R.id.jz_xwork_time_liner)
    LinearLayout jzXworkTimeLiner;
    @BindView(R.id.jz_xwork_type_liner)
    LinearLayout jzXworkTypeLiner;
    @BindView(R.id.jz_yonggongdizhi_liner)
    LinearLayout jzYonggongdizhiLiner;
    @BindView(R.id.jz_rongzi_liner)
    LinearLayout jzRongziLiner;
    @BindView(R.id.jz_rongyu_liner)
    LinearLayout jzRongyuLiner;
    @BindView(R.id.bangding_wx_linear)
    LinearLayout bangdingWxLinear;
    @BindView(R.id.bangding_userWx_tv)
    TextView bangdingUserWxTv;
    @BindView(R.id.bangding_phoneCode_linear)
    LinearLayout bangdingPhoneCodeLinear;
    @BindView(R.id.bangding_userPhone_tv)
    TextView bangdingUserPhoneTv;


    /**
     * Read from SPUtils in onChildCreateView, it picks which rows and background show, which
     * default avatar is used, and which boolean extras go to the editor screens.
     */
    private boolean home_view_show;
    /**
     * Rebuilt on every resume: onResume clears it and the details reply refills it, so chips are
     * not duplicated across resumes.
     */
    private List<String> listInfo = new ArrayList<>();
    /**
     * These three fields keep the values from the latest details reply so that onViewClicked can
     * pass them to the editors.
     */
    private String gongZuoShiJianNum;
    private String gongZuoLeiXing;
    private String yongGongDiZhi;
    /**
     * Static, so each tap on the dialog's OK replaces the one instance shared by every
     * MySelfFragment and any other class that reads this field.
     */
    public static IWXAPI mWxApi;


    @Override
    public int getLayoutId() {
        return R.layout.myself_fragment_layout;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }


    @Override
    public void onChildCreateView(View v) {
        // Defaults to false when the key has never been stored; the cast unboxes the stored
        // Boolean.
        home_view_show = (boolean) SPUtils.get(getActivity(), "home_view_show", false);
        // Each branch sets only the rows it names; rows not mentioned keep the visibility set in
        // the layout XML.
        if (home_view_show) {
            myselfImageRelative.setBackgroundResource(R.mipmap.guzhu_bg);
            myselfGuzhuHope.setText("希望找什么人：");
            myselfGuzhuWant.setText("我有什么要求：");
            xinshuiTv.setText("薪水范围：");
            jzYonggongdizhiLiner.setVisibility(View.VISIBLE);
            wodeTechangFl.setVisibility(View.GONE);
        } else {
            jzJiguanLiner.setVisibility(View.VISIBLE);
            jzRongziLiner.setVisibility(View.VISIBLE);
            jzRongyuLiner.setVisibility(View.VISIBLE);
            wodeTechangFl.setVisibility(View.VISIBLE);
            myselfImageRelative.setBackgroundResource(R.mipmap.baomu_bg);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The stored user object is used here only for the log line.
        UserInfoRealName info = (UserInfoRealName) SPUtils.getObjectFromShare(getActivity(), "user_info");
        Log.i("userInfo", info.toString() + "" + "            :详细信息");
        // Jumps back to the top on every resume, so returning from an editor shows the header
        // first.
        scollview.fullScroll(ScrollView.FOCUS_UP);//滚动到顶部
        showLoading();
        // Clearing before the requests start keeps earlier entries out of the list that the
        // details reply builds.
        listInfo.clear();
        // The two requests are independent and may complete in either order; each writes only its
        // own views. On an error the views keep their previous content; a failed details request
        // closes the loading indicator and tells the user. Both are cancelled when the view goes.
        subscriptions.add(All_api.jiazheng_people_homepage().subscribe(new Action1<JiaZhengPeopleEntry>() {
            @Override
            public void call(JiaZhengPeopleEntry jiaZhengPeopleEntry) {
                // The name is set with no null or empty check, unlike the other fields of this
                // reply.
                myselfUserName.setText(jiaZhengPeopleEntry.trueName);
                // With no jiGuan, the indicator image shows. Otherwise the text is filled and the
                // image is made INVISIBLE, which keeps its space in the layout.
                if (jiaZhengPeopleEntry.jiGuan == null || jiaZhengPeopleEntry.jiGuan.equals("")) {
                    jiguan_imgview.setVisibility(View.VISIBLE);
                } else {
                    StringHtmlUtils.isNullData(jzJiguan, jiaZhengPeopleEntry.jiGuan);
                    jiguan_imgview.setVisibility(View.INVISIBLE);
                }

                // GONE, unlike INVISIBLE, frees the row's space when there is no userName.
                if (jiaZhengPeopleEntry.userName == null || jiaZhengPeopleEntry.userName.equals("")) {
                    myselfUserphone.setVisibility(View.GONE);
                } else {
                    myselfUserphone.setVisibility(View.VISIBLE);
                    myselfUserphone.setText("" + jiaZhengPeopleEntry.userName);
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
            }
        }));
        subscriptions.add(All_api.jiazheng_people_details_homepage().subscribe(new Action1<List<BaoMuInfoHomePageEntry>>() {
            @Override
            public void call(List<BaoMuInfoHomePageEntry> baoMuInfoHomePageEntries) {
                // The loading indicator is dismissed by this request's reply or failure, not by
                // the first request.
                dismissLoging();
                // An empty list changes nothing on screen, because the loading indicator is
                // already dismissed above.
                if (baoMuInfoHomePageEntries.size() > 0) {
                    // Only the first entry is used; any further entries are ignored.
                    BaoMuInfoHomePageEntry entry = baoMuInfoHomePageEntries.get(0);
                    String bqZhiYeFenLei = entry.bqZhiYeFenLei;//照顾老人、照顾10岁以下小孩,陪护......
                    String tcNewName = entry.tcNewName;//特长
                    String xinshui = entry.bqXinShui;
                    gongZuoShiJianNum = entry.gongZuoShiJianNum;
                    String gongZuoShiJian = entry.gongZuoShiJian;
                    gongZuoLeiXing = entry.gongZuoLeiXing;//是否接受住家
                    yongGongDiZhi = entry.yongGongDiZhi;//期望的用工地址
                    String headUrl = entry.headUrl;

                    // A non-empty openId marks WeChat as bound and disables the row. A disabled
                    // view does not perform clicks, so onViewClicked never opens the bind dialog
                    // for it.
                    if (!entry.openId.equals("")) {
                        bangdingUserWxTv.setText("已绑定");
                        bangdingWxLinear.setEnabled(false);
                    } else {
                        bangdingUserWxTv.setText("未绑定");
                        bangdingWxLinear.setEnabled(true);
                    }

                    // Any non-null userName, even an empty one, disables the phone row and shows
                    // the value.
                    if (entry.userName != null) {
                        bangdingPhoneCodeLinear.setEnabled(false);
                        bangdingUserPhoneTv.setText(entry.userName);
                    } else {
                        bangdingPhoneCodeLinear.setEnabled(true);
                    }

                    // A non-empty headUrl is loaded by Glide, cropped to a circle, with a
                    // placeholder shown while it loads; an empty one falls back to a bundled image
                    // chosen by mode.
                    if (!headUrl.equals("")) {
                        RequestOptions options = RequestOptions.bitmapTransform(new CircleCrop()).placeholder(R.mipmap.morem);
                        Glide.with(getContext())
                                .load(headUrl)
                                .apply(options)
                                .into(userImage);
                    } else {
                        if (home_view_show) {
                            userImage.setImageResource(R.mipmap.guzhu_headurl);
                        } else {
                            userImage.setImageResource(R.mipmap.baomu_headurl);
                        }
                    }
                    // listInfo ends with one or two items: jiGuan first, then gongZuoNianXian when
                    // it is not null.
                    listInfo.add(entry.jiGuan);
                    if (entry.gongZuoNianXian != null) {
                        listInfo.add(entry.gongZuoNianXian);
                    }
                    // Old chips are removed before new ones are added, because this callback runs
                    // again on every resume.
                    wodeTechangFl.removeAllViews();//先清空
                    for (String s : listInfo) {
                        // Inflating with a null parent drops the root's layout_ attributes, so
                        // FlowLayout supplies the chip's layout params.
                        View v = mInflater.inflate(R.layout.hope_item_layout_title, null);
                        TextView technangTv = v.findViewById(R.id.techang);
                        technangTv.setText(s);
                        wodeTechangFl.addView(v);
                    }

                    // These write the cached values into their rows; the same three fields are
                    // later forwarded by onViewClicked.
                    StringHtmlUtils.isNullData(jzXinshuo, xinshui);
                    StringHtmlUtils.isNullData(jzXworkTime, gongZuoShiJian);
                    StringHtmlUtils.isNullData(jzXworkType, gongZuoLeiXing);
                    StringHtmlUtils.isNullData(myselfAddressTv, yongGongDiZhi);

                    // Categories are split on the ideographic comma: for example "A、B、C" gives
                    // three chips. A null value only clears the flow layout.
                    if (bqZhiYeFenLei != null) {
                        List<String> zhife = Arrays.asList(bqZhiYeFenLei.split("、"));
                        wodeHopeWork.removeAllViews();//先清空
                        for (String s : zhife) {
                            View v = mInflater.inflate(R.layout.hope_item_layout, null);
                            TextView technangTv = v.findViewById(R.id.techang);
                            technangTv.setText(s);
                            wodeHopeWork.addView(v);
                        }
                    } else {
                        wodeHopeWork.removeAllViews();//先清空
                    }

                    // Specialties are split on ASCII commas and at most three chips are shown. For
                    // example "a,b,c,d" shows a, b and c, while "a" shows one chip. An empty
                    // string splits into one empty item, so one blank chip appears.
                    if (tcNewName != null) {
                        List<String> technang = Arrays.asList(tcNewName.split(","));
                        wodeHopeTechang.removeAllViews();//先清空
                        // Both branches inflate the same item layout; they differ only in capping
                        // the list at three entries.
                        if (technang.size() > 3) {
                            List<String> list = new ArrayList<>();
                            for (int i = 0; i < 3; i++) {
                                list.add(technang.get(i));
                            }
                            for (String s : list) {
                                View v = mInflater.inflate(R.layout.hope_item_layout, null);
                                TextView technangTv = v.findViewById(R.id.techang);
                                technangTv.setText(s);
                                wodeHopeTechang.addView(v);
                            }
                        } else {
                            for (String s : technang) {
                                View v = mInflater.inflate(R.layout.hope_item_layout, null);
                                TextView technangTv = v.findViewById(R.id.techang);
                                technangTv.setText(s);
                                wodeHopeTechang.addView(v);
                            }
                        }
                    } else {
                        wodeHopeTechang.removeAllViews();//先清空
                    }
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // On failure, only this request closes the loading indicator and shows the error
                // through ToastUtil; the views keep their earlier content.
                dismissLoging();
                ToastUtil.showRequestFailed(getActivity(), throwable);
            }
        }));
    }

    @Override
    public void setTitleBar(View v) {
        // The screen draws its own header, so the base title bar is hidden.
        hideTopTitle();
    }

    /**
     * One handler serves every listed row, and the switch picks the action by view id.
     */
    @OnClick({R.id.geregeren, R.id.setting_liner, R.id.hope_work_liner, R.id.hope_techang_liner, R.id.jz_jiguan_liner, R.id.jz_rongzi_liner, R.id.jz_rongyu_liner, R.id.jz_xinshuo_liner, R.id.jz_xwork_time_liner, R.id.jz_xwork_type_liner, R.id.jz_yonggongdizhi_liner, R.id.bangding_wx_linear, R.id.bangding_phoneCode_linear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bangding_wx_linear:
                // The dialog only starts WeChat authorisation when OK is tapped; cancelling it
                // leaves mWxApi untouched.
                OpenWXDialog openWXDialog = new OpenWXDialog(getActivity());
                openWXDialog.setOnClickOk(new OpenWXDialog.OnClickOk() {
                    @Override
                    public void onClickOk(int i) {
                        // A new API object is created and registered with the same app id string
                        // on every OK tap, before the installed check.
                        mWxApi = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID", false);
                        mWxApi.registerApp("YOUR_WECHAT_APP_ID");
                        boolean b = mWxApi.isWXAppInstalled();
                        // Without the WeChat client installed, a toast is shown and the dialog
                        // stays open so the user can retry.
                        if (!b) {
                            Toast.makeText(getActivity(), "您还未安装微信客户端", Toast.LENGTH_SHORT).show();
                        } else {
                            // Asks WeChat for an auth code with the snsapi_userinfo scope; the
                            // state string is sent back with the reply and can be matched there.
                            SendAuth.Req req = new SendAuth.Req();
                            req.scope = "snsapi_userinfo";
                            req.state = "diandi_wx_login";
                            mWxApi.sendReq(req);
                            // "wx" is set to false only after the auth request has been sent.
                            SPUtils.put(getActivity(), "wx", false);
                            openWXDialog.dismiss();
                        }
                    }
                });
                openWXDialog.show();
                break;
            case R.id.bangding_phoneCode_linear:
                // Each case opens a screen by layout id through DispatcherActivity's builder,
                // adding extras before navigation().
                DispatcherActivity.build(getActivity(), R.layout.bingding_phone_fragment_layout).navigation();
                break;

            case R.id.geregeren:
                DispatcherActivity.build(getActivity(), R.layout.person_infomation_fragment_layout).navigation();
                break;
            case R.id.setting_liner:
                DispatcherActivity.build(getActivity(), R.layout.setting_fragment_layout).navigation();
                break;

            case R.id.hope_work_liner:
                // The editor receives home_view_show as "is_hope_work", so it follows the same
                // mode as this screen.
                DispatcherActivity.build(getActivity(), R.layout.hope_work_fragment_layout).putBoolean("is_hope_work", home_view_show).navigation();
                break;

            case R.id.jz_rongzi_liner:
                // Both certificate rows open the same layout: zhengshu_id 1 here and 2 below
                // selects which certificate it handles.
                DispatcherActivity.build(getActivity(),R.layout.certificate_renzheng_faragment_layout).putInt("zhengshu_id",1).navigation();
                break;
            case R.id.jz_rongyu_liner:
                DispatcherActivity.build(getActivity(),R.layout.certificate_renzheng_faragment_layout).putInt("zhengshu_id",2).navigation();
                break;
            case R.id.hope_techang_liner:
                // Both branches pass "is_tv" equal to home_view_show: true in the first mode,
                // false in the other.
                if (home_view_show) {
                    DispatcherActivity.build(getActivity(), R.layout.tecahng_fragment_layout).putBoolean("is_tv", true).navigation();
                } else {
                    DispatcherActivity.build(getActivity(), R.layout.tecahng_fragment_layout).putBoolean("is_tv", false).navigation();
                }
                break;
            case R.id.jz_xinshuo_liner://薪水
                DispatcherActivity.build(getActivity(), R.layout.hope_money_fragment_layout).putBoolean("is_money", home_view_show).navigation();
                break;
            case R.id.jz_xwork_time_liner://工作时间
                // Forwards the value cached by the latest details reply, or null if none has
                // arrived yet.
                DispatcherActivity.build(getActivity(), R.layout.work_time_fragment_layout).putString("gongZuoShiJianNum", gongZuoShiJianNum).navigation();
                break;
            case R.id.jz_xwork_type_liner://工作类型
                // The same class_type layout serves two rows: "class" 2 edits the work type passed
                // as "gongZuoLeiXing", and "class" 1 edits the address passed as "content".
                DispatcherActivity.build(getActivity(), R.layout.class_type_fragment_layout).putInt("class", 2).putString("gongZuoLeiXing", gongZuoLeiXing).navigation();
                break;
            case R.id.jz_yonggongdizhi_liner://用工地址
                DispatcherActivity.build(getActivity(), R.layout.class_type_fragment_layout).putInt("class", 1).putString("content", yongGongDiZhi).navigation();
                break;

        }
    }
}

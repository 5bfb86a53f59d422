/*
 * Shows an image and a text box filled in from the launch extras, and lets the user clear the box,
 * look up a record by the entered number, or share an invite web page to a chat or the timeline.
 * onChildCreateView reads the extras and the cached user info; onViewClicked then routes each
 * bound click by view id. A lookup calls All_api.guzhuyHome; when it returns stateCode 200 this
 * page closes and a service-card page opens with the first data entry. Sharing needs the user info
 * loaded in onChildCreateView, and it loads a thumbnail bitmap before sending the request.
 */
package com.cyrenix.axc.fragment.baomu;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.zhixin.Http;
import com.cyrenix.axc.AnXinChaApplication;
import com.cyrenix.axc.BaseMvcFragment;
import com.cyrenix.axc.DispatcherActivity;
import com.cyrenix.axc.Entry.SearchBaoMuEntry;
import com.cyrenix.axc.Entry.UserInfoRealName;
import com.cyrenix.axc.R;
import com.cyrenix.axc.axc_api.All_api;
import com.cyrenix.axc.sp.SPUtils;
import com.cyrenix.axc.utils.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action1;

public class NullBaoMuDeatilsFragment extends BaseMvcFragment {
    /**
     * These fields are filled by NullBaoMuDeatilsFragment_ViewBinding, using the same ids.
     */
    @BindView(R.id._baomu_ewrweima_pic)
    ImageView BaomuEwrweimaPic;
    @BindView(R.id.weixin_share_img)
    ImageView weixinShareImg;
    @BindView(R.id.pengyouque_share_img)
    ImageView pengyouqueShareImg;
    @BindView(R.id._null_baomu_edittext)
    EditText NullBaomuEdittext;
    @BindView(R.id._null_baomu_delete_img)
    ImageView NullBaomuDeleteImg;
    @BindView(R.id._null_baomu_find_relative)
    RelativeLayout NullBaomuFindRelative;
    /**
     * Both come from the launch extras in onChildCreateView: content seeds the text box and pic is
     * the image source.
     */
    private String content;
    private String pic;
    Unbinder unbinder;
    /**
     * Read from shared preferences under "user_info"; wechatShare reads its name fields for the
     * message title.
     */
    private UserInfoRealName userInfoRealName;

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.null_baomu_details_fragment_layout;
    }

    @Override
    public void onChildCreateView(View contentView) {
        // pic defaults to null and is handed to Glide unchanged; content defaults to an empty
        // string, so setText never receives null.
        pic = getStringExtra("pic", null);
        content = getStringExtra("content", "");

        // The stored object is cast without a check, so it must have been saved as a
        // UserInfoRealName.
        userInfoRealName = (UserInfoRealName) SPUtils.getObjectFromShare(getActivity(), "user_info");
        Glide.with(mContext).load(pic).into(BaomuEwrweimaPic);
        NullBaomuEdittext.setText(content + "");
    }

    @Override
    public void setTitleBar(View contentView) {
        tvTitle.setText("保姆家政服务卡");
    }

    @OnClick({R.id.pengyouque_share_img, R.id.weixin_share_img, R.id._null_baomu_delete_img, R.id._null_baomu_find_relative})
    public void onViewClicked(View view) {
        // Every id in this switch also appears in the @OnClick list above; a click from any other
        // view would match no case.
        switch (view.getId()) {
            case R.id._null_baomu_delete_img:
                NullBaomuEdittext.setText("");
                break;
            case R.id._null_baomu_find_relative:
                // Trimming makes input of only spaces count as empty, e.g. "  " becomes "" and
                // shows the prompt toast instead of sending a request.
                String idCard = NullBaomuEdittext.getText().toString().trim();
                if (idCard.equals("")) {
                    ToastUtil.showShort(getActivity(), "请输入要查询的身份证号码");
                } else {
                    // The loading indicator is shown before the request; the success, JSON-error
                    // and failure paths all dismiss it.
                    showLoading();
                    // The subscription goes into the fragment's subscriptions collection together
                    // with the base class's other subscriptions.
                    subscriptions.add(All_api.guzhuyHome(idCard).subscribe(new Action1<String>() {
                        @Override
                        public void call(String result) {
                            try {
                                JSONObject jsonObject = new JSONObject(result);
                                // optInt returns 0 when stateCode is missing or not numeric, so
                                // such a reply takes the "no information" branch.
                                int stateCode = jsonObject.optInt("stateCode");
                                jsonObject.opt("data");
                                dismissLoging();
                                if (stateCode == 200) {
                                    // The page finishes before navigating, yet getActivity() is
                                    // still used right after to build the next page.
                                    finish();
                                    // The same reply is parsed a second time with Gson into the
                                    // typed entry, and only the first element of data is passed on
                                    // as the Serializable "baomu_info".
                                    SearchBaoMuEntry searchBaoMuEntry = Http.getInstance().gson.fromJson(result, SearchBaoMuEntry.class);
                                    SearchBaoMuEntry.DataBean dataBean = searchBaoMuEntry.data.get(0);
                                    DispatcherActivity.build(getActivity(), R.layout.domestic_service_card_fragment_layout)
                                            .putSerializable("baomu_info", dataBean)
                                            .navigation();
                                } else {
                                    ToastUtil.showShort(getActivity(), "暂无信息");
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                dismissLoging();
                                ToastUtil.showShort(getActivity(), "请求失败，请稍后重试");
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            // Network or stream errors are routed here; ToastUtil builds the
                            // message from the throwable.
                            dismissLoging();
                            ToastUtil.showRequestFailed(getActivity(), throwable);
                        }
                    }));

                }
                break;
            case R.id.pengyouque_share_img:
                // The flag picks the target scene in wechatShare: 1 for the timeline and 0 for a
                // single chat.
                wechatShare(1);
                break;
            case R.id.weixin_share_img:
                wechatShare(0);
                break;
        }
    }

    private void wechatShare(int flag) {
        // Stops before showing loading if the client app is missing, so no indicator is left on
        // screen.
        if (!AnXinChaApplication.mWxApi.isWXAppInstalled()) {
            Toast.makeText(getActivity(), "您还未安装微信客户端", Toast.LENGTH_SHORT).show();
            return;
        }
        showLoading();
        // Loads the logo as a Bitmap for the message thumbnail; the share request is only sent
        // after this load finishes.
        Glide.with(mContext)
                .asBitmap()
                .load("http://image.imagehost.example:8089/media/logoOne.png")
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                        Bitmap bmp = bitmap;
                        // Scaled only when both sides exceed 100 px, and always to exactly 100x100
                        // without keeping the aspect ratio: 300x200 becomes 100x100, while 300x80
                        // is sent at its original size.
                        if (bmp.getHeight() > 100 && bmp.getWidth() > 100) {
                            bmp = Bitmap.createScaledBitmap(bmp, 100, 100, true);
                        }
                        if (bmp != null) {
                            dismissLoging();
                            WXWebpageObject webpage = new WXWebpageObject();
                            webpage.webpageUrl = "http://www.appsite.example/download/index.html";
                            //用 WXWebpageObject 对象初始化一个 WXMediaMessage 对象
                            WXMediaMessage msg = new WXMediaMessage(webpage);
                            // The title uses the real name when it is set, and otherwise falls
                            // back to the nickname.
                            if (userInfoRealName.trueName != null) {
                                msg.title = userInfoRealName.trueName + "邀请你加入安心查";
                            } else {
                                msg.title = userInfoRealName.weChatNiCheng + "邀请你加入安心查";
                            }
                            msg.description = "安心查，保姆家政信用核验平台，保障劳资雇三方权益";

                            msg.setThumbImage(bmp);

                            //构造一个Req
                            SendMessageToWX.Req req = new SendMessageToWX.Req();
                            // The current time in milliseconds is used as the transaction id for
                            // the request.
                            req.transaction = String.valueOf(System.currentTimeMillis()); //transaction字段用与唯一标示一个请求
                            req.message = msg;
                            // Flag 0 selects WXSceneSession; any other value, including 1, selects
                            // WXSceneTimeline.
                            req.scene = flag == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
                            //调用api接口，发送数据到微信
                            AnXinChaApplication.mWxApi.sendReq(req);
                        }else {
                            dismissLoging();
                            ToastUtils.showShort("获取分享图片失败");
                        }
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        dismissLoging();
                        ToastUtils.showShort("获取分享图片失败");
                    }
                });
    }
}

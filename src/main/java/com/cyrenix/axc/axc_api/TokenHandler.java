/*
 * Inspects each raw reply's stateCode. 200 and 300 return true; 400 shows the data text as a
 * toast; 600 opens LoginActivity, closes "mainactivity" and shows a toast. Every other outcome
 * returns false, including empty, unparsable or code-less replies. The UI work goes through an
 * AsyncTask so that it runs on the main thread.
 */
package com.cyrenix.axc.axc_api;

import android.content.Intent;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import com.zhixin.builder.ITokenExpireHandler;
import com.zhixin.log.Lg;
import com.zhixin.request.OkHttpRequest;
import com.cyrenix.axc.AnXinChaApplication;
import com.cyrenix.axc.LoginActivity;
import com.cyrenix.axc.utils.DestroyActivityUtil;
import com.cyrenix.axc.utils.ToastUtil;

import org.json.JSONObject;

public class TokenHandler implements ITokenExpireHandler {

    private static final String TAG = "TokenHandler";

    @Override
    public boolean handleToken(String response, final OkHttpRequest okHttpRequest) {
        if (TextUtils.isEmpty(response))
            return false;

        try {
            JSONObject jo = new JSONObject(response);

            // optInt gives 0 when stateCode is absent, so such a reply matches no branch and falls
            // through to false.
            if (jo.optInt("stateCode") == 200 || jo.optInt("stateCode") == 300)
                return true;

            else if (jo.optInt("stateCode") == 400) {
                Lg.d(TAG, "token: " + response);
                makeToastByAysncTask(400, jo.optString("data"));
                return false;
            } else if (jo.optInt("stateCode") == 600) {

                makeToastByAysncTask(600, jo.optString("data"));
                return false;
            }

        } catch (Exception e) {
            Lg.e(TAG, "parse handleToken json error:" + e);
        }
        return false;

    }

    private void makeToastByAysncTask(final int code, final String errInfo) {


        // doInBackground does nothing, so this AsyncTask only moves the toast and activity start
        // into onPostExecute, which Android runs on the main thread whichever thread handleToken
        // was called on.
        new AsyncTask() {
            @Override
            protected void onPostExecute(Object o) {
                super.onPostExecute(o);

                if (code == 400)
                    ToastUtil.showShort(AnXinChaApplication.getContext(), errInfo);
                else if (code==600){
                    Log.i("ssada", "cnm");
                    Intent intent=new Intent(AnXinChaApplication.getContext(), LoginActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);//如果不加这句不能开启Activity
                    AnXinChaApplication.getContext().startActivity(intent);
                    // The login screen is started before the main screen is closed, so the app
                    // still has a screen to show when "mainactivity" goes away.
                    DestroyActivityUtil.destoryActivity("mainactivity");
                    ToastUtil.showShort(AnXinChaApplication.getContext(), "登录失效，请重新登录");

                }
            }

            @Override
            protected void onProgressUpdate(Object[] values) {
                super.onProgressUpdate(values);
            }

            @Override
            protected Object doInBackground(Object[] params) {

                return null;
            }
        }.execute();
    }
}

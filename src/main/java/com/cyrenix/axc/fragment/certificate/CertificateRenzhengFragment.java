package com.cyrenix.axc.fragment.certificate;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.cyrenix.axc.BaseMvcFragment;
import com.cyrenix.axc.Entry.AllHonorEntry;
import com.cyrenix.axc.Entry.AllQualificationEntry;
import com.cyrenix.axc.ExtrasKey;
import com.cyrenix.axc.R;
import com.cyrenix.axc.adapter.RongyuZhengShuAdapter;
import com.cyrenix.axc.adapter.ZhengShuInfoAdapter;
import com.cyrenix.axc.axc_api.All_api;
import com.cyrenix.axc.custom.MyselfCompanySearchView;
import com.cyrenix.axc.utils.JsonAnalysisUtils;
import com.cyrenix.axc.utils.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;

/**
 * 证书上传页面. The int extra "zhengshu_id" picks the kind: 1 uploads a qualification certificate
 * (资质证书), 2 an honor certificate (荣誉证书). A picture, a name and a type are required.
 */
public class CertificateRenzhengFragment extends BaseMvcFragment {
    @BindView(R.id.zhenshu_leixing)
    TextView zhenshuLeixing;
    @BindView(R.id.rongyu_search_view)
    MyselfCompanySearchView rongyuSearchView;
    @BindView(R.id.updown_pic_rela_iamge)
    RelativeLayout updownPicRelaIamge;
    @BindView(R.id.ccc)
    ImageView ccc;
    @BindView(R.id.zhengshu_tv)
    TextView zhengshuTv;
    @BindView(R.id.zhengshu_ediittext_name)
    EditText zhengshuEdiittextName;
    @BindView(R.id.zhengshu_type_tv)
    TextView zhengshuTypeTv;
    @BindView(R.id.asdasd)
    LinearLayout asdasd;
    @BindView(R.id.ghgh)
    ImageView ghgh;
    @BindView(R.id.paizhao_tv)
    TextView paizhaoTv;
    @BindView(R.id.zhengshu_yangli_liner)
    LinearLayout zhengshuYangliLiner;
    @BindView(R.id.zhengshu_yangli_recycle)
    RecyclerView zhengshuYangliRecycle;
    @BindView(R.id.xiala)
    ImageView xiala;
    @BindView(R.id.type_liner)
    RelativeLayout typeLiner;
    @BindView(R.id.xiangji)
    RelativeLayout xiangji;

    /**
     * Request code of the system picture picker, as in PersonalInformationFragment.
     */
    private final int REQUEST_SYSTEM_PIC = 100;
    /**
     * 1 资质证书, 2 荣誉证书.
     */
    private int zhengshuId;
    /**
     * The picked picture, copied into the cache dir. Null until a picture is picked.
     */
    private File zhengshuFile;

    @Override
    public int getLayoutId() {
        return R.layout.certificate_renzheng_faragment_layout;
    }

    @Override
    public void onChildCreateView(View view) {
        // Read here because setTitleBar, which runs next, switches on it.
        zhengshuId = getIntExtra(ExtrasKey.ZHENGSHU, 1);
        zhengshuYangliRecycle.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    @Override
    public void setTitleBar(View view) {
        if (zhengshuId == 2) {
            tvTitle.setText("添加荣誉证书");
        } else {
            tvTitle.setText("添加资质证书");
        }
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("提交");
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @OnClick({R.id.updown_pic_rela_iamge, R.id.asdasd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.updown_pic_rela_iamge:
                //选择证书图片
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                startActivityForResult(intent, REQUEST_SYSTEM_PIC);
                break;
            case R.id.asdasd:
                //样例: 显示或隐藏已上传的同类证书
                if (zhengshuYangliLiner.getVisibility() == View.VISIBLE) {
                    zhengshuYangliLiner.setVisibility(View.GONE);
                } else {
                    zhengshuYangliLiner.setVisibility(View.VISIBLE);
                    showUploaded();
                }
                break;
        }
    }

    /**
     * Fills the sample list with the certificates of this kind already uploaded; it is fetched
     * again each time the panel opens.
     */
    private void showUploaded() {
        if (zhengshuId == 2) {
            All_api.find_allHonor().subscribe(new Action1<List<AllHonorEntry>>() {
                @Override
                public void call(List<AllHonorEntry> allHonorEntryList) {
                    zhengshuYangliRecycle.setAdapter(new RongyuZhengShuAdapter(allHonorEntryList));
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                }
            });
        } else {
            All_api.find_allQualifications().subscribe(new Action1<List<AllQualificationEntry>>() {
                @Override
                public void call(List<AllQualificationEntry> allQualificationEntryList) {
                    zhengshuYangliRecycle.setAdapter(new ZhengShuInfoAdapter(allQualificationEntryList));
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                }
            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SYSTEM_PIC && resultCode == Activity.RESULT_OK) {
            // A cancelled picker gives no data and keeps the picture picked before.
            if (data == null || data.getData() == null) {
                return;
            }
            File file = copyToCacheFile(data.getData());
            if (file != null) {
                zhengshuFile = file;
                Glide.with(this).load(file).into(ccc);
            } else {
                showToast("获取图片失败");
            }
        }
    }

    /**
     * Copies the picked content into a new file in the cache dir so the upload has a File. Returns
     * null when the content cannot be read or written.
     */
    private File copyToCacheFile(Uri uri) {
        // A new name for each pick, so Glide does not show a cached earlier picture.
        File file = new File(getContext().getCacheDir(), "zhengshu_" + System.currentTimeMillis() + ".jpg");
        InputStream in = null;
        OutputStream out = null;
        try {
            in = getContext().getContentResolver().openInputStream(uri);
            if (in == null) {
                return null;
            }
            out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 提交: the picture, the name and the type are checked in that order, and the first one missing
     * is named in a toast with nothing sent.
     */
    private void submit() {
        String name = zhengshuEdiittextName.getText().toString().trim();
        String type = rongyuSearchView.getText().toString().trim();
        if (zhengshuFile == null) {
            ToastUtil.showShort(getActivity(), "请选择证书图片");
        } else if (name.equals("")) {
            ToastUtil.showShort(getActivity(), "请输入证书名称");
        } else if (type.equals("")) {
            ToastUtil.showShort(getActivity(), "请输入证书类型");
        } else {
            Observable<String> upload;
            if (zhengshuId == 2) {
                upload = All_api.addHonor_file(zhengshuFile, type, name);
            } else {
                upload = All_api.addQualifications_file(zhengshuFile, type, name);
            }
            showLoading();
            upload.subscribe(new Action1<String>() {
                @Override
                public void call(String s) {
                    dismissLoging();
                    // The upload calls have no CommInterceptorRep, so the reply's stateCode is
                    // checked here.
                    if (JsonAnalysisUtils.jsoncode(s) == 200) {
                        ToastUtil.showShort(getActivity(), "上传成功");
                        // NannyHomePageFragment reloads both lists on resume.
                        finish();
                    } else {
                        ToastUtil.showShort(getActivity(), "上传失败");
                    }
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    dismissLoging();
                    ToastUtil.showShort(getActivity(), "上传失败");
                }
            });
        }
    }
}

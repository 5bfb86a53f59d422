/*
 * Shows a profile screen whose data is fetched again on every resume, opens edit screens through
 * DispatcherActivity when rows are clicked, and uploads a new head picture. The picture path runs
 * from the add_headUrl_image click to a bottom dialog; onClick and openAlbum then start a gallery
 * or camera activity. onActivityResult turns the result into a local file path, through
 * handleImageOnKitkat and getImagePath for the gallery or saveImage for the camera bitmap, and
 * All_api.updaown_headUrl sends it, after which Glide shows the returned headUrl. The
 * home_view_show flag read in onResume decides which rows are hidden and which placeholder is
 * shown, and values cached from the responses feed the edit screens.
 */
package com.cyrenix.axc.fragment.myself;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.cyrenix.axc.Entry.BaoMuInfoHomePageEntry;
import com.cyrenix.axc.Entry.HomeCompanyListEntry;
import com.cyrenix.axc.Entry.JiaZhengPeopleEntry;
import com.cyrenix.axc.R;
import com.cyrenix.axc.adapter.HomeCompanyListAdapter;
import com.cyrenix.axc.axc_api.All_api;
import com.cyrenix.axc.sp.SPUtils;
import com.cyrenix.axc.utils.DPSP2PXUtils;
import com.cyrenix.axc.utils.StringHtmlUtils;
import com.cyrenix.axc.utils.ToastUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * Acts as View.OnClickListener only for the three buttons of the picture dialog; clicks on the
 * layout's own views go to onViewClicked instead.
 */
public class PersonalInformationFragment extends BaseMvcFragment implements View.OnClickListener {


    @BindView(R.id.tv_right1)
    TextView tvRight;
    /**
     * Copy of the "home_view_show" preference, refreshed in each onResume; true hides the
     * work-year, evaluation and company rows, skips the company request and picks the other
     * placeholder picture.
     */
    private boolean home_view_show;
    @BindView(R.id.updata_head_pic_img)
    ImageView updataHeadPicImg;
    @BindView(R.id.add_headUrl_image)
    LinearLayout addHeadUrlImage;
    @BindView(R.id.my_trueid)
    TextView myTrueid;
    @BindView(R.id.my_name)
    TextView myName;
    @BindView(R.id.my_study)
    TextView myStudy;
    @BindView(R.id.my_work_time)
    TextView myWorkTime;
    @BindView(R.id.my_boby)
    TextView myBoby;
    @BindView(R.id.my_pinjia_edit)
    TextView myPinjiaEdit;
    @BindView(R.id.work_year_liner)
    LinearLayout workYearLiner;
    @BindView(R.id.person_pinjia_liner)
    LinearLayout personPinjiaLiner;
    @BindView(R.id.person_add_jiazheng_company_liner)
    LinearLayout personAddJiazhengCompanyLiner;
    @BindView(R.id.jiaoyushuiping_liner)
    LinearLayout jiaoyushuipingLiner;
    @BindView(R.id.jianjang_liner)
    LinearLayout jianjangLiner;
    @BindView(R.id.person_jiazheng_recycleview)
    RecyclerView personJiazhengRecycleview;
    /**
     * Request code for the gallery pick; 101 further down is the camera, and onActivityResult
     * tells the two apart by these values.
     */
    private final int REQUEST_SYSTEM_PIC = 100;
    /**
     * The bottom sheet built anew by each updownPicImagview call; onClick dismisses whichever one
     * is current.
     */
    private Dialog dialog;
    private View inflate;
    private TextView takePhoto;
    private TextView choosePhoto;
    private TextView cancelTextView;
    /**
     * Set from the gallery result's data URI in onActivityResult and used for the _data query and
     * stream decode there.
     */
    private Uri imageUri;
    /**
     * Filled by handleImageOnKitkat or handleImageBeforeKitkat from the picked image;
     * handleImageOnKitkat resets it to null first, so a path from an earlier pick cannot be
     * reused.
     */
    private String imagePath;
    /**
     * The local file path last sent to updaown_headUrl, taken either from the gallery path or from
     * the saved camera JPEG.
     */
    private String headImagePath;
    /**
     * Cached from the details response so the work-year row can pass the current value to its edit
     * screen.
     */
    private String gongZuoNianXian;
    /**
     * Cached evaluation text from the details response, passed to the evaluation edit screen when
     * its row is clicked.
     */
    private String pingJiaContent;
    /**
     * Starts empty and is replaced only by a non-empty company list, so an empty response keeps
     * the previous entries; the company row reads its first element.
     */
    private List<HomeCompanyListEntry> homeCompanyListEntry=new ArrayList<>();

    @Override
    public void onResume() {
        super.onResume();
        // Defaults to false when the preference is absent, which keeps all rows visible and loads
        // the company list.
        home_view_show = (boolean) SPUtils.get(getActivity(), "home_view_show", false);
        // No code in this class makes these rows visible again, so once hidden they stay hidden
        // until the view is created anew.
        if (home_view_show) {
            workYearLiner.setVisibility(View.GONE);
            personPinjiaLiner.setVisibility(View.GONE);
            personAddJiazhengCompanyLiner.setVisibility(View.GONE);

        }
        if (!home_view_show) {
            subscriptions.add(All_api.find_nannyHomeCompanyList().subscribe(new Action1<List<HomeCompanyListEntry>>() {
                @Override
                public void call(List<HomeCompanyListEntry> homeCompanyListEntrys) {
                    // An empty list leaves the RecyclerView without a new adapter and keeps the
                    // cached entries unchanged.
                    if(homeCompanyListEntrys.size()>0){
                        homeCompanyListEntry = homeCompanyListEntrys;
                        // A fresh layout manager and adapter are set on each non-empty response
                        // instead of updating an existing adapter.
                        personJiazhengRecycleview.setLayoutManager(new LinearLayoutManager(getActivity()));
                        HomeCompanyListAdapter homeCompanyListAdapter = new HomeCompanyListAdapter(homeCompanyListEntry);
                        personJiazhengRecycleview.setAdapter(homeCompanyListAdapter);
                    }

                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                }
            }));
        }
        // These requests are sent on every resume and are not ordered against each other; each
        // callback writes only its own views. They are cancelled when the view goes, and a failed
        // details request tells the user.
        subscriptions.add(All_api.jiazheng_people_homepage().subscribe(new Action1<JiaZhengPeopleEntry>() {
            @Override
            public void call(JiaZhengPeopleEntry jiaZhengPeopleEntry) {
                // Name and ID card number are shown straight from the response; failures of this
                // request show nothing.
                myName.setText(jiaZhengPeopleEntry.trueName);
                myTrueid.setText(jiaZhengPeopleEntry.trueIdCard);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
            }
        }));
        subscriptions.add(All_api.jiazheng_people_details_homepage().subscribe(new Action1<List<BaoMuInfoHomePageEntry>>() {
            @Override
            public void call(List<BaoMuInfoHomePageEntry> baoMuInfoHomePageEntrys) {
                // Only the first entry is read, so the response list must hold at least one
                // element.
                BaoMuInfoHomePageEntry baoMuInfoHomePageEntry = baoMuInfoHomePageEntrys.get(0);
                String  headUrl=baoMuInfoHomePageEntry.headUrl;
                // headUrl must not be null here; an empty string shows one of two local
                // placeholders, chosen by home_view_show, instead of loading with Glide.
                if(!headUrl.equals("")){
                    // Center-crops the image, then rounds its corners by 5 dp converted to pixels.
                    Glide.with(getContext()).load(headUrl).apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(DPSP2PXUtils.dip2px(5)))).into(updataHeadPicImg);

                }else {
                    if(home_view_show){
                        updataHeadPicImg.setImageResource(R.mipmap.guzhu_headurl);
                    }else {
                        updataHeadPicImg.setImageResource(R.mipmap.baomu_headurl);

                    }
                }
                gongZuoNianXian=baoMuInfoHomePageEntry.gongZuoNianXian;
                StringHtmlUtils.isNullData(myStudy,baoMuInfoHomePageEntry.bqJiaoYuShuiPing);
                StringHtmlUtils.isNullData(myBoby,baoMuInfoHomePageEntry.bqJianKang);
                StringHtmlUtils.isNullData(myWorkTime,gongZuoNianXian);
                pingJiaContent=baoMuInfoHomePageEntry.pingJia;
                // Null and empty text are treated alike and hide the evaluation view; any other
                // text shows it with that text.
                if(baoMuInfoHomePageEntry.pingJia==null || baoMuInfoHomePageEntry.pingJia.equals("")){
                    myPinjiaEdit.setVisibility(View.GONE);
                }else {
                    myPinjiaEdit.setVisibility(View.VISIBLE);
                    myPinjiaEdit.setText(baoMuInfoHomePageEntry.pingJia);
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                ToastUtil.showRequestFailed(getActivity(), throwable);
            }
        }));
    }

    @Override
    public void setTitleBar(View titleBarView) {
        tvTitle.setText("个人信息");
    }


    @OnClick({R.id.tv_right1, R.id.person_pinjia_liner, R.id.updata_head_pic_img, R.id.jianjang_liner, R.id.add_headUrl_image, R.id.work_year_liner, R.id.person_add_jiazheng_company_liner, R.id.jiaoyushuiping_liner})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_headUrl_image:
                //上传头像
                updownPicImagview();
                break;
            case R.id.tv_right1:
                //保存评价内容
                String pingjia = myPinjiaEdit.getText().toString().trim();
                if(!pingjia.equals("")) {
                    // Success only shows a toast; the displayed data is next refreshed when
                    // onResume runs again.
                    All_api.updata_pinjia(pingjia).subscribe(new Action1<String>() {
                        @Override
                        public void call(String s) {
                            ToastUtil.showShort(getActivity(),"修改成功");
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            ToastUtil.showRequestFailed(getActivity(), throwable);
                        }
                    });
                }else {
                    ToastUtil.showShort(getActivity(),"请输入自我评价内容");
                }

                break;
            case R.id.work_year_liner:
                // The value is null until the details response has arrived; the edit screen then
                // opens with nothing chosen.
                DispatcherActivity.build(getActivity(), R.layout.chage_nianxian_fragment_layout).putString("content",gongZuoNianXian).navigation();

                break;
            case R.id.person_pinjia_liner:
                // Opens the shared class_type layout with class 3 and the cached evaluation text,
                // which is still null if the details response has not arrived.
                DispatcherActivity.build(getActivity(), R.layout.class_type_fragment_layout).putInt("class",3).putString("content",pingJiaContent).navigation();
                break;
            case R.id.person_add_jiazheng_company_liner:
                // The company row uses the same layout with class 6; the first company's name is
                // passed only when the list is non-empty, otherwise no content extra is put.
                if(homeCompanyListEntry.size()>0){
                    DispatcherActivity.build(getActivity(),R.layout.class_type_fragment_layout).putString("content",homeCompanyListEntry.get(0).companyName).putInt("class",6).navigation();
                }else {
                    DispatcherActivity.build(getActivity(),R.layout.class_type_fragment_layout).putInt("class",6).navigation();
                }

                break;
            case R.id.jiaoyushuiping_liner:
                // Education and health share one layout and are told apart by study_health_id 1
                // and 2.
                DispatcherActivity.build(getActivity(), R.layout.health_education_fragment_layout).putInt("study_health_id",1).navigation();
                break;
            case R.id.jianjang_liner:
                DispatcherActivity.build(getActivity(), R.layout.health_education_fragment_layout).putInt("study_health_id",2).navigation();

                break;
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must follow super.onCreateView because that call creates the view the @BindView
        // fields are looked up in; onResume then relies on those fields.
        unbinder = ButterKnife.bind(PersonalInformationFragment.this, view);
        return view;
    }

    Unbinder unbinder;


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings after the base class has torn down the view.
        unbinder.unbind();

    }

    public void updownPicImagview() {

        // Each call builds a new dialog and inflates a fresh layout, replacing the previous dialog
        // fields; all three buttons report to this fragment's onClick.
        dialog = new Dialog(getActivity(), R.style.ActionSheetDialogStyle);
        inflate = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_layout, null);
        //查找相应的布局控件
        choosePhoto = inflate.findViewById(R.id.picTextView);
        takePhoto = inflate.findViewById(R.id.camTextView);
        cancelTextView = inflate.findViewById(R.id.cancelTextView);
        choosePhoto.setOnClickListener(this);
        takePhoto.setOnClickListener(this);
        cancelTextView.setOnClickListener(this);
        dialog.setContentView(inflate);
        Window dialogWindow = dialog.getWindow();
        // Bottom gravity with p.y = 20 lifts the sheet 20 pixels above the bottom edge.
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        p.y = 20;
        dialogWindow.setAttributes(p);
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        // Every branch dismisses the dialog before anything else, so it does not stay over the
        // camera or the picker.
        switch (v.getId()) {

            case R.id.cancelTextView:
                dialog.dismiss();
                break;
            case R.id.camTextView:
                dialog.dismiss();
                //开启照相
                openAlbum(true);
                break;
            case R.id.picTextView:

                dialog.dismiss();
                openAlbum(false);

                break;
        }
    }

    //拍照
    private static final int REQUEST_IMAGE_CAPTURE = 101;

    private void openAlbum(boolean xiangji) {
        if (xiangji) {
            // No EXTRA_OUTPUT is given, so the camera returns a small bitmap under the "data"
            // extra, which onActivityResult reads.
            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

            startActivityForResult(takePictureIntent, REQUEST_IMAGE_CAPTURE);
        } else {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            startActivityForResult(intent, REQUEST_SYSTEM_PIC);
        }


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == REQUEST_SYSTEM_PIC) {
            // A null intent returns here, so super.onActivityResult is not reached on this path.
            if (data == null) {
                return;
            }

            // On KitKat and later the path is resolved and uploaded inside handleImageOnKitkat;
            // older versions only resolve a path into imagePath.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                handleImageOnKitkat(data);
            } else {
                handleImageBeforeKitkat(data);
            }
            imageUri = data.getData();
            String[] filePathColumn = {MediaStore.Images.Media.DATA};
            Cursor cursor = getActivity().getContentResolver().query(imageUri,
                    filePathColumn, null, null, null);

            // When the resolver returns no cursor, the error toast is shown; on KitKat and later
            // the upload has already been started by then.
            if (cursor != null) {
                ContentResolver cr = this.getContext().getContentResolver();
                // A provider may have no _data column or no row.
                int columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                if (columnIndex != -1 && cursor.moveToFirst()) {
                    cursor.getString(columnIndex);
                }
                cursor.close();
                try {
                    BitmapFactory.decodeStream(cr.openInputStream(imageUri));
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }


            } else {

                showToast("错误");

            }
        } else if (requestCode == REQUEST_IMAGE_CAPTURE) {
            // Camera results fail with the same toast whether the intent, its extras or the bitmap
            // is missing.
            if (data != null) {
                if (data.getExtras() == null) {

                    showToast("获取图片失败");

                } else {

                    Bundle bundle = data.getExtras();
                    // The bitmap is saved as zz.jpg, overwriting the previous capture, and its
                    // absolute path is uploaded. A failed save is told like a missing bitmap.
                    Bitmap bitmap = bundle.getParcelable("data");
                    headImagePath = bitmap == null ? null : saveImage("zz", bitmap);
                    if (headImagePath != null) {

                        All_api.updaown_headUrl(headImagePath).subscribe(new Action1<List<BaoMuInfoHomePageEntry>>() {
                            @Override
                            public void call(List<BaoMuInfoHomePageEntry> baoMuInfoHomePageEntrys) {
                                Glide.with(getContext()).load(baoMuInfoHomePageEntrys.get(0).headUrl).apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(DPSP2PXUtils.dip2px(5)))).into(updataHeadPicImg);
                                ToastUtil.showShort(getActivity(), "上传成功");
                            }
                        }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                ToastUtil.showRequestFailed(getActivity(), throwable);
                            }
                        });
                    } else {
                        showToast("获取图片失败");
                    }

                }
            } else {
                showToast("获取图片失败");
            }

        } else {
            // Any other request code also shows the failure toast before being passed to super.
            showToast("获取图片失败");
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void handleImageOnKitkat(Intent data) {
        Uri uri = data.getData();
        imagePath = null;

        // Document URIs are resolved by their provider authority; a document URI from any other
        // authority leaves imagePath null.
        if (DocumentsContract.isDocumentUri(getActivity(), uri)) {
            String docId = DocumentsContract.getDocumentId(uri);

            if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                // Media document ids have the form "image:42"; the part after the colon, 42,
                // becomes the selection "_id=42" on the external images table.
                String id = docId.split(":")[1];
                String selection = MediaStore.Images.Media._ID + "=" + id;
                imagePath = getImagePath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection);
            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                // The download document id is appended to the public downloads URI; Long.valueOf
                // throws NumberFormatException if the id is not numeric.
                Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(docId));
                imagePath = getImagePath(contentUri, null);
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme()) && (uri.getScheme() != null)) {

            imagePath = getImagePath(uri, null);
        } else if ("file".equalsIgnoreCase(uri.getScheme()) && (uri.getScheme() != null)) {
            imagePath = uri.getPath();
        }

        // imagePath is cleared above, so when no branch finds a path nothing is uploaded and the
        // user is told.
        if (imagePath == null) {
            showToast("获取图片失败");
            return;
        }
        headImagePath = imagePath;
        // On success the first returned entry's headUrl, not the local file, is loaded into the
        // head image.
        All_api.updaown_headUrl(headImagePath).subscribe(new Action1<List<BaoMuInfoHomePageEntry>>() {
            @Override
            public void call(List<BaoMuInfoHomePageEntry> baoMuInfoHomePageEntrys) {
                Glide.with(getContext()).load(baoMuInfoHomePageEntrys.get(0).headUrl).apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(DPSP2PXUtils.dip2px(5)))).into(updataHeadPicImg);
               ToastUtil.showShort(getActivity(), "上传成功");
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                ToastUtil.showRequestFailed(getActivity(), throwable);
            }
        });

    }

    /**
     * Resolves the path with a direct _data query on the URI and stores it in imagePath; no upload
     * starts here.
     */
    private void handleImageBeforeKitkat(Intent data) {
        Uri uri = data.getData();
        imagePath = getImagePath(uri, null);
    }

    /**
     * Returns null when the query gives no cursor, no _data column or no rows; the cursor is
     * always closed once obtained.
     */
    private String getImagePath(Uri uri, String selection) {
        String path = null;
        // A null projection returns every column, of which only _data is read.
        Cursor cursor = getActivity().getContentResolver().query(uri, null, selection, null, null);
        if (cursor != null) {
            int column = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            if (column != -1 && cursor.moveToFirst()) {
                path = cursor.getString(column);
            }
            cursor.close();
        }
        return path;
    }


    /**
     * Writes the bitmap as name plus ".jpg" at JPEG quality 100 into the root of external storage
     * and returns the file's absolute path, or null if opening or writing the file throws an
     * IOException.
     */
    public String saveImage(String name, Bitmap bmp) {
        File appDir = new File(Environment.getExternalStorageDirectory().getPath());
        // The directory is created only when it is missing; the result of mkdir is not checked, so
        // a failure shows up as the IOException below.
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        String fileName = name + ".jpg";
        File file = new File(appDir, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onChildCreateView(View childView) {

    }

    /**
     * Layout used by the base fragment to build the view; it has to contain every id bound above
     * for ButterKnife.bind to succeed.
     */
    @Override
    public int getLayoutId() {
        return R.layout.person_infomation_fragment_layout;
    }
}

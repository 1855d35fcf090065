/*
 * Collects a delivery recipient's name, phone, address, gender, school and avatar, prefilled from
 * an EntrustOrderUserInfo passed in the fragment arguments, and hands the edited info back to the
 * calling activity as a result. onViewCreated reads the arguments first, then finds views and
 * fills them, so every later step sees the passed-in info. An avatar change runs as a chain of
 * activity results: popup choice, then camera or gallery, then a crop activity, then an upload
 * through UploadPhotoImageView whose outcome is forwarded to the presenter, which calls back
 * onUploadUserPicSuccess with the final URL. Saving copies the fields into mUserInfo, caches it as
 * JSON per user, sets the result and finishes. The temp photo file and the working image URI are
 * written to saved state so the chain survives activity recreation.
 */
package com.milavan.cainiaostation.fragments;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.taobao.windvane.view.PopupWindowController;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.android.anyimageview.AnyImageView;
import com.alibaba.fastjson.JSON;
import com.milavan.cainiaostation.R;
import com.milavan.cainiaostation.activitys.presenter.impl.EntrustOrderFillReceiverInfoPresentImpl;
import com.milavan.cainiaostation.activitys.view.IEntrustOrderFillReceiverInfoView;
import com.milavan.cainiaostation.constants.GlobalConstants;
import com.milavan.cainiaostation.net.domain.MBSchoolItemDTO;
import com.milavan.cainiaostation.net.mtop.datamodel.EntrustOrderUserInfo;
import com.milavan.cainiaostation.net.mtop.photo.upload.UploadPhotoImageView;
import com.milavan.cainiaostation.net.mtop.photo.upload.UploadPhotoListener;
import com.milavan.cainiaostation.view.StationScrollerPickerAdapter;
import com.milavan.cainiaostation.view.StationScrollerPickerListener;
import com.milavan.cainiaostation.view.StationScrollerPickerView;
import com.milavan.commonsharelibrary.base.BaseImpl;
import com.milavan.commonsharelibrary.base.BaseStationFragment;
import com.milavan.commonsharelibrary.net.BaseMTopBusiness;
import com.milavan.commonsharelibrary.utils.MilavanStatistics;
import com.milavan.commonsharelibrary.utils.FileUtil;
import com.milavan.commonsharelibrary.utils.ToastUtil;
import com.milavan.commonsharelibrary.utils.imageloader.STImageLoaderSupport;
import com.milavan.commonsharelibrary.utils.storage.SharePreferenceHelper;
import com.milavan.commonsharelibrary.view.StationTopBar;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.UserManager;

/**
 * Acts as the view side of EntrustOrderFillReceiverInfoPresentImpl, which is built with this
 * fragment and reports avatar uploads back through onUploadUserPicSuccess.
 */
public class StationEntrustOrderFillReceiverInfoFragment extends BaseStationFragment
        implements View.OnClickListener, IEntrustOrderFillReceiverInfoView {
    /**
     * Popup labels that double as view tags: a clicked item whose tag equals index 0 starts the
     * camera and one equal to index 1 opens the gallery, so labels and tags must stay identical
     * strings.
     */
    private final static String[] mPopupMenuTags = {"拍照", "从手机相册选择"} ;
    /**
     * The three request codes must stay distinct, because onActivityResult chooses the camera,
     * gallery or crop branch by comparing against them.
     */
    private final static int REQUEST_TAKE_PHOTO = 161 ;
    private final static int REQUEST_GALLERY_PHOTO = 162;
    private static final int REQUEST_EDIT_PHOTO = 163 ;

    /**
     * Working image URI: the picked gallery image, then the inserted MediaStore copy or the camera
     * file, and finally the crop output, since the crop writes back to the same URI.
     */
    private Uri mUploadImageUri ;
    /**
     * Crop output size in pixels, passed as outputX and outputY; together with the 1:1 aspect the
     * avatar comes out 480 by 480.
     */
    private final static int output_x = 480 ;
    private final static int output_y = 480 ;
    /**
     * Target file for the camera app; kept in saved state so the REQUEST_TAKE_PHOTO branch can
     * still build its URI after recreation.
     */
    private File mTempImageFile ;

    StationTopBar mTitlebar ;
    RadioGroup mSexRadioGroup ;
    RadioButton mMaleRadioButton ;
    RadioButton mFemaleRadioButton ;
    EditText mName;
    TextView mSchoolText;
    EditText mPhone ;
    EditText mAddress;
    AnyImageView mAvatarImg;
    UploadPhotoImageView mUploadImg;
    Button mSaveButton ;
    ImageView mSchoolJoinIcon;

    /**
     * 0 means no choice, 1 male, 2 female, matching both the radio listener and fillUserInfoView.
     */
    private int mClientGender = 0 ;
    private String mClientAvatarUrl ;
    /**
     * Starts as an empty object and is only replaced by a non-null argument, so the later reads in
     * this class never meet null.
     */
    private EntrustOrderUserInfo mUserInfo = new EntrustOrderUserInfo();

    private EntrustOrderFillReceiverInfoPresentImpl mPresenter ;

    /**
     * Created on the first avatar tap and then reused, so the fragment's onClick and
     * popupClickListener both assume it exists by the time a menu item is clicked.
     */
    private PopupWindowController mPopupController ;

    private StationScrollerPickerView mSchoolPickerView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only inflation happens here; view lookups wait for onViewCreated because findViews goes
        // through getView(), which is null until this method returns.
        View rootView = inflater.inflate(R.layout.st_entrust_order_fill_receiver_info_fragment_layout, container, false) ;

        // Built here so getMtopBusiness and getPresenter have something to return; getMtopBusiness
        // still guards against being called before this line runs.
        mPresenter = new EntrustOrderFillReceiverInfoPresentImpl(getActivity(), this);
        setPageName("Page_CNRecipient Information");
        // Restores the camera target file saved in onSaveInstanceState, so a camera result
        // arriving after recreation still has its path.
        if (savedInstanceState != null && savedInstanceState.getString("TEMP_IMAGE_FILE") != null) {
            mTempImageFile = new File(savedInstanceState.getString("TEMP_IMAGE_FILE"));
        }
        if (savedInstanceState != null && savedInstanceState.getString("UPLOAD_IMAGE_URI") != null) {
            mUploadImageUri = Uri.parse(savedInstanceState.getString("UPLOAD_IMAGE_URI"));
        }
        return rootView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mTempImageFile != null) {
            outState.putString("TEMP_IMAGE_FILE", mTempImageFile.getAbsolutePath());
        }
        if (mUploadImageUri != null) {
            outState.putString("UPLOAD_IMAGE_URI", mUploadImageUri.toString());
        }
    }

    @Override
    public BaseMTopBusiness getMtopBusiness() {
        return mPresenter == null ? null : mPresenter.getBusiness();
    }

    @Override
    public BaseImpl getPresenter() {
        return mPresenter;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Order matters: arguments must be loaded before initViews fills fields and builds the
        // school picker from mUserInfo, and findViews must run before any view is touched.
        initFragmentArugment();
        findViews() ;
        initTitlebar();
        initViews() ;
    }

    private void initFragmentArugment() {
        // Replaces the default empty info only when arguments carry a parcelable under
        // USER_INFO.
        if (getArguments()!= null && getArguments().getParcelable("USER_INFO") != null) {
            mUserInfo = getArguments().getParcelable("USER_INFO") ;
        }
    }

    private void initTitlebar() {
        mTitlebar.setTitle("收件人信息");
        mTitlebar.getLeftMainView()
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MilavanStatistics.ctrlClick("Information_Clickback");
                        // Leaves whatever result was last set, such as the avatar URL from
                        // onUploadUserPicSuccess, for the caller to receive.
                        getActivity().finish();
                    }
                });
    }

    private void onClickSaveButton() {
        MilavanStatistics.ctrlClick("Information_Clicksave");
        // The form values are copied into the same mUserInfo that was passed in, so its school and
        // other untouched fields are kept.
        mUserInfo.setName(mName.getText().toString());
        mUserInfo.setMobile(mPhone.getText().toString());
        mUserInfo.setAddress(mAddress.getText().toString());
        mUserInfo.setClientGender(mClientGender);
        mUserInfo.setAvatarUrl(mClientAvatarUrl);
        // When isEmpty() is true only a toast appears; the result is set and the screen closes
        // only when valid() returns true.
        if (mUserInfo.isEmpty()) {
            ToastUtil.show(getActivity(), "请填写完整信息");
        } else if (mUserInfo.valid()) {
            //缓存信息
            cacheInfoForNext(mUserInfo);
            Bundle bundle = new Bundle() ;
            bundle.putParcelable("USER_INFO", mUserInfo);
            Intent intent = new Intent() ;
            intent.putExtras(bundle) ;
            // The USER_INFO extra here replaces any earlier result that carried only
            // UPDATE_USER_PIC.
            getActivity().setResult(36865, intent) ;
            getActivity().finish() ;
        }
    }

    private void findViews() {
        // getView() is non-null here because this runs from onViewCreated.
        mTitlebar = (StationTopBar) getView().findViewById(R.id.entrue_fill_receiver_info_titlebar);
        mSexRadioGroup = (RadioGroup)getView().findViewById(R.id.entrue_fill_info_sex);
        mMaleRadioButton = (RadioButton)getView().findViewById(R.id.entrue_fill_info_male);
        mFemaleRadioButton = (RadioButton)getView().findViewById(R.id.entrue_fill_info_female);
        mName = (EditText)getView().findViewById(R.id.entrue_fill_info_name);
        mSchoolText = (TextView)getView().findViewById(R.id.entrue_fill_info_school_text);
        mSchoolJoinIcon = (ImageView)getView().findViewById(R.id.entrue_fill_info_school_join);
        mPhone = (EditText)getView().findViewById(R.id.entrue_fill_info_phone);
        mAddress = (EditText) getView().findViewById(R.id.entrue_fill_info_address);
        mAvatarImg = (AnyImageView) getView().findViewById(R.id.entrue_fill_info_avatar_pic);
        mUploadImg = (UploadPhotoImageView) getView().findViewById(R.id.entrue_fill_info_avatar_pic_upload);
        mSaveButton = (Button) getView().findViewById(R.id.st_crowd_source_fill_info_save_button) ;
        mSchoolPickerView = (StationScrollerPickerView)getView().findViewById(R.id.entrue_fill_info_school_picker);
    }

    private void initViews() {
        mSexRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any interaction with the form closes the school picker first.
                hideScrollerPickerView();
                if (checkedId == R.id.entrue_fill_info_male) {
                    mClientGender = 1 ;
                } else if (checkedId == R.id.entrue_fill_info_female) {
                    mClientGender = 2 ;
                }
            }
        });

        mAvatarImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideScrollerPickerView();
                MilavanStatistics.ctrlClick("uploadpicture");
                // Lazy creation ties the popup's anchor to the first clicked view.
                if (mPopupController == null) {
                    mPopupController = new PopupWindowController(getActivity(), v, mPopupMenuTags, popupClickListener);
                }
                mPopupController.show();
            }
        });

        mPhone.setOnFocusChangeListener(mFocusChangeListener);
        mAddress.setOnFocusChangeListener(mFocusChangeListener);
        mName.setOnFocusChangeListener(mFocusChangeListener);

        mSaveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickSaveButton();
            }
        });
        // The gender listener is attached above, so the check() inside fillUserInfoView fires it
        // and sets the same mClientGender again.
        fillUserInfoView();

        initSchoolUi();
    }

    private void initSchoolUi() {
        // Choosing a school only makes sense with two or more entries; a null list or a single
        // school leaves the row unclickable and hides the arrow icon.
        boolean unlocked = mUserInfo.getSchoolList() != null && mUserInfo.getSchoolList().size() > 1;
        View schoolLayout = getView().findViewById(R.id.entrue_fill_info_school_layout);
        schoolLayout.setClickable(unlocked);
        mSchoolJoinIcon.setVisibility(unlocked ? View.VISIBLE : View.GONE);
        if (unlocked) {
            schoolLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    long schoolId = mUserInfo.getSchoolId();
                    List<MBSchoolItemDTO> schoolList = mUserInfo.getSchoolList();
                    // Defaults to the first row; for example a stored schoolId absent from the
                    // list opens the picker at index 0.
                    int selectIndex = 0;
                    for(int index = 0; index < schoolList.size(); index++) {
                        if(schoolId == schoolList.get(index).getSchoolId()) {
                            selectIndex = index;
                            break;
                        }
                    }
                    // Arrays.asList(selectIndex) gives one position for the picker's single
                    // column.
                    mSchoolPickerView.setPosition(Arrays.asList(selectIndex));
                    mSchoolPickerView.setVisibility(View.VISIBLE);
                    mSchoolPickerView.show();
                }
            });
            mSchoolPickerView.setAdapter(new StationScrollerPickerAdapter() {
                @Override
                public String getTitle() {
                    return getString(R.string.crowdsource_school_title);
                }
                @Override
                public int getColumnCount() {
                    //需要滚动的组件数量
                    return 1;
                }
                @Override
                public List<String> getTextList(int column, List<Integer> formerCheckedList) {
                    // With one column, the column and earlier selections are not needed; the rows
                    // are the school names in list order, so a picker position maps straight to a
                    // list index.
                    int count = mUserInfo.getSchoolList().size();
                    List<String> list = new ArrayList<String>(count);
                    for (MBSchoolItemDTO schoolItemDTO : mUserInfo.getSchoolList()) {
                        list.add(schoolItemDTO.getSchoolName());
                    }
                    return list;
                }
            });
            mSchoolPickerView.setListener(new StationScrollerPickerListener() {
                @Override
                public void onCancle() {

                }
                @Override
                public void onConfirm(List<Integer> positionList) {
                    // An empty confirmation changes nothing.
                    if (positionList == null || positionList.size() <= 0) {
                        return ;
                    }
                    long oldSchoolId = mUserInfo.getSchoolId();
                    int index = positionList.get(0);
                    // The picked position indexes the list directly, which relies on getTextList
                    // listing schools in the same order.
                    MBSchoolItemDTO schoolItemDTO = mUserInfo.getSchoolList().get(index);
                    mUserInfo.setSchoolName(schoolItemDTO.getSchoolName());
                    mUserInfo.setSchoolId(schoolItemDTO.getSchoolId());
                    mSchoolText.setText(mUserInfo.getSchoolName());
                    // The statistic is recorded only when the school actually changes.
                    if(oldSchoolId != schoolItemDTO.getSchoolId()){
                        MilavanStatistics.ctrlClick("SwitchCampus");
                    }
                }
            });
        }
    }

    private void hideScrollerPickerView() {
        mSchoolPickerView.hide();
    }

    private View.OnFocusChangeListener mFocusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // Focusing a text field puts the cursor at its end, for example after "Li" at position
            // 2, and closes the picker.
            if (hasFocus && v instanceof EditText) {
                EditText tempView = (EditText)v ;
                tempView.setSelection(tempView.getText().length());
                hideScrollerPickerView();
            }
        }
    };

    @Override
    public void onPause() {
        super.onPause();
        // The picker is closed whenever the fragment leaves the foreground.
        hideScrollerPickerView();
    }

    private void fillUserInfoView(){
        if(mUserInfo != null) {
            mName.setText(mUserInfo.getName());
            mPhone.setText(mUserInfo.getMobile());
            mSchoolText.setText(mUserInfo.getSchoolName());
            mAddress.setText(mUserInfo.getAddress());
            mClientGender = mUserInfo.getClientGender();
            mClientAvatarUrl = mUserInfo.getAvatarUrl() ;
            // Any gender other than 1 or 2, including the default 0, leaves both radio buttons
            // unchecked.
            if(mClientGender == 1){
                mSexRadioGroup.check(R.id.entrue_fill_info_male);
            }else if(mClientGender == 2){
                mSexRadioGroup.check(R.id.entrue_fill_info_female);
            }
            STImageLoaderSupport.getInstance().loadImage(mAvatarImg, mClientAvatarUrl);
        }
    }

    private View.OnClickListener popupClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Object tag = v.getTag() ;
            if (mPopupMenuTags[0].equals(tag)) {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE) ;
                // If no temp file can be created the camera is not started, but the popup is still
                // hidden below.
                mTempImageFile = FileUtil.createImageFile(GlobalConstants.imageRootPath) ;
                if (mTempImageFile != null) {
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mTempImageFile));
                    startActivityForResult(intent, REQUEST_TAKE_PHOTO) ;
                }
            } else if (mPopupMenuTags[1].equals(tag)) {
                Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);

                startActivityForResult(intent, REQUEST_GALLERY_PHOTO) ;
            }
            // The popup is hidden after every item tap, whichever option was chosen.
            mPopupController.hide() ;
        }
    } ;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A gallery pick is decoded, copied and inserted into MediaStore; the crop then works on
        // that inserted copy's URI, because its output is written back to the same URI it reads.
        if (REQUEST_GALLERY_PHOTO == requestCode && Activity.RESULT_OK == resultCode) {
            if (data != null && data.getData() != null){
                mUploadImageUri = data.getData();
                try {
                    Bitmap image = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), mUploadImageUri);
                    Bitmap bitmap= Bitmap.createBitmap(image);
                    String path = MediaStore.Images.Media.insertImage(getActivity().getContentResolver(), bitmap, null,null);
                    // An empty path from insertImage is treated as failure and the crop is not
                    // started.
                    if (TextUtils.isEmpty(path)) {
                        ToastUtil.show(getActivity(), "图像上传失败！");
                    } else {
                        mUploadImageUri = Uri.parse(path);
                        editOriginPhoto(mUploadImageUri);
                        image.recycle();
                        bitmap.recycle();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.show(getActivity(), "图像上传失败！");
                }
            } else {
                ToastUtil.show(getActivity(), "图像上传失败！");
            }
        } else if (REQUEST_TAKE_PHOTO == requestCode && Activity.RESULT_OK == resultCode) {
            // The camera wrote into mTempImageFile, which may have been restored from saved state.
            mUploadImageUri = Uri.fromFile(mTempImageFile) ;
            editOriginPhoto(mUploadImageUri);
        } else if (REQUEST_EDIT_PHOTO == requestCode && Activity.RESULT_OK == resultCode) {
            // After cropping, mUploadImageUri holds the cropped image, because the crop output was
            // aimed at that URI.
            uploadPhotoToCDN() ;
        }
    }

    private void editOriginPhoto(Uri data) {
        // The crop uses a 1:1 aspect at 480 by 480, and with return-data false the cropped image
        // is written to EXTRA_OUTPUT, which is the input URI itself.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(data, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", output_x);
        intent.putExtra("outputY", output_y);
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, data);
        intent.putExtra("scale", true);
        intent.putExtra("scaleUplfNeeded", true);

        startActivityForResult(intent, REQUEST_EDIT_PHOTO);
    }

    private void uploadPhotoToCDN() {
        // The mask is cleared here only on failure, in the listener below.
        showProgressMask(true);
        // The URI is resolved to a file path, and the presenter records the same path that the
        // listener callbacks later report.
        String fileName = FileUtil.getRealFilePath(getActivity(), mUploadImageUri);
        mPresenter.addUploadPhotosPath(fileName);

        // The upload view gets the local path as both image and tag; its outcome arrives through
        // the listener set just below.
        mUploadImg.setImageUrl(fileName);
        mUploadImg.setTag(fileName);
        mUploadImg.setUploadPhotoListener(new UploadPhotoListener() {
            @Override
            public void onUploadSuccess(String url, String path) {
                mPresenter.onUploadCDNSuccess(url, path) ;
            }

            @Override
            public void onUploadFailed(String path, String errType, String errCode, String errMsg) {
                showProgressMask(false);
                mPresenter.onUploadCDNFailed(path) ;
                ToastUtil.show(getActivity(), "图片上传失败..");
            }
        });
    }

    @Override
    public void onUploadUserPicSuccess(String userPic) {
        // Shows the uploaded avatar at once and sets a result holding only its URL, so leaving by
        // the back button still returns the new picture.
        STImageLoaderSupport.getInstance().loadImage(mAvatarImg, userPic);
        mClientAvatarUrl = userPic ;
        Intent intent = new Intent() ;
        intent.putExtra("UPDATE_USER_PIC", mClientAvatarUrl);
        getActivity().setResult(36865, intent);
    }

    private void cacheInfoForNext(EntrustOrderUserInfo userInfo) {
        // The key ends with the user id, so each account keeps its own last-used recipient info.
        String cacheId = UserManager.getUserId();
        // The whole object is stored as JSON, including the school fields and the avatar URL.
        String userInfoStr = JSON.toJSONString(userInfo);
        SharePreferenceHelper.getInstance(getActivity()).saveStorage("cached_last_entrust_order_user_info" + cacheId, userInfoStr);

    }

    @Override
    public void onClick(View v) {
        Object tag = v.getTag() ;
        if (mPopupMenuTags[0].equals(tag)) {
            takePhoto();
        } else if (mPopupMenuTags[1].equals(tag)) {
            galleryPhoto();
        }
        mPopupController.hide() ;
    }

    private void takePhoto() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE) ;
        // If the file cannot be created the camera is never started and no result follows.
        mTempImageFile = FileUtil.createImageFile(GlobalConstants.imageRootPath) ;
        if (mTempImageFile != null) {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mTempImageFile));
            startActivityForResult(intent, REQUEST_TAKE_PHOTO) ;
        }
    }

    private void galleryPhoto() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);

        startActivityForResult(intent, REQUEST_GALLERY_PHOTO) ;
    }
}

package com.alberen.driver.module.suggest;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jakewharton.rxbinding2.view.RxView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.alberen.driver.R;
import com.alberen.driver.adapter.SuggestAdapter;
import com.alberen.driver.base.BaseFragment;
import com.alberen.driver.bean.remote.ObsItemIdModel;
import com.alberen.driver.bean.remote.SuggestInitModel;
import com.alberen.driver.bean.remote.SuggestReasonItemModel;

import app.suggest.FeedbackPresenter;
import app.suggest.FeedbackView;
import app.util.ImageLoader;
import app.util.OssSimpleUploader;
import app.util.ToastUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The page of the feedback form in the feedback screen: pick a reason, describe the problem, add
 * pictures (each uploaded to the storage and registered as it is picked) and submit.
 */
public class SuggestFrag extends BaseFragment<FeedbackPresenter> implements FeedbackView {
    public static final int REQUEST_PICTURE = 1001;

    @BindView(R.id.reason_rv)
    public RecyclerView reason_rv;
    @BindView(R.id.content_et)
    public EditText content_et;
    @BindView(R.id.pic_lin)
    public LinearLayout pic_lin;
    @BindView(R.id.add_pic_iv)
    public ImageView add_pic_iv;
    @BindView(R.id.submit_tv)
    public TextView submit_tv;

    public SuggestAdapter adapter;
    /** The chosen reason, null until one is tapped. */
    public SuggestReasonItemModel reason;
    /** Item ids of the pictures uploaded and registered so far, in the order they were registered. */
    public List<String> picIds = new ArrayList<>();

    @Override
    public FeedbackPresenter createPresenter() {
        return new FeedbackPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_suggest;
    }

    @Override
    public void initData() {
        presenter.loadFeedbackInit();
        presenter.loadFeedbackTypes();
    }

    @SuppressLint("AutoDispose")
    @Override
    public void initView() {
        reason_rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        reason_rv.setNestedScrollingEnabled(false);
        adapter = new SuggestAdapter(new ArrayList<>(), getActivity());
        reason_rv.setAdapter(adapter);
        // One reason at a time: the tapped one is checked, every other one unchecked.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> a, @NonNull View view, int position) {
                List<SuggestReasonItemModel> reasons = adapter.getData();
                for (int i = 0; i < reasons.size(); i++) reasons.get(i).setSelect(i == position);
                reason = reasons.get(position);
                adapter.notifyDataSetChanged();
            }
        });
        RxView.clicks(add_pic_iv).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                openPictureGallery();
            }
        });
        RxView.clicks(submit_tv).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                submit();
            }
        });
    }

    /** ViewPager2 resumes only the page it shows, so a resumed page is the visible one. */
    @Override
    public void onResume() {
        super.onResume();
        onVisible();
    }

    @Override
    public void onPause() {
        super.onPause();
        onInvisible();
    }

    @Override
    public void setDefaultFragmentTitle(String title) {
    }

    /** Opens the gallery (with a camera button) for one picture; the result comes to onActivityResult. */
    public final void openPictureGallery() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_WeChat_style)
                .imageEngine(ImageLoader.getInstance())
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(true)
                .isCamera(true)
                .compress(true)
                .glideOverride(160, 160)
                .minimumCompressSize(100)
                .forResult(REQUEST_PICTURE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICTURE || resultCode != Activity.RESULT_OK) return;
        for (LocalMedia media : PictureSelector.obtainMultipleResult(data)) {
            String path = media.isCompressed() ? media.getCompressPath() : media.getPath();
            ImageView thumb = new ImageView(getActivity());
            float dp = getResources().getDisplayMetrics().density;
            // as large as the add button, 8dp apart
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams((int) (72 * dp), (int) (72 * dp));
            lp.rightMargin = (int) (8 * dp);
            thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // before the add button, which stays last
            pic_lin.addView(thumb, pic_lin.getChildCount() - 1, lp);
            Glide.with(this).load(path).into(thumb);
            presenter.listenFeedbackUpload(getActivity(), path);
        }
    }

    public final void submit() {
        String content = content_et.getText().toString().trim();
        if (reason == null) {
            ToastUtils.show("请选择反馈类型");
            return;
        }
        if (TextUtils.isEmpty(content)) {
            ToastUtils.show("请输入反馈内容");
            return;
        }
        String userId = myMMKVa.decodeString("USERID");
        // The presenter's parameter names don't match the fields they fill; in its order they are
        // type, operation_id, question_type, question_content, question_pic, user_name, user_phone
        // and user_item_id. Type "4" is the type the history page lists.
        presenter.submitFeedback("4", userId, reason.getId(), content, TextUtils.join(",", picIds),
                myMMKVa.decodeString("USERNAME"), myMMKVa.decodeString("PHONENUM"), userId);
    }

    @Override
    public void showFeedbackSubmitted(String msg) {
        ToastUtils.show("提交成功");
        // The form starts over.
        for (SuggestReasonItemModel r : adapter.getData()) r.setSelect(false);
        adapter.notifyDataSetChanged();
        reason = null;
        content_et.setText("");
        picIds.clear();
        while (pic_lin.getChildCount() > 1) pic_lin.removeViewAt(0);
    }

    @Override
    public void showFeedbackSubmitError(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void showFeedbackObsItem(ObsItemIdModel model) {
        picIds.add(model.getItem_id());
    }

    @Override
    public void showFeedbackTypes(List<SuggestReasonItemModel> list) {
        reason = null;
        adapter.setList(list);
    }

    @Override
    public void showFeedbackTypesError(String msg) {
        // "" is an empty reason list, which leaves the list empty.
        if (!TextUtils.isEmpty(msg)) ToastUtils.show(msg);
    }

    @Override
    public void showFeedbackInit(SuggestInitModel model) {
        if (model != null && model.getScrip() != null) {
            OssSimpleUploader.getInstance(getActivity()).init(model.getScrip());
        }
    }

    @Override
    public void showFeedbackInitError(String msg) {
        ToastUtils.show(msg);
    }

    /** key is the uploaded object's key and eTag its ETag, as the uploader hands them over. */
    @Override
    public void showFeedbackUploadSuccess(String key, String eTag) {
        presenter.handleObsCallback(key, myMMKVa.decodeString("USERID"), myMMKVa.decodeString("IDENTITYID", "1"), eTag);
    }

    /** Comes on the uploader's thread. */
    @Override
    public void showFeedbackUploadError(String msg) {
        Activity activity = getActivity();
        if (activity != null) activity.runOnUiThread(() -> ToastUtils.show(msg));
    }
}

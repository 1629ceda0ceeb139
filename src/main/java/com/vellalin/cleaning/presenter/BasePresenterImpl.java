/*
 * Connects three activities to the server. Each constructor binds one activity, and each method
 * configures a request through OkGoHelperTwo's chained builder (method, url, headers, params,
 * callback, then build) or, for uploads, through FeedModelImpl. The callbacks parse the JSON body
 * with Gson and call back into the bound activity. Version info goes to MainActivity or
 * MineActivity, and the upload URL and feedback result go to FeedBakActivity. Failures are sent to
 * the same activity's showError.
 */
package com.vellalin.cleaning.presenter;

import android.util.Log;

import com.vellalin.cleaning.bean.BaseData;
import com.vellalin.cleaning.bean.UpdateBean;
import com.vellalin.cleaning.bean.UpdatePicBean;
import com.vellalin.cleaning.constant.OkGoHelperTwo;
import com.vellalin.cleaning.constant.TextCallbackTwo;
import com.vellalin.cleaning.constant.UrlConfig;
import com.vellalin.cleaning.present.FeedModelImpl;
import com.vellalin.cleaning.view.activity.FeedBakActivity;
import com.vellalin.cleaning.view.activity.MainActivity;
import com.vellalin.cleaning.view.activity.MineActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.Map;

public class BasePresenterImpl implements BasePresenter {


    /**
     * Only the field matching the constructor that ran is set and the others stay null, so an
     * instance must be used only for the methods that call back into the activity it was built
     * with.
     */
    private MainActivity mView;
    private MineActivity mineView;
    private FeedBakActivity feedView;
    private FeedModelImpl mMineModel;

    public BasePresenterImpl(MainActivity view) {
        this.mView = view;
    }

    public BasePresenterImpl(MineActivity view) {
        this.mineView = view;
    }

    public BasePresenterImpl(FeedBakActivity view) {
        this.feedView = view;
        // The upload model is created only here, so uploadImage depends on the FeedBakActivity
        // constructor.
        mMineModel =new FeedModelImpl();
    }

    @Override
    public void newVersion() {
        // Sends no params to NEW_VERSION and hands the parsed UpdateBean to MainActivity.
        OkGoHelperTwo.getInstance().method(1)
                .url(UrlConfig.NEW_VERSION).headers(4)
                .params(null).callback(new TextCallbackTwo(mView) {
            @Override
            public void onSuccessed(String response) {

                Log.i("address", "onSuccessed: "+response);
                // Gson throws JsonSyntaxException if the body is not valid JSON for UpdateBean.
                UpdateBean bean = new Gson().fromJson(response, UpdateBean.class);
                mView.onAppVersion(bean);
            }

            @Override
            public void onErrored(String errMessage) {
                mView.showError(errMessage);
            }

            @Override
            public void onFinish() {
            }
        }).build();
    }

    @Override
    public void newVersionMine() {
        // Same request as newVersion, but the result is reported to MineActivity through
        // onAppVersionMine.
        OkGoHelperTwo.getInstance().method(1)
                .url(UrlConfig.NEW_VERSION).headers(4)
                .params(null).callback(new TextCallbackTwo(mineView) {
            @Override
            public void onSuccessed(String response) {
                Log.i("address", "onSuccessed: "+response);
                UpdateBean bean = new Gson().fromJson(response, UpdateBean.class);
                mineView.onAppVersionMine(bean);
            }

            @Override
            public void onErrored(String errMessage) {
                mineView.showError(errMessage);
            }

            @Override
            public void onFinish() {
            }
        }).build();
    }

    @Override
    public void uploadImage(Map<String, Object> map) {
        mMineModel.uploadImage(map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The body is parsed twice: first as BaseData to read the status code, then, only
                // on 200, as UpdatePicBean to reach the uploaded file's full URL.
                BaseData data=new Gson().fromJson(response.body(),new  TypeToken<BaseData>(){}.getType());
                if (data.getCode() == 200){
                    UpdatePicBean bean=new Gson().fromJson(response.body(),new TypeToken<UpdatePicBean>(){}.getType());
                    feedView.onUploadFileSuccess(bean.getData().getUrlFullPath());
                }else {
                    // String concatenation turns the payload into text, so a null payload shows as
                    // "null".
                    feedView.showError(""+data.getData());
                }
            }
            @Override
            public void onError(Response<String> response) {
                // The superclass handler runs first, then the user sees a fixed upload-failed
                // message whatever the server returned.
                super.onError(response);
                feedView.showError("图片上传失败");
            }
        });
    }

    @Override
    public void feedBack(Map<String, String> map) {
        // Posts the caller's map to COMPLAINT_SAVE. On success it shows a confirmation and closes
        // the feedback screen.
        OkGoHelperTwo.getInstance().method(2)
                .url(UrlConfig.COMPLAINT_SAVE).headers(4)
                .params(map).callback(new TextCallbackTwo(feedView) {
            @Override
            public void onSuccessed(String response) {
                // showError is the display path for the success text too.
                feedView.showError("提交成功！");
                feedView.finish();
            }

            @Override
            public void onErrored(String errMessage) {
                feedView.showError(errMessage);
            }

            @Override
            public void onFinish() {
            }
        }).build();
    }

    @Override
    public void appAdd(Map<String, String> map) {
    }

    @Override
    public void channelGet() {
    }
}

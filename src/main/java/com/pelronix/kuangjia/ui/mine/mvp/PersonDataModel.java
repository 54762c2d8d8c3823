/*
 * Holds the network calls behind the personal-data screen. set and getMine forward the caller's
 * map to the Api service method of the same name. setHead instead builds a multipart form itself
 * from the stored user id and an image file. Each call applies RxSchedulers.io_main() and
 * subscribes the observer the presenter supplies, so results reach the presenter only through that
 * observer.
 */
package com.pelronix.kuangjia.ui.mine.mvp;

import android.support.v4.util.ArrayMap;

import com.pelronix.kuangjia.BannerImage.SPConfig;
import com.pelronix.kuangjia.BannerImage.StringUtil;
import com.pelronix.kuangjia.api.Api;
import com.pelronix.kuangjia.ui.main.bean.MeBean;
import com.pelronix.kuangjia.ui.mine.bean.HeadBean;
import com.pelronix.kuangjia.ui.mine.bean.UseBean;
import com.yang.base.mvp.BaseModel;
import com.yang.base.rx.RxObserver;
import com.yang.base.rx.RxSchedulers;

import java.io.File;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PersonDataModel extends BaseModel{
    /**
     * 我的 信息修改
     * @param map
     * @param observer
     */
    public void set(Map<String, Object> map, RxObserver<UseBean> observer) {
        Api.getInstance().getService()
                .set(map)
                .compose(RxSchedulers.io_main())
                .subscribe(observer);
    }

    /**
     * 个人信息
     * @param map
     * @param observer
     */
    public void getMine(Map<String, Object> map, RxObserver<MeBean> observer) {
        Api.getInstance().getService()
                .getMine(map)
                .compose(RxSchedulers.io_main())
                .subscribe(observer);
    }

    /**
     * 上传头像
     * @param path
     * @param observer
     */
    public void setHead(String path, RxObserver<HeadBean> observer) {
        // The only form field is user_id, read from SPConfig.isKey(). The capacity of 1 matches
        // that single entry.
        Map<String, Object> map = new ArrayMap<>(1);
        map.put("user_id", SPConfig.isKey());

        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);

        // Null values are skipped, so a missing user id produces no user_id part at all.
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            Object object = entry.getValue();
            if (object != null) {
                // empty strings are not sent as form fields
                if (object instanceof String && StringUtil.isEmpty(object.toString())) {
                } else {
                    builder.addFormDataPart(entry.getKey(), object.toString());
                }
            }
        }
        // With a null path the request carries only the user_id field.
        // MultipartBody.Builder.build() requires at least one part, so a null path together with a
        // skipped user_id makes build() throw before anything is sent.
        if (path != null) {
            File file = new File(path);
            // The part is named headimg, uses the file's own name and is always labelled image/png
            // whatever the extension. For example, /sdcard/a.jpg is sent as a.jpg with type
            // image/png.
            builder.addFormDataPart("headimg", file.getName(), RequestBody.create(MediaType.parse("image/png"), file));
        }

        Api.getInstance().getService()
                .setHead(builder.build())
                .compose(RxSchedulers.io_main())
                .subscribe(observer);
    }
}

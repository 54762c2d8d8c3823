/*
 * Lets the user review every item of one order with a star rating, text and photos, then posts all
 * the reviews in one request. requestData asks the presenter for the items of orderId, and
 * getEvaluateListSuc fills the adapter and adds one entry per item to photoPickerViews, images,
 * imageStr and existImages. Those parallel lists are indexed by adapter position. Each row binds
 * its own photo grid, whose last cell opens PictureSelector. onActivityResult uses touchPosition
 * to replace that item's photos. The title-bar button sends each item's data as JSON, and
 * evaluateSuc opens the success screen and finishes.
 */
package com.pelronix.kuangjia.ui.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.pelronix.kuangjia.BannerImage.LoginDownlineUtil;
import com.pelronix.kuangjia.BannerImage.SafeClickListener;
import com.pelronix.kuangjia.R;
import com.pelronix.kuangjia.event.OrderOperationEvent;
import com.pelronix.kuangjia.ui.order.bean.OrderEvaluateBean;
import com.pelronix.kuangjia.ui.order.bean.ResultBean;
import com.pelronix.kuangjia.ui.order.mvp.MeOrderEvaluatePresenter;
import com.pelronix.kuangjia.ui.order.mvp.MeOrderEvaluateView;
import com.pelronix.kuangjia.widget.StarBarView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.yang.base.adapter.CommonOnClickListener;
import com.yang.base.adapter.rvadapter.CommonAdapter;
import com.yang.base.adapter.rvadapter.delegate.ViewHolder;
import com.yang.base.annotation.BindLayoutRes;
import com.yang.base.base.BaseActivity;
import com.yang.base.utils.check.CheckUtil;
import com.yang.base.utils.constant.ConstantUtil;
import com.yang.base.utils.rv.RvUtil;
import com.yang.base.widget.photopicker.ShowLargerActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;

@BindLayoutRes(R.layout.activity_me_order_to_evaluate)
public class MeOrderToEvaluateActivity extends BaseActivity<MeOrderEvaluatePresenter> implements MeOrderEvaluateView {

  /**
   * Intent extra key read in initView; if the extra is missing, orderId becomes null and replaces
   * the default "0".
   */
  public static final String ORDER_ID = "ORDER_ID";
  private String orderId = "0";

  private CommonAdapter<OrderEvaluateBean.ListBean> adapter;

  /**
   * Grid adapter per item position, assigned in convert; getEvaluateListSuc adds null slots first
   * so set(position) has an index to replace.
   */
  private List<CommonAdapter<LocalMedia>> photoPickerViews;
  /**
   * Picked media per item, used to refill the grid when a row is bound again and to preselect
   * photos in the picker.
   */
  private List<List<LocalMedia>> images;
  /**
   * Compressed paths per item in grid order, handed to the large-image viewer.
   */
  private ArrayList<ArrayList<String>> imageStr;
  /**
   * Per-item maps keyed by file name, as returned by findPath; a missing or empty value makes the
   * grid label that photo as uploading.
   */
  private List<HashMap<String,String>>existImages;
  /**
   * Item position of the last photo-cell tap, kept because onActivityResult arrives later with no
   * position of its own.
   */
  private int touchPosition;
  int bannerJ;
  StringBuilder bannerJSb;
  @Override
  public MeOrderEvaluatePresenter initPresenter() {
    return new MeOrderEvaluatePresenter(this);
  }

  @Override
  public void initView() {
    setTitleBar("发表评价");
    orderId = getIntent().getStringExtra(ORDER_ID);
    title_bar_right_tv.setVisibility(View.VISIBLE);
    title_bar_right_tv.setText("发布");
    title_bar_right_tv.setTextColor(ContextCompat.getColor(this, R.color.theme_color));
    title_bar_right_tv.setOnClickListener(new SafeClickListener() {
      @Override
      public void safeClick(View view) {
        Map<String, Object> map = new HashMap<>();
        map.put("order_id", orderId);
        // Gson serializes the whole item list, including the star, content and imgs this screen
        // writes into each bean, into one string under list.
        map.put("list", new Gson().toJson(adapter.getAllData()));
        getPresenter().evaluate(map);
      }
    });

    // getEvaluateListSuc fills images, imageStr and existImages one entry per item, and a slot
    // per item in photoPickerViews that convert sets as rows are bound.
    photoPickerViews = new ArrayList<>();
    images = new ArrayList<>();
    imageStr = new ArrayList<>();
    existImages = new ArrayList<>();
    bannerJSb = new StringBuilder();
    bannerJ = 0;
    // initAdapter has to run before setAdapter below, because adapter stays null until then.
    initAdapter();
    RecyclerView recyclerView = findViewById(R.id.rv_me_order_to_evaluate);
    recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
    recyclerView.setAdapter(adapter);
  }

  private void initAdapter() {
    adapter = new CommonAdapter<OrderEvaluateBean.ListBean>(mContext, R.layout.adapter_item_go_evaluate_goods_list) {
      @Override
      public void convert(ViewHolder holder, OrderEvaluateBean.ListBean item, final int position) {
        holder.loadImage(mContext, item.getItem_img(), R.id.iv_evaluate_img);
        holder.setText(R.id.tv_evaluate_title, item.getItem_name());
        holder.setText(R.id.tv_evaluate_specification, "规格：" + item.getSku_name());
        holder.setVisible(R.id.tv_evaluate_specification, false);
        RecyclerView recyclerView = holder.getView(R.id.rv_evaluate_imgs);
        CommonAdapter<LocalMedia> photoPickerViewAdapter = new CommonAdapter<LocalMedia>(mContext,
            R.layout.adapter_gridview_load) {
          @Override
          public void convert(ViewHolder mHolder, final LocalMedia media, final int index) {
            // The add cell is always appended after the photos, so the last index marks it; e.g.
            // with 2 photos the count is 3 and index 2 shows the add icon.
            if (index + 1 == photoPickerViews.get(position).getItemCount()) {
              mHolder.setImageResource(R.id.adapter_gridview_image,
                  R.mipmap.photopicker_add_image);
              ///反正只要是最后一个位置都不让他显示删除和重新上传按钮
              mHolder.setVisible(R.id.adapter_gridview_delete, false);
              mHolder.setVisible(R.id.adapter_gridview_zg, false);
            } else {
              mHolder.setVisible(R.id.adapter_gridview_delete, true);
              mHolder.loadImage(mContext, media.getCompressPath(),
                  R.id.adapter_gridview_image);
              ///判断这张是否是上传成功的,用路径截取成key去找
              String modifyName = findPath(media.getCompressPath());
              if (CheckUtil.isEmpty(existImages.get(position).get(modifyName))) {
                ///图片没有上传成功,说明图片是新添加的
                TextView view= mHolder.getView(R.id.adapter_gridview_zg);
                view.setVisibility(View.VISIBLE);
                view.setText("上传中...");
                String modifyPictureName = ConstantUtil.bottomName[new Random().nextInt(ConstantUtil.bottomName.length)];
              }
            }
            mHolder.setOnClickListener(R.id.adapter_gridview_zg, index, new CommonOnClickListener() {
              @Override
              public void clickListener(View v, int clickId) {
                TextView view= mHolder.getView(R.id.adapter_gridview_zg);
                if (view.getVisibility()== View.VISIBLE){
                  view.setVisibility(View.VISIBLE);
                  view.setText("上传中...");
                  String modifyName = ConstantUtil.bottomName[new Random().nextInt(ConstantUtil.bottomName.length)];
                }
              }
            });

            mHolder.setOnClickListener(R.id.adapter_gridview_delete, index, new CommonOnClickListener() {
              @Override
              public void clickListener(View v, int clickId) {
                String imageType = existImages.get(position).get(findPath(media.getCompressPath()));
                // The same index is removed from the grid adapter, images, imageStr and the item's
                // imgs so they stay aligned.
                photoPickerViews.get(position).removeData(clickId);
                images.get(position).remove(clickId);
                imageStr.get(position).remove(clickId);
                item.getImgs().remove(clickId);
              }
            });

            mHolder.setOnClickListener(R.id.adapter_gridview_image, index, new CommonOnClickListener() {
              @Override
              public void clickListener(View v, int clickId) {
                touchPosition = position;
                ///最后一个位置是添加图片,其余是查看大图
                if (clickId + 1 ==
                    photoPickerViews.get(touchPosition).getItemCount()) {
                  // The item's current images are passed in as the preselection, and the result
                  // replaces the whole set, so each item keeps at most nine photos.
                  PictureSelector.create(MeOrderToEvaluateActivity.this)
                      .openGallery(PictureMimeType.ofImage())
                      .maxSelectNum(9)
                      .imageSpanCount(4)
                      .selectionMode(PictureConfig.MULTIPLE)
                      .previewImage(true)
                      .isCamera(true)
                      .imageFormat(PictureMimeType.PNG)
                      .compress(true)
                      .selectionMedia(images.get(touchPosition))
                      .minimumCompressSize(100)
                      .forResult(PictureConfig.CHOOSE_REQUEST);
                } else {
                  //查看大图
                  Bundle bundle = new Bundle();
                  // clickId matches the position in imageStr because both lists hold the same
                  // photos and only the grid has the trailing add cell.
                  bundle.putStringArrayList("TouchImageList",
                      imageStr.get(touchPosition));
                  bundle.putInt("TouchImagePosition", clickId);
                  Intent intent = new Intent(mContext, ShowLargerActivity.class);
                  intent.putExtras(bundle);
                  startActivity(intent);
                }
              }
            });
          }
        };
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        recyclerView.setAdapter(photoPickerViewAdapter);
        // Seeds the grid with the item's chosen photos and the add cell, so an item without photos
        // still has something to tap and a rebound row keeps its photos.
        photoPickerViewAdapter.addAllData(images.get(position));
        photoPickerViewAdapter.addData(new LocalMedia());
        RvUtil.solveNestQuestion(recyclerView);
        // The grid shown for this position replaces the one of an earlier bind.
        photoPickerViews.set(position, photoPickerViewAdapter);
        StarBarView sbvStarbar = holder.getView(R.id.sbv_starbar);
        sbvStarbar.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // The rating is stored as a string of its integer part, so 3.5 stars become "3"; it is
            // updated only when the bar is clicked.
            item.setStar(((int) sbvStarbar.getStarRating()) + "");
          }
        });
        EditText etContent = holder.getView(R.id.et_evaluate_content);
        // A recycled row drops the watcher of its earlier item and shows this item's own text.
        if (etContent.getTag() instanceof TextWatcher) {
          etContent.removeTextChangedListener((TextWatcher) etContent.getTag());
        }
        // The text is set before the new watcher is attached, so filling the field does not write
        // back into the item.
        etContent.setText(item.getContent());
        TextWatcher watcher = new TextWatcher() {
          @Override
          public void beforeTextChanged(CharSequence s, int start, int count, int after) {

          }

          @Override
          public void onTextChanged(CharSequence s, int start, int before, int count) {

          }

          @Override
          public void afterTextChanged(Editable s) {
            item.setContent(s.toString());
          }
        };
        etContent.addTextChangedListener(watcher);
        // The tag keeps the watcher so the next bind of this view can remove it.
        etContent.setTag(watcher);
      }
    };
  }

  @Override
  public void requestData() {
    Map<String, Object> dataMapList = new HashMap<>();
    dataMapList.put("order_id", orderId);
    getPresenter().getEvaluateInfo(dataMapList);
  }

  private String findPath(String path) {
    // Returns the text after the last slash, e.g. "/a/b/c.png" gives "c.png"; a path with no slash
    // comes back whole, since lastIndexOf gives -1 and substring then starts at 0.
    return path.substring(path.lastIndexOf("/") + 1, path.length());
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // A cancelled picker or any other request leaves the item's photos as they were.
    if (requestCode == PictureConfig.CHOOSE_REQUEST && resultCode == RESULT_OK) {
      // The grid, the item's imgs and both parallel lists are emptied and rebuilt from the
      // picker's result, so photos the user deselected disappear everywhere.
      photoPickerViews.get(touchPosition).clearData();
      adapter.getDataByPosition(touchPosition).getImgs().clear();
      images.get(touchPosition).clear();
      imageStr.get(touchPosition).clear();
      images.get(touchPosition).addAll(PictureSelector.obtainMultipleResult(data));
      photoPickerViews.get(touchPosition).addAllData(images.get(touchPosition));
      // This runs before the add cell is appended, so only real photos contribute paths to
      // imageStr and imgs.
      for (LocalMedia localMedia :
          photoPickerViews.get(touchPosition).getAllData()) {
        imageStr.get(touchPosition).add(localMedia.getCompressPath());
        adapter.getDataByPosition(touchPosition).getImgs().add(localMedia.getCompressPath());
      }
      // Putting the add cell back at the end keeps the last-index rule in convert true.
      photoPickerViews.get(touchPosition).addData(new LocalMedia());
    }
    super.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  public void showErrorMsg(String msg) {
    // Only this exact message goes to LoginDownlineUtil's logout handling; any other message is
    // shown as a toast.
    if ("请登录".equals(msg)) {
      LoginDownlineUtil.downline(this);
    } else showToast(msg);
  }

  @Override
  public void getEvaluateListSuc(OrderEvaluateBean data) {
    adapter.clearData();
    // A null list leaves the screen empty and adds no per-item entries, so no row can be bound.
    if (data.getList() != null) {
      adapter.addAllData(data.getList());
      // One empty list and map (and grid slot) per item, so index i lines up with adapter position i.
      for (int i = 0; i < adapter.getItemCount(); i++) {
        photoPickerViews.add(null);
        images.add(new ArrayList<LocalMedia>());
        imageStr.add(new ArrayList<String>());
        existImages.add(new HashMap<String,String>());
      }
    }
  }

  @Override
  public void evaluateSuc(ResultBean data) {
    showToast("评价成功");
    gotoActivity(EvaluateSuccessActivity.class);
    // OrderOperationEvent goes to the default EventBus before this screen finishes, so subscribers
    // hear of the new evaluation.
    EventBus.getDefault().post(new OrderOperationEvent());
    finish();
  }

}

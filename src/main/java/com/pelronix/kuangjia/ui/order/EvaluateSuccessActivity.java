/*
 * Shows a static screen after an evaluation is posted, with no presenter and nothing to load, and
 * offers two ways on. Checking the order opens MainActivity. Continuing opens MineEvaluateActivity
 * with order_zt set to to_evaluated and also asks the lifecycle manager to finish
 * ShopDetailsActivity. Both paths finish this screen.
 */
package com.pelronix.kuangjia.ui.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.pelronix.kuangjia.MainActivity;
import com.pelronix.kuangjia.R;
import com.pelronix.kuangjia.ui.mine.ui.MineEvaluateActivity;
import com.yang.base.annotation.BindLayoutRes;
import com.yang.base.base.BaseActivity;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.swipeBack.ActivityLifecycleManage;

@BindLayoutRes(R.layout.activity_evaluate_success)
public class EvaluateSuccessActivity extends BaseActivity {
  @Override
  public BasePresenter initPresenter() {
    return null;
  }

  @Override
  public void initView() {
    setTitleBar("评价成功");
  }

  @Override
  public void requestData() {
  }

  @OnClick({R.id.tv_check_order, R.id.tv_continue_browse})
  public void OnClick(View view) {
    Bundle bundle;
    switch (view.getId()) {
      case R.id.tv_check_order:
        gotoActivity(MainActivity.class);
        finish();
        break;
      case R.id.tv_continue_browse:
        // The bundle carries the list filter that MineEvaluateActivity reads under order_zt.
        bundle = new Bundle();
        bundle.putString("order_zt", "to_evaluated");
        Intent intent = new Intent(this, MineEvaluateActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
        // Closes ShopDetailsActivity through the shared lifecycle manager as well as this screen.
        ActivityLifecycleManage.getInstance().finishActivity(ShopDetailsActivity.class);
        finish();
        break;
    }
  }
}

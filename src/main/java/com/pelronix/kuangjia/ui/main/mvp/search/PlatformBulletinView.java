/*
 * Callback the bulletin presenter uses to hand a successful PlatformBulletinBean to its screen.
 */
package com.pelronix.kuangjia.ui.main.mvp.search;

import com.pelronix.kuangjia.ui.main.bean.PlatformBulletinBean;
import com.yang.base.mvp.BaseView;

public interface PlatformBulletinView extends BaseView {

    void PlatformBulletinSuc(PlatformBulletinBean bean);

}

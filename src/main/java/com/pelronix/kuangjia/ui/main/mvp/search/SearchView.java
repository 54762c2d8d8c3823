/*
 * Callback through which the search presenter hands a successful CommodityClassificationBean to
 * its screen.
 */
package com.pelronix.kuangjia.ui.main.mvp.search;

import com.pelronix.kuangjia.ui.main.bean.CommodityClassificationBean;
import com.yang.base.mvp.BaseView;

public interface SearchView extends BaseView {

    void getSearchSuc(CommodityClassificationBean bean);

}

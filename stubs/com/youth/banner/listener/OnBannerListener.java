// Stand-in for com.youth.banner.listener.OnBannerListener (Banner 1.4.x), which no registry here
// serves: told which page (from 0) of a Banner was tapped.
package com.youth.banner.listener;

public interface OnBannerListener {

    void OnBannerClick(int position);
}

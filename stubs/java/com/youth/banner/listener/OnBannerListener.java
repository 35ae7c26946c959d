// Stand-in for the banner library's OnBannerListener (com.youth.banner.listener, 1.4 API), which no
// registry here serves. Told the position of the image that was tapped.
package com.youth.banner.listener;

public interface OnBannerListener {

    void OnBannerClick(int position);
}

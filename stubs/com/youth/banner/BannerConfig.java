// Stand-in for com.youth.banner.BannerConfig (Banner 1.4.x), which no registry here serves:
// the banner styles and indicator places the app names.
package com.youth.banner;

public class BannerConfig {

    /** A row of dots, one a page, the current one bright. */
    public static final int CIRCLE_INDICATOR = 1;

    /** The dots centred under the pages. */
    public static final int CENTER = 6;
}

// Stand-in for Banner 1.4 (com.youth.banner.BannerConfig): the indicator position constant the app
// uses. The app also passes the same value as the literal 6.
package com.youth.banner;

public class BannerConfig {
    public static final int CENTER = 6;
}

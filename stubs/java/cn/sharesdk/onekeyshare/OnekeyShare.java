// Stand-in for ShareSDK's OnekeyShare (cn.sharesdk.onekeyshare), the share sheet. show() shares straight to
// the platform set with setPlatform through ShareSDK.getPlatform(name), whose listener hears the result;
// without a platform (the real sheet would offer a grid of them) it only shows a toast.
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;

public class OnekeyShare {
    private String platform;
    private boolean ssoDisabled;
    private String title;
    private String titleUrl;
    private String text;
    private String imageUrl;
    private String url;
    private String comment;
    private String site;
    private String siteUrl;

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void disableSSOWhenAuthorize() {
        ssoDisabled = true;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleUrl(String titleUrl) {
        this.titleUrl = titleUrl;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setSite(String site) {
        this.site = site;
    }

    public void setSiteUrl(String siteUrl) {
        this.siteUrl = siteUrl;
    }

    public void show(Context context) {
        Platform p = TextUtils.isEmpty(platform) ? null : ShareSDK.getPlatform(platform);
        if (p == null) {
            Toast.makeText(context, "请选择分享平台", Toast.LENGTH_SHORT).show();
            return;
        }
        Platform.ShareParams params = new Platform.ShareParams();
        params.setTitle(title);
        params.setText(text);
        params.setImageUrl(imageUrl);
        params.setUrl(!TextUtils.isEmpty(url) ? url : titleUrl);
        params.setComment(comment);
        params.setShareType(Platform.SHARE_WEBPAGE);
        p.share(params);
    }
}

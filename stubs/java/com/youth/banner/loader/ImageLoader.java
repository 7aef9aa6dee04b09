// Stand-in for Banner 1.4 (com.youth.banner.loader.ImageLoader): the app's loaders extend it to put
// one image (a URL or other path object) into the ImageView of a banner page.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);

    /** The view of one page; the banner fills it with displayImage. */
    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}

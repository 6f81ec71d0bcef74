package com.cashfree.pg.core.api.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Stand-in for Cashfree's SDK view CFNetworkImageView: not the real SDK. Shows the placeholder,
 * then hands the URL to Universal Image Loader when the app has started it.
 */
public class CFNetworkImageView extends AppCompatImageView {

    public CFNetworkImageView(Context context) {
        super(context);
    }

    public CFNetworkImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadUrl(String url, int placeholderRes) {
        setImageResource(placeholderRes);
        if (ImageLoader.getInstance().isInited()) {
            DisplayImageOptions options = new DisplayImageOptions.Builder()
                    .showImageOnLoading(placeholderRes)
                    .showImageOnFail(placeholderRes)
                    .showImageForEmptyUri(placeholderRes)
                    .build();
            ImageLoader.getInstance().displayImage(url, this, options);
        }
    }
}

package images;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * Shows a remote image in a view through Universal Image Loader.
 */
public class ImageLoader {

    /**
     * The loader is set up here when no screen has done so yet (as on a screen restored after the
     * process was ended), the same way the fragments set it up.
     */
    public static void loadImage(ImageView view, String url, DisplayImageOptions options) {
        com.nostra13.universalimageloader.core.ImageLoader loader =
                com.nostra13.universalimageloader.core.ImageLoader.getInstance();
        if (!loader.isInited()) {
            loader.init(ImageLoaderConfiguration.createDefault(view.getContext()));
        }
        loader.displayImage(url, view, options);
    }
}

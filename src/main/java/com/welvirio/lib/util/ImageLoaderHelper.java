/*
 * Holds one shared image loader with fixed display options. getInstance returns null until init
 * has run, and display uses the stored options for every request.
 */
package com.welvirio.lib.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

/***
 * 图片显示帮助类
 */
public class ImageLoaderHelper {
	private static ImageLoaderHelper instance;
	private ImageLoader imageLoader;
	private DisplayImageOptions displayOptions;

	@SuppressWarnings("deprecation")
	private ImageLoaderHelper() {
	}

	public static ImageLoaderHelper getInstance() {
		return instance;
	}

	@SuppressWarnings("deprecation")
	public static void init(Context context) {
		instance = new ImageLoaderHelper();
		instance.imageLoader = ImageLoader.getInstance();

		instance.imageLoader.init(ImageLoaderConfiguration.createDefault(context));
		// With no placeholders and a reset before loading, a view shows nothing until its image
		// arrives, then fades in over 200 ms. Images are cached in memory and on disk, and RGB_565
		// uses two bytes per pixel.
		instance.displayOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(null).showImageForEmptyUri(null).showImageOnFail(null)
				.resetViewBeforeLoading(true).cacheInMemory(true).cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565)
				.displayer(new FadeInBitmapDisplayer(200)).build();
				
	}
	
	public void display(String imageUrl,ImageView view){
		imageLoader.displayImage(imageUrl, view, displayOptions);
	}

	public ImageLoader getImageLoader() {
		return imageLoader;
	}

	public DisplayImageOptions getDisplayOptions() {
		return displayOptions;
	}

}

/*
 * Builds an image carousel that appears to loop without end. It reports a huge page count and maps
 * each page position back onto the image list with a modulo. Each page is a new full-size
 * ImageView whose image Glide loads from the entry's URL. The page view itself is the key object
 * returned to the pager, and it is removed again when the pager destroys that page.
 */
package com.dorvovex.shishiqiushi.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dorvovex.shishiqiushi.base.BaseApplication;
import com.dorvovex.shishiqiushi.bean.HomeShowBean;

import java.util.List;

public class HomeFragmentPagerAdapter extends PagerAdapter {

    public Context context;
    List<HomeShowBean.DataEntity.ImgListEntity> imgList;
    private ImageView imageView;

    public HomeFragmentPagerAdapter(Context context, List<HomeShowBean.DataEntity.ImgListEntity> imgList) {
        this.context = context;
        this.imgList = imgList;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // With 3 images, position 7 shows image 1. An empty image list reports no pages, so the
        // modulo never divides by zero.
        int newPosition = position % imgList.size();
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // Glide is given the application context, so loads are not tied to the lifecycle of the
        // hosting screen.
        Glide.with(BaseApplication.getInstance()).load(imgList.get(newPosition).imgUrl).into(imageView);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        int newPosition = position % imgList.size();
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Matches by identity because instantiateItem returns the view itself as the page key.
        return view == object;
    }

    @Override
    public int getCount() {
        // Integer.MAX_VALUE pages let the user keep swiping in practice without reaching an end.
        // An empty list gives zero pages.
        return imgList.isEmpty() ? 0 : Integer.MAX_VALUE;
    }
}

/*
 * Base fragment that caches a view built by the subclass's createView and detaches that view from
 * its old parent when the fragment's view is destroyed. It also reports page start and end to
 * Baidu StatService.
 */
package com.dorvovex.shishiqiushi.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobstat.StatService;

@SuppressLint("ValidFragment")
public  abstract  class BaseFragment extends Fragment{
    protected View rootView;
    protected Activity activity, context;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // activity and context refer to the same host activity.
        context = activity=getActivity();
    }
    public abstract View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
       // Caching works only if createView assigns rootView; otherwise a new view is built each
       // time.
       if(rootView!=null){
           return rootView;
       }
        return createView(inflater,container,savedInstanceState);

    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (rootView != null) {
            // Removes the kept view from its old container, so that adding it again later does not
            // fail because it already has a parent.
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(activity,"");
    }

    @Override
    public void onResume() {
        super.onResume();
        StatService.onPageStart(activity, "");
    }
}

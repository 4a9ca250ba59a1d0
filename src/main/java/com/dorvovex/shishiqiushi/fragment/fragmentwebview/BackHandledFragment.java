/*
 * Base for fragments that handle the back key themselves. onCreate requires the host activity to
 * implement BackHandledInterface, and every onStart tells the host this fragment is the current
 * one, so the host knows whose onBackPressed to ask.
 */
package com.dorvovex.shishiqiushi.fragment.fragmentwebview;

import android.os.Bundle;

import com.dorvovex.shishiqiushi.base.BasicFragment;

public abstract class BackHandledFragment extends BasicFragment {
    protected BackHandledInterface backHandledInterface;

    /*
      *判断是否可以返回
      */
    public abstract boolean onBackPressed();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A host without the interface fails at creation with a ClassCastException rather than
        // later in onStart.
        if(!(getActivity() instanceof BackHandledInterface)){
            throw new ClassCastException("Hosting Activity must implement BackHandledInterface");
        }else{
            this.backHandledInterface = (BackHandledInterface)getActivity();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        //告诉FragmentActivity，当前Fragment在栈顶
        backHandledInterface.setSelectedFragment(this);
    }

    public interface BackHandledInterface {
        public abstract void setSelectedFragment(BackHandledFragment selectedFragment);
    }
}

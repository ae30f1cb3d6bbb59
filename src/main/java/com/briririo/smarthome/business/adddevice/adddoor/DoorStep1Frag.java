/*
 * First step of door sensor setup: it plays the search animation, and its x() override asks the
 * hosting SetupDoorActivity to start gateway-side listening.
 */
package com.briririo.smarthome.business.adddevice.adddoor;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.TextView;

import com.briririo.smarthome.R;
import com.briririo.smarthome.base.BaseFragment;

public class DoorStep1Frag extends BaseFragment {

    private TextView searchTextView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_door_step1;
    }

    @Override
    protected void afterViewCreated(View view) {

    }

    @Override
    protected void initViews(View view) {
        searchTextView = (TextView) view.findViewById(R.id.tv_search_device);
    }

    @Override
    protected void onHide() { }

    /**
     * The layout must give tv_search_device an AnimationDrawable background, or this cast throws.
     */
    @Override
    protected void startAnimation() {
        ((AnimationDrawable)searchTextView.getBackground()).start();
    }

    @Override
    public void x() {
        super.x();
        ((SetupDoorActivity)m()).startListening();
    }
}

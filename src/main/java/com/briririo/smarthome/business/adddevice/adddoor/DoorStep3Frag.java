/*
 * Status step for an accessory being added: it uses the shared accessory step-3 layout and
 * animates the add-status view.
 */
package com.briririo.smarthome.business.adddevice.adddoor;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.briririo.smarthome.R;
import com.briririo.smarthome.base.BaseFragment;

public class DoorStep3Frag extends BaseFragment {
    private TextView statusTextView;
    private boolean ready;

    public DoorStep3Frag() {
        ready = true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_accessory_step3;
    }

    @Override
    protected void afterViewCreated(View view) {

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void b(Bundle savedInstanceState) {
        super.b(savedInstanceState);
    }

    @Override
    protected void initViews(View view) {
        // Looks the view up through findView rather than the passed-in view, unlike the other two
        // step fragments.
        statusTextView = (TextView) findView(R.id.tv_accessory_add_status);
    }

    @Override
    protected void onHide() { }

    /**
     * tv_accessory_add_status must have an AnimationDrawable background for this cast to work.
     */
    @Override
    protected void startAnimation() {
        ((AnimationDrawable)statusTextView.getBackground()).start();
    }
}

/*
 * Typed binding of one invitation row. The four view fields are set once from the constructor. The
 * bean variable, a ShareModel, is held in mBean and read back through getBean. setBean is left to
 * the concrete class, which also schedules the redraw. inflate and bind tie
 * R.layout.recycler_item_home_invite_manage to DataBindingUtil's default component.
 */
package com.briririo.smarthome.comphome.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.comphome.R;

/**
 * Binding of R.layout.recycler_item_home_invite_manage: one family or device invitation (variable
 * bean, a ShareModel) with its refuse and accept buttons.
 */
public abstract class RecyclerItemHomeInviteManageBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button btnInviteAccept;
    @NonNull
    public final android.widget.Button btnInviteRefuse;
    @NonNull
    public final android.widget.TextView tvInviteFrom;
    @NonNull
    public final android.widget.TextView tvInviteName;

    @Bindable
    protected com.briririo.smarthome.data.ShareModel mBean;

    protected RecyclerItemHomeInviteManageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btnInviteAccept
        , android.widget.Button btnInviteRefuse
        , android.widget.TextView tvInviteFrom
        , android.widget.TextView tvInviteName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnInviteAccept = btnInviteAccept;
        this.btnInviteRefuse = btnInviteRefuse;
        this.tvInviteFrom = tvInviteFrom;
        this.tvInviteName = tvInviteName;
    }

    public abstract void setBean(@Nullable com.briririo.smarthome.data.ShareModel bean);

    @Nullable
    public com.briririo.smarthome.data.ShareModel getBean() {
        // This returns null until setBean is first called.
        return mBean;
    }

    @NonNull
    public static RecyclerItemHomeInviteManageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // This always uses the default component. root and attachToRoot behave as in
        // LayoutInflater.inflate.
        return ViewDataBinding.<RecyclerItemHomeInviteManageBinding>inflateInternal(inflater, R.layout.recycler_item_home_invite_manage, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecyclerItemHomeInviteManageBinding bind(@NonNull android.view.View view) {
        // view must be the root of this layout; otherwise the binding returned is of another class
        // and the cast fails.
        return (RecyclerItemHomeInviteManageBinding) bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, R.layout.recycler_item_home_invite_manage);
    }
}

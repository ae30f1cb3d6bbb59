// Stands in for the output of the Kotlin Android Extensions plugin (kotlinx.android.synthetic)
// for layout fragment_common_event_list: one extension property per view id that the importing files use,
// each doing findViewById with the view type of the layout.

package kotlinx.android.synthetic.main.fragment_common_event_list

import androidx.fragment.app.Fragment
import com.briririo.smarthome.R

/**
 * Throws without a fragment view, whereas the plugin returns null, as
 * wvCommonEventCenterTabContainer here does.
 */
val Fragment.ablCommonEventCenterHeader: com.google.android.material.appbar.AppBarLayout
    get() = requireView().findViewById(R.id.ablCommonEventCenterHeader)

val Fragment.llCommonEventCenterNoDataContainer: android.widget.LinearLayout
    get() = requireView().findViewById(R.id.llCommonEventCenterNoDataContainer)

val Fragment.pfvCommonEventCenterRefreshContainer: androidx.swiperefreshlayout.widget.SwipeRefreshLayout
    get() = requireView().findViewById(R.id.pfvCommonEventCenterRefreshContainer)

val Fragment.rcvCommonEventCenterEventList: androidx.recyclerview.widget.RecyclerView
    get() = requireView().findViewById(R.id.rcvCommonEventCenterEventList)

val Fragment.wvCommonEventCenterTabContainer: com.briririo.smarthome.event.AutoWrapView?
    get() = view?.findViewById(R.id.wvCommonEventCenterTabContainer)

/*
 * Debug launcher screen for the gallery module. onCreate inflates the gallery debug layout and
 * asks for external storage read and write permissions. initData looks up the toolbar views and
 * fills them with a back icon, a fixed title and a visible edit icon on the right.
 */
package debug

import android.Manifest
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.briririo.smarthome.base.BaseActivity
import com.briririo.smarthome.compgallery.R

class DebugActivity : BaseActivity() {

    private lateinit var tbCommonToolbar: Toolbar
    private lateinit var tvToolbarTitle: TextView
    private lateinit var tvRightIcon: ImageView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.debug_activity_gallery)
        // Asks for both storage permissions in one request with request code 1, which is the code
        // the activity's permission result callback receives for this request.
        requestPermissions(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE), 1)
    }

    override fun initData() {
        tbCommonToolbar = findViewById(R.id.tbCommonToolbar)
        tvToolbarTitle = findViewById(R.id.tvToolbarTitle)
        tvRightIcon = findViewById(R.id.ivToolbarRightIcon)
        initToolBar(tbCommonToolbar)
        tbCommonToolbar.setNavigationIcon(R.mipmap.common_back_yellow)
        tvToolbarTitle.text = "图库"
        tvRightIcon.setImageResource(R.mipmap.ic_common_edit)
        tvRightIcon.visibility = View.VISIBLE
    }

    override fun initDataBeforeView() {

    }

    override fun onPause() {
        super.onPause()
    }

}

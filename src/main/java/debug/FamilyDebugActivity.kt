/*
 * Debug launcher screen for the family module. Its public methods take a single View, which
 * matches the signature android:onClick in a layout expects. initData points the user_domain entry
 * of UrlConfig at a backend base URL and sets the current session token. Each goto and create
 * method then opens a scene or family screen with fixed ids, either through the target activity's
 * own startActivity helper or through an ARouter path.
 */
package debug

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.alibaba.android.arouter.launcher.ARouter
import com.briririo.api.lab.net.UrlConfig
import com.briririo.smarthome.Session
import com.briririo.smarthome.base.BaseActivity
import com.briririo.smarthome.compfamily.R
import com.briririo.smarthome.compfamily.scene.SceneActivity
import com.briririo.smarthome.compfamily.scene.create.SceneCreateActivity

class FamilyDebugActivity : BaseActivity() {

    private lateinit var tbCommonToolbar: Toolbar
    private lateinit var tvToolbarTitle: TextView
    private lateinit var tvRightIcon: ImageView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.debug_activity_family)
    }

    override fun initData() {
        tbCommonToolbar = findViewById(R.id.tbCommonToolbar)
        tvToolbarTitle = findViewById(R.id.tvToolbarTitle)
        tvRightIcon = findViewById(R.id.ivToolbarRightIcon)
        initToolBar(tbCommonToolbar)
        tbCommonToolbar.setNavigationIcon(R.mipmap.common_back_yellow)
        tvToolbarTitle.text = "家庭"
        // Debug setup: backend domain and a test user token
        UrlConfig.addDomainUrl(
            "user_domain", "https://rd.smarthome-backend.example/smart-frontend/"
        )
        Session.setCurrentUserToken("YOUR_USER_TOKEN")
    }

    override fun initDataBeforeView() {

    }

    /**
     * The first id is the same in all four scene methods; only the second id differs between them.
     */
    fun gotoScene1(view: View) {
        SceneActivity.startActivity(
            this,
            "5e1c08cf489ddcd21c59499398739cbb",
            "5e1c08cf4df1e1e00bb74f688b047ab1"
        )
    }

    fun gotoScene2(view: View) {
        SceneActivity.startActivity(
            this,
            "5e1c08cf489ddcd21c59499398739cbb",
            "5e1c08cf512e4bb0b39a493aa780663e"
        )
    }

    fun gotoScene3(view: View) {
        SceneActivity.startActivity(
            this,
            "5e1c08cf489ddcd21c59499398739cbb",
            "5e1c08cf1d047974b5884e1984d4ba25"
        )
    }

    fun gotoScene4(view: View) {
        SceneActivity.startActivity(
            this,
            "5e1c08cf489ddcd21c59499398739cbb",
            "5f6ac08bb66e646e83234809889167ab"
        )
    }

    fun createScene(view: View) {
        SceneCreateActivity.startActivity(this,"5e1c08cf489ddcd21c59499398739cbb")
    }

    fun createFamily(view: View) {
        // Opens the route by path alone, with no extras attached.
        ARouter.getInstance()
            .build("/family_add/activity")
            .navigation()
    }

    fun familyDetail(view: View) {
        // The extra key is a literal string rather than a constant, so the target screen must read
        // it under exactly this name. The family id is a fixed test value.
        ARouter.getInstance()
            .build("/family/activity")
            .withString("com.briririo.smarthome.common.IntentKey.EXTRA_FAMILY_ID","test123")
            .navigation()
    }

    fun familyMember(view: View) {
        ARouter.getInstance()
            .build("/family_member/activity")
            .withString("com.briririo.smarthome.common.IntentKey.EXTRA_FAMILY_ID","test123")
            .navigation()
    }

}

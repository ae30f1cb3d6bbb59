/*
 * Shows one saved face record, received as a navigation argument, and lets the user rename it,
 * delete it or start re-collecting its face data. initData fills the name field, sets up the click
 * handlers and the text watcher, and may start a request for the face picture data. The record's
 * fields go into an activity-scoped FaceIDViewModel, which other fragments in the same activity
 * can also reach. Rename and delete each call FaceIDHelper behind a progress indicator, then
 * either leave the screen on code "0" or show the returned description.
 */
package com.briririo.smarthome.devicesetting.personalityservice

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.briririo.p2p.rdt.bean.APP_FACE_ID_RET_RESP
import com.briririo.smarthome.Session
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.base.listener.OnDialogOkCancelListener
import com.briririo.smarthome.base.wiget.CommonItem
import com.briririo.smarthome.data.BaseTResp
import com.briririo.smarthome.data.faceid.FaceDataBean
import com.briririo.smarthome.data.faceid.FaceTypeDataBean
import com.briririo.smarthome.data.success
import com.briririo.smarthome.devicesetting.R
import com.briririo.smarthome.devicesetting.repository.InjectorUtil
import com.briririo.smarthome.network.FaceIDHelper
import com.briririo.smarthome.utils.DialogUtils
import com.vlog.ViseLog

class FaceIDDetailsFragment : BaseFragment() {

    private val args by navArgs<FaceIDDetailsFragmentArgs>()

    /*
   * 人脸识别数据
   * */
    var mModel: FaceDataBean? = null

    override fun layoutId(): Int = R.layout.fragment_face_id_details

    /**
     * Scoped to the activity, not the fragment, so values written here outlive this screen;
     * created lazily on first access.
     */
    private val mViewModel: FaceIDViewModel by lazy {
        ViewModelProvider(requireActivity(), InjectorUtil.getFaceIDFactory()).get(
            FaceIDViewModel::class.java
        )
    }

    override fun initData() {
        mModel = args.mToFaceIDDetails
        view?.findViewById<CommonItem>(R.id.ciFaceIdDetails)?.etCommonItem?.setText(mModel?.faceName)
        // The original name is also the hint, so it still shows if the field is cleared.
        view?.findViewById<CommonItem>(R.id.ciFaceIdDetails)?.etCommonItem?.hint = mModel?.faceName

        // The elvis operator binds tighter than >=, so a null record or count counts as 0: a count
        // of 5 hides the reset link and 4 shows it.
        if (mModel?.savedFaceCount ?: 0 >= 5) {
            view?.findViewById<TextView>(R.id.tvResetFaceData)!!.visibility = View.GONE
        } else {
            view?.findViewById<TextView>(R.id.tvResetFaceData)!!.visibility = View.VISIBLE
        }

        handleClick()
        faceIdNameChangedListener()

        view?.findViewById<View>(R.id.clFaceDetail)!!.apply {

            hidSoftInput(this)
        }
        // The face data request is skipped only when the shared model code equals this value.
        if (mViewModel.mModelCode != "011001")
        {
            showProgressLoading()
            //请求人脸数据
            updateFaceListDataById()
        }
    }

    private fun updateFaceListDataById() {
        val mFid = mModel?.fid ?: ""

        // When a response arrives, the shared face type list is cleared and the loader closed, and
        // the upload array is replaced only on success.
        FaceIDHelper.updateFacePicture(mFid, "", 1L, 1, { data: BaseTResp<List<FaceTypeDataBean>>? ->
            data?.apply {
                mViewModel.faceTypeListDataMD.postValue(null)
                closeProgressLoading()
                if (data.success) {
                    mViewModel.mFaceUploadArray = data.data
                }
            }
        }, { data: APP_FACE_ID_RET_RESP? ->
            data?.apply {
                ViseLog.i("data = $data")
            }
        })
    }

    private fun handleClick() {

        view?.findViewById<Button>(R.id.btnDetailsUpdate)?.setSafeOnClickListener {
            val nickName = view?.findViewById<CommonItem>(R.id.ciFaceIdDetails)?.etCommonItem?.text

            // A blank or whitespace-only name shows an error and sends no request.
            if (TextUtils.isEmpty(nickName.toString().trim()))

                showTopToastError(getString(R.string.key_ipcSettings_reply_add_name_length_zero_tips))

            else {
                showProgressLoading()
                updateFaceName()//修改人脸名称接口
            }
        }

        view?.findViewById<Button>(R.id.btnDetailsDelete)?.setSafeOnClickListener {

            // Only the right-hand button, labelled delete, acts; cancel just closes the dialog.
            DialogUtils.showOkCancelDialog(requireContext(),
                getString(R.string.key_ipcSettings_face_id_delete_tip),
                getString(R.string.key_common_cancel),
                getString(R.string.key_common_delete)
                , object : OnDialogOkCancelListener {
                    override fun rightButton() {
                        showProgressLoading()
                        val mFid = (mModel?.fid) ?: ""
                        deleteFaceCollectionByFid(mFid)
                    }

                    override fun leftButton() {
                    }
                })
        }

        view?.findViewById<View>(R.id.tvResetFaceData)!!.setSafeOnClickListener {

            // These fields are written into the shared view model before navigating, because the
            // next screen reads the record from there rather than from arguments.
            mViewModel.mTUTKFaceId = mModel?.fid
            mViewModel.mUId = mModel?.uid
            mViewModel.mUploadData = mModel?.mDataUploaded

            mViewModel.mValidAndSaveRequestBean.name = mModel?.faceName

            // A record owned by the logged-in user is sent with its userFid; anyone else's is sent
            // with its fid.
            if (mModel?.uid == Session.getUserInfo()?.uid)
                mViewModel.mValidAndSaveRequestBean.fid = mModel?.userFid
            else
                mViewModel.mValidAndSaveRequestBean.fid = mModel?.fid

            mViewModel.mValidAndSaveRequestBean.lid = mModel?.lid

            findNavController().navigate(FaceIDDetailsFragmentDirections.actionFaceIDDetailsFragmentToFaceIDListOfExampleFragment())
        }

    }

    /**
     * Sends the trimmed text from the name field, so "Bob " is saved as "Bob".
     */
    private fun updateFaceName() {
        val mFid = mModel?.fid ?: ""
        val nickName = view?.findViewById<CommonItem>(R.id.ciFaceIdDetails)?.etCommonItem?.text
        FaceIDHelper.updateFaceName(mFid, nickName.toString().trim()) { code, description ->
            closeProgressLoading()
            // Code "0" counts as success and goes back; any other code shows the server
            // description and stays on this screen.
            if (code == "0") {
                findNavController().navigateUp()
            } else {
                showTopToast(description)
            }
        }
    }


    /*
   * 根据Fid删除人脸数据
   * */
    internal fun deleteFaceCollectionByFid(fid: String) {
        // Called with an empty fid when the record has none.
        FaceIDHelper.deleteFaceData(fid) { code, description ->
            closeProgressLoading()
            if (code == "0") {
                findNavController().navigateUp()
            } else {
                showTopToast(description)
            }
        }
    }

    /*
     * 监听人脸昵称编辑框
     * */
    private fun faceIdNameChangedListener() {
        view?.findViewById<CommonItem>(R.id.ciFaceIdDetails)?.etCommonItem?.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                // The update button is hidden only while the text exactly equals the saved name,
                // untrimmed, so "Bob " next to a saved "Bob" still shows it.
                override fun afterTextChanged(editable: Editable?) {
                    ViseLog.i("editable?.toString() = ${editable?.toString()}")
                    if (editable != null && editable.toString() == mModel?.faceName) {
                        view?.findViewById<Button>(R.id.btnDetailsUpdate)?.visibility =
                            View.INVISIBLE
                    } else {
                        view?.findViewById<Button>(R.id.btnDetailsUpdate)?.visibility =
                            View.VISIBLE
                    }
                }
            })
    }
}

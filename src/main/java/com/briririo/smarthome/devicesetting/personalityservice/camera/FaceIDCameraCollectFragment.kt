/*
 * Runs a camera preview for taking one face photo, shows a pose tip chosen by the shared view
 * model, and hands the captured bitmap back to that view model before navigating up. initData
 * builds the Camera2ProviderWithBitmapData, binds it to the preview texture, and registers the
 * bitmap callback and both buttons. onResume opens the camera at once if the texture is ready, or
 * leaves that to the provider's surface listener. onPause closes the camera and stops its
 * background thread. The FaceIDViewModel is scoped to the activity, so the selected pose, model
 * code, title and resulting bitmap are shared with the activity's other screens.
 */
package com.briririo.smarthome.devicesetting.personalityservice.camera

import android.graphics.Bitmap
import android.graphics.Matrix
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.briririo.smarthome.base.BaseFragment
import com.briririo.smarthome.devicesetting.R
import com.briririo.smarthome.devicesetting.personalityservice.FaceIDListActivity
import com.briririo.smarthome.devicesetting.personalityservice.FaceIDViewModel
import com.briririo.smarthome.devicesetting.repository.InjectorUtil

class FaceIDCameraCollectFragment : BaseFragment() {

    /**
     * Scoped to the host activity so the values written here are still there after navigateUp;
     * being lazy, it needs the fragment attached on first use.
     */
    private val mViewModel: FaceIDViewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            InjectorUtil.getFaceIDFactory()
        ).get(FaceIDViewModel::class.java)
    }

    /**
     * Stays null until initData; every call goes through ?. so it does nothing before then.
     */
    var mCamera2Provider: Camera2ProviderWithBitmapData? = null

    override fun layoutId(): Int = R.layout.fragment_face_id_camera_collect

    override fun onResume() {
        super.onResume()
        // A texture that is already available will not fire its surface callback again, so the
        // camera is opened here with the current view size; otherwise the provider's listener
        // opens it once the surface appears.
        if(view?.findViewById<AutoFitTextureView>(R.id.autoTvPreview)!!.isAvailable){
            mCamera2Provider?.initCamera2(
                view?.findViewById<AutoFitTextureView>(R.id.autoTvPreview)!!.width,
                view?.findViewById<AutoFitTextureView>(R.id.autoTvPreview)!!.height)
        }else{
            view?.findViewById<AutoFitTextureView>(R.id.autoTvPreview)!!.surfaceTextureListener =
                mCamera2Provider?.surfaceTextureListener
        }

        updateInputFaceTipsUI()

    }

    private fun updateInputFaceTipsUI() {
        // Any other id leaves the tip text unchanged.
        when (mViewModel.mSelectTypeID) {

            "TURNED_LEFT" -> {
                view?.findViewById<TextView>(R.id.tvTipsForTakingPictures)!!.text =
                    getString(R.string.key_ipcSettings_face_id_photo_face_left_tip)
            }
            "TURNED_RIGHT" -> {
                view?.findViewById<TextView>(R.id.tvTipsForTakingPictures)!!.text =
                    getString(R.string.key_ipcSettings_face_id_photo_face_right_tip)
            }
            "TITLED_UP" -> {
                view?.findViewById<TextView>(R.id.tvTipsForTakingPictures)!!.text =
                    getString(R.string.key_ipcSettings_face_id_photo_face_up_tip)
            }
            "TILTED_DOWN" -> {
                view?.findViewById<TextView>(R.id.tvTipsForTakingPictures)!!.text =
                    getString(R.string.key_ipcSettings_face_id_photo_face_down_tip)
            }
            "CENTRE" -> {
                view?.findViewById<TextView>(R.id.tvTipsForTakingPictures)!!.text =
                    getString(R.string.key_ipcSettings_face_id_photo_face_normal_tip)
            }
            else -> {

            }
        }
    }

    override fun initData() {
        initTitleView()

        mCamera2Provider = Camera2ProviderWithBitmapData(requireActivity())
        mCamera2Provider?.initTexture(view?.findViewById(R.id.autoTvPreview))
        mCamera2Provider?.onGetBitmapInterface = onGetBitmapInterface

        takePicturesClick()
        rotateLensClick()

    }

    /**
     * Assumes the host is FaceIDListActivity; the cast throws otherwise. The title falls back to
     * the generic face ID string when the view model gives none.
     */
    private fun initTitleView(){
        (activity as FaceIDListActivity).commonToolbar?.title=""
        (activity as FaceIDListActivity).commonToolbar?.setNavigationIcon(R.mipmap.common_back_yellow)
        (activity as FaceIDListActivity).toolbarTitle?.text=mViewModel.mCameraPreviewTitle ?: getString(R.string.key_ipcSettings_face_id)
    }

    /**
     * Pixel edge of the square the callback scales large photos down to.
     */
    private val mSizeRequire = 900


    private fun takePicturesClick(){
        view?.findViewById<Button>(R.id.btnTakePictures)?.let { 拍摄拍照->
            拍摄拍照.setSafeOnClickListener {
                // The loading state is not cleared here; the bitmap callback ends the screen
                // instead.
                showProgressLoading()
                mViewModel.mIsPressCapture = true
                mCamera2Provider?.takePicture()
            }
        }
    }




    private fun rotateLensClick(){
        view?.findViewById<ImageView>(R.id.ivRotateLens)?.let {
            it.setSafeOnClickListener {
                // The open camera is closed before the id changes, so the old device is released
                // first.
                mCamera2Provider?.closeCamera()
                // Toggles between "0" and "1"; any id other than "0", including null, becomes "0".
                if ("0" == mCamera2Provider?.cameraId) {
                    mCamera2Provider?.cameraId = "1"
                } else {
                    mCamera2Provider?.cameraId = "0"
                }

                mCamera2Provider?.initCamera2(
                    view?.findViewById<AutoFitTextureView>(R.id.autoTvPreview)!!.width,
                    view?.findViewById<AutoFitTextureView>(R.id.autoTvPreview)!!.height)
            }

        }

    }

    private val onGetBitmapInterface = object : Camera2ProviderWithBitmapData.OnGetBitmapInterface {
        override fun getABitmap(bitmap: Bitmap?) {
            val matrix = Matrix()
            // A negative x scale mirrors horizontally; it is applied only in the crop branch
            // below.
            matrix.postScale(-1f, 1f)

            //竖图时水平镜像并裁剪出居中的正方形
            bitmap!!.let { source->
                val 当前照片 = if (source.height > source.width){
                     // For a 1080x1920 source: y offset (1920-1080)/2 = 420, giving a mirrored
                     // 1080x1080 square from rows 420 to 1499.
                     Bitmap.createBitmap(
                        source,
                        0,
                        (source.height - source.width) / 2,
                            source.width,
                            source.width,
                        matrix,
                        true
                    )
                }else{
                  source
                }

                //型号为011001时把过大的图片缩放到mSizeRequire*mSizeRequire
                if (当前照片.width>mSizeRequire && mViewModel.mModelCode=="011001"){
                    mViewModel.mSelectBitmap = Bitmap.createScaledBitmap(当前照片, mSizeRequire, mSizeRequire, true)
                    // The scaled copy is already made, so the source is no longer needed here; in
                    // the crop branch the cropped bitmap is a separate object.
                    source.recycle()
                }else{
                    mViewModel.mSelectBitmap=当前照片
                }

                // Returns to the previous destination, which can read mSelectBitmap from the
                // shared view model.
                findNavController().navigateUp()
            }

        }
    }

    override fun onPause() {
        super.onPause()
        // The camera is closed before its background thread is stopped.
        mCamera2Provider?.closeCamera()
        mCamera2Provider?.stopBackgroundThread()
    }
}

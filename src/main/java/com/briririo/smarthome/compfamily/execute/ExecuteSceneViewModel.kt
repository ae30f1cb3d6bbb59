/*
 * Sends scene-execution and execution-status requests through the repository and publishes each
 * result into LiveData for observers. Successful responses post their data to a request-specific
 * LiveData, while unsuccessful ones post the response message to one error LiveData shared by both
 * requests.
 */
package com.briririo.smarthome.compfamily.execute

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.briririo.smarthome.base.BaseViewModel
import com.briririo.smarthome.compfamily.repository.SceneRepository
import com.briririo.smarthome.data.SceneExecuteCheckData
import com.briririo.smarthome.data.SceneInfoModel
import com.briririo.smarthome.data.success
import com.vlog.ViseLog
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ExecuteSceneViewModel(private val repository: SceneRepository) : BaseViewModel() {

    val updateExecuteSceneUpdateMD = MutableLiveData<SceneInfoModel>()
    val updateCheckExecuteSceneUpdateMD = MutableLiveData<SceneExecuteCheckData>()
    /**
     * Both requests post here, so observers cannot tell which request failed from this value
     * alone.
     */
    val updateRequestErrorRespMD = MutableLiveData<String>()

    fun requestExecuteScene(familyId: String, sceneId: String) {
        launch {
            val params = HashMap<String, String>()
            params["familyId"] = familyId
            params["sceneId"] = sceneId
            val response = repository.requestExecuteScene(params)
            // postValue delivers asynchronously, so observers see only the latest value if two
            // posts land before dispatch.
            if (response.success)
                updateExecuteSceneUpdateMD.postValue(response.data)
            else
                updateRequestErrorRespMD.postValue(response.msg)
        }
    }

    fun checkExecuteProgress(executeId: String?) {
        launch {
            val params = HashMap<String, String>()
            // A null executeId is still sent, as an empty string, rather than skipping the
            // request.
            params["executeId"] = executeId ?: ""
            val response = repository.checkExecuteSceneStatus(params)
            if (response.success)
                updateCheckExecuteSceneUpdateMD.postValue(response.data)
            else
                updateRequestErrorRespMD.postValue(response.msg)
        }
    }

    // Runs the block in the view model scope and logs any failure instead of propagating it.
    private fun launch(block: suspend () -> Unit): Job =
            viewModelScope.launch {
                // A thrown exception is only logged, so no LiveData, including the error one, gets
                // updated.
                try {
                    block()
                } catch (e: Throwable) {
                    ViseLog.e(e)
                }
            }

}

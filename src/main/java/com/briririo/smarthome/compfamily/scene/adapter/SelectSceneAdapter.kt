/*
 * Shows scenes as cards and allows at most one scene to be selected, tracked by sceneId. Scenes
 * whose ids are in the added list show a tip text and do nothing when tapped. Any other tap goes
 * through selectScene, which toggles the selection and redraws the list. After that, the listener
 * gets the new current scene, or null when the tap deselected it. setCurrentScene sets a selection
 * directly without toggling.
 */
package com.briririo.smarthome.compfamily.scene.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.briririo.smarthome.base.wiget.MyCardView
import com.briririo.smarthome.data.scene.Scene
import com.briririo.smarthome.utils.IconUtil
import org.jetbrains.anko.sdk27.coroutines.onClick

class SelectSceneAdapter(private val context: Context) :
    RecyclerView.Adapter<SelectSceneAdapter.SelectDeviceViewHolder>() {

    private var sceneList: List<Scene> = arrayListOf()
    /**
     * Compared by sceneId, not by reference, so a different Scene object with the same id counts
     * as selected.
     */
    private var currentScene: Scene? = null
    private var addedSceneIdList: List<String> = arrayListOf()
    private var itemSelectListener: ItemSelectListener? = null

    fun setSceneList(list: List<Scene>) {
        sceneList = list
        notifyDataSetChanged()
    }

    /**
     * Unlike selectScene, this never clears the selection, even when the same scene is passed
     * again.
     */
    fun setCurrentScene(scene: Scene) {
        currentScene = scene
        notifyDataSetChanged()
    }

    fun getCurrentScene(): Scene? {
        return currentScene
    }

    fun selectScene(scene: Scene) {
        // Tapping the selected scene again deselects it. Tapping another scene replaces the
        // selection.
        currentScene = if (currentScene?.sceneId == scene.sceneId) {
            null
        } else {
            scene
        }
        notifyDataSetChanged()
    }

    fun setItemSelectListener(listener: ItemSelectListener) {
        itemSelectListener = listener
    }

    fun setAddedSceneIdList(list: List<String>) {
        addedSceneIdList = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectDeviceViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(
            com.briririo.smarthome.compfamily.R.layout.layout_item_scene_skill_product, parent,
            false
        )
        return SelectDeviceViewHolder(
            v
        )
    }

    override fun getItemCount(): Int {
        return sceneList.size
    }

    override fun onBindViewHolder(
        holder: SelectDeviceViewHolder,
        position: Int
    ) {
        val scene = sceneList[position]
        // Background and unselected icon are reset on every bind because holders are reused. The
        // selected state is applied further down.
        holder.myCardView.setCardBackground(
            ContextCompat.getColor(
                context,
                com.briririo.smarthome.compfamily.R.color.textField_background_color
            )
        )
        holder.myCardView.setText(scene.sceneName ?: "")

        holder.myCardView.setTopDrawable(
            IconUtil.getSceneIcon(
                scene.identifier,
                scene.sceneType,
                false
            )
        )

        // The empty handler replaces any click handler left from a recycled holder, so an
        // already-added scene cannot be selected.
        if (addedSceneIdList.contains(scene.sceneId)) {
            holder.myCardView.setSubText(context.getString(com.briririo.smarthome.compfamily.R.string.key_family_scenes_products_skill_exist_tip))
            holder.myCardView.onClick {
            }
        } else {
            holder.myCardView.setSubText("")
            holder.myCardView.onClick {
                selectScene(scene)
                // Reads currentScene after the toggle, so the listener gets null when this tap
                // deselected the scene.
                itemSelectListener?.onItemClick(currentScene)
            }
        }

        // A scene in the added list can still be highlighted here if it was selected before, for
        // example through setCurrentScene.
        if (currentScene != null && currentScene?.sceneId == scene.sceneId) {
            holder.myCardView.setCardBackground(
                ContextCompat.getColor(
                    context,
                    com.briririo.smarthome.compfamily.R.color.image_nomal_button_color_nomal
                )
            )
            holder.myCardView.setTopDrawable(
                IconUtil.getSceneIcon(
                    scene.identifier,
                    scene.sceneType,
                    true
                )
            )
        }
    }

    class SelectDeviceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val myCardView: MyCardView =
            itemView.findViewById(com.briririo.smarthome.compfamily.R.id.mcvSceneSkillProduct)

    }

    interface ItemSelectListener {
        /**
         * scene is null when the selection has just been cleared.
         */
        fun onItemClick(scene: Scene?)
    }
}

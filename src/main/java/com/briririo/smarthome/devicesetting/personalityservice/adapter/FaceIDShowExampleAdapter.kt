/*
 * Displays a list of face-pose entries in a RecyclerView. Each row shows either a captured bitmap,
 * or a guide image chosen from the entry's id. The caller replaces the whole list through setList,
 * which redraws every row, and registers one click callback through setItemBlock. Each row reports
 * clicks as (id, type, true) from the example text and as (id, type, false) from the face area.
 */
package com.briririo.smarthome.devicesetting.personalityservice.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.briririo.smarthome.devicesetting.R

class FaceIDShowExampleAdapter(val context: Context) : RecyclerView.Adapter<FaceIDShowExampleAdapter.SimpleHolder>() {
    private var list: ArrayList<FaceIDShowExampleBean> = ArrayList()

    /**
     * Keeps the caller's list object itself rather than a copy, then refreshes every row.
     */
    fun setList(newList: ArrayList<FaceIDShowExampleBean>) {
        this.list = newList
        this.notifyDataSetChanged()
    }

    /**
     * Receives the entry's id, its type, and whether the click came from the example text; while
     * it is null, clicks do nothing.
     */
    private var itemBlock: ((String?, String?, Boolean) -> Unit)? = null
    fun setItemBlock(block: (String?, String?, Boolean) -> Unit) {
        this.itemBlock = block
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleHolder {
        return SimpleHolder(LayoutInflater.from(context).inflate(R.layout.recycler_item_face_id_show_example, parent, false))
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: SimpleHolder, position: Int) {
        val bean = list[position]
        holder.tvFaceType?.text = bean.type
        // With a bitmap present, the row shows it with the example label and hides the guide icon.
        if (bean.showBitmap != null) {
            holder.ivFace?.visibility = View.VISIBLE
            holder.ivFaceFlag?.visibility = View.GONE
            holder.tvShowExample?.visibility = View.VISIBLE
            holder.tvShowExample?.text = context.getString(R.string.key_ipcSettings_face_id_create_example_show)
            holder.ivFace?.setImageBitmap(bean.showBitmap)
        } else {
            // INVISIBLE rather than GONE keeps the face image's space in the layout while the
            // guide icon is shown.
            holder.ivFace?.visibility = View.INVISIBLE
            holder.ivFaceFlag?.visibility = View.VISIBLE
            // A null flag behaves like false and hides the label.
            if (bean.flag == true) {
                holder.tvShowExample?.visibility = View.VISIBLE
                holder.tvShowExample?.text = context.getString(R.string.key_ipcSettings_face_id_type_has_uploaded)
            } else {
                holder.tvShowExample?.visibility = View.GONE
            }
            holder.ivFaceFlag?.apply {
                // A null id falls back to the centre guide image.
                updateFaceGuideImgById(bean.id ?: "CENTRE", this)
            }
        }
        // Listeners are set again on every bind, so a recycled holder reports the bean now bound
        // to it.
        holder.tvShowExample?.setOnClickListener {
            itemBlock?.invoke(bean.id, bean.type, true)
        }
        holder.clShowFace?.setOnClickListener {
            itemBlock?.invoke(bean.id, bean.type, false)
        }
    }

    private fun updateFaceGuideImgById(id: String, ivFaceFlag: ImageView) {
        // An id not listed here sets no image, so the view keeps whatever image it showed before.
        when (id) {
            "CENTRE" -> {
                //中心
                ivFaceFlag.setImageResource(R.mipmap.ic_camera_input_face_positive1)
            }
            "TURNED_RIGHT" -> {
                //向右
                ivFaceFlag.setImageResource(R.mipmap.ic_camera_input_face_right2)
            }
            "TITLED_UP" -> {
                //向上
                ivFaceFlag.setImageResource(R.mipmap.ic_camera_input_face_up4)
            }
            "TILTED_DOWN" -> {
                //向下
                ivFaceFlag.setImageResource(R.mipmap.ic_camera_input_face_low5)
            }
            "TURNED_LEFT" -> {
                //向左
                ivFaceFlag.setImageResource(R.mipmap.ic_camera_input_face_left3)
            }
            else -> {

            }
        }
    }

    /**
     * Looks up its views once when created; each is nullable, so binding skips any view the layout
     * lacks.
     */
    inner class SimpleHolder(view: View) : RecyclerView.ViewHolder(view) {
        var ivFace: ImageView? = null
        var ivFaceFlag: ImageView? = null
        var tvFaceType: TextView? = null
        var tvShowExample: TextView? = null
        var clShowFace: ConstraintLayout? = null

        init {
            this.ivFace = view.findViewById(R.id.ivFace)
            this.ivFaceFlag = view.findViewById(R.id.ivFaceFlag)
            this.tvFaceType = view.findViewById(R.id.tvFaceType)
            this.tvShowExample = view.findViewById(R.id.tvShowFace)
            this.clShowFace = view.findViewById(R.id.clShowFace)
        }
    }
}

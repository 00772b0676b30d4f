/*
 * Shows the detection modes kept in MainActivity.modeList as editable rows and lets the user add,
 * edit and delete them in place. A trailing add row appears until the list holds MAX_ITEM entries.
 * Saves from the add row or an edited row go through save, which validates the fields, changes
 * modeList, rewrites the stored files through FileUtil and then runs a callback that refreshes
 * rows. Each row's edit state is the isEditMode flag on its ModeEntity, while the add row's state
 * lives in isAddMode and headerRefreshByClickAdd on the adapter. needRefreshCallback defaults to
 * notifyDataSetChanged, but the owner can replace it.
 */
package com.tordelix.ismartttm600.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.tordelix.ismartttm600.R
import com.tordelix.ismartttm600.activity.MainActivity
import com.tordelix.ismartttm600.databinding.ItemModeDataBinding
import com.tordelix.ismartttm600.entity.ModeEntity
import com.tordelix.ismartttm600.utils.FileUtil
import com.tordelix.ismartttm600.utils.SystemUtil
import com.tordelix.ismartttm600.utils.ToastUtil
import com.tordelix.ismartttm600.widget.CommonDialog
import com.tordelix.ismartttm600.widget.CustomDialog

class ModeListAdapter(val context: Context) : RecyclerView.Adapter<ModeListAdapter.ViewHolder>() {
    /**
     * TYPE_HEADER marks the trailing add row, which sits at the bottom of the list, not the top.
     */
    val TYPE_HEADER = 0
    val TYPE_ITEM = 1

    /**
     * True while the add row shows editable fields; set by the plus icon and cleared by cancel or
     * a successful save.
     */
    var isAddMode = false

    /**
     * Each dialog is built on first use and then reused for later messages of the same kind.
     */
    private var existDialog: CustomDialog? = null
    private var nodataDialog: CustomDialog? = null
    private var invalidDialog: CustomDialog? = null
    private var scopeDialog: CustomDialog? = null
    private var tipsDialog: CustomDialog? = null
    internal var deleteAskDialog: CommonDialog? = null

    /**
     * Inclusive bounds for both warning and danger, checked by isInRange.
     */
    private val MIN_DECIMAL_NUMBER = 0.01f
    private val MAX_DECIMAL_NUMBER = 9.89f

    /**
     * Set by the plus icon so that only the next bind of the add row fills in default values; it
     * is cleared there, so later rebinds keep what the user typed.
     */
    private var headerRefreshByClickAdd = false

    var addSuccessCallback: (() -> Unit)? = null

    /**
     * Called with the position whose state changed; the default ignores the position and rebinds
     * every row.
     */
    var needRefreshCallback: (position: Int) -> Unit = { notifyDataSetChanged() }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(context).inflate(R.layout.item_mode_data, parent, false)
        return ViewHolder(itemView)
    }

    // While the list is not full, the last row is the "add new mode" row
    override fun getItemViewType(position: Int): Int {
        // Example: with 3 modes, itemCount is 4, so position 3 is the add row and positions 0 to 2
        // are modes.
        return if (!modeListIsFull() && position == itemCount - 1) TYPE_HEADER else TYPE_ITEM
    }

    private fun modeListIsFull(): Boolean {
        return MainActivity.modeList.size == MAX_ITEM
    }

    override fun getItemCount(): Int {
        // Example: 5 modes give 6 rows, the extra one being the add row; 20 modes give exactly 20
        // rows and no add row.
        return if (modeListIsFull()) MAX_ITEM else MainActivity.modeList.size + 1
    }

    val MAX_ITEM = 20

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (getItemViewType(position) == TYPE_HEADER) {
            val binding = DataBindingUtil.bind<ItemModeDataBinding>(holder.itemView)
            if (binding != null) {
                // In add mode the plus icon hides and the name, warning and danger fields become
                // editable. Otherwise the icon and the name label show instead.
                binding.ivAdd.visibility = if (isAddMode) View.GONE else View.VISIBLE

                binding.etName.isEnabled = isAddMode
                binding.etName.visibility = if (isAddMode) View.VISIBLE else View.INVISIBLE
                binding.tvName.visibility = if (isAddMode) View.GONE else View.VISIBLE

                binding.etWarning.isEnabled = isAddMode
                binding.etDanger.isEnabled = isAddMode

                binding.tvDelete.text = context.getString(R.string.cancel)
                binding.tvEdit.text = context.getString(R.string.save)
                binding.viewLine.visibility = if (isAddMode) View.VISIBLE else View.INVISIBLE

                if (headerRefreshByClickAdd) {
                    // The default name is the default-mode string followed by the row position, so
                    // position 3 gets that string plus "3". The values 4.0 and 2.5 pass save's
                    // rule that warning must exceed danger.
                    binding.etName.setText(context.getString(R.string.default_detection_mode) + position)
                    binding.tvName.text = context.getString(R.string.default_detection_mode) + position
                    binding.etWarning.setText("4.0")
                    binding.etDanger.setText("2.5")
                    headerRefreshByClickAdd = false
                }
                // The listeners capture the position from this bind, which is why each state
                // change triggers a rebind.
                binding.ivAdd.setOnClickListener {
                    isAddMode = true
                    headerRefreshByClickAdd = true
                    needRefreshCallback(position)
                }
                binding.tvEdit.setOnClickListener {
                    val name = binding.etName.text.toString()
                    val warning = binding.etWarning.text.toString()
                    val danger = binding.etDanger.text.toString()

                    // The old add row at this position now holds the new entry, and a new add row
                    // follows it unless the list is now full.
                    save(name, warning, danger, position, needRestCallback = {
                        SystemUtil.hideKeyboard(it)
                        isAddMode = false
                        notifyItemChanged(position)
                        if (!modeListIsFull()) notifyItemInserted(position + 1)
                        addSuccessCallback?.invoke()
                    })
                }
                // Cancel only leaves add mode; nothing is written to modeList or to the files.
                binding.tvDelete.setOnClickListener {
                    SystemUtil.hideKeyboard(it)
                    isAddMode = false
                    needRefreshCallback(position)
                }
            }
        } else if (getItemViewType(position) == TYPE_ITEM) {
            val binding = DataBindingUtil.bind<ItemModeDataBinding>(holder.itemView)
            if (binding != null) {
                // Item rows exist only at indices below modeList.size, so this lookup stays in
                // bounds.
                val entity = MainActivity.modeList[position]
                binding.etName.isEnabled = entity.isEditMode
                binding.etName.visibility = if (entity.isEditMode) View.VISIBLE else View.INVISIBLE
                binding.tvName.visibility = if (entity.isEditMode) View.GONE else View.VISIBLE
                binding.etWarning.isEnabled = entity.isEditMode
                binding.etDanger.isEnabled = entity.isEditMode

                binding.etName.setText(entity.name)
                binding.tvName.text = entity.name
                binding.etWarning.setText(entity.warning.toString())
                binding.etDanger.setText(entity.danger.toString())

                // The first mode has no delete button. It shows only while that mode is being
                // edited, when the same button acts as cancel.
                binding.tvDelete.visibility = if (position == 0 && !entity.isEditMode) View.GONE else View.VISIBLE
                binding.tvDelete.text =
                    context.getString(if (!entity.isEditMode) R.string.delete else R.string.cancel)

                // The divider is hidden on the first row only.
                binding.viewLine.visibility = if (position == 0) View.INVISIBLE else View.VISIBLE

                binding.tvDelete.setOnClickListener {
                    SystemUtil.hideKeyboard(it)
                    // The same button cancels an edit, dropping the typed values on the next
                    // rebind, or else asks to delete the mode.
                    if (entity.isEditMode) {
                        entity.isEditMode = false
                        needRefreshCallback(position)
                    } else {
                        if (deleteAskDialog == null) {
                            deleteAskDialog = CommonDialog(
                                context,
                                context.getString(R.string.warmtip),
                                context.getString(R.string.settings_mode_delete_tips)
                            )
                        }
                        // The listener is replaced on each click, so the shared dialog deletes the
                        // row that was clicked most recently. The row is removed only if
                        // deleteModeFiles succeeds. The list is then rewritten, and the result of
                        // that write is not checked.
                        deleteAskDialog?.setOnConfirmClickedAutoDismissListener {
                            if (FileUtil.deleteModeFiles()) {
                                MainActivity.modeList.removeAt(position)
                                FileUtil.saveModeDataToLocal()
                                needRefreshCallback(position)
                            }
                        }
                        deleteAskDialog?.show()
                    }
                }

                binding.tvEdit.text =
                    context.getString(if (entity.isEditMode) R.string.save else R.string.edit)
                binding.tvEdit.setOnClickListener {
                    SystemUtil.hideKeyboard(it)
                    if (entity.isEditMode) {
                        val name = binding.etName.text.toString()
                        val warning = binding.etWarning.text.toString()
                        val danger = binding.etDanger.text.toString()

                        // isUpdate makes save overwrite this entity in place and allows its
                        // unchanged name.
                        save(name, warning, danger, position, isUpdate = true, needRestCallback = {
                            needRefreshCallback(position)
                        })
                    } else {
                        // Entering edit mode only flips the flag; the rebind that follows shows
                        // the editable fields.
                        entity.isEditMode = true
                        needRefreshCallback(position)
                    }
                }
            }
        }
    }

    /**
     * Validates the raw field text and, on success, either updates modeList[position] or appends a
     * new ModeEntity. It then deletes and rewrites the stored mode files and finally calls
     * needRestCallback. Once validation passes, the callback runs and modeList keeps the change
     * even when the file operations fail. On any validation failure, only a dialog is shown and
     * nothing changes.
     */
    internal fun save(
        name: String,
        warning: String,
        danger: String,
        position: Int,
        isUpdate: Boolean = false,
        needRestCallback: (() -> Unit)? = null
    ) {
        // Checks run in a fixed order (empty fields, duplicate name, range, where a non-number is
        // out of range, warning above danger), and only the first failure's dialog is shown.
        if (name.isNotEmpty() && warning.isNotEmpty() && danger.isNotEmpty()) {
            // The name must be new, except that an update may keep its own name, which would
            // otherwise always match itself in the list.
            if (!modeNameIsExist(name) || isUpdate && MainActivity.modeList[position].name == name) {
                // Text that is not a number becomes NaN. Every comparison with NaN is false, so
                // isInRange rejects it.
                val warningNumber = warning.toFloatOrNull() ?: Float.NaN
                val dangerNumber = danger.toFloatOrNull() ?: Float.NaN
                if (isInRange(MIN_DECIMAL_NUMBER, MAX_DECIMAL_NUMBER, warningNumber)
                    && isInRange(MIN_DECIMAL_NUMBER, MAX_DECIMAL_NUMBER, dangerNumber)
                ) {
                    // Example: warning 4.0 with danger 2.5 is saved. Warning 2.0 with danger 3.0
                    // shows the scope dialog, and equal values are rejected as well.
                    if (warningNumber > dangerNumber) {
                        if (isUpdate) {
                            val entity = MainActivity.modeList[position]
                            entity.name = name
                            entity.warning = warningNumber
                            entity.danger = dangerNumber
                            entity.isEditMode = false
                        } else {
                            // Appending puts the new mode at the old add row's index, which the
                            // add row's success callback relies on.
                            val entity = ModeEntity(name, warningNumber, dangerNumber, 0)
                            MainActivity.modeList.add(entity)
                        }
                        // If deleteModeFiles returns false, no toast is shown and no save is
                        // attempted.
                        if (FileUtil.deleteModeFiles()) {
                            if (FileUtil.saveModeDataToLocal()) {
                                ToastUtil.show(context.getString(R.string.save_success))
                            } else {
                                ToastUtil.show(context.getString(R.string.save_failed))
                            }
                        }
                        needRestCallback?.invoke()
                    } else {
                        showScopeDataDialog()
                    }
                } else {
                    showInvalidDataDialog()
                }
            } else {
                showExistDialog()
            }
        } else {
            showNodataDialog()
        }
    }

    /**
     * Error dialogs hide their cancel button, leaving a single confirm action.
     */
    private fun showNodataDialog() {
        if (nodataDialog == null) {
            val dialog = CommonDialog(
                context,
                context.getString(R.string.tip),
                context.getString(R.string.settings_mode_nodata_tips)
            )
            dialog.hideCancel()
            nodataDialog = dialog
        }
        nodataDialog?.show()
    }

    private fun modeNameIsExist(name: String): Boolean {
        MainActivity.modeList.forEach {
            // String equals is exact and case-sensitive, so "Mode A" and "mode a" count as
            // different names.
            if (it.name.equals(name)) {
                return true
            }
        }
        return false
    }

    private fun showExistDialog() {
        if (existDialog == null) {
            val dialog = CommonDialog(
                context,
                context.getString(R.string.tip),
                context.getString(R.string.setting_mode_exist_tips)
            )
            dialog.hideCancel()
            existDialog = dialog
        }
        existDialog?.show()
    }

    private fun showInvalidDataDialog() {
        if (invalidDialog == null) {
            val dialog = CommonDialog(
                context,
                context.getString(R.string.tip),
                context.getString(R.string.settings_mode_invaliddata_tips)
            )
            dialog.hideCancel()
            invalidDialog = dialog
        }
        invalidDialog?.show()
    }

    private fun showScopeDataDialog() {
        if (scopeDialog == null) {
            val dialog = CommonDialog(
                context,
                context.getString(R.string.tip),
                context.getString(R.string.settings_mode_scopedata_tips)
            )
            dialog.hideCancel()
            scopeDialog = dialog
        }
        scopeDialog?.show()
    }

    private fun showTipsDialog() {
        if (tipsDialog == null) {
            val dialog = CommonDialog(
                context,
                context.getString(R.string.tip),
                context.getString(R.string.settings_mode_toomore_tips)
            )
            dialog.hideCancel()
            tipsDialog = dialog
        }
        tipsDialog?.show()
    }

    /**
     * The range is inclusive and accepts its bounds in either order. Example: 0.01 and 9.89 pass,
     * 9.9 fails, and NaN always fails.
     */
    private fun isInRange(min: Float, max: Float, value: Float): Boolean {
        return if (max > min) {
            value in min..max
        } else {
            value in max..min
        }
    }

    /**
     * The holder keeps no view references; each bind calls DataBindingUtil.bind on its itemView
     * instead.
     */
    open class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}

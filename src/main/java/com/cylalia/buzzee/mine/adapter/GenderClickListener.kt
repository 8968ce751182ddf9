/*
 * Handles a tap on a gender row's detail label. It opens GenderLabelDialog with that row's code
 * and its current detail id. On confirm, it clears the label on every other gender and stores the
 * chosen label on the clicked row. It then updates the adapter's selectedCode, redraws the rows
 * and reports the clicked row through selectListener.
 */
package com.cylalia.buzzee.mine.adapter

import android.view.View
import com.blankj.utilcode.util.f0_2
import com.cylalia.buzzee.common.widget.dialog.GenderLabelDialog
import com.cylalia.buzzee.mine.R

class GenderClickListener(
    private val adapter: GenderAdapter,
    private val genderCode: Int,
    private val position: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // With no context, no dialog opens and nothing changes.
        val context = adapter.context ?: return
        val genderDetailDialog = GenderLabelDialog(
            context,
            genderCode,
            adapter.items[position].genderDetailsId
        )
        genderDetailDialog.onConfirm = { selectedLabel, selectedGenderCode ->
            for (gender in adapter.items) {
                // Only the confirmed gender keeps a label; every other row is reset to id 0 and
                // the default text.
                if (gender.genderCode != selectedGenderCode) {
                    gender.genderDetailsId = 0
                    gender.genderDetails = f0_2.a(R.string.information_gender_text3)
                    continue
                }
                (selectedLabel?.apply {
                    adapter.items[position].genderDetailsId = this.id ?: 0
                    adapter.items[position].genderDetails =
                        this.value ?: f0_2.a(R.string.information_gender_text3)
                } ?: run {
                    adapter.items[position].genderDetailsId = 0
                    adapter.items[position].genderDetails =
                        f0_2.a(R.string.information_gender_text3)
                })
            }
            if (adapter.selectedCode == selectedGenderCode) {
                // The selection is unchanged, so only this row's text needs redrawing.
                adapter.notifyItemChanged(position)
            } else {
                // The selection moves, so every row's mark and label may differ and all rows are
                // redrawn.
                adapter.selectedCode = adapter.items[position].genderCode
                adapter.notifyDataSetChanged()
            }
            adapter.selectListener?.invoke(adapter.items[position], position)
        }
        genderDetailDialog.show()
    }
}

/*
 * Carries a nullable BaseQuickAdapter reference, exposed to Java as a public field; neither method
 * reads it.
 */
package app.adapter

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter

open class QuickAdapterHolder {

   @JvmField
   var adapter: BaseQuickAdapter<*, *>? = null

   // Always throws a NullPointerException.
   fun findPosition(holder: RecyclerView.ViewHolder): Int {
      throw NullPointerException()
   }

   // Always throws a NullPointerException.
   fun isFullSpan(position: Int): Boolean {
      throw NullPointerException()
   }
}

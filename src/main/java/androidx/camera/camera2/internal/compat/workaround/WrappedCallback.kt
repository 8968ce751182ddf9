/*
 * A single callback object implements many library and app listener interfaces, and the method
 * that gets invoked decides how the stored target is cast and used. Target and kind are set once
 * in the constructor, and callers must pair them with the interface that will fire: each method
 * casts target to one fixed type, and a mismatch fails with ClassCastException. In onItemClick and
 * attachCompleter, kind also picks the branch. The longest path is onComplete. It parses a
 * downloaded weights file into named float tensors, renames them through Model.mapping, builds a
 * Model, and then gives that model to every waiting task handler together with its rule file.
 */
package androidx.camera.camera2.internal.compat.workaround

import android.content.ClipData
import android.content.Context
import android.view.View
import androidx.arch.core.util.Function
import androidx.camera.camera2.interop.Camera2CameraControl
import androidx.camera.core.CameraX
import androidx.camera.core.impl.LiveDataObservable
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.util.Predicate
import com.chad.library.adapter.base.BaseQuickAdapter
import com.facebook.appevents.ml.ModelManager
import com.facebook.internal.FeatureManager
import com.facebook.login.LoginClient
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.crashlytics.internal.common.Utils
import com.evrano.moment.activity.UserMomentsActivity
import com.cylalia.buzzee.appmessage.databinding.DialogQuestionBinding
import com.cylalia.buzzee.appmessage.widget.QuestionDialogFragment
import com.cylalia.buzzee.common.widget.dialog.GenderLabelDialog
import com.cylalia.buzzee.mine.R
import com.cylalia.buzzee.mine.adapter.PurposeAdapter
import com.cylalia.buzzee.mine.ui.activity.InfoCompleteActivity
import com.cylalia.buzzee.toy.adapter.VellaTroAdapter
import crashshield.CrashShieldHandler
import download.FileDownloadTask
import errorreport.ErrorReportData
import instrument.InstrumentUtility
import com.chad.library.adapter.base.listener.OnItemClickListener
import java.io.DataInputStream
import java.io.File
import java.io.FileInputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Arrays
import java.util.HashMap
import java.util.concurrent.CountDownLatch
import kotlin.text.Charsets
import ml.Model
import ml.ModelFileCallback
import ml.ModelUtils
import ml.Tensor
import org.json.JSONObject
import presenter.UserMomentsPresenter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener

/**
 * target holds whatever the chosen interface method needs, such as a list, an activity, a dialog,
 * a latch or a string. kind is read only by onItemClick, where 11 selects the question dialog, and
 * by attachCompleter, where 0 and 1 select their own helpers; every other method ignores it.
 */
class WrappedCallback(@JvmField val target: Any?, @JvmField val kind: Int) : CallbackToFutureAdapter.Resolver<Any?>, Function<Any?, Any?>, Predicate<Any?>, FeatureManager.Callback, FileDownloadTask.Callback, LoginClient.c_2, SynchronizationGuard.CriticalSection<Any?>, Continuation<Any?, Any?>, OnLoadMoreListener, OnItemClickListener, TabLayoutMediator.TabConfigurationStrategy, PurposeAdapter.Callback, VellaTroAdapter.Callback {
    override fun onComplete(file: File) {
        // Every handler in this list waits for the same weights file, so one parsed Model is
        // shared by all of them.
        val slaves = target as List<ModelManager.TaskHandler>

        // Weights file: little-endian header length, a JSON header of tensor shapes, then the float data
        var weights: HashMap<String, Tensor>? = null
        // While CrashShieldHandler has ModelUtils flagged, parsing is skipped entirely, weights
        // stays null, and no handler is served.
        if (!CrashShieldHandler.isObjectCrashing(ModelUtils::class.java)) {
            try {
                try {
                    val fileInputStream = FileInputStream(file)
                    // The whole file is read into one array sized from available(), and every
                    // later bounds check measures against this count.
                    val available = fileInputStream.available()
                    val dataInputStream = DataInputStream(fileInputStream)
                    val bytes = ByteArray(available)
                    dataInputStream.readFully(bytes)
                    dataInputStream.close()
                    // The first 4 bytes give the JSON header length; a file shorter than that
                    // leaves weights null.
                    if (available >= 4) {
                        val headerLength = ByteBuffer.wrap(bytes, 0, 4).let { byteBuffer ->
                            byteBuffer.order(ByteOrder.LITTLE_ENDIAN)
                            byteBuffer.getInt()
                        }
                        // Offset of the first tensor. For example, header bytes 01 00 00 00 read
                        // little-endian as 1, so the header is byte 4 and the data starts at
                        // offset 5.
                        var offset = 4 + headerLength
                        if (available >= offset) {
                            val header = JSONObject(String(bytes, 4, headerLength, Charsets.UTF_8))
                            val names = header.names()
                            val keys = Array<String?>(names.length()) { i ->
                                names.getString(i)
                            }
                            // The data blocks are read in sorted key order, each at the offset
                            // where the previous one ended, so this order decides which bytes
                            // belong to which name.
                            Arrays.sort(keys)
                            weights = HashMap()
                            val length = keys.size
                            var keyIndex = 0
                            while (true) {
                                if (keyIndex >= length) {
                                    break
                                }
                                val key = keys[keyIndex]
                                keyIndex++
                                if (key == null) {
                                    continue
                                } else {
                                    val shapeArray = header.getJSONArray(key)
                                    val shape = IntArray(shapeArray.length()) { i ->
                                        shapeArray.getInt(i)
                                    }
                                    // The element count is the product of all dimensions. Shape
                                    // [3,4] gives 12, and an empty shape keeps count at 1, so it
                                    // still takes one float.
                                    var count = 1
                                    if (shape.size > 0) {
                                        val size = shape.size
                                        var dim = 0
                                        while (true) {
                                            val nextDim = dim + 1
                                            count *= shape[dim]
                                            if (nextDim >= size) {
                                                break
                                            } else {
                                                dim = nextDim
                                            }
                                        }
                                    }
                                    // Each element is a 4-byte float. A [3,4] tensor starting at
                                    // offset 104 takes 48 bytes and ends at 152.
                                    val byteCount = count * 4
                                    val end = offset + byteCount
                                    if (end > available) {
                                        // A tensor running past the end of the file makes the whole file invalid
                                        weights = null
                                        break
                                    }
                                    // The bytes are decoded as little-endian floats and copied
                                    // into the new Tensor's own data array, so the tensor does not
                                    // share the file buffer.
                                    ByteBuffer.wrap(bytes, offset, byteCount).let { byteBuffer ->
                                        byteBuffer.order(ByteOrder.LITTLE_ENDIAN)
                                        Tensor(shape).apply {
                                            byteBuffer.asFloatBuffer().get(this.data, 0, count)
                                        }
                                    }.apply {
                                        weights!!.put(key, this)
                                    }
                                    // The next tensor begins exactly where this one ended, with no
                                    // padding between blocks.
                                    offset = end
                                }
                            }
                        }
                    }
                } catch (exception: Exception) {
                    // A malformed header, a missing shape array or a read error discards any
                    // partly built map.
                    weights = null
                }
            } catch (th: Throwable) {
                weights = null
                CrashShieldHandler.handleThrowable(th, ModelUtils::class.java)
            }
        }
        var convertStringMap: HashMap<String, Tensor>? = null
        if (weights != null) {
            convertStringMap = HashMap()
            // mapping stays null when Model is flagged as crashing or reading it throws, and the
            // map is then discarded so no model is built.
            var mapping: Map<String, String>? = null
            if (!CrashShieldHandler.isObjectCrashing(Model::class.java)) {
                try {
                    mapping = Model.mapping
                } catch (th: Throwable) {
                    CrashShieldHandler.handleThrowable(th, Model::class.java)
                }
            }
            // Keys found in mapping are renamed and all other keys pass through unchanged. If
            // mapping is null, or a mapped value is null, the whole map is dropped.
            val it = weights.entries.iterator()
            while (it.hasNext()) {
                val entry = it.next()
                var newKey = entry.key
                if (mapping == null) {
                    convertStringMap = null
                    break
                }
                if (mapping.containsKey(entry.key)) {
                    val mapped = mapping[entry.key]
                    if (mapped == null) {
                        convertStringMap = null
                        break
                    }
                    newKey = mapped
                }
                convertStringMap!![newKey] = entry.value
            }
        }
        // If Model rejects the tensors with an exception, model becomes null and no handler is
        // called.
        val model = convertStringMap?.let {
            try {
                Model(it)
            } catch (exception: Exception) {
                null
            }
        }
        if (model != null) {
            slaves.forEach {
                // For example, useCase "X" with versionId 3 gives the rule file name "X_3_rule" in
                // the ML directory.
                val fileName = "${it.useCase}_${it.versionId}_rule"
                val ruleUri = it.ruleUri
                val callback = ModelFileCallback(it, model, 0)
                val file = File(ModelUtils.getMlDir(), fileName)
                // With no ruleUri, or with the file already cached, the callback runs at once with
                // that path, whether or not the file exists; otherwise the file is downloaded
                // first and the same callback receives it.
                if (ruleUri == null || file.exists()) {
                    callback.onComplete(file)
                } else {
                    FileDownloadTask(ruleUri, file, callback).execute(*arrayOf<String>())
                }
            }
        }
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        val activity = target as UserMomentsActivity
        (activity.presenter as UserMomentsPresenter).loadMoments(activity.userId, false)
    }

    override fun onCompleted(errored: Boolean) {
        // For this callback, target is the page id used to build the error report.
        val pageId = target as String
        try {
            if (errored) {
                ErrorReportData(pageId).apply {
                    // A report is written only for errored completions that carry both a message
                    // and a timestamp. Any exception on the way is swallowed.
                    if (errorMessage != null && timestamp != null) {
                        InstrumentUtility.writeFile(filename, toString())
                    }
                }
            }
        } catch (e: Exception) {
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (kind) {
            // This is single selection: the previously selected row, if there was one (-1 means
            // none), is redrawn unselected, and the new row is redrawn selected.
            11 -> {
                val questionDialogFragment = target as QuestionDialogFragment
                val quesFragmentBind = questionDialogFragment.optionAdapter
                val previousPosition = quesFragmentBind.selectedPosition
                if (previousPosition != -1) {
                    quesFragmentBind.selectedPosition = position
                    quesFragmentBind.notifyItemChanged(previousPosition)
                } else {
                    quesFragmentBind.selectedPosition = position
                }
                questionDialogFragment.selectedOption = questionDialogFragment.questionBean.questionOptions[position]
                questionDialogFragment.optionAdapter.notifyItemChanged(position)
                (questionDialogFragment.binding as DialogQuestionBinding).confirmButton.isEnabled = true
            }
            else -> {
                val genderLabelDialog = target as GenderLabelDialog
                // The iterator only counts positions. The tapped label flips its selection and
                // every other label is cleared, so at most one label stays selected.
                val it = genderLabelDialog.labels.iterator()
                var index = 0
                while (it.hasNext()) {
                    it.next()
                    if (index == position) {
                        val infoBean2 = genderLabelDialog.labels[position]
                        infoBean2.setSelect(!genderLabelDialog.labels[position].isSelect())
                    } else {
                        genderLabelDialog.labels[index].setSelect(false)
                    }
                    index++
                }
                // A full refresh is needed because any row may have changed.
                adapter.notifyDataSetChanged()
            }
        }
    }

    override fun onConfigureTab(tab: TabLayout.Tab, i: Int) {
        with(target as InfoCompleteActivity) {
            // Every tab gets the same plain view with the unselected indicator background,
            // whatever its index i.
            tab.customView = View(this).apply { setBackgroundResource(R.drawable.tab_layout_indicator_un_sel_bg) }
            // The tab views are disabled, so tapping a tab does not switch pages.
            tab.view.isEnabled = false
        }
    }

    override fun apply(input: Any?): Any? {
        return ProcessCameraProvider.d(target as Context, input as CameraX)
    }

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        return when (kind) {
            // kind 0 and kind 1 each forward target and completer to their own static helper;
            // every other kind forwards to LiveDataObservable.
            0 -> WaitForRepeatingRequestStart.a(target as WaitForRepeatingRequestStart, completer)
            1 -> Camera2CameraControl.e(target as Camera2CameraControl, completer)
            else -> LiveDataObservable.d(target as LiveDataObservable, completer)
        }
    }

    override fun execute(): Any? {
        return (target as EventStore).cleanUp()
    }

    override fun test(value: Any?): Boolean {
        // The platform predicate in target is adapted to this interface; value must be a
        // ClipData.Item.
        return (target as java.util.function.Predicate<ClipData.Item>).test(value as ClipData.Item)
    }

    override fun then(task: Task<Any?>): Any? {
        // The task and the latch in target are passed on to Utils.c, and its result becomes the
        // continuation's result.
        return Utils.c(target as CountDownLatch, task)
    }
}

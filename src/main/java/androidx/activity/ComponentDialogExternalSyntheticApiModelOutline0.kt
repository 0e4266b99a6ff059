/*
 * Wraps single platform and CoordinatorLayout calls as static methods: it builds notification
 * channels, channel groups and job work items, reads a dialog's back-invocation dispatcher, sets a
 * configuration's color mode and saves CoordinatorLayout attribute data. The object holds no
 * state, so the calls can be made in any order, and two methods have empty bodies.
 */
package androidx.activity

import android.app.NotificationChannel
import android.app.NotificationChannelGroup
import android.app.job.JobWorkItem
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.content.res.TypedArray
import android.util.AttributeSet
import android.window.OnBackInvokedDispatcher
import androidx.coordinatorlayout.widget.CoordinatorLayout

object `ComponentDialog$$ExternalSyntheticApiModelOutline0` {
    @JvmStatic
    fun createNotificationChannel(id: String, name: CharSequence, importance: Int): NotificationChannel =
        NotificationChannel(id, name, importance)

    @JvmStatic
    fun createNotificationChannelGroup(id: String, name: CharSequence): NotificationChannelGroup = NotificationChannelGroup(id, name)

    @JvmStatic
    fun createJobWorkItem(intent: Intent): JobWorkItem = JobWorkItem(intent)

    /**
     * OnBackInvokedDispatcher exists only from Android 13 (API 33), so this must only be called on
     * that level or later.
     */
    @JvmStatic
    fun getOnBackInvokedDispatcher(dialog: ComponentDialog): OnBackInvokedDispatcher = dialog.onBackInvokedDispatcher

    @JvmStatic
    fun touch() {}

    @JvmStatic
    fun setColorMode(configuration: Configuration, colorMode: Int) {
        // Replaces the whole colorMode value, so its wide-gamut and HDR bits both come from the
        // caller's value.
        configuration.colorMode = colorMode
    }

    @JvmStatic
    fun saveCoordinatorLayoutAttributeData(
        layout: CoordinatorLayout,
        context: Context,
        styleable: IntArray,
        attributeSet: AttributeSet?,
        typedArray: TypedArray,
        styleAttr: Int,
        styleRes: Int,
    ) {
        // Passes every argument through unchanged, including a null attributeSet.
        layout.saveAttributeDataForStyleable(context, styleable, attributeSet, typedArray, styleAttr, styleRes)
    }

    @JvmStatic
    fun touch2() {}
}
